/*
 * Fetches ranking, personal settings, idiom-course and share-card data for the writing course and
 * hands each result to a WriteClassRankingView callback. Every method follows one pattern: it
 * builds a Retrofit call against a base address, runs it on the io scheduler and delivers it on
 * the Android main thread. Success goes to a request-specific view method and any failure goes to
 * onFail. Each subscription's Disposable is added in onStart to one CompositeDisposable owned by
 * the presenter. After subscribing, every method passes that same container to returnHttpHandler.
 */
package com.zalletra.main.writingMaterialsCourse;

import android.content.Context;

import com.zalletra.beanNew.WriteFodderMyBean;
import com.zalletra.beanNew.WriteRankingBean;
import com.zalletra.beanNew.WriteShareBean;
import com.zalletra.main.idiomsCourse.bean.MineData;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class WriteClassRankingsPresenter {

    private WriteClassRankingView writeClassRankingView;
    /**
     * Shared by all requests this presenter starts; nothing here clears it, so it gains one
     * Disposable per call.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public WriteClassRankingsPresenter(WriteClassRankingView writeClassRankingView) {
        this.writeClassRankingView = writeClassRankingView;
    }


    /**
     * @describe 获取排行榜数据
     */
    public void getRangkingFromService(Context context, String memeberId, String productHoursId,String rankType) {

        // Builds an equivalent query URL only for the log line below; the request itself takes its
        // parameters through wmRank, which also sends productHoursId, a value this URL leaves out.
        String life = ServiceUtilsNew.SERVICE_APP_WAP + "v5/WM/App/rank.htm"
                + "?memberId=" + memeberId+
                "&rankType=" + rankType;
        LogUtil.e("ddddddd", life);
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_WAP).getApiService()
                .wmRank(memeberId, rankType, productHoursId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<WriteRankingBean>() {
                    @Override
                    public void onSuccess(WriteRankingBean responseData) {
                        // Ranking results go to onSuccessSecond, which keeps onSuccess free for
                        // share data.
                        writeClassRankingView.onSuccessSecond(responseData);
                    }

                    // Ranking failures are forwarded to onFail, like the other requests.
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // Concatenating with an empty string turns the throwable into its string
                        // form, or into "null" if it is null.
                        writeClassRankingView.onFail("" + msg);
                    }

                    @Override
                    public void onStart(Disposable d) {
                        // Adding the subscription here means disposing the shared container also
                        // cancels this request.
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {
                    }
                });

        // Called as soon as subscribe returns, so the request may still be in flight when the view
        // receives the container.
        writeClassRankingView.returnHttpHandler(disposables);
    }



    /**
     * @describe 我的信息
     */
    public void getMyDataFromService(Context context, String memeberId, String productHoursId) {
        String life = ServiceUtilsNew.SERVICE_APP_WAP + "v5/WM/App/settingData.htm"
                + "?memberId=" + memeberId;
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_WAP).getApiService()
                .wmSettingData(memeberId, productHoursId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<WriteFodderMyBean>() {
                    @Override
                    public void onSuccess(WriteFodderMyBean responseData) {
                        // Personal settings for the writing course arrive through onMySuccess.
                        writeClassRankingView.onMySuccess(responseData);
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        writeClassRankingView.onFail("" + msg);
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
        writeClassRankingView.returnHttpHandler(disposables);
    }


    /**
     * @describe 获取分享数据
     */
    public void getMyShareData(Context context, String memeberId, String token) {

        // The member id is put into a map and encrypted with AESOperator; the encrypted text, with
        // a fixed suffix appended, is then hashed with MD5 over UTF-8 bytes to form the sign sent
        // beside it.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("memberId", memeberId);
        String prams = AESOperator.getInstance().enc(params);
        String sining = MD5Util.MD5Encode(prams + "SIGN_SALT_PLACEHOLDER", "UTF-8");

        String life = ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR + "v5/write_material/app_invite_card.mo"
                + "?params=" + prams+
                "&sign=" + sining+
                "&token=" + token;
        // Uses the payment HTTPS base address rather than the app WAP one, and sends the encrypted
        // params, the sign and the token as they are.
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR).getApiService()
                .wmAppInviteCard(prams, sining,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<WriteShareBean>() {
                    @Override
                    public void onSuccess(WriteShareBean responseData) {
                        // Share-card data goes to onSuccess, the same callback getIdiomShareData
                        // uses, so the view cannot tell the two sources apart by callback.
                        writeClassRankingView.onSuccess(responseData);
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        writeClassRankingView.onFail("" + msg);
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
        writeClassRankingView.returnHttpHandler(disposables);
    }



    /**
     * @describe 成语课程的我的信息
     */
    public void pwMydata(Context context, String memeberId, String productType) {
        // Follows the same flow as getMyDataFromService, but for the idiom course: it is keyed by
        // productType and answered through onIdiomSuccess.
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_WAP).getApiService()
                .pwSettingData(memeberId, productType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<MineData>() {
                    @Override
                    public void onSuccess(MineData responseData) {
                        writeClassRankingView.onIdiomSuccess(responseData);
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        writeClassRankingView.onFail("" + msg);
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
        writeClassRankingView.returnHttpHandler(disposables);
    }
    /**
     * @describe 获取分享数据
     */
    public void getIdiomShareData(Context context, String memberId, String productType) {
        // Unlike getMyShareData, this sends memberId and productType in plain form, with no
        // encryption, sign or token, against the same payment base address.
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR).getApiService()
                .getIdiomShareData(memberId,productType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<WriteShareBean>() {
                    @Override
                    public void onSuccess(WriteShareBean responseData) {
                        writeClassRankingView.onSuccess(responseData);
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        writeClassRankingView.onFail("" + msg);
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
        // As in the other methods, the view receives the whole shared container, not just this
        // request's Disposable.
        writeClassRankingView.returnHttpHandler(disposables);
    }
}
