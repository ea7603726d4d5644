package com.zalletra.main.yearCardCourse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.zalletra.controller.UApplications;
import com.zalletra.main.R;
import com.zalletra.main.RCSelBookCarActivity;
import com.zalletra.main.yearCardCourse.activity.RCSelBookListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockWebServer;

/**
 * "我要自选" on the recommended list opens the book categories of the card's grade; picking books
 * there counts them against the card's limit, and the picked books are submitted as the plan.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UApplications.class)
public class RCSelBookCarActivityTest {

    private MockWebServer server;

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private static String book(String index, String id, String name) {
        return "{\"index\":\"" + index + "\",\"bookId\":\"" + id + "\",\"productCourseId\":\"p" + id
                + "\",\"bookName\":\"" + name + "\",\"coverImage\":\"\",\"isSelected\":\"0\"}";
    }

    @Test
    public void booksArePickedFromTheCategoriesAndSubmitted() throws Exception {
        Map<String, String> json = new HashMap<>();
        json.put("v3/mobile/choose_book/save_choose_grade.mo", "{\"returnCode\":\"0\",\"data\":{\"gardeIndex\":\"0,0\",\"bookList\":["
                + "{\"bookId\":\"b1\",\"productCourseId\":\"p1\",\"bookName\":\"草房子\"},{\"bookId\":\"b2\",\"productCourseId\":\"p2\",\"bookName\":\"小王子\"}]}}");
        json.put("v1/mobile/choose_book/get_book_list.mo", "{\"returnCode\":\"0\",\"data\":["
                + "{\"firstTag\":\"三年级\",\"secondArray\":[{\"secondTag\":\"\",\"thirdList\":["
                + book("0,0,0", "b7", "稻草人") + "," + book("0,0,1", "b8", "宝葫芦的秘密") + "," + book("0,0,2", "b9", "昆虫记") + "]}]},"
                + "{\"firstTag\":\"四年级\",\"secondArray\":[{\"secondTag\":\"\",\"thirdList\":[" + book("1,0,0", "b10", "西游记") + "]}]}]}");
        json.put("v3/mobile/choose_book/save_choose_book.mo", "{\"returnCode\":\"0\",\"returnMsg\":\"\"}");
        server = YearCardBackend.start(json);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RCSelBookListActivity.class);
        intent.putExtra("rc_start_selbookok_from_type", "no");
        intent.putExtra("rcSelectedGrade", "3");
        intent.putExtra("courseCardId", "c9");
        intent.putExtra("MAX_BOOK_MUN", "2");
        RCSelBookListActivity list = Robolectric.buildActivity(RCSelBookListActivity.class, intent).setup().get();
        final View selfSelect = list.findViewById(R.id.main_top_right);
        YearCardBackend.waitUntil(selfSelect::isEnabled);
        selfSelect.performClick();
        Intent carIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(RCSelBookCarActivity.class.getName(), carIntent.getComponent().getClassName());

        final RCSelBookCarActivity car = Robolectric.buildActivity(RCSelBookCarActivity.class, carIntent).setup().get();
        final ViewPager pager = car.findViewById(R.id.viewPager);
        YearCardBackend.waitUntil(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        assertEquals(2, pager.getAdapter().getCount());
        GridView books = pager.getChildAt(0).findViewById(R.id.gridView);
        assertEquals(3, books.getAdapter().getCount());

        books.getAdapter().getView(0, null, books).findViewById(R.id.img_state).performClick();
        books.getAdapter().getView(2, null, books).findViewById(R.id.img_state).performClick();
        assertEquals("已选2本", ((TextView) car.findViewById(R.id.tv_selbook_num)).getText().toString());

        car.findViewById(R.id.tv_ok).performClick();
        YearCardBackend.waitUntil(() -> server.getRequestCount() == 3);
        server.takeRequest();
        assertEquals("/v1/mobile/choose_book/get_book_list.mo", server.takeRequest().getRequestUrl().encodedPath());
        assertEquals("/v3/mobile/choose_book/save_choose_book.mo", server.takeRequest().getRequestUrl().encodedPath());
    }
}
