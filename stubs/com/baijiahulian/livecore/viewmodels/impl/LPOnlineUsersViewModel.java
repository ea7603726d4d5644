// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.viewmodels.impl;

import com.baijiahulian.livecore.context.LPSDKContext;
import com.baijiahulian.livecore.viewmodels.OnlineUserVM;
import com.baijiahulian.livecore.viewmodels.SpeakQueueVM;

public class LPOnlineUsersViewModel implements OnlineUserVM {
    public LPOnlineUsersViewModel(LPSDKContext sdkContext, LPGlobalViewModel globalViewModel, SpeakQueueVM speakQueueVM) {
    }

    @Override
    public void destroy() {
    }
}
