// Generated code from Butter Knife. Do not modify!
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalletra.view.NoTouchViewPager;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires DailySentenceDownStudyActivityNotification's fields to its layout through Butter Knife's
 * Unbinder contract. The constructor finds each view under a root view, casts it to the field's
 * type and stores it in the activity. Five of these views also get a debouncing click listener
 * that forwards to the activity's onViewClicked, and they are kept in private fields. unbind()
 * clears the activity reference, then the eleven bound fields, then removes those five listeners.
 * It may run only once.
 */
public class DailySentenceDownStudyActivityNotification_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind sets it to null; null means the bindings are already
   * released.
   */
  private DailySentenceDownStudyActivityNotification target;

  /**
   * Private copies of the five clickable views, kept so their listeners can be removed after the
   * activity's fields are cleared.
   */
  private View view2131296615;

  private View view2131298248;

  private View view2131296683;

  private View view2131296706;

  private View view2131296723;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must already have run, or
   * the first required view is missing.
   */
  @UiThread
  public DailySentenceDownStudyActivityNotification_ViewBinding(DailySentenceDownStudyActivityNotification target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailySentenceDownStudyActivityNotification_ViewBinding(final DailySentenceDownStudyActivityNotification target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws here, and any fields bound before this
    // point stay in place.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only displayed. They are bound without listeners, so unbind does not track
    // them.
    target.tvTimeAll = Utils.findRequiredViewAsType(source, R.id.tv_time_all, "field 'tvTimeAll'", TextView.class);
    target.imgPager = Utils.findRequiredViewAsType(source, R.id.imgPager, "field 'imgPager'", NoTouchViewPager.class);
    target.tvVoiceNum = Utils.findRequiredViewAsType(source, R.id.tv_voice_num, "field 'tvVoiceNum'", TextView.class);
    target.tvOnedayTitle = Utils.findRequiredViewAsType(source, R.id.tv_oneday_title, "field 'tvOnedayTitle'", TextView.class);
    target.tvOnedayContent = Utils.findRequiredViewAsType(source, R.id.tv_oneday_content, "field 'tvOnedayContent'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    // tvStudyListBtn shares onViewClicked with the other four clickable views, which is why the
    // handler receives the clicked view itself.
    view = Utils.findRequiredView(source, R.id.tv_studylist_btn, "field 'tvStudyListBtn' and method 'onViewClicked'");
    target.tvStudyListBtn = Utils.castView(view, R.id.tv_studylist_btn, "field 'tvStudyListBtn'", TextView.class);
    view2131298248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_last, "field 'imgLast' and method 'onViewClicked'");
    target.imgLast = Utils.castView(view, R.id.img_last, "field 'imgLast'", ImageView.class);
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "field 'imgNext' and method 'onViewClicked'");
    target.imgNext = Utils.castView(view, R.id.img_next, "field 'imgNext'", ImageView.class);
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_play_stop, "field 'imgPlayStop' and method 'onViewClicked'");
    target.imgPlayStop = Utils.castView(view, R.id.img_play_stop, "field 'imgPlayStop'", ImageView.class);
    view2131296723 = view;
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
    DailySentenceDownStudyActivityNotification target = this.target;
    // target is read and set to null before any other step, so a repeated call throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTimeAll = null;
    target.imgPager = null;
    target.tvVoiceNum = null;
    target.tvOnedayTitle = null;
    target.tvOnedayContent = null;
    target.seekbar = null;
    target.tvStudyListBtn = null;
    target.imgLast = null;
    target.imgNext = null;
    target.imgPlayStop = null;

    // Detaching the listeners releases the anonymous classes, each of which captures the activity.
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131298248.setOnClickListener(null);
    view2131298248 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
  }
}
