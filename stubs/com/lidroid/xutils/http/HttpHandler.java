// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: the handle of a request
// that is on its way; cancel() stops it and no callback follows.
package com.lidroid.xutils.http;

import okhttp3.Call;

public class HttpHandler<T> {

    private final Call call;
    private volatile boolean cancelled;

    public HttpHandler(Call call) {
        this.call = call;
    }

    public Call call() {
        return call;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        cancelled = true;
        if (call != null) {
            call.cancel();
        }
    }
}
