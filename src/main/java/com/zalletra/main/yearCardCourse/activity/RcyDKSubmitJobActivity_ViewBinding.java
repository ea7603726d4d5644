/*
 * Wires RcyDKSubmitJobActivity to its layout in one constructor pass over source, in the order the
 * lookups appear, so the first missing or wrongly typed view aborts binding with the earlier
 * fields already set. Each clickable view is stored twice: on the activity for its own use, and in
 * a private field here so unbind can still reach it after the activity's field is nulled. The
 * activity must expose these fields and onViewClicked(View) to this package, since they are
 * assigned and called directly.
 */
package com.zalletra.main.yearCardCourse.activity;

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

/**
 * Binds 24 fields of the submit-job screen and sends taps on eight of those views to the single
 * onViewClicked(View) handler. unbind reverses both.
 */
public class RcyDKSubmitJobActivity_ViewBinding<T extends RcyDKSubmitJobActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which makes a repeat unbind throw.
   */
  protected T target;

  /**
   * This field and the seven after it each mirror one clickable view so its listener can be
   * removed in unbind.
   */
  private View mainTopLeftView;

  private View mainTopRightView;

  private View tvTitleView;

  private View ivTypePicView;

  private View ivTypeVicView;

  private View ivTypeVidView;

  private View voiceExitView;

  private View rlVoiceView;

  /**
   * Marked for the main thread, as it reads views and installs listeners on them.
   */
  @UiThread
  public RcyDKSubmitJobActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is absent.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_top_right, "field 'mainTopRight' and method 'onViewClicked'");
    // Here the top-right view must be an ImageView; a layout with a TextView under this id makes
    // castView throw.
    target.mainTopRight = Utils.castView(view, R.id.main_top_right, "field 'mainTopRight'", ImageView.class);
    mainTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // editJob, like the other views without a listener, is only found and cast.
    target.editJob = Utils.findRequiredViewAsType(source, R.id.editJob, "field 'editJob'", EditText.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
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
    // The three ivType views each get their own listener, but all of them call the same handler
    // with the tapped view.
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
    // DragGridView is a custom class; the lookup only checks that the view is an instance of it.
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.pic_gridView, "field 'picGridView'", DragGridView.class);
    target.rlPic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rlPic'", RelativeLayout.class);
    target.voiceTime = Utils.findRequiredViewAsType(source, R.id.voice_time, "field 'voiceTime'", TextView.class);
    // voiceExit and rlVoice both route to the same handler, so the view argument is the only thing
    // that separates them.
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
    // videoExit and videoPlay get no click binding here, so no tap on them reaches onViewClicked
    // through this class.
    target.videoExit = Utils.findRequiredViewAsType(source, R.id.video_exit, "field 'videoExit'", ImageView.class);
    target.videoPlay = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'videoPlay'", ImageView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.rlSubmitJob = Utils.findRequiredViewAsType(source, R.id.rl_submit_job, "field 'rlSubmitJob'", LinearLayout.class);
    target.linearEdit = Utils.findRequiredViewAsType(source, R.id.linear_edit, "field 'linearEdit'", MyLinearLayout.class);
    // This id is spelled scrollView in camel case, so the layout must use that exact name.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Repeat calls throw before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared first, then listeners; the listener step uses this class's own copies, so
    // it does not depend on the target's nulled fields.
    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainTopRight = null;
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

    // Each listener is removed before its reference is dropped; swapping the two lines would make
    // the call hit null.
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

    // Nulling target last marks the binding as spent.
    this.target = null;
  }
}
