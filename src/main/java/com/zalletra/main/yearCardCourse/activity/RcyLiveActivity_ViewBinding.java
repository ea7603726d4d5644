/*
 * Connects RcyLiveActivity's twelve @BindView fields and its onViewClicked handler to views found
 * under the source view, and undoes this in unbind. Each of the five clickable views is saved in a
 * private field and gets a DebouncingOnClickListener that forwards to target.onViewClicked; the
 * other seven views are only assigned. unbind nulls every bound field, detaches the five listeners
 * and clears target, so a second call throws IllegalStateException.
 */
package com.zalletra.main.yearCardCourse.activity;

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

public class RcyLiveActivity_ViewBinding<T extends RcyLiveActivity> implements Unbinder {
  protected T target;

  /**
   * These private copies of the clickable views let unbind remove their listeners after the
   * target's fields have already been nulled.
   */
  private View mainTopLeftView;

  private View mainTopRightView;

  private View tvLiveTypeView;

  private View tvLivingView;

  private View tvLivedView;

  /**
   * Utils.findRequiredView fails with the given description when an id is missing from the layout.
   * The description names the field and the method, so a broken layout shows which binding failed.
   */
  @UiThread
  public RcyLiveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    // castView checks that the view found is an ImageButton, and reports the field name if it is
    // not.
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_top_right, "field 'mainTopRight' and method 'onViewClicked'");
    target.mainTopRight = Utils.castView(view, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
    mainTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLiveName = Utils.findRequiredViewAsType(source, R.id.tv_live_name, "field 'tvLiveName'", TextView.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_live_type, "field 'tvLiveType' and method 'onViewClicked'");
    target.tvLiveType = Utils.castView(view, R.id.tv_live_type, "field 'tvLiveType'", TextView.class);
    tvLiveTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredView(source, R.id.title_view, "field 'titleView'");
    view = Utils.findRequiredView(source, R.id.tv_living, "field 'tvLiving' and method 'onViewClicked'");
    target.tvLiving = Utils.castView(view, R.id.tv_living, "field 'tvLiving'", TextView.class);
    tvLivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLiving = Utils.findRequiredView(source, R.id.view_living, "field 'viewLiving'");
    view = Utils.findRequiredView(source, R.id.tv_lived, "field 'tvLived' and method 'onViewClicked'");
    target.tvLived = Utils.castView(view, R.id.tv_lived, "field 'tvLived'", TextView.class);
    tvLivedView = view;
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
    // This guard makes unbind usable only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainTopRight = null;
    target.tvLiveName = null;
    target.tvLiveTime = null;
    target.tvLiveType = null;
    target.titleView = null;
    target.tvLiving = null;
    target.viewLiving = null;
    target.tvLived = null;
    target.viewLived = null;
    target.viewpager = null;

    // Listeners are removed through the saved views, because the target's fields were nulled just
    // above.
    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    mainTopRightView.setOnClickListener(null);
    mainTopRightView = null;
    tvLiveTypeView.setOnClickListener(null);
    tvLiveTypeView = null;
    tvLivingView.setOnClickListener(null);
    tvLivingView = null;
    tvLivedView.setOnClickListener(null);
    tvLivedView = null;

    // Clearing target is what makes any later unbind call hit the guard.
    this.target = null;
  }
}
