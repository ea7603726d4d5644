// Generated code from Butter Knife. Do not modify!
package com.zalletra.main.studyWriteCourse.activity;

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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects the study screen's video player, tabs, discussion panel, check-in hint and comment box
 * to the activity's fields. It sends fourteen different views' clicks to a single onViewClicked.
 * Each clickable view is also kept in a field of this class, because unbind needs it after the
 * activity's own fields are cleared, and because main_top_left has no activity field at all.
 */
public class SWStudyActivity_ViewBinding implements Unbinder {
  private SWStudyActivity target;

  /**
   * These fields exist only so unbind can reach each clickable view again and remove its listener.
   * Each is set once in the constructor, and unbind nulls it.
   */
  private View view2131297182;

  private View view2131298428;

  private View view2131296578;

  private View view2131297860;

  private View view2131297828;

  private View view2131297830;

  private View view2131296755;

  private View view2131296719;

  private View view2131298498;

  private View view2131296638;

  private View view2131297787;

  private View view2131297992;

  private View view2131298189;

  private View view2131297841;

  /**
   * Uses the activity window's decor view as the search root, so the content view must already be
   * set; otherwise the required lookups throw.
   */
  @UiThread
  public SWStudyActivity_ViewBinding(SWStudyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SWStudyActivity_ViewBinding(final SWStudyActivity target, View source) {
    // Stored first so unbind can tell whether it has already run; the constructor itself uses the
    // final parameter inside the listeners instead.
    this.target = target;

    View view;
    // Lookups run top to bottom, and the first missing id or wrong type throws
    // IllegalStateException. The fields set before that point stay assigned, but no binding object
    // is returned that could later unbind them.
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_top_leftimg2, "field 'mainTopLeftimg2' and method 'onViewClicked'");
    target.mainTopLeftimg2 = Utils.castView(view, R.id.main_top_leftimg2, "field 'mainTopLeftimg2'", ImageButton.class);
    view2131297182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleView, viewVideo, view_line and viewPop are looked up as plain View with no type check,
    // so the layout may change those elements to any view class without breaking this binding.
    target.titleView = Utils.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.relTitleAll = Utils.findRequiredViewAsType(source, R.id.rel_title_all, "field 'relTitleAll'", RelativeLayout.class);
    // castView and findRequiredViewAsType check the runtime class, so the layout must declare this
    // exact player type or a subclass of it, or binding fails here.
    target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", IjkVideoView.class);
    target.loadingprogress11 = Utils.findRequiredViewAsType(source, R.id.loadingprogress11, "field 'loadingprogress11'", ProgressBar.class);
    target.viewpagerId = Utils.findRequiredViewAsType(source, R.id.viewpagerId, "field 'viewpagerId'", ImageView.class);
    // From here on, every clickable view follows the same three steps: find it, cast it into the
    // activity field, and keep it in this class's own field for unbind.
    view = Utils.findRequiredView(source, R.id.video_frequency, "field 'videoFrequency' and method 'onViewClicked'");
    target.videoFrequency = Utils.castView(view, R.id.video_frequency, "field 'videoFrequency'", ImageView.class);
    view2131298428 = view;
    // All these listeners call the same onViewClicked with the tapped view. That method therefore
    // receives clicks from every clickable view on the screen and can distinguish them only by
    // that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_bt, "field 'imageBt' and method 'onViewClicked'");
    target.imageBt = Utils.castView(view, R.id.image_bt, "field 'imageBt'", ImageButton.class);
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewVideo = Utils.findRequiredView(source, R.id.view_video, "field 'viewVideo'");
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    view = Utils.findRequiredView(source, R.id.tv_discuss, "field 'tvDiscuss' and method 'onViewClicked'");
    target.tvDiscuss = Utils.castView(view, R.id.tv_discuss, "field 'tvDiscuss'", ImageView.class);
    view2131297860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daka, "field 'tvDaka' and method 'onViewClicked'");
    target.tvDaka = Utils.castView(view, R.id.tv_daka, "field 'tvDaka'", ImageView.class);
    view2131297828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The check-in hint image and text carry no listener; only tv_daka_hint_goto in the same group
    // reacts to clicks.
    target.img_daka_hint = Utils.findRequiredViewAsType(source, R.id.img_daka_hint, "field 'img_daka_hint'", ImageView.class);
    target.tv_daka_hint = Utils.findRequiredViewAsType(source, R.id.tv_daka_hint, "field 'tv_daka_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_daka_hint_goto, "field 'tv_daka_hint_goto' and method 'onViewClicked'");
    target.tv_daka_hint_goto = Utils.castView(view, R.id.tv_daka_hint_goto, "field 'tv_daka_hint_goto'", TextView.class);
    view2131297830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPop = Utils.findRequiredView(source, R.id.viewPop, "field 'viewPop'");
    view = Utils.findRequiredView(source, R.id.img_txt, "field 'imgTxt' and method 'onViewClicked'");
    target.imgTxt = Utils.castView(view, R.id.img_txt, "field 'imgTxt'", ImageView.class);
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pic, "field 'imgPic' and method 'onViewClicked'");
    target.imgPic = Utils.castView(view, R.id.img_pic, "field 'imgPic'", ImageView.class);
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewShadow is assigned the found view directly with no castView, so any view type works for
    // it, yet it still gets a click listener like the typed buttons.
    view = Utils.findRequiredView(source, R.id.view_shadow, "field 'viewShadow' and method 'onViewClicked'");
    target.viewShadow = view;
    view2131298498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound as fields only, with no listeners, so any click handling they need has
    // to be attached by the activity itself.
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.polyvPlayerProgressView = Utils.findRequiredViewAsType(source, R.id.polyv_player_progress_view, "field 'polyvPlayerProgressView'", PolyvPlayerProgressView.class);
    target.linearTxtDiscuss = Utils.findRequiredViewAsType(source, R.id.linear_txt_discuss, "field 'linearTxtDiscuss'", LinearLayout.class);
    target.flNew = Utils.findRequiredViewAsType(source, R.id.fl_new, "field 'flNew'", FrameLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131297787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rel_daka_hint = Utils.findRequiredViewAsType(source, R.id.rel_daka_hint, "field 'rel_daka_hint'", RelativeLayout.class);
    // The field rlMoreVedio is found under the id rl_move_vedio; the layout must keep that id
    // spelling or this required lookup throws.
    target.rlMoreVedio = Utils.findRequiredViewAsType(source, R.id.rl_move_vedio, "field 'rlMoreVedio'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view2131297992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131298189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // main_top_left is bound for its click only, with no activity field, so the field kept here is
    // the only reference the binding has for removing its listener.
    view = Utils.findRequiredView(source, R.id.main_top_left, "method 'onViewClicked'");
    view2131297841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * target is nulled before anything else, so a second call throws IllegalStateException. The
   * activity's view fields are then cleared, including those that never had a listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    SWStudyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopTitle = null;
    target.mainTopLeftimg2 = null;
    target.titleView = null;
    target.relTitleAll = null;
    target.videoview = null;
    target.loadingprogress11 = null;
    target.viewpagerId = null;
    target.videoFrequency = null;
    target.imageBt = null;
    target.viewVideo = null;
    target.view_line = null;
    target.tvDiscuss = null;
    target.tvDaka = null;
    target.img_daka_hint = null;
    target.tv_daka_hint = null;
    target.tv_daka_hint_goto = null;
    target.viewPop = null;
    target.imgTxt = null;
    target.imgPic = null;
    target.viewShadow = null;
    target.scrollableLayout = null;
    target.viewPager = null;
    target.polyvPlayerProgressView = null;
    target.linearTxtDiscuss = null;
    target.flNew = null;
    target.etComment = null;
    target.imgClose = null;
    target.tvCommit = null;
    target.rel_daka_hint = null;
    target.rlMoreVedio = null;
    target.tvLeft = null;
    target.tvRight = null;

    // Every anonymous listener captured the activity, so removing each one breaks the path from
    // the views back to the activity. main_top_left is included even though no activity field was
    // cleared for it.
    view2131297182.setOnClickListener(null);
    view2131297182 = null;
    view2131298428.setOnClickListener(null);
    view2131298428 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131297860.setOnClickListener(null);
    view2131297860 = null;
    view2131297828.setOnClickListener(null);
    view2131297828 = null;
    view2131297830.setOnClickListener(null);
    view2131297830 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131298498.setOnClickListener(null);
    view2131298498 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131297787.setOnClickListener(null);
    view2131297787 = null;
    view2131297992.setOnClickListener(null);
    view2131297992 = null;
    view2131298189.setOnClickListener(null);
    view2131298189 = null;
    view2131297841.setOnClickListener(null);
    view2131297841 = null;
  }
}
