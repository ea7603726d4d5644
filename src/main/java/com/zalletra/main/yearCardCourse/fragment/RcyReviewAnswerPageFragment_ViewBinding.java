// Generated code from Butter Knife. Do not modify!
package com.zalletra.main.yearCardCourse.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalletra.main.R;
import com.zalletra.view.MListView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds three views of the fragment. The view with id submit_answer goes into the field
 * submitAnswer, and the field recyclerView holds an MListView. unbind nulls all three fields so
 * the fragment no longer refers to its old views.
 */
public class RcyReviewAnswerPageFragment_ViewBinding implements Unbinder {
  private RcyReviewAnswerPageFragment target;

  @UiThread
  public RcyReviewAnswerPageFragment_ViewBinding(RcyReviewAnswerPageFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.submitAnswer = Utils.findRequiredViewAsType(source, R.id.submit_answer, "field 'submitAnswer'", TextView.class);
    // The lookup checks the view against MListView, so the view under this id in the layout must
    // be of that type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RcyReviewAnswerPageFragment target = this.target;
    // Calling unbind twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.submitAnswer = null;
    target.recyclerView = null;
  }
}
