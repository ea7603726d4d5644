/*
 * Binds the title bar, divider view and RecyclerView of RcyCourseBookListActivity into its fields,
 * and sends clicks on the two title-bar buttons to its onViewClicked. The constructor stores those
 * two clickable views so that unbind can remove their listeners after nulling the target's six
 * fields. unbind then clears target, so calling it twice throws IllegalStateException.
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

/**
 * Generic so that subclasses of RcyCourseBookListActivity can reuse the bindings; the fields
 * written here must be non-private on the activity.
 */
public class RcyCourseBookListActivity_ViewBinding<T extends RcyCourseBookListActivity> implements Unbinder {
    protected T target;

    private View view2131297841;
    private View view2131297844;

    @UiThread
    public RcyCourseBookListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.relTitleALL = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'relTitleALL'", RelativeLayout.class);
        // view_line_p is bound as a plain View with no cast, so any view class at that id fits.
        target.view_line_p = Utils.findRequiredView(source, R.id.view_line_p, "field 'view_line_p'");
        view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
        target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
        view2131297841 = view;
        // Both title-bar listeners forward to the same onViewClicked, which has to distinguish the
        // two views by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.main_top_right, "field 'mainTopRight' and method 'onViewClicked'");
        // Here main_top_right is cast to TextView, so the layout must use a TextView or subclass
        // at that id, or castView throws.
        target.mainTopRight = Utils.castView(view, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
        view2131297844 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.relTitleALL = null;
        target.view_line_p = null;

        target.mainTopLeft = null;
        target.mainTopTitle = null;
        target.mainTopRight = null;
        target.recy = null;

        // The listeners capture target, so they are cleared before target is dropped; otherwise
        // the activity would stay reachable through its views.
        view2131297841.setOnClickListener(null);
        view2131297841 = null;

        view2131297844.setOnClickListener(null);
        view2131297844 = null;


        this.target = null;
    }
}
