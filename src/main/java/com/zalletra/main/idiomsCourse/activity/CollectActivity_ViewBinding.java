// Generated code from Butter Knife. Do not modify!
package com.zalletra.main.idiomsCourse.activity;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalletra.main.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds CollectActivity's top bar (two ImageButtons and a title), a RecyclerView, a
 * SmartRefreshLayout and a ConstraintLayout named relEmpty; both buttons route clicks to
 * onViewClicked(View).
 */
public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  private View view2131297841;

  private View view2131297182;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    // With no explicit root, the activity window's decor view is searched, covering the whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131297841 = view;
    // Both buttons share one handler, which receives the clicked view so it can branch on it; the
    // debouncing wrapper ignores a tap that comes before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_top_leftimg2, "field 'mainTopLeftimg2' and method 'onViewClicked'");
    target.mainTopLeftimg2 = Utils.castView(view, R.id.main_top_leftimg2, "field 'mainTopLeftimg2'", ImageButton.class);
    view2131297182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Like every lookup here, this throws IllegalStateException if rel_empty is absent or is not a
    // ConstraintLayout, so the layout must define it with that type.
    target.relEmpty = Utils.findRequiredViewAsType(source, R.id.rel_empty, "field 'relEmpty'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectActivity target = this.target;
    // unbind works once: target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainTopLeftimg2 = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.relEmpty = null;

    // Listeners are detached before the view references are dropped, so the views no longer hold
    // listeners that reference the activity.
    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131297182.setOnClickListener(null);
    view2131297182 = null;
  }
}
