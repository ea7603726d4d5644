/*
 * Checks with Robolectric that the level grid starts with no chosen cell. After setSelPosition,
 * only the view built for that position reports itself selected.
 */
package com.zalletra.adapters;

import android.widget.FrameLayout;

import com.zalletra.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FusionGpcogGridviewAdapterTest {

    /** The appraisal sends level selPosition + 1; with no cell chosen that is 0, which asks for a choice. */
    @Test
    public void noLevelIsChosenUntilACellIsTappedAndThenOnlyThatCellIsMarked() {
        FusionGpcogGridviewAdapter adapter = new FusionGpcogGridviewAdapter(RuntimeEnvironment.getApplication(), Arrays.asList("A", "B", "C"));
        // The sum is 0, so getSelPosition starts at -1.
        assertEquals(0, adapter.getSelPosition() + 1);
        adapter.setSelPosition(1);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // A null convertView makes the adapter inflate a fresh cell for each call, so each check
        // sees its own view.
        assertFalse(adapter.getView(0, null, parent).findViewById(R.id.tv_level).isSelected());
        assertTrue(adapter.getView(1, null, parent).findViewById(R.id.tv_level).isSelected());
        assertEquals(2, adapter.getSelPosition() + 1);
    }
}
