// Generated code from Butter Knife. Do not modify!
package com.zalletra.main.corrrctJob.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalletra.main.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a SmartRefreshLayout, an ImageView and a ConstraintLayout of the activity to its fields,
 * with no click handling; unbind nulls them again.
 */
public class StatisticalNoCommentListActivity_ViewBinding implements Unbinder {
  private StatisticalNoCommentListActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * first.
   */
  @UiThread
  public StatisticalNoCommentListActivity_ViewBinding(StatisticalNoCommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticalNoCommentListActivity_ViewBinding(StatisticalNoCommentListActivity target,
      View source) {
    this.target = target;

    // Each call throws IllegalStateException naming the field when its id is missing from the
    // layout or the view there is not of the given class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.img_blankpage = Utils.findRequiredViewAsType(source, R.id.img_blankpage, "field 'img_blankpage'", ImageView.class);
    target.constraint_nodate = Utils.findRequiredViewAsType(source, R.id.constraint_nodate, "field 'constraint_nodate'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws.
    StatisticalNoCommentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.img_blankpage = null;
    target.constraint_nodate = null;
  }
}
