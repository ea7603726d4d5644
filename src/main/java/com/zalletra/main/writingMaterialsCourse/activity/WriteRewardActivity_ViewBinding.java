/*
 * Connects WriteRewardActivity's @BindView fields and its @OnClick handler to views in the given
 * source hierarchy, and undoes this in unbind. The constructor looks up each view and casts it to
 * the field's type. For the two top-left buttons it keeps the view and attaches a debouncing
 * listener that forwards to onViewClicked, so that unbind can later remove exactly those
 * listeners.
 */
package com.zalletra.main.writingMaterialsCourse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletra.main.R;

public class WriteRewardActivity_ViewBinding<T extends WriteRewardActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the main_top_left view so unbind can clear its click listener.
   */
  private View view2131297841;

  /**
   * Holds the main_top_leftimg2 view so unbind can clear its click listener.
   */
  private View view2131297843;

  @UiThread
  public WriteRewardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131297841 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before passing
    // the click on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_top_leftimg2, "field 'mainTopLeftimg2' and method 'onViewClicked'");
    target.mainTopLeftimg2 = Utils.castView(view, R.id.main_top_leftimg2, "field 'mainTopLeftimg2'", ImageButton.class);
    view2131297843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.mainTopRight = Utils.findRequiredViewAsType(source, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyviwew, "field 'recyclerView'", RecyclerView.class);
    target.relEmpty = Utils.findRequiredViewAsType(source, R.id.rel_empty, "field 'relEmpty'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopLeft = null;
    target.mainTopLeftimg2 = null;
    target.mainTopTitle = null;
    target.mainTopRight = null;
    target.recyclerView = null;
    target.relEmpty = null;

    // Listeners are removed and the view references dropped so the views no longer hold the
    // activity.
    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131297843.setOnClickListener(null);
    view2131297843 = null;

    this.target = null;
  }
}
