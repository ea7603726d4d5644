// Generated code from Butter Knife. Do not modify!
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class LiveAndChairActviity_ViewBinding implements Unbinder {
  private LiveAndChairActviity target;

  /**
   * Keeps the back button so unbind can clear its click listener.
   */
  private View view2131297841;

  @UiThread
  public LiveAndChairActviity_ViewBinding(LiveAndChairActviity target) {
    // Without an explicit root, ids are resolved from the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveAndChairActviity_ViewBinding(final LiveAndChairActviity target, View source) {
    this.target = target;

    View view;
    // A single required lookup of main_top_left fills the field and gets the click handler;
    // castView then verifies the ImageButton type.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'main_top_left' and method 'onViewClicked'");
    target.main_top_left = Utils.castView(view, R.id.main_top_left, "field 'main_top_left'", ImageButton.class);
    view2131297841 = view;
    // Taps pass through a debouncing listener, which filters quick repeats, and reach
    // onViewClicked with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'tvTitle'", TextView.class);
    // The list is bound from the swipe_target id, not from a list-named id; it must be a ListView
    // or the lookup throws.
    target.lstView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'lstView'", ListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAndChairActviity target = this.target;
    // Clearing target first makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_top_left = null;
    target.tvTitle = null;
    target.lstView = null;
    target.swipeToLoadLayout = null;

    // The listener is detached after the fields are nulled, ending the button's hold on the
    // activity.
    view2131297841.setOnClickListener(null);
    view2131297841 = null;
  }
}
