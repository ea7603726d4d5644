/*
 * Robolectric tests that drive screens through their real views. Each test stores a signed-in
 * number when it needs one, registers canned JSON replies on the Backend rule by request path,
 * builds the host activity and taps its way to a fragment. It then checks what the fragment draws,
 * which intent it starts or which JavaScript it evaluates. worksList and fragment are the shared
 * navigation helpers; fragment flushes pending transactions before it looks, so it can be called
 * right after a tap.
 */
package com.zalletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zalletra.utils.StoreUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** More fragments with their hosts: each is opened from its host's tab/page and does its work. */
@RunWith(RobolectricTestRunner.class)
public class FragmentsCTest {

    /**
     * JUnit builds a new test instance per test, so each test gets its own Backend; replies
     * registered with answer(path, json) are what the screens receive for that path, and recorded
     * requests are read back through Backend.last and Backend.requests.
     */
    @Rule
    public final Backend backend = new Backend();

    /** The home screen's works tab, on its works-show page: the page's list. */
    private static ListView worksList(MainUI mainUI) {
        mainUI.findViewById(R.id.btn_homework).performClick();
        // Idling runs the work the tab click posted, so the works fragment is present when
        // fragment() searches the activity's manager.
        shadowOf(Looper.getMainLooper()).idle();
        com.zalletra.fragment.JobxiuFragmentNew works = fragment(mainUI.getSupportFragmentManager(), com.zalletra.fragment.JobxiuFragmentNew.class);
        // linear_rb1 selects the works-show page; that page lives in the works fragment's child
        // manager, not the activity's, so the second lookup uses getChildFragmentManager.
        works.getView().findViewById(R.id.linear_rb1).performClick();
        return fragment(works.getChildFragmentManager(), com.zalletra.fragment.MyJobFragmenNew.class).getView().findViewById(R.id.listView);
    }

    /**
     * Returns the first added fragment of the given type, or null when there is none, which lets a
     * test assert that a fragment is gone; queued commits, such as one a click just made, are run
     * first so they are seen.
     */
    static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        manager.executePendingTransactions();
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Home, works tab, works-show page: the recommended works are listed with the praise ranking and the scene row at their places; a work opens its detail. */
    @Test
    public void worksShowListsWorksWithTheRankings() {
        // A stored KEY_REG_NUMBER is what makes these screens treat the pupil as signed in; the
        // logged-out tests leave it unset.
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        // Two recommended works plus one praise-rank row and one scene-rank row; with
        // worksSetRankNum 2 and weiSceneRankNum 3, the assertions below expect the rank rows at
        // list positions 1 and 2, between the two works.
        backend.answer("v3/mobile/recommend/query/recomend_works_set_list.mo", "{'returnCode':'0','data':{'worksSetRankNum':'2',"
                + "'weiSceneRankNum':'3','carouselImgList':[{'publicityUrl':'','publicityLink':'http://web.example/b'}],"
                + "'recommendWorksSetList':[{'timelineId':'9','authorMemberId':'5','memberName':'小红','title':'读后感','content':'很好看',"
                + "'praiseNum':'1','commentNum':'0','isPraise':'N','releaseDate':'2024-05-01'},{'timelineId':'10','authorMemberId':'6',"
                + "'memberName':'小兰','title':'日记','content':'下雨了','praiseNum':'0','commentNum':'0','isPraise':'N','releaseDate':'2024-04-30'}],"
                + "'worksSetPraiseRankList':[{'timelineId':'11','authorMemberId':'7','nickName':'小刚','title':'游记','content':'爬山','praiseNum':'8'}],"
                + "'weiSceneRankList':[{'wsId':'3','nickName':'小丽','wsUrl':'http://web.example/s','flowersNum':'12'}]}}");
        MainUI mainUI = Robolectric.buildActivity(MainUI.class).setup().get();
        ListView list = worksList(mainUI);
        // The expected count is 4: the two works plus the two rank rows; the adapter is waited on
        // through Backend.until because it is filled only after the reply is handled.
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4));
        // A ListView creates child rows only during layout, so the list is laid out with 3000 as
        // the size argument before getChildAt is used.
        Backend.layout(list, 3000);
        assertTrue(Backend.shows(list.getChildAt(0), "很好看"));
        // Child 1 holds the praise ranking as a nested list; its first row is built directly from
        // the inner adapter with getView.
        AdapterView<ListAdapter> rank = list.getChildAt(1).findViewById(R.id.listview_rank);
        assertTrue(Backend.shows(rank.getAdapter().getView(0, null, rank), "小刚"));
        AdapterView<ListAdapter> scene = list.getChildAt(2).findViewById(R.id.listview_xiu);
        // The first scene entry must show the first-place label.
        assertTrue(Backend.shows(scene.getAdapter().getView(0, null, scene), "第1名"));
        assertTrue(Backend.shows(list.getChildAt(3), "下雨了"));
        // With the rank rows at positions 1 and 2, tapping position 3 must open the second work,
        // timelineId 10, so positions have to be mapped past the inserted rows.
        shadowOf(list).performItemClick(3);
        Intent next = shadowOf(mainUI).getNextStartedActivity();
        assertEquals(FusionDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10", next.getStringExtra("timelineId"));
    }
    /** Works-show page with an expired log-in: the prompt's "确定" opens log-in, which leads back to the home screen. */
    @Test
    public void worksShowWithExpiredLogInAsksToLogInAgain() {
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        // returnCode -10 is the reply this test uses for an expired log-in; home reacts with a
        // dialog holding btn_login.
        backend.answer("v3/mobile/recommend/query/recomend_works_set_list.mo", "{'returnCode':'-10','returnMsg':''}");
        MainUI mainUI = Robolectric.buildActivity(MainUI.class).setup().get();
        worksList(mainUI);
        assertTrue(Backend.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_login).performClick();
        Intent next = shadowOf(mainUI).getNextStartedActivity();
        assertEquals(com.zalletra.main.loginAndRegset.LoginActivity.class.getName(), next.getComponent().getClassName());
        // The log-in screen is started with currentItem 66 from the works page, unlike the 3 the
        // check-in tab passes.
        assertEquals(66, next.getIntExtra("currentItem", 0));
        // Home finishes itself when it sends the pupil to log in.
        assertTrue(mainUI.isFinishing());
    }
    /** Home while logged out, check-in tab: it asks to log in, and its log-in tap opens the log-in screen. */
    @Test
    public void loggedOutCheckInTabOpensLogIn() {
        // No KEY_REG_NUMBER is stored here, so the check-in tab holds MyBookNoLoginFragment
        // instead of the course page.
        MainUI mainUI = Robolectric.buildActivity(MainUI.class).setup().get();
        mainUI.findViewById(R.id.btn_introduction).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View tab = fragment(mainUI.getSupportFragmentManager(), com.zalletra.fragment.MyBookNoLoginFragment.class).getView();
        assertTrue(Backend.shows(tab, "登录后可查看您的课程"));
        tab.findViewById(R.id.tv_login).performClick();
        Intent next = shadowOf(mainUI).getNextStartedActivity();
        assertEquals(com.zalletra.main.loginAndRegset.LoginActivity.class.getName(), next.getComponent().getClassName());
        // currentItem 3 is what this tab passes to the log-in screen.
        assertEquals(3, next.getIntExtra("currentItem", 0));
    }
    /** Logged out on the check-in tab, the pupil signs in and home shows again: the tab holds the signed-in course page, no longer the log-in prompt. */
    @Test
    public void checkInTabTurnsToTheCoursesAfterLoggingIn() {
        // The controller is kept so the same activity can be paused and resumed after signing in.
        org.robolectric.android.controller.ActivityController<MainUI> home = Robolectric.buildActivity(MainUI.class).setup();
        home.get().findViewById(R.id.btn_introduction).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Signing in is simulated by storing the number after the tab was built; pause and resume
        // make home look at it again, and idling lets the swap of fragments run.
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        home.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager manager = home.get().getSupportFragmentManager();
        // The logged-out fragment must be removed, not just hidden, because fragment() finds any
        // added instance.
        assertNull(fragment(manager, com.zalletra.fragment.MyBookNoLoginFragment.class));
        assertTrue(fragment(manager, com.zalletra.fragment.MyBookFragment.class).isVisible());
    }
    /** The JS web screen's share bridge: the page opens the share panel, which shows; sharing to WeChat fails here and the page's callback hears so. */
    @Test
    public void pageOpensTheSharePanelAndHearsTheShareFailed() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // ssrUrlList holds a pattern; the URL passed below contains /ssr/ and so matches it.
        StoreUtils.setProperty(app, "ssrUrlList", ".*/ssr/.*");
        // This call starts the web screen; its intent is taken back from the application's shadow
        // and used to build JSWebViewActivity.
        com.zalletra.utils.Utils.isOldWebview(app, Backend.url() + "ssr/lecture.html", 9);
        JSWebViewActivity activity = Robolectric.buildActivity(JSWebViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        android.webkit.WebView web = activity.findViewById(R.id.web_view);
        // The page reaches native code through the object registered under native_share; the test
        // calls it as the page would.
        com.zalletra.interfaces.ShareJavaScriptInterface bridge = (com.zalletra.interfaces.ShareJavaScriptInterface) shadowOf(web).getJavascriptInterface("native_share");
        // openPanel takes the single-quoted JSON the page sends; cb names the page function to
        // call with the result, and the returned string must contain 200.
        assertTrue(bridge.openPanel("{'type':'1','title':'读书','desc':'好书','imgUrl':'','link':'http://web.example/p','cb':'shared'}").contains("200"));
        // The panel is a dialog fragment added through the platform FragmentManager under the tag
        // share, so pending transactions are run before the lookup.
        activity.getFragmentManager().executePendingTransactions();
        com.zalletra.fragment.ShareFragment panel = (com.zalletra.fragment.ShareFragment) activity.getFragmentManager().findFragmentByTag("share");
        assertTrue(panel.getDialog().isShowing());
        // Sharing to the rel_wechat target fails in the test environment; the panel then removes
        // itself and reports the failure through cb.
        panel.getView().findViewById(R.id.rel_wechat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getFragmentManager().executePendingTransactions();
        assertNull(activity.getFragmentManager().findFragmentByTag("share"));
        // The callback is evaluated as javascript:shared(...) with a JSON string carrying result
        // fail and target wx_friend, wrapped in single quotes.
        assertEquals("javascript:shared('{\"result\":\"fail\",\"target\":\"wx_friend\"}')", shadowOf(web).getLastEvaluatedJavascript());
    }
    /** Reading energy, works page: it shows my work counts and lists my shows; a show opens its page. */
    @Test
    public void energyWorksPageShowsCountsAndShows() {
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        // myJobNum 3 feeds the work-count text and praiseNum 5 the praise count; the show list has
        // one entry whose wsUrl is passed on when tapped.
        backend.answer("v1/statistics/statisticsMyJob.mo", "{'returnCode':'0','data':{'myJobNum':3,'praiseNum':5,'comNum':2}}")
                .answer("v1/app/show/queryMemberShowList.mo", "{'returnCode':'0','data':{'list':[{'wsId':'4','wsUrl':'http://web.example/w4','wsCover':''}]}}");
        MyenergyValueActivity activity = Robolectric.buildActivity(MyenergyValueActivity.class).setup().get();
        Fragment energy = fragment(activity.getSupportFragmentManager(), com.zalletra.fragment.MyenergyValueFragment.class);
        // rl_bookDetail_plan switches the energy fragment to its works page, a ValueSATFragment in
        // its child manager.
        energy.getView().findViewById(R.id.rl_bookDetail_plan).performClick();
        View works = fragment(energy.getChildFragmentManager(), com.zalletra.fragment.ValueSATFragment.class).getView();
        android.widget.TextView count = works.findViewById(R.id.tv_zuopin_num);
        // The count is a sentence formatted around myJobNum, so the whole text is compared.
        assertTrue(Backend.until(() -> "已完成3份作品".equals(count.getText().toString())));
        assertTrue(Backend.shows(works.findViewById(R.id.tv_zan_num), "5"));
        AdapterView<ListAdapter> shows = works.findViewById(R.id.gridView_file);
        assertTrue(Backend.until(() -> shows.getAdapter() != null && shows.getAdapter().getCount() == 1));
        shadowOf(shows).performItemClick(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebShowActivity.class.getName(), next.getComponent().getClassName());
        // The tapped show's wsUrl travels as the jsp extra.
        assertEquals("http://web.example/w4", next.getStringExtra("jsp"));
    }
    /** Hot classes, reading-and-writing tab: it searches its own courses and lists them; one opens its detail with its start time. */
    @Test
    public void readingWritingTabListsItsCourses() {
        // courseType 4 is the type this test expects to open BookDetailNoTimeActivity.
        backend.answer("v2/app/main/courseList.mo", "{'returnCode':'0','data':{'page':'1','courseList':["
                + "{'productId':'80','courseTitle':'读写课','courseType':'4','courseStartTime':'2024-07-01'}]}}");
        HotClassActivity activity = Robolectric.buildActivity(HotClassActivity.class).setup().get();
        ((android.widget.RadioButton) activity.findViewById(R.id.rb_write)).setChecked(true);
        // Checking rb_write shows HotWriteMethodFragment, which requests its courses on its own.
        ListView list = fragment(activity.getSupportFragmentManager(), com.zalletra.fragment.HotWriteMethodFragment.class).getView().findViewById(R.id.list_view);
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        // The tab's request body must carry its own search term; the body is cloned because
        // reading a buffer consumes it, leaving the recorded request readable again.
        assertTrue(Backend.requests.stream().anyMatch(r -> r.getBody().clone().readUtf8().contains("读写结合")));
        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookDetailNoTimeActivity.class.getName(), next.getComponent().getClassName());
        // courseStartTime is copied from the tapped course into the intent.
        assertEquals("2024-07-01", next.getStringExtra("courseStartTime"));
    }

    /** Works-show page: un-liking a liked work keeps it shown as not liked after the list redraws. */
    @Test
    public void unlikedWorkStaysUnlikedAfterRedraw() {
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        // isPraise Y starts the work as liked; the save_praise reply with code 15 is what this
        // test answers to the un-like.
        backend.answer("v3/mobile/recommend/query/recomend_works_set_list.mo", "{'returnCode':'0','data':{'worksSetRankNum':'2',"
                + "'weiSceneRankNum':'3','carouselImgList':[{'publicityUrl':'','publicityLink':'http://web.example/b'}],"
                + "'recommendWorksSetList':[{'timelineId':'9','authorMemberId':'5','memberName':'小红','title':'读后感','content':'很好看',"
                + "'praiseNum':'1','commentNum':'0','isPraise':'Y','releaseDate':'2024-05-01'}],"
                + "'worksSetPraiseRankList':[{'timelineId':'11','authorMemberId':'7','nickName':'小刚','title':'游记','content':'爬山','praiseNum':'8'}],"
                + "'weiSceneRankList':[{'wsId':'3','nickName':'小丽','wsUrl':'http://web.example/s','flowersNum':'12'}]}}")
                .answer("v1/mobile/timeline/post/save_praise.mo", "{'returnCode':'15'}");
        MainUI mainUI = Robolectric.buildActivity(MainUI.class).setup().get();
        ListView list = worksList(mainUI);
        // Three rows now: the single work and the two rank rows.
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3));
        Backend.layout(list, 3000);
        // img_zan's selected state mirrors isPraise.
        assertTrue(list.getChildAt(0).findViewById(R.id.img_zan).isSelected());
        list.getChildAt(0).findViewById(R.id.tv_zan).performClick();
        // Once the request is recorded, idling runs whatever handling of the reply was posted to
        // the main looper, before the redraw.
        assertTrue(Backend.until(() -> Backend.last("v1/mobile/timeline/post/save_praise.mo") != null));
        shadowOf(Looper.getMainLooper()).idle();
        ((android.widget.BaseAdapter) list.getAdapter()).notifyDataSetChanged();
        Backend.layout(list, 3000);
        assertTrue(!list.getChildAt(0).findViewById(R.id.img_zan).isSelected());
        assertTrue(Backend.shows(list.getChildAt(0).findViewById(R.id.tv_zan), "0"));
    }

    /** The map course page (nothing shows it: put on a bare host): the pet's sign-in answering after the page was closed is let go. */
    @Test
    public void petSignInAnsweringAfterThePageClosedIsLetGo() throws InterruptedException {
        android.app.Application app = RuntimeEnvironment.getApplication();
        StoreUtils.setProperty(app, "KEY_REG_NUMBER", "1001");
        // isCheckIn is stored as true before the page is built.
        StoreUtils.setIschecked(app, "isCheckIn", true);
        backend.answer("v1/checkIn/insertCheckIn.mo", "{'returnCode':'0','data':{'powerValue':'5','continueTime':'3','totalPowerValue':'20'}}");
        // The reply's headers are held back 300 ms, so the request is recorded well before any
        // answer reaches the page.
        Backend.answers.get("v1/checkIn/insertCheckIn.mo").setHeadersDelay(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        org.robolectric.android.controller.ActivityController<android.support.v4.app.FragmentActivity> host =
                Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup();
        com.zalletra.fragment.MyDaoDuFragment page = new com.zalletra.fragment.MyDaoDuFragment();
        // A plain FragmentActivity hosts the page in android.R.id.content; commitNow adds it at
        // once, so its view exists for the next line.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.getView().findViewById(R.id.img_animal).performClick();
        // Waits at most 300 rounds of 10 ms, about 3 seconds, for the request to be recorded.
        for (int i = 0; i < 300 && Backend.last("v1/checkIn/insertCheckIn.mo") == null; i++) {
            Thread.sleep(10); // the request reaches the backend; its answer comes 300 ms later
        }
        assertTrue(Backend.last("v1/checkIn/insertCheckIn.mo") != null);
        // The host is destroyed while the reply is still held back.
        host.pause().stop().destroy();
        // 800 ms is longer than the 300 ms delay, so the reply has arrived, and idling runs what
        // it posted after the page is gone.
        Thread.sleep(800);
        shadowOf(Looper.getMainLooper()).idle();
        // No check-in result dialog, the one holding tv_num_day, may be shown for a closed page.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.findViewById(R.id.tv_num_day) != null));
    }
}
