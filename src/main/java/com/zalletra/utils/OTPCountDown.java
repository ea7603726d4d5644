package com.zalletra.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时: the button shows the seconds left and is disabled until the count ends, then
 * offers to send again.
 */
public class OTPCountDown extends CountDownTimer {

    private final TextView button;
    private final Context context;
    private final int type;

    /** type 0 shows "60s"; any other type "60秒后重发". */
    public OTPCountDown(TextView button, Context context, long millisInFuture, long countDownInterval, int type) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.context = context;
        this.type = type;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        long seconds = millisUntilFinished / 1000;
        button.setText(type == 0 ? seconds + "s" : seconds + "秒后重发");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("重新获取");
    }
}
