/*
 * Plays a teacher's voice comment in a writing-correction list when its row is clicked, and shows
 * an animated GIF in the voice icon while it plays. Static isPrepare, isPlaying and
 * currentPlayListener, together with playMsgId and playPos on the hosting
 * WriteSystemBTypeModifyActivity, track the single item playing across all rows. onClick stops
 * whatever is current, then either stops (same item clicked again) or calls playVoice. playVoice
 * records a click event and prepares a MediaPlayer asynchronously. The prepared callback starts
 * playback and the GIF, and completion calls stopPlayVoice to reset the row and redraw the
 * adapter.
 */
package com.zalletra.listener;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalletra.main.R;
import com.zalletra.main.WriteSystemBTypeModifyActivity;
import com.zalletra.utils.LogCollectUtils;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 语音播放
 */
public class WriteSysBtypeStudentVoicePlayClickListener implements View.OnClickListener {
    String message;
    ImageView voiceIconView;
    TextView tvVoiceTime;
    private BaseAdapter adapter;
    MediaPlayer mediaPlayer = null;
    public static boolean isPlaying = false;
    /**
     * True from just before prepareAsync until the prepared callback or stopPlayVoice.
     */
    public static boolean isPrepare = false;
    Activity activity;
    public static WriteSysBtypeStudentVoicePlayClickListener currentPlayListener = null;
    int position;
    String voiceId;
    String correctId;

    public WriteSysBtypeStudentVoicePlayClickListener(String content,
                                                      ImageView v, TextView tvVoiceTime, BaseAdapter adapter, Activity activity,
                                                      int position, String voiceId, String correctId) {
        message = content;
        this.position = position;
        this.adapter = adapter;
        voiceIconView = v;
        this.tvVoiceTime = tvVoiceTime;
        this.activity = activity;
        this.voiceId = voiceId;
        this.correctId = correctId;
    }

    public void stopPlayVoice() {
        // Clearing the Glide request stops the GIF before the static icon is set.
        Glide.clear(voiceIconView);
        tvVoiceTime.setSelected(false);
        voiceIconView
                .setImageResource(R.drawable.ic_writing_study_12);
        if (mediaPlayer != null) {
            // While preparing, the player is released without stop; while playing, it is stopped
            // first and then released.
            if (isPrepare) {
                mediaPlayer.release();
                mediaPlayer = null;
                isPrepare = false;
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        }
        isPlaying = false;
        ((WriteSystemBTypeModifyActivity) this.activity).playMsgId = null;
        adapter.notifyDataSetChanged();
    }

    public void playVoice(String filePath) throws IOException {
        ArrayList<String> sKV = new ArrayList<>();
        sKV.add("pt:作文一对一精批细改");
        sKV.add("event_type:study");
        sKV.add("bhv_type:click");
        sKV.add("bhv_name:教师语音播放");
        sKV.add("voice_id:" + voiceId);
        sKV.add("correct_id:" + correctId);
        // The click event is recorded before the path check, so it is logged even when no audio
        // path is given.
        LogCollectUtils.putClientToService(activity.getApplicationContext(), "zw1t1_correct", sKV);
        if (filePath == null || "".equals(filePath)) {
            return;
        }
        ((WriteSystemBTypeModifyActivity) this.activity).playMsgId = message;
        ((WriteSystemBTypeModifyActivity) this.activity).playPos = position;
        AudioManager audioManager = (AudioManager) activity
                .getSystemService(Context.AUDIO_SERVICE);
        mediaPlayer = new MediaPlayer();
        audioManager.setSpeakerphoneOn(false);
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(filePath);
            // Set before prepareAsync, so a click during preparation cancels this item.
            isPrepare = true;
            mediaPlayer.prepareAsync();
            mediaPlayer
                    .setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            isPlaying = true;
                            isPrepare = false;
                            if (mediaPlayer != null) {
                                mediaPlayer.start();
                            }
                            showAnimation();
                        }
                    });
            mediaPlayer
                    .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // The player is nulled first, so the stopPlayVoice call that follows
                            // skips stop and release.
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                                mediaPlayer = null;
                            }
                            stopPlayVoice();
                        }
                    });
            // Registered only after setup succeeded, so later stops go through the latest
            // instance.
            currentPlayListener = this;
        } catch (Exception e) {
            // Exceptions pass up unchanged to onClick, which logs them.
            throw e;
        }
    }

    private void showAnimation() {
        tvVoiceTime.setSelected(true);
        try {
            // DiskCacheStrategy.NONE keeps the GIF out of Glide's disk cache; an error while
            // loading it is only logged.
            Glide.with(activity)
                    .load(R.drawable.ic_writing_study_12_gif)
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(voiceIconView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        if (isPrepare) {
            currentPlayListener.stopPlayVoice();
        }
        if (isPlaying) {
            // The same item means the same message and the same row position. Clicking it again
            // stops it; clicking another item stops the current one and then starts this one.
            if (((WriteSystemBTypeModifyActivity) this.activity).playMsgId != null
                    && ((WriteSystemBTypeModifyActivity) this.activity).playMsgId.equals(message) && ((WriteSystemBTypeModifyActivity) this.activity).playPos == position) {
                currentPlayListener.stopPlayVoice();
                return;
            } else {
                currentPlayListener.stopPlayVoice();
            }
        }

        try {
            playVoice(message);
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

}
