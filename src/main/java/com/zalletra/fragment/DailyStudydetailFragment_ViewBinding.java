// Generated code from Butter Knife. Do not modify!
package com.zalletra.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zalletra.main.R;
import com.zalletra.view.SwiploadFooterView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds three views of DailyStudydetailFragment into its fields. It has the same contract as the
 * list binding: the fields are set at construction and nulled once by unbind.
 */
public class DailyStudydetailFragment_ViewBinding implements Unbinder {
  private DailyStudydetailFragment target;

  @UiThread
  public DailyStudydetailFragment_ViewBinding(DailyStudydetailFragment target, View source) {
    this.target = target;

    // The order of these three lookups has no effect. Each stands alone and throws if its view is
    // missing or has the wrong type.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.swipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'", SwiploadFooterView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyStudydetailFragment target = this.target;
    // Calling unbind twice throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.swipeLoadMoreFooter = null;
    target.swipeTarget = null;
  }
}
