/*
 * Binds a phone number to the third-party account whose id arrives in the "thirdPartyId" intent
 * extra. The two text watchers ask the LoginPresenter whether the typed number can be used and
 * whether a six-digit code is valid. The code button and the confirm button send signed requests
 * through the same presenter. Each request body is a LinkedHashMap of its fields, signed with
 * MD5Util.signMd5FinalBody. Results come back through the LoginView callbacks, which switch the
 * two buttons on and off, show dialogs, or finish with RESULT_OK once the bind succeeds.
 */
package com.zalletra.main;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalletra.base.BaseActivity;
import com.zalletra.base.BaseDialog;
import com.zalletra.beanNew.LoginBean;
import com.zalletra.fragment.SelectDialogFragment;
import com.zalletra.fragment.SingleDialogFragment;
import com.zalletra.main.loginAndRegset.LoginPresenter;
import com.zalletra.main.loginAndRegset.LoginView;
import com.zalletra.main.loginAndRegset.RegestSelTypeActivity;
import com.zalletra.utils.FormatCheckUtils;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.OTPCountDown;

import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;

/**
 * 绑定手机号的界面。
 */
public class BoundPhoneActivity extends BaseActivity implements LoginView {

    private Button btn_getsms;
    private Button btn_queren;
    private EditText edt_sms;
    private EditText edt_phone;
    private ImageButton main_top_left;
    private TextView main_top_title;
    /**
     * Id of the third-party account being bound; it is sent as tpId both in the signature map and
     * in the bind request.
     */
    private String thirdPartyId;
    /**
     * Captured when confirm is pressed, so the signature and the request use the same number even
     * if the field is edited while the request runs.
     */
    private String boundPhone;
    private LoginPresenter loginPresenter;
    /**
     * Created anew for each successful code send and kept only so onDestroy can cancel it.
     */
    private OTPCountDown otpCountDown;

    protected void getIntentDate() {
        super.getIntentDate();
        thirdPartyId=this.getIntent().getStringExtra("thirdPartyId");
    }
    @Override
    protected int getContentViewResId() {
        return R.layout.activity_bound_phone;
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        main_top_title.setText("绑定手机号");
        main_top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    protected void bindViews() {
        // Presenter results come back to this activity through the LoginView methods below, and
        // every watcher and click calls the presenter, so it must exist before any of them fire.
        loginPresenter=new LoginPresenter(this);
        btn_queren=(Button)findViewById(R.id.btn_queren);
        btn_getsms=(Button)findViewById(R.id.btn_getsms);
        edt_phone=(EditText)findViewById(R.id.edt_phone);
        edt_sms=(EditText)findViewById(R.id.edt_sms);


    }

    @Override
    protected void initViews() {
        edt_phone.addTextChangedListener(new PhoneEditTextWatcher());
        edt_sms.addTextChangedListener(new SignEditViewListener());


    }

    @Override
    protected void initListeners() {
        btn_queren.setOnClickListener(this);
        btn_getsms.setOnClickListener(this);

    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_getsms:
                //注册手机获取验证码
                getSmsTopService();
                break;
            case R.id.btn_queren:
                getBoundPhoneService();
                    break;


        }
    }

    /**
     * 获取验证码
     */
    private void getSmsTopService() {
        // Empty input gets its own message before the format check runs, so the user sees "cannot
        // be empty" rather than "bad format".
        if (TextUtils.isEmpty(edt_phone.getText().toString())) {
            edt_phone.setError("手机号不能为空");
            edt_phone.requestFocus();
        } else if (FormatCheckUtils.isMobileNum(edt_phone.getText().toString())) {
            // Stays disabled until returnMsg(code, msg) runs, which stops repeated code requests
            // while one is pending.
            btn_getsms.setEnabled(false);
                   /*加密*/
            LinkedHashMap<String,Object> hashMap=new LinkedHashMap<>();
            hashMap.put("phone",edt_phone.getText().toString());
            hashMap.put("verType","1");
            String signData="";
            try {
                signData=MD5Util.signMd5FinalBody(hashMap);
            }catch (Exception e){
                // If signing throws, signData stays empty and the request is still sent.
                e.printStackTrace();
            }
             loginPresenter.getPhoneCode(context,edt_phone.getText().toString(),"1",signData);
        } else {
            edt_phone.setError(getResources().getString(R.string.format_error_mobile));
            edt_phone.requestFocus();
        }
    }


    //绑定第三方的手机号
    private void getBoundPhoneService() {
        boundPhone = edt_phone.getText().toString();
        String otp = edt_sms.getText().toString();
        // The phone is checked first, then the code must pass isStuNumber and be exactly 6
        // characters long; for example "12345" fails on length and marks the code field.
        if (!FormatCheckUtils.isMobileNum(boundPhone)) {
            edt_phone.setError(getResources().getString(R.string.format_error_mobile));
            edt_phone.requestFocus();
        } else if (FormatCheckUtils.isStuNumber(otp) && otp.length() == 6) {
            putIsThirdMap(otp);
        } else {
            edt_sms.setError(getResources().getString(R.string.format_error_otp));
            edt_sms.requestFocus();
        }
    }

    private void putIsThirdMap(String otp) {
        // Re-enabled only by returnMsg(int, String) with type 0 or -2.
        btn_queren.setEnabled(false);
             /*加密*/
        LinkedHashMap<String,Object> hashMap=new LinkedHashMap<>();
        hashMap.put("phone",boundPhone);
        hashMap.put("tpId", thirdPartyId+"");
        String signData="";
        try {
            signData=MD5Util.signMd5FinalBody(hashMap);
        }catch (Exception e){
            e.printStackTrace();
        }
        loginPresenter.boundThirdPhone(context,boundPhone,thirdPartyId,signData);
    }

    @Override
    public void loginData(LoginBean data) {

    }

    //获取验证码返回信息
    @Override
    public void returnMsg(String code, String msg) {
        // On code "0" a countdown runs for 60000 ms with a 1000 ms tick and the button is disabled
        // again. Any other code leaves the button enabled, so the user can retry after reading the
        // dialog.
        btn_getsms.setEnabled(true);
        if ("0".equals(code)) {
            otpCountDown = new OTPCountDown(btn_getsms, context, 60000, 1000, 0);
            otpCountDown.start();
            btn_getsms.setEnabled(false);
            showToast("验证码已发送");
        } else {
            SingleDialogFragment.newInstance(msg, "确定", "温馨提示", null).show(BoundPhoneActivity.this);

        }
    }
    //显示dialog
    @Override
    public void showProgress() {
        showProgressDialog();

    }
    //隐藏dialog
    @Override
    public void hideProgress() {
        dismissProgressDialog();

    }

    @Override
    public void returnMsg(String returnMsg) {


    }



    private class PhoneEditTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override

        public void afterTextChanged(Editable s) {


            // Each edit re-checks the whole text: only a currently valid number triggers a
            // getPhoneCanUse check, so every edit that keeps the number valid sends another check.
            if (FormatCheckUtils.isMobileNum(edt_phone.getText().toString())) {
                btn_getsms.setEnabled(true);

            }
            else
            {
                btn_getsms.setEnabled(false);
            }
            if (FormatCheckUtils.isMobileNum(edt_phone.getText().toString())) {
                try {
                    /*加密*/
                    LinkedHashMap<String,Object> hashMap=new LinkedHashMap<>();
                    hashMap.put("phone",edt_phone.getText().toString());
                    // Unlike getSmsTopService, a signing failure here skips the availability check
                    // altogether.
                    String signData=MD5Util.signMd5FinalBody(hashMap);
                /*判断当前手机号注册没*/
                    loginPresenter.getPhoneCanUse(context,edt_phone.getText().toString(),signData);
                }catch (Exception e){
                    e.printStackTrace();
                }

                btn_getsms.setEnabled(true);
            } else {
                btn_getsms.setEnabled(false);
            }
        }
    }

    /*添加短信监听*/
    protected class SignEditViewListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The check fires once the text is six digits, with the map signed in the order phone,
            // verType "1", code. Any other text disables confirm, so editing a checked code means
            // it must be checked again.
            if (FormatCheckUtils.isStuNumber(edt_sms.getText().toString())&& edt_sms.getText().toString().length() == 6) {
                try {
                     /*加密*/
                    LinkedHashMap<String,Object> hashMap=new LinkedHashMap<>();
                    hashMap.put("phone",edt_phone.getText().toString());
                    hashMap.put("verType","1");
                    hashMap.put("code",edt_sms.getText().toString());
                    String signData=MD5Util.signMd5FinalBody(hashMap);
                    loginPresenter.getOptCanUse(context,edt_phone.getText().toString(),"1",edt_sms.getText().toString(),signData);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }


            else
            {
                btn_queren.setEnabled(false);
            }
        }
    }

//返回信息(带错误码)
    @Override
    public void returnMsg(int type, String returnMsg) {
        // Types 0 and -2 re-enable confirm, -1 disables it and shows the message, and 1 returns
        // RESULT_OK and closes. 201002 offers a dialog to change the number (the left button does
        // nothing) or go to registration. Any other type is ignored.
        if (type==201002){
            //该手机号未被注册
            SelectDialogFragment.newInstance(returnMsg, "更换手机号", "去注册", new BaseDialog.OnSelectDialogClickListener() {
                @Override
                public void OnLeftClicked(BaseDialog dialogFragment) {

                }

                @Override
                public void OnRightClicked(BaseDialog dialogFragment) {

                    // Registration opens on top, and this activity stays open underneath.
                    startActivity(new Intent(context, RegestSelTypeActivity.class));
                }
            }).show(BoundPhoneActivity.this);
        }
      else if (type==0){
            btn_queren.setEnabled(true);
      }
        else if (-1==type){
            //返回登录信息失败
            btn_queren.setEnabled(false);
            SingleDialogFragment.newInstance(returnMsg, "确定", "温馨提示", null).show(BoundPhoneActivity.this);
        }
        else if (1==type){
            // The caller sees a successful bind.
            setResult(RESULT_OK);
            finish();
        }
        else  if (-2==type){
            SingleDialogFragment.newInstance(returnMsg, "确定", "温馨提示", null).show(BoundPhoneActivity.this);
            btn_queren.setEnabled(true);
        }

    }
    @Override
    public void returnDisposable(Disposable d) {
        // Subscriptions are added to the disposables container inherited from BaseActivity.
        disposables.add(d);
    }

    @Override
    protected void onDestroy() {
        // Null when no code was ever sent successfully.
        if (otpCountDown != null) {
            otpCountDown.cancel();
        }
        super.onDestroy();
    }
}
