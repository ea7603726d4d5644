/*
 * Exercises the idioms course screens under Robolectric with canned server replies: the course
 * home and its plan tab, the lesson's discussion list and voice playback, and the clock-in record
 * with its course picker. Each test registers replies on the shared Backend rule before starting
 * an activity, builds the activity with the extras its caller would pass, then polls for the
 * expected request or list count. Only after that does it lay out the RecyclerView and touch its
 * rows. Recorded requests are read back through Backend.last to check their query parameters.
 */
package com.zalletra.main.writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalletra.controller.UApplications;
import com.zalletra.main.Backend;
import com.zalletra.main.R;
import com.zalletra.main.idiomsCourse.activity.HomeActivity;
import com.zalletra.main.idiomsCourse.activity.PunchCardStatisActivity;
import com.zalletra.main.idiomsCourse.activity.StudyActivity;
import com.zalletra.main.idiomsCourse.listener.VoicePlayClickListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The idioms course: its plan tab lists the course's lessons, a lesson row opens the lesson,
 * whose spoken posts play; the clock-in record shows one calendar month per month with clock-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UApplications.class)
public class IdiomsCourseTest {

    /**
     * As a JUnit rule, the backend is set up around every test method, so each test registers its
     * own replies.
     */
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void planTabOpensLesson() {
        // The index reply marks the course as started (isStart 1) and names chapter c1 in hours
        // group h1, the ids later expected on the lesson intent.
        backend.answer("v2/common/new_basic/course_index_v2.htm", "{'returnCode':'0','data':{'isStart':'1','dueDay':'30',"
                + "'date':'3月1日，周一','days':'5','chapterTitle':'一马当先','productChapterId':'c1','productHoursId':'h1','endDate':'2025-09-01'}}");
        // One hours group with one chapter gives the plan list two rows; clicking position 1 is
        // what opens chapter c1.
        backend.answer("v1/common/new_basic/chapter_list.htm", "{'returnCode':'0','data':{'openChapterSize':'1','chapterSize':'30',"
                + "'hoursState':'1','integralValue':'20','courseHoursList':[{'productHoursId':'h1','hoursTitleTotal':'第一期'}],"
                + "'chapterList':[{'productChapterId':'c1','productCourseHoursId':'h1','productChapterTitle':'一马当先','chapterStatus':'2','jobStatus':'0'}]}}");

        // as the course row of "my courses" opens it
        Intent start = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        start.putExtra("moocClassId", "m1");
        start.putExtra("productType", "72");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, start).setup().get();
        // After the index request is seen, the main looper is idled so that UI work posted from
        // the reply runs before the tab is clicked.
        assertTrue(Backend.until(() -> Backend.last("v2/common/new_basic/course_index_v2.htm") != null));
        shadowOf(Looper.getMainLooper()).idle();

        // Switching to the plan tab is what triggers the chapter list request awaited next.
        home.findViewById(R.id.btn_tab_plan).performClick();
        assertTrue(Backend.until(() -> Backend.last("v1/common/new_basic/chapter_list.htm") != null));
        // A one-element array lets the lambda pass the found list out, because locals captured by
        // a lambda must be effectively final.
        RecyclerView[] plan = new RecyclerView[1];
        assertTrue(Backend.until(() -> {
            // PlanFragment and its view may not exist on the first polls, so the lookup is redone
            // on every poll and yields null until the fragment is attached.
            plan[0] = home.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof com.zalletra.main.idiomsCourse.fragment.PlanFragment)
                    .map(f -> (RecyclerView) f.getView().findViewById(R.id.recyclerView)).findFirst().orElse(null);
            return plan[0] != null && plan[0].getAdapter().getItemCount() == 2;
        }));
        RecyclerView list = plan[0];
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
        // Position 1 is the chapter row; its click starts the lesson.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        // Robolectric records started activities instead of launching them, so the lesson intent
        // is read back from the shadow.
        Intent lesson = shadowOf(home).getNextStartedActivity();
        assertEquals(StudyActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("c1", lesson.getStringExtra("productChapterId"));
        assertEquals("h1", lesson.getStringExtra("productHoursId"));
    }

    @Test
    public void lessonPlaysSpokenPost() {
        // The audio URL is placed on the stub server and also embedded in the post's audioInfo.
        String audio = Backend.url() + "a/idiom1.mp3";
        // ShadowMediaPlayer needs media info registered for a data source before it can prepare
        // it: a 9000 ms duration and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(9000, 0));
        backend.answer("v2/common/new_basic/chapter_detail.htm", "{'returnCode':'0','data':{'chapterId':'c1','moocClassId':'m1',"
                + "'content':'用一马当先造句','chapterStatus':'0','clockStatus':'0','courseIsEnd':'0','video':'','videoCover':'','materials':[]}}");
        // audioInfo is the audio URL, a comma, then 9, the same length as the 9000 ms registered
        // above.
        backend.answer("v1/common/new_basic/talk_list.htm", "{'returnCode':'0','data':{'gagStatus':'1','page':'1','pageCount':'1',"
                + "'myTalkNum':'1','allTalkNum':'0','allTalkList':[],'myTalkList':[{'timelineId':'t1','nickName':'小明',"
                + "'content':'','audioInfo':'" + audio + ",9','praiseNum':'0','myPraise':'0','timeLineStatus':'1'}]}}");

        // as the plan row opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyActivity.class);
        intent.putExtra("productChapterId", "c1");
        intent.putExtra("productHoursId", "h1");
        intent.putExtra("selPlanPos", 0);
        StudyActivity study = Robolectric.buildActivity(StudyActivity.class, intent).setup().get();
        RecyclerView list = study.findViewById(R.id.recyclerView);
        assertNotNull(list);
        // At least two items: row 0, and at position 1 the own spoken post that is clicked below.
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2));
        // The productChapterId extra from the intent must reach the chapter detail request's
        // query.
        assertEquals("c1", Backend.last("v2/common/new_basic/chapter_detail.htm").getRequestUrl().queryParameter("productChapterId"));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);

        // rel_voice is the voice area of the own post in row 1.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rel_voice).performClick();
        // isPlaying is read as a static field of the listener class, not from a listener instance.
        assertTrue(VoicePlayClickListener.isPlaying);
        // playMsgId on the activity holds the URL of the audio being played.
        assertEquals(audio, study.playMsgId);
    }

    @Test
    public void lessonListsOwnPostsWhenNobodyElsePosted() {
        backend.answer("v2/common/new_basic/chapter_detail.htm", "{'returnCode':'0','data':{'chapterId':'c1','moocClassId':'m1',"
                + "'content':'用一马当先造句','chapterStatus':'0','clockStatus':'0','courseIsEnd':'0','video':'','videoCover':'','materials':[]}}");
        // Both own posts share these fields; the empty audioInfo makes them text-only posts.
        String mine = "'nickName':'小明','audioInfo':'','praiseNum':'0','myPraise':'0','timeLineStatus':'1'";
        backend.answer("v1/common/new_basic/talk_list.htm", "{'returnCode':'0','data':{'gagStatus':'1','page':'1','pageCount':'1',"
                + "'myTalkNum':'2','allTalkNum':'0','allTalkList':[],'myTalkList':[{'timelineId':'t1','content':'一马当先冲在前'," + mine + "},"
                + "{'timelineId':'t2','content':'他一马当先'," + mine + "}]}}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyActivity.class);
        intent.putExtra("productChapterId", "c1");
        intent.putExtra("productHoursId", "h1");
        StudyActivity study = Robolectric.buildActivity(StudyActivity.class, intent).setup().get();
        RecyclerView list = study.findViewById(R.id.recyclerView);
        // Polling ends once the talk list request is recorded and the list holds more than one
        // row.
        assertTrue(Backend.until(() -> Backend.last("v1/common/new_basic/talk_list.htm") != null && list.getAdapter().getItemCount() > 1));
        // the own title, both own posts and the all-discussions title, one screen each
        assertEquals(4, list.getAdapter().getItemCount());
        // Each row fills a screen, so a row's holder exists only after scrolling to it and laying
        // the list out at 800 px.
        list.scrollToPosition(2);
        Backend.layout(list, 800);
        // Row 2 is the second own post.
        assertTrue(Backend.shows(list.findViewHolderForAdapterPosition(2).itemView, "他一马当先"));
        list.scrollToPosition(3);
        Backend.layout(list, 800);
        // The all-discussions title carries the count from allTalkNum, here 0.
        assertTrue(Backend.shows(list.findViewHolderForAdapterPosition(3).itemView, "全部讨论（0）"));
    }

    @Test
    public void clockInRecordListsMonths() {
        // finishList has one clock-in in each of two different months within the startDate–curDate
        // span; repairList is empty.
        backend.answer("v1/common/new_basic/study_list.htm", "{'returnCode':'0','data':{'startDate':'20250201','curDate':'20250310',"
                + "'finishList':['20250205','20250302'],'repairList':[]}}");

        // as the lesson's clock-in hint "details" opens it
        PunchCardStatisActivity record = Robolectric.buildActivity(PunchCardStatisActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PunchCardStatisActivity.class)).setup().get();
        RecyclerView months = record.findViewById(R.id.recyclerView);
        // the header and the two months with clock-ins
        assertTrue(Backend.until(() -> months.getAdapter().getItemCount() == 3));
        // No extras were passed, yet the request carries productType 72, so the screen supplies
        // that value itself.
        assertEquals("72", Backend.last("v1/common/new_basic/study_list.htm").getRequestUrl().queryParameter("productType"));
    }

    /**
     * Shared reply with two hours groups, h1 (第一期) and h2 (第二期), used by both picker tests.
     */
    private static final String TWO_COURSES = "{'returnCode':'0','data':{'startDate':'20250201','curDate':'20250310',"
            + "'finishList':['20250205'],'repairList':[],'courseHoursList':[{'productHoursId':'h1','hoursTitleTotal':'第一期'},"
            + "{'productHoursId':'h2','hoursTitleTotal':'第二期'}]}}";

    @Test
    public void clockInRecordAsksForTheCourseItWasOpenedFor() {
        backend.answer("v1/common/new_basic/study_list.htm", TWO_COURSES);

        // as the "my" tab's study record opens it
        Robolectric.buildActivity(PunchCardStatisActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PunchCardStatisActivity.class).putExtra("productHoursId", "h2").putExtra("selCoursePos", 0)).setup();
        assertTrue(Backend.until(() -> Backend.last("v1/common/new_basic/study_list.htm") != null));
        // The productHoursId extra h2 is sent as productCourseHoursId, although selCoursePos 0
        // points at the first entry, h1.
        assertEquals("h2", Backend.last("v1/common/new_basic/study_list.htm").getRequestUrl().queryParameter("productCourseHoursId"));
    }

    @Test
    public void clockInRecordPickerReloadsThePickedCourse() {
        backend.answer("v1/common/new_basic/study_list.htm", TWO_COURSES);

        PunchCardStatisActivity record = Robolectric.buildActivity(PunchCardStatisActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PunchCardStatisActivity.class).putExtra("productHoursId", "h1").putExtra("selCoursePos", 0)).setup().get();
        RecyclerView months = record.findViewById(R.id.recyclerView);
        // Lays the list out at 800 px so that the header holder at position 0 exists.
        Backend.layout(months, 800);
        android.widget.TextView course = months.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_more_episodes);
        // The header shows the title of the group whose id came in the intent, h1.
        assertTrue(Backend.until(() -> "第一期".contentEquals(course.getText())));

        Backend.layout(months, 800);
        months.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_more_episodes).performClick();
        // The picker is a PopupWindow, and Robolectric's application shadow tracks the latest one
        // shown.
        android.widget.PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker != null && picker.isShowing());
        ((com.zalletra.view.WheelView) picker.getContentView().findViewById(R.id.wheelview)).setSeletion(1);
        // tv_select confirms the pick, which sends a second study_list request.
        picker.getContentView().findViewById(R.id.tv_select).performClick();
        // Two requests in total: the first load and the reload for the picked group.
        assertTrue(Backend.until(() -> Backend.requests("v1/common/new_basic/study_list.htm").size() == 2));
        assertEquals("h2", Backend.last("v1/common/new_basic/study_list.htm").getRequestUrl().queryParameter("productCourseHoursId"));
        // The same header TextView now shows the picked group's title.
        assertEquals("第二期", course.getText().toString());
    }
}
