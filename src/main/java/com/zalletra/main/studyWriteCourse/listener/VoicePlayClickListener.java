/*
 * Starts and stops playback of one voice message when its view is tapped, and keeps the icon
 * animation, duration label and state image in step with the player. The static isPlaying and
 * currentPlayListener fields hold the single active playback, shared by every instance. The
 * playMsgId and playPos fields on the hosting SWStudyActivity mark which item is playing, so the
 * activity passed in must be an SWStudyActivity. onClick stops any current playback, then
 * playVoice prepares a MediaPlayer asynchronously and showAnimation starts the icon animation.
 * Completion or a second tap ends in stopPlayVoice, which resets the views, clears the shared
 * state and refreshes the adapter.
 */
package com.zalletra.main.studyWriteCourse.listener;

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
import com.zalletra.main.studyWriteCourse.activity.SWStudyActivity;
import com.zalletra.utils.Utils;

import java.io.IOException;

public class VoicePlayClickListener implements View.OnClickListener {

	public static boolean isPlaying = false;
	public static VoicePlayClickListener currentPlayListener = null;

	ImageView voiceIconView;
	TextView tvVoiceTime;

	ImageView voiceState;

	private AnimationDrawable voiceAnimation = null;
	MediaPlayer mediaPlayer = null;
	Activity activity;
	/**
	 * Used both as the item identity compared against playMsgId and as the audio path given to
	 * playVoice.
	 */
	String message;
	int position;
	private RecyclerView.Adapter adapter;

	public VoicePlayClickListener(String message, ImageView v, ImageView img_load, RelativeLayout rel_voice,
								  TextView t, RecyclerView.Adapter adapter, Activity activity, int position) {
		this.message = message;
		this.position = position;
		this.adapter = adapter;
		voiceIconView = v;
		voiceState = img_load;
		this.tvVoiceTime = t;
		this.activity = activity;

		// Logs a statistics event each time a listener is constructed, not when it is clicked.
		Utils.statisticMTA(activity,"YSX_course_day_study","day_study_state","B2_课程_收听他人");
	}

	public void stopPlayVoice() {

		tvVoiceTime.setSelected(false);
		// Requires showAnimation to have run first; otherwise voiceAnimation is null here and this
		// call throws.
		voiceAnimation.stop();
		voiceAnimation = null;
		voiceIconView.setImageResource(R.drawable.ic_show_yuyin_3);
		voiceState.setImageResource(R.mipmap.ic_show_yuyinn_kantu);
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			mediaPlayer.release();
		}
		// Clearing the shared fields lets the next onClick start fresh instead of trying to stop
		// this listener again.
		isPlaying = false;
		currentPlayListener = null;
		((SWStudyActivity) activity).playMsgId = null;
		adapter.notifyDataSetChanged();
	}

	public void playVoice(String filePath) throws IOException {
		// A null or empty path does nothing: no player is created and no state changes.
		if (filePath != null && !"".equals(filePath)) {
			((SWStudyActivity) activity).playMsgId = message;
			((SWStudyActivity) activity).playPos = position;
			AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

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
				mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						// Releasing and nulling the player first means the stopPlayVoice call
						// below skips its own stop and release.
						if (mediaPlayer != null) {
							mediaPlayer.release();
							mediaPlayer = null;
						}
						stopPlayVoice();
					}

				});
				isPlaying = true;
				currentPlayListener = this;
				mediaPlayer.prepareAsync();
				showAnimation();
			} catch (Exception e) {
				mediaPlayer.release();
				mediaPlayer = null;
				throw e;
			}
		}
	}

	// show the voice play animation
	private void showAnimation() {
		tvVoiceTime.setSelected(true);
		voiceState.setImageResource(R.mipmap.ic_show_yuyinp_kantu);
		// play voice, and start animation
		voiceIconView.setImageResource(R.drawable.voice_job_anim_new);

		// The cast assumes the resource just set is an animation drawable; any other drawable type
		// throws ClassCastException.
		voiceAnimation = (AnimationDrawable) voiceIconView.getDrawable();
		voiceAnimation.start();

	}

	@Override
	public void onClick(View v) {
		if (isPlaying) {
			// Example: if item 3 is playing, tapping item 3 again only stops it, while tapping
			// item 5 stops item 3 and falls through to start item 5.
			if (((SWStudyActivity) activity).playMsgId != null && ((SWStudyActivity) activity).playMsgId.equals(message) && ((SWStudyActivity) activity).playPos == position) {
				currentPlayListener.stopPlayVoice();
				return;
			}
			currentPlayListener.stopPlayVoice();
		}

		// A running video on the study screen is stopped first, so the voice does not play over
		// it.
		if (SWStudyActivity.isVedioPlaying) {
			SWStudyActivity.writingMaterialsStudyActivity.stopPlay();
		}
		try {
			playVoice(message);
		} catch (IOException e) {
			((SWStudyActivity) activity).playMsgId = null;
			e.printStackTrace();
		}
	}


}
