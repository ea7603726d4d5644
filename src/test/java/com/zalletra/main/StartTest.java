/*
 * Runs the app's start path under Robolectric against answers from a Backend rule. The tests cover
 * the first run from splash through guide to home, the services home starts, each bottom tab with
 * its data, the update offer and the start-up ad. Every test builds each next screen from the
 * Intent the previous one recorded, rather than letting Android start it. Backend.until polls for
 * asynchronous results such as network replies, and the main looper is idled wherever a click
 * posts its work.
 */
package com.zalletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.support.v4.app.Fragment;

import com.zalletra.fragment.AllBookFragmentNew;
import com.zalletra.fragment.ConversationListFragmentNew;
import com.zalletra.fragment.FusionFragmentNew;
import com.zalletra.fragment.JobxiuFragmentNew;
import com.zalletra.fragment.MineFragment;
import com.zalletra.fragment.MyBookFragment;
import com.zalletra.receiver.ConnectionReceiver;
import com.zalletra.receiver.TimeService;
import com.zalletra.service.LogService;
import com.zalletra.utils.StoreUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

/**
 * The start as Android runs it: the splash screen checks the version with the backend, a first run
 * goes to the guide, the guide's button opens the home screen, whose first tab shows the courses
 * the backend lists.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Every test starts from the example folder's answers; tests that need another reply register
     * it with backend.answer.
     */
    @Rule
    public final Backend backend = new Backend(Backend.EXAMPLE);

    @Test
    public void firstRunGoesThroughGuideToHomeWithCourses() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // If the splash starts nothing within the wait, `next` is null, and the assertion below
        // reports "splash went nowhere" instead of a NullPointerException.
        Intent next = Backend.until(() -> shadowOf(splash).peekNextStartedActivity() != null)
                ? shadowOf(splash).getNextStartedActivity() : null;
        assertNotNull("splash went nowhere", next);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        // getPath() includes the query string, so this checks both the app type and the installed
        // version 4.8.8 that the splash sent in its latest version request.
        assertEquals("/v2/app_release_version/get_app_version_v2.htm?appType=android&version=4.8.8",
                Backend.last("v2/app_release_version/get_app_version_v2.htm").getPath());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        guide.findViewById(R.id.tv_guide_start).performClick();
        // Read without waiting, so the guide's click must start the home screen synchronously.
        Intent home = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainUI.class.getName(), home.getComponent().getClassName());

        MainUI mainUI = Robolectric.buildActivity(MainUI.class, home).setup().get();
        // Waits until the course title from the example data appears somewhere in home's window,
        // which means the course list request has been answered and drawn.
        assertTrue(Backend.until(() -> Backend.shows(mainUI.getWindow().getDecorView(), "阅读方法课")));
        Fragment tab = null;
        // The loop only needs one AllBookFragmentNew to be attached; if there are several, the
        // last one wins.
        for (Fragment f : mainUI.getSupportFragmentManager().getFragments()) {
            if (f instanceof AllBookFragmentNew) {
                tab = f;
            }
        }
        assertNotNull(tab);
    }

    @Test
    public void homeStartsItsServicesWhoseTimeServiceListensForTheNetwork() throws Exception {
        // Built without an Intent, as a launch from the launcher would be.
        MainUI mainUI = Robolectric.buildActivity(MainUI.class).setup().get();
        List<String> started = new ArrayList<>();
        // Each getNextStartedService() removes one Intent from the recorded queue, so the loop
        // drains it and stops at null.
        for (Intent s = shadowOf(mainUI).getNextStartedService(); s != null; s = shadowOf(mainUI).getNextStartedService()) {
            started.add(s.getComponent().getClassName());
        }
        // The list itself is the failure message, so a failing run shows which services actually
        // started.
        assertTrue(started.toString(), started.contains(TimeService.class.getName()) && started.contains(LogService.class.getName()));

        // Runs the service through onCreate and onStartCommand (flags 0, startId 1), which is
        // where it must register its receiver.
        Robolectric.buildService(TimeService.class).create().startCommand(0, 1);
        boolean listens = false;
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            // The |= accumulates over all registered receivers, so any single ConnectionReceiver
            // is enough.
            listens |= w.broadcastReceiver instanceof ConnectionReceiver;
        }
        assertTrue(listens);
    }
    /** A signed-in pupil taps each bottom tab: its fragment comes up showing what the backend sent (chats need the IM server; the check-in tab's course list: HomeServicesTest). */
    @Test
    public void eachBottomTabShowsItsFragmentWithBackendData() {
        // A registration number in the store makes the app treat the pupil as signed in as member
        // 1001.
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        // One timeline entry whose content 很好看 is the text the works tab must show.
        backend.answer("v5/mobile/timeline/query/get_timeline_list_v2.mo", "{'returnCode':'0','data':{'timelineList':[{'timelineId':'9',"
                + "'authorMemberId':'5','nickName':'小红','title':'读后感','content':'很好看','praiseNum':'1','commentNum':'0','isPraise':'N'}]}}");
        backend.answer("v1/checkIn/isCheckIn.mo", "{'returnCode':'0','data':{'code':'1','totalPowerValue':'40'}}");
        MainUI mainUI = Robolectric.buildActivity(MainUI.class).setup().get();
        // Three parallel arrays indexed by i: the tab button, the fragment it must show, and a
        // text that must appear in it. For example, i = 3 taps btn_apply_class and expects
        // MineFragment showing "40阅读能量值", from totalPowerValue 40 in the check-in answer. A null
        // text checks only that the fragment is visible.
        int[] tabs = {R.id.btn_common, R.id.btn_homework, R.id.btn_introduction, R.id.btn_apply_class, R.id.btn_scriptures};
        Class<?>[] shown = {ConversationListFragmentNew.class, JobxiuFragmentNew.class, MyBookFragment.class,
                MineFragment.class, AllBookFragmentNew.class};
        String[] texts = {null, "很好看", null, "40阅读能量值", "阅读方法课"};
        for (int i = 0; i < tabs.length; i++) {
            mainUI.findViewById(tabs[i]).performClick();
            // Runs the fragment transaction the click posted before polling starts.
            shadowOf(Looper.getMainLooper()).idle();
            // Copies of the loop values for the lambda, which cannot capture the changing index.
            Class<?> want = shown[i];
            String text = texts[i];
            assertTrue(want.getSimpleName(), Backend.until(() -> {
                for (Fragment f : mainUI.getSupportFragmentManager().getFragments()) {
                    // isVisible() excludes tabs that are still attached but hidden, which
                    // getFragments() also returns.
                    if (want.isInstance(f) && f.isVisible()) {
                        View seen = f.getView();
                        for (Fragment c : f.getChildFragmentManager().getFragments()) {
                            if (c instanceof FusionFragmentNew && c.getView() != null) {
                                // the works tab's timeline, given a size so that its rows are drawn
                                seen = c.getView().findViewById(R.id.listView);
                                Backend.layout(seen, 800);
                            }
                        }
                        // Returning false when no matching fragment is visible keeps Backend.until
                        // polling.
                        return text == null || Backend.shows(seen, text);
                    }
                }
                return false;
            }));
        }
    }

    /** The backend offers 4.10.0 while 4.8.8 is installed: the splash offers the update with that version. */
    @Test
    public void splashOffersANewerVersionWithATwoDigitPart() {
        // 4.10.0 against 4.8.8: compared part by part as numbers, 4 = 4 and then 10 > 8, so it is
        // newer. Compared character by character, "1" < "8" would rank it older and the offer
        // would not appear.
        backend.answer("v2/app_release_version/get_app_version_v2.htm", "{'returnCode':'0','data':{'maxNewVersion':'4.10.0','isForce':'0',"
                + "'isNotice':'0','adviceMsg':'修复问题'}}");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The dialog appears only after the version answer arrives, so the test polls for it.
        assertTrue(Backend.until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null));
        android.app.Dialog offer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("4.10.0", ((android.widget.TextView) offer.findViewById(R.id.tv_version)).getText().toString());
    }

    /** A later start whose version answer carries a start-up ad: the splash downloads it, opens home and the ad on top; skip closes the ad. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the ad screen loads the downloaded file through ImageDecoder
    public void laterStartShowsTheStartUpAdOverHome() {
        // Clearing isFirstIn in FIRST_RECORD makes this start a later one, which the first-run
        // test shows would otherwise go to the guide.
        RuntimeEnvironment.getApplication().getSharedPreferences("FIRST_RECORD", 0).edit().putBoolean("isFirstIn", false).apply();
        // The ad URL points at the mock server through Backend.url(), so the splash's download
        // reaches the ad.jpg answer registered below.
        backend.answer("v2/app_release_version/get_app_version_v2.htm", "{'returnCode':'0','data':{'maxNewVersion':'4.8.8','isForce':'0',"
                + "'isNotice':'0','startUpAd':{'publicityUrl':'" + Backend.url() + "ad.jpg','publicityLink':'https://example.com/a','publicityType':'market_webview'}}}");
        // The body is bytes rather than a JSON string, so it goes straight into Backend.answers as
        // a MockResponse.
        Backend.answers.put("ad.jpg", new MockResponse().setBody(new Buffer().write(android.util.Base64.decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR4nGP4z8DwHwAFAAH/iZk9HQAAAABJRU5ErkJggg==", 0))));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(Backend.until(() -> shadowOf(splash).peekNextStartedActivity() != null));
        Intent ad = shadowOf(splash).getNextStartedActivity(); // the latest start comes first: the ad, then home below it
        // getNextStartedActivity() removes what it returns, so this second call yields the Intent
        // started before the ad.
        assertEquals(MainUI.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(AdClickActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("https://example.com/a", ad.getStringExtra("splashAdLink"));
        // Shows that the splash did download the image, not just pass its URL on.
        assertNotNull(Backend.last("ad.jpg"));

        AdClickActivity adScreen = Robolectric.buildActivity(AdClickActivity.class, ad).setup().get();
        // A drawable is present only if the downloaded file was decoded.
        assertNotNull(((ImageView) adScreen.findViewById(R.id.ib_ad)).getDrawable());
        adScreen.findViewById(R.id.tv_countdown_time).performClick();
        // The countdown view's click posts its work, so the looper is idled before finishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adScreen.isFinishing());
    }
}
