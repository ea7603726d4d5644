/*
 * Connects RcyDKLearnStatisticsActivity's view fields to the views of an inflated layout, and
 * sends taps on the top-left and top-right views to the activity's onViewClicked(View). The
 * constructor looks up each required view by id in source, casts it to the field's type and stores
 * it on the target. The two clickable views are also kept here so unbind can detach their
 * listeners after the target's fields are nulled. unbind clears every field, listener and the
 * target itself, and only one call succeeds.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletra.main.R;
import com.zalletra.view.CalendarViewRC;
import com.zalletra.view.ScrollViewCalendar;

public class RcyDKLearnStatisticsActivity_ViewBinding<T extends RcyDKLearnStatisticsActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; set in the constructor and nulled at the end of unbind,
   * which uses that null to reject a second call.
   */
  protected T target;

  /**
   * Held only so unbind can remove the listener; the matching field on the target is nulled before
   * that step runs.
   */
  private View mainTopLeftView;

  private View mainTopRightView;

  @UiThread
  public RcyDKLearnStatisticsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description when source has no
    // view with the id, so a layout without it fails at bind time rather than with a later
    // NullPointerException.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    // castView fails the same way if the found view is not an ImageButton.
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    // DebouncingOnClickListener ignores further taps on any debounced view until its posted
    // re-enable runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on unchanged; both listeners call the same method, so telling
        // the two views apart is left to it.
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding use the one-step lookup that finds and casts together.
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_top_right, "field 'mainTopRight' and method 'onViewClicked'");
    target.mainTopRight = Utils.castView(view, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
    mainTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHStudyPlan = Utils.findRequiredViewAsType(source, R.id.tv_h_study_plan, "field 'tvHStudyPlan'", TextView.class);
    target.tvHStudyDaynum = Utils.findRequiredViewAsType(source, R.id.tv_h_study_daynum, "field 'tvHStudyDaynum'", TextView.class);
    target.tvStudyPross = Utils.findRequiredViewAsType(source, R.id.tv_study_pross, "field 'tvStudyPross'", TextView.class);
    target.tvStudyProssName = Utils.findRequiredViewAsType(source, R.id.tv_study_pross_name, "field 'tvStudyProssName'", TextView.class);
    target.tvReadTime = Utils.findRequiredViewAsType(source, R.id.tv_read_time, "field 'tvReadTime'", TextView.class);
    target.tvReadTimeName = Utils.findRequiredViewAsType(source, R.id.tv_read_time_name, "field 'tvReadTimeName'", TextView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    target.tvReadNumName = Utils.findRequiredViewAsType(source, R.id.tv_read_num_name, "field 'tvReadNumName'", TextView.class);
    target.tvReadRate = Utils.findRequiredViewAsType(source, R.id.tv_read_rate, "field 'tvReadRate'", TextView.class);
    target.tvReadRateName = Utils.findRequiredViewAsType(source, R.id.tv_read_rate_name, "field 'tvReadRateName'", TextView.class);
    target.tvChallengeNum = Utils.findRequiredViewAsType(source, R.id.tv_challenge_num, "field 'tvChallengeNum'", TextView.class);
    target.tvChallengeNumName = Utils.findRequiredViewAsType(source, R.id.tv_challenge_num_name, "field 'tvChallengeNumName'", TextView.class);
    target.tvSharePross = Utils.findRequiredViewAsType(source, R.id.tv_share_pross, "field 'tvSharePross'", TextView.class);
    target.tvShareProssName = Utils.findRequiredViewAsType(source, R.id.tv_share_pross_name, "field 'tvShareProssName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // Custom types are checked the same way; the layout must supply a CalendarViewRC or a subclass
    // under this id.
    target.calibrateView = Utils.findRequiredViewAsType(source, R.id.calibrate_view, "field 'calibrateView'", CalendarViewRC.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollViewCalendar.class);
    target.proStudyReward = Utils.findRequiredViewAsType(source, R.id.pro_study_reward, "field 'proStudyReward'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity outlive its views without keeping them reachable.
    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainTopRight = null;
    target.tvHStudyPlan = null;
    target.tvHStudyDaynum = null;
    target.tvStudyPross = null;
    target.tvStudyProssName = null;
    target.tvReadTime = null;
    target.tvReadTimeName = null;
    target.tvReadNum = null;
    target.tvReadNumName = null;
    target.tvReadRate = null;
    target.tvReadRateName = null;
    target.tvChallengeNum = null;
    target.tvChallengeNumName = null;
    target.tvSharePross = null;
    target.tvShareProssName = null;
    target.tvDate = null;
    target.calibrateView = null;
    target.scrollView = null;
    target.proStudyReward = null;

    // The anonymous listeners capture target, so they are detached to stop the views holding the
    // activity.
    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    mainTopRightView.setOnClickListener(null);
    mainTopRightView = null;

    // Cleared last; this null is what the check at the top of a later unbind sees.
    this.target = null;
  }
}
