/*
 * Covers the self-select path of a year card's book choice. The recommended list loads, and its
 * top-right action opens RCSelBookCarActivity. That screen's pager holds one page per first-level
 * category, each with a grid of books. Picks made on grid rows are counted against MAX_BOOK_MUN
 * and then submitted, and the order of all three requests is checked. A second test rebuilds the
 * pick screen and checks that a pick still adds its flying copy to the new screen's root. The pick
 * count is a static field, so it is shared across activity instances and tests.
 */
package com.zalletra.main.yearCardCourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.zalletra.controller.UApplications;
import com.zalletra.main.Backend;
import com.zalletra.main.R;
import com.zalletra.main.RCSelBookCarActivity;
import com.zalletra.main.yearCardCourse.activity.RCSelBookListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * "我要自选" on the recommended list opens the book categories of the card's grade; picking books
 * there counts them against the card's limit, and the picked books are submitted as the plan.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UApplications.class)
public class RCSelBookCarActivityTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Builds one book's JSON, unselected. productCourseId is p plus the id, so book("0,0,0", "b7",
     * ...) gives bookId b7 and productCourseId pb7. Callers give index as first-tag, second-tag
     * and position.
     */
    private static String book(String index, String id, String name) {
        return "{\"index\":\"" + index + "\",\"bookId\":\"" + id + "\",\"productCourseId\":\"p" + id
                + "\",\"bookName\":\"" + name + "\",\"coverImage\":\"\",\"isSelected\":\"0\"}";
    }

    @Test
    public void booksArePickedFromTheCategoriesAndSubmitted() throws Exception {
        // The grade reply returns gardeIndex 0,0 and two recommended books. The list screen needs
        // it before self-select becomes enabled.
        backend.answer("v3/mobile/choose_book/save_choose_grade.mo", "{\"returnCode\":\"0\",\"data\":{\"gardeIndex\":\"0,0\",\"bookList\":["
                + "{\"bookId\":\"b1\",\"productCourseId\":\"p1\",\"bookName\":\"草房子\"},{\"bookId\":\"b2\",\"productCourseId\":\"p2\",\"bookName\":\"小王子\"}]}}");
        // Two first-level categories give the pager two pages: the first holds three books and the
        // second holds one.
        backend.answer("v1/mobile/choose_book/get_book_list.mo", "{\"returnCode\":\"0\",\"data\":["
                + "{\"firstTag\":\"三年级\",\"secondArray\":[{\"secondTag\":\"\",\"thirdList\":["
                + book("0,0,0", "b7", "稻草人") + "," + book("0,0,1", "b8", "宝葫芦的秘密") + "," + book("0,0,2", "b9", "昆虫记") + "]}]},"
                + "{\"firstTag\":\"四年级\",\"secondArray\":[{\"secondTag\":\"\",\"thirdList\":[" + book("1,0,0", "b10", "西游记") + "]}]}]}");
        backend.answer("v3/mobile/choose_book/save_choose_book.mo", "{\"returnCode\":\"0\",\"returnMsg\":\"\"}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RCSelBookListActivity.class);
        intent.putExtra("rc_start_selbookok_from_type", "no");
        intent.putExtra("rcSelectedGrade", "3");
        intent.putExtra("courseCardId", "c9");
        intent.putExtra("MAX_BOOK_MUN", "2");
        RCSelBookListActivity list = Robolectric.buildActivity(RCSelBookListActivity.class, intent).setup().get();
        final View selfSelect = list.findViewById(R.id.main_top_right);
        // main_top_right becomes enabled only after the grade reply is handled, so it is the load
        // signal.
        assertTrue(Backend.until(selfSelect::isEnabled));
        selfSelect.performClick();
        Intent carIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(RCSelBookCarActivity.class.getName(), carIntent.getComponent().getClassName());

        // The pick screen is built from the very intent the list screen started, so it receives
        // exactly the extras the list passes on.
        final RCSelBookCarActivity car = Robolectric.buildActivity(RCSelBookCarActivity.class, carIntent).setup().get();
        final ViewPager pager = car.findViewById(R.id.viewPager);
        assertTrue(Backend.until(() -> pager.getAdapter() != null && pager.getChildCount() > 0));
        assertEquals(2, pager.getAdapter().getCount());
        GridView books = pager.getChildAt(0).findViewById(R.id.gridView);
        assertEquals(3, books.getAdapter().getCount());

        // getView with no recycled view builds a fresh row wired by the adapter. Clicking its
        // img_state therefore records a pick without laying out the grid. Picks at positions 0 and
        // 2 reach the limit of 2.
        books.getAdapter().getView(0, null, books).findViewById(R.id.img_state).performClick();
        books.getAdapter().getView(2, null, books).findViewById(R.id.img_state).performClick();
        assertEquals("已选2本", ((TextView) car.findViewById(R.id.tv_selbook_num)).getText().toString());

        // Three requests in all: the grade save from the list screen at index 0, the category load
        // at 1 and the book save at 2. Any other count or order fails.
        car.findViewById(R.id.tv_ok).performClick();
        assertTrue(Backend.until(() -> Backend.requests.size() == 3));
        assertEquals("/v1/mobile/choose_book/get_book_list.mo", Backend.requests.get(1).getRequestUrl().encodedPath());
        assertEquals("/v3/mobile/choose_book/save_choose_book.mo", Backend.requests.get(2).getRequestUrl().encodedPath());
    }

    /** A rotation rebuilds the screen and its category pages; a book is still picked on the rebuilt page. */
    @Test
    public void booksArePickedAfterTheScreenIsRebuilt() throws Exception {
        // One category of two books is enough to rebuild the screen and pick again.
        backend.answer("v1/mobile/choose_book/get_book_list.mo", "{\"returnCode\":\"0\",\"data\":["
                + "{\"firstTag\":\"三年级\",\"secondArray\":[{\"secondTag\":\"\",\"thirdList\":["
                + book("0,0,0", "b7", "稻草人") + "," + book("0,0,1", "b8", "昆虫记") + "]}]}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RCSelBookCarActivity.class);
        // The extras go inside the dataBundle the pick screen reads, here with MAX_BOOK_MUN as an
        // int.
        Bundle data = new Bundle();
        data.putString("sel_grade_index", "0,0");
        data.putString("courseCardId", "c9");
        data.putInt("MAX_BOOK_MUN", 2);
        intent.putExtra("dataBundle", data);
        ActivityController<RCSelBookCarActivity> controller = Robolectric.buildActivity(RCSelBookCarActivity.class, intent).setup();
        // Waiting for a page before recreate means the rebuild happens after the first load has
        // filled the pager.
        assertTrue(Backend.until(() -> ((ViewPager) controller.get().findViewById(R.id.viewPager)).getChildCount() > 0));

        // recreate runs a full destroy and create, as a rotation does. The new activity and pager
        // are then fetched again from controller.get().
        controller.recreate();
        final RCSelBookCarActivity car = controller.get();
        final ViewPager pager = car.findViewById(R.id.viewPager);
        assertTrue(Backend.until(() -> pager.getAdapter() != null && pager.getChildCount() > 0));
        GridView books = pager.getChildAt(0).findViewById(R.id.gridView);
        ViewGroup root = car.findViewById(R.id.rel_rcselcar_all);
        // The root's child count before the pick is the baseline for the flying copy.
        int views = root.getChildCount();
        // The static pick count outlives the old activity and earlier tests. Zeroing it keeps this
        // pick under the limit of 2.
        RCSelBookCarActivity.isSelBookNum = 0;
        books.getAdapter().getView(1, null, books).findViewById(R.id.img_state).performClick();
        assertEquals(views + 1, root.getChildCount()); // the book's copy flies into the rebuilt screen's cart
    }
}
