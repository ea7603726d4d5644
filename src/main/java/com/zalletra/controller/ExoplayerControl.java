package com.zalletra.controller;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * The audio player of the playing services: plays one path at a time and reports to its listener
 * whether it plays, the length, the position (twice a second while playing), the end and errors.
 * position is the caller's track index, handed back in each report.
 */
public class ExoplayerControl {

    private final SimpleExoPlayer player;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AutioControlListener listener;
    private String path;
    private int position;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.setCurPositionTime(position, player.getCurrentPosition());
            }
            if (player.isPlaying()) {
                handler.postDelayed(this, 500);
            }
        }
    };

    public ExoplayerControl(Context context) {
        player = new SimpleExoPlayer.Builder(context).build();
        player.setThrowsWhenUsingWrongThread(false); // getCurrentPosition is read from the services' worker threads
        player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (listener != null) {
                    listener.isPlay(position, isPlaying);
                }
                handler.removeCallbacks(progress);
                if (isPlaying) {
                    handler.post(progress);
                }
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                if (listener == null) {
                    return;
                }
                if (state == Player.STATE_READY) {
                    listener.setDurationTime(position, player.getDuration());
                } else if (state == Player.STATE_ENDED) {
                    listener.isCompleted(position, true);
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                if (listener != null) {
                    listener.isPlayError(error);
                }
            }
        });
    }

    public void setOnAutioControlListener(AutioControlListener listener) {
        this.listener = listener;
    }

    /**
     * The playing services call in from their own worker threads; the player was built on the main
     * looper and takes its commands there, in the order they came.
     */
    private void onPlayerThread(Runnable command) {
        if (Looper.myLooper() == handler.getLooper()) {
            command.run();
        } else {
            handler.post(command);
        }
    }

    /** Loads path; the same path again keeps its place, so a paused track goes on where it was. */
    public void onPrepare(final String path) {
        onPlayerThread(new Runnable() {
            @Override
            public void run() {
                if (path.equals(ExoplayerControl.this.path) && player.getPlaybackState() != Player.STATE_IDLE) {
                    return;
                }
                ExoplayerControl.this.path = path;
                player.setMediaItem(MediaItem.fromUri(Uri.parse(path)));
                player.prepare();
            }
        });
    }

    public void onStart(final int position) {
        onPlayerThread(new Runnable() {
            @Override
            public void run() {
                ExoplayerControl.this.position = position;
                if (player.getPlaybackState() == Player.STATE_ENDED) {
                    player.seekTo(0);
                }
                player.play();
            }
        });
    }

    /** Plays the track just prepared from its start. */
    public void playNext(final int position) {
        onPlayerThread(new Runnable() {
            @Override
            public void run() {
                ExoplayerControl.this.position = position;
                player.seekTo(0);
                player.play();
            }
        });
    }

    public void onPause() {
        onPlayerThread(new Runnable() {
            @Override
            public void run() {
                player.pause();
            }
        });
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public void seekToTimeBarPosition(final int timeMs) {
        onPlayerThread(new Runnable() {
            @Override
            public void run() {
                player.seekTo(timeMs);
            }
        });
    }

    public void release() {
        onPlayerThread(new Runnable() {
            @Override
            public void run() {
                handler.removeCallbacks(progress);
                player.release();
            }
        });
    }

    public interface AutioControlListener {
        void isPlay(int position, boolean isPlay);

        void isCompleted(int position, boolean isCompleted);

        void isPlayError(ExoPlaybackException error);

        void setCurPositionTime(int position, long curPositionTime);

        void setDurationTime(int position, long durationTime);
    }
}
