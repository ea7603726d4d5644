package com.zalletra.recymanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * LinearLayoutManager whose layout pass survives the RecyclerView "Inconsistency detected"
 * IndexOutOfBoundsException that follows a data change made between notify and layout.
 */
public class LinearLayoutTryCManager extends LinearLayoutManager {

    public LinearLayoutTryCManager(Context context) {
        super(context);
    }

    public LinearLayoutTryCManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
        }
    }
}
