/*
 * Shows a learner's check-in record for one course period as a list of calendar months, under a
 * header with rule, gift and period-picker controls. The inherited lifecycle hooks log a page
 * view, read the member and period ids, build the header and adapter, then call
 * getDataFormService. A successful response is kept in dataBean. It fills the parallel title and
 * course lists for the picker and drives handleCalendarData, which rebuilds the shared dateList
 * and refreshes the adapter. Picking another period in the bottom popup replaces productHoursId
 * and repeats the same request, so every reload follows the same path.
 */
package com.zalletra.main.writingMaterialsCourse.activity;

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
import com.zalletra.main.writingMaterialsCourse.adapter.WritingFodderPunchCardStatisLAdapter;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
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
import java.util.List;

public class WritingFodderPunchCardStatisActivity extends BaseActivity {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_leftimg2)
    ImageButton mainTopLeftimg2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String memberId;
    private String token;
    private LinearLayout headView;
    private TextView tv_activity_title;
    private TextView tv_activity_content;
    private TextView tv_activity_rule;
    private TextView tv_giftbag_detail;
    private String productHoursId;
    /**
     * Last successful response payload, null until the first load succeeds, which is why the
     * gift-detail click checks it. handleCalendarData and getNewDay read it without a check, so
     * they only run after it has been set.
     */
    private WritingFodderPunchcardStatisBeanRes.DataBean dataBean;
    /**
     * Same list instance the adapter was built with; handleCalendarData clears and refills it in
     * place and then notifies the adapter, so it must not be reassigned.
     */
    List<FodderDateBean> dateList = new ArrayList<>();
    private RelativeLayout rl_more_episodes;
    private TextView tv_more_episodes;
    private ImageView iv_more_episodes;
    private PopupWindow popupWindow;
    private WheelView wva;
    /**
     * Titles shown in the wheel, kept index-aligned with courseHoursList so that a wheel index
     * picks the matching course entry.
     */
    private List<String> courseList = new ArrayList<>();
    /**
     * Index of the chosen period in courseHoursList, seeded from the intent (default 0) and used
     * to preselect the wheel.
     */
    private int selCoursePos = 0;
    private List<WritingFodderPunchcardStatisBeanRes.DataBean.CourseListBean> courseHoursList = new ArrayList<>();
    private WritingFodderPunchCardStatisLAdapter adapter;



    @Override
    protected void beforeContentView() {
        // Reports a page-view event for this screen to the log collector before the layout is set.
        super.beforeContentView();
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:每日一段");
        logList.add("event_type:study");
        logList.add("bhv_type:pv");
        logList.add("bhv_name:进入打卡记录");
        LogCollectUtils.putClientToService(getApplicationContext(), "day_zw_dkjl",logList);
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        // Period whose record is requested; it is replaced when another period is picked in the
        // popup.
        productHoursId = getIntent().getStringExtra("productHoursId");
        selCoursePos = getIntent().getIntExtra("selCoursePos", 0);
        LogUtil.e("ddddddd", productHoursId + "//" + selCoursePos);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_writing_fodder_punch_card_statis_layout;
    }

    @Override
    protected void bindViews() {
        mainTopTitle.setText("学习记录");
        mainTopLeftimg2.setVisibility(View.VISIBLE);
        // The header is inflated without a parent and handed to the adapter in initViews, so this
        // method has to run before initViews. The header controls send their clicks to onClick
        // below.
        headView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.head_writing_fodder_punchcard_statis_layout, null);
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
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initViews() {
        // Both pull gestures are off, so the list only changes when getDataFormService completes.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        adapter = new WritingFodderPunchCardStatisLAdapter(dateList);
        adapter.addHeaderView(headView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void getDateForService() {
        // Starts the first load; later loads come from the period picker.
        super.getDateForService();
        getDataFormService();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_activity_rule:
                // Opens the activity rules page in a web view and logs the click.
                String urlR = "http://resource.example/wpp/writing_materials/#/activityRules";
                Utils.isOldWebview(context, urlR, 9);
                ArrayList<String> logList = new ArrayList<>();
                logList.add("pt:每日一段");
                logList.add("event_type:study");
                logList.add("bhv_type:click");
                logList.add("bhv_name:活动规则");
                LogCollectUtils.putClientToService(getApplicationContext(), "day_zw_dkjl",logList);
                break;
            case R.id.tv_giftbag_detail:
                // Gift details need the prize address from the response, so the tap is ignored
                // until a load has succeeded; the current period id is appended as a query
                // parameter.
                if (dataBean != null) {
                    ArrayList<String> logListD = new ArrayList<>();
                    logListD.add("pt:每日一段");
                    logListD.add("event_type:study");
                    logListD.add("bhv_type:click");
                    logListD.add("bhv_name:礼品明细");
                    LogCollectUtils.putClientToService(getApplicationContext(), "day_zw_dkjl",logListD);
                    String urlG = dataBean.getPrizeUrl() + "?productHoursId=" + productHoursId;
                    Utils.isOldWebview(context, urlG, 9);
                }
                break;
            // The row and its arrow icon both open the period picker.
            case R.id.rl_more_episodes:
                showPopupWindow();
                break;
            case R.id.iv_more_episodes:
                showPopupWindow();
                break;
        }
    }

    @OnClick({R.id.main_top_left, R.id.main_top_leftimg2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back closes the screen; the second top button switches to a tab of the main screen
            // instead.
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
        // Logs the leave event that pairs with the page-view event logged in beforeContentView.
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:每日一段");
        logList.add("event_type:study");
        logList.add("bhv_type:pv_leave");
        logList.add("bhv_name:离开打卡记录");
        LogCollectUtils.putClientToService(getApplicationContext(), "day_zw_dkjl",logList);
    }

    /**
     * 处理日历数据
     */
    private void handleCalendarData() {
        // Server days arrive as yyyyMMdd and each is rewritten as yyyy-MM-dd for the adapter; for
        // example year Y, month 03, day 07 becomes Y-03-07. substring(6) keeps everything after
        // the month, so a longer string keeps its tail.
        List<String> darkList = new ArrayList<>();
        List<String> finishDays = dataBean.getFinishList();
        List<String> repairList = new ArrayList<>();
        List<String> repairDays = dataBean.getRepairList();
        // Cleared before the start-date check, so a response without a start date leaves the month
        // list empty.
        dateList.clear();
        if (finishDays != null && finishDays.size() > 0) {
            for (String string : finishDays) {
                String timeStr = string;
                String year = timeStr.substring(0, 4);
                String month = timeStr.substring(4, 6);
                String day = timeStr.substring(6);
                darkList.add(year + "-" + month + "-" + day);
            }
        }
        if (repairDays != null && repairDays.size() > 0) {
            for (String string : repairDays) {
                String timeStr = string;
                String year = timeStr.substring(0, 4);
                String month = timeStr.substring(4, 6);
                String day = timeStr.substring(6);
                repairList.add(year + "-" + month + "-" + day);
            }
        }
        String minStr = dataBean.getStartDate();
        if (minStr == null || minStr.equals("")) {
            adapter.notifyDataSetChanged();
            return;
        }
        // The last month shown is at most two months after the start month and is never later than
        // the server's current date, as computed by getNewDay.
        String maxStr = getNewDay(minStr);

        adapter.setUpdateDays(darkList, repairList, minStr);

        // Months are compared as six-character yyyyMM strings, which orders correctly because both
        // sides have a four-digit year and a zero-padded month.
        String minYM = minStr.substring(0, 6);
        String maxYM = maxStr.substring(0, 6);
        int maxYear = Integer.parseInt(maxYM.substring(0, 4));

        LogUtil.e("calendarPos", maxYear + "/" + maxYM + "//" + maxStr);

        // Walks month by month from the start month up to and including maxYM, adding one entry
        // per month. Example: start month 11 of year Y with maxYM Y+1 01 adds Y/11 and Y/12, then
        // rolls 12 over to Y+1 01 and adds it. The same-year branch then moves to month 02, which
        // compares above maxYM and ends the loop with three entries.
        while (minYM.compareTo(maxYM) <= 0) {
            int minYear = Integer.parseInt(minYM.substring(0, 4));
            int minMonth = Integer.parseInt(minYM.substring(4, 6));
            FodderDateBean date = new FodderDateBean();
            date.setMonth(minMonth);
            date.setYear(minYear);
            dateList.add(date);
            LogUtil.e("calendarPos1", minYear + "/" + minMonth + "/" + minYM);
            // While the current year is still earlier than the end year, month 12 rolls over to
            // January of the next year; otherwise the month steps by one and is zero-padded below
            // 10.
            if (minYear < maxYear) {//到12月
                if (minMonth >= 12) {
                    minYear = minYear + 1;
                    minMonth = 1;
                    minYM = minYear + "" + "0" + minMonth;
                } else {
                    minMonth = minMonth + 1;
                    if (minMonth >= 10) {
                        minYM = minYear + "" + minMonth;
                    } else {
                        minYM = minYear + "" + "0" + minMonth;
                    }
                }
            } else {//相同年不对月要+1
                // In the end year the month only has to step past maxYM's month for the string
                // comparison to stop the loop.
                minMonth = minMonth + 1;
                if (minMonth > 12) {
                    minYear = minYear + 1;
                }
                if (minMonth >= 10) {
                    minYM = minYear + "" + minMonth;
                } else {
                    minYM = minYear + "" + "0" + minMonth;
                }
            }
            LogUtil.e("calendarPos2", minYear + "/" + minMonth + "/" + minYM);
        }
        // Reversed so the newest month is listed first.
        Collections.reverse(dateList);
        adapter.notifyDataSetChanged();
        LogUtil.e("calendar", dateList.size() + "///");
    }

    /**
     * 请求服务器 获取数据
     */

    public void getDataFormService() {
        // The progress dialog is dismissed in both onSuccess and onFailure.
        showProgressDialog();
        String url = ServiceUtilsNew.SERVICE_APP_WAP + "v5/WM/App/clockList.htm" + "?memberId=" + memberId + "&productHoursId=" + productHoursId;
        LogUtil.e("wms", url + "/++/");
        // The request runs on the IO scheduler and its callbacks arrive on the main thread, so
        // they can update views directly.
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_WAP).getApiService().wmStudyList(productHoursId, "17")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<WritingFodderPunchcardStatisBeanRes>() {
                    @Override
                    public void onSuccess(WritingFodderPunchcardStatisBeanRes resData) {
                        dismissProgressDialog();
                        if (resData == null) return;
                        // A return code of "0" marks success, and any other code shows the server
                        // message. A null body or null data leaves the previous screen state
                        // unchanged.
                        if (resData.getReturnCode().equals("0")) {
                            if (resData.getData() != null) {
                                dataBean = resData.getData();
                                courseHoursList = resData.getData().getCourseHoursList();
                                // The picker titles are rebuilt before the calendar; both read the
                                // freshly stored dataBean and courseHoursList.
                                setWriteMoreEpisodes();
                                handleCalendarData();
                            }
                        } else {
                            showToast(resData.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        LogUtil.e("提交评论11", "" + msg);
                        showToast("网络不给力，请重试");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        // Registers the subscription in the inherited disposables collection.
                        disposables.add(d);
                    }
                });
    }

    /**
     * 设置视图
     */
    private void setWriteMoreEpisodes() {
        // Rebuilds the wheel titles in the same order as courseHoursList and labels the picker row
        // with the title whose id equals the current productHoursId; if none matches, the label
        // keeps its previous text.
        courseList.clear();
        if (courseHoursList != null && courseHoursList.size() > 0) {
            for (WritingFodderPunchcardStatisBeanRes.DataBean.CourseListBean courseListBean : courseHoursList) {
                courseList.add(courseListBean.getHoursTitleTotal());
                if (courseListBean.getProductHoursId().equals(productHoursId)) {
                    tv_more_episodes.setText(courseListBean.getHoursTitleTotal());
                }
            }

        }
    }

    /**
     * 显示弹窗选择器
     */
    private void showPopupWindow() {
        // There is nothing to pick before the first successful load or when the response had no
        // periods. A new popup is built on every open.
        if (courseList == null || courseList.size() <= 0) return;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_writing_more_episodes, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // Focus together with a background drawable and outside touch lets a tap outside the
        // popup, or the back key, close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        wva = (WheelView) contentView.findViewById(R.id.wheelview);
        TextView view = (TextView) contentView.findViewById(R.id.tv_title);
        wva.setItems(courseList);
        wva.setOffset(1);
        // Preselects the period chosen last, or the one passed in the intent.
        wva.setSeletion(selCoursePos);
        TextView tv_close = (TextView) contentView.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        TextView tv_select = (TextView) contentView.findViewById(R.id.tv_select);
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The wheel index is used directly on courseHoursList, which works because
                // courseList is built in the same order. The new productHoursId then drives a full
                // reload and is sent with the period-switch event.
                tv_more_episodes.setText(wva.getSeletedItem());
                selCoursePos = wva.getSeletedIndex();
                productHoursId = courseHoursList.get(selCoursePos).getProductHoursId();
                getDataFormService();
                ArrayList<String> logList = new ArrayList<>();
                logList.add("pt:每日一段");
                logList.add("event_type:study");
                logList.add("bhv_type:click");
                logList.add("bhv_name:切换期次");
                logList.add("course_id:"+courseHoursList.get(selCoursePos).getProductHoursId());
                LogCollectUtils.putClientToService(getApplicationContext(), "day_zw_kb",logList);
            }
        });
    }

    /**
     * Returns the yyyyMMdd date two months after the given one, capped at the current date.
     */
    private String getNewDay(String data) {
        // Reads fixed positions of a yyyyMMdd string; the day is copied unchanged and is not
        // checked against the length of the new month.
        int year = Integer.parseInt(data.substring(0, 4));
        int mouth = Integer.parseInt(data.substring(4, 6));
        int day = Integer.parseInt(data.substring(6, 8));
        String newDay = "";
        // Example: month 11 plus two is 13, so the result is month 01 of the next year with the
        // same day; month 05 gives month 07 of the same year.
        int newMouth = mouth + 2;
        if (newMouth > 12) {
            newDay = String.format("%d%02d%02d", year + 1, newMouth - 12, day);
        } else {
            newDay = String.format("%d%02d%02d", year, newMouth, day);
        }
        // The cap is a string comparison, so curDte must use the same yyyyMMdd format; it reads
        // dataBean and so only works after a response has been stored.
        if (dataBean.getCurDte().compareTo(newDay) < 0) {
            newDay = dataBean.getCurDte();
        }
        return newDay;
    }

}
