/*
 * Sends one behaviour record per call through the shared Retrofit service. The network type, page
 * id, stored KEY_REG_NUMBER, screen size and send time go with the caller's items, and only a
 * failure leaves a trace, in the log.
 */
package com.zalletra.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.zalletra.beanNew.ResponseData;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 行为埋点日志: sends one behaviour record (page id and "key:value" items) to the log endpoint.
 */
public class LogCollectUtils {

    public static void putClientToService(Context context, final String pageId, ArrayList<String> pd) {
        // The screen size is sent as height*width, for example "1920*1080" on a 1080 by 1920
        // portrait screen.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The request runs on an io thread and its callbacks on the main thread; the send time is
        // epoch milliseconds as text.
        RetrofitClient.getInstance(context).getApiService()
                .putClientToService(StringUtils.getNetwork(context), pageId,
                        StoreUtils.getProperty(context, "KEY_REG_NUMBER"),
                        dm.heightPixels + "*" + dm.widthPixels,
                        String.valueOf(System.currentTimeMillis()), pd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        // pageId is final so that this callback can tag the failure with the page
                        // it came from.
                        LogUtil.e("LogCollectUtils", pageId + " " + e.message);
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable d) {
                    }
                });
    }
}
