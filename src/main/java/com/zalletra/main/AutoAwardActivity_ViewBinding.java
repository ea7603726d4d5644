// Generated code from Butter Knife. Do not modify!
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects AutoAwardActivity's eight view fields to its layout, with onViewClicked wired only on
 * the exit icon and the share button; unbind undoes both.
 */
public class AutoAwardActivity_ViewBinding implements Unbinder {
  private AutoAwardActivity target;

  private View view2131296824;

  private View view2131296396;

  @UiThread
  public AutoAwardActivity_ViewBinding(AutoAwardActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoAwardActivity_ViewBinding(final AutoAwardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with the description naming the field and
    // method for its message.
    view = Utils.findRequiredView(source, R.id.iv_exit, "field 'ivExit' and method 'onViewClicked'");
    target.ivExit = Utils.castView(view, R.id.iv_exit, "field 'ivExit'", ImageView.class);
    // Kept so unbind can detach this listener later.
    view2131296824 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only found and cast to the field's type; a missing id or
    // wrong type throws.
    target.ivGetGem = Utils.findRequiredViewAsType(source, R.id.iv_get_gem, "field 'ivGetGem'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // btnExit is bound as a field only; no listener is set on it here, unlike ivExit.
    target.btnExit = Utils.findRequiredViewAsType(source, R.id.btn_exit, "field 'btnExit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", TextView.class);
    view2131296396 = view;
    // The share button shares the handler with ivExit, which tells them apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoAwardActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivExit = null;
    target.ivGetGem = null;
    target.text = null;
    target.text1 = null;
    target.ivBg = null;
    target.btnExit = null;
    target.btnShare = null;
    target.text2 = null;

    // Only the two views given listeners above are kept and detached; the other fields are simply
    // nulled.
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
  }
}
