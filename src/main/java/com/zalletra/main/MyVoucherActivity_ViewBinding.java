/*
 * Binds MyVoucherActivity's ten annotated view fields to views found under a root view, and clears
 * them again. The constructor fills each field on the UI thread, and unbind nulls them. Calling
 * unbind a second time throws.
 */
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyVoucherActivity_ViewBinding<T extends MyVoucherActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyVoucherActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mainTopLeft = Utils.findRequiredViewAsType(source, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.mainTopRight = Utils.findRequiredViewAsType(source, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
    target.btnUsingfragment = Utils.findRequiredViewAsType(source, R.id.btn_usingfragment, "field 'btnUsingfragment'", Button.class);
    target.viewUsingfragment = Utils.findRequiredView(source, R.id.view_usingfragment, "field 'viewUsingfragment'");
    target.btnUsedfragment = Utils.findRequiredViewAsType(source, R.id.btn_usedfragment, "field 'btnUsedfragment'", Button.class);
    target.viewUsedfragment = Utils.findRequiredView(source, R.id.view_usedfragment, "field 'viewUsedfragment'");
    target.btnVillusefragment = Utils.findRequiredViewAsType(source, R.id.btn_villusefragment, "field 'btnVillusefragment'", Button.class);
    target.viewVillusefragment = Utils.findRequiredView(source, R.id.view_villusefragment, "field 'viewVillusefragment'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpager = null;
    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainTopRight = null;
    target.btnUsingfragment = null;
    target.viewUsingfragment = null;
    target.btnUsedfragment = null;
    target.viewUsedfragment = null;
    target.btnVillusefragment = null;
    target.viewVillusefragment = null;

    // Clearing the target last releases this binding's reference to the activity and marks the
    // bindings as cleared for the check above.
    this.target = null;
  }
}
