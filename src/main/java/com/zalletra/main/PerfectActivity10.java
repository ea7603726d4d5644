/*
 * Lets the signed-in member bind an email address. The member id and token are read from stored
 * properties when the layout is chosen, and the intent's "type" extra is kept. A tap on the submit
 * button checks the typed address before getService posts it. getService sends memberId, email and
 * token as RequestBody parts on an IO thread and handles the reply on the main thread. On a return
 * code of "0" the email is stored and the screen closes, passing the address back only when type
 * is 1; any other code shows the server message.
 */
package com.zalletra.main;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.FormatCheckUtils;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.RetrofitParmsUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 完善信息
 * 
 */
public class PerfectActivity10 extends BaseActivity {

	private TextView tv_back, tv_tongbu;
	private Button btn_click;
    protected String email;
	private EditText et_emit;
    protected String memberId;
    protected String token;
    /**
     * Set from the "type" intent extra, or 0 when the extra is absent. Only the value 1 makes a
     * successful bind return RESULT_OK with the email to the caller.
     */
    protected int type;
	@Override
	protected int getContentViewResId() {
		// Loaded together with choosing the layout; getService later sends both values as they
		// are.
		memberId = StoreUtils.getProperty(context,
				"KEY_REG_NUMBER");
		token = StoreUtils.getProperty(context,
				"token");
		return R.layout.perfect_activity10;
	}

	@Override
	protected void getIntentDate() {
		super.getIntentDate();
        type = getIntent().getIntExtra("type",0);
	}

	@Override
	protected void bindViews() {
		tv_back = (TextView) findViewById(R.id.tv_back);
		tv_tongbu = (TextView) findViewById(R.id.tv_tongbu);
		et_emit = (EditText) findViewById(R.id.et_emit);
		btn_click = (Button) findViewById(R.id.btn_click);
	}

	@Override
	protected void initViews() {
		tv_tongbu.setText(" 绑定你的邮箱,可以随时接收 “示例课堂” 最新课程信息。");

		// 设置背景
		LinearLayout third_backgroud = (LinearLayout) findViewById(R.id.third_backgroud);
		// API 16 and up use setBackground, while older versions use setBackgroundDrawable with the
		// same decoded bitmap.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			third_backgroud.setBackground(new BitmapDrawable(ImageUtil
					.readBitMap(context, R.drawable.bg_accredit)));
		} else {
			third_backgroud.setBackgroundDrawable(new BitmapDrawable(
					ImageUtil.readBitMap(context, R.drawable.bg_accredit)));
		}
	}

	@Override
	protected void initListeners() {
		tv_back.setOnClickListener(this);
		btn_click.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_back:
			// 返回
			finish();
			break;
		case R.id.btn_click:
		    email = et_emit.getText().toString();
			// An invalid address never reaches the server; the error shows on the field and the
			// user stays on the screen.
			if(FormatCheckUtils.isEmail(email)) {
				getService();
			}else{
				et_emit.setError("请填写正确的邮箱");
				et_emit.requestLayout();
			}
			break;
		default:
			break;
		}
	}

	protected void getService() {
		// 服务器地址
		String url = ServiceUtilsNew.SERVICE_ADDR + "v1/app/modifyMemberInfo.mo?";
		showProgressDialog();
        Map<String, RequestBody> params = new HashMap<>();
		params.put("memberId",RetrofitParmsUtils.convertToRequestBody(memberId));
		params.put("email",RetrofitParmsUtils.convertToRequestBody(email));
		params.put("token",RetrofitParmsUtils.convertToRequestBody(token));
		// The progress dialog shown above is dismissed first thing in both onSuccess and
		// onFailure, so every finished request clears it.
		RetrofitClient.getInstance(context,ServiceUtilsNew.SERVICE_ADDR)
				.getApiService().modifyMemberInfo(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ObserverCallBack<ResponseData>() {

					@Override
					public void onSuccess(ResponseData responseData) {
						dismissProgressDialog();
						if(responseData!=null){
							if(responseData.getReturnCode().equals("0")){
							    showToast("绑定成功");
								// Saved under the "email" property before the screen closes.
								StoreUtils.setProperty(context,"email",email);
							    if(type == 1){
							    	// The result extra key is "eamil" as it stands, so a caller
							    	// must read that exact key.
							    	setResult(RESULT_OK,new Intent().putExtra("eamil",email));
								}
								finish();
							}else{
							    showToast(responseData.getReturnMsg());
							}
						}
					}

					@Override
					public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                         showToast("绑定失败，请重试");
						dismissProgressDialog();
					}

					@Override
					public void onFinish() {

					}

					@Override
					public void onStart(Disposable d) {
						// Kept in the shared disposables collection along with the activity's
						// other subscriptions.
						disposables.add(d);
					}
				});

	}
}
