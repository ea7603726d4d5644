/*
 * Loads one module's video plan from the server, plays its videos with swipe seeking and
 * portrait/landscape switching, reports watch intervals, marks the module finished for sharing,
 * and lets the user queue downloads. The lifecycle hooks split the work: beforeContentView
 * measures the screen, bindViews wires the player listeners, initViews attaches the media
 * controller, and getDateForService starts the detail request whose success fills vidList and
 * creates the download adapter. vidList, currentPlayVid, startPlayTime, stopPosition and isFirst
 * are shared by the player callbacks, the click handlers and the lifecycle methods. The download
 * list is fetched once and cached in vedioDownLoadListBean, which both the "DownLoadDelete"
 * receiver and the "download all" action rebuild from. Both receivers are registered in onCreate
 * and unregistered in onDestroy.
 */
package com.zalletra.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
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

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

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
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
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
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogDoubleHelper;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.DialogUtil;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.NetUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.HorizontalListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class RCBookVideoPlanActivity extends BaseActivity {
    /**
     * Player view. It is package-visible, and every listener below reads its position and duration
     * in milliseconds.
     */
    IjkVideoView videoview;
    MediaController mediaController;
    private ProgressBar progressBar;
    private PolyvPlayerProgressView polyvPlayerProgressView;
    private TextView textView;
    private BookPlanVedioListAdapter bookPlanVedioListAdapter;
    private HorizontalListView hlv_vedio_list;
    private ImageView viewpagerId;
    private ImageView video_frequency;
    private ImageButton image_bt;
    private DialogProgressHelper dialogProgressHelper;
    /**
     * End of the current watch interval in ms. It is paired with startPlayTime when reporting
     * through Utils.playVideoTime, and onPause, the orientation switches and the item click
     * overwrite it with the current position.
     */
    private int stopPosition = 0;
    private boolean isLandscape = false;// 是否是横屏
    /**
     * Index into vidList of the selected video. Every place that uses it as an index first wraps
     * it back to 0 once it reaches vidList.size().
     */
    private int currentPlayVid = 0;
    private String courseId;
    private String moocClassId;
    private FrameLayout fl_new;//围绕videoview 宽度的frameLayout
    int adjusted_h;//这是标准16：9的长宽的高 只需要换成放视频的控件上
    private WindowManager wm;
    int w, h; //视屏布局的宽高 动态的宽高
    float ratio;
    /**
     * Holds only entries with a non-empty VID, filtered by intVidList. BookPlanVedioListAdapter
     * receives this same list object, so positions in the horizontal list equal indices here.
     */
    private List<ChaptersFileVideoListBean> vidList = new ArrayList<>();
    /**
     * Start of the current watch interval in ms. onPlay sets it to the player's position, and
     * onCompletion resets it to 0 before the next video.
     */
    private long startPlayTime = 0;
    /**
     * Stays true until onPause sees a video playing or ready. After that, the play button resumes
     * the existing video instead of loading currentPlayVid, and onPrepared pauses instead of
     * letting playback run.
     */
    private boolean isFirst = true;
    private String sortcode = "";
    private String title;
    private TextView tv_more_about;
    private TextView tv_video_info;
    private LinearLayout ll_about_more;
    private String regmember;
    private LinearLayout ll_bottom;
    private String myResult;
    private RCBoodetailPlanVedioBean rcBoodetailPlanVedioBean;
    PopupWindow popupWindow;
    private boolean isdown = true;
    /**
     * Videos that are not fully downloaded (status 0 or 1), collected by initDownLoadList. It only
     * grows there, so every rebuild clears it first.
     */
    private List<ProductVedioDownLoadListBean.DataBean.VideoListBean> downloadList = new ArrayList<>();
    private PolyvDBservice service;
    private ImageView iv_vedio_down;
    /**
     * Download quality chosen in the popup: 1, 2 or 3 for the three labels in order. It is passed
     * to the adapter by setProductAllVedioDown.
     */
    private int bitrate = 1;
    private ProductVedioDownLoadAdapter productVedioDownLoadAdapter;
    /**
     * Target position of a swipe seek in ms. 0 means no swipe is in progress, and -1 marks that a
     * backward swipe reached the start without being mistaken for 0.
     */
    private int fastForwardPos = 0;
    private String productChapterId = "";
    private String productCourseId = "";
    private TextView tv_finish;
    /**
     * Mirrors the server's finished flag: set from the detail response's isFinish "1", and set to
     * true after save_module_finish succeeds.
     */
    private boolean isFinish = false;
    private String shareTitle = "";
    private String shareImage = "";
    private String token;
    private String moduleId = "";
    /**
     * Last parsed response of the download list request. The broadcast receiver and the "download
     * all" action rebuild downloadList from it without another request.
     */
    private ProductVedioDownLoadListBean vedioDownLoadListBean;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Static reference to the latest created instance, set in onCreate.
     */
    public static RCBookVideoPlanActivity instance;
    private String scholarshipUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver reacts to the app's "DownLoadDelete" broadcast by recomputing each video's
        // download state. Deleted videos then show as not downloaded again in the popup.
        instance = this;
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // vedioDownLoadListBean is only set by getDownLoadList. The adapter used below is
                // created earlier, in the detail request's success handler.
                if (vedioDownLoadListBean != null && vedioDownLoadListBean.getData() != null) {
                    // Cleared first because initDownLoadList appends; without this, every
                    // broadcast would duplicate the pending entries.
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
        wm = this.getWindowManager();
        // Width and height in pixels are read once here, in whatever orientation the activity was
        // created. The orientation switches reuse these same values.
        w = wm.getDefaultDisplay().getWidth();
        h = wm.getDefaultDisplay().getHeight();
        ratio = (float) 16 / (float) 9;
        // Height for a 16:9 frame at full width, rounded up. For example, w = 1080 gives 1080 /
        // 1.777… = 607.5, which ceil makes 608.
        adjusted_h = (int) Math.ceil(w / ratio);
        // The member number and token read here are sent with every request below. The member
        // number also goes into every Utils.playVideoTime report.
        regmember = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // May be null when the extra is missing; the request maps then use "" + moduleId, which
        // turns null into the text "null".
        moduleId = getIntent().getStringExtra("moduleId");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.rc_book_vedio_plan;
    }

    @Override
    protected void bindViews() {
        hlv_vedio_list = (HorizontalListView) findViewById(R.id.hlv_vedio_list);
        viewpagerId = (ImageView) findViewById(R.id.viewpagerId);
        video_frequency = (ImageView) findViewById(R.id.video_frequency);
        video_frequency.setOnClickListener(this);
        fl_new = (FrameLayout) findViewById(R.id.fl_new);
        // Fixes the video frame to the 16:9 portrait height computed in beforeContentView, so that
        // value must already be set when bindViews runs.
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
        // Portrait layout mode; changeToPortrait sets 0 again and changeToLandscape sets 1.
        videoview.setVideoLayout(0);
        // 是否自动续播
        videoview.setAutoContinue(true);
        // 设置监听点击事件
        videoview.setClick(new IjkVideoView.Click() {

            @Override
            public void callback(boolean left, boolean center) {
                // A tap on the player toggles the controller created in initViews.
                mediaController.toggleVisiblity();
            }
        });
        videoview.setOnPreparedListener(new OnPreparedListener() {

            @Override
            public void onPrepared(IMediaPlayer mediapPlayer) {
                // On the first preparation this does nothing. Once onPause has cleared isFirst, a
                // re-prepared video is held paused behind the cover and play button until the user
                // taps play.
                if (!isFirst) {
                    videoview.pause();
                    viewpagerId.setVisibility(View.VISIBLE);
                    video_frequency.setVisibility(View.VISIBLE);
                }
            }
        });

        videoview.setOnErrorListener(new IPolyvOnErrorListener2() {
            public boolean onError() {
                showToast("视频异常，请重新播放");
                return true;
            }
        });
        // 设置播放错误监听
        videoview.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {

            @Override
            public boolean onVideoPlayError(int what) {
                // Hides the controller, then maps the error code to a message and appends the raw
                // code, such as "(error code N)", so unlisted codes can still be told apart.
                mediaController.setVisibility(View.GONE);
                String message = "";
                switch (what) {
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
                message += "(error code " + what + ")";

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("错误");
                builder.setMessage(message);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                // The dialog is shown only while the activity is not finishing, because showing a
                // dialog for a window that is going away can throw.
                if (context != null && !isFinishing()) {
                    builder.show();
                }
                // Returning true marks the error as handled by this listener.
                return true;
            }
        });
        videoview.setOnPlayPauseListener(new IjkVideoView.OnPlayPauseListener() {

            @Override
            public void onPlay() {

                // Each play or resume opens a new watch interval at the current position; the
                // matching end is written by onCompletion, the item click or onPause.
                startPlayTime = videoview.getCurrentPosition();
                viewpagerId.setVisibility(View.GONE);
                video_frequency.setVisibility(View.GONE);
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onCompletion() {
                // Reports the whole remainder as watched by using the duration as the end. With
                // several videos it then advances and wraps: with 3 videos at index 2, the index
                // becomes 3 and is wrapped to 0. With zero or one video it calls putTimeToService,
                // which marks the module finished.
                stopPosition = videoview.getDuration();
                Utils.playVideoTime(regmember, productChapterId, productCourseId, videoview.getCurrentVideoId(), startPlayTime, stopPosition, videoview.getDuration(), moocClassId);
                if (vidList != null && vidList.size() > 1) {
                    Utils.showToast(context, "正在加载下个视频");
                    currentPlayVid++;
                    stopPosition = 0;
                    if (currentPlayVid >= vidList.size()) {
                        currentPlayVid = 0;
                    }
                    startPlayTime = 0;
                    // Loads the next video with the same second argument used by every other
                    // setVid call, then keeps the controller's index and list in step with it.
                    videoview.setVid(vidList.get(currentPlayVid).getVID(), 1);
                    mediaController.setVidCurrent(currentPlayVid, sortcode, title, "", moocClassId, courseId, productChapterId, vidList);
                    if (bookPlanVedioListAdapter != null) {
                        // The adapter exists only when vidList holds more than one video, which is
                        // also the only case that reaches this branch.
                        bookPlanVedioListAdapter.setSelPosition(currentPlayVid);
                    }
                } else {
                    putTimeToService();
                }

            }

        });

        videoview.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean isCompleteHorizontal, boolean isCompleteVertical) {
                Log.e("dddddddd", String.format("SwipeLeft %b %b", isCompleteHorizontal, isCompleteVertical));
                // The first callback of a gesture seeds the target from the current position. Each
                // later step moves it back 10 s, and the completing callback seeks there and
                // resets to 0. Example: from 25000 ms the steps give 15000, 5000, then -5000,
                // which is stored as -1 so the next step does not re-seed. On release -1 becomes 0
                // and the player seeks to the start.
                if (fastForwardPos == 0) {
                    fastForwardPos = videoview.getCurrentPosition();
                }
                if (isCompleteVertical) {
                    if (fastForwardPos < 0) {
                        fastForwardPos = 0;
                    }
                    videoview.seekTo(fastForwardPos);
                    // A finished video does not resume on seek alone, so it is restarted
                    // explicitly.
                    if (videoview.isCompletedState()) {
                        videoview.start();
                    }
                    fastForwardPos = 0;
                } else {
                    fastForwardPos = fastForwardPos - 10 * 1000;
                    if (fastForwardPos <= 0) {
                        fastForwardPos = -1;
                    }
                }
                // The progress view shows the pending target during the swipe. The last argument,
                // false, marks the seek as backward, and the right swipe passes true.
                polyvPlayerProgressView.setViewProgressValue(fastForwardPos, videoview.getDuration(), isCompleteVertical, false);
            }
        });

        videoview.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {

            @Override
            public void callback(boolean isCompleteHorizontal, boolean isCompleteVertical) {
                Log.e("sssssss", String.format("SwipeRight %b %b", isCompleteHorizontal, isCompleteVertical));

                // Mirrors the left swipe with 10 s steps forward, clamped to the duration.
                // Example: duration 60000 ms at 55000 steps to 65000, which is clamped to 60000,
                // and release seeks to the end.
                if (fastForwardPos == 0) {
                    fastForwardPos = videoview.getCurrentPosition();
                }
                if (isCompleteVertical) {
                    if (fastForwardPos > videoview.getDuration()) {
                        fastForwardPos = videoview.getDuration();
                    }
                    videoview.seekTo(fastForwardPos);
                    if (videoview.isCompletedState()) {
                        videoview.start();
                    }
                    fastForwardPos = 0;
                } else {
                    fastForwardPos = fastForwardPos + 10 * 1000;
                    if (fastForwardPos > videoview.getDuration()) {
                        fastForwardPos = videoview.getDuration();
                    }
                }
                polyvPlayerProgressView.setViewProgressValue(fastForwardPos, videoview.getDuration(), isCompleteVertical, true);
            }

        });

        videoview.setOnGestureClickListener(new IPolyvOnGestureClickListener() {

            @Override
            public void callback(boolean isCompleteHorizontal, boolean isCompleteVertical) {
                // Ignores taps until the player is in a playback state, so the controller is never
                // shown over an unloaded video.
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
        ll_about_more.setOnClickListener(this);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        // Underlines the "more" text by setting the paint flag instead of using styled text.
        tv_more_about.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        image_bt = (ImageButton) findViewById(R.id.image_bt);
        image_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the back key in onKeyDown: portrait leaves the activity, landscape
                // only returns to portrait.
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
        // The controller is bound to the player in both directions: the anchor view and
        // setIjkVideoView here, and setMediaController on the player.
        mediaController = new MediaController(context, "0");//若使用 弱网模式则传入一个0参数的构造函数 后续播放说同理
        mediaController.setAnchorView(videoview);
        // 是否开启拖动调节进度
        mediaController.setInstantSeeking(false);
        mediaController.setIjkVideoView(videoview);
        videoview.setMediaController(mediaController);

        // The callbacks are crossed: onPortrait switches to landscape and onLandscape switches to
        // portrait, so each leaves the state it is named after.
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

    @Override
    protected void intData() {
        super.intData();
        // initDownLoadList asks this service, per video id, whether a download is finished or in
        // progress.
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
                Utils.statisticMTA(context, "m_rc_learn_info", "m_rc_study", "视频课-播放视频");
                // Before switching, the interval of the current video is reported, but only if it
                // is longer than zero. Example: start 0 and position 0 sends nothing. The new
                // interval starts when onPlay fires for the new video.
                if (vidList != null && vidList.size() > 0) {
                    stopPosition = (int) videoview.getCurrentPosition();
                    if (stopPosition - startPlayTime > 0) {
                        Utils.playVideoTime(regmember, productChapterId, productCourseId, videoview.getCurrentVideoId(), startPlayTime, stopPosition, videoview.getDuration(), moocClassId);
                    }
                    currentPlayVid = position;
                    stopPosition = 0;
                    videoview.setVisibility(View.VISIBLE);
                    videoview.setVid(vidList.get(position).getVID(), 1);
                    videoview.start();
                    mediaController.setVidCurrent(currentPlayVid, sortcode, title, "", moocClassId, courseId, productChapterId, vidList);
                    video_frequency.setVisibility(View.GONE);
                    viewpagerId.setVisibility(View.INVISIBLE);
                    // Items can only be clicked while the list is visible, and intVidList shows it
                    // only after creating this adapter.
                    bookPlanVedioListAdapter.setSelPosition(position);
                }
            }
        });


    }

    /***
     * 加载书籍的视频计划详情
     */
    private void getALLBookDataFromServer() {
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        // The parameters are encrypted as a whole, then signed with an MD5 of the ciphertext plus
        // a fixed suffix; the token travels as a separate query parameter. putTimeToService and
        // getDownLoadList build their URLs the same way.
        HashMap<String, String> map = new HashMap<>();
        map.put("moduleId", "" + moduleId);//模块id
        map.put("memberId", "" + regmember);//会员id
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/vip_course/get_video_module_detail.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;
        // Logs the URL cut before "&token=", so the token is never written to the log.
        LogUtil.e("respose", url.substring(0, url.lastIndexOf("&token=")));
        HttpUtils http = new HttpUtils();
        // xUtils takes this cache expiry in milliseconds, so cached GET responses are reused for
        // at most 200 ms.
        http.configCurrentHttpCacheExpiry(200);
        httpHandler = http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                myResult = responseInfo.result;
                LogUtil.e("respose", myResult);
                if (!myResult.equals("")) {
                    rcBoodetailPlanVedioBean = JsonUtil.parseJsonToBean(myResult, RCBoodetailPlanVedioBean.class);
                    if (rcBoodetailPlanVedioBean != null) {
                        // A return code of "0" means success; any other code shows the server's
                        // message and leaves the page without video data.
                        if (rcBoodetailPlanVedioBean.getReturnCode().equals("0")) {
                            title = rcBoodetailPlanVedioBean.getData().getModuleName();
                            // A module the server reports as finished hides the finish button and
                            // shows the scholarship link; otherwise the reverse.
                            if (rcBoodetailPlanVedioBean.getData().getIsFinish().equals("1")) {
                                isFinish = true;
                                tv_finish.setVisibility(View.GONE);
                                ll_about_more.setVisibility(View.VISIBLE);
                            } else {
                                isFinish = false;
                                tv_finish.setVisibility(View.VISIBLE);
                                ll_about_more.setVisibility(View.GONE);

                            }
                            courseId = rcBoodetailPlanVedioBean.getData().getProductId();
                            moocClassId = rcBoodetailPlanVedioBean.getData().getMoocClassId();
                            productChapterId = rcBoodetailPlanVedioBean.getData().getModuleId();
                            productCourseId = rcBoodetailPlanVedioBean.getData().getProductCourseId();
                            shareImage = rcBoodetailPlanVedioBean.getData().getShareImg();
                            shareTitle = rcBoodetailPlanVedioBean.getData().getShareTitle();
                            scholarshipUrl = rcBoodetailPlanVedioBean.getData().getGetScholarshipUrl();
                            // The download adapter is created only here. The download popup, the
                            // broadcast receiver and setProductAllVedioDown all depend on it.
                            productVedioDownLoadAdapter = new ProductVedioDownLoadAdapter(context, rcBoodetailPlanVedioBean.getData().getCourseTitle(), moocClassId, courseId);
                            textView.setText(title);
                            tv_video_info.setText(rcBoodetailPlanVedioBean.getData().getModuleInfo());
                            if (rcBoodetailPlanVedioBean.getData().getVideoList() != null && rcBoodetailPlanVedioBean.getData().getVideoList().size() > 0) {
                                // The cover image comes from the first entry of the raw list, even
                                // if that entry is dropped below for an empty VID.
                                ImageLoader.getInstance().displayImage(rcBoodetailPlanVedioBean.getData().getVideoList().get(0).getImgUrl(), viewpagerId, UApplications.imageOptions);
                                intVidList(rcBoodetailPlanVedioBean.getData().getVideoList());
                                if (vidList != null && vidList.size() > 0) {
                                    video_frequency.setVisibility(View.VISIBLE);
                                    iv_vedio_down.setVisibility(View.VISIBLE);
                                    // Keeps a previously chosen index inside the list just built.
                                    if (currentPlayVid >= vidList.size()) {
                                        currentPlayVid = 0;
                                    }

                                } else {
                                    // Reached when every entry lacked a VID: the play and download
                                    // buttons are hidden, and the player is made invisible.
                                    video_frequency.setVisibility(View.GONE);
                                    iv_vedio_down.setVisibility(View.GONE);
                                    videoview.setVisibility(View.INVISIBLE);
                                }
                            }
                        } else {
                            showToast(rcBoodetailPlanVedioBean.getReturnMsg());
                        }
                        httpHandler = null;
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                httpHandler = null;


            }
        });
    }

    private void intVidList(List<ChaptersFileVideoListBean> chaptersFileVideoList) {
        // Skips entries whose VID is empty, so every index in vidList maps to a playable video.
        for (ChaptersFileVideoListBean coverVideoImgListBean : chaptersFileVideoList) {
            if (!coverVideoImgListBean.getVID().equals("")) {
                vidList.add(coverVideoImgListBean);
            }
        }
        // The picker only appears for two or more videos; one video is played from the cover's
        // play button alone.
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
            case R.id.tv_finish:
                // A finished module opens the share dialog for the WechatMoments platform with the
                // last known share image and title. An unfinished one asks the server to mark it
                // finished, which on success opens RCShareActivity.
                if (isFinish) {
                    Utils.statisticMTA(context, "m_rc_learn_info", "m_rc_study", "视频课-已完成分享");
                    DialogUtil dialogUtil = new DialogUtil(context, moduleId);
                    dialogUtil.showShareImgPath(ShareSDK.getPlatform(WechatMoments.NAME).getName(), shareImage, "", "", shareTitle);
                } else {
                    Utils.statisticMTA(context, "m_rc_learn_info", "m_rc_study", "视频课-未完成分享");
                    putTimeToService();
                }
                break;
            case R.id.ll_about_more:
                // Opens the scholarship page in the web activity with type 9.
                startActivity(new Intent(context, AdWebActivity.class).putExtra("url", scholarshipUrl).putExtra("type", 9));
                break;
            case R.id.video_frequency:
                Utils.statisticMTA(context, "m_rc_learn_info", "m_rc_study", "视频课-播放视频");
                // prop comes from the base class and is sent as a custom key-value event together
                // with the MTA statistic above.
                prop.setProperty("chapter_button_click", "播放视频");
                StatService.trackCustomKVEvent(context, "s_course_chapter_info", prop);
                // After the first pause the video is already loaded, so it only resumes. Otherwise
                // currentPlayVid is wrapped into range, highlighted, and loaded into the player.
                if (!isFirst) {
                    videoview.start();
                    viewpagerId.setVisibility(View.INVISIBLE);
                    video_frequency.setVisibility(View.INVISIBLE);
                } else {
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
                }
                break;
            case R.id.iv_vedio_down:
                Utils.statisticMTA(context, "m_rc_learn_info", "m_rc_study", "视频课-下载视频");
                prop.setProperty("chapter_button_click", "下载视频");
                StatService.trackCustomKVEvent(context, "s_course_chapter_info", prop);
                // A state of 0 is the case the dialog text treats as a non-Wi-Fi network;
                // downloading then needs the user to confirm with the right-hand button.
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
                            // isdown loads the download list once per activity, and again after a
                            // failed request. Later taps reuse the fetched data and only reopen the
                            // popup.
                            if (isdown) {
                                getDownLoadList();
                                isdown = false;
                            }
                            showDownloadPop();

                        }
                    });
                    dialogDoubleHelper.show();
                } else {
                    // The popup opens at once while the request is still running. The adapter
                    // receives the data through addMoreData when the response arrives.
                    if (isdown) {
                        getDownLoadList();
                        isdown = false;
                    }
                    showDownloadPop();
                }
                break;
        }

    }

    private void setTvFinish() {
        Drawable drawable = getResources().getDrawable(R.drawable.tu_course_wenben_fenxiang);
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
        // first; without this the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_finish.setText("去打卡，赢礼包");
        tv_finish.setCompoundDrawables(null, null, drawable, null);
        tv_finish.setCompoundDrawablePadding(10);
        tv_finish.setBackgroundResource(R.drawable.bg_rc_plan_bg_text);
        // Horizontal padding of 180 px on each side, after the background has been applied.
        tv_finish.setPadding(180, 0, 180, 0);
    }

    private void putTimeToService() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("moduleId", "" + moduleId);//模块id
        map.put("memberId", "" + regmember);//会员id
        // readTime is sent empty; the request only marks the module finished for this member.
        map.put("readTime", "");//阅读时间
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/vip_course/save_module_finish.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;
        LogUtil.e("resposeRC", url.substring(0, url.lastIndexOf("&token=")));
        HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(200);
        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                RCBookShareBean rcBookShareBean = JsonUtil.parseJsonToBean(responseInfo.result, RCBookShareBean.class);
                // On success the page switches to the finished state and adopts the share image
                // and title from this response.
                if (rcBookShareBean != null && rcBookShareBean.getReturnCode().equals("0")) {
                    isFinish = true;
                    tv_finish.setVisibility(View.GONE);
                    ll_about_more.setVisibility(View.VISIBLE);
                    shareImage = rcBookShareBean.getData().getShareImg();
                    shareTitle = rcBookShareBean.getData().getShareTitle();
                    MessageEvent messageEvent = new MessageEvent("RCBookRefurbish");
                    messageEvent.setShareImg(shareImage);
                    messageEvent.setShareTile(shareTitle);
                    // Posts an EventBus event named "RCBookRefurbish" carrying the new share data,
                    // so subscribers elsewhere can refresh.
                    EventBus.getDefault().post(messageEvent);
                    // Opens the share screen with the module, scholarship link and share content.
                    startActivity(new Intent(context, RCShareActivity.class)
                            .putExtra("moduleId", moduleId)
                            .putExtra("scholarshipUrl", scholarshipUrl)
                            .putExtra("imageUrl", shareImage)
                            .putExtra("message", shareTitle));

                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                dismissProgressDialog();
                // Failure is only logged; isFinish stays false and the finish button stays
                // visible, so the user can try again.
                LogUtil.e("resposeRC", msg + "//" + error);


            }
        });
    }


    private void getDownLoadList() {


        HashMap<String, String> map = new HashMap<>();
        map.put("moduleId", "" + moduleId);//模块id
        map.put("memberId", "" + regmember);//会员id
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");

        String urlll = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/vip_course/get_one_course_video_list.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;
        LogUtil.e("dddd", urlll.substring(0, urlll.lastIndexOf("&token=")));
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.configCurrentHttpCacheExpiry(200);
        // The callback's result type is Object, so the body is converted with toString before
        // parsing.
        httpUtils.send(HttpRequest.HttpMethod.GET, urlll, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                String respose = responseInfo.result.toString();
                LogUtil.e("dddd", respose);
                if (respose != null && !respose.equals("")) {
                    vedioDownLoadListBean = JsonUtil.parseJsonToBean(respose, ProductVedioDownLoadListBean.class);
                    // A non-"0" code or an empty data list is not treated as a failure: isdown
                    // stays false and the list is not requested again for this activity.
                    if (vedioDownLoadListBean != null && vedioDownLoadListBean.getReturnCode().equals("0")) {
                        if (vedioDownLoadListBean.getData() != null && vedioDownLoadListBean.getData().size() > 0) {
                            initDownLoadList(vedioDownLoadListBean.getData());
                            // downloadList is filled by initDownLoadList, and the raw chapter data
                            // goes to the adapter for display.
                            productVedioDownLoadAdapter.addMoreData(vedioDownLoadListBean.getData());
                        }
                    }
                } else {
                    showToast("网络不给力！请稍后重试");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                isdown = true;
                showToast("网络不给力！请稍后重试");
            }
        });

    }

    /**
     * Copies the chapter's sort code, module id and product id onto each of its videos, then sets
     * each video's download state from the service. 2 means downloaded, 1 in progress and 0 not
     * started. Only states 0 and 1 are appended to downloadList. Example: a chapter with one
     * finished, one running and one new video adds two entries.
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

    /**
     * True while the quality panel is collapsed. It is a field rather than a local because the
     * popup's listener flips it, and it keeps its value across popups.
     */
    boolean isShow = true;

    private void showDownloadPop() {
        // Each call inflates a new popup view, but it reuses the shared download adapter, so
        // download states carry over between openings.
        View view = getLayoutInflater().inflate(R.layout.popupwind_plandetail_downlaod_layout, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // A background drawable is set so the popup reacts to outside touches and dismisses, as
        // PopupWindow requires on older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(view,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        final ImageView select_iv = (ImageView) view.findViewById(R.id.select_iv);
        final TextView spinner = (TextView) view.findViewById(R.id.spinnerb_sp);
        // The label starts on the first quality option, highlighted in the app's main green.
        Spanned text = Html.fromHtml("清晰度：<font color=#" + StringUtils.changeColorToString(context, R.color.color_main_green) + "><b>" + "流畅" + "</b></font>");
        spinner.setText(text);
        final TextView liuchang = (TextView) view.findViewById(R.id.liuchang);
        final TextView gaoqing = (TextView) view.findViewById(R.id.gaoqing);
        final TextView chaoqing = (TextView) view.findViewById(R.id.chaoqing);
        final LinearLayout bitrate_linear = (LinearLayout) view.findViewById(R.id.bitrate_linear);
        final ImageView pop_exit = (ImageView) view.findViewById(R.id.pop_exit);
        final ListView lv_download = (ListView) view.findViewById(R.id.lv_download);
        final TextView tv_download_list = (TextView) view.findViewById(R.id.tv_download_list);
        TextView tv_download_all = (TextView) view.findViewById(R.id.tv_download_all);
        View view_null = view.findViewById(R.id.view_null);
        lv_download.setAdapter(productVedioDownLoadAdapter);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.spinnerb_sp:
                        // Toggles the quality panel and swaps the arrow icon to match.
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
                    case R.id.liuchang:
                        // The label codes 2, 3 and 4 map to bitrate values 1, 2 and 3 in the same
                        // order.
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
                    case R.id.pop_exit:
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        break;
                    case R.id.tv_download_list:
                        Intent intent = new Intent(context, DownloadActivity.class);
                        intent.putExtra("type", "1");
                        startActivity(intent);
                        break;
                    // Rebuilds the pending list from the cached response against the current
                    // download state, so videos finished since the last build are not queued
                    // again. If nothing is pending, it shows a toast instead.
                    case R.id.tv_download_all:

                        if (downloadList != null) {
                            downloadList.clear();
                        }
                        if (vedioDownLoadListBean != null && vedioDownLoadListBean.getData() != null) {
                            initDownLoadList(vedioDownLoadListBean.getData());
                            if (downloadList != null && downloadList.size() > 0) {
                                setProductAllVedioDown();
                            } else {
                                showToast("暂无可缓存视频");
                            }
                        }
                        break;
                }
            }

            // 2 流畅, 3 高清, 4 超清
            private void setSpinText(int i) {
                // Codes other than 2, 3 and 4 leave the label empty. Choosing a quality also
                // collapses the panel and resets isShow.
                String str = "";
                if (i == 2) {
                    str = "流畅";
                } else if (i == 3) {
                    str = "高清";
                } else if (i == 4) {
                    str = "超清";
                }
                Spanned text = Html.fromHtml("清晰度：<font color=#" + StringUtils.changeColorToString(context, R.color.color_main_green) + "><b>" + str + "</b></font>");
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
     * 添加全部产品视频到下载队列
     */
    private void setProductAllVedioDown() {
        // Every pending video is marked as in progress (status 1) before the whole list and the
        // chosen bitrate go to the adapter. The toast reports the count, for example "5个视频加入缓存"
        // for five videos.
        for (ProductVedioDownLoadListBean.DataBean.VideoListBean videoListBean : downloadList) {
            videoListBean.setDownLoadStatu(1);
            productVedioDownLoadAdapter.notifyDataSetChanged();
        }
        productVedioDownLoadAdapter.setAllDownload(downloadList, bitrate);
        showToast(downloadList.size() + "个视频加入缓存");

    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Once a video was playing or ready, returning shows the cover and play button, because
        // onPause left the video paused.
        if (!isFirst) {
            viewpagerId.setVisibility(View.VISIBLE);
            video_frequency.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the position and records whether a video was playing or ready before pausing,
        // which decides how the play button behaves later.
        stopPosition = (int) videoview.getCurrentPosition();
        if (videoview.isPlaying()) {
            isFirst = false;
        } else if (vidList != null && vidList.size() > 0 && videoview.isInPlaybackState()) {
            isFirst = false;
        }
        videoview.pause();
        // Resets the unplug flag so that plugging headphones in while away cannot restart a video
        // paused here.
        pausedByUnplug = false;
        // Leaving the screen always returns it to portrait, so the layout is portrait when the
        // user comes back.
        changeToPortrait();

    }

    /**
     * 变为横屏
     **/
    public void changeToLandscape() {
        // Uses the portrait size from beforeContentView swapped, so the frame gets the long side
        // as its width after rotation, assuming the activity started in portrait.
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(h, w);
        fl_new.setLayoutParams(p);
        stopPosition = (int) videoview.getCurrentPosition();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);// 全屏
        // 切换为横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        isLandscape = !isLandscape;
        // Hides the info and controls below the video so the frame fills the landscape screen.
        ll_bottom.setVisibility(View.GONE);
        videoview.setVideoLayout(1);
    }

    /**
     * 变为竖屏
     **/
    public void changeToPortrait() {
        // Restores the frame to full width and the 16:9 height, the same size bindViews sets.
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(w, adjusted_h);
        fl_new.setLayoutParams(p);
        stopPosition = (int) videoview.getCurrentPosition();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 切换为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        isLandscape = !isLandscape;
        ll_bottom.setVisibility(View.VISIBLE);
        videoview.setVideoLayout(0);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed in both orientations: portrait finishes the activity, landscape
        // only leaves fullscreen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                finish();
            } else {
                changeToPortrait();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 注册广播，动态监听耳机插拔状态
     */

    private void registerHeadsetPlugReceiver() {
        // The receiver object is kept in a field so onDestroy can unregister that same instance.
        headsetPlugReceiver = new HeadsetPlugReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(headsetPlugReceiver, intentFilter);
    }

    private HeadsetPlugReceiver headsetPlugReceiver;
    /**
     * True only while a video is paused because its headphones were unplugged.
     */
    private boolean pausedByUnplug = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sends the last interval using the stopPosition saved in onPause, which runs before
        // onDestroy. A zero-length interval is not sent.
        if (stopPosition - startPlayTime > 0) {
            Utils.playVideoTime(regmember, productChapterId, productCourseId, videoview.getCurrentVideoId(), startPlayTime, stopPosition, videoview.getDuration(), moocClassId);
        }
        // Both receivers registered in onCreate are unregistered here; the headset receiver is
        // unregistered without a null check.
        unregisterReceiver(headsetPlugReceiver);
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }

    }

    /**
     * An inner class rather than a static one, because it pauses and resumes the activity's player
     * and writes pausedByUnplug.
     */
    public class HeadsetPlugReceiver extends BroadcastReceiver {
        private static final String TAG = "HeadsetPlugReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            // ACTION_HEADSET_PLUG carries state 0 when unplugged and 1 when plugged in. Unplugging
            // pauses and plugging in resumes what the unplugging paused. The broadcast is sticky,
            // so registering delivers the current state at once.
            if (intent.hasExtra("state")) {
                if (intent.getIntExtra("state", 0) == 0) {
                    // Checks whether a video is playing before pausing it, so unplugging during a
                    // pause does not make a later plug-in start playback.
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
}
