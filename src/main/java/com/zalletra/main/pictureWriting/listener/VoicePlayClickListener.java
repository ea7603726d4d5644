/*
 * Plays one list row's voice clip when it is tapped, and uses the static isPlaying flag and
 * currentPlayListener so that taps on other rows can find and stop the clip already playing. A tap
 * on the row that is playing stops it. A tap on another row stops the current listener first,
 * halts any PWStudyActivity video, then starts the new clip. playVoice records the message and
 * position on the activity, prepares a MediaPlayer asynchronously and starts the icon animation.
 * stopPlayVoice undoes this and makes the adapter redraw its rows.
 */
package com.zalletra.main.pictureWriting.listener;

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
import com.zalletra.main.pictureWriting.activity.PWStudyActivity;
import com.zalletra.utils.Utils;

import java.io.IOException;

public class VoicePlayClickListener implements View.OnClickListener {

    String message;
    ImageView voiceIconView, voiceState;
    private RecyclerView.Adapter adapter;
    TextView tvVoiceTime;
    private AnimationDrawable voiceAnimation = null;
    MediaPlayer mediaPlayer = null;
    /**
     * Shared by every instance; it is set to true before preparation begins, so it is already true
     * while the clip is still loading.
     */
    public static boolean isPlaying = false;
    /**
     * The instance whose clip was started last; onClick calls stopPlayVoice on it whenever
     * isPlaying is true.
     */
    public static VoicePlayClickListener currentPlayListener = null;
    Activity activity;
    int position;

    public VoicePlayClickListener(String msg, ImageView iv_voice, ImageView img_load, RelativeLayout
            rel_voice, TextView tvVoiceTime, RecyclerView.Adapter adapter,Activity activity, int position) {
        message = msg;
        this.position = position;
        this.adapter = adapter;
        voiceIconView = iv_voice;
        voiceState = img_load;
        this.tvVoiceTime = tvVoiceTime;
        this.activity = activity;
        // Records an analytics event when the listener is constructed rather than when it is
        // tapped.
        Utils.statisticMTA(activity, "YSX_course_day_study", "day_study_state",
                "B2_课程_收听他人");
    }

    /**
     * 停止语音播放
     */
    public void stopPlayVoice() {
        tvVoiceTime.setSelected(false);
        voiceAnimation.stop();
        voiceAnimation = null;
        voiceIconView.setImageResource(R.drawable.ic_show_yuyin_3);
        voiceState.setImageResource(R.mipmap.ic_show_yuyinn_kantu);
        // On the completion path the player has already been released and nulled, so this guard
        // skips a second release there.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        isPlaying = false;
        // Only the owning instance clears the shared reference, so a stop on another listener
        // leaves the newer reference in place.
        if (currentPlayListener == this) {
            currentPlayListener = null;
        }
        ((PWStudyActivity) activity).playMsgId = null;
        // Rebinds the visible rows so they pick up the cleared playMsgId and show their idle
        // state.
        adapter.notifyDataSetChanged();
    }

    public  void playVoice(String filePath) throws IOException {

        if (filePath == null || "".equals(filePath))
            return;

        ((PWStudyActivity) activity).playMsgId = message;
        ((PWStudyActivity) activity).playPos = position;
        AudioManager audioManager = (AudioManager) activity
                .getSystemService(Context.AUDIO_SERVICE);
        mediaPlayer = new MediaPlayer();

        audioManager.setSpeakerphoneOn(false);
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer
                    .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                                mediaPlayer = null;
                            }
                            stopPlayVoice();
                        }
                    });
            isPlaying = true;
            currentPlayListener = this;
            // Playback starts in onPrepared once loading finishes, while the animation below runs
            // during loading.
            mediaPlayer.prepareAsync();
            showAnimation();
        } catch (Exception e) {
            // Releases the half-built player and clears the activity's message id before the
            // exception is passed on.
            mediaPlayer.release();
            mediaPlayer = null;
            ((PWStudyActivity) activity).playMsgId = null;
            throw e;
        }

    }

    // 显示语音图标按钮动画
    private void showAnimation() {
        tvVoiceTime.setSelected(true);
        voiceState.setImageResource(R.mipmap.ic_show_yuyinp_kantu);
        voiceIconView.setImageResource(R.drawable.voice_job_anim_new);
        voiceAnimation = (AnimationDrawable) voiceIconView.getDrawable();
        voiceAnimation.start();
    }

    @Override
    public void onClick(View v) {
        if (isPlaying) {
            // The same message at the same position toggles playback off; the same message in a
            // different row falls through and restarts there.
            if (((PWStudyActivity) activity).playMsgId != null && ((PWStudyActivity) activity).playMsgId.equals(message) && ((PWStudyActivity) activity).playPos == position) {
                // 相同消息的开始与停止响应
                currentPlayListener.stopPlayVoice();
                return;
            }
            // 不同消息的停止当前消息的开始之前的响应
            currentPlayListener.stopPlayVoice();
        }

        if (PWStudyActivity.isVedioPlaying){
            PWStudyActivity.writingMaterialsStudyActivity.stopPlay();
        }
        try {
            // The message string is passed as the file path, so a null or empty message returns
            // without playing anything.
            playVoice(message);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
