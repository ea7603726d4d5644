/*
 * Binds the course book list screen's title bar, divider and list onto the activity's fields, and
 * wires the top-left and top-right views to the activity's onViewClicked. The constructor resolves
 * every view by id from the source view and records the two clickable ones. unbind uses those
 * records to detach the listeners, then clears the fields and drops the target; a second unbind
 * throws.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletra.main.R;

public class RcyDKCourseBookListActivity_ViewBinding<T extends RcyDKCourseBookListActivity> implements Unbinder {
    protected T target;

    private View mainTopLeftView;
    private View mainTopRightView;

    @UiThread
    public RcyDKCourseBookListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.relTitleALL = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'relTitleALL'", RelativeLayout.class);
        // Bound as a plain View with no cast, so a widget of any type with this id is accepted.
        target.view_line_p = Utils.findRequiredView(source, R.id.view_line_p, "field 'view_line_p'");
        view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
        target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
        mainTopLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
        // The right-hand title view is cast to TextView, so if the layout declares another widget
        // type under this id, construction fails.
        view = Utils.findRequiredView(source, R.id.main_top_right, "field 'mainTopRight' and method 'onViewClicked'");
        target.mainTopRight = Utils.castView(view, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
        mainTopRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.relTitleALL = null;
        target.view_line_p = null;
        target.mainTopLeft = null;
        target.mainTopTitle = null;
        target.mainTopRight = null;
        target.recy = null;

        // Listeners are cleared through the saved views because the target's fields were already
        // nulled just above.
        mainTopLeftView.setOnClickListener(null);
        mainTopLeftView = null;
        mainTopRightView.setOnClickListener(null);
        mainTopRightView = null;

        this.target = null;
    }
}
