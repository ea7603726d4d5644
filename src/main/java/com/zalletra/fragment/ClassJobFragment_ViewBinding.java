// Generated code from Butter Knife. Do not modify!
package com.zalletra.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zalletra.main.R;
import com.zalletra.view.SwiploadFooterView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the same four views as the achievement page, here for ClassJobFragment: the back icon, the
 * list, the load-more footer and the swipe layout.
 */
public class ClassJobFragment_ViewBinding implements Unbinder {
  private ClassJobFragment target;

  @UiThread
  public ClassJobFragment_ViewBinding(ClassJobFragment target, View source) {
    this.target = target;

    // Each lookup stops with an error naming the field if the layout lacks the id or the view has
    // another type.
    target.ivBlack = Utils.findRequiredViewAsType(source, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'", SwiploadFooterView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassJobFragment target = this.target;
    // Throws on a repeated unbind; target is cleared before the fields, so the second call finds
    // nothing to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the fragment drop its views while it lives on.
    target.ivBlack = null;
    target.swipeTarget = null;
    target.swipeLoadMoreFooter = null;
    target.swipeToLoadLayout = null;
  }
}
