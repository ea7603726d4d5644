/*
 * Activity base for the presenter pattern. getMvpPresenter lets the parent run first, then asks
 * the subclass for a presenter and attaches this activity as its view, and onDestroy detaches it.
 * Loading and toast calls go to the parent's helpers; showEmpty and showErrorMsg do nothing unless
 * overridden.
 */
package com.zalletra.main.base;

import com.zalletra.base.BaseActivity;

public abstract class BaseActivityMvp<P extends BasePresenter> extends BaseActivity implements BaseView {

    protected P mPresenter;

    @Override
    protected void getMvpPresenter() {
        super.getMvpPresenter();
        mPresenter = createPresenter();
        // createPresenter may return null; then no view is attached and onDestroy skips detaching.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    protected abstract P createPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void startLoading() {
        showProgressDialog();
    }

    @Override
    public void endLoading() {
        dismissProgressDialog();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showErrorMsg(String message) {

    }

    @Override
    public void showToastS(String msg) {
        showToast(msg);
    }

    @Override
    public void showToastL(String msg) {
        showToastLong(msg);
    }
}
