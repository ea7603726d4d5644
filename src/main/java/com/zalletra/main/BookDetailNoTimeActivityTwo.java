/*
 * Shows one course's detail page, lets the user enrol or order it, and plays the course's cover
 * videos. getDateForService calls getDataFromServer, whose reply builds three tab fragments, a
 * one-page cover pager and the playable vidList, and sets the bottom bar from the course status
 * code. The enrol button goes one of two ways: a free course runs getApplyClass, then applyClass
 * and the session popup, then applyData; a paid course goes through the session popup to
 * createDingdanRequest and the order-confirm screen, and a successful payment reloads the page.
 * Playback state lives in currentPlayVid, stopPosition, startPlayTime and isFirst. onPause saves
 * the state under courseId as "index==position", and intData reads it back on the next open.
 */
package com.zalletra.main;

import android.annotation.TargetApi;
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
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.adapters.BookDetailSelDataAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ChaptersFileVideoListBean;
import com.zalletra.beanNew.CourseHourListBean;
import com.zalletra.beanNew.ResALLtoBookDelBeanNoTime;
import com.zalletra.beanNew.ResDingdanDetailBean;
import com.zalletra.controller.UApplications;
import com.zalletra.fragment.FileFragmentNoTime;
import com.zalletra.fragment.PlanContentFragmentNoTime;
import com.zalletra.fragment.PlanEmptyFragment;
import com.zalletra.fragment.ShuomingFragmentNoTime;
import com.zalletra.transformer.AlphaPageTransformer;
import com.zalletra.transformer.ScaleInTransformer;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;
import com.zalletra.utils.ViewPagerScroller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class BookDetailNoTimeActivityTwo extends BaseActivity {
    /**
     * Request code for the order-confirm screen. onActivityResult reloads the page only when this
     * code comes back with RESULT_OK.
     */
    public static final int FLAG_MODIFY_FINISH_PAY = 58;
    private String title;
    private Button btn_gongdu;
    private ViewPager viewPager;
    private RadioButton rb_shuoming, rb_jihua, rb_tuozhan;
    private FrameLayout fl_conter;// 切换的内容
    private RelativeLayout rl_new;
    private Button btn_apply, btn_apply_success;
    private RadioGroup radioGroup;
    private int VIEWPAGER_CHANGE_TIME = 5000;
    /**
     * Cover entries from the server, each with an image URL and a possibly empty VID. VedioAdapter
     * reads them by pager position modulo their count.
     */
    private List<ChaptersFileVideoListBean> lists = new ArrayList<ChaptersFileVideoListBean>();
    private TextView main_top_title, daodu_renwu_price;
    private ImageButton image_bt;
    private ImageView main_iv_right;
    private ImageView iv_stand;
    private RelativeLayout rl_btn, rel_bom;
    private ScrollView scrollview_test;
    private Dialog exitDialog;
    /**
     * Raw reply body from the last can-enrol check in getApplyClass.
     */
    private String respose;
    /**
     * Parsed course detail. It is null until a reply with returnCode "0" arrives, and it is reset
     * to null when a later reply carries any other code. Most handlers check it before use.
     */
    private ResALLtoBookDelBeanNoTime bookDetailBean;
    private ResDingdanDetailBean dingdanB;
    private ResDingdanDetailBean.DataBean dingdanBean;
    private BookDetailSelDataAdapter bookDetailSelDataAdapter;
    private RelativeLayout rel_apply, rel_num;
    private PopupWindow popupWindow;
    private DialogProgressHelper dialogProgressHelper;
    /**
     * Member id from storage. intData turns null or empty into "-1", which is also what
     * getDataFromServer sends for a guest.
     */
    private String regNumber;
    private String token;
    /**
     * "0" keeps the class id out of the detail request. Each successful detail reply overwrites it
     * with the server's value.
     */
    private String moocClassId = "0";
    /**
     * Tab fragments in fixed slots: 0 is the description, 1 is the plan or an empty placeholder,
     * and 2 is the files tab. initData(bean) rebuilds them, and the radio buttons and tabPosition
     * index into them.
     */
    private ArrayList<Fragment> list = new ArrayList<>();//用于存放三个fragment
    /**
     * Screen height and width in pixels, read once in beforeContentView. The orientation methods
     * reuse them, swapped for landscape.
     */
    int h;
    int w;
    float ratio;
    /**
     * Portrait video frame height at 16:9 for the full width. For example, w = 1080 gives
     * ceil(1080 / 1.777…) = ceil(607.5) = 608.
     */
    int adjusted_h;
    private WindowManager wm;
    private FrameLayout fl_video;
    IjkVideoView videoview;
    private ProgressBar progressBar;
    private int scrollY = 0;
    /**
     * Flipped on every call to either orientation method. It is never read back from the actual
     * configuration.
     */
    private boolean isLandscape = false;
    /**
     * Player position from getCurrentPosition. It is captured on pause, on orientation change and
     * on the apply tap, and it is zeroed when playback advances to the next video.
     */
    private int stopPosition = 0;
    /**
     * Initial tab for a status-"4" course: 0 is the description, 3 is the files tab, and any other
     * value is the plan. The default is 1.
     */
    private int tabPosition = 1;
    private String courseId;
    String myResult = null;
    private TextView tv_count, tv_allnum;
    /**
     * Only the cover entries whose VID is non-empty, so an index into this list can differ from a
     * pager position in lists.
     */
    private List<ChaptersFileVideoListBean> vidList = new ArrayList<>();
    /**
     * Index into vidList of the video to play. It is restored from storage, advanced on completion
     * with wrap-around, and clamped before use.
     */
    private int currentPlayVid = 0;
    /**
     * Player position when the current play started. onCompletion and onDestroy report the range
     * from here up to the end or stop position.
     */
    private long startPlayTime = 0;
    /**
     * Read by onPrepared: while true the prepared video keeps playing, and once onPause clears it
     * later preparations pause.
     */
    private boolean isFirst = true;
    private HeadsetPlugReceiver headsetPlugReceiver;
    /**
     * Set only when unplugging a headset stopped a playing video, so that plugging back in resumes
     * only in that case.
     */
    private boolean pausedByUnplug = false;
    private TextView tv_feiyong;
    /**
     * Chosen session id, where 0 means none. The session popup sets it, and every way of closing
     * the popup resets it to 0.
     */
    private int courseHoursId = 0;
    private ImageView vedio_land_exit;
    MediaController mediaController;
    /**
     * Height of the popup's inner panel, 80% of the screen height. For example, h = 1920 gives
     * 1536.
     */
    int pop_hight;
    /**
     * Static handle to the live activity. onDestroy clears it only if it still points at this
     * instance.
     */
    public static BookDetailNoTimeActivityTwo instance;
    /**
     * Play icon on the current pager page. instantiateItem assigns it, so it stays null until a
     * page has been built.
     */
    private ImageView video_frequency;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The headset receiver registered here is unregistered in onDestroy, so each instance
        // registers and unregisters exactly once.
        instance = this;
        registerHeadsetPlugReceiver();
    }

    @Override
    protected void beforeContentView() {
        super.beforeContentView();
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        wm = getWindowManager();
        // Display size in pixels in whatever orientation the screen has at startup. The layout
        // code later treats w as the portrait width.
        this.w = wm.getDefaultDisplay().getWidth();
        this.h = wm.getDefaultDisplay().getHeight();
        ratio = 16.0f / 9.0f;
        adjusted_h = (int) Math.ceil(w / ratio);
        pop_hight = (int) (h * 0.8);
        // Creates the progress dialog only once. createDingdanRequest and applyData later replace
        // this field with their own dialogs, and any reload after that shows and dismisses the
        // replacement.
        if (dialogProgressHelper == null) {
            dialogProgressHelper = DialogProgressHelper.show(context, "", true,
                    false, false, null);
        }
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        courseId = getIntent().getStringExtra("courseId");
        // getStringExtra returns null for a missing key, so this can replace the "0" default. A
        // missing tabPosition falls back to 1.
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

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void intData() {
        super.intData();
        if (regNumber == null || regNumber.equals("")) {
            regNumber = "-1";
        }
        // 上次保存的播放位置，格式为 "视频序号==播放进度"
        String vidpositon = StoreUtils.getProperty(context, courseId);
        if (vidpositon!=null&&!vidpositon.equals("")){
            String[] str = vidpositon.split("==");
            currentPlayVid = Integer.parseInt(str[0]);
            stopPosition = Integer.parseInt(str[1]);
        }

    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        getDataFromServer();
    }

    //给viewpager加载数据
    private void initData() {
        // Sets a fresh single-page cover adapter. The same step also runs inside the detail reply
        // after lists has been refilled.
        viewPager.setAdapter(new VedioAdapter());
    }


    private void initView() {
        rb_shuoming = (RadioButton) findViewById(R.id.rb_shuoming);
        rb_jihua = (RadioButton) findViewById(R.id.rb_jihua);
        rb_tuozhan = (RadioButton) findViewById(R.id.rb_tuozhan);
        fl_conter = (FrameLayout) findViewById(R.id.fl_conter);
        // A custom scroller stretches page transitions to 2000 ms. It has to be attached with
        // initViewPagerScroll after the pager is found.
        ViewPagerScroller viewPagerScroller = new ViewPagerScroller(context);
        viewPagerScroller.setScrollDuration(2 * 1000);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // A limit of 3 keeps the neighbouring pages alive as well. The margin of 40 px separates
        // pages while the alpha-and-scale transformer animates them.
        viewPager.setOffscreenPageLimit(3);//三个页面都不会被销毁
        viewPager.setPageMargin(40);
        viewPager.setPageTransformer(true,new AlphaPageTransformer(new ScaleInTransformer()));
        viewPagerScroller.initViewPagerScroll(viewPager);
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
        scrollview_test = (ScrollView) findViewById(R.id.scrollview_test);
        fl_video = (FrameLayout) findViewById(R.id.fl_video);
        // The frame's parent gives LinearLayout params, and setting the height to adjusted_h makes
        // the portrait video frame fill the width at 16:9.
        LinearLayout.LayoutParams iParams = (LinearLayout.LayoutParams) fl_video.getLayoutParams();
        iParams.height = adjusted_h;
        fl_video.setLayoutParams(iParams);
        videoview = (IjkVideoView) findViewById(R.id.videoview);
        progressBar = (ProgressBar) findViewById(R.id.loadingprogress11);
        progressBar.setVisibility(View.INVISIBLE);
        videoview.setMediaBufferingIndicator(progressBar);
        // setBackground exists only from API 16. Older devices use the deprecated
        // setBackgroundDrawable with the same drawable.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            videoview.setBackground(getResources().getDrawable(R.drawable.bg_tranlate));
        } else {
            videoview.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_tranlate));
        }
        videoview.setMediaBufferingIndicator(progressBar);
        videoview.setOpenTeaser(true);
        videoview.setNeedGestureDetector(true);
        // Layout mode 0 is used in portrait, and changeToLandscape switches to mode 1.
        videoview.setVideoLayout(0);
        videoview.setAutoContinue(true);// 自动播放下一个
        // A tap on the video only toggles the controller, whichever kind of click is reported.
        videoview.setClick(new IjkVideoView.Click() {
            @Override
            public void callback(boolean leftClick, boolean scrollClick) {
                mediaController.toggleVisiblity();
            }
        });

        videoview.setOnPreparedListener(new OnPreparedListener() {

            @Override
            public void onPrepared(IMediaPlayer mp) {
                // The first preparation after opening, a successful payment, a play tap or an
                // auto-advance plays on. Later ones pause, which follows onPause clearing isFirst.
                if (!isFirst) {
                    videoview.pause();
                }
            }

        });

        // Returning true marks the error as handled after the toast, so the player takes no
        // further default action.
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
                // Hides the controller so the error dialog is not covered. The raw reason code is
                // appended even for unlisted reasons, which fall to the default text.
                mediaController.setVisibility(View.GONE);
                String message = "";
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
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("错误");
                builder.setMessage(message);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // Showing a dialog for a finishing activity would fail for lack of a window, so in
                // that case the message is dropped.
                if (context != null && !isFinishing()) {
                    builder.show();
                }

                return true;
            }
        });
        videoview.setOnPlayPauseListener(new IjkVideoView.OnPlayPauseListener() {

            @Override
            public void onPlay() {
                if (video_frequency != null) {
                    video_frequency.setVisibility(View.GONE);
                }
                // Each play start marks the beginning of the range that will be reported later.
                startPlayTime = videoview.getCurrentPosition();
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onCompletion() {
                // Reports the watched range first, then advances only when more than one video
                // exists. With a single video the player just stops at its end.
                Utils.vidPlayTime(regNumber, videoview.getCurrentVideoId(), startPlayTime, videoview.getCurrentPosition(), "1", courseId, "android", moocClassId);
                if (vidList != null && vidList.size() > 1) {
                    Utils.showToast(context, "正在加载下个视频");
                    // The index wraps around. For example, with three videos, finishing index 2
                    // gives 3, which resets to 0.
                    currentPlayVid++;
                    stopPosition = 0;
                    if (currentPlayVid >= vidList.size()) {
                        currentPlayVid = 0;
                    }
                    startPlayTime = 0;
                    // Must be true before setVid so that onPrepared lets the next video play
                    // instead of pausing it.
                    isFirst = true;
                    videoview.setVid(vidList.get(currentPlayVid).getVID(), 1);
                    // Keeps the controller's idea of the current index and list in step with the
                    // player.
                    mediaController.setVidCurrent(currentPlayVid, "", title, "", moocClassId, courseId, "-1", vidList);
                }

            }

        });
        vedio_land_exit = (ImageView) findViewById(R.id.vedio_land_exit);
        vedio_land_exit.setOnClickListener(this);
        vedio_land_exit.setVisibility(View.GONE);
        // 滑动监听
        scrollview_test.setOnTouchListener(new View.OnTouchListener() {
            // Marks the polling messages so handleMessage can tell them apart from any other
            // message.
            private int touchEventId = -9983761;
            private int lastY = 0;

            // 每10ms检查一次，滚动停止后再处理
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
                        // The getData and getCourseDetail chain assumes a loaded bean always has
                        // both. Only a null bean is guarded.
                        if (bookDetailBean != null && bookDetailBean.getData().getCourseDetail().getVideoId() != null && !bookDetailBean.getData().getCourseDetail().getVideoId().equals("")) {
                            if (mediaController != null) {
                                mediaController.setVisibility(View.INVISIBLE);
                            }
                        }

                        break;
                }
                // Returning false lets the ScrollView still receive the event and scroll normally.
                return false;
            }
        });
        rel_bom = (RelativeLayout) findViewById(R.id.rel_bom);
        rl_new = (RelativeLayout) findViewById(R.id.rl_new);
        rl_new.setBackgroundResource(R.color.bg_notime_detail_title);
        rl_btn = (RelativeLayout) findViewById(R.id.rl_btn);
        rel_apply = (RelativeLayout) findViewById(R.id.rel_apply);
        iv_stand = (ImageView) findViewById(R.id.iv_stand);
        iv_stand.setVisibility(View.GONE);
        btn_gongdu = (Button) findViewById(R.id.btn_gongdu);
        image_bt = (ImageButton) findViewById(R.id.main_top_left);
        // The back button, the apply buttons, the share icon and the landscape exit all go through
        // this activity's onClick switch.
        image_bt.setOnClickListener(this);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        main_top_title.setText("详情");
        btn_apply = (Button) findViewById(R.id.btn_apply);
        btn_apply.setOnClickListener(this);
        btn_apply_success = (Button) findViewById(R.id.btn_apply_success);
        btn_apply_success.setOnClickListener(this);
        main_iv_right = (ImageView) findViewById(R.id.main_iv_right);
        main_iv_right.setImageResource(R.drawable.bg_notime_bookdetail_share);
        main_iv_right.setVisibility(View.GONE);
        main_iv_right.setOnClickListener(this);
        daodu_renwu_price = (TextView) findViewById(R.id.daodu_renwu_price);
        tv_feiyong = (TextView) findViewById(R.id.tv_feiyong);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup1);
        // Each tab replaces the single fragment in fl_conter. The size checks make taps before the
        // data has loaded do nothing, because list is still empty. commitAllowingStateLoss avoids
        // the exception when a commit lands after the state has been saved.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_shuoming:
                        if (list != null && list.size() > 0) {
                            getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(0)).commitAllowingStateLoss();
                        }
                        break;
                    case R.id.rb_jihua:
                        if (list != null && list.size() > 1) {
                            getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(1)).commitAllowingStateLoss();
                        }
                        break;
                    case R.id.rb_tuozhan:
                        if (list != null && list.size() > 2) {
                            getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(2)).commitAllowingStateLoss();
                        }
                        break;
                }
            }
        });
        // The controller must be anchored and linked to the player before being set on it, so that
        // it can drive play, seek and board changes.
        mediaController = new MediaController(context, "1");
        mediaController.setAnchorView(videoview);
        mediaController.setInstantSeeking(false);
        mediaController.setIjkVideoView(videoview);//这个方法一定要有，在创建poryViewvideo的类的时候，创建参数需要注意
        videoview.setMediaController(mediaController);
        // Each callback switches to the opposite board: onPortrait moves to landscape, and
        // onLandscape moves back to portrait.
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


    /**
     * 初始化三个fragment,详情传过来的bookDetailBean展示页面数据
     */
    private void initData(ResALLtoBookDelBeanNoTime bookDetailBean) {
        // Cleared first so that a reload after payment or free enrolment replaces the three
        // fragments instead of appending three more.
        list.clear();
        ShuomingFragmentNoTime shuomingFragment = new ShuomingFragmentNoTime();
        Bundle bundleshuoming = new Bundle();
        bundleshuoming.putSerializable("bookDetailBean", bookDetailBean);
        bundleshuoming.putString("isShowRecom", "2");
        bundleshuoming.putString("booktype", "2");
        shuomingFragment.setArguments(bundleshuoming);
        list.add(shuomingFragment);
        // Only status "4" gets the real plan fragment, and the other statuses get an empty
        // placeholder. Either way the list ends with exactly three entries, so indexes 0 to 2 are
        // always valid afterwards.
        if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("4")) {
            PlanContentFragmentNoTime planContentFragment = new PlanContentFragmentNoTime();
            Bundle data1 = new Bundle();
            data1.putSerializable("bookDetailBean", bookDetailBean);
            planContentFragment.setArguments(data1);
            list.add(planContentFragment);
        } else {
            list.add(new PlanEmptyFragment());
        }
        FileFragmentNoTime fileFragment = new FileFragmentNoTime();
        Bundle bundlefile = new Bundle();
        bundlefile.putSerializable("bookDetailBean", bookDetailBean);
        fileFragment.setArguments(bundlefile);
        list.add(fileFragment);
    }

    /**
     * 详情页面的数据展示,主要是从服务器拿到的数据
     * 每次请求这里初始化,展示内容
     */
    private void getDataFromServer() {
        HashMap<String, String> map = new HashMap<String, String>();
        // The class id is sent only when it is not "0". A guest is sent as member "-1".
        if (!"0".equals(moocClassId)) {
            map.put("moocClassId", moocClassId);
        }

        if (regNumber != null && !regNumber.equals("")) {
            map.put("memberId", regNumber);
        } else {
            map.put("memberId", "-1");
        }
        map.put("productId", courseId);
        // The parameter map is encrypted, and the signature is the MD5 of the ciphertext plus a
        // fixed suffix. Both go into the query string, and the other requests here follow the same
        // pattern.
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER",
                "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/product_course/nolimit_product_course_detail.mo?params=" + ensc + "&sign=" + sign;
        LogUtil.e("www", url);
        HttpUtils http = new HttpUtils();
        // Identical GETs within 500 ms may be answered from the HTTP cache.
        http.configCurrentHttpCacheExpiry(500);
        // Shown before sending, and dismissed in both the success and the failure callback.
        dialogProgressHelper.show();
        httpHandler = http.send(HttpRequest.HttpMethod.GET,
                url,
                new RequestCallBack<String>() {
                    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        LogUtil.e("www", responseInfo.result);
                        dialogProgressHelper.dismiss();
                        String respose = responseInfo.result;
                        // An empty body or any of these fixed error bodies ends the handler early,
                        // leaving the page as it was and skipping the type check below.
                        if (respose.equals("") || respose.equals("{\"error\":\"0\"}") || respose.equals("{\"error\":-1}") || respose.equals("{\"error\":\"1-网络或查询异常\",\"courseId\":100006,\"moocBookName\":\"C_测试书籍\"}") || respose.equals("{\"error\":\"1-网络或查询异常\",\"courseId\":100020,\"isSignUp\":0}")) {
                            return;
                        }

                        // A body that cannot be parsed gives null and ends the handler the same
                        // way.
                        bookDetailBean = JsonUtil.parseJsonToBean(respose, ResALLtoBookDelBeanNoTime.class);
                        if (bookDetailBean == null) {
                            LogUtil.e("wwwwwww", "wo zou le ");
                            return;
                        } else {
                            if (bookDetailBean.getReturnCode().equals("0")) {
                                ResALLtoBookDelBeanNoTime.DataBean.CourseDetailBean courseDetail = bookDetailBean.getData().getCourseDetail();
                                if (courseDetail.getIsEvaluation() != null && !"".equals(courseDetail.getIsEvaluation()) && "1".equals(courseDetail.getIsEvaluation())) {
                                }
                                // The cover list is replaced, and a new adapter is set so that the
                                // pager re-reads it. Setting only the field would not refresh
                                // pages that already exist.
                                lists = bookDetailBean.getData().getCoverVideoImgList();
                                // The class id from the server is stored and used by later
                                // requests and by playback reports.
                                moocClassId = courseDetail.getMoocClassId();
                                viewPager.setAdapter(new VedioAdapter());
                                initData(bookDetailBean);
                                // 只有导读开始状态(4)才有全部三个tab，按tabPosition选中；其他状态只显示说明
                                if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("4")) {
                                    if (tabPosition == 3) {
                                        rb_tuozhan.setChecked(true);
                                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(2)).commitAllowingStateLoss();
                                    } else if (tabPosition == 0) {
                                        rb_shuoming.setChecked(true);
                                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(0)).commitAllowingStateLoss();
                                    } else {
                                        rb_jihua.setChecked(true);
                                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(1)).commitAllowingStateLoss();
                                    }
                                } else {
                                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(0)).commitAllowingStateLoss();
                                }
                                // Status "2" means enrolment is open. The price text is compared
                                // exactly with "0.00", so any other spelling of zero is shown as a
                                // paid price.
                                if (courseDetail.getCourseStatus().equals("2")) {
                                    tv_feiyong.setVisibility(View.GONE);
                                    btn_apply.setText("我要报名");
                                    if (courseDetail.getDiscountedPrice().equals("0.00")) {
                                        tv_feiyong.setVisibility(View.GONE);
                                        daodu_renwu_price.setText("免费");
                                    } else {
                                        tv_feiyong.setVisibility(View.VISIBLE);
                                        daodu_renwu_price.setText(" \u00a5" + courseDetail.getDiscountedPrice());
                                    }
                                }

                                // Each status code sets its own buttons. Because a course has one
                                // status, at most one of these blocks runs: "4" shows the join
                                // row, while "0", "3", "1" and "6" swap in a disabled-looking
                                // label.
                                if (courseDetail.getCourseStatus().equals("0")) {
                                    btn_apply_success.setVisibility(View.VISIBLE);
                                    btn_apply_success.setText("导读未开始");
                                    btn_apply.setVisibility(View.GONE);
                                    tv_feiyong.setVisibility(View.GONE);
                                    daodu_renwu_price.setVisibility(View.GONE);
                                }

                                if (courseDetail.getCourseStatus().equals("4")) {
                                    rel_bom.setVisibility(View.GONE);
                                    rl_btn.setVisibility(View.VISIBLE);
                                    rel_apply.setVisibility(View.GONE);
                                    iv_stand.setOnClickListener(BookDetailNoTimeActivityTwo.this);
                                    btn_gongdu.setOnClickListener(BookDetailNoTimeActivityTwo.this);
                                }
                                if (courseDetail.getCourseStatus().equals("3")) {
                                    rl_btn.setVisibility(View.GONE);
                                    rel_apply.setVisibility(View.VISIBLE);
                                    btn_apply_success.setVisibility(View.VISIBLE);
                                    btn_apply_success.setText("导读已报满");
                                    btn_apply.setVisibility(View.GONE);
                                    tv_feiyong.setVisibility(View.GONE);
                                    daodu_renwu_price.setVisibility(View.GONE);
                                }
                                if (courseDetail.getCourseStatus().equals("5")) {
                                    rl_btn.setVisibility(View.GONE);
                                    rel_apply.setVisibility(View.VISIBLE);
                                    btn_apply.setText("订单处理中");
                                }
                                if (courseDetail.getCourseStatus().equals("1")) {
                                    rl_btn.setVisibility(View.GONE);
                                    rel_apply.setVisibility(View.VISIBLE);
                                    btn_apply_success.setVisibility(View.VISIBLE);
                                    btn_apply_success.setText("已下架");
                                    btn_apply.setVisibility(View.GONE);
                                    tv_feiyong.setVisibility(View.GONE);
                                    daodu_renwu_price.setVisibility(View.GONE);
                                }
                                if (courseDetail.getCourseStatus().equals("6")) {
                                    rl_btn.setVisibility(View.GONE);
                                    rel_apply.setVisibility(View.VISIBLE);
                                    btn_apply_success.setVisibility(View.VISIBLE);
                                    btn_apply_success.setText("导读已开始");
                                    btn_apply.setVisibility(View.GONE);
                                    tv_feiyong.setVisibility(View.GONE);
                                    daodu_renwu_price.setVisibility(View.GONE);
                                }
                                // Re-attached on every load, since the button's role changes with
                                // the status.
                                btn_apply.setOnClickListener(BookDetailNoTimeActivityTwo.this);
                                // vidList is refilled here. A saved index from intData that
                                // is greater than the list size is dropped back to 0.
                                if (bookDetailBean.getData().getCoverVideoImgList() != null) {
                                    vidList.clear();
                                    intVidList(bookDetailBean.getData().getCoverVideoImgList());
                                    if (currentPlayVid > vidList.size()) {
                                        currentPlayVid = 0;
                                    }
                                }

                            } else {
                                // Any non-zero return code shows the server message and clears the
                                // bean, so handlers that check for null treat the page as
                                // unloaded.
                                showToast(bookDetailBean.getReturnMsg());
                                bookDetailBean = null;
                            }

                        }

                        // A stored type of "-1" opens PerfectActivity07 after a parsed reply. This
                        // check reads storage whichever way the parse went, as long as the early
                        // returns above did not fire.
                        if (StoreUtils.getProperty(context, "type").equals("-1")) {
                            startActivity(new Intent(context, PerfectActivity07.class));
                        } else {
                            httpHandler = null;
                        }

                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // On failure the page stays empty, and tapping apply then does nothing,
                        // because the bean is still null.
                        dialogProgressHelper.dismiss();
                        LogUtil.e("www", msg);
                        httpHandler = null;
                    }
                });

    }

    /**
     * Keeps the entries with a non-empty VID in their original order. For example, [image only,
     * video A, video B] gives [A, B], so vidList index 0 is A.
     */
    private void intVidList(List<ChaptersFileVideoListBean> coverVideoImgList) {

        for (ChaptersFileVideoListBean coverVideoImgListBean : coverVideoImgList) {
            if (!coverVideoImgListBean.getVID().equals("")) {
                vidList.add(coverVideoImgListBean);
            }
        }

    }

    /**
     * 查询是否可以报名
     */
    private void getApplyClass() {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", regNumber);
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER",
                "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/product_course/is_can_sign_up.mo?params=" + ensc + "&sign=" + sign;
        HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(200);
        http.send(HttpRequest.HttpMethod.GET,
                url, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // Re-enabled first, so the button comes back even if the body is not valid
                        // JSON.
                        btn_apply.setEnabled(true);
                        respose = responseInfo.result;
                        LogUtil.e("respose", respose);
                        try {
                            JSONObject object = new JSONObject(respose);
                            String returnCode = object.optString("returnCode", null);
                            if ("0".equals(returnCode)) {
                                StoreUtils.setIschecked(context, "isapplyClass", true);
                                applyClass();
                            }

                            if ("9".equals(returnCode)) {
                                StoreUtils.setIschecked(context, "isapplyClass", false);
                                applyAlert();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        btn_apply.setEnabled(true);
                        showToast("请重新点击，网络有点问题");
                    }
                });

    }

    /**
     * Creates a paid order for the chosen session, signed and sent with the stored token to the
     * payment address. Code "0" with data opens the confirm screen for a result, "-10" runs the
     * shared token-failure handling, and any other code shows the server message.
     */
    private void createDingdanRequest() {
        HashMap<String, String> reg = new HashMap<String, String>();
        reg.put("memberId", regNumber);
        reg.put("productId", courseId);
        reg.put("productCourseHoursId", courseHoursId + "");
        reg.put("productType", "5");
        reg.put("pType", "-1");
        reg.put("terminalDeviceType", "Andriod");
        reg.put("clientIP", StringUtils.getLocalIpAddress(context));
        String ensc = AESOperator.getInstance().enc(reg);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR + "v6/order/mobile/post/create_order.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;
        // Replaces the shared progress-dialog field, so the next detail reload shows and dismisses
        // this dialog instead.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.configCurrentHttpCacheExpiry(200);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<Object>() {

            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                btn_apply.setEnabled(true);
                String myResult = responseInfo.result.toString();
                // An empty body resets the button label and asks the user to retry.
                if (myResult == null || myResult.equals("")) {
                    btn_apply.setText("我要报名");
                    showToast("网络不给力！请稍后重试");
                    return;
                }

                dingdanB = JsonUtil.parseJsonToBean(myResult,
                        ResDingdanDetailBean.class);
                // An unparsable reply returns silently, after the dialog has been closed and the
                // button re-enabled.
                if (dingdanB == null) {
                    return;
                } else {
                    dingdanBean = dingdanB.getData();
                    if ("0".equals(dingdanB.getReturnCode()) && null != dingdanBean) {
                        Intent myIntent = new Intent(context,
                                ComfirmOrderActivtiySecond.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putParcelable("dingdanBean", dingdanBean);
                        myIntent.putExtras(mBundle);

                        // The payment outcome comes back in onActivityResult under
                        // FLAG_MODIFY_FINISH_PAY.
                        startActivityForResult(myIntent, FLAG_MODIFY_FINISH_PAY);
                    } else if ("-10".equals(dingdanB.getReturnCode())) {
                        Utils.showTokenFail(context);
                    } else {
                        btn_apply.setText("我要报名");
                        showToast(dingdanB.getReturnMsg());
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                btn_apply.setEnabled(true);
                btn_apply.setText("我要报名");
                showToast("网络不给力！请稍后重试");
            }
        });
    }

    /**
     * 免费课程的报名请求
     */
    private void applyData() {
        // Enrols the member in a free course for the chosen session. On code "0" it swaps in the
        // success button, sends a "myBookDetail" broadcast for any listeners, and reloads the
        // detail after 300 ms; other codes show the server message.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", regNumber);
        map.put("productId", courseId);
        map.put("productCourseHoursId", "" + courseHoursId);
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER",
                "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/product_course/sign_up_product_course.mo?params=" + ensc + "&sign=" + sign;
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        showToast("正在报名.....");
        HttpUtils http = new HttpUtils();
        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                LogUtil.e("dsfsfewfsefsefeswf", responseInfo.result);
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    String returnCode = jsonObject.optString("returnCode", null);
                    String returnMsg = jsonObject.optString("returnMsg", null);
                    if ("0".equals(returnCode)) {
                        btn_apply_success.setVisibility(View.VISIBLE);
                        btn_apply.setVisibility(View.INVISIBLE);
                        Intent intent = new Intent();
                        intent.setAction("myBookDetail");
                        sendBroadcast(intent);
                        // The Handler binds to the looper of the thread running this callback, and
                        // the 300 ms delay comes before the page is fetched again.
                        new Handler().postDelayed(new Runnable() {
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
                showToast("请重新点击，网络有点问题");
            }

        });
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.btn_apply:

                // The video is paused and its position saved before any enrol step opens a dialog,
                // popup or new screen.
                stopPosition = videoview.getCurrentPosition();
                videoview.pause();

                // Nothing happens unless the login check passes and the detail has loaded.
                if (Utils.isLoginNormal(context) && bookDetailBean != null) {
                    // An open course needs a stored phone number first. When it is empty, the user
                    // is sent to PerfectActivity03 instead of enrolling.
                    if ("".equals(StoreUtils.getProperty(context, "phone")) && bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("2")) {
                        startActivity(new Intent(context, PerfectActivity03.class));
                    } else {
                        StatService.onEvent(context, "bookdetail_baoming", "导读详情-我要报名", 1);
                        // A free open course disables the button while the can-enrol check runs,
                        // and the check's callbacks re-enable it. A paid open course opens the
                        // session popup only when sessions exist.
                        if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("2") && bookDetailBean.getData().getCourseDetail().getDiscountedPrice().equals("0.00")) {
                            btn_apply.setEnabled(false);
                            getApplyClass();
                        }
                        if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("2") && !bookDetailBean.getData().getCourseDetail().getDiscountedPrice().equals("0.00")) {
                            if (bookDetailBean.getData().getCourseHourList() == null || bookDetailBean.getData().getCourseHourList().size() == 0) {
                            } else {
                                clickSelectTimPop(rl_btn, bookDetailBean.getData().getCourseHourList());
                            }


                        }

                        // For status "0" an order is created straight away: with no chosen session
                        // only when the session list is non-empty, and otherwise with the button
                        // disabled until the reply.
                        if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("0")) {
                            if (courseHoursId == 0) {
                                if (bookDetailBean.getData().getCourseHourList().size() != 0) {
                                    createDingdanRequest();
                                }

                            } else {
                                btn_apply.setEnabled(false);
                                createDingdanRequest();
                            }

                        }

                        // For status "5" a payment already exists, so the user is only told to
                        // wait.
                        if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("5")) {
                            showToast("已付款成功，等到处理");
                            return;
                        }

                        if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("1")) {

                        } else if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("3")) {
                            showToast("已经报满，请关注一起导读");
                        } else if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("6")) {
                            showToast("导读已经开始，停止报名！");
                        }
                    }
                }
                break;
            case R.id.btn_apply_success:

                // Explains why enrolment is unavailable for statuses "3", "6", "1" and "0". Other
                // statuses get no message.
                if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("3")) {
                    showToast("已经报满，请关注经典导读");
                } else if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("6")) {
                    showToast("导读已经开始，停止报名！");
                } else if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("1")) {
                    showToast("导读已经下架，停止报名！");
                } else if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("0")) {
                    showToast("导读未开始");
                }
                break;

            case R.id.btn_gongdu://参加导读

                StatService.onEvent(context, "radingbook_detail_canjiadaodu", "正在读-参加导读", 1);
                // Opens the main screen on tab index 1.
                intent = new Intent(context, MainUI.class);
                intent.putExtra("currentItem", 1);
                startActivity(intent);
                break;
            case R.id.main_top_left:

                this.finish();
                break;
            case R.id.vedio_land_exit:
                // Leaves the inline player and returns to the cover pager with its play icon.
                // Pausing keeps the position for a later resume.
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
     * Shows the enrol prompt only while the activity is alive. Confirming opens the session popup
     * when sessions exist, and both buttons dismiss the dialog.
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
     * 选择导读时间
     *
     * @param parent
     */
    private void clickSelectTimPop(final View parent, final List<CourseHourListBean> list) {
        View view = getLayoutInflater().inflate(R.layout.popupwind_bookdetail_apply_layout, null);
        popupWindow = new PopupWindow(view, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A background drawable is set because older platform versions need one before outside
        // touches or the back key can dismiss a PopupWindow.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // The popup matches the parent in size and is placed at the anchor's on-screen position.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1]);
        ListView lv_list = (ListView) view.findViewById(R.id.lv_list);
        Button btn_pop_apply = (Button) view.findViewById(R.id.btn_pop_apply);
        RelativeLayout rl_pop = (RelativeLayout) view.findViewById(R.id.rl_pop);
        RelativeLayout rl_hight = (RelativeLayout) view.findViewById(R.id.rl_hight);
        TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
        final TextView tv_select_time = (TextView) view.findViewById(R.id.tv_select_time);
        RelativeLayout.LayoutParams iParams = (RelativeLayout.LayoutParams) rl_hight.getLayoutParams();
        iParams.height = pop_hight;
        rl_hight.setLayoutParams(iParams);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A session with quantity 0 or less cannot be chosen. An entry with an empty id is
                // ignored, and a valid tap updates the label, the id and the highlighted row.
                int quantity = Integer.parseInt(list.get(position).getQuantity());
                String hoursId = list.get(position).getCourseHoursId();
                if (quantity <= 0) {
                    showToast("导读时间已报满，请选择其他时间");
                } else {
                    if (hoursId == null || "".equals(hoursId)) {
                        return;
                    }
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
        } else {
            tv_price.setText("￥" + bookDetailBean.getData().getCourseDetail().getDiscountedPrice());
        }

        // Defaults to the first session, then the loop moves the choice to the first entry flagged
        // "1". For example, with three sessions where the second is flagged, courseHoursId becomes
        // the second id and row 1 is highlighted.
        courseHoursId = Integer.parseInt(list.get(0).getCourseHoursId());
        LogUtil.e("dddddd", courseHoursId + "");
        tv_select_time.setText(list.get(0).getCourseHour());
        ImageLoader.getInstance().displayImage(bookDetailBean.getData().getCourseDetail().getCourseCover(), iv_book_corver, UApplications.imageOptions);
        bookDetailSelDataAdapter = new BookDetailSelDataAdapter(context, list);
        lv_list.setAdapter(bookDetailSelDataAdapter);

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIsDefalutCheck().equals("1")) {
                courseHoursId = Integer.parseInt(list.get(i).getCourseHoursId());
                LogUtil.e("dddddd", courseHoursId + "");
                tv_select_time.setText(list.get(i).getCourseHour());
                bookDetailSelDataAdapter.setSelection(i);
                break;
            }

        }
        // The close icon and the backdrop only reset the choice and dismiss. The apply button
        // sends an order for a paid course or an enrolment for a free one, and both need a chosen
        // session.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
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

                    case R.id.btn_pop_apply:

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

                        // Both requests copy courseHoursId into their parameter map before
                        // returning, so resetting it to 0 here does not change what was sent.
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
     * A notice dialog with a single dismiss button, shown when the can-enrol check returns "9".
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
                            if (exitDialog != null)
                                exitDialog.dismiss();
                            break;
                    }
                }
            };
            bt_apply.setOnClickListener(clickListener);
            exitDialog.show();
        }
    }

    public void changeToLandscape() {
        // Uses the startup dimensions swapped, so a 1080 by 1920 screen gives a 1920 by 1080
        // frame. The position is saved before the window goes full screen and the orientation is
        // forced to landscape.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(h, w);
        fl_video.setLayoutParams(p);
        stopPosition = videoview.getCurrentPosition();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Everything except the video frame is hidden so the player fills the landscape screen.
        rel_bom.setVisibility(View.GONE);
        rel_apply.setVisibility(View.GONE);
        rl_btn.setVisibility(View.GONE);
        rl_new.setVisibility(View.GONE);
        fl_conter.setVisibility(View.GONE);
        radioGroup.setVisibility(View.GONE);
        isLandscape = !isLandscape;
        videoview.setVideoLayout(1);
    }

    public void changeToPortrait() {
        // Restores the 16:9 portrait frame from the startup width and adjusted_h.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(w, adjusted_h);
        fl_video.setLayoutParams(p);
        stopPosition = videoview.getCurrentPosition();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        rl_new.setVisibility(View.VISIBLE);
        fl_conter.setVisibility(View.VISIBLE);
        radioGroup.setVisibility(View.VISIBLE);
        // The bottom bar depends on the status. The null chain covers an orientation change before
        // any detail has loaded, and in that case the bar is left as it is.
        if (bookDetailBean != null && bookDetailBean.getData() != null && bookDetailBean.getData().getCourseDetail() != null && bookDetailBean.getData().getCourseDetail().getCourseStatus() != null) {
            if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("4")) {
                rel_bom.setVisibility(View.GONE);
            } else {
                rel_bom.setVisibility(View.VISIBLE);
                rel_apply.setVisibility(View.VISIBLE);
                rl_btn.setVisibility(View.GONE);
            }
        }
        isLandscape = !isLandscape;
        videoview.setVideoLayout(0);
    }

    /**
     * Logged in means a non-empty member id is stored. Unlike regNumber, this reads storage on
     * each call.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(StoreUtils.getProperty(this, "KEY_REG_NUMBER"));
    }

    private void registerHeadsetPlugReceiver() {
        // Listens only for headset plug changes. The matching unregister is in onDestroy.
        headsetPlugReceiver = new HeadsetPlugReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(headsetPlugReceiver, intentFilter);
    }

    /**
     * An inner class rather than a static one, so that onReceive can reach the activity's player
     * and pausedByUnplug.
     */
    public class HeadsetPlugReceiver extends BroadcastReceiver {
        private static final String TAG = "HeadsetPlugReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            // The headset-plug "state" extra is 0 when unplugged and 1 when plugged in. Unplugging
            // pauses playback and plugging in resumes it, if the unplug paused it.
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

    /**
     * Back in portrait closes the screen. Back in landscape only returns to portrait and consumes
     * the key, and all other keys go to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isConsumed = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                this.finish();
            } else {
                changeToPortrait();
            }
        } else {
            isConsumed = super.onKeyDown(keyCode, event);
        }
        return isConsumed;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(context);
    }

    /**
     * The order matters here. The position is read before pausing, then stored as
     * "index==position" under courseId (for example "1==30500"), and isFirst is cleared so that
     * later preparations stay paused. The unplug flag is reset so that a later headset plug does
     * not resume, and the screen returns to portrait.
     */
    @Override
    protected void onPause() {
        super.onPause();
        stopPosition = videoview.getCurrentPosition();
        StoreUtils.setProperty(context,courseId, currentPlayVid + "==" + stopPosition);
        videoview.pause();
        isFirst = false;
        pausedByUnplug = false;
        changeToPortrait();
        StatService.onPause(context);

        scrollY = scrollview_test.getScrollY();//记录之前的scrollview纵坐标
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Reports the last watched range only when the stop position is past the start. For example,
     * starting at 10000 and stopping at 70000 is reported, while starting and stopping at 0 is
     * not.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(headsetPlugReceiver);
        if (stopPosition - startPlayTime > 0) {
            Utils.vidPlayTime(regNumber, videoview.getCurrentVideoId(), startPlayTime, stopPosition, "1", courseId, "android", moocClassId);
        }
        // Swaps in an empty layout before the static handle is released.
        super.setContentView(R.layout.view_null);
        // Compared first so that a newer instance which has already replaced the handle is not
        // cleared.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * A single cover page whose image, counter and play icon come from lists. With an empty list
     * the modulo divides by zero, and the catch returns null for the page.
     */
    public class VedioAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            //定义viewpager的条数
            return 1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            try {
                View view = View.inflate(context, R.layout.layout_viewpager,
                        null);
                // Overwrites the field so that the rest of the activity refers to the icon on the
                // page just built.
                video_frequency = (ImageView) view.findViewById(R.id.video_frequency);
                ImageView imageView = (ImageView) view.findViewById(R.id.viewpager_image);
                rel_num = (RelativeLayout) view.findViewById(R.id.rel_num);
                // The page counter is filled in but stays hidden.
                rel_num.setVisibility(View.GONE);
                tv_count = (TextView) view.findViewById(R.id.tv_count);

                tv_allnum = (TextView) view.findViewById(R.id.tv_allnum);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.getInstance().displayImage(
                        lists.get(position % lists.size()).getImgUrl(),
                        imageView);
                tv_count.setText((position % lists.size()) + 1 + "");
                tv_allnum.setText(lists.size() + "");
                if (lists.get(position % lists.size()).getVID().equals("")) {
                    video_frequency.setVisibility(View.GONE);
                } else {
                    video_frequency.setVisibility(View.VISIBLE);

                    // The play tap ignores the pager entry and plays vidList at currentPlayVid,
                    // which may be a restored index. The index is clamped, the player is shown
                    // over the pager, and isFirst is set so that onPrepared lets it play.
                    video_frequency.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (currentPlayVid >= vidList.size()) {
                                currentPlayVid = 0;
                            }
                            progressBar.setVisibility(View.VISIBLE);
                            videoview.setVisibility(View.VISIBLE);
                            viewPager.setVisibility(View.GONE);
                            vedio_land_exit.setVisibility(View.GONE);
                            isFirst = true;
                            videoview.setVid(vidList.get(currentPlayVid).getVID(), 1);
                            mediaController.setVidCurrent(currentPlayVid, "", title, "", moocClassId, courseId, "", vidList);
                            video_frequency.setVisibility(View.INVISIBLE);
                        }
                    });
                }
                // The PagerAdapter contract needs the view both added to the container and
                // returned as the page key, which isViewFromObject compares by identity.
                container.addView(view);
                return view;
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    return null;
                } catch (Exception e2) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }


    /**
     * Only a successful payment reloads the page. vidList is cleared and isFirst is set, so the
     * rebuilt list starts fresh and the next preparation plays.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == FLAG_MODIFY_FINISH_PAY && resultCode == Activity.RESULT_OK) {
            if (vidList != null) {
                vidList.clear();
            }

            isFirst = true;
            getDataFromServer();

        }
    }

    private void handleStop11(final Object view) {
        // The controller reappears only when the scroll has settled within 20 px of the top and
        // the course has a video id. Nothing happens before bookDetailBean is loaded.
        if (scrollview_test.getScrollY() <= 20) {
            if (bookDetailBean != null && bookDetailBean.getData().getCourseDetail().getVideoId() != null && !bookDetailBean.getData().getCourseDetail().getVideoId().equals("")) {
                if (mediaController != null) {
                    mediaController.setVisibility(View.VISIBLE);
                }
            }

        }
    }
}
