/*
 * Runs the daily study screen for one picture-writing chapter. It loads the chapter through
 * PictureWritePresenter, plays the chapter video in a frame that floats over a scrolling
 * discussion list, lets the user post text or voice discussions, and runs daka, which records a
 * clock through the presenter after a successful share. The presenter answers through the
 * PictureWriteView callbacks: chapterData fills dataBean and chapterId, which later clicks,
 * uploads and playback listeners depend on, and returnMsg handles the results of posting, clocking
 * and study completion. While the video plays and the chapter status is not "2", videoHandler
 * polls playback progress every two seconds and reports the chapter once past 70 percent. Pause,
 * home, screen-off and headset events share the isVedioPlaying, isFirst and pausedByUnplug flags
 * to decide whether the video is paused, resumed or reloaded.
 */
package com.zalletra.main.pictureWriting.activity;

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
import android.view.LayoutInflater;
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
import com.zalletra.adapters.ScrollAblePagerAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.base.BaseDialog;
import com.zalletra.beanNew.ChaptersFileVideoListBean;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.MyMineData;
import com.zalletra.controller.DailyRecordController;
import com.zalletra.controller.UApplications;
import com.zalletra.fragment.IntegralTipsDialogFragment;
import com.zalletra.fragment.ScrollAbleFragment;
import com.zalletra.main.R;
import com.zalletra.main.pictureWriting.PictureWritePresenter;
import com.zalletra.main.pictureWriting.PictureWriteView;
import com.zalletra.main.pictureWriting.bean.PWChapterResBean;
import com.zalletra.main.pictureWriting.bean.PWDiscussBean;
import com.zalletra.main.pictureWriting.bean.PWHomeResBean;
import com.zalletra.main.pictureWriting.bean.PWIntegralBean;
import com.zalletra.main.pictureWriting.bean.PWPlanListBean;
import com.zalletra.main.pictureWriting.bean.PWShareBean;
import com.zalletra.main.pictureWriting.bean.PWStudyBean;
import com.zalletra.main.pictureWriting.fragment.PWDiscussListFragment;
import com.zalletra.main.pictureWriting.listener.VoicePlayClickListener;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.RetrofitParmsUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.ShareUtils;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;
import com.zalletra.utils.AndroidUtils;
import com.zalletra.view.ScrollableLayout;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 图片写话课程学习页面
 */

public class PWStudyActivity extends BaseActivity implements PWDiscussListFragment.ReturnGagStateInterface, DailyRecordController.RecordControlListener, PictureWriteView {
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_leftimg2)
    ImageButton mainTopLeftimg2;
    /**
     * Read from StoreUtils in getIntentDate; memberId is sent with every presenter request and
     * with the discussion upload form.
     */
    private String memberId;
    private String token;
    //课程id
    private String productChatperId;
    //产品小时id
    private String productHoursId;
    public static PWStudyActivity writingMaterialsStudyActivity = null;
    /**
     * Built in initRecodControl and released and set to null in onDestroy, so every use below
     * checks it for null first.
     */
    private DailyRecordController recordController;
    private PWDiscussListFragment discussListFrag;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Static, so one value is shared by every instance of this activity; set true when playback
     * starts and false on pause, and read by the voice button, onPause and homeClickListener to
     * decide whether the video must be paused.
     */
    public static boolean isVedioPlaying = false;
    @BindView(R.id.videoview)
    IjkVideoView videoview;
    @BindView(R.id.loadingprogress11)
    ProgressBar loadingprogress11;
    @BindView(R.id.polyv_player_progress_view)
    PolyvPlayerProgressView polyvPlayerProgressView;
    @BindView(R.id.linear_txt_discuss)
    LinearLayout linearTxtDiscuss;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.img_txt)
    ImageView imgTxt;
    @BindView(R.id.img_voice)
    ImageView imgVoice;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_discuss)
    ImageView tvDiscuss;
    @BindView(R.id.tv_daka)
    ImageView tvDaka;
    @BindView(R.id.title_view)
    View titleView;
    @BindView(R.id.rel_title_all)
    RelativeLayout relTitleAll;
    @BindView(R.id.view_video)
    View viewVideo;
    @BindView(R.id.viewPop)
    View viewPop;
    @BindView(R.id.view_shadow)
    View viewShadow;
    @BindView(R.id.fl_new)
    FrameLayout flNew;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.tv_daka_hint)
    TextView tv_daka_hint;
    @BindView(R.id.tv_daka_hint_goto)
    TextView tv_daka_hint_goto;
    @BindView(R.id.img_daka_hint)
    ImageView img_daka_hint;
    @BindView(R.id.rel_daka_hint)
    RelativeLayout rel_daka_hint;
    @BindView(R.id.video_frequency)
    ImageView videoFrequency;
    //视频封面
    @BindView(R.id.viewpagerId)
    ImageView viewpagerId;
    /**
     * Chapter data set by chapterData. It stays null until the server answers, so the video and
     * daka buttons check it, while onPlay, onCompletion, returnStudyStatus and returnMsg read it
     * directly and expect chapterData to have run first.
     */
    private PWChapterResBean.DataBean dataBean;
    //字数
    private CharSequence temp;
    //课程是否结束 1 --已结束
    private String courseIsEnd;
    /**
     * Set by the discussion fragment through returnGogStateStr; while it is null the discuss
     * button does nothing, and the value "0" blocks posting with a toast.
     */
    private String gagSatate;
    //章节id
    private String chapterId;
    private String moocClassId;
    /**
     * Remembers whether the text and voice buttons are open, so changeToPortrait can show them
     * again after changeToLandscape hid them.
     */
    private boolean isShowDiscussSelView = false;
    /**
     * Holds the single discussion fragment; it is both the pager's only page and the scrollable
     * container of scrollableLayout.
     */
    private ArrayList<ScrollAbleFragment> fragmentList = new ArrayList<>();
    PictureWritePresenter pictureWritePresenter;
    public String playMsgId;
    public int playPos;
    @BindView(R.id.image_bt)
    ImageButton imageBt;
    /**
     * Position passed in by the opener, -1 when absent; only a value of 0 or more makes returnMsg
     * post EventBus events carrying it.
     */
    private int selPlanPos = -1;
    /**
     * Playback segment bounds and video length, in the player's position units, filled by onPlay,
     * onPause and onCompletion and written to the log by setCollectDate.
     */
    private int startPlayTime = 0, stopPlayTime = 0, allDuration = 0;
    MediaController mediaController;
    /**
     * Value from a type 2 returnMsg that the completion dialog shows; "0" means there is nothing
     * to show, and onCompletion resets it to "0" after use so the dialog appears once per value.
     */
    private String studyIntegral = "0";
    private HeadsetPlugReceiver headsetPlugReceiver;
    /**
     * True only when a headset unplug paused a playing video; onPause clears it so plugging in
     * later does not restart playback on a screen that is no longer in front.
     */
    private boolean pausedByUnplug = false;

    /**
     * Registered in getIntentDate for close-system-dialogs and screen-off broadcasts. A
     * close-system-dialogs broadcast whose reason extra is "homekey" or "recentapps", or any
     * screen-off, runs homeClickListener to pause the video, stop voice playback and notify the
     * recorder.
     */
    private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";
        String SYSTEM_HOME_KEY_LONG = "recentapps";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY) || TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG)) {
                    //表示按了home键,程序到了后台
                    homeClickListener();
                }
            }
            if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                homeClickListener();
            }
        }
    };
    /**
     * Screen size read once in initVedioView in the orientation the screen had then;
     * changeToLandscape uses them swapped as the frame's width and height, and changeToPortrait
     * uses scrW as the width again.
     */
    private int scrW;
    private int scrH;
    /**
     * Status bar height in pixels from bindViews, 0 when the resource is missing or for the one
     * brand excluded there; added to the floating frame's offset while scrolling and used as its
     * top in landscape.
     */
    private int topBarH = 0;
    /**
     * 44 dp converted to pixels in initVedioView; the floating video frame sits this far down in
     * portrait, before scrolling moves it.
     */
    private int videoTopMargin = 0;
    /**
     * Seek target built up during one swipe gesture. 0 means no gesture is in progress, which is
     * why the left-swipe handler clamps a target at or below the start to -1 instead of 0: a 0
     * would make the next callback reload the current position.
     */
    private int fastForwardPos = 0;


    /**
     * Logs a page-view event before the layout is set, paired with the leave event that onDestroy
     * logs.
     */
    @Override
    protected void beforeContentView() {
        super.beforeContentView();
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:看图写话");
        logList.add("event_type:study");
        logList.add("bhv_type:pv");
        logList.add("bhv_name:进入学习页面");
        LogCollectUtils.putClientToService(getApplicationContext(),
                "picture_writing_day_study", logList);
    }

    /**
     * Reads stored credentials and intent extras, registers the home and screen-off receiver and
     * creates the recorder controller; the receiver registered here is unregistered in onDestroy.
     */
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        //课程id
        productChatperId = getIntent().getStringExtra("productChapterId");
        productHoursId = getIntent().getStringExtra("productHoursId");
        // -1 marks an opener that passed no position, which turns off the EventBus notifications
        // in returnMsg.
        selPlanPos = getIntent().getIntExtra("selPlanPos", -1);
        // This static reference points to the newest instance; onDestroy clears it while it still
        // points here.
        writingMaterialsStudyActivity = this;

        // Both actions feed the same receiver, so pressing home, opening recent apps or turning
        // the screen off all pause the video the same way.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mHomeKeyEventReceiver, intentFilter);
        // The recorder is attached to viewPop, which changeToLandscape hides and changeToPortrait
        // shows again.
        initRecodControl();

    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_picture_write_study;
    }

    /**
     * Measures the status bar, sets the title, sizes the video views and puts the discussion
     * fragment into the pager and the scrollable layout.
     */
    @Override
    protected void bindViews() {
        // getIdentifier returns 0 when the platform has no such dimension, and topBarH then stays
        // 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            // For this one device brand the status bar height is left at 0 even when the resource
            // exists, so the video frame is not pushed down by it.
            if (Build.BRAND.equals("nubia")) {//nubia(努比亚)
                topBarH = 0;
            } else {
                topBarH = getResources().getDimensionPixelSize(resourceId);
            }
        }
        mainTopTitle.setText("今日学习");
        mainTopLeftimg2.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        initVedioView();
        discussListFrag = PWDiscussListFragment.newInstance();
        fragmentList.add(discussListFrag);
        viewPager.setAdapter(new ScrollAblePagerAdapter(getSupportFragmentManager(), fragmentList));
        // Makes the discussion fragment the container whose scrolling scrollableLayout coordinates
        // with its own header scrolling.
        scrollableLayout.getHelper().setCurrentScrollableContainer(fragmentList.get(0));
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void initViews() {
        // The text and voice buttons start hidden; the discuss button opens and closes them as a
        // pair.
        imgTxt.setVisibility(View.GONE);
        imgVoice.setVisibility(View.GONE);
        //监听滑动动画
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {

            @Override
            public void onScroll(int currentY, int maxY) {

                LogUtil.e("scrollableLayout", currentY + "//" + maxY);
                // Moves the floating video frame up by the scroll distance from its resting place.
                // Example: with videoTopMargin 132, topBarH 72 and currentY 100, the frame's y
                // becomes -100 + 132 + 72 = 104.
                flNew.setY(-currentY
                        + videoTopMargin + topBarH);
            }
        });
    }

    /**
     * Enforces the 300-character limit on the discussion text box.
     */
    @Override
    protected void initListeners() {
        //字数监听
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the text read in beforeTextChanged is over 300 characters, the characters
                // before the cursor that go over are removed. The cursor is then put back, because
                // setText moves it.
                int editStart = etComment.getSelectionStart();
                int editEnd = etComment.getSelectionEnd();
                if (temp.length() > 300) {
                    showToast("字数在300字以内");
                    // setText replaces the box's content with the trimmed text, which is why the
                    // selection has to be restored on the next line.
                    int from = AndroidUtils.cutOverLimit(s, editEnd, 300);
                    etComment.setText(s);
                    etComment.setSelection(from);
                }
            }
        });
    }

    /**
     * Creates the presenter and asks it for the chapter; the presenter must exist before the
     * progress handler, daka or an upload call it, and its answer arrives in chapterData.
     */
    @Override
    protected void getDateForService() {
        super.getDateForService();
        pictureWritePresenter = new PictureWritePresenter(this);
        // The fixed value "73" is the same one upLoadReadVoice sends as productType.
        pictureWritePresenter.pwChapterDetail(context, memberId, "73", productChatperId);//获取当前课程
    }

    /**
     * Dispatches every bound click; cases that need server data check dataBean or chapterId first
     * and do nothing while they are missing.
     */
    @OnClick({R.id.image_bt, R.id.main_top_left, R.id.video_frequency, R.id.img_txt, R.id.img_voice,
            R.id.tv_commit, R.id.img_close, R.id.tv_daka, R.id.tv_daka_hint_goto, R.id.tv_discuss, R.id.main_top_leftimg2, R.id.view_shadow})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.main_top_leftimg2:
                Utils.startMainUiTab(context, 3);
                break;
            case R.id.main_top_left:
                finish();
                break;
            case R.id.video_frequency:
                // Without chapter data there is no video id to play, so the click is ignored.
                if (dataBean != null)
                    startVedioPlay(dataBean.getVideo());
                break;
            // Tapping the dim overlay behind the text panel closes the panel just like its close
            // button.
            case R.id.view_shadow:
            case R.id.img_close:
                closeTxtCommit();
                break;
            case R.id.tv_daka_hint_goto:
                // Opens the clock statistics screen for the same product hour, starting at its
                // first course.
                intent = new Intent(context, PWPunchCardStatisActivity.class);
                intent.putExtra("productHoursId", productHoursId)
                        .putExtra("selCoursePos", 0);
                startActivity(intent);
                break;
            case R.id.tv_daka:
                if (dataBean != null)
                    daka();
                break;
            case R.id.img_txt:
                // Opens the text panel only when it is hidden, logging the choice as discussion
                // type 1 first.
                if (linearTxtDiscuss.getVisibility() != View.VISIBLE) {

                    ArrayList<String> logListW = new ArrayList<>();
                    logListW.add("pt:看图写话");
                    logListW.add("event_type:study");
                    logListW.add("bhv_type:discuss");
                    logListW.add("bhv_name:讨论_语音/讨论文字");
                    logListW.add("chapter_id:" + productChatperId);
                    logListW.add("type:1");
                    LogCollectUtils.putClientToService(getApplicationContext(),
                            "picture_writing_day_study", logListW);


                    linearTxtDiscuss.setVisibility(View.VISIBLE);
                    viewShadow.setVisibility(View.VISIBLE);
                    etComment.setFocusable(true);
                    etComment.setFocusableInTouchMode(true);
                    etComment.requestFocus();
                    etComment.findFocus();
                    // The panel was just shown and the box focused, so toggling the soft input
                    // here opens the keyboard; a null current focus skips it.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null && imm.isActive()) {
                        if (PWStudyActivity.this.getCurrentFocus() != null) {
                            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }

                break;
            case R.id.tv_discuss:
                // Before the fragment reports a state this button does nothing; "0" shows a toast
                // and never opens the text and voice buttons.
                if (gagSatate != null) {
                    if ("0".equals(gagSatate)) {
                        showToast("你已被禁言，请联系服务老师");
                    } else {
                        if (imgVoice.getVisibility() == View.GONE) {
                            // When the user already has three or more discussions in this chapter
                            // the buttons stay closed and a toast explains the limit.
                            if (discussListFrag.getMyTalkListSize() >= 3) {
                                showToast("这个章节，您已经发了三条讨论了哦！");
                            } else {
                                isShowDiscussSelView = true;
                                imgVoice.setVisibility(View.VISIBLE);
                                imgTxt.setVisibility(View.VISIBLE);
                                tvDiscuss.setImageResource(R.mipmap.tu_kantu_taolun_close);
                            }
                        } else {
                            // Clicking again while the buttons are open closes them and restores
                            // the discuss icon.
                            isShowDiscussSelView = false;
                            tvDiscuss.setImageResource(R.mipmap.tu_kantu_taolun);
                            imgVoice.setVisibility(View.GONE);
                            imgTxt.setVisibility(View.GONE);
                        }
                    }

                }
                break;
            case R.id.img_voice:

                // Logged as discussion type 2, the voice counterpart of type 1 above.
                ArrayList<String> logListW = new ArrayList<>();
                logListW.add("pt:看图写话");
                logListW.add("event_type:study");
                logListW.add("bhv_type:discuss");
                logListW.add("bhv_name:讨论_语音/讨论文字");
                logListW.add("chapter_id:" + productChatperId);
                logListW.add("type:2");
                LogCollectUtils.putClientToService(getApplicationContext(),
                        "picture_writing_day_study", logListW);

                // Any playing voice message and the video are stopped before the recorder popup
                // opens, so no other audio keeps playing while recording.
                if (VoicePlayClickListener.isPlaying)
                    VoicePlayClickListener.currentPlayListener.stopPlayVoice();
                if (isVedioPlaying) {
                    stopPlay();
                }
                if (recordController != null)
                    recordController.recorderPopupWindow();
                break;
            case R.id.image_bt:
                // The back-to-portrait button only acts when the screen is not already in
                // portrait.
                if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT)//横屏时
                {
                    changeToPortrait();
                }
                break;
            case R.id.tv_commit:
                // chapterId is still empty until chapterData has run, and a post is then silently
                // dropped.
                if (chapterId == null || "".equals(chapterId)) {

                } else {
                    String content = etComment.getText().toString();
                    if ("".equals(content)) {
                        showToast("请输入内容");
                    } else {
                        // The box is cleared right after the request is handed to the presenter,
                        // without waiting for its answer.
                        upLoadReadVoice(content, 0);
                        etComment.setText("");
                    }
                }
                break;
        }
    }

    /**
     * isFirst is false after onPause or homeClickListener paused a playing video, so the cover and
     * play button are shown again over the paused player.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isFirst) {
            viewpagerId.setVisibility(View.VISIBLE);
            videoFrequency.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pauses a playing video, keeps its position and marks isFirst false so the next play click
     * resumes with start instead of reloading the video id.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Cleared before anything else so a headset plugged in while this screen is away never
        // restarts the video.
        pausedByUnplug = false;
        if (isVedioPlaying) {
            stopPosition = videoview.getCurrentPosition();
            isFirst = false;
            videoview.pause();
            isVedioPlaying = false;
            // Leaving the screen during playback also returns the layout to portrait.
            changeToPortrait();
        }
        if (VoicePlayClickListener.isPlaying)
            VoicePlayClickListener.currentPlayListener.stopPlayVoice();

    }

    /**
     * Releases the player and recorder, logs the leave event, unregisters both receivers and drops
     * pending progress polls.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoview != null) {
            videoview.destroy();
        }

        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:看图写话");
        logList.add("event_type:study");
        logList.add("bhv_type:pv_leave");
        logList.add("bhv_name:离开学习页面");
        LogCollectUtils.putClientToService(getApplicationContext(),
                "picture_writing_day_study", logList);
        if (recordController != null) {
            recordController.release();
            recordController = null;
        }
        if (mHomeKeyEventReceiver != null)
            unregisterReceiver(mHomeKeyEventReceiver);
        if (headsetPlugReceiver != null)
            unregisterReceiver(headsetPlugReceiver);
        // Removing the queued poll keeps videoHandler from calling the presenter after the
        // activity is gone.
        videoHandler.removeMessages(PROGRESS_CHANGE);
        if (writingMaterialsStudyActivity == this) {
            writingMaterialsStudyActivity = null;
        }
    }

    /**
     * Callback from the discussion fragment; the value is stored and read by the discuss button.
     */
    @Override
    public void returnGogStateStr(String gagSatate) {
        this.gagSatate = gagSatate;
    }

    /**
     * Clears the typed text in every case, but hides the keyboard, panel and overlay only when the
     * panel is not already GONE.
     */
    private void closeTxtCommit() {
        etComment.setText("");
        if (linearTxtDiscuss.getVisibility() != View.GONE) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null && imm.isActive()) {
                if (PWStudyActivity.this.getCurrentFocus() != null)
                    imm.hideSoftInputFromWindow(PWStudyActivity.this.getCurrentFocus().getWindowToken(), 0);
            }
            linearTxtDiscuss.setVisibility(View.GONE);
            viewShadow.setVisibility(View.GONE);
        }
    }

    /**
     * Message code for the study-progress poll run by videoHandler.
     */
    private static final int PROGRESS_CHANGE = 21;
    /**
     * Delay in milliseconds between progress polls.
     */
    private static final int CHNAGE_TIME = 2000;
    @SuppressLint("HandlerLeak")
    private Handler videoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PROGRESS_CHANGE:
                    double pos = getVideoProgress();
                    LogUtil.e("handlerV", pos + "//");
                    // Example: at position 50000 of 60000 the ratio is 0.833, so the status is
                    // sent; at 40000 of 60000 it is 0.667 and another poll is queued.
                    if (pos > 0.7) {
                        pictureWritePresenter.wmPutStudyStatus(context, memberId, "73", productChatperId);//看视频完成状态
                    } else {
                        sendMessageDelayed(obtainMessage(PROGRESS_CHANGE), CHNAGE_TIME);
                    }
                    break;
            }

        }
    };

    @Override
    public void indexData(PWHomeResBean homeResBean) {

    }

    /**
     * Stores the chapter, its ids and end flag, shows the video cover and hands the content and
     * ids to the discussion fragment. A response without data changes nothing, leaving chapterId
     * empty and dataBean null, and any exception while applying it is printed and ignored.
     */
    @Override
    public void chapterData(PWChapterResBean homeResBean) {
        if (homeResBean.getData() != null) {
            try {
                dataBean = homeResBean.getData();
                chapterId = dataBean.getChapterId();
                moocClassId = dataBean.getMoocClassId();
                courseIsEnd = dataBean.getCourseIsEnd();
                ImageLoader.getInstance().displayImage(dataBean.getVideoCover(), viewpagerId, UApplications.imageOptions);
                discussListFrag.setIntentData(dataBean.getContent(), chapterId, moocClassId, selPlanPos);
                // The chapter status, not the clock status, drives the studied hint; "2" means
                // studied.
                setDakaStatus(dataBean.getChapterStatus());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Restarts the progress poll when the video is playing and the chapter is not yet studied.
     */
    @Override
    public void returnStudyStatus(String code) {
        LogUtil.e("ddddddddddd", code + "/////");
        if (videoview != null && isVedioPlaying && !"2".equals(dataBean.getChapterStatus())) {
            videoHandler.sendEmptyMessage(PROGRESS_CHANGE);
        }
    }

    @Override
    public void planList(PWPlanListBean pwPlanListBean) {

    }

    @Override
    public void discussList(PWDiscussBean homeResBean) {

    }

    @Override
    public void integrals(PWIntegralBean.DataBean data) {

    }

    @Override
    public void cardStatais(PWStudyBean.DataBean data) {

    }

    @Override
    public void mineData(MyMineData.DataBean returnCode) {

    }

    @Override
    public void shareDate(PWShareBean.DataBean data) {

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

    /**
     * Handles presenter results by type. Type 0 runs the post-submit steps, type 1 the steps after
     * a clock, and type 2 marks the chapter studied; any other type is ignored.
     */
    @Override
    public void returnMsg(int type, String returnMsg) {
        if (type == 0) {
            closeTxtCommit();
            discussListFrag.getDiscussFormService();
            // When the chapter is not yet clocked the dialog gets the select listener, whose right
            // button runs daka. A returnMsg other than "0" is shown as the integral with showType
            // 0; "0" shows the fixed success text with showType 1.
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

            // Closes the text and voice buttons if they were left open after posting.
            if (imgVoice.getVisibility() != View.GONE) {
                isShowDiscussSelView = false;
                tvDiscuss.setImageResource(R.mipmap.tu_kantu_taolun);
                imgVoice.setVisibility(View.GONE);
                imgTxt.setVisibility(View.GONE);
            }

            // Other screens learn of the post through EventBus only when the opener supplied a
            // position.
            if (selPlanPos >= 0) {
                MessageEvent messageEvent = new MessageEvent("writing_fodder_commit_success_key");
                messageEvent.setPos(selPlanPos);
                messageEvent.setMoudle("1");
                EventBus.getDefault().post(messageEvent);
            }
        } else if (type == 1) {
            // Notifies the opener of the clock, then shows the success dialog with returnMsg
            // inserted as the day count, and marks dataBean clocked so later dialogs no longer
            // offer daka.
            if (selPlanPos >= 0) {
                MessageEvent messageEvent = new MessageEvent("writing_fodder_daka_success_key");
                messageEvent.setPos(selPlanPos);
                EventBus.getDefault().post(messageEvent);
            }
            showStudyFinishDialog(2, 0, 1, 0, "分享成功，您已累计打卡" + returnMsg + "天", null);
            if (!"1".equals(dataBean.getClockStatus())) {
                dataBean.setClockStatus("1");
            }
        } else if (type == 2) {
            // Marks the chapter studied locally, updates the hint and stops polling, so neither
            // the poll nor onPlay nor onCompletion reports the study status again.
            dataBean.setChapterStatus("2");
            setDakaStatus("2");
            videoHandler.removeMessages(PROGRESS_CHANGE);
            if (selPlanPos >= 0) {
                MessageEvent messageEvent = new MessageEvent("writing_fodder_study_success_key");
                messageEvent.setPos(selPlanPos);
                EventBus.getDefault().post(messageEvent);
            }
            // Kept for the completion dialog that onCompletion shows when the video ends.
            studyIntegral = returnMsg;
        }
    }

    /**
     * Adds the request's disposable to the disposables collection that this class inherits rather
     * than declares.
     */
    @Override
    public void returnDisposable(Disposable d) {
        disposables.add(d);
    }

    /**
     * Dialog listener whose right button starts daka; the left button does nothing.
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

    /**
     * Called with the chapter status. "2" shows the studied image and text; any other non-empty
     * value shows the not-studied pair, and null or empty leaves the hint as it is.
     */
    private void setDakaStatus(String clockStatus) {
        if (!TextUtils.isEmpty(clockStatus)) {
            if ("2".equals(clockStatus)) {
                if (img_daka_hint != null)
                    img_daka_hint.setImageBitmap(ImageUtil.readBitMap(context, R.mipmap.tu_kantu_xuexi_yidaka));
                tv_daka_hint.setText("本节已学习");
                tv_daka_hint_goto.setText("查看详情");
            } else {
                if (img_daka_hint != null)
                    img_daka_hint.setImageBitmap(ImageUtil.readBitMap(context, R.mipmap.tu_kantu_xuexi_weidaka));
                tv_daka_hint.setText("本节未学习");
                tv_daka_hint_goto.setText("查看详情");
            }
        }
    }

    /**
     * 获取视频进度
     *
     * @return
     */
    private double getVideoProgress() {
        // Returns position divided by duration, or 0 when the view is null or either value is 0 or
        // less. Example: position 30000 and duration 60000 give 0.5.
        if (videoview == null) {
            return 0d;
        } else {
            double stopPosition = videoview.getCurrentPosition();
            double allVideoTime = videoview.getDuration();
            LogUtil.e("progress", stopPosition + "//" + allVideoTime);
            // Guarding the duration first avoids dividing by zero before the player knows the
            // video length.
            return allVideoTime <= 0f ? 0.0 : (stopPosition <= 0f ? 0.0 : stopPosition / allVideoTime);
        }
    }

    /**
     * Portrait height of the video frame, computed in initVedioView and restored by
     * changeToPortrait.
     */
    private int adjusted_h = 0;

    /**
     * 初始化视频
     */
    private void initVedioView() {
        // Sets up the controller, headset receiver, frame sizes and all player listeners;
        // bindViews calls it once.
        videoTopMargin = Utils.dipToPx(context, 44);
        mediaController = new MediaController(context, "0");// 视频控制条初始化
        mediaController.setAnchorView(videoview);
        mediaController.setInstantSeeking(false);
        mediaController.setIjkVideoView(videoview);
        videoview.setMediaController(mediaController);
        // The controller's onPortrait callback switches the layout to landscape and its
        // onLandscape callback switches back to portrait.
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
        // The receiver registered here is unregistered in onDestroy.
        registerHeadsetPlugReceiver();//耳机插拔监听

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        scrW = displayMetrics.widthPixels;
        scrH = displayMetrics.heightPixels;

        float ratio = (float) 16 / (float) 9;
        //视频控件高度
        adjusted_h = (int) Math.ceil((float) scrW / ratio);
        LogUtil.e("videoS", "=========走了");
        // flNew holds the player and floats over the page; it is moved with setY rather than by
        // the layout.
        RelativeLayout.LayoutParams iParams = (RelativeLayout.LayoutParams) flNew.getLayoutParams(); // 取控件当前的布局参数
        iParams.height = adjusted_h;
        flNew.setLayoutParams(iParams);

        flNew.setY(videoTopMargin);

        // viewVideo gets the same height as the player frame, so it keeps that space in the linear
        // layout below the floating frame.
        LinearLayout.LayoutParams iParamsViewVideo = (LinearLayout.LayoutParams) viewVideo.getLayoutParams(); // 取控件当前的布局参数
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
        // A tap on the video shows or hides the control bar.
        videoview.setClick(new IjkVideoView.Click() {
            @Override
            public void callback(boolean isViewSelected, boolean isVideoSelected) {
                mediaController.toggleVisiblity();
            }
        });

        // When isFirst is false the video has already been paused once by onPause or
        // homeClickListener, so a newly prepared player is paused at once and the cover and play
        // button are shown again. The progress view's maximum is set to the duration in every case
        // for the swipe display.
        videoview.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                if (!isFirst) {
                    if (videoview != null) {
                        videoview.pause();
                        if (viewpagerId != null)
                            viewpagerId.setVisibility(View.VISIBLE);
                        if (videoFrequency != null)
                            videoFrequency.setVisibility(View.VISIBLE);
                    }
                }
                polyvPlayerProgressView.setViewMaxValue(videoview.getDuration());
            }
        });
        // Returning true marks the error as handled after the toast.
        videoview.setOnErrorListener(new IPolyvOnErrorListener2() {

            @Override
            public boolean onError() {
                showToast("视频异常，请重新播放");
                return true;
            }
        });
        // Hides the control bar and maps the reason code to a message; unknown codes fall to the
        // default text.
        videoview.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {

            @Override
            public boolean onVideoPlayError(int playErrorReason) {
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
                // The raw reason code is appended so the message shows which case occurred.
                message += "(error code " + playErrorReason + ")";
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("错误");
                builder.setMessage(message);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                // The dialog is shown only while the activity is not finishing, as a dialog cannot
                // be attached to a window that is going away.
                if (context != null && !isFinishing()) {
                    builder.show();
                }
                return true;
            }
        });
        // Tracks playback segments for setCollectDate and starts or stops the progress poll with
        // the video.
        videoview.setOnPlayPauseListener(new IjkVideoView.OnPlayPauseListener() {

            @Override
            public void onPause() {
                LogUtil.e("voide", "onPause");
                isVedioPlaying = false;
                // Stops the poll and logs the segment from startPlayTime to the current position.
                videoHandler.removeMessages(PROGRESS_CHANGE);
                if (videoview != null)
                    stopPlayTime = videoview.getCurrentPosition();
                setCollectDate();
            }

            @Override
            public void onPlay() {
                LogUtil.e("voide", "onPlay");
                ArrayList<String> logList = new ArrayList<>();
                logList.add("pt:看图写话");
                logList.add("event_type:study");
                logList.add("bhv_type:click");
                logList.add("bhv_name:播放按钮点击");
                LogCollectUtils.putClientToService(getApplicationContext(),
                        "picture_writing_day_study", logList);
                if (videoview != null) {
                    // Start point and length of the new segment, logged later by setCollectDate.
                    startPlayTime = videoview.getCurrentPosition();
                    allDuration = videoview.getDuration();
                }
                if (viewpagerId != null)
                    viewpagerId.setVisibility(View.GONE);
                if (videoFrequency != null)
                    videoFrequency.setVisibility(View.GONE);
                isVedioPlaying = true;
                if (VoicePlayClickListener.isPlaying)
                    VoicePlayClickListener.currentPlayListener.stopPlayVoice();

                // The poll starts only for a chapter not yet studied; a "2" status means it was
                // already reported.
                if (!"2".equals(dataBean.getChapterStatus()))
                    videoHandler.sendEmptyMessage(PROGRESS_CHANGE);
            }

            @Override
            public void onCompletion() {
                LogUtil.e("voide", "onCompletion");
                // A finished video is logged as ending at its full length rather than at the
                // current position.
                stopPlayTime = allDuration;
                setCollectDate();
                if (viewpagerId != null)
                    viewpagerId.setVisibility(View.VISIBLE);
                if (videoFrequency != null)
                    videoFrequency.setVisibility(View.VISIBLE);
                // Reports the study status at the end too, in case the poll never passed 0.7.
                if (!"2".equals(dataBean.getChapterStatus()))
                    pictureWritePresenter.wmPutStudyStatus(context, memberId, "73", productChatperId);
                // The completion dialog appears only when studyIntegral holds a value other than
                // "0"; it offers daka through the select listener only while the chapter is not
                // clocked.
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
        });
        // Each unfinished left swipe moves the target back by 10000; the finishing callback, with
        // isVideoSelected true, seeks there and resets the target to 0. Example: from 25000 the
        // targets go 15000, 5000, then -5000 clamped to -1, and the final seek goes to 0.
        videoview.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {

            @Override
            public void callback(boolean isViewSelected, boolean isVideoSelected) {

                Log.e("dddddddd", String.format("SwipeLeft %b %b", isViewSelected, isVideoSelected));
                if (fastForwardPos == 0) {
                    fastForwardPos = videoview.getCurrentPosition();
                }
                if (isVideoSelected) {
                    if (fastForwardPos < 0) {
                        fastForwardPos = 0;
                    }
                    videoview.seekTo(fastForwardPos);
                    // Seeking alone does not restart a video that has reached the end, so a
                    // completed player is started again.
                    if (videoview.isCompletedState()) {
                        videoview.start();
                    }
                    fastForwardPos = 0;
                } else {
                    fastForwardPos -= 10 * 1000;
                    if (fastForwardPos <= 0)
                        fastForwardPos = -1;
                }
                polyvPlayerProgressView.setViewProgressValue(fastForwardPos, videoview.getDuration(), isVideoSelected,
                        false);
            }
        });
        // Each unfinished right swipe moves the target forward by 10000, clamped to the duration;
        // the finishing callback seeks there. Example: with duration 60000 and position 45000, the
        // targets go 55000 then 65000 clamped to 60000.
        videoview.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {

            @Override
            public void callback(boolean isViewSelected, boolean isVideoSelected) {

                Log.e("sssssss", String.format("SwipeRight %b %b", isViewSelected, isVideoSelected));
                if (fastForwardPos == 0) {
                    fastForwardPos = videoview.getCurrentPosition();
                }
                if (isVideoSelected) {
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
                    if (fastForwardPos > videoview.getDuration()) {
                        fastForwardPos = videoview.getDuration();
                    }
                }
                polyvPlayerProgressView.setViewProgressValue(fastForwardPos, videoview.getDuration(), isVideoSelected,
                        true);
            }
        });

        // Toggles the control bar only while the player is in a playback state; otherwise the tap
        // is ignored.
        videoview.setOnGestureClickListener(new IPolyvOnGestureClickListener() {

            @Override
            public void callback(boolean isViewSelected, boolean isVideoSelected) {

                if (videoview != null && videoview.isInPlaybackState()) {
                    if (mediaController == null) {
                        return;
                    }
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
     * True until onPause or homeClickListener pauses a playing video; startVedioPlay then resumes
     * with start instead of loading the video id again.
     */
    private boolean isFirst = true;
    private int stopPosition = 0;

    /**
     * 开始播放
     */
    private void startVedioPlay(String vedioVid) {
        // An empty video id returns before anything is logged or started.
        if (vedioVid == null || "".equals(vedioVid))
            return;
        // Every play click is counted through the presenter, whether it loads or resumes the
        // video.
        statisticVedioPlay();
        if (VoicePlayClickListener.isPlaying)
            VoicePlayClickListener.currentPlayListener.stopPlayVoice();
        isVedioPlaying = true;
        stopPosition = 0;
        // A video paused by leaving the screen resumes from the player's own position; otherwise
        // the id is loaded and the progress view reset.
        if (!isFirst) {
            videoview.start();
            viewpagerId.setVisibility(View.INVISIBLE);
            videoFrequency.setVisibility(View.INVISIBLE);
        } else {
            loadingprogress11.setVisibility(View.VISIBLE);
            videoview.setVisibility(View.VISIBLE);
            // The controller is handed a single-item list built from the same id and the chapter
            // cover.
            videoview.setVid(vedioVid, 1);
            ChaptersFileVideoListBean bean = new ChaptersFileVideoListBean("2", dataBean.getVideoCover(), vedioVid, "", "");
            List<ChaptersFileVideoListBean> vidList = new ArrayList<>();
            vidList.add(bean);
            //重置播放进度
            polyvPlayerProgressView.resetMaxValue();
            mediaController.setVidCurrent(0, "0", "", "", "", "", "", vidList);
            viewpagerId.setVisibility(View.INVISIBLE);
            videoFrequency.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Pauses the video and clears isVedioPlaying; the voice button calls it before opening the
     * recorder.
     */
    public void stopPlay() {
        isVedioPlaying = false;
        stopPosition = videoview.getCurrentPosition();
        videoview.pause();

    }

    /**
     * Listens for headset plug broadcasts with a receiver that onDestroy unregisters.
     */
    private void registerHeadsetPlugReceiver() {
        headsetPlugReceiver = new HeadsetPlugReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(headsetPlugReceiver, intentFilter);
    }

    /**
     * Shares pausedByUnplug with onPause, which clears it so that a headset plugged in after
     * leaving the screen does not restart the video.
     */
    public class HeadsetPlugReceiver extends BroadcastReceiver {
        private static final String TAG = "HeadsetPlugReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            // State 0 pauses the video and state 1 starts it if state 0 paused it. An intent
            // without a "state" extra is ignored.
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

    private boolean isLandscape = false;

    /**
     * Switches to fullscreen landscape: the frame fills the rotated screen, the control bar hides,
     * the back-to-portrait button appears and every other part of the page is hidden.
     */
    public void changeToLandscape() {
        isLandscape = !isLandscape;
        //这里是横屏的一些设置,其它的你可以按需求来设定
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(scrH, scrW);
        p.setMargins(0, 0, 0, 0);
        flNew.setLayoutParams(p);
        stopPosition = videoview.getCurrentPosition();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mediaController.hide();
        flNew.setY(topBarH);
        imageBt.setVisibility(View.VISIBLE);
        tvDiscuss.setVisibility(View.GONE);
        tvDaka.setVisibility(View.GONE);
        // The text and voice buttons are hidden only if they were open, so changeToPortrait can
        // tell from the same flag whether to restore them.
        if (isShowDiscussSelView) {
            imgTxt.setVisibility(View.GONE);
            imgVoice.setVisibility(View.GONE);
        }

        viewPop.setVisibility(View.GONE);
        scrollableLayout.setVisibility(View.GONE);
        relTitleAll.setVisibility(View.GONE);
        rel_daka_hint.setVisibility(View.GONE);
        view_line.setVisibility(View.GONE);
    }

    /**
     * Restores the portrait frame size and the page parts changeToLandscape hid, leaves fullscreen
     * and requests portrait orientation.
     */
    public void changeToPortrait() {
        isLandscape = !isLandscape;
        //这里是竖屏的一些设置,其它的你可以按需求来设定
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(scrW, adjusted_h);
        flNew.setLayoutParams(p);
        stopPosition = videoview.getCurrentPosition();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        videoview.setVideoLayout(0);
        flNew.setY(0);
        // Resetting the scroll to the top keeps the scroll-based frame offset in step with the
        // frame's new position.
        scrollableLayout.scrollTo(0, 0);
        imageBt.setVisibility(View.GONE);
        tvDiscuss.setVisibility(View.VISIBLE);
        tvDaka.setVisibility(View.VISIBLE);
        if (isShowDiscussSelView) {
            imgTxt.setVisibility(View.VISIBLE);
            imgVoice.setVisibility(View.VISIBLE);
        }
        viewPop.setVisibility(View.VISIBLE);
        scrollableLayout.setVisibility(View.VISIBLE);
        relTitleAll.setVisibility(View.VISIBLE);
        rel_daka_hint.setVisibility(View.VISIBLE);
        view_line.setVisibility(View.VISIBLE);
    }

    //屏幕翻转的回调函数，在这个函数重新布局，不然会挡住底部组件
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        /**监听屏幕旋转*/
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // When the rotation to portrait arrives, the frame moves back below the top margin
            // that changeToPortrait had set to 0.
            flNew.setY(videoTopMargin);
        }
    }

    /**
     * Back closes the open text panel first, then in portrait finishes the activity, and in
     * landscape returns to portrait; in all three cases the key is consumed and super is not
     * called.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isOnKeyDown = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (linearTxtDiscuss.getVisibility() == View.VISIBLE) {
                closeTxtCommit();
            } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                finish();
            } else {
                changeToPortrait();
            }
        } else {
            isOnKeyDown = super.onKeyDown(keyCode, event);
        }
        return isOnKeyDown;
    }

    /**
     * Configures the recorder popup on viewPop with this activity as its listener, a visible close
     * icon, no close on tapping the dim area, and the text colors, icons and hints it shows.
     */
    private void initRecodControl() {
        recordController = new DailyRecordController(context, viewPop, memberId);
        recordController.setRecordControlListener(this);
        recordController.isVisibleCloseIcon(true);
        recordController.isEnabledCloseView(false);//取消点击灰屏关闭弹出框
        recordController.setTvColor(getResources().getColor(R.color.idioms_main_color), getResources().getColor(R.color.idioms_main_color), getResources().getColor(R.color.idioms_main_color), getResources().getColor(R.color.idioms_main_color));
        recordController.setVoiceIcon(R.mipmap.ic_idioms_yuyin_zanting, R.mipmap.ic_idioms_yuyin_bofang, R.mipmap.ic_idioms_yuyin_luyin);
        recordController.setRecordHintStr("点击话筒开始录音", "点击波纹，结束录音");
    }

    @Override
    public void startRecord() {

    }

    @Override
    public void stopRecord() {

    }

    /**
     * The recorder's delete request first asks the user to confirm in showDelVoiceDialog.
     */
    @Override
    public void delRecordVoice() {
        showDelVoiceDialog();
    }

    /**
     * Path and length of the last recording, stored by uploadRecordVoice and read by
     * upLoadReadVoice; value stays -1 until a recording arrives.
     */
    private String voiceFilePath = null;
    private long value = -1;

    /**
     * Stores the recording, then uploads it as a voice discussion and closes the recorder popup.
     */
    @Override
    public void uploadRecordVoice(String voicePath, long value) {
        this.voiceFilePath = voicePath;
        this.value = value;
        // Without a chapterId nothing is uploaded and the popup stays open, though the path and
        // length are kept.
        if (chapterId == null || "".equals(chapterId)) {

        } else {
            upLoadReadVoice("", 1);
            if (recordController != null)
                recordController.closePopupwindown();
        }
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void closePopWindow() {

    }

    /**
     * Same pause as onPause but without changing orientation, and it also tells the recorder about
     * the home press.
     */
    private void homeClickListener() {
        if (recordController != null) {
            recordController.homeClickListener();
        }
        if (VoicePlayClickListener.isPlaying)
            VoicePlayClickListener.currentPlayListener.stopPlayVoice();
        if (isVedioPlaying) {
            stopPosition = videoview.getCurrentPosition();
            isFirst = false;
            videoview.pause();
            isVedioPlaying = false;
        }
        if (VoicePlayClickListener.isPlaying)
            VoicePlayClickListener.currentPlayListener.stopPlayVoice();
    }

    /**
     * 上传我的讨论
     *
     * @param content
     */
    private void upLoadReadVoice(String content, int type) {
        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/writing_material_talk/save_my_talk.mo?";
        // Form fields common to text and voice posts; productType carries the same "73" the
        // presenter calls use.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("memberId", RetrofitParmsUtils.convertToRequestBody(memberId));
        params.put("chapterId", RetrofitParmsUtils.convertToRequestBody(chapterId));
        params.put("moocClassId", RetrofitParmsUtils.convertToRequestBody(moocClassId));
        params.put("productType", RetrofitParmsUtils.convertToRequestBody("73"));
        LogUtil.e("ddddddddd", memberId + "//" + chapterId + "//" + moocClassId);
        List<File> fileList = new ArrayList<>();
        List<MultipartBody.Part> partList = new ArrayList<>();
        // Type 0 sends the text as content; any other type sends the recorded file, its length and
        // empty content.
        if (type == 0) {
            params.put("content", RetrofitParmsUtils.convertToRequestBody(content));
        } else {
            // With no recorded path the file list stays empty and the upload carries no audio
            // part.
            if (!TextUtils.isEmpty(voiceFilePath)) {
                File file = new File(voiceFilePath);
                fileList.add(file);
            }
            partList = RetrofitParmsUtils.filesToMultipartBodyPart(fileList);
            params.put("audioLength", RetrofitParmsUtils.convertToRequestBody(value + ""));
            params.put("content", RetrofitParmsUtils.convertToRequestBody(""));
        }
        // The presenter's result comes back through returnMsg.
        pictureWritePresenter.pwSaveMyTalk(context, params, partList);
    }

    /**
     * 打卡
     */
    private void daka() {
        // Logs the daka click, then opens the share panel; the clock is recorded only after a
        // successful share.
        ArrayList<String> logListS = new ArrayList<>();
        logListS.add("pt:看图写话");
        logListS.add("event_type:study");
        logListS.add("bhv_type:clock");
        logListS.add("bhv_name:打卡_朋友圈/打卡_好友");
        logListS.add("chapter_id:" + chapterId);
        logListS.add("type:2");
        LogCollectUtils.putClientToService(getApplicationContext(),
                "picture_writing_day_study", logListS);
        // Failed or cancelled shares do nothing, so the clock status stays as it was.
        ShareUtils.showShareImgNew(context, dataBean.getShareIcon(), dataBean.getShareUrl(), dataBean.getAppShareDesc(), "", new ShareUtils.OnShareListener() {
            @Override
            public void OnShareSuccess(String platName) {
                //打卡
                pictureWritePresenter.pwClock(context, memberId, productChatperId, "73", "2", productHoursId);
            }

            @Override
            public void OnShareFail(String platName) {
            }

            @Override
            public void OnShareCancel(String platName) {
            }
        });
    }

    /**
     * 统计视频点击事件
     */
    private void statisticVedioPlay() {
        // Counts a play click for the chapter through the presenter.
        LogUtil.e("ddddddddddd", memberId + "//" + productChatperId);
        pictureWritePresenter.pwStudyVedio(context, memberId, "73", productChatperId);//视频点击统计
    }

    /**
     * type picks the title and image: 0 completion, 1 submission, anything else clock. The other
     * values go to IntegralTipsDialogFragment as given, except that type2 is replaced by 0 when
     * courseIsEnd is "1".
     */
    private void showStudyFinishDialog(int type, int type1, int showType, int type2, String integral,
                                       BaseDialog.OnSelectDialogClickListener onSelectDialogClickListener) {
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

        IntegralTipsDialogFragment.newInstance(title, type1, showType,
                courseIsEnd != null && courseIsEnd.equals("1") ? 0 : type2, resourse, integral, onSelectDialogClickListener)
                .show(PWStudyActivity.this);
    }

    /**
     * Confirmation dialog for deleting the recording; confirming dismisses it and tells the
     * recorder to delete, closing only dismisses it, and any exception while building it is
     * printed and ignored.
     */
    private void showDelVoiceDialog() {
        try {
            final Dialog dialog = new Dialog(context, R.style.dlg_priority);
            View dv = LayoutInflater.from(context).inflate(R.layout.dialog_idioms_study_close_discuss_voice_hit_layout, null);
            dialog.setContentView(dv);
            dialog.setCancelable(true);
            TextView tv_ok = (TextView) dv.findViewById(R.id.tv_ok);
            TextView tv_close = (TextView) dv.findViewById(R.id.tv_close);
            tv_ok.setBackgroundResource(R.drawable.bg_idioms_study_close_discuss_voice_hint_ok_shape);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.tv_close:
                            if (dialog != null)
                                dialog.dismiss();
                            break;
                        case R.id.tv_ok:
                            if (dialog != null)
                                dialog.dismiss();
                            if (recordController != null)
                                recordController.delRecordVoice();
                            break;
                    }
                }
            };
            tv_close.setOnClickListener(clickListener);
            tv_ok.setOnClickListener(clickListener);

            if (!dialog.isShowing())
                dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs one playback segment for the chapter: total length, start and end positions, and their
     * difference.
     */
    private void setCollectDate() {
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:看图写话");
        logList.add("event_type:study");
        logList.add("bhv_type:video");
        logList.add("bhv_name:播放视频回调");
        logList.add("chapter_id:" + chapterId);
        logList.add("v_len:" + allDuration);//视频总长度
        logList.add("v_start:" + startPlayTime);//视频播放时开始时间
        logList.add("v_end:" + stopPlayTime);//视频播放后结束时间
        // Example: a segment from 5000 to 35000 logs a played length of 30000; at completion the
        // end is allDuration.
        logList.add("v_paly_len:" + (stopPlayTime - startPlayTime));//此次播放时长
        LogCollectUtils.putClientToService(getApplicationContext(),
                "picture_writing_day_study", logList);
    }
}
