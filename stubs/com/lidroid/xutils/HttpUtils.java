// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: a small HttpUtils that sends
// the app's GET and POST requests through okhttp and answers its callbacks on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils {

    private static final int DEFAULT_TIMEOUT = 15 * 1000;
    private static final OkHttpClient BASE_CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private OkHttpClient client = withTimeout(DEFAULT_TIMEOUT);

    public HttpUtils() {
    }

    private static OkHttpClient withTimeout(int millis) {
        return BASE_CLIENT.newBuilder()
                .connectTimeout(millis, TimeUnit.MILLISECONDS)
                .readTimeout(millis, TimeUnit.MILLISECONDS)
                .writeTimeout(millis, TimeUnit.MILLISECONDS)
                .build();
    }

    public HttpUtils configTimeout(int timeout) {
        client = withTimeout(timeout);
        return this;
    }

    /** Accepted; responses are not cached here, so every request goes to the server. */
    public HttpUtils configCurrentHttpCacheExpiry(long currRequestExpiry) {
        return this;
    }

    public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestCallBack<T> callBack) {
        return send(method, url, null, callBack);
    }

    public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestParams params,
                                   final RequestCallBack<T> callBack) {
        Request request;
        try {
            request = HttpRequest.build(method, url, params);
        } catch (RuntimeException e) {
            // a malformed address fails like an unreachable one
            final HttpException error = new HttpException(e);
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onFailure(error, error.getMessage());
                }
            });
            // The handle has no call, so cancel has nothing to stop here.
            return new HttpHandler<T>(null);
        }
        final HttpHandler<T> handler = new HttpHandler<T>(client.newCall(request));
        handler.call().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(handler, callBack, new HttpException(e), e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliverFailure(handler, callBack,
                                new HttpException(response.code(), response.message()), response.message());
                        return;
                    }
                    final String body = response.body() == null ? "" : response.body().string();
                    MAIN.post(new Runnable() {
                        @Override
                        @SuppressWarnings("unchecked")
                        public void run() {
                            if (!handler.isCancelled()) {
                                // Whatever T is, result holds the body String through an unchecked
                                // cast, so a callback typed other than String fails with
                                // ClassCastException where it reads result as T.
                                callBack.onSuccess(new ResponseInfo<T>((T) body));
                            }
                        }
                    });
                } catch (IOException e) {
                    deliverFailure(handler, callBack, new HttpException(e), e.getMessage());
                } finally {
                    response.close();
                }
            }
        });
        return handler;
    }

    private static <T> void deliverFailure(final HttpHandler<T> handler, final RequestCallBack<T> callBack,
                                           final HttpException error, final String msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!handler.isCancelled()) {
                    callBack.onFailure(error, msg);
                }
            }
        });
    }
}
