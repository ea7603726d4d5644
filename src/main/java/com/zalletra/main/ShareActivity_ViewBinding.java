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
 * Binds the screen's four tappable images and one text view, and sends taps on the images to
 * target.onViewClicked(View); unbind undoes both and throws if called twice.
 */
public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View view2131297110;

  private View view2131297133;

  private View view2131297134;

  private View view2131296795;

  /**
   * Resolves ids under the window's decor view, so it must be called after the activity's content
   * view is set.
   */
  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onViewClicked'");
    // castView checks the type: the view under ll_qq, like those under ll_wechat and
    // ll_wechatmoments below, must be an ImageView or a subclass, or binding throws
    // IllegalStateException naming field 'llQq'.
    target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", ImageView.class);
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The four listeners share one handler that receives the tapped view, so the activity has
        // to tell the four sources apart from that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", ImageView.class);
    view2131297133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechatmoments, "field 'llWechatmoments' and method 'onViewClicked'");
    target.llWechatmoments = Utils.castView(view, R.id.ll_wechatmoments, "field 'llWechatmoments'", ImageView.class);
    view2131297134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvShare gets no listener, so it has no matching view… field to release in unbind.
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
  }

  /**
   * Nulls target first so that a repeated call throws, then clears the fields and removes each
   * listener, since every listener captures the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llQq = null;
    target.llWechat = null;
    target.llWechatmoments = null;
    target.ivBack = null;
    target.tvShare = null;

    view2131297110.setOnClickListener(null);
    view2131297110 = null;
    view2131297133.setOnClickListener(null);
    view2131297133 = null;
    view2131297134.setOnClickListener(null);
    view2131297134 = null;
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
  }
}
