/*
 * Shows the reading plan for one course module and records how long the user read it. On load it
 * fetches the module details from the server, fills the text views, and sets isFinish and isSave
 * from the reply. Those flags, together with isEvaluate, isEvaluateSccess and cardType, decide
 * whether setTvFinish or setTvNotFinish lays out the screen and where the evaluation button leads.
 * A typed reading time (1 to 500) goes to one of two save requests; a successful save posts an
 * EventBus MessageEvent and opens the share or review screen. This activity also subscribes to
 * those events, so a save it posts itself comes back through onDataSynEvent and redraws the
 * layout.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.RCBookDetailPlanTextBean;
import com.zalletra.beanNew.RCBookShareBean;
import com.zalletra.main.R;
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

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RcyDKBookTextPlanActivity extends BaseActivity {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.tv_moudel_name)
    TextView tvMoudelName;
    @BindView(R.id.tv_read_range)
    TextView tvReadRange;
    @BindView(R.id.tv_read_count)
    TextView tvReadCount;
    @BindView(R.id.tv_type3_suggest_count)
    TextView tvType3SuggestCount;
    @BindView(R.id.tv_type3_true_count)
    TextView tvType3TrueCount;
    @BindView(R.id.tv_more_about)
    TextView tvMoreAbout;
    @BindView(R.id.ll_about_more)
    LinearLayout llAboutMore;
    @BindView(R.id.tv_cepi)
    TextView tvCepi;
    @BindView(R.id.ll_cepin)
    LinearLayout llCepin;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.edit_time)
    EditText editTime;
    @BindView(R.id.ll_edit_time)
    LinearLayout llEditTime;
    @BindView(R.id.tv_time_tishi)
    TextView tvTimeTishi;
    @BindView(R.id.ll_bottom_detail)
    LinearLayout llBottomDetail;
    @BindView(R.id.iv_cepin)
    ImageView ivCepin;

    /**
     * All strings start empty, but getStringExtra and StoreUtils may replace them with null; the
     * code compares them as "1".equals(x), which tolerates null, and "+ \"\"" turns a null into
     * the text "null".
     */
    private String moduleId = "", readRage = "", readWordsNum = "", suggestReadTime = "", memeberId = "", token = "",
            shareImage = "", shareTitle = "", scholarshipUrl = "", isYearCard = "", courseCardId = "", classId = "",
            cardType = "", isEvaluate = "", isEvaluateSccess = "";
    /**
     * isFinish means the module counts as done; isSave means a reading time was recorded without
     * finishing. Both are set from the server reply, then by the save callbacks and by
     * onDataSynEvent.
     */
    private boolean isFinish = false,isSave =false;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        moduleId = getIntent().getStringExtra("moduleId");
        courseCardId = getIntent().getStringExtra("courseCardId");
        classId = getIntent().getStringExtra("classId");
        // isEvaluate is tested against "0" in setTvFinish and against "1" in setTvNotFinish, so
        // any other value gets the with-evaluation layout once finished and the without-evaluation
        // layout before that.
        isEvaluate = getIntent().getStringExtra("isEvaluate");
        // isEvaluateSccess chooses between the review and result screens: "1" or "2" opens the
        // result screen once finished, only "2" does while merely saved, and onDataSynEvent sets
        // "3" after a time is saved.
        isEvaluateSccess = getIntent().getStringExtra("isEvaluateSccess");
        // Member id and token are read from local storage and sent with every request in this
        // screen.
        memeberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");

    }

    @Override
    protected int getContentViewResId() {
        return R.layout.rc_book_text_plan;
    }

    @Override
    protected void bindViews() {
        // Registration here is paired with the unregister in onDestroy; it must happen before any
        // save, because the save callbacks post events this activity must receive.
        EventBus.getDefault().register(this);
        mainTopTitle.setText("阅读计划");

    }

    @Override
    protected void initViews() {
        // Underlines the "more about" text; setFlags replaces the paint's flag set rather than
        // adding to it.
        tvMoreAbout.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        editTime.addTextChangedListener(new TextWatcher() {
            int l = 0;
            int location = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //这里用来记录光标初始位置
                l = s.length();
                location = editTime.getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Accepts 1–9 and 10–99 through the first alternative, 100–499 through the second,
                // and exactly 500. For example "7", "42", "250" and "500" pass, while "0", "05",
                // "501" and "600" fail.
                Pattern p = Pattern.compile("^(?:[1-9]\\d?|[1234]\\d{2}|500)$");
                Matcher m = p.matcher(s.toString());

                // Empty text is let through so the field can be cleared. The setText("") below
                // fires this watcher again with empty text, which passes, so it does not loop. One
                // bad keystroke wipes the whole field: typing "50" and then "1" gives "501", which
                // clears everything.
                if( !m.find() && !("").equals(s.toString())){
                    System.out.print("False!");
                    editTime.setText("");
                    Toast.makeText(context, "请输入1-500之间的数值", Toast.LENGTH_SHORT).show();
                }else{
                    System.out.print("OK!");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }


    @Override
    protected void initListeners() {

    }


    @Override
    protected void getDateForService() {
        // The base class calls this hook to start loading; here it triggers the detail request.
        super.getDateForService();
        getAllDataFromServer();
    }

    /**
     * Encrypts the request fields, signs them, and loads the module detail. The progress dialog
     * shown first is dismissed in onSuccess or onFailure only while the activity is still alive.
     */
    private void getAllDataFromServer() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memeberId + "");
        map.put("moduleId", moduleId + "");
        map.put("courseCardId", courseCardId);
        map.put("classId", classId);
        // The fields are AES-encrypted into one string first, because the MD5 sign is taken over
        // that encrypted string plus a fixed salt. The same encrypted string, sign and token are
        // what the Retrofit call sends.
        String ensc = AESOperator.getInstance().enc(map);
        String md5 = MD5Util.MD5Encode(ensc + "YOUR_SIGN_SALT", "UTF-8");
        String method = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/b_vip_course/get_plan_module_detail.mo?params=" + ensc + "&sign=" + md5 + "&token=" + token;
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // the callbacks below can touch views directly.
        RetrofitClient.getInstance(context).getApiService().getPlanModuleDetailB(ensc, md5, token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RCBookDetailPlanTextBean>() {

                    @Override
                    public void onSuccess(RCBookDetailPlanTextBean resultBean) {
                        // Skips all view work if the activity has already finished by the time the
                        // reply arrives.
                        if (!Utils.isFinished((Activity) context)) {
                            dismissProgressDialog();
                            if (resultBean != null) {
                                // A return code of "0" means success; any other code only shows
                                // the server's message.
                                if ("0".equals(resultBean.getReturnCode())) {
                                    shareTitle = resultBean.getData().getShareTitle();
                                    shareImage = resultBean.getData().getShareImg();
                                    scholarshipUrl = resultBean.getData().getGetScholarshipUrl();
                                    tvMoudelName.setText(resultBean.getData().getModuleName());
                                    readRage = resultBean.getData().getReadRange();
                                    readWordsNum = resultBean.getData().getReadWordsNum();
                                    suggestReadTime = resultBean.getData().getSuggestReadTime();
                                    isYearCard = resultBean.getData().getIsYearCard();
                                    cardType = resultBean.getData().getCardType();
                                    // An empty year-card flag is normalized to "0".
                                    if (TextUtils.isEmpty(isYearCard)) {
                                        isYearCard = "0";
                                    }
                                    tvReadRange.setText(readRage);
                                    tvReadCount.setText(readWordsNum);
                                    tvType3SuggestCount.setText(suggestReadTime);
                                    // "1" means the server already has the module as finished: it
                                    // shows the stored reading time and uses the finished layout.
                                    // Otherwise an empty myReadTime means nothing was saved
                                    // (isSave false), and a non-empty one means a time was saved
                                    // but not finished (isSave true, time shown).
                                    if (resultBean.getData().getIsFinish().equals("1")) {
                                        tvType3TrueCount.setText("实际阅读时长：" + resultBean.getData().getMyReadTime());
                                        isFinish = true;

                                        setTvFinish();

                                    } else {
                                        if (TextUtils.isEmpty(resultBean.getData().getMyReadTime())) {
                                            isSave=false;
                                            isFinish = false;
                                            setTvNotFinish();
                                        } else {
                                            isSave=true;
                                            isFinish = false;
                                            tvType3TrueCount.setText("实际阅读时长：" + resultBean.getData().getMyReadTime());
                                            setTvNotFinish();
                                        }

                                    }
                                } else {
                                    showToast(resultBean.getReturnMsg());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        if (!Utils.isFinished((Activity) context)) {
                            dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        // Each subscription is added to the disposables collection inherited from
                        // BaseActivity.
                        disposables.add(d);
                    }
                });
    }


    /**
     * Routes the four clickable views: back, the scholarship link, the evaluation button and the
     * finish button.
     */
    @OnClick({R.id.ll_bottom_detail, R.id.tv_finish, R.id.ll_cepin, R.id.main_top_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.ll_bottom_detail:
                // Opens the scholarship page URL that came with the module detail.
                Utils.isOldWebview(context, scholarshipUrl, 9);
                break;
            case R.id.ll_cepin:
                // When finished, a status of "1" or "2" opens the result screen and anything else
                // opens the review screen. The extra named isYearCard carries cardType, not the
                // isYearCard field.
                if (isFinish) {
                    if ("1".equals(isEvaluateSccess) || "2".equals(isEvaluateSccess)) {
                        startActivity(new Intent(context, RcyReviewResultActivity.class)
                                .putExtra("moduleId", moduleId)
                                .putExtra("isYearCard", cardType)
                                .putExtra("shareImage", shareImage)
                                .putExtra("shareTitle", shareTitle)
                        );
                    } else {
                        startActivity(new Intent(context, RcyReviewActivity.class)
                                .putExtra("moduleId", moduleId)
                                .putExtra("isYearCard", cardType)
                                .putExtra("shareImage", shareImage)
                                .putExtra("shareTitle", shareTitle)
                        );
                    }
                }else {//未完成
                    // When a time is saved but not finished, only status "2" counts as evaluated,
                    // so "1" or "3" still lead to the review screen.
                    if (isSave){//保存计时
                        if ("2".equals(isEvaluateSccess)) {
                            startActivity(new Intent(context, RcyReviewResultActivity.class)
                                    .putExtra("moduleId", moduleId)
                                    .putExtra("isYearCard", cardType)
                                    .putExtra("shareImage", shareImage)
                                    .putExtra("shareTitle", shareTitle)
                            );
                        } else {
                            startActivity(new Intent(context, RcyReviewActivity.class)
                                    .putExtra("moduleId", moduleId)
                                    .putExtra("isYearCard", cardType)
                                    .putExtra("shareImage", shareImage)
                                    .putExtra("shareTitle", shareTitle)
                            );
                        }
                    }else {//未保存计时
                        // With nothing saved yet, a typed time is required first; the watcher
                        // guarantees that any non-empty value is between 1 and 500.
                        String editTime1 = this.editTime.getText().toString();
                        if (TextUtils.isEmpty(editTime1)) {
                            showToast("请先记录阅读时长");
                            return;
                        }
                        // Saves the time without finishing; the review screen opens only after
                        // that request succeeds.
                        putCpTimeToService(editTime1);
                    }
                }
                break;
            case R.id.tv_finish:
                // Logs a statistics event before checking the input, so it is recorded even when
                // the field is empty.
                Utils.statisticMTA(context, "m_rc_learn_info", "m_rc_study", "文本课-填写时间");
                String editTime = this.editTime.getText().toString();
                if (TextUtils.isEmpty(editTime)) {
                    showToast("请先记录阅读时长");
                    return;
                }
                // Marks the module finished with the typed time.
                putTimeToService(editTime);
                break;
        }
    }


    /**
     * Handles only "RcyCompleteCourse" messages. Success "1" or "2" becomes a finished state with
     * that status. Success "0" is also finished but stored as status "1", so the result screen
     * opens next. Success "3" marks the time as saved and redraws the not-finished layout; other
     * values change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent event) {
        LogUtil.e("dddddddd", event.getMessage());
        String success = event.getSuccess();
        LogUtil.e("dddddddddd11", isFinish + "//" + isEvaluateSccess + "//" + success);
        if ("RcyCompleteCourse".equals(event.getMessage())) {
            if ("1".equals(success) || "2".equals(success)) {
                isEvaluateSccess = success;
                isFinish = true;
                setTvFinish();
            }
            if ("0".equals(success)) {
                isFinish = true;
                isEvaluateSccess = "1";
                setTvFinish();
            }
            // putCpTimeToService posts success "3" from the main thread, so this branch is how the
            // screen itself switches to the saved layout.
            if ("3".equals(success)) {
                isSave = true;
                isEvaluateSccess = "3";
                setTvNotFinish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("dddddddddd", requestCode + "//" + resultCode);
        // Only request code 33 with RESULT_OK is handled; the returned "time" extra is logged and
        // saved as a finished reading time.
        if (requestCode == 33 && resultCode == RESULT_OK) {
            String time = data.getStringExtra("time");
            Utils.statisticMTA(context, "m_rc_learn_info", "m_rc_study", "文本课-完成");
            putTimeToService(time);
        }
    }

    /**
     * Same encrypt-and-sign pattern as the detail request, with readTime added, calling the finish
     * endpoint. On return code "0" it marks the module finished, redraws, updates the share
     * fields, posts an event, and opens the share screen.
     */
    private void putTimeToService(String str) {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memeberId + "");
        map.put("moduleId", moduleId + "");
        map.put("courseCardId", courseCardId);
        map.put("classId", classId);
        map.put("readTime", str);
        String ensc = AESOperator.getInstance().enc(map);
        String md5 = MD5Util.MD5Encode(ensc + "YOUR_SIGN_SALT", "UTF-8");
        String method = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/mobile/b_vip_course/save_module_finish.mo?params=" + ensc + "&sign=" + md5 + "&token=" + token;
        RetrofitClient.getInstance(context).getApiService().saveModuleFinishB(ensc, md5, token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RCBookShareBean>() {

                    @Override
                    public void onSuccess(RCBookShareBean resultBean) {
                        dismissProgressDialog();
                        if (resultBean.getReturnCode().equals("0")) {
                            isFinish = true;
                            setTvFinish();
                            // The raw input gets a minutes unit added; for example, "30" shows as
                            // the actual-reading-time label followed by "30分钟".
                            tvType3TrueCount.setText("实际阅读时长：" + str + "分钟");

                            shareImage = resultBean.getData().getShareImg();
                            shareTitle = resultBean.getData().getShareTitle();

                            MessageEvent messageEvent;
                            // Card type "1" posts "RCBookRefurbish" with image and title. Any
                            // other card type posts "RcyCompleteCourse" with image and module id
                            // and no success value, which this activity's own subscriber also
                            // receives.
                            if ("1".equals(cardType)) {
                                messageEvent = new MessageEvent("RCBookRefurbish");
                                messageEvent.setShareImg(shareImage);
                                messageEvent.setShareTile(shareTitle);
                            } else {
                                messageEvent = new MessageEvent("RcyCompleteCourse");
                                messageEvent.setShareImg(shareImage);
                                messageEvent.setMoudle(moduleId);
                            }
                            EventBus.getDefault().post(messageEvent);

                            startActivity(new Intent(context, RCShareActivity.class)
                                    .putExtra("moduleId", moduleId)
                                    .putExtra("scholarshipUrl", scholarshipUrl)
                                    .putExtra("imageUrl", shareImage)
                                    .putExtra("courseCardId", courseCardId)
                                    .putExtra("isYearCard", cardType)
                                    .putExtra("message", shareTitle)
                            );
                        }
                        //发送事件统计
                        Utils.putDataToService("白金年卡", memeberId, "完成按钮");
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // Unlike the detail request, the dialog is dismissed here without checking
                        // whether the activity has finished.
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

    /**
     * Records a reading time without finishing the module, using a different save endpoint from
     * putTimeToService. On success it shows the time, updates the share fields, posts the "3"
     * event, and opens the review screen.
     */
    private void putCpTimeToService(String str) {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memeberId + "");
        map.put("moduleId", moduleId + "");
        map.put("courseCardId", courseCardId);
        map.put("readTime", str);
        map.put("classId", classId);
        String ensc = AESOperator.getInstance().enc(map);
        String md5 = MD5Util.MD5Encode(ensc + "YOUR_SIGN_SALT", "UTF-8");
        String method = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/vip_course/save_module_finish.mo?params=" + ensc + "&sign=" + md5 + "&token=" + token;
        RetrofitClient.getInstance(context).getApiService().saveReviewModuleFinishB(ensc, md5, token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RCBookShareBean>() {

                    @Override
                    public void onSuccess(RCBookShareBean resultBean) {
                        dismissProgressDialog();
                        if (resultBean.getReturnCode().equals("0")) {
                            tvType3TrueCount.setText("实际阅读时长：" + str + "分钟");
                            shareImage = resultBean.getData().getShareImg();
                            shareTitle = resultBean.getData().getShareTitle();

                            MessageEvent messageEvent=new MessageEvent("RcyCompleteCourse");
                            messageEvent.setShareImg(shareImage);
                            messageEvent.setMoudle(moduleId);
                            // Success "3" makes onDataSynEvent set isSave and isEvaluateSccess to
                            // "3" and call setTvNotFinish; this callback does not set isSave
                            // itself.
                            messageEvent.setSuccess("3");
                            EventBus.getDefault().post(messageEvent);


                            startActivity(new Intent(context, RcyReviewActivity.class)
                                    .putExtra("moduleId", moduleId)
                                    .putExtra("isYearCard", cardType)
                                    .putExtra("shareImage", shareImage)
                                    .putExtra("shareTitle", shareTitle)
                            );
                        }
                        //发送事件统计
                        Utils.putDataToService("白金年卡", memeberId, "完成按钮");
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
                        disposables.add(d);
                    }
                });
    }

    /**
     * Always shows the finish icon and the actual time and hides the time input. With isEvaluate
     * "0", the "more about" link replaces the evaluation button. Otherwise the button reads
     * "tested, view result" in green for status "1" or "2", and "go test" for any other status.
     */
    private void setTvFinish() {
        LogUtil.e("ddddddddd",isEvaluateSccess);

        ivFinish.setVisibility(View.VISIBLE);
        if ("0".equals(isEvaluate)) {//没有测评
            tvFinish.setVisibility(View.GONE);
            llAboutMore.setVisibility(View.VISIBLE);
            llCepin.setVisibility(View.GONE);
        } else {
            if ("1".equals(isEvaluateSccess) || "2".equals(isEvaluateSccess)) {
                tvFinish.setVisibility(View.GONE);
                llAboutMore.setVisibility(View.GONE);
                llCepin.setVisibility(View.VISIBLE);
                tvCepi.setText("已测试，查看结果");
                tvCepi.setTextColor(Color.parseColor("#8FD338"));
                llCepin.setBackgroundResource(R.drawable.bg_rc_plan_type_text_success);
                ivCepin.setImageResource(R.drawable.tu_course_book_cp_wancheng);


            } else {
                tvFinish.setVisibility(View.GONE);
                llAboutMore.setVisibility(View.GONE);
                llCepin.setVisibility(View.VISIBLE);
                tvCepi.setText("去测试");
                tvCepi.setTextColor(Color.parseColor("#FFFFFF"));
                llCepin.setBackgroundResource(R.drawable.bg_rc_plan_type_text_new);
                ivCepin.setImageResource(R.drawable.tu_course_book_qcs);
            }
        }

        // The scholarship detail bar is shown only for card type "1".
        if ("1".equals(cardType)) {
            llBottomDetail.setVisibility(View.VISIBLE);
        }else {
            llBottomDetail.setVisibility(View.GONE);
        }

        tvType3TrueCount.setVisibility(View.VISIBLE);
        llEditTime.setVisibility(View.GONE);

    }

    /**
     * Hides the "more about" link, and hides the time input once a time is saved. With evaluation
     * ("1"), status "2" shows the result style, "3" shows "go test", and any other status shows
     * "go test" with a hint to record the time first. Without evaluation, the finish button shows
     * and the evaluation button is hidden.
     */
    private void setTvNotFinish() {
        llAboutMore.setVisibility(View.GONE);
        //是否保存计时
        if (isSave){
            llEditTime.setVisibility(View.GONE);
            tvType3TrueCount.setVisibility(View.VISIBLE);
        }else {
            llEditTime.setVisibility(View.VISIBLE);
        }
        //是否有测评
        if ("1".equals(isEvaluate)) {
            if ("2".equals(isEvaluateSccess)) {
                tvFinish.setVisibility(View.GONE);
                llAboutMore.setVisibility(View.GONE);
                llCepin.setVisibility(View.VISIBLE);
                tvCepi.setText("已测试，查看结果");
                tvCepi.setTextColor(Color.parseColor("#8FD338"));
                llCepin.setBackgroundResource(R.drawable.bg_rc_plan_type_text_success);
                ivCepin.setImageResource(R.drawable.tu_course_book_cp_wancheng);
            } else if ("3".equals(isEvaluateSccess)) {//计时之后首次显示
                tvFinish.setVisibility(View.GONE);
                llAboutMore.setVisibility(View.GONE);
                llCepin.setVisibility(View.VISIBLE);
                tvCepi.setText("去测试");

            } else {
                llCepin.setVisibility(View.VISIBLE);
                tvFinish.setVisibility(View.GONE);
                tvCepi.setText("去测试");
                tvTimeTishi.setText("请先记录阅读时长，再测试哦~");

            }
        } else {//无测评
            tvFinish.setVisibility(View.VISIBLE);
            llCepin.setVisibility(View.GONE);
            // Without evaluation, the hint asks only for the reading time.
            tvTimeTishi.setText("请先记录阅读时长~");
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in bindViews, so a destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

}
