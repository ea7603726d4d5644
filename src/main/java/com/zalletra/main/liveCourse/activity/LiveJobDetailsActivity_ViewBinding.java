/*
 * Binds views from a LiveJobDetailsActivity layout to the activity's fields and wires four
 * clickable views to its onViewClicked(View). The constructor looks up each id in source, failing
 * if a required view is absent or of the wrong type. It keeps references to the clickable views so
 * unbind can detach their listeners. unbind nulls every bound field, removes the listeners and
 * clears target, after which a second unbind throws IllegalStateException.
 */
package com.zalletra.main.liveCourse.activity;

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
import com.zalletra.view.MyListView;

public class LiveJobDetailsActivity_ViewBinding<T extends LiveJobDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the already-cleared marker.
   */
  protected T target;

  /**
   * These four references exist only so unbind can remove the click listeners from the views
   * themselves.
   */
  private View mainTopLeftView;

  private View imgChangeLeftView;

  private View imgChangeRightView;

  private View tvLookPostilView;

  /**
   * Must run on the UI thread; source is the root view that contains every id looked up below.
   */
  @UiThread
  public LiveJobDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.linearAll = Utils.findRequiredViewAsType(source, R.id.linear_all, "field 'linearAll'", LinearLayout.class);
    View view;
    // The view is looked up once, then cast for the field and reused for the listener, so the
    // field and its listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    // The debouncing listener suppresses repeated clicks in quick succession; all four clickable
    // views call the same onViewClicked, which receives the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.tvJobScore = Utils.findRequiredViewAsType(source, R.id.tv_job_score, "field 'tvJobScore'", TextView.class);
    target.rdFlowerScore = Utils.findRequiredViewAsType(source, R.id.rd_flower_score, "field 'rdFlowerScore'", ScaleRatingBar.class);
    target.tvCommentTxt = Utils.findRequiredViewAsType(source, R.id.tv_comment_txt, "field 'tvCommentTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_change_left, "field 'imgChangeLeft' and method 'onViewClicked'");
    target.imgChangeLeft = Utils.castView(view, R.id.img_change_left, "field 'imgChangeLeft'", ImageView.class);
    imgChangeLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgJobShow = Utils.findRequiredViewAsType(source, R.id.img_job_show, "field 'imgJobShow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_change_right, "field 'imgChangeRight' and method 'onViewClicked'");
    target.imgChangeRight = Utils.castView(view, R.id.img_change_right, "field 'imgChangeRight'", ImageView.class);
    imgChangeRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups: these fields get no listener, so no reference to them is kept for unbind.
    target.flOut = Utils.findRequiredViewAsType(source, R.id.fl_out, "field 'flOut'", FrameLayout.class);
    target.listComment = Utils.findRequiredViewAsType(source, R.id.list_comment, "field 'listComment'", MyListView.class);
    target.pbJobImg = Utils.findRequiredViewAsType(source, R.id.pb_job_img, "field 'pbJobImg'", ProgressBar.class);
    target.relCommentTitle = Utils.findRequiredViewAsType(source, R.id.rel_comment_title, "field 'relCommentTitle'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_postil, "field 'tvLookPostil' and method 'onViewClicked'");
    target.tvLookPostil = Utils.castView(view, R.id.tv_look_postil, "field 'tvLookPostil'", TextView.class);
    tvLookPostilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearAll = null;
    target.mainTopLeft = null;
    target.mainTopTitle = null;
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

    // The anonymous listeners capture target, so removing them from views that may outlive this
    // binding stops those views from keeping the activity reachable.
    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    imgChangeLeftView.setOnClickListener(null);
    imgChangeLeftView = null;
    imgChangeRightView.setOnClickListener(null);
    imgChangeRightView = null;
    tvLookPostilView.setOnClickListener(null);
    tvLookPostilView = null;

    // Cleared last, so any later unbind hits the check at the top.
    this.target = null;
  }
}
