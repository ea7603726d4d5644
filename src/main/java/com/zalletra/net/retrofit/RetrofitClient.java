/*
 * Keeps one shared client. The private getInstance rebuilds it whenever the base address or the
 * timeout differs from the held one, so callers that alternate settings build a new client on each
 * switch, while an instance obtained earlier keeps its own settings. Every request passes through
 * HeaderInterceptor, and the client uses Gson conversion and the RxJava2 call adapter.
 */
package com.zalletra.net.retrofit;

import android.content.Context;
import android.text.TextUtils;

import com.zalletra.controller.UApplications;
import com.zalletra.net.service.APIService;
import com.zalletra.utils.ServiceUtilsNew;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 客户端: one per base address, kept until another address is asked for.
 * getInstance(context) talks to ServiceUtilsNew.SERVICE_HOME_ADDR; getInstance(context, seconds)
 * does too, with that connect/read timeout.
 */
public class RetrofitClient {

    /**
     * In seconds; used for connect, read and write alike.
     */
    private static final int DEFAULT_TIMEOUT = 20;

    private static RetrofitClient instance;

    private final String baseUrl;
    private final int timeout;
    private final APIService apiService;

    private RetrofitClient(Context context, String baseUrl, int timeout) {
        this.baseUrl = baseUrl;
        this.timeout = timeout;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(APIService.class);
    }

    public static RetrofitClient getInstance(Context context) {
        return getInstance(context, ServiceUtilsNew.SERVICE_HOME_ADDR, DEFAULT_TIMEOUT);
    }

    public static RetrofitClient getInstance(Context context, String baseUrl) {
        return getInstance(context, baseUrl, DEFAULT_TIMEOUT);
    }

    public static RetrofitClient getInstance(Context context, int timeoutSeconds) {
        return getInstance(context, ServiceUtilsNew.SERVICE_HOME_ADDR, timeoutSeconds);
    }

    /**
     * synchronized so that two threads asking at once cannot both build a client and overwrite
     * each other's.
     */
    private static synchronized RetrofitClient getInstance(Context context, String baseUrl, int timeout) {
        // For example, getInstance(ctx), then getInstance(ctx, 60), then getInstance(ctx) builds
        // three clients, because the timeout changes twice.
        if (instance == null || !instance.baseUrl.equals(baseUrl) || instance.timeout != timeout) {
            instance = new RetrofitClient(context, baseUrl, timeout);
        }
        return instance;
    }

    public APIService getApiService() {
        return apiService;
    }

    /** Sends the app's user agent and cookie (which carries the chosen environment). */
    private static class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            // The headers are read for each request, so later changes to these UApplications
            // fields apply without rebuilding the client. header() replaces a header of the same
            // name already on the request.
            if (!TextUtils.isEmpty(UApplications.userAgent)) {
                builder.header("User-Agent", UApplications.userAgent);
            }
            if (!TextUtils.isEmpty(UApplications.cookis)) {
                builder.header("Cookie", UApplications.cookis);
            }
            return chain.proceed(builder.build());
        }
    }
}
