/*
 * Shows a year-card learner's study statistics and a calendar that marks the days the learner
 * checked in; vertical flings on the calendar move between months. bindViews reads the member id
 * and token from storage and the course card id from the launching intent, registers for EventBus
 * messages and sets up touch handling. Both getDateForService and a check-in success event call
 * getMoreDataFromService, which sends an encrypted, signed request and passes a successful reply
 * to setDataToView. The isCalendarTouch flag is shared by the calendar's touch listener, the
 * scroll view's listener and the fling handler, and decides which of the two views gets a gesture.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.RcyDKLearnStatisticsBean;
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

/**
 * 年度卡--我的学习
 */

public class RcyDKLearnStatisticsActivity extends BaseActivity {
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
    @BindView(R.id.pro_study_reward)
    ProgressBar proStudyReward;
    @BindView(R.id.tv_share_pross)
    TextView tvSharePross;
    @BindView(R.id.tv_share_pross_name)
    TextView tvShareProssName;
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
    @BindView(R.id.calibrate_view)
    CalendarViewRC calibrateView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.scroll_view)
    ScrollViewCalendar scrollView;

    private String memberId;
    private String token;

    private String courseCardId;//课程卡id
    private String activityDescUrl;

    private GestureDetector gestureDetector;
    private boolean isCalendarTouch = false;//是否可以操作日历

    /**
     * While a finger is down or moving on the calendar, the parent is told not to intercept, so
     * the enclosing scroll does not take the gesture, and the flag is set. On release,
     * interception is allowed again. Other actions, such as cancel, only clear the flag and leave
     * the parent's request as it was. The return value is the flag, so the calendar consumes down
     * and move events but not up.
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
    protected int getContentViewResId() {
        // Tablets get their own layout, and both layouts must define every id bound above.
        return Utils.isPad(context) ? R.layout.activity_rcy_dk_learn_statistics_layout_pad : R.layout.activity_rcy_dk_learn_statistics_layout;
    }

    @Override
    protected void bindViews() {
        // Registered here and unregistered in onDestroy; the unregister stops the bus from keeping
        // the finished activity as a subscriber.
        EventBus.getDefault().register(this);

        // If a stored value or the intent extra is null, the string concatenation in
        // getMoreDataFromService sends the text null.
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        courseCardId = getIntent().getStringExtra("courseCardId");
        mainTopTitle.setText("我的学习统计");

        gestureDetector = new GestureDetector(context,new CommonGestureListener());
        calibrateView.setGestureDetector(gestureDetector);
        calibrateView.setOnTouchListener(onTouchListener);
        calibrateView.setOnCalendarDateChangedListener(new CalendarViewRC.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                tvDate.setText(year+"年"+month+"月");
            }
        });
        // Sets the label once for the calendar's starting month; later changes arrive through the
        // listener above.
        tvDate.setText(calibrateView.getCalendarYear()+"年"+calibrateView.getCalendarMonth()+"月");

        scrollView.setGestureDetector(gestureDetector);
        // Returning the flag makes the scroll view consume, and so not scroll on, events while a
        // calendar touch is active. At other times it scrolls normally.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.e("calendarscrollView",isCalendarTouch+"");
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
     * Delivered on the main thread, so the reload can show the progress dialog directly; other
     * messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent event) {
        if ("RcyShareSuccess".equals(event.getMessage())) {// 年度卡个人打卡成功
            getMoreDataFromService();
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void getDateForService() {
        super.getDateForService();

        getMoreDataFromService();//请求网络
    }

    @OnClick({R.id.main_top_left, R.id.main_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
        }
    }

    //设置数据
    private void setDataToView(RcyDKLearnStatisticsBean.DataBean resBean) {
        tvHStudyPlan.setText("欢迎您，" + StoreUtils.getProperty(context, "user"));
        tvHStudyDaynum.setText("加入课程 " + resBean.getJoinDayNum() + " 天");

        activityDescUrl = resBean.getActivityDescUrl();

        tvStudyPross.setText("已学习" + resBean.getPassPer());
        // The percentage text loses its percent sign before parsing, so 45% gives progress 45. A
        // value that is not a whole number after that, such as one with a decimal point, makes
        // parseInt throw.
        int passPer = Integer.parseInt(resBean.getPassPer().replace("%", ""));
        proStudyReward.setProgress(passPer);//进度条

        tvSharePross.setText("已打卡" + resBean.getShareDayNum() + "天");
        tvShareProssName.setText(resBean.getShareTitle());

        tvReadTime.setText(resBean.getMyReadTime());
        tvReadTimeName.setText(resBean.getMyReadTimeText());

        tvReadNum.setText(resBean.getReadWordsNum());
        tvReadNumName.setText(resBean.getReadWordsText());

        tvReadRate.setText(resBean.getReadSpeed());
        tvReadRateName.setText(resBean.getReadSpeedText());

        tvChallengeNum.setText(resBean.getFinishChallengeNum());
        tvChallengeNumName.setText(resBean.getFinishChallengeText());

        //标记已打卡日期
        List<String> dataList = resBean.getShareDayList();
        //设置日历区间：加入日期拆成年月与日
        String joinDay = resBean.getJoinDay().replace("-", "");
        // If the join day comes as year-month-day with dashes, stripping them leaves eight digits.
        // The first six (year and month) and the last two (the day) set the calendar's range. A
        // string shorter than six characters makes substring throw.
        calibrateView.setTopBottomDate(joinDay.substring(0, 6), joinDay.substring(6));
        calibrateView.addMarks(dataList, 0);
    }

    //从服务器获取数据
    private void getMoreDataFromService() {

        // The dialog is dismissed in both onSuccess and onFailure.
        showProgressDialog();

        //先拼接参数
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + memberId);//用户id
        map.put("courseCardId", "" + courseCardId);

        // The parameter map is encrypted into one string, and the signature is the MD5 of that
        // ciphertext with a fixed suffix appended; the request sends both along with the token.
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String mUrl = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mobile/clock_year_card/clock_statistic.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;

        // The request runs on the IO scheduler and its callbacks run on the main thread, so the
        // callbacks can update views.
        RetrofitClient.getInstance(context).getApiService()
                .clockStatisticB(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RcyDKLearnStatisticsBean>() {


                    @Override
                    public void onStart(Disposable d) {
                        // Adding the subscription to the activity's disposables lets it be
                        // disposed together with the others held there.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(RcyDKLearnStatisticsBean resBean) {

                        dismissProgressDialog();
                        // A null reply only closes the dialog. A return code other than 0 shows
                        // the server's message and leaves the views unchanged.
                        if (resBean != null) {
                            if ("0".equals(resBean.getReturnCode())) {
                                setDataToView(resBean.getData());
                            } else {
                                showToast(resBean.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
                        showToast("获取学习统计失败，请稍后重试");
                    }


                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 手势监听
     */

    private class CommonGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            Log.e("calendarGesture","");
            if (isCalendarTouch){
                // A positive difference means the finger moved up. For example, starting at y 300
                // and ending at 250 gives 50, which is more than the 20-pixel threshold, so the
                // calendar goes to the next month; moving down by more than 20 goes back a month.
                // Flings outside a calendar touch are ignored, and false is returned either way.
                if (e1.getY() - e2.getY() > 20) {
                    calibrateView.nextMonth();
                } else if (e1.getY() - e2.getY() < -20) {
                    calibrateView.lastMonth();
                }
            }

            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
