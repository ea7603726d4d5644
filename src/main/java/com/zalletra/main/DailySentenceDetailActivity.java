/*
 * Shows one day's reading chapter. The screen has a header pager of audio clips with play/pause,
 * last/next and a seek bar, a detail page and a list page, a grade picker, a follow-reading
 * recorder popup and a share dialog. getAllDateFromService loads the init data once, and its
 * response fills the clip list, the chapter, the recordings list and the grade groups;
 * setClassListDate turns the groups into a month list for the list fragment. When that fragment
 * picks a chapter through setMsgMP3ToActivity, getDailyChapterDetailMp3ByCid reloads the clips and
 * then the recordings. Header playback runs on allMediaPlayer, with a 50 ms Timer posting ticks to
 * playVoiceHandler on the main thread; the recorder popup uses its own MediaRecorder and the
 * static mediaPlayer.
 */
package com.zalletra.main;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.util.PathUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalletra.adapters.DailyClassListAdapter;
import com.zalletra.adapters.DailyHeadImgAdapter;
import com.zalletra.adapters.ScrollAblePagerAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.DailyChapterDetailBean;
import com.zalletra.beanNew.DailyChapterDetailBeanRes;
import com.zalletra.beanNew.DailyChapterDetailByCidBean;
import com.zalletra.beanNew.DailyChapterDetailMp3ListBean;
import com.zalletra.beanNew.DailyInitDateBeanRes;
import com.zalletra.beanNew.DailyInitDateClassBean;
import com.zalletra.beanNew.DailyInitDateClassMonthBean;
import com.zalletra.beanNew.DailyReadListRes;
import com.zalletra.beanNew.DailyReadVoiceDetailBean;
import com.zalletra.beanNew.DailyUploadVoiceBeanRes;
import com.zalletra.fragment.DailyStudyListFragment;
import com.zalletra.fragment.DailyStudydetailFragment;
import com.zalletra.fragment.ScrollAbleFragment;
import com.zalletra.listener.DailyVoicePlayClickListener;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.TimeUtils;
import com.zalletra.utils.VoiceDownTime;
import com.zalletra.utils.VoiceUtils;
import com.zalletra.view.NoTouchViewPager;
import com.zalletra.view.ScrollableLayout;
import com.zalletra.view.VoiceLineView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the list fragment's callback interface, so the fragment can hand a chosen chapter
 * back through setMsgMP3ToActivity; the other callbacks are no-ops here.
 */
public class DailySentenceDetailActivity extends BaseActivity implements DailyStudyListFragment.MsgToActivityInterface {

    /**
     * Suffix of every recording file name that getVoiceFileName builds.
     */
    static final String EXTENSION = ".amr";

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.viewRbBottom1)
    View viewRbBottom1;
    @BindView(R.id.radioButton_one)
    RadioButton radioButtonOne;
    @BindView(R.id.viewRbBottom2)
    View viewRbBottom2;
    @BindView(R.id.radioButton_two)
    RadioButton radioButtonTwo;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.img_play_stop)
    ImageView imgPlayStop;
    @BindView(R.id.imgPager)
    NoTouchViewPager imgPager;
    @BindView(R.id.img_last)
    ImageView imgLast;
    @BindView(R.id.img_next)
    ImageView imgNext;
    @BindView(R.id.tv_voice_num)
    TextView tvVoiceNum;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.viewPop)
    View viewPop;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.img_grade)
    ImageView imgGrade;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.classListView)
    ListView classListView;
    @BindView(R.id.classListRel)
    RelativeLayout classListRel;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.tv_time_played)
    TextView tvTimePlayed;
    @BindView(R.id.tv_time_all)
    TextView tvTimeAll;

    /**
     * The two pager pages, made in initViews; the init and recordings-list responses push data
     * into detailFragment, and the month list goes to listFragment.
     */
    private DailyStudydetailFragment detailFragment;
    private DailyStudyListFragment listFragment;
    /**
     * Order matters: index 0 is the detail page and index 1 is the list page, matching the radio
     * buttons and the positions used by setShowTheFragment.
     */
    private ArrayList<ScrollAbleFragment> fragmentList = new ArrayList<>();
    /**
     * Replaced by a new window on each recorderPopupWindow call; the home-key receiver acts only
     * while this window is showing.
     */
    private PopupWindow popupWindow;

    /**
     * Popup views. They are looked up in recorderPopupWindow and stay null until the popup has
     * been opened once; homeClickListener and the click handler work on the ones from the latest
     * popup.
     */
    private Chronometer chronometer;
    private VoiceLineView voiceLineView;
    private RelativeLayout rel_sound_wave;
    private LinearLayout linear_play;
    ImageView img_play;
    private TextView tv_hint, tv_count_time;
    TextView tv_delete, tv_upload;
    private TextView tv_gendu_title, tv_gendu_content;

    /**
     * Plays back the user's own recording inside the popup. It is separate from allMediaPlayer,
     * which plays the header clips, and is released in onDestroy.
     */
    private static MediaPlayer mediaPlayer = null;
    /**
     * True from play() until stopPlay() runs or the last clip finishes; the tick and completion
     * handlers ignore their messages while it is false.
     */
    public static boolean isVoicePlaying = false;
    /**
     * Set only when a ringing call stopped header playback, so that going idle resumes playback
     * for that case alone.
     */
    private boolean isCellPlay;
    public String playMsgId;
    public int playPos;

    private Timer timer;
    /**
     * Registered in bindViews and unregistered in onDestroy with LISTEN_NONE.
     */
    private PhoneStateListener phoneStateListener = new myPhoneStateListener();
    /**
     * Created once in bindViews and reused for every clip; play() resets it before each new data
     * source.
     */
    private MediaPlayer allMediaPlayer;
    /**
     * Grade groups built by dealMonthNewData: each inner list holds one or two class beans with
     * the same gradeGroup, and the row index in classListView is the index here.
     */
    private List<List<DailyInitDateClassBean>> classListDate = new ArrayList<>();
    private DailyClassListAdapter classListAdapter;
    private DailyHeadImgAdapter imgAdapter;
    /**
     * downTimerunnable is one slot shared by the recording auto-stop and the end-of-preview task;
     * each removeCallbacks cancels only the runnable stored there at that moment.
     */
    private Handler downTimeHandler = new Handler();
    private Runnable downTimerunnable;
    private VoiceDownTime voiceDownTime;
    /**
     * Length of the current recording in seconds, counted by chronometer ticks. It is -1 before
     * the first tick, is forced to 300 on auto-stop, and is sent as audioLength when uploading.
     */
    private long value = -1;
    /**
     * Duration of the prepared clip in milliseconds, as returned by getDuration; setPlayTheVoice
     * and the end of the last clip set it back to 0.
     */
    private int allDuration;
    private int theDurationToNext;

    /**
     * True while the user drags the seek bar, so that timer ticks do not move the thumb away from
     * the finger.
     */
    private boolean isSeekBarChanging;
    /**
     * Step in milliseconds of the VoiceDownTime countdown shown during preview playback.
     */
    private long OTP_WAIT_INTERVAL = 1000;
    /**
     * Preview state of the recording inside the popup, kept apart from isVoicePlaying, which
     * belongs to the header clips.
     */
    private boolean isPlaying = false;

    /**
     * Meter loop: updateMicStatus re-posts this runnable every SPACE ms for as long as
     * mMediaRecorder is non-null; closePopupwindown, homeClickListener and onDestroy remove it.
     */
    private Runnable mUpdateMicStatusTimer = new Runnable() {
        public void run() {
            updateMicStatus();
        }
    };

    private String voiceFilePath = null;
    private String voiceFileName = null;
    private MediaRecorder mMediaRecorder = null;
    /**
     * Divisor for the raw amplitude in updateMicStatus; with 1 the ratio equals the amplitude
     * itself.
     */
    private int BASE = 1;
    private int SPACE = 100;// 间隔取样时间
    /**
     * Posts the meter loop on the main thread.
     */
    private Handler handler = new Handler();

    /**
     * Toast text shown when play() has no path or fails to set up the player.
     */
    private String PLAY_ERROR = "播放失败";

    private String token;
    /**
     * Cleared only in onPrepared, so from a clip switch until the new clip is ready the tick and
     * completion messages are dropped.
     */
    private boolean isCachePlayNext = false;//是否正在切换到下一段
    /**
     * Resume point in milliseconds. stopPlay, a seek while paused and a ringing call save it;
     * onPrepared seeks to it, and it is 0 for a freshly chosen clip.
     */
    private int currentPosition = 0;
    /**
     * URL of the selected clip; play() shows PLAY_ERROR when it is null or empty.
     */
    private String playVoicePath = null;
    /**
     * While true, the tick handler holds the seek bar at currentPosition rather than letting it
     * run past the pause point.
     */
    private boolean isPausePlay = false;
    /**
     * While true, the next chapter load shows its clips without starting playback. The first load
     * clears it; it is set again on a grade change and in onDestroy.
     */
    private boolean isFirstOpen = true;
    /**
     * Zero-based index of the selected clip; the counter label shows it plus one, for example
     * index 2 of 5 shows 3/5.
     */
    private int selTheVoiceNum = 0;

    /**
     * Message codes for playVoiceHandler: PLAYING_CODE is the 50 ms progress tick, PLAY_NEXT_CODE
     * the end of a clip.
     */
    private int PLAYING_CODE = 101;
    private int PLAY_NEXT_CODE = 102;

    /**
     * Class id sent as mcId with uploads and recordings-list requests; it is set from the chosen
     * month row, or from the list fragment when the daily type is "0".
     */
    private String theSelMyClassId = null;
    /**
     * Grade label after setTvGradeText's renaming; it is passed to the list fragment with the
     * month list.
     */
    private String selGrade = null;
    /**
     * Replaced by isSchoolType from the init response; "0" makes a chapter choice also replace
     * theSelMyClassId.
     */
    private String theDailyType = "0";
    private List<DailyChapterDetailMp3ListBean> chapterDetailMp3List = new ArrayList<>();
    private List<DailyReadVoiceDetailBean> readVoiceList = new ArrayList<>();
    /**
     * Null until the init response arrives; recorderPopupWindow does nothing while it is null, and
     * setClassListDate reads its date.
     */
    private DailyChapterDetailBean chapterDetailBean;
    private DailyInitDateBeanRes initDateBeanRes;

    /**
     * Set to this instance in getIntentDate.
     */
    public static DailySentenceDetailActivity dailySentenceDetailActivity = null;
    /**
     * Share fields. The init, upload and recordings-list responses each overwrite them, so the
     * dialog uses whichever response came last.
     */
    private String shareAUrl, shareImgUrl, shareTitle, shareText;

    // 按下Home键或锁屏时结束录音和试听
    private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
        // Extra key and values of ACTION_CLOSE_SYSTEM_DIALOGS: "homekey" is a Home press and
        // "recentapps" a long press or recents.
        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";
        String SYSTEM_HOME_KEY_LONG = "recentapps";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Home and recents arrive as the same close-dialogs broadcast, told apart by the
            // reason extra; either one ends recording only while the recorder popup shows.
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                if ((TextUtils.equals(reason, SYSTEM_HOME_KEY) || TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG))
                        && popupWindow != null && popupWindow.isShowing()) {
                    homeClickListener();
                }
            }
            // Screen off carries no reason extra, so only the popup check applies.
            if (action.equals(Intent.ACTION_SCREEN_OFF) && popupWindow != null && popupWindow.isShowing()) {
                homeClickListener();
            }
        }
    };

    /**
     * Runs before the views are set up: it publishes the static instance, reads the stored token
     * used by every request, and empties the three daily_sel_* keys, which a grade change and
     * onDestroy also empty.
     */
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        dailySentenceDetailActivity = this;
        token = StoreUtils.getProperty(context, "token");

        StoreUtils.setProperty(context, "daily_sel_year_month", "");
        StoreUtils.setProperty(context, "daily_sel_month", "");
        StoreUtils.setProperty(context, "daily_sel_month_day", "");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.aactivity_daily_sentence_detail_layout;
    }

    /**
     * Creates the header player and starts both listeners. The receiver registered here and the
     * call-state listener (LISTEN_CALL_STATE) are both removed in onDestroy, so these
     * registrations and those removals must stay paired.
     */
    @Override
    protected void bindViews() {
        allMediaPlayer = new MediaPlayer();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF); // 监听锁屏
        registerReceiver(mHomeKeyEventReceiver, intentFilter);

        //创建TelephonyManager对象
        TelephonyManager phoneyMana = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        //注册来电监听事件
        phoneyMana.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * The played and total time labels stay hidden until onPrepared fills them.
     */
    @Override
    protected void initViews() {
        seekbar.setOnSeekBarChangeListener(new MySeekBar());
        tvTimeAll.setVisibility(View.INVISIBLE);
        tvTimePlayed.setVisibility(View.INVISIBLE);

        detailFragment = DailyStudydetailFragment.newInstance();
        listFragment = DailyStudyListFragment.newInstance();

        fragmentList.add(detailFragment);
        fragmentList.add(listFragment);
        viewPager.setAdapter(new ScrollAblePagerAdapter(getSupportFragmentManager(), fragmentList));
        // The scrollable layout must follow the page on screen, otherwise scrolling is routed to
        // the hidden fragment's list.
        scrollableLayout.getHelper().setCurrentScrollableContainer(fragmentList.get(0));
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void initListeners() {
        // setShowTheFragment checks the same button again; it is already checked, so the listener
        // is not fired a second time.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioButton_one:
                        setShowTheFragment(0);
                        break;
                    case R.id.radioButton_two:
                        setShowTheFragment(1);
                        break;

                }
            }
        });

        // selTheVoiceNum follows the header page shown; setPlayTheVoice then loads that clip's
        // path and restarts playback if it was playing.
        imgPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e("asdasd", "/" + position + "/" + positionOffset + "/" + positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                selTheVoiceNum = position;
                setPlayTheVoice();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.e("asdasd", "/" + state);
            }
        });

        // A swipe on the content pager goes through setShowTheFragment so that the radio buttons,
        // the underline views and the scroll container follow the page.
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

        classListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks past the data or on the grade already selected do nothing.
                if (position < classListDate.size() && position != classListAdapter.getSelection()) {
                    StoreUtils.setProperty(context, "daily_sel_year_month", "");
                    StoreUtils.setProperty(context, "daily_sel_month", "");
                    StoreUtils.setProperty(context, "daily_sel_month_day", "");
                    // The chapter load that follows a grade change should not start playback by
                    // itself.
                    isFirstOpen = true;

                    //处理跟新月的数据
                    int selMonth = Integer.parseInt(initDateBeanRes.getData().getCurmonth().substring(4));
                    // Same month match as in setClassListDate, applied to the clicked group: see
                    // the curmonth notes there.
                    String selMonthAndYear = initDateBeanRes.getData().getCurmonth();
                    listFragment.setCurrentMonth(selMonth);

                    classListAdapter.setSelection(position);
                    List<DailyInitDateClassMonthBean> selMouthList = dealWithMonth(classListDate.get(position));
                    deleRepeatMouthBeanList(selMouthList);

                    // Index 1 is the fallback: dealWithMonth starts the list with a year row, so
                    // row 1 is the first month row when nothing matches.
                    int selMonthNum = 1;
                    for (int i = 0; i < selMouthList.size(); i++) {
                        int mounth = Integer.parseInt(selMouthList.get(i).getMonth());
                        String yearAndMouth = selMouthList.get(i).getYearAndMouth();
                        String type = selMouthList.get(i).getType();
                        LogUtil.e("dddddd22", mounth + "///" + yearAndMouth + "///" + type);
                        // A row matches on the month number, the full six-character year-month and
                        // the "month" type; the loop does not break, so the last match wins.
                        if (selMonth == mounth && selMonthAndYear.equals(yearAndMouth) && "month".equals(type)) {
                            selMonthNum = i;
                        }
                    }
                    theSelMyClassId = selMouthList.get(selMonthNum).getMcId();

                    // The day of the current chapter, passed on so the fragment can mark the same
                    // day in the new month list.
                    String timeOneDay = chapterDetailBean.getDate();
                    int selDay = TimeUtils.getDayFromTime(timeOneDay);
                    // The label comes from the first bean of the group; both beans of a pair share
                    // the gradeGroup.
                    setTvGradeText(classListDate.get(position).get(0).getGrade());

                    listFragment.setMonthListAndMonth(selMouthList, selMonthNum, selDay, selGrade, theDailyType);
                    classListRel.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // Selection -1 marks no row until setClassListDate selects row 0.
        classListAdapter = new DailyClassListAdapter(context, classListDate, -1);
        classListView.setAdapter(classListAdapter);

        // Starts on the empty clip list; setAllDate puts in a new adapter once clips arrive.
        imgAdapter = new DailyHeadImgAdapter(context, chapterDetailMp3List);
        imgPager.setAdapter(imgAdapter);
        getAllDateFromService();
    }

    /**
     * Each onStart offers the guide overlay, but addGuideImage shows it only while the stored flag
     * is still set.
     */
    @Override
    protected void onStart() {
        super.onStart();
        addGuideImage();
    }

    /**
     * Single handler for the header buttons, the grade picker and the share and read actions.
     */
    @OnClick({R.id.img_back, R.id.tv_grade, R.id.img_grade, R.id.tv_share, R.id.tv_read, R.id.classListRel, R.id.img_play_stop, R.id.img_last, R.id.img_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            case R.id.tv_grade:
            case R.id.img_grade:
                classListRel.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_share:
                showShareDialog();
                break;
            case R.id.tv_read:
                // Both the header clip and any recording playing in the list are stopped before
                // the recorder popup opens, so that only the popup uses audio.
                if (isVoicePlaying) {
                    stopPlay();
                }

                if (DailyVoicePlayClickListener.isPlaying) {
                    DailyVoicePlayClickListener.currentPlayListener.stopPlayVoice();
                }
                recorderPopupWindow(viewPop);
                break;
            case R.id.classListRel:
                classListRel.setVisibility(View.GONE);
                break;
            case R.id.img_play_stop:
                // The button's selected state mirrors playback: play() sets it, and stopPlay and
                // the end of the last clip clear it.
                if (imgPlayStop.isSelected()) {
                    stopPlay();
                } else {
                    play();
                }
                break;
            case R.id.img_last:
                // isCachePlayNext blocks ticks and completions until onPrepared of the next play()
                // clears it; for example, with 3 clips the indices run 0 to 2 and last from 0 only
                // shows the toast.
                if (selTheVoiceNum > 0) {
                    isCachePlayNext = true;
                    selTheVoiceNum -= 1;
                    setPlayTheVoice();
                } else {
                    showToast("这是第一张");
                }
                break;
            case R.id.img_next:
                // The upper bound is size - 1: with 3 clips, next from index 2 shows the toast.
                if (selTheVoiceNum < chapterDetailMp3List.size() - 1) {
                    isCachePlayNext = true;
                    selTheVoiceNum += 1;
                    setPlayTheVoice();
                } else {
                    showToast("这是最后一张");
                }
                break;
        }
    }

    /**
     * Teardown order: stop playback through stopPlay while allMediaPlayer still exists, detach
     * playVoiceHandler so the timer task and completion listener stop posting, then release the
     * recorder and players, cancel the timer and remove both listeners.
     */
    @Override
    protected void onDestroy() {
        StoreUtils.setProperty(context, "daily_sel_year_month", "");
        StoreUtils.setProperty(context, "daily_sel_month", "");
        StoreUtils.setProperty(context, "daily_sel_month_day", "");
        handler.removeCallbacks(mUpdateMicStatusTimer);
        isFirstOpen = true;

        if (DailyVoicePlayClickListener.isPlaying) {
            DailyVoicePlayClickListener.currentPlayListener.stopPlayVoice();
        }

        // stopPlay reads allMediaPlayer's position, so it has to run before the release below.
        if (isVoicePlaying) {
            stopPlay();
        }

        // removeCallbacksAndMessages(null) drops queued ticks, and nulling the field makes the
        // timer task and the completion listener skip sending.
        if (playVoiceHandler != null) {
            playVoiceHandler.removeCallbacksAndMessages(null);
            playVoiceHandler = null;
        }

        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (allMediaPlayer != null) {
            allMediaPlayer.release();
            allMediaPlayer = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mHomeKeyEventReceiver != null) {
            unregisterReceiver(mHomeKeyEventReceiver);
        }
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }

    /**
     * Saves the position so the next play() resumes there through seekTo in onPrepared. stop()
     * rather than pause() leaves the player needing a reset and a new prepare, which play() does.
     * purge removes only cancelled tasks, so the 50 ms tick keeps posting, and playVoiceHandler
     * drops those ticks because isVoicePlaying is now false.
     */
    public void stopPlay() {
        isPausePlay = true;
        isVoicePlaying = false;
        tvTimeAll.setVisibility(View.INVISIBLE);
        tvTimePlayed.setVisibility(View.INVISIBLE);
        imgPlayStop.setSelected(false);
        currentPosition = allMediaPlayer.getCurrentPosition();
        if (allMediaPlayer != null) {
            allMediaPlayer.stop();
        }
        if (timer != null) {
            timer.purge();
        }
    }

    /**
     * Builds the player up fresh on each call: reset, set the source, prepare asynchronously,
     * attach the listeners and start a new tick timer. Starting is left to onPrepared.
     */
    public void play() {
        isVoicePlaying = true;
        imgPlayStop.setSelected(true);
        //停止列表中正在播放的语音
        if (DailyVoicePlayClickListener.isPlaying) {
            DailyVoicePlayClickListener.currentPlayListener.stopPlayVoice();
        }

        final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Routes the clip through the loudspeaker.
        audioManager.setSpeakerphoneOn(true);
        // setDataSource is only allowed on an idle player, and the player may have been stopped or
        // already hold a source, so reset comes first.
        allMediaPlayer.reset();
        if (playVoicePath != null && !"".equals(playVoicePath))
            try {
                allMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                allMediaPlayer.setDataSource(playVoicePath);
                allMediaPlayer.prepareAsync();
                // The bar shows the resume point while the clip is still preparing.
                seekbar.setProgress(currentPosition);

                allMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // stopPlay may run before preparation ends, in which case the prepared
                        // clip is not started.
                        if (isVoicePlaying) {
                            mp.start();
                            // seekTo uses currentPosition, 0 for a new clip or the saved
                            // milliseconds when resuming.
                            mp.seekTo(currentPosition);
                            allDuration = allMediaPlayer.getDuration();
                            theDurationToNext = allDuration - 110;//减去0.11秒
                            seekbar.setMax(allDuration);
                            tvTimeAll.setVisibility(View.VISIBLE);
                            tvTimePlayed.setVisibility(View.VISIBLE);
                            // FormatMiss takes whole seconds, so the milliseconds are divided and
                            // truncated: 125900 ms gives 125.
                            tvTimeAll.setText("" + TimeUtils.FormatMiss(allDuration / 1000));
                            tvTimePlayed.setText("" + TimeUtils.FormatMiss(0));
                            // Clearing both flags lets the ticks move the seek bar again.
                            isPausePlay = false;
                            isCachePlayNext = false;
                        }
                    }
                });

                // Completion only posts a message; playVoiceHandler decides whether to move to the
                // next clip or end playback.
                allMediaPlayer
                        .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {

                                Log.e("mediaPlayer7777", "77487468465");
                                Message msg = new Message();
                                msg.what = PLAY_NEXT_CODE;
                                if (playVoiceHandler != null) {
                                    playVoiceHandler.sendMessage(msg);
                                }
                            }
                        });
                // Every 50 ms the timer thread posts a progress tick. The views are then updated
                // in playVoiceHandler on the main thread. The timer of an earlier play is cancelled
                // first, so only one ticks.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = PLAYING_CODE;
                        if (playVoiceHandler != null) {
                            playVoiceHandler.sendMessage(msg);
                        }
                    }
                }, 0, 50);

            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), PLAY_ERROR,
                        Toast.LENGTH_LONG).show();
                e.printStackTrace();
                Log.e("mediaPlayer", e.toString());
            }
        else {
            Toast.makeText(getApplicationContext(), PLAY_ERROR,
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Does nothing until the chapter has loaded. Each call inflates a new full-screen popup at the
     * parent's screen position and wires all its buttons to one click listener; the popup then
     * starts with only the start button and the hint visible.
     */
    private void recorderPopupWindow(View parent) {
        if (null != chapterDetailBean) {
            View view = getLayoutInflater().inflate(
                    R.layout.popupwindow_daily_recorder_read_voice_layout, null);
            popupWindow = new PopupWindow(view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Focusable, so the back key goes to the popup and dismisses it.
            popupWindow.setOutsideTouchable(false);
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(R.style.AnimBottom);
            popupWindow.setTouchable(true);
            // Back also dismisses the popup: the recorder and its timers are then stopped as on close.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    closePopupwindown();
                }
            });

            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                    location[0], location[1]);

            tv_gendu_title = (TextView) view.findViewById(R.id.tv_gendu_title);
            tv_gendu_content = (TextView) view.findViewById(R.id.tv_gendu_content);
            tv_gendu_title.setText(chapterDetailBean.getFormatDate() + " ");
            tv_gendu_content.setText("" + chapterDetailBean.getTitle());

            rel_sound_wave = (RelativeLayout) view.findViewById(R.id.rel_sound_wave);

            linear_play = (LinearLayout) view.findViewById(R.id.linear_play);
            ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
            final ImageView img_start_recorder = (ImageView) view.findViewById(R.id.img_start_recorder);
            img_play = (ImageView) view.findViewById(R.id.img_play);

            tv_hint = (TextView) view.findViewById(R.id.tv_hint);
            tv_count_time = (TextView) view.findViewById(R.id.tv_count_time);
            tv_delete = (TextView) view.findViewById(R.id.tv_delete);
            tv_upload = (TextView) view.findViewById(R.id.tv_upload);
            TextView tv_time_all = (TextView) view.findViewById(R.id.tv_time_all);
            // The cap shown is 300 seconds, the same value the auto-stop writes into value.
            tv_time_all.setText(TimeUtils.FormatMiss(300));
            chronometer = (Chronometer) view.findViewById(R.id.chronometer);
            // The tick listener draws its own text from value: base 0 makes the first tick set
            // value to 1, and each later tick adds one, so after 12 ticks it shows 12 seconds.
            chronometer.setBase(0);
            chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer chronometer) {
                    if (value == -1) {
                        value = chronometer.getBase() + 1;
                    } else {
                        value += 1;
                    }
                    chronometer.setText("" + TimeUtils.FormatMiss(value));
                }
            });

            voiceLineView = (VoiceLineView) view.findViewById(R.id.voiceLineView);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override

                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.img_close:
                            closePopupwindown();
                            break;

                        // value goes back to -1 so that the tick counter restarts at 1 for the new
                        // take.
                        case R.id.img_start_recorder:
                            value = -1;
                            if (!EaseCommonUtils.isExitsSdcard()) {
                                Toast.makeText(context, "语音评论需要sdcard支持", Toast.LENGTH_SHORT)
                                        .show();
                            } else {
                                chronometer.start();
                                tv_hint.setText("点击波纹，结束诵读");
                                rel_sound_wave.setVisibility(View.VISIBLE);
                                img_start_recorder.setVisibility(View.GONE);
                                // Any earlier recorder is stopped before a new one replaces it.
                                mMediaRecorder = VoiceUtils.stopRec(mMediaRecorder);
                                mMediaRecorder = new MediaRecorder();
                                // The file name is built from the chat client's current user plus
                                // the time.
                                voiceFileName = getVoiceFileName(EMClient
                                        .getInstance().getCurrentUser());
                                voiceFilePath = PathUtil.getInstance()
                                        .getVoicePath() + "/" + voiceFileName;
                                // The path returned by startRec is kept, because preview and
                                // upload both read voiceFilePath.
                                voiceFilePath = VoiceUtils.startRec(mMediaRecorder, null, voiceFilePath);
                                // Starts the 100 ms level-meter loop.
                                updateMicStatus();
                                // Auto-stop after 301000 ms, one second past the 300 s cap, so the
                                // last tick can land first; it acts only while the wave area still
                                // shows, meaning the user has not stopped it, and forces the
                                // length to exactly 300.
                                downTimerunnable = new Runnable() {
                                    public void run() {
                                        if (rel_sound_wave.getVisibility() == View.VISIBLE) {
                                            value = 300;
                                            mMediaRecorder = VoiceUtils.overRecorderVoice(mMediaRecorder,
                                                    "" + TimeUtils.FormatMiss(value),
                                                    chronometer, rel_sound_wave,
                                                    linear_play, tv_hint, tv_count_time,
                                                    "点击试听",
                                                    context.getResources().
                                                            getColor(R.color.jsweb_recorder_hint_nolight_tv));
                                        }
                                    }
                                };
                                downTimeHandler.postDelayed(downTimerunnable, 301000);

                            }

                            break;

                        // A tap on the wave ends the take early; the pending auto-stop is removed
                        // first so it cannot fire on a later take.
                        case R.id.voiceLineView:

                            downTimeHandler
                                    .removeCallbacks(downTimerunnable);
                            mMediaRecorder = VoiceUtils.overRecorderVoice(mMediaRecorder,
                                    "" + TimeUtils.FormatMiss(value),
                                    chronometer, rel_sound_wave,
                                    linear_play, tv_hint, tv_count_time,
                                    "点击试听", context.getResources().
                                            getColor(R.color.jsweb_recorder_hint_nolight_tv));
                            break;

                        // Toggles preview of the take. Stopping cancels the end-of-preview task
                        // and the countdown and puts the full length back in the count label.
                        case R.id.img_play:
                            if (isPlaying) {
                                mediaPlayer = VoiceUtils.stopPlay(mediaPlayer);
                                downTimeHandler
                                        .removeCallbacks(downTimerunnable);
                                voiceDownTime.cancel();
                                isPlaying = false;
                                VoiceUtils.overPlayVoice(tv_delete, tv_upload,
                                        img_play, R.drawable.icon_gendu_genduzanting);
                                tv_count_time.setText(TimeUtils
                                        .FormatMiss(value));
                            } else {
                                isPlaying = true;
                                // allTime is in milliseconds: a 12 s take gives 12000, which is
                                // both the delay of the end task and the countdown span in 1000 ms
                                // steps.
                                final long allTime = value * 1000;
                                // Delete and upload stay hidden during preview; the end task reads
                                // a hidden tv_delete as the sign that preview is still running.
                                tv_delete.setVisibility(View.GONE);
                                tv_upload.setVisibility(View.GONE);
                                mediaPlayer = VoiceUtils.stopPlay(mediaPlayer);
                                mediaPlayer = new MediaPlayer();
                                VoiceUtils.startPlay(voiceFilePath, mediaPlayer);
                                downTimerunnable = new Runnable() {
                                    public void run() {
                                        if (tv_delete.getVisibility() == View.GONE) {
                                            isPlaying = false;
                                            VoiceUtils.overPlayVoice(tv_delete, tv_upload,
                                                    img_play, R.drawable.icon_gendu_genduzanting);
                                        }
                                    }
                                };
                                downTimeHandler.postDelayed(
                                        downTimerunnable, allTime);
                                voiceDownTime = new VoiceDownTime(tv_count_time,
                                        TimeUtils.FormatMiss(value), allTime, OTP_WAIT_INTERVAL);
                                voiceDownTime.start();

                                img_play.setImageResource(R.drawable.icon_gendu_gendubofang);
                            }
                            break;

                        // Returns the popup to its start state; the next start overwrites
                        // voiceFilePath and value.
                        case R.id.tv_delete:
                            tv_hint.setTextColor(getResources().getColor(R.color.daily_detail_rb_tv_color_sel));
                            tv_hint.setText("点击跟着诵读");
                            tv_count_time.setVisibility(View.GONE);
                            linear_play.setVisibility(View.GONE);
                            img_start_recorder.setVisibility(View.VISIBLE);
                            break;

                        // upLoadReadVoice reads voiceFilePath and value while building its
                        // request, before closePopupwindown stops the recorder and player.
                        case R.id.tv_upload:
                            upLoadReadVoice();
                            closePopupwindown();
                            break;

                        default:
                            closePopupwindown();
                            break;
                    }
                }

            };
            img_close.setOnClickListener(clickListener);
            img_start_recorder.setOnClickListener(clickListener);
            img_play.setOnClickListener(clickListener);
            tv_delete.setOnClickListener(clickListener);
            tv_upload.setOnClickListener(clickListener);
            voiceLineView.setOnClickListener(clickListener);
            img_start_recorder.setVisibility(View.VISIBLE);
            rel_sound_wave.setVisibility(View.GONE);
            linear_play.setVisibility(View.GONE);
            tv_count_time.setVisibility(View.GONE);
            tv_hint.setText("点击跟着诵读");
        }
    }


    /**
     * Stops the recorder and the preview, removes the pending auto-stop or end task, the meter
     * loop and the countdown, then dismisses. Dismissing fires the dismiss listener, which calls
     * this method again, so every step here has to tolerate a second run.
     */
    private void closePopupwindown() {
        mMediaRecorder = VoiceUtils.stopRec(mMediaRecorder);
        mediaPlayer = VoiceUtils.stopPlay(mediaPlayer);
        if (downTimeHandler != null) {
            downTimeHandler.removeCallbacks(downTimerunnable);
        }
        if (handler != null) {
            handler.removeCallbacks(mUpdateMicStatusTimer);
        }
        if (voiceDownTime != null) {
            voiceDownTime.cancel();
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Called on Home, recents or screen off while the popup shows. It ends the take as a tap on
     * the wave would and stops the preview, but leaves the popup open so the take can still be
     * heard or uploaded.
     */
    private void homeClickListener() {
        mMediaRecorder = VoiceUtils.overRecorderVoice(mMediaRecorder, "" + TimeUtils.FormatMiss(value),
                chronometer, rel_sound_wave, linear_play, tv_hint, tv_count_time,
                "点击试听", context.getResources().getColor(R.color.jsweb_recorder_hint_nolight_tv));
        mediaPlayer = VoiceUtils.stopPlay(mediaPlayer);
        VoiceUtils.overPlayVoice(tv_delete, tv_upload, img_play, R.drawable.icon_gendu_genduzanting);
        if (downTimeHandler != null) {
            downTimeHandler.removeCallbacks(downTimerunnable);
        }
        if (handler != null) {
            handler.removeCallbacks(mUpdateMicStatusTimer);
        }
        if (voiceDownTime != null) {
            voiceDownTime.cancel();
        }
    }

    /**
     * Converts the recorder's peak amplitude since the last call to decibels and shows only the
     * part above 40 dB. For example, amplitude 1000 gives 20·log10(1000) = 60 dB and volume 20,
     * while amplitude 50 gives about 34 dB and leaves the line unchanged.
     */
    private void updateMicStatus() {
        if (mMediaRecorder != null) {
            double ratio = (double) mMediaRecorder.getMaxAmplitude() / BASE;
            if (ratio > 1) {
                double db = 20 * Math.log10(ratio);
                if (db > 40) {
                    db = db - 40;
                    voiceLineView.setVolume((int) db);
                }
            }
            // The loop ends on its own once the recorder has been set to null.
            handler.postDelayed(mUpdateMicStatusTimer, SPACE);
        }
    }

    /**
     * Time.toString begins with the date and time to the second, eight date digits, a 'T' and six
     * time digits, which are the 15 characters kept; two takes started within the same second get
     * the same name.
     */
    private String getVoiceFileName(String uid) {
        Time now = new Time();
        now.setToNow();
        return uid + now.toString().substring(0, 15) + EXTENSION;
    }

    /**
     * POSTs the token to the init endpoint. With return code "0" and data present, it fills the
     * type, clips, chapter, recordings and grade groups, then hands them to the views and
     * fragments. A failure only dismisses the progress dialog.
     */
    private void getAllDateFromService() {
        showProgressDialog();
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/DS/Origin/init.mo?";
        final RequestParams params = new RequestParams();
        params.addBodyParameter("token", token);
        HttpUtils http = new HttpUtils();
        // Cached responses expire after 200 ms.
        http.configCurrentHttpCacheExpiry(200);
        httpHandler = http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                String respose = responseInfo.result;
                LogUtil.e("respose", respose);
                if (!"".equals(respose)) {
                    initDateBeanRes = JsonUtil.parseJsonToBean(respose, DailyInitDateBeanRes.class);
                    if (null != initDateBeanRes) {
                        if ("0".equals(initDateBeanRes.getReturnCode())
                                && initDateBeanRes.getData() != null) {
                            // The type has to be set before setClassListDate, which passes it on
                            // to the list fragment.
                            theDailyType = initDateBeanRes.getData().getIsSchoolType();
                            DailyChapterDetailBeanRes chapterDetailDate = initDateBeanRes.getData().getChapterDetail();
                            chapterDetailMp3List = chapterDetailDate.getFiles();
                            chapterDetailBean = chapterDetailDate.getChapterDetail();
                            readVoiceList = initDateBeanRes.getData().getReadRepeatList();
                            List<DailyInitDateClassBean> clist = initDateBeanRes.getData().getClist();

                            // setClassListDate reads chapterDetailBean's date, so the chapter has
                            // to be assigned before this call.
                            setClassListDate(clist);
                            setAllDate(chapterDetailMp3List);

                            if (chapterDetailBean != null && readVoiceList != null && detailFragment != null) {
                                detailFragment.setDateFromActivity(chapterDetailBean, readVoiceList, theDailyType);
                            }
                            shareAUrl = initDateBeanRes.getData().getShareUrl();
                            shareImgUrl = initDateBeanRes.getData().getShareIcon();
                            shareTitle = initDateBeanRes.getData().getShareTitle();
                            shareText = initDateBeanRes.getData().getShareDesc();
                        }
                        httpHandler = null;
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                httpHandler = null;
            }
        });
    }

    /**
     * Sends the take as a multipart POST with the chapter id, class id, token and length in
     * seconds. On return code "0" it reloads the recordings with type 1, so the user sees the sent
     * toast.
     */
    private void upLoadReadVoice() {
        showProgressDialog();
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/DS/Origin/uploadVoice.mo?";
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("cid", chapterDetailBean.getCid());
        // The empty-string prefix turns a null class id into the text "null" rather than failing.
        params.addBodyParameter("mcId", "" + theSelMyClassId);
        params.addBodyParameter("token", token);
        params.addBodyParameter("audioLength", "" + value);
        params.addBodyParameter("file", new File(voiceFilePath), "multipart/form-data");
        LogUtil.e("提交评论", url);
        LogUtil.e("提交评论 list", chapterDetailBean.getCid() + "//" + theSelMyClassId + "//");
        http.send(HttpRequest.HttpMethod.POST, url, params,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(
                            ResponseInfo<String> responseInfo) {
                        dismissProgressDialog();
                        LogUtil.e("提交评论", responseInfo.result);
                        String response = responseInfo.result;
                        if (!"".equals(response)) {
                            DailyUploadVoiceBeanRes resultBean = JsonUtil.parseJsonToBean(response, DailyUploadVoiceBeanRes.class);
                            if (resultBean != null && "0".equals(resultBean.getReturnCode())) {
                                getReadVoiceListFromService(chapterDetailBean.getCid(), theSelMyClassId, 1);

                                // These share values are overwritten again when the
                                // recordings-list reply arrives.
                                shareAUrl = resultBean.getData().getShareUrl();
                                shareImgUrl = resultBean.getData().getShareIcon();
                                shareTitle = resultBean.getData().getShareTitle();
                                shareText = resultBean.getData().getShareDesc();

                            } else {
                                showToast("上传失败，请重新上传");
                            }
                        }

                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        showToast("上传失败，请重新上传");
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Reloads the chapter's recordings for a class and pushes them, with the current chapter and
     * type, to the detail fragment. type 1 adds the sent toast after an upload, and type 0
     * refreshes silently.
     */
    private void getReadVoiceListFromService(String cid, String mcid, final int type) {
        showProgressDialog();
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/DS/Origin/repeatReadList.mo?";
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("cid", cid);
        params.addBodyParameter("mcId", mcid);
        params.addBodyParameter("token", token);
        http.send(HttpRequest.HttpMethod.POST, url, params,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(
                            ResponseInfo<String> responseInfo) {
                        dismissProgressDialog();
                        String response = responseInfo.result;
                        LogUtil.e("提交评论 list", cid + "//" + mcid + "//" + response);
                        if (!"".equals(response)) {
                            DailyReadListRes resultBean = JsonUtil.parseJsonToBean(response, DailyReadListRes.class);
                            if (resultBean != null && "0".equals(resultBean.getReturnCode())) {
                                readVoiceList = resultBean.getData().getList();
                                detailFragment.setDateFromActivity(chapterDetailBean, readVoiceList, theDailyType);

                                shareAUrl = resultBean.getData().getShareUrl();
                                shareImgUrl = resultBean.getData().getShareIcon();
                                shareTitle = resultBean.getData().getShareTitle();
                                shareText = resultBean.getData().getShareDesc();

                                if (type == 1) {
                                    showToast("发送成功");
                                }
                            } else {
                                showToast("网络不给力，请重试");
                            }

                        }

                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        showToast("网络不给力，请重试");
                        dismissProgressDialog();
                    }
                });
    }


    /**
     * Loads one chapter's clips and details by cid; mcid is not sent here and only passes on to
     * the recordings request. setAllDate shows the clips, then the first load after opening or a
     * grade change stays paused and later loads start playing the first clip.
     */
    private void getDailyChapterDetailMp3ByCid(String cid, String mcid) {
        showProgressDialog();
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/DS/Origin/courseDetail.mo?";
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("cid", cid);
        params.addBodyParameter("token", token);
        Log.e("呱呱  赠送", cid);
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                String response = responseInfo.result;
                LogUtil.e("提交评论 详情", response);
                if (!"".equals(response)) {
                    DailyChapterDetailByCidBean dailyChapterDetailByCidBean = JsonUtil.
                            parseJsonToBean(response, DailyChapterDetailByCidBean.class);
                    if (dailyChapterDetailByCidBean != null && "0".equals(dailyChapterDetailByCidBean.getReturnCode())) {
                        chapterDetailMp3List = dailyChapterDetailByCidBean.getData().getDetail().getFiles();
                        chapterDetailBean = dailyChapterDetailByCidBean.getData().getDetail().getChapterDetail();

                        setAllDate(chapterDetailMp3List);
                        if (isFirstOpen) {
                            isFirstOpen = false;
                        } else {
                            play();
                        }
                        // Type 0 refreshes the read list without the "sent" toast.
                        getReadVoiceListFromService(cid, mcid, 0);

                    } else if (dailyChapterDetailByCidBean != null) {
                        showToast(dailyChapterDetailByCidBean.getReturnMsg());
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                showToast("网络不给力，请重试");
                dismissProgressDialog();
            }
        });
    }

    /**
     * Reports a completed share, using the state key taken from the share URL. A non-empty success
     * response leads to no further action.
     */
    private void getServerAfterShare(String key) {
        showProgressDialog();
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/DS/Origin/shareRead.mo?";
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("key", key);
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                String response = responseInfo.result;
                if (!"".equals(response)) {

                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                showToast("网络不给力，请重试");
                dismissProgressDialog();
            }
        });
    }


    /**
     * A null or empty list leaves the previous clips in place. Otherwise the first clip's URL
     * becomes the play path, a new adapter resets the header pager, and the counter uses
     * selTheVoiceNum, for example 1/4 for four clips after setMsgMP3ToActivity set the index to 0.
     */
    private void setAllDate(List<DailyChapterDetailMp3ListBean> detailMp3List) {
        if (null != detailMp3List && detailMp3List.size() > 0) {
            try {
                playVoicePath = detailMp3List.get(0).getUrl();

                imgAdapter = new DailyHeadImgAdapter(context, detailMp3List);
                imgPager.setAdapter(imgAdapter);

                tvVoiceNum.setText("播放" + (selTheVoiceNum + 1) + "/" + detailMp3List.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Moves to clip selTheVoiceNum: syncs the pager and counter, takes that clip's URL, rewinds
     * position and bar to 0 and restarts only if playback was on. Clearing isPausePlay stops the
     * tick handler from clamping to the old pause point.
     */
    private void setPlayTheVoice() {
        isPausePlay = false;
        int imgAllNum = chapterDetailMp3List.size();
        if (selTheVoiceNum >= 0 && selTheVoiceNum < imgAllNum) {
            imgPager.setCurrentItem(selTheVoiceNum);
        }
        tvVoiceNum.setText("播放" + (selTheVoiceNum + 1) + "/" + imgAllNum);

        playVoicePath = chapterDetailMp3List.get(selTheVoiceNum).getUrl();
        currentPosition = 0;
        allDuration = 0;
        seekbar.setProgress(currentPosition);
        if (isVoicePlaying) {
            play();
        }
    }

    /**
     * Builds the grade groups and shows the first one. Its months go to the list fragment with the
     * index of the current month, and the class id comes from that row. The picker arrow is hidden
     * and the grade label disabled when there is at most one group.
     */
    private void setClassListDate(List<DailyInitDateClassBean> clist) {
        // curmonth is read as four year digits then the month, so substring(4) of a six-character
        // value gives the month, and parseInt turns "03" into 3.
        int selMonth = Integer.parseInt(initDateBeanRes.getData().getCurmonth().substring(4));
        String selMonthAndYear = initDateBeanRes.getData().getCurmonth();
        listFragment.setCurrentMonth(selMonth);
        classListDate = dealMonthNewData(clist);
        List<DailyInitDateClassMonthBean> selMouthList = dealWithMonth(classListDate.get(0));
        deleRepeatMouthBeanList(selMouthList);

        int selMonthNum = 1;
        for (int i = 0; i < selMouthList.size(); i++) {
            int mounth = Integer.parseInt(selMouthList.get(i).getMonth());
            String yearAndMouth = selMouthList.get(i).getYearAndMouth();
            String type = selMouthList.get(i).getType();
            LogUtil.e("dddddd22", mounth + "///" + yearAndMouth + "///" + type);
            if (selMonth == mounth && selMonthAndYear.equals(yearAndMouth) && "month".equals(type)) {
                selMonthNum = i;
            }

        }
        // Class id of the matched month row, or of row 1 when no month row matched.
        theSelMyClassId = selMouthList.get(selMonthNum).getMcId();
        try {
            if (classListDate.size() <= 1) {
                tvGrade.setEnabled(false);
                imgGrade.setVisibility(View.GONE);
            } else {
                imgGrade.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setTvGradeText(classListDate.get(0).get(0).getGrade());
        String timeOneDay = chapterDetailBean.getDate();
        int selDay = TimeUtils.getDayFromTime(timeOneDay);

        listFragment.setMonthListAndMonth(selMouthList, selMonthNum, selDay, selGrade, theDailyType);
        classListAdapter.setClassList(classListDate);
        classListAdapter.setSelection(0);
        Log.e("selMonthNum", selMonthNum + " 、、theDailyType  " + theDailyType);
    }

    /**
     * Renames two grades for display: "一年级" becomes "学前及一年级" and "高一" becomes "高中". The label and
     * selGrade get the same text; a null grade or view leaves both unchanged.
     */
    private void setTvGradeText(String grade) {
        if (null != grade && null != tvGrade) {
            if ("一年级".equals(grade)) {
                grade = "学前及一年级";
            } else if ("高一".equals(grade)) {
                grade = "高中";
            }
            tvGrade.setText(grade);
            selGrade = grade;
        }
    }

    /**
     * Single place that keeps the content pager, the scroll container, the checked radio button
     * and the two underline views on the same page.
     */
    private void setShowTheFragment(int position) {
        viewPager.setCurrentItem(position);
        scrollableLayout.getHelper().setCurrentScrollableContainer(
                fragmentList.get(position));
        if (position == 0) {
            radioButtonOne.setChecked(true);
            viewRbBottom1.setVisibility(View.VISIBLE);
            viewRbBottom2.setVisibility(View.INVISIBLE);
        } else {
            radioButtonTwo.setChecked(true);
            viewRbBottom1.setVisibility(View.INVISIBLE);
            viewRbBottom2.setVisibility(View.VISIBLE);
        }
    }

    /** The list is a page of this screen's pager: there is no panel to close. */
    @Override
    public void closeFragmentView() {
    }

    /** Last/next here step through the day's clips, not the days. */
    @Override
    public void setDayPosAndListSize(int selDayNum, int tempListSize) {
    }

    /** Grades are picked from this screen's own list (classListRel): the list fragment holds the shown one only. */
    @Override
    public void selClassPos(int classPos) {
    }

    /** This screen plays the chosen day only: it keeps no play mode. */
    @Override
    public void setPlayModelIsOnce(boolean isOnce) {
    }

    /**
     * Called by the list fragment when a chapter is chosen. It stops header playback, rewinds to
     * the first clip at 0 ms and loads that chapter. For daily type "0" the fragment's mcid
     * replaces the class id; other types keep the id of the chosen grade group.
     */
    @Override
    public void setMsgMP3ToActivity(String cid, String mcid) {
        try {
            if (isVoicePlaying) {
                stopPlay();
            }
            isPausePlay = false;
            isVoicePlaying = false;
            seekbar.setProgress(0);
            // Max 0 empties the bar until onPrepared sets the new clip's duration.
            seekbar.setMax(0);
            currentPosition = 0;
            selTheVoiceNum = 0;
            if ("0".equals(theDailyType)) {
                theSelMyClassId = mcid;
            }
            getDailyChapterDetailMp3ByCid(cid, theSelMyClassId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a bottom share dialog with WeChat friend and moments targets; a tap on the backdrop or
     * after choosing a target closes it. The width is set after show(), once the window exists, to
     * the full display width.
     */
    private void showShareDialog() {
        try {
            final Dialog dialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(
                    R.layout.dialog_daily_share_layout, null);
            dialog.setContentView(dialogView);
            dialog.setCanceledOnTouchOutside(true);
            RelativeLayout rel_all = (RelativeLayout) dialogView.findViewById(R.id.rel_all);
            RelativeLayout rel_wechat = (RelativeLayout) dialogView.findViewById(R.id.rel_wechat);
            RelativeLayout rel_wechatmoments = (RelativeLayout) dialogView
                    .findViewById(R.id.rel_wechatmoments);


            android.view.View.OnClickListener clickListener = new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.rel_all:
                            if(null != dialog)
                                dialog.dismiss();
                            break;
                        case R.id.rel_wechat:
                            shareWechat(context,
                                    shareImgUrl,
                                    shareAUrl,shareTitle,
                                    shareText);
                            if(null != dialog)
                                dialog.dismiss();
                            break;
                        case R.id.rel_wechatmoments:

                            shareWechatMoments(context,
                                    shareImgUrl,
                                   shareAUrl,shareText,
                                    shareText);
                            if(null != dialog)
                                dialog.dismiss();
                            break;
                        default:
                            if(null != dialog)
                                dialog.dismiss();
                            break;
                    }
                }
            };

            rel_all.setOnClickListener(clickListener);
            rel_wechat.setOnClickListener(clickListener);
            rel_wechatmoments.setOnClickListener(clickListener);
            dialog.show();

            WindowManager windowManager = getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = display.getWidth();
            dialog.getWindow().setAttributes(lp);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 微信分享给朋友
     * @param context
     * @param imgUrl
     * @param urlA
     * @param title
     * @param text
     */
    private void shareWechat(final Context context, final String imgUrl, final
    String urlA, final String title,final String text) {
        // Both share targets reach showShareImg with the platform name, so OnekeyShare opens that
        // platform directly rather than its picker.
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        try {
                showShareImg(context,plat.getName(),imgUrl,urlA,title,text);
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 微信分享到朋友圈
     * @param context
     * @param imgUrl
     * @param urlA
     * @param title
     * @param text
     */
    private void shareWechatMoments(final Context context, final String imgUrl, final
    String urlA,final String title,final String text) {

        Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
        if(plat != null) {
                showShareImg(context,plat.getName(),imgUrl,urlA,title,text);
        }
    }

    /**
     * A null or empty image, URL, title or text is skipped, leaving that field unset on
     * OnekeyShare. SSO authorisation is turned off before showing.
     */
    private void showShareImg(Context context,String plat, String imgUrl, String urlA,String shareTitle,String text) {
        OnekeyShare oks = new OnekeyShare();
        if(plat != null){
            oks.setPlatform(plat);
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        if(imgUrl != null) {
            if(!"".equals(imgUrl))oks.setImageUrl(imgUrl);
        }
        if(urlA != null){
            if(!"".equals(urlA))oks.setUrl(urlA);
        }
        if(shareTitle!=null) {
            if (!"".equals(shareTitle)) {
                oks.setTitle(""+shareTitle);
            }
        }
        if(text != null){
            if(!"".equals(text))oks.setText(""+text);
        }
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("share", shareAUrl);
                // Only a share URL carrying both "&state=" and "#wechat_redirect" reports the
                // share to the server, with the state value as its key. st + 7 skips the seven
                // characters of "&state=".
                int st = shareAUrl.indexOf("&state=");
                int end = shareAUrl.indexOf("#wechat_redirect");
                if(st != -1 && end != -1){
                    // For a URL ending in &state=abc#wechat_redirect, st + 7 points at 'a' and end
                    // at '#', so the key is abc.
                    String str = shareAUrl.substring(st+7,end);
                    getServerAfterShare(str);
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        // 显示分享页
        oks.show(context);
    }


    /**
     * Pairs adjacent beans that share a gradeGroup, with at most two per group; only neighbours
     * are compared. For example, groups A, A, B, C, C, C give [A,A], [B], [C,C], [C]. Empty input
     * gives an empty list.
     */
    private List<List<DailyInitDateClassBean>> dealMonthNewData(List<DailyInitDateClassBean> monthData) {
        List<List<DailyInitDateClassBean>> dailyInitDateList = new ArrayList<>();
        List<DailyInitDateClassBean> tempList;
        for (int i = 0; i < monthData.size(); i++) {
            tempList = new ArrayList<>();
            String gradeGroup1 = monthData.get(i).getGradeGroup();

            if ((i + 1) < monthData.size()) {
                String gradeGroup2 = monthData.get(i + 1).getGradeGroup();
                if (gradeGroup1.equals(gradeGroup2)) {
                    tempList.add(monthData.get(i));
                    tempList.add(monthData.get(i + 1));
                    // Skips the partner that was just added to the pair.
                    i++;
                } else {
                    tempList.add(monthData.get(i));
                }

            } else {
                tempList.add(monthData.get(i));
            }
            dailyInitDateList.add(tempList);
        }
        return dailyInitDateList;
    }

    /**
     * Expands each bean's comma-separated year-month values into picker rows, with a "year" header
     * before the first month of each year and then a "month" row per value. tempType restarts for
     * every bean, so each bean of a pair opens with its own year header, which
     * deleRepeatMouthBeanList trims later. Beans with no months are skipped.
     */
    private List<DailyInitDateClassMonthBean> dealWithMonth(List<DailyInitDateClassBean> lists) {
        List<DailyInitDateClassMonthBean> tempList = new ArrayList<>();
        for (DailyInitDateClassBean dailyInitDateClassBean : lists) {
            String cStr = dailyInitDateClassBean.getMONTH();
            if (null == cStr || cStr.equals("")) {
                continue;
            }

            String mouthData[] = cStr.split(",");
            // After array, every value has six characters and the values are in time order.
            String arrayStr[] = array(mouthData);

            String tempType = "";

            for (int j = 0; j < arrayStr.length; j++) {
                DailyInitDateClassMonthBean dailyInitDateClassMouthBean = new DailyInitDateClassMonthBean();
                dailyInitDateClassMouthBean.setGradeGroup(dailyInitDateClassBean.getGradeGroup());
                dailyInitDateClassMouthBean.setMcId(dailyInitDateClassBean.getMcId());
                dailyInitDateClassMouthBean.setPcid(dailyInitDateClassBean.getPcid());
                dailyInitDateClassMouthBean.setYearAndMouth(arrayStr[j]);
                // Four year digits, then a two-digit month such as "09"; callers' parseInt turns
                // it into 9.
                String year = arrayStr[j].substring(0, 4);
                String month = arrayStr[j].substring(4);

                if (!tempType.equals(year)) {

                    DailyInitDateClassMonthBean dailyInitDateClassMouthBean1 = new DailyInitDateClassMonthBean();
                    dailyInitDateClassMouthBean1.setGradeGroup(dailyInitDateClassBean.getGradeGroup());
                    dailyInitDateClassMouthBean1.setMcId(dailyInitDateClassBean.getMcId());
                    dailyInitDateClassMouthBean1.setPcid(dailyInitDateClassBean.getPcid());
                    // A header row carries the year in its month field and the first year-month of
                    // that year.
                    dailyInitDateClassMouthBean1.setYearAndMouth(arrayStr[j]);
                    dailyInitDateClassMouthBean1.setType("year");
                    dailyInitDateClassMouthBean1.setMonth(year);
                    tempList.add(dailyInitDateClassMouthBean1);
                    tempType = year;
                }
                dailyInitDateClassMouthBean.setType("month");
                dailyInitDateClassMouthBean.setMonth(month);
                tempList.add(dailyInitDateClassMouthBean);
            }
        }
        return tempList;
    }

    /**
     * Removes one duplicate year header, and only when the list holds two or three headers. With
     * two equal years the second header goes, so both beans' months sit under one year; with
     * three, the second goes when it equals the first and the third goes otherwise. Months are not
     * re-sorted, and other header counts leave the list as it is.
     */
    private void deleRepeatMouthBeanList(List<DailyInitDateClassMonthBean> dailyInitDateClassMouthBeenList1) {
        List<Integer> positionList = new ArrayList<>();
        for (int i = 0; i < dailyInitDateClassMouthBeenList1.size(); i++) {
            if (dailyInitDateClassMouthBeenList1.get(i).getType().equals("year")) {
                positionList.add(i);
            }
        }
        if (positionList.size() == 2) {
            String firstYear = dailyInitDateClassMouthBeenList1.get(positionList.get(0)).getMonth();
            String secondYear = dailyInitDateClassMouthBeenList1.get(positionList.get(1)).getMonth();
            if (firstYear.equals(secondYear)) {
                // The cast picks remove(int index); an Integer argument would select
                // remove(Object) and look for an equal element instead.
                dailyInitDateClassMouthBeenList1.remove((int) positionList.get(1));
            }
        }
        if (positionList.size() == 3) {
            int position1 = positionList.get(1);
            int position2 = positionList.get(2);
            String firstYear = dailyInitDateClassMouthBeenList1.get(positionList.get(0)).getMonth();
            String secondYear = dailyInitDateClassMouthBeenList1.get(positionList.get(1)).getMonth();

            if (firstYear.equals(secondYear)) {
                dailyInitDateClassMouthBeenList1.remove(position1);

            } else {
                dailyInitDateClassMouthBeenList1.remove(position2);

            }
        }
    }

    /**
     * Inserts a zero after the four year digits of five-character values, so a single-digit month
     * such as YYYY7 becomes YYYY07 and string sorting matches time order. Values of other lengths
     * are kept as they are.
     */
    private String[] array(String[] strings) {
        String tempArray[] = new String[strings.length];
        for (int i = 0; i < strings.length; i++) {
            String tempStr = strings[i];
            if (tempStr.length() == 5) {
                tempArray[i] = tempStr.substring(0, 4) + "0" + tempStr.substring(4);
            } else {
                tempArray[i] = strings[i];
            }
        }
        Arrays.sort(tempArray);
        return tempArray;
    }

    //监听电话
    private class myPhoneStateListener extends PhoneStateListener {
        /**
         * Only ringing and idle are handled: ringing during header playback saves the position,
         * stops the player and flags the pause, and idle after such a pause resumes through
         * play(). A call placed by the user goes straight to off-hook and does not stop playback.
         */
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    if (allMediaPlayer != null) {
                        if (isCellPlay) {
                            isCellPlay = false;
                            allMediaPlayer.reset();
                            play();
                        }
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    if (allMediaPlayer != null) {
                        if (allMediaPlayer.isPlaying()) {
                            currentPosition = allMediaPlayer.getCurrentPosition();
                            allMediaPlayer.stop();
                            isCellPlay = true;
                            timer.purge();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Built as a field of the activity, so its messages run on the main thread, where the views
     * may be touched. Ticks copy the player position into the seek bar and played-time label; end
     * messages move to the next clip or end playback after the last.
     */
    private Handler playVoiceHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == PLAYING_CODE) {
                if (isSeekBarChanging || isCachePlayNext || !isVoicePlaying) {
                    //拖动进度条、切换中或未播放时不做处理
                    return;
                }
                int currentPos = allMediaPlayer.getCurrentPosition();
                if (isPausePlay && currentPos > currentPosition) {//暂停状态下位置超过暂停位置时显示暂停位置
                    seekbar.setProgress(currentPosition);
                } else {
                    seekbar.setProgress(currentPos);
                }
                // Milliseconds to whole seconds, so 61500 shows as 61.
                tvTimePlayed.setText("" + TimeUtils.FormatMiss(currentPos / 1000));
            } else {
                if (msg.what == PLAY_NEXT_CODE) {
                    if (isCachePlayNext || !isVoicePlaying) {
                        //切换中或已暂停时不做处理
                        return;
                    }
                    // With 3 clips, the end of index 1 moves on to index 2, while the end of index
                    // 2 resets the position, duration, button and labels.
                    if (selTheVoiceNum < chapterDetailMp3List.size() - 1) {
                        isCachePlayNext = true;
                        selTheVoiceNum += 1;
                        setPlayTheVoice();
                    } else {
                        currentPosition = 0;
                        allDuration = 0;
                        imgPlayStop.setSelected(false);
                        tvTimeAll.setVisibility(View.INVISIBLE);
                        tvTimePlayed.setVisibility(View.INVISIBLE);
                        isVoicePlaying = false;
                    }
                }
            }
        }
    };

    /**
     * While a drag is in progress ticks are skipped. On release, a playing clip seeks to the
     * thumb, while a paused one stores it as the resume point for the next play().
     */
    public class MySeekBar implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isSeekBarChanging = true;

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

            if (isVoicePlaying) {
                seekbar.setProgress(seekBar.getProgress());
                allMediaPlayer.seekTo(seekBar.getProgress());
            } else {
                currentPosition = seekBar.getProgress();
            }
            isSeekBarChanging = false;
        }
    }

    /**
     * Lays a full-screen guide over the FrameLayout that holds rel_daily, but only while the
     * stored flag is true. The flag is cleared as soon as the guide is added, so it shows once
     * even if never tapped; a tap removes it.
     */
    public void addGuideImage() {
        int guideResourceId = R.layout.guide_layout_daily_header_img;
        final View view = getWindow().getDecorView().findViewById(R.id.rel_daily);
        if (view != null && StoreUtils.getIschecked(context, "tu_newguide_daily_header_img/")) {
            ViewParent viewParent = view.getParent();
            if (viewParent instanceof FrameLayout) {
                final FrameLayout frameLayout = (FrameLayout) viewParent;
                if (guideResourceId != 0) {
                    final View viewG = LayoutInflater.from(context).inflate(guideResourceId, null);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT);
                    viewG.setLayoutParams(params);
                    ImageView view1 = (ImageView) viewG.findViewById(R.id.iv_know);
                    StoreUtils.setIschecked(context, "tu_newguide_daily_header_img/", false);
                    viewG.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            frameLayout.removeView(viewG);
                        }
                    });
                    frameLayout.addView(viewG);
                }
            }
        }
    }

}
