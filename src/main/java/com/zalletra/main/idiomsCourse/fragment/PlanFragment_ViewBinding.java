// Generated code from Butter Knife. Do not modify!
package com.zalletra.main.idiomsCourse.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalletra.main.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds PlanFragment's refresh layout, list, rel_empty ConstraintLayout and viewMasking view to
 * ids in its layout, and clears them in unbind(); no listeners are set.
 */
public class PlanFragment_ViewBinding implements Unbinder {
  private PlanFragment target;

  @UiThread
  public PlanFragment_ViewBinding(PlanFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.relEmpty = Utils.findRequiredViewAsType(source, R.id.rel_empty, "field 'relEmpty'", ConstraintLayout.class);
    // viewMasking is looked up with findRequiredView and no cast, so any View type under
    // view_masking satisfies it; the lookup still throws if the id is missing.
    target.viewMasking = Utils.findRequiredView(source, R.id.view_masking, "field 'viewMasking'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanFragment target = this.target;
    // target is nulled before the fields, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.relEmpty = null;
    target.viewMasking = null;
  }
}
