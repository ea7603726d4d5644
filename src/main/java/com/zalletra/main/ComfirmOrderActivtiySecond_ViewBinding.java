/*
 * Butter Knife view binding for ComfirmOrderActivtiySecond. The constructor finds each listed view
 * in source by its id and assigns it to the matching field of target, and unbind sets all those
 * fields back to null. Each lookup is required, so a missing view or a view of another type fails
 * during binding rather than later.
 */
package com.zalletra.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Holds target from construction until unbind. The generic T lets the binding serve subclasses of
 * the activity.
 */
public class ComfirmOrderActivtiySecond_ViewBinding<T extends ComfirmOrderActivtiySecond> implements Unbinder {
  protected T target;

  @UiThread
  public ComfirmOrderActivtiySecond_ViewBinding(T target, View source) {
    this.target = target;

    target.mainTopLeft = Utils.findRequiredViewAsType(source, R.id.main_top_left, "field 'mainTopLeft'", ImageButton.class);
    target.mainTopTitle = Utils.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.llVoucher = Utils.findRequiredViewAsType(source, R.id.ll_voucher, "field 'llVoucher'", LinearLayout.class);
    target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    target.llZfb = Utils.findRequiredViewAsType(source, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    target.llMoreBook = Utils.findRequiredViewAsType(source, R.id.ll_more_book, "field 'llMoreBook'", LinearLayout.class);
    target.tvBoot = Utils.findRequiredViewAsType(source, R.id.tv_boot, "field 'tvBoot'", TextView.class);
    target.tvAllmoney = Utils.findRequiredViewAsType(source, R.id.tv_allmoney, "field 'tvAllmoney'", TextView.class);
    target.tvHeji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'tvHeji'", TextView.class);
    target.imgBookOne = Utils.findRequiredViewAsType(source, R.id.img_book_one, "field 'imgBookOne'", ImageView.class);
    target.imgBookTwo = Utils.findRequiredViewAsType(source, R.id.img_book_two, "field 'imgBookTwo'", ImageView.class);
    target.tvVoucherCount = Utils.findRequiredViewAsType(source, R.id.tv_voucher_count, "field 'tvVoucherCount'", TextView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    target.mainTopRight = Utils.findRequiredViewAsType(source, R.id.main_top_right, "field 'mainTopRight'", TextView.class);
    target.tvBookCount = Utils.findRequiredViewAsType(source, R.id.tv_book_count, "field 'tvBookCount'", TextView.class);
    target.tvVoucherMoney = Utils.findRequiredViewAsType(source, R.id.tv_voucher_money, "field 'tvVoucherMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field lets the views be released while the activity object is still
    // referenced.
    target.mainTopLeft = null;
    target.mainTopTitle = null;
    target.recy = null;
    target.llVoucher = null;
    target.llWx = null;
    target.llZfb = null;
    target.llMoreBook = null;
    target.tvBoot = null;
    target.tvAllmoney = null;
    target.tvHeji = null;
    target.imgBookOne = null;
    target.imgBookTwo = null;
    target.tvVoucherCount = null;
    target.ivWx = null;
    target.ivZfb = null;
    target.mainTopRight = null;
    target.tvBookCount = null;
    target.tvVoucherMoney = null;

    // Dropping target marks this binding as used up.
    this.target = null;
  }
}
