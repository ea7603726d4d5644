/*
 * Writes engine messages to the Android debug log under the tag SAEngine, and only after
 * setEnable(true). Logging is off by default.
 */
package com.ixtavan.player.sae;

import android.util.Log;

/**
 * Log switch of the signal engine.
 */
public class SAELogger {
    private static boolean enable = false;

    public static void setEnable(boolean isEnable) {
        enable = isEnable;
    }

    static void log(String message) {
        if (enable) {
            Log.d("SAEngine", message);
        }
    }
}
