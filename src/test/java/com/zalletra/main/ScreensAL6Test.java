package com.zalletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import com.zalletra.service.NotifPlayerService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Main-root screens A-L, sixth set (session 2). */
@RunWith(RobolectricTestRunner.class)
public class ScreensAL6Test {

    @Rule
    public final Backend backend = new Backend();

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The daily init answer: one grade with March 2024, the day's chapter with one clip; the month's one day and its chapter. */
    private void dailyDay() {
        String chapter = "{'chapterDetail':{'cid':'4','title':'春晓','date':'2024-03-05'},'files':[{'url':'http://a.example/1.mp3'}]}";
        backend.answer("v2/DS/Origin/init.mo", "{'returnCode':'0','data':{'isSchoolType':'0','curmonth':'202403',"
                + "'clist':[{'gradeGroup':'1','pcid':'3','mcId':'8','grade':'三年级','MONTH':'202403'}],'readRepeatList':[],'chapterDetail':" + chapter + "}}")
                .answer("v2/DS/Origin/newChapterList.mo", "{'returnCode':'0','data':{'list':[{'cid':'4','title':'春晓','date':'2024-03-05'}]}}")
                .answer("v1/DS/Origin/courseDetail.mo", "{'returnCode':'0','data':{'detail':" + chapter + "}}");
    }

    /** Daily sentence, first form (nothing starts it: from the manifest): the clip counter and the month's days asked for. */
    @Test
    public void dailySentenceFirstFormShowsTheDay() {
        dailyDay();
        DailySentenceDetailActivity activity = Robolectric.buildActivity(DailySentenceDetailActivity.class).setup().get();
        TextView count = activity.findViewById(R.id.tv_voice_num);
        assertTrue(Backend.until(() -> "播放1/1".equals(count.getText().toString())));
        assertTrue(Backend.until(() -> Backend.last("v2/DS/Origin/newChapterList.mo") != null));
        assertEquals("03", Backend.last("v2/DS/Origin/newChapterList.mo").getRequestUrl().queryParameter("m"));
    }

    /** Daily sentence, notification form (nothing starts it: from the manifest; it plays through its service): the month's days
     *  are asked for and the last day's chapter gives the clip counter. */
    @Test
    public void dailySentenceNotificationFormShowsTheDay() {
        dailyDay();
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), NotifPlayerService.class),
                Robolectric.setupService(NotifPlayerService.class).onBind(new Intent()));
        DailySentenceDetailActivityNotifiction activity = Robolectric.buildActivity(DailySentenceDetailActivityNotifiction.class).setup().get();
        assertTrue(Backend.until(() -> Backend.last("v2/DS/Origin/newChapterList.mo") != null));
        TextView count = activity.findViewById(R.id.tv_voice_num);
        assertTrue(Backend.until(() -> "播放1/1".equals(count.getText().toString())));
        assertEquals("cid=4&token=", Backend.last("v1/DS/Origin/courseDetail.mo").getBody().readUtf8());
    }
}
