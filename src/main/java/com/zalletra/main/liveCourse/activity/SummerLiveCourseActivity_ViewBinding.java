/*
 * Wires the views of a SummerLiveCourseActivity layout into the activity's fields and sends clicks
 * on five views to its onViewClicked. The constructor finds each view by id in source and casts it
 * where the field is typed. Clickable views are also kept here, so unbind can detach their
 * listeners after it has nulled the target's fields. unbind works only once: a second call throws
 * because target is already null.
 */
package com.zalletra.main.liveCourse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletra.main.R;

public class SummerLiveCourseActivity_ViewBinding<T extends SummerLiveCourseActivity> implements Unbinder {
  protected T target;

  private View mainTopLeftView;

  private View ivScoreListView;

  private View ivFinalReportView;

  /**
   * The rl_living and rl_lived views have no field on the activity, only a click handler, so these
   * references are the only ones the binding keeps for them.
   */
  private View rlLivingView;

  private View rlLivedView;

  /**
   * Must run on the UI thread. A missing id, or a view of the wrong class for a typed field, makes
   * the lookup throw, so the layout has to contain all of these ids.
   */
  @UiThread
  public SummerLiveCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    // Each DebouncingOnClickListener filters out rapid repeated clicks and forwards to
    // target.onViewClicked, which dispatches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.tvLiveName = Utils.findRequiredViewAsType(source, R.id.tv_live_name, "field 'tvLiveName'", TextView.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_score_list, "field 'ivScoreList' and method 'onViewClicked'");
    target.ivScoreList = Utils.castView(view, R.id.iv_score_list, "field 'ivScoreList'", ImageView.class);
    ivScoreListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_final_report, "field 'ivFinalReport' and method 'onViewClicked'");
    target.ivFinalReport = Utils.castView(view, R.id.iv_final_report, "field 'ivFinalReport'", ImageView.class);
    ivFinalReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLiving = Utils.findRequiredViewAsType(source, R.id.tv_living, "field 'tvLiving'", TextView.class);
    // viewLiving and viewLived are plain View fields, so they are looked up without a cast.
    target.viewLiving = Utils.findRequiredView(source, R.id.view_living, "field 'viewLiving'");
    target.tvLived = Utils.findRequiredViewAsType(source, R.id.tv_lived, "field 'tvLived'", TextView.class);
    target.viewLived = Utils.findRequiredView(source, R.id.view_lived, "field 'viewLived'");
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_living, "method 'onViewClicked'");
    rlLivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lived, "method 'onViewClicked'");
    rlLivedView = view;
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
    // Throws on a second call. A subclass that overrides unbind must call super, as CallSuper
    // requires.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.tvLiveName = null;
    target.tvLiveTime = null;
    target.ivScoreList = null;
    target.ivFinalReport = null;
    target.tvLiving = null;
    target.viewLiving = null;
    target.tvLived = null;
    target.viewLived = null;
    target.viewpager = null;

    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    ivScoreListView.setOnClickListener(null);
    ivScoreListView = null;
    ivFinalReportView.setOnClickListener(null);
    ivFinalReportView = null;
    // Listeners are removed from every clickable view, including the two tab containers that have
    // no activity field, so none of them keeps a listener that captures target.
    rlLivingView.setOnClickListener(null);
    rlLivingView = null;
    rlLivedView.setOnClickListener(null);
    rlLivedView = null;

    this.target = null;
  }
}
