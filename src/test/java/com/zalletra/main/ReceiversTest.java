package com.zalletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.zalletra.controller.GreenDaoManager;
import com.zalletra.greenDaoDb.DailyDownloadFileGd;
import com.zalletra.greenDaoDb.DailyDownloadOneDayFileGd;
import com.zalletra.greenDaoDb.DaoSession;
import com.zalletra.service.NotifPlayerService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Inner broadcast receivers, reached the way their senders reach them (session 2). */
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
        backend.answer("v2/DS/Origin/newInit.mo", "{'returnCode':'0','data':{'curYear':'2024','curMonth':'03','curTime':'202403',"
                + "'clist':[{'pcid':'8','mcId':'6','grade':'三年级','yearList':[{'monthList':[{'year':'2024','month':'02'},{'year':'2024','month':'03'}]}]}],"
                + "'curChapterList':[{'cid':'31','date':'24年03月01日','title':'春晓','fileList':[]}]}}")
                .answer("v2/DS/Origin/newChapterList.mo", "{'returnCode':'0','data':{'list':[{'cid':'21','date':'24年02月01日','title':'静夜思','fileList':[]},"
                        + "{'cid':'22','date':'24年02月02日','title':'登鹳雀楼','fileList':[]}]}}");
        DailySentenceDetailActivityNew activity = Robolectric.buildActivity(DailySentenceDetailActivityNew.class).setup().get();
        Fragment days = activity.getSupportFragmentManager().findFragmentById(R.id.studyLisFramelayout);
        ListView list = days.getView().findViewById(R.id.swipe_target);
        assertTrue(Backend.until(() -> list.getAdapter().getCount() == 1));
        // what the month row of DailyFragStudyListAdapter sends when February is picked
        app().sendBroadcast(new Intent("sel_the_mouth_of_study_list").putExtra("sel_the_mouth_of_position_id", 0));
        assertTrue(Backend.until(() -> list.getAdapter().getCount() == 2));
        assertEquals("02", Backend.last("v2/DS/Origin/newChapterList.mo").getRequestUrl().queryParameter("m"));
        assertEquals("8", Backend.last("v2/DS/Origin/newChapterList.mo").getRequestUrl().queryParameter("pcid"));
        assertEquals("登鹳雀楼", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_content)).getText().toString());
    }
}
