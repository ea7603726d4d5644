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
 * Binds the dialog activity's exit, count, share-reward, detail and background views, and routes
 * taps on exit, share-reward and detail to its onViewClicked.
 */
public class ChallegeProcessDialogActivity_ViewBinding implements Unbinder {
  private ChallegeProcessDialogActivity target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners; the other
   * views are held by the activity's fields alone.
   */
  private View view2131296824;

  private View view2131298213;

  private View view2131297854;

  @UiThread
  public ChallegeProcessDialogActivity_ViewBinding(ChallegeProcessDialogActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallegeProcessDialogActivity_ViewBinding(final ChallegeProcessDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the given field text when the id is
    // missing; castView throws when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_exit, "field 'ivExit' and method 'onViewClicked'");
    target.ivExit = Utils.castView(view, R.id.iv_exit, "field 'ivExit'", ImageView.class);
    view2131296824 = view;
    // The debouncing listener drops a click arriving while an earlier one is pending; all three
    // clickable views call the same onViewClicked with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDetailCount = Utils.findRequiredViewAsType(source, R.id.tv_detail_count, "field 'tvDetailCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_reward, "field 'tvShareReward' and method 'onViewClicked'");
    target.tvShareReward = Utils.castView(view, R.id.tv_share_reward, "field 'tvShareReward'", TextView.class);
    view2131298213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_detail, "field 'tvDetailDetail' and method 'onViewClicked'");
    target.tvDetailDetail = Utils.castView(view, R.id.tv_detail_detail, "field 'tvDetailDetail'", TextView.class);
    view2131297854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallegeProcessDialogActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivExit = null;
    target.tvDetailCount = null;
    target.tvShareReward = null;
    target.tvDetailDetail = null;
    target.ivBg = null;

    // Removing the listeners drops the activity reference each anonymous listener captured.
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131298213.setOnClickListener(null);
    view2131298213 = null;
    view2131297854.setOnClickListener(null);
    view2131297854 = null;
  }
}
