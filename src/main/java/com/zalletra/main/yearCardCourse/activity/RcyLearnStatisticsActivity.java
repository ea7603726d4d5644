/*
 * Loads and shows a member's year-card study statistics, using the member id and token from
 * StoreUtils and the courseCardId from the intent, all read in bindViews. getMoreDataFromService
 * encrypts and signs the request, sends it through Retrofit and passes a successful response to
 * setDataToView, which fills the text views and the calendar. A "RcyShareSuccess" EventBus message
 * runs the same fetch again; the EventBus registration in bindViews is undone in onDestroy. Touch
 * handling shares the isCalendarTouch flag: the calendar's touch listener sets it, the scroll
 * view's listener returns it to consume events, and the fling listener changes months only while
 * it is set.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.content.Intent;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.RcyLearnStaticsBean;
import com.zalletra.main.R;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.CalendarViewRC;
import com.zalletra.view.ScrollViewCalendar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RcyLearnStatisticsActivity extends BaseActivity {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.tv_h_study_plan)
    TextView tvHStudyPlan;
    @BindView(R.id.tv_h_study_daynum)
    TextView tvHStudyDaynum;
    @BindView(R.id.tv_study_pross)
    TextView tvStudyPross;
    @BindView(R.id.tv_study_pross_name)
    TextView tvStudyProssName;
    @BindView(R.id.tv_read_time)
    TextView tvReadTime;
    @BindView(R.id.tv_read_time_name)
    TextView tvReadTimeName;
    @BindView(R.id.tv_read_num)
    TextView tvReadNum;
    @BindView(R.id.tv_read_num_name)
    TextView tvReadNumName;
    @BindView(R.id.tv_read_rate)
    TextView tvReadRate;
    @BindView(R.id.tv_read_rate_name)
    TextView tvReadRateName;
    @BindView(R.id.tv_challenge_num)
    TextView tvChallengeNum;
    @BindView(R.id.tv_challenge_num_name)
    TextView tvChallengeNumName;
    @BindView(R.id.tv_share_pross)
    TextView tvSharePross;
    @BindView(R.id.tv_share_pross_name)
    TextView tvShareProssName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.calibrate_view)
    CalendarViewRC calibrateView;
    @BindView(R.id.scroll_view)
    ScrollViewCalendar scrollView;
    @BindView(R.id.tv_integral_chage)
    TextView tvIntegralChage;
    @BindView(R.id.tv_integral_detail)
    TextView tvIntegralDetail;
    @BindView(R.id.tv_h_study_renew_time)
    TextView tvHStudyRenewTime;
    private String memberId;
    private String token;
    private String courseCardId;
    /**
     * True from a calendar ACTION_DOWN or ACTION_MOVE until the next other action on the calendar;
     * read by the scroll view listener and by onFling.
     */
    private boolean isCalendarTouch = false;

    /**
     * One detector instance, given to both the calendar and the scroll view, so flings over either
     * reach CommonGestureListener.
     */
    private GestureDetector gestureDetector;
    private String activityDescUrl;
    /**
     * Set from the last successful response; until one arrives it keeps this initial value, which
     * is what the points-mall click passes on.
     */
    private String integralUrl="";
    @Override
    protected int getContentViewResId() {
        // Every id bound in the view binding must exist in both layouts, because each required
        // lookup there throws when a view is missing.
        return (Utils.isPad(context)) ? R.layout.activity_rcy_learn_statistics_layout_pad :
            R.layout.activity_rcy_learn_statistics_layout;
    }

    @Override
    protected void bindViews() {
        // Without this registration onDataSynEvent never receives share messages; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        courseCardId = getIntent().getStringExtra("courseCardId");
        mainTopTitle.setText("我的学习统计");
        gestureDetector = new GestureDetector(context, new CommonGestureListener());
        calibrateView.setGestureDetector(gestureDetector);
        calibrateView.setOnTouchListener(onTouchListener);
        // Updates the header text whenever the calendar switches month, for example year 2024 and
        // month 3 give "2024年3月".
        calibrateView.setOnCalendarDateChangedListener(new CalendarViewRC.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                tvDate.setText(year + "年" + month + "月");
            }
        });
        // Fills the header for the month the calendar starts on; the listener above covers later
        // switches.
        tvDate.setText(calibrateView.getCalendarYear() + "年" + calibrateView.getCalendarMonth() + "月");
        scrollView.setGestureDetector(gestureDetector);
        // Returning true consumes the event, so while a finger is on the calendar the scroll view
        // does not act on it and the page stays still during a calendar drag.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.e("calendarscrollView", "" + isCalendarTouch);
                return isCalendarTouch;
            }
        });


    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void initViews() {

    }

    /**
     * Delivered on the main thread, so it can show the progress dialog directly; any other message
     * text is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent messageEvent) {
        if ("RcyShareSuccess".equals(messageEvent.getMessage())) {//分享成功刷新数据
            getMoreDataFromService();
        }
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Runs the parent's loading step first, then makes the statistics request.
     */
    @Override
    protected void getDateForService() {
        super.getDateForService();
        getMoreDataFromService();
    }

    /**
     * main_top_right is bound here but matches no case, so clicking it does nothing.
     */
    @OnClick({R.id.main_top_left, R.id.main_top_right, R.id.tv_integral_chage, R.id.tv_integral_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.tv_integral_chage://年卡统计-积分商城
                Utils.statisticMTA(context, "YSX_course_year", "course_year_desk", "A2_年卡_积分商城");
                Utils.isOldWebview(context, integralUrl, 9);
                Utils.putDataToService("白金年卡", memberId, "积分商城");
                break;
            case R.id.tv_integral_detail://年卡统计-积分明细
                Utils.statisticMTA(context, "YSX_course_year", "course_year_desk", "A7_年卡_积分明细");
                // The detail screen is started without extras; only the analytics call and the
                // server report are sent alongside it.
                startActivity(new Intent(context,RcyIntegralDetailListActivity.class));
                Utils.putDataToService("白金年卡", memberId, "积分明细");
                break;
        }
    }

    /**
     * Copies one response into the screen and keeps integralUrl and activityDescUrl for later
     * clicks; the reading figures are passed to setText as they arrive from the server.
     */
    private void setDataToView(RcyLearnStaticsBean.DataBean resBean) {
        //积分
        integralUrl=resBean.getIntegralUrl();
        tvHStudyPlan.setText("已获得 " + resBean.getIntegralValue() + " 个积分");
        tvHStudyDaynum.setText("已加入 " + resBean.getJoinDayNum() + " 天");
        activityDescUrl = resBean.getActivityDescUrl();
        //阅读统计
        tvStudyPross.setText("正在读第" + resBean.getReadBookNum() + "本");
        tvSharePross.setText("已打卡" + resBean.getShareDayNum() + "天");
        tvShareProssName.setText(resBean.getShareTitle());
        // The renewal line is shown only when the expiry date is non-null and non-empty; INVISIBLE
        // rather than GONE keeps its space so the header layout does not shift.
        if(resBean.getExpireDate()!=null&&!resBean.getExpireDate().equals("")){
            tvHStudyRenewTime.setVisibility(View.VISIBLE);
            tvHStudyRenewTime.setText("课程会员将于" + resBean.getExpireDate() + "到期");
        }else{
            tvHStudyRenewTime.setVisibility(View.INVISIBLE);
        }

        tvReadTime.setText(resBean.getMyReadTime());
        tvReadTimeName.setText(resBean.getMyReadTimeText());
        tvReadNum.setText(resBean.getReadWordsNum());
        tvReadNumName.setText(resBean.getReadWordsText());
        tvReadRate.setText(resBean.getReadSpeed());
        tvReadRateName.setText(resBean.getReadSpeedText());
        tvChallengeNum.setText(resBean.getFinishChallengeNum());
        tvChallengeNumName.setText(resBean.getFinishChallengeText());
        List<String> dataList = resBean.getShareDayList();//阅读的日期列表
        String joinDay = resBean.getJoinDay();
        // joinDay must be non-null and at least six characters once the dashes are removed, or
        // substring throws; a value shaped "YYYY-MM-DD" becomes "YYYYMMDD" and is split into
        // "YYYYMM" and "DD".
        joinDay = joinDay.replace("-", "");
        calibrateView.setTopBottomDate(joinDay.substring(0, 6), joinDay.substring(6));
        // Marks the shared days from the response on the calendar.
        calibrateView.addMarks(dataList, 0);

    }

    /**
     * Builds a map of memberId and courseCardId, AES-encrypts it, signs the ciphertext with an MD5
     * of it plus a constant suffix, and sends ciphertext, sign and token; the call runs on an IO
     * thread and its callbacks on the main thread.
     */
    private void getMoreDataFromService() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        // Appending "" turns a null memberId or courseCardId into the text "null" rather than
        // storing a null value in the map.
        map.put("memberId", memberId + "");
        map.put("courseCardId", courseCardId + "");
        String encStr = "";
        AESOperator mAesOp = AESOperator.getInstance();
        encStr = mAesOp.enc(map);
        String sign = MD5Util.MD5Encode(encStr + "SIGN_SECRET_PLACEHOLDER", "UTF-8");
        String urlSTr = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mobile/year_card/my_statistic_detail.mo?params=" + encStr + "&sign=" + sign + "&token=" + token;


        RetrofitClient.getInstance(context).getApiService().myStatisticDetail(encStr,sign, token)

            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ObserverCallBack<RcyLearnStaticsBean>() {
                @Override
                public void onSuccess(RcyLearnStaticsBean resBean) {
                    dismissProgressDialog();
                    if (resBean != null) {
                        // Only return code "0" fills the views; any other code shows the server's
                        // message, and a null body just closes the dialog.
                        if ("0".equals(resBean.getReturnCode())) {
                            setDataToView(resBean.getData());
                        } else {
                            showToast(resBean.getReturnMsg());
                        }
                    }

                }

                @Override
                public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                    // The dialog is closed on both paths so it never stays up after the request
                    // ends.
                    dismissProgressDialog();
                    showToast("获取学习统计失败，请稍后重试");
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onStart(Disposable d) {
                    // Keeps the subscription in disposables so it is held together with the
                    // activity's other subscriptions.
                    disposables.add(d);
                }
            });
    }


    /**
     * While the calendar is touched, a fling whose start Y exceeds its end Y by more than 20
     * pixels shows the next month and the reverse shows the previous one; for example 300 to 250
     * gives 50 and calls nextMonth. Returning false leaves the fling unconsumed.
     */
    private class CommonGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, final float velocityX, final float velocityY) {
            Log.e("calendarGesture", "");
            if (isCalendarTouch) {
                if (e1.getY() - e2.getY() > 20) {
                    calibrateView.nextMonth();
                } else if ((e1.getY() - e2.getY() < -20)) {
                    calibrateView.lastMonth();
                }
            }

            return false;
        }
    }

    /**
     * ACTION_DOWN and ACTION_MOVE stop the parent intercepting and set the flag; ACTION_UP
     * releases the parent and clears it; any other action, such as a cancel or a second pointer,
     * clears the flag without changing the parent's intercept setting.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Log.e("calendar", event.getAction() + "/" + v);
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                isCalendarTouch = true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
                isCalendarTouch = false;
            } else {
                isCalendarTouch = false;
            }

            return isCalendarTouch;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in bindViews, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
