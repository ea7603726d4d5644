// Stand-in for Tencent MTA statistics (com.tencent.stat), which no registry serves. The statistics
// service can't be reached here: events and page visits are not recorded.
package com.tencent.stat;

import android.content.Context;

import java.util.Properties;

public class StatService {

    public static void setContext(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
    }

    public static void trackCustomEvent(Context context, String eventId, String... args) {
    }
}
