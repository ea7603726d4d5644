/*
 * Shows the agreement screen under a fixed title; its top-left button closes it by finishing the
 * activity.
 */
package com.zalletra.main;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalletra.base.BaseActivity;

/**
 * The registration agreement, opened from the agreement link of the registration forms; its text
 * is the string resource reg_proto.
 */
public class RegProtoActivity extends BaseActivity {
    private ImageButton main_top_left;
    private TextView main_top_title;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_reg_proto;
    }

    @Override
    protected void bindViews() {
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
    }

    @Override
    protected void initViews() {
        // Relies on bindViews having filled main_top_title first; the title is a literal string,
        // not a resource, so it is the same in every locale.
        main_top_title.setText("用户协议");
    }

    @Override
    protected void initListeners() {
        // Passing this requires BaseActivity to be a View.OnClickListener; clicks then reach
        // onClick below.
        main_top_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.main_top_left) {
            finish();
        }
    }
}
