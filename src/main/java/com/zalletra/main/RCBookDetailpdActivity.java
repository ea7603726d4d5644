/*
 * Shows a web page in a WebView and lets the page's JavaScript drive native actions through a
 * "webApp" bridge that posts messages to a Handler. The Handler updates the title bar, opens image
 * previews, counts joined classes and starts WeChat, Moments or QQ shares. getIntentDate reads the
 * stored member number, class count, token and the page URL before bindViews configures and loads
 * the WebView, so bindViews depends on running after it. After a clock-in the page sends
 * "clockSuccess", which stores share data in fields and opens a dialog. Choosing a share target
 * there reports to the server through an AES-encrypted, MD5-signed GET and calls the page's
 * shareSuccess(). A completed image share sets playCradSuccess, which is returned to the caller as
 * "isPlay" when the back button leaves the activity.
 */
package com.zalletra.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalletra.base.BaseActivity;
import com.zalletra.controller.UApplications;
import com.zalletra.interfaces.JavaScriptInterface;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.ShareUtils;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.TagTypeUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Web page host for book detail and clock-in pages; the lint suppressions cover enabling
 * JavaScript and the API-21-only mixed-content setting.
 */
@SuppressLint({"SetJavaScriptEnabled", "NewApi"})
public class RCBookDetailpdActivity extends BaseActivity {
  private Context context;
  private RelativeLayout re_title;
  private ImageView main_top_left;//返回按钮
  private TextView main_top_title;//标题
  private TextView main_tv_right;//右上文字
  private WebView webView;
  private DialogProgressHelper dialogProgressHelper;
  private String webUrl;
  private String classCount;
  private String regNumber;
  private String token;
  // Filled in bindViews and loaded in place of any page that fails to load.
  private String errorHtml = "";
  // The four share fields are overwritten by each clockSuccess, sharewechat or sharewepyq message,
  // so the clock-in dialog shares whatever the most recent message set.
  private String shareImgUrl = null;
  private String shareAUrl = null;
  private String shareTitle = null;
  private String shareText = null;
  private String changeNavBar;
  // Both come from the clockSuccess payload: clockInfoId goes to the share callback request, and
  // clockContinueTime is shown as the day count in the dialog.
  private String clockInfoId;
  private String clockContinueTime;
  // Set only when an image share completes, returned as "isPlay" on exit and cleared in onDestroy.
  private boolean playCradSuccess = false;//判断是否 已经打卡成功


  /** Acts on the page's calls only while the WebView is still on the host of webUrl. */
  private Handler handler = new Handler() {
    public void handleMessage(Message msg) {

      // Messages with any other what value are ignored.
      if (msg.what == TagTypeUtil.JS_INTERFACE_HANDLER_MSGWHAT && JavaScriptInterface.isPageFromHostOf(webView, webUrl)) {
        @SuppressWarnings("unchecked")
        HashMap<String, String> map = (HashMap<String, String>) msg.obj;
        Log.e("asdasd", map.get("action"));

        switch (map.get("action")) {
          // Recognised but takes no action.
          case "jumpClock":

            break;
          case "changeNavBar":

            String json3 = map.get("json").toString();
            changeNavBar = json3;
            // Only the literal "true" hides the back button; any other value shows it, reversing
            // the hidden state set in initViews.
            if (json3.equals("true")) {
              main_top_left.setVisibility(View.GONE);

            } else {
              main_top_left.setVisibility(View.VISIBLE);
            }
            Log.e("asdasd", json3);

            break;
          case "previewImage":
            String itemp = map.get("json").toString();
            Log.e("asdasd", itemp);
            //展示大图
            openImage(itemp);

            break;
          //打卡成功弹出分享弹框
          case "clockSuccess":
            String json = map.get("json").toString();
            Log.e("asdasd", json);
            try {
              // All six keys must be present; a missing one makes getString throw, so the break
              // skips the dialog and the fields set before it keep their new values.
              JSONObject jsonObj = new JSONObject(json);
              shareImgUrl = jsonObj.getString("shareImg");
              shareTitle = jsonObj.getString("title");
              shareText = jsonObj.getString("desc");
              shareAUrl = jsonObj.getString("links");
              clockInfoId = jsonObj.getString("clockInfoId");
              clockContinueTime = jsonObj.getString("clockContinueTime");

            } catch (JSONException e) {
              e.printStackTrace();
              showToast("网络不给力");
              break;
            }
            showQuerenDialog();
            break;
          case "sharewechat":
            String jsonwechat = map.get("json").toString();
            Log.e("asdasd", jsonwechat);
            try {
              JSONObject jsonObj = new JSONObject(jsonwechat);
              shareImgUrl = jsonObj.getString("shareicon");
              shareTitle = jsonObj.getString("sharetitle");
              shareText = jsonObj.getString("sharecontent");
              shareAUrl = jsonObj.getString("shareurl");

              // Runs only when all four keys parsed; a parse failure shows the network toast
              // instead.
              ShareUtils.shareWechat(context, shareImgUrl, shareAUrl, shareTitle, shareText);

            } catch (JSONException e) {
              e.printStackTrace();
              showToast("网络不给力");
            }
            break;
          case "sharewepyq":
            String jsonwechatpyq = map.get("json").toString();
            Log.e("asdasd", jsonwechatpyq);
            try {
              // Uses the same keys as sharewechat but sends the share to WeChat Moments.
              JSONObject jsonObj = new JSONObject(jsonwechatpyq);
              shareImgUrl = jsonObj.getString("shareicon");
              shareTitle = jsonObj.getString("sharetitle");
              shareText = jsonObj.getString("sharecontent");
              shareAUrl = jsonObj.getString("shareurl");
              ShareUtils.shareWechatMoments(context, shareImgUrl, shareAUrl, shareText, shareText);

            } catch (JSONException e) {
              e.printStackTrace();
              showToast("网络不给力");
            }
            break;

          case "addClassSuccess":

            String jsonaddClassSuccess = map.get("json").toString();
            // Adds one to the stored count, so a stored "4" becomes "5"; a missing or empty value
            // starts at "1". The field and StoreUtils are updated together so later reads agree.
            if (jsonaddClassSuccess.equals("true")) {
              if (classCount != null && !classCount.equals("")) {
                classCount = "" + (Integer.parseInt(classCount) + 1);
                StoreUtils.setProperty(context, "classCount", classCount);
              } else {
                classCount = "1";
                StoreUtils.setProperty(context, "classCount", "1");
              }

            }
            break;

          case "shareImage":
            String itempid = map.get("json").toString();
            Log.e("asdasd", itempid);
            //展示图片分享框
            try {
              JSONObject jsonObj = new JSONObject(itempid);
              String url = jsonObj.getString("url");
              String type = jsonObj.getString("type");
              // "2" picks WeChat friends, "3" picks QQ, and any other type picks WeChat Moments;
              // each case shares only the image URL, with no link, title or text.
              if (type.equals("2")) {
                //分享到微信好友
                Platform plat = ShareSDK.getPlatform(Wechat.NAME);
                if (plat != null) {
                  showShareImg(context, plat, url, null, null, null);
                }

              } else if (type.equals("3")) {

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
        }

      }
    }

  };

  // Builds a one-platform OnekeyShare and copies in only the non-empty fields. A completed share
  // marks the clock-in as played and calls app_shareImgSuccess() in the page; errors and cancels
  // do nothing.
  private void showShareImg(Context context, Platform plat, String imageUrl, String urlA, String title, String text) {
    OnekeyShare oks = new OnekeyShare();
    if (plat.getName() != null) {
      oks.setPlatform(plat.getName());
    }
    oks.disableSSOWhenAuthorize();
    if (imageUrl != null && !"".equals(imageUrl)) {
      oks.setImageUrl(imageUrl);
    }
    if (urlA != null && !"".equals(urlA)) {
      oks.setUrl(urlA);
    }
    if (title != null && !"".equals(title)) {
      oks.setTitle(title + "");
    }
    if (text != null && !"".equals(text)) {
      oks.setText(text + "");
    }

    oks.setCallback(new PlatformActionListener() {

      public void onError(Platform platform, int action, Throwable throwable) {

      }

      public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        playCradSuccess = true;
        webView.loadUrl("javascript:app_shareImgSuccess()");

      }

      public void onCancel(Platform platform, int action) {

      }
    });

    oks.show(context);

  }


  // Passes the raw "json" string from the page unchanged as the "img" extra of the preview
  // activity.
  private void openImage(String itmep) {
    Intent intent = new Intent();
    intent.putExtra("img", itmep);
    intent.setClass(context, ImageScaleWebActivity.class);
    context.startActivity(intent);

  }


  /**
   * 获取上一个Activity的intent传参
   */
  @Override
  protected void getIntentDate() {
    // Runs before bindViews, which needs context and webUrl to be set; webUrl stays null when the
    // caller sends no "url" extra.
    super.getIntentDate();
    context = this;
    regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
    classCount = StoreUtils.getProperty(context, "classCount");
    token = StoreUtils.getProperty(context, "token");
    Intent intent = getIntent();
    String urlt = intent.getStringExtra("url");
    webUrl = urlt;
  }

  @SuppressLint("SetJavaScriptEnabled")
  @Override
  protected int getContentViewResId() {
    return R.layout.activity_rc_bookdetail_pd;
  }

  @SuppressLint("NewApi")
  @Override
  protected void bindViews() {
    re_title = (RelativeLayout) findViewById(R.id.re_title);
    main_top_title = (TextView) findViewById(R.id.main_top_title);
    main_top_left = (ImageView) findViewById(R.id.main_top_left);
    main_tv_right = (TextView) findViewById(R.id.main_tv_right);
    webView = (WebView) findViewById(R.id.web_view);// 要显示的WebView

    // The progress dialog opens before the load and closes in onPageFinished.
    dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
    errorHtml = "<html><head><meta name=\"viewport\" content=\"initial-scale=1, maximum-scale=1, user-scalable=no, width=device-width\"></head><body><h1 style=\"padding-left: 20px;font-size: 20px;\"> "
            + "页面无法展示!请检查你的网络" + "</h1></body></html>";

    WebSettings wSet = webView.getSettings();
    wSet.setDefaultTextEncodingName("UTF-8");
    wSet.setJavaScriptEnabled(true);
    wSet.setSupportZoom(true); // 支持缩放
    wSet.setUseWideViewPort(true);
    wSet.setLoadWithOverviewMode(true);
    wSet.setBlockNetworkImage(false);
    wSet.setAllowContentAccess(true);
    wSet.setAppCacheEnabled(false);
    wSet.setBuiltInZoomControls(false);
    wSet.setDomStorageEnabled(true);
    // Appends an app marker and version to the default user agent, so pages can tell they run
    // inside the app.
    wSet.setUserAgentString(wSet.getUserAgentString() + " ysxapp-" + UApplications.versionName);

    // setMixedContentMode exists only from API 21, so older devices keep the WebView default.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      wSet.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
    // 要适应屏幕
    wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 设置窗口适应

    Log.e("lkjljlk1212", webUrl);
    // Registered before loadUrl so the first page can already call window.webApp; messages arrive
    // through handler.
    webView.addJavascriptInterface(new JavaScriptInterface(handler), "webApp");
    webView.loadUrl(webUrl);
    webView.setWebViewClient(new MyWebViewClient());
    // Statistics tracking is handed one MyWebChromeClient, and the next line installs a second
    // instance as the WebView's client.
    StatService.trackWebView(context, webView, new MyWebChromeClient());
    webView.setWebChromeClient(new MyWebChromeClient());
  }

  @Override
  protected void initViews() {
    // The back button stays hidden until the page sends changeNavBar with a value other than
    // "true".
    main_top_left.setVisibility(View.GONE);
  }

  @Override
  protected void initListeners() {
    main_top_left.setOnClickListener(this);
    main_tv_right.setOnClickListener(this);
  }


  // Logs navigation, closes the progress dialog when a page finishes, and swaps failed loads for
  // errorHtml.
  public class MyWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {


        Log.e("lkjljlk", url);


      // The default returns false, so links load inside this WebView and add to its back history.
      return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);

      Log.e("lkjljlk1", url);
      // Runs for every finished page, including redirects and the error page; closing a dialog
      // that is already closed is left to AbDialogUtil.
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
        // A null base URL loads the fallback HTML with no origin; any exception from the swap is
        // only printed.
        view.loadDataWithBaseURL(null, errorHtml, "text/html", "utf-8", null);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public class MyWebChromeClient extends WebChromeClient {
    @Override
    public void onReceivedTitle(WebView view, String title) {
      // Each title the page reports becomes the title bar text, replacing the previous one.
      super.onReceivedTitle(view, title);//接收到网页title的改变事件
      Log.d("ANDROID_LAB", "TITLE=" + title);
      //如果要根据title定制标题栏的文本的化，在这里实现
      main_top_title.setText(title);
    }
  }

  //点击事件处理在这里写
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.main_top_left:


        // Back walks the WebView history first; only with no history left does it finish,
        // returning RESULT_OK with the share flag.
        if (webView.canGoBack()) {
          webView.goBack();
        } else {
          Intent intent = new Intent();
          intent.putExtra("isPlay", playCradSuccess);
          setResult(Activity.RESULT_OK, intent);
          finish();
        }


        break;


      default:
        break;
    }


  }

  // The dialog cannot be cancelled, so it closes only from the click handlers below. Every branch,
  // including quit, calls the page's shareSuccess() and dismisses it; any exception while building
  // the dialog is only printed.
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
      // Puts clockContinueTime at 19dip between the two fixed phrases, e.g. "已坚持打卡" + "7" +
      // "天,继续加油哦!".
      tv_count_day.setText(setDiverseSizeTxt("已坚持打卡", clockContinueTime, "天,继续加油哦!", 19));//设置坚持的天数
      TextView tv_weixinquan = (TextView) dialogView.findViewById(R.id.tv_weixinquan);

      View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          switch (v.getId()) {
            case R.id.img_weixin:
            case R.id.tv_weixin:
              ShareUtils.shareWechat(context, shareImgUrl, shareAUrl, shareTitle, shareText);
              // The server callback uses shareType "2" for WeChat friends and "1" for Moments,
              // with shareMold "day" in both.
              getServerAfterShare("2","day");
              webView.loadUrl("javascript:shareSuccess()");

              if (dialog != null) {
                dialog.dismiss();
              }

              break;
            case R.id.img_weixinquan:
            case R.id.tv_weixinquan:
              getServerAfterShare("1","day");
              ShareUtils.shareWechatMoments(context, shareImgUrl, shareAUrl, shareText, shareText);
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

  @Override
  protected void onDestroy() {
    // Clears the share flag once the activity is torn down.
    super.onDestroy();
    playCradSuccess = false;
  }


  // Reports a clock-in share. The parameters are AES-encrypted into the query, signed with an MD5
  // of the encrypted string plus a fixed suffix, and sent as a GET with the stored token. The
  // response code is read but not acted on, so only parse and network failures reach the user, as
  // a toast.
  private void getServerAfterShare(String type,String mold) {
    String httpUrl = ServiceUtilsNew.SERVICE_ADDR + "v1/app/clock/clock_share_callback.mo?params=";
    HashMap<String, String> paramsh = new HashMap<>();
    // The + "" concatenation turns a null value into the text "null" rather than leaving the entry
    // null.
    paramsh.put("clockInfoId", clockInfoId + "");
    paramsh.put("memberId", regNumber + "");
    paramsh.put("shareMold", mold + "");
    paramsh.put("shareType", type + "");// 分享媒介：‘1’是朋友圈，‘2’是微信好友
    AESOperator aesOperator = AESOperator.getInstance();
    String paramsS = aesOperator.enc(paramsh);
    String sign = MD5Util.MD5Encode(paramsS + "SIGN_SALT_PLACEHOLDER", "UTF-8");
    // paramsS, sign and token are appended as they are, with no URL encoding here.
    httpUrl = httpUrl + paramsS + "&sign=" + sign + "&token=" + token;
    HttpUtils http = new HttpUtils();
    // Cache expiry for this GET is set to 200 ms, so a repeated identical URL is not served from
    // an older cache entry.
    http.configCurrentHttpCacheExpiry(200);
    httpHandler = http.send(HttpRequest.HttpMethod.GET, httpUrl, new RequestCallBack<String>() {
      @Override
      public void onSuccess(ResponseInfo<String> responseInfo) {

        String result = responseInfo.result.toString();
        LogUtil.e("!!!!!!!mereeee!!!!!!!!!!!!", result);
        // httpHandler is cleared only when the body is non-empty, and in onFailure.
        if (!"".equals(result)) {
          try {
            JSONObject jsonObj = new JSONObject(result);
            String code = jsonObj.getString("returnCode");
            if ("0".equals(code)) {

            } else {
            }
          } catch (JSONException e) {
            e.printStackTrace();
            showToast("网络不给力");
          }
          httpHandler = null;
        }

      }

      @Override
      public void onFailure(HttpException error, String msg) {
        showToast("网络不给力");
        httpHandler = null;
      }
    });

  }

  /**
   * 拼接三段文字，并把中间一段设置为指定字号
   *
   * @param content      前段文字
   * @param subStr       要改变字号的内容
   * @param content_next 后段文字
   * @param size         字号(dip)
   * @return
   */
  private SpannableStringBuilder setDiverseSizeTxt(String content, String subStr, String content_next, int
          size) {
    // Builds the full text once; the span below sizes only the middle part.
    SpannableStringBuilder builder = new SpannableStringBuilder(content + subStr + content_next);// 建立一个SpannableStringBuilder

    /**
     * SPAN_EXCLUSIVE_EXCLUSIVE　　　　　　在spannable的首尾都不包括。
     SPAN_EXCLUSIVE_INCLUSIVE　　　　　　在spannable的首部不包括，尾部包括在其中。
     SPAN_INCLUSIVE_EXCLUSIVE　　　　　　在spannable的首部包括在其中，尾部不包括。
     SPAN_INCLUSIVE_INCLUSIVE　　　　　　在spannable的首尾都包括。
     */
    int fstart = (content + subStr + content_next).indexOf(subStr);
    // Span bounds: with content "已坚持打卡" (5 chars) and subStr "12", fstart is 5 and fend is 7.
    // indexOf takes the first match, so a subStr that also occurs inside content would be sized
    // there instead.
    int fend = fstart + subStr.length();

    // The true flag reads size as dip, and EXCLUSIVE_INCLUSIVE makes text inserted right after
    // fend take the larger size too.
    builder.setSpan(new AbsoluteSizeSpan(size, true), fstart, fend, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);// 设置fontSize
    // 字体大小
    return builder;
  }
}
