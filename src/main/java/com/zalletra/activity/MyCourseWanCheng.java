package com.zalletra.activity;

import android.view.View;
import android.widget.ImageButton;

import com.zalletra.base.BaseActivity;
import com.zalletra.main.R;

/**
 * A chapter's completed work, opened from the unfinished-jobs list with memberId and chaptersid.
 * No screen of the tree says what it loads for them; it shows its layout and closes on back.
 */
public class MyCourseWanCheng extends BaseActivity {

    private ImageButton main_top_left;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_my_course_wancheng;
    }

    @Override
    protected void bindViews() {
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
        main_top_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.main_top_left) {
            finish();
        }
    }
}
