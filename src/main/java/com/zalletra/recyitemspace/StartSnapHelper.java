/*
 * The snap target is the child whose decorated start lies closest to the padded start of the list,
 * and the snap distance brings that start onto the padding line. findSnapView picks the view and
 * calculateDistanceToFinalSnap measures it, both through OrientationHelpers cached per layout
 * manager.
 */
package com.zalletra.recyitemspace;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Snaps the item nearest the start edge to the start of the list (LinearSnapHelper snaps to the
 * centre). mStateIdle is set by BannerLayoutManager when the list rests exactly at an end; then
 * there is nothing to snap.
 */
public class StartSnapHelper extends LinearSnapHelper {
    /**
     * Static, so one flag is shared by every instance in the process.
     */
    public static boolean mStateIdle = false;

    private OrientationHelper mHorizontalHelper;
    private OrientationHelper mVerticalHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper helper = getHelper(layoutManager);
            // This is the signed offset to scroll. With a padding of 16, a child starting at 120
            // gives 104, and one starting at -30 gives -46, which scrolls back.
            out[0] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        if (layoutManager.canScrollVertically()) {
            OrientationHelper helper = getHelper(layoutManager);
            out[1] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (mStateIdle) {
            // Null tells the snap machinery there is no view to snap to.
            return null;
        }
        OrientationHelper helper = getHelper(layoutManager);
        View closest = null;
        int best = Integer.MAX_VALUE;
        int start = helper.getStartAfterPadding();
        // Only attached children are measured. On equal distances the earlier child is kept,
        // because the comparison is strict.
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int distance = Math.abs(helper.getDecoratedStart(child) - start);
            if (distance < best) {
                best = distance;
                closest = child;
            }
        }
        return closest;
    }

    private OrientationHelper getHelper(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.canScrollHorizontally()) {
            // The helper is rebuilt when the layout manager changes, so a snap helper moved to
            // another list does not measure with the old one.
            if (mHorizontalHelper == null || mHorizontalHelper.getLayoutManager() != layoutManager) {
                mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            return mHorizontalHelper;
        }
        if (mVerticalHelper == null || mVerticalHelper.getLayoutManager() != layoutManager) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return mVerticalHelper;
    }
}
