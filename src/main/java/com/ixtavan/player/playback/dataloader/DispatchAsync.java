/*
 * Each job gets a worker from a shared cached pool. Its main-thread part is posted only after the
 * background part returns, so runInMain can use what runInBackground produced.
 */
package com.ixtavan.player.playback.dataloader;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a job's background part on a worker thread, then its main part on the main thread.
 */
class DispatchAsync {
    /**
     * Threads are created on demand and reused, so jobs run in parallel with no order among them.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static void dispatchAsync(final DispatchRunnable runnable) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // If this throws, the post below is never reached and runInMain never runs.
                runnable.runInBackground();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        runnable.runInMain();
                    }
                });
            }
        });
    }

    interface DispatchRunnable {
        void runInBackground();

        void runInMain();
    }
}
