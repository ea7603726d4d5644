/*
 * Exercises the live-class screens under Robolectric, each built from the Intent the screen before
 * it started. Every test starts with member 1001 signed in and a course list whose running and
 * ended lists both hold the CHAPTER row. row() waits for a ViewPager page to fill and hands back
 * its first row for clicking. Other answers (detail, ranking) are registered per test, so a test
 * that registers none sees its requests go unanswered. The last test checks that the sign-in
 * dialog's delayed close survives its host being stopped and destroyed.
 */
package com.zalletra.main.liveCourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalletra.main.Backend;
import com.zalletra.main.R;
import com.zalletra.main.liveCourse.activity.LiveForbidSubmitJobActivity;
import com.zalletra.main.liveCourse.activity.LiveRoomActivity;
import com.zalletra.main.liveCourse.activity.RankActivity;
import com.zalletra.main.liveCourse.activity.ReadMethodLiveCourseActivity;
import com.zalletra.main.liveCourse.activity.ReadMethodLiveCourseDetailActivity;
import com.zalletra.main.liveCourse.activity.SummerLiveCourseActivity;
import com.zalletra.main.liveCourse.activity.SummerLiveCourseDetailActivity;
import com.zalletra.main.liveCourse.fragment.GetCodeDialogFragment;
import com.zalletra.utils.StoreUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;

import java.time.Duration;
import java.util.Arrays;

/** Live classes: the course lists, a chapter's details, the live room, the class rank and the live homework. */
@RunWith(RobolectricTestRunner.class)
public class LiveCourseTest {
    /**
     * LIST and DETAIL are request paths; Backend.answer, Backend.requests and Backend.last all
     * match on them.
     */
    private static final String LIST = "v1/app/read_method_live/query/reading_course_living_list.mo";
    private static final String DETAIL = "v1/app/read_method_live/query/live_course_detail.mo";
    /**
     * One chapter object, placed in both progressList and endList, so page 0 and page 1 each get
     * one row with roomId 1001 and title 第一讲.
     */
    private static final String CHAPTER = "{'productChapterId':'56','title':'第一讲','teacherName':'王老师',"
            + "'startCourseTime':'05-01 19:00','rownum':'1','isAllow':'1','roomId':'1001','userName':'小明','sign':'s',"
            + "'isExpire':'0','roomToken':'t','sessionId':''}";

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        // Registered before every test, so each list screen has rows on both pages.
        backend.answer(LIST, "{'returnCode':'0','data':{'courseTitle':'阅读方法特训课','courseContinuDate':'5月',"
                + "'progressList':[" + CHAPTER + "],'endList':[" + CHAPTER + "]}}");
    }

    /**
     * Polls until the pager child at index `page` holds a RecyclerView with at least one row, then
     * returns the first row. The one-slot array carries the list out of the lambda, which cannot
     * assign a local variable. The result of until is not checked, so if no rows ever appear the
     * return line hits a null list or an empty one.
     */
    private static View row(Activity activity, int page) {
        RecyclerView[] lists = new RecyclerView[1];
        Backend.until(() -> {
            android.support.v4.view.ViewPager pager = activity.findViewById(R.id.viewpager);
            View child = pager.getChildAt(page);
            lists[0] = child == null ? null : child.findViewById(R.id.recyclerView);
            return lists[0] != null && lists[0].getChildCount() > 0;
        });
        return lists[0].getChildAt(0);
    }

    @Test
    public void readingCourseEntersTheLiveRoomWhichCannotBeReached() {
        ReadMethodLiveCourseActivity list = Robolectric.buildActivity(ReadMethodLiveCourseActivity.class,
                new Intent().putExtra("moocClassId", "7")).setup().get();
        // The state button of the running chapter's row enters the live room.
        row(list, 0).findViewById(R.id.tv_course_state).performClick();
        Intent room = shadowOf(list).getNextStartedActivity();
        assertEquals(LiveRoomActivity.class.getName(), room.getComponent().getClassName());
        // The room id comes from CHAPTER's roomId.
        assertEquals("1001", room.getStringExtra("roomId"));

        Robolectric.buildActivity(LiveRoomActivity.class, room).setup();
        // The room cannot reach a live server here, so the screen reports this toast.
        assertTrue(Backend.until(() -> "无法连接直播服务器".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void readingChapterDetailLeadsToTheClosedHomework() {
        // With these fields (jobStatusNew 2, jobSubmitStatus 0), the detail screen labels the
        // homework 未提交, and tapping it opens the screen that allows no submission.
        backend.answer(DETAIL, "{'returnCode':'0','data':{'roomId':'1001','jobStatusNew':'2','jobSubmitStatus':'0',"
                + "'isExpire':'0','isStudyReport':'1','liveStatus':'1','isAllow':'1','moocClassChapterId':'9',"
                + "'liveStartTime':'19:00','jobDesc':{'title':'读后感','content':'写一段话'},'dataPackage':[]}}");
        ReadMethodLiveCourseActivity list = Robolectric.buildActivity(ReadMethodLiveCourseActivity.class,
                new Intent().putExtra("moocClassId", "7")).setup().get();
        row(list, 0).findViewById(R.id.tv_course_detail).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(ReadMethodLiveCourseDetailActivity.class.getName(), intent.getComponent().getClassName());

        ReadMethodLiveCourseDetailActivity detail = Robolectric.buildActivity(ReadMethodLiveCourseDetailActivity.class, intent).setup().get();
        assertTrue(Backend.until(() -> Backend.shows(detail.findViewById(R.id.tv_job_state), "未提交")));
        // 第一讲 does not appear in the detail answer, so the chapter title must reach this screen
        // from the list.
        assertTrue(Backend.shows(detail.getWindow().getDecorView(), "第一讲"));
        detail.findViewById(R.id.ll_job).performClick();
        Intent job = shadowOf(detail).getNextStartedActivity();
        assertEquals(LiveForbidSubmitJobActivity.class.getName(), job.getComponent().getClassName());

        LiveForbidSubmitJobActivity forbid = Robolectric.buildActivity(LiveForbidSubmitJobActivity.class, job).setup().get();
        // The job content 写一段话 comes from jobDesc in the detail answer, and the title again from
        // the chapter.
        assertTrue(Backend.shows(forbid.getWindow().getDecorView(), "写一段话"));
        assertTrue(Backend.shows(forbid.getWindow().getDecorView(), "第一讲"));
    }

    @Test
    public void detailScreensTakeTheClassroomButtonBeforeTheirDetailsArrive() {
        // the detail request finds no answer, so the live (0) and replay (1) buttons are tapped without details
        for (int type = 0; type < 2; type++) {
            // Four runs in all: each detail screen with type 0 and with type 1.
            for (Class<? extends Activity> screen : Arrays.asList(ReadMethodLiveCourseDetailActivity.class, SummerLiveCourseDetailActivity.class)) {
                // The count before building, so the wait below detects this screen's own DETAIL
                // request and not an earlier one.
                int asked = Backend.requests(DETAIL).size();
                Activity detail = Robolectric.buildActivity(screen, new Intent().putExtra("type", type)
                        .putExtra("moocClassId", "7").putExtra("productChaperId", "56")).setup().get();
                assertTrue(Backend.until(() -> Backend.requests(DETAIL).size() > asked));
                // Lets the unanswered request's callback, if any, run before the tap.
                shadowOf(Looper.getMainLooper()).idle();
                detail.findViewById(R.id.tv_join_living_bach).performClick();
                // Without details, the classroom button must start nothing.
                assertNull(shadowOf(detail).getNextStartedActivity());
            }
        }
    }

    @Test
    public void classRankWithoutAnOwnScoreStillListsTheRanking() {
        // No myIntegral field, only the ranking list.
        backend.answer("v1/app/read_method_live/query/get_integral_ranking.mo", "{'returnCode':'0','data':{"
                + "'integralRanking':[{'sortCode':'1','nickName':'小红','integralValue':'50'},{'sortCode':'2','nickName':'小刚','integralValue':'30'}]}}");
        RankActivity rank = Robolectric.buildActivity(RankActivity.class, new Intent().putExtra("moocClassId", "7")).setup().get();
        RecyclerView ranking = rank.findViewById(R.id.recyclerview);
        // One row for each of the two integralRanking entries.
        assertTrue(Backend.until(() -> ranking.getChildCount() == 2));
    }

    @Test
    public void summerCourseShowsAChapterAndTheClassRank() {
        // answer returns the Backend, so the two registrations chain.
        backend.answer(DETAIL, "{'returnCode':'0','data':{'roomId':'1001','jobStatusNew':'0','isExpire':'0',"
                + "'isStudyReport':'2','liveStatus':'3','isAllow':'1','liveStartTime':'19:00','jobDesc':{},'dataPackage':[]}}")
                .answer("v1/app/read_method_live/query/get_integral_ranking.mo", "{'returnCode':'0','data':{"
                + "'myIntegral':{'sortCode':'2','nickName':'小明','integralValue':'30'},"
                + "'integralRanking':[{'sortCode':'1','nickName':'小红','integralValue':'50'},{'sortCode':'2','nickName':'小明','integralValue':'30'}]}}");
        SummerLiveCourseActivity list = Robolectric.buildActivity(SummerLiveCourseActivity.class,
                new Intent().putExtra("moocClassId", "7")).setup().get();
        // Page 1's first row opens the chapter detail.
        row(list, 1).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(SummerLiveCourseDetailActivity.class.getName(), intent.getComponent().getClassName());
        SummerLiveCourseDetailActivity detail = Robolectric.buildActivity(SummerLiveCourseDetailActivity.class, intent).setup().get();
        // Waiting for the DETAIL request first makes sure the text "回放" was drawn after the detail
        // answer arrived.
        assertTrue(Backend.until(() -> Backend.last(DETAIL) != null && Backend.shows(detail.getWindow().getDecorView(), "回放")));

        // The rank button sits on the list screen, not on the detail screen.
        list.findViewById(R.id.iv_score_list).performClick();
        Intent rankIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(RankActivity.class.getName(), rankIntent.getComponent().getClassName());
        RankActivity rank = Robolectric.buildActivity(RankActivity.class, rankIntent).setup().get();
        RecyclerView ranking = rank.findViewById(R.id.recyclerview);
        assertTrue(Backend.until(() -> ranking.getChildCount() == 2));
        // ll2 shows the pupil's own score: integralValue 30 from myIntegral, drawn as "30积分".
        assertTrue(Backend.shows(rank.findViewById(R.id.ll2), "30积分"));
    }

    /** The sign-in dialog closes itself two seconds on, also when the room went to the background or was left meanwhile. */
    @Test
    public void codeDialogClosesItselfAfterTheRoomWentToTheBackground() {
        // A plain FragmentActivity is enough to host the dialog.
        ActivityController<FragmentActivity> room = Robolectric.buildActivity(FragmentActivity.class).setup();
        GetCodeDialogFragment dialog = GetCodeDialogFragment.newInstance("签到成功", "奖励2个积分", null);
        dialog.show(room.get());
        shadowOf(Looper.getMainLooper()).idle();
        // Moves the host to the background while the close is still pending.
        room.pause().stop();
        // Two seconds of main-looper time let the posted close run; the dialog must then be gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(dialog.isAdded());
        // A second dialog on the restarted and resumed host.
        GetCodeDialogFragment.newInstance("签到成功", "奖励2个积分", null).show(room.restart().resume().get());
        shadowOf(Looper.getMainLooper()).idle();
        room.pause().stop().destroy();
        // The host is destroyed before the close runs; the test has no assertion here, so it
        // passes as long as the delayed close throws nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
