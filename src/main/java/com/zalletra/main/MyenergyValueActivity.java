/*
 * Shows the reading energy screen, with a two-page ViewPager (energy page, then ranking page) kept
 * in step with a two-button RadioGroup. The radio listener moves the pager and the page listener
 * checks the matching radio button, so either control drives the other through page index 0 or 1.
 * Separately, a delayed check opens PerfectActivity05 when the stored tpWxStatus is "0". That
 * prompt opens at most once per day, tracked by the stored showBindWxTime timestamp, and the
 * pending post is removed in onDestroy.
 */
package com.zalletra.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalletra.adapters.SelcectPagerAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.fragment.MyenergyValueFragment;
import com.zalletra.fragment.RankingLFragment;
import com.zalletra.utils.StoreUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的阅读能量
 */
public class MyenergyValueActivity extends BaseActivity {

    private TextView main_top_title;
    private ImageView main_top_left;
    private RadioButton rb_nengliang, rb_paihang;
    private RadioGroup radioGroup;
    private ViewPager viewPager;
    private SelcectPagerAdapter frAdapter;
    private List<Fragment> listFragment;
    String regNumber = null;
    /**
     * This one handler holds the delayed prompt, and onDestroy clears everything queued on it.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        // The check runs 1500 ms after creation, not during onCreate itself.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if ("0".equals(StoreUtils.getProperty(context, "tpWxStatus"))) {
                    //上次显示时间
                    String showTime = StoreUtils.getProperty(context, "showBindWxTime");
                    long time = new Date().getTime();
                    // A null or empty stored time counts as never shown, so the time is saved and
                    // the prompt opens at once.
                    if (showTime != null && !"".equals(showTime)) {
                        long oldTime = Long.parseLong(showTime);
                        // The gap must strictly exceed 86,400,000 ms, which is 24 hours. Example:
                        // if the time was saved at T, a check at T + 86,400,000 does not prompt,
                        // but one at T + 86,400,001 does and saves the new time.
                        if (time - oldTime > 24 * 60 * 60 * 1000  ) {
                            startActivity(new Intent(context, PerfectActivity05.class));
                            StoreUtils.setProperty(context, "showBindWxTime", "" + time);
                        }
                    } else {
                        StoreUtils.setProperty(context, "showBindWxTime", "" + time);
                        startActivity(new Intent(context, PerfectActivity05.class));
                    }
                }
            }
        }, 1500);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.myenergyvalue_activity;
    }

    @Override
    protected void bindViews() {
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        main_top_left = (ImageView) findViewById(R.id.main_top_left);
    }

    @Override
    protected void initViews() {
        main_top_title.setVisibility(View.VISIBLE);
        main_top_title.setText("阅读能量");
        main_top_title.setTextColor(Color.BLACK);
        // rb_left maps to page 0 and rb_right to page 1 in the listener below.
        rb_nengliang = (RadioButton) findViewById(R.id.rb_left);
        rb_nengliang.setText("阅读能量");
        rb_paihang = (RadioButton) findViewById(R.id.rb_right);
        rb_paihang.setText("排行榜");
    }

    @Override
    protected void initListeners() {
        main_top_left.setOnClickListener(this);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Ids other than the two buttons leave the pager as it is.
                switch (i) {
                    case R.id.rb_left:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_right:
                        viewPager.setCurrentItem(1);
                        break;
                }
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // The page index is used as the child index, so the group's first two children must be
            // RadioButtons in page order. Checking one raises onCheckedChanged, which calls
            // setCurrentItem for the page already shown, so the exchange stops there.
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) radioGroup.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void intData() {
        super.intData();
        // List order sets the pages: MyenergyValueFragment is page 0 and RankingLFragment is page
        // 1, matching rb_left and rb_right.
        listFragment = new ArrayList<>();
        Fragment fg1 = new MyenergyValueFragment();
        listFragment.add(fg1);
        Fragment fg2 = new RankingLFragment();
        listFragment.add(fg2);

        frAdapter = new SelcectPagerAdapter(getSupportFragmentManager(), listFragment);
        viewPager.setAdapter(frAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the pending prompt so it cannot start PerfectActivity05 after the screen is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
