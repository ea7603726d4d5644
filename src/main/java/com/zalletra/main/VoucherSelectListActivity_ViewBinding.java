/*
 * Links VoucherSelectListActivity's five view fields to views found by id under a root view, and
 * clears those links when asked. The constructor gets each view through
 * Utils.findRequiredViewAsType, which checks that the view exists and has the expected type. The
 * field name given to it is used in the error message. unbind sets every field and the target to
 * null.
 */
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VoucherSelectListActivity_ViewBinding<T extends VoucherSelectListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VoucherSelectListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or the view has a
    // different type.
    target.mainTopLeft = Utils.findRequiredViewAsType(source, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.mainTopRight = Utils.findRequiredViewAsType(source, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
    target.tvNoVoucher = Utils.findRequiredViewAsType(source, R.id.tv_no_voucher, "field 'tvNoVoucher'", TextView.class);
    target.listViewUse = Utils.findRequiredViewAsType(source, R.id.listView_use, "field 'listViewUse'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainTopRight = null;
    target.tvNoVoucher = null;
    target.listViewUse = null;

    this.target = null;
  }
}
