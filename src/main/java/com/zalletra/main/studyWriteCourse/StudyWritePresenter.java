/*
 * Drives the study-write screens: each public method sends one network request and passes the
 * reply to the single StudyWriteView given at construction. Every request is built from
 * RetrofitClient, runs on the RxJava io scheduler and is delivered on the Android main thread, so
 * all view calls happen on the UI thread. Each subscription first hands its Disposable to the view
 * through returnDisposable, and that is the only way the presenter exposes to cancel it. Most
 * methods show a spinner before the request, hide it in onSuccess and onFailure, and test for a
 * return code of "0". They report either data through a typed view callback or the server's
 * message through returnMsg, and pwClock also sends a behaviour log.
 */
package com.zalletra.main.studyWriteCourse;

import android.content.Context;

import com.zalletra.base.BasePresenter;
import com.zalletra.beanNew.MyMineData;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.main.idiomsCourse.bean.GottenIntegralResBean;
import com.zalletra.main.studyWriteCourse.bean.SWChapterResBean;
import com.zalletra.main.studyWriteCourse.bean.SWDiscussBean;
import com.zalletra.main.studyWriteCourse.bean.SWHomeResBean;
import com.zalletra.main.studyWriteCourse.bean.SWIntegralBean;
import com.zalletra.main.studyWriteCourse.bean.SWPlanListBean;
import com.zalletra.main.studyWriteCourse.bean.SWShareBean;
import com.zalletra.main.studyWriteCourse.bean.SWStudyBean;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.ServiceUtilsNew;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Presenter for the study-write view; its BasePresenter lifecycle hooks are empty, so all of its
 * work happens in the request methods below.
 */
public class StudyWritePresenter implements BasePresenter {
    /**
     * The one view that receives every progress toggle, result and message. It is set once in the
     * constructor and used without a null check, so it must be non-null before any request method
     * is called.
     */
    private StudyWriteView pictureWriteView;
    /**
     * Only stores the view; no request starts here, so nothing reaches the view until a request
     * method is called.
     */
    public StudyWritePresenter(StudyWriteView pictureWriteView) {
        this.pictureWriteView = pictureWriteView;
    }
    /**
     * Empty, so resuming the screen does not send any request again.
     */
    @Override
    public void onResume() {

    }

    /**
     * Empty, so the presenter disposes nothing itself. A request still in flight keeps calling the
     * view unless the Disposable handed over through returnDisposable is disposed.
     */
    @Override
    public void destory() {
    }


    /**
     * Loads the home data for memberId and productType and forwards requestFrom unchanged to
     * swIndex. The whole SWHomeResBean goes to indexData only when its data is non-null and its
     * return code is "0"; any other reply shows the server's returnMsg.
     */
    public void pwIndex(Context context,String memberId,String productType,String requestFrom) {
        // Shown before the request is built, so the spinner is already up when either callback
        // hides it.
        pictureWriteView.showProgress();
        // SERVICE_APP_WAP selects the base service RetrofitClient builds the API for.
        // subscribeOn(io) keeps the call off the main thread, and observeOn(mainThread) brings the
        // callbacks back to the thread that may touch the view.
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_WAP).getApiService().swIndex(memberId,productType,requestFrom)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<SWHomeResBean>() {
                    @Override
                    public void onSuccess(SWHomeResBean homeResBean) {
                        // Hidden first, so the spinner goes away whatever happens next; a null
                        // body is otherwise dropped, and the view gets neither data nor a message.
                        pictureWriteView.hideProgress();
                        if (homeResBean!=null)
                        {
                            // Both conditions must hold: a reply with code "0" but null data
                            // counts as an error, and its returnMsg is shown instead of any data.
                            if (homeResBean.getData()!=null && homeResBean.getReturnCode().equals("0")){
                                pictureWriteView.indexData(homeResBean);
                            }else {
                                pictureWriteView.returnMsg(homeResBean.getReturnMsg());
                            }
                        }
                    }
                    // Any failure reported through ObserverCallBack shows the same fixed Chinese
                    // retry prompt; the ResponeThrowable itself is never read.
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        pictureWriteView.returnMsg("网络不给力，请重试");
                        pictureWriteView.hideProgress();
                    }

                    // Empty; progress is hidden in onSuccess and onFailure, not here.
                    @Override
                    public void onFinish() {

                    }
                    // Runs when the subscription starts, before any result, so the view holds the
                    // Disposable for the whole life of the request.
                    @Override
                    public void onStart(Disposable d) {
                        pictureWriteView.returnDisposable(d);
                    }
                });
    }


    /**
     * Same flow as pwIndex for one chapter chosen by productChapterId. chapterData receives the
     * whole SWChapterResBean under the same rule that needs non-null data and code "0".
     */
    public void pwChapterDetail(Context context,String memberId,String productType,String productChapterId) {
        pictureWriteView.showProgress();
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_WAP).getApiService().swChapterDetail(memberId,productType,productChapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<SWChapterResBean>() {
                    @Override
                    public void onSuccess(SWChapterResBean homeResBean) {
                        pictureWriteView.hideProgress();
                        if (homeResBean!=null)
                        {
                            // A reply with code "0" and no data takes the else branch and shows
                            // the server's message instead of chapter data.
                            if (homeResBean.getData()!=null && homeResBean.getReturnCode().equals("0")){
                                pictureWriteView.chapterData(homeResBean);
                            }else {
                                pictureWriteView.returnMsg(homeResBean.getReturnMsg());
                            }
                        }
                    }
                    // A failure shows the retry prompt and leaves any chapter already on screen
                    // unchanged, because chapterData is not called.
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        pictureWriteView.returnMsg("网络不给力，请重试");
                        pictureWriteView.hideProgress();
                    }

                    @Override
                    public void onFinish() {

                    }
                    @Override
                    public void onStart(Disposable d) {
                        pictureWriteView.returnDisposable(d);
                    }
                });
    }

    /**
     * Loads the member's own data. Unlike pwIndex it checks only the return code, so mineData can
     * receive a null getData() when the code is "0".
     */
    public void getpwMyData(Context context,String memberId,String productType) {
        pictureWriteView.showProgress();
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_WAP).getApiService().swMyData(memberId,productType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<MyMineData>() {
                    @Override
                    public void onSuccess(MyMineData homeResBean) {
                        pictureWriteView.hideProgress();
                        if (homeResBean!=null)
                        {
                            // The constant comes first, so a null return code falls to the else
                            // branch instead of throwing.
                            if ("0".equals(homeResBean.getReturnCode())){
                                pictureWriteView.mineData(homeResBean.getData());
                            }else {
                                pictureWriteView.returnMsg(homeResBean.getReturnMsg());
                            }
                        }
                    }
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        pictureWriteView.returnMsg("网络不给力，请重试");
                        pictureWriteView.hideProgress();
                    }

                    @Override
                    public void onFinish() {

                    }
                    @Override
                    public void onStart(Disposable d) {
                        pictureWriteView.returnDisposable(d);
                    }
                });
    }
    /**
     * Reports study status for one chapter. On code "0" it calls returnMsg with tag 2 and the
     * integral value from the reply's data. Any other code passes the code itself, not the
     * message, to returnStudyStatus, and a failure passes the retry prompt to that same method, so
     * returnStudyStatus can receive either a code or a sentence.
     */
    public void wmPutStudyStatus(Context context,String memberId,String productType,String productChapterId) {
        pictureWriteView.showProgress();
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_WAP).getApiService().swStudyStatus(memberId,productType,productChapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<GottenIntegralResBean>() {
                    @Override
                    public void onSuccess(GottenIntegralResBean homeResBean) {
                        pictureWriteView.hideProgress();
                        if (homeResBean!=null)
                        {
                            if ("0".equals(homeResBean.getReturnCode())){
                                // Relies on a "0" reply carrying data, because getData() is read
                                // without a null check before getIntegralValue.
                                pictureWriteView.returnMsg(2,homeResBean.getData().getIntegralValue());
                            }else {
                                // For example, a reply with code "1" calls returnStudyStatus("1"),
                                // and the server's returnMsg is not passed on.
                                pictureWriteView.returnStudyStatus(homeResBean.getReturnCode());
                            }
                        }
                    }
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // The view gets the prompt through returnStudyStatus here, not returnMsg
                        // as in the other requests.
                        pictureWriteView.returnStudyStatus("网络不给力，请重试");
                        pictureWriteView.hideProgress();
                    }

                    @Override
                    public void onFinish() {

                    }
                    @Override
                    public void onStart(Disposable d) {
                        pictureWriteView.returnDisposable(d);
                    }
                });
    }
    /**
     * Fetches the plan list for one course hour. On code "0" the whole SWPlanListBean goes to
     * planList, even when its data is null, because only the code is checked.
     */
    public void pwPlanList(Context mContext,String memberId,String productType,String productHoursId) {
        pictureWriteView.showProgress();
        RetrofitClient.getInstance(mContext, ServiceUtilsNew.SERVICE_APP_WAP).getApiService().swPlan(memberId,productType,productHoursId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<SWPlanListBean>() {
                    @Override
                    public void onSuccess(SWPlanListBean homeResBean) {
                        pictureWriteView.hideProgress();
                        if (homeResBean!=null)
                        {
                            if ("0".equals(homeResBean.getReturnCode())){
                                pictureWriteView.planList(homeResBean);
                            }else {
                                pictureWriteView.returnMsg(homeResBean.getReturnMsg());
                            }
                        }
                    }
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        pictureWriteView.returnMsg("网络不给力，请重试");
                        pictureWriteView.hideProgress();
                    }

                    @Override
                    public void onFinish() {

                    }
                    @Override
                    public void onStart(Disposable d) {
                        pictureWriteView.returnDisposable(d);
                    }
                });
    }
    /**
     * Fetches one page of discussion for a chapter and class, with page sent as a string. The
     * presenter keeps no paging state, so the caller tracks which page to ask for next and how
     * discussList merges pages.
     */
    public void pwDiscuss(Context mContext,String memberId,String chapterId,String moocClassId,String page) {
        pictureWriteView.showProgress();
        RetrofitClient.getInstance(mContext, ServiceUtilsNew.SERVICE_APP_WAP).getApiService().swDiscuss(memberId,chapterId,moocClassId,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<SWDiscussBean>() {
                    @Override
                    public void onSuccess(SWDiscussBean homeResBean) {
                        pictureWriteView.hideProgress();
                        if (homeResBean!=null)
                        {
                            if ("0".equals(homeResBean.getReturnCode())){
                                // The whole SWDiscussBean is passed on, not just its data, so the
                                // view reads both the return fields and the list.
                                pictureWriteView.discussList(homeResBean);
                            }else {
                                pictureWriteView.returnMsg(homeResBean.getReturnMsg());
                            }
                        }
                    }
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        pictureWriteView.returnMsg("网络不给力，请重试");
                        pictureWriteView.hideProgress();
                    }

                    @Override
                    public void onFinish() {

                    }
                    @Override
                    public void onStart(Disposable d) {
                        pictureWriteView.returnDisposable(d);
                    }
                });
    }
    /**
     * Posts a talk as a map of RequestBody values built by the caller. On code "0" the view gets
     * tag 0 with the integral value from the reply's data.
     */
    public void pwSaveMyTalk(Context context,Map<String, RequestBody> params) {
        pictureWriteView.showProgress();
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_WAP).getApiService().swSaveMyTalk(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<GottenIntegralResBean>() {
                    @Override
                    public void onSuccess(GottenIntegralResBean homeResBean) {
                        pictureWriteView.hideProgress();
                        if (homeResBean!=null)
                        {
                            if ("0".equals(homeResBean.getReturnCode())){
                                // Tag 0 is shared with delPwMyData, tag 1 is used by pwClock and
                                // pwPraiseTalk, and tag 2 by wmPutStudyStatus and
                                // pwCancelPraiseTalk, so the tag alone does not say which request
                                // finished.
                                pictureWriteView.returnMsg(0,homeResBean.getData().getIntegralValue());
                            }else {
                                pictureWriteView.returnMsg(homeResBean.getReturnMsg());
                            }
                        }
                    }
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        pictureWriteView.hideProgress();
                        pictureWriteView.returnMsg("网络不给力，请重试");
                    }

                    @Override
                    public void onFinish() {

                    }
                    @Override
                    public void onStart(Disposable d) {
                        pictureWriteView.returnDisposable(d);
                    }
                });
    }

    /**
     * Deletes the talk identified by timelineId. The request sends only memberId and timelineId,
     * and the reply is a plain ResponseData with no typed data.
     */
    public void delPwMyData(Context context,String memberId,String timelineId) {
        pictureWriteView.showProgress();
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_WAP).getApiService().swDelMyTalk(memberId,timelineId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData homeResBean) {
                        pictureWriteView.hideProgress();
                        if (homeResBean!=null)
                        {
                            if ("0".equals(homeResBean.getReturnCode())){
                                // The second argument is the return code, which is always "0" on
                                // this branch, so the view learns only that the delete succeeded.
                                pictureWriteView.returnMsg(0,homeResBean.getReturnCode());
                            }else {
                                pictureWriteView.returnMsg(homeResBean.getReturnMsg());
                            }
                        }
                    }
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        pictureWriteView.hideProgress();
                        pictureWriteView.returnMsg("网络不给力，请重试");
                    }

                    @Override
                    public void onFinish() {

                    }
                    @Override
                    public void onStart(Disposable d) {
                        pictureWriteView.returnDisposable(d);
                    }
                });
    }

    /**
     * Records a clock-in for a chapter and course hour with a share type. It never calls
     * showProgress, yet both callbacks call hideProgress, so the view's hideProgress has to cope
     * with no spinner showing. Each reply with a body, and each failure, also sends a log entry.
     */
    public void pwClock(Context context,String memberId,String productChatperId,String productType,String shareType,String productCourseHoursId) {
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_WAP).getApiService().swClock(memberId,productChatperId,productType,shareType,productCourseHoursId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<GottenIntegralResBean>() {
                    @Override
                    public void onSuccess(GottenIntegralResBean homeResBean) {
                        // Hidden before the log is built, so the spinner goes away even when the
                        // body is null and no log is sent.
                        pictureWriteView.hideProgress();
                        // Log fields are plain "key:value" strings. The fixed fields are the same
                        // on success, error code and failure, and only the state field differs.
                        ArrayList<String> logList = new ArrayList<>();
                        logList.add("pt:跟名家学写作");
                        logList.add("event_type:study");
                        logList.add("bhv_type:clock_return");
                        logList.add("bhv_name:打卡_成功");
                        // productChatperId is captured from the method parameter, so each log
                        // names the chapter its own request was made for, even if another clock-in
                        // starts before this reply.
                        logList.add("chapter_id:"+productChatperId);
                        logList.add("type:2");
                        if (homeResBean!=null)
                        {
                            if ("0".equals(homeResBean.getReturnCode())){
                                // state:1 is logged only for code "0". Any other code logs
                                // state:0; for example, a reply with code "1" shows its returnMsg
                                // and logs state:0.
                                logList.add("state:1");
                                // Tag 1 carries the clock count from the reply's data, which must
                                // be non-null on a "0" reply.
                                pictureWriteView.returnMsg(1,homeResBean.getData().getClockNum());
                            }else {
                                logList.add("state:0");
                                pictureWriteView.returnMsg(homeResBean.getReturnMsg());
                            }
                            // Sent under the event name writing_day_study, and only inside the
                            // non-null check, so a null body gives neither a message nor a log.
                            LogCollectUtils.putClientToService(context.getApplicationContext(), "writing_day_study", logList);
                        }
                    }
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        pictureWriteView.hideProgress();
                        pictureWriteView.returnMsg("网络不给力，请重试");
                        // The failure path builds its own copy of the same fields, so a change to
                        // the success log fields must be made here too.
                        ArrayList<String> logList = new ArrayList<>();
                        logList.add("pt:跟名家学写作");
                        logList.add("event_type:study");
                        logList.add("bhv_type:clock_return");
                        logList.add("bhv_name:打卡_成功");
                        logList.add("chapter_id:"+productChatperId);
                        logList.add("type:2");
                        logList.add("state:0");
                        // A failure logs the same bhv_name as success with state:0, so readers of
                        // the log tell outcomes apart by state, not by bhv_name.
                        LogCollectUtils.putClientToService(context.getApplicationContext(), "writing_day_study", logList);
                    }

                    @Override
                    public void onFinish() {

                    }
                    @Override
                    public void onStart(Disposable d) {
                        pictureWriteView.returnDisposable(d);
                    }
                });
    }
    /**
     * Withdraws a like from the talk timelineId. Success passes tag 2 together with the server's
     * message; an error code or a failure passes only a message.
     */
    public void pwCancelPraiseTalk(Context context,String memberId,String timelineId) {
        pictureWriteView.showProgress();
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_WAP).getApiService().swCancelPraiseTalk(memberId,timelineId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData homeResBean) {
                        pictureWriteView.hideProgress();
                        if (homeResBean!=null)
                        {
                            if ("0".equals(homeResBean.getReturnCode())){
                                // The message on this branch is whatever the server returned with
                                // code "0", so it may be empty, and the tag marks the outcome.
                                pictureWriteView.returnMsg(2,homeResBean.getReturnMsg());
                            }else {
                                pictureWriteView.returnMsg(homeResBean.getReturnMsg());
                            }
                        }
                    }
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        pictureWriteView.hideProgress();
                        pictureWriteView.returnMsg("网络不给力，请重试");
                    }

                    @Override
                    public void onFinish() {

                    }
                    @Override
                    public void onStart(Disposable d) {
                        pictureWriteView.returnDisposable(d);
                    }
                });
    }

    /**
     * Adds a like to the talk timelineId, matching pwCancelPraiseTalk except that success uses tag
     * 1.
     */
    public void pwPraiseTalk(Context context,String memberId,String timelineId) {
        pictureWriteView.showProgress();
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_WAP).getApiService().swPraiseTalk(memberId,timelineId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData homeResBean) {
                        pictureWriteView.hideProgress();
                        if (homeResBean!=null)
                        {
                            if ("0".equals(homeResBean.getReturnCode())){
                                pictureWriteView.returnMsg(1,homeResBean.getReturnMsg());
                            }else {
                                pictureWriteView.returnMsg(homeResBean.getReturnMsg());
                            }
                        }
                    }
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        pictureWriteView.hideProgress();
                        pictureWriteView.returnMsg("网络不给力，请重试");
                    }

                    @Override
                    public void onFinish() {

                    }
                    @Override
                    public void onStart(Disposable d) {
                        pictureWriteView.returnDisposable(d);
                    }
                });
    }
    /**
     * Pages through the member's integral records. pageSize and page are ints passed straight to
     * swIntegrals, and integrals receives only the data part of a "0" reply, which may be null.
     */
    public void pwIntegrals(Context context,String memberId,int pageSize,int page) {
        pictureWriteView.showProgress();
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_WAP).getApiService().swIntegrals(memberId,pageSize,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<SWIntegralBean>() {
                    @Override
                    public void onSuccess(SWIntegralBean homeResBean) {
                        pictureWriteView.hideProgress();
                        if (homeResBean!=null)
                        {
                            if ("0".equals(homeResBean.getReturnCode())){
                                pictureWriteView.integrals(homeResBean.getData());
                            }else {
                                pictureWriteView.returnMsg(homeResBean.getReturnMsg());
                            }
                        }
                    }
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        pictureWriteView.hideProgress();
                        pictureWriteView.returnMsg("网络不给力，请重试");
                    }

                    @Override
                    public void onFinish() {

                    }
                    @Override
                    public void onStart(Disposable d) {
                        pictureWriteView.returnDisposable(d);
                    }
                });
    }

    /**
     * Fetches a page of clock-in statistics. The call sends productType together with pageSize and
     * page, and cardStatais receives only the data part of a "0" reply.
     */
    public void pwPunchCardStatais(Context context,String memberId,String productType,int pageSize,int page) {
        pictureWriteView.showProgress();
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_WAP).getApiService().swStudyStatais(productType,pageSize,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<SWStudyBean>() {
                    @Override
                    public void onSuccess(SWStudyBean homeResBean) {
                        pictureWriteView.hideProgress();
                        if (homeResBean!=null)
                        {
                            if ("0".equals(homeResBean.getReturnCode())){
                                pictureWriteView.cardStatais(homeResBean.getData());
                            }else {
                                pictureWriteView.returnMsg(homeResBean.getReturnMsg());
                            }
                        }
                    }
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        pictureWriteView.hideProgress();
                        pictureWriteView.returnMsg("网络不给力，请重试");
                    }

                    @Override
                    public void onFinish() {

                    }
                    @Override
                    public void onStart(Disposable d) {
                        pictureWriteView.returnDisposable(d);
                    }
                });
    }
    /**
     * Sends a study-video record built from a params string, a sign and a token the caller
     * prepares. Nothing is shown or hidden, and both result callbacks are empty, so the outcome
     * never reaches the view; only the Disposable does.
     */
    public void pwStudyVedio(Context context, String params, String sign, String token) {
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_WAP).getApiService().swStudyVedio(params,sign,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData homeResBean) {}
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {}
                    @Override
                    public void onFinish() {
                    }
                    @Override
                    public void onStart(Disposable d) {
                        // Handing over the Disposable is the only effect of this subscription, so
                        // the view can still cancel the upload.
                        pictureWriteView.returnDisposable(d);
                    }
                });
    }

    /*分享配置数据*/
    public void getPwShareData(Context context, String memberId, String productType) {
        // Loads share configuration for memberId and productType, with the same spinner handling
        // as the other requests.
        pictureWriteView.showProgress();
        // SERVICE_PAYHTTPS_ADDR is used only here; every other request in this class goes to
        // SERVICE_APP_WAP, so this call reaches a different base service.
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR).getApiService().getSwShareData(memberId,productType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<SWShareBean>() {
                    @Override
                    public void onSuccess(SWShareBean homeResBean) {
                        pictureWriteView.hideProgress();
                        if (homeResBean!=null)
                        {
                            if ("0".equals(homeResBean.getReturnCode())){
                                // shareDate receives only the data part of the reply, which may be
                                // null when the code is "0", because data is not checked.
                                pictureWriteView.shareDate(homeResBean.getData());
                            }else {
                                pictureWriteView.returnMsg(homeResBean.getReturnMsg());
                            }
                        }
                    }
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        pictureWriteView.hideProgress();
                        // The retry prompt here is the same as in the other requests, so the view
                        // cannot tell a failed share-data load from any other failed request by
                        // its text.
                        pictureWriteView.returnMsg("网络不给力，请重试");
                    }

                    @Override
                    public void onFinish() {

                    }
                    @Override
                    public void onStart(Disposable d) {
                        pictureWriteView.returnDisposable(d);
                    }
                });
    }
}
