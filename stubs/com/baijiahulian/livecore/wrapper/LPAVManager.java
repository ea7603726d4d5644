// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.wrapper;

import com.ixtavan.baijiashilian.liveplayer.LivePlayer;
import com.baijiahulian.livecore.wrapper.listener.LPAVListener;
import com.baijiahulian.livecore.wrapper.model.LPMediaServerInfoModel;

public interface LPAVManager {
    void init(int userId, LPMediaServerInfoModel lpMediaServerInfoModel);
    LPRecorder getRecorder();
    LPPlayer getPlayer();
    void setLPPlayerListener(LPAVListener lpavListener);
    void destroy();
    LivePlayer getLivePlayer();
}
