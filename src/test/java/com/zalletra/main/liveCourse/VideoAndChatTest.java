package com.zalletra.main.liveCourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.easefun.polyvsdk.video.VideoPlayActivity;
import com.easefun.polyvsdk.video.download.PolyvDownloadListActivity;
import com.zalletra.controller.UApplications;
import com.zalletra.main.Backend;
import com.zalletra.main.MainUI;
import com.zalletra.main.R;
import com.zalletra.utils.StoreUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Recorded video, the download list and the chat tab. */
@RunWith(RobolectricTestRunner.class)
public class VideoAndChatTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void pastLessonOpensThePlayer() {
        // the Intent ZhiboCoverActivity builds for a past lesson (its tap is tested in ClientLibrariesTest)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("vid", "c538856ddea96d3e5e0d93dcf6f39c2e_c").putExtra("moocClassId", "0").putExtra("courseId", "0").putExtra("type", "0");
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        // the app never configures the Polyv account, so the player reports a token error in the app's dialog
        assertTrue(Backend.until(() -> ShadowDialog.getLatestDialog() != null));
        assertEquals("播放异常，请联系管理员或者客服(error code 20010)",
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        activity.findViewById(R.id.iv_exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadListHostsTheDownloadingPage() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // as Android does, binding the download service hands over the binder of the running service
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(RuntimeEnvironment.getApplication(), com.zalletra.service.DailyDownloadService.class),
                Robolectric.setupService(com.zalletra.service.DailyDownloadService.class).onBind(null));
        // MeFragment's 下载列表 opens it; its fragment casts the host to DownActivityEditerBtnListener
        PolyvDownloadListActivity activity = Robolectric.buildActivity(PolyvDownloadListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rel_empty).getVisibility());
    }

    @Test
    public void chatTabWaitsWhileTheImLoginFails() {
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "userCount", "u1001");
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "userSin", "sig");
        UApplications.isLoginIm = 1;
        // as NoTalkFragment's log-in brings the home screen back on the chat tab
        MainUI main = Robolectric.buildActivity(MainUI.class, new Intent(RuntimeEnvironment.getApplication(), MainUI.class)
                .putExtra("currentItem", 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View loading = main.findViewById(R.id.view_loading);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertTrue(Backend.until(() -> UApplications.isLoginIm == 1));
    }

    @Test
    public void playerWithoutVideoInfoSaysSoAndCloses() {
        // a lesson whose video id is missing: the player screen opens, says so, and closes cleanly
        org.robolectric.android.controller.ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(
                VideoPlayActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂无视频信息", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();
        assertTrue(controller.get().isDestroyed());
    }
}
