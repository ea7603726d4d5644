// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.common.networkv2;

import java.io.File;

public abstract class BJDownloadCallback {
    public abstract void onDownloadFinish(BJResponse response, File file);

    public abstract void onProgress(long current, long total);

    public abstract void onFailure(HttpException e);
}
