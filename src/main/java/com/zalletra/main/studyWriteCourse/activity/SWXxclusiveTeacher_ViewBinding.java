// Generated code from Butter Knife. Do not modify!
package com.zalletra.main.studyWriteCourse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalletra.main.R;
import com.zalletra.view.CircleImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the teacher screen's back button, title, avatar, name, contact text and copy button. The
 * two clickable views are also kept here so unbind can detach their listeners.
 */
public class SWXxclusiveTeacher_ViewBinding implements Unbinder {
  private SWXxclusiveTeacher target;

  private View view2131297841;

  private View view2131297798;

  /**
   * Searches the activity window's decor view, so it must be created after the content view is
   * set, or the first required lookup throws.
   */
  @UiThread
  public SWXxclusiveTeacher_ViewBinding(SWXxclusiveTeacher target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SWXxclusiveTeacher_ViewBinding(final SWXxclusiveTeacher target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing or the view is the
    // wrong type, which stops binding at that point.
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
    // The avatar must be declared as this custom image view type, since findRequiredViewAsType
    // checks the class and throws on a mismatch.
    target.ivTeacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'ivTeacher'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    // The copy button and the back button both report to the same onViewClicked, which must tell
    // them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    view2131297798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws because target is cleared first. Both listeners are removed since each
   * holds a reference to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    SWXxclusiveTeacher target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.ivTeacher = null;
    target.tvName = null;
    target.tvWechat = null;
    target.tvCopy = null;

    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131297798.setOnClickListener(null);
    view2131297798 = null;
  }
}
