/*
 * Callback contract with three hooks, each receiving text, for an execution's success, failure
 * reason and progress.
 */
package com.zalletra.compressVideo;

public interface CompressListener {
    void onExecSuccess(String message);

    void onExecFail(String reason);

    void onExecProgress(String message);
}
