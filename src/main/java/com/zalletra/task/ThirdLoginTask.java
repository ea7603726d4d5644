/*
 * Signs in to a remote service through two flows and saves the session with StoreUtils. login
 * sends the caller's parameter map to TPCheckLogin. loginFast fetches a key with the stored phone
 * and then hands it to loginFastForServiceTwo for nplogin. Every request AES-encrypts its map,
 * signs it with MD5 over the encrypted text plus a fixed suffix, and sends both as GET query
 * parameters. All requests are asynchronous; results only land in stored properties and nothing is
 * returned to the caller.
 */
package com.zalletra.task;

import android.content.Context;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalletra.bean.FastLoginResOneBean;
import com.zalletra.beanNew.ResponseLoginBean;
import com.zalletra.beanNew.ResponseThirdBindBean;
import com.zalletra.controller.UApplications;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ThirdLoginTask {

	private Context mContext;
	/**
	 * The constructor replaces this initial map with the caller's map reference, and login
	 * encrypts that map.
	 */
	private Map<String,String> paramMap=new HashMap<String, String>();
	/**
	 * Written only by login's success callback; the fast-login callbacks use their own locals.
	 */
	private String servResp;

	public ThirdLoginTask(Context context,Map<String,String> map){
		mContext = context;
		paramMap = map;
	}

	public void login(){
		String params = AESOperator.getInstance().enc(paramMap); 
		// The signature covers exactly the encrypted params string placed in the URL, followed by
		// the fixed suffix.
		String md5Params = params + "SIGN_SALT_PLACEHOLDER";
		final String sign = MD5Util.MD5Encode(md5Params, "UTF-8");
		String url = ServiceUtilsNew.SERVICE_ADDR + "v3/app/tp/TPCheckLogin.mo" + "?params=" + params + "&sign=" + sign;
		LogUtil.e("login222","" + url);
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>(){
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				servResp = responseInfo.result;
				// An empty body skips parsing, so previously stored values stay as they were.
				if(!"".equals(servResp)){
					ResponseThirdBindBean respBean = JsonUtil.parseJsonToBean(servResp, ResponseThirdBindBean.class);
					if (respBean != null) {
						// A return code of "0", compared case-insensitively, means success.
						if (respBean.getReturnCode().equalsIgnoreCase("0")) {
								StoreUtils.setProperty(mContext, "token", "" + respBean.getData().getToken());
							StoreUtils.setProperty(mContext, "validity", "" + respBean.getData().getValidity());
							// Stores the device time of this login in milliseconds next to the
							// server-supplied validity.
							StoreUtils.setProperty(mContext, "localtime", "" + System.currentTimeMillis());

							// 积分等级
							StoreUtils.setProperty(mContext, "powerValue", respBean.getData().getMemberInfo().getPowerValue());
							StoreUtils.setProperty(mContext, "powerLevel", respBean.getData().getMemberInfo().getPowerLevel());
							// 阅读指南
							StoreUtils.setProperty(mContext, "isReadingGuide", respBean.getData().getMemberInfo().getIsReadingGuide());
						} else {
							// On a non-zero code only the token is cleared to "". Validity, power
							// values and the guide flag keep their old values.
							StoreUtils.setProperty(mContext, "token", "");
						}
					}
				}
			}
			@Override
			public void onFailure(HttpException error, String msg) {
			}
		});

	}
	/**
	 * Step one of fast login: sends the stored phone and the app version to obtain a key for the
	 * second request.
	 */
	public void loginFast(){
		String phone = StoreUtils.getProperty(mContext, "phone");
		Map<String,String> map = new HashMap<String, String>();
		map.put("phone", phone);
		map.put("v", UApplications.versionName);
		String params = AESOperator.getInstance().enc(map); 
		String md5Params = params + "SIGN_SALT_PLACEHOLDER";
		final String sign = MD5Util.MD5Encode(md5Params, "UTF-8");
		String url = ServiceUtilsNew.SERVICE_ADDR + "v4/app/getNPKey.json" + "?params=" + params + "&sign=" + sign;
		LogUtil.e("login", url);
		// 采用xutils实现
		HttpUtils httpUtils = new HttpUtils();
		// Sets a cache expiry of 200 on this HttpUtils instance for its GET response.
		httpUtils.configCurrentHttpCacheExpiry(200);
		httpUtils.send(HttpRequest.HttpMethod.GET, url,
				new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String servResp = responseInfo.result;
				if (!servResp.equals("")) {
					FastLoginResOneBean respBean = StringUtils.JSON2Object(servResp, FastLoginResOneBean.class);
					if (respBean != null) {
						if (respBean.getReturnCode().equalsIgnoreCase("0")) {
							String smsKey = respBean.getData().getKey();
							// The second request starts only from this success path, so nplogin
							// always receives a key returned by getNPKey.
							loginFastForServiceTwo(smsKey);
						} else {
							StoreUtils.setProperty(mContext, "token", "");
						}
					}
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
			}
		});

	}

	/**
	 * Step two: resends the stored phone as userName together with the key from step one, then
	 * stores the session fields exactly as login does.
	 */
	private void loginFastForServiceTwo(String key){

		String phone = StoreUtils.getProperty(mContext, "phone");
		Map<String,String> map = new HashMap<String, String>();
		map.put("userName", phone);
		map.put("key", key);
		map.put("v", UApplications.versionName);
		String params = AESOperator.getInstance().enc(map); 
		String md5Params = params + "SIGN_SALT_PLACEHOLDER";
		final String sign = MD5Util.MD5Encode(md5Params, "UTF-8");
		String url = ServiceUtilsNew.SERVICE_ADDR + "v4/app/nplogin.json" + "?params=" + params+ "&sign=" + sign;
		LogUtil.e("login", url);
		// 采用xutils实现
		HttpUtils httpUtils = new HttpUtils();
		// Uses the same cache expiry as step one.
		httpUtils.configCurrentHttpCacheExpiry(200);
		httpUtils.send(HttpRequest.HttpMethod.GET, url,
				new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String servResp = responseInfo.result;
				if (!servResp.equals("")) {
					ResponseLoginBean respBean = StringUtils.JSON2Object(servResp, ResponseLoginBean.class);
					if (respBean != null) {
						if (respBean.getReturnCode().equalsIgnoreCase("0")) {
							StoreUtils.setProperty(mContext, "token", "" + respBean.getData().getToken());
							StoreUtils.setProperty(mContext, "validity", "" + respBean.getData().getValidity());
							StoreUtils.setProperty(mContext, "localtime", "" + System.currentTimeMillis());

							// 积分等级
							StoreUtils.setProperty(mContext, "powerValue", respBean.getData().getMemberInfo().getPowerValue());
							StoreUtils.setProperty(mContext, "powerLevel", respBean.getData().getMemberInfo().getPowerLevel());
							// 阅读指南
							StoreUtils.setProperty(mContext, "isReadingGuide", respBean.getData().getMemberInfo().getIsReadingGuide());
						} else {
							// As in step one, a non-zero code clears only the token.
							StoreUtils.setProperty(mContext, "token", "");
						}
					}
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
			}
		});
	}
}
