/*
 * Swapped into a ViewPager by reflection so that each page slide, whatever duration the pager asks
 * for, runs for scrollDuration milliseconds, 250 unless setScrollDuration changes it.
 */
package com.zalletra.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * ViewPager 翻页速度: a Scroller whose page slides take the set duration.
 */
public class ViewPagerScroller extends Scroller {

    private int scrollDuration = 250;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public void setScrollDuration(int duration) {
        this.scrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration passed in is ignored in favour of scrollDuration.
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    /** Puts this scroller into viewPager (its private mScroller field). */
    public void initViewPagerScroll(ViewPager viewPager) {
        try {
            // mScroller is a private field of the support ViewPager; if it cannot be found or set,
            // the trace is printed and the pager keeps its own scroller.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
