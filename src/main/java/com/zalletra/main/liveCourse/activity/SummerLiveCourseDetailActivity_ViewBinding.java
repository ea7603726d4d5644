/*
 * Binds the views of a SummerLiveCourseDetailActivity layout to the activity's fields, and sends
 * clicks from six of them to its onViewClicked. The constructor finds each view in the given
 * source view and casts it to the field's widget type. For each clickable view it also keeps the
 * view in a private field, so the listener can be removed later. unbind can succeed only once
 * after construction: it clears the target's fields, removes those listeners and drops the target.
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

public class SummerLiveCourseDetailActivity_ViewBinding<T extends SummerLiveCourseDetailActivity>
    implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and a later unbind uses that
   * null to detect a repeated call.
   */
  protected T target;

  /**
   * Holds the top-left button so unbind can remove its click listener. The five View fields below
   * do the same for the other clickable views.
   */
  private View view2131297841;

  private View view2131297681;

  private View view2131297659;

  private View view2131297683;

  private View view2131297655;

  private View view2131299186;

  /**
   * Must run on the UI thread with a source view that contains every id looked up here.
   * ButterKnife's lookup throws when an id is absent, and the quoted string names the field in
   * that error.
   */
  @UiThread
  public SummerLiveCourseDetailActivity_ViewBinding(final T target,
      View source) {
    this.target = target;

    View view;
    // The view is looked up once as a plain View. That one reference is then cast into the field,
    // given a listener, and stored for unbinding.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131297841 = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession. All six listeners
    // pass the clicked view along, so onViewClicked must tell them apart by the view's id.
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
    view2131297681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_job = Utils.findRequiredViewAsType(source, R.id.iv_job, "field 'iv_job'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_course_data, "field 'llCourseData' and method 'onViewClicked'");
    target.llCourseData = Utils.castView(view, R.id.ll_course_data, "field 'llCourseData'", LinearLayout.class);
    view2131297659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLearnState = Utils.findRequiredViewAsType(source, R.id.tv_learn_state, "field 'tvLearnState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_learn_data, "field 'llLearnData' and method 'onViewClicked'");
    target.llLearnData = Utils.castView(view, R.id.ll_learn_data, "field 'llLearnData'", LinearLayout.class);
    view2131297683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onViewClicked'");
    target.llCheck = Utils.castView(view, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    view2131297655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJobCheck = Utils.findRequiredViewAsType(source, R.id.tv_job_check, "field 'tvJobCheck'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    // The field and id names differ here: ivLearnData is bound to R.id.iv_learn_state, and below
    // tvJoinLivingBack is bound to R.id.tv_join_living_bach. Go by the ids when editing the
    // layout.
    target.ivLearnData = Utils.findRequiredViewAsType(source, R.id.iv_learn_state, "field 'ivLearnData'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_join_living_bach, "field 'tvJoinLivingBack' and method 'onViewClicked'");
    target.tvJoinLivingBack = Utils.castView(view, R.id.tv_join_living_bach, "field 'tvJoinLivingBack'", TextView.class);
    view2131299186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
  }

  /**
   * Clears every bound field, then detaches each stored listener, then forgets the target. A
   * second call throws IllegalStateException because target is already null. Subclasses that
   * override this must call super, as CallSuper requires.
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
    target.llCheck = null;
    target.tvJobCheck = null;
    target.ivCheck = null;
    target.ivLearnData = null;
    target.tvJoinLivingBack = null;
    target.tvStartTime = null;

    // Removing the listener cuts the path from the view back to the target through the anonymous
    // listener. Nulling the field drops this object's reference to the view.
    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131297681.setOnClickListener(null);
    view2131297681 = null;
    view2131297659.setOnClickListener(null);
    view2131297659 = null;
    view2131297683.setOnClickListener(null);
    view2131297683 = null;
    view2131297655.setOnClickListener(null);
    view2131297655 = null;
    view2131299186.setOnClickListener(null);
    view2131299186 = null;

    // Cleared last, so the null check at the top of this method sees the binding as already
    // released.
    this.target = null;
  }
}
