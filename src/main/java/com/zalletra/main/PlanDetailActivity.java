/*
 * Shows one course chapter: it fetches the chapter detail from the server, fills in the title, the
 * action buttons and the template list, and plays the chapter's videos in an embedded player. The
 * player supports swipe seeking, moves on to the next video when one ends, and switches between a
 * 16:9 portrait frame and fullscreen landscape. vidList and currentPlayVid choose the video.
 * isFirst decides whether a play tap loads a vid or resumes the prepared player. startPlayTime and
 * stopPosition feed the play-time reports sent on completion, on a video switch and on destroy. A
 * download popup fetches the course's full video list once, marks each video from the local
 * download database, and can queue every unfinished video at the chosen bitrate. The
 * download-delete and headset receivers are registered in onCreate and unregistered in onDestroy.
 */
package com.zalletra.main;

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
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.ijk.OnPreparedListener;
import com.easefun.polyvsdk.video.MediaController;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvPlayerProgressView;
import com.easefun.polyvsdk.video.download.PolyvDBservice;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.timchat.ui.ChatActivity;
import com.tencent.stat.StatService;
import com.zalletra.adapters.BookPlanVedioListAdapter;
import com.zalletra.adapters.PlanDetailOtOAdapter;
import com.zalletra.adapters.ProductVedioDownLoadAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ChaptersFileVideoListBean;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.ProductVedioDownLoadListBean;
import com.zalletra.beanNew.ResponseCouseDetailBean;
import com.zalletra.controller.UApplications;
import com.zalletra.interfaces.ScrollViewListener;
import com.zalletra.main.corrrctJob.activity.SubmitCourseJobActivity;
import com.zalletra.main.corrrctJob.activity.SubmitJobActivity;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogDoubleHelper;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.NetUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.HorizontalListView;
import com.zalletra.view.MyListView;
import com.zalletra.view.ObservableScrollView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PlanDetailActivity extends BaseActivity implements ScrollViewListener {
	/**
	 * Set in onCreate and cleared in onDestroy, so it holds the live page or null.
	 */
	public static PlanDetailActivity instance = null;
	/**
	 * 返回按钮
	 */
	private ImageButton image_bt;
	/**
	 * Registered in onCreate and unregistered in onDestroy; it pauses and resumes the player on
	 * headset changes.
	 */
	private HeadsetPlugReceiver headsetPlugReceiver;
	private String coursename;
	/**
	 * Chapter position from the intent. onPause parses it with Integer.parseInt for the progress
	 * event, and a null or empty value means no event is posted.
	 */
	private String position = "";
	private String courseId;
	/**
	 * "1" selects the modify icon and the list-image submit path; any other value selects the
	 * submit icon and the new-submission path.
	 */
	private String zuopintype = "0";
	private String chaptersid;
	private String moocChaptersid;
	/**
	 * Defaults to "0" when the intent has none, and is replaced by the server value once the
	 * detail loads.
	 */
	private String moocClassId;
	private String regmember;
	private String token;
	private String sortcode = "";
	/**
	 * "1" routes job submission to SubmitCourseJobActivity and anything else to SubmitJobActivity.
	 * It starts from the intent and is overwritten by the chapter detail.
	 */
	private String isSubmitAudioJob;

	/**
	 * 章节名称
	 */
	private TextView textView;
	private ScrollView scrollview_test;
	private ImageView viewpagerId;
	PopupWindow popupWindow;
	private RelativeLayout btn_renwu, btn_punch_card;
	private View view_zuopin;
	private ImageView iv_zuopin, video_frequency;
	private RelativeLayout btn_luntan;
	private ProductVedioDownLoadAdapter productVedioDownLoadAdapter;

	private TextView tv_vedio_count, tv_switch_line;
	private HorizontalListView hlv_vedio_list;
	private MyListView mylistview_plan;

	private PolyvPlayerProgressView polyvPlayerProgressView;
	IjkVideoView videoview;
	MediaController mediaController;
	private ProgressBar progressBar;

	private DialogDoubleHelper dialog;
	private DialogProgressHelper dialogProgressHelper;
	private ResponseCouseDetailBean responseCouseDetailBean;
	private ProductVedioDownLoadListBean vedioDownLoadListBean;
	BroadcastReceiver broadcastReceiver;
	/**
	 * Screen width and height, captured once in beforeContentView and used to size the video frame
	 * in both orientations.
	 */
	int screenWidth;
	int screenHeight;
	/**
	 * Height of a 16:9 frame at full screen width; bindViews and changeToPortrait both size the
	 * frame with it.
	 */
	int adjustedHeight;
	float ratio;
	private WindowManager windowManager;
	/** 指示目前滚动到哪里 */
	private int scrollY = 0;

	/**
	 * 退出的时候记录暂停位置
	 */
	private int stopPosition = 0;
	private boolean isLandscape = false;
	/**
	 * 当前播放到的视频
	 */
	private int currentPlayVid = 0;

	/**
	 * 查看的图片以及对应vid
	 */
	private List<ChaptersFileVideoListBean> vidList = new ArrayList<ChaptersFileVideoListBean>();

	private LinearLayout ll_new;
	private FrameLayout fl_new;

	/**
	 * 课程的统计时间
	 */
	private long startPlayTime = 0;

	/**
	 * 是否首次播放
	 */
	private boolean isFirst = true;
	/**
	 * Local download database, created in intData; initDownLoadList reads each video's finished or
	 * in-progress state from it.
	 */
	private PolyvDBservice service;

	/**
	 * 是否是第一次点击
	 */
	private boolean isdown = true;
	/**
	 * 正式下载列表
	 */
	private List<ProductVedioDownLoadListBean.DataBean.VideoListBean> downloadList = new ArrayList<>();
	/**
	 * 流畅高清切换
	 */
	private int bitrate = 1;

	/**
	 * 快进的参数标示
	 */
	private int fastForwardPos = 0;
	private ImageView iv_vedio_down;

	/**
	 * 章节的id
	 */
	private String productChapterId = "";
	private String productCourseId = "";
	private String params = "";
	/**
	 * 是否播放过视频
	 */
	private boolean playvideo = false;
	private String jonTitle = "";
	private String title;
	private RelativeLayout rl_new_add;
	private String moocClassSn = "";
	/**
	 * True while the bitrate choices are collapsed; the spinner label toggles it.
	 */
	boolean isShow = true;
	/**
	 * Set only when an unplug paused a playing video, so a later plug-in resumes just that case.
	 */
	private boolean pausedByUnplug = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		// When a download is deleted elsewhere, rebuild the pending list from the database so the
		// deleted video shows as downloadable again. This runs only after the list has been
		// fetched.
		broadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (vedioDownLoadListBean != null) {
					// initDownLoadList appends, so the list is cleared first to avoid duplicates.
					downloadList.clear();
					initDownLoadList(vedioDownLoadListBean.getData());
					productVedioDownLoadAdapter.notifyDataSetChanged();
				}
			}
		};
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("DownLoadDelete");
		registerReceiver(broadcastReceiver, intentFilter);
		registerHeadsetPlugReceiver();
	}

	@Override
	protected void beforeContentView() {
		super.beforeContentView();
		windowManager = getWindowManager();
		screenWidth = windowManager.getDefaultDisplay().getWidth();
		screenHeight = windowManager.getDefaultDisplay().getHeight();
		ratio = 16 / 9.0f;
		// For example, a 1080-pixel width gives 1080 / 1.777… = 607.5, rounded up to 608.
		// bindViews reads this value, so this step must run before the frame is sized.
		adjustedHeight = (int) Math.ceil(screenWidth / ratio);
		regmember = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
		// If encryption throws, params keeps its empty default.
		try {
			AESOperator aesOperator = AESOperator.getInstance();
			params = aesOperator.enc(regmember);
		} catch (Exception e) {
			e.printStackTrace();
		}
		token = StoreUtils.getProperty(context, "token");
	}

	@Override
	protected void getIntentDate() {
		super.getIntentDate();
		coursename = getIntent().getStringExtra("coursename");
		position = getIntent().getStringExtra("position");
		courseId = getIntent().getStringExtra("courseId");
		zuopintype = getIntent().getStringExtra("zuopintype");
		chaptersid = getIntent().getStringExtra("chaptersid");
		moocChaptersid = getIntent().getStringExtra("moocChaptersid");
		moocClassId = getIntent().getStringExtra("moocClassId");
		sortcode = getIntent().getStringExtra("sortcode");
		isSubmitAudioJob = getIntent().getStringExtra("isSubmitAudioJob");
		// A missing or empty class id becomes "0", so the controller and requests always get a
		// value.
		if (moocClassId == null || moocClassId.equals("")) {
			moocClassId = "0";
		}
	}

	@Override
	protected int getContentViewResId() {
		return R.layout.activity_plandetail;
	}

	@Override
	protected void bindViews() {
		rl_new_add = (RelativeLayout) findViewById(R.id.rl_new_add);
		tv_vedio_count = (TextView) findViewById(R.id.tv_vedio_count);
		hlv_vedio_list = (HorizontalListView) findViewById(R.id.hlv_vedio_list);
		mylistview_plan = (MyListView) findViewById(R.id.mylistview_plan);
		tv_switch_line = (TextView) findViewById(R.id.tv_switch_line);
		tv_switch_line.setOnClickListener(this);
		viewpagerId = (ImageView) findViewById(R.id.viewpagerId);
		video_frequency = (ImageView) findViewById(R.id.video_frequency);
		video_frequency.setOnClickListener(this);
		fl_new = (FrameLayout) findViewById(R.id.fl_new);
		// Sizes the player frame to the 16:9 height computed for the screen width.
		LinearLayout.LayoutParams iParams = (LinearLayout.LayoutParams) fl_new.getLayoutParams();
		iParams.height = adjustedHeight;
		fl_new.setLayoutParams(iParams);
		ll_new = (LinearLayout) findViewById(R.id.ll_new);
		videoview = (IjkVideoView) findViewById(R.id.videoview);
		videoview.setRender(2);
		progressBar = (ProgressBar) findViewById(R.id.loadingprogress11);
		polyvPlayerProgressView = (PolyvPlayerProgressView) findViewById(R.id.polyv_player_progress_view);
		progressBar.setVisibility(View.INVISIBLE);
		videoview.setMediaBufferingIndicator(progressBar);
		// 显示片头功能
		videoview.setOpenTeaser(true);
		// 开启手势识别功能
		videoview.setNeedGestureDetector(true);
		// Layout 0 is used in portrait and 1 in landscape; the orientation methods switch between
		// them.
		videoview.setVideoLayout(0);
		videoview.setAutoContinue(true);
		LogUtil.e("dddddddddPlan", params + "//");
		videoview.setClick(new IjkVideoView.Click() {
			@Override
			public void callback(boolean start, boolean end) {
				mediaController.toggleVisiblity();
			}
		});
		videoview.setOnPreparedListener(new OnPreparedListener() {

			@Override
			public void onPrepared(IMediaPlayer mp) {
				// isFirst is cleared in onPause and set again when a video is picked or
				// auto-advances. Until then, a video prepared after the activity returns is paused
				// at once and the cover and play button come back, so playback waits for a tap.
				if (!isFirst) {
					videoview.pause();
					viewpagerId.setVisibility(View.VISIBLE);
					video_frequency.setVisibility(View.VISIBLE);
				}
				// The progress overlay uses the full duration as its maximum, so swipe targets are
				// drawn against the whole video.
				polyvPlayerProgressView.setViewMaxValue(videoview.getDuration());
			}
		});
		// Returning true marks the error as handled after the toast.
		videoview.setOnErrorListener(new IPolyvOnErrorListener2() {

			@Override
			public boolean onError() {
				showToast("视频异常，请重新播放");
				return true;
			}
		});
		// Hides the controller and shows a dialog whose text depends on the reason code, with the
		// code appended. A code not in the switch gets the default contact-support message.
		videoview.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {

			@Override
			public boolean onVideoPlayError(int playErrorReason) {

				mediaController.setVisibility(View.GONE);
				String errorDetailReason = "";
				switch (playErrorReason) {
				// 当没有外部存储读取权限时
				case PolyvPlayErrorReason.WRITE_EXTERNAL_STORAGE_DENIED:errorDetailReason = "检测到拒绝读取存储设备，请先为应用程序分配权限，再重新播放";
					break;
				case PolyvPlayErrorReason.VID_ERROR:errorDetailReason = "视频id不正确，请设置正确的视频id进行播放";
					break;
				case PolyvPlayErrorReason.BITRATE_ERROR:errorDetailReason = "清晰度不正确，请设置正确的清晰度进行播放";
					break;
				case PolyvPlayErrorReason.OUT_FLOW:errorDetailReason = "流量超标";
					break;
				case PolyvPlayErrorReason.EXCEPTION_COMPLETION:errorDetailReason = "视频异常结束，请重新播放";
					break;
				case PolyvPlayErrorReason.MP4_LINK_NUM_ERROR:errorDetailReason = "MP4 播放地址服务器数据错误";
					break;
				case PolyvPlayErrorReason.VIDEO_NULL:errorDetailReason = "视频信息加载失败，请重新播放";
					break;
				case PolyvPlayErrorReason.HLS2_URL_ERROR:errorDetailReason = "播放地址异常，无法播放";
					break;

				case PolyvPlayErrorReason.VIDEO_STATUS_ERROR:errorDetailReason = "视频状态异常，无法播放";
					break;
				case PolyvPlayErrorReason.LOCAL_VIEWO_ERROR:errorDetailReason = "本地视频文件损坏，请重新下载";
					break;

				case PolyvPlayErrorReason.NOT_PERMISSION:errorDetailReason = "非法播放";
					break;
				case PolyvPlayErrorReason.NETWORK_DENIED:errorDetailReason = "无法连接网络，请连接网络后播放";
					break;

				case PolyvPlayErrorReason.HLS_URL_ERROR:errorDetailReason = "播放地址异常，无法播放";
					break;
				case PolyvPlayErrorReason.LOADING_VIDEO_ERROR:errorDetailReason = "视频信息加载中出现异常，请重新播放";
					break;
				case PolyvPlayErrorReason.START_ERROR:errorDetailReason = "播放异常，请重新播放";
					break;
				case PolyvPlayErrorReason.NOT_LOCAL_VIDEO:errorDetailReason = "找不到本地下载的视频文件，请连网后重新下载";
					break;
				default:errorDetailReason = "播放异常，请联系管理员或者客服";
					break;
				}
				String message = errorDetailReason + "(error code " + playErrorReason + ")";
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("错误");
				builder.setMessage(message);
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
					}
				});
				// The dialog is shown only while the activity is still alive, because showing a
				// dialog on a finishing activity can fail for lack of a valid window.
				if (context != null && !isFinishing()) {
					builder.show();
				}
				return true;
			}
		});

		// 开始播放，结束播放监听器
		videoview.setOnPlayPauseListener(new IjkVideoView.OnPlayPauseListener() {
			@Override
			public void onPause() {
			}

			@Override
			public void onPlay() {
				// Each report covers playback from this position to the stop position.
				startPlayTime = videoview.getCurrentPosition();
				viewpagerId.setVisibility(View.GONE);
				video_frequency.setVisibility(View.GONE);
				playvideo = true;
			}

			@Override
			public void onCompletion() {
				// Reports the finished video as played to its end. With more than one video it
				// then moves on cyclically: with 3 videos, index 2 becomes 3 and wraps to 0. A
				// single video is not replayed.
				stopPosition = videoview.getDuration();
				// 统计播放视频的时长
				Utils.playVideoTime(regmember, productChapterId, productCourseId, videoview.getCurrentVideoId(),
						startPlayTime, stopPosition, videoview.getDuration(),moocClassId);
				if (vidList != null && vidList.size() > 1) {
					Utils.showToast(context, "正在加载下个视频");
					currentPlayVid++;
					stopPosition = 0;
					if (currentPlayVid >= vidList.size()) {
						currentPlayVid = 0;
					}
					startPlayTime = 0;
					// isFirst is set so onPrepared lets the next video play instead of pausing it.
					isFirst = true;
					videoview.setVid(vidList.get(currentPlayVid).getVID(), 1);
					mediaController.setVidCurrent(currentPlayVid, sortcode, title, coursename, moocClassId, courseId,
							productChapterId, vidList);
					if (bookPlanVedioListAdapter != null) {
						bookPlanVedioListAdapter.setSelPosition(currentPlayVid);
					}
				}
			}
		});
		// 注册左右滑动事件监听器
		videoview.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
			@Override
			public void callback(boolean start, boolean end) {
				Log.e("dddddddd", String.format("SwipeLeft %b %b", start, end));
				// The first step of a swipe starts from the current position. Each later step
				// moves back 10 seconds, and on release the player seeks to the target.
				if (fastForwardPos == 0) {
					fastForwardPos = videoview.getCurrentPosition();
				}
				if (end) {
					if (fastForwardPos < 0) {
						fastForwardPos = 0;
					}
					videoview.seekTo(fastForwardPos);
					// A seek alone does not resume a completed video, so playback is restarted.
					if (videoview.isCompletedState())
					{
						videoview.start();
					}
					fastForwardPos = 0;
				} else {
					// For example, starting at 25000 ms the steps give 15000, 5000, then -5000.
					// That value is stored as -1 so the next step does not treat it as "no swipe"
					// and start again from the current position. On release -1 becomes 0.
					fastForwardPos -= 10000;
					if (fastForwardPos <= 0) {
						fastForwardPos = -1;
					}
				}
				// The last argument is false for a backward swipe and true for a forward one.
				polyvPlayerProgressView.setViewProgressValue(fastForwardPos, videoview.getDuration(), end, false);
			}
		});
		videoview.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
			@Override
			public void callback(boolean start, boolean end) {
				Log.e("sssssss", String.format("SwipeRight %b %b", start, end));
				// Forward steps add 10 seconds, capped at the duration. With a duration of 60000
				// ms and a start at 55000, one step gives 65000, which is cut to 60000.
				if (fastForwardPos == 0) {
					fastForwardPos = videoview.getCurrentPosition();
				}
				if (end) {
					if (fastForwardPos > videoview.getDuration()) {
						fastForwardPos = videoview.getDuration();
					}
					videoview.seekTo(fastForwardPos);
					if (videoview.isCompletedState())
					{
						videoview.start();
					}
					fastForwardPos = 0;
				} else {
					fastForwardPos += 10000;
					if (fastForwardPos > videoview.getDuration()) {
						fastForwardPos = videoview.getDuration();
					}
				}
				polyvPlayerProgressView.setViewProgressValue(fastForwardPos, videoview.getDuration(), end, true);
			}
		});

		// 注册单击视频画面监听器
		videoview.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
			@Override
			public void callback(boolean start, boolean end) {
				// The controller is toggled only once the player has a video in playback state.
				if (videoview.isInPlaybackState()) {
					if (mediaController != null) {
						if (mediaController.isShowing()) {
							mediaController.hide();
						} else {
							mediaController.show();
						}
					}
				}
			}
		});
		textView = (TextView) findViewById(R.id.tv_classname);
		scrollview_test = (ScrollView) findViewById(R.id.scrollview_test);
		btn_renwu = (RelativeLayout) findViewById(R.id.btn_renwu);
		btn_punch_card = (RelativeLayout) findViewById(R.id.btn_punch_card);
		view_zuopin = findViewById(R.id.view_zuopin);
		btn_renwu.setOnClickListener(this);
		btn_punch_card.setOnClickListener(this);
		iv_zuopin = (ImageView) findViewById(R.id.iv_zuopin);
		btn_luntan = (RelativeLayout) findViewById(R.id.btn_luntan);
		btn_luntan.setOnClickListener(this);
		image_bt = (ImageButton) findViewById(R.id.image_bt);
		image_bt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same rule as the back key: portrait closes the page, landscape returns to
				// portrait first.
				if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
					finish();
				} else {
					changeToPortrait();
				}
			}
		});
		iv_vedio_down = (ImageView) findViewById(R.id.iv_vedio_down);
		iv_vedio_down.setOnClickListener(this);
	}

	@Override
	protected void initViews() {
		mediaController = new MediaController(context, "0");
		mediaController.setAnchorView(videoview);
		mediaController.setInstantSeeking(false);
		mediaController.setIjkVideoView(videoview);
		videoview.setMediaController(mediaController);
		// The controller's onPortrait callback switches to landscape, and its onLandscape callback
		// switches back to portrait.
		mediaController.setOnBoardChangeListener(new MediaController.OnBoardChangeListener() {

			@Override
			public void onPortrait() {
				changeToLandscape();
			}

			@Override
			public void onLandscape() {
				changeToPortrait();
			}

		});
		// Detects when the scroll view stops moving. On finger up it polls the scroll offset every
		// 10 ms, and once two polls match, handleStop11 runs. For example, offsets 300, 340, 340
		// stop at the third poll.
		scrollview_test.setOnTouchListener(new View.OnTouchListener() {
			private int height;
			private int startY;
			private int lastY = 0;
			// Message code that marks the polling messages, so other messages on this handler are
			// ignored.
			private int touchEventId = -9983761;
			// 手指抬起后轮询滚动位置，位置不再变化即视为滚动停止
			Handler handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					View scroller = (View) msg.obj;
					if (msg.what == touchEventId) {
						if (lastY == scroller.getScrollY()) {
							handleStop11(scroller);
						} else {
							handler.sendMessageDelayed(handler.obtainMessage(touchEventId, scroller), 10);
							lastY = scroller.getScrollY();
						}
					}
				}
			};
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
					handler.sendMessageDelayed(handler.obtainMessage(touchEventId, v), 10);
					break;
				case MotionEvent.ACTION_MOVE:
					startY = scrollview_test.getScrollY();
					height = 440;
					break;
				default:
					break;
				}

				// Returning false lets the ScrollView handle the touch itself and keep scrolling.
				return false;
			}
		});
	}

	@Override
	protected void intData() {
		super.intData();
		if ("1".equals(zuopintype)) {
			iv_zuopin.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.btn_zhangjie_xiugai));
		} else {
			iv_zuopin.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.btn_zhangjie_submit));
		}
		// initDownLoadList needs this database, so it must exist before any download list is
		// built.
		service = new PolyvDBservice(context);
	}

	@Override
	protected void getDateForService() {
		super.getDateForService();
		getALLBookDataFromServer();
	}

	@Override
	protected void initListeners() {
		hlv_vedio_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Before switching videos, the time played on the current one is reported if it is
				// positive. The chosen index then becomes current.
				if (vidList != null && vidList.size() > 0) {
					stopPosition = videoview.getCurrentPosition();
					// 统计播放视频的时长
					if (stopPosition - startPlayTime > 0) {
						Utils.playVideoTime(regmember, productChapterId, productCourseId, videoview.getCurrentVideoId(),
								startPlayTime, stopPosition, videoview.getDuration(),moocClassId);
					}
					currentPlayVid = position;
					stopPosition = 0;
					// isFirst is set so onPrepared does not pause the newly chosen video.
					isFirst = true;
					videoview.setVisibility(View.VISIBLE);
					videoview.setVid(vidList.get(position).getVID(), 1);
					videoview.start();
					mediaController.setVidCurrent(currentPlayVid, sortcode, title, coursename, moocClassId, courseId,
							productChapterId, vidList);
					video_frequency.setVisibility(View.GONE);
					viewpagerId.setVisibility(View.INVISIBLE);
					// This adapter exists whenever the strip is tappable, because intVidList
					// creates both only for more than one video.
					bookPlanVedioListAdapter.setSelPosition(position);
				}
			}
		});
	}

	/**
	 * Sends the class chapter id and member id as one encrypted params string. The sign is an MD5
	 * of that string plus a fixed suffix, and the request also carries the stored token. The url
	 * string is only logged.
	 */
	private void getALLBookDataFromServer() {
		dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("moocClassChaptersId", moocChaptersid);
		map.put("memberId", regmember);
		AESOperator aesOperator = AESOperator.getInstance();
		String ensc = aesOperator.enc(map);
		String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
		String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/product_course/product_chapter_detail.mo?params=" + ensc + "&sign=" + sign;
		LogUtil.e("respose", url);
		RetrofitClient.getInstance(context).getApiService().productChapterDetail(ensc,sign,token)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ObserverCallBack<ResponseCouseDetailBean>() {
					@Override
					public void onStart(Disposable d) {
						// The subscription is collected in disposables so it can be disposed
						// together with the page's other requests.
						disposables.add(d);
					}

					@Override
					public void onSuccess(ResponseCouseDetailBean responseData) {
						AbDialogUtil.closeProcessDialog(dialogProgressHelper);
						if(responseData != null){
							responseCouseDetailBean  =responseData;
							// Return code "0" means success; any other code shows the server's
							// message and leaves the page unfilled.
							if (responseCouseDetailBean.getReturnCode().equals("0")) {
								title = responseCouseDetailBean.getData().getCourseTitle();
								// Course and class ids from the server replace the intent values,
								// and the download request, the chat screen and the controller use
								// them afterwards.
								courseId = responseCouseDetailBean.getData().getProductId();
								moocClassId = responseCouseDetailBean.getData().getMoocClassId();
								productChapterId = responseCouseDetailBean.getData()
										.getProductChapterId();
								productCourseId = responseCouseDetailBean.getData().getProductCourseId();
								jonTitle = responseCouseDetailBean.getData().getJobTitle();
								isSubmitAudioJob = responseCouseDetailBean.getData().getIsSubmitAudioJob();
								// The download adapter is created only here, so the download popup
								// and the delete receiver depend on a successful detail load.
								productVedioDownLoadAdapter = new ProductVedioDownLoadAdapter(context, title, moocClassId, courseId);
								textView.setText(jonTitle);
								// Each flag hides its button only when it is exactly "0"; null or
								// any other value shows the button.
								if (responseCouseDetailBean.getData().getIsJob() != null && responseCouseDetailBean.getData().getIsJob().equals("0")) {
									btn_renwu.setVisibility(View.GONE);
								} else {
									btn_renwu.setVisibility(View.VISIBLE);
								}
								if (responseCouseDetailBean.getData().getIsDiscuss() != null && responseCouseDetailBean.getData().getIsDiscuss().equals("0")) {
									btn_luntan.setVisibility(View.GONE);
								} else {
									btn_luntan.setVisibility(View.VISIBLE);
									// The chat group id is stored only when discussion is enabled,
									// which is the only time its button can be tapped.
									moocClassSn = responseCouseDetailBean.getData().getMoocClassSn();
								}
								if (responseCouseDetailBean.getData().getIsShowClock() != null && responseCouseDetailBean.getData().getIsShowClock().equals("0")) {
									btn_punch_card.setVisibility(View.GONE);
									view_zuopin.setVisibility(View.GONE);
								} else {
									btn_punch_card.setVisibility(View.VISIBLE);
									view_zuopin.setVisibility(View.VISIBLE);
								}
								if(responseCouseDetailBean.getData().getTemplateList()!=null){
									mylistview_plan.setAdapter(new PlanDetailOtOAdapter(context,
											responseCouseDetailBean.getData().getTemplateList()));
								}
								if(responseCouseDetailBean.getData().getOtherVideoUrl()!=null&&!responseCouseDetailBean.getData().getOtherVideoUrl().equals("")){
									tv_switch_line.setVisibility(View.VISIBLE);
								}else{
									tv_switch_line.setVisibility(View.GONE);
								}
								// The first entry's cover image becomes the poster. vidList is
								// then filled, and with no playable vid the play button, the
								// download button and the player are hidden.
								if(responseCouseDetailBean.getData().getChaptersFileVideoList()!=null) {
									if (!responseCouseDetailBean.getData().getChaptersFileVideoList().isEmpty()) {
										ImageLoader.getInstance().displayImage(responseCouseDetailBean.getData().getChaptersFileVideoList().get(0).getImgUrl(), viewpagerId, UApplications.imageOptions);
									}
									intVidList(responseCouseDetailBean.getData().getChaptersFileVideoList());
									if (vidList != null && vidList.size() > 0) {
										video_frequency.setVisibility(View.VISIBLE);
										iv_vedio_down.setVisibility(View.VISIBLE);
										// Keeps the saved index inside the new list.
										if(currentPlayVid>=vidList.size()){
											currentPlayVid=0;
										}
									} else {
										video_frequency.setVisibility(View.GONE);
										iv_vedio_down.setVisibility(View.GONE);
										videoview.setVisibility(View.INVISIBLE);
									}
								}
							} else {
								showToast(responseCouseDetailBean.getReturnMsg());
							}
						}
					}

					@Override
					public void onFailure(ExceptionHandle.ResponeThrowable msg) {
						// On failure only the progress dialog closes; the page keeps its empty
						// state.
						AbDialogUtil.closeProcessDialog(dialogProgressHelper);
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Appends every entry with a non-empty VID. With more than one, the strip is shown with a
	 * count: 3 videos show "3个".
	 */
	private void intVidList(List<ChaptersFileVideoListBean> chaptersFileVideoList) {
		for (ChaptersFileVideoListBean coverVideoImgListBean : chaptersFileVideoList) {
			if (!coverVideoImgListBean.getVID().equals("")) {
				vidList.add(coverVideoImgListBean);
			}
		}
		if (vidList != null && vidList.size() > 1) {
			rl_new_add.setVisibility(View.VISIBLE);
			tv_vedio_count.setText(vidList.size() + "个");
			bookPlanVedioListAdapter = new BookPlanVedioListAdapter(context, vidList);
			hlv_vedio_list.setAdapter(bookPlanVedioListAdapter);
		} else {
			rl_new_add.setVisibility(View.GONE);
		}
	}

	/**
	 * Runs only while Utils.isLoadingUpJob returns false. It saves the chapter id and job name for
	 * the submit screen, opens the audio or normal submit screen, and closes this page.
	 */
	private void showQuerenDialog() {
		if (!Utils.isLoadingUpJob(context)) {
			StoreUtils.setProperty(context, "submit_job_key_chaptersid_save", moocChaptersid);
			StoreUtils.setProperty(context, "submit_job_key_jobname_save", jonTitle);
			if ("1".equals(isSubmitAudioJob)) {
				SubmitCourseJobActivity.startSubmitJobActivityListImg((Activity) context);
			} else {
				SubmitJobActivity.startSubmitJobActivityListImg((Activity) context);
			}
			finish();
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_renwu:
			prop.setProperty("chapter_button_click", "修改作品");
			StatService.trackCustomKVEvent(context, "s_course_chapter_info", prop);
			// With zuopintype "1" and a position given, the list-image submit screen opens
			// directly, with no upload check and without closing this page. Without a position,
			// the request goes through showQuerenDialog.
			if ("1".equals(zuopintype)) {
				if (position != null && !position.equals("")) {
					StoreUtils.setProperty(context, "submit_job_key_chaptersid_save", moocChaptersid);
					StoreUtils.setProperty(context, "submit_job_key_jobname_save", jonTitle);
					if ("1".equals(isSubmitAudioJob)) {
						SubmitCourseJobActivity.startSubmitJobActivityListImg((Activity) context);
					} else {
						SubmitJobActivity.startSubmitJobActivityListImg((Activity) context);
					}
				} else {
					showQuerenDialog();
				}
			} else {
				// A new submission opens the submit screen with a null argument, and only when
				// Utils.isLoadingUpJob returns false.
				if (!Utils.isLoadingUpJob(context)) {
					StoreUtils.setProperty(context, "submit_job_key_chaptersid_save", moocChaptersid);
					StoreUtils.setProperty(context, "submit_job_key_jobname_save", jonTitle);
					if ("1".equals(isSubmitAudioJob)) {
						SubmitCourseJobActivity.startSubmitJobActivity((Activity) context, null);
					} else {
						SubmitJobActivity.startSubmitJobActivity((Activity) context, null);
					}
				}
			}
			break;
		case R.id.btn_punch_card:
			prop.setProperty("chapter_button_click", "打卡");
			StatService.trackCustomKVEvent(context, "s_course_chapter_info", prop);
			// Opens the main screen with currentItem 3 for the punch-card tab.
			Intent punchCardIntent = new Intent(context, MainUI.class);
			punchCardIntent.putExtra("currentItem", 3);
			startActivity(punchCardIntent);
			break;
		case R.id.btn_luntan:
			Utils.statisticMTA(context, "YSX_course_normal", "course_normal_study", "C1_章节详情_进入讨论");
			prop.setProperty("chapter_button_click", "共读");
			StatService.trackCustomKVEvent(context, "s_course_chapter_info", prop);
			// Opens the group chat named by moocClassSn, which the detail load set when discussion
			// is enabled.
			ChatActivity.navToChat(this, moocClassSn, TIMConversationType.Group, title, moocClassId);
			break;
		case R.id.iv_vedio_down:
			Utils.statisticMTA(context, "YSX_course_normal", "course_normal_study", "C2_章节详情_视频下载");
			prop.setProperty("chapter_button_click", "下载视频");
			StatService.trackCustomKVEvent(context, "s_course_chapter_info", prop);
			// Network state 0 first asks for confirmation with a non-wifi prompt; otherwise the
			// popup opens at once.
			if (NetUtils.getNetWorkState(context) == 0) {
				DialogDoubleHelper dialogDoubleHelper = new DialogDoubleHelper(context);
				dialogDoubleHelper.setMsgTxt("您正在使用非wifi网络，是否继续下载");
				dialogDoubleHelper.setLeftTxt("否");
				dialogDoubleHelper.setRightTxt("是");
				dialogDoubleHelper.setDialogOnclickListener(new DialogDoubleHelper.DialogDoubleHelperOnclickListener() {
					@Override
					public void setLeftOnClickListener(Dialog dialog) {
						dialog.dismiss();
					}

					@Override
					public void setRightOnClickListener(Dialog dialog) {
						dialog.dismiss();
						// The list is only fetched on the first confirmed tap, or again after a
						// failed fetch. Later taps reuse the data already loaded into the adapter,
						// which avoids adding the same videos twice.
						if (isdown) {
							getDownLoadList();
							isdown = false;
						}
						showDownloadPop();
					}
				});
				dialogDoubleHelper.show();
			} else {
				if (isdown) {
					getDownLoadList();
					isdown = false;
				}
				showDownloadPop();
			}
			break;
		case R.id.tv_switch_line:
			Intent intent = new Intent(context, AutoTitleActivity.class);
			// This button is visible only when the detail carried a non-empty other video url, so
			// the detail is loaded by the time it is tapped.
			intent.putExtra("url",responseCouseDetailBean.getData().getOtherVideoUrl());
			intent.putExtra("title","课程视频");
			startActivity(intent);
			break;
		case R.id.video_frequency:
			prop.setProperty("chapter_button_click", "播放视频");
			StatService.trackCustomKVEvent(context, "s_course_chapter_info", prop);
			// When isFirst is false, a player left prepared by onPause is resumed. Otherwise the
			// video at currentPlayVid is loaded: with 2 videos and a saved index of 2, it is reset
			// to 0 first.
			if (!isFirst) {
				videoview.start();
				viewpagerId.setVisibility(View.INVISIBLE);
				video_frequency.setVisibility(View.INVISIBLE);
			} else {
				progressBar.setVisibility(View.VISIBLE);
				videoview.setVisibility(View.VISIBLE);
				if(currentPlayVid>=vidList.size()){
					currentPlayVid=0;
				}
				if (bookPlanVedioListAdapter != null) {
					bookPlanVedioListAdapter.setSelPosition(currentPlayVid);
				}
				videoview.setVid(vidList.get(currentPlayVid).getVID(), 1);
				// The overlay maximum is cleared here and set again in onPrepared for the new
				// video.
				polyvPlayerProgressView.resetMaxValue();
				mediaController.setVidCurrent(currentPlayVid, sortcode, title, coursename, moocClassId, courseId,
						productChapterId, vidList);
				viewpagerId.setVisibility(View.INVISIBLE);
				video_frequency.setVisibility(View.INVISIBLE);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Requests every chapter's videos for the course, signed the same way as the detail request.
	 * On success with code "0" and at least one chapter, states are marked and the chapters are
	 * added to the adapter.
	 */
	private void getDownLoadList() {
		HashMap<String, String> map = new HashMap<>();
		map.put("productId", courseId);
		map.put("memberId", regmember);
		AESOperator aesOperator = AESOperator.getInstance();
		String ensc = aesOperator.enc(map);
		String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
		String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/product_course/get_one_course_video_list.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;
		RetrofitClient.getInstance(context).getApiService().getOneCourseVideoList(ensc,sign,token)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ObserverCallBack<ProductVedioDownLoadListBean>() {
					@Override
					public void onStart(Disposable d) {
						disposables.add(d);
					}

					@Override
					public void onSuccess(ProductVedioDownLoadListBean responseData) {
						if (responseData != null) {
							vedioDownLoadListBean = responseData;
							if (vedioDownLoadListBean.getReturnCode().equals("0") && vedioDownLoadListBean.getData() != null && vedioDownLoadListBean.getData().size() > 0) {
								initDownLoadList(vedioDownLoadListBean.getData());
								productVedioDownLoadAdapter.addMoreData(vedioDownLoadListBean.getData());
							}
						}
					}

					@Override
					public void onFailure(ExceptionHandle.ResponeThrowable msg) {
						// A failed fetch re-arms isdown so the next download tap tries again.
						isdown = true;
						showToast("网络不给力！请稍后重试");
					}

					@Override
					public void onFinish() {

					}
				});
	}

	/**
	 * Copies each chapter's sort code, chapter id and product id onto its videos. Status 2 means
	 * finished and is left out of downloadList; 1 means in progress and 0 means not downloaded,
	 * and both are added. For example, a chapter of 3 videos with one finished adds 2. Callers
	 * clear the list first, since this method appends.
	 */
	private void initDownLoadList(List<ProductVedioDownLoadListBean.DataBean> data) {
		for (ProductVedioDownLoadListBean.DataBean dataBean : data) {
			for (ProductVedioDownLoadListBean.DataBean.VideoListBean videoListBean : dataBean.getVideoList()) {
				videoListBean.setSortCode(dataBean.getSortCode());
				videoListBean.setProductChapterId(dataBean.getProductChapterId());
				videoListBean.setProductId(dataBean.getProductId());
				if (service.downloadStateSuccess(videoListBean.getVid())) {
					videoListBean.setDownLoadStatu(2);
				} else if (service.downloadStateIng(videoListBean.getVid())) {
					videoListBean.setDownLoadStatu(1);
					downloadList.add(videoListBean);
				} else {
					videoListBean.setDownLoadStatu(0);
					downloadList.add(videoListBean);
				}
			}
		}
	}

	private void showDownloadPop() {
		View view = getLayoutInflater().inflate(R.layout.popupwind_plandetail_downlaod_layout, null);
		// A new full-screen popup is built on every open. It is focusable and dismisses on outside
		// touches, which depends on the background drawable set below.
		popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(R.style.AnimBottom);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setTouchable(true);
		popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		ImageView select_iv = (ImageView) view.findViewById(R.id.select_iv);
		final TextView spinner = (TextView) view.findViewById(R.id.spinnerb_sp);
		// The initial label matches the bitrate kept from the last choice.
		Spanned text = Html.fromHtml("清晰度：<font color=#" + StringUtils.changeColorToString(context, R.color.color_main_green) + "><b>" + (bitrate == 3 ? "超清" : bitrate == 2 ? "高清" : "流畅") + "</b></font>");
		spinner.setText(text);
		final TextView liuchang = (TextView) view.findViewById(R.id.liuchang);
		final TextView gaoqing = (TextView) view.findViewById(R.id.gaoqing);
		final TextView chaoqing = (TextView) view.findViewById(R.id.chaoqing);
		final LinearLayout bitrate_linear = (LinearLayout) view.findViewById(R.id.bitrate_linear);
		ImageView pop_exit = (ImageView) view.findViewById(R.id.pop_exit);
		ListView lv_download = (ListView) view.findViewById(R.id.lv_download);
		TextView tv_download_list = (TextView) view.findViewById(R.id.tv_download_list);
		TextView tv_download_all = (TextView) view.findViewById(R.id.tv_download_all);
		View view_null = view.findViewById(R.id.view_null);
		// The shared adapter is filled by getDownLoadList; if that request is still running, rows
		// appear when addMoreData runs.
		lv_download.setAdapter(productVedioDownLoadAdapter);
		View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				switch (view.getId()) {
				case R.id.pop_exit:
					if (popupWindow != null)
						popupWindow.dismiss();
					break;
				case R.id.spinnerb_sp:
					if(isShow){
						bitrate_linear.setVisibility(View.VISIBLE);
						select_iv.setImageResource(R.drawable.btn_expand);
						isShow = false;
					}else{
						isShow = true;
						bitrate_linear.setVisibility(View.GONE);
						select_iv.setImageResource(R.drawable.btn_unexpand);
					}
					break;
				// setSpinText takes 2, 3 or 4 for the label, while bitrate is stored as 1, 2 or 3.
				// Tapping 高清 sets the label to 高清 and bitrate to 2.
				case R.id.liuchang:
					setSpinText(2);
					bitrate = 1;
					break;
				case R.id.gaoqing:
					setSpinText(3);
					bitrate = 2;
					break;
				case R.id.chaoqing:
					setSpinText(4);
					bitrate = 3;
					break;
				case R.id.tv_download_list:
					Intent intent = new Intent(context, DownloadActivity.class);
					intent.putExtra("type", "1");
					startActivity(intent);
					break;
				// Rebuilds the pending list from the current database state, so videos that
				// finished or started since the popup opened are counted correctly. It then queues
				// them all, or shows a toast when none remain. Nothing happens before the list has
				// been fetched.
				case R.id.tv_download_all:
					if (downloadList != null) {
						downloadList.clear();
					}
					if (vedioDownLoadListBean != null) {
						initDownLoadList(vedioDownLoadListBean.getData());
						if (downloadList != null && downloadList.size() > 0) {
							setProductAllVedioDown();
						} else {
							showToast("暂无可缓存视频");
						}
					}
					break;
				default:
					break;
				}
			}

			// Updates the label, then collapses the choices and resets isShow so the next spinner
			// tap expands them again.
			private void setSpinText(int i) {
				String sb = "";
				if (i == 2) {
					sb = "流畅";
				} else if (i == 3) {
					sb = "高清";
				} else if (i == 4) {
					sb = "超清";
				}
				Spanned text = Html.fromHtml(
						"清晰度：<font color=#" + StringUtils.changeColorToString(context, R.color.color_main_green)
								+ "><b>" + sb + "</b></font>");
				spinner.setText(text);

				bitrate_linear.setVisibility(View.GONE);
				select_iv.setImageResource(R.drawable.btn_unexpand);
				isShow = true;
			}
		};
		select_iv.setOnClickListener(clickListener);
		spinner.setOnClickListener(clickListener);
		liuchang.setOnClickListener(clickListener);
		gaoqing.setOnClickListener(clickListener);
		chaoqing.setOnClickListener(clickListener);
		pop_exit.setOnClickListener(clickListener);
		tv_download_list.setOnClickListener(clickListener);
		tv_download_all.setOnClickListener(clickListener);
		view_null.setOnClickListener(clickListener);
	}

	/**
	 * 开始全部下载
	 */
	private void setProductAllVedioDown() {
		// Every queued video is marked as in progress before the list and the chosen bitrate go to
		// the adapter. 4 videos give the toast "4个视频加入缓存".
		for (ProductVedioDownLoadListBean.DataBean.VideoListBean bean : downloadList) {
			bean.setDownLoadStatu(1);
			productVedioDownLoadAdapter.notifyDataSetChanged();
		}
		productVedioDownLoadAdapter.setAllDownload(downloadList, bitrate);
		showToast(downloadList.size() + "个视频加入缓存");
	}

	/**
	 * Created only when a chapter has more than one video, which is why other code checks it for
	 * null.
	 */
	BookPlanVedioListAdapter bookPlanVedioListAdapter;

	@Override
	public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
	}

	/**
	 * Runs when the scroll-stop polling sees no change. It hides the seek overlay, records the
	 * offset and reapplies the title.
	 */
	private void handleStop11(Object view) {
		polyvPlayerProgressView.hide();
		ScrollView scroller = (ScrollView) view;
		scrollY = scroller.getScrollY();
		doOnBorderListener11();
	}

	/**
	 * The job title is reapplied only once a detail with a chapter title has loaded.
	 */
	private void doOnBorderListener11() {
		if (responseCouseDetailBean  != null && responseCouseDetailBean .getData()!= null
				&& responseCouseDetailBean .getData().getProductChapterTitle() != null) {
			textView.setText(jonTitle);
		}
	}

	/**
	 * 横屏
	 */
	public void changeToLandscape() {
		// Width and height are swapped because the landscape width is the portrait height; a
		// 1080×1920 screen gives a 1920×1080 frame. The chapter content and the video strip are
		// hidden for fullscreen.
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(screenHeight, screenWidth);
		fl_new.setLayoutParams(p);
		stopPosition = videoview.getCurrentPosition();
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		ll_new.setVisibility(View.GONE);
		rl_new_add.setVisibility(View.GONE);
		isLandscape = !isLandscape;
		videoview.setVideoLayout(1);
	}

	/**
	 * 竖屏
	 */
	public void changeToPortrait() {
		// Restores the 16:9 portrait frame and content. The video strip returns only when there is
		// more than one video, matching intVidList.
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(screenWidth, adjustedHeight);
		fl_new.setLayoutParams(p);
		stopPosition = videoview.getCurrentPosition();
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		ll_new.setVisibility(View.VISIBLE);
		if (vidList != null && vidList.size() > 1) {
			rl_new_add.setVisibility(View.VISIBLE);
		}
		isLandscape = isLandscape ? false : true;
		videoview.setVideoLayout(0);
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed, whether it closes the page or leaves fullscreen; other
		// keys get the default handling.
		boolean result = true;
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			result = super.onKeyDown(keyCode, event);
		} else {
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				finish();
			} else {
				changeToPortrait();
			}
		}
		return result;
	}

	/**
	 * 注册耳机事件的广播接收者
	 */
	private void registerHeadsetPlugReceiver() {
		headsetPlugReceiver = new HeadsetPlugReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
		// The headset-plug broadcast is sticky, so registering also delivers the last headset
		// state right away.
		registerReceiver(headsetPlugReceiver, intentFilter);
	}

	/**
	 * 耳机插拔监听
	 */
	public class HeadsetPlugReceiver extends BroadcastReceiver {
		private static final String TAG = "HeadsetPlugReceiver";

		@Override
		public void onReceive(Context context, Intent intent) {
			// A state of 0 means the headset was unplugged, so playback pauses. A state of 1 means
			// it was plugged in, so playback resumes if the unplug paused it. Intents without the
			// extra are ignored.
			if (intent.hasExtra("state")) {
				if (intent.getIntExtra("state", 0) == 0) {
					if (videoview.isPlaying()) {
						pausedByUnplug = true;
					}
					videoview.pause();
				} else if (intent.getIntExtra("state", 0) == 1) {
					if (pausedByUnplug) {
						pausedByUnplug = false;
						videoview.start();
					}
				}
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cleared so that plugging a headset in after leaving the page does not resume playback in
		// the background.
		pausedByUnplug = false;
		stopPosition = videoview.getCurrentPosition();
		if (videoview.isPlaying()) {
			// Once the page was playing, or has a video list whose player is in playback state,
			// later play taps resume the prepared player instead of loading a new vid.
			isFirst = false;
		} else {
			if (vidList != null && vidList.size() > 0 && videoview.isInPlaybackState()) {
				isFirst = false;
			}
		}
		if (playvideo) {
			if (position != null && !position.equals("")) {
				MessageEvent messageEvent = new MessageEvent("rc_publicfragment_feshen");
				// Progress as a whole percentage: stopping at 30000 ms of 120000 ms gives 25.
				int pec = stopPosition * 100 / videoview.getDuration();
				// The chapter position passed in the intent must be a numeric string here. The
				// event is only posted once a video has played and a non-empty position was
				// supplied; playvideo is then cleared so each play is reported once.
				messageEvent.setPos(Integer.parseInt(position));
				messageEvent.setSecondPos(pec);
				EventBus.getDefault().post(messageEvent);
				playvideo = false;
			}
		}
		// Leaving the page always pauses the player and returns it to portrait, so the page comes
		// back in its normal layout.
		videoview.pause();
		changeToPortrait();
	}

	@Override
	public void onResume() {
		super.onResume();
		// When onPause left a prepared player (isFirst false), the poster and play button return,
		// so a tap resumes through start instead of reloading.
		if (!isFirst) {
			viewpagerId.setVisibility(android.view.View.VISIBLE);
			video_frequency.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 统计播放视频的时长
		if (stopPosition - startPlayTime > 0) {
			Utils.playVideoTime(regmember, productChapterId, productCourseId, videoview.getCurrentVideoId(), startPlayTime,
					stopPosition, videoview.getDuration(),moocClassId);
		}
		unregisterReceiver(headsetPlugReceiver);
		if (broadcastReceiver != null) {
			unregisterReceiver(broadcastReceiver);
		}
		// Cleared last so the static reference does not outlive the page.
		instance = null;
	}
}
