/*
 * Callback contract reporting that loading succeeded, or that it failed with a textual reason.
 */
package com.zalletra.compressVideo;

public interface InitListener {
    void onLoadSuccess();

    void onLoadFail(String reason);
}
