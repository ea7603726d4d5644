/*
 * Shows the orders screen: it sets the header title, places one DingdanFragment into fl_layout,
 * and lets the back button finish the activity.
 */
package com.zalletra.main;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalletra.base.BaseActivity;
import com.zalletra.fragment.DingdanFragment;

/**
 * 我的订单: the header and the order list of DingdanFragment.
 */
public class MyDingdanActivityNew extends BaseActivity {
    private ImageButton main_top_left;
    private TextView main_top_title;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_my_dingdan_new;
    }

    @Override
    protected void bindViews() {
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
    }

    @Override
    protected void initViews() {
        main_top_title.setText("我的订单");
        // The null check keeps a second DingdanFragment out of fl_layout when the fragment manager
        // already holds one, such as after recreation.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_layout) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_layout, new DingdanFragment()).commit();
        }
    }

    @Override
    protected void initListeners() {
        // The activity itself listens, so onClick must filter by id.
        main_top_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.main_top_left) {
            finish();
        }
    }
}
