package com.zalletra.main.yearCardCourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalletra.controller.UApplications;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.activity.RCShareActivity;
import com.zalletra.main.yearCardCourse.activity.RcyDKBookJobPlanActivity;
import com.zalletra.main.yearCardCourse.activity.RcyDKSubmitJobActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockWebServer;

/**
 * The punch-card homework: from the task list of a punch-card book, an empty submission is refused,
 * and a voice recording handed over by the recorder is uploaded with its length, then the share
 * page opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UApplications.class)
public class RcyDKSubmitJobActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MockWebServer server;

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void voiceHomeworkIsUploadedAndAnEmptyOneRefused() throws Exception {
        Map<String, String> json = new HashMap<>();
        json.put("v2/mobile/b_vip_course/get_activity_module_detail.mo", "{\"returnCode\":\"0\",\"data\":{\"courseTitle\":\"城南旧事\","
                + "\"moduleName\":\"第二天 打卡\",\"isYearCard\":\"1\",\"cardType\":\"12\",\"isFinish\":\"0\",\"moduleInfo\":["
                + "{\"type\":\"1\",\"title\":\"朗读一段\",\"desc\":\"读出你喜欢的段落\",\"isSubmitJob\":\"0\"}]}}");
        json.put("v2/mobile/works_set/post/submit_audio_jobs_vip_courseV2.mo", "{\"returnCode\":\"0\",\"data\":{\"shareTitle\":\"我的朗读\",\"shareImg\":\"\"}}");
        server = YearCardBackend.start(json);

        Intent planIntent = new Intent(RuntimeEnvironment.getApplication(), RcyDKBookJobPlanActivity.class);
        planIntent.putExtra("moduleId", "m7");
        planIntent.putExtra("courseCardId", "c12");
        planIntent.putExtra("classId", "k3");
        RcyDKBookJobPlanActivity plan = Robolectric.buildActivity(RcyDKBookJobPlanActivity.class, planIntent).setup().get();
        final RecyclerView tasks = plan.findViewById(R.id.recy);
        YearCardBackend.waitUntil(() -> tasks.getAdapter().getItemCount() == 1);
        tasks.measure(0, 0);
        tasks.layout(0, 0, 1000, 2000);
        tasks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_job).performClick();
        Intent submitIntent = shadowOf(plan).getNextStartedActivity();
        assertEquals(RcyDKSubmitJobActivity.class.getName(), submitIntent.getComponent().getClassName());
        assertEquals("k3", submitIntent.getStringExtra("classId"));

        RcyDKSubmitJobActivity submit = Robolectric.buildActivity(RcyDKSubmitJobActivity.class, submitIntent).setup().get();
        submit.findViewById(R.id.main_top_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择一种提交方式或者添加一段描述", ShadowToast.getTextOfLatestToast());

        // what the recorder hands over when the member confirms a recording
        File voice = folder.newFile("job.amr");
        Files.write(voice.toPath(), new byte[]{'#', '!', 'A', 'M', 'R', '\n'});
        submit.findViewById(R.id.iv_type_vic).performClick();
        submit.uploadRecordVoice(voice.getPath(), 6);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, submit.findViewById(R.id.rl_voice).getVisibility());

        submit.findViewById(R.id.main_top_right).performClick();
        YearCardBackend.waitUntil(() -> submit.isFinishing());
        assertTrue(YearCardBackend.paths(server).contains("v2/mobile/works_set/post/submit_audio_jobs_vip_courseV2.mo"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent share = shadowOf(submit).getNextStartedActivity();
        assertEquals(RCShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("我的朗读", share.getStringExtra("message"));
    }
}
