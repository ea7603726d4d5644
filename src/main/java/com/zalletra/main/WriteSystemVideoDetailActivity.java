/*
 * Shows one video course's detail screen with an embedded Polyv player, a header of course facts,
 * a list of lecture notes and a bottom popup for caching the video. getDateForService fetches the
 * course once. The success callback fills videoData and dateList, builds the download adapter and
 * its one download group, and both the "DownLoadDelete" receiver and the popup later rebuild from
 * that group. The player listeners, onPause and onCompletion share startPlayTime, stopPosition,
 * isVedioPlaying and isFirst to report watched ranges through Utils.playVideoTime and to post an
 * EventBus message. The video frame floats over the list at a 16:9 height from the screen width,
 * and its Y position follows the header as the list scrolls.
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
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.stat.StatService;
import com.zalletra.adapters.ProductVedioDownLoadAdapter;
import com.zalletra.adapters.WriteSystemVideoFileListAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ChaptersFileVideoListBean;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.ProductVedioDownLoadListBean;
import com.zalletra.beanNew.WriteSystemUpVideoBeanRes;
import com.zalletra.controller.UApplications;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.DialogDoubleHelper;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.NetUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 视频详情页
 */
public class WriteSystemVideoDetailActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * List adapter for lecture notes; the inflated headView is added as its header, so the header
     * occupies adapter position 0.
     */
    private WriteSystemVideoFileListAdapter adapter;
    private ImageView img_video_empty;
    private TextView iv_vedio_down;
    private TextView tv_classname;
    private TextView tv_study_static;
    private TextView tv_dec;
    /**
     * Header with the course title, study state, description, the download button and an empty
     * image sized to the video frame.
     */
    private LinearLayout headView;

    public static WriteSystemVideoDetailActivity instance = null;
    private BroadcastReceiver broadcastReceiver;
    private String regmember;
    private String token;
    /**
     * Lecture notes shown in the list; the server callback appends to this same instance that the
     * adapter was built with, so only notifyDataSetChanged is needed.
     */
    private List<WriteSystemUpVideoBeanRes.DataBean.LectureNoteListBean> dateList = new ArrayList<>();
    private List<WriteSystemUpVideoBeanRes.DataBean.VideoListBean> videoList = new ArrayList<>();
    /**
     * Course detail from the server; it stays null until a successful response, and several
     * handlers check it before touching download or playback data.
     */
    private WriteSystemUpVideoBeanRes.DataBean videoData;
    private String productCourseId = "";
    private String productChapterId = "";
    private String courseId;
    private String moocClassId;
    /**
     * Videos in dlVideoList that are not fully downloaded; initDownLoadList appends to it, so
     * callers clear it before rebuilding.
     */
    private List<ProductVedioDownLoadListBean.DataBean.VideoListBean> downloadList = new ArrayList<>();
    /**
     * Download groups passed to the download adapter; after a successful load it holds one group
     * with this course's single video.
     */
    private List<ProductVedioDownLoadListBean.DataBean> dlVideoList = new ArrayList();
    private String sortcode = "0";
    private String myResult;
    private PolyvDBservice service;
    private ProductVedioDownLoadAdapter productVedioDownLoadAdapter;
    private boolean isdown = true;
    /**
     * Quality passed to the download adapter: 1, 2 or 3 for the three labels in the popup, set by
     * its quality taps.
     */
    private int bitrate = 1;

    /**
     * Target position in milliseconds during a swipe seek; 0 means no swipe is in progress, so the
     * first callback seeds it from the current position.
     */
    private int fastForwardPos = 0;
    /**
     * Last known playback position in milliseconds, refreshed on pause, on rotation and in
     * onPause; together with startPlayTime it bounds the range reported as watched.
     */
    private int stopPosition = 0;
    /**
     * Position where the current unreported watch range began; onPlay sets it, and reporting moves
     * it forward to stopPosition.
     */
    private long startPlayTime = 0;
    private boolean isVedioPlaying = false;
    private boolean isLandscape = false;
    /**
     * Stays true until onPause has paused a playing video; after that startVedioPlay resumes with
     * start() instead of loading the vid again, and onPrepared pauses and shows the cover.
     */
    private boolean isFirst = true;
    private List<ChaptersFileVideoListBean> vidList = new ArrayList<>();
    int w;
    int h;
    /**
     * Portrait height of the video frame, computed in initVideo from the screen width w at 16:9.
     */
    int adjusted_h;
    float ratio;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // This static reference points to the latest instance until another one replaces it or it
        // is destroyed.
        instance = WriteSystemVideoDetailActivity.this;
        // Member id and token read from local storage; the member id goes into every play-time
        // report and the detail request, and the token goes along with the request.
        regmember = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        productCourseId = getIntent().getStringExtra("productCourseId");
        productChapterId = getIntent().getStringExtra("productChapterId");
        courseId = getIntent().getStringExtra("courseId");
        moocClassId = getIntent().getStringExtra("moocClassId");
        // A missing or empty class id becomes "0" so the adapter and play-time reports never
        // receive null here.
        if (moocClassId == null || moocClassId.equals("")) {
            moocClassId = "0";
        }
        // Listens for the "DownLoadDelete" broadcast and rebuilds the pending list so a deleted
        // video shows as downloadable again.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The adapter is created in the same success callback that sets videoData, so this
                // check keeps the rebuild from running before data has loaded.
                if (videoData != null) {
                    downloadList.clear();
                    initDownLoadList(dlVideoList);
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
    protected int getContentViewResId() {
        return R.layout.activity_write_system_video_detail_layout;
    }

    @Override
    protected void bindViews() {
        // Inflated without a parent so it can be handed to the adapter as a header; the views are
        // looked up on it, not on the activity layout.
        headView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.head_write_system_video_detail_layout, null);
        img_video_empty = headView.findViewById(R.id.img_video_empty);
        tv_classname = headView.findViewById(R.id.tv_classname);
        tv_study_static = headView.findViewById(R.id.tv_study_static);
        iv_vedio_down = headView.findViewById(R.id.iv_vedio_down);
        tv_dec = headView.findViewById(R.id.tv_dec);
        // The download button lives in the header, so it is wired by hand to onClick instead of
        // through ButterKnife.
        iv_vedio_down.setOnClickListener(this);
        // initVideo reads the header's img_video_empty, so it must run after the header is
        // inflated above.
        initVideo();
    }

    @Override
    protected void initViews() {
        mainTopTitle.setText("详情");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Both pull-to-refresh and load-more are turned off; the layout only hosts the list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        adapter = new WriteSystemVideoFileListAdapter(dateList);
        adapter.addHeaderView(headView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void intData() {
        super.intData();
        service = new PolyvDBservice(context);
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        getALLBookDataFromServer();
    }

    @Override
    protected void initListeners() {
        // Keeps the floating video frame aligned with the header: while the header is visible the
        // frame follows its top edge, and once it has scrolled off the frame is moved above the
        // screen.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int pos = linearLayoutManager.findFirstVisibleItemPosition();
                // Position 1 is the first note after the header, so the header is fully gone; the
                // frame goes to -adjusted_h plus the margin, which puts its bottom edge at the top
                // margin.
                if (pos == 1) {
                    fl_new.setY((-adjusted_h)+videoTopMargin);
                } else {
                    // At position 0 the frame tracks the header's top; for example, a header top
                    // of -200 px with a 150 px margin puts the frame at Y = -50.
                    if (pos == 0) {
                        View firstChildView = linearLayoutManager.findViewByPosition(pos);//获取可视的第一个view
                        int topFirstView = firstChildView.getTop();//获取与该view的顶部的偏移量
                        int scrollValue = topFirstView + videoTopMargin;
                        fl_new.setY(scrollValue);
                    }
                    LogUtil.e("recyclerView", dx + "/" + dy + "/" + pos + "/");
                }


            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped note by URL and name in FileDisplayActivity; the index is
                // checked against dateList before reading it.
                if (position < dateList.size()) {
                    FileDisplayActivity.show(context, dateList.get(position).getLectureNoteUrl(), dateList.get(position).getLectureNoteName());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_vedio_down: {
                // Records the tap with two analytics calls before any download logic runs.
                Utils.statisticMTA(context, "YSX_course_normal", "course_normal_study", "C2_章节详情_视频下载");
                prop.setProperty("chapter_button_click", "下载视频");
                StatService.trackCustomKVEvent(context, "s_course_chapter_info", prop);
                // When the network state is 0 the user is asked whether to go on over a non-wifi
                // network; "是" dismisses and opens the popup, "否" only dismisses. Any other state
                // opens the popup at once.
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
                            showDownloadPop();

                        }
                    });
                    dialogDoubleHelper.show();
                } else {
                    showDownloadPop();
                }
            }
            break;
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

    }

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;

    @Override
    public void onResume() {
        super.onResume();
        // Once onPause has paused playback, coming back shows the cover image and play button
        // again instead of the paused frame.
        if (!isFirst) {
            viewpagerId.setVisibility(View.VISIBLE);
            video_frequency.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared here so that plugging in a headset while the screen is in the background does
        // not restart playback.
        pausedByUnplug = false;
        if (videoData != null) {
            // A playing video is paused, its position saved and the screen put back in portrait
            // before leaving.
            if (isVedioPlaying) {
                videoview.pause();
                stopPosition = videoview.getCurrentPosition();
                isFirst = false;

                changeToPortrait();
            }

            LogUtil.e("dddddputDataToService", startPlayTime + "/" + stopPosition);
            // Reports only a positive range, then moves startPlayTime to stopPosition so the same
            // span is not reported twice. For example, start 30000 and stop 95000 reports 30000 to
            // 95000; a second onPause with no new playback sees a difference of 0 and sends
            // nothing.
            if (stopPosition - startPlayTime > 0) {
                MessageEvent messageEvent = new MessageEvent("write_system_up_videoplay_value_msg_key");
                messageEvent.setPos(1);
                EventBus.getDefault().post(messageEvent);
                Utils.playVideoTime(regmember, "", productChapterId, videoview.getCurrentVideoId(), startPlayTime, stopPosition, videoview.getDuration(), moocClassId);
                startPlayTime = stopPosition;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen in portrait and otherwise only returns to portrait; it is always
        // consumed, and other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getResources().getConfiguration().orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                finish();
            } else {
                changeToPortrait();
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }

        return true;
    }

    private HeadsetPlugReceiver headsetPlugReceiver;
    /**
     * True only when an unplug paused a video that was playing, so a later plug resumes just that
     * playback.
     */
    private boolean pausedByUnplug = false;

    @BindView(R.id.loadingprogress11)
    ProgressBar progressBar;

    public class HeadsetPlugReceiver extends BroadcastReceiver {
        private static final String TAG = "HeadsetPlugReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("state")) {
                // For ACTION_HEADSET_PLUG, state 0 means unplugged and 1 means plugged in.
                // Playback pauses on unplug and resumes on plug if the unplug paused it. Intents
                // without the extra are ignored.
                if (intent.getIntExtra("state", 0) == 0) {
                    // Stores whether the video was playing before this pause, which decides
                    // whether plugging back in should start it.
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

    private void registerHeadsetPlugReceiver() {
        headsetPlugReceiver = new HeadsetPlugReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(headsetPlugReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both receivers registered in getIntentDate are removed here.
        unregisterReceiver(headsetPlugReceiver);
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        // Only clears the static reference when it still points to this instance, so destroying an
        // older screen does not clear a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    @BindView(R.id.image_bt)
    ImageButton image_bt;
    @BindView(R.id.videoview)
    IjkVideoView videoview;
    @BindView(R.id.rel_title_all)
    RelativeLayout relTitleAll;
    @BindView(R.id.fl_new)
    FrameLayout fl_new;
    MediaController mediaController;
    private int videoTopMargin;

    @OnClick({R.id.image_bt, R.id.main_top_left, R.id.video_frequency})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_bt:
                // image_bt is the return control shown in landscape; tapping it outside portrait
                // goes back to portrait.
                if (getResources().getConfiguration().orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    changeToPortrait();
                }
                break;
            case R.id.main_top_left:
                finish();
                break;
            case R.id.video_frequency:
                // The play button does nothing until the course detail has loaded, since the vid
                // comes from videoData.
                if (videoData != null) {
                    prop.setProperty("chapter_button_click", "播放视频");
                    startVedioPlay(videoData.getVid());
                }
                break;
        }
    }

    private void setHeadView() {
        if (videoData != null) {
            tv_classname.setText(videoData.getCourseTitle());
            tv_dec.setText(videoData.getCourseDescribe());
            // Course state "1" and "2" get their own labels; "0", null or any other value shows
            // the not-started label.
            String studyState = videoData.getCourseState();
            if ("0".equals(studyState)) {
                tv_study_static.setText("未学习");
            } else if ("1".equals(studyState)) {
                tv_study_static.setText("正在学");
            } else if ("2".equals(studyState)) {
                tv_study_static.setText("已学完");
            } else {
                tv_study_static.setText("未学习");
            }

            // The cover goes into viewpagerId, which sits over the player until playback starts.
            ImageLoader.getInstance().displayImage(videoData.getVideoCover(), viewpagerId, UApplications.imageOptions);
        }
    }

    @BindView(R.id.viewpagerId)
    ImageView viewpagerId;
    @BindView(R.id.polyv_player_progress_view)
    PolyvPlayerProgressView polyvPlayerProgressView;
    @BindView(R.id.video_frequency)
    ImageView video_frequency;

    private void initVideo() {
        // Top offset of the video frame in pixels, 50 dp converted for the screen density; the
        // scroll listener and changeToPortrait both add it to the frame's Y.
        videoTopMargin = Utils.dipToPx(context, 50);
        // 视频初始化
        // 控制器
        mediaController = new MediaController(context, "0");

        mediaController.setAnchorView(videoview);
        mediaController.setInstantSeeking(false);

        mediaController.setIjkVideoView(videoview);
        videoview.setMediaController(mediaController);

        // onPortrait switches to landscape and onLandscape switches to portrait, so the
        // controller's screen button flips between the two modes.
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
///////////////////////////////////////////////////////////////////////////////////
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Screen size is read once here, in the orientation of that moment; changeToLandscape
        // later swaps w and h to fill the rotated screen.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        w = displayMetrics.widthPixels;  //获取宽度
        h = displayMetrics.heightPixels; //获取高度
        ratio = 16.0f / 9.0f; //视频比例 16:9
        // 按屏幕宽度和 16:9 比例算出竖屏时视频的高度
        adjusted_h = (int) Math.ceil(w / ratio);
        progressBar.setVisibility(View.INVISIBLE);
        video_frequency.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams iParams = (RelativeLayout.LayoutParams) fl_new.getLayoutParams();
        // The floating frame and the header's empty image get the same height, so the header
        // reserves exactly the space the video covers; with w = 1080 both become 608 px.
        iParams.height = adjusted_h;
        fl_new.setLayoutParams(iParams);
        // The frame starts just below the top margin and is repositioned by scrolling and rotation
        // from then on.
        fl_new.setY(videoTopMargin);

        LinearLayout.LayoutParams iParamsEmpty = (LinearLayout.LayoutParams) img_video_empty.getLayoutParams();
        iParamsEmpty.height = adjusted_h;
        img_video_empty.setLayoutParams(iParamsEmpty);

//////////////////////////////////////////////////////////////////////////////////////////////
        videoview.setRender(2);
        progressBar.setVisibility(View.INVISIBLE);
        videoview.setMediaBufferingIndicator(progressBar);
        videoview.setOpenTeaser(true);
        // 打开手势
        videoview.setNeedGestureDetector(true);
        // 视频比例
        videoview.setVideoLayout(0);
        // 设置自动播放下一条
        videoview.setAutoContinue(true);

        // A tap on the video view shows or hides the controller.
        videoview.setClick(new IjkVideoView.Click() {
            @Override
            public void callback(boolean start, boolean end) {
                mediaController.toggleVisiblity();
            }
        });

        //开始播放时的监听
        videoview.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {

                // After onPause has paused a video, a newly prepared video is paused at once and
                // the cover and play button return, so playback waits for a tap.
                if (!isFirst) {
                    videoview.pause();
                    viewpagerId.setVisibility(View.VISIBLE);
                    video_frequency.setVisibility(View.VISIBLE);
                }

            }
        });
        //视频出错时的监听
        videoview.setOnErrorListener(new IPolyvOnErrorListener2() {
            @Override
            public boolean onError() {
                showToast("视频异常，请重新播放");
                return true;
            }
        });
        //视频加载失败时的监听
        videoview.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(int playErrorReason) {
                // The controller is hidden first so the error dialog is not covered by playback
                // controls.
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
                }
                // The raw reason code is appended to every message, including the default one for
                // reasons without their own text.
                message += "(error code " + playErrorReason + ")";
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("错误");
                builder.setMessage(message);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                // Showing a dialog on a finishing activity's window can throw, so the dialog only
                // appears while the screen is still active.
                if (context != null && !WriteSystemVideoDetailActivity.this.isFinishing())
                    builder.show();
                return true;
            }
        });
        // 播放、暂停与播放完成
        videoview.setOnPlayPauseListener(new IjkVideoView.OnPlayPauseListener() {
            @Override
            public void onPause() {
                // Saves the paused position as the end of the current watch range for onPause to
                // report.
                stopPosition = videoview.getCurrentPosition();
            }

            @Override
            public void onPlay() {
                // Marks where this watch range starts and hides the cover and play button that sit
                // over the video.
                startPlayTime = videoview.getCurrentPosition();
                viewpagerId.setVisibility(View.GONE);
                video_frequency.setVisibility(View.GONE);
                isVedioPlaying = true;
            }

            @Override
            public void onCompletion() {
                // Reports from startPlayTime to the full duration, then resets both positions to 0
                // so the next play starts a new range.
                Utils.playVideoTime(regmember, productChapterId, productCourseId, videoview.getCurrentVideoId(),
                        startPlayTime, videoview.getDuration(), videoview.getDuration(),moocClassId);
                stopPosition = 0;
                startPlayTime = 0;
                viewpagerId.setVisibility(View.VISIBLE);
                video_frequency.setVisibility(View.VISIBLE);
                // The EventBus message is posted only when the course is not already in state "2",
                // the finished state shown in the header.
                if(!"2".equals(videoData.getCourseState())){
                    MessageEvent messageEvent = new MessageEvent("write_system_up_videoplay_value_msg_key");
                    messageEvent.setPos(1);
                    EventBus.getDefault().post(messageEvent);
                }
            }
        });
        videoview.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean start, boolean end) {
                Log.e("dddddddd", String.format("SwipeLeft %b %b", start, end));
                // The first callback of a swipe seeds the target from the current position.
                if (fastForwardPos == 0)
                    fastForwardPos = videoview.getCurrentPosition();
                if (end) {
                    // A negative target (the -1 marker) is clamped to 0 before seeking, so a long
                    // backward swipe seeks to the start.
                    if (fastForwardPos < 0) {
                        fastForwardPos = 0;
                    }
                    videoview.seekTo(fastForwardPos);
                    // Seeking after the video has completed does not resume it by itself, so
                    // playback is started again.
                    if (videoview.isCompletedState()) {
                        videoview.start();
                    }
                    fastForwardPos = 0;
                } else {
                    // Each step moves 10 s back. When the target reaches 0 or below it becomes -1,
                    // not 0, because 0 would make the next callback reseed from the current
                    // position; for example, 25000 goes to 15000, then 5000, then -1.
                    fastForwardPos -= 10 * 1000;
                    if (fastForwardPos <= 0) {
                        fastForwardPos = -1;
                    }
                }
                polyvPlayerProgressView.setViewProgressValue(fastForwardPos, videoview.getDuration(), end, false);
            }
        });
        videoview.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean start, boolean end) {
                Log.e("sssssss", String.format("SwipeRight %b %b", start, end));
                // The forward swipe follows the same protocol, stepping 10 s ahead and capping at
                // the duration instead of at 0.
                if (fastForwardPos == 0)
                    fastForwardPos = videoview.getCurrentPosition();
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
                    fastForwardPos += 10 * 1000;
                    // With a duration of 60000 and a position of 55000, one step gives 65000,
                    // which is capped to 60000.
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
                // Taps toggle the controller only while the player is in a playback state; taps at
                // other times are ignored.
                if (videoview.isInPlaybackState() && mediaController != null) {
                    if (mediaController.isShowing()) {
                        mediaController.hide();
                    } else {
                        mediaController.show();
                    }
                }
            }
        });
    }

    /**
     * 开始播放
     */
    private void startVedioPlay(String vedioVid) {
        // A null or empty vid leaves the player and all flags unchanged.
        if (vedioVid == null || "".equals(vedioVid)) {
            return;
        }
        isVedioPlaying = true;
        stopPosition = 0;

        // After onPause has paused playback, the loaded video is simply resumed at its paused
        // position.
        if (!isFirst) {
            videoview.start();
            viewpagerId.setVisibility(View.INVISIBLE);
            video_frequency.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            videoview.setVisibility(View.VISIBLE);
            // On first play the vid is loaded with bitrate 1, and the controller gets a new
            // one-element list built from the cover and this vid.
            videoview.setVid(vedioVid, 1);
            ChaptersFileVideoListBean bean = new ChaptersFileVideoListBean("2", videoData.getVideoCover(), vedioVid, "", "");
            List<ChaptersFileVideoListBean> vidList = new ArrayList<>();
            vidList.add(bean);
            mediaController.setVidCurrent(0, "0", "", "", "", "", "", vidList);
            viewpagerId.setVisibility(View.INVISIBLE);
            video_frequency.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 全屏
     */
    public void changeToLandscape() {
        // Width h and height w are the portrait screen sizes swapped, so after the rotation the
        // frame fills the landscape screen.
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(h, w);
        fl_new.setLayoutParams(p);
        fl_new.setY(0);

        // Saves the position before the rotation changes the layout.
        stopPosition = videoview.getCurrentPosition();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        isLandscape = !isLandscape;
        videoview.setVideoLayout(1);
        image_bt.setVisibility(View.VISIBLE);
        relTitleAll.setVisibility(View.GONE);
        // The title bar and the list are hidden so that only the video and its return button
        // remain on screen.
        refreshLayout.setVisibility(View.GONE);
    }

    /**
     * 竖屏
     */
    public void changeToPortrait() {
        if (videoview != null) {
            // Restores the portrait size and the top margin. The Y is reset to the margin itself,
            // not to a value based on how far the list is scrolled.
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(w, adjusted_h);
            fl_new.setLayoutParams(p);
            fl_new.setY(videoTopMargin);

            stopPosition = videoview.getCurrentPosition();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            isLandscape = !isLandscape;
            videoview.setVideoLayout(0);
            image_bt.setVisibility(View.GONE);
            relTitleAll.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    //----------------------视频下载弹框----------------------//
    PopupWindow popupWindow;

    /**
     * Copies each group's sort code, chapter id and product id onto its videos, then asks the
     * Polyv download database for each vid. Finished videos get status 2; videos still downloading
     * get status 1 and everything else status 0, and only those two are added to downloadList.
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

    boolean isShow = true;

    //展示缓存弹框
    private void showDownloadPop() {
        View view = getLayoutInflater().inflate(R.layout.popupwind_plandetail_downlaod_layout, null);
        // A full-screen popup shown from the bottom. The background drawable together with the
        // outside-touchable and focusable flags lets outside touches and Back dismiss it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        ImageView select_iv = view.findViewById(R.id.select_iv);
        TextView spinner = view.findViewById(R.id.spinnerb_sp);
        // The label starts on the first quality name whenever the popup opens.
        Spanned text = Html.fromHtml("清晰度：" +
                "<font color=#" + StringUtils.changeColorToString(context, R.color.color_main_green) + "><b>流畅</b></font>");
        spinner.setText(text);
        TextView liuchang = view.findViewById(R.id.liuchang);
        TextView gaoqing = view.findViewById(R.id.gaoqing);
        TextView chaoqing = view.findViewById(R.id.chaoqing);
        final LinearLayout bitrate_linear = view.findViewById(R.id.bitrate_linear);
        ImageView pop_exit = view.findViewById(R.id.pop_exit);
        ListView lv_download = view.findViewById(R.id.lv_download);
        TextView tv_download_list = view.findViewById(R.id.tv_download_list);
        TextView tv_download_all = view.findViewById(R.id.tv_download_all);
        View view_null = view.findViewById(R.id.view_null);
        // The list uses the download adapter built in the server callback, so the popup reflects
        // the statuses set by initDownLoadList.
        lv_download.setAdapter(productVedioDownLoadAdapter);

        View.OnClickListener clickListener = new View.OnClickListener() {
            // Maps 2, 3 and 4 to the three quality labels, writes the label in the main green
            // color, and collapses the quality list.
            private void setSpinText(int i) {
                String str = "";
                if (i == 2) {
                    str = "流畅";
                } else if (i == 3) {
                    str = "高清";
                } else if (i == 4) {
                    str = "超清";
                }
                Spanned text = Html.fromHtml("清晰度：" +
                        "<font color=#" + StringUtils.changeColorToString(context, R.color.color_main_green) + "><b>" + str + "</b></font>");
                spinner.setText(text);
                bitrate_linear.setVisibility(View.GONE);
                select_iv.setImageResource(R.drawable.btn_unexpand);
                isShow = true;
            }

            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.liuchang:
                        setSpinText(2);
                        // Each label sets a matching bitrate of 1, 2 or 3 for the next
                        // download-all request.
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
                    case R.id.spinnerb_sp:
                        // isShow is true while the quality list is collapsed; tapping the label
                        // flips it and swaps the arrow icon.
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
                    case R.id.pop_exit:
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        break;
                    case R.id.tv_download_list:
                        // Opens the download manager screen with type "1".
                        Intent intent = new Intent(context, DownloadActivity.class);
                        intent.putExtra("type", "1");
                        startActivity(intent);
                        break;
                    case R.id.tv_download_all: {
                        // The pending list is cleared and rebuilt from the database before every
                        // download-all, so a video that finished since the last check is not
                        // queued again.
                        if (downloadList != null) {
                            downloadList.clear();
                        }
                        if (null != videoData) {
                            initDownLoadList(dlVideoList);
                            // If every video is already downloaded, the user gets a toast instead
                            // of a new download.
                            if (null== downloadList||downloadList.size() <= 0) {
                                showToast("暂无可缓存视频");
                            } else {
                                setProductAllVedioDown();
                            }
                        }

                    }

                    break;
                }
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

    private void setProductAllVedioDown() {
        // Marks each pending video as downloading so the list shows that state at once, then hands
        // the whole list and the chosen bitrate to the adapter.
        for (ProductVedioDownLoadListBean.DataBean.VideoListBean bean : downloadList) {
            bean.setDownLoadStatu(1);
            productVedioDownLoadAdapter.notifyDataSetChanged();
        }
        productVedioDownLoadAdapter.setAllDownload(downloadList, bitrate);
        // The toast shows the count of queued videos, for example "1个视频加入缓存" for the single course
        // video.
        showToast(downloadList.size() + "个视频加入缓存");
    }

    /**
     * Fetches the course detail; the progress dialog shown first is dismissed on success and on
     * failure.
     */
    private void getALLBookDataFromServer() {
        showProgressDialog();

        HashMap<String, String> map = new HashMap<>();
        // The request sends productChapterId under the key "productCourseId", together with the
        // member id.
        map.put("productCourseId", productChapterId);
        map.put("memberId", regmember);
        AESOperator.getInstance();
        // The map is encrypted into one parameter, and the signature is the UTF-8 MD5 of that
        // parameter followed by a fixed suffix.
        String param = AESOperator.enc(map);
        String sign = MD5Util.MD5Encode(param + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        // This URL is only written to the log; the request itself goes through the Retrofit
        // service with the parameter, signature and token.
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v6/app/main/systemWritting/videoCourseDetail.mo?" + "params=" + param + "&sign=" + sign;
        LogUtil.e("respose", url + "/++/" + regmember + "//" + productChapterId);
        // The network call runs on the io scheduler, and the results are delivered on the main
        // thread so the callbacks can update views.
        RetrofitClient.getInstance(context).getApiService().wsVideoCourseDetail(param, sign, token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack<WriteSystemUpVideoBeanRes>() {
            @Override
            public void onSuccess(WriteSystemUpVideoBeanRes dataBean) {
                dismissProgressDialog();
                if (null != dataBean) {
                    // A return code other than "0" only shows the server's message, and videoData
                    // stays null.
                    if (dataBean.getReturnCode().equals("0")) {
                        videoData = dataBean.getData();
                        dateList.addAll(videoData.getLectureNoteList());
                        videoList = videoData.getVideoList();
                        setHeadView();
                        adapter.notifyDataSetChanged();

                        // The download adapter is created only here, after videoData is set, so
                        // code that checks videoData can rely on it existing.
                        productVedioDownLoadAdapter = new ProductVedioDownLoadAdapter(context, videoData.getCourseTitle(), moocClassId, courseId);
                        List<ProductVedioDownLoadListBean.DataBean.VideoListBean> videoListPlan = new ArrayList<>();
                        // Builds one download group holding one video, with sort code "0", this
                        // chapter and courseId as the product, so the course video can be cached
                        // like a chapter video.
                        ProductVedioDownLoadListBean.DataBean planVideoDataBean = new ProductVedioDownLoadListBean.DataBean();
                        ProductVedioDownLoadListBean.DataBean.VideoListBean videoListBean = new ProductVedioDownLoadListBean.DataBean.VideoListBean();
                        videoListBean.setSortCode("0");
                        videoListBean.setProductChapterId(productChapterId);
                        videoListBean.setProductId(courseId);
                        videoListBean.setVid(videoData.getVid());
                        videoListBean.setTitle(videoData.getCourseTitle());
                        videoListBean.setVideoCoverImg(videoData.getVideoCover());
                        // The file name of the first video is used when the response has one.
                        if (videoList != null && !videoList.isEmpty())
                            videoListBean.setVideoName(((videoList.get(0)).getFileName()));
                        videoListPlan.add(videoListBean);
                        planVideoDataBean.setTitle(videoData.getCourseTitle());
                        planVideoDataBean.setStartDate("");
                        planVideoDataBean.setSortCode("0");
                        planVideoDataBean.setProductChapterId(productChapterId);
                        planVideoDataBean.setProductId(courseId);
                        planVideoDataBean.setCourseCover(videoData.getVideoCover());
                        planVideoDataBean.setModuleId("");
                        planVideoDataBean.setModuleName("");
                        planVideoDataBean.setVideoList(videoListPlan);
                        dlVideoList.add(planVideoDataBean);
                        // Sets the video's download status and fills downloadList before the group
                        // is handed to the adapter.
                        initDownLoadList(dlVideoList);
                        productVedioDownLoadAdapter.addMoreData(dlVideoList);
                    } else {
                        showToast(dataBean.getReturnMsg());
                    }
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                // On failure only the progress dialog is closed; videoData stays null, so the
                // download and play handlers do nothing.
                dismissProgressDialog();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onStart(Disposable d) {
                // The subscription is added to the activity's disposables collection.
                disposables.add(d);

            }
        });
    }
}
