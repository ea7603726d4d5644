/*
 * Robolectric tests for screens showing downloaded study days, course files, pupils' work with
 * comments and corrections, picture pagers and two help pages. Downloaded days are written
 * straight into the greenDAO session, so the screens read them as stored data; the delete test
 * removes its rows in finally. The corrected-work tests answer the same detail path with different
 * JSON to cover a score badge, a missing picture list, a page without marks and an empty tag
 * group, waiting through Backend.until for the reply before checking views. Where a screen binds
 * the player service, the test registers the real service's binder first, and saved state is fed
 * through the activity lifecycle by hand to test resumed playback.
 */
package com.zalletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalletra.bean.ImageList;
import com.zalletra.bean.ImageListBean;
import com.zalletra.beanNew.ResFusionImgListEntity;
import com.zalletra.greenDaoDb.DailyDownloadFileGd;
import com.zalletra.greenDaoDb.DailyDownloadOneDayFileGd;
import com.zalletra.greenDaoDb.DaoSession;
import com.zalletra.controller.GreenDaoManager;
import com.zalletra.service.NotifPlayerService;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.StoreUtils;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Main-root screens A-L, fifth set: downloaded days, files, job comments and corrections, picture pages, vouchers. */
@RunWith(RobolectricTestRunner.class)
public class ScreensAL5Test {

    /**
     * A public rule field, so JUnit runs the Backend around every test method in this class.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Short access to the Robolectric application, used for intents, the cache folder and the
     * application shadow.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** One downloaded day of grade 3 (March 2024): a picture and a clip. */
    private static void downloadedDay() {
        // Two files under the same day id, a picture with id 1 and an MP3 with id 2; the pager
        // tests expect only the picture to become a page.
        downloadedDay(new DailyDownloadOneDayFileGd(1L, "3-240305", "1", "", "/sd/p.jpg", "IMG", 0, 0),
                new DailyDownloadOneDayFileGd(2L, "3-240305", "1", "", "/sd/v.mp3", "MP3", 1, 0));
    }

    /** One downloaded day of grade 3 (March 2024) with the given files (ReceiversTest's player day too). */
    static void downloadedDay(DailyDownloadOneDayFileGd... files) {
        // insertOrReplace and insertOrReplaceInTx replace rows with the same key, so calling this
        // in several tests does not clash on an existing row.
        DaoSession session = GreenDaoManager.getInstance().getSession();
        DailyDownloadFileGd day = new DailyDownloadFileGd();
        day.setId(1L);
        // The caller's one-day files carry this same uiId, which is what ties them to this day.
        day.setUiId("3-240305");
        day.setGrade(3);
        // The date is stored in short-year form; the screens' titles show it with a four-digit
        // year.
        day.setDate("24年03月05日");
        day.setDay("05");
        day.setYAndM("2403");
        day.setStudyContent("春晓");
        day.setDownloadState(0);
        session.getDailyDownloadFileGdDao().insertOrReplace(day);
        // All the given files are written in one transaction.
        session.getDailyDownloadOneDayFileGdDao().insertOrReplaceInTx(files);
    }

    /** A downloaded day (from the downloads list): its title and picture show; the picture opens full screen. */
    @Test
    public void downloadedDayShowsAndOpensItsPicture() {
        downloadedDay();
        // The screen binds the player service, so Robolectric is told to answer that component
        // with the binder of a real set-up service.
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), NotifPlayerService.class),
                Robolectric.setupService(NotifPlayerService.class).onBind(new Intent()));
        DailySentenceDownStudyActivityNotification activity = Robolectric.buildActivity(DailySentenceDownStudyActivityNotification.class,
                new Intent(app(), DailySentenceDownStudyActivityNotification.class).putExtra("grade", 3)).setup().get();
        // The title is built from the stored date, expanded to a four-digit year and followed by
        // the study-content wording.
        assertEquals("2024年03月05日学习内容", ((TextView) activity.findViewById(R.id.tv_oneday_title)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.imgPager);
        // Only one page although two files are stored, so the MP3 does not become a page.
        assertEquals(1, pager.getAdapter().getCount());
        // The pager's first child is the page view; its image opens the full-screen viewer.
        pager.getChildAt(0).findViewById(R.id.image_view).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DailyDownHeadImgShowActivity.class.getName(), next.getComponent().getClassName());
        DailyDownHeadImgShowActivity show = Robolectric.buildActivity(DailyDownHeadImgShowActivity.class, next).setup().get();
        // The viewer's counter reads position over total, here one of one.
        assertEquals("1/1", ((TextView) ((ViewPager) show.findViewById(R.id.viewPager)).getChildAt(0).findViewById(R.id.tv_count)).getText().toString());
    }

    /** Delete in the downloaded days' list with no day checked asks for one and stays in delete mode. */
    @Test
    public void downloadedDaysDeleteWithNothingCheckedAsksForADay() {
        downloadedDay();
        // The rows are removed in finally, because a delete with nothing checked must leave them
        // and later tests would otherwise see them.
        try {
            shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), NotifPlayerService.class),
                    Robolectric.setupService(NotifPlayerService.class).onBind(new Intent()));
            DailySentenceDownStudyActivityNotification activity = Robolectric.buildActivity(DailySentenceDownStudyActivityNotification.class,
                    new Intent(app(), DailySentenceDownStudyActivityNotification.class).putExtra("grade", 3)).setup().get();
            // Opens the list of days, which the screen shows as a popup window.
            activity.findViewById(R.id.tv_studylist_btn).performClick();
            View list = activity.popupWindow.getContentView();
            // Enters delete mode, then deletes with no day checked.
            list.findViewById(R.id.tv_download_edge).performClick();
            list.findViewById(R.id.tv_download_delete).performClick();
            // The refusal comes as a toast, which the test waits for.
            assertTrue(Backend.until(() -> "请选择要删除的内容".equals(ShadowToast.getTextOfLatestToast())));
            // The check boxes stay visible, so the list is still in delete mode, and the one day
            // is still listed.
            assertEquals(View.VISIBLE, list.findViewById(R.id.btn_check).getVisibility());
            assertEquals(1, activity.dailyFragStudyListAdapter.getCount());
        } finally {
            DaoSession session = GreenDaoManager.getInstance().getSession();
            session.getDailyDownloadFileGdDao().deleteByKey(1L);
            // Both one-day files are deleted by their keys in one transaction.
            session.getDailyDownloadOneDayFileGdDao().deleteByKeyInTx(1L, 2L);
        }
    }

    /** The first downloaded-day screen (nothing starts it: from the manifest, with the grade): the day shows. */
    @Test
    public void firstDownloadedDayScreenShowsTheDay() {
        downloadedDay();
        // Built from the manifest with only the grade extra, as no other screen starts it.
        DailySentenceDownStudyActivity activity = Robolectric.buildActivity(DailySentenceDownStudyActivity.class,
                new Intent(app(), DailySentenceDownStudyActivity.class).putExtra("grade", 3)).setup().get();
        assertEquals("2024年03月05日学习内容", ((TextView) activity.findViewById(R.id.tv_oneday_title)).getText().toString());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.imgPager)).getAdapter().getCount());
    }

    /** The first downloaded-day screen opens its list of days when it first gets the focus. */
    @Test
    public void firstDownloadedDayScreenListsTheDays() {
        downloadedDay();
        // windowFocusChanged(true) delivers the first focus, on which the screen must show its
        // popup list of days.
        DailySentenceDownStudyActivity activity = Robolectric.buildActivity(DailySentenceDownStudyActivity.class,
                new Intent(app(), DailySentenceDownStudyActivity.class).putExtra("grade", 3)).setup().windowFocusChanged(true).get();
        assertTrue(activity.popupWindow.isShowing());
        // The popup's list holds the single stored day.
        assertEquals(1, activity.lv_daily_download.getAdapter().getCount());
    }

    /** A course file (from the course's files list): the title and the page; download is offered. */
    @Test
    public void fileDisplayShowsTheFile() {
        // The static show helper starts the screen from the application, so the started intent is
        // read from the application's shadow.
        FileDisplayActivity.show(app(), "http://files.example/a.pdf", "讲义");
        Intent next = shadowOf(app()).getNextStartedActivity();
        FileDisplayActivity activity = Robolectric.buildActivity(FileDisplayActivity.class, next).setup().get();
        assertEquals("讲义", ((TextView) activity.findViewById(R.id.main_top_title)).getText().toString());
        // The right-hand top button offers the download.
        assertEquals("下载", ((TextView) activity.findViewById(R.id.main_top_right)).getText().toString());
        // The file address is loaded into the web view as given.
        assertEquals("http://files.example/a.pdf", shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /** A pupil's work (from the work list): the header, an empty comment is refused, the picture opens in the viewer. */
    @Test
    public void jobCommentRefusesAnEmptyCommentAndOpensThePicture() {
        // One image parsed from JSON with only the big picture address set.
        ImageList image = JsonUtil.parseJsonToBean("{\"bigImgUrl\":\"http://img.example/1.jpg\"}", ImageList.class);
        JobDetailAdComment activity = Robolectric.buildActivity(JobDetailAdComment.class, new Intent(app(), JobDetailAdComment.class)
                .putExtra("title", "春游").putExtra("name", "小明").putExtra("studentJobId", 7).putExtra("time", "2024-03-05")
                .putExtra("type", 1).putParcelableArrayListExtra("imageList", new ArrayList<>(Arrays.asList(image)))).setup().get();
        assertEquals("作品展示", ((TextView) activity.findViewById(R.id.main_top_title)).getText().toString());
        // Submitting with nothing typed gives the length toast rather than sending; the looper is
        // idled so the toast has been posted.
        activity.findViewById(R.id.tijiao_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("字数在200字以内", ShadowToast.getTextOfLatestToast());
        // Tapping the work's picture starts the viewer, which is then built from that intent.
        activity.findViewById(R.id.image_show).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        ImageScaleActivity viewer = Robolectric.buildActivity(ImageScaleActivity.class, next).setup().get();
        // The viewer shows one of one for the single image passed in.
        assertEquals("1/1", ((TextView) viewer.findViewById(R.id.tv_count)).getText().toString());
    }

    /** A corrected work (from the current-and-comment list): remark, score and title show; the canvases open. */
    @Test
    public void correctedJobShowsTheRemarkAndOpensTheCanvases() {
        // Canned correction detail with one corrected canvas; the score travels in the scrots
        // field as a string.
        backend.answer("/v1/mooc_student_job_correct/getStudentJobCorrectDetail.mo", "{'returnCode':'0','data':{'remarkContent':'写得好',"
                + "'scrots':'87','remarkDate':'2024-03-05','moocClassName':'三年级','title':'春游','grade':'4',"
                + "'imgCorrectListResult':[{'correctCanvas':'http://img.example/c.png'}]}}");
        JobDetailsActivity activity = Robolectric.buildActivity(JobDetailsActivity.class,
                new Intent(app(), JobDetailsActivity.class).putExtra("moocStudentJobId", "11")).setup().get();
        TextView remark = activity.findViewById(R.id.text_mingshi);
        // The detail arrives from the server, so the test waits for the remark before checking the
        // other views.
        assertTrue(Backend.until(() -> "写得好".equals(remark.getText().toString())));
        assertEquals("87", ((TextView) activity.findViewById(R.id.imageView3)).getText().toString());
        // The title is shown with a fixed label in front of it.
        assertEquals("作业标题:春游", ((TextView) activity.findViewById(R.id.text_book_name)).getText().toString());
        activity.findViewById(R.id.bt_click).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageScaleActivity.class.getName(), next.getComponent().getClassName());
        // Only the canvas addresses go to the viewer, as a string list under imageUrl1.
        assertEquals(Arrays.asList("http://img.example/c.png"), next.getStringArrayListExtra("imageUrl1"));
    }

    /** A corrected work scored below 50 gets the lowest badge, not the top one. */
    @Test
    public void failingScoreGetsTheLowestBadge() {
        // No picture list here; the score of 40 is what decides the badge.
        backend.answer("/v1/mooc_student_job_correct/getStudentJobCorrectDetail.mo", "{'returnCode':'0','data':{'remarkContent':'再练练',"
                + "'scrots':'40','remarkDate':'2024-03-05','moocClassName':'三年级','title':'春游','grade':'4'}}");
        JobDetailsActivity activity = Robolectric.buildActivity(JobDetailsActivity.class,
                new Intent(app(), JobDetailsActivity.class).putExtra("moocStudentJobId", "11")).setup().get();
        TextView score = activity.findViewById(R.id.imageView3);
        assertTrue(Backend.until(() -> "40".equals(score.getText().toString())));
        // The score view's background must have been created from the lowest badge drawable.
        assertEquals(R.drawable.tu_pigai_55, shadowOf(score.getBackground()).getCreatedFromResId());
    }

    /** News pictures (nothing starts it: from the manifest, with the pictures): the counter and the caption. */
    @Test
    public void newsPicturesShowCounterAndCaption() {
        ImageListBean one = new ImageListBean();
        one.setNewsImageContent("开学典礼");
        one.setNewsImageUrl("http://img.example/n.jpg");
        ImageScaleNewsActivity activity = Robolectric.buildActivity(ImageScaleNewsActivity.class,
                new Intent(app(), ImageScaleNewsActivity.class).putExtra("xinwendata", new Object[]{one})).setup().get();
        // The first child of the pager is the page with both the counter and the caption.
        View page = ((ViewPager) activity.findViewById(R.id.viewPager)).getChildAt(0);
        assertEquals("1/1", ((TextView) page.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("开学典礼", ((TextView) page.findViewById(R.id.tv_news_content)).getText().toString());
    }

    /** A web page's pictures (from the punch-card page): the tapped one and the list page with the counter. */
    @Test
    public void webPicturesPageWithTheCounter() {
        ImageScaleWebActivity activity = Robolectric.buildActivity(ImageScaleWebActivity.class, new Intent(app(), ImageScaleWebActivity.class)
                .putStringArrayListExtra("imgList", new ArrayList<>(Arrays.asList("http://img.example/1.jpg", "http://img.example/2.jpg")))).setup().get();
        TextView count = activity.findViewById(R.id.tv_count);
        assertEquals("1/2", count.getText().toString());
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        assertEquals("2/2", count.getText().toString());
    }

    /** A teacher's corrected pictures (from the B-type job detail): the counter; from a voice correction the download shows. */
    @Test
    public void writingSystemPicturesOfferTheDownload() {
        // fromType 121 with currentItem 1 opens on the second of two pictures, with the download
        // button visible.
        ImageScaleWriteSysBTypeActivity activity = Robolectric.buildActivity(ImageScaleWriteSysBTypeActivity.class,
                new Intent(app(), ImageScaleWriteSysBTypeActivity.class).putExtra("fromType", "121").putExtra("currentItem", 1)
                        .putStringArrayListExtra("imageUrl1", new ArrayList<>(Arrays.asList("http://img.example/1.jpg", "http://img.example/2.jpg")))).setup().get();
        assertEquals("2/2", ((TextView) activity.findViewById(R.id.tv_count)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_download).getVisibility());
    }

    /** A work's pictures (from the timeline list): title and counts show; "comment" opens the work's detail. */
    @Test
    public void workPicturesOpenTheDetailForComments() {
        ResFusionImgListEntity img = JsonUtil.parseJsonToBean("{\"imgUrl\":\"http://img.example/s.jpg\",\"imgUrlBig\":\"http://img.example/b.jpg\"}",
                ResFusionImgListEntity.class);
        // The counts are passed as strings; zanNum is what the like view must show.
        ImageScalShowActivity activity = Robolectric.buildActivity(ImageScalShowActivity.class, new Intent(app(), ImageScalShowActivity.class)
                .putExtra("imageUrlList", new Object[]{img}).putExtra("type", 2).putExtra("title", "读后感").putExtra("content", "很好看")
                .putExtra("zanState", 1).putExtra("zanNum", "3").putExtra("pinglunNum", "2").putExtra("currentItem", 0)
                .putExtra("authorMemberId", "5").putExtra("commentEntityId", "9")).setup().get();
        assertEquals("1/1", ((TextView) activity.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("读后感", ((TextView) activity.findViewById(R.id.tv_titel)).getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.img_zan)).getText().toString());
        activity.findViewById(R.id.tv_pinglun).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FusionDetailActivity.class.getName(), next.getComponent().getClassName());
        // commentEntityId is forwarded to the detail as its timelineId.
        assertEquals("9", next.getStringExtra("timelineId"));
        // The picture screen finishes after opening the detail.
        assertTrue(activity.isFinishing());
    }

    /** Back on the work's pictures while the user's own take was playing (no server clips here): the take plays on from where it was. */
    @Test
    public void workPicturesResumeTheUsersTake() throws Exception {
        // An empty file is registered with the media shadow as 5000 ms long, so the player can
        // prepare it and seek inside it.
        java.io.File take = new java.io.File(app().getCacheDir(), "take.amr");
        take.createNewFile();
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(take.getPath()),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(5000, 0));
        ResFusionImgListEntity img = JsonUtil.parseJsonToBean("{\"imgUrl\":\"http://img.example/s.jpg\"}", ResFusionImgListEntity.class);
        // The saved state names the file and a position of 1500 ms, the two values the screen
        // restores.
        android.os.Bundle saved = new android.os.Bundle();
        saved.putString("pathPlayer", take.getPath());
        saved.putInt("playerPosition", 1500);
        ImageScalShowActivity activity = Robolectric.buildActivity(ImageScalShowActivity.class, new Intent(app(), ImageScalShowActivity.class)
                .putExtra("imageUrlList", new Object[]{img}).putExtra("type", 2).putExtra("currentItem", 0))
                .create(saved).start().restoreInstanceState(saved).postCreate(saved).resume().get();
        // The player is a field of the screen, read by reflection to check its state.
        java.lang.reflect.Field player = ImageScalShowActivity.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        android.media.MediaPlayer playing = (android.media.MediaPlayer) player.get(activity);
        // Idling lets the player's posted preparation, seek and start run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // The message shows state and position if the check fails; playback must be on and at or
        // past 1500 ms.
        assertTrue(playing.isPlaying() + " " + playing.getCurrentPosition(), playing.isPlaying() && playing.getCurrentPosition() >= 1500);
    }

    /** The voucher list's help button: the help center opens on the app's help. */
    @Test
    public void voucherHelpOpensTheHelpCenter() {
        VoucherSelectListActivity vouchers = Robolectric.buildActivity(VoucherSelectListActivity.class,
                new Intent(app(), VoucherSelectListActivity.class).putExtra("productId", "7")).setup().get();
        // The help button sits in the top bar's right-hand slot.
        vouchers.findViewById(R.id.main_top_right).performClick();
        Intent next = shadowOf(vouchers).getNextStartedActivity();
        assertEquals(HelpCenterActivity.class.getName(), next.getComponent().getClassName());
        // The help center is built from the started intent, so its title depends on what the
        // voucher list passed.
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class, next).setup().get();
        assertEquals("使用帮助", ((TextView) help.findViewById(R.id.main_top_title)).getText().toString());
    }

    /** About us: the agreement row opens the agreement. */
    @Test
    public void aboutUsOpensTheAgreement() {
        // The about screen is built with no extras.
        WithYouWriteCompositionActivity about = Robolectric.buildActivity(WithYouWriteCompositionActivity.class).setup().get();
        about.findViewById(R.id.rl_layout_si).performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(LawActivity.class.getName(), next.getComponent().getClassName());
        // The agreement screen is built from the started intent and must show the agreement title.
        LawActivity law = Robolectric.buildActivity(LawActivity.class, next).setup().get();
        assertEquals("用户协议", ((TextView) law.findViewById(R.id.main_top_title)).getText().toString());
    }

    /** A corrected job whose page has no marks: the page's row still shows. */
    @Test
    public void correctedPageWithoutMarksShowsItsRow() {
        // One page with an original picture, a canvas and an empty postil list.
        backend.answer("/v1/mooc_student_job_correct/getStudentJobCorrectDetail.mo", "{'returnCode':'0','data':{'remarkContent':'写得好',"
                + "'scrots':'87','remarkDate':'2024-03-05','moocClassName':'三年级','title':'春游','grade':'4',"
                + "'imgCorrectListResult':[{'imgUrl':'http://img.example/p.png','correctCanvas':'http://img.example/c.png','correctPostilsList':[]}]}}");
        JobDetailsActivity activity = Robolectric.buildActivity(JobDetailsActivity.class,
                new Intent(app(), JobDetailsActivity.class).putExtra("moocStudentJobId", "11")).setup().get();
        android.widget.ListView list = activity.findViewById(R.id.listview);
        // Waits until the adapter holds the list's header views plus exactly one page row.
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == list.getHeaderViewsCount() + 1));
        // The row is made by the adapter at the first position past the headers.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        // Pages are numbered from 1 in the row's label.
        assertTrue(Backend.shows(row, "第1页"));
    }
    /** A corrected work with no corrected pictures: the remark still shows (no crash on the absent list). */
    @Test
    public void correctedJobWithoutPicturesShowsTheRemark() {
        // This reply has no imgCorrectListResult field at all.
        backend.answer("/v1/mooc_student_job_correct/getStudentJobCorrectDetail.mo", "{'returnCode':'0','data':{'remarkContent':'写得好',"
                + "'scrots':'87','remarkDate':'2024-03-05','moocClassName':'三年级','title':'春游','grade':'4'}}");
        JobDetailsActivity activity = Robolectric.buildActivity(JobDetailsActivity.class,
                new Intent(app(), JobDetailsActivity.class).putExtra("moocStudentJobId", "11")).setup().get();
        TextView remark = activity.findViewById(R.id.text_mingshi);
        assertTrue(Backend.until(() -> "写得好".equals(remark.getText().toString())));
        // The score still shows when the picture list is absent.
        assertEquals("87", ((TextView) activity.findViewById(R.id.imageView3)).getText().toString());
    }

    /** Two tag groups, the second without tags: the first group's row stays, the empty second row is hidden. */
    @Test
    public void correctedJobHidesOnlyTheEmptyTagGroup() {
        // One group with a single tag and one group whose tagTypes list is empty.
        backend.answer("/v1/mooc_student_job_correct/getStudentJobCorrectDetail.mo", "{'returnCode':'0','data':{'remarkContent':'写得好',"
                + "'scrots':'87','remarkDate':'2024-03-05','moocClassName':'三年级','title':'春游','grade':'4','imgCorrectListResult':[],"
                + "'tagTypeGroupList':[{'tagTypeGroupName':'客观','tagTypes':[{'tagTypeName':'书写','tagLevel':'3'}]},"
                + "{'tagTypeGroupName':'主观','tagTypes':[]}]}}");
        JobDetailsActivity activity = Robolectric.buildActivity(JobDetailsActivity.class,
                new Intent(app(), JobDetailsActivity.class).putExtra("moocStudentJobId", "11")).setup().get();
        TextView remark = activity.findViewById(R.id.text_mingshi);
        assertTrue(Backend.until(() -> "写得好".equals(remark.getText().toString())));
        android.widget.ListView list = activity.findViewById(R.id.listview);
        // Lays the list out at a height of 4000 so the header views holding the tag rows are
        // measured and set up.
        Backend.layout(list, 4000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_rayout).getVisibility());
        // The row for the empty second group must be gone while the first group's row stays
        // visible.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_layout_one).getVisibility());
    }
}
