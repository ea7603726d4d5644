// Stand-in for the live-class SDK (no registry serves it; it talks to its maker's live servers):
// only the members the app calls or implements.
package com.baijiahulian.livecore.utils;

import rx.Subscriber;

public abstract class LPBackPressureBufferedSubscriber<T> extends Subscriber<T> {
    public abstract void call(T t);

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(T t) {
        call(t);
    }
}
