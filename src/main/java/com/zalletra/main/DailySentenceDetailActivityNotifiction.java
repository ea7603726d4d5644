/*
 * Runs a screen that plays one day's series of audio clips, lets the user record, preview and
 * upload a read-along, and shares the day through WeChat. The player runs in a bound service, and
 * the two sides talk only through Messengers. Commands go out through sendMessageToSer and
 * updateMp3ListToSer, and replies land in serHandler. getAllDateFromService loads the grades, the
 * clip list and the chapter. setClassListDate builds the grade and month lists for the list
 * fragment, whose picks come back through setMsgMP3ToActivity and reload a chapter by cid.
 * Playback state is shared by the handler, the buttons and the pagers: selTheVoiceNum,
 * currentPosition, isVoicePlaying, isCachePlayNext and isPausePlay.
 */
package com.zalletra.main;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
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
import com.zalletra.service.NotifPlayerService;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.TagTypeUtil;
import com.zalletra.utils.TimeUtils;
import com.zalletra.utils.VoiceDownTime;
import com.zalletra.utils.VoiceUtils;
import com.zalletra.view.NoTouchViewPager;
import com.zalletra.view.ScrollableLayout;
import com.zalletra.view.VoiceLineView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

/**
 * 每日一句，详细页
 */

public class DailySentenceDetailActivityNotifiction extends BaseActivity implements DailyStudyListFragment.MsgToActivityInterface {

    /**
     * Wraps serHandler; every message to the service carries it as replyTo, so the service's
     * answers are handled there.
     */
    private   Messenger  actMessenger  ;

    /**
     * Set to this in getIntentDate; being static, it holds the most recently created instance.
     */
    public static  DailySentenceDetailActivityNotifiction dailySentenceDetailActivity = null;

    /**
     * Pager adapter over the clip list; setAllDate replaces it with a new one each time a chapter
     * loads.
     */
    private DailyHeadImgAdapter imgAdapter;
    @BindView(R.id.seekbar)
    SeekBar seekbar;

    /**
     * Preview button inside the recording popup, looked up again each time the popup is built.
     */
    ImageView img_play;

    /**
     * A new popup is created on every tap of the read button; closePopupwindown dismisses
     * whichever one is current.
     */
    private PopupWindow popupWindow;
    /**
     * Anchor view: the popup is drawn at this view's on-screen position.
     */
    @BindView(R.id.viewPop)
    View viewPop;

    @BindView(R.id.img_last)
    ImageView imgLast;
    @BindView(R.id.img_next)
    ImageView imgNext;
    /**
     * Views of the recording popup, reassigned whenever the popup is rebuilt; homeClickListener
     * uses them only while the popup is showing.
     */
    private LinearLayout  linear_play;
    private RelativeLayout rel_sound_wave;
    private TextView tv_hint, tv_count_time;
    TextView tv_delete, tv_upload;
    private Chronometer chronometer;
    private VoiceLineView voiceLineView;

    private TextView tv_gendu_title ;
    private TextView tv_gendu_content ;


    /**
     * True from play() until stopPlay() or the end of the last clip; being static, it is shared by
     * every instance of the screen.
     */
    public static boolean isVoicePlaying = false;

    /**
     * Player for previewing the user's own recording, not for the day's clips; a fresh one is made
     * for each preview start.
     */
    private static MediaPlayer mediaPlayer = null;

    /**
     * Used only by the call-state listener and released in onDestroy.
     */
    private MediaPlayer allMediaPlayer;

    /**
     * True while the user drags the seek bar; progress replies (code 3) are ignored until the
     * service answers the seek with code 4.
     */
    private boolean isSeekBarChanging;

    private String token;

    public String playMsgId;
    public int playPos;
    private int theDurationToNext;


    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.img_grade)
    ImageView imgGrade;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.imgPager)
    NoTouchViewPager imgPager;
    @BindView(R.id.img_play_stop)
    ImageView imgPlayStop;
    @BindView(R.id.tv_voice_num)
    TextView tvVoiceNum;
    @BindView(R.id.tv_time_played)
    TextView tvTimePlayed;
    @BindView(R.id.tv_time_all)
    TextView tvTimeAll;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radioButton_one)
    RadioButton radioButtonOne;
    @BindView(R.id.radioButton_two)
    RadioButton radioButtonTwo;
    @BindView(R.id.viewRbBottom1)
    View viewRbBottom1;
    @BindView(R.id.viewRbBottom2)
    View viewRbBottom2;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_read)
    TextView tvRead;

    private ArrayList<ScrollAbleFragment> fragmentList = new ArrayList<ScrollAbleFragment>();
    private DailyStudydetailFragment detailFragment;
    private DailyStudyListFragment listFragment;

    @BindView(R.id.classListView)
    ListView classListView;
    @BindView(R.id.classListRel)
    RelativeLayout classListRel;
    private List<List<DailyInitDateClassBean>> classListDate = new ArrayList<>();
    private DailyClassListAdapter classListAdapter;
    private DailyInitDateBeanRes initDateBeanRes;
    private Timer timer;


    /* 时间 */
    private long value =  -1 ;
    /**
     * Tick length in milliseconds for the VoiceDownTime countdown shown while previewing.
     */
    private long OTP_WAIT_INTERVAL = 1000;

    /**
     * Preview state in the popup, separate from isVoicePlaying, which tracks the service playback.
     */
    private boolean isPlaying =false;
    private VoiceDownTime voiceDownTime;


    private String PLAY_ERROR = "播放失败";
    /**
     * Set whenever the screen moves to another clip and cleared when the service reports the new
     * clip's duration (code 1); in between, progress (code 3) and completion (code 2) replies are
     * ignored so they cannot move the new clip.
     */
    private boolean  isCachePlayNext= false;

    /**
     * Playback position in milliseconds; it is kept while stopped, from a seek-bar drag or a
     * ringing call, and play() puts the seek bar there before asking the service to play.
     */
    private int currentPosition = 0;
    /**
     * Length of the current clip in milliseconds, from the service's code 1 reply.
     */
    private int allDuration;

    /**
     * Null until onServiceConnected; each send through it assumes the connection already exists.
     */
    private  Messenger serMessenger;

    private  String  playVoicePath= null ;

    /**
     * Set by stopPlay and cleared when a clip is chosen or a new duration arrives; while set, a
     * progress reply beyond currentPosition does not move the seek bar.
     */
    private  boolean  isPausePlay = false;
    /**
     * While true, the next chapter loaded by cid does not start playing; it is set at the start
     * and again on a grade switch, and cleared by that first load.
     */
    private boolean  isFirstOpen = true;

    /**
     * Index of the current clip in chapterDetailMp3List, and also the page shown in imgPager.
     */
    private int  selTheVoiceNum = 0;

    private int PLAYING_CODE = 101;
    private int PLAY_NEXT_CODE = 102;


    /**
     * Startup: takes the stored token, clears the three stored daily selection keys and binds the
     * player service. The keys are cleared the same way on a grade switch and in onDestroy.
     */
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        dailySentenceDetailActivity = this;
        // 登录过用token
        token = StoreUtils.getProperty(context, "token");

        StoreUtils.setProperty(context ,"daily_sel_year_month" ,"");
        StoreUtils.setProperty(context ,"daily_sel_month" ,"");
        StoreUtils.setProperty(context ,"daily_sel_month_day" ,"");


        // Must exist before the bind, because onServiceConnected may send the track list with this
        // messenger as replyTo.
        actMessenger  = new Messenger(serHandler);
        Intent serIntent= new Intent(context, NotifPlayerService.class);
        // The binding is asynchronous: serMessenger stays null until onServiceConnected runs, and
        // BIND_AUTO_CREATE starts the service if it is not running.
        bindService(serIntent,connection, Context.BIND_AUTO_CREATE);

    }

    @Override
    protected int getContentViewResId() {
        return R.layout.aactivity_daily_sentence_detail_layout;
    }

    @Override
    protected void bindViews() {
        allMediaPlayer = new MediaPlayer();

        // Home, recent apps and screen off all lead to homeClickListener; the receiver is
        // unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mHomeKeyEventReceiver, intentFilter);

        // Call-state events pause and resume playback through myPhoneStateListener; onDestroy
        // stops them with LISTEN_NONE.
        TelephonyManager phoneyMana = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        phoneyMana.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    protected void initViews() {
        seekbar.setOnSeekBarChangeListener(new MySeekBar());


        // The elapsed and total labels stay hidden until the service reports a duration (code 1).
        tvTimeAll.setVisibility(View.INVISIBLE);
        tvTimePlayed.setVisibility(View.INVISIBLE);


        detailFragment   = DailyStudydetailFragment.newInstance();
        listFragment     = DailyStudyListFragment.newInstance();

        fragmentList.add(detailFragment);
        fragmentList.add(listFragment);

        // Page 0 is the detail fragment and page 1 is the list; the scrollable layout must follow
        // the visible page, which setShowTheFragment keeps in sync.
        viewPager.setAdapter(new ScrollAblePagerAdapter(getSupportFragmentManager(), fragmentList));
        scrollableLayout.getHelper().setCurrentScrollableContainer(fragmentList.get(0));

        viewPager.setCurrentItem(0);
    }

    @Override
    protected void initListeners() {
        // The radio group and the pager both route to setShowTheFragment, which in turn sets the
        // pager item and checks a button. The second pass finds the same page and the same button
        // already set, so it goes no further.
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
        // Swiping or moving the header pager makes its page the current clip. When nextVoiceBtn or
        // lastVoiceBtn calls setPlayTheVoice, setCurrentItem fires this again with the same index,
        // which only repeats the same reset.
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

        // Grade switch. Only a row other than the current selection acts. It resets the stored
        // keys, sets isFirstOpen so the next chapter load does not autoplay, and gives the list
        // fragment the months of the chosen group.
        classListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (position < classListDate.size() && position !=classListAdapter.getSelection())
                {
                    StoreUtils.setProperty(context ,"daily_sel_year_month" ,"");
                    StoreUtils.setProperty(context ,"daily_sel_month" ,"");
                    StoreUtils.setProperty(context ,"daily_sel_month_day" ,"");
                    isFirstOpen = true ;

                    // curmonth is year plus two-digit month; for a value ending in "09",
                    // substring(4) gives "09", which parses to 9.
                    int selMonth = Integer.parseInt(initDateBeanRes.getData().getCurmonth().substring(4));
                    String selMonthAndYear = initDateBeanRes.getData().getCurmonth();
                    listFragment.setCurrentMonth(selMonth);
                    classListAdapter.setSelection(position);
                    List<DailyInitDateClassMonthBean> selMouthList = dealWithMonth(classListDate.get(position));
                    deleRepeatMouthBeanList(selMouthList);
                    // Defaults to 1, which is the first month entry, because dealWithMonth puts a
                    // year header at index 0. The loop keeps the last entry whose month number,
                    // year-and-month and "month" type all match the current month.
                    int selMonthNum = 1;
                    for (int i = 0 ;i < selMouthList.size() ; i++) {
                        int mounth = Integer.parseInt(selMouthList.get(i).getMonth());
                        String yearAndMouth = selMouthList.get(i).getYearAndMouth();
                        String type = selMouthList.get(i).getType();
                        LogUtil.e("dddddd22", mounth + "///" + yearAndMouth + "///" + type);
                        if (selMonth == mounth && selMonthAndYear.equals(yearAndMouth) && "month".equals(type)) {
                            selMonthNum = i;
                        }
                    }
                    // This class id is sent with uploads and recording-list requests.
                    theSelMyClassId = selMouthList.get(selMonthNum).getMcId();

                    // Needs chapterDetailBean, which is only set after the init or the by-cid
                    // request has succeeded.
                    String   timeOneDay =  chapterDetailBean.getDate();
                    int       selDay  = TimeUtils.getDayFromTime(timeOneDay);
                    setTvGradeText(classListDate.get(position).get(0).getGrade());
                    listFragment.setMonthListAndMonth(selMouthList ,selMonthNum,selDay,selGrade,theDailyType);
                    classListRel.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // Both adapters start empty; getAllDateFromService and setClassListDate fill them after
        // the response arrives.
        classListAdapter =new DailyClassListAdapter(context ,classListDate ,-1);
        classListView.setAdapter(classListAdapter);

        imgAdapter = new DailyHeadImgAdapter(context, chapterDetailMp3List);
        imgPager.setAdapter(imgAdapter);

        // 从服务器拿数据
        getAllDateFromService();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, but the overlay appears only while its stored flag is still set.
        addGuideImage();
    }

    @OnClick({R.id.img_back, R.id.tv_grade, R.id.img_grade, R.id.tv_share,
            R.id.tv_read, R.id.classListRel,
            R.id.img_play_stop, R.id.img_last,
            R.id.img_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_grade:
            case R.id.img_grade:
                classListRel.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_share:
                showShareDialog();
                break;
            // Stops service playback and any list-item voice before opening the recorder, so that
            // no playback runs while the user records.
            case R.id.tv_read:
                if (isVoicePlaying ) {
                    stopPlay();
                }
                if (DailyVoicePlayClickListener.isPlaying) {
                    DailyVoicePlayClickListener.currentPlayListener.stopPlayVoice(); // 停止语音播放
                }
                recorderPopupWindow(viewPop);
                break;
            case R.id.classListRel:
                classListRel.setVisibility(View.GONE);
                break;
            case R.id.img_play_stop:
                // The button's selected state mirrors playback: selected means playing, so the tap
                // stops it.
                if (imgPlayStop.isSelected()) {
                    stopPlay();
                } else {
                    play();
                }
                break;
            case R.id.img_last:
               lastVoiceBtn();
                break;
            case R.id.img_next:
              nextVoiceBtn();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown. Pending service replies are dropped before the players and the recorder are
        // released, so no queued reply touches released objects.
        StoreUtils.setProperty(context ,"daily_sel_year_month" ,"");
        StoreUtils.setProperty(context ,"daily_sel_month" ,"");
        StoreUtils.setProperty(context ,"daily_sel_month_day" ,"");
        unbindService(connection);
        handler.removeCallbacks(mUpdateMicStatusTimer);
        isFirstOpen = true ;
        if (DailyVoicePlayClickListener.isPlaying) {
            DailyVoicePlayClickListener.currentPlayListener.stopPlayVoice(); // 停止语音播放
        }

        if (isVoicePlaying ) {
            stopPlay();
        }

        // Nulling serHandler after removing its messages means no later message can be posted
        // through this reference.
        if (serHandler != null) {
            serHandler.removeCallbacksAndMessages(null);
            serHandler = null;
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
     * Advances one clip and tells the service (command 4). isCachePlayNext is set first, so
     * progress or completion replies for the old clip are ignored until the new duration arrives.
     * With 3 clips, index 2 is the last and only the toast is shown.
     */
    private void nextVoiceBtn() {
        if(selTheVoiceNum< chapterDetailMp3List.size()-1){
            isCachePlayNext = true ;
            selTheVoiceNum++ ;
            setPlayTheVoice();
            sendMessageToSer(4);
        }else {
            showToast("这是最后一张");
        }


    }

    /**
     * Mirror of nextVoiceBtn: steps back one clip and sends command 5; at index 0 only the toast
     * is shown.
     */
    private void lastVoiceBtn() {

        if(selTheVoiceNum>0){
            isCachePlayNext = true ;
            selTheVoiceNum -- ;
            setPlayTheVoice();
            sendMessageToSer(5);
        }else {
            showToast("这是第一张");
        }
    }



    /**
     * Every request to the player service uses what 11 with a command in arg1, and sets replyTo so
     * answers reach serHandler. This class sends: 1 track list, 2 play, 3 stop, 4 after next, 5
     * after previous, 6 seek, 7 after loading a chapter, 8 at the end of the list.
     */
    public  void  sendMessageToSer (int arg){
        Message msg = new Message();
        msg.what = TagTypeUtil.DAILY_ACT_TO_SER_WHAT;
        msg.arg1= arg;
        msg.replyTo = actMessenger;
        try {
            // Only RemoteException is caught; serMessenger has to be set by onServiceConnected
            // before this runs.
            serMessenger.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }




    /**
     * Pauses through the service (command 3) and hides the time labels. currentPosition is not
     * updated here, so the pause point shown comes from the last progress reply.
     */
    public void stopPlay() {
        isPausePlay = true ;
        isVoicePlaying = false;
        tvTimeAll.setVisibility(View.INVISIBLE);
        tvTimePlayed.setVisibility(View.INVISIBLE);
        imgPlayStop.setSelected(false);
        sendMessageToSer(3);

    }

    /**
     * Puts the seek bar at currentPosition before sending command 2, so a position set by dragging
     * while stopped is shown at once.
     */
    public void play() {
        isVoicePlaying = true;
        imgPlayStop.setSelected(true);
        if (DailyVoicePlayClickListener.isPlaying) {
            DailyVoicePlayClickListener.currentPlayListener.stopPlayVoice();
        }
        seekbar.setProgress(currentPosition);
        sendMessageToSer(2);
    }


    /**
     * Builds and shows the full-screen recording popup, but only once a chapter is loaded;
     * otherwise the tap does nothing. All of its buttons share one click listener, and it opens in
     * the ready-to-record state.
     */
    private void recorderPopupWindow(View parent) {
        if(chapterDetailBean!=null){
            View view = getLayoutInflater().inflate(R.layout.popupwindow_daily_recorder_read_voice_layout, null);

            popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);

            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            popupWindow.setOutsideTouchable(false);
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(R.style.AnimBottom);
            popupWindow.setTouchable(true);
            // The back key dismisses the popup too; the recorder, player and timers stop with it.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    closePopupwindown();
                }
            });


            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1]);

            tv_gendu_title = (TextView) view.findViewById(R.id.tv_gendu_title);
            tv_gendu_content = (TextView) view.findViewById(R.id.tv_gendu_content);

            tv_gendu_title.setText(chapterDetailBean.getFormatDate()+" ");
            tv_gendu_content.setText(""+chapterDetailBean.getTitle());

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
            // 300 seconds is the recording limit; the cutoff runnable posted when recording starts
            // enforces it.
            tv_time_all.setText(TimeUtils.FormatMiss(300));

            chronometer = (Chronometer) view.findViewById(R.id.chronometer);
            // The displayed time comes from value, not from the chronometer's own clock. After
            // value is reset to -1, the first tick gives base + 1 = 1, and each later tick adds
            // one; after 65 ticks, value is 65.
            chronometer.setBase(0L);
            chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                public void onChronometerTick(Chronometer chronometer) {
                    if (value == -1) {
                        value = chronometer.getBase() + 1;
                    } else {
                        value++;
                    }
                    chronometer.setText(""+TimeUtils.FormatMiss(value));
                }
            });

            voiceLineView = (VoiceLineView) view.findViewById(R.id.voiceLineView);

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.img_close:
                            closePopupwindown();
                            break;
                        // Only resets the views to record again; the next recording writes a new
                        // file path.
                        case R.id.tv_delete:
                            tv_hint.setTextColor(getResources().getColor(R.color.daily_detail_rb_tv_color_sel));
                            tv_hint.setText("点击跟着诵读");
                            tv_count_time.setVisibility(View.GONE);
                            linear_play.setVisibility(View.GONE);
                            img_start_recorder.setVisibility(View.VISIBLE);
                            break;
                        case R.id.img_play:
                            // Stopping a preview cancels the end-of-preview runnable and the
                            // countdown, then restores the delete and upload buttons and the
                            // full-length label.
                            if (isPlaying) {
                                mediaPlayer = VoiceUtils.stopPlay(mediaPlayer);
                                downTimeHandler.removeCallbacks(downTimerunnable);
                                voiceDownTime.cancel();
                                isPlaying = false;
                                VoiceUtils.overPlayVoice(tv_delete, tv_upload, img_play, R.drawable.icon_gendu_genduzanting);
                                tv_count_time.setText(TimeUtils.FormatMiss(value));
                            } else {
                                isPlaying = true;
                                // Preview length in milliseconds comes from the recorded seconds;
                                // value 12 gives 12000 ms for both the end runnable and the
                                // countdown.
                                long allTime = (value) * 1000;

                                tv_delete.setVisibility(View.GONE);
                                tv_upload.setVisibility(View.GONE);

                                mediaPlayer = VoiceUtils.stopPlay(mediaPlayer);
                                mediaPlayer = new MediaPlayer();
                                VoiceUtils.startPlay(voiceFilePath, mediaPlayer);

                                downTimerunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Delete being hidden means the preview is still marked as
                                        // running, so the buttons are restored only in that case.
                                        if (tv_delete.getVisibility() == View.GONE) {
                                            isPlaying = false;
                                            VoiceUtils.overPlayVoice(tv_delete, tv_upload, img_play, R.drawable.icon_gendu_genduzanting);
                                        }
                                    }
                                };
                                downTimeHandler.postDelayed(downTimerunnable, allTime);

                                voiceDownTime = new VoiceDownTime(tv_count_time, TimeUtils.FormatMiss(value), allTime, OTP_WAIT_INTERVAL);
                                voiceDownTime.start();
                                img_play.setImageResource(R.drawable.icon_gendu_gendubofang);
                            }
                            break;

                        case R.id.img_start_recorder:
                            // Reset so that the first chronometer tick counts as second 1.
                            value = -1;
                            if (!EaseCommonUtils.isExitsSdcard()) {
                                Toast.makeText(context, "语音评论需要sdcard支持", Toast.LENGTH_SHORT).show();
                            } else {

                                chronometer.start();

                                tv_hint.setText("点击波纹，结束诵读");
                                rel_sound_wave.setVisibility(View.VISIBLE);
                                img_start_recorder.setVisibility(View.GONE);

                                // Any previous recorder is stopped before a new one is made. The
                                // file name comes from the current user and the time, and the path
                                // returned by startRec is the one kept for preview and upload.
                                mMediaRecorder = VoiceUtils.stopRec(mMediaRecorder);
                                mMediaRecorder = new MediaRecorder();
                                voiceFileName = getVoiceFileName(EMClient.getInstance().getCurrentUser());
                                voiceFilePath = PathUtil.getInstance().getVoicePath() + "/" + voiceFileName;
                                voiceFilePath = VoiceUtils.startRec(mMediaRecorder, null, voiceFilePath);
                                // Starts the 100 ms microphone-level loop that drives the wave
                                // view.
                                updateMicStatus();

                                downTimerunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // The visible wave means recording is still in progress.
                                        // At the cutoff, value is forced to 300 before the
                                        // recording is finished, so the label and the uploaded
                                        // length read exactly 300 seconds.
                                        if (rel_sound_wave.getVisibility() == View.VISIBLE) {
                                            value = 300;
                                            mMediaRecorder = VoiceUtils.overRecorderVoice(mMediaRecorder, "" + TimeUtils.FormatMiss(value),
                                                    chronometer, rel_sound_wave, linear_play, tv_hint, tv_count_time, "点击试听", context.getResources().getColor(R.color.jsweb_recorder_hint_nolight_tv));
                                        }
                                    }
                                };
                                // 301 seconds, one more than the limit, so the chronometer has
                                // reached 300 ticks first.
                                downTimeHandler.postDelayed(downTimerunnable, 1000 * (300 + 1));
                            }
                            break;
                        case R.id.voiceLineView:
                            // Tapping the wave ends the recording early and cancels the 301-second
                            // cutoff.
                            downTimeHandler.removeCallbacks(downTimerunnable);
                            mMediaRecorder = VoiceUtils.overRecorderVoice(mMediaRecorder, "" + TimeUtils.FormatMiss(value),
                                    chronometer, rel_sound_wave, linear_play, tv_hint, tv_count_time, "点击试听", context.getResources().getColor(R.color.jsweb_recorder_hint_nolight_tv));
                            break;

                        case R.id.tv_upload:
                            // The request parameters, file path and length are read synchronously
                            // inside upLoadReadVoice, so closing the popup straight after does not
                            // affect the upload.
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
     * Stops the recorder and the preview player, removes the cutoff or preview runnable and the
     * mic loop, cancels the countdown and dismisses the popup. It also runs from the popup's
     * dismiss listener, so a close button tap reaches it twice.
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
     * Runs on home, recent apps or screen off. An ongoing recording is finished rather than
     * discarded, so it can still be previewed. Any preview is stopped, and background playback is
     * paused through stopPlay.
     */
    private void homeClickListener(){
        if (popupWindow!=null && popupWindow.isShowing()) {
            mMediaRecorder = VoiceUtils.overRecorderVoice(mMediaRecorder, "" + TimeUtils.FormatMiss(value),
                    chronometer, rel_sound_wave, linear_play, tv_hint, tv_count_time, "点击试听", context.getResources().getColor(R.color.jsweb_recorder_hint_nolight_tv));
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

        // Background playback through the service is paused whether or not the popup is open.
        if (isVoicePlaying ) {
            stopPlay();
        }
    }


    /**
     * Each run calls updateMicStatus, which posts this again while a recorder exists;
     * removeCallbacks on it ends the loop.
     */
    private Runnable mUpdateMicStatusTimer = new Runnable() {
        public void run() {
            updateMicStatus();
        }
    };
    /**
     * Serves both the recording cutoff and the end-of-preview runnable. downTimerunnable holds
     * whichever was posted last, and that is the one removeCallbacks cancels.
     */
    private Handler downTimeHandler = new Handler();
    private Runnable downTimerunnable;

    static final String EXTENSION = ".amr";
    private String voiceFilePath = null;
    private String voiceFileName = null;


    private MediaRecorder mMediaRecorder = null;

    /**
     * BASE divides the raw amplitude, and SPACE is the polling gap in milliseconds.
     */
    private int BASE = 1;
    private int SPACE = 100;

    private Handler handler = new Handler();





    /**
     * Converts the peak amplitude since the last call to decibels and feeds the wave view, then
     * polls again after SPACE ms. Amplitude 1000 gives 20·log10(1000) = 60 dB, and 60 − 40 = 20 as
     * the volume. Amplitudes of 100 or less (40 dB or less) leave the view unchanged.
     */
    private void updateMicStatus() {
        if (mMediaRecorder != null) {
            double ratio = (double) mMediaRecorder.getMaxAmplitude() / BASE;
            if (ratio > 1) {
                double db = 20 * Math.log10(ratio);
                if (db > 40) {
                    db -= 40;
                    voiceLineView.setVolume((int) (db));
                }
            }
            handler.postDelayed(mUpdateMicStatusTimer, SPACE);
        }
    }


    /**
     * Time.toString starts with the compact date and time up to the seconds; its first 15
     * characters are placed between the user id and the .amr extension.
     */
    private String getVoiceFileName(String uid) {
        Time now = new Time();
        now.setToNow();
        return uid + now.toString().substring(0, 15) + EXTENSION;
    }


    /**
     * ----------------------------------------------------与Service交互
     */

    private boolean isCellPlay = false;
    /**
     * Keeps the state between a ringing call and the return to idle; isCellPlay marks that
     * playback was interrupted by the call.
     */
    private myPhoneStateListener phoneStateListener = new myPhoneStateListener();

    /**
     * The track list reaches the service in either order: here if the data came first, or in the
     * init and by-cid callbacks if the connection came first.
     */
    private   ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serMessenger =new Messenger(service);
            if(chapterDetailMp3List!=null&&chapterDetailMp3List.size()>0){
                updateMp3ListToSer();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };


    /* 把音频列表发给播放服务 */
    private void updateMp3ListToSer() {
        Message msg = new Message();
        msg.what = TagTypeUtil.DAILY_ACT_TO_SER_WHAT;
        msg.arg1 = 1;
        msg.replyTo = actMessenger;
        Bundle bundle = new Bundle();
        bundle.putSerializable("chapterDetailMp3List", (Serializable) chapterDetailMp3List);
        msg.setData(bundle);
        try {
            serMessenger.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * On ringing, the position of allMediaPlayer is saved in currentPosition and the player is
     * stopped, with isCellPlay recording this. On idle, and only if the call interrupted it, the
     * player is reset and play() resumes through the service from the saved position.
     */
    private  class   myPhoneStateListener  extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE: //空闲  停止后
                    if (allMediaPlayer != null && isCellPlay ) {
                        isCellPlay = false;
                        allMediaPlayer.reset();
                        play();

                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING: // 电话响状态
                    if (allMediaPlayer != null && allMediaPlayer.isPlaying()) {
                        currentPosition = allMediaPlayer.getCurrentPosition();
                        allMediaPlayer.stop();
                        isCellPlay = true;
                        timer.purge();
                    }
                    break;
            }
        }
    }

    /**
     * Replies from the service, by arg1: 8 previous, 7 next, 5 play, 6 stop, 1 new clip ready, 3
     * progress, 2 clip finished, 4 seek done. Any exception is printed and the message is dropped.
     */
    private  Handler serHandler  =	new Handler(){

        public void handleMessage(android.os.Message msg) {
            try {
                if (msg.what==TagTypeUtil.DAILY_SER_TO_ACT_WHAT) {
                    switch (msg.arg1) {
                        case 8:
                            lastVoiceBtn();
                            break;
                        case 7:
                            nextVoiceBtn();
                            break;
                        case 5:
                            play();
                            break;
                        case 6:
                            stopPlay();
                            break;
                        case 1:
                            Bundle bundle = msg.getData();
                            // allDuration is in milliseconds; 95000 sets the seek bar maximum to
                            // 95000 and shows FormatMiss(95). Clearing both flags here reopens
                            // progress and completion handling for this clip.
                            allDuration = bundle.getInt("allDuration", 0);
                            seekbar.setMax(allDuration);
                            tvTimeAll.setVisibility(View.VISIBLE);
                            tvTimePlayed.setVisibility(View.VISIBLE);

                            tvTimeAll.setText(""+TimeUtils.FormatMiss(allDuration/1000)) ;
                            tvTimePlayed.setText(""+TimeUtils.FormatMiss(0));



                            isPausePlay= false ;
                            isCachePlayNext = false ;
                            break;

                        case 3:
                            if(!isSeekBarChanging){
                                if(!isCachePlayNext && isVoicePlaying){
                                    int  currentPos = msg.getData().getInt("currentPos", 0);
                                    //  防止bug   暂停后的
                                    if (isPausePlay&& currentPos>currentPosition) {
                                        seekbar.setProgress(currentPosition);
                                    } else {
                                        seekbar.setProgress(currentPos);
                                    }
                                    tvTimePlayed.setText(""+TimeUtils.FormatMiss(currentPos/1000)) ;
                                }
                            }
                            break;

                        case 2:
                            // Auto-advance at the end of a clip. At the last clip it resets the
                            // position and duration, shows the stopped state and sends command 8.
                            // isCachePlayNext guards against a second completion reply for a clip
                            // that has already been left.
                            if(!isCachePlayNext && isVoicePlaying){
                                if (selTheVoiceNum < chapterDetailMp3List.size() - 1) {
                                    isCachePlayNext = true;
                                    selTheVoiceNum++;
                                    setPlayTheVoice();
                                    sendMessageToSer(4);
                                } else {
                                    currentPosition = 0;
                                    allDuration = 0;

                                    imgPlayStop.setSelected(false);
                                    tvTimeAll.setVisibility(View.INVISIBLE);
                                    tvTimePlayed.setVisibility(View.INVISIBLE);
                                    isVoicePlaying = false;
                                    sendMessageToSer(8);
                                }
                            }
                            break;

                        case 4:
                            isSeekBarChanging = false;

                            break;

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        };
    };


    /**
     * A drag sets isSeekBarChanging, and release sends command 6 with the position in
     * milliseconds. While stopped, the position is also kept in currentPosition for the next
     * play().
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
            } else {
                currentPosition = seekBar.getProgress();
            }
            Message msg = new Message();
            msg.what = TagTypeUtil.DAILY_ACT_TO_SER_WHAT;
            msg.arg1= 6;
            msg.replyTo = actMessenger;
            Bundle bundle =new Bundle();
            bundle.putInt("seekBarProgress", seekBar.getProgress());
            msg.setData(bundle);
            try {
                serMessenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }
    }

    /*
            ------------------------  数据部分  ------------------------------------
     */

    private String theSelMyClassId = null;
    /**
     * The shown grade label, set by setTvGradeText and passed to the list fragment.
     */
    private String selGrade = null;
    /**
     * Comes from the init response; setMsgMP3ToActivity uses it to decide whether a list pick also
     * replaces the class id.
     */
    private String theDailyType = "0";

    private List<DailyChapterDetailMp3ListBean> chapterDetailMp3List = new ArrayList<>();
    private List<DailyReadVoiceDetailBean> readVoiceList = new ArrayList<>();
    private DailyChapterDetailBean chapterDetailBean;


    /**
     * Initial load: posts the token, with a 200 ms response cache. On return code "0" it stores
     * the type, the clips, the chapter and the recordings, sends the clips to the service if
     * connected, builds the grade lists and stores the share fields. An empty body or a failure
     * only closes the progress dialog.
     */
    private void getAllDateFromService() {
        showProgressDialog();
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/DS/Origin/init.mo?";
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", token);
        HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(200);
        httpHandler = http.send(HttpRequest.HttpMethod.POST, url, params,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        dismissProgressDialog();
                        String respose = responseInfo.result;
                        LogUtil.e("respose", respose);
                        if (!"".equals(respose)) {
                            initDateBeanRes = JsonUtil.parseJsonToBean(respose, DailyInitDateBeanRes.class);
                            if (initDateBeanRes != null) {
                                if ("0".equals(initDateBeanRes.getReturnCode()) && initDateBeanRes.getData() != null) {
                                    theDailyType = initDateBeanRes.getData().getIsSchoolType();
                                    DailyChapterDetailBeanRes chapterDetailDate = initDateBeanRes.getData().getChapterDetail();

                                    chapterDetailMp3List = chapterDetailDate.getFiles();
                                    chapterDetailBean = chapterDetailDate.getChapterDetail();

                                    readVoiceList = initDateBeanRes.getData().getReadRepeatList();
                                    List<DailyInitDateClassBean> clist  = initDateBeanRes.getData().getClist();

                                    if (serMessenger != null) {
                                        updateMp3ListToSer();
                                    }

                                    setClassListDate(clist);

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


    /*上传自己的跟读录音*/
    private void upLoadReadVoice() {
        showProgressDialog();

        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/DS/Origin/uploadVoice.mo?";
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();   //传递参数
        params.addBodyParameter("cid", chapterDetailBean.getCid());
        params.addBodyParameter("mcId", ""+theSelMyClassId);
        params.addBodyParameter("token",token);
        params.addBodyParameter("audioLength", ""+value);

        params.addBodyParameter("file", new File(voiceFilePath),"multipart/form-data");

        LogUtil.e("提交评论",url);
        LogUtil.e("提交评论 list",chapterDetailBean.getCid()+"//"+ theSelMyClassId+"//");

        http.send(HttpRequest.HttpMethod.POST, url,
                params,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        dismissProgressDialog();
                        LogUtil.e("提交评论", responseInfo.result);
                        String response = responseInfo.result;
                        if (!"".equals(response)) {
                            DailyUploadVoiceBeanRes resultBean = JsonUtil.parseJsonToBean(response, DailyUploadVoiceBeanRes.class);
                            if (resultBean != null && "0".equals(resultBean.getReturnCode())) {
                                getReadVoiceListFromService(chapterDetailBean.getCid(), theSelMyClassId,1);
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

    /*获取自己上传的录音列表*/
    private void getReadVoiceListFromService(final String cid, final String mcid, final int type) {
        showProgressDialog();
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/DS/Origin/repeatReadList.mo?";
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();   //传递参数
        params.addBodyParameter("cid", cid);
        params.addBodyParameter("mcId", mcid);
        params.addBodyParameter("token",token);

        http.send(HttpRequest.HttpMethod.POST, url,
                params,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        dismissProgressDialog();
                        String response = responseInfo.result;
                        LogUtil.e("提交评论 list",cid+"//"+ mcid+"//"+response);
                        if (!"".equals(response)) {
                            DailyReadListRes resultBean = JsonUtil.parseJsonToBean(response, DailyReadListRes.class);
                            if (resultBean != null && "0".equals(resultBean.getReturnCode())) {
                                readVoiceList = resultBean.getData().getList();
                                if (chapterDetailBean != null && readVoiceList != null && detailFragment != null) {
                                    detailFragment.setDateFromActivity(chapterDetailBean, readVoiceList ,theDailyType);
                                }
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


    /*根据cid获取课程详情和音频列表*/
    private void getDailyChapterDetailMp3ByCid(final String cid, final String mcid) {
        showProgressDialog();
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/DS/Origin/courseDetail.mo?";
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();   //传递参数
        params.addBodyParameter("cid", cid);
        params.addBodyParameter("token", token);
        Log.e("呱呱  赠送", cid);

        http.send(HttpRequest.HttpMethod.POST, url,
                params,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        dismissProgressDialog();
                        String response = responseInfo.result;
                        LogUtil.e("提交评论 详情", response);
                        if (!"".equals(response)) {
                            DailyChapterDetailByCidBean dailyChapterDetailByCidBean = JsonUtil.parseJsonToBean(response, DailyChapterDetailByCidBean.class);
                            if(dailyChapterDetailByCidBean != null && "0".equals(dailyChapterDetailByCidBean.getReturnCode())){
                                chapterDetailMp3List = dailyChapterDetailByCidBean.getData().getDetail().getFiles();
                                chapterDetailBean = dailyChapterDetailByCidBean.getData().getDetail().getChapterDetail();

                                if(serMessenger!=null){
                                    updateMp3ListToSer();
                                }

                                setAllDate(chapterDetailMp3List);

                                sendMessageToSer(7);

                                if(isFirstOpen){
                                    isFirstOpen = false ;
                                }else {
                                    imgPlayStop.setSelected(true);
                                    play();
                                }

                                getReadVoiceListFromService(cid, mcid,0);
                            }  else if (dailyChapterDetailByCidBean != null) {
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



    /*分享后刷新下服务器*/
    private void getServerAfterShare(String key) {
        showProgressDialog();
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/DS/Origin/shareRead.mo?";
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();   //传递参数
        params.addBodyParameter("key", key);
        http.send(HttpRequest.HttpMethod.POST, url, params,
                new RequestCallBack<String>() {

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
     * Rebuilds the header pager for a new clip list. The counter uses selTheVoiceNum, which
     * setMsgMP3ToActivity has reset to 0, so 4 clips show 1/4; a null or empty list leaves
     * everything unchanged.
     */
    private void setAllDate(List<DailyChapterDetailMp3ListBean> detailMp3List){
        if (detailMp3List != null) {
            if (detailMp3List.size() > 0) {
                try {
                    playVoicePath = detailMp3List.get(0).getUrl();
                    imgAdapter = new DailyHeadImgAdapter(context, detailMp3List);
                    imgPager.setAdapter(imgAdapter);
                    tvVoiceNum.setText("播放"+(selTheVoiceNum+1)+"/"+detailMp3List.size());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }


    /**
     * Shows clip selTheVoiceNum and resets its position. The pager moves only for an index in
     * range, but the label is always written: index 2 of 5 shows 3/5. The play button is
     * reselected only if playback is active.
     */
    private void setPlayTheVoice() {
        isPausePlay = false ;
        int      imgAllNum = chapterDetailMp3List.size();
        if (selTheVoiceNum >=0 && selTheVoiceNum <imgAllNum) {
            imgPager.setCurrentItem(selTheVoiceNum);
        }
        tvVoiceNum.setText("播放" + (selTheVoiceNum + 1) + "/" + imgAllNum);

        currentPosition = 0;
        allDuration =0;
        seekbar.setProgress(currentPosition);
        if (isVoicePlaying) {
            imgPlayStop.setSelected(true);
        }
    }

    /**
     * 设置课程列表数据
     */
    private void setClassListDate(List<DailyInitDateClassBean> clist) {
        int selMonth = Integer.parseInt(initDateBeanRes.getData().getCurmonth().substring(4));
        String selMonthAndYear = initDateBeanRes.getData().getCurmonth();

        listFragment.setCurrentMonth(selMonth);

        // Pairs adjacent entries of the same grade group; see dealMonthNewData.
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

        // This class id is sent with uploads and recording-list requests until a grade switch or
        // setMsgMP3ToActivity replaces it.
        theSelMyClassId = selMouthList.get(selMonthNum).getMcId();



        try {
            // The grade picker is offered only when there is more than one group; otherwise the
            // label is disabled and the arrow hidden.
            if (classListDate.size() > 1) {
                imgGrade.setVisibility(View.VISIBLE);
            } else {
                tvGrade.setEnabled(false);
                imgGrade.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setTvGradeText(classListDate.get(0).get(0).getGrade());
        String   timeOneDay =  chapterDetailBean.getDate();
        int       selDay  = TimeUtils.getDayFromTime(timeOneDay);
        listFragment.setMonthListAndMonth(selMouthList ,selMonthNum,selDay,selGrade,theDailyType);
        classListAdapter.setClassList(classListDate);
        classListAdapter.setSelection(0);

        Log.e("selMonthNum", selMonthNum + " 、、theDailyType  " + theDailyType);
    }


    /**
     * Two grade names are shown as wider group labels. Whatever is shown is kept in selGrade; a
     * null grade changes nothing.
     */
    private void setTvGradeText(String grade) {
        if (grade != null && tvGrade != null) {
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
     * Keeps the pager page, the scroll container, the checked radio button and the underline in
     * step for page 0 or 1.
     */
    private void setShowTheFragment(int position) {
        viewPager.setCurrentItem(position);
        scrollableLayout.getHelper().setCurrentScrollableContainer(fragmentList.get(position));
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
     * 从ListFragment回传数据，播放音频，并设置数据
     *
     * @param cid
     * @param mcid
     */
    @Override
    public void setMsgMP3ToActivity(String cid, String mcid) {
        try {
            if (isVoicePlaying ) {
                stopPlay();
            }

            isPausePlay = false;
            isVoicePlaying = false;

            seekbar.setProgress(0);
            seekbar.setMax(0);

            currentPosition = 0;
            selTheVoiceNum=0;
            // Only for type "0" does the class id follow the list item. Otherwise it stays the one
            // of the chosen grade group.
            if ("0".equals(theDailyType)) {
                theSelMyClassId = mcid;
            }
            // For types other than "0", the class id stays the one of the chosen grade group.
            getDailyChapterDetailMp3ByCid(cid, theSelMyClassId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Within one grade group, each bean's months start with their own year header (see
     * dealWithMonth), so a repeated year header can appear. With two headers of the same year, the
     * second is removed. With three, the second is removed if the first two match, otherwise the
     * third; month entries are never removed.
     */
    private void deleRepeatMouthBeanList(List<DailyInitDateClassMonthBean> dailyInitDateClassMouthBeenList1) 	{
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
                // intValue() selects List.remove(int) by index; passing the Integer would call
                // remove(Object) and remove nothing.
                dailyInitDateClassMouthBeenList1.remove(positionList.get(1).intValue());
            }
        }

        if (positionList.size() == 3) {
            int position0 =positionList.get(0);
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


    private String shareAUrl;
    private String shareImgUrl;
    private String shareTitle;
    private String shareText;

    /**
     * Bottom share dialog, widened to the display width; each option dismisses it, and the two
     * WeChat options share first using the stored share fields.
     */
    private void showShareDialog() {
        try {
            final Dialog dialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_daily_share_layout, null);
            dialog.setContentView(dialogView);
            dialog.setCanceledOnTouchOutside(true);


            RelativeLayout rel_all = (RelativeLayout) dialogView.findViewById(R.id.rel_all);
            RelativeLayout rel_wechat = (RelativeLayout) dialogView.findViewById(R.id.rel_wechat);
            RelativeLayout rel_wechatmoments = (RelativeLayout) dialogView.findViewById(R.id.rel_wechatmoments);


            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.rel_all:
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                        case R.id.rel_wechat:
                            shareWechat(context, shareImgUrl, shareAUrl, shareTitle, shareText);
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                        case R.id.rel_wechatmoments:
                            shareWechatMoments(context, shareImgUrl, shareAUrl, shareText, shareText);
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                        default:
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                    }
                }
            };
            rel_all.setOnClickListener(clickListener);
            rel_wechat.setOnClickListener(clickListener);
            rel_wechatmoments.setOnClickListener(clickListener);

            dialog.show();

            WindowManager windowManager = getWindowManager();
            Display d = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = d.getWidth();
            dialog.getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only the platform differs from shareWechatMoments; the ShareSDK platform supplies its name
     * to showShareImg.
     */
    private void shareWechat(Context context, String imgUrl, final String urlA, String title, String text) {
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        try {
            showShareImg(context, plat.getName(), imgUrl, urlA, title, text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void shareWechatMoments(Context context, String imgUrl, String urlA, String title, String text) {
        Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
        if (plat != null) {
            showShareImg(context, plat.getName(), imgUrl, urlA, title, text);
        }
    }


    /**
     * Empty or null fields are left unset in OnekeyShare. After a successful share, the text
     * between "&state=" and "#wechat_redirect" in shareAUrl is sent to getServerAfterShare; for a
     * URL ending in "&state=abc#wechat_redirect", the key is "abc". If either marker is missing,
     * nothing is sent.
     */
    private void showShareImg(Context context, final String platform, String imgUrl, String urlA, String title, String text) {

        final OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.disableSSOWhenAuthorize();
        if (imgUrl != null && !"".equals(imgUrl)) {
            oks.setImageUrl(imgUrl);
        }
        if (urlA != null && !"".equals(urlA)) {
            oks.setUrl(urlA);
        }
        if (title != null && !"".equals(title)) {
            oks.setTitle("" + title);
        }
        if (text != null && !"".equals(text)) {
            oks.setText("" + text);
        }

        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform sharedPlatform, int action, HashMap<String, Object> result) {
                Log.e("share", shareAUrl);

                int st = shareAUrl.indexOf("&state=");
                int end = shareAUrl.indexOf("#wechat_redirect");
                if (st != -1 && end != -1) {
                    String shareUserId = shareAUrl.substring(st + "&state=".length(), end);
                    getServerAfterShare(shareUserId);
                }
            }

            @Override
            public void onCancel(Platform sharedPlatform, int action) {

            }

            @Override
            public void onError(Platform sharedPlatform, int action, Throwable throwable) {

            }

        });

        oks.show(context);
    }

    //    将后台返回数据，按年级组两两归总
    private List<List<DailyInitDateClassBean>> dealMonthNewData(List<DailyInitDateClassBean> monthData) {

        List<List<DailyInitDateClassBean>> dailyInitDateList = new ArrayList<List<DailyInitDateClassBean>>();

        for (int i = 0; i < monthData.size(); i++) {

            List<DailyInitDateClassBean> tempList = new ArrayList<>();
            String gradeGroup1 = monthData.get(i).getGradeGroup();
            int gradeSize = monthData.size();
            i++;
            if (i < gradeSize) {
                String gradeGroup2 = monthData.get(i).getGradeGroup();
                if (gradeGroup1.equals(gradeGroup2)) {  // 如果年级相同
                    tempList.add(monthData.get(i - 1));
                    tempList.add(monthData.get(i));
                } else {
                    tempList.add(monthData.get(i - 1));
                    i--;
                }

            } else {
                tempList.add(monthData.get(i - 1));
            }
            dailyInitDateList.add(tempList);


        }

        return dailyInitDateList;
    }



    /**
     * Turns each bean's comma-separated MONTH string into a flat list: a "year" header whenever
     * the year changes, followed by "month" entries that carry the class id. Entries like
     * "YYYY9,YYYY10" become a header "YYYY", then months "09" and "10". tempType starts empty for
     * each bean, so every bean begins with its own header.
     */
    private List<DailyInitDateClassMonthBean> dealWithMonth(List<DailyInitDateClassBean> lists) {
        List<DailyInitDateClassMonthBean> tempList = new ArrayList<DailyInitDateClassMonthBean>();
        for (DailyInitDateClassBean d : lists) {
            String cStr = d.getMONTH();
            if (cStr != null && !cStr.equals("")) {
                String[] mouthData = cStr.split(",");

                String[] arrayStr = array(mouthData);

                String tempType = "";
                for (int j = 0; j < arrayStr.length; j++) {
                    DailyInitDateClassMonthBean b = new DailyInitDateClassMonthBean();
                    b.setGradeGroup(d.getGradeGroup());
                    b.setMcId(d.getMcId());
                    b.setPcid(d.getPcid());
                    b.setYearAndMouth(arrayStr[j]);

                    String year = arrayStr[j].substring(0, 4);
                    String month = arrayStr[j].substring(4);

                    if (!tempType.equals(year)) {
                        DailyInitDateClassMonthBean b1 = new DailyInitDateClassMonthBean();
                        b1.setGradeGroup(d.getGradeGroup());
                        b1.setMcId(d.getMcId());
                        b1.setPcid(d.getPcid());
                        b1.setYearAndMouth(arrayStr[j]);
                        b1.setType("year");
                        b1.setMonth(year);
                        tempList.add(b1);
                        tempType = year;
                    }

                    b.setType("month");
                    b.setMonth(month);
                    tempList.add(b);
                }
            }
        }
        return tempList;
    }



    //补零（不够两位的在前面补零）后排序
    private String[] array(String[] a) {
        String[] tempArray = new String[a.length];

        for (int i = 0; i < a.length; i++) {
            String tempStr = a[i];
            if (tempStr.length() == 5) {
                tempArray[i] = tempStr.substring(0, 4) + "0" + tempStr.substring(4);
            } else {
                tempArray[i] = a[i];
            }
        }

        Arrays.sort(tempArray);

        return tempArray;
    }


    /**
     * One-time guide overlay on the FrameLayout that holds rel_daily. The stored flag is cleared
     * as soon as the overlay is added, so it is not shown again even if the user leaves without
     * tapping; a tap anywhere on it removes it.
     */
    public void addGuideImage() {
        int guideResourceId = R.layout.guide_layout_daily_header_img;
        View view = getWindow().getDecorView().findViewById(R.id.rel_daily);
        if (view != null && StoreUtils.getIschecked(context, "tu_newguide_daily_header_img/")) {
            ViewParent viewParent = view.getParent();
            if (viewParent instanceof FrameLayout) {
                final FrameLayout frameLayout = (FrameLayout) viewParent;
                if (guideResourceId != 0) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT);
                    final View guideView = LayoutInflater.from(context).inflate(guideResourceId, null);
                    guideView.setLayoutParams(params);
                    ImageView ivKnow = (ImageView) guideView.findViewById(R.id.iv_know);
                    // 引导图只显示一次
                    StoreUtils.setIschecked(context, "tu_newguide_daily_header_img/", false);
                    guideView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            frameLayout.removeView(guideView);
                        }
                    });
                    frameLayout.addView(guideView);
                }
            }
        }
    }



    /******************************************** 广播  ***********************************************/



    private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";
        String SYSTEM_HOME_KEY_LONG = "recentapps";

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                    //表示按了home键,程序到了后台
                    homeClickListener();
                } else if (TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG)) {
                    //表示长按home键,显示最近使用的程序列表
                    homeClickListener();
                }
            }

            if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                homeClickListener();
            }
        }


    };

}
