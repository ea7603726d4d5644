package com.zalletra.recyitemspace;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gap below each row of a vertical list; the last row gets it too only when bottomShow is true.
 */
public class SpaceVerticalBshowDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private boolean bottomShow;

    public SpaceVerticalBshowDecoration(int space, boolean bottomShow) {
        this.space = space;
        this.bottomShow = bottomShow;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean last = position == state.getItemCount() - 1;
        if (!last || bottomShow) {
            outRect.bottom = space;
        }
    }
}
