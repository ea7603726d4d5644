/*
 * Binds SWRewardActivity's fields to views found by id in the given source view and wires its two
 * header buttons to onViewClicked. The constructor looks up each required view, casts it and
 * stores it in the target, keeping the two clickable views in their own fields. unbind later
 * detaches those listeners and nulls every field, and it may run only once.
 */
package com.zalletra.main.studyWriteCourse.activity;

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

public class SWRewardActivity_ViewBinding<T extends SWRewardActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the main_top_left button.
   */
  private View view2131297841;

  /**
   * Kept so unbind can detach the listener from the main_top_leftimg2 button.
   */
  private View view2131297843;

  @UiThread
  public SWRewardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if source lacks the id, so the layout must
    // contain every bound id.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131297841 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // reaches onViewClicked only once.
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
    // The remaining views take no listener, so they are looked up and cast in one step.
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.mainTopRight = Utils.findRequiredViewAsType(source, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyviwew, "field 'recyclerView'", RecyclerView.class);
    target.relEmpty = Utils.findRequiredViewAsType(source, R.id.rel_empty, "field 'relEmpty'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first call sets target to null at its end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopLeft = null;
    target.mainTopLeftimg2 = null;
    target.mainTopTitle = null;
    target.mainTopRight = null;
    target.recyclerView = null;
    target.relEmpty = null;

    // Listeners are removed so the buttons no longer refer to the activity through their click
    // handlers.
    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131297843.setOnClickListener(null);
    view2131297843 = null;

    this.target = null;
  }
}
