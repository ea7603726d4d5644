// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: the callback of a request,
// called on the main thread.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);

    /** Transfer progress; this stand-in's HttpUtils reports none, as a callback may leave it unhandled. */
    public void onLoading(long total, long current, boolean isUploading) {
    }
}
