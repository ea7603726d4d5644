/*
 * Shows a member's study record as a vertical list of month calendars under a header that holds
 * activity and gift links. getIntentDate reads the member id and token from storage, initViews
 * creates the presenter and an adapter over dateList, and getDateForService asks the presenter for
 * punch-card data. The result arrives in cardStatais, which stores it in dataBean and runs
 * handleCalendarData to rebuild dateList and the adapter's marked days. Page-view and leave events
 * go out from beforeContentView and onDestroy, and each header click sends its own event before
 * opening a web page.
 */
package com.zalletra.main.studyWriteCourse.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.FodderDateBean;
import com.zalletra.beanNew.MyMineData;
import com.zalletra.main.R;
import com.zalletra.main.studyWriteCourse.StudyWritePresenter;
import com.zalletra.main.studyWriteCourse.StudyWriteView;
import com.zalletra.main.studyWriteCourse.adapter.SWPunchCardStatisLAdapter;
import com.zalletra.main.studyWriteCourse.bean.SWChapterResBean;
import com.zalletra.main.studyWriteCourse.bean.SWDiscussBean;
import com.zalletra.main.studyWriteCourse.bean.SWHomeResBean;
import com.zalletra.main.studyWriteCourse.bean.SWIntegralBean;
import com.zalletra.main.studyWriteCourse.bean.SWPlanListBean;
import com.zalletra.main.studyWriteCourse.bean.SWShareBean;
import com.zalletra.main.studyWriteCourse.bean.SWStudyBean;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 打卡日历
 */
public class SWPunchCardStatisActivity extends BaseActivity implements StudyWriteView, BaseQuickAdapter.RequestLoadMoreListener  {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_leftimg2)
    ImageButton mainTopLeftimg2;
    /**
     * Created in initViews; both the first request and every load-more request go through it.
     */
    private StudyWritePresenter pictureWritePresenter;
    private String memberId;
    private String token;
    private String productHoursId;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private TextView tv_more_episodes;
    private ImageView iv_more_episodes;
    private RelativeLayout rl_more_episodes;
    private TextView tv_activity_title, tv_activity_content, tv_activity_rule, tv_giftbag_detail;
    private LinearLayout headView;
    private SWPunchCardStatisLAdapter adapter;
    /**
     * Last result passed to cardStatais; null until one arrives, which is why the gift link does
     * nothing before then.
     */
    private SWStudyBean.DataBean dataBean;
    /**
     * Months to draw, one FodderDateBean each; the adapter holds this same list, so it is cleared
     * and refilled in place and then the adapter is notified.
     */
    List<FodderDateBean> dateList=new ArrayList<>();
    /**
     * Keys are yyyyMM months that hold at least one finished or repaired day; only key presence is
     * read, and every value stored is 0. handleCalendarData clears dateList but not this map.
     */
    private Map<String,Integer> markMap=new HashMap<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page to request; starts at 1 and is raised before each load-more check.
     */
    private int page=1;
    /**
     * Upper bound that onLoadMoreRequested compares page against.
     */
    private int pageCount=0;
    @Override
    protected void beforeContentView() {
        super.beforeContentView();
        // Page-view event sent on entry; onDestroy sends the matching leave event under the same
        // key.
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:跟名家学写作");
        logList.add("event_type:study");
        logList.add("bhv_type:pv");
        logList.add("bhv_name:进入学习记录");
        LogCollectUtils.putClientToService(getApplicationContext(), "writing_day_dkjl", logList);
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        productHoursId = getIntent().getStringExtra("productHoursId");
    }
    @Override
    protected int getContentViewResId() {
        return R.layout.activity_idioms_punch_card_statis_layout;
    }

    @Override
    protected void bindViews() {
        mainTopTitle.setText("学习记录");
        mainTopLeftimg2.setVisibility(View.VISIBLE);
        // Inflated with no parent because initViews hands it to the adapter as a header view; its
        // clickable children route to this activity's onClick.
        headView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.head_idioms_punchcard_statis_layout, null);
        tv_activity_title = (TextView) headView.findViewById(R.id.tv_activity_title);
        tv_activity_content = (TextView) headView.findViewById(R.id.tv_activity_content);
        tv_activity_rule = (TextView) headView.findViewById(R.id.tv_activity_rule);
        tv_activity_rule.setOnClickListener(this);
        tv_giftbag_detail = (TextView) headView.findViewById(R.id.tv_giftbag_detail);
        tv_giftbag_detail.setOnClickListener(this);
        tv_more_episodes = (TextView) headView.findViewById(R.id.tv_more_episodes);
        rl_more_episodes = (RelativeLayout) headView.findViewById(R.id.rl_more_episodes);
        rl_more_episodes.setOnClickListener(this);
        iv_more_episodes = (ImageView) headView.findViewById(R.id.iv_more_episodes);
        iv_more_episodes.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }
    @Override
    protected void initViews() {
        // Must come before getDateForService, which uses both this presenter and the adapter built
        // below.
        pictureWritePresenter = new StudyWritePresenter(this);
        // The refresh layout's own pull and load-more are switched off; more rows come only
        // through the adapter's load-more listener.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        adapter = new SWPunchCardStatisLAdapter(dateList);
        adapter.addHeaderView(headView);
        recyclerView.setAdapter(adapter);

    }
    @Override
    protected void initListeners() {

    }
    @Override
    protected void getDateForService() {
        super.getDateForService();
        // Requests the current page, 1 on entry; cardStatais is the only callback here that
        // handles the punch-card data that comes back.
        pictureWritePresenter.pwPunchCardStatais(context, memberId, "75",10,page);
        // Attached after the first request, so reaching the end of the list calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this,recyclerView);
    }
    @Override
    public void onClick(View v) {
        // The base class sees the click first; the switch then handles only the two header text
        // links.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_activity_rule:
                String urlR = "https://mall.example/integral_rule.html";
                Utils.isOldWebview(context,urlR,9);
                ArrayList<String> logList = new ArrayList<>();
                logList.add("pt:跟名家学写作");
                logList.add("event_type:study");
                logList.add("bhv_type:click");
                logList.add("bhv_name:活动规则");
                LogCollectUtils.putClientToService(getApplicationContext(), "writing_day_dkjl", logList);
                break;
            case R.id.tv_giftbag_detail:
                // Skipped until cardStatais has stored a result.
                if (dataBean != null) {
                    ArrayList<String> logListD = new ArrayList<>();
                    logListD.add("pt:跟名家学写作");
                    logListD.add("event_type:study");
                    logListD.add("bhv_type:click");
                    logListD.add("bhv_name:立即兑换礼品");
                    LogCollectUtils.putClientToService(getApplicationContext(), "writing_day_dkjl", logListD);
                    // Starts as the plain member id, so if encryption throws the link still opens
                    // with the unencrypted id.
                    String params = memberId;
                    try {
                        AESOperator mAesOp = AESOperator.getInstance();
                        params=mAesOp.enc(memberId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String mallUrl = "https://mall.example/integral_mall.html?memberId=" + params + "&productType=73&isSign=1&productCourseHoursId=" ;
                    Utils.isOldWebview(context, mallUrl, 9);
                }
                break;
            default:
                break;
        }
    }
    @OnClick({R.id.main_top_left, R.id.main_top_leftimg2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                // Back button closes this screen; the second button switches to tab 3 of the main
                // UI.
                finish();
                break;
            case R.id.main_top_leftimg2:
                Utils.startMainUiTab(context,3);
                break;
            default:
                break;
        }
    }
    @Override
    public void indexData(SWHomeResBean homeResBean) {

    }

    @Override
    public void chapterData(SWChapterResBean chapterResBean) {

    }

    @Override
    public void returnStudyStatus(String status) {

    }

    @Override
    public void planList(SWPlanListBean planListBean) {

    }

    @Override
    public void discussList(SWDiscussBean discussBean) {

    }

    @Override
    public void integrals(SWIntegralBean.DataBean integralBean) {

    }

    /**
     * Stores the result before rebuilding, because handleCalendarData and the gift link both read
     * dataBean.
     */
    @Override
    public void cardStatais(SWStudyBean.DataBean  dataBean) {
        this.dataBean=dataBean;
        handleCalendarData();
    }

    @Override
    public void mineData(MyMineData.DataBean mineDataBean) {

    }

    @Override
    public void shareDate(SWShareBean.DataBean dataBean) {

    }

    /**
     * Progress callbacks map straight onto the base activity's dialog.
     */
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

    }

    @Override
    public void returnMsg(int type, String returnMsg) {
    }

    @Override
    public void returnDisposable(Disposable d) {
        // Each subscription handed back is kept in the base activity's disposables collection.
        disposables.add(d);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:跟名家学写作");
        logList.add("event_type:study");
        logList.add("bhv_type:pv_leave");
        logList.add("bhv_name:离开学习记录");
        LogCollectUtils.putClientToService(getApplicationContext(), "writing_day_dkjl", logList);
    }
    /**
     * 处理数据
     */
    private void handleCalendarData() {
        List<String> darkList = new ArrayList<>();
        List<String> repairList = new ArrayList<>();
        List<String> finishDays = dataBean.getFinishList();
        List<String> repairDays = dataBean.getRepairList();
        dateList.clear();
            if (finishDays != null && finishDays.size() > 0) {
                for (String timeStr : finishDays) {
                    // Dates come as yyyyMMdd strings; each is rewritten as yyyy-MM-dd for the
                    // adapter and its yyyyMM prefix is marked, so 20230305 becomes 2023-03-05 and
                    // marks 202303.
                    String year = timeStr.substring(0, 4);
                    String month = timeStr.substring(4, 6);
                    String day = timeStr.substring(6);
                    darkList.add(year + "-" + month + "-" + day);
                    markMap.put(timeStr.substring(0, 6),  0);
                }
            }
            if (repairDays != null && repairDays.size() > 0) {
                for (String timeStr : repairDays) {
                    String year = timeStr.substring(0, 4);
                    String month = timeStr.substring(4, 6);
                    String day = timeStr.substring(6);
                    repairList.add(year + "-" + month + "-" + day);
                    markMap.put(timeStr.substring(0, 6),  0);
                }
            }
        // With any marked day, months from startDate to curDate are walked and only marked months
        // plus the current one are listed; with none, only curDate's month is shown.
        if ((finishDays != null && finishDays.size() > 0) || (repairDays != null && repairDays.size() > 0)) {
            String minStr = dataBean.getStartDate();
            String maxStr=dataBean.getCurDate();
            if(minStr!=null&&!minStr.equals("")) {
                // The adapter receives the finished days, the repaired days and the start date
                // before the month list is rebuilt.
                adapter.setUpdateDays(darkList, repairList,minStr);
                String minYM = minStr.substring(0, 6);
                String maxYM=maxStr.substring(0, 6);
                int maxYear=Integer.parseInt(maxYM.substring(0, 4));
                // Both keys are six-digit yyyyMM strings, so string comparison orders them by
                // date.
                while (minYM.compareTo(maxYM)<=0){
                    int minYear=Integer.parseInt(minYM.substring(0, 4));
                    int minMonth=Integer.parseInt(minYM.substring(4, 6));
                    // Example: start 20230115, current 20230410, days only in January and March;
                    // 202301 and 202303 are marked and added, 202302 is skipped, and 202304 is
                    // added as the current month.
                    if(markMap.get(minYM)!=null||minYM.equals(maxYM)){
                        FodderDateBean date=new FodderDateBean();
                        date.setMonth(minMonth);
                        date.setYear(minYear);
                        dateList.add(date);
                    }
                    // Before the final year, December rolls over to January of the next year and
                    // other months are zero-padded, so 202309 becomes 202310 and 202312 becomes
                    // 202401.
                    if(minYear<maxYear) {
                        if (minMonth >=12) {
                            minMonth = 1;
                            minYear++;
                            minYM = minYear + "0" + minMonth;
                        } else {
                            minMonth++;
                            if (minMonth >= 10) {
                                minYM = minYear + "" + minMonth;
                            } else {
                                minYM = minYear + "0" + minMonth;
                            }
                        }
                    }else{
                        // In the final year the month just counts up; stepping past the last month
                        // gives a key above maxYM, for example 202312 becomes 202413, which ends
                        // the loop.
                        minMonth++;
                        if(minMonth>12){
                            minYear++;
                        }
                        if (minMonth >= 10) {
                            minYM = minYear + "" + minMonth;
                        } else {
                            minYM = minYear + "0" + minMonth;
                        }
                    }
                }
                // Reversed so the newest month comes first; the example above lists April, March,
                // January.
                Collections.reverse(dateList);
                adapter.notifyDataSetChanged();
                LogUtil.e("calendar",dateList.size()+"///");
            }
        }else{
            // No finished or repaired days: a single entry for curDate's month, and the adapter
            // gets no day lists, with curDate as the date.
            String curDate=dataBean.getCurDate();
            FodderDateBean date=new FodderDateBean();
            date.setMonth(Integer.parseInt(curDate.substring(4, 6)));
            date.setYear(Integer.parseInt(curDate.substring(0, 4)));
            adapter.setUpdateDays(null, null,curDate);
            dateList.add(date);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Moves a yyyyMMdd date forward two months, wrapping past December into the next year, and
     * returns curDate instead when the result sorts after it; 20231115 gives 20240115.
     */
    private String getNewDay(String data){
        int year=Integer.parseInt(data.substring(0, 4));
        int mouth=Integer.parseInt(data.substring(4, 6));
        int day=Integer.parseInt(data.substring(6, 8));
        String newDay="";
        mouth=mouth+2;
        if(mouth>12){
            mouth=mouth-12;
            year+=1;
            newDay=year+"0"+mouth+day;
        }else{
            newDay=""+year+mouth+day;
        }
        if(dataBean.getCurDate().compareTo(newDay)<0){
            newDay=dataBean.getCurDate();
        }
        return newDay;
    }

    @Override
    public void onLoadMoreRequested() {
        // Page is raised first; once it passes pageCount the adapter ends load-more and hides its
        // footer, otherwise the next page is requested.
        page++;
        LogUtil.e("ddddddd","ddddddawqwqw"+page);
        if (page > pageCount) {
            adapter.loadMoreComplete();
            adapter.loadMoreEnd(true);
        } else {
            pictureWritePresenter.pwPunchCardStatais(context, memberId, "75",10,page);
        }
    }
}
