/*
 * Connects a ConversationListFragment to the views of its layout: the constructor looks up each
 * view under a root view by resource id, stores it in the fragment's fields, and routes clicks on
 * nine of those views to the fragment's single onViewClicked method. The constructor must run
 * first and unbind at most once afterward; unbind nulls the same fields and removes the same nine
 * listeners. Private copies of the clickable views keep unbind independent of the fragment's
 * fields, which it clears before the listeners. A second unbind throws instead of silently doing
 * nothing.
 */
package com.tencent.qcloud.timchat.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalletra.main.R;
import com.zalletra.view.MListView;
import com.zalletra.view.MyScrollView;

/**
 * The type parameter lets a subclass of ConversationListFragment reuse this binding, since every
 * field written here is reached through target.
 */
public class ConversationListFragment_ViewBinding<T extends ConversationListFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these private fields holds one clickable view so unbind can remove its click listener
   * after the matching fragment field has been set to null.
   */
  private View imbTalkMoreView;

  private View ivConversationBannerView;

  private View rlListchatgroupnostartView;

  private View llReadHelpView;

  private View llReadMessageView;

  private View rlListchatgroupingView;

  private View rlListchatgroupendView;

  private View rlLinshiView;

  private View viewLoadingView;

  @UiThread
  public ConversationListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused holder for each clickable view between its lookup, cast, listener attachment and
    // storage in the private field.
    View view;
    // findRequiredViewAsType looks up and casts in one call; the quoted description only appears
    // in the exception message when the id is missing or the view has the wrong type.
    target.linearTitle = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'linearTitle'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
    // For clickable views the lookup and cast are split so the uncast view can be saved for unbind
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.imb_talk_more, "field 'imbTalkMore' and method 'onViewClicked'");
    target.imbTalkMore = Utils.castView(view, R.id.imb_talk_more, "field 'imbTalkMore'", ImageView.class);
    imbTalkMoreView = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still being handled, so rapid taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners forward to this one method with the clicked view, so the fragment
        // must tell the sources apart, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_conversation_banner, "field 'ivConversationBanner' and method 'onViewClicked'");
    target.ivConversationBanner = Utils.castView(view, R.id.iv_conversation_banner, "field 'ivConversationBanner'", ImageView.class);
    ivConversationBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personalGroupitemIconNostart = Utils.findRequiredViewAsType(source, R.id.personal_groupitem_icon_nostart, "field 'personalGroupitemIconNostart'", ImageView.class);
    target.togetherNumberNostart = Utils.findRequiredViewAsType(source, R.id.together_number_nostart, "field 'togetherNumberNostart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_listchatgroupnostart, "field 'rlListchatgroupnostart' and method 'onViewClicked'");
    target.rlListchatgroupnostart = Utils.castView(view, R.id.rl_listchatgroupnostart, "field 'rlListchatgroupnostart'", RelativeLayout.class);
    rlListchatgroupnostartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_read_help, "field 'llReadHelp' and method 'onViewClicked'");
    // The field is cast to RelativeLayout whatever its name suggests, so the layout element at
    // this id must be a RelativeLayout or a subclass or castView throws.
    target.llReadHelp = Utils.castView(view, R.id.ll_read_help, "field 'llReadHelp'", RelativeLayout.class);
    llReadHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_read_message, "field 'llReadMessage' and method 'onViewClicked'");
    target.llReadMessage = Utils.castView(view, R.id.ll_read_message, "field 'llReadMessage'", RelativeLayout.class);
    llReadMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumberReadMessage = Utils.findRequiredViewAsType(source, R.id.tv_number_read_message, "field 'tvNumberReadMessage'", TextView.class);
    // The three MListView fields from here on and lvLinshi are only bound; no listener is attached
    // to them here.
    target.listchatgroupnostart = Utils.findRequiredViewAsType(source, R.id.listchatgroupnostart, "field 'listchatgroupnostart'", MListView.class);
    target.personalGroupitemIcon = Utils.findRequiredViewAsType(source, R.id.personal_groupitem_icon, "field 'personalGroupitemIcon'", ImageView.class);
    target.togetherNumberIng = Utils.findRequiredViewAsType(source, R.id.together_number_ing, "field 'togetherNumberIng'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_listchatgrouping, "field 'rlListchatgrouping' and method 'onViewClicked'");
    target.rlListchatgrouping = Utils.castView(view, R.id.rl_listchatgrouping, "field 'rlListchatgrouping'", RelativeLayout.class);
    rlListchatgroupingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listchatgrouping = Utils.findRequiredViewAsType(source, R.id.listchatgrouping, "field 'listchatgrouping'", MListView.class);
    target.personalGroupitemIconEnd = Utils.findRequiredViewAsType(source, R.id.personal_groupitem_icon_end, "field 'personalGroupitemIconEnd'", ImageView.class);
    target.togetherNumberEnd = Utils.findRequiredViewAsType(source, R.id.together_number_end, "field 'togetherNumberEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_listchatgroupend, "field 'rlListchatgroupend' and method 'onViewClicked'");
    target.rlListchatgroupend = Utils.castView(view, R.id.rl_listchatgroupend, "field 'rlListchatgroupend'", RelativeLayout.class);
    rlListchatgroupendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listchatgroupend = Utils.findRequiredViewAsType(source, R.id.listchatgroupend, "field 'listchatgroupend'", MListView.class);
    target.personalGroupitemIconLinshi = Utils.findRequiredViewAsType(source, R.id.personal_groupitem_icon_linshi, "field 'personalGroupitemIconLinshi'", ImageView.class);
    target.togetherNumberLinshi = Utils.findRequiredViewAsType(source, R.id.together_number_linshi, "field 'togetherNumberLinshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_linshi, "field 'rlLinshi' and method 'onViewClicked'");
    target.rlLinshi = Utils.castView(view, R.id.rl_linshi, "field 'rlLinshi'", RelativeLayout.class);
    rlLinshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvLinshi = Utils.findRequiredViewAsType(source, R.id.lv_linshi, "field 'lvLinshi'", MListView.class);
    view = Utils.findRequiredView(source, R.id.view_loading, "field 'viewLoading' and method 'onViewClicked'");
    // The target field is a plain View, so no cast is needed and any view type at this id is
    // accepted.
    target.viewLoading = view;
    viewLoadingView = view;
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
    // A local copy is read once so the null check and every assignment below use the same
    // reference.
    T target = this.target;
    // this.target is only null after an earlier unbind, so this turns a repeated unbind into an
    // exception rather than a null dereference on the fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor assigned is cleared so the fragment holds no views after its
    // layout is gone.
    target.linearTitle = null;
    target.tvTitle = null;
    target.viewLine = null;
    target.scrollView = null;
    target.imbTalkMore = null;
    target.ivConversationBanner = null;
    target.personalGroupitemIconNostart = null;
    target.togetherNumberNostart = null;
    target.rlListchatgroupnostart = null;
    target.llReadHelp = null;
    target.llReadMessage = null;
    target.tvNumberReadMessage = null;
    target.listchatgroupnostart = null;
    target.personalGroupitemIcon = null;
    target.togetherNumberIng = null;
    target.rlListchatgrouping = null;
    target.listchatgrouping = null;
    target.personalGroupitemIconEnd = null;
    target.togetherNumberEnd = null;
    target.rlListchatgroupend = null;
    target.listchatgroupend = null;
    target.personalGroupitemIconLinshi = null;
    target.togetherNumberLinshi = null;
    target.rlLinshi = null;
    target.lvLinshi = null;
    target.viewLoading = null;

    // The listeners are removed through the saved private copies, because the fragment fields for
    // these views were nulled above; each listener's inner class holds the fragment through
    // target.
    imbTalkMoreView.setOnClickListener(null);
    imbTalkMoreView = null;
    ivConversationBannerView.setOnClickListener(null);
    ivConversationBannerView = null;
    rlListchatgroupnostartView.setOnClickListener(null);
    rlListchatgroupnostartView = null;
    llReadHelpView.setOnClickListener(null);
    llReadHelpView = null;
    llReadMessageView.setOnClickListener(null);
    llReadMessageView = null;
    rlListchatgroupingView.setOnClickListener(null);
    rlListchatgroupingView = null;
    rlListchatgroupendView.setOnClickListener(null);
    rlListchatgroupendView = null;
    rlLinshiView.setOnClickListener(null);
    rlLinshiView = null;
    viewLoadingView.setOnClickListener(null);
    viewLoadingView = null;

    // Clearing target releases the fragment and arms the guard at the top of unbind for any later
    // call.
    this.target = null;
  }
}
