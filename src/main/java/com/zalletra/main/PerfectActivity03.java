/*
 * Lets a user attach a mobile number and login password to an account. The stored member number
 * and token are read when the layout id is requested, and initView wires the fields and buttons.
 * The code button validates the number and sends the AES-encrypted phone/type map with an MD5
 * signature; on return code "0" an OTPCountDown keeps that button busy for sixty seconds. The
 * confirm button validates all three fields and submits number, code, password, member number and
 * token as request parts. A successful submit stores the phone under "phone" and finishes, and
 * onDestroy cancels any running countdown.
 */
package com.zalletra.main;

import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResGetVidBeanThirdLogin;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.AndroidUtils;
import com.zalletra.utils.DialogProgressHelper;
import com.zalletra.utils.FormatCheckUtils;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.OTPCountDown;
import com.zalletra.utils.RetrofitParmsUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class PerfectActivity03  extends BaseActivity {
	private EditText edtMobile;
	private EditText edtPwd1;
	private EditText edtOtp;
	/**
	 * Counts taps on the visibility toggle: an even count means the next tap reveals the password,
	 * an odd count means it hides it.
	 */
	private int count = 0;
	private ImageView enterpassword_imageview;
	private RelativeLayout enterpassword_rl;
	private TextView tv_back;
	private Button btnOtp;
	private Button btn_yes;
	/**
	 * Member number taken from storage under KEY_REG_NUMBER and sent as memberId on submit.
	 */
	private String regNumber;
	private OTPCountDown otpCountDown;
	private DialogProgressHelper dialogProgressHelper;
	private String userMobile;
	private String pwd1;
	private String token;

	@Override
	protected int getContentViewResId() {
		// Reads the member number and token from storage as a side step of returning the layout
		// id; the submit request sends both values.
		regNumber = StoreUtils.getProperty(this.context, "KEY_REG_NUMBER");
		token = StoreUtils.getProperty(this.context, "token");
		return R.layout.perfect_activity03;
	}

	@Override
	protected void bindViews() {
		// All view lookups and listeners are set up in initView, which is why initViews and
		// initListeners are empty.
		initView();
	}

	@Override
	protected void initViews() {

	}

	@Override
	protected void initListeners() {

	}

	private void initView() {
		LinearLayout third_backgroud = (LinearLayout) findViewById(R.id.third_backgroud);

		// setBackground exists only from API 16 (JELLY_BEAN); older devices fall back to
		// setBackgroundDrawable with the same bitmap.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			third_backgroud.setBackground(new BitmapDrawable(ImageUtil.readBitMap(this.context, R.drawable.bg_perfect)));
		} else {
			third_backgroud.setBackgroundDrawable(new BitmapDrawable(ImageUtil.readBitMap(this.context, R.drawable.bg_perfect)));
		}
		tv_back = (TextView) findViewById(R.id.tv_back);
		// Routes the tap to this activity's own onClick, whose tv_back case finishes the screen.
		tv_back.setOnClickListener(this);
		//手机号码
		edtMobile = (EditText) findViewById(R.id._edt_parentreg_mobile);
		edtMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// processHint is given the field and its focus state; the password and code fields
				// below do the same.
				AndroidUtils.processHint(edtMobile, hasFocus);

			}
		});

		//登录密码
		edtPwd1 = (EditText) findViewById(R.id._edt_parentreg_pwd1);
		edtPwd1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				AndroidUtils.processHint(edtPwd1, hasFocus);
			}
		});

		//验证码
		edtOtp = (EditText) findViewById(R.id._edt_parentreg_otp);
		edtOtp.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				AndroidUtils.processHint(edtOtp, hasFocus);
			}
		});

		//设置密码是否可见
		enterpassword_imageview = (ImageView) findViewById(R.id.enterpassword_imageview);
		enterpassword_rl = (RelativeLayout) findViewById(R.id.enterpassword_rl);
		enterpassword_rl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Worked example: first tap (count 0) shows plain text with the open-eye icon,
				// second tap (count 1) masks it again, third tap (count 2) shows it again.
				if(count%2==0){//显示密码
					edtPwd1.setInputType(InputType.TYPE_CLASS_TEXT);//密码可见
					enterpassword_imageview.setImageResource(R.drawable.icon_zhuce_password_see);
				}else{//隐藏密码
					// Masking needs the text class combined with the password variation;
					// TYPE_CLASS_TEXT alone shows the characters.
					edtPwd1.setInputType(InputType.TYPE_CLASS_TEXT |InputType.TYPE_TEXT_VARIATION_PASSWORD);
					enterpassword_imageview.setImageResource(R.drawable.icon_zhuce_password);
				}
				count++;
			}
		});

		//验证码按钮
		btnOtp = (Button) findViewById(R.id._btn_parentreg_otp);
		btnOtp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The number is checked for emptiness first and for format second, and only a
				// number that passes both leads to a network call.
				if (TextUtils.isEmpty(edtMobile.getText().toString())) {
					edtMobile.setError("手机号不能为空");
					edtMobile.requestFocus();
				} else {
					if (FormatCheckUtils.isMobileNum(edtMobile.getText().toString())) {
						HashMap<String, String> params = new HashMap<String, String>();
						params.put("phone", edtMobile.getText().toString());
						// The phone and type entries are AES-encrypted into one string, and the
						// MD5 of that string plus a fixed suffix becomes the signature passed with
						// it to getValidate.
						params.put("type", "1");

						AESOperator aesOperator = AESOperator.getInstance();
						String ensc = aesOperator.enc(params);
						String sign = MD5Util.MD5Encode(ensc + "<SIGN_SALT>", "UTF-8");

						String url = ServiceUtilsNew.SERVICE_ADDR + "v1/app/getValidate.mo?" + "params=" + ensc + "&sign=" + sign;
						// Disabled before the request so repeated taps cannot send several code
						// requests; each outcome below either re-enables it or leaves it to the
						// countdown.
						btnOtp.setEnabled(false);

						RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_ADDR).getApiService()
								.getValidate(ensc,sign)
								.subscribeOn(Schedulers.io())
								.observeOn(AndroidSchedulers.mainThread())
								.subscribe(new ObserverCallBack<ResGetVidBeanThirdLogin>() {

									@Override
									public void onStart(Disposable disposable) {
										// Adds the subscription to the base class's disposables
										// collection.
										disposables.add(disposable);
									}

									@Override
									public void onFinish() {

									}

									@Override
									public void onSuccess(ResGetVidBeanThirdLogin responseGetVidBean) {
										// A null response re-enables the button without showing
										// any message.
										if(responseGetVidBean==null){
											btnOtp.setEnabled(true);
										}else{
											if (responseGetVidBean.getReturnCode().equalsIgnoreCase("0")) {
												// 60 * 1000 ms total with 1 * 1000 ms ticks gives
												// sixty one-second steps shown on btnOtp.
												otpCountDown = new OTPCountDown(btnOtp, context, 60 * 1000,
														1 * 1000, 0);
												otpCountDown.start();
												// 验证码已发送成功，暂时屏蔽获取验证码按钮
												btnOtp.setEnabled(false);

											} else {
												AndroidUtils.showToast(PerfectActivity03.this.context, responseGetVidBean.getReturnMsg());
												// 验证码发送失败，激活获取验证码按钮
												btnOtp.setEnabled(true);
											}

										}

									}

									@Override
									public void onFailure(
											ExceptionHandle.ResponeThrowable msg) {
										AndroidUtils.showToast(PerfectActivity03.this.context, "网络异常");
										btnOtp.setEnabled(true);
									}
								});


					} else {
						edtMobile.setError(getResources().getString(R.string.format_error_mobile));
						edtMobile.requestFocus();
					}
				}
			}
		});

		btn_yes = (Button) findViewById(R.id.btn_yes);
		btn_yes.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {

				userMobile = edtMobile.getText().toString();
				pwd1 = edtPwd1.getText().toString();
				String otp = edtOtp.getText().toString();
				// Validation runs phone, then password, then code; only the first failing field
				// gets an error and focus, and nothing is sent.
				if (!FormatCheckUtils.isMobileNum(userMobile)) {
					edtMobile.setError(getResources().getString(R.string.format_error_mobile));
					edtMobile.requestFocus();

				} else if (!FormatCheckUtils.isPassword(pwd1)) {
					edtPwd1.setError(getResources().getString(R.string.format_error_password));
					edtPwd1.requestFocus();

				} else if (!(FormatCheckUtils.isStuNumber(otp) || otp.length() == 6)) {
					edtOtp.setError(getResources().getString(R.string.format_error_otp));
					edtOtp.requestFocus();
				} else {

					String url = ServiceUtilsNew.SERVICE_ADDR + "v1/app/modifyMemberInfo.mo?" +
							"phone=" + PerfectActivity03.this.userMobile + "&" +
							"validate=" + otp + "&" +
							"pwd=" + PerfectActivity03.this.pwd1 + "&" +
							"memberId=" + PerfectActivity03.this.regNumber + "&" +
							"token=" + PerfectActivity03.this.token;

					// The progress dialog is closed again in both onSuccess and onFailure.
					dialogProgressHelper = AbDialogUtil.showProcessDialog(PerfectActivity03.this.context, null);

					// Each value travels as its own RequestBody part keyed by the server field
					// name, not through the AES/MD5 scheme used for the code request.
					Map<String, RequestBody> params = new HashMap<>();
					params.put("phone", RetrofitParmsUtils.convertToRequestBody(userMobile));
					params.put("validate", RetrofitParmsUtils.convertToRequestBody(otp));
					params.put("pwd", RetrofitParmsUtils.convertToRequestBody(pwd1));
					params.put("memberId", RetrofitParmsUtils.convertToRequestBody(regNumber));
					params.put("token", RetrofitParmsUtils.convertToRequestBody(token));

					RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_ADDR).getApiService()
							.modifyMemberInfo(params)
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
									AbDialogUtil.closeProcessDialog(dialogProgressHelper);
									// Only an exact "0" (the code request compares ignoring case)
									// saves the number and closes the screen; any other code shows
									// the server message and leaves the form for another try.
									if (responseData.getReturnCode().equals("0")) {
										StoreUtils.setProperty(context, "phone", userMobile);
										finish();
									} else {
										AndroidUtils.showToast(PerfectActivity03.this.context, responseData.getReturnMsg());
									}
								}

								@Override
								public void onFailure(
										ExceptionHandle.ResponeThrowable msg) {
									AbDialogUtil.closeProcessDialog(dialogProgressHelper);
									AndroidUtils.showToast(PerfectActivity03.this.context, "服务异常");
								}
							});
				}

			}});
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_back:
				finish();
				break;

		}
	}

	@Override
	protected void onDestroy() {
		// The countdown exists only after a successful code request, hence the null check;
		// cancelling it stops ticks on this screen's button after destruction.
		if (otpCountDown != null) {
			otpCountDown.cancel();
		}
		super.onDestroy();
	}
}
