// Generated code from Butter Knife. Do not modify!
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MyBookSearchActivity_ViewBinding implements Unbinder {
  private MyBookSearchActivity target;

  /**
   * Holds the imgOffSearch view so unbind can detach its listener.
   */
  private View view2131296711;

  /**
   * Holds the tvClean view so unbind can detach its listener.
   */
  private View view2131297765;

  @UiThread
  public MyBookSearchActivity_ViewBinding(MyBookSearchActivity target) {
    // Falls back to the decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBookSearchActivity_ViewBinding(final MyBookSearchActivity target, View source) {
    this.target = target;

    View view;
    // The edit box is only bound as a field and gets no listener here, so text handling is left to
    // the activity.
    target.edit_txt = Utils.findRequiredViewAsType(source, R.id.edit_txt, "field 'edit_txt'", EditText.class);
    // imgOffSearch and tvClean both route to the same onViewClicked, which has to tell them apart
    // by the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.img_off_search, "field 'imgOffSearch' and method 'onViewClicked'");
    target.imgOffSearch = Utils.castView(view, R.id.img_off_search, "field 'imgOffSearch'", ImageView.class);
    view2131296711 = view;
    // Each debouncing listener filters rapid repeat taps before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tvClean' and method 'onViewClicked'");
    target.tvClean = Utils.castView(view, R.id.tv_clean, "field 'tvClean'", TextView.class);
    view2131297765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // linear_empty must be a ConstraintLayout in the layout, or this lookup throws.
    target.linear_empty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linear_empty'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBookSearchActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_txt = null;
    target.imgOffSearch = null;
    target.tvClean = null;
    target.recyclerView = null;
    target.linear_empty = null;

    // Both listeners are removed, so neither view keeps a reference to the activity after unbind.
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
    view2131297765.setOnClickListener(null);
    view2131297765 = null;
  }
}
