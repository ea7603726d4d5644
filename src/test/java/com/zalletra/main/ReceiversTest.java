/*
 * Reaches broadcast receivers declared inside app screens by sending the same broadcasts or making
 * the same clicks their senders do, with the Backend rule serving stubbed replies. Each test
 * builds its activity, waits with Backend.until for the first load, triggers the receiver, then
 * checks the screen, the recorded request, the app's database or the posted notification. app()
 * supplies the Robolectric application used for broadcasts, files, binding and system services.
 * notificationView inflates the player's notification afresh on each call, so its buttons can be
 * clicked and its counter read after every change.
 */
package com.zalletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalletra.controller.GreenDaoManager;
import com.zalletra.greenDaoDb.DailyDownloadFileGd;
import com.zalletra.greenDaoDb.DailyDownloadFileGdDao;
import com.zalletra.greenDaoDb.DailyDownloadOneDayFileGd;
import com.zalletra.service.NotifPlayerService;

import java.io.File;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Inner broadcast receivers, reached the way their senders reach them. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    @Rule
    public final Backend backend = new Backend();

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Daily sentence's day list: the month broadcast of the list's month row loads that month's days and lists them. */
    @Test
    public void monthBroadcastLoadsThatMonthsDays() {
        // newInit gives one grade, pcid 8, whose month list holds February then March, and lists
        // only one March day. newChapterList answers the later request with two February days. A
        // count going from 1 to 2 shows that the new reply replaced the list; appending to it
        // would give 3.
        backend.answer("v2/DS/Origin/newInit.mo", "{'returnCode':'0','data':{'curYear':'2024','curMonth':'03','curTime':'202403',"
                + "'clist':[{'pcid':'8','mcId':'6','grade':'三年级','yearList':[{'monthList':[{'year':'2024','month':'02'},{'year':'2024','month':'03'}]}]}],"
                + "'curChapterList':[{'cid':'31','date':'24年03月01日','title':'春晓','fileList':[]}]}}")
                .answer("v2/DS/Origin/newChapterList.mo", "{'returnCode':'0','data':{'list':[{'cid':'21','date':'24年02月01日','title':'静夜思','fileList':[]},"
                        + "{'cid':'22','date':'24年02月02日','title':'登鹳雀楼','fileList':[]}]}}");
        DailySentenceDetailActivityNew activity = Robolectric.buildActivity(DailySentenceDetailActivityNew.class).setup().get();
        Fragment days = activity.getSupportFragmentManager().findFragmentById(R.id.studyLisFramelayout);
        ListView list = days.getView().findViewById(R.id.swipe_target);
        // Waiting for the first load lets the broadcast arrive after the init reply has filled the
        // list.
        assertTrue(Backend.until(() -> list.getAdapter().getCount() == 1));
        // what the month row of DailyFragStudyListAdapter sends when February is picked
        app().sendBroadcast(new Intent("sel_the_mouth_of_study_list").putExtra("sel_the_mouth_of_position_id", 0));
        assertTrue(Backend.until(() -> list.getAdapter().getCount() == 2));
        // Position 0 selects the first month entry, 02, and the pcid 8 comes from the grade in the
        // init reply.
        assertEquals("02", Backend.last("v2/DS/Origin/newChapterList.mo").getRequestUrl().queryParameter("m"));
        assertEquals("8", Backend.last("v2/DS/Origin/newChapterList.mo").getRequestUrl().queryParameter("pcid"));
        // Index 1 holding the second February title shows that the rows keep the reply's order.
        assertEquals("登鹳雀楼", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_content)).getText().toString());
    }

    /** Daily sentence's day list, on a mobile network: 下载 on a day asks first; 是 records the day with its year and month. */
    @Test
    public void dayDownloadAsksThenRecordsTheDay() {
        // Only the day 24年03月01日 is listed, and its date is the key used for the database lookup
        // below.
        backend.answer("v2/DS/Origin/newInit.mo", "{'returnCode':'0','data':{'curYear':'2024','curMonth':'03','curTime':'202403',"
                + "'clist':[{'pcid':'8','mcId':'6','grade':'三年级','yearList':[{'monthList':[{'year':'2024','month':'03'}]}]}],"
                + "'curChapterList':[{'cid':'31','date':'24年03月01日','title':'春晓','fileList':[]}]}}");
        DailySentenceDetailActivityNew activity = Robolectric.buildActivity(DailySentenceDetailActivityNew.class).setup().get();
        ListView list = activity.getSupportFragmentManager().findFragmentById(R.id.studyLisFramelayout).getView().findViewById(R.id.swipe_target);
        assertTrue(Backend.until(() -> list.getAdapter().getCount() == 1));
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_download_state).performClick();
        java.util.ArrayList<View> yes = new java.util.ArrayList<>();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(yes, "是", View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches any view whose text contains 是, so the last match is taken as
        // the dialog's button.
        yes.get(yes.size() - 1).performClick();
        // the app's database outlives a test: the day is looked up by its key and removed afterwards
        DailyDownloadFileGdDao days = GreenDaoManager.getInstance().getSession().getDailyDownloadFileGdDao();
        // unique() gives null when no row has this date.
        DailyDownloadFileGd day = days.queryBuilder().where(DailyDownloadFileGdDao.Properties.Date.eq("24年03月01日")).unique();
        days.delete(day);
        // Deleting before asserting removes the row even when the check fails. The value 2403 is
        // the 24 and 03 of the day's year and month.
        assertEquals("2403", day.getYAndM());
    }

    /** Daily player notification (the downloaded day's page bound the player and sent it the day's voices): its next and play buttons reach the page and the player, and the notification follows. */
    @Test
    public void notificationButtonsMoveOnAndPlay() throws IOException {
        // One silent WAV file is the voice path for both downloaded entries, so playback has a
        // real file to open.
        File voice = new File(app().getFilesDir(), "voice.wav");
        HomeServicesTest.writeSilentWav(voice, 8000);
        // Two voice entries stored for the same day produce the 1/2 and 2/2 counters checked
        // below.
        ScreensAL5Test.downloadedDay(new DailyDownloadOneDayFileGd(1L, "3-240305", "1", "", voice.getPath(), "MP3", 0, 0),
                new DailyDownloadOneDayFileGd(2L, "3-240305", "1", "", voice.getPath(), "MP3", 1, 0));
        ServiceController<NotifPlayerService> service = Robolectric.buildService(NotifPlayerService.class).create();
        // Binding to NotifPlayerService is routed to this created instance's binder, so the
        // activity talks to the service the test later destroys.
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), NotifPlayerService.class),
                service.get().onBind(new Intent(app(), NotifPlayerService.class)));
        DailySentenceDownStudyActivityNotification activity = Robolectric.buildActivity(DailySentenceDownStudyActivityNotification.class,
                new Intent(app(), DailySentenceDownStudyActivityNotification.class).putExtra("grade", 3)).setup().get();
        // Waiting for 1/2 in the notification makes sure the player holds both voices before any
        // button is pressed.
        assertTrue(Backend.until(() -> "1/2".equals(((TextView) notificationView().findViewById(R.id.tv_voice_num)).getText().toString())));
        TextView shown = activity.findViewById(R.id.tv_voice_num);

        notificationView().findViewById(R.id.img_next).performClick();
        // Idling the main looper runs the work the click posted, so the page's counter is read
        // after it has changed.
        shadowOf(Looper.getMainLooper()).idle();
        // The page's label carries a 播放 prefix, while the notification shows the bare count.
        assertEquals("播放2/2", shown.getText().toString());
        assertTrue(Backend.until(() -> "2/2".equals(((TextView) notificationView().findViewById(R.id.tv_voice_num)).getText().toString())));

        notificationView().findViewById(R.id.img_play_stop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.img_play_stop).isSelected());
        // The drawable is compared by the resource it was built from, because the notification
        // view is inflated anew on every call.
        assertEquals(R.drawable.icon_meiri_bofang, shadowOf(((ImageView) notificationView().findViewById(R.id.img_play)).getDrawable()).getCreatedFromResId());
        // isVoicePlaying is a static flag on the service, polled because playback starts after the
        // click has returned.
        assertTrue(Backend.until(() -> NotifPlayerService.isVoicePlaying));
        service.destroy();
    }

    /** The player's notification as the status bar shows it. */
    private static View notificationView() {
        // Reads the notification posted under id 0 from the shadow notification manager.
        Notification shown = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        // apply builds real views from the RemoteViews into a new parent, so clicks on them fire
        // the notification's pending intents.
        return shown.contentView.apply(app(), new FrameLayout(app()));
    }
}
