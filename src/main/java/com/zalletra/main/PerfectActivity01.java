/*
 * Shows the screen reached after a third-party login, with the third party's nickname and avatar
 * and two ways to continue. One button passes the thirdPartyId and spare extras on to
 * PerfectActivity02 to bind an existing account. The other sends a bind-login request of type "0"
 * with no account credentials. That request's parameter map is AES-encrypted into one string,
 * signed with an MD5 of that string plus a suffix, and sent through Retrofit. On return code "0",
 * handleNext saves the returned member data through StoreUtils, opens MainUI and finishes this
 * activity.
 */
package com.zalletra.main;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResponseThirdBindBean;
import com.zalletra.controller.UApplications;
import com.zalletra.interfaces.INext;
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
import com.zalletra.view.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 *
 * 类描述：该类是第三方登录之后的填充页面
 *
 */
public class PerfectActivity01 extends BaseActivity implements INext {
	/**
	 * bt_yiyou opens the account-binding screen and bt_meiyou requests the bind-login directly;
	 * onClick tells them apart by view id.
	 */
	private Button bt_yiyou,bt_meiyou;
	private TextView tv_colse;
	//昵称
	private TextView tv_name;
	/**
	 * Read from the intent in getIntentDate. thirdPartyId and spare go into every bind request and
	 * are forwarded to PerfectActivity02.
	 */
	private String thirdPartyId;
	private String spare;
	private String useName;
	//登录后返回的信息bean
	private ResponseThirdBindBean bean;
	private String useHeadPic;
	//头像
	private CircleImageView img_head;
	/**
	 * Kept in a field so the asynchronous success and failure callbacks can close the same dialog
	 * that getServerbindNum opened.
	 */
	private DialogProgressHelper dialogProgressHelper;

	@Override
	protected void getIntentDate() {
		super.getIntentDate();
		thirdPartyId= getIntent().getStringExtra("thirdPartyId");
		spare= getIntent().getStringExtra("spare");
		useName= getIntent().getStringExtra("userNick");
		useHeadPic= getIntent().getStringExtra("useHeadPic");
	}

	protected int getContentViewResId() {

		return R.layout.perfect_activity01;
	}

	/**
	 * initView reads thirdPartyId, useName and useHeadPic, so those fields must be set before this
	 * hook runs.
	 */
	protected void bindViews() {
		initView();
	}

	/**
	 * Left empty because all view setup happens in bindViews.
	 */
	protected void initViews() {

	}

	protected void initListeners() {

	}

	private void initView() {
		LinearLayout third_backgroud = (LinearLayout) findViewById(R.id.third_backgroud);
		// Both branches decode the same bg_perfect bitmap. Only the setter differs, because
		// setBackground is not available below API 16.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			/* 版本号大于16时候<或者等于16时候> */
			third_backgroud.setBackground(new BitmapDrawable(ImageUtil
					.readBitMap(context, R.drawable.bg_perfect)));
		} else {
			/* 版本号小于16时候 */

			third_backgroud.setBackgroundDrawable(new BitmapDrawable(ImageUtil
					.readBitMap(context, R.drawable.bg_perfect)));
        }
		bt_yiyou = (Button)findViewById(R.id.bt_yiyou);
		bt_meiyou = (Button)findViewById(R.id.bt_meiyou);
		// The activity itself is the listener for the two buttons, the avatar and the close text.
		bt_yiyou.setOnClickListener(this);
		bt_meiyou.setOnClickListener(this);
		img_head = (CircleImageView)findViewById(R.id.img_head);
		img_head.setOnClickListener(this);
		tv_name=(TextView)findViewById(R.id.tv_name);
		// The nickname is set whenever thirdPartyId is not exactly the empty string, including
		// when it is null.
		if(!"".equals(thirdPartyId)){
			tv_name.setText(useName);
		}

		// The avatar URL is loaded only when it is non-empty and non-null. Otherwise a bundled
		// drawable is shown.
		if (!"".equals(useHeadPic) && useHeadPic != null) {
			ImageLoader.getInstance().displayImage(useHeadPic,img_head);
		} else {
			img_head.setImageResource(R.drawable.gannimeide);
		}

		tv_colse = (TextView)findViewById(R.id.tv_colse);
		tv_colse.setOnClickListener(this);
	}

	public void onClick(View v) {
		switch(v.getId()){
		case R.id.bt_yiyou:
			//已有学校推荐的云舒写学号
			Intent intent = new Intent(PerfectActivity01.this, PerfectActivity02.class);
			// Only these two extras are forwarded; the nickname and avatar are not passed on.
			intent.putExtra("thirdPartyId", thirdPartyId);
			intent.putExtra("spare", spare);
			PerfectActivity01.this.startActivity(intent);
			break;
		case R.id.bt_meiyou:
			//没有学号
			getServerbindNum();
			break;
		case R.id.tv_colse:
			finish();
			break;
		}
	}

	/**
	 * Builds, encrypts and signs the bind-login parameters, then posts them and handles the reply
	 * on the main thread.
	 */
	private void getServerbindNum()
	{
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("tpId", thirdPartyId);
		// Type "0" separates this request from the type "1" request in PerfectActivity02, which
		// also carries phone and pwd.
		map.put("type", "0");
		map.put("spare", spare);
		// Sends the app version held in UApplications.versionName.
		map.put("v", UApplications.versionName);
		LogUtil.e("wwwwww",spare+"==="+thirdPartyId);
		//加密请求参数
		String ensc	= AESOperator.getInstance().enc(map);
		// 加密字符串
		String encodelog = ensc + "SIGN_SALT_PLACEHOLDER";
		// 生成签名
		String sign  = MD5Util.MD5Encode(encodelog, "UTF-8");
		String path		= ServiceUtilsNew.SERVICE_ADDR +"v3/app/tp/TPBindLogin.mo?params=" + ensc + "&sign=" + sign;


		// The dialog opens before the subscription starts, and both onSuccess and onFailure close
		// it.
		dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
		// Network work runs on an IO thread, and results are observed on the main thread so toasts
		// and startActivity run on the UI thread.
		RetrofitClient.getInstance(context,ServiceUtilsNew.SERVICE_ADDR).getApiService().tPBindLogin(ensc,sign).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack<ResponseThirdBindBean>() {
			@Override
			public void onSuccess(ResponseThirdBindBean responseData) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                // A null response closes the dialog and does nothing else: no toast and no
                // navigation.
                if(responseData != null){
                    bean = responseData;
                    // bean is assigned before handleNext runs because handleNext reads the field
                    // rather than a parameter. Any code other than "0" shows the server's
                    // returnMsg.
                    if(bean.getReturnCode().equals("0")){
                        handleNext();
                    }else{
                        showToast(bean.getReturnMsg());
                    }
                }
			}

			@Override
			public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                showToast("网络异常，请稍后重试");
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
		PerfectActivity01.this.startActivity(intent);

		UApplications.memberId = bean.getData().getMemberInfo().getMemberId();

		// Writes an empty pwd, so a password saved by an earlier login does not remain under this
		// key.
		StoreUtils.setProperty(context, "pwd", "");
		StoreUtils.setProperty(context, "KEY_REG_NUMBER", bean.getData().getMemberInfo().getMemberId());
		StoreUtils.setProperty(context, "user", bean.getData().getMemberInfo().getNickName());
		StoreUtils.setProperty(context, "phone", bean.getData().getMemberInfo().getPhone());
		StoreUtils.setProperty(context, "moocClassId", bean.getData().getMemberInfo().getClassId());
		StoreUtils.setProperty(context, "className", bean.getData().getMemberInfo().getClassName());
		StoreUtils.setProperty(context, "hxacount", bean.getData().getMemberInfo().getImUser());
		StoreUtils.setProperty(context, "hxPwd", bean.getData().getMemberInfo().getImPwd());
		StoreUtils.setProperty(context, "tupianlujin", bean.getData().getMemberInfo().getHeadPicBig());
		// Appending "" turns these values into strings; a null value is stored as the text "null".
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
		// The keys ending in 1 hold the bound account names, while the matching keys without it
		// hold the statuses.
		StoreUtils.setProperty(context, "tpWxStatus1", bean.getData().getMemberInfo().getTpWxName());
		StoreUtils.setProperty(context, "tpQQStatus1", bean.getData().getMemberInfo().getTpQQName());
		StoreUtils.setProperty(context, "tpWbStatus1", bean.getData().getMemberInfo().getTpWbName());
		StoreUtils.setProperty(context, "email", bean.getData().getMemberInfo().getEmail());
		// Records the local save time as milliseconds since the epoch, written as a decimal
		// string.
		StoreUtils.setProperty(context, "localtime", System.currentTimeMillis()+"");
		StoreUtils.setProperty(context, "classCount", bean.getData().getMemberInfo().getClassCount());
		StoreUtils.setProperty(context, "supervisor", bean.getData().getMemberInfo().getSupervisor());
		// Finishing after MainUI starts keeps this screen out of the back stack.
		finish();
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// StatService.onResume here and StatService.onPause in onPause bracket the time the page
		// is visible for Baidu statistics.
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// On a touch-down event that no view consumed, hides the soft keyboard of the focused
		// view, if one exists. The event is still passed to super.
		InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
				im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		return super.onTouchEvent(event);
	}


}
