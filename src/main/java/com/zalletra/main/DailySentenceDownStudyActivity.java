/*
 * Plays offline the daily-sentence lessons already downloaded for one grade. It reads the distinct
 * year-month values of fully downloaded rows from the greenDAO database and builds a month strip
 * that also holds year headers. It then loads the lessons of the chosen month and splits the
 * chosen lesson's files into an MP3 list and an image list. One MediaPlayer plays the MP3 list in
 * order while the image pager follows the current clip; a Timer tick and the completion callback
 * both post to playVoiceHandler, so UI updates run on the main thread. A popup lists months and
 * lessons and offers reordering, playback selection and deletion. The chosen month and lesson are
 * stored per grade through StoreUtils, so a later visit restores them.
 */
package com.zalletra.main;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.zalletra.utils.FileUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.TimeUtils;
import com.zalletra.view.NoTouchViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 类描述：离线学习
 */
public class DailySentenceDownStudyActivity extends BaseActivity {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.img_last)
    ImageView imgLast;
    @BindView(R.id.img_play_stop)
    ImageView imgPlayStop;
    @BindView(R.id.img_next)
    ImageView imgNext;
    @BindView(R.id.tv_time_played)
    TextView tvTimePlayed;
    @BindView(R.id.tv_time_all)
    TextView tvTimeAll;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.imgPager)
    NoTouchViewPager imgPager;
    @BindView(R.id.tv_voice_num)
    TextView tvVoiceNum;
    @BindView(R.id.tv_oneday_title)
    TextView tvOnedayTitle;
    @BindView(R.id.tv_list)
    TextView tvList;
    @BindView(R.id.tv_oneday_content)
    TextView tvOnedayContent;
    /**
     * The only player used for every clip. play() resets it before each new data source, and
     * onDestroy releases it and sets it to null.
     */
    private MediaPlayer allMediaPlayer;
    /**
     * Static, so other code can read it. It is true from play() until stopPlay(), a playback
     * failure or the end of the last clip. The prepared callback and the progress ticks act only
     * while it is true.
     */
    public static boolean isVoicePlaying = false;
    private Timer timer;
    /**
     * currentPosition is the millisecond offset to resume from. stopPlay() and the ringing handler
     * save the player position here, the prepared callback seeks to it, and any clip or lesson
     * change resets it to 0. allDuration is the prepared clip length in milliseconds.
     */
    private int currentPosition = 0, allDuration;
    /**
     * isCellPlay records that a ringing call interrupted playback, so the idle state restarts it.
     * isSeekBarChanging is true while the user drags the bar, which stops the tick handler from
     * moving it.
     */
    private boolean isCellPlay, isSeekBarChanging;
    /**
     * Set by stopPlay() and cleared once a clip is prepared. While it is set, the tick handler
     * keeps the bar at the saved resume point instead of showing a larger player position.
     */
    private boolean isPausePlay = false;
    private myPhoneStateListener phoneStateListener;

    private String playVoicePath = null;
    /**
     * Set when a clip switch starts and cleared in the prepared callback. During that gap it
     * blocks tick updates and blocks a second completion-driven advance.
     */
    private boolean isCachePlayNext = false;
    /**
     * Message codes that playVoiceHandler dispatches on: a progress tick, a request to advance
     * after a clip completes, and a signal that background deletion finished.
     */
    private int PLAY_NEXT_CODE = 102, PLAYING_CODE = 101, DEL_LIST_DATA = 103;
    private String PLAY_ERROR = "播放失败";
    private DailyDownHeadImgAdapter imgAdapter;


    /**
     * Index into oneDataMp3List, and also the page shown by imgPager.
     */
    private int selTheVoiceNum = 0;
    /**
     * Clip length minus 110 ms; it is set when a clip is prepared.
     */
    private int theDurationToNext;
    DailyDownLoadStudyListAdapter dailyFragStudyListAdapter;
    PopupWindow popupWindow;
    DailyDownLoadMouthListAdapter dailyDownLoadMouthListAdapter;
    ListView lv_daily_download;
    TextView tv_download_close, tv_download_cacle, tv_download_delete, tv_download_edge, tv_rank;
    Button btn_check;
    private boolean isCheck = false;
    /**
     * Lessons of the current month. Both the popup list and the row indexes in
     * currentSyudyPosition refer to this list.
     */
    private List<DailyDownloadFileGd> dataList = new ArrayList<>();// 当前数据
    /**
     * The current lesson's non-MP3 files, shown by imgPager; oneDataMp3List holds its MP3 files.
     * Both keep the database FilePosition order.
     */
    private List<DailyDownloadOneDayFileGd> oneDataPicList = new ArrayList<>();// 当前数据
    private List<DailyDownloadOneDayFileGd> oneDataMp3List = new ArrayList<>();// 当前数据
    /**
     * Display entries for the month strip, with a year header inserted before each new year.
     * originalMonList keeps the raw year-month strings read from the database.
     */
    private List<MonthBean> mounthList = new ArrayList<>();// 月份数据
    private List<String> originalMonList = new ArrayList<>();
    /**
     * Tracks which sort icon is shown. A fresh month query always starts ascending, so switching
     * months sets this back to true.
     */
    private boolean isRankAsc = true;
    /**
     * currentSyudyPosition is the dataList index of the highlighted lesson, or -1 when the stored
     * lesson belongs to another month. currentMonthPos indexes mounthList.
     */
    private int currentSyudyPosition = 0, currentMonthPos = 0;
    /**
     * While true, month switching is refused and the popup shows checkboxes. isDeleting blocks a
     * second delete thread and blocks reordering until afterDelListData runs.
     */
    private boolean isDelEditState = false;
    private boolean isDeleting = false;
    /**
     * Comes from the intent extra "grade" and defaults to 0. It filters every query and suffixes
     * both StoreUtils keys, so each grade keeps its own saved month and lesson.
     */
    private int grade = 0;
    private String currentMounth = "";

    /**
     * Reads the grade before any query uses it.
     */
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        Intent putIntent = getIntent();
        grade = putIntent.getIntExtra("grade", 0);// 年级
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_daily_sentence_downstudy_layout;
    }


    /**
     * Creates the player and registers a call-state listener; onDestroy unregisters that listener
     * with LISTEN_NONE.
     */
    @Override
    protected void bindViews() {
        mainTopTitle.setText("每日一句");
        // 获取多媒体
        allMediaPlayer = new MediaPlayer();
        TelephonyManager phoneyMana = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
        // 添加PhoneStateListener监听，监听通话状态
        phoneStateListener = new myPhoneStateListener();
        phoneyMana.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    protected void initViews() {
        seekbar.setOnSeekBarChangeListener(new MySeekBar());
    }

    @Override
    protected void initListeners() {
        // Keeps selTheVoiceNum in step with the pager. Whenever a page is selected, the matching
        // MP3 becomes the current clip and restarts from 0 if audio is playing.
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

    /**
     * The order matters. The months must exist before handleMonListData chooses one and loads
     * dataList, and setOneDayData needs the currentSyudyPosition that handleMonListData sets
     * through setTheCurrentDayPos.
     */
    @Override
    protected void getDateForService() {
        super.getDateForService();
        originalMonList = getMouthForGradeFromSql(grade + "");
        handleMonListData();
        // 获取第一条
        setOneDayData();
    }

    private boolean isFirstOpen = true;

    /**
     * The popup is opened on the first focus gain, when the window is attached. isFirstOpen stops
     * later focus changes from opening it again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.e("onWindowChange", "" + isFirstOpen);
        if (isFirstOpen) {
            showPopWindow();
            isFirstOpen = false;
        }
    }

    /**
     * The play button's selected state mirrors playback, since play() sets it and stopPlay()
     * clears it. Previous and next move within the MP3 list and set isCachePlayNext, so ticks
     * pause until the new clip is prepared.
     */
    @OnClick({R.id.main_top_left, R.id.tv_list, R.id.img_play_stop, R.id.img_last, R.id.img_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.tv_list:
                showPopWindow();
                break;
            case R.id.img_play_stop:
                if (imgPlayStop.isSelected()) {
                    stopPlay();
                } else {
                    play();
                }
                break;
            case R.id.img_last:
                if (selTheVoiceNum > 0) {
                    isCachePlayNext = true;
                    selTheVoiceNum--;
                    setPlayTheVoice();
                } else {
                    showToast("这是第一张");
                }
                break;
            case R.id.img_next:
                if (selTheVoiceNum < (oneDataMp3List.size() - 1)) {
                    isCachePlayNext = true;
                    selTheVoiceNum++;
                    setPlayTheVoice();
                } else {
                    showToast("这是最后一张");
                }
                break;

        }
    }

    /**
     * Rebuilds mounthList from originalMonList and restores the stored month for this grade. If
     * nothing is stored or the stored value is missing, it picks the last entry and stores it; the
     * query sorts ascending, so that is the latest month. For example, ["2309","2310"] gives
     * [header "2023", "09", "10"] and index 2, "2310". It expects at least one month.
     */
    private void handleMonListData() {
        if (mounthList != null && mounthList.size() > 0) {
            mounthList.clear();
        }
        managegradeMouthData(originalMonList);
        String oldSelMon = StoreUtils.getProperty(context, "daily_dl_sel_month" + grade);
        int oldSelMonPos = -1;
        if (oldSelMon != null && !"".equals(oldSelMon)) {
            for (int i = 0; i < mounthList.size(); i++) {
                if (oldSelMon.equals(mounthList.get(i).YeanAndmonth)) {
                    oldSelMonPos = i;
                }
            }
        }
        if (oldSelMonPos == -1) {
            currentMonthPos = mounthList.size() - 1;
            StoreUtils.setProperty(context, "daily_dl_sel_month" + grade, mounthList.get(currentMonthPos).YeanAndmonth);
        } else {
            currentMonthPos = oldSelMonPos;
        }
        currentMounth = mounthList.get(currentMonthPos).YeanAndmonth;
        dataList = getDataForMouthFromSql(grade, currentMounth);
        setTheCurrentDayPos();
    }

    /**
     * There are three cases. If no month is stored, the first lesson is chosen and saved. If the
     * stored month is the current one, the stored lesson is looked up by UiId and falls back to
     * row 0 with the bar reset. If the stored month is a different one, the result is -1 and no
     * row is highlighted.
     */
    private void setTheCurrentDayPos() {
        if (dataList != null && dataList.size() > 0) {
            String oldSelMon = StoreUtils.getProperty(context, "daily_dl_sel_month" + grade);
            if (oldSelMon != null && !"".equals(oldSelMon)) {
                if (oldSelMon.equals(currentMounth)) {
                    String oldSelDay = StoreUtils.getProperty(context, "daily_dl_sel_month_day" + grade);
                    int oldSelDayPos = -1;
                    for (int i = 0; i < dataList.size(); i++) {
                        if (oldSelDay.equals(dataList.get(i).getUiId())) {
                            oldSelDayPos = i;
                        }
                    }
                    if (oldSelDayPos == -1) {
                        currentSyudyPosition = 0;
                        currentPosition = 0;
                        seekbar.setProgress(currentPosition);// 进度
                    } else {
                        currentSyudyPosition = oldSelDayPos;
                    }
                } else {
                    currentSyudyPosition = -1;
                }
            } else {
                currentSyudyPosition = 0;
                StoreUtils.setProperty(context, "daily_dl_sel_month_day" + grade, dataList.get(currentSyudyPosition).getUiId());
            }
        }
    }

    /**
     * Does nothing when no row is selected (-1) or the month is empty, so the previous lesson's
     * files and text stay on screen.
     */
    private void setOneDayData() {
        if (dataList != null && dataList.size() > 0 && currentSyudyPosition != -1) {
            DailyDownloadFileGd data = dataList.get(currentSyudyPosition);
            String day = data.getUiId();
            getAndManageOneDayFileData(day);
            setTileAndContent("20" + data.getDate() + "学习内容", data.getStudyContent());
        }
    }

    /**
     * 年级去重月份数据
     *
     * @return
     */
    private List<String> getMouthForGradeFromSql(String grade) {
        final String SQL_DISTINCT_GRADE = "SELECT DISTINCT " +
                DailyDownloadFileGdDao.Properties.YAndM.columnName + " FROM " + DailyDownloadFileGdDao.TABLENAME +
                " WHERE " + DailyDownloadFileGdDao.Properties.Grade.columnName + "=? AND " +
                DailyDownloadFileGdDao.Properties.DownloadState.columnName + "=0 " +
                "ORDER BY " + DailyDownloadFileGdDao.Properties.YAndM.columnName;
        Cursor c = GreenDaoManager.getInstance().getSession().getDatabase().rawQuery(SQL_DISTINCT_GRADE, new String[]{grade});
        List<String> result = new ArrayList<>();
        //循环取出去重复的月份
        try {
            while (c.moveToNext()) {
                String mon = c.getString(c.getColumnIndexOrThrow(DailyDownloadFileGdDao.Properties.YAndM.columnName));
                Log.e("greendao", "/>>>" + mon);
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

    /**
     * @param gradeMouthSqlList
     */
    private void managegradeMouthData(List<String> gradeMouthSqlList) {
        // 三位数和四位数
        if (gradeMouthSqlList != null && gradeMouthSqlList.size() > 0) {
            String tempType = "";
            for (String str : gradeMouthSqlList) {
                MonthBean monthBean = new MonthBean();
                String year = str.substring(0, 2);
                String mouth = str.substring(2);
                if (year.equals(tempType)) {
                    monthBean.mounth = mouth;
                    monthBean.YeanAndmonth = str;
                    mounthList.add(monthBean);
                } else {
                    monthBean.mounth = "20" + year;
                    monthBean.YeanAndmonth = "N" + str;
                    mounthList.add(monthBean);
                    MonthBean monthBean1 = new MonthBean();
                    monthBean1.mounth = mouth;
                    monthBean1.YeanAndmonth = str;
                    mounthList.add(monthBean1);
                }
                tempType = year;
            }
        }
    }

    /**
     * 根据月份加年级获取列表数据
     */
    private List<DailyDownloadFileGd> getDataForMouthFromSql(int grade, String yearAndMou) {
        try {
            List<DailyDownloadFileGd> list = new ArrayList<DailyDownloadFileGd>();
            list = getDailyDownloadFileGdDao()
                    .queryBuilder()
                    .where(DailyDownloadFileGdDao.Properties.Grade.eq(grade)
                            , DailyDownloadFileGdDao.Properties.YAndM.eq(yearAndMou)
                            , DailyDownloadFileGdDao.Properties.DownloadState.eq(0))
                    .orderAsc(DailyDownloadFileGdDao.Properties.Day)
                    .build().list();
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取某条数据的文件数据<img mp3>
     *
     * @param day
     */
    private void getAndManageOneDayFileData(String day) {
        List<DailyDownloadOneDayFileGd> oneDayFileListFromSql = getOneDayFileListFromSql(day);
        if (oneDayFileListFromSql != null && oneDayFileListFromSql.size() > 0) {
            oneDataMp3List.clear();
            oneDataPicList.clear();
            selTheVoiceNum = 0;
            for (DailyDownloadOneDayFileGd dailyDownloadOneDayFileGd : oneDayFileListFromSql) {
                if (dailyDownloadOneDayFileGd.getFileType().equals("MP3")) {
                    oneDataMp3List.add(dailyDownloadOneDayFileGd);
                } else {
                    oneDataPicList.add(dailyDownloadOneDayFileGd);
                }
            }
            if (oneDataMp3List != null && oneDataMp3List.size() > 0) {
                playVoicePath = oneDataMp3List.get(0).getFilePath();
                tvVoiceNum.setText("播放1/" + oneDataMp3List.size());
            }
            imgAdapter = new DailyDownHeadImgAdapter(context, oneDataPicList);
            imgPager.setAdapter(imgAdapter);
        }
    }

    /**
     * 设置标题
     *
     * @param
     */
    private void setTileAndContent(String title, String content) {
        tvOnedayTitle.setText(title);
        tvOnedayContent.setText(content);
    }

    /**
     * 获取某条数据的文件数据<img mp3>
     *
     * @param uid
     */
    private List<DailyDownloadOneDayFileGd> getOneDayFileListFromSql(String uid) {
        try {
            List<DailyDownloadOneDayFileGd> list = new ArrayList<DailyDownloadOneDayFileGd>();
            list = getDailyDownloadOneDayFileGdDao()
                    .queryBuilder()
                    .where(DailyDownloadOneDayFileGdDao.Properties.UiId.eq(uid))
                    .orderAsc(DailyDownloadOneDayFileGdDao.Properties.FilePosition)
                    .build().list();
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 显示popUpWindow
     */
    private void showPopWindow() {
        View view = getLayoutInflater().inflate(R.layout.popupwind_downlaod_list_daily_layout, null);
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        lv_daily_download = (ListView) view.findViewById(R.id.lv_daily_download);
        RecyclerView rcy_mouth = (RecyclerView) view.findViewById(R.id.rcy_mouth);
        tv_download_close = (TextView) view.findViewById(R.id.tv_download_close);
        tv_download_cacle = (TextView) view.findViewById(R.id.tv_download_cacle);
        tv_download_delete = (TextView) view.findViewById(R.id.tv_download_delete);
        tv_download_edge = (TextView) view.findViewById(R.id.tv_download_edge);
        tv_rank = (TextView) view.findViewById(R.id.tv_rank);
        btn_check = (Button) view.findViewById(R.id.btn_check);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.space);
        rcy_mouth.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        rcy_mouth.setLayoutManager(linearLayoutManager);

        View linear_all = view.findViewById(R.id.linear_all);
        dailyDownLoadMouthListAdapter = new DailyDownLoadMouthListAdapter(mounthList);
        rcy_mouth.setAdapter(dailyDownLoadMouthListAdapter);
        dailyDownLoadMouthListAdapter.setCurrentPosition(currentMonthPos);
        rcy_mouth.scrollToPosition(currentMonthPos);
        dailyFragStudyListAdapter = new DailyDownLoadStudyListAdapter(DailySentenceDownStudyActivity.this, 0);
        lv_daily_download.setAdapter(dailyFragStudyListAdapter);
        dailyFragStudyListAdapter.setData(dataList);
        dailyFragStudyListAdapter.setSelection(currentSyudyPosition);
        lv_daily_download.setSelection(currentSyudyPosition);
        dailyDownLoadMouthListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String month = mounthList.get(position).mounth;
                // 四位数为年份标题，不可选择
                if (month.length() != 4) {
                    if (isDelEditState) {
                        showToast("删除状态下不能切换月份");
                    } else {
                        currentMounth = mounthList.get(position).YeanAndmonth;
                        dailyDownLoadMouthListAdapter.setCurrentPosition(position);
                        currentMonthPos = position;
                        dataList = getDataForMouthFromSql(grade, currentMounth);
                        // If the chosen month has no downloaded rows yet, only a toast is shown
                        // and the lesson list is not refreshed.
                        if (dataList != null && dataList.size() > 0) {
                            isRankAsc = true;
                            Drawable nav_up = context.getResources().getDrawable(R.drawable.icon_leibiao_shengxu);
                            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                            tv_rank.setCompoundDrawables(nav_up, null, null, null);
                            dailyFragStudyListAdapter.setData(dataList);
                            // setTheCurrentDayPos returns -1 unless this is the stored month, so
                            // browsing another month highlights nothing until a row is tapped.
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
                // Tapping the highlighted lesson toggles playback. Tapping another lesson stops
                // any audio, resets the bar, loads that lesson's files, starts its first clip and
                // stores both the month and the lesson for this grade.
                if (currentSyudyPosition == position) {
                    if (isVoicePlaying) {
                        stopPlay();
                    } else {
                        play();
                    }
                } else {
                    if (isVoicePlaying) {
                        stopPlay();
                    }
                    currentPosition = 0;
                    seekbar.setProgress(currentPosition);
                    // 设置状态 重置播放图片循环数
                    dailyFragStudyListAdapter.setSelection(position);
                    currentSyudyPosition = position;
                    setOneDayData();
                    play();
                    StoreUtils.setProperty(context, "daily_dl_sel_month" + grade, currentMounth);
                    StoreUtils.setProperty(context, "daily_dl_sel_month_day" + grade, dataList.get(position).getUiId() + "");

                }
            }
        });

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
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
                        if (!hasSelectedItem()) {
                            showToast("请选择要删除的内容");
                            break;
                        }
                        if (isDeleting) {
                            break;
                        }
                        // Deletion runs on a worker thread. delListData then posts DEL_LIST_DATA,
                        // so the list changes happen in afterDelListData on the main thread.
                        isDeleting = true;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                delListData();
                            }
                        }).start();
                        break;
                    case R.id.tv_download_edge:
                        if (dataList.size() == 0) {
                            showToast("暂无数据不能删除");
                            break;
                        }
                        // Entering edit mode stops any audio and switches the popup to its
                        // checkbox layout.
                        isDelEditState = true;
                        if (allMediaPlayer.isPlaying()) {
                            stopPlay();
                        }
                        setPopData(false);
                        break;
                    case R.id.tv_rank:
                        if (dataList.size() == 0) {
                            showToast("暂无数据不能执行该操作");
                            break;
                        }
                        if (isDeleting) {
                            break;
                        }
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
                        // Putting each item at the front reverses dataList in place. The
                        // highlighted row is mirrored so it stays on the same lesson: with 5 rows,
                        // index 1 becomes 5 - 1 - 1 = 3. The value -1 is left unchanged.
                        tempRankList.clear();
                        for (DailyDownloadFileGd dailyDownloadFileGd : dataList) {
                            tempRankList.add(0, dailyDownloadFileGd);
                        }
                        dataList.clear();
                        dataList.addAll(tempRankList);
                        dailyFragStudyListAdapter.setData(dataList);
                        if (currentSyudyPosition > -1) {
                            currentSyudyPosition = dataList.size() - currentSyudyPosition - 1;
                        }
                        dailyFragStudyListAdapter.setSelection(currentSyudyPosition);
                        lv_daily_download.setSelection(currentSyudyPosition);
                        break;
                    case R.id.btn_check:
                        // Toggles select-all: it marks every lesson and switches the adapter's
                        // display type to match.
                        if (isCheck) {
                            btn_check.setSelected(false);
                            isCheck = false;
                            forData(false);
                        } else {
                            isCheck = true;
                            btn_check.setSelected(true);
                            forData(true);
                        }
                        dailyFragStudyListAdapter.setType(isCheck);
                        break;
                    default:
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
        btn_check.setOnClickListener(clickListener);

    }

    /**
     * 恢复删除状态
     */
    private void clearDelState() {
        isDelEditState = false;
        setPopData(true);
        forData(false); // 所有数据置为false 清除选择状态
        btn_check.setSelected(false);// 全部按钮置为false
    }

    /**
     * tempRankList is scratch space for reversing. tempDeleteList carries the selected rows from
     * the worker thread to afterDelListData, which removes and clears them.
     */
    List<DailyDownloadFileGd> tempRankList = new ArrayList<>();// 临时顺序
    List<DailyDownloadFileGd> tempDeleteList = new ArrayList<>();// 临时删除

    /**
     * 删除数据
     */
    private void delListData() {
        for (DailyDownloadFileGd dailyDownloadFileGd : dataList) {
            if (dailyDownloadFileGd.getIsSelectedItem()) {
                tempDeleteList.add(dailyDownloadFileGd);
            }
        }
        Log.e("delDL", tempDeleteList.size() + "");
        FileUtil.delDailyListData(tempDeleteList);
        Message msg = new Message();
        msg.what = DEL_LIST_DATA;
        playVoiceHandler.sendMessage(msg);
    }

    /**
     * 删除数据之后数据处理
     */
    private void afterDelListData() {
//        清空数据,数据偏移量,刷新视图
        isDeleting = false;
        dataList.removeAll(tempDeleteList);
        tempDeleteList.clear();
        if (dataList.size() > 0) {
            setTheCurrentDayPos();
        } else {
            if (mounthList.size() <= 2) {
                // 清除选中记录并退出
                showToast("当前年级已没有缓存数据");
                StoreUtils.setProperty(context, "daily_dl_sel_month" + grade, "");
                StoreUtils.setProperty(context, "daily_dl_sel_month_day" + grade, "");
                finish();
                return;
            } else {
                for (int i = 0; i < originalMonList.size(); i++) {
                    if (currentMounth.equals(originalMonList.get(i))) {
                        originalMonList.remove(i);
                    }
                }
                if (currentMounth.equals(StoreUtils.getProperty(context, "daily_dl_sel_month" + grade))) {
                    StoreUtils.setProperty(context, "daily_dl_sel_month" + grade, "");
                    StoreUtils.setProperty(context, "daily_dl_sel_month_day" + grade, "");
                }
                handleMonListData();
                dailyDownLoadMouthListAdapter.notifyDataSetChanged();
                dailyDownLoadMouthListAdapter.setCurrentPosition(currentMonthPos);
            }
        }
        dailyFragStudyListAdapter.setData(dataList);
        dailyFragStudyListAdapter.setSelection(currentSyudyPosition);
        lv_daily_download.setSelection(currentSyudyPosition);
        setOneDayData();
        clearDelState();
    }

    /**
     * 设置当前popupwindow控件状态
     *
     * @param type true为普通状态，false为编辑删除状态
     */
    private void setPopData(boolean type) {
        //根据编辑状态设置图标
        if (type) {
            btn_check.setVisibility(View.GONE);
            tv_download_edge.setVisibility(View.VISIBLE);
            tv_rank.setVisibility(View.VISIBLE);
            dailyFragStudyListAdapter.setCheckboxVisible(false);
            tv_download_close.setVisibility(View.VISIBLE);
        } else {
            btn_check.setVisibility(View.VISIBLE);
            tv_download_edge.setVisibility(View.GONE);
            tv_rank.setVisibility(View.GONE);
            dailyFragStudyListAdapter.setCheckboxVisible(true);
            tv_download_close.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true as soon as one lesson in dataList is marked.
     */
    private boolean hasSelectedItem() {
        for (DailyDownloadFileGd gd : dataList) {
            if (gd.getIsSelectedItem()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 全选数据操作
     *
     * @param isChecked
     */
    private void forData(boolean isChecked) {
        if (isChecked) {// 改为True
            for (DailyDownloadFileGd gd : dataList) {
                gd.setIsSelectedItem(true);
            }
        } else {
            for (DailyDownloadFileGd gd : dataList) {
                gd.setIsSelectedItem(false);
            }
        }
        dailyFragStudyListAdapter.setData(dataList);
    }

    /**
     * Sets the select-all button's state from isAll without changing any lesson flags.
     */
    public void setDeleteAll(boolean isAll) {
        Log.e("ddddd", isAll + "///");
        btn_check.setSelected(isAll);
    }

    /**
     * 停止播放
     */
    public void stopPlay() {
        Log.e("101  stop", "//");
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
     * 开始播放
     */
    private void play() {
        Log.e("101  start", "//");
        isVoicePlaying = true;
        imgPlayStop.setSelected(true);

        if (DailyVoicePlayClickListener.isPlaying)
            DailyVoicePlayClickListener.currentPlayListener.stopPlayVoice();
        AudioManager audioManager = (AudioManager) getSystemService(DailySentenceDownStudyActivity.AUDIO_SERVICE);
        audioManager.setSpeakerphoneOn(true);
        allMediaPlayer.reset();
        if (playVoicePath == null || "".equals(playVoicePath)) {
            isVoicePlaying = false;
            imgPlayStop.setSelected(false);
            Toast.makeText(getApplicationContext(), PLAY_ERROR, Toast.LENGTH_LONG).show();
        } else {
            try {
                allMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                allMediaPlayer.setDataSource(playVoicePath);
                allMediaPlayer.prepareAsync();
                seekbar.setProgress(currentPosition);
                allMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        if (isVoicePlaying) {
                            mp.start();
                            mp.seekTo(currentPosition);
                            allDuration = allMediaPlayer.getDuration();
                            theDurationToNext = allDuration - 110;
                            seekbar.setMax(allDuration);
                            tvTimeAll.setVisibility(View.VISIBLE);
                            tvTimePlayed.setVisibility(View.VISIBLE);
                            tvTimeAll.setText("" + TimeUtils.FormatMiss(allDuration / 1000));
                            tvTimePlayed.setText("" + TimeUtils.FormatMiss(0));
                            isPausePlay = false;
                            isCachePlayNext = false;
                        }
                    }
                });
                allMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Log.e("mediaPlayer7777", "77487468465");
                        Message msg = new Message();
                        msg.what = PLAY_NEXT_CODE;
                        if (playVoiceHandler != null)
                            playVoiceHandler.sendMessage(msg);
                    }
                });

                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = PLAYING_CODE;
                        if (playVoiceHandler != null)
                            playVoiceHandler.sendMessage(msg);
                    }
                }, 0, 50);
            } catch (Exception e1) {
                Toast.makeText(getApplicationContext(), PLAY_ERROR, Toast.LENGTH_LONG).show();
                isVoicePlaying = false;
                imgPlayStop.setSelected(false);
                e1.printStackTrace();
                Log.e("mediaPlayer", e1.toString());
            }
        }
    }

    /**
     * 根据点击情况来判断是点击头像列表来播放还是自动播放下一章来播放
     */
    private void setPlayTheVoice() {
        isPausePlay = false;
        int imgAllNum = oneDataMp3List.size();
        if (selTheVoiceNum >= 0 && selTheVoiceNum < imgAllNum) {
            imgPager.setCurrentItem(selTheVoiceNum);
            // 获取下一个路径并播放
            playVoicePath = oneDataMp3List.get(selTheVoiceNum).getFilePath();
            tvVoiceNum.setText("播放" + (selTheVoiceNum + 1) + "/" + imgAllNum);
        }
        currentPosition = 0;
        allDuration = 0;
        seekbar.setProgress(currentPosition);
        if (isVoicePlaying) {
            play();
        }

    }

    /**
     * Unregisters the call listener and stops audio first. The handler is then cleared and set to
     * null, so any Timer tick or completion callback still arriving finds null and sends nothing.
     * Only after that are the player and timer released.
     */
    @Override
    protected void onDestroy() {
        if (phoneStateListener != null) {
            ((TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        if (DailyVoicePlayClickListener.isPlaying)
            DailyVoicePlayClickListener.currentPlayListener.stopPlayVoice();
        if (isVoicePlaying)
            stopPlay();
        if (playVoiceHandler != null) {
            playVoiceHandler.removeCallbacksAndMessages(null);// 从消息队列中移除所有消息
            playVoiceHandler = null;
        }
        if (allMediaPlayer != null) {
            allMediaPlayer.release();
            allMediaPlayer = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * When a drag ends during playback it seeks the player directly. When playback is stopped it
     * only stores the value as the resume point for the next play().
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
     * All playback UI updates arrive here on the main thread, from the Timer, from the completion
     * callback and from the delete thread.
     */
    private Handler playVoiceHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == PLAYING_CODE) {
                if (!isSeekBarChanging && !isCachePlayNext && isVoicePlaying) // 如果当前正在拖拽SeekBar，则不设置它的值
                {
                    int currentPos = allMediaPlayer.getCurrentPosition(); // 得到当前播放位置
                    // After a pause, the player may report a position past the saved one; showing
                    // the saved position stops the bar from jumping ahead.
                    if (isPausePlay && currentPos > currentPosition) {
                        seekbar.setProgress(currentPosition);// 进度
                    } else {
                        seekbar.setProgress(currentPos);// 进度
                    }
                    tvTimePlayed.setText("" + TimeUtils.FormatMiss(currentPos / 1000));
                }
            } else if (msg.what == PLAY_NEXT_CODE) {
                // On completion it advances to the next clip. After the last clip it stops and
                // resets the controls. isCachePlayNext blocks a repeat advance while the next clip
                // is still being prepared.
                if (!isCachePlayNext && isVoicePlaying) {
                    if (selTheVoiceNum < (oneDataMp3List.size() - 1)) {
                        isCachePlayNext = true;
                        selTheVoiceNum++;
                        setPlayTheVoice();
                    } else {// 如果是最后一张，则停止播放并使播放控件回到初始化状态
                        currentPosition = 0;
                        allDuration = 0;
                        imgPlayStop.setSelected(false);
                        tvTimeAll.setVisibility(View.INVISIBLE);
                        tvTimePlayed.setVisibility(View.INVISIBLE);
                        isVoicePlaying = false;
                    }
                }
            } else if (msg.what == DEL_LIST_DATA) {
                afterDelListData();
            }
        }
    };

    /**
     * When the phone rings during playback, it saves the position and stops the player. When the
     * call returns to idle, it replays from the saved position; if playback was not running at the
     * ring, nothing happens.
     */
    private class myPhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    //空闲状态
                    if (isCellPlay) {//如果在空闲状态判断是播放中的电话停止则让它播放
                        isCellPlay = false;
                        allMediaPlayer.reset();
                        play();
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    //来电响铃，暂停播放
                    if (timer != null && allMediaPlayer != null) {
                        if (allMediaPlayer.isPlaying()) {
                            currentPosition = allMediaPlayer.getCurrentPosition();
                            allMediaPlayer.stop();
                            isCellPlay = true;
                            timer.purge();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Both accessors fetch the DAO from the shared GreenDaoManager session on every call.
     */
    private DailyDownloadOneDayFileGdDao getDailyDownloadOneDayFileGdDao() {
        return GreenDaoManager.getInstance().getSession().getDailyDownloadOneDayFileGdDao();
    }

    private DailyDownloadFileGdDao getDailyDownloadFileGdDao() {
        return GreenDaoManager.getInstance().getSession().getDailyDownloadFileGdDao();
    }
}
