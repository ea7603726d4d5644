/*
 * Robolectric tests that build screens of the main package from Intents, click their views and
 * check the toasts, started Intents, dialogs and view texts that result. Server calls are answered
 * by the Backend rule with canned JSON registered per endpoint path, and asynchronous results are
 * awaited with Backend.until rather than asserted at once. State shared between tests lives in the
 * PicController singleton's stored picture lists and in StoreUtils properties, so tests that use
 * them set or clear them before and after. Started activities are not launched; each test reads
 * the recorded Intent and, where needed, builds the next screen from it.
 */
package com.zalletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalletra.beanNew.ResTemplateModListBean;
import com.zalletra.controller.PicController;
import com.zalletra.main.corrrctJob.activity.SubmitJobActivity;
import com.zalletra.main.loginAndRegset.RegestActivity;
import com.zalletra.main.yearCardCourse.activity.RCBookJobPlanActivity;
import com.zalletra.utils.StoreUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Main-root screens N-Z, fourth part: agreement, picture and job submission, reading statistics, test pages. */
@RunWith(RobolectricTestRunner.class)
public class ScreensNZ4Test {

    /**
     * Endpoint both picture-submission tests answer with credentials and then wait on, so the
     * screen has made that request before its submit button is tapped.
     */
    private static final String OSS_KEY = "v2/mobile/works_set/get/app_oss_access_authority.mo";

    /**
     * Holds the canned answers and recorded requests for the current test; each test registers
     * only the endpoints it needs.
     */
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() throws Exception {
        // Stored before every test so screens that read this property find a value.
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
    }

    /** The app posts its toasts to the main thread. */
    private static String toast() {
        // Toasts posted to the main looper are only shown once its queue runs; without idle() the
        // latest toast could still be an earlier one or null.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Gives each call a distinct, existing file path; deleteOnExit removes the file when the JVM
     * exits.
     */
    private static String picture() throws Exception {
        File file = File.createTempFile("job", ".png");
        file.deleteOnExit();
        return file.getPath();
    }

    @Test
    public void registrationAgreementOpensFromTheFormAndCloses() {
        // setup() runs create, start and resume, so the form's views exist and respond to clicks.
        RegestActivity reg = Robolectric.buildActivity(RegestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegestActivity.class).putExtra("type", 1)).setup().get();
        reg.findViewById(R.id._txv_parreg_proto).performClick();
        // The agreement link only records its Intent; the agreement screen is built from that same
        // Intent below so its extras carry over.
        Intent next = shadowOf(reg).getNextStartedActivity();
        assertEquals(RegProtoActivity.class.getName(), next.getComponent().getClassName());
        RegProtoActivity proto = Robolectric.buildActivity(RegProtoActivity.class, next).setup().get();
        assertEquals("用户协议", ((TextView) proto.findViewById(R.id.main_top_title)).getText().toString());
        // The top-left view acts as back and must finish the agreement screen.
        proto.findViewById(R.id.main_top_left).performClick();
        assertTrue(proto.isFinishing());
    }

    @Test
    public void pictureSubmissionAsksForAPictureThenForADescription() throws Exception {
        backend.answer(OSS_KEY, "{'returnCode':'0','data':{'accessKeyId':'ak','accessKeySecret':'sk','securityToken':'t','expiration':'e'}}");
        // The singleton keeps pictures between tests, so the list is emptied for the first click
        // to see no picture.
        PicController.getInstance().clearStoredPicList();
        SubmitActivity activity = Robolectric.buildActivity(SubmitActivity.class).setup().get();
        // Waits for the credentials request before tapping submit.
        assertTrue(Backend.until(() -> Backend.last(OSS_KEY) != null));
        activity.findViewById(R.id.main_tv_right).performClick();
        assertEquals("请添加图片", toast());

        // With one stored picture the second tap passes the picture check; the description panel
        // may appear asynchronously, hence the wait.
        PicController.getInstance().storePicPath(picture());
        activity.findViewById(R.id.main_tv_right).performClick();
        View describe = activity.findViewById(R.id.rel_addmiaoshu);
        assertTrue(Backend.until(() -> describe.getVisibility() == View.VISIBLE));
        // The description is still empty, so finishing is refused with a toast.
        activity.findViewById(R.id.wangcheng).performClick();
        assertEquals("请添加描述信息", toast());
        // Empties the shared list again so later tests start without this picture.
        PicController.getInstance().clearStoredPicList();
    }

    @Test
    public void testPageCountsTheStarTaps() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        // Two taps are expected to yield a toast of "//2", the count after the second tap.
        activity.findViewById(R.id.btnStar).performClick();
        activity.findViewById(R.id.btnStar).performClick();
        assertEquals("//2", toast());
    }

    @Test
    public void pictureChooserPassesThePickedPictureAndDescriptionsOn() {
        // A single description that must reach the next screen unchanged.
        ArrayList<String> depict = new ArrayList<>(Arrays.asList("第一张"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WayActivity_Tow.class).putStringArrayListExtra("depict", depict);
        WayActivity_Tow activity = Robolectric.buildActivity(WayActivity_Tow.class, intent).setup().get();
        activity.findViewById(R.id.tv_xiangce).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // receiveResult delivers the pick result to the screen; from the file Uri the expected
        // "pic_path" is its path, "/sdcard/a.png", without the scheme.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("/sdcard/a.png"))));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CalibratePicActivity_Tow.class.getName(), next.getComponent().getClassName());
        assertEquals("/sdcard/a.png", next.getStringExtra("pic_path"));
        assertEquals(depict, next.getStringArrayListExtra("depict"));
    }

    @Test
    public void showTemplateAsksForATitleThenUploadsAndOpensTheShows() throws Exception {
        backend.answer("v1/app/show/saveWeiscene.mo", "{'returnCode':'0','data':{'ws':{'wsId':'9','title':'春天'}}}");
        // The show flow uses the second picture list, separate from the one the job screens use;
        // it is cleared and given one picture.
        PicController.getInstance().clearStoredPicListTwo();
        PicController.getInstance().storePicPathTwo(picture());
        // Two templates parsed into the bean, which is then passed whole as an Intent extra.
        ResTemplateModListBean templates = new Gson().fromJson(
                "{'data':{'modList':[{'modId':'3','modUrl':'mod/3.html'},{'modId':'4','modUrl':'mod/4.html'}]}}", ResTemplateModListBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebClassActivity.class)
                .putStringArrayListExtra("depict", new ArrayList<>(Arrays.asList("花开了"))).putExtra("templateActivityBean", templates);
        WebClassActivity activity = Robolectric.buildActivity(WebClassActivity.class, intent).setup().get();
        // The top-right view reveals the title panel synchronously, so visibility is checked
        // without waiting.
        activity.findViewById(R.id.main_tv_right).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_addtitle).getVisibility());
        // An empty title is refused with a toast before anything is uploaded.
        activity.findViewById(R.id.wangcheng).performClick();
        assertEquals("请添加标题", toast());

        ((EditText) activity.findViewById(R.id.edt_addtitle)).setText("春天");
        activity.findViewById(R.id.wangcheng).performClick();
        // The show list screen is started straight from the click; the upload request is checked
        // only afterwards.
        assertEquals(MyShowActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Backend.until(() -> Backend.last("v1/app/show/saveWeiscene.mo") != null));
        String body = Backend.last("v1/app/show/saveWeiscene.mo").getBody().readUtf8();
        // The body is the failure message, so a failed check prints what was sent; it must carry
        // both the title and the description.
        assertTrue(body, body.contains("春天") && body.contains("花开了"));
        PicController.getInstance().clearStoredPicListTwo();
    }

    @Test
    public void correctionResultShowsTheJobAndAsksBeforeResubmitting() {
        // One record in the list but recordNum 2 in the Intent, so the dialog's count can be
        // traced to the extra.
        WriteSystemBTypeModifyActivity activity = correctionResult("[{'recordCorrectId':'5','index':'第1次'}]", 2);
        activity.findViewById(R.id.main_top_right).performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        // The hint reads "批改2次", matching recordNum 2 rather than the single record sent by the
        // server.
        assertTrue(Backend.shows(hint.getWindow().getDecorView(), "批改2次"));
        hint.findViewById(R.id.tv_ok).performClick();
        Intent submit = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubmitJobActivity.class.getName(), submit.getComponent().getClassName());
        // Confirming opens the job submission screen with the class id 31 passed under
        // KEY_CLASSID.
        assertEquals("31", submit.getStringExtra(SubmitJobActivity.KEY_CLASSID));
    }

    @Test
    public void courseReadingStatisticsShowTheRowsTheServerMarksShown() {
        // Only shareObj and videoPlayObj have isShow 1; praiseMyShareValue is -1, and the other
        // six objects have isShow 0.
        backend.answer("v2/read_statistics/read_statistics_detail.mo", "{'returnCode':'0','data':{'courseTitle':'小王子',"
                + "'shareObj':{'isShow':'1','shareNum':'4','sharePowerValue':'40','praiseMyShare':'2','praiseMyShareValue':'-1'},"
                + "'videoPlayObj':{'isShow':'1','finishedNum':'6','finishedPowerValue':'60','noFinishedNum':'1'},"
                + "'jobSubmitObj':{'isShow':'0'},'evaluationObj':{'isShow':'0'},'jobCorrectObj':{'isShow':'0'},"
                + "'jobPraiseObj':{'isShow':'0'},'jobCommentObj':{'isShow':'0'},'talkMsgObj':{'isShow':'0'}}}");
        // courseTotalValue comes from the Intent, not the server, and is what the energy count
        // shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YueliOneActiivty.class)
                .putExtra("productCourseId", "70").putExtra("courseTotalValue", "300").putExtra("moocClassId", "11");
        YueliOneActiivty activity = Robolectric.buildActivity(YueliOneActiivty.class, intent).setup().get();
        TextView book = activity.findViewById(R.id.tv_book_name);
        // The course title arriving marks that the response has been applied to the views.
        assertTrue(Backend.until(() -> "小王子".equals(book.getText().toString())));
        assertEquals("300", ((TextView) activity.findViewById(R.id.tv_energy_num)).getText().toString());
        // shareNum 4 becomes "共分享4次" and finishedNum 6 becomes "已学习6个".
        assertEquals("共分享4次", ((TextView) activity.findViewById(R.id.tv_all_share)).getText().toString());
        // With praiseMyShareValue at -1 the praise energy view is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_share_zan_energy).getVisibility());
        assertEquals("已学习6个", ((TextView) activity.findViewById(R.id.tv_video_finish)).getText().toString());
        // These views are expected hidden under the flags in the answer above.
        assertEquals(View.GONE, activity.findViewById(R.id.rel_send).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.view_video).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.linear_tt_talk).getVisibility());
    }

    @Test
    public void readingCardJobAsksForAPictureAndADescriptionThenOpensThePlan() throws Exception {
        backend.answer(OSS_KEY, "{'returnCode':'0','data':{'accessKeyId':'ak','accessKeySecret':'sk','securityToken':'t','expiration':'e'}}");
        // The saved job name is read on create and shown as the screen's title.
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "submit_job_key_jobname_save", "读后感");
        RCSubmitJobActivity activity = Robolectric.buildActivity(RCSubmitJobActivity.class).setup().get();
        assertEquals("读后感", ((TextView) activity.findViewById(R.id.main_top_title)).getText().toString());
        assertTrue(Backend.until(() -> Backend.last(OSS_KEY) != null));
        activity.findViewById(R.id.main_top_btn_right).performClick();
        assertEquals("请添加图片", toast());

        // onNewIntent with KEY_PATH hands the screen one picture path as if it had been picked.
        activity.onNewIntent(new Intent(activity, RCSubmitJobActivity.class).putExtra(RCSubmitJobActivity.KEY_PATH, picture()));
        activity.findViewById(R.id.main_top_btn_right).performClick();
        // The description toast may come later than one looper pass, so the latest toast is
        // polled.
        assertTrue(Backend.until(() -> "请添加描述信息".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) activity.findViewById(R.id.editJob)).setText("好看");
        // With a picture and a description, submitting opens the reading plan screen.
        activity.findViewById(R.id.main_top_btn_right).performClick();
        assertEquals(RCBookJobPlanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The reading-card job keeps the picture added to it, once, when it is recreated (e.g. rotated). */
    @Test
    public void readingCardJobKeepsItsPictureWhenRecreated() throws Exception {
        // The controller is kept because recreate() needs it; get() then returns the new instance.
        ActivityController<RCSubmitJobActivity> controller = Robolectric.buildActivity(RCSubmitJobActivity.class).setup();
        String path = picture();
        controller.get().onNewIntent(new Intent(controller.get(), RCSubmitJobActivity.class).putExtra(RCSubmitJobActivity.KEY_PATH, path));

        // recreate() destroys the activity and builds a new one from its saved state.
        controller.recreate();
        android.widget.Adapter grid = ((android.widget.GridView) controller.get().findViewById(R.id.gridView)).getAdapter();
        assertEquals(2, grid.getCount());
        // The grid holds the kept picture once, followed by an empty-string entry, two items in
        // all.
        assertEquals(Arrays.asList(path, ""), Arrays.asList(grid.getItem(0), grid.getItem(1)));
    }

    /** The reading-card job's back key asks before leaving and stays until confirmed; eight pictures are cut to the six allowed, with no empty one. */
    @Test
    public void readingCardJobAsksBeforeLeavingAndKeepsSixPictures() throws Exception {
        RCSubmitJobActivity activity = Robolectric.buildActivity(RCSubmitJobActivity.class).setup().get();
        ArrayList<String> eight = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            eight.add(picture());
        }
        // Eight distinct paths are sent in one list under KEY_PATH_LIST.
        activity.onNewIntent(new Intent(activity, RCSubmitJobActivity.class).putStringArrayListExtra(RCSubmitJobActivity.KEY_PATH_LIST, eight));
        android.widget.Adapter grid = ((android.widget.GridView) activity.findViewById(R.id.gridView)).getAdapter();
        // Only the first six are kept, in order, and no empty-string entry follows them once six
        // are held.
        assertEquals(6, grid.getCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(eight.get(i), grid.getItem(i));
        }

        // Both key events are sent so the back handling sees a full press.
        activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        // Runs queued main-thread work so the dialog is shown before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!activity.isFinishing() && ShadowDialog.getLatestDialog().isShowing());
    }

    /** The student's message list (nothing starts it) asks its own message server, which can't be reached here: the app's retry message. */
    @Test
    public void studentMessagesReportTheUnreachableServer() {
        // Sets the person status property read on this screen to "0".
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_PERSON_STATUS", "0");
        StudentMessageActivity activity = Robolectric.buildActivity(StudentMessageActivity.class).setup().get();
        assertEquals("我的消息", ((TextView) activity.findViewById(R.id.main_top_title)).getText().toString());
        // The server cannot be reached here, so the app's retry toast is awaited rather than any
        // list contents.
        assertTrue(Backend.until(() -> "网络不给力！请稍后重试".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** A correction result that has no correction records yet still shows the job's score and comment. */
    @Test
    public void correctionResultWithoutRecordsShowsTheJob() {
        // The helper's own checks on score and comment are the test; the returned activity is not
        // used.
        correctionResult("[]", 0);
    }

    /** The one-to-one correction result with the given records: it shows the job's score and comment. */
    private WriteSystemBTypeModifyActivity correctionResult(String recordList, int recordNum) {
        // Answers the correction detail with the given records; scrots 90 must show as "90分" and
        // remarkContent as the comment text.
        backend.answer("v1/mooc_student_job_correct/get_exclusive_studentjob_correctdetail.mo", "{'returnCode':'0','data':{"
                + "'recordList':" + recordList + ",'jobCorrectDetail':{'content':'我的妈妈','remarkDate':'05-02',"
                + "'scrots':'90','grade':'4','remarkContent':'写得好','audioCorrectList':[],"
                + "'imgCorrectListResult':[{'imgUrl':'','correctCanvas':'','correctPostilsList':[]}]}}}");
        // Both ids are 31; fromType "oneTone" selects the one-to-one result, and recordNum is
        // passed through unchanged.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteSystemBTypeModifyActivity.class)
                .putExtra("moocClassId", "31").putExtra("moocStudentJobId", "31").putExtra("jobTitle", "")
                .putExtra("fromType", "oneTone").putExtra("recordNum", recordNum);
        WriteSystemBTypeModifyActivity activity = Robolectric.buildActivity(WriteSystemBTypeModifyActivity.class, intent).setup().get();
        TextView score = activity.findViewById(R.id.tv_job_score);
        // Waits until the response has been applied before checking the comment and handing the
        // activity back.
        assertTrue(Backend.until(() -> "90分".equals(score.getText().toString())));
        assertEquals("写得好", ((TextView) activity.findViewById(R.id.tv_comment_txt)).getText().toString());
        return activity;
    }
}
