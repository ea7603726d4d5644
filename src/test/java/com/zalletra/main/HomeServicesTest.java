/*
 * Robolectric tests of the background work the home screen starts and of the services it relies
 * on: the check-in tab's course list, the amend service home starts and stops, the course reminder
 * alarm that is moved on as reminders are used, the class alarm service, and the notification
 * player reached through Messenger. Services are built with ServiceController and driven by direct
 * lifecycle calls or messages. Results are read back from shadows of the alarm and notification
 * managers, from the reminder DAO and from recorded requests.
 */
package com.zalletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.support.v4.app.Fragment;

import com.zalletra.fragment.CourseBookIngFragment;
import com.zalletra.fragment.MyBookFragment;
import com.zalletra.greenDaoDb.CouserRemindGd;
import com.zalletra.greenDaoDb.DailyDownloadOneDayFileGd;
import com.zalletra.service.AlermService;
import com.zalletra.service.DailyDownloadAmendClassService;
import com.zalletra.service.NotifPlayerService;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.TagTypeUtil;
import com.zalletra.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

/** What the home screen sets going besides the start: the check-in tab's course list, the services and the reminder alarm, the daily sentence player. */
@RunWith(RobolectricTestRunner.class)
public class HomeServicesTest {

    @Rule
    public final Backend backend = new Backend();

    /** A signed-in pupil taps the check-in tab: its learning page shows the course the backend sends. */
    @Test
    public void checkInTabShowsMyCourseFromBackend() {
        // KEY_REG_NUMBER marks the pupil as signed in, which the check-in tab needs before it
        // shows MyBookFragment.
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        backend.answer("v2/app/main/myCourseListV2.mo", "{'returnCode':'0','data':{'page':'1','courseList':[{'courseName':'名著精读课',"
                + "'targetType':'4','nextStartTime':'','courseCover':''}]}}");
        MainUI mainUI = Robolectric.buildActivity(MainUI.class).setup().get();
        mainUI.findViewById(R.id.btn_introduction).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The learning page sits in MyBookFragment's child manager and fills in after the reply,
        // so the whole search is repeated until the course name shows.
        assertTrue(Backend.until(() -> {
            for (Fragment f : mainUI.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyBookFragment && f.isVisible()) {
                    for (Fragment page : f.getChildFragmentManager().getFragments()) {
                        if (page instanceof CourseBookIngFragment && Backend.shows(page.getView(), "名著精读课")) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }));
        assertNotNull(Backend.last("v2/app/main/myCourseListV2.mo"));
    }

    /** A pupil whose grade amend is pending: home starts the amend service, which stays on (sticky) until home closes and stops it. */
    @Test
    public void homeRunsTheAmendServiceWhileAnAmendIsPending() {
        Context app = RuntimeEnvironment.getApplication();
        StoreUtils.setProperty(app, "KEY_REG_NUMBER", "1001");
        // The flag key is the reg number 1001 followed by daily_class_amend_disposed, so it
        // belongs to this pupil.
        StoreUtils.setIschecked(app, "1001daily_class_amend_disposed", true);
        ActivityController<MainUI> home = Robolectric.buildActivity(MainUI.class).setup();
        Intent start = null;
        // Every started service intent is drained and the last one for the amend service is kept,
        // since home may start other services too.
        for (Intent s = shadowOf(home.get()).getNextStartedService(); s != null; s = shadowOf(home.get()).getNextStartedService()) {
            start = DailyDownloadAmendClassService.class.getName().equals(s.getComponent().getClassName()) ? s : start;
        }
        assertNotNull(start);
        ServiceController<DailyDownloadAmendClassService> service = Robolectric.buildService(DailyDownloadAmendClassService.class, start).create();
        // onStartCommand is called directly with the intent home used; START_STICKY asks the
        // system to restart the service if it is killed.
        assertEquals(Service.START_STICKY, service.get().onStartCommand(start, 0, 1));

        // Destroying home must issue the stop for the same service; stopped intents are drained
        // the same way.
        home.pause().stop().destroy();
        Intent stop = null;
        for (Intent s = shadowOf(home.get()).getNextStoppedService(); s != null; s = shadowOf(home.get()).getNextStoppedService()) {
            stop = DailyDownloadAmendClassService.class.getName().equals(s.getComponent().getClassName()) ? s : stop;
        }
        assertNotNull(stop);
        service.destroy();
    }

    /** Home fetches the course reminders and sets the alarm for the first; when it goes off the receiver notifies and sets the next. */
    @Test
    public void courseReminderAlarmNotifiesAndSetsTheNext() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        StoreUtils.setProperty(app, "KEY_REG_NUMBER", "1001");
        // soon is three seconds ahead, and later is one hour after soon.
        long soon = System.currentTimeMillis() + 3000;
        long later = soon + 3_600_000;
        // The reminders are listed later first, so an alarm set for soon shows that the earliest
        // one is picked, not the first listed.
        backend.answer("v4/mobile/course_remind.mo", "{'returnCode':'0','data':[{'timestamp':'" + later + "'},{'timestamp':'" + soon + "'}]}");
        Robolectric.buildActivity(MainUI.class).setup();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertTrue(Backend.until(() -> alarms.peekNextScheduledAlarm() != null));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(soon, alarm.getTriggerAtMs());
        // The reminder request carries a sign parameter in its path.
        assertTrue(Backend.last("v4/mobile/course_remind.mo").getPath().contains("sign="));

        // Sleeping until soon has passed brings the clock to the alarm's time before the alarm is
        // fired by hand.
        Thread.sleep(Math.max(0, soon - System.currentTimeMillis() + 1)); // the alarm goes off when its time has come
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        // The course notice is posted with notification id 2.
        android.app.Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(2);
        assertEquals("您的课程即将开始", shadowOf(shown).getContentText());
        // After notifying, the next alarm is set for later and the used reminder is removed from
        // the DAO, leaving only later, stored as a string.
        assertEquals(later, alarms.getNextScheduledAlarm().getTriggerAtMs());
        List<CouserRemindGd> left = Utils.getCouserRemindGdDao().loadAll();
        assertEquals(1, left.size());
        assertEquals(String.valueOf(later), left.get(0).getTimestamp());
    }

    /** The class reminder service, started as Android would from the manifest: at the stored hour and minute it posts the class notice. */
    @Test
    public void alarmServiceNotifiesAtTheStoredTime() {
        Context app = RuntimeEnvironment.getApplication();
        Calendar now = Calendar.getInstance();
        // In the last two seconds of a minute the test waits for the next minute's first seconds,
        // so the stored hour and minute still equal the clock when the service checks.
        if (now.get(Calendar.SECOND) > 57) { // the minute must not turn between here and the service's first look
            Backend.until(() -> Calendar.getInstance().get(Calendar.SECOND) < 3);
            now = Calendar.getInstance();
        }
        StoreUtils.setProperty(app, "mHours", String.valueOf(now.get(Calendar.HOUR_OF_DAY)));
        StoreUtils.setProperty(app, "mMins", String.valueOf(now.get(Calendar.MINUTE)));
        // The service is created and then started with start id 1, as the system would start it
        // from its intent.
        Robolectric.buildService(AlermService.class, new Intent(app, AlermService.class)).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The class notice uses notification id 1.
        android.app.Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertNotNull(shown);
        assertEquals("示例课堂开课啦", shadowOf(shown).getContentText());
    }

    /** The daily sentence page's player service, bound as the page binds it: given the day's downloaded voice and told to play, it plays the file and tells the page its length. */
    @Test
    public void notificationPlayerPlaysTheDownloadedVoice() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File voice = new File(app.getFilesDir(), "voice.wav");
        writeSilentWav(voice, 8000);
        List<Message> replies = new ArrayList<>();
        // Receives what the service sends back to the page; each message is copied because the
        // looper recycles it after handleMessage returns.
        Messenger page = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                replies.add(Message.obtain(msg));
            }
        });
        Intent bind = new Intent(app, NotifPlayerService.class);
        ServiceController<NotifPlayerService> service = Robolectric.buildService(NotifPlayerService.class, bind).create();
        // The binder from onBind is wrapped in a Messenger, so messages sent here reach the
        // service as a bound page's would.
        Messenger player = new Messenger(service.get().onBind(bind));
        ArrayList<DailyDownloadOneDayFileGd> files = new ArrayList<>();
        files.add(new DailyDownloadOneDayFileGd(1L, "u", "1001", "", voice.getAbsolutePath(), "mp3", 0, 1));
        // arg1 1 carries the file list, with the page's Messenger in replyTo; the next message,
        // with arg1 2, asks for playback.
        Message load = Message.obtain(null, TagTypeUtil.DAILY_ACT_TO_SER_WHAT, 1, 0);
        load.replyTo = page;
        Bundle data = new Bundle();
        data.putParcelableArrayList("chapterDetailMp3List", files);
        data.putInt("type_from", 1);
        load.setData(data);
        player.send(load);
        player.send(Message.obtain(null, TagTypeUtil.DAILY_ACT_TO_SER_WHAT, 2, 0));
        assertTrue(Backend.until(() -> NotifPlayerService.isVoicePlaying));
        // 8000 samples at 8000 per second last one second, so the reply with arg1 1 must give
        // allDuration 1000.
        assertTrue(replies.stream().anyMatch(m -> m.what == TagTypeUtil.DAILY_SER_TO_ACT_WHAT && m.arg1 == 1 && m.getData().getInt("allDuration") == 1000));
        service.destroy();
    }

    /** A mono 16-bit 8 kHz WAV of silence (ReceiversTest's player day too). */
    static void writeSilentWav(File file, int samples) throws IOException {
        // The header is 44 bytes and each 16-bit sample is 2 bytes, so 8000 samples make 16044
        // bytes; the buffer starts zeroed, so every sample is silence.
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is the file length minus 8 (36 plus the data size); the 16-byte fmt chunk
        // gives format 1 (PCM), 1 channel, 8000 Hz, byte rate 16000 (8000 × 2), block align 2 and
        // 16 bits, and the data size follows.
        wav.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(samples * 2);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav.array());
        }
    }
}
