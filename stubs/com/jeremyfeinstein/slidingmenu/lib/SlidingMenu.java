// Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu.lib), which no registry serves: only the
// members the app calls. It keeps the settings; the menu itself is not drawn.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class SlidingMenu extends RelativeLayout {

    private final List<View> ignoredViews = new ArrayList<>();
    private int touchModeAbove;
    private boolean open;

    public SlidingMenu(Context context) {
        super(context);
    }

    /** Swipes that start on v are left to v. */
    public void addIgnoredView(View v) {
        ignoredViews.add(v);
    }

    /** Opens the menu if closed, closes it if open. */
    public void toggle() {
        open = !open;
    }

    /** 0 margin, 1 full screen, 2 none. */
    public void setTouchModeAbove(int mode) {
        touchModeAbove = mode;
    }
}
