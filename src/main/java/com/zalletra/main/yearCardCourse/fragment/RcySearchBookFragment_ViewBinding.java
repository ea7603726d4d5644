// Generated code from Butter Knife. Do not modify!
package com.zalletra.main.yearCardCourse.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zalletra.main.R;
import com.zalletra.view.SwiploadFooterView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the swipe-to-load parts of the search fragment: the list as swipeTarget, the load-more
 * footer and the SwipeToLoadLayout around them. Each required lookup fails in the constructor if
 * its id is missing or of another type. unbind clears all three fields.
 */
public class RcySearchBookFragment_ViewBinding implements Unbinder {
  private RcySearchBookFragment target;

  @UiThread
  public RcySearchBookFragment_ViewBinding(RcySearchBookFragment target, View source) {
    this.target = target;

    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    // The footer must be a SwiploadFooterView under the id swipe_load_more_footer in the layout.
    target.swipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'", SwiploadFooterView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RcySearchBookFragment target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.swipeLoadMoreFooter = null;
    target.swipeToLoadLayout = null;
  }
}
