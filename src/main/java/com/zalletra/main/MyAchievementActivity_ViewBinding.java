/*
 * Binds MyAchievementActivity's annotated fields to views found under a source view, and clears
 * them again in unbind. The constructor fills every field, and unbind nulls the same fields and
 * drops the target so that a second call fails.
 */
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyAchievementActivity_ViewBinding<T extends MyAchievementActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyAchievementActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from source or the view is
    // not of the expected class.
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.btnAchievement = Utils.findRequiredViewAsType(source, R.id.btn_achievement, "field 'btnAchievement'", Button.class);
    target.viewAchievement = Utils.findRequiredView(source, R.id.view_achievement, "field 'viewAchievement'");
    target.btnClassjob = Utils.findRequiredViewAsType(source, R.id.btn_classjob, "field 'btnClassjob'", Button.class);
    target.viewClassjob = Utils.findRequiredView(source, R.id.view_classjob, "field 'viewClassjob'");
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mainTopLeft = Utils.findRequiredViewAsType(source, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    target.mainTopRight = Utils.findRequiredViewAsType(source, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopTitle = null;
    target.btnAchievement = null;
    target.viewAchievement = null;
    target.btnClassjob = null;
    target.viewClassjob = null;
    target.viewpager = null;
    target.mainTopLeft = null;
    target.mainTopRight = null;

    // Dropping the target releases the activity and is what makes a repeated unbind detectable.
    this.target = null;
  }
}
