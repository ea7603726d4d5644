/*
 * Binds RcyLearnStatisticsActivity's view fields to views found by id under a source view, and
 * routes clicks on four of them to onViewClicked. Each lookup is required: a missing id or a view
 * of the wrong type throws, with the quoted field and method names in the message. The four
 * clickable views are also kept in fields of this object so unbind can remove their listeners
 * after the target's fields are cleared. unbind works once, since it nulls target and a second
 * call finds it null and throws.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletra.main.R;
import com.zalletra.view.CalendarViewRC;
import com.zalletra.view.ScrollViewCalendar;

public class RcyLearnStatisticsActivity_ViewBinding<T extends RcyLearnStatisticsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the three fields below serve the same
   * purpose for their views.
   */
  private View mainTopLeftView;

  private View mainTopRightView;

  private View tvIntegralChageView;

  private View tvIntegralDetailView;

  @UiThread
  public RcyLearnStatisticsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and checks the type in
    // one step.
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
    target.calibrateView = Utils.findRequiredViewAsType(source, R.id.calibrate_view, "field 'calibrateView'", CalendarViewRC.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollViewCalendar.class);
    view = Utils.findRequiredView(source, R.id.tv_integral_chage, "field 'tvIntegralChage' and method 'onViewClicked'");
    target.tvIntegralChage = Utils.castView(view, R.id.tv_integral_chage, "field 'tvIntegralChage'", TextView.class);
    tvIntegralChageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral_detail, "field 'tvIntegralDetail' and method 'onViewClicked'");
    target.tvIntegralDetail = Utils.castView(view, R.id.tv_integral_detail, "field 'tvIntegralDetail'", TextView.class);
    tvIntegralDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHStudyRenewTime = Utils.findRequiredViewAsType(source, R.id.tv_h_study_renew_time, "field 'tvHStudyRenewTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.tvIntegralChage = null;
    target.tvIntegralDetail = null;
    target.tvHStudyRenewTime = null;

    // Listeners are removed through the saved references because the target's fields were nulled
    // above; this also drops each anonymous listener's reference to the target.
    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    mainTopRightView.setOnClickListener(null);
    mainTopRightView = null;
    tvIntegralChageView.setOnClickListener(null);
    tvIntegralChageView = null;
    tvIntegralDetailView.setOnClickListener(null);
    tvIntegralDetailView = null;

    // Clearing target releases the activity and makes any later unbind throw.
    this.target = null;
  }
}
