// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiayun.glide.request;

import com.baijiayun.glide.load.engine.DiskCacheStrategy;

public class RequestOptions {
    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }
}
