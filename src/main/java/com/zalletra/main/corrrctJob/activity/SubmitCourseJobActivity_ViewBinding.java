/*
 * Connects SubmitCourseJobActivity's view fields to views found by id in a source hierarchy, and
 * routes clicks on eight of them to the activity's single onViewClicked method. The constructor
 * does all of the lookups and listener wiring at once, and unbind reverses that work. unbind can
 * run only once, because a second call finds target already null and throws IllegalStateException.
 */
package com.zalletra.main.corrrctJob.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletra.main.R;
import com.zalletra.view.DragGridView;
import com.zalletra.view.MyLinearLayout;

public class SubmitCourseJobActivity_ViewBinding<T extends SubmitCourseJobActivity> implements Unbinder {
  /**
   * Stays set until unbind; null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * These eight fields each keep a view that was given a click listener in the constructor, so
   * that unbind can remove the listener again.
   */
  private View view2131297841;

  private View view2131297844;

  private View view2131299561;

  private View view2131297462;

  private View view2131297463;

  private View view2131297464;

  private View view2131299878;

  private View view2131298430;

  @UiThread
  public SubmitCourseJobActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The same local is reused for each clickable view: it is found, cast into the target field,
    // kept in its own field and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131297841 = view;
    // ButterKnife's debouncing listener ignores further clicks on debounced views until it
    // re-enables itself on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method with the clicked view, so onViewClicked has to
        // tell them apart from that argument.
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks use findRequiredViewAsType, which does the lookup and the cast in
    // one call.
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_top_right, "field 'mainTopRight' and method 'onViewClicked'");
    target.mainTopRight = Utils.castView(view, R.id.main_top_right, "field 'mainTopRight'", ImageView.class);
    view2131297844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.editJob = Utils.findRequiredViewAsType(source, R.id.editJob, "field 'editJob'", EditText.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view2131299561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_type_pic, "field 'ivTypePic' and method 'onViewClicked'");
    target.ivTypePic = Utils.castView(view, R.id.iv_type_pic, "field 'ivTypePic'", ImageView.class);
    view2131297462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_type_vic, "field 'ivTypeVic' and method 'onViewClicked'");
    target.ivTypeVic = Utils.castView(view, R.id.iv_type_vic, "field 'ivTypeVic'", ImageView.class);
    view2131297463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_type_vid, "field 'ivTypeVid' and method 'onViewClicked'");
    target.ivTypeVid = Utils.castView(view, R.id.iv_type_vid, "field 'ivTypeVid'", ImageView.class);
    view2131297464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llJobType = Utils.findRequiredViewAsType(source, R.id.ll_job_type, "field 'llJobType'", LinearLayout.class);
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.pic_gridView, "field 'picGridView'", DragGridView.class);
    target.rlPic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rlPic'", RelativeLayout.class);
    target.voiceTime = Utils.findRequiredViewAsType(source, R.id.voice_time, "field 'voiceTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.voice_exit, "field 'voiceExit' and method 'onViewClicked'");
    target.voiceExit = Utils.castView(view, R.id.voice_exit, "field 'voiceExit'", ImageView.class);
    view2131299878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.voiceImg = Utils.findRequiredViewAsType(source, R.id.voice_img, "field 'voiceImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_voice, "field 'rlVoice' and method 'onViewClicked'");
    target.rlVoice = Utils.castView(view, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    view2131298430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoBg = Utils.findRequiredViewAsType(source, R.id.video_bg, "field 'videoBg'", ImageView.class);
    target.videoExit = Utils.findRequiredViewAsType(source, R.id.video_exit, "field 'videoExit'", ImageView.class);
    target.videoPlay = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'videoPlay'", ImageView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.rlSubmitJob = Utils.findRequiredViewAsType(source, R.id.rl_submit_job, "field 'rlSubmitJob'", RelativeLayout.class);
    target.linearEdit = Utils.findRequiredViewAsType(source, R.id.linear_edit, "field 'linearEdit'", MyLinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // These two are declared as plain View, so no cast is needed.
    target.viewShade = Utils.findRequiredView(source, R.id.viewShade, "field 'viewShade'");
    target.view_progress_shadow = Utils.findRequiredView(source, R.id.view_progress_shadow, "field 'view_progress_shadow'");
    target.tv_load_progress = Utils.findRequiredViewAsType(source, R.id.tv_load_progress, "field 'tv_load_progress'", TextView.class);
    target.rl_load_progress = Utils.findRequiredViewAsType(source, R.id.rl_load_progress, "field 'rl_load_progress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the fields below would already be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears all 29 fields that the constructor set, so the activity no longer holds its views.
    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainTopRight = null;
    target.tvTaskTitle = null;
    target.editJob = null;
    target.tvCourseName = null;
    target.tvTitle = null;
    target.tvTitleTwo = null;
    target.ivTypePic = null;
    target.ivTypeVic = null;
    target.ivTypeVid = null;
    target.llJobType = null;
    target.picGridView = null;
    target.rlPic = null;
    target.voiceTime = null;
    target.voiceExit = null;
    target.voiceImg = null;
    target.rlVoice = null;
    target.videoBg = null;
    target.videoExit = null;
    target.videoPlay = null;
    target.rlVideo = null;
    target.rlSubmitJob = null;
    target.linearEdit = null;
    target.scrollView = null;
    target.viewShade = null;
    target.view_progress_shadow = null;
    target.tv_load_progress = null;
    target.rl_load_progress = null;

    // Each listener is removed before its view reference is dropped, so the view no longer keeps a
    // listener that captures target.
    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131297844.setOnClickListener(null);
    view2131297844 = null;
    view2131299561.setOnClickListener(null);
    view2131299561 = null;
    view2131297462.setOnClickListener(null);
    view2131297462 = null;
    view2131297463.setOnClickListener(null);
    view2131297463 = null;
    view2131297464.setOnClickListener(null);
    view2131297464 = null;
    view2131299878.setOnClickListener(null);
    view2131299878 = null;
    view2131298430.setOnClickListener(null);
    view2131298430 = null;

    // Cleared last, because its null value is what the guard at the top checks.
    this.target = null;
  }
}
