/*
 * Connects RCBookListActivityNew's view fields to its layout. The constructor finds each required
 * view by id in source, checks its type and assigns it to target, and unbind sets the same five
 * fields back to null. The binding holds target until unbind, so a second unbind finds it null and
 * throws IllegalStateException.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletra.main.R;

public class RCBookListActivityNew_ViewBinding<T extends RCBookListActivityNew> implements Unbinder {
  protected T target;

  @UiThread
  public RCBookListActivityNew_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view has another
    // type, and the quoted field name is used in that error.
    target.mainTopLeft = Utils.findRequiredViewAsType(source, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.mainTopRight = Utils.findRequiredViewAsType(source, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
    target.rcRecy = Utils.findRequiredViewAsType(source, R.id.rc_recy, "field 'rcRecy'", RecyclerView.class);
    target.llPalycard = Utils.findRequiredViewAsType(source, R.id.ll_palycard, "field 'llPalycard'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainTopRight = null;
    target.rcRecy = null;
    target.llPalycard = null;

    this.target = null;
  }
}
