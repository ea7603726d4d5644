/*
 * Binds views from a WriteSystemVideoDetailActivity layout to the activity's fields, sends clicks
 * on three of them to its onViewClicked method, and undoes all of it in unbind. The constructor
 * finds each view in the source view and casts it to the field's type. It keeps the three
 * clickable views in private fields so that unbind can detach their listeners. unbind nulls every
 * bound field, clears those listeners and drops the target, so a second call throws.
 */
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.video.PolyvPlayerProgressView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WriteSystemVideoDetailActivity_ViewBinding<T extends WriteSystemVideoDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these three fields holds one view that got a click listener in the constructor; unbind
   * uses them to remove that listener and then nulls them.
   */
  private View view2131297841;

  private View view2131299753;

  private View view2131297030;

  @UiThread
  public WriteSystemVideoDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.relTitleAll = Utils.findRequiredViewAsType(source, R.id.rel_title_all, "field 'relTitleAll'", RelativeLayout.class);
    // For a clickable view the view is fetched once, cast into the field, kept for unbind, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131297841 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a burst of taps
    // reaches onViewClicked once; all three listeners pass the clicked view to the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", IjkVideoView.class);
    target.viewpagerId = Utils.findRequiredViewAsType(source, R.id.viewpagerId, "field 'viewpagerId'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.video_frequency, "field 'video_frequency' and method 'onViewClicked'");
    target.video_frequency = Utils.castView(view, R.id.video_frequency, "field 'video_frequency'", ImageView.class);
    view2131299753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loadingprogress11, "field 'progressBar'", ProgressBar.class);
    target.polyvPlayerProgressView = Utils.findRequiredViewAsType(source, R.id.polyv_player_progress_view, "field 'polyvPlayerProgressView'", PolyvPlayerProgressView.class);
    view = Utils.findRequiredView(source, R.id.image_bt, "field 'image_bt' and method 'onViewClicked'");
    target.image_bt = Utils.castView(view, R.id.image_bt, "field 'image_bt'", ImageButton.class);
    view2131297030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fl_new = Utils.findRequiredViewAsType(source, R.id.fl_new, "field 'fl_new'", FrameLayout.class);
  }

  /**
   * Subclasses that override unbind must call this so that the fields and listeners are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is null only after an earlier unbind, so a repeated
    // call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.relTitleAll = null;
    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.videoview = null;
    target.viewpagerId = null;
    target.video_frequency = null;
    target.progressBar = null;
    target.polyvPlayerProgressView = null;
    target.image_bt = null;
    target.fl_new = null;

    // The listeners are removed because each one references target, and the views would otherwise
    // keep it reachable.
    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131299753.setOnClickListener(null);
    view2131299753 = null;
    view2131297030.setOnClickListener(null);
    view2131297030 = null;

    this.target = null;
  }
}
