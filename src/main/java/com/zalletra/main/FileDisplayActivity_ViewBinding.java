/*
 * Binds the title bar of a FileDisplayActivity: the left button, the title text and the right
 * text, with both clickable views calling onViewClicked through debouncing listeners. The two
 * clickable views are also kept privately so that unbind can detach their listeners. unbind clears
 * the three fields and the target, so calling it twice throws.
 */
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FileDisplayActivity_ViewBinding<T extends FileDisplayActivity> implements Unbinder {
  protected T target;

  private View view2131297841;

  private View view2131297844;

  @UiThread
  public FileDisplayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    // Kept only so that unbind can remove this listener later.
    view2131297841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_top_right, "field 'mainTopRight' and method 'onViewClicked'");
    target.mainTopRight = Utils.castView(view, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
    view2131297844 = view;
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
    // The target is nulled at the end of unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainTopRight = null;

    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131297844.setOnClickListener(null);
    view2131297844 = null;

    this.target = null;
  }
}
