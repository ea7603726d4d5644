/*
 * Shows a web page from the "url" intent extra in a configured WebView and acts on messages the
 * page sends through a JavaScript bridge. getIntentDate reads the stored member number, class
 * count, token and URL. bindViews uses those values to set up the WebView, register
 * JavaScriptInterface under the name "webApp" and load the page, so getIntentDate must run first.
 * Bridge messages reach the handler as a map holding "action" and "json". Depending on the action,
 * the handler previews an image, toggles the back arrow, increments the stored class count, or
 * shares through ShareSDK. After a check-in it shows a share dialog whose buttons report the share
 * to the server and call shareSuccess() on the page. The playCradSuccess flag goes back to the
 * caller as "isPlay" when the back arrow finally leaves the activity.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.baidu.mobstat.StatService;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.controller.UApplications;
import com.zalletra.interfaces.JavaScriptInterface;
import com.zalletra.main.ImageScaleWebActivity;
import com.zalletra.main.R;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DeviceUtils;
import com.zalletra.utils.DialogProgressHelper;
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

public class RCBookDetailpdActivity extends BaseActivity {

    /**
     * Set to this activity in getIntentDate; the dialogs, StoreUtils calls and Retrofit client all
     * use it.
     */
    private Context context;
    private String token;
    /**
     * Member number from StoreUtils; it is sent as memberId in the share callback request.
     */
    private String regNumber;
    private WebView webView;
    /**
     * classCount is kept as a decimal string, mirrors the "classCount" stored property, and is
     * rewritten when the page reports addClassSuccess.
     */
    private String webUrl, classCount;
    /**
     * Filled in bindViews, then loaded into the WebView by onReceivedError in place of a page that
     * failed.
     */
    private String errorHtml = "";
    private TextView main_top_title, main_tv_right;
    private ImageView main_top_left;
    private DialogProgressHelper dialogProgressHelper;
    private RelativeLayout re_title;  //  头部导航总布局
    /**
     * The four share fields are overwritten by each sharewepyq, sharewechat or clockSuccess
     * message, and the check-in dialog reuses the latest values.
     */
    private String shareImgUrl = null;
    private String shareAUrl = null;
    private String changeNavBar;
    private String shareTitle = null;
    /**
     * clockContinueTime is the day count shown in the dialog; clockInfoId is sent to the server
     * after a share.
     */
    private String clockContinueTime,clockInfoId;
    private String shareText = null;
    /**
     * Set to true only in the image-share onComplete callback, and cleared in onDestroy.
     */
    private boolean playCradSuccess = false; //是否打卡成功的标识

    /**
     * Any stored property that is missing stays as StoreUtils returns it; webUrl is null when the
     * launching intent carries no "url" extra.
     */
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        context = this;
        regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        classCount = StoreUtils.getProperty(context, "classCount");
        token = StoreUtils.getProperty(context, "token");
        String url = getIntent().getStringExtra("url");
        webUrl = url;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rc_bookdetail_pd;
    }

    @Override
    protected void bindViews() {
        re_title = (RelativeLayout) findViewById(R.id.re_title);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        main_top_left = (ImageView) findViewById(R.id.main_top_left);
        main_tv_right = (TextView) findViewById(R.id.main_tv_right);

        webView = (WebView) findViewById(R.id.web_view);
        // The progress dialog opens before the page loads and is closed in
        // MyWebViewClient.onPageFinished.
        dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
        errorHtml = "<html><head><meta name=\"viewport\" content=\"initial-scale=1, maximum-scale=1, user-scalable=no, width=device-width\"></head><body>" + "<h1 style=\"padding-left: 20px;font-size: 20px;\"> 页面无法展示!请检查你的网络</h1>" + "</body></html>";
        WebSettings wSet = webView.getSettings();
        wSet.setDefaultTextEncodingName("UTF-8");
        wSet.setJavaScriptEnabled(true);
        wSet.setSupportZoom(true);
        wSet.setUseWideViewPort(true);
        wSet.setLoadWithOverviewMode(true);
        //加载网络图片
        wSet.setBlockNetworkImage(false);
        wSet.setAllowContentAccess(true);
        // 关闭应用缓存
        wSet.setAppCacheEnabled(false);
        //关闭内置缩放控件
        wSet.setBuiltInZoomControls(false);
        //开启DOM storage API 功能，加载数据
        wSet.setDomStorageEnabled(true);
        // 此处为UA
        if (TextUtils.isEmpty(UApplications.userAgent)) {
            wSet.setUserAgentString(wSet.getUserAgentString() + " ysxapp-" + UApplications.versionName + " AppName/YSX AppVersion/" + UApplications.versionName + " SysStatusBarHeight/" + 20 + " DeviceId/" + DeviceUtils.getUniqueId());
        } else {
            wSet.setUserAgentString(UApplications.userAgent);
        }
        // setMixedContentMode exists only from API 21, so older devices keep the WebView default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wSet.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        Log.e("lkjljlk1212", webUrl + "//" );
        // The bridge is registered before loadUrl so the first page load already exposes "webApp"
        // to its scripts; the handler below receives every message.
        webView.addJavascriptInterface(new JavaScriptInterface(handler),"webApp");
        webView.loadUrl(webUrl);
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
        // StatService receives its own MyWebChromeClient instance, separate from the one set on
        // the line above.
        StatService.trackWebView(context, webView, new MyWebChromeClient());
    }

    @Override
    protected void initViews() {
        // The back arrow starts hidden; only a changeNavBar message with a value other than "true"
        // reveals it.
        main_top_left.setVisibility(View.GONE);
    }

    @Override
    protected void initListeners() {
        main_top_left.setOnClickListener(this);
        main_tv_right.setOnClickListener(this);
    }

    /**
     * Only main_top_left is matched here, so a click on main_tv_right reaches the switch and does
     * nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.main_top_left:
                // Back first steps through the WebView history; only when none is left does it
                // finish with RESULT_OK and the current playCradSuccess value.
                if (webView.canGoBack() ) {
                    webView.goBack();
                } else {
                    Intent intent=new Intent();
                    intent.putExtra("isPlay",playCradSuccess);
                                                   setResult(RESULT_OK,intent);
                    finish();
                }
                break;

        }
    }

    /**
     * Copies each page title into the header text view as the page reports it.
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.d("ANDROID_LAB", "TITLE=" + title);
            main_top_title.setText(title);
        }
    }

//==================================JS交互================================================

    /**
     * 处理网页通过js发来的消息
     */
    private Handler handler = new Handler() {
        // Messages with any other what code are ignored. msg.obj must be the action/json map, and
        // a null "action" would throw when switched on.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TagTypeUtil.JS_INTERFACE_HANDLER_MSGWHAT) {
                Map<String, String> map = (HashMap<String, String>) msg.obj;
                Log.e("asdasd", map.get("action"));
                switch (map.get("action")) {
                    case "previewImage":
                        String previewimage = map.get("json").toString();
                        Log.e("asdasd", previewimage);
                        openImage(previewimage);
                        break;
                    // Only the exact string "true" hides the arrow; any other value, such as
                    // "false" or "1", shows it.
                    case "changeNavBar":
                        String navBar = map.get("json").toString();
                        changeNavBar = navBar;
                        if (navBar.equals("true")) {
                            main_top_left.setVisibility(View.GONE);
                        } else {
                            main_top_left.setVisibility(View.VISIBLE);
                        }
                        Log.e("asdasd", navBar);
                        break;
                    // When the json value is "true", the stored count is incremented, for example
                    // "3" becomes "4", and null or empty becomes "1"; a non-numeric stored value
                    // makes parseInt throw.
                    case "addClassSuccess":
                        //更具状态判断课程是否添加
                        String add = map.get("json");
                        if (add.toString().equals("true")) {
                            if (classCount != null && !classCount.equals("")) {
                                classCount = (Integer.parseInt(classCount) + 1) + "";
                            } else {
                                classCount = "1";
                            }
                            StoreUtils.setProperty(context, "classCount", classCount);
                        }
                        break;
                    // The jumpClock action is recognised but triggers nothing.
                    case "jumpClock":

                        break;
                    case "shareImage":
                        String shareImage = map.get("json").toString();
                        Log.e("asdasd", shareImage);
                        // The JSON must carry both "url" and "type", otherwise getString throws
                        // and a toast is shown; if ShareSDK returns no platform, nothing is
                        // shared.
                        try {
                            JSONObject jsonObject = new JSONObject(shareImage);
                            String url = jsonObject.getString("url");
                            String appimageType = jsonObject.getString("type");
                            // 分享类型，2微信，3qq, 其他微信朋友圈
                            if (appimageType.equals("2")) {
                                Platform plat = ShareSDK.getPlatform(Wechat.NAME);
                                if (plat != null) {
                                    showShareImg(context, plat, url, null, null, null);
                                }
                            } else if (appimageType.equals("3")) {
                                Platform plat = ShareSDK.getPlatform(QQ.NAME);
                                if (plat != null) {
                                    showShareImg(context, plat, url, null, null, null);
                                }
                            } else {
                                Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
                                if (plat != null) {
                                    showShareImg(context, plat, url, null, null, null);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("网络不给力");
                        }
                        break;
                    // All four fields are stored, but shareText is passed in both the title and
                    // text positions for the Moments share.
                    case "sharewepyq":
                        String wepyq = map.get("json").toString();
                        Log.e("asdasd", wepyq);
                        try {
                            JSONObject jsonObject = new JSONObject(wepyq);
                            shareImgUrl = jsonObject.getString("shareicon");
                            shareTitle = jsonObject.getString("sharetitle");
                            shareText = jsonObject.getString("sharecontent");
                            shareAUrl = jsonObject.getString("shareurl");
                            ShareUtils.shareWechatMoments(context, shareImgUrl, shareAUrl, shareText, shareText, null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("网络不给力");
                        }
                        break;
                    // Same parsing as sharewepyq, but the stored title is passed to the WeChat
                    // friend share.
                    case "sharewechat":
                        String sharewechat = map.get("json").toString();
                        Log.e("asdasd", sharewechat);
                        try {
                            JSONObject jsonObject = new JSONObject(sharewechat);
                            shareImgUrl = jsonObject.getString("shareicon");
                            shareTitle = jsonObject.getString("sharetitle");
                            shareText = jsonObject.getString("sharecontent");
                            shareAUrl = jsonObject.getString("shareurl");
                            ShareUtils.shareWechat(context, shareImgUrl, shareAUrl, shareTitle, shareText, null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("网络不给力");
                        }
                        break;
                    // All six keys must parse. On failure the break inside the catch skips the
                    // dialog, although fields read before the missing key have already been
                    // overwritten.
                    case "clockSuccess":
                        String clockSucce = map.get("json").toString();
                        Log.e("asdasd",clockSucce);
                        try {
                            JSONObject jsonObject = new JSONObject(clockSucce);
                            shareImgUrl = jsonObject.getString("shareImg");
                            shareTitle = jsonObject.getString("title");
                            shareText = jsonObject.getString("desc");
                            shareAUrl = jsonObject.getString("links");
                            clockInfoId = jsonObject.getString("clockInfoId");
                            clockContinueTime = jsonObject.getString("clockContinueTime");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("网络不给力");
                            break;
                        }
                        showQuerenDialog();
                        break;
                }
            }
        }
    };

    /**
     * The raw json string from the page is forwarded unchanged as the "img" extra;
     * ImageScaleWebActivity does the parsing and display.
     */
    private void openImage(String img) {
        //跳转到打开图片的Activity
        Intent intent = new Intent();
        intent.putExtra("img", img);
        intent.setClass(context, ImageScaleWebActivity.class);
        context.startActivity(intent);
    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("lkjljlk", url);
            // Returning the super result lets the WebView load every URL itself, after it has been
            // logged.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, final String url) {
            super.onPageFinished(view, url);
            Log.e("lkjljlk1", url);
            // Runs on each page finish, so later in-page navigations also close the helper again.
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
                view.loadDataWithBaseURL(null, errorHtml, "text/html", "utf-8",
                        null);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }


    /**
     * Each argument that is null or empty is skipped. Every caller passes null for aUrl, title and
     * text, so only the image URL and the chosen platform are set.
     */
    private void showShareImg(Context context, Platform plat, String url, String aUrl, String title, String text) {
        OnekeyShare oks = new OnekeyShare();
        if (plat.getName() != null) {
            //指定分享的平台
            oks.setPlatform(plat.getName());
        }
        //ssoHandler相应的设置
        oks.disableSSOWhenAuthorize();
        if (url != null && !"".equals(url)) {
            oks.setImageUrl(url);
        }
        if (aUrl != null && !"".equals(aUrl)) {
            oks.setUrl(aUrl);
        }
        if (title != null && !"".equals(title)) {
            oks.setTitle(title + "");
        }
        if (text != null && !"".equals(text)) {
            oks.setText(text + "");
        }
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // A successful share marks check-in success and calls app_shareImgSuccess() on the
                // page. Error and cancel leave both the flag and the page unchanged.
                playCradSuccess = true;
                webView.loadUrl("javascript:app_shareImgSuccess()");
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


    /**
     * Builds a non-cancelable dialog. Every button path calls shareSuccess() on the page and
     * dismisses it. Any exception while building is printed and no dialog appears.
     */
    private void showQuerenDialog() {
        try {
        Dialog dialog = new Dialog(context, R.style.dlg_priority);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_punchcard_share_selpath, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        ImageView img_weixin = (ImageView) view.findViewById(R.id.img_weixin);
        ImageView img_weixinquan = (ImageView) view.findViewById(R.id.img_weixinquan);
        ImageView iv_quit = (ImageView) view.findViewById(R.id.iv_quit);
        TextView tv_weixin = (TextView) view.findViewById(R.id.tv_weixin);
        TextView tv_count_day = (TextView) view.findViewById(R.id.tv_count_day);
        // For example, clockContinueTime "7" produces "已坚持打卡7天,继续加油哦!" with "7" at 19 size units.
        tv_count_day.setText(setDiverseSizeTxt("已坚持打卡",clockContinueTime,"天,继续加油哦!",19));
        TextView tv_weixinquan = (TextView) view.findViewById(R.id.tv_weixinquan);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.img_weixin:
                    case R.id.tv_weixin:
                        ShareUtils.shareWechat(context, shareImgUrl, shareAUrl, shareTitle, shareText, null);
                        // The server callback uses type "2" for WeChat friends and "1" for
                        // Moments, both with mold "day". It is sent right after the share is
                        // started, without waiting for its outcome.
                        getServerAfterShare("2", "day");
                        webView.loadUrl("javascript:shareSuccess()");
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        break;
                    case R.id.img_weixinquan:
                    case R.id.tv_weixinquan:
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
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the flag so no stale success carries over; the result intent has already captured
        // its value in onClick.
        playCradSuccess=false;
    }

    /**
     * Builds the parameter map, AES-encrypts it with AESOperator, and signs the cipher text with
     * MD5 over the text plus a fixed salt. It sends cipher, sign and token on an IO thread, with
     * callbacks observed on the main thread. Null fields become the text "null" through + "".
     * Every callback is empty, so the result is ignored.
     */
    private void getServerAfterShare(String type, String mold) {
        String param = ServiceUtilsNew.SERVICE_ADDR + "v1/app/clock/clock_share_callback.mo?params=";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("clockInfoId", clockInfoId + "");
        map.put("memberId", regNumber + "");
        map.put("shareMold", mold + "");
        map.put("shareType", type + "");
        String enc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(enc + "YOUR_SIGN_SALT", "UTF-8");
        final String httpUrl = param + enc + "&sign=" + sign + "&token=" + token;
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_ADDR).getApiService().clockSharecallback(enc, sign, token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ResponseData stringResponseData) {
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {

                    }
                });
    }

    /**
     * Concatenates the three parts and enlarges the middle one. The span is placed at the first
     * occurrence of title1, so a title1 that also appears inside title would be sized there
     * instead.
     */
    private SpannableStringBuilder setDiverseSizeTxt(String title, String title1, String title2, int sp) {
        String text = title + title1 + title2;
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int fStart = text.indexOf(title1);
        // With title "已坚持打卡", 5 characters, and title1 "12", the span covers indexes 5 to 7.
        int fEnd = fStart + title1.length();
        // The true argument makes the size density-independent; EXCLUSIVE_INCLUSIVE extends the
        // size to text later inserted at the span's end.
        builder.setSpan(new AbsoluteSizeSpan(sp, true), fStart, fEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }
}
