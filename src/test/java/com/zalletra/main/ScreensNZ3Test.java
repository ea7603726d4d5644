/*
 * Tests unfinished-job lists, chapter pages, order confirmation and its book list, registration,
 * phone binding, and the profile's steps. Each test registers JSON answers on the Backend rule,
 * builds the screen with Robolectric, acts on its views or callbacks, and checks the started
 * activity, stored properties, toasts or requests recorded by the Backend. Profile steps are
 * started from the real profile page through fromProfile, so each step gets the intent the profile
 * sends. When a failure is the expected outcome, the tests wait for a loading dialog to close or
 * the main looper to idle, then check that nothing changed.
 */
package com.zalletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalletra.beanNew.ResDingdanDetailBean;
import com.zalletra.main.corrrctJob.activity.SubmitJobActivity;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.StoreUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Main-root screens N-Z (3): unfinished jobs, chapter pages, order books, registration, profile steps. */
@RunWith(RobolectricTestRunner.class)
public class ScreensNZ3Test {

    /**
     * Every test registers its endpoint answers on this rule instance and reads back the requests
     * it recorded.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Before each test, member number 1001 and token t1 are stored, so screens that need a
     * signed-in member find both.
     */
    @Before
    public void setUp() throws Exception {
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "token", "t1");
    }

    /**
     * Peeking leaves the started intent in place, so repeated calls see the same one; it returns
     * null when nothing was started, which the assertNull checks rely on.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The older unfinished-job list (nothing starts it): lists the jobs, opens one's submission, ignores another. */
    @Test
    public void oldUnfinishedJobsListOpenAndIgnore() {
        // The first job has an introduction, so its row reads "第一课 : 读"; the second job, id 8, is
        // the one to be ignored, and its ignore answer succeeds.
        backend.answer("/mobile/mywork/v2/get_unfinished_job.htm", "{'returnCode':0,'data':[{'title':'第一课','introduction':'读',"
                + "'productChapterId':'31','productJobId':7,'startDate':'2024-05-01'},{'title':'第二课','productChapterId':'32','productJobId':8}]}")
                .answer("mobile/mywork/v2/ignore_unfinished_jobs.htm", "{'returnCode':0}");
        NoSubmitActivity activity = Robolectric.buildActivity(NoSubmitActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        // A row built with a null convertView is a fresh view from the adapter, yet its click
        // listeners still act on the activity.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("第一课 : 读", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        row.findViewById(R.id.tv_submit).performClick();
        // Unlike next, getNextStartedActivity consumes the intent.
        Intent way = shadowOf(activity).getNextStartedActivity();
        assertEquals(WayActivity.class.getName(), way.getComponent().getClassName());
        assertEquals("31", way.getStringExtra("chaptersid"));
        list.getAdapter().getView(1, null, list).findViewById(R.id.tv_of).performClick();
        // The ignore request is sent in the background, so the test waits until it is recorded
        // before reading its path.
        assertTrue(Backend.until(() -> Backend.last("mobile/mywork/v2/ignore_unfinished_jobs.htm") != null));
        assertTrue(Backend.last("mobile/mywork/v2/ignore_unfinished_jobs.htm").getPath().contains("productJobId=8"));
        // After a successful ignore of job 8 the list drops from 2 entries to 1.
        assertTrue(Backend.until(() -> list.getAdapter().getCount() == 1));
    }

    /** The older unfinished-job list: a next page that comes back as the error body adds nothing, instead of the last page again. */
    @Test
    public void oldUnfinishedJobsErrorPageAddsNoDuplicates() {
        // The first page loads with two jobs before the answer is swapped for an error body.
        backend.answer("/mobile/mywork/v2/get_unfinished_job.htm", "{'returnCode':0,'data':[{'title':'第一课','productChapterId':'31','productJobId':7,"
                + "'startDate':'2024-05-01'},{'title':'第二课','productChapterId':'32','productJobId':8,'startDate':'2024-05-02'}]}");
        NoSubmitActivity activity = Robolectric.buildActivity(NoSubmitActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        // Registering the same path again gives the next-page request the error body, which this
        // test relies on.
        backend.answer("/mobile/mywork/v2/get_unfinished_job.htm", "{'error':-1}");
        // Calling onFooterRefresh with a null view asks for the next page directly, without a pull
        // gesture.
        activity.onFooterRefresh(null);
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // An unchanged count can't show that the request has finished, so the test waits for the
        // loading dialog to close first.
        assertTrue(Backend.until(() -> !loading.isShowing()));
        assertEquals(2, list.getAdapter().getCount());
    }

    /** The older unfinished-job list: an ignore the server doesn't take leaves the job listed. */
    @Test
    public void oldUnfinishedJobsFailedIgnoreKeepsTheJob() {
        // No answer is registered for the ignore endpoint here, which is the refused case this
        // test covers.
        backend.answer("/mobile/mywork/v2/get_unfinished_job.htm", "{'returnCode':0,'data':[{'title':'第一课','productChapterId':'31','productJobId':7},"
                + "{'title':'第二课','productChapterId':'32','productJobId':8}]}");
        NoSubmitActivity activity = Robolectric.buildActivity(NoSubmitActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        list.getAdapter().getView(1, null, list).findViewById(R.id.tv_of).performClick();
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(Backend.until(() -> !loading.isShowing()));
        // The ignored job stays, so the count is still 2.
        assertEquals(2, list.getAdapter().getCount());
    }

    /** Works (from the side menu): the unfinished page lists the jobs and a no-time course opens its chapter; the tab shows the submitted page. */
    @Test
    public void worksListUnfinishedJobsAndOpenAChapter() {
        // courseType '4' should lead to the no-time chapter page, with chapter id 55 passed on as
        // moocChaptersid.
        backend.answer("v1/mobile/works_set/query/get_unfinished_job.mo", "{'returnCode':'0','data':[{'moocClassChaptersId':'55',"
                + "'courseType':'4','productChapterTitle':'荷塘月色','introduction':'朗读','startDate':'2024-05-01','isSubmitAudioJob':'0'}]}");
        NooSubmitActivity activity = Robolectric.buildActivity(NooSubmitActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        ListView list = activity.findViewById(R.id.list_view);
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_qing).performClick();
        Intent chapter = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlanDetailNoTimeActivity.class.getName(), chapter.getComponent().getClassName());
        assertEquals("55", chapter.getStringExtra("moocChaptersid"));
        // The right tab turns the pager to page index 1, the submitted page.
        activity.findViewById(R.id.rb_right).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    /**
     * Shared chapter extras; memberId 1001 matches the member number stored in setUp.
     */
    private static Intent chapter(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("zuopintype", "0").putExtra("memberId", "1001")
                .putExtra("moocChaptersid", "55").putExtra("isSubmitAudioJob", "0");
    }

    /** Chapter page (from an unfinished job): shows the job and the task button opens the submission. */
    @Test
    public void chapterShowsTheJobAndOpensItsSubmission() {
        // isDiscuss '0' should hide the forum button; the single video entry has empty image and
        // id fields.
        backend.answer("v3/product_course/product_chapter_detail.mo", "{'returnCode':'0','data':{'courseTitle':'唐诗','productId':'9',"
                + "'jobTitle':'背诵静夜思','isJob':'1','isDiscuss':'0','isShowClock':'0','chaptersFileVideoList':[{'imgUrl':'','VID':''}]}}");
        PlanDetailActivity activity = Robolectric.buildActivity(PlanDetailActivity.class, chapter(PlanDetailActivity.class)).setup().get();
        TextView job = activity.findViewById(R.id.tv_classname);
        assertTrue(Backend.until(() -> "背诵静夜思".equals(job.getText().toString())));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_luntan).getVisibility());
        // Before starting the submission, the task button stores the chapter id and job title,
        // which the checks read back from the store.
        activity.findViewById(R.id.btn_renwu).performClick();
        assertEquals(SubmitJobActivity.class.getName(), next(activity));
        assertEquals("55", StoreUtils.getProperty(activity, "submit_job_key_chaptersid_save"));
        assertEquals("背诵静夜思", StoreUtils.getProperty(activity, "submit_job_key_jobname_save"));
    }

    /** No-time chapter page (from an unfinished job): shows the chapter and the work button opens the way to hand it in. */
    @Test
    public void noTimeChapterShowsTheChapterAndOpensTheWayIn() {
        // The answer's moocChapterId 66 differs from the 55 in the extras, so the way-in intent
        // carrying 66 shows the id comes from the answer.
        backend.answer("v2/product_course/nolimit_product_chapter_detail.mo", "{'returnCode':'0','data':{'courseTitle':'散文',"
                + "'productChapterTitle':'荷塘月色','moocChapterId':'66','chaptersFileVideoList':[]}}");
        PlanDetailNoTimeActivity activity = Robolectric.buildActivity(PlanDetailNoTimeActivity.class,
                chapter(PlanDetailNoTimeActivity.class)).setup().get();
        TextView title = activity.findViewById(R.id.tv_classname);
        assertTrue(Backend.until(() -> "荷塘月色".equals(title.getText().toString())));
        activity.findViewById(R.id.rel_zuopin).performClick();
        Intent way = shadowOf(activity).getNextStartedActivity();
        assertEquals(WayActivity.class.getName(), way.getComponent().getClassName());
        assertEquals("66", way.getStringExtra("chaptersid"));
    }

    /** Chapter page (from an unfinished job) of a chapter without videos: the job shows and the player stays hidden. */
    @Test
    public void chapterWithoutVideosHidesThePlayer() {
        backend.answer("v3/product_course/product_chapter_detail.mo", "{'returnCode':'0','data':{'courseTitle':'唐诗','productId':'9',"
                + "'jobTitle':'背诵静夜思','isJob':'1','isDiscuss':'0','isShowClock':'0','chaptersFileVideoList':[]}}");
        PlanDetailActivity activity = Robolectric.buildActivity(PlanDetailActivity.class, chapter(PlanDetailActivity.class)).setup().get();
        TextView job = activity.findViewById(R.id.tv_classname);
        assertTrue(Backend.until(() -> "背诵静夜思".equals(job.getText().toString())));
        // With an empty video list the player is set INVISIBLE once the answer is handled, so this
        // is polled; the play count is GONE.
        assertTrue(Backend.until(() -> activity.findViewById(R.id.videoview).getVisibility() == View.INVISIBLE));
        assertEquals(View.GONE, activity.findViewById(R.id.video_frequency).getVisibility());
    }

    /** No-time chapter page (from an unfinished job) before its detail came: a download deleted elsewhere and a tap on the work button change nothing. */
    @Test
    public void noTimeChapterIgnoresADeleteAndTheWorkButtonBeforeItsDetail() {
        // No answer is registered for the chapter detail, so the page never receives its data.
        PlanDetailNoTimeActivity activity = Robolectric.buildActivity(PlanDetailNoTimeActivity.class,
                chapter(PlanDetailNoTimeActivity.class)).setup().get();
        // The request is recorded first, then the looper is idled so work posted by setup has run
        // before the broadcast.
        assertTrue(Backend.until(() -> Backend.last("v2/product_course/nolimit_product_chapter_detail.mo") != null));
        shadowOf(Looper.getMainLooper()).idle();
        // The "DownLoadDelete" broadcast arrives while the detail is still missing.
        activity.sendBroadcast(new Intent("DownLoadDelete"));
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.rel_zuopin).performClick();
        // Neither the broadcast nor the tap starts a screen or finishes the page.
        assertNull(next(activity));
        assertFalse(activity.isFinishing());
    }

    /** Order books (from the order confirmation's book preview): lists the order's books. */
    @Test
    public void orderBooksListTheOrdersBooks() {
        // The quotes are swapped to double quotes before parsing; the order has two items for the
        // book list.
        ResDingdanDetailBean order = JsonUtil.parseJsonToBean(("{'returnCode':'0','data':{'orderSn':'S1','orderAmount':'9.90',"
                + "'productName':'书包','orderItemList':[{'productName':'小王子'},{'productName':'草房子'}]}}").replace('\'', '"'),
                ResDingdanDetailBean.class);
        ComfirmOrderActivtiySecond confirm = Robolectric.buildActivity(ComfirmOrderActivtiySecond.class,
                new Intent(RuntimeEnvironment.getApplication(), ComfirmOrderActivtiySecond.class).putExtra("dingdanBean", order.getData()))
                .setup().get();
        // The intent started by the book preview is the one used to build the book list, so it
        // gets the confirmation's own extras.
        confirm.findViewById(R.id.ll_more_book).performClick();
        Intent intent = shadowOf(confirm).getNextStartedActivity();
        OrderBookListActivity activity = Robolectric.buildActivity(OrderBookListActivity.class, intent).setup().get();
        assertEquals("书单列表", ((TextView) activity.findViewById(R.id.main_top_title)).getText().toString());
        RecyclerView recy = activity.findViewById(R.id.recy);
        // The books come from the intent, so the count is read without waiting.
        assertEquals(2, recy.getAdapter().getItemCount());
        activity.findViewById(R.id.main_top_left).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Order confirmation, back from the voucher list: the total keeps its ¥ with a voucher chosen and with none. */
    @Test
    public void orderTotalKeepsItsCurrencyAfterTheVoucherChoice() {
        // The order totals 9.90 and has no items.
        ResDingdanDetailBean order = JsonUtil.parseJsonToBean("{'returnCode':'0','data':{'orderSn':'S1','orderAmount':'9.90','orderItemList':[]}}"
                .replace('\'', '"'), ResDingdanDetailBean.class);
        ComfirmOrderActivtiySecond confirm = Robolectric.buildActivity(ComfirmOrderActivtiySecond.class,
                new Intent(RuntimeEnvironment.getApplication(), ComfirmOrderActivtiySecond.class).putExtra("dingdanBean", order.getData()))
                .setup().get();
        TextView total = confirm.findViewById(R.id.tv_allmoney);
        // Request code 56 with RESULT_OK and voucherAmount 2 gives 9.90 - 2 = 7.90, shown as
        // "¥7.90".
        shadowOf(confirm).callOnActivityResult(56, Activity.RESULT_OK,
                new Intent().putExtra("voucher", "V1").putExtra("voucherName", "满减券").putExtra("voucherAmount", "2"));
        assertEquals("¥7.90", total.getText().toString());
        // A cancelled result with no data brings the total back to "¥9.90".
        shadowOf(confirm).callOnActivityResult(56, Activity.RESULT_CANCELED, null);
        assertEquals("¥9.90", total.getText().toString());
    }

    /** Registration (nothing starts it): asks for an identity first, then registers and opens the main screen. */
    @Test
    public void registrationAsksForAnIdentityThenRegisters() {
        // The answer gives member id 2002, which should replace the 1001 stored in setUp.
        backend.answer("v3/app/register.mo", "{'returnCode':'0','data':{'token':'t9','memberInfo':{'memberId':'2002','imPwd':'',"
                + "'nickName':'小明','phone':'13800000000'}}}");
        ParentRegActivity activity = Robolectric.buildActivity(ParentRegActivity.class).setup().get();
        // The first tap comes before any identity is chosen; idling the looper lets the toast
        // show.
        activity.findViewById(R.id._btn_parentreg_reg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.format_select_shenfen), ShadowToast.getTextOfLatestToast());
        // Tapping img_head2 chooses an identity, so the second tap can go on to register.
        activity.findViewById(R.id.img_head2).performClick();
        ((EditText) activity.findViewById(R.id._edt_parentreg_mobile)).setText("13800000000");
        ((EditText) activity.findViewById(R.id._edt_parentreg_pwd1)).setText("abc123");
        ((EditText) activity.findViewById(R.id._edt_parentreg_otp)).setText("123456");
        ((android.widget.CheckBox) activity.findViewById(R.id._chb_parentreg_agree)).setChecked(true);
        activity.findViewById(R.id._btn_parentreg_reg).performClick();
        assertTrue(Backend.until(() -> next(activity) != null));
        assertEquals(MainUI.class.getName(), next(activity));
        // A successful registration stores the new member number under KEY_REG_NUMBER.
        assertEquals("2002", StoreUtils.getProperty(activity, "KEY_REG_NUMBER"));
        // Registration sends its fields in a params query argument.
        assertTrue(Backend.last("v3/app/register.mo").getPath().contains("params="));
    }

    /** Registration for a given user: an empty answer to the code request leaves the code button usable; a refused registration stays on the form with the reason. */
    @Test
    public void registrationForAUserRecoversFromAnEmptyCodeAnswerAndARefusal() {
        // An empty body for the code request and a returnCode '5' refusal are the two failures
        // under test.
        backend.answer("v1/app/getValidate.mo", "")
                .answer("v3/app/register.mo", "{'returnCode':'5','returnMsg':'验证码错误'}");
        ParentRegActivity activity = Robolectric.buildActivity(ParentRegActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ParentRegActivity.class).putExtra("userName", "2002")).setup().get();
        View code = activity.findViewById(R.id._btn_parentreg_otp);
        ((EditText) activity.findViewById(R.id._edt_parentreg_mobile)).setText("13800000000");
        code.performClick();
        // The button is polled until the code request is recorded and the button is enabled again.
        assertTrue(Backend.until(() -> Backend.last("v1/app/getValidate.mo") != null && code.isEnabled()));
        activity.findViewById(R.id.img_head2).performClick();
        ((EditText) activity.findViewById(R.id._edt_parentreg_pwd1)).setText("abc123");
        ((EditText) activity.findViewById(R.id._edt_parentreg_otp)).setText("123456");
        ((android.widget.CheckBox) activity.findViewById(R.id._chb_parentreg_agree)).setChecked(true);
        activity.findViewById(R.id._btn_parentreg_reg).performClick();
        // The refusal's returnMsg is shown as a toast, and no screen is started.
        assertTrue(Backend.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(next(activity));
    }

    /** Phone binding: when saving fails, the waiting dialog closes and the form can be used again. */
    @Test
    public void phoneBindingFailureClosesTheWaitingDialog() {
        // No answer is registered for saving here, so the save fails; the test expects the "服务异常"
        // toast and a closed dialog.
        PerfectActivity03 activity = Robolectric.buildActivity(PerfectActivity03.class).setup().get();
        ((EditText) activity.findViewById(R.id._edt_parentreg_mobile)).setText("13800000000");
        ((EditText) activity.findViewById(R.id._edt_parentreg_pwd1)).setText("abc123");
        ((EditText) activity.findViewById(R.id._edt_parentreg_otp)).setText("123456");
        activity.findViewById(R.id.btn_yes).performClick();
        assertTrue(Backend.until(() -> "服务异常".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /** Phone binding (from a course page): an empty number is refused, then the number is saved. */
    @Test
    public void phoneBindingChecksTheNumberThenSavesIt() {
        backend.answer("v1/app/modifyMemberInfo.mo", "{'returnCode':'0'}");
        PerfectActivity03 activity = Robolectric.buildActivity(PerfectActivity03.class).setup().get();
        EditText mobile = activity.findViewById(R.id._edt_parentreg_mobile);
        // An empty number puts an error on the mobile field instead of sending anything.
        activity.findViewById(R.id.btn_yes).performClick();
        assertEquals(activity.getString(R.string.format_error_mobile), mobile.getError().toString());
        mobile.setText("13800000000");
        ((EditText) activity.findViewById(R.id._edt_parentreg_pwd1)).setText("abc123");
        ((EditText) activity.findViewById(R.id._edt_parentreg_otp)).setText("123456");
        activity.findViewById(R.id.btn_yes).performClick();
        // A successful save finishes the step, stores the number under "phone" and sends it in the
        // request body.
        assertTrue(Backend.until(activity::isFinishing));
        assertEquals("13800000000", StoreUtils.getProperty(activity, "phone"));
        assertTrue(Backend.last("v1/app/modifyMemberInfo.mo").getBody().readUtf8().contains("13800000000"));
    }

    /** Opens a profile step from the profile page's entry, as the page does (for a result). */
    private static <T extends Activity> T fromProfile(ModifyDataActivity profile, int entry, Class<T> screen) {
        // The profile starts the step for a result; the step is built from that same intent, so it
        // sees what the profile sends.
        profile.findViewById(entry).performClick();
        ShadowActivity.IntentForResult started = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started.intent).setup().get();
    }

    /** The profile page; its sign-in account rows take taps once the bound accounts are known. */
    private ModifyDataActivity profile() {
        // The bound-accounts query answers with an empty list; the account rows get their click
        // listeners only once this is handled, hence the wait on the WeChat row.
        backend.answer("zalletra-passport-service/user/tp/queryTP", "{'code':'0','data':[]}");
        ModifyDataActivity profile = Robolectric.buildActivity(ModifyDataActivity.class).setup().get();
        assertTrue(Backend.until(() -> profile.findViewById(R.id.ll_my_wechat).hasOnClickListeners()));
        return profile;
    }

    /** Identity step (from the profile): the chosen identity is saved and the profile shows it. */
    @Test
    public void identityStepSavesTheChosenIdentity() {
        backend.answer("v1/app/modifyMemberInfo.mo", "{'returnCode':'0'}");
        ModifyDataActivity profile = profile();
        PerfectActivity07 activity = fromProfile(profile, R.id.ll_my_type, PerfectActivity07.class);
        // Choosing the parent identity saves memberType, stores type "2", and finishes the step.
        activity.findViewById(R.id.parent).performClick();
        assertTrue(Backend.until(activity::isFinishing));
        assertTrue(Backend.last("v1/app/modifyMemberInfo.mo").getBody().readUtf8().contains("memberType"));
        assertEquals("2", StoreUtils.getProperty(activity, "type"));
        ShadowActivity shadow = shadowOf(activity);
        // receiveResult hands the step's result code and intent back to the profile, as a return
        // from the step would, so the profile can show "家长".
        shadowOf(profile).receiveResult(activity.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        assertEquals("家长", ((TextView) profile.findViewById(R.id.tv_my_type)).getText().toString());
    }

    /** E-mail step (from the profile): a wrong address is refused, a right one is saved and handed back. */
    @Test
    public void emailStepChecksTheAddressThenSavesIt() {
        backend.answer("v1/app/modifyMemberInfo.mo", "{'returnCode':'0'}");
        PerfectActivity10 activity = fromProfile(profile(), R.id.ll_my_email, PerfectActivity10.class);
        EditText email = activity.findViewById(R.id.et_emit);
        // An empty address is refused with a field error, and no save request is recorded.
        activity.findViewById(R.id.btn_click).performClick();
        assertEquals("请填写正确的邮箱", email.getError().toString());
        assertNull(Backend.last("v1/app/modifyMemberInfo.mo"));
        email.setText("kid@example.com");
        activity.findViewById(R.id.btn_click).performClick();
        assertTrue(Backend.until(activity::isFinishing));
        assertEquals("kid@example.com", StoreUtils.getProperty(activity, "email"));
        // The result extra key "eamil" is read as the step writes it.
        assertEquals("kid@example.com", shadowOf(activity).getResultIntent().getStringExtra("eamil"));
    }

    /** WeChat step (from the profile): WeChat can't sign in here, so nothing is bound and the step stays open. */
    @Test
    public void weChatStepBindsNothingWithoutWeChat() {
        PerfectActivity05 activity = fromProfile(profile(), R.id.ll_my_wechat, PerfectActivity05.class);
        // The looper is idled so the sign-in attempt runs; without the WeChat app nothing is bound
        // and the step stays open.
        activity.findViewById(R.id.btn_wechat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Backend.last("v2/app/tp/TPbind.mo"));
        assertFalse(activity.isFinishing());
    }

    /** QQ step (from the profile): QQ can't sign in here, so nothing is bound and the step stays open. */
    @Test
    public void qqStepBindsNothingWithoutQq() {
        PerfectActivity06 activity = fromProfile(profile(), R.id.ll_my_qq, PerfectActivity06.class);
        // As with WeChat: after the idle there is no bind request and the step is still open.
        activity.findViewById(R.id.btn_qq).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Backend.last("v2/app/tp/TPbind.mo"));
        assertFalse(activity.isFinishing());
    }

    /** Weibo step (from the profile): the sign-in fails here and the step says so. */
    @Test
    public void weiboStepReportsTheFailedSignIn() {
        PerfectActivity09 activity = fromProfile(profile(), R.id.ll_my_sinaWeibo, PerfectActivity09.class);
        // The sign-in error comes back on the main looper, so it is idled before the auth_error
        // toast is checked.
        activity.findViewById(R.id.btn_sinaWeibo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.auth_error), ShadowToast.getTextOfLatestToast());
        assertNull(Backend.last("v2/app/tp/TPbind.mo"));
    }

    /** The perspective-crop sample (nothing starts it): "next" without a picked picture is refused with the app's message. */
    @Test
    public void printScreenRefusesNextWithoutAFrame() {
        PrintScreenTestActivity activity = Robolectric.buildActivity(PrintScreenTestActivity.class).setup().get();
        // "next" with no picture picked shows the "选取出错，重新选取" toast.
        activity.findViewById(R.id.tvNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("选取出错，重新选取", ShadowToast.getTextOfLatestToast());
    }

    /** The perspective-crop sample: a picked picture gets its frame on the overlay (here, found no edges, the picture's corners). */
    @Test
    public void printScreenFramesThePickedPicture() throws Exception {
        // A blank 300x200 PNG in the cache folder is the picture to frame.
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "page.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(300, 200, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        PrintScreenTestActivity activity = Robolectric.buildActivity(PrintScreenTestActivity.class).setup().get();
        cn.finalteam.galleryfinal.model.PhotoInfo photo = new cn.finalteam.galleryfinal.model.PhotoInfo();
        // The path is written straight into the photoPath field of the photo info.
        org.robolectric.util.ReflectionHelpers.setField(photo, "photoPath", file.getPath());
        // The picture is handed to the activity's gallery result callback directly, with code
        // 1001.
        activity.mOnHanlderResultCallback.onHanlderSuccess(1001, java.util.Collections.singletonList(photo));
        // The frame is compared with the bitmap the view shows, not the 300x200 file, since the
        // shown bitmap's size is what the overlay uses.
        android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable)
                ((android.widget.ImageView) activity.findViewById(R.id.sourceImageView)).getDrawable()).getBitmap();
        java.util.Map<Integer, android.graphics.PointF> frame =
                ((com.zalletra.printScreenView.PolygonView) activity.findViewById(R.id.polygonView)).getPoints();
        // With no edges found in a blank picture, the four points are the picture's corners; point
        // 3 is the corner at the shown width and height.
        assertEquals(4, frame.size());
        assertEquals(new android.graphics.PointF(shown.getWidth(), shown.getHeight()), frame.get(3));
    }
}
