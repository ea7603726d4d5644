/*
 * Drives the check-in year card and book room screens under Robolectric, with JSON answers
 * registered on the Backend rule in each test. Each step builds the next activity from the intent
 * the previous one started and waits with Backend.until for the answer to appear. The check-in
 * card's lists and details use b_vip_course paths. Its video download list still goes to the same
 * v3 vip_course path the other year card uses. Lists are laid out by hand through layout before
 * rows are read, and unanswered paths stand for failed requests.
 */
package com.zalletra.main.yearCardCourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalletra.controller.UApplications;
import com.zalletra.fragment.CourseBookIngFragment;
import com.zalletra.main.Backend;
import com.zalletra.main.FusionDetailActivity;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.activity.RcyDKBookDetailThreeActivity;
import com.zalletra.main.yearCardCourse.activity.RcyDKBookJobPlanActivity;
import com.zalletra.main.yearCardCourse.activity.RcyDKBookVideoPlanActivity;
import com.zalletra.main.yearCardCourse.activity.RcyDKCourseBookListActivity;
import com.zalletra.main.yearCardCourse.activity.RcyDKSubmitJobActivity;
import com.zalletra.main.yearCardCourse.activity.RcySearchBookActivity;
import com.zalletra.main.yearCardCourse.activity.RcyStackRoomActivity;
import com.zalletra.main.yearCardCourse.activity.RcyTypeBookActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The check-in year card's path from the course tab: the card's books, a book's challenges, and the
 * video and homework plans of its challenges; and the book room where a card's books are found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UApplications.class)
public class RcyDKCourseBookPathTest {

    /**
     * Each test registers its answers here before it builds the screen that requests them.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Forces a layout pass: an UNSPECIFIED measure, then a 1000 by 4000 frame, so view holders and
     * children exist before the tests read them.
     */
    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
    }

    /**
     * A targetType '12' course from the tab must open RcyDKCourseBookListActivity, and its book
     * tap must open RcyDKBookDetailThreeActivity.
     */
    @Test
    public void courseTabOpensTheCheckInCardsBooksAndABook() {
        backend.answer("v2/app/main/myCourseListV2.mo", "{'returnCode':'0','data':{'page':'1','courseList':[{'courseCardId':'c12',"
                + "'courseName':'打卡年卡','targetType':'12','isChooseGrade':'1','isChooseBook':'1','courseOpenStatus':'1','courseCover':'','nextStartTime':''}]}}");
        backend.answer("v3/mobile/b_vip_course/get_my_clock_book_list.mo", "{'returnCode':'0','data':{'pageCount':'1','finishChallengeNum':'3',"
                + "'challengeNum':'10','clockDayNum':'5','todayIsClock':'0','moduleId':'','shareImg':'','courseCardId':'c12','adImg':'','myBookList':["
                + "{'bookName':'骆驼祥子','productCourseId':'p5','challengeNum':'5','finishChallengeNum':'2','unfinishChallengeNum':'3','isExpire':'0','coverImage':''}]}}");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CourseBookIngFragment tab = new CourseBookIngFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        final ListView courses = tab.getView().findViewById(R.id.listView);
        // One course is answered, but the count must reach 2, and the course is tapped at position
        // 1.
        assertTrue(Backend.until(() -> courses.getAdapter() != null && courses.getAdapter().getCount() == 2));
        courses.performItemClick(null, 1, 0);
        Intent cardIntent = shadowOf(host).getNextStartedActivity();
        assertEquals(RcyDKCourseBookListActivity.class.getName(), cardIntent.getComponent().getClassName());

        RcyDKCourseBookListActivity card = Robolectric.buildActivity(RcyDKCourseBookListActivity.class, cardIntent).setup().get();
        final RecyclerView books = card.findViewById(R.id.recy);
        // Here the one book gives one data entry, yet its row is still read at adapter position 1,
        // so position 0 holds a row outside the data.
        assertTrue(Backend.until(() -> ((BaseQuickAdapter<?, ?>) books.getAdapter()).getData().size() == 1));
        layout(books);
        // 3/10 joins the card's own finishChallengeNum 3 and challengeNum 10.
        assertEquals("3/10", ((TextView) card.findViewById(R.id.tv_finish_challenge_num)).getText().toString());
        RecyclerView.ViewHolder book = books.findViewHolderForAdapterPosition(1);
        // The book's challengeNum 5 and finishChallengeNum 2 fill 挑战任务5项，已完成2项.
        assertEquals("挑战任务5项，已完成2项", ((TextView) book.itemView.findViewById(R.id.tv_change_num)).getText().toString());

        book.itemView.performClick();
        Intent detail = shadowOf(card).getNextStartedActivity();
        assertEquals(RcyDKBookDetailThreeActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p5", detail.getStringExtra("productCourseId"));
        // The book's name is passed along as titleName.
        assertEquals("骆驼祥子", detail.getStringExtra("titleName"));
    }

    /** The clock-in image tapped when the card's first page has failed to come opens nothing, and the page stays. */
    @Test
    public void checkInCardClockInTapBeforeItsFirstPageDoesNothing() {
        // No answer is registered for get_my_clock_book_list, so the first page request fails.
        RcyDKCourseBookListActivity card = Robolectric.buildActivity(RcyDKCourseBookListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RcyDKCourseBookListActivity.class).putExtra("courseCardId", "c12")).setup().get();
        // The wait needs exactly one request and the latest dialog hidden, so some dialog must
        // have been shown by then.
        assertTrue(Backend.until(() -> Backend.requests("v3/mobile/b_vip_course/get_my_clock_book_list.mo").size() == 1
                && !ShadowDialog.getLatestDialog().isShowing()));
        layout((RecyclerView) card.findViewById(R.id.recy));
        // The tap on iv_get_gift with no page data must neither show a dialog nor finish the
        // screen.
        card.findViewById(R.id.iv_get_gift).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(card.isFinishing());
    }

    @Test
    public void bookChallengesOpenTheVideoAndHomeworkPlans() {
        // This module list nests the stages in data.data, beside classId k9, which the video plan
        // intent must carry.
        backend.answer("v3/mobile/b_vip_course/get_one_course_module_list.mo", "{'returnCode':'0','data':{'classId':'k9','data':[{'modulePosition':'第一关',"
                + "'isAllFinish':'0','modulList':[{'moduleId':'m1','moduleName':'看视频','moduleType':'2','isFinish':'1','isSave':'1'},"
                + "{'moduleId':'m2','moduleName':'写读后感','moduleType':'3','isFinish':'0','isSave':'0'}]}]}}");
        backend.answer("v2/mobile/b_vip_course/get_video_module_detail.mo", "{'returnCode':'0','data':{'moduleName':'看视频','moduleInfo':'祥子导读',"
                + "'moduleId':'m1','isFinish':'1','isSave':'1','productId':'p','moocClassId':'k','productCourseId':'p5','courseTitle':'骆驼祥子',"
                + "'videoList':[{'VID':'v1','imgUrl':'','fileName':'导读'}]}}");
        backend.answer("v2/mobile/b_vip_course/get_activity_module_detail.mo", "{'returnCode':'0','data':{'moduleName':'写读后感','courseTitle':'骆驼祥子',"
                + "'isFinish':'0','cardType':'0','moduleInfo':[{'title':'读后感','desc':'写三百字','type':'1','isSubmitJob':'0','timelineId':''},"
                + "{'title':'摘抄','desc':'好词好句','type':'2','isSubmitJob':'1','timelineId':'t7'}]}}");

        // as the check-in card's book list opens a book
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RcyDKBookDetailThreeActivity.class);
        intent.putExtra("productCourseId", "p5");
        intent.putExtra("courseCardId", "c12");
        intent.putExtra("titleName", "骆驼祥子");
        RcyDKBookDetailThreeActivity book = Robolectric.buildActivity(RcyDKBookDetailThreeActivity.class, intent).setup().get();
        final RecyclerView stages = book.findViewById(R.id.rc_recy);
        assertTrue(Backend.until(() -> stages.getAdapter() != null));
        layout(stages);
        View stage = stages.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2个挑战", ((TextView) stage.findViewById(R.id.tv_module_count)).getText().toString());
        RecyclerView challenges = stage.findViewById(R.id.recy);
        layout(challenges);
        // Child 1 is m2, and its isFinish '0' shows as 去挑战.
        assertEquals("去挑战", ((TextView) challenges.getChildAt(1).findViewById(R.id.tv_module_finish)).getText().toString());

        challenges.getChildAt(0).findViewById(R.id.ll_all).performClick();
        Intent videoIntent = shadowOf(book).getNextStartedActivity();
        assertEquals(RcyDKBookVideoPlanActivity.class.getName(), videoIntent.getComponent().getClassName());
        // classId k9 comes from the module list answer, not from the book's intent.
        assertEquals("k9", videoIntent.getStringExtra("classId"));
        RcyDKBookVideoPlanActivity video = Robolectric.buildActivity(RcyDKBookVideoPlanActivity.class, videoIntent).setup().get();
        final TextView info = video.findViewById(R.id.tv_video_info);
        assertTrue(Backend.until(() -> "祥子导读".contentEquals(info.getText())));
        assertEquals("看视频", ((TextView) video.findViewById(R.id.tv_classname)).getText().toString());

        challenges.getChildAt(1).findViewById(R.id.ll_all).performClick();
        Intent jobIntent = shadowOf(book).getNextStartedActivity();
        assertEquals(RcyDKBookJobPlanActivity.class.getName(), jobIntent.getComponent().getClassName());
        RcyDKBookJobPlanActivity job = Robolectric.buildActivity(RcyDKBookJobPlanActivity.class, jobIntent).setup().get();
        final RecyclerView tasks = job.findViewById(R.id.recy);
        // Two moduleInfo entries give two items, read below at positions 0 and 1.
        assertTrue(Backend.until(() -> tasks.getAdapter().getItemCount() == 2));
        assertEquals("写读后感", ((TextView) job.findViewById(R.id.main_top_title)).getText().toString());
        layout(tasks);
        // Position 0 has isSubmitJob '0', and its tv_job opens RcyDKSubmitJobActivity with the
        // entry's title.
        tasks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_job).performClick();
        Intent submit = shadowOf(job).getNextStartedActivity();
        assertEquals(RcyDKSubmitJobActivity.class.getName(), submit.getComponent().getClassName());
        assertEquals("读后感", submit.getStringExtra("title"));

        // a submitted work opens its detail
        tasks.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_job).performClick();
        // Position 1 has isSubmitJob '1' and timelineId t7. Its iv_job must open
        // FusionDetailActivity with that timelineId and isRcJob 1, which is read with default 0,
        // so a missing extra would fail the check.
        Intent work = shadowOf(job).getNextStartedActivity();
        assertEquals(FusionDetailActivity.class.getName(), work.getComponent().getClassName());
        assertEquals("t7", work.getStringExtra("timelineId"));
        assertEquals(1, work.getIntExtra("isRcJob", 0));
    }

    /** Video challenge: leaving and coming back before ever playing, the play button still loads the video. */
    @Test
    public void videoPlanPlayAfterComingBackLoadsTheVideo() {
        backend.answer("v2/mobile/b_vip_course/get_video_module_detail.mo", "{'returnCode':'0','data':{'moduleName':'看视频','moduleInfo':'祥子导读',"
                + "'moduleId':'m1','isFinish':'0','isSave':'0','productId':'p','moocClassId':'k','productCourseId':'p5','courseTitle':'骆驼祥子',"
                + "'videoList':[{'VID':'v1','imgUrl':'','fileName':'导读'}]}}");
        // The controller is kept so the lifecycle can be driven again after setup.
        org.robolectric.android.controller.ActivityController<RcyDKBookVideoPlanActivity> controller = Robolectric.buildActivity(RcyDKBookVideoPlanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RcyDKBookVideoPlanActivity.class).putExtra("moduleId", "m1").putExtra("classId", "k9")).setup();
        RcyDKBookVideoPlanActivity video = controller.get();
        final TextView info = video.findViewById(R.id.tv_video_info);
        assertTrue(Backend.until(() -> "祥子导读".contentEquals(info.getText())));
        // pause, stop, restart, start and resume stand for leaving and coming back before any
        // playback.
        controller.pause().stop().restart().start().resume();
        video.findViewById(R.id.video_frequency).performClick();
        // Tapping video_frequency must then show loadingprogress11, the video being loaded.
        assertEquals(View.VISIBLE, video.findViewById(R.id.loadingprogress11).getVisibility());
    }

    /** Video challenge: the download list answered with an error code and no data, a "download all" tap and a deletion elsewhere leave the page as it is. */
    @Test
    public void videoPlanDownloadListAnsweredWithAnErrorStaysUsable() {
        backend.answer("v2/mobile/b_vip_course/get_video_module_detail.mo", "{'returnCode':'0','data':{'moduleName':'看视频','moduleInfo':'祥子导读',"
                + "'moduleId':'m1','isFinish':'0','isSave':'0','productId':'p','moocClassId':'k','productCourseId':'p5','courseTitle':'骆驼祥子',"
                + "'videoList':[{'VID':'v1','imgUrl':'','fileName':'导读'}]}}");
        // The download list shares the v3 vip_course path with the other year card. returnCode '1'
        // with no data is the error answer.
        backend.answer("v3/mobile/vip_course/get_one_course_video_list.mo", "{'returnCode':'1'}");
        RcyDKBookVideoPlanActivity video = Robolectric.buildActivity(RcyDKBookVideoPlanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RcyDKBookVideoPlanActivity.class).putExtra("moduleId", "m1").putExtra("classId", "k9")).setup().get();
        final TextView info = video.findViewById(R.id.tv_video_info);
        assertTrue(Backend.until(() -> "祥子导读".contentEquals(info.getText())));

        // iv_vedio_down shows a dialog first, and its tvRight button is reached by reflection.
        video.findViewById(R.id.iv_vedio_down).performClick();
        ((TextView) ReflectionHelpers.getField(ShadowDialog.getLatestDialog(), "tvRight")).performClick(); // not on wifi: go on
        // vedioDownLoadListBean must still be set after the error answer, so the popup with
        // tv_download_all can be used.
        assertTrue(Backend.until(() -> ReflectionHelpers.getField(video, "vedioDownLoadListBean") != null));
        ((PopupWindow) ReflectionHelpers.getField(video, "popupWindow")).getContentView().findViewById(R.id.tv_download_all).performClick();
        // Idling the main looper delivers the DownLoadDelete broadcast before the final check.
        video.sendBroadcast(new Intent("DownLoadDelete"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(video.isFinishing());
    }

    /**
     * The book room answer holds one hot search word, one guessed book and one library list. The
     * search answer holds one book.
     */
    @Test
    public void bookRoomShowsItsListsAndSearchesAHotWord() {
        backend.answer("v1/mobile/year_card/book_library_list.mo", "{'returnCode':'0','data':{'searchWords':['西游记'],"
                + "'guessYourLoveBookList':[{'bookName':'水浒传','productCourseId':'p8','bookId':'b8','isEvaluate':'0','coverImage':''}],"
                + "'libraryBookList':[{'title':'小学必读','type':'t1','bookList':[{'bookName':'草房子','productCourseId':'p1','bookId':'b1','isEvaluate':'1','coverImage':''}]}]}}");
        backend.answer("v1/mobile/year_card/search_book_list.mo", "{'returnCode':'0','data':{'page':'1','pageCount':'1',"
                + "'bookList':[{'bookName':'西游记','bookDesc':'吴承恩','grade':'五年级','isEvaluate':'0','productCourseId':'p3','bookId':'b3','coverImage':''}]}}");

        // as a year card's book list opens the book room
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RcyStackRoomActivity.class).putExtra("courseCardId", "c11");
        RcyStackRoomActivity room = Robolectric.buildActivity(RcyStackRoomActivity.class, intent).setup().get();
        final RecyclerView lists = room.findViewById(R.id.rc_recy);
        // Two items: the head, with its guessed books and search entry, then one row per
        // libraryBookList entry.
        assertTrue(Backend.until(() -> lists.getAdapter().getItemCount() == 2));
        layout(lists);
        View head = lists.findViewHolderForAdapterPosition(0).itemView;
        // The head's grid holds the one guessYourLoveBookList book.
        assertEquals(1, ((GridView) head.findViewById(R.id.gridView)).getAdapter().getCount());
        // The list is scrolled and laid out again so that row 1 has a view holder.
        lists.scrollToPosition(1);
        layout(lists);
        View row = lists.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("小学必读", ((TextView) row.findViewById(R.id.tv_tag_guess)).getText().toString());
        // tv_changeBook on a library row must open RcyTypeBookActivity, with the row's type t1 as
        // typeId.
        row.findViewById(R.id.tv_changeBook).performClick();
        Intent all = shadowOf(room).getNextStartedActivity();
        assertEquals(RcyTypeBookActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("t1", all.getStringExtra("typeId"));

        // The head's searchView must open RcySearchBookActivity.
        head.findViewById(R.id.searchView).performClick();
        Intent searchIntent = shadowOf(room).getNextStartedActivity();
        assertEquals(RcySearchBookActivity.class.getName(), searchIntent.getComponent().getClassName());
        RcySearchBookActivity search = Robolectric.buildActivity(RcySearchBookActivity.class, searchIntent).setup().get();
        ListView hot = search.findViewById(R.id.listView_hot);
        // getView(0, null, hot) builds the row for the first searchWords entry, and clicking its
        // tv_book searches that word.
        hot.getAdapter().getView(0, null, hot).findViewById(R.id.tv_book).performClick();
        final RecyclerView found = search.findViewById(R.id.swipe_target);
        // The one book of the search answer fills the results, the word is placed in edit_txt, and
        // frameLayout must become visible.
        assertTrue(Backend.until(() -> ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData().size() == 1));
        assertEquals("西游记", ((TextView) search.findViewById(R.id.edit_txt)).getText().toString());
        assertEquals(View.VISIBLE, search.findViewById(R.id.frameLayout).getVisibility());
    }
}
