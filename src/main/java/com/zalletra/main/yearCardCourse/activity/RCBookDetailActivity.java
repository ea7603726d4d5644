/*
 * Shows a course detail screen that plays an optional Polyv video and lists course sections as
 * tabs over a ViewPager. The stored member id and token, plus the product and class ids from the
 * launching intent, are sent as an AES-encoded, MD5-signed request. The response fills in the
 * title, up to two tags, the cover image, the video id and one RCPubicFragment per content
 * section. The player callbacks record start and stop positions, which putDataToService reports
 * when a video completes or the screen pauses before completion. changeToLandscape and
 * changeToPortrait resize the video frame between a 16:9 portrait box and a full-screen landscape
 * box.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.WindowInsetsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.adapters.SelcectPagerAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ChaptersFileVideoListBean;
import com.zalletra.beanNew.RCBookdetailBean;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.adapter.RCBookdetailTypeListAdapter;
import com.zalletra.main.yearCardCourse.fragment.RCPubicFragment;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.recyitemspace.SpaceItemDecoration;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Shared fields tie the player callbacks together: vid gates playback reporting, isFirst switches
 * the play button from loading the video to resuming it, and fastForwardPos carries a swipe
 * gesture across its repeated callbacks.
 */
public class RCBookDetailActivity extends BaseActivity{


    @BindView(R.id.fl_new)
    FrameLayout flNew;

    @BindView(R.id.loadingprogress11)
    ProgressBar loadingprogress11;
    @BindView(R.id.videoview)
    IjkVideoView videoview;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.book_detail_title)
    TextView bookDetailTitle;
    @BindView(R.id.tv_tuibook_type1)
    TextView tvTuibookType1;
    @BindView(R.id.tv_tuibook_type2)
    TextView tvTuibookType2;
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.rc_recy)
    RecyclerView rcRecy;
    @BindView(R.id.viewpagerId)
    ImageView viewpagerId;
    @BindView(R.id.video_frequency)
    ImageView videoFrequency;
    private List<String> titleList = new ArrayList<>();
    private List<String> typeTagList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Static, so it is shared by every instance of this screen. It is set true in onPlay and false
     * in onPause, and it is returned as the isPlay extra when the image_view button closes the
     * screen.
     */
    public static boolean isPlayVideo = false;
    @BindView(R.id.polyv_player_progress_view)
    PolyvPlayerProgressView polyvPlayerProgressView;
    private MediaController mediaController;
    private boolean isLandscape = false;//是否横屏
    /**
     * Starts true and turns false only when onPause finds the video playing. After that,
     * onPrepared pauses any newly prepared video, and the play button resumes playback instead of
     * calling setVid.
     */
    private boolean isFirst = true;//是否是第一次播放
    /**
     * Overwritten by onCompletion, onPause and both orientation changes; putDataToService reports
     * whichever value was written last.
     */
    private int stopPosition = 0;//结束位置
    private int startPosition = 0;//开始位置
    private RCBookdetailTypeListAdapter rcBookdetailTypeListAdapter;

    private int windWidth = 0;
    private int windHight = 0;
    /**
     * Set to 16/9 in beforeContentView, so the 0 here is only the value before that runs.
     */
    private float ratio = 0;  // 宽高比 默认16:9
    /**
     * Height of the portrait video frame. For a 1080-pixel width, 1080 / 1.777… = 607.5, which
     * Math.ceil raises to 608.
     */
    private int adjusted_h = 0; // 适配的高度
    /**
     * A value of 0 means no swipe is in progress, so the next swipe callback reads the current
     * position first. A backward swipe that passes the start is stored as -1 rather than 0, so
     * that it is not mistaken for a new gesture.
     */
    private int fastForwardPos = 0; // 手势快进/快退的目标位置
    //请求数据的字段
    private String params;
    private String token;
    private String memberId;
    private String productId;
    private String moocClassId;
    private String productCourseId;
    private LinearLayoutManager linearLayoutManager;
    /**
     * An empty string means the course has no video; onCompletion and onPause check this before
     * reporting play time.
     */
    private String vid = "";//视频id
    private int vidTotalTime = 0;//视频播放总时长


    @Override
    protected void beforeContentView() {
        super.beforeContentView();
        // Screen size is read in the orientation current at this moment. The orientation methods
        // later reuse these two values, swapping them for landscape.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        windWidth = dm.widthPixels;
        windHight = dm.heightPixels;
         ratio = (float) 16 / 9;
         // Example: with a windWidth of 720, 720 / 1.777… = 405, so the portrait frame is 720 ×
         // 405.
         adjusted_h = (int) Math.ceil((float) windWidth / ratio);  // 竖屏下，16:9
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener replaces main_content's own inset handling and hands the insets back as
        // consumed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_content), new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    return insets.consumeSystemWindowInsets();
                }
            });
        }

    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // The member id comes from stored properties. If encryption throws, the stack trace is
        // printed and params stays null.
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        try {
            AESOperator aESOperator= AESOperator.getInstance();
            params = aESOperator.enc(memberId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        token = StoreUtils.getProperty(context, "token");
        // If either extra is missing the field is null, and getAllDataFromServer then sends the
        // text "null", because "" + null yields that string.
        productId = getIntent().getStringExtra("productId");
        moocClassId = getIntent().getStringExtra("moocClassId");

    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rc_bookdetail_two;
    }

    @Override
    protected void bindViews() {
    }


    @Override
    protected void initViews() {

        // Layout 0 is the one changeToPortrait applies and layout 1 the one changeToLandscape
        // applies. The progress bar starts invisible and is handed to the player as its buffering
        // indicator.
        videoview.setRender(2);
        loadingprogress11.setVisibility(View.INVISIBLE);
        videoview.setMediaBufferingIndicator(loadingprogress11);
        videoview.setOpenTeaser(true);
        videoview.setNeedGestureDetector(true);
        videoview.setVideoLayout(0);
        videoview.setAutoContinue(true);
        videoFrequency.setVisibility(View.VISIBLE);
        mediaController = new MediaController(context, "1");
        mediaController.setAnchorView(videoview);
        mediaController.setInstantSeeking(false);
        mediaController.setIjkVideoView(videoview);
        videoview.setMediaController(mediaController);

        // The controller's onPortrait callback switches the screen to landscape and onLandscape
        // switches it back to portrait, so its button flips from whichever state it reports.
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
        //点击播放或者暂停
        videoview.setClick(new IjkVideoView.Click() {
            @Override
            public void callback(boolean click, boolean playing) {
                mediaController.toggleVisiblity();
            }
        });

        videoview.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                // After the screen has been paused while playing, a newly prepared video is paused
                // at once and the cover and play button are shown, so the user must tap to
                // continue.
                if (!isFirst) {
                    videoview.pause();
                    viewpagerId.setVisibility(View.VISIBLE);
                    videoFrequency.setVisibility(View.VISIBLE);
                }
            }
        });

        videoview.setOnErrorListener(new IPolyvOnErrorListener2() {
            @Override
            public boolean onError() {
                showToast("视频异常，请重新播放");
                // Returning true tells the player the error has been handled here.
                return true;
            }
        });

        videoview.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(int errorReason) {
                // Hides the controller, then maps the reason to a message and appends the code, so
                // reason 5 ends with "(error code 5)". Unlisted reasons get the default message.
                mediaController.setVisibility(View.GONE);
                String errorMessage;
                switch (errorReason) {
                    case PolyvPlayErrorReason.NETWORK_DENIED:
                        errorMessage = "无法连接网络，请连接网络后播放";
                        break;
                    case PolyvPlayErrorReason.OUT_FLOW:
                        errorMessage = "流量超标";
                        break;
                    case PolyvPlayErrorReason.LOCAL_VIEWO_ERROR:
                        errorMessage = "本地视频文件损坏，请重新下载";
                        break;
                    case PolyvPlayErrorReason.START_ERROR:
                        errorMessage = "播放异常，请重新播放";
                        break;
                    case PolyvPlayErrorReason.NOT_PERMISSION:
                        errorMessage = "非法播放";
                        break;
                    case PolyvPlayErrorReason.VIDEO_STATUS_ERROR:
                        errorMessage = "视频状态异常，无法播放";
                        break;
                    case PolyvPlayErrorReason.VID_ERROR:
                        errorMessage = "视频id不正确，请设置正确的视频id进行播放";
                        break;
                    case PolyvPlayErrorReason.BITRATE_ERROR:
                        errorMessage = "清晰度不正确，请设置正确的清晰度进行播放";
                        break;
                    case PolyvPlayErrorReason.VIDEO_NULL:
                        errorMessage = "视频信息加载失败，请重新播放";
                        break;
                    case PolyvPlayErrorReason.MP4_LINK_NUM_ERROR:
                        errorMessage = "MP4 播放地址服务器数据错误";
                        break;
                    case PolyvPlayErrorReason.NOT_LOCAL_VIDEO:
                        errorMessage = "找不到本地下载的视频文件，请连网后重新下载";
                        break;
                    case PolyvPlayErrorReason.LOADING_VIDEO_ERROR:
                        errorMessage = "视频信息加载中出现异常，请重新播放";
                        break;
                    case PolyvPlayErrorReason.HLS_URL_ERROR:
                        errorMessage = "播放地址异常，无法播放";
                        break;
                    case PolyvPlayErrorReason.HLS2_URL_ERROR:
                        errorMessage = "播放地址异常，无法播放";
                        break;
                    case PolyvPlayErrorReason.EXCEPTION_COMPLETION:
                        errorMessage = "视频异常结束，请重新播放";
                        break;
                    case PolyvPlayErrorReason.WRITE_EXTERNAL_STORAGE_DENIED:
                        errorMessage = "检测到拒绝读取存储设备，请先为应用程序分配权限，再重新播放";
                        break;
                    default:
                        errorMessage = "播放异常，请联系管理员或者客服";
                }
                errorMessage = new StringBuilder().append(errorMessage).append("(error code ").append(errorReason).append(")").toString();
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setTitle("错误");
                alertDialogBuilder.setMessage(errorMessage);
                alertDialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // The dialog is shown only while the activity is not finishing, because showing a
                // dialog on a finishing activity can throw a bad-token error.
                if (context != null && !isFinishing()) {
                    alertDialogBuilder.show();
                };
                return true;
            }
        });

        videoview.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean updown, boolean releaseGesture) {
                Log.e("dddddddd", String.format("SwipeLeft %b %b", updown, releaseGesture));

                // A gesture's first callback captures the playback position as the starting point.
                if (fastForwardPos == 0) {
                    fastForwardPos = videoview.getCurrentPosition();
                }
                if (releaseGesture) {
                    // On release, the -1 marker from an overshoot is clamped to 0 before seeking.
                    // If the video had completed, start() replays it from the target; the position
                    // is then reset to 0 to end the gesture.
                    if (fastForwardPos < 0) {
                        fastForwardPos = 0;
                    }

                    videoview.seekTo(fastForwardPos);
                    if (videoview.isCompletedState()) {
                        videoview.start();
                    }
                    fastForwardPos = 0;
                } else {
                    // Each unreleased callback steps back 10 seconds. Starting at 25000 ms, the
                    // callbacks give 15000, then 5000, then -5000, which becomes -1; releasing
                    // then seeks to 0.
                    fastForwardPos -= 10 * 1000;
                    if (fastForwardPos <= 0) {
                        fastForwardPos = -1;
                    }
                }
                // The last argument, false, is passed for backward swipes and true for forward
                // ones, along with whether the finger has been released.
                polyvPlayerProgressView.setViewProgressValue(fastForwardPos, videoview.getDuration(), releaseGesture, false);
            }
        });

        videoview.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean updown, boolean releaseGesture) {
                Log.e("sssssss", String.format("SwipeRight %b %b", updown, releaseGesture));
                // Mirrors the left swipe in the forward direction, using the same 0 sentinel to
                // mark the start of a gesture.
                if (fastForwardPos == 0) {
                    fastForwardPos = videoview.getCurrentPosition();
                }
                if (releaseGesture) {
                    if (fastForwardPos > videoview.getDuration()) {
                        fastForwardPos = videoview.getDuration();
                    }

                    videoview.seekTo(fastForwardPos);
                    if (videoview.isCompletedState()) {
                        videoview.start();
                    }
                    fastForwardPos=0;
                } else {
                    // Each step adds 10 seconds, clamped to the duration. With a 60000 ms video at
                    // 55000, one step gives 65000, clamped to 60000.
                    fastForwardPos += 10 * 1000;
                    if (fastForwardPos > videoview.getDuration()) {
                        fastForwardPos = videoview.getDuration();
                    }
                }
                polyvPlayerProgressView.setViewProgressValue(fastForwardPos, videoview.getDuration(), releaseGesture, true);
            }
        });

        videoview.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean updown, boolean releaseGesture) {
                // The tap toggles the controller only while the player is in a playback state.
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
                // Records where this stretch of playback began, for the next report, and hides the
                // cover and play button.
                isPlayVideo = true;
                startPosition = videoview.getCurrentPosition();
                videoFrequency.setVisibility(View.GONE);
                viewpagerId.setVisibility(View.GONE);
            }
            @Override
            public void onCompletion() {
                stopPosition = videoview.getCurrentPosition();
                LogUtil.e("dddddd", startPosition + "====" + stopPosition);
                // A completed video is reported only with a positive position and a known video
                // id.
                if (stopPosition > 0 && !vid.equals("")) {
                    putDataToService();
                }
            }

        });
    }

    @Override
    protected void initListeners() {
        // Both views are handled by this activity's onClick.
        imageView.setOnClickListener(this);
        videoFrequency.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.image_view:
                // Closes the screen and returns whether a video was playing at that moment.
                Intent intent = new Intent();
                intent.putExtra("isPlay",isPlayVideo);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case  R.id.video_frequency:
                // Once isFirst is false, the video is already loaded, so it only resumes.
                // Otherwise setVid loads the course video, and the cover is hidden while onPlay
                // hides the button.
                if (!isFirst) {
                    videoview.start();
                    viewpagerId.setVisibility(View.INVISIBLE);
                    videoFrequency.setVisibility(View.INVISIBLE);
                } else {


                    LogUtil.e("ddddd",vid + "//");
                    videoview.setVid(vid, 1);
                    viewpagerId.setVisibility(View.INVISIBLE);

                }
        }
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
         // The layout manager must exist before the response arrives, because
         // setMidDataAndFragment attaches it to the tab list.
         linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        getAllDataFromServer();
    }

    private void getAllDataFromServer() {
        showProgressDialog();
        // The three ids are encoded as a single AES string. The signature is the MD5 of that
        // string plus a fixed suffix, in UTF-8, and the encoded string, signature and token are
        // what the API call sends.
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + memberId);
        map.put("productId", "" + productId);
        map.put("moocClassId", "" + moocClassId);

        AESOperator aESOperator= AESOperator.getInstance();
        String ensc = aESOperator.enc(map);
        String sign = MD5Util.MD5Encode(ensc + "YOUR_SIGN_SALT", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR
                + "v4/product_course/query/product_course_detail.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;
        RetrofitClient.getInstance(context).getApiService().rcProductCourseDetail(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RCBookdetailBean>() {
                               @Override
                               public void onSuccess(RCBookdetailBean resultBean) {
                                   // The response is dropped if Utils.isFinished reports the
                                   // activity as finished. A null body only dismisses the progress
                                   // dialog.
                                   if (!Utils.isFinished((Activity) context)) {
                                       dismissProgressDialog();
                                       if (resultBean != null) {
                                           // A return code of "0" means success; any other code
                                           // shows the server's returnMsg as a toast.
                                           if ("0".equals(resultBean.getReturnCode())) {
                                               bookDetailTitle.setText(resultBean.getData().getProductCourseDetail().getCourseTitle());
                                               String courseTypeTag = resultBean.getData().getProductCourseDetail().getProductCourseTag();
                                               if (resultBean.getData().getProductCourseDetail().getProductCourseTag() != null && !( resultBean.getData().getProductCourseDetail().getProductCourseTag().equals(""))) {
                                                   // Tags are split on commas, so "A,B" fills both tag
                                                   // views and "A" fills only the first. With three or
                                                   // more tags, this code sets neither view.
                                                   String aa1[] = courseTypeTag.split(",");//按","拆分标签
                                                   typeTagList = Arrays.asList(aa1);
                                                   if (typeTagList.size() == 1) {
                                                       tvTuibookType1.setText(typeTagList.get(0));
                                                       tvTuibookType1.setVisibility(View.VISIBLE);
                                                   }
                                                   if (typeTagList.size() == 2) {
                                                       tvTuibookType1.setText(typeTagList.get(0));
                                                       tvTuibookType1.setVisibility(View.VISIBLE);
                                                       tvTuibookType2.setText(typeTagList.get(1));
                                                       tvTuibookType2.setVisibility(View.VISIBLE);
                                                   }
                                               } else {
                                                   tvTuibookType1.setVisibility(View.GONE);
                                                   tvTuibookType2.setVisibility(View.GONE);
                                               }

                                               ImageLoader.getInstance().displayImage(resultBean.getData().getProductCourseDetail().getCover(), viewpagerId);
                                               //课件Id
                                               productCourseId = resultBean.getData().getProductCourseDetail().getProductCourseId();

                                               //播放VID
                                               if (resultBean.getData().getProductCourseDetail().getVideoVid() != null && !resultBean.getData().getProductCourseDetail().getVideoVid().equals("")) {
                                                   videoFrequency.setVisibility(View.VISIBLE);
                                                   polyvPlayerProgressView.setVisibility(View.VISIBLE);
                                                   vid = resultBean.getData().getProductCourseDetail().getVideoVid();
                                                   List<ChaptersFileVideoListBean> vidList = new ArrayList<ChaptersFileVideoListBean>();
                                                   vidList.add(new ChaptersFileVideoListBean("1", resultBean.getData().getProductCourseDetail().getCover(), vid, resultBean.getData().getProductCourseDetail().getCourseTitle(), ""));
                                                   mediaController.setVidCurrent(0, "", resultBean.getData().getProductCourseDetail().getCourseTitle(), "", moocClassId, productId, "-1", vidList);
                                               } else {
                                                   videoFrequency.setVisibility(View.GONE);
                                                   polyvPlayerProgressView.setVisibility(View.GONE);
                                               }

                                               // Runs last, after the header fields are filled, to
                                               // build the tabs and pages from the content list.
                                               setMidDataAndFragment(resultBean.getData().getProductCourseContent());
                                           } else {
                                               showToast(resultBean.getReturnMsg());
                                           }
                                       }
                                   }

                               }

                               @Override
                               public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                                   if (!Utils.isFinished((Activity) context)) {
                                       dismissProgressDialog();
                                   }
                               }

                               @Override
                               public void onFinish() {

                               }

                               @Override
                               public void onStart(Disposable d) {
                                   // Adds the subscription to the inherited disposables
                                   // collection.
                                   disposables.add(d);
                               }


                           }

                );
    }

    //播放时长记录
    private void putDataToService() {
        // The duration is read at reporting time and sent with the start and stop positions, the
        // course id, the video id and the class id.
        vidTotalTime = videoview.getDuration();
        Utils.playVideoTime(memberId, "-1", productCourseId, vid, startPosition, stopPosition, vidTotalTime, moocClassId);
    }

    /**
     * Builds one tab title and one fragment per content item. Each fragment's arguments carry the
     * productId, the tag type and the item itself. The selected tab is the last item whose
     * isDefault is "1", or 0 if there is none; for flags "0","1","1" it is 2.
     */
    private void setMidDataAndFragment(List<RCBookdetailBean.DataBean.ProductCourseContentBean> list) {
        int current_position = 0;
        for (int i = 0; i < list.size(); i++) {
            titleList.add(list.get(i).getTagTitle());

            RCPubicFragment fragment = new RCPubicFragment();
            Bundle bundle = new Bundle();
            String title = list.get(i).getTagTitle();
            String type = list.get(i).getTagType();

            bundle.putString("productId", productId + "");

            bundle.putString("TYPE", type);
            bundle.putSerializable("detail", list.get(i));
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
            LogUtil.e("ddddddd", title);
            if (list.get(i).getIsDefault().equals("1")) {
                current_position = i;
            }
        }
        // Must run after titleList is filled, because the gap is computed from the measured widths
        // of the titles.
        int itemSpaceSize = countSpaceSize();//中间间隔值
        rcRecy.addItemDecoration(new SpaceItemDecoration(itemSpaceSize));
        rcRecy.setLayoutManager(linearLayoutManager);

        // The selection is set before the titles arrive through setNewData, so the first draw
        // already highlights the default tab.
        rcBookdetailTypeListAdapter = new RCBookdetailTypeListAdapter(null);
        rcRecy.setAdapter(rcBookdetailTypeListAdapter);


        rcBookdetailTypeListAdapter.setSelectPosition(current_position);
        rcBookdetailTypeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            // Tapping a tab updates the highlight and moves the pager; onPageSelected below does
            // the reverse for swipes, so the two stay in step.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                rcBookdetailTypeListAdapter.setSelectPosition(position);
                viewPager.setCurrentItem(position);
            }
        });

        rcBookdetailTypeListAdapter.setNewData(titleList);

        viewPager.setAdapter(new SelcectPagerAdapter(getSupportFragmentManager(), fragmentList));
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(current_position);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                rcBookdetailTypeListAdapter.setSelectPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });



    }


    @Override
    protected void onResume() {
        super.onResume();
        // After a pause during playback, the cover and play button are shown again on return,
        // waiting for a tap.
        if (!isFirst) {
            viewpagerId.setVisibility(View.VISIBLE);
            videoFrequency.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position and completed state are read before pause() changes the player state.
        stopPosition = videoview.getCurrentPosition();
        boolean completed = videoview.isCompletedState();
        if (videoview.isPlaying()) {
            isFirst = false;
        }
        videoview.pause();
        // A completed video is not reported here, because onCompletion already reported it.
        if (stopPosition > 0 && !vid.equals("") && !completed) {
            putDataToService();
        }
        isPlayVideo = false;
        // The screen always returns to portrait when it pauses.
        changeToPortrait();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        // In portrait, Back finishes without setting a result, unlike the image_view button. In
        // landscape, Back only returns to portrait. In both cases the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                finish();
            } else {
                changeToPortrait();
            }
        } else {
            flag = super.onKeyDown(keyCode, event);
        }

        return flag;
    }

    private int countSpaceSize() {
        int typeSize = titleList.size();
        float txtLengthAll = 0f;
        // Total width starts at 72 dp of edge padding; each title is then measured at 17 sp and
        // added.
        txtLengthAll = Utils.dipToPx(context, 72);//首尾padding距离
        Paint paint = new Paint();
        paint.setTextSize(Utils.sp2px(context, 17));
        for (int i = 0; i < typeSize; i++) {
            float txtLength = paint.measureText(titleList.get(i));
            txtLengthAll += txtLength;
        }
        // The leftover width is shared among the gaps between tabs. Example: 1080 px width, 216 px
        // padding and titles of 150, 200 and 170 px give a total of 736, and (1080 − 736) / 2 =
        // 172. The cast truncates the result.
        int middlePadding = (int) ((windWidth - txtLengthAll) / (typeSize - 1));
        return middlePadding;
    }

    public void changeToLandscape() {
        // The saved width and height are swapped, so the frame's width takes the longer side when
        // they were read in portrait. The screen goes full screen, and the tabs and back icon are
        // hidden.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(windHight, windWidth);
        flNew.setLayoutParams(params);
        stopPosition = videoview.getCurrentPosition();
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        isLandscape = !isLandscape;
        viewPager.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        new RelativeLayout.LayoutParams(windHight, windWidth);
        videoview.setVideoLayout(1);
    }

    public void changeToPortrait() {
        // Restores the 16:9 portrait frame of windWidth × adjusted_h, clears full screen and shows
        // the tabs and back icon again.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(windWidth, adjusted_h);
        flNew.setLayoutParams(lp);
        stopPosition = videoview.getCurrentPosition();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        viewPager.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);
        isLandscape = !isLandscape;
        videoview.setVideoLayout(0);
    }

}
