/*
 * Connects SWHomeFragment to its inflated view through ButterKnife: the constructor looks up each
 * required view by id, casts it to the field's type, assigns it into the fragment, and wires three
 * clickable views to the fragment's onViewClicked. It keeps its own references to those three
 * views so that unbind can detach their listeners after clearing every field it assigned. Binding
 * and unbinding are marked for the UI thread, and unbind may run only once per binding.
 */
package com.zalletra.main.studyWriteCourse.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletra.main.R;

public class SWHomeFragment_ViewBinding<T extends SWHomeFragment> implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the two fields below serve
   * the same purpose.
   */
  private View constraintStudyView;

  private View rlRenewView;

  private View tvEndRenewView;

  @UiThread
  public SWHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDayNum = Utils.findRequiredViewAsType(source, R.id.tv_day_num, "field 'tvDayNum'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.constraint_study, "field 'constraintStudy' and method 'onViewClicked'");
    target.constraintStudy = Utils.castView(view, R.id.constraint_study, "field 'constraintStudy'", ConstraintLayout.class);
    constraintStudyView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before forwarding the clicked
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.recyclerViewBanner = Utils.findRequiredViewAsType(source, R.id.recyclerView_banner, "field 'recyclerViewBanner'", RecyclerView.class);
    target.relTime = Utils.findRequiredViewAsType(source, R.id.rel_time, "field 'relTime'", RelativeLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'imgQrCode'", ImageView.class);
    target.tvStartTimeBottom = Utils.findRequiredViewAsType(source, R.id.tv_start_time_bottom, "field 'tvStartTimeBottom'", TextView.class);
    target.calibrateNostart = Utils.findRequiredViewAsType(source, R.id.calibrate_nostart, "field 'calibrateNostart'", ConstraintLayout.class);
    // The renew bar and the end-renew button are wired the same way and reach the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_renew, "field 'rlRenew' and method 'onViewClicked'");
    target.rlRenew = Utils.castView(view, R.id.rl_renew, "field 'rlRenew'", RelativeLayout.class);
    rlRenewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvRenewTime = Utils.findRequiredViewAsType(source, R.id.tv_renew_time, "field 'tvRenewTime'", TextView.class);
    target.calibrateRenew = Utils.findRequiredViewAsType(source, R.id.calibrate_renew, "field 'calibrateRenew'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_end_renew, "field 'tvEndRenew' and method 'onViewClicked'");
    target.tvEndRenew = Utils.castView(view, R.id.tv_end_renew, "field 'tvEndRenew'", TextView.class);
    tvEndRenewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvRenewJoin = Utils.findRequiredViewAsType(source, R.id.tv_renew_join, "field 'tvRenewJoin'", TextView.class);
    target.tvRenew = Utils.findRequiredViewAsType(source, R.id.tv_renew, "field 'tvRenew'", TextView.class);
    target.tvRenewQ = Utils.findRequiredViewAsType(source, R.id.tv_renew_q, "field 'tvRenewQ'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.tvDayNum = null;
    target.constraintStudy = null;
    target.tvTitle2 = null;
    target.tvContent2 = null;
    target.recyclerViewBanner = null;
    target.relTime = null;
    target.tvStartTime = null;
    target.imgQrCode = null;
    target.tvStartTimeBottom = null;
    target.calibrateNostart = null;
    target.rlRenew = null;
    target.tvRenewTime = null;
    target.calibrateRenew = null;
    target.tvEndRenew = null;
    target.tvRenewJoin = null;
    target.tvRenew = null;
    target.tvRenewQ = null;

    constraintStudyView.setOnClickListener(null);
    constraintStudyView = null;
    rlRenewView.setOnClickListener(null);
    rlRenewView = null;
    tvEndRenewView.setOnClickListener(null);
    tvEndRenewView = null;

    this.target = null;
  }
}
