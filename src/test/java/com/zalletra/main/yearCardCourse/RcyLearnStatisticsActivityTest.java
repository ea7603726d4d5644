/*
 * Follows the year card's learning statistics into its rewards. The first test goes from the
 * statistics figures to the list of points earned and then to one entry's detail. The second test
 * pages that list: a refused second page is asked again by tapping the list's footer. Both tests
 * swap backend replies between steps and wait on the backend before checking views, since every
 * screen fills itself from asynchronous replies.
 */
package com.zalletra.main.yearCardCourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalletra.controller.UApplications;
import com.zalletra.main.Backend;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.activity.RcyIntegralDetailActivity;
import com.zalletra.main.yearCardCourse.activity.RcyIntegralDetailListActivity;
import com.zalletra.main.yearCardCourse.activity.RcyLearnStatisticsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The learning statistics of a year card show the points and reading figures; the points lead to
 * the list of rewards earned, and a reward to its detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UApplications.class)
public class RcyLearnStatisticsActivityTest {

    /**
     * Answers the statistics and points-detail paths; replies registered again later replace what
     * the next request receives.
     */
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void statisticsLeadToTheChallengeRewards() throws Exception {
        // integralValue "120" becomes "已获得 120 个积分" and shareDayNum "9" becomes "已打卡9天"; the other
        // fields are not checked.
        backend.answer("v1/mobile/year_card/my_statistic_detail.mo", "{\"returnCode\":\"0\",\"data\":{\"integralValue\":\"120\",\"joinDayNum\":\"12\","
                + "\"readBookNum\":\"2\",\"shareDayNum\":\"9\",\"shareTitle\":\"打卡进度\",\"expireDate\":\"2025-03-05\",\"myReadTime\":\"300\","
                + "\"finishChallengeNum\":\"6\",\"joinDay\":\"2024-03-05\",\"shareDayList\":[\"2024-03-05\"]}}");
        // A single entry worth 20, which the list shows as "+20" and whose integralDescribe the
        // detail screen shows.
        backend.answer("v1/moblie/integral/details.mo", "{\"returnCode\":\"0\",\"data\":{\"integralValue\":\"120\",\"list\":["
                + "{\"integralLogId\":\"31\",\"integralName\":\"完成阅读挑战\",\"integralDescribe\":\"读完《草房子》第一章\",\"integralType\":\"1\","
                + "\"integralValue\":\"20\",\"createDate\":\"2024-03-06\"}]}}");

        // as the statistics entry of the year card's book list opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RcyLearnStatisticsActivity.class);
        intent.putExtra("courseCardId", "c11");
        RcyLearnStatisticsActivity statistics = Robolectric.buildActivity(RcyLearnStatisticsActivity.class, intent).setup().get();
        final TextView points = statistics.findViewById(R.id.tv_h_study_plan);
        // The points text is empty until the statistics reply is applied, so it is awaited before
        // exact comparison.
        assertTrue(Backend.until(() -> points.getText().length() > 0));
        assertEquals("已获得 120 个积分", points.getText().toString());
        assertEquals("已打卡9天", ((TextView) statistics.findViewById(R.id.tv_share_pross)).getText().toString());

        statistics.findViewById(R.id.tv_integral_detail).performClick();
        // The started intent is only recorded, so the rewards list is built from it by hand.
        Intent listIntent = shadowOf(statistics).getNextStartedActivity();
        RcyIntegralDetailListActivity rewards = Robolectric.buildActivity(RcyIntegralDetailListActivity.class, listIntent).setup().get();
        final RecyclerView list = rewards.findViewById(R.id.recy);
        assertTrue(Backend.until(() -> list.getAdapter().getItemCount() > 0));
        // The total at the top comes from this list reply's integralValue, not from the statistics
        // screen.
        assertEquals("120", ((TextView) rewards.findViewById(R.id.tv_count)).getText().toString());
        // Measuring and laying out creates the view holders read below; otherwise position 0 has
        // none.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder reward = list.findViewHolderForAdapterPosition(0);
        // Values are shown with a leading plus sign, so 20 becomes "+20".
        assertEquals("+20", ((TextView) reward.itemView.findViewById(R.id.tv_num)).getText().toString());

        reward.itemView.performClick();
        Intent detailIntent = shadowOf(rewards).getNextStartedActivity();
        RcyIntegralDetailActivity detail = Robolectric.buildActivity(RcyIntegralDetailActivity.class, detailIntent).setup().get();
        // The detail shows the entry's integralDescribe taken from the list reply.
        assertEquals("读完《草房子》第一章", ((TextView) detail.findViewById(R.id.tv_integal_detail)).getText().toString());
    }

    @Test
    public void rewardsPageThatFailedIsAskedAgainFromItsFooter() throws Exception {
        // Every page is requested on the same path; only the registered reply changes between
        // steps.
        String path = "v1/moblie/integral/details.mo";
        backend.answer(path, "{'returnCode':'0','data':{'integralValue':'120','list':["
                + "{'integralLogId':'34','integralName':'打卡','integralType':'1','integralValue':'5','createDate':'2024-03-09'},"
                + "{'integralLogId':'33','integralName':'打卡','integralType':'1','integralValue':'5','createDate':'2024-03-08'},"
                + "{'integralLogId':'32','integralName':'打卡','integralType':'1','integralValue':'5','createDate':'2024-03-07'},"
                + "{'integralLogId':'31','integralName':'打卡','integralType':'1','integralValue':'5','createDate':'2024-03-06'}]}}");

        // as the statistics' points open it
        RcyIntegralDetailListActivity rewards = Robolectric.buildActivity(RcyIntegralDetailListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RcyIntegralDetailListActivity.class)).setup().get();
        final RecyclerView list = rewards.findViewById(R.id.recy);
        final BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertTrue(Backend.until(() -> adapter.getData().size() == 4));
        // Only the first page has been asked so far; any more-loading must not start before the
        // list is laid out.
        assertEquals(1, Backend.requests(path).size());

        // scrolled to the end, the next page is asked and the server refuses it
        backend.answer(path, "{'returnCode':'1','returnMsg':'请稍后再试'}");
        // Lays the list out tall enough that its end is in view, which makes the adapter ask for
        // the next page.
        Backend.layout(list, 2000);
        // The second request is the next page, and its refusal shows the reply's returnMsg as a
        // toast.
        assertTrue(Backend.until(() -> Backend.requests(path).size() == 2 && "请稍后再试".equals(ShadowToast.getTextOfLatestToast())));

        // the footer is tapped: the same page is asked again and shown
        backend.answer(path, "{'returnCode':'0','data':{'integralValue':'120','list':["
                + "{'integralLogId':'30','integralName':'完成阅读挑战','integralType':'1','integralValue':'20','createDate':'2024-03-05'}]}}");
        // Relayout so that a view holder exists for the footer shown after the failed load.
        Backend.layout(list, 2000);
        // Position 4 is one past the four data rows, so it is the footer; tapping it asks for the
        // same page again.
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        Backend.layout(list, 2000);
        // Four rows plus the one retried entry make 5; this proves the page was appended once and
        // the first page was not reloaded.
        assertTrue(Backend.until(() -> adapter.getData().size() == 5));
    }
}
