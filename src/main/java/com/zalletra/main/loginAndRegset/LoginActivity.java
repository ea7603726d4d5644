/*
 * Drives a login screen with three paths: account and password, phone number and SMS code, and
 * third-party sign-in through ShareSDK for QQ, WeChat and Sina Weibo. Each path puts its request
 * parameters into a LinkedHashMap, signs them with MD5Util.signMd5FinalBody and hands them to
 * LoginPresenter. The presenter answers through the LoginView callbacks (the returnMsg variants
 * and loginData). loginData stores the response in respBean and calls handleNext, which saves the
 * session with StoreUtils and picks the next screen from currentItem. Third-party callbacks fill
 * shared fields (useId, unionid, useName, useSex, useHeadPic) and then post MSG_LOGIN, which
 * handleMessage turns into a tpCheckLogin request.
 */
package com.zalletra.main.loginAndRegset;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alipay.sdk.pay.demo.Base64;
import com.baidu.mobstat.StatService;
import com.mob.tools.utils.UIHandler;
import com.zalletra.base.BaseActivity;
import com.zalletra.base.BaseDialog;
import com.zalletra.beanNew.LoginBean;
import com.zalletra.controller.UApplications;
import com.zalletra.fragment.SingleDialogFragment;
import com.zalletra.interfaces.INext;
import com.zalletra.main.BoundPhoneActivity;
import com.zalletra.main.MainUI;
import com.zalletra.main.PWDResetActivity;
import com.zalletra.main.PlanDetailActivity;
import com.zalletra.main.PlanDetailNoTimeActivity;
import com.zalletra.main.R;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.AndroidUtils;
import com.zalletra.utils.FormatCheckUtils;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.OTPCountDown;
import com.zalletra.utils.StatusBarUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.TIMUtils;

import io.reactivex.disposables.Disposable;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements INext, Handler.Callback, PlatformActionListener, LoginView {

    /**
     * Created in initViews. Every request in this class goes through it, and its results come back
     * through the LoginView methods below.
     */
    private LoginPresenter loginPresenter;
    private static final String tag = "LoginActivity";

    /**
     * what-codes for messages posted through UIHandler with this activity as the callback.
     * handleMessage switches on them, and each one only shows a toast, except MSG_LOGIN, which
     * also starts the server request.
     */
    private static final int MSG_USERID_FOUND = 1;
    private static final int MSG_LOGIN = 2;
    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR = 4;
    private static final int MSG_AUTH_COMPLETE = 5;


    /**
     * 当前选中的
     */
    private int currentItem;

    /**
     * Read only in onResume, where it gates StatService.onResume. Nothing in this class sets it to
     * true.
     */
    private boolean autoLogin = false;
    /**
     * True while the SMS-code tab is selected. It changes what edtPwd holds (a password or an SMS
     * code), which login request the button sends, which icons the password watcher shows, and
     * whether handleNext saves the password.
     */
    private boolean isFast = false;

    private TextView btnLogin, txvFBPwd, txvReg;
    private EditText edtNum, edtPwd;
    private ImageView iv_phone_del, iv_pwd_del, iv_pwd_show, iv_bg_mine1, iv_bg_mine2;
    private TextView btn_getsms;
    private OTPCountDown otpCountDown;
    private RadioButton rb_normal_login, rb_fast_login;
    private RadioGroup radioGroup;
    /**
     * 1 or 0. The QQ and WeChat listeners map gender "m" to 1 and anything else to 0. The Weibo
     * path (onComplete) maps "f" to 0 and anything else to 1, so an unknown gender gives different
     * values depending on the platform.
     */
    private int useSex = 0;

    /**
     * Set by loginData just before handleNext runs. handleNext reads it without a null check, so
     * it must be assigned first.
     */
    private LoginBean respBean;
    /**
     * hxName and hxPass are copied from respBean in handleNext and read later by mHandler when it
     * logs in to TIM.
     */
    private String hxName = null, hxPass = null, regNumber;
    /**
     * Platform code set in handleMessage from the platform name: "102" for SinaWeibo, "101" for
     * QQ, "100" for Wechat. A name that matches none of these keeps the previous value.
     * onActivityResult reuses it for request 100.
     */
    private String share;
    private String useHeadPic;
    /**
     * useId, unionid and useName, together with useSex and useHeadPic, are written by the platform
     * callbacks before login() is called. handleMessage and onActivityResult later read them to
     * build the third-party request.
     */
    private String useId;
    private String unionid;
    private String useName;


    /**
     * 手机号
     */
    private String phoneFast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TIMUtils.setUserInfo();
        // Devices whose Build.BRAND is exactly "nubia" get a full-screen status bar. All others
        // only stop the root view from fitting system windows.
        if (Build.BRAND.equals("nubia")) {
            StatusBarUtil.fullScreen(this);
        } else {
            StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        }
    }


    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Defaults to 0. The value decides both back navigation and the route after login: 66
        // opens MainUI, 0 to 4 open MainUI with the same extra, 55 returns RESULT_OK to the
        // caller, and anything else just finishes.
        currentItem = getIntent().getIntExtra("currentItem", 0);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_login_new;
    }

    @Override
    protected void bindViews() {
        findView();
    }

    @Override
    protected void initViews() {
        loginPresenter = new LoginPresenter(this);
        // Closes any open plan-detail screens held in static instance fields, so they are not left
        // under the login flow.
        if (PlanDetailActivity.instance != null) {
            PlanDetailActivity.instance.finish();
        }

        if (PlanDetailNoTimeActivity.instance != null) {
            PlanDetailNoTimeActivity.instance.finish();
        }
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.main_top_left).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With currentItem 66, going back also clears the in-memory memberId and the
                // stored KEY_REG_NUMBER before opening MainUI. In every case the activity then
                // finishes.
                if (currentItem == 66) {
                    UApplications.memberId = "";
                    Intent intentss = new Intent(context, MainUI.class);
                    StoreUtils.setProperty(context, "KEY_REG_NUMBER", "");
                    startActivity(intentss);

                }
                finish();
            }
        });
    }

    @Override
    protected void intData() {
        super.intData();
    }

    /**
     * 处理软件盘的显示
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // A tap outside the input fields hides the soft keyboard. Both the focused view and its
        // window token must be present, or the call is skipped.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null)
                if (getCurrentFocus().getWindowToken() != null) {
                    mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 查找已定义的 View Object By RID
     */
    private void findView() {
        iv_bg_mine1 = (ImageView) this.findViewById(R.id.iv_bg_mine1);
        iv_bg_mine2 = (ImageView) this.findViewById(R.id.iv_bg_mine2);
        iv_phone_del = 	(ImageView) this.findViewById(R.id.iv_phone_del);
        iv_phone_del.setOnClickListener(this);
        iv_pwd_del = 	(ImageView) this.findViewById(R.id.iv_pwd_del);
        iv_pwd_del.setOnClickListener(this);
        iv_pwd_show = 	(ImageView) this.findViewById(R.id.iv_pwd_show);
        iv_pwd_show.setOnClickListener(this);
        btn_getsms = 	 (TextView)this.findViewById(R.id.btn_getsms);
        // The send-code button stays hidden until the SMS tab is chosen.
        btn_getsms.setVisibility(View.GONE);
        btn_getsms.setOnClickListener(this);

        // 单选按钮
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        rb_normal_login = (RadioButton) findViewById(R.id.rb_normal_login);
        rb_fast_login = (RadioButton) findViewById(R.id.rb_fast_login);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching tabs always empties edtPwd, so a typed password is never carried over
                // as an SMS code, or the reverse. Its watcher then disables the login button.
                edtPwd.clearFocus();
                edtPwd.setText("");
                switch (checkedId) {
                    case R.id.rb_normal_login:
                        isFast = false;
                        edtPwd.setHint("请输入密码");
                        edtNum.setHint("请输入学习账号");
                        edtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        rb_normal_login.setTypeface(Typeface.defaultFromStyle(1));
                        rb_fast_login.setTypeface(Typeface.defaultFromStyle(0));
                        txvFBPwd.setVisibility(View.VISIBLE);
                        btn_getsms.setVisibility(View.GONE);
                        iv_pwd_show.setVisibility(View.VISIBLE);
                        // Going back to password mode stops a running countdown and restores the
                        // button's original label. Without this the timer would keep rewriting the
                        // hidden button.
                        if (otpCountDown != null) {
                            otpCountDown.cancel();//取消计时器
                            btn_getsms.setText(context.getResources().getString(R.string.str_btn_getOtp));
                        }
                        break;
                    case R.id.rb_fast_login:
                        isFast = true;
                        edtPwd.setHint("请输入验证码");
                        edtNum.setHint("请输入手机号");
                        edtPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                        // This second call replaces the input type set on the line above, so the
                        // code field takes digits.
                        edtPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
                        rb_normal_login.setTypeface(Typeface.defaultFromStyle(0));
                        rb_fast_login.setTypeface(Typeface.defaultFromStyle(1));
                        txvFBPwd.setVisibility(View.GONE);
                        btn_getsms.setVisibility(View.VISIBLE);
                        iv_pwd_show.setVisibility(View.GONE);
                        //输入手机有效时验证账号是否是未激活状态
                        if (FormatCheckUtils.isMobileNum(edtNum.getText().toString())) {
                            try {
                                LinkedHashMap<String, Object> ld = new LinkedHashMap<>();
                                ld.put("phone", edtNum.getText().toString());
                                String token = MD5Util.signMd5FinalBody(ld);
                                loginPresenter.getPhoneCanUse(context, edtNum.getText().toString(), token);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Without a valid number the send-code button stays disabled.
                            btn_getsms.setEnabled(false);// 输入手机号后可发送
                        }

                        break;
                }
            }
        });

        ImageView tvQq = 			(ImageView) this.findViewById(R.id.tvQq);
        tvQq.setOnClickListener(this);

        ImageView wechat = 		(ImageView) this.findViewById(R.id.wechat);
        wechat.setOnClickListener(this);


        ImageView tencentWeibo =   (ImageView) this.findViewById(R.id.tencentWeibo);
        tencentWeibo.setOnClickListener(this);

        edtNum = 	(EditText) this.findViewById(R.id._edt_login_num);
        edtPwd = 	(EditText) this.findViewById(R.id._edt_login_pwd);
        btnLogin = 		(TextView) this.findViewById(R.id._btn_login_login);
        txvReg =   (TextView) this.findViewById(R.id._txv_login_reg);
        txvFBPwd = 	(TextView) this.findViewById(R.id._txv_login_fbpwd);


        edtNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AndroidUtils.processHint(edtNum,iv_phone_del,hasFocus);
            }

        });
        edtNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Any edit to the account empties the password or code field. That in turn
                // disables the login button through the password watcher.
                edtPwd.setText("");
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //是否显示取消按钮
                if(TextUtils.isEmpty(edtNum.getText().toString().trim())){
                    iv_phone_del.setVisibility(View.GONE);
                }else{
                    iv_phone_del.setVisibility(View.VISIBLE);
                }
                //输入手机有效时验证账号是否是未激活状态
                if(isFast&&FormatCheckUtils.isMobileNum(edtNum.getText().toString())){
                    try {
                        LinkedHashMap<String, Object> ld = new LinkedHashMap<>();
                        ld.put("phone", edtNum.getText().toString());
                        String token = MD5Util.signMd5FinalBody(ld);
                        loginPresenter.getPhoneCanUse(context, edtNum.getText().toString(), token);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    btn_getsms.setEnabled(false);// 输入手机号后可发送
                }

            }
        });
        //EditText 密码
        edtPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AndroidUtils.processHint(edtPwd,iv_pwd_del,hasFocus);
            }

        });
        edtPwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //是否显示取消按钮
                if(TextUtils.isEmpty(edtPwd.getText().toString().trim())){
                    iv_pwd_del.setVisibility(View.GONE);
                }else if (isFast){
                    iv_pwd_del.setVisibility(View.VISIBLE);
                    iv_pwd_show.setVisibility(View.GONE);
                }else{
                    iv_pwd_del.setVisibility(View.VISIBLE);
                    iv_pwd_show.setVisibility(View.VISIBLE);
                }

                String edtContent=edtPwd.getText().toString().trim();
                // Login is enabled only when both trimmed fields are non-empty and the password or
                // code has at least 6 characters. For example, "12345" keeps the button disabled
                // and "123456" enables it.
                if(TextUtils.isEmpty(edtContent)||TextUtils.isEmpty(edtNum.getText().toString().trim())||edtContent.length()<6){
                    btnLogin.setEnabled(false);
                }else{
                    btnLogin.setEnabled(true);
                }

            }
        });

        // 获取并且显示用户名密码

        String userId = StoreUtils.getProperty(context, "userId");
        if (!TextUtils.isEmpty(userId)) {
            edtNum.setText(userId);
            // The account watcher has just made the clear icon visible, so it is hidden again
            // after pre-filling.
            iv_phone_del.setVisibility(View.GONE);
        }
        edtPwd.setText(StoreUtils.getProperty(context, "password"));
        // txv操作
        txvFBPwd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent();
                intent.putExtra("restType", "1");
                intent.setClass(context, PWDResetActivity.class);
                startActivity(intent);
            }
        });
        txvReg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(context, RegestSelTypeActivity.class);
                // Request 101. A RESULT_OK from registration makes onActivityResult finish this
                // screen.
                startActivityForResult(intent, 101);
            }
        });
        // btn操作
        btnLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String userNum = edtNum.getText().toString();
                String password = edtPwd.getText().toString();

                // The account is saved before any validation, so the next visit pre-fills it even
                // if this attempt fails.
                StoreUtils.setProperty(context, "userId", userNum);
                if (isFast) {
                    // 快速登录 手机号登录
                    phoneFast = userNum;
                    // An SMS code is accepted when FormatCheckUtils.isStuNumber passes or it has
                    // exactly 7 characters. The button is disabled until returnMsg(String) enables
                    // it again.
                    if (FormatCheckUtils.isStuNumber(password) || password.length() == 7) {
                        btnLogin.setEnabled(false);
                        loginFastForServiceTwo(password);
                    } else {
                        showToast(getResources().getString(R.string.format_error_otp));
                        edtPwd.requestFocus();
                    }
                } else {
                    // 密码登录
                    StoreUtils.setProperty(context, "password", password);
                    if (!FormatCheckUtils.isPassword(password)) {
                        showToast(getResources().getString(R.string.format_error_password));
                        edtPwd.requestFocus();
                    } else {
                        loginNormalForService(userNum, password);
                    }

                }

            }
        });

        // Both background images are decoded through ImageUtil.readBitMap instead of being set as
        // resources directly.
        iv_bg_mine1.setImageBitmap(ImageUtil.readBitMap(context, R.mipmap.bg_mine_1));
        iv_bg_mine2.setImageBitmap(ImageUtil.readBitMap(context, R.mipmap.bg_mine_2));
    }


    /**
     * 密码登录正常服务器验证
     */
    private void loginNormalForService(String account, String pass) {
        // Signs userName, pwd and type "1" in this order and passes the same values to the
        // presenter. If signing throws, the token stays empty and the request is still sent.
        HashMap<String, Object> map = new LinkedHashMap<>();
        map.put("userName", account);
        map.put("pwd", pass);
        map.put("type", "1");
        String token = "";
        try {
            token = MD5Util.signMd5FinalBody(map);
        } catch (Exception e) {
            e.printStackTrace();
        }

        loginPresenter.login(context, account, pass, "1", token);

    }

    /**
     * 请求快速登录的短信验证码
     */
    private void loginFastForServiceOne(String account) {
        // Asks for an SMS code with verType "2". The outcome arrives in returnMsg(String code,
        // String msg), which starts the countdown.
        HashMap<String, Object> map = new LinkedHashMap<>();
        map.put("phone", account);
        map.put("verType", "2");
        String token = "";
        try {
            token = MD5Util.signMd5FinalBody(map);
        } catch (Exception e) {
            e.printStackTrace();
        }

        loginPresenter.getPhoneCode(context, account, "2", token);
    }

    /**
     * 新用户登录服务器验证
     */
    private void loginFastForServiceTwo(String otp) {
        // Uses the phone captured in phoneFast when the button was pressed, not the current field
        // text, with type "6".
        HashMap<String, Object> map = new LinkedHashMap<>();
        map.put("userName", phoneFast);
        map.put("smsCode", otp);
        map.put("type", "6");
        String token = "";
        try {
            token = MD5Util.signMd5FinalBody(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loginPresenter.npLogin(context, phoneFast, otp, "6", token);
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (!autoLogin) StatService.onResume(this);
    }

    /**
     * Tap counter for the eye icon. An even value shows the password and an odd value hides it, so
     * the first tap (count 0) reveals it.
     */
    private int count = 0;//密码是否显示标志

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                // The button is disabled before the request, so repeated taps cannot send several
                // codes. returnMsg(String, String) enables it again.
                case R.id.btn_getsms:// 验证码
                    String phone = edtNum.getText().toString();
                    if (FormatCheckUtils.isMobileNum(phone)) {
                        btn_getsms.setEnabled(false);
                        loginFastForServiceOne(phone);
                    } else {
                        showToast(getResources().getString(R.string.format_error_number));
                        edtNum.requestFocus();
                    }
                    break;
                case R.id.iv_phone_del:
                    edtNum.setText("");
                    break;
                case R.id.iv_pwd_del:
                    edtPwd.setText("");
                    break;
                case R.id.iv_pwd_show:
                    if (count % 2 == 0) {
                        //显示密码
                        edtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        iv_pwd_show.setImageResource(R.mipmap.ic_login_eyeopen);

                    } else {
                        //隐藏密码
                        edtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        iv_pwd_show.setImageResource(R.mipmap.ic_login_eyeclose);
                    }
                    //光标移到末尾
                    edtPwd.setSelection(edtPwd.getText().length());
                    count++;
                    break;
                // Weibo goes through authorize, which registers this activity as the listener, so
                // its results land in onComplete, onError and onCancel below.
                case R.id.tencentWeibo:// 新浪微博*************************
                    authorize(new SinaWeibo());
                    break;
                case R.id.tvQq:// QQ登录***********************************************************
                    // QQ is handled only when the client is installed. removeAccount(true) drops
                    // any cached authorization before showUser asks for the user's info.
                    Platform qq = ShareSDK.getPlatform(QQ.NAME);
                    if (qq.isClientValid()) {
                        qq.removeAccount(true);
                        qq.setPlatformActionListener(new PlatformActionListener() {

                            @Override
                            public void onComplete(Platform platform, int action, final HashMap<String, Object> res) {
                                // Only the user-info action is handled here. Its fields must be
                                // set before login() is called, because handleMessage reads them
                                // from the activity.
                                if (action == Platform.ACTION_USER_INFOR) {
                                    UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, LoginActivity.this);
                                    useName = platform.getDb().getUserName();
                                    useId = platform.getDb().getUserId();
                                    unionid = platform.getDb().get("unionid");
                                    LogUtil.e("sdclsdckl", res.toString()+"===" +platform.getDb().get("unionid"));
                                    if ("m".equals(platform.getDb().getUserGender())) {
                                        useSex = 1;
                                    } else {
                                        useSex = 0;
                                    }
                                    useHeadPic = platform.getDb().getUserIcon();

                                    // If QQ gives no unionid, the presenter fetches it with the
                                    // access token. It comes back as returnMsg(-4, unionid), which
                                    // then calls login("QQ").
                                    if (unionid == null || unionid.equals("")) {
                                        loginPresenter.getUnionid(context,platform.getDb().getToken());
                                    } else {
                                        login("QQ","",null );
                                    }

                                    LogUtil.e("sdclsdckl------User Name ---------", useName);
                                    LogUtil.e("sdclsdckl------User ID ---------", useId);
                                    LogUtil.e("sdclsdckl------User Sex ---------", useSex + "");
                                    LogUtil.e("sdclsdckl------User Icon ---------", useHeadPic);
                                }
                                LogUtil.e("weixinpingtai", res.toString());
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {
                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                            }
                        });
                        qq.showUser(null);
                    } else {//********未安装QQ客户端
                        AbDialogUtil.addToastView(context, "你的手机还没有安装QQ，请安装QQ", Toast.LENGTH_LONG);
                    }
                    break;
                case R.id.wechat:// 微信账号登录**************

                    // Same flow as QQ, except the unionid is read from the result map instead of
                    // the platform database, and login is called directly with the platform name.
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    if (wechat.isClientValid()) {
                        wechat.removeAccount(true);
                        wechat.setPlatformActionListener(new PlatformActionListener() {

                            @Override
                            public void onComplete(Platform platform, int action, final HashMap<String, Object> res) {
                                if (action == Platform.ACTION_USER_INFOR) {
                                    UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, LoginActivity.this);
                                    LogUtil.e("sdclsdckl", res.toString()+"===" +res.get("unionid"));
                                    unionid = res.get("unionid").toString();
                                    useName = platform.getDb().getUserName();
                                    useId = platform.getDb().getUserId();
                                    if ("m".equals(platform.getDb().getUserGender())) {
                                        useSex = 1;
                                    } else {
                                        useSex = 0;
                                    }
                                    useHeadPic = platform.getDb().getUserIcon();
                                    login(platform.getName(), platform.getDb().getUserId(), res);

                                    LogUtil.e("sdclsdckl------User Name ---------", useName);
                                    LogUtil.e("sdclsdckl------User ID ---------", useId);
                                    LogUtil.e("sdclsdckl------User Sex ---------", useSex + "");
                                    LogUtil.e("sdclsdckl------User Icon ---------", useHeadPic);
                                }
                                LogUtil.e("weixinpingtai", res.toString());
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {
                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                            }
                        });
                        wechat.showUser(null);
                    } else {// 未安装微信客户端
                        AbDialogUtil.addToastView(context, "你的手机还没有安装微信，请安装微信", Toast.LENGTH_LONG);
                    }
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the platform still holds a valid authorization with a non-empty user id, login starts at
     * once. Otherwise this activity becomes the listener and showUser requests the user info.
     */
    private void authorize(Platform plat) {
        plat.removeAccount(true);

        if (plat.isAuthValid()) {
            String userId = plat.getDb().getUserId();
            if (!TextUtils.isEmpty(userId)) {
                UIHandler.sendEmptyMessage(MSG_USERID_FOUND, this);
                login(plat.getName(), userId, null);
                return;
            }
        }
        plat.setPlatformActionListener(this);
        plat.SSOSetting(true);
        plat.showUser(null);
    }

    /**
     * Weibo results. The platform user id is used as both openId and unionId. Login is started
     * only for the user-info action, although the fields are updated for any action.
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, this);
        }
        LogUtil.e("sdclsdckl", res.toString());
        useName = platform.getDb().getUserName();
        useId = platform.getDb().getUserId();
        unionid = useId;
        if ("f".equals(platform.getDb().getUserGender())) {
            useSex = 0;
        } else {
            useSex = 1;
        }
        useHeadPic = platform.getDb().getUserIcon();
        if (action == Platform.ACTION_USER_INFOR) {
            login(platform.getName(), platform.getDb().getUserId(), res);
        }


        LogUtil.e("sdclsdckl------User Name ---------", useName);
        LogUtil.e("sdclsdckl------User ID ---------", useId);
        LogUtil.e("sdclsdckl------User Sex ---------", useSex + "");
        LogUtil.e("sdclsdckl------User Icon ---------", useHeadPic);

    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        // onError and onCancel only post a toast message for the user-info action. Other actions
        // are ignored, apart from the printed stack trace here.
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, this);
        }
        t.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, this);
        }
    }

    /**
     * Only the platform name travels in the message. The identity itself is taken from the fields
     * set before this call, so those fields must be filled first.
     */
    private void login(String plat, String userId, HashMap<String, Object> userInfo) {
        Message msg = new Message();
        msg.what = MSG_LOGIN;
        msg.obj = plat;
        UIHandler.sendMessage(msg, this);
    }

    /**
     * Runs on the UI thread through UIHandler. Returning false means it does not mark the message
     * as handled.
     */
    @Override
    public boolean handleMessage(Message msg) {

        String text;
        switch (msg.what) {
            case MSG_USERID_FOUND: {
                showToast("用户信息已存在，正在跳转登录操作…");
            }
            break;
            case MSG_LOGIN: {
                text = getString(R.string.logining, msg.obj);
                showToast(text);

                // These names are matched against the value that platform.getName() or the literal
                // "QQ" placed in msg.obj.
                if (msg.obj.equals("SinaWeibo")) {
                    share = "102";
                }

                if (msg.obj.equals("QQ")) {
                    share = "101";
                }
                if (msg.obj.equals("Wechat")) {
                    share = "100";
                }

                // The map holds the same values, in the same order, as the tpCheckLogin arguments
                // below, so the token is computed over what is sent. Weibo (102) and WeChat (100)
                // send the head picture URL as is, while QQ URL-encodes it. The nickname is Base64
                // of the name's default-charset bytes.
                HashMap<String, Object> map = new LinkedHashMap<>();
                map.put("openId", useId);
                map.put("unionId", unionid);
                if (!TextUtils.isEmpty(useName)) {
                    map.put("nickName", Base64.encode(useName.getBytes()));
                }
                if ("102".equals(share)||"100".equals(share)) {
                    map.put("headPic", useHeadPic);
                } else {
                    map.put("headPic", URLEncoder.encode(useHeadPic));
                }
                map.put("sex", useSex);
                map.put("type", share);
                map.put("v", UApplications.versionName);
                String token = "";
                try {
                    token = MD5Util.signMd5FinalBody(map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // With an empty useName no request is made at all: the token above is built and
                // then dropped.
                if (!TextUtils.isEmpty(useName)) {
                    if ("102".equals(share)||"100".equals(share)){
                        loginPresenter.tpCheckLogin(context, useId, unionid, Base64.encode(useName.getBytes()), useHeadPic, useSex + "", share,UApplications.versionName, token);
                    }else {
                    loginPresenter.tpCheckLogin(context, useId, unionid, Base64.encode(useName.getBytes()), URLEncoder.encode(useHeadPic), useSex + "", share,UApplications.versionName, token);
                    }
                }
            }
            break;
            case MSG_AUTH_CANCEL: {
                // 取消授权
                showToast(getResources().getString(R.string.auth_cancel));
                System.out.println("-------MSG_AUTH_CANCEL--------");
            }
            break;
            case MSG_AUTH_ERROR: {
                // 授权失败
                showToast(getResources().getString(R.string.auth_error));
                System.out.println("-------MSG_AUTH_ERROR--------");
            }
            break;
            case MSG_AUTH_COMPLETE: {
                // 授权登录完成
                showToast(getResources().getString(R.string.auth_complete));
                System.out.println("--------MSG_AUTH_COMPLETE-------");
            }
            break;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown, so it does not keep updating the button after the screen is gone.
        if (otpCountDown != null) {
            otpCountDown.cancel();
        }
        super.onDestroy();
        // Swaps the layout for view_null after destruction has started.
        super.setContentView(R.layout.view_null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back follows the same routing as the top-left button, but does not clear memberId or
        // KEY_REG_NUMBER.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentItem == 66) {
                Intent intent = new Intent(context, MainUI.class);
                startActivity(intent);
            }
            finish();
            return true;
        } else return super.onKeyDown(keyCode, event);
    }


    private void isCeshi() {
        loginNormalForService("127152", "123456");
    }

    @Override
    public void showProgress() {
        showProgressDialog();

    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void returnMsg(String returnMsg) {
        // A plain error message enables the login button again and shows a single-button dialog.
        btnLogin.setEnabled(true);

        SingleDialogFragment.newInstance(returnMsg, "确定", "温馨提示", null).show(this);
    }

    @Override
    public void returnMsg(int type, String returnMsg) {
        // Every coded reply first disables the send-code button, and only type 201001 enables it
        // again. Type 201002 shows a dialog whose button opens registration. Type -201010 opens
        // phone binding with returnMsg as the third-party id. Type -4 carries the fetched QQ
        // unionid. Only the 201002 branch enables the login button again.
        btn_getsms.setEnabled(false);
        if (type == 201002) {
            SingleDialogFragment.newInstance(returnMsg, "确定", "温馨提示", new BaseDialog.OnSingleDialogClickListener() {
                @Override
                public void OnButtonClicked(BaseDialog dialog) {
                    Intent intent = new Intent(context, RegestSelTypeActivity.class);
                    startActivityForResult(intent, 101);
                }
            }).show(this);
            btnLogin.setEnabled(true);
        } else if (type == -201010) {
            Intent intent = new Intent(context, BoundPhoneActivity.class);
            intent.putExtra("thirdPartyId", "" + returnMsg);
            startActivityForResult(intent, 100);
        } else if (type == -4) {
            unionid = returnMsg;
            login("QQ","",null );
        }else if (type == 201001){
            btn_getsms.setEnabled(true);
        }

    }

    @Override
    public void returnDisposable(Disposable d) {
        // Stored in the base class's disposables, so the presenter's subscriptions are tied to
        // this activity.
        disposables.add(d);
    }

    @Override
    public void loginData(LoginBean model) {
        // A null model shows a network dialog and leaves the login button as it was.
        if (model == null) {
            SingleDialogFragment.newInstance("亲，网络有点问题哟！", "确定", "温馨提示", null).show(this);
        } else {
            respBean = model;
            handleNext();
        }
    }

    @Override
    public void returnMsg(String code, String msg) {
        btn_getsms.setEnabled(true);
        //请求验证码成功
        if ("0".equals(code)) {
            otpCountDown = new OTPCountDown(btn_getsms, context, 60000L, 1000L,0);
            otpCountDown.start();
            btn_getsms.setEnabled(false);
            showToast("验证码已发送");
        } else {
            //请求验证码失败
            SingleDialogFragment.newInstance(msg, "确定", "温馨提示", null).show(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After phone binding for a third-party account succeeds, the same signed tpCheckLogin
        // request as MSG_LOGIN is sent again from the stored fields.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            HashMap<String, Object> map = new LinkedHashMap<>();
            map.put("openId", useId);
            map.put("unionId", unionid);
            if (!TextUtils.isEmpty(useName)) {
                map.put("nickName", Base64.encode(useName.getBytes()));
            }
            if ("102".equals(share)||"100".equals(share)) {
                map.put("headPic", useHeadPic);
            } else {
                map.put("headPic", URLEncoder.encode(useHeadPic));
            }
            map.put("sex", useSex);
            map.put("type", share);
            map.put("v", UApplications.versionName);
            String token = "";
            try {
                token = MD5Util.signMd5FinalBody(map);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(useName)) {
                if ("102".equals(share)||"100".equals(share)){
                    loginPresenter.tpCheckLogin(context, useId, unionid, Base64.encode(useName.getBytes()), useHeadPic, useSex + "", share,UApplications.versionName, token);
                }else {
                    loginPresenter.tpCheckLogin(context, useId, unionid, Base64.encode(useName.getBytes()), URLEncoder.encode(useHeadPic), useSex + "", share,UApplications.versionName, token);
                }
            }
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            finish();
        }

    }


    /**
     * Created with no Looper argument, so it binds to the looper of the thread that builds the
     * activity. Any message it receives logs in to TIM with the hxName and hxPass saved by
     * handleNext.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            TIMUtils.loginQQim(hxName, hxPass);

        }
    };


    @Override
    public void handleNext() {

        // Only a response with a non-empty phone counts as a finished login. Otherwise the user is
        // sent to phone binding, along with the entered password and the member id.
        if (respBean.getPhone() != null && !respBean.getPhone().equals("")) {
            // 将信息保存到本地数据

            hxName = respBean.getHxUsername();
            hxPass = respBean.getUserSig();

            regNumber = "" + respBean.getMemberId();
            // The TIM login is queued only when a user signature is present, and it runs after
            // handleNext returns.
            if (!(hxPass == null || "".equals(hxPass))) {

                Message message = mHandler.obtainMessage();
                message.what = 1;
                message.sendToTarget();
            }

            // 登录成功将登录信息保存到自动登录表中
            if (!isFast){
                StoreUtils.setProperty(context, "pwd", edtPwd.getText().toString());
            }
            UApplications.memberId = "" + respBean.getMemberId();
            UApplications.sessionKey = respBean.getSessionkey();
            StoreUtils.setProperty(context, "KEY_REG_NUMBER", "" + respBean.getMemberId());
            StoreUtils.setProperty(context, "user", respBean.getNickName());
            StoreUtils.setProperty(context, "phone", respBean.getPhone());
            StoreUtils.setProperty(context, "tupianlujin", respBean.getHeadPicBig());
            StoreUtils.setProperty(context,
                    "isReadingGuide", respBean.getIsReadingGuide());
            StoreUtils.setProperty(context, "classCount", respBean.getClassCount());
            StoreUtils.setProperty(context, "type", "" + respBean.getMemberType());
            StoreUtils.setProperty(context, "email", respBean.getEmail());
            StoreUtils.setProperty(context, "userCount", respBean.getHxUsername());
            StoreUtils.setProperty(context, "userSin", respBean.getUserSig());

            StoreUtils.setProperty(context, "token", "" + respBean.getToken());
            StoreUtils.setProperty(context, "validity", "" + respBean.getValidity());
            StoreUtils.setProperty(context, "localtime", "" + System.currentTimeMillis());
            //登录完成,将显示自动选课的值设置为false
            StoreUtils.setIschecked(context, "rc_isshow_selclass_dialog", false);

            // Routing after login: 66 opens MainUI, 0 to 4 open MainUI with the same currentItem,
            // 55 returns RESULT_OK and finishes, and any other value only finishes. The first two
            // branches leave this activity open underneath.
            if (currentItem == 66) {

                Intent intent2 = new Intent(context, MainUI.class);
                startActivity(intent2);
            } else if (currentItem == 1 || currentItem == 2 || currentItem == 3 || currentItem == 4 || currentItem == 0) {
                Intent intent = new Intent(context, MainUI.class);
                intent.putExtra("currentItem", currentItem);
                startActivity(intent);
            } else if (currentItem == 55) {
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                finish();
            }

        } else {
            // 没有绑定手机号，跳转绑定
            startActivity(new Intent(context, BoundPhoneActivity.class)
                    .putExtra("pwd", edtPwd.getText().toString())
                    .putExtra("regNumber", respBean.getMemberId())
                    .putExtra("isCC", true));
        }
    }

}
