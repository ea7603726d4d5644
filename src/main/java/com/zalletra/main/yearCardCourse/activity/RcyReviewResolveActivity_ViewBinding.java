/*
 * Connects RcyReviewResolveActivity's annotated fields to views found by id in a source view and
 * routes clicks on the two top-bar views to onViewClicked. Any required view that is missing or of
 * the wrong type makes the lookup fail with a message naming the field. unbind reverses the work:
 * it clears the fields, detaches the click listeners and drops the target, and calling it a second
 * time throws.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletra.main.R;

public class RcyReviewResolveActivity_ViewBinding<T extends RcyReviewResolveActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View mainTopLeftView;

  private View mainTopRightView;

  @UiThread
  public RcyReviewResolveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    // DebouncingOnClickListener drops a second click arriving before the first has been handled,
    // so onViewClicked is not run twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_top_right, "field 'mainTopRight' and method 'onViewClicked'");
    target.mainTopRight = Utils.castView(view, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
    mainTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mlist = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mlist'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding can be cleared only once; a second call finds a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainTopRight = null;
    target.mlist = null;

    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    mainTopRightView.setOnClickListener(null);
    mainTopRightView = null;

    this.target = null;
  }
}
