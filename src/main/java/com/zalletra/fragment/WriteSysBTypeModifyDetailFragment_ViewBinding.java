/*
 * Connects the views of a fragment layout to WriteSysBTypeModifyDetailFragment's fields and routes
 * clicks on five of them to the target's onViewClicked. The constructor looks up each view in the
 * given root and fails at once if a required id is missing. It keeps a reference to each clickable
 * view so that unbind can remove its listener later. Calling unbind clears every bound field and
 * listener and drops the target. A second unbind throws, so each instance may be unbound only
 * once.
 */
package com.zalletra.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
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

/**
 * Works with any subclass of the fragment because the bound fields and onViewClicked are reached
 * through T.
 */
public class WriteSysBTypeModifyDetailFragment_ViewBinding<T extends WriteSysBTypeModifyDetailFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null as the sign that bindings are
   * already cleared.
   */
  protected T target;

  /**
   * This and the next four fields hold the clickable views so that unbind can detach their
   * listeners without looking them up again.
   */
  private View linearFiltView;

  private View tvLookPostilView;

  private View imgHintCloseView;

  private View imgChangeLeftView;

  private View imgChangeRightView;

  @UiThread
  public WriteSysBTypeModifyDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views are found as plain Views first, because the same View is needed both for the
    // cast into the field and for attaching the listener; the text names the field and method in
    // the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.linear_filt, "field 'linearFilt' and method 'onViewClicked'");
    target.linearFilt = Utils.castView(view, R.id.linear_filt, "field 'linearFilt'", LinearLayout.class);
    linearFiltView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, which stops fast double taps from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share one handler, so onViewClicked has to tell them apart by
        // the clicked view passed to it.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call, since no reference to them
    // is needed for unbinding.
    target.tvModifyNum = Utils.findRequiredViewAsType(source, R.id.tv_modify_num, "field 'tvModifyNum'", TextView.class);
    target.listVoice = Utils.findRequiredViewAsType(source, R.id.list_voice, "field 'listVoice'", MyListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_postil, "field 'tvLookPostil' and method 'onViewClicked'");
    target.tvLookPostil = Utils.castView(view, R.id.tv_look_postil, "field 'tvLookPostil'", TextView.class);
    tvLookPostilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJobScore = Utils.findRequiredViewAsType(source, R.id.tv_job_score, "field 'tvJobScore'", TextView.class);
    target.rdFlowerScore = Utils.findRequiredViewAsType(source, R.id.rd_flower_score, "field 'rdFlowerScore'", ScaleRatingBar.class);
    target.tvCommentTxt = Utils.findRequiredViewAsType(source, R.id.tv_comment_txt, "field 'tvCommentTxt'", TextView.class);
    target.relChangeHint = Utils.findRequiredViewAsType(source, R.id.rel_change_hint, "field 'relChangeHint'", RelativeLayout.class);
    // The hint close button and the left and right change images are bound the same way, each
    // keeping its view for unbind.
    view = Utils.findRequiredView(source, R.id.img_hint_close, "field 'imgHintClose' and method 'onViewClicked'");
    target.imgHintClose = Utils.castView(view, R.id.img_hint_close, "field 'imgHintClose'", ImageView.class);
    imgHintCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.flOut = Utils.findRequiredViewAsType(source, R.id.fl_out, "field 'flOut'", FrameLayout.class);
    target.listComment = Utils.findRequiredViewAsType(source, R.id.list_comment, "field 'listComment'", MyListView.class);
    target.pbJobImg = Utils.findRequiredViewAsType(source, R.id.pb_job_img, "field 'pbJobImg'", ProgressBar.class);
    target.relCommentTitle = Utils.findRequiredViewAsType(source, R.id.rel_comment_title, "field 'relCommentTitle'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, which would otherwise hit the nulled click-view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields keeps the fragment from holding on to views of a layout that is being
    // destroyed.
    target.linearFilt = null;
    target.tvModifyNum = null;
    target.listVoice = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvLookPostil = null;
    target.tvJobScore = null;
    target.rdFlowerScore = null;
    target.tvCommentTxt = null;
    target.relChangeHint = null;
    target.imgHintClose = null;
    target.imgChangeLeft = null;
    target.imgJobShow = null;
    target.imgChangeRight = null;
    target.flOut = null;
    target.listComment = null;
    target.pbJobImg = null;
    target.relCommentTitle = null;
    target.scrollView = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture the target and would keep it reachable from the view.
    linearFiltView.setOnClickListener(null);
    linearFiltView = null;
    tvLookPostilView.setOnClickListener(null);
    tvLookPostilView = null;
    imgHintCloseView.setOnClickListener(null);
    imgHintCloseView = null;
    imgChangeLeftView.setOnClickListener(null);
    imgChangeLeftView = null;
    imgChangeRightView.setOnClickListener(null);
    imgChangeRightView = null;

    // Cleared last so that any later unbind call hits the guard at the top.
    this.target = null;
  }
}
