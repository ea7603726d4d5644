/*
 * Binds each voucher item into an adapter_voucher_villuse row. convert formats the coupon amount
 * as whole and fractional parts and sets the name, time, rule and instruction texts. It then
 * collapses the instructions to a single ellipsized line. A delayed runnable shows the expand
 * button only when the instructions exceed one line, and MyClickListener on ll_bottom switches
 * them between collapsed and expanded.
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

public class VoucherVillUseListAdapter extends BaseQuickAdapter<VoucheBean.DataBean.ListBean,BaseViewHolder> {

    /**
     * Refer to the latest bound row only. They are reassigned on each convert call before being
     * handed to that row's listener.
     */
    private TextView textView;
    private ImageButton imageButton;

    public VoucherVillUseListAdapter(@Nullable List<VoucheBean.DataBean.ListBean> data) {
        super(R.layout.adapter_voucher_villuse, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, VoucheBean.DataBean.ListBean item) {
        String money = item.getCouponAmount();
        String[] split = money.split("\\.");
        LogUtil.e("ddddddd",split.length+"//");
        // Example: "20.05" shows "20" and ".05", "20.00" shows "20" and an empty fraction, and a
        // value without exactly one dot is shown whole. Both branches clear the fraction where
        // needed so reused rows stay correct.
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


        helper.setText(R.id.tv_voucher_name, item.getCouponName())
                .setText(R.id.tv_voucher_time, item.getEffectiveTime())
                .setText(R.id.tv_voucher_rule, item.getLimitAmount())
                .setText(R.id.tv_voucher_mean, item.getCouponInstructions());
        textView = helper.getView(R.id.tv_voucher_mean);
        imageButton = helper.getView(R.id.imb_expan);
        // Each bind starts collapsed with the expand icon, matching isFirst true in the new
        // listener.
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setLines(1);
        imageButton.setBackgroundResource(R.drawable.ic_djjliebiao_guizezhankai);

        // Deferred by 500 ms so the line count is taken after layout. The TextView is looked up
        // again through the final helper.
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
        // A new listener per bind keeps its toggle state tied to this row's current views.
        helper.setOnClickListener(R.id.ll_bottom,new MyClickListener(textView,imageButton));

    }
    /**
     * Toggles on each tap. When collapsed, it lifts the one-line limit and ellipsizing. When
     * expanded, it sets one ellipsized line again. It also swaps the button background between the
     * two icons.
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
