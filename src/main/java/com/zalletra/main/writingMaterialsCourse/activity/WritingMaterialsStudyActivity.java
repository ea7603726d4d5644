/*
 * Runs a daily study page: a video frame floats above a scrollable two-tab pager holding a
 * discussion list and today's materials, and the user can post text or a recorded voice clip to
 * the chapter discussion. getDataFormService loads the chapter detail, and its result (dataBean,
 * chapterId, moocClassId) feeds both fragments and is needed for playback, sharing and posting.
 * While the video plays, videoHandler polls the progress every two seconds and, once it passes 70
 * percent or the video completes, changeStudyState reports the chapter as studied. The static
 * isVedioPlaying flag and the voice player's static flags are checked before each start, so video,
 * voice playback and recording do not overlap. Orientation switches resize the video frame between
 * a 16:9 strip and full screen, and behaviour log entries are sent through LogCollectUtils along
 * the way.
 */
package com.zalletra.main.writingMaterialsCourse.activity;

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
import com.zalletra.beanNew.ChaptersFileVideoListBean;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.beanNew.WritingFodderStudyInitBeanRes;
import com.zalletra.controller.DailyRecordController;
import com.zalletra.controller.UApplications;
import com.zalletra.fragment.ScrollAbleFragment;
import com.zalletra.listener.WritingFodderVoicePlayClickListener;
import com.zalletra.main.R;
import com.zalletra.main.writingMaterialsCourse.fragment.WritingFodderDiscussListFragment;
import com.zalletra.main.writingMaterialsCourse.fragment.WritingFodderTodayMListFragment;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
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
 * <b>功能：</b>每日一段-学习<br>
 */
public class WritingMaterialsStudyActivity extends BaseActivity implements WritingFodderDiscussListFragment.ReturnGagStateInterface, DailyRecordController.RecordControlListener {
    /**
     * The annotated views are injected by ButterKnife from the layout returned by
     * getContentViewResId; as plain fields they stay null until that binding has run.
     */
    @BindView(R.id.main_top_leftimg2)
    ImageButton mainTopLeftimg2;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.tv_rb1)
    TextView tvRb1;
    @BindView(R.id.view_rb1)
    View viewRb1;
    @BindView(R.id.tv_rb2)
    TextView tvRb2;
    @BindView(R.id.view_rb2)
    View viewRb2;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Tapping it shares the chapter and then calls chageDaKaState; it is hidden in landscape and
     * shown again in portrait.
     */
    @BindView(R.id.tv_daka)
    ImageView tvDaka;
    /**
     * Toggles the text and voice choice icons, subject to the gag state and the three-post limit
     * checked in onViewClicked.
     */
    @BindView(R.id.tv_discuss)
    ImageView tvDiscuss;
    @BindView(R.id.img_txt)
    ImageView imgTxt;
    @BindView(R.id.img_voice)
    ImageView imgVoice;
    @BindView(R.id.linear_txt_discuss)
    LinearLayout linearTxtDiscuss;
    @BindView(R.id.view_shadow)
    View viewShadow;
    /**
     * Handed to DailyRecordController in initRecodControl; hidden in landscape and shown again in
     * portrait.
     */
    @BindView(R.id.viewPop)
    View viewPop;
    @BindView(R.id.rel_title_all)
    RelativeLayout relTitleAll;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    /**
     * Frame holding the video. Its height is set to adjusted_h in initVedioView, and the scroll
     * listener moves its Y so it follows the scrolled content.
     */
    @BindView(R.id.fl_new)
    FrameLayout flNew;
    /**
     * Cover image shown while the video is not playing; ImageLoader fills it with
     * dataBean.getVideoCover() once the detail loads.
     */
    @BindView(R.id.viewpagerId)
    ImageView viewpagerId;
    @BindView(R.id.videoview)
    IjkVideoView videoview;
    @BindView(R.id.loadingprogress11)
    ProgressBar loadingprogress11;
    /**
     * Play overlay; a tap calls startVedioPlay with the chapter's video id, and it is hidden while
     * the video plays.
     */
    @BindView(R.id.video_frequency)
    ImageView videoFrequency;
    /**
     * Visible only in landscape, where a tap returns the page to portrait.
     */
    @BindView(R.id.image_bt)
    ImageButton imageBt;
    @BindView(R.id.img_close)
    ImageView imgClose;
    /**
     * Given the same height, adjusted_h, as flNew in initVedioView.
     */
    @BindView(R.id.view_video)
    View viewVideo;
    /**
     * Shows the seek target during swipe gestures; its maximum is reset before a new video loads
     * and set to the duration in onPrepared.
     */
    @BindView(R.id.polyv_player_progress_view)
    PolyvPlayerProgressView polyvPlayerProgressView;

    /**
     * Read from the stored property KEY_REG_NUMBER and sent as both memberId and id in the chapter
     * requests.
     */
    private String memberId;
    private String token;
    /**
     * Filled from the intent extra productChapterId; used by the detail, study status, clock and
     * study requests and in log entries.
     */
    private String productChatperId;
    private String productHoursId;
    private String moocClassId;
    /**
     * Set only from a successful detail response; both posting paths return early while it is null
     * or empty.
     */
    private String chapterId;
    /**
     * Stays -1 when the intent carries no selPlanPos; EventBus events carrying the position are
     * posted only when it is zero or more.
     */
    private int selPlanPos = -1;

    private static final int CHNAGE_TIME = 2000;// 播放进度检查间隔（毫秒）
    /**
     * The only message code videoHandler handles. Pending copies are removed on pause, after a
     * successful status change and in onDestroy.
     */
    private static final int PROGRESS_CHANGE = 21;
    public int playPos;
    public String playMsgId;

    /**
     * Static reference to the live page, set in getIntentDate. onDestroy clears it only while it
     * still points at this instance, so a newer page's reference is not wiped.
     */
    public static WritingMaterialsStudyActivity writingMaterialsStudyActivity = null;
    private WritingFodderDiscussListFragment discussListFrag;
    private WritingFodderTodayMListFragment todayMaterialsFrag;

    /**
     * Chapter detail; null until getDataFormService succeeds, so taps on the clock and play icons
     * do nothing before then.
     */
    private WritingFodderStudyInitBeanRes.DataBean dataBean;
    /**
     * Set by the discussion fragment through returnGogStateStr. While it is null a discuss tap
     * does nothing, and the value "0" blocks discussion with a toast.
     */
    private String gagSatate;
    /**
     * startPlayTime, stopPlayTime and allDuration are player positions in milliseconds that
     * setCollectDate logs; for example a play at 5000 and a pause at 65000 log a played length of
     * 60000.
     */
    private int startPlayTime = 0;
    private int stopPlayTime = 0;
    private int allDuration = 0;

    /**
     * Static so other classes can read it; set true on each play and false on each pause, in
     * stopPlay, onPause and homeClickListener.
     */
    public static boolean isVedioPlaying = false;
    private HeadsetPlugReceiver headsetPlugReceiver;
    /**
     * True only when an unplug paused a playing video; onPause clears it so plugging in after the
     * page is left does not restart playback.
     */
    private boolean pausedByUnplug = false;

    @Override
    protected void beforeContentView() {
        super.beforeContentView();
        // Logs the page view entry before the content view is set.
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:每日一段");
        logList.add("event_type:study");
        logList.add("bhv_type:pv");
        logList.add("bhv_name:进入学习页面");
        LogCollectUtils.putClientToService(getApplicationContext(), "day_zw_study", logList);

    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // The stored member id and token; the token is also sent with the study report.
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        productChatperId = getIntent().getStringExtra("productChapterId");
        productHoursId = getIntent().getStringExtra("productHoursId");
        // Falls back to -1 when the extra is absent, which turns off every EventBus post in this
        // page.
        selPlanPos = getIntent().getIntExtra("selPlanPos", -1);
        writingMaterialsStudyActivity = this;

        // Both actions lead to homeClickListener, which pauses video, voice and recording; the
        // receiver is unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);//设置过滤器只接受这两种操作，
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mHomeKeyEventReceiver, intentFilter);
        // The recorder is created here with memberId read just above, so the stored id must be
        // loaded first.
        initRecodControl();

    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_writing_materials_study_layout;
    }


    /**
     * 初始化界面结构
     */
    @Override
    protected void bindViews() {
        // Looks up the status bar height by resource name; topBarH stays 0 when the lookup fails
        // or on the one brand matched below. topBarH is added to flNew's Y by the scroll listener
        // and in landscape.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            if (Build.BRAND.equals("nubia")) {
                topBarH = 0;
            } else {
                topBarH = getResources().getDimensionPixelSize(resourceId);
            }

        }

        mainTopTitle.setText("今日学习");
        mainTopLeftimg2.setVisibility(View.VISIBLE);
        //初始化视频播放控制器
        initVedioView();

        // List order is the pager order: index 0 is the discussion list and index 1 today's
        // materials, and setShowTheFragment looks up fragmentList by pager position.
        discussListFrag = WritingFodderDiscussListFragment.newInstance();
        todayMaterialsFrag = WritingFodderTodayMListFragment.newInstance();
        fragmentList.add(discussListFrag);
        fragmentList.add(todayMaterialsFrag);
        viewPager.setAdapter(new ScrollAblePagerAdapter(getSupportFragmentManager(), fragmentList));
        // The ScrollableLayout scrolls whichever container it is given, so it must match the
        // visible page.
        scrollableLayout.getHelper().setCurrentScrollableContainer(fragmentList.get(0));
        viewPager.setCurrentItem(0);

    }

    /**
     * Inner class so it can reach videoview and pausedByUnplug. It is registered from
     * initVedioView and unregistered in onDestroy.
     */
    public class HeadsetPlugReceiver extends BroadcastReceiver {
        private static final String TAG = "HeadsetPlugReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            // An unplugged headset (state 0) pauses the video and a plugged one (state 1) starts
            // it if the unplugging paused it. ACTION_HEADSET_PLUG is a sticky broadcast, so the
            // last state is delivered as soon as the receiver registers.
            if (intent.hasExtra("state")) {
                if (intent.getIntExtra("state", 0) == 0) {
                    // Records whether the video was playing before this pause, so a later plug-in
                    // resumes it only in that case.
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
    protected void initViews() {
        // Starts on the discussion tab so the tab highlight matches the first page.
        setShowTheFragment(0);
        // The text and voice choice icons start hidden; a tap on tvDiscuss shows or hides them.
        imgTxt.setVisibility(View.GONE);
        imgVoice.setVisibility(View.GONE);
        // Each scroll sets flNew's Y to videoTopMargin + topBarH - currentY; for example with a
        // 132 px margin, a 72 px bar and currentY 100 the frame sits at 104.
        scrollableLayout.setOnScrollListener((currentY, maxY) -> {
            LogUtil.e("scrollableLayout", currentY + "//" + maxY);
            flNew.setY(-currentY + videoTopMargin + topBarH);
        });

    }

    /**
     * 初始化监听事件
     */
    @Override
    protected void initListeners() {
        // Swiping pages keeps the tab colours, underline views and scroll container in step with
        // the pager.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setShowTheFragment(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Caps the comment at 300 characters; temp is set in beforeTextChanged and its length is
        // checked after each change.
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
                // Only the selection end is used: it marks where cutOverLimit starts removing the
                // excess.
                int editStart = etComment.getSelectionStart();
                int editEnd = etComment.getSelectionEnd();
                // Above 300 characters, the characters just before the cursor that go over are
                // deleted and the text is set again. The cursor is then put where they began.
                if (temp.length() > 300) {
                    showToast("字数在300字以内");
                    int from = AndroidUtils.cutOverLimit(s, editEnd, 300);
                    // Writing the shortened text back fires this watcher again with the new text.
                    etComment.setText(s);
                    etComment.setSelection(from);

                }
            }
        });

    }

    /**
     * 加载数据
     */
    @Override
    protected void getDateForService() {
        super.getDateForService();
        // Starts the chapter detail request.
        getDataFormService();
    }

    /**
     * Also called from onPageSelected. Setting the page the pager already shows does not select it
     * again, so this method and the listener do not call each other in a loop.
     */
    private void setShowTheFragment(int position) {
        viewPager.setCurrentItem(position);
        scrollableLayout.getHelper().setCurrentScrollableContainer(fragmentList.get(position));
        // Position 0 highlights the discussion tab; any other position highlights the materials
        // tab.
        if (position == 0) {
            tvRb1.setTextColor(getResources().getColor(R.color.writing_materials_study_rb_sel));
            tvRb2.setTextColor(getResources().getColor(R.color.writing_materials_study_rb_nosel));
            viewRb1.setVisibility(View.VISIBLE);
            viewRb2.setVisibility(View.INVISIBLE);
        } else {
            tvRb2.setTextColor(getResources().getColor(R.color.writing_materials_study_rb_sel));
            tvRb1.setTextColor(getResources().getColor(R.color.writing_materials_study_rb_nosel));
            viewRb2.setVisibility(View.VISIBLE);
            viewRb1.setVisibility(View.INVISIBLE);

        }

    }

    private CharSequence temp;

    /**
     * One handler for every bound click; back, tabs, discussion, posting, sharing and playback all
     * route through the switch.
     */
    @OnClick({R.id.image_bt, R.id.img_close, R.id.img_txt, R.id.img_voice, R.id.main_top_leftimg2, R.id.linear_rb1, R.id.linear_rb2, R.id.tv_commit, R.id.tv_daka, R.id.tv_discuss, R.id.view_shadow, R.id.main_top_left, R.id.video_frequency})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_leftimg2:
                // Opens tab 3 of the main screen through Utils.
                Utils.startMainUiTab(context, 3);
                break;
            case R.id.image_bt:
                // Acts only outside portrait; in portrait the button is hidden anyway.
                if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                    changeToPortrait();
                }
                break;
            case R.id.img_close:
            case R.id.view_shadow:
                closeTxtCommit();
                break;
            case R.id.img_txt:
                // Runs only while the text panel is hidden: it logs the choice, shows the panel
                // and shadow, focuses the editor and toggles the soft keyboard.
                if (linearTxtDiscuss.getVisibility() != View.VISIBLE) {
                    ArrayList<String> logListDiscussText = new ArrayList<>();
                    logListDiscussText.add("pt:每日一段");
                    logListDiscussText.add("event_type:study");
                    logListDiscussText.add("bhv_type:discuss");
                    logListDiscussText.add("bhv_name:讨论_语音/讨论文字");
                    logListDiscussText.add("chapter_id:" + productChatperId);
                    logListDiscussText.add("type:1");
                    LogCollectUtils.putClientToService(getApplicationContext(), "day_zw_study", logListDiscussText);
                    linearTxtDiscuss.setVisibility(View.VISIBLE);
                    viewShadow.setVisibility(View.VISIBLE);
                    etComment.setFocusable(true);
                    etComment.setFocusableInTouchMode(true);
                    etComment.requestFocus();
                    etComment.findFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null && imm.isActive() && getCurrentFocus() != null) {
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                break;
            case R.id.img_voice:
                // Before the recorder opens, voice playback and the video are stopped, so the
                // recording is the only audio running.
                ArrayList<String> logListDiscussVoice = new ArrayList<>();
                logListDiscussVoice.add("pt:每日一段");
                logListDiscussVoice.add("event_type:study");
                logListDiscussVoice.add("bhv_type:discuss");
                logListDiscussVoice.add("bhv_name:讨论_语音/讨论文字");
                logListDiscussVoice.add("chapter_id:" + productChatperId);
                logListDiscussVoice.add("type:2");
                LogCollectUtils.putClientToService(getApplicationContext(), "day_zw_study", logListDiscussVoice);
                if (WritingFodderVoicePlayClickListener.isPlaying) {
                    WritingFodderVoicePlayClickListener.currentPlayListener.stopPlayVoice();
                }
                if (isVedioPlaying) {
                    stopPlay();
                }
                if (recordController != null) {
                    recordController.recorderPopupWindow();
                }
                break;
            case R.id.linear_rb1:
                ArrayList<String> logList = new ArrayList<>();
                logList.add("pt:每日一段");
                logList.add("event_type:study");
                logList.add("bhv_type:click");
                logList.add("bhv_name:今日讨论");
                logList.add("chapter_id:" + chapterId);
                LogCollectUtils.putClientToService(getApplicationContext(), "day_zw_study", logList);
                setShowTheFragment(0);
                break;
            case R.id.linear_rb2:
                ArrayList<String> logListMaterials = new ArrayList<>();
                logListMaterials.add("pt:每日一段");
                logListMaterials.add("event_type:study");
                logListMaterials.add("bhv_type:click");
                logListMaterials.add("bhv_name:今日素材");
                logListMaterials.add("chapter_id:" + chapterId);
                LogCollectUtils.putClientToService(getApplicationContext(), "day_zw_study", logListMaterials);
                setShowTheFragment(1);
                break;
            case R.id.tv_commit:
                // Before the detail has loaded there is no chapter to post to, so the tap is
                // ignored silently.
                if (chapterId == null || "".equals(chapterId)) {
                    return;
                }
                String content = etComment.getText().toString();
                // Only an empty string is rejected; text made only of spaces is posted.
                if ("".equals(content)) {
                    showToast("请输入内容");
                    return;
                }

                // Type 0 sends the text. The field is cleared at once, before the server replies,
                // and closeTxtCommit runs again on success.
                upLoadReadVoice(content, 0);
                etComment.setText("");
                break;
            case R.id.tv_daka:
                // Needs the loaded detail for the share icon, URL and description; chageDaKaState
                // is called right after the share call returns.
                if (dataBean != null) {
                    ArrayList<String> logListClock = new ArrayList<>();
                    logListClock.add("pt:每日一段");
                    logListClock.add("event_type:study");
                    logListClock.add("bhv_type:clock");
                    logListClock.add("bhv_name:打卡_朋友圈/打卡_好友");
                    logListClock.add("chapter_id:" + chapterId);
                    logListClock.add("type:2");
                    LogCollectUtils.putClientToService(getApplicationContext(), "day_zw_study", logListClock);
                    ShareUtils.shareWechatMoments(context, dataBean.getShareIcon(), dataBean.getShareUrl(), dataBean.getAppShareDesc(), "", null);
                    chageDaKaState();
                }
                break;
            case R.id.tv_discuss:
                // Nothing happens until the fragment has reported a gag state, and "0" means the
                // member cannot post.
                if (gagSatate != null) {
                    if ("0".equals(gagSatate)) {
                        showToast("你已被禁言，请联系服务老师");
                        return;
                    }
                    // Showing the icons requires fewer than three own posts in this chapter: with
                    // getMyTalkListSize at 3 the toast appears and the icons stay hidden. Hiding
                    // them needs no check.
                    if (imgVoice.getVisibility() == View.GONE) {
                        if (discussListFrag.getMyTalkListSize() >= 3) {
                            showToast("这个章节，您已经发了三条讨论了哦！");
                            return;
                        } else {
                            isShowDiscussSelView = true;
                            imgVoice.setVisibility(View.VISIBLE);
                            imgTxt.setVisibility(View.VISIBLE);
                            tvDiscuss.setImageResource(R.mipmap.ic_writing_study_14);
                        }
                    } else {
                        isShowDiscussSelView = false;
                        tvDiscuss.setImageResource(R.drawable.ic_writing_study_1);
                        imgVoice.setVisibility(View.GONE);
                        imgTxt.setVisibility(View.GONE);
                    }

                }
                break;
            case R.id.video_frequency:
                if (dataBean != null) {
                    // Plays the chapter's video id from the detail; an empty id is ignored inside
                    // startVedioPlay.
                    startVedioPlay(dataBean.getVideo());
                }
                break;
        }
    }

    /**
     * Written whenever playback pauses or the orientation changes, and reset to 0 when playback
     * starts.
     */
    private int stopPosition = 0;
    /**
     * Seek target built up during a swipe. 0 means no gesture is in progress, and a left swipe
     * past the start is held at -1 so it is not taken for 0.
     */
    private int fastForwardPos = 0;

    @Override
    public void onResume() {
        super.onResume();
        // Once a pause has cleared isFirst, the video is paused when the page returns, so the
        // cover and play icon are shown again.
        if (!isFirst) {
            viewpagerId.setVisibility(View.VISIBLE);
            videoFrequency.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so a headset plugged in while the page is away does not start the video.
        pausedByUnplug = false;
        // Saves the position, clears isFirst so the next play resumes with start() instead of
        // loading the video again, and rotates back to portrait.
        if (isVedioPlaying) {
            stopPosition = videoview.getCurrentPosition();
            isFirst = false;
            videoview.pause();
            isVedioPlaying = false;
            changeToPortrait();
        }
        // Stops any voice clip that is playing, so it does not keep playing after the page is
        // left.
        if (WritingFodderVoicePlayClickListener.isPlaying) {
            WritingFodderVoicePlayClickListener.currentPlayListener.stopPlayVoice();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Logs leaving the page.
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:每日一段");
        logList.add("event_type:study");
        logList.add("bhv_type:pv_leave");
        logList.add("bhv_name:离开学习页面");
        LogCollectUtils.putClientToService(getApplicationContext(), "day_zw_study", logList);
        // Releases the recorder and drops the reference; every later use checks for null.
        if (recordController != null) {
            recordController.release();
            recordController = null;
        }
        if (mHomeKeyEventReceiver != null)
            unregisterReceiver(mHomeKeyEventReceiver);
        // The headset receiver exists only if initVedioView has run.
        if (headsetPlugReceiver != null)
            unregisterReceiver(headsetPlugReceiver);
        // Drops pending progress checks so the handler does not call changeStudyState after the
        // page is gone.
        videoHandler.removeMessages(PROGRESS_CHANGE);
        // Cleared only while it still points here, as set in getIntentDate.
        if (writingMaterialsStudyActivity == this) {
            writingMaterialsStudyActivity = null;
        }
    }

    /**
     * 回调是否禁言
     */
    @Override
    public void returnGogStateStr(String gagSatate) {
        // Stored for the discuss button's check in onViewClicked.
        this.gagSatate = gagSatate;
    }

    /**
     * Always clears the text; the keyboard and panel are hidden only while the panel is not
     * already gone.
     */
    private void closeTxtCommit() {
        etComment.setText("");
        if (linearTxtDiscuss.getVisibility() != View.GONE) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && imm.isActive() && getCurrentFocus() != null) {
                //强制隐藏键盘
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }

            linearTxtDiscuss.setVisibility(View.GONE);
            viewShadow.setVisibility(View.GONE);
        }
    }


    /**
     * The reason extra of ACTION_CLOSE_SYSTEM_DIALOGS tells a home press ("homekey") from a recent
     * apps press ("recentapps"); both are handled the same way, as is a screen off.
     */
    private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";//home key
        String SYSTEM_HOME_KEY_LONG = "recentapps";//long home key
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

    /**
     * Display size captured once in initVedioView. Landscape uses the two values swapped as width
     * and height.
     */
    private int scrW;
    private int scrH;
    private int topBarH = 0;
    /**
     * 44 dp, set in initVedioView; the frame's resting Y in portrait.
     */
    private int videoTopMargin = 0;
    /**
     * Portrait video height for a 16:9 frame, ceil(scrW / (16/9)); for example a 1080 px wide
     * screen gives ceil(607.5) = 608.
     */
    private int adjusted_h = 0;
    /**
     * Remembers whether the text and voice icons were shown, so changeToPortrait can restore them
     * after changeToLandscape hid them.
     */
    private boolean isShowDiscussSelView = false;

    MediaController mediaController;
    /**
     * Order matters: pager positions index into this list.
     */
    private ArrayList<ScrollAbleFragment> fragmentList = new ArrayList<>();

    /**
     * Returns position divided by duration as a fraction from 0 to 1, or 0 when either value is
     * not positive. For example 43000 of 60000 gives about 0.717.
     */
    private double getVideoProgress() {
        if (videoview == null) {
            return 0;
        }
        double stopPosition = videoview.getCurrentPosition();
        double allVideoTime = videoview.getDuration();
        double progress = 0;
        LogUtil.e("progress", stopPosition + "//" + allVideoTime);
        if (allVideoTime > 0 && stopPosition > 0) {
            progress = stopPosition / allVideoTime;
        }
        return progress;
    }

    /**
     * 监听当前的播放进度
     */
    @SuppressLint("HandlerLeak")
    private Handler videoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PROGRESS_CHANGE:
                    double pos = getVideoProgress();
                    LogUtil.e("handlerV", pos + "//");
                    if (pos > 0.7) {
                        changeStudyState();
                    } else {
                        sendMessageDelayed(obtainMessage(PROGRESS_CHANGE), CHNAGE_TIME);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 初始化视频播放控制器
     */
    private void initVedioView() {
        // The frame starts this far from the top; the scroll listener and onConfigurationChanged
        // reuse the same offset.
        videoTopMargin = Utils.dipToPx(context, 44);
        mediaController = new MediaController(context, "0");
        mediaController.setAnchorView(videoview);
        mediaController.setInstantSeeking(false);
        mediaController.setIjkVideoView(videoview);
        videoview.setMediaController(mediaController);
        // Each callback switches to the other orientation: the portrait board goes to landscape
        // and the landscape board back to portrait.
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
        // Registers the headset receiver with the player setup, which is also when the receiver
        // becomes valid to unregister.
        registerHeadsetPlugReceiver();
        // Metrics are read once here, in the current orientation, and later resizes reuse them.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        scrW = displayMetrics.widthPixels;
        scrH = displayMetrics.heightPixels;
        float ratio = 16f / 9f;
        adjusted_h = (int) Math.ceil(scrW / ratio);
        LogUtil.e("videoS", "=========走了");

        // The casts require flNew to sit in a RelativeLayout and viewVideo in a LinearLayout; any
        // other parent throws ClassCastException.
        RelativeLayout.LayoutParams iParams = (RelativeLayout.LayoutParams) flNew.getLayoutParams();
        iParams.height = adjusted_h;
        flNew.setLayoutParams(iParams);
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
        // A tap on the video shows or hides the media controller.
        videoview.setClick(new IjkVideoView.Click() {

            @Override
            public void callback(boolean start, boolean end) {
                mediaController.toggleVisiblity();
            }
        });
        // A prepare that happens after a pause has cleared isFirst pauses at once and shows the
        // cover and play icon, so returning to the page does not start playback on its own. In
        // every case the progress view gets the duration as its maximum.
        videoview.setOnPreparedListener(new OnPreparedListener() {

            @Override
            public void onPrepared(IMediaPlayer mp) {
                if (!isFirst && videoview != null) {
                    videoview.pause();
                    if (viewpagerId != null) {
                        viewpagerId.setVisibility(View.VISIBLE);
                    }
                    if (videoFrequency != null) {
                        videoFrequency.setVisibility(View.VISIBLE);
                    }
                }
                polyvPlayerProgressView.setViewMaxValue(videoview.getDuration());
            }
        });
        // Any general player error shows a single retry toast.
        videoview.setOnErrorListener(new IPolyvOnErrorListener2() {
            @Override
            public boolean onError() {
                showToast("视频异常，请重新播放");
                return true;
            }
        });
        // Maps each play error reason to a message, hides the controller and shows the message in
        // an alert dialog.
        videoview.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(int playErrorReason) {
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
                        break;
                }
                // The raw reason code is appended, for example "(error code 5)" for a reason of 5.
                message = message + "(error code " + playErrorReason + ")";

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("错误");
                builder.setMessage(message);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                // The dialog is skipped while the activity is finishing, since it would have no
                // live window to attach to.
                if (context != null && !isFinishing()) {
                    builder.show();
                }
                return true;
            }
        });

        // Ties logging and progress polling to the player's own play, pause and completion events.
        videoview.setOnPlayPauseListener(new IjkVideoView.OnPlayPauseListener() {
            @Override
            public void onPause() {
                LogUtil.e("voide", "onPause");
                isVedioPlaying = false;
                // Pausing stops progress polling, records the stop position and logs the played
                // segment.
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
                logList.add("pt:每日一段");
                logList.add("event_type:study");
                logList.add("bhv_type:click");
                logList.add("bhv_name:播放按钮点击");
                LogCollectUtils.putClientToService(getApplicationContext(), "day_zw_study", logList);
                if (videoview != null) {
                    // The start position and duration are captured at each play, so each pause
                    // logs only the segment since then.
                    startPlayTime = videoview.getCurrentPosition();
                    allDuration = videoview.getDuration();
                }
                if (viewpagerId != null) {
                    viewpagerId.setVisibility(View.GONE);
                }
                if (videoFrequency != null) {
                    videoFrequency.setVisibility(View.GONE);
                }
                // Marks the video as playing and stops any voice clip, so the two never play
                // together.
                isVedioPlaying = true;
                if (WritingFodderVoicePlayClickListener.isPlaying) {
                    WritingFodderVoicePlayClickListener.currentPlayListener.stopPlayVoice();
                }

                // Polling starts only while the chapter is not yet at status "2", which
                // changeStudyState sets on success.
                if (!"2".equals(dataBean.getChapterStatus())) {
                    videoHandler.sendEmptyMessage(PROGRESS_CHANGE);
                }

            }

            @Override
            public void onCompletion() {
                LogUtil.e("voide", "onCompletion");
                // Completion counts the whole video as the end point; for example a start at 20000
                // with a duration of 60000 logs a played length of 40000.
                stopPlayTime = allDuration;
                setCollectDate();
                if (viewpagerId != null) {
                    viewpagerId.setVisibility(View.VISIBLE);
                }
                if (videoFrequency != null) {
                    videoFrequency.setVisibility(View.VISIBLE);
                }
                // Type 0 shows the study finish dialog; the status is also reported if the chapter
                // is not yet at "2", whatever the polled progress was.
                showStudyFinishDialog(0);
                if (!"2".equals(dataBean.getChapterStatus())) {
                    changeStudyState();
                }
            }
        });

        // 视频横屏时左滑屏幕回调
        videoview.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean start, boolean end) {
                Log.e("dddddddd", String.format("SwipeLeft %b %b", start, end));
                if (fastForwardPos == 0) {
                    fastForwardPos = videoview.getCurrentPosition();
                }
                if (end) {
                    if (fastForwardPos < 0) {
                        fastForwardPos = 0;
                    }
                    videoview.seekTo(fastForwardPos);
                    // A completed video is started again after the seek, so the swipe resumes
                    // playback.
                    if (videoview.isCompletedState()) {
                        videoview.start();
                    }
                    // Reset to 0 so the next gesture captures a fresh position.
                    fastForwardPos = 0;
                } else {
                    fastForwardPos -= 1000 * 10;// 每次按10s
                    if (fastForwardPos <= 0)
                        fastForwardPos = -1;
                }
                if (videoview != null && polyvPlayerProgressView != null)
                    polyvPlayerProgressView.setViewProgressValue(fastForwardPos, videoview.getDuration(), end, false);
            }
        });
        // 视频横屏时右滑屏幕回调
        videoview.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean start, boolean end) {
                Log.e("sssssss", String.format("SwipeRight %b %b", start, end));
                if (fastForwardPos == 0) {
                    if (videoview != null)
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
                    fastForwardPos += 1000 * 10;// 每次按10s
                    if (fastForwardPos > videoview.getDuration())
                        fastForwardPos = videoview.getDuration();
                }
                polyvPlayerProgressView.setViewProgressValue(fastForwardPos, videoview.getDuration(), end, true);
            }
        });
        // 视频横屏时点击屏幕
        videoview.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean start, boolean end) {
                if (videoview != null && videoview.isInPlaybackState()) {
                    if (mediaController != null) {
                        if (mediaController.isShowing()) {
                            mediaController.hide();
                        } else {
                            mediaController.show();
                        }
                    }
                }
            }
        });

    }

    /**
     * 开始播放视频
     */
    private void startVedioPlay(String vedioVid) {
        // An empty id is ignored. While isFirst is true the id is loaded with setVid and wrapped
        // in a one-item list for the controller; once a pause has cleared isFirst, start() resumes
        // the media already loaded.
        if (vedioVid == null || "".equals(vedioVid)) {
            return;
        }
        // A study report is sent on each play tap, before playback begins.
        statisticVedioPlay();
        if (WritingFodderVoicePlayClickListener.isPlaying) {
            WritingFodderVoicePlayClickListener.currentPlayListener.stopPlayVoice();

        }
        // Set before the player reports onPlay, so the voice and recording checks see the video as
        // playing at once.
        isVedioPlaying = true;
        stopPosition = 0;
        if (!isFirst) {
            videoview.start();
            viewpagerId.setVisibility(View.INVISIBLE);
            videoFrequency.setVisibility(View.INVISIBLE);
        } else {
            loadingprogress11.setVisibility(View.VISIBLE);
            videoview.setVisibility(View.VISIBLE);
            videoview.setVid(vedioVid, 1);
            ChaptersFileVideoListBean bean =
                    new ChaptersFileVideoListBean("2", dataBean.getVideoCover(), vedioVid, "", "");
            List<ChaptersFileVideoListBean> vidList = new ArrayList<>();
            vidList.add(bean);
            // Clears the old maximum; onPrepared sets the new duration.
            polyvPlayerProgressView.resetMaxValue();
            mediaController.setVidCurrent(0, "0", "", "", "", "", "", vidList);
            viewpagerId.setVisibility(View.INVISIBLE);
            videoFrequency.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Public pause used before recording starts: it clears the playing flag and keeps the
     * position.
     */
    public void stopPlay() {
        isVedioPlaying = false;
        stopPosition = videoview.getCurrentPosition();
        videoview.pause();

    }

    /**
     * Only headset plug changes pass this filter.
     */
    private void registerHeadsetPlugReceiver() {
        headsetPlugReceiver = new HeadsetPlugReceiver();
        //通过filter，指定只接收设备的开拔插动作
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(headsetPlugReceiver, intentFilter);
    }

    /**
     * //转横屏
     */

    private boolean isLandscape = false;

    /**
     * Gives the frame the portrait metrics swapped, so on a 1080 by 1920 screen it becomes 1920
     * wide and 1080 high, then goes full screen, locks landscape and hides the title bar, list,
     * popup anchor and action icons.
     */
    public void changeToLandscape() {
        isLandscape = !isLandscape;
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(scrH, scrW);
        p.setMargins(0, 0, 0, 0);
        flNew.setLayoutParams(p);
        stopPosition = videoview.getCurrentPosition();
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mediaController.hide();
        // The frame sits just below the status bar height found in bindViews.
        flNew.setY(topBarH);
        imageBt.setVisibility(View.VISIBLE);
        tvDiscuss.setVisibility(View.GONE);
        tvDaka.setVisibility(View.GONE);
        // The choice icons are hidden only if they were shown, so changeToPortrait can restore the
        // same state.
        if (isShowDiscussSelView) {
            imgTxt.setVisibility(View.GONE);
            imgVoice.setVisibility(View.GONE);
        }

        viewPop.setVisibility(View.GONE);
        scrollableLayout.setVisibility(View.GONE);
        relTitleAll.setVisibility(View.GONE);


    }

    /**
     * Restores the 16:9 strip, leaves full screen, locks portrait and shows the page chrome again.
     * Y is set to 0 here and moved to videoTopMargin when onConfigurationChanged reports portrait.
     */
    public void changeToPortrait() {
        isLandscape = !isLandscape;
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(scrW, adjusted_h);
        flNew.setLayoutParams(p);
        stopPosition = videoview.getCurrentPosition();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        videoview.setVideoLayout(0);
        flNew.setY(0);
        // Scrolling the list back to the top keeps the list position matched to the frame's
        // restored Y.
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

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the move to portrait resets the frame's Y; landscape placement is done in
        // changeToLandscape.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            flNew.setY(videoTopMargin);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed: it closes the text panel first, then leaves landscape, and only
        // then finishes the page. Other keys go to the default handling.
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (linearTxtDiscuss.getVisibility() == View.VISIBLE) {
                closeTxtCommit();
            } else {
                if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                    changeToPortrait();
                } else {
                    finish();
                }
            }

        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Audio length reported with the last recording; -1 until a recording is uploaded. It is sent
     * as audioLength.
     */
    private long value = -1;
    private String voiceFilePath = null;
    private DailyRecordController recordController;

    /**
     * Configures the recorder popup with this page as listener, the same colour for all four text
     * states, three icons and two hint strings.
     */
    private void initRecodControl() {
        recordController = new DailyRecordController(context, viewPop, memberId);
        recordController.setRecordControlListener(this);
        recordController.isVisibleCloseIcon(true);
        recordController.isEnabledCloseView(false);
        recordController.setTvColor(
                getResources().getColor(R.color.writing_fodder_voice_tv_color),
                getResources().getColor(R.color.writing_fodder_voice_tv_color),
                getResources().getColor(R.color.writing_fodder_voice_tv_color),
                getResources().getColor(R.color.writing_fodder_voice_tv_color));
        recordController.setVoiceIcon(R.mipmap.ic_writing_study_22, R.mipmap.ic_writing_study_21, R.mipmap.ic_writing_study_19);
        recordController.setRecordHintStr("点击开始跟读", "点击波纹，结束诵读");
    }

    /**
     * Starting and stopping a recording need no handling on this page.
     */
    @Override
    public void startRecord() {
    }

    @Override
    public void stopRecord() {

    }

    /**
     * Deleting asks for confirmation first; the dialog's OK button calls the recorder's
     * delRecordVoice.
     */
    @Override
    public void delRecordVoice() {
        showDelVoiceDialog();
    }

    @Override
    public void uploadRecordVoice(String voicePath, long value) {
        // The path and length are stored before the chapter check, so they are kept even when no
        // upload starts.
        voiceFilePath = voicePath;
        this.value = value;
        if (chapterId == null || "".equals(chapterId)) {
            return;
        }
        // Type 1 uploads the voice file; the popup is closed right away, while the upload is still
        // running.
        upLoadReadVoice("", 1);
        if (recordController != null)
            recordController.closePopupwindown();
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void closePopWindow() {

    }

    /**
     * True until a pause in onPause or homeClickListener; while true, startVedioPlay loads the
     * video id instead of resuming.
     */
    private boolean isFirst = true;

    /**
     * Pauses the same way as onPause, without the rotation, and passes the event to the recorder
     * first.
     */
    private void homeClickListener() {
        if (recordController != null) {
            recordController.homeClickListener();
        }
        if (WritingFodderVoicePlayClickListener.isPlaying) {
            WritingFodderVoicePlayClickListener.currentPlayListener.stopPlayVoice();
        }
        if (isVedioPlaying) {
            stopPosition = videoview.getCurrentPosition();
            isFirst = false;
            videoview.pause();
            isVedioPlaying = false;
        }
        if (WritingFodderVoicePlayClickListener.isPlaying) {
            WritingFodderVoicePlayClickListener.currentPlayListener.stopPlayVoice();
        }
    }

    /**
     * 获取初始化数据
     */
    public void getDataFormService() {
        // Shows a progress dialog and fetches the chapter detail on an io thread, handling the
        // result on the main thread. The dialog is dismissed on success and on failure.
        showProgressDialog();
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/WM/Origin/chapterDetail.mo?params=";
        Map<String, String> map = new HashMap<String, String>();
        map.put("memberId", memberId);
        map.put("id", memberId);
        map.put("productChatperId", productChatperId);
        map.put("productHoursId", productHoursId);
        String params = AESOperator.getInstance().enc(map);
        String keyStr = params + "SIGN_SALT_PLACEHOLDER";
        String sign = MD5Util.MD5Encode(keyStr, "UTF-8");
        url = url + params + "&sign=" + sign + "&token=" + token;
        // The logged URL is rebuilt from the plain values; the request itself goes through
        // wmChapterDetail with the same four values, memberId twice.
        url = ServiceUtilsNew.SERVICE_APP_WAP + "v4/WM/App/chapterDetail.htm?memberId=" + memberId + "&id=" + memberId
                + "&productChatperId=" + productChatperId + "&productHoursId=" + productHoursId;
        LogUtil.e("wms", url + "/++/");
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_WAP)
                .getApiService()
                .wmChapterDetail(memberId, memberId, productChatperId, productHoursId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<WritingFodderStudyInitBeanRes>() {
                    @Override
                    public void onSuccess(WritingFodderStudyInitBeanRes resData) {
                        dismissProgressDialog();
                        if (resData != null) {
                            // Only return code "0" with data fills the page; another code shows
                            // the server message, and "0" without data changes nothing.
                            if (resData.getReturnCode().equals("0")) {
                                if (resData.getData() != null) {
                                    dataBean = resData.getData();
                                    chapterId = dataBean.getChapterId();
                                    moocClassId = dataBean.getMoocClassId();
                                    ImageLoader.getInstance().displayImage(dataBean.getVideoCover(), viewpagerId, UApplications.imageOptions);
                                    // The discussion fragment gets the content, chapter, class and
                                    // plan position; the materials fragment gets the materials
                                    // list.
                                    discussListFrag.setIntentData(dataBean.getContent(), chapterId, moocClassId, selPlanPos);
                                    todayMaterialsFrag.setFodderData(dataBean.getMaterials());

                                }
                            } else {
                                showToast(resData.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        showToast("网络不给力，请重试");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        // Each subscription is added to disposables.
                        disposables.add(d);
                    }
                });

    }

    /**
     * 上传文字或则语音
     */
    private void upLoadReadVoice(String content, int type) {
        // Type 0 posts the given text as content; any other type sends the recorded file as a
        // multipart part with audioLength and an empty content. For example a recording length of
        // 12 is sent as "12".
        showProgressDialog();
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/writing_material_talk/save_my_talk.mo?";

        Map<String, RequestBody> params = new HashMap<>();
        params.put("memberId", RetrofitParmsUtils.convertToRequestBody(memberId));
        params.put("chapterId", RetrofitParmsUtils.convertToRequestBody(chapterId));
        params.put("moocClassId", RetrofitParmsUtils.convertToRequestBody(moocClassId));
        List<File> fileList = new ArrayList<>();
        List<MultipartBody.Part> partList = new ArrayList<>();
        if (type == 0) {
            params.put("content", RetrofitParmsUtils.convertToRequestBody(content));
        } else {
            fileList.add(new File(voiceFilePath));
            partList = RetrofitParmsUtils.filesToMultipartBodyPart(fileList);
            params.put("audioLength", RetrofitParmsUtils.convertToRequestBody(value + ""));
            params.put("content", RetrofitParmsUtils.convertToRequestBody(""));
        }
        // Uses the client without an explicit base URL, unlike the detail and status requests.
        RetrofitClient.getInstance(context)
                .getApiService()
                .wmSaveMyTalk(params, partList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        dismissProgressDialog();
                        // On code "0" it closes the text panel, reloads the discussion list from
                        // page 0, shows the post success dialog, hides the choice icons and, with
                        // a plan position, posts a commit event with module "1".
                        if ("0".equals(responseData.getReturnCode())) {
                            closeTxtCommit();
                            discussListFrag.getDiscussFormService(0);
                            showStudyFinishDialog(1);
                            if (imgVoice.getVisibility() != View.GONE) {
                                isShowDiscussSelView = false;
                                tvDiscuss.setImageResource(R.drawable.ic_writing_study_1);
                                imgVoice.setVisibility(View.GONE);
                                imgTxt.setVisibility(View.GONE);
                            }
                            if (selPlanPos >= 0) {
                                MessageEvent messageEvent = new MessageEvent("writing_fodder_commit_success_key");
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
                        showToast("上传失败，请重新上传");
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
     * 更改当前状态
     */
    private void changeStudyState() {
        // Reports status type "2" for the chapter; the URL built here only goes to the log.
        String url = ServiceUtilsNew.SERVICE_APP_WAP + "v5/WM/App/putStudyStatus.htm?memberId=" + memberId + "&id=" + memberId
                + "&productChatperId=" + productChatperId + "&type=" + 2;
        LogUtil.e("wms", url + "/++/" + productHoursId);
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_WAP)
                .getApiService()
                .wmPutStudyStatus(memberId, memberId, productChatperId, productHoursId, moocClassId, "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        if ("0".equals(responseData.getReturnCode())) {
                            // Saving status "2" locally keeps onPlay and onCompletion from polling
                            // or reporting again.
                            dataBean.setChapterStatus("2");
                            videoHandler.removeMessages(PROGRESS_CHANGE);
                            if (selPlanPos >= 0) {
                                MessageEvent messageEvent = new MessageEvent("writing_fodder_study_success_key");
                                messageEvent.setPos(selPlanPos);
                                EventBus.getDefault().post(messageEvent);
                            }
                        } else {
                            // On a non-zero return code, polling resumes, but only if the video is
                            // still playing and the chapter is still unfinished. onFailure
                            // resumes it the same way after one interval.
                            if (videoview != null && isVedioPlaying && !"2".equals(dataBean.getChapterStatus())) {
                                // Posted without delay, so the next check re-reads progress at
                                // once and, still above 0.7, calls this method again.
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

    /**
     * 打卡
     */
    private void chageDaKaState() {
        // Reports the clock-in with share type "2". A log entry is sent for every outcome: state 1
        // on code "0", state 0 on another code or on failure.
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/WM/Origin/clock.mo?memberId=" + memberId + "&productChapterId=" + productChatperId + "&productHoursId=" + productHoursId + "&shareType=" + 2;
        LogUtil.e("wms", url + "/++/");
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_WAP)
                .getApiService()
                .wmClock(memberId, productChatperId, productHoursId, moocClassId, "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        ArrayList<String> logList = new ArrayList<>();
                        logList.add("pt:每日一段");
                        logList.add("event_type:study");
                        logList.add("bhv_type:clock_return");
                        logList.add("bhv_name:打卡_成功");
                        logList.add("chapter_id:" + productChatperId);
                        logList.add("type:" + 2);
                        // The success event is posted only with a plan position; another code also
                        // shows the server message.
                        if ("0".equals(responseData.getReturnCode())) {
                            if (selPlanPos >= 0) {
                                MessageEvent messageEvent = new MessageEvent("writing_fodder_daka_success_key");
                                messageEvent.setPos(selPlanPos);
                                EventBus.getDefault().post(messageEvent);
                            }
                            logList.add("state:1");
                        } else {
                            logList.add("state:0");
                            showToast(responseData.getReturnMsg());
                        }
                        LogCollectUtils.putClientToService(getApplicationContext(), "day_zw_study", logList);
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        ArrayList<String> logList = new ArrayList<>();
                        logList.add("pt:每日一段");
                        logList.add("event_type:study");
                        logList.add("bhv_type:clock_return");
                        logList.add("bhv_name:打卡_成功");
                        logList.add("chapter_id:" + productChatperId);
                        logList.add("type:" + 2);
                        logList.add("state:0");
                        LogCollectUtils.putClientToService(getApplicationContext(), "day_zw_study", logList);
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
     * 上传视频播放
     */
    private void statisticVedioPlay() {
        // Sends the AES-encrypted member and chapter values with an MD5 sign and the token; the
        // response is not read.
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/WM/Origin/study.mo?params=";
        Map<String, String> map = new HashMap<String, String>();
        map.put("memberId", memberId);
        map.put("id", memberId);
        map.put("productChatperId", productChatperId);
        String params = AESOperator.getInstance().enc(map);
        // The sign is the MD5 of the encrypted params followed by a fixed string, encoded as
        // UTF-8.
        String keyStr = params + "SIGN_SALT_PLACEHOLDER";
        String sign = MD5Util.MD5Encode(keyStr, "UTF-8");
        url = url + params + "&sign=" + sign;
        LogUtil.e("wms", url + "/++/");

        RetrofitClient.getInstance(context)
                .getApiService()
                .wmStudy(params, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {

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

    /***
     * 打开分享弹出框
     */
    private void showStudyFinishDialog(int type) {
        // Type 0 shows the study finish background and text; any other type shows the post success
        // variant. Any exception while building the dialog is printed and the dialog is skipped.
        try {
            final Dialog dialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_writingmaterials_study_share_layout, null);
            dialog.setContentView(dialogView);
            dialog.setCanceledOnTouchOutside(true);
            ImageView img_close = (ImageView) dialogView.findViewById(R.id.img_close);
            RelativeLayout rel_all = (RelativeLayout) dialogView.findViewById(R.id.rel_all);
            TextView tv_hint = (TextView) dialogView.findViewById(R.id.tv_hint);
            TextView tv_ok = (TextView) dialogView.findViewById(R.id.tv_ok);
            if (type == 0) {
                rel_all.setBackgroundResource(R.mipmap.bg_writing_study_finish);
                tv_hint.setText("完成学习");
            } else {
                rel_all.setBackgroundResource(R.mipmap.bg_writing_discuss_finish);
                tv_hint.setText("发布成功");
            }
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.tv_ok:
                            if (dialog != null) {
                                dialog.dismiss();
                            }

                            // dataBean is set here: both callers need the loaded detail, since
                            // playback needs its video id and posting needs chapterId.
                            ShareUtils.shareWechatMoments(context, dataBean.getShareIcon(), dataBean.getShareUrl(), dataBean.getAppShareDesc(), "", null);
                            // OK shares the chapter and reports the clock-in, like the clock icon.
                            chageDaKaState();
                            break;
                        case R.id.img_close:
                        default:
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;

                    }

                }
            };
            img_close.setOnClickListener(clickListener);
            tv_ok.setOnClickListener(clickListener);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /***
     * 是否确定删除录音
     */
    private void showDelVoiceDialog() {
        // Confirmation before deleting a recording; OK dismisses and deletes through the recorder,
        // and close only dismisses.
        try {
            final Dialog dialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_writing_study_close_discuss_voice_hit_layout, null);
            dialog.setContentView(dialogView);
            dialog.setCancelable(true);
            TextView tv_ok = (TextView) dialogView.findViewById(R.id.tv_ok);
            TextView tv_close = (TextView) dialogView.findViewById(R.id.tv_close);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.tv_ok:
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            if (recordController != null)
                                recordController.delRecordVoice();
                            break;
                        case R.id.tv_close:
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                        default:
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

    /**
     * Logs one played segment: total length, start, end and their difference, for example 60000,
     * 5000 and 35000 give a played length of 30000.
     */
    private void setCollectDate() {
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:每日一段");
        logList.add("event_type:study");
        logList.add("bhv_type:video");
        logList.add("bhv_name:播放视频回调");
        logList.add("chapter_id:" + chapterId);
        logList.add("v_len:" + allDuration);
        logList.add("v_start:" + startPlayTime);
        logList.add("v_end:" + stopPlayTime);
        logList.add("v_paly_len:" + (stopPlayTime - startPlayTime));
        LogCollectUtils.putClientToService(getApplicationContext(), "day_zw_study", logList);
    }

}
