/*
 * Binds the search screen's views to fields of a StatisticalClassListActivitySearch and routes its
 * two clickable views to that activity's onViewClicked. The constructor looks up four required
 * views in the source view and casts each to its field's type. It keeps the two clickable views so
 * unbind can detach their listeners. unbind clears the fields and listeners and may run only once;
 * a second call throws IllegalStateException.
 */
package com.zalletra.main.corrrctJob.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletra.main.R;

public class StatisticalClassListActivitySearch_ViewBinding<T extends StatisticalClassListActivitySearch> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on img_off_search.
   */
  private View view2131297182;

  private View view2131298894;

  @UiThread
  public StatisticalClassListActivitySearch_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clicks go through DebouncingOnClickListener, and both views pass themselves to
    // onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.img_off_search, "field 'imgOffSearch' and method 'onViewClicked'");
    target.imgOffSearch = Utils.castView(view, R.id.img_off_search, "field 'imgOffSearch'", ImageView.class);
    view2131297182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tvClean' and method 'onViewClicked'");
    target.tvClean = Utils.castView(view, R.id.tv_clean, "field 'tvClean'", TextView.class);
    view2131298894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edit_txt = Utils.findRequiredViewAsType(source, R.id.edit_txt, "field 'edit_txt'", EditText.class);
    target.linear_empty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linear_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a repeated unbind fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgOffSearch = null;
    target.tvClean = null;
    target.edit_txt = null;
    target.linear_empty = null;

    view2131297182.setOnClickListener(null);
    view2131297182 = null;
    view2131298894.setOnClickListener(null);
    view2131298894 = null;

    this.target = null;
  }
}
