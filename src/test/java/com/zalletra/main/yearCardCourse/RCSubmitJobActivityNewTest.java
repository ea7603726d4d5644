/*
 * Follows a book's homework from its plan to submission. The plan reply fills a task list, and
 * tapping a task's submit control starts RCSubmitJobActivityNew. That screen refuses a submission
 * with neither a type nor text, sends a written one, and then starts RCShareActivity with the
 * reply's share title. A second test hands a picture to the screen's private gallery callback
 * while the storage-key request gets no reply. It checks that the screen reports a network error
 * and stays open with its submit action enabled.
 */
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
import com.zalletra.main.Backend;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.activity.RCBookJobPlanActivity;
import com.zalletra.main.yearCardCourse.activity.RCShareActivity;
import com.zalletra.main.yearCardCourse.activity.RCSubmitJobActivityNew;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * A book's homework plan lists its tasks; "submit" on a task opens the homework screen, which
 * refuses an empty submission and sends a written one, then offers the share page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UApplications.class)
public class RCSubmitJobActivityNewTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void writtenHomeworkIsSubmittedAndAnEmptyOneRefused() throws Exception {
        // moduleInfo holds one task, of type 1 and not yet submitted.
        backend.answer("v3/mobile/vip_course/get_activity_module_detail.mo", "{\"returnCode\":\"0\",\"data\":{\"courseTitle\":\"草房子\","
                + "\"moduleName\":\"第一章 作业\",\"isYearCard\":\"1\",\"cardType\":\"11\",\"isFinish\":\"0\",\"moduleInfo\":["
                + "{\"type\":\"1\",\"title\":\"写读后感\",\"desc\":\"写下你最喜欢的人物\",\"isSubmitJob\":\"0\"}]}}");
        backend.answer("v2/mobile/works_set/post/submit_jobs_vip_course.mo", "{\"returnCode\":\"0\",\"data\":{\"shareTitle\":\"我的读后感\",\"shareImg\":\"\"}}");

        Intent planIntent = new Intent(RuntimeEnvironment.getApplication(), RCBookJobPlanActivity.class);
        planIntent.putExtra("moduleId", "m5");
        planIntent.putExtra("courseCardId", "c9");
        RCBookJobPlanActivity plan = Robolectric.buildActivity(RCBookJobPlanActivity.class, planIntent).setup().get();
        final RecyclerView tasks = plan.findViewById(R.id.recy);
        // The adapter reports two items for the one task, and the task itself sits at position 1.
        assertTrue(Backend.until(() -> tasks.getAdapter().getItemCount() == 2));
        // Laying out the list binds its rows, so the holder at position 1 exists.
        tasks.measure(0, 0);
        tasks.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder task = tasks.findViewHolderForAdapterPosition(1);
        assertEquals("写读后感", ((TextView) task.itemView.findViewById(R.id.tv_title)).getText().toString());
        // tv_job is the task's submit control. The started intent is captured rather than launched
        // and is used to build the next screen.
        task.itemView.findViewById(R.id.tv_job).performClick();
        Intent submitIntent = shadowOf(plan).getNextStartedActivity();
        assertEquals(RCSubmitJobActivityNew.class.getName(), submitIntent.getComponent().getClassName());

        RCSubmitJobActivityNew submit = Robolectric.buildActivity(RCSubmitJobActivityNew.class, submitIntent).setup().get();
        // The submit screen's title is the task title carried in that intent.
        assertEquals("写读后感", ((TextView) submit.findViewById(R.id.main_top_title)).getText().toString());
        // Nothing is typed and no type is picked, so the tap yields only the toast.
        submit.findViewById(R.id.main_top_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择一种提交方式或者添加一段描述", ShadowToast.getTextOfLatestToast());

        ((EditText) submit.findViewById(R.id.editJob)).setText("桑桑是一个善良的孩子");
        submit.findViewById(R.id.main_top_right).performClick();
        // Finishing is the sign that the submission was handled. The submit request is then
        // confirmed as recorded.
        assertTrue(Backend.until(() -> submit.isFinishing()));
        assertTrue(Backend.last("v2/mobile/works_set/post/submit_jobs_vip_course.mo") != null);
        // Advancing the looper 1 s runs anything the finish posted before the share intent is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent share = shadowOf(submit).getNextStartedActivity();
        assertEquals(RCShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("我的读后感", share.getStringExtra("message"));
    }

    /** Picture homework while the storage key can't be had: the screen says so and keeps the pictures, instead of uploading with no key and closing. */
    @Test
    public void pictureHomeworkWaitsForTheStorageKey() throws Exception {
        // Writes a real 30 by 20 PNG to the cache dir, so the screen has an actual file to read.
        java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "job.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(30, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Only the title extra is given.
        RCSubmitJobActivityNew submit = Robolectric.buildActivity(RCSubmitJobActivityNew.class,
                new Intent(RuntimeEnvironment.getApplication(), RCSubmitJobActivityNew.class).putExtra("title", "写读后感")).setup().get();
        // The screen asks for the storage key on opening. No reply is registered for that request,
        // so the key stays missing.
        assertTrue(Backend.until(() -> Backend.last("v2/mobile/works_set/get/app_oss_access_authority.mo") != null));
        submit.findViewById(R.id.iv_type_pic).performClick();
        // The gallery hands picked paths back through this private callback field. Reflection lets
        // the test call its onSuccess with the file's path.
        java.lang.reflect.Field picked = RCSubmitJobActivityNew.class.getDeclaredField("iHandlerCallBack");
        picked.setAccessible(true);
        ((com.yancy.gallerypick.inter.IHandlerCallBack) picked.get(submit)).onSuccess(java.util.Collections.singletonList(picture.getPath()));
        // Idling applies the picked picture to the screen before submitting.
        shadowOf(Looper.getMainLooper()).idle();
        // Submitting without a key must end in the network-error toast.
        submit.findViewById(R.id.main_top_right).performClick();
        assertTrue(Backend.until(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast())));
        // The screen stays open with submit enabled and nothing started, so the pictures are kept
        // for another try.
        assertTrue(!submit.isFinishing() && submit.findViewById(R.id.main_top_right).isEnabled());
        assertEquals(null, shadowOf(submit).getNextStartedActivity());
    }
}
