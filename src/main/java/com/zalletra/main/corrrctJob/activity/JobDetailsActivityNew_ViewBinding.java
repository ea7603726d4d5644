/*
 * Butter Knife binding for JobDetailsActivityNew. The constructor looks up each required view in
 * source, casts it to the field's type and assigns it to the target; six clickable views also get
 * debouncing listeners that forward to target.onViewClicked. Those six views are kept in their own
 * fields, so unbind can remove the listeners after it has nulled every view field on the target. A
 * second unbind call throws.
 */
package com.zalletra.main.corrrctJob.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.ratingbar.ScaleRatingBar;
import com.zalletra.main.R;
import com.zalletra.view.CircleImageView;
import com.zalletra.view.MyListView;

/**
 * T lets a subclass of JobDetailsActivityNew be bound with its exact type.
 */
public class JobDetailsActivityNew_ViewBinding<T extends JobDetailsActivityNew> implements Unbinder {
  /**
   * The bound object; it becomes null after unbind and serves as the marker that bindings are
   * cleared.
   */
  protected T target;

  /**
   * Each of these six fields holds one clickable view so unbind can take its listener off; they
   * are filled only by the constructor.
   */
  private View view2131297841;

  private View view2131297844;

  private View view2131297096;

  private View view2131297097;

  private View view2131299225;

  private View view2131299449;

  /**
   * Must run on the UI thread. A missing required view or a view of the wrong type throws
   * IllegalStateException, naming the field from the description string.
   */
  @UiThread
  public JobDetailsActivityNew_ViewBinding(final T target, View source) {
    this.target = target;

    target.linearAll = Utils.findRequiredViewAsType(source, R.id.linear_all, "field 'linearAll'", LinearLayout.class);
    target.lineAllSec = Utils.findRequiredViewAsType(source, R.id.line_all_sec, "field 'lineAllSec'", LinearLayout.class);
    // One local is reused for each clickable view: it is looked up once, cast into the field,
    // saved for unbind, then given a listener.
    View view;
    // The description names both the field and the click method, so a missing view reports which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131297841 = view;
    // A debouncing listener drops repeat clicks that arrive before the main thread has handled the
    // previous one, so double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_top_right, "field 'main_top_right' and method 'onViewClicked'");
    // main_top_right is cast to TextView, so the layout must use a TextView (or subclass) for this
    // id.
    target.main_top_right = Utils.castView(view, R.id.main_top_right, "field 'main_top_right'", TextView.class);
    view2131297844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
    target.tvJobTime = Utils.findRequiredViewAsType(source, R.id.tv_job_time, "field 'tvJobTime'", TextView.class);
    // The avatar must be the project's CircleImageView, not a plain ImageView.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserClass = Utils.findRequiredViewAsType(source, R.id.tv_user_class, "field 'tvUserClass'", TextView.class);
    target.tvJobScore = Utils.findRequiredViewAsType(source, R.id.tv_job_score, "field 'tvJobScore'", TextView.class);
    // The flower score uses the ScaleRatingBar widget from the ratingbar library.
    target.rdFlowerScore = Utils.findRequiredViewAsType(source, R.id.rd_flower_score, "field 'rdFlowerScore'", ScaleRatingBar.class);
    target.tvCommentTxt = Utils.findRequiredViewAsType(source, R.id.tv_comment_txt, "field 'tvCommentTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_change_left, "field 'imgChangeLeft' and method 'onViewClicked'");
    target.imgChangeLeft = Utils.castView(view, R.id.img_change_left, "field 'imgChangeLeft'", ImageView.class);
    view2131297096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgJobShow = Utils.findRequiredViewAsType(source, R.id.img_job_show, "field 'imgJobShow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_change_right, "field 'imgChangeRight' and method 'onViewClicked'");
    target.imgChangeRight = Utils.castView(view, R.id.img_change_right, "field 'imgChangeRight'", ImageView.class);
    view2131297097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flOut = Utils.findRequiredViewAsType(source, R.id.fl_out, "field 'flOut'", FrameLayout.class);
    // Both comment and voice lists use the project's MyListView type; listVoice is bound below.
    target.listComment = Utils.findRequiredViewAsType(source, R.id.list_comment, "field 'listComment'", MyListView.class);
    target.pbJobImg = Utils.findRequiredViewAsType(source, R.id.pb_job_img, "field 'pbJobImg'", ProgressBar.class);
    target.relCommentTitle = Utils.findRequiredViewAsType(source, R.id.rel_comment_title, "field 'relCommentTitle'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // tvLookPostil and tvSelCorrectlist are text views that also act as buttons through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_look_postil, "field 'tvLookPostil' and method 'onViewClicked'");
    target.tvLookPostil = Utils.castView(view, R.id.tv_look_postil, "field 'tvLookPostil'", TextView.class);
    view2131299225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_img_job_title = Utils.findRequiredViewAsType(source, R.id.tv_img_job_title, "field 'tv_img_job_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sel_correctlist, "field 'tvSelCorrectlist' and method 'onViewClicked'");
    target.tvSelCorrectlist = Utils.castView(view, R.id.tv_sel_correctlist, "field 'tvSelCorrectlist'", TextView.class);
    view2131299449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearFlower = Utils.findRequiredViewAsType(source, R.id.linear_flower, "field 'linearFlower'", LinearLayout.class);
    // These two are bound as plain View with no cast, so any view type in the layout is accepted.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.viewZhanwei = Utils.findRequiredView(source, R.id.view_zhanwei, "field 'viewZhanwei'");
    target.linearGrade = Utils.findRequiredViewAsType(source, R.id.linear_grade, "field 'linearGrade'", LinearLayout.class);
    target.linearScore = Utils.findRequiredViewAsType(source, R.id.linear_score, "field 'linearScore'", LinearLayout.class);
    target.linearComment = Utils.findRequiredViewAsType(source, R.id.linear_comment, "field 'linearComment'", LinearLayout.class);
    target.listVoice = Utils.findRequiredViewAsType(source, R.id.list_voice, "field 'listVoice'", MyListView.class);
    target.tvImgNum = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tvImgNum'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearAll = null;
    target.lineAllSec = null;
    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.main_top_right = null;
    target.tvJobName = null;
    target.tvJobTime = null;
    target.imgUser = null;
    target.tvUserName = null;
    target.tvUserClass = null;
    target.tvJobScore = null;
    target.rdFlowerScore = null;
    target.tvCommentTxt = null;
    target.imgChangeLeft = null;
    target.imgJobShow = null;
    target.imgChangeRight = null;
    target.flOut = null;
    target.listComment = null;
    target.pbJobImg = null;
    target.relCommentTitle = null;
    target.scrollView = null;
    target.tvLookPostil = null;
    target.tv_img_job_title = null;
    target.tvSelCorrectlist = null;
    target.linearFlower = null;
    target.viewLine1 = null;
    target.viewZhanwei = null;
    target.linearGrade = null;
    target.linearScore = null;
    target.linearComment = null;
    target.listVoice = null;
    target.tvImgNum = null;

    // Listeners are removed from the saved views so they no longer refer to the target through
    // onViewClicked.
    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131297844.setOnClickListener(null);
    view2131297844 = null;
    view2131297096.setOnClickListener(null);
    view2131297096 = null;
    view2131297097.setOnClickListener(null);
    view2131297097 = null;
    view2131299225.setOnClickListener(null);
    view2131299225 = null;
    view2131299449.setOnClickListener(null);
    view2131299449 = null;

    // Cleared last, so a repeated call trips the guard above instead of touching nulled fields.
    this.target = null;
  }
}
