/*
 * Tests the poem screen together with PoetryPlayService. Each test first binds a real service
 * instance on the application shadow, so that when the activity binds it receives this instance.
 * Each test also stubs the poem list reply before building the screen. The service's private
 * playVoicePath and mp3List are read by reflection to see what it was handed. The second test
 * checks that a middle-school grade choice shows the last grade the server returned.
 */
package com.zalletra.main.writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalletra.controller.UApplications;
import com.zalletra.main.Backend;
import com.zalletra.main.R;
import com.zalletra.main.ancientPoetry.activity.PoetryStudyActivity;
import com.zalletra.main.ancientPoetry.service.PoetryPlayService;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The poems to learn by heart: "play all" hands the list to PoetryPlayService, which plays the first poem; a tap on a row plays that poem. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UApplications.class)
public class PoetryTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void playAllHandsListToService() {
        // The first poem's URL, which play-all is expected to start with.
        String audio = Backend.url() + "poem/jingyesi.mp3";
        backend.answer("v1/mobile/poem/poem_list.htm", "{'returnCode':'0','data':[{'grade':'1','list':["
                + "{'poemTitle':'静夜思','author':'李白','dataSource':'" + audio + "'},"
                + "{'poemTitle':'春晓','author':'孟浩然','dataSource':'" + Backend.url() + "poem/chunxiao.mp3'}]}]}");
        // Binding comes before the activity is built, so the screen's own bind request resolves to
        // this instance.
        PoetryPlayService service = boundService();

        PoetryStudyActivity poems = Robolectric.buildActivity(PoetryStudyActivity.class).setup().get();
        RecyclerView list = poems.findViewById(R.id.recylerView);
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3));

        // Play-all shows the control bar and selects the play button, checked on the next two
        // lines.
        poems.findViewById(R.id.tv_play_all).performClick();
        assertEquals(View.VISIBLE, poems.findViewById(R.id.rel_control).getVisibility());
        assertTrue(poems.findViewById(R.id.img_play).isSelected());
        // The service's current path is polled by reflection until it equals the first poem's URL.
        assertTrue(Backend.until(() -> audio.equals(ReflectionHelpers.getField(service, "playVoicePath"))));
        // For this two-poem reply the service receives a three-entry list.
        assertEquals(3, ((List<?>) ReflectionHelpers.getField(service, "mp3List")).size());

        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
        // Position 3 is the second poem, as its author line 作者：孟浩然 confirms.
        View row = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("作者：孟浩然", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        // Tapping a row switches playback to that poem and puts its title in the control bar.
        row.performClick();
        assertTrue(Backend.until(() -> (Backend.url() + "poem/chunxiao.mp3").equals(ReflectionHelpers.getField(service, "playVoicePath"))));
        assertEquals("春晓", ((TextView) poems.findViewById(R.id.tv_paly_title)).getText().toString());
    }

    @Test
    public void middleSchoolGradeShowsOnlyTheClosestGrade() {
        // two grades only; no poem chosen yet, so the all-grades list shows
        backend.answer("v1/mobile/poem/poem_list.htm", "{'returnCode':'0','data':["
                + "{'grade':'1','list':[{'poemTitle':'静夜思','author':'李白','dataSource':'" + Backend.url() + "poem/jingyesi.mp3'},"
                + "{'poemTitle':'春晓','author':'孟浩然','dataSource':'" + Backend.url() + "poem/chunxiao.mp3'}]},"
                + "{'grade':'2','list':[{'poemTitle':'咏柳','author':'贺知章','dataSource':'" + Backend.url() + "poem/yongliu.mp3'}]}]}");
        // The returned service is not needed here, but the binding must exist before the screen
        // starts.
        boundService();
        PoetryStudyActivity poems = Robolectric.buildActivity(PoetryStudyActivity.class).setup().get();
        RecyclerView list = poems.findViewById(R.id.recylerView);
        // Two grades with three poems give seven rows in the all-grades list.
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7));

        poems.findViewById(R.id.tv_class).performClick();
        // The grade popup is kept in the activity's private popupWindow field, so it is fetched by
        // reflection.
        PopupWindow popup = ReflectionHelpers.getField(poems, "popupWindow");
        GridView middle = popup.getContentView().findViewById(R.id.gridViewMiddleSchool);
        // performItemClick needs a view, so the adapter's view for position 0 is built just for
        // the call.
        middle.performItemClick(middle.getAdapter().getView(0, null, middle), 0, 0);

        // 七年级 falls back to the last grade the server has: its title row and its one poem
        assertEquals("二年级", ((TextView) poems.findViewById(R.id.tv_class)).getText().toString());
        // After the choice only four rows remain, compared with the seven for all grades.
        assertEquals(2 + 2, list.getAdapter().getItemCount());
    }

    /** Binds the play service as the poem screen asks for it, and hands it back. */
    private static PoetryPlayService boundService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, PoetryPlayService.class);
        PoetryPlayService service = Robolectric.buildService(PoetryPlayService.class, bind).create().get();
        // Registers the service's binder for this intent, so a later bindService with an equal
        // intent connects to it; create() has already run the service's onCreate.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, PoetryPlayService.class), service.onBind(bind));
        return service;
    }
}
