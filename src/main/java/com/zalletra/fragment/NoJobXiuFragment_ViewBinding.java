/*
 * Binds NoJobXiuFragment's annotated fields and tab clicks. The constructor looks up each required
 * view in source, assigns it to the target, and attaches debouncing click listeners to the two tab
 * rows that forward to onViewClicked. unbind nulls the same fields, detaches those listeners and
 * clears target.
 */
package com.zalletra.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletra.main.R;

public class NoJobXiuFragment_ViewBinding<T extends NoJobXiuFragment> implements Unbinder {
    /**
     * A null target marks bindings that have been cleared; a second unbind then throws.
     */
    protected T target;

    /**
     * Kept so unbind can detach the click listeners it attached.
     */
    private View linearRb1View;
    private View linearRb2View;

    @UiThread
    public NoJobXiuFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // ButterKnife throws if a required view is missing or has the wrong type; the description
        // string appears in that error.
        target.relaTitle = Utils.findRequiredViewAsType(source, R.id.rela_title, "field 'relaTitle'", LinearLayout.class);
        target.tvRb1 = Utils.findRequiredViewAsType(source, R.id.tv_rb1, "field 'tvRb1'", TextView.class);
        target.img_phone = Utils.findRequiredViewAsType(source, R.id.img_phone, "field 'img_phone'", ImageView.class);
        target.viewRb1 = Utils.findRequiredView(source, R.id.view_rb1, "field 'viewRb1'");
        View view;
        // One lookup serves both the field and the click binding.
        view = Utils.findRequiredView(source, R.id.linear_rb1, "field 'linearRb1' and method 'onViewClicked'");
        target.linearRb1 = Utils.castView(view, R.id.linear_rb1, "field 'linearRb1'", RelativeLayout.class);

        linearRb1View = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRb2 = Utils.findRequiredViewAsType(source, R.id.tv_rb2, "field 'tvRb2'", TextView.class);
        target.viewRb2 = Utils.findRequiredView(source, R.id.view_rb2, "field 'viewRb2'");
        view = Utils.findRequiredView(source, R.id.linear_rb2, "field 'linearRb2' and method 'onViewClicked'");
        target.linearRb2 = Utils.castView(view, R.id.linear_rb2, "field 'linearRb2'", RelativeLayout.class);

        linearRb2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.relaTitle = null;
        target.tvRb1 = null;
        target.img_phone = null;
        target.viewRb1 = null;
        target.linearRb1 = null;
        target.tvRb2 = null;
        target.viewRb2 = null;
        target.linearRb2 = null;

        // Detaching the listener drops the row's reference to the target through the anonymous
        // listener.
        linearRb1View.setOnClickListener(null);
        linearRb1View = null;

        linearRb2View.setOnClickListener(null);
        linearRb2View = null;

        this.target = null;
    }
}
