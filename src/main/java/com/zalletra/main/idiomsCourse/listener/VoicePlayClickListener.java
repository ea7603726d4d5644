/*
 * Plays one voice message from a list row and keeps the row's icons and the hosting StudyActivity
 * in step with playback. A click first stops whatever the static currentPlayListener is playing
 * and any StudyActivity video. It then calls playVoice, which records the message and position on
 * the activity, prepares a MediaPlayer asynchronously and starts the icon animation. Natural
 * completion or stopPlayVoice resets the icons, releases the player, clears the static
 * isPlaying/currentPlayListener pair and the activity's playMsgId, and rebinds the adapter. Only
 * one instance is current at a time because those static fields are shared by every instance.
 */
package com.zalletra.main.idiomsCourse.listener;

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

import com.zalletra.main.R;
import com.zalletra.main.idiomsCourse.activity.StudyActivity;
import com.zalletra.utils.Utils;

import java.io.IOException;

public class VoicePlayClickListener implements View.OnClickListener {
    String message;
    ImageView voiceIconView;

    private AnimationDrawable voiceAnimation = null;
    MediaPlayer mediaPlayer = null;
    ImageView voiceState;
    int position;
    private RecyclerView.Adapter adapter;
    TextView tvVoiceTime;
    /**
     * Shared by all instances: set true just before prepareAsync and false in stopPlayVoice, so
     * onClick can tell whether any row is playing.
     */
    public static boolean isPlaying = false;
    /**
     * The instance that owns the active playback; onClick calls stopPlayVoice on it rather than on
     * itself, so clicking another row stops the old one first.
     */
    public static VoicePlayClickListener currentPlayListener = null;
    Activity activity;

    /**
     * message is used both as the audio URL handed to playVoice and as the id compared with
     * StudyActivity.playMsgId; relVoice is not stored.
     */
    public VoicePlayClickListener(String message, ImageView v, ImageView voiceState, RelativeLayout relVoice, TextView tvVoiceTime, RecyclerView.Adapter adapter, Activity activity, int position) {
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        this.voiceIconView = v;
        this.voiceState = voiceState;
        this.tvVoiceTime = tvVoiceTime;
        this.activity = activity;
        // Reports a statistics event when the listener is constructed, not when it is clicked.
        Utils.statisticMTA(activity, "YSX_course_day_study", "day_study_state", "B2_课程_收听他人");
    }

    /**
     * voiceAnimation must be non-null here, which holds only if showAnimation has run since the
     * last stop.
     */
    public void stopPlayVoice() {
        tvVoiceTime.setSelected(false);
        voiceAnimation.stop();
        voiceAnimation = null;

        voiceIconView.setImageResource(R.drawable.ic_show_yuyin_3);
        voiceState.setImageResource(R.mipmap.ic_show_yuyinn_kantu);
        // The completion listener releases and nulls mediaPlayer before calling this method, so
        // after natural completion this block is skipped.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        isPlaying = false;
        currentPlayListener = null;
        ((StudyActivity) activity).playMsgId = null;

        // Rebinds every row after the shared playback state has changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * A null or empty url does nothing. The source is prepared asynchronously and starts when
     * ready; setup failures release the player and propagate to the caller.
     */
    public void playVoice(String url) throws IOException {
        if (url != null && !"".equals(url)) {
            ((StudyActivity) activity).playMsgId = message;
            ((com.zalletra.main.idiomsCourse.activity.StudyActivity) activity).playPos = position;

            AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            mediaPlayer = new MediaPlayer();
            // Routes audio away from the speakerphone before the player is set up.
            am.setSpeakerphoneOn(false);

            try {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(url);
                // Sound starts only when asynchronous preparation finishes, so the animation below
                // is already running by then.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        stopPlayVoice();
                    }
                });

                // Shared state is set before prepareAsync so a click arriving during preparation
                // already sees this listener as current and can stop it.
                isPlaying = true;
                currentPlayListener = this;
                mediaPlayer.prepareAsync();
                showAnimation();
            } catch (Exception e) {
                mediaPlayer.release();
                mediaPlayer = null;
                ((StudyActivity) activity).playMsgId = null;
                throw e;
            }

        }
    }

    private void showAnimation() {
        tvVoiceTime.setSelected(true);
        voiceState.setImageResource(R.mipmap.ic_show_yuyinp_kantu);
        voiceIconView.setImageResource(R.drawable.voice_job_anim_new);
        voiceAnimation = (AnimationDrawable) voiceIconView.getDrawable();

        voiceAnimation.start();
    }

    @Override
    public void onClick(View view) {
        // If something is playing, a click on the same message at the same position only stops it,
        // giving a toggle; any other click stops the old playback and falls through to start this
        // one.
        if (isPlaying) {
            if (((StudyActivity) activity).playMsgId != null && ((StudyActivity) activity).playMsgId.equals(message) && ((StudyActivity) activity).playPos == position) {    //竟点击正在播放的，则停止播放即可
                currentPlayListener.stopPlayVoice();
                return;
            }
            currentPlayListener.stopPlayVoice();
        }

        // A running StudyActivity video is stopped before voice playback begins.
        if (StudyActivity.isVedioPlaying) {
            StudyActivity.writingMaterialsStudyActivity.stopPlay();
        }
        try {
            playVoice(message);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
