/*
 * Drives the course home screens and several other multi-tab screens under Robolectric. The tests
 * check that each tab's fragment fills from canned backend JSON, and that a tap on its rows or
 * buttons starts the expected next screen with the expected extra. Most tests pair request paths
 * with JSON bodies on the backend rule, build the host activity with the intent the app would
 * send, wait until the shown fragment holds the data, then click and read the next started intent.
 * The static helpers share one pattern: find the visible fragment of a class in the host's support
 * fragment manager, wait until its view holds a text or row count, lay out lists so view holders
 * exist, and drain the main looper after clicks so fragment transactions and posted work finish.
 * Some tests also take the list Backend.crashes returns and require its text to stay [].
 */
package com.zalletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalletra.controller.UApplications;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Tab and page fragments shown by their host screens: each loads its part from the backend and its taps go on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UApplications.class)
public class FragmentsBTest {

    /**
     * JUnit makes a new test-class instance for each test method, so each test sets its answers on
     * a fresh rule.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Request path of the course index; the study-writing, picture-writing and idioms home tabs
     * all get INDEX_DATA for it here.
     */
    private static final String INDEX = "v2/common/new_basic/course_index_v2.htm";
    /**
     * Its chapterTitle is the text the home tabs are awaited to show in tv_content2, and
     * productChapterId c1 is the extra the study screens are expected to receive. In the
     * picture-writing and idioms tests, productHoursId h1 is the only h1 in the answers set, so it
     * is the value their punch-card screens must receive. Some tests remove the dueDay pair with
     * String.replace to send the index without that field.
     */
    private static final String INDEX_DATA = "{'returnCode':'0','data':{'isStart':'1','dueDay':'30','date':'3月1日，周一','days':'5',"
            + "'chapterTitle':'今日一课','productChapterId':'c1','productHoursId':'h1','endDate':'2025-09-01'}}";
    /**
     * Plan answer with one course period and one chapter. The plan list is expected to hold two
     * rows, and position 1 is the row whose tap carries chapter c1. One test replaces the
     * courseHoursList array with [] to send no periods.
     */
    private static final String PLAN_DATA = "{'returnCode':'0','data':{'openChapterSize':'1','chapterSize':'60','hoursState':'1',"
            + "'integralValue':'20','courseHoursList':[{'productHoursId':'h1','hoursTitleTotal':'第一期'}],"
            + "'chapterList':[{'productChapterId':'c1','productCourseHoursId':'h1','productChapterTitle':'今日一课','chapterStatus':'2','jobStatus':'0'}]}}";
    private static final String MINE = "v1/common/new_basic/personal_center_data.htm";
    /**
     * nickName is the text awaited in stu_name on every mine tab. integralValue 120 is the number
     * in the study-writing mine tab's integral text, which is compared whole with its suffix.
     */
    private static final String MINE_DATA = "{'returnCode':'0','data':{'nickName':'小明','courseTitle':'写作一班','collectNum':'3',"
            + "'integralValue':'120','chapterFinishNum':'2','jobNum':'1','clockNum':'4'}}";

    /**
     * Runs every task queued on the paused main looper, so fragment transactions and callbacks
     * posted by a click or tab switch have finished before the test reads views or started
     * intents.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(View list) {
        // Width exactly 480 and height at most 4000 give the list real bounds. Without a measure
        // and layout pass a RecyclerView binds no children, and findViewHolderForAdapterPosition
        // returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
    }

    /** The shown fragment of that class (its view made), or null. */
    private static View shown(FragmentActivity host, Class<? extends Fragment> kind) {
        // Walks the fragments in the manager's order and takes the first one of the class that has
        // created its view and is not hidden. A fragment hidden by a tab switch can still hold a
        // view, so the hidden check is what picks the tab in front.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f) && f.getView() != null && !f.isHidden()) return f.getView();
        }
        return null;
    }

    /**
     * True only when the shown fragment of the class exists and the TextView with that id reads
     * exactly the text.
     */
    private static boolean showsText(FragmentActivity host, Class<? extends Fragment> kind, int id, String text) {
        View view = shown(host, kind);
        // contentEquals compares characters, so a Spanned or other CharSequence on the TextView
        // matches a plain string. A fragment not shown yet gives false rather than an exception.
        return view != null && text.contentEquals(((TextView) view.findViewById(id)).getText());
    }

    /** The list (R.id.recyclerView) of a fragment of that class once it holds that many rows, laid out. */
    private static RecyclerView rows(FragmentActivity host, Class<? extends Fragment> kind, int count) {
        // One-element array lets the lambda below record the list, since a captured local must be
        // effectively final.
        RecyclerView[] found = new RecyclerView[1];
        // Scans every visible fragment of the class and keeps the last one whose adapter reports
        // exactly count items. A list with more or fewer rows never matches, and the assertion
        // fails when Backend.until gives false.
        assertTrue(Backend.until(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (!kind.isInstance(f) || f.getView() == null || f.isHidden()) continue;
                RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                if (list.getAdapter() != null && list.getAdapter().getItemCount() == count) found[0] = list;
            }
            return found[0] != null;
        }));
        // Laid out here so callers can fetch view holders by position and click them.
        layout(found[0]);
        return found[0];
    }

    /**
     * Every course intent carries moocClassId m1. productType is a string that differs per course
     * screen: 75, 73 or 72 below.
     */
    private static Intent course(Class<?> home, String productType) {
        // as the course row of "my courses" opens it
        return new Intent(RuntimeEnvironment.getApplication(), home).putExtra("moocClassId", "m1").putExtra("productType", productType);
    }

    /**
     * Pops the next intent started from the activity, so successive calls read successive starts.
     * It returns the class name without its package, a colon, and the string extra, or nothing
     * after the colon when extra is null. For example, a start of a.b.SWStudyActivity with
     * productChapterId c1 gives SWStudyActivity:c1.
     */
    private static String next(android.app.Activity activity, String extra) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The greedy .* runs to the last dot, so a full or a shortened package prefix is stripped
        // alike.
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + ":" + (extra == null ? "" : intent.getStringExtra(extra));
    }

    /**
     * Study-writing course: the home, plan and mine tabs in turn, each checked before the next tab
     * is tapped.
     */
    @Test
    public void studyWritePlanAndMineTabs() {
        // Three answers: the index for the home tab, the chapter list for the plan tab and the
        // personal-center data for the mine tab.
        backend.answer(INDEX, INDEX_DATA).answer("v1/common/new_basic/chapter_list.htm", PLAN_DATA).answer(MINE, MINE_DATA);
        com.zalletra.main.studyWriteCourse.activity.StudyWriteActivity home = Robolectric.buildActivity(
                com.zalletra.main.studyWriteCourse.activity.StudyWriteActivity.class, course(com.zalletra.main.studyWriteCourse.activity.StudyWriteActivity.class, "75")).setup().get();
        // the course's day has arrived before the plan tab is tapped
        assertTrue(Backend.until(() -> showsText(home, com.zalletra.main.studyWriteCourse.fragment.SWHomeFragment.class, R.id.tv_content2, "今日一课")));
        // Drains anything still queued after the home tab filled, before the plan tab is clicked.
        idle();

        home.findViewById(R.id.btn_tab_plan).performClick();
        idle();
        RecyclerView[] plan = new RecyclerView[1];
        // Waits until the shown plan fragment's list has two rows. The holder is refilled on each
        // pass because the fragment may not exist yet.
        assertTrue(Backend.until(() -> {
            View view = shown(home, com.zalletra.main.studyWriteCourse.fragment.SWPlanFragment.class);
            plan[0] = view == null ? null : view.findViewById(R.id.recyclerView);
            return plan[0] != null && plan[0].getAdapter().getItemCount() == 2;
        }));
        layout(plan[0]);
        // The expected start carries c1, the chapterList entry's productChapterId.
        plan[0].findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("SWStudyActivity:c1", next(home, "productChapterId"));

        home.findViewById(R.id.btn_tab_my).performClick();
        idle();
        assertTrue(Backend.until(() -> showsText(home, com.zalletra.main.studyWriteCourse.fragment.SWMyFragment.class, R.id.stu_name, "小明")));
        // The whole integral text is compared, so both the number from integralValue and the
        // suffix the tab adds must match.
        assertEquals("120分", ((TextView) shown(home, com.zalletra.main.studyWriteCourse.fragment.SWMyFragment.class).findViewById(R.id.tv_integral_chage)).getText().toString());
        // The punch-card row's start must carry h1 as productHoursId.
        shown(home, com.zalletra.main.studyWriteCourse.fragment.SWMyFragment.class).findViewById(R.id.rel_daka_data).performClick();
        assertEquals("SWPunchCardStatisActivity:h1", next(home, "productHoursId"));
    }

    /**
     * With an empty courseHoursList, the plan tab must still reach two rows, and no throwable may
     * be recorded in the crash list.
     */
    @Test
    public void studyWritePlanWithoutCoursePeriodsListsTheLessons() {
        // Taken before the activity is built, so throwables recorded during the whole run appear
        // in the final check.
        List<Throwable> crashes = Backend.crashes();
        backend.answer(INDEX, INDEX_DATA).answer("v1/common/new_basic/chapter_list.htm",
                PLAN_DATA.replace("[{'productHoursId':'h1','hoursTitleTotal':'第一期'}]", "[]"));
        com.zalletra.main.studyWriteCourse.activity.StudyWriteActivity home = Robolectric.buildActivity(
                com.zalletra.main.studyWriteCourse.activity.StudyWriteActivity.class, course(com.zalletra.main.studyWriteCourse.activity.StudyWriteActivity.class, "75")).setup().get();
        // the course's day has arrived before the plan tab is tapped
        assertTrue(Backend.until(() -> showsText(home, com.zalletra.main.studyWriteCourse.fragment.SWHomeFragment.class, R.id.tv_content2, "今日一课")));
        idle();

        home.findViewById(R.id.btn_tab_plan).performClick();
        idle();
        // Only the wait matters here; the returned list is not used.
        rows(home, com.zalletra.main.studyWriteCourse.fragment.SWPlanFragment.class, 2);
        // Lets work posted after binding run, so a throwable raised there is recorded before the
        // crash list is read.
        idle();
        // The list's text must be [], that is, no throwable was recorded.
        assertEquals("[]", crashes.toString());
    }

    /**
     * Picture-writing course: the home tab's study area and the mine tab's punch-card row each
     * start their screen with ids from the index answer.
     */
    @Test
    public void pictureWriteHomeAndMineTabs() {
        backend.answer(INDEX, INDEX_DATA).answer(MINE, MINE_DATA);
        com.zalletra.main.pictureWriting.activity.PictureWriteActivity home = Robolectric.buildActivity(
                com.zalletra.main.pictureWriting.activity.PictureWriteActivity.class, course(com.zalletra.main.pictureWriting.activity.PictureWriteActivity.class, "73")).setup().get();
        assertTrue(Backend.until(() -> showsText(home, com.zalletra.main.pictureWriting.fragment.PWHomeFragment.class, R.id.tv_content2, "今日一课")));
        // The study area must start the study screen for productChapterId c1.
        shown(home, com.zalletra.main.pictureWriting.fragment.PWHomeFragment.class).findViewById(R.id.constraint_study).performClick();
        idle();
        assertEquals("PWStudyActivity:c1", next(home, "productChapterId"));

        home.findViewById(R.id.btn_tab_my).performClick();
        idle();
        assertTrue(Backend.until(() -> showsText(home, com.zalletra.main.pictureWriting.fragment.PWMyFragment.class, R.id.stu_name, "小明")));
        shown(home, com.zalletra.main.pictureWriting.fragment.PWMyFragment.class).findViewById(R.id.rel_daka_data).performClick();
        assertEquals("PWPunchCardStatisActivity:h1", next(home, "productHoursId"));
    }

    /**
     * With the index answer missing dueDay, the picture-writing home must still show the chapter
     * title and record no throwable.
     */
    @Test
    public void pictureWriteHomeWithoutDueDayShowsTheLesson() {
        List<Throwable> crashes = Backend.crashes();
        // Removes the dueDay pair together with its trailing comma, so the rest of the JSON keeps
        // its shape.
        backend.answer(INDEX, INDEX_DATA.replace("'dueDay':'30',", ""));
        com.zalletra.main.pictureWriting.activity.PictureWriteActivity home = Robolectric.buildActivity(
                com.zalletra.main.pictureWriting.activity.PictureWriteActivity.class, course(com.zalletra.main.pictureWriting.activity.PictureWriteActivity.class, "73")).setup().get();
        assertTrue(Backend.until(() -> showsText(home, com.zalletra.main.pictureWriting.fragment.PWHomeFragment.class, R.id.tv_content2, "今日一课")));
        assertEquals("[]", crashes.toString());
    }

    /**
     * Same missing-dueDay case for the idioms home tab.
     */
    @Test
    public void idiomsHomeWithoutDueDayShowsTheLesson() {
        List<Throwable> crashes = Backend.crashes();
        backend.answer(INDEX, INDEX_DATA.replace("'dueDay':'30',", ""));
        com.zalletra.main.idiomsCourse.activity.HomeActivity home = Robolectric.buildActivity(
                com.zalletra.main.idiomsCourse.activity.HomeActivity.class, course(com.zalletra.main.idiomsCourse.activity.HomeActivity.class, "72")).setup().get();
        assertTrue(Backend.until(() -> showsText(home, com.zalletra.main.idiomsCourse.fragment.HomeFragment.class, R.id.tv_content2, "今日一课")));
        assertEquals("[]", crashes.toString());
    }

    /**
     * Idioms course: the same flow as picture writing, with the idioms fragments and target
     * screens.
     */
    @Test
    public void idiomsHomeAndMineTabs() {
        backend.answer(INDEX, INDEX_DATA).answer(MINE, MINE_DATA);
        com.zalletra.main.idiomsCourse.activity.HomeActivity home = Robolectric.buildActivity(
                com.zalletra.main.idiomsCourse.activity.HomeActivity.class, course(com.zalletra.main.idiomsCourse.activity.HomeActivity.class, "72")).setup().get();
        assertTrue(Backend.until(() -> showsText(home, com.zalletra.main.idiomsCourse.fragment.HomeFragment.class, R.id.tv_content2, "今日一课")));
        shown(home, com.zalletra.main.idiomsCourse.fragment.HomeFragment.class).findViewById(R.id.constraint_study).performClick();
        idle();
        assertEquals("StudyActivity:c1", next(home, "productChapterId"));

        home.findViewById(R.id.btn_tab_my).performClick();
        idle();
        assertTrue(Backend.until(() -> showsText(home, com.zalletra.main.idiomsCourse.fragment.MyFragment.class, R.id.stu_name, "小明")));
        shown(home, com.zalletra.main.idiomsCourse.fragment.MyFragment.class).findViewById(R.id.rel_daka_data).performClick();
        assertEquals("PunchCardStatisActivity:h1", next(home, "productHoursId"));
    }

    /**
     * Compares exact classes, so the test fails if the factory returns a subclass or any other
     * fragment.
     */
    @Test
    public void idiomsHomeFactoryMakesTheIdiomsHome() {
        Object home = com.zalletra.main.idiomsCourse.fragment.HomeFragment.newInstance();
        assertEquals(com.zalletra.main.idiomsCourse.fragment.HomeFragment.class, home.getClass());
    }
    /**
     * Writing-materials course uses its own index, plan, settings and rank paths, and a
     * courseCardId extra instead of productType.
     */
    @Test
    public void writingMaterialsStudyPlanAndMineTabs() {
        // Stores member number 1001. The rank answer lists memberId 1001 at rank 2, which is the
        // value awaited in tv_num on the mine tab.
        com.zalletra.utils.StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        backend.answer("v4/WM/App/index.htm", "{'returnCode':'0','data':{'isStart':'1','endDate':'1756684800000','dueDay':'30',"
                + "'date':'3月1日，周一','days':'5','chapterTitle':'一段描写','materialSize':'3','productChapterId':'c1','productHoursId':'h1','isAlertSplitGrade':'0'}}")
                .answer("v5/WM/App/planList.htm", "{'returnCode':'0','data':{'openChapterSize':'1','chapterSize':'30','hoursState':'1',"
                        + "'studyFinishCount':'1','subWordCount':'1','clockDaysCount':'1','startHoursNum':'1','notStartHoursNum':'0',"
                        + "'courseHoursList':[{'productHoursId':'h1','hoursTitleTotal':'第一期'}],"
                        + "'chapterList':[{'productChapterId':'c1','productCourseHoursId':'h1','productChapterTitle':'一段描写','chapterStatus':'2','wMIsSub':'0'}]}}")
                .answer("v5/WM/App/settingData.htm", "{'returnCode':'0','data':{'nickName':'小明','className':'素材一班','collect':'3','integral':'80'}}")
                .answer("v5/WM/App/rank.htm", "{'returnCode':'0','data':{'rankListTotal':[{'memberId':'1009','rank':'1','nickName':'小红','integralValue':'90'},"
                        + "{'memberId':'1001','rank':'2','nickName':'小明','integralValue':'80'}]}}");
        // as the course row of "my courses" opens it
        Intent start = new Intent(RuntimeEnvironment.getApplication(), com.zalletra.main.writingMaterialsCourse.activity.WritingMaterialsActivity.class)
                .putExtra("courseCardId", "k1").putExtra("moocClassId", "m1");
        com.zalletra.main.writingMaterialsCourse.activity.WritingMaterialsActivity home = Robolectric.buildActivity(
                com.zalletra.main.writingMaterialsCourse.activity.WritingMaterialsActivity.class, start).setup().get();
        Class<? extends Fragment> study = com.zalletra.main.writingMaterialsCourse.fragment.WritingFodderStudyFragment.class;
        assertTrue(Backend.until(() -> showsText(home, study, R.id.tv_content2, "一段描写")));
        // 3 comes from materialSize in the index answer; the whole text is compared.
        assertEquals("今日更新3条", ((TextView) shown(home, study).findViewById(R.id.tv_content1)).getText().toString());
        shown(home, study).findViewById(R.id.constraint_study).performClick();
        idle();
        assertEquals("WritingMaterialsStudyActivity:c1", next(home, "productChapterId"));

        home.findViewById(R.id.btn_tab_plan).performClick();
        idle();
        RecyclerView[] plan = new RecyclerView[1];
        assertTrue(Backend.until(() -> {
            View view = shown(home, com.zalletra.main.writingMaterialsCourse.fragment.WritingFodderPlanFragment.class);
            plan[0] = view == null ? null : view.findViewById(R.id.recyclerView);
            return plan[0] != null && plan[0].getAdapter().getItemCount() == 2;
        }));
        layout(plan[0]);
        // Unlike study writing, the tap on position 1 here must start the study screen with the
        // period's productHoursId h1.
        plan[0].findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals("WritingMaterialsStudyActivity:h1", next(home, "productHoursId"));

        home.findViewById(R.id.btn_tab_my).performClick();
        idle();
        Class<? extends Fragment> mine = com.zalletra.main.writingMaterialsCourse.fragment.WritingFodderMyFragment.class;
        // Both texts are awaited together because they come from two different paths. tv_num must
        // read 2, the rank of the entry whose memberId matches the stored 1001.
        assertTrue(Backend.until(() -> showsText(home, mine, R.id.stu_name, "小明") && showsText(home, mine, R.id.tv_num, "2")));
        // The seat row must start the class rankings screen with period id h1.
        shown(home, mine).findViewById(R.id.ll_stu_sit).performClick();
        assertEquals("WriteClassRankingsActivity:h1", next(home, "productHoursId"));
    }
    /**
     * One-to-one teacher: the pupil list, the urgent job list and one pupil's job list each open
     * the expected screen.
     */
    @Test
    public void oneToOneTeacherPupilsUrgentJobsAndAPupilsJobs() {
        backend.answer("v2/mobile/one_to_one_correct_course/get_moocclass_correct_list.mo", "{'returnCode':'0','data':{'page':'1','pageCount':'1',"
                + "'list':[{'studentMemberId':'2002','studentNickName':'小明','moocClassId':'5','courseGradeGroup':'g1','correctNum':'1','notCorrectNum':'2'}]}}")
                .answer("v1/mobile/one_to_one_correct_course/studentjob_correct_list.mo", "{'returnCode':'0','data':{'page':'1','pageCount':'1','total':'1',"
                        + "'list':[{'studentJobId':'j1','studentNickName':'小明','isImgCorrected':'0','isAudioCorrected':'0','isProblemJob':'0','isSecond':'0','isExceedFifteenDay':'0','index':'1','submitDate':'2024-05-01'}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.zalletra.main.OneTOFbcTeacherPupListActivity.class).putExtra("moocClassId", "5");
        com.zalletra.main.OneTOFbcTeacherPupListActivity pupils = Robolectric.buildActivity(com.zalletra.main.OneTOFbcTeacherPupListActivity.class, intent).setup().get();
        // One-row pupil list; the tap must start the job list screen with studentMemberId 2002
        // from the answer.
        rows(pupils, com.zalletra.fragment.OneToFBCTeacherPupListFragment.class, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent pupil = shadowOf(pupils).getNextStartedActivity();
        assertEquals(com.zalletra.main.OneToFBCTeacherJobListActivity.class.getName(), pupil.getComponent().getClassName());
        assertEquals("2002", pupil.getStringExtra("studentMemberId"));

        // Switches to the urgent-job fragment, which must list the one job j1 from the job list
        // answer.
        pupils.findViewById(R.id.rel_ismodify).performClick();
        idle();
        rows(pupils, com.zalletra.fragment.OneToFBCTeacherUrgentJobListFragment.class, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("WriteSystemBTypeTeacherJobDetailActivity:j1", next(pupils, "moocStudentJobId"));

        // Builds the job list from the exact intent the pupil tap started, so it gets the extras
        // the pupil list put there.
        com.zalletra.main.OneToFBCTeacherJobListActivity jobs = Robolectric.buildActivity(com.zalletra.main.OneToFBCTeacherJobListActivity.class, pupil).setup().get();
        rows(jobs, com.zalletra.fragment.OneToFBCTeacherJobListFragment.class, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("WriteSystemBTypeTeacherJobDetailActivity:j1", next(jobs, "moocStudentJobId"));
        // Confirms that a request to the job list path was recorded.
        assertTrue(Backend.last("v1/mobile/one_to_one_correct_course/studentjob_correct_list.mo") != null);
    }
    /**
     * Course detail: the materials tab lists one data package, and its row opens the package
     * source in a web screen.
     */
    @Test
    public void bookDetailMaterialsTabOpensAPackage() {
        backend.answer("v3/product_course/product_course_detail.mo", "{'returnCode':'0','data':{'isShowMyChallenge':'0',"
                + "'courseDetail':{'productId':'78','courseTitle':'水浒传','courseStatus':'2','discountedPrice':'0.00'},"
                + "'coverVideoImgList':[{'imgUrl':'','VID':''}],'recommendCourseList':[],'courseHourList':[],'chapterList':[],"
                + "'dataPackageList':[{'dataPackageName':'人物关系图','dataPackageType':'4','datePackageLevel':'1','dataPackageSource':'http://files.example/p1.html'}]}}");
        // as a course row opens it
        BookDetailActivityT activity = Robolectric.buildActivity(BookDetailActivityT.class,
                new Intent(RuntimeEnvironment.getApplication(), BookDetailActivityT.class).putExtra("title", "水浒传").putExtra("courseId", "78")).setup().get();
        TextView price = activity.findViewById(R.id.daodu_renwu_price);
        // The price text is awaited as the sign that the detail answer, with discountedPrice 0.00,
        // has been applied.
        assertTrue(Backend.until(() -> "免费".equals(price.getText().toString())));
        activity.findViewById(R.id.rl_bookDetail_means).performClick();
        idle();
        android.widget.ListView grid = (android.widget.ListView) shown(activity, com.zalletra.fragment.FileFragment.class).findViewById(R.id.gridView_file);
        assertEquals(1, grid.getAdapter().getCount());
        // Builds row 0 straight from the adapter with no convertView, so no layout pass is needed.
        // The row is clicked while detached from the list.
        View row = grid.getAdapter().getView(0, null, grid);
        assertEquals("人物关系图", ((TextView) row.findViewById(R.id.tv_name1)).getText().toString());
        row.findViewById(R.id.rel_01).performClick();
        // The url extra must equal the package's dataPackageSource.
        assertEquals("AutoTitleActivity:http://files.example/p1.html", next(activity, "url"));
    }

    /**
     * Energy page: the works area's count text comes from the statistics answer and its grid from
     * the show list answer.
     */
    @Test
    public void energyPageWorksTabShowsCountsAndShows() {
        backend.answer("v1/statistics/statisticsMyJob.mo", "{'returnCode':'0','data':{'myJobNum':3,'praiseNum':5,'comNum':2}}")
                .answer("v1/app/show/queryMemberShowList.mo", "{'returnCode':'0','data':{'list':[{'wsId':'w1','wsUrl':'http://show.example/w1','wsCover':''}]}}");
        // as the me tab's energy row opens it
        com.zalletra.main.MyenergyValueActivity activity = Robolectric.buildActivity(com.zalletra.main.MyenergyValueActivity.class).setup().get();
        activity.findViewById(R.id.rb_right).performClick();
        idle();
        shown(activity, com.zalletra.fragment.MyenergyValueFragment.class).findViewById(R.id.rl_bookDetail_plan).performClick();
        idle();
        // The works fragment is a child of one of the activity's fragments, so it is searched one
        // level down; if several match, the last view wins.
        View works = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof com.zalletra.fragment.ValueSATFragment) works = child.getView();
            }
        }
        // Copied into a new local because works is reassigned in the loop, and the lambda below
        // can only capture an effectively final variable.
        View page = works;
        android.widget.GridView grid = page.findViewById(R.id.gridView_file);
        // 3 comes from myJobNum. The grid must also hold the one show entry, so both conditions
        // are awaited together.
        assertTrue(Backend.until(() -> "已完成3份作品".contentEquals(((TextView) page.findViewById(R.id.tv_zuopin_num)).getText())
                && grid.getAdapter() != null && grid.getAdapter().getCount() == 1));
        // Goes through the grid's item click listener; the start must carry wsId w1.
        shadowOf(grid).performItemClick(0);
        assertEquals("WebShowActivity:w1", next(activity, "wsId"));
    }
    /**
     * Hot classes: the writing tab requests the course list and lists the one returned course.
     */
    @Test
    public void hotClassesWritingTabListsItsCourses() {
        backend.answer("v4/mobile/bookSeriesTag.mo", "{'returnCode':'0','data':{'gradeTag':[],'courseTag':[],'themeTag':[]}}")
                .answer("v2/app/main/courseList.mo", "{'returnCode':'0','data':{'page':'1','courseList':["
                        + "{'productId':'79','courseTitle':'读写结合一','courseType':'1'}]}}");
        // as the home page's hot classes entry opens it
        com.zalletra.main.HotClassActivity activity = Robolectric.buildActivity(com.zalletra.main.HotClassActivity.class).setup().get();
        activity.findViewById(R.id.rb_write).performClick();
        idle();
        android.widget.ListView[] list = new android.widget.ListView[1];
        assertTrue(Backend.until(() -> {
            View page = shown(activity, com.zalletra.fragment.HotWriteMethodFragment.class);
            list[0] = page == null ? null : page.findViewById(R.id.list_view);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getCount() == 1;
        }));
        // At least one request to the course list path must contain that text in its UTF-8 body;
        // the returned row's title begins with the same text.
        assertTrue(Backend.requests("v2/app/main/courseList.mo").stream().anyMatch(r -> r.getBody().clone().readUtf8().contains("读写结合")));
        shadowOf(list[0]).performItemClick(0);
        // The item click must open the course detail with the row's productId 79 as courseId.
        assertEquals("BookDetailActivityT:79", next(activity, "courseId"));
    }

    /**
     * Vouchers: the used tab's list shows the coupon name from the answer.
     */
    @Test
    public void vouchersUsedTabListsTheSpentOnes() {
        backend.answer("v1/mobile/coupon/query/list.mo", "{'returnCode':'0','data':{'total':'1','list':[{'couponAmount':'30.05','couponStatus':'3',"
                + "'couponName':'满减券','couponInstructions':'全场通用','effectiveTime':'2024-06-01','limitAmount':'满100可用'}]}}");
        // as the me tab's voucher row opens it
        com.zalletra.main.MyVoucherActivity activity = Robolectric.buildActivity(com.zalletra.main.MyVoucherActivity.class).setup().get();
        activity.findViewById(R.id.btn_usedfragment).performClick();
        idle();
        RecyclerView[] recy = new RecyclerView[1];
        assertTrue(Backend.until(() -> {
            View page = shown(activity, com.zalletra.fragment.VoucherUsedFragment.class);
            recy[0] = page == null ? null : page.findViewById(R.id.recy);
            // The count is checked with >= 1, so extra rows the adapter may add do not stall the
            // wait.
            return recy[0] != null && recy[0].getAdapter() != null && recy[0].getAdapter().getItemCount() >= 1;
        }));
        layout(recy[0]);
        // The view holder at position 0 exists only after the layout call above.
        assertEquals("满减券", ((TextView) recy[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_voucher_name)).getText().toString());
    }

    /**
     * Evaluations: the support button's tab shows the committed evaluation, and a tap opens its
     * result with productCourseId 6.
     */
    @Test
    public void evaluationsDoneTabOpensAResult() {
        backend.answer("v3/app/main/myEvaluation.mo", "{'returnCode':'0','data':{'uncommitlist':[],"
                + "'commitList':[{'cover':'','evlState':'Y','productCourseId':'6','title':'三国演义'}]}}");
        // as the me tab's evaluation row opens it
        com.zalletra.main.MyEvaluatListActivity activity = Robolectric.buildActivity(com.zalletra.main.MyEvaluatListActivity.class).setup().get();
        activity.findViewById(R.id.support).performClick();
        idle();
        android.widget.ListView[] list = new android.widget.ListView[1];
        assertTrue(Backend.until(() -> {
            View page = shown(activity, com.zalletra.fragment.ReadBEvaluatListFragment.class);
            list[0] = page == null ? null : page.findViewById(R.id.listView);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getCount() == 1;
        }));
        shadowOf(list[0]).performItemClick(0);
        assertEquals("EvaluatResultActivity:6", next(activity, "productCourseId"));
    }
    /**
     * Signed out, the works tab's second pager page holds a button that starts the login screen
     * with currentItem 2.
     */
    @Test
    public void worksTabSignedOutAsksToSignIn() {
        // nobody signed in: the works tab shows its signed-out page
        com.zalletra.main.MainUI main = Robolectric.buildActivity(com.zalletra.main.MainUI.class).setup().get();
        main.findViewById(R.id.btn_homework).performClick();
        idle();
        View page = shown(main, com.zalletra.fragment.NoJobXiuFragment.class);
        page.findViewById(R.id.linear_rb2).performClick();
        idle();
        // Tapping linear_rb2 must move the tab's pager to index 1.
        assertEquals(1, ((android.support.v4.view.ViewPager) page.findViewById(R.id.viewPager)).getCurrentItem());
        Fragment works = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.zalletra.fragment.NoJobXiuFragment) works = f;
        }
        // Optional.get throws if no such child exists, which fails the test with that exception.
        Fragment circle = works.getChildFragmentManager().getFragments().stream()
                .filter(c -> c instanceof com.zalletra.fragment.FusionFragmentNew).findFirst().get();
        circle.getView().findViewById(R.id.btn_login_login).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(com.zalletra.main.loginAndRegset.LoginActivity.class.getName(), login.getComponent().getClassName());
        // With a default of 0, this passes only when the extra is present and equal to 2.
        assertEquals(2, login.getIntExtra("currentItem", 0));
    }
    /** Signed in, the works tab's class button opens the pop-up with the grades the timeline answer lists and the first grade's courses. */
    @Test
    public void worksTabClassButtonListsTheGradesAndCourses() {
        // Same stored member number as the writing-materials test; this is the state the comment
        // above calls signed in.
        com.zalletra.utils.StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
        backend.answer("v5/mobile/timeline/query/get_timeline_list_v2.mo", "{'returnCode':'0','data':{'timelineList':[{'timelineId':'9',"
                + "'authorMemberId':'5','title':'读后感','content':'很好看','praiseNum':'1','commentNum':'0','isPraise':'N'}],"
                + "'moocClassList':[{'className':'三年级','classType':'1','courseList':[{'moocClassName':'西游记'}]}]}}");
        com.zalletra.main.MainUI main = Robolectric.buildActivity(com.zalletra.main.MainUI.class).setup().get();
        main.findViewById(R.id.btn_homework).performClick();
        idle();
        Fragment circle = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.zalletra.fragment.JobxiuFragmentNew)
                .findFirst().get().getChildFragmentManager().getFragments().stream().filter(c -> c instanceof com.zalletra.fragment.FusionFragmentNew).findFirst().get();
        // One timeline entry must give a list count of two. The wait also covers the answer's
        // arrival.
        assertTrue(Backend.until(() -> ((android.widget.ListView) circle.getView().findViewById(R.id.listView)).getCount() == 2));
        circle.getView().findViewById(R.id.btn_class).performClick();
        idle();
        // Takes the pop-up most recently shown in the application and lays out its content, so its
        // rows exist before their texts are read.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        layout(pop);
        // The texts collected from the pop-up come in order. Each of its two lists has the same
        // leading entry, followed by the class name from moocClassList and then the course name
        // from that class's courseList.
        assertEquals("[全部, 三年级, 全部, 西游记]", Backend.texts(pop).toString());
    }

    /** Catches the page's notice the prize page passes on. */
    public static class Notices {
        /**
         * Filled in the posting thread, since the Subscribe annotation names no other thread mode;
         * after idle it holds every MessageEvent delivered while registered.
         */
        final java.util.List<com.zalletra.beanNew.MessageEvent> seen = new java.util.ArrayList<>();

        /**
         * EventBus finds this method through the Subscribe annotation and calls it for each
         * MessageEvent posted while the instance is registered.
         */
        @org.greenrobot.eventbus.Subscribe
        public void on(com.zalletra.beanNew.MessageEvent event) {
            seen.add(event);
        }
    }

    /**
     * Certificate detail: the prize tab loads the intent's getPrizeUrl. A noticeRefreshUrl call
     * from the page must come out as an event carrying the intent's position.
     */
    @Test
    public void certificatePrizeTabLoadsItsPageAndPassesItsNotice() {
        String prize = "http://prize.example/get?id=31";
        // as a certificate with a prize opens it from the achievement list
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.zalletra.main.MyAchievementDeatilNew.class)
                .putExtra("achievementMemberId", "31").putExtra("getPrizeUrl", prize).putExtra("getIsPrize", "1")
                .putExtra("imgStatus", "0").putExtra("position", 2);
        com.zalletra.main.MyAchievementDeatilNew activity = Robolectric.buildActivity(com.zalletra.main.MyAchievementDeatilNew.class, intent).setup().get();
        activity.findViewById(R.id.btn_classjob).performClick();
        idle();
        android.webkit.WebView web = shown(activity, com.zalletra.fragment.MyAcceptPrizeFragment.class).findViewById(R.id.web_view);
        // The web view's last load must be exactly the getPrizeUrl extra.
        assertEquals(prize, shadowOf(web).getLastLoadedUrl());

        Notices notices = new Notices();
        // Registered only around the native call and unregistered in finally, so the default bus
        // keeps no subscriber from this test, even if the call throws.
        org.greenrobot.eventbus.EventBus.getDefault().register(notices);
        try {
            ((com.zalletra.interfaces.JavaScriptInterface) shadowOf(web).getJavascriptInterface("webApp")).callNative("noticeRefreshUrl", "{'img':'p.png'}");
            idle();
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(notices);
        }
        com.zalletra.beanNew.MessageEvent notice = notices.seen.stream().filter(e -> "AchievePrizeNoticeRefreshUrl".equals(e.getMessage())).findFirst().get();
        // 2 is the intent's position extra; shareImg must carry the payload string unchanged.
        assertEquals(2, notice.getPos());
        assertEquals("{'img':'p.png'}", notice.getShareImg());
    }
    /**
     * When the web view can go back, back on the prize tab must step back in its history rather
     * than close the screen.
     */
    @Test
    public void backOnTheCertificatePrizeTabStepsBackInItsPage() {
        // as a certificate with a prize opens it from the achievement list
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.zalletra.main.MyAchievementDeatilNew.class)
                .putExtra("achievementMemberId", "31").putExtra("getPrizeUrl", "http://prize.example/get?id=31").putExtra("getIsPrize", "1")
                .putExtra("imgStatus", "0").putExtra("position", 2);
        com.zalletra.main.MyAchievementDeatilNew activity = Robolectric.buildActivity(com.zalletra.main.MyAchievementDeatilNew.class, intent).setup().get();
        activity.findViewById(R.id.btn_classjob).performClick();
        idle();
        android.webkit.WebView web = shown(activity, com.zalletra.fragment.MyAcceptPrizeFragment.class).findViewById(R.id.web_view);
        shadowOf(web).setCanGoBack(true); // the prize page has moved on to a second page
        // Down and up events are both sent, as a real key press delivers them, so handling bound
        // to either phase runs.
        activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        idle();
        // Exactly one goBack call, and the activity must not be finishing.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(!activity.isFinishing());
    }
    /**
     * Orders: a closed order's row leads, through the page's broadcast, to the course detail.
     */
    @Test
    public void orderRowTapReachesTheOrdersPageThroughItsBroadcast() {
        backend.answer("v2/order/mobile/query/orders.mo", "{'returnCode':'0','data':[{'orderSn':'A1','orderState':'5','productType':'1',"
                + "'productId':'78','productName':'水浒传','orderAmount':'99','createDate':'1714521600000','courseTalkHours':'12'}]}");
        // as the me tab's orders row opens it
        com.zalletra.main.MyDingdanActivityNew activity = Robolectric.buildActivity(com.zalletra.main.MyDingdanActivityNew.class).setup().get();
        android.widget.ListView list = activity.findViewById(R.id.listView);
        // Waits for the one order from the answer to be listed.
        assertTrue(Backend.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        // the row sends "orderDetail"; the page's receiver opens the course of a closed order
        list.getAdapter().getView(0, null, list).findViewById(R.id.linearLayout_item).performClick();
        idle();
        // courseId 78 is the order's productId.
        assertEquals("BookDetailActivityT:78", next(activity, "courseId"));
    }
    /**
     * Live classes: a living row starts the live room with its roomId, and after switching tabs a
     * playback row opens its recording url.
     */
    @Test
    public void liveClassesLivingRowEntersTheRoomAndPlaybackRowOpensTheRecording() {
        backend.answer("v2/mobile/biglive/list.mo", "{'returnCode':'0','data':{'bigliveType':'1','tips':'','projectName':'名著精读','subtitle':'',"
                + "'user':{'name':'小明','avatar':''},"
                + "'playLiveList':[{'CourseName':'第一讲','liveState':'1','jumpType':'0','roomId':'r1','sign':'s1','isShare':'0'}],"
                + "'playbackList':[{'CourseName':'第零讲','coureseUrl':'http://live.example/b0','isWatched':'0','isShare':'0'}]}}");
        // as the card's course list opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.zalletra.main.yearCardCourse.activity.RcyLiveActivity.class).putExtra("courseCardId", "c9");
        com.zalletra.main.yearCardCourse.activity.RcyLiveActivity live = Robolectric.buildActivity(
                com.zalletra.main.yearCardCourse.activity.RcyLiveActivity.class, intent).setup().get();
        // Rebuilt on every pass. The wait ends only when exactly two live fragments have views and
        // each list has one row.
        java.util.List<RecyclerView> lists = new java.util.ArrayList<>();
        assertTrue(Backend.until(() -> {
            lists.clear();
            for (Fragment f : live.getSupportFragmentManager().getFragments()) {
                if (f instanceof com.zalletra.main.yearCardCourse.fragment.RcyLiveFragment && f.getView() != null) {
                    lists.add(f.getView().findViewById(R.id.recyclerView));
                }
            }
            return lists.size() == 2 && lists.stream().allMatch(l -> l.getAdapter() != null && l.getAdapter().getItemCount() == 1);
        }));
        // The first list found is the living list and the second the playback list, by the order
        // the manager returns the fragments.
        layout(lists.get(0));
        lists.get(0).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent room = shadowOf(live).getNextStartedActivity();
        assertEquals(com.zalletra.main.liveCourse.activity.LiveRoomActivity.class.getName(), room.getComponent().getClassName());
        // r1 is the living entry's roomId.
        assertEquals("r1", room.getStringExtra("roomId"));

        // The playback tab is shown before its list is laid out and tapped.
        live.findViewById(R.id.tv_lived).performClick();
        idle();
        layout(lists.get(1));
        lists.get(1).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The url extra must be the playback entry's coureseUrl.
        assertEquals("AdWebActivity:http://live.example/b0", next(live, "url"));
    }
    /**
     * Evaluation: the first answer moves the pager to the second question, and the second page
     * submits and leads to the result screen.
     */
    @Test
    public void evaluationPagesTakeTheAnswersAndSubmitThem() {
        backend.answer("v3/mobile/vip_course/get_evaluation_questions.mo", "{'returnCode':'0','data':["
                + "{'evaluationQuestionsId':'11','title':'谁是主人公？','option':[{'optionNumber':'A','content':'桑桑'}]},"
                + "{'evaluationQuestionsId':'12','title':'故事发生在哪里？','option':[{'optionNumber':'B','content':'油麻地'}]}]}")
                .answer("v4/mobile/vip_course/evaluation_submit.mo", "{'returnCode':'0','data':{'moduleId':'m1','isSuccess':'2','shareImg':'','shareTitle':''}}");
        // as the reading task opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.zalletra.main.yearCardCourse.activity.RcyReviewActivity.class)
                .putExtra("moduleId", "m1").putExtra("isYearCard", "1").putExtra("shareImage", "").putExtra("shareTitle", "");
        com.zalletra.main.yearCardCourse.activity.RcyReviewActivity review = Robolectric.buildActivity(
                com.zalletra.main.yearCardCourse.activity.RcyReviewActivity.class, intent).setup().get();
        android.support.v4.view.ViewPager pager = review.findViewById(R.id.viewpager);
        // For each question, waits for the answer-page fragment whose title matches, since both
        // pages can exist in the manager at once.
        for (String question : new String[]{"谁是主人公？", "故事发生在哪里？"}) {
            View[] page = new View[1];
            assertTrue(Backend.until(() -> {
                for (Fragment f : review.getSupportFragmentManager().getFragments()) {
                    if (f instanceof com.zalletra.main.yearCardCourse.fragment.RcyReviewAnswerPageFragment && f.getView() != null
                            && question.contentEquals(((TextView) f.getView().findViewById(R.id.tvTitle)).getText())) page[0] = f.getView();
                }
                return page[0] != null;
            }));
            // Taps the first option in that page's list.
            shadowOf((android.widget.ListView) page[0].findViewById(R.id.recyclerView)).performItemClick(0);
            idle();
            // After the first answer the pager must stand at index 1; on the second page the
            // submit button sends the answers.
            if (question.startsWith("谁")) assertEquals(1, pager.getCurrentItem());
            else page[0].findViewById(R.id.submit_answer).performClick();
        }
        // A submit request must be recorded, and then some activity must be started.
        assertTrue(Backend.until(() -> Backend.last("v4/mobile/vip_course/evaluation_submit.mo") != null));
        // peek leaves the intent queued, so the next statement can still pop it and compare its
        // class.
        assertTrue(Backend.until(() -> shadowOf(review).peekNextStartedActivity() != null));
        assertEquals(com.zalletra.main.yearCardCourse.activity.RcyReviewResultActivity.class.getName(),
                shadowOf(review).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oneToOneTeacherJobWithoutFlagsShowsItsStateAndOpensUncorrected() {
        // a job sent without the problem-job or correction flags is an ordinary, uncorrected job
        backend.answer("v1/mobile/one_to_one_correct_course/studentjob_correct_list.mo", "{'returnCode':'0','data':{'page':'1','pageCount':'1','total':'1',"
                + "'list':[{'studentJobId':'j2','studentNickName':'小明','isImgCorrected':'','isSecond':'0','isExceedFifteenDay':'0','index':'1','submitDate':'2024-05-01'}]}}");
        // Opened directly with a studentMemberId, without going through the pupil list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.zalletra.main.OneToFBCTeacherJobListActivity.class).putExtra("studentMemberId", "2002");
        com.zalletra.main.OneToFBCTeacherJobListActivity jobs = Robolectric.buildActivity(com.zalletra.main.OneToFBCTeacherJobListActivity.class, intent).setup().get();
        View row = rows(jobs, com.zalletra.fragment.OneToFBCTeacherJobListFragment.class, 1).findViewHolderForAdapterPosition(0).itemView;
        // The state area must show and the error mark must not.
        assertEquals(View.VISIBLE, row.findViewById(R.id.linear_state).getVisibility());
        assertTrue(row.findViewById(R.id.tv_error).getVisibility() != View.VISIBLE);
        row.performClick();
        Intent detail = shadowOf(jobs).getNextStartedActivity();
        assertEquals("j2", detail.getStringExtra("moocStudentJobId"));
        // A default of true makes each check fail unless the extra is present and false, so these
        // confirm that the list puts explicit false values for this job.
        assertEquals(false, detail.getBooleanExtra("isImgCorrected", true));
        assertEquals(false, detail.getBooleanExtra("isAudioCorrected", true));
        assertEquals(false, detail.getBooleanExtra("isErrorJob", true));
    }
}
