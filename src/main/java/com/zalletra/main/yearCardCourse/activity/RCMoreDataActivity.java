/*
 * Shows a learner's study statistics for one course card. Header fields come from the launching
 * intent. The rest comes from one encrypted, signed request whose response fills the counters, two
 * progress bars and a marked calendar. bindViews reads stored credentials and intent extras and
 * wires up the calendar. getDateForService then uses those fields to draw the header and start the
 * request, and setDataToView writes a successful response into the views. The calendar and its
 * enclosing scroll view share the isCalendarTouch flag: the calendar's touch listener sets it, the
 * scroll view's listener returns it, and the fling handler changes months only while it is set.
 */
package com.zalletra.main.yearCardCourse.activity;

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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.RCStudyMoredataBeanRes;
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
    @BindView(R.id.tv_event_des)
    TextView tvEventDes;
    @BindView(R.id.tv_study_pross)
    TextView tvStudyPross;
    @BindView(R.id.tv_study_pross_name)
    TextView tvStudyProssName;
    @BindView(R.id.pro_study_reward)
    ProgressBar proStudyReward;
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
    @BindView(R.id.pro_share_reward)
    ProgressBar proShareReward;
    @BindView(R.id.tv_date)
    TextView tvDate;      //日历View头上的日期
    @BindView(R.id.calibrate_view)
    CalendarViewRC calibrateView;
    @BindView(R.id.scroll_view)
    ScrollViewCalendar scrollView;
    private String memberId;
    private String token;
    private String courseCardId;
    private String activityDescUrl;
    private String headImage;
    private String suggest;
    private String joinday;
    /**
     * Set while a finger is down or moving on the calendar, and cleared on up or any other action;
     * read by the scroll view's touch listener and by onFling.
     */
    private boolean isCalendarTouch = false;
    /**
     * A single detector instance is handed to both the calendar and the scroll view, so
     * CommonGestureListener serves both.
     */
    private GestureDetector gestureDetector;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rc_more_data_layout;
    }

    @Override
    protected void bindViews() {
        // getDateForService relies on headImage, suggest and joinday being read here first; the
        // credentials and courseCardId feed the statistics request, and a missing extra leaves its
        // field null.
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        courseCardId = getIntent().getStringExtra("courseCardId");
        headImage = getIntent().getStringExtra("headImage");
        suggest = getIntent().getStringExtra("suggest");
        joinday = getIntent().getStringExtra("joinday");

        mainTopTitle.setText("我的学习统计");

        gestureDetector = new GestureDetector(context, new RCMoreDataActivity.CommonGestureListener());
        calibrateView.setGestureDetector(gestureDetector);
        calibrateView.setOnTouchListener(onTouchListener);
        // Keeps the header label in step with whatever month the calendar moves to, including
        // moves made by flings.
        calibrateView.setOnCalendarDateChangedListener(new CalendarViewRC.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                tvDate.setText(year + "年" + month + "月");
            }
        });
        // Seeds the label from the calendar's current year and month so it is filled before any
        // change callback arrives.
        tvDate.setText(calibrateView.getCalendarYear() + "年" + calibrateView.getCalendarMonth() + "月");
        scrollView.setGestureDetector(gestureDetector);
        // While isCalendarTouch is true this listener consumes the scroll view's touch events, so
        // the scroll view skips its own handling during a calendar swipe.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.e("calendarscrollView", isCalendarTouch+"");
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

    /**
     * Loads the cover with a placeholder for empty, loading and failed URIs, caches it in memory
     * and on disk, and decodes at RGB_565, which uses two bytes per pixel instead of four; it then
     * shows the intent texts and starts the request.
     */
    @Override
    protected void getDateForService() {
        super.getDateForService();
        ImageLoader.getInstance().displayImage(headImage, imgHBook, new
                    DisplayImageOptions.Builder().cacheInMemory(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_INT).showImageForEmptyUri(R.drawable.tu_choice_placeholder)
                    .showImageOnFail(R.drawable.tu_choice_placeholder)
                    .showImageOnLoading(R.drawable.tu_choice_placeholder)
                    .cacheOnDisc(true)
                    .bitmapConfig(Bitmap.Config.RGB_565).build());
        tvHStudyPlan.setText(suggest);
        tvHStudyDaynum.setText(joinday);
        getMoreDataFromService();
    }

    /**
     * The description text opens the rules page only after a successful response has set a
     * non-empty activityDescUrl, so taps before that do nothing; ids without a case also do
     * nothing.
     */
    @OnClick({R.id.main_top_left, R.id.main_top_right, R.id.tv_event_des})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.tv_event_des:
                if(activityDescUrl != null && !"".equals(activityDescUrl)){
                    Utils.statisticMTA(context,"m_rc_learn_info","m_rc_study","课程列表—奖励规则");
                    Utils.isOldWebview(context, activityDescUrl,9);

                }
                break;
        }
    }

    /**
     * Called only from onSuccess, on the main thread, after a return code of "0".
     */
    private void setDataToView(RCStudyMoredataBeanRes.DataBean resBean){
        activityDescUrl = resBean.getActivityDescUrl();
        tvStudyPross.setText("已学习"+resBean.getPassPer());
        tvSharePross.setText("已打卡"+resBean.getShareDayNum()+"天");
        // passPer carries a percent sign that is stripped before parsing, so "45.5%" becomes 45.5
        // and the cast truncates it to 45. sharePer is parsed as is, so it must be a bare number
        // or parseFloat throws.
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
        List<String> dataList = resBean.getShareDayList();
        // yyyyMMdd: month part and day part
        String joinDay = resBean.getJoinDay().replace("-","");
        // With the dashes removed, the join day must have at least six characters: the first six
        // (year and month) and the remainder (day) are passed to the calendar, and a shorter
        // string makes substring throw.
        calibrateView.setTopBottomDate(joinDay.substring(0,6),joinDay.substring(6));
        calibrateView.addMarks(dataList,0);

    }

    /**
     * Puts memberId and courseCardId into one AES-encrypted params string and signs it with the
     * MD5 of that string plus a fixed suffix. The token is sent alongside. A null id is sent as
     * the text "null" because of the string concatenation. The call runs on the IO scheduler and
     * delivers its result on the main thread, so the callbacks may touch views.
     */
    private void getMoreDataFromService() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", ""+memberId);
        map.put("courseCardId", ""+courseCardId);
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "YOUR_SIGN_SALT", "UTF-8");
        String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/vip_course/get_detail_statistic.mo?params=" + ensc + "&sign="
                + sign + "&token=" + token;
        RetrofitClient.getInstance(context).getApiService().getDetailStatistic(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RCStudyMoredataBeanRes>() {
                    @Override
                    public void onSuccess(RCStudyMoredataBeanRes resBean) {
                        dismissProgressDialog();
                        if(resBean != null && "0".equals(resBean.getReturnCode()))
                            setDataToView(resBean.getData());
                        else if(resBean != null)
                            showToast(resBean.getReturnMsg());
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * On down and move it stops ancestors such as the scroll view from intercepting the gesture
     * and sets the flag. Up releases the ancestors and clears the flag. Other actions, such as
     * cancel, only clear the flag. The returned flag reports whether the event was consumed.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Log.e("calendar",event.getAction()+"/"+v);
            if(event.getAction()==MotionEvent.ACTION_DOWN|| event.getAction()==MotionEvent.ACTION_MOVE) {
                // 不允许父布局拦截触摸事件
                v.getParent().requestDisallowInterceptTouchEvent(true);
                isCalendarTouch = true;
            }
            else if(event.getAction()==MotionEvent.ACTION_UP)
            {
                v.getParent().requestDisallowInterceptTouchEvent(false);
                isCalendarTouch = false;
            }
            else
                isCalendarTouch = false;

            return isCalendarTouch;
        }
    };

    /**
     * Acts only while the calendar is being touched. A swipe up of more than 20 pixels moves to
     * the next month; for example, from y 300 to y 250 gives a difference of 50. A swipe down of
     * more than 20 pixels moves back a month, and smaller movements change nothing. It always
     * returns false, leaving the fling unconsumed.
     */
    private class CommonGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Log.e("calendarGesture","");
            if(isCalendarTouch){
                if(e1.getY()-e2.getY() > 20.00){
                    calibrateView.nextMonth();
                }
                else if(e1.getY()-e2.getY() < -20.00){
                    calibrateView.lastMonth();
                }
            }
            return false;
        }
    }
}
