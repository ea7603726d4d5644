/*
 * Binds a WeChat account to the member stored under KEY_REG_NUMBER. Tapping the WeChat button
 * clears the cached WeChat account and asks ShareSDK for the user profile. The listener copies
 * open id, name, gender, icon and union id into fields, then posts MSG_LOGIN through UIHandler.
 * handleMessage builds the AES-encrypted, MD5-signed bind request from those fields. On return
 * code "0" it records the bound name and status, returns RESULT_OK with the name, and finishes.
 */
package com.zalletra.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.mob.tools.utils.UIHandler;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class PerfectActivity05 extends BaseActivity implements Handler.Callback {
	private TextView tv_back;
	private Button btn_wechat;
	/**
	 * Message codes for handleMessage; of these, only MSG_AUTH_COMPLETE and MSG_LOGIN are posted
	 * by this class.
	 */
	private static final int MSG_USERID_FOUND = 1;
	private static final int MSG_LOGIN = 2;
	private static final int MSG_AUTH_CANCEL = 3;
	private static final int MSG_AUTH_ERROR = 4;
	private static final int MSG_AUTH_COMPLETE = 5;
	/**
	 * Profile values written by the ShareSDK callback and read when MSG_LOGIN is handled, so they
	 * must be set before login posts that message.
	 */
	private String useName;
	private String useId;
	private String useSex;
	private String useHeadPic;

	private String unionid;
	private DialogProgressHelper dialogProgressHelper;

	private String memberId;

	@Override
	protected int getContentViewResId() {
		// Member the WeChat account is bound to, sent as memberId.
		this.memberId = StoreUtils.getProperty(this.context, "KEY_REG_NUMBER");
		return R.layout.perfect_activity05;
	}

	@Override
	protected void bindViews() {
		LinearLayout third_backgroud = (LinearLayout) findViewById(R.id.third_backgroud);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			third_backgroud.setBackground(new BitmapDrawable(ImageUtil.readBitMap(this.context, R.drawable.bg_accredit)));
		} else {
			third_backgroud.setBackgroundDrawable(new BitmapDrawable(ImageUtil.readBitMap(this.context, R.drawable.bg_accredit)));
		}
		tv_back = (TextView) findViewById(R.id.tv_back);
		btn_wechat = (Button) findViewById(R.id.btn_wechat);
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void initListeners() {
		tv_back.setOnClickListener(this);
		btn_wechat.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_wechat:
				try {
					Platform plat = ShareSDK.getPlatform(Wechat.NAME);
					// Clears the platform's stored account so this bind starts from a fresh
					// authorization.
					plat.removeAccount(true);
					plat.setPlatformActionListener(new PlatformActionListener() {
						public void onCancel(Platform platform, int action) {
						}

						public void onComplete(Platform plat, int action,
								HashMap<String, Object> res) {
							// Only the user-info action, which showUser below triggers, fills the
							// fields and starts the bind; any other action just logs the result
							// map.
							if (action == Platform.ACTION_USER_INFOR) {
								UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE,
										PerfectActivity05.this);
								// The result map is expected to carry a unionid entry; its string
								// form becomes the unionId sent to the server.
								PerfectActivity05.this.unionid = res.get(
										"unionid").toString();
								LogUtil.e("sdclsdckl", res.toString());
								LogUtil.e("sdclsdckl", res.toString());
								PerfectActivity05.this.useName = plat.getDb()
										.getUserName();
								PerfectActivity05.this.useId = plat.getDb()
										.getUserId();
								// Gender "m" maps to sex "1"; any other value, including none,
								// maps to "0".
								if ("m".equals(plat.getDb().getUserGender())) {
									PerfectActivity05.this.useSex = "1";
								} else {
									PerfectActivity05.this.useSex = "0";
								}
								PerfectActivity05.this.useHeadPic = plat
										.getDb().getUserIcon();
								// Called after every field is set, so the MSG_LOGIN handler reads
								// complete values; of the arguments, only the platform name
								// reaches the message.
								login(plat.getName(), plat.getDb()
										.getUserId(), res);
								LogUtil.e("sdclsdckl------User Name ---------",
										PerfectActivity05.this.useName);
								LogUtil.e("sdclsdckl------User ID ---------",
										PerfectActivity05.this.useId);
								LogUtil.e("sdclsdckl------User Sex ---------",
										""
												+ PerfectActivity05.this.useSex);
								LogUtil.e(
										"sdclsdckl------User Icon ---------",
										PerfectActivity05.this.useHeadPic);
							}
							LogUtil.e("weixinpingtai", res.toString());
						}

						public void onError(Platform platform, int action, Throwable t) {
						}
					});
					// Requests the current user's profile, which arrives in onComplete with
					// ACTION_USER_INFOR.
					plat.showUser(null);
				} catch (Exception e) {
					e.printStackTrace();
				}

				break;
			case R.id.tv_back:
				finish();
				break;

		}
	}

	private void login(String plat, String userId, HashMap<String, Object> userInfo) {
		// Hands the bind step to handleMessage through UIHandler instead of running it inside the
		// SDK callback; msg.obj carries the platform name.
		Message msg = new Message();
		msg.what = MSG_LOGIN;
		msg.obj = plat;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_USERID_FOUND:
			showToast("用户信息已存在，正在跳转操作…");
			break;
		case MSG_LOGIN:

			// Seven fields, including a fixed spare value of "1", are encrypted together and
			// signed with the MD5 of the ciphertext plus a fixed suffix, the same scheme
			// PerfectActivity03 uses for its code request.
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("openId", PerfectActivity05.this.useId);
			params.put("nickName", PerfectActivity05.this.useName);
			params.put("sex", PerfectActivity05.this.useSex);
			params.put("spare", "1");
			params.put("headPic", PerfectActivity05.this.useHeadPic);
			params.put("memberId", PerfectActivity05.this.memberId);
			params.put("unionId", PerfectActivity05.this.unionid);

			AESOperator aesOperator = AESOperator.getInstance();
			String ensc = aesOperator.enc(params);
			String sign = MD5Util.MD5Encode(ensc + "<SIGN_SALT>", "UTF-8");

			String url = ServiceUtilsNew.SERVICE_ADDR + "v2/app/tp/TPbind.mo?" + "params=" + ensc + "&sign=" + sign;
			dialogProgressHelper = AbDialogUtil.showProcessDialog(PerfectActivity05.this.context, null);

			RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_ADDR).getApiService()
					.thirdTpbind(ensc, sign)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new ObserverCallBack<ResponseData>() {

						@Override
						public void onStart(Disposable disposable) {
							disposables.add(disposable);
						}

						@Override
						public void onFinish() {

						}

						@Override
						public void onSuccess(ResponseData responseData) {
							LogUtil.e("ddddddddd", responseData.getReturnCode());
							AbDialogUtil.closeProcessDialog(dialogProgressHelper);
							// "0" stores the WeChat name under tpWxStatus1 and "1" under
							// tpWxStatus, and returns the name as a RESULT_OK extra; "27" shows a
							// long toast; any other code shows the server message and keeps the
							// screen open.
							if (responseData.getReturnCode().equals("0")) {
								StoreUtils.setProperty(context, "tpWxStatus1", useName);
								StoreUtils.setProperty(context, "tpWxStatus", "1");
								setResult(Activity.RESULT_OK,
										new Intent().putExtra("tpWxStatus1",
												useName));
								showToast("绑定成功");
								finish();
							} else if ("27".equals(responseData.getReturnCode())) {
								showToastLong("该第三方已存在");
							} else {
								showToast(responseData.getReturnMsg());
							}
						}

						@Override
						public void onFailure(ExceptionHandle.ResponeThrowable msg) {
							AbDialogUtil.closeProcessDialog(dialogProgressHelper);
							showToast("绑定失败");
						}
					});

			break;
		case MSG_AUTH_CANCEL:
			showToast(getResources().getString(R.string.auth_cancel));
			System.out.println("-------MSG_AUTH_CANCEL--------");
			break;
		case MSG_AUTH_ERROR:
			showToast(getResources().getString(R.string.auth_error));
			System.out.println("-------MSG_AUTH_ERROR--------");
			break;
		case MSG_AUTH_COMPLETE:
			System.out.println("--------MSG_AUTH_COMPLETE-------");
			break;
		}
		// Returns false for every message, the Handler.Callback result for not consuming it.
		return false;
	}
}
