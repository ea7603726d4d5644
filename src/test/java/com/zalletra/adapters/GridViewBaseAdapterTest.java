/*
 * Checks that the adapter's swapView reorders its backing list as a drag would and records where
 * the dragged item landed.
 */
package com.zalletra.adapters;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class GridViewBaseAdapterTest {

    @Test
    public void draggingACellMovesItsItemAndTheOthersCloseUp() {
        List<String> list = new ArrayList<>(Arrays.asList("a", "b", "c", "d"));
        // getView is stubbed and the context is null; the test only reads the list order and
        // hidePosition.
        GridViewBaseAdapter<String> adapter = new GridViewBaseAdapter<String>(null, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return null;
            }
        };
        // Moving index 0 to 2 takes "a" out and inserts it at 2, so "b" and "c" each shift up one
        // place.
        adapter.swapView(0, 2);
        assertEquals(Arrays.asList("b", "c", "a", "d"), list);
        assertEquals(2, adapter.hidePosition);
    }
}
