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
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.zalletra.fragment.CourseBookIngFragment;
import com.zalletra.fragment.MyBookFragment;
import com.zalletra.greenDaoDb.CouserRemindGd;
import com.zalletra.service.AlermService;
import com.zalletra.service.DailyDownloadAmendClassService;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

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

/** Start leftovers: the check-in tab's course list, and the services and receivers home sets going. */
@RunWith(RobolectricTestRunner.class)
public class Start2Test {

    @Rule
    public final Backend backend = new Backend();

    /** A signed-in pupil taps the check-in tab: its learning page shows the course the backend sends. */
    @Test
    public void checkInTabShowsMyCourseFromBackend() {
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        backend.answer("v2/app/main/myCourseListV2.mo", "{'returnCode':'0','data':{'page':'1','courseList':[{'courseName':'名著精读课',"
                + "'targetType':'4','nextStartTime':'','courseCover':''}]}}");
        MainUI mainUI = Robolectric.buildActivity(MainUI.class).setup().get();
        mainUI.findViewById(R.id.btn_introduction).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
        StoreUtils.setIschecked(app, "1001daily_class_amend_disposed", true);
        ActivityController<MainUI> home = Robolectric.buildActivity(MainUI.class).setup();
        Intent start = null;
        for (Intent s = shadowOf(home.get()).getNextStartedService(); s != null; s = shadowOf(home.get()).getNextStartedService()) {
            start = DailyDownloadAmendClassService.class.getName().equals(s.getComponent().getClassName()) ? s : start;
        }
        assertNotNull(start);
        ServiceController<DailyDownloadAmendClassService> service = Robolectric.buildService(DailyDownloadAmendClassService.class, start).create();
        assertEquals(Service.START_STICKY, service.get().onStartCommand(start, 0, 1));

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
        long soon = System.currentTimeMillis() + 3000;
        long later = soon + 3_600_000;
        backend.answer("v4/mobile/course_remind.mo", "{'returnCode':'0','data':[{'timestamp':'" + later + "'},{'timestamp':'" + soon + "'}]}");
        Robolectric.buildActivity(MainUI.class).setup();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertTrue(Backend.until(() -> alarms.peekNextScheduledAlarm() != null));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(soon, alarm.getTriggerAtMs());
        assertTrue(Backend.last("v4/mobile/course_remind.mo").getPath().contains("sign="));

        Thread.sleep(Math.max(0, soon - System.currentTimeMillis() + 1)); // the alarm goes off when its time has come
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(2);
        assertEquals("您的课程即将开始", shadowOf(shown).getContentText());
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
        if (now.get(Calendar.SECOND) > 57) { // the minute must not turn between here and the service's first look
            Backend.until(() -> Calendar.getInstance().get(Calendar.SECOND) < 3);
            now = Calendar.getInstance();
        }
        StoreUtils.setProperty(app, "mHours", String.valueOf(now.get(Calendar.HOUR_OF_DAY)));
        StoreUtils.setProperty(app, "mMins", String.valueOf(now.get(Calendar.MINUTE)));
        Robolectric.buildService(AlermService.class, new Intent(app, AlermService.class)).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertNotNull(shown);
        assertEquals("示例课堂开课啦", shadowOf(shown).getContentText());
    }
}
