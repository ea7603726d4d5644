package com.zalletra.net.download;

/**
 * 下载进度回调: update runs on the download thread; onSuccess and onFail on the main thread.
 */
public interface DownloadProgressListener {

    void update(long bytesRead, long contentLength, boolean done);

    void onFail(String errorInfo);

    void onSuccess();
}
