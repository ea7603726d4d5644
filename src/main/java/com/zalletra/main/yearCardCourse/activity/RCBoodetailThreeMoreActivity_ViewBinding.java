/*
 * Links RCBoodetailThreeMoreActivity's annotated fields to the views of its layout and routes
 * clicks. The constructor looks up each view by id and casts it to its field's type. The back
 * button and the contact text also get a debouncing listener that forwards to
 * target.onViewClicked. Those two views are kept in fields so unbind can detach their listeners
 * before it nulls every field and the target.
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

public class RCBoodetailThreeMoreActivity_ViewBinding<T extends RCBoodetailThreeMoreActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the main_top_left view so unbind can remove its click listener.
   */
  private View view2131297841;

  /**
   * Holds the tv_talk view for the same reason.
   */
  private View view2131299514;

  @UiThread
  public RCBoodetailThreeMoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is not in
    // the layout.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131297841 = view;
    // The debouncing listener ignores a click that arrives right after another one, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single call.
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
    // A second unbind call throws here, because the first one set target to null.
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

    // The anonymous listeners capture target, so they are detached before the view fields are
    // released.
    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131299514.setOnClickListener(null);
    view2131299514 = null;

    this.target = null;
  }
}
