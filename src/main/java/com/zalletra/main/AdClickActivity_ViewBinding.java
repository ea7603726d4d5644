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
 * Connects AdClickActivity's fields and click handler to the views in its layout; unbind undoes
 * it.
 */
public class AdClickActivity_ViewBinding implements Unbinder {
  private AdClickActivity target;

  private View view2131296562;

  private View view2131297807;

  @UiThread
  public AdClickActivity_ViewBinding(AdClickActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdClickActivity_ViewBinding(final AdClickActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with the description naming the field and
    // method for the message.
    view = Utils.findRequiredView(source, R.id.ib_ad, "field 'ibAd' and method 'onViewClicked'");
    target.ibAd = Utils.castView(view, R.id.ib_ad, "field 'ibAd'", ImageView.class);
    // Kept so unbind can detach this listener.
    view2131296562 = view;
    // The debouncing listener drops further clicks until the current one has been handled, so
    // quick repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views call the same handler, which tells them apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_countdown_time, "field 'tvCountdownTime' and method 'onViewClicked'");
    target.tvCountdownTime = Utils.castView(view, R.id.tv_countdown_time, "field 'tvCountdownTime'", TextView.class);
    view2131297807 = view;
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
    AdClickActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibAd = null;
    target.tvCountdownTime = null;

    // Listeners are removed so the views no longer call into the released activity.
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
    view2131297807.setOnClickListener(null);
    view2131297807 = null;
  }
}
