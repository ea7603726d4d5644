package com.zalletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Main-root screens A-L (part P6). */
@RunWith(RobolectricTestRunner.class)
public class ScreensALTest {

    @Rule
    public final Backend backend = new Backend();

    /** Posting a status: an empty text gets the app's message; a text is posted and the screen closes. */
    @Test
    public void fusionPostChecksTextAndPosts() throws Exception {
        backend.answer("v1/mobile/timeline/post/save_timeline.mo", "{'returnCode':'0','returnMsg':'ok'}");
        FusionPostActivity activity = Robolectric.buildActivity(FusionPostActivity.class).setup().get();
        activity.findViewById(R.id.main_top_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_content)).setText("今天读完了一本书");
        activity.findViewById(R.id.main_top_right).performClick();
        Backend.until(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertTrue(java.net.URLDecoder.decode(Backend.requests.get(0).getBody().readUtf8(), "UTF-8").contains("今天读完了一本书"));
    }
}
