/*
 * Shows the member's favorited writing materials for one productHoursId in a single list.
 * getIntentDate reads the member id from storage and productHoursId from the launching intent, and
 * getDataFormService sends both to the collect-list endpoint. The empty view is shown as soon as
 * the request starts and hidden only when a non-empty list arrives, which is then handed to the
 * adapter. A failure, an error code or an empty list therefore leaves the empty view on screen.
 */
package com.zalletra.main.writingMaterialsCourse.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.WritingFodderMyCollectBeanRes;
import com.zalletra.main.R;
import com.zalletra.main.writingMaterialsCourse.adapter.WritingMaterialsCollectListAdapter;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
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

public class WritingMaterialsCollectActivity extends BaseActivity {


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
    @BindView(R.id.rel_empty)
    ConstraintLayout relEmpty;
    /**
     * Starts as "6094", but getIntentDate overwrites it with the intent extra, so the request
     * sends the extra's value, or null if the extra is absent.
     */
    private String productHoursId = "6094";
    private String memberId;
    private String token;

    private WritingMaterialsCollectListAdapter adapter;
    private List<WritingFodderMyCollectBeanRes.DataBean.ListBean> list=new ArrayList<>();

    int page=0;
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // memberId is sent twice by the request below, as both memberId and id.
        memberId= StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token=StoreUtils.getProperty(context,"token");
        productHoursId=getIntent().getStringExtra("productHoursId");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_writing_materials_collect_list_layout;
    }

    @Override
    protected void bindViews() {
        mainTopTitle.setText("素材收藏");
        mainTopLeftimg2.setVisibility(View.VISIBLE);
        // Hidden at first; getDataFormService makes it visible when loading starts.
        relEmpty.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

    }

    @Override
    protected void initViews() {
        adapter = new WritingMaterialsCollectListAdapter(context);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initListeners() {
        // Refresh and load-more are off, so the list is loaded only via getDateForService.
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
                Utils.startMainUiTab(context, 3);
                break;
        }
    }

    /**
     * 获取素材收藏列表
     */
    public void getDataFormService() {
        // Shown before the request so that an empty or failed result needs no extra handling; only
        // a non-empty list in onSuccess hides it again.
        relEmpty.setVisibility(View.VISIBLE);
        showProgressDialog();
        String url=ServiceUtilsNew.SERVICE_HOME_ADDR+"v3/WM/Origin/collectMaterialList.mo?params=";
        HashMap<String,String> map=new HashMap<>();
        map.put("memberId", memberId);
        map.put("id", memberId);
        map.put("productHoursId", productHoursId);
        String params= AESOperator.getInstance().enc(map);
        String sign= MD5Util.MD5Encode(params+"SIGN_SALT_PLACEHOLDER", "UTF-8");
        String s=url+params+"&sign="+sign+"&token="+token;


        url=ServiceUtilsNew.SERVICE_APP_WAP+ "v4/WM/App/collectMaterialList.htm"+"?memberId="+memberId+"&id="+memberId+"&productHoursId="+productHoursId;
        LogUtil.e("wms",url+"/++/");

        // Only this Retrofit call reaches the server. It runs on the io scheduler and delivers
        // results on the main thread, where the adapter and empty view are touched.
        RetrofitClient.getInstance(context,ServiceUtilsNew.SERVICE_APP_WAP)
                .getApiService()
                .wmCollectMaterialList( memberId,memberId,productHoursId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<WritingFodderMyCollectBeanRes>() {
                    @Override
                    public void onSuccess(WritingFodderMyCollectBeanRes resData) {
                        dismissProgressDialog();
                        if (resData!=null){
                            if (resData.getReturnCode().equals("0")){
                                // A list is applied only when data and its list are both non-null
                                // and non-empty; otherwise the adapter keeps whatever it showed.
                                // The response list is passed straight to updateData, not copied
                                // into the list field.
                                if (resData.getData()!=null&&resData.getData().getList()!=null&&resData.getData().getList().size()>0){
                                    adapter.updateData(resData.getData().getList());
                                    relEmpty.setVisibility(View.GONE);
                                }
                            }else {
                                showToast(resData.getReturnMsg());
                            }
                        }
                    }

                    // A non-"0" return code shows a toast, but a network failure only closes the
                    // dialog, leaving the empty view visible.
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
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
