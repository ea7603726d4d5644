/*
 * Connects ReadMethodLiveCourseActivity to its layout. The constructor looks up each required view
 * in the source view by id, casts it to the field's type and stores it in the target. For the back
 * button and the two tab labels, it also installs a click listener that forwards to onViewClicked.
 * unbind reverses this by nulling every field, detaching the three listeners and clearing target,
 * so it may run only once per binding.
 */
package com.zalletra.main.liveCourse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletra.main.R;

public class ReadMethodLiveCourseActivity_ViewBinding<T extends ReadMethodLiveCourseActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View view2131297841;

  private View view2131299217;

  private View view2131299216;

  @UiThread
  public ReadMethodLiveCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // every listed id must exist.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131297841 = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick, which passes the
    // tapped view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.mainTopRight = Utils.findRequiredViewAsType(source, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
    target.tvLiveName = Utils.findRequiredViewAsType(source, R.id.tv_live_name, "field 'tvLiveName'", TextView.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_living, "field 'tvLiving' and method 'onViewClicked'");
    target.tvLiving = Utils.castView(view, R.id.tv_living, "field 'tvLiving'", TextView.class);
    view2131299217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLiving = Utils.findRequiredView(source, R.id.view_living, "field 'viewLiving'");
    view = Utils.findRequiredView(source, R.id.tv_lived, "field 'tvLived' and method 'onViewClicked'");
    target.tvLived = Utils.castView(view, R.id.tv_lived, "field 'tvLived'", TextView.class);
    view2131299216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLived = Utils.findRequiredView(source, R.id.view_lived, "field 'viewLived'");
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainTopRight = null;
    target.tvLiveName = null;
    target.tvLiveTime = null;
    target.tvLiving = null;
    target.viewLiving = null;
    target.tvLived = null;
    target.viewLived = null;
    target.viewpager = null;
    // The listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture target.
    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131299217.setOnClickListener(null);
    view2131299217 = null;
    view2131299216.setOnClickListener(null);
    view2131299216 = null;

    this.target = null;
  }
}
