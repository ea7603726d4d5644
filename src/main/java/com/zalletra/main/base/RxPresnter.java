package com.zalletra.main.base;

import java.lang.ref.WeakReference;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter base for Rx requests: holds its view weakly (mViewWR) and disposes every subscription
 * added with addSubscribe when the view detaches. mViewWR.get() gives the view as the type the call
 * needs: its view interface, or the Context the view (an activity) is.
 */
public class RxPresnter<V extends BaseView> implements BasePresenter<V> {

    protected ViewRef<V> mViewWR;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attachView(V view) {
        mViewWR = new ViewRef<>(view);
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

    protected static final class ViewRef<V> {
        private final WeakReference<V> ref;

        ViewRef(V view) {
            ref = new WeakReference<>(view);
        }

        @SuppressWarnings("unchecked")
        public <T extends V> T get() {
            return (T) ref.get();
        }

        void clear() {
            ref.clear();
        }
    }
}
