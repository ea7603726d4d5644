/*
 * Hosts a JavaScript-enabled WebView for the punch-card page, with an overlay loading dialog, a
 * local error notice and the page title mirrored into the top bar. bindViews reads the context and
 * start URL that getIntentDate sets, so getIntentDate has to run first. The page talks back
 * through a JavaScriptInterface built around this fragment's Handler, which opens a native image
 * viewer for the previewImage action. WebView timers follow the fragment's pause and resume.
 */
package com.zalletra.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.zalletra.base.BaseFragment;
import com.zalletra.controller.UApplications;
import com.zalletra.interfaces.JavaScriptInterface;
import com.zalletra.main.ImageScaleWebActivity;
import com.zalletra.main.loginAndRegset.LoginActivity;
import com.zalletra.main.MainUI;
import com.zalletra.main.R;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.TagTypeUtil;

import java.util.HashMap;

/**
 * Shows the punch-card web page for users who are not logged in. Phone links and the page's login
 * request are handled natively, URLs outside the page's own https host open in an external app, and
 * every other URL loads in the WebView.
 */
public class PunchCardNoLoginFragment extends BaseFragment {

    /**
     * Host activity, captured in getIntentDate; it stays null until then and is used for the
     * dialog, the intents and the analytics call.
     */
    private Context context;
    private WebView webView;
    /**
     * Start page; its host is also the only https host allowed to load inside the WebView, as
     * checked in shouldOverrideUrlLoading.
     */
    private String webUrl;
    private ImageView main_top_left;
    private TextView main_top_title, main_tv_right;
    private RelativeLayout re_title;
    private DialogProgressHelper dialogProgressHelper;
    /**
     * Fallback page shown by onReceivedError; it is filled in bindViews before the first load
     * starts.
     */
    private String errorHtml = "";
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        context = getActivity();
        webUrl = "https://resource.punchcard.example/wap/clock-always-v2/dist/#/notlogin";
    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_punchcard, container, false);
    }

    @Override
    protected void bindViews(View view) {
        re_title = (RelativeLayout) view.findViewById(R.id.re_title);
        main_top_title = (TextView) view.findViewById(R.id.main_top_title);
        main_top_left = (ImageView) view.findViewById(R.id.main_top_left);
        main_tv_right = (TextView) view.findViewById(R.id.main_tv_right);
        webView = (WebView) view.findViewById(R.id.web_view);
        // The dialog is opened before loading starts and stays up until onPageFinished dismisses
        // it.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        errorHtml = "<html><head><meta name=\"viewport\" content=\"initial-scale=1, maximum-scale=1, user-scalable=no, width=device-width\"></head><body>" +
                "<h1 style=\"padding-left: 20px;font-size: 20px;\"> 页面无法展示!请检查你的网络</h1>" +
                "</body></html>";

        WebSettings wSet = webView.getSettings();
        wSet.setDefaultTextEncodingName("UTF-8");
        wSet.setJavaScriptEnabled(true);
        wSet.setSupportZoom(true);
        wSet.setUseWideViewPort(true);
        wSet.setLoadWithOverviewMode(true);
        wSet.setBlockNetworkImage(false);
        wSet.setAllowContentAccess(true);
        wSet.setAppCacheEnabled(false);
        wSet.setBuiltInZoomControls(false);
        wSet.setDomStorageEnabled(true);
        // The page sees the default user agent with an app tag and the app's version name
        // appended.
        wSet.setUserAgentString(wSet.getUserAgentString() + " ysxapp-"+ UApplications.versionName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Android 5.0 on, mixed content is blocked by default; compatibility mode lets
            // the https page still load some http subresources.
            wSet.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Exposes the bridge to page scripts as window.webApp; its calls reach the handler below.
        webView.addJavascriptInterface(new JavaScriptInterface(handler), "webApp");
        Log.e("lkjljlk1212",webUrl);
        webView.loadUrl(webUrl);
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
        // Hands the WebView and a new MyWebChromeClient to Baidu mobile statistics for page
        // tracking.
        StatService.trackWebView(context, webView, new MyWebChromeClient());
    }


    @Override
    protected void initViews() {
        main_top_left.setVisibility(View.GONE);
        // 2: sliding menu touch mode "none"
        MainUI.slidingMenu.setTouchModeAbove(2);
    }


    @Override
    protected void initListeners() {
        main_top_left.setOnClickListener(this);
        main_tv_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_top_left:
                // Steps back only when the WebView has history; otherwise the click does nothing,
                // and clicks on the right text fall to the default branch.
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                break;
            default:
                break;
        }
    }

    // Web视图
    public class MyWebViewClient extends WebViewClient {
        /**
         * Returning true stops the WebView from loading the URL; each branch handled natively ends
         * at the final return true, while super lets the WebView load it.
         */
        @Override
        //改变打开view
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("lkjljlk",url);
            if (url.startsWith("tel:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    // If no app can take the phone link, the default handling is used instead of
                    // dropping the link.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            } else if (url.contains("confirm://info?userlogin=false")) {
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra("currentItem", 3);
                startActivity(intent);
            } else if (!"https".equals(Uri.parse(url).getScheme())
                    || !Uri.parse(webUrl).getHost().equals(Uri.parse(url).getHost())) {
                // Pages outside the page's own host must not reach the "webApp" object.
                try {
                    // Any http URL, even on the page's own host, and any https URL on another host
                    // take this branch; if no app can open it, the error is only logged and the
                    // navigation is still cancelled.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Only https URLs on the start page's host reach this point and load in place.
                return super.shouldOverrideUrlLoading(view, url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.e("lkjljlk1",url);
            AbDialogUtil.closeProcessDialog(dialogProgressHelper);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.e("lkjljlk14444",url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // This overload is reached only for main-frame failures on newer Android, so failed
            // images or scripts do not replace the page.
            super.onReceivedError(view, errorCode, description, failingUrl);
            try {
                view.loadDataWithBaseURL(null, errorHtml, "text/html", "utf-8", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class MyWebChromeClient extends WebChromeClient {
        /**
         * Copies each page title into the top bar text.
         */
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.d("ANDROID_LAB", "TITLE=" + title);
            main_top_title.setText(title);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.setVisibility(View.VISIBLE);
        // resumeTimers and pauseTimers act on every WebView in the process, not only this one.
        webView.resumeTimers();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.pauseTimers();
    }

    /**
     * Starts the image viewer, passing the page's json value under the extra "img".
     */
    private void openImage(String img) {
        Intent intent = new Intent();
        intent.putExtra("img", img);
        intent.setClass(this.context, ImageScaleWebActivity.class);
        this.context.startActivity(intent);
    }

    /**
     * Runs on the looper of the thread that created the fragment; bridge messages carry a map
     * whose action key picks the case.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == TagTypeUtil.JS_INTERFACE_HANDLER_MSGWHAT) {  //意味着是从web传过来的消息
                HashMap<String, String> json_info = (HashMap) msg.obj;
                Log.e("asdasd", json_info.get("action"));
                switch (json_info.get("action")) {
                    case "previewImage":
                        // For previewImage, the image data is read from the json key of the same
                        // map.
                        String json2 = json_info.get("json").toString();
                        Log.e("asdasd", json2);
                        openImage(json2);
                        break;
                    case "jumpClock":
                        break;
                    default:
                        break;
                }
            }
        }
    };
}
