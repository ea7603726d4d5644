/*
 * Plays video with the Polyv IjkVideoView inside a 16:9 frame. Player and controller settings are
 * made in bindViews and initListeners. onCreate works out the screen size and the portrait frame
 * height. initViews applies that height, and the two orientation methods switch the frame between
 * portrait and full-screen landscape. Left and right swipes share one pending seek position in
 * fastForwardPos, which is committed when a gesture ends at the edge. Error callbacks turn player
 * error codes into Chinese messages shown in a dialog.
 */
package com.zalletra.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.ijk.OnPreparedListener;
import com.easefun.polyvsdk.video.MediaController;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvPlayerProgressView;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.zalletra.base.BaseFragment;
import com.zalletra.main.R;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 保利威视频播放
 */

public class PolyVedioFragment extends BaseFragment {
    private FrameLayout fl_video;
    private WindowManager wm;
    int w;
    private IjkVideoView videoview;
    private MediaController mediaController;
    private ProgressBar progressBar;
    float ratio;
    int adjusted_h;
    /**
     * Pending seek target for swipe gestures. 0 means no swipe is in progress, -1 marks a rewind
     * that has gone past the start, and any other value is the position to seek to.
     */
    private int fastForwardPos = 0;
    private PolyvPlayerProgressView polyvPlayerProgressView;
    int h;
    int pop_hight;
    private boolean isFirst = true;
    private ImageView video_frequency;
    /**
     * Cover image shown over the video. The onPlay callback hides it together with
     * video_frequency.
     */
    private ImageView viewpagerId;//背景图片


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wm = getActivity().getWindowManager();
        // Display width and height are read once, in the orientation at creation time. The
        // orientation methods reuse them, swapping them for landscape.
        w = wm.getDefaultDisplay().getWidth();
        h = wm.getDefaultDisplay().getHeight();
        // 视频区域按照16:9取
        ratio = 16.0f / 9;
        // Worked example: a screen 1080 wide gives 1080 / (16/9) = 607.5, and ceil rounds it up to
        // a frame height of 608.
        adjusted_h = (int) Math.ceil(w / ratio);
        pop_hight = (int) (h * 0.80);
    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_poly_vedio, container, false);
    }

    @Override
    protected void bindViews(View view) {
        fl_video = (FrameLayout) view.findViewById(R.id.fl_video);
        videoview = (IjkVideoView) view.findViewById(R.id.videoview);
        videoview.setRender(2);
        progressBar = (ProgressBar) view.findViewById(R.id.loadingprogress11);
        polyvPlayerProgressView = (PolyvPlayerProgressView) view.findViewById(R.id.polyv_player_progress_view);
        video_frequency = (ImageView) view.findViewById(R.id.video_frequency);
        viewpagerId = (ImageView) view.findViewById(R.id.viewpagerId);
        // Hidden at start; once it is registered as the buffering indicator, the player shows it
        // while buffering.
        progressBar.setVisibility(View.INVISIBLE);
        videoview.setMediaBufferingIndicator(progressBar);
        videoview.setOpenTeaser(true);
        videoview.setNeedGestureDetector(true);
        videoview.setVideoLayout(0);
        videoview.setAutoContinue(true);
    }

    @Override
    protected void initViews() {
        // 设定视频区域的高度
        LinearLayout.LayoutParams iParams = (LinearLayout.LayoutParams) fl_video.getLayoutParams();
        // This cast requires fl_video to sit directly inside a LinearLayout; any other parent
        // throws ClassCastException.
        iParams.height = adjusted_h;

        fl_video.setLayoutParams(iParams);
    }

    @Override
    protected void initListeners() {
        // The controller is anchored to the video view and registered with it in both directions,
        // so the controller can drive playback and the view can show or hide the controller.
        mediaController = new MediaController(getActivity(), "1");
        mediaController.setAnchorView(videoview);
        mediaController.setInstantSeeking(false);
        mediaController.setIjkVideoView(videoview);
        videoview.setMediaController(mediaController);
        mediaController.setOnBoardChangeListener(new MediaController.OnBoardChangeListener() {
            @Override
            public void onPortrait() {
                // When the controller reports onPortrait the fragment switches to full-screen
                // landscape, and onLandscape below restores portrait.
                changeToLandscape();
            }

            @Override
            public void onLandscape() {
                changeToPortrait();
            }
        });
        videoview.setClick(new IjkVideoView.Click() {
            @Override
            public void callback(boolean clickLeft, boolean clickRight2) {
                //点击屏幕 切换控制栏显示
                mediaController.toggleVisiblity();
            }
        });
        videoview.setOnPreparedListener(new OnPreparedListener() {

            @Override
            public void onPrepared(IMediaPlayer mp) {
                if (isFirst != true) {
                    //如果不是第一次播放
                    videoview.pause();
                    viewpagerId.setVisibility(View.VISIBLE);
                    video_frequency.setVisibility(View.VISIBLE);
                }
            }
        });
        videoview.setOnErrorListener(new IPolyvOnErrorListener2() {
            @Override
            public boolean onError() {
                showToast("视频异常，请重新播放");
                // Returning true reports the error to the player as handled, after the toast asks
                // the user to play again.
                return true;
            }
        });
        // 设置视频播放错误的提示信息
        videoview.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {

            @Override
            public boolean onVideoPlayError(int errorCode) {
                // The controller is hidden so its controls do not stay over a video that cannot
                // play.
                mediaController.setVisibility(View.GONE);
                String msg = "";
                switch (errorCode) {
                    case PolyvPlayErrorReason.NETWORK_DENIED:
                        msg = "无法连接网络，请连接网络后播放";
                        break;
                    case PolyvPlayErrorReason.OUT_FLOW:
                        msg = "流量超标";
                        break;
                    case PolyvPlayErrorReason.LOCAL_VIEWO_ERROR:
                        msg = "本地视频文件损坏，请重新下载";
                        break;
                    case PolyvPlayErrorReason.START_ERROR:
                        msg = "播放异常，请重新播放";
                        break;
                    case PolyvPlayErrorReason.NOT_PERMISSION:
                        msg = "非法播放";
                        break;
                    case PolyvPlayErrorReason.VIDEO_STATUS_ERROR:
                        msg = "视频状态异常，无法播放";
                        break;
                    case PolyvPlayErrorReason.VID_ERROR:
                        msg = "视频id不正确，请设置正确的视频id进行播放";
                        break;
                    case PolyvPlayErrorReason.BITRATE_ERROR:
                        msg = "清晰度不正确，请设置正确的清晰度进行播放";
                        break;
                    case PolyvPlayErrorReason.VIDEO_NULL:
                        msg = "视频信息加载失败，请重新播放";
                        break;
                    case PolyvPlayErrorReason.MP4_LINK_NUM_ERROR:
                        msg = "MP4 播放地址服务器数据错误";
                        break;
                    case PolyvPlayErrorReason.NOT_LOCAL_VIDEO:
                        msg = "找不到本地下载的视频文件，请连网后重新下载";
                        break;
                    case PolyvPlayErrorReason.LOADING_VIDEO_ERROR:
                        msg = "视频信息加载中出现异常，请重新播放";
                        break;
                    case PolyvPlayErrorReason.HLS_URL_ERROR:
                        msg = "播放地址异常，无法播放";
                        break;
                    case PolyvPlayErrorReason.HLS2_URL_ERROR:
                        msg = "播放地址异常，无法播放";
                        break;
                    case PolyvPlayErrorReason.EXCEPTION_COMPLETION:
                        msg = "视频异常结束，请重新播放";
                        break;
                    case PolyvPlayErrorReason.WRITE_EXTERNAL_STORAGE_DENIED:
                        msg = "检测到拒绝读取存储设备，请先为应用程序分配权限，再重新播放";
                        break;
                    default:
                        msg = "播放异常，请联系管理员或者客服";
                        break;
                }
                // The raw code is always appended. An unmatched code such as 999 gives the default
                // message followed by "(error code 999)".
                msg += "(error code " + errorCode + ")";

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("错误");
                builder.setMessage(msg);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                // The dialog is shown only while the activity exists and is not finishing, because
                // showing a dialog on a finishing activity's window can throw.
                if (getActivity() != null && !getActivity().isFinishing())
                    builder.show();
                return true;
            }
        });
        // 左滑手势：快退
        videoview.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean event, boolean isSwipeEdge) {
                Log.e("dddddddd", String.format("SwipeLeft %b %b", event, isSwipeEdge));
                // The first event of a swipe starts from the current playback position. Later
                // events keep changing the stored value until the edge event resets it to 0.
                if (fastForwardPos == 0) {
                    fastForwardPos = videoview.getCurrentPosition();
                }

                // An edge event commits the swipe: negative targets are clamped to 0, the player
                // seeks there, and a finished video is restarted.
                if (isSwipeEdge) {
                    if (fastForwardPos < 0) {
                        fastForwardPos = 0;
                    }
                    videoview.seekTo(fastForwardPos);
                    if (videoview.isCompletedState()) {
                        videoview.start();
                    }
                    fastForwardPos = 0;
                } else {
                    // Each step rewinds by 10000. Example: starting from 25000, steps give 15000,
                    // 5000, then -5000, which becomes -1. Then the edge event clamps to 0 and
                    // seeks to the start. Using -1 instead of 0 stops the next event from
                    // re-reading the current position.
                    fastForwardPos -= 10000;
                    if (fastForwardPos <= 0) {
                        fastForwardPos = -1;
                    }
                }
                polyvPlayerProgressView.setViewProgressValue(
                        fastForwardPos, videoview.getDuration(),
                        isSwipeEdge, false);
            }
        });
        // 右滑手势：快进
        videoview.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean event, boolean isSwipeEdge) {
                Log.e("sssssss", String.format("SwipeRight %b %b", event, isSwipeEdge));
                if (fastForwardPos == 0) {
                    fastForwardPos = videoview.getCurrentPosition();
                }
                if (isSwipeEdge) {
                    // A target past the end is clamped to the duration before seeking, so the seek
                    // never goes beyond the video.
                    if (fastForwardPos > videoview.getDuration()) {
                        fastForwardPos = videoview.getDuration();
                    }
                    videoview.seekTo(fastForwardPos);
                    if (videoview.isCompletedState()) {
                        videoview.start();
                    }
                    fastForwardPos = 0;
                } else {
                    // Each step moves forward by 10000, capped at the duration. Example: with
                    // duration 60000 and position 55000, one step gives 65000, which is clamped to
                    // 60000.
                    fastForwardPos += 10000;
                    if (fastForwardPos > videoview.getDuration()) {
                        fastForwardPos = videoview.getDuration();
                    }
                }
                polyvPlayerProgressView.setViewProgressValue(
                        fastForwardPos, videoview.getDuration(),
                        isSwipeEdge, true);
            }
        });
        // 单击手势：切换控制栏显示
        videoview.setOnGestureClickListener(new IPolyvOnGestureClickListener() {

            @Override
            public void callback(boolean event, boolean isCenterClick) {
                // The controller is toggled only while the player is in a playback state and the
                // controller has been created.
                if (videoview.isInPlaybackState() && mediaController != null) {
                    if (mediaController.isShowing()) {
                        mediaController.hide();
                    } else {
                        mediaController.show();
                    }
                }
            }
        });

        videoview.setOnPlayPauseListener(new IjkVideoView.OnPlayPauseListener() {

            @Override
            public void onPause() {

            }

            @Override
            public void onPlay() {
                //开始播
                video_frequency.setVisibility(View.GONE);
                viewpagerId.setVisibility(View.GONE);
            }

            @Override
            public void onCompletion() {

            }
        });
    }

    /**
     * 切换成横屏
     */
    public void changeToLandscape() {
        // The landscape frame uses the portrait height as its width and the portrait width as its
        // height, so it fills the rotated screen. The fullscreen flag hides the status bar.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(h, w);
        fl_video.setLayoutParams(p);
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        videoview.setVideoLayout(1);
    }

    public void changeToPortrait() {
        // Restores the 16:9 portrait frame from onCreate and clears the fullscreen flag set by
        // changeToLandscape.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(w, adjusted_h);
        fl_video.setLayoutParams(p);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        videoview.setVideoLayout(0);
    }

    @Override
    public void onDestroyView() {
        // Playback is stopped before the view hierarchy is torn down, so the player does not keep
        // running once its view is gone.
        videoview.stopPlayback();
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {

    }
}
