/*
 * Connects RCBookTextPlanActivity's annotated view fields and its click handler to views inside
 * the given source view. The constructor looks up each view by id and casts it to the field's
 * type. For the back button, the finish button and the "more about" row, it also keeps the view
 * and attaches a debounced listener that forwards to onViewClicked. unbind reverses this by
 * clearing the fields, detaching those three listeners and dropping the target, so a second call
 * throws.
 */
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RCBookTextPlanActivity_ViewBinding<T extends RCBookTextPlanActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are held here only so unbind can remove their listeners.
   */
  private View view2131297540;

  private View view2131298581;

  private View view2131297338;

  @UiThread
  public RCBookTextPlanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131297540 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    view2131298581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType3SuggestCount = Utils.findRequiredViewAsType(source, R.id.tv_type3_suggest_count, "field 'tvType3SuggestCount'", TextView.class);
    target.tvType3TrueCount = Utils.findRequiredViewAsType(source, R.id.tv_type3_true_count, "field 'tvType3TrueCount'", TextView.class);
    target.tvMoudelName = Utils.findRequiredViewAsType(source, R.id.tv_moudel_name, "field 'tvMoudelName'", TextView.class);
    target.tvReadRange = Utils.findRequiredViewAsType(source, R.id.tv_read_range, "field 'tvReadRange'", TextView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tvReadCount'", TextView.class);
    target.tvFinishShow = Utils.findRequiredViewAsType(source, R.id.tv_finish_show, "field 'tvFinishShow'", TextView.class);
    target.tvMoreAbout = Utils.findRequiredViewAsType(source, R.id.tv_more_about, "field 'tvMoreAbout'", TextView.class);
    target.llShareTitle = Utils.findRequiredViewAsType(source, R.id.ll_share_title, "field 'llShareTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_about_more, "field 'llAboutMore' and method 'onViewClicked'");
    target.llAboutMore = Utils.castView(view, R.id.ll_about_more, "field 'llAboutMore'", LinearLayout.class);
    view2131297338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target being null means unbind already ran, so a repeated call fails here instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.tvFinish = null;
    target.tvType3SuggestCount = null;
    target.tvType3TrueCount = null;
    target.tvMoudelName = null;
    target.tvReadRange = null;
    target.tvReadCount = null;
    target.tvFinishShow = null;
    target.tvMoreAbout = null;
    target.llShareTitle = null;
    target.llAboutMore = null;
    target.ivFinish = null;

    // Detaching the listeners lets the views stop referring back to the activity through the
    // anonymous classes.
    view2131297540.setOnClickListener(null);
    view2131297540 = null;
    view2131298581.setOnClickListener(null);
    view2131298581 = null;
    view2131297338.setOnClickListener(null);
    view2131297338 = null;

    this.target = null;
  }
}
