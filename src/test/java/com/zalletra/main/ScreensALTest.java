package com.zalletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Main-root screens A-L (part P6). */
@RunWith(RobolectricTestRunner.class)
public class ScreensALTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Posting a status: an empty text gets the app's message; a text is posted and the screen closes. */
    @Test
    public void fusionPostChecksTextAndPosts() throws Exception {
        File answer = new File(folder.getRoot(), "v1/mobile/timeline/post/save_timeline.mo");
        answer.getParentFile().mkdirs();
        Files.write(answer.toPath(), "{\"returnCode\":\"0\",\"returnMsg\":\"ok\"}".getBytes("UTF-8"));
        MockWebServer server = Backend.serve(folder.getRoot());
        try {
            FusionPostActivity activity = Robolectric.buildActivity(FusionPostActivity.class).setup().get();
            activity.findViewById(R.id.main_top_right).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

            ((EditText) activity.findViewById(R.id.et_content)).setText("今天读完了一本书");
            activity.findViewById(R.id.main_top_right).performClick();
            long end = System.currentTimeMillis() + 10000;
            while (!activity.isFinishing() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue(activity.isFinishing());
            assertTrue(java.net.URLDecoder.decode(server.takeRequest().getBody().readUtf8(), "UTF-8").contains("今天读完了一本书"));
        } finally {
            server.shutdown();
        }
    }
}
