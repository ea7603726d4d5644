/*
 * Inflates a control bar and wires its three buttons. Play toggles the attached IjkVideoView
 * directly. The board button flips the landscape flag and notifies the board and video-layout
 * listeners. Exit forwards to its listener. setAnchorView inserts the bar into the anchor's parent
 * once. show and hide only change visibility, so timeouts are ignored and the bar stays until
 * hidden. Play clicks do nothing until setIjkVideoView is called; every listener is optional and
 * null-checked before use.
 */
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easefun.polyvsdk.ijk.IjkBaseMediaController;
import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.zalletra.beanNew.ChaptersFileVideoListBean;
import com.zalletra.main.R;

import java.util.List;

/**
 * 播放控制栏: the title of the playing video, play/pause, the full-screen board switch and the
 * exit from full screen, laid over the video it is anchored to.
 */
public class MediaController extends IjkBaseMediaController {

    /**
     * Which method is called depends on the landscape flag before the click flips it.
     */
    public interface OnBoardChangeListener {
        /** Asked while the video is upright: go full screen. */
        void onPortrait();

        /** Asked while full screen: go back upright. */
        void onLandscape();
    }

    public interface OnBoardExitListener {
        void onExit();
    }

    public interface OnVideoChangeListener {
        void onVideoChange(int layout);
    }

    private IjkVideoView ijkVideoView;
    private TextView tvTitle;
    /**
     * Starts false unless the long constructor sets it. Each board click inverts it.
     */
    private boolean landscape;
    private boolean instantSeeking;
    private OnBoardChangeListener onBoardChangeListener;
    private OnBoardExitListener onBoardExitListener;
    private OnVideoChangeListener onVideoChangeListener;

    /**
     * @param type "1" for the controller of a single video page, "0" for one of a video list; the
     *             controls are the same
     */
    public MediaController(Context context, String type) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.polyv_media_controller, this, true);
        tvTitle = (TextView) view.findViewById(R.id.tv_controller_title);
        view.findViewById(R.id.iv_controller_play).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an attached view, a play click is a no-op.
                if (ijkVideoView == null) {
                    return;
                }
                if (ijkVideoView.isPlaying()) {
                    ijkVideoView.pause();
                } else {
                    ijkVideoView.start();
                }
            }
        });
        view.findViewById(R.id.iv_controller_board).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBoardChangeListener != null) {
                    // The state before the flip picks the call. With landscape false, onPortrait
                    // runs, the flag becomes true, and the layout listener receives
                    // VIDEO_LAYOUT_SCALE.
                    if (landscape) {
                        onBoardChangeListener.onLandscape();
                    } else {
                        onBoardChangeListener.onPortrait();
                    }
                }
                // The flip happens even when no board listener is set, so the flag and the layout
                // sent to the video listener keep following the clicks.
                landscape = !landscape;
                if (onVideoChangeListener != null) {
                    // A true flag (after the flip) asks for the scaled layout; a false flag asks
                    // for the original one.
                    onVideoChangeListener.onVideoChange(landscape ? IjkVideoView.VIDEO_LAYOUT_SCALE : IjkVideoView.VIDEO_LAYOUT_ORIGIN);
                }
            }
        });
        view.findViewById(R.id.iv_controller_exit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBoardExitListener != null) {
                    onBoardExitListener.onExit();
                }
            }
        });
    }

    public MediaController(Context context, boolean landscape, String vid, String imgUrl, String title, String coursename,
                           String type, List<ChaptersFileVideoListBean> vidList, int current, String courseId,
                           String productChapterId) {
        // Setting the initial flag here means that, for a controller built in landscape, the first
        // board click calls onLandscape and then sends VIDEO_LAYOUT_ORIGIN.
        this(context, type);
        this.landscape = landscape;
        tvTitle.setText(title);
    }

    /**
     * The video now playing: index current of vidList, under the course title.
     */
    public void setVidCurrent(int current, String sortcode, String title, String coursename, String moocClassId,
                              String courseId, String productChapterId, List<ChaptersFileVideoListBean> vidList) {
        // The file name of the current entry is preferred. The course title is used when the list
        // is null, when current is past its end (for example index 5 of 3 entries), or when the
        // name is null or empty.
        String fileName = vidList != null && current < vidList.size() ? vidList.get(current).getFileName() : null;
        tvTitle.setText(fileName == null || fileName.length() == 0 ? title : fileName);
    }

    public void setIjkVideoView(IjkVideoView ijkVideoView) {
        this.ijkVideoView = ijkVideoView;
    }

    public void setInstantSeeking(boolean instantSeeking) {
        this.instantSeeking = instantSeeking;
    }

    public void setOnBoardChangeListener(OnBoardChangeListener listener) {
        onBoardChangeListener = listener;
    }

    public void setOnBoardExitListener(OnBoardExitListener listener) {
        onBoardExitListener = listener;
    }

    public void setOnVideoChangeListener(OnVideoChangeListener listener) {
        onVideoChangeListener = listener;
    }

    /**
     * Decides from visibility alone, so it matches whatever show or hide last set.
     */
    public void toggleVisiblity() {
        if (isShowing()) {
            hide();
        } else {
            show();
        }
    }

    /**
     * The controller lies over the anchor, in the anchor's parent.
     */
    @Override
    public void setAnchorView(View anchor) {
        // The null-parent check stops a second insertion, since a view that already has a parent
        // cannot be added again. An anchor whose parent is not a ViewGroup leaves the controller
        // unattached.
        if (getParent() == null && anchor.getParent() instanceof ViewGroup) {
            ((ViewGroup) anchor.getParent()).addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void show(int timeout) {
        // The timeout is dropped, and the bar stays visible until hide is called.
        show();
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }
}
