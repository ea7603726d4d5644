/*
 * Shows a single scrolling list of writing materials grouped by section, fetched from the server
 * for the stored member, and lets the user favorite an entry. The response's groups are flattened
 * into allList, and the first item of each group is flagged as a time title so the adapter can
 * draw a heading at that row. The adapter receives the whole list at once and is told there is
 * nothing more to load. A favorite tap on a row passes its position back here; that sends the
 * collect request, and on a "0" return code the matching entry in allList is marked and only that
 * row is refreshed. Page-view, leave and favorite events are all reported through LogCollectUtils
 * under the same key.
 */
package com.zalletra.main.writingMaterialsCourse.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.beanNew.WriitngFodderAllFodderListBeanRes;
import com.zalletra.main.R;
import com.zalletra.main.writingMaterialsCourse.adapter.WritingMaterialsAllFodderListAdapter;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.recymanager.LinearLayoutTryCManager;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WritingMaterialsAllFodderActivity extends BaseActivity {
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
    /**
     * Read from StoreUtils in getIntentDate. Both Retrofit requests send memberId, so it must be
     * set before getDataFormService or collectFodderService runs.
     */
    private String memberId;
    private String token;

    private WritingMaterialsAllFodderListAdapter adapter;
    /**
     * Flattened rows shared with the adapter by position: the pos given by the adapter's collect
     * callback indexes this list, so its order must match the data passed to adapter.updateData.
     * Entries are only ever appended here, so a second successful load adds the groups again after
     * the existing rows.
     */
    private List<WriitngFodderAllFodderListBeanRes.DataBean.MaterialsBean.ListBean> allList=new ArrayList<>();

    int page=0;
    @Override
    protected void beforeContentView() {
        super.beforeContentView();
        // Page-view event sent while the screen is being created; onDestroy sends the matching
        // leave event under the same key "day_zw_sc".
        ArrayList<String> logListS = new ArrayList<>();
        logListS.add("pt:每日一段");
        logListS.add("event_type:study");
        logListS.add("bhv_type:pv");
        logListS.add("bhv_name:进入今日素材");
        LogCollectUtils.putClientToService(getApplicationContext(), "day_zw_sc", logListS);
    }
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        memberId= StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token=StoreUtils.getProperty(context,"token");

    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_writing_materials_allfodder_list_layout;
    }

    @Override
    protected void bindViews() {
        mainTopTitle.setText("今日素材");
        mainTopLeftimg2.setVisibility(View.VISIBLE);
        LinearLayoutTryCManager linearLayoutManager = new LinearLayoutTryCManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initViews() {
        adapter = new WritingMaterialsAllFodderListAdapter(context);
        recyclerView.setAdapter(adapter);
        // The adapter reports favorite taps by row position, and this listener maps that position
        // back to allList.
        adapter.addCollectListener(new WritingMaterialsAllFodderListAdapter.AllFodderCollectListener() {
            @Override
            public void addCollectFodder(int pos) {
                // A position outside allList is ignored, so no request is sent and nothing is
                // logged for it.
                if (pos>=0&&pos<allList.size()){
                    WriitngFodderAllFodderListBeanRes.DataBean.MaterialsBean.ListBean data = allList.get(pos);
                    String sourcId = data.getWmCourseArticleId();
                    String chapterId = data.getProductChapterId();

                    // The request is sent before the event is logged, and logging does not wait
                    // for the server's answer, so the favorite event is recorded even if the
                    // request later fails.
                    collectFodderService(pos,sourcId,chapterId);
                    ArrayList<String> logList = new ArrayList<>();
                    logList.add("pt:每日一段");
                    logList.add("event_type:study");
                    logList.add("bhv_type:collect");
                    logList.add("bhv_name:素材收藏");
                    logList.add("chapter_id:" + chapterId);
                    logList.add("source_id:" + sourcId);
                    LogCollectUtils.putClientToService(getApplicationContext(), "day_zw_sc", logList);

                }
            }

            @Override
            public void delCollectFodder(int pos) {

            }
        });

    }

    @Override
    protected void initListeners() {
        // Pull-to-refresh and load-more are both off, so the list is loaded only through
        // getDateForService. handleFodderListBean also marks the adapter as having no more items.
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
                // Opens the main screen on tab 3 instead of just closing this one, as
                // main_top_left does.
                Utils.startMainUiTab(context, 3);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ArrayList<String> logListS = new ArrayList<>();
        logListS.add("pt:每日一段");
        logListS.add("event_type:study");
        logListS.add("bhv_type:pv_leave");
        logListS.add("bhv_name:离开今日素材");
        LogCollectUtils.putClientToService(getApplicationContext(), "day_zw_sc", logListS);
    }

    /**
     * Each group's first ListBean gets setIsTimeTitle("1") before the group is appended. For
     * example, groups of sizes 2 and 3 give 5 rows, with titles on rows 0 and 2. A null or empty
     * materials list leaves allList and the adapter untouched.
     */
    private void handleFodderListBean(WriitngFodderAllFodderListBeanRes.DataBean dataBean) {
        List<WriitngFodderAllFodderListBeanRes.DataBean.MaterialsBean> matList = dataBean.getMaterials();
        if (matList != null && matList.size() > 0) {
            for (int i = 0; i < matList.size(); i++) {
                List<WriitngFodderAllFodderListBeanRes.DataBean.MaterialsBean.ListBean> listBeans=matList.get(i).getList();
                listBeans.get(0).setIsTimeTitle("1");
                allList.addAll(listBeans);
            }
            adapter.updateData(allList);
            adapter.setIsNoHaveMore(true);
        }

    }
    /**
     * 获取今日素材列表
     */
    public void getDataFormService() {
        showProgressDialog();
        String url=ServiceUtilsNew.SERVICE_HOME_ADDR+"v3/WM/Origin/materialsList.mo?params=";
        HashMap<String,String> map=new HashMap<>();
        map.put("memberId", memberId);
        String params= AESOperator.getInstance().enc(map);
        String sign= MD5Util.MD5Encode(params+"SIGN_SALT_PLACEHOLDER", "UTF-8");
        String s=url+params+"&sign="+sign+"&token="+token;


        url=ServiceUtilsNew.SERVICE_APP_WAP+ "v4/WM/App/materialsList.htm"+"?memberId="+memberId;
        LogUtil.e("wms",url+"/++/");

        // Only this Retrofit call reaches the server, sending memberId alone. Work runs on the io
        // scheduler and callbacks on the main thread, so onSuccess can update the adapter
        // directly.
        RetrofitClient.getInstance(context,ServiceUtilsNew.SERVICE_APP_WAP)
                .getApiService()
                .wmMaterialsList( memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<WriitngFodderAllFodderListBeanRes>() {
                    @Override
                    public void onSuccess(WriitngFodderAllFodderListBeanRes resData) {
                        dismissProgressDialog();
                        if (resData!=null){
                            // Return code "0" means success. Any other code shows the server's
                            // returnMsg as a toast, and a null body only closes the dialog.
                            if (resData.getReturnCode().equals("0")){
                                if (resData.getData()!=null){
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
                    public void onStart(Disposable d) {
                        // The subscription is registered in the inherited disposables container,
                        // as is the favorite request below.
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }




    /**
     * 素材收藏
     */
    public void collectFodderService(int pos,String wmCourseArticleId,String productHoursId) {
        showProgressDialog();
        String url=ServiceUtilsNew.SERVICE_HOME_ADDR+"v3/WM/Origin/collectMaterial.mo?params=";
        HashMap<String,String> map=new HashMap<>();
        map.put("memberId", memberId);
        // "id" also carries memberId, matching the second memberId argument passed to
        // wmCollectMaterial.
        map.put("id", memberId);
        map.put("wmCourseArticleId", wmCourseArticleId);
        map.put("productHoursId",productHoursId);
        String params= AESOperator.getInstance().enc(map);
        String sign= MD5Util.MD5Encode(params+"SIGN_SALT_PLACEHOLDER", "UTF-8");
        String s=url+params+"&sign="+sign+"&token="+token;


        url=ServiceUtilsNew.SERVICE_APP_WAP+ "v4/WM/App/collectMaterial.htm"+"?memberId="+memberId+"&id="+memberId+"&wmCourseArticleId="+wmCourseArticleId+"&productHoursId="+productHoursId;
        LogUtil.e("wms",url+"/++/");

        RetrofitClient.getInstance(context,ServiceUtilsNew.SERVICE_APP_WAP)
                .getApiService()
                .wmCollectMaterial( memberId,memberId,wmCourseArticleId,productHoursId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        dismissProgressDialog();
                        // "0".equals is used, so a null return code takes the error branch instead
                        // of throwing.
                        if ("0".equals(responseData.getReturnCode())) {
                            showToast("收藏成功");


                            // pos was bounds-checked when the row was tapped and is reused here
                            // once the request returns. Only that entry's IsCollect flag is set,
                            // and notifyItemChanged rebinds just that row.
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
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

}
