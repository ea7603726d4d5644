/*
 * Robolectric tests for the picture-writing course's home and its clock-in record. The home's plan
 * tab must list the chapter from the answered chapter list and open the lesson for a tapped row.
 * The record must turn the answered study dates into month entries and ask with productType '73'.
 * Each test registers JSON answers on the Backend rule, builds the screen with the extras the app
 * would pass, and waits with Backend.until for requests and rows.
 */
package com.zalletra.main.writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalletra.controller.UApplications;
import com.zalletra.main.Backend;
import com.zalletra.main.R;
import com.zalletra.main.pictureWriting.activity.PWPunchCardStatisActivity;
import com.zalletra.main.pictureWriting.activity.PWStudyActivity;
import com.zalletra.main.pictureWriting.activity.PictureWriteActivity;
import com.zalletra.main.pictureWriting.fragment.PWPlanFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** More writing-course screens: the picture-writing course home and its clock-in record. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UApplications.class)
public class WritingMoreTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Lays a list out at 480 by up to 4000 pixels so its view holders exist before one is clicked.
     */
    private static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
    }

    @Test
    public void pictureWriteHomePlanTabOpensLesson() {
        // Course index answer that loads the home; the plan's rows come from the chapter list
        // answer below.
        backend.answer("v2/common/new_basic/course_index_v2.htm", "{'returnCode':'0','data':{'isStart':'1','dueDay':'30',"
                + "'date':'3月1日，周一','days':'5','chapterTitle':'小猫钓鱼','productChapterId':'c1','productHoursId':'h1','endDate':'2025-09-01'}}");
        // One period, h1, and one chapter, c1, in that period.
        backend.answer("v1/common/new_basic/chapter_list.htm", "{'returnCode':'0','data':{'openChapterSize':'1','chapterSize':'60',"
                + "'hoursState':'1','integralValue':'20','courseHoursList':[{'productHoursId':'h1','hoursTitleTotal':'第一期'}],"
                + "'chapterList':[{'productChapterId':'c1','productCourseHoursId':'h1','productChapterTitle':'小猫钓鱼','chapterStatus':'2','jobStatus':'0'}]}}");

        // as the course row of "my courses" opens it
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PictureWriteActivity.class);
        start.putExtra("moocClassId", "m1");
        start.putExtra("productType", "73");
        PictureWriteActivity home = Robolectric.buildActivity(PictureWriteActivity.class, start).setup().get();
        // The home counts as loaded once its index request has gone out; idling runs what that
        // answer posted.
        assertTrue(Backend.until(() -> Backend.last("v2/common/new_basic/course_index_v2.htm") != null));
        shadowOf(Looper.getMainLooper()).idle();

        home.findViewById(R.id.btn_tab_plan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After switching to the plan tab the title must read '课程回看', and the chapter list must
        // have been requested.
        assertEquals("课程回看", ((android.widget.TextView) home.findViewById(R.id.main_top_title)).getText().toString());
        assertTrue(Backend.until(() -> Backend.last("v1/common/new_basic/chapter_list.htm") != null));
        // One-element array so the waited lambda can pass the found list out.
        RecyclerView[] plan = new RecyclerView[1];
        assertTrue(Backend.until(() -> {
            // The plan fragment or its view may not exist yet, so it is searched for on every
            // check.
            plan[0] = home.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof PWPlanFragment && f.getView() != null)
                    .map(f -> (RecyclerView) f.getView().findViewById(R.id.recyclerView)).findFirst().orElse(null);
            // Two rows for one chapter: position 1 is the chapter, as the click below proves.
            return plan[0] != null && plan[0].getAdapter().getItemCount() == 2;
        }));
        layout(plan[0]);
        plan[0].findViewHolderForAdapterPosition(1).itemView.performClick();

        // The tap starts the lesson screen with the chapter's productChapterId, c1.
        Intent lesson = shadowOf(home).getNextStartedActivity();
        assertEquals(PWStudyActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("c1", lesson.getStringExtra("productChapterId"));
    }

    @Test
    public void pictureWriteClockInRecordListsMonths() {
        // Same dates as the study-writing record test: February and March, one clock-in each, so
        // two month entries.
        backend.answer("v1/common/new_basic/study_list.htm", "{'returnCode':'0','data':{'startDate':'20250201','curDate':'20250310',"
                + "'finishList':['20250205','20250302'],'repairList':[]}}");

        // as the lesson's clock-in hint "details" opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PWPunchCardStatisActivity.class);
        intent.putExtra("productHoursId", "h1");
        PWPunchCardStatisActivity record = Robolectric.buildActivity(PWPunchCardStatisActivity.class, intent).setup().get();
        RecyclerView months = record.findViewById(R.id.recyclerView);
        // the two months with clock-ins
        assertTrue(Backend.until(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) months.getAdapter()).getData().size() == 2));
        // The picture-writing record asks with productType '73'.
        assertEquals("73", Backend.last("v1/common/new_basic/study_list.htm").getRequestUrl().queryParameter("productType"));
    }

    @Test
    public void pictureWriteClockInRecordWithoutClockInsShowsTheCurrentMonth() {
        // Only curDate is sent, with no startDate and no clock-ins.
        backend.answer("v1/common/new_basic/study_list.htm", "{'returnCode':'0','data':{'curDate':'20250310',"
                + "'finishList':[],'repairList':[]}}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PWPunchCardStatisActivity.class);
        intent.putExtra("productHoursId", "h1");
        PWPunchCardStatisActivity record = Robolectric.buildActivity(PWPunchCardStatisActivity.class, intent).setup().get();
        RecyclerView months = record.findViewById(R.id.recyclerView);
        // Waits for the request first, then for the single entry, the month of curDate (March).
        assertTrue(Backend.until(() -> Backend.last("v1/common/new_basic/study_list.htm") != null));
        assertTrue(Backend.until(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) months.getAdapter()).getData().size() == 1));
    }
}
