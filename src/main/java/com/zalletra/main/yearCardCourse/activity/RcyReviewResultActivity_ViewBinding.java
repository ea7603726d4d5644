// Generated code from Butter Knife. Do not modify!
package com.zalletra.main.yearCardCourse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalletra.main.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds nine views of the activity and sends clicks from five of them (mainTopLeft, mainTopRight,
 * tvReviewAgain, tvReviewSuccess and ivDaka) to the one onViewClicked, which has to branch on the
 * view it receives.
 */
public class RcyReviewResultActivity_ViewBinding implements Unbinder {
  private RcyReviewResultActivity target;

  /**
   * One saved view per listener; unbind reads all five back, so the constructor has to assign each
   * one.
   */
  private View view2131297841;

  private View view2131297844;

  private View view2131298186;

  private View view2131298187;

  private View view2131296821;

  @UiThread
  public RcyReviewResultActivity_ViewBinding(RcyReviewResultActivity target) {
    // Searches the activity's decor view, so its layout has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RcyReviewResultActivity_ViewBinding(final RcyReviewResultActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException carrying its description when the id is
    // absent or the view has another type.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131297841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // ivReviewResult and recycleview are only bound; they get no listener, so no view is saved for
    // them.
    target.ivReviewResult = Utils.findRequiredViewAsType(source, R.id.iv_review_result, "field 'ivReviewResult'", ImageView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_review_again, "field 'tvReviewAgain' and method 'onViewClicked'");
    target.tvReviewAgain = Utils.castView(view, R.id.tv_review_again, "field 'tvReviewAgain'", TextView.class);
    view2131298186 = view;
    // The debouncing listener drops a tap that arrives before the main thread re-enables clicks,
    // so a quick double tap on tvReviewAgain reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_review_success, "field 'tvReviewSuccess' and method 'onViewClicked'");
    target.tvReviewSuccess = Utils.castView(view, R.id.tv_review_success, "field 'tvReviewSuccess'", TextView.class);
    view2131298187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivDaka is bound as an ImageView but is still clickable, and its view is saved like the text
    // controls.
    view = Utils.findRequiredView(source, R.id.iv_daka, "field 'ivDaka' and method 'onViewClicked'");
    target.ivDaka = Utils.castView(view, R.id.iv_daka, "field 'ivDaka'", ImageView.class);
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlDakaSuccess is only looked up, with no listener.
    target.rlDakaSuccess = Utils.findRequiredViewAsType(source, R.id.rl_daka_success, "field 'rlDakaSuccess'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RcyReviewResultActivity target = this.target;
    // Throws on a repeat call, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fields are nulled, including those without listeners, so none of the bound fields
    // keeps its view after unbind.
    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainTopRight = null;
    target.ivReviewResult = null;
    target.recycleview = null;
    target.tvReviewAgain = null;
    target.tvReviewSuccess = null;
    target.ivDaka = null;
    target.rlDakaSuccess = null;

    // Listeners come off through the saved views; each anonymous listener holds the activity, so
    // this removes the views' reference to it.
    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131297844.setOnClickListener(null);
    view2131297844 = null;
    view2131298186.setOnClickListener(null);
    view2131298186 = null;
    view2131298187.setOnClickListener(null);
    view2131298187 = null;
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
  }
}
