/*
 * Robolectric tests that open the writing-course screens as the app's rows and buttons would,
 * using an explicit intent and its extras. They check what each screen makes of canned server
 * answers. Each test first registers JSON answers on the Backend rule by endpoint path, then opens
 * the screen through setup(). It waits with Backend.until for the answer to reach the views and
 * checks visibility, texts, toasts, dialogs, started intents and the query parameters of the last
 * recorded request. The layout helper forces a measure and layout pass before any view holder or
 * list child is read, and inviteEndsUndone holds the checks shared by the three invite screens.
 */
package com.zalletra.main.writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalletra.controller.UApplications;
import com.zalletra.main.Backend;
import com.zalletra.main.R;
import com.zalletra.main.corrrctJob.activity.StatisticalClassDetailActivity;
import com.zalletra.main.corrrctJob.activity.StatisticalClassListActivitySearch;
import com.zalletra.main.idiomsCourse.activity.AllFodderActivity;
import com.zalletra.main.idiomsCourse.activity.CollectActivity;
import com.zalletra.main.pictureWriting.activity.PWRewardActivity;
import com.zalletra.main.pictureWriting.activity.PWShareActivity;
import com.zalletra.main.pictureWriting.activity.PWStudyActivity;
import com.zalletra.main.pictureWriting.fragment.PWDiscussListFragment;
import com.zalletra.main.studyWriteCourse.activity.SWPunchCardStatisActivity;
import com.zalletra.main.studyWriteCourse.activity.SWRewardActivity;
import com.zalletra.main.studyWriteCourse.activity.SWShareActivity;
import com.zalletra.main.writingMaterialsCourse.activity.WriteRewardActivity;
import com.zalletra.main.writingMaterialsCourse.activity.WriteShareActivity;
import com.zalletra.main.writingMaterialsCourse.activity.WritingFodderPunchCardStatisActivity;
import com.zalletra.main.writingMaterialsCourse.activity.WritingMaterialsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Writing-course screens: the materials course home, the picture-writing empty post, the clock-in records,
 * the idiom collections, the reward and invite screens, the class search of homework correction.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UApplications.class)
public class WritingCourseScreensTest {

    /**
     * Invite answer shared by the three invite tests. inviteMemNum '2' is the count the header
     * must show. The single entry in invitePeopleMessage is the one friend row that, with the
     * header, makes the two adapter items inviteEndsUndone waits for.
     */
    private static final String INVITE = "{'returnCode':'0','data':{'shareTitle':'一起学写作','shareDesc':'d','shareIcon':'',"
            + "'shareUrl':'https://share.example/i','shareKey':'k','inviteMemNum':'2','amount':'30','distributeAmount':'15',"
            + "'invitePeopleMessage':[{'phone':'138****0000','date':'3月1日','amount':'15','state':'1'}]}}";

    /**
     * A fresh rule for each test instance; every test registers its answers on it before opening
     * the screen that asks for them.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Measures a list at exactly 480 pixels wide and at most 4000 high, then lays it out at that
     * size. RecyclerView binds view holders and ListView adds children only during layout, so
     * findViewHolderForAdapterPosition and getChildAt rely on this pass.
     */
    private static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
    }

    /**
     * Runs the screen through Robolectric's setup(), which takes it through create, start and
     * resume and makes it visible, then returns the activity.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Explicit intent built on the application context, so no other activity is needed to open the
     * first screen.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void materialsHomeShowsRenewHint() {
        // The test checks only the start of the hint, so the rest of the text the screen builds
        // from dueDay and endDate is not pinned here.
        backend.answer("v4/WM/App/index.htm", "{'returnCode':'0','data':{'isStart':'1','dueDay':'3','endDate':'1756684800000',"
                + "'chapterTitle':'春天','materialSize':'3','date':'3月1日','productHoursId':'h1','isAlertSplitGrade':'0'}}");

        // as the course row of "my courses" opens it
        WritingMaterialsActivity home = open(WritingMaterialsActivity.class, intent(WritingMaterialsActivity.class).putExtra("moocClassId", "m1"));
        // the hint strip stands shown before the data comes: wait for the hint's text
        assertTrue(Backend.until(() -> home.findViewById(R.id.tv_renew_time) != null
                && ((TextView) home.findViewById(R.id.tv_renew_time)).getText().toString().startsWith("温馨提示：本课程将在")));
        // Read only after the hint's text has arrived, so this checks the state the answer leaves
        // and not the layout's defaults.
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_renew).getVisibility());
        // The calibrate_renew view must be hidden while the renew strip is shown.
        assertEquals(View.GONE, home.findViewById(R.id.calibrate_renew).getVisibility());
    }

    @Test
    public void pictureWriteRefusesEmptyPost() {
        // Chapter with text content and an empty videoList; the talk list answered below is empty
        // for own and all posts alike.
        backend.answer("v2/common/new_basic/chapter_detail.htm", "{'returnCode':'0','data':{'chapterId':'c7','moocClassId':'m1',"
                + "'content':'看图说说小猫在做什么','chapterStatus':'0','talkType':'1','videoList':[]}}");
        backend.answer("v1/common/new_basic/talk_list.htm", "{'returnCode':'0','data':{'gagStatus':'1','page':'1','pageCount':'1',"
                + "'myTalkNum':'0','allTalkNum':'0','myTalkList':[],'allTalkList':[]}}");

        // as a row of the course plan opens it
        PWStudyActivity study = open(PWStudyActivity.class, intent(PWStudyActivity.class)
                .putExtra("productChapterId", "c7").putExtra("productHoursId", "h1").putExtra("selPlanPos", 0));
        // the lesson's talk list is asked for once the chapter is in
        assertTrue(Backend.until(() -> Backend.last("v1/common/new_basic/talk_list.htm") != null));
        // Opens the text entry first; idling the main looper runs what the tap posted before the
        // commit button is tapped.
        study.findViewById(R.id.img_txt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Commits with nothing typed.
        study.findViewById(R.id.tv_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The refusal shows as this toast.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // No save request may have gone out; Backend.last gives null for a path never requested,
        // which the waits on non-null rely on too.
        assertNull(Backend.last("v3/mobile/writing_material_talk/save_my_talk.mo"));
    }

    @Test
    public void pictureWriteListsOwnPostsWhileNoOtherPostsExist() {
        // Two own posts and none by others: myTalkNum '2' with two entries in myTalkList,
        // allTalkNum '0' with an empty allTalkList.
        backend.answer("v2/common/new_basic/chapter_detail.htm", "{'returnCode':'0','data':{'chapterId':'c7','moocClassId':'m1',"
                + "'content':'看图说说小猫在做什么','chapterStatus':'0','talkType':'1','videoList':[]}}");
        backend.answer("v1/common/new_basic/talk_list.htm", "{'returnCode':'0','data':{'gagStatus':'1','page':'1','pageCount':'1',"
                + "'myTalkNum':'2','allTalkNum':'0','allTalkList':[],'myTalkList':["
                + "{'timelineId':'t1','content':'小猫在钓鱼','audioInfo':'','praiseNum':'0','myPraise':'0'},"
                + "{'timelineId':'t2','content':'小猫睡着了','audioInfo':'','praiseNum':'1','myPraise':'0'}]}}");

        PWStudyActivity study = open(PWStudyActivity.class, intent(PWStudyActivity.class)
                .putExtra("productChapterId", "c7").putExtra("productHoursId", "h1").putExtra("selPlanPos", 0));
        // One-element array so the waited lambda can hand back the list it found, since a lambda
        // cannot assign a local variable.
        RecyclerView[] talks = new RecyclerView[1];
        // the question title, the two own posts and the title of all posts
        assertTrue(Backend.until(() -> {
            // The discussion fragment or its view may not exist yet, so the lookup is repeated on
            // every check of the wait instead of done once before it.
            talks[0] = study.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof PWDiscussListFragment && f.getView() != null)
                    .map(f -> (RecyclerView) f.getView().findViewById(R.id.recyclerView)).findFirst().orElse(null);
            // Exactly four rows also proves that the empty list of others adds no rows beyond its
            // title.
            return talks[0] != null && talks[0].getAdapter().getItemCount() == 4;
        }));
        // Laid out so the rows exist as views that Backend.shows can search.
        layout(talks[0]);
        assertTrue(Backend.shows(talks[0], "小猫睡着了"));
    }

    @Test
    public void studyWriteClockInRecordListsMonths() {
        // startDate in February and curDate in March, with one clock-in in each month, so two
        // month entries are expected.
        backend.answer("v1/common/new_basic/study_list.htm", "{'returnCode':'0','data':{'startDate':'20250201','curDate':'20250310',"
                + "'finishList':['20250205','20250302'],'repairList':[]}}");

        // as the lesson's clock-in hint opens it
        SWPunchCardStatisActivity record = open(SWPunchCardStatisActivity.class,
                intent(SWPunchCardStatisActivity.class).putExtra("productHoursId", "h1").putExtra("selCoursePos", 0));
        RecyclerView months = record.findViewById(R.id.recyclerView);
        // getData() of the quick adapter holds the month entries only, not any header row the
        // adapter shows with them.
        assertTrue(Backend.until(() -> ((BaseQuickAdapter<?, ?>) months.getAdapter()).getData().size() == 2));
        // This record asks with productType '75'; the picture-writing record in WritingMoreTest
        // gets the same dates but must ask with '73'.
        assertEquals("75", Backend.last("v1/common/new_basic/study_list.htm").getRequestUrl().queryParameter("productType"));
    }

    @Test
    public void materialsClockInRecordListsMonthsOfItsPeriod() {
        // startDate is in January, finishList and repairList hold one day each, and
        // courseHoursList names two periods, h1 and h2.
        backend.answer("v1/common/new_basic/study_list.htm", "{'returnCode':'0','data':{'startDate':'20250115','curDte':'20250310',"
                + "'prizeUrl':'https://mall.example/p','finishList':['20250120'],'repairList':['20250201'],"
                + "'courseHoursList':[{'productHoursId':'h1','hoursTitleTotal':'第一期'},{'productHoursId':'h2','hoursTitleTotal':'第二期'}]}}");

        // as the course plan's "clock-in record" opens it
        WritingFodderPunchCardStatisActivity record = open(WritingFodderPunchCardStatisActivity.class,
                intent(WritingFodderPunchCardStatisActivity.class).putExtra("productHoursId", "h2").putExtra("selCoursePos", 1));
        RecyclerView months = record.findViewById(R.id.recyclerView);
        // January to March (two months past the start, within today)
        assertTrue(Backend.until(() -> ((BaseQuickAdapter<?, ?>) months.getAdapter()).getData().size() == 3));
        // The period given as the productHoursId extra is sent as productCourseHoursId.
        assertEquals("h2", Backend.last("v1/common/new_basic/study_list.htm").getRequestUrl().queryParameter("productCourseHoursId"));
        layout(months);
        // Adapter position 0 is a row outside getData(): it exists even when the data list is
        // empty, as the next test shows. It names the period that matches the extra, so h2 maps to
        // '第二期' in courseHoursList.
        assertEquals("第二期", ((TextView) months.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_more_episodes)).getText().toString());
    }

    /** A period that has no start date yet shows no months but keeps the screen, whose arrow opens the period picker. */
    @Test
    public void materialsClockInRecordWithoutStartDateStillOpensPeriodPicker() {
        // The crash list is taken before the scenario runs, so whatever gets recorded during it
        // lands in this list.
        java.util.List<Throwable> crashes = Backend.crashes();
        clockInRecordWithoutStartDate();
        // Comparing the list's text rather than its size puts any recorded throwable into the
        // failure message.
        assertEquals("[]", crashes.toString());
    }

    private void clockInRecordWithoutStartDate() {
        // Neither startDate nor curDate is sent and both day lists are empty, but the two periods
        // are listed.
        backend.answer("v1/common/new_basic/study_list.htm", "{'returnCode':'0','data':{'prizeUrl':'https://mall.example/p','finishList':[],"
                + "'repairList':[],'courseHoursList':[{'productHoursId':'h1','hoursTitleTotal':'第一期'},{'productHoursId':'h2','hoursTitleTotal':'第二期'}]}}");

        WritingFodderPunchCardStatisActivity record = open(WritingFodderPunchCardStatisActivity.class,
                intent(WritingFodderPunchCardStatisActivity.class).putExtra("productHoursId", "h2").putExtra("selCoursePos", 1));
        RecyclerView months = record.findViewById(R.id.recyclerView);
        // Laid out before the answer arrives: the header row already exists, so it is fetched once
        // and only its text is waited for.
        layout(months);
        TextView period = months.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_more_episodes);
        assertTrue(Backend.until(() -> "第二期".contentEquals(period.getText())));
        // No month entries without a start date, yet the header row stays.
        assertEquals(0, ((BaseQuickAdapter<?, ?>) months.getAdapter()).getData().size());

        // The arrow beside the period title must open the picker, read back as the latest
        // PopupWindow the shadow application knows of.
        months.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_more_episodes).performClick();
        android.widget.PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker != null && picker.isShowing());
    }

    @Test
    public void idiomsCollectionListsCollectedIdioms() {
        // One collected idiom; sentenceAuthor is an array here, where the materials course sends a
        // plain string.
        backend.answer("v2/common/new_basic/query_collect_material_list.htm", "{'returnCode':'0','data':[{'articleTag':'成语',"
                + "'sentenceContent':'他做事一丝不苟','sentenceAuthor':['一丝不苟'],'createDate':'2025-03-01','collectDate':'3月1日'}]}");

        // as the course's "my" tab opens it
        CollectActivity collect = open(CollectActivity.class, intent(CollectActivity.class).putExtra("productHoursId", "h1"));
        RecyclerView list = collect.findViewById(R.id.recyclerView);
        // One row for the one collected idiom, and the empty view hidden.
        assertTrue(Backend.until(() -> list.getAdapter().getItemCount() == 1));
        assertEquals(View.GONE, collect.findViewById(R.id.rel_empty).getVisibility());
        // This collection asks with productType '72'.
        assertEquals("72", Backend.last("v2/common/new_basic/query_collect_material_list.htm").getRequestUrl().queryParameter("productType"));
    }

    @Test
    public void todaysIdiomIsCollected() {
        // data is a list of groups, each with its own list; here one idiom, not yet collected
        // (isCollect '0').
        backend.answer("v2/common/new_basic/material_list.htm", "{'returnCode':'0','data':[{'list':[{'wmCourseArticleId':'a1',"
                + "'productChapterId':'c1','articleTag':'成语','openDate':'3月1日','sentenceContent':'他做事一丝不苟',"
                + "'sentenceAuthor':['一丝不苟'],'isCollect':'0'}]}]}");
        // Answer for the collect request that the star tap sends.
        backend.answer("v1/common/new_basic/collect_material.htm", "{'returnCode':'0'}");

        // as the course home's "today's idioms" card opens it
        AllFodderActivity all = open(AllFodderActivity.class, intent(AllFodderActivity.class).putExtra("productHoursId", "h1"));
        RecyclerView list = all.findViewById(R.id.recyclerView);
        assertTrue(Backend.until(() -> list.getAdapter().getItemCount() == 1));
        layout(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("他做事一丝不苟", ((TextView) row.findViewById(R.id.tv_example)).getText().toString());

        // Tapping the row's img_zan sends the collect request, and its success shows as a toast.
        row.findViewById(R.id.img_zan).performClick();
        assertTrue(Backend.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        // The request names the tapped material by wmCourseArticleId.
        assertEquals("a1", Backend.last("v1/common/new_basic/collect_material.htm").getRequestUrl().queryParameter("wmCourseArticleId"));
    }

    @Test
    public void rewardScreensShowNoRewards() {
        // nothing in the app starts them: as Android would from the manifest
        for (Class<? extends Activity> screen : java.util.Arrays.asList(PWRewardActivity.class, SWRewardActivity.class, WriteRewardActivity.class)) {
            // No answers are registered, so each screen is checked as it stands with no data:
            // empty view shown and one adapter item.
            Activity reward = open(screen, intent(screen));
            // The screen's simple name is the assertion message, so a failure names the screen.
            assertEquals(screen.getSimpleName(), View.VISIBLE, reward.findViewById(R.id.rel_empty).getVisibility());
            assertEquals(screen.getSimpleName(), 1, ((RecyclerView) reward.findViewById(R.id.recyviwew)).getAdapter().getItemCount());
        }
    }

    /** On an open invite screen, waits for its friend row, taps invite and WeChat: WeChat is not installed here, so the panel closes and nothing is shared. */
    static void inviteEndsUndone(Activity share) {
        RecyclerView list = share.findViewById(R.id.recycle);
        // the header and the invited friend
        assertTrue(Backend.until(() -> list.getAdapter().getItemCount() == 2));
        // Laid out so the header row at position 0 has a view holder.
        layout(list);
        View head = list.findViewHolderForAdapterPosition(0).itemView;
        // The header's count shows inviteMemNum, '2' in INVITE, even though only one friend row is
        // listed.
        assertEquals("2", ((TextView) head.findViewById(R.id.tv_num)).getText().toString());
        // With a friend listed, the header's empty note is hidden.
        assertEquals(View.GONE, head.findViewById(R.id.ll_empty).getVisibility());

        // The invite button opens the share panel as a dialog, read back as the latest dialog.
        head.findViewById(R.id.tv_invitefriends).performClick();
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        panel.findViewById(R.id.tv_weixin).performClick();
        // Idling runs the work the WeChat tap posted before the panel is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(panel.isShowing());
        // getNextStartedActivity gives null when no activity was started.
        assertNull(shadowOf(share).getNextStartedActivity());
    }

    @Test
    public void pictureWriteInviteEndsUndone() {
        // The picture-writing invite reads the common invitation endpoint.
        backend.answer("common_invitation/get_invitation_url.htm", INVITE);
        // as the course's "my" tab opens it
        inviteEndsUndone(open(PWShareActivity.class, intent(PWShareActivity.class)));
        // It asks with productType '73'.
        assertEquals("73", Backend.last("common_invitation/get_invitation_url.htm").getRequestUrl().queryParameter("productType"));
    }

    @Test
    public void studyWriteInviteEndsUndone() {
        backend.answer("common_invitation/get_invitation_url.htm", INVITE);
        // as the course's "my" tab opens it
        inviteEndsUndone(open(SWShareActivity.class, intent(SWShareActivity.class)));
        // The same endpoint as the picture-writing invite, told apart by productType '75'.
        assertEquals("75", Backend.last("common_invitation/get_invitation_url.htm").getRequestUrl().queryParameter("productType"));
    }

    @Test
    public void materialsInviteEndsUndone() {
        // The materials invite uses its own endpoint, with the same INVITE answer.
        backend.answer("v5/write_material/app_invite_card.mo", INVITE);
        // as the course's "my" tab opens it
        inviteEndsUndone(open(WriteShareActivity.class, intent(WriteShareActivity.class)));
        // For this endpoint the test checks only that a sign parameter is sent.
        assertTrue(Backend.last("v5/write_material/app_invite_card.mo").getRequestUrl().queryParameter("sign") != null);
    }

    @Test
    public void classSearchListsFoundClass() {
        // One class found, yet the list below must count two rows.
        backend.answer("v2/read_statistics/statistics_class_job.mo", "{'returnCode':'0','data':{'page':'1','pageCount':'1','total':'1',"
                + "'list':[{'moocClassId':'k1','moocClassName':'三年二班','productCourseTag':'1','stuNum':'30','jobNum':'12','notCommentJobNum':'2'}]}}");

        // as the class list's search button opens it
        StatisticalClassListActivitySearch search = open(StatisticalClassListActivitySearch.class, intent(StatisticalClassListActivitySearch.class));
        EditText box = search.findViewById(R.id.edit_txt);
        // A query with a space in it, as a user may type.
        box.setText("三年 二班");
        // the box the user typed in holds the focus (Robolectric keeps its own current focus)
        shadowOf(search).setCurrentFocus(box);
        // onEditorAction with IME_ACTION_SEARCH calls the box's editor action listener, as the
        // keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView list = search.findViewById(R.id.listView);
        // Two rows for one class in the answer: position 1 holds the class, as the click below
        // proves.
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        assertEquals(View.GONE, search.findViewById(R.id.linear_empty).getVisibility());

        layout(list);
        // Clicking row 1 (id 0) must start the class detail screen.
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(StatisticalClassDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The class's moocClassId from the answer is passed on as an extra.
        assertEquals("k1", detail.getStringExtra("moocClassId"));
    }
}
