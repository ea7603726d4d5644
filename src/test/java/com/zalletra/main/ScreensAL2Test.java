package com.zalletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.zalletra.utils.StoreUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Main-root screens A-L, second set (part P6). */
@RunWith(RobolectricTestRunner.class)
public class ScreensAL2Test {

    @Rule
    public final Backend backend = new Backend();

    /** Another pupil's timeline: the entries load under the header, the title names the pupil, an entry opens its detail. */
    @Test
    public void fusionListShowsAnotherPupilsTimeline() {
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        backend.answer("v1/mobile/timeline/query/get_memberid_timeline.mo", "{'returnCode':'0','data':[{'timelineId':'9',"
                + "'authorMemberId':'5','nickName':'小红','title':'读后感','content':'很好看','praiseNum':'1','commentNum':'0','isPraise':'N'}]}");
        FusionListActivity activity = Robolectric.buildActivity(FusionListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FusionListActivity.class).putExtra("memberId", "5")).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        assertEquals("小红的时光轴", ((TextView) activity.findViewById(R.id.main_top_title)).getText().toString());
        shadowOf(list).performItemClick(1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FusionDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9", next.getStringExtra("timelineId"));
    }

    /** Message list (from the own timeline): the messages load; a comment message opens the work it is about. */
    @Test
    public void fusionMessagesListAndOpenTheWork() {
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        backend.answer("v1/message_center/get/push_message_list.mo", "{'returnCode':'0','data':[{'objectType':'2',"
                + "'timelineAuthorMemberId':'5','timelineId':'9','messageId':'3','nickName':'小红','content':'写得好','createDate':'今天'}]}");
        FusionMessageActivity activity = Robolectric.buildActivity(FusionMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FusionMessageActivity.class).putExtra("theTypeMsg", "0")).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        assertTrue(Backend.shows(list, "写得好"));
        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FusionDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("authorMemberId"));
    }
}
