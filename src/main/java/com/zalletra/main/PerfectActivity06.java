/*
 * Binds a QQ account to the current member. Tapping the QQ button asks ShareSDK for the QQ user
 * profile. Its completion callback copies name, id, gender and avatar into fields, then getUnionid
 * calls QQ's OAuth "me" endpoint with the access token to fetch the unionid. Either outcome of
 * that lookup calls login, which posts MSG_LOGIN through UIHandler to handleMessage. There the
 * fields are encrypted, signed and sent to the bind service. The fields are the only hand-off
 * between these steps, so they must be filled before MSG_LOGIN is handled.
 */
package com.zalletra.main;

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
import cn.sharesdk.tencent.qq.QQ;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述:第三方绑定 QQ 页面
 */
public class PerfectActivity06 extends BaseActivity implements Handler.Callback
{
	private TextView tv_back;
	private Button btn_qq;
	private String useName;//用户昵称
	private String useSex;//性别
	private String useHeadPic;//头像
	private String useId;//id
	private String unionid;
	private String memberId;
	private DialogProgressHelper dialogProgressHelper;
	/**
	 * Message codes dispatched by the switch in handleMessage.
	 */
	private static final int MSG_USERID_FOUND = 1;
	private static final int MSG_LOGIN = 2;
	private static final int MSG_AUTH_CANCEL = 3;
	private static final int MSG_AUTH_ERROR= 4;
	private static final int MSG_AUTH_COMPLETE = 5;

	@Override protected int getContentViewResId()
	{
		// memberId is read from stored properties while the layout id is requested, so it is set
		// before any click can trigger the bind request that sends it.
		memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
		return R.layout.perfect_activity06;
	}

	@Override protected void bindViews()
	{
		LinearLayout third_backgroud = (LinearLayout) findViewById(R.id.third_backgroud);
		// setBackground exists from JELLY_BEAN on; older devices get the same bitmap through the
		// deprecated setBackgroundDrawable.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			third_backgroud.setBackground(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.bg_accredit)));
		} else {
			third_backgroud.setBackgroundDrawable(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.bg_accredit)));
		}
		tv_back = (TextView)findViewById(R.id.tv_back);
		btn_qq = (Button)findViewById(R.id.btn_qq);
	}

	@Override protected void initViews()
	{

	}

	@Override protected void initListeners()
	{
		tv_back.setOnClickListener(this);
		btn_qq.setOnClickListener(this);
	}

	@Override public void onClick(View v)
	{
		switch(v.getId()) {
			case R.id.btn_qq:
				Platform plat = ShareSDK.getPlatform(QQ.NAME);
				// Removes the stored QQ account before listening, so showUser below has to
				// authorize again rather than reuse earlier account data.
				plat.removeAccount(true);
				plat.setPlatformActionListener(new PlatformActionListener() {
					@Override public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap)
					{
						// Only the user-info action carries the profile; for any other action the
						// callback just logs the result map.
						if(i == Platform.ACTION_USER_INFOR) {
							UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, PerfectActivity06.this);
							//输出所有授权信息
							LogUtil.e("sdclsdckl", hashMap.toString());
							useName = platform.getDb().getUserName();
							useId = platform.getDb().getUserId();
							// Gender becomes the server's code: "m" gives "1", and "f", null or
							// any other value gives "0".
							if("m".equals(platform.getDb().getUserGender())) {
								useSex = "1";
							} else {
								useSex = "0";
							}
							useHeadPic = platform.getDb().getUserIcon();

							// The profile fields are assigned before this call because the bind
							// request built after the unionid lookup reads them.
							getUnionid(platform.getDb().getToken());

							LogUtil.e("sdclsdckl------User Name ---------", useName);
							LogUtil.e("sdclsdckl------User ID ---------", useId);
							LogUtil.e("sdclsdckl------User Sex ---------", "" + useSex);
							LogUtil.e("sdclsdckl------User Icon ---------", useHeadPic);
						}

						LogUtil.e("weixinpingtai", hashMap.toString());
					}

					@Override public void onError(Platform platform, int i, Throwable throwable)
					{

					}

					@Override public void onCancel(Platform platform, int i)
					{

					}
				});
				// A null target asks for the authorized user's own profile; the result arrives in
				// onComplete above.
				plat.showUser(null);
				break;
			case R.id.tv_back:
				finish();
				break;
		}
	}

	private void  getUnionid(String token){
		// The unionid=1 parameter asks the endpoint to add the unionid to its reply.
		String url = "https://graph.qq.com/oauth2.0/me?access_token="+token+"&unionid=1";
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.GET,url,new RequestCallBack<String>() {
			@Override public void onSuccess(ResponseInfo<String> responseInfo)
			{
				try {
					// 返回内容为 callback( {...} ); 形式，去掉外层包装后解析
					if(responseInfo.result.contains("callback(") && responseInfo.result.contains(");")){
						// Example: callback( {"openid":"x","unionid":"y"} ); becomes
						// {"openid":"x","unionid":"y"} with the surrounding spaces, which parses
						// to unionid "y"; a body without the wrapper skips parsing and leaves
						// unionid as it was.
						String mgs = responseInfo.result.replace("callback(","").replace(");","");
						JSONObject dataJson=new JSONObject(mgs);
						// A reply without a unionid key yields an empty string instead of an
						// exception.
						unionid = dataJson.optString("unionid","");
						LogUtil.e("dddddd",""+unionid);
					}
				}catch (JSONException e) {
					e.printStackTrace();
					unionid = "";
				}
				// login runs after a parse error too, so the bind request goes out even when the
				// unionid is empty.
				login(QQ.NAME, "", null);
			}

			@Override public void onFailure(HttpException e, String s)
			{
				LogUtil.e("dddddd",e.toString());
				// A failed lookup also continues to the bind, sending an empty unionid.
				unionid = "";
				login(QQ.NAME,"",null);
			}
		});
	}

	private void login(String plat, String userId, HashMap<String, Object> userInfo)
	{
		Message msg = new Message();
		msg.what = MSG_LOGIN;
		// Only the platform name travels in msg.obj; handleMessage builds the request from the
		// activity's fields.
		msg.obj = plat;
		UIHandler.sendMessage(msg, this);

	}

	@Override public boolean handleMessage(Message msg)
	{
		switch(msg.what) {
			case MSG_USERID_FOUND: {
				showToast("用户信息已存在，正在跳转操作…");
			}
			break;
			case MSG_LOGIN: {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("openId", useId);
				map.put("nickName", useName);
				map.put("sex", useSex);
				map.put("spare", "0");
				map.put("headPic", useHeadPic);
				map.put("memberId", memberId);
				map.put("unionId", unionid);
				// The whole map is encrypted into one params string, and sign is the MD5 of that
				// ciphertext plus a fixed salt; thirdTpbind receives both.
				String ensc = AESOperator.getInstance().enc(map);
				String sign = MD5Util.MD5Encode(ensc + "YOUR_SIGN_SALT", "UTF-8");
				String url = ServiceUtilsNew.SERVICE_ADDR + "v2/app/tp/TPbind.mo?params=" + ensc + "&sign=" + sign;
				// The dialog is closed in both onSuccess and onFailure.
				dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
				// The call runs on the io scheduler and its callbacks on the main thread, so
				// toasts and finish below run on the UI thread.
				RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_ADDR).getApiService().thirdTpbind(ensc, sign).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack<ResponseData>() {
					@Override public void onSuccess(ResponseData responseData)
					{
						AbDialogUtil.closeProcessDialog(dialogProgressHelper);
						// Return code "0" stores the nickname and a "1" flag and returns the
						// nickname to the caller under tpQQStatus1. Code "27" reports the account
						// as already bound. Any other code shows the server message and keeps the
						// screen open.
						if(responseData.getReturnCode().equals("0")) {
							StoreUtils.setProperty(context, "tpQQStatus1", useName);
							StoreUtils.setProperty(context, "tpQQStatus", "1");
							setResult(RESULT_OK, new Intent().putExtra("tpQQStatus1", useName));
							showToast("绑定成功");
							finish();
						} else if("27".equals(responseData.getReturnCode())) {
							showToastLong("该第三方已存在");
						} else {
							showToast(responseData.getReturnMsg());
						}
					}

					@Override public void onFailure(ExceptionHandle.ResponeThrowable msg)
					{
						AbDialogUtil.closeProcessDialog(dialogProgressHelper);
						showToast("绑定失败");
					}

					@Override public void onFinish()
					{

					}

					@Override public void onStart(Disposable d)
					{
						// The subscription joins the inherited disposables collection.
						disposables.add(d);
					}
				});

			}
			break;
			case MSG_AUTH_CANCEL: {
				showToast(getResources().getString(R.string.auth_cancel));
				System.out.println("-------MSG_AUTH_CANCEL--------");
			}
			break;
			case MSG_AUTH_ERROR: {
				showToast(getResources().getString(R.string.auth_error));
				System.out.println("-------MSG_AUTH_ERROR--------");
			}
			break;
			case MSG_AUTH_COMPLETE: {
				System.out.println("--------MSG_AUTH_COMPLETE-------");
			}
			break;
		}
		// Returning false lets the Handler's own handleMessage run after this callback, as
		// Handler.Callback defines.
		return false;
	}
}
