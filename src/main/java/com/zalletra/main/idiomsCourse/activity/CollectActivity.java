/*
 * Shows the member's collected idiom materials as one fetched list, with an empty-state view when
 * nothing arrives. getIntentDate takes the member id from StoreUtils, and getDateForService then
 * requests the collected list for that member. Any non-empty result goes straight to the adapter.
 * The empty view is made visible at the start of each request and hidden only when rows arrive, so
 * a failure, an error code or an empty list all leave it showing.
 */
package com.zalletra.main.idiomsCourse.activity;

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
import com.zalletra.main.R;
import com.zalletra.main.idiomsCourse.adapter.CollectListAdapter;
import com.zalletra.main.idiomsCourse.bean.CollectFodderBean;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity{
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

    private String token;
    private String memberId;



    private CollectListAdapter adapter;

    private List<CollectFodderBean.DataBean> list = new ArrayList<>();
    int page = 0;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_idioms_collect_list_layout;
    }

    @Override
    protected void bindViews() {
        mainTopTitle.setText("成语收藏");
        mainTopLeftimg2.setVisibility(View.VISIBLE);
        // Hidden only until the first request starts; getDataFormService then decides its final
        // state.
        relEmpty.setVisibility(View.GONE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initViews() {
        adapter = new CollectListAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        // With refresh and load-more disabled, the list is loaded once per screen creation through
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
                Utils.startMainUiTab(context,3);
                break;
        }
    }

    public void getDataFormService(){
        relEmpty.setVisibility(View.VISIBLE);
        showProgressDialog();
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_WAP).getApiService()
                .idiomsQueryCollectMaterialList(memberId,"72").
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ObserverCallBack<CollectFodderBean>() {
                    @Override
                    public void onSuccess(CollectFodderBean resData) {
                        dismissProgressDialog();
                        if(resData != null){
                            // A non-zero return code shows the server's message as a toast, while
                            // a null response shows nothing at all.
                            if(resData.getReturnCode().equals("0")){
                                // For example, a list of 3 items fills the adapter and hides the
                                // empty view. A list of 0 items leaves both the adapter's current
                                // rows and the empty view as they were.
                                if(resData.getData() != null &&resData.getData() != null && resData.getData().size() > 0){
                                    adapter.updateData(resData.getData());
                                    relEmpty.setVisibility(View.GONE);
                                }
                            }else {
                                showToast(resData.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // Unlike the idiom list screen, a failure here shows no toast; only the
                        // progress dialog is closed, and the empty view stays visible.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        // Hands the subscription to the inherited disposables collection, as the
                        // requests in AllFodderActivity do.
                        disposables.add(d);
                    }
                });
    }

}
