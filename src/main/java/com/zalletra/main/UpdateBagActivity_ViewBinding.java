// Generated code from Butter Knife. Do not modify!
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds two text views and two buttons of the activity without any click handling, so any
 * listeners on btnCancel or btnLogin have to be set by the activity itself.
 */
public class UpdateBagActivity_ViewBinding implements Unbinder {
  private UpdateBagActivity target;

  @UiThread
  public UpdateBagActivity_ViewBinding(UpdateBagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateBagActivity_ViewBinding(UpdateBagActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field in its message, if the id is
    // missing or the view is not of the given class.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.tvSplashPlan = Utils.findRequiredViewAsType(source, R.id.tv_splash_plan, "field 'tvSplashPlan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only nulls the four fields, since there are no listeners here to detach; a second call
    // throws.
    UpdateBagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.btnCancel = null;
    target.btnLogin = null;
    target.tvSplashPlan = null;
  }
}
