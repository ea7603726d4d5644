// Generated code from Butter Knife. Do not modify!
package com.zalletra.main.loginAndRegset;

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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds an activity's three top-bar views, three selection images, next button and three selection
 * rows. It stores seven of them in the activity's fields and routes clicks on six views to the
 * activity's single onViewClicked, which has to tell them apart by the clicked view's id. The six
 * clicked views are also kept in this object's own fields, because unbind needs them to remove the
 * listeners after clearing the activity's fields.
 */
public class RegestSelTypeActivity_ViewBinding implements Unbinder {
  private RegestSelTypeActivity target;

  /**
   * Holds the main_top_left view between the constructor and unbind; the other view fields below
   * each hold one clicked view in the same way.
   */
  private View view2131297841;

  private View view2131297844;

  private View view2131296302;

  private View view2131297116;

  private View view2131297117;

  private View view2131297115;

  @UiThread
  public RegestSelTypeActivity_ViewBinding(RegestSelTypeActivity target) {
    // Searches from the window's decor view, so it must be called after the activity's content
    // view is set; otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegestSelTypeActivity_ViewBinding(final RegestSelTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting the description text if the id is
    // absent, and castView throws if the view is not an ImageButton. A layout change that drops or
    // retypes this view therefore fails at bind time, not at first use.
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    view2131297841 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous accepted click's
    // frame has finished, across all such listeners, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_top_right, "field 'mainTopRight' and method 'onViewClicked'");
    target.mainTopRight = Utils.castView(view, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
    view2131297844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelectStudent = Utils.findRequiredViewAsType(source, R.id.iv_select_student, "field 'ivSelectStudent'", ImageView.class);
    target.ivSelectTeacher = Utils.findRequiredViewAsType(source, R.id.iv_select_teacher, "field 'ivSelectTeacher'", ImageView.class);
    target.ivSelectParents = Utils.findRequiredViewAsType(source, R.id.iv_select_parents, "field 'ivSelectParents'", ImageView.class);
    view = Utils.findRequiredView(source, R.id._btn_regest_next, "field 'btnRegestNext' and method 'onViewClicked'");
    target.btnRegestNext = Utils.castView(view, R.id._btn_regest_next, "field 'btnRegestNext'", TextView.class);
    view2131296302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The selection rows are clickable only and are not stored on the activity, so view2131297116
    // and the next two fields are their only references here.
    view = Utils.findRequiredView(source, R.id.ll_select_student, "method 'onViewClicked'");
    view2131297116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_teacher, "method 'onViewClicked'");
    view2131297117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_parents, "method 'onViewClicked'");
    view2131297115 = view;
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
    RegestSelTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainTopRight = null;
    target.ivSelectStudent = null;
    target.ivSelectTeacher = null;
    target.ivSelectParents = null;
    target.btnRegestNext = null;

    // Listeners are removed through the kept view fields, because the activity's fields were just
    // nulled and the rows never had one.
    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131297844.setOnClickListener(null);
    view2131297844 = null;
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
    view2131297116.setOnClickListener(null);
    view2131297116 = null;
    view2131297117.setOnClickListener(null);
    view2131297117 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
  }
}
