/*
 * Exercises three screens under Robolectric: a downloaded-class list read from the video SDK's
 * local download database, a lecture page whose sections come from the Backend rule, and a
 * work-set picture viewer fed a parsed bean through its intent. Each test first prepares its data
 * as database rows, a stubbed reply or an intent extra. It then builds the activity and checks
 * what it lists, which screen it starts, and how its counters follow paging.
 */
package com.zalletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.easefun.polyvsdk.video.download.PolyvDBservice;
import com.easefun.polyvsdk.video.download.PolyvDownloadInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Main-root screens A-L, third set: downloaded classes, lecture pages, the work set's pictures. */
@RunWith(RobolectricTestRunner.class)
public class ScreensAL3Test {

    @Rule
    public final Backend backend = new Backend();

    /** A downloaded class (from the downloads list): its finished videos list and play; all deleted, the screen closes. */
    @Test
    public void downloadedClassListsPlaysAndDeletes() {
        // One video v1 is stored under moocClassId 7 and set to 100 of 100, so the screen opened
        // for class 7 finds a single finished download.
        PolyvDBservice db = new PolyvDBservice(RuntimeEnvironment.getApplication());
        PolyvDownloadInfo info = new PolyvDownloadInfo("v1", "60", 100, 1);
        info.setMoocClassId("7");
        info.setCourseId("-1");
        info.setTitle("第一课");
        db.addDownloadFile(info);
        db.updatePercent(info, 100, 100);
        DownloadOneDeatailActivity activity = Robolectric.buildActivity(DownloadOneDeatailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DownloadOneDeatailActivity.class)
                        .putExtra("moocClassId", "7").putExtra("title", "古诗")).setup().get();
        ListView list = activity.findViewById(R.id.swipe_target);
        // The list is checked without waiting, because it is filled from the local database and no
        // reply is stubbed.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("古诗", ((TextView) activity.findViewById(R.id.tv_bookName)).getText().toString());
        shadowOf(list).performItemClick(0);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals("v1", play.getStringExtra("vid"));
        assertEquals("1", play.getStringExtra("type"));
        // Top-right enters editing, then select-all and delete remove every video; idling runs the
        // posted work, after which the emptied class closes the screen and the database holds no
        // rows for class 7.
        activity.findViewById(R.id.main_top_right).performClick();
        activity.findViewById(R.id.tv_selAll).performClick();
        activity.findViewById(R.id.tv_del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertTrue(db.getDownloadFilesByMoocClassId("7").isEmpty());
    }
    /** Teachers' lectures (from the home page): a section shows its first six; "more" pages in the rest. */
    @Test
    public void lecturesSecondPagesASection() {
        // Seven lectures go into a single section named 名家讲座, so the header counts all seven while
        // the row shows only part of them.
        StringBuilder items = new StringBuilder();
        for (int i = 1; i <= 7; i++) {
            items.append(i > 1 ? "," : "").append("{'lectureId':'").append(i).append("','name':'讲座").append(i)
                    .append("','state':'3','userCount':'5','icon':''}");
        }
        backend.answer("v5/mobile/lecture/lectureList.mo", "{'returnCode':'0','data':{'titleList':['名家讲座'],"
                + "'contentList':[{'title':'名家讲座','list':[" + items + "]}]}}");
        LiveAndChairActivitySecond activity = Robolectric.buildActivity(LiveAndChairActivitySecond.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("(7)", ((TextView) row.findViewById(R.id.tv_live_count)).getText().toString());
        // Before "more" is tapped, the nested list holds five of the seven lectures.
        assertEquals(5, ((ListView) row.findViewById(R.id.listView)).getAdapter().getCount());
        row.findViewById(R.id.tv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A new row view is taken from the adapter so that its state after the tap is read, not
        // the old view.
        row = list.getAdapter().getView(0, null, list);
        assertEquals(6, ((ListView) row.findViewById(R.id.listView)).getAdapter().getCount());
        // After one tap the nested list has six rows and the more bar is hidden.
        assertEquals(android.view.View.GONE, row.findViewById(R.id.rel_more).getVisibility());
    }
    /** A work set (from a web page's "worksets" call): its pictures page with the counter and the indicator; its text shows. */
    @Test
    public void worksetPagesThePictures() {
        // Two empty image addresses are enough to give the pager two pages; no picture has to
        // load.
        com.zalletra.beanNew.AchieveWorksetBean data = com.zalletra.utils.JsonUtil.parseJsonToBean(
                "{\"name\":\"小明\",\"desc\":\"春游\",\"praiseNum\":\"3\",\"imgList\":[\"\",\"\"]}",
                com.zalletra.beanNew.AchieveWorksetBean.class);
        ImageScaleWorksetActivity activity = Robolectric.buildActivity(ImageScaleWorksetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImageScaleWorksetActivity.class).putExtra("data", data)).setup().get();
        TextView count = activity.findViewById(R.id.tv_count);
        // Without a currentItem extra the viewer starts on the first page, shown as 1/2.
        assertEquals("1/2", count.getText().toString());
        assertEquals("春游", ((TextView) activity.findViewById(R.id.tv_desc)).getText().toString());
        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Moving the pager updates the counter at once, with no looper idle needed.
        assertEquals("2/2", count.getText().toString());
        // The checked indicator button's id equals the page index 1.
        assertEquals(1, ((android.widget.RadioGroup) activity.findViewById(R.id.radio_group_indicator)).getCheckedRadioButtonId());
    }
    /** A work set opened at its second picture marks the second dot. */
    @Test
    public void worksetOpenedAtAPictureMarksItsDot() {
        com.zalletra.beanNew.AchieveWorksetBean data = com.zalletra.utils.JsonUtil.parseJsonToBean(
                "{\"name\":\"小明\",\"desc\":\"春游\",\"praiseNum\":\"3\",\"imgList\":[\"\",\"\"]}",
                com.zalletra.beanNew.AchieveWorksetBean.class);
        // currentItem 1 opens the pager on the second picture, so the counter and the checked dot
        // match index 1 before any swipe.
        ImageScaleWorksetActivity activity = Robolectric.buildActivity(ImageScaleWorksetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImageScaleWorksetActivity.class).putExtra("data", data).putExtra("currentItem", 1)).setup().get();
        assertEquals("2/2", ((TextView) activity.findViewById(R.id.tv_count)).getText().toString());
        assertEquals(1, ((android.widget.RadioGroup) activity.findViewById(R.id.radio_group_indicator)).getCheckedRadioButtonId());
    }
}
