/*
 * Binds each voucher item into an adapter_voucher_using row. convert shows the coupon amount split
 * into whole and fractional parts and fills the name, time, rule and instruction texts. It
 * collapses the instruction text to one line and attaches a MyClickListener to ll_bottom that
 * expands or collapses it. After a delay, the expand button is shown only if the instruction text
 * runs past one line.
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

public class VoucherUsingListAdapter extends BaseQuickAdapter<VoucheBean.DataBean.ListBean,BaseViewHolder> {

     /**
      * Overwritten on every bind. The listener made in the same call keeps its own references to
      * this row's views.
      */
     private TextView textView ;
    private ImageButton imageButton;

    public VoucherUsingListAdapter(@Nullable List<VoucheBean.DataBean.ListBean> data) {
        super(R.layout.adapter_voucher_using, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, VoucheBean.DataBean.ListBean item) {
        String money = item.getCouponAmount();
        String[] split = money.split("\\.");
        LogUtil.e("ddddddd",split.length+"//");
        // Example: "8.30" shows "8" and ".30", "8.00" shows "8" with an empty fraction, and "8"
        // shows "8". The fraction view is cleared in each path, so recycled rows drop any earlier
        // value.
        if (split.length==2){
            helper.setText(R.id.tv_voucher_money,split[0]);
            if (!split[1].equals("00")){
                helper.setText(R.id.tv_voucher_money_little,"."+split[1]);
            }else {
                helper.setText(R.id.tv_voucher_money_little,"");
            }
        }else {
            helper.setText(R.id.tv_voucher_money,money);
            helper.setText(R.id.tv_voucher_money_little,"");
        }
        textView = helper.getView(R.id.tv_voucher_mean);
        imageButton = helper.getView(R.id.imb_expan);
        // Reset to collapsed on every bind so the view agrees with the fresh listener, which
        // starts with isFirst true.
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setLines(1);
        imageButton.setBackgroundResource(R.drawable.ic_djjliebiao_guizezhankai);
        // Attached before the texts below are set. The listener only toggles layout, so the order
        // does not affect its behaviour.
        helper.setOnClickListener(R.id.ll_bottom,new MyClickListener(textView,imageButton));

        helper.setText(R.id.tv_voucher_name, item.getCouponName())
        .setText(R.id.tv_voucher_time, item.getEffectiveTime())
                .setText(R.id.tv_voucher_rule, item.getLimitAmount())
                .setText(R.id.tv_voucher_mean, item.getCouponInstructions());

        // Waits 500 ms so the new instruction text has been measured. The button is made VISIBLE
        // or GONE depending on AndroidUtils.isLongerThanOneLine.
        helper.getView(R.id.tv_voucher_mean).postDelayed(new Runnable() {
            @Override
            public void run() {

                TextView textView = helper.getView(R.id.tv_voucher_mean);

                if (AndroidUtils.isLongerThanOneLine(textView)){
                    helper.getView(R.id.imb_expan).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.imb_expan).setVisibility(View.GONE);

                }
            }
        }, 500);
    }

    /**
     * isFirst true means collapsed. The first tap turns off ellipsizing and single-line mode and
     * shows the other icon, and the second tap returns to one ellipsized line.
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
