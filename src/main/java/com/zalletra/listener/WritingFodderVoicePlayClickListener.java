/*
 * Plays a voice clip for a RecyclerView row of a WritingMaterialsStudyActivity, with static flags
 * and currentPlayListener shared by every instance so that one clip is tracked at a time. A tap
 * stops the clip that is preparing or playing and toggles playback off when the same row is tapped
 * again. Otherwise it stops the activity's video if one is running and calls playVoice. playVoice
 * prepares asynchronously, starts playback and the GIF in onPrepared, and ends through
 * onCompletion calling stopPlayVoice. stopPlayVoice releases the player, resets the shared state
 * and the activity's playMsgId, and refreshes the adapter.
 */
package com.zalletra.listener;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalletra.main.R;
import com.zalletra.main.writingMaterialsCourse.activity.WritingMaterialsStudyActivity;
import com.zalletra.utils.Utils;

import java.io.IOException;

public class WritingFodderVoicePlayClickListener implements View.OnClickListener {

    /**
     * Serves both as the path that is played and as the id stored in playMsgId.
     */
    String message;
    ImageView voiceIconView;
    TextView tvVoiceTime;

    private AnimationDrawable voiceAnimation = null;
    private RecyclerView.Adapter adapter;

    public static boolean isPlaying = false;
    public static boolean isPrepare = false;
    /**
     * The listener whose clip is preparing or playing, null once it stops; onClick stops that
     * clip through it.
     */
    public static WritingFodderVoicePlayClickListener currentPlayListener = null;

    MediaPlayer mediaPlayer = null;
    Activity activity;
    int position;

    public WritingFodderVoicePlayClickListener(String message, ImageView v, ImageView img_load, RelativeLayout rel_voice,
                                               TextView tvVoiceTime, RecyclerView.Adapter adapter,
                                               Activity activity, int position) {
        super();
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        this.voiceIconView = v;
        this.tvVoiceTime = tvVoiceTime;

        this.activity = activity;

        // Sent each time a listener is constructed, once per listener built rather than once per
        // tap.
        Utils.statisticMTA(activity, "YSX_course_day_study", "day_study_state", "B2_课程_收听他人");
    }

    // stop animation
    public void stopPlayVoice() {

        // Cleared before the static icon is set, so an in-flight GIF request cannot overwrite it.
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

        isPlaying = false;
        isPrepare = false;
        // Cleared whichever listener was current, so after any stop no listener is recorded.
        currentPlayListener = null;
        ((WritingMaterialsStudyActivity)activity).playMsgId = null;

        // Rebinds all rows after the shared state has been reset.
        adapter.notifyDataSetChanged();
    }

    public void playVoice(String filePath) throws IOException {
        // Null or empty paths return with no state touched; otherwise the row id and position go
        // to the activity first, so that later clicks can compare against them.
        if (filePath == null || "".equals(filePath))
            return;

        ((WritingMaterialsStudyActivity)activity).playMsgId = message;
        ((WritingMaterialsStudyActivity)activity).playPos = position;

        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        mediaPlayer = new MediaPlayer();

        audioManager.setSpeakerphoneOn(false);

        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(filePath);

            // Marks the clip busy before the async prepare, so any click in the meantime stops
            // this player.
            isPrepare = true;

            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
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
                    // Released here so that stopPlayVoice, seeing a null player, skips stop and
                    // release and only resets the UI and flags.
                    if (mediaPlayer != null){
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }

                    stopPlayVoice();
                }
            });

            // Reached only if setup did not throw, so a failed setup never becomes current.
            currentPlayListener = this;
        } catch (Exception e) {
            // On setup failure the player is dropped and playMsgId is cleared, so no row is
            // recorded as playing before the exception is rethrown.
            mediaPlayer.release();
            mediaPlayer = null;
            ((WritingMaterialsStudyActivity)activity).playMsgId = null;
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
            // The same message at the same position means the playing row was tapped again: it
            // stops and returns, so a second tap turns playback off.
            if (((WritingMaterialsStudyActivity) activity).playMsgId != null
                    && ((WritingMaterialsStudyActivity) activity).playMsgId.equals(message)
                    && ((WritingMaterialsStudyActivity) activity).playPos == position) {
                currentPlayListener.stopPlayVoice();
                return;
            }
            currentPlayListener.stopPlayVoice();
        }

        // A running video in the activity is stopped first, so the audio does not start over it.
        if (WritingMaterialsStudyActivity.isVedioPlaying){
            WritingMaterialsStudyActivity.writingMaterialsStudyActivity.stopPlay();
        }

        // play voice
        try{
            playVoice(message);
        } catch (IOException e) {
            // An IOException from setup is printed, and the click ends with nothing playing.
            e.printStackTrace();
        }
    }

}
