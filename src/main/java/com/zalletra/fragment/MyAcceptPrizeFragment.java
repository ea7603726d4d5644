/*
 * Shows a prize-claim web page in a WebView and passes messages from that page back to the app.
 * getIntentDate reads the stored registration number and token and the "getPrizeUrl" and
 * "position" arguments. bindViews then sets up the WebView, registers the "webApp" JavaScript
 * bridge backed by handler, and loads the URL. A progress dialog shown before loading closes when
 * a page finishes, and load errors replace the page with a local error page. The host activity
 * must implement IsGoBackInterface, which webGoBackJudge uses to report whether the WebView has
 * history for webGoBackDo to step back through.
 */
package com.zalletra.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.controller.UApplications;
import com.zalletra.interfaces.JavaScriptInterface;
import com.zalletra.main.ImageScaleWebActivity;
import com.zalletra.main.R;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.DeviceUtils;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.TagTypeUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyAcceptPrizeFragment extends BaseFragment {

    @BindView(R.id.web_view)
    WebView webView;

    private Context context;
    private String regNumber;
    private String params;
    private String webUrl;
    private String token;
    private String errorHtml = "";

    private IsGoBackInterface isGoBackInterface;
    private int position;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity does not implement
        // IsGoBackInterface, so any activity that hosts this fragment must implement it.
        isGoBackInterface = (IsGoBackInterface) activity;
    }

    public interface IsGoBackInterface {
        void isHaveGoBack(boolean isHave);
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        context = getActivity();

        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        Bundle bundle = getArguments();
        webUrl = bundle.getString("getPrizeUrl");
        // When the argument is absent, position defaults to 0, which still passes the position >=
        // 0 check in handler, so events are posted for slot 0.
        position = bundle.getInt("position", 0);

        try {
            AESOperator aesOperator = AESOperator.getInstance();
            // If encryption throws, params stays null and setup continues.
            params = aesOperator.enc(regNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_accept_prize_layout, container, false);
    }

    @Override
    protected void bindViews(View view) {

        showProgressDialog();
        // Kept as a field so onReceivedError can load it in place of a page that failed.
        errorHtml = "<html><head><meta name=\"viewport\" content=\"initial-scale=1, maximum-scale=1, user-scalable=no, width=device-width\"></head><body><h1 style=\"padding-left: 20px;font-size: 20px;\"> 页面无法展示!请检查你的网络</h1></body></html>";
        WebSettings wSet = webView.getSettings();
        wSet.setDefaultTextEncodingName("UTF-8");
        wSet.setJavaScriptEnabled(true);
        wSet.setSupportZoom(true);// 设置可以支持缩放
        wSet.setUseWideViewPort(true);//设置此属性，可任意比例缩放。
        wSet.setLoadWithOverviewMode(true);
        wSet.setBlockNetworkImage(false);

        wSet.setAllowContentAccess(true);
        wSet.setAppCacheEnabled(false);
        wSet.setBuiltInZoomControls(false);
        wSet.setDomStorageEnabled(true);
        // With no app-wide agent set (null or empty), the default agent is extended with the app
        // version (twice), a fixed status bar height of 20 and the device id; otherwise the
        // app-wide string replaces the default agent entirely.
        if (TextUtils.isEmpty(UApplications.userAgent)) {
            wSet.setUserAgentString(wSet.getUserAgentString() + " ysxapp-" + UApplications.versionName + " AppName/YSX AppVersion/" + UApplications.versionName + " SysStatusBarHeight/20" + " DeviceId/" + DeviceUtils.getUniqueId());
        } else {
            wSet.setUserAgentString(UApplications.userAgent);
        }
        // setMixedContentMode exists only from API 21, so older devices keep their default
        // mixed-content handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wSet.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        Log.e("lkjljlk1212", webUrl);
        // Registered before loadUrl, because an interface added to a WebView is only exposed to
        // pages loaded after the call.
        webView.addJavascriptInterface(new JavaScriptInterface(handler), "webApp");
        webView.loadUrl(webUrl);
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
        // StatService gets its own MyWebChromeClient instance, separate from the one set on the
        // line above.
        StatService.trackWebView(context, webView, new MyWebChromeClient());


    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onClick(View v) {

    }


    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("lkjljlk", url);
            // Returning the default result lets the WebView follow every link itself.
            return super.shouldOverrideUrlLoading(view, url);
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.e("lkjljlk1", url);
            // Runs for every finished page, including the local error page, so the dialog shown in
            // bindViews is also closed after a failure.
            dismissProgressDialog();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.e("lkjljlk14444", url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            try {
                // A null base URL loads the error HTML without tying it to the failing site; any
                // exception is only logged.
                view.loadDataWithBaseURL(null, errorHtml, "text/html", "utf-8", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.d("ANDROID_LAB", "TITLE=" + title);

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // resumeTimers and pauseTimers act on all WebViews in the process, not only this one, so
        // the two calls must stay paired with the lifecycle.
        webView.resumeTimers();
    }


    @Override
    public void onPause() {
        super.onPause();
        webView.pauseTimers();

    }

    public void webGoBackJudge() {
        // The result goes to the host through IsGoBackInterface instead of being returned.
        if (webView != null) {
            isGoBackInterface.isHaveGoBack(webView.canGoBack());
        }
    }

    public void webGoBackDo() {
        webView.goBack();
    }


    // 处理网页通过 webApp 接口发来的消息
    // Acts on the page's calls only while the WebView is still on the host of webUrl.
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == TagTypeUtil.JS_INTERFACE_HANDLER_MSGWHAT && JavaScriptInterface.isPageFromHostOf(webView, webUrl)) {

                // The bridge passes a map whose "action" entry selects the branch; only
                // "noticeRefreshUrl" has an effect, and other actions fall through to default.
                Map<String, String> map = (HashMap) msg.obj;
                switch (map.get("action")) {
                    case "noticeRefreshUrl":
                        String json = map.get("json").toString();
                        Log.e("asdasd", json);
                        // Example: with position 2, an event named "AchievePrizeNoticeRefreshUrl"
                        // is posted with pos 2 and the page's json string as its share image, so
                        // subscribers can tell which slot to refresh.
                        if(position>=0){
                            MessageEvent messageEvent=new MessageEvent("AchievePrizeNoticeRefreshUrl");
                            messageEvent.setPos(position);
                            messageEvent.setShareImg(json);
                            EventBus.getDefault().post(messageEvent);
                        }


                        break;

                    default:
                        break;
                }
            }
        }
    };


    private void openImage(String img) {
        Intent intent = new Intent();
        intent.putExtra("img", img);
        intent.setClass(context, ImageScaleWebActivity.class);
        context.startActivity(intent);
    }


}
