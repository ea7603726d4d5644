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
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.timchat.ui.ChatActivity;
import com.tencent.stat.StatService;
import com.zalletra.adapters.BookDetailSelDataAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ChaptersFileVideoListBean;
import com.zalletra.beanNew.CourseHourListBean;
import com.zalletra.beanNew.ResDingdanDetailBean;
import com.zalletra.beanNew.ResponseALLtoBookDelBean;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.controller.UApplications;
import com.zalletra.fragment.FileFragment;
import com.zalletra.fragment.PlanContentFragment;
import com.zalletra.fragment.PlanEmptyFragment;
import com.zalletra.fragment.ShuomingNewFragment;
import com.zalletra.fragment.TeacherFragment;
import com.zalletra.iamgeLoader.FlexibleRoundedBitmapDisplayer;
import com.zalletra.interfaces.SwitchCourseInterFace;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.DisplayUtils;
import com.zalletra.utils.FormatCheckUtils;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.RetrofitParmsUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.TimeUtils;
import com.zalletra.utils.Utils;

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
 * Implements SwitchCourseInterFace so switchId can reload this screen for another course in place;
 * the static instance field exposes the running activity from onCreate until onDestroy sets it
 * back to null, so code reading it must expect null once the screen is gone.
 */
public class BookDetailActivityT extends BaseActivity implements SwitchCourseInterFace {
    private ImageButton ib_back;
    // 完成支付
    public static final int FLAG_MODIFY_FINISH_PAY = 58;
    private TextView daodu_renwu_time, daodu_renwu_price;
    /**
     * Login token read from StoreUtils in beforeContentView; sent with the order request and with
     * the email binding request.
     */
    private String token;
    private WindowManager wm;
    /**
     * Screen width and height in pixels, read once in beforeContentView; changeToLandscape uses
     * them swapped as the full-screen player size, and changeToPortrait pairs w with adjusted_h.
     */
    int w, h;
    float ratio;
    private ImageView iv_stand, iv_teacher, iv_plan, iv_shuoming, iv_ll_collect, iv_means;
    /**
     * Set in onCreate and cleared in onDestroy, so it points at a live activity only between those
     * two calls.
     */
    public static BookDetailActivityT instance;
    private TextView shuoming, plan, teacher, means;
    private Dialog exitDialog;
    private ScrollView scrollview_test;
    /**
     * Player height for a 16:9 frame at full screen width, rounded up: w = 1080 gives 1080 /
     * 1.7778 = 607.5, stored as 608.
     */
    int adjusted_h;
    /**
     * Last successful detail response; it stays null until getDataFromServer succeeds, and most
     * click handlers read it directly, so those handlers assume the first load has already
     * finished.
     */
    private ResponseALLtoBookDelBean bookDetailBean;
    private Button btn_apply, btn_apply_success;
    private ImageView use_vedio;
    private RelativeLayout rl_bookDetail_shuoming, rl_bookDetail_plan, rl_bookDetail_teacher, rl_bookDetail_means,
            rl_bookDetail_shuoming_new, rl_bookDetail_plan_new, rl_bookDetail_teacher_new, rl_bookDetail_means_new;
    private ImageView video_frequency;
    private FrameLayout fl_video;
    private String title;
    private LinearLayout rl_btn;
    private TextView tv_classname;
    private DialogProgressHelper dialogProgressHelper;
    /**
     * Member id from storage; intData turns a null or empty value into "-1", and each request in
     * this class sends it as memberId.
     */
    private String regNumber;
    private TextView ib_comment_ceping;
    /**
     * Product id from the intent, replaced by switchId; also the StoreUtils key under which the
     * playback position is saved and restored.
     */
    private String courseId;
    private String courseStartTime;
    private TextView tv_course_time;
    private BookDetailSelDataAdapter bookDetailSelDataAdapter;
    private LinearLayout ll_standard;
    /**
     * Counter written to btn_apply_success by the handler below; each display shows the current
     * value and then increments it.
     */
    private int tickCount = 0;
    private ImageView viewpagerId;
    /**
     * Cover video and image entries from the last response; only the first entry's image URL is
     * displayed, in viewpagerId.
     */
    private List<ChaptersFileVideoListBean> lists = new ArrayList<>();
    IjkVideoView videoview;
    DisplayImageOptions options;
    ProgressBar progressBar;
    MediaController mediaController;
    // 当前播放的位置
    private int stopPosition = 0;
    // 是否全屏
    private boolean isLandscape = false;
    // 课时id
    private int courseHoursId = 0;
    private String email;
    private ImageView main_iv_right;
    /**
     * The four tab fragments built by initData in a fixed order, indexed 0 to 3 by onClick and by
     * the initial tab choice in the load callback.
     */
    private ArrayList<Fragment> list = new ArrayList<Fragment>();
    //判断界面选择情况
    private int tabPosition = 1;
    /**
     * getIntentDate overwrites this default with the intent extra, which is null when the extra is
     * absent; the detail response then replaces it with the server's value.
     */
    private String moocClassId = "0";
    /**
     * Entries from the cover list whose VID is non-empty, rebuilt on each load; currentPlayVid
     * indexes into it.
     */
    private List<ChaptersFileVideoListBean> vidList = new ArrayList<ChaptersFileVideoListBean>();
    /**
     * Index into vidList of the video to play; restored from storage in intData and reset to 0
     * when it is past the end of a freshly loaded list.
     */
    private int currentPlayVid = 0;
    /**
     * Keeps its initial 0 throughout this class; onDestroy compares stopPosition against it before
     * reporting watch time.
     */
    private long startPlayTime = 0l;
    /**
     * True until onPause finds the player playing, or prepared with videos; while false, the play
     * button resumes the loaded video instead of loading one, and onPrepared pauses behind the
     * cover. switchId and a successful payment set it back to true.
     */
    private boolean isFirst = true;
    /**
     * Pending gesture seek target shared by both swipe listeners; 0 means no swipe is in progress,
     * so the next callback seeds it from the current position, and -1 marks a rewind that passed
     * the start.
     */
    private int fastForwardPos = 0;
    private RelativeLayout fl_new;
    private LinearLayout ll_collect, ll_new;
    private RelativeLayout rl_new, btn_gongdu, btn_punch_card, btn_taobao;
    private LinearLayout ll_four_rl;
    private FrameLayout fl_conter;
    /**
     * Holds whichever popup was shown last, since both popup builders assign it; the popup click
     * handlers dismiss through this field.
     */
    private PopupWindow popupWindow;
    /**
     * Product course id from the detail response, passed to the challenge screen and to the
     * watch-time report in onDestroy.
     */
    private String productCourseId = "";
    private String params = "";
    /**
     * Group id taken from the response when discussion is enabled; btn_gongdu opens the group chat
     * with it.
     */
    private String moocClassSn = "";
    /**
     * Overlay showing the pending seek value during a swipe; hidden again once a scroll comes to
     * rest.
     */
    private PolyvPlayerProgressView polyvPlayerProgressView;
    /**
     * Created on the thread that builds the activity; on each message with what 1 it shows
     * tickCount on btn_apply_success and increments it. onDestroy clears its queue and sets it to
     * null.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                btn_apply_success.setText(Integer.toString(tickCount++));
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        options = new DisplayImageOptions.Builder().cacheInMemory(false)
                .showImageForEmptyUri(R.drawable.popup_apply_success).showImageOnFail(R.drawable.popup_apply_success)
                .showImageOnLoading(R.drawable.popup_apply_success).cacheOnDisc(false)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FlexibleRoundedBitmapDisplayer(DisplayUtils.dip2px(context, 6), 3)).build();
        // Registered here and unregistered in onDestroy, so the headset receiver lives for the
        // whole activity.
        registerHeadsetPlugReceiver();
    }

    @Override
    protected void beforeContentView() {
        super.beforeContentView();
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        try {
            // params receives regNumber encrypted; an exception here is printed and leaves params
            // at its empty default.
            AESOperator.getInstance();
            params = AESOperator.enc(regNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }
        token = StoreUtils.getProperty(context, "token");
        email = StoreUtils.getProperty(context, "email");
        wm = this.getWindowManager();
        // 获取屏幕宽
        w = wm.getDefaultDisplay().getWidth();
        // 获取屏幕高
        h = wm.getDefaultDisplay().getHeight();
        // 获取分辨率（宽高比）
        ratio = 16.0f / 9.0f;
        // 计算播放器高
        adjusted_h = (int) Math.ceil(w / ratio);
        // Panel height for both popups, 80% of screen height truncated: h = 1920 gives 1536.
        pop_hight = (int) (h * 0.8);
        // Guarded so the helper is created only once; getDataFromServer shows and dismisses this
        // same object until applyData or createDingdanRequest replaces the field with another
        // dialog.
        if (dialogProgressHelper == null) {
            dialogProgressHelper = DialogProgressHelper.show(context, "", true, false, false, null);
        }
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        title = getIntent().getStringExtra("title");
        courseId = getIntent().getStringExtra("courseId");
        tabPosition = getIntent().getIntExtra("tabPosition", 1);
        moocClassId = getIntent().getStringExtra("moocClassId");
        // Copies courseId back into this activity's own intent under productId, so later readers
        // of getIntent() find it under that key.
        getIntent().putExtra("productId", courseId);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_book_two_detail;
    }

    @Override
    protected void bindViews() {
        initfind();
    }

    @Override
    protected void initViews() {
        initView();
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void intData() {
        super.intData();
        String vidpositon = StoreUtils.getProperty(context, courseId);
        if (vidpositon != null && !vidpositon.equals("")) {
            String[] str = vidpositon.split("==");
            currentPlayVid = Integer.parseInt(str[0]);
            stopPosition = Integer.parseInt(str[1]);
        }
        // From here on regNumber is never empty, so requests send "-1" as the member id when
        // nobody is logged in.
        if (regNumber == null || regNumber.equals("")) {
            regNumber = "-1";
        }
        LogUtil.e("sdsdsdfdsfd", courseId + "/" + title + "/" + currentPlayVid + "/" + vidpositon);
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        getApplyClass1();
        getDataFromServer();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ll_new.setVisibility(View.GONE);
    }

    /**
     * Looks up the views and binds the activity as click listener for the collect and standard
     * rows and the top-right views; the tab rows are bound only in initData, so tabs do nothing
     * before the first successful load.
     */
    private void initfind() {
        ll_collect = (LinearLayout) findViewById(R.id.ll_collect);
        ll_collect.setOnClickListener(this);
        iv_ll_collect = (ImageView) findViewById(R.id.iv_ll_collect);

        ll_standard = (LinearLayout) findViewById(R.id.ll_standard);
        ll_standard.setOnClickListener(this);
        rl_bookDetail_shuoming = (RelativeLayout) findViewById(R.id.rl_bookDetail_shuoming);
        rl_bookDetail_plan = (RelativeLayout) findViewById(R.id.rl_bookDetail_plan);
        rl_bookDetail_teacher = (RelativeLayout) findViewById(R.id.rl_bookDetail_teacher);
        rl_bookDetail_means = (RelativeLayout) findViewById(R.id.rl_bookDetail_means);

        rl_bookDetail_shuoming_new = (RelativeLayout) findViewById(R.id.rl_bookDetail_shuoming_new);
        rl_bookDetail_plan_new = (RelativeLayout) findViewById(R.id.rl_bookDetail_plan_new);
        rl_bookDetail_teacher_new = (RelativeLayout) findViewById(R.id.rl_bookDetail_teacher_new);
        rl_bookDetail_means_new = (RelativeLayout) findViewById(R.id.rl_bookDetail_means_new);
        iv_shuoming = (ImageView) findViewById(R.id.iv_shuoming);
        iv_plan = (ImageView) findViewById(R.id.iv_plan);
        iv_teacher = (ImageView) findViewById(R.id.iv_teacher);
        iv_means = (ImageView) findViewById(R.id.iv_means);
        shuoming = (TextView) findViewById(R.id.shuoming);
        plan = (TextView) findViewById(R.id.plan);
        teacher = (TextView) findViewById(R.id.teacher);
        means = (TextView) findViewById(R.id.means);
        view_shuoming = findViewById(R.id.view_shuoming);
        view_plan = findViewById(R.id.view_plan);
        view_teacher = findViewById(R.id.view_teacher);
        view_means = findViewById(R.id.view_means);

        ll_new = (LinearLayout) findViewById(R.id.ll_new);
        view_shuoming = findViewById(R.id.view_shuoming);
        view_plan = findViewById(R.id.view_plan);
        view_teacher = findViewById(R.id.view_teacher);
        view_means = findViewById(R.id.view_means);

        iv_shuoming_new = (ImageView) findViewById(R.id.iv_shuoming_new);
        iv_plan_new = (ImageView) findViewById(R.id.iv_plan_new);
        iv_teacher_new = (ImageView) findViewById(R.id.iv_teacher_new);
        iv_means_new = (ImageView) findViewById(R.id.iv_means_new);
        shuoming_new = (TextView) findViewById(R.id.shuoming_new);
        plan_new = (TextView) findViewById(R.id.plan_new);
        teacher_new = (TextView) findViewById(R.id.teacher_new);
        means_new = (TextView) findViewById(R.id.means_new);
        view_shuoming_new = findViewById(R.id.view_shuoming_new);
        view_plan_new = findViewById(R.id.view_plan_new);
        view_teacher_new = findViewById(R.id.view_teacher_new);
        view_means_new = findViewById(R.id.view_means_new);

        ll_new = (LinearLayout) findViewById(R.id.ll_new);

        fl_conter = (FrameLayout) findViewById(R.id.fl_conter);
        ll_four_rl = (LinearLayout) findViewById(R.id.ll_four_rl);

        fl_video = (FrameLayout) findViewById(R.id.fl_video);

        fl_new = (RelativeLayout) findViewById(R.id.fl_new);
        rl_new = (RelativeLayout) findViewById(R.id.rl_new);
        rl_new.setBackgroundResource(R.color.white);

        use_vedio = (ImageView) findViewById(R.id.use_vedio);

        daodu_renwu_time = (TextView) findViewById(R.id.daodu_renwu_time);
        daodu_renwu_price = (TextView) findViewById(R.id.daodu_renwu_price);
        main_iv_right = (ImageView) findViewById(R.id.main_img_right);
        main_iv_right.setImageResource(R.drawable.daodushuoming_zixun);
        main_iv_right.setVisibility(View.VISIBLE);
        main_iv_right.setOnClickListener(this);
        ib_comment_ceping = (TextView) findViewById(R.id.main_top_right);
        ib_comment_ceping.setText("学习挑战");
        ib_comment_ceping.setTextColor(getResources().getColor(R.color.comference_black_text_n));
        ib_comment_ceping.setBackgroundResource(R.drawable.bg_course_challege_detail);
        ib_comment_ceping.setPadding(26, 8, 22, 8);
        ib_comment_ceping.setOnClickListener(this);
        ib_back = (ImageButton) findViewById(R.id.main_top_left);
        ib_back.setImageResource(R.drawable.icon_back_blue_normal);
        viewpagerId = (ImageView) findViewById(R.id.viewpagerId);
        // Keeps the LinearLayout params from the layout and changes only the height, so the player
        // frame gets the 16:9 height computed in beforeContentView while its width comes from the
        // XML.
        LinearLayout.LayoutParams iParams = (LinearLayout.LayoutParams) fl_video.getLayoutParams();
        iParams.height = adjusted_h;
        fl_video.setLayoutParams(iParams);
        video_frequency = (ImageView) findViewById(R.id.video_frequency);

        btn_apply = (Button) findViewById(R.id.btn_apply);
        btn_apply_success = (Button) findViewById(R.id.btn_apply_success);
        btn_apply_success.setOnClickListener(this);
        tv_classname = (TextView) findViewById(R.id.main_top_title);
        tv_classname.setVisibility(View.VISIBLE);
        tv_classname.setTextColor(Color.BLACK);
        tv_classname.setText("课程详情");
        tv_course_time = (TextView) findViewById(R.id.tv_course_time);
        rl_btn = (LinearLayout) findViewById(R.id.rl_btn);
        iv_stand = (ImageView) findViewById(R.id.iv_stand);
        btn_gongdu = (RelativeLayout) findViewById(R.id.btn_gongdu);
        btn_punch_card = (RelativeLayout) findViewById(R.id.btn_punch_card);
        btn_taobao = (RelativeLayout) findViewById(R.id.btn_taobao);
    }

    /**
     * Configures the player and its listeners; both swipe listeners share fastForwardPos, step by
     * 10 * 1000 per callback and seek only when the gesture ends, while the progress view shows
     * the pending value. The scroll view listener toggles the sticky tab strip and, on finger up,
     * polls every 10 ms until the scroll stops.
     */
    private void initView() {
        videoview = (IjkVideoView) findViewById(R.id.videoview);
        // 设置播放器渲染方式
        videoview.setRender(2);
        progressBar = (ProgressBar) findViewById(R.id.loadingprogress11);
        polyvPlayerProgressView = (PolyvPlayerProgressView) findViewById(R.id.polyv_player_progress_view);
        progressBar.setVisibility(View.INVISIBLE);
        videoview.setMediaBufferingIndicator(progressBar);
        videoview.setOpenTeaser(true);
        videoview.setNeedGestureDetector(true);
        // Layout 0 is also what changeToPortrait restores, while changeToLandscape switches to
        // layout 1.
        videoview.setVideoLayout(0);
        videoview.setAutoContinue(true);
        mediaController = new MediaController(context, "1");
        mediaController.setAnchorView(videoview);
        mediaController.setInstantSeeking(false);
        mediaController.setIjkVideoView(videoview);
        videoview.setMediaController(mediaController);
        // The calls are paired crosswise with the callback names: onPortrait switches to
        // full-screen landscape and onLandscape returns to portrait, so keep this pairing when
        // editing.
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
        // Ignores both flags and only toggles the controller's visibility.
        videoview.setClick(new IjkVideoView.Click() {
            @Override
            public void callback(boolean b, boolean b1) {
                mediaController.toggleVisiblity();
            }
        });
        //视频准备完成监听，非首次播放时暂停并显示封面
        videoview.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                // isFirst is false only after onPause has recorded a played or prepared video, so
                // a later prepare stays paused behind the cover and play button until the user
                // taps play.
                if (!isFirst) {
                    videoview.pause();
                    viewpagerId.setVisibility(View.VISIBLE);
                    video_frequency.setVisibility(View.VISIBLE);
                }
            }
        });

        //监听错误，提示异常
        videoview.setOnErrorListener(new IPolyvOnErrorListener2() {
            //当 IjkVideoView 监听到错误，会回调此接口。
            @Override
            public boolean onError() {
                String msg = "视频异常，请重新播放";
                showToast(msg);
                return true;
            }
        });

        videoview.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(int playErrorReason) {
                // Hides the controller before building the dialog, so the controls are gone while
                // the error message is up.
                mediaController.setVisibility(View.GONE);
                String errorMsg = "";
                // Maps each player error reason to a user message; any reason not listed gets the
                // default message asking the user to contact an administrator or customer service.
                switch (playErrorReason) {
                    case PolyvPlayErrorReason.NETWORK_DENIED:
                        errorMsg = "无法连接网络，请连接网络后播放";
                        break;

                    case PolyvPlayErrorReason.OUT_FLOW:
                        errorMsg = "流量超标";
                        break;

                    case PolyvPlayErrorReason.LOCAL_VIEWO_ERROR:
                        errorMsg = "本地视频文件损坏，请重新下载";
                        break;

                    case PolyvPlayErrorReason.START_ERROR:
                        errorMsg = "播放异常，请重新播放";
                        break;

                    case PolyvPlayErrorReason.NOT_PERMISSION:
                        errorMsg = "非法播放";
                        break;

                    case PolyvPlayErrorReason.VIDEO_STATUS_ERROR:
                        errorMsg = "视频状态异常，无法播放";
                        break;

                    case PolyvPlayErrorReason.VID_ERROR:
                        errorMsg = "视频id不正确，请设置正确的视频id进行播放";
                        break;

                    case PolyvPlayErrorReason.BITRATE_ERROR:
                        errorMsg = "清晰度不正确，请设置正确的清晰度进行播放";
                        break;

                    case PolyvPlayErrorReason.VIDEO_NULL:
                        errorMsg = "视频信息加载失败，请重新播放";
                        break;

                    case PolyvPlayErrorReason.MP4_LINK_NUM_ERROR:
                        errorMsg = "MP4 播放地址服务器数据错误";
                        break;

                    case PolyvPlayErrorReason.NOT_LOCAL_VIDEO:
                        errorMsg = "找不到本地下载的视频文件，请连网后重新下载";
                        break;

                    case PolyvPlayErrorReason.LOADING_VIDEO_ERROR:
                        errorMsg = "视频信息加载中出现异常，请重新播放";
                        break;

                    case PolyvPlayErrorReason.HLS_URL_ERROR:
                        errorMsg = "播放地址异常，无法播放";
                        break;

                    case PolyvPlayErrorReason.HLS2_URL_ERROR:
                        errorMsg = "播放地址异常，无法播放";
                        break;

                    case PolyvPlayErrorReason.EXCEPTION_COMPLETION:
                        errorMsg = "视频异常结束，请重新播放";
                        break;

                    case PolyvPlayErrorReason.WRITE_EXTERNAL_STORAGE_DENIED:
                        errorMsg = "检测到拒绝读取存储设备，请先为应用程序分配权限，再重新播放";
                        break;

                    default:
                        errorMsg = "播放异常，请联系管理员或者客服";
                        break;
                }
                // Appends the numeric reason to every message, so reasons that hit the default
                // branch can still be told apart, e.g. the default text followed by "(error code
                // 7)".
                errorMsg = errorMsg + "(error code " + playErrorReason + ")";
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("错误");
                builder.setMessage(errorMsg);
                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                dialog.dismiss();
                            }
                        });
                // activity已结束时不显示弹窗
                if (context == null || isFinishing())
                    return true;
                builder.show();

                return true;
            }
        });

        videoview.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            //当 MediaController 监听到左滑手势时，会回调此接口。
            @Override
            public void callback(boolean begin, boolean end) {
                //模拟 MediaController 的快进后退
                Log.e("dddddddd", String.format("SwipeLeft %b %b", begin, end));
                // 0 means this gesture has not started yet, so the first callback seeds the target
                // from where the video is now.
                if (fastForwardPos == 0)
                    fastForwardPos = videoview.getCurrentPosition();

                if (end) {
                    //当手势结束后（手指离开屏幕），设置正在滑动的进度值
                    if (fastForwardPos < 0)
                        fastForwardPos = 0;
                    // On finger up the -1 marker is clamped to 0 before seeking: starting at 25000
                    // with three moves gives 15000, 5000 and then -5000, which becomes -1, so the
                    // seek goes to 0.
                    videoview.seekTo(fastForwardPos);
                    // If the video had reached completion, start() plays it again from the new
                    // point.
                    if(videoview.isCompletedState()){
                        videoview.start();
                    }
                    // Back to 0 so the next gesture reseeds from the current position.
                    fastForwardPos = 0;//清零
                } else {
                    //手指正在屏幕上滑动，递减快退的正在滑动的进度值
                    fastForwardPos -= 10 * 1000;
                    // Stores -1 rather than 0 because 0 would make the next callback reseed from
                    // the current position and undo the rewind.
                    if (fastForwardPos <= 0)
                        fastForwardPos = -1;
                }
                //设置正在手势滑动的进度信息在View上
                polyvPlayerProgressView.setViewProgressValue(fastForwardPos, videoview.getDuration(), end, false);
            }
        });

        videoview.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            //当 MediaController 监听到右滑手势时，会回调此接口。
            @Override
            public void callback(boolean begin, boolean end) {
                //模拟 MediaController 的快进后退
                Log.e("sssssss", String.format("SwipeRight %b %b", begin, end));
                // Same seeding rule as the left swipe: 0 means a new gesture, so the target starts
                // from the current position.
                if (fastForwardPos == 0)
                    fastForwardPos = videoview.getCurrentPosition();

                if (end) {
                    //当手势结束后（手指离开屏幕），设置正在滑动的进度值
                    if (fastForwardPos > videoview.getDuration())
                        fastForwardPos = videoview.getDuration();//设定为视频的最大进度
                    videoview.seekTo(fastForwardPos);
                    if(videoview.isCompletedState()){
                        videoview.start();
                    }
                    fastForwardPos = 0;//清零
                } else {
                    //手指正在屏幕上滑动，递增快进的正在滑动的进度值
                    fastForwardPos += 10 * 1000;
                    // Clamps during the move as well, so the progress view never shows a value
                    // past the end.
                    if (fastForwardPos > videoview.getDuration())
                        fastForwardPos = videoview.getDuration();
                }
                //设置正在手势滑动的进度信息在View上
                polyvPlayerProgressView.setViewProgressValue(fastForwardPos, videoview.getDuration(), end, true);
            }
        });

        videoview.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            //当 MediaController 监听到单击时，会回调此接口。
            @Override
            public void callback(boolean begin, boolean end) {
                //模拟 MediaController 的单击事件
                if (videoview.isInPlaybackState()) {
                    if (mediaController != null) {
                        if (mediaController.isShowing())
                            mediaController.hide();
                        else
                            mediaController.show();
                    }
                }
            }
        });

        videoview.setOnPlayPauseListener(new IjkVideoView.OnPlayPauseListener() {
            @Override
            public void onPlay() {
                // Playing hides the play button and the cover image; pause and completion leave
                // them as they are.
                video_frequency.setVisibility(View.GONE);
                viewpagerId.setVisibility(View.GONE);
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onCompletion() {
            }
        });

        // These reuse the activity's onClick; main_iv_right was already bound in initfind, so this
        // just sets the same listener again.
        video_frequency.setOnClickListener(this);
        ib_back.setOnClickListener(this);
        main_iv_right.setOnClickListener(this);
        scrollview_test = (ScrollView) findViewById(R.id.scrollview_test);
        scrollview_test.setOnTouchListener(new View.OnTouchListener() {
            // startY holds the latest scroll offset, lastY the offset seen at the previous poll,
            // and height the threshold for showing the sticky tab strip.
            private int startY;
            private int lastY = 0;
            // Arbitrary message code that tags this listener's polling messages so its handler
            // reacts to nothing else.
            private int touchEventId = -9983761;
            private int height;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    // While the finger moves, hides the player controls when the course has a
                    // video and toggles ll_new around 490 px on pads and 900 px otherwise; once
                    // scrolling stops, doOnBorderListener uses 750 on phones instead.
                    case MotionEvent.ACTION_MOVE:
                        try {
                            startY = scrollview_test.getScrollY();
                            if (Utils.isPad(context)) {
                                height = 490;
                            } else {
                                height = 900;
                            }
                            // The try/catch around this block absorbs an exception from reading
                            // the course detail or its video id, for example when they are null.
                            if (bookDetailBean != null && bookDetailBean.getData() != null && !bookDetailBean.getData().getCourseDetail().getVideoId().equals("")&&mediaController!=null) {
                                mediaController.setVisibility(View.INVISIBLE);
                            }
                            // E.g. a phone scrolled to 950 shows the sticky strip at once; at 880
                            // it stays hidden until the scroll stops, when the lower 750 threshold
                            // shows it.
                            if (startY > height) {
                                ll_new.setVisibility(View.VISIBLE);
                            } else {
                                ll_new.setVisibility(View.INVISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // After the finger lifts the view may keep flinging, so a message posted
                        // 10 ms later starts polling the scroll offset.
                        handler.sendMessageDelayed(handler.obtainMessage(this.touchEventId, v), 10);
                        break;
                }
                // Returns false so the ScrollView still handles the touch and scrolls normally.
                return false;
            }

            // 松手后每10ms检查一次，滚动停止时处理吸顶栏
            Handler handler = new Handler() {
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View scroller = (View) msg.obj;
                    if (msg.what == touchEventId) {
                        // Two equal readings 10 ms apart mean the scroll has stopped, e.g.
                        // readings of 1300, 1350 and 1350 stop at the third poll; otherwise the
                        // message is reposted and the newest offset recorded. lastY keeps its
                        // value between gestures, so an offset equal to the last one stops at the
                        // first poll.
                        if (lastY == scroller.getScrollY()) {
                            handleStop(scroller);
                            handleStop11(scroller);
                        } else {
                            handler.sendMessageDelayed(handler.obtainMessage(touchEventId, scroller), 10);
                            lastY = scroller.getScrollY();
                        }
                    }
                }
            };
        });
    }

    /**
     * Builds a map of moocClassId (left out when it is "0"), memberId ("-1" when empty) and
     * productId, encrypts it and signs the result. On success it replaces bookDetailBean and sets
     * up fragments and status widgets; a non-zero return code only shows returnMsg. Called at
     * startup, by switchId, after a free sign-up and after a payment returns OK.
     */
    private void getDataFromServer() {
        HashMap<String, String> map = new HashMap<>();
        if (!"0".equals(moocClassId)) {
            map.put("moocClassId", moocClassId);
        }
        if (regNumber != null && !regNumber.equals("")) {
            map.put("memberId", regNumber);
        } else {
            map.put("memberId", "-1");
        }
        map.put("productId", courseId);
        AESOperator.getInstance();
        String ensc = AESOperator.enc(map);
        // The signature is an MD5 over the ciphertext followed by a fixed suffix, encoded as
        // UTF-8; the request carries both ensc and sign.
        String sign = MD5Util.MD5Encode(ensc + "zalletra.com/1029", "UTF-8");
        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/product_course/product_course_detail.mo" + "?params=" + ensc + "&sign=" + sign;
        // Shown before subscribing and dismissed in both onSuccess and onFailure.
        dialogProgressHelper.show();
        RetrofitClient.getInstance(context)
                .getApiService()
                .evaluateCourse(ensc, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseALLtoBookDelBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        // Each request in this class puts its Disposable into the inherited
                        // disposables collection as soon as the subscription starts.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ResponseALLtoBookDelBean model) {
                        dialogProgressHelper.dismiss();
                        // A null model leaves the screen as it was; even a null model skips the
                        // profile check at the end of this block.
                        if (model != null) {
                            bookDetailBean = model;
                            LogUtil.e("product_course_detail", bookDetailBean.getReturnCode());
                            // Return code "0" means success; any other code only shows the
                            // server's message.
                            if (bookDetailBean.getReturnCode().equals("0")) {
                                ResponseALLtoBookDelBean.DataBean.CourseDetailBean courseDetailBean = bookDetailBean.getData().getCourseDetail();
                                // The server's moocClassId replaces the intent value and is what
                                // the challenge screen, the group chat and the video controller
                                // receive.
                                moocClassId = courseDetailBean.getMoocClassId();
                                // "1" shows the challenge button and hides the phone button;
                                // otherwise the challenge button is hidden and the phone button
                                // keeps its current visibility.
                                if (bookDetailBean.getData().getIsShowMyChallenge().equals("1")) {
                                    ib_comment_ceping.setVisibility(View.VISIBLE);
                                    main_iv_right.setVisibility(View.GONE);
                                } else {
                                    ib_comment_ceping.setVisibility(View.GONE);
                                }
                                ib_comment_ceping.setText(bookDetailBean.getData().getChallengeTitle());

                                if (bookDetailBean.getData().getCourseHourList().size() <= 0) {
                                    iv_stand.setVisibility(View.GONE);
                                } else {
                                    iv_stand.setVisibility(View.GONE);
                                }
                                // "1" shows the group-reading button and stores the group id that
                                // btn_gongdu opens.
                                if ("1".equals(courseDetailBean.getIsDiscuss())) {
                                    btn_gongdu.setVisibility(View.VISIBLE);
                                    moocClassSn = courseDetailBean.getMoocClassSn();
                                    LogUtil.e("dddddddd", moocClassSn + "//");
                                } else {
                                    btn_gongdu.setVisibility(View.GONE);
                                }
                                // The button appears only for an explicit "1"; null or any other
                                // value hides it.
                                if (courseDetailBean.getIsShowClock() != null && "1".equals(courseDetailBean.getIsShowClock())) {
                                    btn_punch_card.setVisibility(View.VISIBLE);
                                } else {
                                    btn_punch_card.setVisibility(View.GONE);
                                }
                                // The buy-book button is shown only when a non-empty direct link
                                // exists, which its click handler opens in a browser.
                                if (courseDetailBean.getDirectlink() == null || "".equals(courseDetailBean.getDirectlink())) {
                                    btn_taobao.setVisibility(View.GONE);
                                } else {
                                    btn_taobao.setVisibility(View.VISIBLE);
                                }
                                productCourseId = courseDetailBean.getProductCourseId();

                                courseStartTime = courseDetailBean.getTakeProductStartDate();
                                daodu_renwu_time.setText(courseStartTime);

                                // Must run before any list.get below, since it refills the four
                                // fragments for this response.
                                initData(bookDetailBean);
                                lists = bookDetailBean.getData().getCoverVideoImgList();
                                // Only status "4" honours tabPosition, and both tab strips are
                                // updated before the fragment is swapped, so they stay in sync
                                // with the content.
                                if(bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("4")){
                                    if (tabPosition == 2) {
                                        selectItemNew(2);
                                        selectItem(2);
                                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(2)).commitAllowingStateLoss();
                                    } else if (tabPosition == 3) {
                                        selectItemNew(3);
                                        selectItem(3);
                                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(3)).commitAllowingStateLoss();
                                    } else if (tabPosition == 0) {
                                        selectItemNew(0);
                                        selectItem(0);
                                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(0)).commitAllowingStateLoss();
                                    }else {
                                        selectItemNew(1);
                                        selectItem(1);
                                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(1)).commitAllowingStateLoss();
                                    }
                                }else {
                                    // Every other status opens the description tab, whatever
                                    // tabPosition was passed.
                                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(0)).commitAllowingStateLoss();
                                }
                                // Each status has its own if, and the values are distinct, so at
                                // most one block applies; an unlisted status leaves the bottom
                                // area as it already was.
                                if (courseDetailBean.getCourseStatus().equals("2")) {
                                    rl_btn.setVisibility(View.GONE);
                                    fl_new.setVisibility(View.VISIBLE);
                                    btn_apply.setText("我要报名");
                                    // The price string is compared with "0.00" exactly; e.g.
                                    // "0.00" shows the free label and "39.90" shows the price with
                                    // a currency sign.
                                    if (courseDetailBean.getDiscountedPrice().equals("0.00")) {
                                        daodu_renwu_price.setText("免费");
                                    } else {
                                        daodu_renwu_price.setText("费用：¥" + courseDetailBean.getDiscountedPrice());
                                    }
                                }
                                // Statuses "0", "3", "1" and "6" share one pattern: the label
                                // button shows a status text, and the apply button, the standard
                                // row, the collect row and the price are hidden.
                                if (courseDetailBean.getCourseStatus().equals("0")) {
                                    rl_btn.setVisibility(View.GONE);
                                    fl_new.setVisibility(View.VISIBLE);
                                    btn_apply_success.setVisibility(View.VISIBLE);
                                    btn_apply_success.setText("导读未开始");
                                    btn_apply.setVisibility(View.GONE);
                                    ll_standard.setVisibility(View.GONE);
                                    ll_collect.setVisibility(View.GONE);
                                    daodu_renwu_price.setVisibility(View.GONE);
                                }
                                // Status "4" shows rl_btn, binds its buttons to the activity and
                                // may prompt for email binding, at most once a day.
                                if (courseDetailBean.getCourseStatus().equals("4")) {
                                    rl_btn.setVisibility(View.VISIBLE);
                                    fl_new.setVisibility(View.GONE);
                                    iv_stand.setOnClickListener(BookDetailActivityT.this);
                                    btn_gongdu.setOnClickListener(BookDetailActivityT.this);
                                    btn_punch_card.setOnClickListener(BookDetailActivityT.this);
                                    btn_taobao.setOnClickListener(BookDetailActivityT.this);
                                    // The email prompt is checked only for this status.
                                    isShowJobErrorDialog();
                                }
                                //已经报满
                                if (courseDetailBean.getCourseStatus().equals("3")) {
                                    rl_btn.setVisibility(View.GONE);
                                    fl_new.setVisibility(View.VISIBLE);
                                    btn_apply_success.setVisibility(View.VISIBLE);
                                    btn_apply_success.setText("导读已报满");
                                    btn_apply.setVisibility(View.GONE);
                                    ll_standard.setVisibility(View.GONE);
                                    ll_collect.setVisibility(View.GONE);
                                    daodu_renwu_price.setVisibility(View.GONE);
                                }
                                //订单处理中
                                if (courseDetailBean.getCourseStatus().equals("5")) {
                                    rl_btn.setVisibility(View.GONE);
                                    fl_new.setVisibility(View.VISIBLE);
                                    btn_apply.setText("订单处理中");
                                }
                                //已下架
                                if (courseDetailBean.getCourseStatus().equals("1")) {
                                    rl_btn.setVisibility(View.GONE);
                                    fl_new.setVisibility(View.VISIBLE);
                                    btn_apply_success.setVisibility(View.VISIBLE);
                                    btn_apply_success.setText("已下架");
                                    btn_apply.setVisibility(View.GONE);
                                    ll_standard.setVisibility(View.GONE);
                                    ll_collect.setVisibility(View.GONE);
                                    daodu_renwu_price.setVisibility(View.GONE);
                                }
                                if (courseDetailBean.getCourseStatus().equals("6")) {
                                    rl_btn.setVisibility(View.GONE);
                                    fl_new.setVisibility(View.VISIBLE);
                                    btn_apply_success.setVisibility(View.VISIBLE);
                                    btn_apply_success.setText("导读已开始");
                                    btn_apply.setVisibility(View.GONE);
                                    ll_standard.setVisibility(View.GONE);
                                    ll_collect.setVisibility(View.GONE);
                                    daodu_renwu_price.setVisibility(View.GONE);
                                }
                                // Bound for every status, so the apply button reacts even when it
                                // is hidden or relabelled.
                                btn_apply.setOnClickListener(BookDetailActivityT.this);
                                // Shows the first cover entry's image as the poster behind the
                                // play button.
                                if (lists != null && lists.size() > 0) {
                                    ImageLoader.getInstance().displayImage(lists.get(0).getImgUrl(), viewpagerId);
                                }
                                // vidList is cleared and rebuilt from the cover list; when no
                                // entry has a VID, the play button and the player are hidden.
                                if (bookDetailBean.getData().getCoverVideoImgList() != null) {
                                    vidList.clear();
                                    intVidList(bookDetailBean.getData().getCoverVideoImgList());
                                    if (vidList != null && vidList.size() > 0) {
                                        use_vedio.setVisibility(View.VISIBLE);
                                        video_frequency.setVisibility(View.VISIBLE);
                                        // A saved index from an earlier, longer list is reset to 0
                                        // so later vidList.get calls stay in range.
                                        if (currentPlayVid >= vidList.size()) {
                                            currentPlayVid = 0;
                                        }
                                        //设置视频的相关信息
                                        mediaController.setVidCurrent(currentPlayVid, "", title, "",
                                                moocClassId, courseId, "-1", vidList);
                                    } else {
                                        video_frequency.setVisibility(View.GONE);
                                        use_vedio.setVisibility(View.INVISIBLE);
                                        videoview.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                showToast(bookDetailBean.getReturnMsg());
                            }
                            // Runs on every successful load, even when the course request returned
                            // an error code.
                            if (StoreUtils.getProperty(context, "type").equals("-1")) {
                                startActivity(new Intent(context, PerfectActivity07.class));
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // Failure only dismisses the dialog and logs; the screen keeps whatever
                        // the previous load set.
                        dialogProgressHelper.dismiss();
                        Log.e("dddddddd", msg + "//");
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Rebuilds the fragments in a fixed order, 0 description, 1 plan, 2 teacher, 3 files, which
     * onClick and the initial tab choice rely on. It also binds the tab rows of both strips, so
     * tabs have no click listener before the first successful load.
     */
    private void initData(ResponseALLtoBookDelBean bookDetailBean) {
        list.clear();
        //说明Fragment
        ShuomingNewFragment shuomingFragment = new ShuomingNewFragment();
        Bundle bundleshuoming = new Bundle();
        bundleshuoming.putSerializable("bookDetailBean", bookDetailBean);
        bundleshuoming.putString("isShowRecom", "2");
        shuomingFragment.setArguments(bundleshuoming);
        list.add(shuomingFragment);
        //计划的Fragment
        if(bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("4")){
            PlanContentFragment planContentFragment = new PlanContentFragment();
            Bundle data1 = new Bundle();
            data1.putSerializable("bookDetailBean", bookDetailBean);
            planContentFragment.setArguments(data1);
            list.add(planContentFragment);
        }else {
            list.add(new PlanEmptyFragment());
        }


        TeacherFragment teacherFragment = new TeacherFragment();
        Bundle bundleyule = new Bundle();
        // TeacherFragment receives only the synopsis text, while the description and file
        // fragments receive the whole serialized response.
        bundleyule.putString("teacherSynopsis", bookDetailBean.getData().getCourseDetail().getTeacherSynopsis());
        teacherFragment.setArguments(bundleyule);
        list.add(teacherFragment);

        FileFragment fileFragment = new FileFragment();
        Bundle bundlefile = new Bundle();
        bundlefile.putSerializable("bookDetailBean", bookDetailBean);
        fileFragment.setArguments(bundlefile);
        list.add(fileFragment);

        // Main strip and sticky strip rows both route to onClick, where each pair opens the same
        // fragment.
        rl_bookDetail_shuoming.setOnClickListener(this);
        rl_bookDetail_plan.setOnClickListener(this);
        rl_bookDetail_teacher.setOnClickListener(this);
        rl_bookDetail_means.setOnClickListener(this);

        rl_bookDetail_shuoming_new.setOnClickListener(this);
        rl_bookDetail_plan_new.setOnClickListener(this);
        rl_bookDetail_teacher_new.setOnClickListener(this);
        rl_bookDetail_means_new.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //拓展
            case R.id.rl_bookDetail_means:
                Utils.statisticMTA(context,"YSX_course_normal", "course_normal_study", "A1_课程_拓展");
                // Both strips are updated before the fragment swap, so the main and sticky strips
                // always show the same selection.
                selectItem(3);
                selectItemNew(3);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(3)).commitAllowingStateLoss();
                break;
            //计划fragment
            case R.id.rl_bookDetail_plan:
                Utils.statisticMTA(context,"YSX_course_normal", "course_normal_study", "A1_课程_计划");
                selectItem(1);
                selectItemNew(1);

                getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(1)).commitAllowingStateLoss();
                break;
            //说明fragment
            case R.id.rl_bookDetail_shuoming:
                Utils.statisticMTA(context,"YSX_course_normal", "course_normal_study", "A1_课程_说明");
                selectItem(0);
                selectItemNew(0);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(0)).commitAllowingStateLoss();
                break;
            //老师fragment
            case R.id.rl_bookDetail_teacher:
                Utils.statisticMTA(context,"YSX_course_normal", "course_normal_study", "A1_课程_名师");
                selectItem(2);
                selectItemNew(2);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(2)).commitAllowingStateLoss();
                break;
            //拓展
            case R.id.rl_bookDetail_means_new:
                Utils.statisticMTA(context,"YSX_course_normal", "course_normal_study", "A1_课程_拓展");
                selectItemNew(3);
                selectItem(3);
                // The sticky copy hides itself after a tap and reappears only when a scroll
                // settles past the threshold.
                ll_new.setVisibility(View.INVISIBLE);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(3)).commitAllowingStateLoss();
                break;
            //计划fragment
            case R.id.rl_bookDetail_plan_new:
                Utils.statisticMTA(context,"YSX_course_normal", "course_normal_study", "A1_课程_计划");
                selectItemNew(1);
                selectItem(1);
                ll_new.setVisibility(View.INVISIBLE);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(1)).commitAllowingStateLoss();
                break;
            //说明fragment
            case R.id.rl_bookDetail_shuoming_new:
                Utils.statisticMTA(context,"YSX_course_normal", "course_normal_study", "A1_课程_说明");
                selectItemNew(0);
                selectItem(0);
                ll_new.setVisibility(View.INVISIBLE);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(0)).commitAllowingStateLoss();
                break;
            //老师fragment
            case R.id.rl_bookDetail_teacher_new:
                Utils.statisticMTA(context,"YSX_course_normal", "course_normal_study", "A1_课程_名师");
                selectItemNew(2);
                selectItem(2);
                ll_new.setVisibility(View.INVISIBLE);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(2)).commitAllowingStateLoss();
                break;
            case R.id.main_img_right:
                Utils.statisticMTA(context,"YSX_course_normal", "course_normal_study", "A1_课程_咨询");
                // prop is an inherited field reused for every event, so its button key is
                // overwritten before each trackCustomKVEvent call.
                prop.setProperty("s_bookdetail_btn", "咨询");
                StatService.trackCustomKVEvent(context, "s_bookdeatil_info", prop);
                Utils.callPhone(context);
                break;
            case R.id.ll_collect:
                if ("".equals(regNumber) || regNumber == null) {
                    showToast("登录后才能收藏,请先登录");
                }
                break;
            case R.id.video_frequency:
                prop.setProperty("s_bookdetail_btn", "播放视频");
                StatService.trackCustomKVEvent(context, "s_bookdeatil_info", prop);

                // A video id of "NoAuthorize" only shows a toast, and nothing is played.
                if (bookDetailBean.getData().getCourseDetail().getVideoId().equals("NoAuthorize")) {
                    showToast("没有授权");
                } else {
                    // When isFirst is false, a video is already loaded and paused, so tapping play
                    // resumes it; otherwise the vid at currentPlayVid is loaded.
                    if(!isFirst){
                        //继续播放
                        videoview.start();
                        viewpagerId.setVisibility(View.INVISIBLE);
                        video_frequency.setVisibility(View.GONE);
                    }else {
                        progressBar.setVisibility(View.VISIBLE);
                        // Index clamp matching the one in the load callback; the play button is
                        // only shown when vidList is non-empty, which the get below relies on.
                        if (currentPlayVid >= vidList.size()) {
                            currentPlayVid = 0;
                        }
                        // Loading a vid shows the buffering progress bar, which the player was
                        // given as its buffering indicator in initView.
                        videoview.setVid(vidList.get(currentPlayVid).getVID(), 1);
                        videoview.setVisibility(View.VISIBLE);
                        viewpagerId.setVisibility(View.INVISIBLE);
                        video_frequency.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case R.id.btn_punch_card:
                prop.setProperty("s_bookdetail_btn", "打卡");
                StatService.trackCustomKVEvent(context, "s_bookdeatil_info", prop);
                startActivity(new Intent(context, MainUI.class).putExtra("currentItem", 3));
                break;
            case R.id.btn_taobao:
                prop.setProperty("s_bookdetail_btn", "买书");
                StatService.trackCustomKVEvent(context, "s_bookdeatil_info", prop);
                // Opens the direct link with a VIEW intent; any exception, such as a null link or
                // no app to handle it, ends in a toast.
                try {
					Intent intentTao = new Intent();
					intentTao.setAction("android.intent.action.VIEW");
					Uri content_url = Uri.parse(bookDetailBean.getData().getCourseDetail().getDirectlink());
					intentTao.setData(content_url);
					startActivity(intentTao);
				} catch (Exception e) {
					e.printStackTrace();
					showToast("浏览器打开出错");
				}
                break;
            case R.id.btn_apply_success:
                // The label button only explains its status with a toast; statuses other than "3",
                // "6", "1" and "0" do nothing.
                if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("3")) {
                    showToast("已经报满，请关注晨读课堂");
                } else if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("6")) {
                    showToast("导读已经开始，停止报名！");
                } else if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("1")) {
                    showToast("导读已经下架，停止报名！");
                } else if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("0")) {
                    showToast("导读未开始");
                }
                break;
            case R.id.btn_apply:
                prop.setProperty("s_bookdetail_btn", "报名按钮");
                StatService.trackCustomKVEvent(context, "s_bookdeatil_info", prop);
                //保存播放的视频、时长。保存最后一次播放的位置
                stopPosition = videoview.getCurrentPosition();
                videoview.pause();
                //保存当前播放视频的vid和播放时长
                StoreUtils.setProperty(context, courseId, currentPlayVid + "==" + stopPosition);
                // Nothing beyond saving the position happens when Utils.isLoginNormal returns
                // false.
                if (Utils.isLoginNormal(context)) {
                    // A status "2" course requires a stored phone number; without one the profile
                    // screen opens and the rest of the handler is skipped.
                    if ("".equals(StoreUtils.getProperty(context, "phone")) && bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("2")) {
                        startActivity(new Intent(context, PerfectActivity03.class));
                        return;
                    }
                    // A free course goes through the eligibility check first, which may open the
                    // session popup through applyClass.
                    if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("2") && bookDetailBean.getData().getCourseDetail().getDiscountedPrice().equals("0.00")) {
                        getApplyClass();
                    }
                    // A paid course with at least one session opens the session popup directly;
                    // with no sessions nothing happens.
                    if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("2") && !bookDetailBean.getData().getCourseDetail().getDiscountedPrice().equals("0.00") && bookDetailBean.getData().getCourseHourList() != null && bookDetailBean.getData().getCourseHourList().size() != 0) {
                        clickSelectTimPop(rl_btn, bookDetailBean.getData().getCourseHourList());
                    }
                    if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("0")) {
                        // With a session already chosen the button is disabled until the order
                        // response re-enables it; otherwise an order is created only when sessions
                        // exist, without disabling the button.
                        if (courseHoursId != 0) {
                            btn_apply.setEnabled(false);
                            createDingdanRequest();
                        } else {
                            if (bookDetailBean.getData().getCourseHourList().size() != 0) {
                                createDingdanRequest();
                            }
                        }
                    }
                    // Message-only branches for statuses that cannot sign up; status "1" shows
                    // nothing.
                    if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("5")) {
                        showToast("已付款成功，等到处理");
                    } else if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("1")) {
                    } else if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("3")) {
                        showToast("已经报满，请关注一起导读");
                    } else if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("6")) {
                        showToast("导读已经开始，停止报名！");
                    }
                }
                break;
            case R.id.iv_stand:
                // Opens the read-only session popup, which reads list.get(0), so an empty list is
                // skipped here.
                if (bookDetailBean.getData().getCourseHourList().size() != 0) {
                    selectedTimePopwin(rl_btn, bookDetailBean.getData().getCourseHourList());
                }
                break;
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_right:
                prop.setProperty("s_bookdetail_btn", "测评");
                StatService.trackCustomKVEvent(context, "s_bookdeatil_info", prop);
                // The challenge screen opens only for status "4"; other statuses get a toast
                // saying sign-up comes first.
                if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("4")) {
                    startActivity(new Intent(context, ChallengeRewardDetailActivity.class)
                            .putExtra("moocClassId", moocClassId)
                            .putExtra("productCourseId", productCourseId));
                } else {
                    showToast("报名后才能参加阅读挑战");
                }
                break;
            case R.id.btn_gongdu:
                prop.setProperty("s_bookdetail_btn", "共读");
                StatService.trackCustomKVEvent(context, "s_bookdeatil_info", prop);
                // Opens the Tencent IM group chat using moocClassSn as the group id, which is only
                // set when discussion is enabled.
                ChatActivity.navToChat(this, moocClassSn, TIMConversationType.Group, title, moocClassId);
                break;
        }
    }

    /**
     * Set in beforeContentView; both popups force their panel rl_hight to this height.
     */
    int pop_hight;

    /**
     * 立即报名
     *
     * @param parent
     * @param list
     */
    private void clickSelectTimPop(View parent, final List<CourseHourListBean> list) {
        View view = getLayoutInflater().inflate(R.layout.popupwind_bookdetail_apply_layout, null);
        // 第一个参数是视图。第二个参数宽度。第三个参数高度。
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // 设置Pop背景,设置这两个属性之后点击其他地方或者Back键,Pop会消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // 第一个参数是父控件，第二个参数是位置（居中,靠左等等），后面两个是坐标。
        popupWindow.showAtLocation(parent, Gravity.CENTER, location[0], location[1]);
        // 相应控件初始化
        final ListView lv_list = (ListView) view.findViewById(R.id.lv_list);
        Button btn_pop_apply = (Button) view.findViewById(R.id.btn_pop_apply);
        RelativeLayout rl_pop = (RelativeLayout) view.findViewById(R.id.rl_pop);
        RelativeLayout rl_hight = (RelativeLayout) view.findViewById(R.id.rl_hight);
        final TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
        final TextView tv_select_time = (TextView) view.findViewById(R.id.tv_select_time);
        RelativeLayout.LayoutParams iParams = (RelativeLayout.LayoutParams) rl_hight.getLayoutParams();
        // Gives the panel the precomputed 80% height, whatever its XML height is.
        iParams.height = pop_hight;
        rl_hight.setLayoutParams(iParams);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // quantity is parsed as an int, so a non-numeric value throws; a count of 0 or
                // less only shows a toast and keeps the current selection.
                int quantity = Integer.parseInt(list.get(position).getQuantity());
                String hoursId = list.get(position).getCourseHoursId();
                if (quantity <= 0) {
                    showToast("导读时间已报满，请选择其他时间");
                } else {
                    // A row with an empty or null id is ignored, so courseHoursId and the
                    // highlight stay as they were.
                    if (hoursId == null || "".equals(hoursId)) {
                    } else {
                        courseHoursId = Integer.parseInt(hoursId);
                        tv_select_time.setText(list.get(position).getCourseHour());
                        // The adapter field is replaced each time a popup opens, so this highlight
                        // always targets the list shown now.
                        bookDetailSelDataAdapter.setSelection(position);
                    }
                }
            }
        });
        ImageView iv_cacle = (ImageView) view.findViewById(R.id.iv_cacle);
        ImageView iv_book_corver = (ImageView) view.findViewById(R.id.iv_book_corver);
        // Same exact "0.00" comparison as the bottom bar: free label, otherwise the price with a
        // currency sign.
        if (bookDetailBean.getData().getCourseDetail().getDiscountedPrice().equals("0.00")) {
            tv_price.setText("免费");
        } else {
            tv_price.setText("￥" + bookDetailBean.getData().getCourseDetail().getDiscountedPrice());
        }
        // Presets the first session; an empty or null id leaves courseHoursId unchanged, but the
        // time text still shows that session.
        if (list.size() > 0) {
            String courseId = list.get(0).getCourseHoursId();
            if (courseId == null || "".equals(courseId)) {
            } else {
                courseHoursId = Integer.parseInt(courseId);
            }
            tv_select_time.setText(list.get(0).getCourseHour());
        }
        ImageLoader.getInstance().displayImage(bookDetailBean.getData().getCourseDetail().getCourseCover(), iv_book_corver, UApplications.imageOptions);
        // 给listview填充数据
        bookDetailSelDataAdapter = new BookDetailSelDataAdapter(context, list);
        lv_list.setAdapter(bookDetailSelDataAdapter);
        //如果有默认值的话，就需要将把值设置上
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIsDefalutCheck() != null && list.get(i).getIsDefalutCheck().equals("1")) {
                courseHoursId = Integer.parseInt(list.get(i).getCourseHoursId());
                LogUtil.e("dddddd", courseHoursId + "");
                tv_select_time.setText(list.get(i).getCourseHour());
                bookDetailSelDataAdapter.setSelection(i);
                break;
            }
        }
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_pop_apply:
                        prop.setProperty("s_bookdetail_btn", "创建订单");
                        StatService.trackCustomKVEvent(context, "s_bookdeatil_info", prop);
                        // Paid courses create an order and free courses sign up directly; both
                        // need a chosen session, otherwise a toast asks for one.
                        if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("2") && !bookDetailBean.getData().getCourseDetail().getDiscountedPrice().equals("0.00")) {
                            if (courseHoursId != 0) {
                                createDingdanRequest();
                            } else {
                                showToast("请选择导读时间");
                            }
                        }
                        if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("2") && bookDetailBean.getData().getCourseDetail().getDiscountedPrice().equals("0.00")) {
                            if (courseHoursId != 0) {
                                applyData();
                            } else {
                                showToast("请选择导读时间");
                            }
                        }
                        // The reset runs after createDingdanRequest or applyData has already
                        // copied courseHoursId into its request map, so the request still carries
                        // the chosen id.
                        if (popupWindow != null) {
                            courseHoursId = 0;
                            popupWindow.dismiss();
                        }
                        break;
                    case R.id.iv_cacle:
                        if (popupWindow != null) {
                            courseHoursId = 0;
                            popupWindow.dismiss();
                        }
                        break;
                    case R.id.rl_pop:
                        if (popupWindow != null) {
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
        // 各个小控件监听
        iv_cacle.setOnClickListener(clickListener);
        btn_pop_apply.setOnClickListener(clickListener);
        rl_pop.setOnClickListener(clickListener);
    }

    /***
     *
     * 选择导读时间
     */
    private void selectedTimePopwin(View parent, List<CourseHourListBean> list) {
        View view = getLayoutInflater().inflate(R.layout.popupwind_bookdetail_apply_layout, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // 设置Pop背景,设置这两个属性之后点击其他地方或者Back键,Pop会消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // With NO_GRAVITY the popup's origin is the parent's on-screen coordinates from
        // getLocationOnScreen.
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, location[0], location[1]);
        // 相应控件初始化
        final ListView lv_list = (ListView) view.findViewById(R.id.lv_list);
        Button btn_pop_apply = (Button) view.findViewById(R.id.btn_pop_apply);
        RelativeLayout rl_pop = (RelativeLayout) view.findViewById(R.id.rl_pop);
        RelativeLayout rl_hight = (RelativeLayout) view.findViewById(R.id.rl_hight);
        TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
        TextView tv_select_time = (TextView) view.findViewById(R.id.tv_select_time);
        ImageView iv_cacle = (ImageView) view.findViewById(R.id.iv_cacle);
        ImageView iv_book_corver = (ImageView) view.findViewById(R.id.iv_book_corver);
        RelativeLayout.LayoutParams iParams = (RelativeLayout.LayoutParams) rl_hight.getLayoutParams();
        iParams.height = pop_hight;
        rl_hight.setLayoutParams(iParams);
        if (bookDetailBean.getData().getCourseDetail().getDiscountedPrice().equals("0.00")) {
            tv_price.setText("免费");
        } else {
            tv_price.setText("￥" + bookDetailBean.getData().getCourseDetail().getDiscountedPrice());
        }
        // The shared layout's apply button is relabelled as enter discussion; in this popup it
        // navigates instead of signing up.
        btn_pop_apply.setText("进入讨论");
        ImageLoader.getInstance().displayImage(bookDetailBean.getData().getCourseDetail().getCourseCover(), iv_book_corver, UApplications.imageOptions);
        // Shows the first session, then the first one flagged "1" if any, e.g. flags "0","1","1"
        // show the second session.
        tv_select_time.setText(list.get(0).getCourseHour());
        for (int j = 0; j < list.size(); j++) {
            if ("1".equals(list.get(j).getIsDefalutCheck())) {
                tv_select_time.setText(list.get(j).getCourseHour());
                break;
            }
        }
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_pop_apply:
                        // Opens MainUI at tab 1 and dismisses the popup; this activity stays in
                        // place.
                        Intent intent = new Intent(context, MainUI.class);
                        intent.putExtra("currentItem", 1);
                        startActivity(intent);
                        popupWindow.dismiss();
                        break;
                    case R.id.iv_cacle:
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        break;
                    case R.id.rl_pop:
                        if (popupWindow != null) {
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
        // 给listview填充数据
        bookDetailSelDataAdapter = new BookDetailSelDataAdapter(context, list);
        lv_list.setAdapter(bookDetailSelDataAdapter);
    }

    /**
     * 免费课程报名
     */
    private void applyData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        map.put("productId", courseId);
        map.put("productCourseHoursId", courseHoursId + "");
        AESOperator.getInstance();
        String ensc = AESOperator.enc(map);
        String sign = MD5Util.MD5Encode(ensc + "zalletra.com/1029", "UTF-8");
        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/product_course/sign_up_product_course.mo" + "?params=" + ensc + "&sign=" + sign;
        // The toast appears before the request is sent, so it shows even when the request then
        // fails.
        showToast("正在报名.....");
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        RetrofitClient.getInstance(context)
                .getApiService()
                .signUpProductCourse(ensc,sign)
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
                                // The label button appears and the apply button becomes invisible
                                // at once, before the reload rewrites the bottom area from the new
                                // status.
                                btn_apply_success.setVisibility(View.VISIBLE);
                                btn_apply.setVisibility(View.INVISIBLE);
                                Intent intent = new Intent();
                                intent.setAction("myBookDetail");
                                // Sends a broadcast with action myBookDetail; this class registers
                                // no receiver for that action.
                                sendBroadcast(intent);

                                // 延迟后重新获取服务器数据
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        getDataFromServer();
                                    }
                                }, 300);
                            } else {
                                // Server-side refusals show the server's message and leave the
                                // buttons unchanged.
                                showToast(model.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        LogUtil.e("AASas", msg + "");
                        // Network failure closes the dialog and asks the user to tap again;
                        // nothing is retried automatically.
                        showToast("请重新点击，网络有点问题");
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.e("sssss", "wo zou le  " + isFirst);

        if (!isFirst){
            viewpagerId.setVisibility(View.VISIBLE);
            video_frequency.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses whichever dialog the field holds, so no progress dialog is left showing while
        // the screen is not visible.
        if(dialogProgressHelper != null) {
            dialogProgressHelper.dismiss();
        }
        // Saved on every pause so intData can restore it when this course opens again.
        stopPosition = videoview.getCurrentPosition();
        StoreUtils.setProperty(context, courseId, currentPlayVid + "==" + stopPosition);
        // Always called, even in portrait, which also toggles isLandscape and resets the player
        // layout and bottom area.
        changeToPortrait();
        // isFirst becomes false if the video is playing, or if it is merely prepared and videos
        // exist, so a paused video also counts as started.
        if (videoview.isPlaying()){
            isFirst = false;
        }else {
            if (vidList != null && vidList.size() > 0 && videoview.isInPlaybackState()) {
                isFirst = false;
            }
        }

        videoview.pause();
        // Cleared so a headset plugged in later does not resume a video that was paused here
        // rather than by unplugging.
        pausedByUnplug = false;
        selHight = scrollview_test.getScrollY();
    }

    /**
     * Eligibility check sending only the member id: "0" stores the flag true and opens the sign-up
     * dialog, "9" stores false and shows an alert, and other codes do nothing.
     */
    private void getApplyClass() {
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        AESOperator.getInstance();
        String ensc = AESOperator.enc(map);
        String sign = MD5Util.MD5Encode(ensc + "zalletra.com/1029", "UTF-8");
        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/product_course/is_can_sign_up.mo" + "?params=" + ensc + "&sign=" + sign;
        RetrofitClient.getInstance(context)
                .getApiService()
                .isCanSignUp(ensc,sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ResponseData model) {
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
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        LogUtil.e("dddddddd", msg + "//");
                        showToast("请重新点击，网络有点问题");
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Same request as getApplyClass, run at startup; it only stores the isapplyClass flag for "0"
     * or "9" and logs failures, with no dialogs.
     */
    private void getApplyClass1() {
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        AESOperator.getInstance();
        String ensc = AESOperator.enc(map);
        String sign = MD5Util.MD5Encode(ensc + "zalletra.com/1029", "UTF-8");
        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/product_course/is_can_sign_up.mo" + "?params=" + ensc + "&sign=" + sign;

        RetrofitClient.getInstance(context)
                .getApiService()
                .isCanSignUp(ensc,sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ResponseData model) {
                        if (model != null) {
                            String returnCode = model.getReturnCode();
                            if ("0".equals(returnCode)) {
                                StoreUtils.setIschecked(context, "isapplyClass", true);
                            }
                            if ("9".equals(returnCode)) {
                                StoreUtils.setIschecked(context, "isapplyClass", false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        LogUtil.e("dddddddd", msg + "//");
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Shows a dialog with an image and two buttons unless Utils.isActivityFinished reports the
     * activity finished; the apply button opens the session popup and the back button just closes
     * the dialog.
     */
    private void applyClass() {
        if (!Utils.isActivityFinished(context)) {
            exitDialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.sign_up_layout, null);
            exitDialog.setContentView(dialogView);
            Button bt_back = (Button) dialogView.findViewById(R.id.bt_back);
            Button bt_apply = (Button) dialogView.findViewById(R.id.bt_apply);
            ImageView iv_apply = (ImageView) dialogView.findViewById(R.id.iv_apply);
            iv_apply.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_zhangjie_remind1));
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.bt_back:
                            if (exitDialog != null) {
                                exitDialog.dismiss();
                            }
                            break;
                        case R.id.bt_apply:
                            if (exitDialog != null) {
                                // Passes the loaded course hours list, so bookDetailBean must be
                                // loaded; the dialog is dismissed after the popup is shown.
                                clickSelectTimPop(rl_btn, bookDetailBean.getData().getCourseHourList());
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
     * Single-button dialog shown when the check returns "9"; its button only closes it.
     */
    private void applyAlert() {
        if (!Utils.isActivityFinished(context)) {
            exitDialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.alert_layout, null);
            exitDialog.setContentView(dialogView);
            TextView bt_apply = (TextView) dialogView.findViewById(R.id.bt_apply);
            ImageView iv_apply = (ImageView) dialogView.findViewById(R.id.iv_apply);
            iv_apply.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_zhangjie_remind0));
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.bt_apply:
                            if (exitDialog != null) {
                                exitDialog.dismiss();
                            }
                            break;
                    }
                }
            };
            bt_apply.setOnClickListener(clickListener);
            exitDialog.show();
        }
    }

    /**
     * Called once scrolling has stopped, alongside handleStop11.
     */
    private void handleStop(Object view) {
        doOnBorderListener();
    }

    /**
     * Threshold once the scroll has settled: 490 on pads and 750 on phones, lower on phones than
     * the 900 used while moving, so a phone offset of 800 stays hidden during the move and shows
     * the strip when it stops.
     */
    private void doOnBorderListener() {
        int sy = 0;
        if (Utils.isPad(context)) {
            sy = 490;
        } else {
            sy= 750;
        }
        if (scrollview_test.getScrollY() > sy) {
            ll_new.setVisibility(View.VISIBLE);
        } else {
            ll_new.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hides the seek overlay and restores the title and the player controls.
     */
    private void handleStop11(Object view) {
         polyvPlayerProgressView.hide();
        doOnBorderListener11();
    }

    private void doOnBorderListener11() {
        tv_classname.setText("课程详情");
        // Controls come back only within 20 px of the top, matching the hide done while moving;
        // e.g. an offset of 15 shows them, 30 leaves them hidden.
        if (scrollview_test.getScrollY() <= 20) {
            try {
                if (bookDetailBean != null && bookDetailBean.getData() != null && !bookDetailBean.getData().getCourseDetail().getVideoId().equals("") &&mediaController!=null) {
                    mediaController.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scroll offset recorded on each onPause.
     */
    private int selHight = 0;

    // 从半屏变为全屏
    public void changeToLandscape() {
        // Width h and height w because after rotation the long side becomes the width, e.g. a 1080
        // by 1920 portrait screen gives a 1920 by 1080 frame.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(h, w);
        fl_video.setLayoutParams(p);
        // 获取当前播放位置
        stopPosition = videoview.getCurrentPosition();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        fl_new.setVisibility(View.GONE);
        rl_btn.setVisibility(View.GONE);
        rl_new.setVisibility(View.GONE);
        fl_conter.setVisibility(View.GONE);
        ll_four_rl.setVisibility(View.GONE);
        isLandscape = isLandscape ? false : true;
        videoview.setVideoLayout(1);
    }

    // 从全屏变为半屏
    public void changeToPortrait() {
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(w,
                adjusted_h);
        fl_video.setLayoutParams(p);
        stopPosition = videoview.getCurrentPosition();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        rl_new.setVisibility(View.VISIBLE);
        fl_conter.setVisibility(View.VISIBLE);
        ll_four_rl.setVisibility(View.VISIBLE);
        if (bookDetailBean != null && bookDetailBean.getData() != null
                && bookDetailBean.getData().getCourseDetail()!=null && bookDetailBean.getData().getCourseDetail().getCourseStatus()!=null) {
            if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("4")) {
                rl_btn.setVisibility(View.VISIBLE);
                fl_new.setVisibility(View.GONE);
            }else {
                fl_new.setVisibility(View.VISIBLE);
                rl_btn.setVisibility(View.GONE);
            }
        }

        isLandscape = isLandscape ? false : true;
        videoview.setVideoLayout(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isKeyDown = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                finish();
            } else {
                //横屏的时候返回竖屏
                changeToPortrait();
                return isKeyDown;
            }
        } else {
            isKeyDown = super.onKeyDown(keyCode, event);
        }
        return isKeyDown;
    }

    /**
     * Creates an order for the chosen session on the payment address, with the token; return code
     * "0" with data opens the confirmation screen for a result, "-10" goes to Utils.showTokenFail,
     * and anything else resets the button label and shows the server's message.
     */
    private void createDingdanRequest() {
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        map.put("productId", courseId);
        map.put("productCourseHoursId", courseHoursId + "");
        map.put("productType", "0");
        map.put("terminalDeviceType", "Andriod");
        map.put("pType", "-1");
        // The client IP comes from StringUtils.getLocalIpAddress, the device's own address as that
        // helper reports it.
        map.put("clientIP", StringUtils.getLocalIpAddress(context));
        AESOperator.getInstance();
        String ensc = AESOperator.enc(map);
        String sign = MD5Util.MD5Encode(ensc + "zalletra.com/1029", "UTF-8");
        String s = ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR + "v6/order/mobile/post/create_order.mo" + "?params=" + ensc + "&sign=" + sign + "&token=" + token;

        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        RetrofitClient.getInstance(context,ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR)
                .getApiService()
                .createOrder(ensc, sign, token)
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
                        // Re-enabled on every response and on failure, undoing the disable done by
                        // the status "0" path in onClick.
                        btn_apply.setEnabled(true);
                        if (dingdanB == null) {
                            btn_apply.setText("我要报名");
                            return;
                        }
                        ResDingdanDetailBean.DataBean dingdanBean = dingdanB.getData();

                        // Needs both return code "0" and a non-null data block before opening the
                        // confirmation screen.
                        if ("0".equals(dingdanB.getReturnCode())&&dingdanBean!=null) {
                            Intent myIntent = new Intent(context, ComfirmOrderActivtiySecond.class);
                            Bundle mBundle = new Bundle();
                            mBundle.putParcelable("dingdanBean", dingdanBean);
                            myIntent.putExtras(mBundle);
                            startActivityForResult(myIntent, FLAG_MODIFY_FINISH_PAY);
                        } else if ("-10".equals(dingdanB.getReturnCode())) {
                            Utils.showTokenFail(context);
                        } else {
                            btn_apply.setText("我要报名");
                            showToast(dingdanB.getReturnMsg());
                        }

                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        btn_apply.setText("我要报名");
                        btn_apply.setEnabled(true);
                        showToast("网络不给力！请稍后重试");
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Created in onCreate and unregistered in onDestroy.
     */
    private HeadsetPlugReceiver headsetPlugReceiver;
    /**
     * True only while a playing video is paused because the headset was unplugged; onPause clears
     * it.
     */
    private boolean pausedByUnplug = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StoreUtils.setProperty(context, courseId + "TeacherFragment", "");
        // startPlayTime stays 0, so any positive saved position sends the report, with the current
        // video id and duration.
        if(stopPosition-startPlayTime>0){
            Utils.playVideoTime(regNumber, "-1", productCourseId, videoview.getCurrentVideoId(), startPlayTime, stopPosition, videoview.getDuration(), moocClassId);
        }
        // Matches the registration in onCreate; the receiver gets no broadcasts after this.
        unregisterReceiver(headsetPlugReceiver);
        super.setContentView(R.layout.view_null);
        if (handler != null) {
            // Drops any pending messages so none reach the handler after destroy; the scroll
            // listener's own handler is separate and not cleared here.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        instance = null;
    }

    @Override
    public void switchId(String courseId, String title) {
        this.title=title;
        this.courseId=courseId;
        if(vidList!=null){
            vidList.clear();
        }
        isFirst = true;
        getDataFromServer();
        ll_new.setVisibility(View.INVISIBLE);
        scrollview_test.smoothScrollTo(0,0);

    }

    /**
     * Sticky-strip copies of the tab icons, labels and underlines; selectItemNew keeps them
     * matching the main strip.
     */
    private ImageView iv_shuoming_new, iv_plan_new, iv_teacher_new, iv_means_new;
    private TextView shuoming_new, plan_new, teacher_new, means_new;
    private View view_shuoming, view_plan, view_teacher, view_means;
    private View view_shuoming_new, view_plan_new, view_teacher_new, view_means_new;

    /**
     * Highlights tab num in the main strip with the pressed icon, 0xff22cbdb text and a visible
     * underline, and sets the other three to normal icons, 0xff9c9c9c text and invisible
     * underlines. A num outside 0 to 3 changes nothing.
     */
    private void selectItem(int num) {
        if (num == 0) {
            iv_shuoming.setImageResource(R.drawable.icon_shuoming_shuoming_press);
            iv_plan.setImageResource(R.drawable.icon_shuoming_plan);
            iv_teacher.setImageResource(R.drawable.icon_shuoming_teacher);
            iv_means.setImageResource(R.drawable.icon_shuoming_file);

            shuoming.setTextColor(0xff22cbdb);
            plan.setTextColor(0xff9c9c9c);
            teacher.setTextColor(0xff9c9c9c);
            means.setTextColor(0xff9c9c9c);

            view_shuoming.setVisibility(View.VISIBLE);
            view_plan.setVisibility(View.INVISIBLE);
            view_teacher.setVisibility(View.INVISIBLE);
            view_means.setVisibility(View.INVISIBLE);
        }
        if (num == 1) {
            iv_shuoming.setImageResource(R.drawable.icon_shuoming_shuoming);
            iv_plan.setImageResource(R.drawable.icon_shuoming_plan_press);
            iv_teacher.setImageResource(R.drawable.icon_shuoming_teacher);
            iv_means.setImageResource(R.drawable.icon_shuoming_file);

            shuoming.setTextColor(0xff9c9c9c);
            plan.setTextColor(0xff22cbdb);
            teacher.setTextColor(0xff9c9c9c);
            means.setTextColor(0xff9c9c9c);

            view_shuoming.setVisibility(View.INVISIBLE);
            view_plan.setVisibility(View.VISIBLE);
            view_teacher.setVisibility(View.INVISIBLE);
            view_means.setVisibility(View.INVISIBLE);
        }
        if (num == 2) {
            iv_shuoming.setImageResource(R.drawable.icon_shuoming_shuoming);
            iv_plan.setImageResource(R.drawable.icon_shuoming_plan);
            iv_teacher.setImageResource(R.drawable.icon_shuoming_teacher_press);
            iv_means.setImageResource(R.drawable.icon_shuoming_file);

            shuoming.setTextColor(0xff9c9c9c);
            plan.setTextColor(0xff9c9c9c);
            teacher.setTextColor(0xff22cbdb);
            means.setTextColor(0xff9c9c9c);

            view_shuoming.setVisibility(View.INVISIBLE);
            view_plan.setVisibility(View.INVISIBLE);
            view_teacher.setVisibility(View.VISIBLE);
            view_means.setVisibility(View.INVISIBLE);
        }
        if (num == 3) {
            iv_shuoming.setImageResource(R.drawable.icon_shuoming_shuoming);
            iv_plan.setImageResource(R.drawable.icon_shuoming_plan);
            iv_teacher.setImageResource(R.drawable.icon_shuoming_teacher);
            iv_means.setImageResource(R.drawable.icon_shuoming_file_press);

            shuoming.setTextColor(0xff9c9c9c);
            plan.setTextColor(0xff9c9c9c);
            teacher.setTextColor(0xff9c9c9c);
            means.setTextColor(0xff22cbdb);

            view_shuoming.setVisibility(View.INVISIBLE);
            view_plan.setVisibility(View.INVISIBLE);
            view_teacher.setVisibility(View.INVISIBLE);
            view_means.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same highlighting for the sticky strip; onClick and the load callback call it together with
     * selectItem so both strips match.
     */
    private void selectItemNew(int num) {
        if (num == 0) {
            iv_shuoming_new.setImageResource(R.drawable.icon_shuoming_shuoming_press);
            iv_plan_new.setImageResource(R.drawable.icon_shuoming_plan);
            iv_teacher_new.setImageResource(R.drawable.icon_shuoming_teacher);
            iv_means_new.setImageResource(R.drawable.icon_shuoming_file);

            shuoming_new.setTextColor(0xff22cbdb);
            plan_new.setTextColor(0xff9c9c9c);
            teacher_new.setTextColor(0xff9c9c9c);
            means_new.setTextColor(0xff9c9c9c);

            view_shuoming_new.setVisibility(View.VISIBLE);
            view_plan_new.setVisibility(View.INVISIBLE);
            view_teacher_new.setVisibility(View.INVISIBLE);
            view_means_new.setVisibility(View.INVISIBLE);
        }
        if (num == 1) {
            iv_shuoming_new.setImageResource(R.drawable.icon_shuoming_shuoming);
            iv_plan_new.setImageResource(R.drawable.icon_shuoming_plan_press);
            iv_teacher_new.setImageResource(R.drawable.icon_shuoming_teacher);
            iv_means_new.setImageResource(R.drawable.icon_shuoming_file);

            shuoming_new.setTextColor(0xff9c9c9c);
            plan_new.setTextColor(0xff22cbdb);
            teacher_new.setTextColor(0xff9c9c9c);
            means_new.setTextColor(0xff9c9c9c);

            view_shuoming_new.setVisibility(View.INVISIBLE);
            view_plan_new.setVisibility(View.VISIBLE);
            view_teacher_new.setVisibility(View.INVISIBLE);
            view_means_new.setVisibility(View.INVISIBLE);
        }
        if (num == 2) {
            iv_shuoming_new.setImageResource(R.drawable.icon_shuoming_shuoming);
            iv_plan_new.setImageResource(R.drawable.icon_shuoming_plan);
            iv_teacher_new.setImageResource(R.drawable.icon_shuoming_teacher_press);
            iv_means_new.setImageResource(R.drawable.icon_shuoming_file);

            shuoming_new.setTextColor(0xff9c9c9c);
            plan_new.setTextColor(0xff9c9c9c);
            teacher_new.setTextColor(0xff22cbdb);
            means_new.setTextColor(0xff9c9c9c);

            view_shuoming_new.setVisibility(View.INVISIBLE);
            view_plan_new.setVisibility(View.INVISIBLE);
            view_teacher_new.setVisibility(View.VISIBLE);
            view_means_new.setVisibility(View.INVISIBLE);
        }
        if (num == 3) {
            iv_shuoming_new.setImageResource(R.drawable.icon_shuoming_shuoming);
            iv_plan_new.setImageResource(R.drawable.icon_shuoming_plan);
            iv_teacher_new.setImageResource(R.drawable.icon_shuoming_teacher);
            iv_means_new.setImageResource(R.drawable.icon_shuoming_file_press);

            shuoming_new.setTextColor(0xff9c9c9c);
            plan_new.setTextColor(0xff9c9c9c);
            teacher_new.setTextColor(0xff9c9c9c);
            means_new.setTextColor(0xff22cbdb);

            view_shuoming_new.setVisibility(View.INVISIBLE);
            view_plan_new.setVisibility(View.INVISIBLE);
            view_teacher_new.setVisibility(View.INVISIBLE);
            view_means_new.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FLAG_MODIFY_FINISH_PAY && resultCode == Activity.RESULT_OK) {
            final String fanhuidingdan = data.getStringExtra("fanhuidingdan");
            if(vidList!=null){
                vidList.clear();
            }
            isFirst = true;
            getDataFromServer();
        }

    }

    /**
     * 如果没有绑定邮箱的话，提示用户绑定邮箱必须一天只能提示一次
     */
    private void isShowJobErrorDialog() {
        String email = StoreUtils.getProperty(context, "email");
        if (!FormatCheckUtils.isEmail(email)) {
            String showTime = StoreUtils.getProperty(context, "showBindEmailTime");
            long time = new Date().getTime();
            // No stored time means the prompt has never been shown, so it shows now and records
            // the time.
            if (showTime == null || "".equals(showTime)) {
                StoreUtils.setProperty(context, "showBindEmailTime", "" + time);
                showBindEmailPop();
            } else {
                // The stored time is parsed as a long, so a non-numeric value throws.
                long oldTime = Long.parseLong(showTime);
                if (!TimeUtils.isToday(oldTime)) {
                    StoreUtils.setProperty(context, "showBindEmailTime", "" + time);
                    showBindEmailPop();
                }
            }
        }
    }

    /**
     * Shows a dialog that ignores outside touches; binding validates the address and calls
     * getService, skipping closes it with a toast, and the close icon just closes it.
     */
    private void showBindEmailPop() {
        if (!Utils.isActivityFinished(context)) {
            // 使用自定义dialog
            exitDialog = new Dialog(context, R.style.dlg_priority);
            exitDialog.setCanceledOnTouchOutside(false);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_binding_email, null);
            exitDialog.setContentView(dialogView);
            ImageView view1 = (ImageView) dialogView.findViewById(R.id.iv_);
            final EditText edt_bindemail = (EditText) dialogView.findViewById(R.id._edt_bindemail);
            ImageView img_close = (ImageView) dialogView.findViewById(R.id.img_close);
            TextView btn_quit = (TextView) dialogView.findViewById(R.id.btn_quit);
            Button btn_bindemail = (Button) dialogView.findViewById(R.id.btn_bindemail);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btn_bindemail:
                            // An invalid address sets an error on the field and returns, leaving
                            // the dialog open.
                            String content = edt_bindemail.getText().toString().trim();
                            // 验证邮箱的合法性
                            if (!FormatCheckUtils.isEmail(content)) {
                                edt_bindemail.setError("请填写正确的邮箱");
                                edt_bindemail.requestLayout();
                                return;
                            }
                            // The dialog stays open during the request; getService closes it only
                            // when binding succeeds.
                            getService(content);
                            break;
                        case R.id.btn_quit:
                            exitDialog.dismiss();
                            showToast("跳过后，可在“我”的“个人中心”中继续完善资料");
                            break;
                        case R.id.img_close:
                            exitDialog.dismiss();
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
     * Appends only entries with a non-empty VID; the caller clears vidList first, so repeated
     * loads do not duplicate entries.
     */
    private void intVidList(List<ChaptersFileVideoListBean> coverVideoImgList) {
        for (ChaptersFileVideoListBean coverVideoImgListBean : coverVideoImgList) {
            if(!coverVideoImgListBean.getVID().equals("")){
                vidList.add(coverVideoImgListBean);
            }
        }
    }

    /**
     * 绑定邮箱
     * 请求的数据
     *
     * @param reg_email
     */
    protected void getService(final String reg_email) {
        showProgressDialog();
        Map<String, RequestBody> params = new HashMap<>();
        params.put("memberId", RetrofitParmsUtils.convertToRequestBody(regNumber));
        params.put("email", RetrofitParmsUtils.convertToRequestBody(reg_email));
        params.put("token", RetrofitParmsUtils.convertToRequestBody(token));
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_ADDR)
                .getApiService()
                .modifyMemberInfo(params)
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
                                // Storing the new address makes later isShowJobErrorDialog checks
                                // pass, so the daily prompt stops.
                                StoreUtils.setProperty(context, "email", reg_email);
                                if (exitDialog != null) {
                                    exitDialog.dismiss();
                                }
                            } else {
                                showToast(model.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        showToast("绑定失败，请重试");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Registers one receiver for the system headset-plug broadcast and for the custom "evaluating"
     * action.
     */
    private void registerHeadsetPlugReceiver() {
        headsetPlugReceiver = new HeadsetPlugReceiver();//实例化内部类
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG); //有线耳机广播
        intentFilter.addAction("evaluating");
        registerReceiver(headsetPlugReceiver, intentFilter);//注册广播
    }

    /**
     * Inner class so it can reach the activity's player and data; unplugging pauses a playing
     * video, and plugging back in resumes only a video that the unplug paused.
     */
    public class HeadsetPlugReceiver extends BroadcastReceiver {
        private static final String TAG = "HeadsetPlugReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
                // Without a state extra, getIntExtra would return the default 0 and look like an
                // unplug, so such broadcasts are ignored.
                if (intent.hasExtra("state")) {
                    if (intent.getIntExtra("state", 0) == 0) {
                        // Records whether the video was playing before pausing, so plugging back
                        // in does not start a video the user had already paused.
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
            // Marks the loaded course detail's evaluation state as "1"; nothing happens before the
            // first load sets bookDetailBean.
            if ("evaluating".equals(intent.getAction())) {
                if(bookDetailBean!=null){
                    bookDetailBean.getData().getCourseDetail().setEvaluationState("1");
                }
            }
        }
    }

}
