/*
 * Robolectric tests for the writing-materials course screens, each driven by JSON answers
 * registered on the Backend rule before the screen is built. Three tests open a list or a lesson,
 * wait with Backend.until for its rows, lay the list out at a fixed size and read row texts. Taps
 * on the collect and post buttons are then checked by their toast or dialog and by the request
 * they produced. The last test puts a reflection proxy behind the lesson's video view and sends
 * headset-plug broadcasts to check when plugging in resumes playback.
 */
package com.zalletra.main.writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.video.IPolyvIjkVideoView;
import com.zalletra.controller.UApplications;
import com.zalletra.main.Backend;
import com.zalletra.main.R;
import com.zalletra.main.writingMaterialsCourse.activity.WritingMaterialsAllFodderActivity;
import com.zalletra.main.writingMaterialsCourse.activity.WritingMaterialsCollectActivity;
import com.zalletra.main.writingMaterialsCourse.activity.WritingMaterialsStudyActivity;
import com.zalletra.main.writingMaterialsCourse.fragment.WritingFodderTodayMListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The writing-materials course: today's materials are collected, the collection lists them, a lesson shows its materials. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UApplications.class)
public class WritingMaterialsTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Measures and lays a list out at 480 wide and up to 4000 high, so RecyclerView binds the rows
     * that findViewHolderForAdapterPosition reads.
     */
    private static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
    }

    @Test
    public void materialIsCollectedFromTodaysList() {
        // materials is a list of groups, each with its own list; here one material, not yet
        // collected, whose sentenceAuthor is a plain string.
        backend.answer("v4/WM/App/materialsList.htm", "{'returnCode':'0','data':{'materials':[{'list':["
                + "{'wmCourseArticleId':'a1','productChapterId':'c1','openDate':'3月1日','sentenceContent':'春风又绿江南岸',"
                + "'sentenceAuthor':'王安石','isCollect':'0'}]}]}}");
        backend.answer("v4/WM/App/collectMaterial.htm", "{'returnCode':'0'}");

        // Opened with Robolectric's default intent, carrying no extras.
        WritingMaterialsAllFodderActivity all = Robolectric.buildActivity(WritingMaterialsAllFodderActivity.class).setup().get();
        RecyclerView list = all.findViewById(R.id.recyclerView);
        assertTrue(Backend.until(() -> list.getAdapter().getItemCount() == 1));
        layout(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("春风又绿江南岸", ((TextView) row.findViewById(R.id.tv_fodder)).getText().toString());

        // The star sends the collect request, and its success is a toast.
        row.findViewById(R.id.img_zan).performClick();
        assertTrue(Backend.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        // The id is looked for in the raw request path, query string included, rather than as a
        // parsed parameter.
        assertTrue(Backend.last("v4/WM/App/collectMaterial.htm").getPath().contains("wmCourseArticleId=a1"));
    }

    @Test
    public void collectionListsCollectedMaterials() {
        backend.answer("v4/WM/App/collectMaterialList.htm", "{'returnCode':'0','data':{'list':["
                + "{'sentenceContent':'春风又绿江南岸','sentenceAuthor':'王安石','createDate':'2025-03-01 08:00','collectDate':'3月1日'}]}}");

        // as the "my" tab of the course opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WritingMaterialsCollectActivity.class);
        // The productHoursId extra must show up in the request path checked below.
        intent.putExtra("productHoursId", "h1");
        WritingMaterialsCollectActivity collect = Robolectric.buildActivity(WritingMaterialsCollectActivity.class, intent).setup().get();
        RecyclerView list = collect.findViewById(R.id.recyclerView);
        // One row for the one collected material, and the empty view hidden.
        assertTrue(Backend.until(() -> list.getAdapter().getItemCount() == 1));
        assertEquals(View.GONE, collect.findViewById(R.id.rel_empty).getVisibility());
        assertTrue(Backend.last("v4/WM/App/collectMaterialList.htm").getPath().contains("productHoursId=h1"));
    }

    @Test
    public void lessonShowsItsMaterials() {
        // Lesson with one material in its answer.
        backend.answer("v4/WM/App/chapterDetail.htm", "{'returnCode':'0','data':{'chapterId':'c1','moocClassId':'m1','content':'写一写春天',"
                + "'chapterStatus':'0','materials':[{'sentenceContent':'春风又绿江南岸','sentenceAuthor':'王安石','isCollect':'0',"
                + "'wmCourseArticleId':'a1','productChapterId':'c1'}]}}");
        backend.answer("v1/common/new_basic/talk_list.htm", "{'returnCode':'0','data':{'gagStatus':'1','page':'1','pageCount':'1',"
                + "'myTalkNum':'0','allTalkNum':'0','myTalkList':[],'allTalkList':[]}}");

        // as the course home's study card opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WritingMaterialsStudyActivity.class);
        intent.putExtra("productChapterId", "c1");
        intent.putExtra("productHoursId", "h1");
        WritingMaterialsStudyActivity study = Robolectric.buildActivity(WritingMaterialsStudyActivity.class, intent).setup().get();
        // The lesson's detail request must have gone out before its fragments are searched; idling
        // then runs what its answer posted on the main thread.
        assertTrue(Backend.until(() -> Backend.last("v4/WM/App/chapterDetail.htm") != null));
        shadowOf(Looper.getMainLooper()).idle();
        // Walks the attached fragments for the today's-materials list; the last match is kept.
        WritingFodderTodayMListFragment today = null;
        for (Fragment f : study.getSupportFragmentManager().getFragments()) {
            if (f instanceof WritingFodderTodayMListFragment) today = (WritingFodderTodayMListFragment) f;
        }
        RecyclerView list = today.getView().findViewById(R.id.recyclerView);
        WritingFodderTodayMListFragment shown = today;
        // One row for the single material in the chapter's answer.
        assertTrue(Backend.until(() -> list.getAdapter().getItemCount() == 1));
        assertEquals(View.GONE, shown.getView().findViewById(R.id.rel_empty).getVisibility());
        layout(list);
        // The row shows that material's sentenceAuthor.
        assertEquals("王安石", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_author)).getText().toString());

        // a posted discussion says so in the share hint, which its close button closes
        backend.answer("v3/mobile/writing_material_talk/save_my_talk.mo", "{'returnCode':'0'}");
        ((EditText) study.findViewById(R.id.et_comment)).setText("春天来了");
        // Posting the typed text sends the save request answered just above.
        study.findViewById(R.id.tv_commit).performClick();
        // Success is a dialog whose decor view shows '发布成功'; the wait retries until such a dialog
        // is the latest one.
        assertTrue(Backend.until(() -> ShadowDialog.getLatestDialog() != null && Backend.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发布成功")));
        Dialog hint = ShadowDialog.getLatestDialog();
        // Its close button must dismiss it.
        hint.findViewById(R.id.img_close).performClick();
        assertFalse(hint.isShowing());
    }

    @Test
    public void pluggingInHeadphonesResumesOnlyWhatUnpluggingPaused() throws Exception {
        // Chapter with no materials, opened without a productHoursId extra.
        backend.answer("v4/WM/App/chapterDetail.htm", "{'returnCode':'0','data':{'chapterId':'c1','moocClassId':'m1','chapterStatus':'0','materials':[]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WritingMaterialsStudyActivity.class);
        intent.putExtra("productChapterId", "c1");
        // The controller is kept so the screen can be paused later in the test.
        org.robolectric.android.controller.ActivityController<WritingMaterialsStudyActivity> screen =
                Robolectric.buildActivity(WritingMaterialsStudyActivity.class, intent).setup();
        WritingMaterialsStudyActivity study = screen.get();
        // the lesson has loaded once it asks for its discussion
        assertTrue(Backend.until(() -> Backend.last("v3/mobile/writing_material_talk/talk_list.mo") != null));
        // the Polyv view forwards to an inner player; this one is ready to play and keeps whether it plays
        boolean[] playing = {false};
        // Proxy for the inner player. start and pause set the shared flag and isPlaying reads it;
        // isInPlaybackStateForwarding always answers true. Any other method returns its primitive
        // type's zero value, taken as the single element of a fresh array (0 for int, false for
        // boolean), or null for object and void results, so no call fails unboxing a null.
        Object player = java.lang.reflect.Proxy.newProxyInstance(IPolyvIjkVideoView.class.getClassLoader(),
                new Class<?>[]{IPolyvIjkVideoView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("start") || method.getName().equals("pause")) playing[0] = method.getName().equals("start");
                    if (method.getName().equals("isPlaying")) return playing[0];
                    if (method.getName().equals("isInPlaybackStateForwarding")) return true;
                    Class<?> type = method.getReturnType();
                    return type.isPrimitive() && type != void.class ? java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0) : null;
                });
        // initIPolyvIjkVideoView is found by name and parameter type, made accessible and invoked
        // on the view, so the view's play state goes through the proxy.
        java.lang.reflect.Method init = Class.forName("com.easefun.polyvsdk.video.a").getDeclaredMethod("initIPolyvIjkVideoView", IPolyvIjkVideoView.class);
        init.setAccessible(true);
        IjkVideoView video = study.findViewById(R.id.videoview);
        init.invoke(video, player);

        // headphones plugged in before the user chose to play: the video stays still
        study.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(video.isPlaying());
        // a playing video that unplugging paused plays on when they are plugged in again
        video.start();
        // Unplugging while playing pauses the video.
        study.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(video.isPlaying());
        study.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.isPlaying());
        // unplugged, then the screen goes to the background: plugging in leaves it paused
        study.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Pausing the screen between unplugging and plugging in is the only change from the
        // sequence above, and it is what keeps the last plug from resuming.
        screen.pause();
        study.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(video.isPlaying());
    }
}
