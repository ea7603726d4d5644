/*
 * Shows a live course's home screen: a header, two pages of sessions in a ViewPager, and buttons
 * for a score list and a final report. Setup reads moocClassId from the launching Intent and the
 * token and member id from local storage. It then builds one SummerLiveCourseFragment per page,
 * completes the report URL and asks the presenter for home data. When the presenter answers
 * through homeData, the header is filled and each fragment gets its list. A "liveRoom" string
 * posted on EventBus repeats the request, and both page swipes and tab clicks keep the tab styling
 * in step through setLiveType.
 */
package com.zalletra.main.liveCourse.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.adapters.SelcectPagerAdapter;
import com.zalletra.main.R;
import com.zalletra.main.base.BaseActivityMvp;
import com.zalletra.main.liveCourse.LivePresenter;
import com.zalletra.main.liveCourse.LiveView;
import com.zalletra.main.liveCourse.bean.ReadingLiveCourseBean;
import com.zalletra.main.liveCourse.bean.ReadingLiveCourseDetailBean;
import com.zalletra.main.liveCourse.fragment.SummerLiveCourseFragment;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SummerLiveCourseActivity extends BaseActivityMvp<LivePresenter> implements LiveView {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;

    @BindView(R.id.tv_live_name)
    TextView tvLiveName;
    @BindView(R.id.tv_live_time)
    TextView tvLiveTime;
    @BindView(R.id.iv_score_list)
    ImageView ivScoreList;
    @BindView(R.id.iv_final_report)
    ImageView ivFinalReport;
    @BindView(R.id.tv_living)
    TextView tvLiving;
    @BindView(R.id.view_living)
    View viewLiving;
    @BindView(R.id.tv_lived)
    TextView tvLived;
    @BindView(R.id.view_lived)
    View viewLived;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private List<Fragment> mList = new ArrayList<>();

    private SummerLiveCourseFragment rcyLivingFragment;
    private SummerLiveCourseFragment rcyLivedFragment;

    /**
     * Read from the launching Intent's "moocClassId" extra. It goes into both fragment bundles,
     * the report URL, the home data request and the score list Intent, and it stays null if the
     * extra was absent.
     */
    private String moocClassId;
    /**
     * Set in bindViews to the most recently bound activity; cleared when that one is destroyed.
     */
    public static SummerLiveCourseActivity instance;
    private String token;
    private String memberId;
    /**
     * Base report address. initViews appends the query once, so with moocClassId 42 and memberId 7
     * it becomes ...vc_course_report.html?moocClassId=42&memberId=7.
     */
    private String vc_course_report = "https://c.reading-course.example/vc_course_report.html";
    /**
     * Set by homeData. Until then, a score list click passes a null courseName extra.
     */
    private String courseName;

    @Override
    protected LivePresenter createPresenter() {
        return new LivePresenter();
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        moocClassId = getIntent().getStringExtra("moocClassId");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_summer_live_course;
    }

    /**
     * Registers with EventBus so onDataSynEvent receives posts, and onDestroy unregisters.
     * initViews builds the report URL from memberId, so if initViews ran before this method the
     * query would carry the text "null".
     */
    @Override
    protected void bindViews() {
        instance = this;
        EventBus.getDefault().register(this);
        token = StoreUtils.getProperty(context, "token");
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        mainTopTitle.setText("课程主页");
    }

    @Override
    protected void initViews() {
        // The order of mList fixes the page indexes: page 0 is the type 0 fragment and page 1 is
        // the type 1 fragment. onPageSelected and the tab clicks both rely on this order.
        rcyLivingFragment = new SummerLiveCourseFragment();
        Bundle b=new Bundle();
        b.putInt("type",0);
        b.putString("moocClassId",moocClassId);
        rcyLivingFragment.setArguments(b);
        mList.add(rcyLivingFragment);
        rcyLivedFragment = new SummerLiveCourseFragment();
        Bundle b1=new Bundle();
        b1.putInt("type",1);
        b1.putString("moocClassId",moocClassId);
        rcyLivedFragment.setArguments(b1);
        mList.add(rcyLivedFragment);
        vc_course_report=vc_course_report+"?moocClassId="+moocClassId+"&memberId="+memberId;
        viewpager.setAdapter(new SelcectPagerAdapter(getSupportFragmentManager(),mList));
    }

    @Override
    protected void initListeners() {
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 selects the living tab styling, and any other index selects the lived
                // styling.
                setLiveType(i == 0);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        mPresenter.getHomeData(memberId, token, moocClassId);
    }
    /**
     * Delivered on the main thread. Every String posted on the default bus reaches this method,
     * but only "liveRoom" triggers a refetch with the same ids.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String event){
        if ("liveRoom".equals(event)){
            LogUtil.e("ssssssss","sdffsdf");
            mPresenter.getHomeData(memberId, token, moocClassId);
        }
    }

    @OnClick({R.id.main_top_left, R.id.rl_living, R.id.rl_lived,R.id.iv_score_list,R.id.iv_final_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_final_report:
                //期终报告
                Utils.isOldWebview(context, vc_course_report, 9);
                break;
            case R.id.iv_score_list:
                //本班得分列表
                Intent intent = new Intent(context, RankActivity.class);
                intent.putExtra("moocClassId", moocClassId);
                intent.putExtra("courseName", courseName);
                startActivity(intent);
                break;
            case R.id.main_top_left:
                finish();
                break;
            case R.id.rl_lived:
                // setLiveType is also called directly because the ViewPager reports no page change
                // when the chosen page is already current.
                viewpager.setCurrentItem(1);
                setLiveType(false);
                break;
            case R.id.rl_living:
                viewpager.setCurrentItem(0);
                setLiveType(true);
                break;
            default:
                break;
        }
    }

    /**
     * true highlights the living tab: its underline shows and its text turns dark, while the lived
     * tab's underline hides and its text turns grey. false does the reverse.
     */
    private void setLiveType(boolean isTrue) {
        if (isTrue) {
            viewLived.setVisibility(View.GONE);
            viewLiving.setVisibility(View.VISIBLE);
            tvLived.setTextColor(Color.parseColor("#FF777777"));
            tvLiving.setTextColor(Color.parseColor("#FF1B2124"));
        } else {
            viewLived.setVisibility(View.VISIBLE);
            viewLiving.setVisibility(View.GONE);
            tvLived.setTextColor(Color.parseColor("#FF1B2124"));
            tvLiving.setTextColor(Color.parseColor("#FF777777"));
        }
    }

    @Override
    public void homeData(ReadingLiveCourseBean responseData) {
        courseName = responseData.getData().getCourseTitle();
        tvLiveName.setText(responseData.getData().getCourseTitle());
        tvLiveTime.setText(responseData.getData().getCourseContinuDate());
        // Only the exact string "1" shows the final report button. Any other value, including
        // null, hides it.
        if ("1".equals(responseData.getData().getConclustionflag())){
            ivFinalReport.setVisibility(View.VISIBLE);
        }else {
            ivFinalReport.setVisibility(View.GONE);
        }
        // Ended sessions go to the lived page's fragment and in-progress sessions go to the living
        // page's fragment. Both fragments are created in initViews, so a homeData call before
        // initViews would fail on null.
        rcyLivedFragment.setBackDataChange(responseData.getData().getEndList(), responseData.getData().getCourseTitle());
        rcyLivingFragment.setLiveDataChange(responseData.getData().getProgressList(), responseData.getData().getCourseTitle());

    }

    @Override
    public void liveCourseDetail(ReadingLiveCourseDetailBean responseData) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The reference is cleared only when it still points to this activity, so destroying an
        // older instance does not wipe a newer one's reference.
        if (instance == this) instance = null;
    }

}
