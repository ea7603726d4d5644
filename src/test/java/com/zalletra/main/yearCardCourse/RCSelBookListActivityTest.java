/*
 * Checks the recommended book list a year card opens once its grade is chosen. The grade reply's
 * books are cut to MAX_BOOK_MUN, and submitting sends the grade save followed by the book save.
 * After the saved hint, the screen finishes and opens RCBookListActivity for the same card. A
 * second test taps change-batch before any reply and finds the grid still without an adapter.
 */
package com.zalletra.main.yearCardCourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.zalletra.controller.UApplications;
import com.zalletra.main.Backend;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.activity.RCBookListActivity;
import com.zalletra.main.yearCardCourse.activity.RCSelBookListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * A year card with its grade chosen opens the book list the backend recommends (as the course list
 * opens it), shows as many books as the card lets the member pick, and submitting them goes on to
 * the card's book list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UApplications.class)
public class RCSelBookListActivityTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void recommendedBooksAreShownAndSubmitted() throws Exception {
        // Three books come back while MAX_BOOK_MUN is 2, so the grid must show only the first two.
        backend.answer("v3/mobile/choose_book/save_choose_grade.mo", "{\"returnCode\":\"0\",\"data\":{\"gardeIndex\":\"2,0\",\"categoryId\":\"8\",\"bookList\":["
                + "{\"bookId\":\"b1\",\"productCourseId\":\"p1\",\"bookName\":\"草房子\",\"coverImage\":\"\"},"
                + "{\"bookId\":\"b2\",\"productCourseId\":\"p2\",\"bookName\":\"城南旧事\",\"coverImage\":\"\"},"
                + "{\"bookId\":\"b3\",\"productCourseId\":\"p3\",\"bookName\":\"小王子\",\"coverImage\":\"\"}]}}");
        backend.answer("v3/mobile/choose_book/save_choose_book.mo", "{\"returnCode\":\"0\",\"returnMsg\":\"\"}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RCSelBookListActivity.class);
        intent.putExtra("rc_start_selbookok_from_type", "no");
        intent.putExtra("rcSelectedGrade", "3");
        intent.putExtra("courseCardId", "c9");
        // MAX_BOOK_MUN is passed as a string on this path.
        intent.putExtra("MAX_BOOK_MUN", "2");
        final RCSelBookListActivity activity = Robolectric.buildActivity(RCSelBookListActivity.class, intent).setup().get();

        final GridView grid = activity.findViewById(R.id.gridView);
        // The grid has no adapter until the grade reply is applied, which is what the poll waits
        // for.
        assertTrue(Backend.until(() -> grid.getAdapter() != null));
        assertEquals(2, grid.getAdapter().getCount());
        // Measuring and laying out give the grid a size. The row is then built directly through
        // getView and its name read.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        TextView first = grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_name);
        assertEquals("草房子", first.getText().toString());

        activity.findViewById(R.id.tv_ok).performClick();
        // The grade save goes out on opening and the book save on tv_ok. A count of 2 in that
        // order shows the submit followed the load.
        assertTrue(Backend.until(() -> Backend.requests.size() == 2));
        assertEquals("/v3/mobile/choose_book/save_choose_grade.mo", Backend.requests.get(0).getRequestUrl().encodedPath());
        assertEquals("/v3/mobile/choose_book/save_choose_book.mo", Backend.requests.get(1).getRequestUrl().encodedPath());

        // the "book list saved" hint stays 3.5 s, then the card's book list opens
        assertTrue(Backend.until(() -> {
            // Each poll round advances the main looper 500 ms, so after enough rounds the 3.5 s
            // hint has elapsed and the screen finishes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return activity.isFinishing();
        }));
        // The next screen is the card's book list, keyed by the same courseCardId, c9.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RCBookListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c9", next.getStringExtra("courseCardId"));
    }

    @Test
    public void changeBatchBeforeTheBooksLoadChangesNothing() {
        // No reply is registered, so the books never load.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RCSelBookListActivity.class);
        intent.putExtra("rc_start_selbookok_from_type", "no");
        intent.putExtra("rcSelectedGrade", "3");
        intent.putExtra("courseCardId", "c9");
        intent.putExtra("MAX_BOOK_MUN", "2");
        RCSelBookListActivity activity = Robolectric.buildActivity(RCSelBookListActivity.class, intent).setup().get();
        // Tapping change-batch with no books loaded must neither fail nor build an adapter, so the
        // grid stays unset.
        activity.findViewById(R.id.tv_changeBook).performClick();
        assertEquals(null, ((GridView) activity.findViewById(R.id.gridView)).getAdapter());
    }
}
