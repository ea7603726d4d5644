/*
 * Hosts the check-in web pages in a WebView and bridges the page to native actions. getIntentDate
 * encrypts the stored member id into the page URLs, and bindViews then configures the WebView and
 * loads the main page. A JavaScriptInterface named "webApp" posts page calls to the handler. The
 * handler updates the stored class count, opens image previews, starts WeChat shares, toggles the
 * title-bar back button, or, after a successful check-in, shows a share dialog that reports the
 * share to the server and calls back into the page.
 */
package com.zalletra.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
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
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalletra.base.BaseFragment;
import com.zalletra.controller.UApplications;
import com.zalletra.interfaces.JavaScriptInterface;
import com.zalletra.main.ImageScaleWebActivity;
import com.zalletra.main.MainUI;
import com.zalletra.main.R;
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
 * 打卡页面
 *
 */

public class PunchCardNewFragment extends BaseFragment {


	/**
	 * Encrypted member id appended as memberId to both page URLs; if encryption throws it keeps
	 * its prior value, initially null.
	 */
	private String params;
	/**
	 * Raw member id from storage; it is sent unencrypted inside the share-callback map, which is
	 * then encrypted as a whole.
	 */
	private String regNumber;
	private String webUrl;
	/**
	 * Must run before bindViews, because bindViews uses context and webUrl and loads webUrl
	 * straight away.
	 */
	@Override
	protected void getIntentDate() {
		super.getIntentDate();
		// Cached here because the handler, the dialog and the share calls all use this field
		// instead of calling getActivity again.
		context = getActivity();
		regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
		classCount = StoreUtils.getProperty(context, "classCount");
		token = StoreUtils.getProperty(context, "token");
		try {
			AESOperator aesOperator = AESOperator.getInstance();
			params = aesOperator.enc(regNumber);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtil.e("mereeee",params);
		// Main page URL, reloaded by the right title button when changeNavBar is not "true";
		// joinClassUrl points to a different page path.
		webUrl = "https://resource.app.example/wap/clock-always-v2/dist/#/s_mine?memberId="+params;
		joinClassUrl = "https://resource.app.example/wap/clock-always/dist/#/addclass?memberId="+params;
	}

	/**
	 * Local page that onReceivedError loads in place of a page that failed to load.
	 */
	private String errorHtml="";
	@Override
	protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_punchcard, container, false);
	}
	private TextView main_top_title ;
	private ImageView main_top_left;
	private WebView webView;
	private TextView main_tv_right;

	private RelativeLayout re_title;
	private Context context;
	private DialogProgressHelper dialogProgressHelper;


	/**
	 * Creates the progress dialog before loading, and MyWebViewClient.onPageFinished closes it.
	 * JavaScript and DOM storage are enabled because the page drives native actions through the
	 * bridge.
	 */
	@Override
	protected void bindViews(View view) {
		re_title= (RelativeLayout) view.findViewById(R.id.re_title);
		main_top_title = (TextView) view.findViewById(R.id.main_top_title);
		main_top_left= (ImageView) view.findViewById(R.id.main_top_left);
		main_tv_right= (TextView) view.findViewById(R.id.main_tv_right);
		webView= (WebView) view.findViewById(R.id.web_view);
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
		wSet.setDomStorageEnabled(true);// 开启DOM storage API功能
		// 设置user agent 前面是原始userAgent 后面自定义
		wSet.setUserAgentString(wSet.getUserAgentString() + " ysxapp-"+ UApplications.versionName);
		// Mixed-content mode exists only from Lollipop on; in compatibility mode the HTTPS page
		// can still load some HTTP resources.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			wSet.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		Log.e("lkjljlk1212",webUrl);

		// Page calls arrive as Messages on the handler below rather than running UI code on the
		// bridge thread.
		webView.addJavascriptInterface(new JavaScriptInterface(handler), "webApp");
		webView.loadUrl(webUrl);
		webView.setWebViewClient(new MyWebViewClient());
		//获取网页返回的标题
		webView.setWebChromeClient(new MyWebChromeClient());
		// A separate MyWebChromeClient instance is handed to the stats service, so title updates
		// reach main_top_title through it as well.
		StatService.trackWebView(context, webView, new MyWebChromeClient());
	}

	@Override
	protected void initViews() {
		//左上角返回按钮默认隐藏
		main_top_left.setVisibility(View.GONE);
		// 2: 禁止侧滑菜单的触摸滑动
		MainUI.slidingMenu.setTouchModeAbove(2);
	}

	@Override
	protected void initListeners() {

		main_top_left.setOnClickListener(this);
		main_tv_right.setOnClickListener(this);
	}


	/**
	 * The back arrow only steps back through WebView history and does nothing when there is none.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

			case R.id.main_top_left:
				if (webView.canGoBack()) {

					webView.goBack();

				}
				break;
			case R.id.main_tv_right:
				if (changeNavBar!=null) {
					//changeNavBar 为 true 时打开加班级页面，否则回到我的页面
					if (changeNavBar.equals("true")) {
						webView.loadUrl(joinClassUrl);

					} else {
						webView.loadUrl(webUrl);
					}
				}
				break;

			default:
				break;
		}

	}

	/**
	 * Last value the page sent with the changeNavBar action; it stays null until the page sends
	 * one, and while it is null the right title button does nothing.
	 */
	private String changeNavBar;
	/**
	 * Joined-class count kept as a decimal string, because StoreUtils stores strings under
	 * "classCount".
	 */
	private String classCount;
	private String token;

	/**
	 * Undoes onPause; WebView timers are paused and resumed for every WebView in the process, not
	 * just this one.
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

	/** Acts on the page's calls only while the WebView is still on the host of webUrl. */
	private Handler handler=new Handler(){

		@Override
		public void handleMessage(Message msg) {
			if(msg.what==TagTypeUtil.JS_INTERFACE_HANDLER_MSGWHAT && JavaScriptInterface.isPageFromHostOf(webView, webUrl)) {
				// The bridge sends a map with the page's "action" name and, for most actions, a
				// "json" string payload.
				HashMap<String, String> map = (HashMap<String, String>) msg.obj;

				 String action = map.get("action");
				Log.e("asdasd", action);
				String json;
				switch (action) {
					case "addClassSuccess":
						String json3 = map.get("json").toString();
						if (json3.equals("true")){
							// Increments the stored count, for example "2" becomes "3"; a null or
							// empty value starts at "1". Only a payload of "true" counts.
							if (classCount!=null&&!classCount.equals("")){
								classCount = (Integer.parseInt(classCount)+1)+ "";
							}else{
								classCount = 1+ "";
							}
							// Persisted so the count survives restarts and is what getIntentDate
							// reads back next time.
							StoreUtils.setProperty(context,"classCount",classCount);

						}
						break;
					case "previewImage":
						 // The payload is passed whole as the image argument to
						 // ImageScaleWebActivity, without parsing.
						 json = map.get("json").toString();
						Log.e("asdasd", json);
						openImage(json);
						break;
					case "sharewechat":
						////分享朋友
						json = map.get("json").toString();
						Log.e("asdasd", json);
						try {
							// The share fields overwrite the ones kept from earlier actions, so
							// the dialog later reuses whichever share was parsed last.
							JSONObject jsons = new JSONObject(json);
							shareImgUrl = jsons.getString("shareicon");
							shareTitle = jsons.getString("sharetitle");
							shareText = jsons.getString("sharecontent");
							shareAUrl = jsons.getString("shareurl");
							ShareUtils.shareWechat(context, shareImgUrl,shareAUrl, shareTitle, shareText, null);
						} catch (JSONException e) {
							e.printStackTrace();
							showToast("网络不给力");
						}
						break;


					case "sharewepyq"://///分享朋友圈
						json = map.get("json").toString();
						Log.e("asdasd", json);
						try {
							JSONObject jsons = new JSONObject(json);
							shareImgUrl = jsons.getString("shareicon");
							shareTitle = jsons.getString("sharetitle");
							shareText = jsons.getString("sharecontent");
							shareAUrl = jsons.getString("shareurl");
							ShareUtils.shareWechatMoments(context, shareImgUrl,shareAUrl, shareText, shareText, null);
						} catch (JSONException e) {
							e.printStackTrace();
							showToast("网络不给力");
						}
						break;
					case "clockSuccess":    //打卡成功，弹出分享框
						json = map.get("json").toString();
						Log.e("asdasd", json);
						// clockSuccess uses different JSON keys (shareImg, title, desc, links) and
						// also records the check-in id and streak for the callback and dialog.
						try {
							JSONObject jsons = new JSONObject(json);
							shareImgUrl = jsons.getString("shareImg");
							shareTitle = jsons.getString("title");
							shareText = jsons.getString("desc");
							shareAUrl = jsons.getString("links");
							clockInfoId = jsons.getString("clockInfoId");
							clockContinueTime = jsons.getString("clockContinueTime");

						} catch (JSONException e) {
							e.printStackTrace();
							showToast("网络不给力");
						}
						// The dialog is shown after the try block, so it appears even when parsing
						// failed, using whatever fields were set before.
						showQuerenDialog();
						break;
					case "changeNavBar":
						json = map.get("json").toString();
						// Stored so onClick can choose the target page. "true" hides the back
						// arrow, and any other value shows it.
						changeNavBar=json;
						if (json.equals("true")){
							main_top_left.setVisibility(View.GONE);
						}else{
							main_top_left.setVisibility(View.VISIBLE);
						}
						Log.e("asdasd", json);
						break;
				}
			}
		}
	};

	private String shareImgUrl=null;
	private String shareAUrl=null;
	private String shareTitle=null;
	private String shareText = null;
	private String clockInfoId;
	private String joinClassUrl;
	private String clockContinueTime;

	/**
	 * Uses the cached context to start the activity, so it needs getIntentDate to have run.
	 */
	private void openImage(String img) {
		Intent intent = new Intent();
		intent.putExtra("img", img);
		intent.setClass(context, ImageScaleWebActivity.class);
		context.startActivity(intent);
	}

	public class MyWebViewClient extends WebViewClient {


		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.e("lkjljlk", url);
			// Returns the default decision, so every link keeps loading inside this WebView.
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			Log.e("lkjljlk1", url);
			// Runs for each finished load, including the local error page, so a failed load still
			// dismisses the progress dialog.
			AbDialogUtil.closeProcessDialog(dialogProgressHelper);

		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			Log.e("lkjljlk14444", url);
			super.onPageStarted(view, url, favicon);

		}

		// 加载出错时显示本地错误页
		@Override
		public void onReceivedError(WebView view, int errorCode,
									String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			try {
				// A null base URL loads the error markup as standalone data with no origin, so the
				// host check in the handler will not match it.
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
			// Each page title replaces the fragment's title bar text.
			main_top_title.setText(title);
		}
	}


	//分享社交平台的dialog
	private void showQuerenDialog() {

		// Any exception while building the dialog, for example from a null streak in
		// setDiverseSizeTxt, is printed and no dialog appears.
		try {
			final Dialog dialog  = new Dialog(context, R.style.dlg_priority);
			View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_punchcard_share_selpath, null);
			dialog.setContentView(dialogView);
			// The dialog can't be dismissed with Back, so only the listener below closes it; every
			// path calls shareSuccess first.
			dialog.setCancelable(false);
			ImageView img_weixin = (ImageView) dialogView.findViewById(R.id.img_weixin);
			ImageView img_weixinquan = (ImageView) dialogView.findViewById(R.id.img_weixinquan);
			ImageView iv_quit = (ImageView) dialogView.findViewById(R.id.iv_quit);
			TextView tv_weixin = (TextView) dialogView.findViewById(R.id.tv_weixin);
			//微信分享
			TextView tv_count_day = (TextView) dialogView.findViewById(R.id.tv_count_day);


			// With a streak of "12" this shows the whole sentence with "12" enlarged to 19dp.
			tv_count_day.setText(setDiverseSizeTxt("已坚持打卡",clockContinueTime,"天,继续加油哦!",19));

			TextView tv_weixinquan = (TextView) dialogView.findViewById(R.id.tv_weixinquan);
			//微信朋友圈分享

			View.OnClickListener clickListener = new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					switch (view.getId()) {
						case R.id.img_weixin:
						case R.id.tv_weixin:
							ShareUtils.shareWechat(context, shareImgUrl,shareAUrl, shareTitle, shareText, null);
							getServerAfterShare("2","day");
							webView.loadUrl("javascript:shareSuccess()");
							if (dialog != null) {
								dialog.dismiss();
							}
							break;

						case R.id.img_weixinquan:
						case R.id.tv_weixinquan:
							getServerAfterShare("1","day");
							ShareUtils.shareWechatMoments(context, shareImgUrl,shareAUrl, shareText, shareText, null);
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

			//设置监听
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

	//分享后回调服务器
	private void getServerAfterShare(String type,String mold) {
		// Reports a share to the server with a GET request. The payload is the check-in id, member
		// id, share mold and share type.
		String	url = ServiceUtilsNew.SERVICE_ADDR + "v1/app/clock/clock_share_callback.mo?params=";
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("clockInfoId",clockInfoId+"");
		map.put("memberId",regNumber+"");
		map.put("shareMold",mold+"");
		map.put("shareType",type+"");    ///1 朋友圈  2 微信

		AESOperator aesOperator = AESOperator.getInstance();
		String params = aesOperator.enc(map);
		// The signature is the MD5 of the encrypted payload with a fixed suffix appended, so the
		// server can match the signature to the exact params string.
		String sign = MD5Util.MD5Encode(params+ "SIGN_SALT_PLACEHOLDER", "UTF-8");

		// The encrypted params are appended after the trailing "params=" in the base URL, then the
		// signature and token follow.
		url = url + params + "&sign=" + sign+"&token="+token;
		HttpUtils http = new HttpUtils();
		// A 200 ms cache expiry keeps xUtils from serving a cached reply for a repeated identical
		// URL.
		http.configCurrentHttpCacheExpiry(200L);
		httpHandler = http.send(HttpRequest.HttpMethod.GET,
				url,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {

						// Only a non-empty reply is parsed and clears httpHandler; a JSON error is
						// reported with a toast.
						String result = responseInfo.result.toString();
						LogUtil.e("!!!!!!!mereeee!!!!!!!!!!!!",result);

						if (!"".equals(result)) {
							try {

								JSONObject jo = new JSONObject(result);
								String code = jo.getString("returnCode");
								if ("0".equals(code)) {

								}

							} catch (JSONException e) {
								e.printStackTrace();
								showToast("网络不给力");
							}
							httpHandler = null;

						}

					}

					@Override
					public void onFailure(HttpException e, String s) {
						showToast("网络不给力");
						// Clearing the shared handle marks the request as finished, the same as a
						// successful reply does.
						httpHandler = null;
					}
				});

	}



	/**
	 * 动态改变字体大小
	 *
	 * @param txt1
	 * @param txt2
	 * @param txt3
	 * @param size2
	 */
	@SuppressWarnings("ResourceType")
	private SpannableStringBuilder setDiverseSizeTxt(String txt1, String txt2, String txt3, int size2) {
		// Locates txt2 by its first index in the joined string, for example "已坚持打卡" + "12" + …
		// gives fstart 5 and fend 7.
		String s = txt1 + txt2 + txt3;
		SpannableStringBuilder ssb = new SpannableStringBuilder(s);
		int fstart = s.indexOf(txt2);
		int fend = fstart + txt2.length();
		// The true flag makes the size 19 density-independent pixels rather than raw pixels, and
		// an exclusive-inclusive span also covers text inserted at its end.
		AbsoluteSizeSpan aa = new AbsoluteSizeSpan(size2, true);
		ssb.setSpan(aa, fstart, fend, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		return ssb;
	}



}
