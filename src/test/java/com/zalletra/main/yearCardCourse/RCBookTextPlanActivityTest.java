package com.zalletra.main.yearCardCourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.zalletra.controller.UApplications;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.activity.RCBookTextPlanActivity;
import com.zalletra.main.yearCardCourse.activity.RCShareActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockWebServer;

/**
 * A reading task of a book's study plan shows what to read; finishing it asks for the minutes read
 * first, then saves them and offers the share page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UApplications.class)
public class RCBookTextPlanActivityTest {

    private MockWebServer server;

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void readingTaskIsFinishedWithItsMinutes() throws Exception {
        Map<String, String> json = new HashMap<>();
        json.put("v4/mobile/vip_course/get_plan_module_detail.mo", "{\"returnCode\":\"0\",\"data\":{\"moduleName\":\"第一章\","
                + "\"readRange\":\"第1-12页\",\"readWordsNum\":\"3000字\",\"suggestReadTime\":\"20分钟\",\"isYearCard\":\"1\","
                + "\"cardType\":\"1\",\"isFinish\":\"0\",\"myReadTime\":\"\",\"shareTitle\":\"我读完了第一章\",\"shareImg\":\"\"}}");
        json.put("v3/mobile/vip_course/save_module_finish.mo", "{\"returnCode\":\"0\",\"data\":{\"shareTitle\":\"我读完了第一章\",\"shareImg\":\"\"}}");
        server = YearCardBackend.start(json);

        // as a reading row of the book's plan opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RCBookTextPlanActivity.class);
        intent.putExtra("moduleId", "m1");
        intent.putExtra("isEvaluate", "0");
        intent.putExtra("isEvaluateSccess", "0");
        intent.putExtra("courseCardId", "c9");
        RCBookTextPlanActivity plan = Robolectric.buildActivity(RCBookTextPlanActivity.class, intent).setup().get();
        final TextView range = plan.findViewById(R.id.tv_read_range);
        YearCardBackend.waitUntil(() -> range.getText().length() > 0);
        assertEquals("第1-12页", range.getText().toString());

        plan.findViewById(R.id.tv_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先记录阅读时长", ShadowToast.getTextOfLatestToast());

        ((EditText) plan.findViewById(R.id.edit_time)).setText("25");
        plan.findViewById(R.id.tv_finish).performClick();
        YearCardBackend.waitUntil(() -> shadowOf(plan).peekNextStartedActivity() != null);
        assertTrue(YearCardBackend.paths(server).contains("v3/mobile/vip_course/save_module_finish.mo"));
        Intent share = shadowOf(plan).getNextStartedActivity();
        assertEquals(RCShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("我读完了第一章", share.getStringExtra("message"));
    }
}
