/*
 * Fragment counterpart of the activity presenter base. getMvpPresenter creates the presenter
 * through the subclass hook and attaches this fragment as its view, and the detach happens in
 * onDestroyView, so the presenter is tied to the fragment's view lifetime rather than the
 * fragment's own. Loading and toast calls go to the parent's helpers.
 */
package com.zalletra.main.base;

import com.zalletra.base.BaseFragment;

public abstract class BaseFragmentMvp<P extends BasePresenter> extends BaseFragment implements BaseView {

    protected P mPresenter;

    @Override
    protected void getMvpPresenter() {
        super.getMvpPresenter();
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    protected abstract P createPresenter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
