/*
 * Shows the detail page of one course and drives sign-up, ordering and an intro video from it.
 * onCreate starts an eligibility check and the detail request. getDataFromServer parses the reply
 * into bookDetailBean, builds the four tab fragments in initData and sets the bottom controls from
 * the course status code. Sign-up then branches on status and price: free courses go through the
 * eligibility dialog to the time-slot popup and applyData, while paid ones go through the popup to
 * createDingdanRequest, whose confirmed payment reloads the detail. Most click handlers read
 * bookDetailBean.getData() and expect a loaded detail. courseHoursId, popupWindow and stopPosition
 * carry state between these steps.
 */
package com.zalletra.main;

import com.zalletra.main.loginAndRegset.LoginActivity;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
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
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.ijk.OnPreparedListener;
import com.easefun.polyvsdk.video.MediaController;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zalletra.adapters.BookDetailSelDataAdapter;
import com.zalletra.beanNew.CourseHourListBean;
import com.zalletra.beanNew.ResDingdanDetailBean;
import com.zalletra.beanNew.ResponseALLtoBookDelBean;
import com.zalletra.fragment.FileFragment;
import com.zalletra.fragment.PlanContentFragment;
import com.zalletra.fragment.PlanEmptyFragment;
import com.zalletra.fragment.ShuomingNewFragment;
import com.zalletra.fragment.TeacherFragment;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.sourceforge.simcpux.MD5Util;

import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * description:书籍详情
 *
 */
public class BookDetailActivity extends FragmentActivity implements View.OnClickListener {
    private ImageButton ib_back;
    private TextView btn_share;
    private TextView ib_comment_ceping;//测评按钮
    private ImageView viewpagerId;//导读封面
    private FrameLayout fl_video;
    private ImageView use_vedio;//免流提示
    private ImageView video_frequency;//看视频
    /**
     * Overlay on the header cover; it is hidden when the user starts the intro video.
     */
    protected View view_meng;
    /**
     * Course start date taken from takeProductStartDate of the detail reply and written into
     * daodu_renwu_time.
     */
    private String courseStartTime;//导读时间
    private TextView daodu_renwu_time;//导读时间
    private TextView daodu_renwu_price;//导读价格
    private android.widget.FrameLayout fl_conter;
    private LinearLayout ll_new1;
    private TextView tv_course_time;
    private Button btn_apply;//我要报名
    /**
     * Status button that takes the place of btn_apply for statuses "0", "1", "3" and "6". Its text
     * names the state, and tapping it only shows a toast explaining why sign-up is closed.
     */
    private Button btn_apply_success;//： “老师已经开始 ” 和 “已满 ”  “已经下架”
    private TextView tv_classname;
    /**
     * Bottom bar shown only for status "4", holding iv_stand (time-slot view) and btn_gongdu. For
     * every other status it is hidden and fl_new is shown instead.
     */
    private RelativeLayout rl_btn;
    private ImageView iv_stand;
    private Button btn_gongdu;
    /**
     * Bottom bar with price and sign-up buttons, shown for every status except "4" and hidden in
     * landscape.
     */
    private RelativeLayout fl_new;
    /**
     * Section hidden by changeToLandscape and restored by changeToPortrait.
     */
    private RelativeLayout rl_new;
    private LinearLayout ll_collect;//收藏1
    private ImageView iv_ll_collect;//收藏1
    private LinearLayout ll_standard;//收藏2说明
    private RelativeLayout rl_bookDetail_shuoming;//说明
    private RelativeLayout rl_bookDetail_plan;//计划
    private RelativeLayout rl_bookDetail_teacher;//导师
    private RelativeLayout rl_bookDetail_means;//拓展
    /**
     * Floating copies of the four tab cells; they live in ll_new, which appears once the page
     * scrolls past a threshold.
     */
    private RelativeLayout rl_bookDetail_shuoming_new;//说明
    private RelativeLayout rl_bookDetail_plan_new;//计划
    private RelativeLayout rl_bookDetail_teacher_new;//导师
    private RelativeLayout rl_bookDetail_means_new;//拓展
    /**
     * Inline tab strip under the header, hidden while the video is in landscape.
     */
    private LinearLayout ll_four_rl;
    //两个
    private ImageView iv_shuoming, iv_plan, iv_teacher, iv_means;
    private ImageView iv_shuoming_new, iv_plan_new, iv_teacher_new, iv_means_new;
    //两个
    private TextView shuoming, plan, teacher, means;
    private TextView shuoming_new, plan_new, teacher_new, means_new;
    //两个
    private View view_shuoming, view_plan, view_teacher, view_means;
    private View view_shuoming_new, view_plan_new, view_teacher_new, view_means_new;
    /**
     * Floating tab bar made visible when scrollY exceeds 750 px on phones or 490 px on pads, and
     * hidden again below that.
     */
    private LinearLayout ll_new;


    /**
     * Counter written to btn_apply_success by the handler below and incremented after each write,
     * so the first value shown is 0.
     */
    private int tickCount = 0;
    private Context mContext;
    /**
     * Starts as an empty bean and is replaced by the parsed reply of each successful detail
     * request. Handlers that call getData() on it expect that replacement to have happened.
     */
    private ResponseALLtoBookDelBean bookDetailBean = new ResponseALLtoBookDelBean();
    /**
     * Progress dialog created in onCreate. applyData and createDingdanRequest later replace it
     * with the dialog returned by AbDialogUtil, so getDataFromServer shows and dismisses whichever
     * instance is current.
     */
    private DialogProgressHelper dialogProgressHelper;

    /**
     * Course id from the launching intent, sent as "productId" in every request of this screen.
     */
    private String courseId;
    private ScrollView scrollview_test;
    private String title;

    /**
     * Image options for the cover inside the slot popup: memory and disk caching, 8 px rounded
     * corners and RGB_565 bitmaps, which use half the memory of ARGB_8888.
     */
    private DisplayImageOptions options;
    /**
     * The popup shown last by clickSelectTimPop or selectedTimePopwin; their listeners dismiss it
     * through this field.
     */
    private PopupWindow popupWindow;
    /**
     * Adapter of the popup slot list, recreated for each popup; item taps call setSelection on it
     * to mark the chosen row.
     */
    private BookDetailSelDataAdapter bookDetailSelDataAdapter;
    /**
     * Member id read once in onCreate; null or empty means no login. The detail request
     * substitutes "-1" for it, while the other requests send it as it is.
     */
    private String regNumber;
    /**
     * Raw body of the last eligibility reply, written by getApplyClass and getApplyClass1.
     */
    private String respose;

    /**
     * Playback position in milliseconds, saved on stop, pause and rotation. onPrepared seeks to it
     * when it is above 0 and stays paused there.
     */
    private int stopPosition = 0;//停止播放

    private HeadsetPlugReceiver headsetPlugReceiver;
    /**
     * True only when a headset unplug paused a video that was playing. The next plug-in resumes
     * playback once and clears it, and onPause clears it as well.
     */
    private boolean pausedByUnplug = false;

    private WindowManager wm;
    /**
     * Flipped by changeToLandscape and changeToPortrait on each call.
     */
    private boolean isLandscape = false;
    /**
     * Screen width and height in pixels, read once in onCreate. changeToLandscape uses them
     * swapped as the full-screen video size.
     */
    int w;
    int h;
    /**
     * Portrait video height, derived from the width with a 5:3 ratio; for example a 720 px wide
     * screen gives ceil(720 / 1.6666666) = 432.
     */
    int adjusted_h;
    /**
     * Id of the chosen time slot, 0 when none is chosen. The popups set it from the default row or
     * a tap and reset it to 0 on close, after any request has already read it.
     */
    private int courseHoursId = 0;//拟阅读时间id
    /**
     * Tab fragments in fixed order: 0 description, 1 plan, 2 teacher, 3 extension material. The
     * indexes match the numbers passed to selectItem and selectItemNew.
     */
    private ArrayList<Fragment> list = new ArrayList<>();
    /**
     * Tab to open, taken from the intent with 1 as default; it is used only when the course status
     * is "4".
     */
    private int tabPosition = 1;//课程详情显示条目
    private String token;
    /**
     * Class id from the intent; the detail request includes it only when it differs from "0".
     */
    private String moocClassId = "0";
    /**
     * Height given to the popup list area, 80% of the screen height; for example 1280 px gives
     * 1024.
     */
    int pop_hight;//pop高度
    float ratio;

    // 收到消息时把计数写到按钮上
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages with what == 1 are handled. Any other code falls through to the
            // default handling.
            if (msg.what == 1) {
                btn_apply_success.setText(Integer.toString(tickCount++));
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Timer that owns the task below; onDestroy cancels it.
     */
    Timer timer = new Timer();
    /**
     * Posts a what == 1 message so the counter update runs on the main thread, where views may be
     * touched.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            // onDestroy sets handler to null, and a timer run racing with it then sends nothing.
            if (handler != null) {
                handler.sendMessage(message);
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_book_two_detail);
        title = getIntent().getStringExtra("title");
        courseId = getIntent().getStringExtra("courseId");
        tabPosition = getIntent().getIntExtra("tabPosition", 1);
        moocClassId = getIntent().getStringExtra("moocClassId");
        regNumber = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(mContext, "token");
        // Copies courseId into the launching intent under "productId", where later getIntent()
        // readers find it.
        getIntent().putExtra("productId", courseId);
        wm = this.getWindowManager();
        w = wm.getDefaultDisplay().getWidth();
        h = wm.getDefaultDisplay().getHeight();

        ratio = 1.6666666f;
        // Video frame height follows from the screen width through ratio, e.g. 720 px wide gives
        // 432 px high.
        adjusted_h = (int) Math.ceil(w / ratio);
        pop_hight = (int) (h * 0.8);
        registerHeadsetPlugReceiver();
        initfind();
        initView();
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)//是否缓存在内存中
                .cacheOnDisc(true)//是否缓存在本地中
                .displayer(new RoundedBitmapDisplayer(8))//锁钝角图片
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // The dialog is created hidden here; getDataFromServer calls show() on it right before
        // sending its request.
        if (dialogProgressHelper == null)
            dialogProgressHelper = DialogProgressHelper.show(mContext, "", true, false, false, null);
        // Both requests are asynchronous and their replies may arrive in either order. The
        // eligibility flag written by the first is independent of the detail parsed by the second.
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
        ll_new1.setVisibility(View.GONE);
        ll_new.setVisibility(View.GONE);
        stopPosition = videoview.getCurrentPosition();
    }

    /**
     * Binds the views of the layout and attaches this activity as click listener to collect,
     * standard, evaluation and status buttons. Tab cell listeners are attached later in initData,
     * once fragments exist.
     */
    private void initfind() {
        ll_collect = (LinearLayout) findViewById(R.id.ll_collect);
        ll_collect.setOnClickListener(this);
        iv_ll_collect = (ImageView) findViewById(R.id.iv_ll_collect);

        ll_standard = (LinearLayout) findViewById(R.id.ll_standard);
        ll_standard.setOnClickListener(this);
        //四个空间
        rl_bookDetail_shuoming = (RelativeLayout) findViewById(R.id.rl_bookDetail_shuoming);
        rl_bookDetail_plan = (RelativeLayout) findViewById(R.id.rl_bookDetail_plan);
        rl_bookDetail_teacher = (RelativeLayout) findViewById(R.id.rl_bookDetail_teacher);
        rl_bookDetail_means = (RelativeLayout) findViewById(R.id.rl_bookDetail_means);
        rl_bookDetail_shuoming_new = (RelativeLayout) findViewById(R.id.rl_bookDetail_shuoming_new);
        rl_bookDetail_plan_new = (RelativeLayout) findViewById(R.id.rl_bookDetail_plan_new);
        rl_bookDetail_teacher_new = (RelativeLayout) findViewById(R.id.rl_bookDetail_teacher_new);
        rl_bookDetail_means_new = (RelativeLayout) findViewById(R.id.rl_bookDetail_means_new);
        //四个空间中的图片
        iv_shuoming = (ImageView) findViewById(R.id.iv_shuoming);
        iv_plan = (ImageView) findViewById(R.id.iv_plan);
        iv_teacher = (ImageView) findViewById(R.id.iv_teacher);
        iv_means = (ImageView) findViewById(R.id.iv_means);
        //四个空间中的文字
        shuoming = (TextView) findViewById(R.id.shuoming);
        plan = (TextView) findViewById(R.id.plan);
        teacher = (TextView) findViewById(R.id.teacher);
        means = (TextView) findViewById(R.id.means);
        //四个空间中的View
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
        //四个空间中的文字
        shuoming_new = (TextView) findViewById(R.id.shuoming_new);
        plan_new = (TextView) findViewById(R.id.plan_new);
        teacher_new = (TextView) findViewById(R.id.teacher_new);
        means_new = (TextView) findViewById(R.id.means_new);
        //四个空间中的View
        view_shuoming_new = findViewById(R.id.view_shuoming_new);
        view_plan_new = findViewById(R.id.view_plan_new);
        view_teacher_new = findViewById(R.id.view_teacher_new);
        view_means_new = findViewById(R.id.view_means_new);
        ll_new = (LinearLayout) findViewById(R.id.ll_new);
        fl_conter = (FrameLayout) findViewById(R.id.fl_conter);
        ll_four_rl = (LinearLayout) findViewById(R.id.ll_four_rl);
        fl_video = (FrameLayout) findViewById(R.id.fl_video);
        ll_new1 = (LinearLayout) findViewById(R.id.ll_new1);

        fl_new = (RelativeLayout) findViewById(R.id.fl_new);
        rl_new = (RelativeLayout) findViewById(R.id.rl_new);
        use_vedio = (ImageView) findViewById(R.id.use_vedio);//看视频提示免流
        daodu_renwu_time = (TextView) findViewById(R.id.daodu_renwu_time);//导读时间
        daodu_renwu_price = (TextView) findViewById(R.id.daodu_renwu_price);//导读价格
        btn_share = (TextView) findViewById(R.id.ib_comment);//咨询按钮
        ib_comment_ceping = (TextView) findViewById(R.id.ib_comment_ceping);//测评按钮
        ib_comment_ceping.setOnClickListener(this);
        ib_back = (ImageButton) findViewById(R.id.main_top_left);//返回按钮
        viewpagerId = (ImageView) findViewById(R.id.viewpagerId);//viewpager封面

        // Header cover height is 56% of the screen width, e.g. 1080 px wide gives (int) 604.8 =
        // 604 px.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        android.widget.FrameLayout.LayoutParams iParams = (android.widget.FrameLayout.LayoutParams) viewpagerId.getLayoutParams();
        iParams.height = (int) (width * 0.56);
        viewpagerId.setLayoutParams(iParams);

        video_frequency = (ImageView) findViewById(R.id.video_frequency);//看视频
        view_meng = findViewById(R.id.view_meng);//viewpager上的蒙层
        btn_apply = (Button) findViewById(R.id.btn_apply);//我要报名
        btn_apply_success = (Button) findViewById(R.id.btn_apply_success);
        btn_apply_success.setOnClickListener(this);
        tv_classname = (TextView) findViewById(R.id.main_top_title);//标题名称
        tv_classname.setVisibility(View.VISIBLE);
        tv_classname.setText("课程详情");
        tv_course_time = (TextView) findViewById(R.id.tv_course_time);//导读时间
        rl_btn = (RelativeLayout) findViewById(R.id.rl_btn);
        iv_stand = (ImageView) findViewById(R.id.iv_stand);
        btn_gongdu = (Button) findViewById(R.id.btn_gongdu);
    }

    /**
     * Prepares the video view (background, buffering indicator, prepare and status listeners) and
     * attaches listeners to the video, back and consult buttons. The media controller is added
     * later, only when the detail reply carries a video id.
     */
    private void initView() {
        //获取布局文件中有videoView
        videoview = (IjkVideoView) findViewById(R.id.videoview);


        //SDK >= 16，背景用setBackground
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            videoview.setBackground(getResources().getDrawable(R.drawable.bg_tranlate));
        } else {
            videoview.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_tranlate));
        }
        //设置buffer缓冲监听
        progressBar = (ProgressBar) findViewById(R.id.loadingprogress11);
        progressBar.setVisibility(View.INVISIBLE);
        videoview.setMediaBufferingIndicator(progressBar);

        videoview.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                // Layout 1 is the portrait layout also set by changeToPortrait; changeToLandscape
                // uses 2.
                videoview.setVideoLayout(1);
                mediaController.show(5000);
                // After a pause or rotation the video is re-prepared, so it is sought to the saved
                // position and left paused for the user to resume.
                if (stopPosition > 0) {
                    videoview.seekTo(stopPosition);
                    videoview.pause();
                }
            }
        });
        videoview.setOnVideoStatusListener(new IjkVideoView.OnVideoStatusListener() {
            @Override
            public void onStatus(int status) {
                Log.e("VEDIOTAG", " video status ->" + status);
            }
        });
        video_frequency.setOnClickListener(this);
        ib_back.setOnClickListener(this);
        btn_share.setOnClickListener(this);


        scrollview_test = (ScrollView) findViewById(R.id.scrollview_test);

    }

    /**
     * Requests the course detail. The parameter map is AES-encrypted by AESOperator, signed as MD5
     * of the cipher text plus secretKey, and both go into the query string of a GET. On success it
     * builds the tabs, opens the right tab, sets the bottom controls by status, installs the
     * scroll handling and prepares the video header.
     */
    private void getDataFromServer() {
        HashMap<String, String> map = new HashMap<>();
        // The class id is added only when it is not "0", e.g. a launch with "0" sends just
        // memberId and productId.
        if (!"0".equals(moocClassId)) {
            map.put("moocClassId", moocClassId);
        }
        // A member that is not logged in is sent as "-1" rather than left out.
        if (regNumber != null && !regNumber.equals("")) {
            map.put("memberId", regNumber);
        } else {
            map.put("memberId", "-1");
        }
        map.put("productId", courseId);
        AESOperator mAES = AESOperator.getInstance();
        String ensc = mAES.enc(map);
        String secretKey = "YOUR_SIGN_KEY";
        // The signature covers the encrypted string, not the plain map, so any change to the map
        // changes both params and sign.
        String sign = MD5Util.MD5Encode(ensc + secretKey, "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/product_course/product_course_detail.mo?params=" + ensc + "&sign=" + sign;
        LogUtil.e("www", url);
        HttpUtils http = new HttpUtils();
        // Replies to the same URL may be served from cache for 500 ms, the expiry value HttpUtils
        // takes in milliseconds.
        http.configCurrentHttpCacheExpiry(500);
        dialogProgressHelper.show();
        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                //解析数据

                LogUtil.e("www", responseInfo.result);
                dialogProgressHelper.dismiss();
                String respose = responseInfo.result;
                // An empty body or one of these exact error bodies leaves the page as it is. The
                // dialog is already dismissed, so the user sees no error.
                if (respose.equals("") || respose.equals("{\"error\":\"0\"}") || respose.equals("{\"error\":-1}") || respose.equals("{\"error\":\"1-网络或查询异常\",\"courseId\":100006,\"moocBookName\":\"C_测试书籍\"}") || respose.equals("{\"error\":\"1-网络或查询异常\",\"courseId\":100020,\"isSignUp\":0}"))
                    return;
                // A body that does not parse into the bean yields null and stops here without any
                // message.
                bookDetailBean = JsonUtil.parseJsonToBean(respose, ResponseALLtoBookDelBean.class);
                if (null == bookDetailBean) {
                    LogUtil.e("wwwwwww", "wo zou le ");
                    return;
                } else {
                    if (bookDetailBean.getReturnCode().equals("0")) {
                        ResponseALLtoBookDelBean.DataBean.CourseDetailBean courseDetailBeanxx = bookDetailBean.getData().getCourseDetail();
                        // The evaluation button is shown for "1" and hidden for any other
                        // non-empty value; null or empty leaves its layout visibility unchanged.
                        if (courseDetailBeanxx.getIsEvaluation() != null && !"".equals(courseDetailBeanxx.getIsEvaluation())) {
                            if ("1".equals(courseDetailBeanxx.getIsEvaluation())) {
                                ib_comment_ceping.setVisibility(View.VISIBLE);
                            } else {
                                ib_comment_ceping.setVisibility(View.GONE);
                            }
                        }

                        courseStartTime = courseDetailBeanxx.getTakeProductStartDate();
                        daodu_renwu_time.setText(courseStartTime);
                        // initData fills list; it must run before any fragment transaction below
                        // reads list.get(n).
                        initData(bookDetailBean);

                        // Only status "4" honours tabPosition: 2 and 3 open those tabs, 0 opens
                        // the description with ll_new1 shown, and any other value opens the plan
                        // tab. Other statuses always open the description.
                        if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("4")) {
                            ll_new1.setVisibility(View.GONE);
                            if (tabPosition == 2) {
                                selectItemNew(2);
                                selectItem(2);
                                // The reply can arrive after onSaveInstanceState, and a plain
                                // commit would then throw IllegalStateException.
                                getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(2)).commitAllowingStateLoss();
                            } else if (tabPosition == 3) {
                                selectItemNew(3);
                                selectItem(3);
                                getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(3)).commitAllowingStateLoss();
                            } else if (tabPosition == 0) {
                                ll_new1.setVisibility(View.VISIBLE);
                                selectItemNew(0);
                                selectItem(0);
                                getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(0)).commitAllowingStateLoss();
                            } else {
                                selectItemNew(1);
                                selectItem(1);
                                getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(1)).commitAllowingStateLoss();
                            }
                        } else {
                            getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(0)).commitAllowingStateLoss();
                        }

                        // Drives the floating tab bar from scrolling. ACTION_MOVE shows or hides
                        // ll_new by the threshold and hides the media controller. ACTION_UP starts
                        // polling every 10 ms until scrollY stops changing after a fling, then
                        // runs handleStop and handleStop11. onTouch returns false, so the
                        // ScrollView still handles the event itself.
                        scrollview_test.setOnTouchListener(new View.OnTouchListener() {
                            private int lastY = 0;
                            // Message code used only to tell this listener's polling messages
                            // apart from any others.
                            private int touchEventId = -9983761;
                            Handler handler = new Handler() {
                                @Override
                                public void handleMessage(Message msg) {
                                    super.handleMessage(msg);
                                    View scroller = (View) msg.obj;
                                    if (msg.what == touchEventId) {
                                        // For example, after a fling the poll sees scrollY 900,
                                        // then 950, then 950 again. The last equal pair ends the
                                        // polling and applies the final state.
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

                            private int startY;
                            private int height;

                            @Override
                            public boolean onTouch(View v, MotionEvent event) {

                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        break;
                                    case MotionEvent.ACTION_MOVE:
                                        startY = scrollview_test.getScrollY();
                                        if (Utils.isPad(mContext)) {
                                            // Pads switch at 490 px of scroll and other devices at
                                            // 750 px, the same thresholds as doOnBorderListener.
                                            height = 490;
                                        } else {
                                            height = 750;
                                        }

                                        // While the page is dragged, the controller overlay of an
                                        // available video is hidden; doOnBorderListener11 shows it
                                        // again near the top.
                                        if (bookDetailBean.getData().getCourseDetail().getVideoId() != null && !bookDetailBean.getData().getCourseDetail().getVideoId().equals("")) {
                                            mediaController.setVisibility(View.INVISIBLE);
                                        }
                                        // For example, a phone at scrollY 800 shows the floating
                                        // bar (800 > 750), and at 700 it hides it.
                                        if (startY > height) {
                                            ll_new.setVisibility(View.VISIBLE);
                                        } else {
                                            ll_new.setVisibility(View.INVISIBLE);
                                        }
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        handler.sendMessageDelayed(handler.obtainMessage(touchEventId, v), 10);
                                        break;
                                    default:
                                        break;
                                }
                                return false;
                            }
                        });
                        //数据
                        ResponseALLtoBookDelBean.DataBean.CourseDetailBean courseDetailBean = bookDetailBean.getData().getCourseDetail();
                        // Each status below is checked by its own if and sets its own controls.
                        // "2" is open for sign-up with a price, while "0", "1", "3" and "6"
                        // replace btn_apply with btn_apply_success. "4" switches to rl_btn and "5"
                        // keeps btn_apply labelled as processing.
                        if (courseDetailBean.getCourseStatus().equals("2")) {
                            rl_btn.setVisibility(View.GONE);
                            fl_new.setVisibility(View.VISIBLE);
                            btn_apply.setText("我要报名");
                            // The price is compared as text, so only the exact string "0.00" shows
                            // as free.
                            if (courseDetailBean.getDiscountedPrice().equals("0.00")) {
                                daodu_renwu_price.setText("免费");
                            } else {
                                daodu_renwu_price.setText("费用：" + "¥" + courseDetailBean.getDiscountedPrice());
                            }

                        }
                        //导读未开始
                        if (courseDetailBean.getCourseStatus().equals("0")) {
                            rl_btn.setVisibility(View.GONE);
                            fl_new.setVisibility(View.VISIBLE);
                            btn_apply_success.setVisibility(View.VISIBLE);
                            btn_apply_success.setText("导读未开始");
                            //隐藏
                            btn_apply.setVisibility(View.GONE);
                            ll_standard.setVisibility(View.GONE);
                            ll_collect.setVisibility(View.GONE);
                            daodu_renwu_price.setVisibility(View.GONE);
                        }
                        //已经开始
                        if (courseDetailBean.getCourseStatus().equals("4")) {
                            rl_btn.setVisibility(View.VISIBLE);
                            fl_new.setVisibility(View.GONE);
                            iv_stand.setOnClickListener(BookDetailActivity.this);
                            btn_gongdu.setOnClickListener(BookDetailActivity.this);
                        }
                        //导读已经报满
                        if (courseDetailBean.getCourseStatus().equals("3")) {
                            rl_btn.setVisibility(View.GONE);
                            fl_new.setVisibility(View.VISIBLE);
                            btn_apply_success.setVisibility(View.VISIBLE);
                            btn_apply_success.setText("导读已报满");
                            //隐藏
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
                            //隐藏
                            btn_apply.setVisibility(View.GONE);
                            ll_standard.setVisibility(View.GONE);
                            ll_collect.setVisibility(View.GONE);
                            daodu_renwu_price.setVisibility(View.GONE);
                        }
                        //导读已开始
                        if (courseDetailBean.getCourseStatus().equals("6")) {
                            rl_btn.setVisibility(View.GONE);
                            fl_new.setVisibility(View.VISIBLE);
                            btn_apply_success.setVisibility(View.VISIBLE);
                            btn_apply_success.setText("导读已开始");
                            //隐藏
                            btn_apply.setVisibility(View.GONE);
                            ll_standard.setVisibility(View.GONE);
                            ll_collect.setVisibility(View.GONE);
                            daodu_renwu_price.setVisibility(View.GONE);
                        }
                        // The sign-up listener is set for every status; onClick then decides by
                        // status what a tap does.
                        btn_apply.setOnClickListener(BookDetailActivity.this);
                        // A null video id skips the header entirely. An empty id shows the course
                        // cover with no video controls, and any other id shows the book cover, the
                        // video button and a new media controller.
                        if (null != bookDetailBean && bookDetailBean.getData().getCourseDetail().getVideoId() != null) {
                            if (bookDetailBean.getData().getCourseDetail().getVideoId().equals("")) {
                                video_frequency.setVisibility(View.GONE);
                                use_vedio.setVisibility(View.INVISIBLE);
                                videoview.setVisibility(View.GONE);
                                ImageLoader.getInstance().displayImage(bookDetailBean.getData().getCourseDetail().getCourseCover(), viewpagerId);//ViewPager图片
                            } else {

                                use_vedio.setVisibility(View.VISIBLE);
                                video_frequency.setVisibility(View.VISIBLE);
                                ImageLoader.getInstance().displayImage(bookDetailBean.getData().getCourseDetail().getBookCoverImage(), viewpagerId);//ViewPager图片
                                // A new controller is built on every detail load, bound to the
                                // video id, cover and title of this course.
                                mediaController = new MediaController(mContext, false, bookDetailBean.getData().getCourseDetail().getVideoId(), bookDetailBean.getData().getCourseDetail().getBookCoverImage(), title, "", "1", null, 0, "", "");
                                mediaController.setAnchorView(videoview);
                                videoview.setMediaController(mediaController);
                                /*设置全屏播放或者非全屏幕播放*/
                                mediaController.setOnBoardChangeListener(new MediaController.OnBoardChangeListener() {
                                    public void onPortrait() {
                                        changeToLandscape();
                                    }

                                    public void onLandscape() {
                                        changeToPortrait();
                                    }
                                });

                                /*设置视频百分比播放*/
                                mediaController.setOnVideoChangeListener(new MediaController.OnVideoChangeListener() {
                                    // The layout code chosen in the controller is applied to the
                                    // video view unchanged.
                                    public void onVideoChange(int layout) {
                                        videoview.setVideoLayout(layout);
                                        switch (layout) {
                                            default:
                                                break;
                                        }
                                    }
                                });


                            }
                        }
                    } else {
                        // A non-zero return code shows the server message and leaves the previous
                        // page state in place.
                        Toast.makeText(mContext, bookDetailBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                    }
                    //未完善个人信息（专门写出来提醒学生）
                    if (StoreUtils.getProperty(mContext, "type").equals("-1")) {
                        startActivity(new Intent(mContext, PerfectActivity07.class));
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                dialogProgressHelper.dismiss();
                LogUtil.e("www", msg);
            }
        });
    }

    /**
     * Rebuilds the four tab fragments in tab order. Description and extension fragments get the
     * whole bean as a Serializable argument, while the teacher fragment gets only the synopsis
     * string. The plan tab is a real plan only for status "4" and an empty fragment otherwise. Tab
     * listeners are attached here, so the tabs respond only after the first successful load.
     */
    private void initData(ResponseALLtoBookDelBean bookDetailBean) {
        // Clearing first keeps exactly four entries when a reload after sign-up or payment calls
        // this again.
        list.clear();

        ShuomingNewFragment shuomingFragment = new ShuomingNewFragment();
        Bundle bundleshuoming = new Bundle();
        bundleshuoming.putSerializable("bookDetailBean", bookDetailBean);
        shuomingFragment.setArguments(bundleshuoming);
        list.add(shuomingFragment);

        //承接计划模块
        if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("4")) {
            PlanContentFragment planContentFragment = new PlanContentFragment();
            Bundle data1 = new Bundle();
            data1.putSerializable("bookDetailBean", bookDetailBean);
            planContentFragment.setArguments(data1);
            list.add(planContentFragment);
        } else {
            list.add(new PlanEmptyFragment());
        }
        //老师模块
        TeacherFragment teacherFragment = new TeacherFragment();
        Bundle bundleyule = new Bundle();
        bundleyule.putString("teacherSynopsis", bookDetailBean.getData().getCourseDetail().getTeacherSynopsis());
        teacherFragment.setArguments(bundleyule);
        list.add(teacherFragment);
        //拓展
        FileFragment fileFragment = new FileFragment();
        Bundle bundlefile = new Bundle();
        bundlefile.putSerializable("bookDetailBean", bookDetailBean);
        fileFragment.setArguments(bundlefile);
        list.add(fileFragment);

        //四项
        rl_bookDetail_shuoming.setOnClickListener(this);
        rl_bookDetail_plan.setOnClickListener(this);
        rl_bookDetail_teacher.setOnClickListener(this);
        rl_bookDetail_means.setOnClickListener(this);
        rl_bookDetail_shuoming_new.setOnClickListener(this);
        rl_bookDetail_plan_new.setOnClickListener(this);
        rl_bookDetail_teacher_new.setOnClickListener(this);
        rl_bookDetail_means_new.setOnClickListener(this);
    }


    /**
     * Dispatches all taps of the page by view id. Most branches read bookDetailBean.getData() and
     * the course status, so they behave as intended only after a detail load.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.video_frequency:
                StatService.onEvent(mContext, "bookdetail_shipin", "导读详情-视频", 1);
                // The video id "NoAuthorize" marks a course without playback rights; any other id
                // is handed to the player with setVid.
                if (bookDetailBean.getData().getCourseDetail().getVideoId().equals("NoAuthorize")) {
                    Toast.makeText(mContext, "没有授权", Toast.LENGTH_SHORT).show();
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    videoview.setVid(bookDetailBean.getData().getCourseDetail().getVideoId(), 1);
                    videoview.setVisibility(View.VISIBLE);
                    // Playing replaces the cover, play button and overlay with the video view.
                    viewpagerId.setVisibility(View.INVISIBLE);
                    video_frequency.setVisibility(View.INVISIBLE);
                    view_meng.setVisibility(View.INVISIBLE);
                }
                break;

            case R.id.rl_bookDetail_shuoming:
                StatService.onEvent(mContext, "bookdetail_shuoming", "导读详情-说明", 1);
                // Inline tab taps update both tab bars so they stay in step; ll_new1 is visible
                // only for the description tab.
                selectItem(0);
                selectItemNew(0);
                ll_new1.setVisibility(View.VISIBLE);
                // commit() is used here because a tap arrives while the activity is resumed,
                // before any state is saved.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(0)).commit();


                break;
            case R.id.rl_bookDetail_plan:
                StatService.onEvent(mContext, "bookdetail_jihua", "导读详情-计划", 1);
                selectItem(1);
                selectItemNew(1);
                ll_new1.setVisibility(View.GONE);

                getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(1)).commit();

                break;
            case R.id.rl_bookDetail_teacher:
                StatService.onEvent(mContext, "bookdetail_mignshi", "导读详情-名师", 1);
                selectItem(2);
                selectItemNew(2);
                ll_new1.setVisibility(View.GONE);

                getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(2)).commit();


                break;
            case R.id.rl_bookDetail_means:
                StatService.onEvent(mContext, "bookdetail_tuozhan", "导读详情-拓展", 1);
                selectItem(3);
                selectItemNew(3);
                ll_new1.setVisibility(View.GONE);

                getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(3)).commit();


                break;
            // Floating tab taps also hide the floating bar, since the content is replaced and the
            // page shows the tabs inline again.
            case R.id.rl_bookDetail_shuoming_new:
                StatService.onEvent(mContext, "bookdetail_shuoming", "导读详情-说明", 1);
                selectItemNew(0);
                selectItem(0);
                ll_new.setVisibility(View.INVISIBLE);
                ll_new1.setVisibility(View.VISIBLE);

                getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(0)).commit();


                break;
            case R.id.rl_bookDetail_plan_new:
                StatService.onEvent(mContext, "bookdetail_jihua", "导读详情-计划", 1);
                selectItemNew(1);
                selectItem(1);
                ll_new1.setVisibility(View.GONE);
                ll_new.setVisibility(View.INVISIBLE);


                getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(1)).commit();


                break;
            case R.id.rl_bookDetail_teacher_new:
                StatService.onEvent(mContext, "bookdetail_mignshi", "导读详情-名师", 1);
                selectItemNew(2);
                selectItem(2);
                ll_new1.setVisibility(View.GONE);
                ll_new.setVisibility(View.INVISIBLE);


                getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(2)).commit();

                break;
            case R.id.rl_bookDetail_means_new:
                StatService.onEvent(mContext, "bookdetail_tuozhan", "导读详情-拓展", 1);
                selectItemNew(3);
                selectItem(3);
                ll_new1.setVisibility(View.GONE);
                ll_new.setVisibility(View.INVISIBLE);


                getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(3)).commit();
                break;
            case R.id.ll_collect:
                StatService.onEvent(mContext, "bookdetail_shoucang", "导读详情-收藏", 1);
                // The only effect is a login prompt for members that are not logged in; logged-in
                // taps just log the event.
                if ("".equals(regNumber) || regNumber == null) {
                    Toast.makeText(mContext, "登录后才能收藏,请先登录", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.btn_apply:
                // isLogin reads the stored id afresh, unlike regNumber, which was read once in
                // onCreate. The login screen receives the course extras and this page closes, so
                // login can return to the course.
                Boolean islogin = isLogin();
                if (!islogin) {
                    Intent intent1 = new Intent(mContext, LoginActivity.class);
                    intent1.putExtra("courseId", courseId);
                    intent1.putExtra("title", title);
                    intent1.putExtra("backBaoming", true);
                    startActivity(intent1);
                    finish();
                    return;
                }
                // A paid course at status "2" needs a phone number; an empty stored phone opens
                // the screen that collects it.
                if ("".equals(StoreUtils.getProperty(mContext, "phone")) && bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("2") && !bookDetailBean.getData().getCourseDetail().getDiscountedPrice().equals("0.00")) {
                    startActivity(new Intent(mContext, PerfectActivity03.class));
                    return;
                }


                StatService.onEvent(mContext, "bookdetail_baoming", "导读详情-我要报名", 1);
                // Free course: the eligibility check runs first, and its "0" reply opens a dialog
                // that leads to the slot popup and applyData.
                if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("2") && (bookDetailBean.getData().getCourseDetail().getDiscountedPrice().equals("0.00"))) {
                    getApplyClass();
                }
                if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("2") && !bookDetailBean.getData().getCourseDetail().getDiscountedPrice().equals("0.00")) {

                    // Paid course: the slot popup opens directly, and its confirm button creates
                    // the order. An empty slot list does nothing.
                    if (bookDetailBean.getData().getCourseHourList().size() != 0) {
                        clickSelectTimPop(rl_btn, bookDetailBean.getData().getCourseHourList());
                    }
                }
                if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("0")) {
                    // With no slot chosen, an order is created only when the course has slots.
                    // With a slot chosen, the button is disabled until the order reply or failure
                    // enables it again.
                    if (courseHoursId == 0) {
                        if (bookDetailBean.getData().getCourseHourList().size() != 0) {
                            createDingdanRequest();
                        }
                    } else {
                        btn_apply.setEnabled(false);
                        createDingdanRequest();
                    }

                }
                if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("5")) {
                    Toast.makeText(mContext, "已付款成功，等到处理", Toast.LENGTH_SHORT).show();
                }
                // Status "1" needs no message here; "3" and "6" explain why sign-up is closed.
                if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("1")) {

                } else {
                    if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("3")) {
                        Toast.makeText(mContext, "已经报满，请关注一起导读", Toast.LENGTH_SHORT).show();
                    } else if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("6")) {
                        Toast.makeText(mContext, "导读已经开始，停止报名！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.btn_apply_success:
                // Each closed status gets its own explanation; statuses with no branch ("2", "4",
                // "5") show nothing.
                if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("3")) {
                    Toast.makeText(mContext, "已经报满，请关注经典导读", Toast.LENGTH_SHORT).show();
                } else if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("6")) {
                    Toast.makeText(mContext, "导读已经开始，停止报名！", Toast.LENGTH_SHORT).show();
                } else {
                    if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("1")) {
                        Toast.makeText(mContext, "导读已经下架，停止报名！", Toast.LENGTH_SHORT).show();
                    } else {
                        if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("0")) {
                            Toast.makeText(mContext, "导读未开始", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;

            case R.id.iv_stand:
                // For a course already joined, the popup only shows the slots and offers the way
                // into the discussion.
                if (bookDetailBean.getData().getCourseHourList().size() != 0) {
                    selectedTimePopwin(rl_btn, bookDetailBean.getData().getCourseHourList());
                }
                break;
            case R.id.btn_gongdu:
                StatService.onEvent(mContext, "radingbook_detail_canjiadaodu", "正在读-参加导读", 1);
                // currentItem 1 selects the second page of MainUI.
                Intent intent = new Intent(mContext, MainUI.class);
                intent.putExtra("currentItem", 1);
                startActivity(intent);
                break;
            case R.id.main_top_left:
                finish();
                break;
            case R.id.ib_comment:
                // Consulting needs a login, and the redirect works as for sign-up. Otherwise a
                // chat screen opens with fixed target extras.
                Boolean islogin1 = isLogin();
                StatService.onEvent(mContext, "bookdetail_zixun", "导读详情-咨询", 1);
                if (!islogin1) {
                    Intent intent1 = new Intent(mContext, LoginActivity.class);
                    intent1.putExtra("courseId", courseId);
                    intent1.putExtra("title", title);
                    intent1.putExtra("backBaoming", true);
                    startActivity(intent1);
                    finish();
                    return;
                }

                Intent intent3 = new Intent(mContext, ChatActivity.class);
                intent3.putExtra("targetType", "0");
                intent3.putExtra("chatType", 1);
                intent3.putExtra("云舒写移动客服", "customerserviceadmin1");
                startActivity(intent3);
                break;
            case R.id.ib_comment_ceping:
                // Evaluation is open only at status "4". Evaluation state "0" opens the test, and
                // any other state opens the result screen with type "2".
                if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("4")) {
                    if ("0".equals(bookDetailBean.getData().getCourseDetail().getEvaluationState())) {
                        Intent intentv = new Intent(mContext, EvaluatingActivity.class);
                        intentv.putExtra("productCourseId", courseId);
                        intentv.putExtra("title", bookDetailBean.getData().getCourseDetail().getCourseTitle());
                        startActivity(intentv);
                    } else {
                        Intent intentr = new Intent(mContext, EvaluatResultActivity.class);
                        intentr.putExtra("productCourseId", courseId);
                        intentr.putExtra("type", "2");
                        intentr.putExtra("title", bookDetailBean.getData().getCourseDetail().getCourseTitle());
                        startActivity(intentr);
                    }
                } else {
                    Toast.makeText(mContext, "报名后才能进入测评", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Shows a full-screen slot picker anchored at v's screen position, with price, cover and a
     * list of time slots. The default row sets courseHoursId, and a tap on a slot with quantity
     * above 0 replaces it. The confirm button creates an order for paid courses or signs up
     * directly for free ones, then closes the popup.
     */
    private void clickSelectTimPop(View v, final List<CourseHourListBean> list) {
        //填充布局
        View contentView = getLayoutInflater().inflate(R.layout.popupwind_bookdetail_apply_layout, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A non-null background lets the popup get outside touches and the back key on older
        // platform versions, where it is needed for dismissal.
        BitmapDrawable bd = new BitmapDrawable();
        popupWindow.setBackgroundDrawable(bd);
        popupWindow.setTouchable(true);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1]);
        ListView lv_list = (ListView) contentView.findViewById(R.id.lv_list);
        Button btn_pop_apply = (Button) contentView.findViewById(R.id.btn_pop_apply);
        RelativeLayout rl_pop = (RelativeLayout) contentView.findViewById(R.id.rl_pop);
        RelativeLayout rl_hight = (RelativeLayout) contentView.findViewById(R.id.rl_hight);
        TextView tv_price = (TextView) contentView.findViewById(R.id.tv_price);
        final TextView tv_select_time = (TextView) contentView.findViewById(R.id.tv_select_time);
        android.widget.RelativeLayout.LayoutParams iParams = (android.widget.RelativeLayout.LayoutParams) rl_hight.getLayoutParams();
        // The list area takes 80% of the screen height, as pop_hight set in onCreate.
        iParams.height = pop_hight;
        rl_hight.setLayoutParams(iParams);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Quantity is parsed as a decimal integer string; e.g. a slot with "0" left is
                // refused with a toast and the selection stays as it was.
                if (Integer.parseInt(list.get(position).getQuantity()) <= 0) {
                    Toast.makeText(mContext, "导读时间已报满，请选择其他时间", Toast.LENGTH_SHORT).show();
                    return;
                }else {
                    courseHoursId = Integer.parseInt(list.get(position).getCourseHoursId());
                    tv_select_time.setText(list.get(position).getCourseHour());
                    bookDetailSelDataAdapter.setSelection(position);
                }
            }
        });
        ImageView iv_cacle = (ImageView) contentView.findViewById(R.id.iv_cacle);
        ImageView iv_book_corver = (ImageView) contentView.findViewById(R.id.iv_book_corver);
        if (bookDetailBean.getData().getCourseDetail().getDiscountedPrice().equals("0.00")) {
            tv_price.setText("免费");
        } else {
            tv_price.setText("￥" + bookDetailBean.getData().getCourseDetail().getDiscountedPrice());
        }
        ImageLoader.getInstance().displayImage(bookDetailBean.getData().getCourseDetail().getCourseCover(), iv_book_corver, options);
        //默认的哪一个
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIsDefalutCheck().equals("1")) {
                courseHoursId = Integer.parseInt(list.get(i).getCourseHoursId());
                LogUtil.e("dddddd", courseHoursId + "");
                tv_select_time.setText(list.get(i).getCourseHour());
                break;
            }
        }


        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rl_pop:
                        if (popupWindow != null) {
                            // Closing without confirming clears the chosen slot, so a later
                            // btn_apply tap starts with courseHoursId 0.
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
                    case R.id.btn_pop_apply:
                        // The request methods read courseHoursId when they build their parameter
                        // map, before the reset to 0 below, so the chosen slot is what gets sent.
                        if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("2") && !bookDetailBean.getData().getCourseDetail().getDiscountedPrice().equals("0.00")) {
                            createDingdanRequest();
                        }
                        //申请
                        if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("2") && (bookDetailBean.getData().getCourseDetail().getDiscountedPrice().equals("0.00"))) {
                            applyData();
                        }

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
        iv_cacle.setOnClickListener(listener);
        btn_pop_apply.setOnClickListener(listener);
        rl_pop.setOnClickListener(listener);
        // The adapter is stored in the field the item click listener uses, so it must exist before
        // the first tap arrives.
        bookDetailSelDataAdapter = new BookDetailSelDataAdapter(mContext, list);
        lv_list.setAdapter(bookDetailSelDataAdapter);
    }

    /**
     * Read-only slot view for a course already joined, using the same layout as clickSelectTimPop.
     * Rows cannot be selected and courseHoursId is not set. The confirm button becomes "进入讨论" and
     * opens page 1 of MainUI. The caller must pass a non-empty list, since row 0 is read
     * unconditionally.
     */
    private void selectedTimePopwin(View v, final List<CourseHourListBean> list) {
        //填充布局
        View contentView = getLayoutInflater().inflate(R.layout.popupwind_bookdetail_apply_layout, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        BitmapDrawable bd = new BitmapDrawable();
        popupWindow.setBackgroundDrawable(bd);
        popupWindow.setTouchable(true);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1]);
        ListView lv_list = (ListView) contentView.findViewById(R.id.lv_list);
        Button btn_pop_apply = (Button) contentView.findViewById(R.id.btn_pop_apply);
        RelativeLayout rl_pop = (RelativeLayout) contentView.findViewById(R.id.rl_pop);
        RelativeLayout rl_hight = (RelativeLayout) contentView.findViewById(R.id.rl_hight);
        TextView tv_price = (TextView) contentView.findViewById(R.id.tv_price);
        TextView tv_select_time = (TextView) contentView.findViewById(R.id.tv_select_time);

        ImageView iv_cacle = (ImageView) contentView.findViewById(R.id.iv_cacle);
        ImageView iv_book_corver = (ImageView) contentView.findViewById(R.id.iv_book_corver);
        android.widget.RelativeLayout.LayoutParams iParams = (android.widget.RelativeLayout.LayoutParams) rl_hight.getLayoutParams();
        iParams.height = pop_hight;
        rl_hight.setLayoutParams(iParams);
        if (bookDetailBean.getData().getCourseDetail().getDiscountedPrice().equals("0.00")) {
            tv_price.setText("免费");
        } else {
            tv_price.setText("￥" + bookDetailBean.getData().getCourseDetail().getDiscountedPrice());
        }
        btn_pop_apply.setText("进入讨论");
        ImageLoader.getInstance().displayImage(bookDetailBean.getData().getCourseDetail().getCourseCover(), iv_book_corver, options);
        //默认的哪一个
        tv_select_time.setText(list.get(0).getCourseHour());
        for (int j = 0; j < list.size(); j++) {
            if ("1".equals(list.get(j).getIsDefalutCheck())) {
                tv_select_time.setText(list.get(j).getCourseHour());
                break;
            }
        }


        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rl_pop:
                        if (popupWindow != null) {
                            courseHoursId = 0;
                            popupWindow.dismiss();
                        }
                        break;
                    case R.id.iv_cacle:
                        // The close icon only dismisses; unlike the background tap it leaves
                        // courseHoursId unchanged.
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        break;
                    case R.id.btn_pop_apply:
                        //跳入讨论区
                        Intent intent = new Intent(mContext, MainUI.class);
                        intent.putExtra("currentItem", 1);
                        startActivity(intent);
                        popupWindow.dismiss();

                        break;
                    default:
                        courseHoursId = 0;
                        popupWindow.dismiss();
                        break;
                }
            }
        };
        iv_cacle.setOnClickListener(listener);
        btn_pop_apply.setOnClickListener(listener);
        rl_pop.setOnClickListener(listener);
        bookDetailSelDataAdapter = new BookDetailSelDataAdapter(mContext, list);
        lv_list.setAdapter(bookDetailSelDataAdapter);
    }

    /**
     * Signs the member up for a free course with the chosen slot; courseHoursId 0 is sent as "0"
     * when no slot was picked. Return code "0" swaps the buttons, broadcasts "myBookDetail" for
     * other screens and reloads this page after 300 ms. Any other code shows the server message,
     * and a body that is not JSON is only printed.
     */
    private void applyData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        map.put("productId", courseId);
        map.put("productCourseHoursId", courseHoursId + "");
        AESOperator mAES = AESOperator.getInstance();
        final String ensc = mAES.enc(map);
        String secretKey = "YOUR_SIGN_KEY";
        String sign = MD5Util.MD5Encode(ensc + secretKey, "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/product_course/sign_up_product_course.mo?params=" + ensc + "&sign=" + sign;
        // Replaces the shared dialog field, so getDataFromServer later shows and dismisses this
        // dialog too.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(mContext, null);
        Toast.makeText(mContext, "正在报名.....", Toast.LENGTH_SHORT)
                .show();
        HttpUtils http = new HttpUtils();
        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                //解析数据
                LogUtil.e("dsfsfewfsefsefeswf", responseInfo.result);
                try {
                    JSONObject object = new JSONObject(responseInfo.result);
                    String returnCode = object.optString("returnCode", null);
                    String returnMsg = object.optString("returnMsg", null);
                    if ("0".equals(returnCode)) {
                        btn_apply_success.setVisibility(View.VISIBLE);
                        btn_apply.setVisibility(View.INVISIBLE);
                        //根据课程列表来的，刷新课程重新加载
                        Intent intent = new Intent();
                        intent.setAction("myBookDetail");
                        sendBroadcast(intent);
                        // The short delay lets the sign-up take effect before the detail is
                        // requested again. The reload then brings the new status and rebuilds the
                        // tabs.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDataFromServer();
                            }
                        }, 300);

                    } else {
                        Toast.makeText(mContext, returnMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                LogUtil.e("AASas", msg);

                Toast.makeText(mContext, "请重新点击，网络有点问题哦", Toast.LENGTH_SHORT)
                        .show();
            }
        });
    }

    /**
     * A login counts as present when the stored member id is non-empty; both null and "" mean
     * logged out.
     */
    public boolean isLogin() {
        //判断上次是否已经登录
        String username = StoreUtils.getProperty(this, "KEY_REG_NUMBER");
        return !TextUtils.isEmpty(username);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    protected void onResume() {
        super.onResume();

        //统计
        StatService.onResume(mContext);

    }

    @Override
    protected void onPause() {
        // Saves the position and pauses, and clears pausedByUnplug so a headset plugged in while
        // in the background does not start playback. It also forces portrait, so the page resumes
        // in its normal layout.
        super.onPause();
        stopPosition = videoview.getCurrentPosition();
        videoview.pause();
        pausedByUnplug = false;
        changeToPortrait();//停止页面的时候固定为竖屏
        StatService.onPause(mContext);


    }

    /**
     * Checks whether the member may sign up and stores the answer under "isapplyClass". "0" opens
     * the sign-up dialog and "9" opens the refusal alert; other codes change nothing, a failure
     * shows a toast.
     */
    private void getApplyClass() {
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        AESOperator mAES = AESOperator.getInstance();
        final String ensc = mAES.enc(map);
        String secretKey = "YOUR_SIGN_KEY";
        String sign = MD5Util.MD5Encode(ensc + secretKey, "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/product_course/is_can_sign_up.mo?params=" + ensc + "&sign=" + sign;
        HttpUtils http = new HttpUtils();
        // Replies to the same URL may be reused for 200 ms.
        http.configCurrentHttpCacheExpiry(200);
        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The raw body is kept in respose before parsing, so it stays there even when
                // parsing fails.
                respose = responseInfo.result;
                LogUtil.e("respose", respose);// returnCode 0可以报名 9不被允许
                try {
                    JSONObject json = new JSONObject(respose);
                    String returnCode = json.optString("returnCode", null);
                    if ("0".equals(returnCode)) {
                        StoreUtils.setIschecked(mContext, "isapplyClass", true);//true报名
                        applyClass();
                    }
                    if ("9".equals(returnCode)) {
                        StoreUtils.setIschecked(mContext, "isapplyClass", false);//false报名
                        applyAlert();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Toast.makeText(mContext, "请重新点击，网络有点问题哦", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same eligibility request as getApplyClass, run from onCreate. It only stores the
     * "isapplyClass" flag and opens no dialog; failures are ignored.
     */
    private void getApplyClass1() {
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        AESOperator mAES = AESOperator.getInstance();
        final String ensc = mAES.enc(map);
        String secretKey = "YOUR_SIGN_KEY";
        String sign = MD5Util.MD5Encode(ensc + secretKey, "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/product_course/is_can_sign_up.mo?params=" + ensc + "&sign=" + sign;
        HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(200);
        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                respose = responseInfo.result;
                LogUtil.e("respose", respose);// returnCode 0可以报名 9不被允许
                try {
                    JSONObject json = new JSONObject(respose);
                    String returnCode = json.optString("returnCode", null);
                    if ("0".equals(returnCode)) {
                        StoreUtils.setIschecked(mContext, "isapplyClass", true);//true报名
                    }
                    if ("9".equals(returnCode)) {
                        StoreUtils.setIschecked(mContext, "isapplyClass", false);//false报名
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
            }
        });
    }


    /**
     * Dialog shared by applyClass and applyAlert; each call replaces it and its listeners dismiss
     * the current one.
     */
    private Dialog exitDialog;

    /**
     * Confirm dialog shown when the member may sign up: its confirm button opens the slot popup
     * for the course's slots and closes the dialog, while back just closes it.
     */
    private void applyClass() {

        exitDialog = new Dialog(mContext, R.style.dlg_priority);
        View dialogView = LayoutInflater.from(mContext).inflate(
                R.layout.sign_up_layout, null);
        exitDialog.setContentView(dialogView);

        //按取消键
        Button bt_back = (Button) dialogView.findViewById(R.id.bt_back);
        //按确定键
        Button bt_apply = (Button) dialogView.findViewById(R.id.bt_apply);
        ImageView iv_apply = (ImageView) dialogView.findViewById(R.id.iv_apply);
        iv_apply.setImageBitmap(Utils.readBitMap(mContext, R.drawable.tu_zhangjie_remind1));
        View.OnClickListener clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.bt_apply:
                        //显示下拉列表
                        if (exitDialog != null) {
                            // The popup is opened before the dialog is dismissed, so it relies on
                            // the bean loaded earlier.
                            clickSelectTimPop(rl_btn, bookDetailBean.getData().getCourseHourList());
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

    /**
     * Notice dialog shown when sign-up is refused; its single button only closes it.
     */
    private void applyAlert() {

        exitDialog = new Dialog(mContext, R.style.dlg_priority);
        View dialogView = LayoutInflater.from(mContext).inflate(
                R.layout.alert_layout, null);
        exitDialog.setContentView(dialogView);

        //按确定键
        TextView bt_apply = (TextView) dialogView.findViewById(R.id.bt_apply);
        ImageView iv_apply = (ImageView) dialogView.findViewById(R.id.iv_apply);
        iv_apply.setImageBitmap(Utils.readBitMap(mContext, R.drawable.tu_zhangjie_remind0));
        View.OnClickListener clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                switch (view.getId()) {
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

    /**
     * Called when the scroll has come to rest; the view argument is not used.
     */
    private void handleStop(Object view) {
        doOnBorderListener();
    }

    // 滚动超过阈值时显示悬浮的标签栏
    private void doOnBorderListener() {
        int sy;
        if (Utils.isPad(mContext)) {
            sy = 490;
        } else {
            sy = 750;
        }
        // Uses the same thresholds as ACTION_MOVE, so the bar after a fling matches a drag; e.g. a
        // fling stopping at scrollY 600 on a phone hides it (600 ≤ 750).
        if (scrollview_test.getScrollY() > sy) {
            ll_new.setVisibility(View.VISIBLE);
        } else {
            ll_new.setVisibility(View.INVISIBLE);
        }

    }

    private void handleStop11(Object view) {
        doOnBorderListener11();
    }

    /**
     * Restores the page title after scrolling stops. When the page is back within 20 px of the top
     * and the course has a video, it shows the media controller again after drag hid it.
     */
    private void doOnBorderListener11() {
        tv_classname.setText("课程详情");
        if (scrollview_test.getScrollY() <= 20) {
            if (bookDetailBean.getData().getCourseDetail().getVideoId() != null && !bookDetailBean.getData().getCourseDetail().getVideoId().equals("")) {
                mediaController.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Switches the video to full-screen landscape. The frame gets h × w (the portrait measures
     * swapped), the position is saved, the fullscreen flag and landscape orientation are
     * requested, and every section except the video is hidden.
     */
    public void changeToLandscape() {
        // For example, on a 720 × 1280 screen the frame becomes 1280 wide and 720 high.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(h, w);
        fl_video.setLayoutParams(p);
        stopPosition = videoview.getCurrentPosition();
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ll_new1.setVisibility(View.GONE);
        fl_new.setVisibility(View.GONE);
        rl_btn.setVisibility(View.GONE);
        rl_new.setVisibility(View.GONE);
        fl_conter.setVisibility(View.GONE);
        ll_four_rl.setVisibility(View.GONE);
        isLandscape = !isLandscape;
        // Layout 2 is the landscape video layout, paired with 1 in changeToPortrait.
        videoview.setVideoLayout(2);

    }

    /**
     * Returns to the portrait layout. The frame gets w × adjusted_h, the fullscreen flag is
     * cleared and the page sections come back. The null checks matter because onPause calls this
     * even before any detail has loaded.
     */
    public void changeToPortrait() {
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(w, adjusted_h);
        fl_video.setLayoutParams(p);
        stopPosition = videoview.getCurrentPosition();
        this.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ll_new1.setVisibility(View.VISIBLE);
        rl_new.setVisibility(View.VISIBLE);
        fl_conter.setVisibility(View.VISIBLE);
        ll_four_rl.setVisibility(View.VISIBLE);
        if (bookDetailBean != null && bookDetailBean.getData() != null && bookDetailBean.getData().getCourseDetail()
                != null && bookDetailBean.getData().getCourseDetail().getCourseStatus() != null) {
            // The bottom bar follows the same rule as the detail load: rl_btn for status "4",
            // fl_new for all others.
            if (bookDetailBean.getData().getCourseDetail().getCourseStatus().equals("4")) {
                rl_btn.setVisibility(View.VISIBLE);
                fl_new.setVisibility(View.GONE);
            } else {
                fl_new.setVisibility(View.VISIBLE);
                rl_btn.setVisibility(View.GONE);
            }
        }


        isLandscape = !isLandscape;
        videoview.setVideoLayout(1);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the page in portrait. In landscape it first returns to portrait and
        // consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.getResources().getConfiguration().orientation ==
                    Configuration.ORIENTATION_PORTRAIT) {
                finish();
            } else {
                changeToPortrait();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 生成订单(拟阅读时间id)
    private void createDingdanRequest() {
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        map.put("productId", courseId);
        map.put("productCourseHoursId", courseHoursId + "");
        map.put("productType", "0");
        map.put("terminalDeviceType", "Andriod");
        map.put("clientIP", StringUtils.getLocalIpAddress(mContext));
        AESOperator mAES = AESOperator.getInstance();
        final String ensc = mAES.enc(map);
        String secretKey = "YOUR_SIGN_KEY";
        String sign = MD5Util.MD5Encode(ensc + secretKey, "UTF-8");
        String url = ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR + "v2/order/mobile/post/create_order.mo?" + "params=" + ensc + "&sign=" + sign + "&token=" + token;
        dialogProgressHelper = AbDialogUtil.showProcessDialog(mContext, null);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.configCurrentHttpCacheExpiry(200);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                // The button is enabled again on every reply, undoing the disable from the status
                // "0" path in onClick.
                btn_apply.setEnabled(true);
                String myResult = responseInfo.result.toString();
                if (myResult == null || myResult.equals("")) {
                    btn_apply.setText("我要报名");
                    Toast.makeText(mContext, "网络不给力！请稍后重试", Toast.LENGTH_SHORT).show();
                    return;
                }

                // A reply that does not parse leaves dingdanB null, and then nothing beyond the
                // re-enable happens.
                dingdanB = JsonUtil.parseJsonToBean(myResult, ResDingdanDetailBean.class);
                if (dingdanB != null) {
                    dingdanBean = dingdanB.getData();
                    if ("0".equals(dingdanB.getReturnCode()) && dingdanBean != null) {
                        Intent myIntent = new Intent(mContext, ConfirmOrderActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putParcelable("dingdanBean", dingdanBean);
                        myIntent.putExtras(mBundle);
                        // The confirmation screen reports back through onActivityResult, which
                        // reloads the detail when it returns RESULT_OK.
                        startActivityForResult(myIntent, FLAG_MODIFY_FINISH_PAY);
                    } else if ("-10".equals(dingdanB.getReturnCode())) {
                        Utils.showTokenFail(mContext);
                    } else {
                        btn_apply.setText("我要报名");
                        Toast.makeText(mContext, dingdanB.getReturnMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                btn_apply.setEnabled(true);
                btn_apply.setText("我要报名");
                Toast.makeText(mContext, "网络不给力！请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //注册监听Broadcast Receiver
    private void registerHeadsetPlugReceiver() {
        // Registered in onCreate and unregistered in onDestroy; the two calls must stay paired or
        // the receiver leaks or unregistering throws.
        headsetPlugReceiver = new HeadsetPlugReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(headsetPlugReceiver, intentFilter);
    }

    //BroadcastReceiver子类 HeadsetPlugReceiver
    public class HeadsetPlugReceiver extends BroadcastReceiver {
        private static final String TAG = "HeadsetPlugReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            // A state of 0 (unplugged) pauses the video and 1 (plugged in) resumes it if the unplug
            // paused it. Intents without "state" are ignored.
            if (intent.hasExtra("state")) {
                if (intent.getIntExtra("state", 0) == 0) {
                    // Records whether the video was playing, so a later plug-in resumes only a
                    // video this unplug stopped.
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
        unregisterReceiver(headsetPlugReceiver);
        super.setContentView(R.layout.view_null);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        timer.cancel();
        //摧毁handler
    }

    /**
     * Highlights tab num (0 to 3) in the inline bar: pressed icon, colour 0xff22cbdb and a visible
     * underline for the chosen tab, grey 0xff9c9c9c and hidden underlines for the rest. Any other
     * number changes nothing.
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
     * Same highlighting as selectItem, applied to the floating bar; callers invoke both so the two
     * bars always show the same tab.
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
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful return from order confirmation reloads the page, which rebuilds tabs
        // and controls for the new status.
        if (requestCode == FLAG_MODIFY_FINISH_PAY && resultCode == RESULT_OK) {
            getDataFromServer();//重载加载
        }
    }

    /**
     * Video view bound in initView; lifecycle, rotation and headset handling all read or pause it.
     */
    IjkVideoView videoview;
    /**
     * Null until a detail reply with a non-empty video id creates it; code that touches it checks
     * the video id first.
     */
    MediaController mediaController;
    ProgressBar progressBar;
    /**
     * Latest parsed order reply of createDingdanRequest.
     */
    private ResDingdanDetailBean dingdanB = new ResDingdanDetailBean();
    /**
     * Data part of the order reply, passed as a Parcelable to the confirmation screen.
     */
    private ResDingdanDetailBean.DataBean dingdanBean = new ResDingdanDetailBean.DataBean();
    String myResult = null;
    /**
     * Request code used to start order confirmation and to match its result in onActivityResult.
     */
    public static final int FLAG_MODIFY_FINISH_PAY = 0x003a;

}
