package com.zalletra.main.yearCardCourse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.zalletra.controller.UApplications;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.activity.RCBookListActivity;
import com.zalletra.main.yearCardCourse.activity.RCSelBookListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockWebServer;

/**
 * A year card with its grade chosen opens the book list the backend recommends (as the course list
 * opens it), shows as many books as the card lets the member pick, and submitting them goes on to
 * the card's book list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UApplications.class)
public class RCSelBookListActivityTest {

    private MockWebServer server;

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void recommendedBooksAreShownAndSubmitted() throws Exception {
        Map<String, String> json = new HashMap<>();
        json.put("v3/mobile/choose_book/save_choose_grade.mo", "{\"returnCode\":\"0\",\"data\":{\"gardeIndex\":\"2,0\",\"categoryId\":\"8\",\"bookList\":["
                + "{\"bookId\":\"b1\",\"productCourseId\":\"p1\",\"bookName\":\"草房子\",\"coverImage\":\"\"},"
                + "{\"bookId\":\"b2\",\"productCourseId\":\"p2\",\"bookName\":\"城南旧事\",\"coverImage\":\"\"},"
                + "{\"bookId\":\"b3\",\"productCourseId\":\"p3\",\"bookName\":\"小王子\",\"coverImage\":\"\"}]}}");
        json.put("v3/mobile/choose_book/save_choose_book.mo", "{\"returnCode\":\"0\",\"returnMsg\":\"\"}");
        server = YearCardBackend.start(json);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RCSelBookListActivity.class);
        intent.putExtra("rc_start_selbookok_from_type", "no");
        intent.putExtra("rcSelectedGrade", "3");
        intent.putExtra("courseCardId", "c9");
        intent.putExtra("MAX_BOOK_MUN", "2");
        final RCSelBookListActivity activity = Robolectric.buildActivity(RCSelBookListActivity.class, intent).setup().get();

        final GridView grid = activity.findViewById(R.id.gridView);
        YearCardBackend.waitUntil(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getCount());
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        TextView first = grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_name);
        assertEquals("草房子", first.getText().toString());

        activity.findViewById(R.id.tv_ok).performClick();
        YearCardBackend.waitUntil(() -> server.getRequestCount() == 2);
        assertEquals("/v3/mobile/choose_book/save_choose_grade.mo", server.takeRequest().getRequestUrl().encodedPath());
        assertEquals("/v3/mobile/choose_book/save_choose_book.mo", server.takeRequest().getRequestUrl().encodedPath());

        // the "book list saved" hint stays 3.5 s, then the card's book list opens
        YearCardBackend.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return activity.isFinishing();
        });
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RCBookListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c9", next.getStringExtra("courseCardId"));
    }
}
