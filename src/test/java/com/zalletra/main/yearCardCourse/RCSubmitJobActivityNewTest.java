package com.zalletra.main.yearCardCourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.zalletra.controller.UApplications;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.activity.RCBookJobPlanActivity;
import com.zalletra.main.yearCardCourse.activity.RCShareActivity;
import com.zalletra.main.yearCardCourse.activity.RCSubmitJobActivityNew;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockWebServer;

/**
 * A book's homework plan lists its tasks; "submit" on a task opens the homework screen, which
 * refuses an empty submission and sends a written one, then offers the share page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UApplications.class)
public class RCSubmitJobActivityNewTest {

    private MockWebServer server;

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void writtenHomeworkIsSubmittedAndAnEmptyOneRefused() throws Exception {
        Map<String, String> json = new HashMap<>();
        json.put("v3/mobile/vip_course/get_activity_module_detail.mo", "{\"returnCode\":\"0\",\"data\":{\"courseTitle\":\"草房子\","
                + "\"moduleName\":\"第一章 作业\",\"isYearCard\":\"1\",\"cardType\":\"11\",\"isFinish\":\"0\",\"moduleInfo\":["
                + "{\"type\":\"1\",\"title\":\"写读后感\",\"desc\":\"写下你最喜欢的人物\",\"isSubmitJob\":\"0\"}]}}");
        json.put("v2/mobile/works_set/post/submit_jobs_vip_course.mo", "{\"returnCode\":\"0\",\"data\":{\"shareTitle\":\"我的读后感\",\"shareImg\":\"\"}}");
        server = YearCardBackend.start(json);

        Intent planIntent = new Intent(RuntimeEnvironment.getApplication(), RCBookJobPlanActivity.class);
        planIntent.putExtra("moduleId", "m5");
        planIntent.putExtra("courseCardId", "c9");
        RCBookJobPlanActivity plan = Robolectric.buildActivity(RCBookJobPlanActivity.class, planIntent).setup().get();
        final RecyclerView tasks = plan.findViewById(R.id.recy);
        YearCardBackend.waitUntil(() -> tasks.getAdapter().getItemCount() == 2);
        tasks.measure(0, 0);
        tasks.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder task = tasks.findViewHolderForAdapterPosition(1);
        assertEquals("写读后感", ((TextView) task.itemView.findViewById(R.id.tv_title)).getText().toString());
        task.itemView.findViewById(R.id.tv_job).performClick();
        Intent submitIntent = shadowOf(plan).getNextStartedActivity();
        assertEquals(RCSubmitJobActivityNew.class.getName(), submitIntent.getComponent().getClassName());

        RCSubmitJobActivityNew submit = Robolectric.buildActivity(RCSubmitJobActivityNew.class, submitIntent).setup().get();
        assertEquals("写读后感", ((TextView) submit.findViewById(R.id.main_top_title)).getText().toString());
        submit.findViewById(R.id.main_top_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择一种提交方式或者添加一段描述", ShadowToast.getTextOfLatestToast());

        ((EditText) submit.findViewById(R.id.editJob)).setText("桑桑是一个善良的孩子");
        submit.findViewById(R.id.main_top_right).performClick();
        YearCardBackend.waitUntil(() -> submit.isFinishing());
        assertTrue(YearCardBackend.paths(server).contains("v2/mobile/works_set/post/submit_jobs_vip_course.mo"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent share = shadowOf(submit).getNextStartedActivity();
        assertEquals(RCShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("我的读后感", share.getStringExtra("message"));
    }
}
