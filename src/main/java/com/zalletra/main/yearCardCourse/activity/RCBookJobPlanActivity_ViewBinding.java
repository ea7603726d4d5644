// Generated code from Butter Knife. Do not modify!
package com.zalletra.main.yearCardCourse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalletra.main.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the book job plan activity's header, more-about text, list, bottom panels and a
 * tv_zhangtai label. Three views get click listeners routed to the activity's onViewClicked. The
 * one-argument constructor uses the window's decor view as root, and the two-argument one does the
 * lookups. unbind nulls the fields and then detaches the three listeners.
 */
public class RCBookJobPlanActivity_ViewBinding implements Unbinder {
  private RCBookJobPlanActivity target;

  /**
   * Keeps the back button, tvFinish and llBottomDetail so unbind can remove their listeners.
   */
  private View view2131297841;

  private View view2131297891;

  private View view2131297042;

  /**
   * Searches the whole window via getDecorView, so the activity must already have set its content
   * view or the required lookups throw.
   */
  @UiThread
  public RCBookJobPlanActivity_ViewBinding(RCBookJobPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The order here is header, text, list, then bottom area. A missing id stops binding at that
   * point with IllegalStateException.
   */
  @UiThread
  public RCBookJobPlanActivity_ViewBinding(final RCBookJobPlanActivity target, View source) {
    this.target = target;

    View view;
    // mainTopLeft is required as an ImageButton; castView on the next line rejects any other
    // class.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131297841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each click source calls the same onViewClicked with the tapped view; the activity must
        // branch on p0.
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.tvMoreAbout = Utils.findRequiredViewAsType(source, R.id.tv_more_about, "field 'tvMoreAbout'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    view2131297891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llBottomDetail is clickable while llBottomFinish below is bound only as a field, so taps on
    // the latter are not handled by this class.
    view = Utils.findRequiredView(source, R.id.ll_bottom_detail, "field 'llBottomDetail' and method 'onViewClicked'");
    target.llBottomDetail = Utils.castView(view, R.id.ll_bottom_detail, "field 'llBottomDetail'", LinearLayout.class);
    view2131297042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomFinish = Utils.findRequiredViewAsType(source, R.id.ll_bottom_finish, "field 'llBottomFinish'", LinearLayout.class);
    // The field name tv_zhangtai is used exactly as declared in the activity; renaming it there
    // requires matching this assignment and the one in unbind.
    target.tv_zhangtai = Utils.findRequiredViewAsType(source, R.id.tv_zhangtai, "field 'tv_zhangtai'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RCBookJobPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the null check.
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.tvMoreAbout = null;
    target.recy = null;
    target.tvFinish = null;
    target.llBottomDetail = null;
    target.llBottomFinish = null;
    target.tv_zhangtai = null;

    // The listeners captured target, so they are removed explicitly to release the activity from
    // views that may still be referenced.
    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131297891.setOnClickListener(null);
    view2131297891 = null;
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
  }
}
