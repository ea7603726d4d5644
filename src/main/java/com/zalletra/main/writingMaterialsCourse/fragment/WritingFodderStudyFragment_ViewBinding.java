// Generated code from Butter Knife. Do not modify!
package com.zalletra.main.writingMaterialsCourse.fragment;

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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects the study fragment to its layout. It binds eighteen view fields, including banner list,
 * renew and not-started panels, time labels and a QR image. Four of those views also get a click
 * listener that forwards to the fragment's onViewClicked. Clickable and plain lookups are
 * interleaved in layout order. unbind nulls every field and then detaches the four listeners
 * through this class's own view fields.
 */
public class WritingFodderStudyFragment_ViewBinding implements Unbinder {
  private WritingFodderStudyFragment target;

  /**
   * These four fields keep the clickable views so unbind can clear their listeners. The fragment's
   * fields are nulled separately.
   */
  private View view2131296464;

  private View view2131296469;

  private View view2131297534;

  private View view2131297875;

  /**
   * target must be final because each anonymous listener calls it directly. Every lookup throws
   * IllegalStateException on a missing id or wrong class. Since the lookups run in sequence, a
   * failure partway leaves earlier fields and listeners in place.
   */
  @UiThread
  public WritingFodderStudyFragment_ViewBinding(final WritingFodderStudyFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerViewBanner = Utils.findRequiredViewAsType(source, R.id.recyclerView_banner, "field 'recyclerViewBanner'", RecyclerView.class);
    target.calibrateRenew = Utils.findRequiredViewAsType(source, R.id.calibrate_renew, "field 'calibrateRenew'", ConstraintLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDayNum = Utils.findRequiredViewAsType(source, R.id.tv_day_num, "field 'tvDayNum'", TextView.class);
    target.relTime = Utils.findRequiredViewAsType(source, R.id.rel_time, "field 'relTime'", RelativeLayout.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    // constraintFodder is both a typed field and a click source, so the view is first found
    // untyped and then cast to ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.constraint_fodder, "field 'constraintFodder' and method 'onViewClicked'");
    target.constraintFodder = Utils.castView(view, R.id.constraint_fodder, "field 'constraintFodder'", ConstraintLayout.class);
    view2131296464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Shared handler for all four clickable views; the passed view p0 identifies which one was
        // tapped.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    // Like constraintFodder, but constraintStudy's listener is a separate instance; the
    // DebouncingOnClickListener gate is shared across instances, so a quick tap on both yields one
    // call.
    view = Utils.findRequiredView(source, R.id.constraint_study, "field 'constraintStudy' and method 'onViewClicked'");
    target.constraintStudy = Utils.castView(view, R.id.constraint_study, "field 'constraintStudy'", ConstraintLayout.class);
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // calibrateNostart and the views up to tvStartTimeBottom are display-only and get no listener
    // here.
    target.calibrateNostart = Utils.findRequiredViewAsType(source, R.id.calibrate_nostart, "field 'calibrateNostart'", ConstraintLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'imgQrCode'", ImageView.class);
    target.tvStartTimeBottom = Utils.findRequiredViewAsType(source, R.id.tv_start_time_bottom, "field 'tvStartTimeBottom'", TextView.class);
    // rlRenew must be a RelativeLayout or castView throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.rl_renew, "field 'rlRenew' and method 'onViewClicked'");
    target.rlRenew = Utils.castView(view, R.id.rl_renew, "field 'rlRenew'", RelativeLayout.class);
    view2131297534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRenewTime = Utils.findRequiredViewAsType(source, R.id.tv_renew_time, "field 'tvRenewTime'", TextView.class);
    // tvEndRenew is a TextView that also acts as a click target. It is the last required lookup,
    // so a missing id here fails after all other fields are set.
    view = Utils.findRequiredView(source, R.id.tv_end_renew, "field 'tvEndRenew' and method 'onViewClicked'");
    target.tvEndRenew = Utils.castView(view, R.id.tv_end_renew, "field 'tvEndRenew'", TextView.class);
    view2131297875 = view;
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
    WritingFodderStudyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field before releasing views makes a repeated unbind throw at the check above.
    this.target = null;

    target.recyclerViewBanner = null;
    target.calibrateRenew = null;
    target.tvTime = null;
    target.tvDayNum = null;
    target.relTime = null;
    target.tvTitle1 = null;
    target.tvContent1 = null;
    target.constraintFodder = null;
    target.tvTitle2 = null;
    target.tvContent2 = null;
    target.constraintStudy = null;
    target.calibrateNostart = null;
    target.tvStartTime = null;
    target.imgQrCode = null;
    target.tvStartTimeBottom = null;
    target.rlRenew = null;
    target.tvRenewTime = null;
    target.tvEndRenew = null;

    // Listeners are removed after the fragment fields are nulled. The stored views still reference
    // the listeners, which reference target, so this step is what releases the fragment from them.
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    view2131297534.setOnClickListener(null);
    view2131297534 = null;
    view2131297875.setOnClickListener(null);
    view2131297875 = null;
  }
}
