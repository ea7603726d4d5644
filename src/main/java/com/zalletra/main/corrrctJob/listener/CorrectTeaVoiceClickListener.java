/*
 * Plays one teacher audio clip per list row, with a looping GIF on the row's icon and a selected
 * state on its duration label while the clip plays. As with the student listener, the static
 * fields isPrepare, isPlaying, playMsgId and currentPlayListener are shared by every instance, so
 * one click can stop another row's clip. These static fields belong to this class alone, so
 * nothing here coordinates with CorrectStuVoicePlayClickListener. onClick cancels or stops the
 * current clip and, for a new row, calls playVoice, which prepares asynchronously, then starts
 * playback and showAnimation; on completion stopPlayVoice resets the views and shared state and
 * refreshes the adapter.
 */
package com.zalletra.main.corrrctJob.listener;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalletra.main.R;

import java.io.IOException;

public class CorrectTeaVoiceClickListener implements
        View.OnClickListener {

    String voiceId;
    String correctId;
    String message;
    public static boolean isPlaying = false;
    public static boolean isPrepare = false;
    public static CorrectTeaVoiceClickListener currentPlayListener = null;
    public static String playMsgId;


    private AnimationDrawable voiceAnimation = null;
    MediaPlayer mediaPlayer = null;
    ImageView voiceIconView;
    private BaseAdapter adapter;
    ImageView v_state;
    TextView tvVoiceTime;
    Context context;
    Activity activity;

    public CorrectTeaVoiceClickListener(String message, ImageView v, TextView tvVoiceTime, BaseAdapter adapter,
                                        Activity activity, int position, String voiceId, String correctId) {
        // message is both the clip's identity for repeat-click checks and the path handed to
        // setDataSource.
        this.message = message;
        this.adapter = adapter;
        voiceIconView = v;
        this.tvVoiceTime = tvVoiceTime;
        this.activity = activity;
        this.voiceId = voiceId;
        this.correctId = correctId;
    }

    public void stopPlayVoice() {
        // Cancels the GIF load into the icon first, so a pending Glide request cannot overwrite
        // the static idle image set just below.
        Glide.clear(voiceIconView);
        tvVoiceTime.setSelected(false);

        voiceIconView.setImageResource(R.drawable.ic_writing_study_12);
        // While preparing, stopPrepare resets, releases and nulls the player, so the following
        // block skips it.
        stopPrepare();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }

        isPlaying = false;
        playMsgId = null;
        // Refreshes the list so every row rebinds its icon and label to the idle state.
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

        // Recorded before preparation, so a second click on the same row during preparation is
        // treated as a cancel.
        playMsgId = message;
        mediaPlayer = new MediaPlayer();
        try {
            currentPlayListener = this;
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepareAsync();
            isPrepare = true;
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPrepare = false;
                    isPlaying = true;
                    // Unlike the student listener there is no null check here, so this assumes the
                    // player was not cleared before preparation finished.
                    mediaPlayer.start();
                    showAnimation();

                }
            });

            mediaPlayer
                    .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        public void onCompletion(MediaPlayer mp) {
                            // Releasing and nulling first makes stopPlayVoice skip stopping a
                            // player that is already released.
                            mediaPlayer.release();
                            mediaPlayer = null;
                            stopPlayVoice(); // stop animation

                        }

                    });


        } catch (Exception e) {
            // Restores the shared state so this instance is no longer treated as the current clip,
            // then rethrows to the caller.
            mediaPlayer.release();
            mediaPlayer = null;
            playMsgId = null;
            currentPlayListener = null;
            throw e;
        }


    }


    private void showAnimation() {
        // start the playing animation
        tvVoiceTime.setSelected(true);
        try {
            Glide.with(activity)
                    .load(R.drawable.ic_writing_study_12_gif)
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//不缓存硬盘文件
                    .into(voiceIconView);
        } catch (Exception e) {
            // A failed GIF load is only logged, so playback continues without the animation.
            e.printStackTrace();

        }

    }

    @Override
    public void onClick(View v) {
        if (isPrepare) {
            currentPlayListener.stopPrepare();
            // A repeat click during preparation cancels it and stops, acting as a toggle off.
            if (playMsgId != null && playMsgId.equals(message)) {
                // same message
                return;
            }
        }

        if (isPlaying) {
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
            // IOException from setDataSource is only printed; playVoice has already cleared
            // playMsgId and currentPlayListener.
            e.printStackTrace();
        }
    }


}
