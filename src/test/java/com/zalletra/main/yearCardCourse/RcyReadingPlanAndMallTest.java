/*
 * Drives the year-card activities under Robolectric, with the Backend rule giving canned JSON
 * replies for named endpoint paths. Each test builds an activity from an Intent carrying the
 * extras that screen reads. It then clicks views and checks texts, toasts, finishing, result codes
 * and the next started activity. The first test chains two screens: it takes the intent the book
 * detail started and builds the plan screen from it, so the plan sees exactly the extras the book
 * passed on.
 */
package com.zalletra.main.yearCardCourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.zalletra.controller.UApplications;
import com.zalletra.main.Backend;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.activity.RCBookTextPlanSubmitActivity;
import com.zalletra.main.yearCardCourse.activity.RcyDKBoodetailThreeMoreActivity;
import com.zalletra.main.yearCardCourse.activity.RcyDKBookDetailThreeActivity;
import com.zalletra.main.yearCardCourse.activity.RcyDKBookTextPlanActivity;
import com.zalletra.main.yearCardCourse.activity.RcyIntegralMallActivity;
import com.zalletra.main.yearCardCourse.activity.RcyReviewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Year-card screens: a check-in book's reading plan and reading task, the points mall, the reading-time form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UApplications.class)
public class RcyReadingPlanAndMallTest {

    /**
     * JUnit builds a new test object for each test method, so each test gets its own Backend
     * instance.
     */
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void checkInBookOpensItsReadingPlan() {
        // The reply sets suggessDay to 14 and leaves bookDesc empty. The plan screen's last
        // asserts expect that day count in tv_day_num and a no-data toast.
        backend.answer("v2/mobile/b_vip_course/get_one_course_more_introduce.mo", "{'returnCode':'0','data':{'coverImage':'',"
                + "'bookName':'骆驼祥子','author':'老舍','bookPublish':'人民文学出版社','readNum':'15万字','challengeNum':'5',"
                + "'suggessDay':'14','contactUs':'联系客服','bookDesc':[]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RcyDKBookDetailThreeActivity.class)
                .putExtra("productCourseId", "p5").putExtra("courseCardId", "c12").putExtra("titleName", "骆驼祥子");
        RcyDKBookDetailThreeActivity book = Robolectric.buildActivity(RcyDKBookDetailThreeActivity.class, intent).setup().get();
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call would
        // not return it again.
        book.findViewById(R.id.main_top_right).performClick();
        Intent planIntent = shadowOf(book).getNextStartedActivity();
        assertEquals(RcyDKBoodetailThreeMoreActivity.class.getName(), planIntent.getComponent().getClassName());

        // Building the plan screen from planIntent hands it whatever extras the book detail screen
        // put into that intent.
        RcyDKBoodetailThreeMoreActivity plan = Robolectric.buildActivity(RcyDKBoodetailThreeMoreActivity.class, planIntent).setup().get();
        TextView name = plan.findViewById(R.id.tv_book_name);
        // The book name only appears once the endpoint's reply has been handled, so it is polled.
        // The asserts that follow rely on the same reply having been applied.
        assertTrue(Backend.until(() -> "骆驼祥子".contentEquals(name.getText())));
        assertEquals("阅读规划", ((TextView) plan.findViewById(R.id.main_top_title)).getText().toString());
        assertEquals("14", ((TextView) plan.findViewById(R.id.tv_day_num)).getText().toString());
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readingTaskTimeIsSavedBeforeTheTest() {
        // Two replies are registered: one for the module detail that fills the screen, and one for
        // the endpoint the second click reaches once a time is entered.
        backend.answer("v4/mobile/b_vip_course/get_plan_module_detail.mo", "{'returnCode':'0','data':{'moduleName':'第一章',"
                + "'readRange':'第1-12页','readWordsNum':'3000字','suggestReadTime':'20分钟','cardType':'0','isFinish':'0','myReadTime':''}}");
        backend.answer("v3/mobile/b_vip_course/save_readTime_finish.mo", "{'returnCode':'0','data':{'shareTitle':'','shareImg':''}}");
        // as a reading challenge of the check-in book opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RcyDKBookTextPlanActivity.class)
                .putExtra("moduleId", "m1").putExtra("courseCardId", "c12").putExtra("isEvaluate", "1")
                .putExtra("isEvaluateSccess", "0").putExtra("classId", "k9");
        RcyDKBookTextPlanActivity task = Robolectric.buildActivity(RcyDKBookTextPlanActivity.class, intent).setup().get();
        TextView range = task.findViewById(R.id.tv_read_range);
        assertTrue(Backend.until(() -> "第1-12页".contentEquals(range.getText())));
        assertEquals("去测试", ((TextView) task.findViewById(R.id.tv_cepi)).getText().toString());
        task.findViewById(R.id.ll_cepin).performClick();
        // Runs the work the click posted to the main looper, so the toast exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // With no reading time entered, the click stops at this toast and starts no activity.
        assertEquals("请先记录阅读时长", ShadowToast.getTextOfLatestToast());

        ((EditText) task.findViewById(R.id.edit_time)).setText("30");
        task.findViewById(R.id.ll_cepin).performClick();
        // The review screen is started only after the save reply arrives, so its start is polled.
        // peekNextStartedActivity does not take the intent off the queue, which leaves it for
        // getNextStartedActivity on the next line.
        assertTrue(Backend.until(() -> shadowOf(task).peekNextStartedActivity() != null));
        assertEquals(RcyReviewActivity.class.getName(), shadowOf(task).getNextStartedActivity().getComponent().getClassName());
        // The label echoes the 30 typed into edit_time, so the entered minutes are kept on the
        // task screen.
        assertEquals("实际阅读时长：30分钟", ((TextView) task.findViewById(R.id.tv_type3_true_count)).getText().toString());
    }

    @Test
    public void pointsMallShowsItsGridUnderTheHeader() {
        // No extras and no backend replies are set up, yet the mall still fills its grid.
        RcyIntegralMallActivity mall = Robolectric.buildActivity(RcyIntegralMallActivity.class).setup().get();
        RecyclerView grid = mall.findViewById(R.id.recy);
        assertEquals(11, grid.getAdapter().getItemCount()); // the header and ten items
        // The top-left back view finishes the mall without any confirmation.
        mall.findViewById(R.id.main_top_left).performClick();
        assertTrue(mall.isFinishing());
    }

    @Test
    public void readingTimeOutOfRangeIsClearedAndBackCancels() {
        RCBookTextPlanSubmitActivity form = Robolectric.buildActivity(RCBookTextPlanSubmitActivity.class).setup().get();
        EditText time = form.findViewById(R.id.edit_time);
        // 600 is above the limit of 500. The field is already empty and the toast already shown
        // right after setText, so the check runs as the text changes, not on a later submit.
        time.setText("600");
        assertEquals("", time.getText().toString());
        assertEquals("请输入1-500之间的数值", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.main_top_left).performClick();
        // Back leaves RESULT_CANCELED as the result before finishing, so a caller waiting for the
        // form's result sees a cancel.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(form).getResultCode());
        assertTrue(form.isFinishing());
    }
}
