/*
 * Binds the six views RCBookListActivity uses, including the clock-in image ivJump, to its fields
 * by id when constructed, and clears them all on unbind.
 */
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RCBookListActivity_ViewBinding<T extends RCBookListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public RCBookListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails if the view with that id is absent or has another type, with the field
        // name in the error message.
        target.mainTopLeft = Utils.findRequiredViewAsType(source, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
        target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
        target.mainTopRight = Utils.findRequiredViewAsType(source, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
        target.rcRecy = Utils.findRequiredViewAsType(source, R.id.rc_recy, "field 'rcRecy'", RecyclerView.class);
        // ivJump is the only view bound here beyond those in the newer list's binding, and it
        // carries the cover tap.
        target.ivJump = Utils.findRequiredViewAsType(source, R.id.iv_jump, "field 'ivJump'", ImageView.class);
        target.llPalycard = Utils.findRequiredViewAsType(source, R.id.ll_palycard, "field 'llPalycard'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every bound field is set back to null, so the activity no longer refers to its views.
        target.mainTopLeft = null;
        target.mainTopTitle = null;
        target.mainTopRight = null;
        target.rcRecy = null;
        target.ivJump = null;
        target.llPalycard = null;

        this.target = null;
    }
}
