/*
 * Shows daily read-voice items in a ListView inside a SwipeToLoadLayout whose load-more is
 * switched off. The host pushes data through setDateFromActivity, which refills the one list field
 * in place. getDateForService and setDateFromActivity each build an adapter over that same list
 * object, so items handed over before the views are bound stay in list and appear once an adapter
 * is set on swipeTarget.
 */
package com.zalletra.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zalletra.adapters.DailyReadVoiceListAdapter;
import com.zalletra.beanNew.DailyChapterDetailBean;
import com.zalletra.beanNew.DailyReadVoiceDetailBean;
import com.zalletra.main.R;
import com.zalletra.view.SwiploadFooterView;

import java.util.ArrayList;
import java.util.List;

public class DailyStudydetailFragment extends ScrollAbleFragment {

    private Context mContext;

   @BindView(R.id.swipeToLoadLayout) SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_load_more_footer) SwiploadFooterView swipeLoadMoreFooter;
    @BindView(R.id.swipe_target) ListView swipeTarget;

    private String theDailyType = "0";//没有开始学习

    /**
     * Backing list owned by this fragment; it is only cleared and refilled, never reassigned, so
     * every adapter created here receives this same object.
     */
    private List<DailyReadVoiceDetailBean> list = new ArrayList<>();
    private DailyReadVoiceListAdapter adapter;
    public static DailyStudydetailFragment newInstance() {
        DailyStudydetailFragment mFragment= new DailyStudydetailFragment();
        return mFragment;
    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        return inflater.inflate(R.layout.fragment_daily_sentence_detail, null);
    }

    @Override
    protected void bindViews(View view) {
        SwiploadFooterView swiploadFooterView = (SwiploadFooterView) view.findViewById(R.id.swipe_load_more_footer);
        swipeToLoadLayout.setLoadMoreFooterView(swiploadFooterView);
        // Load-more stays disabled, and the listener set in initListeners only resets the loading
        // state, so no further items are ever requested here.
        swipeToLoadLayout.setLoadMoreEnabled(false);
    }

    @Override
    protected void initViews() {
        swipeToLoadLayout.setLoadMoreCompleteDelayDuration(1000);
    }

    @Override
    protected void initListeners() {
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Ends any load-more gesture at once; nothing is fetched.
                swipeToLoadLayout.setLoadingMore(false);
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // Built over the shared list, so items already copied in by setDateFromActivity show as
        // soon as this adapter is set.
        adapter = new DailyReadVoiceListAdapter(mContext, list,null);
        swipeTarget.setAdapter(adapter);
    }

    @Override
    public View getScrollableView() {
        return swipeTarget;
    }

    /**
     * 获取数据
     */
    public void setDateFromActivity(DailyChapterDetailBean data, List<DailyReadVoiceDetailBean> list_data, String theType){
        theDailyType = theType;
        // Null or empty input becomes an empty list, so the clear and addAll below empty the view
        // instead of keeping the old items.
        if (list_data != null && list_data.size() >0){
            for (int i = 0 ;i <list_data.size();i++){

                if ("1".equals(list_data.get(i).getIscur())){
                    DailyReadVoiceDetailBean theCurBean = list_data.get(i);
                    break;
                }
            }
        }else {
            list_data = new ArrayList<>();
        }
        list.clear();
        list.addAll(list_data);
        if (adapter == null){
            adapter = new DailyReadVoiceListAdapter(mContext, list,null);

        }
        // swipeTarget is null until the views are bound; in that case only the adapter is prepared
        // and the list is shown when a later adapter is set.
        if (swipeTarget != null){
            swipeTarget.setAdapter(adapter);
        }

    }

}
