/*
 * Implements the live-core player so that requests to play, mute, replay or switch links are
 * accepted but change nothing. Queries answer with fixed values: false, zero or null, and
 * observables that never emit. Code can therefore drive the player interface without any stream
 * being opened. Because there are no fields, every instance behaves the same.
 */
package com.ixtavan.player.playback.mocklive;

import android.view.View;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.models.LPVideoSizeModel;
import com.baijiahulian.livecore.wrapper.LPPlayer;
import com.baijiahulian.livecore.wrapper.listener.LPOnPlayReadyListener;
import com.baijiahulian.livecore.wrapper.listener.LPPlayerListener;
import com.baijiahulian.livecore.wrapper.model.LPAVMediaModel;

import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;

public class PBPlayerImpl implements LPPlayer {
    @Override
    public void playAudio(String userId) {

    }

    @Override
    public void playVideo(String userId, View view) {

    }

    @Override
    public void playVideo(String userId, View view, LPConstants.VideoDefinition videoDefinition) {

    }

    @Override
    public void changeVideoDefinition(String userId, LPConstants.VideoDefinition videoDefinition) {

    }

    @Override
    public void playAVClose(String userId) {

    }

    @Override
    public LPConstants.LPLinkType getLinkType() {
        return null;
    }

    @Override
    public boolean setLinkType(LPConstants.LPLinkType lpLinkType) {
        return false;
    }

    /**
     * Observable.empty() completes at once without items, so subscribers see only onCompleted and
     * never a link-type change. The same holds for the video-size stream below.
     */
    @Override
    public Observable<LPConstants.LPLinkType> getObservableOfLinkType() {
        return Observable.empty();
    }

    /**
     * Always answers 0, whatever setCurrentUdpDownLinkIndex was given, because the setter stores
     * nothing.
     */
    @Override
    public int getCurrentUdpDownLinkIndex() {
        return 0;
    }

    @Override
    public void setCurrentUdpDownLinkIndex(int index) {

    }

    @Override
    public void addPlayerListener(LPPlayerListener lpPlayerListener) {

    }

    @Override
    public void removePlayerListener(LPPlayerListener lpPlayerListener) {

    }

    @Override
    public boolean isVideoPlaying(String userId) {
        return false;
    }

    @Override
    public void setOnPlayReadyListener(LPOnPlayReadyListener lpOnPlayReadyListener) {

    }

    @Override
    public void replay(String userId) {

    }

    @Override
    public void mute() {

    }

    @Override
    public void unMute() {

    }

    @Override
    public Observable<LPVideoSizeModel> getObservableOfVideoSizeChange() {
        return Observable.empty();
    }

    /**
     * Returns null rather than an empty map, so any caller that iterates the user-stream map must
     * null-check it first.
     */
    @Override
    public ConcurrentHashMap<Integer, LPAVMediaModel> getChmUserStream() {
        return null;
    }

    /**
     * No view is created for any user, so callers get null for every userId.
     */
    @Override
    public View getVideoViewByUserId(String userId) {
        return null;
    }

    @Override
    public String getStreamName(int userId, int userPublishIndex) {
        return null;
    }

    @Override
    public void switchUDPIpAndPort(String ipAddr, int port) {

    }
}
