/*
 * Connects 23 fields of WriteSystemBTypeTeacherJobDetailActivity to views in the given source
 * view. Clicks on five of them (both title-bar buttons, tv_start_voice, tv_finish_modify and
 * linear_filt) are routed to the single onViewClicked method, which tells them apart by view id.
 * Each clickable view is also kept in its own field here so that unbind can detach its listener.
 * unbind nulls every bound field, removes the five listeners and then drops the target, after
 * which a second call throws.
 */
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletra.view.CircleImageView;
import com.zalletra.view.DrawableTextView;
import com.zalletra.view.MyListView;

public class WriteSystemBTypeTeacherJobDetailActivity_ViewBinding<T extends WriteSystemBTypeTeacherJobDetailActivity> implements Unbinder {
  protected T target;

  /**
   * One field per clickable view; the target's own fields are cleared first, so these are the only
   * references left for detaching listeners.
   */
  private View mainTopLeftView;
  private View mainTopRightView;
  private View tvStartVoiceView;
  private View tvFinishModifyView;
  private View linearFiltView;

  /**
   * Every lookup is required: a missing id makes Utils throw with the quoted field description,
   * and castView or findRequiredViewAsType throws when the view has a different type. The layout
   * must therefore define all 23 ids with matching classes.
   */
  @UiThread
  public WriteSystemBTypeTeacherJobDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view; its value is copied into the matching field before the next
    // lookup overwrites it.
    View view;
    target.relAll = Utils.findRequiredViewAsType(source, R.id.rel_all, "field 'relAll'", RelativeLayout.class);
    target.famelayout = Utils.findRequiredViewAsType(source, R.id.famelayout, "field 'famelayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.main_top_left, "field 'mainTopLeft' and method 'onViewClicked'");
    target.mainTopLeft = Utils.castView(view, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    mainTopLeftView = view;
    // Debounced, so a second tap before the posted re-enable runs does not call onViewClicked
    // again; the same holds for the other four listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_top_right, "field 'mainTopRight' and method 'onViewClicked'");
    target.mainTopRight = Utils.castView(view, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
    mainTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewPop and titleView are bound as plain View with no cast, so any view class is accepted
    // for these two ids.
    target.viewPop = Utils.findRequiredView(source, R.id.viewPop, "field 'viewPop'");
    target.titleView = Utils.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // tv_start_voice must be a DrawableTextView, a view class from the app's own view package.
    view = Utils.findRequiredView(source, R.id.tv_start_voice, "field 'tvStartVoice' and method 'onViewClicked'");
    target.tvStartVoice = Utils.castView(view, R.id.tv_start_voice, "field 'tvStartVoice'", DrawableTextView.class);
    tvStartVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvModifyOkState = Utils.findRequiredViewAsType(source, R.id.tv_modify_ok_state, "field 'tvModifyOkState'", DrawableTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish_modify, "field 'tvFinishModify' and method 'onViewClicked'");
    target.tvFinishModify = Utils.castView(view, R.id.tv_finish_modify, "field 'tvFinishModify'", TextView.class);
    tvFinishModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A layout container used as a button, so a click anywhere inside linear_filt reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.linear_filt, "field 'linearFilt' and method 'onViewClicked'");
    target.linearFilt = Utils.castView(view, R.id.linear_filt, "field 'linearFilt'", LinearLayout.class);
    linearFiltView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are display-only: no listeners are attached, so unbind only nulls
    // their fields.
    target.tvModifyNum = Utils.findRequiredViewAsType(source, R.id.tv_modify_num, "field 'tvModifyNum'", TextView.class);
    target.imgFilter = Utils.findRequiredViewAsType(source, R.id.img_filter, "field 'imgFilter'", ImageView.class);
    target.imgFilterRack = Utils.findRequiredViewAsType(source, R.id.img_filter_rack, "field 'imgFilterRack'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imageHeadTeacher = Utils.findRequiredViewAsType(source, R.id.image_head_teacher, "field 'imageHeadTeacher'", CircleImageView.class);
    target.tvNameTeacher = Utils.findRequiredViewAsType(source, R.id.tv_name_teacher, "field 'tvNameTeacher'", TextView.class);
    target.tvTeacherContent = Utils.findRequiredViewAsType(source, R.id.tv_teacher_content, "field 'tvTeacherContent'", TextView.class);
    target.listVoice = Utils.findRequiredViewAsType(source, R.id.list_voice, "field 'listVoice'", MyListView.class);
    target.imgPager = Utils.findRequiredViewAsType(source, R.id.imgPager, "field 'imgPager'", ViewPager.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; the check happens before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.relAll = null;
    target.famelayout = null;
    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.mainTopRight = null;
    target.viewPop = null;
    target.titleView = null;
    target.scrollView = null;
    target.tvStartVoice = null;
    target.tvModifyOkState = null;
    target.tvFinishModify = null;
    target.linearFilt = null;
    target.tvModifyNum = null;
    target.imgFilter = null;
    target.imgFilterRack = null;
    target.tvName = null;
    target.tvTime = null;
    target.imageHeadTeacher = null;
    target.tvNameTeacher = null;
    target.tvTeacherContent = null;
    target.listVoice = null;
    target.imgPager = null;
    target.tvCount = null;

    // Removing the listeners means the views no longer hold anonymous listeners that refer to the
    // target, so the activity can be collected.
    mainTopLeftView.setOnClickListener(null);
    mainTopLeftView = null;
    mainTopRightView.setOnClickListener(null);
    mainTopRightView = null;
    tvStartVoiceView.setOnClickListener(null);
    tvStartVoiceView = null;
    tvFinishModifyView.setOnClickListener(null);
    tvFinishModifyView = null;
    linearFiltView.setOnClickListener(null);
    linearFiltView = null;

    this.target = null;
  }
}
