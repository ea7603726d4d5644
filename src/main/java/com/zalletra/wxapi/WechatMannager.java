/*
 * Starts a WeChat login: it creates the API client, shows a toast if WeChat is not installed,
 * registers the app id and sends an authorization request for the user-info scope with a fixed
 * state string.
 */
package com.zalletra.wxapi;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalletra.utils.AbDialogUtil;

public class WechatMannager {
	private static IWXAPI mWeixinAPI;

	public static void lLogin(Context context) {
		mWeixinAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
		boolean isInstalled = mWeixinAPI.isWXAppInstalled();

		if (!isInstalled) {
			AbDialogUtil.addToastView(context, "请先安装微信", Toast.LENGTH_SHORT);
		}

		mWeixinAPI.registerApp("YOUR_WECHAT_APP_ID");

		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "login_state";
		mWeixinAPI.sendReq(req);
	}

}
