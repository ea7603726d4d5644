/*
 * Connects the view fields of an RCMoreDataActivity to the views with matching ids inside a source
 * view, and sends clicks on three of them to the activity's onViewClicked. The constructor does
 * all the lookups in one pass, and a missing view or one of the wrong class makes it throw. It
 * also keeps the three clickable views so that unbind can later take their listeners off. Bind
 * once, then unbind once: unbind clears the activity's fields and the listeners, and a second
 * unbind throws.
 */
package com.zalletra.main;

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

import com.zalletra.view.CalendarViewRC;
import com.zalletra.view.ScrollViewCalendar;

public class RCMoreDataActivity_ViewBinding<T extends RCMoreDataActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Only the three views given click listeners are kept here, because unbind needs them to detach
   * those listeners.
   */
  private View mainTopLeftView;

  private View mainTopRightView;

  private View tvEventDesView;

  @UiThread
  public RCMoreDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps because the raw view is needed twice, as the
    // typed field and as the holder of the listener. The quoted description appears in the
    // exception when the id is missing or the cast fails.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onViewClicked with the clicked view, so the activity
        // must tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Views without listeners use a single call that looks up and casts at once, and nothing is
    // kept for them here.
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
    // The class given is the app's own view type, so the cast fails if the layout puts a different
    // view class under this id.
    target.calibrateView = Utils.findRequiredViewAsType(source, R.id.calibrate_view, "field 'calibrateView'", CalendarViewRC.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollViewCalendar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target shows unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views after they are released, so any
    // access to these fields after unbind sees null.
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

    // Each listener holds the target, so it is removed before the stored view is dropped, which
    // breaks the link from view back to activity.
    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    mainTopRightView.setOnClickListener(null);
    mainTopRightView = null;
    tvEventDesView.setOnClickListener(null);
    tvEventDesView = null;

    // Cleared last, so only a call that got through every step above makes a later unbind throw.
    this.target = null;
  }
}
