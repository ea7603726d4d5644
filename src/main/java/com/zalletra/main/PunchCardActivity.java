/*
 * Hosts the check-in (打卡) web pages in a WebView and answers the page's JavaScript requests with
 * native screens. getIntentDate reads the stored member number, class count and token and builds
 * two page URLs from the encrypted member number; bindViews configures the WebView and loads the
 * main one. The page talks back through the "webApp" interface, whose messages reach handler,
 * which acts only while the current page is HTTPS on the main URL's host. Handler actions store
 * share data, the class count and the nav-bar flag in fields, which the title-bar buttons, the
 * share dialog and the share callback request then read.
 */
package com.zalletra.main;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.controller.UApplications;
import com.zalletra.interfaces.JavaScriptInterface;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DeviceUtils;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.ShareUtils;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.TagTypeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 打卡
 */
public class PunchCardActivity extends BaseActivity {
    @BindView(R.id.main_top_left)// 头部
            ImageButton mainTopLeft;
    @BindView(R.id.main_top_left2)// 头部
            TextView mainTopLeft2;
    @BindView(R.id.main_tv_right)// 头部
            TextView mainTvRight;
    @BindView(R.id.main_top_title)// 头部
            TextView mainTopTitle;
    @BindView(R.id.web_view)
    WebView webView;
    private DialogProgressHelper dialogProgressHelper;
    /**
     * params holds the AES-encrypted member number and is appended to both page URLs as memberId;
     * it stays null if encryption throws.
     */
    private String webUrl, regNumber, params, token;
    /**
     * Replacement page shown by onReceivedError; it is filled in bindViews.
     */
    private String errorHtml = "";
    /**
     * Number of joined classes as a decimal string, kept in StoreUtils under "classCount" and
     * raised by one on each successful join.
     */
    private  String classCount;
    //分享
    private String shareImgUrl = null;
    private String shareAUrl = null;
    private String shareTitle = null;
    private String shareText = null;
    /**
     * Raw "json" value of the last changeNavBar action; the right title button stays inert while
     * it is null.
     */
    private String changeNavBar;
    /**
     * The clockInfoId and clockContinueTime values from the last clockSuccess action; the first
     * goes to the share callback request, the second into the dialog text.
     */
    private String clockInfoId;
    private String clockContinueTime;

    /**
     * Join-class page, loaded by the right title button when changeNavBar is "true".
     */
    private String joinClassUrl;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        classCount = StoreUtils.getProperty(context, "classCount");
        token = StoreUtils.getProperty(context, "token");
        // If encryption throws, params stays null and both URLs end in the text "null".
        try {
            params = AESOperator.getInstance().enc(regNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.e("mereeee", params);

        webUrl = "https://resource.example/wap/clock-always-v2/dist/#/s_mine?memberId=" + params;
        joinClassUrl = "https://resource.example/wap/clock-always/dist/#/addclass?memberId=" + params;
    }


    @Override
    protected int getContentViewResId() {
        return R.layout.activity_punch_card;
    }

    @Override
    protected void bindViews() {
        // The progress dialog opened here is closed in MyWebViewClient.onPageFinished once a page
        // has loaded.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        errorHtml = "<html><head><meta name=\"viewport\" content=\"initial-scale=1, maximum-scale=1, user-scalable=no, width=device-width\"></head><body><h1 style=\"padding-left: 20px;font-size: 20px;\"> 页面无法展示!请检查你的网络</h1></body></html>";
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

        // A user agent held in UApplications.userAgent replaces the WebView's own; otherwise app
        // name, version, status bar height and device id are appended to the default string.
        if (TextUtils.isEmpty(UApplications.userAgent)) {
            wSet.setUserAgentString(wSet.getUserAgentString() + " ysxapp-"
                    + UApplications.versionName + " AppName/YSX AppVersion/" + UApplications.versionName + " SysStatusBarHeight/20 DeviceId/" + DeviceUtils.getUniqueId());
        } else
            wSet.setUserAgentString(UApplications.userAgent);
        // Mixed-content mode only exists from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wSet.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        Log.e("lkjljlk1212", webUrl);
        // The page calls native code through the object registered as "webApp";
        // JavaScriptInterface gets this activity's handler, whose handleMessage dispatches the
        // requests.
        webView.addJavascriptInterface(new JavaScriptInterface(handler), "webApp");
        webView.loadUrl(webUrl);
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
        // StatService gets its own MyWebChromeClient instance for tracking this WebView.
        StatService.trackWebView(this.context, webView, new MyWebChromeClient());
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
        mainTopLeft.setOnClickListener(this);
        mainTvRight.setOnClickListener(this);
        mainTopLeft2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // main_top_left steps back through the WebView history and only closes the activity when
        // there is none; main_top_left2 always closes it.
        switch (v.getId()) {
            case R.id.main_top_left:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.main_top_left2:
                finish();
                break;
            case R.id.main_tv_right:
                // Switches between the join-class page ("true") and the main page (any other
                // value); before the page sends a changeNavBar action nothing happens.
                if (null!=changeNavBar) {


                    if (changeNavBar.equals("true")) {
                        webView.loadUrl(joinClassUrl);
                    } else {
                        webView.loadUrl(webUrl);
                    }

                }


                break;
        }
    }

    /**
     * 处理webView
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.d("ANDROID_LAB", "TITLE=" + title);

            if (null != mainTopTitle) {
                mainTopTitle.setText(title);
            }
        }
    }

    /**
     * Logs navigations, closes the progress dialog when a page finishes and replaces a failed page
     * with errorHtml.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("lkjljlk", url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            Log.e("lkjljlk1", url);
            AbDialogUtil.closeProcessDialog(dialogProgressHelper);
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
                // A null base URL loads errorHtml as a standalone document in place of the failed
                // page.
                view.loadDataWithBaseURL(null, errorHtml, "text/html", "utf-8", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * resumeTimers and pauseTimers act on every WebView in the process, so each pause here is
     * undone on the next resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        webView.setVisibility(View.VISIBLE);
        webView.resumeTimers();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.pauseTimers();
    }

    /**
     * Passes the string the page sent under "img" to ImageScaleWebActivity.
     */
    private void openImage(String img) {

        Intent intent = new Intent();

        intent.putExtra("img", img);
        intent.setClass(context, ImageScaleWebActivity.class);
        startActivity(intent);
    }

    /**
     * 分享的弹框
     */
    private void showQuerenDialog() {
        try {
            final Dialog dialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_punchcard_share_selpath, null);
            dialog.setContentView(dialogView);
            dialog.setCancelable(false);
            ImageView img_weixin = (ImageView) dialogView.findViewById(R.id.img_weixin);
            ImageView img_weixinquan = (ImageView) dialogView.findViewById(R.id.img_weixinquan);
            ImageView iv_quit = (ImageView) dialogView.findViewById(R.id.iv_quit);
            TextView tv_weixin = (TextView) dialogView.findViewById(R.id.tv_weixin);
            TextView tv_count_day = (TextView) dialogView.findViewById(R.id.tv_count_day);
            tv_count_day.setText(setDiverseSizeTxt("已坚持打卡", clockContinueTime, "天,继续加油哦!", 19));
            TextView tv_weixinquan = (TextView) dialogView.findViewById(R.id.tv_weixinquan);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        // Chat share reports shareType "2" to the server after starting the share.
                        case R.id.img_weixin:
                        case R.id.tv_weixin:
                            //分享
                            ShareUtils.shareWechat(context, shareImgUrl, shareAUrl, shareTitle, shareText, null);
                            //分享成功后的服务器回掉
                            getServerAfterShare("2", "day");
                            webView.loadUrl("javascript:shareSuccess()");
                            if (dialog != null) {
                                dialog.dismiss();
                            }

                            break;
                        // Moments share reports shareType "1" before starting the share.
                        case R.id.img_weixinquan:
                        case R.id.tv_weixinquan:
                            //分享成功后的服务器回掉
                            getServerAfterShare("1", "day");
                            ShareUtils.shareWechatMoments(context, shareImgUrl, shareAUrl, shareText, shareText, null);
                            webView.loadUrl("javascript:shareSuccess()");
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                        case R.id.iv_quit:
                            webView.loadUrl("javascript:shareSuccess()");
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                        default:
                            webView.loadUrl("javascript:shareSuccess()");
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            break;
                    }
                }
            };
            img_weixin.setOnClickListener(clickListener);
            img_weixinquan.setOnClickListener(clickListener);
            iv_quit.setOnClickListener(clickListener);
            tv_weixin.setOnClickListener(clickListener);
            tv_weixinquan.setOnClickListener(clickListener);

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 分享成功后的接口回掉
     */
    private void getServerAfterShare(final String type, final String mold) {
        String url = ServiceUtilsNew.SERVICE_ADDR + "v1/app/clock/clock_share_callback.mo?params=";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("clockInfoId", "" + clockInfoId);
        map.put("memberId", "" + regNumber);
        map.put("shareMold", "" + mold);
        map.put("shareType", "" + type);

        String params = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String s = url + params + "&sign=" + sign + "&token=" + token;

        // Request runs on the io scheduler and its callbacks on the main thread.
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_ADDR).getApiService().clockSharecallback(params, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ResponseData responseData) {

                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Gate for handler: true only when the WebView's current URL uses https and its host matches
     * webUrl's host, case-insensitively. A null WebView, webUrl, current URL or host gives false,
     * so messages arriving then are dropped.
     */
    private boolean isFromOwnPage() {
        if (null == webView || null == webUrl) {
            return false;
        }
        String current = webView.getUrl();
        if (null == current) {
            return false;
        }
        Uri currentUri = Uri.parse(current);
        String host = currentUri.getHost();
        String ownHost = Uri.parse(webUrl).getHost();
        return "https".equalsIgnoreCase(currentUri.getScheme()) && null != host && host.equalsIgnoreCase(ownHost);
    }

    /**
     * Returns txt1 + txt2 + txt3 with txt2 sized to size dip. For "已坚持打卡", "12", "天,继续加油哦!" and
     * 19: txt2 is found at index 5, the span covers 5 to 7 and "12" shows at 19 dip. indexOf takes
     * the first match, so a txt2 also present in txt1 gets the span on the earlier copy; a null
     * txt2 throws on length().
     */
    private SpannableStringBuilder setDiverseSizeTxt(String txt1, String txt2, String txt3, int size) {
        String str = txt1 + txt2 + txt3;
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        int fstart = str.indexOf(txt2);
        int fend = fstart + txt2.length();

        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size, true);
        builder.setSpan(sizeSpan, fstart, fend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return builder;
    }

    /**
     * Runs JavaScriptInterface's messages on the main thread. msg.obj is a map whose "action"
     * picks the branch and whose "json" carries that action's payload; messages of any other what,
     * or arriving while isFromOwnPage is false, are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TagTypeUtil.JS_INTERFACE_HANDLER_MSGWHAT && isFromOwnPage()) {
                Map<String, String> data = (HashMap<String, String>) msg.obj;
                Log.e("asdasd", data.get("action"));
                switch (data.get("action")) {
                    case "addClassSuccess":
                        String json = data.get("json").toString();
                        //返回true 为加入班级成功 给个全局变量  mine界面做相应展示
                        if (json.equals("true")) {
                            if (null!=classCount&&!classCount.equals("")) {
                                // parseInt throws on a stored value that is not a number.
                                classCount = (Integer.parseInt(classCount) + 1) + "";
                            } else {
                                classCount = 1 + "";
                            }
                            StoreUtils.setProperty(context, "classCount", classCount);
                        }


                        break;
                /*
                分享微信
                 */
                    case "sharewechat":
                        String json2 = data.get("json").toString();
                        Log.e("asdasd", json2);
                        try {
                            JSONObject object = new JSONObject(json2);
                            shareImgUrl = object.getString("shareicon");
                            shareTitle = object.getString("sharetitle");
                            shareText = object.getString("sharecontent");
                            shareAUrl = object.getString("shareurl");
                            // The sharewechat and sharewepyq actions keep the parsed values in the
                            // share fields and start sharing at once; a missing key throws
                            // JSONException, which shows a toast and skips the share.
                            ShareUtils.shareWechat(context, shareImgUrl, shareAUrl, shareTitle, shareText, null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("网络不给力");
                        }
                        break;
                    /*
                分享微信朋友圈
                 */
                    case "sharewepyq":

                        String json3 = data.get("json").toString();
                        Log.e("asdasd", json3);
                        try {
                            JSONObject object = new JSONObject(json3);
                            shareImgUrl = object.getString("shareicon");
                            shareTitle = object.getString("sharetitle");
                            shareText = object.getString("sharecontent");
                            shareAUrl = object.getString("shareurl");
                            ShareUtils.shareWechatMoments(context, shareImgUrl, shareAUrl, shareTitle, shareText, null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("网络不给力");
                        }
                        break;
                    /*
                    打卡成功 点击确定 分享
                     */
                    case "clockSuccess":
                        String json4 = data.get("json").toString();
                        Log.e("asdasd", json4);
                        try {
                            JSONObject object = new JSONObject(json4);
                            shareImgUrl = object.getString("shareImg");
                            shareTitle = object.getString("title");
                            shareText = object.getString("desc");
                            shareAUrl = object.getString("links");
                            // The share dialog is shown even if parsing fails partway; fields not
                            // reached keep their earlier values.
                            clockInfoId = object.getString("clockInfoId");
                            clockContinueTime = object.getString("clockContinueTime");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("网络不给力");
                        }
                        showQuerenDialog();
                        break;
                    case "previewImage":
                        String json5 = data.get("json").toString();
                        Log.e("asdasd", json5);
                        openImage(json5);
                        break;
                    /*
                    是否显示导航栏
                     */
                    case "changeNavBar":
                        // "true" hides the close text; any other value shows it as 关闭. The value
                        // is also kept for the right title button.
                        String json6 = data.get("json").toString();
                        changeNavBar = json6;
                        if (null!=mainTopLeft2) {

                            if (json6.equals("true")) {
                                mainTopLeft2.setVisibility(View.GONE);
                                mainTopLeft2.setText("");
                            } else {
                                mainTopLeft2.setVisibility(View.VISIBLE);
                                mainTopLeft2.setText("关闭");
                            }
                        }
                        Log.e("asdasd", json6);
                        break;
                    // jumpClock is accepted and does nothing.
                    case "jumpClock":
                        break;

                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy.
        if (null != webView) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
