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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalletra.main.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds an activity's refresh layout, list, title and two top-bar image buttons, and forwards
 * clicks on both buttons to the activity's onViewClicked. Both clickable views are also held in
 * this object's own fields, so unbind can remove their listeners after clearing the activity's
 * five fields. Construction has to follow the activity's setContentView, and unbind may run only
 * once.
 */
public class PWPunchCardStatisActivity_ViewBinding implements Unbinder {
  private PWPunchCardStatisActivity target;

  private View view2131297841;

  private View view2131297182;

  @UiThread
  public PWPunchCardStatisActivity_ViewBinding(PWPunchCardStatisActivity target) {
    // Searches from the window's decor view, so every required id below must be inside the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PWPunchCardStatisActivity_ViewBinding(final PWPunchCardStatisActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the type check together; a missing id or a
    // different view class throws an IllegalStateException here, with the field name in the
    // message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131297841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both buttons call the same onViewClicked, so that method has to branch on the view id to
    // tell main_top_left from main_top_leftimg2.
    view = Utils.findRequiredView(source, R.id.main_top_leftimg2, "field 'mainTopLeftimg2' and method 'onViewClicked'");
    target.mainTopLeftimg2 = Utils.castView(view, R.id.main_top_leftimg2, "field 'mainTopLeftimg2'", ImageButton.class);
    view2131297182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PWPunchCardStatisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.mainTopLeft = null;
    target.mainTopLeftimg2 = null;
    target.mainTopTitle = null;

    // Cleared through the kept view fields, since the activity's own fields were set to null just
    // above.
    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131297182.setOnClickListener(null);
    view2131297182 = null;
  }
}
