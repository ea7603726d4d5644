/*
 * Binds the five views RCBookListActivityNew uses to its fields by id when constructed, and clears
 * those fields again on unbind.
 */
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RCBookListActivityNew_ViewBinding<T extends RCBookListActivityNew> implements Unbinder {
    protected T target;

    @UiThread
    public RCBookListActivityNew_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails if the view with that id is absent or has another type, naming the
        // field in the error message.
        target.mainTopLeft = Utils.findRequiredViewAsType(source, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
        target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
        target.mainTopRight = Utils.findRequiredViewAsType(source, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
        target.rcRecy = Utils.findRequiredViewAsType(source, R.id.rc_recy, "field 'rcRecy'", RecyclerView.class);
        target.llPalycard = Utils.findRequiredViewAsType(source, R.id.ll_palycard, "field 'llPalycard'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the activity's references to its views once they are no longer
        // needed.
        target.mainTopLeft = null;
        target.mainTopTitle = null;
        target.mainTopRight = null;
        target.rcRecy = null;
        target.llPalycard = null;

        this.target = null;
    }
}
