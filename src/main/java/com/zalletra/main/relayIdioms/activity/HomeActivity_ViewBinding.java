/*
 * Connects HomeActivity's view fields and click handling to a given view hierarchy, and undoes
 * those links when the screen is done with them. The constructor looks up each view in source by
 * its id, checks its type and stores it in a field of target. Seven of those views also get a
 * debouncing click listener, and each of these forwards to the same target.onViewClicked, which
 * must then tell the views apart by the View it receives. unbind must run once, after the
 * constructor: it nulls every bound field, detaches the seven listeners and drops target, and a
 * second call throws.
 */
package com.zalletra.main.relayIdioms.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletra.main.R;
import com.zalletra.view.CircleImageView;
import com.zalletra.view.DrawableTextView;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  /**
   * The activity being bound; null after unbind, which is also how unbind detects a repeated call.
   */
  protected T target;

  /**
   * This field and the six below keep the seven clickable views, so unbind can remove their
   * listeners after the target's fields have been nulled.
   */
  private View view2131297082;

  private View view2131299813;

  private View view2131297078;

  private View view2131297131;

  private View view2131298205;

  private View view2131298849;

  private View view2131298806;

  @UiThread
  public HomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Finds the view as a plain View first, because the same instance is needed both for the typed
    // field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    // Casts the view already found to ImageView, so a layout that uses another type for img_back
    // fails here rather than at first use.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131297082 = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view passes itself as p0, so the activity can switch on its id in one
        // handler.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_keyboard, "field 'view_keyboard' and method 'onViewClicked'");
    // This field is typed as a plain View, so no cast is needed before it is stored.
    target.view_keyboard = view;
    view2131299813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call and are not kept in a field
    // of this class, because unbind has no listener to remove from them.
    target.imgBottomCloud = Utils.findRequiredViewAsType(source, R.id.img_bottom_cloud, "field 'imgBottomCloud'", ImageView.class);
    target.imgLeftCloud = Utils.findRequiredViewAsType(source, R.id.img_left_cloud, "field 'imgLeftCloud'", ImageView.class);
    target.imgRightCloud = Utils.findRequiredViewAsType(source, R.id.img_right_cloud, "field 'imgRightCloud'", ImageView.class);
    target.imgLeftLine = Utils.findRequiredViewAsType(source, R.id.img_left_line, "field 'imgLeftLine'", ImageView.class);
    target.imgRightLine = Utils.findRequiredViewAsType(source, R.id.img_right_line, "field 'imgRightLine'", ImageView.class);
    target.imgTopGreen = Utils.findRequiredViewAsType(source, R.id.img_top_green, "field 'imgTopGreen'", ImageView.class);
    target.imgBottomGreen = Utils.findRequiredViewAsType(source, R.id.img_bottom_green, "field 'imgBottomGreen'", ImageView.class);
    // Looked up without a type check, because the target field accepts any View.
    target.viewBottomGreenAdd = Utils.findRequiredView(source, R.id.view_bottom_green_add, "field 'viewBottomGreenAdd'");
    target.scrollHome = Utils.findRequiredViewAsType(source, R.id.scroll_home, "field 'scrollHome'", ScrollView.class);
    target.imgHeadPic = Utils.findRequiredViewAsType(source, R.id.img_head_pic, "field 'imgHeadPic'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvChallengeTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_challenge_title_left, "field 'tvChallengeTitleLeft'", DrawableTextView.class);
    target.tvChallengeTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_challenge_title_right, "field 'tvChallengeTitleRight'", DrawableTextView.class);
    target.tvChallengeNum = Utils.findRequiredViewAsType(source, R.id.tv_challenge_num, "field 'tvChallengeNum'", TextView.class);
    target.tvChallengeOk = Utils.findRequiredViewAsType(source, R.id.tv_challenge_ok, "field 'tvChallengeOk'", TextView.class);
    // Like img_back: cast for the field, kept for unbind, routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_advertising, "field 'imgAdvertising' and method 'onViewClicked'");
    target.imgAdvertising = Utils.castView(view, R.id.img_advertising, "field 'imgAdvertising'", ImageView.class);
    view2131297078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the image is clickable here; the layout rel_goto_challenge bound below gets no
    // listener.
    view = Utils.findRequiredView(source, R.id.img_goto_challenge, "field 'imgGotoChallenge' and method 'onViewClicked'");
    target.imgGotoChallenge = Utils.castView(view, R.id.img_goto_challenge, "field 'imgGotoChallenge'", ImageView.class);
    view2131297131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relGotoChallenge = Utils.findRequiredViewAsType(source, R.id.rel_goto_challenge, "field 'relGotoChallenge'", RelativeLayout.class);
    target.tvRankingNum = Utils.findRequiredViewAsType(source, R.id.tv_ranking_num, "field 'tvRankingNum'", TextView.class);
    // Unlike the challenge entry, the whole ranking layout is the clickable area rather than an
    // image inside it.
    view = Utils.findRequiredView(source, R.id.rel_goto_ranking, "field 'relGotoRanking' and method 'onViewClicked'");
    target.relGotoRanking = Utils.castView(view, R.id.rel_goto_ranking, "field 'relGotoRanking'", RelativeLayout.class);
    view2131298205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgTitle = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'imgTitle'", ImageView.class);
    target.imgVs = Utils.findRequiredViewAsType(source, R.id.img_vs, "field 'imgVs'", ImageView.class);
    target.viewHeadShadowLeft = Utils.findRequiredView(source, R.id.view_head_shadow_left, "field 'viewHeadShadowLeft'");
    target.imgChallengeHeadPicLeft = Utils.findRequiredViewAsType(source, R.id.img_challenge_head_pic_left, "field 'imgChallengeHeadPicLeft'", CircleImageView.class);
    target.viewHeadShadowRight = Utils.findRequiredView(source, R.id.view_head_shadow_right, "field 'viewHeadShadowRight'");
    target.imgChallengeHeadPicRight = Utils.findRequiredViewAsType(source, R.id.img_challenge_head_pic_right, "field 'imgChallengeHeadPicRight'", CircleImageView.class);
    target.constraintTitle = Utils.findRequiredViewAsType(source, R.id.constraint_title, "field 'constraintTitle'", ConstraintLayout.class);
    target.recyclerChallenge = Utils.findRequiredViewAsType(source, R.id.recycler_challenge, "field 'recyclerChallenge'", RecyclerView.class);
    target.editorIdioms = Utils.findRequiredViewAsType(source, R.id.editor_idioms, "field 'editorIdioms'", EditText.class);
    target.imgInputEditor = Utils.findRequiredViewAsType(source, R.id.img_input_editor, "field 'imgInputEditor'", ImageView.class);
    target.relEditor = Utils.findRequiredViewAsType(source, R.id.rel_editor, "field 'relEditor'", RelativeLayout.class);
    target.viewChallengeDialogBg = Utils.findRequiredView(source, R.id.view_challenge_dialog_bg, "field 'viewChallengeDialogBg'");
    target.tvYouwinHint = Utils.findRequiredViewAsType(source, R.id.tv_youwin_hint, "field 'tvYouwinHint'", TextView.class);
    target.tvChallengeTimeDialog = Utils.findRequiredViewAsType(source, R.id.tv_challenge_time_dialog, "field 'tvChallengeTimeDialog'", TextView.class);
    target.tvChallengeOkDialog = Utils.findRequiredViewAsType(source, R.id.tv_challenge_ok_dialog, "field 'tvChallengeOkDialog'", TextView.class);
    // Together with tv_back_home below, these are the two clickable views inside the challenge
    // dialog views; the rest of that group only displays values.
    view = Utils.findRequiredView(source, R.id.tv_challenge_again, "field 'tvChallengeAgain' and method 'onViewClicked'");
    target.tvChallengeAgain = Utils.castView(view, R.id.tv_challenge_again, "field 'tvChallengeAgain'", TextView.class);
    view2131298849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_home, "field 'tvBackHome' and method 'onViewClicked'");
    target.tvBackHome = Utils.castView(view, R.id.tv_back_home, "field 'tvBackHome'", TextView.class);
    view2131298806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.constraintChallengeDialog = Utils.findRequiredViewAsType(source, R.id.constraint_challenge_dialog, "field 'constraintChallengeDialog'", ConstraintLayout.class);
    target.constraintRanking = Utils.findRequiredViewAsType(source, R.id.constraint_ranking, "field 'constraintRanking'", ConstraintLayout.class);
    target.recyclerRanking = Utils.findRequiredViewAsType(source, R.id.recycler_ranking, "field 'recyclerRanking'", RecyclerView.class);
    target.tvMyRankingNum = Utils.findRequiredViewAsType(source, R.id.tv_my_ranking_num, "field 'tvMyRankingNum'", TextView.class);
    target.imgMyHeadPic = Utils.findRequiredViewAsType(source, R.id.img_my_head_pic, "field 'imgMyHeadPic'", CircleImageView.class);
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
    target.tvChallengeNumRanking = Utils.findRequiredViewAsType(source, R.id.tv_challenge_num_ranking, "field 'tvChallengeNumRanking'", TextView.class);
    // The ViewStub is bound like any other view; the activity stays responsible for when it is
    // inflated.
    target.stub_empty = Utils.findRequiredViewAsType(source, R.id.stub_empty, "field 'stub_empty'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local before it is cleared at the end, so the nulling below works on
    // a stable reference.
    T target = this.target;
    // Guards the order of calls: a second unbind, or one after target was cleared, fails loudly
    // instead of hitting null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling each field lets the activity drop its references to these views.
    target.imgBack = null;
    target.view_keyboard = null;
    target.imgBottomCloud = null;
    target.imgLeftCloud = null;
    target.imgRightCloud = null;
    target.imgLeftLine = null;
    target.imgRightLine = null;
    target.imgTopGreen = null;
    target.imgBottomGreen = null;
    target.viewBottomGreenAdd = null;
    target.scrollHome = null;
    target.imgHeadPic = null;
    target.tvName = null;
    target.tvChallengeTitleLeft = null;
    target.tvChallengeTitleRight = null;
    target.tvChallengeNum = null;
    target.tvChallengeOk = null;
    target.imgAdvertising = null;
    target.imgGotoChallenge = null;
    target.relGotoChallenge = null;
    target.tvRankingNum = null;
    target.relGotoRanking = null;
    target.imgTitle = null;
    target.imgVs = null;
    target.viewHeadShadowLeft = null;
    target.imgChallengeHeadPicLeft = null;
    target.viewHeadShadowRight = null;
    target.imgChallengeHeadPicRight = null;
    target.constraintTitle = null;
    target.recyclerChallenge = null;
    target.editorIdioms = null;
    target.imgInputEditor = null;
    target.relEditor = null;
    target.viewChallengeDialogBg = null;
    target.tvYouwinHint = null;
    target.tvChallengeTimeDialog = null;
    target.tvChallengeOkDialog = null;
    target.tvChallengeAgain = null;
    target.tvBackHome = null;
    target.constraintChallengeDialog = null;
    target.constraintRanking = null;
    target.recyclerRanking = null;
    target.tvMyRankingNum = null;
    target.imgMyHeadPic = null;
    target.tvMyName = null;
    target.tvChallengeNumRanking = null;
    target.stub_empty = null;

    // Each stored clickable view has its listener removed, so a late click cannot reach the
    // activity after unbind, and then the reference is dropped.
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131299813.setOnClickListener(null);
    view2131299813 = null;
    view2131297078.setOnClickListener(null);
    view2131297078 = null;
    view2131297131.setOnClickListener(null);
    view2131297131 = null;
    view2131298205.setOnClickListener(null);
    view2131298205 = null;
    view2131298849.setOnClickListener(null);
    view2131298849 = null;
    view2131298806.setOnClickListener(null);
    view2131298806 = null;

    // Cleared last; this is the state the guard at the top checks on the next call.
    this.target = null;
  }
}
