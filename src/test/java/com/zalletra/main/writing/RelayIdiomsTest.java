/*
 * Plays one round on the idiom relay home screen with stubbed profile, first-idiom and chain
 * replies. RxJava's computation scheduler is replaced with a TestScheduler, so timed emissions
 * move only when tick advances both that clock and the main looper. The test checks the shown
 * rank, that starting a challenge adds three rows once the timer runs, and that sending an answer
 * adds one more row through a signed chain request. tearDown resets RxJava's plugins so the
 * swapped scheduler does not carry into later tests.
 */
package com.zalletra.main.writing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.zalletra.controller.UApplications;
import com.zalletra.main.Backend;
import com.zalletra.main.R;
import com.zalletra.main.relayIdioms.activity.HomeActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The idiom relay game: the home shows the player's record; a challenge deals the first idiom on its timer and takes the player's answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UApplications.class)
public class RelayIdiomsTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * Virtual time on this scheduler moves only through advanceTimeBy.
     */
    private final TestScheduler clock = new TestScheduler();

    @After
    public void tearDown() {
        // Clears the scheduler handler set during the test.
        RxJavaPlugins.reset();
    }

    /**
     * Advances the Rx clock to release delayed items, then runs any main-looper work posted within
     * the same span.
     */
    private void tick(long ms) {
        clock.advanceTimeBy(ms, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void challengeDealsIdiomAndTakesAnswer() {
        // Must be set before the activity is built, so that code asking for the computation
        // scheduler gets the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // The profile's rank of 3 is the value the home screen is expected to show.
        backend.answer("v1/mobile/idiomchain/query/personal_profile.mo", "{'returnCode':'0','data':{'chainNum':'12','rank':'3','round':'4','ad_img':''}}");
        backend.answer("v1/mobile/idiomchain/get/first_idiom.mo", "{'returnCode':'0','data':{'idiomTime':'30','pinyinE':'an',"
                + "'chainTips':'请接 an','idiom':'一路平安','challengeNum':'n1','roundNum':'1'}}");
        backend.answer("v1/mobile/idiomchain/get/idiom_chain.mo", "{'returnCode':'0','data':{'robotfail':'0',"
                + "'userMap':{'idiom':'安居乐业','chainTips':'','roundNum':'1'},"
                + "'robotMap':{'challengeNum':'n1','pinyinE':'ye','roundNum':'2','chainTips':'请接 ye','idiom':'业精于勤'}}}");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView rank = home.findViewById(R.id.tv_ranking_num);
        assertTrue(Backend.until(() -> "3".contentEquals(rank.getText())));

        home.findViewById(R.id.img_goto_challenge).performClick();
        RecyclerView list = home.findViewById(R.id.recycler_challenge);
        // Counts are checked relative to this starting number of rows.
        int before = list.getAdapter().getItemCount();
        assertTrue(Backend.until(() -> Backend.last("v1/mobile/idiomchain/get/first_idiom.mo") != null));
        // Each poll advances 500 ms until the welcome, the idiom and its hint rows have been
        // added.
        assertTrue(Backend.until(() -> {
            tick(500);
            return list.getAdapter().getItemCount() == before + 3;
        }));
        // the rows are laid out in the list's height: the welcome, the dealt idiom in its word grid and its hint
        assertTrue(Backend.until(() -> Backend.shows(list, "欢迎来到成语接龙") && Backend.shows(list, "可接：请接 an")));
        // The word grid must have a measured height, not just exist.
        assertTrue(list.findViewById(R.id.tinWord).getHeight() > 0);

        EditText answer = home.findViewById(R.id.editor_idioms);
        answer.setText("安居乐业");
        // IME_ACTION_SEND submits the typed answer as the chain request.
        answer.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertTrue(Backend.until(() -> Backend.last("v1/mobile/idiomchain/get/idiom_chain.mo") != null));
        // Each poll advances 100 ms until exactly one more row has appeared.
        assertTrue(Backend.until(() -> {
            tick(100);
            return list.getAdapter().getItemCount() == before + 4;
        }));
        // The chain request path must carry a sign= parameter.
        assertTrue(Backend.last("v1/mobile/idiomchain/get/idiom_chain.mo").getPath().contains("sign="));
    }
}
