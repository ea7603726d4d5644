// Generated code from Butter Knife. Do not modify!
package com.zalletra.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zalletra.main.R;
import com.zalletra.view.SwiploadFooterView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the four views of DailyStudyListFragment from a root view into the fragment's fields and
 * clears them again in unbind. The fields are only usable between this constructor and unbind.
 */
public class DailyStudyListFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only so unbind can clear its fields. It becomes null after unbind, which
   * marks the binding as spent.
   */
  private DailyStudyListFragment target;

  @UiThread
  public DailyStudyListFragment_ViewBinding(DailyStudyListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The layout must
    // therefore contain all four views, or construction fails.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ListView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.swipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'", SwiploadFooterView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyStudyListFragment target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.tvClose = null;
    target.swipeLoadMoreFooter = null;
    target.swipeToLoadLayout = null;
  }
}
