/*
 * Declares the app's HTTP endpoints as a Retrofit interface: Retrofit builds the implementation,
 * and each method turns its arguments into one request and parses the reply into the declared
 * bean. Most methods return an RxJava Observable, which sends nothing until it is subscribed. The
 * two exceptions are loadPdfFile, which returns a Call the caller must execute or enqueue, and the
 * raw ResponseBody methods. Many endpoints share one calling shape: a params string, a sign string
 * and often a token, all sent as query parameters, so the caller must build and sign params before
 * calling. The passport and SMS methods instead send form-encoded fields, and uploads send a
 * multipart map plus file parts. Several paths are declared more than once with different response
 * beans, such as the invitation URL, course_index_v2 and queryMemberShowList, so the method name
 * decides how the same reply is parsed.
 */
package com.zalletra.net.service;

import com.zalletra.bean.MyScheduleBean;
import com.zalletra.bean.PcourseCountBean;
import com.zalletra.beanNew.AchievementBean;
import com.zalletra.beanNew.AchievementChangeNameBean;
import com.zalletra.beanNew.AllBookResBeanNew;
import com.zalletra.beanNew.ApiResult;
import com.zalletra.beanNew.ApplyChangeClassBean;
import com.zalletra.beanNew.ChallegeRewardBean;
import com.zalletra.beanNew.CheckListMonthBean;
import com.zalletra.beanNew.CouserRemindBeanResult;
import com.zalletra.beanNew.DailyChapterDetailByCidBean;
import com.zalletra.beanNew.DailyDaKaStateBean;
import com.zalletra.beanNew.DailyInitDateBeanResNew;
import com.zalletra.beanNew.DailyReadListRes;
import com.zalletra.beanNew.DailySchoolTypeStudyListRes;
import com.zalletra.beanNew.DailyStudyListBean;
import com.zalletra.beanNew.DailyUploadVoiceBeanRes;
import com.zalletra.beanNew.ExperienceBean;
import com.zalletra.beanNew.ExperienceTBean;
import com.zalletra.beanNew.GongDuBean;
import com.zalletra.beanNew.InviteCashBean;
import com.zalletra.beanNew.LineBean;
import com.zalletra.beanNew.LiveChairResultBean;
import com.zalletra.beanNew.LoginBean;
import com.zalletra.beanNew.MyBookAdvertisingBean;
import com.zalletra.beanNew.MyEvaluationListBean;
import com.zalletra.beanNew.MyLineBean;
import com.zalletra.beanNew.MyMineData;
import com.zalletra.beanNew.MyTimeBean;
import com.zalletra.beanNew.NewsAdvisoryBean;
import com.zalletra.beanNew.OneToFbcStudentJobListBean;
import com.zalletra.beanNew.OneToFbcTeacherJobListBean;
import com.zalletra.beanNew.OneToFbcTeacherPupListBean;
import com.zalletra.beanNew.OneToStudentGetRecordMsgBean;
import com.zalletra.beanNew.PingCeBean;
import com.zalletra.beanNew.PopUpAdBean;
import com.zalletra.beanNew.ProductVedioDownLoadListBean;
import com.zalletra.beanNew.RCAllBookListBeanResult;
import com.zalletra.beanNew.RCBoodetailPlanVedioBean;
import com.zalletra.beanNew.RCBookDetailPlanJobBean;
import com.zalletra.beanNew.RCBookDetailPlanTextBean;
import com.zalletra.beanNew.RCBookDetailThreeBean;
import com.zalletra.beanNew.RCBookDetailThreeMoreBean;
import com.zalletra.beanNew.RCBookIntroduceBean;
import com.zalletra.beanNew.RCBookShareBean;
import com.zalletra.beanNew.RCBookVersionListBean;
import com.zalletra.beanNew.RCBookdetailBean;
import com.zalletra.beanNew.RCLoadMoreJobDataBean;
import com.zalletra.beanNew.RCRecomBookListResult;
import com.zalletra.beanNew.RCStudyBookListBean;
import com.zalletra.beanNew.RCStudyBooklistBeanNew;
import com.zalletra.beanNew.RCStudyMoredataBeanRes;
import com.zalletra.beanNew.RCStudyPlanBeanRes;
import com.zalletra.beanNew.RcyCategroyTypeBookResultBean;
import com.zalletra.beanNew.RcyDKBookDetailThreeBean;
import com.zalletra.beanNew.RcyDKCourseListBean;
import com.zalletra.beanNew.RcyDKLearnStatisticsBean;
import com.zalletra.beanNew.RcyGradeTypeBookResultBean;
import com.zalletra.beanNew.RcyIntegralListBean;
import com.zalletra.beanNew.RcyInviteFriendBean;
import com.zalletra.beanNew.RcyItemTypeBookResultBean;
import com.zalletra.beanNew.RcyLearnStaticsBean;
import com.zalletra.beanNew.RcyLiveBean;
import com.zalletra.beanNew.RcyMyCourseBookBean;
import com.zalletra.beanNew.RcyOneBookDetailBean;
import com.zalletra.beanNew.RcyReviewBean;
import com.zalletra.beanNew.RcySearchBookNameResultBean;
import com.zalletra.beanNew.RcyStackRoomResultBean;
import com.zalletra.beanNew.ResALLtoBookDelBeanNoTime;
import com.zalletra.beanNew.ResCustomSchBean;
import com.zalletra.beanNew.ResDingdanDetailBean;
import com.zalletra.beanNew.ResDingdanListBean;
import com.zalletra.beanNew.ResEvaluatResultBean;
import com.zalletra.beanNew.ResEvaluatingBean;
import com.zalletra.beanNew.ResFusionDetailBean;
import com.zalletra.beanNew.ResFusionMsgBean;
import com.zalletra.beanNew.ResFusionResultComBean;
import com.zalletra.beanNew.ResFusionTeacherCommitListBean;
import com.zalletra.beanNew.ResFusionlistBeanNew;
import com.zalletra.beanNew.ResGetVidBeanThirdLogin;
import com.zalletra.beanNew.ResHxAllCollectBean;
import com.zalletra.beanNew.ResHxGagListBean;
import com.zalletra.beanNew.ResMyShowActivityBeanNew;
import com.zalletra.beanNew.ResMyXiuShowBean;
import com.zalletra.beanNew.ResOSSKeyBean;
import com.zalletra.beanNew.ResPayModeBean;
import com.zalletra.beanNew.ResPlanDetailNoTimeBean;
import com.zalletra.beanNew.ResPrizeResultBean;
import com.zalletra.beanNew.ResSelTagResult;
import com.zalletra.beanNew.ResTemplateModListBean;
import com.zalletra.beanNew.ResUpWorkResultBean;
import com.zalletra.beanNew.ResUpXiuResultBean;
import com.zalletra.beanNew.ResYueliAllDate;
import com.zalletra.beanNew.ResYueliOneDate;
import com.zalletra.beanNew.ResZpjNBeanResult;
import com.zalletra.beanNew.ResponseALLtoBookDelBean;
import com.zalletra.beanNew.ResponseAllBookBean;
import com.zalletra.beanNew.ResponseCommitJobBean;
import com.zalletra.beanNew.ResponseCouseDetailBean;
import com.zalletra.beanNew.ResponseCurrentComBean;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.beanNew.ResponseFusionlistBean;
import com.zalletra.beanNew.ResponseGroupUserBean;
import com.zalletra.beanNew.ResponseMyBookListBean;
import com.zalletra.beanNew.ResponsePingGaiBean;
import com.zalletra.beanNew.ResponseSignUpBean;
import com.zalletra.beanNew.ResponseThirdBindBean;
import com.zalletra.beanNew.ResponseUserInfoBean;
import com.zalletra.beanNew.ResponseWeiSubmitJobBean;
import com.zalletra.beanNew.ResponsegroupBean;
import com.zalletra.beanNew.ReviewResultBean;
import com.zalletra.beanNew.SchoolCustomBean;
import com.zalletra.beanNew.SchoolGradeClassListBean;
import com.zalletra.beanNew.SchoolInfoBean;
import com.zalletra.beanNew.SearchMyBookListBean;
import com.zalletra.beanNew.StaticClassListBean;
import com.zalletra.beanNew.StatisticalClassDetailBean;
import com.zalletra.beanNew.StatisticalClassNoCommentListBean;
import com.zalletra.beanNew.StatisticalListBean;
import com.zalletra.beanNew.TeacherDetailBean;
import com.zalletra.beanNew.UpdateVersionBean;
import com.zalletra.beanNew.UserProfileBean;
import com.zalletra.beanNew.ValueSATBean;
import com.zalletra.beanNew.ValueSATMyXiuBean;
import com.zalletra.beanNew.VoucheBean;
import com.zalletra.beanNew.VoucherSelectListBean;
import com.zalletra.beanNew.WeiDuBean;
import com.zalletra.beanNew.WriitngFodderAllFodderListBeanRes;
import com.zalletra.beanNew.WriteFodderMyBean;
import com.zalletra.beanNew.WriteRankingBean;
import com.zalletra.beanNew.WriteShareBean;
import com.zalletra.beanNew.WriteSysBTypeModifyAudioListBean;
import com.zalletra.beanNew.WriteSysBTypeModifyDetailBean;
import com.zalletra.beanNew.WriteSysBTypeTeacherJobDetailBean;
import com.zalletra.beanNew.WriteSysBTypeTeacherJoblistBean;
import com.zalletra.beanNew.WriteSystemUpListBeanRes;
import com.zalletra.beanNew.WriteSystemUpVideoBeanRes;
import com.zalletra.beanNew.WritingFodderDiscussResBean;
import com.zalletra.beanNew.WritingFodderHomeResBean;
import com.zalletra.beanNew.WritingFodderMyCollectBeanRes;
import com.zalletra.beanNew.WritingFodderPlanBeanRes;
import com.zalletra.beanNew.WritingFodderPunchcardStatisBeanRes;
import com.zalletra.beanNew.WritingFodderStudyInitBeanRes;
import com.zalletra.beanNew.YuanBean;
import com.zalletra.beanNew.YueDuZiShuBean;
import com.zalletra.main.ancientPoetry.bean.PoetryListBean;
import com.zalletra.main.corrrctJob.bean.StuCorrectResultBean;
import com.zalletra.main.corrrctJob.bean.TeaCorrectStuJobDetailBean;
import com.zalletra.main.detective.bean.DetectiveBean;
import com.zalletra.main.idiomsCourse.bean.AllFodderBean;
import com.zalletra.main.idiomsCourse.bean.CollectFodderBean;
import com.zalletra.main.idiomsCourse.bean.GottenIntegralResBean;
import com.zalletra.main.idiomsCourse.bean.IdiomsChapterDetailBean;
import com.zalletra.main.idiomsCourse.bean.IdiomsDiscussBean;
import com.zalletra.main.idiomsCourse.bean.IdiomsHomeResBean;
import com.zalletra.main.idiomsCourse.bean.IidiomsPlansBean;
import com.zalletra.main.idiomsCourse.bean.MineData;
import com.zalletra.main.idiomsCourse.bean.PunchCardStatisBean;
import com.zalletra.main.idiomsCourse.bean.ShowDialogData;
import com.zalletra.main.idiomsCourse.bean.StudyListBean;
import com.zalletra.main.liveCourse.bean.RankBean;
import com.zalletra.main.liveCourse.bean.ReadingLiveCourseBean;
import com.zalletra.main.liveCourse.bean.ReadingLiveCourseDetailBean;
import com.zalletra.main.pictureWriting.bean.PWCardStatisBean;
import com.zalletra.main.pictureWriting.bean.PWChapterResBean;
import com.zalletra.main.pictureWriting.bean.PWDiscussBean;
import com.zalletra.main.pictureWriting.bean.PWHomeResBean;
import com.zalletra.main.pictureWriting.bean.PWIntegralBean;
import com.zalletra.main.pictureWriting.bean.PWPlanListBean;
import com.zalletra.main.pictureWriting.bean.PWShareBean;
import com.zalletra.main.pictureWriting.bean.PWStudyBean;
import com.zalletra.main.relayIdioms.bean.EndChallengeData;
import com.zalletra.main.relayIdioms.bean.HomeInitData;
import com.zalletra.main.relayIdioms.bean.InitChallengeData;
import com.zalletra.main.relayIdioms.bean.RankingBean;
import com.zalletra.main.relayIdioms.bean.RelayIdiomsData;
import com.zalletra.main.studyWriteCourse.bean.SWCardStatisBean;
import com.zalletra.main.studyWriteCourse.bean.SWChapterResBean;
import com.zalletra.main.studyWriteCourse.bean.SWDiscussBean;
import com.zalletra.main.studyWriteCourse.bean.SWHomeResBean;
import com.zalletra.main.studyWriteCourse.bean.SWIntegralBean;
import com.zalletra.main.studyWriteCourse.bean.SWPlanListBean;
import com.zalletra.main.studyWriteCourse.bean.SWShareBean;
import com.zalletra.main.studyWriteCourse.bean.SWStudyBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 描述 ：接口地址
 */
public interface APIService {


    // 重新获取token
    @FormUrlEncoded
    @POST("zalletra-passport-service/user/appReGetToken")
    Observable<ApiResult<LoginBean>> getAppToken(
            @Field("memberId") String memberId,
            @Field("getType") String getType,
            @Field("v") String v,
            @Field("sign") String sign
    );

    // 验证码校验
    @FormUrlEncoded
    @POST("zalletra-message-service/sms/vercode_check")
    Observable<ApiResult> checkOpt(
            @Field("phone") String phone,
            @Field("verType") String verType,
            @Field("code") String code,
            @Field("sign") String sign
    );

    // 检验手机号码是否可以注册
    @FormUrlEncoded
    @POST("zalletra-passport-service/user/check_user_exist")
    Observable<ApiResult> checkPhone(
            @Field("phone") String phone,
            @Field("sign") String sign
    );

    // 获取手机验证码
    @FormUrlEncoded
    @POST("zalletra-message-service/sms/get_phone_code")
    Observable<ApiResult> getPhoneCode(
            @Field("phone") String phone,
            @Field("verType") String verType,
            @Field("sign") String sign
    );

    // 注册
    @FormUrlEncoded
    @POST("zalletra-passport-service/user/register")
    Observable<ApiResult<LoginBean>> register(
            @Field("phone") String phone,
            @Field("code") String code,
            @Field("pwd") String pwd,
            @Field("memberType") String memberType,
            @Field("v") String v,
            @Field("regType") String regType,
            @Field("sign") String sign
    );
    //账号密码登录
    @FormUrlEncoded
    @POST("zalletra-passport-service/user/login")
    Observable<ApiResult<LoginBean>> login(
            @Field("userName") String userName,
            @Field("pwd") String pwd,
            @Field("type") String type,
            @Field("sign") String sign
   );
    //手机验证码登录
    @FormUrlEncoded
    @POST("zalletra-passport-service/user/login")
    Observable<ApiResult<LoginBean>> npLogin(
            @Field("userName") String userName,
            @Field("smsCode") String smsCode,
            @Field("type") String type,
            @Field("sign") String sign
    );
    
    // 查询第三方账号
    @FormUrlEncoded
    @POST("zalletra-passport-service/user/tp/queryTP")
    Observable<ResponseBody> getUserInfo(
            @Field("v") String v,
            @Field("sign") String sign
    );

    // 绑定第三方账号
    @FormUrlEncoded
    @POST("zalletra-passport-service/user/tp/bindTP")
    Observable<ApiResult> boundPhone(
            @Field("phone") String phone,
            @Field("tpId") String tpId,
            @Field("sign") String sign
    );

    // 第三方登录
    @FormUrlEncoded
    @POST("zalletra-passport-service/user/login")
    Observable<ApiResult<LoginBean>> tpCheckLogin(
            @Field("openId") String openId,
            @Field("unionId") String unionId,
            @Field("nickName") String nickName,
            @Field("headPic") String headPic,
            @Field("sex") String sex,
            @Field("type") String type,
            @Field("v") String v,
            @Field("sign") String sign
    );

    /**上传文件*/
    @Multipart
    @POST("/v1/log/app_auto.htm")
    Observable<InviteCashBean> uoloadFile(@Part List<MultipartBody.Part> parts);

    @GET("common_invitation/get_invitation_url.htm")
    Observable<ResponseBody> getUnionid(@Query("access_token") String access_token,
                                        @Query("unionid") String unionid);


    /**获取首页数据*/
    @GET("v6/app/main/courseList.mo")
    Observable<AllBookResBeanNew> getAllBookFragmentData(
                                                  @Query("page") String page,
                                                  @Query("memberId") String memberId,
                                                  @Query("pageSize") String pageSize);
    /**课程列表*/
    @Multipart
    @POST("v2/app/main/courseList.mo")
    Observable<ResponseAllBookBean> courseList(@PartMap Map<String, RequestBody> params);
    /**我的课程列表*/
    @GET("v2/app/main/myCourseListV2.mo")
    Observable<ResponseMyBookListBean> getMyCourseListIng(
            @Query("params") String params,
            @Query("sign") String sign,
            @Query("token") String token
    );
    /**服务端 log*/
    @POST("v1/log/app.htm")
    Observable<ResponseData> putClientToService(@Query("net") String net,
                                                @Query("pageId") String pageId,
                                                @Query("memberId") String memberId,
                                                @Query("res") String res,
                                                @Query("ts") String ts,
                                                @Query("pd") ArrayList<String> pd);
    /**判断是否要求更新版本*/
    @GET("v2/app_release_version/get_app_version_v2.htm")
    Observable<UpdateVersionBean> getAppVersion(
            @Query("appType") String appType,
            @Query("version") String version
    );


    /*OSS上传获取授权*/
    @GET("v2/mobile/works_set/get/app_oss_access_authority.mo")
    Observable<ResOSSKeyBean> appOssAccessAuthority(
            @Query("token") String token
    );
    /**弹窗广告*/
    @GET("v1/app/ad/pop_up_ad.mo")
    Observable<PopUpAdBean> popUpAd(
            @Query("params") String params,
            @Query("sign") String sign
    );
    /**我的课程头部广告*/
    @GET("v1/app/ad/my_productcourse_header_ad.mo")
    Observable<MyBookAdvertisingBean> getMyCourseAd(
           @Query("params") String params,
           @Query("sign") String sign
   );
    /*资讯列表*/
    @GET("v1/newsInformation/query_news_list_v2.mo")
    Observable<NewsAdvisoryBean> newsInformation(
            @Query("params") String params, @Query("sign") String sign
    );
    /**课程详情*/
    @GET("v4/product_course/query/product_course_detail.mo")
    Observable<RCBookdetailBean> rcProductCourseDetail(@Query("params") String params,
                                                       @Query("sign") String sign,
                                                       @Query("token") String token);
    /**模块完成，用于统计课程的完成进度*/
    @GET("v3/mobile/vip_course/save_module_finish.mo")
    Observable<RCBookShareBean> saveModuleFinish(@Query("params") String params,
                                                           @Query("sign") String sign,
                                                           @Query("token") String token);
    /**模块完成，用于统计课程的完成进度  新B端*/
    @GET("v2/mobile/b_vip_course/save_module_finish.mo")
    Observable<RCBookShareBean> saveModuleFinishB(@Query("params") String params,
                                                           @Query("sign") String sign,
                                                           @Query("token") String token);
    /**新B端阅读计划详情*/
    @GET("v4/mobile/b_vip_course/get_plan_module_detail.mo")
    Observable<RCBookDetailPlanTextBean> getPlanModuleDetailB(@Query("params") String params,
                                      @Query("sign") String sign,
                                      @Query("token") String token);
    /**新B端视频模块详情*/
    @GET("v2/mobile/b_vip_course/get_video_module_detail.mo")
    Observable<RCBoodetailPlanVedioBean> getVedioModuleDetailB(@Query("params") String params,
                                      @Query("sign") String sign,
                                      @Query("token") String token);

    /**新B端课程更多介绍*/
    @GET("v2/mobile/b_vip_course/get_one_course_more_introduce.mo")
    Observable<RCBookDetailThreeMoreBean> getOneCourseMoreIntroduceB(@Query("params") String params,
                                      @Query("sign") String sign,
                                      @Query("token") String token);


    /**新B端活动模块详情*/
    @GET("v2/mobile/b_vip_course/get_activity_module_detail.mo")
    Observable<RCBookDetailPlanJobBean> getActivityModuleDetailB(
            @Query("params") String params,
            @Query("sign") String sign,
            @Query("token") String token
    );


    /**我的时间线*/
    @GET("v4/mobile/my_timeline_new.mo")
    Observable<MyLineBean> getMyTimeLine(
            @Query("params") String params,
            @Query("sign") String sign
    );
    /**保存视频播放进度*/
    @GET("v1/video/save_video_play_schedule.mo")
    Observable<ResponseData> saveVideoPlaySchedule(
            @Query("params") String params,
            @Query("sign") String sign,
            @Query("token") String token);
    /**活动任务detail*/
    @GET("v3/mobile/vip_course/get_activity_module_detail.mo")
    Observable<RCBookDetailPlanJobBean> getActivityModuleDetail(
            @Query("params") String params,
            @Query("sign") String sign,
            @Query("token") String token);

    /**课程更多介绍*/
    @GET("v3/mobile/vip_course/get_one_course_more_introduce.mo")
    Observable<RCBookDetailThreeMoreBean> getOneCourseMoreIntroduce(@Query("params") String params,
                               @Query("sign") String sign,
                               @Query("token") String token);
    /**计划模块详情*/
    @GET("v4/mobile/vip_course/get_plan_module_detail.mo")
    Observable<RCBookDetailPlanTextBean> getPlanModuleDetail(@Query("params") String params,
                                 @Query("sign") String sign,
                                 @Query("token") String token);
    /**保存阅读时间完成*/
    @GET("v3/mobile/vip_course/save_readTime_finish.mo")
    Observable<RCBookShareBean> saveReviewModuleFinish(@Query("params") String params,
                                           @Query("sign") String sign,
                                           @Query("token") String token);
    /**评测结果*/
    @GET("v4/mobile/vip_course/get_evaluation_results.mo")
    Observable<ReviewResultBean> getRcyEvaluationResults(@Query("params") String params,
                                                         @Query("sign") String sign,
                                                         @Query("token") String token);
    /**课程模块列表*/
    @GET("v3/mobile/vip_course/get_one_course_module_list.mo")
    Observable<RCBookDetailThreeBean> getOneCourseModuleList(@Query("params") String params,
                                       @Query("sign") String sign,
                                       @Query("token") String token);

    /**新B端课程模块列表*/
    @GET("v3/mobile/b_vip_course/get_one_course_module_list.mo")
    Observable<RcyDKBookDetailThreeBean> getOneCourseModuleListB(@Query("params") String params,
                                                       @Query("sign") String sign,
                                                       @Query("token") String token);
    /**评测题目*/
    @GET("v3/mobile/vip_course/get_evaluation_questions.mo")
    Observable<RcyReviewBean> getModuleReview(@Query("params") String params,
                                              @Query("sign") String sign,
                                              @Query("token") String token);
    /**提交评测结果*/
    @GET("v4/mobile/vip_course/evaluation_submit.mo")
    Observable<ReviewResultBean> putAnswerToService(@Query("params") String params,
                                                    @Query("sign") String sign,
                                                    @Query("token") String token);
    /**视频模块详情*/
    @GET("v3/mobile/vip_course/get_video_module_detail.mo")
    Observable<RCBoodetailPlanVedioBean> getVedioModuleDetail(@Query("params") String params,
                                      @Query("sign") String sign,
                                      @Query("token") String token);
    /**课程详情*/
    @GET("v3/product_course/product_course_detail.mo")
    Observable<ResponseALLtoBookDelBean> evaluateCourse(@Query("params") String params,
                                                        @Query("sign") String sign);
    /**获取课程视频列表*/
    @GET("v3/product_course/get_one_course_video_list.mo")
    Observable<ProductVedioDownLoadListBean> getOneCourseVideoList(@Query("params") String params,
                                  @Query("sign") String sign,
                                  @Query("token") String token);
    /**获取课程视频列表*/
    @GET("v3/mobile/vip_course/get_one_course_video_list.mo")
    Observable<ProductVedioDownLoadListBean> getOneCourseVideoListB(@Query("params") String params,
                                                                    @Query("sign") String sign,
                                                                    @Query("token") String token);
    /**保存视频播放日志*/
    @GET("v1/video/save_video_playlog.mo")
    Observable<ResponseData> saveVidoPlayLog(@Query("params") String params,@Query("sign") String sign);


    /**删除收藏*/
    @GET("v1/app/collect/del.mo")
    Observable<ResponseData> delCollect(@Query("params") String params,
                                        @Query("sign") String sign,
                                        @Query("token") String token);
    /**收藏列表*/
    @GET("v1/app/collect/pullCollectList.mo")
    Observable<ResHxAllCollectBean> pullCollectList(@Query("params") String params,
                                                    @Query("sign") String sign,
                                                    @Query("token") String token);
    /**分享回调*/
    @GET("v1/mobile/share/callback.mo")
    Observable<ResponseData> shareCallback(@Query("params") String params,
                                           @Query("sign") String sign);

    /**获取分享数据*/
    @GET("common_invitation/get_invitation_url.htm")
    Observable<WriteShareBean> getIdiomShareData(
            @Query("memberId") String memberId,
            @Query("productType") String productType
    );

    /**获取分享数据*/
    @GET("common_invitation/get_invitation_url.htm")
    Observable<SWShareBean> getSwShareData(
            @Query("memberId") String memberId,
            @Query("productType") String productType
    );
    /**年卡邀请分享回调*/
    @GET("v1/mobile/year_card/year_card_invite_share_callback.mo")
    Observable<ResponseData> yearCardInviteShareCallback(
            @Query("params") String params,
            @Query("sign") String sign,
            @Query("token") String token);

    /**空中教室举手记录*/
    @GET("v2/app/read_method_live/save_raise_log.htm")
    Observable<ResponseData> putInvitedSpeakersData(
            @Query("roomId") String roomId,
            @Query("raiseType") String raiseType,
            @Query("userNumber") String userNumber
    );
    /**服务器记录添加统计*/
    @GET("1.gif")
    Observable<ResponseData> serviceCollectLog(
            @Query("version") String version,
            @Query("site") String site,
            @Query("page_title") String page_title,
            @Query("type") String type,
            @Query("visitor_id") String visitor_id,
            @Query("click_text") String click_text
    );
    /**空中教室添加积分*/
    @GET("v3/app/read_method_live/integral_check_add.mo")
    Observable<ResponseData> putCheckAddRoomData(@Query("params") String params,
                                         @Query("sign") String sign,
                                         @Query("token") String token);

    /**空中教室状态上报*/
    @GET("v1/app/read_method_live/save_intout_room_log.mo")
    Observable<ResponseData> putEnterLiveRoomData(@Query("params") String params,
                                         @Query("sign") String sign,
                                         @Query("token") String token);
    /**空中教室记录答题*/
    @GET("v1/app/read_method_live/save_answer_matchlog.mo")
    Observable<ResponseData> saveLiveAnswerMatchlog(@Query("params") String params,
                                         @Query("sign") String sign,
                                         @Query("token") String token);
    /**直播是否禁言*/
    @GET("v5/app/group/check_group_gag.mo")
    Observable<ResHxGagListBean> checkGroupGag(@Query("params") String params,
                                               @Query("sign") String sign,
                                               @Query("token") String token);
    /**大直播列表*/
    @GET("v2/mobile/biglive/list.mo")
    Observable<RcyLiveBean> bigliveList(@Query("params") String params,
                                        @Query("sign") String sign,
                                        @Query("token") String token);
    /**敏感词*/
    @GET("v1/msg/livecourse/words_is_ok.htm")
    Observable<ResponseData> getSensitiveWords(@Query("text") String text);
    /**积分排行*/
    @GET("v1/app/read_method_live/query/get_integral_ranking.mo")
    Observable<RankBean> getRankList(@Query("params") String params, @Query("sign") String sign);
    /**空中教室答题列表*/
    @GET("v1/app/read_method_live/query/get_quiz_list.mo")
    Observable<DetectiveBean> getDetective(@Query("params") String params, @Query("sign") String sign);

    /**直播课程详情*/
    @GET("v1/app/read_method_live/query/live_course_detail.mo")
    Observable<ReadingLiveCourseDetailBean> readingCourseLivingDetail(
            @Query("params") String params,
            @Query("sign") String sign,
            @Query("token") String token
    );

    /**空中教室直播课程list*/
    @GET("v1/app/read_method_live/query/reading_course_living_list.mo")
    Observable<ReadingLiveCourseBean> readingCourseLivingList(
            @Query("params") String params,
            @Query("sign") String sign,
            @Query("token") String token
    );

    /**校验忘记密码，验证码校验*/
    @GET("v1/app/getValidate.mo")
    Observable<ResGetVidBeanThirdLogin> getValidate(
            @Query("params") String params,
            @Query("sign") String sign
    );

    /**忘记密码*/
    @GET("v1/app/forgetPwd.mo")
    Observable<ResponseData> forgetPwd(
            @Query("params") String params,
            @Query("sign") String sign
    );

    /**诗词列表*/
    @GET("v1/mobile/poem/poem_list.htm")
    Observable<PoetryListBean> poemList();

    /**忽略未完成作业*/
    @POST("v1/mobile/works_set/post/ignore_unfinished_jobs.mo")
    Observable<ResponseData> ignoreUnfinishedJobs(
            @Query("params") String params,
            @Query("sign") String sign,
            @Query("token") String token
    );
    /**一对一批改提交作业*/
    @GET("v2/mobile/works_set/post/one_to_one_correct_submit_job.mo")
    Observable<ResponseData> oneToOneCorrectSubmitJob(
            @Query("params") String params,
            @Query("sign") String sign,
            @Query("token") String token
    );

    /**优惠券列表*/
    @GET("v1/mobile/coupon/query/list.mo")
    Observable<VoucheBean> couponList(
            @Query("params") String params,
            @Query("sign") String sign,
            @Query("token") String token
    );
    /**查看奖品发放情况*/
    @GET("v2/mobile/achievement/check_my_prize.mo")
    Observable<ResPrizeResultBean> checkMyPrize(
                        @Query("params") String params,
                        @Query("sign") String sign,
                        @Query("token") String token
    );

    /**获取学习计划列表*/
    @GET("v3/mobile/vip_course/get_learn_plan.mo")
    Observable<RCStudyPlanBeanRes> getLearnPlan(
                        @Query("params") String params,
                        @Query("sign") String sign,
                        @Query("token") String token
    );

    /**获得选择教材版本列表*/
    @GET("v3/mobile/choose_book/show_choose_book.mo")
    Observable<RCBookVersionListBean> getChooseBookVersion(
                        @Query("params") String params,
                        @Query("sign") String sign,
                        @Query("token") String token
    );
    /**获取书籍列表*/
    @GET("v1/mobile/choose_book/get_book_list.mo")
    Observable<RCAllBookListBeanResult> getBookList(
            @Query("params") String params,
            @Query("sign") String sign,
            @Query("token") String token
    );

    /**书籍详情*/
    @GET("v1/mobile/choose_book/show_book_detail.mo")
    Observable<RCBookIntroduceBean> showVipBookDetail(
            @Query("params") String params,
            @Query("sign") String sign
    );

    /**保存选择的教材版本和课程*/
    @GET("v3/mobile/choose_book/save_choose_grade.mo")
    Observable<RCRecomBookListResult> saveChooseGrade(
                        @Query("params") String params,
                        @Query("sign") String sign,
                        @Query("token") String token
    );

    /**保存选择的年级*/
    @GET("v6/WM/Origin/save_choose_grade.htm")
    Observable<ResponseData> saveChooseGrade(
            @Query("grade") String grade,
            @Query("productHoursId") String productHoursId
    );

    /**保存推荐课程*/
    @GET("v3/mobile/choose_book/save_choose_book.mo")
    Observable<ResponseData> saveChooseBook(
                        @Query("params") String params,
                        @Query("sign") String sign,
                        @Query("token") String token
    );

    /**查询模块评测题目*/
    @GET("v1/mobile/evaluation/query/questions.mo")
    Observable<ResEvaluatingBean> getCourseQuestion(
                        @Query("params") String params,
                        @Query("sign") String sign,
                        @Query("token") String token
    );

    /**保存答案（创建评测结果）*/
    @GET("v1/mobile/evaluation/post/save_evaluation_answer.mo")
    Observable<ResponseData> saveCourseEvaluationAnswer(
                        @Query("params") String params,
                        @Query("sign") String sign,
                        @Query("token") String token
    );

    /**查询模块评测结果*/
    @GET("v1/mobile/evaluation/query/get_evaluation_results.mo")
    Observable<ResEvaluatResultBean> getEvaluationResults(
                        @Query("params") String params,
                        @Query("sign") String sign,
                        @Query("token") String token
    );

    /**查询我的课程列表*/
    @GET("v3/mobile/vip_course/my_book_list.mo")
    Observable<RcyMyCourseBookBean> myRcyBookList(
                        @Query("params") String params,
                        @Query("sign") String sign,
                        @Query("token") String token
    );

    /**老的一年卡课程列表*/
    @GET("v3/mobile/vip_course/old_card_course_list.mo")
    Observable<RCStudyBookListBean> oldCardCourseList(
                        @Query("params") String params,
                        @Query("sign") String sign,
                        @Query("token") String token
    );

    /**学习统计详情*/
    @GET("v3/mobile/vip_course/get_detail_statistic.mo")
    Observable<RCStudyMoredataBeanRes> getDetailStatistic(
                        @Query("params") String params,
                        @Query("sign") String sign,
                        @Query("token") String token
    );

    /**签到*/
    @GET("v1/checkIn/insertCheckIn.mo")
    Observable<ResponseSignUpBean> insertCheckIn(
                        @Query("params") String params,
                        @Query("sign") String sign
    );

    /**我的打卡书籍列表*/
    @GET("v3/mobile/b_vip_course/get_my_clock_book_list.mo")
    Observable<RcyDKCourseListBean> getMyClockBookList(
                        @Query("params") String params,
                        @Query("sign") String sign,
                        @Query("token") String token
    );

    /**获取我的邀请卡片列表*/
    @GET("v1/mobile/year_card/get_my_invite_card_list.mo")
    Observable<RcyInviteFriendBean> getMyInviteCardList(
                        @Query("params") String params,
                        @Query("sign") String sign,
                        @Query("token") String token
    );

    /**一年卡分享回调*/
    @GET("v1/mobile/year_card/save_share_callback.mo")
    Observable<ResponseData> saveShareCallback(
                        @Query("params") String params,
                        @Query("sign") String sign,
                        @Query("token") String token
    );

    /**打卡年卡分享回调*/
    @GET("v1/mobile/clock_year_card/save_share_callback.mo")
    Observable<ResponseData> saveDKShareCallback(
                        @Query("params") String params,
                        @Query("sign") String sign,
                        @Query("token") String token
    );

    /**课程提醒*/
    @GET("v4/mobile/course_remind.mo")
    Observable<CouserRemindBeanResult> courseRemind(
                                    @Query("params") String params,
                                    @Query("sign") String sign,
                                    @Query("token") String token
    );

    /**一年卡数据统计 图表*/
    @GET("v1/mobile/year_card/my_statistic_detail.mo")
    Observable<RcyLearnStaticsBean> myStatisticDetail(
            @Query("params") String params,
            @Query("sign") String sign,
            @Query("token") String token
    );

    /**打卡统计*/
    @GET("v1/mobile/clock_year_card/clock_statistic.mo")
    Observable<RcyDKLearnStatisticsBean> clockStatisticB(
            @Query("params") String params,
            @Query("sign") String sign,
            @Query("token") String token
    );

    /**打卡分享回调*/
    @GET("v1/app/clock/clock_share_callback.mo")
    Observable<ResponseData> clockSharecallback(
                @Query("params") String params,
                @Query("sign") String sign,
                @Query("token") String token
    );

    /**根据类型查询书籍列表*/
    @GET("v1/mobile/year_card/get_book_list_by_type.mo")
    Observable<RcyItemTypeBookResultBean> typeBookList(
                        @Query("params") String params,
                        @Query("sign") String sign,
                        @Query("token") String token
    );

    /**新B端保存阅读时间完成*/
    @GET("v3/mobile/b_vip_course/save_readTime_finish.mo")
    Observable<RCBookShareBean> saveReviewModuleFinishB(@Query("params") String params,
                                                    @Query("sign") String sign,
                                                    @Query("token") String token);

    /**按标签查询书籍列表*/
    @GET("v1/mobile/year_card/tag_book_list.mo")
    Observable<RcyCategroyTypeBookResultBean> tagBookList(
            @Query("params") String params,
            @Query("sign") String sign,
            @Query("token") String token
    );

    /**根据年级查询书籍列表*/
    @GET("v1/mobile/year_card/grade_book_list.mo")
    Observable<RcyGradeTypeBookResultBean> gradeBookListType(
                        @Query("params") String params,
                        @Query("sign") String sign,
                        @Query("token") String token
    );

    /**年卡根据关键字查询书籍列表*/
    @GET("v1/mobile/year_card/search_book_list.mo")
    Observable<RcySearchBookNameResultBean> searchYearBookList(
            @Query("params") String params,
            @Query("sign") String sign,
            @Query("token") String token
    );

    /**获取书籍详情 一年卡*/
    @GET("v1/mobile/year_card/get_book_detail.mo")
    Observable<RcyOneBookDetailBean> getYearBookDetail(
            @Query("params") String params,
            @Query("sign") String sign,
            @Query("token") String token
    );

    /**加入我的书籍*/
    @GET("v1/mobile/year_card/join_my_book.mo")
    Observable<ResponseData> joinYearMyBook(
            @Query("params") String params,
            @Query("sign") String sign,
            @Query("token") String token
    );

    /**讲座列表*/
    @GET("v5/mobile/lecture/lectureList.mo")
    Observable<LiveChairResultBean> lectureList();

    /**书架*/
    @GET("v1/mobile/year_card/book_library_list.mo")
    Observable<RcyStackRoomResultBean> bookLibraryList(
            @Query("params") String params,
            @Query("sign") String sign,
            @Query("token") String token
    );

    /**创建订单*/
    @GET("v6/order/mobile/post/create_order.mo")
    Observable<ResDingdanDetailBean> createOrder(@Query("params") String params,
                                                 @Query("sign") String sign,
                                                 @Query("token") String token);

    /**创建一对一订单*/
    @GET("v6/order/oto/post/create_order.mo")
    Observable<ResDingdanDetailBean> createOtoOrder(@Query("params") String params,
                                                    @Query("sign") String sign,
                                                    @Query("token") String token);
    /**订单详情*/
    @GET("v6/order/mobile/query/order_details.mo")
    Observable<ResDingdanDetailBean> orderDetails(@Query("params") String params,
                                                  @Query("sign") String sign,
                                                  @Query("token") String token);

    /**获取订单列表*/
    @GET("v2/order/mobile/query/orders.mo")
    Observable<ResDingdanListBean> queryOrders(
            @Query("params") String params,
            @Query("sign") String sign,
            @Query("token") String token
    );

    /**城市排行*/
    @GET("v1/app/ranking/rankingByCity.mo")
    Observable<MyTimeBean> rankingByCity(
            @Query("params") String params,
            @Query("sign") String sign
    );

    /**班级排行*/
    @GET("v1/app/ranking/rankingByClass.mo")
    Observable<MyTimeBean> rankingByClass(
            @Query("params") String params,
            @Query("sign") String sign
    );

    /**学校排行*/
    @GET("v1/app/ranking/rankingBySchool.mo")
    Observable<MyTimeBean> rankingBySchool(
            @Query("params") String params,
            @Query("sign") String sign
    );

    /**获取课程视频列表*/
    @GET("v3/mobile/vip_course/get_one_course_video_list.mo")
    Observable<ProductVedioDownLoadListBean> getRcOneCourseVideoList(
            @Query("params") String params,
            @Query("sign") String sign,
            @Query("token") String token
    );

    /**群组分类*/
    @GET("v5/app/group/classify.mo")
    Observable<ResponsegroupBean> getMygRroupClass(
            @Query("params") String params,
            @Query("sign") String sign,
            @Query("token") String token
    );

    /**选择优惠券*/
    @POST("v1/mobile/coupon/query/use_list.mo")
    Observable<VoucherSelectListBean> userCouponList(
            @Query("params") String params,
            @Query("sign") String sign,
            @Query("token") String token
    );
    /**支付回调*/
    @GET("v4/order/mobile/post/callback.mo")
    Observable<ResponseData> payCallback(
            @Query("params") String params,
            @Query("sign") String sign,
            @Query("token") String token
    );
    /**支付方式*/
    @GET("v6/order/mobile/post/select_pay_methed.mo")
    Observable<ResPayModeBean> selectPayMethed(
            @Query("params") String params,
            @Query("sign") String sign,
            @Query("token") String token
    );

    /**五维统计*/
    @GET("v1/statistics/fiveDimensions.mo")
    Observable<WeiDuBean> fiveDimensions(
            @Query("params") String params,
            @Query("sign") String sign
    );

    /**用户详情*/
    @POST("v4/mobile/member/details.mo")
    Observable<UserProfileBean> userDetails(@Query("params") String params,
                                            @Query("sign") String sign,
                                            @Query("token") String token);

    /**更新订单信息*/
    @GET("v1/order/mobile/post/update_orderInfo.mo")
    Observable<ResponseData> updataOrderinfo(
            @Query("params") String params,
            @Query("sign") String sign,
            @Query("token") String token
    );

    /**评测统计*/
    @GET("v1/statistics/queryEvaluation.mo")
    Observable<PingCeBean> queryEvaluation(
            @Query("params") String params,
            @Query("sign") String sign
    );

    /**不限时课程详情*/
    @GET("v2/product_course/nolimit_product_course_detail.mo")
    Observable<ResALLtoBookDelBeanNoTime> nolimitCourseDetail(
            @Query("params") String params,
            @Query("sign") String sign
    );

    /**不限时课程章节详情*/
    @GET("v2/product_course/nolimit_product_chapter_detail.mo")
    Observable<ResPlanDetailNoTimeBean> productChapterDetailNolimit(@Query("params") String params,
                                                                    @Query("sign") String sign,
                                                                    @Query("token") String token);

    /**会员课程列表*/
    @GET("v4/mobile/vip_course/vip_course_list.mo")
    Observable<RCStudyBooklistBeanNew> vipCourseList(@Query("params") String params,
                                                     @Query("sign") String sign,
                                                     @Query("token") String token);
    /**修改 真实姓名*/
    @GET("v4/mobile/updateTrueName.mo")
    Observable<ResponseData> updateTrueName(@Query("params") String params,
                                            @Query("sign") String sign,
                                            @Query("token") String token);
    /**修改用户信息*/
    @Multipart
    @POST("v1/app/modifyMemberInfo.mo")
    Observable<ResponseUserInfoBean> modifyUserInfo(@PartMap Map<String, RequestBody> params);
    /**修改用户信息*/
    @Multipart
    @POST("v1/app/modifyMemberInfo.mo")
    Observable<ResponseData> modifyMemberInfo(@PartMap Map<String, RequestBody> params);

    /**搜索我的课程*/
    @GET("v6/app/main/search_my_course.mo")
    Observable<SearchMyBookListBean> searchMyCourse(@Query("params") String params,
                                                    @Query("sign") String sign,
                                                    @Query("token") String token);

    /**个人中心头像上传图片*/
    @Multipart
    @POST("v1/app/modifyMemberInfo.mo")
    Observable<ResponseUserInfoBean> madePig(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> parts);

    /**是否可以报名*/
    @GET("v1/product_course/is_can_sign_up.mo")
    Observable<ResponseData> isCanSignUp(@Query("params") String params,
                                         @Query("sign") String sign);
    /**判断是否可以换班*/
    @GET("v1/mobile/swith_class/is_can_switch_class.mo")
    Observable<ApplyChangeClassBean> isCanSwitchClass(
                                         @Query("params") String params,
                                         @Query("sign") String sign,
                                         @Query("token") String token);
    /**报名课程*/
    @GET("v1/product_course/sign_up_product_course.mo")
    Observable<ResponseData> signUpProductCourse(@Query("params") String params,
                                         @Query("sign") String sign);
    /**具有多个班级加入班级*/
    @GET("v1/app/class/joinClassByClcn.mo")
    Observable<ResponseData> joinClassByClcn(@Query("params") String params,
                                               @Query("sign") String sign,
                                               @Query("token") String token);

    /**用户同时有多个班级列表*/
    @GET("v1/app/class/getClcnClassList.mo")
    Observable<SchoolGradeClassListBean> getClcnClassList(@Query("params") String params,
                                              @Query("sign") String sign,
                                              @Query("token") String token);
    /**学生作业批改详情*/
    @GET("v1/mooc_student_job_correct/getStudentJobCorrectDetail.mo")
    Observable<ResponsePingGaiBean> getStudentJobCorrectDetail(@Query("params") String params,
                                                            @Query("sign") String sign,
                                                            @Query("token") String token);

    /**群组成员列表*/
    @GET("v5/app/group/groupMemberList.mo")
    Observable<ResponseGroupUserBean> groupMemberList(@Query("params") String params,
                                                      @Query("sign") String sign,
                                                      @Query("token") String token);

    /**积分明细*/
    @GET("v1/moblie/integral/details.mo")
    Observable<RcyIntegralListBean> integralDetails(@Query("params") String params,
                                                 @Query("sign") String sign,
                                                 @Query("token") String token);

    /**获取批改作业*/
    @GET("v1/mobile/one_to_one_correct_course/get_correct_job.mo")
    Observable<OneToStudentGetRecordMsgBean> getCorrectJob(@Query("params") String params,
                                                    @Query("sign") String sign,
                                                    @Query("token") String token);

    /**班级批改列表*/
    @GET("v2/mobile/one_to_one_correct_course/get_moocclass_correct_list.mo")
    Observable<OneToFbcTeacherPupListBean> getMoocclassCorrectList(@Query("params") String params,
                                           @Query("sign") String sign,
                                           @Query("token") String token);

    /**取消加急*/
    @GET("v1/mobile/one_to_one_correct_course/cancel_urgent.mo")
    Observable<ResponseData> cancelUrgent(@Query("params") String params,
                                          @Query("sign") String sign,
                                          @Query("token") String token);

    /**学生作业详情*/
    @GET("v1/mobile/works_set/query/get_studentjob_details.mo")
    Observable<ResponseCommitJobBean> getStudentjobDetails(@Query("params") String params,
                                                     @Query("sign") String sign,
                                                     @Query("token") String token);

    /**更新批改作业*/
    @GET("v1/mobile/one_to_one_correct_course/update_correct_job.mo")
    Observable<ResponseData> updateCorrectJob(@Query("params") String params,
                                                           @Query("sign") String sign,
                                                           @Query("token") String token);

    /**我的班级列表*/
    @GET("v1/app/class/myClassList.mo")
    Observable<StaticClassListBean> myClassList(@Query("params") String params,
                                                @Query("sign") String sign,
                                                @Query("token") String token);

    /**我的课程表*/
    @GET("v1/product_course/myCourseTimeTable.mo")
    Observable<MyScheduleBean> myCourseTimeTable(@Query("params") String params,
                                                 @Query("sign") String sign,
                                                 @Query("token") String token);

    /**我的评测*/
    @GET("v3/app/main/myEvaluation.mo")
    Observable<MyEvaluationListBean> myEvaluation(@Query("params") String params,
                                                  @Query("sign") String sign,
                                                  @Query("token") String token);

    /**提交作业*/
    @POST("v3/mobile/works_set/post/submit_jobs.mo")
    Observable<ResUpWorkResultBean> submitJobs(@Query("params") String params,
                                               @Query("sign") String sign,
                                               @Query("token") String token);

    /**提交语音作业*/
    @Multipart
    @POST("v2/mobile/works_set/post/submit_audio_jobs.mo")
    Observable<ResUpWorkResultBean> submitAudioJobs(@PartMap Map<String, RequestBody> params,
                                                    @Part List<MultipartBody.Part> parts);

    /**提交反馈*/
    @POST("v1/app/msg/subBug.mo")
    Observable<ResponseData> subMsgBug(@Query("params") String params,
                                       @Query("sign") String sign);

    /**绑定第三方账号*/
    @GET("v2/app/tp/TPbind.mo")
    Observable<ResponseData> thirdTpbind(@Query("params") String params,
                                                  @Query("sign") String sign);

    /**批量删除消息*/
    @GET("v1/message_center/delete/my_msg_batch.mo")
    Observable<ResponseData> delMesgBath(@Query("params") String params,
                                         @Query("sign") String sign,
                                         @Query("token") String token);

    /**批量标记消息已读*/
    @GET("v1/message_center/update/msg_read_batch.mo")
    Observable<ResponseData> msgReadBatch(@Query("params") String params,
                                          @Query("sign") String sign,
                                          @Query("token") String token);

    /**专属批改提交作业*/
    @GET("v2/mobile/works_set/post/exclusive_correct_submit_jobs.mo")
    Observable<ResponseData> submitJobsBtype(@Query("params") String params,
                                         @Query("sign") String sign,
                                         @Query("token") String token);

    /**语音批改编辑完成*/
    @GET("v1/mooc_student_job_correct/edit_job_audio_correct_finish.mo")
    Observable<ResponseData> editJobAudioCorrectFinish(@Query("params") String params,
                                               @Query("sign") String sign,
                                               @Query("token") String token);

    /**推送消息列表*/
    @GET("v1/message_center/get/push_message_list.mo")
    Observable<ResFusionMsgBean> pushMessageList(@Query("params") String params,
                                                 @Query("sign") String sign,
                                                 @Query("token") String token);


    /**未完成作业*/
    @GET("v1/mobile/works_set/query/get_unfinished_job.mo")
    Observable<ResponseWeiSubmitJobBean> getUnfinishedJob(@Query("params") String params,
                                                   @Query("sign") String sign,
                                                   @Query("token") String token);

    /**展示列表*/
    @GET("v1/app/show/showList.mo")
    Observable<ResMyShowActivityBeanNew> showList(@Query("params") String params,
                                                  @Query("sign") String sign);

    /**删除展示*/
    @GET("v1/app/show/del.mo")
    Observable<ResponseData> delShow(@Query("params") String params,
                                     @Query("sign") String sign,
                                     @Query("token") String token);

    /**模板列表*/
    @GET("v1/app/show/modList.mo")
    Observable<ResTemplateModListBean> modList();

    /**保存微场景*/
    @Multipart
    @POST("v1/app/show/saveWeiscene.mo")
    Observable<ResUpXiuResultBean> saveWeiscene(@PartMap Map<String, RequestBody> params,
                                                @Part List<MultipartBody.Part> parts);

    /**用户第三方登录*/
    @GET("v3/app/tp/TPBindLogin.mo")
    Observable<ResponseThirdBindBean> tPBindLogin(@Query("params") String params,
                                       @Query("sign") String sign);

    /**退出班级*/
    @GET("v1/app/class/removeMyClass.mo")
    Observable<ResponseData> removeMyClass(@Query("params") String params,
                                       @Query("sign") String sign,
                                       @Query("token") String token);
    /**加入班级*/
    @GET("v5/app/class/joinClass.mo")
    Observable<ResponseData> joinClass(@Query("params") String params,
                                           @Query("sign") String sign,
                                           @Query("token") String token);
    /**用户时间线*/
    @GET("v1/mobile/timeline/query/get_memberid_timeline.mo")
    Observable<ResponseFusionlistBean> getMemberidTimeline(@Query("params") String params,
                                        @Query("sign") String sign,
                                        @Query("token") String token);
    /**展示列表*/
    @GET("v1/app/show/pullElaShowList.mo")
    Observable<ResMyShowActivityBeanNew> pullElaShowList(@Query("wsId") int wsId);
    /**学校列表*/
    @GET("v1/app/class/querySchoolList.mo")
    Observable<SchoolInfoBean> querySchoolList();

    /**查询我的作品点评*/
    @GET("v2/mooc_student_job_correct/queryMyOpusComment.mo")
    Observable<ResponseCurrentComBean> queryMyOpusComment(@Query("params") String params,
                                                   @Query("sign") String sign,
                                                   @Query("token") String token);
    /**删除语音批改*/
    @GET("v2/mooc_student_job_correct/del_audio_correct.mo")
    Observable<ResponseData> delAudioCorrect(@Query("params") String params,
                                                    @Query("sign") String sign,
                                                    @Query("token") String token);
    /**
     * Hits the same path and sends the same params, sign and token as queryMemberShowList, but
     * Gson parses the reply into ValueSATMyXiuBean instead of ResMyXiuShowBean. The server makes a
     * single request for either method. The only difference is which bean fields get filled, so
     * pick the method whose bean matches the screen that shows the data. Changing the path in one
     * method leaves the other pointing at the old path.
     */
    @GET("v1/app/show/queryMemberShowList.mo")
    Observable<ValueSATMyXiuBean> queryValueShowList(@Query("params") String params,
                                                            @Query("sign") String sign,
                                                            @Query("token") String token);

    /**推荐作品集列表*/
    @GET("v3/mobile/recommend/query/recomend_works_set_list.mo")
    Observable<ResZpjNBeanResult> recomendWorksSetList(@Query("params") String params,
                                                @Query("sign") String sign);

    /**课程章节详情*/
    @GET("v3/product_course/product_chapter_detail.mo")
    Observable<ResponseCouseDetailBean> productChapterDetail(@Query("params") String params,
                                                             @Query("sign") String sign,
                                                             @Query("token") String token);

    /**名校列表*/
    @GET("v1/mobile/school_custom/query/famous_school_list.mo")
    Observable<ResCustomSchBean> getFamousSchoolList(
            @Query("params")  String  params,
            @Query("sign")  String  sign);
    /**获取名师资料*/
    @GET("v3/product_course/get_famous_teacher_info.mo")
    Observable<TeacherDetailBean> getFamousTeacherInfo(
                            @Query("params") String params,
                            @Query("sign") String sign
    );

    /**保存老师评价*/
    @Multipart
    @POST("mobile/evaluate/save_teacher_evaluate.do")
    Observable<ResponseData> saveTeacherEvaluate(@PartMap Map<String, RequestBody> params);


    /**用户展示列表*/
    @GET("v1/app/show/queryMemberShowList.mo")
    Observable<ResMyXiuShowBean> queryMemberShowList(@Query("params") String params,
                                                     @Query("sign") String sign,
                                                     @Query("token") String token);

    /**校本定制*/
    @GET("v1/mobile/school_custom/query/get_school_custom.mo")
    Observable<SchoolCustomBean> getSchoolCustom(@Query("params") String params,
                                                 @Query("sign") String sign,
                                                 @Query("token") String token);

    /**提交入口*/
    @GET("v1/mobile/one_to_one_correct_course/get_submission_entrances.mo")
    Observable<OneToFbcStudentJobListBean> getSubmissionEntrances(@Query("params") String params,
                                               @Query("sign") String sign,
                                                @Query("token") String token);

    /**学生作业批改列表*/
    @GET("v1/mobile/one_to_one_correct_course/studentjob_correct_list.mo")
    Observable<OneToFbcTeacherJobListBean> studentjobCorrectList(@Query("params") String params,
                                                                 @Query("sign") String sign);

    /**换班信息*/
    @GET("v1/mobile/swith_class/swith_class_info.mo")
    Observable<ResponseData> swithClassInfo(@Query("params") String params,
                                                 @Query("sign") String sign,
                                                 @Query("token") String token);

    /**换班*/
    @GET("v1/mobile/swith_class/switch_mooc_class.mo")
    Observable<ResponseData> switchMoocClass(@Query("params") String params,
                                             @Query("sign") String sign,
                                             @Query("token") String token);

    /**老师点评列表*/
    @GET("v1/mobile/timeline/query/teacher_comment_list.mo")
    Observable<ResFusionTeacherCommitListBean> teacherCommentList(@Query("params") String params,
                                                                @Query("sign") String sign);

    /**邀请卡*/
    @GET("v5/write_material/app_invite_card.mo")
    Observable<WriteShareBean> wmAppInviteCard(@Query("params") String params,
                                               @Query("sign") String sign,
                                               @Query("token") String token);

    /**提交会员课程作业*/
    @POST("v2/mobile/works_set/post/submit_jobs_vip_course.mo")
    Observable<RCBookShareBean> submitJobsVipCourse(@Query("params") String params,
                                               @Query("sign") String sign,
                                               @Query("token") String token);

    /**提交会员课程作业 新B端*/
    @POST("v2/mobile/works_set/post/submit_jobs_vip_courseV2.mo")
    Observable<RCBookShareBean> submitJobsVipCourseB(@Query("params") String params,
                                             @Query("sign") String sign,
                                             @Query("token") String token);

    /**提交会员课程语音作业*/
    @Multipart
    @POST("v2/mobile/works_set/post/submit_audio_jobs_vip_course.mo")
    Observable<RCBookShareBean> submitAudioJobsVipVourse(@PartMap Map<String, RequestBody> params,
                                                         @Part List<MultipartBody.Part> parts);

    /**提交会员课程语音作业 新B端*/
    @Multipart
    @POST("v2/mobile/works_set/post/submit_audio_jobs_vip_courseV2.mo")
    Observable<RCBookShareBean> submitAudioJobsVipVourseB(@PartMap Map<String, RequestBody> params,
                                                        @Part List<MultipartBody.Part> parts);

    /**个人中心数据*/
    @GET("v1/common/new_basic/personal_center_data.htm")
    Observable<MineData> pwSettingData(@Query("memberId") String memberId,
                                       @Query("productType") String productType);

    /**学习视频*/
    @GET("v1/common/new_basic/study.htm")
    Observable<ResponseData> pwStudyVedio(@Query("memberId") String memberId,
                                          @Query("productType") String productType,
                                          @Query("productChapterId") String productChapterId);
    /**课程首页*/
    @GET("v2/common/new_basic/course_index_v2.htm")
    Observable<IdiomsHomeResBean> courseIndex(@Query("productType") String productType,
                                              @Query("memberId") String memberId,
                                              @Query("requestFrom") String requestFrom);

    /**首页*/
    @GET("v2/common/new_basic/course_index_v2.htm")
    Observable<PWHomeResBean> pwIndex(@Query("memberId") String memberId,
                                      @Query("productType") String productType,
                                      @Query("requestFrom") String requestFrom);

    /**计划列表*/
    @GET("v1/common/new_basic/chapter_list.htm")
    Observable<PWPlanListBean> pwPlan(@Query("memberId") String memberId,
                                      @Query("productType") String productType,
                                      @Query("productCourseHoursId") String productCourseHoursId);

    /**章节详情*/
    @GET("v2/common/new_basic/chapter_detail.htm")
    Observable<PWChapterResBean> pwChapterDetail(@Query("memberId") String memberId,
                                                 @Query("productType") String productType,
                                                 @Query("productChapterId") String productChapterId);

    /**个人中心*/
    @GET("v1/common/new_basic/personal_center_data.htm")
    Observable<MyMineData> pwMyData(@Query("memberId") String memberId,
                                    @Query("productType") String productType);

    /**积分记录*/
    @GET("v1/common/new_basic/query/integral_log_list.htm")
    Observable<PWIntegralBean> pwIntegrals(@Query("memberId") String memberId,
                                           @Query("pageSize") int pageSize,
                                           @Query("page") int page);

    /**打卡统计*/
    @GET("v1/common/new_basic/clock_list.htm")
    Observable<PWCardStatisBean> pwPunchCardStatais(@Query("memberId") String memberId,
                                                    @Query("productType") String productType,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("page") int page);
    /**学习统计*/
    @GET("v1/common/new_basic/study_list.htm")
    Observable<PWStudyBean> pwStudyStatais(@Query("productType") String productType,
                                           @Query("pageSize") int pageSize,
                                           @Query("page") int page);

    /**点赞 */
    @GET("v1/common/new_basic/praise_talk.htm")
    Observable<ResponseData> pwPraiseTalk(@Query("memberId") String memberId,
                                          @Query("timelineId") String timelineId);
    /**取消点赞 */
    @GET("v1/common/new_basic/cancel_praise_talk.htm")
    Observable<ResponseData> pwCancelPraiseTalk(@Query("memberId") String memberId,
                                                @Query("timelineId") String timelineId);

    /**删除发布讨论 */
    @GET("v1/common/new_basic/delete_my_talk.htm")
    Observable<ResponseData> pwDelMyTalk(@Query("memberId") String memberId,
                                         @Query("timelineId") String timelineId);

    /**打卡 */
    @GET("v1/common/new_basic/clock.htm")
    Observable<GottenIntegralResBean> pwClock(@Query("memberId") String memberId,
                                              @Query("chapterId") String chapterId,
                                              @Query("productType") String productType,
                                              @Query("shareType") String shareType,
                                              @Query("productCourseHoursId") String productCourseHoursId);

    /**讨论列表*/
    @GET("v1/common/new_basic/talk_list.htm")
    Observable<PWDiscussBean> pwDiscuss(@Query("memberId") String memberId,
                                        @Query("chapterId") String chapterId,
                                        @Query("moocClassId") String moocClassId,
                                        @Query("page") String page);

    /**发布讨论*/
    @Multipart
    @POST("v1/common/new_basic/save_my_talk.htm")
    Observable<GottenIntegralResBean> pwSaveMyTalk(@PartMap Map<String, RequestBody> params,
                                                   @Part List<MultipartBody.Part> parts);

    /**提交完成*/
    @GET("v1/common/new_basic/chapter_finished.htm")
    Observable<GottenIntegralResBean> pwStudyStatus(@Query("memberId") String memberId,
                                                    @Query("productType") String productType,
                                                    @Query("productChapterId") String productChapterId);

    /**分享*/
    @GET("common_invitation/get_invitation_url.htm")
    Observable<PWShareBean> getPwShareData(
            @Query("memberId") String memberId,
            @Query("productType") String productType
    );

    /**个人中心数据*/
    @GET("v1/common/new_basic/personal_center_data.htm")
    Observable<MyMineData> swMyData(@Query("memberId") String memberId,
                                    @Query("productType") String productType);

    /**学习视频*/
    @GET("v1/common/new_basic/study.htm")
    Observable<ResponseData> swStudyVedio(@Query("memberId") String memberId,
                                          @Query("productType") String productType,
                                          @Query("productChapterId") String productChapterId);

    /**首页*/
    @GET("v2/common/new_basic/course_index_v2.htm")
    Observable<SWHomeResBean> swIndex(@Query("memberId") String memberId,
                                      @Query("productType") String productType,
                                      @Query("requestFrom") String requestFrom);

    /**计划列表*/
    @GET("v1/common/new_basic/chapter_list.htm")
    Observable<SWPlanListBean> swPlan(@Query("memberId") String memberId,
                                      @Query("productType") String productType,
                                      @Query("productCourseHoursId") String productCourseHoursId);

    /**章节详情*/
    @GET("v3/common/new_basic/chapter_detail.htm")
    Observable<SWChapterResBean> swChapterDetail(@Query("memberId") String memberId,
                                                 @Query("productType") String productType,
                                                 @Query("productChapterId") String productChapterId);

    /**积分记录*/
    @GET("v1/common/new_basic/query/integral_log_list.htm")
    Observable<SWIntegralBean> swIntegrals(@Query("memberId") String memberId,
                                           @Query("pageSize") int pageSize,
                                           @Query("page") int page);

    /**打卡统计*/
    @GET("v1/common/new_basic/clock_list.htm")
    Observable<SWCardStatisBean> swPunchCardStatais(@Query("memberId") String memberId,
                                                    @Query("productType") String productType,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("page") int page);

    /**学习统计*/
    @GET("v1/common/new_basic/study_list.htm")
    Observable<SWStudyBean> swStudyStatais(@Query("productType") String productType,
                                           @Query("pageSize") int pageSize,
                                           @Query("page") int page);

    /**点赞 */
    @GET("v1/common/new_basic/praise_talk.htm")
    Observable<ResponseData> swPraiseTalk(@Query("memberId") String memberId,
                                          @Query("timelineId") String timelineId);

    /**取消点赞 */
    @GET("v1/common/new_basic/cancel_praise_talk.htm")
    Observable<ResponseData> swCancelPraiseTalk(@Query("memberId") String memberId,
                                                @Query("timelineId") String timelineId);

    /**删除发布讨论 */
    @GET("v1/common/new_basic/delete_my_talk.htm")
    Observable<ResponseData> swDelMyTalk(@Query("memberId") String memberId,
                                         @Query("timelineId") String timelineId);

    /**打卡 */
    @GET("v1/common/new_basic/clock.htm")
    Observable<GottenIntegralResBean> swClock(@Query("memberId") String memberId,
                                              @Query("chapterId") String chapterId,
                                              @Query("productType") String productType,
                                              @Query("shareType") String shareType,
                                              @Query("productCourseHoursId") String productCourseHoursId);

    /**讨论列表*/
    @GET("v1/common/new_basic/talk_list.htm")
    Observable<SWDiscussBean> swDiscuss(@Query("memberId") String memberId,
                                        @Query("chapterId") String chapterId,
                                        @Query("moocClassId") String moocClassId,
                                        @Query("page") String page);

    /**发布讨论*/
    @Multipart
    @POST("v1/common/new_basic/save_my_talk.htm")
    Observable<GottenIntegralResBean> swSaveMyTalk(@PartMap Map<String, RequestBody> params);

    /**提交完成*/
    @GET("v1/common/new_basic/chapter_finished.htm")
    Observable<GottenIntegralResBean> swStudyStatus(@Query("memberId") String memberId,
                                                    @Query("productType") String productType,
                                                    @Query("productChapterId") String productChapterId);

    /**课程完成打卡接口**/
    @GET("v1/common/new_basic/clock.htm")
    Observable<GottenIntegralResBean> idiomsClock(@Query("memberId") String memberId,
                                                  @Query("chapterId") String chapterId,
                                                  @Query("productCourseHoursId") String productCourseHoursId,
                                                  @Query("productType") String productType,
                                                  @Query("shareType") String shareType);

    /**打卡统计接口**/
    @GET("v1/common/new_basic/clock_list.htm")
    Observable<PunchCardStatisBean> idiomsClockList(@Query("memberId") String memberId,
                                                    @Query("page") String page,
                                                    @Query("pageSize") String pageSize,
                                                    @Query("productType") String productType);
    /**学习统计接口**/
    @GET("v1/common/new_basic/study_list.htm")
    Observable<StudyListBean> idiomsStudyList(
                        @Query("page") String page,
                        @Query("pageSize") String pageSize,
                        @Query("productType") String productType,
                        @Query("productCourseHoursId") String productCourseHoursId);

    /**取消点赞**/
    @GET("v1/common/new_basic/cancel_praise_talk.htm")
    Observable<ResponseData> idiomsCancelPraiseTalk(@Query("memberId") String memberId, @Query("timelineId") String timelineId);

    /**删除我发布的讨论**/
    @GET("v1/common/new_basic/delete_my_talk.htm")
    Observable<ResponseData> idiomsDeleteMyTalk(@Query("memberId") String memberId, @Query("timelineId") String timelineId);

    /**收藏素材**/
    @GET("v1/common/new_basic/collect_material.htm")
    Observable<ResponseData> idiomsCollectMaterial(@Query("memberId") String memberId,
                                                   @Query("wmCourseArticleId") String wmCourseArticleId,
                                                   @Query("productType") String productType);

    /**获取素材列表**/
    @GET("v2/common/new_basic/material_list.htm")
    Observable<AllFodderBean> idiomsMaterialsList(@Query("memberId") String memberId,
                                                  @Query("productCourseHoursId") String productCourseHoursId,
                                                  @Query("productType") String productType);

    /**更新作业阅读能力**/
    @POST("v1/mobile/timeline/update/job_read_ability.mo")
    Observable<ResponseData> jobReadAbility(@Query("params") String params,
                                                   @Query("sign") String sign,
                                                   @Query("token") String token);

    /**点赞讨论**/
    @GET("v1/common/new_basic/praise_talk.htm")
    Observable<ResponseData> idiomsPraiseTalk(@Query("memberId") String memberId, @Query("timelineId") String timelineId);

    /**获取计划列表**/
    @GET("v1/common/new_basic/chapter_list.htm")
    Observable<IidiomsPlansBean> idiomsChapterList(@Query("id") String id,
                                                   @Query("productHoursId") String productHoursId,
                                                   @Query("memberId") String memberId,
                                                   @Query("moocClassId") String moocClassId
                                                   );
    /**获取计划列表**/
    @GET("v1/common/new_basic/chapter_list.htm")
    Observable<IidiomsPlansBean> idiomsChapterList(@Query("memberId") String memberId,
                                                   @Query("productCourseHoursId") String productCourseHoursId,
                                                   @Query("productType") String productType);

    /**获取计划详情**/
    @GET("v2/common/new_basic/chapter_detail.htm")
    Observable<IdiomsChapterDetailBean> newbasicChapterDetail(@Query("memberId") String memberId,
                                                              @Query("productType") String productType,
                                                              @Query("productChapterId") String productChapterId);

    /**素材收藏**/
    @GET("v2/common/new_basic/query_collect_material_list.htm")
    Observable<CollectFodderBean> idiomsQueryCollectMaterialList(@Query("memberId") String memberId,
                                                                 @Query("productType") String productType);

    /**发布讨论**/
    @Multipart
    @POST("v1/common/new_basic/save_my_talk.mo")
    Observable<GottenIntegralResBean> idiomsSaveMyTalk(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> parts);

    /**获取讨论列表**/
    @GET("v1/common/new_basic/talk_list.htm")
    Observable<IdiomsDiscussBean> idiomsTalkList(@Query("memberId") String memberId,
                                                 @Query("chapterId") String chapterId,
                                                 @Query("moocClassId") String moocClassId,
                                                 @Query("page") String page);


    /**完成章节**/
    @GET("v1/common/new_basic/chapter_finished.htm")
    Observable<GottenIntegralResBean> idiomsChapterFinished(@Query("memberId") String memberId,
                                          @Query("productChapterId") String productChapterId,
                                          @Query("productType") String productType);
    /**广告详情***/
    @GET("v1/common/new_basic/advertising_detail.htm")
    Observable<ShowDialogData> advertisingDetail(@Query("memberId") String memberId,
                                          @Query("productType") String productType);
    /**成语接龙个人信息***/
    @GET("v1/mobile/idiomchain/query/personal_profile.mo")
    Observable<HomeInitData> idiomsChainPersonalProfile(@Query("params") String params,
                                                        @Query("sign") String sign);

    /**获取挑战第一个成语***/
    @GET("v1/mobile/idiomchain/get/first_idiom.mo")
    Observable<InitChallengeData> initChallengeFirstIdiom(@Query("params") String params,
                                                          @Query("sign") String sign);
    /**领取奖励**/
    @GET("v1/mobile/achievement/show_my_course_gem.mo")
    Observable<ChallegeRewardBean> showMyCourseGem(@Query("params") String params,
                                                        @Query("sign") String sign,
                                                        @Query("token") String token);
    /**我的成就列表**/
    @GET("v1/mobile/achievement/my_achievement_list.mo")
    Observable<AchievementBean> myAchievementList(@Query("params") String params,
                                                        @Query("sign") String sign,
                                                        @Query("token") String token);

    /**成就详情**/
    @GET("v4/mobile/achievementDetail.mo")
    Observable<AchievementChangeNameBean> achievementDetail(@Query("params") String params,
                                                        @Query("sign") String sign);

    /**成语接龙**/
    @GET("v1/mobile/idiomchain/get/idiom_chain.mo")
    Observable<RelayIdiomsData> relayIdiomChain(@Query("params") String params,
                                                @Query("sign") String sign);

    /**是否已签到***/
    @GET("v1/checkIn/isCheckIn.mo")
    Observable<ResponseSignUpBean> getIsCheck(@Query("params") String params,
                                                @Query("sign") String sign);
    /**一个月的签到列表***/
    @GET("v1/checkIn/queryCheckListOneMonth.mo")
    Observable<CheckListMonthBean> queryCheckListOneMonth(@Query("params") String params,
                                                          @Query("sign") String sign);

    /**获取最终挑战结果**/
    @GET("v1/mobile/idiomchain/get/end_idiom.mo")
    Observable<EndChallengeData> endIdiomnChain(@Query("params") String params,
                                                @Query("sign") String sign);

    /**获取挑战排行榜**/
    @GET("v1/mobile/idiomchain/query/chain_rank.mo")
    Observable<RankingBean> relayChainRank(@Query("params") String params,
                                           @Query("sign") String sign);

    /**保存评论**/
    @Multipart
    @POST("v1/mobile/timeline/post/save_comment.mo")
    Observable<ResponseData> saveTimeLineComment(@PartMap Map<String, RequestBody> parts,@Part
            List<MultipartBody.Part> files);

    /**保存评论回复**/
    @Multipart
    @POST("v1/mobile/timeline/post/save_comment_reply.mo")
    Observable<ResponseData> saveTimeLineCommentReply(@PartMap Map<String, RequestBody> parts,@Part
            List<MultipartBody.Part> files);

    /**邀请返现**/
    @GET("common_invitation/get/personal/invite/detials.htm")
    Observable<InviteCashBean> getInviteCashBack(@Query("memberId") String memberId);

    /**获取课时列表**/
    @GET("v2/DS/Origin/newChapterList.mo")
    Observable<DailyStudyListBean> chapterList(@Query("token") String token,
                                               @Query("m") String m,
                                               @Query("y") String y,
                                               @Query("pcid") String pcid);

    /**完成章节**/
    @GET("v1/common/new_basic/chapter_finished.htm")
    Observable<GottenIntegralResBean> dailyChapterFinished(@Query("productChapterId") String productChapterId,
                                                           @Query("productType") String productType,
                                                           @Query("logFrom") String logFrom,
                                                           @Query("activityClockId") String activityClockId,
                                                           @Query("chapterTime") String chapterTime);

    /**接口-重复阅读列表接口**/
    @Multipart
    @POST("v4/DS/Origin/repeatReadList.mo")
    Observable<DailyReadListRes> dailyRepeatReadList(@PartMap Map<String, RequestBody> params);

    /**接口-跟读上传接口**/
    @Multipart
    @POST("v3/DS/Origin/uploadVoice.mo")
    Observable<DailyUploadVoiceBeanRes> dailyUploadVoice(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> parts);

    /**保存语音**/
    @Multipart
    @POST("v1/dsr/saveVoice.mo")
    Observable<ResponseData> saveVoice(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> parts);

    /**接口-初始化数据接口（get）*/
    @GET("v2/DS/Origin/newInit.mo")
    Observable<DailyInitDateBeanResNew> dailyInitGet(@Query("memberId") String memberId,
                                                     @Query("token") String token,
                                                     @Query("grade") String grade);

    /**接口-初始化数据接口*/
    @Multipart
    @POST("v2/DS/Origin/newInit.mo")
    Observable<DailyInitDateBeanResNew> dailyInit(@PartMap Map<String, RequestBody> params);

    /**接口-课程信息接口*/
    @Multipart
    @POST("v3/DS/Origin/courseDetail.mo")
    Observable<DailyChapterDetailByCidBean> dailyCourseDetail(@PartMap Map<String, RequestBody> params);

    /**保存试学次数**/
    @GET("v2/DS/Trail/saveStudyCount.htm")
    Observable<ResponseData> dailySaveStudyCount(@Query("callback") String callback,
                                                 @Query("memberTag") String memberTag,
                                                 @Query("appmemberId") String appmemberId,
                                                 @Query("sourceType") String sourceType);


    /**打卡***/
    @GET("v7/DS/activity/clock.htm")
    Observable<ResponseData> dailyClock(@Query("shareType") String shareType,
                                        @Query("memberId") String memberId);
    /**确认提醒***/
    @GET("v2/DS/Origin/confirmRemind.mo")
    Observable<ResponseData> confirmRemind(@Query("token") String token,
                                        @Query("confirm") String confirm);
    /**打卡状态***/
    @GET("v7/DS/Origin/payload.htm")
    Observable<DailyDaKaStateBean> dailyPayload(@Query("memberId") String memberId);

    /**接口-校本化课程列表接口**/
    @Multipart
    @POST("v3/DS/Origin/schoolChapterList.mo")
    Observable<DailySchoolTypeStudyListRes> schoolChapterList(@PartMap Map<String, RequestBody> params);

    /**获取主页面数据--基本信息以及文件夹目录*/
    @GET("v6/app/main/systemWritting/CoursePage.mo")
    Observable<WriteSystemUpListBeanRes> wsCoursePage(@Query("params") String params,
                                                @Query("sign") String sign,
                                                @Query("token") String token);

    /**获取主页面数据--单个文件夹数据对象*/
    @GET("v6/app/main/systemWritting/videoCourseDetail.mo")
    Observable<WriteSystemUpVideoBeanRes> wsVideoCourseDetail(@Query("params") String params,
                                             @Query("sign") String sign,
                                             @Query("token") String token);

    /**写作素材 学习初始化数据*/
    @GET("v4/WM/App/chapterDetail.htm")
    Observable<WritingFodderStudyInitBeanRes> wmChapterDetail(@Query("memberId") String memberId,
                                          @Query("id") String id,
                                          @Query("productChatperId") String productChatperId,
                                          @Query("productHoursId") String productHoursId);

    /**写作素材  首页数据*/
    @GET("v4/WM/App/index.htm")
    Observable<WritingFodderHomeResBean> wmIndex(@Query("id") String id,
                                                 @Query("memberId") String memberId);

    /**写作素材 素材列表*/
    @GET("v4/WM/App/materialsList.htm")
    Observable<WriitngFodderAllFodderListBeanRes> wmMaterialsList(@Query("memberId") String memberId);

    /**写作素材 收藏的素材列表查询*/
    @GET("v4/WM/App/collectMaterialList.htm")
    Observable<WritingFodderMyCollectBeanRes> wmCollectMaterialList(@Query("memberId") String memberId,
                                                              @Query("id") String id,
                                                              @Query("productHoursId") String productHoursId);

    /**写作素材 学习列表*/
    @GET("v1/common/new_basic/study_list.htm")
    Observable<WritingFodderPunchcardStatisBeanRes> wmStudyList(
                                                               @Query("productCourseHoursId") String productCourseHoursId,
                                                                @Query("productType") String productType);

    /**写作素材 打卡列表*/
    @GET("v5/WM/App/clockList.htm")
    Observable<WritingFodderPunchcardStatisBeanRes> wmClockList(@Query("memberId") String memberId,
                                                                @Query("productHoursId") String productHoursId);
    /**写作素材 计划列表*/
    @GET("v5/WM/App/planList.htm")
    Observable<WritingFodderPlanBeanRes> wmPlanList(@Query("id") String id,
                                                    @Query("productHoursId") String productHoursId,
                                                    @Query("memberId") String memberId,
                                                    @Query("moocClassId") String moocClassId);

    /**写作素材 收藏素材*/
    @GET("v4/WM/App/collectMaterial.htm")
    Observable<ResponseData> wmCollectMaterial(@Query("memberId") String memberId,
                                                                @Query("id") String id,
                                               @Query("wmCourseArticleId") String wmCourseArticleId,
                                                                @Query("productHoursId") String productHoursId);



    /**写作素材 取消赞*/
    @GET("v3/mobile/writing_material_talk/cancel_praise_talk.mo")
    Observable<ResponseData> wmCancelPraiseTalk(@Query("params") String params,
                                                               @Query("sign") String sign);
    /**写作素材 删除我发布的讨论*/
    @GET("v3/mobile/writing_material_talk/delete_my_talk.mo")
    Observable<ResponseData> wmDeleteMyTalk(@Query("params") String params,
                                             @Query("sign") String sign);
    /**写作素材 发布讨论*/
    @Multipart
    @POST("v3/mobile/writing_material_talk/save_my_talk.mo")
    Observable<ResponseData> wmSaveMyTalk(@PartMap Map<String, RequestBody> fields, @Part List<MultipartBody.Part> files);
    /**写作素材 点赞*/
    @GET("v3/mobile/writing_material_talk/praise_talk.mo")
    Observable<ResponseData> wmPraiseTalk(@Query("params") String params,
                                            @Query("sign") String sign);
    /**写作素材 学习的讨论列表*/
    @GET("v3/mobile/writing_material_talk/talk_list.mo")
    Observable<WritingFodderDiscussResBean> wmTalk(@Query("params") String params,
                                                          @Query("sign") String sign);
    /**写作素材 学习状态保存*/
    @GET("v5/WM/App/putStudyStatus.htm")
    Observable<ResponseData> wmPutStudyStatus(@Query("memberId") String memberId,
                                      @Query("id") String id,
                                              @Query("productChatperId") String productChatperId,
                                              @Query("productHoursId") String productHoursId,
                                              @Query("moocClassId") String moocClassId,
                                              @Query("type") String type);
    /**写作素材 打卡*/
    @GET("v5/WM/Origin/clock.mo")
    Observable<ResponseData> wmClock(@Query("memberId") String memberId,
                                     @Query("productChapterId") String productChapterId,
                                     @Query("productHoursId") String productHoursId,
                                   @Query("moocClassId") String moocClassId,
                                     @Query("shareType") String shareType);
    /**写作素材 排行*/
    @GET("v5/WM/App/rank.htm")
    Observable<WriteRankingBean> wmRank(@Query("memberId") String memberId, @Query("rankType") String rankType,
                                     @Query("productHoursId") String productHoursId);
    /**写作素材 个人中心*/
    @GET("v5/WM/App/settingData.htm")
    Observable<WriteFodderMyBean> wmSettingData(@Query("memberId") String memberId,
                                                @Query("productHoursId") String productHoursId);

    /**写作素材 学习*/
    @GET("v3/WM/Origin/study.mo")
    Observable<ResponseData> wmStudy(@Query("params") String params,
                                     @Query("sign") String sign,
                                     @Query("token") String token);

    /**时间线列表*/
    @GET("v5/mobile/timeline/query/get_timeline_list_v2.mo")
    Observable<ResFusionlistBeanNew> getTimelineList(
            @Query("params") String params,
            @Query("sign") String sign,
            @Query("token") String token
    );

    /**时间线详情*/
    @GET("v4/mobile/timeline/query/get_timeline_details.mo")
    Observable<ResFusionDetailBean> gettimelineDetails(
            @Query("params") String params,
            @Query("sign") String sign
    );

    /**评论列表*/
    @GET("v4/mobile/timeline/query/comment_list.mo")
    Observable<ResFusionResultComBean> timeLineCommetList(@Query("params") String params,
                                         @Query("sign") String sign);
    /**点赞*/
    @POST("v1/mobile/timeline/post/save_praise.mo")
    Observable<ResponseData> timeLineSavePraise(@Query("params") String params,
                                    @Query("sign") String sign,
                                    @Query("token") String token);
    /**删除个性化点评*/
    @POST("v4/mobile/timeline/delete/personalityComment.mo")
    Observable<ResponseData> personalityComment(
            @Query("params") String params,
            @Query("sign") String sign,
            @Query("token") String token
    );

    /**我的作业统计*/
    @GET("v1/statistics/statisticsMyJob.mo")
    Observable<ValueSATBean> statisticsMyJob(@Query("params") String params,
                                                         @Query("sign") String sign);

    /**讨论消息数*/
    @GET("v1/statistics/talkMsgNum.mo")
    Observable<GongDuBean> talkMsgNum(@Query("params") String params,
                                                 @Query("sign") String sign);
    /**学生作业数*/
    @GET("v1/statistics/studentJobNum.mo")
    Observable<YuanBean> studentJobNum(@Query("params") String params,
                              @Query("sign") String sign);

    /**阅读品味*/
    @GET("v1/statistics/readTaste.mo")
    Observable<ExperienceTBean> readTaste(@Query("params") String params,
                                                  @Query("sign") String sign);
    /**阅读时长*/
    @GET("v1/statistics/readTime.mo")
    Observable<LineBean> readTime(@Query("params") String params,
                              @Query("sign") String sign);

    /**阅读字数*/
    @GET("v1/statistics/readWordsNumber.mo")
    Observable<YueDuZiShuBean> readWordsNumber(@Query("params") String params,
                                               @Query("sign") String sign);
    /**阅读经历*/
    @GET("v1/statistics/readExperience.mo")
    Observable<ExperienceBean> readExperience(@Query("params") String params,
                                              @Query("sign") String sign);
    /**月阅读统计*/
    @GET("v2/read_statistics/myRead_statistics.mo")
    Observable<ResYueliAllDate> myReadStatistics(@Query("params") String params,
                                                 @Query("sign") String sign,
                                                 @Query("token") String token);

    /**某一天阅读数据统计*/
    @GET("v2/read_statistics/read_statistics_detail.mo")
    Observable<ResYueliOneDate> readStatisticsDetail(@Query("params") String params,
                                                     @Query("sign") String sign,
                                                     @Query("token") String token);

    /**提醒班级提交作业*/
    @GET("v2/read_statistics/remind_class_submit_job.mo")
    Observable<ResponseData> remindClassSubmitJob(
                @Query("params") String params,
                @Query("sign") String sign,
                @Query("token") String token
    );

    // 班级作业统计
    @GET("v2/read_statistics/statistics_class_job.mo")
    Observable<StatisticalListBean> statisticsClassJob(
            @Query("params") String params,
            @Query("sign") String sign,
            @Query("token") String token
    );

    /**学生作业详情*/
    @GET("v3/read_statistics/get_studentjob_detail.mo")
    Observable<TeaCorrectStuJobDetailBean> statisticsGetStudentJobDetail(
            @Query("params") String params,
            @Query("sign") String sign,
            @Query("token") String token
    );

    /**批改结果*/
    @GET("v3/mooc_student_job_correct/get_studentjob_detail.mo")
    Observable<StuCorrectResultBean> correctGetStudentjobDetail(
            @Query("params") String params,
            @Query("sign") String sign,
            @Query("token") String token
    );

    /**班级统计详情*/
    @GET("v2/read_statistics/statistics_class_detail.mo")
    Observable<StatisticalClassDetailBean> statisticsClassDetail(
            @Query("params") String params,
            @Query("sign") String sign,
            @Query("token") String token
    );

    /**班级未点评作业*/
    @GET("v3/read_statistics/statistics_class_comment_job.mo")
    Observable<StatisticalClassNoCommentListBean> statisticsClassCommentJob(
            @Query("params") String params,
            @Query("sign") String sign,
            @Query("token") String token
    );

    /**分享模块*/
    @GET("v3/mobile/vip_course/share_module.mo")
    Observable<ResponseData> vipShareMoudle(@Query("params") String params,
                                            @Query("sign") String sign,
                                            @Query("token") String token);

    /**课程学习统计*/
    @GET("v4/mobile/member/course_study.mo")
    Observable<PcourseCountBean> courseStudy(@Query("params") String params,
                                            @Query("sign") String sign,
                                            @Query("token") String token);

    /**学生作业分页*/
    @GET("v4/product_course/query/mooc_student_job_page.mo")
    Observable<RCLoadMoreJobDataBean> moocStudentJobPage(
                               @Query("params") String params,
                               @Query("sign") String sign,
                               @Query("token") String token
    );

    /**下载pdf*/
    @GET
    Call<ResponseBody> loadPdfFile(@Url String url);

    /**书系标签*/
    @GET("v4/mobile/bookSeriesTag.mo")
    Observable<ResSelTagResult> bookSeriesTag();

    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String fileUrl);

    // 学生批改中心
    @Multipart
    @POST("v1/mooc_student_job_correct/post/submit_audio_job_onetoOneCorrect.mo")
    Observable<ResponseData<WriteSysBTypeModifyAudioListBean>> wsSubmitAudioJobOnetoOneCorrect(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> parts);

    // 问老师中心
    @Multipart
    @POST("v1/mooc_student_job_correct/post/submit_audio_job_onetoOneCorrect.mo")
    Observable<ResponseData<WriteSysBTypeModifyAudioListBean>> submitAudioJobOnetoOneCorrect(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> parts);

    // 学生批改中心
    @Multipart
    @POST("v1/mooc_student_job_correct/post/submit_audio_job_systemwritting.mo")
    Observable<ResponseData<WriteSysBTypeModifyAudioListBean>> wsSubmitAudioJobSystemwritting(@PartMap Map<String, RequestBody> fields, @Part List<MultipartBody.Part> parts);

    // 班级点评作业列表
    @GET("v2/read_statistics/statistics_class_comment_job.mo")
    Observable<WriteSysBTypeTeacherJoblistBean> wsStatisticsClassCommentJob(@Query("params") String params,
                                                                            @Query("sign") String sign);

    // 学生作业详情
    @GET("v2/mooc_student_job_correct/get_studentjob_detail.mo")
    Observable<WriteSysBTypeTeacherJobDetailBean> wsGetStudentjobDetail(@Query("params") String params,
                                                                        @Query("sign") String sign,
                                                                        @Query("token") String token);

    // 专属作业批改详情
    @GET("v1/mooc_student_job_correct/get_exclusive_studentjob_correctdetail.mo")
    Observable<WriteSysBTypeModifyDetailBean> wsStudentjobCorrectdetail(@Query("params") String params,
                                              @Query("sign") String sign,
                                              @Query("token") String token);

    // 标记问题作业
    @GET("v1/mooc_student_job_correct/sign_problem_job.mo")
    Observable<ResponseData> wsSignProblemJob(@Query("params") String params,
                                            @Query("sign") String sign,
                                            @Query("token") String token);

    // 完成语音批改
    @GET("v1/mooc_student_job_correct/finish_audio_jobcorrect.mo")
    Observable<ResponseData> wsFinishAudioJobcorrect(@Query("params") String params,
                                                            @Query("sign") String sign,
                                                            @Query("token") String token);
}
