// Generated code from Butter Knife. Do not modify!
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the activity's single image view iv and sends its taps to target.onViewClicked(View);
 * unbind clears the field and removes the listener.
 */
public class ShowBigPicActivity_ViewBinding implements Unbinder {
  private ShowBigPicActivity target;

  private View view2131296779;

  /**
   * Uses the window's decor view as the search root, so call it only after setContentView.
   */
  @UiThread
  public ShowBigPicActivity_ViewBinding(ShowBigPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowBigPicActivity_ViewBinding(final ShowBigPicActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming field 'iv' when the layout has no view with that id or
    // the view there is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onViewClicked'");
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
    view2131296779 = view;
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
    ShowBigPicActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on a field
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;

    view2131296779.setOnClickListener(null);
    view2131296779 = null;
  }
}
