// Generated code from Butter Knife. Do not modify!
package com.zalletra.main.liveCourse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalletra.main.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the activity's back button, title and three text labels, and sends back-button taps to
 * target.onViewClicked(), which takes no argument since only one view here is clickable.
 */
public class LiveForbidSubmitJobActivity_ViewBinding implements Unbinder {
  private LiveForbidSubmitJobActivity target;

  private View view2131297841;

  @UiThread
  public LiveForbidSubmitJobActivity_ViewBinding(LiveForbidSubmitJobActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view is set, or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveForbidSubmitJobActivity_ViewBinding(final LiveForbidSubmitJobActivity target,
      View source) {
    this.target = target;

    View view;
    // The back button is found first and then cast to ImageButton; it is also kept in
    // view2131297841 so unbind() can take its listener off.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131297841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The title and the three labels get no listener, so unbind() only nulls their fields.
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.tvReadLivingTitle = Utils.findRequiredViewAsType(source, R.id.tv_read_living_title, "field 'tvReadLivingTitle'", TextView.class);
    target.tvReadLivingDescription = Utils.findRequiredViewAsType(source, R.id.tv_read_living_description, "field 'tvReadLivingDescription'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveForbidSubmitJobActivity target = this.target;
    // Only the first unbind() gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.tvReadLivingTitle = null;
    target.tvReadLivingDescription = null;
    target.tvStartTime = null;

    // Removing the listener drops the anonymous class's hold on the activity once the bindings are
    // cleared.
    view2131297841.setOnClickListener(null);
    view2131297841 = null;
  }
}
