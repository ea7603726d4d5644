/*
 * Connects an EditorImgActivity to its layout: the constructor looks up 26 views under source,
 * stores 25 of them in the activity's fields, and gives 13 clickable ones a listener that calls
 * the activity's single onViewClicked handler. Each clickable view is also kept in a private
 * field, because unbind must reach it later to remove its listener. Construct on the UI thread
 * once the layout exists, and call unbind at most once. unbind clears the activity's fields,
 * detaches every listener and then drops the target, so a second call throws.
 */
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletra.view.HorizontalListView;

public class EditorImgActivity_ViewBinding<T extends EditorImgActivity> implements Unbinder {
  /**
   * The activity being bound. It is set by the constructor and nulled at the end of unbind, and
   * that null is how unbind detects a repeated call.
   */
  protected T target;

  /**
   * This and the twelve fields below hold the clickable views only so that unbind can clear their
   * listeners; the tv_back view is held nowhere else, since the activity has no field for it.
   */
  private View view2131297109;

  private View view2131297211;

  private View view2131297114;

  private View view2131297207;

  private View view2131297931;

  private View view2131297932;

  private View view2131297933;

  private View view2131297172;

  private View view2131297231;

  private View view2131299039;

  private View view2131299009;

  private View view2131298741;

  private View view2131298805;

  @UiThread
  public EditorImgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views take four steps: find the view untyped, cast it for the activity field, keep
    // it in a private field, then attach the listener.
    view = Utils.findRequiredView(source, R.id.img_crop, "field 'imgCrop' and method 'onViewClicked'");
    target.imgCrop = Utils.castView(view, R.id.img_crop, "field 'imgCrop'", CheckBox.class);
    view2131297109 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // dispatched on the main thread, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen listeners pass the clicked view to the same handler, so onViewClicked must
        // tell the views apart by their ids.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_rotate, "field 'imgRotate' and method 'onViewClicked'");
    target.imgRotate = Utils.castView(view, R.id.img_rotate, "field 'imgRotate'", ImageView.class);
    view2131297211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del, "field 'imgDel' and method 'onViewClicked'");
    target.imgDel = Utils.castView(view, R.id.img_del, "field 'imgDel'", ImageButton.class);
    view2131297114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one call
    // and keeps no private reference.
    target.rbFilter = Utils.findRequiredViewAsType(source, R.id.rb_filter, "field 'rbFilter'", RadioButton.class);
    target.rbPaintColor0 = Utils.findRequiredViewAsType(source, R.id.rb_paint_color0, "field 'rbPaintColor0'", RadioButton.class);
    target.rbTxt = Utils.findRequiredViewAsType(source, R.id.rb_txt, "field 'rbTxt'", RadioButton.class);
    target.editBtnRGroup = Utils.findRequiredViewAsType(source, R.id.editBtnRGroup, "field 'editBtnRGroup'", RadioGroup.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.filterFrameLayout = Utils.findRequiredViewAsType(source, R.id.filterFrameLayout, "field 'filterFrameLayout'", FrameLayout.class);
    target.filterImage = Utils.findRequiredViewAsType(source, R.id.filterImage, "field 'filterImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_repeal, "field 'imgRepeal' and method 'onViewClicked'");
    target.imgRepeal = Utils.castView(view, R.id.img_repeal, "field 'imgRepeal'", ImageView.class);
    view2131297207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paint_size_img1, "field 'paintSizeImg1' and method 'onViewClicked'");
    target.paintSizeImg1 = Utils.castView(view, R.id.paint_size_img1, "field 'paintSizeImg1'", ImageButton.class);
    view2131297931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paint_size_img2, "field 'paintSizeImg2' and method 'onViewClicked'");
    target.paintSizeImg2 = Utils.castView(view, R.id.paint_size_img2, "field 'paintSizeImg2'", ImageButton.class);
    view2131297932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paint_size_img3, "field 'paintSizeImg3' and method 'onViewClicked'");
    target.paintSizeImg3 = Utils.castView(view, R.id.paint_size_img3, "field 'paintSizeImg3'", ImageButton.class);
    view2131297933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.paintColorBtnRGroup = Utils.findRequiredViewAsType(source, R.id.paintColorBtnRGroup, "field 'paintColorBtnRGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.img_mosaic, "field 'imgMosaic' and method 'onViewClicked'");
    target.imgMosaic = Utils.castView(view, R.id.img_mosaic, "field 'imgMosaic'", ImageView.class);
    view2131297172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_text, "field 'imgText' and method 'onViewClicked'");
    target.imgText = Utils.castView(view, R.id.img_text, "field 'imgText'", ImageView.class);
    view2131297231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // HorizontalListView is the app's own view type; the cast fails if the layout holds any other
    // class under this id.
    target.listFilter = Utils.findRequiredViewAsType(source, R.id.listFilter, "field 'listFilter'", HorizontalListView.class);
    target.relFilterSel = Utils.findRequiredViewAsType(source, R.id.rel_filter_sel, "field 'relFilterSel'", RelativeLayout.class);
    target.relPaintEdit = Utils.findRequiredViewAsType(source, R.id.rel_paint_edit, "field 'relPaintEdit'", RelativeLayout.class);
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_again, "field 'tvEditAgain' and method 'onViewClicked'");
    target.tvEditAgain = Utils.castView(view, R.id.tv_edit_again, "field 'tvEditAgain'", TextView.class);
    view2131299039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del_text, "field 'tvDelText' and method 'onViewClicked'");
    target.tvDelText = Utils.castView(view, R.id.tv_del_text, "field 'tvDelText'", TextView.class);
    view2131299009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFinish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    view2131298741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearTextEdit = Utils.findRequiredViewAsType(source, R.id.linear_text_edit, "field 'linearTextEdit'", LinearLayout.class);
    // tv_back is bound for its click only, so no activity field is assigned and unbind has no
    // field to clear for it.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131298805 = view;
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
    // A second unbind finds the target already nulled and throws instead of running on stale
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be released while the activity object stays alive.
    target.imgCrop = null;
    target.imgRotate = null;
    target.imgDel = null;
    target.rbFilter = null;
    target.rbPaintColor0 = null;
    target.rbTxt = null;
    target.editBtnRGroup = null;
    target.frameLayout = null;
    target.filterFrameLayout = null;
    target.filterImage = null;
    target.imgRepeal = null;
    target.paintSizeImg1 = null;
    target.paintSizeImg2 = null;
    target.paintSizeImg3 = null;
    target.paintColorBtnRGroup = null;
    target.imgMosaic = null;
    target.imgText = null;
    target.listFilter = null;
    target.relFilterSel = null;
    target.relPaintEdit = null;
    target.relTitle = null;
    target.tvEditAgain = null;
    target.tvDelText = null;
    target.tvFinish = null;
    target.linearTextEdit = null;

    // Each anonymous listener holds the activity through the captured target, so removing the
    // listeners ends the views' references to it.
    view2131297109.setOnClickListener(null);
    view2131297109 = null;
    view2131297211.setOnClickListener(null);
    view2131297211 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
    view2131297207.setOnClickListener(null);
    view2131297207 = null;
    view2131297931.setOnClickListener(null);
    view2131297931 = null;
    view2131297932.setOnClickListener(null);
    view2131297932 = null;
    view2131297933.setOnClickListener(null);
    view2131297933 = null;
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
    view2131299039.setOnClickListener(null);
    view2131299039 = null;
    view2131299009.setOnClickListener(null);
    view2131299009 = null;
    view2131298741.setOnClickListener(null);
    view2131298741 = null;
    view2131298805.setOnClickListener(null);
    view2131298805 = null;

    // Clearing the target last is what makes any later call hit the check above.
    this.target = null;
  }
}
