package com.zalletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zalletra.main.writing.CourseBackend;
import com.zalletra.utils.StoreUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Main-root screens N-Z: sign-in record, feedback, live-session pages. */
@RunWith(RobolectricTestRunner.class)
public class ScreensNZTest {

    private CourseBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new CourseBackend().start();
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void signInRecordShowsTheMonthAndSignsInToday() {
        backend.answer("v1/checkIn/queryCheckListOneMonth.mo", "{'returnCode':0,'data':{'checkValue':'12','continueTime':'3',"
                + "'checkLogList':['2024-05-01','2024-05-02']}}")
                .answer("v1/checkIn/insertCheckIn.mo", "{'returnCode':'0','data':{'totalPowerValue':'40'}}");
        StoreUtils.setIschecked(RuntimeEnvironment.getApplication(), "isCheckIn", true);
        SighInRecordActivity activity = Robolectric.buildActivity(SighInRecordActivity.class).setup().get();
        TextView streak = activity.findViewById(R.id.textView4);
        CourseBackend.await(() -> "已连续签到3天".equals(streak.getText().toString()));
        assertEquals("12", ((TextView) activity.findViewById(R.id.tv_fenshu)).getText().toString());

        TextView signIn = activity.findViewById(R.id.main_top_right);
        assertEquals("立即签到", signIn.getText().toString());
        signIn.performClick();
        CourseBackend.await(() -> "已签到".equals(signIn.getText().toString()));
        assertFalse(StoreUtils.getIschecked(activity, "isCheckIn"));
        assertEquals("40", StoreUtils.getProperty(activity, "powerValue"));
        CourseBackend.await(() -> backend.count("v1/checkIn/queryCheckListOneMonth.mo") == 2);
    }

    @Test
    public void signInRecordTurnsTheMonth() {
        SighInRecordActivity activity = Robolectric.buildActivity(SighInRecordActivity.class).setup().get();
        TextView header = activity.findViewById(R.id.id_tv_year_month);
        String shown = header.getText().toString();
        activity.findViewById(R.id.btn_right).performClick();
        activity.findViewById(R.id.btn_left).performClick();
        activity.findViewById(R.id.btn_left).performClick();
        assertFalse(shown.equals(header.getText().toString()));
        activity.findViewById(R.id.btn_right).performClick();
        assertEquals(shown, header.getText().toString());
    }

    @Test
    public void feedbackWithNothingChosenIsRefused() {
        UserFeedbackActivity activity = Robolectric.buildActivity(UserFeedbackActivity.class).setup().get();
        activity.findViewById(R.id.main_top_right).performClick();
        CourseBackend.await(() -> "选择你的意见".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, backend.count("v1/app/msg/subBug.mo"));
    }

    @Test
    public void feedbackIsSent() {
        backend.answer("v1/app/msg/subBug.mo", "{'returnCode':'0','returnMsg':''}");
        UserFeedbackActivity activity = Robolectric.buildActivity(UserFeedbackActivity.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.cb_neirong_good)).setChecked(true);
        activity.findViewById(R.id.rb_setfen_ten).performClick();
        assertEquals("10分", ((TextView) activity.findViewById(R.id.tv_set_fen)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_user_freeback_content)).setText("hi");
        activity.findViewById(R.id.main_top_right).performClick();
        CourseBackend.await(activity::isFinishing);
        assertEquals("提交成功，谢谢你的反馈，我们会在第一时间给你回复", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.last("v1/app/msg/subBug.mo").getPath().contains("sign="));
    }

    private static Intent live(Class<?> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("channelId", "c1");
        intent.putExtra("liveVideoId", "v1");
        intent.putExtra("liveNotice", "今晚七点开讲");
        return intent;
    }

    @Test
    public void livingSessionSwitchesPagesAndRefusesAnEmptyMessage() {
        ZhiboLivingActivity activity = Robolectric.buildActivity(ZhiboLivingActivity.class, live(ZhiboLivingActivity.class)).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        activity.findViewById(R.id.jinghua).performClick();
        assertEquals(2, pager.getCurrentItem());
        activity.findViewById(R.id.btn_send).performClick();
        CourseBackend.await(() -> "请输入内容".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pastSessionShowsItsNotice() {
        ZhiboLivedActivity activity = Robolectric.buildActivity(ZhiboLivedActivity.class, live(ZhiboLivedActivity.class)).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        CourseBackend.await(() -> Looping.shows(pager, "今晚七点开讲"));
        activity.findViewById(R.id.jinghua).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void webLiveSessionShowsItsPageUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhiBoWebActivity.class);
        intent.putExtra("url", "http://live.example/room?id=5&memberId=1001");
        intent.putExtra("title", "今晚七点开讲");
        intent.putExtra("isShowPressDialog", "no");
        ZhiBoWebActivity activity = Robolectric.buildActivity(ZhiBoWebActivity.class, intent).setup().get();
        assertEquals("今晚七点开讲", ((TextView) activity.findViewById(R.id.main_top_title)).getText().toString());
        assertEquals("http://live.example/room?id=5&memberId=1001", shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
        activity.findViewById(R.id.main_top_left).performClick();
        assertTrue(activity.isFinishing());
    }
}
