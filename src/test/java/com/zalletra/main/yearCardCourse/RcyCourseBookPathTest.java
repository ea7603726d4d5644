/*
 * Drives the year card screens under Robolectric against canned JSON answers. Each test registers
 * answers for request paths on the Backend rule and builds an activity, either from the intent the
 * previous screen started or from one made to match it. It then waits with Backend.until for the
 * answer to appear on screen, taps views, and reads the next started intent from the shadow. Lists
 * are laid out by hand through layout before rows are read. A path left unanswered, or removed
 * from Backend.answers, stands for a failed request, and the paging and clock-in tests rely on
 * that.
 */
package com.zalletra.main.yearCardCourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalletra.controller.UApplications;
import com.zalletra.fragment.CourseBookIngFragment;
import com.zalletra.main.Backend;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.activity.RCBookDetailActivity;
import com.zalletra.main.yearCardCourse.activity.RCBookDetailThreeActivity;
import com.zalletra.main.yearCardCourse.activity.RCBookListActivity;
import com.zalletra.main.yearCardCourse.activity.RCBookListActivityNew;
import com.zalletra.main.yearCardCourse.activity.RCStudyPlanActivity;
import com.zalletra.main.yearCardCourse.activity.RCBookJobPlanActivity;
import com.zalletra.main.yearCardCourse.activity.RCBookVideoPlanActivity;
import com.zalletra.main.yearCardCourse.activity.RCSubmitJobActivityNew;
import com.zalletra.main.yearCardCourse.activity.RcyCourseBookListActivity;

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
 * The year card's path from the course tab: the course list opens the card's books, a book its
 * challenges, and each challenge its plan.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UApplications.class)
public class RcyCourseBookPathTest {

    /**
     * Each test registers its answers on this rule before it builds the screen that sends the
     * matching request.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Rows read with findViewHolderForAdapterPosition or getChildAt exist only after a layout
     * pass, and this forces one. measure(0, 0) passes an UNSPECIFIED spec, and layout then fixes a
     * 1000 by 4000 frame, tall enough for the rows these tests read. Call it again after the data
     * changes or after a scroll, as the polling lambdas do.
     */
    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
    }

    /**
     * Walks from the course tab to one book. One course is answered as a targetType '11' card and
     * its book list with one book. The book tap's intent is then checked for the ids the detail
     * screen is opened with.
     */
    @Test
    public void courseTabOpensTheCardsBooksAndABook() {
        // targetType '11' with isChooseGrade and isChooseBook both '1' is the case the tab must
        // turn into RcyCourseBookListActivity, as checked below.
        backend.answer("v2/app/main/myCourseListV2.mo", "{'returnCode':'0','data':{'page':'1','courseList':[{'courseCardId':'c11',"
                + "'courseName':'白金年卡','targetType':'11','isChooseGrade':'1','isChooseBook':'1','courseOpenStatus':'1','courseCover':'','nextStartTime':''}]}}");
        backend.answer("v3/mobile/vip_course/my_book_list.mo", "{'returnCode':'0','data':{'pageCount':'1','myIntegralValue':'30',"
                + "'clockDayNum':'4','todayIsClock':'0','moduleId':'','shareImg':'','courseCardId':'c11','isExpire':'0','myBookList':["
                + "{'bookName':'草房子','productCourseId':'p1','challengeNum':'6','finishChallengeNum':'2','unfinishChallengeNum':'4','coverImage':''}]}}");

        // A bare FragmentActivity hosts the tab. commitNow attaches the fragment synchronously, so
        // tab.getView() is non-null on the next lines.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CourseBookIngFragment tab = new CourseBookIngFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        final ListView courses = tab.getView().findViewById(R.id.listView);
        // One course is answered, but the count must reach 2, and the course is tapped at position
        // 1, so another row stands before it.
        assertTrue(Backend.until(() -> courses.getAdapter() != null && courses.getAdapter().getCount() == 2));
        // performItemClick calls the list's item click listener with a null view, which is enough
        // for the tab to start the card screen.
        courses.performItemClick(null, 1, 0);
        Intent cardIntent = shadowOf(host).getNextStartedActivity();
        assertEquals(RcyCourseBookListActivity.class.getName(), cardIntent.getComponent().getClassName());

        // The card is built from the intent the tab started, so its extras are exactly the ones
        // the tab put in.
        RcyCourseBookListActivity card = Robolectric.buildActivity(RcyCourseBookListActivity.class, cardIntent).setup().get();
        final RecyclerView books = card.findViewById(R.id.recy);
        // With one book answered, the adapter data must reach two entries, and the book's row is
        // read below at adapter position 1.
        assertTrue(Backend.until(() -> ((BaseQuickAdapter<?, ?>) books.getAdapter()).getData().size() == 2));
        // The last request sent to the book list path must carry a sign= parameter.
        assertTrue(Backend.last("v3/mobile/vip_course/my_book_list.mo").getPath().contains("sign="));
        layout(books);
        // tv_finish_challenge_num shows the card's myIntegralValue, 30 here, not the book's
        // finishChallengeNum of 2.
        assertEquals("30", ((TextView) card.findViewById(R.id.tv_finish_challenge_num)).getText().toString());
        RecyclerView.ViewHolder book = books.findViewHolderForAdapterPosition(1);
        // The book's finishChallengeNum '2' is the number inside 已完成2个挑战.
        assertEquals("已完成2个挑战", ((TextView) book.itemView.findViewById(R.id.tv_change_num)).getText().toString());

        book.itemView.performClick();
        // The book tap must start RCBookDetailThreeActivity with productCourseId p1 from the book
        // and courseCardId c11.
        Intent detail = shadowOf(card).getNextStartedActivity();
        assertEquals(RCBookDetailThreeActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p1", detail.getStringExtra("productCourseId"));
        assertEquals("c11", detail.getStringExtra("courseCardId"));
    }

    /** A next page of the card's books that fails is offered again; tapping the footer asks for it and its books are added. */
    @Test
    public void cardBookListAsksForAFailedPageAgain() {
        String path = "v3/mobile/vip_course/my_book_list.mo";
        // pageCount '2' in the first answer tells the list that a second page exists, so reaching
        // the list's end asks for it.
        backend.answer(path, "{'returnCode':'0','data':{'pageCount':'2','myIntegralValue':'30','clockDayNum':'4','todayIsClock':'0',"
                + "'moduleId':'','shareImg':'','courseCardId':'c11','isExpire':'0','myBookList':[{'bookName':'草房子','productCourseId':'p1',"
                + "'challengeNum':'6','finishChallengeNum':'2','unfinishChallengeNum':'4','coverImage':''}]}}");
        RcyCourseBookListActivity card = Robolectric.buildActivity(RcyCourseBookListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RcyCourseBookListActivity.class).putExtra("courseCardId", "c11")).setup().get();
        final RecyclerView books = card.findViewById(R.id.recy);
        final BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) books.getAdapter();
        // As in the first test, the one book answered gives two data entries.
        assertTrue(Backend.until(() -> adapter.getData().size() == 2));

        // page 2 fails once
        Backend.answers.remove(path);
        // With the answer removed, the next request for the path gets no answer, and the list must
        // treat that as a failed page.
        layout(books);
        // The list is laid out again on each try so that its end stays in view as rows and footer
        // change. Two requests mean page 1 plus the failed page 2, and the footer must show the
        // retry text.
        assertTrue(Backend.until(() -> {
            layout(books);
            return Backend.requests(path).size() == 2 && Backend.shows(books, "Loading failed, tap to try again");
        }));
        // The page 2 answer is put back before the tap, so the retry gets one book. This answer
        // carries only pageCount and myBookList.
        backend.answer(path, "{'returnCode':'0','data':{'pageCount':'2','myBookList':[{'bookName':'城南旧事','productCourseId':'p2',"
                + "'challengeNum':'5','finishChallengeNum':'0','unfinishChallengeNum':'5','coverImage':''}]}}");
        // The footer is the adapter's last position, and clicking its item view asks for page 2
        // again.
        books.findViewHolderForAdapterPosition(adapter.getItemCount() - 1).itemView.performClick();
        // Three entries: the two from before plus the one book of page 2.
        assertTrue(Backend.until(() -> {
            layout(books);
            return adapter.getData().size() == 3;
        }));
        // The page 2 book must sit at data index 1, not at the end (index 2), so it lands right
        // after the first book.
        assertEquals("城南旧事", ((com.zalletra.beanNew.RcyMyCourseBookBean.DataBean.MyBookListBean) adapter.getData().get(1)).getBookName());
    }

    /** The clock-in image tapped when the card's first page has failed to come opens nothing, and the page stays. */
    @Test
    public void cardClockInTapBeforeItsFirstPageDoesNothing() {
        // No answer is registered for my_book_list, so the card's first and only page request
        // fails.
        RcyCourseBookListActivity card = Robolectric.buildActivity(RcyCourseBookListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RcyCourseBookListActivity.class).putExtra("courseCardId", "c11")).setup().get();
        // The wait needs exactly one request sent and the latest dialog hidden. getLatestDialog
        // must be non-null for this to pass, so the screen has shown a dialog by then.
        assertTrue(Backend.until(() -> Backend.requests("v3/mobile/vip_course/my_book_list.mo").size() == 1
                && !ShadowDialog.getLatestDialog().isShowing()));
        layout((RecyclerView) card.findViewById(R.id.recy));
        // Tapped with no page data, iv_get_gift must neither show a dialog nor finish the
        // activity.
        card.findViewById(R.id.iv_get_gift).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(card.isFinishing());
    }

    /**
     * Opens one book's stages and then its two challenges. One stage holds two modules: m1 with
     * moduleType '2' and isFinish '1', and m2 with moduleType '3' and isFinish '0'.
     */
    @Test
    public void bookChallengesOpenTheVideoAndHomeworkPlans() {
        backend.answer("v3/mobile/vip_course/get_one_course_module_list.mo", "{'returnCode':'0','data':[{'modulePosition':'第一关','isAllFinish':'0',"
                + "'modulList':[{'moduleId':'m1','moduleName':'看视频','moduleType':'2','isFinish':'1','isSave':'1'},"
                + "{'moduleId':'m2','moduleName':'写读后感','moduleType':'3','isFinish':'0','isSave':'0'}]}]}");
        backend.answer("v3/mobile/vip_course/get_video_module_detail.mo", "{'returnCode':'0','data':{'moduleName':'看视频','moduleInfo':'草房子导读',"
                + "'moduleId':'m1','isFinish':'1','isSave':'1','productId':'p','moocClassId':'k','productCourseId':'p1','courseTitle':'草房子',"
                + "'videoList':[{'VID':'v1','imgUrl':'','fileName':'导读'}]}}");
        backend.answer("v3/mobile/vip_course/get_activity_module_detail.mo", "{'returnCode':'0','data':{'moduleName':'写读后感','courseTitle':'草房子',"
                + "'isFinish':'0','cardType':'0','moduleInfo':[{'title':'读后感','desc':'写三百字','type':'1','isSubmitJob':'0','timelineId':''}]}}");

        // as the card's book list opens a book
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RCBookDetailThreeActivity.class);
        intent.putExtra("productCourseId", "p1");
        intent.putExtra("courseCardId", "c11");
        intent.putExtra("titleName", "草房子");
        RCBookDetailThreeActivity book = Robolectric.buildActivity(RCBookDetailThreeActivity.class, intent).setup().get();
        final RecyclerView stages = book.findViewById(R.id.rc_recy);
        // The stage adapter is only checked for being set, which marks the module list answer as
        // handled.
        assertTrue(Backend.until(() -> stages.getAdapter() != null));
        layout(stages);
        View stage = stages.findViewHolderForAdapterPosition(0).itemView;
        // Two entries in modulList give 2个挑战.
        assertEquals("2个挑战", ((TextView) stage.findViewById(R.id.tv_module_count)).getText().toString());
        RecyclerView challenges = stage.findViewById(R.id.recy);
        // The nested challenges list needs its own layout pass before its children exist.
        layout(challenges);
        // Child 0 is m1, and its isFinish '1' shows as 已完成.
        assertEquals("已完成", ((TextView) challenges.getChildAt(0).findViewById(R.id.tv_module_finish)).getText().toString());

        // Tapping ll_all on the moduleType '2' row starts the video plan with that module's
        // moduleId, m1.
        challenges.getChildAt(0).findViewById(R.id.ll_all).performClick();
        Intent videoIntent = shadowOf(book).getNextStartedActivity();
        assertEquals("m1", videoIntent.getStringExtra("moduleId"));
        // The video plan fills tv_video_info from moduleInfo and tv_classname from moduleName in
        // the get_video_module_detail answer.
        RCBookVideoPlanActivity video = Robolectric.buildActivity(RCBookVideoPlanActivity.class, videoIntent).setup().get();
        final TextView info = video.findViewById(R.id.tv_video_info);
        assertTrue(Backend.until(() -> "草房子导读".contentEquals(info.getText())));
        assertEquals("看视频", ((TextView) video.findViewById(R.id.tv_classname)).getText().toString());

        challenges.getChildAt(1).findViewById(R.id.ll_all).performClick();
        // The moduleType '3' row starts the homework plan, which is built straight from that
        // started intent.
        RCBookJobPlanActivity job = Robolectric.buildActivity(RCBookJobPlanActivity.class, shadowOf(book).getNextStartedActivity()).setup().get();
        final RecyclerView tasks = job.findViewById(R.id.recy);
        // One moduleInfo entry gives one data item, yet its row is tapped at adapter position 1
        // below, so position 0 holds another row.
        assertTrue(Backend.until(() -> ((BaseQuickAdapter<?, ?>) tasks.getAdapter()).getData().size() == 1));
        assertEquals("写读后感", ((TextView) job.findViewById(R.id.main_top_title)).getText().toString());
        layout(tasks);
        // tv_job on that row must start RCSubmitJobActivityNew with the entry's title, 读后感, as the
        // title extra.
        tasks.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_job).performClick();
        Intent submit = shadowOf(job).getNextStartedActivity();
        assertEquals(RCSubmitJobActivityNew.class.getName(), submit.getComponent().getClassName());
        assertEquals("读后感", submit.getStringExtra("title"));
    }

    /** Video challenge: the download list answered with an error code and no data, a "download all" tap and a deletion elsewhere leave the page as it is. */
    @Test
    public void videoPlanDownloadListAnsweredWithAnErrorStaysUsable() {
        // The video module answer here has isFinish and isSave '0'.
        backend.answer("v3/mobile/vip_course/get_video_module_detail.mo", "{'returnCode':'0','data':{'moduleName':'看视频','moduleInfo':'草房子导读',"
                + "'moduleId':'m1','isFinish':'0','isSave':'0','productId':'p','moocClassId':'k','productCourseId':'p1','courseTitle':'草房子',"
                + "'videoList':[{'VID':'v1','imgUrl':'','fileName':'导读'}]}}");
        // returnCode '1' with no data field is the error answer for the download list.
        backend.answer("v3/mobile/vip_course/get_one_course_video_list.mo", "{'returnCode':'1'}");
        RCBookVideoPlanActivity video = Robolectric.buildActivity(RCBookVideoPlanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RCBookVideoPlanActivity.class).putExtra("moduleId", "m1")).setup().get();
        final TextView info = video.findViewById(R.id.tv_video_info);
        assertTrue(Backend.until(() -> "草房子导读".contentEquals(info.getText())));

        // iv_vedio_down first shows a dialog, whose tvRight button is reached by reflection.
        video.findViewById(R.id.iv_vedio_down).performClick();
        ((TextView) ReflectionHelpers.getField(ShadowDialog.getLatestDialog(), "tvRight")).performClick(); // not on wifi: go on
        // vedioDownLoadListBean must still be set after the error answer, which lets the popup
        // with tv_download_all be used next.
        assertTrue(Backend.until(() -> ReflectionHelpers.getField(video, "vedioDownLoadListBean") != null));
        ((PopupWindow) ReflectionHelpers.getField(video, "popupWindow")).getContentView().findViewById(R.id.tv_download_all).performClick();
        // DownLoadDelete is broadcast as a deletion made elsewhere would be. Idling the main
        // looper delivers it before the final check.
        video.sendBroadcast(new Intent("DownLoadDelete"));
        shadowOf(Looper.getMainLooper()).idle();
        // The page must not finish after the error answer, the download all tap and the deletion.
        assertFalse(video.isFinishing());
    }

    /**
     * Opens the card served by old_card_course_list and then one book's detail, which has two
     * content tabs.
     */
    @Test
    public void cardBookListOpensABooksDetailAndCategories() {
        backend.answer("v3/mobile/vip_course/old_card_course_list.mo", "{'returnCode':'0','data':{'courseTitle':'名著精读','cardClockCover':'',"
                + "'courseList':[{'courseTitle':'城南旧事','productId':'p2','moocClassId':'k2','learnPer':'40%','learnTitle':'第二章','lastLearn':'昨天'}]}}");
        backend.answer("v4/product_course/query/product_course_detail.mo", "{'returnCode':'0','data':{'productCourseDetail':{'productCourseId':'pc2',"
                + "'courseTitle':'城南旧事','productCourseTag':'散文,小说','cover':'','videoVid':''},'productCourseContent':["
                + "{'tagTitle':'说明','tagType':'0','isDefault':'0','detailList':[{'templateType':'3','templateDataContent':{'title':'作者简介'}}]},{'tagTitle':'提纲','tagType':'1','isDefault':'1','detailList':[]}]}}");

        // as the course tab opens a year card whose books are chosen
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RCBookListActivity.class);
        intent.putExtra("courseCardId", "c8");
        RCBookListActivity card = Robolectric.buildActivity(RCBookListActivity.class, intent).setup().get();
        final RecyclerView books = card.findViewById(R.id.rc_recy);
        // One courseList entry must give one item.
        assertTrue(Backend.until(() -> books.getAdapter().getItemCount() == 1));
        // The top title comes from the answer's courseTitle, 名著精读.
        assertEquals("名著精读", ((TextView) card.findViewById(R.id.main_top_title)).getText().toString());
        layout(books);
        View row = books.findViewHolderForAdapterPosition(0).itemView;
        // tv_rate shows learnPer exactly as given, 40%.
        assertEquals("40%", ((TextView) row.findViewById(R.id.tv_rate)).getText().toString());

        row.performClick();
        Intent detailIntent = shadowOf(card).getNextStartedActivity();
        // The row tap passes the book's productId, p2, to the detail screen.
        assertEquals("p2", detailIntent.getStringExtra("productId"));
        RCBookDetailActivity detail = Robolectric.buildActivity(RCBookDetailActivity.class, detailIntent).setup().get();
        final TextView title = detail.findViewById(R.id.book_detail_title);
        assertTrue(Backend.until(() -> "城南旧事".contentEquals(title.getText())));
        // productCourseTag '散文,小说' is split at the comma, and tv_tuibook_type2 shows the second
        // part, 小说.
        assertEquals("小说", ((TextView) detail.findViewById(R.id.tv_tuibook_type2)).getText().toString());
        ViewPager pages = detail.findViewById(R.id.viewPager);
        // There is one pager page per productCourseContent entry, so two here.
        assertEquals(2, pages.getAdapter().getCount());
        // The current page is the entry with isDefault '1', index 1, not the first one.
        assertEquals(1, pages.getCurrentItem());
        // getView() is non-null here, so getItem(0) returns a fragment whose view has already been
        // created, even though page 1 is current.
        RecyclerView notes = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView().findViewById(R.id.rc_recyview);
        layout(notes);
        // The templateType '3' detail shows its title, 作者简介, in tv_type_title.
        assertEquals("作者简介", ((TextView) notes.getChildAt(0).findViewById(R.id.tv_type_title)).getText().toString());
    }

    /**
     * A detail of templateType '7' with title and content, and one of templateType '5' with only a
     * title, must each still get a row that shows its title, in answer order.
     */
    @Test
    public void bookNotesOfANewKindOrWithoutEntriesStillShow() {
        backend.answer("v4/product_course/query/product_course_detail.mo", "{'returnCode':'0','data':{'productCourseDetail':{'productCourseId':'pc2',"
                + "'courseTitle':'城南旧事','productCourseTag':'散文,小说','cover':'','videoVid':''},'productCourseContent':["
                + "{'tagTitle':'说明','tagType':'0','isDefault':'1','detailList':[{'templateType':'7','templateDataContent':{'title':'新栏目','content':'待续'}},"
                + "{'templateType':'5','templateDataContent':{'title':'参考'}}]}]}}");

        // as the card's book list opens a book
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RCBookDetailActivity.class).putExtra("productId", "p2").putExtra("moocClassId", "k2");
        RCBookDetailActivity detail = Robolectric.buildActivity(RCBookDetailActivity.class, intent).setup().get();
        final TextView title = detail.findViewById(R.id.book_detail_title);
        assertTrue(Backend.until(() -> "城南旧事".contentEquals(title.getText())));
        ViewPager pages = detail.findViewById(R.id.viewPager);
        RecyclerView notes = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView().findViewById(R.id.rc_recyview);
        layout(notes);
        assertEquals("新栏目", ((TextView) notes.getChildAt(0).findViewById(R.id.tv_type_title)).getText().toString());
        assertEquals("参考", ((TextView) notes.getChildAt(1).findViewById(R.id.tv_type_title)).getText().toString());
    }

    /**
     * The single tab has tagType '3' and holds one job. The next page request to
     * mooc_student_job_page is left unanswered, so it fails until the footer is tapped.
     */
    @Test
    public void bookWorksPageThatFailedIsAskedAgainFromItsFooter() {
        String page = "v4/product_course/query/mooc_student_job_page.mo";
        backend.answer("v4/product_course/query/product_course_detail.mo", "{'returnCode':'0','data':{'productCourseDetail':{'productCourseId':'pc2',"
                + "'courseTitle':'城南旧事','productCourseTag':'散文,小说','cover':'','videoVid':''},'productCourseContent':["
                + "{'tagTitle':'课程作业','tagType':'3','isDefault':'1','detailList':[{'moocStudentJobId':'j9','nickName':'小明','jobContent':'读后感',"
                + "'praNum':'1','commNum':'0','myPraNum':'0','submitDate':'昨天','jobImgs':'','headPicBig':''}]}]}}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RCBookDetailActivity.class).putExtra("productId", "p2").putExtra("moocClassId", "k2");
        RCBookDetailActivity detail = Robolectric.buildActivity(RCBookDetailActivity.class, intent).setup().get();
        final TextView title = detail.findViewById(R.id.book_detail_title);
        assertTrue(Backend.until(() -> "城南旧事".contentEquals(title.getText())));
        ViewPager pages = detail.findViewById(R.id.viewPager);
        // The works tab is the only content entry, so its fragment is at index 0.
        final RecyclerView works = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView().findViewById(R.id.rc_recyview);
        final BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) works.getAdapter();

        // scrolled to the end, the next page can't be had
        layout(works);
        // The footer sits at adapter position 1, below the one job. Its second child turning
        // VISIBLE is the failed state this loop waits for, with a new layout on each try.
        assertTrue(Backend.until(() -> {
            layout(works);
            RecyclerView.ViewHolder footer = works.findViewHolderForAdapterPosition(1);
            return footer != null && ((ViewGroup) footer.itemView).getChildAt(1).getVisibility() == View.VISIBLE;
        }));
        // Exactly one request is sent for the page, so the failure is not retried without a tap.
        assertEquals(1, Backend.requests(page).size());

        // the footer is tapped: the page is asked again and shown
        backend.answer(page, "{'returnCode':'0','data':[{'moocStudentJobId':'j8','nickName':'小红','jobContent':'好书',"
                + "'praNum':'0','commNum':'0','myPraNum':'0','submitDate':'今天','jobImgs':'','headPicBig':''}]}");
        // The footer tap asks for the page again, now answered with one job, so the data grows
        // from one to two.
        works.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(Backend.until(() -> {
            layout(works);
            return adapter.getData().size() == 2;
        }));
    }

    /**
     * The reload after returning from a played book must replace the rows. An answer with no
     * courseList must leave zero rows, not the old one.
     */
    @Test
    public void cardBookListReloadedEmptyShowsNoBooks() {
        backend.answer("v3/mobile/vip_course/old_card_course_list.mo", "{'returnCode':'0','data':{'courseTitle':'名著精读','cardClockCover':'',"
                + "'courseList':[{'courseTitle':'城南旧事','productId':'p2','moocClassId':'k2'}]}}");
        RCBookListActivity card = Robolectric.buildActivity(RCBookListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RCBookListActivity.class).putExtra("courseCardId", "c8")).setup().get();
        final RecyclerView books = card.findViewById(R.id.rc_recy);
        assertTrue(Backend.until(() -> books.getAdapter().getItemCount() == 1));
        // back from a book played: the reload finds no books left
        backend.answer("v3/mobile/vip_course/old_card_course_list.mo", "{'returnCode':'0','data':{'courseTitle':'名著精读','cardClockCover':''}}");
        // callOnActivityResult delivers request code 5 with RESULT_OK and isPlay true, and the
        // list must answer it by reloading. The second request proves the reload was sent.
        shadowOf(card).callOnActivityResult(5, android.app.Activity.RESULT_OK, new Intent().putExtra("isPlay", true));
        assertTrue(Backend.until(() -> Backend.requests("v3/mobile/vip_course/old_card_course_list.mo").size() == 2
                && books.getAdapter().getItemCount() == 0));
    }

    /**
     * tv_zhangtai follows upload broadcasts. The zalletra action shows the success text, and a
     * later loading action must still switch it to the progress text.
     */
    @Test
    public void jobPlanShowsUploadProgressAfterAnEarlierUpload() {
        RCBookJobPlanActivity job = Robolectric.buildActivity(RCBookJobPlanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RCBookJobPlanActivity.class).putExtra("moduleId", "m2")).setup().get();
        final TextView state = job.findViewById(R.id.tv_zhangtai);
        // An empty imageUrl extra is enough to bring up the success text.
        job.sendBroadcast(new Intent("zalletra").putExtra("imageUrl", ""));
        assertTrue(Backend.until(() -> " 上传作品成功了......".contentEquals(state.getText())));
        // The progress text embeds the current extra as given, 50%.
        job.sendBroadcast(new Intent("loading").putExtra("current", "50%"));
        assertTrue(Backend.until(() -> " 正在上传作品50%......".contentEquals(state.getText())));
    }

    /**
     * The top right button of RCBookListActivityNew opens the study plan of the same card.
     */
    @Test
    public void bookListShowsTheStudyPlan() {
        backend.answer("v3/mobile/vip_course/get_learn_plan.mo", "{'returnCode':'0','data':{'desc':'一年读十本','readTask':'每周一章',"
                + "'bookList':[{'bookName':'草房子','author':'曹文轩','bookPublish':'少儿社','readNum':'12','challengeNum':'6','suggessDay':'14','coverImage':''}]}}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RCBookListActivityNew.class);
        intent.putExtra("courseCardId", "c10");
        RCBookListActivityNew card = Robolectric.buildActivity(RCBookListActivityNew.class, intent).setup().get();
        // main_top_right must start RCStudyPlanActivity, carrying courseCardId c10 on from the
        // card.
        card.findViewById(R.id.main_top_right).performClick();
        Intent planIntent = shadowOf(card).getNextStartedActivity();
        assertEquals("c10", planIntent.getStringExtra("courseCardId"));
        RCStudyPlanActivity plan = Robolectric.buildActivity(RCStudyPlanActivity.class, planIntent).setup().get();
        final RecyclerView books = plan.findViewById(R.id.recycler);
        assertTrue(Backend.until(() -> books.getAdapter() != null));
        layout(books);
        // readTask 每周一章 is shown after six leading spaces.
        assertEquals("      每周一章", ((TextView) plan.findViewById(R.id.tv_h_study_plan)).getText().toString());
        // tv_book_autor shows the author of the one book in bookList.
        assertEquals("曹文轩", ((TextView) plan.findViewById(R.id.tv_book_autor)).getText().toString());
    }
}
