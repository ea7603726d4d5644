/*
 * Plays one voice message from a list row on click, and shows a frame animation and a state icon
 * while it plays. Static isPlaying, playMsgId and currentPlayListener are shared by every
 * instance. A click on any row therefore first stops the one playing, and a second click on the
 * same message only stops it. On tablets, playVoice also stops the pad listener's playback and
 * posts an EventBus event before starting.
 */
package com.zalletra.listener;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalletra.adapters.FusionVoicePlayClickListenerPad;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.main.R;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.Utils;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * 语音播放
 */
public class FusionOutPlayClickListener implements View.OnClickListener {
    String message;
    ImageView voiceIconView;
    ImageView v_state;
    private BaseAdapter adapter;
    private AnimationDrawable voiceAnimation = null;
    MediaPlayer mediaPlayer = null;
    public static boolean isPlaying = false;
    /**
     * Message currently playing; rows are matched by message text alone, not by position.
     */
    public static String playMsgId;
    Context context;
    public static FusionOutPlayClickListener currentPlayListener = null;


    public FusionOutPlayClickListener(String content,
                                      ImageView v, ImageView v_state, BaseAdapter adapter, Context context) {
        message = content;
        this.adapter = adapter;
        voiceIconView = v;
        this.context = context;
        this.v_state = v_state;
    }

    public void stopPlayVoice() {
        // voiceAnimation is used without a null check, so this expects showAnimation to have run
        // for this instance.
        voiceAnimation.stop();
        voiceAnimation = null;
        voiceIconView.setImageResource(R.drawable.ic_show_yuyin_3);
        v_state.setImageResource(R.mipmap.ic_show_yuyinn);
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        isPlaying = false;
        playMsgId = null;
        adapter.notifyDataSetChanged();
    }

    public void playVoice(String filePath) throws IOException {
        // On a tablet, any playback in FusionVoicePlayClickListenerPad is stopped first, and an
        // event named "fusionPad_Fragment_Voice" is posted to EventBus subscribers.
        if (Utils.isPad(context)) {
            LogUtil.e("ddddddddddddd", "FusionOutPlayClickListener//- -");
            if (FusionVoicePlayClickListenerPad.currentPlayListener != null && FusionVoicePlayClickListenerPad.isPlaying) {
                FusionVoicePlayClickListenerPad.currentPlayListener.stopPlayVoice();
            }
            MessageEvent messageEvent = new MessageEvent("fusionPad_Fragment_Voice");
            EventBus.getDefault().post(messageEvent);
        }
        playMsgId = message;
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The player is released and nulled before stopPlayVoice, so that method does
                    // not stop or release it a second time.
                    mediaPlayer.release();
                    mediaPlayer = null;
                    stopPlayVoice();
                }

            });
            // isPlaying and the animation are set before preparation finishes. The row therefore
            // looks as if it is playing while the audio still loads, and a click in that window
            // stops it.
            isPlaying = true;
            currentPlayListener = this;
            mediaPlayer.prepareAsync();
            showAnimation();
        } catch (Exception e) {
            // If setup fails, the new player is released and the IOException is passed up to
            // onClick, which logs it.
            mediaPlayer.release();
            mediaPlayer = null;
            throw e;
        }
    }

    private void showAnimation() {
        v_state.setImageResource(R.mipmap.ic_show_yuyinp);
        voiceIconView.setImageResource(R.drawable.voice_job_anim_new);
        voiceAnimation = (AnimationDrawable) voiceIconView.getDrawable();
        voiceAnimation.start();
    }

    @Override
    public void onClick(View v) {

        if (isPlaying) {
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
            e.printStackTrace();
        }
    }

}
