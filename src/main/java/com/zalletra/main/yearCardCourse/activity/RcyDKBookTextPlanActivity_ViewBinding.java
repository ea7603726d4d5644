/*
 * Binds the views of the book text plan screen onto its activity's fields and wires four of them
 * to the activity's click handler. The constructor looks up each view by id in the given source
 * view, casts it to the field's widget type and stores it on the target. The clickable views are
 * also kept in private fields so that unbind can remove their listeners later. unbind reverses all
 * of this and clears the target, so it can run only once per binding.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletra.main.R;

/**
 * Generic over the activity type so that a subclass of the activity can reuse this binding. The
 * target reference is held until unbind clears it.
 */
public class RcyDKBookTextPlanActivity_ViewBinding<T extends RcyDKBookTextPlanActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach click listeners. unbind nulls the target's fields before it
     * removes the listeners, so it needs its own reference to these views.
     */
    private View mainTopLeftView;
    private View tvFinishView;
    private View llBottomDetailView;
    private View llCepinView;

    @UiThread
    public RcyDKBookTextPlanActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the description string if the id is absent from source,
        // so a layout without this view breaks construction instead of leaving a null field. The
        // same View object is then cast, stored and given the listener.
        view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
        target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
        mainTopLeftView = view;
        // All four clickable views share the target's single onViewClicked, which must tell them
        // apart by view id. The debouncing listener suppresses rapid repeat clicks before
        // forwarding.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
        target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        tvFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvType3SuggestCount = Utils.findRequiredViewAsType(source, R.id.tv_type3_suggest_count, "field 'tvType3SuggestCount'", TextView.class);
        target.tvType3TrueCount = Utils.findRequiredViewAsType(source, R.id.tv_type3_true_count, "field 'tvType3TrueCount'", TextView.class);
        target.tvMoudelName = Utils.findRequiredViewAsType(source, R.id.tv_moudel_name, "field 'tvMoudelName'", TextView.class);
        target.tvReadRange = Utils.findRequiredViewAsType(source, R.id.tv_read_range, "field 'tvReadRange'", TextView.class);
        target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tvReadCount'", TextView.class);
        target.tvMoreAbout = Utils.findRequiredViewAsType(source, R.id.tv_more_about, "field 'tvMoreAbout'", TextView.class);
        target.llAboutMore = Utils.findRequiredViewAsType(source, R.id.ll_about_more, "field 'llAboutMore'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_bottom_detail, "field 'llBottomDetail' and method 'onViewClicked'");
        target.llBottomDetail = Utils.castView(view, R.id.ll_bottom_detail, "field 'llBottomDetail'", LinearLayout.class);
        llBottomDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        target.editTime = Utils.findRequiredViewAsType(source, R.id.edit_time, "field 'editTime'", EditText.class);
        target.llEditTime = Utils.findRequiredViewAsType(source, R.id.ll_edit_time, "field 'llEditTime'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_cepin, "field 'llCepin' and method 'onViewClicked'");
        target.llCepin = Utils.castView(view, R.id.ll_cepin, "field 'llCepin'", LinearLayout.class);
        llCepinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCepi = Utils.findRequiredViewAsType(source, R.id.tv_cepi, "field 'tvCepi'", TextView.class);
        target.tvTimeTishi = Utils.findRequiredViewAsType(source, R.id.tv_time_tishi, "field 'tvTimeTishi'", TextView.class);
        target.ivCepin = Utils.findRequiredViewAsType(source, R.id.iv_cepin, "field 'ivCepin'", ImageView.class);
    }

    /**
     * Must be called at most once, because the target reference doubles as the bound flag and a
     * second call finds null and throws. Subclasses that override it must call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this point, any activity code that touches these fields sees null.
        target.mainTopLeft = null;
        target.mainTopTitle = null;
        target.tvFinish = null;
        target.tvType3SuggestCount = null;
        target.tvType3TrueCount = null;
        target.tvMoudelName = null;
        target.tvReadRange = null;
        target.tvReadCount = null;
        target.tvMoreAbout = null;
        target.llAboutMore = null;
        target.llBottomDetail = null;
        target.ivFinish = null;
        target.editTime = null;
        target.llEditTime = null;
        target.llCepin = null;
        target.tvCepi = null;
        target.tvTimeTishi = null;
        target.ivCepin = null;

        // Removing the listeners drops the anonymous callbacks, each of which captures the target,
        // so the views no longer hold on to the activity.
        mainTopLeftView.setOnClickListener(null);
        mainTopLeftView = null;
        tvFinishView.setOnClickListener(null);
        tvFinishView = null;
        llBottomDetailView.setOnClickListener(null);
        llBottomDetailView = null;
        llCepinView.setOnClickListener(null);
        llCepinView = null;

        this.target = null;
    }
}
