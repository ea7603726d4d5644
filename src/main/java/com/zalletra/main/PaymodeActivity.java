/*
 * Lets the user pay an existing order through one of two channels and then asks the server whether
 * the payment went through. The order number, price, product name, course id and image URL come in
 * through the intent. Tapping a channel row disables both rows and calls changePayMode, which
 * sends the member id, order number and channel id, encrypted and signed, to the select-pay
 * endpoint. Its reply either closes the screen, shows an error, or feeds the Alipay PayTask on a
 * worker thread or the WeChat API. Most Alipay results, and the return from WeChat, lead to
 * showQuerenDialog, whose buttons call getPayMsg to query the callback endpoint and choose the
 * next screen.
 */
package com.zalletra.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.pay.demo.PayResult;
import com.baidu.mobstat.StatService;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResPayModeBaoBean;
import com.zalletra.beanNew.ResPayModeWeiBean;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogDoubleHelper;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;

import java.util.HashMap;

import net.sourceforge.simcpux.MD5Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both payment SDK flows are handled in one screen: Alipay results come back through mHandler, and
 * WeChat results are picked up in onResume through the isHavePay flag.
 */
public class PaymodeActivity extends BaseActivity {

    private RelativeLayout relativeLayout_mode_zhifubao;
    private RelativeLayout relativeLayout_mode_weixin;
    /**
     * Request code used when opening PayFailActivity; onActivityResult closes this screen only
     * when that activity returns RESULT_OK with a non-null intent.
     */
    public static final int FLAG_MODIFY_QUERENZHIFU_ADR = 1;
    protected String myResult = null;
    /**
     * Message codes for mHandler; SDK_PAY_FLAG carries the raw result string from PayTask.pay. It
     * shares the value 1 with FLAG_MODIFY_QUERENZHIFU_ADR, but the two are used in different
     * places.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    private ImageView top_back;
    private TextView tv_dingdanhao;
    private TextView tv_money;
    private TextView ll_usehelp;

    private String regNumber;
    private String token;
    private String url;
    /**
     * Filled with payUrl from the select-pay reply and passed to PayTask.pay as the Alipay order
     * string.
     */
    private String theKey = null;
    private String orderSn = null;
    private String shopPrice = null;
    private String productName = null;
    private String showImageUrl = null;
    private String courseId = null;
    /**
     * WeChat payment data from the select-pay reply; genPayReq reads its seven fields, so it must
     * be set before wxPay runs.
     */
    private ResPayModeWeiBean.DataBean bean;
    private DialogDoubleHelper dialog;
    /**
     * Set to true in wxPay just before control passes to WeChat. onResume uses it once to ask the
     * user whether the payment worked.
     */
    private boolean isHavePay = false;
    /**
     * Set by the "支付失败" button so that getPayMsg's success handler only closes the screen instead
     * of reading the returnCode. It is reset in both of that request's outcomes.
     */
    private boolean isCancel=false;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        Intent intent = getIntent();
        // courseId and the image URL are not used here except to pass them on to
        // BookDetailActivityT after a confirmed payment.
        showImageUrl = intent.getStringExtra("url");
        courseId = intent.getStringExtra("courseId");
        orderSn = getIntent().getStringExtra("orderSn");
        shopPrice = getIntent().getStringExtra("shopPrice");
        productName = getIntent().getStringExtra("productName");

    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_dingdan_paymode;
    }

    @Override
    protected void bindViews() {
        // Read before any request is made: regNumber is sent as memberId, and token is appended to
        // every request URL.
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        top_back = (ImageView) findViewById(R.id.top_back);
        top_back.setOnClickListener(this);
        tv_dingdanhao = (TextView) findViewById(R.id.tv_dingdanhao);
        tv_money = (TextView) findViewById(R.id.tv_money);
        ll_usehelp = (TextView) findViewById(R.id.ll_usehelp);
        ll_usehelp.setOnClickListener(this);
        relativeLayout_mode_zhifubao = (RelativeLayout) findViewById(R.id.relativeLayout_mode_zhifubao);
        relativeLayout_mode_zhifubao.setOnClickListener(this);
        relativeLayout_mode_weixin = (RelativeLayout) findViewById(R.id.relativeLayout_mode_weixin);
        relativeLayout_mode_weixin.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        // Created before any WeChat payment can start; the app id is registered later in wxPay,
        // once it has arrived from the server.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        // Concatenation turns a missing extra into the text "null" rather than throwing.
        tv_dingdanhao.setText("" + orderSn);
        tv_money.setText("¥ " + shopPrice);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);//百度统计

        // The flag is cleared before the dialog is shown, so later resumes (for example after
        // PayFailActivity) do not ask again.
        if (isHavePay) {
            isHavePay = false;
            showQuerenDialog();
        }
    }

    private void showQuerenDialog() {

        // A new dialog is built on every call. Because it cannot be cancelled, the user must pick
        // a button, and both buttons lead to getPayMsg.
        dialog = new DialogDoubleHelper(this);
        dialog.setCancelable(false);
        dialog.setMsgTxt("您是否支付成功？");
        dialog.setLeftTxt("支付失败");
        dialog.setRightTxt("支付成功");
        dialog.setDialogOnclickListener(new DialogDoubleHelper.DialogDoubleHelperOnclickListener() {

            @Override
            public void setLeftOnClickListener(Dialog dialog) {
                isCancel=true;
                // Both rows stay disabled while the callback query runs, so no new payment can
                // start; getPayMsg's callbacks enable them again.
                relativeLayout_mode_zhifubao.setEnabled(false);
                relativeLayout_mode_weixin.setEnabled(false);
                dialog.dismiss();
                getPayMsg();

            }

            @Override
            public void setRightOnClickListener(Dialog dialog) {
                relativeLayout_mode_zhifubao.setEnabled(false);
                relativeLayout_mode_weixin.setEnabled(false);
                dialog.dismiss();
                getPayMsg();
            }
        });
        dialog.show();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_usehelp:
                String nickName = StoreUtils.getProperty(this, "user");
                // A null "user" property is treated as not logged in, so the chat screen is not
                // opened.
                if (nickName == null) {//未登录的时候
                    Toast.makeText(this, "赶紧去登录吧", Toast.LENGTH_LONG).show();

                } else {
                    Intent intent = new Intent(this, ChatActivity.class);
                    intent.putExtra("targetType", "0");
                    intent.putExtra("chatType", 1);
                    intent.putExtra("云舒写移动客服", "support_agent_example");
                    startActivity(intent);
                }
                break;
            case R.id.top_back:
                finish();
                break;
            case R.id.relativeLayout_mode_zhifubao:
                // Both rows are disabled together so that a second tap cannot start a parallel
                // request; changePayMode's callbacks enable them again.
                relativeLayout_mode_zhifubao.setEnabled(false);
                relativeLayout_mode_weixin.setEnabled(false);
                String ss = "372";
                changePayMode(ss);
                break;
            case R.id.relativeLayout_mode_weixin://微信支付
                relativeLayout_mode_weixin.setEnabled(false);
                relativeLayout_mode_zhifubao.setEnabled(false);
                // Any channel id other than "372" goes down the WeChat branch in changePayMode.
                String s = "382";
                changePayMode(s);
                break;

            default:
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    private DialogProgressHelper progressHelper;

    // 选择支付方式：372 支付宝，其他为微信
    private void changePayMode(final String theMode) {
        myResult = null;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", regNumber);
        map.put("orderSn", orderSn);
        map.put("channelId", theMode);

        Log.e("success", regNumber + ">" + orderSn + ">" + theMode);

        // The parameter map is AES-encrypted, and the signature is the MD5 of the ciphertext
        // followed by a fixed suffix. Ciphertext, signature and token all travel in the GET query
        // string; they are concatenated without URL encoding.
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc
                + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR
                + "v1/order/mobile/post/select_pay_methed.mo?params=" + ensc
                + "&sign=" + sign + "&token=" + token;

        progressHelper = AbDialogUtil.showProcessDialog(this, null);
        HttpUtils httpUtils = new HttpUtils();
        // Sets how long xUtils may reuse a cached GET response to 200 in the library's unit, so a
        // repeated request soon fetches fresh data.
        httpUtils.configCurrentHttpCacheExpiry(200);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {

                // The progress dialog is closed and the rows are enabled again before the reply is
                // checked, so every branch below leaves the screen usable.
                AbDialogUtil.closeProcessDialog(progressHelper);
                relativeLayout_mode_weixin.setEnabled(true);
                relativeLayout_mode_zhifubao.setEnabled(true);
                String myResult = responseInfo.result.toString();
                if (myResult != null && !myResult.equals("")) {
                    JSONObject obj;
                    try {
                        obj = new JSONObject(myResult);

                        String code = obj.getString("returnCode");
                        String msg = obj.getString("returnMsg");
                        // A returnCode other than "0" never reaches the payment step. A data value
                        // of "4101" or "4107" finishes with RESULT_OK; any other value shows
                        // returnMsg and keeps the screen open for a retry. A missing key throws
                        // JSONException and shows the failure toast.
                        if (!code.equals("0")) {
                            String data = obj.getString("data");
                            if (data.equals("4101")) {
                                Toast.makeText(PaymodeActivity.this, "订单已经支付", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                finish();
                            } else if (data.equals("4107")) {
                                Toast.makeText(PaymodeActivity.this, "订单已经支付,未授权", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                Toast.makeText(PaymodeActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                    } catch (JSONException e) {
                        Toast.makeText(PaymodeActivity.this, "支付失败，请重新确认订单", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                        return;
                    }
                    // The reply, already checked, is parsed a second time into the bean type that
                    // matches the channel chosen for this request.
                    if ("372".equals(theMode)) {
                        ResPayModeBaoBean thepaymodeBean = JsonUtil.parseJsonToBean(myResult,
                                ResPayModeBaoBean.class);
                        theKey = thepaymodeBean.getData().getPayUrl();
                        zhifubaoPay();

                    } else {
                        ResPayModeWeiBean resbean = JsonUtil.parseJsonToBean(myResult,
                                ResPayModeWeiBean.class);
                        bean = resbean.getData();
                        Log.e("wei", bean  + "result ");

                        // A second progress dialog covers the WeChat hand-off; wxPay closes it
                        // right after sending the request.
                        progressHelper = AbDialogUtil.showProcessDialog(PaymodeActivity.this, null);
                        wxPay();
                    }
                } else {
                    Toast.makeText(PaymodeActivity.this, "网络不给力！请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

                AbDialogUtil.closeProcessDialog(progressHelper);
                relativeLayout_mode_weixin.setEnabled(true);
                relativeLayout_mode_zhifubao.setEnabled(true);
                Toast.makeText(PaymodeActivity.this, "网络不给力！请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 确认成功
     */
    private void getPayMsg() {
        // Sends only memberId and orderSn, encrypted and signed the same way as in changePayMode,
        // to the callback endpoint. The server's returnCode decides the outcome, not the button
        // the user pressed, unless that button was "支付失败".
        myResult = null;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", regNumber);
        map.put("orderSn", orderSn);

        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc
                + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR
                + "v1/order/mobile/post/callback.mo?params=" + ensc
                + "&sign=" + sign + "&token=" + token;
        Log.e("success", ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR + "v1/order/mobile/post/callback.mo" + ">>>>>>");
        progressHelper = AbDialogUtil.showProcessDialog(this, null);
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.configCurrentHttpCacheExpiry(200);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {

                AbDialogUtil.closeProcessDialog(progressHelper);
                relativeLayout_mode_zhifubao.setEnabled(true);
                relativeLayout_mode_weixin.setEnabled(true);
                String myResult = responseInfo.result.toString();
                if (myResult != null && !myResult.equals("")) {
                    // If the user pressed "支付失败", the screen closes as soon as any non-empty reply
                    // arrives, without reading it.
                    if(isCancel){
                        isCancel=false;
                        PaymodeActivity.this.finish();
                    }else {
                        JSONObject obj;
                        try {
                            obj = new JSONObject(myResult);
                            String code = obj.getString("returnCode");
                            // On "0" the screen broadcasts "buymianfeibook", sets RESULT_OK, opens
                            // BookDetailActivityT with the title, course id and image URL, and
                            // finishes. On "4107" it only shows a toast and stays open. Any other
                            // code opens PayFailActivity for a result.
                            if (code.equals("0")) {
                                Toast.makeText(PaymodeActivity.this, "已支付成功", Toast.LENGTH_SHORT).show();
                                Intent intent1 = new Intent();
                                intent1.setAction("buymianfeibook");
                                sendBroadcast(intent1);
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);

                                Intent intent2 = new Intent(PaymodeActivity.this, BookDetailActivityT.class);
                                intent2.putExtra("title", productName);
                                intent2.putExtra("courseId", courseId);
                                intent2.putExtra("url", showImageUrl);
                                startActivity(intent2);
                                PaymodeActivity.this.finish();
                            } else if (code.equals("4107")) {
                                Toast.makeText(PaymodeActivity.this, "已付款,等待处理", Toast.LENGTH_SHORT).show();

                            }
                            else {
                                Intent intent = new Intent(PaymodeActivity.this, PayFailActivity.class);
                                startActivityForResult(intent, FLAG_MODIFY_QUERENZHIFU_ADR);
                            }

                        } catch (JSONException e) {
                            Toast.makeText(PaymodeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                } else {
                    Toast.makeText(PaymodeActivity.this, "网络不给力！请稍后重试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Resetting here keeps a later successful query from being treated as a cancel.
                isCancel=false;
                AbDialogUtil.closeProcessDialog(progressHelper);
                relativeLayout_mode_zhifubao.setEnabled(true);
                relativeLayout_mode_weixin.setEnabled(true);
                Toast.makeText(PaymodeActivity.this, "网络不给力！请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, and a RESULT_OK with a null intent, leave this screen
        // open.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case FLAG_MODIFY_QUERENZHIFU_ADR:
                if (data != null) {
                    finish();
                }
                break;
        }
    }

    /**
     * 支付宝支付
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The Handler is created on the main thread, so dialogs and toasts can be shown here
            // safely even though the payment result comes from the worker thread in zhifubaoPay.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult parses the string that PayTask.pay returned; only its resultStatus
                    // is checked.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    Log.e("successpay", payResult + ">>>>>>");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。

                        showQuerenDialog();

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(PaymodeActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    } else {
                        // Because this branch also opens the dialog, getPayMsg ends up running for
                        // every Alipay status except "8000", which only shows a toast.
                        showQuerenDialog();
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    // Shows msg.obj as text; no payment state changes here.
                    Toast.makeText(PaymodeActivity.this, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * PayTask.pay blocks until Alipay returns, so it runs on a new thread; the true argument asks
     * the SDK to show its own loading indicator. The result is posted to mHandler with
     * SDK_PAY_FLAG.
     */
    private void zhifubaoPay() {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(PaymodeActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(theKey, true);

                // A new Message is created for each payment, and its obj holds the result string
                // that handleMessage reads.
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
     * 微信支付
     */

    private PayReq req = new PayReq();
    /**
     * Created in initViews and registered with the server-supplied app id in wxPay before each
     * send.
     */
    IWXAPI msgApi;

    /**
     * isHavePay is set before sendReq so that when the user returns from WeChat, onResume opens
     * the confirm dialog. The progress dialog opened in changePayMode is closed here and its
     * reference cleared.
     */
    private void wxPay() {
        isHavePay = true;
        msgApi.registerApp(bean.getAppid());
        genPayReq();
        msgApi.sendReq(req);
        AbDialogUtil.closeProcessDialog(progressHelper);
        progressHelper = null;
    }

    /**
     * Copies the server's prepay data into the single reused req. The sign comes from the server,
     * so the client computes no signature for WeChat.
     */
    private void genPayReq() {
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackages();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();


    }
}
