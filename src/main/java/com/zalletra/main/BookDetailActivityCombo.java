package com.zalletra.main;

import com.zalletra.main.loginAndRegset.LoginActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResDingdanDetailBean;
import com.zalletra.beanNew.WebShareDateBean;
import com.zalletra.interfaces.JavaScriptInterface;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.ShareUtils;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.TagTypeUtil;
import com.zalletra.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class BookDetailActivityCombo extends BaseActivity {
	private WebView webView;

	private ImageView main_iv_right;
	private ImageView main_top_left; // 左边按钮
	private TextView main_top_title; // 标题

	private DialogProgressHelper dialogProgressHelper;
	private ResDingdanDetailBean dingdanB;
	private ResDingdanDetailBean.DataBean dingdanBean;
	private String productId;
	private String courseId;
	private String token=null;
	private String regNumber=null;
	private String url;
	private String title=null;
	private String urlOld;
	private RelativeLayout re_title;
	private WebShareDateBean webShareDateBean;
	protected String myResult = null;

	protected String shareTitle = null;
	protected String shareContent = null;
	private int fromType=0;
	private String urlShare;
	private String errorHtml = "";


	@Override
	protected void getIntentDate() {
		super.getIntentDate();
		// A fromType of 0 gets "&isapp=true" here and, if logged in, the islogin parameter later;
		// any other value loads the Intent url unchanged. urlShare always keeps the raw extra.
		fromType = getIntent().getIntExtra("fromType", 0);
		this.urlShare = getIntent().getStringExtra("url");
		Log.e("sad", fromType+"/"+urlShare);
		if(fromType==0){
			// The flag is joined with "&", so the incoming url is expected to already carry a
			// query string.
			this.url=urlShare+"&isapp=true";
		}else{
			this.url = urlShare;
		}
		// urlOld keeps the address before islogin is added in bindViews; createDingdanRequest
		// sends it as productUrl.
		this.urlOld=url;
		this.title=getIntent().getStringExtra("title");
		this.courseId=getIntent().getStringExtra("courseId");
	}

	@Override
	protected int getContentViewResId() {
		// The registration number and token are read here so that bindViews can use them;
		// createDingdanRequest reads them again in case the user logged in after the page opened.
		regNumber=StoreUtils.getProperty(context, "KEY_REG_NUMBER");
		token=StoreUtils.getProperty(context, "token");
		return R.layout.activity_ad;
	}

	@Override
	protected void bindViews() {
		re_title=(RelativeLayout) findViewById(R.id.re_title);
		main_top_title = (TextView) findViewById(R.id.main_top_title);
		main_top_title.setTextColor(Color.BLACK);
		// A null or empty title falls back to the default heading.
		if(title!=null && !"".equals(title)){
			main_top_title.setText(title);
		}else{
			main_top_title.setText("经典导读");
		}
		// The dialog opens before the page loads and is closed in onPageFinished.
		dialogProgressHelper = AbDialogUtil.showProcessDialog(BookDetailActivityCombo.this, null);

		webView = (WebView) findViewById(R.id.web_view);
		main_top_left = (ImageView) findViewById(R.id.main_top_left);
		main_top_left.setOnClickListener(this);
		main_iv_right = (ImageView) findViewById(R.id.main_iv_right);
		main_iv_right.setVisibility(View.VISIBLE);
		main_iv_right.setOnClickListener(this);

		// onReceivedError swaps this page in when a load fails.
		errorHtml="<html><head><meta name=\"viewport\" content=\"initial-scale=1, maximum-scale=1, user-scalable=no, width=device-width\"></head><body><h1 style=\"padding-left: 20px;font-size: 20px;\"> 页面无法展示!请检查你的网络</h1></body></html>";

		// WebSettings与webview设置
		WebSettings wSet = webView.getSettings();
		wSet.setDefaultTextEncodingName("UTF-8");
		// 能够运行js脚注
		wSet.setJavaScriptEnabled(true);
		wSet.setSupportZoom(true);
		// Mixed content mode can only be set from Lollipop on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			wSet.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// 使用宽视口
		wSet.setUseWideViewPort(true);
		// 缩放至屏幕的大小
		wSet.setLoadWithOverviewMode(true);
		wSet.setBlockNetworkImage(false);

		// Example: urlShare "…?id=5" with regNumber "42" gives "…?id=5&isapp=true&islogin=42";
		// with no stored number it stays "…?id=5&isapp=true".
		if(fromType==0){
			//登陆了才拼接,没有登陆不拼接
			if(regNumber != null && !"".equals(regNumber)){
				url+="&islogin="+regNumber;
			}
		}
		Log.e("lkjljlk1212", url);

		// The bridge is registered before loadUrl, so the first page can already call webApp; its
		// calls reach handler below.
		webView.addJavascriptInterface(new JavaScriptInterface(handler), "webApp");
		webView.loadUrl(url);
		webView.setWebViewClient(new MyWebViewClient());

	}

	@Override
	protected void initViews() {
		re_title.setBackgroundResource(R.color.white);
		main_top_left.setImageResource(R.drawable.icon_back_blue_normal);
		main_iv_right.setImageResource(R.drawable.icon_zuopin_fenxiang_blue);
	}

	@Override
	protected void initListeners() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.main_iv_right://点击分享
				// Until the page sends shareData, sharing uses only urlShare, with no title,
				// description or icon.
				if(webShareDateBean==null){
					ShareUtils.shareWeb(context,null, null,null,urlShare, null);
				}else{
					ShareUtils.shareWeb(context, webShareDateBean.getShareTitle(), webShareDateBean.getShareDesc(),webShareDateBean.getShareIcon(),webShareDateBean.getShareUrl(), null);
				}
				break;
			case R.id.main_top_left:
				finish();
				break;

			default:
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		webView.setVisibility(View.VISIBLE);
		webView.resumeTimers();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// pauseTimers pauses script timers for every WebView in the process, which is why onResume
		// resumes them. When finishing, about:blank stops the page's scripts and media before
		// onDestroy.
		webView.pauseTimers();
		if (isFinishing()) {
			webView.loadUrl("about:blank");
		}
	}


	private void webFinish() {
		finish();
	}

	public class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.e("lkjljlk", url);
			// A tel: link goes to a dialer; if starting it throws, default handling takes over.
			if (url.startsWith("tel:")) {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(intent);
					return true;
				} catch (Exception e) {
					return super.shouldOverrideUrlLoading(view, url);
				}
			} else if (url.contains("confirm://info?userlogin=false")) {
				Intent intent = new Intent(context, LoginActivity.class);
				startActivity(intent);
				return true;
			} else if (url.contains("confirm://info?cmd=gotoTalk")) {
				StatService.onEvent(context, "radingbook_detail_canjiadaodu", "正在读-参加导读", 1);
				Intent intent = new Intent(context, MainUI.class);
				intent.putExtra("currentItem", 1);
				startActivity(intent);
				return true;
			} else if (url.contains("confirm://bookinfo?")) {
				String[] paramsArray = url.replace("confirm://bookinfo?", "").split("&");
				HashMap<String, String> map = new HashMap<>();
				for (String s : paramsArray) {
					String[] b = s.split("=");
					map.put(b[0], b.length > 1 ? b[1] : "");
				}
				// An order needs a stored phone number; without one the user is sent to
				// PerfectActivity03 and no request is made.
				if(StoreUtils.getProperty(context, "phone") != null && !"".equals(StoreUtils.getProperty(context,"phone"))){
					// Type "0" makes createDingdanRequest force productType to "3"; the
					// bookinfoMethod branch passes "1" and keeps whatever productType the page
					// sent.
					createDingdanRequest(map, "0");
				}else{
					//如果有从这里去的话他没有手机号，判断该用户手机号是否绑定
					startActivity(new Intent(context, PerfectActivity03.class));
				}
				return true;
			} else if (url.contains("confirm://bookinfoMethod?")) {
				String[] paramsArray = url.replace("confirm://bookinfoMethod?", "").split("&");
				HashMap<String, String> map = new HashMap<>();
				for (String s : paramsArray) {
					String[] b = s.split("=");
					map.put(b[0], b.length > 1 ? b[1] : "");
				}
				if(StoreUtils.getProperty(context, "phone") != null && !"".equals(StoreUtils.getProperty(context,"phone"))){
					createDingdanRequest(map, "1");
				}else{
					startActivity(new Intent(context, PerfectActivity03.class));
				}
				return true;
			}
			else if(url.contains("confirm://shareinfo?")){
				String str = url.replace("confirm://shareinfo?", "");
				try {
					String[] url2 = str.split("&");
					// The limit of 2 keeps any "=" inside the value. Title and content are taken
					// by position, first and second parameter, not by key, and a missing one
					// becomes "".
					String[] t = url2[0].split("=", 2);
					String[] c = url2.length > 1 ? url2[1].split("=", 2) : new String[]{""};
					shareTitle = t.length > 1 ? URLDecoder.decode(t[1], "utf-8") : "";
					shareContent = c.length > 1 ? URLDecoder.decode(c[1], "utf-8") : "";
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				return true;
			}
			else {
				return super.shouldOverrideUrlLoading(view, url);
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			Log.e("lkjljlk1", url);
			AbDialogUtil.closeProcessDialog(dialogProgressHelper);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Script is switched on again at each page start, so every page loaded in this view
			// can run it.
			view.getSettings().setJavaScriptEnabled(true);
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			Log.i("dddddd", "-MyWebViewClient->onReceivedError()--\n errorCode=" + errorCode +" \ndescription=" + description +" \nfailingUrl=" + failingUrl);
			try {
				// The failed page is replaced with errorHtml; any exception from this is only
				// printed.
				view.loadDataWithBaseURL(null, errorHtml, "text/html", "utf-8", null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Adds member, page, device and IP fields to the page's parameters, overwriting keys the page
	 * sent with the same names. It encrypts the map, signs the ciphertext with MD5 over ciphertext
	 * plus a fixed suffix, and sends both with the token as a GET query.
	 */
	private void createDingdanRequest(Map<String, String> map, String type) {
		regNumber=StoreUtils.getProperty(context, "KEY_REG_NUMBER");
		token=StoreUtils.getProperty(context, "token");
		if ("0".equals(type)) {
			map.put("productType", "3");
		}
		map.put("memberId", regNumber);
		map.put("productUrl", urlOld + "");
		map.put("terminalDeviceType", "Andriod");
		map.put("clientIP", StringUtils.getLocalIpAddress(context));

		AESOperator.getInstance();
		String ensc = AESOperator.enc(map);
		String sign = MD5Util.MD5Encode(ensc + "zalletra.com/1029", "UTF-8");
		String url = ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR + "v6/order/mobile/post/create_order.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;

		// This replaces the field, so later closes act on the order dialog, not the page-load
		// dialog.
		dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);

		HttpUtils httpUtils = new HttpUtils();
		// A cache expiry of 200 ms keeps a repeated identical GET from being answered out of the
		// xUtils cache.
		httpUtils.configCurrentHttpCacheExpiry(200L);
		httpHandler = httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<Object>() {
			@Override
			public void onSuccess(ResponseInfo<Object> responseInfo) {
				AbDialogUtil.closeProcessDialog(dialogProgressHelper);
				String myResult = responseInfo.result.toString();
				Log.e("lkjljlk1", myResult);
				if (myResult != null && !"".equals(myResult)) {
					dingdanB = JsonUtil.parseJsonToBean(myResult, ResDingdanDetailBean.class);
					if (dingdanB != null) {
						dingdanBean = dingdanB.getData();
						// Return code "0" with data opens the confirmation screen with the
						// parcelled order and finishes this activity. "-10" is handled as a failed
						// token, and any other code shows the server message.
						if ("0".equals(dingdanB.getReturnCode()) && dingdanBean != null) {
							Intent myIntent = new Intent(context, ComfirmOrderActivtiySecond.class);
							Bundle mBundle = new Bundle();
							mBundle.putParcelable("dingdanBean", dingdanBean);
							myIntent.putExtras(mBundle);
							startActivity(myIntent);
							webFinish();
						} else if ("-10".equals(dingdanB.getReturnCode())) {
							Utils.showTokenFail(context);
						} else {
							showToast(dingdanB.getReturnMsg());
							return;
						}
						httpHandler = null;
					}
				} else {
					// Only an empty reply lands here; unparseable JSON, which gives a null bean,
					// shows nothing.
					showToast("网络不给力！请稍后重试");
				}
			}

			@Override
			public void onFailure(HttpException e, String s) {
				AbDialogUtil.closeProcessDialog(dialogProgressHelper);
				showToast("网络不给力！请稍后重试");
				httpHandler = null;
			}
		});
	}

	/** Acts on the page's calls only while the WebView is still on the host of url. */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The action value picks the operation; only shareData is handled, parsing its json
			// into the bean that the share button reads. Messages with other what values do
			// nothing.
			if (msg.what == TagTypeUtil.JS_INTERFACE_HANDLER_MSGWHAT && JavaScriptInterface.isPageFromHostOf(webView, url)) {
				Map<String, String> map = (HashMap<String, String>) msg.obj;
				switch (map.get("action")) {
					case "shareData":
						String jsonS = map.get("json").toString();
						Log.e("lkjljlk1", jsonS + "");
						webShareDateBean = JsonUtil.parseJsonToBean(jsonS, WebShareDateBean.class);
						break;
					default:
						break;
				}
			} else if (msg.what == 1) {

			}
		}
	};


	@Override
	protected void onDestroy() {
		// The WebView is destroyed before the base class's onDestroy; onPause has already loaded
		// about:blank when the activity is finishing.
		if (webView != null) {
			webView.destroy();
		}
		super.onDestroy();
	}

	public static final int FLAG_MODIFY_FINISH_PAY = 58;
}
