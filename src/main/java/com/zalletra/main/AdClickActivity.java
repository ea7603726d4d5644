/*
 * Shows a full-screen ad image loaded from a local file path and closes itself after a
 * three-second countdown. onCreate binds the views, then reads the intent extras, then starts the
 * timer. Tapping the countdown label closes the screen early. Tapping the image cancels the timer
 * and passes the ad link to Utils.handleSkipLogic, then closes.
 */
package com.zalletra.main;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalletra.utils.LogUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import java.io.File;

public class AdClickActivity extends Activity {

    @BindView(R.id.ib_ad)
    ImageView ibAd;
    @BindView(R.id.tv_countdown_time)
    TextView tvCountdownTime;

    private String regNumber;
    private String splashAdLink;
    private String splashAdurl;
    private String publicType;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_layout_ad);
        ButterKnife.bind(this);
        // Stretches the window to full width and height once the content is set.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        regNumber = StoreUtils.getProperty(this, "KEY_REG_NUMBER");
        // This must come after ButterKnife.bind, because initData writes to ibAd and
        // tvCountdownTime.
        getIntentData();
    }

    private void getIntentData() {
        splashAdLink = getIntent().getStringExtra("splashAdLink");
        splashAdurl = getIntent().getStringExtra("splashAdurl");
        publicType = getIntent().getStringExtra("publicType");
        LogUtil.e("ddddd", "我走了333" + splashAdLink + "///" + splashAdurl);
        initData();
    }

    private void initData() {
        // splashAdurl is a filesystem path. A missing extra leaves it null, and the File
        // constructor then throws.
        ibAd.setImageURI(Uri.fromFile(new File(splashAdurl))); //加载图片
        // Ticks every 1000 ms over 3000 ms. Integer division truncates, so 2999 ms remaining shows
        // as 2.
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCountdownTime.setText((millisUntilFinished / 1000) + " 跳过");
            }

            @Override
            public void onFinish() {
                finish();
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops any pending tick or finish callback from firing after the activity
        // is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_countdown_time, R.id.ib_ad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_countdown_time://倒计时
                if (timer != null) {
                    timer.cancel();
                }
                finish();
                break;
            case R.id.ib_ad://图片
                if (timer != null) {
                    timer.cancel();
                }
                // For "market_webview" an empty link only closes the screen, and any other link is
                // forwarded with the type "webView". All other publicType values are forwarded
                // unchanged, even when the link is empty.
                if ("market_webview".equals(publicType)) {
                    if (TextUtils.isEmpty(splashAdLink)) {
                        finish();
                        return;
                    }
                    Utils.handleSkipLogic(AdClickActivity.this, splashAdLink, "", "webView", 1, null);
                    finish();
                } else {
                    Utils.handleSkipLogic(AdClickActivity.this, splashAdLink, "", publicType, 1, null);
                    finish();
                }
                break;
        }
    }
}
