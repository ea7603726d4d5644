// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.livecore.context.LiveRoom;
import com.baijiahulian.livecore.launch.LPLaunchListener;

/**
 * Entry to the live rooms. The live servers can't be reached here: entering a room reports that
 * it could not be joined, and no room is returned.
 */
public class LiveSDK {
    public static String customEnvironmentPrefix;

    public static LiveRoom enterRoom(Context context, long roomId, String userNumber, String userName,
                                     LPConstants.LPUserType userType, String userAvatar, String sign,
                                     LPLaunchListener launchListener) {
        return unreachable(launchListener);
    }

    public static LiveRoom enterRoom(Context context, String joinCode, String userName, LPLaunchListener launchListener) {
        return unreachable(launchListener);
    }

    private static LiveRoom unreachable(final LPLaunchListener launchListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                launchListener.onLaunchError(new LPError(-1L, "无法连接直播服务器"));
            }
        });
        return null;
    }
}
