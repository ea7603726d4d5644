package com.zalletra.main.yearCardCourse;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalletra.controller.UApplications;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.activity.RCMoreDataActivity;
import com.zalletra.view.CalendarViewRC;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import okhttp3.mockwebserver.MockWebServer;

/**
 * "More data" of a year card's book list: the member's reading figures and progress come from the
 * backend, and the reading calendar turns to the previous month with its title.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UApplications.class)
public class RCMoreDataActivityTest {

    private MockWebServer server;

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void readingFiguresAndCalendarAreShown() throws Exception {
        server = YearCardBackend.start(Collections.singletonMap("v3/mobile/vip_course/get_detail_statistic.mo",
                "{\"returnCode\":\"0\",\"data\":{\"joinDay\":\"2024-03-05\",\"shareDayNum\":\"3\",\"passPer\":\"45.5%\",\"sharePer\":\"30\","
                        + "\"shareTitle\":\"打卡进度\",\"myReadTime\":\"120\",\"myReadTimeText\":\"阅读时长(分钟)\",\"readWordsNum\":\"36000\","
                        + "\"readWordsText\":\"阅读字数\",\"readSpeed\":\"300\",\"readSpeedText\":\"字/分钟\",\"finishChallengeNum\":\"4\","
                        + "\"finishChallengeText\":\"完成挑战\",\"shareDayList\":[\"2024-03-05\",\"2024-03-06\",\"2024-03-08\"]}}"));

        // as the "more data" entry of the card's book list opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RCMoreDataActivity.class);
        intent.putExtra("courseCardId", "c9");
        intent.putExtra("headImage", "");
        intent.putExtra("suggest", "每天阅读20分钟");
        intent.putExtra("joinday", "12");
        RCMoreDataActivity more = Robolectric.buildActivity(RCMoreDataActivity.class, intent).setup().get();
        final TextView study = more.findViewById(R.id.tv_study_pross);
        YearCardBackend.waitUntil(() -> study.getText().length() > 0);
        assertEquals("已学习45.5%", study.getText().toString());
        assertEquals("已打卡3天", ((TextView) more.findViewById(R.id.tv_share_pross)).getText().toString());
        assertEquals(45, ((ProgressBar) more.findViewById(R.id.pro_study_reward)).getProgress());
        assertEquals("4", ((TextView) more.findViewById(R.id.tv_challenge_num)).getText().toString());

        CalendarViewRC calendar = more.findViewById(R.id.calibrate_view);
        calendar.showCalendar(2024, 3);
        calendar.lastMonth();
        assertEquals("2024年2月", ((TextView) more.findViewById(R.id.tv_date)).getText().toString());
    }
}
