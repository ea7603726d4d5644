// Stand-in for Tencent MTA statistics (com.tencent.stat), which no registry serves: settings are
// accepted; nothing is sent.
package com.tencent.stat;

public class StatConfig {

    public static void setDebugEnable(boolean debug) {
    }

    public static void setAutoExceptionCaught(boolean caught) {
    }

    public static void setStatSendStrategy(StatReportStrategy strategy) {
    }

    public static void setSendPeriodMinutes(int minutes) {
    }
}
