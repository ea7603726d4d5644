/*
 * Shows a list of material items that a caller hands in through setFodderData, and lets the user
 * collect an item with a server request. Data may arrive before or after the views exist:
 * setFodderData only stores the list until initViews has built the adapter, and initViews then
 * replays it. A collect tap from the adapter is bounds-checked, sent with the item's article id
 * and logged; on success the same index is marked as collected. The RecyclerView is returned as
 * the fragment's scrollable view.
 */
package com.zalletra.main.idiomsCourse.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.fragment.ScrollAbleFragment;
import com.zalletra.main.R;
import com.zalletra.main.idiomsCourse.adapter.TodayListAdapter;
import com.zalletra.main.idiomsCourse.bean.MaterialsBean;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.recymanager.LinearLayoutTryCManager;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TodayFodderFragment extends ScrollAbleFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rel_empty)
    ConstraintLayout relEmpty;

    private Context mContext;
    private String token;
    private String memberId;
    /**
     * Starts as an empty list, but setFodderData may replace it with the caller's list or with
     * null; each reader below checks for null.
     */
    private List<MaterialsBean> fodderList = new ArrayList<>();
    private TodayListAdapter adapter;

    public static TodayFodderFragment newInstance() {
        TodayFodderFragment fragment = new TodayFodderFragment();
        return fragment;
    }


    /**
     * The field holds the caller's list itself, so collect clicks index into that list. Before
     * relEmpty is bound, only the field is stored and the adapter is filled once it is created.
     */
    public void setFodderData(List<MaterialsBean> fodderList) {
        this.fodderList = fodderList;
        if (fodderList != null && fodderList.size() > 0 && relEmpty != null) {
            relEmpty.setVisibility(View.GONE);
            adapter.updateData(fodderList);
        } else {
            if (relEmpty != null)
                relEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // memberId is sent with every collect request.
        memberId = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(mContext, "token");
        return inflater.inflate(R.layout.fragment_idioms_today_fodder_list_layout, null);
    }

    @Override
    protected void bindViews(View view) {
        LinearLayoutTryCManager linearLayoutManager = new LinearLayoutTryCManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initViews() {
        // The adapter starts empty and receives data only through setFodderData.
        adapter = new TodayListAdapter(mContext);
        recyclerView.setAdapter(adapter);
        if (fodderList != null && fodderList.size() > 0)
            setFodderData(fodderList);
        adapter.addCollectListener(new TodayListAdapter.TodayFodderCollectListener() {
            @Override
            public void addCollectFodder(int pos) {
                // pos comes from the adapter and is checked against the current list, so a stale
                // or out-of-range index does nothing.
                if (fodderList == null || pos < 0 || pos >= fodderList.size())
                    return;
                MaterialsBean data = fodderList.get(pos);
                String sourcId = data.getWmCourseArticleId();
                collectFodderService(pos, sourcId);
                ArrayList<String> logList = new ArrayList<>();
                logList.add("pt:成语故事");
                logList.add("event_type:study");
                logList.add("bhv_type:collect");
                logList.add("bhv_name:成语收藏");
                logList.add("chapter_id:" + data.getProductChapterId());
                logList.add("source_id:" + sourcId);
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "idiom_day_study", logList);
            }

            @Override
            public void delCollectFodder(int pos) {
                // Tapping an item that is already collected only shows a notice; no request
                // removes the collection.
                showToast("您已经收藏该素材了");
            }
        });
    }

    @Override
    protected void initListeners() {
        // Pull and load-more gestures are off; the list changes only through setFodderData and
        // collect results.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /**
     * pos is captured when the request starts. On return code "0" that same index in the list the
     * request was made for is marked with isCollect "1", and redrawn if that list is still shown.
     */
    public void collectFodderService(final int pos, final String wmCourseArticleId) {
        showProgressDialog();
        // Example: a tap on index 2, followed by setFodderData with a new list before the reply
        // arrives, marks index 2 of the old list and skips the redraw, since the adapter now shows
        // the new list.
        final List<MaterialsBean> requestList = fodderList;
        RetrofitClient.getInstance(mContext, ServiceUtilsNew.SERVICE_APP_WAP).getApiService().idiomsCollectMaterial(memberId, wmCourseArticleId, "72")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        dismissProgressDialog();
                        // A missing return code compares as not equal here, so it counts as a
                        // failure.
                        if ("0".equals(responseData.getReturnCode())) {
                            showToast("收藏成功");
                            requestList.get(pos).setIsCollect("1");
                            if (requestList == fodderList) {
                                adapter.notifyItemChanged(pos);
                            }
                        } else {
                            showToast(responseData.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        showToast("网络不给力，请重试");
                        // The progress dialog is closed on failure too, and the item stays
                        // uncollected.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
    }


}
