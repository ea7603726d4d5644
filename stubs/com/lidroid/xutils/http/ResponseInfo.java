// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: a response as the request
// callback receives it; result is the body text.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
