/*
 * Binds the views of a DailySentenceDownStudyActivity layout into the target's fields when it is
 * constructed, and clears them again in unbind. The constructor looks up each required view by id
 * in source, casts it, and assigns it to the matching target field. Five of these views also get a
 * debouncing click listener that forwards to target.onViewClicked. Their View references are kept
 * in this object so that unbind can detach those listeners. Call unbind once only, because it
 * nulls target and a second call throws IllegalStateException.
 */
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletra.view.NoTouchViewPager;

public class DailySentenceDownStudyActivity_ViewBinding<T extends DailySentenceDownStudyActivity> implements Unbinder {
  /**
   * Held until unbind. A null value here is how unbind detects that the bindings were already
   * cleared.
   */
  protected T target;

  /**
   * This and the next four fields keep the click-bound views so unbind can remove their listeners;
   * nothing else reads them.
   */
  private View imgPlayStopView;

  private View imgLastView;

  private View imgNextView;

  private View tvListView;

  private View mainTopLeftView;

  @UiThread
  public DailySentenceDownStudyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.imgPager = Utils.findRequiredViewAsType(source, R.id.imgPager, "field 'imgPager'", NoTouchViewPager.class);
    target.tvTimePlayed = Utils.findRequiredViewAsType(source, R.id.tv_time_played, "field 'tvTimePlayed'", TextView.class);
    target.tvTimeAll = Utils.findRequiredViewAsType(source, R.id.tv_time_all, "field 'tvTimeAll'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.img_play_stop, "field 'imgPlayStop' and method 'onViewClicked'");
    target.imgPlayStop = Utils.castView(view, R.id.img_play_stop, "field 'imgPlayStop'", ImageView.class);
    imgPlayStopView = view;
    // The debouncing listener ignores further clicks until the pending one has been handled, so a
    // rapid double tap reaches onViewClicked once. All five views share that handler, so it must
    // branch on the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view is reused, so it must be stored in its field and given its listener before it
    // is reassigned here.
    view = Utils.findRequiredView(source, R.id.img_last, "field 'imgLast' and method 'onViewClicked'");
    target.imgLast = Utils.castView(view, R.id.img_last, "field 'imgLast'", ImageView.class);
    imgLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "field 'imgNext' and method 'onViewClicked'");
    target.imgNext = Utils.castView(view, R.id.img_next, "field 'imgNext'", ImageView.class);
    imgNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVoiceNum = Utils.findRequiredViewAsType(source, R.id.tv_voice_num, "field 'tvVoiceNum'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.tvOnedayTitle = Utils.findRequiredViewAsType(source, R.id.tv_oneday_title, "field 'tvOnedayTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_list, "field 'tvList' and method 'onViewClicked'");
    target.tvList = Utils.castView(view, R.id.tv_list, "field 'tvList'", TextView.class);
    tvListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOnedayContent = Utils.findRequiredViewAsType(source, R.id.tv_oneday_content, "field 'tvOnedayContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has been nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgPager = null;
    target.tvTimePlayed = null;
    target.tvTimeAll = null;
    target.imgPlayStop = null;
    target.imgLast = null;
    target.imgNext = null;
    target.tvVoiceNum = null;
    target.seekbar = null;
    target.tvOnedayTitle = null;
    target.tvList = null;
    target.tvOnedayContent = null;
    target.mainTopLeft = null;
    target.mainTopTitle = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views stop
    // referencing the activity after unbind.
    imgPlayStopView.setOnClickListener(null);
    imgPlayStopView = null;
    imgLastView.setOnClickListener(null);
    imgLastView = null;
    imgNextView.setOnClickListener(null);
    imgNextView = null;
    tvListView.setOnClickListener(null);
    tvListView = null;
    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;

    // Nulling the target last makes any later unbind call throw instead of touching the cleared
    // fields.
    this.target = null;
  }
}
