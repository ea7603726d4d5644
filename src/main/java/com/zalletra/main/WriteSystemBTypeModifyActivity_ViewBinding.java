/*
 * Connects WriteSystemBTypeModifyActivity's fields to views found in the given source view and
 * sends clicks on both title-bar buttons to its onViewClicked. unbind clears those fields and the
 * click listeners, and can be called only once.
 */
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WriteSystemBTypeModifyActivity_ViewBinding<T extends WriteSystemBTypeModifyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listeners after the target's own fields have been
   * cleared.
   */
  private View mainTopLeftView;
  private View mainTopRightView;

  /**
   * findRequiredView and castView throw if an id is missing or the view has another type, so the
   * layout must contain all four views. DebouncingOnClickListener drops further clicks until its
   * posted re-enable runs, which keeps a double tap from calling onViewClicked twice.
   */
  @UiThread
  public WriteSystemBTypeModifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.linearAll = Utils.findRequiredViewAsType(source, R.id.linear_all, "field 'linearAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearAll = null;
    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainTopRight = null;

    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    mainTopRightView.setOnClickListener(null);
    mainTopRightView = null;

    this.target = null;
  }
}
