/*
 * Plays a single video, picked by the vid extra, in an IjkVideoView driven by a MediaController,
 * and reports the spans the user watched through Utils.playVideoTime. getIntentDate reads the
 * intent extras and fills in defaults. beforeContentView captures the display size, and initViews
 * sizes the player box to 16:9 and builds the controller. initListeners dereferences
 * mediaController, so setMediaControllerData must already have run. startPlayTime and stopPosition
 * are shared by the exit, back, pause and completion paths: each report covers one span, then
 * moves startPlayTime forward. A headset receiver registered in onCreate and unregistered in
 * onDestroy pauses playback on unplug.
 */
package com.easefun.polyvsdk.video;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ChaptersFileVideoListBean;
import com.zalletra.main.R;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayActivity extends BaseActivity {
	@BindView(R.id.iv_exit)
	ImageView ivExit;
	@BindView(R.id.polyv_player_progress_view)
	PolyvPlayerProgressView polyvPlayerProgressView;

	/**
	 * Display size captured in beforeContentView. Portrait lays the player box out as w by
	 * adjusted_h; landscape swaps to h by w.
	 */
	int w;
	int h;
	int adjusted_h;
	float ratio;

	private WindowManager wm;
	@BindView(R.id.videoview)
	IjkVideoView videoview;

	@BindView(R.id.loadingprogress11)
	ProgressBar loadingprogress11;
	@BindView(R.id.rl)
	RelativeLayout rl;

	private HeadsetPlugReceiver headsetPlugReceiver;

	private MediaController mediaController;
	private String vid;
	/**
	 * Seek target built up during a swipe, in the units of getCurrentPosition. Zero means no swipe
	 * is in progress, so the next swipe callback seeds it from the current position.
	 */
	private int fastForwardPos = 0;
	private boolean isLandscape = false;
	/**
	 * startPlayTime is the start of the span not yet reported and stopPosition is its end. A
	 * report is sent only when stopPosition exceeds startPlayTime.
	 */
	private long stopPosition = 0;
	private long startPlayTime = 0;
	private boolean isPaused = false;
	/**
	 * True only when an unplug paused a video that was playing, so plugging back in resumes only
	 * what the unplug stopped.
	 */
	private boolean pausedByUnplug = false;
	private String productChapterId;
	private String courseId;
	private String regNumber;
	private String moocClassId;
	private String imgUrl;
	private String courseTitle;
	private String fileName;
	private String type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerHeadsetPlugReceiver();
	}

	@Override
	protected int getContentViewResId() {
		return R.layout.activity_video_play;
	}

	@Override
	protected void getIntentDate() {
		super.getIntentDate();
		regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
		// A missing or empty registration number is reported as "-1".
		if (regNumber == null || regNumber.equals("")) {
			regNumber = "-1";
		}
		vid = getIntent().getStringExtra("vid");
		// Without a vid, only a toast is shown; the other fields stay null and the defaults below
		// are not applied.
		if (vid == null || vid.equals("")) {
			showToast("暂无视频信息");
		} else {
			moocClassId = getIntent().getStringExtra("moocClassId");
			courseId = getIntent().getStringExtra("courseId");
			productChapterId = getIntent().getStringExtra("productChapterId");
			courseTitle = getIntent().getStringExtra("courseTitle");
			imgUrl = getIntent().getStringExtra("imgUrl");
			fileName = getIntent().getStringExtra("fileName");
			type = getIntent().getStringExtra("type");

			if (courseId == null || courseId.equals("")) {
				courseId = "0";
			}
			if (moocClassId == null || moocClassId.equals("")) {
				moocClassId = "0";
			}
			if (type == null || type.equals("")) {
				type = "0";
			}
			if (productChapterId == null || productChapterId.equals("")) {
				productChapterId = "-1";
			}
			LogUtil.e("dddddddd", vid + "//" + moocClassId + "//" + courseId + "//"
					+ courseTitle + "//" + imgUrl + "//" + fileName+"//"+type+"//"+productChapterId);
		}
	}

	@Override
	protected void beforeContentView() {
		super.beforeContentView();
		wm = this.getWindowManager();
		// These are the display dimensions in the orientation current at creation; later
		// orientation changes do not update them.
		w = wm.getDefaultDisplay().getWidth();
		h = wm.getDefaultDisplay().getHeight();
	}

	@Override
	protected void bindViews() {

	}

	@Override
	protected void initViews() {
		ratio = (float) 16 / (float) 9;
		// Height for a 16:9 box at full width, rounded up; for example, w = 1080 gives 1080 /
		// 1.777… = 607.5, which becomes 608.
		adjusted_h = (int) Math.ceil((float) w / ratio);
		rl.setLayoutParams(new RelativeLayout.LayoutParams(w, adjusted_h));
		loadingprogress11.setVisibility(View.INVISIBLE);
		videoview.setMediaBufferingIndicator(loadingprogress11);
		videoview.setOpenTeaser(true);
		videoview.setNeedGestureDetector(true);
		videoview.setVideoLayout(0);
		videoview.setAutoContinue(true);
		setMediaControllerData();
		videoview.setVid(vid);
	}

	private void setMediaControllerData() {
		// A null or "0" type builds the controller with "1", and any other type builds it with
		// "0".
		if (type == null || type.equals("0")){
			mediaController = new MediaController(this.context, "1");
		}else {
			mediaController = new MediaController(this.context, "0");
		}
		List<ChaptersFileVideoListBean> vidList = new ArrayList<ChaptersFileVideoListBean>();
		// The controller gets a one-item list holding only this video, selected at index 0.
		vidList.add(new ChaptersFileVideoListBean("", imgUrl, vid, fileName, ""));
		mediaController.setVidCurrent(0, "", courseTitle, "", "", courseId, productChapterId, vidList);
		mediaController.setAnchorView(videoview);
		mediaController.setInstantSeeking(false);
		mediaController.setIjkVideoView(videoview);
		videoview.setMediaController(mediaController);
	}

	@Override
	protected void initListeners() {
		ivExit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Each callback switches away from the orientation it names: onPortrait goes to landscape
		// and onLandscape goes to portrait.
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

		videoview.setClick(new IjkVideoView.Click() {

			@Override
			public void callback(boolean doubleClick, boolean singleTap) {
				mediaController.toggleVisiblity();
			}
		});

		videoview.setOnPlayPauseListener(new IjkVideoView.OnPlayPauseListener() {

			@Override
			public void onPlay() {
				if (videoview != null) {
					// Restarting playback moves the span start to the current position, so a later
					// report starts from where play resumed.
					startPlayTime = videoview.getCurrentPosition();
				}
			}

			@Override
			public void onPause() {
			}

			@Override
			public void onCompletion() {
				if (videoview != null) {
					// On completion the span runs to the full duration, and the start is then
					// moved to the end so the same stretch is not reported twice.
					stopPosition = videoview.getDuration();
					Utils.playVideoTime(regNumber, productChapterId, courseId, videoview.getCurrentVideoId(), startPlayTime, stopPosition, videoview.getDuration(), moocClassId);
					startPlayTime = stopPosition;
				}
			}

		});
		mediaController.setOnBoardExitListener(new MediaController.OnBoardExitListener() {

			@Override
			public void onExit() {
				// The controller is toggled before the pending span is reported and the activity
				// finishes.
				if (mediaController.isShowing()) {
					mediaController.hide();
				} else {
					mediaController.show();
				}
				stopPosition = videoview.getCurrentPosition();
				LogUtil.e("ddddd", stopPosition + "");
				// For example, with start 30000 and stop 45000, the span is reported and start
				// becomes 45000; a second call at the same position reports nothing.
				if (stopPosition - startPlayTime > 0) {
					Utils.playVideoTime(regNumber, productChapterId, courseId, videoview.getCurrentVideoId(),
							startPlayTime, stopPosition,videoview.getDuration(), moocClassId);
					startPlayTime = stopPosition;
				}
				finish();
			}
		});

		((PolyvVideoViewListenerEvent) videoview).setOnErrorListener(new IPolyvOnErrorListener2() {
			@Override
			public boolean onError() {
				showToast("视频异常，请重新播放");
				return true;
			}
		});

		videoview.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
			@Override
			public boolean onVideoPlayError(int playErrorReason) {
				// The controller is hidden, and the reason code is mapped to a message that is
				// shown with the code appended.
				mediaController.setVisibility(View.GONE);
				String message;
				switch (playErrorReason) {
					case PolyvPlayErrorReason.NETWORK_DENIED:
						message = "无法连接网络，请连接网络后播放";
						break;
					case PolyvPlayErrorReason.OUT_FLOW:
						message = "流量超标";
						break;
					case PolyvPlayErrorReason.LOCAL_VIEWO_ERROR:
						message = "本地视频文件损坏，请重新下载";
						break;
					case PolyvPlayErrorReason.START_ERROR:
						message = "播放异常，请重新播放";
						break;
					case PolyvPlayErrorReason.NOT_PERMISSION:
						message = "非法播放";
						break;
					case PolyvPlayErrorReason.VIDEO_STATUS_ERROR:
						message = "视频状态异常，无法播放";
						break;
					case PolyvPlayErrorReason.VID_ERROR:
						message = "视频id不正确，请设置正确的视频id进行播放";
						break;
					case PolyvPlayErrorReason.BITRATE_ERROR:
						message = "清晰度不正确，请设置正确的清晰度进行播放";
						break;
					case PolyvPlayErrorReason.VIDEO_NULL:
						message = "视频信息加载失败，请重新播放";
						break;
					case PolyvPlayErrorReason.MP4_LINK_NUM_ERROR:
						message = "MP4 播放地址服务器数据错误";
						break;
					case PolyvPlayErrorReason.NOT_LOCAL_VIDEO:
						message = "找不到本地下载的视频文件，请连网后重新下载";
						break;
					case PolyvPlayErrorReason.LOADING_VIDEO_ERROR:
						message = "视频信息加载中出现异常，请重新播放";
						break;
					case PolyvPlayErrorReason.HLS_URL_ERROR:
						message = "播放地址异常，无法播放";
						break;
					case PolyvPlayErrorReason.HLS2_URL_ERROR:
						message = "播放地址异常，无法播放";
						break;
					case PolyvPlayErrorReason.EXCEPTION_COMPLETION:
						message = "视频异常结束，请重新播放";
						break;
					case PolyvPlayErrorReason.WRITE_EXTERNAL_STORAGE_DENIED:
						message = "检测到拒绝读取存储设备，请先为应用程序分配权限，再重新播放";
						break;
					default:
						message = "播放异常，请联系管理员或者客服";
						break;
				}
				message += "(error code " + playErrorReason + ")";
				AlertDialog.Builder builder = new AlertDialog.Builder(VideoPlayActivity.this.context);
				builder.setTitle("错误");
				builder.setMessage(message);
				builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
					}
				});
				// The dialog is shown only while the activity is not finishing.
				if (VideoPlayActivity.this.context != null && !VideoPlayActivity.this.isFinishing()) {
					builder.show();
				}
				return true;
			}
		});

		videoview.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {

			@Override
			public void callback(boolean start, boolean end) {
				Log.e("dddddddd", String.format("SwipeLeft %b %b", start, end));
				// Swiping left starts from the current position and subtracts 10000 per step. A
				// value at or below zero is held at -1 rather than 0, so the seeding check above
				// does not reseed it mid-swipe. For example, starting at 25000 the steps give
				// 15000, 5000, then -1, and the end callback seeks to 0.
				if (fastForwardPos == 0) {
					fastForwardPos = videoview.getCurrentPosition();
				}
				if (end) {
					if (fastForwardPos < 0) {
						fastForwardPos = 0;
					}
					// A seek after playback has completed also restarts the player, and the target
					// is reset to 0 for the next swipe.
					videoview.seekTo(fastForwardPos);
					if (videoview.isCompletedState()) {
						videoview.start();
					}
					fastForwardPos = 0;
				} else {
					fastForwardPos = fastForwardPos - 10000;
					if (fastForwardPos <= 0) {
						fastForwardPos = -1;
					}
				}

				// On the end callback this passes the reset value 0, because fastForwardPos was
				// cleared just above.
				polyvPlayerProgressView.setViewProgressValue(fastForwardPos, videoview.getDuration(), end, false);
			}
		});

		videoview.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {

			@Override
			public void callback(boolean start, boolean end) {
				Log.e("sssssss", String.format("SwipeRight %b %b", start, end));
				if (fastForwardPos == 0) {
					fastForwardPos = videoview.getCurrentPosition();
				}

				if (end) {
					if (fastForwardPos > videoview.getDuration()) {
						fastForwardPos = videoview.getDuration();
					}
					videoview.seekTo(fastForwardPos);
					if (videoview.isCompletedState()) {
						videoview.start();
					}
					fastForwardPos = 0;
				} else {
					// Swiping right adds 10000 per step and caps the result at the duration; for
					// example, with a duration of 60000 and a position of 55000, one step gives
					// 60000.
					fastForwardPos = fastForwardPos + 10000;
					if (fastForwardPos > videoview.getDuration()) {
						fastForwardPos = videoview.getDuration();
					}
				}

				polyvPlayerProgressView.setViewProgressValue(fastForwardPos, videoview.getDuration(), end, true);
			}
		});

		videoview.setOnGestureClickListener(new IPolyvOnGestureClickListener() {

			@Override
			public void callback(boolean start, boolean end) {
				// The tap toggles the controller only while the player is in a playback state.
				if (videoview != null && videoview.isInPlaybackState() && mediaController != null) {
					if (mediaController.isShowing()) {
						mediaController.hide();
					} else {
						mediaController.show();
					}
				}
			}
		});

	}


	public void changeToLandscape() {
		// Swaps the captured dimensions for landscape. The current position is stored, but no
		// report is sent here.
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(h, w);
		rl.setLayoutParams(p);
		stopPosition = videoview.getCurrentPosition();
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this
				.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		// isLandscape flips on every call rather than being set, so it stays correct only if the
		// two change methods alternate.
		isLandscape = !isLandscape;
	}

	public void changeToPortrait() {
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(w, adjusted_h);
		rl.setLayoutParams(p);
		stopPosition = videoview.getCurrentPosition();
		this.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this
				.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		isLandscape = !isLandscape;
	}

	@Override
	public void onConfigurationChanged(Configuration arg0) {
		super.onConfigurationChanged(arg0);
		// After each configuration change, the video layout is re-applied and the controller
		// hidden.
		videoview.setVideoLayout(0);
		mediaController.hide();
	}


	@Override
	public void onBackPressed() {
		// The super call finishes the activity first. The watched span is still reported
		// afterwards; the player is released in onDestroy.
		super.onBackPressed();
		stopPosition = videoview.getCurrentPosition();
		LogUtil.e("ddddd", stopPosition + "");
		if (stopPosition - startPlayTime > 0) {
			Utils.playVideoTime(regNumber, productChapterId, courseId, videoview.getCurrentVideoId(), startPlayTime, stopPosition,videoview.getDuration(), moocClassId);
			startPlayTime = stopPosition;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		isPaused = false;
	}

	@Override
	protected void onPause() {
		// The watched span is reported before pausing, so time spent away from the activity is not
		// counted.
		stopPosition = videoview.getCurrentPosition();
		LogUtil.e("ddddd", stopPosition + "");
		if (stopPosition - startPlayTime > 0) {
			Utils.playVideoTime(regNumber, productChapterId, courseId, videoview.getCurrentVideoId(), startPlayTime, stopPosition,videoview.getDuration(), moocClassId);
			startPlayTime = stopPosition;
		}
		videoview.pause();
		isPaused = true;
		// isPaused blocks a headset plug from resuming playback until onResume. Clearing
		// pausedByUnplug stops an earlier unplug from restarting the video later.
		pausedByUnplug = false;
		super.onPause();
	}

	/*
    监听耳机插拔广播
     */
	public class HeadsetPlugReceiver extends BroadcastReceiver {
		private static final String TAG = "HeadsetPlugReceiver";

		@Override
		public void onReceive(Context context, Intent intent) {
			// For this broadcast, state 0 means unplugged and 1 means plugged; plugging in resumes
			// only what the unplugging paused. Other values and a missing extra are ignored.
			if (intent.hasExtra("state")) {
				if (intent.getIntExtra("state", 0) == 0) {
					// Whether the video was playing is recorded before pausing, so a later plug-in
					// can tell whether this unplug did the pausing.
					pausedByUnplug = videoview.isPlaying();
					videoview.pause();
				} else if (intent.getIntExtra("state", 0) == 1 && !isPaused) {
					if (pausedByUnplug) {
						pausedByUnplug = false;
						videoview.start();
					}
				}
			}
		}
	}

	/*
   注册耳机插拔广播接收器
    */
	private void registerHeadsetPlugReceiver() {
		// The receiver is registered in onCreate and paired with unregisterReceiver in onDestroy.
		headsetPlugReceiver = new HeadsetPlugReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
		registerReceiver(headsetPlugReceiver, intentFilter);
	}

	/*
    注销HeadsetPlugReceiver广播监听
     */
	@Override
	protected void onDestroy() {
		// Released before super.onDestroy, which unbinds videoview.
		if (videoview.getMediaPlayer() != null) {
			videoview.getMediaPlayer().release();
		}
		super.onDestroy();
		// The receiver is unregistered only after super.onDestroy has run.
		unregisterReceiver(headsetPlugReceiver);
	}

}
