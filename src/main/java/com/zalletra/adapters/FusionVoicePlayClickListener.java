/*
 * Plays one voice clip per tap, where the row's message string is used as the MediaPlayer data
 * source. Static isPlaying and currentPlayListener are shared by every instance, so a tap on
 * another row stops the current clip before starting its own, and a tap on the playing row stops
 * it. While a clip plays, the host FusionDetailActivity's playMsgId holds its message so adapters
 * can redraw the animated icon. Stopping clears that id and refreshes the adapter, which resets
 * the row icons.
 */
package com.zalletra.adapters;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.zalletra.main.FusionDetailActivity;
import com.zalletra.main.R;

import java.io.IOException;

public class FusionVoicePlayClickListener implements View.OnClickListener {
	
	/**
	 * Shared by all instances: true from the start of playVoice's setup until stopPlayVoice runs.
	 */
	public static boolean isPlaying = false;
	/**
	 * The instance that last started playback; onClick uses it to stop that clip even when the tap
	 * lands on another row.
	 */
	public static FusionVoicePlayClickListener currentPlayListener = null;
	private AnimationDrawable voiceAnimation = null;
	
	MediaPlayer mediaPlayer=null;
	
    ImageView voiceIconView;

	String message;
	Activity activity;
    private BaseAdapter adapter;
    
    public FusionVoicePlayClickListener(String message, ImageView v,BaseAdapter adapter, Activity activity) {
		this.message = message;
		this.adapter = adapter;
		voiceIconView = v;
		this.activity = activity;
	}
    
    /**
     * Needs showAnimation to have run since the last stop, because voiceAnimation is used and then
     * set to null here.
     */
    public void stopPlayVoice() {
		voiceAnimation.stop();
		voiceAnimation = null;
		voiceIconView.setImageResource(R.drawable.icon_submit_voi_play);
		if(mediaPlayer!=null){
	    	if(mediaPlayer.isPlaying()){
	    		mediaPlayer.stop();
	    	}
			mediaPlayer.release();
		}
		
		isPlaying = false;
		((FusionDetailActivity)activity).playMsgId = null;
		// Rebinds the rows so the one that was playing goes back to the static play icon.
		adapter.notifyDataSetChanged();
	}

	public void playVoice(String filePath) throws IOException {
		((FusionDetailActivity)activity).stopZuopinVoice();
		((FusionDetailActivity)activity).playMsgId = message;
	    	mediaPlayer = new MediaPlayer();
		 try {
			// The message passed in by onClick is used as the path or URL.
			mediaPlayer.setDataSource(filePath);
			// prepareAsync returns at once; playback starts when the source is ready.
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.start();
				}
			});
	    	mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
	    		
				@Override
				public void onCompletion(MediaPlayer mp) {
					// The player is released and nulled here, so the null check in stopPlayVoice
					// skips a second release.
					mediaPlayer.release();
					mediaPlayer = null;
					stopPlayVoice(); // stop animation
				}
			});
	    	// The flags are set only after setDataSource succeeds, so a failure there leaves the
	    	// previous state unchanged.
	    	isPlaying = true;
	    	currentPlayListener = this;
	    	mediaPlayer.prepareAsync();
	    	showAnimation();
		} catch (Exception e) { 
			// The half-built player is released before the exception goes back to onClick.
			mediaPlayer.release();
			mediaPlayer = null;
			throw e;
		}
		
	}

    // show the voice playing animation
    private void showAnimation() {
  			voiceIconView.setImageResource(R.drawable.voice_job_anim);
  			voiceAnimation = (AnimationDrawable) voiceIconView
  					.getDrawable();
  			voiceAnimation.start();
    }
	
	@Override
	public void onClick(View v) {	  
		// A tap on the clip that is playing only stops it, which acts as a toggle; a tap on
		// another clip stops the current one and then plays the new one.
		if (isPlaying) {
			if (((FusionDetailActivity)activity).playMsgId !=null && ((FusionDetailActivity)activity).playMsgId.equals(message)) {
				currentPlayListener.stopPlayVoice();
				return;
			}
			currentPlayListener.stopPlayVoice(); // stop current playing voice
		}
		// play voice
		try {
			playVoice(message);
		} catch (IOException e) {
			((FusionDetailActivity)activity).playMsgId = null;
			Toast.makeText(activity, "播放失败", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}
}
