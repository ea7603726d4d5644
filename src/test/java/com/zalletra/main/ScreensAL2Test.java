package com.zalletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalletra.utils.StoreUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Main-root screens A-L, second set: the timeline and its messages, hobbies, head pictures, lectures, the app's web pages. */
@RunWith(RobolectricTestRunner.class)
public class ScreensAL2Test {

    @Rule
    public final Backend backend = new Backend();

    /** Another pupil's timeline: the entries load under the header, the title names the pupil, an entry opens its detail. */
    @Test
    public void fusionListShowsAnotherPupilsTimeline() {
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        backend.answer("v1/mobile/timeline/query/get_memberid_timeline.mo", "{'returnCode':'0','data':[{'timelineId':'9',"
                + "'authorMemberId':'5','nickName':'小红','title':'读后感','content':'很好看','praiseNum':'1','commentNum':'0','isPraise':'N'}]}");
        FusionListActivity activity = Robolectric.buildActivity(FusionListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FusionListActivity.class).putExtra("memberId", "5")).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        assertEquals("小红的时光轴", ((TextView) activity.findViewById(R.id.main_top_title)).getText().toString());
        shadowOf(list).performItemClick(1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FusionDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9", next.getStringExtra("timelineId"));
    }

    /** Another pupil's timeline that came back empty: a pull at the bottom asks for nothing and does not crash. */
    @Test
    public void fusionListFooterPullOnAnEmptyTimeline() {
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        backend.answer("v1/mobile/timeline/query/get_memberid_timeline.mo", "{'returnCode':'0','data':[]}");
        FusionListActivity activity = Robolectric.buildActivity(FusionListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FusionListActivity.class).putExtra("memberId", "5")).setup().get();
        assertTrue(Backend.until(() -> Backend.requests("v1/mobile/timeline/query/get_memberid_timeline.mo").size() == 1
                && activity.findViewById(R.id.rela_nodate).getVisibility() == View.VISIBLE));
        activity.onFooterRefresh(activity.findViewById(R.id.main_pull_refresh));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Backend.requests("v1/mobile/timeline/query/get_memberid_timeline.mo").size());
    }

    /** The message list of the given type, loaded with one comment message on another pupil's work. */
    private FusionMessageActivity messages(String type) {
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        backend.answer("v1/message_center/get/push_message_list.mo", "{'returnCode':'0','data':[{'objectType':'2',"
                + "'timelineAuthorMemberId':'5','timelineId':'9','messageId':'3','nickName':'小红','content':'写得好','createDate':'今天'}]}");
        FusionMessageActivity activity = Robolectric.buildActivity(FusionMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FusionMessageActivity.class).putExtra("theTypeMsg", type)).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        return activity;
    }

    /** Message list (from the own timeline): the messages load; a comment message opens the work it is about. */
    @Test
    public void fusionMessagesListAndOpenTheWork() {
        FusionMessageActivity activity = messages("0");
        ListView list = activity.findViewById(R.id.listView);
        assertTrue(Backend.shows(list, "写得好"));
        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FusionDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("authorMemberId"));
    }

    /** The type "1" message list never offers the clear button, even with messages listed. */
    @Test
    public void fusionMessagesOfTypeOneOfferNoClear() {
        FusionMessageActivity activity = messages("1");
        assertEquals(View.GONE, activity.findViewById(R.id.main_top_right).getVisibility());
    }

    /** Loading more messages that brings an empty page keeps the clear button while messages stay listed. */
    @Test
    public void fusionMessagesEmptyLoadMoreKeepsTheClearButton() {
        FusionMessageActivity activity = messages("0");
        ListView list = activity.findViewById(R.id.listView);
        backend.answer("v1/message_center/get/push_message_list.mo", "{'returnCode':'0','data':[]}");
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        assertTrue(Backend.until(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_top_right).getVisibility());
    }

    /** Interests: the frame animation runs; no choice gets the app's message; two choices are sent, stored and the screen closes. */
    @Test
    public void hobbiesAnimateAndSendTheChoices() {
        backend.answer("v1/app/modifyMemberInfo.mo", "{'returnCode':'0','returnMsg':'ok'}");
        HobbiesSelectActivity activity = Robolectric.buildActivity(HobbiesSelectActivity.class).setup().windowFocusChanged(true).get();
        assertTrue(((android.graphics.drawable.AnimationDrawable) activity.findViewById(R.id.button).getBackground()).isRunning());
        activity.findViewById(R.id.btn_experience).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择你的兴趣，爱好", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.button1).performClick();
        activity.findViewById(R.id.button2).performClick();
        activity.findViewById(R.id.btn_experience).performClick();
        assertTrue(Backend.until(activity::isFinishing));
        assertEquals("文学,国学", StoreUtils.getProperty(activity, "interest"));
        assertTrue(Backend.last("v1/app/modifyMemberInfo.mo").getBody().readUtf8().contains("文学,国学"));
    }

    /** Today's first pictures (from the daily page): the tapped picture shows with its place in the set. */
    @Test
    public void dailyHeadImagesShowTheTappedOne() {
        java.util.ArrayList<com.zalletra.beanNew.DailyChapterDetailMp3ListBean> images = new java.util.ArrayList<>();
        for (int i = 0; i < 2; i++) {
            images.add(com.zalletra.utils.JsonUtil.parseJsonToBean("{\"img\":\"\"}", com.zalletra.beanNew.DailyChapterDetailMp3ListBean.class));
        }
        DailyHeadImgShowActivity activity = Robolectric.buildActivity(DailyHeadImgShowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DailyHeadImgShowActivity.class)
                        .putParcelableArrayListExtra("imageUrlList", images).putExtra("currentItem", 1)).setup().get();
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(Backend.shows(pager, "2/2"));
    }

    /** Lectures: the sections load; a section's "more" opens its full list. */
    @Test
    public void lecturesListSectionsAndOpenMore() {
        String lecture = "{'lectureId':'%d','name':'讲座%d','state':'已结束','icon':''}";
        backend.answer("v4/mobile/lecture/lectureList.mo", "{'returnCode':'0','data':[{'title':'','list':[]},{'title':'名家讲座','list':["
                + String.format(lecture, 1, 1) + "," + String.format(lecture, 2, 2) + "," + String.format(lecture, 3, 3) + "]}]}");
        LiveAndChairActviity activity = Robolectric.buildActivity(LiveAndChairActviity.class).setup().get();
        ListView list = activity.findViewById(R.id.swipe_target);
        assertTrue(Backend.until(() -> list.getAdapter().getCount() == 1));
        assertEquals("名师讲堂", ((TextView) activity.findViewById(R.id.main_top_title)).getText().toString());
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("名家讲座", ((TextView) row.findViewById(R.id.tv_type_title)).getText().toString());
        row.findViewById(R.id.tv_goto_more).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveAndChairOTAllListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("名家讲座", next.getStringExtra("title"));
    }

    /** Lectures: a reply with no sections empties the list; the next resume loads them again. */
    @Test
    public void lecturesReloadAfterAReplyWithNoSections() {
        String sections = "{'returnCode':'0','data':[{'title':'','list':[]},{'title':'名家讲座','list':["
                + "{'lectureId':'1','name':'讲座1','state':'已结束','icon':''}]}]}";
        backend.answer("v4/mobile/lecture/lectureList.mo", sections);
        org.robolectric.android.controller.ActivityController<LiveAndChairActviity> screen = Robolectric.buildActivity(LiveAndChairActviity.class).setup();
        ListView list = screen.get().findViewById(R.id.swipe_target);
        assertTrue(Backend.until(() -> list.getCount() == 1));
        backend.answer("v4/mobile/lecture/lectureList.mo", "{'returnCode':'0'}");
        screen.pause().resume();
        assertTrue(Backend.until(() -> "暂无数据".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertEquals(0, list.getCount());
        backend.answer("v4/mobile/lecture/lectureList.mo", sections);
        screen.pause().resume();
        assertTrue(Backend.until(() -> list.getCount() == 1));
    }

    /** A page the app serves itself (its address matches the stored list): opens in the JS web screen with the app's bridges. */
    @Test
    public void jsWebOpensTheAppsOwnPages() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        StoreUtils.setProperty(app, "ssrUrlList", ".*/ssr/.*");
        com.zalletra.utils.Utils.isOldWebview(app, Backend.url() + "ssr/lecture.html", 9);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(JSWebViewActivity.class.getName(), next.getComponent().getClassName());
        JSWebViewActivity activity = Robolectric.buildActivity(JSWebViewActivity.class, next).setup().get();
        android.webkit.WebView web = activity.findViewById(R.id.web_view);
        assertEquals(Backend.url() + "ssr/lecture.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getJavascriptInterface("native_nav") != null);
        activity.findViewById(R.id.tv_back).performClick();
        assertTrue(activity.isFinishing());
    }
    /** A link from the JS web screen's page to another site opens outside the app; a link on the page's own host stays in it. */
    @Test
    public void jsWebOpensLinksToOtherSitesOutsideTheApp() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        JSWebViewActivity activity = Robolectric.buildActivity(JSWebViewActivity.class,
                new Intent(app, JSWebViewActivity.class).putExtra("url", Backend.url() + "ssr/lecture.html")).setup().get();
        android.webkit.WebView web = activity.findViewById(R.id.web_view);
        assertTrue(!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, Backend.url() + "ssr/next.html"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://other.example/page.html"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("http://other.example/page.html", next.getDataString());
    }
}
