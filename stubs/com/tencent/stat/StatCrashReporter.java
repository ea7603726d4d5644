// Stand-in for Tencent MTA statistics (com.tencent.stat), which no registry serves: crash reports
// would go to the statistics service, which can't be reached here, so none are taken.
package com.tencent.stat;

import android.content.Context;

public class StatCrashReporter {

    private static final StatCrashReporter INSTANCE = new StatCrashReporter();

    public static StatCrashReporter getStatCrashReporter(Context context) {
        return INSTANCE;
    }

    public void setJavaCrashHandlerStatus(boolean enabled) {
    }

    public void setJniNativeCrashStatus(boolean enabled) {
    }

    public void addCrashCallback(StatCrashCallback callback) {
    }
}
