package com.zalletra.main.liveCourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.baijiahulian.player.BJPlayerView;
import com.ixtavan.player.playback.ppt.WhiteboardView;
import com.ixtavan.player.playback.util.PBUtils;
import com.zalletra.main.Backend;
import com.zalletra.main.R;
import com.zalletra.main.liveCourse.activity.LiveBackRomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * A recorded class opens from the course page's extras: its room info, expressions and signal
 * come from the backend, the video clock runs, and the whiteboard replays the page and the
 * shape drawn on it at second 1.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveBackRomeActivityTest {
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAQAAAADCAIAAAA7ljmRAAAAEElEQVR4nGP4z8AARww4OQD1MQv1NXv7ggAAAABJRU5ErkJggg==";

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void recordedClassReplaysItsWhiteboard() throws Exception {
        final String base = Backend.url();
        backend.answer("appapi/playback/getPlayInfo", "{\"code\":0,\"data\":{\"video_id\":7,\"duration\":60,"
                + "\"signal\":{\"all\":{\"url\":\"" + base + "signal/123\"}}}}");
        backend.answer("appapi/playback/getExpressionInfo", "{\"code\":0,\"data\":{\"expression\":[]}}");
        backend.answer("signal/123", "["
                + "{\"message_type\":\"doc_all_res\",\"offset_timestamp\":0,\"doc_list\":[{\"id\":\"d1\",\"pages\":[\"" + base + "ppt/1.png\"]}]},"
                + "{\"message_type\":\"page_change\",\"offset_timestamp\":0,\"doc_id\":\"d1\",\"page\":0},"
                + "{\"message_type\":\"shape_add\",\"offset_timestamp\":1,\"doc_id\":\"d1\",\"page\":0,\"shape\":"
                + "{\"id\":\"s1\",\"number\":\"n1\",\"name\":\"Rect\",\"x\":\"0.25\",\"y\":\"0.25\",\"width\":\"0.5\",\"height\":\"0.5\","
                + "\"line_width\":\"2\",\"stroke_style\":\"#ff0000\"}}]");
        Backend.answers.put("ppt/1.png", new MockResponse().setBody(new Buffer().write(Base64.decode(PNG, Base64.DEFAULT))));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveBackRomeActivity.class)
                .putExtra("classId", "123").putExtra("token", "room-token").putExtra("sessionId", "")
                .putExtra("title", "阅读方法特训课");
        LiveBackRomeActivity activity = Robolectric.buildActivity(LiveBackRomeActivity.class, intent).setup().get();
        final BJPlayerView player = (BJPlayerView) activity.findViewById(R.id.pb_player_view);
        final WhiteboardView whiteboard = (WhiteboardView) activity.findViewById(R.id.pb_whiteboard);

        // the launch ends with the video started
        Backend.until(player::isPlaying);
        assertTrue(whiteboard.isShapeListEmpty());

        // two seconds of video: the page is shown and its shape drawn
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        Backend.until(() -> !whiteboard.isShapeListEmpty());
        assertFalse(whiteboard.isShapeListEmpty());
    }

    /** A failure with no message of its own (as many I/O failures have) still tells the playback's error toast what it was. */
    @Test
    public void failureWithoutMessageIsNamed() {
        assertEquals("java.io.IOException", PBUtils.convertException(new java.io.IOException()).getMessage());
    }
}
