/*
 * Lays out and animates a card pager. The two static methods size and margin each card from the
 * adapter. attachToRecyclerView adds snapping, a scroll listener and a first-layout step, and the
 * listener keeps a running horizontal offset. The current card, and the scale of it and its
 * neighbours, are derived from that offset.
 */
package com.zalletra.utils;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 卡片缩放: a horizontal RecyclerView that shows one card at a time with the edges of its
 * neighbours; the centred card snaps into place and the side cards are scaled down.
 */
public class RecyclerScaleUtils {

    private static final float SCALE = 0.9f;

    private RecyclerView mRecyclerView;
    private final LinearSnapHelper mLinearSnapHelper = new LinearSnapHelper();
    private int mPadding;
    private int mOnePageWidth;
    private int mCurrentItemPos;
    private int mCurrentItemOffset;
    private OnmCurrentPositionListener onmCurrentPositionListener;

    /** Each card is as wide as the list less a page padding and a neighbour's edge on each side. */
    public static void onCreateViewHolder(ViewGroup parent, View itemView, int padding) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // For example, a 1080-pixel list with padding 40 gives 920-pixel cards, equal to
        // mOnePageWidth, so one card is one page of scroll.
        lp.width = parent.getWidth() - 4 * padding;
        itemView.setLayoutParams(lp);
    }

    /** The first and last cards get an outer margin so that they too can stand in the centre. */
    public static void onBindViewHolder(View itemView, int position, int itemCount, int padding) {
        itemView.setPadding(padding, 0, padding, 0);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        // With the 2*padding outer margin, the first card takes 80 + 920 of a 1080 list and leaves
        // 80 on the right, so it sits centred.
        lp.setMargins(position == 0 ? 2 * padding : 0, 0, position == itemCount - 1 ? 2 * padding : 0, 0);
        itemView.setLayoutParams(lp);
    }

    public void attachToRecyclerView(final RecyclerView recyclerView, int padding) {
        mRecyclerView = recyclerView;
        mPadding = padding;
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dx sums into a total offset from the list start. The sum matches the cards only
                // because the posted step set mCurrentItemOffset to agree with its
                // scrollToPosition.
                mCurrentItemOffset += dx;
                computeCurrentItemPos();
                onScrolledChangedCallback();
            }
        });
        // The list has no width until it is laid out, so the page width and the starting scroll
        // are worked out in a posted step. Until it runs, mOnePageWidth is 0 and both computations
        // return early.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mOnePageWidth = mRecyclerView.getWidth() - 4 * mPadding;
                mRecyclerView.scrollToPosition(mCurrentItemPos);
                mCurrentItemOffset = mCurrentItemPos * mOnePageWidth;
                onScrolledChangedCallback();
            }
        });
        // LinearSnapHelper settles each fling with the nearest card centred.
        mLinearSnapHelper.attachToRecyclerView(mRecyclerView);
    }

    /** The card to show first, given before attachToRecyclerView. */
    public void setItemPosition(int position) {
        mCurrentItemPos = position;
    }

    /** Scrolls to a card once attached. */
    public void setItemPosition1(int position) {
        if (mRecyclerView != null) {
            // Once attached, the scroll listener updates mCurrentItemPos as the list moves.
            mRecyclerView.smoothScrollToPosition(position);
        } else {
            mCurrentItemPos = position;
        }
    }

    public void setOnmCurrentPositionListener(OnmCurrentPositionListener onmCurrentPositionListener) {
        this.onmCurrentPositionListener = onmCurrentPositionListener;
    }

    private void computeCurrentItemPos() {
        if (mOnePageWidth <= 0) {
            return;
        }
        // The card changes only after a full page of drift. With 920-pixel pages and card 0,
        // offset 919 keeps 0 and 920 gives 1. Coming back from card 1, offset 0 gives 0.
        if (Math.abs(mCurrentItemOffset - mCurrentItemPos * mOnePageWidth) >= mOnePageWidth) {
            mCurrentItemPos = mCurrentItemOffset / mOnePageWidth;
            if (onmCurrentPositionListener != null) {
                onmCurrentPositionListener.getmCurrentPosition(mCurrentItemPos);
            }
        }
    }

    private void onScrolledChangedCallback() {
        if (mOnePageWidth <= 0) {
            return;
        }
        int offset = mCurrentItemOffset - mCurrentItemPos * mOnePageWidth;
        // percent is how far the list is between cards: 0 at rest and near 1 a full page away.
        float percent = Math.max(Math.abs(offset) * 1.0f / mOnePageWidth, 0.0001f);
        RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
        View leftView = mCurrentItemPos > 0 ? lm.findViewByPosition(mCurrentItemPos - 1) : null;
        View currentView = lm.findViewByPosition(mCurrentItemPos);
        View rightView = mCurrentItemPos < lm.getItemCount() - 1 ? lm.findViewByPosition(mCurrentItemPos + 1) : null;
        if (leftView != null) {
            // Side cards grow from 0.9 toward 1 while the current card shrinks from 1 toward 0.9.
            // Halfway, at offset 460 of 920, all three are 0.95. Only height is scaled.
            leftView.setScaleY((1 - SCALE) * percent + SCALE);
        }
        if (currentView != null) {
            currentView.setScaleY((SCALE - 1) * percent + 1);
        }
        if (rightView != null) {
            rightView.setScaleY((1 - SCALE) * percent + SCALE);
        }
    }

    public interface OnmCurrentPositionListener {
        void getmCurrentPosition(int mCurrentPosition);
    }
}
