/*
 * Lets a member change their password: it reads the stored member number and token, checks the
 * three password fields, sends the change to the server and reports the result in a dialog.
 * onClick validates and, only when every check passes, calls putDataToService, which shows a
 * progress dialog and sends member id, old and new password and token through RetrofitClient.
 * Fields carry state between steps: oldPwd and newPwd from validation to the request, errMsg from
 * the response callbacks to show. A success dialog's button ends the activity through handleNext;
 * a failure dialog's button only dismisses, so the user can try again.
 */
package com.zalletra.main;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.interfaces.INext;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.AndroidUtils;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.FormatCheckUtils;
import com.zalletra.utils.RetrofitParmsUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class PWDModifyActivity extends BaseActivity implements INext {


    private ImageButton main_top_left;
    private TextView main_top_title;

    private EditText edtOldPwd, edtNewPwd, edtRetypePwd;
    private Button btnSubmit;
    private TextView txvHelp;

    private DialogProgressHelper dialogProgressHelper;

    /**
     * Data for edit
     */
    private String oldPwd, newPwd, retypePwd;

    /**
     * 手机号
     */
    private String number;

    private String token;

    /**
     * 对话框提示信息
     */
    private String errMsg;

    @Override
    protected int getContentViewResId() {
        // Member number and token are read from local storage once, when the layout is chosen, and
        // reused for every submit.
        number = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        return R.layout.activity_pwd_fb;
    }

    @Override
    protected void bindViews() {
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_title = (TextView) findViewById(R.id.main_top_title);

        edtOldPwd = (EditText) findViewById(R.id._edt_pwdfb_old);
        edtNewPwd = (EditText) findViewById(R.id._edt_pwdfb_new);
        edtRetypePwd = (EditText) findViewById(R.id._edt_pwdfb_new_retype);
        btnSubmit = (Button) findViewById(R.id._btn_pwdfb_submit);
        txvHelp = (TextView) findViewById(R.id._txv_pwdfb_help);
    }


    @Override
    protected void initViews() {
        main_top_title.setText("修改密码");
        // Each field's focus listener lets AndroidUtils.processHint adjust that field's hint as
        // focus enters or leaves.
        edtOldPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AndroidUtils.processHint(edtOldPwd, hasFocus);
            }
        });
        edtNewPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AndroidUtils.processHint(edtNewPwd, hasFocus);
            }
        });
        edtRetypePwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AndroidUtils.processHint(edtRetypePwd, hasFocus);
            }
        });
    }

    @Override
    protected void initListeners() {
        main_top_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 点返回，关闭窗口。
                finish();

            }
        });

        // Submit goes through this activity's onClick, which runs the validation below.
        btnSubmit.setOnClickListener(this);

        txvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help text starts a phone call through Utils.callPhone.
                Utils.callPhone(context);
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id._btn_pwdfb_submit:

                oldPwd = edtOldPwd.getText().toString();
                newPwd = edtNewPwd.getText().toString();
                retypePwd = edtRetypePwd.getText().toString();

                // The equality check runs before any format check, so identical old and new
                // passwords, e.g. both "abc123", are rejected here and the new and retype fields
                // are cleared.
                if (oldPwd.equals(newPwd)) {
                    edtNewPwd.setError("新旧密码不能一致呦");
                    edtNewPwd.setText("");
                    edtRetypePwd.setText("");
                    edtNewPwd.requestFocus();
                    break;
                }
                // Format checks go old, new, retype; the first failing field gets the error and
                // focus, and break leaves the switch so nothing is sent.
                if (!FormatCheckUtils.isPassword(oldPwd)) {
                    edtOldPwd.setError(getResources().getString(
                            R.string.format_error_password));
                    edtOldPwd.requestFocus();
                    break;
                }

                if (!FormatCheckUtils.isPassword(newPwd)) {
                    edtNewPwd.setError(getResources().getString(
                            R.string.format_error_password));
                    edtNewPwd.requestFocus();
                    break;
                }

                if (!FormatCheckUtils.isPassword(retypePwd)) {
                    edtRetypePwd.setError(getResources().getString(
                            R.string.format_error_password));
                    edtRetypePwd.requestFocus();
                    break;
                }

                // Only after all three pass the format check must new and retype match; e.g.
                // "abc123" and "abc124" stop here.
                if (!newPwd.equals(retypePwd)) {
                    edtRetypePwd.setError(getResources().getString(
                            R.string.format_error_equalpwd));
                    edtRetypePwd.requestFocus();
                    break;
                }

                putDataToService();
                break;
        }
    }

    private void putDataToService() {

        String requestUrl = ServiceUtilsNew.SERVICE_ADDR
                + "v1/app/modifyMemberInfo.mo?memberId=" + number + "&pwd="
                + oldPwd + "&newPwd=" + newPwd + "&token=" + token;

        // The progress dialog is kept in a field so either callback can close it.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);

        // Each value is wrapped in a RequestBody and keyed by the server's parameter name.
        Map<String, RequestBody> params = new HashMap<String, RequestBody>();
        params.put("memberId", RetrofitParmsUtils.convertToRequestBody(number));
        params.put("pwd", RetrofitParmsUtils.convertToRequestBody(oldPwd));
        params.put("newPwd", RetrofitParmsUtils.convertToRequestBody(newPwd));
        params.put("token", RetrofitParmsUtils.convertToRequestBody(token));

        // The request runs on an io thread while its callbacks run on the main thread, so they may
        // touch views and dialogs.
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_ADDR)
                .getApiService()
                .modifyMemberInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        // A returnCode of "0" means success; any other code shows the server's
                        // returnMsg in the failure dialog.
                        if (responseData.getReturnCode().equals("0")) {
                            errMsg = getResources().getString(R.string.tip_resetpwd_success);
                            show(true);
                        } else {
                            errMsg = responseData.getReturnMsg();
                            show(false);
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // Network or parsing failures use the exception's message as the failure
                        // dialog text.
                        errMsg = msg.message;
                        show(false);
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        // Each subscription's Disposable is added to the inherited disposables
                        // collection.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void handleNext() {
        finish();
    }

    @Override
    protected void onResume() {
        // Together with onPause, this brackets each visible period of the screen for StatService.
        super.onResume();
        // 统计
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 统计
        StatService.onPause(this);
    }


    /**
     * True when a member number is stored locally.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(StoreUtils.getProperty(this, "KEY_REG_NUMBER"));
    }

    /**
     * Picks title and button text by result: the success button finishes through handleNext, while
     * the failure retry button only dismisses the dialog and leaves the entered passwords in
     * place.
     */
    private void show(Boolean result) {
        if (result) {
            String title = getResources().getString(R.string.title_setpwd_success);
            String posBtn = getResources().getString(R.string.str_btn_confirm);
            DialogInterface.OnClickListener posListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handleNext();
                }
            };


            AndroidUtils.showTipDialog(context, title, errMsg, posBtn, posListener,
                    false);
        } else {
            String title = getResources().getString(R.string.title_setpwd_fail);
            String posBtn = getResources().getString(R.string.str_btn_retry);
            DialogInterface.OnClickListener posListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            };

            AndroidUtils.showTipDialog(context, title, errMsg, posBtn, posListener,
                    false);
        }
    }
}
