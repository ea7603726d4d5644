// Generated code from Butter Knife. Do not modify!
package com.zalletra.main.yearCardCourse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalletra.main.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds six views of the activity, among them a RecyclerView and a ViewPager; only the two top bar
 * controls get click listeners, and both go to onViewClicked.
 */
public class RcyReviewActivity_ViewBinding implements Unbinder {
  private RcyReviewActivity target;

  /**
   * The two saved view fields match the two clickable controls, so that unbind can remove their
   * listeners.
   */
  private View view2131297841;

  private View view2131297844;

  @UiThread
  public RcyReviewActivity_ViewBinding(RcyReviewActivity target) {
    // Uses the decor view as the root, so the content view has to be set already for the required
    // lookups below to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RcyReviewActivity_ViewBinding(final RcyReviewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131297841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mainTopRight has to be a TextView here; castView throws IllegalStateException with this
    // description if the layout gives another type.
    view = Utils.findRequiredView(source, R.id.main_top_right, "field 'mainTopRight' and method 'onViewClicked'");
    target.mainTopRight = Utils.castView(view, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
    view2131297844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining four views get no listener; they only have to exist with the right type, and a
    // missing id throws.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RcyReviewActivity target = this.target;
    // The null check makes unbind one-shot: the first call clears target, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopRight = null;
    target.llTop = null;
    target.recycleview = null;
    target.mainTopTitle = null;
    target.viewpager = null;

    // Detaching goes through the saved views, because the activity's own fields were nulled just
    // above.
    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131297844.setOnClickListener(null);
    view2131297844 = null;
  }
}
