package com.zalletra.main;

import com.zalletra.main.loginAndRegset.LoginActivity;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResponseCreateDingdanBean;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;

import java.util.HashMap;

import net.sourceforge.simcpux.MD5Util;

/**
 * 书籍详情界面
 */
public class BookDetailActivityComb extends BaseActivity {
	
	private ImageButton btn_back;
    /**
     * Page URL built in bindViews and reloaded by onActivityResult after a successful payment
     * screen; createDingdanRequest declares its own local url, so the order URL never replaces
     * this one.
     */
    protected String url=null;
	protected String myResult = null;
	private WebView webView;
    private DialogProgressHelper dialogProgressHelper;
    /**
     * Request code that links the OrderAddress launch in createDingdanRequest to the reload branch
     * in onActivityResult.
     */
    public static final int FLAG_MODIFY_FINISH_PAY = 58;
	private String regNumber;
	private TextView seting_main_top_title;
	private String token;
    @Override
    protected int getContentViewResId() {
    	// Reads the login values here because bindViews uses regNumber to choose the page URL and
    	// createDingdanRequest sends token.
    	regNumber = StoreUtils.getProperty(context,
				"KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        return R.layout.activity_autotitle;
    }

    @Override
    protected void bindViews() {
    	webView = (WebView)this.findViewById(R.id.web_view);
		// The dialog stays up until MyWebViewClient.onPageFinished closes it after the first page
		// load.
		dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
		WebSettings wSet = webView.getSettings();
		wSet.setJavaScriptEnabled(true);
		wSet.setSupportZoom(true); 

		wSet.setUseWideViewPort(true);
		wSet.setLoadWithOverviewMode(true);
			wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            wSet.setBuiltInZoomControls(true); 
			
		// A non-empty member number is passed to the page as islogin; a null or empty one leaves
		// the parameter out, so the page is treated as logged out.
		if(regNumber != null && !"".equals(regNumber)){
				url = "http://203.0.113.65/wap-daodu/index_prod.html?productId=123&isapp=true&islogin="+ regNumber;
		}else{
				url = "http://203.0.113.65/wap-daodu/index_prod.html?productId=123&isapp=true";
		}
		
		webView.loadUrl(url);
		webView.setWebViewClient(new MyWebViewClient());
		
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() { }
    
    @Override
    protected void onResume() {
            super.onResume();
            webView.setVisibility(View.VISIBLE);
            // pauseTimers and resumeTimers act on all WebViews in the process, so each pause here
            // must be matched by this resume.
            webView.resumeTimers();
    }

    @Override
    protected void onPause() {
            super.onPause();
            webView.pauseTimers();
            // When the activity is closing, loading a blank page stops the current page's scripts
            // and media before the view goes away.
            if (isFinishing()) {
                    webView.loadUrl("about:blank");
            }
    }
    
    /**
     * 创建订单
     */
    private ResponseCreateDingdanBean dingdanB = new ResponseCreateDingdanBean();
    private ResponseCreateDingdanBean.DataBean dingdanBean =  new ResponseCreateDingdanBean.DataBean();
    /**
     * Builds the order parameters, encrypts the whole map with AESOperator, and signs the
     * ciphertext with an MD5 of the ciphertext plus a fixed suffix. The ciphertext, signature and
     * token are sent as query parameters of a GET request.
     */
    private void createDingdanRequest() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("memberId", regNumber);
        map.put("productId", "courseId");
        map.put("productCourseHoursId", "courseHoursId");
        map.put("terminalDeviceType", "Andriod");
        map.put("clientIP",
                StringUtils.getLocalIpAddress(context));
        AESOperator.getInstance();
        String ensc = null;
        ensc = AESOperator.enc(map);
        String secretString = ensc + "YOUR_SIGN_SECRET";
        String sign = MD5Util.MD5Encode(secretString, "UTF-8");
        String url = ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR
                + "v1/order/mobile/post/create_order.mo?params="
                + ensc + "&sign=" + sign
                + "&token=" + token;
        // Replaces the field, so a later onPageFinished also closes this dialog, not only the one
        // opened in bindViews.
        dialogProgressHelper = AbDialogUtil
                .showProcessDialog(context, null);
        HttpUtils httpUtils = new HttpUtils();
        // A 200 ms cache expiry keeps a repeated request from being answered from cache.
        httpUtils.configCurrentHttpCacheExpiry(1 * 200L);
        httpUtils.send(HttpRequest.HttpMethod.GET, url,
                new RequestCallBack<Object>() {

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        Toast.makeText(context, "网络不给力！请稍后重试",
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<Object> responseInfo) {
                        AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                        String myResult = responseInfo.result.toString();
                        // Return code "0" opens the order screen with the returned order data;
                        // "-10" means the token was rejected; any other code shows the server's
                        // message. If parsing yields null, no message is shown.
                        if (myResult != null && !"".equals(myResult)) {
                            dingdanB = JsonUtil.parseJsonToBean(
                                    myResult,
                                    ResponseCreateDingdanBean.class);
                            if (dingdanB != null) {
                                if (dingdanB.getReturnCode().equals("0")) {

                                    dingdanBean = dingdanB.getData();

                                    // Values are passed as strings through "" + value, so a null
                                    // field arrives as the text "null" and not as a missing extra.
                                    Intent myIntent = new Intent(context,
                                            OrderAddress.class);
                                    myIntent.putExtra("orderSn",
                                            "" + dingdanBean.getOrderSn());
                                    myIntent.putExtra("orderState",
                                            dingdanBean.getOrderState());
                                    myIntent.putExtra("orderAmount",
                                            dingdanBean.getOrderAmount());
                                    myIntent.putExtra("startTime",
                                            "" + dingdanBean.getCreateDate());
                                    myIntent.putExtra("courseGradeGroup",
                                            ""
                                                    + dingdanBean
                                                    .getCourseGradeGroup());
                                    myIntent.putExtra("shopPrice", ""
                                            + dingdanBean.getShopPrice());
                                    myIntent.putExtra("productName", ""
                                            + dingdanBean.getProductName());
                                    myIntent.putExtra("showImageUrl", ""
                                            + dingdanBean.getShowImageUrl());
                                    myIntent.putExtra("courseId",
                                            "courseId");
                                    myIntent.putExtra("courseTalkHours",
                                            ""
                                                    + dingdanBean
                                                    .getCourseTalkHours());
                                    startActivityForResult(myIntent,
                                            FLAG_MODIFY_FINISH_PAY);

                                } else if ("-10".equals(dingdanB
                                        .getReturnCode())) {
                                    Utils.showTokenFail(context);
                                } else {
                                    Toast.makeText(context,
                                            dingdanB.getReturnMsg(),
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(context, "网络不给力！请稍后重试",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the payment request code is handled; other request codes and any non-OK result
        // leave the page unchanged.
        switch (requestCode) {
            case FLAG_MODIFY_FINISH_PAY:
                if (resultCode == Activity.RESULT_OK) {
                    webView.loadUrl(url);
                }
                break;
            default:
                break;
        }
    }

	@Override
	protected void onDestroy() {
		webView.setVisibility(View.GONE);
		super.onDestroy();
	}
    
    
    /**
	 * 自定义类继承WebViewClient
	 */
	public class MyWebViewClient extends WebViewClient {
		
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.e("lkjljlk",url);
			if (url.startsWith("tel:")) {
				// ACTION_VIEW with a tel: URI opens the dialer with the number filled in, without
				// placing the call.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(intent);
			}

			// The page signals that the user is not logged in; the login screen opens with
			// backBaoming set, and this activity finishes, so it is not on the back stack when
			// login ends.
			if (url.contains("confirm://info?userlogin=false")) {
				// 判断用户是没有在app登陆
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra("courseId", "courseId");
                intent.putExtra("title", "title");
                intent.putExtra("backBaoming", true);
                startActivity(intent);
                finish();
			} else if (url.contains("confirm://info?cmd=gotoTalk")) {// 判断是购买
				Toast.makeText(context, "已付款成功，等到处理", Toast.LENGTH_SHORT).show();
			}else if (url.contains("confirm://info?guigeId=")){//判断选择规格
				url.replace("confirm://info?guigeId=", "");
			}
			return url.startsWith("tel:") || url.startsWith("confirm://");
		}

		public void onPageFinished(WebView view, String url) {
			view.getSettings().setJavaScriptEnabled(true);// 是支持脚本
			super.onPageFinished(view, url);
			// Closes whichever dialog the field holds at that moment, so each page load, including
			// the reload after payment, can dismiss it.
			AbDialogUtil.closeProcessDialog(dialogProgressHelper);
		}

		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			view.getSettings().setJavaScriptEnabled(true);
			super.onPageStarted(view, url, favicon);
		}

		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

	}
	
}
