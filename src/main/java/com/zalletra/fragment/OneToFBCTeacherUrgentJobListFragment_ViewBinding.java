// Generated code from Butter Knife. Do not modify!
package com.zalletra.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalletra.main.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class OneToFBCTeacherUrgentJobListFragment_ViewBinding implements Unbinder {
  private OneToFBCTeacherUrgentJobListFragment target;

  @UiThread
  public OneToFBCTeacherUrgentJobListFragment_ViewBinding(OneToFBCTeacherUrgentJobListFragment target,
      View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.rel_empty = Utils.findRequiredViewAsType(source, R.id.rel_empty, "field 'rel_empty'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneToFBCTeacherUrgentJobListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tv_empty = null;
    target.rel_empty = null;
  }
}
