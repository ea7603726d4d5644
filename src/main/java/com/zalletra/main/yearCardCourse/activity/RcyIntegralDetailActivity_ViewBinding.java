/*
 * Binds RcyIntegralDetailActivity's back button and four detail texts to their views, sending
 * back-button taps to the no-argument onViewClicked, and undoes all of it in a single allowed
 * unbind.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletra.main.R;

public class RcyIntegralDetailActivity_ViewBinding<T extends RcyIntegralDetailActivity> implements Unbinder {
  protected T target;

  private View mainTopLeftView;

  /**
   * Looks up every view in source and throws IllegalStateException on the first id that is missing
   * or of the wrong type.
   */
  @UiThread
  public RcyIntegralDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no view, so the tapped view p0 is dropped.
        target.onViewClicked();
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    // These four texts are only stored here; the activity's bindViews writes them.
    target.tvIntegalCount = Utils.findRequiredViewAsType(source, R.id.tv_integal_count, "field 'tvIntegalCount'", TextView.class);
    target.tvIntegalType = Utils.findRequiredViewAsType(source, R.id.tv_integal_type, "field 'tvIntegalType'", TextView.class);
    target.tvIntegalTime = Utils.findRequiredViewAsType(source, R.id.tv_integal_time, "field 'tvIntegalTime'", TextView.class);
    target.tvIntegalDetail = Utils.findRequiredViewAsType(source, R.id.tv_integal_detail, "field 'tvIntegalDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.tvIntegalCount = null;
    target.tvIntegalType = null;
    target.tvIntegalTime = null;
    target.tvIntegalDetail = null;

    // The listener captures target, so leaving it attached would keep the activity reachable from
    // the view.
    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;

    this.target = null;
  }
}
