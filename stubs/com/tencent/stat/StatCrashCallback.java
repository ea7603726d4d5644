// Stand-in for Tencent MTA statistics (com.tencent.stat), which no registry serves.
package com.tencent.stat;

public interface StatCrashCallback {

    void onJniNativeCrash(String tombstoneMsg);

    void onJavaCrash(Thread thread, Throwable throwable);
}
