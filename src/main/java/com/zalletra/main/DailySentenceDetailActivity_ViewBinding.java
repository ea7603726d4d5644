// Generated code from Butter Knife. Do not modify!
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalletra.view.NoTouchViewPager;
import com.zalletra.view.ScrollableLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects DailySentenceDetailActivity's view fields to the views in a layout and sends clicks on
 * nine of them to the activity's onViewClicked, following Butter Knife's Unbinder contract. The
 * constructor finds each view by id under a root view, casts it to the field's declared type and
 * stores it in the activity. For the clickable views it also keeps its own reference in a private
 * field. unbind() reverses this: it drops the activity reference, sets every bound field to null
 * and then detaches each listener through those private references. Binding must happen once the
 * layout is in the window, and unbind may run only once.
 */
public class DailySentenceDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. The constructor sets it and unbind sets it to null, so
   * null means the bindings were already released.
   */
  private DailySentenceDetailActivity target;

  /**
   * Each of these View fields holds one clickable view, so unbind can still remove that view's
   * listener after the activity's own field for it has been set to null.
   */
  private View view2131296615;

  private View view2131298209;

  private View view2131296723;

  private View view2131296683;

  private View view2131296706;

  private View view2131298162;

  private View view2131297919;

  private View view2131296663;

  private View view2131296454;

  /**
   * Binds against the window's decor view, so ids are searched across the whole window. The
   * activity's content must already be set, or the first required lookup fails.
   */
  @UiThread
  public DailySentenceDetailActivity_ViewBinding(DailySentenceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailySentenceDetailActivity_ViewBinding(final DailySentenceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes this description when the id
    // has no view under source. Any failure stops the constructor partway, and the fields and
    // listeners bound before it stay set.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and reports a mismatch with the field
    // description instead of a bare ClassCastException.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296615 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick. The
    // anonymous class captures target, which is why unbind has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding calls the same onViewClicked with the clicked view,
        // so the activity has to tell them apart, for example by id.
        target.onViewClicked(p0);
      }
    });
    // This is a plain View lookup with no cast. viewRbBottom1, viewRbBottom2 and viewPop are bound
    // as View, so any view type under these ids fits.
    target.viewRbBottom1 = Utils.findRequiredView(source, R.id.viewRbBottom1, "field 'viewRbBottom1'");
    target.radioButtonOne = Utils.findRequiredViewAsType(source, R.id.radioButton_one, "field 'radioButtonOne'", RadioButton.class);
    target.viewRbBottom2 = Utils.findRequiredView(source, R.id.viewRbBottom2, "field 'viewRbBottom2'");
    target.radioButtonTwo = Utils.findRequiredViewAsType(source, R.id.radioButton_two, "field 'radioButtonTwo'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    view2131298209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_play_stop, "field 'imgPlayStop' and method 'onViewClicked'");
    target.imgPlayStop = Utils.castView(view, R.id.img_play_stop, "field 'imgPlayStop'", ImageView.class);
    view2131296723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgPager is cast to NoTouchViewPager, while viewPager above is a plain ViewPager. The layout
    // element under each id must be that class or a subclass of it.
    target.imgPager = Utils.findRequiredViewAsType(source, R.id.imgPager, "field 'imgPager'", NoTouchViewPager.class);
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
    target.tvVoiceNum = Utils.findRequiredViewAsType(source, R.id.tv_voice_num, "field 'tvVoiceNum'", TextView.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
    target.viewPop = Utils.findRequiredView(source, R.id.viewPop, "field 'viewPop'");
    view = Utils.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onViewClicked'");
    target.tvRead = Utils.castView(view, R.id.tv_read, "field 'tvRead'", TextView.class);
    view2131298162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grade, "field 'tvGrade' and method 'onViewClicked'");
    target.tvGrade = Utils.castView(view, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    view2131297919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_grade, "field 'imgGrade' and method 'onViewClicked'");
    target.imgGrade = Utils.castView(view, R.id.img_grade, "field 'imgGrade'", ImageView.class);
    view2131296663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.classListView = Utils.findRequiredViewAsType(source, R.id.classListView, "field 'classListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.classListRel, "field 'classListRel' and method 'onViewClicked'");
    target.classListRel = Utils.castView(view, R.id.classListRel, "field 'classListRel'", RelativeLayout.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.tvTimePlayed = Utils.findRequiredViewAsType(source, R.id.tv_time_played, "field 'tvTimePlayed'", TextView.class);
    target.tvTimeAll = Utils.findRequiredViewAsType(source, R.id.tv_time_all, "field 'tvTimeAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailySentenceDetailActivity target = this.target;
    // target is read and set to null before anything else, so a second call finds null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the activity from holding views it no longer shows. The
    // list matches, one for one, the 24 fields assigned in the constructor.
    target.imgBack = null;
    target.viewRbBottom1 = null;
    target.radioButtonOne = null;
    target.viewRbBottom2 = null;
    target.radioButtonTwo = null;
    target.radioGroup = null;
    target.tvShare = null;
    target.viewPager = null;
    target.imgPlayStop = null;
    target.imgPager = null;
    target.imgLast = null;
    target.imgNext = null;
    target.tvVoiceNum = null;
    target.scrollableLayout = null;
    target.viewPop = null;
    target.tvRead = null;
    target.tvGrade = null;
    target.imgGrade = null;
    target.rlHead = null;
    target.classListView = null;
    target.classListRel = null;
    target.seekbar = null;
    target.tvTimePlayed = null;
    target.tvTimeAll = null;

    // Listeners are removed through the private references because the target fields were just
    // cleared. Removing them also frees the anonymous listeners that hold the activity.
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131298209.setOnClickListener(null);
    view2131298209 = null;
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131298162.setOnClickListener(null);
    view2131298162 = null;
    view2131297919.setOnClickListener(null);
    view2131297919 = null;
    view2131296663.setOnClickListener(null);
    view2131296663 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
  }
}
