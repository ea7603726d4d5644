/*
 * Declares an activity built on BaseActivity that reports 0 as its content view id and leaves its
 * view and listener setup hooks empty.
 */
package com.zalletra.main;

import com.zalletra.base.BaseActivity;

public class VoiceLineTestActvity extends BaseActivity {
    @Override
    protected int getContentViewResId() {

        return 0;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void initListeners() {

    }
}
