/*
 * ButterKnife binding for OneToFBCTeacherJobListActivity. The constructor finds each annotated
 * view in source, checks its type, assigns it to the target's field, and attaches debouncing click
 * listeners that call onViewClicked. Four clickable views, the back button, the top-right text and
 * the two header areas, are also held in private fields. This lets unbind remove their listeners
 * before releasing everything.
 */
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletra.view.NoTouchViewPager;

public class OneToFBCTeacherJobListActivity_ViewBinding<T extends OneToFBCTeacherJobListActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which uses null to refuse a second call.
     */
    protected T target;

    private View view2131297841;

    private View view2131297844;

    private View view2131298227;

    private View view2131298217;

    @UiThread
    public OneToFBCTeacherJobListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong class makes these lookups throw at bind time, with
        // the quoted description naming the field or method involved.
        view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
        target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
        view2131297841 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
        // main_top_right is both a field and a click target here, so it is stored in mainTopRight
        // and in view2131297844.
        view = Utils.findRequiredView(source, R.id.main_top_right, "field 'mainTopRight' and method 'onViewClicked'");
        target.mainTopRight = Utils.castView(view, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
        view2131297844 = view;
        // Each click is forwarded with the clicked view, which lets onViewClicked switch on its
        // id. Debouncing drops clicks that land before the previous one has finished.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click binding are only looked up and assigned, so unbind needs no extra
        // field for them.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws IllegalStateException if unbind already ran, since target was nulled at the end
        // of that call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Releases the activity's view references so the views are no longer reachable through it
        // after unbinding.
        target.mainTopLeft = null;
        target.mainTopTitle = null;
        target.mainTopRight = null;
        target.titleView = null;
        target.noSupport = null;
        target.viewNoSupport = null;
        target.relNomodify = null;
        target.support = null;
        target.viewSupport = null;
        target.relIsmodify = null;
        target.workDetailCenterVp = null;

        // Each stored clickable view has its listener removed before its reference is cleared.
        view2131297841.setOnClickListener(null);
        view2131297841 = null;
        view2131297844.setOnClickListener(null);
        view2131297844 = null;
        view2131298227.setOnClickListener(null);
        view2131298227 = null;
        view2131298217.setOnClickListener(null);
        view2131298217 = null;

        this.target = null;
    }
}
