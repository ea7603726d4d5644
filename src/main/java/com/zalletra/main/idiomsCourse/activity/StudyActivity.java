/*
 * Shows one course chapter: a video frame at the top and, below it, a pager holding a discussion
 * page and a materials page. getIntentDate reads the ids and registers receivers, bindViews sizes
 * the video frame and builds the pages, and getDataFormService loads the chapter detail into
 * dataBean, which playback, sharing and the points dialogs all read. While the video plays, a
 * Handler polls every two seconds and reports the chapter finished once progress passes 70%.
 * Completion, text or voice posts, and shares each call the server and may show a points dialog
 * and post an EventBus event.
 */
package com.zalletra.main.idiomsCourse.activity;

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
import com.zalletra.beanNew.ResponseData;
import com.zalletra.controller.DailyRecordController;
import com.zalletra.controller.UApplications;
import com.zalletra.fragment.IntegralTipsDialogFragment;
import com.zalletra.fragment.ScrollAbleFragment;
import com.zalletra.listener.WritingFodderVoicePlayClickListener;
import com.zalletra.main.R;
import com.zalletra.main.idiomsCourse.bean.GottenIntegralResBean;
import com.zalletra.main.idiomsCourse.bean.IdiomsChapterDetailBean;
import com.zalletra.main.idiomsCourse.fragment.DiscussListFragment;
import com.zalletra.main.idiomsCourse.fragment.TodayFodderFragment;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.RetrofitParmsUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.ShareUtils;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;
import com.zalletra.utils.AndroidUtils;
import com.zalletra.view.ScrollableLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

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
 * Serves as the discussion fragment's callback for the gag state and as the record controller's
 * listener for voice recording, so both report back into this activity's fields.
 */
public class StudyActivity extends BaseActivity implements DiscussListFragment.ReturnGagStateInterface, DailyRecordController.RecordControlListener {

    /**
     * Message code for the progress poll; videoHandler handles no other code, and onDestroy and
     * the pause listener remove pending messages by this value.
     */
    private static final int PROGRESS_CHANGE = 21;
    /**
     * Delay between progress polls in milliseconds, so the poll runs every 2 seconds.
     */
    private static final int CHNAGE_TIME = 2000;
    /**
     * Static, so it is shared by every instance. onPlay sets it, the pause paths clear it, and the
     * voice-reply, onPause and home-key paths read it to decide whether a pause is needed.
     */
    public static boolean isVedioPlaying = false; //视频是否在播放标志
    /**
     * Points at the latest instance; assigned in getIntentDate and cleared when it is destroyed.
     */
    public static StudyActivity writingMaterialsStudyActivity = null;
    @BindView(R.id.tv_rb1)
    TextView tvRb1;
    @BindView(R.id.view_rb1)
    View viewRb1;
    @BindView(R.id.tv_rb2)
    TextView tvRb2;
    @BindView(R.id.view_rb2)
    View viewRb2;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.rel_daka_hint)
    RelativeLayout rel_daka_hint;//打卡背景
    @BindView(R.id.img_daka_hint)
    ImageView img_daka_hint;//打卡图片
    @BindView(R.id.tv_daka_hint)
    TextView tv_daka_hint;//打卡文字
    @BindView(R.id.tv_daka_hint_goto)
    TextView tv_daka_hint_goto;
    @BindView(R.id.rel_title_all)
    RelativeLayout relTitleAll;
    @BindView(R.id.image_bt)
    ImageButton imageBt;
    /**
     * Player view. It is configured once in initVedioView, paused in the lifecycle handlers and
     * released in onDestroy.
     */
    @BindView(R.id.videoview)
    IjkVideoView videoview;
    /**
     * Cover image loaded from dataBean's video cover. It is hidden while the video plays and shown
     * again when playback pauses or completes.
     */
    @BindView(R.id.viewpagerId)
    ImageView viewpagerId;
    /**
     * Play button over the cover. Clicking it calls startVedioPlay, and it is hidden and shown
     * together with the cover.
     */
    @BindView(R.id.video_frequency)
    ImageView videoFrequency;
    @BindView(R.id.loadingprogress11)
    ProgressBar loadingprogress11;
    /**
     * Shows the seek target while a horizontal swipe is in progress, and its maximum is set to the
     * video duration once the video is prepared.
     */
    @BindView(R.id.polyv_player_progress_view)
    PolyvPlayerProgressView polyvPlayerProgressView;
    /**
     * Anchor view handed to the record controller for its popup. It is hidden in landscape.
     */
    @BindView(R.id.viewPop)
    View viewPop;
    @BindView(R.id.tv_discuss)
    ImageView tvDiscuss;
    @BindView(R.id.tv_daka)
    ImageView tvDaka;
    @BindView(R.id.view_video)
    View viewVideo;
    @BindView(R.id.img_txt)
    ImageView imgTxt;
    @BindView(R.id.img_voice)
    ImageView imgVoice;
    @BindView(R.id.linear_txt_discuss)
    LinearLayout linearTxtDiscuss;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Shade shown behind the text input panel; clicking it closes the panel the same way the close
     * icon does.
     */
    @BindView(R.id.view_shadow)
    View viewShadow;
    @BindView(R.id.main_top_leftimg2)
    ImageButton mainTopLeftimg2;
    /**
     * Frame holding the video. Its height and y position are set by hand here rather than by the
     * layout, and the scroll listener moves it with the page.
     */
    @BindView(R.id.fl_new)
    FrameLayout flNew;
    @BindView(R.id.title_view)
    View titleView;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.img_close)
    ImageView imgClose;
    private DiscussListFragment discussListFrag;
    private TodayFodderFragment todayMaterialsFrag;
    private String memberId;
    private DailyRecordController recordController;
    private String token;
    private String productType;//课程类型
    private String productChatperId;//章节id
    private String productHoursId;//课时id
    /**
     * Remembers whether the text and voice reply buttons are open, so changeToPortrait can show
     * them again after landscape hid them.
     */
    private boolean isShowDiscussSelView = false;
    private String moocClassId;
    /**
     * Chapter id from the detail response. It stays null until that loads, and both text and voice
     * posts return early while it is null or empty.
     */
    private String chapterId;//本地的chapterid
    /**
     * Set through returnGogStateStr by the discussion fragment. While it is null the discuss
     * button does nothing, and "0" blocks posting with a toast.
     */
    private String gagSatate;//禁言状态
    public String playMsgId;
    public int playPos;
    /**
     * Text before the latest edit, captured in beforeTextChanged so afterTextChanged can check its
     * length.
     */
    private CharSequence temp;//输入变化前的文字
    /**
     * Index 0 is the discussion page and index 1 the materials page. These indexes match the pager
     * positions and the two tabs in setShowTheFragment.
     */
    private ArrayList<ScrollAbleFragment> fragmentList = new ArrayList<>();
    /**
     * A value of 0 or more makes study, post and check-in successes post an EventBus event that
     * carries this position.
     */
    private int selPlanPos = -1;//选择的计划，有计划值判定是计划模式
    /**
     * Stays null until getDataFormService succeeds. Clicks that need it return early, but the
     * player callbacks read it without a check.
     */
    private IdiomsChapterDetailBean.DataBean dataBean;
    /**
     * The three timing fields below are in milliseconds, as read from the player, and are reported
     * together by setCollectDate.
     */
    private int startPlayTime = 0;
    private int stopPlayTime = 0;
    private int allDuration = 0;
    /**
     * Catches the home key, the recent-apps key and screen-off. For the close-system-dialogs
     * action, only the reasons "homekey" and "recentapps" pause playback, and every screen-off
     * pauses it. Any other reason is ignored.
     */
    private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";
        String SYSTEM_HOME_KEY_LONG = "recentapps";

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
    /**
     * Status bar height in pixels, added to the video frame's y in the scroll listener and in
     * landscape.
     */
    private int topBarH = 0;//距顶部高度
    /**
     * Set in initVedioView to 44 dp in pixels. It is the video frame's y while the page is
     * unscrolled in portrait.
     */
    private int videoTopMargin = 0;//距顶部高度
    /**
     * Points returned by the 70% report, held until onCompletion shows them in a dialog and resets
     * the field to 0.
     */
    private int finishSttudyIntegral = 0;//本节课程完成的积分
    /**
     * Video frame height for a 16:9 picture at the screen width; it is computed in initVedioView
     * and reused by changeToPortrait.
     */
    private int adjusted_h = 0;
    MediaController mediaController;
    /**
     * Screen width and height read once in initVedioView. changeToLandscape uses them swapped, so
     * the height becomes the frame width.
     */
    private int scrW;
    private int scrH;
    /**
     * Stays true until the first pause or home-key event. While true, startVedioPlay loads the
     * video; afterwards it only resumes it, and onPrepared pauses again after preparing.
     */
    private boolean isFirst = true;
    private int stopPosition = 0;
    /**
     * Seek target built up by swipe gestures. A value of 0 means no gesture is in progress, which
     * is why the rewind path stores -1 instead of 0 once it reaches the start.
     */
    private int fastForwardPos = 0;
    private boolean isLandscape = false;//是否横屏

    private HeadsetPlugReceiver headsetPlugReceiver;
    /**
     * True only when an unplug paused a playing video. It lets a later plug-in resume playback,
     * and onPause clears it.
     */
    private boolean pausedByUnplug = false;

    @Override
    protected void beforeContentView() {
        // The base runs first, and then a page-view event is sent before the layout is set.
        super.beforeContentView();

        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:\u6210\u8bed\u6545\u4e8b");
        logList.add("event_type:study");
        logList.add("bhv_type:pv");
        logList.add("bhv_name:\u8fdb\u5165\u5b66\u4e60\u9875\u9762");
        LogCollectUtils.putClientToService(getApplicationContext(), "idiom_day_study", logList);
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Read here, before initRecodControl below, because the record controller is built with
        // memberId.
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        // Fixed course type, which is also sent literally as "72" in several requests below.
        productType = "72";
        productChatperId = getIntent().getStringExtra("productChapterId");
        productHoursId = getIntent().getStringExtra("productHoursId");
        // -1 when the extra is absent, which means no plan.
        selPlanPos = getIntent().getIntExtra("selPlanPos",-1);//是否有计划
        // Set before the receivers are registered. onDestroy clears it only if it still points at
        // this instance.
        writingMaterialsStudyActivity = this;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        // Unregistered in onDestroy; every broadcast it accepts ends in homeClickListener.
        registerReceiver(mHomeKeyEventReceiver, intentFilter);
        initRecodControl();

    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_idioms_study_layout;
    }

    @Override
    protected void bindViews() {
        //获取顶部栏高度
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            // On one device brand the status bar height is ignored, so topBarH stays 0 there.
            if (Build.BRAND.equals("nubia")) {
                //nubia手机不计顶部栏高度
                topBarH = 0;
            } else {
                topBarH = getResources().getDimensionPixelSize(resourceId);
            }
        }
        mainTopTitle.setText("\u4eca\u65e5\u5b66\u4e60");
        mainTopLeftimg2.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        // Runs before the pages are built; it sets the video frame height, registers the headset
        // receiver and wires all the player listeners.
        initVedioView();
        discussListFrag = DiscussListFragment.newInstance();
        todayMaterialsFrag = TodayFodderFragment.newInstance();
        fragmentList.add(discussListFrag);
        fragmentList.add(todayMaterialsFrag);
        viewPager.setAdapter(new ScrollAblePagerAdapter(getSupportFragmentManager(), fragmentList));
        // The pager starts on page 0, so the scroll helper has to follow that page's fragment from
        // the start.
        scrollableLayout.getHelper().setCurrentScrollableContainer(fragmentList.get(0));
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void initViews() {
        // Also sends the tab-0 click event, with chapterId still null because the detail has not
        // loaded yet.
        setShowTheFragment(0);
        imgTxt.setVisibility(View.GONE);
        imgVoice.setVisibility(View.GONE);
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                LogUtil.e("scrollableLayout", currentY + "//" + maxY);
                // Moves the video frame up by the amount scrolled. For example, with
                // videoTopMargin 132 px, topBarH 72 px and currentY 100, the frame's y becomes
                // -100 + 132 + 72 = 104.
                flNew.setY(-currentY + videoTopMargin + topBarH);
            }
        });
    }

    @Override
    protected void initListeners() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab colours, the indicators and the scroll container in step when the
                // user swipes the pager.
                setShowTheFragment(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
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
                int editStart = etComment.getSelectionStart();
                int editEnd = etComment.getSelectionEnd();
                // Caps input at 300 characters. On overflow the characters just before the cursor
                // that go over are removed, and the cursor is put where they began.
                if (temp.length() > 300) {
                    showToast("\u5b57\u6570\u5728300\u5b57\u4ee5\u5185");
                    int from = AndroidUtils.cutOverLimit(s, editEnd, 300);
                    etComment.setText(s);
                    etComment.setSelection(from);
                }
            }
        });

    }

    @Override
    protected void getDateForService() {
        // The base runs first, and then the chapter detail request starts.
        super.getDateForService();
        getDataFormService();
    }

    /**
     * Updates the pager, the container the scrolling layout follows, the tab colours and the
     * underline for the given position, and sends a tab-click event carrying the current
     * chapterId. Only 0 and 1 are valid positions, because fragmentList holds two pages.
     */
    private void setShowTheFragment(int position) {
        viewPager.setCurrentItem(position);
        scrollableLayout.getHelper().setCurrentScrollableContainer(fragmentList.get(position));
        if (position == 0) {
            tvRb1.setTextColor(getResources().getColor(R.color.writing_materials_study_rb_sel));
            tvRb2.setTextColor(getResources().getColor(R.color.writing_materials_study_rb_nosel));
            viewRb1.setVisibility(View.VISIBLE);
            viewRb2.setVisibility(View.INVISIBLE);

            ArrayList<String> logList = new ArrayList<>();
            logList.add("pt:\u6210\u8bed\u6545\u4e8b");
            logList.add("event_type:study");
            logList.add("bhv_type:click");
            logList.add("bhv_name:\u4eca\u65e5\u8ba8\u8bba");
            logList.add("chapter_id:" + chapterId);
            LogCollectUtils.putClientToService(context.getApplicationContext(), "idiom_day_study", logList);
        } else {
            tvRb2.setTextColor(getResources().getColor(R.color.writing_materials_study_rb_sel));
            tvRb1.setTextColor(getResources().getColor(R.color.writing_materials_study_rb_nosel));
            viewRb2.setVisibility(View.VISIBLE);
            viewRb1.setVisibility(View.INVISIBLE);

            ArrayList<String> logList = new ArrayList<>();
            logList.add("pt:\u6210\u8bed\u6545\u4e8b");
            logList.add("event_type:study");
            logList.add("bhv_type:click");
            logList.add("bhv_name:\u4eca\u65e5\u6210\u8bed");
            logList.add("chapter_id:" + chapterId);
            LogCollectUtils.putClientToService(context.getApplicationContext(), "idiom_day_study", logList);
        }
    }

    @OnClick({R.id.img_close, R.id.view_shadow, R.id.image_bt, R.id.img_txt,
            R.id.img_voice, R.id.tv_commit, R.id.linear_rb1,R.id.linear_rb2, R.id.tv_daka_hint_goto,
            R.id.main_top_left, R.id.main_top_leftimg2, R.id.tv_discuss, R.id.tv_daka, R.id.video_frequency})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_bt:
                // The back button in the frame is only visible in landscape, and clicking it
                // returns to portrait.
                if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                    changeToPortrait();
                }
                break;
            case R.id.img_close:
            case R.id.view_shadow:
                closeTxtCommit();
                break;
            case R.id.img_txt://文本回复
                // Opens the text panel only when it is closed, so the analytics event fires once
                // for each opening.
                if (linearTxtDiscuss.getVisibility() != View.VISIBLE) {
                    ArrayList<String> logListW = new ArrayList<>();
                    logListW.add("pt:\u6210\u8bed\u6545\u4e8b");
                    logListW.add("event_type:study");
                    logListW.add("bhv_type:discuss");
                    logListW.add("bhv_name:\u8ba8\u8bba_\u8bed\u97f3/\u8ba8\u8bba\u6587\u5b57");
                    logListW.add("chapter_id:" + productChatperId);
                    logListW.add("type:1");
                    LogCollectUtils.putClientToService(getApplicationContext(), "idiom_day_study", logListW);

                    linearTxtDiscuss.setVisibility(View.VISIBLE);
                    viewShadow.setVisibility(View.VISIBLE);
                    etComment.setFocusable(true);
                    etComment.setFocusableInTouchMode(true);
                    etComment.requestFocus();
                    etComment.findFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        // Toggles the soft keyboard so it appears for the newly focused field, but
                        // only when the input method is active and something holds focus.
                        if (imm.isActive() && getCurrentFocus() != null) {
                            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }
                break;
            case R.id.img_voice://语音回复
                ArrayList<String> logListY = new ArrayList<>();
                logListY.add("pt:\u6210\u8bed\u6545\u4e8b");
                logListY.add("event_type:study");
                logListY.add("bhv_type:discuss");
                logListY.add("bhv_name:\u8ba8\u8bba_\u8bed\u97f3/\u8ba8\u8bba\u6587\u5b57");
                logListY.add("chapter_id:" + productChatperId);
                logListY.add("type:2");
                LogCollectUtils.putClientToService(getApplicationContext(), "idiom_day_study", logListY);
                // Stops any voice clip and the video before the recorder opens, so the recording
                // does not overlap other audio.
                if(WritingFodderVoicePlayClickListener.isPlaying){
                    WritingFodderVoicePlayClickListener.currentPlayListener.stopPlayVoice();
                }
                if (isVedioPlaying) {
                    stopPlay();
                }
                if(recordController!=null){
                    recordController.recorderPopupWindow();
                }
                break;
            case R.id.linear_rb1:
                setShowTheFragment(0);
                break;
            case R.id.linear_rb2:
                setShowTheFragment(1);
                break;
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_leftimg2:
                Utils.startMainUiTab(context, 3);
                break;
            case R.id.tv_commit://提交文字
                // Ignored until the chapter detail has supplied chapterId.
                if (chapterId == null || "".equals(chapterId)) {
                    return;
                }
                String content = etComment.getText().toString();
                if ("".equals(content)) {
                    showToast("\u8bf7\u8f93\u5165\u5185\u5bb9");
                    return;
                }
                // Type 0 sends text. The field is cleared as soon as the request starts, not when
                // it succeeds.
                upLoadReadVoice(content, 0);
                etComment.setText("");
                break;
            case R.id.tv_daka://打卡
                // Sharing needs the share icon, URL and text from dataBean. A successful share
                // goes on to chageDaKaState, which records the check-in.
                if (dataBean == null) {
                    return;
                }

                ArrayList<String> logListS = new ArrayList<>();
                logListS.add("pt:\u6210\u8bed\u6545\u4e8b");
                logListS.add("event_type:study");
                logListS.add("bhv_type:clock");
                logListS.add("bhv_name:\u6253\u5361_\u670b\u53cb\u5708/\u6253\u5361_\u597d\u53cb");
                logListS.add("chapter_id:" + chapterId);
                logListS.add("type:2");
                LogCollectUtils.putClientToService(getApplicationContext(), "idiom_day_study", logListS);
                ShareUtils.showShareImgNew(context, dataBean.getShareIcon(), dataBean.getShareUrl(), dataBean.getAppShareDesc(), "", new ShareUtils.OnShareListener() {
                    @Override
                    public void OnShareSuccess(String plat) {
                        chageDaKaState();
                    }

                    @Override
                    public void OnShareFail(String plat) {

                    }

                    @Override
                    public void OnShareCancel(String plat) {

                    }
                });
                break;
            case R.id.tv_daka_hint_goto://查看详情
                Intent intentP = new Intent(context, PunchCardStatisActivity.class);
                startActivity(intentP);
                break;
            case R.id.tv_discuss://语音/文字回复
                // Ignored until the discussion fragment reports the gag state.
                if (gagSatate == null) {
                    return;
                }
                if ("0".equals(gagSatate)) {
                    showToast("\u4f60\u5df2\u88ab\u7981\u8a00\uff0c\u8bf7\u8054\u7cfb\u670d\u52a1\u8001\u5e08");
                    return;
                }
                // The reply buttons work as a toggle. When hidden, they open only if the
                // fragment's count of the user's own posts is below 3; for example, a count of 3
                // gives the toast and leaves them closed. When shown, a click closes them.
                if (imgVoice.getVisibility() == View.GONE) {
                    if (discussListFrag.getMyTalkListSize() >= 3) {
                        showToast("\u8fd9\u4e2a\u7ae0\u8282\uff0c\u60a8\u5df2\u7ecf\u53d1\u4e86\u4e09\u6761\u8ba8\u8bba\u4e86\u54e6\uff01");
                        return;
                    }
                    isShowDiscussSelView = true;
                    imgVoice.setVisibility(View.VISIBLE);
                    imgTxt.setVisibility(View.VISIBLE);
                    tvDiscuss.setImageResource(R.mipmap.tu_kantu_taolun_close);
                } else {
                    isShowDiscussSelView = false;
                    tvDiscuss.setImageResource(R.mipmap.tu_kantu_taolun);
                    imgVoice.setVisibility(View.GONE);
                    imgTxt.setVisibility(View.GONE);
                }
                break;

            case R.id.video_frequency:
                if (dataBean == null) {
                    return;
                }
                // Plays the video id from the chapter detail; startVedioPlay ignores a null or
                // empty id.
                startVedioPlay(dataBean.getVideo());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a pause, shows the cover and the play button again so the user can resume by
        // tapping.
        if (!isFirst) {
            viewpagerId.setVisibility(View.VISIBLE);
            videoFrequency.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so that plugging in headphones after leaving the screen does not restart the
        // video.
        pausedByUnplug = false;
        if (isVedioPlaying) {
            stopPosition = videoview.getCurrentPosition();
            // Marking isFirst false makes the next play resume the prepared video instead of
            // loading it again; the frame is also returned to portrait.
            isFirst = false;
            videoview.pause();
            isVedioPlaying = false;
            changeToPortrait();
        }
        // Stops any voice clip from the materials or discussion list when the screen loses focus.
        if(WritingFodderVoicePlayClickListener.isPlaying){
            WritingFodderVoicePlayClickListener.currentPlayListener.stopPlayVoice();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player, sends a leave event, releases the recorder and unregisters both
        // receivers.
        super.onDestroy();
        if (videoview != null) {
            videoview.destroy();
        }

        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:\u6210\u8bed\u6545\u4e8b");
        logList.add("event_type:study");
        logList.add("bhv_type:pv_leave");
        logList.add("bhv_name:\u79bb\u5f00\u5b66\u4e60\u9875\u9762");
        LogCollectUtils.putClientToService(getApplicationContext(), "idiom_day_study", logList);
        if(recordController!=null){
            recordController.release();
            recordController = null;
        }

        if (mHomeKeyEventReceiver != null) {
            unregisterReceiver(mHomeKeyEventReceiver);
        }
        if(headsetPlugReceiver!=null){
            unregisterReceiver(headsetPlugReceiver);
        }
        // Drops any pending poll, so the handler does not run after the activity is gone.
        videoHandler.removeMessages(PROGRESS_CHANGE);
        // A newer instance may already have replaced the static reference, so it is cleared only
        // when it still points here.
        if (writingMaterialsStudyActivity == this) {
            writingMaterialsStudyActivity = null;
        }

    }

    @Override
    public void returnGogStateStr(String gagSatate) {
        // Called by the discussion fragment; the discuss button reads this value.
        this.gagSatate = gagSatate;
    }

    private void closeTxtCommit() {
        // The text is always cleared, and the keyboard is hidden and the panel closed only when
        // the panel is visible.
        etComment.setText("");
        if (linearTxtDiscuss.getVisibility() != View.GONE) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                if (imm.isActive() && getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
            }
            linearTxtDiscuss.setVisibility(View.GONE);
            viewShadow.setVisibility(View.GONE);
        }
    }

    /**
     * 获取视频时间进度; 返回的是0.1.....
     *
     * @return
     */
    private double getVideoProgress() {
        // Returns the played fraction from 0 to 1. For example, position 42000 ms out of 60000 ms
        // gives 0.7. It returns 0 while the duration or the position is not yet positive.
        if (videoview == null) return 0;
        double stopPosition = videoview.getCurrentPosition();
        double allVideoTime = videoview.getDuration();
        LogUtil.e("progress", stopPosition + "//" + allVideoTime);
        double progress = 0;
        if (allVideoTime > 0 && stopPosition > 0) {
            progress = stopPosition / allVideoTime;
        }
        return progress;
    }

    // =====================================视频===================================================
    @SuppressLint("HandlerLeak")
    private Handler videoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PROGRESS_CHANGE:
                    double pos = getVideoProgress();
                    LogUtil.e("handlerV", pos + "//");
                    if (pos > 0.7 && !"2".equals(dataBean.getChapterStatus())) {
                        changeStudyState(0);
                    } else {
                        sendMessageDelayed(obtainMessage(PROGRESS_CHANGE), CHNAGE_TIME);
                    }
                    break;
            }
        }
    };

    /**
     * 初始化视频界面
     */
    private void initVedioView() {
        // The y of the video frame below the 44 dp title bar, kept for the scroll listener and for
        // portrait.
        videoTopMargin = Utils.dipToPx(context, 44);
        mediaController = new MediaController(context, "0");
        mediaController.setAnchorView(videoview);
        mediaController.setInstantSeeking(false);
        mediaController.setIjkVideoView(videoview);
        videoview.setMediaController(mediaController);
        //旋转视频的监听器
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
        //注册一个监听手机插拔的广播
        registerHeadsetPlugReceiver();

        // Screen size is read once, at setup time, and is not refreshed on rotation.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = getWindowManager();
        wm.getDefaultDisplay().getMetrics(dm);
        scrW = dm.widthPixels;
        scrH = dm.heightPixels;

        float ratio = 16f / 9f;//动态设置高度
        // For example, a width of 1080 px gives ceil(1080 / 1.777…) = ceil(607.5) = 608 px.
        adjusted_h = (int) Math.ceil((scrW / ratio));
        LogUtil.e("videoS", "=========\u8d70\u4e86");
        RelativeLayout.LayoutParams iParams = (RelativeLayout.LayoutParams) flNew.getLayoutParams();
        iParams.height = adjusted_h;
        flNew.setLayoutParams(iParams);
        // Places the frame just below the title bar before any scrolling.
        flNew.setY(videoTopMargin);

        // The placeholder in the page content gets the same height as the video frame.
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
            public void callback(boolean start, boolean end) {
                mediaController.toggleVisiblity();
            }
        });
        videoview.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                // After an earlier pause, a newly prepared video is paused straight away and the
                // cover and play button are shown again, so playback waits for the user.
                if (!isFirst && videoview != null) {
                    videoview.pause();
                    if (viewpagerId != null) {
                        viewpagerId.setVisibility(View.VISIBLE);
                    }
                    if (videoFrequency != null) {
                        videoFrequency.setVisibility(View.VISIBLE);
                    }
                }
                // Duration in milliseconds, used as the maximum of the swipe progress view.
                polyvPlayerProgressView.setViewMaxValue(videoview.getDuration());
            }
        });
        videoview.setOnErrorListener(new IPolyvOnErrorListener2() {
            @Override
            public boolean onError() {
                showToast("\u89c6\u9891\u5f02\u5e38\uff0c\u8bf7\u91cd\u65b0\u64ad\u653e");
                // Returning true tells the player that the error has been handled.
                return true;
            }
        });
        videoview.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(int playErrorReason) {
                // Hides the controls, picks a message from the error reason, appends the numeric
                // code and shows an alert dialog with one dismiss button.
                mediaController.setVisibility(View.GONE);
                String message;
                switch (playErrorReason) {
                    case PolyvPlayErrorReason.NETWORK_DENIED:
                        message = "\u65e0\u6cd5\u8fde\u63a5\u7f51\u7edc\uff0c\u8bf7\u8fde\u63a5\u7f51\u7edc\u540e\u64ad\u653e";
                        break;
                    case PolyvPlayErrorReason.OUT_FLOW:
                        message = "\u6d41\u91cf\u8d85\u6807";
                        break;
                    case PolyvPlayErrorReason.LOCAL_VIEWO_ERROR:
                        message = "\u672c\u5730\u89c6\u9891\u6587\u4ef6\u635f\u574f\uff0c\u8bf7\u91cd\u65b0\u4e0b\u8f7d";
                        break;
                    case PolyvPlayErrorReason.START_ERROR:
                        message = "\u64ad\u653e\u5f02\u5e38\uff0c\u8bf7\u91cd\u65b0\u64ad\u653e";
                        break;
                    case PolyvPlayErrorReason.NOT_PERMISSION:
                        message = "\u975e\u6cd5\u64ad\u653e";
                        break;
                    case PolyvPlayErrorReason.VIDEO_STATUS_ERROR:
                        message = "\u89c6\u9891\u72b6\u6001\u5f02\u5e38\uff0c\u65e0\u6cd5\u64ad\u653e";
                        break;
                    case PolyvPlayErrorReason.VID_ERROR:
                        message = "\u89c6\u9891id\u4e0d\u6b63\u786e\uff0c\u8bf7\u8bbe\u7f6e\u6b63\u786e\u7684\u89c6\u9891id\u8fdb\u884c\u64ad\u653e";
                        break;
                    case PolyvPlayErrorReason.BITRATE_ERROR:
                        message = "\u6e05\u6670\u5ea6\u4e0d\u6b63\u786e\uff0c\u8bf7\u8bbe\u7f6e\u6b63\u786e\u7684\u6e05\u6670\u5ea6\u8fdb\u884c\u64ad\u653e";
                        break;
                    case PolyvPlayErrorReason.VIDEO_NULL:
                        message = "\u89c6\u9891\u4fe1\u606f\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u64ad\u653e";
                        break;
                    case PolyvPlayErrorReason.MP4_LINK_NUM_ERROR:
                        message = "MP4 \u64ad\u653e\u5730\u5740\u670d\u52a1\u5668\u6570\u636e\u9519\u8bef";
                        break;
                    case PolyvPlayErrorReason.NOT_LOCAL_VIDEO:
                        message = "\u627e\u4e0d\u5230\u672c\u5730\u4e0b\u8f7d\u7684\u89c6\u9891\u6587\u4ef6\uff0c\u8bf7\u8fde\u7f51\u540e\u91cd\u65b0\u4e0b\u8f7d";
                        break;
                    case PolyvPlayErrorReason.LOADING_VIDEO_ERROR:
                        message = "\u89c6\u9891\u4fe1\u606f\u52a0\u8f7d\u4e2d\u51fa\u73b0\u5f02\u5e38\uff0c\u8bf7\u91cd\u65b0\u64ad\u653e";
                        break;
                    case PolyvPlayErrorReason.HLS_URL_ERROR:
                        message = "\u64ad\u653e\u5730\u5740\u5f02\u5e38\uff0c\u65e0\u6cd5\u64ad\u653e";
                        break;
                    case PolyvPlayErrorReason.HLS2_URL_ERROR:
                        message = "\u64ad\u653e\u5730\u5740\u5f02\u5e38\uff0c\u65e0\u6cd5\u64ad\u653e";
                        break;
                    case PolyvPlayErrorReason.EXCEPTION_COMPLETION:
                        message = "\u89c6\u9891\u5f02\u5e38\u7ed3\u675f\uff0c\u8bf7\u91cd\u65b0\u64ad\u653e";
                        break;
                    case PolyvPlayErrorReason.WRITE_EXTERNAL_STORAGE_DENIED:
                        message = "\u68c0\u6d4b\u5230\u62d2\u7edd\u8bfb\u53d6\u5b58\u50a8\u8bbe\u5907\uff0c\u8bf7\u5148\u4e3a\u5e94\u7528\u7a0b\u5e8f\u5206\u914d\u6743\u9650\uff0c\u518d\u91cd\u65b0\u64ad\u653e";
                        break;
                    default:
                        message = "\u64ad\u653e\u5f02\u5e38\uff0c\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458\u6216\u8005\u5ba2\u670d";
                        break;
                }
                message += "(error code " + playErrorReason + ")";
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("\u9519\u8bef");
                builder.setMessage(message);
                builder.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                // The dialog is built but not shown when the activity is finishing, because
                // showing a dialog on a finishing window can throw.
                if (context == null || isFinishing()) {
                    return true;
                }
                builder.show();
                return true;
            }
        });

        videoview.setOnPlayPauseListener(new IjkVideoView.OnPlayPauseListener() {
            @Override
            public void onPause() {
                LogUtil.e("voide", "onPause");
                isVedioPlaying = false;
                // Stops the progress poll while paused, records where the user stopped and sends
                // the video event.
                videoHandler.removeMessages(PROGRESS_CHANGE);

                if (videoview != null) {
                    stopPlayTime = videoview.getCurrentPosition();
                }
                setCollectDate();
            }

            @Override
            public void onPlay() {
                LogUtil.e("voide", "onPlay");
                ArrayList<String> logList = new ArrayList<>();
                logList.add("pt:\u6210\u8bed\u6545\u4e8b");
                logList.add("event_type:study");
                logList.add("bhv_type:click");
                logList.add("bhv_name:\u64ad\u653e\u6309\u94ae\u70b9\u51fb");
                LogCollectUtils.putClientToService(getApplicationContext(), "idiom_day_study", logList);
                if (videoview != null) {
                    startPlayTime = videoview.getCurrentPosition();
                    allDuration = videoview.getDuration();
                }
                if (viewpagerId != null) {
                    viewpagerId.setVisibility(View.GONE);
                }
                if (videoFrequency != null) {
                    videoFrequency.setVisibility(View.GONE);
                }
                isVedioPlaying = true;
                if(WritingFodderVoicePlayClickListener.isPlaying){
                    WritingFodderVoicePlayClickListener.currentPlayListener.stopPlayVoice();
                }
                if (!"2".equals(dataBean.getChapterStatus())) {
                    videoHandler.sendEmptyMessage(PROGRESS_CHANGE);
                }
            }

            @Override
            public void onCompletion() {
                LogUtil.e("voide", "onCompletion");
                // Counts completion as playing to the end, using the duration captured in onPlay.
                stopPlayTime = allDuration;
                setCollectDate();
                if (viewpagerId != null) {
                    viewpagerId.setVisibility(View.VISIBLE);
                }
                if (videoFrequency != null) {
                    videoFrequency.setVisibility(View.VISIBLE);
                }
                // If the chapter is not yet finished, the completion report shows its own dialog.
                // If the 70% report already finished it, the points held from that report are
                // shown once and then reset.
                if (!"2".equals(dataBean.getChapterStatus())) {
                    changeStudyState(1);
                } else {
                    // A clock status of "1" maps to 0 and any other value to 1, both for type and
                    // for clockType.
                    int type;
                    if (dataBean.getClockStatus().equals("1")) {
                        type = 0;
                    } else {
                        type = 1;
                    }
                    int clockType = dataBean.getClockStatus().equals("1") ? 0 : 1;
                    if (finishSttudyIntegral > 0) {
                        showStudyFinishDialog(0, type, 0, clockType, finishSttudyIntegral + "");
                        finishSttudyIntegral = 0;
                    }
                }
            }
        });

        // Rewinds 10 seconds for each callback until the gesture ends, then seeks. For example, at
        // 25000 ms the steps go 15000, 5000, then -5000, which becomes -1. On end, -1 is raised to
        // 0 and the video seeks to the start.
        videoview.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean start, boolean end) {
                Log.e("dddddddd", String.format("SwipeLeft %b %b", start, end));
                // The first callback of a gesture starts from the current position, because
                // fastForwardPos is 0 between gestures.
                if (fastForwardPos == 0) {
                    fastForwardPos = videoview.getCurrentPosition();
                }
                if (end) {
                    if (fastForwardPos < 0) {
                        fastForwardPos = 0;
                    }
                    videoview.seekTo(fastForwardPos);
                    // Seeking does not leave the completed state on its own, so playback is
                    // started again here.
                    if (videoview.isCompletedState()) {
                        videoview.start();
                    }
                    // Reset to 0 so the next gesture starts again from the current position.
                    fastForwardPos = 0;
                } else {
                    fastForwardPos -= 10000;
                    if (fastForwardPos <= 0) {
                        fastForwardPos = -1;
                    }
                }
                polyvPlayerProgressView.setViewProgressValue(fastForwardPos, videoview.getDuration(), end, false);
            }
        });
        // Moves forward 10 seconds for each callback, never past the duration. For example, at
        // 55000 ms in a 60000 ms video, one step gives 65000, which is capped to 60000.
        videoview.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean start, boolean end) {
                Log.e("sssssss", String.format("SwipeRight %b %b", start, end));
                if (fastForwardPos == 0) {
                    fastForwardPos = videoview.getCurrentPosition();
                }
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
                    fastForwardPos += 10000;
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
                // Toggles the controls only while the player is in a playback state.
                if (videoview == null || !videoview.isInPlaybackState() || mediaController == null) {
                    return;
                }
                if (mediaController.isShowing()) {
                    mediaController.hide();
                } else {
                    mediaController.show();
                }
            }
        });
    }

    private void startVedioPlay(String vedioVid) {
        // An empty or null id does nothing, not even the statistics call.
        if (vedioVid == null || "".equals(vedioVid)) return;
        // Reports the play to the server; the response is ignored.
        statisticVedioPlay();
        if(WritingFodderVoicePlayClickListener.isPlaying){
            WritingFodderVoicePlayClickListener.currentPlayListener.stopPlayVoice();
        }
        isVedioPlaying = true;
        stopPosition = 0;
        // After a pause the prepared video is only resumed. The first time, the id is loaded, the
        // progress view is reset and the controller is given a one-item video list built from the
        // cover and the id.
        if (!isFirst) {
            videoview.start();
            viewpagerId.setVisibility(View.INVISIBLE);
            videoFrequency.setVisibility(View.INVISIBLE);
        } else {
            loadingprogress11.setVisibility(View.VISIBLE);
            videoview.setVisibility(View.VISIBLE);
            videoview.setVid(vedioVid, 1);
            ChaptersFileVideoListBean bean = new ChaptersFileVideoListBean("2", dataBean.getVideoCover(), vedioVid, "", "");
            List<ChaptersFileVideoListBean> vidList = new ArrayList<>();
            vidList.add(bean);
            polyvPlayerProgressView.resetMaxValue();
            mediaController.setVidCurrent(0, "0", "", "", "", "", "", vidList);
            viewpagerId.setVisibility(View.INVISIBLE);
            videoFrequency.setVisibility(View.INVISIBLE);
        }
    }

    private void setDakaDate() {
        // Status "2" shows the learned icon and text, and any other status shows the not-learned
        // ones. Each view is checked for null before it is used.
        if ("2".equals(dataBean.getChapterStatus())) {
            if (img_daka_hint != null) {
                img_daka_hint.setImageResource(R.mipmap.tu_kantu_xuexi_yidaka);
            }
            if (tv_daka_hint != null) {
                tv_daka_hint.setText("\u672c\u8282\u5df2\u5b66\u4e60");
            }
            if (tv_daka_hint_goto != null) {
                tv_daka_hint_goto.setText("\u67e5\u770b\u8be6\u60c5");
            }
        } else {
            if (img_daka_hint != null) {
                img_daka_hint.setImageResource(R.mipmap.tu_kantu_xuexi_weidaka);
            }
            if (tv_daka_hint != null) {
                tv_daka_hint.setText("\u672c\u8282\u672a\u5b66\u4e60");
            }
            if (tv_daka_hint_goto != null) {
                tv_daka_hint_goto.setText("\u67e5\u770b\u8be6\u60c5");
            }
        }
    }

    /**
     * Pauses the video and records the position; the voice-reply click calls it before recording.
     */
    public void stopPlay() {
        isVedioPlaying = false;
        stopPosition = videoview.getCurrentPosition();
        videoview.pause();
    }

    /**
     * 注册一个监听手机插拔的广播
     */
    private void registerHeadsetPlugReceiver() {

        headsetPlugReceiver = new HeadsetPlugReceiver();
        //创建IntentFilter
        IntentFilter intentFilter = new IntentFilter();
        //设置广播的Identity
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        //注册广播
        registerReceiver(headsetPlugReceiver, intentFilter);

    }

    /**
     * Headphone state 0 (unplugged) pauses, and 1 (plugged) starts the video if the unplugging
     * paused it. ACTION_HEADSET_PLUG is a sticky broadcast, so the current state also arrives right
     * after registration.
     */
    public class HeadsetPlugReceiver extends BroadcastReceiver {
        private static final String TAG = "HeadsetPlugReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without the "state" extra, or with a state other than 0 or 1, change
            // nothing.
            if (intent.hasExtra("state")) {
                //当手机检测到有耳机拔出时
                if (intent.getIntExtra("state", 0) == 0) {
                    // Only a video that was actually playing is marked, so plugging back in never
                    // starts a video the user had paused.
                    pausedByUnplug = videoview.isPlaying();
                    videoview.pause();
                }
                //当手机检测到有耳机插入时
                else if (intent.getIntExtra("state", 0) == 1) {
                    if (pausedByUnplug) {
                        pausedByUnplug = false;
                        videoview.start();
                    }
                }
            }
        }

    }

    /**
     * 横屏
     * 由纵屏模式变为横屏模式
     */
    public void changeToLandscape() {

        // New layout params with the screen sizes swapped make the frame fill the landscape
        // screen, and they also drop any earlier rules. Fullscreen is set, the orientation is
        // forced and every other part of the page is hidden. The reply buttons are hidden only
        // when they were open.
        isLandscape = !isLandscape;
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(scrH, scrW);
        p.setMargins(0, 0, 0, 0);
        flNew.setLayoutParams(p);
        stopPosition = videoview.getCurrentPosition();
        //隐藏状态栏 全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mediaController.hide();
        // The frame sits at the status bar height rather than below the title bar, because the
        // title bar is hidden.
        flNew.setY(topBarH);
        imageBt.setVisibility(View.VISIBLE);
        tvDiscuss.setVisibility(View.GONE);
        tvDaka.setVisibility(View.GONE);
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
     * 竖屏
     * 由横屏模式变为纵屏模式
     */
    public void changeToPortrait() {
        // Restores the frame to the screen width by adjusted_h, clears fullscreen, forces portrait
        // and shows the page parts again. The reply buttons come back only if isShowDiscussSelView
        // says they were open.
        isLandscape = !isLandscape;
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(scrW, adjusted_h);
        flNew.setLayoutParams(p);

        stopPosition = videoview.getCurrentPosition();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        videoview.setVideoLayout(0);
        // The frame goes to y 0 here. onConfigurationChanged moves it to videoTopMargin once the
        // portrait configuration arrives.
        flNew.setY(0);
        // The page scrolls back to the top so that the frame's y and the content below it line up
        // again.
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

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Only portrait is handled here; landscape positions come from changeToLandscape.
            flNew.setY(videoTopMargin);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open text panel, then leaves landscape, and only in portrait
        // finishes. In each case it returns true, so the key is consumed. Other keys go to the
        // base.
        boolean isBack = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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
            isBack = super.onKeyDown(keyCode, event);
        }
        return isBack;
    }


    private void initRecodControl() {
        // The controller anchors its popup on viewPop, records for memberId and reports back
        // through this activity's listener methods.
        recordController = new DailyRecordController(context, viewPop, memberId);
        recordController.setRecordControlListener(this);
        recordController.isVisibleCloseIcon(true);
        recordController.isEnabledCloseView(false);
        recordController.setTvColor(getResources().getColor(R.color.idioms_main_color), getResources().getColor(R.color.idioms_main_color), getResources().getColor(R.color.idioms_main_color), getResources().getColor(R.color.idioms_main_color));
        recordController.setVoiceIcon(R.mipmap.ic_idioms_yuyin_zanting, R.mipmap.ic_idioms_yuyin_bofang, R.mipmap.ic_idioms_yuyin_luyin);
        recordController.setRecordHintStr("\u70b9\u51fb\u8bdd\u7b52\u5f00\u59cb\u5f55\u97f3", "\u70b9\u51fb\u6ce2\u7eb9\uff0c\u7ed3\u675f\u5f55\u97f3");
    }

    @Override
    public void startRecord() {

    }

    @Override
    public void stopRecord() {

    }


    /**
     * Both are set by uploadRecordVoice and read by upLoadReadVoice for type 1; value is sent as
     * the audio length.
     */
    private String voiceFilePath = null;
    private long value = -1;

    @Override
    public void delRecordVoice() {
        // Asks for confirmation first; only the confirm button deletes the recording through the
        // controller.
        showDelVoiceDialog();
    }

    @Override
    public void uploadRecordVoice(String voiceFilePath, long value) {
        // Stored before the chapter check, so the fields hold the latest recording even when the
        // upload is skipped.
        this.voiceFilePath = voiceFilePath;
        this.value = value;
        if (chapterId == null || "".equals(chapterId)) {
            return;
        }
        upLoadReadVoice("", 1);
        // The popup closes as soon as the upload starts, whether or not it succeeds.
        if (recordController != null) {
            recordController.closePopupwindown();
        }
    }


    @Override
    public void showToastMsg(String mes) {
        showToast(mes);
    }

    @Override
    public void closePopWindow() {

    }

    /**
     * Does what onPause does for the voice clip and the video, and also lets the recorder react,
     * but does not switch to portrait. Setting isFirst false makes the next play resume.
     */
    private void homeClickListener() {
        if(recordController!=null){
            recordController.homeClickListener();
        }
        if(WritingFodderVoicePlayClickListener.isPlaying){
            WritingFodderVoicePlayClickListener.currentPlayListener.stopPlayVoice();
        }
        if (isVedioPlaying) {
            stopPosition = videoview.getCurrentPosition();
            isFirst = false;
            videoview.pause();
            isVedioPlaying = false;
        }
        if(WritingFodderVoicePlayClickListener.isPlaying){
            WritingFodderVoicePlayClickListener.currentPlayListener.stopPlayVoice();
        }
    }

    /**
     * 获取课时详情
     */
    public void getDataFormService() {
        // Shows a progress dialog and requests the chapter detail for this member, course type and
        // chapter. Return code "0" with data fills dataBean and the ids, loads the cover, hands
        // content and materials to the two pages and updates the check-in hint. Any other code
        // shows the server message, and a network failure shows a toast.
        showProgressDialog();
        LogUtil.e("wms", "/++/");
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_WAP).getApiService().newbasicChapterDetail(memberId, productType, productChatperId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack<IdiomsChapterDetailBean>() {
            @Override
            public void onSuccess(IdiomsChapterDetailBean resData) {
                dismissProgressDialog();
                if (resData == null) {
                    return;
                }
                if (resData.getReturnCode().equals("0")) {
                    // A successful response without data closes the progress dialog and changes
                    // nothing.
                    if (resData.getData() == null) return;
                    dataBean = resData.getData();
                    chapterId = dataBean.getChapterId();
                    moocClassId = dataBean.getMoocClassId();
                    ImageLoader.getInstance().displayImage(dataBean.getVideoCover(), viewpagerId, UApplications.imageOptions);
                    discussListFrag.setIntentData(dataBean.getContent(), chapterId, moocClassId,selPlanPos);
                    todayMaterialsFrag.setFodderData(dataBean.getMaterials());
                    setDakaDate();
                } else {
                    showToast(resData.getReturnMsg());
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                showToast("\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u91cd\u8bd5");
                dismissProgressDialog();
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

    private void upLoadReadVoice(String content, int type) {
        showProgressDialog();
        // Builds a multipart request from the member, chapter, class and course type. Type 0 sends
        // the text as content with no file parts. Any other type sends the recorded file, its
        // length as audioLength and an empty content.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("memberId", RetrofitParmsUtils.convertToRequestBody(memberId));
        params.put("chapterId", RetrofitParmsUtils.convertToRequestBody(chapterId));
        params.put("moocClassId", RetrofitParmsUtils.convertToRequestBody(moocClassId));
        params.put("productType", RetrofitParmsUtils.convertToRequestBody("72"));
        List<File> fileList = new ArrayList<>();
        List<MultipartBody.Part> partList = new ArrayList<>();
        if (type == 0) {
            params.put("content", RetrofitParmsUtils.convertToRequestBody(content));
        } else {
            fileList.add(new File(voiceFilePath));
            partList = RetrofitParmsUtils.filesToMultipartBodyPart(fileList);
            params.put("audioLength", RetrofitParmsUtils.convertToRequestBody("" + value));
            params.put("content", RetrofitParmsUtils.convertToRequestBody(""));
        }
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_WAP).getApiService().idiomsSaveMyTalk(params, partList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack<GottenIntegralResBean>() {
            @Override
            public void onSuccess(GottenIntegralResBean responseData) {
                dismissProgressDialog();
                if ("0".equals(responseData.getReturnCode())) {
                    closeTxtCommit();
                    // Reloads the first page of the discussion list so the new post shows.
                    discussListFrag.getDiscussFormService(0);//刷新
                    String integeralStr = responseData.getData().getIntegralValue();
                    // An empty or missing points value counts as 0.
                    if (integeralStr == null || "".equals(integeralStr)) {
                        integeralStr = "0";
                    }
                    int integral = Integer.parseInt(integeralStr);
                    int type;
                    if (dataBean.getClockStatus().equals("1")) {
                        type = 0;
                    } else {
                        type = 1;
                    }
                    // Points above 0 give showType 0 with the number as the text; otherwise
                    // showType 1 is used with a fixed success text. For example, "5" shows 5,
                    // while "0" shows the fixed text.
                    int showType ;
                    if (integral > 0) {
                        showType = 0;
                    } else {
                        showType = 1;
                    }

                    int type2 = dataBean.getClockStatus().equals("1") ? 0 : 1;
                    String s = integral > 0 ? integeralStr : "\u63d0\u4ea4\u6210\u529f";
                    showStudyFinishDialog(1, type, showType, type2, s);

                    // Closes the text and voice reply buttons if they were open.
                    if (imgVoice.getVisibility() != View.GONE) {
                        isShowDiscussSelView = false;
                        tvDiscuss.setImageResource(R.mipmap.tu_kantu_taolun);
                        imgVoice.setVisibility(View.GONE);
                        imgTxt.setVisibility(View.GONE);
                    }
                    // Only in plan mode, and this event also carries module "1".
                    if(selPlanPos>=0){
                        MessageEvent messageEvent = new MessageEvent("idioms_fodder_commit_success_key");
                        messageEvent.setPos(selPlanPos);
                        messageEvent.setMoudle("1");
                        EventBus.getDefault().post(messageEvent);
                    }
                } else {
                    showToast(responseData.getReturnMsg());
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                showToast("\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u4e0a\u4f20");
                dismissProgressDialog();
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
     * typeComple 0 comes from the 70% poll, and its points are kept for onCompletion; 1 comes from
     * completion and shows the dialog now. Success marks the chapter "2" locally and stops
     * polling. Any other return code or a network error restarts the poll if the video is still
     * playing.
     */
    private void changeStudyState(int typeComple) {
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_WAP).getApiService().idiomsChapterFinished(memberId, productChatperId,"72").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack<GottenIntegralResBean>() {
            @Override
            public void onSuccess(GottenIntegralResBean responseData) {
                if ("0".equals(responseData.getReturnCode())) {
                    // Marks the chapter finished locally, updates the hint and stops the poll.
                    dataBean.setChapterStatus("2");
                    setDakaDate();
                    videoHandler.removeMessages(PROGRESS_CHANGE);
                    String integeralStr = responseData.getData().getIntegralValue();
                    if (integeralStr == null || "".equals(integeralStr)) {
                        integeralStr = "0";
                    }
                    finishSttudyIntegral = Integer.parseInt(integeralStr);
                    int type;
                    if (dataBean.getClockStatus().equals("1")) {
                        type = 0;
                    } else {
                        type = 1;
                    }
                    int clockType = dataBean.getClockStatus().equals("1") ? 0 : 1;
                    // For example, if the 70% report returns "10", the field holds 10 and no
                    // dialog is shown; onCompletion then shows 10 and resets the field. A
                    // completion report with points shows the dialog at once.
                    if (typeComple == 1 && finishSttudyIntegral > 0) {
                        showStudyFinishDialog(0, type, 0, clockType, finishSttudyIntegral + "");
                        finishSttudyIntegral = 0;
                    }

                    if(selPlanPos>=0){
                        MessageEvent messageEvent = new MessageEvent("idioms_fodder_study_success_key");
                        messageEvent.setPos(selPlanPos);
                        EventBus.getDefault().post(messageEvent);
                    }
                } else {
                    // A non-zero return code restarts the poll at once, while a network failure
                    // below waits 2 seconds.
                    if (videoview != null && isVedioPlaying && !"2".equals(dataBean.getChapterStatus())) {
                        videoHandler.sendEmptyMessage(PROGRESS_CHANGE);
                    }
                }

            }

            @Override
            public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                if (videoview != null && isVedioPlaying && !"2".equals(dataBean.getChapterStatus())) {
                    videoHandler.sendEmptyMessageDelayed(PROGRESS_CHANGE, CHNAGE_TIME);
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

    private void chageDaKaState() {
        // Sends the check-in after a share and records the outcome as state 1 or 0. On success it
        // shows a check-in dialog with the total number of check-in days and sets the local clock
        // status to "1".
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_WAP).getApiService().idiomsClock(memberId, productChatperId, productHoursId,"72","2").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack<GottenIntegralResBean>() {
            @Override
            public void onSuccess(GottenIntegralResBean responseData) {

                ArrayList<String> logList = new ArrayList<>();
                logList.add("pt:\u6210\u8bed\u6545\u4e8b");
                logList.add("event_type:study");
                logList.add("bhv_type:clock_return");
                logList.add("bhv_name:\u6253\u5361_\u6210\u529f");
                logList.add("chapter_id:" + productChatperId);
                logList.add("type:2");
                if ("0".equals(responseData.getReturnCode())) {
                    logList.add("state:1");
                    if(selPlanPos>=0){
                        MessageEvent messageEvent = new MessageEvent("idioms_fodder_daka_success_key");
                        messageEvent.setPos(selPlanPos);
                        EventBus.getDefault().post(messageEvent);
                    }

                    String showContent = "\u5206\u4eab\u6210\u529f\uff0c\u60a8\u5df2\u7d2f\u8ba1\u6253\u5361" + responseData.getData().getClockNum() + "\u5929";
                    showStudyFinishDialog(2, 0, 1, 0, showContent);

                    // From now on the dialog helpers pass type 0, which shows the dialog without
                    // the share button handler.
                    if (!dataBean.getClockStatus().equals("1")) {
                        dataBean.setClockStatus("1");
                    }
                } else {
                    logList.add("state:0");
                    showToast(responseData.getReturnMsg());
                }
                LogCollectUtils.putClientToService(getApplicationContext(), "idiom_day_study", logList);
            }

            @Override
            public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                ArrayList<String> logList = new ArrayList<>();
                logList.add("pt:\u6210\u8bed\u6545\u4e8b");
                logList.add("event_type:study");
                logList.add("bhv_type:clock_return");
                logList.add("bhv_name:\u6253\u5361_\u6210\u529f");
                logList.add("chapter_id:" + productChatperId);
                logList.add("type:2");
                logList.add("state:0");
                LogCollectUtils.putClientToService(getApplicationContext(), "idiom_day_study", logList);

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

    private void statisticVedioPlay() {
        LogUtil.e("wms", memberId + "/++/" + productChatperId);
        // Reports a video play. All callbacks are empty except the one that adds the subscription
        // to disposables.
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_WAP).getApiService().pwStudyVedio(memberId, "72", productChatperId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack<ResponseData>() {
            @Override
            public void onSuccess(ResponseData resData) {
            }

            @Override
            public void onFailure(ExceptionHandle.ResponeThrowable msg) {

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
     * dialogType 0 means course finished, 1 means post submitted, and any other value means
     * check-in; it chooses the title and the image. Type 1 adds a handler whose right button
     * shares, and only when dialogType is not 2. Type 0 shows the dialog without handlers.
     */
    private void showStudyFinishDialog(int dialogType, int type, int showType, int type2, String integral) {
        String title;
        int resourse;
        if (dialogType == 0) {
            title = "\u5b8c\u6210\u4eca\u65e5\u8bfe\u7a0b";
            resourse = R.mipmap.tu_kantu_tanchuang_wanke;
        } else if (dialogType == 1) {
            title = "\u4f5c\u54c1\u63d0\u4ea4\u6210\u529f";
            resourse = R.mipmap.tu_kantu_tanchuang_tijiao;
        } else {
            title = "\u6253\u5361\u6210\u529f";
            resourse = R.mipmap.tu_kantu_tanchuang_daka;
        }
        // When the course has ended, type2 is forced to 0 whatever the caller passed.
        if (dataBean != null && "1".equals(dataBean.getCourseIsEnd())) {
            type2 = 0;
        }
        if (type == 1) {
            IntegralTipsDialogFragment.newInstance(title, type, showType, type2, resourse, integral, new BaseDialog.OnSelectDialogClickListener() {
                @Override
                public void OnLeftClicked(BaseDialog dialog) {

                }

                @Override
                public void OnRightClicked(BaseDialog dialog) {
                    // A check-in dialog does not offer another share, because a successful share
                    // would start another check-in.
                    if (dialogType != 2) {
                        ShareUtils.showShareImgNew(context, dataBean.getShareIcon(), dataBean.getShareUrl(), dataBean.getAppShareDesc(), "", new ShareUtils.OnShareListener() {
                            @Override
                            public void OnShareSuccess(String plat) {
                                chageDaKaState();
                            }

                            @Override
                            public void OnShareFail(String plat) {

                            }

                            @Override
                            public void OnShareCancel(String plat) {

                            }
                        });
                    }

                }
            }).show(StudyActivity.this);
        } else {
            IntegralTipsDialogFragment.newInstance(title, type, showType, type2, resourse, integral, null).show(StudyActivity.this);

        }
    }


    //提示弹框
    private void showDelVoiceDialog() {
        // Confirm dismisses the dialog and deletes the recording through the controller; close
        // only dismisses. Any exception while building or showing the dialog is printed and
        // swallowed.
        try {
            final Dialog dialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_idioms_study_close_discuss_voice_hit_layout, null);
            dialog.setContentView(dialogView);
            dialog.setCancelable(true);
            TextView tv_ok = (TextView) dialogView.findViewById(R.id.tv_ok);
            TextView tv_close = (TextView) dialogView.findViewById(R.id.tv_close);

            tv_ok.setBackgroundResource(R.drawable.bg_idioms_study_close_discuss_voice_hint_ok_shape);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.tv_ok:
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            if (recordController != null) {
                                recordController.delRecordVoice();
                            }
                            break;
                        case R.id.tv_close:
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                    }

                }
            };
            tv_close.setOnClickListener(clickListener);
            tv_ok.setOnClickListener(clickListener);
            if (!dialog.isShowing()) {
                dialog.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setCollectDate() {
        // Sends the video event. The played length is stop minus start; for example, a start of
        // 5000 and a stop of 35000 give 30000 ms.
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:\u6210\u8bed\u6545\u4e8b");
        logList.add("event_type:study");
        logList.add("bhv_type:video");
        logList.add("bhv_name:\u64ad\u653e\u89c6\u9891\u56de\u8c03");
        logList.add("chapter_id:" + chapterId);
        logList.add("v_len:" + allDuration);
        logList.add("v_start:" + startPlayTime);
        logList.add("v_end:" + stopPlayTime);
        logList.add("v_paly_len:" + (stopPlayTime - startPlayTime));

        LogCollectUtils.putClientToService(getApplicationContext(), "idiom_day_study", logList);
    }
}
