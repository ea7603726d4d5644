/*
 * A fragment that lists the days of one selected month for one selected grade, with horizontal
 * month and grade pickers above the list and buttons for play mode, ordering and downloading
 * everything. The host activity feeds it through setMonthListAndMonth, which either uses a day
 * list set earlier by setDayListsData or fetches one from the server; setData or the school-type
 * success handler then fills the adapter, restores or picks the selected day and rebuilds the
 * pickers via setHeadData. The chosen day, month and year are kept in StoreUtils so a later load
 * of the same month can restore them. Every outward effect goes through the activity's
 * MsgToActivityInterface, and a broadcast receiver lets other screens switch the month.
 */
package com.zalletra.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalletra.adapters.DailyFragStudyListAdapter;
import com.zalletra.adapters.DailyStudyClassListAdapter;
import com.zalletra.adapters.DailyStudyMonthListAdapter;
import com.zalletra.beanNew.DailyInitDateClassBean;
import com.zalletra.beanNew.DailyInitDateClassMonthBean;
import com.zalletra.beanNew.DailyOneDayDetailBean;
import com.zalletra.beanNew.DailySchoolTypeStudyListRes;
import com.zalletra.beanNew.DailyStudyListBean;
import com.zalletra.controller.GreenDaoManager;
import com.zalletra.greenDaoDb.DailyDownloadFileGd;
import com.zalletra.greenDaoDb.DailyDownloadFileGdDao;
import com.zalletra.main.DailySentenceDetailActivityNew;
import com.zalletra.main.R;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.recyitemspace.SpaceItemDecoration;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.NetUtils;
import com.zalletra.utils.RetrofitParmsUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.view.SwiploadFooterView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * The adapter is only created in getDateForService, so the public setters that touch it
 * (setPlayOneDayVoice, setSelClassPos, setMonthListAndMonth) must only be called after that step
 * has run.
 */
public class DailyStudyListFragment extends ScrollAbleFragment {

    /**
     * Months shown in the month picker, including entries flagged as year headers; monthNumZ
     * indexes into it.
     */
    private List<DailyInitDateClassBean.YearListBean.MonthListBean> listMonth = new ArrayList<>();
    /**
     * Day entries for the "0" daily type; setAdapterDataList writes each entry's file state into
     * it before it reaches the adapter.
     */
    private List<DailyOneDayDetailBean> tempList = new ArrayList<>();
    /**
     * Entries for the school daily type, filled only by getSchoolReadVoiceListFromService and read
     * by setPlayOneDayVoice when the type is not "0".
     */
    private List<DailySchoolTypeStudyListRes.DataBean.ListBean> schListData = new ArrayList<>();
    /**
     * Grade entries for the grade picker; selGradePos indexes into it to get pcid, mcid and the
     * grade label used in download keys.
     */
    private List<DailyInitDateClassBean> classListDate=new ArrayList<>();
    @BindView(R.id.swipe_target)
    ListView swipeTarget;
    private Context mContext;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.swipe_load_more_footer)
    SwiploadFooterView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    RecyclerView listViewMouth;
    RecyclerView listViewClass;
    private DailyFragStudyListAdapter adapter;
    private GetTheMouthReceiver mouthReceiver;
    /**
     * Month index given by the caller; it is what gets passed to the adapter and is not changed by
     * later month clicks.
     */
    private int monthNum = 0;
    /**
     * Month index currently selected; month picker clicks and the month broadcast move it, while
     * monthNum stays put.
     */
    private int monthNumZ = 0;
    /**
     * Selected day index in the current list; -1 style negatives are left alone when the order is
     * reversed.
     */
    private int selDayNum = 1;
    private int selYearNum = 0;
    private String memberId;
    private String token;
    private int currentMonth = 0;
    private String curTime;
    /**
     * Selected grade index; only setMonthListAndMonth changes it, grade clicks just report to the
     * activity.
     */
    private int selGradePos=0;
    TextView tv_download_all,tv_play_model,tv_rank;
    View view_line;
    LinearLayout rel_dl;
    private boolean isRankAsc=true;
    /**
     * "0" selects the per-day list path; any other value is treated as the school list path and
     * hides the pickers.
     */
    private String theDailyType="0";
    private String selPcid;
    private String selMcid;
    /**
     * True means single play; the play-mode button shows the selected state when this is false.
     */
    private boolean isOncePlayModel=true;
    /**
     * True once every listed day has a download record, or once the download-all button has been
     * pressed; it blocks further download-all clicks.
     */
    private boolean isAllDownload=false;



    /**
     * No arguments are set on the fragment; all data arrives later through the public setters.
     */
    public static DailyStudyListFragment newInstance() {
        DailyStudyListFragment studyListFragment = new DailyStudyListFragment();
        return studyListFragment;
    }

    private MsgToActivityInterface msgToActivityInterface;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement MsgToActivityInterface, otherwise this cast throws
        // ClassCastException while attaching.
        msgToActivityInterface = (MsgToActivityInterface) activity;
    }
    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mContext = getActivity();

        // The null check keeps the receiver from being registered twice if the view is recreated
        // on the same instance; onDestroy unregisters it.
        if (mouthReceiver == null) {
            mouthReceiver = new GetTheMouthReceiver();
            IntentFilter filter2 = new IntentFilter();
            filter2.addAction("sel_the_mouth_of_study_list");
            filter2.addAction("dialy_sel_the_class_of_study_list");
            filter2.addAction("dialy_set_rank_of_study_list");
            filter2.addAction("dialy_set_play_model_of_study_list");
            mContext.registerReceiver(mouthReceiver, filter2);
        }

        // Both values are read once here and reused by every later request, so they reflect the
        // stored values at view creation.
        memberId = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(mContext, "token");

        return inflater.inflate(R.layout.fragment_daily_sentence_detail, null);
    }



    @Override
    protected void bindViews(View view) {
        SwiploadFooterView v = (SwiploadFooterView) view.findViewById(R.id.swipe_load_more_footer);
        swipeToLoadLayout.setLoadMoreFooterView(v);
        // Load-more is switched off, and the load-more listener below ends loading at once, so the
        // footer never pages in more data.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        listViewMouth = (RecyclerView) view.findViewById(R.id.listViewMouth);
        listViewClass = (RecyclerView) view.findViewById(R.id.listViewClass);
        tv_download_all = (TextView) view.findViewById(R.id.tv_download_all);
        tv_rank = (TextView) view.findViewById(R.id.tv_rank);
        tv_rank.setVisibility(View.GONE);
        rel_dl = (LinearLayout) view.findViewById(R.id.rel_dl);
        view_line = view.findViewById(R.id.view_line);
        tv_play_model = (TextView) view.findViewById(R.id.tv_play_model);
        LinearLayoutManager mLayoutManagerHome = new LinearLayoutManager(mContext);
        mLayoutManagerHome.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager mLayoutManagerClass = new LinearLayoutManager(mContext);
        mLayoutManagerClass.setOrientation(LinearLayoutManager.HORIZONTAL);
        int spacingInPixels = mContext.getResources().getDimensionPixelSize(R.dimen.space_8);
        listViewMouth.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        listViewMouth.setLayoutManager(mLayoutManagerHome);
        listViewClass.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        listViewClass.setLayoutManager(mLayoutManagerClass);
        tv_download_all.setOnClickListener(new AllDownloadListener());
        // Toggles between single and continuous play, updates the label to match and tells the
        // activity the new mode right away.
        tv_play_model.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isOncePlayModel) {
                    isOncePlayModel=true;
                    tv_play_model.setText("单次播放");
                }else {
                    isOncePlayModel=false;
                    tv_play_model.setText("连续播放");
                }
                // Selected state is the inverse of single play, matching how setHeadData restores
                // it after a reload.
                tv_play_model.setSelected(!isOncePlayModel);
                msgToActivityInterface.setPlayModelIsOnce(isOncePlayModel);
            }
        });
        // Flips the order flag and picks the matching arrow drawable; the list itself is only
        // reversed for the "0" daily type.
        tv_rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable nav_up=null;
                if (isRankAsc) {
                    isRankAsc=false;
                    nav_up = mContext.getResources().getDrawable(R.drawable.icon_leibiao_jiangxu);
                }else {
                    isRankAsc=true;
                    nav_up = mContext.getResources().getDrawable(R.drawable.icon_leibiao_shengxu);
                }
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                // For the school type only the flag changes; it reaches the adapter on the next
                // setMouthList call.
                if("0".equals(theDailyType)) {
                    Collections.reverse(tempList);//对list进行反序排列
                    // Reversing the list mirrors the selected index so it still points at the same
                    // day. For example, 30 days with index 5 selected gives 30 - 1 - 5 = 24. A
                    // negative index is left unchanged.
                    if (selDayNum >= 0)
                        selDayNum = tempList.size() - 1 - selDayNum;
                    // The activity gets the mirrored index so its own next and previous logic
                    // stays in step with the reversed list.
                    msgToActivityInterface.setDayPosAndListSize(selDayNum, tempList.size());
                }
            }
        });
    }

    @Override
    protected void initViews() {
        // A finished load-more footer stays up for 1000 ms before hiding.
        swipeToLoadLayout.setLoadMoreCompleteDelayDuration(1000);
    }


    @Override
    protected void initListeners() {
        tvClose.setOnClickListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setLoadingMore(false);
            }
        });

        // Tapping a row either toggles playback or opens that day, as decided in
        // setPlayOneDayVoice.
        swipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("呱呱  赠送", position + "/" + adapter.getSelection());
                setPlayOneDayVoice(position);
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_close:
                msgToActivityInterface.closeFragmentView();
                break;
        }
    }



    @Override
    protected void getDateForService() {
        super.getDateForService();
        // The adapter starts on the current day list with -1 meaning no row selected; later loads
        // replace its data through setMouthList.
        adapter = new DailyFragStudyListAdapter(mContext, tempList, -1);
        swipeTarget.setAdapter(adapter);
    }


    @Override
    public View getScrollableView() {
        return swipeTarget;
    }


    /**
     * Registered for four actions, but onReceive acts only on the month selection one; the other
     * three pass through with no effect.
     */
    public class GetTheMouthReceiver extends BroadcastReceiver {

        public GetTheMouthReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || context == null)
                return;
            String action = intent.getAction();
            Log.e("daily", "//" + action);
            if (action != null && "sel_the_mouth_of_study_list".equals(action)) {
                int position = intent.getIntExtra("sel_the_mouth_of_position_id", -1);
                // Rejects a missing extra, which defaults to -1, and any index past the end of the
                // month list before it touches monthNumZ.
                if (listMonth == null || position < 0 || position >= listMonth.size())
                    return;
                monthNumZ = position;
                String mon = listMonth.get(monthNumZ).getMonth();
                String year = listMonth.get(monthNumZ).getYear();
                // Type 0 reloads the month without auto-selecting its last day, unlike the initial
                // load.
                getReadVoiceListFromService(mon, selPcid, year, 0);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mContext is set in onCreateCustomerView, so when no view was ever created there is
        // nothing to unregister.
        if (mContext != null && mouthReceiver != null) {
            mContext.unregisterReceiver(mouthReceiver);
        }
    }


    /**
     * 打开指定的某一天
     *
     * @param position
     */


    public void setPlayOneDayVoice(int position) {
        // Out-of-range taps and taps on the already selected row toggle playback on the detail
        // activity instead of opening a day; for example tapping row 3 while row 3 is selected
        // stops playback if audio is playing, otherwise starts it.
        if ("0".equals(theDailyType) && (position < 0 || position == adapter.getSelection() || position >= tempList.size())) {
            if (DailySentenceDetailActivityNew.dailySentenceDetailActivity.isVoicePlaying) {
                DailySentenceDetailActivityNew.dailySentenceDetailActivity.stopPlay();
            } else {
                DailySentenceDetailActivityNew.dailySentenceDetailActivity.play();
            }
        } else if ("1".equals(theDailyType) && (position < 0 || position == adapter.getSelection() || position>=schListData.size())) {
            if (DailySentenceDetailActivityNew.dailySentenceDetailActivity.isVoicePlaying) {
                DailySentenceDetailActivityNew.dailySentenceDetailActivity.stopPlay();
            } else {
                DailySentenceDetailActivityNew.dailySentenceDetailActivity.play();
            }
        } else {

            // Year, month and day are stored so that setData can restore this same row when the
            // same month is loaded again.
            StoreUtils.setProperty(mContext, "daily_sel_year_month", listMonth.get(monthNumZ).getYear() + listMonth.get(monthNumZ).getMonth());
            StoreUtils.setProperty(mContext, "daily_sel_month", listMonth.get(monthNumZ).getMonth());
            StoreUtils.setProperty(mContext, "daily_sel_month_day", "" + position);
            String cid = "";
            // Type "0" reads its cid from the day list, every other type from the school list.
            if ("0".equals(theDailyType)) {
                msgToActivityInterface.setDayPosAndListSize(position, tempList.size());
                cid = tempList.get(position).getCid();
            } else {
                msgToActivityInterface.setDayPosAndListSize(position, schListData.size());
                cid = schListData.get(position).getCid();
            }
            // The selection is moved before the activity is asked to load the audio, so the list
            // highlight already matches when playback starts.
            adapter.setSelection(position);
            msgToActivityInterface.setMsgMP3ToActivity(cid, selMcid);
        }
    }


    /**
     * Replaces the list reference without refreshing the adapter; it only takes effect through
     * setData, which setMonthListAndMonth calls when isFist is 1.
     */
    public void setDayListsData(List<DailyOneDayDetailBean> dailyInitDateBean) {
        tempList = dailyInitDateBean;
    }

    /**
     * Main entry from the activity: stores the month list, month index, day index, grade index and
     * type, then resolves pcid and mcid from the chosen grade; theNum and selGradePos must be
     * valid indexes or the get calls throw.
     */
    public void setMonthListAndMonth(List<DailyInitDateClassBean.YearListBean.MonthListBean> list, int theNum, int selDayNum,int selGradePos
    , String theDailyType,List<DailyInitDateClassBean> classListDate,int isFist,String curTime) {
        this.theDailyType = theDailyType;
        listMonth = list;
        this.selGradePos = selGradePos;
        monthNum = theNum;
        this.selDayNum = selDayNum;
        monthNumZ = theNum;
        this.classListDate=classListDate;
        this.curTime=curTime;
        String mon =list.get(theNum).getMonth();
        String year =list.get(theNum).getYear();
        selPcid=classListDate.get(selGradePos).getPcid();
        selMcid=classListDate.get(selGradePos).getMcId();
        if("0".equals(theDailyType)) {
            // With isFist 1 the day list given earlier through setDayListsData is shown without a
            // request, and setData skips sending the audio cid to the activity.
            if (isFist == 1) {
                setData(1,1);
            } else {
                getReadVoiceListFromService(mon, selPcid, year, 1);
            }
        }else {
            getSchoolReadVoiceListFromService(mon, selPcid, year, 1);
        }
    }

    /**
     * The first daily screens' form: their months come flattened with year headers (shown by their bare
     * number), all of one grade named by its label, and none of them locked.
     */
    public void setMonthListAndMonth(List<DailyInitDateClassMonthBean> list, int theNum, int selDayNum, String selGrade, String theDailyType) {
        List<DailyInitDateClassBean.YearListBean.MonthListBean> months = new ArrayList<>();
        for (DailyInitDateClassMonthBean bean : list) {
            DailyInitDateClassBean.YearListBean.MonthListBean month = new DailyInitDateClassBean.YearListBean.MonthListBean();
            // The first four characters of the combined year-and-month string become the year of
            // each converted month.
            month.setYear(bean.getYearAndMouth().substring(0, 4));
            month.setMonth(bean.getMonth());
            month.setMonthName(bean.getMonth());
            // Entries whose type is "year" become year headers, which the month picker ignores
            // when tapped.
            month.setIsYearType("year".equals(bean.getType()) ? "1" : "0");
            months.add(month);
        }
        DailyInitDateClassBean grade = new DailyInitDateClassBean();
        grade.setPcid(list.get(theNum).getPcid());
        grade.setMcId(list.get(theNum).getMcId());
        grade.setGrade(selGrade);
        // The pcid and mcid come from the month at theNum, the grade index is 0 in a one-element
        // grade list, and the last entry's year-and-month becomes curTime, the cut-off for months
        // that have not started.
        setMonthListAndMonth(months, theNum, selDayNum, 0, theDailyType, Collections.singletonList(grade), 0,
                list.get(list.size() - 1).getYearAndMouth());
    }

    public void setIsOncePlayModel(boolean playModel){
        // Only the flag changes here; the button's selected state follows on the next setHeadData
        // call.
        isOncePlayModel=playModel;
    }

    public void setSelClassPos(int selClassPos){
        // Passes the grade position straight to the adapter; selGradePos here is not changed.
        adapter.setSelClassPos(selClassPos);
    }


    public void setCurrentMonth(int currentMonth) {
        // Only read by setData when the loaded day list is empty.
        this.currentMonth = currentMonth;
    }

    /**
     * type 1 marks the first load of a month, which auto-selects and persists the last day; type 0
     * restores a stored selection only. isFist 1 suppresses the audio request on that first load.
     */
    private void setData(int isFist,int type) {
        int selPosition = -1;
        if (tempList != null && tempList.size() > 0) {
            // The month string is parsed as an integer so "03" and "3" compare equal against the
            // stored month.
            int selMonthNew = Integer.parseInt(listMonth.get(monthNumZ).getMonth());
            Log.e("ASDASD", "/" + monthNum);
            if (type == 1) {
                setAdapterDataList(listMonth,tempList, selPosition, monthNum, true,selGradePos);
            } else {

                setAdapterDataList(listMonth,tempList, selPosition, monthNum, false,selGradePos);

            }
            // A stored month is only reused when it is the same month and the same year; a stored
            // month from another year falls back to scrolling to the top.
            String selOldMonthS = StoreUtils.getProperty(mContext, "daily_sel_month");
            Log.e("ASDASD", selOldMonthS + "/" + selMonthNew);
            if (selOldMonthS != null && !"".equals(selOldMonthS)) {
                String yAndM = StoreUtils.getProperty(mContext, "daily_sel_year_month");
                String theDaySTR = StoreUtils.getProperty(mContext, "daily_sel_month_day");
                // The stored year-and-month must match the concatenated year and month strings
                // exactly, and a blank stored day is ignored.
                if (selMonthNew == Integer.parseInt(selOldMonthS) && yAndM.equals(listMonth.get(monthNumZ).getYear() + listMonth.get(monthNumZ).getMonth()) && (theDaySTR != null && !"".equals(theDaySTR))) {
                    int pos = Integer.parseInt(theDaySTR);
                    adapter.setSelection(pos);
                    swipeTarget.setSelection(pos);
                    selDayNum = pos;
                    msgToActivityInterface.setDayPosAndListSize(selDayNum, tempList.size());
                } else {
                    swipeTarget.setSelection(0);
                }
            }

            // On a first load the last day is chosen; for example a 30-day list stores day 29,
            // selects row 29 and scrolls to it, overriding any restore above.
            if (type == 1) {
                StoreUtils.setProperty(mContext, "daily_sel_year_month", listMonth.get(monthNumZ).getYear() + listMonth.get(monthNumZ).getMonth());
                StoreUtils.setProperty(mContext, "daily_sel_month", listMonth.get(monthNumZ).getMonth());
                StoreUtils.setProperty(mContext, "daily_sel_month_day", "" + (tempList.size() - 1));
                selDayNum = tempList.size() - 1;
                adapter.setSelection(selDayNum);
                // Scrolling to adapter.getCount() - 1 shows the newest entry at the end of the
                // list.
                swipeTarget.setSelection(adapter.getCount() - 1);
                String cid = tempList.get(selDayNum).getCid();
                if(isFist!=1)
                    msgToActivityInterface.setMsgMP3ToActivity(cid, selMcid);
                msgToActivityInterface.setDayPosAndListSize(selDayNum, tempList.size());
            }
        } else {
            // With no days the adapter still gets an empty list so stale rows from the previous
            // month disappear.
            tempList = new ArrayList<>();
            if (currentMonth == Integer.parseInt(listMonth.get(monthNum).getMonth())) {
                Collections.reverse(tempList);//对list进行反序排列
            }
            if (type == 1) {
                setAdapterDataList(listMonth,tempList, selPosition, monthNum, true,selGradePos);
            } else {

                setAdapterDataList(listMonth,tempList, selPosition, monthNum, false,selGradePos);
            }
        }

        // The pickers are rebuilt after every load so their selection follows monthNumZ and
        // selGradePos.
        setHeadData();
    }

    private void setSchoolTypeData(int isFist) {

    }

    /**
     * Both picker adapters are created anew on each call, so listeners capture the current month
     * list and grade list.
     */
    private void setHeadData(){
        // Pickers and the download-all button are shown only for the "0" daily type.
        if ("0".equals(theDailyType)) {
            listViewMouth.setVisibility(View.VISIBLE);
            listViewClass.setVisibility(View.VISIBLE);
            tv_download_all.setVisibility(View.VISIBLE);
        }else {
            listViewMouth.setVisibility(View.GONE);
            listViewClass.setVisibility(View.GONE);
            tv_download_all.setVisibility(View.GONE);
        }
        Drawable nav_up=null;
        if (isRankAsc) {
            nav_up = mContext.getResources().getDrawable(R.drawable.icon_leibiao_shengxu);
        }else {
            nav_up = mContext.getResources().getDrawable(R.drawable.icon_leibiao_jiangxu);
        }
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        Log.e("ASDASD", "///" + monthNumZ);
        final DailyStudyMonthListAdapter mouthListAdapter = new DailyStudyMonthListAdapter(listMonth);
        listViewMouth.setAdapter(mouthListAdapter);
        mouthListAdapter.setSelectPosition(monthNumZ);
        listViewMouth.scrollToPosition(monthNumZ);
        mouthListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Year headers and indexes past the end are ignored, as is a tap on the month
                // already selected.
                if (position < listMonth.size() && !"1".equals(listMonth.get(position).getIsYearType())) {
                    if (position != mouthListAdapter.getSelection()) {
                        // curTime and the year-plus-month string are compared as text; a result
                        // below zero means the tapped month comes after curTime, so a toast says
                        // it has not started and nothing loads.
                        if (curTime.compareTo(listMonth.get(position).getYear() + listMonth.get(position).getMonth()) < 0) {
                            AbDialogUtil.addToastView(mContext, Integer.parseInt(listMonth.get(position).getMonth()) + "月的课程暂未开始！", Toast.LENGTH_SHORT);
                        } else {
                            monthNumZ = position;
                            mouthListAdapter.setSelectPosition(position);
                            String mon = listMonth.get(monthNumZ).getMonth();
                            String year = listMonth.get(monthNumZ).getYear();
                            getReadVoiceListFromService(mon, selPcid, year, 0);
                        }
                    }
                }
            }
        });

        tv_play_model.setSelected(!isOncePlayModel);
        final DailyStudyClassListAdapter classListAdapter = new DailyStudyClassListAdapter(classListDate);
        listViewClass.setAdapter(classListAdapter);
        classListAdapter.setSelectPosition(selGradePos);
        listViewClass.scrollToPosition(selGradePos);
        classListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the current grade is ignored; for any other grade the activity is told
                // and is expected to reload this fragment.
                if (selGradePos==position || position<0)
                    return;
                msgToActivityInterface.selClassPos(position);
            }
        });

    }


    /**
     * Fetches the day list of one month and grade; on success with return code "0" it replaces
     * tempList and hands off to setData with the given type, and any other outcome shows a retry
     * toast.
     */
    private void getReadVoiceListFromService(String month, String pcid, String year, final int type) {
        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v5/DS/Origin/chapterList.mo?";
        Log.e("呱呱", month + "^" + pcid+"/"+year);
        Map<String, RequestBody> map = new HashMap<>();
        map.put("memberId", RetrofitParmsUtils.convertToRequestBody(memberId));
        map.put("pcid", RetrofitParmsUtils.convertToRequestBody(pcid));
        map.put("m", RetrofitParmsUtils.convertToRequestBody(month));
        map.put("y", RetrofitParmsUtils.convertToRequestBody(year));
        map.put("token", RetrofitParmsUtils.convertToRequestBody(token));

        //调用封装了的请求
        RetrofitClient.getInstance(mContext, ServiceUtilsNew.SERVICE_HOME_ADDR)
                .getApiService().chapterList(token,month,year,pcid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<DailyStudyListBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        showProgressDialog();
                        // The subscription is kept in the base class's disposables so it can be
                        // released with the fragment.
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(DailyStudyListBean resultBean) {
                        dismissProgressDialog();
                        if (resultBean != null && "0".equals(resultBean.getReturnCode())) {
                            tempList = resultBean.getData().getList();
                            setData(0,type);
                        }else {
                            showToast("网络不给力，请重试");
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        showToast("网络不给力，请重试");
                        dismissProgressDialog();
                    }
                });

    }

    /**
     * Fetches the school-type list for one month and grade, posting the parameters as multipart
     * bodies, and fills the adapter directly instead of going through setData.
     */
    private void getSchoolReadVoiceListFromService(String month, String pcid, String year, final int type) {
        Log.e("呱呱  赠送", month + "^" + pcid);
        Map<String, RequestBody> map = new HashMap<>();
        map.put("memberId", RetrofitParmsUtils.convertToRequestBody(memberId));
        map.put("pcid", RetrofitParmsUtils.convertToRequestBody(pcid));
        map.put("m", RetrofitParmsUtils.convertToRequestBody(month));
        map.put("y", RetrofitParmsUtils.convertToRequestBody(year));
        map.put("token", RetrofitParmsUtils.convertToRequestBody(token));

        //调用封装了的请求
        RetrofitClient.getInstance(mContext, ServiceUtilsNew.SERVICE_HOME_ADDR)
                .getApiService().schoolChapterList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<DailySchoolTypeStudyListRes>() {
                    @Override
                    public void onStart(Disposable d) {
                        showProgressDialog();
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(DailySchoolTypeStudyListRes resultBean) {
                        dismissProgressDialog();
                        if (resultBean != null && "0".equals(resultBean.getReturnCode())) {
                            schListData = resultBean.getData().getList();
                            int selPosition = -1;
                            // The adapter is switched to the school type before its data is set,
                            // and tempList is emptied so the day list does not mix with the school
                            // entries.
                            adapter.setDailyType("1");
                            if (schListData != null && schListData.size() > 0) {
                                tempList = new ArrayList<>();
                                adapter.setMouthList(listMonth, tempList, selPosition, monthNum, true,selGradePos,false,isRankAsc,classListDate);
                                adapter.setSchTyeList(schListData);
                                // First load of the school list selects its last entry; for
                                // example 12 entries store and select index 11.
                                if (type == 1) {
                                    StoreUtils.setProperty(mContext, "daily_sel_month_day", "" + (schListData.size() - 1));
                                    selDayNum = schListData.size() - 1;
                                    adapter.setSelection(selDayNum);
                                    String cid = schListData.get(selDayNum).getCid();
                                    // The mcid is sent as null for the school type.
                                    msgToActivityInterface.setMsgMP3ToActivity(cid, null);
                                }
                            } else {
                                tempList = new ArrayList<>();
                                adapter.setMouthList(listMonth, tempList, selPosition, monthNum, true,selGradePos,false,isRankAsc,classListDate);
                            }
                            setHeadData();
                        }else {
                            showToast("网络不给力，请重试");
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        showToast("网络不给力，请重试");
                        dismissProgressDialog();
                    }
                });
    }


    /**
     * Marks each day with a file state from its download record, then hands the list to the
     * adapter with a flag telling whether every day has a record; for example 30 days with 30
     * records set the flag true, 29 records leave it false.
     */
    private void setAdapterDataList(List<DailyInitDateClassBean.YearListBean.MonthListBean> mouthList, List<DailyOneDayDetailBean> lists, int selectedPosition, int selMonthNum, boolean isFirstSet, int selGradePos) {
        int downloadNum=0;
        try {
            for (int i = 0; i < lists.size(); i++) {
                DailyDownloadFileGd dayGd = getOneDayDownloadFileGd(lists.get(i).getDate());
                // "2" means no record, "0" a record whose download state is 0, "1" a record with
                // any other state; both record cases count toward downloadNum.
                if (dayGd == null) {
                    Log.e("cutString", dayGd + "//");
                    lists.get(i).setFileState("2");
                } else {
                    if (dayGd.getDownloadState() == 0) {
                        downloadNum++;
                        lists.get(i).setFileState("0");
                        Log.e("cutString", dayGd.getDownloadState() + "//"+downloadNum);
                    }else {
                        downloadNum++;
                        Log.e("cutString", dayGd.getDownloadState() + "//"+downloadNum);
                        lists.get(i).setFileState("1");
                    }
                }
            }
            if (downloadNum==lists.size()){
                adapter.setMouthList(mouthList, lists, selectedPosition, selMonthNum, isFirstSet,selGradePos,true,isRankAsc,classListDate);
                isAllDownload=true;
            }else {
                adapter.setMouthList(mouthList, lists, selectedPosition, selMonthNum, isFirstSet,selGradePos,false,isRankAsc,classListDate);
                isAllDownload=false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Looks up the stored download record of one day, keyed by the selected grade's label followed
     * by the date string.
     */
    public DailyDownloadFileGd getOneDayDownloadFileGd(String date) {
        DailyDownloadFileGd fileGd = null;
        try {
            fileGd = new DailyDownloadFileGd();
            Log.e("cutString", selGradePos + "////" + date);
            String grade = classListDate.get(selGradePos).getGrade();
            grade = setGradeToChinese(grade);
            Log.e("cutString", grade);
            // unique() throws when more than one row matches; the catch turns that, like any other
            // error, into a null result that the caller treats as not downloaded.
            fileGd = getDailyDownloadFileGdDao().queryBuilder().where(DailyDownloadFileGdDao.Properties.UiId.eq(grade + date)).build().unique();
        } catch (Exception e) {
            e.printStackTrace();
            fileGd = null;
        }
        return fileGd;
    }

    /**
     * Maps the first-grade label to the preschool-and-first-grade label and the senior-one label
     * to the senior-high label so they match the labels used in download keys; any other grade is
     * returned unchanged.
     */
    private String setGradeToChinese(String grade) {
        if ("一年级".equals(grade)) {
            grade = "学前及一年级";
        } else if ("高一".equals(grade)) {
            grade = "高中";
        }
        return grade;
    }

    private DailyDownloadFileGdDao getDailyDownloadFileGdDao() {
        return GreenDaoManager.getInstance().getSession().getDailyDownloadFileGdDao();
    }

    /**
     * Callbacks the host activity implements: loading audio for a cid, closing this view,
     * reporting the selected day and list size, reporting a grade change and reporting the play
     * mode.
     */
    public interface MsgToActivityInterface {
        public void setMsgMP3ToActivity(String cid,String mcid);

        public void closeFragmentView();

        public void setDayPosAndListSize(int selDayNum, int tempListSize);

        public void selClassPos(int classPos);

        public void setPlayModelIsOnce(boolean isOnce);
    }



    private class AllDownloadListener implements View.OnClickListener {

        public AllDownloadListener() {
        }

        @Override
        public void onClick(View v) {
            // The flag is set before the work starts, so a second tap does nothing until a reload
            // recomputes it in setAdapterDataList.
            if (!isAllDownload) {
                isAllDownload=true;
                Log.e("cutString", isAllDownload + "//");
                // When NetUtils reports state 0 the adapter's popup is opened with arguments 1 and
                // -1; any other state starts the download of all days at once.
                if (NetUtils.getNetWorkState(mContext) == 0) {
                    adapter.clickPop(1, -1);
                } else {
                    adapter.setAllDownLoadData();
                }
            }
        }
    }



}
