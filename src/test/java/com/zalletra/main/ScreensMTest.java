package com.zalletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import com.zalletra.fragment.MineFragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalletra.fragment.MyenergyValue_deFragment;
import com.zalletra.utils.StoreUtils;
import com.zalletra.view.PieChart01View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Main-root screens M: the "me" tab's class schedule and collections, the statistics page. */
@RunWith(RobolectricTestRunner.class)
public class ScreensMTest {

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() throws Exception {
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
    }

    @Test
    public void classScheduleShowsEachDay() {
        backend.answer("v1/product_course/myCourseTimeTable.mo", "{'returnCode':'0','data':["
                + "{'date':'05-06','week':'周一','morning':['阅读课'],'afternoon':[],'night':['写作课']},"
                + "{'date':'05-07','week':'周二'}]}");
        MyClassScheduleActivity activity = Robolectric.buildActivity(MyClassScheduleActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        assertTrue(Backend.until(() -> list.getAdapter().getCount() == 2));
        View day = list.getAdapter().getView(0, null, list);
        assertEquals("05-06 周一", ((TextView) day.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("晚上：写作课", ((TextView) day.findViewById(R.id.tv_night)).getText().toString());
        activity.findViewById(R.id.main_top_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void collectionsFillTheList() {
        backend.answer("v1/app/collect/pullCollectList.mo", "{'returnCode':'0','data':["
                + "{'cid':'1','collectType':'0','collectContent':'好句子','createDate':'1714521600000'},"
                + "{'cid':'2','collectType':'0','collectContent':'好段落','createDate':'1714608000000'}]}");
        MyCollectActivity activity = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list);
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        assertTrue(Backend.last("v1/app/collect/pullCollectList.mo").getPath().contains("sign="));
    }

    @Test
    public void statisticsDrawTheJobPie() {
        backend.answer("v1/statistics/studentJobNum.mo", "{'returnCode':'0','data':{'allJobNum':10,'myJobNum':7,'notSubmitNum':3}}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyenergyValue_deFragment fragment = new MyenergyValue_deFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        FrameLayout frame = fragment.getView().findViewById(R.id.fl_layout_tttt);
        assertTrue(Backend.until(() -> frame.getChildCount() == 1));
        assertTrue(frame.getChildAt(0) instanceof PieChart01View);
        assertEquals("未完成作品 3 份", ((TextView) fragment.getView().findViewById(R.id.tv_xinxi444)).getText().toString());
        View pie = frame.getChildAt(0);
        pie.layout(0, 0, 400, 400);
        pie.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
    }

    /** Taps an entry of the me tab (MineFragment, logged in) and opens the screen it starts. */
    private static <T extends Activity> T fromMeTab(int entry, Class<T> screen) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        mine.getView().findViewById(entry).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void integralListFromMeTab() {
        backend.answer("v1/common/new_basic/query/integral_log_list.htm", "{'returnCode':'0','data':{'integralValue':'120',"
                + "'pageCount':'1','list':[{'integralDescribe':'打卡','createDate':'2024-05-06','integralValue':'+5'}]}}");
        MyIntegralActivity activity = fromMeTab(R.id.tv_mine_jifen, MyIntegralActivity.class);
        RecyclerView recy = activity.findViewById(R.id.recy);
        assertTrue(Backend.until(() -> recy.getAdapter().getItemCount() >= 2));
        assertEquals("120", ((TextView) activity.findViewById(R.id.tv_count)).getText().toString());
    }
}
