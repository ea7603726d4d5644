// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.manager;

import android.content.Context;

public class LPNotificationManager {
    public LPNotificationManager(Context context) {
    }

    public void start() {
    }

    public void stop() {
    }
}
