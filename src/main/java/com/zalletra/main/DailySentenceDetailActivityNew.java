/*
 * Loads a day's daily sentence, shows its pictures and plays its audio clips, lists other users'
 * read-aloud recordings for that day, and takes day and class choices from a
 * DailyStudyListFragment. getDateForService fetches the start data; setInitData shows that day
 * without playing, keeps the class list and passes the first class's days and months to the
 * fragment through setMonthList. The fragment calls back through MsgToActivityInterface:
 * setMsgMP3ToActivity loads a chosen day and plays it, selClassPos changes class, and
 * setDayPosAndListSize reports where the day sits in its list. play keeps one MediaPlayer over
 * mp3List, moving selVoiceNum and the picture pager as each clip ends, and in continuous mode asks
 * the fragment to play the next day.
 */
package com.zalletra.main;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zalletra.adapters.DailyHeadImgAdapter;
import com.zalletra.adapters.DailyReadVoiceListAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.DailyChapterDetailBean;
import com.zalletra.beanNew.DailyChapterDetailByCidBean;
import com.zalletra.beanNew.DailyChapterDetailMp3ListBean;
import com.zalletra.beanNew.DailyInitDateBeanResNew;
import com.zalletra.beanNew.DailyInitDateClassBean;
import com.zalletra.beanNew.DailyReadListRes;
import com.zalletra.beanNew.DailyReadVoiceDetailBean;
import com.zalletra.fragment.DailyStudyListFragment;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.RetrofitParmsUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.ShareUtils;
import com.zalletra.utils.StoreUtils;
import com.zalletra.view.NoTouchViewPager;
import com.zalletra.view.SwiploadFooterView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Daily sentence: the day's pictures and audio clips (played one after another), the read-aloud
 * recordings of others below, and the list of days (DailyStudyListFragment) to pick another day,
 * month or class from.
 */
public class DailySentenceDetailActivityNew extends BaseActivity implements DailyStudyListFragment.MsgToActivityInterface {

    /** The open page; the day list and the voice listeners reach the player through it. */
    public static DailySentenceDetailActivityNew dailySentenceDetailActivity = null;

    @BindView(R.id.viewPop)
    View viewPop;
    /**
     * Holds the day list fragment; tapping tv_read shows it together with the blank overlay, and
     * closeFragmentView hides both.
     */
    @BindView(R.id.studyLisFramelayout)
    FrameLayout studyLisFramelayout;
    @BindView(R.id.view_studtlist_blank)
    View viewStudtlistBlank;
    /**
     * List of recordings; its adapter is replaced each time getRepeatReadList succeeds.
     */
    @BindView(R.id.swipe_target)
    ListView swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    SwiploadFooterView swipeLoadMoreFooter;
    /**
     * Load-more is turned off in initViews, and the listener only ends the loading state.
     */
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.rel_daily)
    RelativeLayout rel_daily;
    @BindView(R.id.tv_read)
    ImageView tvRead;
    @BindView(R.id.tv_share)
    ImageView tvShare;
    @BindView(R.id.tv_test)
    ImageView tvTest;

    /**
     * These three are found with findViewById in bindViews rather than bound by annotation.
     */
    private ImageButton main_top_left;
    private TextView main_top_title;
    /**
     * One page per entry of mp3List; the completion listener moves it to the clip about to play.
     */
    private NoTouchViewPager imgPager;

    /**
     * Within this class it becomes true once prepareAsync is queued, before any sound starts, and
     * false after stopPlay or a failed setup.
     */
    public boolean isVoicePlaying = false;
    /** address and row of the recording being played, read by the recording list */
    public String playMsgId;
    public int playPos = -1;

    /**
     * Read from StoreUtils in bindViews and sent with the requests below.
     */
    private String memberId;
    private String token;
    private DailyStudyListFragment listFragment;
    private DailyReadVoiceListAdapter readVoiceAdapter;
    private List<DailyReadVoiceDetailBean> readVoiceList = new ArrayList<>();
    /**
     * Never null: setChapter swaps a null file list for an empty one, so play can simply check the
     * size.
     */
    private List<DailyChapterDetailMp3ListBean> mp3List = new ArrayList<>();
    /**
     * Classes from the start data; selGradePos indexes it and selMcid holds the mcId of that
     * entry.
     */
    private List<DailyInitDateClassBean> classList = new ArrayList<>();
    private DailyChapterDetailBean chapterDetailBean;
    private DailyInitDateBeanResNew.DataBean initData;
    private String selMcid;
    private int selGradePos = 0;
    /**
     * Index into mp3List of the clip playing; reset to 0 by setChapter and after the last clip.
     */
    private int selVoiceNum = 0;
    /**
     * Set by the fragment through setPlayModelIsOnce; when false, finishing a day's last clip
     * opens the next day.
     */
    private boolean isOncePlay = true;
    /**
     * Both come from setDayPosAndListSize and start at 0, so until the fragment reports them, 0 +
     * 1 < 0 fails and continuous play never moves on.
     */
    private int selDayNum;
    private int dayListSize;
    /**
     * At most one player exists; stopPlay releases it before play creates another.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_daily_sentence_detail_new;
    }

    /**
     * Sets the static reference and reads the stored member number and token used by every
     * request.
     */
    @Override
    protected void bindViews() {
        dailySentenceDetailActivity = this;
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        imgPager = (NoTouchViewPager) findViewById(R.id.imgPager);
    }

    @Override
    protected void initViews() {
        main_top_title.setText("每日一句");
        swipeToLoadLayout.setLoadMoreFooterView(swipeLoadMoreFooter);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        listFragment = DailyStudyListFragment.newInstance();
        // commitAllowingStateLoss commits even after state is saved, where commit would throw
        // IllegalStateException.
        getSupportFragmentManager().beginTransaction().replace(R.id.studyLisFramelayout, listFragment).commitAllowingStateLoss();
    }

    @Override
    protected void initListeners() {
        main_top_left.setOnClickListener(this);
        tvRead.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        viewStudtlistBlank.setOnClickListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each pull ends at once without loading anything.
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.tv_read:
                studyLisFramelayout.setVisibility(View.VISIBLE);
                viewStudtlistBlank.setVisibility(View.VISIBLE);
                break;
            case R.id.view_studtlist_blank:
                closeFragmentView();
                break;
            case R.id.tv_share:
                // initData stays null until the start request succeeds, so share does nothing
                // before then.
                if (initData != null) {
                    ShareUtils.shareWeb(context, initData.getShareTitle(), initData.getShareDesc(),
                            initData.getShareIcon(), initData.getShareUrl(), null);
                }
                break;
        }
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // Start request with member id, token and an empty third argument; the progress dialog
        // spans the call and the subscription goes into disposables.
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_HOME_ADDR)
                .getApiService().dailyInitGet(memberId, token, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<DailyInitDateBeanResNew>() {
                    @Override
                    public void onStart(Disposable d) {
                        showProgressDialog();
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(DailyInitDateBeanResNew resultBean) {
                        dismissProgressDialog();
                        // Only return code "0" counts as success; a null body or any other code
                        // shows the network toast.
                        if (resultBean != null && "0".equals(resultBean.getReturnCode())) {
                            setInitData(resultBean.getData());
                        } else {
                            showToast("网络不给力，请重试");
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
                        showToast("网络不给力，请重试");
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * The day is shown without playing before the class check, so it appears even when there are
     * no classes; with none, the fragment gets no days or months.
     */
    private void setInitData(DailyInitDateBeanResNew.DataBean data) {
        initData = data;
        if (data.getChapterDetail() != null) {
            setChapter(data.getChapterDetail().getChapterDetail(), data.getChapterDetail().getFiles(), false);
        }
        if (data.getClist() == null || data.getClist().size() == 0) {
            return;
        }
        // The first class becomes the selection, then the fragment receives the day list before
        // the months.
        classList = data.getClist();
        selGradePos = 0;
        selMcid = classList.get(0).getMcId();
        if (data.getCurChapterList() != null) {
            listFragment.setDayListsData(data.getCurChapterList());
        }
        setMonthList(1);
    }

    /** Hands the months of the selected class to the day list, opened at the current month. */
    private void setMonthList(int isFirst) {
        // Months of all years of the selected class are joined in order; a year with 2 months
        // followed by one with 1 gives a list of 3.
        List<DailyInitDateClassBean.YearListBean.MonthListBean> months = new ArrayList<>();
        List<DailyInitDateClassBean.YearListBean> years = classList.get(selGradePos).getYearList();
        if (years != null) {
            for (DailyInitDateClassBean.YearListBean year : years) {
                if (year.getMonthList() != null) {
                    months.addAll(year.getMonthList());
                }
            }
        }
        if (months.size() == 0) {
            return;
        }
        // Defaults to the last month; the loop picks the month matching curYear and curMonth, the
        // last match winning. With 3 months and index 1 matching, monthNum is 1; with no match it
        // stays 2.
        int monthNum = months.size() - 1;
        for (int i = 0; i < months.size(); i++) {
            if (initData.getCurYear() != null && initData.getCurYear().equals(months.get(i).getYear())
                    && initData.getCurMonth() != null && initData.getCurMonth().equals(months.get(i).getMonth())) {
                monthNum = i;
            }
        }
        if (initData.getCurMonth() != null) {
            // Integer.parseInt throws NumberFormatException if curMonth is not a whole number.
            listFragment.setCurrentMonth(Integer.parseInt(initData.getCurMonth()));
        }
        // Only an isSchoolType of exactly "1" gives "1"; null or any other value gives "0".
        String dailyType = "1".equals(initData.getIsSchoolType()) ? "1" : "0";
        // isFirst is 1 when called from setInitData and 0 from selClassPos.
        listFragment.setMonthListAndMonth(months, monthNum, 0, selGradePos, dailyType, classList, isFirst, initData.getCurTime());
    }

    /** Shows one day: its pictures, its clips (played when autoPlay) and its recordings. */
    private void setChapter(DailyChapterDetailBean chapter, List<DailyChapterDetailMp3ListBean> files, boolean autoPlay) {
        // Stopping first keeps the previous day's clip from playing on, and selVoiceNum 0 makes
        // the new day start at its first clip.
        stopPlay();
        chapterDetailBean = chapter;
        mp3List = files != null ? files : new ArrayList<DailyChapterDetailMp3ListBean>();
        selVoiceNum = 0;
        imgPager.setAdapter(new DailyHeadImgAdapter(context, mp3List));
        // With a null chapter, the title and recording list keep the previous day's content.
        if (chapter != null) {
            main_top_title.setText(chapter.getTitle());
            // chapterDetailBean is assigned above before this request, because its success handler
            // passes it to the recording adapter.
            getRepeatReadList(chapter.getCid());
        }
        // Only setMsgMP3ToActivity passes true; the start data is shown without playing.
        if (autoPlay) {
            play();
        }
    }

    private void getRepeatReadList(String cid) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("cid", RetrofitParmsUtils.convertToRequestBody(cid));
        // A null selMcid is sent as an empty string.
        map.put("mcId", RetrofitParmsUtils.convertToRequestBody(selMcid == null ? "" : selMcid));
        map.put("token", RetrofitParmsUtils.convertToRequestBody(token));
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_HOME_ADDR)
                .getApiService().dailyRepeatReadList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<DailyReadListRes>() {
                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(DailyReadListRes resultBean) {
                        // Anything other than success with a list yields an empty list, which
                        // clears the previous day's recordings.
                        if (resultBean != null && "0".equals(resultBean.getReturnCode()) && resultBean.getData().getList() != null) {
                            readVoiceList = resultBean.getData().getList();
                        } else {
                            readVoiceList = new ArrayList<>();
                        }
                        // A new adapter is built on each load, receiving this activity, the list
                        // and the current chapter.
                        readVoiceAdapter = new DailyReadVoiceListAdapter(DailySentenceDetailActivityNew.this, readVoiceList, chapterDetailBean);
                        swipeTarget.setAdapter(readVoiceAdapter);
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // On failure the previous adapter and its rows stay in place.
                        showToast("网络不给力，请重试");
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Override
    public void setMsgMP3ToActivity(String cid, String mcid) {
        // A null mcid keeps the current class; only cid and token are sent with this request.
        if (mcid != null) {
            selMcid = mcid;
        }
        Map<String, RequestBody> map = new HashMap<>();
        map.put("cid", RetrofitParmsUtils.convertToRequestBody(cid));
        map.put("token", RetrofitParmsUtils.convertToRequestBody(token));
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_HOME_ADDR)
                .getApiService().dailyCourseDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<DailyChapterDetailByCidBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        showProgressDialog();
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(DailyChapterDetailByCidBean resultBean) {
                        dismissProgressDialog();
                        // Success shows the day and starts playing; a failing code shows the
                        // server's message, and a null body shows nothing.
                        if (resultBean != null && "0".equals(resultBean.getReturnCode())) {
                            DailyChapterDetailByCidBean.DataBean.DetailBean detail = resultBean.getData().getDetail();
                            setChapter(detail.getChapterDetail(), detail.getFiles(), true);
                        } else if (resultBean != null) {
                            showToast(resultBean.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
                        showToast("网络不给力，请重试");
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Override
    public void closeFragmentView() {
        // Hides the day list and its overlay; the overlay tap and the fragment both come here.
        studyLisFramelayout.setVisibility(View.GONE);
        viewStudtlistBlank.setVisibility(View.GONE);
    }

    @Override
    public void setDayPosAndListSize(int selDayNum, int tempListSize) {
        this.selDayNum = selDayNum;
        this.dayListSize = tempListSize;
    }

    @Override
    public void selClassPos(int classPos) {
        // An index outside classList is ignored; otherwise the class changes and its months are
        // re-sent with isFirst 0.
        if (classPos < 0 || classPos >= classList.size()) {
            return;
        }
        selGradePos = classPos;
        selMcid = classList.get(classPos).getMcId();
        setMonthList(0);
    }

    @Override
    public void setPlayModelIsOnce(boolean isOnce) {
        isOncePlay = isOnce;
    }

    /** Plays the day's clips from the current one; in continuous mode it then opens the next day. */
    public void play() {
        // With no clips nothing happens, and any current player keeps running.
        if (mp3List.size() == 0) {
            return;
        }
        // Releases any earlier player so only one plays; a completed clip is released here when
        // the next one starts.
        stopPlay();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // setDataSource can throw for a bad url; the catch below clears the flag and shows the
            // failure toast.
            mediaPlayer.setDataSource(mp3List.get(selVoiceNum).getUrl());
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Playback starts only once asynchronous preparation ends, so the flag is
                    // already true while nothing is heard yet.
                    mp.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // With 3 clips, finishing index 1 moves to 2 and plays it; finishing index 2
                    // resets to 0 and stops.
                    if (selVoiceNum < mp3List.size() - 1) {
                        selVoiceNum++;
                        imgPager.setCurrentItem(selVoiceNum);
                        play();
                    } else {
                        selVoiceNum = 0;
                        stopPlay();
                        // In continuous mode with selDayNum 3 and dayListSize 5, 4 < 5 so day 4 is
                        // requested; on day 4, 5 < 5 fails and playback ends.
                        if (!isOncePlay && selDayNum + 1 < dayListSize) {
                            listFragment.setPlayOneDayVoice(selDayNum + 1);
                        }
                    }
                }
            });
            mediaPlayer.prepareAsync();
            isVoicePlaying = true;
        } catch (Exception e) {
            isVoicePlaying = false;
            showToast("播放失败");
        }
    }

    public void stopPlay() {
        // Nulling after release keeps play and later calls from touching a released player, so
        // repeated calls are harmless.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isVoicePlaying = false;
    }

    @Override
    protected void onDestroy() {
        // Audio stops and the static reference is cleared before the base class tears down.
        stopPlay();
        dailySentenceDetailActivity = null;
        super.onDestroy();
    }
}
