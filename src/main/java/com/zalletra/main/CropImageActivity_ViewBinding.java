/*
 * Connects CropImageActivity's view fields to the inflated layout and routes taps on tv_back and
 * tv_crop_ok to its onViewClicked. The constructor looks up each view by id, failing on a missing
 * or wrong-typed view, and keeps the two clicked views so unbind can detach their listeners;
 * unbind clears every field and may run only once.
 */
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletra.printScreenView.PolygonView;
import com.zalletra.view.BottomImageView;

public class CropImageActivity_ViewBinding<T extends CropImageActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from tv_back; the next field does the same
   * for tv_crop_ok.
   */
  private View view2131298805;

  private View view2131298973;

  @UiThread
  public CropImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imgRotate = Utils.findRequiredViewAsType(source, R.id.img_rotate, "field 'imgRotate'", ImageView.class);
    target.rbFilter = Utils.findRequiredViewAsType(source, R.id.rb_filter, "field 'rbFilter'", RadioButton.class);
    target.rbTxt = Utils.findRequiredViewAsType(source, R.id.rb_txt, "field 'rbTxt'", RadioButton.class);
    target.viewShade = Utils.findRequiredView(source, R.id.view_shade, "field 'viewShade'");
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131298805 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_crop_ok, "field 'tvCropOk' and method 'onViewClicked'");
    target.tvCropOk = Utils.castView(view, R.id.tv_crop_ok, "field 'tvCropOk'", TextView.class);
    view2131298973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageLargen = Utils.findRequiredViewAsType(source, R.id.imageLargen, "field 'imageLargen'", ImageView.class);
    target.sourceImageView = Utils.findRequiredViewAsType(source, R.id.sourceImageView, "field 'sourceImageView'", BottomImageView.class);
    target.sourceFrame = Utils.findRequiredViewAsType(source, R.id.sourceFrame, "field 'sourceFrame'", FrameLayout.class);
    target.polygonView = Utils.findRequiredViewAsType(source, R.id.polygonView, "field 'polygonView'", PolygonView.class);
    target.imgCrop = Utils.findRequiredViewAsType(source, R.id.img_crop, "field 'imgCrop'", CheckBox.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
    target.rel_cross = Utils.findRequiredViewAsType(source, R.id.rel_cross, "field 'rel_cross'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgRotate = null;
    target.rbFilter = null;
    target.rbTxt = null;
    target.viewShade = null;
    target.tvBack = null;
    target.tvCropOk = null;
    target.imageLargen = null;
    target.sourceImageView = null;
    target.sourceFrame = null;
    target.polygonView = null;
    target.imgCrop = null;
    target.tvFinish = null;
    target.rel_cross = null;

    // Listeners are removed before the references are dropped, so the views stop calling into this
    // binding's target.
    view2131298805.setOnClickListener(null);
    view2131298805 = null;
    view2131298973.setOnClickListener(null);
    view2131298973 = null;

    this.target = null;
  }
}
