/*
 * Binds the activity's view fields to views found under a source view and clears them again. The
 * constructor looks up each id, with findRequiredViewAsType also checking the view's type and the
 * description string naming the field in any error. unbind nulls every field and then the stored
 * target, so each binding can be released only once.
 */
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyAchievementDeatilNew_ViewBinding<T extends MyAchievementDeatilNew> implements Unbinder {
    protected T target;

    @UiThread
    public MyAchievementDeatilNew_ViewBinding(T target, View source) {
        this.target = target;

        // A required lookup fails with an exception naming the field when the id is missing from
        // the layout.
        target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
        target.btnAchievement = Utils.findRequiredViewAsType(source, R.id.btn_achievement, "field 'btnAchievement'", Button.class);
        target.viewAchievement = Utils.findRequiredView(source, R.id.view_achievement, "field 'viewAchievement'");
        target.btnClassjob = Utils.findRequiredViewAsType(source, R.id.btn_classjob, "field 'btnClassjob'", Button.class);
        target.viewClassjob = Utils.findRequiredView(source, R.id.view_classjob, "field 'viewClassjob'");
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.mainTopLeft = Utils.findRequiredViewAsType(source, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
        target.mainTopRight = Utils.findRequiredViewAsType(source, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
        target.linear_rb = Utils.findRequiredViewAsType(source, R.id.linear_rb, "field 'linear_rb'", LinearLayout.class);

    }

    /**
     * A second call finds target null and throws IllegalStateException instead of clearing the
     * fields again.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mainTopTitle = null;
        target.btnAchievement = null;
        target.viewAchievement = null;
        target.btnClassjob = null;
        target.viewClassjob = null;
        target.viewpager = null;
        target.mainTopLeft = null;
        target.mainTopRight = null;
        target.linear_rb = null;

        // Clearing target marks the binding as released for the check at the start of unbind.
        this.target = null;
    }
}
