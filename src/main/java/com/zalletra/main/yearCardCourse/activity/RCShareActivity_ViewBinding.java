// Generated code from Butter Knife. Do not modify!
package com.zalletra.main.yearCardCourse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalletra.main.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the share screen activity's three text labels, background image, exit icon and share and
 * exit buttons. ivExit, btnShare and btnExit forward clicks to the activity's onViewClicked.
 * Binding from the activity alone searches its decor view. unbind nulls the seven fields and
 * removes the three listeners.
 */
public class RCShareActivity_ViewBinding implements Unbinder {
  private RCShareActivity target;

  /**
   * These three fields keep ivExit, btnShare and btnExit so unbind can remove their listeners.
   */
  private View view2131296824;

  private View view2131296396;

  private View view2131296371;

  /**
   * Requires the content view to be set already, since all seven lookups under the decor view are
   * required.
   */
  @UiThread
  public RCShareActivity_ViewBinding(RCShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Plain views are bound first, then the three clickable ones. A failure in a later lookup leaves
   * the earlier fields set.
   */
  @UiThread
  public RCShareActivity_ViewBinding(final RCShareActivity target, View source) {
    this.target = target;

    View view;
    // text, text1 and text2 must each exist as TextViews; any mismatch throws
    // IllegalStateException here.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // ivExit is found untyped, cast to ImageView, kept for unbind and given a debouncing listener.
    view = Utils.findRequiredView(source, R.id.iv_exit, "field 'ivExit' and method 'onViewClicked'");
    target.ivExit = Utils.castView(view, R.id.iv_exit, "field 'ivExit'", ImageView.class);
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", TextView.class);
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnExit and ivExit both call onViewClicked, so the activity can only tell them apart by the
    // view p0.
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", TextView.class);
    view2131296371 = view;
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
    RCShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared first, so repeated unbind calls throw at the null check.
    this.target = null;

    target.text = null;
    target.text1 = null;
    target.text2 = null;
    target.ivBg = null;
    target.ivExit = null;
    target.btnShare = null;
    target.btnExit = null;

    // The listeners captured the activity, and removing them here releases it from the exit and
    // share views.
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
  }
}
