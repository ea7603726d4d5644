/*
 * Plays one audio clip per list row and keeps at most one clip of this class preparing or playing
 * at a time across all rows. All instances share the static fields isPrepare, isPlaying, playMsgId
 * and currentPlayListener, so a click on any row can stop the clip that another instance started.
 * onClick either cancels or stops the current clip and then, for a different row, calls playVoice.
 * That method prepares a MediaPlayer asynchronously, starts it and the icon animation once
 * prepared, and on completion calls stopPlayVoice, which restores the idle icons, clears the
 * shared state and refreshes the adapter.
 */
package com.zalletra.main.corrrctJob.listener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalletra.main.R;
import com.zalletra.utils.LogUtil;

import java.io.IOException;

public class CorrectStuVoicePlayClickListener implements
        View.OnClickListener {

    private String message;
    public static boolean isPlaying = false;
    public static boolean isPrepare = false;
    /**
     * The instance that most recently began playback; onClick calls stopPrepare or stopPlayVoice
     * on it so the owning row's player and icons are the ones reset.
     */
    @SuppressLint("StaticFieldLeak")
    public static CorrectStuVoicePlayClickListener currentPlayListener = null;
    /**
     * message of the clip being prepared or played, or null when idle; compared with message to
     * tell a repeat click from a click on another row.
     */
    public static String playMsgId;


    private AnimationDrawable voiceAnimation = null;
    private MediaPlayer mediaPlayer = null;
    private ImageView voiceIconView;
    private BaseAdapter adapter;
    private ImageView v_state;

    public CorrectStuVoicePlayClickListener(String message, ImageView v, ImageView v_state, BaseAdapter adapter,
                                            Context context) {
        // message serves both as the clip's identity for comparisons and as the path passed to
        // setDataSource.
        this.message = message;
        this.adapter = adapter;
        voiceIconView = v;
        this.v_state = v_state;
    }

    public void stopPlayVoice() {
        if (voiceAnimation != null) {
            voiceAnimation.stop();
            voiceAnimation = null;
        }
        voiceIconView.setImageResource(R.drawable.ic_show_yuyin_3);
        v_state.setImageResource(R.mipmap.ic_show_yuyinn);
        // During preparation stopPrepare resets, releases and nulls the player, so the null check
        // below then skips the second stop and release.
        stopPrepare();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }

        isPlaying = false;
        playMsgId = null;
        // Refreshes the list so rows rebind their icons to the idle state.
        adapter.notifyDataSetChanged();
    }

    private void stopPrepare() {
        if (isPrepare) {
            isPrepare = false;
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    public void playVoice(String filePath) throws IOException {

        // Set before preparing, so a second click on this row while it is still preparing is
        // recognised as the same clip.
        playMsgId = message;
        mediaPlayer = new MediaPlayer();
        try {
            currentPlayListener = this;
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepareAsync();
            // Stays true until onPrepared runs; a click in between cancels the preparation through
            // stopPrepare.
            isPrepare = true;
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPrepare = false;
                    isPlaying = true;
                    // Guards against the player having been cleared by stopPrepare before this
                    // callback fired.
                    if (mediaPlayer != null){
                        mediaPlayer.start();
                    }

                    showAnimation();
                }
            });

            mediaPlayer
                    .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        public void onCompletion(MediaPlayer mp) {
                            // Releasing and nulling first means stopPlayVoice skips its own stop
                            // and release of this player.
                            mediaPlayer.release();
                            mediaPlayer = null;
                            stopPlayVoice(); // stop animation

                        }

                    });


        } catch (Exception e) {
            // Undoes the shared state so later clicks do not treat this instance as the current
            // clip, then rethrows.
            mediaPlayer.release();
            mediaPlayer = null;
            playMsgId = null;
            currentPlayListener = null;
            throw e;
        }


    }


    private void showAnimation() {
        // start the playing animation
        v_state.setImageResource(R.mipmap.ic_show_yuyinp);
        voiceIconView.setImageResource(R.drawable.voice_job_anim_new);
        // The cast assumes voice_job_anim_new is an animation-list drawable; any other resource
        // type throws ClassCastException here.
        voiceAnimation = (AnimationDrawable) voiceIconView.getDrawable();
        voiceAnimation.start();
    }

    @Override
    public void onClick(View v) {
        LogUtil.e("prepare", CorrectStuVoicePlayClickListener.isPrepare + "//" + CorrectStuVoicePlayClickListener.isPlaying);
        if (CorrectStuVoicePlayClickListener.isPrepare) {
            currentPlayListener.stopPrepare();
            // A repeat click during preparation only cancels it, so the clip never starts.
            if (playMsgId != null && playMsgId.equals(message)) {
                // same message
                return;
            }
        }

        if (CorrectStuVoicePlayClickListener.isPlaying) {
            if (playMsgId != null && playMsgId.equals(message)) {
                // same message
                currentPlayListener.stopPlayVoice();
                return;
            } else {
                currentPlayListener.stopPlayVoice();
            }
        }
        try {
            playVoice(message);
        } catch (IOException e) {
            // setDataSource failures are only logged; playVoice has already reset the shared
            // state.
            e.printStackTrace();
        }
    }


}
