/*
 * Shows the overall class ranking as a vertical list inside a ScrollAbleFragment. Pull-to-refresh
 * and load-more are switched off, so rows arrive only through setData. onCreateCustomerView
 * captures the activity as context, bindViews builds the adapter with no data, and initViews
 * prepares the empty-state view. setData then shows a non-empty list, or clears the adapter and
 * attaches that empty view. While the adapter is not built yet, setData does nothing.
 */
package com.zalletra.main.writingMaterialsCourse.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalletra.beanNew.WriteRankingBean;
import com.zalletra.fragment.ScrollAbleFragment;
import com.zalletra.main.R;
import com.zalletra.main.writingMaterialsCourse.adapter.WritingMaterialsRankingAdapter;
import com.zalletra.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 总排名 Fragment
 *
 */
public class WritingClassRankingTotalFragment extends ScrollAbleFragment {

    /**
     * Filled in by ButterKnife view binding; null until binding has run.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    //本地变量
    private Context mContext;
    private WritingMaterialsRankingAdapter adapter;
    private List<WriteRankingBean.DataBean.RankListBean> rankList = new ArrayList<>();
    private TextView tvEmpty;
    private ImageView ivEmpty;
    private RelativeLayout emptyView;

    public static WritingClassRankingTotalFragment newInstance() {
        WritingClassRankingTotalFragment fragment = new WritingClassRankingTotalFragment();
        return fragment;
    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity(); //获取上下文对象
        // Inflated with no parent, so the root view's layout attributes are not resolved against a
        // container here.
        return inflater.inflate(R.layout.fragment_writing_materials_ranking, null);
    }

    @Override
    protected void bindViews(View view) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        //实例化Adapter
        adapter = new WritingMaterialsRankingAdapter(null);
        // Starts with no rows; the first setData call fills it.
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initViews() {

        // Kept in a field so setData can attach it later; it is built without a parent because the
        // adapter hosts it.
        emptyView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.writing_fodder_ui_empty_view, null);
        tvEmpty = emptyView.findViewById(R.id.tv_empty);
        ivEmpty = emptyView.findViewById(R.id.iv_black_ii);
        ivEmpty.setImageBitmap(ImageUtil.readBitMap(mContext, R.drawable.icon_class_ranking));

        tvEmpty.setText("课程还未开始，无排名数据～");
    }

    /**
     * Both gestures are off because rows only arrive through setData.
     */
    @Override
    protected void initListeners() {
        //加载更多
        refreshLayout.setEnableLoadMore(false);
        //下拉刷新
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void getDateForService() {
        // Only the base behaviour runs; ranking data is pushed in through setData.
        super.getDateForService();


    }


    //获取能滚动的View
    @Override
    public View getScrollableView() {
        // Exposes the ranking list as this fragment's scrollable view.
        return recyclerView;
    }



    //接收数据
    public void setData(List<WriteRankingBean.DataBean.RankListBean> rankList) {

        // Calls that arrive before bindViews has built the adapter are dropped, not queued.
        if (adapter != null){

            if (rankList != null && rankList.size() > 0){
                // The adapter re-reads its progress scale from the new first item on the next
                // bind.
                adapter.setNewData(rankList);
            }else {


                // Clears the adapter's current list in place and redraws before attaching the
                // empty view, so rows from an earlier call do not remain.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();

                adapter.setEmptyView(emptyView);
            }

        }

    }

}
