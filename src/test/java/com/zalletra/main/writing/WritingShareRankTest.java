/*
 * Drives four course screens under Robolectric. Each screen is built from an Intent set up the way
 * its opening screen would set it up. The Backend rule serves the JSON replies a test registers.
 * Tests whose views fill from a reply poll with Backend.until before asserting, then read the
 * recorded requests through Backend.last. Where a click's effect is posted rather than immediate,
 * the main looper is idled or advanced before the check.
 */
package com.zalletra.main.writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalletra.controller.UApplications;
import com.zalletra.main.Backend;
import com.zalletra.main.R;
import com.zalletra.main.idiomsCourse.activity.RewardActivity;
import com.zalletra.main.idiomsCourse.activity.ShareActivity;
import com.zalletra.main.studyWriteCourse.activity.SWXxclusiveTeacher;
import com.zalletra.main.writingMaterialsCourse.activity.WriteClassRankingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The courses' invite, reward, class-ranking and own-teacher screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UApplications.class)
public class WritingShareRankTest {

    /**
     * Holds the replies each test registers. The requests the screens make are read back through
     * its static last, until and requests members.
     */
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void idiomsInviteListsFriendsAndShareEndsUndone() {
        // The invitation reply lists one invited friend. Its share fields are what the reused
        // invite check drives through.
        backend.answer("common_invitation/get_invitation_url.htm", "{'returnCode':'0','data':{'shareTitle':'一起学成语',"
                + "'shareDesc':'d','shareIcon':'','shareUrl':'https://share.example/i','inviteMemNum':'2','amount':'30',"
                + "'distributeAmount':'15','invitePeopleMessage':[{'phone':'138****0000','date':'3月1日','amount':'15','state':'1'}]}}");

        // as the course's "my" tab opens it
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)).setup().get();
        // The invite checks kept in WritingCourseScreensTest run against this screen, so both
        // courses' invite screens must pass the same steps.
        WritingCourseScreensTest.inviteEndsUndone(share);
        // The intent carries no productType. The value 72 in the request therefore comes from
        // ShareActivity itself, and a screen sending a different code fails here.
        assertEquals("72", Backend.last("common_invitation/get_invitation_url.htm").getRequestUrl().queryParameter("productType"));
    }

    @Test
    public void idiomsRewardShowsNoRewards() {
        // No reply is registered for this screen, so these assertions cover how it looks without
        // reward data.
        RewardActivity reward = Robolectric.buildActivity(RewardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RewardActivity.class)).setup().get();
        assertEquals(View.VISIBLE, reward.findViewById(R.id.rel_empty).getVisibility());
        RecyclerView list = reward.findViewById(R.id.recyviwew);
        // The adapter still reports one item while the empty view is visible, and both are
        // checked.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void classRankingShowsRankAndHour() {
        // rankListWeek is empty and rankListTotal has one member. courseHoursList has two periods,
        // so the one picked by id can be told apart from the first.
        backend.answer("v5/WM/App/rank.htm", "{'returnCode':'0','data':{'rank':'3','totalValue':'25',"
                + "'courseHoursList':[{'productHoursId':'h1','hoursTitleTotal':'第一期'},{'productHoursId':'h2','hoursTitleTotal':'第二期'}],"
                + "'rankListWeek':[],'rankListTotal':[{'memberId':'u1','rank':'1','nickName':'小明','headPic':'','integralValue':'40'}]}}");

        // as the course's "my" tab opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteClassRankingsActivity.class)
                .putExtra("headPic", "").putExtra("productHoursId", "h2");
        // productHoursId h2 in the intent selects the second course-hours entry. The request must
        // echo h2, and the title must be 第二期 rather than the first entry's 第一期.
        WriteClassRankingsActivity rank = Robolectric.buildActivity(WriteClassRankingsActivity.class, intent).setup().get();
        TextView tvRank = rank.findViewById(R.id.tv_rank);
        // tv_rank takes the reply's rank, 3. Polling on it waits until the reply has been applied.
        assertTrue(Backend.until(() -> "3".equals(tvRank.getText().toString())));
        assertEquals("h2", Backend.last("v5/WM/App/rank.htm").getRequestUrl().queryParameter("productHoursId"));
        assertEquals("25", ((TextView) rank.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("第二期", ((TextView) rank.findViewById(R.id.tv_more_episodes)).getText().toString());

        // The week tab belongs to page 0. Idling the main looper lets the page change and the
        // tab's selected state settle before they are read.
        rank.findViewById(R.id.tv_week).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewPager) rank.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(rank.findViewById(R.id.tv_week).isSelected());
    }

    @Test
    public void teacherWechatIsCopiedAndWechatOpened() {
        // as the study-write course's "my" tab opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SWXxclusiveTeacher.class)
                .putExtra("teacherPic", "").putExtra("teacherName", "王老师").putExtra("teacherWechat", "wx123");
        SWXxclusiveTeacher teacher = Robolectric.buildActivity(SWXxclusiveTeacher.class, intent).setup().get();
        // The view shows the wechat id behind a label. The copy check below must therefore find
        // the bare extra wx123, not the view text.
        assertEquals("微信号：wx123", ((TextView) teacher.findViewById(R.id.tv_wechat)).getText().toString());

        teacher.findViewById(R.id.tv_copy).performClick();
        // Advancing the looper by 2 s runs anything the click posted, delayed up to that long,
        // before the clipboard and the launch are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        ClipboardManager clip = (ClipboardManager) teacher.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("wx123", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // The launch is checked by package name only, so any activity of that app satisfies it.
        assertEquals("com.tencent.mm", shadowOf(teacher).getNextStartedActivity().getComponent().getPackageName());
    }
}
