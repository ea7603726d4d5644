/*
 * Binds twelve fields of RCBookDetailActivity to views in its layout by id. These include a
 * RecyclerView, a ViewPager, and the player SDK's video view and progress view. Each lookup
 * requires the view to exist and casts it to the field's type. No click listeners are set, so
 * unbind only clears the fields and the target.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.video.PolyvPlayerProgressView;
import com.zalletra.main.R;

public class RCBookDetailActivity_ViewBinding<T extends RCBookDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RCBookDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type fails at its own line. That stops the binding, so
    // fields after it are not assigned.
    target.rcRecy = Utils.findRequiredViewAsType(source, R.id.rc_recy, "field 'rcRecy'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", IjkVideoView.class);
    target.viewpagerId = Utils.findRequiredViewAsType(source, R.id.viewpagerId, "field 'viewpagerId'", ImageView.class);
    target.videoFrequency = Utils.findRequiredViewAsType(source, R.id.video_frequency, "field 'videoFrequency'", ImageView.class);
    // The field names here, such as loadingprogress11, must match the activity's field names
    // exactly.
    target.loadingprogress11 = Utils.findRequiredViewAsType(source, R.id.loadingprogress11, "field 'loadingprogress11'", ProgressBar.class);
    target.polyvPlayerProgressView = Utils.findRequiredViewAsType(source, R.id.polyv_player_progress_view, "field 'polyvPlayerProgressView'", PolyvPlayerProgressView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.flNew = Utils.findRequiredViewAsType(source, R.id.fl_new, "field 'flNew'", FrameLayout.class);
    target.bookDetailTitle = Utils.findRequiredViewAsType(source, R.id.book_detail_title, "field 'bookDetailTitle'", TextView.class);
    target.tvTuibookType1 = Utils.findRequiredViewAsType(source, R.id.tv_tuibook_type1, "field 'tvTuibookType1'", TextView.class);
    target.tvTuibookType2 = Utils.findRequiredViewAsType(source, R.id.tv_tuibook_type2, "field 'tvTuibookType2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcRecy = null;
    target.viewPager = null;
    target.videoview = null;
    target.viewpagerId = null;
    target.videoFrequency = null;
    target.loadingprogress11 = null;
    target.polyvPlayerProgressView = null;
    target.imageView = null;
    target.flNew = null;
    target.bookDetailTitle = null;
    target.tvTuibookType1 = null;
    target.tvTuibookType2 = null;

    // Clearing target drops this object's reference to the activity and arms the check above.
    this.target = null;
  }
}
