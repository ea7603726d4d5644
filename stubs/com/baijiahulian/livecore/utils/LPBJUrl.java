// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.utils;

import java.net.URI;

public class LPBJUrl {
    private final URI uri;

    private LPBJUrl(URI uri) {
        this.uri = uri;
    }

    public static LPBJUrl parse(String url) {
        return new LPBJUrl(URI.create(url));
    }

    public String getHost() {
        return uri.getHost();
    }
}
