/*
 * Registers a new account by phone, or signs in through QQ, WeChat or Weibo, and then opens
 * MainUI. The phone path runs in a fixed order: the user taps an identity icon (which sets
 * sfType), requests a verification code, then submits the form to the register endpoint. Each
 * server call puts its parameters in a HashMap, AES-encrypts them, signs the result with MD5, and
 * sends a GET with xUtils. Third-party sign-in stores the profile in the use* fields and unionid,
 * then posts MSG_LOGIN through UIHandler, and handleMessage checks that identity with the server.
 * After a successful login the IM credentials go into hxName and hxPass, and a message on mHandler
 * runs loginHuanXin.
 */
package com.zalletra.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.baidu.mobstat.StatService;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.mob.tools.utils.UIHandler;
import com.zalletra.beanNew.ResponseGetVidBean;
import com.zalletra.beanNew.ResponseRegBean;
import com.zalletra.beanNew.ResponseThirdBean;
import com.zalletra.beanNew.ResponseThirdBindBean;
import com.zalletra.controller.UApplications;
import com.zalletra.interfaces.IRegNext;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.AndroidUtils;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.FormatCheckUtils;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.OTPCountDown;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.PrototypeImageView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import com.zalletra.main.loginAndRegset.LoginActivity;

/**
 * Serves as its own ShareSDK listener for Weibo and as the UIHandler callback, so every MSG_* code
 * posted with this activity ends up in handleMessage on the UI thread.
 */
public class ParentRegActivity extends Activity implements IRegNext, OnClickListener, Handler.Callback, PlatformActionListener {

    /**
     * Set to this in onCreate, so the async callbacks can use it for toasts, preferences and
     * intents.
     */
    private Context mContext;
    // 返回
    private TextView tv_back;
    //手机登录
    private Button _btn_parentreg;

    /**
     * Message codes read by handleMessage: 1 shows a toast, 2 runs the third-party server check,
     * and 3 to 5 show auth result toasts.
     */
    private static final int MSG_USERID_FOUND = 1;
    private static final int MSG_LOGIN = 2;
    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR = 4;
    private static final int MSG_AUTH_COMPLETE = 5;

    /** 等待框 */
    private DialogProgressHelper dialogProgressHelper;
    private EditText edtMobile;
    private EditText edtPwd1, edtPwd2;
    private EditText edtOtp;
    private Button btnOtp;
    private CheckBox chbAgree;
    private TextView txvRegProto;
    private Button btnReg;

    /**
     * Holds the raw text of the last verification-code response, stored before it is parsed into
     * responseGetVidBean.
     */
    private String getVidResponse;
    private ResponseGetVidBean responseGetVidBean;
    /**
     * Filled by the register callback and read later by handleRegNext(String), including from its
     * background thread, so it must be set before that method runs.
     */
    private ResponseRegBean responseRegBean;

    private LinearLayout layout_ly;
    private PrototypeImageView img_head1;
    private PrototypeImageView img_head2;
    private PrototypeImageView img_head3;
    // 标题
    private TextView txvTitle, txvTitleLogin;
    private ImageButton imgBtnTitleBack;
    //显示 密码
    private ImageView enterpassword_imageview;
    private RelativeLayout enterpassword_rl;
    // 服务器返回的串
    private String result = null;
    /**
     * Comes from the "userName" intent extra and is never null after onCreate; when it is
     * non-empty, a successful registration goes straight to MainUI with this number.
     */
    private String regNumber = "";
    // 验证码计时器
    private OTPCountDown otpCountDown;

    /**
     * Chosen identity: -1 means none selected, and the register button refuses to submit until an
     * icon sets it to 0, 1 or 2.
     */
    private int sfType = -1;
    private String userMobile;
    private String pwd1;
    /**
     * Counts taps on the password eye; even means the next tap shows the text, odd means it hides
     * it again.
     */
    private int count = 0;
    /**
     * Gate the three identity icons; each starts true, and its click only takes effect while its
     * flag is true.
     */
    private Boolean code = true;
    private Boolean code1 = true;
    private Boolean code2 = true;
    // 第三方平台标识 0,qq,1微信,2微博
    private String share;
    private String useName = null;//第三方平台返回名字

    private String useId = null;//第三方平台返回用户id
    private int useSex = 0;//第三方平台返回性别
    private String useHeadPic = null;//第三方平台返回头像地址
    /**
     * Set to "" by QQ and Weibo before profile capture, then filled by getUnionid for QQ or from
     * the user-info map for WeChat.
     */
    private String unionid = null;//第三方平台返回unionid


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Tablets get their own layout; both layouts must contain every view id looked up below,
        // or findViewById returns null and the setup crashes.
        if (Utils.isPad(mContext)){
            setContentView(R.layout.activity_parent_reg_pad);
        }else {
            setContentView(R.layout.activity_parent_reg);
        }
        regNumber = getIntent().getStringExtra("userName");
        // Turns a missing extra into "", so the later !"".equals(regNumber) test only has to
        // handle one empty value.
        if (null == regNumber || "".equals(regNumber)) {
            regNumber = "";
        }
        // The password toggle set up inside findView uses enterpassword_imageview, which is only
        // assigned a few lines below; this works because the toggle runs on a later tap, after
        // onCreate has finished.
        findView();
        tv_back = (TextView) findViewById(R.id.tv_back);
        tv_back.setOnClickListener(this);
        _btn_parentreg = (Button) findViewById(R.id._btn_parentreg);
        _btn_parentreg.setOnClickListener(this);
        enterpassword_imageview= (ImageView) findViewById(R.id.enterpassword_imageview);
    }

    private void findView() {
        layout_ly = (LinearLayout) findViewById(R.id.layout_ly);
        img_head1 = (PrototypeImageView) findViewById(R.id.img_head1);
        img_head1.setOnClickListener(this);
        img_head2 = (PrototypeImageView) findViewById(R.id.img_head2);
        img_head2.setOnClickListener(this);
        img_head3 = (PrototypeImageView) findViewById(R.id.img_head3);
        img_head3.setOnClickListener(this);

        //QQ登录
        RelativeLayout tvQq = (RelativeLayout) findViewById(R.id.tvQq);
        tvQq.setOnClickListener(this);
        //微信登录
        RelativeLayout wechat = (RelativeLayout) findViewById(R.id.wechat);
        wechat.setOnClickListener(this);
        //微博登录
        RelativeLayout tencentWeibo = (RelativeLayout) findViewById(R.id.tencentWeibo);
        tencentWeibo.setOnClickListener(this);

        edtMobile = (EditText) findViewById(R.id._edt_parentreg_mobile);
        edtMobile.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AndroidUtils.processHint(edtMobile, hasFocus);
            }


        });

        edtPwd1 = (EditText) findViewById(R.id._edt_parentreg_pwd1);
        edtPwd1.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AndroidUtils.processHint(edtPwd1, hasFocus);
            }
        });
        enterpassword_rl= (RelativeLayout) findViewById(R.id.enterpassword_rl);
        enterpassword_rl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With count 0 the field becomes plain text and shows the open-eye icon; with
                // count 1 it goes back to password input; then the cycle repeats.
                if (count%2==0){
                    edtPwd1.setInputType(InputType.TYPE_CLASS_TEXT);
                    enterpassword_imageview.setImageResource(R.drawable.icon_zhuce_password_see);
                }else {
                    edtPwd1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    enterpassword_imageview.setImageResource(R.drawable.icon_zhuce_password);
                }
                count++;
            }
        });

        edtOtp = (EditText) findViewById(R.id._edt_parentreg_otp);
        edtOtp.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                AndroidUtils.processHint(edtOtp, hasFocus);

            }
        });

        btnOtp = (Button) findViewById(R.id._btn_parentreg_otp);
        btnOtp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty number shows "cannot be empty"; a non-empty but badly formed number
                // falls through to the format error in the last else.
                if (TextUtils.isEmpty(edtMobile.getText().toString())) {
                    edtMobile.setError("手机号不能为空");
                    edtMobile.requestFocus();
                } else if (FormatCheckUtils.isMobileNum(edtMobile.getText().toString())) {
                    HashMap<String, String> map = new HashMap<String, String>();// 请求的参数
                    map.put("phone", edtMobile.getText().toString());// 手机号
                    map.put("type", "reg");// 类型

                    // 加密字符串
                    String params = AESOperator.getInstance().enc(map);
                    // 加密加盐sign
                    String sign = MD5Util.MD5Encode(params + "zalletra.com/1029", "UTF-8");
                    // 请求的URL
                    String URL = ServiceUtilsNew.SERVICE_ADDR + "v1/app/getValidate.mo" + "?params=" + params + "&sign=" + sign;
                    // 发送不可点击
                    btnOtp.setEnabled(false);
                    // 网路操作
                    HttpUtils httpUtils = new HttpUtils();
                    httpUtils.send(HttpMethod.GET, URL, new RequestCallBack<String>() {
                        @Override
                        public void onFailure(HttpException e, String s) {
                            AndroidUtils.showToast(mContext,"系统错误");
                            btnOtp.setEnabled(true);
                        }

                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            getVidResponse = responseInfo.result;
                            // An empty body, or JSON that cannot be parsed into a bean, re-enables
                            // the button with no message, so the user can simply try again.
                            if (!getVidResponse.equals("")) {
                                responseGetVidBean = StringUtils.JSON2Object(getVidResponse, ResponseGetVidBean.class);
                                if (getVidResponse.equals("") || responseGetVidBean == null) {
                                    btnOtp.setEnabled(true);
                                } else {
                                    if (responseGetVidBean.getReturnCode().equalsIgnoreCase("0")) {
                                        // Counts down 60 000 ms in steps of 1 000 ms on btnOtp, so
                                        // the button stays locked for about sixty one-second
                                        // ticks.
                                        otpCountDown = new OTPCountDown(btnOtp, mContext, 60 * 1000, 1000, 0);
                                        otpCountDown.start();
                                        btnOtp.setEnabled(false);
                                    } else {
                                        // 服务器返回的错误信息
                                        AndroidUtils.showToast(mContext, responseGetVidBean.getReturnMsg());
                                        btnOtp.setEnabled(true);
                                    }
                                }
                            } else {
                                btnOtp.setEnabled(true);
                            }
                        }
                    });
                } else {
                    edtMobile.setError(getResources().getString(R.string.format_error_mobile));
                    edtMobile.requestFocus();
                }
            }
        });

        chbAgree = (CheckBox) findViewById(R.id._chb_parentreg_agree);

        txvRegProto = (TextView) findViewById(R.id._txv_parreg_proto);
        txvRegProto.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                intent.setClass(ParentRegActivity.this, RegProtoActivity.class);
                startActivity(intent);
            }
        });
        btnReg = (Button) findViewById(R.id._btn_parentreg_reg);
        btnReg.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // 获取各控件的数值
                userMobile = edtMobile.getText().toString();
                pwd1 = edtPwd1.getText().toString();
                String otp = edtOtp.getText().toString();

                // Checks run in this order and only the first failure is reported: identity,
                // mobile format, password format, code, agreement box.
                if (sfType == -1) {
                    AndroidUtils.showToast(mContext, getResources().getString(R.string.format_select_shenfen));
                }  else if (!FormatCheckUtils.isMobileNum(userMobile)) {
                    edtMobile.setError(getResources().getString(R.string.format_error_mobile));
                    edtMobile.requestFocus();

                } else if (!FormatCheckUtils.isPassword(pwd1)) {
                    edtPwd1.setError(getResources().getString(R.string.format_error_password));
                    edtPwd1.requestFocus();

                } else if (!(FormatCheckUtils.isStuNumber(otp) || otp.length() == 6)) {
                    edtOtp.setError(getResources().getString(R.string.format_error_otp));
                    edtOtp.requestFocus();

                } else if (!chbAgree.isChecked()) {
                    AndroidUtils.showToast(mContext, getResources().getString(R.string.format_error_agree_protocol));
                } else {
                    // 请求的参数
                    HashMap<String, String> map = new HashMap<String, String>();

                    map.put("phone", userMobile);// 用户名 用于登陆
                    map.put("pwd", pwd1);// 密码
                    // sfType goes out as text, so an identity of 2 is sent as "2".
                    map.put("memberType", "" + sfType);  // 注册身份:学生:0，老师:1，家长:2
                    map.put("key", otp);// OTP
                    map.put("v", UApplications.versionName);// 版本号
                    // 请求的加密串
                    String params = AESOperator.getInstance().enc(map);
                    // 加盐得到的sign
                    String sign = MD5Util.MD5Encode(params + "zalletra.com/1029", "UTF-8");
                    // 请求的完整url
                    final String URL = ServiceUtilsNew.SERVICE_ADDR + "v3/app/register.mo" + "?params=" + params + "&sign=" + sign;

                    // 显示等待框
                    dialogProgressHelper = AbDialogUtil.showProcessDialog(mContext, null);

                    // xutils
                    HttpUtils httpUtils = new HttpUtils();
                    httpUtils.send(HttpMethod.GET, URL, new RequestCallBack<String>() {

                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            result = responseInfo.result;
                            // 关闭等待框
                            AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                            // An empty body, or one that cannot be parsed into a bean, closes the
                            // dialog and does nothing else, so the user sees no message.
                            if (!"".equals(result)) {
                                // 转换json响应Bean
                                responseRegBean = StringUtils.JSON2Object(result, ResponseRegBean.class);

                                if (responseRegBean != null)// 请求结果不为空
                                {
                                    // When onCreate received a non-empty userName, success goes to
                                    // MainUI with that number, and this activity stays open.
                                    if (!"".equals(regNumber) && "0".equals(responseRegBean.getReturnCode())) {
                                        Intent intent = new Intent();
                                        intent.setClass(mContext, MainUI.class);
                                        StoreUtils.setIschecked(mContext, "isHuanXin", true);
                                        intent.putExtra("KEY_SERV_BACK_NUMBER", regNumber);
                                        StoreUtils.setProperty(mContext, "KEY_SERV_BACK_NUMBER", regNumber);
                                        StoreUtils.setProperty(mContext, "KEY_REG_NUMBER", regNumber);
                                        startActivity(intent);
                                    } else if ("0".equals(responseRegBean.getReturnCode())) {
                                        LogUtil.e("dddd", "nimei1");
                                        handleRegNext("" + responseRegBean.getData().getMemberInfo().getMemberId());
                                    } else {
                                        LogUtil.e("dddd222", "nimei2");
                                        // Any non-zero returnCode shows the server's message; the
                                        // form keeps its values so the user can fix them and
                                        // resubmit.
                                        Toast.makeText(mContext, responseRegBean.getReturnMsg() + "", Toast.LENGTH_SHORT).show();//提示
                                    }
                                }

                            }
                        }

                        @Override
                        public void onFailure(HttpException e, String s) {
                            AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                            Toast.makeText(mContext, "系统错误", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });

    }

    /*
     * 保存身份信息并跳转主界面
     */
    @Override
    public void handleRegNext(String regStatus, String regId) {

        // Puts both values in the intent and in preferences under the same keys, then closes this
        // screen so Back does not return to the form.
        Intent intent = new Intent();
        intent.setClass(mContext, MainUI.class);
        intent.putExtra("KEY_PERSON_STATUS", regStatus);
        intent.putExtra("KEY_SERV_BACK_NUMBER", regId);
        StoreUtils.setProperty(mContext, "KEY_REG_NUMBER", regStatus);
        StoreUtils.setProperty(mContext, "KEY_SERV_BACK_NUMBER", regId);
        startActivity(intent);
        finish();
    }

    /**
     * Shared with loginHuanXin through mHandler: whoever posts message 1 must set these first,
     * because loginHuanXin reads them when the message arrives.
     */
    String hxName = null;
    String hxPass = null;
    String memberId = null;
    @Override
    public void handleRegNext(String regId) {


        // Reads everything from responseRegBean rather than from regId, so the register response
        // must already be stored in that field.
        memberId=responseRegBean.getData().getMemberInfo().getMemberId();
        hxName=responseRegBean.getData().getMemberInfo().getImUser();
        hxPass=responseRegBean.getData().getMemberInfo().getImPwd();


        // The IM login is queued only when the server sent a non-empty IM password; the queued
        // message runs after this method returns, which is after finish() has been called.
        if (!"".equals(hxPass)) {
            Message message = mHandler.obtainMessage();
            message.what = 1;
            message.sendToTarget();
            StoreUtils.setIschecked(mContext, "isHuanXin", false);
        }

        Intent intent = new Intent();
        intent.setClass(mContext, MainUI.class);
        intent.putExtra("KEY_SERV_BACK_NUMBER", regId);
        startActivity(intent);


        // Stores the password typed on this screen along with the session fields from the
        // response, so later screens can read the logged-in user from preferences.
        StoreUtils.setProperty(mContext, "pwd",pwd1);
        StoreUtils.setProperty(mContext, "KEY_REG_NUMBER",  responseRegBean.getData().getMemberInfo().getMemberId());
        StoreUtils.setProperty(mContext, "user", responseRegBean.getData().getMemberInfo().getNickName());//用户name
        StoreUtils.setProperty(mContext, "phone", responseRegBean.getData().getMemberInfo().getPhone());//手机号
        StoreUtils.setProperty(mContext, "moocClassId", responseRegBean.getData().getMemberInfo().getClassId());//用户班级ID
        StoreUtils.setProperty(mContext, "className", responseRegBean.getData().getMemberInfo().getClassName());//用户班级名称
        StoreUtils.setProperty(mContext, "tupianlujin", responseRegBean.getData().getMemberInfo().getHeadPicBig());//用户头像路径
        StoreUtils.setProperty(mContext, "token", responseRegBean.getData().getToken() + "");//令牌
        StoreUtils.setProperty(mContext, "validity", responseRegBean.getData().getValidity() + "");//有效期
        StoreUtils.setProperty(mContext, "isReadingGuide", responseRegBean.getData().getMemberInfo().getIsReadingGuide()); //用户是否是第一次登录
        StoreUtils.setProperty(mContext, "classCount", responseRegBean.getData().getMemberInfo().getClassCount()); //是否存在班级
        StoreUtils.setProperty(mContext, "supervisor", responseRegBean.getData().getMemberInfo().getSupervisor());

        // The rest of the profile is written on a low-priority thread, so MainUI may start before
        // these keys are saved.
        new Thread() {
            @Override
            public void run() {
                super.run();
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);// 设置线程优先级

                StoreUtils.setProperty(mContext,"hxacount",responseRegBean.getData().getMemberInfo().getImUser());
                StoreUtils.setProperty(mContext, "hxPwd",responseRegBean.getData().getMemberInfo().getImPwd());
                StoreUtils.setProperty(mContext, "type", "" + responseRegBean.getData().getMemberInfo().getMemberType());
                StoreUtils.setProperty(mContext,"tpWbStatus", responseRegBean.getData().getMemberInfo().getTpWbStatus());
                StoreUtils.setProperty(mContext, "tpWxStatus", responseRegBean.getData().getMemberInfo().getTpWxStatus());
                StoreUtils.setProperty(mContext, "tpQQStatus", responseRegBean.getData().getMemberInfo().getTpQQStatus());
                StoreUtils.setProperty(mContext, "powerLevel",responseRegBean.getData().getMemberInfo().getPowerLevel()); //等级
                StoreUtils.setProperty(mContext, "powerValue",responseRegBean.getData().getMemberInfo().getPowerValue()); //经验值
                StoreUtils.setProperty(mContext, "schoolName", responseRegBean.getData().getMemberInfo().getSchoolName());// 学校
                StoreUtils.setProperty(mContext, "tpWbStatus1",responseRegBean.getData().getMemberInfo().getTpWbName());
                StoreUtils.setProperty(mContext, "tpWxStatus1",responseRegBean.getData().getMemberInfo().getTpWxName());
                StoreUtils.setProperty(mContext, "tpQQStatus1",responseRegBean.getData().getMemberInfo().getTpQQName());
                StoreUtils.setProperty(mContext, "email", responseRegBean.getData().getMemberInfo().getEmail());// email
                StoreUtils.setProperty(mContext, "localtime", "" + System.currentTimeMillis());
            }
        }.start();


        finish();
    }

    public void loginHuanXin(String hxName, String hxPass) {
        // Attempts the IM login only when the network is reachable; without a connection nothing
        // happens and no message is shown.
        boolean isNewDay = EaseCommonUtils.isNetWorkConnected(this);
        if (isNewDay) {
            EMClient.getInstance().login(hxName, hxPass, new EMCallBack() {
                @Override
                public void onSuccess() {
                    Log.e("wei", "环信登录成功");

                    //獲取群聊列表 并 加载到内存中
                    try {
                        // Loads groups and conversations into memory right after login; if either
                        // throws, the session is logged out on the UI thread, a failure toast is
                        // shown, and the method returns before the nickname update and the success
                        // callback.
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // 登陆失敗
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                EMClient.getInstance().logout(true, null);
                                Toast.makeText(ParentRegActivity.this, R.string.login_failure_failed, Toast.LENGTH_LONG).show();
                            }
                        });
                        return;
                    }
                    //更新当前用户昵称
                    try { // the served SDK (3.9.2) declares HyphenateException here
                    // Sets the IM nickname to an empty string; a false result is only logged and
                    // does not stop the success callback below.
                    boolean updatenick = EMClient.getInstance().updateCurrentUserNick("".trim());
                    if (!updatenick) {
                        Log.e("wei", "update current user nick fail");
                    }
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                    // Runs only after login and loading have succeeded, and uses the memberId
                    // field set by whichever path queued the login.
                    Utils.hxLoginSuccessCallBack(memberId);
                }

                // IM login errors are ignored here, so a failed login leaves no visible trace on
                // this screen.
                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        }

    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }



    /**
     * Created while the activity is being built on the UI thread, so it runs on the main looper;
     * only what == 1 does anything, and it calls loginHuanXin with the current field values.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    loginHuanXin(hxName, hxPass);
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates btnOtp after the activity has been
        // destroyed.
        if (otpCountDown != null) {
            otpCountDown.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the Weibo case uses this variable; QQ and WeChat use local platforms with their own
        // anonymous listeners.
        Platform plat = null;
        switch (v.getId()) {
            case R.id.tvQq:
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                // Clears any cached authorization so each tap asks the user to authorize again
                // instead of reusing an old session.
                qq.removeAccount(true);// 登录时清除缓存。  
                qq.setPlatformActionListener(new PlatformActionListener() {


                    @Override
                    public void onCancel(Platform platform, int i) {

                    }

                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> res) {
                        // Only the user-info action is handled; other actions, errors and cancels
                        // for QQ do nothing apart from the log line below.
                        if (i == Platform.ACTION_USER_INFOR) {
                            UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, ParentRegActivity.this);
                            unionid = "";
                            useName = platform.getDb().getUserName();
                            useId = platform.getDb().getUserId();
                            LogUtil.e("sdclsdckl", res.toString() + "");

                            // QQ gender "m" maps to 1, and anything else, including a missing
                            // value, maps to 0.
                            if ("m".equals(platform.getDb().getUserGender())) {
                                useSex = 1;
                            } else {
                                useSex = 0;
                            }
                            useHeadPic = platform.getDb().getUserIcon();
                            // 执行unionid获取
                            getUnionid(platform.getDb().getToken());
                            LogUtil.e("sdclsdckl" + "------User Name ---------", useName);
                            LogUtil.e("sdclsdckl" + "------User ID ---------", useId);
                            LogUtil.e("sdclsdckl" + "------User Sex ---------", useSex + "");
                            LogUtil.e("sdclsdckl" + "------User Icon ---------", useHeadPic);

                        }
                        LogUtil.e("weixinpingtai", res.toString() + "");
                    }


                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }
                });
                qq.showUser(null);
                break;
            //微信授权登录
            case R.id.wechat:

                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.removeAccount(true);// 登录时清除缓存。  
                wechat.setPlatformActionListener(new PlatformActionListener() {


                    @Override
                    public void onCancel(Platform platform, int i) {

                    }

                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> res) {
                        if (i == Platform.ACTION_USER_INFOR) {
                            UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, ParentRegActivity.this);
                            // WeChat returns unionid in the user-info map itself, so no extra
                            // request is needed, and login follows at once with the platform name.
                            unionid = res.get("unionid").toString();
                            LogUtil.e("sdclsdckl", res.toString() + "");
                            useName = platform.getDb().getUserName();
                            useId = platform.getDb().getUserId();
                            if ("m".equals(platform.getDb().getUserGender())) {
                                useSex = 1;
                            } else {
                                useSex = 0;
                            }
                            useHeadPic = platform.getDb().getUserIcon();
                            // The name passed on must be exactly "Wechat", or handleMessage will
                            // not set share to "1".
                            login(platform.getName(), platform.getDb().getUserId(), res);
                            LogUtil.e("sdclsdckl" + "------User Name ---------", useName);
                            LogUtil.e("sdclsdckl" + "------User ID ---------", useId);
                            LogUtil.e("sdclsdckl" + "------User Sex ---------", useSex + "");
                            LogUtil.e("sdclsdckl" + "------User Icon ---------", useHeadPic);


                        }
                        LogUtil.e("weixinpingtai", res.toString() + "");
                    }


                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }
                });
                wechat.showUser(null);
                break;
            case R.id.tencentWeibo:
                // Weibo goes through authorize with this activity as listener, so its result comes
                // to the activity's own onComplete, onError and onCancel.
                plat = new SinaWeibo();
                authorize(plat);
                break;
            case R.id.tv_back:
                finish();
                break;

            // Each identity icon highlights itself, resets the other two, and sets sfType:
            // img_head1 gives 0, img_head3 gives 1 and img_head2 gives 2, matching the mapping
            // noted on the register request.
            case R.id.img_head1:
                if (code) {
                    img_head1.setImageResource(R.drawable.shenfen_student_zhuce_highlight);
                    img_head2.setImageResource(R.drawable.shenfen_partent_zhuce);
                    img_head3.setImageResource(R.drawable.shenfen_teacher_zhuce);
                    sfType = 0;
                }
                break;
            case R.id.img_head2:
                if (code1) {
                    img_head2.setImageResource(R.drawable.shenfen_partent_zhuce_highlight);
                    img_head1.setImageResource(R.drawable.shenfen_student_zhuce);
                    img_head3.setImageResource(R.drawable.shenfen_teacher_zhuce);
                    sfType = 2;
                }
                break;
            case R.id.img_head3:
                if (code2) {
                    img_head3.setImageResource(R.drawable.shenfen_teacher_zhuce_highlight);
                    img_head2.setImageResource(R.drawable.shenfen_partent_zhuce);
                    img_head1.setImageResource(R.drawable.shenfen_student_zhuce);
                    sfType = 1;
                }
                break;

            case R.id._btn_parentreg://手机登录
                Intent intent = new Intent(ParentRegActivity.this, LoginActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    private void getUnionid(String token) {
        // Asks the QQ graph service for the identity behind the access token, with unionid=1 so
        // the reply includes the unionid.
        String url = "https://graph.qq.com/oauth2.0/me?access_token=" + token + "&unionid=1";
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.send(HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // The reply is wrapped as a script call; for example callback(
                    // {"openid":"a","unionid":"b"} ); becomes {"openid":"a","unionid":"b"} once
                    // the wrapper is removed, and that parses to unionid "b". A reply without the
                    // wrapper leaves unionid as it was.
                    if (responseInfo.result.contains("callback(") && responseInfo.result.contains(");")) {
                        String str = responseInfo.result.replace("callback(", "").replace(");", "");
                        JSONObject object = new JSONObject(str);
                        unionid = object.optString("unionid", "");
                        LogUtil.e("dddddd", "" + unionid);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    unionid = "";
                }
                // Called after both parsing and JSON failure, so the server check always starts,
                // with unionid possibly "".
                login("QQ", "", null);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                LogUtil.e("dddddd", e.toString());
                unionid = "";
                // Network failure also goes on to the server check, with an empty unionid instead
                // of stopping the login.
                login("QQ", "", null);
            }
        });

    }

    private void login(String plat, String userId, HashMap<String, Object> userInfo) {
        // Sends the platform name as msg.obj through UIHandler with this activity as callback, so
        // the server check runs in handleMessage on the UI thread.
        Message msg = new Message();
        msg.what = MSG_LOGIN;
        msg.obj = plat;
        UIHandler.sendMessage(msg, this);
    }

    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_USERID_FOUND: {
                Toast.makeText(this, "用户信息已存在，正在跳转登录操作…", Toast.LENGTH_SHORT).show();
            }
            break;
            case MSG_LOGIN: {
                // The toast text puts the platform name into the logining string resource.
                String text = getString(R.string.logining, msg.obj);
                Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
                // Maps the platform name to the spare code: "QQ" gives "0", "Wechat" gives "1" and
                // "SinaWeibo" gives "2".
                if (msg.obj.equals("SinaWeibo")) {
                    share = "2";
                }
                if (msg.obj.equals("QQ")) {
                    share = "0";
                }
                if (msg.obj.equals("Wechat")) {
                    share = "1";
                }


                //第三方登录校验
                HashMap<String, String> map = new HashMap<String, String>();// 请求的参数
                // Sends whatever the platform callback last stored in the use* fields and unionid,
                // so those must be set before MSG_LOGIN is posted.
                map.put("openId", useId);// 授权成功后的用户id
                map.put("nickName", useName);// 第三方授权的用户名
                map.put("sex", "" + useSex);// 第三方授权的用户性别
                map.put("spare", share);//  0,qq,1微信,2微博
                map.put("headPic", useHeadPic);// 第三方授权的头像地址
                map.put("unionId", unionid);// 第三方授权的unionid
                // 加密字符串
                String params = AESOperator.getInstance().enc(map);
                // 加密加盐sign
                String sign = MD5Util.MD5Encode(params + "zalletra.com/1029", "UTF-8");
                // 请求的URL
                String URL = ServiceUtilsNew.SERVICE_ADDR + "v3/app/tp/TPCheckLogin.mo" + "?params=" + params + "&sign=" + sign;

                // 网路操作
                HttpUtils httpUtils = new HttpUtils();
                httpUtils.send(HttpMethod.GET, URL, new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException e, String s) {
                        Toast.makeText(ParentRegActivity.this, "网络异常", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        result = responseInfo.result;

                        // Only this exact body or an empty body is treated as a network error; any
                        // other text goes to JSON parsing.
                        if (result.equals("{\"error\":1}")) {
                            Toast.makeText(ParentRegActivity.this, "网络异常", Toast.LENGTH_LONG).show();
                        } else if (result.equals("")) {
                            Toast.makeText(ParentRegActivity.this, "网络异常", Toast.LENGTH_LONG).show();
                        } else {
                            JSONObject jsonObject = null;
                            try {
                                // 转换json响应Bean
                                jsonObject = new JSONObject(result);
                                // returncode
                                String returncode = jsonObject.optString("returnCode", null);
                                String returnMsg = jsonObject.optString("returnMsg", null);
                                // "25" means the third-party identity has no account yet: the
                                // returned tpId is saved and PerfectActivity01 opens with the
                                // nickname, avatar, tpId and spare code so the profile can be
                                // completed.
                                if (returncode.equals("25")) {

                                    ResponseThirdBean responseThirdBean = JsonUtil.parseJsonToBean(result, ResponseThirdBean.class);


                                    StoreUtils.setProperty(mContext, "thirdPartyId", responseThirdBean.getData().getTpId());
                                    Intent intent = new Intent(ParentRegActivity.this, PerfectActivity01.class);
                                    intent.putExtra("userNick", useName);//第三方呢称值
                                    intent.putExtra("useHeadPic", useHeadPic);//第三方头像值
                                    intent.putExtra("thirdPartyId", responseThirdBean.getData().getTpId() + "");
                                    intent.putExtra("spare", share);
                                    startActivity(intent);
                                    finish();
                                } else if (returncode.equals("0")) {
                                    ResponseThirdBindBean responseThirdBindBean = JsonUtil.parseJsonToBean(result, ResponseThirdBindBean.class);


                                    StoreUtils.setProperty(mContext, "pwd", "");
                                    StoreUtils.setProperty(mContext, "KEY_REG_NUMBER", responseThirdBindBean.getData().getMemberInfo().getMemberId());
                                    StoreUtils.setProperty(mContext, "user", responseThirdBindBean.getData().getMemberInfo().getNickName());//用户name
                                    StoreUtils.setProperty(mContext, "phone", responseThirdBindBean.getData().getMemberInfo().getPhone());//手机号
                                    StoreUtils.setProperty(mContext, "moocClassId", responseThirdBindBean.getData().getMemberInfo().getClassId());//用户班级ID
                                    StoreUtils.setProperty(mContext, "className", responseThirdBindBean.getData().getMemberInfo().getClassName());//用户班级名称
                                    StoreUtils.setProperty(mContext,"hxacount",responseThirdBindBean.getData().getMemberInfo().getImUser());
                                    StoreUtils.setProperty(mContext, "hxPwd",responseThirdBindBean.getData().getMemberInfo().getImPwd());
                                    StoreUtils.setProperty(mContext, "tupianlujin", responseThirdBindBean.getData().getMemberInfo().getHeadPicBig());//用户头像路径
                                    StoreUtils.setProperty(mContext, "type", "" + responseThirdBindBean.getData().getMemberInfo().getMemberType());
                                    StoreUtils.setProperty(mContext, "token", responseThirdBindBean.getData().getToken() + "");
                                    StoreUtils.setProperty(mContext, "validity", responseThirdBindBean.getData().getValidity() + "");
                                    StoreUtils.setProperty(mContext, "isReadingGuide", responseThirdBindBean.getData().getMemberInfo().getIsReadingGuide());

                                    StoreUtils.setProperty(ParentRegActivity.this,"tpWbStatus", responseThirdBindBean.getData().getMemberInfo().getTpWbStatus());
                                    StoreUtils.setProperty(ParentRegActivity.this, "tpWxStatus", responseThirdBindBean.getData().getMemberInfo().getTpWxStatus());
                                    StoreUtils.setProperty(ParentRegActivity.this, "tpQQStatus",  responseThirdBindBean.getData().getMemberInfo().getTpQQStatus());
                                    StoreUtils.setProperty(ParentRegActivity.this, "powerLevel", responseThirdBindBean.getData().getMemberInfo().getPowerLevel());
                                    StoreUtils.setProperty(ParentRegActivity.this, "powerValue", responseThirdBindBean.getData().getMemberInfo().getPowerValue());
                                    StoreUtils.setProperty(ParentRegActivity.this, "schoolName", responseThirdBindBean.getData().getMemberInfo().getSchoolName());

                                    StoreUtils.setProperty(ParentRegActivity.this, "email", responseThirdBindBean.getData().getMemberInfo().getEmail());
                                    StoreUtils.setProperty(ParentRegActivity.this, "localtime", "" + System.currentTimeMillis());

                                    StoreUtils.setProperty(ParentRegActivity.this, "classCount", responseThirdBindBean.getData().getMemberInfo().getClassCount()); //是否存在班级
                                    StoreUtils.setProperty(ParentRegActivity.this, "supervisor", responseThirdBindBean.getData().getMemberInfo().getSupervisor());

                                    hxName=responseThirdBindBean.getData().getMemberInfo().getImUser();
                                    hxPass=responseThirdBindBean.getData().getMemberInfo().getImPwd();
                                    memberId =responseThirdBindBean.getData().getMemberInfo().getMemberId();

                                    // As in handleRegNext, the IM login is queued only when an IM
                                    // password was returned, and it runs after this callback has
                                    // finished and finish() has been called.
                                    if (!hxPass.equals("")) {
                                        Message message = mHandler.obtainMessage();
                                        message.what = 1;
                                        message.sendToTarget();
                                        StoreUtils.setIschecked(mContext, "isHuanXin", false);
                                    }


                                    Intent intent = new Intent(mContext, MainUI.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // Any other code shows the server's returnMsg and leaves the
                                    // user on this screen.
                                    Toast.makeText(ParentRegActivity.this, returnMsg, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                // These writes run as soon as the request has been queued, before any response
                // arrives, so the third-party profile is saved even if the check later fails.
                StoreUtils.setProperty(mContext, "thirduseropenId", useId);// 授权成功后的用户id
                StoreUtils.setProperty(mContext, "thirdusernickName", useName);// 第三方授权的用户名
                StoreUtils.setProperty(mContext, "thirdusersex", "" + useSex);// 第三方授权的用户性别
                StoreUtils.setProperty(mContext, "thirduserspare", share);// 0,qq,1微信,2微博
                StoreUtils.setProperty(mContext, "thirduserheadPic", useHeadPic);// 第三方授权的头像地址
                StoreUtils.setProperty(mContext, "thirduserunionid", unionid);//第三方授权的unionid


            }
            break;
            case MSG_AUTH_CANCEL: {
                Toast.makeText(this, getResources().getString(R.string.auth_cancel), Toast.LENGTH_SHORT).show();
                System.out.println("-------MSG_AUTH_CANCEL--------");
            }
            break;
            case MSG_AUTH_ERROR: {
                Toast.makeText(this, getResources().getString(R.string.auth_error), Toast.LENGTH_SHORT).show();
                System.out.println("-------MSG_AUTH_ERROR--------");
            }
            break;
            case MSG_AUTH_COMPLETE: {
                Toast.makeText(this, getResources().getString(R.string.auth_complete), Toast.LENGTH_SHORT).show();
                System.out.println("--------MSG_AUTH_COMPLETE-------");
            }
            break;
        }
        // Returns false for every message code, including MSG_USERID_FOUND and the auth result
        // toasts.
        return false;
    }

    private void authorize(Platform plat) {
        //移除授权状态和本地缓存，下次授权会重新授权  
        plat.removeAccount(true);
        // The cache was cleared just above, so usually the code goes on to full authorization; if
        // a session is still valid with a user id, it goes straight to the server check instead.
        if (plat.isAuthValid()) {
            String userId = plat.getDb().getUserId();
            if (!TextUtils.isEmpty(userId)) {
                // 发送用户信息
                UIHandler.sendEmptyMessage(MSG_USERID_FOUND, this);
                login(plat.getName(), userId, null);
                return;
            }
        }

        // Uses this activity as listener and enables single sign-on, then asks for the user's
        // info, which leads to onComplete with ACTION_USER_INFOR.
        plat.setPlatformActionListener(this);
        plat.SSOSetting(true);
        plat.showUser(null);
    }

    /**
     * Receives only Weibo results, because only authorize registers this activity as a listener.
     */
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, this);
        }
        LogUtil.e("sdclsdckl", res.toString() + "");
        unionid = "";
        useName = platform.getDb().getUserName();
        useId = platform.getDb().getUserId();
        // Weibo is the reverse of QQ and WeChat: only "f" gives 0, and anything else, including a
        // missing value, gives 1.
        if ("f".equals(platform.getDb().getUserGender())) {
            useSex = 0;
        } else {
            useSex = 1;
        }
        useHeadPic = platform.getDb().getUserIcon();
        // Profile fields are refreshed for any completed action, but the server check starts only
        // for the user-info action.
        if (action == Platform.ACTION_USER_INFOR) {
            login(platform.getName(), platform.getDb().getUserId(), res);
        }

        LogUtil.e("sdclsdckl" + "------User Name ---------", useName);
        LogUtil.e("sdclsdckl" + "------User ID ---------", useId);
        LogUtil.e("sdclsdckl" + "------User Sex ---------", useSex + "");
        LogUtil.e("sdclsdckl" + "------User Icon ---------", useHeadPic);


    }

    public void onError(Platform platform, int action, Throwable t) {
        // Shows an error toast only when the user-info request fails; the stack trace is printed
        // for every action.
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, this);
        }
        t.printStackTrace();
    }

    public void onCancel(Platform platform, int action) {
        // Like onError, only a cancelled user-info request shows a toast; other cancels are
        // silent.
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, this);
        }
    }
}
