/*
 * Stores one on/off flag for new-message notices in private shared preferences. isNotifyOn reads
 * it and defaults to on when it was never set. The activity's check box shows the flag and writes
 * every change; PushUtil reads it through isNotifyOn before posting a notice.
 */
package com.tencent.qcloud.timchat.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zalletra.main.R;

/**
 * 消息提醒设置: whether new chat messages show a notice (on unless turned off).
 */
public class MessageNotifySettingActivity extends AppCompatActivity {
    private static final String PREFS = "message_notify_setting";
    private static final String KEY_NOTIFY = "notify";

    public static boolean isNotifyOn(Context context) {
        // A missing key gives true, so notices stay on until the user turns them off.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_NOTIFY, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_notify_setting);
        CheckBox cbNotify = (CheckBox) findViewById(R.id.cb_notify);
        // The box is checked before the listener is set, so this first setChecked writes nothing.
        cbNotify.setChecked(isNotifyOn(this));
        cbNotify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // apply updates the in-memory preferences at once and writes to disk later, so
                // isNotifyOn sees the new value straight away.
                getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_NOTIFY, isChecked).apply();
            }
        });
    }
}
