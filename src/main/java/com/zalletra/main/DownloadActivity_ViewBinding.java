// Generated code from Butter Knife. Do not modify!
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalletra.view.NoTouchViewPager;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds DownloadActivity's seven view fields to its layout through Butter Knife and sends clicks
 * on the top-left button and the right-hand text to the activity's onViewClicked. The constructor
 * looks up and casts each view and keeps the two clickable ones in private fields. unbind() clears
 * the activity's fields and then detaches those two listeners, and it may be called only once.
 */
public class DownloadActivity_ViewBinding implements Unbinder {
  private DownloadActivity target;

  /**
   * The two clickable views, held here so unbind can detach their listeners after the activity's
   * fields are set to null.
   */
  private View view2131297841;

  private View view2131297184;

  /**
   * Searches the whole window, so the activity's layout must be set before this runs.
   */
  @UiThread
  public DownloadActivity_ViewBinding(DownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadActivity_ViewBinding(final DownloadActivity target, View source) {
    this.target = target;

    View view;
    // mainTopLeft is cast to ImageButton; any other element under main_top_left makes construction
    // throw.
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
    view = Utils.findRequiredView(source, R.id.main_tv_right, "field 'mainTvRight' and method 'onViewClicked'");
    target.mainTvRight = Utils.castView(view, R.id.main_tv_right, "field 'mainTvRight'", TextView.class);
    view2131297184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rbLeft = Utils.findRequiredViewAsType(source, R.id.rb_left, "field 'rbLeft'", RadioButton.class);
    target.rbRight = Utils.findRequiredViewAsType(source, R.id.rb_right, "field 'rbRight'", RadioButton.class);
    // The element under this id must be a NoTouchViewPager in the layout, not just any ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoTouchViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainTvRight = null;
    target.radioGroup = null;
    target.rbLeft = null;
    target.rbRight = null;
    target.viewPager = null;

    view2131297841.setOnClickListener(null);
    view2131297841 = null;
    view2131297184.setOnClickListener(null);
    view2131297184 = null;
  }
}
