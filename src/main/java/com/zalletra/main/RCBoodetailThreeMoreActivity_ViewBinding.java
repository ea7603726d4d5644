/*
 * Connects the activity's fields to views in its layout and routes taps on the back button and
 * contact text to onViewClicked. The constructor looks up each required view by id and checks its
 * type; each lookup carries a field description for its error message. unbind reverses this by
 * clearing every field and both click listeners. It then drops the target, so a second call
 * throws.
 */
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletra.view.MListView;

public class RCBoodetailThreeMoreActivity_ViewBinding<T extends RCBoodetailThreeMoreActivity> implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards.
   */
  protected T target;

  /**
   * Back button, kept so unbind can remove its listener.
   */
  private View view2131297540;

  /**
   * Contact text view, kept so unbind can remove its listener.
   */
  private View view2131298904;

  @UiThread
  public RCBoodetailThreeMoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Uses findRequiredView plus castView rather than one typed lookup, because the raw view is
    // also needed here to attach the listener.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131297540 = view;
    // A debouncing listener, so a fast double tap calls onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.imgBook = Utils.findRequiredViewAsType(source, R.id.img_book, "field 'imgBook'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvBookAutor = Utils.findRequiredViewAsType(source, R.id.tv_book_autor, "field 'tvBookAutor'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    target.tvReadTitle = Utils.findRequiredViewAsType(source, R.id.tv_read_title, "field 'tvReadTitle'", TextView.class);
    target.tvChallengeNum = Utils.findRequiredViewAsType(source, R.id.tv_challenge_num, "field 'tvChallengeNum'", TextView.class);
    target.tvChallengeTitle = Utils.findRequiredViewAsType(source, R.id.tv_challenge_title, "field 'tvChallengeTitle'", TextView.class);
    target.tvDayNum = Utils.findRequiredViewAsType(source, R.id.tv_day_num, "field 'tvDayNum'", TextView.class);
    target.tvDayTitle = Utils.findRequiredViewAsType(source, R.id.tv_day_title, "field 'tvDayTitle'", TextView.class);
    target.rcListview = Utils.findRequiredViewAsType(source, R.id.rc_listview, "field 'rcListview'", MListView.class);
    // Same pattern as the back button: one lookup serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_talk, "field 'tvTalk' and method 'onViewClicked'");
    target.tvTalk = Utils.castView(view, R.id.tv_talk, "field 'tvTalk'", TextView.class);
    view2131298904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgRateMore = Utils.findRequiredViewAsType(source, R.id.img_rate_more, "field 'imgRateMore'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the already
    // nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.imgBook = null;
    target.tvBookName = null;
    target.tvBookAutor = null;
    target.tvRate = null;
    target.tvReadNum = null;
    target.tvReadTitle = null;
    target.tvChallengeNum = null;
    target.tvChallengeTitle = null;
    target.tvDayNum = null;
    target.tvDayTitle = null;
    target.rcListview = null;
    target.tvTalk = null;
    target.imgRateMore = null;

    // Removing the listeners releases the anonymous classes, which hold a reference to the target.
    view2131297540.setOnClickListener(null);
    view2131297540 = null;
    view2131298904.setOnClickListener(null);
    view2131298904 = null;

    this.target = null;
  }
}
