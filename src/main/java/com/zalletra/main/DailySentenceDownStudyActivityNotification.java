/*
 * Plays downloaded daily-sentence audio for one grade. The user picks a month and a day from a
 * bottom popup list, pages through that day's pictures and clips, and can delete downloaded days.
 * Data comes from two greenDAO tables: one gives the distinct year-month values and the per-day
 * rows, the other gives each day's pictures and MP3 files in their stored order. Playback runs in
 * a bound NotifPlayerService, which this activity drives by sending messages whose arg1 carries a
 * command code; duration, progress, completion and play, stop, next or previous commands come back
 * through serHandler. The chosen month and day are saved per grade in StoreUtils properties, so
 * the next visit reopens the same place, and the MP3 list reaches the service from whichever of
 * data loading or service binding finishes last.
 */
package com.zalletra.main;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteException;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.zalletra.adapters.DailyDownHeadImgAdapter;
import com.zalletra.adapters.DailyDownLoadMouthListAdapter;
import com.zalletra.adapters.DailyDownLoadStudyListAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MonthBean;
import com.zalletra.controller.GreenDaoManager;
import com.zalletra.greenDaoDb.DailyDownloadFileGd;
import com.zalletra.greenDaoDb.DailyDownloadFileGdDao;
import com.zalletra.greenDaoDb.DailyDownloadOneDayFileGd;
import com.zalletra.greenDaoDb.DailyDownloadOneDayFileGdDao;
import com.zalletra.listener.DailyVoicePlayClickListener;
import com.zalletra.recyitemspace.SpaceItemDecoration;
import com.zalletra.service.NotifPlayerService;
import com.zalletra.utils.FileUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.TagTypeUtil;
import com.zalletra.utils.TimeUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.NoTouchViewPager;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"NewApi", "InflateParams"})
public class DailySentenceDownStudyActivityNotification extends BaseActivity {

    // Wraps serHandler and goes out as replyTo on every outgoing message, so the service's replies
    // arrive in serHandler on the main thread.
    private Messenger actMessenger;

    // Assigned only in onServiceConnected; every send goes through this messenger.
    private Messenger serMessenger;

    // Set by stopPlay and cleared when a new clip's duration arrives or a clip is selected.
    private boolean isPausePlay = false;

    // Static, so one value is shared by every instance of this activity. It is true from play()
    // until stopPlay() or the end of the day's clips, and serHandler only handles completion and
    // progress while it is true.
    public static boolean isVoicePlaying = false;

    private GoogleApiClient client;

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.tv_time_all)
    TextView tvTimeAll;

    @BindView(R.id.imgPager)
    NoTouchViewPager imgPager;

    @BindView(R.id.tv_voice_num)
    TextView tvVoiceNum;

    @BindView(R.id.tv_oneday_title)
    TextView tvOnedayTitle;

    @BindView(R.id.tv_oneday_content)
    TextView tvOnedayContent;

    @BindView(R.id.seekbar)
    SeekBar seekbar;

    @BindView(R.id.tv_studylist_btn)
    TextView tvStudyListBtn;

    // True while the user drags the seekbar, from onStartTrackingTouch until the service answers
    // with code 4, so progress updates do not fight the drag.
    private boolean isSeekBarChanging;

    // Length of the current clip in milliseconds as reported by the service; it is also the
    // seekbar maximum, and it is divided by 1000 before formatting.
    private int allDuration;

    // Seekbar position in milliseconds that play() restores; it is set when the user seeks while
    // stopped and reset to 0 on every clip change.
    private int currentPosition = 0;

    private String playVoicePath = null;

    @BindView(R.id.img_last)
    ImageView imgLast;

    @BindView(R.id.img_next)
    ImageView imgNext;

    @BindView(R.id.img_play_stop)
    ImageView imgPlayStop;

    // Set when this activity moves to another clip and cleared when the service reports the new
    // clip's duration, so a stale completion or progress message from the old clip is ignored in
    // between.
    private boolean isCachePlayNext = false;

    private int theDurationToNext;

    private int PLAY_NEXT_CODE = 102;

    private int PLAYING_CODE = 101;

    // The message code the delete worker thread posts to delHandler once the files are removed.
    private int DEL_LIST_DATA = 103;

    // Makes onWindowFocusChanged open the list popup only on the first focus gain.
    private boolean isFirstOpen = true;

    private String PLAY_ERROR = "播放失败";

    // Index into oneDataMp3List of the clip being played; the picture pager follows the same
    // index.
    private int selTheVoiceNum = 0;

    DailyDownLoadStudyListAdapter dailyFragStudyListAdapter;

    DailyDownLoadMouthListAdapter dailyDownLoadMouthListAdapter;

    TextView tv_rank, tv_download_edge, tv_download_delete, tv_download_cacle, tv_download_close, tv_play_model,
            btn_check;

    View view_cut_line;
    ListView lv_daily_download;

    private boolean isCheck = false;

    PopupWindow popupWindow;

    // Day rows of the selected month in display order; a null value means the month query failed.
    private List<DailyDownloadFileGd> dataList = new ArrayList<>();

    // Non-MP3 files of the current day, fed to the picture pager.
    private List<DailyDownloadOneDayFileGd> oneDataPicList = new ArrayList<>();

    // MP3 files of the current day in FilePosition order; this is the list sent to the service.
    private List<DailyDownloadOneDayFileGd> oneDataMp3List = new ArrayList<>();

    // The day row currently loaded into the player; its study content is also sent to the service
    // as the title.
    private DailyDownloadFileGd oneDayDateNot;

    // Popup month strip: a year header entry followed by that year's month entries; it is rebuilt
    // by managegradeMouthData.
    private List<MonthBean> mounthList = new ArrayList<>();

    // Distinct year-month values from the database in ascending order; deletions remove a value
    // here before the strip is rebuilt.
    private List<String> originalMonList = new ArrayList<>();

    private boolean isRankAsc = true;

    // Index in dataList of the selected day, or -1 when the shown month is not the saved one and
    // no day is selected.
    private int currentSyudyPosition = 0;

    private DailyDownHeadImgAdapter imgAdapter;

    // Index in mounthList of the highlighted month entry.
    private int currentMonthPos = 0;

    // True while the popup is in delete-selection mode; switching months is refused in this mode.
    private boolean isDelEditState = false;

    // Grade from the launching intent; it filters both queries and is appended to the StoreUtils
    // keys so each grade keeps its own selection.
    private int grade = 0;

    // Plain year-month value of the selected month, the same form as the database column.
    private String currentMounth = "";

    // Remembers that a ringing call paused playback, so playback resumes only in that case when
    // the call ends.
    private boolean isCellPlay;

    @SuppressLint("HandlerLeak")
    private Handler delHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == DEL_LIST_DATA) {
                afterDelListData();
            }
        }
    };

    @Override
    protected void beforeContentView() {
        super.beforeContentView();
        // The reply messenger must exist before binding, because onServiceConnected may push the
        // MP3 list with actMessenger as replyTo.
        actMessenger = new Messenger(serHandler);
        Intent intent = new Intent(context, NotifPlayerService.class);
        // BIND_AUTO_CREATE starts the service if needed; the connection is undone in onDestroy.
        bindService(intent, connectionT, BIND_AUTO_CREATE);
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        Intent intent = getIntent();
        // Defaults to grade 0 when the extra is missing.
        grade = intent.getIntExtra("grade", 0);
        setSwipeBackEnable(false);
    }

    @Override
    protected int getContentViewResId() {
        // Tablets get a separate layout resource; both layouts must define the same view ids bound
        // above.
        return Utils.isPad(context) ? R.layout.activity_daily_sentence_downstudy_layout_pad : R.layout
                .activity_daily_sentence_downstudy_layout;
    }

    @Override
    protected void bindViews() {
        // Listens for call state changes so an incoming call can pause and later resume playback;
        // the listener is removed in onDestroy.
        TelephonyManager phoneyMana = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        phoneStateListener = new myPhoneStateListener();
        phoneyMana.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void initViews() {
        seekbar.setPadding(0, 0, 0, 0);
        // MySeekBar handles user drags; programmatic setProgress calls from serHandler land in its
        // empty onProgressChanged.
        seekbar.setOnSeekBarChangeListener(new MySeekBar());
    }

    @Override
    protected void initListeners() {
        // setThePlayNumTxt moves the pager with setCurrentItem, and ViewPager reports that move
        // here too, so any change of page index resets the playback state through setPlayTheVoice.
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
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // Order matters: the month list decides currentMounth and fills dataList, and
        // setOneDayData then reads dataList and currentSyudyPosition.
        originalMonList = getMouthForGradeFromSql(grade + "");
        handleMonListData();
        setOneDayData();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.e("onWindowChange", "" + isFirstOpen);
        // The popup is shown on the first focus gain rather than during setup, once the activity
        // window is attached.
        if (isFirstOpen) {
            showPopWindow();
            isFirstOpen = false;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler serHandler = new Handler() {

        @SuppressLint({"ObsoleteSdkInt", "SetTextI18n"})
        @SuppressWarnings({"deprecation", "NewApi"})
        @Override
        public void handleMessage(Message msg) {
            try {
                // Only messages tagged with the service-to-activity code are handled; arg1 selects
                // the event.
                if (msg.what == TagTypeUtil.DAILY_SER_TO_ACT_WHAT) {
                    Log.e("msg_arg_act", ">>>>" + msg.arg1);
                    switch (msg.arg1) {
                        // A new clip is ready. For example, allDuration 95000 sets the seekbar max
                        // to 95000 and formats 0 and 95 seconds; the skip guard and pause flag are
                        // cleared for the new clip.
                        case 1:
                            Bundle bundle = msg.getData();
                            allDuration = bundle.getInt("allDuration", 0);
                            seekbar.setMax(allDuration);
                            tvTimeAll.setVisibility(View.VISIBLE);
                            tvTimeAll.setText(TimeUtils.FormatMiss(0L) + "/" + TimeUtils.FormatMiss(allDuration / 1000));
                            isPausePlay = false;
                            isCachePlayNext = false;
                            break;
                        // A clip finished. With 3 clips and index 1, index moves to 2 and code 4
                        // is sent. At index 2, single-play mode resets the UI and sends code 8,
                        // while continuous mode moves on to the next day.
                        case 2:
                            if (!isCachePlayNext && isVoicePlaying) {
                                if (selTheVoiceNum < oneDataMp3List.size() - 1) {
                                    isCachePlayNext = true;
                                    selTheVoiceNum++;
                                    setPlayTheVoice();
                                    sendMessageToSer(4);
                                } else {
                                    if (isOncePlayModel) {
                                        currentPosition = 0;
                                        allDuration = 0;
                                        imgPlayStop.setSelected(false);
                                        tvTimeAll.setVisibility(View.INVISIBLE);
                                        isVoicePlaying = false;
                                        sendMessageToSer(8);
                                    } else {
                                        continuousPlaySetNext();
                                    }
                                }
                            }
                            break;
                        // Progress tick. With allDuration 95000 and currentPos 96000, the seekbar
                        // is left as is and the label shows the full length twice, so overshoot
                        // never shows past the end.
                        case 3:
                            if (!isSeekBarChanging && !isCachePlayNext && isVoicePlaying) {
                                int currentPos = msg.getData().getInt("currentPos", 0);
                                if (currentPos >= 0 && currentPos <= allDuration) {
                                    seekbar.setProgress(currentPos);
                                }
                                if (currentPos <= allDuration) {
                                    tvTimeAll.setText(TimeUtils.FormatMiss(currentPos / 1000) + "/" + TimeUtils
                                            .FormatMiss(allDuration / 1000));
                                } else {
                                    tvTimeAll.setText(TimeUtils.FormatMiss(allDuration / 1000) + "/" + TimeUtils
                                            .FormatMiss(allDuration / 1000));
                                }
                            }
                            break;
                        // The service confirms a seek, so progress updates may move the seekbar
                        // again.
                        case 4:
                            isSeekBarChanging = false;
                            break;
                        // Codes 5 to 8 run the same actions as the on-screen play, stop, next and
                        // previous buttons.
                        case 5:
                            play();
                            break;
                        case 6:
                            stopPlay();
                            break;
                        case 7:
                            nextVoiceBtn();
                            break;
                        case 8:
                            lastVoiceBtn();
                            break;

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    // The play button's selected state means playing, so a tap on a selected button stops and a
    // tap on an unselected one plays.
    @OnClick({R.id.img_back, R.id.img_last, R.id.img_next, R.id.img_play_stop, R.id.tv_studylist_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_last:
                lastVoiceBtn();
                break;
            case R.id.img_next:
                nextVoiceBtn();
                break;
            case R.id.img_play_stop:
                if (imgPlayStop.isSelected()) {
                    stopPlay();
                } else {
                    play();
                }
                break;
            case R.id.tv_studylist_btn:
                showPopWindow();
                break;
        }
    }

    // Moves to the next clip of the same day. With 4 clips, indexes 0 to 2 advance and index 3
    // shows a last-item notice. Code 4 is sent after the local state is reset.
    private void nextVoiceBtn() {
        if (selTheVoiceNum < oneDataMp3List.size() - 1) {
            isCachePlayNext = true;
            selTheVoiceNum++;
            setPlayTheVoice();
            sendMessageToSer(4);
        } else {
            showToast("这是最后一张");
        }
    }

    // Mirror of nextVoiceBtn: index 0 shows a first-item notice, otherwise the index drops by one
    // and code 5 is sent.
    private void lastVoiceBtn() {
        if (selTheVoiceNum > 0) {
            isCachePlayNext = true;
            selTheVoiceNum--;
            setPlayTheVoice();
            sendMessageToSer(5);
        } else {
            showToast("这是第一张");
        }
    }

    // Rebuilds mounthList from originalMonList, then picks the saved month for this grade, or the
    // last entry when none matches, and loads that month's days.
    private void handleMonListData() {
        if (mounthList != null && mounthList.size() > 0) {
            mounthList.clear();
        }
        managegradeMouthData(originalMonList);
        String oldSelMon = StoreUtils.getProperty(context, "daily_dl_sel_month" + grade);
        int oldSelMonPos = -1;
        if (oldSelMon != null && !"".equals(oldSelMon)) {
            // Header entries carry an "N" prefix in YeanAndmonth, so a saved plain year-month
            // value can only match a month entry.
            for (int i = 0; i < mounthList.size(); i++) {
                if (oldSelMon.equals(mounthList.get(i).YeanAndmonth)) {
                    oldSelMonPos = i;
                }
            }
        }
        // The source values are sorted ascending and each year's last added entry is a month, so
        // size - 1 is the newest month; it is saved so the day logic sees a stored month.
        if (oldSelMonPos == -1) {
            currentMonthPos = mounthList.size() - 1;
            StoreUtils.setProperty(context, "daily_dl_sel_month" + grade, mounthList.get(currentMonthPos).YeanAndmonth);
        } else {
            currentMonthPos = oldSelMonPos;
        }
        // Only when the month resolved does it query the days and restore the day position.
        if (mounthList != null && currentMonthPos < mounthList.size()) {
            currentMounth = mounthList.get(currentMonthPos).YeanAndmonth;
            dataList = getDataForMouthFromSql(grade, currentMounth);
            setTheCurrentDayPos();
        }

    }

    // Restores the selected day for the current month. The saved day id counts only when the saved
    // month equals currentMounth; an unknown id falls back to day 0 with progress reset.
    private void setTheCurrentDayPos() {
        if (dataList != null && dataList.size() > 0) {
            String oldSelMon = StoreUtils.getProperty(context, "daily_dl_sel_month" + grade);
            if (oldSelMon == null || "".equals(oldSelMon)) {
                currentSyudyPosition = 0;
                StoreUtils.setProperty(context, "daily_dl_sel_month_day" + grade, dataList.get
                        (currentSyudyPosition).getUiId());
            } else {
                if (oldSelMon.equals(currentMounth)) {
                    String oldSelDay = StoreUtils.getProperty(context, "daily_dl_sel_month_day" + grade);
                    int oldSelDayPos = -1;
                    for (int i = 0; i < dataList.size(); i++) {
                        // If more than one row matched, the last match would win; UiId identifies
                        // a day row here.
                        if (oldSelDay.equals(dataList.get(i).getUiId())) {
                            oldSelDayPos = i;
                        }
                    }
                    if (oldSelDayPos == -1) {
                        currentSyudyPosition = 0;
                        currentPosition = 0;
                        seekbar.setProgress(currentPosition);
                    } else {
                        currentSyudyPosition = oldSelDayPos;
                    }
                } else {
                    // The user is browsing a month other than the saved one, so no row is
                    // highlighted and setOneDayData loads nothing until a day is tapped.
                    currentSyudyPosition = -1;
                }
            }
        }
    }

    // Loads the selected day's files into the player and header; it does nothing when the list is
    // empty or no day is selected (-1).
    private void setOneDayData() {
        if (dataList != null && dataList.size() > 0 && currentSyudyPosition != -1) {
            oneDayDateNot = dataList.get(currentSyudyPosition);
            String day = oneDayDateNot.getUiId();
            Log.e("cutString", day + "//");
            getAndManageOneDayFileData(day);
            // The stored date lacks the century, so "20" is prepended before display.
            setTileAndContent("20" + oneDayDateNot.getDate() + "学习内容", oneDayDateNot.getStudyContent());
        }
    }

    // The order matters. The row is highlighted, the day's files load and the new MP3 list goes to
    // the service, code 7 follows, and playback then starts. The choice is saved only after that,
    // so a reopen lands on this day.
    private void setPlayOneDayVoice() {
        dailyFragStudyListAdapter.setSelection(currentSyudyPosition);
        setOneDayData();
        sendMessageToSer(7);
        play();
        StoreUtils.setProperty(context, "daily_dl_sel_month" + grade, currentMounth);
        StoreUtils.setProperty(context, "daily_dl_sel_month_day" + grade, "" + dataList.get(currentSyudyPosition)
                .getUiId());
    }

    // Called when the last clip of a day ends in continuous mode. With 5 days, positions 0 to 3
    // advance to the next day, while position 4 or -1 ends playback.
    private void continuousPlaySetNext() {
        Log.e("dailyContinuous", currentSyudyPosition + "//" + dataList.size());
        // Stop at the last day of the list, otherwise advance to the next day
        if (currentSyudyPosition < 0 || currentSyudyPosition >= dataList.size() - 1) {
            // Reaching the end switches back to single-play mode; the popup reads this flag when
            // it is next built.
            isOncePlayModel = true;
            currentPosition = 0;
            allDuration = 0;
            imgPlayStop.setSelected(false);
            tvTimeAll.setVisibility(View.INVISIBLE);
            isVoicePlaying = false;
            sendMessageToSer(8);
        } else {
            currentSyudyPosition++;
            setPlayOneDayVoice();
        }
    }


    // Returns the distinct year-month values for a grade, ascending, counting only rows whose
    // DownloadState is 0. The grade is bound as a query argument.
    private List<String> getMouthForGradeFromSql(String grade) {
        final String SQL_DISTINCT_GRADE = "SELECT DISTINCT " + DailyDownloadFileGdDao.Properties.YAndM.columnName +
                " FROM DAILY_DOWNLOAD_FILE_GD WHERE " + DailyDownloadFileGdDao.Properties.Grade.columnName + "=?"
                + " AND " +
                DailyDownloadFileGdDao.Properties.DownloadState.columnName + "=0 ORDER BY " + DailyDownloadFileGdDao
                .Properties.YAndM.columnName;
        Cursor c = GreenDaoManager.getInstance().getSession().getDatabase().rawQuery(SQL_DISTINCT_GRADE,
                new String[]{grade});
        List<String> result = new ArrayList<String>();
        try {
            // If reading fails partway, the values read so far are still returned, and the cursor
            // is always closed in finally.
            while (c.moveToNext()) {
                String mon = c.getString(c.getColumnIndexOrThrow(DailyDownloadFileGdDao.Properties.YAndM.columnName));
                Log.e("greendao", "/" + ">>>" + mon);
                result.add(mon);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("greendao", e.toString());
        } finally {
            c.close();
        }
        return result;
    }

    // Expands sorted values into a strip with year headers. For example, 2311, 2312 and 2401
    // become header 2023 (key N2311), 11, 12, header 2024 (key N2401) and 01. The first two
    // characters are the year and the rest is the month.
    private void managegradeMouthData(List<String> gradeMouthSqlList) {
        if (gradeMouthSqlList != null && gradeMouthSqlList.size() > 0) {
            String tempType = "";
            for (String gradeMouth : gradeMouthSqlList) {
                MonthBean monthBean = new MonthBean();
                String year = gradeMouth.substring(0, 2);
                String mouth = gradeMouth.substring(2);
                // tempType holds the previous value's year, so a header is inserted only when the
                // year changes.
                if (year.equals(tempType)) {
                    monthBean.mounth = mouth;
                    monthBean.YeanAndmonth = gradeMouth;
                    mounthList.add(monthBean);
                } else {
                    monthBean.mounth = "20" + year;
                    monthBean.YeanAndmonth = "N" + gradeMouth;
                    mounthList.add(monthBean);
                    MonthBean dayBean = new MonthBean();
                    dayBean.mounth = mouth;
                    dayBean.YeanAndmonth = gradeMouth;
                    mounthList.add(dayBean);
                }
                tempType = year;
            }
        }
    }

    // Returns the finished day rows of one month ordered by Day, or null if the query throws.
    private List<DailyDownloadFileGd> getDataForMouthFromSql(int grade, String yearAndMou) {
        List<DailyDownloadFileGd> dayFileList = null;
        try {
            dayFileList = new ArrayList<>();
            dayFileList = getDailyDownloadFileGdDao().queryBuilder().where(DailyDownloadFileGdDao.Properties.Grade.eq
                    (grade), DailyDownloadFileGdDao.Properties.YAndM.eq(yearAndMou), DailyDownloadFileGdDao.Properties
                    .DownloadState.eq(0)).orderAsc(DailyDownloadFileGdDao.Properties.Day).build().list();
        } catch (Exception e) {
            e.printStackTrace();
            dayFileList = null;
        }
        return dayFileList;
    }

    // Splits a day's files into MP3 clips and pictures, resets to the first clip and rebinds the
    // pager. When the query gives nothing, the previous day's lists and pager stay as they were.
    private void getAndManageOneDayFileData(String day) {
        List<DailyDownloadOneDayFileGd> oneDayFileListFromSql = getOneDayFileListFromSql(day);
        if (oneDayFileListFromSql != null && oneDayFileListFromSql.size() > 0) {
            if (oneDataMp3List != null && oneDataMp3List.size() > 0) {
                oneDataMp3List.clear();
            }
            if (oneDataPicList != null && oneDataPicList.size() > 0) {
                oneDataPicList.clear();
            }
            for (DailyDownloadOneDayFileGd dailyDownloadOneDayFileGd :
                    oneDayFileListFromSql) {
                // The match on "MP3" is exact and case-sensitive; every other type goes to the
                // picture list.
                if (dailyDownloadOneDayFileGd.getFileType().equals("MP3")) {
                    oneDataMp3List.add(dailyDownloadOneDayFileGd);
                } else {
                    oneDataPicList.add(dailyDownloadOneDayFileGd);
                }
            }
            if (oneDataMp3List != null && oneDataMp3List.size() > 0) {
                playVoicePath = oneDataMp3List.get(0).getFilePath();
            }
            // A new adapter is created per day, so the pager always shows exactly this day's
            // pictures.
            imgAdapter = new DailyDownHeadImgAdapter(context, oneDataPicList);
            imgPager.setAdapter(imgAdapter);
            selTheVoiceNum = 0;
            setThePlayNumTxt();
            // The list is pushed only when the service is already bound; otherwise
            // onServiceConnected pushes it.
            if (serMessenger != null) {
                updateMp3ListToSer();
            }
        }
    }

    // Sends the day's MP3 list as command 1 along with the day's study content and a source type
    // of 1. The cast holds because oneDataMp3List is created as an ArrayList and only cleared and
    // refilled.
    private void updateMp3ListToSer() {
        Log.e("123", "11....");

        Message msg = new Message();
        msg.what = TagTypeUtil.DAILY_ACT_TO_SER_WHAT;
        msg.arg1 = 1;
        msg.replyTo = actMessenger;
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("chapterDetailMp3List", (ArrayList<? extends Parcelable>) oneDataMp3List);
        // The bundle keys, including the spelling "titile", are what the receiving side reads, so
        // they must not change on one side only.
        bundle.putString("titile", oneDayDateNot.getStudyContent() + "");
        bundle.putInt("type_from", 1);
        msg.setData(bundle);
        try {
            Log.e("123", "44....");
            serMessenger.send(msg);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("123", "00...." + e.toString());
        }
    }

    private void setTileAndContent(String title, String cont) {
        tvOnedayTitle.setText(title);
        tvOnedayContent.setText(cont);
    }

    // Returns one day's files ordered by FilePosition, or null if the query throws.
    private List<DailyDownloadOneDayFileGd> getOneDayFileListFromSql(String uid) {
        List<DailyDownloadOneDayFileGd> dayOneFileList = null;
        try {
            dayOneFileList = new ArrayList<>();
            dayOneFileList = getDailyDownloadOneDayFileGdDao().queryBuilder().where(DailyDownloadOneDayFileGdDao.Properties
                    .UiId.eq(uid)).orderAsc(DailyDownloadOneDayFileGdDao.Properties.FilePosition).build().list();
        } catch (Exception e) {
            e.printStackTrace();
            dayOneFileList = null;
        }
        return dayOneFileList;
    }

    //显示PopupWindow
    private void showPopWindow() {
        final View view = getLayoutInflater().inflate(R.layout.popupwind_downlaod_list_daily_layout, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // A background drawable is set so outside touches can dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        lv_daily_download = (ListView) view.findViewById(R.id.lv_daily_download);
        RecyclerView rcy_mouth = (RecyclerView) view.findViewById(R.id.rcy_mouth);
        tv_download_close = (TextView) view.findViewById(R.id.tv_download_close);
        tv_download_cacle = (TextView) view.findViewById(R.id.tv_download_cacle);
        tv_download_delete = (TextView) view.findViewById(R.id.tv_download_delete);
        view_cut_line = view.findViewById(R.id.view_cut_line);
        tv_download_edge = (TextView) view.findViewById(R.id.tv_download_edge);
        tv_rank = (TextView) view.findViewById(R.id.tv_rank);
        tv_rank.setVisibility(View.GONE);
        btn_check = (TextView) view.findViewById(R.id.btn_check);
        tv_play_model = (TextView) view.findViewById(R.id.tv_play_model);
        // The play-mode button uses selected to mean continuous play, the opposite of
        // isOncePlayModel.
        tv_play_model.setSelected(!isOncePlayModel);
        if (isOncePlayModel) {
            tv_play_model.setText("单次播放");
        } else {
            tv_play_model.setText("连续播放");
        }
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.space);
        rcy_mouth.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        rcy_mouth.setLayoutManager(linearLayoutManager);
        View linear_all = view.findViewById(R.id.linear_all);

        dailyDownLoadMouthListAdapter = new DailyDownLoadMouthListAdapter(mounthList);
        rcy_mouth.setAdapter(dailyDownLoadMouthListAdapter);
        // Highlights and scrolls to the current month entry; the day list is filled from dataList
        // with the current day selected.
        dailyDownLoadMouthListAdapter.setCurrentPosition(currentMonthPos);
        rcy_mouth.scrollToPosition(currentMonthPos);
        dailyFragStudyListAdapter = new DailyDownLoadStudyListAdapter(DailySentenceDownStudyActivityNotification.this, 0);
        lv_daily_download.setAdapter(dailyFragStudyListAdapter);
        dailyFragStudyListAdapter.setData(dataList);
        dailyFragStudyListAdapter.setSelection(currentSyudyPosition);
        lv_daily_download.setSelection(currentSyudyPosition);

        dailyDownLoadMouthListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Year headers hold four-character text ("20" plus the year) while month entries
                // hold the shorter month part, so taps on headers are ignored.
                String month = mounthList.get(position).mounth;
                if (month.length() != 4) {
                    if (isDelEditState) {
                        showToast("删除状态下不能切换月份");
                    } else {
                        currentMounth = mounthList.get(position).YeanAndmonth;
                        dailyDownLoadMouthListAdapter.setCurrentPosition(position);
                        currentMonthPos = position;
                        dataList = getDataForMouthFromSql(grade, currentMounth);
                        // Only a month with finished rows replaces the list; the saved month and
                        // day are not touched until a day is played.
                        if (dataList != null && dataList.size() > 0) {
                            isRankAsc = true;
                            dailyFragStudyListAdapter.setData(dataList);
                            setTheCurrentDayPos();
                            dailyFragStudyListAdapter.setSelection(currentSyudyPosition);
                            lv_daily_download.setSelection(currentSyudyPosition);
                        } else {
                            showToast("当前月份正在下载，请稍后重试");
                        }
                    }
                }
            }
        });

        lv_daily_download.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("101", currentSyudyPosition + "//" + position);
                // A tap on the selected row toggles play and stop; a tap on any other row stops
                // playback, resets progress and plays that day from its first clip.
                if (currentSyudyPosition == position) {
                    if (isVoicePlaying) {
                        stopPlay();
                    } else {
                        play();
                    }
                } else {
                    if (isVoicePlaying) {
                        stopPlay();
                        currentPosition = 0;
                        seekbar.setProgress(currentPosition);
                    }
                    currentSyudyPosition = position;
                    setPlayOneDayVoice();
                }
            }
        });

        // One listener serves every popup button and tells them apart by view id.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.linear_all:
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        break;
                    case R.id.tv_download_close:
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        break;
                    case R.id.tv_download_cacle:
                        clearDelState();
                        break;
                    case R.id.tv_download_delete:
                        // Deletion runs on a worker thread. isDeletingData blocks a second delete
                        // until afterDelListData clears it.
                        if (!hasSelectedItem()) {
                            showToast("请选择要删除的内容");
                        } else if (!isDeletingData) {
                            isDeletingData = true;
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    delListData();
                                }
                            }).start();
                        }
                        break;
                    // Enters selection mode; playback is stopped first so the day being deleted is
                    // not playing.
                    case R.id.tv_download_edge:
                        if (dataList.size() == 0) {
                            showToast("暂无数据不能删除");
                        } else {
                            isDelEditState = true;
                            if (isVoicePlaying) {
                                stopPlay();
                            }
                            setPopData(false);
                        }
                        break;
                    // Reverses dataList in place. The change goes through tempRankList because the
                    // adapter holds dataList itself.
                    case R.id.tv_rank:
                        if (dataList.size() == 0) {
                            showToast("暂无数据不能执行该操作");
                        } else {
                            Drawable nav_up;
                            if (isRankAsc) {
                                isRankAsc = false;
                                nav_up = context.getResources().getDrawable(R.drawable.icon_leibiao_jiangxu);
                            } else {
                                isRankAsc = true;
                                nav_up = context.getResources().getDrawable(R.drawable.icon_leibiao_shengxu);
                            }
                            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                            tv_rank.setCompoundDrawables(nav_up, null, null, null);
                            tempRankList.clear();
                            for (DailyDownloadFileGd dailyDownloadFileGd :
                                    dataList) {
                                tempRankList.add(0, dailyDownloadFileGd);
                            }
                            dataList.clear();
                            dataList.addAll(tempRankList);
                            dailyFragStudyListAdapter.setData(dataList);

                            if (currentSyudyPosition > -1) {
                                // The selected index is mirrored so the same row stays selected.
                                // With 5 rows, index 1 becomes 5 - 1 - 1 = 3, and -1 is kept.
                                currentSyudyPosition = dataList.size() - currentSyudyPosition - 1;
                            }
                            dailyFragStudyListAdapter.setSelection(currentSyudyPosition);
                            lv_daily_download.setSelection(currentSyudyPosition);
                        }
                        break;
                    // Toggles the play mode, and the button's selected state is then set to the
                    // new mode, so selected always means continuous.
                    case R.id.tv_play_model:
                        if (tv_play_model.isSelected()) {
                            isOncePlayModel = true;
                            tv_play_model.setText("单次播放");
                        } else {
                            isOncePlayModel = false;
                            tv_play_model.setText("连续播放");
                        }
                        tv_play_model.setSelected(isOncePlayModel ? false : true);
                        break;
                    // Marks every row as selected or as unselected and tells the adapter which of
                    // the two modes is active.
                    case R.id.btn_check:
                        if (isCheck) {
                            isCheck = false;
                            btn_check.setSelected(false);
                            btn_check.setText("全选");
                            forData(false);
                        } else {
                            isCheck = true;
                            btn_check.setSelected(true);
                            btn_check.setText("取消全选");
                            forData(true);
                        }
                        dailyFragStudyListAdapter.setType(isCheck);
                        break;

                }
            }
        };
        linear_all.setOnClickListener(clickListener);
        tv_download_close.setOnClickListener(clickListener);
        tv_download_cacle.setOnClickListener(clickListener);
        tv_download_delete.setOnClickListener(clickListener);
        tv_download_edge.setOnClickListener(clickListener);
        tv_rank.setOnClickListener(clickListener);
        tv_play_model.setOnClickListener(clickListener);
        btn_check.setOnClickListener(clickListener);
    }

    // Leaves selection mode: the normal buttons come back, all row marks are cleared and the
    // select-all button is unselected.
    private void clearDelState() {
        isDelEditState = false;
        setPopData(true);
        forData(false);
        btn_check.setSelected(false);
    }

    // Runs on the worker thread. It collects the marked rows, deletes their files through
    // FileUtil, then posts DEL_LIST_DATA so the list update happens on the main thread.
    private void delListData() {
        for (DailyDownloadFileGd dailyDownloadFileGd :
                dataList) {
            if (dailyDownloadFileGd.getIsSelectedItem()) {
                tempDeleteList.add(dailyDownloadFileGd);
            }
        }
        Log.e("delDL", "" + tempDeleteList.size());
        FileUtil.delDailyListData(tempDeleteList);
        Message msg = new Message();
        msg.what = DEL_LIST_DATA;
        delHandler.sendMessage(msg);
    }

    // Updates the UI after deletion. If days remain in the month, the saved day position is
    // re-resolved; otherwise the emptied month is dropped and the selection falls back.
    private void afterDelListData() {
        isDeletingData = false;
        dataList.removeAll(tempDeleteList);
        tempDeleteList.clear();
        if (dataList.size() > 0) {
            setTheCurrentDayPos();
        } else {
            // Two entries means only one year header and the month just emptied, so the grade has
            // no data left; the saved selection is cleared and the screen closes.
            if (mounthList.size() <= 2) {
                showToast("当前年级已没有缓存数据");
                StoreUtils.setProperty(context, "daily_dl_sel_month" + grade, "");
                StoreUtils.setProperty(context, "daily_dl_sel_month_day" + grade, "");
                finish();
                return;
            }
            // The emptied month is removed from the source values so the rebuilt strip no longer
            // shows it.
            for (int i = 0; i < originalMonList.size(); i++) {
                if (currentMounth.equals(originalMonList.get(i))) {
                    originalMonList.remove(i);
                }
            }
            // If the saved month was the emptied one, clearing the saved values makes
            // handleMonListData pick the newest remaining month.
            if (currentMounth.equals(StoreUtils.getProperty(context, "daily_dl_sel_month" + grade))) {
                StoreUtils.setProperty(context, "daily_dl_sel_month" + grade, "");
                StoreUtils.setProperty(context, "daily_dl_sel_month_day" + grade, "");
            }
            // The rebuild refills mounthList in place, which the strip adapter was built on, so
            // notifying it is enough to refresh the strip.
            handleMonListData();
            dailyDownLoadMouthListAdapter.notifyDataSetChanged();
            dailyDownLoadMouthListAdapter.setCurrentPosition(currentMonthPos);
        }
        dailyFragStudyListAdapter.setData(dataList);
        dailyFragStudyListAdapter.setSelection(currentSyudyPosition);
        lv_daily_download.setSelection(currentSyudyPosition);
        // Reloads the selected day into the player and leaves selection mode, whichever branch ran
        // above.
        setOneDayData();
        clearDelState();
    }

    // Scratch list used to reverse dataList; it is cleared before each use.
    List<DailyDownloadFileGd> tempRankList = new ArrayList<>();

    // true shows the normal popup controls; false shows the delete-selection controls with row
    // checkboxes.
    private void setPopData(boolean type) {
        if (type) {
            btn_check.setVisibility(View.GONE);
            tv_download_edge.setVisibility(View.VISIBLE);
            tv_play_model.setVisibility(View.VISIBLE);
            dailyFragStudyListAdapter.setCheckboxVisible(false);
            tv_download_close.setVisibility(View.VISIBLE);
        } else {
            btn_check.setVisibility(View.VISIBLE);
            tv_download_edge.setVisibility(View.GONE);
            tv_play_model.setVisibility(View.GONE);
            dailyFragStudyListAdapter.setCheckboxVisible(true);
            tv_download_close.setVisibility(View.GONE);
        }

    }

    // Filled by the delete worker thread and emptied on the main thread in afterDelListData;
    // isDeletingData keeps one delete running at a time.
    List<DailyDownloadFileGd> tempDeleteList = new ArrayList<>();

    private boolean isDeletingData = false;

    // True if at least one row is marked; an empty list gives false.
    private boolean hasSelectedItem() {
        for (DailyDownloadFileGd gd : dataList) {
            if (gd.getIsSelectedItem()) {
                return true;
            }
        }
        return false;
    }

    // Sets every row's mark to the given value and refreshes the adapter.
    private void forData(boolean isChecked) {
        if (isChecked) {
            for (DailyDownloadFileGd gd :
                    dataList) {
                gd.setIsSelectedItem(true);
            }
        } else {
            for (DailyDownloadFileGd gd :
                    dataList) {
                gd.setIsSelectedItem(false);
            }
        }
        dailyFragStudyListAdapter.setData(dataList);
    }

    // Syncs the select-all button's selected state with the given value.
    public void setDeleteAll(boolean isAll) {
        Log.e("ddddd", isAll + "///");
        btn_check.setSelected(isAll);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // App Indexing client; it is connected in onStart and disconnected in onStop, around the
        // start and end of the view action.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    // Sends a bare command code with actMessenger as replyTo; it needs serMessenger set by a
    // finished bind.
    public void sendMessageToSer(int arg) {
        Message message = new Message();
        message.what = TagTypeUtil.DAILY_ACT_TO_SER_WHAT;
        message.arg1 = arg;
        message.replyTo = actMessenger;
        try {
            serMessenger.send(message);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    // Marks playback stopped locally and sends stop command 3.
    public void stopPlay() {
        Log.e("101  stop", "//");
        isPausePlay = true;
        isVoicePlaying = false;
        imgPlayStop.setSelected(false);
        sendMessageToSer(3);
    }

    // Stops any clip playing through DailyVoicePlayClickListener so two sources never play at
    // once, restores the seekbar to currentPosition, then sends play command 2.
    private void play() {
        Log.e("101  start", "//");
        isVoicePlaying = true;
        imgPlayStop.setSelected(true);
        if (DailyVoicePlayClickListener.isPlaying) {
            DailyVoicePlayClickListener.currentPlayListener.stopPlayVoice();
        }
        seekbar.setProgress(currentPosition);
        sendMessageToSer(2);
    }

    // Builds the view action that is reported at the start and end of the visible period.
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder().setName("DailySentenceDownStudyActivityNotification Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]")).build();
        return new Action.Builder(Action.TYPE_VIEW).setObject(object).setActionStatus(Action
                .STATUS_TYPE_COMPLETED).build();
    }

    @Override
    public void onStart() {
        super.onStart();
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    // Turns user seekbar drags into seek commands for the service.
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
            // While stopped, the drag position is kept in currentPosition so play() restores the
            // seekbar there.
            if (isVoicePlaying) {
                seekbar.setProgress(seekBar.getProgress());
            } else {
                currentPosition = seekBar.getProgress();
            }
            // Sends seek command 6 with the position in milliseconds; the service answers with
            // code 4, which clears isSeekBarChanging.
            Message msg = new Message();
            msg.what = TagTypeUtil.DAILY_ACT_TO_SER_WHAT;
            msg.arg1 = 6;
            msg.replyTo = actMessenger;
            Bundle bundle = new Bundle();
            bundle.putInt("seekBarProgress", seekBar.getProgress());
            msg.setData(bundle);
            try {
                serMessenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    // Resets progress for a newly chosen clip. The real length arrives later with service event 1,
    // so allDuration is 0 until then.
    private void setPlayTheVoice() {
        isPausePlay = false;
        setThePlayNumTxt();
        currentPosition = 0;
        allDuration = 0;
        seekbar.setProgress(currentPosition);
        if (isVoicePlaying) {
            imgPlayStop.setSelected(true);
        }
    }

    // Moves the pager to the clip index and shows a one-based counter; for example, index 1 of 4
    // shows 2/4. Out-of-range indexes change nothing.
    private void setThePlayNumTxt() {
        int imgAllNum = oneDataMp3List.size();
        if (selTheVoiceNum >= 0 && selTheVoiceNum < imgAllNum) {
            imgPager.setCurrentItem(selTheVoiceNum);
            tvVoiceNum.setText("播放" + (selTheVoiceNum + 1) + "/" + imgAllNum);
        }
    }

    // Once bound, the messenger is stored and the day's MP3 list is pushed if it was loaded before
    // the bind finished.
    private ServiceConnection connectionT = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e("123", "...222");
            serMessenger = new Messenger(service);
            if (oneDataMp3List != null && oneDataMp3List.size() > 0) {
                updateMp3ListToSer();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    // The phone listener and the service binding are released first, then any playback is stopped.
    // Queued handler messages are dropped before super so none run after destruction.
    @Override
    protected void onDestroy() {
        if (phoneStateListener != null) {
            TelephonyManager phoneyMana = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            phoneyMana.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        unbindService(connectionT);
        if (DailyVoicePlayClickListener.isPlaying) {
            DailyVoicePlayClickListener.currentPlayListener.stopPlayVoice();
        }
        if (isVoicePlaying) {
            stopPlay();
        }
        if (serHandler != null) {
            serHandler.removeCallbacksAndMessages(null);
            serHandler = null;
        }
        if (delHandler != null) {
            delHandler.removeCallbacksAndMessages(null);
            delHandler = null;
        }
        super.onDestroy();
    }

    // True for single-play mode, where playback stops after a day's last clip; false moves on to
    // the next day.
    private boolean isOncePlayModel = true;

    private myPhoneStateListener phoneStateListener;

    // A ringing call pauses active playback and sets isCellPlay; the return to idle resumes
    // playback only when that flag was set.
    private class myPhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    if (isVoicePlaying) {
                        stopPlay();
                        isCellPlay = true;
                    }
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    if (isCellPlay) {
                        isCellPlay = false;
                        play();
                    }
                    break;
            }
        }
    }

    // Session DAO for per-day file rows, taken from the shared GreenDaoManager.
    private DailyDownloadOneDayFileGdDao getDailyDownloadOneDayFileGdDao() {
        return GreenDaoManager.getInstance().getSession().getDailyDownloadOneDayFileGdDao();
    }

    // Session DAO for day rows, taken from the shared GreenDaoManager.
    private DailyDownloadFileGdDao getDailyDownloadFileGdDao() {
        return GreenDaoManager.getInstance().getSession().getDailyDownloadFileGdDao();
    }

}
