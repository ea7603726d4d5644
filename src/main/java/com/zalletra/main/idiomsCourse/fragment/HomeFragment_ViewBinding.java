/*
 * Connects HomeFragment's annotated fields to views in an inflated layout and forwards clicks on
 * four of those views to onViewClicked. The constructor finds each id in the source view and
 * assigns it to the matching field on the target. It also keeps the four clickable views so their
 * listeners can be removed later. unbind reverses all of this by nulling every field and listener,
 * and it may run only once per instance.
 */
package com.zalletra.main.idiomsCourse.fragment;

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

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View constraintStudyView;

  private View constraintFodderView;

  private View rlRenewView;

  private View tvEndRenewView;

  /**
   * Required lookups throw when an id is absent from source; the description strings name the
   * field, and the method where there is one, for that error.
   */
  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDayNum = Utils.findRequiredViewAsType(source, R.id.tv_day_num, "field 'tvDayNum'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    // Each clickable view is found once as a plain View, cast for its field, and also kept for
    // listener removal.
    View view = Utils.findRequiredView(source, R.id.constraint_study, "field 'constraintStudy' and method 'onViewClicked'");
    target.constraintStudy = Utils.castView(view, R.id.constraint_study, "field 'constraintStudy'", ConstraintLayout.class);
    constraintStudyView = view;
    // The debouncing listener drops taps that arrive too close together and forwards the rest to
    // onViewClicked, where the view id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.constraint_fodder, "field 'constraintFodder' and method 'onViewClicked'");
    target.constraintFodder = Utils.castView(view, R.id.constraint_fodder, "field 'constraintFodder'", ConstraintLayout.class);
    constraintFodderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewBanner = Utils.findRequiredViewAsType(source, R.id.recyclerView_banner, "field 'recyclerViewBanner'", RecyclerView.class);
    target.relTime = Utils.findRequiredViewAsType(source, R.id.rel_time, "field 'relTime'", RelativeLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'imgQrCode'", ImageView.class);
    target.tvStartTimeBottom = Utils.findRequiredViewAsType(source, R.id.tv_start_time_bottom, "field 'tvStartTimeBottom'", TextView.class);
    target.calibrateNostart = Utils.findRequiredViewAsType(source, R.id.calibrate_nostart, "field 'calibrateNostart'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_renew, "field 'rlRenew' and method 'onViewClicked'");
    target.rlRenew = Utils.castView(view, R.id.rl_renew, "field 'rlRenew'", RelativeLayout.class);
    rlRenewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRenewTime = Utils.findRequiredViewAsType(source, R.id.tv_renew_time, "field 'tvRenewTime'", TextView.class);
    target.calibrateRenew = Utils.findRequiredViewAsType(source, R.id.calibrate_renew, "field 'calibrateRenew'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_end_renew, "field 'tvEndRenew' and method 'onViewClicked'");
    target.tvEndRenew = Utils.castView(view, R.id.tv_end_renew, "field 'tvEndRenew'", TextView.class);
    tvEndRenewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRenewJoin = Utils.findRequiredViewAsType(source, R.id.tv_renew_join, "field 'tvRenewJoin'", TextView.class);
    target.tvRenew = Utils.findRequiredViewAsType(source, R.id.tv_renew, "field 'tvRenew'", TextView.class);
    target.tvRenewQ = Utils.findRequiredViewAsType(source, R.id.tv_renew_q, "field 'tvRenewQ'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the view tree.
    target.tvTime = null;
    target.tvDayNum = null;
    target.tvTitle1 = null;
    target.tvContent1 = null;
    target.constraintStudy = null;
    target.tvTitle2 = null;
    target.tvContent2 = null;
    target.constraintFodder = null;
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

    // Listeners are removed from the kept views, which would otherwise still call into the
    // fragment.
    constraintStudyView.setOnClickListener(null);
    constraintStudyView = null;
    constraintFodderView.setOnClickListener(null);
    constraintFodderView = null;
    rlRenewView.setOnClickListener(null);
    rlRenewView = null;
    tvEndRenewView.setOnClickListener(null);
    tvEndRenewView = null;

    // Clearing target makes any later unbind fail fast at the check above.
    this.target = null;
  }
}
