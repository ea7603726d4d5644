package com.zalletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalletra.service.NotifPlayerService;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

/** Main-root screens A-L, seventh set: the daily sentence's notification form. */
@RunWith(RobolectricTestRunner.class)
public class ScreensAL7Test {

    @Rule
    public final Backend backend = new Backend();

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The daily init answer: one grade with March 2024, the day's chapter with one clip; the month's one day. */
    private void dailyDay() {
        String chapter = "{'chapterDetail':{'cid':'4','title':'春晓','date':'2024-03-05'},'files':[{'url':'http://a.example/1.mp3'}]}";
        backend.answer("v2/DS/Origin/init.mo", "{'returnCode':'0','data':{'isSchoolType':'0','curmonth':'202403',"
                + "'clist':[{'gradeGroup':'1','pcid':'3','mcId':'8','grade':'三年级','MONTH':'202403'}],'readRepeatList':[],'chapterDetail':" + chapter + "}}")
                .answer("v2/DS/Origin/newChapterList.mo", "{'returnCode':'0','data':{'list':[{'cid':'4','title':'春晓','date':'2024-03-05'}]}}");
    }

    /** The notification form, bound to its player service. */
    private static ActivityController<DailySentenceDetailActivityNotifiction> notificationForm(ServiceController<NotifPlayerService> service) {
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), NotifPlayerService.class),
                service.get().onBind(new Intent()));
        return Robolectric.buildActivity(DailySentenceDetailActivityNotifiction.class).setup();
    }

    /** Daily sentence, notification form: a refused chapter shows the server's message and closes the spinner. */
    @Test
    public void dailySentenceNotificationFormClosesTheSpinnerWhenTheChapterIsRefused() {
        dailyDay();
        backend.answer("v1/DS/Origin/courseDetail.mo", "{'returnCode':'1','returnMsg':'课程已下架'}");
        ServiceController<NotifPlayerService> service = Robolectric.buildService(NotifPlayerService.class).create();
        ActivityController<DailySentenceDetailActivityNotifiction> controller = notificationForm(service);
        assertTrue(Backend.until(() -> "课程已下架".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        controller.pause().stop().destroy();
        service.destroy();
    }

    /** Daily sentence, notification form: a chapter answer that is no chapter closes the spinner and the screen stays. */
    @Test
    public void dailySentenceNotificationFormTakesAChapterAnswerThatDoesNotParse() {
        dailyDay();
        backend.answer("v1/DS/Origin/courseDetail.mo", "busy");
        ServiceController<NotifPlayerService> service = Robolectric.buildService(NotifPlayerService.class).create();
        ActivityController<DailySentenceDetailActivityNotifiction> controller = notificationForm(service);
        assertTrue(Backend.until(() -> Backend.last("v1/DS/Origin/courseDetail.mo") != null && !ShadowDialog.getLatestDialog().isShowing()));
        assertFalse(controller.get().isFinishing());
        controller.pause().stop().destroy();
        service.destroy();
    }

    /** Daily sentence, notification form: the back key closing the recorder popup while recording ends the recording. */
    @Test
    public void dailySentenceNotificationFormBackKeyOnTheRecorderStopsIt() throws Exception {
        dailyDay();
        backend.answer("v1/DS/Origin/courseDetail.mo", "{'returnCode':'0','data':{'detail':{'chapterDetail':{'cid':'4','title':'春晓',"
                + "'date':'2024-03-05'},'files':[{'url':'http://a.example/1.mp3'}]}}}");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ServiceController<NotifPlayerService> service = Robolectric.buildService(NotifPlayerService.class).create();
        ActivityController<DailySentenceDetailActivityNotifiction> controller = notificationForm(service);
        DailySentenceDetailActivityNotifiction activity = controller.get();
        TextView count = activity.findViewById(R.id.tv_voice_num);
        assertTrue(Backend.until(() -> "播放1/1".equals(count.getText().toString())));
        activity.findViewById(R.id.tv_read).performClick();
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.img_start_recorder).performClick();
        Field field = DailySentenceDetailActivityNotifiction.class.getDeclaredField("mMediaRecorder");
        field.setAccessible(true);
        MediaRecorder recorder = (MediaRecorder) field.get(activity);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        shadowOf(Looper.getMainLooper()).idle();
        View decor = popup.getContentView().getRootView();
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(popup.isShowing());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        controller.pause().stop().destroy();
        service.destroy();
    }

    /** Daily sentence, notification form: closing the screen stops its call-state listening. */
    @Test
    public void dailySentenceNotificationFormStopsListeningToCallsWhenClosed() throws Exception {
        dailyDay();
        ServiceController<NotifPlayerService> service = Robolectric.buildService(NotifPlayerService.class).create();
        ActivityController<DailySentenceDetailActivityNotifiction> controller = notificationForm(service);
        TelephonyManager phone = (TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE);
        Method listening = ShadowTelephonyManager.class.getDeclaredMethod("getListenersForFlags", int.class);
        listening.setAccessible(true);
        assertTrue(((Iterable<?>) listening.invoke(shadowOf(phone), PhoneStateListener.LISTEN_CALL_STATE)).iterator().hasNext());
        controller.pause().stop().destroy();
        assertFalse(((Iterable<?>) listening.invoke(shadowOf(phone), PhoneStateListener.LISTEN_CALL_STATE)).iterator().hasNext());
        service.destroy();
    }
}
