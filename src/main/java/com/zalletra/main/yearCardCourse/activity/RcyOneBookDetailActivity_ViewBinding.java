// Generated code from Butter Knife. Do not modify!
package com.zalletra.main.yearCardCourse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalletra.main.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds four views of the activity; mainTopLeft and tvOk both report clicks to onViewClicked,
 * which has to branch on the view it receives.
 */
public class RcyOneBookDetailActivity_ViewBinding implements Unbinder {
  private RcyOneBookDetailActivity target;

  /**
   * Kept so that unbind can detach the listener of mainTopLeft.
   */
  private View view2131297841;

  /**
   * Kept so that unbind can detach the listener of tvOk.
   */
  private View view2131298094;

  @UiThread
  public RcyOneBookDetailActivity_ViewBinding(RcyOneBookDetailActivity target) {
    // Looks views up under the window's decor view, so the layout has to be set before this is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RcyOneBookDetailActivity_ViewBinding(final RcyOneBookDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing or, in castView, if the view is not an
    // ImageButton; the description only fills that message.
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131298094 = view;
    // The debouncing listener ignores a second tap that comes before the main thread re-enables
    // clicks, so a double tap on tvOk calls onViewClicked once.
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
    RcyOneBookDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on saved
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.recyclerView = null;
    target.tvOk = null;

    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131298094.setOnClickListener(null);
    view2131298094 = null;
  }
}
