/*
 * Connects the views of an inflated layout to the fields of an RCBookTextPlanActivity and routes
 * clicks on four of them to its onViewClicked method. The constructor looks up each view by ID in
 * source, checks its type and assigns it to the matching target field. For the clickable views it
 * also keeps the view in a private field. unbind may be called only once after construction: it
 * nulls every target field, removes the four click listeners through those kept views and then
 * drops the target.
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

public class RCBookTextPlanActivity_ViewBinding<T extends RCBookTextPlanActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled at the end of unbind; a null value is how unbind detects a
     * second call.
     */
    protected T target;

    /**
     * Kept only so unbind can detach the listener from the same view; view2131299071,
     * view2131297648 and view2131297654 below serve the same role for their views.
     */
    private View view2131297841;

    private View view2131299071;

    private View view2131297648;

    private View view2131297654;

    @UiThread
    public RCBookTextPlanActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable view: findRequiredView gives the untyped view, castView checks
        // it is the expected class before the field is set, and the same reference then receives
        // the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
        target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
        view2131297841 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls onViewClicked once; the clicked view is passed on so the target can switch on its
        // ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that need only a field, not a listener, are found and type-checked in one call; a
        // missing ID or a wrong class fails here, with the quoted field name in the message.
        target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
        target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        view2131299071 = view;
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
        view2131297648 = view;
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
        view2131297654 = view;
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

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // After the first call target is null, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

        // Listeners are cleared before the references are dropped, so the views no longer hold the
        // anonymous listeners that capture target.
        view2131297841.setOnClickListener(null);
        view2131297841 = null;
        view2131299071.setOnClickListener(null);
        view2131299071 = null;
        view2131297648.setOnClickListener(null);
        view2131297648 = null;
        view2131297654.setOnClickListener(null);
        view2131297654 = null;

        // Cleared last so that the guard above rejects any later call.
        this.target = null;
    }
}
