package com.zalletra.main.base;

import java.lang.ref.WeakReference;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter base for Rx requests: holds its view weakly (mViewWR) and disposes every subscription
 * added with addSubscribe when the view detaches.
 */
public class RxPresnter<V extends BaseView> implements BasePresenter<V> {

    protected WeakReference<V> mViewWR;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attachView(V view) {
        mViewWR = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        disposables.clear();
        if (mViewWR != null) {
            mViewWR.clear();
        }
    }

    protected void addSubscribe(Disposable disposable) {
        disposables.add(disposable);
    }
}
