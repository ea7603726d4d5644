/*
 * Callback contract for a playback room's player events. Each call passes the BJPlayerView it came
 * from, so one listener can serve more than one view. Positions and durations are passed as plain
 * numbers in the player's own units.
 */
package com.ixtavan.player.playback.mocklive;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiahulian.player.BJPlayerView;
import com.baijiahulian.player.bean.SectionItem;
import com.baijiahulian.player.bean.VideoItem;

/**
 * Player events a playback room passes on.
 */
public interface OnPlayerListener {
    /**
     * error is a separate argument so that a failed load can still report through this same call.
     */
    void onVideoInfoInitialized(BJPlayerView playerView, long duration, HttpException error);

    void onPause(BJPlayerView playerView);

    void onPlay(BJPlayerView playerView);

    void onError(BJPlayerView playerView, int error);

    void onUpdatePosition(BJPlayerView playerView, int position);

    void onSeekComplete(BJPlayerView playerView, int position);

    void onSpeedUp(BJPlayerView playerView, float speedUp);

    void onVideoDefinition(BJPlayerView playerView, int definition);

    void onPlayCompleted(BJPlayerView playerView, VideoItem videoItem, SectionItem section);

    void onVideoPrepared(BJPlayerView playerView);
}
