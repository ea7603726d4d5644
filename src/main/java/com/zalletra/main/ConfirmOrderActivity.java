/*
 * Shows an order passed in through the intent, lets the user pick Alipay or WeChat as the payment
 * channel, and drives payment through the server and the chosen payment SDK. Tapping pay may first
 * post the footer remark (liuyanServer). It then asks the server for payment parameters for the
 * channel (changePayMode) and hands them to PayTask or IWXAPI. After the SDK returns, the user
 * confirms the outcome in a dialog, and getPayMsg asks the server for the final status and routes
 * to the next screen. Every request is built the same way: an AES-encrypted parameter map, an MD5
 * sign and the stored token in a GET query. All requests share one progressHelper slot and the
 * order fields set in intData, and initView reads dingdanBean, so the intent must be read first.
 */
package com.zalletra.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.pay.demo.PayResult;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.stat.StatService;
import com.zalletra.adapters.ConfirmOrdListAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResDingdanDetailBean;
import com.zalletra.beanNew.ResOrderItemBean;
import com.zalletra.beanNew.ResPayModeBaoBean;
import com.zalletra.beanNew.ResPayModeWeiBean;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.AndroidUtils;
import com.zalletra.utils.DialogDoubleHelper;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lifecycle hooks below override BaseActivity. onClick serves the payment rows, title buttons
 * and pay button, each registered with setOnClickListener(this) in initView.
 */
public class ConfirmOrderActivity extends BaseActivity {

    /**
     * Message code the Alipay worker thread in zhifubaoPay uses when posting the SDK result to
     * mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Handled in mHandler by showing msg.obj in a toast.
     */
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * headView and footView are inflated in bindViews and attached to listview in initView. The
     * payment rows and the remark field live inside them, so those views must be looked up through
     * headView or footView, not the activity.
     */
    protected LinearLayout headView;
    protected LinearLayout footView;
    protected ListView listview;
    protected RelativeLayout rel_zhifubao;
    protected RelativeLayout rel_weixin;
    protected ImageView img_choice_zhifubao;
    protected ImageView img_choice_wei;
    private RelativeLayout relativeLayout_address;
    private TextView tv_have_address;
    private TextView tv_open_add_address;
    private TextView tv_add_address;
    private TextView tv_address;
    /*
    确认支付
     */
    private TextView tv_boot;
    private ImageView img_book;
    private TextView tv_bookname;
    private TextView tv_nianji;
    private TextView tv_class_money;
    private TextView tv_time;
    private TextView tv_money;
    private TextView tv_allmoney;
    private TextView tv_start_time;
    private TextView tv_type_detailsww;
    private TextView tv_time_xiadan;
    private TextView tv_student_name;
    private TextView tv_namgecall;
    private ImageView img_zhifubaoicon;

    private ImageView img_weixinicon;
    private EditText et_text_liuyan;

    private TextView main_top_right;
    private TextView main_top_title;
    private ImageButton main_top_left;
    /* wx*/
    private ResPayModeWeiBean.DataBean bean;
    /**
     * Identifies the order in every server request; copied from dingdanBean in intData.
     */
    private String orderSn = null;
    private String shopPrice = null;
    private String productName = null;
    private String showImageUrl = null;
    private String courseId = null;
    private String courseTalkHours = null;
    /**
     * When non-empty, a confirmed payment returns a "webView" result to the caller instead of
     * routing by product type.
     */
    private String showSuccessUrl;
    private DialogDoubleHelper dialog;

    /**
     * Starts as "no" but is overwritten by the intent extra, which may be null. Only the value
     * "yes" makes a successful cancellation set RESULT_OK.
     */
    private String dingdanlist = "no";
    /**
     * Member id read from StoreUtils in getContentViewResId and sent as memberId in every request.
     */
    private String regNumber;

    /**
     * One slot shared by all requests. Each request overwrites it when showing its dialog, and the
     * callbacks close whatever dialog it currently holds.
     */
    private DialogProgressHelper progressHelper;
    private String url;
    private String token;
    protected ConfirmOrdListAdapter adapter;
    /**
     * "0" means no channel is chosen. onClick sets "382" for the WeChat row and "372" for the
     * Alipay row, and the value is sent as channelId.
     */
    protected String payType = "0";

    private int orderAmount;
    /**
     * Set by wxPay just before WeChat is launched. onResume consumes it to show the confirmation
     * dialog once, when the user comes back.
     */
    private boolean isHavePay = false;

    /**
     * Order string taken from data.url in the Alipay response and passed to PayTask.payV2.
     */
    private String theKey = null;
    protected List<ResOrderItemBean> list = new ArrayList<>();
    protected ResDingdanDetailBean.DataBean dingdanBean;
    boolean isb = false;
    /**
     * Caps the remark at 45 characters. beforeTextChanged keeps the text reference, and
     * afterTextChanged checks its length and trims when it is over the limit.
     */
    TextWatcher contentWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = et_text_liuyan.getSelectionStart();
            editEnd = et_text_liuyan.getSelectionEnd();

            // On overflow, cutOverLimit trims s and returns a cursor index. The trimmed text is
            // set back and the cursor restored so the caret does not jump to the start.
            if (temp.length() > 45) {
                showToast("最多输入45字!");
                int tempSelection = AndroidUtils.cutOverLimit(s, editEnd, 45);
                et_text_liuyan.setText(s);
                et_text_liuyan.setSelection(tempSelection);
            }
        }
    };
    /**
     * Remark text read from the footer field when pay is tapped; liuyanServer sends it with spaces
     * removed.
     */
    private String liuYan = null;
    private boolean isLiuyan = false;

    /**
     * dingdanBean arrives as a Parcelable extra. intData finishes the screen when it is absent.
     */
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        dingdanlist = getIntent().getStringExtra("dingdanlist");
        showSuccessUrl = getIntent().getStringExtra("showSuccessUrl");
        dingdanBean = (ResDingdanDetailBean.DataBean) getIntent().getParcelableExtra("dingdanBean");
    }

    @Override
    protected int getContentViewResId() {
        // regNumber and token are read here, before any request is built, since every request URL
        // and parameter map needs them.
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void bindViews() {
        // Inflated with a null parent so they can be added to the list as header and footer views.
        headView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.confirm_order_header, null);
        footView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.confirm_order_footer, null);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
    }

    @Override
    protected void initViews() {
        // Created without an app id. wxPay registers the app id that comes back from the server.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        initView();
        main_top_title.setText("确认订单");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void intData() {
        super.intData();
        // Without an order there is nothing to show or pay for, so the screen closes at once.
        if (dingdanBean == null) {
            finish();
        } else {
            //课程ID
            courseId = dingdanBean.getProductId();
            orderSn = dingdanBean.getOrderSn();
            shopPrice = dingdanBean.getOrderAmount();
            productName = dingdanBean.getProductName();
            showImageUrl = dingdanBean.getShowImageUrl();
            // tv_start_time is filled from the product name.
            courseTalkHours = dingdanBean.getProductName();
            tv_start_time.setText("" + courseTalkHours);
            // Shows the stored user name and phone, separated by three spaces.
            tv_namgecall.setText("" + StoreUtils.getProperty(context, "user") + "   " + StoreUtils.getProperty(context, "phone"));
            tv_allmoney.setText("" + shopPrice);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the dialog is shown so a later resume does not ask again.
        if (isHavePay) {
            isHavePay = false;
            showQuerenDialog();
        }
    }

    private void initView() {
        listview = (ListView) findViewById(R.id.listview);
        // Header and footer are added before setAdapter, which older ListView versions require.
        listview.addHeaderView(headView);
        listview.addFooterView(footView);
        // The list is replaced by the order's item list, which the adapter shows between the
        // header and the footer.
        list = dingdanBean.getOrderItemList();
        adapter = new ConfirmOrdListAdapter(context, list);
        listview.setAdapter(adapter);

        //支付宝支付方式
        img_zhifubaoicon = (ImageView) headView.findViewById(R.id.img_zhifubaoicon);
        img_zhifubaoicon.setImageBitmap(ImageUtil.readBitMap(this, R.drawable.btn_zhifu_zhifubao));
        //微信支付
        img_weixinicon = (ImageView) headView.findViewById(R.id.img_weixinicon);
        img_weixinicon.setImageBitmap(ImageUtil.readBitMap(this, R.drawable.btn_zhifu_chat));
        rel_zhifubao = (RelativeLayout) headView.findViewById(R.id.rel_zhifubao);
        rel_zhifubao.setOnClickListener(this);
        rel_weixin = (RelativeLayout) headView.findViewById(R.id.rel_weixin);
        // On tablets the WeChat row is hidden and gets no click listener, so payType can only
        // become "372" there.
        if (Utils.isPad(context)) {
            rel_weixin.setVisibility(View.INVISIBLE);
        } else {
            rel_weixin.setOnClickListener(this);
        }
        img_choice_zhifubao = (ImageView) headView.findViewById(R.id.img_choice_zhifubao);
        img_choice_wei = (ImageView) headView.findViewById(R.id.img_choice_wei);
        tv_start_time = (TextView) headView.findViewById(R.id.tv_start_time);
        relativeLayout_address = (RelativeLayout) headView.findViewById(R.id.relativeLayout_address);
        img_book = (ImageView) headView.findViewById(R.id.img_book);
        tv_namgecall = (TextView) headView.findViewById(R.id.tv_namgecall);
        img_book = (ImageView) headView.findViewById(R.id.img_book);
        // tv_allmoney is in the activity layout, not the header, so it is found on the activity.
        tv_allmoney = (TextView) findViewById(R.id.tv_allmoney);
        tv_student_name = (TextView) headView.findViewById(R.id.tv_student_name);
        /*右上角 关闭/取消订单*/
        main_top_right = (TextView) findViewById(R.id.main_top_right);
        main_top_right.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_zuopinzhanshi_more);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        main_top_right.setCompoundDrawables(drawable, null, null, null);
        main_top_right.setCompoundDrawablePadding(5);
        main_top_right.setOnClickListener(this);
        /*返回*/
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_left.setOnClickListener(this);
        /*立即支付*/
        tv_boot = (TextView) findViewById(R.id.tv_boot);
        tv_boot.setOnClickListener(this);

        et_text_liuyan = (EditText) footView.findViewById(R.id.et_text_liuyan);
        et_text_liuyan.addTextChangedListener(contentWatcher);
        // Hint display for the remark field is delegated to AndroidUtils whenever focus changes.
        et_text_liuyan.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AndroidUtils.processHint(ConfirmOrderActivity.this.et_text_liuyan, hasFocus);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches no view consumed, so a tap on empty space
        // hides the keyboard if a focused view has a window.
        InputMethodManager manager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //主要是获取当前已经显示的软件盘
            if (this.getCurrentFocus() != null)
                if (this.getCurrentFocus().getWindowToken() != null) {
                    //隐藏
                    manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
        }
        return super.onTouchEvent(event);
    }

    private DialogDoubleHelper closeDialog;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //微信
            case R.id.rel_weixin:
                // The two rows act as a radio pair: each tap swaps both backgrounds and shows only
                // the tapped row's check mark.
                payType = "382";
                rel_zhifubao.setBackgroundResource(R.drawable.btn_white_normal_paymode_shape);
                rel_weixin.setBackgroundResource(R.drawable.btn_white_normal_shape);
                img_choice_zhifubao.setVisibility(View.GONE);
                img_choice_wei.setVisibility(View.VISIBLE);
                break;
            //支付宝
            case R.id.rel_zhifubao:
                payType = "372";
                rel_zhifubao.setBackgroundResource(R.drawable.btn_white_normal_shape);
                rel_weixin.setBackgroundResource(R.drawable.btn_white_normal_paymode_shape);
                img_choice_zhifubao.setVisibility(View.VISIBLE);
                img_choice_wei.setVisibility(View.GONE);
                break;
            //关闭或者取消订单
            case R.id.main_top_right:
                // Asks before cancelling; only the right button ("是") calls closeDingdanServer.
                closeDialog = new DialogDoubleHelper(context);
                closeDialog.setLeftTxt("否");
                closeDialog.setRightTxt("是");
                closeDialog.setMsgTxt("请确认是否取消订单？");
                closeDialog.setDialogOnclickListener(new DialogDoubleHelper.DialogDoubleHelperOnclickListener() {
                    @Override
                    public void setLeftOnClickListener(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void setRightOnClickListener(Dialog dialog) {
                        closeDingdanServer();
                        dialog.dismiss();
                    }
                });
                closeDialog.show();
                break;
            //确认支付
            case R.id.tv_boot:
                // The analytics event is recorded on every tap, even when no channel has been
                // chosen yet.
                StatService.trackCustomEvent(context, "p_enter_pay", "确认付款");
                if ("0".equals(payType)) {
                    showToast("请选择支付方式");
                    break;
                }
                liuYan = et_text_liuyan.getText().toString();
                // With a remark, payment is chained: liuyanServer posts it, and its success
                // callback calls changePayMode. A failed remark upload therefore stops the
                // payment. An empty remark goes straight to changePayMode.
                if (!"".equals(liuYan)) {
                    liuyanServer();
                    if (!isLiuyan) {
                        return;
                    }
                } else {
                    changePayMode(payType);
                }
                break;
            //返回
            case R.id.main_top_left:
                // Back returns RESULT_OK with "fanhuidetail" = "zhifu" so the caller can tell the
                // user left from the payment screen.
                Intent intent22 = new Intent();
                intent22.putExtra("fanhuidetail", "zhifu");
                setResult(RESULT_OK, intent22);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Reset at the start of each request. The callbacks parse their own local myResult instead.
     */
    String myResult = null;
    /**
     * Set when the user reports a failed payment. getPayMsg still queries the server, but then
     * only finishes the screen.
     */
    private boolean isCancel = false;

    /**
     * Posts the remark to update_orderInfo with spaces removed, for example "a b c" becomes "abc".
     * It continues to changePayMode only on returnCode "0".
     */
    private void liuyanServer() {
        String liuYanN = liuYan.replace(" ", "");
        myResult = null;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", regNumber);
        map.put("orderSn", orderSn);
        map.put("orderRemark", liuYanN);
        AESOperator aesOperator = AESOperator.getInstance();
        String ensc = aesOperator.enc(map);
        // The sign is the MD5 (UTF-8) of the ciphertext followed by a fixed salt, letting the
        // server check the params value. The same scheme is used by every request in this class.
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR + "v1/order/mobile/post/update_orderInfo.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;
        // The progress dialog is shown before sending and closed first thing in both callbacks.
        progressHelper = AbDialogUtil.showProcessDialog(this, null);
        HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(200);
        http.send(HttpRequest.HttpMethod.GET, url,
                new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(ResponseInfo<Object> responseInfo) {
                        AbDialogUtil.closeProcessDialog(progressHelper);
                        String myResult = responseInfo.result.toString();
                        if (myResult != null && !myResult.equals("")) {
                            try {
                                JSONObject time = new JSONObject(myResult);
                                String code = time.getString("returnCode");
                                if (code.equals("0")) {
                                    changePayMode(payType);
                                } else {
                                    showToast("网络不给力！请稍后重试");
                                }
                            } catch (JSONException e) {
                                showToast("网络不给力！请稍后重试");
                                e.printStackTrace();
                            }
                        } else {
                            showToast("网络不给力！请稍后重试");
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        AbDialogUtil.closeProcessDialog(progressHelper);
                        showToast("网络不给力！请稍后重试");
                    }
                });
    }

    /**
     * Not cancelable, so the user must pick an answer. Both buttons call getPayMsg, so the server
     * status decides the outcome either way; the left button also sets isCancel.
     */
    private void showQuerenDialog() {
        dialog = new DialogDoubleHelper(this);
        dialog.setCancelable(false);
        dialog.setMsgTxt("您是否支付成功？");
        dialog.setLeftTxt("支付失败");
        dialog.setRightTxt("支付成功");
        dialog.setDialogOnclickListener(new DialogDoubleHelper.DialogDoubleHelperOnclickListener() {
            @Override
            public void setLeftOnClickListener(Dialog dialog) {
                isCancel = true;
                dialog.dismiss();
                getPayMsg();
            }

            @Override
            public void setRightOnClickListener(Dialog dialog) {
                dialog.dismiss();
                getPayMsg();
            }
        });
        dialog.show();
    }

    /**
     * Asks the server for channel-specific payment data. A non-zero returnCode with data "4101" or
     * "4107" means the order is already paid and the screen closes; any other failure shows
     * returnMsg. On "0", the response is parsed as an Alipay bean for "372" and as a WeChat bean
     * for any other mode.
     */
    private void changePayMode(final String theMode) {
        myResult = null;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", regNumber);
        map.put("orderSn", orderSn);
        map.put("channelId", theMode);
        Log.e("success", regNumber + ">" + orderSn + ">" + theMode);
        AESOperator aesOperator = AESOperator.getInstance();
        String ensc = aesOperator.enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR + "v4/order/mobile/post/select_pay_methed.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;
        progressHelper = AbDialogUtil.showProcessDialog(this, null);
        HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(200);
        http.send(HttpRequest.HttpMethod.GET, url,
                new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(ResponseInfo<Object> responseInfo) {
                        AbDialogUtil.closeProcessDialog(progressHelper);
                        String myResult = responseInfo.result.toString();
                        if (myResult != null && !myResult.equals("")) {
                            try {
                                JSONObject object = new JSONObject(myResult);
                                String code = object.getString("returnCode");
                                String msg = object.getString("returnMsg");
                                if (!code.equals("0")) {
                                    String data = object.getString("data");
                                    if (data.equals("4101")) {
                                        showToast("订单已经支付");
                                        finish();
                                    } else if (data.equals("4107")) {
                                        showToast("订单已经支付,未授权");
                                        finish();
                                    } else {
                                        showToast(msg);
                                    }
                                } else {
                                    // Any mode other than "372" takes the WeChat branch, so
                                    // payType "382" lands here.
                                    if ("372".equals(theMode)) {
                                        ResPayModeBaoBean thepaymodeBean = JsonUtil.parseJsonToBean(myResult, ResPayModeBaoBean.class);
                                        theKey = thepaymodeBean.getData().getUrl();
                                        Log.e("zhifubao", theKey + "result ");
                                        zhifubaoPay();
                                    } else {
                                        ResPayModeWeiBean resbean = JsonUtil.parseJsonToBean(myResult, ResPayModeWeiBean.class);
                                        bean = resbean.getData();
                                        Log.e("wei", bean + "result ");
                                        // A new progress dialog covers the switch to WeChat; wxPay
                                        // closes it after sendReq.
                                        progressHelper = AbDialogUtil.showProcessDialog(ConfirmOrderActivity.this, null);
                                        wxPay();
                                    }
                                }
                            } catch (JSONException e) {
                                showToast("支付失败，请重新确认订单");
                                e.printStackTrace();
                            }
                        } else {
                            showToast("网络不给力！请稍后重试");
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        AbDialogUtil.closeProcessDialog(progressHelper);
                        showToast("网络不给力！请稍后重试");
                    }
                });
    }

    /**
     * Asks the callback endpoint for the order's final payment status. The request handle is kept
     * in httpHandler and cleared when the request completes.
     */
    private void getPayMsg() {
        myResult = null;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", regNumber);
        map.put("orderSn", orderSn);
        AESOperator aesOperator = AESOperator.getInstance();
        String ensc = aesOperator.enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR + "v4/order/mobile/post/callback.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;
        progressHelper = AbDialogUtil.showProcessDialog(this, null);
        HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(200);
        httpHandler = http.send(HttpRequest.HttpMethod.GET, url,
                new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(ResponseInfo<Object> responseInfo) {
                        AbDialogUtil.closeProcessDialog(progressHelper);
                        String myResult = responseInfo.result.toString();
                        if (myResult != null && !myResult.equals("")) {

                            // For a payment the user reported as failed, any non-empty response
                            // just closes the screen without reading the status.
                            if (isCancel) {
                                isCancel = false;
                                finish();
                            } else {
                                try {
                                    JSONObject time = new JSONObject(myResult);
                                    String code = time.getString("returnCode");
                                    // Routing on success: a non-empty showSuccessUrl returns
                                    // "webView" = "ok". Product type "0" or "1" returns
                                    // "fanhuidingdan" = "ysx". Type "11" or "13" opens
                                    // DailySentenceDetailActivityNew, and any other type opens
                                    // MyBookActivity. Every path then finishes; for example, type
                                    // "13" opens the sentence screen and closes this one.
                                    if (code.equals("0")) {
                                        prop.setProperty("type_result", "success");
                                        showToast("已支付成功");
                                        Utils.getCouserRemindDataFromServer(context, regNumber, token);
                                        if (!StringUtils.isEmpty(showSuccessUrl)) {
                                            Intent intent = new Intent();
                                            intent.putExtra("webView", "ok");
                                            setResult(RESULT_OK, intent);
                                            finish();
                                            // The return also skips the payresult analytics event
                                            // below on this path.
                                            return;
                                        } else {
                                            String producType = dingdanBean.getProductType();
                                            if ("0".equals(producType) || "1".equals(producType)) {
                                                Intent intent = new Intent();
                                                intent.putExtra("fanhuidingdan", "ysx");
                                                setResult(RESULT_OK, intent);
                                            } else if ("11".equals(producType) || "13".equals(producType)) {
                                                startActivity(new Intent(context, DailySentenceDetailActivityNew.class));
                                            } else {
                                                Intent intent = new Intent(context, MyBookActivity.class);
                                                startActivity(intent);
                                            }
                                        }
                                        finish();
                                    } else if (code.equals("4107")) {
                                        showToast("已付款,等待处理");
                                    } else {
                                        prop.setProperty("type_result", "fail");
                                        Intent intent = new Intent(ConfirmOrderActivity.this, PayFailActivity.class);
                                        startActivity(intent);
                                    }
                                    // prop carries type_result "success" or "fail" set above; for
                                    // "4107" it keeps whatever it held before.
                                    StatService.trackCustomKVEvent(context, "p_enter_payresult", prop);
                                } catch (JSONException e) {
                                    showToast("支付失败");
                                    e.printStackTrace();
                                }
                            }
                            httpHandler = null;
                        } else {
                            showToast("网络不给力！请稍后重试");
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // Clearing isCancel lets the next confirmation be handled as a normal
                        // status query.
                        isCancel = false;
                        AbDialogUtil.closeProcessDialog(progressHelper);
                        showToast("网络不给力！请稍后重试");
                        httpHandler = null;
                    }
                });
    }

    /**
     * Sends orderState "9" for the order to update_orderInfo, the endpoint also used for the
     * remark. "0" closes the screen, setting RESULT_OK only when dingdanlist is "yes". "-10" goes
     * to Utils.showTokenFail, and any other code shows returnMsg.
     */
    private void closeDingdanServer() {
        myResult = null;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", regNumber);
        map.put("orderSn", "" + orderSn);
        map.put("orderState", "9");
        AESOperator aesOperator = AESOperator.getInstance();
        String ensc = aesOperator.enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR + "v1/order/mobile/post/update_orderInfo.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;
        progressHelper = AbDialogUtil.showProcessDialog(this, null);
        HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(200);
        http.send(HttpRequest.HttpMethod.GET, url,
                new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(ResponseInfo<Object> responseInfo) {
                        AbDialogUtil.closeProcessDialog(progressHelper);
                        String myResult = responseInfo.result.toString();
                        if (myResult != null && !myResult.equals("")) {
                            try {
                                JSONObject time = new JSONObject(myResult);
                                String code = time.getString("returnCode");
                                String msg = time.getString("returnMsg");
                                if ("0".equals(code)) {
                                    showToast("订单已取消");
                                    if ("yes".equals(dingdanlist)) {
                                        Intent intent = new Intent();
                                        setResult(RESULT_OK, intent);
                                    }
                                    finish();
                                } else if ("-10".equals(code)) {
                                    Utils.showTokenFail(context);
                                } else {
                                    showToast("" + msg);
                                }
                            } catch (JSONException e) {
                                // A malformed response is only logged; the user sees nothing.
                                e.printStackTrace();
                            }
                        } else {
                            showToast("网络不给力！请稍后重试");
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        AbDialogUtil.closeProcessDialog(progressHelper);
                        showToast("网络不给力！请稍后重试");
                    }
                });
    }

    /**
     * Created while the activity is constructed on the main thread, so it binds to the main
     * looper. This lets the Alipay worker thread hand results back to the UI.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Wraps the result map that payV2 returned on the worker thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.getResultStatus();
                    Log.e("successpay", payResult + ">>>>>>");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showQuerenDialog();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            showToast("支付结果确认中");
                        } else {
                            // Results other than "8000" still go through the confirmation dialog,
                            // and the server query in getPayMsg decides the outcome.
                            showQuerenDialog();
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    showToast("检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result is posted to
     * mHandler as SDK_PAY_FLAG instead of touching views off the main thread.
     */
    private void zhifubaoPay() {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                Map<String, String> result = alipay.payV2(theKey, true);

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
     * One request object reused for every WeChat payment; genPayReq overwrites all its fields
     * before each send.
     */
    private PayReq req = new PayReq();
    IWXAPI msgApi;

    /**
     * isHavePay is set before WeChat opens so onResume shows the confirmation dialog when the user
     * returns. The app id comes from the server response, and genPayReq must fill req before
     * sendReq.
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
     * Copies the server's WeChat fields one-to-one into the request, with getPackages going to
     * packageValue.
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
