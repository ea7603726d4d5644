/*
 * Shows a learning-record screen: a header with rule and points-mall links above a list of
 * calendar months. On start it logs a page view, then asks PictureWritePresenter for page 1 of the
 * punch-card statistics with product type 73 and page size 10. When cardStatais delivers data,
 * handleCalendarData gives the adapter dash-separated finished and repaired days and refills
 * dateList with the months to draw, newest first. The stored dataBean also gates the points-mall
 * link.
 */
package com.zalletra.main.pictureWriting.activity;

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
import com.zalletra.main.pictureWriting.PictureWritePresenter;
import com.zalletra.main.pictureWriting.PictureWriteView;
import com.zalletra.main.pictureWriting.adapter.PWPunchCardStatisLAdapter;
import com.zalletra.main.pictureWriting.bean.PWChapterResBean;
import com.zalletra.main.pictureWriting.bean.PWDiscussBean;
import com.zalletra.main.pictureWriting.bean.PWHomeResBean;
import com.zalletra.main.pictureWriting.bean.PWIntegralBean;
import com.zalletra.main.pictureWriting.bean.PWPlanListBean;
import com.zalletra.main.pictureWriting.bean.PWShareBean;
import com.zalletra.main.pictureWriting.bean.PWStudyBean;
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

public class PWPunchCardStatisActivity extends BaseActivity implements PictureWriteView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The member id is sent with every statistics request and, encrypted, in the mall link.
     */
    private String memberId, token;
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_leftimg2)
    ImageButton mainTopLeftimg2;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;

    private PWPunchCardStatisLAdapter adapter;
    private PictureWritePresenter pictureWritePresenter;
    private LinearLayout headView;
    private String productHoursId;
    private TextView tv_activity_rule, tv_activity_title, tv_activity_content, tv_giftbag_detail, tv_more_episodes;
    private RelativeLayout rl_more_episodes;
    private ImageView iv_more_episodes;
    /**
     * Months shown by the adapter; handed to it at creation, then cleared and refilled by
     * handleCalendarData before each notify.
     */
    List<FodderDateBean> dateList = new ArrayList<>();
    private PWStudyBean.DataBean dataBean;
    /**
     * Keys are yyyyMM months holding at least one finished or repaired day; only a key's presence
     * is read, its value is always 0.
     */
    private Map<String, Integer> markMap = new HashMap<>();
    /**
     * page is the next statistics page to request, starting at 1; onLoadMoreRequested stops
     * requesting once it passes pageCount.
     */
    private int page = 1;
    private int pageCount = 0;

    @Override
    protected void beforeContentView() {
        super.beforeContentView();
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:看图写话");
        logList.add("event_type:study");
        logList.add("bhv_type:pv");
        logList.add("bhv_name:进入学习记录");
        LogCollectUtils.putClientToService(getApplicationContext(), "picture_writing_day_dkjl", logList);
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
        // The header is not part of the content layout, so it is inflated on its own with no
        // parent and its views are found by id rather than by ButterKnife; their clicks go to this
        // activity's onClick.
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
        pictureWritePresenter = new PictureWritePresenter(this);
        // Both gestures of the SmartRefreshLayout are off, so further pages come only through the
        // adapter's load-more callback registered in getDateForService.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        adapter = new PWPunchCardStatisLAdapter(dateList);
        adapter.addHeaderView(headView);
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void initListeners() {

    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // Asks for the current page of product type 73 statistics, ten per page; the same 73
        // appears as productType in the mall link.
        pictureWritePresenter.pwPunchCardStatais(context, memberId, "73", 10, page);

        // The load-more listener is registered after the first request goes out, so the first
        // load-more call asks for page 2.
        adapter.setOnLoadMoreListener(this, recyclerView);

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_activity_rule:
                String urlR = "https://c.app.example/integral_rule.html";
                Utils.isOldWebview(context, urlR, 9);
                ArrayList<String> logList = new ArrayList<>();
                logList.add("pt:看图写话");
                logList.add("event_type:study");
                logList.add("bhv_type:click");
                logList.add("bhv_name:活动规则");
                LogCollectUtils.putClientToService(getApplicationContext(), "picture_writing_day_dkjl", logList);
                break;
            case R.id.tv_giftbag_detail:
                // The mall link needs statistics to have arrived; before that, taps are ignored
                // without logging.
                if(dataBean != null){
                    ArrayList<String> logListD = new ArrayList<>();
                    logListD.add("pt:看图写话");
                    logListD.add("event_type:study");
                    logListD.add("bhv_type:click");
                    logListD.add("bhv_name:积分商城");
                    LogCollectUtils.putClientToService(getApplicationContext(), "picture_writing_day_dkjl", logListD);
                    String params = memberId;
                    try {
                        AESOperator.getInstance();
                        // The member id is encrypted for the link; if encryption throws, the plain
                        // member id is sent instead.
                        params = AESOperator.enc(memberId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // productType 73 matches the statistics request, isSign is 1 and
                    // productCourseHoursId is left empty.
                    String mallUrl = "https://c.app.example/integral_mall.html?memberId=" + params +
                    "&productType=" + 73 +
                    "&isSign=" + 1 +
                    "&productCourseHoursId=";
                    Utils.isOldWebview(context, mallUrl, 9);
                }

                break;
        }
    }

    @OnClick({R.id.main_top_left, R.id.main_top_leftimg2})
    public void onViewClicked(View view) {
        // The first top-left button closes this screen; the second opens main tab 3 through
        // Utils.startMainUiTab.
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_leftimg2:
                Utils.startMainUiTab(context, 3);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:看图写话");
        logList.add("event_type:study");
        logList.add("bhv_type:pv_leave");
        logList.add("bhv_name:离开学习记录");
        LogCollectUtils.putClientToService(getApplicationContext(), "picture_writing_day_dkjl", logList);
    }

    //处理日历数据
    private void handleCalendarData() {
        // Each yyyyMMdd day from the finished and repaired lists is rewritten as yyyy-MM-dd and
        // its yyyyMM month is marked in markMap. If either list has entries, the months from the
        // start date to the current date are walked; otherwise only the current month is shown.
        // Expects dataBean non-null and day strings of at least six characters, or substring
        // throws.
        List<String> darkList = new ArrayList<>();
        List<String> finishDays = dataBean.getFinishList();
        List<String> repairList = new ArrayList<>();
        List<String> repairDays = dataBean.getRepairList();
        // dateList is emptied first so a repeated delivery replaces the months rather than adding
        // to them.
        dateList.clear();
        if (finishDays != null && finishDays.size() > 0) {
            for (String string : finishDays) {
                String year = string.substring(0, 4);
                String month = string.substring(4, 6);
                String day = string.substring(6);
                darkList.add(year + "-" + month + "-" + day);
                markMap.put(string.substring(0, 6), 0);
            }
        }
        if (repairDays != null && repairDays.size() > 0) {
            for (String s : repairDays) {
                String year = s.substring(0, 4);
                String month = s.substring(4, 6);
                String day = s.substring(6);
                repairList.add(year + "-" + month + "-" + day);
                markMap.put(s.substring(0, 6), 0);
            }
        }
        if ((finishDays != null && finishDays.size() > 0)||(repairDays != null && repairDays.size()>0)) {
            String minStr = dataBean.getStartDate();
            String maxStr = dataBean.getCurDate();
            // Without a start date the range cannot be walked, so the method stops here and no
            // month is added.
            if (minStr == null || minStr.equals("")) {
                return;
            }
            adapter.setUpdateDays(darkList, repairList, minStr);
            String minYM = minStr.substring(0, 6);
            String maxYM = maxStr.substring(0, 6);
            //以月为单位 查询所有日记录
            int minYear = 0, minMonth = 0;
            int maxYear = Integer.parseInt(maxYM.substring(0, 4));
            // yyyyMM strings are fixed-width digits, so compareTo orders them by time and the walk
            // includes maxYM itself.
            while (minYM.compareTo(maxYM) <= 0) {
                minYear = Integer.parseInt(minYM.substring(0, 4));
                minMonth = Integer.parseInt(minYM.substring(4, 6));
                // A month becomes a row when it holds a marked day or is the current month.
                if (markMap.get(minYM) != null || minYM.equals(maxYM)) {
                    FodderDateBean date = new FodderDateBean();
                    date.setMonth(minMonth);
                    date.setYear(minYear);
                    dateList.add(date);
                }
                // Before the final year, December rolls to January of the next year; other months
                // step by one and are zero-padded below 10, e.g. month 8 steps to 9 and is written
                // 09, month 9 steps to 10 with no padding.
                if (minYear < maxYear) {
                    if (minMonth >= 12) {
                        minMonth = 1;
                        minYear++;
                        minYM = minYear + "0" + minMonth;
                    } else {
                        minMonth++;
                        if (minMonth >= 10){
                            minYM = minYear + "" + minMonth;
                        }else {
                            minYM = minYear + "0" + minMonth;
                        }
                    }
                } else {
                    // Within the final year the step only has to get past maxYM: after December
                    // the month becomes 13 and the year is bumped, so the key compares greater and
                    // the loop ends.
                    minMonth++;
                    if (minMonth > 12) {
                        minYear++;
                    }
                    if (minMonth >= 10){
                        minYM = minYear + "" + minMonth;
                    }else {
                        minYM = minYear + "0" + minMonth;
                    }
                }
            }
            // The walk builds months oldest first; reversing puts the current month at the top
            // under the header.
            Collections.reverse(dateList);
            adapter.notifyDataSetChanged();
            LogUtil.e("calendar", dateList.size() + "///");
        } else {
            // With no marked days the adapter gets null lists and the current date, and the single
            // row is the current month.
            String curDate = dataBean.getCurDate();
            FodderDateBean date  = new FodderDateBean();
            date.setMonth(Integer.parseInt(curDate.substring(4, 6)));
            date.setYear(Integer.parseInt(curDate.substring(0, 4)));
            adapter.setUpdateDays(null, null, curDate);
            dateList.add(date);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Moves a yyyyMMdd string forward two months, e.g. month 11 becomes 13, wraps to 1 in the next
     * year and is written as 01; a result later than the current date is replaced by the current
     * date.
     */
    private String getNewDay(String data) {
        int year = Integer.parseInt(data.substring(0, 4));
        int mouth = Integer.parseInt(data.substring(4, 6));
        int day = Integer.parseInt(data.substring(6, 8));
        int newMouth = mouth + 2;
        String newDay;
        if (newMouth > 12) {
            newMouth -= 12;
            year++;
            newDay = year + "0" + newMouth + day;
        } else {
            newDay = "" + year + newMouth + day;
        }
        if (dataBean.getCurDate().compareTo(newDay) < 0) {
            newDay = dataBean.getCurDate();
        }
        return newDay;
    }

    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the check, so with pageCount at n the last request is for page
        // n; past it the adapter is told loading is complete and ended.
        page ++;
        LogUtil.e("ddddddd","ddddddawqwqw"+ page);
        if (page>pageCount){
            adapter.loadMoreComplete();
            adapter.loadMoreEnd(true);
        }else {
            pictureWritePresenter.pwPunchCardStatais(context, memberId, "73", 10, page);
        }

    }

    @Override
    public void indexData(PWHomeResBean homeResBean) {

    }

    @Override
    public void chapterData(PWChapterResBean homeResBean) {

    }

    @Override
    public void returnStudyStatus(String s) {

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
        // Stores the statistics for the mall link and rebuilds the calendar rows from them.
        this.dataBean = data;
        handleCalendarData();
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

    }

    @Override
    public void returnMsg(int type, String returnMsg) {

    }

    @Override
    public void returnDisposable(Disposable d) {
        disposables.add(d);
    }


}
