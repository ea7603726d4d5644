/*
 * Plays one recorded voice item from a list row when it is clicked, and switches the row between
 * its loading, playing and stopped visuals. Static fields shared by every instance (isPrepare,
 * isPlaying, currentPlayListener), together with playMsgId and playPos on the hosting
 * DailySentenceDetailActivityNew, track the single item playing across the list. onClick stops
 * whatever is current, then either stops (same item clicked again) or calls playVoice, which
 * prepares a MediaPlayer asynchronously. The prepared callback starts playback and the animation,
 * and completion calls stopPlayVoice, which resets the row and redraws the adapter.
 */
package com.zalletra.listener;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalletra.main.DailySentenceDetailActivityNew;
import com.zalletra.main.R;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 语音播放控制工具类
 * 
 */
public class DailyVoicePlayClickListener implements View.OnClickListener {
	String message;
	ImageView voiceLoading;
	ImageView voiceIconView;
	RelativeLayout rel_voice;
	TextView tvVoiceTime;
	private BaseAdapter adapter;
	private AnimationDrawable voiceAnimation = null;
	MediaPlayer mediaPlayer = null;
	/**
	 * True from the prepared callback until stopPlayVoice; shared by all rows.
	 */
	public static boolean isPlaying = false;
	/**
	 * True while the player prepares, from just before prepareAsync until the prepared callback or
	 * stopPlayVoice.
	 */
	public static boolean isPrepare = false;

	Activity activity;
	/**
	 * Instance whose player was last set up successfully; onClick stops playback through it.
	 */
	public static DailyVoicePlayClickListener currentPlayListener = null;
	int position;
	String chapter_id;
	String listen_id;

	public DailyVoicePlayClickListener(String content,
                                       ImageView v, ImageView img_load, RelativeLayout rel_voice, TextView tvVoiceTime, BaseAdapter adapter, Activity activity,
                                       int position,String chapter_id,String listen_id) {
		message = content;
		this.position = position;
		this.adapter = adapter;
		voiceIconView = v;
		voiceLoading = img_load;
		this.rel_voice = rel_voice;
		this.tvVoiceTime = tvVoiceTime;
		this.activity = activity;
		this.chapter_id = chapter_id;
		this.listen_id = listen_id;
		// A statistics event is recorded each time a listener is built, not when it is clicked.
		Utils.statisticMTA(activity, "YSX_course_day_study","day_study_state","B2_课程_收听他人" );
	}

	public void stopPlayVoice() {


		Glide.clear(voiceLoading);
		if (voiceAnimation != null) {
			voiceAnimation.stop();
			voiceAnimation = null;
		}
		rel_voice.setSelected(false);
		tvVoiceTime.setSelected(false);
		voiceIconView
				.setImageResource(R.drawable.tu_meiri_yuyin_3);
		voiceLoading.setImageResource(R.drawable.icon_mryj_songdu_bfn);
		// isPlaying and stop throw IllegalStateException when the player is in an invalid state,
		// so the stop and release sequence is guarded.
		try {
			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
				}
				mediaPlayer.release();
				mediaPlayer = null;
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
		isPlaying = false;
		isPrepare = false;
		((DailySentenceDetailActivityNew)this.activity).playMsgId = null;
		adapter.notifyDataSetChanged();
	}

	public void playVoice(String filePath) throws IOException {
		LogUtil.e("listen_id",listen_id+"");
		ArrayList<String> sKV = new ArrayList<String>();
		sKV.add("pt:每日一句");
		sKV.add("event_type:study");
		sKV.add("bhv_type:listen");
		sKV.add("bhv_name:收听他人");
		sKV.add("chapter_id:" + chapter_id);
		sKV.add("listen_id:" + listen_id);
		// The listen event is sent before the path check, so it is logged even when no audio path
		// is given.
		LogCollectUtils.putClientToService(activity.getApplicationContext(), "day_gsw", sKV);


		if (filePath == null || "".equals(filePath)) {
			return;
		}
		Glide.with(activity)
				.load(R.drawable.play_voice_loading)
				.asGif()
				.diskCacheStrategy(DiskCacheStrategy.SOURCE )
				.into(voiceLoading);

		((DailySentenceDetailActivityNew)this.activity).playMsgId = message;
		((DailySentenceDetailActivityNew)this.activity).playPos = position;
		AudioManager audioManager = (AudioManager) activity
				.getSystemService(Context.AUDIO_SERVICE);
		mediaPlayer = new MediaPlayer();
		audioManager.setSpeakerphoneOn(false);
		try {
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setDataSource(filePath);
			// Set before prepareAsync, so a click during preparation stops this item.
			isPrepare = true;
			mediaPlayer.prepareAsync();
			mediaPlayer
					.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

						@Override
						public void onPrepared(MediaPlayer mp) {
							isPlaying = true;
							isPrepare = false;
							if (mediaPlayer != null) {
								try {
									mediaPlayer.start();
								} catch (IllegalStateException e) {
									e.printStackTrace();
								}
							}
							// Removing the loading GIF and then calling showAnimation replaces it
							// with the playing icon and the frame animation.
							Glide.clear(voiceLoading);
							 showAnimation();
						}
					});
			mediaPlayer
					.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							// The player is released and nulled first, so the stopPlayVoice call
							// that follows skips its own stop and release.
							if (mediaPlayer != null) {
								mediaPlayer.release();
								mediaPlayer = null;
							}

							stopPlayVoice();
						}
					});
			currentPlayListener = this;
		} catch (Exception e) {
			// If setup fails, the new player is released and the IOException is passed up to
			// onClick, which logs it.
			mediaPlayer.release();
			mediaPlayer = null;
			throw e;
		}
	}

	// show the voice playing animation
	private void showAnimation() {
		rel_voice.setSelected(true);
		tvVoiceTime.setSelected(true);
		voiceLoading.setImageResource(R.drawable.icon_mryj_songdu_bfp);
		voiceIconView
				.setImageResource(R.drawable.daily_play_read_voice_anim);
		voiceAnimation = (AnimationDrawable) voiceIconView
				.getDrawable();
		voiceAnimation.start();
	}

	@Override
	public void onClick(View v) {
		// A click during preparation cancels that preparation before anything else happens.
		if (isPrepare) {
			currentPlayListener.stopPlayVoice();
		}

		if (isPlaying) {
			// A playing item counts as the same only if both message and row position match.
			// Clicking it again stops it; clicking another item stops the current one and starts
			// the new one.
			if (((DailySentenceDetailActivityNew)this.activity).playMsgId != null
					&& ((DailySentenceDetailActivityNew)this.activity).playMsgId.equals(message) && ((DailySentenceDetailActivityNew)this.activity).playPos == position) {
				currentPlayListener.stopPlayVoice();
				return;
			} else {
				currentPlayListener.stopPlayVoice();
			}
		}

		// The activity's own playback, if it is running, is stopped so only one sound plays at a
		// time.
		if ((DailySentenceDetailActivityNew.dailySentenceDetailActivity).isVoicePlaying) {
			(DailySentenceDetailActivityNew.dailySentenceDetailActivity).stopPlay();
		}

		try {
			playVoice(message);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
