package com.zalletra.net.retrofit;

import com.zalletra.net.exception.ExceptionHandle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 网络请求回调: onStart when subscribed, onSuccess with the parsed body, onFailure with the error
 * mapped by ExceptionHandle, and onFinish after either.
 */
public abstract class ObserverCallBack<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        onStart(d);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(ExceptionHandle.handleException(e));
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(ExceptionHandle.ResponeThrowable e);

    public abstract void onFinish();

    public abstract void onStart(Disposable d);
}
