// Generated code from Butter Knife. Do not modify!
package com.zalletra.main.writingMaterialsCourse.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalletra.main.R;
import com.zalletra.view.CircleImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires the personal page fragment to its layout. The constructor assigns fifteen view fields and
 * puts a click listener on seven LinearLayouts, and every listener forwards to the fragment's
 * single onViewClicked. The clickable views are also kept in this class's own view fields so
 * unbind can detach their listeners after nulling the fragment's fields. Construct once after
 * inflation and unbind once.
 */
public class WritingFodderMyFragment_ViewBinding implements Unbinder {
  private WritingFodderMyFragment target;

  /**
   * Each of the seven view fields keeps one clickable view so unbind can remove the listener that
   * was set on it. The fragment's own field for that view is nulled separately.
   */
  private View view2131297140;

  private View view2131297137;

  private View view2131297138;

  private View view2131297136;

  private View view2131297141;

  private View view2131297095;

  private View view2131297123;

  /**
   * Runs the lookups in declaration order. If one required view is missing, IllegalStateException
   * escapes, fields assigned earlier stay set, and listeners attached earlier stay attached.
   * target is final because the anonymous listeners capture it.
   */
  @UiThread
  public WritingFodderMyFragment_ViewBinding(final WritingFodderMyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first, then cast, stored and given a
    // listener.
    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.imageHeadSmall = Utils.findRequiredViewAsType(source, R.id.image_head_small, "field 'imageHeadSmall'", CircleImageView.class);
    target.stuName = Utils.findRequiredViewAsType(source, R.id.stu_name, "field 'stuName'", TextView.class);
    target.stuClassid = Utils.findRequiredViewAsType(source, R.id.stu_classid, "field 'stuClassid'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The message names both the field and onViewClicked, because this view is required for the
    // assignment and for the listener.
    view = Utils.findRequiredView(source, R.id.ll_write_zhengshu, "field 'llWriteZhengshu' and method 'onViewClicked'");
    // castView throws IllegalStateException if the found view is not a LinearLayout.
    target.llWriteZhengshu = Utils.castView(view, R.id.ll_write_zhengshu, "field 'llWriteZhengshu'", LinearLayout.class);
    view2131297140 = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posted for the
    // previous click has run on the main thread. This applies across all its instances, so two
    // quick taps on different rows yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven rows call the same method, so the view passed in as p0 is the only thing that
        // tells them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_write_reward, "field 'llWriteReward' and method 'onViewClicked'");
    target.llWriteReward = Utils.castView(view, R.id.ll_write_reward, "field 'llWriteReward'", LinearLayout.class);
    view2131297137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_write_share, "field 'llWriteShare' and method 'onViewClicked'");
    target.llWriteShare = Utils.castView(view, R.id.ll_write_share, "field 'llWriteShare'", LinearLayout.class);
    view2131297138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_write_material, "field 'llWriteMaterial' and method 'onViewClicked'");
    target.llWriteMaterial = Utils.castView(view, R.id.ll_write_material, "field 'llWriteMaterial'", LinearLayout.class);
    view2131297136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_write_zuopinku, "field 'llWriteZuopinku' and method 'onViewClicked'");
    target.llWriteZuopinku = Utils.castView(view, R.id.ll_write_zuopinku, "field 'llWriteZuopinku'", LinearLayout.class);
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_schedule, "field 'llMySchedule' and method 'onViewClicked'");
    target.llMySchedule = Utils.castView(view, R.id.ll_my_schedule, "field 'llMySchedule'", LinearLayout.class);
    view2131297095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stu_sit, "field 'llStuSit' and method 'onViewClicked'");
    target.llStuSit = Utils.castView(view, R.id.ll_stu_sit, "field 'llStuSit'", LinearLayout.class);
    view2131297123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recy and tvClassNostart are bound without listeners; taps on them reach no handler from this
    // class.
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.tvClassNostart = Utils.findRequiredViewAsType(source, R.id.tv_class_nostart, "field 'tvClassNostart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WritingFodderMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes any later unbind throw instead of touching views twice.
    this.target = null;

    target.imgHead = null;
    target.imageHeadSmall = null;
    target.stuName = null;
    target.stuClassid = null;
    target.tvCollect = null;
    target.tvNum = null;
    target.llWriteZhengshu = null;
    target.llWriteReward = null;
    target.llWriteShare = null;
    target.llWriteMaterial = null;
    target.llWriteZuopinku = null;
    target.llMySchedule = null;
    target.llStuSit = null;
    target.recy = null;
    target.tvClassNostart = null;

    // Each listener holds the captured target directly. Removing it breaks the link from a
    // retained view back to the fragment, which nulling the fields alone would not do.
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
    view2131297137.setOnClickListener(null);
    view2131297137 = null;
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
    view2131297136.setOnClickListener(null);
    view2131297136 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
    view2131297095.setOnClickListener(null);
    view2131297095 = null;
    view2131297123.setOnClickListener(null);
    view2131297123 = null;
  }
}
