// Generated code from Butter Knife. Do not modify!
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the activity's widget fields to views of its layout and routes taps on seven of them to
 * target.onViewClicked(View). unbind undoes both, and may be called only once, since a second call
 * throws.
 */
public class RCSelBookCarActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null there is what lets a repeated unbind be detected.
   */
  private RCSelBookCarActivity target;

  /**
   * Each view… field keeps one clickable view only so unbind can remove its listener; the seven
   * fields pair with the seven setOnClickListener calls in the constructor.
   */
  private View view2131297841;

  private View view2131298203;

  private View view2131298219;

  private View view2131298094;

  private View view2131296626;

  private View view2131298220;

  private View view2131298449;

  /**
   * Searches from the window's decor view, so it must run after setContentView; before that, the
   * lookups find nothing and throw.
   */
  @UiThread
  public RCSelBookCarActivity_ViewBinding(RCSelBookCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every bound id under source, assigns it to the activity field and, for clickable
   * views, installs a listener. A missing id or a wrong widget type throws IllegalStateException,
   * with a message that names the field from the description string, so a layout change fails at
   * bind time rather than later at use.
   */
  @UiThread
  public RCSelBookCarActivity_ViewBinding(final RCSelBookCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView, rather than findRequiredViewAsType, because the same
    // view is needed both as the typed field and as the untyped listener holder.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131297841 = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onViewClicked with the tapped view, so the activity
        // must tell them apart by that view, for example by p0.getId().
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.listViewType = Utils.findRequiredViewAsType(source, R.id.listViewType, "field 'listViewType'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_selbook_num, "field 'tvSelbookNum' and method 'onViewClicked'");
    target.tvSelbookNum = Utils.castView(view, R.id.tv_selbook_num, "field 'tvSelbookNum'", TextView.class);
    view2131298203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shortbook_num, "field 'tvShortbookNum' and method 'onViewClicked'");
    target.tvShortbookNum = Utils.castView(view, R.id.tv_shortbook_num, "field 'tvShortbookNum'", TextView.class);
    view2131298219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131298094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearCar = Utils.findRequiredViewAsType(source, R.id.linear_car, "field 'linearCar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_car, "field 'imgCar' and method 'onViewClicked'");
    target.imgCar = Utils.castView(view, R.id.img_car, "field 'imgCar'", ImageView.class);
    view2131296626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rel_rcselcar_all = Utils.findRequiredViewAsType(source, R.id.rel_rcselcar_all, "field 'rel_rcselcar_all'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shortbook_num_all, "field 'tvShortbookNumAll' and method 'onViewClicked'");
    target.tvShortbookNumAll = Utils.castView(view, R.id.tv_shortbook_num_all, "field 'tvShortbookNumAll'", TextView.class);
    view2131298220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_car_blank, "field 'viewCarBlank' and method 'onViewClicked'");
    // viewCarBlank is taken as a plain View, so no cast or type check is made; any widget under
    // that id is accepted.
    target.viewCarBlank = view;
    view2131298449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selGridView = Utils.findRequiredViewAsType(source, R.id.selGridView, "field 'selGridView'", GridView.class);
  }

  /**
   * Clears the activity's view fields and detaches all seven click listeners; each listener holds
   * target, so a listener left on a view would keep the activity reachable from that view.
   */
  @Override
  @CallSuper
  public void unbind() {
    RCSelBookCarActivity target = this.target;
    // A second call finds target null and throws, so callers must call unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.listViewType = null;
    target.viewPager = null;
    target.tvSelbookNum = null;
    target.tvShortbookNum = null;
    target.tvOk = null;
    target.linearCar = null;
    target.imgCar = null;
    target.rel_rcselcar_all = null;
    target.tvShortbookNumAll = null;
    target.viewCarBlank = null;
    target.selGridView = null;

    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131298203.setOnClickListener(null);
    view2131298203 = null;
    view2131298219.setOnClickListener(null);
    view2131298219 = null;
    view2131298094.setOnClickListener(null);
    view2131298094 = null;
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
    view2131298220.setOnClickListener(null);
    view2131298220 = null;
    view2131298449.setOnClickListener(null);
    view2131298449 = null;
  }
}
