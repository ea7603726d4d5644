/*
 * Drives the chat and class screens under Robolectric, each built from the Intent another screen
 * would start. Server replies come from answers that each test registers on its own Backend. setUp
 * stores member 1001 with token t1 before every test, so the screens act as a signed-in pupil. The
 * IM log-ins never succeed in this environment, so the chat tests check the refusal toasts and
 * what the conversation keeps. The class-change tests check the encrypted request that is sent and
 * both the accepted and refused outcomes.
 */
package com.zalletra.main.liveCourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.timchat.ui.ChatActivity;
import com.tencent.qcloud.timchat.ui.MessageNotifySettingActivity;
import com.zalletra.beanNew.ApplyChangeClassBean;
import com.zalletra.main.AllowChageClassActivity;
import com.zalletra.main.Backend;
import com.zalletra.main.MainUI;
import com.zalletra.main.MsgNoTroubleActivity;
import com.zalletra.main.MyCenterActivity;
import com.zalletra.main.OrderAddress;
import com.zalletra.main.R;
import com.zalletra.main.liveCourse.activity.LiveJobDetailsActivity;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.StoreUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Chat screens (Easemob, Tencent IM), their settings, class change and a live lesson's corrected homework. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * No folder is given, so only the answers each test registers are served.
     */
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "token", "t1");
    }

    @Test
    public void liveJobDetailShowsTheCorrection() {
        // Two corrected images; the second one's correctCanvas, b1.png, is what the postil screen
        // must receive at index 1.
        backend.answer("v1/mooc_student_job_correct/getStudentJobCorrectDetail.mo", "{'returnCode':'0','data':{'remarkContent':'字写得工整',"
                + "'grade':'4','imgCorrectListResult':[{'imgUrl':'a.png','correctCanvas':'a1.png','correctPostilsList':[]},"
                + "{'imgUrl':'b.png','correctCanvas':'b1.png','correctPostilsList':[]}]}}");
        // the Intent SummerLiveCourseDetailActivity builds for a corrected homework
        LiveJobDetailsActivity activity = Robolectric.buildActivity(LiveJobDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveJobDetailsActivity.class).putExtra("moocStudentJobId", "77")).setup().get();
        TextView comment = activity.findViewById(R.id.tv_comment_txt);
        // The remark is set only after the detail answer arrives, so the test polls the TextView.
        assertTrue(Backend.until(() -> "字写得工整".equals(comment.getText().toString())));
        // With two images and the first one showing, the right arrow is offered.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_change_right).getVisibility());
        activity.findViewById(R.id.img_change_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // On the first image, the left arrow only shows this toast and stays put.
        assertEquals("这是第一张~", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.img_change_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_look_postil).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // After one step right, the postil screen opens at item 1 with the list of correctCanvas
        // URLs, so get(1) is "b1.png".
        assertEquals(1, next.getIntExtra("currentItem", -1));
        assertEquals("b1.png", next.getStringArrayListExtra("imageUrl1").get(1));
    }

    @Test
    public void changeClassSendsTheRequestAndReturnsToTheChatTab() {
        backend.answer("v1/mobile/swith_class/switch_mooc_class.mo", "{'returnCode':'0','returnMsg':'ok'}");
        // The class data the screen receives through the "dataList" extra: current class 5 and two
        // possible targets, 6 and 7.
        ApplyChangeClassBean.DataBean data = JsonUtil.parseJsonToBean("{\"classDate\":\"周六 9:00\",\"moocClassId\":\"5\","
                + "\"accordMoocClass\":[{\"moocClassId\":\"6\",\"name\":\"周日 9:00\"},{\"moocClassId\":\"7\",\"name\":\"周日 14:00\"}]}",
                ApplyChangeClassBean.DataBean.class);
        AllowChageClassActivity activity = Robolectric.buildActivity(AllowChageClassActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllowChageClassActivity.class).putExtra("dataList", data)).setup().get();
        activity.findViewById(R.id.btn_sure).performClick();
        // Submitting with an empty reason stops at this toast, before any dialog or request.
        assertEquals("请输入调班理由", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_write_content)).setText("周六有课");
        // The second change type; the expected request below carries isTempSwitchClass "1" for it.
        activity.findViewById(R.id.rl_choose_type_2).performClick();
        activity.findViewById(R.id.btn_sure).performClick();
        // The request is sent only after the confirmation dialog's own sure button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        assertTrue(Backend.until(activity::isFinishing));
        assertEquals("调班成功", ShadowToast.getTextOfLatestToast());
        // The five parameters the screen must send, with targetMoocClassId 6 as the first entry of
        // accordMoocClass, since no class is picked. The equality holds only if AESOperator.enc
        // gives the same output for equal maps.
        java.util.HashMap<String, String> sent = new java.util.HashMap<>();
        sent.put("memberId", "1001");
        sent.put("moocClassId", "5");
        sent.put("description", "周六有课");
        sent.put("isTempSwitchClass", "1");
        sent.put("targetMoocClassId", "6");
        assertEquals(AESOperator.enc(sent), Backend.last("v1/mobile/swith_class/switch_mooc_class.mo").getRequestUrl().queryParameter("params"));
        // After success the screen goes back to MainUI.
        assertEquals(MainUI.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changeClassRefusedShowsTheReasonAndStays() {
        // returnCode '1' marks a refusal, and returnMsg is the text the screen must show.
        backend.answer("v1/mobile/swith_class/switch_mooc_class.mo", "{'returnCode':'1','returnMsg':'目标班级已满'}");
        ApplyChangeClassBean.DataBean data = JsonUtil.parseJsonToBean("{\"classDate\":\"周六 9:00\",\"moocClassId\":\"5\","
                + "\"accordMoocClass\":[{\"moocClassId\":\"6\",\"name\":\"周日 9:00\"}]}", ApplyChangeClassBean.DataBean.class);
        AllowChageClassActivity activity = Robolectric.buildActivity(AllowChageClassActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllowChageClassActivity.class).putExtra("dataList", data)).setup().get();
        ((EditText) activity.findViewById(R.id.et_write_content)).setText("周六有课");
        activity.findViewById(R.id.btn_sure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        // Polling for either outcome lets the wait end whichever way the screen reacts; the two
        // assertions below then pick the refusal.
        assertTrue(Backend.until(() -> "目标班级已满".equals(ShadowToast.getTextOfLatestToast()) || activity.isFinishing()));
        assertEquals("目标班级已满", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void changeClassWithNoOtherClassStillOpens() {
        // No target classes at all; the screen must still open and show the current class.
        ApplyChangeClassBean.DataBean data = JsonUtil.parseJsonToBean("{\"classDate\":\"周六 9:00\",\"moocClassId\":\"5\",\"accordMoocClass\":[]}",
                ApplyChangeClassBean.DataBean.class);
        AllowChageClassActivity activity = Robolectric.buildActivity(AllowChageClassActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllowChageClassActivity.class).putExtra("dataList", data)).setup().get();
        // The current class label is built from classDate.
        assertTrue(((TextView) activity.findViewById(R.id.tv_current_classname)).getText().toString().contains("周六 9:00"));
    }

    @Test
    public void notifySettingTurnsChatNoticesOff() {
        MyCenterActivity center = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
        // The do-not-disturb row in the user center opens the notification settings.
        center.findViewById(R.id.ll_mian_darao).performClick();
        Intent intent = shadowOf(center).getNextStartedActivity();
        assertEquals(MessageNotifySettingActivity.class.getName(), intent.getComponent().getClassName());
        MessageNotifySettingActivity activity = Robolectric.buildActivity(MessageNotifySettingActivity.class, intent).setup().get();
        CheckBox notify = activity.findViewById(R.id.cb_notify);
        // Notifications start switched on.
        assertTrue(notify.isChecked());
        notify.performClick();
        // isNotifyOn reads the stored setting, so this checks that the click was persisted and not
        // just drawn.
        assertFalse(MessageNotifySettingActivity.isNotifyOn(activity));
    }

    @Test
    public void timChatReportsTheUnsentMessage() {
        // navToChat starts the chat from the application context, so the Intent is read from the
        // application's shadow rather than an activity's.
        ChatActivity.navToChat(RuntimeEnvironment.getApplication(), "t100", TIMConversationType.C2C, "王老师", "9");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // The title comes from the name passed to navToChat.
        assertEquals("王老师", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_message)).setText("老师好");
        activity.findViewById(R.id.tv_send_message).performClick();
        // Sending posts work to the main looper; the refusal then arrives asynchronously, hence
        // the wait below.
        shadowOf(Looper.getMainLooper()).idle();
        // the IM log-in never succeeds here (no server), so the SDK refuses the message and the screen says so
        assertTrue(Backend.until(() -> "发送失败：user not logged in".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void orderServiceChatShowsTheMessageAndReportsItUnsent() {
        // the order screen the order list opens; its top-right 客服 opens the Easemob chat with the support account
        OrderAddress order = Robolectric.buildActivity(OrderAddress.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderAddress.class).putExtra("orderSn", "A100")).setup().get();
        order.findViewById(R.id.top_right).performClick();
        com.hyphenate.chatuidemo.ui.ChatActivity activity = Robolectric.buildActivity(com.hyphenate.chatuidemo.ui.ChatActivity.class,
                shadowOf(order).getNextStartedActivity()).setup().get();
        // The order screen opens the chat with the support account as its peer, shown as the
        // title.
        assertEquals("support_agent_demo", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        ListView list = activity.findViewById(R.id.lv_messages);
        assertEquals(0, list.getCount());
        activity.findViewById(R.id.tv_send_message).performClick();
        // A tap with an empty box adds no row.
        assertEquals(0, list.getCount());
        ((EditText) activity.findViewById(R.id.et_message)).setText("什么时候发货？");
        activity.findViewById(R.id.tv_send_message).performClick();
        // Each adapter item is the row's display string, here just the text.
        assertEquals("什么时候发货？", list.getAdapter().getItem(0));
        // no Easemob log-in succeeds here, so the message is reported unsent
        assertTrue(Backend.until(() -> "发送失败：User is not logged in".equals(ShadowToast.getTextOfLatestToast())));
        // the conversation keeps it: the chat opened again lists it with its sender
        order.findViewById(R.id.top_right).performClick();
        // A fresh chat screen with its own adapter, so the single row must come from the stored
        // conversation, not from the first screen.
        ListView again = Robolectric.buildActivity(com.hyphenate.chatuidemo.ui.ChatActivity.class,
                shadowOf(order).getNextStartedActivity()).setup().get().findViewById(R.id.lv_messages);
        assertEquals(1, again.getCount());
        // sender, then text; no one is signed in, so the sender is empty
        assertEquals("：什么时候发货？", again.getAdapter().getItem(0));
    }

    @Test
    public void noTroubleTurnsChatNoticesOff() {
        MsgNoTroubleActivity activity = Robolectric.buildActivity(MsgNoTroubleActivity.class).setup().get();
        activity.findViewById(R.id.relative_darao_on).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.choice_miandarao_on).getVisibility());
        assertFalse(StoreUtils.getIschecked(activity, "isKaiqimiandarao"));
        // The read defaults to true, so the assertion passes only if false was actually written to
        // saveInfo.
        assertFalse(activity.getSharedPreferences("saveInfo", 0).getBoolean("shared_key_setting_notification", true));
    }

    @Test
    public void systemMessagesShowTheEmptyPage() {
        // the Intent the Easemob conversation list builds for its system-message row
        com.zalletra.main.MyMessageActivity activity = Robolectric.buildActivity(com.zalletra.main.MyMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.zalletra.main.MyMessageActivity.class).putExtra("username", "admin")).setup().get();
        // Lets the screen finish loading its messages before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // no system message has reached this device: the list is empty, and 清空 empties it again
        assertEquals(0, ((ListView) activity.findViewById(R.id.listView)).getCount());
        // With no messages, the empty-page view and its "暂无消息" text are shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rela_nodate).getVisibility());
        assertEquals("暂无消息", ((TextView) activity.findViewById(R.id.tv_no_msg)).getText().toString());
        activity.findViewById(R.id.main_top_right).performClick();
        // Clearing an already empty list leaves it empty; idling runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ListView) activity.findViewById(R.id.listView)).getCount());
    }
}
