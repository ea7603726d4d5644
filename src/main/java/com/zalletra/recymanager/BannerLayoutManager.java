/*
 * Turns a RecyclerView into an auto-advancing banner that snaps items into place and scales the
 * neighbours of the current item. onAttachedToWindow calls attachToRecyclerView, which adds a
 * scroll listener and a StartSnapHelper. initView posts a task that reads the item count and item
 * width once the view has a size. The scroll listener adds up horizontal dx in mDistances and
 * derives mCurrentPosition and item scales from it. Each idle state or layout pass queues a
 * delayed TaskHandler message that scrolls to mCurrentPosition + 1, and dragging cancels it.
 */
package com.zalletra.recymanager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

import com.zalletra.recyitemspace.StartSnapHelper;

import java.lang.ref.WeakReference;

public class BannerLayoutManager extends LinearLayoutManager{
    /**
     * Running pixel offset, the sum of every horizontal dx seen by the scroll listener; it is
     * compared with multiples of mItemwidth to find the current item.
     */
    private int mDistances;// 移动的距离
	private int mOrientation;
	private int mCurrentPosition = 0;//当前选中项position
	/**
	 * Static, so it is shared by all instances; it is used when the constructor margin is zero or
	 * negative.
	 */
	private static int mDefaultMargin = 0;//外边距
	private TaskHandler mHandler;
	private int mItemwidth;
	private int mItemCount;
	private RecyclerView mRecyclerView;
	private OnSelectedViewListener mOnSelectedViewListener;//回调接口
	 private OnmCurrentPositionListener onmCurrentPositionListener;
	private long mTimeDelayed = 5000;
	/**
	 * Y scale of the neighbour items while the current item is exactly aligned; 1 turns scaling
	 * off because setItemScale then multiplies by 1 - 1 = 0.
	 */
	private float lPercent; 
	/**
	 * Numerator of the smooth scroller's milliseconds-per-pixel; a larger value scrolls more
	 * slowly.
	 */
	private float mTimeSmooth = 100f;
	private int mMargin = 0;// 外边距
    /**
     * Divisor for the position passed to OnSelectedViewListener; a zero value makes that modulo
     * throw ArithmeticException.
     */
    private int mRealCount;
    private StartSnapHelper mLinearSnapHelper = new StartSnapHelper();
    private RecyclerView.OnScrollListener mScrollListener;
	/**
	 * Leaves mMargin at 0 and lPercent at 1, so items are as wide as the RecyclerView and are not
	 * scaled.
	 */
	public BannerLayoutManager(Context context, RecyclerView recyclerView,int rCount) {
		super(context);
		mRealCount = rCount;
		mHandler = new TaskHandler(this);
		this.mRecyclerView = recyclerView;
		setOrientation(HORIZONTAL);//默认水平
		this.mOrientation = HORIZONTAL;
		this.lPercent = 1;
	}
	public BannerLayoutManager(Context context, RecyclerView recyclerView,int rCount,int mOrientation, int mMargin, float lPercent) {
		super(context);
		mRealCount = rCount;
		mHandler = new TaskHandler(this);
		this.mRecyclerView = recyclerView;
		setOrientation(mOrientation);
		this.mOrientation = mOrientation;
		this.lPercent = lPercent;
		
		if (mMargin <= 0)
			this.mMargin = mDefaultMargin;
		else
			this.mMargin = mMargin;
		
		// Non-positive values fall back to 1, which turns scaling off.
		if (lPercent > 0) {
			this.lPercent = lPercent;
		} else {
			this.lPercent = 1;
		}
	}

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 关联rv
     *
     * @param view -
     */
    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        attachToRecyclerView(view);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Example: with mTimeSmooth 100 at 480 dpi each pixel takes about 0.208 ms, so a
                // 1000 px move takes about 208 ms.
                return mTimeSmooth / (float) (displayMetrics.densityDpi);
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

   
	@Override
	public void onScrollStateChanged(int state) {
		super.onScrollStateChanged(state);
		
		// On idle the snap view decides the current item, the listener is told, and the next auto
		// step is re-armed. If no snap view is found, the old mCurrentPosition is kept.
		if (state == RecyclerView.SCROLL_STATE_IDLE) {//滑动停止scroll_state_idle
            if (mLinearSnapHelper != null) {
                View snapView = mLinearSnapHelper.findSnapView(this);
                if (snapView != null) {
                    mCurrentPosition = getPosition(snapView);//当前选中项位置
                }
                if (mOnSelectedViewListener != null) {
                    // Reduces the position modulo mRealCount; for example, with mRealCount 3,
                    // position 7 is reported as 1.
                    mOnSelectedViewListener.onSelectedView(snapView, mCurrentPosition % mRealCount);
                }
                // Clearing the queue first keeps at most one pending auto-scroll message.
                mHandler.removeCallbacksAndMessages(null);
                mHandler.setSendMsg(true);
                Message msg = Message.obtain();
                // msg.what is the next target position, which TaskHandler scrolls to after
                // mTimeDelayed.
                msg.what = mCurrentPosition + 1;
                mHandler.sendMessageDelayed(msg, mTimeDelayed);
            }

        } else if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
            mHandler.removeCallbacksAndMessages(null);
            // The flag also makes handleMessage ignore any message that is already being delivered
            // while the user drags.
            mHandler.setSendMsg(false);
        }
	}
	public void setTimeDelayed(long mTimeDelayed) {
        this.mTimeDelayed = mTimeDelayed;
    }
	public void setTimeSmooth(float TimeSmooth) {
        this.mTimeSmooth = TimeSmooth;
    }
	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {

	    // An IndexOutOfBoundsException from the superclass layout is ignored, so the auto-scroll
	    // schedule below is still set up.
	    try {
            super.onLayoutChildren(recycler, state);
        }catch (IndexOutOfBoundsException e){

        }
		 mHandler.removeCallbacksAndMessages(null);
		 mHandler.setSendMsg(true);
         Message msg = Message.obtain();
         msg.what = mCurrentPosition + 1;
         //第一次进入自动
         if (mCurrentPosition == 0) {
             mHandler.sendMessageDelayed(msg, 300);
         } else {
             mHandler.sendMessageDelayed(msg, mTimeDelayed);
         }
	}

    /**
     * Holds the manager only through a WeakReference, so queued messages do not keep it reachable.
     * Each message scrolls the RecyclerView to msg.what.
     */
    private static class TaskHandler extends Handler {

        private WeakReference<BannerLayoutManager> mWeakBanner;
        private boolean mSendMsg;

        public TaskHandler(BannerLayoutManager bannerLayoutManager) {
            mWeakBanner = new WeakReference<>(bannerLayoutManager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // RecyclerView.smoothScrollToPosition delegates to this manager's override, so the
            // speed set by mTimeSmooth applies.
            if (msg != null && mSendMsg) {
                int item = msg.what;
                BannerLayoutManager bannerLayoutManager = mWeakBanner.get();
                if (bannerLayoutManager != null)
                    bannerLayoutManager.getRecyclerView().smoothScrollToPosition(item);
            }
        }

        /**
         * 是否执行自动滚动
         *
         * @param sendMsg boolean
         */
        public void setSendMsg(boolean sendMsg) {
            this.mSendMsg = sendMsg;
        }
    }

	/**
	 * 设置回调接口
	 *
	 * @param listener -
	 */
	public void setOnSelectedViewListener(OnSelectedViewListener listener) {
        mOnSelectedViewListener = listener;
    }
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }
	public interface OnSelectedViewListener{
		/**
		 *当前选中的view，和对应的position
		 * @param view -
		 * @param position -
		 */
		public void onSelectedView(View view, int position);
	} 
	public void attachToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView != null) {
            initView();
            final StartSnapHelper helper = new StartSnapHelper();
            // Removing the previous listener keeps repeated attaches from stacking listeners and
            // double-counting dx.
            if (mScrollListener != null) {
                recyclerView.removeOnScrollListener(mScrollListener);
            }
            mScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The shared static flag is true only when the offset is at the very start
                        // or at mItemCount * mItemwidth.
                        if (mDistances == 0 || mDistances == mItemCount * mItemwidth) {
                            StartSnapHelper.mStateIdle = true;
                        } else {
                            StartSnapHelper.mStateIdle = false;
                        }
                        if (onmCurrentPositionListener != null) {
                            // Reports the raw mCurrentPosition, unlike OnSelectedViewListener,
                            // which receives it modulo mRealCount.
                            onmCurrentPositionListener.getmCurrentPosition(mCurrentPosition);
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // mDistances, the current position and the scales are tracked only for
                    // horizontal scrolling.
                    if (getOrientation() == RecyclerView.HORIZONTAL) {
                        mDistances += dx;
                        getCurrentPosition();
                        setItemScale();
                    }
                }
            };
            recyclerView.addOnScrollListener(mScrollListener);
            mLinearSnapHelper.attachToRecyclerView(recyclerView);
        }
    }
	protected void initView() {


        // Posting defers the work until after layout, when getWidth and the adapter's count are
        // available; it uses mRecyclerView from the constructor, not the attach argument.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mItemCount = mRecyclerView.getAdapter().getItemCount();
                // Item width is the RecyclerView width minus the margin on both sides.
                mItemwidth = mRecyclerView.getWidth() - mMargin * 2;
                mRecyclerView.smoothScrollToPosition(mCurrentPosition);
                setItemScale();

            }
        });
    }
	//缩放
    public void setItemScale() {
        View item1 = null;
        View item2 = null;
        View item3 = null;
        //index-1
        if (mCurrentPosition > 0) {
            item1 = mRecyclerView.getLayoutManager().findViewByPosition(mCurrentPosition - 1);
        }

        //index
        item2 = mRecyclerView.getLayoutManager().findViewByPosition(mCurrentPosition);

        //index+1
        if (mCurrentPosition < mItemCount - 1) {
            item3 = mRecyclerView.getLayoutManager().findViewByPosition(mCurrentPosition + 1);
        }
        float sxin = 1 - lPercent;
        //子view偏离占比
        float percent = Math.abs((mDistances - mCurrentPosition * mItemwidth * 1.0f) / mItemwidth);
        
        if (item1 != null) {
            item1.setScaleY(lPercent + percent * sxin);
        }
        if (item2 != null) {
            item2.setScaleY(1 - percent * sxin);
        }
        if (item3 != null) {
            item3.setScaleY(lPercent + percent * sxin);
        }
    }
	//获取当前position
    protected void getCurrentPosition() {
        if (mItemwidth > 0) {
            // The position changes only after a full item width of travel; integer division then
            // picks the item. Example: width 1000, current 2, offset 3000 gives 3, while offset
            // 2999 stays 2; offset 1000 gives 1.
            boolean moveWillNext = Math.abs(mDistances - mCurrentPosition * mItemwidth) >= mItemwidth;
            if (moveWillNext) {
                mCurrentPosition = mDistances / mItemwidth;
            }
        }
    }
	public void setOnmCurrentPositionListener(OnmCurrentPositionListener onmCurrentPositionListener1) {
        this.onmCurrentPositionListener = onmCurrentPositionListener1;
    }
	public interface OnmCurrentPositionListener{
		public void getmCurrentPosition(int position);
	}
}
