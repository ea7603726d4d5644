// Generated code from Butter Knife. Do not modify!
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

public class LiveAndChairActivitySecond_ViewBinding implements Unbinder {
  private LiveAndChairActivitySecond target;

  /**
   * Holds the back button so unbind can remove the click listener installed on it.
   */
  private View view2131297841;

  @UiThread
  public LiveAndChairActivitySecond_ViewBinding(LiveAndChairActivitySecond target) {
    // Uses the decor view as the search root, covering the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveAndChairActivitySecond_ViewBinding(final LiveAndChairActivitySecond target,
      View source) {
    this.target = target;

    View view;
    // One required lookup feeds both the mainTopLeft field and the click routing; castView then
    // checks that the view is an ImageButton.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131297841 = view;
    // The debouncing listener filters rapid repeat taps before forwarding the tapped view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    // listViewType must be a RecyclerView and listView a plain ListView; either lookup throws if
    // the id is missing or the type differs.
    target.listViewType = Utils.findRequiredViewAsType(source, R.id.listViewType, "field 'listViewType'", RecyclerView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAndChairActivitySecond target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.listViewType = null;
    target.listView = null;

    // Removing the listener drops its reference to target, so the button no longer reaches the
    // activity after unbind.
    view2131297841.setOnClickListener(null);
    view2131297841 = null;
  }
}
