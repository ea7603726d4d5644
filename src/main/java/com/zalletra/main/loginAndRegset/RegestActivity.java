/*
 * Runs the phone sign-up screen. It checks the phone, password and one-time code fields as they
 * are typed, asks LoginPresenter for a code and a phone check, then submits the registration with
 * an MD5 signature built from the request fields. The presenter reports back through the LoginView
 * callbacks. loginData stores the reply and hands off to handleRegNext, which saves the account
 * fields, opens MainUI and finishes. The activity result is RESULT_OK only after a submit that has
 * not failed. Cancelling, closing through the 201001 dialog or a failure reply sets it to
 * RESULT_CANCELED.
 */
package com.zalletra.main.loginAndRegset;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.zalletra.base.BaseActivity;
import com.zalletra.base.BaseDialog;
import com.zalletra.beanNew.LoginBean;
import com.zalletra.controller.UApplications;
import com.zalletra.fragment.SingleDialogFragment;
import com.zalletra.interfaces.IRegNext;
import com.zalletra.main.MainUI;
import com.zalletra.main.R;
import com.zalletra.main.RegProtoActivity;
import com.zalletra.utils.AndroidUtils;
import com.zalletra.utils.FormatCheckUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.OTPCountDown;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.TIMUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class RegestActivity extends BaseActivity implements IRegNext, LoginView {
    private static String tag = RegestActivity.class.getSimpleName();
    private EditText edtMobile;
    private EditText edtPwd1;
    private EditText edtOtp;
    private TextView btnOtp;// 获取验证码
    private TextView btnReg;// 提交注册
    private CheckBox chbAgree;// 用户协议
    private TextView txvRegProto;// 用户协议详情
    /**
     * Filled from the "userName" extra, and set to an empty string rather than null when the extra
     * is missing or empty.
     */
    private String regNumber = "";
    private ImageButton main_img_left;
    private TextView main_top_title;
    private TextView main_top_right;
    private ImageView enterpassword_imageview;
    private RelativeLayout enterpassword_rl;
    private TextView txvTitle;
    private LoginPresenter loginPresenter;

    /**
     * Sent as the memberType field in text form, so 2 becomes "2".
     */
    private int sfType = 0; // 0 学生 1 教师 2 家长
    private String userMobile;
    private String pwd1;// 密码
    /**
     * Counts taps on the eye area: an even value means the next tap shows the password, an odd
     * value means it masks it again.
     */
    private int count = 0;//用来判断是否看见密码

    private ImageView iv_opt_del;//验证码删除按钮
    private ImageView iv_phone_del;
    private ImageView iv_pwd_del;
    /**
     * Stays null until the server confirms a code was sent, which is why onDestroy checks it
     * before cancelling.
     */
    private OTPCountDown otpCountDown;
    /**
     * hxName, hxPass and memberId are filled from the registration reply in handleRegNext;
     * mHandler reads hxName and hxPass later for the messaging login.
     */
    private String hxName = null;
    private String hxPass = null;
    private String memberId = null;
    /**
     * Set by loginData; handleRegNext(String) reads it, so it must be set before that method runs.
     */
    private LoginBean responseRegBean;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        regNumber = getIntent().getStringExtra("userName");
        if (regNumber == null || "".equals(regNumber))
            regNumber = "";
        // Defaults to 0 when no "type" extra was passed.
        sfType = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_reg;
    }

    @Override
    protected void bindViews() {
        // The presenter gets this activity as its LoginView, so its results arrive through
        // loginData and the returnMsg overloads.
        loginPresenter = new LoginPresenter(this);
        findView();
        // Looked up after findView, but it is only used inside the eye-area click listener, so it
        // is set before any tap can reach it.
        enterpassword_imageview = (ImageView) findViewById(R.id.enterpassword_imageview);

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    private void findView() {
        main_img_left = (ImageButton) findViewById(R.id.main_top_left);
        // Both top bar views send clicks to this activity's onClick, where each one cancels and
        // closes the screen.
        main_img_left.setOnClickListener(this);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        main_top_title.setText("注册");
        main_top_right = (TextView) findViewById(R.id.main_top_right);
        main_top_right.setText("登录");
        main_top_right.setVisibility(View.VISIBLE);
        main_top_right.setTextColor(getResources().getColor(R.color.main_color_1));
        main_top_right.setOnClickListener(this);

        edtMobile = (EditText) findViewById(R.id._edt_parentreg_mobile);
        edtPwd1 = (EditText) findViewById(R.id._edt_parentreg_pwd1);
        edtOtp = (EditText) findViewById(R.id._edt_parentreg_otp);

        btnOtp = (TextView) findViewById(R.id._btn_parentreg_otp);
        btnReg = (TextView) findViewById(R.id._btn_parentreg_reg);

        iv_phone_del = (ImageView) findViewById(R.id.iv_phone_del);
        // Clearing a field runs that field's text watcher, which hides the delete icon and
        // disables the register button.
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
                edtOtp.setText("");
            }
        });
        iv_pwd_del = (ImageView) findViewById(R.id.iv_pwd_del);
        iv_pwd_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtPwd1.setText("");
            }
        });
        edtMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // AndroidUtils.processHint decides how the hint and delete icon look when the
                // field gains or loses focus.
                AndroidUtils.processHint(edtMobile, iv_phone_del, hasFocus);
            }
        });
        edtMobile.addTextChangedListener(new PhoneEditTextWatcher());
        edtPwd1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AndroidUtils.processHint(edtPwd1, iv_pwd_del, hasFocus);
            }
        });
        edtPwd1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The register button is enabled only while all three fields hold non-blank text
                // after trimming. EditTextWatcher and PhoneEditTextWatcher repeat the same check,
                // so an edit in any field updates the button.
                if (TextUtils.isEmpty(edtPwd1.getText().toString().trim())
                        || TextUtils.isEmpty(edtOtp.getText().toString().trim())
                        || TextUtils.isEmpty(edtMobile.getText().toString().trim())) {
                    btnReg.setEnabled(false);
                } else {
                    btnReg.setEnabled(true);
                }
                if (TextUtils.isEmpty(edtPwd1.getText().toString().trim())) {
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
                // On the first tap count is 0, so the password is shown. On the second tap count
                // is 1, so it is masked again.
                if (count % 2 == 0) {
                    edtPwd1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    enterpassword_imageview.setImageResource(R.mipmap.ic_login_eyeopen);
                } else {
                    edtPwd1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    enterpassword_imageview.setImageResource(R.mipmap.ic_login_eyeclose);
                }
                // Puts the cursor back at the end of the text after the transformation method
                // changes.
                edtPwd1.setSelection(edtPwd1.getText().length());
                count++;
            }
        });
        edtOtp.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AndroidUtils.processHint(edtOtp, iv_opt_del, hasFocus);
            }
        });
        edtOtp.addTextChangedListener(new EditTextWatcher());

        btnOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { // 获取验证码
                // Only checks for empty text; a non-empty value still has to pass isMobileNum
                // before a code is requested.
                if (TextUtils.isEmpty(edtMobile.getText().toString())) {
                    showToast("手机号不能为空");
                    edtMobile.requestFocus();
                } else {
                    if (FormatCheckUtils.isMobileNum(edtMobile.getText().toString())) {
                        // Blocks repeated requests until a reply; returnMsg(String, String)
                        // enables it again.
                        btnOtp.setEnabled(false);

                        // The LinkedHashMap keeps insertion order, phone then verType, and the
                        // signature is computed over that map.
                        HashMap<String, Object> map = new LinkedHashMap<String, Object>();
                        map.put("phone", edtMobile.getText().toString());
                        map.put("verType", "1");
                        String sign = "";
                        // If signing throws, the request still goes out with an empty signature.
                        try {
                            sign = MD5Util.signMd5FinalBody(map);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The reply comes back through returnMsg(String, String), which starts the
                        // countdown when the code is "0".
                        loginPresenter.getPhoneCode(context, edtMobile.getText().toString(), "1", sign);
                    } else {
                        showToast(getResources().getString(R.string.format_error_mobile));
                        edtMobile.requestFocus();
                    }
                }
            }
        });
        chbAgree = (CheckBox) findViewById(R.id._chb_parentreg_agree);
        txvRegProto = (TextView) findViewById(R.id._txv_parreg_proto);
        txvRegProto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(RegestActivity.this, RegProtoActivity.class);
                startActivity(intent);
            }
        });

        btnReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userMobile = edtMobile.getText().toString();
                pwd1 = edtPwd1.getText().toString();
                String otp = edtOtp.getText().toString();
                // Checks run in order (phone format, then password format, then code) and stop at
                // the first failure, moving focus to that field.
                if (!FormatCheckUtils.isMobileNum(userMobile)) {
                    showToast(getResources().getString(R.string.format_error_mobile));
                    edtMobile.requestFocus();
                } else if (!FormatCheckUtils.isPassword(pwd1)) {
                    showToast(getResources().getString(R.string.format_error_password));
                    edtPwd1.requestFocus();
                } else if (!FormatCheckUtils.isStuNumber(otp)) {
                    if (otp.length() != 6) {
                        showToast(getResources().getString(R.string.format_error_otp));
                        edtOtp.requestFocus();
                    } else {
                        // The user-agreement box is checked only after the field checks pass, and
                        // it shows a toast without moving focus.
                        if (!chbAgree.isChecked()) {
                            AndroidUtils.showToast(context, getResources().getString(R.string.format_error_agree_protocol));
                        } else {
                            // Fields go in this order (phone, code, pwd, memberType, v, regType),
                            // and the same values are passed to register so the signature matches
                            // the request.
                            HashMap<String, Object> map = new LinkedHashMap<String, Object>();
                            map.put("phone", userMobile);
                            map.put("code", otp);
                            map.put("pwd", pwd1);
                            map.put("memberType", "" + sfType);
                            map.put("v", UApplications.versionName);
                            map.put("regType", "1");
                            String sign = "";
                            try {
                                sign = MD5Util.signMd5FinalBody(map);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Disabled to stop a second submit; loginData and returnMsg(String)
                            // enable it again.
                            btnReg.setEnabled(false);
                            // The result is set before the server replies. A failure reply and
                            // the top bar buttons overwrite it with RESULT_CANCELED.
                            setResult(RESULT_OK);
                            loginPresenter.register(context, userMobile, otp, pwd1, "" + sfType, UApplications.versionName, "1", sign);
                        }

                    }
                } else {
                    // Reached when the code passes isStuNumber; this branch repeats the agreement
                    // check and submit from the six-character branch.
                    if (!chbAgree.isChecked()) {
                        AndroidUtils.showToast(context, getResources().getString(R.string.format_error_agree_protocol));
                    } else {
                        HashMap<String, Object> map = new LinkedHashMap<String, Object>();
                        map.put("phone", userMobile);
                        map.put("code", otp);
                        map.put("pwd", pwd1);
                        map.put("memberType", "" + sfType);
                        map.put("v", UApplications.versionName);
                        map.put("regType", "1");
                        String sign = "";
                        try {
                            sign = MD5Util.signMd5FinalBody(map);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        btnReg.setEnabled(false);
                        setResult(RESULT_OK);
                        loginPresenter.register(context, userMobile, otp, pwd1, "" + sfType, UApplications.versionName, "1", sign);
                    }
                }
            }
        });
    }

    /**
     * Called from loginData after responseRegBean has been set; reads the account fields from the
     * stored reply, not from its argument.
     */
    @Override
    public void handleRegNext(String status) {
        memberId = "" + responseRegBean.getMemberId();
        hxName = responseRegBean.getHxUsername();
        hxPass = responseRegBean.getUserSig();
        // 有签名时登录即时通讯
        if (hxPass != null && !"".equals(hxPass)) {
            // The message goes through mHandler's queue, so the messaging login runs after this
            // method returns, using the hxName and hxPass fields set just above.
            Message message = mHandler.obtainMessage();
            message.what = 1;
            message.sendToTarget();
        }
        LogUtil.e("ddddddddddd", "sdlfksdfksdlfksd ");
        // Confirms RESULT_OK so RegestSelTypeActivity passes OK on to its own caller.
        setResult(RESULT_OK);
        Intent intent = new Intent(context, MainUI.class);
        startActivity(intent);

        // Shared static session state read through UApplications, set before this screen finishes.
        UApplications.memberId = "" + responseRegBean.getMemberId();
        UApplications.sessionKey = responseRegBean.getSessionkey();

        // Saves the reply fields as key-value properties. Numeric values are joined with "" to
        // turn them into strings, so a null id or token is stored as the text "null".
        StoreUtils.setProperty(context, "KEY_REG_NUMBER", "" + responseRegBean.getMemberId());
        StoreUtils.setProperty(context, "user", responseRegBean.getNickName());
        StoreUtils.setProperty(context, "phone", responseRegBean.getPhone());
        StoreUtils.setProperty(context, "tupianlujin", responseRegBean.getHeadPicBig());
        StoreUtils.setProperty(context, "isReadingGuide", responseRegBean.getIsReadingGuide());
        StoreUtils.setProperty(context, "classCount", responseRegBean.getClassCount());
        StoreUtils.setProperty(context, "type", "" + responseRegBean.getMemberType());
        StoreUtils.setProperty(context, "email", responseRegBean.getEmail());
        StoreUtils.setProperty(context, "userCount", responseRegBean.getHxUsername());
        StoreUtils.setProperty(context, "userSin", responseRegBean.getUserSig());
        StoreUtils.setProperty(context, "token", "" + responseRegBean.getToken());
        StoreUtils.setProperty(context, "validity", "" + responseRegBean.getValidity());
        //获取登录时间
        StoreUtils.setProperty(context, "localtime", "" + System.currentTimeMillis());

        finish();
    }

    /**
     * Opens MainUI with the status and number as extras, stores status as the member id and closes
     * this screen.
     */
    @Override
    public void handleRegNext(String status, String regNumber) {
        Intent intent = new Intent();
        intent.setClass(context, MainUI.class);

        intent.putExtra("KEY_PERSON_STATUS", status);
        intent.putExtra("KEY_SERV_BACK_NUMBER", regNumber);

        UApplications.memberId = status;

        StoreUtils.setProperty(context, "KEY_REG_NUMBER", status);
        StoreUtils.setProperty(context, "KEY_SERV_BACK_NUMBER", regNumber);
        startActivity(intent);
        finish();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    // 开始界面统计
    @Override
    protected void onResume() {
        super.onResume();
        // StatService.onResume and onPause pair up to record time spent on this page.
        StatService.onResume(this);
    }

    // 结束界面统计
    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates btnOtp after the activity is gone.
        if (otpCountDown != null) {
            otpCountDown.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Both top bar buttons cancel. RegestSelTypeActivity then finishes with RESULT_CANCELED as
        // well.
        switch (v.getId()) {
            case R.id.main_top_left:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.main_top_right:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    /**
     * Watches the code field: it updates the register button with the shared three-field check and
     * shows the code delete icon only when the field has text.
     */
    private class EditTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(edtPwd1.getText().toString().trim())
                    || TextUtils.isEmpty(edtOtp.getText().toString().trim())
                    || TextUtils.isEmpty(edtMobile.getText().toString().trim())) {
                btnReg.setEnabled(false);
            } else {
                btnReg.setEnabled(true);
            }
            if (TextUtils.isEmpty(edtOtp.getText().toString().trim())) {
                iv_opt_del.setVisibility(View.GONE);
            } else {
                iv_opt_del.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 监听手机号码输入框
     */
    private class PhoneEditTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same three-field check as the password and code watchers.
            if (TextUtils.isEmpty(edtPwd1.getText().toString().trim())
                    || TextUtils.isEmpty(edtOtp.getText().toString().trim())
                    || TextUtils.isEmpty(edtMobile.getText().toString().trim())) {
                btnReg.setEnabled(false);
            } else {
                btnReg.setEnabled(true);
            }
            // Each edit that leaves a valid number asks the server whether the phone can be used.
            // An invalid number disables the code button, and the type 201002 reply to the phone
            // check enables it again.
            if (FormatCheckUtils.isMobileNum(edtMobile.getText().toString())) {
                try {
                    LinkedHashMap<String, Object> hashMap = new LinkedHashMap<String, Object>();
                    hashMap.put("phone", edtMobile.getText().toString());
                    String sign = null;
                    sign = MD5Util.signMd5FinalBody(hashMap);
                    loginPresenter.getPhoneCanUse(context, edtMobile.getText().toString(), sign);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                btnOtp.setEnabled(false);
            }
            if (TextUtils.isEmpty(edtMobile.getText().toString().trim())) {
                iv_phone_del.setVisibility(View.GONE);
            } else {
                iv_phone_del.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Success callback for register: enables the button again, keeps the reply for handleRegNext
     * and passes the member id as its status text.
     */
    @Override
    public void loginData(LoginBean data) {
        btnReg.setEnabled(true);
        responseRegBean = data;
        LogUtil.e("ddddddddd", responseRegBean.getMemberId() + "///");
        handleRegNext("" + responseRegBean.getMemberId());
    }

    /**
     * Reply to getPhoneCode. The button is enabled first, then disabled again on success while
     * OTPCountDown runs for 60000 ms in 1000 ms steps (60 ticks).
     */
    @Override
    public void returnMsg(String code, String msg) {
        btnOtp.setEnabled(true);
        if ("0".equals(code)) {
            otpCountDown = new OTPCountDown(btnOtp, context, 60000L, 1000L, 0);
            otpCountDown.start();
            btnOtp.setEnabled(false);
            showToast("验证码已发送");
        } else {
            SingleDialogFragment.newInstance(msg, "确定", "温馨提示", null).show(this);
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    /**
     * Failure reply to register: enables the button again, changes the earlier RESULT_OK to
     * RESULT_CANCELED and shows the message in a dialog.
     */
    @Override
    public void returnMsg(String returnMsg) {
        btnReg.setEnabled(true);
        setResult(RESULT_CANCELED);
        SingleDialogFragment.newInstance(returnMsg, "确定", "温馨提示", null).show(this);
    }

    /**
     * Type 201001 shows a dialog whose button cancels and closes the screen. Type 201002 only
     * enables the code button, and any other type is ignored.
     */
    @Override
    public void returnMsg(int type, String returnMsg) {
        if (type == 201001) {
            SingleDialogFragment.newInstance(returnMsg, "确定", "温馨提示", new BaseDialog.OnSingleDialogClickListener() {
                @Override
                public void OnButtonClicked(BaseDialog dialog) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }).show(this);
        } else if (type == 201002) {
            btnOtp.setEnabled(true);
        }
    }

    @Override
    public void returnDisposable(Disposable d) {
        // Adds the presenter's RxJava subscription to the disposables collection inherited from
        // BaseActivity.
        disposables.add(d);
    }

    /**
     * Created with the no-argument constructor while the activity is built, so it is bound to the
     * main thread's looper. Any message, whatever its what value, starts the messaging login.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            TIMUtils.loginQQim(hxName, hxPass);
        }
    };
}
