// Generated code from Butter Knife. Do not modify!
package com.zalletra.main;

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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the title bar, a SmartRefreshLayout with its RecyclerView, and the text view tv_zhangtai,
 * and wires the top-left button to the activity; unbind clears all of them.
 */
public class WriteSystemUpListActivity_ViewBinding implements Unbinder {
  private WriteSystemUpListActivity target;

  private View view2131297841;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  @UiThread
  public WriteSystemUpListActivity_ViewBinding(WriteSystemUpListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteSystemUpListActivity_ViewBinding(final WriteSystemUpListActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the method too, so a missing view under main_top_left reports
    // both the field and onViewClicked in the exception message.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131297841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here, so the tapped view is not passed on; that works
        // because only this one button is bound to it.
        target.onViewClicked();
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_zhangtai = Utils.findRequiredViewAsType(source, R.id.tv_zhangtai, "field 'tv_zhangtai'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteSystemUpListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first means a repeated unbind throws rather than calling
    // setOnClickListener on a null field.
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tv_zhangtai = null;

    view2131297841.setOnClickListener(null);
    view2131297841 = null;
  }
}
