/*
 * Runs three app screens under Robolectric against the Backend rule's MockWebServer: each test
 * registers JSON replies by request path, builds an activity, then polls Backend.until while the
 * app's network threads work, and asserts on the rows shown, the requests recorded and the intent
 * a click starts. Replies are matched on the path alone, so every page or repeat of a request gets
 * the same body until the test registers another answer for that path.
 */
package com.zalletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.polyvsdk.video.VideoPlayActivity;
import com.zalletra.utils.StoreUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The client libraries' stand-ins at work in the screens that use them: xUtils HTTP, list load-more, pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class ClientLibrariesTest {

    /**
     * Clears the replies and the request log before each test; with no folder given, any path the
     * test leaves unanswered gets a 404.
     */
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        // JUnit runs this after the rule's before, so each activity built in a test finds member
        // number 1001 already stored.
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
    }

    @Test
    public void liveLessonsComeThroughAnXUtilsRequest() {
        backend.answer("v3/app/live/liveData.mo", "{'returnCode':'0','data':{'liveing':[{'liveName':'今晚直播','liveType':'1',"
                + "'showtype':'2'}],'pastLive':[{'liveName':'上周回放','liveType':'1','channelId':'ch9','startTime':'05-01'}]}}");
        ZhiboCoverActivity activity = Robolectric.buildActivity(ZhiboCoverActivity.class).setup().get();
        ListView lived = activity.findViewById(R.id.listview_lived);
        assertTrue(Backend.until(() -> lived.getAdapter() != null && lived.getAdapter().getCount() == 2));
        // The request carries its data in a params query value; Backend matches replies on the
        // path without the query, so the answer above still applies.
        assertTrue(Backend.last("v3/app/live/liveData.mo").getPath().contains("params="));
        assertEquals(1, ((ListView) activity.findViewById(R.id.listview_living)).getAdapter().getCount());

        // Position 1, not 0, is the row whose click must carry the pastLive entry's channelId ch9
        // as the vid extra.
        lived.performItemClick(null, 1, 1);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("ch9", play.getStringExtra("vid"));
    }

    @Test
    public void integralRecordsLoadTheNextPageAtTheEndOfTheList() {
        String path = "v1/common/new_basic/query/integral_log_list.htm";
        // pageCount 2 with one row per reply: the first page fills one row, reaching the end of
        // the list asks for page 2, and the same reply adds a second row, so a size of 2 means
        // both pages arrived.
        backend.answer(path, "{'returnCode':'0','data':{'integralValue':'120','pageCount':'2',"
                + "'list':[{'integralDescribe':'打卡','createDate':'2024-05-06','integralValue':'+5'}]}}");
        MyIntegralActivity activity = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
        RecyclerView recy = activity.findViewById(R.id.recy);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) recy.getAdapter();
        assertTrue(Backend.until(() -> adapter.getData().size() == 2));
        assertEquals("2", Backend.last(path).getRequestUrl().queryParameter("page"));
        assertEquals(2, Backend.requests(path).size());
    }

    @Test
    public void pullingTheNewsListDownAsksForItAgain() {
        String path = "v1/newsInformation/query_news_list_v2.mo";
        backend.answer(path, "{'returnCode':'0','data':{'newsList':[{'newsTitle':'旧消息','newsPublishTime':'t1'}]}}");
        NewsAdvisoryActivity activity = Robolectric.buildActivity(NewsAdvisoryActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.swipe_target);
        assertTrue(Backend.until(() -> Backend.shows(list, "旧消息")));

        // Replaces the reply under the same path, so only the refresh's request can bring 新消息 into
        // the list.
        backend.answer(path, "{'returnCode':'0','data':{'newsList':[{'newsTitle':'新消息','newsPublishTime':'t2'}]}}");
        SwipeToLoadLayout swipe = activity.findViewById(R.id.swipeToLoadLayout);
        swipe.setRefreshing(true);
        assertTrue(Backend.until(() -> Backend.shows(list, "新消息")));
        assertEquals(2, Backend.requests(path).size());
        assertEquals(2, list.getAdapter().getCount());
    }

    /** News without a top item: a row opens its page, and still does after a refresh that brings no news. */
    @Test
    public void newsRowsOpenWithoutATopItemAndAfterAnEmptyRefresh() {
        String path = "v1/newsInformation/query_news_list_v2.mo";
        backend.answer(path, "{'returnCode':'0','data':{'newsList':[{'newsTitle':'旧消息','newsPublishTime':'t1','newsSourceUrl':'http://news.example/1'}]}}");
        NewsAdvisoryActivity activity = Robolectric.buildActivity(NewsAdvisoryActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.swipe_target);
        assertTrue(Backend.until(() -> Backend.shows(list, "旧消息")));
        shadowOf(list).performItemClick(1);
        assertEquals("http://news.example/1", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

        // The empty reply must leave the earlier rows in place: after the 暂无数据 toast, position 1
        // still opens the first item's url.
        backend.answer(path, "{'returnCode':'0','data':{'newsList':[]}}");
        SwipeToLoadLayout swipe = activity.findViewById(R.id.swipeToLoadLayout);
        swipe.setRefreshing(true);
        assertTrue(Backend.until(() -> "暂无数据".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        shadowOf(list).performItemClick(1);
        assertEquals("http://news.example/1", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }
}
