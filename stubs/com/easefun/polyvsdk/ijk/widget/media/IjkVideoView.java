// Stand-in for the Polyv player widget (polyvWidget), which no registry serves: the types the Polyv
// player classes name. No native player is bundled, so the view plays nothing.
package com.easefun.polyvsdk.ijk.widget.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

/**
 * The widget's video view. Without the native player nothing is played: every query answers idle.
 */
public class IjkVideoView extends FrameLayout {

    public interface OnSurfaceUpdateListener {
    }

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static List<String> getNativeInvokeMessages() {
        return new ArrayList<>();
    }

    public void setRenderView(com.easefun.polyvsdk.ijk.widget.media.IRenderView p0) {
    }

    public void setRender(int p0) {
    }

    public void setVideoPath(java.lang.String p0) {
    }

    public void setVideoURI(android.net.Uri p0) {
    }

    public void setVideoURI(android.net.Uri p0, java.util.Map<java.lang.String, java.lang.String> p1) {
    }

    public tv.danmaku.ijk.media.player.IjkMediaPlayer getIjkMediaPlayer() {
        return null;
    }

    public void stopPlayback() {
    }

    public void setMediaController(com.easefun.polyvsdk.ijk.widget.media.IMediaController p0) {
    }

    public void setOnPreparedListener(tv.danmaku.ijk.media.player.IMediaPlayer.OnPreparedListener p0) {
    }

    public void setOnCompletionListener(tv.danmaku.ijk.media.player.IMediaPlayer.OnCompletionListener p0) {
    }

    public void setOnErrorListener(tv.danmaku.ijk.media.player.IMediaPlayer.OnErrorListener p0) {
    }

    public void setOnInfoListener(tv.danmaku.ijk.media.player.IMediaPlayer.OnInfoListener p0) {
    }

    public void releaseWithoutStop() {
    }

    public void release(boolean p0) {
    }

    public void suspend() {
    }

    public void resume() {
    }

    public int toggleAspectRatio() {
        return 0;
    }

    public int toggleRender() {
        return 0;
    }

    public int togglePlayer() {
        return 0;
    }

    public tv.danmaku.ijk.media.player.IMediaPlayer createPlayer(int p0) {
        return null;
    }

    public tv.danmaku.ijk.media.player.misc.ITrackInfo[] getTrackInfo() {
        return null;
    }

    public void selectTrack(int p0) {
    }

    public void deselectTrack(int p0) {
    }

    public int getSelectedTrack(int p0) {
        return 0;
    }

    public boolean isInPlaybackStateForwarding() {
        return false;
    }

    public com.easefun.polyvsdk.ijk.widget.media.IRenderView getRenderView() {
        return null;
    }

    public int getCurrentAspectRatio() {
        return 0;
    }

    public void setCurrentAspectRatio(int p0) {
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public tv.danmaku.ijk.media.player.IMediaPlayer getMediaPlayer() {
        return null;
    }

    public android.view.SurfaceHolder getSurfaceHolder() {
        return null;
    }

    public void setSpeed(float p0) {
    }

    public float getSpeed() {
        return 0;
    }

    /**
     * Every state getter here and getCurrentState return 0, so a check such as getCurrentState()
     * == getStatePreparedCode() holds though nothing was prepared; the widget's view keeps
     * distinct codes for idle, preparing, prepared, paused and completed.
     */
    public int getStateIdleCode() {
        return 0;
    }

    public int getStatePreparingCode() {
        return 0;
    }

    public int getStatePreparedCode() {
        return 0;
    }

    public int getStatePauseCode() {
        return 0;
    }

    public int getStatePlaybackCompletedCode() {
        return 0;
    }

    public int getCurrentState() {
        return 0;
    }

    public void setOptionParameters(java.lang.Object[][] p0) {
    }

    public void clearOptionParameters() {
    }

    public void clearCanvasInStart(boolean p0) {
    }

    public void setLooping(boolean p0) {
    }

    public void setIjkLogLevel(int p0) {
    }

    public void removeRenderView() {
    }

    public void setOnSurfaceUpdateListener(com.easefun.polyvsdk.ijk.widget.media.IjkVideoView.OnSurfaceUpdateListener p0) {
    }

    public android.graphics.Bitmap screenshot() {
        return null;
    }

    public android.graphics.Bitmap screenshot(android.graphics.Bitmap p0) {
        return null;
    }

    public android.graphics.Bitmap screenshot(int p0, int p1) {
        return null;
    }

    public long getTrafficStatisticByteCount() {
        return 0;
    }

    public void setMinFrames(int p0) {
    }

    /**
     * Does nothing in this stub, so isPlaying stays false and getCurrentPosition and getDuration
     * stay 0; the widget's view starts playing the path or URI it was given.
     */
    public void start() {
    }

    public void pause() {
    }

    public int getDuration() {
        return 0;
    }

    public int getCurrentPosition() {
        return 0;
    }

    public void seekTo(int p0) {
    }

    public boolean isPlaying() {
        return false;
    }

    public int getBufferPercentage() {
        return 0;
    }

    public boolean canPause() {
        return false;
    }

    public boolean canSeekBackward() {
        return false;
    }

    public boolean canSeekForward() {
        return false;
    }

    public int getAudioSessionId() {
        return 0;
    }

}
