/*
 * Covers year-card screens that no other test opens. These are books of one type, a single book's
 * detail and joining it, an evaluation's questions, its passed or failed result and its
 * explanation, inviting friends, live classes, the "more" page of a book, and a book web page
 * driven through its script bridge. Each test registers backend replies, builds the screen from an
 * intent shaped like its caller's, and then waits for the reply to show. Where a screen starts
 * another, the recorded intent is checked or used to build the next screen. Dialogs are reached
 * through ShadowDialog after idling the main looper, since they are shown from posted work.
 */
package com.zalletra.main.yearCardCourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalletra.controller.UApplications;
import com.zalletra.main.Backend;
import com.zalletra.main.R;
import com.zalletra.interfaces.JavaScriptInterface;
import com.zalletra.main.yearCardCourse.activity.RCBoodetailThreeMoreActivity;
import com.zalletra.main.yearCardCourse.activity.RCBookDetailpdActivity;
import com.zalletra.main.yearCardCourse.activity.RcyInviteFriendActivity;
import com.zalletra.main.yearCardCourse.activity.RcyLiveActivity;
import com.zalletra.main.yearCardCourse.activity.RcyOneBookDetailActivity;
import com.zalletra.main.yearCardCourse.activity.RcyReviewActivity;
import com.zalletra.main.yearCardCourse.activity.RcyReviewResolveActivity;
import com.zalletra.main.yearCardCourse.activity.RcyReviewResultActivity;
import com.zalletra.main.yearCardCourse.activity.RcyTypeBookActivity;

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
 * Year-card screens not opened elsewhere: books of one type, one book's detail, web page and "more" page, inviting friends, the live classes, the evaluation, its
 * result and its explanation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UApplications.class)
public class RcyMoreScreensTest {

    /**
     * Supplies the replies for the request paths these screens ask.
     */
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void booksOfOneTypeAreListedAndOpenTheirDetail() throws Exception {
        // One page of one book, so the list holds a single row whose click must carry
        // productCourseId "p5".
        backend.answer("v1/mobile/year_card/get_book_list_by_type.mo",
                "{\"returnCode\":\"0\",\"data\":{\"page\":\"1\",\"pageCount\":\"1\",\"bookList\":["
                        + "{\"productCourseId\":\"p5\",\"bookId\":\"b5\",\"bookName\":\"草房子\",\"coverImage\":\"\","
                        + "\"bookDesc\":\"曹文轩\",\"grade\":\"三年级\",\"isEvaluate\":\"1\"}]}}");

        // as the stack room's type row opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RcyTypeBookActivity.class);
        // The type value is passed through as given by the stack room's type row.
        intent.putExtra("type", "rcy_search_key_item");
        intent.putExtra("typeId", "t2");
        intent.putExtra("courseCardId", "c9");
        // The title extra is shown in the top bar, as the check right after the build proves.
        intent.putExtra("title", "童话");
        RcyTypeBookActivity books = Robolectric.buildActivity(RcyTypeBookActivity.class, intent).setup().get();
        assertEquals("童话", ((TextView) books.findViewById(R.id.main_top_title)).getText().toString());
        final RecyclerView list = books.findViewById(R.id.swipe_target);
        // The adapter may be unset until the reply arrives, so both the adapter and its count are
        // checked.
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        // Layout is needed before any view holder exists for position 0.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder book = list.findViewHolderForAdapterPosition(0);
        assertEquals("草房子", ((TextView) book.itemView.findViewById(R.id.tv_book)).getText().toString());

        book.itemView.performClick();
        Intent next = shadowOf(books).getNextStartedActivity();
        assertEquals(RcyOneBookDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen is addressed by productCourseId, taken from the tapped row.
        assertEquals("p5", next.getStringExtra("productCourseId"));
    }

    @Test
    public void oneBookIsJoinedToMyCourses() throws Exception {
        // isJoin "0" makes the action button read "加入我的课程"; joining turns it into "开始学习".
        backend.answer("v1/mobile/year_card/get_book_detail.mo",
                "{\"returnCode\":\"0\",\"data\":{\"bookName\":\"草房子\",\"author\":\"曹文轩\",\"bookPublish\":\"人民文学出版社\","
                        + "\"coverImage\":\"\",\"isJoin\":\"0\",\"contentList\":[{\"title\":\"简介\",\"content\":\"油麻地的故事\"}]}}");
        // A bare success code is enough for the join to be accepted.
        backend.answer("v1/mobile/year_card/join_my_book.mo", "{\"returnCode\":\"0\"}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RcyOneBookDetailActivity.class);
        intent.putExtra("courseCardId", "c9");
        intent.putExtra("productCourseId", "p5");
        intent.putExtra("bookId", "b5");
        RcyOneBookDetailActivity detail = Robolectric.buildActivity(RcyOneBookDetailActivity.class, intent).setup().get();
        final TextView ok = detail.findViewById(R.id.tv_ok);
        // The button text is set only after the detail reply, so it is awaited.
        assertTrue(Backend.until(() -> "加入我的课程".equals(ok.getText().toString())));

        ok.performClick();
        assertTrue(Backend.until(() -> "开始学习".equals(ok.getText().toString())));
        // The success toast is shown along with the button change after a successful join.
        assertEquals("恭喜您，加入课程库成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passedEvaluationOpensItsExplanation() throws Exception {
        // isSuccess "1" with one answered question; the passed state shows the iv_daka entry and
        // the success text.
        backend.answer("v4/mobile/vip_course/get_evaluation_results.mo",
                "{\"returnCode\":\"0\",\"data\":{\"moduleId\":\"m1\",\"courseCardId\":\"c9\",\"isSuccess\":\"1\","
                        + "\"isShare\":\"0\",\"shareImg\":\"\",\"shareTitle\":\"\",\"result\":[{\"title\":\"谁是主人公？\","
                        + "\"answer\":\"A\",\"myAnswer\":\"A\",\"analysis\":\"桑桑贯穿全书\",\"isCorrect\":\"1\"}]}}");

        // as a finished reading task opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RcyReviewResultActivity.class)
                .putExtra("moduleId", "m1").putExtra("isYearCard", "1").putExtra("shareImage", "").putExtra("shareTitle", "");
        RcyReviewResultActivity result = Robolectric.buildActivity(RcyReviewResultActivity.class, intent).setup().get();
        final View daka = result.findViewById(R.id.iv_daka);
        // iv_daka becomes visible only once the passed result is applied.
        assertTrue(Backend.until(() -> daka.getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_review_success).getVisibility());

        daka.performClick();
        // The click's effect is posted, so the looper is idled before reading the started intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(result).getNextStartedActivity();
        assertEquals(RcyReviewResolveActivity.class.getName(), next.getComponent().getClassName());

        // The explanation screen is built from the result's own intent, so it gets the same ids.
        RcyReviewResolveActivity resolve = Robolectric.buildActivity(RcyReviewResolveActivity.class, next).setup().get();
        final ListView list = resolve.findViewById(R.id.mlist);
        // ListView rows can be built straight from the adapter without layout, so a set adapter is
        // enough to proceed.
        assertTrue(Backend.until(() -> list.getAdapter() != null));
        View row = list.getAdapter().getView(0, null, list);
        // The row shows the question's analysis from the result reply.
        assertEquals("桑桑贯穿全书", ((TextView) row.findViewById(R.id.tv_analysis)).getText().toString());
    }

    @Test
    public void evaluationResultWithoutAnswersStillShows() throws Exception {
        // A failed result with an empty answer list still has to produce a screen.
        backend.answer("v4/mobile/vip_course/get_evaluation_results.mo",
                "{\"returnCode\":\"0\",\"data\":{\"moduleId\":\"m1\",\"courseCardId\":\"c9\",\"isSuccess\":\"0\","
                        + "\"isShare\":\"0\",\"shareImg\":\"\",\"shareTitle\":\"\",\"result\":[]}}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RcyReviewResultActivity.class)
                .putExtra("moduleId", "m1").putExtra("isYearCard", "1").putExtra("shareImage", "").putExtra("shareTitle", "");
        RcyReviewResultActivity result = Robolectric.buildActivity(RcyReviewResultActivity.class, intent).setup().get();
        final RecyclerView answers = result.findViewById(R.id.recycleview);
        // The adapter is set even for zero answers, so waiting on it marks the reply as applied.
        assertTrue(Backend.until(() -> answers.getAdapter() != null));
        // A failed result offers another try.
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_review_again).getVisibility());
    }

    @Test
    public void inviteCardsAreListedWithTheirRules() throws Exception {
        // One rule line and two image entries; the two images become the two cards.
        backend.answer("v1/mobile/year_card/get_my_invite_card_list.mo",
                "{\"returnCode\":\"0\",\"data\":{\"activityDesc\":[\"每邀请一位好友得100积分\"],\"imgList\":["
                        + "{\"smallImgUrl\":\"\",\"bigImgUrl\":\"\"},{\"smallImgUrl\":\"\",\"bigImgUrl\":\"\"}]}}");

        // as the card's course list opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RcyInviteFriendActivity.class).putExtra("courseCardId", "c9");
        RcyInviteFriendActivity invite = Robolectric.buildActivity(RcyInviteFriendActivity.class, intent).setup().get();
        // The top-right view is the rules button, hidden until the list reply arrives.
        final TextView rules = invite.findViewById(R.id.main_top_right);
        final RecyclerView cards = invite.findViewById(R.id.recy);
        assertTrue(Backend.until(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2));
        assertEquals(View.VISIBLE, rules.getVisibility());

        rules.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The rules dialog is the latest one shown, and its list holds the activityDesc lines.
        ListView ruleList = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        View row = ruleList.getAdapter().getView(0, null, ruleList);
        assertEquals("每邀请一位好友得100积分", ((TextView) row.findViewById(R.id.tv_rule)).getText().toString());
    }

    @Test
    public void moreAboutTheBookIsShownAndTheHotlineDialled() throws Exception {
        // suggessDay "21" is shown as is in tv_day_num, and bookDesc feeds the description list.
        backend.answer("v3/mobile/vip_course/get_one_course_more_introduce.mo",
                "{\"returnCode\":\"0\",\"data\":{\"coverImage\":\"\",\"bookName\":\"草房子\",\"author\":\"曹文轩\","
                        + "\"bookPublish\":\"人民文学出版社\",\"readNum\":\"12万字\",\"challengeNum\":\"8\",\"suggessDay\":\"21\","
                        + "\"contactUs\":\"联系客服\",\"bookDesc\":[\"成长小说\"]}}");

        // as the book's reading page opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RCBoodetailThreeMoreActivity.class).putExtra("productCourseId", "p5");
        RCBoodetailThreeMoreActivity more = Robolectric.buildActivity(RCBoodetailThreeMoreActivity.class, intent).setup().get();
        final ListView desc = more.findViewById(R.id.rc_listview);
        assertTrue(Backend.until(() -> desc.getAdapter() != null));
        assertEquals("21", ((TextView) more.findViewById(R.id.tv_day_num)).getText().toString());
        View row = desc.getAdapter().getView(0, null, desc);
        assertEquals("成长小说", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());

        more.findViewById(R.id.tv_talk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records the dial intent instead of opening a dialer, so only its action is
        // checked.
        Intent dial = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
    }

    @Test
    public void bookWebPageShowsBackWhenThePageAsksAndReturnsOnIt() throws Exception {
        // as the card's book list opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RCBookDetailpdActivity.class)
                .putExtra("url", "http://localhost/book.html");
        RCBookDetailpdActivity page = Robolectric.buildActivity(RCBookDetailpdActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        // No page is fetched here; the shadow only records the URL the screen asked the WebView to
        // load.
        assertEquals("http://localhost/book.html", shadowOf(web).getLastLoadedUrl());
        View back = page.findViewById(R.id.main_top_left);
        // The native back button starts hidden and appears only when the page asks for it.
        assertEquals(View.GONE, back.getVisibility());

        // the page's script asks for the native bar
        ((JavaScriptInterface) shadowOf(web).getJavascriptInterface("webApp")).callNative("changeNavBar", "false");
        // Runs the UI work the bridge call posted before checking visibility.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, back.getVisibility());

        back.performClick();
        assertTrue(page.isFinishing());
        // Leaving by the back button finishes the page with RESULT_OK for its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void bookWebPageOpensNoShareDialogForIncompleteClockData() throws Exception {
        // as the card's book list opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RCBookDetailpdActivity.class)
                .putExtra("url", "http://localhost/book.html");
        RCBookDetailpdActivity page = Robolectric.buildActivity(RCBookDetailpdActivity.class, intent).setup().get();
        JavaScriptInterface bridge = (JavaScriptInterface) shadowOf((WebView) page.findViewById(R.id.web_view)).getJavascriptInterface("webApp");

        // a clock-in: the share dialog shows the streak, and is closed
        bridge.callNative("clockSuccess", "{\"shareImg\":\"\",\"title\":\"打卡\",\"desc\":\"读完\",\"links\":\"\",\"clockInfoId\":\"c1\",\"clockContinueTime\":\"3\"}");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing() && share.findViewById(R.id.tv_count_day) != null);
        share.findViewById(R.id.iv_quit).performClick();
        // ShadowDialog keeps every dialog ever shown, so the count is taken now and compared after
        // the next report.
        int shown = ShadowDialog.getShownDialogs().size();

        // the next report lacks its share text: no share dialog with the old data
        bridge.callNative("clockSuccess", "{\"shareImg\":\"\",\"title\":\"打卡\",\"links\":\"\",\"clockInfoId\":\"c2\",\"clockContinueTime\":\"4\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("网络不给力", ShadowToast.getTextOfLatestToast());
        // An equal count proves that no dialog was shown for the incomplete report; the toast is
        // shown instead.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void liveClassesShowTheirHeadAndTips() throws Exception {
        // bigliveType "1" with empty playback and live lists, so only the head and tips are
        // checked.
        backend.answer("v2/mobile/biglive/list.mo",
                "{\"returnCode\":\"0\",\"data\":{\"bigliveType\":\"1\",\"tips\":\"直播前十分钟进入\",\"projectName\":\"名著精读\","
                        + "\"subtitle\":\"每周六晚\",\"playbackList\":[],\"playLiveList\":[]}}");

        // as the card's course list opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RcyLiveActivity.class).putExtra("courseCardId", "c9");
        RcyLiveActivity live = Robolectric.buildActivity(RcyLiveActivity.class, intent).setup().get();
        final TextView name = live.findViewById(R.id.tv_live_name);
        assertTrue(Backend.until(() -> "名著精读".equals(name.getText().toString())));
        // bigliveType "1" is shown as "小学版".
        assertEquals("小学版", ((TextView) live.findViewById(R.id.tv_live_type)).getText().toString());

        live.findViewById(R.id.main_top_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tips dialog shows the reply's tips text.
        TextView tips = ShadowDialog.getLatestDialog().findViewById(R.id.tv_live_rule);
        assertEquals("直播前十分钟进入", tips.getText().toString());
    }

    @Test
    public void evaluationListsItsQuestionsAndAsksBeforeLeaving() throws Exception {
        // Two questions, so the question tab list must end up with two entries.
        backend.answer("v3/mobile/vip_course/get_evaluation_questions.mo",
                "{\"returnCode\":\"0\",\"data\":["
                        + "{\"evaluationQuestionsId\":\"11\",\"title\":\"谁是主人公？\",\"option\":[{\"optionNumber\":\"A\",\"content\":\"桑桑\"}]},"
                        + "{\"evaluationQuestionsId\":\"12\",\"title\":\"故事发生在哪里？\",\"option\":[{\"optionNumber\":\"A\",\"content\":\"油麻地\"}]}]}");

        // as the reading task opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RcyReviewActivity.class)
                .putExtra("moduleId", "m1").putExtra("isYearCard", "1").putExtra("shareImage", "").putExtra("shareTitle", "");
        RcyReviewActivity review = Robolectric.buildActivity(RcyReviewActivity.class, intent).setup().get();
        final RecyclerView tabs = review.findViewById(R.id.recycleview);
        assertTrue(Backend.until(() -> tabs.getAdapter() != null && tabs.getAdapter().getItemCount() == 2));

        review.findViewById(R.id.main_top_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Leaving before the test is finished asks for confirmation in a dialog.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("测试还未完成，确定退出？", ((TextView) ask.findViewById(R.id.tv_hint)).getText().toString());
        // Confirming in the dialog closes the evaluation screen.
        ask.findViewById(R.id.tv_close).performClick();
        assertTrue(review.isFinishing());
    }
}
