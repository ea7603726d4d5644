// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiayun.glide.request.target;

import android.graphics.drawable.Drawable;

public abstract class SimpleTarget<R> implements Target<R> {
    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }
}
