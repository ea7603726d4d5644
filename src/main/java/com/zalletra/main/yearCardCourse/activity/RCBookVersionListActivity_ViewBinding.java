/*
 * Binds the back button, title and RecyclerView of an RCBookVersionListActivity layout to its
 * fields; no listeners are set here, because the activity attaches its own.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletra.main.R;

public class RCBookVersionListActivity_ViewBinding<T extends RCBookVersionListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public RCBookVersionListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails if the ID is missing or the view is not of the given class, naming the
        // field in the message.
        target.mainTopLeft = Utils.findRequiredViewAsType(source, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
        target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
        target.rcRecy = Utils.findRequiredViewAsType(source, R.id.rc_recy, "field 'rcRecy'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mainTopLeft = null;
        target.mainTopTitle = null;
        target.rcRecy = null;

        this.target = null;
    }
}
