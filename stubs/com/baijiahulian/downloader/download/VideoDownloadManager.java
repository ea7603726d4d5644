// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.downloader.download;

import com.baijiahulian.downloader.listener.DownloadListener;
import com.baijiahulian.downloader.request.GetRequest;
import com.baijiahulian.player.bean.VideoItem;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's downloader of recorded classes. Its download service can't be reached here: a task
 * added ends at once with an error.
 */
public class VideoDownloadManager {
    private final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>());
    private String targetFolder;

    VideoDownloadManager() {
    }

    public void initDownloadPartner(long partnerId, int deploy, int encryptType) {
    }

    public void setTargetFolder(String targetFolder) {
        this.targetFolder = targetFolder;
    }

    public ThreadPoolExecutor getThreadPool() {
        return threadPool;
    }

    public boolean hasThisDefinition(VideoItem videoItem, int definitionType) {
        return getDownloadUrl(videoItem, definitionType) != null;
    }

    public String getDownloadUrl(VideoItem videoItem, int definitionType) {
        if (videoItem.playInfo != null) {
            for (VideoItem.DefinitionItem item : videoItem.playInfo) {
                if (item != null && item.type == definitionType) {
                    return item.url;
                }
            }
        }
        return null;
    }

    public String getVideoDownloadKey(long videoId, int definitionType) {
        return videoId + "_" + definitionType;
    }

    public void addVideoTask(String fileName, String taskKey, GetRequest request, DownloadListener listener, int videoId,
                             int definitionType, int encrypted, String videoToken, String encryptInfo) {
        if (listener != null) {
            listener.onError(new DownloadInfo(), "download service unavailable", null);
        }
    }
}
