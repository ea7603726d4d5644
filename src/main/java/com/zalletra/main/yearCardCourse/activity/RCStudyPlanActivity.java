/*
 * Shows the study plan of books for one course card and, when entered from the book-selection
 * flow, offers a start button. bindViews reads the member id, token and extras, then decides
 * whether the start button shows. getDateForService loads the plan with a signed request and fills
 * the list only on return code "0" with at least one book. The start button, the back key and the
 * adapter callback all leave through finishActivity, which may open the book list first.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.RCStudyPlanBeanRes;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.adapter.RCStudyPlanAdapter;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.recyitemspace.SpaceVerticalBshowDecoration;
import com.zalletra.recymanager.LinearLayoutTryCManager;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * 白金年卡内部的包含学习计划
 */

public class RCStudyPlanActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_start_study)
    RelativeLayout tvStartStudy;
    private RCStudyPlanAdapter adapter;
    private String memberId;
    private String courseCardId;
    private String token;

    protected int getContentViewResId() {
        return R.layout.activity_rc_study_plan_lauout;
    }

    private final String PLAN_TYPE = "plan";
    /**
     * Starts as "plan", but bindViews overwrites it with the intent extra, which may be null.
     */
    private String FROM_TYPE = PLAN_TYPE;
    private boolean isShowStartBtn = false;

    protected void bindViews() {
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");

        FROM_TYPE = getIntent().getStringExtra("rc_start_selbookok_from_type");
        courseCardId = getIntent().getStringExtra("courseCardId");
        // True only when the extra is "no" or equals its own key string. "plan", null or any other
        // value hides the start button.
        isShowStartBtn = FROM_TYPE != null && (FROM_TYPE.equals("no") || "rc_start_selbookok_from_type".equals(FROM_TYPE));

        // While the start button is shown, swipe-back is turned off so the screen can only be left
        // through finishActivity, which opens the book list.
        setSwipeBackEnable(!isShowStartBtn);

        if (isShowStartBtn) {
            tvStartStudy.setVisibility(View.VISIBLE);
        } else {
            tvStartStudy.setVisibility(View.GONE);
        }
    }

    protected void initViews() {
        LinearLayoutTryCManager linearLayoutManager = new LinearLayoutTryCManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        int space = 16;
        recycler.addItemDecoration(new SpaceVerticalBshowDecoration(space, false));
    }

    protected void initListeners() {

    }

    /**
     * The parent's fetch runs first, then the plan request.
     */
    protected void getDateForService() {
        super.getDateForService();
        getDataFromService();
    }

    @OnClick({R.id.tv_start_study})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_study:
                finishActivity();
                break;
        }
    }

    /**
     * A null or empty book list leaves the RecyclerView with no adapter. getData() is dereferenced
     * without a null check.
     */
    private void setDataToView(RCStudyPlanBeanRes resBean) {
        List<RCStudyPlanBeanRes.DataBean.BookListBean> list = resBean.getData().getBookList();
        if (list != null && list.size() > 0) {
            // The adapter gets the full data object and the start-button flag, and can close this
            // screen through finishActivity.
            adapter = new RCStudyPlanAdapter(context, list, resBean.getData(), isShowStartBtn, new RCStudyPlanAdapter.RCStudyPlanAdapterInterface() {
                @Override
                public void toFinishActivity() {
                    // 关闭当前
                    finishActivity();
                }
            });
            recycler.setAdapter(adapter);
        }
    }

    private void getDataFromService() {
        // The progress dialog is dismissed in both onSuccess and onFailure. A non-"0" return code
        // dismisses it and shows nothing.
        showProgressDialog();

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", "" + memberId);
        map.put("courseCardId", "" + courseCardId);
        // Same scheme as the other signed calls: the AES-encrypted map becomes params, and its MD5
        // with the fixed suffix becomes the signature.
        String sign = AESOperator.getInstance().enc(map);

        String sign1 = MD5Util.MD5Encode(sign + "YOUR_SIGN_SALT", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/vip_course/get_learn_plan.mo" + "?params=" + sign + "&sign=" + sign1 + "&token=" + token;

        RetrofitClient.getInstance(context).getApiService().getLearnPlan(sign, sign1, token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RCStudyPlanBeanRes>() {

                    public void onSuccess(RCStudyPlanBeanRes resBean) {
                        dismissProgressDialog();
                        if (resBean != null && "0".equals(resBean.getReturnCode())) {
                            setDataToView(resBean);
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        // Keeps the subscription in the activity's disposables collection.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first runs finishActivity, so the book list opens when the start button is shown;
        // the event is still handed to the superclass afterward.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishActivity() {
        // Forwards the course card and the original from type so the book list screen knows which
        // flow it came from.
        if (isShowStartBtn) {
            Intent intent = new Intent(context, RCBookListActivityNew.class);
            intent.putExtra("courseCardId", courseCardId);
            intent.putExtra("rc_start_selbookok_from_type", FROM_TYPE);
            startActivity(intent);
        }
        finish();
    }
}
