package com.zalletra.base;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A page of a ViewPager that is not a fragment: fl_layout is its view, which initData fills.
 */
public abstract class Pager {

    public Context context;
    public FrameLayout fl_layout;

    public Pager(Context context) {
        this.context = context;
        fl_layout = new FrameLayout(context);
    }

    public abstract void initData();
}
