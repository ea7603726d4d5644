/*
 * Opens a picture-writing lesson with stubbed chapter detail and talk list replies, where the
 * member's one own post carries audio. It then checks that tapping the post's voice area plays
 * that URL and marks its duration label as selected. The media player shadow is primed with the
 * audio's info before the activity starts, and the list is laid out before its rows are touched.
 */
package com.zalletra.main.writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalletra.controller.UApplications;
import com.zalletra.main.Backend;
import com.zalletra.main.R;
import com.zalletra.main.pictureWriting.activity.PWStudyActivity;
import com.zalletra.main.pictureWriting.listener.VoicePlayClickListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A picture-writing lesson lists the class's discussion; tapping a spoken post plays its audio. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UApplications.class)
public class PictureWriteTest {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void lessonPlaysSpokenPost() {
        String audio = Backend.url() + "a/talk1.mp3";
        // A 12000 ms duration, the same length as the 12 after the comma in audioInfo, with no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(12000, 0));
        // talkType 1 and a single video entry describe the chapter shown above the discussion.
        backend.answer("v2/common/new_basic/chapter_detail.htm", "{'returnCode':'0','data':{'chapterId':'c7','moocClassId':'m1',"
                + "'content':'看图说说小猫在做什么','chapterStatus':'0','talkType':'1',"
                + "'videoList':[{'videoImg':'','videoVid':'v1','videoTimeOut':'60'}]}}");
        backend.answer("v1/common/new_basic/talk_list.htm", "{'returnCode':'0','data':{'gagStatus':'1','page':'1','pageCount':'1',"
                + "'myTalkNum':'1','allTalkNum':'0','allTalkList':[],'myTalkList':[{'timelineId':'t1','nickName':'小明',"
                + "'content':'小猫在钓鱼','audioInfo':'" + audio + ",12','praiseNum':'0','myPraise':'0','timeLineStatus':'1'}]}}");

        // as a row of the course plan opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PWStudyActivity.class);
        intent.putExtra("productChapterId", "c7");
        intent.putExtra("productHoursId", "h1");
        intent.putExtra("selPlanPos", 0);
        PWStudyActivity study = Robolectric.buildActivity(PWStudyActivity.class, intent).setup().get();
        RecyclerView list = study.findViewById(R.id.recyclerView);
        // Row 0 precedes the own post, which sits at position 1 once the replies are handled.
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2));
        // Measure and layout make the view holders exist so that rows can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rel_voice).performClick();
        // isPlaying is a static flag of the picture-writing listener class.
        assertTrue(VoicePlayClickListener.isPlaying);
        // playMsgId on the activity holds the URL of the playing audio.
        assertEquals(audio, study.playMsgId);
        // The playing row's duration label is marked as selected.
        assertTrue(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_voice_time).isSelected());
    }
}
