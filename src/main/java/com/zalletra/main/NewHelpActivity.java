/*
 * Static help screen: it shows its layout and lets the back button finish the activity.
 */
package com.zalletra.main;

import android.view.View;
import android.widget.ImageButton;

import com.zalletra.base.BaseActivity;

/**
 * The help page the first header of ActivityHelp opens; its text is in the layout.
 */
public class NewHelpActivity extends BaseActivity {

    private ImageButton main_top_left;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_new_help;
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
        // The activity is the listener, so onClick checks the id before finishing.
        main_top_left.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.main_top_left) {
            finish();
        }
    }
}
