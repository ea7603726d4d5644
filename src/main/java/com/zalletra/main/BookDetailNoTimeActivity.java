/*
 * Shows the detail page of an open-ended reading course: a cover pager that can switch to an
 * embedded video player, three content tabs, and a bottom bar whose buttons depend on the course
 * status returned by the server. Loading starts in getDataFromServer, whose accepted reply builds
 * the tab fragments through initData, sets up the bottom bar for the status and fills vidList. The
 * sign-up button then branches by status and price. A free course goes through an eligibility
 * check and the hour pop-up to applyData. A paid course goes to an order in createDingdanRequest,
 * and a successful confirmation screen result reloads the page. The hour pop-up stores its choice
 * in courseHoursId, which both request builders read. Playback index and position are saved per
 * course in onPause and read back in intData, and watched spans are reported on completion and in
 * onDestroy.
 */
package com.zalletra.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.ijk.OnPreparedListener;
import com.easefun.polyvsdk.video.MediaController;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.adapters.BookDetailSelDataAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ChaptersFileVideoListBean;
import com.zalletra.beanNew.CourseHourListBean;
import com.zalletra.beanNew.ResALLtoBookDelBeanNoTime;
import com.zalletra.beanNew.ResDingdanDetailBean;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.controller.UApplications;
import com.zalletra.fragment.FileFragmentNoTime;
import com.zalletra.fragment.PlanContentFragmentNoTime;
import com.zalletra.fragment.PlanEmptyFragment;
import com.zalletra.fragment.ShuomingFragmentNoTime;
import com.zalletra.interfaces.SwitchCourseInterFace;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.transformer.AlphaPageTransformer;
import com.zalletra.transformer.ScaleInTransformer;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.FormatCheckUtils;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.RetrofitParmsUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StatusBarUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.TimeUtils;
import com.zalletra.utils.Utils;
import com.zalletra.utils.ViewPagerScroller;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Implements SwitchCourseInterFace through switchId, which loads another course into this same
 * screen. It clears the video list, re-arms autoplay and reruns getDataFromServer instead of
 * opening a new activity.
 */
public class BookDetailNoTimeActivity extends BaseActivity implements SwitchCourseInterFace {
	private String	regNumber;
	private String	courseId;
	private String	token;
	private TextView daodu_renwu_price;
	IjkVideoView videoview;
	private Button btn_apply;
	private String title;
	private Button btn_apply_success;
	private Button btn_gongdu;
	/**
	 * Adapter of the hour list in the most recent pop-up. clickSelectTimPop replaces it each time,
	 * and that pop-up's item listener and default-selection loop mark the chosen row through it.
	 */
	private BookDetailSelDataAdapter bookDetailSelDataAdapter;
	//************************************************************
	private ImageButton	image_bt;
	/**
	 * Starts at "0", which getDataFromServer treats as no class and leaves out of the request. The
	 * intent value replaces it in getIntentDate, and each accepted detail reply replaces it again
	 * with the server's class id.
	 */
	private String moocClassId = "0";
	private RadioButton	rb_shuoming,rb_jihua,rb_tuozhan;
	
	private RadioGroup radioGroup;
	/**
	 * Tab fragments by index: 0 description, 1 plan, 2 extension. It stays empty until the first
	 * accepted reply, so the radio buttons change nothing before then, because each checks the
	 * list size first.
	 */
	private ArrayList<Fragment> list = new ArrayList<Fragment>();
	/**
	 * Last accepted detail reply. It is null before the first reply and after a reply with a
	 * non-zero return code. Touch, scroll and sign-up handlers read status, price and hours from
	 * it.
	 */
	private ResALLtoBookDelBeanNoTime bookDetailBean;
	private ViewPager viewPager;
	private ProgressBar	progressBar;
	private WindowManager wm;
	int w;
	int h;
	private RelativeLayout rl_new,rel_bom;
	private TextView tv_feiyong;
	private RelativeLayout rl_btn,rel_apply;
	private ImageView iv_stand,main_iv_right;
	private FrameLayout fl_video,fl_conter;
	private Dialog exitDialog;
	private int scrollY = 0;
	MediaController mediaController;
	private ScrollView scrollview_test;
	private TextView main_top_title,tv_count,tv_allnum;
    private boolean isLandscape = false;
	private int	stopPosition=0;
	private DialogProgressHelper dialogProgressHelper;
	/**
	 * Chooses the tab opened after a load, but only when the course status is "4". 0 opens the
	 * description, 3 the extension and any other value the plan, so the intent default of 1 opens
	 * the plan tab.
	 */
	private int tabPosition = 1;
	private PopupWindow popupWindow;
    private RelativeLayout rel_num;
    private int VIEWPAGER_CHANGE_TIME = 5000;
    
    private ImageView video_frequency,vedio_land_exit;
    /**
     * Request code for the order confirmation screen. onActivityResult reloads the page only when
     * this code comes back with RESULT_OK.
     */
    public static final int FLAG_MODIFY_FINISH_PAY  = 58;
    float ratio;
    int adjusted_h ;

    /**
     * Videos that can be played, taken from the cover list in server order with empty VIDs left
     * out. It is cleared before each reload, since intVidList only appends.
     */
    private List<ChaptersFileVideoListBean> vidList = new ArrayList<ChaptersFileVideoListBean>();
    /**
     * Index into vidList of the video to play. intData restores it from storage, auto-advance
     * moves it forward and wraps it to 0, and the play tap resets it to 0 when it is past the end.
     */
    private int currentPlayVid = 0; 
    /**
     * Static handle to the live screen. onDestroy clears it only while it still points at this
     * object, so a newer instance created before this one is destroyed keeps its handle.
     */
    public static BookDetailNoTimeActivity instance;
    
    /**
     * Player position in milliseconds when playback last started. It is the start of the watched
     * span sent to Utils.vidPlayTime on completion and in onDestroy.
     */
    private long startPlayTime = 0;
	private HeadsetPlugReceiver	headsetPlugReceiver;
	/**
	 * True only when an unplug event paused a video that was playing. A later plug-in event
	 * resumes playback only in that case, and onPause clears the flag.
	 */
	private boolean pausedByUnplug = false;
	private boolean isFirst = true;
	/**
	 * Selected hour id, where 0 means none. The hour pop-up sets it and puts it back to 0 whenever
	 * it closes. createDingdanRequest and applyData send it as productCourseHoursId.
	 */
	private int	courseHoursId = 0;
	int pop_hight;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;

		//设置状态栏背景状态

		StatusBarUtil.setStatusBarColor(this, 0xff13b7f6);
		// Paired with unregisterReceiver in onDestroy, so headset events reach the player for the
		// screen's whole life, including while it is paused.
		registerHeadsetPlugReceiver();

	}


	@Override
	protected void beforeContentView() {
		super.beforeContentView();
	    // An empty or missing member number stays as read here. intData turns it into "-1", and
	    // getDataFromServer also sends "-1" in that case.
	    regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
	    token = StoreUtils.getProperty(context, "token");
		wm = this.getWindowManager();
	    w = wm.getDefaultDisplay().getWidth();
	    h = wm.getDefaultDisplay().getHeight();

		ratio = 16.0f / 9.0f;
		// Height of a 16:9 frame at full screen width, rounded up. For w = 1080: 1080 / 1.777… =
		// 607.5, so adjusted_h = 608. initView and changeToPortrait give the video frame this
		// height.
		adjusted_h = (int) Math.ceil(w / ratio);

		// Height of the hour pop-up's content area: 80% of the screen height, truncated. For h =
		// 1920 it is 1536.
		pop_hight = (int) (h*0.8);

		// Created only once. getDataFromServer calls show and dismiss on whatever helper this
		// field holds, including the helpers that createDingdanRequest and applyData later store
		// in it.
		if (dialogProgressHelper == null) {
			dialogProgressHelper = DialogProgressHelper.show(context, "", true, false, false, null);
		}
	}
	@Override
	protected void getIntentDate() {
		super.getIntentDate();
		courseId = getIntent().getStringExtra("courseId");
		moocClassId = getIntent().getStringExtra("moocClassId");
		title = getIntent().getStringExtra("title");
		tabPosition = getIntent().getIntExtra("tabPosition", 1);

	}
	
	@Override
	protected int getContentViewResId() {
		return R.layout.activity_bookdetail_notime;
	}


	@Override
	protected void bindViews() {
		initView();
	}

	@Override
	protected void initViews() {
		isShowJobErrorDialog();
	}

	@Override
	protected void initListeners() {

	}

	@Override
	protected void getDateForService() {
		super.getDateForService();
		getDataFromServer();
	}

	@Override
	protected void intData() {
		super.intData();
	    // From here on, requests that carry the member number send "-1" when none is stored.
	    if (regNumber == null || regNumber.equals("")) {
	    	regNumber = "-1";
		}
	    // Playback state is stored under the course id as "index==position", written by onPause.
	    // For "2==45000" the split gives currentPlayVid 2 and stopPosition 45000 ms.
	    String vidpositon = StoreUtils.getProperty(context, courseId);
	    if (vidpositon!=null&&!vidpositon.equals("")) {
	    	String[] str = vidpositon.split("==");
	    	currentPlayVid = Integer.parseInt(str[0]);
	    	stopPosition = Integer.parseInt(str[1]);
		}
	}

	/**
	 * 加载控件
	 */
    private void initView() {

		rb_shuoming = findViewById(R.id.rb_shuoming);
		rb_jihua = findViewById(R.id.rb_jihua);
		rb_tuozhan = findViewById(R.id.rb_tuozhan);
		fl_conter = findViewById(R.id.fl_conter);
		// The custom scroller stretches each page change to 2000 ms. It is attached with
		// initViewPagerScroll only after the pager's margin and transformer are set.
		ViewPagerScroller viewPagerScroller = new ViewPagerScroller(context);
		viewPagerScroller.setScrollDuration(2000);
		//veiwpager数据4.设置
		viewPager = findViewById(R.id.viewPager);
		viewPager.setOffscreenPageLimit(3);
		viewPager.setPageMargin(40);
		viewPager.setPageTransformer(true, new AlphaPageTransformer(new ScaleInTransformer()));

		viewPagerScroller.initViewPagerScroll(viewPager);
		//veiwpager数据5.监听事件
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}
			@Override
			public void onPageSelected(int position) {

			}
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		scrollview_test = findViewById(R.id.scrollview_test);
		// Hides the video controller while the page is dragged and shows it again once scrolling
		// has stopped near the top. Returning false from onTouch lets the ScrollView still handle
		// every event itself.
		scrollview_test.setOnTouchListener(new View.OnTouchListener() {
			private int touchEventId = -9983761;
			private int lastY = 0;
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch(event.getAction()){
					case MotionEvent.ACTION_UP:
						//当手指松开时触发handler消息
						Message msg = handler.obtainMessage(touchEventId, v);
						// Fling scrolling continues after the finger lifts, so the stop check is
						// posted 10 ms later rather than run at once.
						handler.sendMessageDelayed(msg, 10);
						break;

					case MotionEvent.ACTION_MOVE:
						//滑动过程中隐藏播放控制栏
						if(bookDetailBean != null && bookDetailBean.getData().getCourseDetail().getVideoId() != null && !bookDetailBean.getData().getCourseDetail().getVideoId().equals("")) {
							if (mediaController != null) {
								mediaController.setVisibility(View.INVISIBLE);
							}
						}
					default:
						break;
				}
				return false;
			}
			Handler handler = new Handler(){
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					View v=(View)msg.obj;
					if(msg.what==touchEventId){
						// Polls every 10 ms. If scrollY has not changed since the last check, the
						// scroll has stopped and handleStop11 runs; otherwise the new value is
						// kept and another check is posted. Example: lastY 0, then scrollY 300,
						// then 340, then 340 stops on the third check.
						if(lastY==v.getScrollY()){
							//当上一次记录的Y值与当前的Y值相等的时候再执行停止后的动作
							handleStop11(v);
						}
						else{
							//如果不等，说明还在滚动，继续延时检查
							handler.sendMessageDelayed(handler.obtainMessage(touchEventId,v), 10);
							lastY = v.getScrollY();
						}
					}
				}
			};
		});

		fl_video = findViewById(R.id.fl_video);
		// The video frame starts at full width and the 16:9 height computed in beforeContentView.
		LinearLayout.LayoutParams iParams = (LinearLayout.LayoutParams) fl_video.getLayoutParams();
		iParams.height = adjusted_h;
		fl_video.setLayoutParams(iParams);
		videoview = findViewById(R.id.videoview);
		progressBar = findViewById(R.id.loadingprogress11);
		progressBar.setVisibility(View.INVISIBLE);
		videoview.setMediaBufferingIndicator(progressBar);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {//4.1及以上
			videoview.setBackground(getResources().getDrawable(R.drawable.bg_tranlate));
		} else {
			videoview.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_tranlate));
		}
		videoview.setMediaBufferingIndicator(progressBar);
		videoview.setOpenTeaser(true);
		// 设置手势识别视频放大/缩小
		videoview.setNeedGestureDetector(true);
		// 配置播放器
		videoview.setVideoLayout(0);
		// 配置播放器
		videoview.setAutoContinue(true);

		// Any tap on the video, at the top or the bottom, shows or hides the controller; the two
		// flags are ignored.
		videoview.setClick(new IjkVideoView.Click() {
			@Override
			public void callback(boolean topclick, boolean bottomclick) {
				mediaController.toggleVisiblity();
			}
		});

		videoview.setOnPreparedListener(new OnPreparedListener() {

			@Override
			public void onPrepared(IMediaPlayer mp) {
				// isFirst turns false in onPause. A video prepared after the user comes back is
				// paused rather than left to play. switchId, a successful payment, a play tap and
				// an auto-advance set it true again.
				if (!isFirst) {
					videoview.pause();
				}
			}
		});

		/*
		* 监听视频播放出错的情况及处理方式
		* */



		videoview.setOnErrorListener(new IPolyvOnErrorListener2() {
			@Override
			public boolean onError() {
				showToast("视频异常，请重新播放");
				return true;
			}
		});

		// Hides the controller, maps the player's error code to a message, appends the raw code in
		// parentheses and shows the result in a dialog. Codes not listed fall back to the generic
		// contact-support message.
		videoview.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
			@Override
			public boolean onVideoPlayError(int what) {
				//参数what表示播放失败的错误类型
				mediaController.setVisibility(View.GONE);
				String videoPlayInfo="播放异常，请联系管理员或者客服";
				switch (what) {

					case PolyvPlayErrorReason.NETWORK_DENIED:
						videoPlayInfo="无法连接网络，请连接网络后播放";
						break;
					case PolyvPlayErrorReason.OUT_FLOW:
						videoPlayInfo="流量超标";
						break;
					case PolyvPlayErrorReason.LOCAL_VIEWO_ERROR:
						videoPlayInfo="本地视频文件损坏，请重新下载";
						break;
					case PolyvPlayErrorReason.START_ERROR:
						videoPlayInfo="播放异常，请重新播放";
						break;
					case PolyvPlayErrorReason.NOT_PERMISSION:
						videoPlayInfo="非法播放";
						break;
					case PolyvPlayErrorReason.VIDEO_STATUS_ERROR:
						videoPlayInfo="视频状态异常，无法播放";
						break;
					case PolyvPlayErrorReason.VID_ERROR:
						videoPlayInfo="视频id不正确，请设置正确的视频id进行播放";
						break;
					case PolyvPlayErrorReason.BITRATE_ERROR:
						videoPlayInfo="清晰度不正确，请设置正确的清晰度进行播放";
						break;
					case PolyvPlayErrorReason.VIDEO_NULL:
						videoPlayInfo="视频信息加载失败，请重新播放";
						break;
					case PolyvPlayErrorReason.MP4_LINK_NUM_ERROR:
						videoPlayInfo="MP4 播放地址服务器数据错误";
						break;
					case PolyvPlayErrorReason.NOT_LOCAL_VIDEO:
						videoPlayInfo="找不到本地下载的视频文件，请连网后重新下载";
						break;
					case PolyvPlayErrorReason.LOADING_VIDEO_ERROR:
						videoPlayInfo="视频信息加载中出现异常，请重新播放";
						break;
					case PolyvPlayErrorReason.HLS_URL_ERROR:
						videoPlayInfo="播放地址异常，无法播放";
						break;
					case PolyvPlayErrorReason.HLS2_URL_ERROR:
						videoPlayInfo="播放地址异常，无法播放";
						break;
					case PolyvPlayErrorReason.EXCEPTION_COMPLETION:
						videoPlayInfo="视频异常结束，请重新播放";
						break;
					case PolyvPlayErrorReason.WRITE_EXTERNAL_STORAGE_DENIED:
						videoPlayInfo="检测到拒绝读取存储设备，请先为应用程序分配权限，再重新播放";
						break;
					default:
						videoPlayInfo="播放异常，请联系管理员或者客服";

						break;
				}

				videoPlayInfo += "(error code " + what + ")";
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("错误");
				builder.setMessage(videoPlayInfo);
				builder.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
												int whichButton) {
								dialog.dismiss();
							}
						});
				// The dialog is shown only while the activity is not finishing, since a dialog
				// cannot be attached to the window of a closing activity.
				if(context!=null&&!isFinishing()){
					builder.show();
				}
				return true;
			}
		});

		videoview.setOnPlayPauseListener(new IjkVideoView.OnPlayPauseListener() {
			@Override
			public void onPlay() {
				if (video_frequency!=null) {
					video_frequency.setVisibility(View.GONE);
				}
				// Marks where the watched span begins. A resume after a pause starts a new span
				// from the current position.
				startPlayTime = videoview.getCurrentPosition();
			}

			@Override
			public void onPause() {

			}

			@Override
			public void onCompletion() {
				// Reports the span from startPlayTime to the end position, then advances only when
				// there are at least two videos. With three videos at index 2, the index becomes 3
				// and wraps to 0. stopPosition and startPlayTime go back to 0, and isFirst is set
				// so onPrepared does not pause the next video.
				Utils.vidPlayTime(regNumber, videoview.getCurrentVideoId(), startPlayTime, videoview.getCurrentPosition(), "1", courseId, "android",moocClassId);
				if (vidList!=null&&vidList.size()>1) {
					Utils.showToast(context, "正在加载下个视频");
					currentPlayVid+=1;
					stopPosition = 0;
					if (currentPlayVid>=vidList.size()) {
						currentPlayVid=0;
					}
					startPlayTime =0;
					isFirst = true;
					videoview.setVid(vidList.get(currentPlayVid).getVID(), 1);
					// Keeps the controller's video list and current index in step with the
					// auto-advanced video.
					mediaController.setVidCurrent(currentPlayVid, "", title, "", moocClassId, courseId, "-1", vidList);
				}
			}
		});

		// Exit button for the video frame. It is hidden here and by the play tap, and its click
		// handler returns the frame to the cover pager.
		vedio_land_exit = (ImageView) findViewById(R.id.vedio_land_exit);
		vedio_land_exit.setOnClickListener(this);
		vedio_land_exit.setVisibility(View.GONE);
		rel_bom = (RelativeLayout) findViewById(R.id.rel_bom);
		rl_new = (RelativeLayout) findViewById(R.id.rl_new);
		rl_new.setBackgroundResource(R.color.bg_notime_detail_title);
		rl_btn = (RelativeLayout) findViewById(R.id.rl_btn);
		rel_apply = (RelativeLayout) findViewById(R.id.rel_apply);
		iv_stand = (ImageView) findViewById(R.id.iv_stand);
		iv_stand.setVisibility(View.GONE);
		btn_gongdu = (Button)findViewById(R.id.btn_gongdu);
		image_bt = (ImageButton)findViewById(R.id.main_top_left);
		image_bt.setOnClickListener(this);
		main_top_title = (TextView) findViewById(R.id.main_top_title);
		main_top_title.setText("详情");
		btn_apply = (Button) findViewById(R.id.btn_apply);
		btn_apply.setOnClickListener(this);
		btn_apply_success = (Button)findViewById(R.id.btn_apply_success);
		btn_apply_success.setOnClickListener(this);
		main_iv_right = findViewById(R.id.main_iv_right);
		main_iv_right.setImageResource(R.drawable.bg_notime_bookdetail_share);
		main_iv_right.setVisibility(View.GONE);
		main_iv_right.setOnClickListener(this);
		daodu_renwu_price = (TextView) findViewById(R.id.daodu_renwu_price);
		tv_feiyong=(TextView)findViewById(R.id.tv_feiyong);
		radioGroup=(RadioGroup)findViewById(R.id.radioGroup1);
		// Each radio button logs a statistics event and swaps the content area to its tab fragment
		// by list index. commitAllowingStateLoss lets the swap go through even after the activity
		// state has been saved.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
				FragmentManager fm = null;
				switch (checkedId) {
					case R.id.rb_shuoming:
						Utils.statisticMTA(context, "YSX_course_normal","course_normal_study",  "A1_课程_说明");
						fm = getSupportFragmentManager();
						if(list!=null&&list.size()>0)
						fm.beginTransaction().replace(R.id.fl_conter,list.get(0))
								.commitAllowingStateLoss();
						break;
					case R.id.rb_jihua:
						Utils.statisticMTA(context, "YSX_course_normal","course_normal_study",  "A1_课程_计划");
						fm = getSupportFragmentManager();
						if(list!=null&&list.size()>1)
						fm.beginTransaction().replace(R.id.fl_conter,list.get(1))
								.commitAllowingStateLoss();
						break;
					case R.id.rb_tuozhan:
						Utils.statisticMTA(context, "YSX_course_normal","course_normal_study",  "A1_课程_拓展");
						fm = getSupportFragmentManager();
						if(list!=null&&list.size()>2)
						fm.beginTransaction().replace(R.id.fl_conter,list.get(2))
								.commitAllowingStateLoss();
						break;
					default:
						break;
				}
			}
		});

		// 创建MediaController对象
		mediaController = new MediaController(context, "1");
		// The controller and the video view are wired both ways. The controller is anchored to
		// videoview and drives it, and videoview routes taps and gestures to the controller.
		mediaController.setAnchorView(videoview);
		mediaController.setInstantSeeking(false);
		mediaController.setIjkVideoView(videoview);
		// 让videoView拥有控制端
		videoview.setMediaController(mediaController);
		// 设置横竖屏切换的回调
		mediaController
				.setOnBoardChangeListener(new MediaController.OnBoardChangeListener() {
					// The controller's portrait callback switches to the landscape layout and its
					// landscape callback to the portrait one, so each call moves the frame to the
					// other orientation.
					@Override
					public void onPortrait() {
                        changeToLandscape();
					}

					@Override
					public void onLandscape() {
                        changeToPortrait();
					}

				});

	}
    /**
     * 添加页卡视图
     */
    private void initData(ResALLtoBookDelBeanNoTime bookDetailBean) {
    	// Rebuilds all three fragments from the new reply, so a reload never leaves fragments from
    	// an older course in the list.
    	list.clear();
    	Bundle bundleshuoming;
    	/** 说明 beg */
    	ShuomingFragmentNoTime shuomingFragment = new ShuomingFragmentNoTime();
    	bundleshuoming = new Bundle();
    	bundleshuoming.putSerializable("bookDetailBean", bookDetailBean);
    	bundleshuoming.putString("isShowRecom", "2");
    	bundleshuoming.putString("booktype", "2");
    	shuomingFragment.setArguments(bundleshuoming);

    	list.add(shuomingFragment);
	    /** 说明 end */

    	/** 计划 beg */
    	if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("4")) {
			// The plan slot always gets a fragment, so indexes 0, 1 and 2 stay valid for the tab
			// handlers. The full plan is used only for status "4"; otherwise an empty placeholder
			// is used.
			PlanContentFragmentNoTime planContentFragment = new PlanContentFragmentNoTime();
			Bundle data1 = new Bundle();
			data1.putSerializable("bookDetailBean", bookDetailBean);
			planContentFragment.setArguments(data1);
			list.add(planContentFragment);
		}else {
			list.add(new PlanEmptyFragment());
		}
	    /** 计划 end */

    	/** 拓展 beg */
    	FileFragmentNoTime fileFragment = new FileFragmentNoTime();
    	Bundle bundlefile = new Bundle();
    	bundlefile.putSerializable("bookDetailBean", bookDetailBean);
    	fileFragment.setArguments(bundlefile);
    	list.add(fileFragment);
	    /** 拓展 end */

    }
    
    /**
     * Loads the course detail and applies it to the whole page. Parameters are encrypted by
     * AESOperator and signed with an MD5 of the cipher text plus a fixed salt. The reply arrives
     * on the main thread, where it sets the tabs, the bottom bar by status and the video list.
     */
    private void getDataFromServer() {


	    HashMap<String, String> map = new HashMap<String, String>();
		// moocClassId is left out of the request when it equals "0", the default for no class.
		if(!"0".equals(moocClassId)){
			map.put("moocClassId",moocClassId);
		}
		if (regNumber != null&&!regNumber.equals("")) {
			map.put("memberId",regNumber);
		}else {
			map.put("memberId","-1");
		}
		map.put("productId",courseId);
	    String ensc = AESOperator.getInstance().enc(map);
	    String sign = MD5Util.MD5Encode(ensc + "YOUR_SIGN_SALT", "UTF-8");
	    String s = ServiceUtilsNew.SERVICE_HOME_ADDR +"v2/product_course/nolimit_product_course_detail.mo" + "?params=" + ensc + "&sign=" + sign;

		dialogProgressHelper.show();
		RetrofitClient.getInstance(context).getApiService().nolimitCourseDetail(ensc, sign)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ObserverCallBack<ResALLtoBookDelBeanNoTime>() {
					@Override
					public void onStart(Disposable d) {
						// Each subscription is kept in disposables together with the page's other
						// requests.
						disposables.add(d);
					}

					@Override
					public void onSuccess(ResALLtoBookDelBeanNoTime model) {
						dialogProgressHelper.dismiss();
						if (model != null) {
							bookDetailBean = model;
							// Only returnCode "0" fills the page. Any other code shows the server
							// message, leaves the page as it was and drops the reply.
							if (bookDetailBean.getReturnCode().equals("0")) {
								ResALLtoBookDelBeanNoTime .DataBean .CourseDetailBean courseDetailBean = bookDetailBean.getData().getCourseDetail();
								if (courseDetailBean.getIsEvaluation() != null && !"".equals(courseDetailBean.getIsEvaluation())) {
									if("1".equals(courseDetailBean.getIsEvaluation())) {
									}
								}
								// lists must be set before the adapter is attached, because the
								// adapter reads it as soon as the pager builds its page.
								lists = bookDetailBean.getData().getCoverVideoImgList();
								moocClassId = courseDetailBean.getMoocClassId();
								viewPager.setAdapter(new VedioAdapter());
								initData(bookDetailBean);
								//0：未开始；1：导读已下架；2：导读进行中；3：导读已满额；4：导读已结束；5 订单处理中;6:导读已开始
								if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("4")) {
									// Only an ended course (status "4") honours tabPosition. Any
									// other status always opens the description tab.
									if (tabPosition==3) {
										rb_tuozhan.setChecked(true);
										FragmentManager fm = getSupportFragmentManager();
										fm.beginTransaction().replace(R.id.fl_conter,list.get(2))
										.commitAllowingStateLoss();
									}else if (tabPosition==0) {
										rb_shuoming.setChecked(true);
										FragmentManager fm = getSupportFragmentManager();
										fm.beginTransaction().replace(R.id.fl_conter,list.get(0))
										.commitAllowingStateLoss();
									}else {
										rb_jihua.setChecked(true);
										FragmentManager fm = getSupportFragmentManager();
										fm.beginTransaction().replace(R.id.fl_conter,list.get(1))
										.commitAllowingStateLoss();
									}
								}else {
									FragmentManager fm = getSupportFragmentManager();
									fm.beginTransaction().replace(R.id.fl_conter,list.get(0))
									.commitAllowingStateLoss();
								}
								
								
								// For status "2", the price shows the free label when the
								// discounted price is exactly "0.00", and the yen sign plus the
								// price otherwise. tv_feiyong is shown only for a paid course.
								if (courseDetailBean.getCourseStatus().equals("2")) {//导读进行中
									tv_feiyong.setVisibility(View.GONE);
									btn_apply.setText("我要报名");
									//无费用
									if (courseDetailBean.getDiscountedPrice().equals("0.00")) {
										tv_feiyong.setVisibility(View.GONE);
										daodu_renwu_price.setText("免费");
									}else {//有费用
										tv_feiyong.setVisibility(View.VISIBLE);
										daodu_renwu_price.setText(" ¥"+courseDetailBean.getDiscountedPrice());
									}
								}

								// Each status block below sets the bottom bar on its own. Statuses
								// 0, 1, 3 and 6 hide the sign-up button and show btn_apply_success
								// with a status text instead.
								if (courseDetailBean.getCourseStatus().equals("0")) {//导读未开始
									btn_apply_success.setVisibility(View.VISIBLE);
									btn_apply_success.setText("导读未开始");
									btn_apply.setVisibility(View.GONE);
									tv_feiyong.setVisibility(View.GONE);
									daodu_renwu_price.setVisibility(View.GONE);
								}

								//导读结束
								if (courseDetailBean.getCourseStatus().equals("4")) {
									rel_bom.setVisibility(View.GONE);
									rl_btn.setVisibility(View.VISIBLE);
									rel_apply.setVisibility(View.GONE);
									iv_stand.setOnClickListener(BookDetailNoTimeActivity.this);
									btn_gongdu.setOnClickListener(BookDetailNoTimeActivity.this);
								}

								if (courseDetailBean.getCourseStatus().equals("3")) {//导读已满额
									rl_btn.setVisibility(View.GONE);
									rel_apply.setVisibility(View.VISIBLE);
									btn_apply_success.setVisibility(View.VISIBLE);
									btn_apply_success.setText("导读已报满");
									btn_apply.setVisibility(View.GONE);
									tv_feiyong.setVisibility(View.GONE);
									daodu_renwu_price.setVisibility(View.GONE);
								}

								//订单处理中
								if (courseDetailBean.getCourseStatus().equals("5")) {
									rl_btn.setVisibility(View.GONE);
									rel_apply.setVisibility(View.VISIBLE);
									btn_apply.setText("订单处理中");
								}

								//已下架
								if (courseDetailBean.getCourseStatus().equals("1")) {
									rl_btn.setVisibility(View.GONE);
									rel_apply.setVisibility(View.VISIBLE);
									btn_apply_success.setVisibility(View.VISIBLE);
									btn_apply_success.setText("已下架");
									btn_apply.setVisibility(View.GONE);
									tv_feiyong.setVisibility(View.GONE);
									daodu_renwu_price.setVisibility(View.GONE);
								}
								//导读已开始
								if (courseDetailBean.getCourseStatus().equals("6")) {
									rl_btn.setVisibility(View.GONE);
									rel_apply.setVisibility(View.VISIBLE);
									btn_apply_success.setVisibility(View.VISIBLE);
									btn_apply_success.setText("导读已开始");
									btn_apply.setVisibility(View.GONE);
									tv_feiyong.setVisibility(View.GONE);
									daodu_renwu_price.setVisibility(View.GONE);
								}
								
								// The sign-up listener is set again after every accepted reply,
								// whatever the status.
								btn_apply.setOnClickListener(BookDetailNoTimeActivity.this);


								if (bookDetailBean.getData().getCoverVideoImgList()!=null) {
									// intVidList only appends, so vidList is cleared first and
									// repeated loads do not duplicate entries.
									vidList.clear();
									intVidList(bookDetailBean.getData().getCoverVideoImgList());
									if (currentPlayVid>vidList.size()) {
										currentPlayVid = 0;
									}
								}
							}else {
								showToast(bookDetailBean.getReturnMsg());
								bookDetailBean = null;
							}
							// Runs for every non-null reply, including rejected ones. A stored
							// type of "-1" opens PerfectActivity07.
							if (StoreUtils.getProperty(context, "type").equals("-1")){
								startActivity(new Intent(context,PerfectActivity07.class));
							}
						}

					}

					@Override
					public void onFinish() {

					}

					@Override
					public void onFailure(ExceptionHandle.ResponeThrowable msg) {
						// On failure only the progress dialog is closed and the error logged. The
						// page keeps its previous content.
						dialogProgressHelper.dismiss();
						LogUtil.e("AASas",""+msg);
					}
				});
	}
    
    /**
     * Appends and never replaces, so callers clear vidList first. Entries whose VID is the empty
     * string are skipped.
     */
    private void intVidList(List<ChaptersFileVideoListBean> coverVideoImgList) {
    	for (ChaptersFileVideoListBean coverVideoImgListBean : coverVideoImgList) {
			if (!coverVideoImgListBean.getVID().equals("")) {//取出不为空的vid播放
				vidList.add(coverVideoImgListBean);
			}
		}
	}

	/**
	 * Asks the server whether the member may sign up. Code "0" stores isapplyClass as true and
	 * shows the sign-up prompt; code "9" stores false and shows the alert. Any other code only
	 * re-enables the button that btn_apply's handler disabled before calling.
	 */
	private void getApplyClass() {

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("memberId", regNumber);
		String ensc = AESOperator.getInstance().enc(map);
		String sign = MD5Util.MD5Encode(ensc + "YOUR_SIGN_SALT", "UTF-8");
		String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/product_course/is_can_sign_up.mo" + "?params=" + ensc + "&sign=" + sign;

		RetrofitClient.getInstance(context).getApiService().isCanSignUp(ensc, sign)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ObserverCallBack<ResponseData>() {
					@Override
					public void onStart(Disposable d) {
						disposables.add(d);
					}

					@Override
					public void onSuccess(ResponseData model) {
						btn_apply.setEnabled(true);
						if (model != null) {
							String returnCode = model.getReturnCode();
							if ("0".equals(returnCode)) {
								StoreUtils.setIschecked(context, "isapplyClass", true);
								applyClass();
							}

							if ("9".equals(returnCode)) {
								StoreUtils.setIschecked(context, "isapplyClass", false);
								applyAlert();
							}
						}
					}

					@Override
					public void onFinish() {

					}

					@Override
					public void onFailure(ExceptionHandle.ResponeThrowable msg) {
						LogUtil.e("dddddddd", msg + "//");
						btn_apply.setEnabled(true);
						showToast("网络不给力！请稍后重试");
					}
				});

	}

	/**
	 * Creates an order for the course and chosen hour on the payment host, passing the token
	 * along. A reply with code "0" and order data opens the confirmation screen for a result. A
	 * null reply, another code or a failure re-enables the button and restores its sign-up text.
	 */
	private void createDingdanRequest() {
		HashMap<String,String> map = new HashMap<String, String>();
		map.put("memberId", regNumber);
		map.put("productId", courseId);
		// courseHoursId is read into the map now, so resetting it to 0 when the pop-up closes
		// right after this call does not change the request.
		map.put("productCourseHoursId",courseHoursId+"");
		map.put("productType", "5");
		map.put("pType", "-1");
		map.put("terminalDeviceType", "Andriod");
		map.put("clientIP", StringUtils.getLocalIpAddress(context));

		String ensc = AESOperator.getInstance().enc(map);
		String sign = MD5Util.MD5Encode(ensc +"YOUR_SIGN_SALT", "UTF-8");
		String s = ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR +"v6/order/mobile/post/create_order.mo"+ "?params="+ensc+ "&sign="+sign+"&token="+token;

		// Replaces the shared progress helper, so later loads in getDataFromServer show and
		// dismiss this one.
		dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
		RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR).getApiService().createOrder(ensc, sign, token)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ObserverCallBack<ResDingdanDetailBean>() {
					@Override
					public void onStart(Disposable d) {
						disposables.add(d);
					}

					@Override
					public void onSuccess(ResDingdanDetailBean dingdanB) {
						AbDialogUtil.closeProcessDialog(dialogProgressHelper);

						btn_apply.setEnabled(true);

						if (dingdanB==null) {
							btn_apply.setText("我要报名");
						}else{
							ResDingdanDetailBean.DataBean dingdanBean = dingdanB.getData();
							// 代表返回成功
							if ("0".equals(dingdanB.getReturnCode() )&& dingdanBean!=null) {
								Intent myIntent = new Intent(context, ComfirmOrderActivtiySecond.class);
								Bundle mBundle = new Bundle();
								mBundle.putParcelable("dingdanBean", dingdanBean);
								myIntent.putExtras(mBundle);
								startActivityForResult(myIntent,FLAG_MODIFY_FINISH_PAY);
							} else {
								btn_apply.setText("我要报名");
								showToast(dingdanB.getReturnMsg());
							}
						}


					}

					@Override
					public void onFinish() {

					}

					@Override
					public void onFailure(ExceptionHandle.ResponeThrowable msg) {
						AbDialogUtil.closeProcessDialog(dialogProgressHelper);
						btn_apply.setEnabled(true);
						btn_apply.setText("我要报名");
						showToast("网络不给力！请稍后重试");
					}
				});

	}

	/**
	 * Signs the member up for a free course at the chosen hour. On code "0" the buttons switch to
	 * the signed-up state, a "myBookDetail" broadcast is sent and the page reloads 300 ms later.
	 * Other codes show the server message.
	 */
	private void applyData() {
		HashMap<String, String> map = new HashMap<String, String>();

		map.put("memberId", regNumber);

		map.put("productId", courseId);

		map.put("productCourseHoursId", courseHoursId+"");

		String ensc = AESOperator.getInstance().enc(map);
		String sign = MD5Util.MD5Encode(ensc +"YOUR_SIGN_SALT", "UTF-8");
		String s = ServiceUtilsNew.SERVICE_HOME_ADDR +"v1/product_course/sign_up_product_course.mo"+ "?params="+ensc+ "&sign="+sign;

		dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
		showToast("正在报名.....");
		RetrofitClient.getInstance(context).getApiService().signUpProductCourse(ensc, sign)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ObserverCallBack<ResponseData>() {
					@Override
					public void onStart(Disposable d) {
						disposables.add(d);
					}

					@Override
					public void onSuccess(ResponseData model) {
						AbDialogUtil.closeProcessDialog(dialogProgressHelper);
						if (model != null) {
							if ("0".equals(model.getReturnCode())) {
								btn_apply_success.setVisibility(View.VISIBLE);
								btn_apply.setVisibility(View.INVISIBLE);

								Intent intent = new Intent();
								intent.setAction("myBookDetail");
								sendBroadcast(intent);
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										getDataFromServer();
									}
								},300);

							} else {
								showToast(model.getReturnMsg());
							}
						}
					}

					@Override
					public void onFinish() {

					}

					@Override
					public void onFailure(ExceptionHandle.ResponeThrowable msg) {
						AbDialogUtil.closeProcessDialog(dialogProgressHelper);
						LogUtil.e("AASas",""+msg);
						showToast("请重新点击，网络有点问题");
					}
				});

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.main_top_left:
				finish();
				break;
			// 点击报名
			case R.id.btn_apply:
				// The position is saved and the video paused before any branch, so every tap stops
				// playback even when nothing else happens.
				stopPosition = videoview.getCurrentPosition();

				videoview.pause();
				// Nothing else happens unless the member is logged in and a detail reply has been
				// accepted.
				if (Utils.isLoginNormal(context) && bookDetailBean != null) {
					// A member with no stored phone is sent to PerfectActivity03 only for a course
					// in status "2". Other statuses continue below.
					if ("".equals(StoreUtils.getProperty(context, "phone"))&&bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("2")) {
						startActivity(new Intent(context, PerfectActivity03.class));
					} else {
						// Status "2" splits on price. "0.00" means a free course, which first
						// checks eligibility with the button disabled until the reply. Any other
						// price opens the hour pop-up when the course lists hours.
						StatService.onEvent(context, "bookdetail_baoming", "导读详情-我要报名", 1);
						// 代表没有报名
						if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("2")&&bookDetailBean.getData().getCourseDetail().getDiscountedPrice().equals("0.00")) {
							btn_apply.setEnabled(false);
							getApplyClass();
						}
						if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("2")&&!bookDetailBean.getData().getCourseDetail().getDiscountedPrice().equals("0.00")) {
							if (bookDetailBean.getData().getCourseHourList() != null && bookDetailBean.getData().getCourseHourList().size() != 0) {
								clickSelectTimPop(rl_btn,bookDetailBean.getData().getCourseHourList());
							}
						}
						// Status "0" creates an order directly. With an hour already chosen, the
						// button is disabled until the reply. With none chosen, the order is still
						// sent when the course lists hours, carrying hour id 0.
						if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("0")) {
							if (courseHoursId!=0) {
								btn_apply.setEnabled(false);
								createDingdanRequest();
							}else {
								if (bookDetailBean.getData().getCourseHourList().size() != 0) {
									createDingdanRequest();
								}
							}
						}

						// These statuses only show why no sign-up happens; status "1" stays
						// silent.
						if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("5")) {
							showToast("已付款成功，等到处理");
						} else if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("1")) {
							// 已下架时不提示
						}else if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("3")) {
							showToast("已经报满，请关注一起导读");
						}else if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("6")) {
							showToast("导读已经开始，停止报名！");
						}
					}
				}
				break;

			case R.id.btn_apply_success:
				if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("3")) {
					showToast("已经报满，请关注墨林书院");
				} else if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("6")) {
					showToast("导读已经开始，停止报名！");
				} else if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("1")) {
					showToast("导读已经下架，停止报名！");
				} else if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("0")) {
					showToast("导读未开始");
				}
				break;

			// Opens the main screen with currentItem set to 1.
			case R.id.btn_gongdu:
				StatService.onEvent(context, "radingbook_detail_canjiadaodu", "正在读-参加导读", 1);
				Intent intent = new Intent(context, MainUI.class);
				intent.putExtra("currentItem", 1);
				startActivity(intent);
				break;
			// Returns from the video to the cover pager and shows the play button again. The video
			// is paused, not released.
			case R.id.vedio_land_exit:
				videoview.setVisibility(View.GONE);
				viewPager.setVisibility(View.VISIBLE);
				vedio_land_exit.setVisibility(View.GONE);
				video_frequency.setVisibility(View.VISIBLE);
				videoview.pause();

				break;
			default:
				break;
		}

	}

	/**
	 * 报名提示
	 */
	private void applyClass(){
		// Shown only while the activity is alive. Its confirm button opens the hour pop-up when
		// the course lists hours and then closes the prompt; the back button just closes it.
		if (!Utils.isActivityFinished(context)) {
			exitDialog = new Dialog(context,R.style.dlg_priority);
			View dialogView = LayoutInflater.from(context).inflate(R.layout.sign_up_layout, null);
			exitDialog.setContentView(dialogView);

			Button bt_back = (Button) dialogView.findViewById(R.id.bt_back);
			Button bt_apply = (Button) dialogView.findViewById(R.id.bt_apply);
			ImageView iv_apply = (ImageView) dialogView.findViewById(R.id.iv_apply);
			iv_apply.setImageBitmap(ImageUtil.readBitMap(context,R.drawable.tu_zhangjie_remind1));
			android.view.View.OnClickListener clickListener = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					switch (v.getId()) {
						case R.id.bt_back:
							if (exitDialog!=null) {
								exitDialog.dismiss();
							}
							break;
						case R.id.bt_apply:
							if (exitDialog!=null) {
								if (bookDetailBean.getData().getCourseHourList() != null && bookDetailBean.getData().getCourseHourList().size() != 0) {
									clickSelectTimPop(rl_btn,bookDetailBean.getData().getCourseHourList());
								}
								exitDialog.dismiss();
							}
							break;
						default:
							exitDialog.dismiss();
							break;
					}
				}
			};
			bt_back.setOnClickListener(clickListener);
			bt_apply.setOnClickListener(clickListener);
			exitDialog.show();
		}
	}

	/**
	 * Builds the hour pop-up over the whole window. Callers pass a non-empty hour list, which this
	 * method relies on by reading the first item. Inside, the parameter list hides the fragment
	 * list field. The first hour is preselected, then replaced by the first item flagged as
	 * default.
	 */
	private void clickSelectTimPop(View parent, final List<CourseHourListBean> list) {
		//R.layout.popupwind_bookdetail_apply_layout为弹出的PopupWindow的布局
		View view = this.getLayoutInflater().inflate(R.layout.popupwind_bookdetail_apply_layout, null);
		//LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT 分别是width和height
		popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popupWindow.setOutsideTouchable(true);
		// 要为popWindow设置一个背景才有效
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setTouchable(true);
		//设置popupWindow弹出窗体的位置
		int[] location = new int[2];
		// The pop-up is placed at the parent's top-left screen position, and with MATCH_PARENT
		// size it covers the screen from there.
		parent.getLocationOnScreen(location);
		popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, location[0], location[1]);

		ListView lv_list = (ListView) view.findViewById(R.id.lv_list);
		Button btn_pop_apply = (Button) view.findViewById(R.id.btn_pop_apply);
		RelativeLayout rl_pop = (RelativeLayout) view.findViewById(R.id.rl_pop);
		RelativeLayout rl_hight = (RelativeLayout) view.findViewById(R.id.rl_hight);

		TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
		final TextView tv_select_time = (TextView) view.findViewById(R.id.tv_select_time);

		// The content area's height is fixed to pop_hight, 80% of the screen height.
		RelativeLayout.LayoutParams   iParams = (RelativeLayout.LayoutParams) rl_hight.getLayoutParams();
		iParams.height = pop_hight;
		rl_hight.setLayoutParams(iParams);

		lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A full hour (quantity 0 or less) only shows a toast and keeps the current
				// choice. Otherwise an hour with a non-empty id becomes the selection, both in
				// courseHoursId and in the list highlight.
				int quantity = Integer.parseInt(list.get(position).getQuantity());
				String hoursId = list.get(position).getCourseHoursId();
				if (quantity<=0) {
					showToast("导读时间已报满，请选择其他时间");
				}else if (hoursId!=null&&!"".equals(hoursId)){
					courseHoursId = Integer.parseInt(hoursId);
					tv_select_time.setText(list.get(position).getCourseHour());
					bookDetailSelDataAdapter.setSelection(position);
				}
			}
		});


		ImageView iv_cacle = (ImageView) view.findViewById(R.id.iv_cacle);
		ImageView iv_book_corver = (ImageView) view.findViewById(R.id.iv_book_corver);
		if (bookDetailBean.getData().getCourseDetail().getDiscountedPrice().equals("0.00")) {
			tv_price.setText("免费");
		}else {
			tv_price.setText("￥"+bookDetailBean.getData().getCourseDetail().getDiscountedPrice());
		}

		// The first item is the fallback choice when no hour is flagged as default.
		courseHoursId = Integer.parseInt(list.get(0).getCourseHoursId());
		LogUtil.e("dddddd",""+courseHoursId);
		tv_select_time.setText(list.get(0).getCourseHour());
		ImageLoader.getInstance().displayImage(bookDetailBean.getData().getCourseDetail().getCourseCover(),
				iv_book_corver, UApplications.imageOptions);


		bookDetailSelDataAdapter = new BookDetailSelDataAdapter(context, list);
		lv_list.setAdapter(bookDetailSelDataAdapter);

		//检查默认被选中的条目是哪个
		for (int i = 0; i < list.size(); i++) {
			// The first hour with isDefalutCheck "1" wins; the break stops later flagged hours
			// from replacing it.
			if (list.get(i).getIsDefalutCheck().equals("1")) {
				courseHoursId = Integer.parseInt(list.get(i).getCourseHoursId());
				LogUtil.e("dddddd",""+courseHoursId);
				tv_select_time.setText(list.get(i).getCourseHour());
				bookDetailSelDataAdapter.setSelection(i);
				break;
			}
		}

		// Every way of closing the pop-up resets courseHoursId to 0, so a choice never carries
		// over to the next opening.
		View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.iv_cacle:
						if (popupWindow!=null) {
							courseHoursId = 0;
							popupWindow.dismiss();
						}
						break;
					case R.id.rl_pop:
						if (popupWindow!=null) {
							courseHoursId = 0;
							popupWindow.dismiss();
						}
						break;
					case R.id.btn_pop_apply:
						// The confirm button re-checks status "2" and the price. A paid course
						// creates an order and a free one signs up through applyData; either asks
						// for a time when no hour is chosen. The pop-up closes afterwards in every
						// case, even after that prompt.
						if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("2")&&!bookDetailBean.getData().getCourseDetail().getDiscountedPrice().equals("0.00")) {
							if (courseHoursId!=0) {
								createDingdanRequest();
							}else {
								showToast("请选择导读时间");
							}
						}
						if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("2")&&bookDetailBean.getData().getCourseDetail().getDiscountedPrice().equals("0.00")) {
							if (courseHoursId!=0) {
								applyData();
							}else {
								showToast("请选择导读时间");
							}
						}

						if (popupWindow!=null) {
							courseHoursId = 0;
							popupWindow.dismiss();
						}
						break;
					default:
						courseHoursId = 0;
						popupWindow.dismiss();
						break;
				}
			}
		};
		iv_cacle.setOnClickListener(clickListener);
		btn_pop_apply.setOnClickListener(clickListener);
		rl_pop.setOnClickListener(clickListener);


	}

	/**
	 * 报名提示
	 */
	private void applyAlert(){
		// Alert shown when the eligibility check returns code "9". Its only button closes it.
		if (!Utils.isActivityFinished(context)) {
			exitDialog = new Dialog(context,R.style.dlg_priority);
			View dialogView = LayoutInflater.from(context).inflate(R.layout.alert_layout, null);
			exitDialog.setContentView(dialogView);

			TextView bt_apply = (TextView) dialogView.findViewById(R.id.bt_apply);
			ImageView iv_apply = (ImageView) dialogView.findViewById(R.id.iv_apply);
			iv_apply.setImageBitmap(ImageUtil.readBitMap(context,R.drawable.tu_zhangjie_remind0));
			android.view.View.OnClickListener clickListener = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					switch (v.getId()) {

						case R.id.bt_apply:
							if (exitDialog!=null) {
								exitDialog.dismiss();
							}
							break;
						default:
							break;
					}
				}
			};
			bt_apply.setOnClickListener(clickListener);
			exitDialog.show();
		}
	}

	/**
	 * 切换为横屏
	 */
	public void changeToLandscape() {
		// Landscape frame. The display was measured in portrait, so width h and height w fill the
		// rotated screen: 1920 × 1080 on a 1080 × 1920 display. The window goes fullscreen, and
		// the bars, tabs and content area are hidden.
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
				h, w);
		fl_video.setLayoutParams(p);
		stopPosition = videoview.getCurrentPosition();
		// 全屏
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// 切换成横屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		rel_bom.setVisibility(View.GONE);
		rel_apply.setVisibility(View.GONE);
		rl_btn.setVisibility(View.GONE);
		rl_new.setVisibility(View.GONE);
		fl_conter.setVisibility(View.GONE);
		radioGroup.setVisibility(View.GONE);
		isLandscape = !isLandscape;
		videoview.setVideoLayout(1);
	}


	/**
	 * 切换为竖屏
	 */
	public void changeToPortrait() {
		// Restores the 16:9 portrait frame, leaves fullscreen and shows the title bar, tabs and
		// content again.
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
				w, adjusted_h);
		fl_video.setLayoutParams(p);
		stopPosition = videoview.getCurrentPosition();
		getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		rl_new.setVisibility(View.VISIBLE);
		fl_conter.setVisibility(View.VISIBLE);
		radioGroup.setVisibility(View.VISIBLE);
		// The bottom bar is restored from the course status only when the detail reply is
		// complete. An ended course (status "4") keeps it hidden. Any other status shows it with
		// the sign-up row and hides the ended-course row.
		if (bookDetailBean!=null&&bookDetailBean.getData()!=null&&bookDetailBean.getData().getCourseDetail()!=null&&bookDetailBean.getData().getCourseDetail().getCourseStatus()!=null) {
			//导读结束
			if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("4")) {
				rel_bom.setVisibility(View.GONE);
			}else{
				rel_bom.setVisibility(View.VISIBLE);
				rel_apply.setVisibility(View.VISIBLE);
				rl_btn.setVisibility(View.GONE);
			}
		}
		isLandscape = !isLandscape;
		videoview.setVideoLayout(0);
	}

	/**
	 * Logged in means a non-empty stored member number.
	 */
	public boolean isLogin() {
		return !TextUtils.isEmpty(StoreUtils.getProperty(this, "KEY_REG_NUMBER"));
	}

	private void registerHeadsetPlugReceiver() {
		headsetPlugReceiver = new HeadsetPlugReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.intent.action.HEADSET_PLUG");
		registerReceiver(headsetPlugReceiver, intentFilter);
	}

	public class HeadsetPlugReceiver extends BroadcastReceiver {
		private static final String TAG = "HeadsetPlugReceiver";

		/**
		 * The headset broadcast carries state 0 on unplug and 1 on plug. Unplugging remembers
		 * whether a video was playing and pauses it; plugging in resumes only a video that the
		 * unplug paused.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			//如果带有耳机状态
			if (intent.hasExtra("state")){
				//如果是拔出事件
				if (intent.getIntExtra("state", 0) == 0){
					pausedByUnplug = videoview.isPlaying();
					videoview.pause();
				}
				else  //如果是插入事件
					if (intent.getIntExtra("state", 0) == 1){

						if (pausedByUnplug) {
							pausedByUnplug = false;
							videoview.start();
						}
					}

			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back in portrait closes the screen, while back in landscape only returns to portrait.
		// Other keys go to the default handling.
		boolean isConsumed = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			int orientation = getResources().getConfiguration().orientation;
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				finish();
			} else {
				changeToPortrait();
			}
		} else {
			isConsumed = super.onKeyDown(keyCode, event);
		}
		return isConsumed;
	}
	@SuppressLint("NewApi")
	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);


	}

	@Override
	protected void onPause() {
		super.onPause();
		// Saves the playback state under the course id as "index==position" for intData, then
		// pauses. It forgets any unplug pause, so a headset plugged in while away does not restart
		// playback. The layout is forced back to portrait on every pause.
		stopPosition = videoview.getCurrentPosition();
		StoreUtils.setProperty(context, courseId,currentPlayVid + "=="+ stopPosition);
		videoview.pause();
		isFirst = false;
		pausedByUnplug = false;
		changeToPortrait();
		StatService.onPause(this);
		scrollY = scrollview_test.getScrollY();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Reports the last watched span only when it is positive. With startPlayTime 30000 and
		// stopPosition 90000, l is 60000 and a report is sent. If the saved position never moved
		// past the start, nothing is sent.
		long l = stopPosition-startPlayTime;
		if (l>0) {
			Utils.vidPlayTime(regNumber, videoview.getCurrentVideoId(), startPlayTime, stopPosition, "1", courseId, "android", moocClassId);
		}
		unregisterReceiver(headsetPlugReceiver);
		super.setContentView(R.layout.view_null);
		if (instance == this) {
			instance = null;
		}
	}

    /**
     * Loads another course in place: it sets the new id and title, drops the old video list,
     * re-arms autoplay and scrolls the page back to the top.
     */
    @Override
    public void switchId(String courseId, String title) {
    	this.title = title;
    	this.courseId = courseId;
    	if (vidList!=null) {
    		vidList.clear();
		}
    	isFirst = true;
    	getDataFromServer();
    	scrollview_test.smoothScrollTo(0, 0);
    }


	/**页面轮播图*/
	private List<ChaptersFileVideoListBean> lists = new ArrayList<ChaptersFileVideoListBean>();

	//详情轮播图
	public class VedioAdapter extends PagerAdapter {
		/**
		 * A single page: the first cover image, its index and count, and a play button when that
		 * item has a VID.
		 */
		@Override
		public int getCount() {
			return 1;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			try {

				View view = View.inflate(context, R.layout.layout_viewpager,null);
				// The page's views are stored in fields, so the play button and the counters
				// always refer to the most recently built page.
				video_frequency = (ImageView) view.findViewById(R.id.video_frequency);
				// 1.产生view
				ImageView imageView = (ImageView) view.findViewById(R.id.viewpager_image);
				rel_num = (RelativeLayout) view.findViewById(R.id.rel_num);
				rel_num.setVisibility(View.GONE);
				tv_count = (TextView) view.findViewById(R.id.tv_count);
				tv_allnum = (TextView) view.findViewById(R.id.tv_allnum);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);

				// With getCount 1 the position is 0, so position % lists.size() picks the first
				// cover. An empty or null lists makes this throw; the catch prints the exception
				// and null is returned instead of a page.
				ImageLoader.getInstance().displayImage(lists.get(position % lists.size()).getImgUrl(), imageView);
				tv_count.setText(position % lists.size()+1+"");
				tv_allnum.setText(lists.size()+"");
				if (lists.get(position % lists.size()).getVID().equals("")) {
					video_frequency.setVisibility(View.GONE);
				}else {
					video_frequency.setVisibility(View.VISIBLE);
					video_frequency.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
                            // The play button starts vidList at currentPlayVid, reset to 0 when it
                            // is past the end. It hides the cover pager and shows the video with
                            // the loading indicator.
                            if (currentPlayVid>=vidList.size()) {
								currentPlayVid = 0;
							}
							progressBar.setVisibility(View.VISIBLE);
							videoview.setVisibility(View.VISIBLE);
							viewPager.setVisibility(View.GONE);
							vedio_land_exit.setVisibility(View.GONE);
							isFirst = true;
							videoview.setVid(vidList.get(currentPlayVid).getVID(), 1);
							video_frequency.setVisibility(View.INVISIBLE);
							mediaController.setVidCurrent(currentPlayVid, "", title, "", moocClassId, courseId, "", vidList);
						}
					});
				}

				// 3.添加到容器
				container.addView(view);
				return view;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

	}
	/**支付完成后刷新数据*/
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A finished payment clears the videos and reloads the page with autoplay re-armed, so the
		// new status and videos replace the old ones.
		if (requestCode == FLAG_MODIFY_FINISH_PAY && resultCode == Activity.RESULT_OK) {
			if (vidList!=null) {
				vidList.clear();
			}
			isFirst = true;
			getDataFromServer();
		}
	}

	/**
	 * Shows the controller again only when the page is scrolled to 20 px or less and the course
	 * has a video id.
	 */
	private void handleStop11(Object v) {
		if(scrollview_test.getScrollY()<=20){
			if(bookDetailBean != null && bookDetailBean.getData().getCourseDetail().getVideoId() != null && !bookDetailBean.getData().getCourseDetail().getVideoId().equals("")) {
				if (mediaController != null) {
					mediaController.setVisibility(View.VISIBLE);
				}
			}
		}
	}
	/**
	 * Prompts for an email at most once per calendar day while the stored email is not valid. The
	 * time is stored before the prompt is shown, so closing or skipping it still counts for that
	 * day.
	 */
	private void isShowJobErrorDialog() {
		String email = StoreUtils.getProperty(context, "email");

		if (!FormatCheckUtils.isEmail(email)) {//每天最多显示一次绑定邮箱弹框
			String showTime = StoreUtils.getProperty(context, "showBindEmailTime");
			long time = new Date().getTime();
			if (showTime==null||"".equals(showTime)) {
				StoreUtils.setProperty(context,"showBindEmailTime", time+"");
				showBindEmailPop();
			}else {
				long oldTime = Long.parseLong(showTime);
				if (!TimeUtils.isToday(oldTime)) {
					StoreUtils.setProperty(context,"showBindEmailTime", time+"");
					showBindEmailPop();
				}
			}

		}
	}

	/**
	 * 填写邮箱提示
	 */
	private void showBindEmailPop(){
		// The prompt cannot be closed by touching outside. It closes through the close or skip
		// buttons, or after a successful bind.
		if (!Utils.isActivityFinished(context)) {
			exitDialog = new Dialog(context,R.style.dlg_priority);
			exitDialog.setCanceledOnTouchOutside(false);

			View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_binding_email, null);
			exitDialog.setContentView(dialogView);

			ImageView view1 = (ImageView) dialogView.findViewById(R.id.iv_);
			final EditText edt_bindemail = (EditText) dialogView.findViewById(R.id._edt_bindemail);
			ImageView img_close = (ImageView) dialogView.findViewById(R.id.img_close);
			TextView btn_quit = (TextView) dialogView.findViewById(R.id.btn_quit);
			Button btn_bindemail = (Button) dialogView.findViewById(R.id.btn_bindemail);
			android.view.View.OnClickListener clickListener = new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					switch (v.getId()) {
						case R.id.img_close:
							exitDialog.dismiss();

							break;
						case R.id.btn_quit:

							exitDialog.dismiss();
							showToast("跳过后，可在“我”的“个人中心”中继续完善资料");
							break;
						case R.id.btn_bindemail:
							String content = edt_bindemail.getText().toString().trim();
							// An invalid address keeps the dialog open, puts an error on the field
							// and sends nothing.
							if (!FormatCheckUtils.isEmail(content)) {
								edt_bindemail.setError("请填写正确的邮箱");
								edt_bindemail.requestLayout();
								return;
							}
							getService(content);
							break;
						default:
							break;
					}
				}
			};
			img_close.setOnClickListener(clickListener);
			btn_quit.setOnClickListener(clickListener);
			btn_bindemail.setOnClickListener(clickListener);

			exitDialog.show();
		}
	}

	/**
	 * Sends member id, email and token as form parts to modifyMemberInfo. On code "0" the email is
	 * stored, so the next daily check sees a valid address and stops prompting. Other codes show
	 * the server message and leave the dialog open.
	 */
	protected void getService(final String email) {
		showProgressDialog();
		Map<String, RequestBody> params = new HashMap<>();
		params.put("memberId", RetrofitParmsUtils.convertToRequestBody(regNumber));
		params.put("email", RetrofitParmsUtils.convertToRequestBody(email));
		params.put("token", RetrofitParmsUtils.convertToRequestBody(token));

		RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_ADDR).getApiService().modifyMemberInfo(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ObserverCallBack<ResponseData>() {
					@Override
					public void onStart(Disposable d) {
						disposables.add(d);
					}

					@Override
					public void onSuccess(ResponseData model) {
						dismissProgressDialog();
						if (model != null) {
							if (model.getReturnCode().equals("0")) {
								showToast("绑定成功");
								StoreUtils.setProperty(context, "email", email);
								if (exitDialog != null) {
									exitDialog.dismiss();
								}
							} else {
								showToast(model.getReturnMsg());
							}
						}
					}

					@Override
					public void onFinish() {

					}

					@Override
					public void onFailure(ExceptionHandle.ResponeThrowable msg) {
						showToast("绑定失败，请重试");
						dismissProgressDialog();
					}
				});
	}
    
}
