package com.zalletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yancy.gallerypick.activity.PriewPhoteActivity;
import com.zalletra.activity.MyCourseWanCheng;
import com.zalletra.bean.FusionlistBean;
import com.zalletra.fragment.FusDetFragmentPad;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.samples.tutorial1.Tutorial1Activity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Main-root screens M nothing else opens: certificate detail, pad job list, energy pages, finished chapter; samples. */
@RunWith(RobolectricTestRunner.class)
public class ScreensM2Test {

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
    }

    @Test
    public void certificateNameIsChangedAndTheCertificateReloaded() {
        backend.answer("v4/mobile/achievementDetail.mo", "{'returnCode':'0','data':{'url':''}}");
        backend.answer("v4/mobile/updateTrueName.mo", "{'returnCode':'0','returnMsg':''}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAchievementDetailActivity.class)
                .putExtra("achievementMemberId", "31");
        MyAchievementDetailActivity activity = Robolectric.buildActivity(MyAchievementDetailActivity.class, intent).setup().get();
        assertTrue(Backend.until(() -> Backend.requests("v4/mobile/achievementDetail.mo").size() == 1));
        activity.findViewById(R.id.main_top_right).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.edit)).setText("王小明");
        ask.findViewById(R.id.tv_submit).performClick();
        assertTrue(!ask.isShowing());
        assertTrue(Backend.until(() -> "名字修改成功".equals(ShadowToast.getTextOfLatestToast())
                && Backend.requests("v4/mobile/achievementDetail.mo").size() == 2));
        assertEquals("王小明", StoreUtils.getProperty(activity, "user"));
    }

    /** Saving the certificate when its picture cannot be fetched says so instead of leaving the dialog up. */
    @Test
    public void certificateDownloadReportsAPictureItCannotFetch() {
        backend.answer("v4/mobile/achievementDetail.mo", "{'returnCode':'0','data':{'url':'" + Backend.url() + "certificate.png'}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAchievementDetailActivity.class)
                .putExtra("achievementMemberId", "31");
        MyAchievementDetailActivity activity = Robolectric.buildActivity(MyAchievementDetailActivity.class, intent).setup().get();
        assertTrue(Backend.until(() -> Backend.requests("v4/mobile/achievementDetail.mo").size() == 1));
        activity.findViewById(R.id.linear_download).performClick();
        assertTrue(Backend.until(() -> "下载失败，请重试".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Saving a certificate whose address is no web address says so instead of leaving the dialog up, on the detail screen and on the achievement page. */
    @Test
    public void certificateDownloadReportsAnAddressItCannotFetch() {
        backend.answer("v4/mobile/achievementDetail.mo", "{'returnCode':'0','data':{'url':'certificate.png'}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAchievementDetailActivity.class)
                .putExtra("achievementMemberId", "31");
        MyAchievementDetailActivity activity = Robolectric.buildActivity(MyAchievementDetailActivity.class, intent).setup().get();
        // a tap counts once the reply has given the screen its address
        assertTrue(Backend.until(() -> "certificate.png".equals(ReflectionHelpers.getField(activity, "imgUrl"))));
        activity.findViewById(R.id.linear_download).performClick();
        assertTrue(Backend.until(() -> ShadowToast.shownToastCount() == 1 && "下载失败，请重试".equals(ShadowToast.getTextOfLatestToast())));

        // as the achievement list opens a certificate that has a name
        Intent page = new Intent(RuntimeEnvironment.getApplication(), MyAchievementDeatilNew.class)
                .putExtra("achievementMemberId", "31").putExtra("imgStatus", "1");
        MyAchievementDeatilNew detail = Robolectric.buildActivity(MyAchievementDeatilNew.class, page).setup().get();
        Object shown = ReflectionHelpers.getField(detail, "achievementFragment");
        assertTrue(Backend.until(() -> "certificate.png".equals(ReflectionHelpers.getField(shown, "imgUrl"))));
        detail.findViewById(R.id.linear_download).performClick();
        assertTrue(Backend.until(() -> ShadowToast.shownToastCount() == 2 && "下载失败，请重试".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** A certificate picture that cannot be loaded takes the waiting dialog down. */
    @Test
    public void certificatePictureThatFailsToLoadClearsTheWaitingDialog() {
        backend.answer("v4/mobile/achievementDetail.mo", "{'returnCode':'0','data':{'url':'" + Backend.url() + "certificate.png'}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAchievementDetailActivity.class)
                .putExtra("achievementMemberId", "31");
        Robolectric.buildActivity(MyAchievementDetailActivity.class, intent).setup();
        assertTrue(Backend.until(() -> Backend.requests("certificate.png").size() == 1));
        assertTrue(Backend.until(() -> !ShadowDialog.getLatestDialog().isShowing()));
    }

    @Test
    public void padJobListSwapsTheDetailAndReloads() {
        backend.answer("v1/mobile/timeline/query/get_memberid_timeline.mo", "{'returnCode':0,'data':{'resultList':["
                + "{'timelineId':9,'memberId':5,'title':'新作文','content':'','nickName':'小明','createDate':'2024-05-06'}]}}");
        ArrayList<FusionlistBean.DataEntity.ResultListEntity> jobs = new Gson().fromJson("[{'timelineId':7,'memberId':5,'title':'春天'},"
                + "{'timelineId':8,'memberId':5,'title':'夏天'}]", new TypeToken<ArrayList<FusionlistBean.DataEntity.ResultListEntity>>() { }.getType());
        // as the pad's work list opens a work (FusionListActivity builds this for the pad detail)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyJobDetailActivityPad.class)
                .putExtra("authorMemberId", "5").putExtra("timelineId", "7").putExtra("jobListBeans", jobs)
                .putExtra("padUrl", ServiceUtilsNew.SERVICE_MSG_ADDR + "v1/mobile/timeline/query/get_memberid_timeline.mo?params=x");
        MyJobDetailActivityPad activity = Robolectric.buildActivity(MyJobDetailActivityPad.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment detail = activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(detail instanceof FusDetFragmentPad);
        assertEquals("8", detail.getArguments().getString("timelineId"));
        activity.onHeaderRefresh(activity.findViewById(R.id.main_pull_refresh));
        assertTrue(Backend.until(() -> list.getAdapter().getCount() == 1));
    }

    @Test
    public void energyPageReportsThatItsStatisticsCannotBeFetched() {
        // the page's requests carry no address in the code: each fails as an unreachable server would
        MyenergyValue activity = Robolectric.buildActivity(MyenergyValue.class).setup().get();
        assertTrue(Backend.until(() -> "网络不给力！请稍后重试".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, ((android.widget.FrameLayout) activity.findViewById(R.id.fl_layout)).getChildCount());
    }

    @Test
    public void teacherEnergyPageReportsTheFailureAndAsksToBindWeChat() {
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "tpWxStatus", "0");
        MyenergyValue_mei activity = Robolectric.buildActivity(MyenergyValue_mei.class).setup().get();
        assertTrue(Backend.until(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals("网络不给力！请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(PerfectActivity05.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(StoreUtils.getProperty(activity, "showBindWxTime"));
    }

    @Test
    public void unfinishedJobOpensItsChaptersFinishedWork() {
        backend.answer("/mobile/mywork/v2/get_unfinished_job.htm", "{'returnCode':0,'data':[{'title':'第一章','introduction':'写读后感',"
                + "'courseCover':'','productChapterId':'c3','productJobId':4,'startDate':'2024-05-06 10:00'}]}");
        NoSubmitActivity jobs = Robolectric.buildActivity(NoSubmitActivity.class).setup().get();
        ListView list = jobs.findViewById(R.id.list_view);
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_qing).performClick();
        Intent intent = shadowOf(jobs).getNextStartedActivity();
        assertEquals(MyCourseWanCheng.class.getName(), intent.getComponent().getClassName());
        assertEquals("c3", intent.getStringExtra("chaptersid"));
        MyCourseWanCheng done = Robolectric.buildActivity(MyCourseWanCheng.class, intent).setup().get();
        done.findViewById(R.id.main_top_left).performClick();
        assertTrue(done.isFinishing());
    }

    @Test
    public void perspectiveSampleShowsItsImageAndRestoresIt() {
        Tutorial1Activity activity = Robolectric.buildActivity(Tutorial1Activity.class).setup().get();
        ImageView image = activity.findViewById(com.yalantis.ucrop.R.id.image);
        assertNotNull(image.getDrawable());
        image.setImageDrawable(null);
        activity.findViewById(R.id.recover).performClick();
        assertNotNull(image.getDrawable());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the preview loads the file through ImageDecoder
    public void photoPreviewReportsTheChoice() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PriewPhoteActivity.class).putExtra("path", photo.getPath());
        PriewPhoteActivity activity = Robolectric.buildActivity(PriewPhoteActivity.class, intent).setup().get();
        activity.findViewById(com.yancy.gallerypick.R.id.tv_finish).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void readingTimeAskedForThenReturned() {
        // as the study plan's reading task opens it for a result
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RCBookTextPlanSubmitActivity.class)
                .putExtra("readRage", "第1-12页").putExtra("readWordsNum", "3000字").putExtra("suggestReadTime", "20分钟");
        RCBookTextPlanSubmitActivity activity = Robolectric.buildActivity(RCBookTextPlanSubmitActivity.class, intent).setup().get();
        assertEquals("第1-12页", ((android.widget.TextView) activity.findViewById(R.id.tv_read_range)).getText().toString());
        activity.findViewById(R.id.tv_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请填写阅读时长", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edit_time)).setText("25");
        activity.findViewById(R.id.tv_finish).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("25", shadowOf(activity).getResultIntent().getStringExtra("time"));
    }
}
