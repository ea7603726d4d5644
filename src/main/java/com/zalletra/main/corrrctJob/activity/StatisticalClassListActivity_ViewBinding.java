/*
 * Binds three views of a StatisticalClassListActivity to its fields: main_top_left, main_top_title
 * and mainImgRight. The constructor finds each required view in the source view and casts it. The
 * two image views also get debounced click listeners that forward to the activity's onViewClicked,
 * and they are kept in fields for unbind. unbind nulls the fields, removes those listeners and
 * throws IllegalStateException if the bindings were already cleared.
 */
package com.zalletra.main.corrrctJob.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletra.main.R;

public class StatisticalClassListActivity_ViewBinding<T extends StatisticalClassListActivity> implements Unbinder {
  protected T target;

  private View view2131297841;

  private View view2131297833;

  @UiThread
  public StatisticalClassListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'main_top_left' and method 'onViewClicked'");
    target.main_top_left = Utils.castView(view, R.id.main_top_left, "field 'main_top_left'", ImageButton.class);
    view2131297841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // main_top_title is only bound and gets no click listener, so unbind has no listener to remove
    // for it.
    target.main_top_title = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'main_top_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_img_right, "field 'mainImgRight' and method 'onViewClicked'");
    target.mainImgRight = Utils.castView(view, R.id.main_img_right, "field 'mainImgRight'", ImageView.class);
    view2131297833 = view;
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
    // Clearing target at the end of unbind is what makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.main_top_left = null;
    target.main_top_title = null;
    target.mainImgRight = null;

    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131297833.setOnClickListener(null);
    view2131297833 = null;

    this.target = null;
  }
}
