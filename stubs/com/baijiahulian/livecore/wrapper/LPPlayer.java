// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.wrapper;

import android.view.View;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.models.LPVideoSizeModel;
import com.baijiahulian.livecore.wrapper.listener.LPOnPlayReadyListener;
import com.baijiahulian.livecore.wrapper.listener.LPPlayerListener;
import com.baijiahulian.livecore.wrapper.model.LPAVMediaModel;
import java.util.concurrent.ConcurrentHashMap;
import rx.Observable;

public interface LPPlayer {
    void playAudio(String userId);
    void playVideo(String userId, View view);
    void playVideo(String userId, View view, LPConstants.VideoDefinition videoDefinition);
    void changeVideoDefinition(String userId, LPConstants.VideoDefinition videoDefinition);
    void playAVClose(String userId);
    LPConstants.LPLinkType getLinkType();
    boolean setLinkType(LPConstants.LPLinkType lpLinkType);
    Observable<LPConstants.LPLinkType> getObservableOfLinkType();
    int getCurrentUdpDownLinkIndex();
    void setCurrentUdpDownLinkIndex(int index);
    void addPlayerListener(LPPlayerListener lpPlayerListener);
    void removePlayerListener(LPPlayerListener lpPlayerListener);
    boolean isVideoPlaying(String userId);
    void setOnPlayReadyListener(LPOnPlayReadyListener lpOnPlayReadyListener);
    void replay(String userId);
    void mute();
    void unMute();
    Observable<LPVideoSizeModel> getObservableOfVideoSizeChange();
    ConcurrentHashMap<Integer, LPAVMediaModel> getChmUserStream();
    View getVideoViewByUserId(String userId);
    String getStreamName(int userId, int userPublishIndex);
    void switchUDPIpAndPort(String ipAddr, int port);
}
