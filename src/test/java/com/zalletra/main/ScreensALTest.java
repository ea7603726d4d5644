/*
 * Robolectric tests that drive screens of the app from the main package: each builds an activity,
 * often with an Intent carrying the extras the screen reads, then presses its views and checks
 * toasts, started activities, stored properties and the requests sent. Server replies are
 * registered on the Backend rule by request path before the activity is built, so the screen's
 * first load can already find them. Backend.until is then given a condition while background work
 * settles, and Backend.last and Backend.requests read back what was sent. Properties such as the
 * member number and phone are stored through StoreUtils before a screen is built. The helpers
 * twoSchools, pick and drag prepare the school database, choose a drop-down row and simulate a
 * finger drag.
 */
package com.zalletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalletra.utils.StoreUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Main-root screens A-L: account, help, classes and schools, book details, points, rewards and the daily sentence. */
@RunWith(RobolectricTestRunner.class)
public class ScreensALTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets a fresh Backend
     * here; replies are registered on this instance with answer, while recorded requests and
     * waiting are reached through static members of Backend.
     */
    @Rule
    public final Backend backend = new Backend();

    /** Posting a status: an empty text gets the app's message; a text is posted and the screen closes. */
    @Test
    public void fusionPostChecksTextAndPosts() throws Exception {
        // The reply is registered before the screen is built, so the post request made later by
        // the second click finds it.
        backend.answer("v1/mobile/timeline/post/save_timeline.mo", "{'returnCode':'0','returnMsg':'ok'}");
        // setup() drives the activity through create, start and resume, so its views exist and the
        // click listeners are attached when findViewById runs.
        FusionPostActivity activity = Robolectric.buildActivity(FusionPostActivity.class).setup().get();
        // The first click comes while the text box is still empty, so this press is expected to
        // stop at the empty-text check without posting.
        activity.findViewById(R.id.main_top_right).performClick();
        // Idling the main looper runs whatever the click posted to the main thread, so the toast
        // exists before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        // ShadowToast keeps the latest toast shown in the process, so this reads the message from
        // the click just made.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_content)).setText("今天读完了一本书");
        // The same button pressed again now has text to send, so this time the post request is
        // expected to go out.
        activity.findViewById(R.id.main_top_right).performClick();
        // The result of Backend.until is not asserted here; the next line checks the finishing
        // state on its own.
        Backend.until(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // The first recorded request body is form-encoded, so it is URL-decoded as UTF-8 before
        // the Chinese text is searched for; get(0) relies on the post being the first request this
        // test recorded.
        assertTrue(java.net.URLDecoder.decode(Backend.requests.get(0).getBody().readUtf8(), "UTF-8").contains("今天读完了一本书"));
    }

    /** Nickname: an empty name gets the app's message; a name is sent, stored and the screen closes. */
    @Test
    public void editNameChecksAndSendsTheName() {
        // Registered first so the request sent by the second confirm click gets a success reply.
        backend.answer("v1/app/modifyMemberInfo.mo", "{'returnCode':'0','returnMsg':'ok'}");
        // The "name" extra is an empty string, so the name box starts empty and the first confirm
        // click hits the empty-name check.
        EditNameActivity activity = Robolectric.buildActivity(EditNameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditNameActivity.class).putExtra("name", "")).setup().get();
        // Clicked with an empty name, so only the toast, and no request, is expected from this
        // click.
        activity.findViewById(R.id.tv_queren).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入你的名字方便同学们快速找到你", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_NameId)).setText("小明");
        activity.findViewById(R.id.tv_queren).performClick();
        // Waits until the screen closes after the reply; its boolean result is asserted, so a
        // screen that never closes fails here.
        assertTrue(Backend.until(activity::isFinishing));
        assertEquals("修改昵称成功", ShadowToast.getTextOfLatestToast());
        // The name is read back from StoreUtils under the key "user", showing the screen wrote it
        // to local storage as well as sending it.
        assertEquals("小明", StoreUtils.getProperty(activity, "user"));
        // Backend.last returns the latest request recorded for this path; its body must carry the
        // typed name.
        assertTrue(Backend.last("v1/app/modifyMemberInfo.mo").getBody().readUtf8().contains("小明"));
    }

    /** Nickname typed with spaces around it: the name the server keeps (trimmed) is the one stored. */
    @Test
    public void editNameStoresTheTrimmedName() {
        // Only the success reply is needed: this test goes straight to a non-empty name.
        backend.answer("v1/app/modifyMemberInfo.mo", "{'returnCode':'0','returnMsg':'ok'}");
        EditNameActivity activity = Robolectric.buildActivity(EditNameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditNameActivity.class).putExtra("name", "")).setup().get();
        ((EditText) activity.findViewById(R.id.et_NameId)).setText(" 小明 ");
        // The box holds " 小明 " with a space on each side; the stored value checked next has none,
        // so the trimmed name is what gets stored.
        activity.findViewById(R.id.tv_queren).performClick();
        assertTrue(Backend.until(activity::isFinishing));
        // The comparison is exact, so a stored value keeping either space would fail.
        assertEquals("小明", StoreUtils.getProperty(activity, "user"));
    }

    /** Personal centre: shows the stored name and number; the edit link opens the profile form. */
    @Test
    public void accountSetShowsTheUserAndOpensTheProfile() {
        // Both values are stored on the application context before the activity is built, so the
        // screen finds them when it starts.
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "user", "小明");
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        AccountSetActivity activity = Robolectric.buildActivity(AccountSetActivity.class).setup().get();
        assertEquals("小明", ((TextView) activity.findViewById(R.id.stu_name)).getText().toString());
        // The stored number 1001 is expected shown with the prefix "学号：", giving "学号：1001".
        assertEquals("学号：1001", ((TextView) activity.findViewById(R.id.stu_memberId_center)).getText().toString());
        // The edit link is clicked and the next started intent is taken from the activity's
        // shadow; getNextStartedActivity also removes it from the queue.
        activity.findViewById(R.id.tv_editor_user).performClick();
        assertEquals(ModifyDataActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Help: a header folds its answer open and shut; the first one opens the new help page. */
    @Test
    public void helpFoldsAnswersAndOpensTheNewHelp() {
        ActivityHelp activity = Robolectric.buildActivity(ActivityHelp.class).setup().get();
        // The answer block is forced to GONE first, so the effect of each click is known whatever
        // the layout's starting state is.
        View answer = activity.findViewById(R.id.rl_layout_tow);
        answer.setVisibility(View.GONE);
        // First click on the header: GONE becomes VISIBLE; the second click below must fold it
        // back to GONE.
        activity.findViewById(R.id.text_password).performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        activity.findViewById(R.id.text_password).performClick();
        assertEquals(View.GONE, answer.getVisibility());
        // The first row opens another screen rather than folding; only the class of the started
        // intent is checked.
        activity.findViewById(R.id.rl_layout_one).performClick();
        assertEquals(NewHelpActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Downloads: opens on the downloading page; with nothing to edit the edit button says so. */
    @Test
    public void downloadsOpenOnTheDownloadingPage() {
        // External storage is reported as mounted to the screen under test.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // as Android does, binding the download service hands over the binder of the running service
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(RuntimeEnvironment.getApplication(), com.zalletra.service.DailyDownloadService.class),
                Robolectric.setupService(com.zalletra.service.DailyDownloadService.class).onBind(null));
        // The "type" extra "1" is expected to select the second page of the pager, hence current
        // item 1 below.
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DownloadActivity.class).putExtra("type", "1")).setup().get();
        // Lets the main looper run the work posted while the activity and its service connection
        // were set up, before the pager is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((android.support.v4.view.ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        // With nothing downloaded in this environment, the edit button has nothing to act on and
        // only shows a toast.
        TextView edit = activity.findViewById(R.id.main_tv_right);
        edit.performClick();
        // The toast is posted through the main looper, so it is idled before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("没有可编辑内容...", ShadowToast.getTextOfLatestToast());
    }

    /** Hot classes: tags then courses come from the backend; a course opens its detail page. */
    @Test
    public void hotClassesListCoursesAndOpenOne() {
        // answer returns the backend, so the tag reply and the course reply are chained; the
        // course list holds one course with productId 77.
        backend.answer("v4/mobile/bookSeriesTag.mo", "{'returnCode':'0','data':{'gradeTag':[{'tagId':'3','tagName':'三年级'}],"
                + "'courseTag':[],'themeTag':[]}}")
                .answer("v2/app/main/courseList.mo", "{'returnCode':'0','data':{'page':'1','courseList':["
                        + "{'productId':'77','courseTitle':'西游记','courseType':'4'}]}}");
        HotClassActivity activity = Robolectric.buildActivity(HotClassActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listview_obook);
        // The condition checks the adapter for null first, so it is safe to poll before the list
        // is filled; one course gives a count of 1.
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        // Clicking position 0 picks the only course; the next intent must carry its productId as
        // the "courseId" extra.
        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookDetailNoTimeActivity.class.getName(), next.getComponent().getClassName());
        // The id travels as the string "77", as it came in the reply, not as a number.
        assertEquals("77", next.getStringExtra("courseId"));
    }

    /** Course feedback: shows the teacher from the caller; the ratings and text are sent and the form closes. */
    @Test
    public void courseFeedbackSendsTheRatings() {
        // The member number is stored before the screen is built, so it is already there when the
        // feedback is sent.
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        backend.answer("mobile/evaluate/save_teacher_evaluate.do", "{'returnCode':'0','returnMsg':'评价成功'}");
        // The teacher name and read count come from the extras: readCount 12 is expected shown as
        // "12次导读".
        CourseFeedbackActivity activity = Robolectric.buildActivity(CourseFeedbackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseFeedbackActivity.class)
                        .putExtra("productCourseName", "西游记").putExtra("teacherName", "王老师").putExtra("readCount", 12).putExtra("productCourseId", 5)).setup().get();
        // The teacher name is shown exactly as passed in the extras.
        assertEquals("王老师", ((TextView) activity.findViewById(R.id.tv_teacher_name)).getText().toString());
        assertEquals("12次导读", ((TextView) activity.findViewById(R.id.tv_daodu_num)).getText().toString());
        ((android.widget.RatingBar) activity.findViewById(R.id.ratingbar_qhl)).setRating(4);
        ((EditText) activity.findViewById(R.id.et_user_freeback_content)).setText("讲得清楚");
        // The submit button sends the rating bars and the text; the screen is then expected to
        // close and show the server's message.
        activity.findViewById(R.id.tv_tijiao).performClick();
        assertTrue(Backend.until(activity::isFinishing));
        // The toast text equals the returnMsg of the registered reply, so it comes from the
        // server's answer.
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // The body is read as UTF-8 text from the latest request to the feedback path.
        String sent = Backend.last("mobile/evaluate/save_teacher_evaluate.do").getBody().readUtf8();
        // The body is multipart: the regex finds the part named appetency whose value, after the
        // blank line ending its headers, is 4, the rating set above; \r?\n accepts either line
        // ending and (?s) lets the dots cross lines.
        assertTrue(sent.contains("讲得清楚") && sent.matches("(?s).*name=\"appetency\".*?\\r?\\n\\r?\\n4\\r?\\n.*"));
    }

    /** Invite cash-back: the totals and the reward courses come from the backend; invite opens the share dialog. */
    @Test
    public void inviteCashBackListsRewardsAndShares() {
        // The reply carries totals of 30 and 10, three successful invites and one reward course
        // titled 作文课 with its share title and link.
        backend.answer("common_invitation/get/personal/invite/detials.htm", "{'returnCode':'0','data':{'totalRecharAmount':'30',"
                + "'waitForDistributeAmount':'10','suceessInviteNum':'3','rewardCourseLists':[{'title':'作文课','desc':'邀请得返现',"
                + "'shareTitle':'来读书','shareUrl':'http://share.example/1'}]}}");
        // The screen requests the invite details when it starts, so the reply registered above is
        // what fills the list.
        InviteCashBackActivity activity = Robolectric.buildActivity(InviteCashBackActivity.class).setup().get();
        android.support.v7.widget.RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waiting for the course title shows the reply was bound; the totals are checked only
        // after that.
        assertTrue(Backend.until(() -> Backend.shows(list, "作文课")));
        // Backend.shows is used as a search of the shown texts: the recharge total 30 and the
        // invite count 3 must both appear in the list.
        assertTrue(Backend.shows(list, "30") && Backend.shows(list, "3"));
        // findViewById on the list returns the first tvInvite among its rows, here the button of
        // the only reward course.
        list.findViewById(R.id.tvInvite).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The share dialog counts as opened if the latest dialog is showing after the looper has
        // run.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /** Class change: shows the current class; a missing reason, then a missing school, get the app's messages. */
    @Test
    public void changeClassChecksTheForm() {
        // The current class name and its id come in the extras; no backend reply is registered, as
        // the test only checks the form.
        ChangeClassActivity activity = Robolectric.buildActivity(ChangeClassActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangeClassActivity.class)
                        .putExtra("className", "三年级二班").putExtra("classId", "52")).setup().get();
        assertEquals("三年级二班", ((TextView) activity.findViewById(R.id.tv_old_classname)).getText().toString());
        // The first press has an empty reason, so the reason check fires before the school check.
        activity.findViewById(R.id.tv_chage_class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入你的调班原因", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edt_reason_content)).setText("搬家");
        // With a reason filled in, the same press now fails on the missing district or school,
        // which shows the order of the checks.
        activity.findViewById(R.id.tv_chage_class).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择区县或者学校", ShadowToast.getTextOfLatestToast());
    }

    /** Class change: after a second school whose grades can't be loaded, the grade list offers none of the first school's. */
    @Test
    public void changeClassOffersNoGradesOfTheSchoolBefore() {
        // The application context is used both for the database and for cleaning it up in finally.
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Puts the two schools in the local database before the screen is built, so the district
        // and school drop-downs can list them.
        twoSchools(app);
        // Only the first school's grades request gets a reply: one grade with one class.
        backend.answer(GRADES, "{'returnCode':'0','data':{'hasGrade':'1','gradeListData':[{'grade':'三年级','classList':[{'classId':'31','className':'三年级一班'}]}]}}");
        // try/finally ensures the stored schools are deleted even when an assertion fails, so
        // later tests start without them.
        try {
            ChangeClassActivity activity = Robolectric.buildActivity(ChangeClassActivity.class,
                    new Intent(app, ChangeClassActivity.class).putExtra("className", "三年级二班").putExtra("classId", "52")).setup().get();
            // Opening the district drop-down and picking row 0 selects the one district both
            // stored schools share.
            activity.findViewById(R.id.tv_county).performClick();
            pick(0);
            // Row 0 of the school list is the first stored school, whose grades request is
            // answered above.
            activity.findViewById(R.id.tv_school).performClick();
            pick(0);
            // Waits for exactly one grades request and for the latest dialog to be closed, taking
            // the closed dialog as the sign that the reply was handled.
            assertTrue(Backend.until(() -> Backend.requests(GRADES).size() == 1 && !ShadowDialog.getLatestDialog().isShowing()));
            // With the reply removed from the answers map, the next grades request for this path
            // gets no registered reply.
            Backend.answers.remove(GRADES);
            activity.findViewById(R.id.tv_school).performClick();
            // Row 1 is the second school; its grades cannot be loaded.
            pick(1);
            // The second request is counted and the dialog must close again before the grade list
            // is opened.
            assertTrue(Backend.until(() -> Backend.requests(GRADES).size() == 2 && !ShadowDialog.getLatestDialog().isShowing()));
            // Opens the grade drop-down, which is then found as the latest popup window.
            activity.findViewById(R.id.tv_chage_grade).performClick();
            // The grade list must be empty: a count of 1 would mean the first school's grade was
            // still offered.
            assertEquals(0, ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView)).getAdapter().getCount());
        } finally {
            // Removes the database file the schools were written to, whatever happened above.
            app.deleteDatabase("selbookhistory.db");
        }
    }

    /** Joining a class: after a second school whose grades can't be loaded, the app says so and offers none of the first school's grades. */
    @Test
    public void joinSchoolOffersNoGradesOfTheSchoolBefore() {
        // Same steps as the class-change test, on the join screen, whose grade button and failure
        // message differ.
        android.content.Context app = RuntimeEnvironment.getApplication();
        twoSchools(app);
        backend.answer(GRADES, "{'returnCode':'0','data':{'hasGrade':'1','gradeListData':[{'grade':'三年级','classList':[{'classId':'31','className':'三年级一班'}]}]}}");
        try {
            // No extras: the join screen starts without a current class.
            JoinSchoolActivty activity = Robolectric.buildActivity(JoinSchoolActivty.class).setup().get();
            activity.findViewById(R.id.tv_county).performClick();
            pick(0);
            activity.findViewById(R.id.tv_school).performClick();
            pick(0);
            assertTrue(Backend.until(() -> Backend.requests(GRADES).size() == 1 && !ShadowDialog.getLatestDialog().isShowing()));
            // The reply is removed so the second school's grades request finds no answer.
            Backend.answers.remove(GRADES);
            activity.findViewById(R.id.tv_school).performClick();
            pick(1);
            // Unlike the class-change screen, this one shows a toast when the grades fail, and the
            // wait is on that message.
            assertTrue(Backend.until(() -> "获取年级班级失败，请重新选择学校".equals(ShadowToast.getTextOfLatestToast())));
            activity.findViewById(R.id.tv_school_grade).performClick();
            // The grade list opened afterwards must have no rows carried over from the first
            // school.
            assertEquals(0, ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView)).getAdapter().getCount());
        } finally {
            app.deleteDatabase("selbookhistory.db");
        }
    }

    /**
     * The grades request path shared by both school tests, so registering, counting and removing
     * the reply use one key.
     */
    private static final String GRADES = "v1/app/class/getClcnClassList.mo";

    /** Stores one district with two schools, as the school list from the server is kept. */
    private static void twoSchools(android.content.Context app) {
        // The JSON is parsed with Gson into SchoolInfoBean and its school list is saved; both
        // schools have district 1, so the district list has one row and the school list two, which
        // the row numbers given to pick rely on.
        new com.zalletra.db.SelBookHistoryDb(app).saveSchoolinfo(app, new com.google.gson.Gson().fromJson("{\"data\":{\"schoolListData\":["
                + "{\"schoolGradeId\":\"11\",\"schoolGradeName\":\"实验小学\",\"districtId\":\"1\",\"districtName\":\"东城区\",\"updateDate\":\"2019-09-01\"},"
                + "{\"schoolGradeId\":\"12\",\"schoolGradeName\":\"育才小学\",\"districtId\":\"1\",\"districtName\":\"东城区\",\"updateDate\":\"2019-09-01\"}]}}",
                com.zalletra.beanNew.SchoolInfoBean.class).getData().getSchoolListData());
    }

    /** Picks a row of the drop-down list shown last. */
    private static void pick(int row) {
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView))
                .performItemClick(null, row, 0);
    }

    /** Joining a class by number: an empty number gets the app's message; a number joins and leads to the class list. */
    @Test
    public void joinSchoolJoinsByClassNumber() {
        // Only the join request is answered; the first press sends nothing.
        backend.answer("v5/app/class/joinClass.mo", "{'returnCode':'0','returnMsg':'ok'}");
        JoinSchoolActivty activity = Robolectric.buildActivity(JoinSchoolActivty.class).setup().get();
        // Pressed with the number empty, so the check message is the expected result.
        activity.findViewById(R.id.btn_jogin_type2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请绑定班级方便同学们快速找到你", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_join_number)).setText("1234");
        ((EditText) activity.findViewById(R.id.et_join_pwd)).setText("abc123");
        // Now with a class number and a password filled in, the press sends the join request.
        activity.findViewById(R.id.btn_jogin_type2).performClick();
        // The wait needs a dialog that has btn_jump_school, so any other dialog that is latest in
        // the meantime does not satisfy it.
        assertTrue(Backend.until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_jump_school) != null));
        // The dialog's button is pressed; the class list screen must be the next one started.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_jump_school).performClick();
        assertEquals(MoreSchoolListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Exchange record page (from the points mall): loads its page; back returns to the mall page and closes. */
    @Test
    public void integralWebLoadsAndGoesBackToTheMall() {
        // The "url" extra is the page to load, "type" 9 marks the mall case, and "webUrl" is where
        // back leads.
        IntegralWebActivity activity = Robolectric.buildActivity(IntegralWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntegralWebActivity.class).putExtra("url", Backend.url() + "record.html")
                        .putExtra("type", 9).putExtra("webUrl", Backend.url() + "mall.html")).setup().get();
        // ShadowWebView records the last URL given to loadUrl, so this checks what was loaded
        // without fetching it.
        assertEquals(Backend.url() + "record.html",
                shadowOf((android.webkit.WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The top-left back press must start the mall page with webUrl as its "url" extra and
        // close this screen.
        activity.findViewById(R.id.main_top_left).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Backend.url() + "mall.html", next.getStringExtra("url"));
        // Checked after the intent, so both the start and the finish come from the same press.
        assertTrue(activity.isFinishing());
    }
    /** Exchange record page: once the page has asked for the exchange record, back goes to the mall instead of stepping back in the page. */
    @Test
    public void integralWebBackGoesToTheMallAfterTheExchangeRecord() {
        // Built with the same extras as the previous test, so only the bridge call and history
        // differ.
        IntegralWebActivity activity = Robolectric.buildActivity(IntegralWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntegralWebActivity.class).putExtra("url", Backend.url() + "record.html")
                        .putExtra("type", 9).putExtra("webUrl", Backend.url() + "mall.html")).setup().get();
        // The web view is kept for the shadow calls that follow.
        android.webkit.WebView web = activity.findViewById(R.id.web_view);
        ((com.zalletra.interfaces.JavaScriptInterface) shadowOf(web).getJavascriptInterface("webApp")).callNative("goExchangeRecord", "{}");
        // Runs what the bridge call posted to the main thread before the back press is simulated.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Gives the web view history, so back could step back inside the page; the test checks it
        // goes to the mall instead.
        shadowOf(web).setCanGoBack(true);
        // Calls the screen's WebViewClient as if the record page had started loading.
        shadowOf(web).getWebViewClient().onPageStarted(web, Backend.url() + "record.html", null);
        // Back is pressed after the bridge call, the history and the page start.
        activity.findViewById(R.id.main_top_left).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Backend.url() + "mall.html", next.getStringExtra("url"));
        // The screen must also close, not only start the mall page.
        assertTrue(activity.isFinishing());
    }
    /** Course detail (from the hot classes): shows the price; sign-up picks a time and the order opens its confirmation. */
    @Test
    public void bookDetailNoTimeOrdersAPaidCourse() {
        // The member number and phone are stored first, so the screen treats the user as logged in
        // when ordering.
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "phone", "13800000000");
        // The detail reply prices the course at 9.90 with one time slot checked by default; the
        // order reply returns order S1 for 9.90.
        backend.answer("v2/product_course/nolimit_product_course_detail.mo", "{'returnCode':'0','data':{'courseDetail':{'productId':'77',"
                + "'courseTitle':'西游记','courseStatus':'2','discountedPrice':'9.90'},'coverVideoImgList':[{'imgUrl':'','VID':''}],'recommendCourseList':[],'courseHourList':[{'courseHoursId':'8',"
                + "'quantity':'5','courseHour':'周六','isDefalutCheck':'1'}]}}")
                .answer("v6/order/mobile/post/create_order.mo", "{'returnCode':'0','data':{'orderSn':'S1','orderAmount':'9.90','productName':'西游记','orderItemList':[]}}");
        // The "courseId" extra names the course whose detail is requested.
        BookDetailNoTimeActivity activity = Robolectric.buildActivity(BookDetailNoTimeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookDetailNoTimeActivity.class).putExtra("courseId", "77")).setup().get();
        TextView price = activity.findViewById(R.id.daodu_renwu_price);
        // The price is expected with a leading space, " ¥9.90"; the exact text is compared while
        // waiting.
        assertTrue(Backend.until(() -> " ¥9.90".equals(price.getText().toString())));
        // Sign-up opens a popup; the latest popup window found through the application shadow is
        // that picker.
        activity.findViewById(R.id.btn_apply).performClick();
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming in the picker sends the create-order request.
        pop.getContentView().findViewById(R.id.btn_pop_apply).performClick();
        // peekNextStartedActivity looks without removing, so the intent is still there for
        // getNextStartedActivity below.
        assertTrue(Backend.until(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ComfirmOrderActivtiySecond.class.getName(), next.getComponent().getClassName());
        // The order's parameters are expected in the request path, in a params= query part.
        assertTrue(Backend.last("v6/order/mobile/post/create_order.mo").getPath().contains("params="));

        // the order confirmation: Alipay is asked for, its SDK can't pay here, the app asks the order state and shows the failure
        backend.answer("v6/order/mobile/post/select_pay_methed.mo", "{'returnCode':'0','data':{'url':'biz_content=x'}}")
                .answer("v4/order/mobile/post/callback.mo", "{'returnCode':'1'}");
        // The confirmation screen is built from the very intent the detail page started, so it
        // gets the same extras.
        ComfirmOrderActivtiySecond order = Robolectric.buildActivity(ComfirmOrderActivtiySecond.class, next).setup().get();
        // The total is the order amount 9.90, shown as "¥9.90" without the leading space used on
        // the detail page.
        assertEquals("¥9.90", ((TextView) order.findViewById(R.id.tv_allmoney)).getText().toString());
        // Chooses Alipay; the next press submits with that method.
        order.findViewById(R.id.ll_zfb).performClick();
        order.findViewById(R.id.tv_boot).performClick();
        // Waits until the confirmation screen starts another screen, which must be the failure
        // screen.
        assertTrue(Backend.until(() -> shadowOf(order).peekNextStartedActivity() != null));
        // Confirms the pay-method request was sent before the failure screen came.
        assertTrue(Backend.last("v6/order/mobile/post/select_pay_methed.mo") != null);
        // The state request answers returnCode 1, and the screen then opens the payment failure
        // screen.
        assertEquals(PayFailActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
    }
    /** Web page from a home-page subject: shows its title and loads its address; close shuts it. */
    @Test
    public void adWebShowsTitleAndPage() {
        // Title, address and a course id all come as extras.
        AdWebActivity activity = Robolectric.buildActivity(AdWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdWebActivity.class).putExtra("title", "暑期阅读")
                        .putExtra("url", Backend.url() + "summer.html").putExtra("courseId", "77")).setup().get();
        // The title bar shows the "title" extra as given.
        assertEquals("暑期阅读", ((TextView) activity.findViewById(R.id.main_top_title)).getText().toString());
        // The "url" extra is the last address handed to the web view.
        assertEquals(Backend.url() + "summer.html",
                shadowOf((android.webkit.WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The second button on the left closes the screen outright.
        activity.findViewById(R.id.main_top_left2).performClick();
        assertTrue(activity.isFinishing());
    }
    /** Web page whose share info carries only a title (no content parameter): the link is taken and the screen stays up. */
    @Test
    public void adWebTakesShareInfoWithOnlyATitle() {
        // Only the address is passed; there is no title extra.
        AdWebActivity activity = Robolectric.buildActivity(AdWebActivity.class, new Intent(RuntimeEnvironment.getApplication(), AdWebActivity.class)
                .putExtra("url", Backend.url() + "summer.html")).setup().get();
        android.webkit.WebView web = activity.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "confirm://shareinfo?title=暑期阅读"));
        // The screen must still be up after taking the share link.
        assertTrue(!activity.isFinishing());
    }
    /** Web page's bridge: a call from a page on another host is ignored; the same call from the start page's host acts. */
    @Test
    public void adWebActsOnlyOnCallsFromItsOwnHost() {
        // The start page is on the Backend host; that host is what the bridge is expected to
        // compare against.
        AdWebActivity activity = Robolectric.buildActivity(AdWebActivity.class, new Intent(RuntimeEnvironment.getApplication(), AdWebActivity.class)
                .putExtra("url", Backend.url() + "summer.html")).setup().get();
        android.webkit.WebView web = activity.findViewById(R.id.web_view);
        // The bridge object is kept, so both calls below go through the same interface.
        com.zalletra.interfaces.JavaScriptInterface bridge = (com.zalletra.interfaces.JavaScriptInterface) shadowOf(web).getJavascriptInterface("webApp");
        // Loads a page on another host before the bridge call, so the call comes from that host.
        web.loadUrl("http://other.example/page.html");
        bridge.callNative("back", "{}");
        // Runs anything the ignored call might have posted before the finish state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!activity.isFinishing());
        // Between the two calls only the loaded address changes: back on the Backend host, the
        // same "back" call must close the screen.
        web.loadUrl(Backend.url() + "summer2.html");
        bridge.callNative("back", "{}");
        shadowOf(Looper.getMainLooper()).idle();
        // This time the screen is finishing.
        assertTrue(activity.isFinishing());
    }
    /** Course detail (from the hot list): a free course shows "免费"; sign-up confirms, picks the time and signs up. */
    @Test
    public void bookDetailSignsUpForAFreeCourse() {
        // The member number and phone are stored first, so sign-up is allowed to go ahead.
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "phone", "13800000000");
        // The detail reply prices the course at 0.00 with one default time; the can-sign-up and
        // sign-up replies both return returnCode 0.
        backend.answer("v3/product_course/product_course_detail.mo", "{'returnCode':'0','data':{'isShowMyChallenge':'0',"
                + "'courseDetail':{'productId':'78','courseTitle':'水浒传','courseStatus':'2','discountedPrice':'0.00'},"
                + "'coverVideoImgList':[{'imgUrl':'','VID':''}],'recommendCourseList':[],'courseHourList':[{'courseHoursId':'9',"
                + "'quantity':'5','courseHour':'周日','isDefalutCheck':'1'}]}}")
                .answer("v1/product_course/is_can_sign_up.mo", "{'returnCode':'0'}")
                .answer("v1/product_course/sign_up_product_course.mo", "{'returnCode':'0'}");
        // The "title" extra and "courseId" 78 identify the course to load.
        BookDetailActivityT activity = Robolectric.buildActivity(BookDetailActivityT.class,
                new Intent(RuntimeEnvironment.getApplication(), BookDetailActivityT.class).putExtra("title", "水浒传").putExtra("courseId", "78")).setup().get();
        TextView price = activity.findViewById(R.id.daodu_renwu_price);
        // A price of 0.00 is expected shown as "免费" instead of a number.
        assertTrue(Backend.until(() -> "免费".equals(price.getText().toString())));
        // The press is followed by a can-sign-up check; the confirm dialog is waited for by its
        // bt_apply button.
        activity.findViewById(R.id.btn_apply).performClick();
        assertTrue(Backend.until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply) != null));
        // Confirming the dialog opens the time picker as the latest popup window.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply).performClick();
        // Confirming the picker sends the sign-up request.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_pop_apply).performClick();
        // signed up, the page shows it and loads itself again (all within this test, so nothing of it runs in the next one)
        assertTrue(Backend.until(() -> activity.findViewById(R.id.btn_apply_success).getVisibility() == View.VISIBLE
                && Backend.requests("v3/product_course/product_course_detail.mo").size() == 2));
    }

    /** Course detail with no covers and no times: the page finishes loading; a free sign-up confirmed opens the (empty) time picker. */
    @Test
    public void bookDetailWithoutCoversOrTimesOpensTheSignUpPicker() {
        // Same course as the previous test, but with empty cover, recommended and time lists.
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "phone", "13800000000");
        // No sign-up reply is registered, since the test stops at the time picker.
        backend.answer("v3/product_course/product_course_detail.mo", "{'returnCode':'0','data':{'isShowMyChallenge':'0',"
                + "'courseDetail':{'productId':'78','courseTitle':'水浒传','courseStatus':'2','discountedPrice':'0.00'},"
                + "'coverVideoImgList':[],'recommendCourseList':[],'courseHourList':[]}}")
                .answer("v1/product_course/is_can_sign_up.mo", "{'returnCode':'0'}");
        // Same extras as the free sign-up test.
        BookDetailActivityT activity = Robolectric.buildActivity(BookDetailActivityT.class,
                new Intent(RuntimeEnvironment.getApplication(), BookDetailActivityT.class).putExtra("title", "水浒传").putExtra("courseId", "78")).setup().get();
        // The play button being GONE is used as the sign that the page finished handling its
        // detail with no covers.
        assertTrue(Backend.until(() -> activity.findViewById(R.id.video_frequency).getVisibility() == View.GONE));
        // Sign-up with no time slots must still get as far as the confirm dialog.
        activity.findViewById(R.id.btn_apply).performClick();
        assertTrue(Backend.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply) != null));
        // Confirming the dialog must open the time picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply).performClick();
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The null check comes first, so a missing popup fails the assertion.
        assertTrue(pop != null && pop.isShowing());
        // The picker's lv_list has no rows, as the reply has no time slots.
        assertEquals(0, ((ListView) pop.getContentView().findViewById(R.id.lv_list)).getAdapter().getCount());
    }

    /** Course detail: leaving and coming back before ever playing, the play button still loads the video. */
    @Test
    public void bookDetailPlayAfterComingBackLoadsTheVideo() {
        // The reply carries video id v1 both in the detail and in its one cover entry.
        backend.answer("v3/product_course/product_course_detail.mo", "{'returnCode':'0','data':{'isShowMyChallenge':'0',"
                + "'courseDetail':{'productId':'78','courseTitle':'水浒传','courseStatus':'2','discountedPrice':'0.00','videoId':'v1'},"
                + "'coverVideoImgList':[{'imgUrl':'','VID':'v1'}],'recommendCourseList':[],'courseHourList':[]}}");
        // The controller is kept so the lifecycle can be driven again after setup.
        org.robolectric.android.controller.ActivityController<BookDetailActivityT> controller = Robolectric.buildActivity(BookDetailActivityT.class,
                new Intent(RuntimeEnvironment.getApplication(), BookDetailActivityT.class).putExtra("title", "水浒传").putExtra("courseId", "78")).setup();
        BookDetailActivityT activity = controller.get();
        // The fragment placed in fl_conter is taken as the sign the detail has been handled.
        assertTrue(Backend.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_conter) != null));
        // The play button must be shown before the leave and return.
        View play = activity.findViewById(R.id.video_frequency);
        assertEquals(View.VISIBLE, play.getVisibility());
        // Leaving the screen and coming back, with no play in between, drives pause, stop,
        // restart, start and resume.
        controller.pause().stop().restart().start().resume();
        // Play is pressed only after the return.
        play.performClick();
        // The loading indicator and the video view must both be shown after play.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loadingprogress11).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.videoview).getVisibility());
    }

    /** Course detail (from the hot classes) whose detail did not come: dragging the page and tapping sign-up do nothing. */
    @Test
    public void bookDetailNoTimeWithoutItsDetailIgnoresDragAndSignUp() {
        // No detail reply is registered for this test, so the detail request goes unanswered.
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        // The "courseId" extra names a course whose detail will not arrive.
        BookDetailNoTimeActivity activity = Robolectric.buildActivity(BookDetailNoTimeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookDetailNoTimeActivity.class).putExtra("courseId", "77")).setup().get();
        // Waits until the detail request has been recorded, so the drag comes after the attempt to
        // load.
        assertTrue(Backend.until(() -> Backend.last("v2/product_course/nolimit_product_course_detail.mo") != null));
        // Runs what the unanswered request left on the main thread before the page is dragged.
        shadowOf(Looper.getMainLooper()).idle();
        // The drag goes to the scroll view, the view whose touch handling is under test.
        drag(activity.findViewById(R.id.scrollview_test));
        activity.findViewById(R.id.btn_apply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // assertEquals with null: sign-up must start no screen at all.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // The screen must also stay open.
        assertFalse(activity.isFinishing());
    }

    /** Course detail (from the hot classes) of a course without a video id: the page can be dragged and comes back to the top. */
    @Test
    public void bookDetailNoTimeWithoutAVideoIdDrags() {
        // The cover entry has an empty VID and there are no time slots.
        backend.answer("v2/product_course/nolimit_product_course_detail.mo", "{'returnCode':'0','data':{'courseDetail':{'productId':'77',"
                + "'courseTitle':'西游记','courseStatus':'2','discountedPrice':'9.90'},'coverVideoImgList':[{'imgUrl':'','VID':''}],"
                + "'recommendCourseList':[],'courseHourList':[]}}");
        BookDetailNoTimeActivity activity = Robolectric.buildActivity(BookDetailNoTimeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookDetailNoTimeActivity.class).putExtra("courseId", "77")).setup().get();
        TextView price = activity.findViewById(R.id.daodu_renwu_price);
        // Waits for the price, " ¥9.90" with its leading space, so the drag comes after the detail
        // was handled.
        assertTrue(Backend.until(() -> " ¥9.90".equals(price.getText().toString())));
        drag(activity.findViewById(R.id.scrollview_test));
        // Advancing the looper clock by a second lets any delayed work from the drag run before
        // the check.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Passing means the drag and its delayed work left the screen open.
        assertFalse(activity.isFinishing());
    }

    /** A finger moved over the view and lifted. */
    private static void drag(View view) {
        // The finger goes down at x 10, y 100, at time 0; downTime is 0 for all three events.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 100, 0));
        // 10 ms later the finger is at y 60, having moved 40 pixels up while x stays 10.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, 10, 60, 0));
        // Lifted at the same place 20 ms after the press; the meta state is 0 for all three
        // events.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 20, android.view.MotionEvent.ACTION_UP, 10, 60, 0));
    }

    /** Course list: its request has no address in the code, so only the failure message can show. */
    @Test
    public void hotListShowsTheFailureMessage() {
        // No reply is registered; the list's request is expected to fail.
        Robolectric.buildActivity(HotActivity.class).setup();
        // The failure message is the only outcome the test waits for.
        assertTrue(Backend.until(() -> "网络不给力！请稍后重试".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Course list: a pull at the bottom after the failed first load asks again instead of crashing. */
    @Test
    public void hotListFooterPullAfterAFailureAsksAgain() {
        // The activity is kept, so its footer pull can be called directly after the failure.
        HotActivity activity = Robolectric.buildActivity(HotActivity.class).setup().get();
        // The first load fails first, leaving the list without data.
        assertTrue(Backend.until(() -> "网络不给力！请稍后重试".equals(ShadowToast.getTextOfLatestToast())));
        // Clearing the toasts means the next wait can only pass on a new toast from the footer
        // pull.
        ShadowToast.reset();
        // A null view is passed to the footer callback.
        activity.onFooterRefresh(null);
        // A second failure message shows that the pull asked again.
        assertTrue(Backend.until(() -> "网络不给力！请稍后重试".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** A work's detail (from the fusion list): the author, the praise count and the text show; a comment posted is listed. */
    @Test
    public void fusionDetailShowsTheWork() {
        // The member number is stored first, so the comment can be posted.
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        // The details give author 小明 and 3 praises; the posted comment then leads to a comment
        // list with one comment by 小华.
        backend.answer("v4/mobile/timeline/query/get_timeline_details.mo", "{'returnCode':'0','data':{'nickName':'小明','title':'读后感',"
                + "'content':'很好看','praiseNum':'3','isPraise':'N','showDate':'今天','commentList':[]}}")
                .answer("v1/mobile/timeline/query/teacher_comment_list.mo", "{'returnCode':'0','data':{'commentlist':[]}}")
                .answer("v1/mobile/timeline/post/save_comment.mo", "{'returnCode':'0','returnMsg':'操作成功'}")
                .answer("v4/mobile/timeline/query/comment_list.mo", "{'returnCode':'0','data':{'commentlist':[{'commentName':'小华',"
                        + "'content':'写得真好','contentType':'1','commentMemberId':'7','showDate':'刚刚'}]}}");
        // The author id, work id, list position and origin key come as extras.
        FusionDetailActivity activity = Robolectric.buildActivity(FusionDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FusionDetailActivity.class).putExtra("authorMemberId", "5").putExtra("timelineId", "9")
                        .putExtra("fusionCommentAndPraiseFeedbackPosition", 0)
                        .putExtra("fusionCommentAndPraiseGotoFromKey", "fusionCommentAndPraiseGotoFromFusionfragment")).setup().get();
        TextView name = activity.findViewById(R.id.tv_name);
        // The author name is waited on as the sign that the details were drawn.
        assertTrue(Backend.until(() -> "小明".equals(name.getText().toString())));
        // The praise count is the praiseNum from the reply, "3".
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_praise_num)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_comment)).setText("写得真好");
        // Sending the comment is followed by a fresh request of the comment list, whose reply
        // holds 小华's comment.
        activity.findViewById(R.id.tijiao_comment).performClick();
        // The comment list is read back from its view once the comment has been sent.
        ListView comments = activity.findViewById(R.id.lv_comment_detail);
        assertTrue(Backend.until(() -> comments.getCount() == 2)); // the head and the comment
        Backend.layout(comments, 4000); // the head is tall: room for the comment row below it
        // The shown texts are given as the failure message, so a missing name shows what was there
        // instead.
        assertTrue(Backend.texts(comments).toString(), Backend.shows(comments, "小华"));
    }

    /** A work's detail whose teacher-comment request fails: the work is still drawn. */
    @Test
    public void fusionDetailShowsTheWorkWhenTeacherCommentsFail() {
        // Only the details path is answered; the teacher-comment request gets no reply.
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        backend.answer("v4/mobile/timeline/query/get_timeline_details.mo", "{'returnCode':'0','data':{'nickName':'小明','title':'读后感',"
                + "'content':'很好看','praiseNum':'3','isPraise':'N','showDate':'今天','commentList':[]}}");
        // Same extras as the previous test.
        FusionDetailActivity activity = Robolectric.buildActivity(FusionDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FusionDetailActivity.class).putExtra("authorMemberId", "5").putExtra("timelineId", "9")
                        .putExtra("fusionCommentAndPraiseFeedbackPosition", 0)
                        .putExtra("fusionCommentAndPraiseGotoFromKey", "fusionCommentAndPraiseGotoFromFusionfragment")).setup().get();
        TextView name = activity.findViewById(R.id.tv_name);
        // The name and praise count must still appear with the teacher comments missing.
        assertTrue(Backend.until(() -> "小明".equals(name.getText().toString())));
        // The praise count is "3", from praiseNum in the reply.
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_praise_num)).getText().toString());
    }

    /** A work's detail: a tap on the record button too short to hold any audio ends the take without a crash and lets the recorder go. */
    @Test
    @Config(shadows = ShadowShortTakeRecorder.class)
    public void fusionDetailLetsATooShortRecordingGo() {
        // The member number is stored before the screen is built.
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        // The audio permission is granted beforehand, so the press goes on to record instead of
        // asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // Storage is reported as mounted for the recording.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // Built with the author and work ids only.
        FusionDetailActivity activity = Robolectric.buildActivity(FusionDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FusionDetailActivity.class).putExtra("authorMemberId", "5").putExtra("timelineId", "9")).setup().get();
        View record = activity.findViewById(R.id.tv_luyin);
        // The press down starts a take on the record button.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The private field is read right after the press, which is when it holds the recorder of
        // this take.
        MediaRecorder recorder = ReflectionHelpers.getField(activity, "mMediaRecorder");
        // Lifted 50 ms after the press: a take too short to hold audio, so the shadow's stop
        // throws.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // 300 ms of looper time lets any delayed work after the release run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The recorder taken before the lift must end up released, even though stop threw.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
    }

    /** A recorder that got no audio yet refuses to stop, as on a device. */
    @Implements(MediaRecorder.class)
    public static class ShadowShortTakeRecorder extends ShadowMediaRecorder {
        /**
         * Overrides only stop: every other MediaRecorder call keeps ShadowMediaRecorder's
         * behaviour.
         */
        @Implementation
        protected void stop() {
            // Always throws, standing for a recorder stopped before it got audio.
            throw new RuntimeException("stop failed");
        }
    }

    /** Daily sentence: the day's chapter gives the title and its read-aloud list is asked for and shown, a row per recording. */
    @Test
    public void dailySentenceShowsTheDay() {
        // The day's chapter titled 春晓 has cid 4 and no files; the read-aloud list holds one
        // recording by 小明.
        backend.answer("v2/DS/Origin/newInit.mo", "{'returnCode':'0','data':{'chapterDetail':{'chapterDetail':{'cid':'4','title':'春晓'},'files':[]}}}")
                .answer("v4/DS/Origin/repeatReadList.mo", "{'returnCode':'0','data':{'list':[{'nickName':'小明','audioLength':'12','createDate':'03-05'}]}}");
        // Built without extras.
        DailySentenceDetailActivityNew activity = Robolectric.buildActivity(DailySentenceDetailActivityNew.class).setup().get();
        ListView reads = activity.findViewById(R.id.swipe_target);
        // The adapter appearing is taken as the sign that the read-aloud list was set.
        assertTrue(Backend.until(() -> reads.getAdapter() != null));
        // The chapter title is shown in the top bar.
        assertEquals("春晓", ((TextView) activity.findViewById(R.id.main_top_title)).getText().toString());
        // Lays the list out at 800 pixels, so its rows become child views to read.
        Backend.layout(reads, 800);
        // The first recording is child 1, not child 0; its tv_name must be 小明.
        assertEquals("小明", ((TextView) reads.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }

    /** Course test: the question shows, an answer is chosen and submitted; the result screen gets the course title and scores it. */
    @Test
    public void evaluatingSubmitsAndTheResultScores() {
        // The member number is stored before answers are submitted.
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        // One question worth 5 with answer A and two options; the save reply returns returnCode 0.
        backend.answer("v1/mobile/evaluation/query/questions.mo", "{'returnCode':'0','data':[{'title':'孙悟空的师父是谁？','score':'5','answer':'A',"
                + "'evaluationQuestionsMiddleId':'11','optionList':[{'content':'唐僧'},{'content':'如来'}]}]}")
                .answer("v1/mobile/evaluation/post/save_evaluation_answer.mo", "{'returnCode':'0'}");
        // "title" goes on to the result screen; "productCourseId" names the test.
        EvaluatingActivity activity = Robolectric.buildActivity(EvaluatingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EvaluatingActivity.class).putExtra("title", "西游记").putExtra("productCourseId", "77")).setup().get();
        TextView question = activity.findViewById(R.id.tv_questions_content);
        // The question text is waited on as the sign that the questions arrived.
        assertTrue(Backend.until(() -> "孙悟空的师父是谁？".equals(question.getText().toString())));
        // the back arrow asks first; its "继续" only closes the dialog
        activity.findViewById(R.id.main_img_left).performClick();
        // The back arrow shows a dialog rather than closing the screen.
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // The iv_no button must close only the dialog; the screen stays.
        exit.findViewById(R.id.iv_no).performClick();
        assertFalse(exit.isShowing() || activity.isFinishing());
        // Choosing A, the first option, shows the submit button checked next.
        activity.findViewById(R.id.re_layout_a).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_over_qustion).getVisibility());
        // Submitting sends the answers and leads on to the result screen.
        activity.findViewById(R.id.img_over_qustion).performClick();
        // peekNextStartedActivity leaves the intent in place for the checks that follow.
        assertTrue(Backend.until(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EvaluatResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("西游记", next.getStringExtra("title"));

        // The result screen is built from the same intent, so it gets the title passed along.
        EvaluatResultActivity result = Robolectric.buildActivity(EvaluatResultActivity.class, next).setup().get();
        ListView answers = result.findViewById(R.id.listView);
        // Two rows: the score header at position 0 and the one question.
        assertEquals(2, answers.getAdapter().getCount()); // the score header and the one question
        // getView for position 0 makes the header row directly; A chosen against answer A, worth
        // 5, is expected to give "5分".
        assertEquals("5分", ((TextView) answers.getAdapter().getView(0, null, answers).findViewById(R.id.tv_score)).getText().toString());
    }
    /** Combo course page: loads the caller's address marked as in-app and logged in; the page's buy link orders and opens the confirmation. */
    @Test
    public void comboCourseOrdersFromThePage() {
        // The member number 1001 is stored; it is expected in the loaded address as the islogin
        // value.
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "phone", "13800000000");
        // The order reply returns order S2 for 19.90.
        backend.answer("v6/order/mobile/post/create_order.mo", "{'returnCode':'0','data':{'orderSn':'S2','orderAmount':'19.90','productName':'四大名著','orderItemList':[]}}");
        // The title and a page address with productId 5 come as extras.
        BookDetailActivityCombo activity = Robolectric.buildActivity(BookDetailActivityCombo.class,
                new Intent(RuntimeEnvironment.getApplication(), BookDetailActivityCombo.class).putExtra("title", "四大名著")
                        .putExtra("url", Backend.url() + "combo.html?productId=5")).setup().get();
        android.webkit.WebView web = activity.findViewById(R.id.web_view);
        // The loaded address is the extra with "&isapp=true&islogin=1001" appended after its own
        // query.
        assertEquals(Backend.url() + "combo.html?productId=5&isapp=true&islogin=1001", shadowOf(web).getLastLoadedUrl());
        assertEquals("四大名著", ((TextView) activity.findViewById(R.id.main_top_title)).getText().toString());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "confirm://bookinfo?productId=5&productCourseHoursId=8"));
        // The order is created after the link is taken, and the confirmation screen is started.
        assertTrue(Backend.until(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(ComfirmOrderActivtiySecond.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The page also closes after starting the confirmation.
        assertTrue(activity.isFinishing());
    }

    /** Combo course page: order and share links with a missing or empty value are taken, and the order goes on. */
    @Test
    public void comboCourseTakesLinksWithMissingValues() {
        // Same logged-in state as the previous test.
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "phone", "13800000000");
        // The same order reply as before; only the links differ.
        backend.answer("v6/order/mobile/post/create_order.mo", "{'returnCode':'0','data':{'orderSn':'S2','orderAmount':'19.90','productName':'四大名著','orderItemList':[]}}");
        BookDetailActivityCombo activity = Robolectric.buildActivity(BookDetailActivityCombo.class,
                new Intent(RuntimeEnvironment.getApplication(), BookDetailActivityCombo.class).putExtra("title", "四大名著")
                        .putExtra("url", Backend.url() + "combo.html?productId=5")).setup().get();
        android.webkit.WebView web = activity.findViewById(R.id.web_view);
        // The share link's only value is a percent-encoded shareTitle; it must still be taken.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "confirm://shareinfo?shareTitle=%E5%9B%9B%E5%A4%A7%E5%90%8D%E8%91%97"));
        // productCourseHoursId is present but empty; the link must be taken and the order still
        // made.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "confirm://bookinfo?productId=5&productCourseHoursId="));
        assertTrue(Backend.until(() -> shadowOf(activity).peekNextStartedActivity() != null));
        // The confirmation screen opens even with the empty time slot.
        assertEquals(ComfirmOrderActivtiySecond.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Combo course page opened logged out: after logging in from the page's link, the order carries the member's token. */
    @Test
    public void comboCourseOrdersAsTheMemberWhoLoggedInMeanwhile() {
        // Only the phone is stored: the page opens with no member number.
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "phone", "13800000000");
        // The order reply is registered before the order is made after log-in.
        backend.answer("v6/order/mobile/post/create_order.mo", "{'returnCode':'0','data':{'orderSn':'S2','orderAmount':'19.90','productName':'四大名著','orderItemList':[]}}");
        BookDetailActivityCombo activity = Robolectric.buildActivity(BookDetailActivityCombo.class,
                new Intent(RuntimeEnvironment.getApplication(), BookDetailActivityCombo.class).putExtra("title", "四大名著")
                        .putExtra("url", Backend.url() + "combo.html?productId=5")).setup().get();
        // The web view's client is used for both links below.
        android.webkit.WebView web = activity.findViewById(R.id.web_view);
        // The link reporting userlogin=false leads to the log-in screen.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "confirm://info?userlogin=false"));
        // The log-in intent is taken off the queue, so it is not mistaken for anything started
        // later.
        shadowOf(activity).getNextStartedActivity(); // the log-in, where the member logs in
        // The number and token are stored after the page was built, as if the member had logged in
        // elsewhere.
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "token", "t1");
        // The order link comes after log-in, so it must use the values stored since.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "confirm://bookinfo?productId=5&productCourseHoursId=8"));
        assertTrue(Backend.until(() -> Backend.last("v6/order/mobile/post/create_order.mo") != null));
        // The token stored meanwhile, t1, is expected at the end of the order path.
        assertTrue(Backend.last("v6/order/mobile/post/create_order.mo").getPath().endsWith("&token=t1"));
    }

    /** Challenge reward (after a work is sent): the dialog says so and leads to the record, which the backend fills; a won challenge claims its prize. */
    @Test
    public void challengeRewardLeadsToTheRecordAndThePrize() {
        // The reply has challenge status 1, a prize page on the Backend host and one job for
        // chapter 3.
        backend.answer("v1/mobile/achievement/show_my_course_gem.mo", "{'returnCode':'0','data':{'challengeTitle':'阅读挑战',"
                + "'courseTitle':'西游记','jobTitle':'作业','challengeStatus':'1','url':'" + Backend.url() + "prize.html',"
                + "'jobList':[{'status':'0','productChaterTitle':'第一回','productChapterId':'3'}],'talkList':[],'prizeList':[]}}");
        // "type" 1 selects the text shown as the dialog's title, checked next.
        ChallegeRewardDialogActivity dialog = Robolectric.buildActivity(ChallegeRewardDialogActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChallegeRewardDialogActivity.class).putExtra("type", 1)
                        .putExtra("title", "西游记").putExtra("productCourseId", "77").putExtra("moocClassId", "6")).setup().get();
        assertEquals("作品提交成功", ((TextView) dialog.findViewById(R.id.tv_challenge_title)).getText().toString());
        // tv_goto_plan opens the challenge record screen.
        dialog.findViewById(R.id.tv_goto_plan).performClick();
        Intent next = shadowOf(dialog).getNextStartedActivity();
        assertEquals(ChallengeRewardDetailActivity.class.getName(), next.getComponent().getClassName());

        // The record screen is built from the dialog's intent, so it gets the title and ids it was
        // given.
        ChallengeRewardDetailActivity detail = Robolectric.buildActivity(ChallengeRewardDetailActivity.class, next).setup().get();
        TextView course = detail.findViewById(R.id.tv_course_name);
        // The title 西游记 is shown followed by " 挑战记录：".
        assertTrue(Backend.until(() -> "西游记 挑战记录：".equals(course.getText().toString())));
        // The request's parameters are in a params= part of the path.
        assertTrue(Backend.last("v1/mobile/achievement/show_my_course_gem.mo").getPath().contains("params="));
        // One job in the reply gives the job grid one cell.
        assertEquals(1, ((android.widget.GridView) detail.findViewById(R.id.gv_job)).getAdapter().getCount());
        TextView reward = detail.findViewById(R.id.tv_check_reward);
        // Challenge status 1 is expected shown as the claim-prize text.
        assertEquals("挑战成功，领取奖品", reward.getText().toString());
        reward.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debouncing re-enables itself through the looper
        // The prize page address comes from the url in the reply.
        Intent prize = shadowOf(detail).getNextStartedActivity();
        assertEquals(AdWebActivity.class.getName(), prize.getComponent().getClassName());
        assertEquals(Backend.url() + "prize.html", prize.getStringExtra("url"));
    }
    /** School customising: a reply without provinces, then collapse-all, keeps the screen. */
    @Test
    public void customSchoolWithoutProvincesCollapsesAll() {
        // The reply has no provinceList at all.
        backend.answer("v1/mobile/school_custom/query/famous_school_list.mo", "{'returnCode':'0','data':{'isFamousSchoolClass':'1'}}");
        CustomSchoolActivity activity = Robolectric.buildActivity(CustomSchoolActivity.class).setup().get();
        // Waits until the request was sent and the latest dialog closed, so collapse-all comes
        // after the reply is handled.
        assertTrue(Backend.until(() -> Backend.last("v1/mobile/school_custom/query/famous_school_list.mo") != null
                && !ShadowDialog.getLatestDialog().isShowing()));
        // Collapse-all pressed with no provinces to collapse.
        activity.findViewById(R.id.tv_all).performClick();
        assertFalse(activity.isFinishing());
    }

    /** School customising (home-page button): the provinces come from the backend; a famous-school class leads to its page. */
    @Test
    public void customSchoolListsProvincesAndOpensTheSchoolPage() {
        // One province, 江苏, with one school, and isFamousSchoolClass 1.
        backend.answer("v1/mobile/school_custom/query/famous_school_list.mo", "{'returnCode':'0','data':{'isFamousSchoolClass':'1',"
                + "'provinceList':[{'provinceName':'江苏','schoolList':[{'schoolName':'实验小学'}]}]}}");
        CustomSchoolActivity activity = Robolectric.buildActivity(CustomSchoolActivity.class).setup().get();
        android.widget.ExpandableListView list = activity.findViewById(R.id.expandable_list);
        // The adapter appearing marks the reply as handled.
        assertTrue(Backend.until(() -> list.getExpandableListAdapter() != null));
        // One province in the reply gives one group.
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        View goTo = activity.findViewById(R.id.img_goto_school);
        // isFamousSchoolClass 1 is expected to show the go-to-school button.
        assertEquals(View.VISIBLE, goTo.getVisibility());
        goTo.performClick();
        assertEquals(SchoolCustomActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
    /** Environment switch (from the personal page): production needs no number; picking stage marks the cookie and is stored. */
    @Test
    public void changeEnvironmentPicksStage() {
        // A cookie "sid=1" is stored first; picking stage must append its flag to it.
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "Set-Cookie", "sid=1");
        ChageEnvironmentAtivity activity = Robolectric.buildActivity(ChageEnvironmentAtivity.class).setup().get();
        // With no environment stored, the screen shows the production value "正式环境".
        assertEquals("正式环境", ((TextView) activity.findViewById(R.id.tv_develop_environment_value)).getText().toString());
        // The number row on production only shows a toast, read after the looper runs.
        activity.findViewById(R.id.ll_develop_environment_num).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("线上环境不需要切换", ShadowToast.getTextOfLatestToast());

        // Opens the environment picker as the latest popup window.
        activity.findViewById(R.id.ll_develop_environment_value).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debouncing re-enables itself through the looper
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((com.zalletra.view.WheelView) pop.findViewById(R.id.wheelview)).setSeletion(1);
        // tv_select confirms the wheel's selection.
        pop.findViewById(R.id.tv_select).performClick();
        assertEquals("stage", ((TextView) activity.findViewById(R.id.tv_develop_environment_value)).getText().toString());
        // The stored cookie has "; env_flag=stage" added, giving "sid=1; env_flag=stage" in
        // UApplications.cookis.
        assertEquals("sid=1; env_flag=stage", com.zalletra.controller.UApplications.cookis);
        // The pick is stored as the integer 1 under "developEnvironment".
        assertEquals(1, StoreUtils.getIntValue(activity, "developEnvironment"));
    }

    /** Environment number: after picking the last number, the picker opens on it again and picking it keeps it. */
    @Test
    public void changeEnvironmentNumberReopensOnThePickedNumber() {
        // Stored as 1 before the screen is built, so the screen starts on stage and the number row
        // opens its picker instead of the production toast.
        StoreUtils.setIntValue(RuntimeEnvironment.getApplication(), "developEnvironment", 1);
        ChageEnvironmentAtivity activity = Robolectric.buildActivity(ChageEnvironmentAtivity.class).setup().get();
        TextView number = activity.findViewById(R.id.tv_develop_environment_num);
        // Two rounds: the first picks the last number, the second checks that the wheel reopens on
        // it and keeps it.
        for (int round = 0; round < 2; round++) {
            // Each round opens the number picker afresh.
            activity.findViewById(R.id.ll_develop_environment_num).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debouncing re-enables itself through the looper
            // The latest popup is the picker just opened in this round.
            View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            com.zalletra.view.WheelView wheel = pop.findViewById(R.id.wheelview);
            if (round == 0) {
                // Index 19 is the last number; the text "20" checked below shows the shown value
                // is one more than the index.
                wheel.setSeletion(19);
            } else {
                // The reopened wheel must start on index 19, the one picked before.
                assertEquals(19, wheel.getSeletedIndex());
            }
            // Confirming must leave "20" in both rounds.
            pop.findViewById(R.id.tv_select).performClick();
            assertEquals("20", number.getText().toString());
        }
        // The picked number is stored as the integer 20 under "developEnvironmentNum".
        assertEquals(20, StoreUtils.getIntValue(activity, "developEnvironmentNum"));
    }
}
