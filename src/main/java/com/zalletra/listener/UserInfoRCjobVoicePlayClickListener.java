/*
 * Click listener for a voice entry in a list row. A tap plays the audio at the entry's address
 * with MediaPlayer and animates the row's icon, and a second tap on the same entry stops it. The
 * playing state lives in static fields (isPlaying, playMsgId, currentPlayListener), so only one
 * listener across all rows plays at a time, and starting another stops the current one first.
 * Every stop resets the icon and calls notifyDataSetChanged, so the rows redraw from that shared
 * state.
 */
package com.zalletra.listener;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalletra.main.R;

import java.io.IOException;

/**
 * 语音播放: plays a work's voice from its address, with the voice icon animating while it plays.
 * One voice at a time: the state is static, so the list redraws each row from it.
 */
public class UserInfoRCjobVoicePlayClickListener implements View.OnClickListener {
    /**
     * The audio address this row plays, which is also compared with playMsgId to tell whether this
     * row is the one playing.
     */
    String message;
    ImageView voiceIconView;
    private BaseAdapter adapter;
    private AnimationDrawable voiceAnimation = null;
    MediaPlayer mediaPlayer = null;
    public static boolean isPlaying = false;
    public static String playMsgId;
    Context context;
    /**
     * The listener that started the current playback; any row uses it to stop that playback.
     */
    public static UserInfoRCjobVoicePlayClickListener currentPlayListener = null;

    public UserInfoRCjobVoicePlayClickListener(String content, ImageView v, BaseAdapter adapter, Context context) {
        message = content;
        this.adapter = adapter;
        voiceIconView = v;
        this.context = context;
    }

    /**
     * Works whether or not playback started, because the animation and the player are touched only
     * if present. The static state is reset in every case.
     */
    public void stopPlayVoice() {
        if (voiceAnimation != null) {
            voiceAnimation.stop();
            voiceAnimation = null;
        }
        voiceIconView.setImageResource(R.drawable.icon_submit_voi_play);
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // Release runs even if the player was still preparing, and nulling the field stops a
            // later call from releasing it twice.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPlaying = false;
        playMsgId = null;
        adapter.notifyDataSetChanged();
    }

    public void playVoice(String filePath) throws IOException {
        // playMsgId is set before the data source. If setDataSource fails, it is reset and the
        // player released before the exception is rethrown.
        playMsgId = message;
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(filePath);
        } catch (IOException e) {
            mediaPlayer.release();
            mediaPlayer = null;
            playMsgId = null;
            throw e;
        }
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
        // The state counts as playing before preparation finishes, so a tap during preparation
        // already counts as a tap on the playing row.
        isPlaying = true;
        currentPlayListener = this;
        // prepareAsync returns at once. onPrepared later starts playback, and onCompletion calls
        // stopPlayVoice to reset the icon and the state.
        mediaPlayer.prepareAsync();
        showAnimation();
    }

    private void showAnimation() {
        voiceIconView.setImageResource(R.drawable.voice_job_anim);
        // The cast requires voice_job_anim to be an animation-list drawable.
        voiceAnimation = (AnimationDrawable) voiceIconView.getDrawable();
        voiceAnimation.start();
    }

    @Override
    public void onClick(View v) {
        if (isPlaying) {
            // A tap on the row that is playing only stops it. A tap on any other row stops the
            // current playback and falls through to play this row.
            if (playMsgId != null && playMsgId.equals(message)) {
                currentPlayListener.stopPlayVoice();
                return;
            } else {
                currentPlayListener.stopPlayVoice();
            }
        }
        try {
            playVoice(message);
        } catch (IOException e) {
            // A failed setDataSource is only logged here; playVoice has already released the
            // player, so nothing plays.
            e.printStackTrace();
        }
    }
}
