/*
 * Shows one chapter of a course with no time limit. It requests the chapter detail with an
 * AES-encrypted, MD5-signed parameter string, puts a description fragment under the player, and
 * offers a one-page cover whose play button loads a video into the IjkVideoView. When the chapter
 * has two or more videos, a horizontal list switches between them and completion auto-advances;
 * vidList, currentPlayVid, stopPosition and startPlayTime are shared by these paths, by the
 * play-time reports sent through Utils.vidPlayTime, and by onPause, which saves "index==position"
 * for intData to restore. A second request fills a download popup whose entries are marked from
 * PolyvDBservice and rebuilt on a "DownLoadDelete" broadcast, while a headset receiver pauses and
 * resumes playback; bindViews depends on the screen size and player height worked out in
 * beforeContentView.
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
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.ijk.OnPreparedListener;
import com.easefun.polyvsdk.video.MediaController;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.download.PolyvDBservice;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.adapters.BookPlanVedioListAdapter;
import com.zalletra.adapters.ProductVedioDownLoadAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ChaptersFileVideoListBean;
import com.zalletra.beanNew.ProductVedioDownLoadListBean;
import com.zalletra.beanNew.ResPlanDetailNoTimeBean;
import com.zalletra.controller.PicController;
import com.zalletra.fragment.PlanDetailFragmentNoTime;
import com.zalletra.main.corrrctJob.activity.SubmitJobActivity;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.transformer.AlphaPageTransformer;
import com.zalletra.transformer.ScaleInTransformer;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogDoubleHelper;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;
import com.zalletra.utils.ViewPagerScroller;
import com.zalletra.view.HorizontalListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 不限时课程详情
 */
public class PlanDetailNoTimeActivity extends BaseActivity {
    private ScrollView scrollview_test;
    private FrameLayout fl_conter;//母容器
    int adjusted_h;//(动态计算播放器高)
    private TextView tv_classname;//标题/textview
    private ImageButton image_bt;//返回按钮
    public static PlanDetailNoTimeActivity instance;//本Activity
    private ImageView img_zuopin;//上传作品图片
    private ImageView iv_vedio_down;//进入下载界面按钮

    MediaController mediaController;//播放器控制栏

    float ratio;//播放器宽高比(16/9)
    private TextView tv_changevideo;//换台按钮

    private DialogDoubleHelper dialog;//修改作业确认框

    private BroadcastReceiver broadcastReceiver;//下载广播

    private int VIEWPAGER_CHANGE_TIME = 5000;//切换时间
    private HeadsetPlugReceiver headsetPlugReceiver;//耳机广播
    /**
     * True only when a headphone unplug paused a video that was playing; a later plug-in resumes
     * playback only in that case, and onPause resets it so reconnecting headphones after leaving
     * the screen does not restart the video.
     */
    private boolean pausedByUnplug = false;

    /**
     * Scroll offset of the page, saved in onPause and restored with a smooth scroll in onResume.
     */
    private int scrollY = 0;
    private FrameLayout fl_new;//播放器
    IjkVideoView videoview;//播放器
    int h;//高
    int w;//宽
    private DialogProgressHelper dialogProgressHelper;//提示框
    private ResPlanDetailNoTimeBean resPlanDetailNoTimeBean;//返回的实体
    private ViewPager viewPager;//轮播图
    private RelativeLayout rel_zuopin;//上传作品布局
    /**
     * Replaced by the "zuopintype" intent extra, so it can end up null; every check uses
     * "1".equals(...), so null is treated like "0".
     */
    private String zuopintype = "0";//1 修改作品 0 上传作品
    private RelativeLayout rel_num;//(展示视频上角的数量)
    private TextView tv_count;//(展示视频上角的数量)
    private TextView tv_allnum;//(展示视频上角的数量)
    private String regNumber;
    private WindowManager wm;
    private String coursename;
    private String moocChaptersid;
    private String courseId;
    private String chaptersid;
    private String title;
    private String token;
    /**
     * Sent in the play-time reports and passed to the download adapter and the controller;
     * getIntentDate turns a missing or empty extra back into "0".
     */
    private String moocClassId = "0";
    PopupWindow popupWindow;//下载选择弹出框
    private String urll;
    private ArrayList<Fragment> list = new ArrayList<>();//轮播图对应的页面的列表
    private List<ChaptersFileVideoListBean> lists = new ArrayList<>();//轮播图的图片列表 实体类
    private ArrayList<String> imgList = new ArrayList<String>();//轮播图的图片的url

    private boolean isLandscape = false;//是否横屏
    /**
     * Player position captured on pause, orientation change or list click; intData can also load
     * it from the saved "index==position" string.
     */
    private int stopPosition = 0;//暂停时的位置
    /**
     * Holds only the chapter entries whose VID is non-empty, in server order; currentPlayVid
     * indexes this list.
     */
    private List<ChaptersFileVideoListBean> vidList = new ArrayList<>();//已上传上来的视频的vid的列表
    private HorizontalListView hlv_vedio_list;//横向的视频list
    /**
     * An index into vidList rather than a video id; it is wrapped back to 0 when it runs past the
     * end.
     */
    private int currentPlayVid = 0;//当前播放vid
    private RelativeLayout rl_new_add;//横向的视频列表父布局
    private TextView tv_vedio_count;//横向的视频列表视频个数
    /**
     * Player position, not wall-clock time, when playback last started; it is the start of each
     * reported watching span.
     */
    private long startPlayTime = 0;//视频开始播放的时间
    private BookPlanVedioListAdapter bookPlanVedioListAdapter;//PlanDetailNoTimeActivity横向视频列表的Adapter
    private PolyvDBservice service;
    /**
     * While true, a newly prepared video keeps playing; onPause sets it false and each explicit
     * video switch sets it true again.
     */
    private boolean isFirst = true;//是否是第一次播放
    private ProgressBar progressBar;//缓冲进度条
    private ImageView video_frequency;//轮播图片上的中间播放按钮

    /**
     * True while the download list still needs requesting; cleared on the first request and set
     * again only by a failed request.
     */
    private boolean isdown = true;
    /**
     * Videos of the course that are not fully downloaded yet (status 0 or 1), rebuilt by
     * initDownLoadList and used by the download-all action.
     */
    private List<ProductVedioDownLoadListBean.DataBean.VideoListBean> downloadList = new ArrayList<>();
    private ProductVedioDownLoadListBean vedioDownLoadListBean;
    private ProductVedioDownLoadAdapter productVedioDownLoadAdapter;
    /**
     * Download quality chosen in the popup: 1 smooth, 2 high, 3 super; the popup label reads this
     * value each time it opens.
     */
    private int bitrate = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static reference to the current instance, replaced whenever a new one is created and
        // cleared in onDestroy.
        instance = this;
        // Runs when a download is deleted: it rebuilds downloadList from the cached response so
        // the removed video counts as not downloaded again, then refreshes the adapter. It does
        // nothing until both the download response and the adapter exist.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (vedioDownLoadListBean == null || vedioDownLoadListBean.getData() == null || productVedioDownLoadAdapter == null) {
                    return;
                }
                downloadList.clear();
                initDownLoadList(vedioDownLoadListBean.getData());
                productVedioDownLoadAdapter.notifyDataSetChanged();
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("DownLoadDelete");
        registerReceiver(broadcastReceiver, intentFilter);
        // Both receivers registered in onCreate are unregistered in onDestroy.
        registerHeadsetPlugReceiver();
    }

    @Override
    protected void beforeContentView() {
        super.beforeContentView();
        //获取屏幕高宽
        wm = this.getWindowManager();
        w = wm.getDefaultDisplay().getWidth();
        h = wm.getDefaultDisplay().getHeight();
        ratio = 16 / 9f;
        // Player height for a 16:9 frame at full screen width, rounded up; for example a width of
        // 1080 gives 1080 / 1.777… = 607.5, so adjusted_h is 608. The same value sizes the player
        // again in changeToPortrait.
        adjusted_h = (int) Math.ceil(w / ratio);
        // The stored registration number is sent as memberId in both requests and as the user in
        // every play-time report.
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        courseId = getIntent().getStringExtra("courseId");//课程ID
        zuopintype = getIntent().getStringExtra("zuopintype");
        coursename = getIntent().getStringExtra("coursename");
        moocClassId = getIntent().getStringExtra("moocClassId");
        // A missing or empty extra becomes "0", so the class id sent to the server and the
        // controller is never null or empty.
        if (moocClassId == null || moocClassId.equals("")) {
            moocClassId = "0";
        }
        urll = getIntent().getStringExtra("url");
        chaptersid = getIntent().getStringExtra("chaptersid");//章节ID
        moocChaptersid = getIntent().getStringExtra("moocChaptersid");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_plandetail_notime;
    }

    @Override
    protected void bindViews() {
        rl_new_add = (RelativeLayout) findViewById(R.id.rl_new_add);
        tv_vedio_count = (TextView) findViewById(R.id.tv_vedio_count);
        hlv_vedio_list = (HorizontalListView) findViewById(R.id.hlv_vedio_list);
        fl_new = (FrameLayout) findViewById(R.id.fl_new);
        //按16/9的比例设置播放器高度
        LinearLayout.LayoutParams iParams = (LinearLayout.LayoutParams) fl_new.getLayoutParams();
        // The cast requires the player frame to sit in a LinearLayout; the height is set before
        // the first layout so the player opens at the 16:9 size.
        iParams.height = adjusted_h;
        fl_new.setLayoutParams(iParams);
        // Page setup for the cover pager: a custom scroller given a duration of 2000, three
        // offscreen pages, a 40-pixel gap and a fade-and-scale transformer.
        ViewPagerScroller viewPagerScroller = new ViewPagerScroller(context);
        viewPagerScroller.setScrollDuration(2000);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageMargin(40);
        viewPager.setPageTransformer(true, new AlphaPageTransformer(new ScaleInTransformer()));
        viewPagerScroller.initViewPagerScroll(viewPager);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });

        videoview = (IjkVideoView) findViewById(R.id.videoview);

        //缓冲动画
        progressBar = (ProgressBar) findViewById(R.id.loadingprogress11);
        // Hidden until the cover's play button is tapped; after that the player shows it while
        // buffering.
        progressBar.setVisibility(View.INVISIBLE);
        videoview.setMediaBufferingIndicator(progressBar);
        videoview.setOpenTeaser(true);//设置是否开启片头播放
        videoview.setNeedGestureDetector(true);
        videoview.setVideoLayout(0);
        videoview.setAutoContinue(true);  // 设置是否自动连续播放


        // Any tap on the video, single, double or long, only toggles the controller.
        videoview.setClick(new IjkVideoView.Click() {

            @Override
            public void callback(boolean isDoubleClick, boolean isLongClick) {
                mediaController.toggleVisiblity();
            }
        });

        videoview.setOnPreparedListener(new OnPreparedListener() {

            @Override
            public void onPrepared(IMediaPlayer mp) {
                // isFirst turns false in onPause, so a video prepared after the activity has been
                // paused stays paused until a video is chosen or auto-advances.
                if (!isFirst) {
                    videoview.pause();
                }
            }
        });
        // 播放错误监听
        videoview.setOnErrorListener(new IPolyvOnErrorListener2() {

            @Override
            public boolean onError() {
                // Returning true tells the player the error is handled, so only this toast is
                // shown.
                showToast("视频异常，请重新播放");
                return true;
            }
        });
        // Hides the controller, turns the SDK's error reason into a message, appends the numeric
        // code and shows it in a dialog; returning true marks the error handled.
        videoview.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {

            @Override
            public boolean onVideoPlayError(int playErrorReason) {
                mediaController.setVisibility(View.GONE);

                String message = "";
                switch (playErrorReason) {
                    case PolyvPlayErrorReason.MP4_LINK_NUM_ERROR:
                        message = "MP4 播放地址服务器数据错误";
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
                    case PolyvPlayErrorReason.START_ERROR:
                        message = "播放异常，请重新播放";
                        break;
                    case PolyvPlayErrorReason.NOT_PERMISSION:
                        message = "非法播放";
                        break;
                    case PolyvPlayErrorReason.VIDEO_NULL:
                        message = "视频信息加载失败，请重新播放";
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
                    case PolyvPlayErrorReason.NETWORK_DENIED:
                        message = "无法连接网络，请连接网络后播放";
                        break;
                    case PolyvPlayErrorReason.OUT_FLOW:
                        message = "流量超标";
                        break;
                    case PolyvPlayErrorReason.LOCAL_VIEWO_ERROR:
                        message = "本地视频文件损坏，请重新下载";
                        break;
                    case PolyvPlayErrorReason.NOT_LOCAL_VIDEO:
                        message = "找不到本地下载的视频文件，请连网后重新下载";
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
                // The raw code stays in the text, so reasons that fall to the default branch can
                // still be told apart, e.g. the default message followed by "(error code " plus
                // the number and ")".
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
                // The dialog is shown only while the activity is not finishing, since showing a
                // dialog on a finishing activity's window can fail.
                if (context != null && !isFinishing())
                    builder.show();
                return true;
            }
        });
        videoview.setOnPlayPauseListener(new IjkVideoView.OnPlayPauseListener() {
            // 正在播放时
            @Override
            public void onPlay() {
                // Recording the player position here makes each report cover the span from this
                // point to where playback stops.
                startPlayTime = videoview.getCurrentPosition();//视频开始播放的时间
            }

            // 暂停播放
            @Override
            public void onPause() {

            }

            // 播放结束
            @Override
            public void onCompletion() {
                //播放完成
                Utils.vidPlayTime(regNumber, videoview.getCurrentVideoId(), startPlayTime, videoview.getCurrentPosition(), "2", moocChaptersid, "android", moocClassId);
                // Auto-advance happens only with two or more videos: the index moves on and wraps,
                // so with three videos the one at index 2 is followed by index 3, reset to 0.
                // startPlayTime is reset to 0 for the next video, and isFirst is set so onPrepared
                // does not pause it.
                if (vidList != null && vidList.size() > 1) {
                    Utils.showToast(context, "正在加载下个视频");
                    currentPlayVid++;
                    stopPosition = 0;
                    if (currentPlayVid >= vidList.size()) {
                        currentPlayVid = 0;
                    }
                    startPlayTime = 0;
                    isFirst = true;
                    // Every switch loads the next vid with the same second argument, 1, and the
                    // highlight follows only when the horizontal list adapter exists.
                    videoview.setVid(vidList.get(currentPlayVid).getVID(), 1);
                    if (bookPlanVedioListAdapter != null) {
                        bookPlanVedioListAdapter.setSelPosition(currentPlayVid);
                    }
                }
            }
        });
        vedio_land_exit = (ImageView) findViewById(R.id.vedio_land_exit);
        vedio_land_exit.setOnClickListener(this);
        // Starts hidden; its click handler in onClick puts the cover back and pauses the player.
        vedio_land_exit.setVisibility(View.GONE);
        fl_conter = (FrameLayout) findViewById(R.id.fl_conter);
        scrollview_test = (ScrollView) findViewById(R.id.scrollview_test);
        tv_classname = (TextView) findViewById(R.id.tv_classname);
        image_bt = (ImageButton) findViewById(R.id.image_bt);
        image_bt.setOnClickListener(this);

        rel_zuopin = (RelativeLayout) findViewById(R.id.rel_zuopin);
        rel_zuopin.setOnClickListener(this);

        img_zuopin = (ImageView) findViewById(R.id.img_zuopin);
        tv_changevideo = (TextView) findViewById(R.id.tv_changevideo);
        tv_changevideo.setOnClickListener(this);

        iv_vedio_down = (ImageView) findViewById(R.id.iv_vedio_down);
        iv_vedio_down.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        //初始化Media控制栏
        mediaController = new MediaController(context, "0");//"0"代表手机模式，"1"代表电视模式。默认为手机模式
        // The controller is created here rather than in bindViews; the player callbacks set up
        // there use it only when they fire, after this has run.
        mediaController.setAnchorView(videoview);
        mediaController.setInstantSeeking(false);
        //将videoview绑定到控制栏
        mediaController.setIjkVideoView(videoview);
        videoview.setMediaController(mediaController);

        // 横竖屏切换
        mediaController.setOnBoardChangeListener(new MediaController.OnBoardChangeListener() {

            // The controller's onPortrait callback switches the screen to landscape and
            // onLandscape switches it to portrait.
            @Override
            public void onPortrait() {
                //横屏
                changeToLandscape();
            }

            @Override
            public void onLandscape() {
                //竖屏
                changeToPortrait();
            }
        });
        // While a finger drags the page, the controller is hidden if the chapter has a video; on
        // lift, a Handler polls the scroll offset every 10 ms until two reads agree, and then
        // handleStop11 decides whether to show it again. Returning false lets the ScrollView still
        // scroll normally.
        scrollview_test.setOnTouchListener(new View.OnTouchListener() {
            //记录起始时的y坐标
            private int startY;
            private int height;
            private int lastY = 0;
            private int touchEventId = -9983761;
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View scroller = (View) msg.obj;
                    if (msg.what == touchEventId) {
                        // A fling keeps the offset changing, e.g. reads of 300 then 340 repost the
                        // check, and when the next read is also 340 the scroll has stopped. lastY
                        // starts at 0, so the first check after lifting at offset 0 stops at once.
                        if (lastY == scroller.getScrollY()) {
                            //停止滚动
                            handleStop11(scroller);
                        } else {
                            handler.sendMessageDelayed(handler.obtainMessage(touchEventId, scroller), 10);
                            lastY = scroller.getScrollY();
                        }
                    }
                }
            };

            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    //手指移动
                    case MotionEvent.ACTION_MOVE:
                        //滑动过程中隐藏控制栏
                        if (resPlanDetailNoTimeBean != null && resPlanDetailNoTimeBean.getData() != null) {
                            if (!resPlanDetailNoTimeBean.getData().getVideoVid().equals("")) {
                                if (mediaController != null) {
                                    mediaController.setVisibility(View.INVISIBLE);
                                }
                            }
                        }

                        startY = scrollview_test.getScrollY();
                        height = 440;
                        break;
                    //手指抬起
                    case MotionEvent.ACTION_UP:
                        // The message carries the touched view so the Handler can read its scroll
                        // offset.
                        handler.sendMessageDelayed(handler.obtainMessage(touchEventId, v), 10);
                        break;
                }
                return false;
            }

        });
    }

    @Override
    protected void intData() {
        super.intData();
        // Saved progress is keyed by course id plus chapter id and stored as "index==position";
        // for example "2==45000" sets currentPlayVid to 2 and stopPosition to 45000. The index is
        // checked against vidList only when the cover's play button is tapped.
        String vidpositon = StoreUtils.getProperty(context, courseId + chaptersid);
        if (vidpositon != null && !vidpositon.equals("")) {
            String[] str = vidpositon.split("==");
            currentPlayVid = Integer.parseInt(str[0]);
            stopPosition = Integer.parseInt(str[1]);
        }

        // "1" means a work already exists, so the button shows the edit icon; anything else,
        // including null, shows the upload icon.
        if ("1".equals(zuopintype)) {
            //修改作品按钮
            img_zuopin.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_freecourse_xiugai));
        } else {
            //作品上传按钮
            img_zuopin.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_freecourse_shangchuan));
        }

        // Must exist before any download list arrives, because initDownLoadList asks it for each
        // video's download state.
        service = new PolyvDBservice(context);
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        //获取本页面数据
        getALLBookDataFromServer();
    }

    @Override
    protected void initListeners() {
        //横向视频列表Listview的点击事件
        hlv_vedio_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guarded on an empty vidList; the list itself only appears when vidList holds two
                // or more items.
                if (vidList != null && vidList.size() > 0) {
                    stopPosition = videoview.getCurrentPosition();
                    // Reports the part of the current video watched since the last onPlay before
                    // switching; e.g. startPlayTime 10000 and position 25000 report that span,
                    // while a zero or negative span is not sent.
                    if (stopPosition - startPlayTime > 0) {
                        Utils.vidPlayTime(regNumber, videoview.getCurrentVideoId(), startPlayTime, stopPosition, "2", moocChaptersid, "android", moocClassId);
                    }
                    // The new video starts at the tapped index from position 0, and isFirst keeps
                    // onPrepared from pausing it.
                    stopPosition = 0;
                    currentPlayVid = position;
                    isFirst = true;
                    videoview.setVisibility(View.VISIBLE);
                    videoview.setVid(vidList.get(position).getVID(), 1);
                    videoview.start();
                    // Gives the controller the index and the whole list so its own video switching
                    // stays in step with this screen.
                    mediaController.setVidCurrent(currentPlayVid, "", title, coursename, moocClassId, courseId, "-1", vidList);
                    video_frequency.setVisibility(View.GONE);
                    bookPlanVedioListAdapter.setSelPosition(position);
                }
            }
        });
    }

    /**
     * Replaces whatever is in the lower container with one description fragment that receives the
     * whole response. commitAllowingStateLoss keeps a response that arrives after the activity has
     * saved its state from throwing. It runs before the return code is checked, so the fragment
     * appears even when the server reports an error.
     */
    private void initData(ResPlanDetailNoTimeBean bookDetailBean) {
        list.clear();
        PlanDetailFragmentNoTime shuomingFragment = new PlanDetailFragmentNoTime();
        Bundle bundleshuoming = new Bundle();
        bundleshuoming.putSerializable("bookDetailBean", bookDetailBean);
        bundleshuoming.putString("isShowRecom", "2");
        shuomingFragment.setArguments(bundleshuoming);
        list.add(shuomingFragment);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_conter, list.get(0)).commitAllowingStateLoss();
    }

    /**
     * Requests the chapter detail: the chapter id and member id are AES-encrypted into one string,
     * signed with an MD5 of that string plus a fixed suffix, and sent with the token. The call
     * runs on an IO thread and delivers on the main thread; the progress dialog opened here is
     * closed on both success and failure.
     */
    private void getALLBookDataFromServer() {
        dialogProgressHelper = AbDialogUtil.showProcessDialog11(context, null);
        HashMap<String, String> map = new HashMap<>();
        map.put("moocClassChaptersId", moocChaptersid);
        map.put("memberId", regNumber);
        AESOperator mAesOperator = AESOperator.getInstance();
        String ensc = mAesOperator.enc(map);
        String sign = MD5Util.MD5Encode(ensc + "YOUR_SIGN_SALT", "UTF-8");
        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/product_course/nolimit_product_chapter_detail.mo?params=" + ensc + "&sign=" + sign;
        RetrofitClient.getInstance(context).getApiService()
                .productChapterDetailNolimit(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResPlanDetailNoTimeBean>() {
                    @Override
                    public void onSuccess(ResPlanDetailNoTimeBean responseData) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        if (responseData != null) {
                            resPlanDetailNoTimeBean = responseData;
                            initData(resPlanDetailNoTimeBean);
                            // A return code of "0" means success; any other code only shows the
                            // server's message. On success the channel-switch button appears only
                            // when the chapter has another video address.
                            if (resPlanDetailNoTimeBean.getReturnCode().equals("0")) {
                                //0成功
                                if (resPlanDetailNoTimeBean.getData().getOtherVideoUrl() == null || resPlanDetailNoTimeBean.getData().getOtherVideoUrl().equals("")) {
                                    tv_changevideo.setVisibility(View.GONE);
                                } else {
                                    tv_changevideo.setVisibility(View.VISIBLE);
                                }
                                tv_classname.setText(resPlanDetailNoTimeBean.getData().getProductChapterTitle());
                                title = resPlanDetailNoTimeBean.getData().getCourseTitle();
                                // The download adapter is built here, once the course title is
                                // known, and is the one the popup list and the delete receiver
                                // use.
                                productVedioDownLoadAdapter = new ProductVedioDownLoadAdapter(context, title, moocClassId,courseId);
                                lists = resPlanDetailNoTimeBean.getData().getChaptersFileVideoList();
                                // The download button is shown only when the chapter lists at
                                // least one file.
                                if (lists != null && lists.size() > 0) {
                                    iv_vedio_down.setVisibility(View.VISIBLE);
                                }else{
                                    iv_vedio_down.setVisibility(View.GONE);
                                }
                                // The cover adapter reads lists, so it is set only after lists has
                                // been replaced.
                                viewPager.setAdapter(new VedioAdapter());

                                if (lists != null) {
                                    intVidList(resPlanDetailNoTimeBean.getData().getChaptersFileVideoList());
                                }
                            } else {
                                showToast(resPlanDetailNoTimeBean.getReturnMsg());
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
                        // Each subscription is kept in disposables, a collection this class uses
                        // but does not declare.
                        disposables.add(d);
                    }
                });
    }

    /**
     * Copies entries with a non-empty VID into vidList. The horizontal list appears only for two
     * or more videos; with a single video, playback starts only from the cover's play button.
     * Example: five entries, two with empty VIDs, give vidList three items and the label "3个".
     */
    private void intVidList(List<ChaptersFileVideoListBean> chaptersFileVideoList) {
        for (ChaptersFileVideoListBean coverVideoImgListBean : chaptersFileVideoList) {
            if (!coverVideoImgListBean.getVID().equals("")) {
                vidList.add(coverVideoImgListBean);
            }
        }
        if (vidList != null && vidList.size() > 1) {
            rl_new_add.setVisibility(View.VISIBLE);
            tv_vedio_count.setText(vidList.size() + "个");
            bookPlanVedioListAdapter = new BookPlanVedioListAdapter(context, vidList);
            hlv_vedio_list.setAdapter(bookPlanVedioListAdapter);
        } else {
            rl_new_add.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.image_bt:
                finish();
                break;
            case R.id.iv_vedio_down:
                // The list is requested on the first tap, and again after a failed request; later
                // taps reopen the popup with the adapter data already loaded. The popup is shown at
                // once, and the list fills in when the request returns.
                if(isdown){
                    getDownLoadList();
                    isdown = false;
                }
                showDownloadPop();

                break;
            //上传按钮
            case R.id.rel_zuopin:
                if (resPlanDetailNoTimeBean == null || resPlanDetailNoTimeBean.getData() == null) {
                    break;
                }
                // Type "1" asks to confirm replacing the existing work; otherwise WayActivity
                // opens with the chapter id from the response, unless Utils.isLoadingUpJob returns
                // true. Both paths need the detail response, hence the null check above.
                if ("1".equals(zuopintype)) {
                    showQuerenDialog();
                } else {
                    if (!Utils.isLoadingUpJob(context)) {
                        Intent intent1 = new Intent(context, WayActivity.class);
                        intent1.putExtra("chaptersid", resPlanDetailNoTimeBean.getData().getMoocChapterId());
                        intent1.putExtra("courseId", courseId);
                        startActivity(intent1);
                    }
                }
                break;

            //换台按钮
            case R.id.tv_changevideo:
                // Opens AutoTitleActivity with an empty url and a fixed title.
                Intent intent2 = new Intent(this, AutoTitleActivity.class);
                intent2.putExtra("url", "");
                intent2.putExtra("title", "课程视频");
                startActivity(intent2);
                break;
            //返回 竖屏
            case R.id.vedio_land_exit:
                // Goes back from the player to the cover: the player is hidden and paused, and the
                // pager and play button return.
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
     * 下载列表
     */
    private void showDownloadPop(){
        // Builds a new full-screen popup on each call, rising from the bottom. A non-null
        // background is what lets outside touches and the back key dismiss a PopupWindow on older
        // Android versions. The list uses the adapter made after the detail response, so items
        // added earlier are still there when the popup opens again.
        final View view = getLayoutInflater().inflate(R.layout.popupwind_plandetail_downlaod_layout, null);
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        final ImageView select_iv = (ImageView) view.findViewById(R.id.select_iv);
        final TextView spinner = (TextView) view.findViewById(R.id.spinnerb_sp);
        // The label follows the current bitrate: 3 shows 超清, 2 shows 高清 and anything else 流畅, so
        // the popup reopens with the last choice.
        Spanned text = Html.fromHtml("清晰度：<font color=#" + StringUtils.changeColorToString(context, R.color.color_main_green) + "><b>" + (bitrate == 3 ? "超清" : bitrate == 2 ? "高清" : "流畅") + "</b></font>");
        spinner.setText(text);
        TextView liuchang = (TextView) view.findViewById(R.id.liuchang);
        TextView gaoqing = (TextView) view.findViewById(R.id.gaoqing);
        TextView chaoqing = (TextView) view.findViewById(R.id.chaoqing);
        final LinearLayout bitrate_linear = (LinearLayout) view.findViewById(R.id.bitrate_linear);

        ImageView pop_exit = (ImageView) view.findViewById(R.id.pop_exit);
        ListView lv_download = (ListView) view.findViewById(R.id.lv_download);
        TextView tv_download_list = (TextView) view.findViewById(R.id.tv_download_list);
        TextView tv_download_all = (TextView) view.findViewById(R.id.tv_download_all);
        View view_null = view.findViewById(R.id.view_null);


        lv_download.setAdapter(productVedioDownLoadAdapter);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.spinnerb_sp:
                        // isShow true means the quality panel is collapsed; a tap expands it and
                        // the next tap collapses it.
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
                    // setSpinText takes 2, 3 or 4 for the label while bitrate stores 1, 2 or 3;
                    // e.g. the high option calls setSpinText(3) for 高清 and stores bitrate 2. Both
                    // values must change together.
                    case R.id.liuchang: //流畅
                        setSpinText(2);
                        bitrate = 1;
                        break;
                    case R.id.gaoqing: //高清
                        setSpinText(3);
                        bitrate = 2;
                        break;
                    case R.id.chaoqing://超清
                        setSpinText(4);
                        bitrate = 3;
                        break;
                    case R.id.tv_download_list:
                        // Opens the download manager screen with type "1".
                        Intent intent = new Intent(context, DownloadActivity.class);
                        intent.putExtra("type", "1");
                        startActivity(intent);
                        break;
                    case R.id.tv_download_all:
                        // Nothing happens until the download response has arrived. The list is
                        // rebuilt first so videos finished since the last build are left out; if
                        // none remain, a toast says there is nothing to cache.
                        if (vedioDownLoadListBean != null) {
                            initDownLoadList(vedioDownLoadListBean.getData());
                            if(downloadList != null && downloadList.size() >0){
                                setProductAllVedioDown();
                            }else{
                                showToast("暂无可缓存视频");
                            }

                        }
                        break;
                    case R.id.pop_exit:
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        break;

                }
            }


            // Besides the label, it collapses the quality panel and resets isShow so the next tap
            // expands it again.
            private void setSpinText(int i) {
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
     * Requests the course's downloadable videos with the course id as productId, encrypted and
     * signed the same way as the chapter detail. On a "0" return code with data, downloadList is
     * rebuilt and the groups are appended to the download adapter. A failure sets isdown again so
     * the next tap on the download button retries.
     */
    private void getDownLoadList() {

        HashMap<String, String> map = new HashMap<>();
        map.put("productId", courseId);
        map.put("memberId", regNumber);
        LogUtil.e("productId", courseId);
        AESOperator mAesOperator = AESOperator.getInstance();
        String ensc = mAesOperator.enc(map);
        String sign = MD5Util.MD5Encode(ensc + "YOUR_SIGN_SALT", "UTF-8");
        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/product_course/get_one_course_video_list.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;

        RetrofitClient.getInstance(context).getApiService()
                .getOneCourseVideoList(ensc, sign, token)
                .subscribeOn(Schedulers.io())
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
                        showToast("网络不给力！请稍后重试");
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
     * 下载列表的数据 处理
     */
    private void initDownLoadList(List<ProductVedioDownLoadListBean.DataBean> data) {
        // Flattens the groups in one pass: each video takes its group's sortCode, and its status
        // comes from PolyvDBservice as 2 for downloaded, 1 for downloading or 0 for neither. Only
        // status 0 and 1 go into downloadList; e.g. a group of three with one finished video adds
        // two. Clearing first keeps repeated calls from duplicating entries.
        downloadList.clear();
        for (ProductVedioDownLoadListBean.DataBean dataBean : data) {
            for (ProductVedioDownLoadListBean.DataBean.VideoListBean videoListBean : dataBean.getVideoList()) {
                videoListBean.setSortCode(dataBean.getSortCode());
                if (service.downloadStateSuccess(videoListBean.getVid())) {//已下载
                    videoListBean.setDownLoadStatu(2);
                } else if (service.downloadStateIng(videoListBean.getVid())) {//下载中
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
     * Marks every pending video as downloading, hands the list and the chosen bitrate to the
     * adapter, and reports the count, e.g. "4个视频加入缓存" for four videos.
     */
    private void setProductAllVedioDown() {
        for (ProductVedioDownLoadListBean.DataBean.VideoListBean bean : downloadList) {
            bean.setDownLoadStatu(1);
            productVedioDownLoadAdapter.notifyDataSetChanged();
        }
        productVedioDownLoadAdapter.setAllDownload(downloadList, bitrate);
        showToast(downloadList.size()+"个视频加入缓存");

    }

    /**
     * Shared by every popup that showDownloadPop builds; true means the quality panel is
     * collapsed.
     */
    boolean isShow = true;

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    // 恢复滚动位置
    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        // Restores the offset saved in onPause.
        scrollview_test.smoothScrollTo(0, scrollY);
    }

    // 保存播放进度
    @Override
    public void onPause() {
        super.onPause();
        // The index and position are saved as "index==position" under course id plus chapter id,
        // the form intData parses.
        stopPosition = videoview.getCurrentPosition();
        StoreUtils.setProperty(context, courseId + chaptersid, currentPlayVid + "==" + stopPosition);
        // Clearing isFirst means a video that becomes prepared while paused stays paused;
        // changeToPortrait below makes the screen come back in portrait.
        isFirst = false;
        videoview.pause();
        pausedByUnplug = false;
        changeToPortrait();
        StatService.onPause(this);
        scrollY = scrollview_test.getScrollY();
    }

    // 监听物理按键事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in portrait closes the screen; in landscape it only returns to portrait. Both cases
        // return true, so the press is consumed; other keys go to the superclass.
        boolean isKeyDown = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                finish();
            } else {
               changeToPortrait();
            }
        } else {
            isKeyDown = super.onKeyDown(keyCode, event);
        }
        return isKeyDown;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Sends the last watched span, from startPlayTime to the position saved by the latest
        // onPause, when it is positive.
        if (stopPosition - startPlayTime > 0) {
            Utils.vidPlayTime(regNumber, videoview.getCurrentVideoId(), startPlayTime, stopPosition, "2", moocChaptersid, "android", moocClassId);
        }
        if(broadcastReceiver !=null) {
            unregisterReceiver(broadcastReceiver);
        }
        // Registered unconditionally in onCreate, so it is always unregistered here.
        unregisterReceiver(headsetPlugReceiver);
        // Clears the static reference only if it still points here, so destroying an older
        // instance does not clear a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    // 横屏
    public void changeToLandscape() {
        // The frame takes width h and height w, the screen size read in beforeContentView, so the
        // player fills the screen after rotation when those values were read in portrait. The
        // full-screen flag is set and the video list, upload button and description are hidden.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(h, w);
        fl_new.setLayoutParams(p);
        stopPosition = videoview.getCurrentPosition();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        rl_new_add.setVisibility(View.GONE);
        rel_zuopin.setVisibility(View.GONE);
        fl_conter.setVisibility(View.GONE);
        isLandscape = !isLandscape;
        videoview.setVideoLayout(1);
    }

    // 竖屏
    public void changeToPortrait() {
        // Restores the 16:9 frame from beforeContentView and leaves full screen; the video list
        // comes back only when there are two or more videos.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(w, adjusted_h);
        fl_new.setLayoutParams(p);
        stopPosition = videoview.getCurrentPosition();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (vidList != null && vidList.size() > 1) {
            rl_new_add.setVisibility(View.VISIBLE);
        }
        rel_zuopin.setVisibility(View.VISIBLE);
        fl_conter.setVisibility(View.VISIBLE);
        isLandscape = !isLandscape;
        videoview.setVideoLayout(0);
    }

    private ImageView vedio_land_exit;//（横屏的情况下 播放的视频的竖屏返回按钮）

    /**
     * Listens for the system headset plug broadcast; the receiver is removed in onDestroy.
     */
    private void registerHeadsetPlugReceiver() {
        headsetPlugReceiver = new HeadsetPlugReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.HEADSET_PLUG");
        registerReceiver(headsetPlugReceiver, intentFilter);
    }

    /**
     * An inner class so it can pause and start this activity's player and update pausedByUnplug.
     */
    public class HeadsetPlugReceiver extends BroadcastReceiver {
        private static final String TAG = "HeadsetPlugReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            // For ACTION_HEADSET_PLUG, state 0 means unplugged and 1 means plugged. Playback
            // pauses when headphones are removed and resumes when they are connected, if the
            // removal paused it.
            if (intent.hasExtra("state")) {
                if (intent.getIntExtra("state", 0) == 0) {
                    // Remembering whether the video was playing keeps a later plug-in from
                    // starting a video the user had paused.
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
     * Does nothing while Utils.isLoadingUpJob returns true. Otherwise a dialog that cannot be
     * cancelled asks to confirm changing the work; confirming clears the stored picture list,
     * opens SubmitJobActivity with the chapter id, the url extra, the course id and imgList, and
     * finishes this screen.
     */
    private void showQuerenDialog() {
        if (Utils.isLoadingUpJob(context)) {
        } else {
            dialog = new DialogDoubleHelper(context);
            dialog.setCancelable(false);
            dialog.setTitleVisable(true);
            dialog.setMsgTxt("修改作业将丢失所有已批改记录，确定修改?");
            dialog.setLeftTxt("取消");
            dialog.setRightTxt("确定");
            dialog.setDialogOnclickListener(new DialogDoubleHelper.DialogDoubleHelperOnclickListener() {
                @Override
                public void setLeftOnClickListener(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void setRightOnClickListener(Dialog dialog) {
                    PicController.getInstance().clearStoredPicList();
                    Intent intent = new Intent(context, SubmitJobActivity.class);
                    intent.putExtra("chaptersid", resPlanDetailNoTimeBean.getData().getMoocChapterId());
                    intent.putExtra("url", urll);
                    intent.putExtra("courseId", courseId);
                    intent.putStringArrayListExtra("imageList", imgList);
                    LogUtil.e("imageList", "" + imgList.size());
                    startActivity(intent);
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.show();
        }
    }

    /**
     * 轮播图片的Adapter
     */
    public class VedioAdapter extends PagerAdapter {
        /**
         * Always one page. The single item uses lists.get(position % lists.size()), which for
         * position 0 is the first entry; with four entries the counter reads "1" and the total
         * "4", though that corner badge is hidden anyway.
         */
        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            try {
                View view = View.inflate(context, R.layout.layout_viewpager, null);
                // The play button is kept in a field because the list click and the landscape exit
                // handler change its visibility.
                video_frequency = (ImageView) view.findViewById(R.id.video_frequency);
                ImageView imageView = (ImageView) view.findViewById(R.id.viewpager_image);
                rel_num = (RelativeLayout) view.findViewById(R.id.rel_num);
                rel_num.setVisibility(View.GONE);
                tv_count = (TextView) view.findViewById(R.id.tv_count);
                tv_allnum = (TextView) view.findViewById(R.id.tv_allnum);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);//匹配控件的尺寸而拉伸
                ImageLoader.getInstance().displayImage(lists.get(position % lists.size()).getImgUrl(), imageView);
                tv_count.setText((position % lists.size() + 1) + "");
                tv_allnum.setText(lists.size() + "");
                // The play button appears only when the first entry has a video id.
                if (lists.get(position % lists.size()).getVID().equals("")) {
                    video_frequency.setVisibility(View.GONE);
                } else {
                    video_frequency.setVisibility(View.VISIBLE);
                    video_frequency.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The index restored by intData can be larger than the current list;
                            // e.g. a saved index of 3 with two videos restarts at 0.
                            if (currentPlayVid >= vidList.size()) {
                                currentPlayVid = 0;
                            }
                            // Shows the player and the buffering bar and hides the cover pager
                            // before the video is loaded.
                            progressBar.setVisibility(View.VISIBLE);
                            videoview.setVisibility(View.VISIBLE);
                            viewPager.setVisibility(View.GONE);
                            vedio_land_exit.setVisibility(View.GONE);
                            if (bookPlanVedioListAdapter != null) {
                                bookPlanVedioListAdapter.setSelPosition(currentPlayVid);
                            }
                            // isFirst keeps onPrepared from pausing this video; the controller
                            // receives the index and list so its own switching stays in step.
                            isFirst = true;
                            videoview.setVid(vidList.get(currentPlayVid).getVID(), 1);
                            mediaController.setVidCurrent(currentPlayVid, "", title, coursename, moocClassId, courseId, "-1", vidList);
                            video_frequency.setVisibility(View.INVISIBLE);
                        }
                    });
                }
                container.addView(view);
                return view;
            } catch (Exception e) {
                // Any exception while building the page is printed and the method returns null.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view added in instantiateItem.
            container.removeView((View) object);
        }
    }

    private void handleStop11(Object view) {
        // The controller comes back only when the page has settled within 20 pixels of the top and
        // there is at least one video, so it stays hidden while the player is scrolled away.
        if (scrollview_test.getScrollY() <= 20) {
            if (vidList.size() != 0) {
                if (mediaController != null) {
                    mediaController.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
