// Generated code from Butter Knife. Do not modify!
package com.zalletra.main.pictureWriting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalletra.main.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds an activity's top-bar buttons, title and list, and sends clicks on its two top-left image
 * buttons to the activity's onViewClicked. The two clicked views are kept here as well, so unbind
 * can still reach them to remove the listeners after clearing the activity's four fields. The
 * one-argument constructor searches the activity's window, so it must come after the layout is
 * set.
 */
public class PWShareActivity_ViewBinding implements Unbinder {
  private PWShareActivity target;

  private View view2131297841;

  private View view2131297182;

  @UiThread
  public PWShareActivity_ViewBinding(PWShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PWShareActivity_ViewBinding(final PWShareActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up untyped first and cast separately, so the plain View can take the
    // listener while the activity field gets the ImageButton type.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131297841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // The field is recyclerView but the id searched is recycle; a missing or mistyped view there
    // throws with a message naming field 'recyclerView'.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PWShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainTopLeftimg2 = null;
    target.recyclerView = null;

    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131297182.setOnClickListener(null);
    view2131297182 = null;
  }
}
