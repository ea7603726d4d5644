/*
 * Wires the views of a ReadMethodLiveCourseDetailActivity layout into that activity's fields and
 * sends clicks on five of them to its onViewClicked. The constructor looks up each view by id in
 * source, casts it to the field's type and stores it on the target. Clickable views are also kept
 * in private fields here. unbind reverses this: it nulls the target's fields, detaches the five
 * click listeners and then drops the target, so a binding can be unbound only once.
 */
package com.zalletra.main.liveCourse.activity;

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

import com.zalletra.main.R;

public class ReadMethodLiveCourseDetailActivity_ViewBinding<T extends ReadMethodLiveCourseDetailActivity> implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind nulls it as its last step, which
   * is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Clickable views are held here as well because unbind nulls the target's fields first and still
   * needs these references to remove their listeners.
   */
  private View mainTopLeftView;

  private View llJobView;

  private View llCourseDataView;

  private View llLearnDataView;

  private View tvJoinLivingBackView;

  /**
   * Must run on the UI thread. findRequiredView throws an exception naming the description string
   * when an id is absent from source, and castView throws when the view is not of the requested
   * class, so a layout missing any of these ids cannot be bound.
   */
  @UiThread
  public ReadMethodLiveCourseDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks. Every clickable view forwards
    // to the same target.onViewClicked, which has to tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.mainTopRight = Utils.findRequiredViewAsType(source, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.tvLiveName = Utils.findRequiredViewAsType(source, R.id.tv_live_name, "field 'tvLiveName'", TextView.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    target.tvJobState = Utils.findRequiredViewAsType(source, R.id.tv_job_state, "field 'tvJobState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_job, "field 'llJob' and method 'onViewClicked'");
    target.llJob = Utils.castView(view, R.id.ll_job, "field 'llJob'", LinearLayout.class);
    llJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_job = Utils.findRequiredViewAsType(source, R.id.iv_job, "field 'iv_job'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_course_data, "field 'llCourseData' and method 'onViewClicked'");
    target.llCourseData = Utils.castView(view, R.id.ll_course_data, "field 'llCourseData'", LinearLayout.class);
    llCourseDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLearnState = Utils.findRequiredViewAsType(source, R.id.tv_learn_state, "field 'tvLearnState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_learn_data, "field 'llLearnData' and method 'onViewClicked'");
    target.llLearnData = Utils.castView(view, R.id.ll_learn_data, "field 'llLearnData'", LinearLayout.class);
    llLearnDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field ivLearnData is filled from the view whose id is iv_learn_state.
    target.ivLearnData = Utils.findRequiredViewAsType(source, R.id.iv_learn_state, "field 'ivLearnData'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_join_living_bach, "field 'tvJoinLivingBack' and method 'onViewClicked'");
    target.tvJoinLivingBack = Utils.castView(view, R.id.tv_join_living_bach, "field 'tvJoinLivingBack'", TextView.class);
    tvJoinLivingBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
  }

  /**
   * Calling unbind again after it has finished throws IllegalStateException because target is
   * already null. A subclass that overrides it must call super, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainTopRight = null;
    target.tvCourseTitle = null;
    target.tvLiveName = null;
    target.tvLiveTime = null;
    target.tvJobState = null;
    target.llJob = null;
    target.iv_job = null;
    target.llCourseData = null;
    target.tvLearnState = null;
    target.llLearnData = null;
    target.ivLearnData = null;
    target.tvJoinLivingBack = null;
    target.tvStartTime = null;

    // Each listener is cleared before its reference is dropped, so the view no longer holds the
    // anonymous listener, which captures target.
    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    llJobView.setOnClickListener(null);
    llJobView = null;
    llCourseDataView.setOnClickListener(null);
    llCourseDataView = null;
    llLearnDataView.setOnClickListener(null);
    llLearnDataView = null;
    tvJoinLivingBackView.setOnClickListener(null);
    tvJoinLivingBackView = null;

    this.target = null;
  }
}
