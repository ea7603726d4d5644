package com.zalletra.adapters;

import android.media.MediaPlayer;

/**
 * Voice playing on the pad detail screen. The static fields are shared, so another player can
 * stop the clip that plays here before it starts its own.
 */
public class FusionVoicePlayClickListenerPad {

    public static boolean isPlaying = false;
    public static FusionVoicePlayClickListenerPad currentPlayListener = null;

    MediaPlayer mediaPlayer = null;

    public void stopPlayVoice() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPlaying = false;
    }
}
