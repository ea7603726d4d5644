/*
 * Shows today's writing materials as a fixed vertical list with an empty-state view. New data
 * arrives only through setFodderData, because pull refresh and load-more are both turned off. The
 * host may pass a list before the views exist; the list is then stored and replayed once the
 * adapter is built. A collect action from the adapter sends a collect request and logs an
 * analytics event. On success it marks that row collected in place.
 */
package com.zalletra.main.writingMaterialsCourse.fragment;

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
import com.zalletra.beanNew.WritingFodderStudyInitBeanRes;
import com.zalletra.fragment.ScrollAbleFragment;
import com.zalletra.main.R;
import com.zalletra.main.writingMaterialsCourse.adapter.WritingMaterialsTodayListAdapter;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.recymanager.LinearLayoutTryCManager;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WritingFodderTodayMListFragment extends ScrollAbleFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rel_empty)
    ConstraintLayout relEmpty;
    private Context mContext;
    private WritingMaterialsTodayListAdapter adapter;
    /**
     * Starts as an empty list so initViews can replay it even when no data has arrived;
     * setFodderData replaces the reference, possibly with null.
     */
    private List<WritingFodderStudyInitBeanRes.DataBean.MaterialsBean> fodderList =new ArrayList<>();
    private String memberId;
    private String token;

    public static WritingFodderTodayMListFragment newInstance() {
        WritingFodderTodayMListFragment fragment = new WritingFodderTodayMListFragment();
        return fragment;
    }

    /**
     * Before the views are bound relEmpty is null, so the list is only stored, and initViews calls
     * this again with it. A null or empty list shows the empty view and does not pass anything to
     * the adapter.
     */
    public void setFodderData(List<WritingFodderStudyInitBeanRes.DataBean.MaterialsBean> list) {
        fodderList =list;
        if (fodderList != null && fodderList.size() > 0&&relEmpty!=null) {
            relEmpty.setVisibility(View.GONE);
            adapter.updateData(fodderList);
        } else if (relEmpty!=null){
            relEmpty.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        memberId = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(mContext, "token");
        return inflater.inflate(R.layout.fragment_writing_materials_today_fodder_list_layout, null);
    }

    @Override
    protected void bindViews(View view) {
        LinearLayoutTryCManager linearLayoutManager = new LinearLayoutTryCManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initViews() {
        // The adapter has to exist before the stored list is replayed, because setFodderData hands
        // it the list once the views are bound.
        adapter = new WritingMaterialsTodayListAdapter(mContext);
        recyclerView.setAdapter(adapter);
        setFodderData(fodderList);
        adapter.addCollectListener(new WritingMaterialsTodayListAdapter.TodayFodderCollectListener() {
            @Override
            public void addCollectFodder(int pos) {
                // Positions outside the current list are ignored, and then no request is sent and
                // no event is logged. For example, position 5 is ignored when three items are
                // shown.
                if(pos>=0&&pos<fodderList.size()) {
                    WritingFodderStudyInitBeanRes.DataBean.MaterialsBean data = fodderList.get(pos);
                    String sourcId=data.getWmCourseArticleId();
                    String chapterId=data.getProductChapterId();
                    // The analytics event is logged right after the request is started and does
                    // not wait for the result.
                    collectFodderService(pos, sourcId,chapterId);
                    //统计埋点----------------
                    ArrayList<String> logList = new ArrayList<>();
                    logList.add("pt:每日一段");
                    logList.add("event_type:study");
                    logList.add("bhv_type:collect");
                    logList.add("bhv_name:素材收藏");
                    logList.add("chapter_id:" + chapterId);
                    logList.add("source_id:" + sourcId);
                    LogCollectUtils.putClientToService(mContext.getApplicationContext(), "day_zw_study", logList);
                }

            }

            @Override
            public void delCollectFodder(int pos) {

            }

        });
    }

    @Override
    protected void initListeners() {
        // With both pull gestures off, the list changes only when setFodderData is called.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public View getScrollableView() {
        // Exposes the list as this fragment's scrollable view for the parent class.
        return recyclerView;
    }

    //添加收藏
    public void collectFodderService(final int pos, String wmCourseArticleId,String productHoursId) {
        showProgressDialog();
        final List<WritingFodderStudyInitBeanRes.DataBean.MaterialsBean> requestList = fodderList;
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/WM/Origin/collectMaterial.mo?params=";
        HashMap<String, String> params1 = new HashMap<>();
        params1.put("memberId", memberId);
        params1.put("id", memberId);
        params1.put("wmCourseArticleId", wmCourseArticleId);
        params1.put("productHoursId", productHoursId);
        // The parameter map is AES-encrypted, and the result is signed with an MD5 digest over the
        // ciphertext plus a fixed salt. The Retrofit call below sends the four values as plain
        // arguments, with memberId filling both memberId and id.
        String param = AESOperator.getInstance().enc(params1);
        String pams = MD5Util.MD5Encode(param + "YOUR_SIGN_SALT", "UTF-8");
        String urlPath = url + param + "&sign=" + pams + "&token=" + token;
        String netUrl = ServiceUtilsNew.SERVICE_APP_WAP +"v4/WM/App/collectMaterial.htm?memberId="+memberId+"&id="+memberId+"&wmCourseArticleId="+wmCourseArticleId+"&productHoursId="+productHoursId;

        // The request runs on the io scheduler and results are delivered on the main thread, so
        // the callbacks can touch the dialog and adapter directly.
        RetrofitClient.getInstance(mContext, ServiceUtilsNew.SERVICE_APP_WAP).getApiService().wmCollectMaterial(memberId,memberId,wmCourseArticleId,productHoursId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        dismissProgressDialog();
                        // A return code of "0" means success. Any other code shows the server's
                        // message and leaves the item unchanged.
                        if ("0".equals(responseData.getReturnCode())) {
                            showToast("收藏成功");
                            // Marks the item collected locally and redraws only that row, with no
                            // reload. The item is taken from the list the request was made for, and
                            // the row is redrawn only if that list is still shown.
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
                        // On a network failure the item stays as it was, and the dialog is
                        // dismissed after the toast.
                        showToast( "网络不给力，请重试");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        // The subscription is added to the inherited disposables collection so it
                        // can be disposed together with the fragment's other requests.
                        disposables.add(d);
                    }
                });
    }

}
