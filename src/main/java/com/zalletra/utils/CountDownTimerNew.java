/*
 * Counts down on the main thread's Handler. start() fixes the end time against elapsedRealtime and
 * posts tick at once. Each tick reports the time left, then reposts itself after the interval or
 * the remaining time, whichever is shorter. cancel(), start() and tick share one lock, and calling
 * start() after cancel() begins a fresh count.
 */
package com.zalletra.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A count-down like android.os.CountDownTimer, ticking every countDownInterval until
 * millisInFuture has passed, that also gives the last tick before onFinish.
 */
public abstract class CountDownTimerNew {

    private final long mMillisInFuture;
    private final long mCountdownInterval;
    private long mStopTimeInFuture;
    private boolean mCancelled;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public CountDownTimerNew(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public synchronized final void cancel() {
        mCancelled = true;
        mHandler.removeCallbacks(tick);
    }

    public synchronized final CountDownTimerNew start() {
        mCancelled = false;
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.removeCallbacks(tick);
        // The first onTick comes straight away, with about the whole duration left.
        mHandler.post(tick);
        return this;
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            synchronized (CountDownTimerNew.this) {
                if (mCancelled) {
                    return;
                }
                long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    onFinish();
                    return;
                }
                onTick(millisLeft);
                // With 2500 ms left and a 1000 ms interval, ticks report 2500, 1500 and 500. The
                // next run comes 500 ms later, finds nothing left, and onFinish follows.
                mHandler.postDelayed(this, Math.min(millisLeft, mCountdownInterval));
            }
        }
    };
}
