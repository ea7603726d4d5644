/*
 * Stand-in for Baidu Mobile Statistics (mtj-sdk) StatService. The served jar (4.0.7.6, the only
 * version the registry has) lacks the onResume/onPause(Fragment) overloads the code calls, and its
 * statistics server can't be reached here, so this plain stand-in records nothing.
 */
package com.baidu.mobstat;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class StatService {

    public static void onEvent(Context context, String eventId, String label, int acc) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Fragment fragment) {
    }

    public static void onPause(Fragment fragment) {
    }

    public static void setAppChannel(Context context, String channel, boolean saveChannel) {
    }

    public static void setSessionTimeOut(int seconds) {
    }

    public static void setOn(Context context, int flags) {
    }

    public static void setLogSenderDelayed(int seconds) {
    }

    public static void trackWebView(Context context, WebView webView, WebChromeClient client) {
    }
}
