/*
 * Screen with two tabs of evaluation lists: a ViewPager holds the unread-list fragment at page 0
 * and the read-list fragment at page 1. Each of the two buttons logs an analytics event and moves
 * the pager to its page. Swipes and button taps both end in onPageSelected, which calls
 * setTiltleTextState to mark the active tab. onResume and onPause forward to StatService so the
 * analytics service can time visits to the screen.
 */
package com.zalletra.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.zalletra.adapters.SelcectPagerAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.fragment.NoReadBEvaluatListFragment;
import com.zalletra.fragment.ReadBEvaluatListFragment;
import com.zalletra.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MyEvaluatListActivity extends BaseActivity {
    private ImageButton main_top_left;
    private TextView main_top_title;

    private Button btn_noSupport, btn_support;
    private View view_support, view_noSupport;
    private ViewPager workDetail_center_vp;
    /**
     * Order matters: index 0 is the unread list and index 1 the read list, matching the
     * setCurrentItem values in the button listeners and the position == 1 test.
     */
    private List<Fragment> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getContentViewResId() {

        return R.layout.activity_evaluat_list;
    }

    @Override
    protected void bindViews() {
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_title = (TextView) findViewById(R.id.main_top_title);

        btn_noSupport = (Button) findViewById(R.id.noSupport);
        btn_support = (Button) findViewById(R.id.support);
        view_support = findViewById(R.id.view_support);
        view_noSupport = findViewById(R.id.view_noSupport);
        workDetail_center_vp = (ViewPager) findViewById(R.id.workDetail_center_vp);
    }

    @Override
    protected void initViews() {
        main_top_title.setText("我的测评");
    }

    @Override
    protected void initListeners() {
        main_top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_noSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs one event with this id and label, then shows page 0.
                StatService.onEvent(context, "daodu_zhengzaidu", "导读-正在读", 1);
                workDetail_center_vp.setCurrentItem(0);
            }
        });
        btn_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(context, "daodu_haverade", "导读-我读过", 1);
                workDetail_center_vp.setCurrentItem(1);
            }
        });
        // Highlighting is only updated here, so swipes and button taps look the same.
        workDetail_center_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTiltleTextState(position == 1);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void intData() {
        super.intData();
        // The pager adapter gets the support fragment manager along with the two fragments, in the
        // order the tabs expect.
        list = new ArrayList<Fragment>();
        list.add(new NoReadBEvaluatListFragment());
        list.add(new ReadBEvaluatListFragment());
        workDetail_center_vp.setAdapter(new SelcectPagerAdapter(
                getSupportFragmentManager(), list));
    }


    /**
     * True marks the second button (green text, its underline shown) and false marks the first;
     * the other button turns grey and its underline is hidden but keeps its space.
     */
    protected void setTiltleTextState(boolean isSelectSupport) {
        if (isSelectSupport) {
            btn_noSupport.setTextColor(getResources().getColor(
                    R.color.color_text_A2A2A2));
            btn_support.setTextColor(getResources().getColor(
                    R.color.color_main_green));
            view_support.setVisibility(View.VISIBLE);
            view_noSupport.setVisibility(View.INVISIBLE);
        } else {
            btn_noSupport.setTextColor(getResources().getColor(
                    R.color.color_main_green));
            btn_support.setTextColor(getResources().getColor(
                    R.color.color_text_A2A2A2));
            view_support.setVisibility(View.INVISIBLE);
            view_noSupport.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("sdsdsda", "daDdwddWD");
        // Paired with StatService.onPause below so the analytics service can time how long the
        // screen is shown.
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
