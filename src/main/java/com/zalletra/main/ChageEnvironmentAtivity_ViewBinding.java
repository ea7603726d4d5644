/*
 * Connects ChageEnvironmentAtivity's annotated fields to views found under the given root view,
 * and attaches click listeners that forward to its onViewClicked handlers. The constructor looks
 * up each required view, casts it to the field's type, and keeps each clickable view in a numbered
 * field. unbind later clears the activity's view fields and removes those listeners. It may run
 * only once per binding.
 */
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChageEnvironmentAtivity_ViewBinding<T extends ChageEnvironmentAtivity> implements Unbinder {
  /**
   * Activity that receives the views and clicks. It is set to null at the end of unbind, which is
   * how a second unbind is detected.
   */
  protected T target;

  /**
   * The clickable views are kept only so unbind can remove their listeners. The tv_join view has
   * no activity field, so its numbered field is the only reference to it.
   */
  private View view2131297841;

  private View view2131297664;

  private View view2131297663;

  private View view2131297662;

  private View view2131299185;

  @UiThread
  public ChageEnvironmentAtivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description text names the field and methods involved, for the error raised when the
    // view is absent from the layout.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft', method 'onViewClicked', and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131297841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The empty no-argument handler runs first, then onViewClicked(View), whose main_top_left
        // case finishes the activity.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.mainTopRight = Utils.findRequiredViewAsType(source, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
    target.tvDevelopValue = Utils.findRequiredViewAsType(source, R.id.tv_develop_value, "field 'tvDevelopValue'", TextView.class);
    // Clicks on this row go to the activity's switch, like those of the other rows.
    view = Utils.findRequiredView(source, R.id.ll_develop_value, "field 'llDevelopValue' and method 'onViewClicked'");
    target.llDevelopValue = Utils.castView(view, R.id.ll_develop_value, "field 'llDevelopValue'", LinearLayout.class);
    view2131297664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDevelopEnvironmentValue = Utils.findRequiredViewAsType(source, R.id.tv_develop_environment_value, "field 'tvDevelopEnvironmentValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_develop_environment_value, "field 'llDevelopEnvironmentValue' and method 'onViewClicked'");
    target.llDevelopEnvironmentValue = Utils.castView(view, R.id.ll_develop_environment_value, "field 'llDevelopEnvironmentValue'", LinearLayout.class);
    view2131297663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDevelopEnvironmentNum = Utils.findRequiredViewAsType(source, R.id.tv_develop_environment_num, "field 'tvDevelopEnvironmentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_develop_environment_num, "field 'llDevelopEnvironmentNum' and method 'onViewClicked'");
    target.llDevelopEnvironmentNum = Utils.castView(view, R.id.ll_develop_environment_num, "field 'llDevelopEnvironmentNum'", LinearLayout.class);
    view2131297662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtUrl = Utils.findRequiredViewAsType(source, R.id.edt_url, "field 'edtUrl'", EditText.class);
    // The join button is bound to the click method only; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_join, "method 'onViewClicked'");
    view2131299185 = view;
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
    T target = this.target;
    // A second call throws here, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding references to the views after unbinding.
    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainTopRight = null;
    target.tvDevelopValue = null;
    target.llDevelopValue = null;
    target.tvDevelopEnvironmentValue = null;
    target.llDevelopEnvironmentValue = null;
    target.tvDevelopEnvironmentNum = null;
    target.llDevelopEnvironmentNum = null;
    target.edtUrl = null;

    // Listeners are detached before the references are dropped, so the views can no longer call
    // back into the activity.
    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131297664.setOnClickListener(null);
    view2131297664 = null;
    view2131297663.setOnClickListener(null);
    view2131297663 = null;
    view2131297662.setOnClickListener(null);
    view2131297662 = null;
    view2131299185.setOnClickListener(null);
    view2131299185 = null;

    this.target = null;
  }
}
