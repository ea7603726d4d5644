// Generated code from Butter Knife. Do not modify!
package com.zalletra.main.detective.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalletra.main.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binder for DetectiveActivity: the constructor looks up three views, fills the
 * activity's fields and wires one click to onViewClicked(); unbind reverses all of it.
 */
public class DetectiveActivity_ViewBinding implements Unbinder {
  private DetectiveActivity target;

  private View view2131297841;

  @UiThread
  public DetectiveActivity_ViewBinding(DetectiveActivity target) {
    // Searching from the window's decor view lets the lookups find any view in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetectiveActivity_ViewBinding(final DetectiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // missing; castView likewise throws if the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131297841 = view;
    // The debouncing listener drops a tap that arrives before the previous one is handled, so a
    // quick double tap calls onViewClicked once; the view is kept in a field so unbind can detach
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.viewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'viewBar'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetectiveActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.viewBar = null;
    target.recyclerView = null;

    view2131297841.setOnClickListener(null);
    view2131297841 = null;
  }
}
