// Generated code from Butter Knife. Do not modify!
package com.zalletra.main.pictureWriting.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalletra.main.R;
import com.zalletra.view.CircleImageView;
import com.zalletra.view.DrawableTextView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a fragment's profile texts, avatar, counters and five ll_write_ rows, and routes clicks on
 * nine views to the fragment's single onViewClicked. Six of the clicked views are also stored on
 * the fragment, while rel_daka_data, tv_integral_detail and ll_write_help are clickable only. Each
 * clicked view is kept in a field of this object, so unbind can still remove its listener after
 * clearing the fragment's thirteen fields.
 */
public class PWMyFragment_ViewBinding implements Unbinder {
  private PWMyFragment target;

  /**
   * view2131297963 and the eight fields after it each hold one clicked view until unbind. They are
   * the only handle on the three clickable views the fragment gets no field for.
   */
  private View view2131297963;

  private View view2131297138;

  private View view2131297140;

  private View view2131297141;

  private View view2131297137;

  private View view2131297136;

  private View view2131297375;

  private View view2131297964;

  private View view2131297135;

  /**
   * Takes the root view from the caller, since there is no constructor that finds it alone. Every
   * id below must be under that root, or the lookup throws.
   */
  @UiThread
  public PWMyFragment_ViewBinding(final PWMyFragment target, View source) {
    this.target = target;

    View view;
    // Display-only views are bound with findRequiredViewAsType and get no listener, so no view
    // field is kept for them.
    target.stuName = Utils.findRequiredViewAsType(source, R.id.stu_name, "field 'stuName'", TextView.class);
    target.stuClassid = Utils.findRequiredViewAsType(source, R.id.stu_classid, "field 'stuClassid'", TextView.class);
    // tv_integral_chage is both stored and clickable. It is looked up once as a plain View, cast
    // to DrawableTextView for the fragment field, and that same View gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_integral_chage, "field 'tvIntegralChage' and method 'onViewClicked'");
    target.tvIntegralChage = Utils.castView(view, R.id.tv_integral_chage, "field 'tvIntegralChage'", DrawableTextView.class);
    view2131297963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvFinishNum = Utils.findRequiredViewAsType(source, R.id.tv_finish_num, "field 'tvFinishNum'", TextView.class);
    target.tvCommitNum = Utils.findRequiredViewAsType(source, R.id.tv_commit_num, "field 'tvCommitNum'", TextView.class);
    target.tvDakadayNum = Utils.findRequiredViewAsType(source, R.id.tv_dakaday_num, "field 'tvDakadayNum'", TextView.class);
    // Each of the five ll_write_ rows is stored as a LinearLayout and given a listener; the cast
    // throws if the view under the id is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_write_share, "field 'llWriteShare' and method 'onViewClicked'");
    target.llWriteShare = Utils.castView(view, R.id.ll_write_share, "field 'llWriteShare'", LinearLayout.class);
    view2131297138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_write_zhengshu, "field 'llWriteZhengshu' and method 'onViewClicked'");
    target.llWriteZhengshu = Utils.castView(view, R.id.ll_write_zhengshu, "field 'llWriteZhengshu'", LinearLayout.class);
    view2131297140 = view;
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
    view = Utils.findRequiredView(source, R.id.ll_write_reward, "field 'llWriteReward' and method 'onViewClicked'");
    target.llWriteReward = Utils.castView(view, R.id.ll_write_reward, "field 'llWriteReward'", LinearLayout.class);
    view2131297137 = view;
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
    // The last three clickable views carry only the method in their description text, because
    // nothing is stored on the fragment for them.
    view = Utils.findRequiredView(source, R.id.rel_daka_data, "method 'onViewClicked'");
    view2131297375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral_detail, "method 'onViewClicked'");
    view2131297964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_write_help, "method 'onViewClicked'");
    view2131297135 = view;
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
    // Taking target into a local and nulling this.target first makes a repeat unbind throw at the
    // check. Otherwise it would fail on the null view fields.
    PWMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's thirteen fields drops its references to the views, so the view tree
    // can be collected while the fragment object is still referenced.
    target.stuName = null;
    target.stuClassid = null;
    target.tvIntegralChage = null;
    target.imgHead = null;
    target.tvCollect = null;
    target.tvFinishNum = null;
    target.tvCommitNum = null;
    target.tvDakadayNum = null;
    target.llWriteShare = null;
    target.llWriteZhengshu = null;
    target.llWriteZuopinku = null;
    target.llWriteReward = null;
    target.llWriteMaterial = null;

    // The listeners capture the fragment, so each one is removed from its view before the field is
    // dropped. A view still referenced elsewhere would otherwise keep the fragment alive.
    view2131297963.setOnClickListener(null);
    view2131297963 = null;
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
    view2131297137.setOnClickListener(null);
    view2131297137 = null;
    view2131297136.setOnClickListener(null);
    view2131297136 = null;
    view2131297375.setOnClickListener(null);
    view2131297375 = null;
    view2131297964.setOnClickListener(null);
    view2131297964 = null;
    view2131297135.setOnClickListener(null);
    view2131297135 = null;
  }
}
