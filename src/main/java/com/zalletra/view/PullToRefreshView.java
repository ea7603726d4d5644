/*
 * Pulls a header down or a footer up by changing only the header's top margin: at -mHeaderHeight
 * the header sits just above the view, 0 shows it fully, and margins below -mHeaderHeight shift
 * everything up until the footer, the last child, is fully in view. onInterceptTouchEvent takes a
 * drag from the children once startPull picks a direction; onTouchEvent then moves the margin and,
 * on release, either starts a refresh or springs back. While mRefreshing is set, touches go to the
 * children and the base class until the matching complete method clears it.
 */
package com.zalletra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Vertical layout around one list (or scroll view) that refreshes by pulling: pulling down while
 * the list is at its top shows a header, and letting go once the header is fully out calls
 * OnHeaderRefreshListener; pushing up while the list is at its end shows a footer, and letting go
 * once it is fully out calls OnFooterRefreshListener (load more). The header or footer stays out
 * until the caller reports the end with onHeaderRefreshComplete / onFooterRefreshComplete.
 */
public class PullToRefreshView extends LinearLayout {

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }

    /**
     * Direction of the current drag, chosen once per gesture by startPull and cleared on down and
     * on release.
     */
    private static final int PULL_NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    private final LinearLayout mHeaderView;
    private final LinearLayout mFooterView;
    private final TextView mHeaderText;
    private final TextView mFooterText;
    private final ProgressBar mHeaderProgress;
    private final ProgressBar mFooterProgress;
    private final int mHeaderHeight;
    private final int mFooterHeight;
    private final int mTouchSlop;
    /**
     * The child between header and footer; when it is null both ends count as reached, so pulls
     * work on an empty layout.
     */
    private View mContent;
    /**
     * Raw y of the last handled move, so each move adds only its own step to the margin.
     */
    private int mLastY;
    /**
     * Raw y of the down event, measured against the touch slop to tell a drag from a tap.
     */
    private int mDownY;
    private int mPullState = PULL_NONE;
    /**
     * Set from the release that starts a refresh until onHeaderRefreshComplete or
     * onFooterRefreshComplete; while set no new pull can start.
     */
    private boolean mRefreshing = false;
    /**
     * Gates only the header pull; pushing up for the footer works either way.
     */
    private boolean mPullRefreshEnabled = true;
    private OnHeaderRefreshListener mOnHeaderRefreshListener;
    private OnFooterRefreshListener mOnFooterRefreshListener;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60 dp in pixels, e.g. 180 px at density 3; the footer uses the same height.
        mHeaderHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        mFooterHeight = mHeaderHeight;
        mHeaderProgress = new ProgressBar(context);
        mFooterProgress = new ProgressBar(context);
        mHeaderText = new TextView(context);
        mFooterText = new TextView(context);
        mHeaderView = bar(context, mHeaderProgress, mHeaderText);
        mFooterView = bar(context, mFooterProgress, mFooterText);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight);
        // A negative top margin equal to its height starts the header hidden just above the
        // layout.
        params.topMargin = -mHeaderHeight;
        addView(mHeaderView, 0, params);
        resetHeader();
        resetFooter();
    }

    private LinearLayout bar(Context context, ProgressBar progress, TextView text) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER);
        // The progress indicator is square at half the bar height, e.g. 90 px in a 180 px bar.
        int size = mHeaderHeight / 2;
        bar.addView(progress, new LayoutParams(size, size));
        bar.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after inflation so the footer follows the XML children; with header, content and
        // footer the content is index 1, hence the count check.
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, mFooterHeight));
        if (getChildCount() > 2) {
            mContent = getChildAt(1);
        }
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        mOnHeaderRefreshListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        mOnFooterRefreshListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setHeaderColor(int color) {
        mHeaderView.setBackgroundColor(color);
    }

    public void setFooterColor(int color) {
        mFooterView.setBackgroundColor(color);
    }

    private int getHeaderTopMargin() {
        return ((LayoutParams) mHeaderView.getLayoutParams()).topMargin;
    }

    private void setHeaderTopMargin(int topMargin) {
        LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
        params.topMargin = topMargin;
        mHeaderView.setLayoutParams(params);
    }

    private boolean contentAtTop() {
        // canScrollVertically(-1) is false once the view cannot scroll further up, which is when a
        // downward drag may pull the header.
        return mContent == null || !mContent.canScrollVertically(-1);
    }

    private boolean contentAtBottom() {
        return mContent == null || !mContent.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // During a refresh a drag is never taken from the children.
        if (mRefreshing) {
            return false;
        }
        // Raw screen y stays comparable between events even though this layout moves as the margin
        // changes.
        int y = (int) e.getRawY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = y;
                mLastY = y;
                mPullState = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning true once a direction is chosen routes the rest of the gesture to
                // onTouchEvent.
                return startPull(y);
        }
        return false;
    }

    /** Decides from the drag so far whether it pulls the header down or the footer up. */
    private boolean startPull(int y) {
        int deltaY = y - mDownY;
        // A move shorter than the touch slop is not yet a drag, e.g. 20 px against a 24 px slop.
        if (Math.abs(deltaY) < mTouchSlop) {
            return false;
        }
        // Down at the top pulls the header, up at the end pulls the footer; any other drag stays
        // with the child.
        if (deltaY > 0 && mPullRefreshEnabled && contentAtTop()) {
            mPullState = PULL_DOWN;
        } else if (deltaY < 0 && contentAtBottom()) {
            mPullState = PULL_UP;
        } else {
            return false;
        }
        // Restarting from here makes the margin follow the finger from the point the pull was
        // recognised, not from the down point.
        mLastY = y;
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mRefreshing) {
            return super.onTouchEvent(event);
        }
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // nothing below took the touch (an empty list): follow it here
                mDownY = y;
                mLastY = y;
                mPullState = PULL_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPullState == PULL_NONE) {
                    // When no child took the touch, the direction is picked here; this move itself
                    // does not shift the margin.
                    startPull(y);
                    return true;
                }
                // Half the finger distance, giving a resisting feel: a 100 px drag moves the
                // margin 50 px.
                int deltaY = (y - mLastY) / 2;
                mLastY = y;
                int topMargin = getHeaderTopMargin() + deltaY;
                if (mPullState == PULL_DOWN) {
                    // The header never goes above its hidden spot; the text changes at margin 0,
                    // when it is fully out. From -180 that takes a 360 px drag.
                    topMargin = Math.max(-mHeaderHeight, topMargin);
                    mHeaderText.setText(topMargin >= 0 ? "松开刷新" : "下拉刷新");
                } else {
                    // An upward pull keeps the margin at or below -mHeaderHeight; the footer is
                    // fully out at -360 with two 180 px bars.
                    topMargin = Math.min(-mHeaderHeight, topMargin);
                    mFooterText.setText(topMargin <= -mHeaderHeight - mFooterHeight ? "松开加载" : "上拉加载更多");
                }
                setHeaderTopMargin(topMargin);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release past the threshold a refresh starts; otherwise the margin returns to
                // -mHeaderHeight, hiding both bars. CANCEL is handled like UP.
                int margin = getHeaderTopMargin();
                if (mPullState == PULL_DOWN && margin >= 0) {
                    headerRefreshing();
                } else if (mPullState == PULL_UP && margin <= -mHeaderHeight - mFooterHeight) {
                    footerRefreshing();
                } else {
                    setHeaderTopMargin(-mHeaderHeight);
                }
                mPullState = PULL_NONE;
                return true;
        }
        // Other actions are consumed too, so the gesture stays here.
        return true;
    }

    private void headerRefreshing() {
        // Set before the listener runs, so the listener may call onHeaderRefreshComplete straight
        // away and still leave a consistent state.
        mRefreshing = true;
        setHeaderTopMargin(0);
        mHeaderProgress.setVisibility(VISIBLE);
        mHeaderText.setText("正在刷新...");
        if (mOnHeaderRefreshListener != null) {
            mOnHeaderRefreshListener.onHeaderRefresh(this);
        }
    }

    private void footerRefreshing() {
        mRefreshing = true;
        // Holds the layout shifted up so the footer stays in view while loading.
        setHeaderTopMargin(-mHeaderHeight - mFooterHeight);
        mFooterProgress.setVisibility(VISIBLE);
        mFooterText.setText("正在加载...");
        if (mOnFooterRefreshListener != null) {
            mOnFooterRefreshListener.onFooterRefresh(this);
        }
    }

    private void resetHeader() {
        mHeaderProgress.setVisibility(GONE);
        mHeaderText.setText("下拉刷新");
    }

    private void resetFooter() {
        mFooterProgress.setVisibility(GONE);
        mFooterText.setText("上拉加载更多");
    }

    /**
     * Call once the refresh ends: the header hides by the margin reset and pulling is possible
     * again.
     */
    public void onHeaderRefreshComplete() {
        mRefreshing = false;
        setHeaderTopMargin(-mHeaderHeight);
        resetHeader();
    }

    public void onFooterRefreshComplete() {
        mRefreshing = false;
        // The footer hides by the same header margin reset, since it only shows through that
        // margin.
        setHeaderTopMargin(-mHeaderHeight);
        resetFooter();
    }
}
