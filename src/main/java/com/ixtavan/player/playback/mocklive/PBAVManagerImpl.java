/*
 * Implements the live-core audio/video manager without any media work. The init,
 * listener-registration and destroy methods keep no state, and getLivePlayer returns null.
 */
package com.ixtavan.player.playback.mocklive;

import com.ixtavan.baijiashilian.liveplayer.LivePlayer;
import com.baijiahulian.livecore.wrapper.LPAVManager;
import com.baijiahulian.livecore.wrapper.LPPlayer;
import com.baijiahulian.livecore.wrapper.LPRecorder;
import com.baijiahulian.livecore.wrapper.listener.LPAVListener;
import com.baijiahulian.livecore.wrapper.model.LPMediaServerInfoModel;

public class PBAVManagerImpl implements LPAVManager {
    @Override
    public void init(int userId, LPMediaServerInfoModel lpMediaServerInfoModel) {

    }

    /**
     * Each call builds a fresh PBRecorderImpl, and getPlayer likewise builds a fresh PBPlayerImpl.
     * Neither object holds state, so repeated calls give interchangeable objects.
     */
    @Override
    public LPRecorder getRecorder() {
        return new PBRecorderImpl();
    }

    @Override
    public LPPlayer getPlayer() {
        return new PBPlayerImpl();
    }

    @Override
    public void setLPPlayerListener(LPAVListener lpavListener) {

    }

    @Override
    public void destroy() {

    }

    @Override
    public LivePlayer getLivePlayer() {
        return null;
    }
}
