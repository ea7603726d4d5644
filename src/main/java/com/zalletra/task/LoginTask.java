/*
 * Requests an app token for a member and stores the session data the server returns. The
 * constructor computes an MD5 signature over memberId, getType and the app version. login() sends
 * those values and the signature through Retrofit, runs the request on an IO thread and handles
 * the reply on the main thread. A reply with code "0" sets UApplications.sessionKey and saves the
 * token, local time, validity, guide flag, IM user name and signature through StoreUtils. An IM
 * login follows only when no signature was stored before the call.
 */
package com.zalletra.task;

import android.content.Context;
import android.text.TextUtils;

import com.zalletra.beanNew.ApiResult;
import com.zalletra.beanNew.LoginBean;
import com.zalletra.controller.UApplications;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.TIMUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoginTask {


    private Context mContext;
    private String userId;
    private String getType;
    private String sign;

    public LoginTask(Context context, String getType, String memberId) {
        this.mContext = context;
        this.userId = memberId;
        this.getType = getType;

        // LinkedHashMap keeps the order memberId, getType, v when the map is iterated during
        // signing.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("memberId", this.userId);
        map.put("getType", getType);
        map.put("v", UApplications.versionName);
        try {
            sign = MD5Util.signMd5FinalBody(map);
        } catch (Exception e) {
            e.printStackTrace();
            // If signing fails, the request is still sent, with an empty signature.
            sign = "";
        }
    }

    public void login() {
        // Read before the request, so the check below sees the value from before this login, not
        // the one written at the userSin property later on.
        final String userSin = StoreUtils.getProperty(mContext, "userSin");

        LogUtil.e("login111",userId + "//" + getType);
        RetrofitClient.getInstance(mContext, ServiceUtilsNew.SERVICE_APP_API).getApiService().getAppToken(userId, getType, UApplications.versionName, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ApiResult<LoginBean>>() {
                    @Override
                    public void onSuccess(ApiResult<LoginBean> respBean) {
                        // A null response repeats the whole request, which reads userSin again and
                        // signs with the same stored signature.
                        if (respBean == null) {
                            LoginTask.this.login();
                        } else {
                            // Only code "0" is acted on; any other code leaves all stored values
                            // unchanged.
                            if (respBean.getCode().equalsIgnoreCase("0")) {
                                UApplications.sessionKey = respBean.getData().getSessionkey();
                                StoreUtils.setProperty(mContext, "token", ("" + respBean.getData().getToken()));
                                // Stores the moment the token arrived, in milliseconds, alongside
                                // the validity value saved next.
                                StoreUtils.setProperty(mContext, "localtime", ("" + System.currentTimeMillis()));
                                StoreUtils.setProperty(mContext, "validity", ("" + respBean.getData().getValidity()));
                                StoreUtils.setProperty(mContext, "isReadingGuide", respBean.getData().getIsReadingGuide());
                                StoreUtils.setProperty(mContext, "userCount", respBean.getData().getHxUsername());
                                StoreUtils.setProperty(mContext, "userSin", respBean.getData().getUserSig());

                                // Log in to IM only if no signature was stored before this login
                                if (TextUtils.isEmpty(userSin)){

                                    // Runs only on the first successful login, when no IM
                                    // signature was stored yet; later logins just refresh the
                                    // stored signature.
                                    TIMUtils.loginQQim(respBean.getData().getHxUsername(), respBean.getData().getUserSig());
                                }

                            }
                        }
                    }

                    // Failures are only logged, with the request type, and no stored values
                    // change.
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {

                        LogUtil.e("login111",msg+"//"+getType);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {

                    }
                });

    }







}
