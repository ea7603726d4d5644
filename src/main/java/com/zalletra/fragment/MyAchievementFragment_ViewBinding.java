// Generated code from Butter Knife. Do not modify!
package com.zalletra.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalletra.lib.photoview.PhotoView;
import com.zalletra.main.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MyAchievementFragment_ViewBinding implements Unbinder {
  private MyAchievementFragment target;

  private View view2131296944;

  private View view2131296968;

  @UiThread
  public MyAchievementFragment_ViewBinding(final MyAchievementFragment target, View source) {
    this.target = target;

    View view;
    target.imgView = Utils.findRequiredViewAsType(source, R.id.imgView, "field 'imgView'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.linear_download, "field 'linearDownload' and method 'onViewClicked'");
    target.linearDownload = Utils.castView(view, R.id.linear_download, "field 'linearDownload'", RelativeLayout.class);
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_share, "field 'linearShare' and method 'onViewClicked'");
    target.linearShare = Utils.castView(view, R.id.linear_share, "field 'linearShare'", RelativeLayout.class);
    view2131296968 = view;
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
    MyAchievementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgView = null;
    target.linearDownload = null;
    target.linearShare = null;

    view2131296944.setOnClickListener(null);
    view2131296944 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
  }
}
