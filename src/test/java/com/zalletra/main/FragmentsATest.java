/*
 * Drives tabbed screens whose content lives in support fragments: each test answers the backend
 * paths a screen calls, builds the host activity, switches tab by a click or by checking a
 * RadioButton, then finds the fragment now shown and asserts on its list adapter, its texts or the
 * intent its rows start. The helpers commit pending fragment transactions before each lookup,
 * since a tab switch only queues one, and Backend.until runs the main looper while replies arrive.
 * Rows are read either through adapter getView calls, which need no layout, or from a RecyclerView
 * laid out 480 by 800 px.
 */
package com.zalletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalletra.utils.StoreUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Fragments with their hosts: each is opened from its host's tab/page and shows its backend data. */
@RunWith(RobolectricTestRunner.class)
public class FragmentsATest {

    /**
     * Gives each test empty replies and a fresh request log; paths a test does not answer get 404.
     */
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        // Stored after the rule's before and ahead of every activity build; the submitted-works
        // reply uses the same member number as its author.
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
    }

    /**
     * Commits queued transactions first, so the fragment a tab click just swapped into container
     * is the one found; throws a NullPointerException when the container holds no fragment.
     */
    private static View shown(android.support.v4.app.FragmentActivity activity, int container) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(container).getView();
    }

    /**
     * The same lookup for the fl_conter container of a child fragment manager, as used by the
     * tablet detail's left pane.
     */
    private static View shown(android.support.v4.app.FragmentManager manager) {
        manager.executePendingTransactions();
        return manager.findFragmentById(R.id.fl_conter).getView();
    }

    /**
     * Reads the count through the list view's adapter; -1 tells a list whose adapter is not yet
     * set apart from an empty one, so count(...) == 1 inside until keeps waiting until data
     * arrives.
     */
    private static int count(View view, int list) {
        ListAdapter adapter = ((AdapterView<ListAdapter>) view.findViewById(list)).getAdapter();
        return adapter == null ? -1 : adapter.getCount();
    }

    /** An ended course's detail: the plan tab lists its chapters, the teacher tab loads the teachers, the explanation tab its recommendations, the extension tab its packages (a video opens the player). */
    @Test
    public void endedCourseDetailTabs() {
        // answer returns the rule, so both paths are registered in one chain; the detail reply
        // carries one chapter, one recommendation and one type 1 package, which the tabs below
        // each expect.
        backend.answer("v3/product_course/product_course_detail.mo", "{'returnCode':'0','data':{'isShowMyChallenge':'0',"
                + "'courseDetail':{'productId':'78','courseTitle':'水浒传','courseStatus':'4','discountedPrice':'0.00','teacherSynopsis':'名师'},"
                + "'coverVideoImgList':[{'imgUrl':'','VID':''}],'courseHourList':[],'chapterList':[{'productChapterTitle':'第一回',"
                + "'introduction':'好汉','state':'1','jobNum':'0'}],'recommendCourseList':[{'productId':'79','courseTitle':'三国','courseType':'4'}],"
                + "'dataPackageList':[{'dataPackageName':'导读视频','dataPackageType':'1','dataPackageSource':'v77','datePackageLevel':'2'}]}}")
                .answer("v3/product_course/get_famous_teacher_info.mo", "{'returnCode':'0','data':[{'templateType':'1',"
                        + "'templateDataContent':{'title':'王老师','content':'特级教师'}}]}");
        BookDetailActivityT activity = Robolectric.buildActivity(BookDetailActivityT.class,
                new Intent(RuntimeEnvironment.getApplication(), BookDetailActivityT.class).putExtra("title", "水浒传").putExtra("courseId", "78")).setup().get();
        // Waits, running the looper, until fl_conter holds a fragment; shown would throw before
        // then.
        assertTrue(Backend.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_conter) != null));
        assertEquals(1, count(shown(activity, R.id.fl_conter), R.id.lv_plan_content));

        activity.findViewById(R.id.rl_bookDetail_teacher).performClick();
        View teacher = shown(activity, R.id.fl_conter);
        // The teacher tab loads on its own request; one template entry in its reply gives one row.
        assertTrue(Backend.until(() -> count(teacher, R.id.teacher_ls) == 1));
        assertTrue(Backend.last("v3/product_course/get_famous_teacher_info.mo").getPath().contains("params="));

        activity.findViewById(R.id.rl_bookDetail_shuoming).performClick();
        View explanation = shown(activity, R.id.fl_conter);
        assertEquals("水浒传", ((TextView) explanation.findViewById(R.id.book_detail_title)).getText().toString());
        AdapterView<?> recommended = explanation.findViewById(R.id.gridView);
        // Item 0 is the only recommendation, productId 79, whose detail must open as
        // BookDetailNoTimeActivity.
        shadowOf(recommended).performItemClick(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookDetailNoTimeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("79", next.getStringExtra("courseId"));

        activity.findViewById(R.id.rl_bookDetail_means).performClick();
        AdapterView<ListAdapter> files = shown(activity, R.id.fl_conter).findViewById(R.id.gridView_file);
        // Builds row 0 straight from the adapter with no convertView, so its click handlers can be
        // used without laying out the grid.
        View row = files.getAdapter().getView(0, null, files);
        assertEquals("导读视频", ((TextView) row.findViewById(R.id.tv_name1)).getText().toString());
        // The package is of type 1, so the click must start the video player with its
        // dataPackageSource v77 as vid.
        row.findViewById(R.id.rel_01).performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.easefun.polyvsdk.video.VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("v77", video.getStringExtra("vid"));
    }

    /** An ended course without times: plan tab lists the chapters, extension tab the packages (a recorded live opens its page), explanation tab the title. */
    @Test
    public void endedCourseNoTimeTabs() {
        backend.answer("v2/product_course/nolimit_product_course_detail.mo", "{'returnCode':'0','data':{'courseDetail':{'productId':'77',"
                + "'courseTitle':'西游记','courseStatus':'4','discountedPrice':'9.90'},'coverVideoImgList':[{'imgUrl':'','VID':''}],"
                + "'recommendCourseList':[],'courseHourList':[],'chapterList':[{'productChapterTitle':'第一回','introduction':'取经',"
                + "'state':'1','jobNum':'0'}],'dataPackageList':[{'dataPackageName':'直播回放','dataPackageType':'4',"
                + "'dataPackageSource':'http://live.example/1','datePackageLevel':'1'}]}}");
        BookDetailNoTimeActivity activity = Robolectric.buildActivity(BookDetailNoTimeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookDetailNoTimeActivity.class).putExtra("courseId", "77")).setup().get();
        assertTrue(Backend.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_conter) != null));
        assertEquals(1, count(shown(activity, R.id.fl_conter), R.id.lv_plan_content));

        ((RadioButton) activity.findViewById(R.id.rb_tuozhan)).setChecked(true);
        // Checking the RadioButton, not clicking it, is what switches the tab here; shown then
        // commits the swap.
        View files = shown(activity, R.id.fl_conter);
        AdapterView<ListAdapter> grid = files.findViewById(R.id.gridView_file);
        View row = grid.getAdapter().getView(0, null, grid);
        assertEquals("直播回放", ((TextView) row.findViewById(R.id.tv_name1)).getText().toString());
        // A type 4 package opens AutoTitleActivity with its source as url, unlike the type 1 video
        // in the test above.
        row.findViewById(R.id.rel_01).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AutoTitleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://live.example/1", next.getStringExtra("url"));

        ((RadioButton) activity.findViewById(R.id.rb_shuoming)).setChecked(true);
        assertEquals("西游记", ((TextView) shown(activity, R.id.fl_conter).findViewById(R.id.book_detail_title)).getText().toString());
    }

    /** An ended course without times: a row drawn into the view of a chapter with works (its label "修改作品") shows the upload label. */
    @Test
    public void noTimePlanRowReusedFromAnEditedChapterShowsTheUploadLabel() {
        // Chapter 0 has jobNum 2 and chapter 1 jobNum 0; the test holds that the labels follow
        // these as 修改作品 and 上传作品.
        backend.answer("v2/product_course/nolimit_product_course_detail.mo", "{'returnCode':'0','data':{'courseDetail':{'productId':'77',"
                + "'courseTitle':'西游记','courseStatus':'4','discountedPrice':'9.90'},'coverVideoImgList':[{'imgUrl':'','VID':''}],"
                + "'recommendCourseList':[],'courseHourList':[],'chapterList':[{'introduction':'取经','state':'1','jobNum':'2'},"
                + "{'introduction':'归来','state':'2','jobNum':'0'}],'dataPackageList':[]}}");
        BookDetailNoTimeActivity activity = Robolectric.buildActivity(BookDetailNoTimeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookDetailNoTimeActivity.class).putExtra("courseId", "77")).setup().get();
        assertTrue(Backend.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_conter) != null));
        AdapterView<ListAdapter> plan = shown(activity, R.id.fl_conter).findViewById(R.id.lv_plan_content);
        View row = plan.getAdapter().getView(0, null, plan);
        assertEquals("修改作品", ((TextView) row.findViewById(R.id.tv_examine_detailsww)).getText().toString());
        // Passes row 0's view back as convertView, so the adapter's reuse path must reset the
        // label rather than keep 修改作品 from chapter 0.
        row = plan.getAdapter().getView(1, row, plan);
        assertEquals("上传作品", ((TextView) row.findViewById(R.id.tv_examine_detailsww)).getText().toString());
    }

    /**
     * Commits queued transactions, then returns the view of the first fragment of type in manager,
     * or null if none is there; used for hosts whose pages are not looked up by container id.
     */
    private static <T extends android.support.v4.app.Fragment> View page(android.support.v4.app.FragmentManager manager, Class<T> type) {
        manager.executePendingTransactions();
        for (android.support.v4.app.Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * Lays the RecyclerView out 480 by 800 px so that it creates its row views; without this
     * getChildAt(0) has no row and Backend.shows finds no text.
     */
    private static RecyclerView laidOut(View page, int id) {
        RecyclerView list = page.findViewById(id);
        Backend.layout(list, 800);
        return list;
    }

    /** Achievements, class-work tab: the class achievements from the same load are listed; one opens its page. */
    @Test
    public void classWorkTabListsTheClassAchievements() {
        // memberList is empty and classList has one entry; the class-work tab lists the class
        // entries from this one load.
        backend.answer("v1/mobile/achievement/my_achievement_list.mo", "{'returnCode':'0','data':{'trueName':'小明','memberList':[],"
                + "'classList':[{'achievementTitle':'阅读班','achievementThumbnailUrl':'','achievementUrl':'http://web.example/c1'}]}}");
        MyAchievementActivity activity = Robolectric.buildActivity(MyAchievementActivity.class).setup().get();
        activity.findViewById(R.id.btn_classjob).performClick();
        View page = page(activity.getSupportFragmentManager(), com.zalletra.fragment.ClassJobFragment.class);
        assertTrue(Backend.until(() -> ((RecyclerView) page.findViewById(R.id.swipe_target)).getAdapter() != null));
        // The first laid-out child is the single class achievement, whose click must open
        // AdWebActivity at its achievementUrl.
        laidOut(page, R.id.swipe_target).getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://web.example/c1", next.getStringExtra("url"));
    }

    /** Vouchers: the usable, the pending and the used tab each load and list their vouchers. */
    @Test
    public void voucherTabsListTheirVouchers() {
        // Each of the three tabs gets this one reply, since replies match the path whatever the
        // query, so each must list the same voucher.
        backend.answer("v1/mobile/coupon/query/list.mo", "{'returnCode':'0','data':{'total':'1','list':[{'couponAmount':'30.05','couponStatus':'3',"
                + "'couponName':'满减券','couponInstructions':'全场通用','effectiveTime':'2024-06-01','limitAmount':'满100可用'}]}}");
        MyVoucherActivity activity = Robolectric.buildActivity(MyVoucherActivity.class).setup().get();
        View using = page(activity.getSupportFragmentManager(), com.zalletra.fragment.VoucherUsingFragment.class);
        assertTrue(Backend.until(() -> Backend.shows(laidOut(using, R.id.recy), "满减券")));
        activity.findViewById(R.id.btn_villusefragment).performClick();
        Button pending = activity.findViewById(R.id.btn_villusefragment);
        // The pending tab's button shows the count from the reply, whose total is 1; waiting on it
        // gives the tab time to load.
        assertTrue(Backend.until(() -> "待生效(1)".equals(pending.getText().toString())));
        View later = page(activity.getSupportFragmentManager(), com.zalletra.fragment.VoucherVillUseFragment.class);
        // Checked without until: the test counts on the pending list being filled once the button
        // shows its count.
        assertTrue(Backend.shows(laidOut(later, R.id.recy), "满减券"));
        activity.findViewById(R.id.btn_usedfragment).performClick();
        View used = page(activity.getSupportFragmentManager(), com.zalletra.fragment.VoucherUsedFragment.class);
        assertTrue(Backend.until(() -> Backend.shows(laidOut(used, R.id.recy), "满减券")));
    }

    /** Works, submitted tab: my works are listed and one opens its detail. */
    @Test
    public void submittedWorksListMyWorks() {
        // One timeline entry whose author is the stored member 1001; timelineId 9 is what its
        // detail must receive.
        backend.answer("v1/mobile/timeline/query/get_memberid_timeline.mo", "{'returnCode':'0','data':[{'timelineId':'9','authorMemberId':'1001',"
                + "'nickName':'小明','title':'读后感','content':'很好看','createDate':'2024-05-01','praiseNum':'1','commentNum':'0','isPraise':'N'}]}");
        NooSubmitActivity activity = Robolectric.buildActivity(NooSubmitActivity.class).setup().get();
        activity.findViewById(R.id.rb_right).performClick();
        View page = page(activity.getSupportFragmentManager(), com.zalletra.fragment.MyJobFragment.class);
        ListView list = page.findViewById(R.id.listView);
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        // getView with no convertView draws row 0 without a layout pass, so its content text can
        // be checked.
        assertTrue(Backend.shows(list.getAdapter().getView(0, null, list), "很好看"));
        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FusionDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9", next.getStringExtra("timelineId"));
    }

    /** My courses, ended tab: the ended courses are listed under the advert row; a no-time course opens its detail. */
    @Test
    public void endedCoursesListed() {
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "email", "a@b.cn");
        backend.answer("v2/app/main/myCourseListV2.mo", "{'returnCode':'0','data':{'page':'1','courseList':[{'productId':'77',"
                + "'courseName':'西游记','targetType':'4','courseCover':'','nextStartTime':''}]}}");
        MyBookActivity activity = Robolectric.buildActivity(MyBookActivity.class).setup().get();
        activity.findViewById(R.id.support).performClick();
        View page = page(activity.getSupportFragmentManager(), com.zalletra.fragment.CourseBookEndFragment.class);
        ListView list = page.findViewById(R.id.listView);
        // Two rows for one course: the advert row comes first, so the course itself sits at
        // position 1 below.
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        shadowOf(list).performItemClick(1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookDetailNoTimeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("77", next.getStringExtra("courseId"));
    }

    /** Reading energy: its taste tab loads the reading taste and shows each share. */
    @Test
    public void energyTasteTabShowsTheShares() {
        // Six shares summing to 100; language 30 must show as 30% and as a progress of 30, society
        // 20 as 20%.
        backend.answer("v1/statistics/readTaste.mo", "{'returnCode':'0','data':{'language':'30','society':'20','art':'10',"
                + "'math':'15','science':'15','education':'10'}}");
        MyenergyValueActivity activity = Robolectric.buildActivity(MyenergyValueActivity.class).setup().get();
        View energy = page(activity.getSupportFragmentManager(), com.zalletra.fragment.MyenergyValueFragment.class);
        // A click on this row moves the fragment's ViewPager to page 2, where the taste page sits.
        energy.findViewById(R.id.rl_bookDetail_teacher).performClick();
        assertEquals(2, ((ViewPager) energy.findViewById(R.id.viewPager)).getCurrentItem());
        // The taste page is a child of the first top-level fragment, so it is looked up in that
        // fragment's child manager.
        View taste = page(activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager(),
                com.zalletra.fragment.MyTasteFragment.class);
        TextView language = taste.findViewById(R.id.tv_code_1);
        assertTrue(Backend.until(() -> "30%".equals(language.getText().toString())));
        assertEquals("20%", ((TextView) taste.findViewById(R.id.tv_code_2)).getText().toString());
        assertEquals(30, ((android.widget.ProgressBar) taste.findViewById(R.id.my_progress_1)).getProgress());
    }

    /** Hot classes, reading-method tab: its courses are listed and one opens its detail. */
    @Test
    public void readingMethodTabListsItsCourses() {
        backend.answer("v2/app/main/courseList.mo", "{'returnCode':'0','data':{'page':'1','courseList':["
                + "{'productId':'78','courseTitle':'朗读法','courseType':'1'}]}}");
        HotClassActivity activity = Robolectric.buildActivity(HotClassActivity.class).setup().get();
        ((RadioButton) activity.findViewById(R.id.rb_read)).setChecked(true);
        // Checking rb_read selects the reading-method tab; page finds its fragment among the
        // host's fragments.
        View page = page(activity.getSupportFragmentManager(), com.zalletra.fragment.HotReadMethodFragment.class);
        ListView list = page.findViewById(R.id.list_view);
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        // The only course, productId 78 of courseType 1, must open BookDetailActivityT.
        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookDetailActivityT.class.getName(), next.getComponent().getClassName());
        assertEquals("78", next.getStringExtra("courseId"));
    }

    /** Hot classes, reading-method and reading-writing tabs: a later page that fails keeps the pages shown, and the next pull asks for it again. */
    @Test
    public void failedLaterPageKeepsTheLoadedPages() {
        String path = "v2/app/main/courseList.mo";
        int[] tabs = {R.id.rb_read, R.id.rb_write};
        Class<?>[] kinds = {com.zalletra.fragment.HotReadMethodFragment.class, com.zalletra.fragment.HotWriteMethodFragment.class};
        // Runs the same script for each tab with its own host activity; answers persist across
        // passes within this test, so each pass first resets the reply to the course 78 page.
        for (int i = 0; i < tabs.length; i++) {
            backend.answer(path, "{'returnCode':'0','data':{'page':'2','courseList':[{'productId':'78','courseTitle':'朗读法','courseType':'1'}]}}");
            org.robolectric.android.controller.ActivityController<HotClassActivity> host = Robolectric.buildActivity(HotClassActivity.class).setup();
            HotClassActivity activity = host.get();
            ((RadioButton) activity.findViewById(tabs[i])).setChecked(true);
            activity.getSupportFragmentManager().executePendingTransactions();
            com.zalletra.base.BaseFragment tab = null;
            for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Keeps the last fragment of this tab's class; a null tab would fail at getView
                // below.
                tab = kinds[i].isInstance(f) ? (com.zalletra.base.BaseFragment) f : tab;
            }
            com.zalletra.base.BaseFragment page = tab;
            ListView list = page.getView().findViewById(R.id.list_view);
            com.zalletra.view.PullToRefreshView pull = page.getView().findViewById(R.id.main_pull_refresh_view);
            assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
            // The tab's progress dialog is read by reflection from its dialogProgress field; its
            // closing marks that a request has been handled.
            android.app.Dialog waiting = org.robolectric.util.ReflectionHelpers.getField(page, "dialogProgress");
            // Without an answer, Backend replies 404 to the next request on this path.
            Backend.answers.remove(path); // page 2 fails
            ((com.zalletra.view.PullToRefreshView.OnFooterRefreshListener) page).onFooterRefresh(pull);
            // until returns once the dialog is gone; the list must still hold its one row, which
            // the count of 2 below depends on.
            assertTrue(Backend.until(() -> !waiting.isShowing()));
            backend.answer(path, "{'returnCode':'0','data':{'page':'2','courseList':[{'productId':'79','courseTitle':'默读法','courseType':'1'}]}}");
            ((com.zalletra.view.PullToRefreshView.OnFooterRefreshListener) page).onFooterRefresh(pull);
            // The retried page adds course 79, giving a count of 2 only if the failed attempt left
            // the first row in place.
            assertTrue(Backend.until(() -> !waiting.isShowing() && list.getAdapter().getCount() == 2));
            // Destroys this host so its fragments are gone before the next tab's host is built.
            host.pause().stop().destroy();
        }
    }

    /**
     * Intent for the tablet detail of course 78; the two tests below pass courseType 0 and 4 and
     * answer a different detail path for each.
     */
    private static Intent pad(String courseType) {
        return new Intent(RuntimeEnvironment.getApplication(), BookDetailActivityTPad.class).putExtra("title", "水浒传")
                .putExtra("courseId", "78").putExtra("moocClassId", "0").putExtra("courseType", courseType);
    }

    /** Tablet course detail: its centre page loads the course; the plan tab of a course not yet ended asks to sign up. */
    @Test
    public void padDetailShowsTheCourseAndAnEmptyPlan() {
        // courseStatus 2 is not ended and the reply has no chapterList; the centre page must offer
        // sign-up and the plan tab a sign-up prompt.
        backend.answer("v3/product_course/product_course_detail.mo", "{'returnCode':'0','data':{'courseDetail':{'productId':'78',"
                + "'courseTitle':'水浒传','courseStatus':'2','discountedPrice':'0.00'},'coverVideoImgList':[{'imgUrl':'','VID':''}],"
                + "'recommendCourseList':[],'courseHourList':[]}}");
        BookDetailActivityTPad activity = Robolectric.buildActivity(BookDetailActivityTPad.class, pad("0")).setup().get();
        View centre = page(activity.getSupportFragmentManager(), com.zalletra.fragment.BookDetailPadFragment.class);
        // The left pane's fragment holds its own child manager, whose fl_conter the detail pages
        // are swapped into.
        android.support.v4.app.FragmentManager inner = activity.getSupportFragmentManager().findFragmentById(R.id.fl_left_conter).getChildFragmentManager();
        assertTrue(Backend.until(() -> inner.findFragmentById(R.id.fl_conter) != null));
        assertEquals("水浒传", ((TextView) shown(inner).findViewById(R.id.book_detail_title)).getText().toString());
        assertEquals("我要报名", ((TextView) centre.findViewById(R.id.btn_apply)).getText().toString());
        // A click on the centre page's plan row swaps the inner pane to the plan, which
        // shown(inner) commits before tv_plan is read.
        centre.findViewById(R.id.rl_bookDetail_plan).performClick();
        assertEquals("点击下方\"我要报名\"", ((TextView) shown(inner).findViewById(R.id.tv_plan)).getText().toString());
    }

    /** Tablet course detail without times: an ended course opens on its plan, listing the chapters. */
    @Test
    public void padNoTimeDetailListsThePlan() {
        backend.answer("v2/product_course/nolimit_product_course_detail.mo", "{'returnCode':'0','data':{'courseDetail':{'productId':'78',"
                + "'courseTitle':'水浒传','courseStatus':'4','discountedPrice':'9.90'},'coverVideoImgList':[{'imgUrl':'','VID':''}],"
                + "'recommendCourseList':[],'courseHourList':[],'chapterList':[{'productChapterTitle':'第一回','introduction':'好汉',"
                + "'state':'1','jobNum':'0'}]}}");
        // With courseType 4 the screen must request the no-time detail path answered above;
        // courseStatus 4 marks the course ended, so it opens on the plan.
        BookDetailActivityTPad activity = Robolectric.buildActivity(BookDetailActivityTPad.class, pad("4")).setup().get();
        android.support.v4.app.FragmentManager inner = activity.getSupportFragmentManager().findFragmentById(R.id.fl_left_conter).getChildFragmentManager();
        assertTrue(Backend.until(() -> inner.findFragmentById(R.id.fl_conter) != null));
        assertEquals(1, count(shown(inner), R.id.lv_plan_content));
    }

    /** No-time chapter page (from an unfinished job): its explanation page lists the chapter's sections, one row per template type. */
    @Test
    public void noTimeChapterListsItsSections() {
        // Six templates, types 1 to 6, each with a title that its row must show in the same order.
        backend.answer("v2/product_course/nolimit_product_chapter_detail.mo", "{'returnCode':'0','data':{'courseTitle':'散文',"
                + "'productChapterTitle':'荷塘月色','moocChapterId':'66','chaptersFileVideoList':[],'templateList':[{'templateType':'1',"
                + "'templateDataContent':{'title':'学习目标','content':'朗读全文'}},{'templateType':'2','templateDataContent':{'title':'为何读'}},"
                + "{'templateType':'3','templateDataContent':{'title':'书单','detail':[]}},{'templateType':'4','templateDataContent':{'title':'插图'}},"
                + "{'templateType':'5','templateDataContent':{'title':'参考'}},{'templateType':'6','templateDataContent':{'title':'问答'}}]}}");
        PlanDetailNoTimeActivity activity = Robolectric.buildActivity(PlanDetailNoTimeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlanDetailNoTimeActivity.class).putExtra("zuopintype", "0")
                        .putExtra("memberId", "1001").putExtra("moocChaptersid", "55").putExtra("isSubmitAudioJob", "0")).setup().get();
        assertTrue(Backend.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_conter) != null));
        AdapterView<ListAdapter> list = shown(activity, R.id.fl_conter).findViewById(R.id.lv_bookdetail_shuoming_fragment);
        String[] titles = {"学习目标", "为何读", "书单", "插图", "参考", "问答"};
        for (int i = 0; i < titles.length; i++) {
            // titles[i] is the failure message, naming the row whose template did not draw its
            // title.
            assertTrue(titles[i], Backend.shows(list.getAdapter().getView(i, null, list), titles[i]));
        }
    }
}
