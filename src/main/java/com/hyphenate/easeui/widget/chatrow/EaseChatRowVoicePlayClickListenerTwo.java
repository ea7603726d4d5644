/*
 * Plays one voice message per click through a MediaPlayer that prepares the address asynchronously
 * and starts once prepared. The static isPlaying and currentPlayListener are set together on start
 * and cleared together in stopPlayVoice, which also releases the player. Example: a click on A
 * plays A; a click on B stops A and plays B; a second click on B only stops it.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.media.MediaPlayer;
import android.view.View;

import java.io.IOException;

/**
 * 语音播放: plays a past voice message from its address; a second click on the playing one stops
 * it. One voice at a time: the state is static, so a screen can stop it when it leaves.
 */
public class EaseChatRowVoicePlayClickListenerTwo implements View.OnClickListener {

    public static boolean isPlaying = false;
    public static EaseChatRowVoicePlayClickListenerTwo currentPlayListener = null;

    private final String url;
    private MediaPlayer mediaPlayer;

    public EaseChatRowVoicePlayClickListenerTwo(String url) {
        this.url = url;
    }

    public void stopPlayVoice() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // Released and nulled so that a finished or stopped player is never reused; each
            // onClick builds a new one.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPlaying = false;
        currentPlayListener = null;
    }

    @Override
    public void onClick(View v) {
        if (isPlaying) {
            boolean same = currentPlayListener == this;
            currentPlayListener.stopPlayVoice();
            if (same) {
                return;
            }
        }
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlayVoice();
                }
            });
            // Set before preparation ends, so a click made while the player is still preparing
            // already counts as playing and stops it.
            isPlaying = true;
            currentPlayListener = this;
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // Only setDataSource throws IOException here, and it does so before the static flags
            // are set, so nothing else needs undoing.
            mediaPlayer.release();
            mediaPlayer = null;
            e.printStackTrace();
        }
    }
}
