// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.manager;

import android.content.Context;
import com.baijiahulian.livecore.context.LPSDKContext;

public class LPHubbleManager {
    public LPHubbleManager(Context context, LPSDKContext sdkContext) {
    }

    public void onDestroy() {
    }
}
