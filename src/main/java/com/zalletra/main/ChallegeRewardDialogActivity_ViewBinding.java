// Generated code from Butter Knife. Do not modify!
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the reward dialog activity's views and sends taps on exit, go-to-plan, the three share
 * rows and share-reward to its onViewClicked; two images and the title are bound without
 * listeners.
 */
public class ChallegeRewardDialogActivity_ViewBinding implements Unbinder {
  private ChallegeRewardDialogActivity target;

  /**
   * Six retained views, one per clickable control, kept only so unbind can remove their listeners.
   */
  private View view2131296824;

  private View view2131297913;

  private View view2131297133;

  private View view2131297134;

  private View view2131297110;

  private View view2131298213;

  @UiThread
  public ChallegeRewardDialogActivity_ViewBinding(ChallegeRewardDialogActivity target) {
    // Looks views up in the window's decor view; every lookup here is required, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallegeRewardDialogActivity_ViewBinding(final ChallegeRewardDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // Each clickable view is found once, cast to its field type, stored and given a listener; a
    // missing id or wrong type throws IllegalStateException with the field text.
    view = Utils.findRequiredView(source, R.id.iv_exit, "field 'ivExit' and method 'onViewClicked'");
    target.ivExit = Utils.castView(view, R.id.iv_exit, "field 'ivExit'", ImageView.class);
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click method go through findRequiredViewAsType, which finds and casts in one
    // call.
    target.ivBoashiType = Utils.findRequiredViewAsType(source, R.id.iv_boashi_type, "field 'ivBoashiType'", ImageView.class);
    target.ivGetGem = Utils.findRequiredViewAsType(source, R.id.iv_get_gem, "field 'ivGetGem'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_goto_plan, "field 'tvGotoPlan' and method 'onViewClicked'");
    target.tvGotoPlan = Utils.castView(view, R.id.tv_goto_plan, "field 'tvGotoPlan'", TextView.class);
    view2131297913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three share rows are bound as LinearLayouts, and the listener sits on each row
    // container.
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
    // Share-reward calls the same onViewClicked as the other controls, which receives the tapped
    // view.
    view = Utils.findRequiredView(source, R.id.tv_share_reward, "field 'tvShareReward' and method 'onViewClicked'");
    target.tvShareReward = Utils.castView(view, R.id.tv_share_reward, "field 'tvShareReward'", TextView.class);
    view2131298213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChallengeTitle = Utils.findRequiredViewAsType(source, R.id.tv_challenge_title, "field 'tvChallengeTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallegeRewardDialogActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine view fields are cleared so the activity stops holding the views.
    target.ivExit = null;
    target.ivBoashiType = null;
    target.ivGetGem = null;
    target.tvGotoPlan = null;
    target.llWechat = null;
    target.llWechatmoments = null;
    target.llQq = null;
    target.tvShareReward = null;
    target.tvChallengeTitle = null;

    // Each listener is removed before its retained view is dropped, since the listener captures
    // the activity.
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131297913.setOnClickListener(null);
    view2131297913 = null;
    view2131297133.setOnClickListener(null);
    view2131297133 = null;
    view2131297134.setOnClickListener(null);
    view2131297134 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
    view2131298213.setOnClickListener(null);
    view2131298213 = null;
  }
}
