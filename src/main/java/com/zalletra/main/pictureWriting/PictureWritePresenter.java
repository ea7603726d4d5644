/*
 * Runs the network requests for a picture-writing learning feature and sends each outcome to one
 * PictureWriteView. Each public method gets the API service from RetrofitClient, does the call on
 * the io scheduler, and handles the result on the Android main thread. Most methods follow the
 * same pattern. They show progress, then hand the subscription's Disposable to the view in
 * onStart. On success they hide progress and check whether returnCode is "0": a match goes to a
 * method named for that screen, and anything else goes to returnMsg(String). On failure they send
 * a fixed retry message. The view reference is the only shared state, and the lifecycle hooks do
 * nothing, so the view owns cancelling requests.
 */
package com.zalletra.main.pictureWriting;

import android.content.Context;

import com.zalletra.base.BasePresenter;
import com.zalletra.beanNew.MyMineData;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.main.idiomsCourse.bean.GottenIntegralResBean;
import com.zalletra.main.pictureWriting.bean.PWChapterResBean;
import com.zalletra.main.pictureWriting.bean.PWDiscussBean;
import com.zalletra.main.pictureWriting.bean.PWHomeResBean;
import com.zalletra.main.pictureWriting.bean.PWIntegralBean;
import com.zalletra.main.pictureWriting.bean.PWPlanListBean;
import com.zalletra.main.pictureWriting.bean.PWShareBean;
import com.zalletra.main.pictureWriting.bean.PWStudyBean;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.ServiceUtilsNew;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements BasePresenter with no state of its own beyond the view. Every request method is
 * independent and can be called in any order. Several requests in flight at once all drive the
 * same progress indicator, so the first one to finish calls hideProgress while the others are
 * still running.
 */
public class PictureWritePresenter implements BasePresenter {
    /**
     * Receives every callback from every request. It is set once in the constructor and read from
     * callbacks that run on the main thread.
     */
    private PictureWriteView pictureWriteView;

    /**
     * Stores the view without a null check. A null view would throw at the first showProgress or
     * callback rather than here.
     */
    public PictureWritePresenter(PictureWriteView pictureWriteView) {
        this.pictureWriteView=pictureWriteView;
    }

    /**
     * This BasePresenter hook has no work to do on resume. Requests are not re-issued when the
     * screen comes back.
     */
    @Override
    public void onResume() {

    }

    /**
     * Nothing is disposed here. In-flight requests keep running until the view disposes the
     * Disposables it received through returnDisposable.
     */
    @Override
    public void destory() {

    }

    /*首页*/
    public void pwIndex(Context mContext,String memberId,String productType,String requestFrom){
        // Progress is shown before subscribing, so the indicator covers the whole request. Both
        // onSuccess and onFailure hide it again.
        pictureWriteView.showProgress();
        // Chosen by SERVICE_APP_WAP. subscribeOn(io) keeps the HTTP work off the main thread, and
        // observeOn(mainThread) makes every callback below run on the main thread, where the view
        // can touch its widgets.
        RetrofitClient.getInstance(mContext, ServiceUtilsNew.SERVICE_APP_WAP)
                .getApiService()
                .pwIndex(memberId,productType,requestFrom)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<PWHomeResBean>(){

                    // A null response hides progress and then does nothing else. The view gets
                    // neither data nor a message.
                    @Override
                    public void onSuccess(PWHomeResBean pwHomeResBean) {
                        pictureWriteView.hideProgress();
                        if (pwHomeResBean!=null){
                            // Both non-null data and code "0" are required. Because &&
                            // short-circuits, a response with null data goes straight to returnMsg
                            // without the return code being read. For example, code "0" with null
                            // data ends up in returnMsg, not indexData.
                            if (pwHomeResBean.getData()!=null&&pwHomeResBean.getReturnCode().equals("0")){
                                // The whole response bean is passed on, not only its data, so the
                                // view unwraps it.
                                pictureWriteView.indexData(pwHomeResBean);
                            }else {
                                pictureWriteView.returnMsg(pwHomeResBean.getReturnMsg());
                            }
                        }
                    }

                    // The ResponeThrowable is not read. Every transport or parse failure is shown
                    // to the user as the same fixed retry text.
                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        pictureWriteView.returnMsg("网络不给力，请重试");
                        pictureWriteView.hideProgress();
                    }

                    @Override
                    public void onFinish() {

                    }

                    // onStart runs before any result arrives. Handing over the Disposable here
                    // lets the view cancel the request, for example when it closes, before
                    // onSuccess can touch it.
                    @Override
                    public void onStart(Disposable d) {
                        pictureWriteView.returnDisposable(d);
                    }
                });
    }
    /*章节详情*/
    public void pwChapterDetail(Context mContext,String memberId,String productType,String productChapterId){
        // Same flow as the home request, but for one chapter identified by productChapterId.
        pictureWriteView.showProgress();
        RetrofitClient.getInstance(mContext, ServiceUtilsNew.SERVICE_APP_WAP)
                .getApiService()
                .pwChapterDetail(memberId,productType,productChapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<PWChapterResBean>(){

                    @Override
                    public void onSuccess(PWChapterResBean pwChapterResBean) {
                        pictureWriteView.hideProgress();
                        if (pwChapterResBean!=null){
                            // As with the home data, a response with code "0" but null data is
                            // treated as a failure and goes to returnMsg.
                            if (pwChapterResBean.getData()!=null&&pwChapterResBean.getReturnCode().equals("0")){
                                // The view receives the full chapter response bean.
                                pictureWriteView.chapterData(pwChapterResBean);
                            }else {
                                pictureWriteView.returnMsg(pwChapterResBean.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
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
    /*我的数据*/
    public void getpwMyData(Context mContext,String memberId,String productType){
        // Loads the member's own data for the given product type.
        pictureWriteView.showProgress();
        RetrofitClient.getInstance(mContext, ServiceUtilsNew.SERVICE_APP_WAP)
                .getApiService()
                .pwMyData(memberId,productType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<MyMineData>(){

                    @Override
                    public void onSuccess(MyMineData myMineData) {
                        pictureWriteView.hideProgress();
                        if (myMineData!=null){
                            // Only the inner data object is passed on, not the whole response. A
                            // non-zero result passes getReturnMsg() to returnMsg.
                            if ("0".equals(myMineData.getReturnCode())){
                                // The data object is not null-checked, so a "0" response with no
                                // data calls mineData with null.
                                pictureWriteView.mineData(myMineData.getData());
                            }else {
                                pictureWriteView.returnMsg(myMineData.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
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
    /*更新学习状态*/
    public void wmPutStudyStatus(Context mContext,String memberId,String productType,String productChapterId){
        // Marks a chapter as studied. Its callback routing differs from the other methods: the
        // outcome is split between returnMsg(int, String) and returnStudyStatus.
        pictureWriteView.showProgress();
        RetrofitClient.getInstance(mContext, ServiceUtilsNew.SERVICE_APP_WAP)
                .getApiService()
                .pwStudyStatus(memberId,productType,productChapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<GottenIntegralResBean>(){

                    @Override
                    public void onSuccess(GottenIntegralResBean gottenIntegralResBean) {
                        pictureWriteView.hideProgress();
                        if (gottenIntegralResBean!=null){
                            if ("0".equals(gottenIntegralResBean.getReturnCode())){
                                // The integer 2 tells the view which action returned. The same tag
                                // is also used by the cancel-praise success, so the view must know
                                // which request it issued. getData() is read without a null check.
                                pictureWriteView.returnMsg(2,gottenIntegralResBean.getData().getIntegralValue());
                            }else {
                                // A rejected update passes the return code, not the message, to
                                // returnStudyStatus.
                                pictureWriteView.returnStudyStatus(gottenIntegralResBean.getReturnCode());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        // A network failure sends the retry text to returnStudyStatus. That method
                        // therefore receives either a server return code or this message.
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
    /*获取学习计划*/
    public void pwPlanList(Context mContext,String memberId,String productType,String productHoursId){
        // Fetches the study plan for one course hour, identified by productHoursId.
        pictureWriteView.showProgress();
        RetrofitClient.getInstance(mContext, ServiceUtilsNew.SERVICE_APP_WAP)
                .getApiService()
                .pwPlan(memberId,productType,productHoursId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<PWPlanListBean>(){

                    @Override
                    public void onSuccess(PWPlanListBean pwPlanListBean) {
                        pictureWriteView.hideProgress();
                        if (pwPlanListBean!=null){
                            // Only the return code is checked here. With code "0", the view gets
                            // the whole bean even if its data is empty or null.
                            if ("0".equals(pwPlanListBean.getReturnCode())){
                                pictureWriteView.planList(pwPlanListBean);
                            }else {
                                pictureWriteView.returnMsg(pwPlanListBean.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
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
    /*获取讨论列表*/
    public void pwDiscuss(Context mContext,String memberId,String chapterId,String moocClassId,String page){
        // Fetches one page of a chapter's discussion. The page number travels as a String and is
        // forwarded unchanged.
        pictureWriteView.showProgress();
        RetrofitClient.getInstance(mContext, ServiceUtilsNew.SERVICE_APP_WAP)
                .getApiService()
                .pwDiscuss(memberId,chapterId,moocClassId,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<PWDiscussBean>(){

                    @Override
                    public void onSuccess(PWDiscussBean pwDiscussBean) {
                        pictureWriteView.hideProgress();
                        if (pwDiscussBean!=null){
                            if ("0".equals(pwDiscussBean.getReturnCode())){
                                // The whole bean is passed to the view. Any paging or merging of
                                // earlier pages is left to discussList.
                                pictureWriteView.discussList(pwDiscussBean);
                            }else {
                                pictureWriteView.returnMsg(pwDiscussBean.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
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



    /*发表想法*/
    public void pwSaveMyTalk(Context mContext,final Map<String, RequestBody> params,final List<MultipartBody.Part> parts){
        // Posts a thought as a multipart request. Text fields arrive as RequestBody values keyed
        // by field name, and files arrive as MultipartBody parts. Both are passed to the API as
        // given.
        pictureWriteView.showProgress();
        RetrofitClient.getInstance(mContext, ServiceUtilsNew.SERVICE_APP_WAP)
                .getApiService()
                .pwSaveMyTalk(params,parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<GottenIntegralResBean>(){

                    @Override
                    public void onSuccess(GottenIntegralResBean gottenIntegralResBean) {
                        pictureWriteView.hideProgress();
                        if (gottenIntegralResBean!=null){
                            if ("0".equals(gottenIntegralResBean.getReturnCode())){
                                // Success uses tag 0 and carries the integral value from the
                                // response data. The delete request also uses tag 0.
                                pictureWriteView.returnMsg(0,gottenIntegralResBean.getData().getIntegralValue());
                            }else {
                                pictureWriteView.returnMsg(gottenIntegralResBean.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        // Here progress is hidden before the message is shown, the reverse of the
                        // earlier methods. The end state for the view is the same.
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
    /*删除我的想法*/
    public void delPwMyData(Context mContext,String memberId,String timelineId){
        // Deletes one timeline entry belonging to the member.
        pictureWriteView.showProgress();
        RetrofitClient.getInstance(mContext, ServiceUtilsNew.SERVICE_APP_WAP)
                .getApiService()
                .pwDelMyTalk(memberId,timelineId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>(){

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        pictureWriteView.hideProgress();
                        if (responseData!=null){
                            if ("0".equals(responseData.getReturnCode())){
                                // The second argument is the return code itself, which is always
                                // "0" on this branch. The view therefore receives returnMsg(0,
                                // "0").
                                pictureWriteView.returnMsg(0,responseData.getReturnCode());
                            }else {
                                pictureWriteView.returnMsg(responseData.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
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
    /*打卡，并上报打卡结果*/
    public void pwClock(final Context mContext, String memberId, String productChatperId, String productType, String shareType, String productCourseHoursId){
        // Sends a check-in for a chapter and course hour and then reports the outcome to
        // LogCollectUtils. A report is sent for every result except a null response body.
        RetrofitClient.getInstance(mContext,ServiceUtilsNew.SERVICE_APP_WAP)
                .getApiService()
                .pwClock(memberId,productChatperId,productType,shareType,productCourseHoursId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<GottenIntegralResBean>(){
                    @Override
                    public void onSuccess(GottenIntegralResBean gottenIntegralResBean) {
                        // hideProgress is called here even though this method calls no
                        // showProgress of its own.
                        pictureWriteView.hideProgress();
                        // The report is a list of "key:value" strings. The fixed keys are added
                        // first, and state is appended once the outcome is known.
                        ArrayList<String> list = new ArrayList<>();
                        list.add("pt:看图写话");
                        list.add("event_type:study");
                        list.add("bhv_type:clock_return");
                        list.add("bhv_name:打卡_成功");
                        // productChatperId is read from the enclosing method's parameter. The
                        // anonymous class can capture it because it is never reassigned.
                        list.add("chapter_id:"+productChatperId);
                        list.add("type:2");
                        if (gottenIntegralResBean!=null){
                            if ("0".equals(gottenIntegralResBean.getReturnCode())){
                                // A successful check-in is reported as state "1", and a server
                                // rejection as state "0". Both share the same bhv_name.
                                list.add("state:"+"1");
                                // Tag 1 marks a check-in, and the second argument is the clock
                                // count from the response data. Praise also uses tag 1.
                                pictureWriteView.returnMsg(1,gottenIntegralResBean.getData().getClockNum());
                            }else {
                                list.add("state:"+"0");
                                pictureWriteView.returnMsg(gottenIntegralResBean.getReturnMsg());
                            }
                            // The report is sent only inside the null check, so a null response
                            // produces no log entry. It is filed under the event name
                            // "picture_writing_day_study" and uses the application context instead
                            // of the caller's context.
                            LogCollectUtils.putClientToService(mContext.getApplicationContext(),
                                    "picture_writing_day_study", list);
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        pictureWriteView.hideProgress();
                        pictureWriteView.returnMsg("网络不给力，请重试");
                        // The failure path rebuilds the same fields with state "0". A network
                        // error is therefore logged the same way as a server rejection.
                        ArrayList<String> list = new ArrayList<>();
                        list.add("pt:看图写话");
                        list.add("event_type:study");
                        list.add("bhv_type:clock_return");
                        list.add("bhv_name:打卡_成功");
                        list.add("chapter_id:"+productChatperId);
                        list.add("type:2");
                        list.add("state:"+"0");
                        LogCollectUtils.putClientToService(mContext.getApplicationContext(),
                                "picture_writing_day_study", list);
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
    /*取消点赞*/
    public void pwCancelPraiseTalk(Context mContext,String memberId,String timelineId){
        // Removes the member's praise from one timeline entry.
        pictureWriteView.showProgress();
        RetrofitClient.getInstance(mContext, ServiceUtilsNew.SERVICE_APP_WAP)
                .getApiService()
                .pwCancelPraiseTalk(memberId,timelineId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>(){

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        pictureWriteView.hideProgress();
                        if (responseData!=null){
                            if ("0".equals(responseData.getReturnCode())){
                                // Success uses tag 2 and passes the server's message. Tag 2 is
                                // also used by the study-status success.
                                pictureWriteView.returnMsg(2,responseData.getReturnMsg());
                            }else {
                                pictureWriteView.returnMsg(responseData.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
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
    /*点赞*/
    public void pwPraiseTalk(Context mContext,String memberId,String timelineId){
        // Adds the member's praise to one timeline entry. Apart from the API call and the success
        // tag, it mirrors the cancel request.
        pictureWriteView.showProgress();
        RetrofitClient.getInstance(mContext, ServiceUtilsNew.SERVICE_APP_WAP)
                .getApiService()
                .pwPraiseTalk(memberId,timelineId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>(){

                    @Override
                    public void onSuccess(ResponseData responseData) {
                        pictureWriteView.hideProgress();
                        if (responseData!=null){
                            if ("0".equals(responseData.getReturnCode())){
                                // Tag 1 tells the view a praise succeeded, and the server's
                                // message comes along with it.
                                pictureWriteView.returnMsg(1,responseData.getReturnMsg());
                            }else {
                                pictureWriteView.returnMsg(responseData.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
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
    /*积分记录*/
    public void pwIntegrals(Context mContext,String memberId,int pageSize,int page){
        // Requests one page of the member's integral records. pageSize and page are ints forwarded
        // as given.
        pictureWriteView.showProgress();
        RetrofitClient.getInstance(mContext, ServiceUtilsNew.SERVICE_APP_WAP)
                .getApiService()
                .pwIntegrals(memberId,pageSize,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<PWIntegralBean>(){

                    @Override
                    public void onSuccess(PWIntegralBean homeResBean) {
                        pictureWriteView.hideProgress();
                        if (homeResBean!=null){
                            if ("0".equals(homeResBean.getReturnCode())){
                                // Only the inner data is passed to integrals, with no null check
                                // on it.
                                pictureWriteView.integrals(homeResBean.getData());
                            }else {
                                pictureWriteView.returnMsg(homeResBean.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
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
    /*学习打卡记录*/
    public void pwPunchCardStatais(Context mContext,String memberId,String productType,int pageSize,int page){
        // The API call takes productType, pageSize and page. It forwards these three values.
        pictureWriteView.showProgress();
        RetrofitClient.getInstance(mContext, ServiceUtilsNew.SERVICE_APP_WAP)
                .getApiService()
                .pwStudyStatais(productType,pageSize,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<PWStudyBean>() {

                    @Override
                    public void onSuccess(PWStudyBean homeResBean) {
                        pictureWriteView.hideProgress();
                        if (homeResBean!=null){
                            if ("0".equals(homeResBean.getReturnCode())){
                                // The data object goes to cardStatais without a null check.
                                pictureWriteView.cardStatais(homeResBean.getData());
                            }else {
                                pictureWriteView.returnMsg(homeResBean.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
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

    /*上报视频学习记录，结果不处理*/
    public void pwStudyVedio(Context mContext,String params,String sign,String token){
        // Reports video study progress. params, sign and token are forwarded exactly as given, and
        // no progress indicator is shown.
        RetrofitClient.getInstance(mContext, ServiceUtilsNew.SERVICE_APP_WAP)
                .getApiService()
                .pwStudyVedio(params,sign,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>(){


                    // The result is ignored, so the view hears nothing about success, rejection or
                    // failure.
                    @Override
                    public void onSuccess(ResponseData responseData) {

                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    // Even with the results ignored, the Disposable still goes to the view. This
                    // lets the view cancel the report together with its other requests.
                    @Override
                    public void onStart(Disposable d) {
                        pictureWriteView.returnDisposable(d);
                    }
                });
    }
    /*分享数据*/
    public void getPwShareData(Context mContext,String memberId,String productType){
        pictureWriteView.showProgress();
        // Unlike the other methods, this one uses SERVICE_PAYHTTPS_ADDR, so this single request
        // goes to the address that constant selects.
        RetrofitClient.getInstance(mContext,ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR)
                .getApiService()
                .getPwShareData(memberId,productType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<PWShareBean>(){

                    @Override
                    public void onSuccess(PWShareBean pwShareBean) {
                        pictureWriteView.hideProgress();
                        if (pwShareBean!=null){
                            if ("0".equals(pwShareBean.getReturnCode())){
                                // shareDate receives only the inner data of the share response.
                                pictureWriteView.shareDate(pwShareBean.getData());
                            }else {
                                pictureWriteView.returnMsg(pwShareBean.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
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
}
