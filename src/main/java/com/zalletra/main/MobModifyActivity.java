/*
 * Screen for changing a member's phone number in two steps: first request a verification code for
 * the new number, then submit the number with that code. The stored member id and token are loaded
 * when the layout is chosen and are sent with the change request. Both network calls go through
 * the shared Retrofit client, run on the IO scheduler and deliver results on the main thread.
 * Their subscriptions are added to the inherited disposables collection. The code button stays
 * disabled while a code request is pending and while the countdown runs. A successful change saves
 * the new number locally under "phone" and closes the screen.
 */
package com.zalletra.main;

import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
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
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.RequestBody;

public class MobModifyActivity extends BaseActivity {

    private LinearLayout linear;
    private TextView tv_hx_help;
    private ImageButton main_top_left;
    private TextView main_top_title;
    private EditText _edt_new_mobile;
    private EditText _edt_otp;
    private Button _btn_modifMob_otp;
    private Button _btn_mob_modif;
    /**
     * Read from storage under "KEY_REG_NUMBER" and sent as the memberId form field of the change
     * request.
     */
    private String memberId;
    /**
     * Session token from storage, sent as the token form field of the change request.
     */
    private String token;
    /**
     * Created only after a code request succeeds; onDestroy cancels and clears it.
     */
    private OTPCountDown otpCountDown;
    /**
     * Progress dialog shown while the change request runs; both success and failure close it.
     */
    private DialogProgressHelper dialogProgressHelper;

    @Override
    protected int getContentViewResId() {
        // Both stored values are read here, alongside supplying the layout, so they are filled in
        // before any click can send a request.
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        return R.layout.activity_mob_modify;
    }

    @Override
    protected void bindViews() {
        linear = (LinearLayout) findViewById(R.id.linear);
        tv_hx_help = (TextView) findViewById(R.id.tv_hx_help);
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        _edt_new_mobile = (EditText) findViewById(R.id._edt_new_mobile);
        _edt_otp = (EditText) findViewById(R.id._edt_otp);
        _btn_modifMob_otp = (Button) findViewById(R.id._btn_modifMob_otp);
        _btn_mob_modif = (Button) findViewById(R.id._btn_mob_modif);
    }

    @Override
    protected void initViews() {
        // setBackground only exists from API 16 (Jelly Bean), so older devices fall back to the
        // deprecated setBackgroundDrawable with the same bitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            linear.setBackground(new BitmapDrawable(ImageUtil.readBitMap(this,
                    R.drawable.gb_nicheng)));
        } else {
            linear.setBackgroundDrawable(new BitmapDrawable(ImageUtil.readBitMap(this, R.drawable.gb_nicheng)));
        }
        main_top_title.setText("修改手机号");
        // Each field passes its focus state to AndroidUtils.processHint on every focus change.
        _edt_new_mobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AndroidUtils.processHint(_edt_new_mobile, hasFocus);
            }
        });
        _edt_otp.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AndroidUtils.processHint(_edt_otp, hasFocus);
            }
        });
    }

    @Override
    protected void initListeners() {
        tv_hx_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.callPhone(context);
            }
        });
        // The back button and both action buttons share this activity's onClick, which switches on
        // the view id.
        main_top_left.setOnClickListener(this);
        _btn_modifMob_otp.setOnClickListener(this);
        _btn_mob_modif.setOnClickListener(this);
    }


    /**
     * 展示页面
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    /**
     * 暂停页面
     */
    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown from running on after the screen is gone; setting it to
        // null makes a repeated call a no-op.
        if (otpCountDown != null) {
            otpCountDown.cancel();
            otpCountDown = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id._btn_mob_modif:
                final String userMobile = _edt_new_mobile.getText().toString();
                final String otp = _edt_otp.getText().toString();
                // The mobile number is checked before the code, so when both are bad only the
                // number field shows an error and takes focus.
                if (!FormatCheckUtils.isMobileNum(userMobile)) {
                    _edt_new_mobile.setError(getResources().getString(R.string.format_error_mobile));
                    _edt_new_mobile.requestFocus();
                } else if (!FormatCheckUtils.isStuNumber(otp)) {
                    _edt_otp.setError(getResources().getString(R.string.format_error_otp));
                    _edt_otp.requestFocus();
                } else {
                    // Each value is wrapped as a RequestBody so that modifyMemberInfo receives
                    // them as form parts keyed by field name.
                    Map<String, RequestBody> params = new HashMap<>();
                    params.put("memberId", RetrofitParmsUtils.convertToRequestBody(memberId));
                    params.put("newPhone", RetrofitParmsUtils.convertToRequestBody(userMobile));
                    params.put("validate", RetrofitParmsUtils.convertToRequestBody(otp));
                    params.put("token", RetrofitParmsUtils.convertToRequestBody(token));
                    String s = ServiceUtilsNew.SERVICE_ADDR + "v1/app/modifyMemberInfo.mo?memberId=" + memberId + "&newPhone=" + userMobile + "&validate=" + otp + "&token=" + token;
                    // The dialog is opened only after validation passes, so an invalid form never
                    // shows a spinner.
                    dialogProgressHelper = AbDialogUtil.showProcessDialog(context, null);
                    RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_ADDR)
                            .getApiService()
                            .modifyMemberInfo(params)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ObserverCallBack<ResponseData>() {
                                @Override
                                public void onStart(Disposable d) {
                                    disposables.add(d);
                                }

                                @Override
                                public void onSuccess(ResponseData responseData) {
                                    AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                                    // A return code of "0" means the server accepted the change;
                                    // any other code shows the server's message and leaves the
                                    // screen open so the user can retry.
                                    if (responseData.getReturnCode().equals("0")) {
                                        // The new number is stored only after the server confirms,
                                        // so local data never runs ahead of the server.
                                        StoreUtils.setProperty(context, "phone", userMobile);
                                        AndroidUtils
                                                .showToast(context,
                                                        "绑定成功");
                                        finish();
                                    } else {
                                        AndroidUtils
                                                .showToast(
                                                        context,
                                                        responseData.getReturnMsg());
                                    }

                                }

                                // A transport or parse failure shows a generic network message and
                                // closes the dialog; the form input is kept for a retry.
                                @Override
                                public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                                    AndroidUtils.showToast(context,
                                            "网络异常");
                                    AbDialogUtil.closeProcessDialog(dialogProgressHelper);
                                }

                                @Override
                                public void onFinish() {

                                }
                            });
                }
                break;
            case R.id._btn_modifMob_otp:
                // A code is requested only for a non-empty number that also passes isMobileNum; an
                // empty field gets a prompt and a bad format gets its own message.
                if (!"".equals(_edt_new_mobile.getText().toString()) && _edt_new_mobile.getText().toString() != null) {
                    if (!FormatCheckUtils.isMobileNum(_edt_new_mobile.getText().toString())) {
                        showToast("手机号不正确");
                        return;
                    }
                    // The phone and the request type "rphone" go into a map that is AES-encrypted
                    // into one string. The server receives only that ciphertext plus its
                    // signature.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("phone", _edt_new_mobile.getText().toString());
                    map.put("type", "rphone");
                    String ensc = AESOperator.getInstance().enc(map);
                    // The signature is the MD5 of the ciphertext followed by a fixed salt, encoded
                    // as UTF-8, so it is tied to this exact encrypted payload.
                    String sign = MD5Util.MD5Encode(ensc
                            + "SIGN_SALT_PLACEHOLDER", "UTF-8");
                    String s = ServiceUtilsNew.SERVICE_ADDR + "v1/app/getValidate.mo?params=" + ensc + "&sign=" + sign;
                    // The button is disabled before the request starts, which blocks repeat taps
                    // while it is in flight. Each failure path below enables it again.
                    _btn_modifMob_otp.setEnabled(false);
                    RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_ADDR)
                            .getApiService()
                            .getValidate(ensc, sign)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ObserverCallBack<ResGetVidBeanThirdLogin>() {
                                @Override
                                public void onStart(Disposable d) {
                                    disposables.add(d);
                                }

                                @Override
                                public void onSuccess(ResGetVidBeanThirdLogin responseData) {
                                    // A null response enables the button again without a message,
                                    // so the user can tap again.
                                    if (responseData == null) {
                                        _btn_modifMob_otp.setEnabled(true);
                                    } else {
                                        if (responseData.getReturnCode().equalsIgnoreCase("0")) {
                                            // The countdown receives the button and the values
                                            // 60000 and 1000. The button stays disabled after
                                            // start, so a new code cannot be requested while it
                                            // runs.
                                            otpCountDown = new OTPCountDown(_btn_modifMob_otp, context, 60000,
                                                    1000, 0);
                                            otpCountDown.start();
                                            _btn_modifMob_otp.setEnabled(false);
                                        } else {
                                            AndroidUtils.showToast(context, responseData.getReturnMsg());
                                            _btn_modifMob_otp.setEnabled(true);
                                        }

                                    }

                                }

                                // On network failure the button is enabled at once, so the user
                                // can retry without waiting for a countdown.
                                @Override
                                public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                                    AndroidUtils.showToast(context, "网络异常");
                                    _btn_modifMob_otp.setEnabled(true);
                                }

                                @Override
                                public void onFinish() {

                                }
                            });
                } else {
                    showToast("请填写手机号");
                }

                break;

            // Back closes the screen without saving anything.
            case R.id.main_top_left:
                finish();
                break;
        }

    }

    /**
     * 判断是否登录
     */
    public boolean isLogin() {
        // Counts the user as logged in only when a non-empty member id is stored under
        // "KEY_REG_NUMBER"; null and "" both give false.
        if (!TextUtils.isEmpty(StoreUtils.getProperty(this, "KEY_REG_NUMBER"))) {
            return true;
        }
        return false;
    }

    /**
     * 校验手机号
     */

    private static boolean isMobileNO(String mobiles) {

        // The number must be eleven digits: a 13x, 15x (except 154), 170, 177 or 18x prefix
        // followed by exactly eight digits. For example, "15912345678" matches through 159 plus
        // eight digits, while "15412345678" fails on the excluded 4.
        Pattern p = Pattern
                .compile("^((13[0-9])|(15[^4,\\D])|(170)|(177)|(18[0,3,5-9]))\\d{8}$");// 验证手机号
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }
}
