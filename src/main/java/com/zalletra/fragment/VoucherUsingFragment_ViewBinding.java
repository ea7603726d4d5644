// Generated code from Butter Knife. Do not modify!
package com.zalletra.fragment;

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
 * Fills the fragment's recy field from the inflated view and clears it again on unbind, which may
 * run only once.
 */
public class VoucherUsingFragment_ViewBinding implements Unbinder {
  private VoucherUsingFragment target;

  @UiThread
  public VoucherUsingFragment_ViewBinding(VoucherUsingFragment target, View source) {
    this.target = target;

    // The lookup is required: Butter Knife throws if source has no view with id recy or that view
    // is not a RecyclerView, and the quoted text names the field in that error.
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherUsingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind fails the check above.
    this.target = null;

    target.recy = null;
  }
}
