/*
 * Fetches live-course data for the LiveView held in the presenter's weak reference. Each request
 * puts its ids into a map and encrypts it with AESOperator. It signs the cipher text with an MD5
 * of that text plus a fixed salt, then sends cipher, signature and token through the Retrofit API
 * service. Work runs on the io scheduler and results arrive on the Android main thread. There a
 * return code of "0" hands the bean to the view, and any other code shows its return message as a
 * toast. onStart registers the subscription and shows loading; onFailure and onFinish end it.
 */
package com.zalletra.main.liveCourse;

import android.content.Context;

import com.zalletra.main.base.RxPresnter;
import com.zalletra.main.liveCourse.bean.ReadingLiveCourseBean;
import com.zalletra.main.liveCourse.bean.ReadingLiveCourseDetailBean;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class LivePresenter extends RxPresnter<LiveView>{
    /**
     * Loads the live-course list for one class and delivers it to LiveView.homeData.
     */
    public void getHomeData(String memberId, String token,String moocClassId){
        Map<String,String> map=new HashMap<>();
        // The "" + prefix turns a null id into the string "null" instead of putting a null value
        // in the map.
        map.put("memberId",""+memberId);
        map.put("moocClassId",""+moocClassId);
        String ensc = AESOperator.getInstance().enc(map);
        // The signature is computed over the encrypted text, so it changes with any change to the
        // map or its encryption; the salt and the "UTF-8" charset must match what the server
        // checks against.
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        // The view is cast to Context for the client, so it must be a Context and still referenced
        // when this runs.
        RetrofitClient.getInstance((Context) mViewWR.get()).getApiService()
                .readingCourseLivingList(ensc,sign,token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ReadingLiveCourseBean>() {

                    @Override
                    public void onSuccess(ReadingLiveCourseBean responseData) {
                        // A null body produces no call on the view.
                        if (null != responseData) {
                            if ("0".equals(responseData.getReturnCode())) {
                                mViewWR.get().homeData(responseData);
                            } else {
                                mViewWR.get().showToastS(responseData.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // Failures are only logged with the throwable's message and code and end
                        // the loading state; the user gets no toast.
                        LogUtil.e("respose_1", msg.toString() + "//" + msg.message + "//" + msg.code);
                        if (mViewWR.get() != null) {
                            mViewWR.get().endLoading();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // endLoading can run both here and in onFailure if both callbacks fire for
                        // the same request.
                        if (mViewWR.get() != null) {
                            mViewWR.get().endLoading();
                        }

                    }

                    @Override
                    public void onStart(Disposable d) {
                        // The disposable is registered through addSubscribe so the presenter can
                        // cancel the request; nothing is registered and no loading is shown if the
                        // view is already gone.
                        if (mViewWR.get() != null) {
                            addSubscribe(d);
                            mViewWR.get().startLoading();
                        }
                    }
                });

    }
    /**
     * 直播
     * @param memberId
     * @param moocClassId
     * @param productChaperId
     * @param token
     */
    public void getLiveDetail(String memberId,String moocClassId,String productChaperId,String token){
        // Same encrypt, sign and dispatch sequence as getHomeData, with productChaperId added to
        // the signed map; a "0" result goes to LiveView.liveCourseDetail.
        Map<String,String> map=new HashMap<>();
        map.put("memberId",""+memberId);
        map.put("moocClassId",""+moocClassId);
        map.put("productChaperId",""+productChaperId);
        String ensc = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        RetrofitClient.getInstance((Context) mViewWR.get()).getApiService()
                .readingCourseLivingDetail(ensc,sign,token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ReadingLiveCourseDetailBean>() {

                    @Override
                    public void onSuccess(ReadingLiveCourseDetailBean responseData) {
                        if (null != responseData) {
                            if ("0".equals(responseData.getReturnCode())) {
                                mViewWR.get().liveCourseDetail(responseData);
                            } else {
                                mViewWR.get().showToastS(responseData.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        LogUtil.e("respose_1", msg.toString() + "//" + msg.message + "//" + msg.code);
                        if (mViewWR.get() != null) {
                            mViewWR.get().endLoading();
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (mViewWR.get() != null) {
                            mViewWR.get().endLoading();
                        }

                    }

                    @Override
                    public void onStart(Disposable d) {
                        if (mViewWR.get() != null) {
                            addSubscribe(d);
                            mViewWR.get().startLoading();
                        }
                    }
                });

    }
}
