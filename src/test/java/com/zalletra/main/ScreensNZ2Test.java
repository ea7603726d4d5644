/*
 * Tests teacher writing-system screens, a member's course detail and the reading record. Each test
 * builds an activity with Robolectric against a JSON answer registered on the Backend rule, then
 * checks the texts the screen shows and the activity it starts next. Each test first registers the
 * answer for an endpoint path, then builds the screen from an Intent carrying the extras it reads.
 * Screen content arrives after setup returns, so assertions on loaded content poll with
 * Backend.until instead of reading once.
 */
package com.zalletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalletra.utils.StoreUtils;


import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Main-root screens N-Z, second part: writing-system teacher pages, course detail, reading records. */
@RunWith(RobolectricTestRunner.class)
public class ScreensNZ2Test {

    /**
     * As a JUnit rule this instance wraps each test, and every test registers its endpoint answers
     * on it.
     */
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() throws Exception {
        // Screens that read the signed-in member number find 1001 here, stored before any activity
        // is built.
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
    }

    @Test
    public void teacherJobListCountsTheJobsAndOpensOne() {
        // Both 'total' and the list size are 2, so the unread heading "未批阅(2)" doesn't tell the
        // two apart; the first row's job id 31 and isImgCorrected '1' are what the click must pass
        // on.
        backend.answer("v2/read_statistics/statistics_class_comment_job.mo", "{'returnCode':'0','data':{'page':'1','pageCount':'1',"
                + "'total':'2','list':[{'moocStudentJobId':'31','nickName':'小明','submitDate':'05-01','isImgCorrected':'1',"
                + "'isAudioCorrected':'0','isProblemJob':'0'},{'moocStudentJobId':'32','nickName':'小红','submitDate':'05-02','isImgCorrected':'0','isAudioCorrected':'0','isProblemJob':'1'}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteSysBTypeTeacherJobListActivity.class)
                .putExtra("moocClassId", "5").putExtra("productChapterId", "60");
        WriteSysBTypeTeacherJobListActivity activity = Robolectric.buildActivity(WriteSysBTypeTeacherJobListActivity.class, intent).setup().get();
        TextView unread = activity.findViewById(R.id.noSupport);
        // The heading changes only once the answer has been handled, so it is polled rather than
        // read straight after setup.
        assertTrue(Backend.until(() -> "未批阅(2)".equals(unread.getText().toString())));
        // The list sits inside the pager page, so it is looked up under workDetail_center_vp
        // first.
        RecyclerView list = activity.findViewById(R.id.workDetail_center_vp).findViewById(R.id.recyclerView);
        // Waiting for a bound holder at position 0 as well as the nickname keeps the click below
        // from hitting a null holder before layout.
        assertTrue(Backend.until(() -> list.findViewHolderForAdapterPosition(0) != null && Backend.shows(list, "小明")));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(WriteSystemBTypeTeacherJobDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("31", detail.getStringExtra("moocStudentJobId"));
        // The answer's string '1' must reach the detail screen as a true boolean extra; a missing
        // extra would fall back to false and fail here.
        assertTrue(detail.getBooleanExtra("isImgCorrected", false));
    }

    @Test
    public void courseDetailShowsTheMembersCounts() {
        // Counts come as strings; the screen appends a unit, so praiseNum 9 becomes "9次" and
        // workNum 3 becomes "3份".
        backend.answer("v4/mobile/member/course_study.mo", "{'returnCode':'0','data':{'courseTitle':'小王子','commentNum':'4',"
                + "'praiseNum':'9','msgNum':'2','videoNum':'6','workNum':'3','evaluationNum':'1','correctNum':'2','shareNum':'5'}}");
        // isEvaluation '0' and isCorrect '1' are the extras that decide whether the test and
        // correction rows are shown.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonageCourseDetailActivity.class)
                .putExtra("otherMemberId", "2002").putExtra("userName", "小明").putExtra("isEvaluation", "0")
                .putExtra("isCorrect", "1").putExtra("moocClassId", "11");
        PersonageCourseDetailActivity activity = Robolectric.buildActivity(PersonageCourseDetailActivity.class, intent).setup().get();
        // The title is built from the userName extra, so it is checked at once without waiting for
        // the answer.
        assertEquals("小明的课程", ((TextView) activity.findViewById(R.id.main_top_title)).getText().toString());
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.rl_course_test).getVisibility());
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.rl_job_correct).getVisibility());
        TextView course = activity.findViewById(R.id.tv_name_course);
        // Once the course title has arrived, the counts from the same answer are read directly.
        assertTrue(Backend.until(() -> "小王子".equals(course.getText().toString())));
        assertEquals("9次", ((TextView) activity.findViewById(R.id.tv_good_num)).getText().toString());
        assertEquals("3份", ((TextView) activity.findViewById(R.id.tv_job_submit_num)).getText().toString());
    }

    @Test
    public void readingRecordShowsTheTotalsAndOpensABook() {
        // Two courses come back, yet the wait expects an adapter count of 3 and a click at
        // position 1 opens the first course (id 70, class 11), so the adapter holds one entry
        // ahead of the courses.
        backend.answer("v2/read_statistics/myRead_statistics.mo", "{'returnCode':'0','data':{'allPowerValue':'1200','courseNum':'2',"
                + "'jobNum':'3','shareNum':'4','myCourseListData':{'pageCount':'1','list':[{'courseTitle':'小王子',"
                + "'productCourseId':'70','courseTotalValue':'300','moocClassId':'11'},{'courseTitle':'兔子坡','productCourseId':'80'}]}}}");
        YueliAllActiivty activity = Robolectric.buildActivity(YueliAllActiivty.class).setup().get();
        android.widget.ListView list = activity.findViewById(R.id.listView);
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3));
        assertEquals("1200", ((TextView) activity.findViewById(R.id.tv_all_energy)).getText().toString());
        assertEquals("3份", ((TextView) activity.findViewById(R.id.tv_zuopin_num)).getText().toString());
        // Position 1 and id 1, with no row view, select the first course entry.
        list.performItemClick(null, 1, 1);
        Intent book = shadowOf(activity).getNextStartedActivity();
        assertEquals(YueliOneActiivty.class.getName(), book.getComponent().getClassName());
        assertEquals("70", book.getStringExtra("productCourseId"));
        assertEquals("11", book.getStringExtra("moocClassId"));
    }

    @Test
    public void writingSystemVideoPageShowsTheCourseAndItsNotes() {
        // courseState '1' is expected to show as the "正在学" label in the list.
        backend.answer("v6/app/main/systemWritting/videoCourseDetail.mo", "{'returnCode':'0','data':{'courseTitle':'写作视频课',"
                + "'courseDescribe':'十讲','courseState':'1','vid':'v1','videoCover':'','videoList':[{'fileName':'第一讲'}],"
                + "'lectureNoteList':[{'lectureNoteName':'讲义一','lectureNoteCover':'','lectureNoteUrl':''}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteSystemVideoDetailActivity.class).putExtra("productChapterId", "60");
        WriteSystemVideoDetailActivity activity = Robolectric.buildActivity(WriteSystemVideoDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The notes, title and state label all come from one answer, so only the first check needs
        // to poll.
        assertTrue(Backend.until(() -> Backend.shows(list, "讲义一")));
        assertTrue(Backend.shows(list, "写作视频课"));
        assertTrue(Backend.shows(list, "正在学"));
    }

    /** A course whose detail lists no videos yet shows its notes without a crash. */
    @Test
    public void writingSystemVideoPageWithoutVideosShowsItsNotes() {
        // The crash list is taken before the activity is built, so errors raised while the answer
        // loads are collected.
        List<Throwable> crashes = Backend.crashes();
        // An empty videoList with an empty vid is the case under test.
        backend.answer("v6/app/main/systemWritting/videoCourseDetail.mo", "{'returnCode':'0','data':{'courseTitle':'写作视频课',"
                + "'courseDescribe':'十讲','courseState':'1','vid':'','videoCover':'','videoList':[],"
                + "'lectureNoteList':[{'lectureNoteName':'讲义一','lectureNoteCover':'','lectureNoteUrl':''}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteSystemVideoDetailActivity.class).putExtra("productChapterId", "60");
        WriteSystemVideoDetailActivity activity = Robolectric.buildActivity(WriteSystemVideoDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(Backend.until(() -> Backend.shows(list, "讲义一")));
        // Comparing the list's text with "[]" prints any collected crashes in the failure message.
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void teacherJobDetailShowsTheJob() {
        // Two image URLs make the counter read "1 / 2" for the first image; the audio and record
        // lists are empty.
        backend.answer("v2/mooc_student_job_correct/get_studentjob_detail.mo", "{'returnCode':'0','data':{'jobTitle':'我的妈妈',"
                + "'submitDate':'05-01','techerNickName':'王老师','remarkContent':'写得好','imgUrlList':['a.png','b.png'],"
                + "'audioList':[],'recordList':[]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteSystemBTypeTeacherJobDetailActivity.class)
                .putExtra("moocStudentJobId", "31").putExtra("isImgCorrected", true);
        WriteSystemBTypeTeacherJobDetailActivity activity = Robolectric.buildActivity(WriteSystemBTypeTeacherJobDetailActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_name);
        assertTrue(Backend.until(() -> "我的妈妈".equals(name.getText().toString())));
        assertEquals("1 / 2", ((TextView) activity.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("写得好", ((TextView) activity.findViewById(R.id.tv_teacher_content)).getText().toString());
    }
}
