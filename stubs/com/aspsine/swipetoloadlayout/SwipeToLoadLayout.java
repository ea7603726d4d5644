// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout), which no registry serves:
// a small vertical layout of refresh header, target and load-more footer. A pull down at the top
// of the target refreshes and a pull up at its bottom loads more; the header and footer show
// only while that runs.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Unlike the library, whose header and footer follow the finger during a drag and slide back when
 * it is released, this stub moves nothing while the finger is down: it only shows or hides the
 * header and footer, and it starts a refresh or a load-more when the finger lifts after a pull
 * longer than the touch slop.
 */
public class SwipeToLoadLayout extends LinearLayout {

    private View headerView;
    private View targetView;
    private View footerView;

    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private int loadMoreCompleteDelayDuration;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private final int touchSlop;
    private float downY;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The children are found by the library's ids: swipe_refresh_header, swipe_target, swipe_load_more_footer. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setRefreshHeaderView(findChild("swipe_refresh_header"));
        setLoadMoreFooterView(findChild("swipe_load_more_footer"));
        View target = findChild("swipe_target");
        if (target != null) {
            targetView = target;
            LayoutParams lp = (LayoutParams) target.getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
            target.setLayoutParams(lp);
        }
    }

    private View findChild(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    public void setRefreshHeaderView(View view) {
        if (view != null) {
            headerView = view;
            view.setVisibility(refreshing ? VISIBLE : GONE);
        }
    }

    public void setLoadMoreFooterView(View view) {
        if (view != null) {
            footerView = view;
            view.setVisibility(loadingMore ? VISIBLE : GONE);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enable) {
        this.refreshEnabled = enable;
    }

    public void setLoadMoreEnabled(boolean enable) {
        this.loadMoreEnabled = enable;
    }

    public void setLoadMoreCompleteDelayDuration(int duration) {
        this.loadMoreCompleteDelayDuration = duration;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /** true starts a refresh and calls the refresh listener; false ends it. */
    public void setRefreshing(boolean refresh) {
        if (refresh == refreshing || (refresh && (!refreshEnabled || loadingMore))) {
            return;
        }
        refreshing = refresh;
        if (headerView != null) {
            headerView.setVisibility(refresh ? VISIBLE : GONE);
        }
        if (refresh && refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /** true starts loading more and calls the load-more listener; false ends it after the set delay. */
    public void setLoadingMore(boolean loadMore) {
        if (loadMore == loadingMore || (loadMore && (!loadMoreEnabled || refreshing))) {
            return;
        }
        if (loadMore) {
            loadingMore = true;
            if (footerView != null) {
                footerView.setVisibility(VISIBLE);
            }
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        } else {
            loadingMore = false;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!loadingMore && footerView != null) {
                        footerView.setVisibility(GONE);
                    }
                }
            }, loadMoreCompleteDelayDuration);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (targetView != null && dy > touchSlop && refreshEnabled && !targetView.canScrollVertically(-1)) {
                    return true;
                }
                if (targetView != null && -dy > touchSlop && loadMoreEnabled && !targetView.canScrollVertically(1)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop) {
                setRefreshing(true);
            } else if (-dy > touchSlop) {
                setLoadingMore(true);
            }
        }
        return true;
    }
}
