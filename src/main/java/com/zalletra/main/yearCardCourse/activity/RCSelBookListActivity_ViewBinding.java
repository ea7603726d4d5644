// Generated code from Butter Knife. Do not modify!
package com.zalletra.main.yearCardCourse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalletra.main.R;
import com.zalletra.view.NoScrollGridView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the book selection activity's header and a grid, plus five clickable views: back, right
 * header text, change book, ok and guide. Every click is forwarded to the activity's
 * onViewClicked. Construction from the activity alone searches its decor view. unbind nulls the
 * seven fields and then removes the five listeners kept in this class's fields.
 */
public class RCSelBookListActivity_ViewBinding implements Unbinder {
  private RCSelBookListActivity target;

  /**
   * The five view fields keep the clickable views so unbind can clear their listeners.
   */
  private View view2131297841;

  private View view2131297844;

  private View view2131297735;

  private View view2131298094;

  private View view2131297921;

  /**
   * The content view must already be set, since every lookup under the decor view is required.
   */
  @UiThread
  public RCSelBookListActivity_ViewBinding(RCSelBookListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final for capture by the five anonymous listeners. A missing or mistyped view throws
   * IllegalStateException and leaves earlier assignments and listeners in place.
   */
  @UiThread
  public RCSelBookListActivity_ViewBinding(final RCSelBookListActivity target, View source) {
    this.target = target;

    View view;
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
    // mainTopRight must be a TextView; castView throws for any other class.
    view = Utils.findRequiredView(source, R.id.main_top_right, "field 'mainTopRight' and method 'onViewClicked'");
    target.mainTopRight = Utils.castView(view, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
    view2131297844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // gridView must be a NoScrollGridView, so a plain GridView with this id fails the type check.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_changeBook, "field 'tvChangeBook' and method 'onViewClicked'");
    target.tvChangeBook = Utils.castView(view, R.id.tv_changeBook, "field 'tvChangeBook'", TextView.class);
    view2131297735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvOk and tvChangeBook share the same handler, and DebouncingOnClickListener's global gate
    // means a rapid tap on both calls onViewClicked once.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131298094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guide, "field 'tvGuide' and method 'onViewClicked'");
    // The cast requires an ImageView for tvGuide, so the layout must declare this id as an
    // ImageView or a subclass.
    target.tvGuide = Utils.castView(view, R.id.tv_guide, "field 'tvGuide'", ImageView.class);
    view2131297921 = view;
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
    RCSelBookListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainTopRight = null;
    target.gridView = null;
    target.tvChangeBook = null;
    target.tvOk = null;
    target.tvGuide = null;

    // Each listener references the captured activity, so removing them releases the activity from
    // views that may outlive it.
    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131297844.setOnClickListener(null);
    view2131297844 = null;
    view2131297735.setOnClickListener(null);
    view2131297735 = null;
    view2131298094.setOnClickListener(null);
    view2131298094 = null;
    view2131297921.setOnClickListener(null);
    view2131297921 = null;
  }
}
