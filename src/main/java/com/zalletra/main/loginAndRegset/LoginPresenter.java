/*
 * Drives the login and registration screen by sending account requests and turning each reply into
 * calls on the LoginView it was built with. Every public request method follows one path: get the
 * API service from RetrofitClient for a base URL, run the call on the io scheduler, deliver
 * results on the Android main thread, and route them through an ObserverCallBack whose onStart
 * hands the Disposable to the view. Replies become either loginData for a successful account
 * result or returnMsg with an integer or string code that the view branches on.
 */
package com.zalletra.main.loginAndRegset;

import android.content.Context;

import com.zalletra.base.BasePresenter;
import com.zalletra.beanNew.ApiResult;
import com.zalletra.beanNew.LoginBean;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.ServiceUtilsNew;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

public class LoginPresenter implements BasePresenter {

    /**
     * The only state, set once in the constructor and used by every callback, so it must be
     * non-null before any request is started.
     */
    private LoginView loginView;

    public LoginPresenter(LoginView loginView) {
        this.loginView = loginView;
    }

    /**
     * Both lifecycle hooks are empty because the presenter keeps no subscriptions: each one is
     * handed to the view through returnDisposable, so cancelling in-flight requests is the view's
     * job.
     */
    @Override
    public void onResume() {

    }

    @Override
    public void destory() {

    }

    /**
     * Password login; the four arguments are forwarded to the service unchanged, and this method
     * computes nothing from them.
     */
    public void login(Context context, String userNum, String password,
                      String s, String sign) {
        // Shown before subscribing so the indicator is up while the call runs on the io thread;
        // hideProgress is also called from onSuccess, onFailure and onFinish, so the view may get
        // it more than once per request.
        loginView.showProgress();
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_API)
                .getApiService()
                .login(userNum, password, s, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ApiResult<LoginBean>>() {

                    @Override
                    public void onSuccess(ApiResult<LoginBean> homeResBean) {
                        loginView.hideProgress();
                        if (homeResBean != null) {
                            // Success needs both code "0" and a non-null payload, so a "0" reply
                            // without data falls through to the message branch; a null reply
                            // causes no view call beyond hiding progress.
                            if (homeResBean.getData() != null && homeResBean.getCode().equals("0")) {
                                loginView.loginData(homeResBean.getData());
                            } else {
                                // Code "201002" is the only server code this method forwards as a
                                // number, through the integer overload, so the view can branch on
                                // it; every other non-success code reaches the view as its message
                                // text only.
                                if ("201002".equals(homeResBean.getCode())) {
                                    loginView.returnMsg(201002, homeResBean.getMessage());
                                } else {
                                    loginView.returnMsg(homeResBean.getMessage());
                                }
                            }
                        }
                    }

                    // Network and conversion errors show a fixed retry text; the error detail in
                    // msg is not passed on.
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        loginView.returnMsg("网络不给力，请重试");
                        loginView.hideProgress();
                    }

                    @Override
                    public void onFinish() {
                        loginView.hideProgress();
                    }

                    // Runs at subscription, before any result arrives, so the view already holds
                    // the Disposable and can cancel this request.
                    @Override
                    public void onStart(Disposable disposable) {
                        loginView.returnDisposable(disposable);
                    }
                });
    }

    /**
     * Same flow as login but with phoneFast and key, and without the 201002 branch: any
     * non-success reply reaches the view only as its message text.
     */
    public void npLogin(Context context, String phoneFast, String key,
                        String s, String sign) {
        loginView.showProgress();
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_API)
                .getApiService()
                .npLogin(phoneFast, key, s, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ApiResult<LoginBean>>() {

                    @Override
                    public void onSuccess(ApiResult<LoginBean> homeResBean) {
                        loginView.hideProgress();
                        if (homeResBean != null) {
                            if (homeResBean.getData() != null && homeResBean.getCode().equals("0")) {
                                loginView.loginData(homeResBean.getData());
                            } else {
                                loginView.returnMsg(homeResBean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        loginView.returnMsg("网络不给力，请重试");
                        loginView.hideProgress();
                    }

                    @Override
                    public void onFinish() {
                        loginView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        loginView.returnDisposable(disposable);
                    }
                });
    }

    /**
     * 获取短信验证码
     */
    public void getPhoneCode(Context context, String phone, String otpType, String sign) {
        // Unlike the login calls, the server code and message go straight to returnMsg(String,
        // String) without interpretation; a failure reports the string code "-1" with a fixed
        // text, which is how the view tells a network error from a server reply.
        loginView.showProgress();
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_API)
                .getApiService()
                .getPhoneCode(phone, otpType, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ApiResult>() {

                    @Override
                    public void onSuccess(ApiResult responseData) {
                        loginView.hideProgress();
                        loginView.returnMsg(responseData.getCode(), responseData.getMessage());
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        loginView.returnMsg("-1", "网络不给力，请重试");
                        loginView.hideProgress();
                    }

                    @Override
                    public void onFinish() {
                        loginView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        loginView.returnDisposable(disposable);
                    }
                });
    }


    /**
     * 注册
     */
    public void register(Context context, String userMobile, String otp, String pwd1,
                         String tn, String versionName, String regType, String sign) {
        // Registration sends the seven values unchanged and treats the reply exactly like a
        // password login: code "0" with data goes to loginData, so a new account reaches the view
        // in the same form as a signed-in one.
        loginView.showProgress();
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_API)
                .getApiService()
                .register(userMobile, otp, pwd1, tn, versionName, regType, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ApiResult<LoginBean>>() {

                    @Override
                    public void onSuccess(ApiResult<LoginBean> homeResBean) {
                        loginView.hideProgress();
                        if (homeResBean != null) {
                            if (homeResBean.getData() != null && homeResBean.getCode().equals("0")) {
                                loginView.loginData(homeResBean.getData());
                            } else {
                                loginView.returnMsg(homeResBean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        loginView.returnMsg("网络不给力，请重试");
                        loginView.hideProgress();
                    }

                    @Override
                    public void onFinish() {
                        loginView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        loginView.returnDisposable(disposable);
                    }
                });
    }


    /**
     * 第三方登陆
     *
     * @param context  上下文
     * @param openId   第三方id
     * @param nickname 昵称
     * @param headUrl  头像url
     * @param sex      性别
     * @param type     第三方类型
     */
    public void tpCheckLogin(Context context, String openId, String unionId, String nickname, String headUrl, String sex,
                             String type, String v, String sign) {
        loginView.showProgress();
        LogUtil.e("dddddddd", openId + "//" + unionId + "//" + nickname + "//" + headUrl + "//" + sex + "//" + type);
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_API).getApiService()
                .tpCheckLogin(openId, unionId, nickname, headUrl, sex, type, v, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ApiResult<LoginBean>>() {

                    @Override
                    public void onSuccess(ApiResult<LoginBean> loginBean) {
                        loginView.hideProgress();
                        if (loginBean != null) {
                            if (loginBean.getData() != null && loginBean.getCode().equals("0")) {
                                loginView.loginData(loginBean.getData());
                            } else if (loginBean.getCode().equals("201010")) {
                                loginView.returnMsg(-201010, loginBean.getData().getTpId() + "");
                            } else {
                                loginView.returnMsg(loginBean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        LogUtil.e("dddddddddd", msg + "//");
                        loginView.returnMsg("网络不给力，请重试");
                        loginView.hideProgress();
                    }

                    @Override
                    public void onFinish() {
                        loginView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        loginView.returnDisposable(disposable);
                    }
                });

    }

    /**
     * 获取qq登陆id
     */

    public void getUnionid(Context context, String token) {
        // Calls the QQ graph endpoint rather than the app API, passing the token and a fixed "1"
        // as the second argument; no progress is shown here, although the callbacks hide it.
        RetrofitClient.getInstance(context, "https://graph.qq.com/").getApiService().getUnionid(token, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseBody>() {


                    @Override
                    public void onSuccess(ResponseBody s) {
                        loginView.hideProgress();
                        // Starts empty so that a body without the wrapper, an unreadable body or
                        // malformed JSON all report an empty id.
                        String unionid = "";
                        try {
                            // response is JSONP: callback( {...} );
                            String body = s.string();
                            if (body.contains("callback(") && body.contains(");")) {
                                // Removing both wrapper pieces leaves the object text, e.g.
                                // callback( {"unionid":"u1"} ); becomes {"unionid":"u1"} with
                                // surrounding spaces, which JSONObject accepts, giving unionid
                                // "u1".
                                String resStr = body.replace("callback(", "").replace(");", "");
                                JSONObject jsonObject = new JSONObject(resStr);
                                // optString returns the empty default when the field is absent, so
                                // a reply without unionid also reports an empty id.
                                unionid = jsonObject.optString("unionid", "");
                                LogUtil.e("dddddd", unionid + "");
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            unionid = "";
                        } finally {
                            // Placed in finally so a successful response reaches the view once
                            // with code -4 and either the id or an empty string, whether parsing
                            // worked or not.
                            loginView.returnMsg(-4, unionid);
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // A failed request uses the string overload with "4" and an empty message
                        // instead, and does not hide progress here.
                        loginView.returnMsg("4", "");
                    }

                    @Override
                    public void onFinish() {
                        loginView.hideProgress();
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        loginView.returnDisposable(disposable);
                    }
                });
    }

    /**
     * 检查手机号是否可用
     */

    public void getPhoneCanUse(Context context, String phone, String sign) {
        // Availability check without a progress indicator; only codes "201002" and "201001" reach
        // the view, each as its numeric value with the server message, while any other code, a
        // null reply or a failed request produce no view call.
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_API).getApiService()
                .checkPhone(phone, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ApiResult>() {


                    @Override
                    public void onSuccess(ApiResult loginBean) {
                        if (loginBean != null) {
                            if ("201002".equals(loginBean.getCode())) {
                                loginView.returnMsg(201002, loginBean.getMessage());
                            } else if ("201001".equals(loginBean.getCode())) {
                                loginView.returnMsg(201001, loginBean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        loginView.returnDisposable(disposable);
                    }
                });
    }


    /**
     * Binds a phone number to a third-party account; the outcome is folded to 1 for code "0" and
     * -2 for any other code or for a network failure, which carries a fixed text instead of the
     * server message.
     */
    public void boundThirdPhone(Context context, String boundPhone, String thirdPartyId, String sign) {
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_API).getApiService()
                .boundPhone(boundPhone, thirdPartyId, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ApiResult>() {


                    @Override
                    public void onSuccess(ApiResult loginBean) {
                        if ("0".equals(loginBean.getCode())) {
                            loginView.returnMsg(1, loginBean.getMessage());
                        } else {
                            loginView.returnMsg(-2, loginBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        loginView.returnMsg(-2, "网络异常");
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        loginView.returnDisposable(disposable);
                    }
                });

    }

    /**
     * Verifies a one-time code for the given mobile and otpType; the view gets 0 when the server
     * answers "0" and -1 otherwise, so -1 covers both a rejected code and a lost connection.
     */
    public void getOptCanUse(Context context, String mobile, String otpType, String otp, String sign) {
        loginView.showProgress();
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_API).getApiService()
                .checkOpt(mobile, otpType, otp, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ApiResult>() {


                    @Override
                    public void onSuccess(ApiResult loginBean) {
                        loginView.hideProgress();
                        if ("0".equals(loginBean.getCode())) {
                            loginView.returnMsg(0, loginBean.getMessage());
                        } else {
                            loginView.returnMsg(-1, loginBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // Progress is hidden here as well as on success because onFinish is empty
                        // in this method.
                        loginView.hideProgress();
                        loginView.returnMsg(-1, "网络异常");
                        LogUtil.e("ddddddd", msg + "//");
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable disposable) {
                        loginView.returnDisposable(disposable);
                    }
                });

    }


}
