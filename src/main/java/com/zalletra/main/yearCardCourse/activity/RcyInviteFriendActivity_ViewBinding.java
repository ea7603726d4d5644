// Generated code from Butter Knife. Do not modify!
package com.zalletra.main.yearCardCourse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalletra.main.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds eight views of the activity; five of them (mainTopLeft, mainTopRight, llWechat,
 * llWechatmoments, llQq) are also clickable, and all five send their clicks to one onViewClicked,
 * so that method has to tell them apart by the view passed in.
 */
public class RcyInviteFriendActivity_ViewBinding implements Unbinder {
  private RcyInviteFriendActivity target;

  /**
   * One field per clickable view, in the same order in which their listeners are set and later
   * removed.
   */
  private View view2131297841;

  private View view2131297844;

  private View view2131297133;

  private View view2131297134;

  private View view2131297110;

  @UiThread
  public RcyInviteFriendActivity_ViewBinding(RcyInviteFriendActivity target) {
    // Entry point for an activity: searches its decor view, so the layout has to be attached
    // already or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RcyInviteFriendActivity_ViewBinding(final RcyInviteFriendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is missing,
    // and castView throws the same way when the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131297841 = view;
    // Debouncing means a second tap that arrives before the main thread re-enables clicks is
    // dropped, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mainTopTitle gets no listener, so it has no saved view field and unbind only nulls it.
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_top_right, "field 'mainTopRight' and method 'onViewClicked'");
    target.mainTopRight = Utils.castView(view, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
    view2131297844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.imageBig = Utils.findRequiredViewAsType(source, R.id.image_big, "field 'imageBig'", ImageView.class);
    // The local view is reassigned for each clickable lookup; saving it first into its own field
    // is what lets unbind reach every listener.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    view2131297133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechatmoments, "field 'llWechatmoments' and method 'onViewClicked'");
    target.llWechatmoments = Utils.castView(view, R.id.ll_wechatmoments, "field 'llWechatmoments'", LinearLayout.class);
    view2131297134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onViewClicked'");
    target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    view2131297110 = view;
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
    RcyInviteFriendActivity target = this.target;
    // Calling unbind a second time throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before listeners are detached; the saved views keep the second step
    // working after the activity has lost its references.
    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainTopRight = null;
    target.recy = null;
    target.imageBig = null;
    target.llWechat = null;
    target.llWechatmoments = null;
    target.llQq = null;

    // Clearing each listener drops the reference to the activity that the view holds through its
    // anonymous listener.
    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131297844.setOnClickListener(null);
    view2131297844 = null;
    view2131297133.setOnClickListener(null);
    view2131297133 = null;
    view2131297134.setOnClickListener(null);
    view2131297134 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
  }
}
