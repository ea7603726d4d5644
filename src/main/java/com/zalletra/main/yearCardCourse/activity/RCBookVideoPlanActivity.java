/*
 * Shows one year-card video module: it fetches the module detail, keeps the videos that have a
 * VID, and plays them in an IjkVideoView driven by a shared MediaController, looping to the next
 * video on completion. While a video plays, a Handler polls progress every two seconds, and past
 * 70% the module counts as watched (isSave). For modules with a test, the server is told, and the
 * resulting EventBus event comes back into onDataSynEvent to redraw the finish and test buttons.
 * Watch time goes out through Utils.playVideoTime when the user switches videos, when a video
 * completes and when the page is destroyed. A popup lists the module's videos for offline caching
 * at a chosen bitrate. Two receivers refresh that list after deletions and pause playback when
 * headphones are unplugged.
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

//白金年卡 视频课计划
public class RCBookVideoPlanActivity extends BaseActivity {
    /**
     * Display width and height in pixels, read in beforeContentView; changeToLandscape swaps them
     * so the player fills the rotated screen.
     */
    int w;
    int h;
    /**
     * Player height in portrait: the width divided by the 16:9 ratio, rounded up. For example, a
     * 1080-pixel-wide display gives ceil(607.5) = 608.
     */
    int adjusted_h;
    float ratio;
    private FrameLayout fl_new;
    private ImageView iv_cepin;
    private LinearLayout llCepin, ll_about_more;
    /**
     * Most recently created instance, assigned in onCreate.
     */
    public static RCBookVideoPlanActivity instance;
    /**
     * regmember and token come from StoreUtils in beforeContentView. The other three are filled
     * from the module detail response and passed on to watch-time reports and the MediaController.
     */
    private String moocClassId, title, courseId, regmember, token;
    private String scholarshipUrl;
    /**
     * Playback position in milliseconds saved at pause, orientation change, video switch or
     * completion. onDestroy reports watch time only when this is past startPlayTime.
     */
    private int stopPosition = 0;
    private boolean isLandscape = false;
    /**
     * Wraps to 0 whenever it reaches vidList.size(), both on completion and before the first load.
     */
    private int currentPlayVid = 0;//当前播放的视频下标
    /**
     * Only videos with a non-empty VID, in server order. intVidList fills it, and currentPlayVid
     * and the list adapter positions index into it.
     */
    private List<ChaptersFileVideoListBean> vidList = new ArrayList<>();
    /**
     * Position in milliseconds where the current viewing stretch began, set on every play
     * callback. Watch-time reports cover startPlayTime to stopPosition.
     */
    private long startPlayTime = 0;
    /**
     * True until onPause sees a playing or loaded video. While true, the play button loads the
     * selected video; once false, the button only resumes, and each later prepare pauses at once.
     */
    private boolean isFirst = true;
    private String sortcode = "";
    IjkVideoView videoview;
    private TextView textView;
    private TextView tv_video_info;
    private TextView tv_finish, tv_cepi;
    private TextView tv_more_about;
    private HorizontalListView hlv_vedio_list;
    private ProgressBar progressBar;
    private BookPlanVedioListAdapter bookPlanVedioListAdapter;
    private PolyvDBservice service;
    private boolean isdown = true;
    private DialogProgressHelper dialogProgressHelper;
    /**
     * Videos not yet fully downloaded (status 0 or 1), built by initDownLoadList; download-all
     * hands this list to the adapter.
     */
    private List<ProductVedioDownLoadListBean.DataBean.VideoListBean> downloadList = new ArrayList<>();
    /**
     * Last download-list response, kept so the delete broadcast and download-all can rebuild
     * downloadList without another request.
     */
    private ProductVedioDownLoadListBean vedioDownLoadListBean;
    /**
     * Bitrate chosen in the download popup: 1, 2 or 3 for the fluent, HD and ultra options. It
     * starts at 1, matching the popup's initial label.
     */
    private int bitrate = 1;
    private ImageView video_frequency;
    private ProductVedioDownLoadAdapter productVedioDownLoadAdapter;
    /**
     * Recreated on each download-button tap; pop_exit dismisses whichever instance was built last.
     */
    PopupWindow popupWindow;
    private BroadcastReceiver broadcastReceiver;
    private PolyvPlayerProgressView polyvPlayerProgressView;
    private ImageView viewpagerId, iv_vedio_down;
    private ImageButton image_bt;
    private LinearLayout ll_bottom, ll_bottom_detail;
    private String productChapterId = "";
    private String productCourseId = "";
    private HeadsetPlugReceiver headsetPlugReceiver;
    /**
     * True only while playback is paused because the headphones were unplugged, so plugging them
     * back in resumes only in that case.
     */
    private boolean pausedByUnplug = false;
    private String shareTitle = "";
    private String shareImage = "";
    private String moduleId = "";
    private String isYearCard = "";
    private String courseCardId = "";
    private String cardType = "";
    /**
     * Both are compared only with string literals. isEvaluate "1" turns on test reporting and the
     * test button, while "0" shows the about-more block. isEvaluateSccess "1" or "2" makes the
     * test button open the result page.
     */
    private String isEvaluate = "";
    private String isEvaluateSccess = "";
    //快进快退的目标位置
    private int fastForwardPos = 0;

    /**
     * Interval in milliseconds between progress polls of videoHandler.
     */
    private static final int CHNAGE_TIME = 2000;
    /**
     * Message code for the progress poll. It is removed on pause, after a successful progress
     * report and in onDestroy.
     */
    private static final int PROGRESS_CHANGE = 21;
    /**
     * Appended to the encoded params before MD5 hashing to form the sign parameter of each
     * request.
     */
    private static final String SIGN_KEY = "SIGN_KEY_PLACEHOLDER";
    /**
     * Set once the module counts as watched: from the server's isSave, when progress passes 70%,
     * or when a single-video module completes with a test. While true, playing no longer starts
     * the progress poll.
     */
    private boolean isSave = false;
    /**
     * Whether the module is marked finished. Together with isSave and isEvaluateSccess, it decides
     * what the test button opens.
     */
    private boolean isFinish = false;

    private WindowManager wm;
    MediaController mediaController;
    /**
     * Whether the next tap on the bitrate label expands the dropdown; picking a bitrate resets it
     * to true.
     */
    boolean isShow = true;

    /**
     * Registers the download-deleted and headphone receivers; onDestroy unregisters both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        //动态注册一个广播
        broadcastReceiver = new BroadcastReceiver() {
            //下载被删除后重新整理下载列表
            @Override
            public void onReceive(Context context, Intent intent) {
                // After a deletion, statuses are rebuilt from the cached response, so the cleared
                // list refills with the videos that are no longer downloaded. Nothing happens if
                // the download list was never fetched.
                if (vedioDownLoadListBean != null && vedioDownLoadListBean.getData() != null) {
                    downloadList.clear();
                    initDownLoadList(vedioDownLoadListBean.getData());
                    productVedioDownLoadAdapter.notifyDataSetChanged();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("DownLoadDelete");
        registerReceiver(broadcastReceiver, intentFilter);

        //注册一个广播接收者 耳机插入
        registerHeadsetPlugReceiver();
    }

    /**
     * Computes the portrait player height from the display width, and loads the member number and
     * token used by every request.
     */
    @Override
    protected void beforeContentView() {
        super.beforeContentView();
        wm = this.getWindowManager();
        w = wm.getDefaultDisplay().getWidth();
        h = wm.getDefaultDisplay().getHeight();
        ratio = (float) 16 / 9;
        //动态修改VideoView的大小
        adjusted_h = (int) Math.ceil(w / ratio);

        regmember = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
    }

    /**
     * All four extras are read as strings. A missing isEvaluate or isEvaluateSccess stays null,
     * which the literal-first equals checks treat as no match.
     */
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        moduleId = getIntent().getStringExtra("moduleId");
        courseCardId = getIntent().getStringExtra("courseCardId");
        isEvaluate = getIntent().getStringExtra("isEvaluate");
        isEvaluateSccess = getIntent().getStringExtra("isEvaluateSccess");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.rc_book_vedio_plan;
    }

    @Override
    protected void bindViews() {
        // Paired with the unregister in onDestroy. It also lets the activity receive the
        // RcyCompleteCourse events it posts itself.
        EventBus.getDefault().register(this);
        hlv_vedio_list = (HorizontalListView) findViewById(R.id.hlv_vedio_list);
        viewpagerId = (ImageView) findViewById(R.id.viewpagerId);
        video_frequency = (ImageView) findViewById(R.id.video_frequency);
        video_frequency.setOnClickListener(this);
        fl_new = (FrameLayout) findViewById(R.id.fl_new);

        // Sets the container to the 16:9 portrait height before the player is set up.
        RelativeLayout.LayoutParams iParams = (RelativeLayout.LayoutParams) fl_new.getLayoutParams();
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
        videoview.setVideoLayout(0);
        videoview.setAutoContinue(true);
        // A tap toggles the controller. mediaController is only created in initViews, so this
        // callback depends on initViews having run.
        videoview.setClick(new IjkVideoView.Click() {
            @Override
            public void callback(boolean isShow, boolean isFown) {
                mediaController.toggleVisiblity();
            }
        });
        videoview.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                // After the page has been left once, a freshly prepared video is held paused
                // behind the cover and play button instead of starting.
                if (!isFirst) {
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
                return true;
            }
        });

        videoview.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(int playErrorReason) {
                // The error reason selects a message, the numeric reason is appended in
                // parentheses, and the dialog appears only while the activity is not finishing.
                mediaController.setVisibility(View.GONE);
                String message = "";
                switch (playErrorReason) {
                    case PolyvPlayErrorReason.VID_ERROR:
                        message = "视频id不正确，请设置正确的视频id进行播放";
                        break;
                    case PolyvPlayErrorReason.BITRATE_ERROR:
                        message = "清晰度不正确，请设置正确的清晰度进行播放";
                        break;
                    case PolyvPlayErrorReason.VIDEO_NULL:
                        message = "视频信息加载失败，请重新播放";
                        break;
                    case PolyvPlayErrorReason.VIDEO_STATUS_ERROR:
                        message = "视频状态异常，无法播放";
                        break;
                    case PolyvPlayErrorReason.START_ERROR:
                        message = "播放异常，请重新播放";
                        break;
                    case PolyvPlayErrorReason.MP4_LINK_NUM_ERROR:
                        message = "MP4 播放地址服务器数据错误";
                        break;
                    case PolyvPlayErrorReason.NETWORK_DENIED:
                        message = "无法连接网络，请连接网络后播放";
                        break;
                    case PolyvPlayErrorReason.OUT_FLOW:
                        message = "流量超标";
                        break;
                    case PolyvPlayErrorReason.HLS_URL_ERROR:
                        message = "播放地址异常，无法播放";
                        break;
                    case PolyvPlayErrorReason.HLS2_URL_ERROR:
                        message = "播放地址异常，无法播放";
                        break;
                    case PolyvPlayErrorReason.LOCAL_VIEWO_ERROR:
                        message = "本地视频文件损坏，请重新下载";
                        break;
                    case PolyvPlayErrorReason.LOADING_VIDEO_ERROR:
                        message = "视频信息加载中出现异常，请重新播放";
                        break;
                    case PolyvPlayErrorReason.EXCEPTION_COMPLETION:
                        message = "视频异常结束，请重新播放";
                        break;
                    case PolyvPlayErrorReason.NOT_PERMISSION:
                        message = "非法播放";
                        break;
                    case PolyvPlayErrorReason.WRITE_EXTERNAL_STORAGE_DENIED:
                        message = "检测到拒绝读取存储设备，请先为应用程序分配权限，再重新播放";
                        break;
                    case PolyvPlayErrorReason.NOT_LOCAL_VIDEO:
                        message = "找不到本地下载的视频文件，请连网后重新下载";
                        break;
                    default:
                        message = "播放异常，请联系管理员或者客服";
                }
                message += "(error code " + playErrorReason + ")";
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("错误");
                builder.setMessage(message);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                if (context != null && !isFinishing())
                    builder.show();
                return true;
            }
        });
        videoview.setOnPlayPauseListener(new IjkVideoView.OnPlayPauseListener() {
            @Override
            public void onPause() {
                // Stops the 70% progress poll while paused; onPlay restarts it.
                videoHandler.removeMessages(PROGRESS_CHANGE);
            }

            @Override
            public void onPlay() {
                // Each resume opens a new viewing stretch starting at the current position.
                startPlayTime = videoview.getCurrentPosition();
                viewpagerId.setVisibility(View.GONE);
                video_frequency.setVisibility(View.GONE);
                // Once the module counts as watched there is nothing left to detect, so the poll
                // stays off.
                if (!isSave) {
                    videoHandler.sendEmptyMessage(PROGRESS_CHANGE);

                }
            }

            @Override
            public void onCompletion() {
                // Completion counts the stretch up to the full duration, and the report covers
                // startPlayTime to the duration.
                stopPosition = videoview.getDuration();
                Utils.playVideoTime(regmember, productChapterId, productCourseId, videoview.getCurrentVideoId(), startPlayTime, stopPosition, videoview.getDuration(), moocClassId);
                // With two or more videos, playback loops: with 3 videos, finishing index 2 makes
                // the index 3, which wraps to 0. A single video does not repeat; instead, a module
                // with isEvaluate "1" marks itself watched and offers the test.
                if ((vidList != null) && (vidList.size() > 1)) {
                    Utils.showToast(context, "正在加载下个视频");
                    currentPlayVid += 1;
                    stopPosition = 0;
                    if (currentPlayVid >= vidList.size()) {
                        currentPlayVid = 0;
                    }
                    startPlayTime = 0;
                    // The controller and the list selection follow the new index, so their
                    // highlighted entry matches the playing video.
                    videoview.setVid(vidList.get(currentPlayVid).getVID(), 1);
                    mediaController.setVidCurrent(currentPlayVid, sortcode, title, "", moocClassId, courseId, productChapterId, vidList);
                    if (bookPlanVedioListAdapter != null) {
                        bookPlanVedioListAdapter.setSelPosition(currentPlayVid);
                    }
                } else {
                    if ("1".equals(isEvaluate)) {
                        isSave = true;
                        showErrorJobDialog();
                    }
                }
            }
        });// 播放完自动播放下一个回调

        videoview.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean isStart, boolean isEnd) {    //isStart则表示 是刚开始向左滑动， isEnd则表示是 离开了Video控件
                Log.e("dddddddd", String.format("SwipeLeft %b %b", isStart, isEnd));
                // 0 means no swipe is in progress, so the first event of a gesture starts from the
                // current position.
                if (fastForwardPos == 0) {
                    fastForwardPos = videoview.getCurrentPosition();
                }
                if (isEnd) {
                    // Clamps the -1 marker back to the start of the video before seeking.
                    if (fastForwardPos < 0) {
                        fastForwardPos = 0;
                    }
                    videoview.seekTo(fastForwardPos);
                    // 跳转之后直接播放
                    if (videoview.isCompletedState()) {
                        videoview.start();
                    }
                    // 重置快进快退位值
                    fastForwardPos = 0;
                } else {
                    // 单次快退10秒
                    fastForwardPos -= 10000;
                    // Values at or below 0 are stored as -1, not 0, so the next step does not
                    // mistake them for the unset state and reload the current position. For
                    // example, from 15000 the steps give 5000, then -5000 stored as -1, and
                    // release seeks to 0.
                    if (fastForwardPos <= 0) {
                        fastForwardPos = -1;
                    }
                }
                // The overlay gets the target, the duration and whether the gesture ended; the
                // left and right handlers differ only in the last flag.
                polyvPlayerProgressView.setViewProgressValue(fastForwardPos, videoview.getDuration(), isEnd, false);
            }
        });

        videoview.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean isStart, boolean isEnd) {
                Log.e("sssssss", String.format("SwipeRight %b %b", isStart, isEnd));
                // Same sentinel as the left swipe. Forward steps start from a position of at least
                // 0, so no -1 marker is needed here.
                if (fastForwardPos == 0) {
                    fastForwardPos = videoview.getCurrentPosition();
                }

                if (isEnd) {
                    if (fastForwardPos > videoview.getDuration()) {
                        fastForwardPos = videoview.getDuration();
                    }
                    videoview.seekTo(fastForwardPos);
                    // 跳转之后直接播放
                    if (videoview.isCompletedState()) {
                        videoview.start();
                    }
                    // 重置快进快退位值
                    fastForwardPos = 0;
                } else {
                    // 单次快进10秒
                    fastForwardPos += 10000;
                    // Forward steps of 10 s stop at the duration. For example, at 55000 of 60000
                    // one step gives 65000, clamped to 60000.
                    if (fastForwardPos > videoview.getDuration()) {
                        fastForwardPos = videoview.getDuration();
                    }
                }
                polyvPlayerProgressView.setViewProgressValue(fastForwardPos, videoview.getDuration(), isEnd, true);
            }
        });
        videoview.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean isShow, boolean isFown) {
                // Taps toggle the controller only once a video is loaded and in a playback state.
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
        tv_video_info = (TextView) findViewById(R.id.tv_video_info);
        tv_finish = (TextView) findViewById(R.id.tv_finish);
        tv_finish.setOnClickListener(this);
        tv_more_about = (TextView) findViewById(R.id.tv_more_about);
        ll_about_more = (LinearLayout) findViewById(R.id.ll_about_more);
        ll_bottom_detail = (LinearLayout) findViewById(R.id.ll_bottom_detail);
        ll_bottom_detail.setOnClickListener(this);
        llCepin = (LinearLayout) findViewById(R.id.ll_cepin);
        llCepin.setOnClickListener(this);
        tv_cepi = (TextView) findViewById(R.id.tv_cepi);
        iv_cepin = (ImageView) findViewById(R.id.iv_cepin);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        tv_more_about.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//给more加下划线


        // Back arrow: in portrait it leaves the page, in landscape it returns to portrait, the
        // same as the hardware back key.
        image_bt = (ImageButton) findViewById(R.id.image_bt);
        image_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    finish();
                } else {
                    changeToPortrait();//竖屏
                }
            }
        });
        iv_vedio_down = (ImageView) findViewById(R.id.iv_vedio_down);
        iv_vedio_down.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        // The controller is created here and attached to the video view. The bindViews callbacks
        // reach it through the mediaController field.
        mediaController = new MediaController(context, "0");
        mediaController.setAnchorView(videoview);
        mediaController.setInstantSeeking(false);
        mediaController.setIjkVideoView(videoview);
        videoview.setMediaController(mediaController);
        // The controller reports the current orientation and the activity switches to the other
        // one.
        mediaController.setOnBoardChangeListener(new MediaController.OnBoardChangeListener() {
            @Override
            public void onPortrait() {
                changeToLandscape();//横屏
            }

            @Override
            public void onLandscape() {
                changeToPortrait();//竖屏
            }
        });
    }

    /**
     * Returns position divided by duration, or 0 when there is no view, the duration is not
     * positive or the position has not moved. For example, 42000 of 60000 gives 0.7.
     */
    private double getVideoProgress() {
        if (videoview == null) {
            return 0;
        }
        double position = videoview.getCurrentPosition();
        double total = videoview.getDuration();
        LogUtil.e("progress", position + "//" + total);
        if ((total <= 0) || (position <= 0))//算除数的时候，不能是0，不能接受负数
            return 0;
        double progress = position / total;
        return progress;
    }

    @Override
    protected void intData() {
        super.intData();
        // initDownLoadList uses this database service to look up each video's download state.
        service = new PolyvDBservice(context);
    }

    /**
     * Handles RcyCompleteCourse events, including those this activity posts itself. Success "0"
     * records the test state as "2" and marks the module finished. "3", posted by
     * putCpTimeToService, is stored and keeps isFinish true only if the module was already
     * finished or watched. Any other value is stored and marks the module finished. Every case
     * then redraws the buttons through setTvFinish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent event) {
        LogUtil.e("dddddddd", event.getMessage());
        if (("RcyCompleteCourse").equals(event.getMessage())) {
            if ("0".equals(event.getSuccess())) {
                isEvaluateSccess = 2 + "";
                isFinish = true;
            } else if ("3".equals(event.getSuccess())) {
                if (isFinish || isSave) {
                    isFinish = true;
                } else {
                    isFinish = false;
                }
                isEvaluateSccess = event.getSuccess();
            } else {
                isEvaluateSccess = event.getSuccess();
                isFinish = true;
            }
            setTvFinish();
        }
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        getALLBookDataFromServer();
    }

    @Override
    protected void initListeners() {
        // Tapping a video reports the stretch watched so far, if the position moved forward, then
        // starts the chosen video from 0 and syncs the controller and the list selection.
        hlv_vedio_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Utils.statisticMTA(context, "m_rc_learn_info", "m_rc_study", "视频课-播放视频");
                if ((vidList != null) && (vidList.size() > 0)) {
                    stopPosition = videoview.getCurrentPosition();//当前播放位置
                    if (stopPosition - startPlayTime > 0) {
                        Utils.playVideoTime(regmember, productChapterId, productCourseId, videoview.getCurrentVideoId(), startPlayTime, stopPosition, videoview.getDuration(), moocClassId);
                    }
                    currentPlayVid = position;
                    stopPosition = 0;
                    videoview.setVisibility(View.VISIBLE);
                    videoview.setVid(vidList.get(position).getVID(), 1);
                    videoview.start();
                    mediaController.setVidCurrent(currentPlayVid, sortcode, title, "", moocClassId, courseId, productChapterId, vidList);
                    // Hides the cover and play button because playback starts directly from the
                    // list.
                    video_frequency.setVisibility(View.GONE);
                    viewpagerId.setVisibility(View.INVISIBLE);
                    bookPlanVedioListAdapter.setSelPosition(position);
                }
            }
        });
    }

    private void getALLBookDataFromServer() {
        // The progress dialog is closed in both onSuccess and onFailure.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);

        HashMap<String, String> map = new HashMap<>();
        map.put("moduleId", "" + moduleId);
        map.put("memberId", "" + regmember);
        map.put("courseCardId", courseCardId);
        // Request signing used by every call here: AESOperator encodes the params map, and sign is
        // the MD5 of that string followed by SIGN_KEY. The token is sent as its own parameter.
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + SIGN_KEY, "UTF-8");
        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/vip_course/get_video_module_detail.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;
        RetrofitClient.getInstance(context).getApiService().getVedioModuleDetail(ensc, sign, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack<RCBoodetailPlanVedioBean>() {
            @Override
            public void onSuccess(RCBoodetailPlanVedioBean rcBoodetailPlanVedioBean) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                if (rcBoodetailPlanVedioBean != null) {
                    // Only returnCode "0" fills the page, and any other code shows the server's
                    // message. A null body is ignored.
                    if (rcBoodetailPlanVedioBean.getReturnCode().equals("0")) {
                        title = rcBoodetailPlanVedioBean.getData().getModuleName();
                        isYearCard = rcBoodetailPlanVedioBean.getData().getIsYearCard();
                        // An empty card flag falls back to "0".
                        if (TextUtils.isEmpty(isYearCard)) {
                            isYearCard = "0";
                        }
                        // Any isSave value other than "0" counts as already watched, so the
                        // progress poll never starts for this module.
                        if ("0".equals(rcBoodetailPlanVedioBean.getData().getIsSave())) {
                            isSave = false;
                        } else {
                            isSave = true;
                        }
                        if (rcBoodetailPlanVedioBean.getData().getIsFinish().equals("1")) {
                            isFinish = true;
                            setTvFinish();
                        } else {
                            isFinish = false;
                            setTvNotFinish();
                        }
                        courseId = rcBoodetailPlanVedioBean.getData().getProductId();
                        moocClassId = rcBoodetailPlanVedioBean.getData().getMoocClassId();//班级id
                        productChapterId = rcBoodetailPlanVedioBean.getData().getModuleId();
                        productCourseId = rcBoodetailPlanVedioBean.getData().getProductCourseId();
                        shareImage = rcBoodetailPlanVedioBean.getData().getShareImg();
                        shareTitle = rcBoodetailPlanVedioBean.getData().getShareTitle();
                        scholarshipUrl = rcBoodetailPlanVedioBean.getData().getGetScholarshipUrl();
                        cardType = rcBoodetailPlanVedioBean.getData().getCardType();
                        // The download adapter is created only here, so the download popup and the
                        // delete receiver rely on this request having succeeded.
                        productVedioDownLoadAdapter = new ProductVedioDownLoadAdapter(context, rcBoodetailPlanVedioBean.getData().getCourseTitle(), moocClassId, courseId);
                        textView.setText(title);
                        tv_video_info.setText(rcBoodetailPlanVedioBean.getData().getModuleInfo());

                        // The first entry's image becomes the cover even if its VID is empty, and
                        // the playback controls are hidden when no entry has a VID. When the
                        // server sends no videos, neither branch runs.
                        if (rcBoodetailPlanVedioBean.getData().getVideoList() != null && rcBoodetailPlanVedioBean.getData().getVideoList().size() > 0) {
                            ImageLoader.getInstance().displayImage(rcBoodetailPlanVedioBean.getData().getVideoList().get(0).getImgUrl(), viewpagerId, UApplications.imageOptions);
                            intVidList(rcBoodetailPlanVedioBean.getData().getVideoList());
                            if ((vidList != null) && (vidList.size() > 0)) {
                                video_frequency.setVisibility(View.VISIBLE);
                                iv_vedio_down.setVisibility(View.VISIBLE);
                                // Keeps an index left over from earlier within the range of the
                                // new list.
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
                disposables.add(d);
            }
        });
    }

    /**
     * Appends only entries whose VID is not empty. The horizontal list appears only with two or
     * more playable videos; a single video is started from the cover button alone.
     */
    private void intVidList(List<ChaptersFileVideoListBean> chaptersFileVideoList) {
        for (ChaptersFileVideoListBean coverVideoImgListBean : chaptersFileVideoList) {
            if (!coverVideoImgListBean.getVID().equals("")) {
                vidList.add(coverVideoImgListBean);
            }
        }
        if ((vidList != null) && (vidList.size() > 1)) {
            hlv_vedio_list.setVisibility(View.VISIBLE);
            bookPlanVedioListAdapter = new BookPlanVedioListAdapter(context, vidList);
            hlv_vedio_list.setAdapter(bookPlanVedioListAdapter);
        } else {
            hlv_vedio_list.setVisibility(View.GONE);
        }

    }

    /**
     * Routes taps on the play button, download button, finish button, scholarship bar and test
     * button.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.video_frequency: {
                Utils.statisticMTA(context, "m_rc_learn_info", "m_rc_study", "视频课-播放视频");
                prop.setProperty("chapter_button_click", "播放视频");
                StatService.trackCustomKVEvent(context, "s_course_chapter_info", prop);
                // The page was left with a video loaded, so play only resumes it.
                if (!isFirst) {
                    videoview.start();
                    viewpagerId.setVisibility(View.INVISIBLE);
                    video_frequency.setVisibility(View.INVISIBLE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    videoview.setVisibility(View.VISIBLE);
                    // First play loads the selected video behind the cover. For a module with
                    // isEvaluate "1" that is not yet watched, it reports the start with readTime
                    // 1.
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
                    if ("1".equals(isEvaluate) && !isSave) {
                        putCpTimeToService(1);
                    }
                }
            }
            break;
            case R.id.iv_vedio_down: {
                Utils.statisticMTA(context, "m_rc_learn_info", "m_rc_study", "视频课-下载视频");
                prop.setProperty("chapter_button_click", "下载视频");
                StatService.trackCustomKVEvent(context, "s_course_chapter_info", prop);
                // A network state other than 0 opens the popup directly; state 0 asks for
                // confirmation first.
                if (NetUtils.getNetWorkState(context) != 0) {
                    // The list is requested only on the first open. The popup shows at once, and
                    // the adapter fills when the response arrives.
                    if (isdown) {
                        getDownLoadList();
                        isdown = false;
                    }
                    showDownloadPop();
                } else {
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
                            // Same as the direct path once the user confirms.
                            if (isdown) {
                                getDownLoadList();
                                isdown = false;
                            }
                            showDownloadPop();
                        }
                    });
                    dialogDoubleHelper.show();
                }
            }
            break;
            case R.id.tv_finish: {
                Utils.statisticMTA(context, "m_rc_learn_info", "m_rc_study", "视频课-未完成分享");
                // Saves the module as finished on the server; on success, putTimeToService opens
                // the share page.
                putTimeToService();
            }
            break;
            case R.id.ll_bottom_detail: {

                // Opens scholarshipUrl from the module detail; the bar is visible only for
                // cardType "1".
                Utils.isOldWebview(context, scholarshipUrl, 9);

            }
            break;
            case R.id.ll_cepin: {
                // Finished: existing results ("1" or "2") open the result page, otherwise the test
                // page. Not finished but watched: "2" opens the result page, anything else the
                // test page. Not watched: a toast asks the user to finish the videos first.
                if (isFinish) {
                    if ("1".equals(isEvaluateSccess) || "2".equals(isEvaluateSccess)) {
                        startActivity(new Intent(context, RcyReviewResultActivity.class).putExtra("moduleId", moduleId)
                                .putExtra("isYearCard", cardType)
                                .putExtra("shareImage", shareImage)
                                .putExtra("shareTitle", shareTitle));
                    } else {
                        startActivity(new Intent(context, RcyReviewActivity.class).putExtra("moduleId", moduleId)
                                .putExtra("isYearCard", cardType)
                                .putExtra("shareImage", shareImage)
                                .putExtra("shareTitle", shareTitle));
                    }
                } else {
                    if (isSave) {
                        LogUtil.e("ddddddddddd", videoview.getCurrentPosition() + "//");
                        if (("2").equals(isEvaluateSccess)) {
                            startActivity(new Intent(context, RcyReviewResultActivity.class).putExtra("moduleId", moduleId)
                                    .putExtra("isYearCard", cardType)
                                    .putExtra("shareImage", shareImage)
                                    .putExtra("shareTitle", shareTitle));
                        } else {
                            startActivity(new Intent(context, RcyReviewActivity.class).putExtra("moduleId", moduleId)
                                    .putExtra("isYearCard", cardType)
                                    .putExtra("shareImage", shareImage)
                                    .putExtra("shareTitle", shareTitle));
                        }
                    } else {
                        AbDialogUtil.addToastView(context, "请播放完视频课程，再去测试", Toast.LENGTH_SHORT);
                    }
                }
            }
            break;
        }
    }

    /**
     * Layout for a finished module. With isEvaluate "0", the about-more block replaces the
     * buttons. With any other value, the test button shows the green view-results style for "1" or
     * "2", or the go-to-test style otherwise. The scholarship bar depends only on cardType.
     */
    private void setTvFinish() {
        if (("0").equals(isEvaluate)) {
            tv_finish.setVisibility(View.GONE);
            ll_about_more.setVisibility(View.VISIBLE);
            llCepin.setVisibility(View.GONE);
        } else {
            if (("1").equals(isEvaluateSccess) || "2".equals(isEvaluateSccess)) {
                tv_finish.setVisibility(View.GONE);
                ll_about_more.setVisibility(View.GONE);
                llCepin.setVisibility(View.VISIBLE);
                tv_cepi.setText("已测试，查看结果");
                tv_cepi.setTextColor(Color.parseColor("#8FD338"));
                llCepin.setBackgroundResource(R.drawable.bg_rc_plan_type_text_success);
                iv_cepin.setImageResource(R.drawable.tu_course_book_cp_wancheng);
            } else {
                tv_finish.setVisibility(View.GONE);
                ll_about_more.setVisibility(View.GONE);
                llCepin.setVisibility(View.VISIBLE);
                tv_cepi.setText("去测试");
                tv_cepi.setTextColor(Color.parseColor("#FFFFFF"));
                llCepin.setBackgroundResource(R.drawable.bg_rc_plan_type_text_new);
                iv_cepin.setImageResource(R.drawable.tu_course_book_qcs);
            }
        }
        if (("1").equals(cardType)) {
            ll_bottom_detail.setVisibility(View.VISIBLE);
        } else {
            ll_bottom_detail.setVisibility(View.GONE);
        }
    }

    /**
     * Layout for an unfinished module. With isEvaluate "1", the test button shows, in result style
     * only for "2". Otherwise the finish button shows so the user can mark the module done.
     */
    private void setTvNotFinish() {
        ll_about_more.setVisibility(View.GONE);
        if (("1").equals(isEvaluate)) {
            if ("2".equals(isEvaluateSccess)) {
                tv_finish.setVisibility(View.GONE);
                ll_about_more.setVisibility(View.GONE);
                llCepin.setVisibility(View.VISIBLE);
                tv_cepi.setText("已测试，查看结果");
                tv_cepi.setTextColor(Color.parseColor("#8FD338"));
                llCepin.setBackgroundResource(R.drawable.bg_rc_plan_type_text_success);
                iv_cepin.setImageResource(R.drawable.tu_course_book_cp_wancheng);
            } else {
                // This branch resets only the text and keeps the test button's current colors and
                // icon.
                llCepin.setVisibility(View.VISIBLE);
                tv_finish.setVisibility(View.GONE);
                tv_cepi.setText("去测试");
            }
        } else {
            tv_finish.setVisibility(View.VISIBLE);
            llCepin.setVisibility(View.GONE);
        }
    }

    /**
     * Saves the module as finished with an empty readTime. On returnCode "0" it updates the
     * buttons and share data, then posts RCBookRefurbish for cardType "1" or RcyCompleteCourse
     * otherwise, and opens the share page. The usage event is sent on any successful response.
     */
    private void putTimeToService() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("moduleId", "" + moduleId);
        map.put("memberId", "" + regmember);
        map.put("courseCardId", courseCardId);
        map.put("readTime", "");
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + SIGN_KEY, "UTF-8");
        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/vip_course/save_module_finish.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;
        RetrofitClient.getInstance(context).getApiService().saveModuleFinish(ensc, sign, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack<RCBookShareBean>() {
            @Override
            public void onSuccess(RCBookShareBean rcBookShareBean) {
                dismissProgressDialog();
                if (rcBookShareBean.getReturnCode().equals("0")) {
                    isFinish = true;
                    setTvFinish();
                    shareImage = rcBookShareBean.getData().getShareImg();
                    shareTitle = rcBookShareBean.getData().getShareTitle();
                    MessageEvent messageEvent;
                    if (("1").equals(cardType)) {
                        messageEvent = new MessageEvent("RCBookRefurbish");
                        messageEvent.setShareImg(shareImage);
                        messageEvent.setShareTile(shareTitle);
                    } else {
                        messageEvent = new MessageEvent("RcyCompleteCourse");
                        messageEvent.setShareImg(shareImage);
                        messageEvent.setMoudle(moduleId);
                    }
                    // An RcyCompleteCourse event posted here also reaches this activity's own
                    // onDataSynEvent.
                    EventBus.getDefault().post(messageEvent);
                    startActivity(new Intent(context, RCShareActivity.class).putExtra("moduleId", moduleId).putExtra("scholarshipUrl", scholarshipUrl).putExtra("imageUrl", shareImage).putExtra("isYearCard", cardType).putExtra("courseCardId", courseCardId).putExtra("message", shareTitle));
                } else {
                    isFinish = false;
                }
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
     * Reports progress with readTime set to type: 1 when the first video starts and 0 when 70% is
     * passed. Only type 0 sets isSave, and a non-zero returnCode clears it. On success it posts
     * RcyCompleteCourse with success "3" and stops the progress poll.
     */
    private void putCpTimeToService(int type) {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + regmember);
        map.put("moduleId", "" + moduleId);
        map.put("courseCardId", courseCardId);
        map.put("readTime", "" + type);
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + SIGN_KEY, "UTF-8");
        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/vip_course/save_module_finish.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;
        RetrofitClient.getInstance(context).getApiService().saveReviewModuleFinish(ensc, sign, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack<RCBookShareBean>() {
            @Override
            public void onSuccess(RCBookShareBean rcBookShareBean) {
                dismissProgressDialog();
                if (rcBookShareBean.getReturnCode().equals("0")) {
                    LogUtil.e("dddddddddd", type + "//");
                    if (type == 0) {
                        isSave = true;
                    }
                    shareImage = rcBookShareBean.getData().getShareImg();
                    shareTitle = rcBookShareBean.getData().getShareTitle();
                    // Success "3" sends the event to the branch of onDataSynEvent that keeps
                    // isFinish only if the module was already finished or watched.
                    MessageEvent messageEvent = new MessageEvent("RcyCompleteCourse");
                    messageEvent.setShareImg(shareImage);
                    messageEvent.setMoudle(moduleId);
                    messageEvent.setSuccess("3");
                    EventBus.getDefault().post(messageEvent);
                    videoHandler.removeMessages(PROGRESS_CHANGE);
                } else {
                    isSave = false;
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
     * Progress poll: each PROGRESS_CHANGE checks the fraction played and requeues itself every
     * CHNAGE_TIME ms until it passes 0.7. For example, 43000 of 60000 is about 0.717. That sets
     * isSave, reports readTime 0 when isEvaluate is "1", and queues no further message.
     */
    @SuppressLint("HandlerLeak")
    private Handler videoHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PROGRESS_CHANGE: {
                    double pos = getVideoProgress();
                    LogUtil.e("handlerV", pos + "//");
                    //播放超过70%视为已学完
                    if (pos > 0.7) {
                        isSave = true;
                        if ("1".equals(isEvaluate)) {
                            putCpTimeToService(0);
                        }
                        return;
                    }
                    videoHandler.sendMessageDelayed(videoHandler.obtainMessage(PROGRESS_CHANGE), CHNAGE_TIME);
                }
                break;
            }
        }
    };

    /**
     * Fetches the downloadable videos. The isdown flag in onClick lets this run once per page
     * instance, and again after a failed request.
     */
    private void getDownLoadList() {
        // Unlike the detail and finish requests, this one sends no courseCardId.
        HashMap<String, String> map = new HashMap<>();
        map.put("moduleId", "" + moduleId);
        map.put("memberId", "" + regmember);
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + SIGN_KEY, "UTF-8");
        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/vip_course/get_one_course_video_list.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;
        RetrofitClient.getInstance(context).getApiService().getRcOneCourseVideoList(ensc, sign, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack<ProductVedioDownLoadListBean>() {
            @Override
            public void onSuccess(ProductVedioDownLoadListBean responseData) {
                if (responseData == null) {
                    showToast("网络不给力！请稍后重试");
                    return;
                }
                vedioDownLoadListBean = responseData;
                // Only returnCode "0" with at least one chapter fills the list. The adapter gets
                // every chapter, while downloadList keeps the videos not yet downloaded.
                if (vedioDownLoadListBean.getReturnCode().equals("0") && vedioDownLoadListBean.getData() != null && vedioDownLoadListBean.getData().size() > 0) {
                    initDownLoadList(vedioDownLoadListBean.getData());
                    productVedioDownLoadAdapter.addMoreData(vedioDownLoadListBean.getData());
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
     * Copies each chapter's sort code, module id and product id onto its videos and sets each
     * status from the database: 2 for finished, 1 for in progress, 0 otherwise. Videos with status
     * 0 or 1 are appended to downloadList, so the delete receiver and download-all clear it first
     * to avoid double entries.
     */
    private void initDownLoadList(List<ProductVedioDownLoadListBean.DataBean> data) {
        for (ProductVedioDownLoadListBean.DataBean dataBean : data) {
            for (ProductVedioDownLoadListBean.DataBean.VideoListBean videoListBean : dataBean.getVideoList()) {
                videoListBean.setSortCode(dataBean.getSortCode());
                videoListBean.setProductChapterId(dataBean.getModuleId());
                videoListBean.setProductId(dataBean.getProductId());
                // Success is checked before in-progress, so a finished video is never added to
                // downloadList.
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

    /**
     * Builds a new full-screen bottom popup each time. Its views share one click listener, and the
     * chosen bitrate is stored in the activity field that download-all reads.
     */
    private void showDownloadPop() {
        View view = getLayoutInflater().inflate(R.layout.popupwind_plandetail_downlaod_layout, null);
        popupWindow = new android.widget.PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        //设置PopupWindow进入和退出动画
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);// 设置PopupWindow可触摸
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        ImageView select_iv = (ImageView) view.findViewById(R.id.select_iv);
        final TextView spinner = (TextView) view.findViewById(R.id.spinnerb_sp);
        // The label starts at the fluent option in the main green color, matching the default
        // bitrate of 1.
        Spanned text = Html.fromHtml("清晰度：<font color=#"
                + StringUtils.changeColorToString(context, R.color.color_main_green) + "><b>流畅</b></font>");
        spinner.setText(text);
        TextView liuchang = (TextView) view.findViewById(R.id.liuchang);//流畅
        TextView gaoqing = (TextView) view.findViewById(R.id.gaoqing);//高清
        TextView chaoqing = (TextView) view.findViewById(R.id.chaoqing);//超清
        LinearLayout bitrate_linear = (LinearLayout) view.findViewById(R.id.bitrate_linear);
        ImageView pop_exit = (ImageView) view.findViewById(R.id.pop_exit);//返回
        ListView lv_download = (ListView) view.findViewById(R.id.lv_download);
        TextView tv_download_list = (TextView) view.findViewById(R.id.tv_download_list);//下载列表
        TextView tv_download_all = (TextView) view.findViewById(R.id.tv_download_all);//缓存所有课程
        View view_null = view.findViewById(R.id.view_null);
        lv_download.setAdapter(productVedioDownLoadAdapter);
        View.OnClickListener clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Label codes 2 to 4 map to bitrates 1 to 3: fluent 1, HD 2, ultra 3.
                    case R.id.liuchang: {
                        setSpinText(2);
                        RCBookVideoPlanActivity.this.bitrate = 1;
                    }
                    break;
                    case R.id.gaoqing: {
                        setSpinText(3);
                        RCBookVideoPlanActivity.this.bitrate = 2;
                    }
                    break;
                    case R.id.chaoqing: {
                        setSpinText(4);
                        RCBookVideoPlanActivity.this.bitrate = 3;
                    }
                    break;
                    // isShow alternates the dropdown between open and closed and swaps the arrow
                    // icon.
                    case R.id.spinnerb_sp: {
                        if (isShow) {
                            bitrate_linear.setVisibility(View.VISIBLE);
                            select_iv.setImageResource(R.drawable.btn_expand);
                            isShow = false;
                        } else {
                            isShow = true;
                            bitrate_linear.setVisibility(View.GONE);
                            select_iv.setImageResource(R.drawable.btn_unexpand);
                        }
                    }
                    break;
                    case R.id.pop_exit: {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                    break;
                    case R.id.tv_download_list: {
                        Intent intent = new Intent(context, DownloadActivity.class);
                        intent.putExtra("type", "1");
                        startActivity(intent);
                    }
                    break;
                    // Rebuilds downloadList from the cached response so it reflects current
                    // database states, then queues every video not yet downloaded, or shows a
                    // toast when there is nothing to cache. Nothing happens before the list has
                    // been fetched.
                    case R.id.tv_download_all: {
                        if (downloadList != null) downloadList.clear();
                        if (vedioDownLoadListBean != null && vedioDownLoadListBean.getData() != null) {
                            initDownLoadList(vedioDownLoadListBean.getData());
                            if (downloadList != null && downloadList.size() > 0) {
                                setProductAllVedioDown();
                            } else {
                                showToast("暂无可缓存视频");
                            }
                        }
                    }
                    break;
                }
            }

            // Maps codes 2, 3 and 4 to the three labels, updates the label and closes the
            // dropdown; any other code gives an empty label.
            private void setSpinText(int i) {
                String str = "";
                if (i == 2) {
                    str = "流畅";
                } else if (i == 3) {
                    str = "高清";
                } else if (i == 4) {
                    str = "超清";
                }
                Spanned text1 = Html.fromHtml("清晰度：<font color=#"
                        + StringUtils.changeColorToString(context, R.color.color_main_green)
                        + "><b>" + str + "</b></font>");
                spinner.setText(text1);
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
        // view_null has no case in the switch, so tapping it only consumes the click.
        view_null.setOnClickListener(clickListener);
    }

    /**
     * Marks each queued video as downloading, passes the list and the chosen bitrate to the
     * adapter, and reports the count; three videos give "3个视频加入缓存".
     */
    private void setProductAllVedioDown() {
        for (ProductVedioDownLoadListBean.DataBean.VideoListBean bean : downloadList) {
            bean.setDownLoadStatu(1);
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
     * When returning to a page that already had a video, the cover and play button reappear over
     * the paused video that onPause left.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isFirst) {
            viewpagerId.setVisibility(View.VISIBLE);
            video_frequency.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Leaving the page saves the position, pauses and forces portrait. isFirst becomes false if
     * something is playing or a video is loaded, so the play button later resumes instead of
     * reloading.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Saved before pausing, so onDestroy can still report the stretch watched.
        stopPosition = videoview.getCurrentPosition();
        if (videoview.isPlaying()) {
            isFirst = false;
        } else {
            //未在播放但已有视频，也不算第一次
            if ((vidList != null) && (vidList.size() > 0) && videoview.isInPlaybackState()) {
                isFirst = false;
            }
        }
        videoview.pause();
        // The pause now comes from leaving the page, so clearing the flag keeps a later headphone
        // plug-in from resuming playback.
        pausedByUnplug = false;
        changeToPortrait();
    }

    /**
     * Sets the container to h by w, so the display's portrait height becomes the width. It then
     * enters full screen and landscape, hides the bottom section and switches the video layout
     * mode.
     */
    public void changeToLandscape() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(h, w);
        fl_new.setLayoutParams(params);
        stopPosition = videoview.getCurrentPosition();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);// 设置全屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        isLandscape = !isLandscape;

        ll_bottom.setVisibility(View.GONE);
        videoview.setVideoLayout(1);
    }

    /**
     * Reverses changeToLandscape: width w and 16:9 height adjusted_h, full screen off, bottom
     * section visible. onPause also calls it, so the page always comes back in portrait.
     */
    public void changeToPortrait() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, adjusted_h);
        fl_new.setLayoutParams(params);
        stopPosition = videoview.getCurrentPosition();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        isLandscape = !isLandscape;

        ll_bottom.setVisibility(View.VISIBLE);
        videoview.setVideoLayout(0);
    }

    /**
     * Back in landscape returns to portrait instead of closing the page; all other keys get the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)// 竖屏
            {
                finish();
            } else {
                changeToPortrait();
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }

        return true;
    }

    //注册耳机插拔广播
    private void registerHeadsetPlugReceiver() {
        // HEADSET_PLUG is delivered only to receivers registered at runtime, hence registration
        // here; onDestroy unregisters it.
        headsetPlugReceiver = new HeadsetPlugReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.HEADSET_PLUG");    //需要注册的广播 headset指耳机
        registerReceiver(headsetPlugReceiver, intentFilter);
    }

    /**
     * Pauses when headphones are unplugged (state 0) and resumes when plugged in (state 1) if the
     * unplugging paused it. Broadcasts without a state extra are ignored.
     */
    public class HeadsetPlugReceiver extends BroadcastReceiver {
        private static final String TAG = "HeadsetPlugReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            // The state is read with a default of 0, but the hasExtra check keeps a missing extra
            // from counting as an unplug.
            if (intent.hasExtra("state")) {
                if (intent.getIntExtra("state", 0) == 0) {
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
        // Last watch-time report for the stretch ending at stopPosition, which onPause saved. It
        // is skipped when the position has not moved forward since the last play.
        super.onDestroy();
        if (stopPosition - startPlayTime > 0) {
            Utils.playVideoTime(regmember, productChapterId, productCourseId, videoview.getCurrentVideoId(), startPlayTime, stopPosition, videoview.getDuration(), moocClassId);
        }
        unregisterReceiver(headsetPlugReceiver);
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        // Drops pending polls so the handler no longer calls into this destroyed activity.
        videoHandler.removeMessages(PROGRESS_CHANGE);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Offers the test after the only video of a module with isEvaluate "1" completes. OK opens the
     * test page and close only dismisses. Any exception while building the dialog is printed and
     * swallowed.
     */
    private void showErrorJobDialog() {
        try {
            final Dialog dialog = new Dialog(this.context, R.style.dlg_priority);
            LayoutInflater inflater = LayoutInflater.from(this.context);
            View dialogView = inflater.inflate(R.layout.dialog_rcy_cepin_layout, null);
            dialog.setContentView(dialogView);
            dialog.setCancelable(true);
            TextView tv_ok = (TextView) dialogView.findViewById(R.id.tv_ok);
            tv_ok.setBackgroundResource(R.drawable.bg_write_sys_btype_close_error_job_hint_ok_shape);
            TextView tv_close = (TextView) dialogView.findViewById(R.id.tv_close);
            TextView tv_hint = (TextView) dialogView.findViewById(R.id.tv_hint);
            tv_hint.setText("您已完成课程，是否开始测试？");
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_ok: {
                            dialog.dismiss();
                            startActivity(new Intent(context, RcyReviewActivity.class).putExtra("moduleId", moduleId)
                                    .putExtra("isYearCard", cardType)
                                    .putExtra("shareImage", shareImage)
                                    .putExtra("shareTitle", shareTitle));
                        }
                        break;
                        case R.id.tv_close: {
                            dialog.dismiss();
                        }
                        break;
                    }
                }
            };
            tv_close.setOnClickListener(clickListener);
            tv_ok.setOnClickListener(clickListener);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
