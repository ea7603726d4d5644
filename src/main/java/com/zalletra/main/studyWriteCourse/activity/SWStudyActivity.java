/*
 * Runs one chapter's study page. It loads the chapter detail through the presenter and turns its
 * video list into playable entries. Those videos play in a frame that follows the page scroll and
 * can switch between portrait and landscape. Study completion is reported once playback passes 70%
 * (single video) or once the last video starts (several videos). Users can post text or picture
 * discussions: a picture is uploaded to object storage with temporary credentials, and its URL is
 * then posted. Clock-in goes through sharing. Player, presenter and receiver callbacks share
 * curPlayPosition, vidList, isFirst, isVedioPlaying and dataBean.
 */
package com.zalletra.main.studyWriteCourse.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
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
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.zalletra.adapters.ScrollAblePagerAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.base.BaseDialog;
import com.zalletra.beanNew.ChaptersFileVideoListBean;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.MyMineData;
import com.zalletra.beanNew.ResOSSKeyBean;
import com.zalletra.controller.UApplications;
import com.zalletra.fragment.CountdownDialogFragment;
import com.zalletra.fragment.IntegralTipsDialogFragment;
import com.zalletra.fragment.ScrollAbleFragment;
import com.zalletra.iamgeLoader.GellyImageLoader;
import com.zalletra.main.R;
import com.zalletra.main.studyWriteCourse.StudyWritePresenter;
import com.zalletra.main.studyWriteCourse.StudyWriteView;
import com.zalletra.main.studyWriteCourse.bean.SWChapterResBean;
import com.zalletra.main.studyWriteCourse.bean.SWDiscussBean;
import com.zalletra.main.studyWriteCourse.bean.SWHomeResBean;
import com.zalletra.main.studyWriteCourse.bean.SWIntegralBean;
import com.zalletra.main.studyWriteCourse.bean.SWPlanListBean;
import com.zalletra.main.studyWriteCourse.bean.SWShareBean;
import com.zalletra.main.studyWriteCourse.bean.SWStudyBean;
import com.zalletra.main.studyWriteCourse.fragment.SWDiscussListFragment;
import com.zalletra.main.studyWriteCourse.listener.VoicePlayClickListener;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.PermissionUtils;
import com.zalletra.utils.RetrofitParmsUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.ShareUtils;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.TimeUtils;
import com.zalletra.utils.Utils;
import com.zalletra.utils.AndroidUtils;
import com.zalletra.view.ScrollableLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 跟名家学-课程结构详情
 */

public class SWStudyActivity extends BaseActivity implements SWDiscussListFragment.ReturnGagStateInterface, StudyWriteView {

    /**
     * Built by createOSS once credentials arrive; oss stays null until then, and ossUpload checks
     * for that before starting the put task.
     */
    protected OSSCredentialProvider credentialProvider;
    protected OSSAsyncTask task;
    protected OSS oss;

    /**
     * Filled by a successful getOssKey response; updateJob treats a null or empty access key as
     * "not fetched yet" and fetches before uploading.
     */
    protected String ossAK = null;
    protected String ossSK = null;
    protected String ossToken = null;
    protected String ossExpiration = null;
    /**
     * Used both as the storage client endpoint and as the prefix of the public image URL posted
     * after an upload, as endpoint + "/" + object name.
     */
    protected String endpoint = "https://oss-pic.example";

    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_leftimg2)
    ImageButton mainTopLeftimg2;
    @BindView(R.id.title_view)
    View titleView;
    @BindView(R.id.rel_title_all)
    RelativeLayout relTitleAll;
    @BindView(R.id.videoview)
    IjkVideoView videoview;
    @BindView(R.id.loadingprogress11)
    ProgressBar loadingprogress11;
    /**
     * Cover image of the current video; hidden while playing and shown again on pause, completion
     * or resume.
     */
    @BindView(R.id.viewpagerId)
    ImageView viewpagerId;
    /**
     * Play button; a tap starts the video at curPlayPosition.
     */
    @BindView(R.id.video_frequency)
    ImageView videoFrequency;
    @BindView(R.id.image_bt)
    ImageButton imageBt;
    @BindView(R.id.view_video)
    View viewVideo;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.tv_discuss)
    ImageView tvDiscuss;
    @BindView(R.id.tv_daka)
    ImageView tvDaka;
    @BindView(R.id.img_daka_hint)
    ImageView img_daka_hint;
    @BindView(R.id.tv_daka_hint)
    TextView tv_daka_hint;
    @BindView(R.id.tv_daka_hint_goto)
    TextView tv_daka_hint_goto;
    @BindView(R.id.viewPop)
    View viewPop;
    @BindView(R.id.img_txt)
    ImageView imgTxt;
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.view_shadow)
    View viewShadow;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.polyv_player_progress_view)
    PolyvPlayerProgressView polyvPlayerProgressView;
    @BindView(R.id.linear_txt_discuss)
    LinearLayout linearTxtDiscuss;
    /**
     * Frame holding the player; its Y position is moved by the scroll listener and by the
     * orientation switches.
     */
    @BindView(R.id.fl_new)
    FrameLayout flNew;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rel_daka_hint)
    RelativeLayout rel_daka_hint;
    /**
     * Previous/next row, shown only when the chapter has more than one video.
     */
    @BindView(R.id.rl_move_vedio)
    RelativeLayout rlMoreVedio;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;


    /**
     * Message code for the progress polling loop in videoHandler; CHNAGE_TIME is its 2000 ms
     * interval.
     */
    private static final int PROGRESS_CHANGE = 21;
    private static final int CHNAGE_TIME = 2 * 1000;

    /**
     * Created in getDateForService; its results come back through the StudyWriteView methods
     * below.
     */
    StudyWritePresenter pictureWritePresenter;
    private String token;
    private String memberId;
    private String productChatperId;
    private String productHoursId;
    private String chapterId;
    private String moocClassId;
    /**
     * Set by the discussion fragment; "0" blocks the discussion menu with a toast, and null makes
     * the discussion button do nothing.
     */
    private String gagSatate;
    /**
     * When "1", showStudyFinishDialog forces the dialog's last flag to 0.
     */
    private String courseIsEnd;
    /**
     * Null until chapterData runs; the clock-in and play buttons check it before use.
     */
    private SWChapterResBean.DataBean dataBean;
    private SWDiscussListFragment discussListFrag;
    /**
     * Remembers whether the text/picture buttons are open, so changeToPortrait can show them again
     * after landscape hid them.
     */
    private boolean isShowDiscussSelView = false;
    /**
     * Static and public, so its value outlives this instance; set true when playback starts and
     * false on every pause path.
     */
    public static boolean isVedioPlaying = false;
    private ArrayList<ScrollAbleFragment> fragmentList = new ArrayList<>();
    /**
     * -1 when no plan position was passed; EventBus notifications are posted only for values of 0
     * or more.
     */
    private int selPlanPos = -1;
    /**
     * Player positions and duration in milliseconds, recorded for the analytics entries built by
     * setCollectDate.
     */
    private int startPlayTime = 0;
    private int stopPlayTime = 0;
    private int allDuration = 0;
    /**
     * Points text from the study-complete response; "0" means nothing to show, and it is reset to
     * "0" after the completion dialog.
     */
    private String studyIntegral = "0";
    /**
     * Static handle to the live instance; onDestroy clears it only if it still points here, so a
     * newer instance is not wiped.
     */
    public static SWStudyActivity writingMaterialsStudyActivity = null;

    /**
     * Built from the chapter's video list; indexes match curPlayPosition and the list handed to
     * the media controller.
     */
    private List<ChaptersFileVideoListBean> vidList = new ArrayList<>();
    private int curPlayPosition = 0;
    /**
     * Makes the first pause callback skip the "暂停" analytics entry; cleared on that first
     * callback.
     */
    private boolean isFirstJoin = true;

    public String playMsgId;
    public int playPos;

    MediaController mediaController;

    private class VedioBean {
        public int videoNum;
        public String videoVid;
        public String videoStopTime;

        public VedioBean(int videoNum, String videoVid, String videoStopTime) {
            this.videoNum = videoNum;
            this.videoVid = videoVid;
            this.videoStopTime = videoStopTime;
        }
    }

    /**
     * Logs a page-view event before the layout is set.
     */
    @Override
    protected void beforeContentView() {
        super.beforeContentView();
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:跟名家学写作");
        logList.add("event_type:study");
        logList.add("bhv_type:pv");
        logList.add("bhv_name:进入学习页面");
        LogCollectUtils.putClientToService(getApplicationContext(), "writing_day_study", logList);
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        productChatperId = getIntent().getStringExtra("productChapterId");
        productHoursId = getIntent().getStringExtra("productHoursId");
        selPlanPos = getIntent().getIntExtra("selPlanPos", -1);
        writingMaterialsStudyActivity = this;


        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mHomeKeyEventReceiver, intentFilter);

        getOssKey(0);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_study_write_study;
    }

    @Override
    protected void bindViews() {
        // Reads the system status bar height, which offsets the player frame in the scroll
        // listener and in landscape.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            // For this one device brand the offset stays 0.
            if (Build.BRAND.equals("nubia")) {
                topBarH = 0;
            } else {
                topBarH = getResources().getDimensionPixelSize(resourceId);

            }
        }


        mainTopTitle.setText("今日学习");
        mainTopLeftimg2.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);

        initVedioView();

        // The pager holds a single discussion fragment, and the scrollable layout is told to
        // scroll together with it.
        discussListFrag = SWDiscussListFragment.newInstance();
        fragmentList.add(discussListFrag);
        viewPager.setAdapter(new ScrollAblePagerAdapter(getSupportFragmentManager(), fragmentList));
        scrollableLayout.getHelper().setCurrentScrollableContainer(fragmentList.get(0));// 设置contentview
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void initViews() {
        imgTxt.setVisibility(View.GONE);
        imgPic.setVisibility(View.GONE);

        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {

            @Override
            public void onScroll(int currentY, int maxY) {
                LogUtil.e("scrollableLayout",currentY +"//"+maxY);
                flNew.setY(-currentY+videoTopMargin+topBarH);

            }
        });
    }

    /**
     * Holds the sequence passed to beforeTextChanged; afterTextChanged checks its length against
     * the 1000-character limit.
     */
    private CharSequence temp;//监听前的文本
    @Override
    protected void initListeners() {


        etComment.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enforces the 1000-character limit. On overflow, the characters before the cursor
                // that go over are removed and the cursor is kept within the text.
                int editStart = etComment.getSelectionStart();
                int editEnd = etComment.getSelectionEnd();
                if (temp.length() > 1000) {
                    showToast("字数在1000字以内");
                    int from = AndroidUtils.cutOverLimit(s, editEnd, 1000);
                    etComment.setText(s);
                    etComment.setSelection(from);
                }
            }
        });
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        pictureWritePresenter = new StudyWritePresenter(this);
        pictureWritePresenter.pwChapterDetail(context, memberId, "75", productChatperId);
    }

    @OnClick({R.id.tv_discuss, R.id.tv_daka, R.id.image_bt, R.id.video_frequency, R.id.img_txt, R.id.img_pic, R.id.view_shadow, R.id.img_close, R.id.tv_commit, R.id.tv_daka_hint_goto, R.id.main_top_left, R.id.main_top_leftimg2,R.id.tv_left,R.id.tv_right})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_leftimg2:
                // Opens tab index 3 of the main screen.
                Utils.startMainUiTab(context, 3);
                break;
            case R.id.tv_daka:  //打卡
                // Clock-in needs the share data from dataBean, so it is ignored until chapterData
                // has run.
                if (dataBean != null) {
                    daka();
                }
                break;
            case R.id.tv_daka_hint_goto: //查看打卡详情
                Intent intent = new Intent(context, SWPunchCardStatisActivity.class);
                intent.putExtra("productHoursId", productHoursId).putExtra("selCoursePos", 0);
                startActivity(intent);
                break;
            case R.id.tv_discuss:        //讨论
                // The visibility of imgPic serves as the open/closed state. If the menu is closed
                // and the fragment reports 3 or more own posts, opening is refused; otherwise both
                // buttons show and the icon switches. A second tap closes the menu.
                if (gagSatate != null) {
                    if ("0".equals(gagSatate)) {
                        showToast("你已被禁言，请联系服务老师");
                    } else {
                        if (imgPic.getVisibility() == View.GONE) {
                            if (discussListFrag.getMyTalkListSize() >= 3) {
                                showToast("这个章节，您已经发了三条讨论了哦！");
                            } else {
                                isShowDiscussSelView = true;
                                imgPic.setVisibility(View.VISIBLE);
                                imgTxt.setVisibility(View.VISIBLE);
                                tvDiscuss.setImageResource(R.mipmap.tu_kantu_taolun_close);
                            }
                        } else {
                            isShowDiscussSelView = false;
                            tvDiscuss.setImageResource(R.mipmap.tu_kantu_taolun);
                            imgPic.setVisibility(View.GONE);
                            imgTxt.setVisibility(View.GONE);
                        }
                    }

                }

                break;
            case R.id.img_txt:       //发送文字讨论
                // Opens the text panel only if it is not already open, then focuses the field and
                // toggles the soft keyboard so it appears.
                if (linearTxtDiscuss.getVisibility() != View.VISIBLE) {
                    ArrayList<String> logList = new ArrayList<>();
                    logList.add("pt:跟名家学写作");
                    logList.add("event_type:study");
                    logList.add("bhv_type:discuss");
                    logList.add("bhv_name:讨论_文字");
                    logList.add("chapter_id:" + productChatperId);
                    logList.add("type:1");
                    LogCollectUtils.putClientToService(getApplicationContext(), "writing_day_study", logList);

                    linearTxtDiscuss.setVisibility(View.VISIBLE);
                    viewShadow.setVisibility(View.VISIBLE);//显示背景灰影覆盖
                    etComment.setFocusable(true);
                    etComment.setFocusableInTouchMode(true);
                    etComment.requestFocus();
                    etComment.findFocus();
                    InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null && imm.isActive()) {
                        if (null != this.getCurrentFocus()) {
                            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }
                break;
            case R.id.img_pic:      //发送图片讨论
                ArrayList<String> logListW = new ArrayList<>();
                logListW.add("pt:跟名家学写作");
                logListW.add("event_type:study");
                logListW.add("bhv_type:discuss");
                logListW.add("bhv_name:讨论_图片");
                logListW.add("chapter_id:" + productChatperId);
                logListW.add("type:3");
                LogCollectUtils.putClientToService(getApplicationContext(), "writing_day_study", logListW);

                openSelectPic();
                break;
            case R.id.view_shadow:
            case R.id.img_close:
                closeTxtCommit();
                break;
            case R.id.tv_commit:
                // Silently ignored until chapterData has provided a chapter id; otherwise
                // non-empty text is posted as type 0, and the result returns to returnMsg(0, ...).
                if (chapterId == null || "".equals(chapterId)) {
                } else {
                    String content = etComment.getText().toString();
                    if ("".equals(content)) {
                        showToast("请输入内容");
                    } else {
                        upLoadReadVoice(content, 0);
                        etComment.setText("");
                    }
                }

                break;
            case R.id.image_bt:
                // The button only acts outside portrait.
                if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                    changeToPortrait();
                }
                break;
            case R.id.video_frequency:
                if (dataBean != null) {
                    // Plays the video at curPlayPosition; startVedioPlay decides between resuming
                    // and loading it fresh.
                    startVedioPlay(vidList.get(curPlayPosition).getVID());
                }

                break;
            case R.id.tv_left:
                // Steps back one video. Setting isFirst true makes startVedioPlay load the new vid
                // instead of resuming the paused one.
                if(curPlayPosition ==0){
                    showToast("已是第一节");
                }else{
                    curPlayPosition = curPlayPosition-1;
                    isFirst = true;
                    startVedioPlay(vidList.get(curPlayPosition).getVID());
                }
                LogUtil.e("dddddddd",curPlayPosition+"//tv_left");
                break;
            case  R.id.tv_right:
                // Steps forward one video; at the last index, for example index 2 of 3 videos, it
                // only shows a toast.
                if(curPlayPosition ==vidList.size()-1){
                    showToast("已是最后一节");
                }else{
                    curPlayPosition = curPlayPosition+1;
                    isFirst = true;
                    LogUtil.e("ddddddd",curPlayPosition+"//tv_right");
                    startVedioPlay(vidList.get(curPlayPosition).getVID());
                }
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // After a pause left isFirst false, the cover and play button come back, so the user taps
        // to resume.
        if (!isFirst) {
            viewpagerId.setVisibility(View.VISIBLE);
            videoFrequency.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {

        // Saves the position and marks isFirst false, so the next startVedioPlay resumes with
        // start() rather than reloading. It returns the page to portrait and stops any voice clip.
        super.onPause();
        // Cleared so that plugging a headset in after this pause does not resume playback.
        pausedByUnplug = false;

        if (isVedioPlaying) {
            stopPosition = videoview.getCurrentPosition();
            isFirst = false;
            videoview.pause();
            isVedioPlaying = false;
            changeToPortrait();
        }

        if (VoicePlayClickListener.isPlaying) {
            VoicePlayClickListener.currentPlayListener.stopPlayVoice();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player, logs the leave events and unregisters both receivers. Removing
        // pending poll messages stops videoHandler from calling the presenter after the page is
        // gone.
        super.onDestroy();
        if (videoview != null) {
            videoview.destroy();
        }
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:跟名家学写作");
        logList.add("event_type:study");
        logList.add("bhv_type:pv_leave");
        logList.add("bhv_name:离开学习页面");
        LogCollectUtils.putClientToService(getApplicationContext(), "writing_day_study", logList);
        setCollectDate("离开课程", "pv_leave");

        if (mHomeKeyEventReceiver != null) {
            unregisterReceiver(mHomeKeyEventReceiver);
        }

        if (headsetPlugReceiver != null) {
            unregisterReceiver(headsetPlugReceiver);
        }
        videoHandler.removeMessages(PROGRESS_CHANGE);
        if (writingMaterialsStudyActivity == this) {
            writingMaterialsStudyActivity = null;
        }
    }

    @Override
    public void indexData(SWHomeResBean homeResBean) {

    }

    @Override
    public void chapterData(SWChapterResBean homeResBean) {
        if (homeResBean.getData() != null) {

            try {
                dataBean = homeResBean.getData();
                chapterId = dataBean.getChapterId();
                moocClassId = dataBean.getMoocClassId();
                courseIsEnd = dataBean.getCourseIsEnd();

                discussListFrag.setIntentData(dataBean.getContent(), chapterId, moocClassId, selPlanPos);
                setDakaStatus(dataBean.getChapterStatus());
                setVedioList(homeResBean.getData());

                if ("-1".equals(homeResBean.getData().getTalkType())) {
                    tvDiscuss.setVisibility(View.GONE);
                } else {
                    tvDiscuss.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void setVedioList(SWChapterResBean.DataBean data) {
        // Appends one entry per video to vidList and shows the previous/next row only for two or
        // more videos. For example, 3 videos give 3 entries, each built with type "2", cover, vid,
        // two empty strings and the timeout.
        List<SWChapterResBean.DataBean.VideoListBean> videoList = data.getVideoList();
        if(videoList!=null && videoList.size()>0){
            if (videoFrequency != null) {
                videoFrequency.setVisibility(View.VISIBLE);
            }

            if(videoList.size()==1){
                rlMoreVedio.setVisibility(View.GONE);
            }else{
                rlMoreVedio.setVisibility(View.VISIBLE);
            }

            for(SWChapterResBean.DataBean.VideoListBean videoListBean :videoList){
                ChaptersFileVideoListBean bean=new ChaptersFileVideoListBean("2",videoListBean.getVideoImg(),videoListBean.getVideoVid(),"","",videoListBean.getVideoTimeOut());
                vidList.add(bean);
            }
        }else{
            if (videoFrequency != null) {
                videoFrequency.setVisibility(View.GONE);
            }
        }

        // Shows the cover of the video at curPlayPosition, which is 0 on the first load.
        if (videoList != null && curPlayPosition < videoList.size()) {
            ImageLoader.getInstance().displayImage(data.getVideoList().get(curPlayPosition).getVideoImg(), viewpagerId, UApplications.imageOptions);
        }
    }

    @Override
    public void returnStudyStatus(String code) {
        LogUtil.e("ddddddddddd",code+"/////");
        if (videoview!= null && isVedioPlaying && !"2".equals(dataBean.getChapterStatus()) ) {
            videoHandler.sendEmptyMessage(PROGRESS_CHANGE);
        }
    }

    @Override
    public void planList(SWPlanListBean pwPlanListBean) {

    }

    @Override
    public void discussList(SWDiscussBean homeResBean) {

    }

    @Override
    public void integrals(SWIntegralBean.DataBean data) {

    }

    @Override
    public void cardStatais(SWStudyBean.DataBean data) {

    }

    @Override
    public void mineData(MyMineData.DataBean returnCode) {

    }

    @Override
    public void shareDate(SWShareBean.DataBean data) {

    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void returnMsg(String returnMsg) {
        showToast(returnMsg);
    }

    @Override
    public void returnMsg(int type, String returnMsg) {
        if (type == 0) {
            closeTxtCommit();//提交讨论
            discussListFrag.getDiscussFormService();

            // If the user has not clocked in, the dialog gets the clock-in listener. For example,
            // with clockStatus "0" and returnMsg "5" it calls (1,1,0,1,"5", listener). A returnMsg
            // of "0" switches the dialog to showType 1 with a success text.
            if (!"1".equals(dataBean.getClockStatus())) {
                if (!returnMsg.equals("0")) {
                    showStudyFinishDialog(1, 1, 0, 1, returnMsg, new MySelectDialogClickListener());
                } else {
                    showStudyFinishDialog(1, 1, 1, 1, "提交成功", new MySelectDialogClickListener());
                }
            } else {
                if (!returnMsg.equals("0")) {
                    showStudyFinishDialog(1, 0, 0, 0, returnMsg, null);
                } else {
                    showStudyFinishDialog(1, 0, 1, 0, "提交成功", null);
                }
            }

            // Closes the text/picture menu if it was open, so the next discussion starts from a
            // closed state.
            if (imgPic.getVisibility() != View.GONE) {
                isShowDiscussSelView = false;
                tvDiscuss.setImageResource(R.mipmap.tu_kantu_taolun);
                imgPic.setVisibility(View.GONE);
                imgTxt.setVisibility(View.GONE);
            }
            //通知计划列表提交成功
            if (selPlanPos >= 0) {
                MessageEvent messageEvent = new MessageEvent("writing_fodder_commit_success_key");
                messageEvent.setPos(selPlanPos);
                messageEvent.setMoudle("1");
                EventBus.getDefault().post(messageEvent);
            }

        } else if (type == 1) {     //打卡
            //刷新打卡计划
            if (selPlanPos >= 0) {
                MessageEvent messageEvent = new MessageEvent("writing_fodder_daka_success_key");
                messageEvent.setPos(selPlanPos);
                EventBus.getDefault().post(messageEvent);
            }
            // Sets clockStatus to "1" after the dialog, so later dialogs no longer offer clock-in.
            showStudyFinishDialog(2, 0, 1, 0, "分享成功，您已累计打卡" + returnMsg + "天", null);

            if (!"1".equals(dataBean.getClockStatus())) {
                dataBean.setClockStatus("1");
            }

        } else if (type == 2) {     //学习完成
            // Marks the chapter done, so the play and completion callbacks stop reporting it and
            // polling stops. The points are kept for the completion dialog.
            dataBean.setChapterStatus("2");
            setDakaStatus("2");
            videoHandler.removeMessages(PROGRESS_CHANGE);
            if (selPlanPos >= 0) {
                MessageEvent messageEvent = new MessageEvent("writing_fodder_study_success_key");
                messageEvent.setPos(selPlanPos);
                EventBus.getDefault().post(messageEvent);
            }

            studyIntegral = returnMsg;
        }


    }

    @Override
    public void returnDisposable(Disposable d) {
        // Adds each request's subscription to the base class collection.
        disposables.add(d);
    }

    @Override
    public void returnGogStateStr(String gagSatate) {
        this.gagSatate = gagSatate;
    }

    /**
     * Clears the text, and hides the keyboard, panel and grey shadow only if the panel is showing.
     */
    private void closeTxtCommit() {
        etComment.setText("");
        if (linearTxtDiscuss.getVisibility() != View.GONE) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && imm.isActive()) {
                if (null != this.getCurrentFocus()) {
                    imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
                }
            }

            linearTxtDiscuss.setVisibility(View.GONE);
            viewShadow.setVisibility(View.GONE);

        }
    }

    private void setDakaStatus(String clockStatus) {

        // Status "2" shows the studied image and text; any other value, including null, shows the
        // not-studied pair.
        if ("2".equals(clockStatus)) {
            img_daka_hint.setImageBitmap(ImageUtil.readBitMap(context, R.mipmap.tu_kantu_xuexi_yidaka));
            tv_daka_hint.setText("本节已学习");
            tv_daka_hint_goto.setText("查看详情");
        } else {
            img_daka_hint.setImageBitmap(ImageUtil.readBitMap(context, R.mipmap.tu_kantu_xuexi_weidaka));
            tv_daka_hint.setText("本节未学习");
            tv_daka_hint_goto.setText("查看详情");
        }
    }

    private double getVideoProgress() {
        // Returns position divided by duration, or 0 when either is not positive. For example,
        // 84000 / 120000 = 0.70 is not above 0.7 so polling continues, while 85000 gives 0.708 and
        // reports.
        double progress = 0;

        if (videoview != null) {
            double curPos = videoview.getCurrentPosition();
            double allVideoTime = videoview.getDuration();
            LogUtil.e("progress",curPos+"//"+allVideoTime);
            if (allVideoTime > 0 && curPos > 0) {
                progress = curPos / allVideoTime;
            }
        }

        return progress;
    }

    @SuppressLint("HandlerLeak")
    private Handler videoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PROGRESS_CHANGE:
                    double pos = getVideoProgress();
                    LogUtil.e("handlerV",pos+"//");
                    if (pos > 0.7) {
                        pictureWritePresenter.wmPutStudyStatus(context, memberId, "75", productChatperId);
                    } else {
                        videoHandler.sendMessageDelayed(videoHandler.obtainMessage(PROGRESS_CHANGE), CHNAGE_TIME);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /***
     * 初始化播放视频相关view
     */
    private int scrW;
    private int scrH;
    /**
     * Status bar height, 0 when the resource is missing or for one device brand.
     */
    private int topBarH = 0;
    /**
     * 44 dp converted to pixels; the player's top offset in portrait.
     */
    private int videoTopMargin = 0;
    /**
     * Player height for a 16:9 picture at full screen width.
     */
    private int adjusted_h = 0;
    /**
     * True means the next startVedioPlay loads the vid from scratch; false, set by the pause
     * paths, means it resumes the paused player.
     */
    private boolean isFirst = true;
    /**
     * Accumulated seek target during a swipe; 0 means no swipe in progress, and -1 marks a left
     * swipe clamped at the start.
     */
    private int stopPosition = 0;
    private int fastForwardPos = 0;
    private boolean isLandscape = false;

    private void initVedioView() {
        // Computes layout sizes from the screen, configures the player and controller, and
        // registers every player callback plus the headset receiver.
        videoTopMargin = Utils.dipToPx(context, 44);

        mediaController = new MediaController(context, "0");
        mediaController.setAnchorView(videoview);
        mediaController.setInstantSeeking(false);
        mediaController.setIjkVideoView(videoview);
        videoview.setMediaController(mediaController);

        // The controller's onPortrait callback switches to landscape, and onLandscape switches
        // back to portrait.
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

        registerHeadsetPlugReceiver();

        // 获得默认显示的宽高
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = getWindowManager();
        manager.getDefaultDisplay().getMetrics(dm);
        scrW = dm.widthPixels;
        scrH = dm.heightPixels;
        double radio = (float) 16 / 9;
        // For example, scrW 1080 gives ceil(1080 / 1.777…) = ceil(607.5) = 608 px, applied to both
        // the frame and the placeholder view.
        adjusted_h = (int) Math.ceil((float) scrW / (float) radio);
        LogUtil.e("videoS","=========走了");
        // 1. 设置FrameLayout的高度
        RelativeLayout.LayoutParams iParams = (RelativeLayout.LayoutParams) flNew.getLayoutParams();
        iParams.height = adjusted_h;
        flNew.setLayoutParams(iParams);
        // 2. 设置视频的高度
        flNew.setY(videoTopMargin);
        LinearLayout.LayoutParams iParamsViewVideo = (LinearLayout.LayoutParams) viewVideo.getLayoutParams();
        iParamsViewVideo.height = adjusted_h;
        viewVideo.setLayoutParams(iParamsViewVideo);


        loadingprogress11.setVisibility(View.INVISIBLE);
        videoFrequency.setVisibility(View.VISIBLE);
        videoview.setRender(2);
        videoview.setMediaBufferingIndicator(loadingprogress11);
        videoview.setOpenTeaser(true);
        videoview.setNeedGestureDetector(true);
        videoview.setVideoLayout(0);
        videoview.setAutoContinue(true);
        videoview.setClick(new IjkVideoView.Click() {
            @Override
            public void callback(boolean srcClick, boolean isLongPress) {
                mediaController.toggleVisiblity();
            }
        });

        videoview.setOnPreparedListener(new OnPreparedListener() {

            @Override
            public void onPrepared(IMediaPlayer mp) {
                // On the resume path (isFirst false) a newly prepared player pauses at once and
                // the cover and play button come back.
                if (!isFirst) {
                    if (videoview != null) {
                        videoview.pause();
                        if (viewpagerId != null) {
                            viewpagerId.setVisibility(View.VISIBLE);
                        }
                        if (videoFrequency != null) {
                            videoFrequency.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // The gesture progress view needs the duration as its maximum before any swipe.
                polyvPlayerProgressView.setViewMaxValue(videoview.getDuration());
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
                // Hides the controller, maps the reason code to a message and appends the numeric
                // code. For example, an unlisted code 9999 gives the default text plus "(error
                // code 9999)"; the dialog shows only if the page is not finishing.
                mediaController.setVisibility(View.GONE);

                String errorReason = "";
                switch (playErrorReason) {
                    case PolyvPlayErrorReason.NETWORK_DENIED:
                        errorReason = "无法连接网络，请连接网络后播放";
                        break;

                    case PolyvPlayErrorReason.OUT_FLOW:
                        errorReason = "流量超标";
                        break;

                    case PolyvPlayErrorReason.LOCAL_VIEWO_ERROR:
                        errorReason = "本地视频文件损坏，请重新下载";
                        break;

                    case PolyvPlayErrorReason.START_ERROR:
                        errorReason = "播放异常，请重新播放";
                        break;

                    case PolyvPlayErrorReason.NOT_PERMISSION:
                        errorReason = "非法播放";
                        break;

                    case PolyvPlayErrorReason.VIDEO_STATUS_ERROR:
                        errorReason = "视频状态异常，无法播放";
                        break;

                    case PolyvPlayErrorReason.VID_ERROR:
                        errorReason = "视频id不正确，请设置正确的视频id进行播放";
                        break;

                    case PolyvPlayErrorReason.BITRATE_ERROR:
                        errorReason = "清晰度不正确，请设置正确的清晰度进行播放";
                        break;

                    case PolyvPlayErrorReason.VIDEO_NULL:
                        errorReason = "视频信息加载失败，请重新播放";
                        break;

                    case PolyvPlayErrorReason.MP4_LINK_NUM_ERROR:
                        errorReason = "MP4 播放地址服务器数据错误";
                        break;

                    case PolyvPlayErrorReason.NOT_LOCAL_VIDEO:
                        errorReason = "找不到本地下载的视频文件，请连网后重新下载";
                        break;

                    case PolyvPlayErrorReason.LOADING_VIDEO_ERROR:
                        errorReason = "视频信息加载中出现异常，请重新播放";
                        break;

                    case PolyvPlayErrorReason.HLS_URL_ERROR:
                        errorReason = "播放地址异常，无法播放";
                        break;

                    case PolyvPlayErrorReason.HLS2_URL_ERROR:
                        errorReason = "播放地址异常，无法播放";
                        break;

                    case PolyvPlayErrorReason.EXCEPTION_COMPLETION:
                        errorReason = "视频异常结束，请重新播放";
                        break;

                    case PolyvPlayErrorReason.WRITE_EXTERNAL_STORAGE_DENIED:
                        errorReason = "检测到拒绝读取存储设备，请先为应用程序分配权限，再重新播放";
                        break;

                    default:
                        errorReason = "播放异常，请联系管理员或者客服";
                        break;
                }
                errorReason += "(error code " + playErrorReason + ")";

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("错误");
                builder.setMessage(errorReason);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                if (context != null) {
                    if (!isFinishing()) {
                        builder.show();
                    }

                }
                return true;
            }
        });

        videoview.setOnPlayPauseListener(new IjkVideoView.OnPlayPauseListener() {
            @Override
            public void onPause() {
                LogUtil.e("voide", "onPause // " + isVedioPlaying + "//" + videoview);
                videoHandler.removeMessages(PROGRESS_CHANGE);
                if (videoview != null) {
                    stopPlayTime = videoview.getCurrentPosition();
                }

                if (videoview != null && !isFirstJoin)
                    setCollectDate("暂停", "pv_leave");
                isFirstJoin = false;
                if (videoview != null && isVedioPlaying) {
                    setCollectDate();
                }
                isVedioPlaying = false;


            }

            @Override
            public void onPlay() {
                LogUtil.e("voide", "onPlay");
                ArrayList<String> logList = new ArrayList<>();
                logList.add("pt:跟名家学写作");
                logList.add("event_type:study");
                logList.add("bhv_type:click");
                logList.add("bhv_name:点击播放按钮");
                LogCollectUtils.putClientToService(getApplicationContext(), "writing_day_study", logList);

                if (videoview != null) {
                    startPlayTime = videoview.getCurrentPosition();
                    allDuration = videoview.getDuration();
                }
                setCollectDate("点击播放视频", "pv");
                if (viewpagerId != null) {
                    viewpagerId.setVisibility(View.GONE);
                }
                if (videoFrequency != null) {
                    videoFrequency.setVisibility(View.GONE);
                }

                isVedioPlaying = true;
                if (VoicePlayClickListener.isPlaying) {
                    VoicePlayClickListener.currentPlayListener.stopPlayVoice();
                }
                // For an unfinished chapter, a single video starts the 70% polling. With several
                // videos, starting the last one reports study status right away; earlier videos
                // report nothing.
                if (!"2".equals(dataBean.getChapterStatus())) {

                    if (vidList != null && vidList.size() == 1) {
                        videoHandler.sendEmptyMessage(PROGRESS_CHANGE);
                    } else if (vidList != null && curPlayPosition == vidList.size() - 1) {
                        pictureWritePresenter.wmPutStudyStatus(context, memberId, "75", productChatperId);
                    }
                }
            }

            @Override
            public void onCompletion() {
                LogUtil.e("voide", "onCompletion");
                stopPlayTime = allDuration;
                setCollectDate();
                setCollectDate("播放完成", "pv_leave");

                if (viewpagerId != null) {
                    viewpagerId.setVisibility(View.VISIBLE);
                }
                if (videoFrequency != null) {
                    videoFrequency.setVisibility(View.VISIBLE);
                }


                // A single video, like the last of several below, reports status if needed. It
                // shows the points dialog, with clock-in only when not yet clocked in and only for
                // points other than "0", then resets the points.
                if (vidList != null && vidList.size() == 1) {
                    if (!"2".equals(dataBean.getChapterStatus())) {
                        pictureWritePresenter.wmPutStudyStatus(context, memberId, "75", productChatperId);
                    }
                    if (!"1".equals(dataBean.getClockStatus())) {
                        if (!"0".equals(studyIntegral)) {
                            showStudyFinishDialog(0, 1, 0, 1, studyIntegral, new MySelectDialogClickListener());
                        }
                    } else {
                        if (!"0".equals(studyIntegral)) {
                            showStudyFinishDialog(0, 0, 0, 0, studyIntegral, null);
                        }
                    }
                    studyIntegral = "0";
                } else if (vidList != null && curPlayPosition < vidList.size() - 1) {
                    // A timeout of "0" loads the next video at once; otherwise a countdown dialog
                    // with that timeout is shown first.
                    if("0".equals(vidList.get(curPlayPosition).getVideoTimeOut())){
                        curPlayPosition = curPlayPosition + 1;
                        videoview.setVid(vidList.get(curPlayPosition).getVID());
                        LogUtil.e("dddddddd11",curPlayPosition+"//onCompletion");
                    }else{
                        CountdownDialogFragment.newInstance("sssss",vidList.get(curPlayPosition).getVideoTimeOut(),new BaseDialog.OnSelectDialogClickListener() {
                            @Override
                            public void OnLeftClicked(BaseDialog dialog) {
                                videoview.setVid(vidList.get(curPlayPosition).getVID());
                            }

                            @Override
                            public void OnRightClicked(BaseDialog dialog) {
                                LogUtil.e("dddddddd",curPlayPosition+"//onCompletion");
                                videoview.setVid(vidList.get(curPlayPosition).getVID());
                                ArrayList<String> logList = new ArrayList<>();
                                logList.add("pt:跟名家学写作");
                                logList.add("event_type:study");
                                logList.add("bhv_type:pv");
                                logList.add("bhv_name:我已完成");
                                LogCollectUtils.putClientToService(getApplicationContext(), "writing_day_study", logList);
                            }
                        }).setCanCancel(false).show(SWStudyActivity.this);
                        // The increment runs right after show(), before any button press, so both
                        // dialog buttons load the advanced index.
                        curPlayPosition = curPlayPosition + 1;
                    }

                } else if (vidList != null && curPlayPosition == vidList.size() - 1) {
                    if (!"2".equals(dataBean.getChapterStatus())) {
                        pictureWritePresenter.wmPutStudyStatus(context, memberId, "75", productChatperId);
                    }
                    if (!"1".equals(dataBean.getClockStatus())) {
                        if (!"0".equals(studyIntegral)) {
                            showStudyFinishDialog(0, 1, 0, 1, studyIntegral, new MySelectDialogClickListener());
                        }
                    } else {
                        if (!"0".equals(studyIntegral)) {
                            showStudyFinishDialog(0, 0, 0, 0, studyIntegral, null);
                        }
                    }
                    studyIntegral = "0";
                }

            }
        });

        // 控制播放进度--------------------------------
        videoview.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            // Each swipe step without lifting the finger moves the target back 10 s, starting from
            // the current position. Hitting 0 or below stores -1 so it is not read as "no swipe".
            // For example, from 25000 two steps give 5000 and a third gives -1; lifting seeks to
            // 0.
            @Override
            public void callback(boolean isFullScreen, boolean isFinger) {
                Log.e("dddddddd", String.format("SwipeLeft %b %b",
                        isFullScreen, isFinger));
                if (fastForwardPos == 0) {
                    fastForwardPos = videoview.getCurrentPosition();
                }
                if (isFinger) {
                    if (fastForwardPos < 0) {
                        fastForwardPos = 0;
                    }
                    videoview.seekTo(fastForwardPos);
                    // Seeking alone does not leave the completed state, so playback is restarted
                    // explicitly.
                    if (videoview.isCompletedState()) {
                        videoview.start();
                    }
                    fastForwardPos = 0;
                } else {
                    fastForwardPos -= 1000 * 10;
                    if (fastForwardPos <= 0) {
                        fastForwardPos = -1;
                    }
                }

                polyvPlayerProgressView.setViewProgressValue(fastForwardPos, videoview.getDuration(), isFinger, false);
            }
        });
        videoview.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            // Each step moves the target forward 10 s, clamped to the duration. For example, 55000
            // in a 60000 video gives 60000; lifting seeks there and resets the accumulator.
            @Override
            public void callback(boolean isFullScreen, boolean isFinger) {
                Log.e("sssssss", String.format("SwipeRight %b %b",
                        isFullScreen, isFinger));
                if (fastForwardPos == 0) {
                    fastForwardPos = videoview.getCurrentPosition();
                }
                if (isFinger) {
                    if (fastForwardPos > videoview.getDuration()) {
                        fastForwardPos = videoview.getDuration();
                    }
                    videoview.seekTo(fastForwardPos);
                    if (videoview.isCompletedState()) {
                        videoview.start();
                    }
                    fastForwardPos = 0;
                } else {
                    fastForwardPos += 1000 * 10;
                    if (fastForwardPos > videoview.getDuration()) {
                        fastForwardPos = videoview.getDuration();
                    }
                }

                polyvPlayerProgressView.setViewProgressValue(fastForwardPos, videoview.getDuration(), isFinger, true);
            }
        });

        videoview.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean isFullScreen, boolean isFinger) {
                // Toggles the controller only while the player is in a playback state.
                if (videoview != null && videoview.isInPlaybackState() && mediaController != null) {
                    if (mediaController.isShowing()) {
                        mediaController.hide();
                    } else {
                        mediaController.show();
                    }
                }
            }
        });

    }

    private void startVedioPlay(String vedioVid) {
        // An empty or null vid does nothing. Otherwise it reports the play and stops voice. It
        // then either resumes the paused player (isFirst false) or loads the vid with the loading
        // spinner, resets the progress maximum and tells the controller the current index and
        // list.
        if (vedioVid == null || "".equals(vedioVid)) {
            return;
        }
        statisticVedioPlay();
        if (VoicePlayClickListener.isPlaying) {
            VoicePlayClickListener.currentPlayListener.stopPlayVoice();
        }
        isVedioPlaying = true;
        stopPosition = 0;
        if (!isFirst) {
            videoview.start();
            viewpagerId.setVisibility(View.INVISIBLE);
            videoFrequency.setVisibility(View.INVISIBLE);
        } else {
            loadingprogress11.setVisibility(View.VISIBLE);
            videoview.setVisibility(View.VISIBLE);
            LogUtil.e("dddddddd",vedioVid+"//");
            videoview.setVid(vedioVid,1);
            polyvPlayerProgressView.resetMaxValue();
            mediaController.setVidCurrent(curPlayPosition,"0","","","","","",vidList);

            viewpagerId.setVisibility(View.INVISIBLE);
            videoFrequency.setVisibility(View.INVISIBLE);
        }
    }

    public void stopPlay() {
        // Saves the position and pauses from outside the player callbacks.
        stopPosition = videoview.getCurrentPosition();
        videoview.pause();
        isVedioPlaying = false;
    }


    ///////////////////////////////////////////////////设置屏幕横屏竖屏////////////////////////////////////////////
    /*
     * 注册HeadsetPlugReceiver
     */
    private HeadsetPlugReceiver headsetPlugReceiver;
    private boolean pausedByUnplug = false;

    private void registerHeadsetPlugReceiver() {
        // Called from initVedioView; onDestroy unregisters it.
        headsetPlugReceiver = new HeadsetPlugReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(headsetPlugReceiver, filter);
    }


    public class HeadsetPlugReceiver extends BroadcastReceiver {
        private static final String TAG = "HeadsetPlugReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            // ACTION_HEADSET_PLUG state 0 means unplugged, which pauses; 1 means plugged, which
            // resumes if the unplugging paused it.
            if (intent.hasExtra("state")) {
                if (intent.getIntExtra("state", 0) == 0) {
                    // Records whether playback was running, so plugging back in resumes only
                    // playback that unplugging stopped.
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


    public void changeToLandscape() {
        // The frame gets scrH by scrW because the metrics were read in portrait. The window goes
        // full screen, orientation is forced to landscape, and the title, tabs, hint and scroll
        // content are hidden.
        isLandscape = !isLandscape;
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(scrH, scrW);
        p.setMargins(0, 0, 0, 0);
        flNew.setLayoutParams(p);

        stopPosition = videoview.getCurrentPosition();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,

                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        mediaController.hide();
        flNew.setY(topBarH);
        imageBt.setVisibility(View.VISIBLE);
        tvDiscuss.setVisibility(View.GONE);
        tvDaka.setVisibility(View.GONE);
        if (isShowDiscussSelView) {
            imgTxt.setVisibility(View.GONE);
            imgPic.setVisibility(View.GONE);
        }
        viewPop.setVisibility(View.GONE);
        scrollableLayout.setVisibility(View.GONE);
        relTitleAll.setVisibility(View.GONE);
        rel_daka_hint.setVisibility(View.GONE);
        view_line.setVisibility(View.GONE);

    }

    public void changeToPortrait() {
        // Restores the frame to scrW by adjusted_h, clears full screen and forces portrait. It
        // scrolls to the top and shows the page controls again, plus the discussion buttons if
        // they were open.
        isLandscape = !isLandscape;
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(scrW, adjusted_h);

        flNew.setLayoutParams(p);
        stopPosition = videoview.getCurrentPosition();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        videoview.setVideoLayout(0);
        flNew.setY(0);
        scrollableLayout.scrollTo(0, 0);
        imageBt.setVisibility(View.GONE);
        tvDiscuss.setVisibility(View.VISIBLE);
        tvDaka.setVisibility(View.VISIBLE);
        if (isShowDiscussSelView) {
            imgTxt.setVisibility(View.VISIBLE);
            imgPic.setVisibility(View.VISIBLE);
        }
        viewPop.setVisibility(View.VISIBLE);
        scrollableLayout.setVisibility(View.VISIBLE);
        relTitleAll.setVisibility(View.VISIBLE);
        rel_daka_hint.setVisibility(View.VISIBLE);
        view_line.setVisibility(View.VISIBLE);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // When portrait arrives, the frame returns to the 44 dp offset.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            flNew.setY(videoTopMargin);

        }
    }

    /*
     * 按返回键改变Activity的方向
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. It first closes an open text panel; otherwise it finishes in
        // portrait or returns to portrait from landscape. Other keys get default handling.
        boolean b = false;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            b = true;

            if (linearTxtDiscuss.getVisibility() == View.VISIBLE) {
                closeTxtCommit();
            } else {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    finish();
                } else {
                    changeToPortrait();
                }
            }

        } else {
            b = super.onKeyDown(keyCode, event);
        }

        return b;
    }
//////////////////////////////////////////////////////////////////////////

    /**
     * 按Home键后，视频停止
     */
    private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";
        String SYSTEM_HOME_KEY_LONG = "recentapps";

        // A close-system-dialogs broadcast with reason "homekey" or "recentapps", or a screen-off
        // broadcast, pauses the video.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                    homeClickListener();
                } else if (TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG)) {
                    homeClickListener();
                }
            }
            if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                homeClickListener();
            }
        }
    };

    private void homeClickListener() {
        // Does the same as onPause's video step, but without switching to portrait or stopping
        // voice.
        if (isVedioPlaying) {
            stopPosition = videoview.getCurrentPosition();
            isFirst = false;
            videoview.pause();
            isVedioPlaying = false;
        }
    }

    //提交文字或图片讨论
    private void upLoadReadVoice(String content, int type) {
        // Posts a discussion as multipart fields; type 0 sends the text as content, and any other
        // type sends it as imgUrl. The result returns to returnMsg(0, ...).
        String uploadServicePath = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/" + "mobile/writing_material_talk/save_my_talk.mo?";
        Map<String, RequestBody> params = new HashMap<>();
        params.put("memberId", RetrofitParmsUtils.convertToRequestBody(memberId));
        params.put("chapterId", RetrofitParmsUtils.convertToRequestBody(chapterId));
        params.put("moocClassId", RetrofitParmsUtils.convertToRequestBody(moocClassId));
        params.put("productType", RetrofitParmsUtils.convertToRequestBody("75"));

        LogUtil.e("ddddddddd", memberId + "//" + chapterId + "//" + moocClassId + "//" + content);

        if (type == 0) {
            params.put("content", RetrofitParmsUtils.convertToRequestBody(content));
        } else {
            params.put("imgUrl", RetrofitParmsUtils.convertToRequestBody(content));
        }

        pictureWritePresenter.pwSaveMyTalk(context, params);
    }

    private void daka() {
        // Logs the clock-in and opens sharing. Only a successful share sends the clock-in, whose
        // result comes back as returnMsg(1, ...); failure and cancel do nothing.
        ArrayList<String> logListS = new ArrayList<>();
        logListS.add("pt:跟名家学写作");
        logListS.add("event_type:study");
        logListS.add("bhv_type:clock");
        logListS.add("bhv_name:打卡_朋友圈/打卡_好友");
        logListS.add("chapter_id:" + chapterId);
        logListS.add("type:2");
        LogCollectUtils.putClientToService(getApplicationContext(), "writing_day_study", logListS);

        ShareUtils.showShareImgNew(context, dataBean.getShareIcon(), dataBean.getShareUrl(),
                dataBean.getAppShareDesc(), "", new ShareUtils.OnShareListener() {
                    @Override
                    public void OnShareSuccess(String platName) {
                        pictureWritePresenter.pwClock(context, memberId, productChatperId, "75", "2", productHoursId);
                    }

                    @Override
                    public void OnShareFail(String platName) {

                    }

                    @Override
                    public void OnShareCancel(String platName) {

                    }
                });
    }

    private void statisticVedioPlay() {
        // Runs before every play start and reports the play through the presenter.
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("id", memberId);
        map.put("productChapterId", productChatperId);
        AESOperator aes = AESOperator.getInstance();
        String param = aes.enc(map);
        MD5Util.MD5Encode(param + "SIGN_SALT_PLACEHOLDER", "UTF-8");

        LogUtil.e("ddddddddddd", memberId + "//" + productChatperId);
        pictureWritePresenter.pwStudyVedio(context, memberId, "75", productChatperId);
    }

    /**
     * The right button starts clock-in and the left button does nothing; it is passed only when
     * the user has not clocked in.
     */
    private class MySelectDialogClickListener implements BaseDialog.OnSelectDialogClickListener {

        @Override
        public void OnLeftClicked(BaseDialog dialog) {


        }

        @Override
        public void OnRightClicked(BaseDialog dialog) {

            daka();
        }
    }

    private void showStudyFinishDialog(int type, int type1, int showType, int type2, String integral, BaseDialog.OnSelectDialogClickListener onSelectDialogClickListener) {
        // Type 0 picks the course-finished title and image, 1 the submission pair, and any other
        // value the clock-in pair. type1, showType and integral pass through unchanged; type2
        // becomes 0 once the course has ended.
        String title = "";
        int resourse = 0;
        if (type == 0) {
            title = "完成今日课程";
            resourse = R.mipmap.tu_kantu_tanchuang_wanke;
        } else if (type == 1) {
            title = "作品提交成功";
            resourse = R.mipmap.tu_kantu_tanchuang_tijiao;
        } else {
            title = "打卡成功";
            resourse = R.mipmap.tu_kantu_tanchuang_daka;
        }

        IntegralTipsDialogFragment.newInstance(title, type1, showType, (courseIsEnd != null && courseIsEnd.equals("1")) ? 0 : type2, resourse, integral, onSelectDialogClickListener).show(SWStudyActivity.this);
    }


    /**
     * Paths from the image picker; only the first one is uploaded.
     */
    private List<String> list = new ArrayList<>();

    private void openSelectPic() {
        // Opens a single-pick picker without crop, only when the camera is reported usable.
        // Success replaces list with the picked paths and starts updateJob.
        if (PermissionUtils.cameraIsCanUse(context)) {
            GalleryConfig galleryConfig = new GalleryConfig.Builder()
                    .imageLoader(new GellyImageLoader())    // ImageLoader 加载框架
                    .iHandlerCallBack(new IHandlerCallBack() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(List<String> photoList) {

                            if (list != null && list.size() > 0) {
                                list.clear();
                            }

                            for (int i = 0; i < photoList.size(); i++) {
                                list.add(photoList.get(i));
                            }
                            LogUtil.e("dddddddddd", "///" + photoList.size() + "//" + list.get(0));
                            updateJob();
                        }

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onError() {

                        }
                    })     // 监听接口
                    .provider("com.zalletra.main.fileProvider")   // provider
                    .multiSelect(false)                      // 是否多选
                    .multiSelect(false, 1)                   // 配置是否多选的同时 配置多选数量
                    .maxSize(1)                             // 配置多选时 的多选数量
                    .crop(false)                             // 是否开启裁剪功能
                    .crop(false, 1, 1, 500, 500)             // 配置裁剪功能的参数
                    .isShowCamera(true)                     // 是否显示相机按钮
                    .isOpenCamera(false)                    // 直接开启相机
                    .isShowPriew(true)
                    .filePath("/Gallery/Pictures")          // 图片存放路径
                    .build();
            GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(this);
        }
    }

    //======================================oss===========================================
    private void getOssKey(int show) {
        // show 1 uploads as soon as credentials arrive. A non-"0" return code shows the server
        // message. A network failure is silent for show 0; for show 1 it closes the progress
        // dialog and reports the failed upload.
        RetrofitClient.getInstance(context).getApiService().appOssAccessAuthority(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResOSSKeyBean>() {
                    @Override
                    public void onSuccess(ResOSSKeyBean ossKeyBean) {
                        if (ossKeyBean != null) {
                            // The credentials are stored in fields before createOSS, because its
                            // provider reads them from the fields whenever it builds a token.
                            if (ossKeyBean.getReturnCode().equals("0")) {
                                ResOSSKeyBean.DataBean date = ossKeyBean.getData();
                                ossAK = date.getAccessKeyId();
                                ossSK = date.getAccessKeySecret();
                                ossToken = date.getSecurityToken();
                                ossExpiration = date.getExpiration();

                                createOSS(show);
                            } else {
                                showToast(ossKeyBean.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        if (show == 1) {
                            dismissProgressDialog();
                            showToast("上传失败");
                        }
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

    public void createOSS(int show) {
        // Builds the token from the current credential fields; a construction exception is printed
        // and null returned.
        credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                OSSFederationToken token = null;

                try {
                    token = new OSSFederationToken(ossAK, ossSK, ossToken, ossExpiration);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return token;
            }
        };

        // A new client is created on each call; the upload starts only when show is 1.
        oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider);

        if (show == 1) {
            ossUpload();
        }
    }

    private void updateJob() {
        // The progress dialog shows first. Missing credentials trigger a fetch with show 1, which
        // uploads once they arrive.
        showProgressDialog();
        // Missing credentials show a wait toast and fetch with show 1; an empty list only shows a
        // toast.
        if (list != null && list.size() >= 1) {
            if (ossAK == null || "".equals(ossAK)) {
                showToast("请求数据中，请稍等...");
                getOssKey(1);
            } else {
                ossUpload();
            }
        } else {
            showToast("请添加图片");
        }
    }

    public void ossUpload() {
        if (list == null || list.size() < 0) {
            return;
        }

        long currtime = new Date().getTime();         //当前时间戳

        // The object name is "homework/", the formatted time, the member id, the digit 8 and
        // ".jpg". For example, member "123" gives "homework/<time>1238.jpg".
        final String name = "homework/" + TimeUtils.ossLongToData(currtime) + memberId +
                        8 +
                ".jpg";

        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest("ysx-pic", name, "" + list.get(0));

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {

            @Override
            public void onProgress(PutObjectRequest request, long currentSize,
                                   long totalSize) {
            }
        });

        if (oss != null && put != null) {
            // On success the public URL is posted as an image discussion (type 1). On failure the
            // page finishes and the request and exception details are logged.
            task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    LogUtil.e("submit_jobs", name);
                    upLoadReadVoice(endpoint + "/" + name, 1);

                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                      ServiceException serviceException) {
                    finish();
                    // 请求异常
                    if (request != null) {
                        Log.e("submit_jobs", "RawMessage(request)" + request.toString());
                    }
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                        Log.e("submit_jobs", "RawMessage(clientExcepion)" + clientExcepion.getMessage());
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("submit_jobs", "RawMessage(ErrorCode)" + serviceException.getErrorCode());
                        Log.e("submit_jobs", "RawMessage(RequestId)" + serviceException.getRequestId());
                        Log.e("submit_jobs", "RawMessage(HostId)" + serviceException.getHostId());
                        Log.e("submit_jobs", "RawMessage(serviceException)" + serviceException.getRawMessage());
                    }
                }
            });
        } else {
            // Reached when no client exists yet.
            showToast("上传失败");
        }

    }


    private void setCollectDate() {

        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:跟名家学写作");
        logList.add("event_type:study");
        logList.add("bhv_type:video");
        logList.add("bhv_name:播放视频回调");
        logList.add("chapter_id:" + chapterId);
        logList.add("v_len:" + allDuration);
        logList.add("v_start:" + startPlayTime);
        logList.add("v_end:" + stopPlayTime);
        logList.add("v_paly_len:" + (stopPlayTime - startPlayTime));
        LogCollectUtils.putClientToService(getApplicationContext(), "writing_day_study", logList);
    }

    private void setCollectDate(String bhvName, String pv) {

        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:跟名家学写作");
        logList.add("event_type:study");
        logList.add("bhv_type:video");
        logList.add("bhv_name:" + bhvName);
        logList.add("chapter_id:" + chapterId);
        logList.add("v_len:" + allDuration);
        logList.add("v_start:" + startPlayTime);
        if (pv.equals("pv")) {
            logList.add("v_end: 0");
            logList.add("v_paly_len: 0");
        } else {
            logList.add("v_end:" + stopPlayTime);
            logList.add("v_paly_len:" + (stopPlayTime - startPlayTime));
        }
        logList.add("v_no:"+curPlayPosition);
        logList.add("bhv_type:"+pv);
        LogCollectUtils.putClientToService(getApplicationContext(), "writing_day_study", logList);
    }
}
