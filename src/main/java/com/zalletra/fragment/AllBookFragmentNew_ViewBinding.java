// Generated code from Butter Knife. Do not modify!
package com.zalletra.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalletra.main.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds seven view fields and three click targets of AllBookFragmentNew. All three clicks call the
 * same onViewClicked, which gets the clicked view and must tell the targets apart by it.
 */
public class AllBookFragmentNew_ViewBinding implements Unbinder {
  private AllBookFragmentNew target;

  /**
   * Each of these three fields keeps a view that got a click listener, so unbind can take the
   * listener off again.
   */
  private View view2131297626;

  private View view2131296767;

  private View view2131296714;

  @UiThread
  public AllBookFragmentNew_ViewBinding(final AllBookFragmentNew target, View source) {
    this.target = target;

    View view;
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // The view is fetched once without a type, kept for the listener and cast to Button for the
    // field; a view of another type makes the cast fail with an error naming the field.
    view = Utils.findRequiredView(source, R.id.toTopBtn, "field 'toTopBtn' and method 'onViewClicked'");
    target.toTopBtn = Utils.castView(view, R.id.toTopBtn, "field 'toTopBtn'", Button.class);
    view2131297626 = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread runs its
    // re-enable, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearTitle = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'linearTitle'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_yueli, "field 'imgYueli' and method 'onViewClicked'");
    target.imgYueli = Utils.castView(view, R.id.img_yueli, "field 'imgYueli'", ImageView.class);
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // This view has a click handler but no field, so only the kept view refers to it.
    view = Utils.findRequiredView(source, R.id.img_ov_bottom, "method 'onViewClicked'");
    view2131296714 = view;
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
    AllBookFragmentNew target = this.target;
    // Calling unbind twice throws, since target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.toTopBtn = null;
    target.linearTitle = null;
    target.tvTitle = null;
    target.imgYueli = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // The anonymous listeners hold target; removing them drops that reference from views that may
    // outlive the binding.
    view2131297626.setOnClickListener(null);
    view2131297626 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
  }
}
