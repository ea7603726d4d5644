/*
 * Shows one reading-plan module and lets the user record how long they actually read it. When the
 * screen loads, module details are requested with an encrypted and signed query, the text views
 * are filled, and a server flag chooses between the unfinished layout and the finished layout
 * built by setTvFinish. While unfinished, the finish button opens RCBookTextPlanSubmitActivity for
 * a result; the returned time is sent by putTimeToService, whose success switches to the finished
 * layout, broadcasts a MessageEvent and opens the share screen. The click handler and both network
 * callbacks share isFinsh and the cached share and reading fields, so what a tap does depends on
 * which response arrived last.
 */
package com.zalletra.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.RCBookDetailPlanTextBean;
import com.zalletra.beanNew.RCBookShareBean;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.DialogUtil;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class RCBookTextPlanActivity extends BaseActivity {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_type3_suggest_count)
    TextView tvType3SuggestCount;
    @BindView(R.id.tv_type3_true_count)
    TextView tvType3TrueCount;
    @BindView(R.id.tv_moudel_name)
    TextView tvMoudelName;
    @BindView(R.id.tv_read_range)
    TextView tvReadRange;
    @BindView(R.id.tv_read_count)
    TextView tvReadCount;
    @BindView(R.id.tv_finish_show)
    TextView tvFinishShow;
    @BindView(R.id.tv_more_about)
    TextView tvMoreAbout;
    @BindView(R.id.ll_share_title)
    LinearLayout llShareTitle;
    @BindView(R.id.ll_about_more)
    LinearLayout llAboutMore;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;


    /**
     * Read from the launching intent; sent in both requests and passed to the share dialog and the
     * share screen.
     */
    private String moduleId = "";
    /**
     * Decides what tv_finish does: share when true, open the submit screen when false. Only
     * setTvFinish sets it true.
     */
    private boolean isFinsh = false;
    /**
     * These three are cached from the detail response so they can be forwarded to the submit
     * screen as extras.
     */
    private String readRage="";
    private String readWordsNum="";
    private String suggestReadTime="";

    private String memeberId = "";
    private String token = "";
    /**
     * Both responses write the share image and title; the later one wins. scholarshipUrl comes
     * only from the detail response.
     */
    private String shareImage = "";
    private String shareTitle = "";
    private String scholarshipUrl="";

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        moduleId = getIntent().getStringExtra("moduleId");
        // Member id and token come from stored properties and go into every request URL.
        memeberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.rc_book_text_plan;
    }

    @Override
    protected void bindViews() {
        mainTopTitle.setText("阅读计划");
    }

    @Override
    protected void initViews() {
        // Underlines the "more about" text so it reads as a link.
        tvMoreAbout.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        getAllDataFromServer();
    }

    private void getAllDataFromServer() {
        // The progress dialog is dismissed in both callbacks below, but only while the activity is
        // still alive.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + memeberId);
        map.put("moduleId", "" + moduleId);
        // The whole parameter map is encrypted into one "params" value. The sign is the MD5 of
        // that encrypted string followed by a fixed suffix, UTF-8 encoded.
        String params1 = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(params1 + "SIGN_SALT_PLACEHOLDER",
                "UTF-8");

        String url = ServiceUtilsNew.SERVICE_HOME_ADDR +"v3/mobile/vip_course/get_plan_module_detail.mo?"
                + "params=" + params1 + "&" + "sign=" + sign + "&token=" + token;
        // The logged copy of the URL has the token part removed.
        LogUtil.e("resposeRC", url.replace("&token=" + token, ""));
        HttpUtils http = new HttpUtils();
        // A short cache expiry on this client, so a request repeated soon after gets fresh data
        // rather than a cached reply.
        http.configCurrentHttpCacheExpiry(200);
        // The handle is kept in the inherited httpHandler and cleared again when the request
        // completes.
        httpHandler = http.send(HttpRequest.HttpMethod.GET, url,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // Skips all view updates if the activity has already finished by the time
                        // the reply arrives.
                        if (!Utils.isFinished((Activity) context)) {
                            dismissProgressDialog();
                            String respose = responseInfo.result;
                            LogUtil.e("resposeRC", respose);
                            RCBookDetailPlanTextBean resultBean = JsonUtil.parseJsonToBean(respose, RCBookDetailPlanTextBean.class);
                            if (resultBean != null) {
                                // A returnCode of "0" means success; any other code only shows the
                                // server's returnMsg as a toast.
                                if ("0".equals(resultBean.getReturnCode())) {
                                    shareTitle = resultBean.getData().getShareTitle();
                                    shareImage = resultBean.getData().getShareImg();
                                    scholarshipUrl = resultBean.getData().getGetScholarshipUrl();
                                    tvMoudelName.setText(resultBean.getData().getModuleName());
                                    readRage = resultBean.getData().getReadRange();
                                    readWordsNum = resultBean.getData().getReadWordsNum();
                                    suggestReadTime = resultBean.getData().getSuggestReadTime();
                                    tvReadRange.setText(readRage);
                                    tvReadCount.setText(readWordsNum);
                                    tvType3SuggestCount.setText(suggestReadTime);
                                    // An isFinish of "1" shows the recorded reading time and the
                                    // finished layout. setTvFinish then writes tvFinishShow again
                                    // with the same shareTitle stored above.
                                    if (resultBean.getData().getIsFinish().equals("1")) {
                                        tvType3TrueCount.setText(resultBean.getData().getMyReadTime());
                                        tvFinishShow.setText(resultBean.getData().getShareTitle());
                                        setTvFinish();

                                    } else {
                                        // Unfinished state: the share title, the finish image and
                                        // the "more about" row are hidden, and only the finish
                                        // button is shown.
                                        isFinsh = false;
                                        llShareTitle.setVisibility(View.GONE);
                                        ivFinish.setVisibility(View.GONE);
                                        tvFinish.setVisibility(View.VISIBLE);
                                        llAboutMore.setVisibility(View.GONE);
                                    }

                                } else {
                                    showToast(resultBean.getReturnMsg());
                                }
                                httpHandler = null;

                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        if (!Utils.isFinished((Activity) context)) {
                            dismissProgressDialog();
                            httpHandler = null;
                        }
                    }

                });

    }


    @OnClick({R.id.main_top_left, R.id.tv_finish,R.id.ll_about_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.ll_about_more:
                // Opens the web screen on the scholarship URL from the detail response, with type
                // 9.
                startActivity(new Intent(context, AdWebActivity.class).putExtra("url", scholarshipUrl).putExtra("type", 9));
                break;
            case R.id.tv_finish:
                // Once finished, the button shares the cached image and title to WeChat Moments.
                // Before that, it logs a statistic and opens the time-entry screen.
                if (isFinsh) {
                    Utils.statisticMTA(context,"m_rc_learn_info","m_rc_study","文本课-已完成分享");
                    DialogUtil dialog = new DialogUtil(context,moduleId);
                    dialog.showShareImgPath(ShareSDK.getPlatform(WechatMoments.NAME).getName(),shareImage,"","",shareTitle);
                } else {
                    Utils.statisticMTA(context,"m_rc_learn_info","m_rc_study","文本课-填写时间");
                    // Request code 33 is matched in onActivityResult; the three extras only fill
                    // the submit screen's labels.
                    startActivityForResult(new Intent(context,RCBookTextPlanSubmitActivity.class)
                            .putExtra("readWordsNum",readWordsNum)
                            .putExtra("suggestReadTime",suggestReadTime)
                            .putExtra("readRage",readRage),33);
                }
                break;
        }


    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed submit counts; the submit screen's back button returns RESULT_CANCELED
        // and is ignored here.
        if (requestCode == 33 && resultCode == RESULT_OK) {
            String time=data.getStringExtra("time");
            Utils.statisticMTA(context,"m_rc_learn_info","m_rc_study","文本课-完成");
            // The submit screen's watcher clears any text outside 1–500, so time is a digit string
            // in that range, e.g. "45".
            putTimeToService(time);
        }

    }
    /**
     * Uses the same encrypt-and-sign scheme as the detail request, with readTime added to the map.
     */
    private void putTimeToService(final String time) {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + memeberId);
        map.put("moduleId", "" + moduleId);
        map.put("readTime", time);
        String params1 = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(params1 + "SIGN_SALT_PLACEHOLDER",
                "UTF-8");

        String url = ServiceUtilsNew.SERVICE_HOME_ADDR +"v3/mobile/vip_course/save_module_finish.mo?"
                + "params=" + params1 + "&" + "sign=" + sign + "&token=" + token;
        LogUtil.e("resposeRC", url.replace("&token=" + token, ""));
        HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(200);
        http.send(HttpRequest.HttpMethod.GET, url,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        dismissProgressDialog();
                        LogUtil.e("resposeRC", responseInfo.result);
                        RCBookShareBean rcBookShareBean= JsonUtil.parseJsonToBean(responseInfo.result, RCBookShareBean.class);
                        // On success, the entered minutes are shown, for example "45", and the
                        // share fields are replaced from the response. The view then switches to
                        // finished and the share screen opens. Any other reply only dismisses the
                        // dialog.
                        if(rcBookShareBean != null && rcBookShareBean.getReturnCode().equals("0")) {
                            tvType3TrueCount.setText("实际阅读时长：" + time + "分钟");
                            shareImage = rcBookShareBean.getData().getShareImg();
                            shareTitle = rcBookShareBean.getData().getShareTitle();
                            setTvFinish();
                            // The "RCBookRefurbish" event carries the new share image and title to
                            // EventBus subscribers elsewhere.
                            MessageEvent messageEvent = new MessageEvent("RCBookRefurbish");
                            messageEvent.setShareImg(shareImage);
                            messageEvent.setShareTile(shareTitle);
                            EventBus.getDefault().post(messageEvent);
                            startActivity(new Intent(context, RCShareActivity.class)
                                    .putExtra("moduleId", moduleId)
                                    .putExtra("scholarshipUrl", scholarshipUrl)
                                    .putExtra("imageUrl", shareImage)
                                    .putExtra("message", shareTitle));
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        dismissProgressDialog();
                    }


                });
    }

    /**
     * Switches to the finished layout and sets isFinsh, so the next tap on the finish button
     * shares instead of submitting. It reads shareTitle, so callers assign that first.
     */
    private void setTvFinish() {
        tvFinish.setVisibility(View.GONE);
        llAboutMore.setVisibility(View.VISIBLE);
        tvFinishShow.setText(shareTitle);
        llShareTitle.setVisibility(View.VISIBLE);
        isFinsh = true;
        tvType3TrueCount.setVisibility(View.VISIBLE);
        ivFinish.setVisibility(View.VISIBLE);
    }



}
