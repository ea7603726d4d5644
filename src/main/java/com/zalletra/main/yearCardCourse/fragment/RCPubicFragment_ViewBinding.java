/*
 * Finds the RecyclerView, WebView and NestedScrollView in an RCPubicFragment's layout and stores
 * them in the fragment's fields, failing if an id is missing or has the wrong view type. unbind
 * clears those fields and the target reference so the views are no longer held.
 */
package com.zalletra.main.yearCardCourse.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalletra.main.R;

public class RCPubicFragment_ViewBinding<T extends RCPubicFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RCPubicFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rcRecyview = Utils.findRequiredViewAsType(source, R.id.rc_recyview, "field 'rcRecyview'", RecyclerView.class);
    target.rcWebview = Utils.findRequiredViewAsType(source, R.id.rc_webview, "field 'rcWebview'", WebView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds the target already null and throws, so each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcRecyview = null;
    target.rcWebview = null;
    target.nestedScrollView = null;

    this.target = null;
  }
}
