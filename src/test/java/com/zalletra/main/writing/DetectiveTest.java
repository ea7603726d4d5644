package com.zalletra.main.writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalletra.main.R;
import com.zalletra.main.detective.activity.DetectiveActivity;
import com.zalletra.utils.StoreUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The detective (after-class quiz) screen lists the room's questions with the given answers. */
@RunWith(RobolectricTestRunner.class)
public class DetectiveTest {

    private CourseBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new CourseBackend().start().answer("v1/app/read_method_live/query/get_quiz_list.mo",
                "{'returnCode':'0','data':["
                        + "{'title':'Who hid the key?','questionType':'2','answer':'A,C','userAnswer':'A,C','isright':'1',"
                        + "'optionList':[{'optionNumber':'A','content':'the cat'},{'optionNumber':'C','content':'the dog'}]},"
                        + "{'title':'Where?','questionType':'1','answer':'B','userAnswer':'','isright':'0','optionList':[]}]}");
        StoreUtils.setProperty(RuntimeEnvironment.getApplication(), "KEY_REG_NUMBER", "1001");
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void listsQuestionsWithAnswers() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetectiveActivity.class);
        intent.putExtra("roomId", "88");
        DetectiveActivity activity = Robolectric.buildActivity(DetectiveActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        CourseBackend.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);

        assertTrue(backend.last("v1/app/read_method_live/query/get_quiz_list.mo").getPath().contains("sign="));
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1、Who hid the key?", ((TextView) first.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("A C", ((TextView) first.findViewById(R.id.my_answer)).getText().toString());
        assertEquals(2, ((RecyclerView) first.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("未作答", ((TextView) second.findViewById(R.id.no_answer)).getText().toString());
    }
}
