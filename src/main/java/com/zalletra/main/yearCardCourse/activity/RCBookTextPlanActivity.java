/*
 * Shows the reading plan for one course module, lets the user record how many minutes they read,
 * and routes them to an evaluation or its result. getIntentDate reads the module id, card id and
 * evaluation flags from the Intent, and the member id and token from storage. getDateForService
 * then loads the module detail, which sets isFinish and isSave and picks setTvFinish or
 * setTvNotFinish to lay out the views. Taps either submit the typed time through putTimeToService
 * or putCpTimeToService, or open the next screen. EventBus messages from other screens change the
 * same flags and re-run the layout methods, so these fields are the state that every path reads.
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

/**
 * 年卡课文本课介绍
 */
public class RCBookTextPlanActivity extends BaseActivity {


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
    @BindView(R.id.edit_time)
    EditText editTime;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_more_about)
    TextView tvMoreAbout;
    @BindView(R.id.ll_about_more)
    LinearLayout llAboutMore;
    @BindView(R.id.tv_time_tishi)
    TextView tvTimeTishi;
    @BindView(R.id.ll_edit_time)
    LinearLayout llEditTime;
    @BindView(R.id.iv_cepin)
    ImageView ivCepin;
    @BindView(R.id.tv_cepi)
    TextView tvCepi;
    @BindView(R.id.ll_cepin)
    LinearLayout llCepin;
    @BindView(R.id.ll_bottom_detail)
    LinearLayout llBottomDetail;

    /**
     * Sent as moduleId in every request and passed to each screen this activity opens.
     */
    private String moduleId="";
    private String readRage="";
    private String readWordsNum="";
    private String suggestReadTime="";
    /**
     * Read from stored properties in getIntentDate, sent as memberId with every request and passed
     * to the log call after each save.
     */
    private String memeberId="";
    private String token="";
    /**
     * Set first from the detail response and replaced by each successful save response; forwarded
     * to the review, result and share screens.
     */
    private String shareImage="";
    private String shareTitle="";
    /**
     * Set from the detail response and opened when the bottom detail row is tapped.
     */
    private String scholarshipUrl="";
    /**
     * Falls back to "0" when the detail response leaves it empty; the screens opened here receive
     * cardType under the isYearCard key, not this field.
     */
    private String isYearCard="";
    private String courseCardId = "";
    /**
     * When "1", a successful putTimeToService posts RCBookRefurbish and setTvFinish shows the
     * bottom detail row; any other value posts RcyCompleteCourse and hides that row.
     */
    private String cardType = "";
    /**
     * From the Intent. setTvFinish hides the evaluation row only for "0", while setTvNotFinish
     * shows it only for "1", so any other value (null included) shows the row when finished and
     * the plain finish button when not.
     */
    private String isEvaluate = "";
    /**
     * Evaluation status. setTvFinish and the finished tap branch treat "1" or "2" as tested, while
     * setTvNotFinish and the saved tap branch accept only "2"; "3" arrives via onDataSynEvent
     * after putCpTimeToService succeeds.
     */
    private String isEvaluateSccess = "";
    /**
     * True once the server reports the module finished, after putTimeToService succeeds, or after
     * an evaluation event with status "0", "1" or "2"; it picks the outer branch of the evaluation
     * row tap.
     */
    private boolean isFinish=false;
    /**
     * True when a reading time is stored but the module is not finished; setTvNotFinish then hides
     * the time input, and the evaluation tap no longer asks for a typed time.
     */
    private boolean isSave=false;


    /**
     * getStringExtra returns null for a missing extra, so moduleId, courseCardId, isEvaluate and
     * isEvaluateSccess can be null here despite their "" defaults; the layout methods compare them
     * with "x".equals(...), which treats null as no match.
     */
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        moduleId=getIntent().getStringExtra("moduleId");
        courseCardId=getIntent().getStringExtra("courseCardId");
        isEvaluate = getIntent().getStringExtra("isEvaluate");
        isEvaluateSccess = getIntent().getStringExtra("isEvaluateSccess");
        memeberId = StoreUtils.getProperty(context,"KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.rc_book_text_plan;
    }

    @Override
    protected void bindViews() {
        // Registered here and unregistered in onDestroy, so onDataSynEvent receives messages only
        // while this screen exists, including those this screen posts itself.
        EventBus.getDefault().register(this);
        mainTopTitle.setText("阅读计划");

    }

    @Override
    protected void initViews() {
        //为“更多”下面加上划线
        tvMoreAbout.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Any text that is not a whole number from 1 to 500 is cleared and a toast shown, so the
        // finish and evaluation taps only ever read an empty field or a value in that range.
        editTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                //各种方法正则表达式需要作为pattern.compile()的方法的输入参数，返回值是一个Pattern类的对象
                 Pattern p=Pattern.compile("^(?:[1-9]\\d?|[1234]\\d{2}|500)$");


                //通过Pattern类对象调用Matcher方法得到Matcher对象
               Matcher m=p.matcher(s.toString());
                //使用find方法匹配目标字符串，如果查找到一个能匹配的子串则停止搜索，
                // 下次调用Find方法时会接着当前位置继续搜索
                if(!m.find()&&!"".equals(s.toString())){
                    // Clearing the field calls onTextChanged again with an empty string, which the
                    // empty-string test lets through, so the clear does not repeat. Traces: "73"
                    // matches the first alternative, "499" the second and "500" the third; "0",
                    // "07" and "501" match none and are cleared.
                    System.out.print("False!");
                    editTime.setText("");
                    Toast.makeText(context,"请输入1-500之间的数值",Toast.LENGTH_SHORT).show();

                }else{
                    System.out.print("OK!");
            }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

                // Stores the text length and the cursor position as they were before each edit, in
                // l and location.
                l = s.length();

                //返回当前光标所在的位置

                location = editTime.getSelectionStart();

            }
            private int l = 0;



            private int location = 0;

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
        super.getDateForService();
        // The detail request decides the initial layout; until it succeeds, views keep their
        // layout-file state.
        getAllDataFromServer();
    }

    /**
     * Loads the module detail and derives the finished and saved state and the layout from it.
     */
    private void getAllDataFromServer() {
        showProgressDialog();
        String url = null;
        // The parameters are AES-encoded into one params string, and sign is the MD5 of that
        // string with a fixed suffix appended; the request carries params, sign and token.
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + memeberId);
        map.put("moduleId", "" + moduleId);
        map.put("courseCardId", courseCardId);
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "YOUR_SIGN_SECRET", "UTF-8");
        url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/vip_course/get_plan_module_detail.mo?params=" + ensc + "&sign=" + sign
                + "&token=" + token;
        // Runs the call on the IO scheduler and delivers callbacks on the main thread, so the
        // callbacks can update views directly.
        RetrofitClient.getInstance(context).getApiService()
                .getPlanModuleDetail(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RCBookDetailPlanTextBean>() {
                    @Override
                    public void onSuccess(RCBookDetailPlanTextBean resultBean) {
                        // Skips the callback if the activity is already finishing, since the
                        // response can arrive after the user has left.
                        if (!Utils.isFinished((Activity) context)) {
                            dismissProgressDialog();
                            if (resultBean != null) {
                                // "0" is the success code; any other code shows the server's
                                // message and leaves the views as they are.
                                if ("0".equals(resultBean.getReturnCode())) {
                                    shareTitle=resultBean.getData().getShareTitle();
                                    shareImage=resultBean.getData().getShareImg();
                                    scholarshipUrl = resultBean.getData().getGetScholarshipUrl();
                                    tvMoudelName.setText(resultBean.getData().getModuleName());
                                    readRage = resultBean.getData().getReadRange();
                                    readWordsNum = resultBean.getData().getReadWordsNum();
                                    suggestReadTime = resultBean.getData().getSuggestReadTime();
                                    isYearCard = resultBean.getData().getIsYearCard();
                                    cardType = resultBean.getData().getCardType();
                                    if (TextUtils.isEmpty(isYearCard)) {
                                        isYearCard = "0";
                                    }
                                    tvReadRange.setText(readRage);
                                    tvReadCount.setText(readWordsNum);
                                    tvType3SuggestCount.setText(suggestReadTime);
                                    // Three states: finished ("1") shows the recorded time with
                                    // the finished layout; unfinished with no saved time keeps
                                    // isSave false and shows the time input; unfinished with a
                                    // saved time sets isSave and shows that time without the
                                    // input.
                                    if (resultBean.getData().getIsFinish().equals("1")) {
                                        tvType3TrueCount.setText("实际阅读时长：" + resultBean.getData().getMyReadTime());
                                        //完成的状态
                                        isFinish=true;
                                        setTvFinish();
                                    } else {
                                        if (TextUtils.isEmpty(resultBean.getData().getMyReadTime())) {
                                            //未完成且没有保存的时候
                                            isSave = false;
                                            isFinish = false;
                                            setTvNotFinish();
                                        } else {
                                            //未完成且保存了的时候
                                            isSave = true;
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
                        // Only closes the progress dialog; the screen keeps whatever layout it
                        // had.
                        if (!Utils.isFinished((Activity) context)) {
                            dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        // Tracks the subscription in the base class's disposables collection.
                        disposables.add(d);
                    }
                });
    }

    @OnClick({R.id.ll_bottom_detail,R.id.ll_cepin, R.id.main_top_left, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bottom_detail:
                // Passes scholarshipUrl to Utils.isOldWebview; the row is made visible only in
                // setTvFinish and only when cardType is "1".
                Utils.isOldWebview(context,scholarshipUrl,9);
                break;

            case R.id.ll_cepin:
                //开始测评
                if (isFinish){
                    if ("1".equals(isEvaluateSccess) || "2".equals(isEvaluateSccess)) {
                        //看结果
                        startActivity(new Intent(context, RcyReviewResultActivity.class).putExtra("moduleId", moduleId).putExtra("isYearCard", cardType).putExtra("shareImage", shareImage).putExtra("shareTitle", shareTitle));
                    } else {
                        //去测评
                        startActivity(new Intent(context, RcyReviewActivity.class).putExtra("moduleId", moduleId).putExtra("isYearCard", cardType).putExtra("shareImage", shareImage).putExtra("shareTitle", shareTitle));
                    }
                }else {
                    if (isSave){
                        if ("2".equals(isEvaluateSccess)){
                            //看结果
                            startActivity(new Intent(context, RcyReviewResultActivity.class).putExtra("moduleId", moduleId).putExtra("isYearCard", cardType).putExtra("shareImage", shareImage).putExtra("shareTitle", shareTitle));
                        }else {
                            //去测评
                            startActivity(new Intent(context, RcyReviewActivity.class).putExtra("moduleId", moduleId).putExtra("isYearCard", cardType).putExtra("shareImage", shareImage).putExtra("shareTitle", shareTitle));
                        }
                    }else {
                        //提醒去记录
                        String editTime1 = editTime.getText().toString();
                        if (TextUtils.isEmpty(editTime1)) {
                            showToast("请先记录阅读时长");
                        } else {
                            putCpTimeToService(editTime1);
                        }
                    }

                }

                break;
            case R.id.main_top_left:
                finish();
                break;
            // Records a statistics event, then submits the typed time through putTimeToService; an
            // empty field shows a toast instead.
            case R.id.tv_finish:
                //统计
                Utils.statisticMTA(context,"m_rc_learn_info","m_rc_study","文本课-填写时间");
                String editTime = this.editTime.getText().toString();
                if (TextUtils.isEmpty(editTime)) {
                    showToast("请先记录阅读时长");
                } else {
                    //说明是写了，提交信息，
                    putTimeToService(editTime);
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 33 with RESULT_OK takes the time extra from the returned Intent and submits
        // it the same way the finish button does, after its own statistics event.
        if (requestCode==33&&resultCode==RESULT_OK){
            String time = data.getStringExtra("time");
            //统计
            Utils.statisticMTA(context,"m_rc_learn_info","m_rc_study","文本课-完成");
            putTimeToService(time);
        }
    }

    /**
     * Marks the module finished on the server with the given minutes. On success it switches to
     * the finished layout, takes the share image and title from the response, posts an EventBus
     * message chosen by cardType, then opens the share screen. The log call after the if runs on
     * every success callback, whatever the return code.
     */
    private void putTimeToService(String readTime) {
        showProgressDialog();
        String url = null;
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + memeberId);
        map.put("moduleId", "" + moduleId);
        map.put("courseCardId", courseCardId);
        map.put("readTime", readTime);

        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "YOUR_SIGN_SECRET", "UTF-8");
        url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/vip_course/save_module_finish.mo?params=" + ensc + "&sign=" + sign
                + "&token=" + token;
        RetrofitClient.getInstance(context).getApiService()
                .saveModuleFinish(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RCBookShareBean>() {
                    @Override
                    public void onSuccess(RCBookShareBean rcBookShareBean) {
                        dismissProgressDialog();
                        if (rcBookShareBean.getReturnCode().equals("0")) {
                            isFinish=true;
                            setTvFinish();
                            // Shows the submitted value with a minutes suffix; the value is the
                            // raw input, so "30" is shown as 30 followed by the unit.
                            tvType3TrueCount.setText("实际阅读时长：" + readTime + "分钟");
                            shareImage = rcBookShareBean.getData().getShareImg();
                            shareTitle = rcBookShareBean.getData().getShareTitle();
                            // Card type "1" posts RCBookRefurbish with the new share image and
                            // title; other types post RcyCompleteCourse with the image and
                            // moduleId but no success value, so this screen's own onDataSynEvent
                            // takes none of its branches for it.
                            if ("1".equals(cardType)) {
                                MessageEvent messageEvent = new MessageEvent("RCBookRefurbish");
                                messageEvent.setShareImg(shareImage);
                                messageEvent.setShareTile(shareTitle);
                                EventBus.getDefault().post(messageEvent);
                            } else {
                                MessageEvent messageEvent = new MessageEvent("RcyCompleteCourse");
                                messageEvent.setShareImg(shareImage);
                                messageEvent.setMoudle(moduleId);
                                EventBus.getDefault().post(messageEvent);
                            }
                            // Opens the share screen only on return code "0", after the event is
                            // posted.
                            startActivity(new Intent(context, RCShareActivity.class)
                                    .putExtra("moduleId",moduleId)
                                    .putExtra("scholarshipUrl",scholarshipUrl)
                                    .putExtra("imageUrl", shareImage)
                                    .putExtra("courseCardId",courseCardId)
                                    .putExtra("isYearCard",cardType)
                                    .putExtra("message", shareTitle));


                        }
                        //网络日志统计
                        Utils.putDataToService("白金年卡",memeberId,"完成按钮");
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

    //提交测评时间
    private void putCpTimeToService(String readTime) {
        showProgressDialog();
        String url = null;
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + memeberId);
        map.put("moduleId", "" + moduleId);
        map.put("courseCardId", courseCardId);
        map.put("readTime", readTime);

        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "YOUR_SIGN_SECRET", "UTF-8");
        url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/vip_course/save_module_finish.mo?params=" + ensc + "&sign=" + sign
                + "&token=" + token;
        RetrofitClient.getInstance(context).getApiService()
                .saveReviewModuleFinish(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RCBookShareBean>() {
                    @Override
                    public void onSuccess(RCBookShareBean rcBookShareBean) {
                        dismissProgressDialog();
                        // Posts RcyCompleteCourse with success "3". Posting from the main thread
                        // to a MAIN subscriber delivers at once, so onDataSynEvent sets isSave and
                        // status "3" and re-runs setTvNotFinish before the review screen opens.
                        if (rcBookShareBean.getReturnCode().equals("0")) {
                            MessageEvent messageEvent = new MessageEvent("RcyCompleteCourse");
                            // The event carries the share image from before this response, because
                            // shareImage is updated only after the post.
                            messageEvent.setShareImg(shareImage);
                            messageEvent.setMoudle(moduleId);
                            messageEvent.setSuccess("3");
                            EventBus.getDefault().post(messageEvent);
                            tvType3TrueCount.setText("实际阅读时长：" + readTime + "分钟");
                            shareImage = rcBookShareBean.getData().getShareImg();
                            shareTitle = rcBookShareBean.getData().getShareTitle();
                            // The review screen gets the share image and title from this response.
                            startActivity(new Intent(context, RcyReviewActivity.class).putExtra("moduleId", moduleId).putExtra("isYearCard", cardType).putExtra("shareImage", shareImage).putExtra("shareTitle", shareTitle));
                        }
                        //网络日志统计
                        Utils.putDataToService("白金年卡",memeberId,"完成按钮");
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


    //EventBus通信
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent event) {
        String success = event.getSuccess();
        LogUtil.e("dddddddd11", event.getMessage() + "//" + success);
        LogUtil.e("dddddddddd11", isFinish + "//" + isEvaluateSccess + "//" + success);
        if ("RcyCompleteCourse".equals(event.getMessage())) {
            if ("1".equals(success) || "2".equals(success)) {
                //看结果
                isEvaluateSccess = success;
                isFinish = true;
                setTvFinish();
            }
            if ("0".equals(success)) {
                //测试完成
                isFinish = true;
                isEvaluateSccess = "1";
                setTvFinish();
            }
            if ("3".equals(success)) {
                isSave = true;
                isEvaluateSccess = "3";
                setTvNotFinish();
            }
        }
    }

    /**
     * Layout for a finished module: finished icon and recorded time shown, time input and finish
     * button hidden. With isEvaluate "0" the more-about block replaces the evaluation row;
     * otherwise the row shows the view-result style for status "1" or "2" and the take-test style
     * for anything else.
     */
    private void setTvFinish() {
        LogUtil.e("ddddddddd", isEvaluateSccess);
        ivFinish.setVisibility(View.VISIBLE);
        if ("0".equals(isEvaluate)) {
            tvFinish.setVisibility(View.GONE);
            llAboutMore.setVisibility(View.VISIBLE);
            llCepin.setVisibility(View.GONE);//测评隐藏
        } else {
            if ("1".equals(isEvaluateSccess) || "2".equals(isEvaluateSccess)) {
                //已经测评了
                tvFinish.setVisibility(View.GONE);
                llAboutMore.setVisibility(View.GONE);
                llCepin.setVisibility(View.VISIBLE);
                tvCepi.setText("已测试，查看结果");
                tvCepi.setTextColor(Color.parseColor("#8FD338"));
                llCepin.setBackgroundResource(R.drawable.bg_rc_plan_type_text_success);
                ivCepin.setImageResource(R.drawable.tu_course_book_cp_wancheng);
            } else {
                //没测评
                tvFinish.setVisibility(View.GONE);
                llAboutMore.setVisibility(View.GONE);
                llCepin.setVisibility(View.VISIBLE);
                tvCepi.setText("去测试");
                tvCepi.setTextColor(Color.parseColor("#FFFFFF"));
                llCepin.setBackgroundResource(R.drawable.bg_rc_plan_type_text_new);
                ivCepin.setImageResource(R.drawable.tu_course_book_qcs);
            }
        }
        // Runs in both evaluation branches, so the bottom detail row depends only on cardType.
        if ("1".equals(cardType)) {
            //年卡书，显示底部详情入口
            llBottomDetail.setVisibility(View.VISIBLE);
        } else {
            llBottomDetail.setVisibility(View.GONE);
        }
        tvType3TrueCount.setVisibility(View.VISIBLE);
        llEditTime.setVisibility(View.GONE);


    }

    /**
     * Layout for an unfinished module. isSave picks between the time input and the recorded time.
     * With isEvaluate "1" the evaluation row replaces the finish button, labelled view-result for
     * status "2" and take-test otherwise; with any other isEvaluate only the finish button shows.
     */
    private void setTvNotFinish() {
        llAboutMore.setVisibility(View.GONE);
        if (isSave) {
            // Hides the input once a time is saved, so the evaluation tap skips its empty-time
            // check for this state.
            llEditTime.setVisibility(View.GONE);
            tvType3TrueCount.setVisibility(View.VISIBLE);
        } else {
            llEditTime.setVisibility(View.VISIBLE);
        }
        if ("1".equals(isEvaluate)) {
            if ("2".equals(isEvaluateSccess)) {
                //隐藏去完成  查看结果
                tvFinish.setVisibility(View.GONE);//完成
                llAboutMore.setVisibility(View.GONE);
                llCepin.setVisibility(View.VISIBLE);
                tvCepi.setText("已测试，查看结果");
                tvCepi.setTextColor(Color.parseColor("#8FD338"));
                llCepin.setBackgroundResource(R.drawable.bg_rc_plan_type_text_success);
                ivCepin.setImageResource(R.drawable.tu_course_book_cp_wancheng);
            } else {
                // Unlike the "2" branch, the "3" and default branches set only the label, leaving
                // text colour, background and icon as they were before.
                if ("3".equals(isEvaluateSccess)) {
                    //隐藏去完成  去测试
                    tvFinish.setVisibility(View.GONE);//完成
                    llAboutMore.setVisibility(View.GONE);
                    llCepin.setVisibility(View.VISIBLE);
                    tvCepi.setText("去测试");
                } else {
                    //隐藏去完成 去测试
                    llCepin.setVisibility(View.VISIBLE);
                    tvFinish.setVisibility(View.GONE);//完成
                    tvCepi.setText("去测试");
                    // The hint asks the user to record their reading time before testing, matching
                    // the toast the evaluation tap shows when the field is empty.
                    tvTimeTishi.setText("请先记录阅读时长，再测试哦~");
                }

            }
        } else {
            //只有完成
            tvFinish.setVisibility(View.VISIBLE);
            llCepin.setVisibility(View.GONE);
            // The hint asks only for the reading time, since no evaluation row is shown in this
            // branch.
            tvTimeTishi.setText("请先记录阅读时长~");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in bindViews.
        EventBus.getDefault().unregister(this);
    }
}
