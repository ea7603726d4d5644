/*
 * Shows a list of books in the study plan for one course card, fetched from the server and
 * rendered by RCStudyPlanAdapter. BaseActivity supplies the layout through getContentViewResId and
 * calls bindViews, initViews and getDateForService. bindViews reads the member id, token and two
 * extras and decides isShowStartBtn. When that flag is set, swipe-back is off, the start button is
 * visible, and every exit path runs through finishActivity. That path includes the button, the
 * back key and the adapter callback, and it opens RCBookListActivityNew with the card id and
 * source type. The fetch uses the same signed GET scheme as the share report.
 */
package com.zalletra.main;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalletra.adapters.RCStudyPlanAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.RCStudyPlanBeanRes;
import com.zalletra.recyitemspace.SpaceVerticalBshowDecoration;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;

import java.util.HashMap;
import java.util.List;

public class RCStudyPlanActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_start_study)
    RelativeLayout tvStartStudy;
    private String memberId;
    private String token;
    private String courseCardId;
    private final String PLAN_TYPE = "plan";
    // 跳转来源
    private String FROM_TYPE = PLAN_TYPE;
    private RCStudyPlanAdapter adapter;
    /**
     * True only when the screen was reached with a "no" or "rc_start_selbookok_from_type" source;
     * it drives button visibility, swipe-back and where finishActivity goes.
     */
    private boolean isShowStartBtn = false;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rc_study_plan_lauout;
    }

    @Override
    protected void bindViews() {
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        // 获取跳转来源
        FROM_TYPE = getIntent().getStringExtra("rc_start_selbookok_from_type");
        // 获取学习卡的id
        courseCardId = getIntent().getStringExtra("courseCardId");

        // 判断跳转来源 是否 来自 选择书籍页面  有可能是"rc_start_selbookok_from_type"或者"no"
        isShowStartBtn = FROM_TYPE != null && (FROM_TYPE.equals("no") || "rc_start_selbookok_from_type".equals(FROM_TYPE));
        // 当从选择书籍页面来显示
        setSwipeBackEnable(!isShowStartBtn);
        if (isShowStartBtn) {
            tvStartStudy.setVisibility(View.VISIBLE);
        } else {
            tvStartStudy.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        // Adds vertical spacing of 16 between items.
        recycler.addItemDecoration(new SpaceVerticalBshowDecoration(16, false));
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void getDateForService() {
        // Calls the base hook first, then starts the plan request.
        super.getDateForService();
        getDataFromService();
    }

    @OnClick({R.id.tv_start_study})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_study:
                // 开启学习
                finishActivity();
                break;
        }
    }

    private void setDataToView(RCStudyPlanBeanRes resBean) {
        List<RCStudyPlanBeanRes.DataBean.BookListBean> list = resBean.getData().getBookList();
        // A null or empty book list sets no adapter, so the recycler stays blank.
        if (list != null && list.size() > 0) {
            // The adapter gets the same flag and a callback into finishActivity, so its items can
            // leave the screen by the same route as the start button.
            adapter = new RCStudyPlanAdapter(context, list, resBean.getData(), isShowStartBtn, new RCStudyPlanAdapter.RCStudyPlanAdapterInterface() {
                @Override
                public void toFinishActivity() {
                    finishActivity();
                }
            });
            recycler.setAdapter(adapter);
        }
    }

    private void getDataFromService() {
        // The progress dialog is dismissed in both callbacks, whatever the outcome.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memberId + "");
        // A missing card id is sent as the text "null" because of the + "" concatenation.
        map.put("courseCardId", courseCardId + "");
        String enc = AESOperator.getInstance().enc(map);
        String fifter = "SIGN_SALT_PLACEHOLDER";
        StringBuffer stringBuffer = new StringBuffer(enc).append(fifter);
        String newEnc = stringBuffer.toString();
        String sign = MD5Util.MD5Encode(newEnc, "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/vip_course/get_learn_plan.mo?params=" + enc + "&sign=" + sign + "&token=" + token;
        LogUtil.e("respose11", url);
        HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(200);
        // Keeps the returned handler in the inherited httpHandler field; the callbacks set it back
        // to null once they finish.
        httpHandler = http.send(HttpRequest.HttpMethod.GET,
                url,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        dismissProgressDialog();
                        String myResult = responseInfo.result;
                        LogUtil.e("respose11", myResult);

                        if (myResult != null && !"".equals(myResult)) {

                            RCStudyPlanBeanRes resBean = JsonUtil.parseJsonToBean(myResult, RCStudyPlanBeanRes.class);
                            if (resBean != null) {
                                String code = resBean.getReturnCode();
                                // Only returnCode "0" fills the list; any other code leaves the
                                // screen empty with the dialog already closed.
                                if ("0".equals(code)) {
                                    setDataToView(resBean);
                                }
                                httpHandler = null;
                            }
                        }

                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        dismissProgressDialog();
                        httpHandler = null;
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the back key through finishActivity before the default handling still runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the book list first when isShowStartBtn is set, passing the card id and source type
     * through, then closes this screen in every case.
     */
    private void finishActivity() {
        if (isShowStartBtn) {
            Intent intent = new Intent(context, RCBookListActivityNew.class);
            intent.putExtra("courseCardId", courseCardId);
            intent.putExtra("rc_start_selbookok_from_type", FROM_TYPE);
            startActivity(intent);
        }
        finish();
    }
}
