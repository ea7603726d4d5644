// Generated code from Butter Knife. Do not modify!
package com.zalletra.main.yearCardCourse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalletra.main.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up the activity's views, stores them in its fields and sends clicks on the start button to
 * onViewClicked; unbind undoes both.
 */
public class RCStudyPlanActivity_ViewBinding implements Unbinder {
  private RCStudyPlanActivity target;

  /**
   * Holds the clicked view so that unbind can detach its listener after the activity's own field
   * has been nulled.
   */
  private View view2131298225;

  @UiThread
  public RCStudyPlanActivity_ViewBinding(RCStudyPlanActivity target) {
    // Searches the window's decor view, so the activity's content has to be in place before this
    // runs, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RCStudyPlanActivity_ViewBinding(final RCStudyPlanActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // Throws IllegalStateException carrying this description if the layout has no such view;
    // castView throws the same way if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.tv_start_study, "field 'tvStartStudy' and method 'onViewClicked'");
    target.tvStartStudy = Utils.castView(view, R.id.tv_start_study, "field 'tvStartStudy'", RelativeLayout.class);
    view2131298225 = view;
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
    RCStudyPlanActivity target = this.target;
    // A second call to unbind fails here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tvStartStudy = null;

    view2131298225.setOnClickListener(null);
    view2131298225 = null;
  }
}
