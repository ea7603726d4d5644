/*
 * onCreateView lets the subclass inflate its layout and binds ButterKnife to that view. It then
 * creates a progress dialog on the host activity and calls the setup hooks, passing the view to
 * those that need it. Toasts go through a Handler to the main thread and use the host activity
 * only if it is still attached when the post runs. onDestroyView releases the dialog, binding,
 * subscriptions and HTTP handle, so they follow the view's lifetime rather than the fragment's.
 */
package com.zalletra.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lidroid.xutils.http.HttpHandler;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base fragment: onCreateView inflates through onCreateCustomerView, binds the views and runs the
 * setup hooks in a fixed order; gives subclasses the progress dialog, toasts and the
 * disposables / request handle released with the view.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected HttpHandler httpHandler;
    protected DialogProgressHelper dialogProgress;
    protected Unbinder mUnbinder;
    protected Handler refreshUi = new Handler();
    /**
     * Cleared in onDestroyView, not onDestroy, so subscriptions made for one view do not outlive
     * it when the fragment is kept and its view is recreated.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = onCreateCustomerView(inflater, container, savedInstanceState);
        // Bound to the inflated view rather than the activity, so annotated fields resolve inside
        // this fragment's layout.
        mUnbinder = ButterKnife.bind(this, view);
        // getActivity() is already set here, because onCreateView runs only while the fragment is
        // attached.
        dialogProgress = DialogProgressHelper.show(getActivity(), null, true, false, true, null);
        getMvpPresenter();
        getIntentDate();
        initTitle(view);
        bindViews(view);
        initViews();
        initListeners();
        getDateForService();
        return view;
    }

    protected abstract View onCreateCustomerView(LayoutInflater inflater, ViewGroup container,
                                                 Bundle savedInstanceState);

    /** MVP screens create and attach their presenter here, before the other hooks run. */
    protected void getMvpPresenter() {
    }

    protected void getIntentDate() {
    }

    protected void initTitle(View view) {
    }

    /**
     * 同服务器请求数据
     */
    protected void getDateForService() {
    }

    protected abstract void bindViews(View view);

    protected abstract void initViews();

    protected abstract void initListeners();

    public void showProgressDialog() {
        try {
            // The dialog is shown only while the host activity exists and is not finishing. Any
            // exception from show is printed and swallowed.
            if (getActivity() != null && !getActivity().isFinishing()) {
                if (dialogProgress != null && !dialogProgress.isShowing()) {
                    dialogProgress.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissProgressDialog() {
        try {
            if (dialogProgress != null && dialogProgress.isShowing()) {
                dialogProgress.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void showToast(final String msg) {
        refreshUi.post(new Runnable() {
            @Override
            public void run() {
                // Checked when the post runs, since the fragment may have detached after showToast
                // was called.
                if (getActivity() != null) {
                    AbDialogUtil.addToastView(getActivity(), msg, Toast.LENGTH_SHORT);
                }
            }
        });
    }

    protected void showToastLong(final String msg) {
        refreshUi.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    AbDialogUtil.addToastView(getActivity(), msg, Toast.LENGTH_LONG);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed before unbinding, so a dialog created for this view does not stay on screen
        // after the view is gone.
        dismissProgressDialog();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        disposables.clear();
        if (httpHandler != null) {
            httpHandler.cancel();
        }
    }
}
