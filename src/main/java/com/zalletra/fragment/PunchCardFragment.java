/*
 * Hosts the punch-card web page in a WebView inside a fragment. getIntentDate reads the stored
 * member number and token and encrypts the member number into the page URL. initViews configures
 * the WebView and exposes a JavaScript bridge that forwards page actions to handler. With a member
 * number it then calls getPunchCardHistory, which may switch the page to its Xwz variant, loads
 * the page and shows or hides the activity panel. Page actions open the punch screen or share to
 * WeChat, and every share is reported back through getServerAfterShare. isJoinXwzClass and
 * isBindWechat, set by the server response and onResume, decide where the punch button leads.
 */
package com.zalletra.fragment;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.PunchCardHistoryBean;
import com.zalletra.interfaces.JavaScriptInterface;
import com.zalletra.main.loginAndRegset.LoginActivity;
import com.zalletra.main.PerfectActivity05;
import com.zalletra.main.PunchCardH5Activity;
import com.zalletra.main.R;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.ShareUtils;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.TagTypeUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打卡H5界面
 */
public class PunchCardFragment extends BaseFragment {

	private Context context;
	public DisplayImageOptions imageOptions;

	private RelativeLayout rel_active;
	private TextView tv_goto_punchcard;
	private TextView tv_goto_punchcard_shade;
	private ImageView img_active_page;
	private ImageView img_active_page_share;
	

	private WebView webView;
	private RelativeLayout re_title;
	private LinearLayout linear_not_network; 
	private TextView tv_again_network;
	private DialogProgressHelper dialogProgressHelper;
	private PunchCardHistoryBean punchCardHistoryBean;


	/**
	 * A null or empty value means no logged-in member. In that case no history is requested, and
	 * the punch button leads to LoginActivity.
	 */
	private String regNumber = null ; 
	private String token = null ;
	private String webUrl = null ;
	private String imgUrl = null ;
	private String clockInfoId = null;
	private String clockImg = null;
	/**
	 * AES-encrypted member number used in both page URLs. The request methods declare their own
	 * local params, which shadow this field.
	 */
	private String params = null ;
	private String shareImgUrl = null ;
	private String shareAUrl = null ;
	private String shareTitle = null ;
	private String shareText = null ;
	private String myRankingNum = null ;
	/**
	 * Set from stored tpWxStatus on each resume. When the member has isJoinXwzClass "1", the
	 * history response overwrites it.
	 */
	private String  isBindWechat = null ;
	/**
	 * Stays null until a history request succeeds with return code "0".
	 */
	private String isJoinXwzClass = null ;


	@Override
	protected void getIntentDate() {
		super.getIntentDate();
		context = getActivity();
		regNumber = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
		token = StoreUtils.getProperty(context, "token") ;

		// One placeholder covers empty URI, failure and loading. RGB_565 uses two bytes per pixel
		// instead of four.
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.showImageForEmptyUri(R.drawable.tu_daka_zhanwei)
				.showImageOnFail(R.drawable.tu_daka_zhanwei)
				.showImageOnLoading(R.drawable.tu_daka_zhanwei).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		
		// If encryption throws, the exception is only printed, params stays null and the URL is
		// built with the text null.
		try{
			AESOperator.getInstance();
			params = AESOperator.enc(regNumber) ;
		}catch(Exception e){
			e.printStackTrace();
		}
		LogUtil.e("mereeee", params);
		webUrl = "https://resource.app.example/wap/punchClock/my-clock.html?memberId="+params + "&isapp=1" ;
		imgUrl = "https://pic.app.example/homework/2017/05/08/12/1494216399470.jpg";
	}

	@Override
	protected View onCreateCustomerView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_punch_card_h5, container,
				false);
	}

	@Override
	protected void initTitle(View view) {
		super.initTitle(view);
		re_title = (RelativeLayout) view.findViewById(R.id.re_title);
		re_title.setVisibility(View.GONE);
	}

	@Override
	protected void bindViews(View view) {
		webView = (WebView) view.findViewById(R.id.web_view);
		linear_not_network = (LinearLayout) view.findViewById(R.id.linear_not_network);
		tv_again_network = (TextView) view.findViewById(R.id.tv_again_network);

		rel_active = (RelativeLayout) view.findViewById(R.id.rel_active);
		tv_goto_punchcard = (TextView) view.findViewById(R.id.tv_goto_punchcard);
		tv_goto_punchcard_shade = (TextView) view.findViewById(R.id.tv_goto_punchcard_shade);
		img_active_page = (ImageView) view.findViewById(R.id.img_active_page);
		img_active_page_share = (ImageView) view.findViewById(R.id.img_active_page_share);
	}

	@Override
	protected void initViews() {
		linear_not_network.setVisibility(View.GONE);

		ImageLoader.getInstance().displayImage(imgUrl, img_active_page, imageOptions);


		WebSettings wSet = webView.getSettings();
		//设置可以使用JavaScript脚本
		wSet.setJavaScriptEnabled(true);
		wSet.setSupportZoom(true);
		wSet.setUseWideViewPort(true);
		//设置自动适应屏幕大小
		wSet.setLoadWithOverviewMode(true);

		wSet.setDomStorageEnabled(true);
		//与JavaScript交互，第一个参数是要交互的类，第二个是要类的络别名
		webView.addJavascriptInterface(new JavaScriptInterface(handler), "webApp");

		// Without a member number only the activity panel is shown; the page is never loaded.
		if(regNumber == null || "".equals(regNumber)){
			rel_active.setVisibility(View.VISIBLE);
			return;
		}

		getPunchCardHistory() ;
	}

	@Override
	protected void initListeners() {
		tv_again_network.setOnClickListener(this);
		tv_goto_punchcard.setOnClickListener(this);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onClick(View v) { 
		switch (v.getId()) {
		case R.id.tv_again_network:
			// Retry shows a progress dialog and hides the offline panel. After 1200 ms it closes
			// the dialog and repeats the history request.
			dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null) ;
			linear_not_network.setVisibility(View.GONE);
			
			//延迟后关闭进度框并重新请求打卡记录
			new Handler().postDelayed(new Runnable() {
				public void run() {
					AbDialogUtil.closeProcessDialog(dialogProgressHelper) ;
					getPunchCardHistory() ;
				}
			}, 1200);

			break;
		case R.id.tv_goto_punchcard:
			if(!StringUtils.isNetworkConnected(context)){
				linear_not_network.setVisibility(View.VISIBLE);
				return ;
			}
			// A member with isJoinXwzClass "1" whose isBindWechat is "0" is sent to
			// PerfectActivity05 instead of the punch page.
			if(isJoinXwzClass!=null&&"1".equals(isJoinXwzClass)
					&&isBindWechat!=null&&"0".equals(isBindWechat)){
				startActivity(new Intent(context, PerfectActivity05.class));
				return ;
			}
			gotoPunchcardActviity();
			break;

		default:
			break;
		}
	}


	@Override
	public void onResume() {
		super.onResume();
		webView.setVisibility(View.VISIBLE);
		// WebView pauseTimers and resumeTimers act on every WebView in the process, not only this
		// one.
		webView.resumeTimers();
		// Any stored value other than "0", including a missing one, counts as bound. This runs on
		// every resume and can replace the value the server set.
		if("0".equals(StoreUtils.getProperty(context, "tpWxStatus"))){
			isBindWechat = "0";
		}else {
			isBindWechat = "1";
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		webView.pauseTimers();
	}



	/**
	 * 打开打卡页面
	 */
	private void gotoPunchcardActviity(){
		if(regNumber == null || "".equals(regNumber)){
			Intent cIntent = new Intent(getActivity(),LoginActivity.class);
			startActivity(cIntent);
			return ;
		}

		 Intent cIntent = new Intent(context,PunchCardH5Activity.class);
		 // String concatenation passes the text null when the history has not loaded yet.
		 cIntent.putExtra("isJoinXwzClass",""+isJoinXwzClass);
		 startActivity(cIntent);
	}


	/**
	 * 获取打卡记录
	 */
	private void getPunchCardHistory(){
		// The member id map is AES-encrypted, then signed with an MD5 of the ciphertext plus a
		// fixed suffix, then the token is appended. getServerAfterShare builds its request the
		// same way.
		String url = ServiceUtilsNew.SERVICE_ADDR +"v1/app/clock/today_is_clock.mo?params=" ;
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("memberId", ""+regNumber);
		AESOperator.getInstance();
		String params = AESOperator.enc(map);
		String sign = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");
		url = url+params+"&sign="+sign+"&token="+token ;
		HttpUtils http = new HttpUtils();
		http.configCurrentHttpCacheExpiry(200);
		// 发送请求
		http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// The button is re-enabled on both success and failure.
				tv_goto_punchcard.setEnabled(true);

				String result = responseInfo.result.toString() ;
				if("".equals(result)){
					return ;
				}

				punchCardHistoryBean = JsonUtil.parseJsonToBean(result, PunchCardHistoryBean.class);
				if(punchCardHistoryBean == null){
					return ;
				}

				// Any return code other than "0" shows the server message and stops before the
				// page is loaded.
				if(!"0".equals(punchCardHistoryBean.getReturnCode())){
					showToast(punchCardHistoryBean.getReturnMsg());
					return ;
				}

				// setXwzPunchCardView must run before loadUrl because it rewrites webUrl.
				isJoinXwzClass = punchCardHistoryBean.getData().getIsJoinXwzClass() ;
				if(isJoinXwzClass!=null&&"1".equals(isJoinXwzClass)){
					isBindWechat = punchCardHistoryBean.getData().getIsBindWechat() ;
					setXwzPunchCardView() ;
				}

				//加载H5页面
				webView.loadUrl(webUrl);

				//显示活动界面
				int checkNum = 0 ;
				try{
					checkNum = Integer.parseInt(punchCardHistoryBean.getData().getCheckNum());
				}catch(Exception e){
					e.printStackTrace();
				}
				
				if(checkNum<=0){
					rel_active.setVisibility(View.VISIBLE);
				}else{
					rel_active.setVisibility(View.GONE);
				}


			}

			@Override
			public void onFailure(HttpException error, String msg) {
				tv_goto_punchcard.setEnabled(true);
				linear_not_network.setVisibility(View.VISIBLE);
			}
		});
	}



	/**
	 * 设置xwz打卡页面
	 */
	private void setXwzPunchCardView(){
		// Built from the params field encrypted in getIntentDate.
		webUrl = "https://resource.app.example/wap/punchClockSubject/my-clock.html?memberId="+params + "&isapp=1" ;
		imgUrl = "https://pic.app.example/homework/2017/06/01/15/1496301445154.jpg";
		ImageLoader.getInstance().displayImage(imgUrl, img_active_page, imageOptions);
		tv_goto_punchcard.setTextColor(0xffbf5700);
		tv_goto_punchcard.setBackgroundResource(R.drawable.bg_goto_punchcard_btn_xwz);
		tv_goto_punchcard_shade.setBackgroundResource(R.drawable.bg_goto_punchcard_shade_btn_xwz);
	}


	/**
	 * 打卡服务器请求
	 */
	private void getServerAfterShare(String type,String mold){
		String url = ServiceUtilsNew.SERVICE_ADDR +"v1/app/clock/clock_share_callback.mo?params=" ;
		HashMap<String, String> map = new HashMap<String, String>();
		// Rank shares set clockInfoId to "-1" before reaching here.
		map.put("clockInfoId", ""+clockInfoId);
		map.put("memberId", ""+regNumber);
		map.put("shareMold", ""+mold);
		//1-->朋友圈 2-->微信
		map.put("shareType", ""+type);
		AESOperator.getInstance();
		String params = AESOperator.enc(map);
		String sign = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");
		url = url+params+"&sign="+sign+"&token="+token ;
		HttpUtils http = new HttpUtils();
		http.configCurrentHttpCacheExpiry(200);
		// 发送请求
		http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String result = responseInfo.result.toString() ;
				LogUtil.e("!!!!!!!mereeee!!!!!!!!!!!!",result);
				if("".equals(result)){
					return ;
				}

				try {
					JSONObject object = new JSONObject(result) ;
					String code = object.getString("returnCode") ;
					// Return code "0" triggers nothing further. Only malformed JSON or a request
					// failure shows a toast.
					if("0".equals(code)){

					}
				} catch (JSONException e) {
					e.printStackTrace();
					showToast("网络不给力");
				}

			}

			@Override
			public void onFailure(HttpException error, String msg) {
				showToast("网络不给力");
			}
		});
	}


	/**
	 * 分享排行榜弹窗
	 */
	private void showQuerenDialog() {
		try {
			// Each icon and label pair shares one branch, and every branch dismisses the dialog.
			final Dialog dialog = new Dialog(context,R.style.dlg_priority);
			View view = LayoutInflater.from(context).inflate(
					R.layout.dialog_punchcard_share_oneday_selpath, null);
			dialog.setContentView(view); 
			dialog.setCancelable(true); 
			ImageView img_weixin = (ImageView) view.findViewById(R.id.img_weixin) ;
			ImageView img_weixinquan = (ImageView) view.findViewById(R.id.img_weixinquan) ;
			TextView tv_weixin = (TextView) view.findViewById(R.id.tv_weixin) ;
			TextView tv_weixinquan = (TextView) view.findViewById(R.id.tv_weixinquan) ;
			View.OnClickListener clickListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					switch(v.getId()){
					case R.id.img_weixin:
					case R.id.tv_weixin:
						ShareUtils.shareWechat(context, shareImgUrl, shareAUrl, shareTitle, shareText, null);
						// The report sends shareType "2" for a WeChat chat or "1" for moments,
						// with mold "rank".
						getServerAfterShare("2","rank");
						if(dialog!=null){
							dialog.dismiss();
						}
						break ;
					case R.id.img_weixinquan:
					case R.id.tv_weixinquan:
						ShareUtils.shareWechatMoments(context, shareImgUrl, shareAUrl, shareText, shareText, null);
						getServerAfterShare("1","rank");
						if(dialog!=null){
							dialog.dismiss();
						}
						break ;
					default:
						if(dialog!=null){
							dialog.dismiss();
						}
						break ;
					}
				}

			};
			img_weixin.setOnClickListener(clickListener);
			img_weixinquan.setOnClickListener(clickListener);
			tv_weixin.setOnClickListener(clickListener);
			tv_weixinquan.setOnClickListener(clickListener);

			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}




	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Only bridge messages are handled. obj is a map with "action", and share actions also
			// carry "json". Unknown actions fall through without effect.
			if(msg.what == TagTypeUtil.JS_INTERFACE_HANDLER_MSGWHAT){
				Map<String,String> paramsMap = (HashMap<String,String>)msg.obj;
				Log.e("asdasd", paramsMap.get("action"));
				switch(paramsMap.get("action")){
				case "jumpClock":
					gotoPunchcardActviity();
					break;
				case "shareRank":
					//分享排行榜消息
					String rankJson = paramsMap.get("json").toString();
					Log.e("asdasd", rankJson);
					try{
						// If a key is missing, fields read before it keep their new values and
						// later ones keep old values. The dialog is still shown.
						JSONObject json = new JSONObject(rankJson);
						myRankingNum = json.getString("myRankingNum");
						shareImgUrl = json.getString("shareImg");
						shareTitle = json.getString("title");
						shareText = json.getString("desc");
						shareAUrl = json.getString("url"); 
						clockInfoId = "-1";
					}catch(JSONException e){
						e.printStackTrace();
						showToast("网络不给力");
					}
					showQuerenDialog();
					break;
				case "shareTodayWexin":
					//分享作业消息
					String jsonStr = paramsMap.get("json").toString();
					try{
						// The share and report below still run when parsing fails, using the
						// previous image URL and clockInfoId.
						JSONObject json = new JSONObject(jsonStr);
						shareImgUrl = json.getString("imgUrl");
						clockInfoId = json.getString("clockInfoId");
					}catch(JSONException e){
						e.printStackTrace();
						showToast("网络不给力");
					}
					ShareUtils.shareImgWechat(context, shareImgUrl, null);

					//微信、作业 分享服务器管理端
					getServerAfterShare("2","day");
					break;
				case "shareTodayTimeline":
					//分享作业消息
					String jsonStr1 = paramsMap.get("json").toString();
					try{
						JSONObject json = new JSONObject(jsonStr1);
						shareImgUrl = json.getString("imgUrl");
						clockInfoId = json.getString("clockInfoId");
					}catch(JSONException e){
						e.printStackTrace();
						showToast("网络不给力");
					}
					ShareUtils.shareImgWechatMoments(context, shareImgUrl, null);

					//朋友圈、作业 分享服务器管理端
					getServerAfterShare("1","day");

					break;
				}
			}
		}
	};
}
