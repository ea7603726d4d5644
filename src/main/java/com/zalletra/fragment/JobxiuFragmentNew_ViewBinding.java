/*
 * Connects the fragment's @BindView fields to views found in the source view and routes clicks on
 * both tab containers to onViewClicked. The constructor has to run against the inflated layout
 * before those fields are read. unbind clears the same fields and listeners and can run only once.
 */
package com.zalletra.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletra.main.R;

public class JobxiuFragmentNew_ViewBinding<T extends JobxiuFragmentNew> implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as used.
   */
  protected T target;

  /**
   * Both click targets are kept so unbind can remove their listeners.
   */
  private View view2131297561;

  private View view2131297562;

  @UiThread
  public JobxiuFragmentNew_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when an id is missing from
    // source, so a layout without one of these ids fails here.
    target.relaTitle = Utils.findRequiredViewAsType(source, R.id.rela_title, "field 'relaTitle'", LinearLayout.class);
    target.tvRb1 = Utils.findRequiredViewAsType(source, R.id.tv_rb1, "field 'tvRb1'", TextView.class);
    target.viewRb1 = Utils.findRequiredView(source, R.id.view_rb1, "field 'viewRb1'");
    view = Utils.findRequiredView(source, R.id.linear_rb1, "field 'linearRb1' and method 'onViewClicked'");
    // castView checks the same view against RelativeLayout and also throws, naming the field, when
    // the type does not match.
    target.linearRb1 = Utils.castView(view, R.id.linear_rb1, "field 'linearRb1'", RelativeLayout.class);
    view2131297561 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run once after
    // the first, so a quick double tap calls onViewClicked once.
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
    view2131297562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.relaTitle = null;
    target.tvRb1 = null;
    target.viewRb1 = null;
    target.linearRb1 = null;
    target.tvRb2 = null;
    target.viewRb2 = null;
    target.linearRb2 = null;

    // Removing the listeners drops their references to the fragment held by these views.
    view2131297561.setOnClickListener(null);
    view2131297561 = null;
    view2131297562.setOnClickListener(null);
    view2131297562 = null;

    this.target = null;
  }
}
