/*
 * Lets a logged-in member join a class by entering a class id and a password. bindViews reads the
 * stored token and member number, and the button's click handler strips spaces from both inputs
 * and validates them before calling bindClass. bindClass encrypts the three request fields into
 * one string, signs it with MD5 and sends both through Retrofit, doing the work on the io
 * scheduler and delivering results on the main thread. A return code of "0" starts a
 * course-reminder sync and shows a dialog that leads to MoreSchoolListActivity; any other code
 * shows the server's message.
 */
package com.zalletra.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.FormatCheckUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 工作人员中心界面(绑定)
 */
public class WorkCenterActivity extends BaseActivity {
    /**
     * Read from storage in bindViews and sent both with the join request and with the course sync
     * after a successful join.
     */
    private String token;
    private   ImageButton main_top_left;
    private   TextView main_top_title;
    private EditText et_workcenter,et_workcenter_pwd;
    private Button workCenter_bt_pre;
    /**
     * regNumber is the stored member number; bindNum and bindPwd are set by the click handler just
     * before bindClass reads them, so bindClass must not run before a click has filled them.
     */
    private String regNumber,bindNum,bindPwd;
    private Dialog exitDialog;
    /**
     * Shown when a request starts and closed in both onSuccess and onFailure, so every finished
     * request closes it.
     */
    private DialogProgressHelper dialogProgressHelper;
    @Override
    protected int getContentViewResId() {
        return R.layout.activity_work_cent;
    }

    @Override
    protected void bindViews() {
        token= StoreUtils.getProperty(context, "token");
        regNumber=StoreUtils.getProperty(context, "KEY_REG_NUMBER");

    }

    @Override
    protected void initViews() {
        main_top_left= (ImageButton) findViewById(R.id.main_top_left);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        main_top_title.setText("加入班级");
        et_workcenter= (EditText) findViewById(R.id.et_workcenter);
        et_workcenter_pwd= (EditText) findViewById(R.id.et_workcenter_pwd);
        workCenter_bt_pre= (Button) findViewById(R.id.workCenter_bt_pre);
    }

    @Override
    protected void initListeners() {
        main_top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        workCenter_bt_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim drops leading and trailing whitespace, then replace removes inner spaces as
                // well, so " 12 34 " becomes "1234".
                bindNum=et_workcenter.getText().toString().trim().replace(" ","");
                bindPwd=et_workcenter_pwd.getText().toString().trim().replace(" "  ,"");
                // The class id is checked first, so an empty id only shows a toast and never
                // reaches the password check.
                if (TextUtils.isEmpty(bindNum)){
                    showToast("请绑定班级方便同学们快速找到你");
                }else if (!FormatCheckUtils.isPassword(bindPwd)) {
                    //密码
                    et_workcenter_pwd.setError(getResources().getString(R.string.format_error_password));
                    // Focus moves to the password field so that its error text is shown to the
                    // user.
                    et_workcenter_pwd.requestFocus();
                } else {
                    bindClass();
                }
            }
        });
    }
    /**
     * 加入班级
     */
    private void bindClass() {
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        map.put("classId", bindNum);
        map.put("pwd", bindPwd);
        // All three fields go into one encrypted string rather than separate query parameters.
        String ensc = AESOperator.getInstance().enc(map);
        // The signature is the MD5 of the ciphertext followed by a fixed suffix, so it changes
        // whenever any field changes.
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        // This URL is only logged; the request itself passes ensc, sign and token to joinClass.
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v5/app/class/joinClass.mo?params=" + ensc + "&sign=" + sign;
        LogUtil.e("dasdsdadas",url);
        // Shown before subscribing, so it is already visible while the io thread is working.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        RetrofitClient.getInstance(context).getApiService().joinClass(ensc,sign,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onStart(Disposable d) {
                        // Registers the subscription in the disposables collection that the base
                        // class holds.
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        // Closed before the response is checked, so a null response just ends the
                        // wait with no message.
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        if (responseData!= null) {
                            // Only "0" counts as success; any other code shows returnMsg instead.
                            if (responseData.getReturnCode().equals("0")) {
                                /**
                                 * 同步在校课程
                                 */
                                Utils.getCouserRemindDataFromServer(context, regNumber, token);

                                // isDestroyed exists only from API 17, so older devices can check
                                // only isFinishing; showing a dialog on a closing activity fails
                                // with a window error.
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                    if (!isFinishing() && !isDestroyed()) {
                                        showDialog();
                                    }
                                } else {
                                    if (!isFinishing()) {
                                        showDialog();
                                    }
                                }
                            } else {
                                showToast(responseData.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        // The same text is shown for every failure, whatever the exception holds.
                        showToast("加入班级失败，请检查网络后重试");
                    }
                });
    }

    /**
     * Builds the success dialog; the back key can close it but a touch outside it cannot.
     */
    private void showDialog() {
        exitDialog = new Dialog(this,R.style.dlg_priority);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_join_success_class, null);
        exitDialog.setContentView(view);
        exitDialog.setCancelable(true);
        exitDialog.setCanceledOnTouchOutside(false);
        Button btn_jump_school=(Button)view.findViewById(R.id.btn_jump_school);
        View.OnClickListener clickListener = new View.OnClickListener() {

            public void onClick(View v) {

                switch (v.getId()) {

                    case R.id.btn_jump_school://返回学校
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                        }

                        // Opens the school list and finishes this screen, so going back from the
                        // list does not return to the join form.
                        startActivity(new Intent(context,MoreSchoolListActivity.class));
                        exitDialog.dismiss();
                        finish();

                        break;

                    default:
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                        }
                        break;

                }

            }

        };
        btn_jump_school.setOnClickListener(clickListener);
        exitDialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager manager = ((InputMethodManager) this
                .getSystemService(Activity.INPUT_METHOD_SERVICE));
        // Only ACTION_DOWN events that reach the activity hide the keyboard, and only when a
        // focused view with a window token exists.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // The event still goes to super, so the default touch handling is unchanged.
        return super.onTouchEvent(event);

    }


}
