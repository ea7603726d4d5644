/*
 * Plays back a recorded live class. Intent extras pick the room, token, session and title; a
 * PBRoomImpl is built from them and bound to the player view and whiteboard, and entering the room
 * starts loading. The code relies on getIntentDate, bindViews, initViews and getDateForService
 * running in that order, since each uses what the earlier ones set. The activity listens to the
 * player for play events and forwards them to the room. Leaving destroys the whiteboard and quits
 * the room.
 */
package com.zalletra.main.liveCourse.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.livecore.context.LiveRoom;
import com.baijiahulian.livecore.launch.LPLaunchListener;
import com.baijiahulian.player.BJPlayerView;
import com.baijiahulian.player.bean.SectionItem;
import com.baijiahulian.player.bean.VideoItem;
import com.ixtavan.player.playback.PBRoom;
import com.ixtavan.player.playback.mocklive.OnPlayerListener;
import com.ixtavan.player.playback.mocklive.PBRoomImpl;
import com.ixtavan.player.playback.ppt.WhiteboardView;
import com.zalletra.base.BaseActivity;
import com.zalletra.main.R;

/**
 * 直播回放: replays a recorded live class, its video with the whiteboard in step, for the room
 * ("classId"), room token ("token") and session ("sessionId") the course pages pass.
 */
public class LiveBackRomeActivity extends BaseActivity implements OnPlayerListener {

    private ImageView main_top_left;
    private TextView tv_title;
    private WhiteboardView whiteboardView;
    private BJPlayerView playerView;

    private String classId;
    private String token;
    private String sessionId;
    private String title;
    /**
     * Created in initViews and used by every later step, including onDestroy, so it is non-null
     * only after initViews has run.
     */
    private PBRoom pbRoom;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_live_back_rome;
    }

    @Override
    protected void getIntentDate() {
        classId = getIntent().getStringExtra("classId");
        token = getIntent().getStringExtra("token");
        sessionId = getIntent().getStringExtra("sessionId");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void bindViews() {
        main_top_left = (ImageView) findViewById(R.id.main_top_left);
        tv_title = (TextView) findViewById(R.id.tv_title);
        whiteboardView = (WhiteboardView) findViewById(R.id.pb_whiteboard);
        playerView = (BJPlayerView) findViewById(R.id.pb_player_view);
    }

    @Override
    protected void initViews() {
        tv_title.setText(title);
        // no session id: the room's whole recording
        long session = TextUtils.isEmpty(sessionId) ? -1L : Long.parseLong(sessionId);
        // Long.parseLong throws NumberFormatException when classId is null or not a number, so the
        // caller must always send it. sessionId "42" becomes 42, null or empty gives -1, and
        // non-numeric text such as "abc" also throws.
        pbRoom = new PBRoomImpl(this, Long.parseLong(classId), session, token, LPConstants.LPDeployType.Product);
        pbRoom.bindPlayerView(playerView);
        pbRoom.setOnPlayerListener(this);
        // Player view, listener and whiteboard are all hooked to pbRoom here, before
        // getDateForService calls enterRoom on it.
        whiteboardView.attachPBRoom(pbRoom);
    }

    @Override
    protected void initListeners() {
        // The activity itself is the click listener; onClick acts only on main_top_left.
        main_top_left.setOnClickListener(this);
    }

    @Override
    protected void getDateForService() {
        // Only failure is handled: the error message is shown in a toast, while progress steps and
        // success are ignored.
        pbRoom.enterRoom(new LPLaunchListener() {
            @Override
            public void onLaunchSteps(int currentStep, int totalStep) {
            }

            @Override
            public void onLaunchError(LPError error) {
                showToast("回放加载失败：" + error.getMessage());
            }

            @Override
            public void onLaunchSuccess(LiveRoom liveRoom) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.main_top_left) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The whiteboard is released before the room it is attached to quits, and both happen
        // before super.onDestroy().
        whiteboardView.destroy();
        pbRoom.quitRoom();
        super.onDestroy();
    }

    @Override
    public void onPlay(BJPlayerView playerView) {
        // the whiteboard follows the video again after a pause or the end
        pbRoom.play();
    }

    /**
     * The remaining player callbacks are left empty; only onPlay acts.
     */
    @Override
    public void onVideoInfoInitialized(BJPlayerView playerView, long duration, HttpException error) {
    }

    @Override
    public void onPause(BJPlayerView playerView) {
    }

    @Override
    public void onError(BJPlayerView playerView, int error) {
    }

    @Override
    public void onUpdatePosition(BJPlayerView playerView, int position) {
    }

    @Override
    public void onSeekComplete(BJPlayerView playerView, int position) {
    }

    @Override
    public void onSpeedUp(BJPlayerView playerView, float speedUp) {
    }

    @Override
    public void onVideoDefinition(BJPlayerView playerView, int definition) {
    }

    @Override
    public void onPlayCompleted(BJPlayerView playerView, VideoItem videoItem, SectionItem section) {
    }

    @Override
    public void onVideoPrepared(BJPlayerView playerView) {
    }
}
