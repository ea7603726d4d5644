/*
 * Butter Knife binding for RCPubicFragment: the constructor finds the recycler view, WebView and
 * nested scroll view under the given root and assigns them to the fragment's fields, failing if a
 * required view is missing or of another type.
 */
package com.zalletra.fragment;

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

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcRecyview = null;
    target.rcWebview = null;
    target.nestedScrollView = null;

    this.target = null;
  }
}
