/*
 * Lets a user reset a password by phone number: enter a mobile number, request a one-time code,
 * type a new password twice, then submit. All setup happens once in findView, which bindViews
 * calls; it wires clear icons, focus hints, text watchers and click listeners. Every text watcher
 * re-applies one rule: confirm is enabled only while all four fields are non-blank after trimming.
 * Both server calls AES-encrypt a parameter map, sign the ciphertext with MD5, and add their
 * subscription to disposables. The reset result goes to show(), whose success button leads through
 * handleNext to the login screen.
 */
package com.zalletra.main;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResGetVidBeanThirdLogin;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.interfaces.INext;
import com.zalletra.main.loginAndRegset.LoginActivity;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.AndroidUtils;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.FormatCheckUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.OTPCountDown;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 重置密码页面
 *
 */
@SuppressLint("InlinedApi")
public class PWDResetActivity extends BaseActivity implements INext {

    private ImageButton main_top_left;
    private TextView main_top_title;
    private EditText edtMobile;
    private EditText edtOTP;
    private TextView btnOTP;
    private EditText edtPwdOne;
    private EditText edtPwdTwo;
    private TextView btnConfirm;

    private ImageView iv_phone_del;
    private ImageView iv_opt_del;
    private ImageView iv_pwd_del;
    private ImageView iv_pwd_del_again;
    private RelativeLayout enterpassword_rl;
    private ImageView enterpassword_imageview;
    /**
     * Click counter for the eye toggle on the first password field; only its parity is used, so
     * even means the next click reveals the text and odd means it hides it.
     */
    private int count = 0;
    /**
     * Created anew on each successful code request and cancelled in onDestroy; null until the
     * first code has been sent.
     */
    private OTPCountDown otpCountDown;
    /**
     * Progress dialog for the reset request, closed in both onSuccess and onFailure.
     */
    private DialogProgressHelper dialogProgressHelper;
    /**
     * Message body for the result dialog; every caller sets it just before calling show(), because
     * show reads this field instead of taking the text as a parameter.
     */
    private String errMsg;


    @Override
    protected int getContentViewResId() {
        return R.layout.activity_pwd_reset;
    }

    @Override
    protected void bindViews() {
        // All lookups and listeners live in findView, which is why initViews and initListeners
        // stay empty.
        findView();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
    }

    private void findView() {
        // 返回
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        //点击事件
        main_top_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes the screen and keeps nothing the user typed.
                finish();
            }
        });
        // 标题
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        main_top_title.setText(getResources().getString(R.string.title_reset_pwd));
        // 手机号码
        edtMobile = (EditText) findViewById(R.id._edt_pwdfb_mobile);
        // 验证码
        edtOTP = (EditText) findViewById(R.id._edt_pwdfb_otp);
        // 验证码按钮
        btnOTP = (TextView) findViewById(R.id._btn_pwdfb_otp);
        // 密码一
        edtPwdOne = (EditText) findViewById(R.id._edt_pwdreset_pwd1);
        // 密码二
        edtPwdTwo = (EditText) findViewById(R.id._edt_pwdreset_pwd2);
        // 保存设置
        btnConfirm = (TextView) findViewById(R.id._btn_pwdreset_confirm);
        enterpassword_imageview = (ImageView) findViewById(R.id.enterpassword_imageview);

        //添加输入框清空按钮
        iv_phone_del = (ImageView) findViewById(R.id.iv_phone_del);
        // Setting empty text fires the field's text watcher, which hides this icon again and
        // disables the confirm button.
        iv_phone_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtMobile.setText("");
            }
        });
        iv_opt_del = (ImageView) findViewById(R.id.iv_opt_del);
        iv_opt_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtOTP.setText("");
            }
        });
        iv_pwd_del = (ImageView) findViewById(R.id.iv_pwd_del);
        iv_pwd_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtPwdOne.setText("");
            }
        });
        iv_pwd_del_again = (ImageView) findViewById(R.id.iv_pwd_del_again);
        iv_pwd_del_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtPwdTwo.setText("");
            }
        });

        // On focus changes, AndroidUtils.processHint receives the field and its clear icon; the
        // same pattern repeats for the other three fields.
        edtMobile.setOnFocusChangeListener((v, hasFocus) ->
                AndroidUtils.processHint(edtMobile, iv_phone_del, hasFocus));

        // 输入框变化监听
        edtMobile.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm is enabled only when all four trimmed fields are non-empty; e.g. mobile
                // and both passwords filled but OTP "   " leaves it disabled. The same check is
                // repeated in each watcher because each fires only for its own field.
                if (TextUtils.isEmpty(edtPwdOne.getText().toString().trim())
                        || TextUtils.isEmpty(edtPwdTwo.getText().toString().trim())
                        || TextUtils.isEmpty(edtOTP.getText().toString().trim())
                        || TextUtils.isEmpty(edtMobile.getText().toString().trim())
                        ) {
                    btnConfirm.setEnabled(false);
                } else {
                    btnConfirm.setEnabled(true);
                }

                // A whitespace-only value counts as empty here, so the clear icon stays hidden for
                // it.
                if (TextUtils.isEmpty(edtMobile.getText().toString().trim())) {
                    iv_phone_del.setVisibility(View.GONE);
                } else {
                    iv_phone_del.setVisibility(View.VISIBLE);
                }
                //验证码按钮是否可用
                if (FormatCheckUtils.isMobileNum(edtMobile.getText().toString())) {
                    btnOTP.setEnabled(true);
                } else {
                    btnOTP.setEnabled(false);
                }
            }
        });
        edtOTP.setOnFocusChangeListener((v, hasFocus) ->
                AndroidUtils.processHint(edtOTP, iv_opt_del, hasFocus));
        // 输入框变化监听
        edtOTP.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(edtPwdOne.getText().toString().trim())
                        || TextUtils.isEmpty(edtPwdTwo.getText().toString().trim())
                        || TextUtils.isEmpty(edtOTP.getText().toString().trim())
                        || TextUtils.isEmpty(edtMobile.getText().toString().trim())
                        ) {
                    btnConfirm.setEnabled(false);
                } else {
                    btnConfirm.setEnabled(true);
                }
                // Shows the OTP clear icon only while the trimmed code is non-empty.
                if (TextUtils.isEmpty(edtOTP.getText().toString().trim())) {
                    iv_opt_del.setVisibility(View.GONE);
                } else {
                    iv_opt_del.setVisibility(View.VISIBLE);
                }
            }
        });
        // 验证码
        btnOTP.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                //判断手机号是否为空、格式是否正确
                if (TextUtils.isEmpty(edtMobile.getText().toString())) {
                    showToast("手机号不能为空");
                    edtMobile.requestFocus();
                } else if (FormatCheckUtils.isMobileNum(edtMobile.getText().toString())) {
                    //获取验证码
                    HashMap<String, String> paramsMap = new HashMap<String, String>();
                    // Code request parameters: the phone number plus the fixed type value rpwd.
                    paramsMap.put("phone", edtMobile.getText().toString());
                    paramsMap.put("type", "rpwd");
                    // The whole map is encrypted into one string, which is passed as params
                    // together with its sign.
                    String param = AESOperator.getInstance().enc(paramsMap);
                    // The sign is the MD5 of the encrypted string followed by a fixed suffix,
                    // encoded as UTF-8; the reset request signs the same way.
                    String sign = MD5Util.MD5Encode(param + "SIGN_SALT_PLACEHOLDER", "UTF-8");
                    String url = ServiceUtilsNew.SERVICE_ADDR + "v1/app/getValidate.mo?params=" + param + "&sign=" + sign;
                    // The button is disabled before the request to block repeat taps; it is
                    // re-enabled on a null response, a non-zero return code or a network failure.
                    btnOTP.setEnabled(false);
                    RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_ADDR).getApiService().getValidate(param, sign)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ObserverCallBack<ResGetVidBeanThirdLogin>() {
                                @Override
                                public void onStart(Disposable d) {
                                    // Kept in disposables, the collection the base class provides,
                                    // together with the reset request's subscription.
                                    disposables.add(d);
                                }

                                @Override
                                public void onSuccess(ResGetVidBeanThirdLogin responseGetVidBean) {
                                    // A null response re-enables the button without showing any
                                    // message.
                                    if (responseGetVidBean == null) {
                                        btnOTP.setEnabled(true);
                                    } else {
                                        // Return code "0" means the code was sent; this comparison
                                        // ignores case, unlike the one in the reset callback.
                                        if (responseGetVidBean.getReturnCode().equalsIgnoreCase("0")) {
                                            //开启计时
                                            otpCountDown = new OTPCountDown(btnOTP, context, 60000L, 1000L, 0);
                                            otpCountDown.start();
                                            // Kept disabled for as long as the countdown runs.
                                            btnOTP.setEnabled(false);
                                            showToast("验证码已发送");
                                        } else {
                                            // Shows the server's own message and allows another
                                            // request at once.
                                            AndroidUtils.showToast(context, responseGetVidBean.getReturnMsg());
                                            btnOTP.setEnabled(true);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                                    AndroidUtils.showToast(context, "网络异常");
                                    btnOTP.setEnabled(true);
                                }

                                @Override
                                public void onFinish() {

                                }
                            });
                } else {
                    // A non-empty but badly formatted number gets the format error and focus goes
                    // back to the mobile field.
                    showToast(getResources()
                            .getString(R.string.format_error_mobile));
                    edtMobile.requestFocus();
                }
            }
        });

        edtPwdOne.setOnFocusChangeListener((v, hasFocus) -> AndroidUtils.processHint(edtPwdOne, iv_pwd_del, hasFocus));
        // 输入框变化监听
        edtPwdOne.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(edtPwdOne.getText().toString().trim())
                        || TextUtils.isEmpty(edtPwdTwo.getText().toString().trim())
                        || TextUtils.isEmpty(edtOTP.getText().toString().trim())
                        || TextUtils.isEmpty(edtMobile.getText().toString().trim())
                        ) {
                    btnConfirm.setEnabled(false);
                } else {
                    btnConfirm.setEnabled(true);
                }
                // Shows the clear icon for the first password only while its trimmed text is
                // non-empty.
                if (TextUtils.isEmpty(edtPwdOne.getText().toString().trim())) {
                    iv_pwd_del.setVisibility(View.GONE);
                } else {
                    iv_pwd_del.setVisibility(View.VISIBLE);
                }
            }
        });
        enterpassword_rl = (RelativeLayout) findViewById(R.id.enterpassword_rl);
        enterpassword_rl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Example: count 0 reveals the text and shows the open eye; count becomes 1, so
                // the next click masks it and shows the closed eye.
                if (count % 2 == 0) {
                    edtPwdOne.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    enterpassword_imageview.setImageResource(R.mipmap.ic_login_eyeopen);
                } else {
                    edtPwdOne.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    enterpassword_imageview.setImageResource(R.mipmap.ic_login_eyeclose);
                }
                // Puts the cursor back at the end of the text after the transformation has
                // changed.
                edtPwdOne.setSelection(edtPwdOne.getText().length());
                count++;
            }
        });
        // The eye toggle applies only to the first password field; the second keeps whatever input
        // type the layout gives it.
        edtPwdTwo.setOnFocusChangeListener((v, hasFocus) ->
                AndroidUtils.processHint(edtPwdTwo, iv_pwd_del_again, hasFocus));
        // 输入框变化监听
        edtPwdTwo.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(edtPwdOne.getText().toString().trim())
                        || TextUtils.isEmpty(edtPwdTwo.getText().toString().trim())
                        || TextUtils.isEmpty(edtOTP.getText().toString().trim())
                        || TextUtils.isEmpty(edtMobile.getText().toString().trim())
                        ) {
                    btnConfirm.setEnabled(false);
                } else {
                    btnConfirm.setEnabled(true);
                }

                if (TextUtils.isEmpty(edtPwdTwo.getText().toString().trim())) {
                    iv_pwd_del_again.setVisibility(View.GONE);
                } else {
                    iv_pwd_del_again.setVisibility(View.VISIBLE);
                }
            }
        });
        // 确认
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are read untrimmed, so spaces take part in every check below.
                String mobile = edtMobile.getText().toString();
                String otp = edtOTP.getText().toString();
                LogUtil.e("mobile", mobile);
                // Checks run in a fixed order: mobile format, code format (isStuNumber), password
                // format, then match. The first failure shows a toast, focuses that field and
                // stops.
                if (!FormatCheckUtils.isMobileNum(mobile)) {
                    showToast(getResources().getString(R.string.format_error_mobile));
                    edtMobile.requestFocus();
                } else if (!FormatCheckUtils.isStuNumber(otp)) {
                    showToast(getResources().getString(R.string.format_error_otp));
                    edtOTP.requestFocus();
                } else {//验证密码
                    String pwd1 = edtPwdOne.getText().toString();
                    String pwd2 = edtPwdTwo.getText().toString();

                    if (!FormatCheckUtils.isPassword(pwd1)) {

                        showToast(getResources().getString(R.string.hint_pwd_tip));
                        edtPwdOne.requestFocus();
                    } else if (!pwd2.equals(pwd1)) {
                        showToast(getResources().getString(R.string.format_error_equalpwd));
                        edtPwdTwo.requestFocus();
                    } else {//账号信息完整
                        HashMap<String, String> map = new HashMap<String, String>();
                        // The map holds the phone, the code under key and the new password under
                        // pwd; all three are encrypted together below.
                        map.put("phone", mobile);
                        map.put("key", otp);
                        map.put("pwd", pwd1);
                        String params = AESOperator.getInstance().enc(map);
                        String sign = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");
                        String url = ServiceUtilsNew.SERVICE_ADDR + "v1/app/forgetPwd.mo?params=" + params + "&sign=" + sign;
                        // Shown before subscribing and closed in both callbacks, so the dialog
                        // stays up for the whole request.
                        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
                        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_ADDR).getApiService().forgetPwd(params, sign)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ObserverCallBack<ResponseData>() {
                                    @Override
                                    public void onStart(Disposable d) {
                                        disposables.add(d);
                                    }

                                    @Override
                                    public void onSuccess(ResponseData responseData) {
                                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                                        // Only the exact return code "0" counts as success.
                                        if (responseData.getReturnCode().equals("0")) {
                                            // The phone number is stored under userId.
                                            StoreUtils.setProperty(context, "userId", mobile);
                                            errMsg = "修改成功";
                                            show(true);
                                        } else {
                                            // The server's message becomes the failure dialog's
                                            // body.
                                            errMsg = responseData.getReturnMsg();
                                            show(false);
                                        }
                                    }

                                    @Override
                                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                                        // Network failures use a fixed message instead of the
                                        // server text.
                                        errMsg = "网络异常";
                                        show(false);
                                    }

                                    @Override
                                    public void onFinish() {

                                    }
                                });
                    }
                }
            }
        });
    }



    /**
     * Success shows a confirm button that calls handleNext. Failure shows a retry button that only
     * dismisses the dialog, so the form keeps its input and can be edited and resubmitted. Both
     * dialogs show errMsg, which must be set first.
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
            AndroidUtils.showTipDialog(context, title, errMsg, posBtn, posListener, false);
        } else {
            String title = getResources().getString(R.string.title_setpwd_fail);
            String posBtn = getResources().getString(R.string.str_btn_retry);
            DialogInterface.OnClickListener posListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            };
            AndroidUtils.showTipDialog(context, title, errMsg, posBtn, posListener, false);
        }
    }

    @Override
    public void handleNext() {
        Intent intent = new Intent();
        intent.setClass(context,
                LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();;
        // Baidu StatService page tracking; it is paired with the onPause call below.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not keep ticking against this screen's button after it is
        // destroyed.
        if (otpCountDown != null) {
            otpCountDown.cancel();
        }
        super.onDestroy();
    }
}
