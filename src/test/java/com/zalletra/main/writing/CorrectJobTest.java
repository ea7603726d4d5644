/*
 * Drives the homework-correction screens under Robolectric against the Backend rule, which answers
 * each registered request path with canned JSON. Each test registers answers, builds an activity,
 * waits for its asynchronous load with Backend.until, then clicks a row and follows the Intent
 * that screen starts by building the next activity from it. The voice tests give ShadowMediaPlayer
 * fake durations and preparation delays, then read static fields on the two voice click listeners;
 * those statics are shared, so some tests reset them first. The submit tests check the
 * empty-submission refusals and that picture lists survive recreate() without duplicates.
 */
package com.zalletra.main.writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.yancy.gallerypick.config.GalleryConfig;
import com.zalletra.controller.UApplications;
import com.zalletra.main.Backend;
import com.zalletra.main.R;
import com.zalletra.main.corrrctJob.activity.JobCurrentAndCommentActivity;
import com.zalletra.main.corrrctJob.activity.JobDetailsActivityNew;
import com.zalletra.main.corrrctJob.activity.StatisticalClassDetailActivity;
import com.zalletra.main.corrrctJob.activity.StatisticalClassListActivity;
import com.zalletra.main.corrrctJob.activity.StatisticalNoCommentListActivity;
import com.zalletra.main.corrrctJob.activity.SubmitCourseJobActivity;
import com.zalletra.main.corrrctJob.activity.SubmitJobActivity;
import com.zalletra.main.corrrctJob.activity.TeacherVoiceCorrectDetailActivity;
import com.zalletra.main.corrrctJob.listener.CorrectStuVoicePlayClickListener;
import com.zalletra.main.corrrctJob.listener.CorrectTeaVoiceClickListener;
import com.zalletra.utils.StoreUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Homework correction: class statistics lead to a class's tasks, its uncorrected works, and a work's voice comments, which play;
 * a student's comment list opens a corrected work; a clip tapped while another prepares is the only one to play;
 * the two submit screens refuse an empty submission; the job screen keeps its pictures when recreated.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UApplications.class)
public class CorrectJobTest {

    /**
     * Answers are registered with this rule before an activity is built, because a screen's first
     * request may go out during setup().
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * A ListView creates child views only after measure and layout. So the list is measured 480
     * pixels wide exactly and up to 4000 tall, then laid out at that size, which creates the rows
     * that fit. getChildAt counts from the first visible row, so the adapter position is shifted
     * by it. For example, position 1 with first visible position 0 gives child 1. A row lying
     * below 4000 pixels has no child, and the result is null.
     */
    private static View row(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /**
     * Creates an empty temporary .png file that is deleted when the JVM exits, and returns its
     * path. Every call gives a distinct path, so the order assertions below can tell the pictures
     * apart.
     */
    private static String picture() throws Exception {
        File file = File.createTempFile("job", ".png");
        file.deleteOnExit();
        return file.getPath();
    }

    @Test
    public void classStatisticsLeadToVoiceCorrection() {
        String voice = Backend.url() + "a/comment1.mp3";
        // MediaInfo(8000, 0) gives the clip 8000 ms of duration and no preparation delay.
        // prepareAsync therefore completes as soon as the looper runs, and the wait on isPlaying
        // can succeed.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(8000, 0));
        // One class, k1. The list below reports two entries for it, and the click at position 1
        // yields moocClassId k1, so the class sits at position 1.
        backend.answer("v2/read_statistics/statistics_class_job.mo", "{'returnCode':'0','data':{'page':'1','pageCount':'1','total':'1',"
                + "'list':[{'moocClassId':'k1','moocClassName':'三年二班','productCourseTag':'1','stuNum':'30','jobNum':'12','notCommentJobNum':'2'}]}}");
        // allStuJobNum 12 is the value checked as the total at 190. The single chapter again gives
        // the task list a count of 2, with the chapter at position 1.
        backend.answer("v2/read_statistics/statistics_class_detail.mo", "{'returnCode':'0','data':{'moocClassName':'三年二班','allStuJobNum':'12',"
                + "'allNotSubmitJobNum':'3','allIsCommentJobNum':'10','allNotCommentJobNum':'2','allTalkStuNum':'5','allTeacherMsgNum':'4',"
                + "'allStuMsgNum':'6','chapterList':[{'moocClassId':'k1','productChapterId':'p1','productChapterTitle':'写一处景物',"
                + "'notCommentJobNum':'2','isCommentJob':'10','notSubmitJobNum':'3','talkStuNum':'5','teacherMsgNum':'4','stuMsg':'6'}]}}");
        // One uncorrected work. Its moocStudentJobId j1 is what the list passes on under
        // MOOC_STUDENT_JOB_ID at 203.
        backend.answer("v3/read_statistics/statistics_class_comment_job.mo", "{'returnCode':'0','data':{'page':'1','pageCount':'1','total':'1',"
                + "'list':[{'moocStudentJobId':'j1','timelineId':'-1','memberId':'s1','nickName':'小红','submitDate':'2025-03-01',"
                + "'isImgCorrected':'0','isAudioCorrected':'0'}]}}");
        // One voice comment, pointing at the URL registered at 166. Its audioLength of 8 is
        // rendered as "8秒" at 209.
        backend.answer("v3/read_statistics/get_studentjob_detail.mo", "{'returnCode':'0','data':{'jobTitle':'写一处景物','submitDate':'2025-03-01',"
                + "'remarkContent':'','techerNickName':'王老师','imgUrlList':[],'audioList':[{'audioId':'v1','audioUrl':'" + voice + "','audioLength':'8'}]}}");

        StatisticalClassListActivity classes = Robolectric.buildActivity(StatisticalClassListActivity.class).setup().get();
        ListView classList = classes.findViewById(R.id.listView);
        // Backend.until polls until the condition holds and returns whether it did. The adapter is
        // null until the response arrives, hence the null check.
        assertTrue(Backend.until(() -> classList.getAdapter() != null && classList.getAdapter().getCount() == 2));
        classList.performItemClick(row(classList, 1), 1, 0);
        // Robolectric records a started activity but does not launch it. The test reads the Intent
        // here and builds the next screen from it.
        Intent detailIntent = shadowOf(classes).getNextStartedActivity();
        assertEquals(StatisticalClassDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        assertEquals("k1", detailIntent.getStringExtra("moocClassId"));

        // The detail screen gets the class id only through the Intent taken from the class list.
        StatisticalClassDetailActivity detail = Robolectric.buildActivity(StatisticalClassDetailActivity.class, detailIntent).setup().get();
        ListView tasks = detail.findViewById(R.id.listview);
        assertTrue(Backend.until(() -> tasks.getAdapter() != null && tasks.getAdapter().getCount() == 2));
        assertEquals("作品总数 : 12", ((TextView) detail.findViewById(R.id.tv_allproduction_num)).getText().toString());
        View task = row(tasks, 1);
        assertEquals("写一处景物", ((TextView) task.findViewById(R.id.tv_task_title)).getText().toString());
        // The task row's own link, not an item click, is what opens the list of uncorrected works.
        task.findViewById(R.id.tv_noread_goto_detail).performClick();
        Intent worksIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(StatisticalNoCommentListActivity.class.getName(), worksIntent.getComponent().getClassName());

        // The works screen is driven by the Intent built in the task row.
        StatisticalNoCommentListActivity works = Robolectric.buildActivity(StatisticalNoCommentListActivity.class, worksIntent).setup().get();
        ListView workList = works.findViewById(R.id.listView);
        assertTrue(Backend.until(() -> workList.getAdapter() != null && workList.getAdapter().getCount() == 2));
        workList.performItemClick(row(workList, 1), 1, 0);
        Intent correctIntent = shadowOf(works).getNextStartedActivity();
        assertEquals(TeacherVoiceCorrectDetailActivity.class.getName(), correctIntent.getComponent().getClassName());
        assertEquals("j1", correctIntent.getStringExtra(TeacherVoiceCorrectDetailActivity.MOOC_STUDENT_JOB_ID));

        // The correction screen loads the work named by MOOC_STUDENT_JOB_ID j1.
        TeacherVoiceCorrectDetailActivity correct = Robolectric.buildActivity(TeacherVoiceCorrectDetailActivity.class, correctIntent).setup().get();
        ListView voices = correct.findViewById(R.id.list_voice);
        // Here the count matches the one audio entry exactly, with no extra row.
        assertTrue(Backend.until(() -> voices.getAdapter().getCount() == 1));
        View comment = row(voices, 0);
        assertEquals("8秒", ((TextView) comment.findViewById(R.id.tv_voice_time)).getText().toString());
        comment.findViewById(R.id.rel_voice).performClick();
        // isPlaying turns true only once the player has prepared and started. playMsgId then holds
        // the URL of the clip in play.
        assertTrue(Backend.until(() -> CorrectTeaVoiceClickListener.isPlaying));
        assertEquals(voice, CorrectTeaVoiceClickListener.playMsgId);
    }

    @Test
    public void teacherVoiceTapWhileAnotherPreparesReleasesIt() {
        String slow = Backend.url() + "a/slow.mp3", quick = Backend.url() + "a/quick.mp3";
        // A 2000 ms preparation delay keeps this player preparing while the second clip is tapped.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(slow), new ShadowMediaPlayer.MediaInfo(8000, 2000));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(quick), new ShadowMediaPlayer.MediaInfo(8000, 0));
        backend.answer("v3/read_statistics/get_studentjob_detail.mo", "{'returnCode':'0','data':{'jobTitle':'写一处景物','submitDate':'2025-03-01',"
                + "'remarkContent':'','techerNickName':'王老师','imgUrlList':[],'audioList':[{'audioId':'v1','audioUrl':'" + slow + "','audioLength':'8'},"
                + "{'audioId':'v2','audioUrl':'" + quick + "','audioLength':'8'}]}}");
        // The listener's flags are static. Resetting them stops a value left by another test from
        // satisfying the wait at 234 before anything plays.
        CorrectTeaVoiceClickListener.isPlaying = false;
        CorrectTeaVoiceClickListener.isPrepare = false;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherVoiceCorrectDetailActivity.class);
        intent.putExtra(TeacherVoiceCorrectDetailActivity.MOOC_STUDENT_JOB_ID, "j1");
        TeacherVoiceCorrectDetailActivity correct = Robolectric.buildActivity(TeacherVoiceCorrectDetailActivity.class, intent).setup().get();
        ListView voices = correct.findViewById(R.id.list_voice);
        assertTrue(Backend.until(() -> voices.getAdapter().getCount() == 2));

        row(voices, 0).findViewById(R.id.rel_voice).performClick();
        // The player of the listener handling the first clip is captured now, before the second
        // tap makes another listener current.
        MediaPlayer preparing = ReflectionHelpers.getField(CorrectTeaVoiceClickListener.currentPlayListener, "mediaPlayer");
        row(voices, 1).findViewById(R.id.rel_voice).performClick();
        assertTrue(Backend.until(() -> CorrectTeaVoiceClickListener.isPlaying));
        assertEquals(quick, CorrectTeaVoiceClickListener.playMsgId);
        // END is the shadow state after release(). It shows the still-preparing player was
        // released rather than left to start later over the second clip.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(preparing).getState());
    }

    @Test
    public void studentVoiceTapWhileAnotherPreparesReleasesIt() {
        String slow = Backend.url() + "a/slow2.mp3", quick = Backend.url() + "a/quick2.mp3";
        // As at 218, the slow clip is still preparing when the quick one is tapped.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(slow), new ShadowMediaPlayer.MediaInfo(8000, 2000));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(quick), new ShadowMediaPlayer.MediaInfo(8000, 0));
        // Student-side work detail: two voice corrections in audioCorrectList, with empty picture
        // and record lists.
        backend.answer("v3/mooc_student_job_correct/get_studentjob_detail.mo", "{'returnCode':'0','data':{'title':'写一处景物',"
                + "'remarkDate':'2025-03-02','moocClassName':'三年二班','scrots':'95','grade':'','remarkContent':'','isImgCorrect':'0',"
                + "'recordList':[],'imgCorrectListResult':[],'audioCorrectList':[{'audioUrl':'" + slow + "','audioLength':'8'},"
                + "{'audioUrl':'" + quick + "','audioLength':'8'}]}}");
        // The student listener has its own static flags, reset here for the same reason as at 223.
        CorrectStuVoicePlayClickListener.isPlaying = false;
        CorrectStuVoicePlayClickListener.isPrepare = false;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetailsActivityNew.class);
        intent.putExtra(JobDetailsActivityNew.MOOCSTUDENT_JOB_ID, "j1");
        JobDetailsActivityNew details = Robolectric.buildActivity(JobDetailsActivityNew.class, intent).setup().get();
        ListView voices = details.findViewById(R.id.list_voice);
        assertTrue(Backend.until(() -> voices.getAdapter().getCount() == 2));

        // On this screen the clickable part of a voice row is rl_voice, not rel_voice.
        row(voices, 0).findViewById(R.id.rl_voice).performClick();
        // Captured before the second tap, as at 232.
        MediaPlayer preparing = ReflectionHelpers.getField(CorrectStuVoicePlayClickListener.currentPlayListener, "mediaPlayer");
        row(voices, 1).findViewById(R.id.rl_voice).performClick();
        assertTrue(Backend.until(() -> CorrectStuVoicePlayClickListener.isPlaying));
        assertEquals(quick, CorrectStuVoicePlayClickListener.playMsgId);
        // The first player must have been released, as at 236.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(preparing).getState());
    }

    @Test
    public void commentListOpensJobDetails() {
        // The comment list answer is a bare array with one comment for work j1.
        backend.answer("v2/mooc_student_job_correct/queryMyOpusComment.mo", "{'returnCode':'0','data':[{'timelineId':'-1',"
                + "'moocStudentJobId':'j1','commentDate':'2025-03-02','title':'写一处景物','commentContent':'写得好','commentName':'王老师','img':''}]}");
        // scrots 95 is shown as "95分" and remarkContent as the comment text; the empty audio list
        // leaves no voice rows.
        backend.answer("v3/mooc_student_job_correct/get_studentjob_detail.mo", "{'returnCode':'0','data':{'title':'写一处景物',"
                + "'remarkDate':'2025-03-02','moocClassName':'三年二班','scrots':'95','grade':'','remarkContent':'写得生动','isImgCorrect':'0',"
                + "'recordList':[],'imgCorrectListResult':[],'audioCorrectList':[]}}");

        JobCurrentAndCommentActivity comments = Robolectric.buildActivity(JobCurrentAndCommentActivity.class).setup().get();
        ListView list = comments.findViewById(R.id.listview);
        // Unlike the statistics lists, this list counts exactly its one comment.
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        list.performItemClick(row(list, 0), 0, 0);
        Intent intent = shadowOf(comments).getNextStartedActivity();
        assertEquals(JobDetailsActivityNew.class.getName(), intent.getComponent().getClassName());

        JobDetailsActivityNew details = Robolectric.buildActivity(JobDetailsActivityNew.class, intent).setup().get();
        TextView name = details.findViewById(R.id.tv_job_name);
        // The detail arrives asynchronously, so the test waits on the title before checking the
        // other fields.
        assertTrue(Backend.until(() -> "写一处景物".equals(name.getText().toString())));
        assertEquals("95分", ((TextView) details.findViewById(R.id.tv_job_score)).getText().toString());
        assertEquals("写得生动", ((TextView) details.findViewById(R.id.tv_comment_txt)).getText().toString());
    }

    @Test
    public void submitCourseJobRefusesEmpty() {
        // as a course chapter's "hand in" button opens it
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "submit_job_key_chaptersid_save", "c1");
        // The chapter id and the job name come from these stored properties, not from the Intent.
        // The name is what appears as the title at 294.
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "submit_job_key_jobname_save", "写一处景物");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitCourseJobActivity.class);
        // A null path list means the screen opens with no pictures chosen.
        intent.putStringArrayListExtra(SubmitCourseJobActivity.KEY_PATH, null);
        SubmitCourseJobActivity submit = Robolectric.buildActivity(SubmitCourseJobActivity.class, intent).setup().get();
        assertEquals("写一处景物", ((TextView) submit.findViewById(R.id.main_top_title)).getText().toString());

        submit.findViewById(R.id.main_top_right).performClick();
        // Idling the main looper runs the work the click posted, so the toast exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("作品必须包含图片！", ShadowToast.getTextOfLatestToast());
        // After a refusal the submit button is still enabled, so the user can add a picture and
        // try again.
        assertTrue(submit.findViewById(R.id.main_top_right).isEnabled());
    }

    @Test
    public void submitCourseJobTextWithoutTypeCanSubmitAgain() {
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "submit_job_key_chaptersid_save", "c1");
        // Same stored chapter and job name as the test above.
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "submit_job_key_jobname_save", "写一处景物");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitCourseJobActivity.class);
        intent.putStringArrayListExtra(SubmitCourseJobActivity.KEY_PATH, null);
        // No pictures are chosen here, so only the typed text is entered.
        SubmitCourseJobActivity submit = Robolectric.buildActivity(SubmitCourseJobActivity.class, intent).setup().get();
        ((EditText) submit.findViewById(R.id.editJob)).setText("今天的晚霞很美");

        // text but neither pictures nor a recording chosen: nothing goes out and submit stays usable
        submit.findViewById(R.id.main_top_right).performClick();
        // Idle first, so any work the click posted has run before the button state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(submit.findViewById(R.id.main_top_right).isEnabled());
    }

    /** Pictures picked on the course job screen are there, once each, after it is recreated (e.g. rotated), and one can still be deleted. */
    @Test
    public void submitCourseJobKeepsItsPicturesWhenRecreated() throws Exception {
        // Two distinct temporary files stand in for the gallery's picks.
        String first = picture();
        String second = picture();
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "submit_job_key_chaptersid_save", "c1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitCourseJobActivity.class);
        intent.putStringArrayListExtra(SubmitCourseJobActivity.KEY_PATH, null);
        // The controller is kept so the same screen can be recreated later.
        ActivityController<SubmitCourseJobActivity> controller = Robolectric.buildActivity(SubmitCourseJobActivity.class, intent).setup();
        // as the gallery returns two picked pictures
        controller.get().findViewById(R.id.iv_type_pic).performClick();
        // galleryConfig is private and is read from the activity after the picture-type tap.
        GalleryConfig gallery = ReflectionHelpers.getField(controller.get(), "galleryConfig");
        // The config's own path list is filled as well as the callback argument, so both hold the
        // same two paths.
        gallery.getPathList().addAll(Arrays.asList(first, second));
        gallery.getIHandlerCallBack().onSuccess(new ArrayList<>(Arrays.asList(first, second)));

        // recreate() destroys the activity and builds a new instance through saved state.
        // controller.get() must be called again to reach it.
        controller.recreate();
        SubmitCourseJobActivity submit = controller.get();
        GridView grid = submit.findViewById(R.id.pic_gridView);
        Adapter pictures = grid.getAdapter();
        // The adapter lists the chosen paths followed by "", the add tile. A count of 3 shows the
        // two restored paths were not added a second time.
        assertEquals(Arrays.asList(first, second, ""), Arrays.asList(pictures.getItem(0), pictures.getItem(1), pictures.getItem(2)));
        assertEquals(3, pictures.getCount());
        // Once pictures exist, the choice of job type is hidden.
        assertEquals(View.GONE, submit.findViewById(R.id.ll_job_type).getVisibility());
        // Backend.layout gives the grid a size so its child tiles exist before one is clicked.
        Backend.layout(grid, 2000);
        grid.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        // Deleting tile 0 removes the first path and shifts the rest up: [first, second, ""]
        // becomes [second, ""]. The adapter fetched before the delete already reflects this.
        assertEquals(Arrays.asList(second, ""), Arrays.asList(pictures.getItem(0), pictures.getItem(1)));
    }

    @Test
    public void submitJobRefusesEmpty() {
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "submit_job_key_chaptersid_save", "c1");
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "submit_job_key_jobname_save", "写一处景物");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitJobActivity.class);
        intent.putStringArrayListExtra(SubmitJobActivity.KEY_PATH, null);
        // As in the course job test, the picture list in the Intent is null.
        SubmitJobActivity submit = Robolectric.buildActivity(SubmitJobActivity.class, intent).setup().get();

        // This screen's submit button has the id main_top_btn_right.
        submit.findViewById(R.id.main_top_btn_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This screen refuses with its own message, read after the looper has run.
        assertEquals("请添加图片", ShadowToast.getTextOfLatestToast());
    }

    /** Pictures added after the job screen opened are there, once each, after the screen is recreated (e.g. rotated). */
    @Test
    public void submitJobKeepsItsPicturesWhenRecreated() throws Exception {
        String first = picture();
        String second = picture();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitJobActivity.class)
                .putStringArrayListExtra(SubmitJobActivity.KEY_PATH, new ArrayList<>(Arrays.asList(first)));
        ActivityController<SubmitJobActivity> controller = Robolectric.buildActivity(SubmitJobActivity.class, intent).setup();
        // The second picture arrives through onNewIntent while the screen is running. Both sources
        // must survive the recreate.
        controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), SubmitJobActivity.class)
                .putStringArrayListExtra(SubmitJobActivity.KEY_PATH, new ArrayList<>(Arrays.asList(second))));

        controller.recreate();
        Adapter grid = ((GridView) controller.get().findViewById(R.id.gridView)).getAdapter();
        // Two pictures plus the add tile make three entries. Any duplicate from restoring would
        // raise the count.
        assertEquals(3, grid.getCount());
        assertEquals(Arrays.asList(first, second, ""), Arrays.asList(grid.getItem(0), grid.getItem(1), grid.getItem(2)));
    }

    /** A full grid of six pictures, recreated, still shows all six and no add tile in place of the last. */
    @Test
    public void submitJobKeepsAFullGridWhenRecreated() throws Exception {
        // Six pictures fill the grid.
        ArrayList<String> six = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            six.add(picture());
        }
        // All six arrive with the launching Intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitJobActivity.class).putStringArrayListExtra(SubmitJobActivity.KEY_PATH, six);
        ActivityController<SubmitJobActivity> controller = Robolectric.buildActivity(SubmitJobActivity.class, intent).setup();

        controller.recreate();
        GridView grid = controller.get().findViewById(R.id.gridView);
        // With six pictures the adapter holds exactly six entries. No "" add tile is appended,
        // unlike the counts of 3 above.
        assertEquals(6, grid.getAdapter().getCount());
        Backend.layout(grid, 2000);
        // Tile 5 shows its picture with the add part hidden, so the last picture is not replaced
        // by an add tile.
        assertEquals(View.VISIBLE, grid.getChildAt(5).findViewById(R.id.rel_img).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(5).findViewById(R.id.rel_add).getVisibility());
    }

    /** A picture opened in the editor before the job screen is recreated takes the edited copy when the editor returns. */
    @Test
    public void submitJobTakesTheEditedPictureBackOnceRecreated() throws Exception {
        String first = picture();
        String edited = picture();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitJobActivity.class)
                .putStringArrayListExtra(SubmitJobActivity.KEY_PATH, new ArrayList<>(Arrays.asList(first)));
        // Starts with one picture, then taps it.
        ActivityController<SubmitJobActivity> controller = Robolectric.buildActivity(SubmitJobActivity.class, intent).setup();
        ((GridView) controller.get().findViewById(R.id.gridView)).performItemClick(null, 0, 0);

        // The screen is recreated while the editor is open, so the new instance must still know
        // which picture was sent for editing.
        controller.recreate();
        // The editor's result is delivered straight to the new instance under REQUESTCODE_GTAFFIT,
        // carrying the edited file's path in key_image_path.
        shadowOf(controller.get()).callOnActivityResult(SubmitJobActivity.REQUESTCODE_GTAFFIT, android.app.Activity.RESULT_OK,
                new Intent().putExtra("key_image_path", edited));
        Adapter grid = ((GridView) controller.get().findViewById(R.id.gridView)).getAdapter();
        // The edited path replaces the picture at index 0 instead of being added beside it, and
        // the add tile follows.
        assertEquals(Arrays.asList(edited, ""), Arrays.asList(grid.getItem(0), grid.getItem(1)));
    }
}
