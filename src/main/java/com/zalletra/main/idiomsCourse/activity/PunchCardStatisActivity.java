/*
 * Shows a learner's check-in record for one idioms course hour as a list of month calendars, under
 * a header with an activity-rule link, a points-mall link and an episode picker.
 * getDataFormService fetches the study list for productHoursId. On success it stores dataBean and
 * courseHoursList, fills the episode titles through setWriteMoreEpisodes, and then has
 * handleCalendarData rebuild dateList and the adapter's marked days. Confirming another episode in
 * the wheel popup replaces productHoursId and selCoursePos and fetches again, so the header and
 * calendar follow the last successful response. Page-view, click and leave events are reported
 * through LogCollectUtils.
 */
package com.zalletra.main.idiomsCourse.activity;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.FodderDateBean;
import com.zalletra.beanNew.WritingFodderPunchcardStatisBeanRes;
import com.zalletra.main.R;
import com.zalletra.main.idiomsCourse.adapter.PunchCardStatisLAdapter;
import com.zalletra.main.idiomsCourse.bean.StudyListBean;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.WheelView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 打卡记录
 */
public class PunchCardStatisActivity extends BaseActivity {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_leftimg2)
    ImageButton mainTopLeftimg2;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Read from local storage in getIntentDate; it is logged in the request URL and, encrypted,
     * appended to the points-mall link.
     */
    private String memberId;
    private String token;

    /**
     * Index into both courseHoursList and courseList, which setWriteMoreEpisodes fills in the same
     * order. It first comes from the intent and must fall inside the returned list, or
     * get(selCoursePos) throws.
     */
    private int selCoursePos = 0;//选中的课程的position

    /**
     * The course hour whose records are requested; the episode picker replaces it before each
     * reload.
     */
    private String productHoursId;
    private LinearLayout headView;
    private TextView tv_more_episodes;
    private RelativeLayout rl_more_episodes;
    private ImageView iv_more_episodes;

    private PunchCardStatisLAdapter adapter;

    /**
     * The last successful response body; it stays null until the first load arrives, which is why
     * the mall click checks it.
     */
    private StudyListBean.DataBean dataBean;
    private TextView tv_activity_title;
    private TextView tv_activity_content;
    private TextView tv_activity_rule;
    private TextView tv_giftbag_detail;

    /**
     * Months to draw, one FodderDateBean each. This list is handed to the adapter in initViews,
     * and handleCalendarData clears and refills it before notifying the adapter.
     */
    List<FodderDateBean> dateList = new ArrayList<>();

    /**
     * Used as a set of yyyyMM months that hold at least one finished or repaired day; only the
     * presence of a key matters, and the stored 0 is never read.
     */
    private Map<String, Integer> markMap = new HashMap<>();
    private PopupWindow popupWindow;
    private WheelView wva;

    /**
     * Display titles for the wheel picker, kept parallel to courseHoursList.
     */
    private List<String> courseList = new ArrayList<>();

    private List<WritingFodderPunchcardStatisBeanRes.DataBean.CourseListBean> courseHoursList = new ArrayList<>();

    @Override
    protected void beforeContentView() {
        super.beforeContentView();

        // Reports a page-view event under idiom_day_dkjl before the layout is set.
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:成语故事");
        logList.add("event_type:study");
        logList.add("bhv_type:pv");
        logList.add("bhv_name:进入学习记录");
        LogCollectUtils.putClientToService(getApplicationContext(), "idiom_day_dkjl", logList);
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");

        productHoursId = getIntent().getStringExtra("productHoursId");
        // Defaults to the first episode when the caller passes no position.
        selCoursePos = getIntent().getIntExtra("selCoursePos", 0);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_idioms_punch_card_statis_layout;
    }

    @Override
    protected void bindViews() {
        mainTopTitle.setText("学习记录");
        mainTopLeftimg2.setVisibility(View.VISIBLE);

        // The header is inflated without a parent and attached later with addHeaderView in
        // initViews, so bindViews must run first or headView is null there.
        headView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.head_idioms_punchcard_statis_layout, null);
        tv_activity_title = headView.findViewById(R.id.tv_activity_title);
        tv_activity_content = headView.findViewById(R.id.tv_activity_content);
        tv_activity_rule = headView.findViewById(R.id.tv_activity_rule);
        // Header clicks go to this activity's onClick, which dispatches on the view id.
        tv_activity_rule.setOnClickListener(this);

        tv_giftbag_detail = headView.findViewById(R.id.tv_giftbag_detail);
        tv_giftbag_detail.setOnClickListener(this);

        tv_more_episodes = headView.findViewById(R.id.tv_more_episodes);

        rl_more_episodes = headView.findViewById(R.id.rl_more_episodes);
        rl_more_episodes.setOnClickListener(this);

        iv_more_episodes = headView.findViewById(R.id.iv_more_episodes);
        iv_more_episodes.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initViews() {
        // Pull-to-refresh and load-more are both off; data reloads only when a new episode is
        // confirmed in the picker.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        adapter = new PunchCardStatisLAdapter(dateList);
        adapter.addHeaderView(headView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Starts the first load; every later load comes from the episode picker.
     */
    @Override
    protected void getDateForService() {
        super.getDateForService();
        getDataFormService();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Both the episode row and its arrow icon open the same picker.
            case R.id.rl_more_episodes://选择集数
            case R.id.iv_more_episodes:
                showPopupWindow();
                break;
            case R.id.tv_activity_rule: {
                //跳转到活动规则H5页
                String urlR = "https://c.learnapp.example/integral_rule.html";
                // Opens the activity-rule web page through Utils.isOldWebview, then logs the
                // click.
                Utils.isOldWebview(context, urlR, 9);

                ArrayList<String> logList = new ArrayList<>();
                logList.add("pt:成语故事");
                logList.add("event_type:study");
                logList.add("bhv_type:click");
                logList.add("bhv_name:活动规则");
                LogCollectUtils.putClientToService(getApplicationContext(), "idiom_day_dkjl", logList);
                break;
            }
            case R.id.tv_giftbag_detail://积分商城
                // The click is ignored until a response has arrived, even though the link itself
                // only needs memberId.
                if (dataBean != null) {
                    ArrayList<String> logListD = new ArrayList<>();
                    logListD.add("pt:成语故事");
                    logListD.add("event_type:study");
                    logListD.add("bhv_type:click");
                    logListD.add("bhv_name:积分商城");
                    LogCollectUtils.putClientToService(getApplicationContext(), "idiom_day_dkjl", logListD);

                    // Starts as the raw memberId, so if encryption throws, the link still carries
                    // the unencrypted value.
                    String params = memberId;
                    try {
                        params = AESOperator.getInstance().enc(memberId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String urlS = "https://c.learnapp.example/integral_mall.html?memberId=" + params + "&productType=72" + "&isSign=1" + "&productCourseHoursId=";
                    Utils.isOldWebview(context, urlS, 9);
                }

                break;
        }
    }

    /**
     * The first top-left button closes this screen; the second jumps to a tab of the main screen
     * instead.
     */
    @OnClick({R.id.main_top_left, R.id.main_top_leftimg2})
    public void onViewClicked(View view) {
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

        // Logs the leave event under idiom_zw_dkjl, a different key from the one used for the
        // entry and click events.
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:成语故事");
        logList.add("event_type:study");
        logList.add("bhv_type:pv_leave");
        logList.add("bhv_name:离开学习记录");
        LogCollectUtils.putClientToService(getApplicationContext(), "idiom_zw_dkjl", logList);
    }

    /**
     * 在给定日期上加两个月，不超过当前日期
     *
     * @param data yyyyMMdd
     * @return String
     */
    private String getNewDay(String data) {
        // Year, month and day are read at fixed offsets, so data needs at least eight digit
        // characters, or substring or parseInt throws.
        int year = Integer.parseInt(data.substring(0, 4));
        int mouth = Integer.parseInt(data.substring(4, 6));
        int day = Integer.parseInt(data.substring(6, 8));
        int newMouth = mouth + 2;
        String newDay = "";
        // Months past 12 wrap into the next year; for example, month 11 plus two gives 13, which
        // becomes month 1 of year + 1.
        if (newMouth > 12) {
            newMouth = newMouth - 12;
            newDay = (year + 1) + "0" + newMouth + day;
        } else {
            newDay = "" + year + newMouth + day;
        }
        // The cap is a string comparison against dataBean's current date, so dataBean must already
        // be loaded when this runs.
        if (dataBean.getCurDate().compareTo(newDay) < 0) {
            newDay = dataBean.getCurDate();
        }
        return newDay;
    }


    /**
     * Turns the response into calendar input. Finished and repaired days become yyyy-MM-dd strings
     * for the adapter, their months are flagged in markMap, and dateList gets one entry per month
     * to draw, newest first.
     */
    private void handleCalendarData() {
        List<String> darkList = new ArrayList<>();
        List<String> repairList = new ArrayList<>();
        List<String> finishDays = dataBean.getFinishList();
        List<String> repairDays = dataBean.getRepairList();
        // Both are cleared on every call, so switching episodes does not keep the previous
        // episode's months.
        dateList.clear();
        markMap.clear();
        //将打卡日期转为yyyy-MM-dd
        if (finishDays != null && finishDays.size() > 0) {
            for (String string : finishDays) {
                String timeStr = string;
                String year = timeStr.substring(0, 4);
                String month = timeStr.substring(4, 6);
                String day = timeStr.substring(6);
                // A yyyyMMdd entry is split at offsets 4 and 6 and rejoined with dashes, the form
                // the adapter receives.
                darkList.add(year + "-" + month + "-" + day);
                // The first six characters (yyyyMM) flag the month; several days in the same month
                // just overwrite the same key.
                markMap.put(timeStr.substring(0, 6), 0);
            }
        }
        if (repairDays != null && repairDays.size() > 0) {
            for (String string : repairDays) {
                String timeStr = string;
                String year = timeStr.substring(0, 4);
                String month = timeStr.substring(4, 6);
                String day = timeStr.substring(6);
                repairList.add(year + "-" + month + "-" + day);
                // Repaired days flag their month the same way, so a month that has only repairs is
                // still shown.
                markMap.put(timeStr.substring(0, 6), 0);
            }
        }
        // When there are no finished or repaired days at all, only the current month is drawn. The
        // adapter gets no marked days and curDate as its reference date, and the month walk below
        // is skipped.
        if ((finishDays == null || finishDays.size() <= 0) && (repairDays == null || repairDays.size() <= 0)) {
            String curDate = dataBean.getCurDate();
            FodderDateBean date = new FodderDateBean();
            date.setMonth(Integer.parseInt(curDate.substring(4, 6)));
            date.setYear(Integer.parseInt(curDate.substring(0, 4)));
            adapter.setUpdateDays(null, null, curDate);
            dateList.add(date);
            adapter.notifyDataSetChanged();
            return;
        }
        String minStr = dataBean.getStartDate();//获取开始日期
        String maxStr = dataBean.getCurDate();//获取当前日
        // Without a start date there is no range to walk, so dateList stays empty after the clear
        // above.
        if (minStr == null || minStr.equals("")) {
            adapter.notifyDataSetChanged();
            return;
        }
        // The adapter gets the marked days and the start date here, instead of the curDate used in
        // the empty case.
        adapter.setUpdateDays(darkList, repairList, minStr);
        String minYM = minStr.substring(0, 6);//开始日期所在月
        String maxYM = maxStr.substring(0, 6);//当前日期所在月
        int maxYear = Integer.parseInt(maxYM.substring(0, 4));
        //从开始月逐月遍历到当前月
        while (minYM.compareTo(maxYM) <= 0) {
            int minYear = Integer.parseInt(minYM.substring(0, 4));
            int minMonth = Integer.parseInt(minYM.substring(4, 6));
            //非当前月的需在Map中标记才加到dateList中
            if (markMap.get(minYM) != null || minYM.equals(maxYM)) {
                FodderDateBean date = new FodderDateBean();
                date.setMonth(minMonth);
                date.setYear(minYear);
                dateList.add(date);
            }
            // Before the last year, month 12 rolls over to 01 of the next year. Otherwise the
            // month is incremented inside the condition and zero-padded below 10, so 8 becomes 09
            // and 9 becomes 10.
            if (minYear < maxYear) {
                if (minMonth >= 12) {
                    minYear++;
                    minMonth = 1;
                    minYM = minYear + "0" + minMonth;
                } else if (++minMonth >= 10) {
                    minYM = minYear + "" + minMonth;
                } else {
                    minYM = minYear + "0" + minMonth;
                }
            } else {
                // In the last year, stepping past the current month, or past 12, builds a yyyyMM
                // greater than maxYM, which ends the loop.
                if (++minMonth > 12) {
                    minYear++;
                }
                if (minMonth >= 10) {
                    minYM = minYear + "" + minMonth;
                } else {
                    minYM = minYear + "0" + minMonth;
                }
            }
        }
        // The walk adds the oldest month first; reversing puts the current month at the top, under
        // the header, so the example becomes 3, 1, 11.
        Collections.reverse(dateList);
        adapter.notifyDataSetChanged();
        LogUtil.e("calendar", dateList.size() + "///");
    }

    /**
     * 获取打卡日历数据
     */
    public void getDataFormService() {
        showProgressDialog();
        // This URL is only written to the log; the request itself goes through idiomsStudyList
        // with productHoursId.
        String url = ServiceUtilsNew.SERVICE_APP_WAP + "v5/WM/App/clockList.htm?memberId=" + memberId + "&productHoursId=" + productHoursId;
        LogUtil.e("wms", url + "/++/");
        // The request runs on the io scheduler, and callbacks are delivered on the main thread
        // because they update views.
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_WAP).getApiService()
                .idiomsStudyList("1", "10", "72", productHoursId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<StudyListBean>() {
                    @Override
                    public void onSuccess(StudyListBean resData) {
                        dismissProgressDialog();
                        if (resData != null) {
                            // Only return code "0" counts as success; any other code shows the
                            // server's message and leaves the previous data in place.
                            if (resData.getReturnCode().equals("0")) {
                                if (resData.getData() != null) {
                                    dataBean = resData.getData();
                                    courseHoursList = dataBean.getCourseHoursList();
                                    // The picker titles are filled before the calendar is rebuilt;
                                    // both read the dataBean just stored.
                                    setWriteMoreEpisodes();
                                    handleCalendarData();
                                }
                            } else {
                                showToast(resData.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        LogUtil.e("提交评论11", msg + "");
                        // On a failed request the previous calendar stays on screen and the user
                        // is asked to retry.
                        showToast("网络不给力，请重试");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        // Adds the subscription to disposables so it is held together with the
                        // others kept there.
                        disposables.add(d);
                    }
                });

    }


    /**
     * Rebuilds the picker titles from courseHoursList and shows the selected one in the header.
     * With a null or empty list the header text is left as it was, and showPopupWindow then does
     * nothing.
     */
    private void setWriteMoreEpisodes() {
        courseList.clear();
        if (courseHoursList != null && courseHoursList.size() > 0) {
            tv_more_episodes.setText(courseHoursList.get(selCoursePos).getHoursTitleTotal());
            for (WritingFodderPunchcardStatisBeanRes.DataBean.CourseListBean courseListBean : courseHoursList) {
                courseList.add(courseListBean.getHoursTitleTotal());
            }
        }
    }

    private void showPopupWindow() {
        // Nothing opens until a load has filled courseList.
        if (courseList != null && courseList.size() > 0) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_idioms_more_episodes, null);
            // A new popup and wheel are built on each open, so the wheel starts from the current
            // courseList and selCoursePos.
            popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            // A background drawable is set so that, with outside touch enabled, tapping outside
            // the popup dismisses it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
            wva = contentView.findViewById(R.id.wheelview);
            TextView view = contentView.findViewById(R.id.tv_title);
            wva.setItems(courseList);
            wva.setOffset(1);
            // Preselects the episode currently shown in the header.
            wva.setSeletion(selCoursePos);
            TextView tv_close = contentView.findViewById(R.id.tv_close);
            tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            TextView tv_select = contentView.findViewById(R.id.tv_select);
            tv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming copies the wheel's choice into the header, selCoursePos and
                    // productHoursId, then reloads so the calendar matches the new episode.
                    popupWindow.dismiss();
                    tv_more_episodes.setText(wva.getSeletedItem());
                    selCoursePos = wva.getSeletedIndex();
                    productHoursId = courseHoursList.get(selCoursePos).getProductHoursId();

                    getDataFormService();
                }
            });
        }
    }

}
