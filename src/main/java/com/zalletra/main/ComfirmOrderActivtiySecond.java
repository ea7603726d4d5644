/*
 * Confirms an already-created order and pays it through WeChat or Alipay. The order bean arrives
 * in the intent and intData turns it into the price, coupon and item display. The user can pick a
 * voucher in VoucherSelectListActivity and choose a payment channel. The pay button then calls
 * changePayMode, which asks the pay server for channel parameters and starts the matching SDK. The
 * result comes back through mHandler for Alipay, or through onResume, showQuerenDialog or
 * onNewIntent for WeChat, and each path ends in getPayMsg, which asks the server for the final
 * order state and routes the user. Shared fields such as orderSn, couponSn, payType, isHavePay,
 * isCancel and progressHelper carry state between these steps, so intData must run before any
 * network call.
 */
package com.zalletra.main;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.pay.demo.PayResult;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.stat.StatService;
import com.zalletra.adapters.OrderBookListAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.ResDingdanDetailBean;
import com.zalletra.beanNew.ResOrderItemBean;
import com.zalletra.beanNew.ResPayModeBean;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.main.writingMaterialsCourse.activity.WritingMaterialsActivity;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogDoubleHelper;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Order confirmation screen. The request methods all send memberId and orderSn, AES-encrypt the
 * parameter map and sign the ciphertext with MD5 over the ciphertext plus a fixed suffix, then
 * pass params, sign and token to the Retrofit API.
 */
public class ComfirmOrderActivtiySecond extends BaseActivity {
    /**
     * Request code used when starting VoucherSelectListActivity; onActivityResult only reacts to
     * results carrying this code.
     */
    public static final int FLAG_MODIFY_FINISH_OPEN_VOUCHER = 56;
    /**
     * Message "what" value that the Alipay worker thread posts to mHandler together with the raw
     * payV2 result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Message "what" value that mHandler answers by showing msg.obj in a toast.
     */
    private static final int SDK_CHECK_FLAG = 2;
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.img_book_one)
    ImageView imgBookOne;
    @BindView(R.id.img_book_two)
    ImageView imgBookTwo;
    /**
     * Shows the item total when the order has more than three items, for example "共5本书".
     */
    @BindView(R.id.tv_book_count)
    TextView tvBookCount;
    @BindView(R.id.ll_more_book)
    LinearLayout llMoreBook;
    @BindView(R.id.tv_voucher_count)
    TextView tvVoucherCount;
    @BindView(R.id.tv_voucher_money)
    TextView tvVoucherMoney;
    @BindView(R.id.ll_voucher)
    LinearLayout llVoucher;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;
    @BindView(R.id.tv_allmoney)
    TextView tvAllmoney;
    @BindView(R.id.tv_boot)
    TextView tvBoot;
    /**
     * Lists the order items directly when there are three or fewer; otherwise intData hides it in
     * favour of llMoreBook.
     */
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.tv_heji)
    TextView tvHeji;

    /**
     * Member id read from local storage in getIntentDate and sent as memberId in every server
     * request.
     */
    private String regNumber;
    /**
     * When this intent extra is non-empty, a successful payment returns a result intent with
     * "webView" instead of routing by product type.
     */
    private String showSuccessUrl;
    private String token;
    /**
     * Set when the user taps the failure button in the confirm dialog. getPayMsg then just
     * finishes the screen whatever code the server returns, and resets the flag; onFailure resets
     * it too.
     */
    private boolean isCancel = false;
    /**
     * Only the value "yes" makes a successful cancel return RESULT_OK to the caller. getIntentDate
     * overwrites the default with the extra, which may be absent.
     */
    private String dingdanlist = "no";
    /**
     * Order amount parsed in intData; every displayed total is derived from it minus the chosen
     * voucher amount.
     */
    private Double shopPrice = null;
    private String orderSn = null;
    /**
     * Selected payment channel sent as channelId. The WeChat row sets "382" and the Alipay row
     * sets "372", so WeChat is selected until the user changes it.
     */
    protected String payType = "382";
    /**
     * Set by wxPay just before handing off to WeChat, and consumed by onResume to show the "did
     * you pay" dialog exactly once.
     */
    private boolean isHavePay = false;
    /**
     * Alipay order string taken from the server's data url field and passed unchanged to
     * PayTask.payV2.
     */
    private String theKey = null;
    /**
     * WeChat prepay parameters from changePayMode; genPayReq copies them into req.
     */
    private ResPayModeBean.DataBean bean;
    protected List<ResOrderItemBean> list = new ArrayList<>();
    private DialogProgressHelper progressHelper;//加载dialog
    /**
     * Voucher list position round-tripped with VoucherSelectListActivity so it can reopen with the
     * same choice; reset to 0 when the user backs out.
     */
    private int currentPosition = 0;
    private String activityType;
    /**
     * Voucher serial sent to the server in changePayMode; an empty string means no voucher is
     * applied.
     */
    private String couponSn;
    private String couponName;
    private String productId;
    private String productType;
    private String couponTotal;
    protected ResDingdanDetailBean.DataBean dingdanBean;
    private String productCourseHoursId;
    private String memberStandardId;
    /**
     * True only when the order bean carried a coupon map with a non-null couponSn; it gates
     * opening the voucher picker.
     */
    private boolean canClick = false;
    /**
     * Coupon amount from the order bean, subtracted only for the first total shown in intData;
     * later totals come from the amount returned by the voucher picker.
     */
    private Double couponAmount;
    /**
     * Payment-result confirm dialog built in showQuerenDialog; closeDialog is the separate
     * cancel-order confirmation.
     */
    private DialogDoubleHelper dialog;
    private DialogDoubleHelper closeDialog;

    @Override
    protected void beforeContentView() {
        super.beforeContentView();
        ArrayList<String> list = new ArrayList<>();
        list.add("pt:订单页面");
        list.add("event_type:sale");
        list.add("bhv_type:pv");
        list.add("bhv_name:进去订单页面");
        LogCollectUtils.putClientToService(getApplicationContext(), "order_action", list);

    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        dingdanlist = getIntent().getStringExtra("dingdanlist");
        showSuccessUrl = getIntent().getStringExtra("showSuccessUrl");
        dingdanBean = getIntent().getParcelableExtra("dingdanBean");
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");

    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_comfirm_order;
    }

    @Override
    protected void bindViews() {
        mainTopTitle.setText("确认订单");
        mainTopRight.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_zuopinzhanshi_more);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mainTopRight.setCompoundDrawables(drawable, null, null, null);
        mainTopRight.setCompoundDrawablePadding(5);

    }

    @Override
    protected void initViews() {
        msgApi = WXAPIFactory.createWXAPI(this, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(layoutManager);
    }

    @Override
    protected void intData() {
        super.intData();
        // Without an order bean there is nothing to pay, so the screen closes at once.
        if (dingdanBean == null) {
            finish();
        } else {
            orderSn = dingdanBean.getOrderSn();
            // An empty amount string counts as 0.0 rather than being passed to parseDouble, which
            // would throw on it.
            if (!(TextUtils.isEmpty(dingdanBean.getOrderAmount()))) {
                shopPrice = Double.parseDouble(dingdanBean.getOrderAmount());
            } else {
                shopPrice = 0.0;
            }
            productId = dingdanBean.getProductId();
            productType = dingdanBean.getProductType();
            activityType = dingdanBean.getActivityType();
            productCourseHoursId = dingdanBean.getProductCourseHoursId();
            memberStandardId = dingdanBean.getMemberStandardId();
            list = dingdanBean.getOrderItemList();
            // Both branches without a usable coupon set the same defaults: picker disabled,
            // "暂无可用", zero count, empty serial and zero amount.
            if (dingdanBean.getCouponMap() != null) {
                if (dingdanBean.getCouponMap().getCouponSn() != null) {
                    canClick = true;
                    couponName = dingdanBean.getCouponMap().getCouponName();
                    couponTotal = dingdanBean.getCouponMap().getTotal();
                    couponSn = dingdanBean.getCouponMap().getCouponSn();
                    String amount = dingdanBean.getCouponMap().getCouponAmount();
                    // For example, orderAmount "99.9" with couponAmount "10" shows "¥89.90"; a
                    // null or empty coupon amount counts as 0.0 and leaves the full price.
                    if (amount != null&&!amount.equals("")) {
                        couponAmount=Double.parseDouble(amount);
                    }else{
                        couponAmount=0.0;
                    }
                } else {
                    canClick = false;
                    couponName = "暂无可用";
                    couponTotal = "0";
                    couponSn = "";
                    couponAmount=0.0;
                }
            } else {
                canClick = false;
                couponName = "暂无可用";
                couponTotal = "0";
                couponSn = "";
                couponAmount=0.0;
            }
            tvAllmoney.setText("¥" + doubleToString(shopPrice-couponAmount));
            tvVoucherCount.setText(couponTotal + "张");
            tvVoucherMoney.setText(couponName);

            // With more than three items only the first two covers are shown, plus a count, and
            // tapping the row opens OrderBookListActivity. Three or fewer go into the RecyclerView
            // adapter.
            if (list.size() > 3) {
                recy.setVisibility(View.GONE);
                llMoreBook.setVisibility(View.VISIBLE);
                tvBookCount.setText("共" + list.size() + "本书");
                ImageLoader.getInstance().displayImage(list.get(0).getCourseCover(), imgBookOne);
                ImageLoader.getInstance().displayImage(list.get(1).getCourseCover(), imgBookTwo);
            } else {
                recy.setVisibility(View.VISIBLE);
                llMoreBook.setVisibility(View.GONE);
                OrderBookListAdapter adapter = new OrderBookListAdapter(list);
                // For product type "68" the adapter also gets the type and a label built from the
                // bean's job index, for example job index 2 gives "加急：第2篇".
                if("68".equals(productType)){
                    adapter.setOrderType(productType);
                    adapter.setOtoUrgentIndex("加急：第"+dingdanBean.getJobIndex()+"篇");
                }
                recy.setAdapter(adapter);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if(Utils.isPad(context)&&"382".equals(payType)){
            showToast("pad版本微信支付正在升级中，请在手机端支付");
        }else{
            if (isHavePay) {
                isHavePay = false;
                showQuerenDialog();
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Sends the matching leave event for the page-view event sent in beforeContentView.
        super.onDestroy();
        ArrayList<String> list = new ArrayList<>();
        list.add("pt:订单页面");
        list.add("event_type:sale");
        list.add("bhv_type:pv_leave");
        list.add("bhv_name:离开订单页面");
        LogCollectUtils.putClientToService(getApplicationContext(), "order_action", list);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        isHavePay = false;
        getPayMsg();
    }

    @Override
    protected void initListeners() {
        mainTopLeft.setOnClickListener(this);
        mainTopRight.setOnClickListener(this);
        llVoucher.setOnClickListener(this);
        llMoreBook.setOnClickListener(this);
        llWx.setOnClickListener(this);
        llZfb.setOnClickListener(this);
        tvBoot.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_more_book://预览图书
                startActivity(new Intent(context, OrderBookListActivity.class).putExtra("bookDingdanBean", dingdanBean));
                break;
            case R.id.ll_voucher://点击代金券
                ArrayList<String> voucher = new ArrayList<>();
                voucher.add("pt:订单页面");
                voucher.add("event_type:sale");
                voucher.add("bhv_type:click");
                voucher.add("bhv_name:代金券");
                LogCollectUtils.putClientToService(getApplicationContext(), "order_action", voucher);

                // The picker opens only when intData found a coupon serial. The current position
                // and product identifiers go with it so it can filter and preselect vouchers.
                if (canClick) {
                    startActivityForResult(new Intent(context, VoucherSelectListActivity.class)
                            .putExtra("productId", productId)
                            .putExtra("position", currentPosition)
                            .putExtra("activityType", activityType)
                            .putExtra("productCourseHoursId", productCourseHoursId)
                            .putExtra("memberStandardId", memberStandardId), FLAG_MODIFY_FINISH_OPEN_VOUCHER);
                } else {
                    showToast("暂无可用");
                }
                break;
            case R.id.ll_wx: //点击微信支付
                ArrayList<String> list = new ArrayList<>();
                list.add("pt:订单页面");
                list.add("event_type:sale");
                list.add("bhv_type:click");
                list.add("bhv_name:支付方式");
                list.add("type:1");
                LogCollectUtils.putClientToService(getApplicationContext(), "order_action", list);

                // Choosing a channel only records its code and swaps the selected and unselected
                // check icons; nothing is sent until the pay button is tapped.
                payType = "382";
                ivWx.setImageResource(R.drawable.ic_djj_zhifu_xuanze);
                ivZfb.setImageResource(R.drawable.ic_djj_zhifu_weixuanze);
                break;
            case R.id.ll_zfb://点击支付宝
                ArrayList<String> list2 = new ArrayList<>();
                list2.add("pt:订单页面");
                list2.add("event_type:sale");
                list2.add("bhv_type:click");
                list2.add("bhv_name:支付方式");
                list2.add("type:0");
                LogCollectUtils.putClientToService(getApplicationContext(), "order_action", list2);

                payType = "372";
                ivWx.setImageResource(R.drawable.ic_djj_zhifu_weixuanze);
                ivZfb.setImageResource(R.drawable.ic_djj_zhifu_xuanze);
                break;
            case R.id.main_top_left:
                // Going back returns RESULT_OK with "fanhuidetail"="zhifu", so the caller can tell
                // the user left from the payment screen.
                Intent intent = new Intent();
                intent.putExtra("fanhuidetail", "zhifu");
                this.setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.main_top_right: //点击取消订单
                // The right ("是") button sends the cancel request before dismissing; the left
                // button only dismisses.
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
            case R.id.tv_boot://点击确认付款按钮
                ArrayList<String> lists4 = new ArrayList<>();
                lists4.add("pt:订单页面");
                lists4.add("event_type:sale");
                lists4.add("bhv_type:click");
                lists4.add("bhv_name:立即支付");
                LogCollectUtils.putClientToService(getApplicationContext(), "order_action", lists4);

                StatService.trackCustomEvent(context, "p_enter_pay", "确认付款");
                // Shows a toast instead of requesting when payType is "0". Any other value goes to
                // changePayMode, which starts the payment flow.
                if ("0".equals(payType)) {
                    showToast("请选择支付方式");
                } else {
                    changePayMode(payType);
                }

                break;
        }
    }

    /**
     * 选择优惠券之后回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for FLAG_MODIFY_FINISH_OPEN_VOUCHER are handled. RESULT_OK applies the
        // returned voucher and RESULT_CANCELED removes any voucher.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FLAG_MODIFY_FINISH_OPEN_VOUCHER) {  //优惠券回调
            if (resultCode == RESULT_OK) {
                String voucher = data.getStringExtra("voucher");
                String voucherName = data.getStringExtra("voucherName");
                String voucherAmount = data.getStringExtra("voucherAmount");
                Double voucherAmounts = 0.0;
                currentPosition = data.getIntExtra("position", 0);
                // The new total is derived from shopPrice, not from the previous total. For
                // example, shopPrice 50.0 with voucherAmount "12.5" shows "¥37.50"; an empty
                // amount shows the full price.
                if (!StringUtils.isEmpty(voucherAmount)) {
                    voucherAmounts = Double.parseDouble(voucherAmount);
                    tvAllmoney.setText("¥" + doubleToString(shopPrice - voucherAmounts));
                }else{
                    tvAllmoney.setText("¥" + doubleToString(shopPrice));
                }


                Log.e("dddddddd", voucher + "//" + voucherName + "//" + currentPosition + "//" + voucherAmount);
                // The chosen serial replaces couponSn, so the next changePayMode call sends it to
                // the server.
                couponSn = voucher;
                tvVoucherMoney.setText(voucherName);
            } else if (resultCode == RESULT_CANCELED) {
                // Backing out of the picker clears the voucher entirely and restores the full
                // price, even if a voucher had been chosen before.
                tvVoucherMoney.setText("不使用代金券");
                couponSn = "";
                currentPosition = 0;
                tvAllmoney.setText("¥" + doubleToString(shopPrice));
            }
        }

    }

    /**
     * 从支付页面回来，开始弹框是否支付成功
     */
    private void showQuerenDialog() {
        // Cannot be dismissed by back or an outside tap, so the user must answer. Both answers
        // query the server through getPayMsg; the failure answer first sets isCancel so that query
        // just closes the screen.
        dialog = new DialogDoubleHelper(context);
        dialog.setCancelable(false);
        dialog.setMsgTxt("您是否支付成功？");
        dialog.setLeftTxt("支付失败");
        dialog.setRightTxt("支付成功");
        dialog.setDialogOnclickListener(new DialogDoubleHelper.DialogDoubleHelperOnclickListener() {
            @Override
            public void setLeftOnClickListener(Dialog dialog) {
                //取消订单的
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
     * 获取变化后支付方式
     */
    private void changePayMode(String theMode) {
        // Sends the chosen channel and voucher for this order and, on code "0", starts the SDK for
        // that channel. theMode decides both the request's channelId and which SDK runs.
        HashMap<String, String> parm = new HashMap<>();
        parm.put("memberId", regNumber);
        parm.put("orderSn", orderSn);
        parm.put("channelId", theMode);
        parm.put("couponSn", couponSn);
        Log.e("success", regNumber + ">" + orderSn + ">" + theMode + ">" + couponSn);

        String ensc = AESOperator.getInstance().enc(parm);
        String sign = MD5Util.MD5Encode((ensc + "SIGN_SALT_PLACEHOLDER"), "UTF-8");
        String addr = ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR + "v6/order/mobile/post/select_pay_methed.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;

        // Loading dialog kept in progressHelper. Each outcome closes it, except the WeChat branch,
        // which opens a fresh one that wxPay closes.
        progressHelper = AbDialogUtil.showProcessDialog(context, null);
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR).getApiService()
                .selectPayMethed(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResPayModeBean>() {
                    @Override
                    public void onSuccess(ResPayModeBean model) {
                        AbDialogUtil.closeProcessDialog(progressHelper);
                        if (model != null) {
                            String code = model.getReturnCode();
                            LogUtil.e("ddddddd", model.getReturnCode() + "//" + model.getReturnMsg());
                            // Code "0" means payment parameters came back. "372" takes the Alipay
                            // order string; any other mode is treated as WeChat and uses the whole
                            // data bean.
                            if (code.equals("0")) {
                                if ("372".equals(theMode)) {
                                    theKey = model.getData().getUrl();
                                    Log.e("zhifubao", theKey + "result ");
                                    zhifubaoPay();
                                } else {
                                    bean = model.getData();
                                    Log.e("wei", bean + "result ");
                                    progressHelper = AbDialogUtil.showProcessDialog(context, null);
                                    wxPay();
                                }

                            } else if (code.equals("54")) {
                                startActivity(new Intent(context, WritingMaterialsActivity.class));
                                finish();
                            } else if (code.equals("4101")) {
                                showToast("订单已经支付");
                                finish();
                            } else if (code.equals("4107")) {
                                showToast("订单已经支付,未授权");
                                finish();
                            } else {
                                showToast(model.getReturnMsg());
                            }
                        }

                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        AbDialogUtil.closeProcessDialog(progressHelper);
                        showToast("网络不给力！请稍后重试");
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });

    }

    /**
     * 获取支付完成之后消息,支付宝和微信都调用这个接口
     */
    private void getPayMsg() {
        // Asks the server for the order's payment state after either SDK returns, then reports the
        // outcome, sends a StatService event and routes the user.
        HashMap<String, String> parm = new HashMap<>();
        parm.put("memberId", regNumber);
        parm.put("orderSn", orderSn);

        String ensc = AESOperator.getInstance().enc(parm);
        String sign = MD5Util.MD5Encode((ensc + "SIGN_SALT_PLACEHOLDER"), "UTF-8");
        String addr = ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR + "v4/order/mobile/post/callback.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;

        progressHelper = AbDialogUtil.showProcessDialog(context, null);
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR).getApiService()
                .payCallback(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData model) {
                        AbDialogUtil.closeProcessDialog(progressHelper);
                        ArrayList<String> list = new ArrayList<>();
                        // A null response is logged as a failure ("type:1") without closing the
                        // screen or sending the StatService event.
                        if (model == null) {
                            //返回数据为空，按支付失败记录
                            list.add("pt:订单页面");
                            list.add("event_type:sale");
                            list.add("bhv_type:pay_retren");
                            list.add("bhv_name:支付状态");
                            list.add("type:1");
                            LogCollectUtils.putClientToService(getApplicationContext(), "order_action", list);

                        } else {
                            String code = model.getReturnCode();
                            // When the user reported failure, the screen closes without looking at
                            // the return code. The event list still records "type:1".
                            if (isCancel) {//取消订单
                                list.add("type:1");
                                isCancel = false;
                                finish();
                            } else {
                                // Code "0" is success. Course reminder data is refreshed, then the
                                // user is routed either by product type or back to the caller when
                                // showSuccessUrl is set.
                                if (code.equals("0")) {//这里已经支付成功
                                    list.add("type:0");
                                    // prop is the properties object that trackCustomKVEvent sends
                                    // below; only the success and failure branches set
                                    // "type_result".
                                    prop.setProperty("type_result", "success");
                                    showToast("已支付成功");
                                    Utils.getCouserRemindDataFromServer(context, regNumber, token);

                                    if (StringUtils.isEmpty(showSuccessUrl)) {

                                        String producType = dingdanBean.getProductType();
                                        // Product types "0"/"1" return RESULT_OK with
                                        // "fanhuidingdan"; "11"/"13" open
                                        // DailySentenceDetailActivityNew; "68" posts an EventBus
                                        // message; any other type opens the book page. The screen
                                        // closes in every case.
                                        if ("0".equals(producType) || "1".equals(producType)) {
                                            Intent intent = new Intent();
                                            intent.putExtra("fanhuidingdan", "ysx");
                                            setResult(RESULT_OK, intent);

                                        } else if ("11".equals(producType) || "13".equals(producType)) {
                                            startActivity(new Intent(context, DailySentenceDetailActivityNew.class));


                                        } else if ("68".equals(producType)){
                                            MessageEvent messageEvent = new MessageEvent("order_pay_result_msg_to_last_activity_key");
                                            EventBus.getDefault().post(messageEvent);
                                        }else{//跳转到我的图书
                                            Utils.startMyBookFragment(context);
                                        }
                                        LogUtil.e("orderCourseType", producType+"//");

                                        finish();

                                    } else {
                                        Intent intent = new Intent();
                                        // Uses the productType field set in intData. Type "8"
                                        // returns isRc "yes" and anything else "no", together with
                                        // webView "ok".
                                        if (productType.equals("8")) {
                                            intent.putExtra("isRc", "yes");
                                        } else {
                                            intent.putExtra("isRc", "no");
                                        }

                                        intent.putExtra("webView", "ok");
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }

                                } else if (code.equals("4107")) {//已付款，等待处理
                                    list.add("type:0");
                                    showToast("已付款,等待处理");
                                } else {//这里是失败
                                    // Any other code opens PayFailActivity without finishing, so
                                    // the user can come back and pay again.
                                    list.add("type:1");

                                    prop.setProperty("type_result", "fail");

                                    Intent intent = new Intent(context, PayFailActivity.class);
                                    startActivity(intent);
                                }
                            }
                            // Runs for every non-null response, after the branch has added its
                            // "type" entry. The common page, event and behaviour tags are appended
                            // after it.
                            StatService.trackCustomKVEvent(context, "p_enter_payresult", prop);
                            list.add("pt:订单页面");
                            list.add("event_type:sale");
                            list.add("bhv_type:pay_retren");
                            list.add("bhv_name:支付状态");
                            LogCollectUtils.putClientToService(getApplicationContext(), "order_action", list);

                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // Clearing isCancel keeps a later successful query from being treated as a
                        // user-reported failure.
                        isCancel = false;
                        AbDialogUtil.closeProcessDialog(progressHelper);
                        showToast("网络不给力！请稍后重试");
                        ArrayList<String> list = new ArrayList<>();
                        list.add("pt:订单页面");
                        list.add("event_type:sale");
                        list.add("bhv_type:pay_retren");
                        list.add("bhv_name:支付状态");
                        list.add("type:1");
                        LogCollectUtils.putClientToService(getApplicationContext(), "order_action", list);

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });

    }

    /**
     * 取消订单的方法
     */
    private void closeDingdanServer() {
        // Asks the server to set this order's state to "9". On code "0" the screen closes,
        // returning RESULT_OK only when the caller passed dingdanlist "yes".
        HashMap<String, String> parm = new HashMap<>();
        parm.put("memberId", regNumber);
        parm.put("orderSn", orderSn + "");
        parm.put("orderState", "9");

        String ensc = AESOperator.getInstance().enc(parm);
        String sign = MD5Util.MD5Encode((ensc + "SIGN_SALT_PLACEHOLDER"), "UTF-8");
        String addr = ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR + "v1/order/mobile/post/update_orderInfo.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;

        progressHelper = AbDialogUtil.showProcessDialog(context, null);
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR).getApiService()
                .updataOrderinfo(ensc,sign,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData model) {
                        AbDialogUtil.closeProcessDialog(progressHelper);
                        if (model != null) {
                            if ("0".equals(model.getReturnCode())) {
                                showToast("订单已取消");
                                if ("yes".equals(dingdanlist)) {
                                    Intent intent = new Intent();
                                    setResult(RESULT_OK, intent);
                                }
                                finish();
                            } else {
                                // On a non-"0" code only the server message is shown and the order
                                // screen stays open.
                                showToast("" + model.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        AbDialogUtil.closeProcessDialog(progressHelper);
                        showToast("网络不给力！请稍后重试");
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });

    }

    /**
     * Formats with two decimals and pads with zeros, for example 37.5 becomes "37.50" and 12
     * becomes "12.00".
     */
    private String doubleToString(double num) {
        //使用0.00不足位补0
        return new DecimalFormat("0.00").format(num);
    }

    /**
     * 支付宝支付的配置
     */
    private void zhifubaoPay() {
        // payV2 blocks until Alipay finishes, so it runs on a new thread. The result map is posted
        // back to mHandler instead of touching views from this thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(ComfirmOrderActivtiySecond.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(theKey, true);
                // The result map is carried in msg.obj so mHandler can wrap it in PayResult.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝支付的回调
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.getResultStatus();
                    Log.e("successpay", payResult + ">>>>>>");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        getPayMsg();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            showToast("支付结果确认中");
                        } else {
                            //其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            getPayMsg();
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

    //微信支付

    private PayReq req = new PayReq();
    IWXAPI msgApi;

    private void wxPay() {
        // The flag is set before sendReq, so the onResume that follows the return from WeChat
        // shows the confirm dialog. onNewIntent clears it when a result intent arrives instead.
        isHavePay = true;
        // The app id comes from the server response, so registration happens per payment rather
        // than in initViews.
        msgApi.registerApp(bean.getAppid());
        genPayReq();

        msgApi.sendReq(req);

        // Closes the loading dialog opened in changePayMode's WeChat branch and drops the
        // reference.
        AbDialogUtil.closeProcessDialog(progressHelper);
        progressHelper = null;
    }

    private void genPayReq() {
        // Copies the server-signed prepay fields one to one into the WeChat request; packageValue
        // comes from the bean's getPackages.
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackages();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
    }
}
