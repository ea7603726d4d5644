/*
 * Plays one voice clip at a time across all rows of a list. Static fields record which listener
 * and message are active and whether a player is preparing or playing, so a click on any row can
 * stop a clip started by another. A click prepares a MediaPlayer asynchronously; when it is ready,
 * playback and the subclass animation start, and completion or stop clears the shared state and
 * refreshes the adapter. Subclasses supply the animation hooks and must set adapter and message
 * before a click.
 */
package com.zalletra.main.base;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.BaseAdapter;

import java.io.IOException;

public abstract class BaseVoicePlayClickListener implements View.OnClickListener {

    public static boolean isPlaying = false;
    /**
     * Shared by every instance so one row's click can reach the player owned by another row.
     */
    public static BaseVoicePlayClickListener currentPlayListener = null;
    public static String playMsgId;
    public MediaPlayer mediaPlayer = null;
    protected static boolean isPrepare = false;
    protected BaseAdapter adapter;

    /**
     * Used both as the id compared with playMsgId and as the data source path passed to playVoice.
     */
    protected String message;

    protected abstract void showAnimation();

    protected abstract void stopAnimation();

    public void playVoice(String filePath) throws IOException {
        playMsgId = message;
        currentPlayListener = this;

        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepareAsync();
            // Stays true from the prepareAsync call until onPrepared, which is the window
            // stopPrepare acts on.
            isPrepare = true;
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPrepare = false;
                    isPlaying = true;
                    mediaPlayer.start();
                    showAnimation();
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                    // The player is released and nulled first, so stopPlayVoice skips its own stop
                    // and release and only resets state.
                    stopPlayVoice();
                }

            });

        } catch (Exception e) {
            mediaPlayer.release();
            mediaPlayer = null;
            throw e;
        }
    }

    public void stopPlayVoice() {
        stopAnimation();
        stopPrepare();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        isPlaying = false;
        playMsgId = null;
        // Redraws the rows so their play indicators follow the cleared state; adapter must be
        // non-null here.
        adapter.notifyDataSetChanged();
    }

    /**
     * Only acts while preparation is pending: the player is reset, released and dropped before it
     * ever starts.
     */
    protected void stopPrepare() {
        if (isPrepare) {
            isPrepare = false;
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // During preparation, a click on the same row just cancels it; a click on another row
        // cancels and then goes on to play its own clip.
        if (isPrepare) {
            currentPlayListener.stopPrepare();
            if (playMsgId != null && playMsgId.equals(message)) {
                return;
            }
        }

        // While playing, the same row's click stops playback; another row's click stops the
        // current clip, then starts this one.
        if (isPlaying) {
            if (playMsgId != null && playMsgId.equals(message)) {
                currentPlayListener.stopPlayVoice();
                return;
            }
            currentPlayListener.stopPlayVoice();
        }

        try {
            playVoice(message);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
