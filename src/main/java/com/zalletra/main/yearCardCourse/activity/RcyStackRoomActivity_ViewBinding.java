/*
 * Butterknife binding for RcyStackRoomActivity: it looks up the back button, title and recycler
 * view, wires the back button to the no-argument onViewClicked, and clears everything again in
 * unbind.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletra.main.R;

public class RcyStackRoomActivity_ViewBinding<T extends RcyStackRoomActivity> implements Unbinder {
  protected T target;

  /**
   * The back button is kept separately so that unbind can remove its listener after the target
   * field is cleared.
   */
  private View mainTopLeftView;

  @UiThread
  public RcyStackRoomActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing from the layout, and the message names both the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.rcRecy = Utils.findRequiredViewAsType(source, R.id.rc_recy, "field 'rcRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.rcRecy = null;

    // Removing the listener means the button no longer holds the listener that refers to the
    // activity.
    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;

    this.target = null;
  }
}
