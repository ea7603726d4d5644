/*
 * Shows one tab of a course-product detail screen, picked by the "TYPE" argument: a read-only
 * list, a chapter plan list, a paged list of submitted jobs, or a web page with a JavaScript
 * bridge. onCreate reads the arguments, bindViews turns TYPE into couseType and picks the
 * RecyclerView or the scrolling WebView, and initViews builds the matching adapter from the same
 * detail bean. Plan and job rows are Map<String, String> objects that are edited in place when
 * EventBus progress events, a comment-and-praise broadcast or a like tap arrive, and the adapter
 * is then refreshed. Job paging and likes go to the server as AES-encrypted params with an MD5
 * sign and the stored token.
 */
package com.zalletra.main.yearCardCourse.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.RCBookdetailBean;
import com.zalletra.beanNew.RCLoadMoreJobDataBean;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.controller.UApplications;
import com.zalletra.interfaces.JavaScriptInterface;
import com.zalletra.main.FusionDetailActivity;
import com.zalletra.main.PlanDetailActivity;
import com.zalletra.main.R;
import com.zalletra.main.corrrctJob.activity.SubmitCourseJobActivity;
import com.zalletra.main.yearCardCourse.activity.RCBookDetailActivity;
import com.zalletra.main.yearCardCourse.activity.RCBookDetailpdActivity;
import com.zalletra.main.yearCardCourse.adapter.RCinstructionsListAdapter;
import com.zalletra.main.yearCardCourse.adapter.RCjobListAdapter;
import com.zalletra.main.yearCardCourse.adapter.RCplantListAdapter;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DeviceUtils;
import com.zalletra.utils.DialogDoubleHelper;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.TagTypeUtil;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the job adapter's load-more listener; onLoadMoreRequested forwards to
 * getJobDataFromService, which pages using the last loaded row as a cursor.
 */
public class RCPubicFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rc_recyview)
    RecyclerView rcRecyview;
    @BindView(R.id.rc_webview)
    WebView rcWebview;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    /**
     * Set only in bindViews for TYPE "0", "1" and "3"; for "2" it keeps the default 0, so
     * initViews still attaches the instructions adapter to the hidden RecyclerView.
     */
    private int couseType = 0;
    private Context context;
    /**
     * Both lists start empty rather than null, so the broadcast receiver's size checks work on
     * tabs that never fill them; initViews replaces them with the bean's detail list for the plan
     * or job tab, and their rows are cast to Map<String, String> wherever they are read.
     */
    private List<Object> detailPlanList = new ArrayList<>();
    private List<Object> detailJobList = new ArrayList<>();
    private RCjobListAdapter rCjobListAdapter;
    /**
     * Last-row id sent as the paging cursor.
     */
    private String moocStudentJobId = "";
    /**
     * Cursor of the most recent request; compared with the current last-row id so the same page is
     * not requested twice, and cleared on failure so a retry can go out.
     */
    private String moocStudentJobIdPre = "";
    private String memberId = "";
    private String token = "";
    private String productId = "";
    //提交作业取消弹框
    private DialogDoubleHelper dialog;
    private String webUrl;
    private RCplantListAdapter rCplantListAdapter;
    private BroadcastReceiver broadcastReceiver;
    private String type;
    private RCBookdetailBean.DataBean.ProductCourseContentBean productCourseContentBean;

    /**
     * Shown by MyWebViewClient.onReceivedError in place of the failed page; its viewport meta
     * keeps it at device width with zoom disabled.
     */
    private String errorHtml = "<html><head><meta name=\"viewport\" content=\"initial-scale=1, maximum-scale=1, user-scalable=no, width=device-width\"></head><body><h1 style=\"padding-left: 20px;font-size: 20px;\"> 页面无法展示!请检查你的网络</h1></body></html>";
    /**
     * Needs arguments holding "TYPE" and a serializable "detail" bean; without them the getString
     * result or the getH5Url call throws. webUrl is only loaded for TYPE "2".
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = this.getArguments();
        type = b.getString("TYPE");
        productId = b.getString("productId");
        productCourseContentBean = (RCBookdetailBean.DataBean.ProductCourseContentBean) b.getSerializable("detail");
        webUrl = productCourseContentBean.getH5Url();
    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept as the host activity and later cast to Activity when the submit screen is launched.
        context = getActivity();
        // Paired with the unregister in onDestroyView, so each created view registers once.
        EventBus.getDefault().register(this);

        // Applies praise and comment counts coming back from the job detail screen. Broadcasts
        // tagged as from the pad are ignored; others are handled when tagged as from this fragment
        // or when the job list is empty. The position must lie inside detailJobList, so on any tab
        // other than jobs the empty list ends the handling before the null job adapter is touched.
        broadcastReceiver = new BroadcastReceiver() {//BroadcastReceiver负责接收Broadcast的事件
            @Override
            public void onReceive(Context context, Intent intent) {
                String gotoType = intent.getStringExtra("fusionCommentAndPraiseGotoFromKey");
                if(!"fusionCommentAndPraiseGotoFromPad".equals(gotoType)) {
                    if("fusionCommentAndPraiseGotoFromFusionfragment".equals(gotoType) ||
                            detailJobList ==null ||detailJobList.size() <=0) {
                        String feedbackType = intent.getStringExtra("fusionFeedbackTpyeKey");
                        int position = intent.getIntExtra("fusionCommentAndPraiseFeedbackPosition",0);
                        String cOrPsize = intent.getStringExtra("fusionFeedbackTpyeCommentOrPraiseSize");
                        if(position < detailJobList.size()) {
                            if ("fusionFeedbackTpyePraise".equals(feedbackType)) {
                                updatePraiseNum(position,cOrPsize);
                            } else if ("fusionFeedbackTpyeComment".equals(feedbackType)) {
                                updateCommentNum(position,cOrPsize);
                            }
                            rCjobListAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("fusionCommentAndPraiseFeedback");
        // Registered on the activity context; onDestroyView unregisters it on the same context.
        context.registerReceiver(broadcastReceiver, intentFilter);

        // Read once per view and sent with every paging and like request.
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        return inflater.inflate(R.layout.fragment_rc_public, container, false);
    }

    /**
     * Replaces the row's commNum with the count string from the broadcast as given; a row that is
     * not a Map is caught and only printed.
     */
    private void updateCommentNum(int position, String cOrPsize) {

        try {
            Object object = detailJobList.get(position);
            Map<String, String> map = (Map<String, String>) object;
            String oldCommNum = map.get("commNum");
            map.put("commNum",cOrPsize);
            String newCommNum = map.get("commNum");
            LogUtil.e("ddddd2222",cOrPsize+"//"+oldCommNum+"//"+newCommNum);
        }  catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips myPraNum between "1" and "0" and stores the broadcast count as praNum. Example: a row
     * with myPraNum "1" and praNum "5" and a broadcast size "4" ends as "0" and "4". A missing
     * myPraNum throws on equals before any put, so the row stays unchanged.
     */
    private void updatePraiseNum(int position, String cOrPsize) {
        try {
            Object object = detailJobList.get(position);
            Map<String, String> map = (Map<String, String>) object;

            String oldPraNum = map.get("praNum");
            String myPraNum = map.get("myPraNum");
            if(myPraNum.equals("1")) {
                map.put("myPraNum","0");
            }
            else {
                map.put("myPraNum","1");
            }
            map.put("praNum",cOrPsize);
            String newPraNum = map.get("praNum");
            LogUtil.e("ddddd1111",cOrPsize+"//"+oldPraNum+"//"+newPraNum);
        }  catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps TYPE to couseType and the visible container; initViews reads couseType, so this must
     * run before it. Only TYPE "2" shows the progress dialog and starts the WebView, and
     * MyWebViewClient.onPageFinished dismisses that dialog. Any other TYPE leaves both containers
     * as the layout set them.
     */
    @Override
    protected void bindViews(View view) {
        if (type.equals("0")) {//说明
            couseType = 0;
            nestedScrollView.setVisibility(View.GONE);
            rcRecyview.setVisibility(View.VISIBLE);
        } else if (type.equals("1")) {//提纲
            couseType = 1;
            nestedScrollView.setVisibility(View.GONE);
            rcRecyview.setVisibility(View.VISIBLE);
        } else if (type.equals("3")) {//课程作业
            couseType = 3;
            nestedScrollView.setVisibility(View.GONE);
            rcRecyview.setVisibility(View.VISIBLE);
        } else if (type.equals("2")) {//导学报告
            nestedScrollView.setVisibility(View.VISIBLE);
            rcRecyview.setVisibility(View.GONE);
            showProgressDialog();
            setWebViewType();
        }
    }

    /**
     * The plan and job tabs keep their adapter in a field because later events, the receiver and
     * paging refresh it; only the job tab registers this fragment for load-more.
     */
    @Override
    protected void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcRecyview.setLayoutManager(linearLayoutManager);
        switch (couseType) {
            case 0:
                // The instruction list goes straight to its adapter and is not kept, so nothing
                // else in this fragment edits it.
                List<Object> detailInsList = productCourseContentBean.getDetailList();
                RCinstructionsListAdapter rCinstructionListAdapter = new RCinstructionsListAdapter(context, detailInsList);
                rcRecyview.setAdapter(rCinstructionListAdapter);
                break;
            case 1:
                detailPlanList = productCourseContentBean.getDetailList();
                rCplantListAdapter = new RCplantListAdapter(detailPlanList);
                rcRecyview.setAdapter(rCplantListAdapter);
                setPlanItemClick();
                break;
            case 3:
                detailJobList = productCourseContentBean.getDetailList();
                rCjobListAdapter = new RCjobListAdapter(detailJobList);
                rcRecyview.setAdapter(rCjobListAdapter);
                setJobItemClick();
                rCjobListAdapter.setOnLoadMoreListener(this);
                break;
        }
    }
    /**
     * Updates one plan row's progress, only on the plan tab and only for the
     * "rc_publicfragment_feshen" message; pos picks the row and secondPos is the new percent.
     * Status "1" becomes "2" once progress above 0 arrives; on status "2" the percent only rises,
     * and above 99 the row turns "3". Example: status "2", percent "40", secondPos 100 gives
     * percent "100", text with 100% and status "3"; secondPos 30 changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent event) {
        String msg = event.getMessage();
        //提纲
        if ("rc_publicfragment_feshen".equals(msg) && couseType == 1) {
            // Set before the row lookup, so it is set even when the update below throws.
            RCBookDetailActivity.isPlayVideo = true;
            int pos = event.getPos();
            int secondPos = event.getSecondPos();
            try {
                Object object = detailPlanList.get(pos);
                Map<String, String> map = (Map<String, String>) object;
                String complateStatus = map.get("complateStatus");
                String percent = map.get("percent");
                if (complateStatus.equals("2")) {//未学完
                    // A non-numeric percent throws here and is caught, leaving the row as it was.
                    int percen = Integer.parseInt(percent);
                    if (secondPos > percen) {//学习的百分比大于之前的才换
                        map.put("finishText", "已学习：" + secondPos + "%");
                        map.put("percent", "" + secondPos);
                    }
                    if (secondPos > 99) {//百分比大于99
                        map.put("complateStatus", "3");
                    }
                } else if (complateStatus.equals("1")) {//未开始学习
                    if (secondPos > 0) {
                        map.put("finishText", "已学习：" + secondPos + "%");
                        map.put("percent", "" + secondPos);
                        map.put("complateStatus", "2");
                    }
                }
                rCplantListAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
        /**
         * A like tap changes the row and the button at once, before the server answers, then calls
         * zanGetServes for the same timeline entry whichever way it toggled; the server reply only
         * decides the toast and the broadcast.
         */
        private void setJobItemClick() {
        rCjobListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Looked up before checking which child was tapped.
                final Button img_zan = (Button) adapter.getViewByPosition(rcRecyview, position, R.id.img_zan);
                switch (view.getId()) {
                    case R.id.img_zan://点赞
                        try {
                            Object object = detailJobList.get(position);
                            Map<String, String> map = (Map<String, String>) object;
                            String myPraNum = map.get("myPraNum");
                            String submitMemberId = map.get("submitMemberId");
                            String timelineId = map.get("timelineId");
                            int praNum = Integer.parseInt(map.get("praNum"));
                            LogUtil.e("ddddddonItemChildClick",myPraNum+"///"+praNum+"//"+submitMemberId+"//"+timelineId);
                            // Example: myPraNum "1" and praNum "7" show and store "6" with
                            // myPraNum "0"; otherwise "8" and "1". A non-numeric praNum throws on
                            // parse before anything changes.
                            if (myPraNum.equals("1")) {//已点赞
                                img_zan.setSelected(false);
                                img_zan.setText(""+(praNum-1));

                                map.put("praNum",""+(praNum-1));
                                map.put("myPraNum","0");
                                zanGetServes(timelineId,submitMemberId);
                            } else {
                                img_zan.setSelected(true);
                                img_zan.setText(""+(praNum+1));
                                map.put("praNum",""+(praNum+1));
                                map.put("myPraNum","1");
                                zanGetServes(timelineId,submitMemberId);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
        // Opens the job's detail screen with its list position and the same goto key value the
        // receiver above accepts, so a feedback broadcast carrying both back can update this row.
        rCjobListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, FusionDetailActivity.class);
                Object detail = detailJobList.get(position);
                try {
                    Map<String, String> map = (Map<String, String>) detail;
                    String submitMemberId = map.get("submitMemberId");
                    String timelineId = map.get("timelineId");
                    intent.putExtra("authorMemberId", submitMemberId);
                    intent.putExtra("timelineId", timelineId);
                    intent.putExtra("fusionCommentAndPraiseFeedbackPosition",position);
                    intent.putExtra("fusionCommentAndPraiseGotoFromKey","fusionCommentAndPraiseGotoFromFusionfragment");
                    startActivity(intent);
                    LogUtil.e("ddddddd",timelineId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Pages the job list using the last row's moocStudentJobId as a cursor and expects at least
     * one row. If that id equals the previous request's cursor, it only ends the load-more state,
     * so after a page that adds no rows, later load-more calls send nothing.
     */
    private void getJobDataFromService() {
        Object object = detailJobList.get(detailJobList.size()-1);
        try {
            Map<String, String> map = (Map<String, String>) object;
            moocStudentJobId = map.get("moocStudentJobId");
            LogUtil.e("dddddd",moocStudentJobId+"//"+moocStudentJobIdPre);
            if(moocStudentJobIdPre.equals(moocStudentJobId)) {
                rCjobListAdapter.loadMoreComplete();
            }
            else {
                // The cursor is stored before the request is sent. A later call with the same last
                // item sends nothing, unless this request failed.
                moocStudentJobIdPre = moocStudentJobId;
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("memberId", "" + memberId);
                map1.put("productId", "" + productId);
                map1.put("moocStudentJobId", "" + moocStudentJobId);
                AESOperator mAesOpt = AESOperator.getInstance();
                // The params map is AES-encrypted and the sign is the MD5 of that ciphertext with
                // a fixed suffix appended; ciphertext, sign and token are sent together.
                String ensc = mAesOpt.enc(map1);
                String sign = MD5Util.MD5Encode(ensc + "<SIGN_KEY>", "UTF-8");
                String s = ServiceUtilsNew.SERVICE_HOME_ADDR + "v4/product_course/query/mooc_student_job_page.mo?params=" + ensc + "&sign=" + sign + "&token=" + token;
                RetrofitClient.getInstance(context).getApiService().moocStudentJobPage(ensc, sign, token)
                        .subscribeOn(Schedulers.io()).//在io线程进行网络请求
                                observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack<RCLoadMoreJobDataBean>() {
                    @Override
                    public void onSuccess(RCLoadMoreJobDataBean rcLoadMoreJobDataBean) {
                        // Return code "0" appends any rows; other codes toast the server message.
                        // loadMoreComplete runs in both cases and the cursor stays set, so an
                        // error code is not asked again with the same cursor.
                        if (rcLoadMoreJobDataBean.getReturnCode().equals("0")) {
                            if(rcLoadMoreJobDataBean.getData() !=null &&rcLoadMoreJobDataBean.getData().size()>0){
                                detailJobList.addAll(rcLoadMoreJobDataBean.getData());
                                rCjobListAdapter.notifyDataSetChanged();
                            }
                        } else {
                            AbDialogUtil.addToastView(context, rcLoadMoreJobDataBean.getReturnMsg(), Toast.LENGTH_LONG);
                        }
                        rCjobListAdapter.loadMoreComplete();
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // Clearing the cursor lets the next load-more send the same page again.
                        moocStudentJobIdPre = "";
                        rCjobListAdapter.loadMoreFail();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        // Adds the subscription to the inherited disposables container.
                        disposables.add(d);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The submit button saves the chapter id and job title under the submit-job keys in
     * StoreUtils, then opens the list-image variant when jobNum is above 0 and the plain variant
     * with null otherwise. A missing or non-numeric jobNum throws after the keys are saved, and no
     * screen opens.
     */
    private void setPlanItemClick() {
        rCplantListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_submit_job:
                        Object detail = detailPlanList.get(position);
                        Map<String, String> mapObj;
                        try {
                            mapObj = (Map<String, String>) detail;
                            int jobNum = Integer.parseInt(mapObj.get("jobNum"));
                            String jobTitle = mapObj.get("jobTitle");
                            String moocClassChaptersId = mapObj.get("moocClassChaptersId");
                            StoreUtils.setProperty(context, "submit_job_key_chaptersid_save", moocClassChaptersId);
                            StoreUtils.setProperty(context, "submit_job_key_jobname_save", jobTitle);
                            if (jobNum > 0) {
                                SubmitCourseJobActivity.startSubmitJobActivityListImg((Activity) context);
                            } else {
                                SubmitCourseJobActivity.startSubmitJobActivity((Activity) context, null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
        // Opens the chapter plan detail; zuopintype is "1" when jobNum is above 0, and the
        // position is sent as a string. A missing or non-numeric jobNum throws and no screen
        // opens.
        rCplantListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, PlanDetailActivity.class);
                Object detail = detailPlanList.get(position);
                try {
                    Map<String, String> mapObj = (Map<String, String>) detail;
                    String title = mapObj.get("productChapterTitle");
                    int jobNum = Integer.parseInt(mapObj.get("jobNum"));
                    String num = mapObj.get("serialNum");
                    String moocClassChaptersId = mapObj.get("moocClassChaptersId");
                    if (jobNum > 0) {
                        intent.putExtra("zuopintype", "1");//有作品
                    } else {
                        intent.putExtra("zuopintype", "0");//无作品
                    }
                    intent.putExtra("moocChaptersid", moocClassChaptersId);
                    intent.putExtra("coursename", title);
                    intent.putExtra("sortcode", num);
                    intent.putExtra("position", "" + position);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Adds nothing to the base behavior; rows come from the detail argument and from load-more.
     */
    @Override
    protected void getDateForService() {
        super.getDateForService();

    }

    /**
     * Sets up the report tab's WebView: JavaScript and DOM storage on, app cache and built-in zoom
     * controls off, wide viewport fitted to the screen, single-column layout.
     */
    private void setWebViewType() {
        WebSettings wSet = rcWebview.getSettings();
        wSet.setDefaultTextEncodingName("UTF-8");
        wSet.setJavaScriptEnabled(true);
        wSet.setSupportZoom(true);
        //设置可以支持缩放
        wSet.setUseWideViewPort(true);
        //扩大比例的缩放
        wSet.setLoadWithOverviewMode(true);
        //自适应屏幕
        wSet.setBlockNetworkImage(false);
        wSet.setAllowContentAccess(true);
        wSet.setAppCacheEnabled(false);
        wSet.setBuiltInZoomControls(false);
        wSet.setDomStorageEnabled(true);

        // Uses UApplications.userAgent when it is set; otherwise appends app name, version, a
        // fixed status-bar height of 20 and the device id to the WebView's default agent.
        if (TextUtils.isEmpty(UApplications.userAgent))
            wSet.setUserAgentString(wSet.getUserAgentString() + " " +
                    "ysxapp-" + UApplications.versionName + " " +
                    "AppName/YSX " +
                    "AppVersion/" + UApplications.versionName + " " +
                    "SysStatusBarHeight/" + 20 + " " +
                    "DeviceId/" + DeviceUtils.getUniqueId());
        else
            wSet.setUserAgentString(UApplications.userAgent);


        // The mixed-content setting exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wSet.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        Log.e("lkjljlk1212", webUrl);

        // Exposes JavaScriptInterface to page scripts under the name webApp; it passes calls on
        // through the handler below.
        rcWebview.addJavascriptInterface(new JavaScriptInterface(handler), "webApp");

        // The progress dialog shown in bindViews stays up until MyWebViewClient reports the page
        // finished.
        rcWebview.loadUrl(webUrl);
        //设置不用系统浏览器打开,直接显示在当前Webview
        rcWebview.setWebViewClient(new MyWebViewClient());
    }
    /**
     * Acts on bridge messages only when what is JS_INTERFACE_HANDLER_MSGWHAT and
     * JavaScriptInterface.isPageFromHostOf accepts the WebView's page against webUrl. obj must be
     * a map with an "action" key; "openNewView" opens RCBookDetailpdActivity with the "json" value
     * as its url, and other actions are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TagTypeUtil.JS_INTERFACE_HANDLER_MSGWHAT && JavaScriptInterface.isPageFromHostOf(rcWebview, webUrl)) {
                Map<String, String> params = (HashMap<String, String>) msg.obj;
                Log.e("asdasd", params.get("action"));
                switch (params.get("action")) {
                    case "openNewView": {
                        String url = params.get("json").toString();
                        Log.e("asdasd", url);
                        startActivity(new Intent(context, RCBookDetailpdActivity.class).putExtra("url", url));
                        break;
                    }
                }
            }
        }
    };

    /**
     * Undoes the EventBus and receiver registrations made in onCreateCustomerView, so a recreated
     * view can register again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (broadcastReceiver != null)
            context.unregisterReceiver(broadcastReceiver);
    }

    /**
     * Called by the job adapter when the list nears its end.
     */
    @Override
    public void onLoadMoreRequested() {
        getJobDataFromService();
    }
    /**
     * Returning the default from shouldOverrideUrlLoading keeps links inside this WebView;
     * onPageFinished closes the progress dialog.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("lkjljlk", url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.e("lkjljlk1", url);
            dismissProgressDialog();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.e("lkjljlk14444", url);
            super.onPageStarted(view, url, favicon);
        }

        /**
         * On a load error the content is swapped for errorHtml with no base URL; this is the
         * overload taking an error code and the failing URL.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            try {
                view.loadDataWithBaseURL(null, errorHtml, "text/html", "utf-8", null);
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * Sends a like toggle for one timeline entry to the message server: the first argument goes
     * out as commentEntityId with type "1", authorMemberId is the row's submitter, and the params
     * are encrypted and signed the same way as the paging request. Reply "0" means liked and "15"
     * means unliked; both toast and send the "fusionpinglunPad" broadcast. Other codes and
     * failures leave the locally toggled row as it is.
     */
    private void zanGetServes(String moocStudentJobId, String submitMemberId) {
        String s = ServiceUtilsNew.SERVICE_MSG_ADDR + "v1/mobile/timeline/post/save_praise.mo?";
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("authorMemberId", submitMemberId);
        map.put("commentEntityId", moocStudentJobId);
        map.put("commentEntityType", "1");
        LogUtil.e("dddddd", memberId+"///"+submitMemberId+"//"+moocStudentJobId);
        AESOperator mAesOpt = AESOperator.getInstance();
        String params = mAesOpt.enc(map);
        String sign = MD5Util.MD5Encode(params + "<SIGN_KEY>", "UTF-8");

        // Uses a client built for SERVICE_MSG_ADDR, unlike the paging request.
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_MSG_ADDR).getApiService().timeLineSavePraise(params, sign, token)
                .subscribeOn(Schedulers.io()).//在io线程进行网络请求
                observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack<ResponseData>() {
            @Override
            public void onSuccess(ResponseData responseData) {
                String code = responseData.getReturnCode();
                if ("0".equals(code)) {
                    AbDialogUtil.addToastView(context, "点赞成功", Toast.LENGTH_SHORT);
                } else if ("15".equals(code)) {
                    AbDialogUtil.addToastView(context, "已取消点赞", Toast.LENGTH_SHORT);
                }
                if ("0".equals(code) || "15".equals(code)) {
                    Intent intent1 = new Intent();
                    intent1.setAction("fusionpinglunPad");
                    context.sendBroadcast(intent1);
                }
            }

            @Override
            public void onFailure(ExceptionHandle.ResponeThrowable msg) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onStart(Disposable d) {
                disposables.add(d);
            }
        });

    }

    //提示是否要修改
    private void showQuerenDialog(final String chaptersId, final String name) {
        // Asks before re-editing a submitted job. Nothing is shown while Utils.isLoadingUpJob
        // returns true; on confirm the chapter id and name go to the same StoreUtils keys as the
        // plan tab's submit button, and the list-image submit screen opens.
        if (Utils.isLoadingUpJob(context)) {
            return;
        }
        dialog = new DialogDoubleHelper(context);
        // Not cancellable, so only the two buttons close it.
        dialog.setCancelable(false);
        dialog.setTitleVisable(true);
        dialog.setMsgTxt("修改作业将丢失所有已批改记录，确定修改?");
        dialog.setLeftTxt("取消");
        dialog.setRightTxt("确定");
        dialog.setDialogOnclickListener(new DialogDoubleHelper.DialogDoubleHelperOnclickListener() {
            @Override
            public void setLeftOnClickListener(Dialog mDialog) {
                mDialog.dismiss();
            }

            @Override
            public void setRightOnClickListener(Dialog mDialog) {
                StoreUtils.setProperty(context, "submit_job_key_chaptersid_save", chaptersId);
                StoreUtils.setProperty(context, "submit_job_key_jobname_save", name);
                SubmitCourseJobActivity.startSubmitJobActivityListImg((Activity) context);
                mDialog.dismiss();
            }
        });
        dialog.show();
    }
}
