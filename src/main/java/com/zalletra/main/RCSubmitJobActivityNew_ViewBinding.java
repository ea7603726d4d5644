/*
 * Fills the view fields of an RCSubmitJobActivityNew from an inflated hierarchy and wires eight of
 * those views to the target's onViewClicked through debouncing click listeners. unbind undoes this
 * in three steps: it clears every bound field on the target, detaches and drops each
 * listener-bearing view, and then clears the target. After that, a second unbind throws
 * IllegalStateException. The binding must be created on the UI thread, and after unbind the
 * activity must not use its bound fields, since they are null.
 */
package com.zalletra.main;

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

import com.zalletra.view.DragGridView;
import com.zalletra.view.MyLinearLayout;

public class RCSubmitJobActivityNew_ViewBinding<T extends RCSubmitJobActivityNew> implements Unbinder {
  /**
   * Non-null until unbind runs; a null target marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each of these eight fields keeps a view that has a click listener, so unbind can detach it;
   * views with no handler are not kept here.
   */
  private View mainTopLeftView;

  private View mainTopRightView;

  private View tvTitleView;

  private View ivTypePicView;

  private View ivTypeVicView;

  private View ivTypeVidView;

  private View voiceExitView;

  private View rlVoiceView;

  @UiThread
  public RCSubmitJobActivityNew_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // view is reused for each clickable view: it is cast into the target field, stored locally and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // dispatched, then forwards to the target's single onViewClicked, which tells views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call and are not kept locally.
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_top_right, "field 'mainTopRight' and method 'onViewClicked'");
    target.mainTopRight = Utils.castView(view, R.id.main_top_right, "field 'mainTopRight'", ImageView.class);
    mainTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.editJob = Utils.findRequiredViewAsType(source, R.id.editJob, "field 'editJob'", EditText.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    // The title text also acts as a clickable view, so it follows the clickable pattern.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
    // The three type icons below (pic, vic, vid) are each clickable and share the same handler.
    view = Utils.findRequiredView(source, R.id.iv_type_pic, "field 'ivTypePic' and method 'onViewClicked'");
    target.ivTypePic = Utils.castView(view, R.id.iv_type_pic, "field 'ivTypePic'", ImageView.class);
    ivTypePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_type_vic, "field 'ivTypeVic' and method 'onViewClicked'");
    target.ivTypeVic = Utils.castView(view, R.id.iv_type_vic, "field 'ivTypeVic'", ImageView.class);
    ivTypeVicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_type_vid, "field 'ivTypeVid' and method 'onViewClicked'");
    target.ivTypeVid = Utils.castView(view, R.id.iv_type_vid, "field 'ivTypeVid'", ImageView.class);
    ivTypeVidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llJobType = Utils.findRequiredViewAsType(source, R.id.ll_job_type, "field 'llJobType'", LinearLayout.class);
    // The cast checks against the custom DragGridView class, so the layout must use that exact
    // view type at this id.
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.pic_gridView, "field 'picGridView'", DragGridView.class);
    target.rlPic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rlPic'", RelativeLayout.class);
    target.voiceTime = Utils.findRequiredViewAsType(source, R.id.voice_time, "field 'voiceTime'", TextView.class);
    // The voice close icon and its containing layout are both clickable.
    view = Utils.findRequiredView(source, R.id.voice_exit, "field 'voiceExit' and method 'onViewClicked'");
    target.voiceExit = Utils.castView(view, R.id.voice_exit, "field 'voiceExit'", ImageView.class);
    voiceExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.voiceImg = Utils.findRequiredViewAsType(source, R.id.voice_img, "field 'voiceImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_voice, "field 'rlVoice' and method 'onViewClicked'");
    target.rlVoice = Utils.castView(view, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    rlVoiceView = view;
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
    target.rlSubmitJob = Utils.findRequiredViewAsType(source, R.id.rl_submit_job, "field 'rlSubmitJob'", LinearLayout.class);
    // Must be a MyLinearLayout in the layout, or the cast fails.
    target.linearEdit = Utils.findRequiredViewAsType(source, R.id.linear_edit, "field 'linearEdit'", MyLinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails fast instead of dereferencing the already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every bound field so the activity no longer holds references into the view hierarchy.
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

    // Removes each listener before dropping the view, so a click on a view still attached cannot
    // reach the target.
    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    mainTopRightView.setOnClickListener(null);
    mainTopRightView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    ivTypePicView.setOnClickListener(null);
    ivTypePicView = null;
    ivTypeVicView.setOnClickListener(null);
    ivTypeVicView = null;
    ivTypeVidView.setOnClickListener(null);
    ivTypeVidView = null;
    voiceExitView.setOnClickListener(null);
    voiceExitView = null;
    rlVoiceView.setOnClickListener(null);
    rlVoiceView = null;

    // Cleared last; this is the state the guard above checks on a repeat call.
    this.target = null;
  }
}
