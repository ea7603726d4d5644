// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.player;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiahulian.player.bean.SectionItem;
import com.baijiahulian.player.bean.VideoItem;

public interface OnPlayerViewListener {
    void onVideoInfoInitialized(BJPlayerView playerView, HttpException error);
    void onPause(BJPlayerView playerView);
    void onPlay(BJPlayerView playerView);
    void onError(BJPlayerView playerView, int error);
    void onUpdatePosition(BJPlayerView playerView, int position);
    void onSeekComplete(BJPlayerView playerView, int position);
    void onSpeedUp(BJPlayerView playerView, float speedUp);
    void onVideoDefinition(BJPlayerView playerView, int definition);
    void onPlayCompleted(BJPlayerView playerView, VideoItem videoItem, SectionItem section);
    void onVideoPrepared(BJPlayerView playerView);
    void onCaton(BJPlayerView playerView);
    String getVideoTokenWhenInvalid();
}
