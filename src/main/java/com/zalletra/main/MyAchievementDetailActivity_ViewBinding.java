/*
 * Binds the views of MyAchievementDetailActivity's layout into its fields and wires its clicks, in
 * the ButterKnife pattern. The constructor looks up each required view by id, casts it to the
 * field's declared type and assigns it on the target. Four of the views (the top-left button, the
 * top-right text, and the share and download layouts) also get a debouncing listener that forwards
 * every click to the target's single onViewClicked. Those four views are kept in private fields.
 * unbind nulls the target's fields, detaches the four listeners and clears the target, so it can
 * run only once.
 */
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletra.lib.photoview.PhotoView;

public class MyAchievementDetailActivity_ViewBinding<T extends MyAchievementDetailActivity> implements Unbinder {
  protected T target;

  private View view2131297540;

  private View view2131297542;

  private View view2131297285;

  private View view2131297268;

  @UiThread
  public MyAchievementDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description string when the id is absent, so a layout
    // missing any of these ids breaks construction instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    // Held only so unbind can remove the listener later; mainTopTitle and imgView get no listener
    // and therefore need no such field.
    view2131297540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_top_right, "field 'mainTopRight' and method 'onViewClicked'");
    target.mainTopRight = Utils.castView(view, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
    view2131297542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgView = Utils.findRequiredViewAsType(source, R.id.imgView, "field 'imgView'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.linear_share, "field 'linearShare' and method 'onViewClicked'");
    target.linearShare = Utils.castView(view, R.id.linear_share, "field 'linearShare'", RelativeLayout.class);
    view2131297285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_download, "field 'linearDownload' and method 'onViewClicked'");
    target.linearDownload = Utils.castView(view, R.id.linear_download, "field 'linearDownload'", RelativeLayout.class);
    view2131297268 = view;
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
    // target is cleared at the end of this method, so a second unbind finds it null and throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainTopRight = null;
    target.imgView = null;
    target.linearShare = null;
    target.linearDownload = null;

    view2131297540.setOnClickListener(null);
    view2131297540 = null;
    view2131297542.setOnClickListener(null);
    view2131297542 = null;
    view2131297285.setOnClickListener(null);
    view2131297285 = null;
    view2131297268.setOnClickListener(null);
    view2131297268 = null;

    this.target = null;
  }
}
