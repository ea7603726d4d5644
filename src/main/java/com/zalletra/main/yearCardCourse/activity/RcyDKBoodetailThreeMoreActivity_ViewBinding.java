/*
 * Binds the views of an inflated layout into the fields of an RcyDKBoodetailThreeMoreActivity (or
 * a subclass) and wires two of them, main_top_left and tv_talk, to the activity's onViewClicked
 * through debounced click listeners. The constructor does all the lookups in one pass and must run
 * on the UI thread once the layout is in source. unbind reverses it by nulling every bound field
 * and detaching both listeners, and it may run only once per binding.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletra.main.R;
import com.zalletra.view.MListView;

public class RcyDKBoodetailThreeMoreActivity_ViewBinding<T extends RcyDKBoodetailThreeMoreActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the main_top_left view so unbind can still remove its click listener after the target's
   * field has been set to null.
   */
  private View view2131297841;

  /**
   * Holds the tv_talk view for the same reason: its listener is removed in unbind through this
   * reference, not through target.tvTalk.
   */
  private View view2131299514;

  @UiThread
  public RcyDKBoodetailThreeMoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the description string only goes
    // into that exception's message.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131297841 = view;
    // The debouncing listener drops repeat clicks until the main thread re-enables it, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType looks up and casts in one step, so a missing view or one of another
    // type fails here, naming the field.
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
    // Same pattern as main_top_left: the view is both stored in a field and given a click listener
    // that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_talk, "field 'tvTalk' and method 'onViewClicked'");
    target.tvTalk = Utils.castView(view, R.id.tv_talk, "field 'tvTalk'", TextView.class);
    view2131299514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgRateMore = Utils.findRequiredViewAsType(source, R.id.img_rate_more, "field 'imgRateMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so a later unbind call hits the check above.
    this.target = null;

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

    // The kept view references are used here because the target fields were already nulled above.
    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131299514.setOnClickListener(null);
    view2131299514 = null;
  }
}
