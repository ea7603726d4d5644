/*
 * Connects an InviteCashBackActivity to its views. The constructor finds each bound field's view
 * by id inside the source view and assigns it, and routes taps on main_top_left to onViewClicked
 * through a debouncing listener. unbind reverses this by nulling every bound field and removing
 * that listener; after that the target reference is cleared, so a second unbind throws.
 */
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InviteCashBackActivity_ViewBinding<T extends InviteCashBackActivity> implements Unbinder {
  protected T target;

  /**
   * Kept here so unbind can still detach the click listener after the target's field has been
   * nulled.
   */
  private View mainTopLeftView;

  @UiThread
  public InviteCashBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws with a message naming the field if the id is missing from the source view or has the
    // wrong type.
    target.titlebarBlack = Utils.findRequiredViewAsType(source, R.id.titlebar_black, "field 'titlebarBlack'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'viewBar'");
    View view;
    // The lookup and the cast are separate steps because this one view serves both a field and the
    // click method, and the error text names both.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked does not run twice for one
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopLeftimg2 = Utils.findRequiredViewAsType(source, R.id.main_top_leftimg2, "field 'mainTopLeftimg2'", ImageButton.class);
    target.mainTopLeft2 = Utils.findRequiredViewAsType(source, R.id.main_top_left2, "field 'mainTopLeft2'", TextView.class);
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.mainTopRight = Utils.findRequiredViewAsType(source, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
    target.mainTopBtnRight = Utils.findRequiredViewAsType(source, R.id.main_top_btn_right, "field 'mainTopBtnRight'", Button.class);
    target.mainImgRight = Utils.findRequiredViewAsType(source, R.id.main_img_right, "field 'mainImgRight'", ImageView.class);
    target.titleView = Utils.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.relTitleAll = Utils.findRequiredViewAsType(source, R.id.rel_title_all, "field 'relTitleAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may be called only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebarBlack = null;
    target.recyclerView = null;
    target.viewBar = null;
    target.mainTopLeft = null;
    target.mainTopLeftimg2 = null;
    target.mainTopLeft2 = null;
    target.mainTopTitle = null;
    target.mainTopRight = null;
    target.mainTopBtnRight = null;
    target.mainImgRight = null;
    target.titleView = null;
    target.relTitleAll = null;

    // Removing the listener drops the view's reference to the target, which the listener holds.
    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;

    this.target = null;
  }
}
