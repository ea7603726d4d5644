/*
 * Covers the writing course. Its home shows today's chapter title and opens the lesson, where the
 * comment box refuses an empty composition with a toast and sends a written one. Two further tests
 * start the lesson directly: one checks that talkType -1 hides the discussion button, the other
 * that both own posts are listed with their titles. Every test stubs the v3 chapter detail and
 * talk list replies; the home test also stubs the course index and save replies.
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
import android.widget.EditText;
import android.widget.TextView;

import com.zalletra.controller.UApplications;
import com.zalletra.main.Backend;
import com.zalletra.main.R;
import com.zalletra.main.studyWriteCourse.activity.SWStudyActivity;
import com.zalletra.main.studyWriteCourse.activity.StudyWriteActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The writing course (学写课): its home opens today's lesson, where an empty composition is refused and a written one is sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UApplications.class)
public class StudyWriteTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void homeOpensLessonWhereCompositionIsSubmitted() {
        // The index reply names the chapter title shown on the home screen and productChapterId
        // c1, which the lesson intent must carry.
        backend.answer("v2/common/new_basic/course_index_v2.htm", "{'returnCode':'0','data':{'isStart':'1','dueDay':'30',"
                + "'date':'3月1日，周一','days':'5','chapterTitle':'写一处景物','productChapterId':'c1','productHoursId':'h1','endDate':'2025-09-01'}}");
        backend.answer("v3/common/new_basic/chapter_detail.htm", "{'returnCode':'0','data':{'chapterId':'c1','moocClassId':'m1',"
                + "'content':'观察身边的景物','chapterStatus':'0','talkType':'1',"
                + "'videoList':[{'videoImg':'','videoVid':'v1','videoTimeOut':'60'}]}}");
        backend.answer("v1/common/new_basic/talk_list.htm", "{'returnCode':'0','data':{'gagStatus':'1','page':'1','pageCount':'1','myTalkNum':'0',"
                + "'allTalkNum':'0','myTalkList':[],'allTalkList':[]}}");
        // The save reply that the written composition's request receives.
        backend.answer("v1/common/new_basic/save_my_talk.htm", "{'returnCode':'0','data':{'integralValue':'5'}}");

        Intent start = new Intent(RuntimeEnvironment.getApplication(), StudyWriteActivity.class);
        start.putExtra("moocClassId", "m1");
        start.putExtra("productType", "75");
        StudyWriteActivity home = Robolectric.buildActivity(StudyWriteActivity.class, start).setup().get();
        TextView title = home.findViewById(R.id.tv_content2);
        assertTrue(Backend.until(() -> "写一处景物".contentEquals(title.getText())));

        // Clicking the study card only records the intent on the shadow, so the lesson is built
        // from that intent below.
        home.findViewById(R.id.constraint_study).performClick();
        Intent lesson = shadowOf(home).getNextStartedActivity();
        assertEquals(SWStudyActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("c1", lesson.getStringExtra("productChapterId"));

        SWStudyActivity study = Robolectric.buildActivity(SWStudyActivity.class, lesson).setup().get();
        assertTrue(Backend.until(() -> Backend.last("v1/common/new_basic/talk_list.htm") != null));
        // Idling runs UI work posted from the replies before the first commit.
        shadowOf(Looper.getMainLooper()).idle();
        // With the comment box empty, the commit shows the 请输入内容 toast.
        study.findViewById(R.id.tv_commit).performClick();
        // The toast is read only after the main looper has been idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        ((EditText) study.findViewById(R.id.et_comment)).setText("窗外的梧桐叶黄了。");
        study.findViewById(R.id.tv_commit).performClick();
        assertTrue(Backend.until(() -> Backend.last("v1/common/new_basic/save_my_talk.htm") != null));
        // The recorded request body, read as UTF-8, must contain the composition text.
        assertTrue(Backend.last("v1/common/new_basic/save_my_talk.htm").getBody().readUtf8().contains("窗外的梧桐叶黄了。"));
    }

    /** A lesson without videos still takes the rest of its chapter: talkType -1 hides the discussion button. */
    @Test
    public void lessonWithoutVideosHidesDiscussionAsItsChapterSays() {
        // The reply has no videoList at all and talkType -1.
        backend.answer("v3/common/new_basic/chapter_detail.htm", "{'returnCode':'0','data':{'chapterId':'c1','moocClassId':'m1',"
                + "'content':'观察身边的景物','chapterStatus':'0','talkType':'-1'}}");
        backend.answer("v1/common/new_basic/talk_list.htm", "{'returnCode':'0','data':{'gagStatus':'1','page':'1','pageCount':'1','myTalkNum':'0',"
                + "'allTalkNum':'0','myTalkList':[],'allTalkList':[]}}");

        // as the course home's study card opens it
        Intent lesson = new Intent(RuntimeEnvironment.getApplication(), SWStudyActivity.class).putExtra("productChapterId", "c1");
        SWStudyActivity study = Robolectric.buildActivity(SWStudyActivity.class, lesson).setup().get();
        // Polled until tv_discuss becomes GONE after the chapter reply is applied.
        assertTrue(Backend.until(() -> study.findViewById(R.id.tv_discuss).getVisibility() == View.GONE));
    }

    /** All of the member's own posts show, with both titles, while nobody else has posted yet. */
    @Test
    public void ownPostsAllShowWhileNoOtherPostsExist() {
        backend.answer("v3/common/new_basic/chapter_detail.htm", "{'returnCode':'0','data':{'chapterId':'c1','moocClassId':'m1',"
                + "'content':'观察身边的景物','chapterStatus':'0','talkType':'1'}}");
        // Two own posts and an empty allTalkList.
        backend.answer("v1/common/new_basic/talk_list.htm", "{'returnCode':'0','data':{'gagStatus':'1','page':'1','pageCount':'1','myTalkNum':'2',"
                + "'allTalkNum':'0','allTalkList':[],'myTalkList':[{'timelineId':'t1','nickName':'小明','content':'第一段','imgUrl':'','praiseNum':'0','myPraise':'0'},"
                + "{'timelineId':'t2','nickName':'小明','content':'第二段','imgUrl':'','praiseNum':'0','myPraise':'0'}]}}");

        Intent lesson = new Intent(RuntimeEnvironment.getApplication(), SWStudyActivity.class).putExtra("productChapterId", "c1");
        SWStudyActivity study = Robolectric.buildActivity(SWStudyActivity.class, lesson).setup().get();
        assertTrue(Backend.until(() -> Backend.last("v1/common/new_basic/talk_list.htm") != null));
        // Idling lets the discussion fragment attach and bind the reply before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The discussion list lives inside SWDiscussListFragment, found by type; get() throws if
        // no such fragment is attached.
        RecyclerView list = study.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.zalletra.main.studyWriteCourse.fragment.SWDiscussListFragment).findFirst().get()
                .getView().findViewById(R.id.recyclerView);
        // the first title, both posts, the second title
        assertTrue(Backend.until(() -> list.getAdapter().getItemCount() == 4));
    }
}
