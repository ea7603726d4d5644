// Generated code from Butter Knife. Do not modify!
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

public class RCBookTextPlanSubmitActivity_ViewBinding implements Unbinder {
  private RCBookTextPlanSubmitActivity target;

  /**
   * Holds the back button so unbind can detach its listener.
   */
  private View view2131297841;

  /**
   * Holds tvFinish so unbind can detach its listener.
   */
  private View view2131297891;

  @UiThread
  public RCBookTextPlanSubmitActivity_ViewBinding(RCBookTextPlanSubmitActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RCBookTextPlanSubmitActivity_ViewBinding(final RCBookTextPlanSubmitActivity target,
      View source) {
    this.target = target;

    View view;
    // A single lookup fills mainTopLeft and gets the click routing; castView verifies the
    // ImageButton type.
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
    // The three counts and editTime are bound without listeners, so the activity reads and writes
    // them itself.
    target.tvReadRange = Utils.findRequiredViewAsType(source, R.id.tv_read_range, "field 'tvReadRange'", TextView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tvReadCount'", TextView.class);
    target.tvSuggestCount = Utils.findRequiredViewAsType(source, R.id.tv_suggest_count, "field 'tvSuggestCount'", TextView.class);
    target.editTime = Utils.findRequiredViewAsType(source, R.id.edit_time, "field 'editTime'", EditText.class);
    // tvFinish routes to the same onViewClicked(View) as the back button, so the handler must
    // branch on the view's id.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    view2131297891 = view;
    // The debouncing listener filters rapid repeat taps on the finish button before forwarding.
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
    RCBookTextPlanSubmitActivity target = this.target;
    // Because target is nulled here, unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.tvReadRange = null;
    target.tvReadCount = null;
    target.tvSuggestCount = null;
    target.editTime = null;
    target.tvFinish = null;

    // Both listeners are removed, so neither button keeps the activity reachable after unbind.
    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131297891.setOnClickListener(null);
    view2131297891 = null;
  }
}
