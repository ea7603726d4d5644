// Generated code from Butter Knife. Do not modify!
package com.zalletra.main.studyWriteCourse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalletra.main.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the course screen's header, the three tab labels and their surrounding containers, and two
 * masking views. Eight views send clicks to one onViewClicked, and each is kept in a field here so
 * unbind can detach it.
 */
public class StudyWriteActivity_ViewBinding implements Unbinder {
  private StudyWriteActivity target;

  private View view2131297841;

  private View view2131297844;

  private View view2131296402;

  private View view2131296401;

  private View view2131296400;

  private View view2131297404;

  private View view2131297417;

  private View view2131297430;

  /**
   * Uses the window's decor view as the root, so it depends on the content view having been set;
   * otherwise required lookups throw.
   */
  @UiThread
  public StudyWriteActivity_ViewBinding(StudyWriteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyWriteActivity_ViewBinding(final StudyWriteActivity target, View source) {
    this.target = target;

    View view;
    // Any missing id or wrong view type throws IllegalStateException, so bindings made before that
    // point stay set while the rest are skipped.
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
    // main_top_right is cast to TextView, not ImageButton, so the layout must declare a text-based
    // view there.
    view = Utils.findRequiredView(source, R.id.main_top_right, "field 'mainTopRight' and method 'onViewClicked'");
    target.mainTopRight = Utils.castView(view, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
    view2131297844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The masking views are looked up as plain View with no type check and get no listener.
    target.getViewMaskingTop = Utils.findRequiredView(source, R.id.view_masking_top, "field 'getViewMaskingTop'");
    // Each tab label is both a field and a click source; its container further down, rel_study,
    // rel_plan or rel_my, also triggers onViewClicked. A tap on either the label or its container
    // arrives at the same method, with a different view as the argument.
    view = Utils.findRequiredView(source, R.id.btn_tab_study, "field 'btnTabStudy' and method 'onViewClicked'");
    target.btnTabStudy = Utils.castView(view, R.id.btn_tab_study, "field 'btnTabStudy'", TextView.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddTeacher = Utils.findRequiredViewAsType(source, R.id.ll_add_teacher, "field 'llAddTeacher'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_tab_plan, "field 'btnTabPlan' and method 'onViewClicked'");
    target.btnTabPlan = Utils.castView(view, R.id.btn_tab_plan, "field 'btnTabPlan'", TextView.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_my, "field 'btnTabMy' and method 'onViewClicked'");
    target.btnTabMy = Utils.castView(view, R.id.btn_tab_my, "field 'btnTabMy'", TextView.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewMaskingBottom = Utils.findRequiredView(source, R.id.view_masking_bottom, "field 'viewMaskingBottom'");
    // The rel_ containers are bound for clicks only, with no activity field, so the fields kept
    // here are the only way to remove their listeners later.
    view = Utils.findRequiredView(source, R.id.rel_my, "method 'onViewClicked'");
    view2131297404 = view;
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
    view = Utils.findRequiredView(source, R.id.rel_study, "method 'onViewClicked'");
    view2131297430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws if called a second time because target is nulled first. The activity's view fields are
   * then cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    StudyWriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainTopRight = null;
    target.getViewMaskingTop = null;
    target.btnTabStudy = null;
    target.llAddTeacher = null;
    target.btnTabPlan = null;
    target.btnTabMy = null;
    target.viewMaskingBottom = null;

    // Each listener captured the activity, so all eight are detached, including those on the three
    // containers that have no activity field.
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
    view2131297404.setOnClickListener(null);
    view2131297404 = null;
    view2131297417.setOnClickListener(null);
    view2131297417 = null;
    view2131297430.setOnClickListener(null);
    view2131297430 = null;
  }
}
