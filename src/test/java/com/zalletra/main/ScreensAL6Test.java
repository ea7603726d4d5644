package com.zalletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalletra.beanNew.GraffitParams;
import com.zalletra.beanNew.ResTimeLineBean;
import com.zalletra.fragment.ShuomingFragmentNoTime;
import com.zalletra.printScreenView.PolygonView;
import com.zalletra.service.NotifPlayerService;
import com.zalletra.utils.StoreUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Main-root screens A-L, sixth set: daily sentence forms, the app's web page, tablet timeline and course detail, picture editor. */
@RunWith(RobolectricTestRunner.class)
public class ScreensAL6Test {

    @Rule
    public final Backend backend = new Backend();

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The daily init answer: one grade with March 2024, the day's chapter with one clip; the month's one day and its chapter. */
    private void dailyDay() {
        String chapter = "{'chapterDetail':{'cid':'4','title':'春晓','date':'2024-03-05'},'files':[{'url':'http://a.example/1.mp3'}]}";
        backend.answer("v2/DS/Origin/init.mo", "{'returnCode':'0','data':{'isSchoolType':'0','curmonth':'202403',"
                + "'clist':[{'gradeGroup':'1','pcid':'3','mcId':'8','grade':'三年级','MONTH':'202403'}],'readRepeatList':[],'chapterDetail':" + chapter + "}}")
                .answer("v2/DS/Origin/newChapterList.mo", "{'returnCode':'0','data':{'list':[{'cid':'4','title':'春晓','date':'2024-03-05'}]}}")
                .answer("v1/DS/Origin/courseDetail.mo", "{'returnCode':'0','data':{'detail':" + chapter + "}}");
    }

    /** Daily sentence, first form (nothing starts it: from the manifest): the clip counter and the month's days asked for. */
    @Test
    public void dailySentenceFirstFormShowsTheDay() {
        dailyDay();
        DailySentenceDetailActivity activity = Robolectric.buildActivity(DailySentenceDetailActivity.class).setup().get();
        TextView count = activity.findViewById(R.id.tv_voice_num);
        assertTrue(Backend.until(() -> "播放1/1".equals(count.getText().toString())));
        assertTrue(Backend.until(() -> Backend.last("v2/DS/Origin/newChapterList.mo") != null));
        assertEquals("03", Backend.last("v2/DS/Origin/newChapterList.mo").getRequestUrl().queryParameter("m"));
    }

    /** Daily sentence, first form: the screen turning off while reading aloud into the recorder ends the recording. */
    @Test
    public void dailySentenceFirstFormEndsTheRecordingWhenTheScreenTurnsOff() {
        dailyDay();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        DailySentenceDetailActivity activity = Robolectric.buildActivity(DailySentenceDetailActivity.class).setup().get();
        TextView count = activity.findViewById(R.id.tv_voice_num);
        assertTrue(Backend.until(() -> "播放1/1".equals(count.getText().toString())));
        activity.findViewById(R.id.tv_read).performClick();
        View pop = shadowOf(app()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.img_start_recorder).performClick();
        assertEquals(View.VISIBLE, pop.findViewById(R.id.rel_sound_wave).getVisibility());
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, pop.findViewById(R.id.rel_sound_wave).getVisibility());
        assertEquals("点击试听", ((TextView) pop.findViewById(R.id.tv_hint)).getText().toString());
    }

    /** Daily sentence, notification form (nothing starts it: from the manifest; it plays through its service): the month's days
     *  are asked for and the last day's chapter gives the clip counter. */
    @Test
    public void dailySentenceNotificationFormShowsTheDay() {
        dailyDay();
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), NotifPlayerService.class),
                Robolectric.setupService(NotifPlayerService.class).onBind(new Intent()));
        DailySentenceDetailActivityNotifiction activity = Robolectric.buildActivity(DailySentenceDetailActivityNotifiction.class).setup().get();
        assertTrue(Backend.until(() -> Backend.last("v2/DS/Origin/newChapterList.mo") != null));
        TextView count = activity.findViewById(R.id.tv_voice_num);
        assertTrue(Backend.until(() -> "播放1/1".equals(count.getText().toString())));
        assertEquals("cid=4&token=", Backend.last("v1/DS/Origin/courseDetail.mo").getBody().readUtf8());
    }

    /** Daily sentence, notification form: pressing Home while the day's clip plays pauses it. */
    @Test
    public void dailySentenceNotificationFormPausesOnHome() {
        dailyDay();
        ServiceController<NotifPlayerService> service = Robolectric.buildService(NotifPlayerService.class).create();
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), NotifPlayerService.class),
                service.get().onBind(new Intent()));
        DailySentenceDetailActivityNotifiction activity = Robolectric.buildActivity(DailySentenceDetailActivityNotifiction.class).setup().get();
        TextView count = activity.findViewById(R.id.tv_voice_num);
        assertTrue(Backend.until(() -> "播放1/1".equals(count.getText().toString())));
        View play = activity.findViewById(R.id.img_play_stop);
        play.performClick();
        assertTrue(play.isSelected());
        app().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(play.isSelected());
        service.destroy();
    }

    /** A course group of category 5 (from the timeline groups, which pass no productUrl): the title and share show, no page loads; back closes. */
    @Test
    public void jsWebOpensAsItsCallerCallsIt() {
        JsWebActivity activity = Robolectric.buildActivity(JsWebActivity.class, new Intent(app(), JsWebActivity.class)
                .putExtra("title", "名著导读").putExtra("courseId", "5").putExtra("productId", "5")).setup().get();
        assertEquals("名著导读", ((TextView) activity.findViewById(R.id.main_top_title)).getText().toString());
        assertEquals("分享", ((TextView) activity.findViewById(R.id.main_tv_right)).getText().toString());
        assertNull(shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
        activity.findViewById(R.id.main_top_left).performClick();
        assertTrue(activity.isFinishing());
    }

    /** The page asks for a voice answer: a clip recorded for three seconds is uploaded with that length, not 1. */
    @Test
    public void jsWebUploadsTheRecordedVoiceWithItsLength() {
        StoreUtils.setProperty(app(), "KEY_REG_NUMBER", "1001");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        backend.answer("v1/dsr/saveVoice.mo", "{'returnCode':'0'}");
        JsWebActivity activity = Robolectric.buildActivity(JsWebActivity.class, new Intent(app(), JsWebActivity.class)
                .putExtra("title", "名著导读").putExtra("courseId", "5").putExtra("productUrl", "http://web.example/a")).setup().get();
        ((com.zalletra.interfaces.JavaScriptInterface) shadowOf((WebView) activity.findViewById(R.id.web_view))
                .getJavascriptInterface("webApp")).callNative("audio", "{}");
        shadowOf(Looper.getMainLooper()).idle();
        View pop = shadowOf(app()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.img_start_recorder).performClick();
        android.widget.Chronometer clock = pop.findViewById(R.id.chronometer);
        for (int second = 0; second < 3; second++) { // the popup is not on a window here, so its clock's ticks are played by hand
            clock.getOnChronometerTickListener().onChronometerTick(clock);
        }
        pop.findViewById(R.id.voiceLineView).performClick();
        pop.findViewById(R.id.tv_upload).performClick();
        assertTrue(Backend.until(() -> Backend.last("v1/dsr/saveVoice.mo") != null));
        String body = Backend.last("v1/dsr/saveVoice.mo").getBody().readUtf8();
        assertTrue(body, body.matches("(?s).*name=\"audioLength\".*\r\n\r\n3\r\n.*"));
    }

    /** Makes this run the tablet build (the isPad meta-data Utils.isPad reads). */
    private static void tablet() {
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).applicationInfo.metaData.putBoolean("isPad", true);
    }

    /** The work detail's answer for work 9 by pupil 5. */
    private void workDetail() {
        backend.answer("v4/mobile/timeline/query/get_timeline_details.mo", "{'returnCode':'0','data':{'nickName':'小红','title':'读后感',"
                + "'content':'很好看','praiseNum':'3','isPraise':'N','showDate':'今天','commentList':[]}}")
                .answer("v1/mobile/timeline/query/teacher_comment_list.mo", "{'returnCode':'0','data':{'commentlist':[]}}");
    }

    /** Tablet: another pupil's timeline entry opens the two-pane detail, with the list passed on and the work shown beside it. */
    @Test
    public void tabletTimelineEntryOpensTheTwoPaneDetail() {
        tablet();
        StoreUtils.setProperty(app(), "KEY_REG_NUMBER", "1001");
        workDetail();
        backend.answer("v1/mobile/timeline/query/get_memberid_timeline.mo", "{'returnCode':'0','data':[{'timelineId':'9',"
                + "'authorMemberId':'5','nickName':'小红','title':'读后感','content':'很好看','praiseNum':'3','commentNum':'0','isPraise':'N'}]}");
        FusionListActivity list = Robolectric.buildActivity(FusionListActivity.class,
                new Intent(app(), FusionListActivity.class).putExtra("memberId", "5")).setup().get();
        ListView entries = list.findViewById(R.id.listView);
        assertTrue(Backend.until(() -> entries.getAdapter() != null && entries.getAdapter().getCount() == 2));
        shadowOf(entries).performItemClick(1);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(FusionDetailOOActivityPad.class.getName(), next.getComponent().getClassName());
        FusionDetailOOActivityPad pad = Robolectric.buildActivity(FusionDetailOOActivityPad.class, next).setup().get();
        assertEquals(2, ((ListView) pad.findViewById(R.id.listView)).getAdapter().getCount());
        TextView name = pad.findViewById(R.id.tv_name);
        assertTrue(Backend.until(() -> "小红".equals(name.getText().toString())));
    }

    /** Tablet: a class timeline entry (the Intent the timeline fragment builds): its list beside the work's detail. */
    @Test
    public void tabletClassTimelineDetailShowsTheWork() {
        StoreUtils.setProperty(app(), "KEY_REG_NUMBER", "1001");
        workDetail();
        ArrayList<ResTimeLineBean> works = new Gson().fromJson("[{'timelineId':'9','authorMemberId':'5','nickName':'小红','title':'读后感',"
                + "'praiseNum':'3','commentNum':'0','isPraise':'N'}]", new TypeToken<ArrayList<ResTimeLineBean>>() { }.getType());
        FusionDetailActivityPad pad = Robolectric.buildActivity(FusionDetailActivityPad.class, new Intent(app(), FusionDetailActivityPad.class)
                .putExtra("authorMemberId", "5").putExtra("timelineId", "9").putParcelableArrayListExtra("jobListBeans", works)
                .putParcelableArrayListExtra("classList", new ArrayList<>()).putExtra("timeType", 1).putExtra("moocClassId", (String) null)
                .putExtra("fusionCommentAndPraiseFeedbackPosition", 0)
                .putExtra("fusionCommentAndPraiseGotoFromKey", "fusionCommentAndPraiseGotoFromFusionfragment")).setup().get();
        assertEquals(2, ((ListView) pad.findViewById(R.id.listView)).getAdapter().getCount());
        TextView name = pad.findViewById(R.id.tv_name);
        assertTrue(Backend.until(() -> "小红".equals(name.getText().toString())));
        assertEquals("3", ((TextView) pad.findViewById(R.id.tv_praise_num)).getText().toString());
    }

    /** Tablet class timeline: a pull with nothing older keeps the rows, and a pull with a newer work puts it above them. */
    @Test
    public void tabletClassTimelinePullsKeepTheLoadedWorks() {
        StoreUtils.setProperty(app(), "KEY_REG_NUMBER", "1001");
        workDetail();
        ArrayList<ResTimeLineBean> works = new Gson().fromJson("[{'timelineId':'9','authorMemberId':'5','nickName':'小红','title':'读后感',"
                + "'praiseNum':'3','commentNum':'0','isPraise':'N','createDate':'2024-03-05 10:00:00'}]", new TypeToken<ArrayList<ResTimeLineBean>>() { }.getType());
        FusionDetailActivityPad pad = Robolectric.buildActivity(FusionDetailActivityPad.class, new Intent(app(), FusionDetailActivityPad.class)
                .putExtra("authorMemberId", "5").putExtra("timelineId", "9").putParcelableArrayListExtra("jobListBeans", works)
                .putParcelableArrayListExtra("classList", new ArrayList<>()).putExtra("timeType", 1).putExtra("moocClassId", (String) null)
                .putExtra("fusionCommentAndPraiseFeedbackPosition", 0)
                .putExtra("fusionCommentAndPraiseGotoFromKey", "fusionCommentAndPraiseGotoFromFusionfragment")).setup().get();
        ListView list = pad.findViewById(R.id.listView);
        String path = "v1/mobile/timeline/query/get_timeline_list.mo";
        backend.answer(path, "{'returnCode':'0','data':{'timelineList':[]}}");
        pad.onFooterRefresh(null);
        assertTrue(Backend.until(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(2, list.getAdapter().getCount());

        backend.answer(path, "{'returnCode':'0','data':{'timelineList':[{'timelineId':'10','authorMemberId':'6','nickName':'小兰',"
                + "'title':'游记','praiseNum':'0','commentNum':'0','isPraise':'N','createDate':'2024-03-06 10:00:00'}]}}");
        pad.onHeaderRefresh(null);
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3));
    }

    /** The picture editor on a 300x200 picture, with the device's storage mounted. */
    private static EditorImgActivity editor() throws Exception {
        File file = new File(app().getCacheDir(), "job.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        GraffitParams params = new GraffitParams();
        params.mImagePath = file.getPath();
        return Robolectric.buildActivity(EditorImgActivity.class,
                new Intent(app(), EditorImgActivity.class).putExtra(EditorImgActivity.KEY_PARAMS, params)).setup().get();
    }

    /** The editor's finish saves the shown picture and hands its file back to the submit screen. */
    @Test
    public void editorFinishReturnsTheSavedPicture() throws Exception {
        EditorImgActivity editor = editor();
        editor.findViewById(R.id.tvFinish).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertTrue(new File(shadowOf(editor).getResultIntent().getStringExtra(EditorImgActivity.KEY_IMAGE_TO_SUBMIT)).isFile());
    }

    /** When the editor can't write the picture (a file stands where its folder goes), finish can be pressed again. */
    @Test
    public void editorFinishCanBeRetriedWhenSavingFails() throws Exception {
        EditorImgActivity editor = editor();
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        assertTrue(dcim.createNewFile());
        try {
            editor.findViewById(R.id.tvFinish).performClick();
            assertFalse(editor.isFinishing());
            assertTrue(editor.findViewById(R.id.tvFinish).isEnabled());
        } finally {
            dcim.delete();
        }
    }

    /**
     * The editor's crop step: the saved picture opens the crop screen (type 10) with the corners round the whole picture.
     * The perspective fix is the device's native library (a no-op here, reporting failure): "确定" hides the corners, leaves the screen open
     * and nothing comes back; back closes it with no result.
     */
    @Test
    public void editorCropOpensTheCropScreen() throws Exception {
        EditorImgActivity editor = editor();
        editor.findViewById(R.id.img_crop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult next = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(EditorImgActivity.REQUESTCODE_CROP, next.requestCode);
        assertEquals(10, next.intent.getIntExtra(CropImageActivity.KEY_TYPE, 0));
        assertEquals(1, app().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null).getCount());
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, next.intent).setup().get();
        assertEquals(4, ((PolygonView) crop.findViewById(R.id.polygonView)).getPoints().size());
        crop.findViewById(R.id.tv_crop_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, crop.findViewById(R.id.polygonView).getVisibility()); // the perspective fix was tried
        assertFalse(crop.isFinishing());
        crop.findViewById(R.id.tv_back).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
    }

    /** Course detail, second form, tablet build (nothing starts it: from the manifest): a course open for sign-up shows its price and its description tab. */
    @Test
    public void tabletCourseDetailShowsTheDescription() {
        tablet();
        backend.answer("v2/product_course/nolimit_product_course_detail.mo", "{'returnCode':'0','data':{'courseDetail':{'productId':'77',"
                + "'courseTitle':'西游记','courseStatus':'2','discountedPrice':'9.90'},'coverVideoImgList':[{'imgUrl':'','VID':''}],'recommendCourseList':[],'courseHourList':[]}}");
        BookDetailNoTimeActivityTwo activity = Robolectric.buildActivity(BookDetailNoTimeActivityTwo.class).setup().get();
        TextView price = activity.findViewById(R.id.daodu_renwu_price);
        assertTrue(Backend.until(() -> " ¥9.90".equals(price.getText().toString())));
        assertEquals("我要报名", ((TextView) activity.findViewById(R.id.btn_apply)).getText().toString());
        Fragment tab = activity.getSupportFragmentManager().findFragmentById(R.id.fl_conter);
        assertTrue(tab instanceof ShuomingFragmentNoTime);
        assertTrue(tab.isResumed());
    }

    /** Course detail, second form, tablet build: an eligibility reply without a return code opens nothing and leaves sign-up tappable. */
    @Test
    public void tabletCourseDetailTakesAnEligibilityReplyWithoutACode() {
        tablet();
        StoreUtils.setProperty(app(), "KEY_REG_NUMBER", "1001");
        StoreUtils.setProperty(app(), "phone", "13800000000");
        backend.answer("v2/product_course/nolimit_product_course_detail.mo", "{'returnCode':'0','data':{'courseDetail':{'productId':'77',"
                + "'courseTitle':'西游记','courseStatus':'2','discountedPrice':'0.00'},'coverVideoImgList':[{'imgUrl':'','VID':''}],'recommendCourseList':[],'courseHourList':[]}}")
                .answer("v1/product_course/is_can_sign_up.mo", "{'returnMsg':'系统繁忙'}");
        BookDetailNoTimeActivityTwo activity = Robolectric.buildActivity(BookDetailNoTimeActivityTwo.class).setup().get();
        TextView price = activity.findViewById(R.id.daodu_renwu_price);
        assertTrue(Backend.until(() -> "免费".equals(price.getText().toString())));
        View apply = activity.findViewById(R.id.btn_apply);
        apply.performClick();
        assertTrue(Backend.until(() -> Backend.last("v1/product_course/is_can_sign_up.mo") != null && apply.isEnabled()));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.bt_apply));
        assertFalse(activity.isFinishing());
    }

    /** Course detail, second form, tablet build: after the detail is refused with a message, the page can still be dragged. */
    @Test
    public void tabletCourseDetailCanBeDraggedAfterARefusedDetail() {
        tablet();
        backend.answer("v2/product_course/nolimit_product_course_detail.mo", "{'returnCode':'1','returnMsg':'课程不存在'}");
        BookDetailNoTimeActivityTwo activity = Robolectric.buildActivity(BookDetailNoTimeActivityTwo.class).setup().get();
        assertTrue(Backend.until(() -> "课程不存在".equals(ShadowToast.getTextOfLatestToast())));
        View scroll = activity.findViewById(R.id.scrollview_test);
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 50, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 5, 5, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(activity.isFinishing());
    }

    /** Daily sentence, first form: the day's readings (repeatReadList) fill the detail page's list. */
    @Test
    public void dailySentenceListsTheDaysReadings() {
        dailyDay();
        backend.answer("v1/DS/Origin/repeatReadList.mo", "{'returnCode':'0','data':{'list':"
                + "[{'nickName':'小明','iscur':'0','repeatUrl':'http://a.example/r.mp3','audioLength':'5'}]}}");
        DailySentenceDetailActivity activity = Robolectric.buildActivity(DailySentenceDetailActivity.class).setup().get();
        TextView count = activity.findViewById(R.id.tv_voice_num);
        assertTrue(Backend.until(() -> "播放1/1".equals(count.getText().toString())));
        ListView list = FragmentsCTest.fragment(activity.getSupportFragmentManager(), com.zalletra.fragment.DailyStudydetailFragment.class)
                .getView().findViewById(R.id.swipe_target);
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2)); // the header row and the reading
    }

    /** Daily sentence, first form, a school's daily (type "1") with two grade groups: switching to the second group
     *  asks the readings for the chapter with that group's class. */
    @Test
    public void dailySentenceSchoolGradeSwitchAsksWithTheGroupsClass() {
        String chapter = "{'chapterDetail':{'cid':'4','title':'春晓','date':'2024-03-05'},'files':[{'url':'http://a.example/1.mp3'}]}";
        backend.answer("v2/DS/Origin/init.mo", "{'returnCode':'0','data':{'isSchoolType':'1','curmonth':'202403','readRepeatList':[],"
                + "'clist':[{'gradeGroup':'1','pcid':'3','mcId':'8','grade':'三年级','MONTH':'202403'},"
                + "{'gradeGroup':'2','pcid':'5','mcId':'9','grade':'四年级','MONTH':'202403'}],'chapterDetail':" + chapter + "}}")
                .answer("v3/DS/Origin/schoolChapterList.mo", "{'returnCode':'0','data':{'list':[{'cid':'4','title':'春晓'}]}}")
                .answer("v1/DS/Origin/courseDetail.mo", "{'returnCode':'0','data':{'detail':" + chapter + "}}");
        DailySentenceDetailActivity activity = Robolectric.buildActivity(DailySentenceDetailActivity.class).setup().get();
        String readings = "v1/DS/Origin/repeatReadList.mo";
        assertTrue(Backend.until(() -> Backend.last(readings) != null));
        assertTrue(Backend.last(readings).getBody().clone().readUtf8().contains("mcId=8"));
        ListView grades = activity.findViewById(R.id.classListView);
        shadowOf(grades).performItemClick(1);
        assertTrue(Backend.until(() -> Backend.requests(readings).size() == 2));
        assertTrue(Backend.last(readings).getBody().clone().readUtf8().contains("mcId=9"));
    }

    /** Daily sentence, first form, opened and its day shown. */
    private static ActivityController<DailySentenceDetailActivity> dailyOpened() {
        ActivityController<DailySentenceDetailActivity> controller = Robolectric.buildActivity(DailySentenceDetailActivity.class).setup();
        TextView count = controller.get().findViewById(R.id.tv_voice_num);
        assertTrue(Backend.until(() -> "播放1/1".equals(count.getText().toString())));
        return controller;
    }

    /** Whether no dialog that was shown still shows. */
    private static boolean noDialogShows() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                return false;
            }
        }
        return true;
    }

    /** The live timer threads. */
    private static long timers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.isAlive() && t.getName().startsWith("Timer-")).count();
    }

    /** Daily sentence, first form: play, pause, play, pause, play leaves one progress timer ticking, not one per play. */
    @Test
    public void dailySentencePlayAgainKeepsOneProgressTimer() {
        dailyDay();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://a.example/1.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<DailySentenceDetailActivity> controller = dailyOpened();
        long before = timers();
        View play = controller.get().findViewById(R.id.img_play_stop);
        for (int tap = 0; tap < 5; tap++) {
            play.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(play.isSelected());
        assertTrue(Backend.until(() -> timers() <= before + 1));
        controller.pause().stop().destroy();
    }

    /** Daily sentence, first form: a chapter refused with a code other than "0" shows its message and closes the loading dialog. */
    @Test
    public void dailySentenceRefusedChapterClosesTheLoadingDialog() {
        dailyDay();
        backend.answer("v1/DS/Origin/courseDetail.mo", "{'returnCode':'1','returnMsg':'没有这一天'}");
        ActivityController<DailySentenceDetailActivity> controller = Robolectric.buildActivity(DailySentenceDetailActivity.class).setup();
        assertTrue(Backend.until(() -> "没有这一天".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(noDialogShows());
        controller.pause().stop().destroy();
    }

    /** Daily sentence, first form: a chapter answer that is no chapter (a list) is passed over and closes the loading dialog. */
    @Test
    public void dailySentenceChapterThatDoesNotParseClosesTheLoadingDialog() {
        dailyDay();
        backend.answer("v1/DS/Origin/courseDetail.mo", "[]");
        ActivityController<DailySentenceDetailActivity> controller = Robolectric.buildActivity(DailySentenceDetailActivity.class).setup();
        assertTrue(Backend.until(() -> Backend.last("v1/DS/Origin/courseDetail.mo") != null));
        assertTrue(Backend.until(ScreensAL6Test::noDialogShows));
        controller.pause().stop().destroy();
    }

    /** Daily sentence, first form: back while reading aloud closes the recorder popup and ends the recording there,
     *  so its 300 s cap no longer fires on the closed popup. */
    @Test
    public void dailySentenceBackWhileRecordingEndsTheRecording() {
        dailyDay();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<DailySentenceDetailActivity> controller = dailyOpened();
        controller.get().findViewById(R.id.tv_read).performClick();
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        View pop = popup.getContentView();
        pop.findViewById(R.id.img_start_recorder).performClick();
        popup.dismiss(); // what back does to a focusable popup: the popup is not on a window here, so the key itself can't be sent
        assertFalse(popup.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(302));
        assertEquals("点击波纹，结束诵读", ((TextView) pop.findViewById(R.id.tv_hint)).getText().toString());
        controller.pause().stop().destroy();
    }

    /** Daily sentence, first form: closing the page stops its call-state listener. */
    @Test
    public void dailySentenceClosedStopsListeningToCalls() {
        dailyDay();
        ActivityController<DailySentenceDetailActivity> controller = dailyOpened();
        TelephonyManager phone = controller.get().getSystemService(TelephonyManager.class);
        PhoneStateListener calls = shadowOf(phone).getListener();
        controller.pause().stop().destroy();
        assertSame(calls, shadowOf(phone).getListener());
        assertEquals(PhoneStateListener.LISTEN_NONE, shadowOf(phone).getEventFlags());
    }

    /** The notification form, bound to its player service. */
    private static ActivityController<DailySentenceDetailActivityNotifiction> notificationForm(ServiceController<NotifPlayerService> service) {
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), NotifPlayerService.class),
                service.get().onBind(new Intent()));
        return Robolectric.buildActivity(DailySentenceDetailActivityNotifiction.class).setup();
    }

    /** Daily sentence, notification form: a refused chapter shows the server's message and closes the spinner. */
    @Test
    public void dailySentenceNotificationFormClosesTheSpinnerWhenTheChapterIsRefused() {
        dailyDay();
        backend.answer("v1/DS/Origin/courseDetail.mo", "{'returnCode':'1','returnMsg':'课程已下架'}");
        ServiceController<NotifPlayerService> service = Robolectric.buildService(NotifPlayerService.class).create();
        ActivityController<DailySentenceDetailActivityNotifiction> controller = notificationForm(service);
        assertTrue(Backend.until(() -> "课程已下架".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        controller.pause().stop().destroy();
        service.destroy();
    }

    /** Daily sentence, notification form: a chapter answer that is no chapter closes the spinner and the screen stays. */
    @Test
    public void dailySentenceNotificationFormTakesAChapterAnswerThatDoesNotParse() {
        dailyDay();
        backend.answer("v1/DS/Origin/courseDetail.mo", "busy");
        ServiceController<NotifPlayerService> service = Robolectric.buildService(NotifPlayerService.class).create();
        ActivityController<DailySentenceDetailActivityNotifiction> controller = notificationForm(service);
        assertTrue(Backend.until(() -> Backend.last("v1/DS/Origin/courseDetail.mo") != null && !ShadowDialog.getLatestDialog().isShowing()));
        assertFalse(controller.get().isFinishing());
        controller.pause().stop().destroy();
        service.destroy();
    }

    /** Daily sentence, notification form: the back key closing the recorder popup while recording ends the recording. */
    @Test
    public void dailySentenceNotificationFormBackKeyOnTheRecorderStopsIt() throws Exception {
        dailyDay();
        backend.answer("v1/DS/Origin/courseDetail.mo", "{'returnCode':'0','data':{'detail':{'chapterDetail':{'cid':'4','title':'春晓',"
                + "'date':'2024-03-05'},'files':[{'url':'http://a.example/1.mp3'}]}}}");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ServiceController<NotifPlayerService> service = Robolectric.buildService(NotifPlayerService.class).create();
        ActivityController<DailySentenceDetailActivityNotifiction> controller = notificationForm(service);
        DailySentenceDetailActivityNotifiction activity = controller.get();
        TextView count = activity.findViewById(R.id.tv_voice_num);
        assertTrue(Backend.until(() -> "播放1/1".equals(count.getText().toString())));
        activity.findViewById(R.id.tv_read).performClick();
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.img_start_recorder).performClick();
        Field field = DailySentenceDetailActivityNotifiction.class.getDeclaredField("mMediaRecorder");
        field.setAccessible(true);
        MediaRecorder recorder = (MediaRecorder) field.get(activity);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        shadowOf(Looper.getMainLooper()).idle();
        View decor = popup.getContentView().getRootView();
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(popup.isShowing());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        controller.pause().stop().destroy();
        service.destroy();
    }

    /** Daily sentence, notification form: closing the screen stops its call-state listening. */
    @Test
    public void dailySentenceNotificationFormStopsListeningToCallsWhenClosed() {
        dailyDay();
        ServiceController<NotifPlayerService> service = Robolectric.buildService(NotifPlayerService.class).create();
        ActivityController<DailySentenceDetailActivityNotifiction> controller = notificationForm(service);
        TelephonyManager phone = controller.get().getSystemService(TelephonyManager.class);
        PhoneStateListener calls = shadowOf(phone).getListener();
        controller.pause().stop().destroy();
        assertSame(calls, shadowOf(phone).getListener());
        assertEquals(PhoneStateListener.LISTEN_NONE, shadowOf(phone).getEventFlags());
        service.destroy();
    }
}
