package com.zalletra.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalletra.utils.StoreUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Main-root screens N-Z, second part: writing-system teacher pages, course detail, reading records. */
@RunWith(RobolectricTestRunner.class)
public class ScreensNZ2Test {

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() throws Exception {
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
    }

    @Test
    public void teacherJobListCountsTheJobsAndOpensOne() {
        backend.answer("v2/read_statistics/statistics_class_comment_job.mo", "{'returnCode':'0','data':{'page':'1','pageCount':'1',"
                + "'total':'2','list':[{'moocStudentJobId':'31','nickName':'小明','submitDate':'05-01','isImgCorrected':'1',"
                + "'isAudioCorrected':'0','isProblemJob':'0'},{'moocStudentJobId':'32','nickName':'小红','submitDate':'05-02','isImgCorrected':'0','isAudioCorrected':'0','isProblemJob':'1'}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WriteSysBTypeTeacherJobListActivity.class)
                .putExtra("moocClassId", "5").putExtra("productChapterId", "60");
        WriteSysBTypeTeacherJobListActivity activity = Robolectric.buildActivity(WriteSysBTypeTeacherJobListActivity.class, intent).setup().get();
        TextView unread = activity.findViewById(R.id.noSupport);
        assertTrue(Backend.until(() -> "未批阅(2)".equals(unread.getText().toString())));
        RecyclerView list = activity.findViewById(R.id.workDetail_center_vp).findViewById(R.id.recyclerView);
        assertTrue(Backend.until(() -> list.findViewHolderForAdapterPosition(0) != null && Backend.shows(list, "小明")));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(WriteSystemBTypeTeacherJobDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("31", detail.getStringExtra("moocStudentJobId"));
        assertTrue(detail.getBooleanExtra("isImgCorrected", false));
    }
}
