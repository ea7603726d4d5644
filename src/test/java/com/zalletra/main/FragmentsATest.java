package com.zalletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalletra.utils.StoreUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Fragments with their hosts: each is opened from its host's tab/page and shows its backend data. */
@RunWith(RobolectricTestRunner.class)
public class FragmentsATest {

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
    }

    private static View shown(android.support.v4.app.FragmentActivity activity, int container) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(container).getView();
    }

    private static int count(View view, int list) {
        ListAdapter adapter = ((AdapterView<ListAdapter>) view.findViewById(list)).getAdapter();
        return adapter == null ? -1 : adapter.getCount();
    }

    /** An ended course's detail: the plan tab lists its chapters, the teacher tab loads the teachers, the explanation tab its recommendations. */
    @Test
    public void endedCourseDetailTabs() {
        backend.answer("v3/product_course/product_course_detail.mo", "{'returnCode':'0','data':{'isShowMyChallenge':'0',"
                + "'courseDetail':{'productId':'78','courseTitle':'水浒传','courseStatus':'4','discountedPrice':'0.00','teacherSynopsis':'名师'},"
                + "'coverVideoImgList':[{'imgUrl':'','VID':''}],'courseHourList':[],'chapterList':[{'productChapterTitle':'第一回',"
                + "'introduction':'好汉','state':'1','jobNum':'0'}],'recommendCourseList':[{'productId':'79','courseTitle':'三国','courseType':'4'}]}}")
                .answer("v3/product_course/get_famous_teacher_info.mo", "{'returnCode':'0','data':[{'templateType':'1',"
                        + "'templateDataContent':{'title':'王老师','content':'特级教师'}}]}");
        BookDetailActivityT activity = Robolectric.buildActivity(BookDetailActivityT.class,
                new Intent(RuntimeEnvironment.getApplication(), BookDetailActivityT.class).putExtra("title", "水浒传").putExtra("courseId", "78")).setup().get();
        assertTrue(Backend.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_conter) != null));
        assertEquals(1, count(shown(activity, R.id.fl_conter), R.id.lv_plan_content));

        activity.findViewById(R.id.rl_bookDetail_teacher).performClick();
        View teacher = shown(activity, R.id.fl_conter);
        assertTrue(Backend.until(() -> count(teacher, R.id.teacher_ls) == 1));
        assertTrue(Backend.last("v3/product_course/get_famous_teacher_info.mo").getPath().contains("params="));

        activity.findViewById(R.id.rl_bookDetail_shuoming).performClick();
        View explanation = shown(activity, R.id.fl_conter);
        assertEquals("水浒传", ((TextView) explanation.findViewById(R.id.book_detail_title)).getText().toString());
        AdapterView<?> recommended = explanation.findViewById(R.id.gridView);
        shadowOf(recommended).performItemClick(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookDetailNoTimeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("79", next.getStringExtra("courseId"));
    }

    /** An ended course without times: plan tab lists the chapters, extension tab the packages (a recorded live opens its page), explanation tab the title. */
    @Test
    public void endedCourseNoTimeTabs() {
        backend.answer("v2/product_course/nolimit_product_course_detail.mo", "{'returnCode':'0','data':{'courseDetail':{'productId':'77',"
                + "'courseTitle':'西游记','courseStatus':'4','discountedPrice':'9.90'},'coverVideoImgList':[{'imgUrl':'','VID':''}],"
                + "'recommendCourseList':[],'courseHourList':[],'chapterList':[{'productChapterTitle':'第一回','introduction':'取经',"
                + "'state':'1','jobNum':'0'}],'dataPackageList':[{'dataPackageName':'直播回放','dataPackageType':'4',"
                + "'dataPackageSource':'http://live.example/1','datePackageLevel':'1'}]}}");
        BookDetailNoTimeActivity activity = Robolectric.buildActivity(BookDetailNoTimeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookDetailNoTimeActivity.class).putExtra("courseId", "77")).setup().get();
        assertTrue(Backend.until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_conter) != null));
        assertEquals(1, count(shown(activity, R.id.fl_conter), R.id.lv_plan_content));

        ((RadioButton) activity.findViewById(R.id.rb_tuozhan)).setChecked(true);
        View files = shown(activity, R.id.fl_conter);
        AdapterView<ListAdapter> grid = files.findViewById(R.id.gridView_file);
        View row = grid.getAdapter().getView(0, null, grid);
        assertEquals("直播回放", ((TextView) row.findViewById(R.id.tv_name1)).getText().toString());
        row.findViewById(R.id.rel_01).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AutoTitleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://live.example/1", next.getStringExtra("url"));

        ((RadioButton) activity.findViewById(R.id.rb_shuoming)).setChecked(true);
        assertEquals("西游记", ((TextView) shown(activity, R.id.fl_conter).findViewById(R.id.book_detail_title)).getText().toString());
    }
}
