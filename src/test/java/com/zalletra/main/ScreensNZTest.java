/*
 * Robolectric tests that start app screens against a canned HTTP backend and check what each
 * screen shows and does. Each test registers replies on the Backend rule, keyed by endpoint path,
 * builds an activity with setup(), then clicks, types or fires callbacks. It checks views, toasts,
 * dialogs, the next started intent, values in StoreUtils and the requests the backend recorded.
 * Replies are registered before the activity is built, because several screens send their first
 * request while starting up. The live helper builds the intent the two live-session screens share,
 * and tap clicks a text button anywhere inside a view tree.
 */
package com.zalletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zalletra.beanNew.ResDingdanDetailBean;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.StoreUtils;


import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Main-root screens N-Z: sign-in record, feedback, live-session pages. */
@RunWith(RobolectricTestRunner.class)
public class ScreensNZTest {

    /**
     * A fresh rule per test holds the canned replies and the recorded requests; its answer calls
     * chain, so one statement can register replies for several paths.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Runs before every test, so each screen starts with the same stored registration number,
     * whatever an earlier test left behind.
     */
    @Before
    public void setUp() throws Exception {
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
    }

    /**
     * Sign-in record: the month query supplies the score and the streak, and a sign-in then
     * updates the stored flag and the power value.
     */
    @Test
    public void signInRecordShowsTheMonthAndSignsInToday() {
        // The month reply gives checkValue 12, a streak (continueTime) of 3 and two logged days;
        // the insert reply gives totalPowerValue 40, which the test later expects in the store.
        backend.answer("v1/checkIn/queryCheckListOneMonth.mo", "{'returnCode':0,'data':{'checkValue':'12','continueTime':'3',"
                + "'checkLogList':['2024-05-01','2024-05-02']}}")
                .answer("v1/checkIn/insertCheckIn.mo", "{'returnCode':'0','data':{'totalPowerValue':'40'}}");
        StoreUtils.setIschecked(RuntimeEnvironment.getApplication(), "isCheckIn", true);
        SighInRecordActivity activity = Robolectric.buildActivity(SighInRecordActivity.class).setup().get();
        TextView streak = activity.findViewById(R.id.textView4);
        // The streak text carries continueTime from the reply, 3 here; the assertion requires
        // Backend.until to report it true once the month reply has been applied.
        assertTrue(Backend.until(() -> "已连续签到3天".equals(streak.getText().toString())));
        // The score view shows checkValue exactly as sent, "12".
        assertEquals("12", ((TextView) activity.findViewById(R.id.tv_fenshu)).getText().toString());

        TextView signIn = activity.findViewById(R.id.main_top_right);
        // Before signing in, the top-right view holds the sign-in prompt; the same view later
        // shows the done text.
        assertEquals("立即签到", signIn.getText().toString());
        signIn.performClick();
        // After the insert reply the button text changes, which also marks that the reply was
        // handled.
        assertTrue(Backend.until(() -> "已签到".equals(signIn.getText().toString())));
        assertFalse(StoreUtils.getIschecked(activity, "isCheckIn"));
        // powerValue in the store takes totalPowerValue from the insert reply, "40".
        assertEquals("40", StoreUtils.getProperty(activity, "powerValue"));
        // A second month query follows the sign-in, so the recorded count reaches 2: one at
        // startup and one after signing in.
        assertTrue(Backend.until(() -> Backend.requests("v1/checkIn/queryCheckListOneMonth.mo").size() == 2));
    }

    /**
     * The month header moves one month per arrow click; no reply is registered, so only local
     * state is tested.
     */
    @Test
    public void signInRecordTurnsTheMonth() {
        SighInRecordActivity activity = Robolectric.buildActivity(SighInRecordActivity.class).setup().get();
        TextView header = activity.findViewById(R.id.id_tv_year_month);
        String shown = header.getText().toString();
        // From the shown month M: right gives M+1, then two lefts give M-1, which must differ from
        // M; one more right returns to M.
        activity.findViewById(R.id.btn_right).performClick();
        activity.findViewById(R.id.btn_left).performClick();
        activity.findViewById(R.id.btn_left).performClick();
        assertFalse(shown.equals(header.getText().toString()));
        activity.findViewById(R.id.btn_right).performClick();
        assertEquals(shown, header.getText().toString());
    }

    /**
     * Submitting feedback with no box ticked must stop before any request is sent.
     */
    @Test
    public void feedbackWithNothingChosenIsRefused() {
        UserFeedbackActivity activity = Robolectric.buildActivity(UserFeedbackActivity.class).setup().get();
        activity.findViewById(R.id.main_top_right).performClick();
        assertTrue(Backend.until(() -> "选择你的意见".equals(ShadowToast.getTextOfLatestToast())));
        // Zero recorded subBug requests proves the refusal happens before the network call, not
        // after a failed one.
        assertEquals(0, Backend.requests("v1/app/msg/subBug.mo").size());
    }

    /**
     * Feedback with one content box, a score and some text is sent, and the screen closes on
     * success.
     */
    @Test
    public void feedbackIsSent() {
        backend.answer("v1/app/msg/subBug.mo", "{'returnCode':'0','returnMsg':''}");
        UserFeedbackActivity activity = Robolectric.buildActivity(UserFeedbackActivity.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.cb_neirong_good)).setChecked(true);
        // Picking the ten-point button writes its score into tv_set_fen as "10分".
        activity.findViewById(R.id.rb_setfen_ten).performClick();
        assertEquals("10分", ((TextView) activity.findViewById(R.id.tv_set_fen)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_user_freeback_content)).setText("hi");
        activity.findViewById(R.id.main_top_right).performClick();
        // On a returnCode of "0" the screen finishes; the latest toast then holds the thank-you
        // text.
        assertTrue(Backend.until(activity::isFinishing));
        assertEquals("提交成功，谢谢你的反馈，我们会在第一时间给你回复", ShadowToast.getTextOfLatestToast());
        // The request's path, which includes its query string, must carry a sign= parameter.
        assertTrue(Backend.last("v1/app/msg/subBug.mo").getPath().contains("sign="));
    }

    /**
     * Builds the intent both live screens read: channel c1, video v1 and a notice text that the
     * past-session test expects to see in its pager.
     */
    private static Intent live(Class<?> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("channelId", "c1");
        intent.putExtra("liveVideoId", "v1");
        intent.putExtra("liveNotice", "今晚七点开讲");
        return intent;
    }

    /**
     * Live session: three pages, where the jinghua tab moves to the last one, and an empty chat
     * message is refused locally.
     */
    @Test
    public void livingSessionSwitchesPagesAndRefusesAnEmptyMessage() {
        ZhiboLivingActivity activity = Robolectric.buildActivity(ZhiboLivingActivity.class, live(ZhiboLivingActivity.class)).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        activity.findViewById(R.id.jinghua).performClick();
        // The jinghua tab selects index 2, the third and last of the three pages.
        assertEquals(2, pager.getCurrentItem());
        activity.findViewById(R.id.btn_send).performClick();
        // No reply is registered, so the toast must come from the empty-input check and not from a
        // server answer.
        assertTrue(Backend.until(() -> "请输入内容".equals(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Past session: two pages, the notice from the intent shown in one of them, and the same
     * jinghua tab id moving to the last page.
     */
    @Test
    public void pastSessionShowsItsNotice() {
        ZhiboLivedActivity activity = Robolectric.buildActivity(ZhiboLivedActivity.class, live(ZhiboLivedActivity.class)).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // Backend.shows searches the pager's views for the notice text put on the intent by live.
        assertTrue(Backend.until(() -> Backend.shows(pager, "今晚七点开讲")));
        activity.findViewById(R.id.jinghua).performClick();
        // With two pages the jinghua tab goes to index 1, the last page here as it is on the live
        // screen.
        assertEquals(1, pager.getCurrentItem());
    }

    /**
     * Web live room: the title and URL extras go straight to the header and the WebView, with the
     * progress dialog turned off.
     */
    @Test
    public void webLiveSessionShowsItsPageUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhiBoWebActivity.class);
        intent.putExtra("url", "http://live.example/room?id=5&memberId=1001");
        intent.putExtra("title", "今晚七点开讲");
        // Passed as the string "no", not a boolean; the screen reads this extra as text.
        intent.putExtra("isShowPressDialog", "no");
        ZhiBoWebActivity activity = Robolectric.buildActivity(ZhiBoWebActivity.class, intent).setup().get();
        assertEquals("今晚七点开讲", ((TextView) activity.findViewById(R.id.main_top_title)).getText().toString());
        // The WebView must load the URL exactly as given, query string included.
        assertEquals("http://live.example/room?id=5&memberId=1001", shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
        activity.findViewById(R.id.main_top_left).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Password change: a missing new password is flagged on its field, and a valid change is
     * posted and confirmed in a dialog.
     */
    @Test
    public void passwordChangeChecksTheFieldsThenSends() {
        backend.answer("v1/app/modifyMemberInfo.mo", "{'returnCode':'0','returnMsg':''}");
        PWDModifyActivity activity = Robolectric.buildActivity(PWDModifyActivity.class).setup().get();
        EditText old = activity.findViewById(R.id._edt_pwdfb_old);
        EditText fresh = activity.findViewById(R.id._edt_pwdfb_new);
        old.setText("abc123");
        // Only the old password is filled, so the new-password field gets the format error and
        // nothing is sent.
        activity.findViewById(R.id._btn_pwdfb_submit).performClick();
        // The error is set on the new-password field itself, not shown as a toast, so getError()
        // carries it.
        assertEquals(activity.getString(R.string.format_error_password), fresh.getError().toString());
        fresh.setText("abc456");
        ((EditText) activity.findViewById(R.id._edt_pwdfb_new_retype)).setText("abc456");
        activity.findViewById(R.id._btn_pwdfb_submit).performClick();
        assertTrue(Backend.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        assertTrue(Backend.shows(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(),
                activity.getString(R.string.tip_resetpwd_success)));
        // The success dialog's positive button finishes the screen; the test waits for it because
        // the finish may come after the click.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Backend.until(activity::isFinishing));
        // The new password travels in the request body, not the path, so the body is read as UTF-8
        // and searched.
        assertTrue(Backend.last("v1/app/modifyMemberInfo.mo").getBody().readUtf8().contains("abc456"));
    }

    /** Password change refused by the server: the failure dialog gives the server's reason. */
    @Test
    public void passwordChangeRefusedShowsTheReason() {
        // A returnCode of "1" counts as a refusal, and its returnMsg is what the failure dialog
        // must show.
        backend.answer("v1/app/modifyMemberInfo.mo", "{'returnCode':'1','returnMsg':'原密码错误'}");
        PWDModifyActivity activity = Robolectric.buildActivity(PWDModifyActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id._edt_pwdfb_old)).setText("abc123");
        ((EditText) activity.findViewById(R.id._edt_pwdfb_new)).setText("abc456");
        ((EditText) activity.findViewById(R.id._edt_pwdfb_new_retype)).setText("abc456");
        activity.findViewById(R.id._btn_pwdfb_submit).performClick();
        assertTrue(Backend.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        // The dialog is found by its latest instance; its window's view tree must contain the
        // server's message word for word.
        assertTrue(Backend.shows(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "原密码错误"));
    }

    /**
     * Password reset: the code button needs a phone number, the two passwords must match, and
     * success stores the phone and returns to login.
     */
    @Test
    public void passwordResetAsksForThePhoneThenResetsAndGoesToLogin() {
        backend.answer("v1/app/forgetPwd.mo", "{'returnCode':'0','returnMsg':''}");
        PWDResetActivity activity = Robolectric.buildActivity(PWDResetActivity.class).setup().get();
        activity.findViewById(R.id._btn_pwdfb_otp).performClick();
        // Asking for a code with an empty phone field gives a toast and no request.
        assertTrue(Backend.until(() -> "手机号不能为空".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) activity.findViewById(R.id._edt_pwdfb_mobile)).setText("13800000000");
        ((EditText) activity.findViewById(R.id._edt_pwdfb_otp)).setText("1234");
        ((EditText) activity.findViewById(R.id._edt_pwdreset_pwd1)).setText("abc123");
        ((EditText) activity.findViewById(R.id._edt_pwdreset_pwd2)).setText("abc124");
        // abc123 against abc124 must be refused with the passwords-differ message before any
        // request.
        activity.findViewById(R.id._btn_pwdreset_confirm).performClick();
        assertTrue(Backend.until(() -> activity.getString(R.string.format_error_equalpwd).equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) activity.findViewById(R.id._edt_pwdreset_pwd2)).setText("abc123");
        activity.findViewById(R.id._btn_pwdreset_confirm).performClick();
        assertTrue(Backend.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        // Confirming the success dialog finishes the screen and starts LoginActivity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Backend.until(activity::isFinishing));
        assertEquals(com.zalletra.main.loginAndRegset.LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The phone number entered becomes the stored userId, which the login screen can prefill.
        assertEquals("13800000000", StoreUtils.getProperty(activity, "userId"));
    }

    /**
     * Search accepts only Chinese text, strips spaces and hands the term to the results screen.
     */
    @Test
    public void searchRefusesLatinThenOpensTheResults() {
        SerashActivity activity = Robolectric.buildActivity(SerashActivity.class).setup().get();
        EditText text = activity.findViewById(R.id.ed_text);
        text.setText("abc");
        // IME_ACTION_SEND on the field triggers the search, as the keyboard's send key would.
        text.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(Backend.until(() -> "请输入中文".equals(ShadowToast.getTextOfLatestToast())));
        shadowOf(activity).setCurrentFocus(text); // Robolectric keeps the activity's focus apart from the window's
        text.setText("小 王子");
        text.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // getNextStartedActivity takes the intent off the shadow's queue, so each started screen
        // is read once.
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(SerashResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("小王子", results.getStringExtra("content"));
        // The search screen finishes once the results screen is started.
        assertTrue(activity.isFinishing());
    }

    /**
     * Search results: the term is posted to courseList, two courses are listed, and a click opens
     * a course by its productId.
     */
    @Test
    public void searchResultsListTheCoursesAndOpenOne() {
        backend.answer("v2/app/main/courseList.mo", "{'returnCode':'0','data':{'page':'1','courseList':["
                + "{'productId':'7','productCourseId':'70','courseTitle':'小王子','courseType':'4'},"
                + "{'productId':'8','productCourseId':'80','courseTitle':'小王子导读','courseType':'1'}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SerashResultActivity.class).putExtra("content", "小王子");
        SerashResultActivity activity = Robolectric.buildActivity(SerashResultActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        // Position 1 with id 1 clicks the second course.
        list.performItemClick(null, 1, 1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookDetailActivityT.class.getName(), detail.getComponent().getClassName());
        // courseId takes productId ("8"), not productCourseId ("80").
        assertEquals("8", detail.getStringExtra("courseId"));
        // The search term is sent in the request body.
        assertTrue(Backend.last("v2/app/main/courseList.mo").getBody().readUtf8().contains("小王子"));
    }

    /** Search results, pulled up: the next page is asked for and added; no progress dialog stays over the results. */
    @Test
    public void searchResultsLoadTheNextPage() {
        // One reply serves every courseList call, so each page brings back the same one course.
        backend.answer("v2/app/main/courseList.mo", "{'returnCode':'0','data':{'page':'2','courseList':["
                + "{'productId':'7','productCourseId':'70','courseTitle':'小王子','courseType':'4'}]}}");
        SerashResultActivity activity = Robolectric.buildActivity(SerashResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SerashResultActivity.class).putExtra("content", "小王子")).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        // The first page fills the list with one course without any click, so the request is sent
        // while the screen starts.
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        // The progress dialog shown for the first load must be closed once the list is filled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // onFooterRefresh is called directly with the pull layout, as its pull-up listener would
        // call it.
        activity.onFooterRefresh(activity.findViewById(R.id.main_pull_refresh));
        // The second page is appended, not swapped in: 1 + 1 = 2 rows.
        assertTrue(Backend.until(() -> list.getAdapter().getCount() == 2));
        assertTrue(Backend.last("v2/app/main/courseList.mo").getBody().readUtf8().contains("小王子"));
    }

    /**
     * Work show: fixed title, the jsp URL in the WebView, and a share button that reports nothing
     * on its own.
     */
    @Test
    public void workShowOpensItsPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebShowActivity.class);
        intent.putExtra("jsp", "http://show.example/work?id=3");
        intent.putExtra("wsId", "3");
        WebShowActivity activity = Robolectric.buildActivity(WebShowActivity.class, intent).setup().get();
        assertEquals("作品展示", ((TextView) activity.findViewById(R.id.main_top_title)).getText().toString());
        assertEquals("http://show.example/work?id=3", shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
        // Clicking share must not send a share callback by itself, so the count stays 0.
        activity.findViewById(R.id.main_tv_right).performClick();
        assertEquals(0, Backend.requests("v1/mobile/share/callback.mo").size());
        activity.findViewById(R.id.main_top_left).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Joining a class: the number is required, and a successful join offers a dialog that leads to
     * the schools list.
     */
    @Test
    public void joiningAClassAsksForTheNumberThenJoinsAndGoesToTheSchools() {
        backend.answer("v5/app/class/joinClass.mo", "{'returnCode':'0','returnMsg':''}");
        WorkCenterActivity activity = Robolectric.buildActivity(WorkCenterActivity.class).setup().get();
        // With an empty class number the button only toasts a hint.
        activity.findViewById(R.id.workCenter_bt_pre).performClick();
        assertTrue(Backend.until(() -> "请绑定班级方便同学们快速找到你".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) activity.findViewById(R.id.et_workcenter)).setText("301");
        ((EditText) activity.findViewById(R.id.et_workcenter_pwd)).setText("abc123");
        activity.findViewById(R.id.workCenter_bt_pre).performClick();
        // The dialog found must be showing and hold btn_jump_school, which tells it apart from a
        // progress dialog that may be latest instead.
        assertTrue(Backend.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_jump_school) != null));
        // The jump button starts MoreSchoolListActivity and closes the class screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_jump_school).performClick();
        assertEquals(MoreSchoolListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** The detail screen's feedback reloads the profile after a second page: its rows and courses are shown once, from the first page. */
    @Test
    public void userProfileReloadShowsTheFirstPageOnce() {
        // Profile reload: one reply serves every details call, and the rows must be rebuilt from
        // the first page, not appended.
        String details = "v4/mobile/member/details.mo";
        // The reply holds one course and one timeline row; every page returned for this member is
        // this same content.
        backend.answer(details, "{'returnCode':'0','data':{'courseNum':'1','memMap':{'memberId':'2002','nickName':'小明'},"
                + "'courseList':[{'courseTitle':'小王子','moocClassId':'11'}],'timelineList':[{'timelineId':'41','isPraise':'0',"
                + "'praiseNum':'1','commentNum':'0','showDate':'2024','showTime':'05-01'}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProfileLineActivity.class).putExtra("userMemberId", "2002");
        UserProfileLineActivity activity = Robolectric.buildActivity(UserProfileLineActivity.class, intent).setup().get();
        ListView rows = activity.findViewById(R.id.swipe_target);
        assertTrue(Backend.until(() -> rows.getAdapter().getCount() == 2)); // the header and one row
        ((com.aspsine.swipetoloadlayout.SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        // Loading more appends the same timeline row again: header plus two rows is 3.
        assertTrue(Backend.until(() -> rows.getAdapter().getCount() == 3));
        // This broadcast action with the pad origin extra makes the screen fetch the profile
        // again.
        activity.sendBroadcast(new Intent("fusionCommentAndPraiseFeedback")
                .putExtra("fusionCommentAndPraiseGotoFromKey", "fusionCommentAndPraiseGotoFromPad"));
        // The third details request is the reload (startup, load more, reload); the count leaving
        // 3 shows the rows were rebuilt.
        assertTrue(Backend.until(() -> Backend.requests(details).size() == 3 && rows.getAdapter().getCount() != 3));
        // Back to header plus one row, so the reload started again from page one instead of adding
        // to the earlier pages.
        assertEquals(2, rows.getAdapter().getCount());
        // The horizontal course list holds one course after the reload, not one per request.
        assertEquals(1, ((android.widget.AdapterView<?>) activity.findViewById(R.id.hlv_book)).getAdapter().getCount());
    }

    @Test
    public void userProfileShowsTheMemberAndOpensAllTheirCourses() {
        // Profile: courseNum 3 with three courses, a member map of name, class and counts, and no
        // timeline rows.
        backend.answer("v4/mobile/member/details.mo", "{'returnCode':'0','data':{'courseNum':'3','memMap':{'memberId':'2002',"
                + "'nickName':'小明','className':'三年二班','worksetNum':'4','praiseNum':'9','powerValue':'120'},"
                + "'courseList':[{'courseTitle':'小王子','moocClassId':'11','isCorrect':'1','isEvaluation':'0'},"
                + "{'courseTitle':'兔子坡','moocClassId':'12'},{'courseTitle':'水孩子','moocClassId':'13'}],'timelineList':[]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserProfileLineActivity.class).putExtra("userMemberId", "2002");
        UserProfileLineActivity activity = Robolectric.buildActivity(UserProfileLineActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // The learned-course line carries courseNum, 3; the test waits for it, as it appears after
        // the reply.
        assertTrue(Backend.until(() -> Backend.shows(root, "已学习课程3本")));
        assertTrue(Backend.shows(root, "小明"));
        assertTrue(Backend.shows(root, "三年二班"));
        activity.findViewById(R.id.tv_to_allbook).performClick();
        Intent all = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserBookNumActivity.class.getName(), all.getComponent().getClassName());

        // The books screen is built from the very intent the profile started, so it gets whatever
        // extras the profile put on it.
        UserBookNumActivity books = Robolectric.buildActivity(UserBookNumActivity.class, all).setup().get();
        // The title joins the member's nickName with a suffix, "小明" here.
        assertEquals("小明的课程", ((TextView) books.findViewById(R.id.main_top_title)).getText().toString());
        // The count line reads 3, matching both courseNum and the three listed courses.
        assertEquals("共有3门", ((TextView) books.findViewById(R.id.tv_num)).getText().toString());
        GridView grid = books.findViewById(R.id.swipe_target);
        // Item 0 is the first course, so its moocClassId "11" is passed on together with the
        // member id as otherMemberId.
        grid.performItemClick(null, 0, 0);
        Intent course = shadowOf(books).getNextStartedActivity();
        assertEquals(PersonageCourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("11", course.getStringExtra("moocClassId"));
        assertEquals("2002", course.getStringExtra("otherMemberId"));
    }

    @Test
    public void orderDetailShowsTheOrder() {
        // The detail screen reads the stored user name while showing the order.
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "user", "小明");
        // The fixture uses single quotes inside the Java string; replace turns each into a double
        // quote so the text is valid JSON before JsonUtil parses it.
        ResDingdanDetailBean order = JsonUtil.parseJsonToBean(("{'returnCode':'0','data':{'orderSn':'A100','orderAmount':'29.9',"
                + "'productName':'阅读年卡','channelId':'支付宝','createDate':'2024-05-01','orderItemList':"
                + "[{'productName':'小王子','productId':'7'}]}}").replace('\'', '"'), ResDingdanDetailBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        Bundle bundle = new Bundle();
        // Only the data part of the parsed bean is passed, as a Parcelable under "dingdanBean".
        bundle.putParcelable("dingdanBean", order.getData());
        intent.putExtras(bundle);
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        // The list shows 3 rows although the order lists one item, so its rows are not simply one
        // per order item.
        assertEquals(3, list.getAdapter().getCount());
        View root = activity.getWindow().getDecorView();
        // The order number is shown behind its label and a spaced colon, exactly "订单编号 : A100".
        assertTrue(Backend.shows(root, "订单编号 : A100"));
        assertTrue(Backend.shows(root, "阅读年卡"));
        assertTrue(Backend.shows(root, "29.9"));
        activity.findViewById(R.id.main_top_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void weChatPaymentEndsUnpaid() {
        // WeChat payment: the pay parameters come back, and the server's check after payment says
        // unpaid with returnCode "1".
        backend.answer("v1/order/mobile/post/select_pay_methed.mo", "{'returnCode':'0','returnMsg':'','data':{'appid':'wx1',"
                + "'partnerid':'p1','prepayid':'pp1','packages':'Sign=WXPay','noncestr':'n1','timestamp':'1','sign':'s1'}}")
                .answer("v1/order/mobile/post/callback.mo", "{'returnCode':'1','returnMsg':'未支付'}");
        // shopPrice feeds the amount shown on the screen, and orderSn identifies the order being
        // paid.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymodeActivity.class)
                .putExtra("orderSn", "A100").putExtra("shopPrice", "29.9").putExtra("courseId", "7");
        ActivityController<PaymodeActivity> controller = Robolectric.buildActivity(PaymodeActivity.class, intent).setup();
        PaymodeActivity activity = controller.get();
        // The amount is shown with a currency sign and a space before shopPrice.
        assertEquals("¥ 29.9", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());
        activity.findViewById(R.id.relativeLayout_mode_weixin).performClick();
        // The pay-method request must be recorded and the WeChat row enabled before the test moves
        // on.
        assertTrue(Backend.until(() -> Backend.last("v1/order/mobile/post/select_pay_methed.mo") != null
                && activity.findViewById(R.id.relativeLayout_mode_weixin).isEnabled()));
        // pause then resume stands in for leaving to the payment app and coming back; the
        // paid-or-not question appears only after the resume.
        controller.pause().resume();
        assertTrue(Backend.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Backend.shows(dialog, "您是否支付成功？"));
        // tap searches the dialog for the button with this exact text and clicks it.
        tap(dialog, "支付成功");
        // peek waits for the started activity without taking it off the queue, so the next line
        // can still read it.
        assertTrue(Backend.until(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(PayFailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** "Not paid" whose check fails on the network, then paying again and "paid": the order is checked and found unpaid. */
    @Test
    public void paymentCheckedAgainAfterAFailedCheck() {
        // Only the pay-method reply is set at first; the callback path gets its reply at the end
        // of the first round.
        backend.answer("v1/order/mobile/post/select_pay_methed.mo", "{'returnCode':'0','returnMsg':'','data':{'appid':'wx1',"
                + "'partnerid':'p1','prepayid':'pp1','packages':'Sign=WXPay','noncestr':'n1','timestamp':'1','sign':'s1'}}");
        ActivityController<PaymodeActivity> controller = Robolectric.buildActivity(PaymodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaymodeActivity.class).putExtra("orderSn", "A100").putExtra("shopPrice", "29.9")).setup();
        PaymodeActivity activity = controller.get();
        View weixin = activity.findViewById(R.id.relativeLayout_mode_weixin);
        // Round one answers "not paid" while the callback has no reply; round two answers "paid"
        // with a callback that says unpaid.
        for (String answer : new String[] {"支付失败", "支付成功"}) {
            weixin.performClick();
            assertTrue(Backend.until(weixin::isEnabled));
            controller.pause().resume();
            assertTrue(Backend.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), answer);
            assertTrue(Backend.until(weixin::isEnabled));
            // Registered after round one, so only round two's check gets this unpaid reply;
            // registering it again in round two changes nothing.
            backend.answer("v1/order/mobile/post/callback.mo", "{'returnCode':'1','returnMsg':'未支付'}");
        }
        // The unpaid result from round two opens PayFailActivity.
        assertTrue(Backend.until(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(PayFailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The pay screen stays open under the failure screen.
        assertFalse(activity.isFinishing());
    }

    /**
     * Depth-first walk from view: every TextView, buttons included, whose text equals text exactly
     * is clicked; no match clicks nothing.
     */
    private static void tap(View view, String text) {
        // Matching text is compared with equals, so partial text or different spacing does not
        // match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            // All children are searched even after a match, so each matching view in the tree is
            // clicked.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tap(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void punchCardPageFollowsItsBridge() throws Exception {
        // Punch card page: the WebView's JavaScript bridge named webApp drives the header and the
        // stored class count.
        PunchCardActivity activity = Robolectric.buildActivity(PunchCardActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.web_view);
        // The first URL is the mine page of the clock-in site, with the member id appended as a
        // parameter.
        String mine = shadowOf(web).getLastLoadedUrl();
        assertTrue(mine.startsWith("https://resource.example/wap/clock-always-v2/dist/#/s_mine?memberId="));
        // The bridge object is fetched from the WebView shadow under the name the page would call.
        Object bridge = shadowOf(web).getJavascriptInterface("webApp");
        // The bridge is called through reflection, needing only callNative(String, String);
        // changeNavBar with "true" hides main_top_left2.
        bridge.getClass().getMethod("callNative", String.class, String.class).invoke(bridge, "changeNavBar", "true");
        bridge.getClass().getMethod("callNative", String.class, String.class).invoke(bridge, "addClassSuccess", "true");
        assertTrue(Backend.until(() -> activity.findViewById(R.id.main_top_left2).getVisibility() == View.GONE));
        // addClassSuccess stores classCount as "1".
        assertEquals("1", StoreUtils.getProperty(activity, "classCount"));
        // The right text loads the add-class page of the clock-always site in the same WebView.
        activity.findViewById(R.id.main_tv_right).performClick();
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://resource.example/wap/clock-always/dist/#/addclass?memberId="));
    }

    @Test
    public void voucherListRefusesAnUnusableOneAndReturnsTheChosenOne() {
        // Voucher choice: one usable coupon C1 and one unusable C2 with a reason; both appear in
        // the same list.
        backend.answer("v1/mobile/coupon/query/use_list.mo", "{'returnCode':'0','data':{"
                + "'useMap':{'useList':[{'couponSn':'C1','couponName':'满30减5','couponAmount':'5','limitAmount':'30'}]},"
                + "'notUseMap':{'notUseList':[{'couponSn':'C2','couponName':'满99减20','couponAmount':'20','unableReason':'未满99'}]}}}");
        // productId selects the vouchers; position is handed in as an int.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoucherSelectListActivity.class)
                .putExtra("productId", "7").putExtra("position", 0);
        VoucherSelectListActivity activity = Robolectric.buildActivity(VoucherSelectListActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listView_use);
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        // Row 1 is the unusable coupon: clicking it only toasts and leaves the screen open.
        list.performItemClick(null, 1, 1);
        assertTrue(Backend.until(() -> "暂不可用".equals(ShadowToast.getTextOfLatestToast())));
        // Row 0 is the usable coupon; choosing it ends the screen at once.
        list.performItemClick(null, 0, 0);
        assertTrue(activity.isFinishing());
        // The result is RESULT_OK with the chosen couponSn under "voucher".
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("C1", shadowOf(activity).getResultIntent().getStringExtra("voucher"));
    }

    @Test
    public void schoolCustomShowsTheSchoolAndOpensItsCourses() {
        // School custom: the school name, one package course and one taken course; both grids open
        // a course by productId.
        backend.answer("v1/mobile/school_custom/query/get_school_custom.mo", "{'returnCode':'0','data':{'schoolName':'实验小学',"
                + "'schoolList':[{'schoolName':'实验小学'}],'packageList':[{'courseTitle':'小王子','productId':'7','courseState':'1','tagKeywords':['经典']}],"
                + "'takeCourseList':[{'courseTitle':'兔子坡','productId':'8','courseState':'1','takeProductStartDate':'2024-05-01','tagKeywords':['童话']}]}}");
        SchoolCustomActivity activity = Robolectric.buildActivity(SchoolCustomActivity.class).setup().get();
        // The package grid's one cell opens courseId "7".
        GridView packages = activity.findViewById(R.id.gridView_file);
        assertTrue(Backend.until(() -> packages.getAdapter() != null && packages.getAdapter().getCount() == 1));
        assertEquals("实验小学", ((TextView) activity.findViewById(R.id.tv_school_name)).getText().toString());
        packages.performItemClick(null, 0, 0);
        assertEquals("7", shadowOf(activity).getNextStartedActivity().getStringExtra("courseId"));
        // The tv_text toggle opens the taken-courses grid and changes its own text to the collapse
        // label.
        activity.findViewById(R.id.tv_text).performClick();
        GridView taken = activity.findViewById(R.id.gridView_file2);
        // After toggling, the label must be the collapse text and the second grid must hold the
        // one taken course.
        assertEquals("点击收起", ((TextView) activity.findViewById(R.id.tv_text)).getText().toString());
        assertEquals(1, taken.getAdapter().getCount());
        taken.performItemClick(null, 0, 0);
        Intent course = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookDetailActivityT.class.getName(), course.getComponent().getClassName());
        assertEquals("8", course.getStringExtra("courseId"));
    }

    @Test
    public void schoolCustomWithoutDataKeepsTheToggleSafe() {
        // A returnCode of "1" means no custom data; its returnMsg is toasted.
        backend.answer("v1/mobile/school_custom/query/get_school_custom.mo", "{'returnCode':'1','returnMsg':'暂无定制'}");
        SchoolCustomActivity activity = Robolectric.buildActivity(SchoolCustomActivity.class).setup().get();
        // The server's message becomes the toast, word for word.
        assertTrue(Backend.until(() -> "暂无定制".equals(ShadowToast.getTextOfLatestToast())));
        activity.findViewById(R.id.tv_text).performClick();
        // Idling the main looper runs whatever the toggle posted before the toast is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // With no data the toggle only toasts the no-data message and does not open the grid.
        assertEquals("亲,没有数据了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void schoolCustomShowsTheKeywordsOfARecycledCell() {
        // The first taken course has no keywords and the second has two, so a cell reused from the
        // first must show both tags again.
        backend.answer("v1/mobile/school_custom/query/get_school_custom.mo", "{'returnCode':'0','data':{'schoolName':'实验小学',"
                + "'schoolList':[],'packageList':[],'takeCourseList':[{'courseTitle':'兔子坡','productId':'8','courseState':'1','tagKeywords':[]},"
                + "{'courseTitle':'小王子','productId':'9','courseState':'1','tagKeywords':['经典','童话']}]}}");
        SchoolCustomActivity activity = Robolectric.buildActivity(SchoolCustomActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.tv_school_name);
        assertTrue(Backend.until(() -> "实验小学".equals(name.getText().toString())));
        activity.findViewById(R.id.tv_text).performClick();
        GridView taken = activity.findViewById(R.id.gridView_file2);
        // getView with a null convertView builds a fresh cell for the course without keywords.
        View cell = taken.getAdapter().getView(0, null, taken);
        // The same cell is passed back as convertView for the second course, as a scrolling grid
        // would reuse it.
        cell = taken.getAdapter().getView(1, cell, taken);
        // Both keyword views must be visible again after being bound to the empty course.
        assertEquals(View.VISIBLE, cell.findViewById(R.id.tv_text1).getVisibility());
        assertEquals(View.VISIBLE, cell.findViewById(R.id.tv_text2).getVisibility());
        // The second tag view shows the second keyword, "童话".
        assertEquals("童话", ((TextView) cell.findViewById(R.id.tv_text2)).getText().toString());
    }

    @Test
    public void orderRemarkStopsAt45Characters() {
        // The order remark holds at most 45 characters; both typing and pasting past that limit
        // are cut back.
        OrderAddress activity = Robolectric.buildActivity(OrderAddress.class, new Intent(RuntimeEnvironment.getApplication(), OrderAddress.class)
                .putExtra("orderSn", "A100").putExtra("productName", "阅读年卡").putExtra("courseTalkHours", "12")).setup().get();
        EditText remark = activity.findViewById(R.id.et_text_liuyan);
        // Ten repeats of a four-character phrase make 40 characters; with the five added on the
        // next line the remark is exactly 45.
        String forty = "周末送到周末送到周末送到周末送到周末送到周末送到周末送到周末送到周末送到周末送到";
        remark.setText(forty + "请放门口吧");
        // The cursor is put at the end so that the insert below acts like typing there.
        remark.setSelection(45);
        remark.getText().insert(45, "啊"); // the 46th character, typed at the end
        // The extra character is dropped and the 45-character text stays unchanged.
        assertEquals(forty + "请放门口吧", remark.getText().toString());
        assertEquals("最多输入45字！", ShadowToast.getTextOfLatestToast());
        // Selecting all 45 characters first makes the replace below act like a paste over the
        // whole remark.
        remark.setSelection(0, 45);
        remark.getText().replace(0, 45, forty + "一二三四五六七八"); // pasted over the whole remark, past the limit
        // 40 + 8 = 48 characters are cut to the first 45, keeping the first five of the eight.
        assertEquals(forty + "一二三四五", remark.getText().toString());
    }

    @Test
    public void aboutUsOffersANewerVersion() {
        // About page: the installed version is 4.8.8 and the server offers 4.9.0, so an update
        // prompt appears.
        backend.answer("v2/app_release_version/get_app_version_v2.htm", "{'returnCode':'0','data':{'maxNewVersion':'4.9.0',"
                + "'newVersionDownloadUrl':'http://dl.example/app.apk'}}");
        WithYouWriteCompositionActivity activity = Robolectric.buildActivity(WithYouWriteCompositionActivity.class).setup().get();
        // The installed version is shown behind its label with a "v" prefix.
        assertEquals("当前版本v4.8.8", ((TextView) activity.findViewById(R.id.tv_banben)).getText().toString());
        activity.findViewById(R.id.rl_layout).performClick();
        assertTrue(Backend.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals("是否升级新版本!", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text)).getText().toString());
        // Cancel closes the prompt without starting a download.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The installed version is sent in the check request's path.
        assertTrue(Backend.last("v2/app_release_version/get_app_version_v2.htm").getPath().contains("4.8.8"));
    }

    /** A failed download of the newer version leaves the update row working, so the user can check again. */
    @Test
    public void aboutUsChecksAgainAfterAFailedDownload() {
        // The offered file is on the local backend at dl/none.apk, a path with no registered
        // reply.
        String check = "v2/app_release_version/get_app_version_v2.htm";
        // Backend.url() supplies the backend's base address, so the download is served by this
        // test's backend.
        backend.answer(check, "{'returnCode':'0','data':{'maxNewVersion':'4.9.0','newVersionDownloadUrl':'" + Backend.url() + "dl/none.apk'}}");
        WithYouWriteCompositionActivity activity = Robolectric.buildActivity(WithYouWriteCompositionActivity.class).setup().get();
        activity.findViewById(R.id.rl_layout).performClick();
        assertTrue(Backend.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // btn_login starts the download; it fails, and the failure toast follows.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_login).performClick();
        assertTrue(Backend.until(() -> "下载失败了".equals(ShadowToast.getTextOfLatestToast())));
        // After the failure the row still reacts, so a second check request goes out.
        activity.findViewById(R.id.rl_layout).performClick();
        // Two check requests: one per click on the row.
        assertTrue(Backend.until(() -> Backend.requests(check).size() == 2));
    }

    @Test
    public void bookChoiceListsCoursesFiltersByGradeAndOpensOne() {
        // Book choice: courses load on start, a grade choice reloads them, and a course click
        // opens its detail.
        backend.answer("v2/app/main/courseList.mo", "{'returnCode':'0','data':{'page':'1','courseList':["
                + "{'productId':'7','courseTitle':'小王子','courseType':'1','gradeGroup':'3'}]}}");
        SelBookActivity activity = Robolectric.buildActivity(SelBookActivity.class).setup().get();
        ListView books = activity.findViewById(R.id.listview_book);
        assertTrue(Backend.until(() -> books.getAdapter() != null && books.getAdapter().getCount() == 1));
        ListView grades = activity.findViewById(R.id.list_classsel);
        // The grade list holds 17 entries.
        assertEquals(17, grades.getAdapter().getCount());
        // Choosing position 2 sends a second courseList request.
        grades.performItemClick(null, 2, 2);
        assertTrue(Backend.until(() -> Backend.requests("v2/app/main/courseList.mo").size() == 2));
        // That request's body must contain ",1,", the form position 2 takes in the sent values.
        assertTrue(Backend.last("v2/app/main/courseList.mo").getBody().readUtf8().contains(",1,"));
        assertTrue(Backend.until(() -> books.getAdapter().getCount() == 1));
        // Row 0 opens BookDetailActivityT with the course's productId as courseId.
        books.performItemClick(null, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookDetailActivityT.class.getName(), detail.getComponent().getClassName());
        assertEquals("7", detail.getStringExtra("courseId"));
    }

    /** Book choice, a searched keyword: its next page keeps the keyword; a failed first page shows the empty view. */
    @Test
    public void bookChoiceSearchKeepsItsKeywordOnTheNextPage() {
        // The reply says page 2 and is reused for every call, so each page adds the same course.
        backend.answer("v2/app/main/courseList.mo", "{'returnCode':'0','data':{'page':'2','courseList':["
                + "{'productId':'7','courseTitle':'小王子','courseType':'1','gradeGroup':'3'}]}}");
        SelBookActivity activity = Robolectric.buildActivity(SelBookActivity.class).setup().get();
        ListView books = activity.findViewById(R.id.listview_book);
        assertTrue(Backend.until(() -> books.getAdapter() != null && books.getAdapter().getCount() == 1));
        EditText text = activity.findViewById(R.id.ed_text);
        shadowOf(activity).setCurrentFocus(text);
        text.setText("王子");
        // Sending the keyword starts a new search, the second request, and the list is replaced:
        // still 1 row.
        text.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Both conditions are needed: the request count alone could be reached before the list has
        // been rebuilt.
        assertTrue(Backend.until(() -> Backend.requests("v2/app/main/courseList.mo").size() == 2 && books.getAdapter().getCount() == 1));
        // A pull-up fetches the next page of the search, adding the course again.
        activity.onFooterRefresh(activity.findViewById(R.id.main_pulltorefresh));
        assertTrue(Backend.until(() -> books.getAdapter().getCount() == 2));
        assertTrue(Backend.last("v2/app/main/courseList.mo").getBody().readUtf8().contains("王子"));

        // Removing the reply leaves later courseList requests with no canned answer, so the next
        // load fails.
        Backend.answers.remove("v2/app/main/courseList.mo");
        ((ListView) activity.findViewById(R.id.list_classsel)).performItemClick(null, 2, 2);
        // The fourth request is the grade choice: startup, search, next page, grade.
        assertTrue(Backend.until(() -> Backend.requests("v2/app/main/courseList.mo").size() == 4));
        // A failed first page shows iv_black, the empty view.
        assertTrue(Backend.until(() -> activity.findViewById(R.id.iv_black).getVisibility() == View.VISIBLE));
    }

    @Test
    public void orderPaymentAsksForAModeThenSendsTheNoteAndEndsUnpaid() {
        // Order payment: the note is sent with update_orderInfo, then WeChat pay parameters come
        // back, and the check says unpaid.
        backend.answer("v1/order/mobile/post/update_orderInfo.mo", "{'returnCode':'0','returnMsg':''}")
                .answer("v1/order/mobile/post/select_pay_methed.mo", "{'returnCode':'0','returnMsg':'','data':{'appid':'wx1',"
                + "'partnerid':'p1','prepayid':'pp1','packages':'Sign=WXPay','noncestr':'n1','timestamp':'1','sign':'s1'}}")
                .answer("v1/order/mobile/post/callback.mo", "{'returnCode':'1','returnMsg':'未支付'}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderAddress.class).putExtra("orderSn", "A100")
                .putExtra("productName", "阅读年卡").putExtra("courseTalkHours", "12");
        ActivityController<OrderAddress> controller = Robolectric.buildActivity(OrderAddress.class, intent).setup();
        OrderAddress activity = controller.get();
        // The product name from the intent is shown in tv_bookname.
        assertEquals("阅读年卡", ((TextView) activity.findViewById(R.id.tv_bookname)).getText().toString());
        // Submitting with no pay method chosen gives a toast and sends nothing.
        activity.findViewById(R.id.tv_boot).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // Choosing WeChat and writing a note prepare the second submit.
        activity.findViewById(R.id.rel_weixin).performClick();
        ((EditText) activity.findViewById(R.id.et_text_liuyan)).setText("周末送到");
        activity.findViewById(R.id.tv_boot).performClick();
        // the WeChat request is sent and its progress dialog closed
        assertTrue(Backend.until(() -> Backend.last("v1/order/mobile/post/select_pay_methed.mo") != null
                && ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing()));
        // The note update request must also have been sent by the time the pay request is
        // recorded.
        assertTrue(Backend.last("v1/order/mobile/post/update_orderInfo.mo") != null);
        // Leaving and coming back triggers the paid-or-not dialog, as on the pay-mode screen.
        controller.pause().resume();
        assertTrue(Backend.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Backend.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您是否支付成功？")));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付成功");
        // The unpaid check reply leads to PayFailActivity.
        assertTrue(Backend.until(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(PayFailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateRefusesADownloadThatIsNotThisApp() {
        // The backend serves plain text where a package is expected.
        backend.answer("dl/app.apk", "not a package");
        // The download URL is read from the store, not from the intent, so it is set before the
        // screen starts.
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "downloadUrl", Backend.url() + "dl/app.apk");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateBagActivity.class).putExtra("msg", "发现新版本");
        UpdateBagActivity activity = Robolectric.buildActivity(UpdateBagActivity.class, intent).setup().get();
        assertEquals("发现新版本", ((TextView) activity.findViewById(R.id.text)).getText().toString());
        // btn_login starts the download and is disabled at once, so a second tap cannot start a
        // second download.
        activity.findViewById(R.id.btn_login).performClick();
        assertFalse(activity.findViewById(R.id.btn_login).isEnabled());
        // The button is enabled again once the download attempt ends.
        assertTrue(Backend.until(() -> activity.findViewById(R.id.btn_login).isEnabled()));
        assertEquals("下载失败了", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.last("dl/app.apk") != null);
        // The bad download must not stay in external storage under the app's package file name.
        assertFalse(new java.io.File(android.os.Environment.getExternalStorageDirectory(), "zalletra.apk").exists());
        // No install screen is started for a file that was refused.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    /** A touch outside the buttons closes the prompt while the update downloads; the download's end must not crash the app. */
    @Test
    public void updateClosedDuringTheDownloadEndsItWithoutACrash() {
        // The crash list is taken before the screen starts; the final check expects its text to be
        // "[]", an empty list.
        List<Throwable> crashes = Backend.crashes();
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "downloadUrl", Backend.url() + "dl/none.apk");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateBagActivity.class).putExtra("msg", "发现新版本");
        ActivityController<UpdateBagActivity> controller = Robolectric.buildActivity(UpdateBagActivity.class, intent).setup();
        controller.get().findViewById(R.id.btn_login).performClick();
        // A touch at (5, 5), outside the buttons, closes the prompt while the download runs.
        controller.get().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(controller.get().isFinishing());
        // The screen is fully destroyed before the download ends, so its failure handling runs
        // with no live screen.
        controller.pause().stop().destroy();
        assertTrue(Backend.until(() -> "下载失败了".equals(ShadowToast.getTextOfLatestToast())));
        // The download's failure must still toast and record no crash.
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void writingSystemCourseListsItsTwoPartsAndOpensTheVideos() {
        // The reply describes one system course and its related video course,
        // relationProductCourseId 60.
        backend.answer("v6/app/main/systemWritting/CoursePage.mo", "{'returnCode':'0','data':{'moocClassId':'5','productCourseId':'50',"
                + "'productId':'7','isExclusiveCorrection':'0','isCourseStart':'1','courseName':'写作系统课','submitJobNum':'2',"
                + "'relatonCourseName':'写作视频课','videoSchedule':'3','relationProductCourseId':'60'}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteSystemUpListActivity.class)
                .putExtra("title", "写作系统课").putExtra("productCourseId", "50");
        WriteSystemUpListActivity activity = Robolectric.buildActivity(WriteSystemUpListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Two rows are expected, and the test also waits until row 1 has a view holder so it can
        // be clicked.
        assertTrue(Backend.until(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null));
        assertTrue(Backend.shows(list, "写作视频课"));
        // Row 1 is the related video course; clicking it opens the video detail screen.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent videos = shadowOf(activity).getNextStartedActivity();
        assertEquals(WriteSystemVideoDetailActivity.class.getName(), videos.getComponent().getClassName());
        // productChapterId takes relationProductCourseId, "60".
        assertEquals("60", videos.getStringExtra("productChapterId"));
    }

    @Test
    public void punchCardTabPageOpensTheClassPageAndGoesBackToTheTab() {
        // isJoinXwzClass "1" marks the member as already in the class for this screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PunchCardH5Activity.class).putExtra("isJoinXwzClass", "1");
        PunchCardH5Activity activity = Robolectric.buildActivity(PunchCardH5Activity.class, intent).setup().get();
        // The page loaded is the punch-clock subject page, with the member id appended.
        assertTrue(shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl()
                .startsWith("https://resource.punchclock.example/wap/punchClockSubject/punch-clock.html?memberId="));
        activity.findViewById(R.id.main_top_left).performClick();
        // Going back starts MainUI rather than only finishing.
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainUI.class.getName(), home.getComponent().getClassName());
        // The default of 0 passed to getIntExtra cannot hide a missing extra, since the test
        // expects 3.
        assertEquals(3, home.getIntExtra("currentItem", 0));
    }
    @Test
    public void oneToOneStudentJobsListAndOpenASubmittedOne() {
        // One open, submitted job with no record; urgentExplain holds an escaped line break, so
        // the parsed text spans two lines.
        backend.answer("v1/mobile/one_to_one_correct_course/get_submission_entrances.mo", "{'returnCode':'0','data':{'page':'1',"
                + "'pageCount':'1','errorJobList':[],'list':[{'index':'1','isOpen':'1','isSubmit':'1','isErrorJob':'0',"
                + "'recordCount':'0','isRecord':'0','isUrgent':'0','moocStudentJobId':'31','timelineId':'41','urgentExplain':'加急10元\\n当天批改'}]}}");
        // The correct-job reply makes the list show the teacher's note in a dialog when it opens.
        backend.answer("v1/mobile/one_to_one_correct_course/get_correct_job.mo", "{'returnCode':'0','data':{'content':'老师改好了','correctId':'9'}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneTOFbcStudentJobListActivity.class)
                .putExtra("courseGradeGroup", "3").putExtra("moocClassId", "5");
        OneTOFbcStudentJobListActivity activity = Robolectric.buildActivity(OneTOFbcStudentJobListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The first row must be bound and show its view-work button before it is tapped.
        assertTrue(Backend.until(() -> list.findViewHolderForAdapterPosition(0) != null && Backend.shows(list, "查看作品")));
        // the corrected-job notice: its button closes it and marks the correction seen
        assertTrue(Backend.until(() -> ShadowDialog.getLatestDialog() != null && Backend.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "老师改好了")));
        // tv_ok closes the note, and the list then reports it as seen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // No reply is registered for update_correct_job; only the request being sent is checked.
        assertTrue(Backend.until(() -> Backend.last("v1/mobile/one_to_one_correct_course/update_correct_job.mo") != null));
        // asking for urgency lists its explanation; confirming orders it
        tap(list.findViewHolderForAdapterPosition(0).itemView, "申请加急");
        // The urgency dialog is the latest dialog right after the tap.
        Dialog urgent = ShadowDialog.getLatestDialog();
        // The dialog must show the text after the line break in urgentExplain.
        assertTrue(Backend.until(() -> Backend.shows(urgent.getWindow().getDecorView(), "当天批改")));
        tap(urgent.getWindow().getDecorView(), "确认");
        // Confirming sends create_order; again only the request itself is checked.
        assertTrue(Backend.until(() -> Backend.last("v6/order/oto/post/create_order.mo") != null));
        tap(list.findViewHolderForAdapterPosition(0).itemView, "查看作品");
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FusionDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail opened is the job's timelineId, "41".
        assertEquals("41", detail.getStringExtra("timelineId"));
    }

    @Test
    public void oneToOneTeacherJobListSwitchesTabs() {
        // The student's name and ids come from the intent; no reply is registered.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneToFBCTeacherJobListActivity.class)
                .putExtra("studentName", "小明").putExtra("studentMemberId", "2002").putExtra("moocClassId", "5");
        OneToFBCTeacherJobListActivity activity = Robolectric.buildActivity(OneToFBCTeacherJobListActivity.class, intent).setup().get();
        // The title joins the student's name with a suffix.
        assertEquals("小明的作品", ((TextView) activity.findViewById(R.id.main_top_title)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.workDetail_center_vp);
        assertEquals(2, pager.getAdapter().getCount());
        activity.findViewById(R.id.rel_ismodify).performClick();
        // rel_ismodify moves the pager to index 1, the second of its two pages.
        assertEquals(1, pager.getCurrentItem());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(); // the bound clicks ignore a second tap until the looper turns
        // The back click is made after the looper has run so that it is not ignored as a repeat
        // tap.
        activity.findViewById(R.id.main_top_left).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oneToOneTeacherPupilListSwitchesToUrgentJobs() {
        // The pupil list needs only the class id; its title is fixed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneTOFbcTeacherPupListActivity.class).putExtra("moocClassId", "5");
        OneTOFbcTeacherPupListActivity activity = Robolectric.buildActivity(OneTOFbcTeacherPupListActivity.class, intent).setup().get();
        assertEquals("学员列表", ((TextView) activity.findViewById(R.id.main_top_title)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.workDetail_center_vp);
        activity.findViewById(R.id.rel_ismodify).performClick();
        // The page switch is checked after the looper runs, so the tab click's work has been done
        // by then.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
    }
    @Test
    public void profileStepBindsAnExistingAccountOnlyWithNumberAndPassword() {
        // Profile setup: the existing-account button leads to the bind screen, which needs both a
        // number and a password.
        PerfectActivity01 first = Robolectric.buildActivity(PerfectActivity01.class).setup().get();
        first.findViewById(R.id.bt_yiyou).performClick();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(PerfectActivity02.class.getName(), next.getComponent().getClassName());
        // The bind screen is built from the intent the first step started.
        PerfectActivity02 activity = Robolectric.buildActivity(PerfectActivity02.class, next).setup().get();
        activity.findViewById(R.id.bt_over).performClick();
        // An empty number is refused first.
        assertTrue(Backend.until(() -> "请输入正确的学号或手机号".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) activity.findViewById(R.id.et_number)).setText("13800000000");
        activity.findViewById(R.id.bt_over).performClick();
        // A number without a password is refused next.
        assertTrue(Backend.until(() -> "密码不能为空".equals(ShadowToast.getTextOfLatestToast())));
        // Neither refusal sends a bind request.
        assertEquals(0, Backend.requests("v3/app/tp/TPBindLogin.mo").size());
    }
    @Test
    public void bigPictureShowsUprightAndClosesOnATap() {
        // The landscape extra is set, yet the screen must ask for portrait.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowBigPicActivity.class)
                .putExtra("url", "http://img.example/p.png").putExtra("landscape", 1);
        ShowBigPicActivity activity = Robolectric.buildActivity(ShowBigPicActivity.class, intent).setup().get();
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        activity.findViewById(R.id.iv).performClick();
        // The tap on the image closes the screen; the looper is idled so the posted close runs.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
    @Test
    public void pictureSourceOpensTheGalleryAndGoesBackToTheSubmission() {
        // The intent carries the job URL, chapter, course and current picture path, and the
        // chapter is handed back on return.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WayActivity.class).putExtra("url", "http://w.example/j")
                .putExtra("chaptersid", "9").putExtra("courseId", "7").putExtra("mCurrentPicPath", "/sdcard/p.jpg");
        WayActivity activity = Robolectric.buildActivity(WayActivity.class, intent).setup().get();
        // The album button asks the system to pick an image of any type.
        activity.findViewById(R.id.tv_xiangce).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Back starts SubmitActivity_Tow with the chapter id and closes this screen.
        activity.findViewById(R.id.main_top_left).performClick();
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubmitActivity_Tow.class.getName(), back.getComponent().getClassName());
        assertEquals("9", back.getStringExtra("chaptersid"));
        assertTrue(activity.isFinishing());
    }
    @Test
    public void shareToWeChatEndsUndoneAndReportsNothing() {
        // Share type "1" with a title, a URL and a timeline id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("type", "1")
                .putExtra("title", "小王子").putExtra("url", "http://show.example/work?id=3").putExtra("timeLineId", "41");
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        // With no WeChat reply the share ends undone; the screen closes after the looper runs.
        activity.findViewById(R.id.ll_wechat).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        // An undone share sends no callback.
        assertEquals(0, Backend.requests("v1/mobile/share/callback.mo").size());
    }
    @Test
    public void liveCoverListsLiveAndPastLessonsAndOpensThem() {
        // One live lesson of type 1 and one past lesson of type 2 whose channelId is ch9.
        backend.answer("v3/app/live/liveData.mo", "{'returnCode':'0','data':{'liveing':[{'liveType':'1','showtype':'0','mobileUrl':'c1',"
                + "'liveVideoId':'v1','liveNotice':'今晚七点开讲'}],'pastLive':[{'liveType':'2','channelId':'ch9','liveNotice':'上周'}]}}");
        ZhiboCoverActivity activity = Robolectric.buildActivity(ZhiboCoverActivity.class).setup().get();
        ListView past = activity.findViewById(R.id.listview_lived);
        // The past list holds 2 rows for one past lesson: row 0 carries the nested live list, row
        // 1 the past lesson.
        assertTrue(Backend.until(() -> past.getAdapter() != null && past.getAdapter().getCount() == 2));
        // Row 0's view holds listview_living, the nested list of live lessons.
        ListView living = (ListView) past.getAdapter().getView(0, null, past).findViewById(R.id.listview_living);
        living.performItemClick(null, 0, 0);
        Intent live = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZhiboLivingActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("v1", live.getStringExtra("liveVideoId"));
        // Past row 1 opens the video player.
        past.performItemClick(null, 1, 1);
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.easefun.polyvsdk.video.VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        // The player gets the past lesson's channelId as vid.
        assertEquals("ch9", video.getStringExtra("vid"));
    }
}
