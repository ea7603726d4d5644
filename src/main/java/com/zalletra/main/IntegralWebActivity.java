/*
 * Hosts a JavaScript-enabled WebView that loads the "url" extra and lets the page drive the screen
 * through the "webApp" bridge, whose messages arrive on handler. Leaving the screen ends in
 * goToTop, which opens AdWebActivity on webUrl with type 9 and finishes this activity, unless
 * goBack can still step back through WebView history. pendingBackClose and isBackClose let a
 * bridge action mark the next page load so that back skips history; onPageStarted moves the
 * pending mark into effect. Each finished page receives the stored registration number through the
 * page's isApp function, closes the progress dialog and refreshes the close label.
 */
package com.zalletra.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.zalletra.base.BaseActivity;
import com.zalletra.controller.UApplications;
import com.zalletra.interfaces.JavaScriptInterface;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DeviceUtils;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.FileUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.TagTypeUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IntegralWebActivity extends BaseActivity {

	/**
	 * The first page loaded, and also the host against which bridge messages are checked.
	 */
	private String adurl;
    private WebView webView;
    /**
     * The page AdWebActivity is opened on when this screen is left through goToTop.
     */
    private String webUrl;
    private String regNumber=null;
	private String title=null;

	protected String myResult=null;
	protected String shareTitle=null;
	private ImageView main_iv_right;
	/**
	 * A value of 1 reveals the share icon; a value of 9 lets each page's title replace the header
	 * text.
	 */
	private int type=0;
	private TextView main_top_left2;
	/**
	 * While true, goBack ignores WebView history and setBaseCloseShow blanks the close label.
	 */
	private boolean isBackClose=false;
	/**
	 * Set by a bridge action and applied to isBackClose at the next onPageStarted, so it affects
	 * only the page that load produces.
	 */
	private boolean pendingBackClose=false;

	private DialogProgressHelper dialogProgressHelper;
	@Override
	protected void getIntentDate() {
		super.getIntentDate();
		adurl = getIntent().getStringExtra("url");
		webUrl=getIntent().getStringExtra("webUrl");
		title=getIntent().getStringExtra("title");
		type=getIntent().getIntExtra("type",0);
		regNumber= StoreUtils.getProperty(context, "KEY_REG_NUMBER");
	}

	@Override
	protected int getContentViewResId() {
		return R.layout.activity_ad;
	}

	private ImageView main_top_left;
	private TextView main_top_title;
	private String errorHtml = "";
	@Override
	protected void bindViews() {
		main_top_title = (TextView) findViewById(R.id.main_top_title);
		// A null or empty title falls back to the fixed default header text.
		if(title!=null&&!("".equals(title))){
			main_top_title.setText(title);
		}else{
			main_top_title.setText("墨语堂");
		}
		// Stays open until the first onPageFinished closes it.
		dialogProgressHelper= AbDialogUtil.showProcessDialog(this, null);
		webView = (WebView) findViewById(R.id.web_view);
		main_top_left = (ImageView) findViewById(R.id.main_top_left);
		main_top_left.setOnClickListener(this);
		main_iv_right = (ImageView) findViewById(R.id.main_iv_right);
		main_iv_right.setOnClickListener(this);

		main_top_left2 = (TextView) findViewById(R.id.main_top_left2);
		main_top_left2.setOnClickListener(this);

		// Local page shown in place of any page that fails to load.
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
		wSet.setBuiltInZoomControls(false); //隐藏缩放控件，设置false，则WebView不可缩放
		wSet.setDomStorageEnabled(true); // 开启 DOM storage API 功能
		// Without a stored agent, app name, version, status-bar height and device id are appended
		// to the WebView's default agent; otherwise the stored agent replaces it entirely.
		if(TextUtils.isEmpty(UApplications.userAgent)){
			wSet.setUserAgentString(wSet.getUserAgentString()+" ysxapp-"+UApplications.versionName+" AppName/YSX AppVersion/"+UApplications.versionName+" SysStatusBarHeight/20 DeviceId/"+DeviceUtils.getUniqueId());
		}else{
			wSet.setUserAgentString(UApplications.userAgent);
		}

		// From API 21 on, compatibility mode lets an HTTPS page load some HTTP resources.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			wSet.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		Log.e("lkjljlk1212",adurl+"//");

		// The page reaches the bridge as window.webApp; its calls reach this activity as messages
		// on handler.
		webView.addJavascriptInterface(new JavaScriptInterface(handler), "webApp");
		webView.loadUrl(adurl);
		webView.setWebViewClient(new MyWebViewClient());
		webView.setWebChromeClient(new MyWebChromeClient());
		StatService.trackWebView(context,webView,new MyWebChromeClient());
	}

	@Override
	protected void initViews() {
		if(type==1){
			main_iv_right.setVisibility(View.VISIBLE);
		}
		main_iv_right.setImageResource(R.drawable.icon_zuopin_fenxiang_blue);
	}

	@Override
	protected void initListeners() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_top_left:
			goBack();
			break;
		case R.id.main_top_left2:
			goToTop();
			break;
		default:
			break;
		}
	}
	
    @Override
    protected void onResume() {
        super.onResume();
        webView.resumeTimers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.pauseTimers();
    }
	private void openImage(String img) {
		Intent intent = new Intent();
		intent.putExtra("img", img);
        intent.setClass(context, ImageScaleWebActivity.class);
        context.startActivity(intent);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed, so the system never closes the screen directly.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Steps back through WebView history only when there is history and no close mark; otherwise
	 * it leaves through goToTop.
	 */
	private void goBack(){
		if (webView.canGoBack() && !isBackClose) {
			webView.goBack();
		} else {
			goToTop();
		}
	}

	private void goToTop(){
		// Opens AdWebActivity on webUrl with type 9 and finishes this activity.
		startActivity(new Intent(context, AdWebActivity.class).putExtra("url", webUrl).putExtra("type", 9));
		finish();
	}

	/**
	 * Shows the close label only when back would move within the WebView, so the user always has a
	 * direct way out.
	 */
	private void setBaseCloseShow(){
		if (webView.canGoBack() && !isBackClose) {
			main_top_left2.setText("关闭");
		} else{
			main_top_left2.setText("");
		}
	};

	public class MyWebViewClient extends WebViewClient {
		@SuppressLint("JavascriptInterface")
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.e("lkjljlk",url);
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Passes regNumber padded with spaces inside the quotes: 123 becomes isApp(' 123 '),
			// and a missing number becomes isApp(' null ').
			webView.loadUrl("javascript:isApp(' " + regNumber + " ')");
			AbDialogUtil.closeProcessDialog(dialogProgressHelper);
			setBaseCloseShow();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			Log.e("lkjljlk14444",url);
			// The pending mark from goExchangeRecord takes effect for this load, then is cleared
			// so later loads start unmarked.
			isBackClose = pendingBackClose;
			pendingBackClose = false;
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			try {
				// Replaces the failed page with errorHtml; any exception from that is only
				// printed.
				view.loadDataWithBaseURL(null, errorHtml, "text/html", "utf-8",
						null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			// Any SSL error cancels the load rather than proceeding.
			handler.cancel();
		}

	}

	public class MyWebChromeClient extends WebChromeClient {

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			// Only type 9 lets page titles overwrite the header, turning a null title into the
			// text "null".
			if(type==9){
				main_top_title.setText(""+view.getTitle());
			}
		}
	}

	// Handles actions posted by the page through the "webApp" JavaScript bridge
	// Acts on the page's calls only while the WebView is still on the host of adurl.
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == TagTypeUtil.JS_INTERFACE_HANDLER_MSGWHAT && JavaScriptInterface.isPageFromHostOf(webView, adurl)) {
				// The bridge delivers a map whose "action" key picks the branch; some actions also
				// carry a "json" value.
				Map<String, String> params = (HashMap<String, String>) msg.obj;
				LogUtil.e("lkjljlk1", "101/" + params.get("action"));
				switch (params.get("action")) {
					case "previewImage":
						String json2 = params.get("json").toString();
						Log.e("asdasd",json2);
						openImage(json2);
						break;
					case "back":
						goToTop();
						break;
					case "backToClose":
						setBaseCloseShow();
						break;
					case "goExchangeRecord":
						// Reloads the first page with the close mark pending, so once it starts
						// loading, back leaves the screen instead of returning through history.
						pendingBackClose = true;
						webView.loadUrl(adurl);
						break;
					case "saveImg":
						try{
							String str=params.get("json").toString();
							LogUtil.e("saveImg",""+str);
							JSONObject jsonObject = new JSONObject(str);
							String src = jsonObject.getString("src");
							String type = jsonObject.getString("type");
							// Decodes and saves only when the page's type value passes this suffix
							// check; otherwise no toast appears at all.
							if ("base64".endsWith(type)) {
								byte[] bytes = Base64.decode(src,Base64.DEFAULT);
								FileUtil.saveBitmap(context, BitmapFactory.decodeByteArray(bytes,
										0, bytes.length));
								showToast("保存成功");
							}
						}catch (Exception e){
							e.printStackTrace();
							// A JSON parse, decode or save failure ends here and shows the failure
							// toast.
							showToast("保存失败");
						}
						break;
					default:
						break;
				}
			}
		}
	};

	@Override
	protected void onDestroy() {
		// Releases the WebView before the activity finishes tearing down.
		if(webView!=null){
			webView.destroy();
		}
		super.onDestroy();
	}
}
