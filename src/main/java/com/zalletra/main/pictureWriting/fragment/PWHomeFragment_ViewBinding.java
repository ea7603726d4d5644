/*
 * Binds PWHomeFragment's annotated view fields to views found by id in a root view, and sends
 * clicks on the study panel and both renewal views to onViewClicked. Each lookup requires the view
 * to exist, and the cast lookups also require the declared type. The three clickable views are
 * kept so that unbind can detach their listeners. unbind must follow construction, and a second
 * call throws because target is already cleared.
 */
package com.zalletra.main.pictureWriting.fragment;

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

public class PWHomeFragment_ViewBinding<T extends PWHomeFragment> implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    protected T target;

    /**
     * Holds the study panel; this field and the two below keep the clickable views so unbind can
     * detach their listeners.
     */
    private View view2131296687;

    private View view2131298412;

    private View view2131299044;

    @UiThread
    public PWHomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDayNum = Utils.findRequiredViewAsType(source, R.id.tv_day_num, "field 'tvDayNum'", TextView.class);
        // findRequiredView followed by castView yields both the raw View for the listener and the
        // typed field.
        View view = Utils.findRequiredView(source, R.id.constraint_study, "field 'constraintStudy' and method 'onViewClicked'");
        target.constraintStudy = Utils.castView(view, R.id.constraint_study, "field 'constraintStudy'", ConstraintLayout.class);
        view2131296687 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks. All three clickable views call
        // the same onViewClicked, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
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
        // The local view is reused for each clickable lookup, so each one is saved to its own
        // field before the next reassignment.
        view = Utils.findRequiredView(source, R.id.rl_renew, "field 'rlRenew' and method 'onViewClicked'");
        target.rlRenew = Utils.castView(view, R.id.rl_renew, "field 'rlRenew'", RelativeLayout.class);
        view2131298412 = view;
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
        view2131299044 = view;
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

    @Override
    @CallSuper
    public void unbind() {
        final T target = this.target;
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

        // Removing the listeners stops the views from keeping the anonymous listeners, which
        // reference target.
        view2131296687.setOnClickListener(null);
        view2131296687 = null;
        view2131298412.setOnClickListener(null);
        view2131298412 = null;
        view2131299044.setOnClickListener(null);
        view2131299044 = null;

        this.target = null;
    }
}
