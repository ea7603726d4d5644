package com.zalletra.main;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.baidu.mobstat.StatService;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.AchieveWorksetBean;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.ResDingdanDetailBean;
import com.zalletra.beanNew.WebShareDateBean;
import com.zalletra.controller.UApplications;
import com.zalletra.interfaces.JavaScriptInterface;
import com.zalletra.main.idiomsCourse.activity.StudyActivity;
import com.zalletra.main.loginAndRegset.LoginActivity;
import com.zalletra.main.pictureWriting.activity.PWStudyActivity;
import com.zalletra.main.studyWriteCourse.activity.SWStudyActivity;
import com.zalletra.main.writingMaterialsCourse.activity.WritingMaterialsStudyActivity;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DeviceUtils;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.FileUtil;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.ShareUtils;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.TagTypeUtil;
import com.zalletra.utils.TimeUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AdWebActivity extends BaseActivity {
    /**
     * Request code for the order-confirmation screen (0x2a, decimal 42); onActivityResult only
     * acts on results carrying this code.
     */
    public static final int FLAG_MODIFY_FINISH_PAY = 0x0002a;
    private WebView webView;
    /**
     * Product link reported by the page's "productUrl" action; it is sent as productUrl when an
     * order is created, and stays empty if the page never reports one.
     */
    private String newUrl = "";
    private String adurl;
    private TextView main_top_title;
    private ImageView main_iv_right, main_top_left;
    private TextView main_tv_right, main_top_left2;
    /**
     * Read from the store in onResume and sent as the third argument of createOrder.
     */
    private String token = null;
    private RelativeLayout re_title;
    private ProgressBar progressBar;
    /**
     * Member number from the store, refreshed in each onResume; it is both handed to the page in
     * onPageFinished and used as memberId in orders.
     */
    private String regNumber = null;
    private String title = null;
    protected String myResult = null;
    protected String shareTitle = null;
    protected String shareUrl = null;
    protected String shareImg = null;
    protected String shareContent = null;
    /**
     * Launch mode from the "type" extra, default 0. The code branches on 1 and 10 (share icon
     * shown), 8 (live-chair result on close), 9 and 10 (title follows the page), and 10 (share
     * fields taken from extras).
     */
    private int type = 0;
    /**
     * Set whenever the login screen is opened from a page link, so the next onResume reloads adurl
     * once with the new session.
     */
    private boolean isLogin = false;
    /**
     * Once a payment reports success, back presses and the close button stop using WebView history
     * and close the screen instead.
     */
    private boolean isPaySuccess = false;
    /**
     * Set by the page's "backToClose" action and cleared at every onPageStarted, so it only
     * affects the page that asked for it.
     */
    private boolean isBackClose = false;
    private String errorHtml = "";
    /**
     * Page URL supplied by the "goToType" action, passed to the order screen and loaded here after
     * a successful payment.
     */
    private String showSuccessUrl;
    private DialogProgressHelper dialogProgressHelper;
    private WebShareDateBean webShareDateBean;
    private int position = 0;
    private String achievementMemberId;
    private String getPrizeUrl;
    private String imgStatus;
    private String courseId;
    private int secondPos = 0;
    /**
     * -1 means no audience count was reported; goBackLiveChair only posts an event for counts
     * above 0.
     */
    private int liveChairPeopleNum = -1;
    /**
     * Set by an order result carrying a non-empty "isRc" extra and cleared in each onPause. While
     * it is true, closing opens the book screen before finishing.
     */
    private boolean isMrc = false;
    /**
     * URL for the exchange-record page, set by the page's exchangeRecord or goExchangeRecord
     * actions; when it is non-empty, setBaseCloseShow shows the right-hand label.
     */
    private String exchangeRecordUrl = "";

    @Override
    protected void getIntentDate() {
        // Reads launch parameters before bindViews uses title and adurl. A deep link in the Intent
        // data takes priority over the "url" and "title" extras.
        super.getIntentDate();
        String dataString = getIntent().getDataString();
        if (!TextUtils.isEmpty(dataString)) {
            try {
                // Takes the text after the "open?" pattern, keeps its first &-separated pair, and
                // URL-decodes that pair's value as UTF-8. The result must be a JSON object with
                // "title" and "url". Any missing piece throws and falls through to the extras.
                String sn = URLDecoder.decode(dataString.split("open" + "?")[1].split("&")[0].split("=")[1], "utf-8");
                JSONObject object = new JSONObject(sn);
                title = object.getString("title");
                adurl = object.getString("url");
                LogUtil.e("ddddddddd", title + "//" + adurl);
            } catch (Exception e) {
                e.printStackTrace();
                // The fallback also covers a deep link whose JSON lacks either key, so a malformed
                // link still opens the URL passed as an extra, if any.
                adurl = getIntent().getStringExtra("url");
                title = getIntent().getStringExtra("title");
            }
        } else {
            adurl = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");
        }
        courseId = getIntent().getStringExtra("courseId");
        achievementMemberId = getIntent().getStringExtra("achievementMemberId");
        imgStatus = getIntent().getStringExtra("imgStatus");
        // Share fields are read only for type 10 and list positions only for type 8; in other
        // modes they keep their defaults.
        type = getIntent().getIntExtra("type", 0);
        if (type == 10) {
            shareTitle = getIntent().getStringExtra("shareTitle");
            shareUrl = getIntent().getStringExtra("shareUrl");
            shareImg = getIntent().getStringExtra("shareImg");
            shareContent = getIntent().getStringExtra("shareDescribe");
        }
        if (type == 8) {
            position = getIntent().getIntExtra("pos", 0);
            secondPos = getIntent().getIntExtra("secondPos", 0);
        }
        LogUtil.e("ddddd", adurl + "///" + title + "//" + adurl);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_ad;
    }

    @Override
    protected void bindViews() {
        re_title = (RelativeLayout) findViewById(R.id.re_title);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        // 设置标题
        if (title != null && !"".equals(title)) {
            main_top_title.setText(title);
        } else {
            main_top_title.setText("书香课堂");
        }

        // The progress dialog opened here stays up until the first onPageFinished closes it.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(this, null);
        webView = (WebView) findViewById(R.id.web_view);
        progressBar = (ProgressBar) findViewById(R.id.pb);
        main_top_left = (ImageView) findViewById(R.id.main_top_left);
        main_top_left.setOnClickListener(this);
        main_iv_right = (ImageView) findViewById(R.id.main_iv_right);
        main_iv_right.setOnClickListener(this);
        main_tv_right = (TextView) findViewById(R.id.main_tv_right);
        main_tv_right.setOnClickListener(this);
        main_top_left2 = (TextView) findViewById(R.id.main_top_left2);
        main_top_left2.setOnClickListener(this);

        // Replacement page loaded by onReceivedError, sized for the device width with zoom
        // disabled.
        errorHtml = "<html><head><meta name=\"viewport\" content=\"initial-scale=1, maximum-scale=1, user-scalable=no, width=device-width\"></head><body><h1 style=\"padding-left: 20px;font-size: 20px;\"> 页面无法展示!请检查你的网络</h1></body></html>";
        WebSettings wSet = webView.getSettings();
        wSet.setDefaultTextEncodingName("UTF-8");
        wSet.setJavaScriptEnabled(true);    //设置支持js语法
        wSet.setSupportZoom(true);  //设置支持放大缩小
        wSet.setUseWideViewPort(true);
        wSet.setLoadWithOverviewMode(true);//自适应屏幕
        wSet.setBlockNetworkImage(false);
        wSet.setAllowContentAccess(true);//允许应用程序使用ContentProvider加载内容
        wSet.setAppCacheEnabled(false);
        wSet.setBuiltInZoomControls(false);
        wSet.setDomStorageEnabled(true);
        // A user agent already built elsewhere is reused as-is. Otherwise one is built from the
        // WebView default plus app name, version, a fixed status-bar height of 20 and the device
        // id, which pages can parse to detect the app.
        if (TextUtils.isEmpty(UApplications.userAgent)) {
            String uaStr = wSet.getUserAgentString() + " ysxapp-" + UApplications.versionName
                    + " AppName/YSX"
                    + " AppVersion/"
                    + UApplications.versionName
                    + " SysStatusBarHeight/20"
                    + " DeviceId/"
                    + DeviceUtils.getUniqueId();
            wSet.setUserAgentString(uaStr);
        } else {
            wSet.setUserAgentString(UApplications.userAgent);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wSet.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);    //http和https混合内容只放行图片等被动内容，不放行脚本
            // Remote debugging of page content is switched on only in debug builds.
            WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);

        }
        wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设置WebView属性，能够执行Javascript脚本
        Log.e("lkjljlk1212",adurl+"//");
        // Bridge calls from page script under the name "webApp" are posted to the Handler below,
        // which does all native work on the main thread.
        webView.addJavascriptInterface(new JavaScriptInterface(handler), "webApp");
        // 加载需要显示的网页
        synCookies(this, adurl);
        webView.loadUrl(adurl);
        // 设置Web视图
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
        StatService.trackWebView(context, webView, new MyWebChromeClient());
    }

    /**
     * Reports load progress, mirrors the page title for some modes, and swaps the WebView for a
     * full-screen custom view, as used for video.
     */
    public class MyWebChromeClient extends WebChromeClient {
        private View myView = null;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar hides only at exactly 100; any lower value shows it with that progress.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);//加载完网页进度条消失
            } else {
                progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                progressBar.setProgress(newProgress);//设置进度值
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.e("ANDROID_LAB", "TITLE=" + title + "/>>" + view.getTitle());
            String getTitle = view.getTitle();
            // Only modes 9 and 10 follow the page title; other modes keep the title chosen in
            // bindViews.
            if ((type == 9 || type == 10) && getTitle != null && !getTitle.equals("")) {
                main_top_title.setText(getTitle);
            }
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // The WebView is removed from its parent and the custom view takes its slot, so
            // onHideCustomView can put the WebView back in the same parent.
            ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeView(webView);
            view.setBackgroundColor(getResources().getColor(R.color.black));
            parent.addView(view);
            // Kept so onHideCustomView knows what to remove; it stays null when no custom view is
            // showing.
            myView = view;
            setFullScreen();
            re_title.setVisibility(View.GONE);
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Without a stored custom view there is nothing to swap back, so the call is ignored.
            if (myView != null) {
                ViewGroup parent = (ViewGroup) myView.getParent();
                parent.removeView(myView);
                parent.addView(webView);
                myView = null;
                quitFullScreen();
                re_title.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initViews() {
        // Modes 1 and 10 show the share icon from the start; in other modes it appears only after
        // the page sends "shareData".
        if (type == 1 || type == 10) {
            main_iv_right.setVisibility(View.VISIBLE);
        }
        main_iv_right.setImageResource(R.drawable.icon_zuopin_fenxiang_blue);
    }

    @Override
    protected void initListeners() {
    }

    /**
     * Handles the links the page follows: known schemes are handled natively, and the rest load
     * normally.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        @SuppressLint("JavascriptInterface")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("lkjljlk", url);
            boolean handled;
            // tel: links open the system dialer; if no activity can take the Intent, the link is
            // handed to the default handling.
            if (url.startsWith("tel:")) {// 用来支持当我们点击了一个用tel就启动我们的系统的拨号界面（电话界面）
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));// 设置电话号码的用户界面
                    startActivity(intent);
                    handled = true;
                } catch (Exception exception) {
                    handled = super.shouldOverrideUrlLoading(view, url);
                }
            } else if (url.contains("http://topic.eqxiu.com/topic/1068.html")) {

                handled = true;

            } else if (url.contains("confirm://info?userlogin=false")) {
                Intent intent = new Intent(context, LoginActivity.class);
                isLogin = true;
                startActivity(intent);
                handled = true;
            } else if (url.contains("confirm://info?cmd=gotoTalk")) {
                StatService.onEvent(context, "radingbook_detail_canjiadaodu", "正在读-参加导读", 1);
                Intent intent = new Intent(context, MainUI.class);
                intent.putExtra("currentItem", 1);
                startActivity(intent);
                handled = true;
            } else if (url.contains("confirm://bookinfo?")) {
                // Builds a map from the query, e.g. "productId=7&note" gives {productId:"7",
                // note:""}. Only the text between the first and second '=' of a pair is kept. A
                // duplicate key keeps its last value.
                String[] paramsArray = url.replace("confirm://bookinfo?", "").split("&");
                HashMap<String, String> map = new HashMap<>();
                for (String s : paramsArray) {
                    String[] b = s.split("=");
                    if (b.length == 1) {
                        map.put(b[0], "");
                        LogUtil.e("bbbbb1", b[0] + "//");
                    } else {
                        map.put(b[0], b[1]);
                        LogUtil.e("bbbbb1", b[0] + "//" + b[1]);
                    }
                }
                // An order needs a stored member number and a stored phone number. Without a
                // member number, login opens; without a phone, a profile screen opens and no order
                // is made.
                if (StoreUtils.getProperty(context, "KEY_REG_NUMBER") != null && !"".equals(StoreUtils.getProperty(context, "KEY_REG_NUMBER"))) {
                    if (StoreUtils.getProperty(context, "phone") != null && !"".equals(StoreUtils.getProperty(context, "phone"))) {
                        // "0" makes createDingdanRequest force productType to "3"; the
                        // bookinfoMethod branch passes "1" and keeps the page's own productType.
                        createDingdanRequest(map, "0");
                    } else {
                        startActivity(new Intent(context, PerfectActivity03.class));
                    }
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    isLogin = true;
                    startActivity(intent);
                }
                handled = true;
            } else if (url.contains("confirm://bookinfoMethod?")) {
                String[] paramsArray = url.replace("confirm://bookinfoMethod?", "").split("&");
                HashMap<String, String> map = new HashMap<>();
                for (String s : paramsArray) {
                    String[] b = s.split("=");
                    if (b.length == 1) {
                        map.put(b[0], "");
                        LogUtil.e("bbbbb", b[0] + "//");
                    } else {
                        map.put(b[0], b[1]);
                        LogUtil.e("bbbbb", b[0] + "//" + b[1]);
                    }
                }
                if (StoreUtils.getProperty(context, "KEY_REG_NUMBER") != null && !"".equals(StoreUtils.getProperty(context, "KEY_REG_NUMBER"))) {
                    if (StoreUtils.getProperty(context, "phone") != null && !"".equals(StoreUtils.getProperty(context, "phone"))) {
                        createDingdanRequest(map, "1");
                    } else {
                        startActivity(new Intent(context, PerfectActivity03.class));
                    }

                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    isLogin = true;
                    startActivity(intent);
                }
                handled = true;
            } else if (url.contains("confirm://shareinfo?")) {
                // The query is URL-decoded as a whole before splitting. The value of the first
                // pair becomes shareTitle and the second becomes shareContent, e.g. "t=A&c=B"
                // gives "A" and "B".
                String s = url.replace("confirm://shareinfo?", "");
                try {
                    String[] paramsArray = URLDecoder.decode(s, "utf-8").split("&");
                    shareTitle = paramsArray[0].split("=")[1];
                    shareContent = paramsArray[1].split("=")[1];
                } catch (UnsupportedEncodingException | ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                handled = true;
            } else {
                handled = super.shouldOverrideUrlLoading(view, url);
            }
            return handled;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            WebResourceResponse webResourceResponse = super.shouldInterceptRequest(view, url);
            return webResourceResponse;
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // 把当前用户编号传给页面
            webView.loadUrl("javascript:isApp(' " + regNumber + " ')");
            Log.e("lkjljlk1>", url + "/>>" + view.getTitle() + "/>>" + view.getUrl());
            // The dialog from bindViews or from an order request is closed on every page finish;
            // later calls find it already closed.
            AbDialogUtil.closeProcessDialog(dialogProgressHelper);

            // Re-evaluated after every load because canGoBack changes as history grows.
            setBaseCloseShow();
            CookieManager cCookieManager = CookieManager.getInstance();
            cCookieManager.setAcceptCookie(true);
            String cookie = cCookieManager.getCookie(url);
            LogUtil.e("dddddddd", "onPageFinished has cookie :" + (cookie != null));
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.e("lkjljlk14444", url);
            // Each new navigation drops a backToClose request made by the previous page.
            isBackClose = false;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            try {
                // Replaces the failed page with the built-in error HTML. The null base URL keeps
                // that content off the host, so bridge calls from it fail the host check in the
                // Handler.
                view.loadDataWithBaseURL(null, errorHtml, "text/html", "utf-8", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时不继续加载
            handler.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        // The right icon shares, the left icon steps back, the left text closes, and the right
        // text opens exchange records.
        switch (v.getId()) {
            case R.id.main_iv_right:
                // 分享
                if (type == 10) {
                    // Mode 10 shares the values taken from the launch extras through the custom
                    // WeChat dialog.
                    showShareDialog(shareTitle, shareContent, shareImg, shareUrl);
                } else {
                    // Without page-supplied share data, the loaded URL is shared with the launch
                    // title when one exists.
                    if (webShareDateBean == null) {
                        if (title != null && !"".equals(title)) {
                            ShareUtils.shareWeb(context, title, null, null, adurl, null);
                        } else {
                            ShareUtils.shareWeb(context, null, null, null, adurl, null);
                        }
                    } else {
                        ShareUtils.shareWeb(context, webShareDateBean.getShareTitle(), webShareDateBean.getShareDesc(), webShareDateBean.getShareIcon(), webShareDateBean.getShareUrl(),null);
                    }
                }
                break;
            case R.id.main_top_left://返回
                // RESULT_OK is set before goBack, so a caller sees it even when goBack only steps
                // back in history and the screen closes later.
                setResult(RESULT_OK);
                goBack();
                break;
            case R.id.main_top_left2://关闭当前网页
                goFinish();
                break;
            case R.id.main_tv_right://兑换记录
                // This screen finishes first, then the exchange-record page opens in mode 9 with
                // adurl passed on as "webUrl".
                finish();
                startActivity(new Intent(context, IntegralWebActivity.class).putExtra("url", exchangeRecordUrl).putExtra("type", 9).putExtra("webUrl", adurl));
                break;
        }
    }

    /** Acts on the page's calls only while the WebView is still on the host of adurl. */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every message from the bridge carries a map whose "action" key selects the case;
            // payloads come as a string under "json" or "url". Unknown actions are ignored.
            if (msg.what == TagTypeUtil.JS_INTERFACE_HANDLER_MSGWHAT && JavaScriptInterface.isPageFromHostOf(webView, adurl)) {
                Map<String, String> params = (HashMap<String, String>) msg.obj;
                LogUtil.e("lkjljlk1", "101/" + params.get("action"));
                switch (params.get("action")) {
                    case "productUrl":         //获取商品链接
                        // Only stored here; it becomes the productUrl field of the next order.
                        newUrl = params.get("url");
                        Log.e("lkjljlkqqqq", newUrl + "///");
                        break;
                    case "back"://返回
                        goFinish();
                        break;
                    case "shareData"://分享
                        String json = params.get("json").toString();
//                    {'shareTitle':'标题','shareDesc':'描述','shareIcon':'图标','shareUrl':'链接'}
                        Log.e("lkjljlk1", "" + json);

                        // Page data replaces the default share payload used by the right icon, and
                        // the icon is revealed even in modes that hid it.
                        main_iv_right.setVisibility(View.VISIBLE);
                        webShareDateBean = JsonUtil.parseJsonToBean(json, WebShareDateBean.class);

                        break;
                    case "goToType":
                        // Stored for the order flow: passed to the confirmation screen and loaded
                        // here once payment succeeds.
                        showSuccessUrl = params.get("json").toString();
                        Log.e("asdasd", "" + showSuccessUrl);
                        break;
                    case "toBookDetail":   //去课程或者图书详情
                        try {
                            String json2 = params.get("json").toString();
                            JSONObject object = new JSONObject(json2);
                            String productType = object.getString("productType");
                            String productTitle = object.getString("productTitle");
                            String productId = object.getString("productId");
                            String moocClassId = object.getString("moocClassId");
                            // Any missing key makes getString throw, so no screen opens; the error
                            // is only printed.
                            setBookDetail(productType, productTitle, productId, moocClassId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "toWMDetail":     //去课程详情
                        String json3 = params.get("json").toString();
                        Log.e("asdasd", json3);
                        try {
                            JSONObject object = new JSONObject(json3);
                            String productChapterId = object.getString("productChapterId");
                            String productHoursId = object.getString("productHoursId");
                            String moocClassId = object.getString("moocClassId");
                            String productType = object.getString("productType");
                            // Product type 72, 73 and 75 each open their own study screen; any
                            // other value opens the writing-materials screen. All four get the
                            // same chapter and hour ids.
                            if ("72".equals(productType)) {
                                Intent intent = new Intent(context, StudyActivity.class);
                                intent.putExtra("productChapterId", productChapterId);
                                intent.putExtra("productHoursId", productHoursId);
                                startActivity(intent);
                            } else if ("73".equals(productType)) {
                                Intent intent = new Intent(context, PWStudyActivity.class);
                                intent.putExtra("productChapterId", productChapterId);
                                intent.putExtra("productHoursId", productHoursId);
                                startActivity(intent);
                            } else if ("75".equals(productType)) {
                                Intent intent = new Intent(context, SWStudyActivity.class);
                                intent.putExtra("productChapterId", productChapterId);
                                intent.putExtra("productHoursId", productHoursId);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, WritingMaterialsStudyActivity.class);
                                intent.putExtra("productChapterId", productChapterId);
                                intent.putExtra("productHoursId", productHoursId);
                                startActivity(intent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("网络不给力");
                        }
                        break;
                    case "sharewepyq":     //分享到朋友圈
                        String json4 = params.get("json").toString();
                        Log.e("asdasd", json4);
                        try {
                            JSONObject object = new JSONObject(json4);
                            String shareicon = object.getString("shareicon");
                            String sharetitle = object.getString("sharetitle");
                            String sharecontent = object.getString("sharecontent");
                            String shareurl = object.getString("shareurl");
                            ShareUtils.shareWechatMoments(context, shareicon, shareurl, sharetitle, sharecontent,null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("网络不给力");
                        }
                        break;
                    case "h5Share"://分享
                        try {
                            String jsonWechat = params.get("json").toString();
                            JSONObject object = new JSONObject(jsonWechat);
                            String shareicon = object.getString("shareicon");
                            String sharetitle = object.getString("sharetitle");
                            String sharecontent = object.getString("sharecontent");
                            String shareurl = object.getString("shareurl");
                            String sharetype = object.getString("sharetype");
                            LogUtil.e("ddddd", shareicon + "//" + shareurl + "//" + sharecontent + "//" + sharetype);
                            // Share type "1" uses the custom WeChat dialog; any other value goes
                            // through ShareUtils.shareWeb.
                            if (sharetype != null && sharetype.equals("1")) {
                                showShareDialog(sharetitle, sharecontent, shareicon, shareurl);
                            } else {
                                ShareUtils.shareWeb(context, sharetitle, sharecontent, shareicon, shareurl,null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("网络不给力");
                        }
                        break;
                    case "backToClose":
                        // Makes back and the close label skip the WebView history until the next
                        // page starts loading.
                        isBackClose = true;
                        setBaseCloseShow();
                        break;
                    case "worksets":
                        String json5 = params.get("json").toString();
                        LogUtil.e("ddddddAD", json5);
                        // The parsed bean is passed whole to the workset image viewer under
                        // "data".
                        AchieveWorksetBean achieveWorksetBean = JsonUtil.parseJsonToBean(json5, AchieveWorksetBean.class);
                        startActivity(new Intent(context, ImageScaleWorksetActivity.class)
                                .putExtra("data", achieveWorksetBean));
                        break;
                    case "previewImage":
                        String json6 = params.get("json").toString();
                        Log.e("asdasd", json6);
                        // The raw JSON text is forwarded unparsed; ImageScaleWebActivity receives
                        // it as the "img" extra.
                        openImage(json6);
                        break;
                    case "saveImg"://保存图片
                        try {
                            String json7 = params.get("json").toString();
                            LogUtil.e("saveImg", "" + json7);
                            JSONObject object = new JSONObject(json7);
                            String src = object.getString("src");
                            // This local type hides the activity's type field, so the launch mode
                            // is not changed here.
                            String type = object.getString("type");
                            // A "base64" type decodes src into a bitmap and saves it locally; a
                            // "url" type hands src to the file downloader instead. Decode or save
                            // errors show the failure toast.
                            if ("base64".endsWith(type)) {
                                byte[] bytes = Base64.decode(src, Base64.DEFAULT);
                                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                FileUtil.saveBitmap(context, bitmap);
                                showToast("保存成功");
                            } else if ("url".endsWith(type)) {
                                FileUtil.downFile(context, src, null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("保存失败");
                        }
                        break;
                    case "shareImage"://分享图片
                        try {
                            String json8 = params.get("json").toString();
                            LogUtil.e("saveImg", "" + json8);
                            JSONObject object = new JSONObject(json8);
                            String url = object.getString("url");
                            String title = object.getString("title");
                            String type = object.getString("type");
                            // Type "1" shares the image to Moments and "2" to a WeChat chat; other
                            // values do nothing.
                            if (type.equals("1")) {
                                ShareUtils.shareWechatMoments(context, url, "", "", title, null);
                            } else if (type.equals("2")) {
                                ShareUtils.shareWechat(context, url, "", "", title, null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "audienceChange"://听众人数改变
                        String json9 = params.get("json").toString();
                        LogUtil.e("audienceChange", json9);
                        // The payload must be a plain integer such as "12"; it is reported to the
                        // live-chair list only when the screen closes through goBackLiveChair.
                        liveChairPeopleNum = Integer.parseInt(json9);

                        break;
                    case "backToUpdate":
                        LogUtil.e("audienceChange", "ddddd");
                        // Plain strings are posted on the event bus so that other screens can
                        // refresh.
                        EventBus.getDefault().post("backToUpdate");
                        break;
                    case "noticeRefreshUrl":
                        EventBus.getDefault().post("getGemSuccess");
                        break;
                    case "openPrizeDetail":
                        getPrizeUrl = params.get("json").toString();
                        // The prize URL from the page is passed on together with the member and
                        // image ids from the launch Intent, and this screen then finishes.
                        startActivity(new Intent(context, MyAchievementDeatilNew.class)
                                .putExtra("achievementMemberId", achievementMemberId)
                                .putExtra("getPrizeUrl", "" + getPrizeUrl)
                                .putExtra("getIsPrize", "1")
                                .putExtra("imgStatus", imgStatus));
                        finish();
                        break;
                    case "exchangeRecord":
                        try {
                            String json10 = params.get("json").toString();
                            JSONObject object = new JSONObject(json10);
                            exchangeRecordUrl = object.getString("url");
                            String type = object.getString("type");
                            // Type "1" shows the exchange-record label; any other type hides it.
                            // The URL is stored either way, so setBaseCloseShow may show the label
                            // again later.
                            if (type.equals("1")) {
                                main_tv_right.setVisibility(View.VISIBLE);
                                main_tv_right.setTextColor(0xff333333);
                                main_tv_right.setText("兑换记录");
                            } else {
                                main_tv_right.setVisibility(View.GONE);
                                main_tv_right.setText("");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "goExchangeRecord":
                        // Other screens are notified before the record page opens in place of this
                        // one.
                        EventBus.getDefault().post(new MessageEvent("RcyShareSuccess"));
                        exchangeRecordUrl = params.get("json").toString();
                        LogUtil.e("ddddddd", exchangeRecordUrl + "///" + adurl);
                        startActivity(new Intent(context, IntegralWebActivity.class).putExtra("url", exchangeRecordUrl).putExtra("type", 9).putExtra("webUrl", adurl));
                        finish();
                        break;
                    case "joinClockSuccess":
                        EventBus.getDefault().post(new MessageEvent("addAwardSuccess"));
                        break;
                    case "jumpReadGuide":
                        Utils.startMyBookFragment(context);
                        finish();
                        break;
                }
            }
        }
    };

    /**
     * Sends the latest audience count with the list positions from launch, e.g. count 12 at pos 3,
     * secondPos 0, so the list can update that row. Then it finishes.
     */
    private void goBackLiveChair() {
        if (liveChairPeopleNum > 0) {
            MessageEvent messageEvent = new MessageEvent("liveChair_PeopleChange");
            messageEvent.setPeopleNum(liveChairPeopleNum);
            messageEvent.setPos(position);
            messageEvent.setSecondPos(secondPos);
            EventBus.getDefault().post(messageEvent);
        }
        finish();
    }

    private void setBookDetail(String productType, String productTitle, String productId, String moocClassId) {
        Intent intent;
        // Product type "4" is a book; every other type opens the course detail screen.
        if ("4".equals(productType)) {//图书
            intent = new Intent(context, BookDetailNoTimeActivity.class);
        } else {//课程
            intent = new Intent(context, BookDetailActivityT.class);
        }
        intent.putExtra("title", productTitle);
        intent.putExtra("courseId", productId);
        intent.putExtra("moocClassId", moocClassId);
        startActivity(intent);
    }

    private void openImage(String img) {
        Intent intent = new Intent();
        intent.putExtra("img", img);
        intent.setClass(context, ImageScaleWebActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume so that a login done on another screen reaches orders and the
        // page.
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        // Reload once after returning from a login opened by a page link; the flag is cleared so
        // that later resumes do not reload.
        if (isLogin) {
            webView.loadUrl(adurl);
            isLogin = false;
        }
        webView.setVisibility(View.VISIBLE);
        // WebView timers are process-wide, so they are paused in onPause and resumed here.
        webView.resumeTimers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A flag set by an order result lasts only until this screen leaves the foreground.
        isMrc = false;
        webView.pauseTimers();
        if (isFinishing()) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // In portrait, back walks the page history; in landscape it only returns to portrait.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                goBack();
            } else {
                quitFullScreen();
            }
        } else {
            // Keys other than back keep their default handling.
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    // 返回关闭
    private void goFinish() {
        // Mode 8 reports the live-chair audience count before closing; other modes open the book
        // screen first when isMrc is set.
        if (type == 8) {

            goBackLiveChair();
        } else {
            if (isMrc) {
                Utils.startMyBookFragment(context);
                finish();
            } else {
                finish();
            }
        }
    }

    public void synCookies(Context context, String url) {
        // Expiry thirty days from now: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms added to the
        // current time.
        String expiresTime = TimeUtils.longToData(System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000);
        CookieManager cookieManager = CookieManager.getInstance();

        cookieManager.setAcceptCookie(true);

        // Environment cookies are written only when the stored cookie string holds both the
        // env_flag and env_num names. Setting 1 writes env_flag "stage", 2 writes "beta", and any
        // other value writes no flag, while env_num is always written in this branch.
        if (UApplications.cookis != null && UApplications.cookis.contains("env_flag") && UApplications.cookis.contains("env_num")) {
            LogUtil.e("dddddddd", "wsdlkfksdf dsf ");
            int developEnvironment = StoreUtils.getIntValue(context, "developEnvironment");
            int developEnvironmentNum = StoreUtils.getIntValue(context, "developEnvironmentNum");
            if (developEnvironment == 1) {
                cookieManager.setCookie(".shuxiang.example", "env_flag=stage;Domain=.shuxiang.example;Path=/;Expires=" + expiresTime);
            } else if (developEnvironment == 2) {
                cookieManager.setCookie(".shuxiang.example", "env_flag=beta;Domain=.shuxiang.example;Path=/;Expires=" + expiresTime);
            }
            cookieManager.setCookie(".shuxiang.example", "env_num=" + developEnvironmentNum + ";Domain=.shuxiang.example;Path=/;Expires=" + expiresTime);
        } else {
            // Without environment cookies, session cookies are cleared before the session key is
            // set again below.
            cookieManager.removeSessionCookie();
        }
        // The session key is written on every call, so each load carries the current app session.
        cookieManager.setCookie(".shuxiang.example", "SessionKey=" + UApplications.sessionKey + ";Domain=.shuxiang.example;Path=/;Expires=" + expiresTime);
        // Lollipop and newer flush CookieManager directly; older versions need CookieSyncManager
        // to persist the cookies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.createInstance(context);
            CookieSyncManager.getInstance().sync();
        }
    }


    /**
     * 返回上一页
     */
    private void goBack() {
        LogUtil.e("goBack", webView.canGoBack() + "//" + isPaySuccess + "//" + isBackClose);
        // History back is used only while the page has history, no payment has succeeded and the
        // page did not request backToClose; otherwise the screen closes.
        if (webView.canGoBack() && !isPaySuccess && !isBackClose) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
        } else {
            goFinish();
        }
    }

    /**
     * 转为横屏
     */
    private void setFullScreen() {
        // Full screen and landscape for the custom view; quitFullScreen undoes both.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * 转为竖屏
     */
    private void quitFullScreen() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Clears only the full-screen bit and keeps the other window flags.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 控制是否显示标题栏关闭按钮
     */
    private void setBaseCloseShow() {
        // Uses the same test as goBack, so the "close" label appears exactly when back would step
        // in history instead of closing.
        if (webView.canGoBack() && !isPaySuccess && !isBackClose) {
            main_top_left2.setText("关闭");
        } else {
            main_top_left2.setText("");
            // When the close label is hidden, the right label reflects whether an exchange-record
            // URL is known.
            if (TextUtils.isEmpty(exchangeRecordUrl)) {
                main_tv_right.setVisibility(View.GONE);
                main_tv_right.setText("");
            } else {
                main_tv_right.setVisibility(View.VISIBLE);
                main_tv_right.setText("兑换记录");
                main_tv_right.setTextColor(0xff333333);
            }
        }
    }

    // 生成订单
    private void createDingdanRequest(Map<String, String> map, String type) {
        // Type "0" forces productType "3". Here type is the parameter, which hides the activity's
        // launch mode.
        if ("0".equals(type)) {
            map.put("productType", "3");
        }
        // Adds member id, product link, a fixed device-type string and the local IP to the link
        // parameters.
        map.put("memberId", regNumber);
        map.put("productUrl", "" + newUrl);
        map.put("terminalDeviceType", "Andriod");
        map.put("clientIP", StringUtils.getLocalIpAddress(context));
        AESOperator.getInstance();
        // The whole map is encrypted into one string, and the signature is the UTF-8 MD5 of that
        // string plus a fixed suffix; the server receives both together with the token.
        String ensc = AESOperator.enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");

        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);

        // The request runs on an IO thread and its callbacks run on the main thread, so views and
        // dialogs can be used in them.
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR).getApiService().createOrder(ensc, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResDingdanDetailBean>() {
                    @Override
                    public void onSuccess(ResDingdanDetailBean dingdanB) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        if (dingdanB != null) {
                            ResDingdanDetailBean.DataBean dingdanBean = dingdanB.getData();

                            // Only return code "0" with a non-null data block opens the
                            // confirmation screen; other codes show the server message. A null
                            // response closes the dialog and does nothing else.
                            if ("0".equals(dingdanB.getReturnCode()) && dingdanBean != null) {
                                Intent myIntent = new Intent(context, ComfirmOrderActivtiySecond.class);
                                Bundle mBundle = new Bundle();
                                mBundle.putString("showSuccessUrl", showSuccessUrl);
                                mBundle.putParcelable("dingdanBean", dingdanBean);
                                myIntent.putExtras(mBundle);
                                // The result comes back to onActivityResult under
                                // FLAG_MODIFY_FINISH_PAY.
                                startActivityForResult(myIntent, FLAG_MODIFY_FINISH_PAY);
                            } else {
                                showToast(dingdanB.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        showToast("网络不给力！请稍后重试");
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        // The subscription is added to the activity's disposables so it can be
                        // disposed with the activity.
                        disposables.add(d);
                    }
                });
    }

    /**
     * Shows a full-width dialog with WeChat chat, Moments and cancel rows; each row closes the
     * dialog after acting, and any error while building it is only printed.
     */
    private void showShareDialog(String shareTitle, String shareText, String shareImgUrl, String shareAUrl) {
        try {
            final Dialog dialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_daily_share_layout, null);
            dialog.setContentView(dialogView);
            dialog.setCanceledOnTouchOutside(true);
            RelativeLayout rel_all = (RelativeLayout) dialogView.findViewById(R.id.rel_all);
            RelativeLayout rel_wechat = (RelativeLayout) dialogView.findViewById(R.id.rel_wechat);
            RelativeLayout rel_wechatmoments = (RelativeLayout) dialogView.findViewById(R.id.rel_wechatmoments);

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.rel_all://取消
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                        case R.id.rel_wechat://分享到微信
                            shareWechat(shareImgUrl, shareAUrl, shareTitle, shareText);
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                        case R.id.rel_wechatmoments://分享到朋友圈
                            shareWechatMoments(shareImgUrl, shareAUrl, shareText, shareText);
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                        default:
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                    }
                }
            };
            rel_all.setOnClickListener(clickListener);
            rel_wechat.setOnClickListener(clickListener);
            rel_wechatmoments.setOnClickListener(clickListener);

            dialog.show();
            // The width is applied after show, setting the dialog window to the display's full
            // width.
            WindowManager windowManager = getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = display.getWidth();
            dialog.getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void shareWechat(String imgUrl, String urlA, String title, String text) {
        // ShareSDK looks up the WeChat chat platform, and the share is opened directly on it.
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        try {
            showShareImg(plat.getName(), imgUrl, urlA, title, text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void shareWechatMoments(String imgUrl, String urlA, String title, String text) {
        Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
        // The Moments share is skipped when the platform cannot be found.
        if (plat != null) {
            showShareImg(plat.getName(), imgUrl, urlA, title, text);
        }
    }

    private void showShareImg(String platform, String imgUrl, String urlA, String title, String text) {
        OnekeyShare oks = new OnekeyShare();
        // With a platform set, OnekeyShare opens that platform directly instead of its picker.
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        String titleOrDefault, textOrDefault, imageUrlOrDefault, urlOrDefault;
        // Each empty or null field is replaced with a default, so the share never has a blank
        // title, text, image or link.
        titleOrDefault = (title == null || "".equals(title)) ? context.getString(R.string.share) : title;
        textOrDefault = (text == null || "".equals(text)) ? "中小学生读名著，有互动、有方法、还可跨时空分享交流，读的有趣、写的有效" : text;
        imageUrlOrDefault = (imgUrl == null || "".equals(imgUrl)) ? "http://pic.shuxiang.example/Ad/2016/08/04/03/1470282052593.jpg" : imgUrl;
        urlOrDefault = (urlA == null || "".equals(urlA)) ? "http://pic.shuxiang.example/phone/start_the_icon.png" : urlA;

        oks.setImageUrl(imageUrlOrDefault);

        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(urlOrDefault);
        oks.setTitle(titleOrDefault + "");
        // text是分享文本，所有平台都需要这个字段
        oks.setText(textOrDefault + "");
        // The callbacks are empty, so the outcome of a share is not reported back.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        oks.show(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored, including a cancelled order screen.
        if (data != null) {
            String ok = data.getStringExtra("webView");
            String isRc = data.getStringExtra("isRc");
            // Success needs request code 42, RESULT_OK and a "webView" extra equal to "ok". The
            // close label is then cleared, back closes the screen, and the page from "goToType" is
            // loaded.
            if (requestCode == FLAG_MODIFY_FINISH_PAY && ok != null && resultCode == RESULT_OK && "ok".equals(ok)) {
                main_top_left2.setText("");
                isPaySuccess = true;
                webView.loadUrl(showSuccessUrl);
            }
            // Any order result with a non-empty "isRc" extra sets isMrc, whatever the result code.
            if (requestCode == FLAG_MODIFY_FINISH_PAY && !StringUtils.isEmpty(isRc)) {
                isMrc = true;
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is destroyed before the base class tears down the activity.
            webView.destroy();
        }
        super.onDestroy();
    }
}
