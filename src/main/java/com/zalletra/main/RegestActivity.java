/*
 * Runs a registration screen where the user enters a mobile number, a one-time code and a
 * password, and picks an identity type. The code button checks the number, sends an encrypted and
 * signed GET request to getValidate.mo, and on return code "0" starts a countdown on that button.
 * The register button checks every field and sends a second signed request to register.mo. On
 * success, either regNumber from the launching intent is forwarded to MainUI, or
 * handleRegNext(String) copies the returned member data into StoreUtils, queues a chat-service
 * login through mHandler, opens MainUI and finishes. responseRegBean, pwd1 and the hx fields are
 * shared between the register callback, handleRegNext and the login path, so the login handler
 * must run after handleRegNext has filled them.
 */
package com.zalletra.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResponseGetVidBean;
import com.zalletra.beanNew.ResponseRegBean;
import com.zalletra.controller.UApplications;
import com.zalletra.interfaces.IRegNext;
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
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;

import java.util.HashMap;

/**
 * Its two handleRegNext overrides from IRegNext are the ways out of the screen after registration;
 * only the single-argument one is called from this class's own code.
 */
public class RegestActivity extends BaseActivity implements IRegNext {

    private TextView main_top_title;
    private TextView main_top_right;
    private TextView tv_input_phone;
    private TextView tv_input_opt;
    private TextView tv_input_password;
    private RadioButton radiobutton_stu;
    private RadioButton radiobutton_tea;
    private RadioButton radiobutton_pre;
    private RadioGroup radio_group_type;

    private Button btnReg;

    private EditText edtPwd1;
    private EditText edtMobile;
    private EditText edtOtp;
    private Button btnOtp;
    private CheckBox chbAgree;
    private TextView txvRegProto;
    private DialogProgressHelper dialogProgressHelper;
    private TextView txvTitle;
    private String result;
    private String getVidResponse;
    private ResponseRegBean responseRegBean;
    /**
     * Comes from the "userName" intent extra and is never null after getIntentDate. An empty value
     * means none was supplied, and that decides which branch the register callback takes on
     * success.
     */
    private String regNumber = "";
    private String userMobile;
    private String pwd1;
    private ImageButton main_img_left;
    private OTPCountDown otpCountDown;
    private ResponseGetVidBean responseGetVidBean;
    private RelativeLayout enterpassword_rl;
    private ImageView enterpassword_imageview;
    /**
     * Sent to the server as memberType. The radio listener sets 0 for radiobutton_stu, 1 for
     * radiobutton_tea and 2 for radiobutton_pre; the initial 0 is sent if the group never changes.
     */
    private int sfType = 0;//身份类型
    /**
     * Counts clicks on the password visibility toggle. Even counts switch to plain text and odd
     * counts switch back to masked input.
     */
    private int count = 0;
    /**
     * hxName, hxPass and memberId are filled by handleRegNext(String) from the register response,
     * then read later by mHandler and the login success callback.
     */
    private String hxName = null;
    private String hxPass = null;
    private String memberId = null;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        regNumber = getIntent().getStringExtra("userName");
        // Turns a missing extra into "", so later "".equals(regNumber) checks work and no null
        // check is needed.
        if (regNumber == null || "".equals(regNumber)) {
            regNumber = "";
        }
    }

    @Override
    protected int getContentViewResId() {
        // Both layouts must contain every id looked up in findView, because findView calls setters
        // on the results without null checks.
        return Utils.isPad(context) ? R.layout.activity_parent_reg_pad : R.layout.activity_reg;
    }

    @Override
    protected void bindViews() {
        // enterpassword_imageview is looked up after findView has registered the toggle listener.
        // That is fine because the listener only reads the field when it is clicked.
        findView();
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
        // The back button and the "登录" text both go to this activity's onClick switch.
        main_img_left.setOnClickListener(this);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        main_top_title.setText("注册");
        main_top_right = (TextView) findViewById(R.id.main_top_right);
        main_top_right.setText("登录");
        main_top_right.setVisibility(View.VISIBLE);
        main_top_right.setTextColor(getResources().getColor(R.color.color_main_green));
        main_top_right.setOnClickListener(this);

        tv_input_phone = (TextView) findViewById(R.id.tv_input_phone);
        tv_input_opt = (TextView) findViewById(R.id.tv_input_opt);
        tv_input_password = (TextView) findViewById(R.id.tv_input_password);
        radiobutton_stu = (RadioButton) findViewById(R.id.radiobutton_stu);
        radiobutton_tea = (RadioButton) findViewById(R.id.radiobutton_tea);
        radiobutton_pre = (RadioButton) findViewById(R.id.radiobutton_pre);
        radio_group_type = (RadioGroup) findViewById(R.id.radio_group_type);
        // Maps the checked button's id to sfType. Ids that match none of the three buttons leave
        // the previous value in place.
        radio_group_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (id == radiobutton_stu.getId()) {
                    sfType = 0;
                } else if (id == radiobutton_pre.getId()) {
                    sfType = 2;
                } else if (id == radiobutton_tea.getId()) {
                    sfType = 1;
                }
            }
        });
        edtMobile = (EditText) findViewById(R.id._edt_parentreg_mobile);
        edtPwd1 = (EditText) findViewById(R.id._edt_parentreg_pwd1);
        edtOtp = (EditText) findViewById(R.id._edt_parentreg_otp);
        btnReg = (Button) findViewById(R.id._btn_parentreg_reg);

        // Each field's focus change is passed to AndroidUtils, together with the label TextView
        // paired with that field.
        edtMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AndroidUtils.processHint(edtMobile, hasFocus);
                AndroidUtils.processText(tv_input_phone, hasFocus);
            }
        });
        // The same watcher class is attached to all three fields, and each instance checks all
        // three. Typing in any field therefore re-evaluates btnReg.
        edtMobile.addTextChangedListener(new EditTextWatcher());

        edtPwd1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AndroidUtils.processHint(edtPwd1, hasFocus);
                AndroidUtils.processText(tv_input_password, hasFocus);
            }
        });
        edtPwd1.addTextChangedListener(new EditTextWatcher());
        enterpassword_rl = (RelativeLayout) findViewById(R.id.enterpassword_rl);
        enterpassword_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: the first click sees count 0, shows plain text with the "see" icon, and
                // count becomes 1. The second click sees 1 and restores masked input.
                if (count % 2 == 0) {
                    edtPwd1.setInputType(InputType.TYPE_CLASS_TEXT);
                    enterpassword_imageview.setImageResource(R.drawable.icon_register_password_see);
                } else {
                    edtPwd1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    enterpassword_imageview.setImageResource(R.drawable.icon_register_password);
                }
                count++;
            }
        });

        edtOtp.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AndroidUtils.processHint(edtOtp, hasFocus);
                AndroidUtils.processText(tv_input_opt, hasFocus);
            }
        });
        edtOtp.addTextChangedListener(new EditTextWatcher());

        btnOtp = (Button) findViewById(R.id._btn_parentreg_otp);
        btnOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number is checked before any request, first for emptiness and then for
                // format. Either failure focuses the mobile field and sends nothing.
                if (TextUtils.isEmpty(edtMobile.getText().toString())) {
                    showToast("手机号不能为空");
                    edtMobile.requestFocus();
                    return;
                } else if (!FormatCheckUtils.isMobileNum(edtMobile.getText().toString())) {
                    showToast(getResources().getString(R.string.format_error_mobile));
                    edtMobile.requestFocus();
                    return;
                }
                // The payload carries the phone and type "reg". AESOperator.enc turns the map into
                // a ciphertext string, and the signature is the MD5 of that ciphertext with a
                // fixed suffix appended. Both go into the query string.
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("phone", edtMobile.getText().toString());
                map.put("type", "reg");
                AESOperator.getInstance();
                String ensc = AESOperator.enc(map);
                String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
                String url = ServiceUtilsNew.SERVICE_ADDR + "v1/app/getValidate.mo?params=" + ensc + "&sign=" + sign;
                // The button is disabled before sending so taps cannot fire a second request while
                // one is pending. Every callback path below either enables it again or hands it to
                // the countdown.
                btnOtp.setEnabled(false);
                HttpUtils httpUtils = new HttpUtils();
                httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        getVidResponse = responseInfo.result;
                        // An empty body enables the button again without parsing. A parsed null
                        // bean also enables it again, and a non-"0" return code shows the server's
                        // message.
                        if (!getVidResponse.equals("")) {
                            responseGetVidBean = StringUtils.JSON2Object(getVidResponse, ResponseGetVidBean.class);
                            if (!getVidResponse.equals("")) {
                                if (null != responseGetVidBean) {
                                    if (responseGetVidBean.getReturnCode().equalsIgnoreCase("0")) {
                                        // The button stays disabled and is passed to OTPCountDown
                                        // with 60000 and 1000. onDestroy cancels this timer if it
                                        // was created.
                                        otpCountDown = new OTPCountDown(btnOtp, context, 60000, 1000, 0);
                                        otpCountDown.start();
                                        btnOtp.setEnabled(false);
                                    } else {
                                        AndroidUtils.showToast(context, responseGetVidBean.getReturnMsg());
                                        btnOtp.setEnabled(true);
                                    }
                                } else {
                                    btnOtp.setEnabled(true);
                                }

                            }
                        } else {
                            btnOtp.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        AndroidUtils.showToast(context, "系统错误");
                        btnOtp.setEnabled(true);
                    }
                });
            }
        });

        chbAgree = (CheckBox) findViewById(R.id._chb_parentreg_agree);
        txvRegProto = (TextView) findViewById(R.id._txv_parreg_proto);
        // Opens RegProtoActivity to show the agreement text; chbAgree must be checked before the
        // register request is sent.
        txvRegProto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(RegestActivity.this, RegProtoActivity.class);
                startActivity(intent);
            }
        });

        btnReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // userMobile and pwd1 are kept in fields because handleRegNext(String) later
                // stores pwd1 under "pwd".
                userMobile = edtMobile.getText().toString();
                pwd1 = edtPwd1.getText().toString();
                String otp = edtOtp.getText().toString();
                if (sfType == -1) {
                    AndroidUtils.showToast(context, getResources().getString(R.string.format_select_shenfen));
                    return;
                }
                // The checks run in order: mobile, password, code, then the agreement box. The
                // first failure shows a toast, focuses the field where there is one, and returns
                // without a request.
                if (!FormatCheckUtils.isMobileNum(userMobile)) {
                    showToast(getResources().getString(R.string.format_error_mobile));
                    edtMobile.requestFocus();
                    return;
                } else if (!FormatCheckUtils.isPassword(pwd1)) {
                    showToast(getResources().getString(R.string.format_error_password));
                    edtPwd1.requestFocus();
                    return;
                } else if (!FormatCheckUtils.isStuNumber(otp) && otp.length() != 6) {
                    showToast(getResources().getString(R.string.format_error_otp));
                    edtOtp.requestFocus();
                    return;
                } else if (!chbAgree.isChecked()) {
                    AndroidUtils.showToast(context, getResources().getString(R.string.format_error_agree_protocol));
                    return;
                }
                // The payload holds phone, pwd, memberType, the code under "key" and the app
                // version under "v". It uses the same encryption and signing as the code request,
                // but the path is v3/app/register.mo.
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("phone", userMobile);
                map.put("pwd", pwd1);
                map.put("memberType", sfType + "");
                map.put("key", otp);
                map.put("v", UApplications.versionName);
                AESOperator.getInstance();
                String ensc = AESOperator.enc(map);
                String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
                String url = ServiceUtilsNew.SERVICE_ADDR + "v3/app/register.mo?params=" + ensc + "&sign=" + sign;
                // A progress dialog is shown and btnReg is disabled. Both callbacks close the
                // dialog and enable the button again before doing anything else.
                dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
                HttpUtils httpUtils = new HttpUtils();
                btnReg.setEnabled(false);
                // The returned handler is stored in httpHandler. It is cleared in onFailure, and
                // after a success only when the body is non-empty.
                httpHandler = httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        result = responseInfo.result;
                        btnReg.setEnabled(true);
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        if (!"".equals(result)) {
                            responseRegBean = StringUtils.JSON2Object(result, ResponseRegBean.class);
                            if (responseRegBean != null) {
                                // Example: if the screen was opened with "userName" and the return
                                // code is "0", MainUI gets regNumber, which is stored under both
                                // keys with isHuanXin set true; this branch does not finish the
                                // activity. With regNumber "" and code "0", the flow goes to
                                // handleRegNext. Any other code shows the server message and
                                // stops.
                                if (!"".equals(regNumber) && "0".equals(responseRegBean.getReturnCode())) {
                                    Intent intent = new Intent();
                                    intent.setClass(context, MainUI.class);
                                    StoreUtils.setIschecked(context, "isHuanXin", true);
                                    intent.putExtra("KEY_SERV_BACK_NUMBER", regNumber);
                                    StoreUtils.setProperty(context, "KEY_SERV_BACK_NUMBER", regNumber);
                                    StoreUtils.setProperty(context, "KEY_REG_NUMBER", regNumber);
                                    startActivity(intent);
                                } else {
                                    if (!"0".equals(responseRegBean.getReturnCode())) {
                                        LogUtil.e("dddd222", "nimei2");
                                        showToast(responseRegBean.getReturnMsg());
                                        return;
                                    }
                                    LogUtil.e("dddd", "nimei1");
                                    handleRegNext("" + responseRegBean.getData().getMemberInfo().getMemberId());
                                }
                            }
                            httpHandler = null;
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        btnReg.setEnabled(true);
                        showToast("网络异常");
                        httpHandler = null;
                    }
                });
            }
        });
    }

    /**
     * Enables btnReg only when all three trimmed fields are non-empty. For example, with mobile
     * and code filled but a password of only spaces, the button stays disabled.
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
            if (!TextUtils.isEmpty(edtPwd1.getText().toString().trim())
                    && !TextUtils.isEmpty(edtOtp.getText().toString().trim())
                    && !TextUtils.isEmpty(edtMobile.getText().toString().trim())) {
                btnReg.setEnabled(true);
            } else {
                btnReg.setEnabled(false);
            }
        }
    }

    @Override
    public void handleRegNext(String regStatus, String regId) {
        Intent intent = new Intent();
        intent.setClass(context, MainUI.class);
        intent.putExtra("KEY_PERSON_STATUS", regStatus);
        intent.putExtra("KEY_SERV_BACK_NUMBER", regId);
        StoreUtils.setProperty(context, "KEY_REG_NUMBER", regStatus);
        StoreUtils.setProperty(context, "KEY_SERV_BACK_NUMBER", regId);
        startActivity(intent);
        finish();
    }

    @Override
    public void handleRegNext(String regId) {
        memberId = responseRegBean.getData().getMemberInfo().getMemberId();
        hxName = responseRegBean.getData().getMemberInfo().getImUser();
        hxPass = responseRegBean.getData().getMemberInfo().getImPwd();
        if (hxPass != null && !"".equals(hxPass)) {
            Message message = mHandler.obtainMessage();
            message.what = 1;
            message.sendToTarget();
            // isHuanXin is set false only when a chat password is present; the regNumber branch of
            // the register callback sets it true instead.
            StoreUtils.setIschecked(context, "isHuanXin", false);
        }
        Intent intent = new Intent();
        intent.setClass(context, MainUI.class);
        intent.putExtra("KEY_SERV_BACK_NUMBER", regId);
        startActivity(intent);
        // The password and the basic profile are stored on the calling thread before finish(); the
        // rest are written by the background thread below.
        StoreUtils.setProperty(context, "pwd", pwd1);
        StoreUtils.setProperty(context, "KEY_REG_NUMBER", responseRegBean.getData().getMemberInfo().getMemberId());
        StoreUtils.setProperty(context, "user", responseRegBean.getData().getMemberInfo().getNickName());
        StoreUtils.setProperty(context, "phone", responseRegBean.getData().getMemberInfo().getPhone());
        StoreUtils.setProperty(context, "moocClassId", responseRegBean.getData().getMemberInfo().getClassId());
        StoreUtils.setProperty(context, "className", responseRegBean.getData().getMemberInfo().getClassName());
        StoreUtils.setProperty(context, "tupianlujin", responseRegBean.getData().getMemberInfo().getHeadPicBig());
        StoreUtils.setProperty(context, "token", responseRegBean.getData().getToken() + "");
        StoreUtils.setProperty(context, "validity", responseRegBean.getData().getValidity() + "");
        StoreUtils.setProperty(context, "isReadingGuide", responseRegBean.getData().getMemberInfo().getIsReadingGuide());
        StoreUtils.setProperty(context, "classCount", responseRegBean.getData().getMemberInfo().getClassCount());
        StoreUtils.setProperty(context, "supervisor", responseRegBean.getData().getMemberInfo().getSupervisor());
        // This thread reads responseRegBean when it runs, not when it is created. It is started
        // just before finish() and keeps writing after the activity closes. "localtime" records
        // the time at which these writes happen.
        new Thread() {
            @Override
            public void run() {
                super.run();
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                StoreUtils.setProperty(context, "hxacount", responseRegBean.getData().getMemberInfo().getImUser());
                StoreUtils.setProperty(context, "hxPwd", responseRegBean.getData().getMemberInfo().getImPwd());
                StoreUtils.setProperty(context, "type", responseRegBean.getData().getMemberInfo().getMemberType() + "");
                StoreUtils.setProperty(context, "tpWbStatus", responseRegBean.getData().getMemberInfo().getTpWbStatus());
                StoreUtils.setProperty(context, "tpWxStatus", responseRegBean.getData().getMemberInfo().getTpWxStatus());
                StoreUtils.setProperty(context, "tpQQStatus", responseRegBean.getData().getMemberInfo().getTpQQStatus());
                StoreUtils.setProperty(context, "powerLevel", responseRegBean.getData().getMemberInfo().getPowerLevel());
                StoreUtils.setProperty(context, "powerValue", responseRegBean.getData().getMemberInfo().getPowerValue());
                StoreUtils.setProperty(context, "schoolName", responseRegBean.getData().getMemberInfo().getSchoolName());
                StoreUtils.setProperty(context, "tpWxStatus1", responseRegBean.getData().getMemberInfo().getTpWxName());
                StoreUtils.setProperty(context, "tpQQStatus1", responseRegBean.getData().getMemberInfo().getTpQQName());
                StoreUtils.setProperty(context, "tpWbStatus1", responseRegBean.getData().getMemberInfo().getTpWbName());
                StoreUtils.setProperty(context, "email", responseRegBean.getData().getMemberInfo().getEmail());
                StoreUtils.setProperty(context, "localtime", System.currentTimeMillis() + "");
            }
        }.start();
        finish();
    }

    /**
     * Tries to log in only when EaseCommonUtils reports a network connection; otherwise it does
     * nothing. On success it loads groups and conversations. If either load throws, it logs out on
     * the UI thread, shows a failure toast, and skips the nick update and the callback.
     */
    public void loginHuanXin(final String hxName, final String hxPass) {
        if (EaseCommonUtils.isNetWorkConnected(this)) {
            try {
                EMClient.getInstance().login(hxName, hxPass, new EMCallBack() {

                    @Override
                    public void onSuccess() {
                        Log.e("wei", "环信登录成功");
                        try {
                            EMClient.getInstance().groupManager().loadAllGroups();
                            EMClient.getInstance().chatManager().loadAllConversations();
                        } catch (Exception e) {
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    EMClient.getInstance().logout(true, null);
                                    showToast(getResources().getString(R.string.login_failure_failed));
                                }
                            });
                            return;
                        }

                        // 更新当前用户的nickname
                        boolean updatenick = EMClient.getInstance().updateCurrentUserNick("".trim());
                        // A failed nick update is only logged and does not stop the success
                        // callback.
                        if (!updatenick) {
                            Log.e("wei", "update current user nick fail");
                        }
                        // memberId here is the field set by handleRegNext(String), not a value
                        // from the login response.
                        Utils.hxLoginSuccessCallBack(memberId);
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                    }

                    // Login errors and progress are ignored, so a failed chat login leaves
                    // registration and the stored data unchanged.
                    @Override
                    public void onError(int code, String message) {

                    }

                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Created with the no-argument constructor on the thread that builds the activity, so it
     * handles messages on that thread's looper. Only what == 1 does anything, and it starts the
     * chat login using the current hxName and hxPass fields.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                try {
                    loginHuanXin(hxName, hxPass);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // StatService.onResume and onPause are called in pairs around the activity's visible
        // period.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the code countdown only if a code request succeeded and created it; otherwise
        // otpCountDown is still null.
        if (otpCountDown != null) {
            otpCountDown.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                Intent intent1 = new Intent(context, MainUI.class);
                intent1.putExtra("currentItem", 0);
                StoreUtils.setProperty(context, "KEY_REG_NUMBER", "");
                startActivity(intent1);
                finish();
                break;
            case R.id.main_top_right:
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("currentItem", 66);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

}
