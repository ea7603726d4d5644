// Generated code from Butter Knife. Do not modify!
package com.zalletra.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalletra.main.R;
import com.zalletra.view.CircleImageView;
import com.zalletra.view.MyScrollView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds MineFragment's views from a root view. It gives 16 of them to fragment fields and wires 19
 * clickable views to the single onViewClicked handler. Six views get both a field and a listener,
 * and the other thirteen clickable views are held only here. unbind undoes both halves and may run
 * only once.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each of the 19 view fields below holds one view that received a click listener, so that unbind
   * can detach it. None of them is read anywhere else.
   */
  private View view2131296793;

  private View view2131298058;

  private View view2131298163;

  private View view2131298022;

  private View view2131297076;

  private View view2131297078;

  private View view2131297736;

  private View view2131298024;

  private View view2131297073;

  private View view2131298021;

  private View view2131298023;

  private View view2131298025;

  private View view2131297075;

  private View view2131297080;

  private View view2131297074;

  private View view2131297079;

  private View view2131297081;

  private View view2131297077;

  private View view2131297082;

  /**
   * Every lookup either succeeds or throws. A layout missing any of these ids therefore fails here
   * rather than leaving a null field.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found untyped first, cast into a field where one exists,
    // stored, then given its listener.
    View view;
    target.ivBgMine1 = Utils.findRequiredViewAsType(source, R.id.iv_bg_mine1, "field 'ivBgMine1'", ImageView.class);
    target.ivBgMine2 = Utils.findRequiredViewAsType(source, R.id.iv_bg_mine2, "field 'ivBgMine2'", ImageView.class);
    // The description string names the field and the method. It only appears in the exception
    // message when the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_author, "field 'ivAuthor' and method 'onViewClicked'");
    // castView throws if the found view is not a CircleImageView, so the layout's view type must
    // match.
    target.ivAuthor = Utils.castView(view, R.id.iv_author, "field 'ivAuthor'", CircleImageView.class);
    // Stored so unbind can remove this listener later.
    view2131296793 = view;
    // Butter Knife's debouncing listener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view to the same onViewClicked, so telling the 19
        // sources apart is left to that method. A new click binding here needs handling there.
        target.onViewClicked(p0);
      }
    });
    // The name label is clickable too, with the same handler as the avatar above it.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view2131298058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read_count, "field 'tvReadCount' and method 'onViewClicked'");
    target.tvReadCount = Utils.castView(view, R.id.tv_read_count, "field 'tvReadCount'", TextView.class);
    view2131298163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here through llLogining the views are field-only. They get no listener, so unbind just
    // nulls them.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_mine, "field 'scrollView'", MyScrollView.class);
    target.tvClassCount = Utils.findRequiredViewAsType(source, R.id.tv_class_count, "field 'tvClassCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.linearTitle = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'linearTitle'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type in the layout is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llLoginend = Utils.findRequiredViewAsType(source, R.id.ll_loginend, "field 'llLoginend'", LinearLayout.class);
    target.llLogining = Utils.findRequiredViewAsType(source, R.id.ll_logining, "field 'llLogining'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_fanxian, "field 'tvMineFanxian' and method 'onViewClicked'");
    target.tvMineFanxian = Utils.castView(view, R.id.tv_mine_fanxian, "field 'tvMineFanxian'", TextView.class);
    view2131298022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This field and llMineDianping below are the last views that get both a field and a listener.
    view = Utils.findRequiredView(source, R.id.ll_mine_classstatistics, "field 'llMineClasstatistics' and method 'onViewClicked'");
    target.llMineClasstatistics = Utils.castView(view, R.id.ll_mine_classstatistics, "field 'llMineClasstatistics'", LinearLayout.class);
    view2131297076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is field-only, placed between two clickable ones.
    target.viewClassStatistic = Utils.findRequiredView(source, R.id.view_class_statistic, "field 'viewClassStatistic'");
    view = Utils.findRequiredView(source, R.id.ll_mine_dianping, "field 'llMineDianping' and method 'onViewClicked'");
    target.llMineDianping = Utils.castView(view, R.id.ll_mine_dianping, "field 'llMineDianping'", LinearLayout.class);
    view2131297078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is a method-only binding: the view gets a listener but no fragment field. The fragment
    // can only reach it through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_change_noval, "method 'onViewClicked'");
    view2131297736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining twelve bindings follow the same method-only pattern, each stored in its own
    // view field.
    view = Utils.findRequiredView(source, R.id.tv_mine_jifenmap, "method 'onViewClicked'");
    view2131298024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_checkin, "method 'onViewClicked'");
    view2131297073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_daijinquan, "method 'onViewClicked'");
    view2131298021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_jifen, "method 'onViewClicked'");
    view2131298023 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_login, "method 'onViewClicked'");
    view2131298025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_class, "method 'onViewClicked'");
    view2131297075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_energy, "method 'onViewClicked'");
    view2131297080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_chengjiu, "method 'onViewClicked'");
    view2131297074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_download, "method 'onViewClicked'");
    view2131297079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_orders, "method 'onViewClicked'");
    view2131297081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_comment, "method 'onViewClicked'");
    view2131297077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_setting, "method 'onViewClicked'");
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called once. Afterwards the fragment's bound fields are null and no bound view
   * forwards clicks.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so this.target can be cleared before the fragment's fields are.
    MineFragment target = this.target;
    // A second call fails here, so the owner has to remember whether it already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 16 field bindings, including the six that also had listeners. Those views stay
    // referenced by this binding until the listener loop below.
    target.ivBgMine1 = null;
    target.ivBgMine2 = null;
    target.ivAuthor = null;
    target.tvName = null;
    target.tvReadCount = null;
    target.scrollView = null;
    target.tvClassCount = null;
    target.tvTitle = null;
    target.linearTitle = null;
    target.viewLine = null;
    target.llLoginend = null;
    target.llLogining = null;
    target.tvMineFanxian = null;
    target.llMineClasstatistics = null;
    target.viewClassStatistic = null;
    target.llMineDianping = null;

    // Removing each listener drops the anonymous listener, which captured the fragment. The views
    // then no longer keep the fragment or this binding reachable.
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
    view2131298058.setOnClickListener(null);
    view2131298058 = null;
    view2131298163.setOnClickListener(null);
    view2131298163 = null;
    view2131298022.setOnClickListener(null);
    view2131298022 = null;
    view2131297076.setOnClickListener(null);
    view2131297076 = null;
    view2131297078.setOnClickListener(null);
    view2131297078 = null;
    view2131297736.setOnClickListener(null);
    view2131297736 = null;
    view2131298024.setOnClickListener(null);
    view2131298024 = null;
    view2131297073.setOnClickListener(null);
    view2131297073 = null;
    view2131298021.setOnClickListener(null);
    view2131298021 = null;
    view2131298023.setOnClickListener(null);
    view2131298023 = null;
    view2131298025.setOnClickListener(null);
    view2131298025 = null;
    view2131297075.setOnClickListener(null);
    view2131297075 = null;
    view2131297080.setOnClickListener(null);
    view2131297080 = null;
    view2131297074.setOnClickListener(null);
    view2131297074 = null;
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
    view2131297081.setOnClickListener(null);
    view2131297081 = null;
    view2131297077.setOnClickListener(null);
    view2131297077 = null;
    view2131297082.setOnClickListener(null);
    // After this every field of the binding is null, and a later unbind stops at the check above.
    view2131297082 = null;
  }
}
