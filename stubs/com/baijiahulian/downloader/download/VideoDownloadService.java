// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.downloader.download;

import android.content.Context;

public class VideoDownloadService {
    private static VideoDownloadManager manager;

    public static synchronized VideoDownloadManager getDownloadManager(Context context) {
        if (manager == null) {
            manager = new VideoDownloadManager();
        }
        return manager;
    }
}
