/*
 * Shows a member's study statistics for one course card. A header with a cover image, a study
 * suggestion and a joined-day text comes from the launching intent. Progress bars, reading figures
 * and a month calendar are filled from a signed GET request. getDateForService draws the header
 * and calls getMoreDataFromService, whose success path passes the response data to setDataToView.
 * The calendar and the ScrollViewCalendar around it are given one shared GestureDetector, and the
 * isCalendarTouch flag, set by the calendar's touch listener, decides whether the scroll view
 * consumes the current touch. A vertical fling while that flag is set moves the calendar one month
 * forward or back.
 */
package com.zalletra.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.RCStudyMoredataBeanRes;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.CalendarViewRC;
import com.zalletra.view.ScrollViewCalendar;

import java.util.HashMap;
import java.util.List;

public class RCMoreDataActivity extends BaseActivity {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.img_h_book)
    ImageView imgHBook;
    @BindView(R.id.tv_h_study_plan)
    TextView tvHStudyPlan;
    @BindView(R.id.tv_h_study_daynum)
    TextView tvHStudyDaynum;
    @BindView(R.id.tv_study_pross_name)
    TextView tvStudyProssName;
    @BindView(R.id.tv_study_pross)
    TextView tvStudyPross;
    @BindView(R.id.pro_study_reward)
    ProgressBar proStudyReward;
    @BindView(R.id.tv_share_pross_name)
    TextView tvShareProssName;
    @BindView(R.id.tv_share_pross)
    TextView tvSharePross;
    @BindView(R.id.pro_share_reward)
    ProgressBar proShareReward;
    @BindView(R.id.tv_event_des)
    TextView tvEventDes;
    @BindView(R.id.scroll_view)
    ScrollViewCalendar scrollView;
    @BindView(R.id.calibrate_view)
    CalendarViewRC calibrateView;
    @BindView(R.id.tv_date)
    TextView tvDate;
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
    /**
     * One detector instance, given to both the calendar and the scroll view, so both feed the same
     * CommonGestureListener.
     */
    private GestureDetector gestureDetector;
    private String memberId;
    private String token;
    private String courseCardId;
    private String headImage;
    private String suggest;
    private String joinday;
    /**
     * Set from the response in setDataToView; until then, tapping the event description does
     * nothing.
     */
    private String activityDescUrl;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rc_more_data_layout;
    }

    @Override
    protected void bindViews() {
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");

        // These extras fill the header in getDateForService; a missing extra leaves its value
        // null.
        courseCardId = getIntent().getStringExtra("courseCardId");
        headImage = getIntent().getStringExtra("headImage");
        suggest = getIntent().getStringExtra("suggest");
        joinday = getIntent().getStringExtra("joinday");

        mainTopTitle.setText("我的学习统计");

        gestureDetector = new GestureDetector(context, new CommonGestureListener());
        calibrateView.setGestureDetector(gestureDetector);
        // This touch listener sets isCalendarTouch, which the fling handler and the scroll view's
        // listener both read.
        calibrateView.setOnTouchListener(onTouchListener);

        calibrateView.setOnCalendarDateChangedListener(new CalendarViewRC.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                // Keeps the date label in step when the calendar's displayed month changes.
                tvDate.setText("" + year + "年" + month + "月");
            }
        });
        // Sets the label for the month the calendar starts on.
        tvDate.setText("" + calibrateView.getCalendarYear() + "年" + calibrateView.getCalendarMonth() + "月");
        //让scrollview 和 日历同时监听触摸
        scrollView.setGestureDetector(gestureDetector);//让两个控件共用一个手势识别器
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Log.e("calendarscrollView", "" + isCalendarTouch);
                // Returning true consumes the event in the listener, so the scroll view's own
                // onTouchEvent does not scroll while the calendar is being touched.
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

    @Override
    protected void initListeners() {

    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // Loads the cover from headImage and shows the placeholder while loading, on failure and
        // for an empty URI; RGB_565 uses two bytes per pixel instead of the four of ARGB_8888.
        ImageLoader.getInstance().displayImage(headImage, imgHBook,
                new DisplayImageOptions.Builder().cacheInMemory(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                        .showImageForEmptyUri(R.drawable.tu_choice_placeholder)
                        .showImageOnFail(R.drawable.tu_choice_placeholder).showImageOnLoading(R.drawable.tu_choice_placeholder)
                        .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build());
        // Header values come from the intent, so they appear before the statistics request
        // returns.
        tvHStudyPlan.setText(suggest);
        tvHStudyDaynum.setText(joinday);

        getMoreDataFromService();
    }

    @OnClick({R.id.main_top_left, R.id.tv_event_des})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.tv_event_des:
                // The rule page opens only once the server has supplied a non-empty
                // activityDescUrl.
                if(activityDescUrl!=null&&!"".equals(activityDescUrl)){
                    // 名著精读课程-课程列表的活动规则点击
                    Utils.statisticMTA(context,"m_rc_learn_info","m_rc_study","课程列表—奖励规则");
                    Intent intent=new Intent(context,AdWebActivity.class);
                    intent.putExtra("url",activityDescUrl);
                    intent.putExtra("type",9);
                    context.startActivity(intent);
                }
                break;

        }
    }

    /**
     * True while a press or move on the calendar is in progress; it is reset on release and on any
     * other action, such as cancel.
     */
    private boolean isCalendarTouch = false;
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            Log.e("calendar", event.getAction() + "/" + view);
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                // Stops the calendar's parent and its ancestors from intercepting the rest of the
                // gesture, so a scrolling container above does not take the move events.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                isCalendarTouch = true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // Lets ancestors intercept touches again once the finger lifts.
                view.getParent().requestDisallowInterceptTouchEvent(false);
                isCalendarTouch = false;
            } else {
                isCalendarTouch = false;
            }
            // Returning true for down and move consumes them here, so the calendar's own
            // onTouchEvent does not run for those events.
            return isCalendarTouch;
        }
    };

    /**
     * Overrides only onFling; every other gesture keeps the default SimpleOnGestureListener
     * behaviour.
     */
    private class CommonGestureListener extends GestureDetector.SimpleOnGestureListener {


        /**
         * e1：第1个ACTION_DOWN MotionEvent
         * e2：最后一个ACTION_MOVE MotionEvent
         * velocityX：X轴上的移动速度，像素/秒
         * velocityY：Y轴上的移动速度，像素/秒
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Log.e("calendarGesture", "");

            // 日历被触摸时，上滑切到下个月，下滑切到上个月
            if (isCalendarTouch) {
                // Compares the start and end heights with a 20-pixel dead zone. Starting at y=300
                // and ending at y=250 gives 50, an upward swipe, which shows the next month.
                // Ending at y=350 gives -50 and shows the previous month. A difference within ±20
                // changes nothing, and flings are ignored while isCalendarTouch is false.
                if (e1.getY() - e2.getY() > 20) {
                    calibrateView.nextMonth();
                } else if (e1.getY() - e2.getY() < -20) {
                    calibrateView.lastMonth();
                }

            }

            // Returns false, so the fling is not reported as consumed.
            return false;
        }


    }
    /**
     * Copies the statistics bean into the views and the calendar; passPer, sharePer and joinDay
     * are dereferenced directly, so each must be non-null.
     */
    private void setDataToView(RCStudyMoredataBeanRes.DataBean resBean){
        //            tv_study_pross,pro_study_reward,tv_share_pross,pro_share_reward
        // tv_read_time,tv_read_time_name,tv_read_num,tv_read_num_name,tv_read_rate,tv_read_rate_name,
        // tv_challenge_num,tv_challenge_num_name
        activityDescUrl=resBean.getActivityDescUrl();
        tvStudyPross.setText("已学习"+resBean.getPassPer());
        tvSharePross.setText("已打卡"+resBean.getShareDayNum()+"天");
        // passPer carries a percent sign: "45.6%" becomes 45.6 after the sign is removed, and the
        // cast truncates that to 45. sharePer is parsed as it is, so it must be a bare number or
        // parseFloat throws NumberFormatException.
        proStudyReward.setProgress((int)Float.parseFloat(resBean.getPassPer().replace("%","")));
        proShareReward.setProgress((int)Float.parseFloat(resBean.getSharePer()));

        tvShareProssName.setText(resBean.getShareTitle());
        tvReadTime.setText(resBean.getMyReadTime());
        tvReadTimeName.setText(resBean.getMyReadTimeText());
        tvReadNum.setText(resBean.getReadWordsNum());
        tvReadNumName.setText(resBean.getReadWordsText());
        tvReadRate.setText(resBean.getReadSpeed());
        tvReadRateName.setText(resBean.getReadSpeedText());
        tvChallengeNum.setText(resBean.getFinishChallengeNum());
        tvChallengeNumName.setText(resBean.getFinishChallengeText());
        List<String> dataList=resBean.getShareDayList();

        // joinDay is expected as year-month-day with dashes, so removing them gives yyyyMMdd. Its
        // first six characters (yyyyMM) and the remaining day digits set the calendar's bounds,
        // and fewer than six characters would make substring throw.
        String joinDay=resBean.getJoinDay().replace("-","");
        calibrateView.setTopBottomDate(joinDay.substring(0,6),joinDay.substring(6));
        // Marks the days listed in shareDayList on the calendar.
        calibrateView.addMarks(dataList,0);


    }
    /**
     * 获取更多学习统计数据
     */
    private void getMoreDataFromService() {
        // Builds the same encrypt-then-sign GET request as getBookVersionFromService, against the
        // statistics endpoint; both callbacks dismiss the progress dialog.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", "" + memberId);
        map.put("courseCardId", "" + courseCardId);
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "YOUR_SIGN_SALT", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/vip_course/get_detail_statistic.mo?params=" + ensc
                + "&sign=" + sign;
        LogUtil.e("respose11", url);
        // The token is appended after logging, so it is not in the logged URL.
        url = url + "&token=" + token;
        HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(200);
        httpHandler = http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                String myResult = responseInfo.result;
                LogUtil.e("respose11", myResult);
                // A null or empty body, or one that parses to null, leaves the views unchanged.
                if (myResult != null && !"".equals(myResult)) {
                    RCStudyMoredataBeanRes resBean = JsonUtil.parseJsonToBean(myResult, RCStudyMoredataBeanRes.class);
                    if (resBean != null) {
                        // Only return code "0" fills the views; other codes show the server's
                        // message as a toast.
                        if ("0".equals(resBean.getReturnCode())) {
                            setDataToView(resBean.getData());
                        } else {
                            showToast(resBean.getReturnMsg());
                        }
                        httpHandler = null;
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                httpHandler = null;
            }
        });
    }
}
