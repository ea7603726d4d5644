/*
 * Finds the activity's header buttons, title, list and ten image views in an inflated layout and
 * assigns them to the activity's fields, then makes five of those images forward clicks to the
 * activity's onViewClicked. The constructor performs all lookups and wiring at once and must run
 * on the UI thread. Any missing id makes ButterKnife's Utils throw during binding. unbind reverses
 * the work: it clears the fields, detaches the listeners and drops the target, so each instance
 * binds and unbinds exactly once.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletra.main.R;

public class RcyDKBookDetailThreeActivity_ViewBinding<T extends RcyDKBookDetailThreeActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  protected T target;

  /**
   * Each of these five fields keeps one clickable image so unbind can remove the listener it was
   * given.
   */
  private View view2131297390;

  private View view2131297392;

  private View view2131297391;

  private View view2131297389;

  private View view2131297388;

  @UiThread
  public RcyDKBookDetailThreeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable image: it is fetched untyped first, then both cast into the
    // activity field and stored for later listener removal.
    View view;
    target.mainTopLeft = Utils.findRequiredViewAsType(source, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.mainTopRight = Utils.findRequiredViewAsType(source, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
    target.rcRecy = Utils.findRequiredViewAsType(source, R.id.rc_recy, "field 'rcRecy'", RecyclerView.class);
    target.ivSelectOne = Utils.findRequiredViewAsType(source, R.id.iv_select_one, "field 'ivSelectOne'", ImageView.class);
    target.ivSelectTwo = Utils.findRequiredViewAsType(source, R.id.iv_select_two, "field 'ivSelectTwo'", ImageView.class);
    target.ivSelectThree = Utils.findRequiredViewAsType(source, R.id.iv_select_three, "field 'ivSelectThree'", ImageView.class);
    target.ivSelectFour = Utils.findRequiredViewAsType(source, R.id.iv_select_four, "field 'ivSelectFour'", ImageView.class);
    target.ivSelectFive = Utils.findRequiredViewAsType(source, R.id.iv_select_five, "field 'ivSelectFive'", ImageView.class);
    // The description string names the field and handler and only appears in the exception raised
    // when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.iv_nomal_one, "field 'ivNomalOne' and method 'onViewClicked'");
    target.ivNomalOne = Utils.castView(view, R.id.iv_nomal_one, "field 'ivNomalOne'", ImageView.class);
    view2131297390 = view;
    // The debouncing listener suppresses a click that arrives while a previous debounced click is
    // still pending, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five images call the same handler with the clicked view, so onViewClicked must tell
        // them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nomal_two, "field 'ivNomalTwo' and method 'onViewClicked'");
    target.ivNomalTwo = Utils.castView(view, R.id.iv_nomal_two, "field 'ivNomalTwo'", ImageView.class);
    view2131297392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nomal_three, "field 'ivNomalThree' and method 'onViewClicked'");
    target.ivNomalThree = Utils.castView(view, R.id.iv_nomal_three, "field 'ivNomalThree'", ImageView.class);
    view2131297391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nomal_four, "field 'ivNomalFour' and method 'onViewClicked'");
    target.ivNomalFour = Utils.castView(view, R.id.iv_nomal_four, "field 'ivNomalFour'", ImageView.class);
    view2131297389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nomal_five, "field 'ivNomalFive' and method 'onViewClicked'");
    target.ivNomalFive = Utils.castView(view, R.id.iv_nomal_five, "field 'ivNomalFive'", ImageView.class);
    view2131297388 = view;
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
    T target = this.target;
    // A repeated unbind fails loudly here instead of calling setOnClickListener on views already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainTopRight = null;
    target.rcRecy = null;
    target.ivSelectOne = null;
    target.ivSelectTwo = null;
    target.ivSelectThree = null;
    target.ivSelectFour = null;
    target.ivSelectFive = null;
    target.ivNomalOne = null;
    target.ivNomalTwo = null;
    target.ivNomalThree = null;
    target.ivNomalFour = null;
    target.ivNomalFive = null;

    // Removing each listener drops the anonymous class's reference to target, so the views no
    // longer keep the activity reachable.
    view2131297390.setOnClickListener(null);
    view2131297390 = null;
    view2131297392.setOnClickListener(null);
    view2131297392 = null;
    view2131297391.setOnClickListener(null);
    view2131297391 = null;
    view2131297389.setOnClickListener(null);
    view2131297389 = null;
    view2131297388.setOnClickListener(null);
    view2131297388 = null;

    // Cleared last, after every use of target and the stored views, so the guard above rejects the
    // next call.
    this.target = null;
  }
}
