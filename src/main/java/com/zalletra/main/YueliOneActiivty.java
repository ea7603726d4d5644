/*
 * Shows one course's reading-statistics detail screen: counts and energy values for sharing, video
 * study, homework submission, tests, corrections, comments, praise and group chat. The course ids
 * and course total come from the launching intent, and the member number, token and user name come
 * from StoreUtils. getDataFromServer sends an AES-encrypted, MD5-signed request through Retrofit
 * and stores the payload in date. initDate then fills each row, hiding a group when its isShow
 * flag is not "1" and hiding any single text whose value is "-1". The request reads fields set in
 * getIntentDate and bindViews, so both must run before getDateForService.
 */
package com.zalletra.main;

import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResYueliOneDate;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StatusBarUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class YueliOneActiivty extends BaseActivity {
	
	/**
	 * Holds the progress dialog opened in getDataFromServer, so that onSuccess and onFailure can
	 * both close the same instance.
	 */
	protected DialogProgressHelper dialogProgressHelper;
	protected RelativeLayout title;
	protected ImageView main_top_left;
	protected ImageView main_iv_right;
	protected TextView main_top_title;

	protected TextView tv_book_name;
	protected TextView tv_energy_num;
	protected RelativeLayout rel_read_num;
	
	protected LinearLayout linear_tt_share;
	protected RelativeLayout rel_share;
	//已分享
	protected TextView tv_all_share;
	protected TextView tv_all_share_energy;
	//分享被点赞
	protected TextView tv_share_zan;
	protected TextView tv_share_zan_energy;
	
	protected LinearLayout linear_tt_study;
	protected RelativeLayout rel_video;
	//已完成
	protected TextView tv_video_finish;
    protected TextView tv_video_finish_energy;
    //未完成
    protected TextView tv_video_no_finish ;
    
    protected View view_video;
    
    protected RelativeLayout rel_send;
    //已提交
    protected TextView tv_zuoye_finish;
    protected TextView tv_zuoye_finish_energy;
    //未提交
    protected TextView tv_zuoye_no_finish;
    
    protected View view_zuoye;
    
    protected RelativeLayout rel_test;
    //已完成
    protected TextView tv_test_finish;
    protected TextView tv_test_finish_energy;
    //未完成
    protected TextView tv_test_no_finish;
    
    protected View view_test;
    
    protected LinearLayout linear_tt_talk;
    //获得点评
    protected RelativeLayout rel_comment ;
    protected TextView tv_comment ;
    protected TextView tv_comment_energy;;
    //点评他人
    protected TextView tv_comment_other ;
    protected TextView tv_comment_other_energy ; 
    
    //作品点赞
    protected RelativeLayout rel_zuopin_zan ;
    //获得点赞
    protected TextView tv_zuopin_zan ;
    protected TextView tv_zuopin_zan_energy ;
    //为他人点赞 
    protected TextView tv_zuopin_zan_other  ;
    
    protected TextView tv_zuopin_zan_other_energy ;
    
    //参与群聊
    protected RelativeLayout rel_chat ;
    //已\未 
    protected TextView tv_chat_finish ;
    protected TextView tv_chat_finish_energy ;
    protected TextView tv_chat_no_finish ;
    
    //批改
    protected RelativeLayout rel_correct ;
    
    protected TextView tv_correct_finish ;
    
    protected TextView tv_correct_finish_energy ;
    
	/**
	 * Filled in bindViews from StoreUtils and null until then; regNumber is sent as memberId and
	 * token goes with the request.
	 */
	protected String regNumber = null ;
    protected String token = null;
    protected String name = null;
	/**
	 * Both ids come from intent extras and are null if the extra is missing; each is sent as a
	 * request parameter.
	 */
	protected String productCourseId;
	protected String moocClassId;
	/**
	 * Displayed as-is in tv_energy_num; it is not taken from the server response.
	 */
	protected String courseTotalValue;
	
	/**
	 * Response payload, assigned only when returnCode is "0"; initDate reads every group from it
	 * and runs only when it is non-null.
	 */
	protected ResYueliOneDate.DataBean date;
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		// The colour is ARGB, so 0xff5abbff is a fully opaque blue.
		super.onCreate(savedInstanceState);
		//修改状态栏颜色
		StatusBarUtil.setStatusBarColor(this, 0xff5abbff);
	}
    
    @Override
	protected void getIntentDate() {
		super.getIntentDate();
		// getStringExtra returns null when the extra is absent, and that null then goes into the
		// request map as the text "null".
		productCourseId = getIntent().getStringExtra("productCourseId");
		moocClassId = getIntent().getStringExtra("moocClassId");
		
		courseTotalValue=getIntent().getStringExtra("courseTotalValue");
	}

	@Override
	protected int getContentViewResId() {
		return R.layout.activity_yueli_one;
	}

	@Override
	protected void bindViews() {
        // These keys must match the ones the login flow stores under; a missing property leaves
        // the field as StoreUtils returns it.
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token =  StoreUtils.getProperty(context, "token");
        name = StoreUtils.getProperty(context, "user");
	}

	@Override
	protected void initViews() {
		// View lookup lives in initView, and every view field it sets is dereferenced later in
		// initDate, so it must run before any response arrives.
		initView();
	}

	@Override
	protected void getDateForService() {
		super.getDateForService();
		// The base hook is called first, and then the detail request is started.
		getDataFromServer();
	}

	@Override
	protected void initListeners() {
		
	}
	
	private void initView() {
		title = (RelativeLayout) findViewById(R.id.title);
		title.setBackgroundResource(R.color.yueli_one_titlejianbian_star);
		main_top_left = (ImageView) findViewById(R.id.main_top_left);
		// This activity is the click listener, but onClick acts only on main_top_left, so taps on
		// main_iv_right reach the default branch and do nothing.
		main_top_left.setOnClickListener(this);
		main_iv_right = (ImageView) findViewById(R.id.main_iv_right);
		main_iv_right.setOnClickListener(this);
		main_top_title = (TextView) findViewById(R.id.main_top_title);
		main_top_title.setText("阅历");
		
		tv_book_name = (TextView) findViewById(R.id.tv_book_name);
		tv_energy_num= (TextView) findViewById(R.id.tv_energy_num);
		rel_read_num= (RelativeLayout) findViewById(R.id.rel_read_num);

		//气泡
		if(Utils.isPad(context)) {
			//气泡
			int version = Build.VERSION.SDK_INT;
			if (version >= Build.VERSION_CODES.JELLY_BEAN) {
				// On pads only, the medal bitmap replaces the layout's background. setBackground
				// exists from API 16 (JELLY_BEAN), so older devices use the deprecated
				// setBackgroundDrawable with the same drawable.
				rel_read_num.setBackground(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.icon_yuelibook_medal_green)));
			} else {
				rel_read_num.setBackgroundDrawable(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.icon_yuelibook_medal_green)));
			}
		}

		linear_tt_share = (LinearLayout) findViewById(R.id.linear_tt_share);
		rel_share= (RelativeLayout) findViewById(R.id.rel_share);
		tv_all_share = (TextView) findViewById(R.id.tv_all_share);
	    tv_all_share_energy= (TextView) findViewById(R.id.tv_all_share_energy);
		tv_share_zan = (TextView) findViewById(R.id.tv_share_zan);
	    tv_share_zan_energy= (TextView) findViewById(R.id.tv_share_zan_energy);
		
		linear_tt_study = (LinearLayout) findViewById(R.id.linear_tt_study);
		rel_video= (RelativeLayout) findViewById(R.id.rel_video);
		 //已完成
		tv_video_finish= (TextView) findViewById(R.id.tv_video_finish);
	    tv_video_finish_energy= (TextView) findViewById(R.id.tv_video_finish_energy);
	    //未完成
	    tv_video_no_finish = (TextView) findViewById(R.id.tv_video_no_finish);
	    view_video = findViewById(R.id.view_video);
	    
	    rel_send= (RelativeLayout) findViewById(R.id.rel_send);
	    //已提交
	    tv_zuoye_finish = (TextView) findViewById(R.id.tv_zuoye_finish);
	    tv_zuoye_finish_energy = (TextView) findViewById(R.id.tv_zuoye_finish_energy);
	    //未提交
	    tv_zuoye_no_finish = (TextView) findViewById(R.id.tv_zuoye_no_finish );
	    view_zuoye = findViewById(R.id.view_zuoye);
	    
	    rel_test= (RelativeLayout) findViewById(R.id.rel_test);
	    //已完成
	    tv_test_finish = (TextView) findViewById(R.id.tv_test_finish);
	    tv_test_finish_energy = (TextView) findViewById(R.id.tv_test_finish_energy);
	    //未完成
	    tv_test_no_finish = (TextView) findViewById(R.id.tv_test_no_finish);
	    view_test = findViewById(R.id.view_test);
	    
	    linear_tt_talk = (LinearLayout) findViewById(R.id.linear_tt_talk);
	    //获得点评
	    rel_comment = (RelativeLayout) findViewById(R.id.rel_comment);
	    tv_comment = (TextView) findViewById(R.id.tv_comment);
	    tv_comment_energy = (TextView) findViewById(R.id.tv_comment_energy);
	    //点评他人
	    tv_comment_other = (TextView) findViewById(R.id.tv_comment_other);
	    
	    tv_comment_other_energy = (TextView) findViewById(R.id.tv_comment_other_energy); 
	    
	    //作品点赞
	    rel_zuopin_zan = (RelativeLayout) findViewById(R.id.rel_zuopin_zan);
	    //获得点赞
	    tv_zuopin_zan = (TextView) findViewById(R.id.tv_zuopin_zan);
	    
	    tv_zuopin_zan_energy = (TextView) findViewById(R.id.tv_zuopin_zan_energy);
	    
	    //为他人点赞 
	    tv_zuopin_zan_other = (TextView) findViewById(R.id.tv_zuopin_zan_other);
	    
	    tv_zuopin_zan_other_energy =  (TextView) findViewById(R.id.tv_zuopin_zan_other_energy);
	    
	    //参与群聊
	    rel_chat =  (RelativeLayout) findViewById(R.id.rel_chat);
	    //已\未 
	    tv_chat_finish =  (TextView) findViewById(R.id.tv_chat_finish);
	    tv_chat_finish_energy =  (TextView) findViewById(R.id.tv_chat_finish_energy);
	    tv_chat_no_finish = (TextView) findViewById(R.id.tv_chat_no_finish);
	    
	    rel_correct =  (RelativeLayout) findViewById(R.id.rel_correct);
	    
	    tv_correct_finish = (TextView) findViewById(R.id.tv_correct_finish);
	    tv_correct_finish_energy = (TextView) findViewById(R.id.tv_correct_finish_energy);
	}
	
	private void initDate() {
		// Prefixing with an empty string turns a null title into the literal text "null" instead
		// of throwing.
		tv_book_name.setText(""+date.getCourseTitle());
		tv_energy_num.setText(""+courseTotalValue);
        // The share group is shown only when isShow is exactly "1"; otherwise both its header and
        // its row are hidden. For example, shareNum "3" and power "5" give "共分享3次" and "+5".
        if(date.getShareObj().getIsShow().equals("1")) {
			String getShareNum = date.getShareObj().getShareNum();
			String getSharePowerValue = date.getShareObj().getSharePowerValue();
			String getPraiseMyShare = date.getShareObj().getPraiseMyShare();
			String getPraiseMyShareValue = date.getShareObj().getPraiseMyShareValue();
            // setVisible runs before setText, and setting text does not change visibility, so a
            // "-1" value stays hidden even though its text is still assigned.
            setVisible(tv_all_share, getShareNum);
            setVisible(tv_all_share_energy, getSharePowerValue);
			setVisible(tv_share_zan, getPraiseMyShare);
			setVisible(tv_share_zan_energy, getPraiseMyShareValue);
			tv_all_share.setText("共分享" + getShareNum + "次");
			tv_all_share_energy.setText("+" + getSharePowerValue);
			tv_share_zan.setText("分享被点赞" + getPraiseMyShare + "次");
			tv_share_zan_energy.setText("+" + getPraiseMyShareValue);
		}else {
        	linear_tt_share.setVisibility(View.GONE);
        	rel_share.setVisibility(View.GONE);
        }
        
        // Each study flag is read once and reused for the header, the dividers and the four rows
        // below, so all of them agree.
        String sv = date.getVideoPlayObj().getIsShow();
        String sjs = date.getJobSubmitObj().getIsShow();
        String se = date.getEvaluationObj().getIsShow();
        String sjcc = date.getJobCorrectObj().getIsShow();
        // The study header is hidden only when none of the four flags is "1"; a single shown row
        // keeps it.
        if(!("1".equals(sv) || "1".equals(sjs) || "1".equals(se) || "1".equals(sjcc) ) ) {
        	linear_tt_study.setVisibility(View.GONE);
        }
        
        
        
        // A divider sits under each row and is kept only if some row below it is shown, and
        // view_zuoye only if its own row is shown too. For example, with only video and test
        // shown, view_video stays and view_zuoye and view_test are hidden. This keeps a divider
        // from dangling under the last visible row, and view_zuoye from doubling under its hidden
        // row.
        if(!("1".equals(sjs) || "1".equals(se) || "1".equals(sjcc))) {
        	view_video.setVisibility(View.GONE);
        }
        
        if(!"1".equals(sjs) || !("1".equals(se) || "1".equals(sjcc))) {
        	view_zuoye.setVisibility(View.GONE);
        }
        
        if(!("1".equals(sjcc))) {
        	view_test.setVisibility(View.GONE);
        }
        
        
        
        // With isShow "1", finished "4", power "8" and unfinished "2", the video row reads
        // "已学习4个", "+8" and "未学习2个".
        if(sv.equals("1") ) {
			String getFinishedNum = date.getVideoPlayObj().getFinishedNum();
			String getFinishedPowerValue = date.getVideoPlayObj().getFinishedPowerValue();
			String getNoFinishedNum = date.getVideoPlayObj().getNoFinishedNum();
			
			setVisible(tv_video_finish, getFinishedNum);
			setVisible(tv_video_finish_energy, getFinishedPowerValue);
			setVisible(tv_video_no_finish, getNoFinishedNum);
			
			tv_video_finish.setText("已学习" + getFinishedNum + "个");
			tv_video_finish_energy.setText("+" + getFinishedPowerValue);
			tv_video_no_finish.setText("未学习" + getNoFinishedNum + "个");
        }else {
        	rel_video.setVisibility(View.GONE);
        }
        // The homework-submission row reuses the video row's local names but reads the job-submit
        // counts and uses the unit 份.
        if(sjs.equals("1") ) {
			String getFinishedNum = date.getJobSubmitObj().getJobSubmitNum();
			String getFinishedPowerValue = date.getJobSubmitObj().getJobSubmitPowerValue();
			String getNoFinishedNum = date.getJobSubmitObj().getJobNotSubmitNum();
			
			setVisible(tv_zuoye_finish, getFinishedNum);
			setVisible(tv_zuoye_finish_energy, getFinishedPowerValue);
			setVisible(tv_zuoye_no_finish, getNoFinishedNum);
			
			tv_zuoye_finish.setText("已提交" + getFinishedNum + "份");
			tv_zuoye_finish_energy.setText("+" + getFinishedPowerValue);
			tv_zuoye_no_finish.setText("未提交" + getNoFinishedNum + "份");
        }else {
        	rel_send.setVisibility(View.GONE);
        }
        // Test row: the evaluation counts are shown with the unit 次, and rel_test is hidden unless
        // the flag is "1".
        if(se.equals("1") ) {
			String getFinishedNum = date.getEvaluationObj().getEvaluationFinishedNum();
			String getFinishedPowerValue = date.getEvaluationObj().getEvaluationFinishedPowerValue();
			String getNoFinishedNum = date.getEvaluationObj().getEvaluationNotFinishedNum();
			
			setVisible(tv_test_finish, getFinishedNum);
			setVisible(tv_test_finish_energy, getFinishedPowerValue);
			setVisible(tv_test_no_finish, getNoFinishedNum);
			
			tv_test_finish.setText("已完成" + getFinishedNum + "次");
			tv_test_finish_energy.setText("+" + getFinishedPowerValue);
			tv_test_no_finish.setText("未完成" + getNoFinishedNum + "次");
        }else {
        	rel_test.setVisibility(View.GONE);
        }
        // Corrections have only a done count and its energy, with no "not done" text; the local
        // names come from the share block but hold correction values.
        if(sjcc.equals("1") ) {
			String getShareNum = date.getJobCorrectObj().getJobCorrect();
			String getSharePowerValue = date.getJobCorrectObj().getJobCorrectPowerValue();
			setVisible(tv_correct_finish, getShareNum);
			setVisible(tv_correct_finish_energy, getSharePowerValue);
			tv_correct_finish.setText("已被批改" + getShareNum + "份");
			tv_correct_finish_energy.setText("+" + getSharePowerValue);
        }else {
        	rel_correct.setVisibility(View.GONE);
        }
        
        // The three talk flags decide the talk header as a group, the same way the study flags
        // decide theirs.
        String sjp = date.getJobPraiseObj().getIsShow();
        String sjc = date.getJobCommentObj().getIsShow();
        String st = date.getTalkMsgObj().getIsShow();
        // The header disappears only when comment, praise and chat are all not "1".
        if(!("1".equals(sjp) || "1".equals(sjc) || "1".equals(st))) {
        	linear_tt_talk.setVisibility(View.GONE);
        }
        
        // The comment row pairs comments received with comments given to others; each of the four
        // values can be hidden on its own by "-1".
        if(sjc.equals("1") ) {
			String getShareNum = date.getJobCommentObj().getJobCommentNum();
			String getSharePowerValue = date.getJobCommentObj().getJobCommentPowerValue();
			String getPraiseMyShare = date.getJobCommentObj().getCommentOtherJob();
			String getPraiseMyShareValue = date.getJobCommentObj().getCommentOtherJobPowerValue();
            setVisible(tv_comment, getShareNum);
            setVisible(tv_comment_energy, getSharePowerValue);
            setVisible(tv_comment_other, getPraiseMyShare);
            setVisible(tv_comment_other_energy, getPraiseMyShareValue);
			tv_comment.setText("获得点评" + getShareNum + "次");
			tv_comment_energy.setText("+" + getSharePowerValue);
			tv_comment_other.setText("点评他人" + getPraiseMyShare + "次");
			tv_comment_other_energy.setText("+" + getPraiseMyShareValue);
        }else {
        	rel_comment.setVisibility(View.GONE);
        }
        
        // The praise row follows the same four-value pattern, counting praise received and praise
        // given to others.
        if(sjp.equals("1") ) {
			String getShareNum = date.getJobPraiseObj().getJobPraiseNum();
			String getSharePowerValue = date.getJobPraiseObj().getJobPraisePowerValue();
			String getPraiseMyShare = date.getJobPraiseObj().getPraiseOtherJobNum();
			String getPraiseMyShareValue = date.getJobPraiseObj().getPraiseOtherJobPowerValue();
            setVisible(tv_zuopin_zan, getShareNum);
            setVisible(tv_zuopin_zan_energy, getSharePowerValue);
            setVisible(tv_zuopin_zan_other, getPraiseMyShare);
            setVisible(tv_zuopin_zan_other_energy, getPraiseMyShareValue);
			tv_zuopin_zan.setText("获得点赞" + getShareNum + "次");
			tv_zuopin_zan_energy.setText("+" + getSharePowerValue);
			tv_zuopin_zan_other.setText("为他人点赞" + getPraiseMyShare + "次");
			tv_zuopin_zan_other_energy.setText("+" + getPraiseMyShareValue);
        }else {
        	rel_zuopin_zan.setVisibility(View.GONE);
        }
        
        // The chat row shows joined and not-joined counts from talkTime and notTalkTime; the unit
        // is 次.
        if(st.equals("1") ) {
			String getShareNum = date.getTalkMsgObj().getTalkTime();
			String getSharePowerValue = date.getTalkMsgObj().getTalkPowerValue();
			String getPraiseMyShare = date.getTalkMsgObj().getNotTalkTime();
            setVisible(tv_chat_finish, getShareNum);
            setVisible(tv_chat_finish_energy, getSharePowerValue);
            setVisible(tv_chat_no_finish, getPraiseMyShare);
			tv_chat_finish.setText("已参加" + getShareNum + "次");
			tv_chat_finish_energy.setText("+" + getSharePowerValue);
			tv_chat_no_finish.setText("未参加" + getPraiseMyShare + "次");
        }else {
        	rel_chat.setVisibility(View.GONE);
        }
        
       
	}
	
	/**
	 * Only the exact string "-1" hides the view. Null or any other value leaves visibility as it
	 * already is, and nothing here sets a view back to VISIBLE, so a view hidden once stays hidden
	 * even if initDate runs again.
	 */
	protected void setVisible(View view, String num) {
		if("-1".equals(num)) {
			view.setVisibility(View.GONE);
		}
	}

	 /**
     * 从服务器获取数据
     */
    private void getDataFromServer() {
    	// The dialog opens before the request starts, and only onSuccess and onFailure close it;
    	// onFinish does nothing.
    	dialogProgressHelper = AbDialogUtil.showProcessDialog(context,null);
    	HashMap<String, String> map = new HashMap<>();
    	// Concatenating with an empty string makes every value non-null, so a missing field is
    	// sent as the text "null".
    	map.put("memberId",""+regNumber);
    	map.put("productCourseId",""+productCourseId);
    	map.put("moocClassId",""+moocClassId);
    	// The parameter map is AES-encrypted into one string, and the sign is the MD5 of that
    	// string plus a fixed suffix, encoded as UTF-8; the server receives both.
    	String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        // This URL is only passed to the log; the Retrofit call sends ensc, sign and token as
        // separate arguments.
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR+"v2/read_statistics/read_statistics_detail.mo?params="+ensc+"&sign="+sign;
        LogUtil.e("respose",url);
        
        // The work runs on the IO scheduler and results arrive on the Android main thread, which
        // initDate needs because it changes views.
        RetrofitClient.getInstance(context).getApiService().readStatisticsDetail(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers. mainThread())
                .subscribe(new ObserverCallBack<ResYueliOneDate>(){

                    @Override
                    public void onSuccess(ResYueliOneDate resDate) {
                    	AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                    	if(resDate!=null) {
							// Only returnCode "0" fills the screen. Other codes show returnMsg as
							// a toast, while a null response or a null data object leaves the
							// screen unchanged without any message.
							if(resDate.getReturnCode().equals("0")) {
								date =resDate.getData();
								if(date != null) {
									initDate();
								}
                            }else {
								showToast(resDate.getReturnMsg());
                            }
                        }
                    }
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                    	// A failure only closes the dialog, so the rows keep whatever the layout
                    	// shows by default.
                    	AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                    }

                    @Override
                    public void onFinish() {
                    }
                    
                    @Override
                	public void onStart(Disposable d) {
                		// The subscription is added to the shared disposables container at start,
                		// so it can be disposed along with the others held there.
                		disposables.add(d);
                	}
                	
                });
    }
	
	
	@Override
	public void onClick(View v) {
		// Only the top-left button is handled: it finishes the activity, and every other id falls
		// through to the default branch.
		switch (v.getId()) {
		case R.id.main_top_left:
            finish();

			break;
		default:
			break;
		}
		
	}

}
