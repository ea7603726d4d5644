package com.zalletra.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * 引导页: shown by SplashActivity on the first start. Its button records that the guide was seen
 * (FIRST_RECORD / isFirstIn, which SplashActivity reads) and opens the home screen.
 */
public class GuideActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        findViewById(R.id.tv_guide_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences preferences = getSharedPreferences("FIRST_RECORD", MODE_PRIVATE);
                preferences.edit().putBoolean("isFirstIn", false).apply();
                startActivity(new Intent(GuideActivity.this, MainUI.class));
                finish();
            }
        });
    }
}
