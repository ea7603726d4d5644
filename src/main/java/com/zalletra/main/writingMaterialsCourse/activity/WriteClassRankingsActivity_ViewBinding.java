// Generated code from Butter Knife. Do not modify!
package com.zalletra.main.writingMaterialsCourse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalletra.main.R;
import com.zalletra.view.CircleImageView;
import com.zalletra.view.ScrollableLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the rankings screen's top bar, head image, count and rank texts, week and total tabs,
 * scrollable layout and pager into the activity. Taps on six of these views go to the activity's
 * onViewClicked. Every tap reaches that one method with the tapped view, so the method must branch
 * on the view's id, for example to tell main_top_left apart from tv_week or tv_total.
 */
public class WriteClassRankingsActivity_ViewBinding implements Unbinder {
  private WriteClassRankingsActivity target;

  private View view2131297841;

  private View view2131297182;

  private View view2131298192;

  private View view2131298364;

  private View view2131298317;

  private View view2131297520;

  @UiThread
  public WriteClassRankingsActivity_ViewBinding(WriteClassRankingsActivity target) {
    // Searches from the window's decor view, so it finds the layout's views only after the
    // activity has set its content. Before that, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteClassRankingsActivity_ViewBinding(final WriteClassRankingsActivity target,
      View source) {
    // Lookups run in the order written and stop with IllegalStateException at the first missing or
    // wrongly typed view. The activity fields bound before that point stay set, and the rest stay
    // null.
    this.target = target;

    View view;
    // The ids main_top_left and main_top_leftimg2 are also bound by the other activities in this
    // package, each sending its taps to its own onViewClicked.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131297841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_top_leftimg2, "field 'mainTopLeftImg' and method 'onViewClicked'");
    target.mainTopLeftImg = Utils.castView(view, R.id.main_top_leftimg2, "field 'mainTopLeftImg'", ImageButton.class);
    view2131297182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", CircleImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    view2131298192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    // tvWeek and tvTotal each get their own listener, so the activity learns which one was tapped
    // from the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onViewClicked'");
    target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
    view2131298364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_total, "field 'tvTotal' and method 'onViewClicked'");
    target.tvTotal = Utils.castView(view, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view2131298317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // rl_more_episodes must be a RelativeLayout for the cast check to pass.
    view = Utils.findRequiredView(source, R.id.rl_more_episodes, "field 'rlMoreEpisodes' and method 'onViewClicked'");
    target.rlMoreEpisodes = Utils.castView(view, R.id.rl_more_episodes, "field 'rlMoreEpisodes'", RelativeLayout.class);
    view2131297520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.tvMoreEpisodes = Utils.findRequiredViewAsType(source, R.id.tv_more_episodes, "field 'tvMoreEpisodes'", TextView.class);
  }

  /**
   * Nulls all fourteen activity fields and removes all six listeners. A second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    WriteClassRankingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopLeftImg = null;
    target.mainTopTitle = null;
    target.imageHead = null;
    target.tvNum = null;
    target.tvRule = null;
    target.tvRank = null;
    target.tvWeek = null;
    target.tvTotal = null;
    target.scrollableLayout = null;
    target.viewPager = null;
    target.rlMoreEpisodes = null;
    target.iv2 = null;
    target.tvMoreEpisodes = null;

    // Each listener field was set in the constructor, so none is null here. Detaching the
    // listeners drops the anonymous classes' hold on the activity.
    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131297182.setOnClickListener(null);
    view2131297182 = null;
    view2131298192.setOnClickListener(null);
    view2131298192 = null;
    view2131298364.setOnClickListener(null);
    view2131298364 = null;
    view2131298317.setOnClickListener(null);
    view2131298317 = null;
    view2131297520.setOnClickListener(null);
    view2131297520 = null;
  }
}
