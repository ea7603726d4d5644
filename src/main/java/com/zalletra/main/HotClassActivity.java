/*
 * Shows three fragments in a pager whose page is chosen through a radio group: each radio id maps
 * to index 0, 1 or 2, matching the order in which intData adds the fragments. The search text
 * opens SerashActivity and closes this screen, and the back image just closes it. The
 * pull-to-refresh callbacks do no loading: a header refresh is completed at once and a footer
 * refresh is ignored.
 */
package com.zalletra.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalletra.adapters.SelcectPagerAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.fragment.HotAllClassFragment;
import com.zalletra.fragment.HotReadMethodFragment;
import com.zalletra.fragment.HotWriteMethodFragment;
import com.zalletra.utils.StatusBarUtil;
import com.zalletra.view.NoTouchViewPager;
import com.zalletra.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class HotClassActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    private NoTouchViewPager viewPager;
    private RadioGroup radioGroup;//微课 阅读 写方法
    private ImageButton main_img_left;
    private TextView ed_text;
    private List<Fragment> listFragment;
    private SelcectPagerAdapter frAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour is applied after the base onCreate has run.
        StatusBarUtil.setStatusBarColor(HotClassActivity.this, 0xff22ccdb);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_selbook_newhot;
    }

    @Override
    protected void bindViews() {
        main_img_left = (ImageButton) findViewById(R.id.main_img_left_old);
        // Click listeners for these two views are attached here, while the radio group gets its
        // listener in initListeners.
        main_img_left.setOnClickListener(this);
        ed_text = (TextView) findViewById(R.id.ed_text);
        ed_text.setOnClickListener(this);
        viewPager = (NoTouchViewPager) findViewById(R.id.viewPager);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id not listed here leaves the current page unchanged.
                switch (checkedId) {
                    case R.id.rb_allc:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_read:
                        viewPager.setCurrentItem(1);
                        break;
                    case R.id.rb_write:
                        viewPager.setCurrentItem(2);
                        break;
                }
            }
        });

    }


    @Override
    protected void intData() {
        super.intData();
        // The order of these adds fixes the page indices the radio group uses: fg1 is page 0, fg2
        // page 1 and fg3 page 2.
        listFragment = new ArrayList<Fragment>();
        Fragment fg1 = new HotAllClassFragment();
        listFragment.add(fg1);
        Fragment fg2 = new HotReadMethodFragment();
        listFragment.add(fg2);
        Fragment fg3 = new HotWriteMethodFragment();
        listFragment.add(fg3);
        frAdapter = new SelcectPagerAdapter(getSupportFragmentManager(), listFragment);
        viewPager.setAdapter(frAdapter);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {

    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Completes the header refresh immediately so the indicator is dismissed without reloading
        // anything.
        view.onHeaderRefreshComplete();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ed_text:
                startActivity(new Intent(context, SerashActivity.class));
                // Because this screen finishes after starting search, going back from search does
                // not return here.
                finish();
                break;
            case R.id.main_img_left_old:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
