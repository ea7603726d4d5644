package com.zalletra.main.yearCardCourse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalletra.controller.UApplications;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.activity.RcyIntegralDetailActivity;
import com.zalletra.main.yearCardCourse.activity.RcyIntegralDetailListActivity;
import com.zalletra.main.yearCardCourse.activity.RcyLearnStatisticsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockWebServer;

/**
 * The learning statistics of a year card show the points and reading figures; the points lead to
 * the list of rewards earned, and a reward to its detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UApplications.class)
public class RcyLearnStatisticsActivityTest {

    private MockWebServer server;

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void statisticsLeadToTheChallengeRewards() throws Exception {
        Map<String, String> json = new HashMap<>();
        json.put("v1/mobile/year_card/my_statistic_detail.mo", "{\"returnCode\":\"0\",\"data\":{\"integralValue\":\"120\",\"joinDayNum\":\"12\","
                + "\"readBookNum\":\"2\",\"shareDayNum\":\"9\",\"shareTitle\":\"打卡进度\",\"expireDate\":\"2025-03-05\",\"myReadTime\":\"300\","
                + "\"finishChallengeNum\":\"6\",\"joinDay\":\"2024-03-05\",\"shareDayList\":[\"2024-03-05\"]}}");
        json.put("v1/moblie/integral/details.mo", "{\"returnCode\":\"0\",\"data\":{\"integralValue\":\"120\",\"list\":["
                + "{\"integralLogId\":\"31\",\"integralName\":\"完成阅读挑战\",\"integralDescribe\":\"读完《草房子》第一章\",\"integralType\":\"1\","
                + "\"integralValue\":\"20\",\"createDate\":\"2024-03-06\"}]}}");
        server = YearCardBackend.start(json);

        // as the statistics entry of the year card's book list opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RcyLearnStatisticsActivity.class);
        intent.putExtra("courseCardId", "c11");
        RcyLearnStatisticsActivity statistics = Robolectric.buildActivity(RcyLearnStatisticsActivity.class, intent).setup().get();
        final TextView points = statistics.findViewById(R.id.tv_h_study_plan);
        YearCardBackend.waitUntil(() -> points.getText().length() > 0);
        assertEquals("已获得 120 个积分", points.getText().toString());
        assertEquals("已打卡9天", ((TextView) statistics.findViewById(R.id.tv_share_pross)).getText().toString());

        statistics.findViewById(R.id.tv_integral_detail).performClick();
        Intent listIntent = shadowOf(statistics).getNextStartedActivity();
        RcyIntegralDetailListActivity rewards = Robolectric.buildActivity(RcyIntegralDetailListActivity.class, listIntent).setup().get();
        final RecyclerView list = rewards.findViewById(R.id.recy);
        YearCardBackend.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("120", ((TextView) rewards.findViewById(R.id.tv_count)).getText().toString());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder reward = list.findViewHolderForAdapterPosition(0);
        assertEquals("+20", ((TextView) reward.itemView.findViewById(R.id.tv_num)).getText().toString());

        reward.itemView.performClick();
        Intent detailIntent = shadowOf(rewards).getNextStartedActivity();
        RcyIntegralDetailActivity detail = Robolectric.buildActivity(RcyIntegralDetailActivity.class, detailIntent).setup().get();
        assertEquals("读完《草房子》第一章", ((TextView) detail.findViewById(R.id.tv_integal_detail)).getText().toString());
    }
}
