package com.zalletra.main.yearCardCourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zalletra.controller.UApplications;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.activity.RCShareActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import okhttp3.mockwebserver.MockWebServer;

/**
 * The share page a finished task opens: sharing the book's card to WeChat Moments cannot happen
 * here (the share service is a stand-in), so the member is told the punch-in failed and no share is
 * reported to the backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UApplications.class)
public class RCShareActivityTest {

    private MockWebServer server;

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void sharingTheBookEndsUndone() throws Exception {
        server = YearCardBackend.start(Collections.<String, String>emptyMap());

        // as a finished reading task opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RCShareActivity.class);
        intent.putExtra("moduleId", "m1");
        intent.putExtra("scholarshipUrl", "");
        intent.putExtra("imageUrl", "");
        intent.putExtra("courseCardId", "c9");
        intent.putExtra("isYearCard", "2");
        intent.putExtra("message", "我读完了第一章");
        RCShareActivity share = Robolectric.buildActivity(RCShareActivity.class, intent).setup().get();
        assertEquals("我读完了第一章", ((TextView) share.findViewById(R.id.text2)).getText().toString());
        assertEquals("去打卡，赢积分", ((TextView) share.findViewById(R.id.btn_share)).getText().toString());

        share.findViewById(R.id.btn_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(share.isFinishing());
        assertEquals("打卡失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }
}
