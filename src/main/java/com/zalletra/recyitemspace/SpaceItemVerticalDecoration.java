package com.zalletra.recyitemspace;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gap between the rows of a vertical list: every row but the first is pushed down by space.
 */
public class SpaceItemVerticalDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpaceItemVerticalDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = space;
        }
    }
}
