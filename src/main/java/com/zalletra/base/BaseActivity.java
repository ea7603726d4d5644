/*
 * onCreate keeps the screen on, creates a progress dialog, then calls the presenter, pre-content,
 * layout, binding and setup hooks, so a subclass fills in only the steps it needs. Toasts are
 * posted through a Handler created with the activity, so they run on the main thread even when
 * requested from another thread. The dialog is dismissed on pause. In onDestroy it is dismissed
 * again, and the ButterKnife binding, the disposables and the HTTP handle are released.
 */
package com.zalletra.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lidroid.xutils.http.HttpHandler;
import com.tencent.stat.StatService;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Properties;

/**
 * Base activity: runs the setup hooks in a fixed order in onCreate (the same order as
 * BaseActivityNoSwipeBack), and gives subclasses the progress dialog, toasts and the
 * disposables / request handle that onDestroy releases.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    protected Context context;
    protected HttpHandler httpHandler;
    protected DialogProgressHelper dialogProgress;
    protected Unbinder mUnbinder;
    protected Handler refreshUi = new Handler();
    /**
     * Subclasses add their subscriptions here. clear() in onDestroy disposes all of them, and the
     * container remains usable afterwards.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();
    public Properties prop = new Properties();

    private boolean swipeBackEnable = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        context = this;
        // Created before any hook runs, so getMvpPresenter, initViews or getDateForService can
        // already call showProgressDialog.
        dialogProgress = DialogProgressHelper.show(this, null, true, false, true, null);
        getMvpPresenter();
        beforeContentView();
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it. beforeContentView is the last hook that runs before the layout is set.
        setContentView(getContentViewResId());
        mUnbinder = ButterKnife.bind(this);
        getIntentDate(); //通过Intent传参，给一些变量赋初值
        initTitle();
        bindViews();
        initViews();
        initListeners();
        intData();
        // Runs last, so a server request starts only after the views, listeners and local data are
        // ready to receive the result.
        getDateForService();
    }

    protected void beforeContentView() {
    }

    /** MVP screens create and attach their presenter here, before the other hooks run. */
    protected void getMvpPresenter() {
    }

    protected void getIntentDate() {
    }

    protected void initTitle() {
    }

    protected void intData() {
    }

    /**
     * 同服务器请求数据
     */
    protected void getDateForService() {
    }

    protected abstract int getContentViewResId();

    protected abstract void bindViews();

    protected abstract void initViews();

    protected abstract void initListeners();

    /**
     * Whether the screen may be closed with a swipe from its edge. The swipe gesture itself is
     * not part of this build, so only the setting is kept.
     */
    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    public void showProgressDialog() {
        try {
            // Nothing is shown once the activity is finishing. Any exception from show is printed
            // and swallowed.
            if (context != null && !isFinishing()) {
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
            if (context != null && !isFinishing()) {
                if (dialogProgress != null && dialogProgress.isShowing()) {
                    dialogProgress.dismiss();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void showToast(final String msg) {
        // Posting lets callers on a background thread ask for a toast. The null check runs when
        // the post is handled, not when it is requested.
        refreshUi.post(new Runnable() {
            @Override
            public void run() {
                if (context != null) {
                    AbDialogUtil.addToastView(context, msg, Toast.LENGTH_SHORT);
                }
            }
        });
    }

    protected void showToastLong(final String msg) {
        refreshUi.post(new Runnable() {
            @Override
            public void run() {
                if (context != null) {
                    AbDialogUtil.addToastView(context, msg, Toast.LENGTH_LONG);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(context);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(context);
        // Any open progress dialog is closed whenever the screen leaves the foreground.
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Disposes every subscription the subclass added, so their callbacks no longer reach this
        // destroyed activity.
        disposables.clear();
        if (httpHandler != null) {
            httpHandler.cancel();
        }
        if (dialogProgress != null && dialogProgress.isShowing()) {
            dialogProgress.dismiss();
        }
    }
}
