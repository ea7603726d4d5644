// Generated code from Butter Knife. Do not modify!
package com.zalletra.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalletra.main.R;
import com.zalletra.view.NoTouchViewPager;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds eleven view fields of ConversationListFragmentNew and four click targets, three tabs and
 * the loading view. All four call the same onViewClicked, so that method must switch on the
 * clicked view.
 */
public class ConversationListFragmentNew_ViewBinding implements Unbinder {
  private ConversationListFragmentNew target;

  /**
   * These four fields keep the views given click listeners, so unbind can detach each one.
   */
  private View view2131297988;

  private View view2131297990;

  private View view2131297991;

  private View view2131298480;

  @UiThread
  public ConversationListFragmentNew_ViewBinding(final ConversationListFragmentNew target,
      View source) {
    this.target = target;

    View view;
    target.workDetailCenterVp = Utils.findRequiredViewAsType(source, R.id.workDetail_center_vp, "field 'workDetailCenterVp'", NoTouchViewPager.class);
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    // The tab view is fetched untyped, kept for its listener, then cast to TextView; a view of
    // another type makes the cast fail with an error naming the field.
    view = Utils.findRequiredView(source, R.id.tv_learn, "field 'tvLearn' and method 'onViewClicked'");
    target.tvLearn = Utils.castView(view, R.id.tv_learn, "field 'tvLearn'", TextView.class);
    view2131297988 = view;
    // Debouncing drops extra clicks until the main thread re-enables clicks, so a double tap on a
    // tab calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_learnend, "field 'tvLearnend' and method 'onViewClicked'");
    target.tvLearnend = Utils.castView(view, R.id.tv_learnend, "field 'tvLearnend'", TextView.class);
    view2131297990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_learning, "field 'tvLearning' and method 'onViewClicked'");
    target.tvLearning = Utils.castView(view, R.id.tv_learning, "field 'tvLearning'", TextView.class);
    view2131297991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // viewLoading is a plain View field, so it takes the found view without a cast.
    view = Utils.findRequiredView(source, R.id.view_loading, "field 'viewLoading' and method 'onViewClicked'");
    target.viewLoading = view;
    view2131298480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get fields only and no listeners, so unbind needs only to null them.
    target.viewLearn = Utils.findRequiredView(source, R.id.view_learn, "field 'viewLearn'");
    target.viewLearnend = Utils.findRequiredView(source, R.id.view_learnend, "field 'viewLearnend'");
    target.viewLearning = Utils.findRequiredView(source, R.id.view_learning, "field 'viewLearning'");
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationListFragmentNew target = this.target;
    // Throws on a second unbind, because target is cleared just after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the fragment no longer reaches its old views.
    target.workDetailCenterVp = null;
    target.relTitle = null;
    target.tvLearn = null;
    target.tvLearnend = null;
    target.tvLearning = null;
    target.tvTitle = null;
    target.viewLoading = null;
    target.viewLearn = null;
    target.viewLearnend = null;
    target.viewLearning = null;
    target.viewLine = null;

    // Taking the listeners off breaks their reference to target from views that may live longer
    // than this binding.
    view2131297988.setOnClickListener(null);
    view2131297988 = null;
    view2131297990.setOnClickListener(null);
    view2131297990 = null;
    view2131297991.setOnClickListener(null);
    view2131297991 = null;
    view2131298480.setOnClickListener(null);
    view2131298480 = null;
  }
}
