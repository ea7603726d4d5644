/*
 * Wires the views of a picture-writing study screen into the fields of a PWStudyActivity and
 * routes their clicks back to it, using Butterknife's lookup helpers. The constructor searches the
 * given root view once per id, stores each match in the activity's field, and attaches a
 * debouncing click listener to twelve of the views. Each listener calls the activity's single
 * onViewClicked method. Those twelve views are also kept in this object so that unbind can detach
 * their listeners, clear every activity field and drop the activity reference, in that order.
 */
package com.zalletra.main.pictureWriting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.video.PolyvPlayerProgressView;
import com.zalletra.main.R;
import com.zalletra.view.ScrollableLayout;

/**
 * The type parameter lets the same binding serve PWStudyActivity or any subclass of it. target
 * stays set from construction until unbind and is the object whose fields are filled and cleared.
 */
public class PWStudyActivity_ViewBinding<T extends PWStudyActivity> implements Unbinder {
  protected T target;

  /**
   * This field and the eleven below it hold each view that got a click listener. They are needed
   * only so unbind can remove those listeners; views bound without a listener are not kept here.
   */
  private View view2131297843;

  private View view2131297237;

  private View view2131297242;

  private View view2131299022;

  private View view2131298988;

  private View view2131299847;

  private View view2131297105;

  private View view2131298919;

  private View view2131299753;

  private View view2131297030;

  private View view2131298990;

  private View view2131297841;

  /**
   * Must be called on the UI thread. source is the root searched for every id. Each required
   * lookup throws IllegalStateException if the id is not found, and a cast to the wrong class also
   * fails. The quoted field name goes into the error message, so a layout that lacks any of these
   * ids cannot be bound at all.
   */
  @UiThread
  public PWStudyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Temporary holder reused for every view that needs both a field and a listener, so each view
    // is looked up only once.
    View view;
    target.relTitleAll = Utils.findRequiredViewAsType(source, R.id.rel_title_all, "field 'relTitleAll'", RelativeLayout.class);
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.titleView = Utils.findRequiredView(source, R.id.title_view, "field 'titleView'");
    // Pattern repeated for each clickable view: find the view, cast it into the activity field,
    // remember it in the matching view field, then attach the listener.
    view = Utils.findRequiredView(source, R.id.main_top_leftimg2, "field 'mainTopLeftimg2' and method 'onViewClicked'");
    target.mainTopLeftimg2 = Utils.castView(view, R.id.main_top_leftimg2, "field 'mainTopLeftimg2'", ImageButton.class);
    view2131297843 = view;
    // The debouncing listener drops further clicks that arrive before the current one has been
    // handled, so a fast double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onViewClicked method with the clicked view. The
        // activity must tell the cases apart from that argument, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
    view = Utils.findRequiredView(source, R.id.img_txt, "field 'imgTxt' and method 'onViewClicked'");
    target.imgTxt = Utils.castView(view, R.id.img_txt, "field 'imgTxt'", ImageView.class);
    view2131297237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_voice, "field 'imgVoice' and method 'onViewClicked'");
    target.imgVoice = Utils.castView(view, R.id.img_voice, "field 'imgVoice'", ImageView.class);
    view2131297242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discuss, "field 'tvDiscuss' and method 'onViewClicked'");
    target.tvDiscuss = Utils.castView(view, R.id.tv_discuss, "field 'tvDiscuss'", ImageView.class);
    view2131299022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daka, "field 'tvDaka' and method 'onViewClicked'");
    target.tvDaka = Utils.castView(view, R.id.tv_daka, "field 'tvDaka'", ImageView.class);
    view2131298988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPop = Utils.findRequiredView(source, R.id.viewPop, "field 'viewPop'");
    target.linearTxtDiscuss = Utils.findRequiredViewAsType(source, R.id.linear_txt_discuss, "field 'linearTxtDiscuss'", LinearLayout.class);
    // viewShadow is stored as a plain View with no cast, so any view class in the layout is
    // accepted for this id.
    view = Utils.findRequiredView(source, R.id.view_shadow, "field 'viewShadow' and method 'onViewClicked'");
    target.viewShadow = view;
    view2131299847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131298919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", IjkVideoView.class);
    target.viewpagerId = Utils.findRequiredViewAsType(source, R.id.viewpagerId, "field 'viewpagerId'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_frequency, "field 'videoFrequency' and method 'onViewClicked'");
    target.videoFrequency = Utils.castView(view, R.id.video_frequency, "field 'videoFrequency'", ImageView.class);
    view2131299753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views from here to flNew are bound as fields only. Their ids still must exist, but no
    // listener is attached to them.
    target.loadingprogress11 = Utils.findRequiredViewAsType(source, R.id.loadingprogress11, "field 'loadingprogress11'", ProgressBar.class);
    target.polyvPlayerProgressView = Utils.findRequiredViewAsType(source, R.id.polyv_player_progress_view, "field 'polyvPlayerProgressView'", PolyvPlayerProgressView.class);
    target.flNew = Utils.findRequiredViewAsType(source, R.id.fl_new, "field 'flNew'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.image_bt, "field 'imageBt' and method 'onViewClicked'");
    target.imageBt = Utils.castView(view, R.id.image_bt, "field 'imageBt'", ImageButton.class);
    view2131297030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewVideo = Utils.findRequiredView(source, R.id.view_video, "field 'viewVideo'");
    target.rel_daka_hint = Utils.findRequiredViewAsType(source, R.id.rel_daka_hint, "field 'rel_daka_hint'", RelativeLayout.class);
    target.img_daka_hint = Utils.findRequiredViewAsType(source, R.id.img_daka_hint, "field 'img_daka_hint'", ImageView.class);
    target.tv_daka_hint = Utils.findRequiredViewAsType(source, R.id.tv_daka_hint, "field 'tv_daka_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_daka_hint_goto, "field 'tv_daka_hint_goto' and method 'onViewClicked'");
    target.tv_daka_hint_goto = Utils.castView(view, R.id.tv_daka_hint_goto, "field 'tv_daka_hint_goto'", TextView.class);
    view2131298990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    // main_top_left gets a click listener but no activity field. Only view2131297841 keeps it,
    // which is why unbind clears its listener even though it nulls no activity field for it.
    view = Utils.findRequiredView(source, R.id.main_top_left, "method 'onViewClicked'");
    view2131297841 = view;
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
    // A local copy is used so that the null check and the field clearing work on the same
    // reference even though this.target is cleared at the end.
    T target = this.target;
    // A second call to unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields keeps later code in the activity from touching views of a
    // layout that has been released. Code that reads these fields after unbind will see null.
    target.relTitleAll = null;
    target.mainTopTitle = null;
    target.titleView = null;
    target.mainTopLeftimg2 = null;
    target.viewPager = null;
    target.scrollableLayout = null;
    target.imgTxt = null;
    target.imgVoice = null;
    target.tvDiscuss = null;
    target.tvDaka = null;
    target.viewPop = null;
    target.linearTxtDiscuss = null;
    target.viewShadow = null;
    target.imgClose = null;
    target.tvCommit = null;
    target.etComment = null;
    target.videoview = null;
    target.viewpagerId = null;
    target.videoFrequency = null;
    target.loadingprogress11 = null;
    target.polyvPlayerProgressView = null;
    target.flNew = null;
    target.imageBt = null;
    target.viewVideo = null;
    target.rel_daka_hint = null;
    target.img_daka_hint = null;
    target.tv_daka_hint = null;
    target.tv_daka_hint_goto = null;
    target.view_line = null;

    // Each anonymous listener captures the final target parameter, so while it stays attached the
    // view keeps a reference to the activity. Setting the listener to null breaks that link before
    // the view field itself is dropped.
    view2131297843.setOnClickListener(null);
    view2131297843 = null;
    view2131297237.setOnClickListener(null);
    view2131297237 = null;
    view2131297242.setOnClickListener(null);
    view2131297242 = null;
    view2131299022.setOnClickListener(null);
    view2131299022 = null;
    view2131298988.setOnClickListener(null);
    view2131298988 = null;
    view2131299847.setOnClickListener(null);
    view2131299847 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
    view2131298919.setOnClickListener(null);
    view2131298919 = null;
    view2131299753.setOnClickListener(null);
    view2131299753 = null;
    view2131297030.setOnClickListener(null);
    view2131297030 = null;
    view2131298990.setOnClickListener(null);
    view2131298990 = null;
    view2131297841.setOnClickListener(null);
    view2131297841 = null;

    // Clearing target last marks the binding as used up, which is what the check at the top of
    // unbind relies on.
    this.target = null;
  }
}
