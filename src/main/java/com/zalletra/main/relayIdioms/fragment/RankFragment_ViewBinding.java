/*
 * Connects RankFragment's annotated view fields to views found by id in a layout. The constructor
 * fills the five fields, and unbind clears them, so a call to unbind must follow each binding.
 */
package com.zalletra.main.relayIdioms.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletra.main.R;
import com.zalletra.view.CircleImageView;

public class RankFragment_ViewBinding<T extends RankFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup requires that the id exists in the source view and has the stated type, or binding
   * fails. The quoted field name identifies which lookup failed.
   */
  @UiThread
  public RankFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerRanking = Utils.findRequiredViewAsType(source, R.id.recycler_ranking, "field 'recyclerRanking'", RecyclerView.class);
    target.tvMyRankingNum = Utils.findRequiredViewAsType(source, R.id.tv_my_ranking_num, "field 'tvMyRankingNum'", TextView.class);
    target.imgMyHeadPic = Utils.findRequiredViewAsType(source, R.id.img_my_head_pic, "field 'imgMyHeadPic'", CircleImageView.class);
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
    target.tvChallengeNum = Utils.findRequiredViewAsType(source, R.id.tv_challenge_num, "field 'tvChallengeNum'", TextView.class);
  }

  /**
   * Nulls each bound field so the fragment no longer points at views. It then clears target, so a
   * second call throws IllegalStateException instead of passing silently.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerRanking = null;
    target.tvMyRankingNum = null;
    target.imgMyHeadPic = null;
    target.tvMyName = null;
    target.tvChallengeNum = null;

    this.target = null;
  }
}
