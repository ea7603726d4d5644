/*
 * Shows a payment-failure screen with two buttons, return to order and pay again, and the activity
 * is the click listener for both. Each button only finishes this activity, so both lead back to
 * the previous screen.
 */
package com.zalletra.main;

import android.view.View;
import android.widget.TextView;

import com.zalletra.base.BaseActivity;

/**
 * 支付失败页面
 *
 */
public class PayFailActivity extends BaseActivity {

    //返回订单页面
    private TextView tv_fanhuidingdan;
    //重新支付
    private TextView tv_chongxinzhifu;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_payfail;
    }

    @Override
    protected void bindViews() {
        // 返回订单页面
        tv_fanhuidingdan = (TextView) findViewById(R.id.tv_fanhuidingdan);
        tv_fanhuidingdan.setOnClickListener(this);
        // 重新支付按钮
        tv_chongxinzhifu = (TextView) findViewById(R.id.tv_chongxinzhifu);
        tv_chongxinzhifu.setOnClickListener(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    /**
     * 点击事件，支付页面关闭
     */
    @Override
    public void onClick(View v) {
        // Both cases do the same thing, so an id with no matching case just does nothing.
        switch (v.getId()) {
            // 重新支付
            case R.id.tv_chongxinzhifu:
                // 取消当前Activity
                finish();
                break;
            // 返回订单页面
            case R.id.tv_fanhuidingdan:
                // 取消当前Activity
                finish();
                break;
        }
    }

}
