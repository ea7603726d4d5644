/*
 * Plays one voice clip per list row on tap, with the static isPlaying, isPrepare and
 * currentPlayListener fields shared by every instance so that one clip is tracked across the list.
 * onClick stops whatever clip is preparing or playing, then either returns on a repeat tap of the
 * same row or calls playVoice. playVoice prepares a MediaPlayer asynchronously; onPrepared starts
 * it and shows the GIF. onCompletion, or a later click, calls stopPlayVoice to release the player,
 * restore the static icon and refresh the adapter. The activity must be a
 * WriteSystemBTypeTeacherJobDetailActivity, whose playMsgId and playPos record the active row.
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
import com.zalletra.main.WriteSystemBTypeTeacherJobDetailActivity;

import java.io.IOException;

public class WriteSysBtypeTeacherVoicePlayClickListener implements View.OnClickListener {

    /**
     * Used both as the audio path handed to playVoice and as the id stored in playMsgId to
     * recognise a repeat tap.
     */
    String message;
    ImageView voiceIconView;
    TextView tvVoiceTime;

    private BaseAdapter adapter;

    /**
     * Static, so these flags describe the single clip shared by every row's listener rather than
     * this instance.
     */
    public static boolean isPlaying = false;
    public static boolean isPrepare = false;
    public static WriteSysBtypeTeacherVoicePlayClickListener currentPlayListener = null;

    MediaPlayer mediaPlayer = null;
    Activity activity;
    int position;

    public WriteSysBtypeTeacherVoicePlayClickListener(String message, ImageView v, TextView tvVoiceTime,
                                                      BaseAdapter adapter, Activity activity, int position) {
        super();
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        this.voiceIconView = v;
        this.tvVoiceTime = tvVoiceTime;

        this.activity = activity;
    }

    // stop animation
    public void stopPlayVoice() {

        // Cancels any GIF load into the icon first, so a pending Glide request cannot replace the
        // static image set below.
        Glide.clear(voiceIconView);

        tvVoiceTime.setSelected(false);

        voiceIconView.setImageResource(R.drawable.ic_writing_study_12);

        // stop play voice
        if (mediaPlayer != null && (isPrepare || mediaPlayer.isPlaying())) {
            // Skipped after onCompletion, which has already released the player and set it to
            // null. A player still preparing is only released.
            if (!isPrepare) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }

        isPrepare = false;
        isPlaying = false;
        if (currentPlayListener == this) {
            currentPlayListener = null;
        }
        ((WriteSystemBTypeTeacherJobDetailActivity)activity).playMsgId = null;
        // Rebinds all rows once the shared flags and playMsgId have been reset.
        adapter.notifyDataSetChanged();
    }

    public void playVoice(String filePath) throws IOException {
        // A null or empty path returns before any state changes; otherwise the row's message and
        // position are written to the activity so onClick can recognise a later tap on this row.
        if (filePath == null || "".equals(filePath))
            return;

        ((WriteSystemBTypeTeacherJobDetailActivity)activity).playMsgId = message;
        ((WriteSystemBTypeTeacherJobDetailActivity)activity).playPos = position;

        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        mediaPlayer = new MediaPlayer();

        audioManager.setSpeakerphoneOn(false);

        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(filePath);

            // Set before prepareAsync so that a click arriving during preparation sees the clip as
            // busy and stops it.
            isPrepare = true;

            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Preparation has finished, so the clip moves from preparing to playing; the
                    // null check skips start when the field has been cleared.
                    isPlaying = true;
                    isPrepare = false;

                    // play voice
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    }

                    showAnimation();
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mpcp) {
                    if (mediaPlayer != null){
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }

                    // The player was released just above, so stopPlayVoice finds it null and only
                    // resets the flags, icon and rows.
                    stopPlayVoice();
                }
            });

            // Reached only when setup did not throw. The previous listener cleared itself when it
            // stopped, so a failure leaves none current.
            currentPlayListener = this;
        } catch (Exception e) {
            // Undoes a failed setup so no half-built player stays referenced and later clicks do
            // not see a clip as preparing; the exception then reaches the caller.
            mediaPlayer.release();
            mediaPlayer = null;
            isPrepare = false;
            throw e;
        }
    }


    // show animation
    private void showAnimation() {
        tvVoiceTime.setSelected(true);

        try {
            Glide.with(activity).load(R.drawable.ic_writing_study_12_gif).asGif()
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(voiceIconView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        // stop the voice that is still preparing
        if (isPrepare) {
            currentPlayListener.stopPlayVoice();
        }

        // played voice stop old
        if (isPlaying) {
            // Matching both message and position means the playing row was tapped again, so it
            // only stops; e.g. with row 3 playing, tapping row 3 stops it, while tapping row 5
            // stops row 3 and then plays row 5.
            if (((WriteSystemBTypeTeacherJobDetailActivity) activity).playMsgId != null
                    && ((WriteSystemBTypeTeacherJobDetailActivity) activity).playMsgId.equals(message)
                    && ((WriteSystemBTypeTeacherJobDetailActivity) activity).playPos == position) {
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
