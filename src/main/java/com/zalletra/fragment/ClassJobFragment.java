/*
 * Lists class achievement entries in a RecyclerView on the same layout as AchievementFragment,
 * with load-more disabled and an image shown when the list is empty. The host passes the list to
 * setData. setData adopts the list, builds a new adapter and makes each row open its achievement
 * URL through Utils.isOldWebview with the value 9.
 */
package com.zalletra.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalletra.adapters.AchievementClassJobListAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.AchievementBean;
import com.zalletra.main.R;
import com.zalletra.recyitemspace.SpaceItemVerticalDecoration;
import com.zalletra.utils.Utils;
import com.zalletra.view.SwiploadFooterView;

import java.util.ArrayList;
import java.util.List;

public class ClassJobFragment extends BaseFragment {

    @BindView(R.id.iv_black)
    ImageView ivBlack;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    SwiploadFooterView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Replaced by reference in setData; the click listener reads rows from it by adapter position.
     */
    private List<AchievementBean.DataBean.ClassListBean> lists = new ArrayList<>();

    private AchievementClassJobListAdapter adapter;

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container,
                                        Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_achievement, null);
    }

    @Override
    protected void bindViews(View view) {
        swipeToLoadLayout.setLoadMoreFooterView(swipeLoadMoreFooter);
        // Load-more stays disabled; only the footer view is attached.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeTarget.addItemDecoration(new SpaceItemVerticalDecoration(12));
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Non-empty input hides the empty image and swaps in a new adapter, which needs the views
     * bound. Null or empty input shows the image only if ivBlack is bound, and leaves any earlier
     * list and adapter untouched.
     */
    public void setData(List<AchievementBean.DataBean.ClassListBean> classList) {

        if (classList != null && classList.size() > 0) {
            ivBlack.setVisibility(View.GONE);
            lists = classList;
            adapter = new AchievementClassJobListAdapter(lists);
            swipeTarget.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The row's URL is passed to Utils.isOldWebview together with the activity and
                    // 9, and that call decides what opens.
                    String achievementUrl = lists.get(position).getAchievementUrl();
                    Utils.isOldWebview(getActivity(), achievementUrl, 9);
                }
            });

        } else {
            if (ivBlack != null) {
                ivBlack.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
