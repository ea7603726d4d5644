/*
 * Binds the views of DailySentenceDetailActivityNew to its fields through ButterKnife. The
 * constructor looks up each id in the given source view and assigns the result to the matching
 * field of the target. unbind clears those fields again and drops the target. It must be called at
 * most once, because a second call throws.
 */
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zalletra.view.SwiploadFooterView;

public class DailySentenceDetailActivityNew_ViewBinding<T extends DailySentenceDetailActivityNew> implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null as the marker that the bindings
   * are cleared.
   */
  protected T target;

  @UiThread
  public DailySentenceDetailActivityNew_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the source, naming the field in the
    // message; the AsType variants also cast to the given class.
    target.viewPop = Utils.findRequiredView(source, R.id.viewPop, "field 'viewPop'");
    target.studyLisFramelayout = Utils.findRequiredViewAsType(source, R.id.studyLisFramelayout, "field 'studyLisFramelayout'", FrameLayout.class);
    target.viewStudtlistBlank = Utils.findRequiredView(source, R.id.view_studtlist_blank, "field 'viewStudtlistBlank'");
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ListView.class);
    target.swipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'", SwiploadFooterView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.rel_daily = Utils.findRequiredViewAsType(source, R.id.rel_daily, "field 'rel_daily'", RelativeLayout.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", ImageView.class);
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and fails instead of clearing the fields
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPop = null;
    target.studyLisFramelayout = null;
    target.viewStudtlistBlank = null;
    target.swipeTarget = null;
    target.swipeLoadMoreFooter = null;
    target.swipeToLoadLayout = null;
    target.rel_daily = null;
    target.tvRead = null;
    target.tvShare = null;
    target.tvTest = null;

    // Clearing the target last makes any further unbind call hit the check above.
    this.target = null;
  }
}
