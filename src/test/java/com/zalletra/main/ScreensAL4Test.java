package com.zalletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Main-root screens A-L, fourth set (part P6). */
@RunWith(RobolectricTestRunner.class)
public class ScreensAL4Test {

    @Rule
    public final Backend backend = new Backend();

    private static Intent to(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The address form (from the manifest): a bad mobile is marked; a good form goes back as the result. */
    @Test
    public void addressFormChecksAndReturnsTheAddress() {
        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class,
                to(AddressActivity.class).putExtra("addressee", "张三").putExtra("mobile", "123")).setup().get();
        EditText call = activity.findViewById(R.id.et_call);
        assertEquals("123", call.getText().toString());
        activity.findViewById(R.id.bt_button).performClick();
        assertEquals(activity.getString(R.string.format_error_mobile), call.getError().toString());
        call.setText("13800000000");
        ((EditText) activity.findViewById(R.id.et_address)).setText("人民路1号");
        activity.findViewById(R.id.bt_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("人民路1号", shadowOf(activity).getResultIntent().getStringExtra("streetDetail"));
        assertEquals("张三", shadowOf(activity).getResultIntent().getStringExtra("addressee"));
    }

    /** The data-amending placeholder (from the manifest): its title, and back closes it. */
    @Test
    public void amendDataShowsItsTitleAndCloses() {
        AmendDataActivity activity = Robolectric.buildActivity(AmendDataActivity.class).setup().get();
        assertEquals("修改资料", ((TextView) activity.findViewById(R.id.main_top_title)).getText().toString());
        activity.findViewById(R.id.main_top_left).performClick();
        assertTrue(activity.isFinishing());
    }

    /** The award pop-up (home page, prize status 1): its message; share opens the rules page with the award. */
    @Test
    public void autoAwardOpensTheRules() {
        AutoAwardActivity activity = Robolectric.buildActivity(AutoAwardActivity.class, to(AutoAwardActivity.class)
                .putExtra("scholarshipUrl", Backend.url() + "rule.html").putExtra("achievementMemberId", "9")
                .putExtra("imgStatus", "1").putExtra("message", "获得奖学金")).setup().get();
        assertEquals("获得奖学金", ((TextView) activity.findViewById(R.id.text2)).getText().toString());
        activity.findViewById(R.id.btn_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Backend.url() + "rule.html", next.getStringExtra("url"));
        assertEquals(9, next.getIntExtra("type", 0));
        assertEquals("9", next.getStringExtra("achievementMemberId"));
        assertTrue(activity.isFinishing());
    }

    /** A course video on the web (plan detail, "switch line"): the page loads the address under the given title. */
    @Test
    public void autoTitleLoadsThePage() {
        AutoTitleActivity activity = Robolectric.buildActivity(AutoTitleActivity.class, to(AutoTitleActivity.class)
                .putExtra("url", Backend.url() + "video.html").putExtra("title", "课程视频")).setup().get();
        assertEquals("课程视频", ((TextView) activity.findViewById(R.id.main_top_title)).getText().toString());
        assertEquals(Backend.url() + "video.html",
                shadowOf((android.webkit.WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
        activity.findViewById(R.id.main_top_left).performClick();
        assertTrue(activity.isFinishing());
    }

    /** The challenge-end pop-up (home page, prize status 3): its texts; the detail leads to the reward record. */
    @Test
    public void challengeProcessLeadsToTheRecord() {
        ChallegeProcessDialogActivity activity = Robolectric.buildActivity(ChallegeProcessDialogActivity.class,
                to(ChallegeProcessDialogActivity.class).putExtra("productCourseId", "77").putExtra("moocClassId", "6")
                        .putExtra("alertDesc", "查看详情").putExtra("alertTitle", "挑战赛已结束")).setup().get();
        assertEquals("挑战赛已结束", ((TextView) activity.findViewById(R.id.tv_detail_count)).getText().toString());
        activity.findViewById(R.id.tv_detail_detail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChallengeRewardDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("77", next.getStringExtra("productCourseId"));
        assertEquals("6", next.getStringExtra("moocClassId"));
    }

    /** Binding a phone to a third-party log-in (log-in, code -201010): code checked, the bind is sent, the screen returns OK. */
    @Test
    public void boundPhoneChecksTheCodeAndBinds() {
        backend.answer("zalletra-message-service/sms/vercode_check", "{'code':'0','message':'ok'}");
        backend.answer("zalletra-passport-service/user/tp/bindTP", "{'code':'0','message':'ok'}");
        BoundPhoneActivity activity = Robolectric.buildActivity(BoundPhoneActivity.class,
                to(BoundPhoneActivity.class).putExtra("thirdPartyId", "tp5")).setup().get();
        ((EditText) activity.findViewById(R.id.edt_phone)).setText("13800000000");
        android.view.View confirm = activity.findViewById(R.id.btn_queren);
        EditText sms = activity.findViewById(R.id.edt_sms);
        sms.setText("12");
        assertFalse(confirm.isEnabled());
        sms.setText("123456");
        assertTrue(Backend.until(confirm::isEnabled));
        assertTrue(Backend.last("zalletra-message-service/sms/vercode_check").getBody().readUtf8().contains("code=123456"));
        confirm.performClick();
        assertTrue(Backend.until(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String sent = Backend.last("zalletra-passport-service/user/tp/bindTP").getBody().readUtf8();
        assertTrue(sent.contains("phone=13800000000") && sent.contains("tpId=tp5"));
    }
}
