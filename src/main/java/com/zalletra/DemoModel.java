package com.zalletra;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Chat settings kept on the device (whether new messages give a notice).
 */
public class DemoModel {

    private static final String SHARED_KEY_SETTING_NOTIFICATION = "shared_key_setting_notification";

    private final SharedPreferences preferences;

    public DemoModel(Context context) {
        preferences = context.getSharedPreferences("saveInfo", Context.MODE_PRIVATE);
    }

    public void setSettingMsgNotification(boolean paramBoolean) {
        preferences.edit().putBoolean(SHARED_KEY_SETTING_NOTIFICATION, paramBoolean).apply();
    }
}
