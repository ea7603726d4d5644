/*
 * Shows the detail screen for one live reading-course chapter. It takes the chapter's identifiers
 * and display text from the launching intent, asks the presenter for the chapter detail, and fills
 * in the live or playback button, study report, handout, quiz and homework rows from the reply.
 * The reply arrives through liveCourseDetail, which copies it into the string status fields that
 * both setBottomData and onViewClicked read, so those rows only act on real data once the reply
 * has arrived. Clicks branch on the same status codes to open the live room, playback, files,
 * quiz, homework or report screens, and several branches also send a behaviour log through
 * LogCollectUtils. Returning from the live room with a success result fetches the detail again, so
 * the screen shows the new state.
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

import com.zalletra.main.FileDisplayActivity;
import com.zalletra.main.R;
import com.zalletra.main.base.BaseActivityMvp;
import com.zalletra.main.corrrctJob.activity.SubmitJobActivity;
import com.zalletra.main.detective.activity.DetectiveActivity;
import com.zalletra.main.liveCourse.LivePresenter;
import com.zalletra.main.liveCourse.LiveView;
import com.zalletra.main.liveCourse.bean.ReadingLiveCourseBean;
import com.zalletra.main.liveCourse.bean.ReadingLiveCourseDetailBean;
import com.zalletra.utils.DialogDoubleHelper;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SummerLiveCourseDetailActivity extends BaseActivityMvp<LivePresenter> implements LiveView {

    @BindView(R.id.tv_join_living_bach)
    TextView              tvJoinLivingBack;
    @BindView(R.id.tv_start_time)
    TextView              tvStartTime;
    @BindView(R.id.iv_learn_state)
    ImageView             ivLearnData;
    @BindView(R.id.tv_job_check)
    TextView              tvJobCheck;
    @BindView(R.id.iv_job)
    ImageView             iv_job;
    @BindView(R.id.iv_check)
    ImageView             ivCheck;
    @BindView(R.id.tv_course_title)
    TextView              tvCourseTitle;
    @BindView(R.id.tv_live_name)
    TextView              tvLiveName;
    @BindView(R.id.tv_live_time)
    TextView              tvLiveTime;
    @BindView(R.id.ll_course_data)
    LinearLayout          llCourseData;
    @BindView(R.id.ll_job)
    LinearLayout          llJob;
    @BindView(R.id.ll_learn_data)
    LinearLayout          llLearnData;
    @BindView(R.id.tv_job_state)
    TextView              tvJobState;
    @BindView(R.id.tv_learn_state)
    TextView              tvLearnState;
    @BindView(R.id.main_top_left)
    ImageButton           mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView              mainTopTitle;
    @BindView(R.id.ll_check)
    LinearLayout          llCheck;
    @BindView(R.id.main_top_right)
    TextView              mainTopRight;
    /**
     * Read from StoreUtils in getIntentDate and passed with memberId to every detail request.
     */
    private String        token;
    private String        memberId;
    private String        moocClassId;
    private String        productChaperId;
    private String        courseTitle;
    private String        title;
    private String        startCourseTime;
    private String        teacherName;
    /**
     * Starts from the intent extra, but setBottomData overwrites it from liveStatus once the
     * detail arrives, and the join button then branches on that value.
     */
    private int           type       = 0;// 0：直播 1：回放
    /**
     * Starts empty and is replaced by the response's list, which may be null, so the handout row
     * checks for both null and empty.
     */
    private List<ReadingLiveCourseDetailBean.DataBean.DataPackageBean> dataPackage = new ArrayList<>();
    private String        isJob;
    private String        jobSubmitStatus;
    private String        jobId;
    private String        isExpire;
    private String        isStudyReport;
    private String        liveStatus;
    private String        isAllow;
    private String        moocClassChapterId;
    private String        description;
    private String        readTitle;
    private String        isShowQuiz;
    private String        quizNumber;
    /**
     * Stays null until the first liveCourseDetail callback; the join and quiz clicks read room id,
     * sign, token and start time from it at click time.
     */
    private ReadingLiveCourseDetailBean liveCourseDetailBean;
    // 学习报告页地址（不含参数）
    private static final String REPORT_BASE_URL = "https://c.app.example/vc_study_report.html";
    /**
     * Holds only the base address until a detail response appends the query, and the study report
     * click opens whatever value is current.
     */
    private String reportUrl = REPORT_BASE_URL;
    /**
     * A static handle that other code can reach; it is set in bindViews and cleared in onDestroy.
     */
    public static SummerLiveCourseDetailActivity instance;

    @Override
    protected LivePresenter createPresenter() {
        return new LivePresenter();
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        token = StoreUtils.getProperty(context, "token");
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        // Falls back to 0 (live) when the extra is absent, until the server's liveStatus decides.
        type = getIntent().getIntExtra("type", 0);
        moocClassId = getIntent().getStringExtra("moocClassId");
        productChaperId = getIntent().getStringExtra("productChaperId");
        startCourseTime = getIntent().getStringExtra("startCourseTime");
        teacherName = getIntent().getStringExtra("teacherName");
        title = getIntent().getStringExtra("title");
        courseTitle = getIntent().getStringExtra("courseTitle");
        // Page-view log. Each entry is a "key:value" string, and the list is sent under the
        // "course_live_room" category, the same shape every log in this screen uses.
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:阅读方法特训课");
        logList.add("event_type:study");
        logList.add("bhv_type:pv");
        logList.add("bhv_name:进入课程详情");
        logList.add("chaper_id:" + productChaperId);
        LogCollectUtils.putClientToService(getApplicationContext(), "course_live_room", logList);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_summer_live_course_detail;
    }

    @Override
    protected void bindViews() {
        // The static field points at the most recently bound instance of this screen until that
        // instance is destroyed.
        instance = this;
    }

    @Override
    protected void initViews() {
        mainTopTitle.setText("课程详情");
    }

    @Override
    protected void intData() {
        super.intData();
        tvCourseTitle.setText(courseTitle);
        tvLiveName.setText(title);
        tvLiveTime.setText(startCourseTime + " " + teacherName);
    }

    @Override
    protected void initListeners() {
    }
    @Override
    protected void getDateForService() {
        super.getDateForService();
        // The answer comes back through liveCourseDetail, and onActivityResult repeats this same
        // call to refresh.
        mPresenter.getLiveDetail(memberId, moocClassId, productChaperId, token);
    }

    /**
     * Required by LiveView; this screen only requests the chapter detail, so it does nothing with
     * home data.
     */
    @Override
    public void homeData(ReadingLiveCourseBean responseData) {

    }

    @Override
    public void liveCourseDetail(ReadingLiveCourseDetailBean responseData) {
        liveCourseDetailBean = responseData;
        // Query values are joined in without encoding; for example, chapter "12", class "7", room
        // "r1" and member "m9" give the base address followed by
        // "?productChapterId=12&moocClassId=7&roomId=r1&memberId=m9".
        reportUrl = REPORT_BASE_URL + "?productChapterId=" + productChaperId + "&moocClassId=" + moocClassId + "&roomId=" + responseData.getData().getRoomId() + "&memberId=" + memberId;
        isJob = responseData.getData().getJobStatusNew();
        jobSubmitStatus = responseData.getData().getJobSubmitStatus();
        jobId = responseData.getData().getJobId();
        isExpire = responseData.getData().getIsExpire();
        isStudyReport = responseData.getData().getIsStudyReport();
        liveStatus = responseData.getData().getLiveStatus();
        isAllow = responseData.getData().getIsAllow();
        moocClassChapterId = responseData.getData().getMoocClassChapterId();
        // The homework description's content and title become the texts passed to the submit and
        // forbid-submit screens.
        description = responseData.getData().getJobDesc().getContent();
        readTitle = responseData.getData().getJobDesc().getTitle();
        dataPackage = responseData.getData().getDataPackage();
        isShowQuiz = responseData.getData().getIsShowQuiz();
        quizNumber = responseData.getData().getQuizNumber();
        // Runs only after every field above is assigned, because setBottomData reads them all.
        setBottomData();
    }


	private void setBottomData() {
		// The study-report row maps "2" to not studied with the arrow hidden, "1" to a viewable
		// report with the arrow shown, and any other value to not generated with the arrow shown.
		if(isStudyReport.equals("2")){
			ivLearnData.setVisibility(View.GONE); 
			tvLearnState.setText("未学习"); 
               tvLearnState.setTextColor(getResources().getColor(R.color.color_text_999999));
		}else if(isStudyReport.equals("1")){//可以查看学习报告
			tvLearnState.setText("查看报告");
               tvLearnState.setTextColor(getResources().getColor(R.color.comference_black_text_n));
			ivLearnData.setVisibility(View.VISIBLE); 
		}else{//其他状态
			tvLearnState.setText("未生成"); 
			ivLearnData.setVisibility(View.VISIBLE); 
			tvLearnState.setTextColor(getResources().getColor(R.color.color_text_999999));
		}
        
        // Live mode is kept only for liveStatus "0" or "1"; for example, "2" or "3", or a null
        // status, switch the screen to playback mode 1.
        if ("0".equals(liveStatus) || "1".equals(liveStatus)) {
            type = 0;
        } else {
            type = 1;
        }
        if (type == 0) {   //type--0：直播   1：回放   
        	tvStartTime.setText("将于"+liveCourseDetailBean.getData().getLiveStartTime()+"开课，开课前10分钟可进入教室");
        	// Only "0" and "1" change the hint and background; any other isAllow value leaves them
        	// as the layout or a previous refresh set them, while the button text is still set
        	// below.
        	if(isAllow.equals("0")){//还不能进入教室
        		tvStartTime.setVisibility(View.VISIBLE); 
        		tvJoinLivingBack.setBackgroundResource(R.drawable.bg_read_live_course_nomal);
        	}else if(isAllow.equals("1")){//可以进入教室
        		tvStartTime.setVisibility(View.GONE); 
        		tvJoinLivingBack.setBackgroundResource(R.drawable.bg_read_live_course_detail);
            }
           tvJoinLivingBack.setText("进入教室");
        } else if(type == 1){
        	tvStartTime.setText("课程结束后1小时为您生成课程回放");
        	// Playback status "2" means the replay is not ready, so the hint shows with the plain
        	// background; "3" hides the hint and uses the playback background.
        	if(liveStatus.equals("2")){
        		tvStartTime.setVisibility(View.VISIBLE); 
        		tvJoinLivingBack.setBackgroundResource(R.drawable.bg_read_live_course_nomal);
        	}else if(liveStatus.equals("3")){
        		tvStartTime.setVisibility(View.GONE); 
        		tvJoinLivingBack.setBackgroundResource(R.drawable.bg_read_live_course_playback);
        	}
			// The quiz row appears only in playback mode and only when isShowQuiz is "1"; a
			// quizNumber of "3" shows "3道题".
			if ("1".equals(isShowQuiz)) {
				llCheck.setVisibility(View.VISIBLE);
				// INVISIBLE hides the arrow but keeps its space, so the count text does not shift
				// when there is no quiz.
				if ("0".equals(quizNumber)) {
					ivCheck.setVisibility(View.INVISIBLE);
				} else {
					ivCheck.setVisibility(View.VISIBLE);
				}
				tvJobCheck.setText(quizNumber + "道题");
			} else {
				llCheck.setVisibility(View.GONE);
			}
        	tvJoinLivingBack.setText("回放课程");
        }
        // The handout row is shown only when the response carried at least one data package.
        if(dataPackage != null && dataPackage.size() > 0){
        	llCourseData.setVisibility(View.VISIBLE);
        } else{
        	llCourseData.setVisibility(View.GONE);
        }
        
        // A null, empty or "0" homework status hides the row. The statuses "1" and "4"
        // (submitted), "2", "3" and "5" each set their own text and colour, and any other value
        // leaves the row as it was.
        if (!TextUtils.isEmpty(isJob) && !isJob.equals("0")) {
        	if (isJob.equals("1") || isJob.equals("4")) {//已提交
        		tvJobState.setText("已提交");
                iv_job.setVisibility(View.VISIBLE);
                llJob.setVisibility(View.VISIBLE);
        		tvJobState.setTextColor(Color.parseColor("#FF57DC0E"));
        	} else if (isJob.equals("2")) {//未提交
        		tvJobState.setText("未提交");
                iv_job.setVisibility(View.VISIBLE);
                llJob.setVisibility(View.VISIBLE);
        		tvJobState.setTextColor(Color.parseColor("#FFFA5927"));
        	} else if (isJob.equals("3")) {//未发布
        		tvJobState.setText("未发布");
                llJob.setVisibility(View.VISIBLE);
                // Only state 3 hides the job arrow; the other listed states show it again on a
                // later refresh.
                iv_job.setVisibility(View.GONE);
        		tvJobState.setTextColor(Color.parseColor("#FF999999"));
        	} else if(isJob.equals("5")){//已批改
        		tvJobState.setText("已批改");
                iv_job.setVisibility(View.VISIBLE);
                llJob.setVisibility(View.VISIBLE);
        		tvJobState.setTextColor(Color.parseColor("#FFFFBD00"));
        	}
		} else {
	    	llJob.setVisibility(View.GONE);
		}
	}

    @OnClick({R.id.ll_check,R.id.ll_course_data, R.id.ll_job, R.id.ll_learn_data, R.id.main_top_left, R.id.tv_join_living_bach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        // A quizNumber of "0" only shows a toast; any other value, including null, opens the quiz
        // screen for this room.
        case R.id.ll_check:
    		if ("0".equals(quizNumber)) {
    			showToast("本次课无随堂检测");
    		} else {
				Intent intent = new Intent(context, DetectiveActivity.class);
                intent.putExtra("roomId", liveCourseDetailBean.getData().getRoomId());
				startActivity(intent);
			}
			break;
        case R.id.ll_course_data://课程资料
        	// An expired course blocks the handouts with a toast, and no log is sent.
        	if(isExpire.equals("1")){
        		showToast("课程已过期");
        	} else{
        		if(dataPackage != null){
                    // Only the first package of the list is opened, using its source and display
                    // name.
                    FileDisplayActivity.show(context, dataPackage.get(0).getPackageSource(), dataPackage.get(0).getDataPackageShowName());

                    ArrayList<String> logList = new ArrayList<>();
                    logList.add("pt:阅读方法特训课");
                    logList.add("event_type:study");
                    logList.add("bhv_type:click");
                    logList.add("bhv_name:查看讲义");
                    logList.add("chaper_id:" + productChaperId);
                    LogCollectUtils.putClientToService(getApplicationContext(), "course_live_room", logList);
            	}
        	}
            break;
        case R.id.ll_job:
        	if(isExpire.equals("1")){
        		showToast("课程已过期");
        	} else{
        		// The chapter id and job title are saved before branching, so they are written
        		// even for statuses "3" and "4", which open no screen.
        		StoreUtils.setProperty(context, "submit_job_key_chaptersid_save", moocClassChapterId);//章节id 
				StoreUtils.setProperty(context, "submit_job_key_jobname_save", title);//作业title
				if(isJob.equals("1")){//已提交
			        showQuerenDialog();
                    ArrayList<String> logList = new ArrayList<>();
                    logList.add("pt:阅读方法特训课");
                    logList.add("event_type:study");
                    logList.add("bhv_type:click");
                    logList.add("bhv_name:修改作业");
                    logList.add("chaper_id:" + productChaperId);
                    LogCollectUtils.putClientToService(getApplicationContext(), "course_live_room", logList);
	            }else if(isJob.equals("2")){//未提交
	            	// A jobSubmitStatus of "0" sends the student to the forbid-submit screen; an
	            	// empty or other value opens the normal submit screen in mode 1.
	            	if(!TextUtils.isEmpty(jobSubmitStatus) && jobSubmitStatus.equals("0")){
	            		LiveForbidSubmitJobActivity.startForbidSubmitJobActivity(context,readTitle, description);
			        } else{
			        	SubmitJobActivity.startSubmitJobActivity((Activity) context,null,1,readTitle, description);
			        }
                    ArrayList<String> logList = new ArrayList<>();
                    logList.add("pt:阅读方法特训课");
                    logList.add("event_type:study");
                    logList.add("bhv_type:click");
                    logList.add("bhv_name:提交作业");
                    logList.add("chaper_id:" + productChaperId);
                    LogCollectUtils.putClientToService(getApplicationContext(), "course_live_room", logList);
	            }else if(isJob.equals("5")){//已批改
                    // Marked homework opens the detail screen keyed by the job id from the
                    // response.
                    startActivity(new Intent(context,LiveJobDetailsActivity.class).putExtra("moocStudentJobId",jobId));
	            }
        	}
            break;
        case R.id.ll_learn_data:
            // A report status of "0" shows the pending-report dialog, and "1" opens reportUrl in a
            // web view with mode 9; other values open nothing, but the click is still logged.
            if ("0".equals(isStudyReport)) {
                showGreateReportDialog();
            } else if ("1".equals(isStudyReport)) {
                Utils.isOldWebview(context, reportUrl, 9);
            }

            ArrayList<String> logList = new ArrayList<>();
            logList.add("pt:阅读方法特训课");
            logList.add("event_type:study");
            logList.add("bhv_type:click");
            logList.add("bhv_name:学习报告");
            logList.add("chaper_id:" + productChaperId);
            LogCollectUtils.putClientToService(getApplicationContext(), "course_live_room", logList);
            break;
        case R.id.main_top_left:
            finish();
            break;
        case R.id.tv_join_living_bach:
			// Re-reads the stored member number instead of the cached memberId, so a login cleared
			// since the screen opened is caught here.
			if(TextUtils.isEmpty(StoreUtils.getProperty(context, "KEY_REG_NUMBER"))){
				showToast("您已在其他端登录");
			} else{
				if(type == 0){//直播
					// Request code 100 ties the live room to onActivityResult, which refreshes the
					// detail when the room returns a success result.
					if("1".equals(isAllow)){//可以进入教室
	                    Intent i = new Intent(context, LiveRoomActivity.class);
	                    i.putExtra("user_name", liveCourseDetailBean.getData().getUserName());
	                    i.putExtra("roomId", liveCourseDetailBean.getData().getRoomId());
	                    i.putExtra("userAvatar", liveCourseDetailBean.getData().getUserAvatar());
	                    i.putExtra("sign", liveCourseDetailBean.getData().getSign());
	                    i.putExtra("title", title);
	                    startActivityForResult(i, 100);
					}
					else if(liveCourseDetailBean != null){
						showToastLong("将于"+liveCourseDetailBean.getData().getLiveStartTime()+"开课，开课前10分钟可进入教室");
					}
					
					// The classroom click is logged whether or not the room opened.
					ArrayList<String> logList2 = new ArrayList<>();
					logList2.add("pt:阅读方法特训课");
					logList2.add("event_type:study");
					logList2.add("bhv_type:click");
					logList2.add("bhv_name:进入教室");
					logList2.add("chaper_id:" + productChaperId);
					LogCollectUtils.putClientToService(getApplicationContext(), "course_live_room", logList2);
				} else{
					// An expired course stops playback with a toast and returns before the
					// playback log is sent.
					if("1".equals(isExpire)){
						showToast("课程已过期");
					} else{
						if("2".equals(liveStatus)){
							showToastLong("课程结束后1小时为您生成课程回放");
						} else if("3".equals(liveStatus)){
	                		Intent i = new Intent(context, LiveBackRomeActivity.class);
	                        i.putExtra("classId", liveCourseDetailBean.getData().getRoomId());
	                        i.putExtra("token", liveCourseDetailBean.getData().getRoomToken());
	                        i.putExtra("sessionId", liveCourseDetailBean.getData().getSessionId());
	                        i.putExtra("title", title);
	                        startActivity(i);
	            		}
						
						
						ArrayList<String> logList2 = new ArrayList<>();
						logList2.add("pt:阅读方法特训课");
						logList2.add("event_type:study");
						logList2.add("bhv_type:click");
						logList2.add("bhv_name:观看回放");
						logList2.add("chaper_id:" + productChaperId);
						LogCollectUtils.putClientToService(getApplicationContext(), "course_live_room", logList2);
					}
				}
			}
            break;
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with RESULT_OK triggers a new detail request; a cancelled or failed
        // return leaves the current state on screen.
        if(requestCode==100&&resultCode==RESULT_OK){
        	mPresenter.getLiveDetail(memberId, moocClassId, productChaperId, token);
        }
    }

    private void showQuerenDialog(){
		
		// The dialog is skipped while Utils.isLoadingUpJob reports true, so the click then does
		// nothing visible apart from the log.
		if(!Utils.isLoadingUpJob(context)){//图片正在上传时不弹出
			DialogDoubleHelper dialog = new DialogDoubleHelper(context);
			// Not cancelable, so only the two buttons can close it.
			dialog.setCancelable(false);
			dialog.setTitleVisable(true);
			dialog.setMsgTxt("修改并重新提交后，原来的作业和老师点评可能会丢失。确定要修改吗?");
			dialog.setLeftTxt("取消");
			dialog.setRightTxt("确定");
			dialog.setDialogOnclickListener(new DialogDoubleHelper.DialogDoubleHelperOnclickListener() {
				
				@Override
				public void setRightOnClickListener(Dialog dialog) {
					dialog.dismiss();
					// Confirming opens the list-image variant of the submit screen in mode 1, with
					// the same title and description as a first submission.
					SubmitJobActivity.startSubmitJobActivityListImg((Activity) context,1,readTitle,description);
				}
				
				@Override
				public void setLeftOnClickListener(Dialog dialog) {
					dialog.dismiss();	
				}
			});
			dialog.show();
        }
        
	}
    
    private void showGreateReportDialog() {
        // The newline splits the hint over two lines in the dialog.
        String hintStr ="课程结束后1小时为您\n生成学习报告";
        try {
            Dialog dialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_read_living_greate_report, null);
            dialog.setContentView(dialogView);
            dialog.setCancelable(false);
            TextView tv_hint = (TextView) dialogView.findViewById(R.id.tv_hint);
            ImageView tv_ok = (ImageView) dialogView.findViewById(R.id.tv_ok);
            ImageView img_close = (ImageView) dialogView.findViewById(R.id.img_close);
            tv_hint.setText(hintStr);
            // Both the close and OK buttons only dismiss the dialog; neither one navigates
            // anywhere.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                    case R.id.img_close:
                        dialog.dismiss();
                        break;
                    case R.id.tv_ok:
                        dialog.dismiss();
                        break;
                    default:
                        break;
                    }

                }
            };
            tv_ok.setOnClickListener(clickListener);
            img_close.setOnClickListener(clickListener);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // The static handle is cleared only when it still points at this screen, so a newer
        // instance that has already replaced it keeps its reference.
        if (instance == this) {
            instance = null;
        }

        // Leave event, the counterpart of the page-view log sent in getIntentDate, with the same
        // chapter id.
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:阅读方法特训课");
        logList.add("event_type:study");
        logList.add("bhv_type:pv_leave");
        logList.add("bhv_name:离开课程详情");
        logList.add("chaper_id:" + productChaperId);
        LogCollectUtils.putClientToService(getApplicationContext(), "course_live_room", logList);
    }
}
