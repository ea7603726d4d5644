// Generated code from Butter Knife. Do not modify!
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zalletra.view.SwiploadFooterView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the activity's pull-to-load layout, its footer, its ListView and the title bar to fields
 * of the activity; no clicks are bound here.
 */
public class UserProfileLineActivity_ViewBinding implements Unbinder {
  private UserProfileLineActivity target;

  @UiThread
  public UserProfileLineActivity_ViewBinding(UserProfileLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProfileLineActivity_ViewBinding(UserProfileLineActivity target, View source) {
    this.target = target;

    // The view under swipe_load_more_footer must be a SwiploadFooterView, and the one under
    // swipeToLoadLayout a SwipeToLoadLayout; a layout using another class fails here with
    // IllegalStateException.
    target.swipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'", SwiploadFooterView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // Field rlTop is bound to the id rel_title_all; the exception message names the field, not the
    // id.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rel_title_all, "field 'rlTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProfileLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of running again.
    this.target = null;

    target.swipeLoadMoreFooter = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.rlTop = null;
  }
}
