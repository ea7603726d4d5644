// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.network;

import android.content.Context;

public class LPWebServer {
    private LPWebServer() {
    }

    public static LPWebServer getNewInstance(Context context, String host, String version) {
        return new LPWebServer();
    }
}
