package com.zalletra.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.zalletra.fragment.CourseBookIngFragment;
import com.zalletra.fragment.MyBookFragment;
import com.zalletra.utils.StoreUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Start leftovers: the check-in tab's course list, and the services and receivers home sets going. */
@RunWith(RobolectricTestRunner.class)
public class Start2Test {

    @Rule
    public final Backend backend = new Backend();

    /** A signed-in pupil taps the check-in tab: its learning page shows the course the backend sends. */
    @Test
    public void checkInTabShowsMyCourseFromBackend() {
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        backend.answer("v2/app/main/myCourseListV2.mo", "{'returnCode':'0','data':{'page':'1','courseList':[{'courseName':'名著精读课',"
                + "'targetType':'4','nextStartTime':'','courseCover':''}]}}");
        MainUI mainUI = Robolectric.buildActivity(MainUI.class).setup().get();
        mainUI.findViewById(R.id.btn_introduction).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Backend.until(() -> {
            for (Fragment f : mainUI.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyBookFragment && f.isVisible()) {
                    for (Fragment page : f.getChildFragmentManager().getFragments()) {
                        if (page instanceof CourseBookIngFragment && Backend.shows(page.getView(), "名著精读课")) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }));
        assertNotNull(Backend.last("v2/app/main/myCourseListV2.mo"));
    }
}
