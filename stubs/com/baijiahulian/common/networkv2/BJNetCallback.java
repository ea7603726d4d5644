// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.common.networkv2;

public abstract class BJNetCallback {
    public abstract void onFailure(HttpException e);

    public abstract void onResponse(BJResponse response);
}
