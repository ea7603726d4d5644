/*
 * Plays the videos of one course module, reports watch time and tracks whether enough has been
 * watched to unlock the module's test. Module detail fetched by getALLBookDataFromServer fills
 * vidList, the share data and the isFinish/isSave flags that decide which finish or test controls
 * are shown. The player callbacks and the item list move currentPlayVid through vidList. Each
 * played stretch is reported from startPlayTime to stopPosition. A two-second handler poll sends
 * the progress to the server once more than 70% of a video has played. EventBus
 * "RcyCompleteCourse" messages feed back into the same flags. A popup built from a separate video
 * list request queues downloads at the chosen bitrate, and a headset receiver pauses and resumes
 * playback.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import android.widget.TextView;
import android.widget.Toast;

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
import com.tencent.stat.StatService;
import com.zalletra.adapters.BookPlanVedioListAdapter;
import com.zalletra.adapters.ProductVedioDownLoadAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ChaptersFileVideoListBean;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.ProductVedioDownLoadListBean;
import com.zalletra.beanNew.RCBoodetailPlanVedioBean;
import com.zalletra.beanNew.RCBookShareBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.DownloadActivity;
import com.zalletra.main.R;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogDoubleHelper;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.NetUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.HorizontalListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class RcyDKBookVideoPlanActivity extends BaseActivity {

    /**
     * Module, course card and class ids come from the launching intent and are sent with every
     * request in this screen.
     */
    private String moduleId = "";
    private String courseCardId = "";
    private String classId = "";
    /**
     * Compared only with "1" and "0". "1" turns on the progress report to the server, the test
     * entry and the end-of-course test dialog. "0" shows the finish and share path instead.
     */
    private String isEvaluate = "";
    private ImageButton image_bt;
    private WindowManager wm;
    private TextView textView;
    private TextView tv_video_info;
    IjkVideoView videoview;
    private ProgressBar progressBar;
    private String regmember;
    private String token;
    /**
     * Screen width and height in pixels, read once in beforeContentView. The landscape layout
     * swaps them.
     */
    int w;
    int h;
    float ratio;
    /**
     * Portrait height of the player frame at 16:9, rounded up. For example, w = 1080 gives 1080 /
     * 1.777… = 607.5, so 608.
     */
    int adjusted_h;
    private FrameLayout fl_new;

    /**
     * Last known playback position in milliseconds. Together with startPlayTime it bounds the
     * stretch passed to Utils.playVideoTime.
     */
    private int stopPosition = 0;
    private boolean isLandscape = false;
    private HorizontalListView hlv_vedio_list;
    private BookPlanVedioListAdapter bookPlanVedioListAdapter;
    MediaController mediaController;
    private ImageView video_frequency;
    private ImageView viewpagerId;
    private RCBoodetailPlanVedioBean rcBoodetailPlanVedioBean;
    private PolyvPlayerProgressView polyvPlayerProgressView;
    /**
     * Index into vidList of the video being played. Completion wraps it back to 0, and the loading
     * paths clamp it when the list is shorter.
     */
    private int currentPlayVid = 0;
    private DialogProgressHelper dialogProgressHelper;
    private List<ChaptersFileVideoListBean> vidList = new ArrayList<>();
    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while this screen exists.
     */
    public static RcyDKBookVideoPlanActivity instance;
    /**
     * Position in milliseconds at which the current stretch of viewing began. onPlay resets it,
     * and switching videos sets it to 0.
     */
    private long startPlayTime = 0;
    /**
     * True until the first pause with a video loaded; decides whether the play button loads a
     * video or just resumes.
     */
    private boolean isFirst = true;
    private LinearLayout ll_bottom_detail;
    private TextView tv_more_about;
    private LinearLayout ll_about_more;
    private String sortcode="";
    private String moocClassId;
    private String courseId;
    private LinearLayout ll_bottom;
    /**
     * While true, opening the download popup also requests the download list.
     */
    private boolean isdown = true;
    private ProductVedioDownLoadListBean vedioDownLoadListBean;
    private List<ProductVedioDownLoadListBean.DataBean.VideoListBean> downloadList = new ArrayList<>();
    private ImageView iv_vedio_down;
    private ProductVedioDownLoadAdapter productVedioDownLoadAdapter;
    /**
     * Download quality picked in the popup: 1, 2 or 3 for the three options. It is handed to the
     * adapter by the download-all action.
     */
    private int bitrate = 1;
    /**
     * Target position of a swipe seek in milliseconds. 0 means no swipe is in progress, and -1
     * marks a backward swipe that passed the start.
     */
    private int fastForwardPos = 0;
    private BroadcastReceiver broadcastReceiver;
    private String productChapterId = "";
    private String productCourseId = "";
    private String shareTitle = "";
    private String shareImage = "";
    private TextView tv_finish;
    private String scholarshipUrl;
    private  TextView tv_cepi;
    private  ImageView iv_cepin;
    private  LinearLayout llCepin;
    private String isYearCard = "";
    private String cardType = "";
    /**
     * Test state string. "1" and "2" are both shown as tested. "3" is what this screen posts after
     * a progress save.
     */
    private String isEvaluateSccess = "";
    private String title;
    /**
     * True once enough of the video has been watched or the server reports it saved. While true,
     * onPlay starts no progress polling.
     */
    private boolean isSave=false;
    /**
     * True once the module counts as finished. It chooses between the finished and unfinished
     * branches of the test entry click.
     */
    private boolean isFinish=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Rebuilds the download statuses whenever a "DownLoadDelete" broadcast arrives, so deleted
        // videos show as downloadable again.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (vedioDownLoadListBean != null && vedioDownLoadListBean.getData() != null) {
                    // initDownLoadList appends, so the list is cleared first to avoid duplicate
                    // rows.
                    downloadList.clear();
                    initDownLoadList(vedioDownLoadListBean.getData());
                    productVedioDownLoadAdapter.notifyDataSetChanged();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("DownLoadDelete");
        registerReceiver(broadcastReceiver, intentFilter);
        // Unregistered in onDestroy together with the download receiver.
        registerHeadsetPlugReceiver();//注册耳机事件广播接收器
    }

    @Override
    protected void beforeContentView() {
        super.beforeContentView();
        wm = this.getWindowManager();
        w = wm.getDefaultDisplay().getWidth();
        h = wm.getDefaultDisplay().getHeight();
        // 默认窗口模式下的长宽比，16：9
        ratio = 16f / 9f;
        // Math.ceil keeps the frame from being a pixel short of 16:9 when the width is not a
        // multiple of 16.
        adjusted_h = (int) Math.ceil(w / ratio);
        regmember = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token =StoreUtils.getProperty(context, "token");
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        moduleId = getIntent().getStringExtra("moduleId");
        courseCardId = getIntent().getStringExtra("courseCardId");
        classId = getIntent().getStringExtra("classId");

        isEvaluate = getIntent().getStringExtra("isEvaluate");
        isEvaluateSccess = getIntent().getStringExtra("isEvaluateSccess");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.rc_book_vedio_plan;
    }

    @Override
    protected void bindViews() {
        // Balanced by the unregister in onDestroy. Because this activity is registered, it also
        // receives the MessageEvents it posts itself.
        EventBus.getDefault().register(this);
        hlv_vedio_list = (HorizontalListView) findViewById(R.id.hlv_vedio_list);
        viewpagerId = (ImageView) findViewById(R.id.viewpagerId);
        video_frequency = (ImageView) findViewById(R.id.video_frequency);
        video_frequency.setOnClickListener(this);
        fl_new = (FrameLayout) findViewById(R.id.fl_new);
        // The player frame starts at the portrait 16:9 size. changeToLandscape and
        // changeToPortrait replace these layout params later.
        RelativeLayout.LayoutParams iParams = (RelativeLayout.LayoutParams) fl_new
                .getLayoutParams();
        iParams.height = adjusted_h;
        fl_new.setLayoutParams(iParams);
        videoview = (IjkVideoView) findViewById(R.id.videoview);
        videoview.setRender(2);
        progressBar = (ProgressBar) findViewById(R.id.loadingprogress11);
        polyvPlayerProgressView = (PolyvPlayerProgressView) findViewById(R.id.polyv_player_progress_view);
        progressBar.setVisibility(View.INVISIBLE);
        videoview.setMediaBufferingIndicator(progressBar);
        videoview.setOpenTeaser(true);
        videoview.setNeedGestureDetector(true);
        // Layout mode 0 is the one changeToPortrait uses. changeToLandscape switches to 1.
        videoview.setVideoLayout(0);
        videoview.setAutoContinue(true);
        videoview.setClick(new IjkVideoView.Click() {
            @Override
            public void callback(boolean onlyControl, boolean onlyPlay) {
                mediaController.toggleVisiblity();
            }
        });
        // Once isFirst has been cleared by onPause, a newly prepared video is held paused with the
        // cover and play button shown, so playback waits for a tap.
        videoview.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                if (!isFirst) {
                    videoview.pause();
                    viewpagerId.setVisibility(View.VISIBLE);
                    video_frequency.setVisibility(View.VISIBLE);
                }
            }
        });
        // Any generic player error only shows a toast asking the user to replay.
        videoview.setOnErrorListener(new IPolyvOnErrorListener2() {
            @Override
            public boolean onError() {
                showToast("视频异常，请重新播放");
                return true;
            }
        });
        // Hides the controller and turns the SDK's play error reason into a message. Reasons not
        // listed fall to a generic message to contact support.
        videoview.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {

            @Override
            public boolean onVideoPlayError(int playErrorReason) {
                mediaController.setVisibility(View.GONE);
                String errormsg;
                switch (playErrorReason) {
                    case PolyvPlayErrorReason.NETWORK_DENIED:
                        errormsg = "无法连接网络，请连接网络后播放";
                        break;
                    case PolyvPlayErrorReason.OUT_FLOW:
                        errormsg = "流量超标";
                        break;
                    case PolyvPlayErrorReason.LOCAL_VIEWO_ERROR:
                        errormsg = "本地视频文件损坏，请重新下载";
                        break;
                    case PolyvPlayErrorReason.START_ERROR:
                        errormsg = "播放异常，请重新播放";
                        break;
                    case PolyvPlayErrorReason.NOT_PERMISSION:
                        errormsg = "非法播放";
                        break;
                    case PolyvPlayErrorReason.VIDEO_STATUS_ERROR:
                        errormsg = "视频状态异常，无法播放";
                        break;
                    case PolyvPlayErrorReason.VID_ERROR:
                        errormsg = "视频id不正确，请设置正确的视频id进行播放";
                        break;
                    case PolyvPlayErrorReason.BITRATE_ERROR:
                        errormsg = "清晰度不正确，请设置正确的清晰度进行播放";
                        break;
                    case PolyvPlayErrorReason.VIDEO_NULL:
                        errormsg = "视频信息加载失败，请重新播放";
                        break;
                    case PolyvPlayErrorReason.MP4_LINK_NUM_ERROR:
                        errormsg = "MP4 播放地址服务器数据错误";
                        break;
                    case PolyvPlayErrorReason.NOT_LOCAL_VIDEO:
                        errormsg = "找不到本地下载的视频文件，请连网后重新下载";
                        break;
                    case PolyvPlayErrorReason.LOADING_VIDEO_ERROR:
                        errormsg = "视频信息加载中出现异常，请重新播放";
                        break;
                    case PolyvPlayErrorReason.HLS_URL_ERROR:
                        errormsg = "播放地址异常，无法播放";
                        break;
                    case PolyvPlayErrorReason.HLS2_URL_ERROR:
                        errormsg = "播放地址异常，无法播放";
                        break;
                    case PolyvPlayErrorReason.EXCEPTION_COMPLETION:
                        errormsg = "视频异常结束，请重新播放";
                        break;
                    case PolyvPlayErrorReason.WRITE_EXTERNAL_STORAGE_DENIED:
                        errormsg = "检测到拒绝读取存储设备，请先为应用程序分配权限，再重新播放";
                        break;
                    default:
                        errormsg = "播放异常，请联系管理员或者客服";
                        break;
                }
                // The numeric reason is appended, giving for example "…(error code 20)" when the
                // reason is 20.
                errormsg += "(error code " + playErrorReason + ")";
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("错误");
                builder.setMessage(errormsg);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // The dialog is shown only while the activity is not finishing, since showing a
                // dialog on a window that is going away can throw.
                if (context != null &&!isFinishing()) {
                    builder.show();
                }
                return true;
            }
        });
        // Ties progress polling to playback: onPlay schedules the poll and onPause removes it.
        videoview.setOnPlayPauseListener(new IjkVideoView.OnPlayPauseListener() {
            @Override
            public void onPause() {
                videoHandler.removeMessages(PROGRESS_CHANGE);
            }

            @Override
            public void onPlay() {
                // Each resume starts a new reporting stretch at the current position, so time
                // spent paused is not counted.
                startPlayTime = videoview.getCurrentPosition();
                viewpagerId.setVisibility(View.GONE);
                video_frequency.setVisibility(View.GONE);
                // After isSave is set no polling is scheduled, so the server is sent the 70%
                // progress only once per save.
                if(!isSave){
                    videoHandler.sendEmptyMessage(PROGRESS_CHANGE);
                }
            }

            @Override
            public void onCompletion() {
                // The finished video is reported as watched from startPlayTime up to its full
                // duration.
                stopPosition = videoview.getDuration();
                Utils.playVideoTime(regmember, productChapterId, productCourseId,
                        videoview.getCurrentVideoId(), startPlayTime, stopPosition, videoview.getDuration(), moocClassId);
                // With two or more videos, playback moves to the next one and wraps after the
                // last. For example, with 3 videos, finishing index 2 gives 3, which is reset to
                // 0.
                if (vidList != null && vidList.size() > 1) {
                    Utils.showToast(context, "正在加载下个视频");
                    stopPosition = 0;
                    currentPlayVid++;
                    //播放完之后，从第一个开始继续播放
                    if (currentPlayVid >= vidList.size()) {
                        currentPlayVid = 0;
                    }
                    startPlayTime = 0;
                    // Loading the next video resets stopPosition and startPlayTime to 0, so its
                    // stretch is counted from the beginning.
                    videoview.setVid(vidList.get(currentPlayVid).getVID(), 1);
                    //更新标题
                    mediaController.setVidCurrent(currentPlayVid, sortcode, title, "", moocClassId, courseId, productChapterId, vidList);
                    if (bookPlanVedioListAdapter != null) {
                        bookPlanVedioListAdapter.setSelPosition(currentPlayVid);
                    }
                } else {
                    if("1".equals(isEvaluate)){
                        isSave=true;
                        showErrorJobDialog();
                    }

                }
            }
        });
        //向左滑动时调用
        videoview.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean start, boolean end) {
                // The first callback of a gesture captures the current position. Each further step
                // moves back 10 seconds, and the end callback seeks and resets the state to 0.
                Log.e("dddddddd", String.format("SwipeLeft %b %b", start, end));
                if (fastForwardPos == 0) {
                    fastForwardPos = videoview.getCurrentPosition();
                }
                if (end) {
                    if (fastForwardPos < 0) {
                        fastForwardPos = 0;
                    }
                    videoview.seekTo(fastForwardPos);
                    // After completion a seek alone does not resume playback, so the player is
                    // started explicitly.
                    if (videoview.isCompletedState()) {
                        videoview.start();
                    }
                    fastForwardPos = 0;
                } else {
                    // Worked example: starting at 25000 the steps give 15000, 5000, then -5000,
                    // which becomes -1. The end callback clamps that to 0 and seeks there.
                    fastForwardPos = fastForwardPos - 10 * 1000;
                    if (fastForwardPos <= 0) {
                        // -1 rather than 0 keeps the next step from mistaking the clamped value
                        // for "no gesture" and capturing the current position again.
                        fastForwardPos = -1;
                    }
                }
                polyvPlayerProgressView.setViewProgressValue(fastForwardPos, videoview.getDuration(), end, false);
            }
        });
        //向右滑动时调用
        videoview.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean start, boolean end) {
                // Mirrors the left swipe, moving forward 10 seconds per step and never past the
                // duration.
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
                    // Worked example with duration 60000 starting at 45000: the steps give 55000,
                    // then 65000, which is clamped to 60000, and the end callback seeks there.
                    fastForwardPos = fastForwardPos + 10 * 1000;
                    if (fastForwardPos > videoview.getDuration()) {
                        fastForwardPos = videoview.getDuration();
                    }
                }
                polyvPlayerProgressView.setViewProgressValue(fastForwardPos, videoview.getDuration(), end, true);
            }
        });
        //单击屏幕的回调
        videoview.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean isClick, boolean upInScreen) {
                // Toggles the controller only while a video is in a playback state and the
                // controller exists.
                if (videoview.isInPlaybackState() && mediaController != null) {
                    if (mediaController.isShowing()) {
                        mediaController.hide();
                    } else {
                        mediaController.show();
                    }
                }
            }
        });
        textView = (TextView) findViewById(R.id.tv_classname);
        tv_video_info = (TextView) findViewById(R.id.tv_video_info);
        tv_finish = (TextView) findViewById(R.id.tv_finish);
        tv_finish.setOnClickListener(this);

        tv_more_about = (TextView) findViewById(R.id.tv_more_about);
        ll_about_more = (LinearLayout) findViewById(R.id.ll_about_more);
        ll_bottom_detail = (LinearLayout) findViewById(R.id.ll_bottom_detail);
        llCepin= (LinearLayout)findViewById(R.id.ll_cepin);
        llCepin.setOnClickListener(this);
        tv_cepi = (TextView)findViewById(R.id.tv_cepi);
        iv_cepin= (ImageView)findViewById(R.id.iv_cepin);
        ll_bottom_detail.setOnClickListener(this);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        tv_more_about.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        image_bt = (ImageButton) findViewById(R.id.image_bt);
        image_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In portrait the button closes the screen; in landscape it returns to portrait
                // first.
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
        // Each callback switches to the orientation opposite its name: onPortrait goes landscape
        // and onLandscape goes portrait.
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
    }

    private PolyvDBservice service;

    @Override
    protected void intData() {
        super.intData();
        // Download state store queried by initDownLoadList. It must exist before the first
        // download list is processed.
        service = new PolyvDBservice(context);
    }
    /**
     * Poll interval of the progress handler, in milliseconds.
     */
    private static final int CHNAGE_TIME = 2000;
    private static final int PROGRESS_CHANGE = 21;
    @SuppressLint("HandlerLeak")
    private Handler videoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PROGRESS_CHANGE:
                    double progress = getVideoProgress();
                    LogUtil.e("handlerV", progress + "//");
                    if(progress>0.7){
                        // isSave is set before the server answers. putCpTimeToService clears it
                        // again if the server returns a non-zero code.
                        isSave=true;
                        if("1".equals(isEvaluate)){
                            putCpTimeToService(0);
                        }

                    }else{
                        sendMessageDelayed(obtainMessage(PROGRESS_CHANGE), CHNAGE_TIME);
                    }
                    break;
                default:
                    break;
            }
        }

    };

    //获取当前视频的播放进度（已播放时长/总时长）
    private double getVideoProgress() {
        // Returns 0 when there is no view, no duration or no position yet. This also avoids
        // dividing by a zero duration before the video is prepared.
        double progress = 0.0;
        if (null == videoview) {
            return progress;
        }
        double curPosition = videoview.getCurrentPosition();
        double duration = videoview.getDuration();
        LogUtil.e("progress", curPosition + "//" + duration);
        if (duration > 0 && curPosition > 0) {
            progress = curPosition / duration;
        }
        return progress;
    }


    /**
     * Delivered on the main thread. Only "RcyCompleteCourse" changes state here, and every such
     * event ends by redrawing the test entry through setTvFinish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent messageEvent) {
        LogUtil.e("dddddddd", messageEvent.getMessage());
        if ("RcyCompleteCourse".equals(messageEvent.getMessage())) {
            // Success "0" forces the tested state "2" and marks the module finished.
            if("0".equals(messageEvent.getSuccess())){
                isEvaluateSccess="2";
                isFinish=true;
            }else if("3".equals(messageEvent.getSuccess())){
                if(!isFinish&&!isSave){
                    isFinish=false;
                }else{
                    isFinish=true;
                }
                isEvaluateSccess=messageEvent.getSuccess();
            } else{
                isEvaluateSccess=messageEvent.getSuccess();
                isFinish=true;
            }
            setTvFinish();
        }
    }
    @Override
    protected void getDateForService() {
        super.getDateForService();
        // Loads the module detail, which fills vidList and the finish and test controls.
        getALLBookDataFromServer();
    }

    @Override
    protected void initListeners() {
        hlv_vedio_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Utils.statisticMTA(context,"m_rc_learn_info", "m_rc_study","视频课-播放视频");
                if (vidList != null && vidList.size() > 0) {
                    stopPosition = videoview.getCurrentPosition();
                    if (stopPosition - startPlayTime > 0) {
                        Utils.playVideoTime(regmember, productChapterId, productCourseId, videoview.getCurrentVideoId(),
                                startPlayTime, stopPosition, videoview.getDuration(), moocClassId);
                    }
                    currentPlayVid = position;
                    stopPosition = 0;
                    videoview.setVisibility(View.VISIBLE);
                    videoview.setVid(vidList.get(position).getVID(), 1);
                    videoview.start();
                    mediaController.setVidCurrent(currentPlayVid, sortcode, title, "", moocClassId, courseId, productChapterId, vidList);
                    video_frequency.setVisibility(View.GONE);
                    viewpagerId.setVisibility(View.INVISIBLE);
                    // Only reachable when vidList has more than one entry, because the list view
                    // is shown only then and only then is the adapter created.
                    bookPlanVedioListAdapter.setSelPosition(position);
                }
            }
        });
    }

    /**
     * Shows a progress dialog and requests the module detail. The parameter map is AES-encrypted,
     * and the signature is the MD5 of the ciphertext followed by a salt. The response drives most
     * of the screen's state.
     */
    private void getALLBookDataFromServer() {
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        HashMap<String, String> map = new HashMap<>();
        map.put("moduleId", "" + moduleId);
        map.put("memberId", "" + regmember);
        map.put("courseCardId", courseCardId);
        map.put("classId", classId);
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "YOUR_SIGN_SALT", "UTF-8");
        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/mobile/b_vip_course/get_video_module_detail.mo" + "?params=" + ensc + "&sign=" + sign + "&token=" + token;
        RetrofitClient.getInstance(context).getApiService().
                getVedioModuleDetailB(ensc, sign,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RCBoodetailPlanVedioBean>() {
                    @Override
                    public void onSuccess(RCBoodetailPlanVedioBean responseData) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        if (responseData != null) {
                            rcBoodetailPlanVedioBean = responseData;
                            // Only return code "0" fills the screen. Any other code shows the
                            // server's message, and a null response changes nothing.
                            if (rcBoodetailPlanVedioBean.getReturnCode().equals("0")) {
                                 title =rcBoodetailPlanVedioBean.getData().getModuleName();
                                isYearCard=rcBoodetailPlanVedioBean.getData().getIsYearCard();
                                if(TextUtils.isEmpty(isYearCard)){
                                    isYearCard="0";
                                }
                                // The server's finish flag picks the finished or unfinished layout
                                // before any video has played.
                                if(rcBoodetailPlanVedioBean.getData().getIsFinish().equals("1")){
                                    isFinish=true;
                                    setTvFinish();
                                }else{
                                    isFinish=false;
                                    setTvNotFinish();
                                }
                                // A module the server already reports as saved will not be polled
                                // or reported again.
                                if("1".equals(rcBoodetailPlanVedioBean.getData().getIsSave())){
                                    isSave=true;
                                }else{
                                    isSave=false;
                                }
                                courseId = rcBoodetailPlanVedioBean.getData().getProductId();
                                moocClassId = rcBoodetailPlanVedioBean.getData().getMoocClassId();
                                productChapterId = rcBoodetailPlanVedioBean.getData().getModuleId();
                                productCourseId = rcBoodetailPlanVedioBean.getData().getProductCourseId();
                                shareImage =rcBoodetailPlanVedioBean.getData().getShareImg();
                                shareTitle=rcBoodetailPlanVedioBean.getData().getShareTitle();
                                scholarshipUrl=rcBoodetailPlanVedioBean.getData().getGetScholarshipUrl();
                                cardType=rcBoodetailPlanVedioBean.getData().getCardType();
                                // The download adapter is created here. The download popup, the
                                // delete receiver and the download-all action all use this
                                // instance.
                                productVedioDownLoadAdapter = new ProductVedioDownLoadAdapter(context, rcBoodetailPlanVedioBean.getData().getCourseTitle(), moocClassId, courseId);
                                textView.setText(title);
                                tv_video_info.setText(rcBoodetailPlanVedioBean.getData().getModuleInfo());
                                if (rcBoodetailPlanVedioBean.getData().getVideoList() != null && rcBoodetailPlanVedioBean.getData().getVideoList().size() > 0) {
                                        // The cover image is taken from the first entry of the raw
                                        // list, before entries without a video id are dropped.
                                        ImageLoader.getInstance().displayImage(rcBoodetailPlanVedioBean.getData().getVideoList().get(0).getImgUrl(),
                                                viewpagerId, UApplications.imageOptions);
                                        intVidList(rcBoodetailPlanVedioBean.getData().getVideoList());
                                        if (vidList != null && vidList.size() > 0) {
                                            video_frequency.setVisibility(View.VISIBLE);
                                            iv_vedio_down.setVisibility(View.VISIBLE);
                                        // Keeps the index inside a list that may be shorter than
                                        // the one used before.
                                        if (currentPlayVid >= vidList.size()) {
                                            currentPlayVid = 0;
                                        }
                                    } else {
                                        video_frequency.setVisibility(View.GONE);
                                        iv_vedio_down.setVisibility(View.GONE);
                                        videoview.setVisibility(View.INVISIBLE);
                                    }
                                }
                            } else {
                                showToast(rcBoodetailPlanVedioBean.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        // Added to disposables, the same container used by the other requests in
                        // this class.
                        disposables.add(d);
                    }
                });

    }

    /**
     * Appends only entries whose video id is not empty. The horizontal picker is shown only for
     * more than one video. For a single video bookPlanVedioListAdapter stays null, which is why
     * the other paths check it.
     */
    private void intVidList(List<ChaptersFileVideoListBean> chaptersFileVideoList) {
        //只保留带视频id的条目
        for (ChaptersFileVideoListBean coverVideoImgListBean : chaptersFileVideoList) {
            if (!coverVideoImgListBean.getVID().equals("")) {
                vidList.add(coverVideoImgListBean);
            }
        }
        if (vidList != null && vidList.size() > 1) {
            hlv_vedio_list.setVisibility(View.VISIBLE);
            bookPlanVedioListAdapter = new BookPlanVedioListAdapter(context, vidList);
            hlv_vedio_list.setAdapter(bookPlanVedioListAdapter);
        } else {
            hlv_vedio_list.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_frequency:
                Utils.statisticMTA(context,"m_rc_learn_info", "m_rc_study","视频课-播放视频");
                prop.setProperty("chapter_button_click", "播放视频");
                StatService.trackCustomKVEvent(context, "s_course_chapter_info", prop);
                // After onPause has cleared isFirst the video is already loaded, so the button
                // only resumes it and hides the cover.
                if (!isFirst) {
                    videoview.start();
                    viewpagerId.setVisibility(View.INVISIBLE);
                    video_frequency.setVisibility(View.INVISIBLE);
                } else {
                    // First press: loads the current video and highlights it in the picker if one
                    // exists.
                    progressBar.setVisibility(View.VISIBLE);
                    videoview.setVisibility(View.VISIBLE);
                    if (currentPlayVid >= vidList.size()) {
                        currentPlayVid = 0;
                    }
                    if (bookPlanVedioListAdapter != null) {
                        bookPlanVedioListAdapter.setSelPosition(currentPlayVid);
                    }
                    videoview.setVid(vidList.get(currentPlayVid).getVID(), 1);
                    mediaController.setVidCurrent(currentPlayVid, sortcode, title, "", moocClassId, courseId, productChapterId, vidList);
                    viewpagerId.setVisibility(View.INVISIBLE);
                    video_frequency.setVisibility(View.INVISIBLE);
                    // For a test module not yet saved, the server is told that viewing has started
                    // (type 1).
                    if("1".equals(isEvaluate)&&!isSave){
                        putCpTimeToService(1);
                    }

                }
                break;
            case R.id.iv_vedio_down:
                Utils.statisticMTA(context,"m_rc_learn_info", "m_rc_study","视频课-下载视频");
                prop.setProperty("chapter_button_click", "下载视频");
                StatService.trackCustomKVEvent(context, "s_course_chapter_info", prop);
                // Network state 0 asks for confirmation before downloading; any other state opens
                // the popup directly.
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
                            // isdown is cleared right after the request is sent and set again if
                            // that request fails, so the list is requested again only after a failure.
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
                    // The popup opens at once. Rows arrive later, when getDownLoadList calls
                    // addMoreData on the shared adapter.
                    showDownloadPop();
                }
                break;
            case R.id.ll_bottom_detail:
                Utils.isOldWebview(context,scholarshipUrl, 9);
                break;
            case R.id.tv_finish:
                Utils.statisticMTA(context,"m_rc_learn_info", "m_rc_study","视频课-未完成分享");
                // Marks the module finished on the server and, for modules without a test, leads
                // on to sharing.
                putTimeToService();
                break;
            case R.id.ll_cepin:
                // A finished module opens the results screen if the test state is "1" or "2", and
                // the test otherwise.
                if(isFinish){
                    if("1".equals(isEvaluateSccess)||"2".equals(isEvaluateSccess)){
                        startActivity(new Intent(context, RcyReviewResultActivity.class).putExtra("moduleId",moduleId).putExtra("isYearCard",cardType) .putExtra("shareImage",shareImage) .putExtra("shareTitle",shareTitle));
                    }else{
                        startActivity(new Intent(context, RcyReviewActivity.class).putExtra("moduleId",moduleId).putExtra("isYearCard",cardType).putExtra("shareImage",shareImage) .putExtra("shareTitle",shareTitle));
                    }
                }else{
                    // An unfinished module opens a screen only after enough viewing set isSave. In
                    // that case only state "2" opens the results. Otherwise a toast asks the user
                    // to finish the video first.
                    if(isSave){
                        LogUtil.e("ddddddddddd",videoview.getCurrentPosition()+"//");
                        if("2".equals((isEvaluateSccess))){
                            startActivity(new Intent(context, RcyReviewResultActivity.class).putExtra("moduleId",moduleId).putExtra("isYearCard",cardType) .putExtra("shareImage",shareImage) .putExtra("shareTitle",shareTitle));
                        }else{
                            startActivity(new Intent(context, RcyReviewActivity.class).putExtra("moduleId",moduleId).putExtra("isYearCard",cardType).putExtra("shareImage",shareImage) .putExtra("shareTitle",shareTitle));
                        }

                    }else{
                        AbDialogUtil.addToastView(context,"请播放完视频课程，再去测试",Toast.LENGTH_SHORT);
                    }
                }

                break;
        }
    }
    /**
     * Finished layout. Modules without a test hide the finish button and test entry and show
     * ll_about_more. Test modules show the test entry in its done style when the state is "1" or
     * "2", and in its to-do style otherwise. The bottom detail bar is shown only for card type
     * "1".
     */
    private void setTvFinish() {
        if("0".equals(isEvaluate)){
            tv_finish.setVisibility(View.GONE);
            ll_about_more.setVisibility(View.VISIBLE);
            llCepin.setVisibility(View.GONE);
        }else{
            if("1".equals(isEvaluateSccess)||"2".equals(isEvaluateSccess)){
                tv_finish.setVisibility(View.GONE);
                ll_about_more.setVisibility(View.GONE);
                llCepin.setVisibility(View.VISIBLE);
                tv_cepi.setText("已测试，查看结果");
                tv_cepi.setTextColor(Color.parseColor("#8FD338"));
                llCepin.setBackgroundResource(R.drawable.bg_rc_plan_type_text_success);
                iv_cepin.setImageResource( R.drawable.tu_course_book_cp_wancheng);
            }else{
                tv_finish.setVisibility(View.GONE);
                ll_about_more.setVisibility(View.GONE);
                llCepin.setVisibility(View.VISIBLE);
                tv_cepi.setText("去测试");
                tv_cepi.setTextColor(Color.parseColor("#FFFFFF"));
                llCepin.setBackgroundResource(R.drawable.bg_rc_plan_type_text_new);
                iv_cepin.setImageResource(R.drawable.tu_course_book_qcs);
            }
        }
        if ("1".equals(cardType)) {
            ll_bottom_detail.setVisibility(View.VISIBLE);
        } else {
            ll_bottom_detail.setVisibility(View.GONE);
        }
    }

    /**
     * Unfinished layout. Test modules show the test entry in the tested style for state "2". For
     * other states only the text is set, so colour, background and icon stay as they were. Modules
     * without a test show the finish button.
     */
    private void setTvNotFinish() {
        ll_about_more.setVisibility(View.GONE);
        if("1".equals(isEvaluate)){
            if("2".equals(isEvaluateSccess)){
                tv_finish.setVisibility(View.GONE);
                ll_about_more.setVisibility(View.GONE);
                llCepin.setVisibility(View.VISIBLE);
                tv_cepi.setText("已测试，查看结果");
                tv_cepi.setTextColor(Color.parseColor("#8FD338"));
                llCepin.setBackgroundResource(R.drawable.bg_rc_plan_type_text_success);
                iv_cepin.setImageResource( R.drawable.tu_course_book_cp_wancheng);
            }else{
                llCepin.setVisibility(View.VISIBLE);
                tv_finish.setVisibility(View.GONE);
                tv_cepi.setText("去测试");
            }
        }else{
            tv_finish.setVisibility(View.VISIBLE);
            llCepin.setVisibility(View.GONE);
        }
    }

    /***
     * 完成分享
     */
    private void putTimeToService() {
        // Sends an empty readTime. On return code "0" it redraws the finished layout, takes the
        // new share data and posts "RCBookRefurbish" for card type "1" or "RcyCompleteCourse"
        // otherwise.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("moduleId", "" + moduleId);
        map.put("memberId", "" + regmember);
        map.put("courseCardId", courseCardId);
        map.put("readTime", "");
        map.put("classId", classId);
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "YOUR_SIGN_SALT", "UTF-8");
        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/mobile/b_vip_course/save_module_finish.mo" + "?params=" + ensc + "&sign=" + sign + "&token=" + token;
        RetrofitClient.getInstance(context).getApiService().
                saveModuleFinishB(ensc, sign,token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RCBookShareBean>() {
                    @Override
                    public void onSuccess(RCBookShareBean rcBookShareBean) {
                        dismissProgressDialog();
                        if (rcBookShareBean.getReturnCode().equals("0")) {
                            setTvFinish();
                            shareImage=rcBookShareBean.getData().getShareImg();
                            shareTitle=rcBookShareBean.getData().getShareTitle();
                            MessageEvent messageEvent;
                            if ("1".equals(cardType)) {
                                messageEvent= new MessageEvent("RCBookRefurbish");
                                messageEvent.setShareImg(shareImage);
                                messageEvent.setShareTile(shareTitle);
                            }else{
                                messageEvent= new MessageEvent("RcyCompleteCourse");
                                messageEvent.setShareImg(shareImage);
                                messageEvent.setMoudle(moduleId);
                            }
                            EventBus.getDefault().post(messageEvent);
                            // Only modules without a test continue to the share screen after
                            // finishing.
                            if("0".equals(isEvaluate)){
                                startActivity(new Intent(context,RCShareActivity.class).putExtra("moduleId",moduleId) .putExtra("scholarshipUrl",scholarshipUrl).putExtra("imageUrl",shareImage) .putExtra("isYearCard",cardType).putExtra("courseCardId",courseCardId).putExtra("message",shareTitle));
                            }

                        }
                        // Runs for every successful response, whatever its return code.
                        Utils.putDataToService("白金年卡", regmember, "完成按钮");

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
     * readTime carries type: 1 is sent when viewing starts from the play button, and 0 once
     * progress passes 70%. On return code "0" it redraws the test entry, posts "RcyCompleteCourse"
     * with success "3" and stops polling.
     */
    private void putCpTimeToService(int type) {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + regmember);
        map.put("moduleId", "" + moduleId);
        map.put("courseCardId", courseCardId);
        map.put("readTime", "" + type);
        map.put("classId", classId);
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "YOUR_SIGN_SALT", "UTF-8");
        String s =  ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/vip_course/save_module_finish.mo" + "?params=" + ensc + "&sign=" + sign + "&token=" + token;
        RetrofitClient.getInstance(context).getApiService().
                saveReviewModuleFinishB(ensc, sign,token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RCBookShareBean>() {
                    @Override
                    public void onSuccess(RCBookShareBean rcBookShareBean) {
                        dismissProgressDialog();
                        if (rcBookShareBean.getReturnCode().equals("0")) {
                            // Only the 70% report confirms isSave. A type 1 report leaves it as it
                            // was.
                            if(type==0){
                                isSave=true;
                            }
                            setTvFinish();
                            MessageEvent messageEvent;
                            messageEvent = new MessageEvent("RcyCompleteCourse");
                            // The event carries the share image held before this response. The new
                            // image and title are stored only after posting.
                            messageEvent.setShareImg(shareImage);
                            messageEvent.setMoudle(moduleId);
                            messageEvent.setSuccess("3");
                            EventBus.getDefault().post(messageEvent);
                            shareImage=rcBookShareBean.getData().getShareImg();
                            shareTitle=rcBookShareBean.getData().getShareTitle();
                            videoHandler.removeMessages(PROGRESS_CHANGE);
                        } else {
                            // A non-zero code clears isSave, so the next onPlay schedules polling
                            // again. A network failure leaves isSave unchanged.
                            isSave=false;
                        }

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
     * Requests the downloadable video list for the module. A successful non-empty response builds
     * downloadList and adds the rows to the popup adapter. A failure sets isdown again so the next
     * popup opening retries.
     */
    private void getDownLoadList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("moduleId", "" + moduleId);
        map.put("memberId", "" + regmember);
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "YOUR_SIGN_SALT", "UTF-8");
        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/vip_course/get_one_course_video_list.mo" + "?params=" + ensc + "&sign=" + sign + "&token=" + token;
        RetrofitClient.getInstance(context).getApiService().
                getOneCourseVideoListB(ensc, sign,token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ProductVedioDownLoadListBean>() {
                    @Override
                    public void onSuccess(ProductVedioDownLoadListBean responseData) {
                        if (responseData == null) {
                            showToast("网络不给力！请稍后重试");
                        } else {
                            vedioDownLoadListBean = responseData;
                            if (vedioDownLoadListBean.getReturnCode().equals("0")) {
                                if (vedioDownLoadListBean.getData() != null && vedioDownLoadListBean.getData().size() > 0) {
                                    initDownLoadList(vedioDownLoadListBean.getData());
                                    productVedioDownLoadAdapter.addMoreData(vedioDownLoadListBean.getData());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        isdown = true;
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
     * Copies each chapter's sort code, module id and product id onto its videos and sets a status
     * from the download store: 2 downloaded, 1 in progress, 0 not started. Only statuses 0 and 1
     * are appended to downloadList, which feeds the download-all action, so callers that rebuild
     * it clear it first.
     */
    private void initDownLoadList(List<ProductVedioDownLoadListBean.DataBean> data) {
        for (ProductVedioDownLoadListBean.DataBean dataBean : data) {
            for (ProductVedioDownLoadListBean.DataBean.VideoListBean videoListBean : dataBean.getVideoList()) {
                videoListBean.setSortCode(dataBean.getSortCode());
                videoListBean.setProductChapterId(dataBean.getModuleId());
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

    PopupWindow popupWindow;
    /**
     * True while the bitrate options are collapsed; the bitrate label click flips it.
     */
    boolean isShow = true;

    /**
     * Builds a new full-screen popup on each call and anchors it at the bottom. Its list uses the
     * shared download adapter, so rows loaded later appear in it.
     */
    private void showDownloadPop() {
        View view = getLayoutInflater().inflate(R.layout.popupwind_plandetail_downlaod_layout, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // A background drawable is set because older Android versions need one for outside touches
        // and the back key to dismiss a PopupWindow.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        final ImageView select_iv = (ImageView) view.findViewById(R.id.select_iv);
        final TextView spinner = (TextView) view.findViewById(R.id.spinnerb_sp);
        // The label starts on the first quality option each time the popup opens.
        Spanned text = Html.fromHtml("清晰度：<font color=#"+ StringUtils.changeColorToString(context,R.color.color_main_green) + "><b>流畅</b></font>");
        spinner.setText(text);
        final TextView liuchang = (TextView) view.findViewById(R.id.liuchang);
        final TextView gaoqing = (TextView) view.findViewById(R.id.gaoqing);
        final TextView chaoqing = (TextView) view.findViewById(R.id.chaoqing);
        final LinearLayout bitrate_linear = (LinearLayout) view.findViewById(R.id.bitrate_linear);
        ImageView pop_exit = (ImageView) view.findViewById(R.id.pop_exit);
        final ListView lv_download = (ListView) view.findViewById(R.id.lv_download);
        TextView tv_download_list = (TextView) view.findViewById(R.id.tv_download_list);
        TextView tv_download_all = (TextView) view.findViewById(R.id.tv_download_all);
        View view_null = view.findViewById(R.id.view_null);
        lv_download.setAdapter(productVedioDownLoadAdapter);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.pop_exit:
                        if (popupWindow != null) popupWindow.dismiss();
                        break;
                    case R.id.tv_download_list:
                        Intent intent = new Intent(context, DownloadActivity.class);
                        intent.putExtra("type", "1");
                        startActivity(intent);
                        break;
                    case R.id.spinnerb_sp:
                        if (isShow) {
                            bitrate_linear.setVisibility(View.VISIBLE);
                            select_iv.setImageResource(R.drawable.btn_expand);
                            isShow = false;
                        } else {
                            isShow = true;
                            bitrate_linear.setVisibility(View.GONE);
                            select_iv.setImageResource(R.drawable.btn_unexpand);
                        }
                        break;
                    // Rebuilds downloadList from the latest response so videos already downloaded
                    // are skipped. If nothing is left, a toast says there is nothing to cache.
                    case R.id.tv_download_all:
                        if (downloadList != null) downloadList.clear();
                        if (vedioDownLoadListBean != null && vedioDownLoadListBean.getData() != null) {
                            initDownLoadList(vedioDownLoadListBean.getData());
                            if (downloadList != null && downloadList.size() > 0) {
                                setProductAllVedioDown();
                            } else {
                                showToast("暂无可缓存视频");
                            }
                        }
                        break;
                    // The three options use label keys 2, 3 and 4 and bitrates 1, 2 and 3. For
                    // example, picking the second option sets label key 3 and bitrate 2.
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
                }

            }

            // Rewrites the label with the chosen option, collapses the option list and resets
            // isShow.
            private void setSpinText(int i) {
                String str = "";
                if (i == 2) {
                    str = "流畅";
                } else if (i == 3) {
                    str = "高清";
                } else if (i == 4) {
                    str = "超清";
                }
                Spanned text = Html.fromHtml("清晰度：<font color=#"+ StringUtils.changeColorToString(context,R.color.color_main_green) + "><b>" + str + "</b></font>");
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
     * Marks every pending video as in progress, then hands the list and the chosen bitrate to the
     * adapter. For example, 4 videos with 1 already downloaded queue 3 and show "3个视频加入缓存".
     */
    private void setProductAllVedioDown() {
        for (ProductVedioDownLoadListBean.DataBean.VideoListBean videoBean : downloadList) {
            videoBean.setDownLoadStatu(1);
            productVedioDownLoadAdapter.notifyDataSetChanged();
        }
        productVedioDownLoadAdapter.setAllDownload(downloadList, bitrate);
        showToast(downloadList.size() + "个视频加入缓存");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }


    /**
     * After a pause with a loaded video, the cover and play button come back. The play button then
     * resumes through the isFirst false branch.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isFirst) {
            viewpagerId.setVisibility(View.VISIBLE);
            video_frequency.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Remembers the position for the final watch-time report in onDestroy. isFirst is cleared
        // once anything was playing or a video is loaded, so the play button later resumes rather
        // than loading the video again. The screen is also forced back to portrait.
        stopPosition = videoview.getCurrentPosition();
        if (videoview.isPlaying()) {
            isFirst = false;
        } else {
            if (vidList != null && vidList.size() > 0 && videoview.isInPlaybackState()) {
                isFirst = false;
            }
        }
        videoview.pause();
        // Cleared so that plugging a headset in later does not restart a video this method paused.
        pausedByUnplug = false;
        // Also runs when the screen is already portrait, so leaving the screen always restores the
        // portrait layout.
        changeToPortrait();
    }



    /**
     * Swaps the measured width and height so the frame fills the screen once rotated. It also
     * hides the window's status bar, locks landscape, hides the bottom panel and uses video layout
     * 1.
     */
    public void changeToLandscape() {
        // 直接变为横屏全屏
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(h, w);
        fl_new.setLayoutParams(p);
        stopPosition = videoview.getCurrentPosition();
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        isLandscape = !isLandscape;
        ll_bottom.setVisibility(View.GONE);
        videoview.setVideoLayout(1);
    }

    /**
     * Restores the w by adjusted_h frame, clears full screen, locks portrait, shows the bottom
     * panel and uses video layout 0.
     */
    public void changeToPortrait() {
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(w, adjusted_h);
        fl_new.setLayoutParams(p);
        stopPosition = videoview.getCurrentPosition();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        isLandscape = !isLandscape;
        ll_bottom.setVisibility(View.VISIBLE);
        videoview.setVideoLayout(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. In portrait it closes the screen, and in landscape it
        // only returns to portrait. Other keys go to the default handling.
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                finish();
            } else {
                changeToPortrait();
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    private HeadsetPlugReceiver headsetPlugReceiver;
    private boolean pausedByUnplug = false;

    private void registerHeadsetPlugReceiver() {
        headsetPlugReceiver = new HeadsetPlugReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(headsetPlugReceiver, intentFilter);
    }

    /**
     * Pauses when the headset state extra is 0 (unplugged) and starts playback when it is 1
     * (plugged) if the unplugging paused it. This broadcast is sticky, so registering delivers the
     * current state at once.
     */
    public class HeadsetPlugReceiver extends BroadcastReceiver {
        private static final String TAG = "HeadsetPlugReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("state")) {
                if (intent.getIntExtra("state", 0) == 0) {
                    // Records whether the video was playing, so that plugging back in resumes only
                    // playback that unplugging interrupted.
                    pausedByUnplug = videoview.isPlaying();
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
    protected void onDestroy() {
        super.onDestroy();
        // Final watch-time report, using the stopPosition stored by onPause. For example, a
        // stretch begun at 30000 and paused at 95000 reports 30000 to 95000.
        if (stopPosition - startPlayTime > 0) {
            Utils.playVideoTime(regmember, productChapterId,
                    productCourseId, videoview.getCurrentVideoId(), startPlayTime, stopPosition, videoview.getDuration(), moocClassId);
        }
        unregisterReceiver(headsetPlugReceiver);
        if (broadcastReceiver != null) unregisterReceiver(broadcastReceiver);
        EventBus.getDefault().unregister(this);
        // Cleared after both receivers and EventBus are unregistered.
        instance = null;
    }
    /**
     * Offers to start the test once a single-video module finishes. Confirming opens the test
     * screen with the module and share data. Errors while building or showing the dialog are only
     * printed.
     */
    private void showErrorJobDialog() {
        try{
            final Dialog dialog = new Dialog(context, R.style.dlg_priority);
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_rcy_cepin_layout, null);
            dialog.setContentView(view);
            dialog.setCancelable(true);
            TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
            tv_ok.setBackgroundResource(R.drawable.bg_write_sys_btype_close_error_job_hint_ok_shape);
            TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
            TextView tv_hint = (TextView) view.findViewById(R.id.tv_hint);
            tv_hint.setText("您已完成课程，是否开始测试？");
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_close:
                            dialog.dismiss();
                            break;
                        case R.id.tv_ok:
                            dialog.dismiss();
                            startActivity(new Intent(context, RcyReviewActivity.class).putExtra("moduleId",moduleId).putExtra("isYearCard",cardType) .putExtra("shareImage",shareImage) .putExtra("shareTitle",shareTitle));
                            break;
                    }
                }
            };
            tv_close.setOnClickListener(clickListener);
            tv_ok.setOnClickListener(clickListener);
            if (!dialog.isShowing()) {
                dialog.show();
            }}catch (Exception e){
            e.printStackTrace();
        }
    }

}
