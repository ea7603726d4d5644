/*
 * Connects PersonageCourseDetailActivity's annotated fields to views inside a source view. Each
 * required view is looked up by id and cast to the field's type. The back and consult views also
 * get debouncing click listeners that forward to onViewClicked. unbind reverses this by nulling
 * every field on the target, removing both listeners and dropping the target, so a second unbind
 * throws IllegalStateException.
 */
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonageCourseDetailActivity_ViewBinding<T extends PersonageCourseDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listeners from the same views they were set on.
   */
  private View viewMainTopLeft;
  private View viewTvConsult;

  @UiThread
  public PersonageCourseDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type; the
    // description string names the field in the error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    // Click targets are found as plain views and then cast, so one view object both fills the
    // field and receives the listener.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    viewMainTopLeft = view;
    // The debouncing listener ignores a click that arrives right after another one, so rapid
    // repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.tvNameCourse = Utils.findRequiredViewAsType(source, R.id.tv_name_course, "field 'tvNameCourse'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
    target.tvChatNum = Utils.findRequiredViewAsType(source, R.id.tv_chat_num, "field 'tvChatNum'", TextView.class);
    target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
    target.tvJobSubmitNum = Utils.findRequiredViewAsType(source, R.id.tv_job_submit_num, "field 'tvJobSubmitNum'", TextView.class);
    target.tvTestNum = Utils.findRequiredViewAsType(source, R.id.tv_test_num, "field 'tvTestNum'", TextView.class);
    target.tvCorrectNum = Utils.findRequiredViewAsType(source, R.id.tv_correct_num, "field 'tvCorrectNum'", TextView.class);
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_consult, "field 'tvConsult' and method 'onViewClicked'");
    target.tvConsult = Utils.castView(view, R.id.tv_consult, "field 'tvConsult'", TextView.class);
    viewTvConsult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCourseTest = Utils.findRequiredViewAsType(source, R.id.rl_course_test, "field 'rlCourseTest'", RelativeLayout.class);
    target.rlJobCorrect = Utils.findRequiredViewAsType(source, R.id.rl_job_correct, "field 'rlJobCorrect'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and all the field clearing use one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.tvNameCourse = null;
    target.tvCommentNum = null;
    target.tvGoodNum = null;
    target.tvChatNum = null;
    target.tvVideoNum = null;
    target.tvJobSubmitNum = null;
    target.tvTestNum = null;
    target.tvCorrectNum = null;
    target.tvShareNum = null;
    target.tvConsult = null;
    target.rlCourseTest = null;
    target.rlJobCorrect = null;
    target.rlBottom = null;

    // Both listeners are removed before the view references are dropped, so the views no longer
    // call into the target.
    viewMainTopLeft.setOnClickListener(null);
    viewMainTopLeft = null;
    viewTvConsult.setOnClickListener(null);
    viewTvConsult = null;

    // With target cleared, any later call to unbind throws at the check above.
    this.target = null;
  }
}
