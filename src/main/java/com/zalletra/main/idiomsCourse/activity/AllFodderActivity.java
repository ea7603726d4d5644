/*
 * Shows one day's idiom materials, loaded once from the server for the productHoursId in the
 * launching intent, and lets the user collect an item. getIntentDate reads the member id from
 * StoreUtils before getDateForService starts the request. handleFodderListBean flattens the
 * grouped result into allList, which is the list the adapter shows and the one the collect
 * callback indexes into. A collect tap posts the item's article id and, on success, marks that
 * entry collected in place. Page-view, leave and collect events all go through LogCollectUtils
 * under the same key with a shared set of tags.
 */
package com.zalletra.main.idiomsCourse.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.main.R;
import com.zalletra.main.idiomsCourse.adapter.AllFodderListAdapter;
import com.zalletra.main.idiomsCourse.bean.AllFodderBean;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.recymanager.LinearLayoutTryCManager;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AllFodderActivity extends BaseActivity {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_leftimg2)
    ImageButton mainTopLeftimg2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String token;
    private String memberId;

    /**
     * Identifies the lesson whose materials are requested; it is null when the intent lacks the
     * extra.
     */
    private String productHoursId;

    private AllFodderListAdapter adapter;

    /**
     * The collect callback and collectFodderService index this list with adapter positions, so its
     * order must match the data passed to adapter.updateData.
     */
    private List<AllFodderBean.DataBean.ListBean> allList = new ArrayList<>();
    int page = 0;
    @Override
    protected void beforeContentView() {
        super.beforeContentView();
        ArrayList<String> logListS = new ArrayList<>();
        logListS.add("pt:成语故事");
        logListS.add("event_type:study");
        logListS.add("bhv_type:pv");
        logListS.add("bhv_name:进入今日成语");
        LogCollectUtils.putClientToService(getApplicationContext(), "idiom_day_cy", logListS);
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");

        productHoursId = getIntent().getStringExtra("productHoursId");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_idioms_allfodder_list_layout;
    }

    @Override
    protected void bindViews() {
        mainTopTitle.setText("今日成语");
        mainTopLeftimg2.setVisibility(View.VISIBLE);
        LinearLayoutTryCManager linearLayoutManager = new LinearLayoutTryCManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initViews() {
        adapter = new AllFodderListAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.addCollectListener(new AllFodderListAdapter.AllFodderCollectListener() {
            @Override
            public void addCollectFodder(int pos) {
                Log.e("collect_idioms", "////" + pos);
                // Positions outside allList are ignored, so no request or log event is sent for
                // them.
                if(pos >= 0 && pos < allList.size()) {
                    AllFodderBean.DataBean.ListBean data = allList.get(pos);
                    String sourcId = data.getWmCourseArticleId();
                    // The request starts before the log event is built. The event records the
                    // chapter id and article id of the tapped row.
                    collectFodderService(pos, sourcId);
                    ArrayList<String> logList = new ArrayList<>();
                    logList.add("pt:成语故事");
                    logList.add("event_type:study");
                    logList.add("bhv_type:collect");
                    logList.add("bhv_name:成语收藏");

                    logList.add("chapter_id:" + data.getProductChapterId());
                    logList.add("source_id:" + sourcId);
                    LogCollectUtils.putClientToService(getApplicationContext(), "idiom_day_cy", logList);
                }
            }

            @Override
            public void delCollectFodder(int pos) {
                showToast("您已经收藏该素材了");
            }
        });
    }

    @Override
    protected void initListeners() {
        // With both pull-to-refresh and load-more disabled, the list is fetched only once, through
        // getDateForService.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        getDataFormService();
    }

    @OnClick({R.id.main_top_left, R.id.main_top_leftimg2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_leftimg2:
                // Opens the main screen on tab 3 without finishing this activity.
                Utils.startMainUiTab(context,3);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ArrayList<String> logListS = new ArrayList<>();
        logListS.add("pt:成语故事");
        logListS.add("event_type:study");
        logListS.add("bhv_type:pv_leave");
        logListS.add("bhv_name:离开今日成语");
        LogCollectUtils.putClientToService(getApplicationContext(), "idiom_day_cy", logListS);
    }

    private void handleFodderListBean(List<AllFodderBean.DataBean> matList) {
        // Clearing first means a reload replaces the rows instead of appending to them. For groups
        // of sizes 2 and 3, allList gets 5 rows, and rows 0 and 2 are flagged to show their
        // group's time.
        allList.clear();
        for (int i = 0; i < matList.size(); i++) {
            List<AllFodderBean.DataBean.ListBean> oneList = matList.get(i).getList();
            // the first item of each group shows the group's time
            oneList.get(0).setIsShowTime("1");
            allList.addAll(oneList);
        }
        adapter.updateData(allList);
    }

    public void getDataFormService(){
        // The progress dialog opened here is closed in both onSuccess and onFailure. Each
        // subscription's Disposable is added to the inherited disposables collection in onStart.
        showProgressDialog();
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_WAP).getApiService()
                .idiomsMaterialsList(memberId,productHoursId,"72").
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ObserverCallBack<AllFodderBean>() {
                    @Override
                    public void onSuccess(AllFodderBean resData) {
                        dismissProgressDialog();
                        // A null or empty data list leaves the earlier rows untouched, and a
                        // non-zero return code shows the server's message instead.
                        if(resData != null){
                            if(resData.getReturnCode().equals("0")){
                                if(resData.getData() != null && resData.getData().size() > 0){
                                    handleFodderListBean(resData.getData());
                                }
                            }else {
                                showToast(resData.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        showToast("网络不给力，请重试");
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

    public void collectFodderService(final int pos, String wmCourseArticleId){
        // pos is the row index captured when the request starts; on success that same index of
        // allList is marked collected.
        showProgressDialog();
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_WAP).getApiService()
                .idiomsCollectMaterial(memberId, wmCourseArticleId, "72").
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ObserverCallBack<ResponseData>() {

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        dismissProgressDialog();
                        // Comparing with "0".equals tolerates a null return code, which then falls
                        // to the else branch and shows the server's message.
                        if ("0".equals(responseData.getReturnCode())) {
                            showToast("收藏成功");
                            // Setting isCollect to "1" on the bean held in allList, then notifying
                            // only pos, redraws that single row without rebinding the others.
                            allList.get(pos).setIsCollect("1");
                            adapter.notifyItemChanged(pos);
                        } else {
                            showToast(responseData.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        showToast("网络不给力，请重试");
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
