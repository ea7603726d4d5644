// Generated code from Butter Knife. Do not modify!
package com.zalletra.main.liveCourse.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalletra.main.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up the view with id recyclerView under the given root and stores it on the fragment as a
 * RecyclerView. unbind removes that reference and the link to the fragment, and may run only once.
 */
public class SummerLiveCourseFragment_ViewBinding implements Unbinder {
  private SummerLiveCourseFragment target;

  @UiThread
  public SummerLiveCourseFragment_ViewBinding(SummerLiveCourseFragment target, View source) {
    this.target = target;

    // Throws an IllegalStateException naming field 'recyclerView' if the layout has no such id or
    // the view there is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummerLiveCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
