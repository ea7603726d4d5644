/*
 * Base Activity that fixes the startup order for its subclasses: onCreate keeps the screen on,
 * prepares a progress dialog, sets the layout id the subclass returns, binds ButterKnife views,
 * then calls hooks from intent parsing through to server loading. It registers itself as the
 * shared network-change listener and shows a toast naming the connection type on each change.
 * Toasts are posted through a Handler, so they can be requested from any thread. Pause and destroy
 * take down the dialog and keyboard, release the listener slot, unbind views, clear RxJava
 * disposables and cancel any pending xUtils request.
 */
package com.zalletra.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lidroid.xutils.http.HttpHandler;
import com.tencent.stat.StatService;
import com.zalletra.receiver.ConnectionReceiver;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogDoubleHelper;
import com.zalletra.utils.DialogProgressHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Properties;

public abstract class BaseActivityNoSwipeBack extends Activity implements View.OnClickListener,
        ConnectionReceiver.NetEvevtListener {

    protected Context context;
    /**
     * Starts at 0, so isNetConnect reports mobile data until the first change arrives.
     */
    private int netMobile; //通过广播实时获取网络变化，0:移动网络，1:无线网络，-1:网络连接出现异常。
    /**
     * Each onCreate overwrites this slot, and onDestroy clears it only while it still points to
     * that instance, so destroying an older activity never unregisters a newer one.
     */
    public static ConnectionReceiver.NetEvevtListener  evevt;
    /**
     * Set by subclasses for an in-flight request; onDestroy cancels it if present.
     */
    protected HttpHandler httpHandler;
    protected DialogProgressHelper dialogProgress;
    protected Unbinder mUnbinder;
    /**
     * Created with no Looper argument while the activity is built on the main thread, so runnables
     * posted here run on the UI thread.
     */
    protected Handler refreshUi = new Handler();
    /**
     * Subclasses add their RxJava subscriptions here; onDestroy clears them all at once.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    private int currentType = -2;

    public Properties prop = new Properties();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        evevt = this ;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        context = this;
        // Prepared before any hook runs, so every hook may call showProgressDialog.
        initProgressDialog();
        // The only hook that runs before setContentView, where window features must be requested.
        beforeContentView();
        setContentView(getContentViewResId());
        // Binding must follow setContentView, or ButterKnife would find no views.
        mUnbinder = ButterKnife.bind(this);
        // Runs first among the hooks, so the title, view and data steps can use the values it
        // sets.
        getIntentDate(); //通过Intent传参，给一些变量赋初值
        initTitle();
        bindViews();
        initViews();
        initListeners();
        intData();
        // Called last, once views and listeners exist to receive the results.
        getDateForService();
    }

    protected void initProgressDialog() {
        dialogProgress = DialogProgressHelper.show(this,  null, true, false, true, null);
    }

    protected void beforeContentView() {
    }

    protected void getIntentDate() {
    }

    protected void initTitle(){}

    protected void intData(){}

    /**
     * 同服务器请求数据
     */
    protected void getDateForService() {
    }

    protected abstract int getContentViewResId();

    protected abstract void bindViews();

    protected abstract void initViews();

    protected abstract void initListeners();

    protected void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides the keyboard only when a focused view with a window token exists; otherwise
            // nothing happens.
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public void showProgressDialog() {
            try {
                // Skipped while the activity is finishing, since showing a dialog on a closing
                // window can fail; anything still thrown is caught and logged.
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

    protected void showToast(final String msg){

        if (refreshUi != null){
            // Posting lets background threads call this; the context check runs again when the
            // message is shown.
            refreshUi.post(new Runnable() {
                @Override
                public void run() {
                    if (context != null){
                        AbDialogUtil.addToastView(context,msg, Toast.LENGTH_SHORT);
                    }

                }
            });
        }
    }

    protected void showToastLong(final String msg){

        if (refreshUi != null){
            refreshUi.post(new Runnable() {
                @Override
                public void run() {
                    if (context != null){
                        AbDialogUtil.addToastView(context,msg, Toast.LENGTH_LONG);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            return super.onKeyDown(keyCode,event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNetChange(int netMobile) {
        this.netMobile = netMobile;
        isNetConnect();
    }

    /**
     * Maps the stored state to a result and a toast: 1 (wifi) and 0 (mobile data) give true, -1
     * gives false with a connection-error toast, and any other value gives false with no toast.
     * Every call shows a toast, including calls made only to test the state.
     */
    public boolean isNetConnect() {
        boolean mNetWorkState = false;
        if (netMobile == 1) {
            mNetWorkState = true;
            showToastLong("wifi状态");
        } else if (netMobile == 0) {
            mNetWorkState = true;
            showToastLong("您正在使用非wifi网络");
        } else if (netMobile == -1) {
            mNetWorkState = false;
            showToastLong("网络连接异常，请检查您的网络");
        }
        return mNetWorkState;
    }

    private void showDialog(){
        DialogDoubleHelper dialogDoubleHelper = new DialogDoubleHelper(context);
        dialogDoubleHelper.setMsgTxt("网络已切换到移动数据");
        dialogDoubleHelper.setLeftTxt("取消");
        dialogDoubleHelper.setRightTxt("确定");
        dialogDoubleHelper.setDialogOnclickListener(new DialogDoubleHelper.DialogDoubleHelperOnclickListener() {
            @Override
            public void setLeftOnClickListener(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void setRightOnClickListener(Dialog dialog) {
                dialog.dismiss();
            }
        });
        dialogDoubleHelper.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // StatService resume and pause calls are kept paired with the lifecycle for page
        // statistics.
        StatService.onResume(context);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(context);
        // Leaves no dialog or keyboard over the next screen.
        dismissProgressDialog();
        hideSoftInput();
    }

    @Override
    protected void onDestroy() {
        // Dismisses directly because dismissProgressDialog skips its work when isFinishing() is
        // true, which it usually is here.
        if (dialogProgress != null && dialogProgress.isShowing()) {
            dialogProgress.dismiss();
        }
        if (evevt == this) {
            evevt = null;
        }
        super.onDestroy();
        // mUnbinder is set in onCreate, so this needs onCreate to have reached the bind step.
        mUnbinder.unbind();
        disposables.clear();
        if (httpHandler != null){
            httpHandler.cancel();
        }
    }


}
