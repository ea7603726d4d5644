/*
 * Runs the login screen: account-and-password login, SMS-code login, and QQ, WeChat or Weibo
 * login, each ending in a GET request to the app server. Each request to SERVICE_ADDR is built the
 * same way: AESOperator encrypts the parameter map, MD5 hashes the ciphertext plus APP_MD5_KEY,
 * and both go into the query string. A successful password or SMS login is handed to handleNext
 * through the shared respBean field. handleNext stores the member profile in StoreUtils, posts a
 * chat-server login to mHandler, and routes on to MainUI or to phone binding. Third-party flows
 * first write the profile into the useName, useId, useSex, useHeadPic and unionid fields, then
 * post MSG_LOGIN so that handleMessage sends those fields for the server-side check.
 */
package com.zalletra.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.baidu.mobstat.StatService;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.mob.tools.utils.UIHandler;
import com.zalletra.adapters.UserPhoneAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResponseGetVidBean;
import com.zalletra.beanNew.ResponseLoginBean;
import com.zalletra.beanNew.ResponseThirdBean;
import com.zalletra.beanNew.ResponseThirdBindBean;
import com.zalletra.beanNew.UserBean;
import com.zalletra.controller.UApplications;
import com.zalletra.db.SelBookHistoryDb;
import com.zalletra.interfaces.INext;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.AndroidUtils;
import com.zalletra.utils.FormatCheckUtils;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.OTPCountDown;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * INext makes handleNext the shared continuation of a successful password, SMS or automatic login.
 * Handler.Callback receives the MSG_* codes posted through UIHandler. PlatformActionListener
 * receives authorization results on the Weibo path, where authorize registers this activity as the
 * listener.
 */
public class LoginActivity extends BaseActivity implements
		INext, Handler.Callback,
		PlatformActionListener {
	/**
	 * These codes are posted through UIHandler to handleMessage. Only MSG_LOGIN does real work,
	 * sending the third-party check; every other code only shows a toast.
	 */
	private static final int MSG_USERID_FOUND = 1;
	private static final int MSG_LOGIN = 2;
	private static final int MSG_AUTH_CANCEL = 3;
	private static final int MSG_AUTH_ERROR = 4;
	private static final int MSG_AUTH_COMPLETE = 5;
	/** 请求签名用的盐 */
	private static final String APP_MD5_KEY = "YOUR_SIGN_SALT";

	/**
	 * The meaning of edtPwd follows the radio mode: it holds the password in normal mode and the
	 * SMS code in fast mode. Switching modes clears it.
	 */
	private EditText edtNum, edtPwd;
	private TextView txvFBPwd, txvReg, btnLogin;
	/**
	 * pDialog is shared by every request that shows a wait dialog. Each new request overwrites it,
	 * so a close call always acts on the dialog opened most recently.
	 */
	private ProgressDialog pDialog;
	/**
	 * otpCountDown is created only after the server accepts an SMS request. onDestroy cancels it
	 * if it exists.
	 */
	private OTPCountDown otpCountDown;
	/** 自动登入 */
	private boolean autoLogin = false;
	/**
	 * phoneFast is copied from edtNum when login is pressed in fast mode, and
	 * loginFastForServiceTwo sends it as userName. servResp is written only by the automatic login
	 * in isCeshi. regNumber holds the member id from the latest login and is handed to
	 * Utils.hxLoginSuccessCallBack.
	 */
	private String phoneFast, servResp,regNumber;
	/**
	 * isFast is true while the SMS-code radio button is checked. It decides whether the login
	 * button checks a password or a code, and whether handleNext stores "pwd".
	 */
	private boolean isFast = false;
	private RadioGroup radioGroup;
	private Button btn_getsms;
	private ImageView iv_more_phone;
	/**
	 * list stays null until the background read in intData finishes. For that reason every reader
	 * checks it for null before use.
	 */
	private List<UserBean> list;
	/**
	 * currentItem comes from the launching intent and defaults to 0. A value of 66 or 1 to 4 makes
	 * the screen start MainUI after a successful login, and 66 also changes how back works. Any
	 * other value just finishes the screen.
	 */
	private int currentItem ;
	private TextView main_top_title;
	/**
	 * result is the raw body of the last third-party check response. share is the platform code
	 * chosen in handleMessage: "2" for SinaWeibo, "0" for QQ and "1" for Wechat.
	 */
	private String result,share;
	private SelBookHistoryDb selBookHistoryDb;
	private  PopupWindow popupWindow;
	/**
	 * The platform callbacks fill these fields, and the MSG_LOGIN branch reads them. They keep
	 * whatever the most recent callback wrote.
	 */
	private String useName,useId,unionid;
	private int useSex = 0;
	private String useHeadPic;
	/**
	 * isSelect mirrors the selected state of the account-list arrow. It starts true to match
	 * setSelected(true) in findView and flips on every tap.
	 */
	private boolean isSelect = true;
	/**
	 * The chat-server credentials from a login response. They must be assigned before message 1 is
	 * sent to mHandler, because the handler reads them only when the message arrives.
	 */
	private String hxName = null, hxPass = null;
	/**
	 * mHandler is bound to the looper of the thread that builds the activity. A message with what
	 * 1 runs loginHuanXin with the current hxName and hxPass. handleNext and the third-party bound
	 * branch both send it only after setting the credentials.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1: {
				loginHuanXin(hxName, hxPass);
				break;
			}
			}
		}
	};

	/**
	 * Reads the tab index that decides where the screen navigates after login and on back. It
	 * falls back to 0 when the extra is absent.
	 */
	protected void getIntentDate() {
		super.getIntentDate();
		currentItem = getIntent().getIntExtra("currentItem", 0);
	}
	@Override
	protected int getContentViewResId() {
		// Utils.isPad chooses between the tablet layout and the phone layout. Both layouts must
		// provide every view id that findView looks up.
		return Utils.isPad(context)?R.layout.activity_login_pad:R.layout.activity_login_new;
	}
	/**
	 * The push SDK is initialised here, before any setAlias call made later by loginHuanXin.
	 * isCeshi runs before findView, so it uses only stored values and never the views.
	 */
	@Override
	protected void bindViews() {
		// 开启极光推送调试日志
		JPushInterface.setDebugMode(true);
		JPushInterface.init(context);
		selBookHistoryDb = new SelBookHistoryDb(context);
		// Starts an automatic login when a member id and a saved password are both stored.
		isCeshi();
		findView();
	}

	/**
	 * Finishes any open plan detail screen through its static instance field, so those screens do
	 * not stay in the back stack behind the login result.
	 */
	@Override
	protected void initViews() {
		if (PlanDetailActivity.instance != null) {
			PlanDetailActivity.instance.finish();
		}
		if (PlanDetailNoTimeActivity.instance != null) {
			PlanDetailNoTimeActivity.instance.finish();
		}
	}

	@Override
	protected void initListeners() {
		// The title-bar back button. When currentItem is 66 it clears the stored KEY_REG_NUMBER
		// and opens MainUI before finishing. Clearing that key also stops isCeshi from logging in
		// automatically next time.
		findViewById(R.id.main_top_left).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (currentItem == 66) {
							Intent intent = new Intent(context, MainUI.class);
							StoreUtils.setProperty(context,
									"KEY_REG_NUMBER", "");
							startActivity(intent);
						}
						finish();

					}
				});
	}
	@Override
	protected void intData() {
		super.intData();
		// The account-history query runs off the UI thread. Its result is applied through
		// runOnUiThread, which shows the arrow only when at least one account is saved.
		new Thread(new Runnable() {
			@Override
			public void run() {
				list = selBookHistoryDb.getAllUserInfo();
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if(list != null && list.size() > 0){
							iv_more_phone.setVisibility(View.VISIBLE);
						}else {
							iv_more_phone.setVisibility(View.GONE);
						}
					}
				});
			}
		}).start();
	}
	/**
	 * 软键盘的隐藏，放在Activity 里面
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Activity.onTouchEvent receives only the touches that no view consumed. A press on empty
		// space therefore hides the keyboard for whichever view has focus.
		if (null != this.getCurrentFocus()) {
			/**
			 * 点击空白位置 隐藏软键盘
			 */
			InputMethodManager mInputMethodManager = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (this.getCurrentFocus() != null
						&& this.getCurrentFocus().getWindowToken() != null) {
					mInputMethodManager.hideSoftInputFromWindow(this
							.getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
		}
		return super.onTouchEvent(event);
	}
	/**
	 * Finds the views and wires their listeners. The order matters, because the password is
	 * prefilled before the account watcher is attached.
	 */
	private void findView() {
		main_top_title = (TextView) findViewById(R.id.main_top_title);
		main_top_title.setText("登录");
		btn_getsms = (Button) findViewById(R.id.btn_getsms);
		// Password mode is the default, since isFast starts false, so the SMS button starts
		// hidden. The radio listener shows it when fast mode is checked.
		btn_getsms.setVisibility(View.GONE);
		btn_getsms.setOnClickListener(this);
		radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
		radioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup radioGroup, int id) {
						// The field is cleared on every mode switch. Without this, a typed
						// password could be sent as a code, or a code as a password.
						edtPwd.clearFocus();
						edtPwd.setText("");
						switch (id) {
							case R.id.rb_fast_login:
								isFast = true;
								edtPwd.setHint("验证码");
								edtNum.setHint("请输入手机号");
								// Fast mode uses plain text input so the code stays visible.
								// Normal mode adds the password variation, which masks the text
								// again.
								edtPwd.setInputType(InputType.TYPE_CLASS_TEXT);
								iv_more_phone.setVisibility(View.GONE);
								txvFBPwd.setVisibility(View.GONE);
								btn_getsms.setVisibility(View.VISIBLE);
								break;
							case R.id.rb_normal_login:

								isFast = false;
								edtPwd.setHint("请输入密码");
								edtNum.setHint("请输入账号");
								edtPwd.setInputType(InputType.TYPE_CLASS_TEXT
										| InputType.TYPE_TEXT_VARIATION_PASSWORD);
								iv_more_phone.setVisibility(View.VISIBLE);
								txvFBPwd.setVisibility(View.VISIBLE);
								btn_getsms.setVisibility(View.GONE);
								break;

							default:
								break;
						}

					}
				});
		// The radio listener above uses iv_more_phone. This assignment still comes before that
		// listener can first fire, because it only fires on a later check change.
		iv_more_phone = (ImageView) findViewById(R.id.iv_more_phone);
		iv_more_phone.setOnClickListener(this);
		iv_more_phone.setSelected(true);

		// 第三方登录 start
		TextView tvQq = (TextView) this.findViewById(R.id.tvQq);
		// The SinaWeibo button uses the id tencentWeibo. onClick routes that id to authorize(new
		// SinaWeibo()).
		tvQq.setOnClickListener(this);
		TextView wechat = (TextView) this.findViewById(R.id.wechat);
		wechat.setOnClickListener(this);
		TextView tencentWeibo = (TextView) this.findViewById(R.id.tencentWeibo);
		tencentWeibo.setOnClickListener(this);
		// 第三方登录 end

		edtNum = (EditText) this.findViewById(R.id._edt_login_num);
		edtPwd = (EditText) this.findViewById(R.id._edt_login_pwd);
		// Prefills the password from "password" and the account from "userId". The login button
		// writes both keys on every press.
		edtPwd.setText(StoreUtils.getProperty(context,
				"password"));
		edtNum.setText(StoreUtils.getProperty(context,
				"userId"));
		edtNum.setTextColor(Color.BLACK);
		edtPwd.setTextColor(Color.BLACK);
		edtNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				AndroidUtils.processHint(edtNum, hasFocus);
			}
		});
		// Any edit to the account clears the password. The watcher is added after the prefill, so
		// the stored password survives startup. Picking an account from the popup still clears it.
		edtNum.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				edtPwd.setText("");
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		edtPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				AndroidUtils.processHint(edtPwd, hasFocus);

			}
		});

		txvFBPwd = (TextView) this.findViewById(R.id._txv_login_fbpwd);
		// Opens password reset with restType "1", the same extra that the failure dialog passes.
		txvFBPwd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				intent.putExtra("restType", "1");
				intent.setClass(context, PWDResetActivity.class);
				startActivity(intent);
			}
		});
		txvReg = (TextView) this.findViewById(R.id._txv_login_reg);
		// Registration replaces this screen, because finish is called right after the start.
		txvReg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, RegestActivity.class);
				startActivity(intent);
				finish();
			}
		});
		btnLogin = (TextView) this.findViewById(R.id._btn_login_login);
		btnLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// userId is stored on every press, before any validation. In normal mode the
				// password is also stored under "password" before isPassword is checked, so a
				// rejected password is still saved.
				String userNum = edtNum.getText().toString();
				String userPwd = edtPwd.getText().toString();
				StoreUtils.setProperty(context,
						"userId", userNum);
				if (!isFast) {// 普通登录
					StoreUtils.setProperty(context,
							"password", userPwd);
					if (!FormatCheckUtils.isPassword(userPwd)) {
						showToast(getResources().getString(
								R.string.format_error_password));
						edtPwd.requestFocus();
					} else {
						loginNormalForService(userNum, userPwd);
					}
				} else {// 快速登录
					phoneFast = userNum;
					// Both tests must fail for the error toast to appear. For example, a
					// 7-character entry passes even when isStuNumber rejects it, and an entry
					// isStuNumber accepts passes at any length.
					if (!FormatCheckUtils.isStuNumber(userPwd)
							&& userPwd.length() != 7) {
						showToast(getResources().getString(
								R.string.format_error_otp));
						edtPwd.requestFocus();
					} else {
						// The button is disabled until loginFastForServiceTwo re-enables it, in
						// its success and its failure callbacks alike. This blocks duplicate
						// submissions.
						btnLogin.setEnabled(false);
						loginFastForServiceTwo(userPwd);
						pDialog = AndroidUtils.showProcessDialog(context,
								getResources().getString(R.string.tip_dlg_wait));
					}
				}
			}
		});
	}
	/**
	 * Password login. The map of userName, pwd and v is encrypted and signed, then sent as a GET
	 * request. The response is parsed into the shared respBean, and a returnCode of "0" continues
	 * in handleNext.
	 */
	private void loginNormalForService(String userNum, String userPwd) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", userNum);
		params.put("pwd", userPwd);
		params.put("v", UApplications.versionName);
		pDialog = AndroidUtils.showProcessDialog(context,
				getResources().getString(R.string.tip_dlg_wait));
		String ensc = AESOperator.getInstance().enc(params);
		String sign = MD5Util.MD5Encode(ensc + APP_MD5_KEY, "UTF-8");
		String servAddr = ServiceUtilsNew.SERVICE_ADDR + "v3/app/login.mo"
				+ "?params=" + ensc
				+ "&sign=" + sign;
		LogUtil.e("login", ServiceUtilsNew.SERVICE_ADDR + "v3/app/login.mo");
		HttpUtils httpUtils = new HttpUtils();
		// Cached responses expire after 200 ms, so a repeated login shortly afterwards hits the
		// server instead of reusing an old body.
		httpUtils.configCurrentHttpCacheExpiry(200);
		// The request handle is kept in httpHandler and set back to null once a parsed response or
		// a failure has been handled.
		this.httpHandler = httpUtils.send(HttpRequest.HttpMethod.GET, servAddr,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> result) {
						String servResp = result.result;
						// The dialog is closed only while the activity is not finishing.
						if (!isFinishing()) {
							AndroidUtils.closeProcessDialog(pDialog);
						}

						// An empty body and a body that does not parse into ResponseLoginBean both
						// get the same network-problem dialog.
						if (servResp.equals("")) {
							showSelect("亲，网络有点问题哟！");
						} else {
							respBean = StringUtils.JSON2Object(servResp,
									ResponseLoginBean.class);
							if (respBean == null) {
								showSelect("亲，网络有点问题哟！");
							} else {
								if (respBean.getReturnCode().equalsIgnoreCase(
										"0")) {
									handleNext();
								} else {
									errMsg = respBean.getReturnMsg();
									LogUtil.e("sdaDer", errMsg);
									// One specific server message switches to the register dialog
									// in showSelect(). Every other message goes to the dialog that
									// offers password reset.
									if ("用户不存在".equals(errMsg)){
										showSelect();
									}else{
										showSelect(errMsg);
									}
								}
								httpHandler = null;
							}
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						showSelect("亲，网络有点问题哟！");
						AndroidUtils.closeProcessDialog(pDialog);
						httpHandler = null;
					}
				});
	}
	/**
	 * Requests an SMS code for the phone, with type "np". A returnCode of "0" starts a 60000 ms
	 * countdown that ticks every 1000 ms on btn_getsms.
	 */
	private void loginFastForServiceOne(String userNum) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", userNum);
		params.put("type", "np");
		String ensc = AESOperator.getInstance().enc(params);
		String sign = MD5Util.MD5Encode(ensc + APP_MD5_KEY, "UTF-8");
		String servAddr = ServiceUtilsNew.SERVICE_ADDR + "v4/app/getValidate.mo"
				+ "?params=" + ensc
				+ "&sign=" + sign;
		HttpUtils httpUtils = new HttpUtils();

		httpUtils.send(HttpRequest.HttpMethod.GET, servAddr,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> result) {
						String servResp = result.result;
						// The button is re-enabled first, and the success branch disables it again
						// while the countdown runs. When the body is empty or unparsable, the
						// button stays enabled and nothing is shown.
						btn_getsms.setEnabled(true);
						if (!servResp.equals("")) {
							ResponseGetVidBean Bean = StringUtils.JSON2Object(
									servResp, ResponseGetVidBean.class);
							if (Bean != null) {
								if (Bean.getReturnCode().equalsIgnoreCase("0")) {
									otpCountDown = new OTPCountDown(btn_getsms,
											context, 60000, 1000, 0);
									otpCountDown.start();
									btn_getsms.setEnabled(false);
								} else {
									String errMsg = Bean.getReturnMsg();
									LogUtil.e("sdaDer", errMsg);
									if ("用户不存在".equals(errMsg)){
										showSelect();
									}else{
										showSelect(errMsg);
									}
									btn_getsms.setEnabled(true);
								}
							}
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						btn_getsms.setEnabled(true);
						showSelect("亲，网络有点问题哟！");
					}
				});
	}
	/**
	 * Submits the SMS code with phoneFast as the account. The button click sets phoneFast before
	 * calling this method. Parsing and handling of the reply match loginNormalForService.
	 */
	private void loginFastForServiceTwo(String userPwd) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userName", phoneFast);
		params.put("key", userPwd);
		params.put("v", UApplications.versionName);
		String ensc = AESOperator.getInstance().enc(params);
		String sign = MD5Util.MD5Encode(ensc + APP_MD5_KEY, "UTF-8");
		String servAddr = ServiceUtilsNew.SERVICE_ADDR + "v4/app/nplogin.json"
				+ "?params=" + ensc
				+ "&sign=" + sign;
		LogUtil.e("login", ServiceUtilsNew.SERVICE_ADDR + "v4/app/nplogin.json");
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.configCurrentHttpCacheExpiry(200);
		httpUtils.send(HttpRequest.HttpMethod.GET, servAddr,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> result) {
						String servResp = result.result;
						// Re-enabled in both callbacks, which undoes the disable done in the click
						// handler.
						btnLogin.setEnabled(true);
						if (!isFinishing()) {
							AndroidUtils.closeProcessDialog(pDialog);
						}

						if (servResp.equals("")) {
							showSelect("亲，网络有点问题哟！");
						} else {
							respBean = StringUtils.JSON2Object(servResp,
									ResponseLoginBean.class);
							if (respBean == null) {
								showSelect("亲，网络有点问题哟！");
							} else {
								if (respBean.getReturnCode().equalsIgnoreCase(
										"0")) {
									handleNext();
								} else {
									errMsg = respBean.getReturnMsg();
									LogUtil.e("sdaDer", errMsg);
									if ("用户不存在".equals(errMsg)){
										showSelect();
									}else{
										showSelect(errMsg);
									}
								}
							}
						}

					}

					@Override
					public void onFailure(HttpException error, String msg) {
						btnLogin.setEnabled(true);
						showSelect("亲，网络有点问题哟！");
						if (!isFinishing()) {
							AndroidUtils.closeProcessDialog(pDialog);
						}
					}
				});
	}
	/**
	 * These fields are shared by the three password-style login callbacks and handleNext. respBean
	 * must hold a response whose returnCode is "0" before handleNext runs.
	 */
	private String errMsg;
	private ResponseLoginBean respBean;
	/**
	 * Expects respBean to hold a successful login. When the member has a non-empty phone, it
	 * stores the session, queues the chat login and navigates away. Otherwise it opens
	 * BoundPhoneActivity with the typed password, the member id and isCC set to true, and this
	 * screen stays open underneath.
	 */
	@Override
	public void handleNext() {
		if (respBean.getData().getMemberInfo().getPhone() != null && !respBean.getData().getMemberInfo().getPhone().equals("")) {

			hxName = respBean.getData()
					.getMemberInfo().getImUser();
			hxPass = respBean.getData()
					.getMemberInfo().getImPwd();
			regNumber = respBean.getData().getMemberInfo().getMemberId();
			// The chat login runs only when the response carries a non-empty chat password. It is
			// posted to mHandler, so loginHuanXin runs after this method returns. isHuanXin is
			// reset to false.
			if(hxPass != null && !"".equals(hxPass)){
				Message message = mHandler.obtainMessage();
				message.what = 1;
				message.sendToTarget();

				StoreUtils.setIschecked(context,
						"isHuanXin", false);
			}
			// "pwd" is stored only in password mode. On the next start, isCeshi reads "pwd"
			// together with KEY_REG_NUMBER to log in without input.
			if (!isFast) {// 非快速,记住密码
				StoreUtils.setProperty(context, "pwd",
						edtPwd.getText().toString());
			}
			// These keys are written synchronously, before navigation. The thread below writes the
			// rest at the same time the next screen starts, so those later keys can arrive after
			// MainUI begins.
			StoreUtils.setProperty(context,
					"KEY_REG_NUMBER",
					respBean.getData().getMemberInfo().getMemberId());
			StoreUtils.setProperty(context, "user",
					respBean.getData().getMemberInfo().getNickName());
			StoreUtils.setProperty(context,
					"phone",
					respBean.getData().getMemberInfo().getPhone());
			StoreUtils.setProperty(context,
					"tupianlujin",
					respBean.getData().getMemberInfo()
							.getHeadPicBig());
			StoreUtils.setProperty(context,
					"token", ""
							+ respBean.getData().getToken());
			StoreUtils.setProperty(context,
					"validity", ""
							+ respBean.getData().getValidity());
			StoreUtils.setProperty(context, "isReadingGuide",
					respBean.getData().getMemberInfo()
							.getIsReadingGuide());
			StoreUtils.setProperty(context, "classCount",
					respBean.getData().getMemberInfo().getClassCount());
			StoreUtils.setProperty(context, "supervisor",
					respBean.getData().getMemberInfo().getSupervisor());
			StoreUtils.setIschecked(context,
					"rc_isshow_selclass_dialog", false);

			new Thread() {
				public void run() {
					super.run();
					// The thread is lowered to background priority so the many preference writes
					// do not compete with the UI thread during the screen change.
					Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
					StoreUtils.setProperty(
							context,
							"moocClassId",
							respBean.getData().getMemberInfo()
									.getClassId());
					StoreUtils.setProperty(
							context,
							"className",
							respBean.getData().getMemberInfo()
									.getClassName());
					StoreUtils.setProperty(
							context,
							"hxacount",
							respBean.getData().getMemberInfo()
									.getImUser());
					StoreUtils.setProperty(context,
							"hxPwd",
							respBean.getData().getMemberInfo()
									.getImPwd());


					StoreUtils.setProperty(context,
							"type",
							respBean.getData().getMemberInfo()
									.getMemberType() + "");
					StoreUtils.setProperty(context,
							"tpWbStatus",
							respBean.getData().getMemberInfo()
									.getTpWbStatus());
					StoreUtils.setProperty(context,
							"tpWxStatus",
							respBean.getData().getMemberInfo()
									.getTpWxStatus());
					StoreUtils.setProperty(context,
							"tpQQStatus",
							respBean.getData().getMemberInfo()
									.getTpQQStatus());
					StoreUtils.setProperty(context,
							"powerLevel",
							respBean.getData().getMemberInfo()
									.getPowerLevel());
					StoreUtils.setProperty(context,
							"powerValue",
							respBean.getData().getMemberInfo()
									.getPowerValue());
					StoreUtils.setProperty(context,
							"schoolName",
							respBean.getData().getMemberInfo()
									.getSchoolName());
					StoreUtils.setProperty(
							context,
							"tpWxStatus1",
							respBean.getData().getMemberInfo()
									.getTpWxName());
					StoreUtils.setProperty(
							context,
							"tpQQStatus1",
							respBean.getData().getMemberInfo()
									.getTpQQName());
					StoreUtils.setProperty(
							context,
							"tpWbStatus1",
							respBean.getData().getMemberInfo()
									.getTpWbName());
					StoreUtils.setProperty(
							context,
							"email",
							respBean.getData().getMemberInfo()
									.getEmail());
					StoreUtils.setProperty(context,
							"interest", ""
									+ respBean.getData().getMemberInfo()
									.getInterest());
					StoreUtils.setProperty(context,
							"localtime", ""
									+ System.currentTimeMillis());
					// Only the phone number is kept for the account list; the password is not stored.
					selBookHistoryDb.saveUserinfo(respBean.getData()
							.getMemberInfo().getPhone(), "");
				};
			}.start();
			// currentItem 66 starts MainUI without extras, and 1 to 4 pass currentItem through.
			// For example, 3 starts MainUI with currentItem 3, while 0 starts nothing and only
			// finishes back to the previous screen.
			if (currentItem == 66) {
				Intent intent = new Intent(context, MainUI.class);
				startActivity(intent);
			} else if (currentItem == 1) {
				Intent intent = new Intent(context, MainUI.class);
				intent.putExtra("currentItem", currentItem);
				startActivity(intent);
			}else if( currentItem ==2){
				Intent intent = new Intent(context, MainUI.class);
				intent.putExtra("currentItem", currentItem);
				startActivity(intent);
			}else if(currentItem ==3){
				Intent intent = new Intent(context, MainUI.class);
				intent.putExtra("currentItem", currentItem);
				startActivity(intent);
			}else if(currentItem ==4){
				Intent intent = new Intent(context, MainUI.class);
				intent.putExtra("currentItem", currentItem);
				startActivity(intent);
			}
			LoginActivity.this.finish();
		}else {
			// 未绑定手机
			startActivity(new Intent(context, BoundPhoneActivity.class).putExtra("pwd",edtPwd.getText().toString()).putExtra("regNumber",respBean.getData().getMemberInfo().getMemberId()).putExtra("isCC",true));
		}
	}

	/**
	 * The page is reported to StatService only while autoLogin is false.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (!autoLogin) {
			StatService.onResume(context);
		}
	}
	/**
	 * Handles the views that registered this activity as their click listener: btn_getsms,
	 * iv_more_phone and the three third-party buttons. Any exception thrown inside is printed and
	 * swallowed.
	 */
	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {

				case R.id.btn_getsms:
					String phone = edtNum.getText().toString();
					// The phone format is checked before any request is sent. The button stays
					// disabled until loginFastForServiceOne's callbacks enable it again.
					if (!FormatCheckUtils.isMobileNum(phone)) {
						showToast(getResources().getString(
								R.string.format_error_number));
						edtNum.requestFocus();
					} else {
						btn_getsms.setEnabled(false);
						loginFastForServiceOne(phone);
					}
					break;
				case R.id.iv_more_phone:
					// The popup opens only once the saved list has loaded and is non-empty. The
					// arrow's selected state flips on every tap, even when no popup opens.
					if(list != null && list.size() > 0){
						clickSelectTimPop(edtNum,list);
					}
					if(isSelect){
						iv_more_phone.setSelected(false);
						isSelect = false;
					}else {
						iv_more_phone.setSelected(true);
						isSelect = true;
					}
					break;
				//第三方登录
				case R.id.tencentWeibo:
					// Weibo is the only platform that goes through authorize, with this activity
					// as its PlatformActionListener.
					authorize(new SinaWeibo());
					break;
				case R.id.tvQq:
					// QQ needs the client app installed. removeAccount(true) drops any stored
					// authorization, so showUser asks the user to authorize again and delivers the
					// profile to the listener below.
					Platform qq = ShareSDK.getPlatform(QQ.NAME);
					boolean b = qq.isClientValid();
					if (b) {
						qq.removeAccount(true);
						qq.setPlatformActionListener(new PlatformActionListener() {
							@Override
							public void onComplete(Platform platform, int i,
									HashMap<String, Object> hashMap) {
								// Only the user-info action continues. Gender "m" becomes 1 and
								// anything else becomes 0. When the platform database holds no
								// unionid, getUnionid looks it up before calling login; otherwise
								// login runs directly.
								if(i == Platform.ACTION_USER_INFOR ) {
									UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE,
											LoginActivity.this);
									useName = platform.getDb()
											.getUserName();
									useId = platform.getDb().getUserId();
									unionid = platform.getDb().get("unionid");
									LogUtil.e("sdclsdckl",
											hashMap.toString()
													+ "==="
													+ platform.getDb().get(
															"unionid"));

									if("m".equals(platform.getDb().getUserGender())){
										useSex = 1;
									}else{
										useSex = 0;
									}
									useHeadPic = platform.getDb().getUserIcon();
									if(unionid == null || unionid.equals("")){
										getUnionid(platform.getDb().getToken());
									}else{
										login("QQ", "", null);
									}

									LogUtil.e("sdclsdckl------User Name ---------",useName);
									LogUtil.e("sdclsdckl------User ID ---------",useId);
									LogUtil.e("sdclsdckl------User Sex ---------",""+useSex);
									LogUtil.e("sdclsdckl------User Icon ---------",useHeadPic);
								}
								LogUtil.e("weixinpingtai",hashMap.toString());

							}

							@Override
							public void onError(Platform platform, int i,
									Throwable throwable) {

							}

							@Override
							public void onCancel(Platform platform, int i) {

							}
						});
						qq.showUser(null);
					} else {
						AbDialogUtil
								.addToastView(context,
										"你的手机还没有安装QQ，请安装QQ", Toast.LENGTH_LONG);
					}
					break;
				case R.id.wechat:
					// WeChat follows the same steps as QQ, except that the unionid is read from
					// the result map and login is always called at once.
					Platform platformwechat = ShareSDK.getPlatform(Wechat.NAME);
					boolean wechat = platformwechat.isClientValid();
					if (wechat) {
						platformwechat.removeAccount(true);
						platformwechat.setPlatformActionListener(new PlatformActionListener() {
							@Override
							public void onComplete(Platform platform, int i,
									HashMap<String, Object> hashMap) {
								if(i == Platform.ACTION_USER_INFOR ) {
									UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE,
											LoginActivity.this);
									LogUtil.e("sdclsdckl",
											hashMap.toString()
													+ "==="
													+ hashMap.get("unionid"));
									// Calls toString on the map value directly, so the map must
									// contain a unionid entry at this point.
									unionid = hashMap.get("unionid").toString();
									useName = platform.getDb().getUserName();
									useId = platform.getDb().getUserId();
									// With an unknown gender, QQ and WeChat store 0 here, while
									// the Weibo handler onComplete stores 1, because it checks for
									// "f" instead of "m".
									if("m".equals(platform.getDb().getUserGender())){
										useSex = 1;
									}else{
										useSex = 0;
									}
									useHeadPic = platform.getDb().getUserIcon();
									login(platform.getName(), platform.getDb()
											.getUserId(), hashMap);

									LogUtil.e("sdclsdckl------User Name ---------",useName);
									LogUtil.e("sdclsdckl------User ID ---------",useId);
									LogUtil.e("sdclsdckl------User Sex ---------",""+useSex);
									LogUtil.e("sdclsdckl------User Icon ---------",useHeadPic);
								}
								LogUtil.e("weixinpingtai",hashMap.toString());

							}

							@Override
							public void onError(Platform platform, int i,
									Throwable throwable) {

							}

							@Override
							public void onCancel(Platform platform, int i) {

							}
						});
						platformwechat.showUser(null);
					} else {
						AbDialogUtil
								.addToastView(context,
										"你的手机还没有安装微信，请安装微信", Toast.LENGTH_LONG);
					}

					break;
				default:
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 功能描述：执行授权并获取用户信息
	 * 
	 * @param plat
	 */
	private void authorize(Platform plat) {
		// Clears the stored authorization first. If the platform still reports a valid
		// authorization with a user id, it skips the UI and logs in at once. Otherwise it
		// registers this activity as the listener and fetches the user through showUser, with
		// SSOSetting(true) chosen as the existing comment describes.
		plat.removeAccount(true);
		if (plat.isAuthValid()) {
			String userId = plat.getDb().getUserId();
			if (!TextUtils.isEmpty(userId)) {
				UIHandler.sendEmptyMessage(MSG_USERID_FOUND, this);
				login(plat.getName(), userId, null);
				return;
			}
		}
		plat.setPlatformActionListener(this);
		// true不使用SSO授权，false使用SSO授权
		plat.SSOSetting(true);
		plat.showUser(null);
	}
	/**
	 * Receives Weibo results. unionid is reset to "" because this path has none to send. Gender
	 * defaults to 1 unless the platform reports "f". login is called only for the user-info
	 * action.
	 */
	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		if (action == Platform.ACTION_USER_INFOR) {
			UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, this);
		}
		LogUtil.e("sdclsdckl",res.toString());
		unionid = "";
		useName = platform.getDb().getUserName();
		useId = platform.getDb().getUserId();
		if("f".equals(platform.getDb().getUserGender())){
			useSex = 0;
		}else{
			useSex = 1;
		}
		useHeadPic = platform.getDb().getUserIcon();
		if (action == Platform.ACTION_USER_INFOR) {
			login(platform.getName(), platform.getDb().getUserId(), res);
		}
		LogUtil.e("sdclsdckl------User Name ---------",useName);
		LogUtil.e("sdclsdckl------User ID ---------",useId);
		LogUtil.e("sdclsdckl------User Sex ---------",""+useSex);
		LogUtil.e("sdclsdckl------User Icon ---------",useHeadPic);

	}
	/**
	 * The error toast is posted only for the user-info action, but the stack trace is printed for
	 * any action.
	 */
	@Override
	public void onError(Platform platform, int action, Throwable t) {
		if (action == Platform.ACTION_USER_INFOR) {
			UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, this);
		}
		t.printStackTrace();
	}
	@Override
	public void onCancel(Platform platform, int action) {
		if (action == Platform.ACTION_USER_INFOR) {
			UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, this);
		}
	}

	/**
	 * Fetches the QQ unionid from the token endpoint, whose body wraps JSON in "callback(" and
	 * ");". For example, a body of callback( {"unionid":"u1"} ); is stripped to {"unionid":"u1"},
	 * which sets unionid to "u1". Whatever happens, login("QQ") runs afterwards. Without the
	 * wrapper, unionid keeps its earlier value; a parse error or a failed request sets it to "".
	 */
	private void getUnionid(String t){
		String url = "https://graph.qq.com/oauth2.0/me?access_token="+t+"&unionid=1";

		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.GET, url,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						try {
							if(responseInfo.result.contains("callback(") && responseInfo.result.contains(");")){
								String str = responseInfo.result.replace("callback(","").replace(");","");
								JSONObject jsonObject = new JSONObject(str);
								unionid = jsonObject.optString("unionid","");
								LogUtil.e("dddddd",""+unionid);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							unionid = "";
						}
						LoginActivity.this.login("QQ", "", null);
					}
					@Override
					public void onFailure(HttpException e, String s) {
						LogUtil.e("dddddd",e.toString());
						unionid = "";
						LoginActivity.this.login("QQ", "", null);
					}
				});
	}
	// 执行登录
	private void login(String plat, String userId,
			HashMap<String, Object> userInfo) {
		// Only the platform name travels in the message. The values handleMessage sends come from
		// the useId, useName, useSex, useHeadPic and unionid fields, so those must be set before
		// this call.
		Message msg = new Message();
		msg.what = MSG_LOGIN;
		msg.obj = plat;
		UIHandler.sendMessage(msg, this);
	}
	/**
	 * Returns false for every code.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case MSG_USERID_FOUND: {
				showToast("用户信息已存在，正在跳转登录操作…");
			}
			break;
			case MSG_LOGIN: {
				// The platform name selects the share code. Any other name leaves share at its
				// previous value.
				String text = getString(R.string.logining, msg.obj);
				showToast(text);
				if(msg.obj.equals("SinaWeibo")){
					share = "2";
				}
				if(msg.obj.equals("QQ")){
					share = "0";
				}
				if(msg.obj.equals("Wechat")){
					share = "1";
				}
				// The third-party profile goes through the same encryption and signing as the
				// password login.
				Map<String, String> params = new HashMap<String, String>();
				params.put("openId", useId);
				params.put("nickName", useName);
				params.put("sex", useSex+"");
				params.put("spare", share);
				params.put("headPic",useHeadPic );
				params.put("unionId", unionid);
				params.put("v", UApplications.versionName);
				LogUtil.e("dddddd",""+unionid);
				String ensc = AESOperator.getInstance().enc(params);
				String sign = MD5Util.MD5Encode(ensc + APP_MD5_KEY, "UTF-8");
				String servAddr2 = ServiceUtilsNew.SERVICE_ADDR + "v3/app/tp/TPCheckLogin.mo"
						+ "?params=" + ensc
						+ "&sign=" + sign;
				LogUtil.e("ddddddd",servAddr2);
				HttpUtils httpUtils = new HttpUtils();
				httpUtils.send(HttpRequest.HttpMethod.GET, servAddr2,
						new RequestCallBack<String>() {
							@Override
							public void onSuccess(ResponseInfo<String> responseInfo) {
								result = responseInfo.result;
								// A body that is exactly {"error":1}, or is empty, shows a network
								// toast. Any other body is parsed as JSON, and its returnCode
								// selects the branch.
								if(result.equals("{\"error\":1}")) {
									showToast("网络异常");
								}else if(result.equals("")){
									showToast("网络异常");
								}else{
									try {
										JSONObject jsonObject = new JSONObject(result);
										String returnCode = jsonObject.optString("returnCode", null);
										String returnMsg = jsonObject.optString("returnMsg",null);
										LogUtil.e("fsdfsfASWF",""+returnCode);
										// Code "25" stores the third-party id and opens
										// BoundPhoneActivity with the nickname, avatar, id and
										// share code, then finishes this screen. Code "0" signs in
										// directly. Any other code shows returnMsg.
										if(returnCode.equals("25")){
											ResponseThirdBean thirdUser = JsonUtil.parseJsonToBean(result, ResponseThirdBean.class);
											StoreUtils.setProperty(context,
													"thirdPartyId",
													thirdUser.getData().getTpId());
											Intent intent =new Intent(context,BoundPhoneActivity.class);
											intent.putExtra("userNick",useName);
											intent.putExtra("useHeadPic",useHeadPic);
											intent.putExtra("thirdPartyId",""+thirdUser.getData().getTpId());
											intent.putExtra("spare",share);
											startActivity(intent);
											LoginActivity.this.finish();

										}else if(returnCode.equals("0")){
											ResponseThirdBindBean bindUser = JsonUtil.parseJsonToBean(result, ResponseThirdBindBean.class);
											// "pwd" is cleared, so isCeshi, which needs a
											// non-empty "pwd", will not try a password login on
											// the next start.
											StoreUtils.setProperty(context,
													"pwd",
													"");
											StoreUtils.setProperty(context,
													"KEY_REG_NUMBER",
													bindUser.getData().getMemberInfo().getMemberId());
											StoreUtils.setProperty(context,
													"user",
													bindUser.getData().getMemberInfo().getNickName());
											StoreUtils.setProperty(context,
													"phone",
													bindUser.getData().getMemberInfo().getPhone());

											// These writes run on this thread, unlike handleNext,
											// so every key is stored before MainUI is started
											// below.
											StoreUtils.setProperty(
													context,
													"moocClassId",
													bindUser.getData().getMemberInfo()
															.getClassId());
											StoreUtils.setProperty(
													context,
													"className",
													bindUser.getData().getMemberInfo()
															.getClassName());
											StoreUtils.setProperty(
													context,
													"hxacount",
													bindUser.getData().getMemberInfo()
															.getImUser());
											StoreUtils.setProperty(context,
													"hxPwd",
													bindUser.getData().getMemberInfo()
															.getImPwd());
											StoreUtils.setProperty(context,
													"tupianlujin",
													bindUser.getData().getMemberInfo()
															.getHeadPicBig());
											StoreUtils.setProperty(context,
													"type",
													bindUser.getData().getMemberInfo()
															.getMemberType() + "");
											StoreUtils.setProperty(context,
													"token", ""
															+ bindUser.getData().getToken());
											StoreUtils.setProperty(context,
													"validity", ""
															+ bindUser.getData().getValidity());
											StoreUtils.setProperty(context,
													"isReadingGuide",
													bindUser.getData().getMemberInfo()
															.getIsReadingGuide());
											StoreUtils.setProperty(context,
													"tpWbStatus",
													bindUser.getData().getMemberInfo()
															.getTpWbStatus());
											StoreUtils.setProperty(context,
													"tpWxStatus",
													bindUser.getData().getMemberInfo()
															.getTpWxStatus());
											StoreUtils.setProperty(context,
													"tpQQStatus",
													bindUser.getData().getMemberInfo()
															.getTpQQStatus());
											StoreUtils.setProperty(context,
													"powerLevel",
													bindUser.getData().getMemberInfo()
															.getPowerLevel());
											StoreUtils.setProperty(context,
													"powerValue",
													bindUser.getData().getMemberInfo()
															.getPowerValue());
											StoreUtils.setProperty(context,
													"schoolName",
													bindUser.getData().getMemberInfo()
															.getSchoolName());
											StoreUtils.setProperty(
													context,
													"tpWxStatus1",
													bindUser.getData().getMemberInfo()
															.getTpWxName());
											StoreUtils.setProperty(
													context,
													"tpQQStatus1",
													bindUser.getData().getMemberInfo()
															.getTpQQName());
											StoreUtils.setProperty(
													context,
													"tpWbStatus1",
													bindUser.getData().getMemberInfo()
															.getTpWbName());
											StoreUtils.setProperty(context,
													"localtime", ""
															+ System.currentTimeMillis());
											StoreUtils.setProperty(context, "classCount",
													bindUser.getData().getMemberInfo()
															.getClassCount());
											StoreUtils.setProperty(context, "supervisor",
													bindUser.getData().getMemberInfo()
															.getSupervisor());

											hxName = bindUser.getData()
													.getMemberInfo().getImUser();
											hxPass = bindUser.getData()
													.getMemberInfo().getImPwd();
											regNumber = bindUser.getData().getMemberInfo().getMemberId();
											// Queues the chat login the same way handleNext does,
											// after setting hxName and hxPass.
											if(hxPass != null && !hxPass.equals("")){
												Message message = mHandler.obtainMessage();
												message.what = 1;
												message.sendToTarget();

												StoreUtils.setIschecked(context,
														"isHuanXin", false);
											}

											Intent intent = new Intent(context, MainUI.class);
											startActivity(intent);
											LoginActivity.this.finish();
										}else{
											showToast(returnMsg);
										}
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}
							}
							@Override
							public void onFailure(HttpException e, String s) {
								LogUtil.e("ddddddd",e.toString());
								showToast("网络异常");
							}
						});

				// The thirduser* keys are written as soon as the request is sent, without waiting
				// for the response. They hold the same values that were just sent.
				StoreUtils.setProperty(context,
						"thirduseropenId", useId);
				StoreUtils.setProperty(context,
						"thirdusernickName", useName);
				StoreUtils.setProperty(context,
						"thirdusersex", ""+useSex);
				StoreUtils.setProperty(context,
						"thirduserspare", share);
				StoreUtils.setProperty(context,
						"thirduserheadPic", useHeadPic);
				StoreUtils.setProperty(context,
						"thirduserunionid", unionid);
			}
			break;
			// The println calls in this and the next two cases only write to standard output.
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
				// 提示授权完成
				showToast(getResources().getString(R.string.auth_complete));
				System.out.println("--------MSG_AUTH_COMPLETE-------");

			}
			break;
		}
		return false;
	}


	/**
	 * 
	 * @Description:登录环信
	 */
	public void loginHuanXin(String hxauuid, final String password)
			throws RuntimeException {
		// Does nothing without a network connection or with null credentials. On success it passes
		// regNumber to Utils.hxLoginSuccessCallBack, sets the push alias, and loads groups and
		// conversations into memory. If loading fails, it logs out of the chat server and shows a
		// failure toast through runOnUiThread. onError only logs.
		if (EaseCommonUtils.isNetWorkConnected(context)) {

			if (hxauuid == null || password == null) {
				return;
			}
			// 环信登录处理
			EMClient.getInstance().login(hxauuid, password,
					new EMCallBack() {// 回调
						@Override
						public void onSuccess() {
							Log.e(">>>>>>>>>>>", "umeng 开始登录1");
							Utils.hxLoginSuccessCallBack(regNumber);
	
							Log.e("wei", "环信登录成功");
							// The alias is SERVICE_JPUSH_CHANNID followed by the stored
							// KEY_REG_NUMBER. With a prefix of "p_" and member id "42", for
							// example, the alias is "p_42". Both login paths store that key before
							// this callback can run.
							String jpAlias = ServiceUtilsNew.SERVICE_JPUSH_CHANNID+StoreUtils.getProperty(context, "KEY_REG_NUMBER");
							// 登录成功后设置推送别名
							JPushInterface.setAlias(context,jpAlias,new TagAliasCallback() {
								@Override
								public void gotResult(int i, String s, Set<String> set) {
									Log.e("jiguang.......",i+"//"+s);
								}
							});
							// 加载所有群组和会话到内存
							try {
								EMClient.getInstance().groupManager()
										.loadAllGroups();
								EMClient.getInstance().chatManager()
										.loadAllConversations();

							} catch (Exception e) {
								e.printStackTrace();
								// 加载失败则退出环信登录
								runOnUiThread(new Runnable() {
									public void run() {
										EMClient.getInstance().logout(true,
												null);
										showToast(getResources().getString(
												R.string.login_failure_failed));
									}
								});
								return;
							}
							// 更新当前用户的nickname
							boolean updatenick = EMClient.getInstance()
									.updateCurrentUserNick(
											"".trim());
							// The nick is set to an empty string. A failed update is only logged
							// and does not undo the login.
							if (!updatenick) {
								Log.e("LoginActivity",
										"update current user nick fail");
							}

						}

						@Override
						public void onProgress(int progress, String status) {

						}

						@Override
						public void onError(final int code, String message) {
							Log.e("code", code + "====" + message);
						}
					});
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the SMS countdown that was started on btn_getsms.
		if (otpCountDown != null) otpCountDown.cancel();
		super.onDestroy();
		super.setContentView(R.layout.view_null);

	}
	@Override
	protected void onPause() {
		super.onPause();
		// StatService.onPause is called every time, while onResume reports only when autoLogin is
		// false.
		StatService.onPause(this);
	}
	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isd = false;
		// The back key acts like the title-bar back button: it opens MainUI when currentItem is
		// 66, then finishes. Unlike the button, it leaves KEY_REG_NUMBER in place. Returning true
		// consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (currentItem == 66) {
				Intent intent = new Intent(context, MainUI.class);
				startActivity(intent);
			}  
			finish();
			isd = true;
		} else {
			isd = super.onKeyDown(keyCode, event);
		}
		return isd;
	}

	/**
	 * 
	 * @Description:登录失败提示框，可跳转找回密码
	 */
	private void showSelect(String s) {
		// Shows the login-failure dialog with message s. The positive button opens password reset
		// with restType "1" and finishes this screen, and the negative button only dismisses the
		// dialog.
		String title = getResources().getString(R.string.title_login_fail);
		String posBtn = getResources().getString(R.string.str_btn_pwdfb);
		String negBtn = getResources().getString(R.string.str_btn_cancel);
		DialogInterface.OnClickListener posListener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent();
				intent.putExtra("restType", "1");
				intent.setClass(context, PWDResetActivity.class);
				startActivity(intent);
				LoginActivity.this.finish();
			}
		};
		DialogInterface.OnClickListener negListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		};
		AndroidUtils.showSelectDialog(context, title, s, posBtn, posListener,
				negBtn, negListener, false);
	}

	/**
	 * 
	 * @Description:用户不存在时的注册提示框
	 */
	private void showSelect() {
		// The same dialog with a fixed message and a register button. That button opens
		// RegestActivity with restType "1" and finishes this screen.
		String title = getResources().getString(R.string.title_login_fail);
		String posBtn = "注册";
		String negBtn = getResources().getString(R.string.str_btn_cancel);
		DialogInterface.OnClickListener posListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent();
				intent.putExtra("restType", "1");
				intent.setClass(context, RegestActivity.class);
				startActivity(intent);
				LoginActivity.this.finish();
			}
		};
		DialogInterface.OnClickListener negListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		};
		AndroidUtils.showSelectDialog(context, title,"无此用户", posBtn, posListener,
				negBtn, negListener, false);
	}
	/**
	 * Shows the saved accounts as a full-width drop-down under parent. Tapping a row puts its
	 * phone into edtNum, which also clears the password through the account watcher, and then
	 * closes the popup.
	 */
	private void clickSelectTimPop(View parent, final List<UserBean> list) {
		// 提供整个视图
		View view = getLayoutInflater().inflate(R.layout.popupwind_login_userinfo_layout,null);
		// 定义一个popuwindow 显示view
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置外部可触摸
		popupWindow.setOutsideTouchable(true);
		// 设置获取焦点
		popupWindow.setFocusable(true);
		// 设置背景资源
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// 设置popupwindow是否可以触摸
		popupWindow.setTouchable(true);
		// A non-null background drawable is set so that outside touches can dismiss the window.
		popupWindow.showAsDropDown(parent);
		// 视图查找
		ListView lv_list = (ListView) view.findViewById(R.id.lv_list);
		lv_list.setAdapter(new UserPhoneAdapter(context,list));
		lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				edtNum.setText(list.get(position).getPhone());
				popupWindow.dismiss();
			}
		});
	}
	/**
	 * Automatic login that sends the stored member id as userName together with the stored "pwd",
	 * and does nothing unless both are non-empty. A normal password login stores both values, so
	 * the next visit logs in at once. A third-party sign-in clears "pwd", and the title-bar back
	 * with currentItem 66 clears the id.
	 */
	private void isCeshi(){
		String userId,userPwd;
		userId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
		userPwd = StoreUtils.getProperty(context, "pwd");
		if (!TextUtils.isEmpty(userId)&& !TextUtils.isEmpty(userPwd)) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("userName", userId);
			params.put("pwd", userPwd);
			params.put("v", UApplications.versionName);
			pDialog = AndroidUtils.showProcessDialog(context,
					getResources().getString(R.string.tip_dlg_wait));
			String ensc = AESOperator.getInstance().enc(params);
			String sign = MD5Util.MD5Encode(ensc + APP_MD5_KEY, "UTF-8");

			String servAddr = ServiceUtilsNew.SERVICE_ADDR + "v3/app/login.mo"
					+ "?params=" + ensc
					+ "&sign=" + sign;
			HttpUtils httpUtils = new HttpUtils();
			httpUtils.send(HttpRequest.HttpMethod.GET, servAddr,
					new RequestCallBack<String>() {

						@Override
						public void onSuccess(ResponseInfo<String> result) {
							AndroidUtils.closeProcessDialog(pDialog);
							servResp = result.result;
							if (servResp.equals("")) {
								showSelect("亲，网络有点问题哟！");
							} else {
								respBean = StringUtils.JSON2Object(servResp,
										ResponseLoginBean.class);
								// Unlike loginNormalForService, a body that does not parse
								// produces no dialog here. Only the wait dialog is closed.
								if (respBean != null) {
									if (respBean.getReturnCode()
											.equalsIgnoreCase("0")) {
										handleNext();
									} else {
										errMsg = respBean.getReturnMsg();
										LogUtil.e("sdaDer", errMsg);
										if ("用户不存在".equals(errMsg)){
											showSelect();
										}else{
											showSelect(errMsg);
										}
									}
								}
							}
						}

						@Override
						public void onFailure(HttpException error, String msg) {
							showSelect("亲，网络有点问题哟！");
							AndroidUtils.closeProcessDialog(pDialog);
						}
					});
		}
	}

}
