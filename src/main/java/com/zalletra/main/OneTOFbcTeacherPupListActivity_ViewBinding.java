/*
 * Wires OneTOFbcTeacherPupListActivity's injected fields to views found in a source view, and
 * routes four clickable views to its onViewClicked. The constructor looks up each view, checks its
 * type and stores it on the target. Clickable views are also kept in private fields so that unbind
 * can detach their listeners. unbind then nulls every injected field, and it may be called only
 * once per binding.
 */
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletra.view.NoTouchViewPager;

public class OneTOFbcTeacherPupListActivity_ViewBinding<T extends OneTOFbcTeacherPupListActivity> implements Unbinder {
    /**
     * This is cleared in unbind, and a null value marks the binding as already released.
     */
    protected T target;

    private View view2131297841;

    private View view2131298227;

    private View view2131298217;

    @UiThread
    public OneTOFbcTeacherPupListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is missing from source, and
        // castView throws when the view is not of the given class. The quoted text names the field
        // and method for that error message.
        view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
        target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
        view2131297841 = view;
        // DebouncingOnClickListener drops clicks that follow too closely on one still being
        // handled, then forwards the clicked view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
        target.mainImgRight = Utils.findRequiredViewAsType(source, R.id.main_img_right, "field 'mainImgRight'", ImageView.class);
        target.titleView = Utils.findRequiredView(source, R.id.title_view, "field 'titleView'");
        target.noSupport = Utils.findRequiredViewAsType(source, R.id.noSupport, "field 'noSupport'", TextView.class);
        target.viewNoSupport = Utils.findRequiredView(source, R.id.view_noSupport, "field 'viewNoSupport'");
        view = Utils.findRequiredView(source, R.id.rel_nomodify, "field 'relNomodify' and method 'onViewClicked'");
        target.relNomodify = Utils.castView(view, R.id.rel_nomodify, "field 'relNomodify'", RelativeLayout.class);
        view2131298227 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.support = Utils.findRequiredViewAsType(source, R.id.support, "field 'support'", TextView.class);
        target.viewSupport = Utils.findRequiredView(source, R.id.view_support, "field 'viewSupport'");
        view = Utils.findRequiredView(source, R.id.rel_ismodify, "field 'relIsmodify' and method 'onViewClicked'");
        target.relIsmodify = Utils.castView(view, R.id.rel_ismodify, "field 'relIsmodify'", RelativeLayout.class);
        view2131298217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.workDetailCenterVp = Utils.findRequiredViewAsType(source, R.id.workDetail_center_vp, "field 'workDetailCenterVp'", NoTouchViewPager.class);
        // main_top_right has no field in the activity, so it is bound for its click only and kept
        // solely in view2131297844 for unbinding.
        view = Utils.findRequiredView(source, R.id.main_top_right, "method 'onViewClicked'");
        view2131297844 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * This field is declared after the constructor but, like any Java field, is usable inside it;
     * it holds main_top_right.
     */
    private View view2131297844;

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these fields drops the activity's references to its views once it is unbound.
        target.mainTopLeft = null;
        target.mainTopTitle = null;
        target.mainImgRight = null;
        target.titleView = null;
        target.noSupport = null;
        target.viewNoSupport = null;
        target.relNomodify = null;
        target.support = null;
        target.viewSupport = null;
        target.relIsmodify = null;
        target.workDetailCenterVp = null;

        // Listeners are detached before the references are dropped, so each view stops calling
        // back into the target.
        view2131297841.setOnClickListener(null);
        view2131297841 = null;
        view2131298227.setOnClickListener(null);
        view2131298227 = null;
        view2131298217.setOnClickListener(null);
        view2131298217 = null;
        view2131297844.setOnClickListener(null);
        view2131297844 = null;

        this.target = null;
    }
}
