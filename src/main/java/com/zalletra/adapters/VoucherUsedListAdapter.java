/*
 * Binds each voucher item into an adapter_voucher_usd row for a BaseQuickAdapter list. convert
 * splits the coupon amount into whole and fractional text, picks one of two status icons, and
 * fills the name, time, rule and instruction fields. It then collapses the instruction text to one
 * ellipsized line. A delayed check shows the expand button only when that text needs more than one
 * line, and a fresh MyClickListener on ll_bottom toggles the text between one line and full
 * height.
 */
package com.zalletra.adapters;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.beanNew.VoucheBean;
import com.zalletra.main.R;
import com.zalletra.utils.AndroidUtils;
import com.zalletra.utils.LogUtil;

import java.util.List;

public class VoucherUsedListAdapter extends BaseQuickAdapter<VoucheBean.DataBean.ListBean,BaseViewHolder> {


    /**
     * Hold the views of the row bound most recently. Each convert call overwrites them, so the
     * listener built in that call captures its own row's views rather than reading these fields
     * later.
     */
    private TextView textView;
    private ImageButton imageButton;

    public VoucherUsedListAdapter(@Nullable List<VoucheBean.DataBean.ListBean> data) {
        super(R.layout.adapter_voucher_usd, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, VoucheBean.DataBean.ListBean item) {
        String money = item.getCouponAmount();
        String[] split = money.split("\\.");
        LogUtil.e("ddddddd",split.length+"//");
        // Cleared first because row views are reused. Without this, a recycled row could keep the
        // fractional part of an earlier amount when the new amount has none.
        helper.setText(R.id.tv_voucher_money_little,"");
        // Example: "12.50" splits into "12" and "50" and shows "12" plus ".50". "12.00" shows only
        // "12". "12" or "1.2.3" does not split into exactly two parts, so the whole string is
        // shown.
        if (split.length==2){
            helper.setText(R.id.tv_voucher_money,split[0]);
            if (!split[1].equals("00")){
                helper.setText(R.id.tv_voucher_money_little,"."+split[1]);
            }
        }else {
            helper.setText(R.id.tv_voucher_money,money);
        }

        // Status "3" selects one icon, and every other status value selects the other.
        helper.setImageResource(R.id.iv_voucher_type,item.getCouponStatus().equals("3")
                ?R.drawable.ic_djjliebiao_shiyong:R.drawable.ic_djjliebiao_guoqi);

        helper.setText(R.id.tv_voucher_name, item.getCouponName())
         .setText(R.id.tv_voucher_time, item.getEffectiveTime())
         .setText(R.id.tv_voucher_rule, item.getLimitAmount())
         .setText(R.id.tv_voucher_mean, item.getCouponInstructions());
       textView = helper.getView(R.id.tv_voucher_mean);
        imageButton = helper.getView(R.id.imb_expan);
        // Every bind resets the row to collapsed, which matches the new listener below, whose
        // isFirst starts true.
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setLines(1);
        imageButton.setBackgroundResource(R.drawable.ic_djjliebiao_guizezhankai);

        // Runs after 500 ms on the view's queue, so the text just set has been laid out before its
        // line count is checked.
        helper.getView(R.id.tv_voucher_mean).postDelayed(new Runnable() {
            @Override
            public void run() {

                TextView textView1 = helper.getView(R.id.tv_voucher_mean);

                if (AndroidUtils.isLongerThanOneLine(textView1)){
                    helper.getView(R.id.imb_expan).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.imb_expan).setVisibility(View.GONE);

                }
            }
        }, 500);
        helper.setOnClickListener(R.id.ll_bottom,new MyClickListener(textView,imageButton));
    }

    /**
     * A two-state toggle where isFirst true means collapsed. A tap removes ellipsizing, allows
     * several lines and swaps the icon. The next tap restores one ellipsized line and the first
     * icon.
     */
    private class MyClickListener implements View.OnClickListener{
        boolean isFirst = true;
        private ImageButton imageButton;
        private TextView textView;
        public MyClickListener(TextView textView, ImageButton imageButton) {
            this.imageButton = imageButton;
            this.textView = textView;
        }

        @Override
        public void onClick(View view) {
            if (isFirst){
                    isFirst =false;
                    textView.setEllipsize(null);
                    textView.setSingleLine(isFirst);
                    imageButton.setBackgroundResource(R.drawable.ic_djjliebiao_guizeshouqi);
            }else {
                    isFirst=true;
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    //设置行数
                    textView.setLines(1);
                    imageButton.setBackgroundResource(R.drawable.ic_djjliebiao_guizezhankai);
            }
        }
    }
}
