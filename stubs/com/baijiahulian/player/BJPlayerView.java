// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.baijiahulian.player.bean.VideoItem;

/**
 * The SDK's video player view. This stand-in decodes no video: it keeps the video's clock, which
 * starts when the video is loaded and started and reports the position each second, so that what
 * follows the video runs as it would.
 */
public class BJPlayerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PlayerPresenter playerPresenter = new PlayerPresenter();
    private OnPlayerViewListener listener;
    private VideoItem videoItem;
    private String videoPath;
    private boolean autoPlay = true;
    private boolean playing;
    private int position;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            position++;
            if (listener != null) {
                listener.onUpdatePosition(BJPlayerView.this, position);
            }
            if (videoItem != null && videoItem.duration > 0 && position >= videoItem.duration) {
                playing = false;
                if (listener != null) {
                    listener.onPlayCompleted(BJPlayerView.this, videoItem, null);
                }
                return;
            }
            handler.postDelayed(this, 1000);
        }
    };

    public BJPlayerView(Context context) {
        super(context);
    }

    public BJPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public class PlayerPresenter {
        public void videoItemLoaded(VideoItem item, String token) {
            videoItemLoaded(item);
        }

        public void videoItemLoaded(VideoItem item) {
            videoItem = item;
            position = 0;
            if (listener != null) {
                listener.onVideoPrepared(BJPlayerView.this);
            }
            if (autoPlay) {
                start();
            }
        }
    }

    public PlayerPresenter getPlayerPresenter() {
        return playerPresenter;
    }

    /**
     * Partner settings are ignored in this stub, which reaches no server.
     */
    public void initPartner(long partnerId, int deploy, int encryptType) {
    }

    public void resetStatus() {
        pause();
        videoItem = null;
        position = 0;
    }

    public void setOnPlayerViewListener(OnPlayerViewListener listener) {
        this.listener = listener;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setUserOrigin(int origin) {
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void playVideo(boolean fromStart) {
        if (fromStart) {
            position = 0;
        }
        start();
    }

    public void start() {
        if (playing || (videoItem == null && videoPath == null)) {
            return;
        }
        playing = true;
        if (listener != null) {
            listener.onPlay(this);
        }
        handler.postDelayed(tick, 1000);
    }

    public void pause() {
        if (!playing) {
            return;
        }
        playing = false;
        handler.removeCallbacks(tick);
        if (listener != null) {
            listener.onPause(this);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getDuration() {
        return videoItem == null ? 0 : videoItem.duration;
    }

    public int getCurrentPosition() {
        return position;
    }

    public void onDestroy() {
        playing = false;
        handler.removeCallbacks(tick);
        listener = null;
    }
}
