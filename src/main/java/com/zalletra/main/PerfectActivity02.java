/*
 * Lets a user who signed in through a third party bind an existing account by entering an account
 * number or phone and a password. The bt_over button checks that both trimmed fields are
 * non-empty, then getServerbindNum sends an encrypted, MD5-signed bind-login request of type "1".
 * That request carries the thirdPartyId and spare extras received from PerfectActivity01. On
 * return code "0", a success toast is shown and handleNext saves the member data through
 * StoreUtils, opens MainUI and finishes. Any other code shows the server's message.
 */
package com.zalletra.main;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResponseThirdBindBean;
import com.zalletra.controller.UApplications;
import com.zalletra.interfaces.INext;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.AndroidUtils;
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

/**
 *
 * 类描述：已有学校推的云舒写学号
 *
 */
public class PerfectActivity02 extends BaseActivity implements INext {

	private TextView tv_back;
	// 忘记密码
	private TextView tv_forget_password;
	private TextView tv_tongbu;
	/**
	 * Account number or phone input, then password input. Both are read and trimmed only when
	 * bt_over is tapped.
	 */
	private EditText _edt_login_num;
	private EditText _edt_login_pwd;

	// 账号
	private String bindNum;
	// 密码
	private String pwd;
	// 立即同步
	private Button bt_over;
	/**
	 * Supplied by PerfectActivity01; a missing extra leaves the field null.
	 */
	private String thirdPartyId;
	private String spare;
	//登录后返回的信息bean
	private ResponseThirdBindBean bean;
	/**
	 * Kept in a field so the asynchronous success and failure callbacks can close the dialog
	 * opened for the request.
	 */
	private DialogProgressHelper dialogProgressHelper;

	@Override
	protected void getIntentDate() {
		super.getIntentDate();
		thirdPartyId= getIntent().getStringExtra("thirdPartyId");
		spare= getIntent().getStringExtra("spare");
	}

	protected int getContentViewResId() {

		return R.layout.perfect_activity02;
	}

	/**
	 * initView wires every view, so no other setup hook has work to do.
	 */
	protected void bindViews() {
		initView();
	}

	protected void initViews() {

	}

	protected void initListeners() {

	}

	private void initView() {
		LinearLayout third_backgroud = (LinearLayout) findViewById(R.id.third_backgroud);
		// Both branches decode the same bitmap; setBackground is only available from API 16.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			/* 版本号大于16时候<或者等于16时候> */
			third_backgroud.setBackground(new BitmapDrawable(ImageUtil
					.readBitMap(context, R.drawable.bg_perfect)));
		} else {
			/* 版本号小于16时候 */

			third_backgroud.setBackgroundDrawable(new BitmapDrawable(ImageUtil
					.readBitMap(context, R.drawable.bg_perfect)));
        }
		tv_back = (TextView) this.findViewById(R.id.tv_back);
		tv_back.setOnClickListener(this);
		tv_forget_password = (TextView) this.findViewById(R.id.tv_forget_password);
		tv_forget_password.setOnClickListener(this);
		tv_tongbu = (TextView) this.findViewById(R.id.tv_tongbu);
		tv_tongbu.setText("绑定已有  ”云舒写“  账号,即可同步学习记录。");
		_edt_login_num = (EditText) this.findViewById(R.id.et_number);
		_edt_login_pwd = (EditText) this.findViewById(R.id.et_pwd);
		// Each field forwards its focus changes to AndroidUtils.processHint with its own EditText
		// and the new focus state.
		_edt_login_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				AndroidUtils.processHint(_edt_login_num, hasFocus);
			}
		});
		_edt_login_pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				AndroidUtils.processHint(_edt_login_pwd, hasFocus);
			}
		});
		// The only control that starts a network request on this screen.
		bt_over = (Button) this.findViewById(R.id.bt_over);
		bt_over.setOnClickListener(this);
	}


	/**
	 * Dispatches by view id to bind, go back, or open password reset.
	 */
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.bt_over:
				//绑定账号按钮
				bindNum= _edt_login_num.getText().toString().trim();
				// Both inputs are trimmed, so input made only of spaces counts as empty and
				// triggers the matching toast.
				pwd= _edt_login_pwd.getText().toString().trim();
				if(TextUtils.isEmpty(bindNum)){
					showToast("请输入正确的学号或手机号");
					// Returns before any request, so no dialog opens for invalid input.
					return;
				}else if(TextUtils.isEmpty(pwd)){
					showToast("密码不能为空");
					return;
				}else{
					// 请求服务器
					getServerbindNum(bindNum,pwd);
				}
				break;
			case R.id.tv_back:
				finish();
				break;
			case R.id.tv_forget_password:
				//忘记密码
				Intent intent=new Intent();
				// restType "1" is passed to PWDResetActivity; this screen stays open underneath
				// it.
				intent.putExtra("restType", "1");
				intent.setClass(context, PWDResetActivity.class);
				startActivity(intent);
				break;
		}
	}

	/**
	 * useId is sent under the "phone" key and password under "pwd". Both are encrypted with the
	 * other parameters into a single string.
	 */
	private void getServerbindNum(String useId,String password)
	{
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("tpId", thirdPartyId);
		// Type "1" separates this credential-bearing request from the type "0" request sent by
		// PerfectActivity01.
		map.put("type", "1");
		map.put("spare", spare);
		map.put("phone", useId);
		map.put("pwd", password);
		map.put("v", UApplications.versionName);
		LogUtil.e("wwwwww",spare+"==="+thirdPartyId+"==="+useId);
		//加密请求参数
		String ensc	= AESOperator.getInstance().enc(map);
		// 加密字符串
		String encodelog = ensc + "SIGN_SALT_PLACEHOLDER";
		// 生成签名
		String sign  = MD5Util.MD5Encode(encodelog, "UTF-8");
		String path		= ServiceUtilsNew.SERVICE_ADDR +"v3/app/tp/TPBindLogin.mo?params=" + ensc + "&sign=" + sign;


		// The progress dialog is shown before subscribing and closed in both onSuccess and
		// onFailure.
		dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
		// The request runs on an IO thread and reports back on the main thread, where the toasts
		// and navigation happen.
		RetrofitClient.getInstance(context,ServiceUtilsNew.SERVICE_ADDR).getApiService().tPBindLogin(ensc,sign).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack<ResponseThirdBindBean>() {
			@Override
			public void onSuccess(ResponseThirdBindBean responseData) {
				AbDialogUtil.closeProcessDialog(dialogProgressHelper);
				// A null response only closes the dialog.
				if(responseData != null){
					bean = responseData;
					// bean is set before this check because handleNext reads the field. Code "0"
					// shows a toast and then navigates; other codes show the server's returnMsg.
					if(bean.getReturnCode().equals("0")){
						showToast("绑定成功");
						handleNext();
					}else{
						showToast(bean.getReturnMsg());
					}
				}
			}

			@Override
			public void onFailure(ExceptionHandle.ResponeThrowable msg) {
				AbDialogUtil.closeProcessDialog(dialogProgressHelper);
				showToast("绑定失败，请检查网络后重试");
			}

			@Override
			public void onFinish() {
			}

			@Override
			public void onStart(Disposable d) {
				// Adds the subscription to the disposables collection inherited from BaseActivity.
				disposables.add(d);
			}
		});
	}

	@Override
	public void handleNext() {
		Intent intent = new Intent(context, MainUI.class);
		PerfectActivity02.this.startActivity(intent);

		UApplications.memberId = bean.getData().getMemberInfo().getMemberId();

		// An empty pwd is written even though the user typed a password, so the entered password
		// is never stored here.
		StoreUtils.setProperty(context, "pwd", "");
		StoreUtils.setProperty(context, "KEY_REG_NUMBER", bean.getData().getMemberInfo().getMemberId());
		StoreUtils.setProperty(context, "user", bean.getData().getMemberInfo().getNickName());
		StoreUtils.setProperty(context, "phone", bean.getData().getMemberInfo().getPhone());
		StoreUtils.setProperty(context, "moocClassId", bean.getData().getMemberInfo().getClassId());
		StoreUtils.setProperty(context, "className", bean.getData().getMemberInfo().getClassName());
		StoreUtils.setProperty(context, "hxacount", bean.getData().getMemberInfo().getImUser());
		StoreUtils.setProperty(context, "hxPwd", bean.getData().getMemberInfo().getImPwd());
		StoreUtils.setProperty(context, "tupianlujin", bean.getData().getMemberInfo().getHeadPicBig());
		// The +"" concatenation converts these values to strings; null becomes "null".
		StoreUtils.setProperty(context, "type", bean.getData().getMemberInfo().getMemberType()+"");
		StoreUtils.setProperty(context, "token", bean.getData().getToken()+"");
		StoreUtils.setProperty(context, "validity", bean.getData().getValidity()+"");
		StoreUtils.setProperty(context, "isReadingGuide", bean.getData().getMemberInfo().getIsReadingGuide());
		StoreUtils.setProperty(context, "tpWbStatus", bean.getData().getMemberInfo().getTpWbStatus());
		StoreUtils.setProperty(context, "tpWxStatus", bean.getData().getMemberInfo().getTpWxStatus());
		StoreUtils.setProperty(context, "tpQQStatus", bean.getData().getMemberInfo().getTpQQStatus());
		StoreUtils.setProperty(context, "powerLevel", bean.getData().getMemberInfo().getPowerLevel());
		StoreUtils.setProperty(context, "powerValue", bean.getData().getMemberInfo().getPowerValue());
		StoreUtils.setProperty(context, "schoolName", bean.getData().getMemberInfo().getSchoolName());
		StoreUtils.setProperty(context, "tpWxStatus1", bean.getData().getMemberInfo().getTpWxName());
		StoreUtils.setProperty(context, "tpQQStatus1", bean.getData().getMemberInfo().getTpQQName());
		StoreUtils.setProperty(context, "tpWbStatus1", bean.getData().getMemberInfo().getTpWbName());
		StoreUtils.setProperty(context, "email", bean.getData().getMemberInfo().getEmail());
		// Stores the current time in milliseconds as a string.
		StoreUtils.setProperty(context, "localtime", System.currentTimeMillis()+"");
		StoreUtils.setProperty(context, "classCount", bean.getData().getMemberInfo().getClassCount());
		StoreUtils.setProperty(context, "supervisor", bean.getData().getMemberInfo().getSupervisor());
		// Finishes after MainUI is started, so back does not return to the binding form.
		finish();
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with StatService.onPause so the visible period of this page is recorded.
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Touch-down events not consumed by a view hide the soft keyboard for the currently
		// focused view before the event goes to super.
		InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
				im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}


}
