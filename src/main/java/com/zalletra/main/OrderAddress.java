/*
 * Shows the details of one course order passed in by intent, lets the user pick one of two payment
 * channels, and runs the payment. It can first post an optional remark, then asks the server for
 * payment parameters and hands them to the Alipay SDK (PayTask) or the WeChat SDK (IWXAPI). Every
 * server call follows one pattern: build a parameter map, AES-encrypt it with AESOperator, sign it
 * with MD5 of the ciphertext plus a fixed suffix, and send a GET with the stored token appended.
 * The Alipay result comes back through mHandler, and the WeChat return is caught in onResume
 * through isHavePay. Both paths lead to showQuerenDialog, then getPayMsg, whose server reply
 * decides whether the screen finishes, stays, or opens PayFailActivity.
 */
package com.zalletra.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.pay.demo.PayResult;
import com.baidu.mobstat.StatService;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResPayModeBaoBean;
import com.zalletra.beanNew.ResPayModeWeiBean;
import com.zalletra.controller.UApplications;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.AndroidUtils;
import com.zalletra.utils.DialogDoubleHelper;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import java.util.HashMap;

import net.sourceforge.simcpux.MD5Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payment screen for a single order; the fields below hold intent values, bound views and the
 * in-flight state of the payment flow, all touched only from the UI thread except inside
 * zhifubaoPay's worker thread.
 */
public class OrderAddress extends BaseActivity {
    private TextView tv_boot;
    private TextView tv_student_name, tv_bookname, tv_nianji, tv_time, tv_money, tv_allmoney, tv_namgecall, tv_address, tv_time_xiadan, tv_class_money, tv_type_detailsww, tv_start_time;
    private ImageView img_book, img_choice_zhifubao, img_choice_wei, img_weixinicon, img_zhifubaoicon;
    private TextView top_right, tv_open_add_address, tv_add_address, tv_have_address;
    private ImageButton top_back;
    private EditText et_text_liuyan;
    private DialogProgressHelper progressHelper;
    /**
     * Read from StoreUtils in bindViews; regNumber is sent as memberId in every request map and
     * token is appended to every request URL.
     */
    private String regNumber;
    private String token;

    private String orderSn = null;  //编号
    private String createDate = null; //时间
    private String streetDetail = null; //地址
    private String addressee = null; //收件人
    private String mobile = null;  //手机号
    private String startTime = null; //开课时间
    private String courseGradeGroup = null;  //年级
    private String shopPrice = null; //订单价格
    private String productName = null; //书名
    private String showImageUrl = null; //书本图片
    private String courseId = null;

    private int orderState;
    private RelativeLayout relativeLayout_address;

    private String courseTalkHours = null;
    protected RelativeLayout rel_zhifubao, rel_weixin;
    private int orderAmount;
    private DialogDoubleHelper dialog;

    /**
     * "0" means no channel chosen yet and blocks the tv_boot submit; tapping a channel row sets it
     * to "372" or "382", which changePayMode sends as channelId.
     */
    protected String payType = "0";
    /**
     * Set by wxPay just before leaving for WeChat, so that onResume can tell the user is coming
     * back from a payment attempt.
     */
    private boolean isHavePay = false;
    /**
     * Holds the payUrl returned for channel 372; zhifubaoPay passes it to PayTask.pay, so it must
     * be filled by changePayMode first.
     */
    private String theKey = null;
    boolean isb = false;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // A missing string extra yields null, and a missing orderState falls back to -1.
        courseId = getIntent().getStringExtra("courseId");
        orderSn = getIntent().getStringExtra("orderSn");
        streetDetail = getIntent().getStringExtra("streetDetail");
        addressee = getIntent().getStringExtra("addressee");
        mobile = getIntent().getStringExtra("mobile");
        startTime = getIntent().getStringExtra("startTime");
        courseGradeGroup = getIntent().getStringExtra("courseGradeGroup");
        shopPrice = getIntent().getStringExtra("shopPrice");
        productName = getIntent().getStringExtra("productName");
        showImageUrl = getIntent().getStringExtra("showImageUrl");
        orderState = getIntent().getIntExtra("orderState", -1);
        courseTalkHours = getIntent().getStringExtra("courseTalkHours");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.order_address;
    }

    @Override
    protected void bindViews() {
        // Runs before any request can be sent, so every later map and URL has the stored member id
        // and token.
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        img_zhifubaoicon = (ImageView) findViewById(R.id.img_zhifubaoicon);
        img_zhifubaoicon.setImageBitmap(Utils.readBitMap(this, R.drawable.btn_zhifu_zhifubao));
        img_weixinicon = (ImageView) findViewById(R.id.img_weixinicon);
        img_weixinicon.setImageBitmap(Utils.readBitMap(this, R.drawable.btn_zhifu_chat));
        rel_zhifubao = (RelativeLayout) findViewById(R.id.rel_zhifubao);
        rel_zhifubao.setOnClickListener(this);
        rel_weixin = (RelativeLayout) findViewById(R.id.rel_weixin);
        rel_weixin.setOnClickListener(this);
        img_choice_zhifubao = (ImageView) findViewById(R.id.img_choice_zhifubao);
        img_choice_wei = (ImageView) findViewById(R.id.img_choice_wei);
        tv_start_time = (TextView) findViewById(R.id.tv_start_time);
        relativeLayout_address = (RelativeLayout) findViewById(R.id.relativeLayout_address);
        img_book = (ImageView) findViewById(R.id.img_book);
        tv_namgecall = (TextView) findViewById(R.id.tv_namgecall);
        img_book = (ImageView) findViewById(R.id.img_book);
        tv_allmoney = (TextView) findViewById(R.id.tv_allmoney);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_nianji = (TextView) findViewById(R.id.tv_nianji);
        tv_bookname = (TextView) findViewById(R.id.tv_bookname);
        tv_type_detailsww = (TextView) findViewById(R.id.tv_type_detailsww);
        this.tv_student_name = (TextView) findViewById(R.id.tv_student_name);
        this.top_right = (TextView) findViewById(R.id.top_right);
        this.top_right.setOnClickListener(this);
        this.top_back = (ImageButton) findViewById(R.id.top_back);
        this.top_back.setOnClickListener(this);
        this.tv_boot = (TextView) findViewById(R.id.tv_boot);
        this.tv_boot.setOnClickListener(this);
        et_text_liuyan = (EditText) findViewById(R.id.et_text_liuyan);
        // contentWatcher caps the remark at 45 characters.
        et_text_liuyan.addTextChangedListener(contentWatcher);
        // Hint handling is delegated to AndroidUtils.processHint each time the remark field gains
        // or loses focus.
        et_text_liuyan.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AndroidUtils.processHint(et_text_liuyan, hasFocus);

            }
        });
    }

    @Override
    protected void initViews() {
        // Created with a null app id; wxPay registers the app id taken from the server response
        // before each request is sent.
        msgApi = WXAPIFactory.createWXAPI(this, null);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void intData() {
        super.intData();
        // Concatenating with "" turns a missing courseTalkHours extra into the literal text "null"
        // instead of throwing.
        tv_start_time.setText(""+courseTalkHours);
        tv_namgecall.setText(StoreUtils.getProperty(OrderAddress.this, "user") + "   " + StoreUtils.getProperty(OrderAddress.this, "phone"));
        tv_type_detailsww.setText("经典导读");
        tv_bookname.setText(productName);
        tv_nianji.setText(courseGradeGroup);
        tv_money.setText("￥" + shopPrice);
        // Same price as tv_money but without the currency prefix, e.g. shopPrice "99" shows as
        // "￥99" above and "99" here.
        tv_allmoney.setText(shopPrice + "");
        ImageLoader.getInstance().displayImage(showImageUrl, img_book, UApplications.imageOptions);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        // The flag is cleared before the dialog is shown, so a later resume, such as returning
        // from another screen, does not ask again.
        if (isHavePay) {
            isHavePay = false;
            showQuerenDialog();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 如果按下的是EditText窗体和输入法以外的区域则执行隐藏输入法窗体
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // hideSoftInputFromWindow needs a window token; without a focused view there is
            // nothing to hide, so both checks guard the call.
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_boot://提交留言后选择支付方式
                // "0" means neither channel row was tapped, so no request is sent.
                if ("0".equals(payType)) {
                    Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A non-empty remark goes through liuyanServer, which calls changePayMode only
                // after the server accepts the remark; an empty one goes straight to payment. A
                // remark of only spaces still counts as non-empty here and is sent as "".
                liuYan = et_text_liuyan.getText().toString();
                if (!"".equals(liuYan)) {
                    liuyanServer();
                }else {
                    changePayMode(payType);
                }

                break;
            case R.id.top_back:
                // Returns RESULT_OK with fanhuidetail=zhifu so the calling screen can tell the
                // user backed out of payment.
                Intent intentBack = new Intent();
                intentBack.putExtra("fanhuidetail", "zhifu");
                setResult(RESULT_OK, intentBack);
                finish();
                break;
            case R.id.rel_zhifubao:
                // Backgrounds and check marks are swapped as a pair, so exactly one row looks
                // selected after either tap.
                payType = "372";
                rel_zhifubao.setBackgroundResource(R.drawable.btn_white_normal_shape);
                rel_weixin.setBackgroundResource(R.drawable.btn_white_normal_paymode_shape);
                img_choice_zhifubao.setVisibility(View.VISIBLE);
                img_choice_wei.setVisibility(View.GONE);
                break;
            case R.id.rel_weixin:
                payType = "382";
                rel_zhifubao.setBackgroundResource(R.drawable.btn_white_normal_paymode_shape);
                rel_weixin.setBackgroundResource(R.drawable.btn_white_normal_shape);
                img_choice_zhifubao.setVisibility(View.GONE);
                img_choice_wei.setVisibility(View.VISIBLE);
                break;
            case R.id.top_right:
                // Checks both empty and null, so a never-stored member id also blocks opening the
                // chat screen.
                if ("".equals(regNumber) || regNumber == null) {
                    Toast.makeText(this, "赶紧去登录吧", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent(this, com.hyphenate.chatuidemo.ui.ChatActivity.class);
                intent.putExtra("chatType", 1);
                intent.putExtra("targetType", "0");
                intent.putExtra("云舒写移动客服", "support_agent_demo");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * After each edit, if the text captured in beforeTextChanged is longer than 45, the text is
     * cut by AndroidUtils.cutOverLimit at the cursor and written back, with the cursor restored to
     * the position it returns. setText fires this watcher again on the trimmed text.
     */
    TextWatcher contentWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editEnd;
        private int editStart;

        @Override
        public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = et_text_liuyan.getSelectionStart();
            editEnd = et_text_liuyan.getSelectionEnd();
            if (temp.length() > 45) {
                Toast.makeText(OrderAddress.this, "最多输入45字！", Toast.LENGTH_SHORT).show();
                int tempSelection = AndroidUtils.cutOverLimit(s, editEnd, 45);
                et_text_liuyan.setText(s);
                et_text_liuyan.setSelection(tempSelection);
            }
        }
    };
    private String liuYan = null;
    private boolean isLiuyan = false;

    /**
     * Posts the remark for this order to update_orderInfo and, on returnCode "0", continues into
     * changePayMode with the current payType.
     */
    private void liuyanServer() {
        // Strips every space, e.g. "a b c" is sent as "abc".
        String liuYanN = liuYan.replace(" ", "");
        myResult = null;
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        map.put("orderSn", orderSn);
        map.put("orderRemark", liuYanN);
        AESOperator mAesOp = AESOperator.getInstance();
        // The signature covers only the encrypted params; the token is appended afterwards and is
        // not part of the signed string.
        String ensc = mAesOp.enc(map);
        String Md5WithKey = ensc + "SIGN_SALT_PLACEHOLDER";
        String sign = MD5Util.MD5Encode(Md5WithKey, "UTF-8");
        String urlNoToken = ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR + "v1/order/mobile/post/update_orderInfo.mo?" + "params=" + ensc + "&sign=" + sign;
        String url = urlNoToken + "&token=" + token;
        // The logged URL is the one without the token.
        Log.e("success", urlNoToken + ">>>>>>");
        progressHelper = AbDialogUtil.showProcessDialog(OrderAddress.this, null);
        com.lidroid.xutils.HttpUtils httpUtils2 = new com.lidroid.xutils.HttpUtils();
        httpUtils2.configCurrentHttpCacheExpiry(200);
        httpUtils2.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                // The progress dialog is closed before the response is inspected, so it never
                // stays open on any reply.
                AbDialogUtil.closeProcessDialog(progressHelper);
                String myResult = responseInfo.result.toString();
                if (myResult == null || myResult.equals("")) {
                    Toast.makeText(OrderAddress.this, "网络不给力！请稍后重试", Toast.LENGTH_SHORT).show();
                } else {
                    JSONObject jsonObj = null;
                    try {
                        jsonObj = new JSONObject(myResult);
                        String code = jsonObj.getString("returnCode");
                        // Only "0" continues to payment; any other code shows a toast and the user
                        // has to submit again. A reply without returnCode only logs the exception.
                        if (code.equals("0")) {
                            changePayMode(payType);
                        } else {
                            Toast.makeText(OrderAddress.this, "网络不给力！请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                AbDialogUtil.closeProcessDialog(progressHelper);
                Toast.makeText(OrderAddress.this, "网络不给力！请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 询问用户的支付状态.
     */
    private void showQuerenDialog() {
        // Not cancelable, so the user must press a button. Both buttons report to the server
        // through getPayMsg. The left button also sets isCancel, which makes getPayMsg finish the
        // screen without reading the reply.
        dialog = new DialogDoubleHelper(this);
        dialog.setCancelable(false);
        dialog.setMsgTxt("您是否支付成功？");
        dialog.setLeftTxt("支付失败");
        dialog.setRightTxt("支付成功");
        dialog.setDialogOnclickListener(new DialogDoubleHelper.DialogDoubleHelperOnclickListener() {
            @Override
            public void setLeftOnClickListener(Dialog theDialog) {
                isCancel = true;
                theDialog.dismiss();
                getPayMsg();  //成功与失败都调取
            }

            @Override
            public void setRightOnClickListener(Dialog theDialog) {
                theDialog.dismiss();
                getPayMsg();  //成功与失败都调取
            }
        });
        dialog.show();
    }

    /**
     * 支付方式
     *
     * @param theMode 支付方式: 372:支付宝  382:微信
     */
    private void changePayMode(final String theMode) {
        // Asks select_pay_methed for payment parameters for theMode and starts the matching SDK.
        myResult = null;
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        map.put("orderSn", orderSn);
        map.put("channelId", theMode);
        Log.e("success", regNumber + ">" + orderSn + ">" + theMode);
        AESOperator mAesOp = AESOperator.getInstance();
        String ensc = mAesOp.enc(map);
        String Md5WithKey = ensc + "SIGN_SALT_PLACEHOLDER";
        String sign = MD5Util.MD5Encode(Md5WithKey, "UTF-8");
        String urlNoToken = ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR + "v1/order/mobile/post/select_pay_methed.mo?" + "params=" + ensc + "&sign=" + sign;
        String url = urlNoToken + "&token=" + token;
        Log.e("success", urlNoToken + ">>>>>>");
        progressHelper = AbDialogUtil.showProcessDialog(OrderAddress.this, null);
        com.lidroid.xutils.HttpUtils httpUtils2 = new com.lidroid.xutils.HttpUtils();
        httpUtils2.configCurrentHttpCacheExpiry(200);
        httpUtils2.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                AbDialogUtil.closeProcessDialog(progressHelper);
                String myResult = responseInfo.result.toString();
                if (myResult == null || myResult.equals("")) {
                    Toast.makeText(OrderAddress.this, "网络不给力！请稍后重试", Toast.LENGTH_SHORT).show();
                } else {
                    JSONObject jsonObj = null;
                    try {
                        jsonObj = new JSONObject(myResult);
                        String code = jsonObj.getString("returnCode");
                        // returnMsg is read before the code is checked, so a success reply lacking
                        // returnMsg ends in the catch block with the failure toast.
                        final String msg = jsonObj.getString("returnMsg");
                        if (code.equals("0")) { //0   成功
                            // "372" takes the Alipay path via theKey; any other mode is treated as
                            // WeChat and fills bean. wxPay closes the second progress dialog
                            // opened here.
                            if ("372".equals(theMode)) {
                                ResPayModeBaoBean thepaymodeBean = JsonUtil.parseJsonToBean(myResult, ResPayModeBaoBean.class);
                                theKey = thepaymodeBean.getData().getPayUrl();
                                zhifubaoPay();
                            } else {
                                ResPayModeWeiBean resbean = JsonUtil.parseJsonToBean(myResult, ResPayModeWeiBean.class);
                                bean = resbean.getData();
                                Log.e("wei", bean + "result ");
                                progressHelper = AbDialogUtil.showProcessDialog(OrderAddress.this, null);
                                wxPay();
                            }
                        } else {
                            // On failure the data field carries the reason; 4101 and 4107 close
                            // the screen, and any other value shows the server's returnMsg and
                            // keeps the screen open for another try.
                            String data = jsonObj.getString("data");
                            if (data.equals("4101")) {//订单已经支付
                                Toast.makeText(OrderAddress.this, "订单已经支付", Toast.LENGTH_SHORT).show();
                                finish();
                            } else if (data.equals("4107")) {//订单已经支付,未授权
                                Toast.makeText(OrderAddress.this, "订单已经支付,未授权", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(OrderAddress.this, msg, Toast.LENGTH_SHORT).show();
                            }

                        }
                    } catch (JSONException e) {
                        // Also reached when a reply lacks returnCode, returnMsg or, on failure,
                        // data.
                        Toast.makeText(OrderAddress.this, "支付失败，请重新确认订单", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                AbDialogUtil.closeProcessDialog(progressHelper);
                Toast.makeText(OrderAddress.this, "网络不给力！请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reset by each request method; the callbacks read a local of the same name, not this field.
     */
    String myResult = null;
    private boolean isCancel = false;

    /**
     * 是否支付  成功还是失败 // 成功与失败都提交服务器
     */
    private void getPayMsg() {
        // Reports to the callback endpoint for this order after the user answers the confirmation
        // dialog. The reply's returnCode decides the outcome unless isCancel is set.
        myResult = null;
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", regNumber);
        map.put("orderSn", orderSn);
        AESOperator mAesOp = AESOperator.getInstance();
        String ensc = mAesOp.enc(map);
        String Md5WithKey = ensc + "SIGN_SALT_PLACEHOLDER";
        String sign = MD5Util.MD5Encode(Md5WithKey, "UTF-8");
        String urlNoToken = ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR + "v1/order/mobile/post/callback.mo?" + "params=" + ensc + "&sign=" + sign;
        String url = urlNoToken + "&token=" + token;
        Log.e("success", urlNoToken + ">>>>>>");
        progressHelper = AbDialogUtil.showProcessDialog(OrderAddress.this, null);
        com.lidroid.xutils.HttpUtils httpUtils2 = new com.lidroid.xutils.HttpUtils();
        httpUtils2.configCurrentHttpCacheExpiry(200);
        httpUtils2.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                AbDialogUtil.closeProcessDialog(progressHelper);
                String myResult = responseInfo.result.toString();
                if (myResult == null || myResult.equals("")) {
                    Toast.makeText(OrderAddress.this, "网络不给力！请稍后重试", Toast.LENGTH_SHORT).show();
                } else {
                    // After "payment failed" is pressed, any non-empty reply closes the screen;
                    // the flag is cleared so later reports are handled normally.
                    if (isCancel) {
                        isCancel = false;
                        finish();
                    } else {
                        JSONObject jsonObj = null;
                        try {
                            jsonObj = new JSONObject(myResult);
                            String code = jsonObj.getString("returnCode");
                            // On "0" other receivers are told through the buymianfeibook
                            // broadcast, and the caller receives fanhuidingdan=ysx with RESULT_OK
                            // before the screen closes.
                            if (code.equals("0")) { //0   成功
                                Toast.makeText(OrderAddress.this, "已支付成功", Toast.LENGTH_SHORT).show();
                                Intent broadcastIntent = new Intent();
                                broadcastIntent.setAction("buymianfeibook");
                                sendBroadcast(broadcastIntent);
                                Intent intent1 = new Intent();
                                intent1.putExtra("fanhuidingdan", "ysx");
                                setResult(RESULT_OK, intent1);
                                finish();
                            } else if (code.equals("4107")) {  //4107 已付款,等待处理
                                Toast.makeText(OrderAddress.this, "已付款,等待处理", Toast.LENGTH_SHORT).show();
                            } else { //支付失败
                                // Any other code opens PayFailActivity on top without finishing
                                // this screen.
                                Intent intent1 = new Intent(OrderAddress.this, PayFailActivity.class);
                                startActivity(intent1);
                            }
                        } catch (JSONException e) {
                            Toast.makeText(OrderAddress.this, "支付失败", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                AbDialogUtil.closeProcessDialog(progressHelper);
                Toast.makeText(OrderAddress.this, "网络不给力！请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Values for msg.what that mHandler switches on; zhifubaoPay sends SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * Created during activity construction on the main thread, so handleMessage runs on the UI
     * thread and can show toasts and dialogs for results sent from the payment thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the raw result string returned by PayTask.pay. The 9000 status
                    // and the failure statuses both lead to the confirmation dialog; only 8000
                    // ends with just a toast.
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultStatus = payResult.getResultStatus();

                    Log.e("successpay", payResult + ">>>>>>");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showQuerenDialog();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // “8000”代表支付结果还在等待确认
                        Toast.makeText(OrderAddress.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        showQuerenDialog();
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    Toast.makeText(OrderAddress.this, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付.
     */
    private void zhifubaoPay() {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and posts its
        // result back through mHandler instead of touching views.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderAddress.this);
                String result = alipay.pay(theKey, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Filled by changePayMode's WeChat branch and read by wxPay and genPayReq; req is one reused
     * object whose fields genPayReq overwrites on every attempt.
     */
    private ResPayModeWeiBean.DataBean bean;
    private PayReq req = new PayReq();
    IWXAPI msgApi; // null可以换成自己的包名

    //微信支付
    private void wxPay() {
        // Set before sendReq so that, when WeChat hands control back, onResume shows the
        // confirmation dialog.
        isHavePay = true;
        // Registered with the app id from the server reply, since msgApi was created without one.
        msgApi.registerApp(bean.getAppid());

        genPayReq();

        msgApi.sendReq(req);
        // Closes the progress dialog opened in changePayMode's WeChat branch and drops the
        // reference.
        AbDialogUtil.closeProcessDialog(progressHelper);
        progressHelper = null;
    }

    /**
     * 微信
     */
    private void genPayReq() {

        // Copies all seven request fields from the server reply as they are; the packages value
        // becomes packageValue, and the client computes no signature.
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackages();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
    }


}
