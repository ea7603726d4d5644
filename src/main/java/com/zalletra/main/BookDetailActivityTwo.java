package com.zalletra.main;

import android.annotation.TargetApi;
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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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

import com.baidu.mobstat.StatService;
import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.ijk.OnPreparedListener;
import com.easefun.polyvsdk.video.MediaController;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.adapters.BookDetailSelDataAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ChaptersFileVideoListBean;
import com.zalletra.beanNew.CourseHourListBean;
import com.zalletra.beanNew.ResDingdanDetailBean;
import com.zalletra.beanNew.ResponseALLtoBookDelBean;
import com.zalletra.controller.UApplications;
import com.zalletra.fragment.FileFragment;
import com.zalletra.fragment.PlanContentFragment;
import com.zalletra.fragment.PlanEmptyFragment;
import com.zalletra.fragment.ShuomingNewFragment;
import com.zalletra.fragment.TeacherFragment;
import com.zalletra.iamgeLoader.FlexibleRoundedBitmapDisplayer;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.DisplayUtils;
import com.zalletra.utils.FormatCheckUtils;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Per-screen state lives in fields; bookDetailBean holds the last parsed detail response and most
 * click handlers read the course status from it directly, so those handlers need a completed
 * detail load first.
 */
public class BookDetailActivityTwo extends BaseActivity {
    ProgressBar progressBar;

    private ImageButton ib_back;
    private ImageView main_iv_right;
    private RelativeLayout rl_bookDetail_shuoming;
    private RelativeLayout rl_bookDetail_plan;
    private RelativeLayout rl_bookDetail_teacher;
    private RelativeLayout rl_bookDetail_means;

    private RelativeLayout rl_bookDetail_shuoming_new;
    private RelativeLayout rl_bookDetail_plan_new;
    private RelativeLayout rl_bookDetail_teacher_new;
    private RelativeLayout rl_bookDetail_means_new;

    // 定义四个imageview
    private ImageView iv_shuoming;
    private ImageView iv_plan;
    private ImageView iv_teacher;
    private ImageView iv_means;
    //定义四个TextView
    private TextView shuoming;
    private TextView plan;
    private TextView teacher;
    private TextView means;
    //定义四个viem
    private View view_shuoming;
    private View view_plan;
    private View view_teacher;
    private View view_means;
    private LinearLayout ll_new;
    private LinearLayout ll_collect;
    private ImageView iv_ll_collect;
    private LinearLayout ll_standard;

    private View view_shuoming_new;
    private View view_plan_new;
    private View view_teacher_new;
    private View view_means_new;
    // 定义四个imageview
    private ImageView iv_shuoming_new;
    private ImageView iv_plan_new;
    private ImageView iv_teacher_new;
    private ImageView iv_means_new;
    private TextView shuoming_new;
    private TextView plan_new;
    private TextView teacher_new;
    private TextView means_new;
    private RelativeLayout rl_new;
    /**
     * Screen height in pixels from the default display, read in beforeContentView;
     * changeToLandscape uses it as the video frame's width.
     */
    int h;
    private RelativeLayout rl_btn;
    /**
     * Screen width in pixels; divided by the 16:9 ratio it gives adjusted_h, the portrait video
     * height.
     */
    int w;
    // 四个fragment
    private FrameLayout fl_conter;
    // 四个rl
    private LinearLayout ll_four_rl;
    /**
     * Counter shown on btn_apply_success each time the handler gets message 1; it is
     * post-incremented, so the first value shown is 0.
     */
    private int tickCount = 0;
    private RelativeLayout fl_new;
    private Button btn_gongdu;
    private ImageView iv_stand;
  DisplayImageOptions options;
    /**
     * Last successfully parsed course detail; null until the first response arrives, which is why
     * the scroll code checks it for null before reading the video id.
     */
    private ResponseALLtoBookDelBean bookDetailBean;
    /**
     * Cover image and video entries from the response; only the first entry's image is used here,
     * as the poster over the player.
     */
    private List<ChaptersFileVideoListBean> lists = new ArrayList<ChaptersFileVideoListBean>();
    /**
     * Last player position, captured on pause, on each orientation change and before sign-up;
     * onPause stores it together with currentPlayVid and onDestroy reports it.
     */
    private int stopPosition = 0;
    private boolean isLandscape = false;
    private TextView ib_comment_ceping;
    /**
     * AES-encrypted regNumber from beforeContentView; stays empty if encryption throws.
     */
    private String params = "";
    private String courseId;
    private Button btn_apply;
    private Button btn_apply_success;
    // 课程标题
    private String title;
    private TextView tv_classname;
    private static TextView tv_course_time;
    /**
     * Most recently created instance, set in onCreate and cleared in onDestroy only while it still
     * points at this activity, so a newer instance keeps its reference.
     */
    public static BookDetailActivityTwo instance;
    private DialogProgressHelper dialogProgressHelper;
    private WindowManager wm;
    /**
     * The four tab fragments in tab order: 0 ShuomingNewFragment, 1 PlanContentFragment for status
     * "4" or PlanEmptyFragment otherwise, 2 TeacherFragment, 3 FileFragment; tab clicks index it
     * by position, so it must hold four entries before any tab is clicked.
     */
    private ArrayList<Fragment> list = new ArrayList<Fragment>();
    /**
     * Tab requested through the intent, default 1; it is honoured only when the course status is
     * "4", and any value other than 0, 2 or 3 falls back to tab 1.
     */
    private int tabPosition = 1;
   private ImageView viewpagerId;
    /**
     * Selected course hour id sent as productCourseHoursId; 0 means none chosen, and every way of
     * closing clickSelectTimPop's popup resets it to 0.
     */
    private int courseHoursId = 0;
   /**
    * Class id from the intent, replaced by the server's value after each detail load;
    * getDataFromServer sends it unless it is exactly "0".
    */
   private String moocClassId = "0";
    /**
     * Playable entries, the cover entries whose VID is non-empty, rebuilt on each detail load;
     * currentPlayVid indexes into it.
     */
    private List<ChaptersFileVideoListBean> vidList = new ArrayList<ChaptersFileVideoListBean>();
   /**
    * Index into vidList of the video to play, restored from storage in intData and reset to 0
    * whenever it no longer fits the list.
    */
   private int currentPlayVid = 0;
    private long startPlayTime = 0;
    /**
     * True until a pause happens after a vid was loaded; while false, onPrepared pauses the new
     * player, onResume shows the cover, and the play button resumes the player instead of loading
     * again. onActivityResult sets it back to true after a completed order.
     */
    private boolean isFirst = true;
    /**
     * Set when the play button loads a vid; onPause only clears isFirst once this is true, so
     * pausing before any playback keeps the first-load behaviour.
     */
    private boolean vidLoaded = false;
    private FrameLayout fl_video;

    private  HeadsetPlugReceiver headsetPlugReceiver;
    /**
     * True only when a headset unplug paused a playing video; a later plug-in restarts playback
     * only in that case, and onPause clears it so re-plugging after the screen was paused does not
     * start the video.
     */
    private boolean pausedByUnplug = false;
    private String regNumber;

    private TextView daodu_renwu_time;
    private TextView daodu_renwu_price;

    private ImageView use_vedio;
    private ImageView video_frequency;
    private BookDetailSelDataAdapter bookDetailSelDataAdapter;
    /**
     * 16:9 as a float so that w / ratio is float division; the integer division 16 / 9 would give
     * 1.
     */
    float ratio;
    private PopupWindow popupWindow;
    private ResDingdanDetailBean dingdanB;
    private ResDingdanDetailBean.DataBean dingdanBean;
    // 计时器
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 shows the next counter value on the button. For example, tickCount = 0 shows "0"
            // and leaves tickCount at 1.
            if (msg.what == 1) {
                btn_apply_success.setText(Integer.toString(tickCount++));
            }
            super.handleMessage(msg);
        }
    };
    private String respose;
    private String email;
    Timer timer = new Timer();
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            // onDestroy sets handler to null, so a task run after that drops its message instead
            // of throwing.
            if (handler != null) {
                handler.sendMessage(message);
            }
        }
    };
    IjkVideoView videoview;
    /**
     * Height of the hour popup's inner panel: 80% of the screen height, e.g. h = 1280 gives 1024.
     */
    int pop_hight;
    private int selHight = 0;
    private String courseStartTime;
    /**
     * Portrait video height, ceil(w / ratio); e.g. w = 720 gives 720 / 1.777... = 405.
     */
    int adjusted_h;
    /**
     * Request code for the order screen; onActivityResult reloads the course only for this code
     * together with RESULT_OK.
     */
    public static final int FLAG_MODIFY_FINISH_PAY = 58;
    private String token;
    String myResult = null;
    private Dialog exitDialog;
    MediaController mediaController;
   private   ScrollView scrollview_test;
    /**
     * Product course id from the last detail load; passed to the evaluation screens and to the
     * watch-time report in onDestroy.
     */
    private String productCourseId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Options used only by showBindEmailPop for its picture: no memory or disc cache, RGB_565
        // to halve bitmap memory against ARGB_8888, rounded corners of 6 dp, and the same drawable
        // shown while loading, for an empty uri and on failure.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .showImageForEmptyUri(R.drawable.popup_apply_success)
                .showImageOnFail(R.drawable.popup_apply_success)
                .showImageOnLoading(R.drawable.popup_apply_success)
                .cacheOnDisc(false)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FlexibleRoundedBitmapDisplayer(DisplayUtils.dip2px(this.context, 6), 3))
                .build();
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerHeadsetPlugReceiver();

    }

    @Override
    protected void beforeContentView() {
        super.beforeContentView();
        // The stored registration number is the member id sent in every request; intData turns an
        // empty or missing one into "-1".
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        try {
            // Failures are only logged, which leaves params as the empty string it started with.
            params = AESOperator.getInstance().enc(regNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }
        token = StoreUtils.getProperty(context, "token");
        email = StoreUtils.getProperty(context, "email");
        wm = this.getWindowManager();
        // Display size is read once here, so w, h, adjusted_h and pop_hight keep their creation
        // values; changeToLandscape and changeToPortrait reuse them rather than measuring again.
        w = wm.getDefaultDisplay().getWidth();
        h = wm.getDefaultDisplay().getHeight();
        ratio = (float) 16 / (float) 9;
        adjusted_h = (int) Math.ceil(w / ratio);
        pop_hight = (int) (h * 0.8);
        // Created only once per instance; getDataFromServer shows and dismisses it, while
        // applyData and createDingdanRequest replace the field with their own dialog.
        if (dialogProgressHelper == null) {
            dialogProgressHelper = DialogProgressHelper.show(context, "", true, false, false, null);
        }
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // courseId is the product id sent in every request and the storage key for the saved play
        // position; a missing moocClassId extra makes getStringExtra return null.
        title = getIntent().getStringExtra("title");
        courseId = getIntent().getStringExtra("courseId");
        tabPosition = getIntent().getIntExtra("tabPosition", 1);
        moocClassId = getIntent().getStringExtra("moocClassId");
        // Copies courseId back into this activity's own intent under the key productId, so
        // anything reading getIntent() later finds it there.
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
        // Saved play state is the string "index==position" written by onPause under the courseId
        // key; e.g. "2==35000" gives currentPlayVid 2 and stopPosition 35000. The stored value
        // must hold both parts, each a valid int.
        String vidpositon = StoreUtils.getProperty(context, courseId);
        if (vidpositon != null && !vidpositon.equals("")) {
            String str[] = vidpositon.split("==");
            currentPlayVid = Integer.parseInt(str[0]);
            stopPosition = Integer.parseInt(str[1]);
        }
        // An empty or missing registration number becomes "-1", the same fallback
        // getDataFromServer uses for memberId.
        if (regNumber == null || regNumber.equals("")) {
            regNumber = "-1";
        }
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // Both requests run at once: getApplyClass1 only refreshes the stored isapplyClass flag,
        // while getDataFromServer loads and lays out the page.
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
        // Hides the floating tab bar whenever the screen stops; the scroll listener shows it again
        // on the next move past its threshold.
        ll_new.setVisibility(View.GONE);
    }

    private void initfind() {
        // Most views here get this activity as click listener; onClick dispatches on the view id.
        ll_collect = (LinearLayout) findViewById(R.id.ll_collect);
        ll_collect.setOnClickListener(this);
        iv_ll_collect = (ImageView) findViewById(R.id.iv_ll_collect);
        ll_standard = (LinearLayout) findViewById(R.id.ll_standard);
        ll_standard.setOnClickListener(this);
        // 四个rl
        rl_bookDetail_shuoming = (RelativeLayout) findViewById(R.id.rl_bookDetail_shuoming);
        rl_bookDetail_plan = (RelativeLayout) findViewById(R.id.rl_bookDetail_plan);
        rl_bookDetail_teacher = (RelativeLayout) findViewById(R.id.rl_bookDetail_teacher);
        rl_bookDetail_means = (RelativeLayout) findViewById(R.id.rl_bookDetail_means);
        rl_bookDetail_shuoming_new = (RelativeLayout) findViewById(R.id.rl_bookDetail_shuoming_new);
        rl_bookDetail_plan_new = (RelativeLayout) findViewById(R.id.rl_bookDetail_plan_new);
        rl_bookDetail_teacher_new = (RelativeLayout) findViewById(R.id.rl_bookDetail_teacher_new);
        rl_bookDetail_means_new = (RelativeLayout) findViewById(R.id.rl_bookDetail_means_new);
        // 四个imageview
        iv_shuoming = (ImageView) findViewById(R.id.iv_shuoming);
        iv_plan = (ImageView) findViewById(R.id.iv_plan);
        iv_teacher = (ImageView) findViewById(R.id.iv_teacher);
        iv_means = (ImageView) findViewById(R.id.iv_means);
        shuoming = (TextView) findViewById(R.id.shuoming);
        plan = (TextView) findViewById(R.id.plan);
        teacher = (TextView) findViewById(R.id.teacher);
        means = (TextView) findViewById(R.id.means);
        // 四个view
        view_shuoming = findViewById(R.id.view_shuoming);
        view_plan = findViewById(R.id.view_plan);
        view_teacher = findViewById(R.id.view_teacher);
        view_means = findViewById(R.id.view_means);
        ll_new = (LinearLayout) findViewById(R.id.ll_new);
        // 四个view
        view_shuoming = findViewById(R.id.view_shuoming);
        view_plan = findViewById(R.id.view_plan);
        view_teacher = findViewById(R.id.view_teacher);
        view_means = findViewById(R.id.view_means);
        // 四个
        iv_shuoming_new = (ImageView) findViewById(R.id.iv_shuoming_new);
        iv_plan_new = (ImageView) findViewById(R.id.iv_plan_new);
        iv_teacher_new = (ImageView) findViewById(R.id.iv_teacher_new);
        iv_means_new = (ImageView) findViewById(R.id.iv_means_new);
        // TextView
        shuoming_new = (TextView) findViewById(R.id.shuoming_new);
        plan_new = (TextView) findViewById(R.id.plan_new);
        teacher_new = (TextView) findViewById(R.id.teacher_new);
        means_new = (TextView) findViewById(R.id.means_new);
        // 四个view
        view_shuoming_new = findViewById(R.id.view_shuoming_new);
        view_plan_new = findViewById(R.id.view_plan_new);
        view_teacher_new = findViewById(R.id.view_teacher_new);
        view_means_new = findViewById(R.id.view_means_new);
        ll_new = (LinearLayout) findViewById(R.id.ll_new);
        // 四个fragment
        fl_conter = (FrameLayout) findViewById(R.id.fl_conter);
        ll_four_rl = (LinearLayout) findViewById(R.id.ll_four_rl);
        fl_video = (FrameLayout) findViewById(R.id.fl_video);
        fl_new = (RelativeLayout) findViewById(R.id.fl_new);

        rl_new = (RelativeLayout) findViewById(R.id.rl_new);

        rl_new.setBackgroundResource(R.color.white);

        use_vedio = (ImageView) findViewById(R.id.use_vedio);
        // 读书时间
        daodu_renwu_time = (TextView) findViewById(R.id.daodu_renwu_time);
        //读书价格
        daodu_renwu_price = (TextView) findViewById(R.id.daodu_renwu_price);
        // 点击咨询的
        main_iv_right = (ImageView) findViewById(R.id.main_iv_right);
        // The top-right image opens the chat and the top-right text opens the evaluation screens;
        // both are handled in onClick.
        main_iv_right.setImageResource(R.drawable.daodushuoming_zixun);
        main_iv_right.setVisibility(View.VISIBLE);
        ib_comment_ceping = (TextView) findViewById(R.id.main_top_right);
        ib_comment_ceping.setBackgroundResource(R.drawable.daodushuoming_ceping);
        ib_comment_ceping.setOnClickListener(this);
        ib_back = (ImageButton) findViewById(R.id.main_top_left);
        ib_back.setImageResource(R.drawable.icon_back_blue_normal);

        viewpagerId = (ImageView) findViewById(R.id.viewpagerId);

        // The video frame starts at full width and the 16:9 height from beforeContentView, e.g.
        // 405 px on a 720 px wide screen.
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
        rl_btn = (RelativeLayout) findViewById(R.id.rl_btn);
        iv_stand = (ImageView) findViewById(R.id.iv_stand);
        btn_gongdu = (Button) findViewById(R.id.btn_gongdu);
    }

    private void initView() {
        videoview = (IjkVideoView) findViewById(R.id.videoview);

        // setBackground needs API 16; older devices use the deprecated setBackgroundDrawable with
        // the same drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            videoview.setBackground(
                    getResources().getDrawable(R.drawable.bg_tranlate));
        } else {
            videoview.setBackgroundDrawable(
                    getResources().getDrawable(R.drawable.bg_tranlate));
        }
        progressBar = (ProgressBar)findViewById(R.id.loadingprogress11);
        progressBar.setVisibility(View.INVISIBLE);
        // The player drives this bar while buffering; it starts invisible and the play button
        // makes it visible while a vid loads.
        videoview.setMediaBufferingIndicator(progressBar);
        //设置开启片头
        videoview.setOpenTeaser(true);
        // gesture
        videoview.setNeedGestureDetector(true);
        //调整全屏比例
        videoview.setVideoLayout(0);
        videoview.setAutoContinue(true);
        //设置开启控制栏
        videoview.setClick(new IjkVideoView.Click() {
            @Override
            public void callback(boolean playIcon, boolean replayIcon) {
                // A tap on the player shows or hides the control bar.
                mediaController.toggleVisiblity();
            }
        });
        mediaController = new MediaController(context, "1");
        mediaController.setAnchorView(videoview);
        mediaController.setInstantSeeking(false);
        mediaController.setIjkVideoView(videoview);
        videoview.setMediaController(mediaController);

        // The controller's board button drives the orientation switch: onPortrait switches to
        // landscape and onLandscape back to portrait.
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

        // listener
        videoview.setOnPreparedListener(new OnPreparedListener() {

            @Override
            public void onPrepared(IMediaPlayer mp) {
                // Once the screen has been paused with a vid loaded (isFirst set false in
                // onPause), a freshly prepared player is paused at once and the cover and play
                // button come back.
                // Playback then only resumes from the video_frequency tap.
                if (!isFirst) {
                    videoview.pause();
                    viewpagerId.setVisibility(View.VISIBLE);
                    video_frequency.setVisibility(View.VISIBLE);
                }

            }
        });
        // Shows a toast asking to play again and returns true to mark the error as handled.
        videoview
                .setOnErrorListener(new IPolyvOnErrorListener2() {
                    @Override
                    public boolean onError() {
                        showToast("视频异常，请重新播放");
                        return true;
                    }
                });
        videoview.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            public boolean onVideoPlayError(int playErrorReason) {
                //隐藏掉控制条
                mediaController.setVisibility(View.GONE);
                String message;
                // Each known reason maps to a fixed message and unknown reasons get a generic one;
                // the numeric reason is appended in every case as "(error code N)".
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
                message += "(error code " + playErrorReason + ")";
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("错误");
                builder.setMessage(message);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int whichButton) {
                        dialog.dismiss();
                    }
                });
                // Showing a dialog on a finishing activity fails with a window token error, so the
                // dialog is skipped then; the listener still returns true.
                if (context != null && !BookDetailActivityTwo.this.isFinishing()) {
                    builder.show();
                }
                return true;
            }
        });

        // 播放状态的暂停/播放的切换
        videoview.setOnPlayPauseListener(new IjkVideoView.OnPlayPauseListener() {
            public void onPause() {

            }

            public void onPlay() {
                // Once playback starts the poster and the play button are hidden, leaving only the
                // player visible.
                video_frequency.setVisibility(View.GONE);
                viewpagerId.setVisibility(View.GONE);
            }

            public void onCompletion() {
            }
        });

        video_frequency.setOnClickListener(this);
        ib_back.setOnClickListener(this);
        main_iv_right.setOnClickListener(this);
        //找到滚动的Scrollview
        scrollview_test = (ScrollView) findViewById(R.id.scrollview_test);
        // ScrollView has no scroll-end callback, so this listener watches touches: ACTION_MOVE
        // updates the floating bar and hides the control bar, and ACTION_UP starts polling for the
        // end of the fling.
        scrollview_test.setOnTouchListener(new View.OnTouchListener() {
            private int lastY = 0;
            // Message id used by this listener's own handler; only messages carrying it are
            // handled.
            private int touchEventId = -9983761;
            private int height;
            private int startY;
            Handler handler = new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View scroller = (View) msg.obj;
                    if (msg.what == touchEventId) {
                        // Each poll compares the scroll offset with the one seen 10 ms earlier and
                        // equal values mean the fling stopped; e.g. offsets 300, 520, 600, 600
                        // stop on the fourth check, then both stop handlers run.
                        if (lastY == scroller.getScrollY()) {
                            // this is sliding stop, do what you want
                            handleStop(scroller);
                            handleStop11(scroller);
                            // view.getScrollY()当前展示的内容Y轴距离顶端的距离
                            // view.getHeight()scrollView在手机上展现的高度
                            // view.getMeasuredHeight()整个控件的长度
                        } else {
                            handler.sendMessageDelayed(
                                    handler.obtainMessage(touchEventId,
                                            scroller), 10);
                            lastY = scroller.getScrollY();
                        }
                    }
                }

            };

            @SuppressWarnings("deprecation")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // The stop check starts 10 ms after the finger lifts; returning false
                        // below lets the ScrollView handle the touch as usual.
                        handler.sendMessageDelayed(handler.obtainMessage(touchEventId, v), 10);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        startY = scrollview_test.getScrollY();
                            // Thresholds differ between the two paths: 490 on a pad and 900 on a
                            // phone while moving, but 490 and 750 once the scroll stops in
                            // doOnBorderListener.
                            if (Utils.isPad(context)){
                                height = 490;
                            } else {
                                height = 900    ;
                            }
                        // Hides the control bar while scrolling if the course has a video id;
                        // doOnBorderListener11 shows it again when a scroll ends near the top.
                        if (bookDetailBean != null && bookDetailBean.getData() != null && bookDetailBean.getData().getCourseDetail().getVideoId() != null && !bookDetailBean.getData().getCourseDetail().getVideoId().equals("") && mediaController != null){
                            mediaController.setVisibility(View.INVISIBLE);
                        }
                        if ( startY > height){
                            ll_new.setVisibility(View.VISIBLE);
                        } else {
                            ll_new.setVisibility(View.INVISIBLE);
                        }
                        break;
                }
                return false;
            }

        });


    }

    /**
     * Loads the course detail and lays out the page from it. The query map is AES-encrypted as one
     * string and signed with the MD5 of that string plus a fixed suffix, and both go into the URL
     * as params and sign.
     */
    private void getDataFromServer() {
        HashMap<String, String> map = new HashMap<>();
        // moocClassId is left out only when it is exactly "0"; after the first load it holds the
        // server's value.
        if (!"0".equals(moocClassId)) {
            map.put("moocClassId", moocClassId);
        }
        if (regNumber != null && !regNumber.equals("")) {
            map.put("memberId", regNumber);
        } else {
            map.put("memberId", "-1");
        }
        map.put("productId", courseId);
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR
                + "v3/product_course/product_course_detail.mo?params="
                + ensc
                + "&sign=" + sign;

        LogUtil.e("product_course_detail", url);
        final HttpUtils http = new HttpUtils();
        // 设置当前请求的缓存时间
        http.configCurrentHttpCacheExpiry(500);
        // Uses whatever dialog the field holds now, which applyData or createDingdanRequest may
        // have replaced before a reload.
        dialogProgressHelper.show();
        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialogProgressHelper.dismiss();
                String respose = responseInfo.result;
                // An empty body or one that does not parse leaves the page as it was; a non-"0"
                // return code only shows the server message.
                if (!respose.equals("")) {
                    bookDetailBean = JsonUtil
                            .parseJsonToBean(respose,
                                    ResponseALLtoBookDelBean.class);
                    if (bookDetailBean == null) {
                        LogUtil.e("wwwwwww", "wo zou le ");
                    } else {

                        if (bookDetailBean.getReturnCode().equals("0")) {
                            ResponseALLtoBookDelBean.DataBean.CourseDetailBean courseDetailBean = bookDetailBean.getData().getCourseDetail();

                            // The evaluation entry follows isEvaluation: "1" shows it, any other
                            // non-empty value hides it, and null or empty keeps its current
                            // visibility.
                            if (courseDetailBean.getIsEvaluation() != null && !"".equals(courseDetailBean.getIsEvaluation())) {
                                if ("1".equals(courseDetailBean.getIsEvaluation())) {
                                    ib_comment_ceping.setVisibility(View.VISIBLE);
                                } else {
                                    ib_comment_ceping.setVisibility(View.GONE);
                                }
                            }
                            // The time selector icon shows only when the course has at least one
                            // hour entry.
                            if (bookDetailBean.getData().getCourseHourList().size() <= 0 ){
                                iv_stand.setVisibility(View.GONE);
                            } else {
                                iv_stand.setVisibility(View.VISIBLE);
                            }
                             courseStartTime = courseDetailBean.getTakeProductStartDate();
                             productCourseId = courseDetailBean.getProductCourseId();
                            daodu_renwu_time.setText(courseStartTime);
                            // The server's class id replaces the intent's, so later requests and
                            // the player's setVidCurrent use it.
                            moocClassId = courseDetailBean.getMoocClassId();
                            // initData must run before the fragment transactions below, because
                            // they take fragments from the list it rebuilds.
                            initData(bookDetailBean);
                            // video的要图片url
                            lists = bookDetailBean.getData().getCoverVideoImgList();
                            // For status "4" the tab comes from tabPosition (0, 2 and 3 as given,
                            // anything else tab 1); other statuses show fragment 0 without
                            // changing either bar's highlight. commitAllowingStateLoss lets the
                            // transaction run even when the response arrives after the state was
                            // saved, where commit would throw.
                            if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("4")) {
                                if (tabPosition == 2) {
                                    selectItemNew(2);
                                    selectItem(2);
                                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(2)).
                                            commitAllowingStateLoss();
                                } else if (tabPosition == 3) {
                                    selectItemNew(3);
                                    selectItem(3);
                                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(3)).
                                            commitAllowingStateLoss();
                                } else if (tabPosition == 0) {
                                    selectItemNew(0);
                                    selectItem(0);
                                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(0)).
                                            commitAllowingStateLoss();
                                } else {
                                    selectItemNew(1);
                                    selectItem(1);
                                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(1)).
                                            commitAllowingStateLoss();
                               }
                            } else {
                                getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(0)).
                                        commitAllowingStateLoss();
                           }
                            // The status blocks below are separate ifs on distinct strings, so at
                            // most one applies; a status none of them names leaves the bottom bar
                            // as it was.
                            if (courseDetailBean.getCourseStatus().equals("2")) {
                                rl_btn.setVisibility(View.GONE);
                                fl_new.setVisibility(View.VISIBLE);
                                btn_apply.setText("我要报名");
                                // The price is compared as the exact string "0.00"; e.g. "0" or
                                // "0.0" would be shown as a fee.
                                if (courseDetailBean.getDiscountedPrice().equals("0.00") ) {
                                    daodu_renwu_price.setText("免费");
                                } else {
                                    daodu_renwu_price.setText("费用："+ "¥"+courseDetailBean.getDiscountedPrice());
                                }
                            }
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
                            // 正在进行中
                            if (courseDetailBean.getCourseStatus().equals("4")) {
                                rl_btn.setVisibility(View.VISIBLE);
                                fl_new.setVisibility(View.GONE);
                                // Only a status "4" load wires the time selector icon and
                                // btn_gongdu to onClick.
                                iv_stand.setOnClickListener(BookDetailActivityTwo.this);
                                btn_gongdu.setOnClickListener(BookDetailActivityTwo.this);
                            }
                            // 报满，等待开课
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
                            if (courseDetailBean.getCourseStatus().equals("5")) {
                                rl_btn.setVisibility(View.GONE);
                                fl_new.setVisibility(View.VISIBLE);
                                btn_apply.setText("订单处理中");
                            }
                            // 下架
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
                            // btn_apply gets its listener for every status; onClick decides per
                            // status what a tap does.
                            btn_apply.setOnClickListener(BookDetailActivityTwo.this);
                            // The first cover entry's image is the poster shown over the player,
                            // when the cover list holds at least one entry.
                            if (lists != null && lists.size() > 0) {
                                ImageLoader.getInstance().displayImage(lists.get(0).getImgUrl(), viewpagerId);
                            }

                                if (bookDetailBean.getData().getCoverVideoImgList() != null) {
                                    // intVidList appends to vidList, so the list is cleared first
                                    // and a reload does not add the same entries again.
                                    vidList.clear();
                                    intVidList(bookDetailBean.getData().getCoverVideoImgList());
                                    if (vidList != null && vidList.size() > 0) {
                                        use_vedio.setVisibility(View.VISIBLE);
                                        video_frequency.setVisibility(View.VISIBLE);
                                        // An index at or past the end of the list resets to the
                                        // first video.
                                        if (currentPlayVid >= vidList.size()){
                                            currentPlayVid = 0;
                                        }
                                        // Hands the controller the current index and the whole vid
                                        // list with title, class and course ids; the index is
                                        // clamped first, e.g. a saved index 3 with two videos
                                        // becomes 0.
                                        mediaController.setVidCurrent(currentPlayVid, "", title, "", moocClassId, courseId, "-1", vidList);
                                    } else {
                                        // Without a playable vid the player and the play button
                                        // are hidden.
                                        video_frequency.setVisibility(View.GONE);
                                        use_vedio.setVisibility(View.INVISIBLE);
                                        videoview.setVisibility(View.GONE);
                               }
                            }
                        } else {
                            showToast(bookDetailBean.getReturnMsg());
                       }
                       // Runs for any parsed response whatever its return code: a stored type of
                       // "-1" opens PerfectActivity07.
                       if (StoreUtils.getProperty(context,"type").equals("-1")){
                            Intent intent = new Intent(context,PerfectActivity07.class);
                            startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Failure only dismisses the dialog and logs; the page keeps its previous content.
                dialogProgressHelper.dismiss();
                LogUtil.e("product_course_detail", e.toString() + "/" + s);
            }
        });

    }

    /**
     * Rebuilds the four tab fragments from the response; clearing first makes a reload replace
     * them, since appending would leave indexes 0 to 3 pointing at the old fragments.
     */
    private void initData(ResponseALLtoBookDelBean bookDetailBean) {
        list.clear();
        ShuomingNewFragment shuomingFragment = new ShuomingNewFragment();
        Bundle bundleshuoming = new Bundle();
        bundleshuoming.putSerializable("bookDetailBean", bookDetailBean);
        bundleshuoming.putString("isShowRecom", "2");
        shuomingFragment.setArguments(bundleshuoming);
        list.add(shuomingFragment);

        // Only status "4" gets the real plan fragment; otherwise tab 1 shows PlanEmptyFragment.
        if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("4")) {
            PlanContentFragment planContentFragment = new PlanContentFragment();
            Bundle data = new Bundle();
            data.putSerializable("bookDetailBean", bookDetailBean);
            planContentFragment.setArguments(data);
            list.add(planContentFragment);
        } else {
            list.add(new PlanEmptyFragment());
        }
        TeacherFragment teacherFragment = new TeacherFragment();
        Bundle bundleyule = new Bundle();
        // The teacher tab gets only the synopsis text, not the whole response.
        bundleyule.putString("teacherSynopsis", bookDetailBean.getData().getCourseDetail().getTeacherSynopsis());
        teacherFragment.setArguments(bundleyule);
        list.add(teacherFragment);
        FileFragment fileFragment = new FileFragment();
        Bundle bundlefile = new Bundle();
        bundlefile.putSerializable("bookDetailBean", bookDetailBean);
        fileFragment.setArguments(bundlefile);
        list.add(fileFragment);

        // Tab listeners are attached only once the list holds four fragments, so no tab tap can
        // index an empty list.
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
            // 进入定点报名的界面
            case R.id.btn_apply:
                // Saves the position and pauses before any sign-up screen or popup opens.
                stopPosition = videoview.getCurrentPosition();
                videoview.pause();
                // Utils.isLoginNormal gates the whole block; when it returns false nothing below
                // runs.
                if (Utils.isLoginNormal(context)) {
                    // A status "2" course with no stored phone opens PerfectActivity03 and stops
                    // here; sign-up goes on with a later tap.
                    if ("".equals(StoreUtils.getProperty(context, "phone")) && bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("2")) {
                        startActivity(new Intent(context, PerfectActivity03.class));
                        return;
                    } else {
                        StatService.onEvent(context, "bookdetail_baoming",
                              "导读详情-我要报名", 1);
                        // For status "2": a free course (price "0.00") goes through getApplyClass
                        // and its dialog, and a paid course with at least one hour opens the hour
                        // popup directly; a paid course with no hours does nothing.
                        if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("2") && bookDetailBean.getData().getCourseDetail().getDiscountedPrice().equals("0.00")) {

                            getApplyClass();
                        }
                        if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("2") && !bookDetailBean.getData().getCourseDetail().getDiscountedPrice().equals("0.00")&& bookDetailBean.getData().getCourseHourList() != null &&bookDetailBean.getData().getCourseHourList().size() != 0) {
                            clickSelectTimPop(rl_btn, bookDetailBean.getData().getCourseHourList());
                        }
                        // Status "0" creates an order directly: with no hour chosen only if the
                        // course lists hours, and with a chosen hour after disabling btn_apply,
                        // which createDingdanRequest enables again on either outcome.
                        if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("0")) {
                            if (courseHoursId == 0) {
                                if(bookDetailBean.getData().getCourseHourList().size()!=0) {
                                    createDingdanRequest();
                                }
                            } else {
                                btn_apply.setEnabled(false);
                                createDingdanRequest();
                            }
                        }

                        if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("5")) {
                            showToast("已付款成功，等到处理");
                        }
                        if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("3")) {
                            showToast("已经报满，请关注一起导读");
                        }
                        if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("6")) {
                            showToast("导读已经开始，停止报名！");
                       }
                   }
              }
                break;
            case R.id.btn_apply_success:
                // btn_apply_success only explains why sign-up is closed; statuses other than "0",
                // "1", "3" and "6" show nothing.
                if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("3")) {
                    showToast("已经报满，请关注经典导读");
                }
                if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("6")) {
                    showToast("导读已经开始，停止报名！");
                }
                if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("1")) {
                    showToast("导读已经下架，停止报名！");
                }
                if(bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("0")){
                    showToast("导读未开始");
              }
                break;
            case R.id.iv_stand:
                // Opens the read-only hour view when there is at least one hour; this case is
                // reachable only after a status "4" load set the listener.
                if (bookDetailBean.getData().getCourseHourList().size()!=0) {
                    selectedTimePopwin(rl_btn, bookDetailBean.getData().getCourseHourList());
                }
                break;
            case R.id.btn_gongdu:
                StatService.onEvent(context, "radingbook_detail_canjiadaodu",
                        "正在读-参加导读", 1);
                Intent intent = new Intent(context, MainUI.class);
                intent.putExtra("currentItem", 1);
                startActivity(intent);
                break;
            case R.id.main_top_right:
                // Evaluation needs status "4"; an evaluationState of "0" opens EvaluatingActivity,
                // and any other value, null included, opens EvaluatResultActivity with type "2".
                if(bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("4")) {
                    if ("0".equals(bookDetailBean.getData().getCourseDetail().getEvaluationState())) {
                        Intent intentv = new Intent(context, EvaluatingActivity.class);
                        intentv.putExtra("productCourseId", productCourseId);
                        intentv.putExtra("title", bookDetailBean.getData().getCourseDetail().getCourseTitle());
                        startActivity(intentv);
                    } else {
                        Intent intentr = new Intent(context, EvaluatResultActivity.class);
                        intentr.putExtra("productCourseId", productCourseId);
                        intentr.putExtra("type", "2");
                        intentr.putExtra("title", bookDetailBean.getData().getCourseDetail().getCourseTitle());
                        startActivity(intentr);
                    }
                }else {
                    showToast("报名后才能进入测评");
                }
                break;
            case R.id.rl_bookDetail_shuoming:

                StatService.onEvent(context, "bookdetail_shuoming",
                        "导读详情-说明", 1);
                selectItem(0);
                selectItemNew(0);
                // Tab clicks use commit, which needs the activity state not to be saved yet,
                // unlike the load callback's commitAllowingStateLoss.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(0)).
                        commit();
                break;
            case R.id.rl_bookDetail_shuoming_new:
                StatService.onEvent(context, "bookdetail_shuoming",
                        "导读详情-说明", 1);
                selectItemNew(0);
                selectItem(0);
                // Clicks on the floating bar's tabs also hide that bar; clicks on the inline bar
                // leave it as it is.
                ll_new.setVisibility(View.INVISIBLE);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(0)).
                        commit();
                break;
            case R.id.rl_bookDetail_plan:
                StatService.onEvent(context, "bookdetail_jihua",
                        "导读详情-计划", 1);
                selectItem(1);
                selectItemNew(1);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(1)).
                        commit();
                break;
            case R.id.rl_bookDetail_plan_new:
                StatService.onEvent(context, "bookdetail_jihua",
                        "导读详情-计划", 1);
                selectItemNew(1);
                selectItem(1);
                ll_new.setVisibility(View.INVISIBLE);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(1)).
                        commit();
                break;
            case R.id.rl_bookDetail_teacher_new:
                StatService.onEvent(context, "bookdetail_mignshi",
                        "导读详情-名师", 1);
                selectItemNew(2);
                selectItem(2);
                ll_new.setVisibility(View.INVISIBLE);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(2)).
                        commit();
                break;
            case R.id.rl_bookDetail_teacher:
                StatService.onEvent(context, "bookdetail_mignshi",
                        "导读详情-名师", 1);
                selectItem(2);
                selectItemNew(2);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(2)).
                        commit();
                break;
            case R.id.rl_bookDetail_means_new:
                StatService.onEvent(context, "bookdetail_tuozhan",
                        "导读详情-拓展", 1);
                selectItemNew(3);
                selectItem(3);
                ll_new.setVisibility(View.INVISIBLE);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(3)).
                        commit();

                break;
            case R.id.rl_bookDetail_means:
                StatService.onEvent(context, "bookdetail_tuozhan",
                        "导读详情-拓展", 1);
                selectItem(3);
                selectItemNew(3);
                   getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(3)).
                           commit();
                break;
            case R.id.main_iv_right:
                // The chat opens only when Utils.isLoginNormal returns true; otherwise the tap
                // does nothing here.
                if (Utils.isLoginNormal(context)) {// 判断是否是登陆的
                    Intent intent3 = new Intent(context, ChatActivity.class);
                    // 技术客服
                    intent3.putExtra("targetType", "0");
                    intent3.putExtra("chatType", 1);
                    intent3.putExtra("云舒写移动客服", "helpdesk_agent");
                    startActivity(intent3);
                }
                break;
            case R.id.ll_collect:
                StatService.onEvent(context, "bookdetail_shoucang",
                        "导读详情-收藏", 1);
                if (!"".equals(regNumber) && regNumber != null) {

                } else {
                   showToast("登录后才能收藏,请先登录");
                }
                break;
            case R.id.main_top_left:
                finish();
                break;
            case R.id.video_frequency:
                StatService.onEvent(context, "bookdetail_shipin",
                        "导读详情-视频", 1);
                // A video id of "NoAuthorize" blocks playback with a toast.
                if (bookDetailBean.getData().getCourseDetail().getVideoId().equals("NoAuthorize")){
                    showToast("没有授权");
                } else {
                    // After a pause with a vid loaded, that player is resumed instead of
                    // loading the vid again.
                    if (!isFirst){
                        videoview.start();
                        viewpagerId.setVisibility(View.INVISIBLE);
                        video_frequency.setVisibility(View.GONE);
                        return;
                    }
                    // First play: shows the buffering bar, clamps currentPlayVid to the list,
                    // loads that vid with the second argument 1 and sets vidLoaded, which lets the
                    // next onPause switch the screen to resume mode.
                    progressBar.setVisibility(ProgressBar.VISIBLE);
                    if (currentPlayVid >= vidList.size()){
                        currentPlayVid = 0;
                    }
                    videoview.setVid(vidList.get(currentPlayVid).getVID(), 1);
                    vidLoaded = true;
                    videoview.setVisibility(View.VISIBLE);
                    viewpagerId.setVisibility(View.INVISIBLE);
                    video_frequency.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Opens the hour picker for a course still open for sign-up. The chosen hour lives in
     * courseHoursId: it starts as the first hour, moves to the first hour flagged as default, then
     * follows list taps; the apply button sends it through createDingdanRequest for a paid course
     * or applyData for a free one.
     */
    private void clickSelectTimPop(View parent, final List<CourseHourListBean> list) {
        View view = getLayoutInflater().inflate(R.layout.popupwind_bookdetail_apply_layout, null);
        popupWindow = new PopupWindow(view,  WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // Shown at the parent's on-screen position with match-parent size; the empty
        // BitmapDrawable background is what PopupWindow needs for outside touches to dismiss it.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1]);
        ListView lv_list = (ListView) view.findViewById(R.id.lv_list);
        Button btn_pop_apply = (Button) view.findViewById(R.id.btn_pop_apply);
        RelativeLayout rl_pop = (RelativeLayout) view.findViewById(R.id.rl_pop);
        RelativeLayout rl_hight = (RelativeLayout) view.findViewById(R.id.rl_hight);
        TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
        final TextView tv_select_time = (TextView) view.findViewById(R.id.tv_select_time);
        RelativeLayout.LayoutParams iParams = (RelativeLayout.LayoutParams) rl_hight.getLayoutParams();
        // The inner panel is pop_hight tall, e.g. 1024 px on a 1280 px screen.
        iParams.height = pop_hight;
        rl_hight.setLayoutParams(iParams);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // quantity must be a number string; zero or less counts as full and keeps the
                // current choice with a toast, and an empty hours id is ignored.
                int quantity = Integer.parseInt(list.get(position).getQuantity());
                String hoursId = list.get(position).getCourseHoursId();
                if (quantity <= 0) {
                    showToast("导读时间已报满，请选择其他时间");
                } else {
                    if (hoursId == null || "".equals(hoursId)) {

                    } else {
                        courseHoursId = Integer.parseInt(hoursId);
                        tv_select_time.setText(list.get(position).getCourseHour());
                        // setSelection tells the adapter which row to highlight.
                        bookDetailSelDataAdapter.setSelection(position);
                    }
                }
             }
        });
        ImageView iv_cacle = (ImageView) view.findViewById(R.id.iv_cacle);
        ImageView iv_book_corver = (ImageView) view.findViewById(R.id.iv_book_corver);
        // The same exact "0.00" test as the bottom bar picks between the free label and the price.
        if (bookDetailBean.getData().getCourseDetail().getDiscountedPrice().equals("0.00"))
        {
            tv_price.setText("免费");
        } else {
            tv_price.setText("￥" + bookDetailBean.getData().getCourseDetail().getDiscountedPrice());
        }
        // The first hour is the starting choice, replaced by the first entry whose isDefalutCheck
        // is "1"; e.g. flags "0", "1", "1" choose index 1. The list must not be empty, which both
        // callers check.
        courseHoursId = Integer.parseInt(list.get(0).getCourseHoursId());
        LogUtil.e("dddddd", courseHoursId+"");
        tv_select_time.setText(list.get(0).getCourseHour());
        ImageLoader.getInstance().displayImage(bookDetailBean.getData().getCourseDetail().getCourseCover(), iv_book_corver, UApplications.imageOptions);
        bookDetailSelDataAdapter = new BookDetailSelDataAdapter(context,list);
        lv_list.setAdapter(bookDetailSelDataAdapter);

        for (int ia = 0;ia < list.size();ia++) {
            if (list.get(ia).getIsDefalutCheck().equals("1")) {
                courseHoursId = Integer.parseInt(list.get(ia).getCourseHoursId());
                LogUtil.e("dddddd", courseHoursId+"");
                tv_select_time.setText(list.get(ia).getCourseHour());
                bookDetailSelDataAdapter.setSelection(ia);
                break;
            }
        }
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_pop_apply:

                        // Free and paid status "2" courses both need an hour; paid ones create an
                        // order, free ones sign up directly. Either request builds its map from
                        // courseHoursId before the reset below, so zeroing it afterwards does not
                        // change what is sent.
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
        iv_cacle.setOnClickListener(clickListener);
        btn_pop_apply.setOnClickListener(clickListener);
        rl_pop.setOnClickListener(clickListener);
  }
    /**
     * Read-only variant of the hour popup for an ongoing course: it shows the default hour and the
     * list but has no item listener, and its button opens MainUI on page 1 instead of signing up.
     */
    private void selectedTimePopwin(View parent, final List<CourseHourListBean> list) {
        View view = getLayoutInflater().inflate(R.layout.popupwind_bookdetail_apply_layout, null);
        popupWindow = new PopupWindow(view,  WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
         popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1]);
        ListView lv_list = (ListView) view.findViewById(R.id.lv_list);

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
        btn_pop_apply.setText("进入讨论");
        ImageLoader.getInstance().displayImage(bookDetailBean.getData().getCourseDetail().getCourseCover(), iv_book_corver, UApplications.imageOptions);
        // Shows the first hour, or the first entry flagged "1"; unlike clickSelectTimPop it
        // touches neither courseHoursId nor the adapter's selection.
        tv_select_time.setText(list.get(0).getCourseHour());
        for (int j = 0; j < list.size(); j++) {
            if ("1".equals(list.get(j).getIsDefalutCheck())) {
                tv_select_time.setText(list.get(j).getCourseHour());
                break;
            }
        }
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_pop_apply:
                        // 进入导读讨论的界面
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
        bookDetailSelDataAdapter = new BookDetailSelDataAdapter(context,list);
        lv_list.setAdapter(bookDetailSelDataAdapter);
    }
    /**
     * Signs the member up for a free course at courseHoursId; the map is encrypted and signed the
     * same way as the detail request.
     */
    private void applyData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        map.put("productId", courseId);
        map.put("productCourseHoursId", courseHoursId + "");
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER",
                "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/product_course/sign_up_product_course.mo?params="
                + ensc + "&sign=" + sign;
        // Replaces the shared dialog field with this request's dialog, which both callbacks close.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        showToast("正在报名.....");
        HttpUtils http = new HttpUtils();
        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                LogUtil.e("dsfsfewfsefsefeswf", responseInfo.result);
                try {
                    JSONObject object = new JSONObject(responseInfo.result);
                    String returnCode = object.optString("returnCode", null);
                    String returnMsg = object.optString("returnMsg", null);
                    // On return code "0" the button swaps to btn_apply_success, a "myBookDetail"
                    // broadcast goes out, and the detail reloads 300 ms later so the bottom bar
                    // follows the new status. Any other code shows returnMsg, which is null when
                    // the key is missing.
                    if ("0".equals(returnCode)) {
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
                        }, 300);

                    } else {
                        showToast(returnMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                LogUtil.e("AASas", s);
                showToast("请重新点击，网络有点问题哦");
            }
        });

    }

  /**
   * True when a registration number is stored, read from storage each time rather than from
   * regNumber.
   */
  public boolean isLogin() {
        return !TextUtils.isEmpty(StoreUtils.getProperty(this, "KEY_REG_NUMBER"));
    }

   @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(context);
        // After a pause with a vid loaded, coming back shows the cover and the play button over
        // the player.
        if (!isFirst){
            viewpagerId.setVisibility(View.VISIBLE);
            video_frequency.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is read before pausing and saved with the index as "index==position", the
        // format intData parses; e.g. index 1 at 12000 stores "1==12000".
        stopPosition = videoview.getCurrentPosition();
        StoreUtils.setProperty(context,courseId,currentPlayVid+"=="+stopPosition);
        videoview.pause();
        pausedByUnplug = false;
        // Once a vid has been loaded, from here on onPrepared pauses instead of playing, onResume
        // shows the cover again, and a tap on video_frequency resumes the existing player instead
        // of loading the vid again.
        if (vidLoaded) {
            isFirst = false;
        }
        // Always leaves the screen in portrait, restoring the page layout before the activity is
        // hidden.
        changeToPortrait();
        selHight = scrollview_test.getScrollY();
        StatService.onPause(context);

    }

    /**
     * 获取报名信息
     */
    private void getApplyClass() {
        // Checks whether the member may sign up, in the free sign-up flow: code "0" stores the
        // flag true and opens the sign-up dialog, code "9" stores false and shows the alert
        // dialog; other codes do nothing and a parse error is only logged.
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);

        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER",
                "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR
                + "v1/product_course/is_can_sign_up.mo?params=" + ensc +"&sign="
                + sign;
        final HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(200);
        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                respose = responseInfo.result;
                LogUtil.e("respose", respose);
                try {
                    String returnCode = new JSONObject(respose)
                            .optString("returnCode", null);
                    if ("0".equals(returnCode)) {
                        StoreUtils.setIschecked(context, "isapplyClass",
                                true);
                        applyClass();
                    }
                    if ("9".equals(returnCode)) {
                        StoreUtils.setIschecked(context, "isapplyClass",
                                false);
                        applyAlert();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                showToast("请重新点击，网络有点问题哦");
            }
        });
    }
    /**
     * Same check as getApplyClass, run at load time, but it only refreshes the stored isapplyClass
     * flag and shows no dialog; failures are ignored.
     */
    private void getApplyClass1() {
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);

        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER",
                "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR
                + "v1/product_course/is_can_sign_up.mo?params=" + ensc +"&sign="
                + sign;
        final HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(200);
        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                respose = responseInfo.result;
                LogUtil.e("respose", respose);
                try {
                    String returnCode = new JSONObject(respose)
                            .optString("returnCode", null);
                    if ("0".equals(returnCode)) {
                        StoreUtils.setIschecked(context, "isapplyClass",
                                true);
                    }
                    if ("9".equals(returnCode)) {
                        StoreUtils.setIschecked(context, "isapplyClass",
                                false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }
    /**
     * Dialog offering sign-up: its apply button opens the hour popup when hours exist and then
     * closes, its back button only closes. Nothing is shown when Utils.isActivityFinished reports
     * the context as finished.
     */
    private void applyClass() {
        if (!Utils.isActivityFinished(context)) {
            exitDialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(
                    R.layout.sign_up_layout, null);
            exitDialog.setContentView(dialogView);
            Button bt_back = (Button) dialogView.findViewById(R.id.bt_back);
            Button bt_apply = (Button) dialogView.findViewById(R.id.bt_apply);
            ImageView iv_apply = (ImageView) dialogView.findViewById(R.id.iv_apply);
            iv_apply.setImageBitmap(ImageUtil.readBitMap(context,R.drawable.tu_zhangjie_remind1));
            View.OnClickListener clickListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.bt_apply:
                            if (exitDialog != null) {
                                if (bookDetailBean.getData().getCourseHourList() != null && bookDetailBean.getData().getCourseHourList().size() != 0) {
                                    clickSelectTimPop(rl_btn, bookDetailBean.getData().getCourseHourList());
                                }
                                exitDialog.dismiss();
                            }
                            break;

                        case R.id.bt_back:

                            if (exitDialog != null) {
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
     * One-button dialog shown when the sign-up check returns "9"; the button only closes it.
     */
    private void applyAlert() {
        if (!Utils.isActivityFinished(context)) {
            exitDialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(
                    R.layout.alert_layout, null);
            exitDialog.setContentView(dialogView);
            TextView bt_apply = (TextView) dialogView.findViewById(R.id.bt_apply);
            ImageView iv_apply = (ImageView) dialogView.findViewById(R.id.iv_apply);
            iv_apply.setImageBitmap(ImageUtil.readBitMap(context,R.drawable.tu_zhangjie_remind0));
            View.OnClickListener clickListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.bt_apply:
                            if (exitDialog != null) {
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
    /***
     * scrowView 停止滑动的处理方的事件
     */

    private void handleStop(Object view) {
        // customized something you want
        doOnBorderListener();
    }

    /**
     * 具体操作事件内容
     */
    private void doOnBorderListener() {
        // Stop-time threshold for the floating tab bar, compared with the scroll offset: 490 px on
        // a pad, 750 px on a phone; e.g. an offset of 800 on a phone shows the bar, 700 hides it.
        int sy;
        if (Utils.isPad(context)) {
          sy = 490;
        } else {
            sy = 750;
        }
        if (scrollview_test.getScrollY() > sy) {
            ll_new.setVisibility(View.VISIBLE);
        } else {
            ll_new.setVisibility(View.INVISIBLE);
        }
    }
    private void handleStop11(Object view) {
        // customized something you want
        doOnBorderListener11();
    }

    /**
     * 具体操作事件内容
     */
    private void doOnBorderListener11() {
        // Runs after each scroll stop: restores the title and, within 20 px of the top, shows the
        // control bar again when the course has a video id.
        tv_classname.setText("课程详情");
        if (scrollview_test.getScrollY() <= 20) {
            if (bookDetailBean != null && bookDetailBean.getData() != null && bookDetailBean.getData().getCourseDetail().getVideoId() != null && !bookDetailBean.getData().getCourseDetail().getVideoId().equals("") && mediaController != null){
                mediaController.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 当前的方向是横屏
     */
    public void changeToLandscape() {
        // Width and height swap for landscape, so the frame takes the screen height as its width,
        // e.g. 1280 x 720 on a 720 x 1280 screen.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(h, w);
        fl_video.setLayoutParams(p);
        stopPosition = videoview.getCurrentPosition();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Fullscreen plus a requested landscape orientation; then everything but the video frame
        // is hidden and the video layout switches to mode 1.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        fl_new.setVisibility(View.GONE);
        rl_btn.setVisibility(View.GONE);
        rl_new.setVisibility(View.GONE);
        fl_conter.setVisibility(View.GONE);
        ll_four_rl.setVisibility(View.GONE);
        isLandscape = !isLandscape;
        videoview.setVideoLayout(1);
    }
    /**
     * 当前的方向是竖屏
     */
    public void changeToPortrait() {
        // Restores the portrait frame, e.g. 720 x 405 on a 720 px wide screen, and shows the page
        // sections again.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(w, adjusted_h);
        fl_video.setLayoutParams(p);
        stopPosition = videoview.getCurrentPosition();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        rl_new.setVisibility(View.VISIBLE);
        fl_conter.setVisibility(View.VISIBLE);
        ll_four_rl.setVisibility(View.VISIBLE);
        // Which bottom bar returns depends on the loaded status, rl_btn for "4" and fl_new
        // otherwise; before any load neither is touched.
        if (bookDetailBean != null && bookDetailBean.getData() != null && bookDetailBean.getData().getCourseDetail() != null && bookDetailBean.getData().getCourseDetail().getCourseStatus() != null) {
            if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("4")) {
                rl_btn.setVisibility(View.VISIBLE);
                fl_new.setVisibility(View.GONE);
            } else {
                fl_new.setVisibility(View.VISIBLE);
                rl_btn.setVisibility(View.GONE);
            }
        }
        isLandscape = !isLandscape ? true : false;
        videoview.setVideoLayout(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isConsumed;
        // Back in portrait closes the screen, while in landscape it returns to portrait instead;
        // the key is consumed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                finish();
            } else {
                changeToPortrait();
            }
            isConsumed = true;
        } else {
            isConsumed = super.onKeyDown(keyCode, event);
        }
        return isConsumed;
    }

    /**
     * Creates an order for courseId at courseHoursId and opens the confirm screen for a result.
     * The map is encrypted and signed like the other requests, but this goes to the pay address
     * and the token is appended as its own query parameter.
     */
    private void createDingdanRequest(){
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        map.put("productId", courseId);
        map.put("productCourseHoursId", courseHoursId + "");
        map.put("productType", "0");
        map.put("terminalDeviceType","Andriod");
        map.put("pType","-1");

        map.put("clientIP", StringUtils.getLocalIpAddress(context));
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER","UTF-8");
        String url = ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR+"v6/order/mobile/post/create_order.mo?params="+ensc+"&sign="+sign+"&token="+token;
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.configCurrentHttpCacheExpiry(200);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                // Both callbacks enable btn_apply again, since the status "0" path disables it
                // before calling this.
                btn_apply.setEnabled(true);
                String myResult = responseInfo.result.toString();
                if (  myResult != null &&  !"".equals( myResult)) {
                    dingdanB = JsonUtil.parseJsonToBean(myResult, ResDingdanDetailBean.class);
                    if (dingdanB != null) {
                        dingdanBean = dingdanB.getData();
                        // Code "0" with data opens ComfirmOrderActivtiySecond with the order as a
                        // Parcelable, and onActivityResult reloads the page when it returns
                        // RESULT_OK; code "-10" goes to Utils.showTokenFail, other codes show the
                        // server message, and a body that does not parse does nothing.
                        if ("0".equals(dingdanB.getReturnCode()) && dingdanBean != null){
                                Intent myIntent = new Intent(context, ComfirmOrderActivtiySecond.class);
                                Bundle mBundle = new Bundle();
                                mBundle.putParcelable("dingdanBean", dingdanBean);
                                myIntent.putExtras(mBundle);
                                BookDetailActivityTwo.this.startActivityForResult(myIntent, FLAG_MODIFY_FINISH_PAY);

                        } else if("-10".equals(dingdanB.getReturnCode())) {
                            Utils.showTokenFail(context);
                        } else {
                            btn_apply.setText("我要报名");
                            showToast(dingdanB.getReturnMsg());
                        }
                    }
                } else {
                    btn_apply.setText("我要报名");
                    showToast("网络不给力！请稍后重试");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                btn_apply.setEnabled(true);
                btn_apply.setText("我要报名");
                showToast("网络不给力！请稍后重试");
            }
        });
    }

    /**
     * Listens for headset plug changes for the lifetime of the activity; onDestroy unregisters it.
     */
    private void registerHeadsetPlugReceiver() {
        headsetPlugReceiver = new HeadsetPlugReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(headsetPlugReceiver, intentFilter);
    }
    /**
     * ACTION_HEADSET_PLUG is a sticky broadcast, so this receiver is also called soon after
     * registering with the current state. State 0 (unplugged) pauses the player and state 1
     * (plugged) starts it again if the unplug paused it. A missing "state" extra does nothing.
     */
    public class HeadsetPlugReceiver extends BroadcastReceiver {

        private static final String TAG = "HeadsetPlugReceiver";
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("state")) {
                if (intent.getIntExtra("state", 0) == 0) {
                    // headset not plugged
                    pausedByUnplug = videoview.isPlaying();
                    videoview.pause();
                } else if (intent.getIntExtra("state", 0) == 1) {
                    // headset plugged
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
        // Reports watch time only when stopPosition is past startPlayTime, passing the player's
        // current video id and duration.
        if (stopPosition - startPlayTime > 0 ){
            Utils.playVideoTime(regNumber,"-1",productCourseId,videoview.getCurrentVideoId(),startPlayTime,stopPosition,videoview.getDuration(),moocClassId);
        }
        // Pairs with the registration in onCreate; unregistering a receiver twice would throw.
        unregisterReceiver(headsetPlugReceiver);
        super.setContentView(R.layout.view_null);
        // Removing pending messages and nulling handler stops further counter updates, and the
        // TimerTask checks for null before sending.
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        timer.cancel();
        tv_course_time = null;
        if (instance == this) {
            instance = null;
        }

    }

    /**
     * Highlights tab num in the inline bar: that tab gets its pressed icon, colour 0xFF22CBDB and
     * a visible underline, the other three get normal icons, 0xFF9C9C9C and hidden underlines. A
     * num outside 0 to 3 changes nothing.
     */
    private void selectItem(int num) {
        if (num == 0) {
            iv_shuoming.setImageResource(R.drawable.icon_shuoming_shuoming_press);
            iv_plan.setImageResource(R.drawable.icon_shuoming_plan);
            iv_teacher.setImageResource(R.drawable.icon_shuoming_teacher);
            iv_means.setImageResource(R.drawable.icon_shuoming_file);
            shuoming.setTextColor(0xFF22CBDB);
            plan.setTextColor(0xFF9C9C9C);
            teacher.setTextColor(0xFF9C9C9C);
            means.setTextColor(0xFF9C9C9C);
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
            shuoming.setTextColor(0xFF9C9C9C);
            plan.setTextColor(0xFF22CBDB);
            teacher.setTextColor(0xFF9C9C9C);
            means.setTextColor(0xFF9C9C9C);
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
            shuoming.setTextColor(0xFF9C9C9C);
            plan.setTextColor(0xFF9C9C9C);
            teacher.setTextColor(0xFF22CBDB);
            means.setTextColor(0xFF9C9C9C);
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
            shuoming.setTextColor(0xFF9C9C9C);
            plan.setTextColor(0xFF9C9C9C);
            teacher.setTextColor(0xFF9C9C9C);
            means.setTextColor(0xFF22CBDB);
            view_shuoming.setVisibility(View.INVISIBLE);
            view_plan.setVisibility(View.INVISIBLE);
            view_teacher.setVisibility(View.INVISIBLE);
            view_means.setVisibility(View.VISIBLE);
        }
    }


    //悬浮窗的
    private void selectItemNew(int num) {
        // Same highlighting as selectItem, applied to the floating bar's views; tab clicks call
        // both so the bars agree.
        if (num == 0) {
            iv_shuoming_new.setImageResource(R.drawable.icon_shuoming_shuoming_press);
            iv_plan_new.setImageResource(R.drawable.icon_shuoming_plan);
            iv_teacher_new.setImageResource(R.drawable.icon_shuoming_teacher);
            iv_means_new.setImageResource(R.drawable.icon_shuoming_file);
            shuoming_new.setTextColor(0xFF22CBDB);
            plan_new.setTextColor(0xFF9C9C9C);
            teacher_new.setTextColor(0xFF9C9C9C);
            means_new.setTextColor(0xFF9C9C9C);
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
            shuoming_new.setTextColor(0xFF9C9C9C);
            plan_new.setTextColor(0xFF22CBDB);
            teacher_new.setTextColor(0xFF9C9C9C);
            means_new.setTextColor(0xFF9C9C9C);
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
            shuoming_new.setTextColor(0xFF9C9C9C);
            plan_new.setTextColor(0xFF9C9C9C);
            teacher_new.setTextColor(0xFF22CBDB);
            means_new.setTextColor(0xFF9C9C9C);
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
            shuoming_new.setTextColor(0xFF9C9C9C);
            plan_new.setTextColor(0xFF9C9C9C);
            teacher_new.setTextColor(0xFF9C9C9C);
            means_new.setTextColor(0xFF22CBDB);
            view_shuoming_new.setVisibility(View.INVISIBLE);
            view_plan_new.setVisibility(View.INVISIBLE);
            view_teacher_new.setVisibility(View.INVISIBLE);
            view_means_new.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the order screen reloads; any other result leaves the page as it is.
        if (requestCode == FLAG_MODIFY_FINISH_PAY
                && resultCode == RESULT_OK) {
            String strBack = data.getStringExtra("fanhuidingdan");
            // vidList is cleared and isFirst reset so the reloaded page starts over: the next play
            // tap loads the vid again instead of resuming the old player.
            if (vidList != null){
                vidList.clear();
            }
            isFirst = true;
            // The email prompt appears when the email read in beforeContentView is not valid and
            // the order screen returned a fanhuidingdan extra.
            if (!FormatCheckUtils.isEmail(email) && strBack != null) {
                showBindEmailPop();
            }
            getDataFromServer();

        }
    }

    /**
     * Dialog asking for an email: a valid address goes to getService, while skipping closes it
     * with a toast.
     */
    private void showBindEmailPop() {
        if (!Utils.isActivityFinished(context)) {
            exitDialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(
                    R.layout.dialog_binding_email,
                    null);
            exitDialog.setContentView(dialogView);
            ImageView iv_ = (ImageView) dialogView.findViewById(R.id.iv_);
            final EditText edt_bindemail = (EditText) dialogView.findViewById(R.id._edt_bindemail);
            Button btn_quit = (Button) dialogView.findViewById(R.id.btn_quit);
            Button btn_bindemail = (Button) dialogView.findViewById(R.id.btn_bindemail);
            String uri = "drawable://" + R.drawable.alert_img_more;
            ImageLoader.getInstance().displayImage(uri.toString(), iv_,   options );
            android.view.View.OnClickListener clickListener = new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.btn_bindemail:
                            // Invalid input only marks the field with an error, and the dialog
                            // stays open.
                            String content = edt_bindemail.getText().toString().trim();
                            if (!FormatCheckUtils.isEmail(content)) {
                                edt_bindemail.setError("请填写正确的邮箱");
                                edt_bindemail.requestLayout();
                            } else {
                                getService(content);
                            }
                            break;
                        case R.id.btn_quit:
                            exitDialog.dismiss();
                            showToast("跳过后，可在“我”的“个人中心”中继续完善资料");
                            break;
                        default:
                            break;
                    }
                }
            };
            btn_quit.setOnClickListener(clickListener);
            btn_bindemail.setOnClickListener(clickListener);
            exitDialog.show();
        }
    }
    /**
     * Appends without clearing, so the caller clears vidList first; entries with an empty VID are
     * skipped, e.g. VIDs "a", "", "b" add two entries.
     */
    private void intVidList(List<ChaptersFileVideoListBean> coverVideoImgList) {
        for (ChaptersFileVideoListBean coverVideoImgListBean : coverVideoImgList){
            if (!coverVideoImgListBean.getVID().equals("")){
                vidList.add(coverVideoImgListBean);
            }

        }
    }

    /**
     * Binds the email to the member by POST with memberId, email and token as body fields. Only
     * return code "0" saves the email to storage and closes the dialog; any other code shows
     * nothing, and a body without returnCode shows the failure toast.
     */
    protected void getService(final String email) {
        String url = ServiceUtilsNew.SERVICE_ADDR + "v1/app/modifyMemberInfo.mo?";
        showProgressDialog();
        HttpUtils http = new HttpUtils();
        RequestParams params  = new RequestParams();
        params.addBodyParameter("memberId",regNumber);
        params.addBodyParameter("email",email);
        params.addBodyParameter("token",token);
        httpHandler = http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                String result =  responseInfo.result.toString();
                if (result  != null && !"".equals(result)) {
                    try {
                        String code = new JSONObject(responseInfo.result.toString())
                                .getString("returnCode");
                        if ("0".equals(code)) {
                            showToast("绑定成功");
                            StoreUtils.setProperty(context,"email",email);
                            if (exitDialog != null){
                                exitDialog.dismiss();
                            }
                        }
                    } catch (JSONException e) {
                        showToast("绑定失败，请重试");
                        e.printStackTrace();
                    }
                    httpHandler = null;
                } else {
                    showToast("绑定失败，请重试");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                showToast("绑定失败，请重试");
                dismissProgressDialog();
                httpHandler = null;
            }
        });
    }
}
