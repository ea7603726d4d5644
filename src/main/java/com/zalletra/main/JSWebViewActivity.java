/*
 * Shows a web page in a WebView and lets its scripts call native code through five JavaScript
 * bridges, including a payment bridge that hands work to mHandler. getIntentDate picks the start
 * URL, and bindViews configures the WebView, registers the bridges, writes cookies and loads that
 * URL, so the URL must be set before bindViews runs. A payment request arrives at mHandler as a
 * JSON string; the handler calls back into the page and then starts a WeChat or Alipay payment.
 * The Alipay result returns from a worker thread as another message.
 */
package com.zalletra.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.pay.demo.PayResult;
import com.baidu.mobstat.StatService;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResPayModeBean;
import com.zalletra.controller.UApplications;
import com.zalletra.interfaces.ImgJavaScriptInterface;
import com.zalletra.interfaces.NavJavaScriptInterface;
import com.zalletra.interfaces.PayJavaScriptInterface;
import com.zalletra.interfaces.ShareJavaScriptInterface;
import com.zalletra.interfaces.SysJavaScriptInterface;
import com.zalletra.utils.DeviceUtils;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.StatusBarUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.TimeUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JSWebViewActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.pb)
    ProgressBar progressBar;
    @BindView(R.id.cl_empty)
    ConstraintLayout clEmpty;
    @BindView(R.id.tv_refech)
    TextView tvRefech;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * Holds the "payUrl" from the page's Alipay request; the worker thread in zhifubaoPay reads
     * it, so it must be assigned before that thread starts.
     */
    private String theKey = null;
    private String url;
    //支付参数
    private PayReq req = new PayReq();
    IWXAPI msgApi;
    /**
     * Code 1 carries the Map returned by payV2, code 2 carries any value that is shown in a toast,
     * and codes 3 and 4 carry a JSON string from the page.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    private static final int SDK_PAY_WECHAT_FLAG = 3;
    private static final int SDK_PAY_ALIPAY_FLAG = 4;
    private ResPayModeBean.DataBean bean;
    private String moocClassId;
    /**
     * The default "0" is replaced by the intent extra, which may be null; only "1" changes the
     * URL.
     */
    private String type = "0";
    private String regNumber;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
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
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        showToast("支付结果确认中");
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    showToast("检查结果为：" + msg.obj);
                    break;
                }
                // The page callback named by "cb" is told "success" as soon as the request is
                // handled, before WeChat reports any outcome. If the JSON lacks "cb", the
                // exception is logged and the payment still starts.
                case SDK_PAY_WECHAT_FLAG: {
                    try {
                        JSONObject jsonObject = new JSONObject((String) msg.obj);
                        String cb = jsonObject.getString("cb");
                        shareCallback(cb);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    bean = JsonUtil.parseJsonToBean((String) msg.obj, ResPayModeBean.DataBean.class);
                    wxPay();
                    break;
                }
                // getString throws when "payUrl" or "cb" is missing, which skips zhifubaoPay. A
                // missing "cb" leaves theKey updated, but no payment starts.
                case SDK_PAY_ALIPAY_FLAG:
                    try {
                        JSONObject jsonObject = new JSONObject((String) msg.obj);
                        theKey = jsonObject.getString("payUrl");
                        String cb = jsonObject.getString("cb");
                        shareCallback(cb);
                        zhifubaoPay();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created with a null app id; wxPay registers the app id from each payment's data.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        super.onCreate(savedInstanceState);
        if (Build.BRAND.equals("nubia")) {
            StatusBarUtil.fullScreen(this);
        } else {
            StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        }
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        url = getIntent().getStringExtra("url");
        type = getIntent().getStringExtra("type");
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        // Example: moocClassId "42" and regNumber "A7" give ...?moocClassId=42&memberId=A7;
        // neither value is URL-encoded, and the "url" extra is ignored.
        if ("1".equals(type)) {
            moocClassId = getIntent().getStringExtra("moocClassId");
            url = "https://c.course-site.example/vc_course_report.html?moocClassId=" + moocClassId + "&memberId=" + regNumber;
        }


    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_js_webview;
    }

    @Override
    protected void bindViews() {
        WebSettings wSet = webView.getSettings();
        //设置编码
        wSet.setDefaultTextEncodingName("UTF-8");
        //设置支持javascript
        wSet.setJavaScriptEnabled(true);
        //设置是否支持缩放
        wSet.setSupportZoom(true);
        // The wide viewport together with overview mode makes the page zoom out to fit the screen
        // width.
        wSet.setUseWideViewPort(true);
        wSet.setLoadWithOverviewMode(true);
        //设置在页面里展示图片
        wSet.setBlockNetworkImage(false);//解决图片不显示
        wSet.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        //不适用缓存
        wSet.setAppCacheEnabled(false);
        //设置缩放控制是否显示
        wSet.setBuiltInZoomControls(false);
        //开启DOM storage API功能 开启之后可以加大页面渲染速度
        wSet.setDomStorageEnabled(true);
        // Without a cached user agent, app, status-bar and device tokens are appended to the
        // WebView's default string. Otherwise the cached string is used. Both paths end with "
        // WebviewVersion/1.0.0".
        if(TextUtils.isEmpty(UApplications.userAgent)){
            wSet.setUserAgentString(wSet.getUserAgentString()
                    +  " ysxapp-" + UApplications.versionName +
                    " AppName/YSX " +
                    "AppVersion/" + UApplications.versionName +
                    " SysStatusBarHeight/" + StatusBarUtil.getStatusBarPxHeight(context) +
                    " DeviceId/" + DeviceUtils.getUniqueId() +
                    " WebviewVersion/1.0.0");
        }else{
            wSet.setUserAgentString(UApplications.userAgent+
                    " WebviewVersion/1.0.0");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上以兼容模式加载http和https混合的页面，不放行http脚本(5.0以下默认允许，5.0+默认禁止)
            wSet.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            // Remote debugging of page content is on only in debug builds.
            WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);

        }
        //设置自适应屏幕
        wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //  自适应屏幕

        Log.e("lkjljlk1212", url + "//");
        // The bridges and cookies are set up before loadUrl, so the first page and its first
        // request already see them. The nav, image and share bridges receive this activity and the
        // WebView; the pay bridge receives only mHandler.
        webView.addJavascriptInterface(new NavJavaScriptInterface(this, webView), "native_nav");//导航js接口
        webView.addJavascriptInterface(new ImgJavaScriptInterface(this, webView), "native_img");//图片js接口
        webView.addJavascriptInterface(new ShareJavaScriptInterface(this, webView), "native_share");//分享js接口
        webView.addJavascriptInterface(new PayJavaScriptInterface(mHandler), "native_pay"); //支付js接口
        webView.addJavascriptInterface(new SysJavaScriptInterface(this), "native_sys"); //原生系统接口
        synCookies(this);
        webView.loadUrl(url);
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
        //百度统计
        StatService.trackWebView(context, webView, new MyWebChromeClient());
    }

    @Override
    protected void initViews() {
        // This activity is the click listener; onClick below dispatches on the view id.
        tvBack.setOnClickListener(this);
        tvRefech.setOnClickListener(this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // Hiding the empty view is undone by onReceivedError if the reload fails again.
            case R.id.tv_refech:
                webView.reload();
                clEmpty.setVisibility(View.GONE);
                break;

            default:
        }
    }

    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden; any lower value shows it and sets its level.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        }
    }

    public class MyWebViewClient extends WebViewClient {
        @SuppressLint("JavascriptInterface")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Pages outside the start page's host must not reach the native bridges, so they open
            // outside the app, as in PunchCardNoLoginFragment.
            String host = Uri.parse(JSWebViewActivity.this.url).getHost();
            // If the start URL has no host, every link stays in the WebView. Otherwise the hosts
            // are compared ignoring case: a link to C.course-site.example stays, while a link to
            // another host, or one with no host, leaves the app.
            if (host != null && !host.equalsIgnoreCase(Uri.parse(url).getHost())) {
                try {
                    // When no app can open the link, the exception is only logged, and returning
                    // true still keeps the WebView from loading it.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
            return super.shouldInterceptRequest(webView, s);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every finished page. The value is wrapped in spaces inside the quotes, so
            // regNumber "A7" becomes isApp(' A7 ').
            webView.loadUrl("javascript:isApp(' " + regNumber + " ')");
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            LogUtil.e("dddddddd","onPageFinished ua :" + webView.getSettings().getUserAgentString());
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // This overload shows the empty view for any reported error; the view stays until the
            // refresh button hides it.
            clEmpty.setVisibility(View.VISIBLE);
        }

        // 证书错误时停止加载
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the load for every certificate error, with no message shown.
            handler.cancel();
        }


    }


    /**
     * 支付宝支付
     */
    private void zhifubaoPay() {
        // payV2 blocks until the payment UI finishes, so it runs on a new thread, and the result
        // is posted back as SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(JSWebViewActivity.this);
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
     * The app id comes from the current bean. genPayReq must fill req before sendReq sends it.
     */
    private void wxPay() {
        msgApi.registerApp(bean.getAppid());
        genPayReq();
        msgApi.sendReq(req);
    }

    private void genPayReq() {

        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackages();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
    }

    /**
     * 同步Cookie
     */
    public void synCookies(Context context) {
        // Cookie acceptance is switched on before any cookie is written. Every cookie is scoped to
        // the .course-site.example domain and path "/".
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // 30天后过期
        String expiresTime = TimeUtils.longToData(System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
        // Environment cookies are written only when the app cookie string contains both "env_flag"
        // and "env_num". developEnvironment 1 writes stage and 2 writes beta; any other value
        // writes no env_flag, but env_num is still written. Without both markers, session cookies
        // are removed instead.
        if (!TextUtils.isEmpty(UApplications.cookis) && UApplications.cookis.contains("env_flag") && UApplications.cookis.contains("env_num")) {
            LogUtil.e("dddddddd", "wsdlkfksdf dsf ");
            int developEnvironment = StoreUtils.getIntValue(context, "developEnvironment");
            int developEnvironmentNum = StoreUtils.getIntValue(context, "developEnvironmentNum");
            if (developEnvironment == 1) {
                cookieManager.setCookie(".course-site.example", "env_flag=stage;Domain=.course-site.example;Path=/;Expires=" + expiresTime);
            } else if (developEnvironment == 2) {
                cookieManager.setCookie(".course-site.example", "env_flag=beta;Domain=.course-site.example;Path=/;Expires=" + expiresTime);
            }
            cookieManager.setCookie(".course-site.example", "env_num=" + developEnvironmentNum + ";Domain=.course-site.example;Path=/;Expires=" + expiresTime);
        } else {
            cookieManager.removeSessionCookie();
        }
        // SessionKey is written on both branches and after the removal, with the same 30-day
        // expiry.
        cookieManager.setCookie(".course-site.example", "SessionKey=" + UApplications.sessionKey + ";Domain=.course-site.example;Path=/;Expires=" + expiresTime);
        // API 21 and later persist cookies with flush; older versions go through
        // CookieSyncManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.createInstance(context);
            CookieSyncManager.getInstance().sync();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void shareCallback(String cb) {
        try {
            JSONObject resultJson = new JSONObject();
            resultJson.put("result", "success");
            webView.evaluateJavascript("javascript:" + cb + "('" + resultJson.toString() + "')", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("dddddddddd", requestCode + "//" + resultCode);
        // Only request code 100 with RESULT_OK reloads the page and rewrites the cookies; any
        // other result is only logged.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            webView.reload();
            synCookies(context);
        }
    }


    // 设置返回键

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView's history first and closes the activity only when no
        // history remains; either way the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base class finishes its own teardown.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }


}
