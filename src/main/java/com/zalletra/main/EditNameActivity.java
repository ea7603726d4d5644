/*
 * Lets the user change their nickname. The field is filled from the "name" extra, the input is
 * checked locally, and the new name is posted to the modifyMemberInfo.mo endpoint as multipart
 * fields together with memberId and token from StoreUtils. When returnCode is "0", the name is
 * saved under "user", passed to FusionFragmentNew and TIMUtils, and the screen closes; any other
 * code shows the server's message. A touch-down that reaches the activity hides the soft keyboard,
 * and StatService is notified on resume and pause.
 */
package com.zalletra.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResponseUserInfoBean;
import com.zalletra.fragment.FusionFragmentNew;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.FormatCheckUtils;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.RetrofitParmsUtils;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.TIMUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class EditNameActivity extends BaseActivity {
    private ImageButton main_top_left;
    private TextView main_top_title;
    private TextView tv_queren;
    private EditText et_NameId;
    private String oldName;
    private String memberId;
    private String token;
    private LinearLayout ll_nickname;
    private int tabNum=4;

    @Override
    protected int getContentViewResId() {
        // memberId and token are read from stored properties here and are sent unchanged with the
        // nickname request.
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        return R.layout.edit_name_layout;
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        oldName = getIntent().getStringExtra("name");
        tabNum = getIntent().getIntExtra("currentItem", 4);
    }

    @Override
    protected void bindViews() {
        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        main_top_title = (TextView) findViewById(R.id.main_top_title);
        tv_queren = (TextView) findViewById(R.id.tv_queren);
        et_NameId = (EditText) findViewById(R.id.et_NameId);
        ll_nickname= (LinearLayout) findViewById(R.id.ll_nickname);
    }

    @Override
    protected void initViews() {
        et_NameId.setText(oldName);
        main_top_title.setText("修改昵称");
        // API 16 and later use setBackground and older versions use setBackgroundDrawable; both
        // wrap the same bitmap returned by ImageUtil.readBitMap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ll_nickname.setBackground(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.gb_nicheng)));

        } else {
            ll_nickname.setBackgroundDrawable(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.gb_nicheng)));
        }


    }

    @Override
    protected void initListeners() {
        main_top_left.setOnClickListener(this);
        tv_queren.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.tv_queren:
                // The text is trimmed first, so spaces alone count as empty and show the toast. A
                // name that fails FormatCheckUtils.isName gets an error mark and focus on the
                // field. Only input that passes both checks reaches getDataUpNick.
                final String comment = et_NameId.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    showToast("请输入你的名字方便同学们快速找到你");
                } else if(!FormatCheckUtils.isName(comment)){
                    et_NameId.setError(getResources().getString(R.string.format_error_chinese));
                    et_NameId.requestFocus();
                } else {
                    getDataUpNick();
                }
                break;

            default:
                break;
        }
    }


    /**
     * 向服务器发送新昵称
     */
    private void getDataUpNick() {
        // The dialog opened here is closed in onSuccess, only while the activity is not finishing,
        // and in onFailure.
        showProgressDialog();
        String url = ServiceUtilsNew.SERVICE_ADDR + "v1/app/modifyMemberInfo.mo";
        Map<String, RequestBody> parms = new HashMap<>();

        parms.put("memberId", RetrofitParmsUtils.convertToRequestBody(memberId));
        // The field is read and trimmed again here rather than receiving the checked value, so it
        // holds the same text only while the field stays unchanged.
        parms.put("nickName", RetrofitParmsUtils.convertToRequestBody(et_NameId.getText().toString().trim()));//昵称

        parms.put("token", RetrofitParmsUtils.convertToRequestBody(token));//token
        // The request runs on the io scheduler and its results arrive on the main thread, so the
        // callbacks can update views and show toasts.
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_ADDR).getApiService().modifyUserInfo(parms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseUserInfoBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        // The subscription is added to disposables, a container provided by
                        // BaseActivity.
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(ResponseUserInfoBean responseUserInfoBean) {
                        Activity activity = EditNameActivity.this;
                        if (activity != null && !activity.isFinishing()) {
                            dismissProgressDialog();
                        }
                        // A null response only closes the dialog; no toast is shown and the screen
                        // stays open.
                        if (responseUserInfoBean != null) {
                            // "0" is the only return code treated as success here.
                            if (responseUserInfoBean.getReturnCode().equals("0")) {
                                showToast("修改昵称成功");
                                // The trimmed field text is saved locally, passed to
                                // FusionFragmentNew.updateName and sent through
                                // TIMUtils.modifyProfile before the screen closes.
                                StoreUtils.setProperty(context, "user", et_NameId.getText().toString().trim());
                                FusionFragmentNew.updateName("" + et_NameId.getText().toString().trim());
                                TIMUtils.modifyProfile(et_NameId.getText().toString().trim(),1);
                                finish();
                            } else {
                                showToast(responseUserInfoBean.getReturnMsg());
                            }
                        }
                    }


                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        // On failure the dialog is dismissed and a failure message is shown.
                        dismissProgressDialog();
                        showToast("修改昵称失败");
                    }
                });
    }


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }


    //获取触摸事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The keyboard can only be hidden with the focused view's window token, so both the
            // focused view and its token must be non-null.
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                //隐藏软键盘
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // The parent's result is returned, so hiding the keyboard does not change how the touch
        // event is handled.
        return super.onTouchEvent(event);
    }

}
