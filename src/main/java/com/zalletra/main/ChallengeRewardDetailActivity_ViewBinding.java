// Generated code from Butter Knife. Do not modify!
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalletra.view.MyGridView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the reward detail activity's header bar, images, course and rule texts, three grids and
 * bottom bar, with taps on the header's left and right controls and on the check-reward and
 * certificate texts going to onViewClicked.
 */
public class ChallengeRewardDetailActivity_ViewBinding implements Unbinder {
  private ChallengeRewardDetailActivity target;

  /**
   * One retained view per clickable control, four in all, held so unbind can detach their
   * listeners.
   */
  private View view2131297841;

  private View view2131297844;

  private View view2131297744;

  private View view2131297754;

  @UiThread
  public ChallengeRewardDetailActivity_ViewBinding(ChallengeRewardDetailActivity target) {
    // Binds against the decor view of the activity's window; every lookup is required, so the
    // layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeRewardDetailActivity_ViewBinding(final ChallengeRewardDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The left header control is an ImageButton while the right one is a TextView; castView throws
    // IllegalStateException if the layout uses another type.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131297841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header title has no listener and is only found and cast.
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
    // These twelve fields have no click method; each throws IllegalStateException with its field
    // text if its id is absent or its type does not match.
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.gvJob = Utils.findRequiredViewAsType(source, R.id.gv_job, "field 'gvJob'", GridView.class);
    target.tvTalk = Utils.findRequiredViewAsType(source, R.id.tv_talk, "field 'tvTalk'", TextView.class);
    target.gvTalk = Utils.findRequiredViewAsType(source, R.id.gv_talk, "field 'gvTalk'", GridView.class);
    // The field tvRewardRuleTitle is bound to the id tv_h_reward_rule_title, so field name and id
    // differ here.
    target.tvRewardRuleTitle = Utils.findRequiredViewAsType(source, R.id.tv_h_reward_rule_title, "field 'tvRewardRuleTitle'", TextView.class);
    // gvReward must be a MyGridView, while gvJob and gvTalk take a plain GridView.
    target.gvReward = Utils.findRequiredViewAsType(source, R.id.gv_reward, "field 'gvReward'", MyGridView.class);
    target.tvRewardRule = Utils.findRequiredViewAsType(source, R.id.tv_reward_rule, "field 'tvRewardRule'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.ivBottomBg = Utils.findRequiredViewAsType(source, R.id.iv_bottom_bg, "field 'ivBottomBg'", ImageView.class);
    // Check-reward and certificate share the header controls' onViewClicked; the debouncing
    // listener drops a tap that arrives before the previous one is handled.
    view = Utils.findRequiredView(source, R.id.tv_check_reward, "field 'tvCheckReward' and method 'onViewClicked'");
    target.tvCheckReward = Utils.castView(view, R.id.tv_check_reward, "field 'tvCheckReward'", TextView.class);
    view2131297744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field and id are spelled tvCkeckCertificate and tv_ckeck_certificate, and the activity and
    // layout must use that spelling.
    view = Utils.findRequiredView(source, R.id.tv_ckeck_certificate, "field 'tvCkeckCertificate' and method 'onViewClicked'");
    target.tvCkeckCertificate = Utils.castView(view, R.id.tv_ckeck_certificate, "field 'tvCkeckCertificate'", TextView.class);
    view2131297754 = view;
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
    ChallengeRewardDetailActivity target = this.target;
    // Throws when unbind runs twice, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seventeen view fields on the activity are cleared, including those without listeners.
    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainTopRight = null;
    target.ivTop = null;
    target.ivBottom = null;
    target.tvCourseName = null;
    target.tvJob = null;
    target.gvJob = null;
    target.tvTalk = null;
    target.gvTalk = null;
    target.tvRewardRuleTitle = null;
    target.gvReward = null;
    target.tvRewardRule = null;
    target.llBottom = null;
    target.ivBottomBg = null;
    target.tvCheckReward = null;
    target.tvCkeckCertificate = null;

    // Listeners come off the four retained views before those are dropped, releasing the activity
    // each listener captured.
    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131297844.setOnClickListener(null);
    view2131297844 = null;
    view2131297744.setOnClickListener(null);
    view2131297744 = null;
    view2131297754.setOnClickListener(null);
    view2131297754 = null;
  }
}
