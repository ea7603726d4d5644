/*
 * Binds the detail list activity's title bar, empty image, header layout and recycler from a
 * source view into the target's fields; the helper throws if a required view is missing or has the
 * wrong type. Both title-bar views get debouncing click listeners that forward to
 * target.onViewClicked, so rapid repeat taps are collapsed. unbind clears every bound field and
 * both listeners and can run once; a second call throws IllegalStateException.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletra.main.R;

public class RcyIntegralDetailListActivity_ViewBinding<T extends RcyIntegralDetailListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the left button's listener.
   */
  private View view2131297841;

  /**
   * Kept so unbind can remove the right title view's listener.
   */
  private View view2131297844;

  @UiThread
  public RcyIntegralDetailListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131297841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_top_right, "field 'mainTopRight' and method 'onViewClicked'");
    target.mainTopRight = Utils.castView(view, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
    view2131297844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.rlIntegralTop = Utils.findRequiredViewAsType(source, R.id.rl_integral_top, "field 'rlIntegralTop'", RelativeLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainTopRight = null;
    target.ivEmpty = null;
    target.rlIntegralTop = null;
    target.recy = null;

    // Removing the listeners drops their references to target along with the fields cleared above.
    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131297844.setOnClickListener(null);
    view2131297844 = null;

    this.target = null;
  }
}
