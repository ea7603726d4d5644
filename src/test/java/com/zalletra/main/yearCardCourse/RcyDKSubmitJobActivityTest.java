/*
 * Exercises the homework submission screen in two flows. The first is picture homework whose
 * storage-access request is refused. The second is voice homework reached from a punch-card book's
 * task list, refused while empty, then uploaded with its recording and followed by the share page.
 * Both tests share a temporary folder for the files they hand to the screen and a backend rule
 * that answers its request paths. Submission clicks are checked only after the looper is idled or
 * the backend wait succeeds, because the screen's reactions arrive on the main looper.
 */
package com.zalletra.main.yearCardCourse;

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
import com.zalletra.main.yearCardCourse.activity.RCShareActivity;
import com.zalletra.main.yearCardCourse.activity.RcyDKBookJobPlanActivity;
import com.zalletra.main.yearCardCourse.activity.RcyDKSubmitJobActivity;

import org.junit.Rule;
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

/**
 * The punch-card homework: from the task list of a punch-card book, an empty submission is refused,
 * and a voice recording handed over by the recorder is uploaded with its length, then the share
 * page opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UApplications.class)
public class RcyDKSubmitJobActivityTest {

    /**
     * Gives each test a fresh directory that is removed afterwards; the picture and voice files
     * are created in it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Supplies the replies for the paths the screens request during each test.
     */
    @Rule
    public final Backend backend = new Backend();

    /** Picture homework while the storage key is refused: the screen says so and keeps the pictures, and submit can be tapped again. */
    @Test
    public void pictureHomeworkWaitsForTheStorageKey() throws Exception {
        // The storage-access path is answered with a non-zero returnCode, so the picture can never
        // be uploaded in this test.
        String key = "v2/mobile/works_set/get/app_oss_access_authority.mo";
        backend.answer(key, "{'returnCode':'1','returnMsg':'暂时无法上传'}");
        // A real 30×20 PNG is written so the picked path points at a decodable image rather than
        // an empty file.
        File picture = folder.newFile("job.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(30, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        RcyDKSubmitJobActivity submit = Robolectric.buildActivity(RcyDKSubmitJobActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RcyDKSubmitJobActivity.class).putExtra("title", "朗读一段")).setup().get();
        // The screen requests the storage key by itself when it opens, before any click, so the
        // first request is awaited here.
        assertTrue(Backend.until(() -> Backend.last(key) != null));
        submit.findViewById(R.id.iv_type_pic).performClick();
        // The gallery callback is a private field; reflection lets the test hand over a picked
        // path without opening the gallery library.
        java.lang.reflect.Field picked = RcyDKSubmitJobActivity.class.getDeclaredField("iHandlerCallBack");
        picked.setAccessible(true);
        ((com.yancy.gallerypick.inter.IHandlerCallBack) picked.get(submit)).onSuccess(java.util.Collections.singletonList(picture.getPath()));
        // Runs the UI work posted by the callback so the picture is in place before submit is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        submit.findViewById(R.id.main_top_right).performClick();
        // Two requests mean the startup one plus one more triggered by submit, and the toast
        // carries the reply's returnMsg.
        assertTrue(Backend.until(() -> Backend.requests(key).size() == 2 && "暂时无法上传".equals(ShadowToast.getTextOfLatestToast())));
        // After the refusal the screen stays open and the submit button is usable again, so the
        // member can retry.
        assertTrue(!submit.isFinishing() && submit.findViewById(R.id.main_top_right).isEnabled());
        assertEquals(null, shadowOf(submit).getNextStartedActivity());
    }

    @Test
    public void voiceHomeworkIsUploadedAndAnEmptyOneRefused() throws Exception {
        // One module entry of type "1" that is not yet submitted, so the list shows exactly one
        // task.
        backend.answer("v2/mobile/b_vip_course/get_activity_module_detail.mo", "{\"returnCode\":\"0\",\"data\":{\"courseTitle\":\"城南旧事\","
                + "\"moduleName\":\"第二天 打卡\",\"isYearCard\":\"1\",\"cardType\":\"12\",\"isFinish\":\"0\",\"moduleInfo\":["
                + "{\"type\":\"1\",\"title\":\"朗读一段\",\"desc\":\"读出你喜欢的段落\",\"isSubmitJob\":\"0\"}]}}");
        // The shareTitle here is what the share page later receives as its "message" extra.
        backend.answer("v2/mobile/works_set/post/submit_audio_jobs_vip_courseV2.mo", "{\"returnCode\":\"0\",\"data\":{\"shareTitle\":\"我的朗读\",\"shareImg\":\"\"}}");

        Intent planIntent = new Intent(RuntimeEnvironment.getApplication(), RcyDKBookJobPlanActivity.class);
        planIntent.putExtra("moduleId", "m7");
        planIntent.putExtra("courseCardId", "c12");
        planIntent.putExtra("classId", "k3");
        RcyDKBookJobPlanActivity plan = Robolectric.buildActivity(RcyDKBookJobPlanActivity.class, planIntent).setup().get();
        final RecyclerView tasks = plan.findViewById(R.id.recy);
        // The list is filled only after the module reply arrives, so the count is awaited.
        assertTrue(Backend.until(() -> tasks.getAdapter().getItemCount() == 1));
        // A RecyclerView creates no view holders until measured and laid out; without these two
        // calls position 0 would have none.
        tasks.measure(0, 0);
        tasks.layout(0, 0, 1000, 2000);
        tasks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_job).performClick();
        // Robolectric records the started intent instead of launching it, so the submit screen is
        // built from this intent by hand.
        Intent submitIntent = shadowOf(plan).getNextStartedActivity();
        assertEquals(RcyDKSubmitJobActivity.class.getName(), submitIntent.getComponent().getClassName());
        assertEquals("k3", submitIntent.getStringExtra("classId"));

        RcyDKSubmitJobActivity submit = Robolectric.buildActivity(RcyDKSubmitJobActivity.class, submitIntent).setup().get();
        // Submitting with no type chosen and no description is refused with a toast, and nothing
        // is sent.
        submit.findViewById(R.id.main_top_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择一种提交方式或者添加一段描述", ShadowToast.getTextOfLatestToast());

        // what the recorder hands over when the member confirms a recording
        File voice = folder.newFile("job.amr");
        // The bytes form the AMR file header, so the file looks like an AMR recording.
        Files.write(voice.toPath(), new byte[]{'#', '!', 'A', 'M', 'R', '\n'});
        submit.findViewById(R.id.iv_type_vic).performClick();
        // Stands in for the recorder's confirm step: the path and the length 6 are passed exactly
        // as the recorder would pass them.
        submit.uploadRecordVoice(voice.getPath(), 6);
        shadowOf(Looper.getMainLooper()).idle();
        // The voice row becomes visible once the recording is accepted.
        assertEquals(View.VISIBLE, submit.findViewById(R.id.rl_voice).getVisibility());

        submit.findViewById(R.id.main_top_right).performClick();
        // A successful upload closes the submit screen, so finishing is the signal that the reply
        // was handled.
        assertTrue(Backend.until(() -> submit.isFinishing()));
        assertTrue(Backend.last("v2/mobile/works_set/post/submit_audio_jobs_vip_courseV2.mo") != null);
        // Advances the main looper's clock by one second so work posted with a delay runs before
        // the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent share = shadowOf(submit).getNextStartedActivity();
        assertEquals(RCShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("我的朗读", share.getStringExtra("message"));
    }
}
