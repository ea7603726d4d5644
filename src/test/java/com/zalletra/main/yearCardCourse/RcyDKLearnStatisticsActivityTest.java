package com.zalletra.main.yearCardCourse;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalletra.controller.UApplications;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.activity.RcyDKLearnStatisticsActivity;
import com.zalletra.utils.StoreUtils;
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
 * The punch-card statistics of a punch-card year card: the member's days and progress from the
 * backend, and the punch-in calendar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UApplications.class)
public class RcyDKLearnStatisticsActivityTest {

    private MockWebServer server;

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void punchCardStatisticsAreShown() throws Exception {
        server = YearCardBackend.start(Collections.singletonMap("v1/mobile/clock_year_card/clock_statistic.mo",
                "{\"returnCode\":\"0\",\"data\":{\"joinDayNum\":\"15\",\"passPer\":\"60%\",\"shareDayNum\":\"11\",\"shareTitle\":\"打卡进度\","
                        + "\"myReadTime\":\"310\",\"readWordsNum\":\"42000\",\"readSpeed\":\"280\",\"finishChallengeNum\":\"8\","
                        + "\"joinDay\":\"2024-03-01\",\"shareDayList\":[\"2024-03-01\",\"2024-03-02\"]}}"));
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "user", "小明");

        // as the statistics entry of the punch-card book list opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RcyDKLearnStatisticsActivity.class);
        intent.putExtra("courseCardId", "c12");
        RcyDKLearnStatisticsActivity statistics = Robolectric.buildActivity(RcyDKLearnStatisticsActivity.class, intent).setup().get();
        final TextView days = statistics.findViewById(R.id.tv_share_pross);
        YearCardBackend.waitUntil(() -> days.getText().length() > 0);
        assertEquals("已打卡11天", days.getText().toString());
        assertEquals("欢迎您，小明", ((TextView) statistics.findViewById(R.id.tv_h_study_plan)).getText().toString());
        assertEquals(60, ((ProgressBar) statistics.findViewById(R.id.pro_study_reward)).getProgress());

        CalendarViewRC calendar = statistics.findViewById(R.id.calibrate_view);
        calendar.showCalendar(2024, 3);
        calendar.nextMonth();
        assertEquals("2024年4月", ((TextView) statistics.findViewById(R.id.tv_date)).getText().toString());
    }
}
