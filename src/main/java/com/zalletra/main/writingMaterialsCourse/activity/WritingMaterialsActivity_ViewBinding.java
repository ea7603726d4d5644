// Generated code from Butter Knife. Do not modify!
package com.zalletra.main.writingMaterialsCourse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalletra.main.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the course home screen's top bar, three tab buttons and two masking views, and wires eight
 * click listeners into the activity's single onViewClicked. The tab buttons and the rel_study,
 * rel_plan and rel_my views each get their own listener. So onViewClicked can receive either a
 * button or a rel_ view, and has to branch on both kinds of id.
 */
public class WritingMaterialsActivity_ViewBinding implements Unbinder {
  private WritingMaterialsActivity target;

  private View view2131297841;

  private View view2131297844;

  private View view2131296402;

  private View view2131296401;

  private View view2131296400;

  private View view2131297430;

  private View view2131297417;

  private View view2131297404;

  @UiThread
  public WritingMaterialsActivity_ViewBinding(WritingMaterialsActivity target) {
    // Roots the search at the window's decor view, which holds the activity's views only once its
    // content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WritingMaterialsActivity_ViewBinding(final WritingMaterialsActivity target, View source) {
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
    // Unlike main_top_left, which is an ImageButton, the view at main_top_right must be a
    // TextView.
    view = Utils.findRequiredView(source, R.id.main_top_right, "field 'mainTopRight' and method 'onViewClicked'");
    target.mainTopRight = Utils.castView(view, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
    view2131297844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_tab_study, btn_tab_plan and btn_tab_my must each be a Button. Each keeps its own
    // listener field so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_tab_study, "field 'btnTabStudy' and method 'onViewClicked'");
    target.btnTabStudy = Utils.castView(view, R.id.btn_tab_study, "field 'btnTabStudy'", Button.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_plan, "field 'btnTabPlan' and method 'onViewClicked'");
    target.btnTabPlan = Utils.castView(view, R.id.btn_tab_plan, "field 'btnTabPlan'", Button.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_my, "field 'btnTabMy' and method 'onViewClicked'");
    target.btnTabMy = Utils.castView(view, R.id.btn_tab_my, "field 'btnTabMy'", Button.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both masking views are bound as plain View, so no class check applies to them.
    target.getViewMaskingTop = Utils.findRequiredView(source, R.id.view_masking_top, "field 'getViewMaskingTop'");
    target.viewMaskingBottom = Utils.findRequiredView(source, R.id.view_masking_bottom, "field 'viewMaskingBottom'");
    // Click-only bindings: these three views are kept only in this class. Their description
    // strings name just the method, for the exception text.
    view = Utils.findRequiredView(source, R.id.rel_study, "method 'onViewClicked'");
    view2131297430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_plan, "method 'onViewClicked'");
    view2131297417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_my, "method 'onViewClicked'");
    view2131297404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the eight activity fields and removes all eight listeners. A second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    WritingMaterialsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainTopRight = null;
    target.btnTabStudy = null;
    target.btnTabPlan = null;
    target.btnTabMy = null;
    target.getViewMaskingTop = null;
    target.viewMaskingBottom = null;

    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131297844.setOnClickListener(null);
    view2131297844 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131297430.setOnClickListener(null);
    view2131297430 = null;
    view2131297417.setOnClickListener(null);
    view2131297417 = null;
    view2131297404.setOnClickListener(null);
    view2131297404 = null;
  }
}
