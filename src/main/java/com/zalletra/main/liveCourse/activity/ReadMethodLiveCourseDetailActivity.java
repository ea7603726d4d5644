/*
 * Shows the detail page of one reading-method live course session and routes the user to its live
 * room, replay, handout, homework or study report. Session identifiers come from the launching
 * intent and from values kept in StoreUtils. getDateForService sends them as an encrypted, signed
 * request. On success it copies the response fields into activity state, and setBottomData renders
 * the bottom rows from that state. onViewClicked branches on the same fields, so most clicks only
 * behave as intended once a successful response has arrived. Entering the page, most clicks and
 * leaving it each send a behaviour event under "course_live_room". The static instance refers to
 * the latest created page and is cleared on destroy only if it still points to that page.
 */
package com.zalletra.main.liveCourse.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.base.BaseActivity;
import com.zalletra.main.FileDisplayActivity;
import com.zalletra.main.R;
import com.zalletra.main.corrrctJob.activity.JobDetailsActivityNew;
import com.zalletra.main.corrrctJob.activity.SubmitJobActivity;
import com.zalletra.main.liveCourse.bean.ReadingLiveCourseDetailBean;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.DialogDoubleHelper;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReadMethodLiveCourseDetailActivity extends BaseActivity {


    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_live_name)
    TextView tvLiveName;
    @BindView(R.id.tv_live_time)
    TextView tvLiveTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_join_living_bach)
    TextView tvJoinLivingBack;
    @BindView(R.id.tv_learn_state)
    TextView tvLearnState;
    @BindView(R.id.iv_learn_state)
    ImageView ivLearnData;
    @BindView(R.id.ll_learn_data)
    LinearLayout llLearnData;
    @BindView(R.id.iv_job)
    ImageView iv_job;
    private String token;
    private String memberId;
    /**
     * 0 selects the live branch and 1 the replay branch in setBottomData. It defaults to 0 when
     * the extra is missing, and any value other than 0 takes the replay branch in onViewClicked.
     */
    private int type = 0;
    private String moocClassId;
    private String productChaperId;
    private String startCourseTime;
    private String teacherName;
    private String title;
    private String courseTitle;
    private ReadingLiveCourseDetailBean liveCourseDetailBean;
    /**
     * Holds the response's jobStatusNew, whose values "0" to "5" choose the homework row's text
     * and its click behaviour.
     */
    private String isJob;
    @BindView(R.id.tv_job_state)
    TextView tvJobState;
    @BindView(R.id.ll_course_data)
    LinearLayout llCourseData;
    @BindView(R.id.ll_job)
    LinearLayout llJob;

    private String isExpire;
    private String isStudyReport;
    /**
     * Set in bindViews and cleared in onDestroy, so it is non-null only while a page exists.
     */
    public static ReadMethodLiveCourseDetailActivity instance;
    private String jobSubmitStatus;
    private String jobId;
    private String isAllow;
    private String readTitle;
    private String description;
    private String moocClassChapterId;
    private String liveStatus;
    /**
     * Starts empty and is replaced by the response list, which may be null; that is why both
     * setBottomData and the handout click check for null.
     */
    private List<ReadingLiveCourseDetailBean.DataBean.DataPackageBean> dataPackage=new ArrayList<>();
    /**
     * Base address of the study report page. getIntentDate appends memberId, productChapterId and
     * moocClassId, and a successful response appends roomId, so the URL is complete only after
     * both. For example, ids 7, 45 and 6 give "...?memberId=7&productChapterId=45&moocClassId=6",
     * then "&roomId=R".
     */
    private String reportUrl="https://resource.learning.example/wap/learningReport/index.html?";

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // token and memberId come from stored login values rather than the intent; memberId is
        // reused for the request, the report URL and the entry check on the classroom button.
        token =  StoreUtils.getProperty(context,"token");
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        type = getIntent().getIntExtra("type", 0);
        moocClassId = getIntent().getStringExtra("moocClassId");

        productChaperId = getIntent().getStringExtra("productChaperId");
        startCourseTime = getIntent().getStringExtra("startCourseTime");
        teacherName = getIntent().getStringExtra("teacherName");
        title=getIntent().getStringExtra("title");
        courseTitle =getIntent().getStringExtra("courseTitle");
        // Uses the query key productChapterId, while the intent extra and request key are spelled
        // productChaperId.
        reportUrl=reportUrl+"memberId="+memberId+"&productChapterId="+productChaperId+"&moocClassId="+moocClassId;

        // Each event item is a "key:value" string. This one is a page-view event named for
        // entering the course detail, tagged with the chapter id.
        ArrayList<String> strings = new ArrayList<>();
        strings.add("pt:阅读方法特训课");
        strings.add("event_type:study");
        strings.add("bhv_type:pv");
        strings.add("bhv_name:进入课程详情");
        strings.add("chaper_id:"+productChaperId);
        LogCollectUtils.putClientToService(getApplicationContext(),"course_live_room",strings);


    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_read_live_course_detail;
    }


    @Override
    protected void bindViews() {
        instance = this;
    }

    @Override
    protected void initViews() {
        mainTopTitle.setText("课程详情");
    }

    @Override
    protected void intData() {
        super.intData();

        // These three texts come only from intent extras, not from the server response. For
        // example, startCourseTime "19:00" and teacherName "T" display as "19:00 T".
        tvCourseTitle.setText(courseTitle);
        tvLiveName.setText(title);
        tvLiveTime.setText(startCourseTime+" "+teacherName);

    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // Both onSuccess and onFailure dismiss this dialog; onFinish does nothing.
        showProgressDialog();

        // Concatenating with "" turns a null id into the text "null" instead of leaving a null map
        // value.
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + memberId);
        map.put("moocClassId", "" + moocClassId);
        map.put("productChaperId", "" + productChaperId);

        // The whole map is encrypted into one string. The sign is the MD5 hex of that string
        // followed by a fixed salt, encoded as UTF-8, and the token travels as a separate
        // argument.
        String enc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(enc + "YOUR_SIGN_SALT", "UTF-8");
        // The request runs on the io scheduler, and results are observed on the main thread so the
        // callbacks can touch views directly.
        RetrofitClient.getInstance(context).getApiService().readingCourseLivingDetail(enc,sign,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ReadingLiveCourseDetailBean>() {
                    @Override
                    public void onSuccess(ReadingLiveCourseDetailBean responseData) {
                        dismissProgressDialog();
                        // A null response only dismisses the dialog. A non-"0" return code shows
                        // the server message and leaves every state field unset.
                        if (responseData!=null){
                            liveCourseDetailBean = responseData;
                            if ("0".equals(responseData.getReturnCode())){
                                // The room id becomes the last parameter of the report URL.
                                reportUrl=reportUrl+"&roomId="+responseData.getData().getRoomId();

                                isJob = responseData.getData().getJobStatusNew();
                                jobSubmitStatus =  responseData.getData().getJobSubmitStatus();
                                jobId = responseData.getData().getJobId();
                                isExpire = responseData.getData().getIsExpire();

                                isStudyReport =  responseData.getData().getIsStudyReport();
                                liveStatus = responseData.getData().getLiveStatus();
                                isAllow = responseData.getData().getIsAllow();
                                moocClassChapterId = responseData.getData().getMoocClassChapterId();
                                // The homework title and description are kept for the submit,
                                // modify and forbid screens opened from the homework row.
                                description =responseData.getData().getJobDesc().getContent();
                                readTitle = responseData.getData().getJobDesc().getTitle();
                                dataPackage = responseData.getData().getDataPackage();
                                // Called only after every field above is assigned, because
                                // setBottomData reads them all.
                                setBottomData();
                            }else{
                                showToast(responseData.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
                        LogUtil.e("dddddddddd",msg+"//");
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        // Collects the subscription in the disposables container held by
                        // BaseActivity.
                        disposables.add(d);

                    }
                });

    }

    /**
     * Renders the report, classroom, handout and homework rows from the fields set by a successful
     * response, so it must not run before one.
     */
    private void setBottomData() {
        //学习数据
//        0：未生成
//        1：已生成
//        2：未学习
        if (isStudyReport.equals("2")){//未学习
            ivLearnData.setVisibility(View.GONE);
            tvLearnState.setText("未学习");
            tvLearnState.setTextColor(getResources().getColor(R.color.color_text_999999));
        }else if (isStudyReport.equals("1")){
            tvLearnState.setText("查看报告");
            tvLearnState.setTextColor(getResources().getColor(R.color.comference_black_text_n));
            ivLearnData.setVisibility(View.VISIBLE);

        }else{//未生成
            tvLearnState.setText("未生成");
            ivLearnData.setVisibility(View.VISIBLE);
            tvLearnState.setTextColor(getResources().getColor(R.color.color_text_999999));
        }


        // Live mode: isAllow "0" shows the start-time hint with the normal background, and "1"
        // hides it with the entry background. Other values leave the hint's visibility as the
        // layout sets it, while the button text is always "enter classroom".
        if (type==0){//直播
            tvStartTime.setText("将于"+liveCourseDetailBean.getData().getLiveStartTime()+"开课，开课前10分钟可进入教室");
            if (isAllow.equals("0")){
                tvStartTime.setVisibility(View.VISIBLE);
                tvJoinLivingBack.setBackgroundResource(R.drawable.bg_read_live_course_nomal);
            } else if (isAllow.equals("1")){
                tvStartTime.setVisibility(View.GONE);
                tvJoinLivingBack.setBackgroundResource(R.drawable.bg_read_live_course_detail);
            }
            tvJoinLivingBack.setText("进入教室");
        }else if (type==1){//回放
            tvStartTime.setText("课程结束后1小时为您生成课程回放");
            if (liveStatus.equals("2")){
                tvStartTime.setVisibility(View.VISIBLE);
                tvJoinLivingBack.setBackgroundResource(R.drawable.bg_read_live_course_nomal);
            }else if (liveStatus.equals("3")){
                tvStartTime.setVisibility(View.GONE);
                tvJoinLivingBack.setBackgroundResource(R.drawable.bg_read_live_course_playback);
            }
            tvJoinLivingBack.setText("回放课程");
        }

        // The handout row shows only when the package list has at least one entry.
        if (dataPackage!=null&&dataPackage.size()>0){
            llCourseData.setVisibility(View.VISIBLE);
        }else{
            llCourseData.setVisibility(View.GONE);
        }


        // Hidden when the status is null, empty or "0". "1" and "4" show submitted in green, "2"
        // shows not submitted in orange, "3" shows unpublished in grey with the arrow hidden, and
        // "5" shows reviewed in yellow. Other values leave the row as the layout sets it.
        if (!TextUtils.isEmpty(isJob)&&!isJob.equals("0")){
            if (isJob.equals("1")||isJob.equals("4")){
                tvJobState.setText("已提交");
                llJob.setVisibility(View.VISIBLE);
                tvJobState.setTextColor(Color.parseColor("#FF57DC0E"));
            }else if (isJob.equals("2")){
                tvJobState.setText("未提交");
                llJob.setVisibility(View.VISIBLE);
                tvJobState.setTextColor(Color.parseColor("#FFFA5927"));
            } else if (isJob.equals("3")){
                tvJobState.setText("未发布");
                llJob.setVisibility(View.VISIBLE);
                iv_job.setVisibility(View.GONE);
                tvJobState.setTextColor(Color.parseColor("#FF999999"));
            } else if (isJob.equals("5")){
                tvJobState.setText("已点评");
                llJob.setVisibility(View.VISIBLE);
                tvJobState.setTextColor(Color.parseColor("#FFFFBD00"));
            }
        }else{
            llJob.setVisibility(View.GONE);
        }

    }


    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.main_top_left, R.id.tv_join_living_bach,R.id.ll_learn_data,R.id.ll_job,R.id.ll_course_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_course_data://查看课程资料
                // An expired course ("1") blocks the handout. Otherwise only the first package
                // entry is opened, even if the list holds more.
                if (isExpire.equals("1")){
                    showToast("课程已过期");
                }else{
                    if (dataPackage!=null){
                        FileDisplayActivity.show(context,dataPackage.get(0).getPackageSource(), dataPackage.get(0).getDataPackageShowName());

                        ArrayList<String> strings = new ArrayList<>();
                        strings.add("pt:阅读方法特训课");
                        strings.add("event_type:study");
                        strings.add("bhv_type:click");
                        strings.add("bhv_name:查看讲义");
                        strings.add("chaper_id:"+productChaperId);
                        LogCollectUtils.putClientToService(getApplicationContext(),"course_live_room",strings);
                    }
                }
                break;
            case R.id.ll_job://提交作业，修改作业，查看老师点评
                if (isExpire.equals("1")){
                    showToast("课程已过期");
                }else{
                    // The chapter id and title are stored before the status branches, so they are
                    // saved even for statuses "3" and "4", which open nothing here.
                    StoreUtils.setProperty(context, "submit_job_key_chaptersid_save", moocClassChapterId);
                    StoreUtils.setProperty(context,"submit_job_key_jobname_save",title);
                    // "1" (submitted) asks for confirmation before reopening the submit screen,
                    // and logs a modify-homework event.
                    if (isJob.equals("1")){
                        showQuerenDialog();
                        ArrayList<String> strings = new ArrayList<>();
                        strings.add("pt:阅读方法特训课");
                        strings.add("event_type:study");
                        strings.add("bhv_type:click");
                        strings.add("bhv_name:修改作业");
                        strings.add("chaper_id:"+productChaperId);
                        LogCollectUtils.putClientToService(getApplicationContext(),"course_live_room",strings);
                    }else if (isJob.equals("2")) {//未提交
                        // A submit status of "0" opens the screen that forbids submission. Any
                        // other value, including empty, opens the normal submit screen with no
                        // existing content and mode 1.
                        if (!TextUtils.isEmpty(jobSubmitStatus)&&jobSubmitStatus.equals("0")){
                            LiveForbidSubmitJobActivity.startForbidSubmitJobActivity(context,readTitle,description);
                        }else{
                            SubmitJobActivity.startSubmitJobActivity((Activity) context, null, 1, readTitle,description);
                        }
                        ArrayList<String> strings = new ArrayList<>();
                        strings.add("pt:阅读方法特训课");
                        strings.add("event_type:study");
                        strings.add("bhv_type:click");
                        strings.add("bhv_name:提交作业");
                        strings.add("chaper_id:"+productChaperId);
                        LogCollectUtils.putClientToService(getApplicationContext(),"course_live_room",strings);
                    }else if (isJob.equals("5")){//已点评
                        // Reviewed homework opens its detail by jobId with both flags false; no
                        // event is logged for this case.
                        JobDetailsActivityNew.startJobDetailsActivity((Activity) context, jobId, false, false);

                    }
                }
                break;
            case R.id.ll_learn_data://学习报告
                // "0" shows the generate-later dialog and "1" opens the report URL in a web view
                // with code 9. Other values do nothing, but the click event is still logged.
                if ("0".equals(isStudyReport)){
                    showGreateReportDialog();
                }else if ("1".equals(isStudyReport)){
                    //查看报告
                    Utils.isOldWebview(context,reportUrl,9);
                }

                ArrayList<String> strings = new ArrayList<>();
                strings.add("pt:阅读方法特训课");
                strings.add("event_type:study");
                strings.add("bhv_type:click");
                strings.add("bhv_name:学习报告");
                strings.add("chaper_id:"+productChaperId);
                LogCollectUtils.putClientToService(getApplicationContext(),"course_live_room",strings);

                break;
            case R.id.main_top_left:
                finish();
                break;
            case R.id.tv_join_living_bach:
                // Re-reads the stored member number on each tap; if it is empty, the user sees a
                // logged-in-elsewhere toast and no event is logged.
                if(TextUtils.isEmpty(StoreUtils.getProperty(context, "KEY_REG_NUMBER"))){
                    showToast("您已在其他端登录");
                    break;
                }
                if (type == 0) {//直播
                    // Entry needs isAllow "1". Anything else repeats the start-time hint as a long
                    // toast once the details have arrived; before that the tap does nothing.
                    if ("1".equals(isAllow)){
                        Intent intent = new Intent(context, LiveRoomActivity.class);
                        intent.putExtra("user_name", liveCourseDetailBean.getData().getUserName());
                        intent.putExtra("roomId", liveCourseDetailBean.getData().getRoomId());
                        intent.putExtra("userAvatar", liveCourseDetailBean.getData().getUserAvatar());
                        intent.putExtra("sign", liveCourseDetailBean.getData().getSign());
                        intent.putExtra("title",title);
                        startActivity(intent);
                    }else if (liveCourseDetailBean != null && liveCourseDetailBean.getData() != null){
                        showToastLong("将于"+liveCourseDetailBean.getData().getLiveStartTime()+"开课，开课前10分钟可进入教室");
                    }

                    // Assigns, rather than declares, the list variable declared in the study
                    // report case, since all cases share one switch block scope.
                    strings = new ArrayList<>();
                    strings.add("pt:阅读方法特训课");
                    strings.add("event_type:study");
                    strings.add("bhv_type:click");
                    strings.add("bhv_name:进入教室");
                    strings.add("chaper_id:"+productChaperId);
                    LogCollectUtils.putClientToService(getApplicationContext(),"course_live_room",strings);
                } else {//回放
                    // Any type other than 0 lands here. Expiry is checked first, then liveStatus
                    // "2" shows the generate-later toast, "3" opens the replay room with roomId as
                    // classId plus the room token and session id, and other statuses do nothing.
                    // The replay event is logged in every case.
                    if ("1".equals(isExpire)){
                        showToast("课程已过期");
                    }else{
                        if ("2".equals(liveStatus)){
                            showToastLong("课程结束后1小时为您生成课程回放");
                        }else if ("3".equals(liveStatus)){
                            Intent intent = new Intent(context, LiveBackRomeActivity.class);
                            intent.putExtra("classId", liveCourseDetailBean.getData().getRoomId());
                            intent.putExtra("token", liveCourseDetailBean.getData().getRoomToken());
                            intent.putExtra("sessionId",liveCourseDetailBean.getData().getSessionId());
                            intent.putExtra("title",title);
                            startActivity(intent);
                        }
                    }

                    strings = new ArrayList<>();
                    strings.add("pt:阅读方法特训课");
                    strings.add("event_type:study");
                    strings.add("bhv_type:click");
                    strings.add("bhv_name:观看回放");
                    strings.add("chaper_id:"+productChaperId);
                    LogCollectUtils.putClientToService(getApplicationContext(),"course_live_room",strings);

                }
                break;
            default:
                break;
        }
    }



    /**
     * Shown only when Utils.isLoadingUpJob returns false; otherwise the tap does nothing. The
     * dialog cannot be cancelled by back or outside touch and warns that resubmitting may lose the
     * earlier homework and the teacher's review. Confirming opens the image-list submit screen in
     * mode 1.
     */
    private void showQuerenDialog() {
        if (!Utils.isLoadingUpJob(context)){
            DialogDoubleHelper dialog = new DialogDoubleHelper(context);
            dialog.setCancelable(false);
            dialog.setTitleVisable(true);
            dialog.setMsgTxt("修改并重新提交后，原来的作业和老师点评可能会丢失。确定要修改吗?");
            dialog.setLeftTxt("取消");
            dialog.setRightTxt("确定");
            dialog.setDialogOnclickListener(new DialogDoubleHelper.DialogDoubleHelperOnclickListener() {
                @Override
                public void setLeftOnClickListener(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void setRightOnClickListener(Dialog dialog) {
                    dialog.dismiss();

                    SubmitJobActivity.startSubmitJobActivityListImg((Activity) context, 1,readTitle,description);
                }
            });
            dialog.show();
        }

    }

    private void showGreateReportDialog() {
        // The line break splits the one-hour report hint over two lines in the dialog.
        String hintStr = "课程结束后1小时为您\n生成学习报告";
        // Any exception while inflating or showing the dialog is printed and swallowed, so the tap
        // then has no visible effect.
        try {
        // 自定义Dialog布局
        final Dialog dialog = new Dialog(context, R.style.dlg_priority);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_read_living_greate_report,null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
            TextView tv_hint = (TextView) view.findViewById(R.id.tv_hint);
            ImageView tv_ok = (ImageView) view.findViewById(R.id.tv_ok);
            ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
            tv_hint.setText(hintStr);
            /** 确定和关闭按钮都关闭对话框 */
            View.OnClickListener click = new View.OnClickListener() {
                @Override
                public void onClick(View paramView) {

                    switch (paramView.getId()) {
                        case R.id.tv_ok:
                            dialog.dismiss();
                            break;
                        case R.id.img_close:
                            dialog.dismiss();
                            break;
                    }
                }
            };
            tv_ok.setOnClickListener(click);
            img_close.setOnClickListener(click);

        // 控制Dialog显示状态
        if (!dialog.isShowing()) {
            dialog.show();
        }
    } catch (Exception e) {
        e.printStackTrace();
    }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if no newer page has replaced it.
        if (instance == this) {
            instance = null;
        }
        // Leave event pairing the page-view event sent from getIntentDate, tagged with the same
        // chapter id.
        ArrayList<String> strings = new ArrayList<>();
        strings.add("pt:阅读方法特训课");
        strings.add("event_type:study");
        strings.add("bhv_type:pv_leave");
        strings.add("bhv_name:离开课程详情");
        strings.add("chaper_id:"+productChaperId);
        LogCollectUtils.putClientToService(getApplicationContext(),"course_live_room",strings);
    }
}
