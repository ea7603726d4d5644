/*
 * Connects RCMoreDataActivity's view fields to the views inside a source view and routes clicks on
 * three of them to onViewClicked. The constructor looks each view up by id, checks its type and
 * assigns it to the target. The three clickable views are also kept in fields so that unbind can
 * remove their listeners. unbind clears every field the constructor set and then the stored
 * target, so a second call throws IllegalStateException.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletra.main.R;
import com.zalletra.view.CalendarViewRC;
import com.zalletra.view.ScrollViewCalendar;

public class RCMoreDataActivity_ViewBinding<T extends RCMoreDataActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards, and unbind uses that null to reject a repeat call.
   */
  protected T target;

  /**
   * This field and the next two keep the clickable views so unbind can detach the listeners it set
   * on them.
   */
  private View mainTopLeftView;

  private View mainTopRightView;

  private View tvEventDesView;

  @UiThread
  public RCMoreDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    // The debouncing listener ignores further clicks that arrive before the main thread has
    // handled the first, so a quick double tap on the back button calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.imgHBook = Utils.findRequiredViewAsType(source, R.id.img_h_book, "field 'imgHBook'", ImageView.class);
    target.tvHStudyPlan = Utils.findRequiredViewAsType(source, R.id.tv_h_study_plan, "field 'tvHStudyPlan'", TextView.class);
    target.tvHStudyDaynum = Utils.findRequiredViewAsType(source, R.id.tv_h_study_daynum, "field 'tvHStudyDaynum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_event_des, "field 'tvEventDes' and method 'onViewClicked'");
    target.tvEventDes = Utils.castView(view, R.id.tv_event_des, "field 'tvEventDes'", TextView.class);
    tvEventDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStudyPross = Utils.findRequiredViewAsType(source, R.id.tv_study_pross, "field 'tvStudyPross'", TextView.class);
    target.tvStudyProssName = Utils.findRequiredViewAsType(source, R.id.tv_study_pross_name, "field 'tvStudyProssName'", TextView.class);
    target.proStudyReward = Utils.findRequiredViewAsType(source, R.id.pro_study_reward, "field 'proStudyReward'", ProgressBar.class);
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
    target.proShareReward = Utils.findRequiredViewAsType(source, R.id.pro_share_reward, "field 'proShareReward'", ProgressBar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.calibrateView = Utils.findRequiredViewAsType(source, R.id.calibrate_view, "field 'calibrateView'", CalendarViewRC.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollViewCalendar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copies target into a local so the null check and all clearing below work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the activity's view fields are null, so any later access to them from the
    // activity sees null rather than a detached view.
    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainTopRight = null;
    target.imgHBook = null;
    target.tvHStudyPlan = null;
    target.tvHStudyDaynum = null;
    target.tvEventDes = null;
    target.tvStudyPross = null;
    target.tvStudyProssName = null;
    target.proStudyReward = null;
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
    target.proShareReward = null;
    target.tvDate = null;
    target.calibrateView = null;
    target.scrollView = null;

    // Listeners are removed before the saved views are dropped, so those views no longer hold
    // callbacks that reach the target.
    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    mainTopRightView.setOnClickListener(null);
    mainTopRightView = null;
    tvEventDesView.setOnClickListener(null);
    tvEventDesView = null;

    // Cleared last, so a repeated unbind fails at the null check above.
    this.target = null;
  }
}
