package com.zalletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.zalletra.fragment.AllBookFragmentNew;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start as Android runs it: the splash screen checks the version with the backend, a first run
 * goes to the guide, the guide's button opens the home screen, whose first tab shows the courses
 * the backend lists.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final Backend backend = new Backend(Backend.EXAMPLE);

    @Test
    public void firstRunGoesThroughGuideToHomeWithCourses() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = Backend.until(() -> shadowOf(splash).peekNextStartedActivity() != null)
                ? shadowOf(splash).getNextStartedActivity() : null;
        assertNotNull("splash went nowhere", next);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/v2/app_release_version/get_app_version_v2.htm?appType=android&version=4.8.8",
                Backend.last("v2/app_release_version/get_app_version_v2.htm").getPath());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        guide.findViewById(R.id.tv_guide_start).performClick();
        Intent home = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainUI.class.getName(), home.getComponent().getClassName());

        MainUI mainUI = Robolectric.buildActivity(MainUI.class, home).setup().get();
        assertTrue(Backend.until(() -> Backend.shows(mainUI.getWindow().getDecorView(), "阅读方法课")));
        Fragment tab = null;
        for (Fragment f : mainUI.getSupportFragmentManager().getFragments()) {
            if (f instanceof AllBookFragmentNew) {
                tab = f;
            }
        }
        assertNotNull(tab);
    }
}
