/*
 * Wires RCBookDetailThreeActivity's annotated fields to views in the source hierarchy and routes
 * clicks on the five tab images to onViewClicked, under Butter Knife's Unbinder contract. The
 * constructor looks up each required view and fails through Butter Knife's Utils if one is missing
 * or has another type. unbind reverses this: it clears every field, detaches the tab listeners and
 * drops the target, so it can run only once.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletra.main.R;

public class RCBookDetailThreeActivity_ViewBinding<T extends RCBookDetailThreeActivity>
    implements Unbinder {
  protected T target;

  /**
   * The five tab views are kept separately so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View ivNomalOneView;

  private View ivNomalTwoView;

  private View ivNomalThreeView;

  private View ivNomalFourView;

  private View ivNomalFiveView;

  /**
   * Must run on the UI thread. The header and list views are only assigned, while each tab view is
   * found, cast, stored and given a click listener in turn.
   */
  @UiThread
  public RCBookDetailThreeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mainTopLeft = Utils.findRequiredViewAsType(source, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.mainTopRight = Utils.findRequiredViewAsType(source, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
    target.rcRecy = Utils.findRequiredViewAsType(source, R.id.rc_recy, "field 'rcRecy'", RecyclerView.class);
    target.ivSelectOne = Utils.findRequiredViewAsType(source, R.id.iv_select_one, "field 'ivSelectOne'", ImageView.class);
    target.ivSelectTwo = Utils.findRequiredViewAsType(source, R.id.iv_select_two, "field 'ivSelectTwo'", ImageView.class);
    target.ivSelectThree = Utils.findRequiredViewAsType(source, R.id.iv_select_three, "field 'ivSelectThree'", ImageView.class);
    target.ivSelectFour = Utils.findRequiredViewAsType(source, R.id.iv_select_four, "field 'ivSelectFour'", ImageView.class);
    target.ivSelectFive = Utils.findRequiredViewAsType(source, R.id.iv_select_five, "field 'ivSelectFive'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_nomal_one, "field 'ivNomalOne' and method 'onViewClicked'");
    target.ivNomalOne = Utils.castView(view, R.id.iv_nomal_one, "field 'ivNomalOne'", ImageView.class);
    ivNomalOneView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
    // still being handled, so quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nomal_two, "field 'ivNomalTwo' and method 'onViewClicked'");
    target.ivNomalTwo = Utils.castView(view, R.id.iv_nomal_two, "field 'ivNomalTwo'", ImageView.class);
    ivNomalTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nomal_three, "field 'ivNomalThree' and method 'onViewClicked'");
    target.ivNomalThree = Utils.castView(view, R.id.iv_nomal_three, "field 'ivNomalThree'", ImageView.class);
    ivNomalThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nomal_four, "field 'ivNomalFour' and method 'onViewClicked'");
    target.ivNomalFour = Utils.castView(view, R.id.iv_nomal_four, "field 'ivNomalFour'", ImageView.class);
    ivNomalFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nomal_five, "field 'ivNomalFive' and method 'onViewClicked'");
    target.ivNomalFive = Utils.castView(view, R.id.iv_nomal_five, "field 'ivNomalFive'", ImageView.class);
    ivNomalFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainTopRight = null;
    target.rcRecy = null;
    target.ivSelectOne = null;
    target.ivSelectTwo = null;
    target.ivSelectThree = null;
    target.ivSelectFour = null;
    target.ivSelectFive = null;
    target.ivNomalOne = null;
    target.ivNomalTwo = null;
    target.ivNomalThree = null;
    target.ivNomalFour = null;
    target.ivNomalFive = null;

    // Listeners are removed so the views no longer hold references back to the activity through
    // the anonymous classes.
    ivNomalOneView.setOnClickListener(null);
    ivNomalOneView = null;
    ivNomalTwoView.setOnClickListener(null);
    ivNomalTwoView = null;
    ivNomalThreeView.setOnClickListener(null);
    ivNomalThreeView = null;
    ivNomalFourView.setOnClickListener(null);
    ivNomalFourView = null;
    ivNomalFiveView.setOnClickListener(null);
    ivNomalFiveView = null;

    this.target = null;
  }
}
