/*
 * Extends the live room with the calls of a replayed class: entering through a launch listener,
 * binding a player view, driving playback by play, pause, seek and speed, and reaching the
 * recorded audio, video and signal addresses. Video status arrives as an rx Observable of Boolean
 * values.
 */
package com.ixtavan.player.playback;

import com.ixtavan.player.playback.mocklive.OnPlayerListener;
import com.baijiahulian.livecore.context.LiveRoom;
import com.baijiahulian.livecore.launch.LPLaunchListener;
import com.baijiahulian.player.BJPlayerView;

import java.util.HashMap;

import rx.Observable;

/**
 * 回放房间: a live room replayed from a recorded class, kept in step with a player view.
 */
public interface PBRoom extends LiveRoom {

    void enterRoom(LPLaunchListener launchListener);

    void bindPlayerView(BJPlayerView playerView);

    void play();

    void pause();

    boolean isPlaying();

    void seekTo(int position);

    void speedUp(float speedUp);

    String getAudioUrl();

    String getVideoUrl();

    String getPackageSignalFile();

    void setOnPlayerListener(OnPlayerListener playerListener);

    Observable<Boolean> getObservableOfVideoStatus();

    void setMessageModeTAOnly(boolean isMessageModeTAOnly);

    boolean isPlayBackOffline();

    HashMap<String, String> tryLocalPPTFile();
}
