/*
 * Butterknife binding for RcySearchBookActivity: it looks up each annotated view, stores it in the
 * activity's fields, and routes clicks on the close icon and the cancel text to onViewClicked.
 * unbind undoes all of this and may run only once.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletra.main.R;

public class RcySearchBookActivity_ViewBinding<T extends RcySearchBookActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners after the
   * target fields have been cleared.
   */
  private View imgOffSearchView;

  private View tvCleanView;

  @UiThread
  public RcySearchBookActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_off_search, "field 'imgOffSearch' and method 'onViewClicked'");
    target.imgOffSearch = Utils.castView(view, R.id.img_off_search, "field 'imgOffSearch'", ImageView.class);
    imgOffSearchView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick, which passes the
    // clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tvClean' and method 'onViewClicked'");
    target.tvClean = Utils.castView(view, R.id.tv_clean, "field 'tvClean'", TextView.class);
    tvCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the required lookup with a checked cast to the given class.
    target.edit_txt = Utils.findRequiredViewAsType(source, R.id.edit_txt, "field 'edit_txt'", EditText.class);
    target.listViewHot = Utils.findRequiredViewAsType(source, R.id.listView_hot, "field 'listViewHot'", ListView.class);
    target.fameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'fameLayout'", FrameLayout.class);
    target.linearHot = Utils.findRequiredViewAsType(source, R.id.linear_hot, "field 'linearHot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgOffSearch = null;
    target.tvClean = null;
    target.edit_txt = null;
    target.listViewHot = null;
    target.fameLayout = null;
    target.linearHot = null;

    // Removing the listeners means the views no longer hold the anonymous listener that refers to
    // the activity.
    imgOffSearchView.setOnClickListener(null);
    imgOffSearchView = null;
    tvCleanView.setOnClickListener(null);
    tvCleanView = null;

    this.target = null;
  }
}
