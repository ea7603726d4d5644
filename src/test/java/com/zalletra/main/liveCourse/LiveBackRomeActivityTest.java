package com.zalletra.main.liveCourse;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.baijiahulian.player.BJPlayerView;
import com.ixtavan.player.playback.ppt.WhiteboardView;
import com.zalletra.main.R;
import com.zalletra.main.liveCourse.activity.LiveBackRomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * A recorded class opens from the course page's extras: its room info, expressions and signal
 * come from the backend, the video clock runs, and the whiteboard replays the page and the
 * shape drawn on it at second 1.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveBackRomeActivityTest {
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAQAAAADCAIAAAA7ljmRAAAAEElEQVR4nGP4z8AARww4OQD1MQv1NXv7ggAAAABJRU5ErkJggg==";
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        System.clearProperty("zalletra.backend");
        server.shutdown();
    }

    @Test
    public void recordedClassReplaysItsWhiteboard() throws Exception {
        final String base = server.url("/").toString();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith("/appapi/playback/getPlayInfo")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"video_id\":7,\"duration\":60,"
                            + "\"signal\":{\"all\":{\"url\":\"" + base + "signal/123\"}}}}");
                } else if (path.startsWith("/appapi/playback/getExpressionInfo")) {
                    return new MockResponse().setBody("{\"code\":0,\"data\":{\"expression\":[]}}");
                } else if (path.startsWith("/signal/123")) {
                    return new MockResponse().setBody("["
                            + "{\"message_type\":\"doc_all_res\",\"offset_timestamp\":0,\"doc_list\":[{\"id\":\"d1\",\"pages\":[\"" + base + "ppt/1.png\"]}]},"
                            + "{\"message_type\":\"page_change\",\"offset_timestamp\":0,\"doc_id\":\"d1\",\"page\":0},"
                            + "{\"message_type\":\"shape_add\",\"offset_timestamp\":1,\"doc_id\":\"d1\",\"page\":0,\"shape\":"
                            + "{\"id\":\"s1\",\"number\":\"n1\",\"name\":\"Rect\",\"x\":\"0.25\",\"y\":\"0.25\",\"width\":\"0.5\",\"height\":\"0.5\","
                            + "\"line_width\":\"2\",\"stroke_style\":\"#ff0000\"}}]");
                } else if (path.startsWith("/ppt/1.png")) {
                    return new MockResponse().setBody(new Buffer().write(Base64.decode(PNG, Base64.DEFAULT)));
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        System.setProperty("zalletra.backend", base);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveBackRomeActivity.class)
                .putExtra("classId", "123").putExtra("token", "room-token").putExtra("sessionId", "")
                .putExtra("title", "阅读方法特训课");
        LiveBackRomeActivity activity = Robolectric.buildActivity(LiveBackRomeActivity.class, intent).setup().get();
        final BJPlayerView player = (BJPlayerView) activity.findViewById(R.id.pb_player_view);
        final WhiteboardView whiteboard = (WhiteboardView) activity.findViewById(R.id.pb_whiteboard);

        // the launch ends with the video started
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return player.isPlaying();
            }
        });
        assertTrue(whiteboard.isShapeListEmpty());

        // two seconds of video: the page is shown and its shape drawn
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !whiteboard.isShapeListEmpty();
            }
        });
        assertFalse(whiteboard.isShapeListEmpty());
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
