/*
 * Shows one section of a course product's content, chosen by the TYPE argument: an instruction
 * list, a chapter plan list, a paged list of student work, or an H5 page in a WebView. Each list
 * is built from the detail bean passed in the arguments. The work list pages further by sending
 * the last row's job id to the server as a cursor. Praise taps change the row at once, then call
 * the server and revert the row if the request fails. Plan rows follow video progress through
 * EventBus events, and work rows follow praise and comment counts sent back by broadcast. The
 * registrations made when the view is created are removed in onDestroyView.
 */
package com.zalletra.fragment;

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
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalletra.adapters.RCinstructionsListAdapter;
import com.zalletra.adapters.RCjobListAdapter;
import com.zalletra.adapters.RCplantListAdapter;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.RCBookdetailBean;
import com.zalletra.beanNew.RCLoadMoreJobDataBean;
import com.zalletra.controller.UApplications;
import com.zalletra.interfaces.JavaScriptInterface;
import com.zalletra.main.FusionDetailActivity;
import com.zalletra.main.PlanDetailActivity;
import com.zalletra.main.R;
import com.zalletra.main.RCBookDetailActivity;
import com.zalletra.main.RCBookDetailpdActivity;
import com.zalletra.main.SubmitJobActivity;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.DialogDoubleHelper;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.TagTypeUtil;
import com.zalletra.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the work list's load-more listener, so each load-more request from RCjobListAdapter ends
 * in getJobDataFromService.
 */
public class RCPubicFragment extends BaseFragment  implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rc_webview)
    WebView rcWebview;
    @BindView(R.id.rc_recyview)
    RecyclerView rcRecyview;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    /**
     * Raw TYPE argument. bindViews maps "0", "1" and "3" to list modes and "2" to the web page;
     * any other value leaves both views as the layout sets them.
     */
    private String type;
    /**
     * Product id sent with each load-more request.
     */
    private String productId = "";
    /**
     * Page address taken from the detail bean. It is loaded in web mode, and handler compares the
     * page's host against it before acting on a page call.
     */
    private String webUrl;
    private int couseType = 0;//课程内容类型 0-教学指南 1-教学计划 2-h5web 3-作品列表
    private RCBookdetailBean.DataBean.ProductCourseContentBean productCourseContentBean;//需要展示的bean
    private Context context;
    /**
     * Both start empty and are replaced in initViews by the bean's own detail list, so rows edited
     * here are the same objects the adapters show. Each entry is read as a map of string fields.
     */
    private List<Object> detailPlanList=new ArrayList<>();
    private List<Object> detailJobList=new ArrayList<>();
    private RCplantListAdapter rCplantListAdapter;
    private RCjobListAdapter rCjobListAdapter;
    /**
     * Paging cursor: the job id of the last row. Equal values mean no newer rows arrived since the
     * last request, so no request is sent.
     */
    private String moocStudentJobId = "";
    private String moocStudentJobIdPre = "";
    /**
     * Both are read from StoreUtils when the view is created and are sent with every request.
     */
    private String memberId = "";
    private String token = "";
    private BroadcastReceiver broadcastReceiver;
    private DialogDoubleHelper dialog;

    /**
     * Local page shown in place of the H5 content when loading fails; it asks the user to check
     * the network.
     */
    private String errorHtml = "<html><head><meta name=\"viewport\" content=\"initial-scale=1, maximum-scale=1, user-scalable=no, width=device-width\"></head><body><h1 style=\"padding-left: 20px;font-size: 20px;\"> 页面无法展示!请检查你的网络</h1></body></html>";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Requires arguments carrying TYPE, productId and a serializable "detail" bean. The bean
        // is read in every mode, and its H5 url is kept for the web mode.
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        type = b.getString("TYPE");
        productId = b.getString("productId");
        productCourseContentBean = (RCBookdetailBean.DataBean.ProductCourseContentBean) b.getSerializable("detail");
        webUrl = productCourseContentBean.getH5Url();
    }
    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // context holds the hosting activity and is later cast to Activity to open the submit
        // screens.
        context=getActivity();
        EventBus.getDefault().register(this);
        // Receives praise and comment counts from the detail screen and writes them into the
        // matching work row.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String gotoType = intent.getStringExtra("fusionCommentAndPraiseGotoFromKey");
                // A broadcast tagged as coming from the pad screen returns at once. A broadcast
                // tagged as coming from this fragment goes on. Any other tag goes on only when the
                // work list is empty.
                if (!"fusionCommentAndPraiseGotoFromPad".equals(gotoType)) {
                    if (!"fusionCommentAndPraiseGotoFromFusionfragment".equals(gotoType)) {
                        if (detailJobList != null && detailJobList.size() > 0) {
                            return;
                        }
                    }
                }else {
                    return;
                }

                String feedbackType = intent.getStringExtra("fusionFeedbackTpyeKey");
                int position = intent.getIntExtra("fusionCommentAndPraiseFeedbackPosition", 0);
                String cOrPsize = intent.getStringExtra("fusionFeedbackTpyeCommentOrPraiseSize");
                // Drops a row index past the loaded list, for example position 12 when only 10
                // rows are loaded.
                if (position >= detailJobList.size()) {
                    return;
                }
                if ("fusionFeedbackTpyePraise".equals(feedbackType)) {//点赞
                    updatePraiseNum(position, cOrPsize);
                } else if ("fusionFeedbackTpyeComment".equals(feedbackType)) {//评论
                    updateCommentNum(position, cOrPsize);
                }
                // Refreshes the whole list after either update.
                rCjobListAdapter.notifyDataSetChanged();
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("fusionCommentAndPraiseFeedback");
        context.registerReceiver(broadcastReceiver, intentFilter);
        // These values are captured once per view and reused by both request methods.
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        return inflater.inflate(R.layout.fragment_rc_public, container, false);
    }

    /**
     * Overwrites the row's commNum with the count carried by the broadcast, for example "3"
     * becomes "4". A non-map row or a bad index is caught and logged.
     */
    private void updateCommentNum(int position, String cOrPsize) {
        try {
            Object object = detailJobList.get(position);
            Map<String, String> mapObj = (Map<String, String>) object;
            String oldCommNum = mapObj.get("commNum");
            mapObj.put("commNum", cOrPsize);
            String newCommNum = mapObj.get("commNum");

            LogUtil.e("ddddd2222",cOrPsize+"//"+oldCommNum+"//"+newCommNum);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips the row's own praise flag between "1" and "0" and takes the total from the broadcast
     * instead of counting it here. Example: flag "0", praNum "5" and a broadcast of "6" leave flag
     * "1" and praNum "6".
     */
    private void updatePraiseNum(int position, String cOrPsize) {
        try {
            Object object = detailJobList.get(position);
            Map<String, String> mapObj = (Map<String, String>) object;
            String oldPraNum = mapObj.get("praNum");
            String myPraNum = mapObj.get("myPraNum");
            if (myPraNum.equals("1")) {
                mapObj.put("myPraNum", "0");
            } else {
                mapObj.put("myPraNum", "1");
            }
            mapObj.put("praNum", cOrPsize);
            String newPraNum = mapObj.get("praNum");

            LogUtil.e("ddddd1111",cOrPsize+"//"+oldPraNum+"//"+newPraNum);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void bindViews(View view) {
        // Picks the mode from TYPE and shows either the list or the scroll view that holds the
        // WebView. Only web mode shows a progress dialog, which MyWebViewClient closes when a page
        // finishes.
        if (type.equals("0")) {//教学指南
            couseType = 0;
            nestedScrollView.setVisibility(View.GONE);
            rcRecyview.setVisibility(View.VISIBLE);
        } else if (type.equals("1")) {//教学安排
            couseType = 1;
            nestedScrollView.setVisibility(View.GONE);
            rcRecyview.setVisibility(View.VISIBLE);
        } else if (type.equals("3")) {//作业列表
            couseType = 3;
            nestedScrollView.setVisibility(View.GONE);
            rcRecyview.setVisibility(View.VISIBLE);
        } else if (type.equals("2")) {//H5
            nestedScrollView.setVisibility(View.VISIBLE);
            rcRecyview.setVisibility(View.GONE);
            showProgressDialog();
            setWebViewType();
        }
    }

    @Override
    protected void initViews() {
        // The switch reads couseType, which bindViews sets. Each case hands the bean's detail list
        // to its adapter. Modes 1 and 3 keep that list in a field so click handlers, events and
        // broadcasts can edit its rows in place.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcRecyview.setLayoutManager(linearLayoutManager);
        switch (couseType) {
            case 0:
                List<Object> detailInsList = (List<Object>) productCourseContentBean.getDetailList();
                RCinstructionsListAdapter rCinstructionListAdapter = new RCinstructionsListAdapter(context, detailInsList);
                rcRecyview.setAdapter(rCinstructionListAdapter);
                break;
            case 1:
                detailPlanList = (List<Object>) productCourseContentBean.getDetailList();
                rCplantListAdapter = new RCplantListAdapter(detailPlanList);
                rcRecyview.setAdapter(rCplantListAdapter);
                setPlanItemClick();
                break;
            case 3:
                detailJobList = (List<Object>) productCourseContentBean.getDetailList();
                rCjobListAdapter = new RCjobListAdapter(detailJobList);
                rcRecyview.setAdapter(rCjobListAdapter);
                setJobItemClick();
                // Only the work list pages, and this fragment answers its load-more requests.
                rCjobListAdapter.setOnLoadMoreListener(this);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent event){
        String msg = event.getMessage();
        if("rc_publicfragment_feshen".equals(msg)){
            int pos = event.getPos();//那个科目
            int secondPos = event.getSecondPos();//多少进度
            if(couseType == 1){
                RCBookDetailActivity.isPlayVideo = true;
                try {
                    Object object = detailPlanList.get(pos);
                    Map<String, String> mapObj = (Map<String, String>) object;
                    String complateStatus = mapObj.get("complateStatus");
                    String percent = mapObj.get("percent");
                    // A status "2" row changes its text only when progress passes the stored
                    // percent: with percent "40" and secondPos 60 the text becomes "已学习：60%".
                    // Progress of 100 moves the row to status "3". A status "1" row moves to "2"
                    // as soon as progress is above 0.
                    if(complateStatus.equals("2")){
                        int percen = Integer.parseInt(percent);
                        if(secondPos > percen){
                            mapObj.put("finishText","已学习："+secondPos+"%");
                        }

                        if(secondPos > 99){
                            mapObj.put("complateStatus","3");
                        }

                    }else if(complateStatus.equals("1")){
                        if(secondPos > 0){
                            mapObj.put("finishText","已学习："+secondPos+"%");
                            mapObj.put("complateStatus","2");
                        }
                    }
                    // Any parse or cast failure, such as a non-numeric percent, jumps to the catch
                    // and skips this refresh.
                    rCplantListAdapter.notifyDataSetChanged();
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void setJobItemClick() {
        rCjobListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Finds the praise button of the tapped row so its text and selected state can
                // change before the server replies.
                Button img_zan = (Button) adapter.getViewByPosition(rcRecyview, position, R.id.img_zan);
                switch (view.getId()) {
                    case R.id.img_zan:
                        try {
                            Object object = detailJobList.get(position);
                            Map<String, String> mapObj = (Map<String, String>) object;
                            String myPraNum = mapObj.get("myPraNum");//点赞状态
                            String submitMemberId = mapObj.get("submitMemberId");//作者memberid
                            String timelineId = mapObj.get("timelineId");//时间轴id
                            // Example: praNum "5" with flag "1" shows 4 and stores "4" and "0".
                            // With flag "0" it shows 6 and stores "6" and "1".
                            int praNum = Integer.parseInt(mapObj.get("praNum"));
                            LogUtil.e("ddddddonItemChildClick",myPraNum+"///"+praNum+"//"+submitMemberId+"//"+timelineId);
                            // The button, count and flag change at once, before the server
                            // replies. The request only toggles the state on the server, and
                            // onFailure reverts the local change.
                            if (myPraNum.equals("1")) {
                                img_zan.setSelected(false);
                                img_zan.setText("" + (praNum - 1));
                                mapObj.put("praNum", (praNum - 1) + "");
                                mapObj.put("myPraNum", "0");
                                // The timeline id goes in as the first argument, so revertPraise
                                // can find the row by timelineId if the request fails.
                                zanGetServes(timelineId, submitMemberId);
                            } else {
                                img_zan.setSelected(true);
                                img_zan.setText("" + (praNum + 1));
                                mapObj.put("praNum", (praNum + 1) + "");
                                mapObj.put("myPraNum", "1");
                                zanGetServes(timelineId, submitMemberId);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                }
            }
        });

        rCjobListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the row position and this fragment's own tag, which are the position and
                // tag the broadcast receiver reads when counts come back.
                Intent intent = new Intent(context, FusionDetailActivity.class);
                Object detail = detailJobList.get(position);
                try {
                    Map<String, String> mapObj = (Map<String, String>) detail;
                    String submitMemberId = mapObj.get("submitMemberId");//memberId
                    String timelineId = mapObj.get("timelineId");
                    intent.putExtra("authorMemberId", submitMemberId);
                    intent.putExtra("timelineId", timelineId);
                    intent.putExtra("fusionCommentAndPraiseFeedbackPosition", position);
                    intent.putExtra("fusionCommentAndPraiseGotoFromKey", "fusionCommentAndPraiseGotoFromFusionfragment");
                    startActivity(intent);
                    LogUtil.e("ddddddd",timelineId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getJobDataFromService() {//更多
        // The last row supplies the cursor, so rows added by earlier pages move the cursor
        // forward.
        Object object = detailJobList.get(detailJobList.size() - 1);
        try {
            Map<String, String> mapObj = (Map<String, String>) object;
            moocStudentJobId = mapObj.get("moocStudentJobId");

            LogUtil.e("dddddd",moocStudentJobId+"//"+moocStudentJobIdPre);

            if (moocStudentJobIdPre.equals(moocStudentJobId)) {
                rCjobListAdapter.loadMoreComplete();
            } else {
                // The cursor is recorded before the request is sent. A failed request clears it,
                // so the same cursor can be requested again.
                moocStudentJobIdPre = moocStudentJobId;
                // The three fields are encrypted into one params string and signed with an MD5 of
                // that string plus a fixed suffix. The token goes in the query outside the
                // signature.
                HashMap<String, String> map = new HashMap<>();
                map.put("memberId", "" + memberId);
                map.put("productId", "" + productId);//产品id
                map.put("moocStudentJobId", "" + moocStudentJobId);//上一条数据的jobid
                AESOperator mAes = AESOperator.getInstance();
                String ensc = mAes.enc(map);
                String sign = MD5Util.MD5Encode(ensc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
                String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v4/product_course/query/mooc_student_job_page.mo?params="+ensc+"&sign="+sign+"&token="+token;
                // token 不写入日志
                LogUtil.e("ddddd",url.substring(0, url.lastIndexOf("&token=")));
                HttpUtils http = new HttpUtils();
                http.configCurrentHttpCacheExpiry(200);
                httpHandler = http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        LogUtil.e("dsdsdsds",responseInfo.result+"///");
                        RCLoadMoreJobDataBean rcLoadMoreJobDataBean = JsonUtil.parseJsonToBean(responseInfo.result, RCLoadMoreJobDataBean.class);
                        // Return code "0" appends any rows returned. Any other code shows the
                        // server's message. loadMoreComplete runs in both cases so the adapter can
                        // ask again.
                        if (rcLoadMoreJobDataBean.getReturnCode().equals("0")) {
                            if (rcLoadMoreJobDataBean.getData()!=null&&rcLoadMoreJobDataBean.getData().size() > 0) {
                                detailJobList.addAll(rcLoadMoreJobDataBean.getData());
                                rCjobListAdapter.notifyDataSetChanged();
                            }
                        }else {
                            AbDialogUtil.addToastView(context, rcLoadMoreJobDataBean.getReturnMsg(), Toast.LENGTH_LONG);
                        }
                        rCjobListAdapter.loadMoreComplete();
                    }
                    @Override
                    public void onFailure(HttpException e, String s) {
                        moocStudentJobIdPre = "";
                        // Completing the load here keeps the adapter from waiting after a network
                        // failure.
                        rCjobListAdapter.loadMoreComplete();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setPlanItemClick() {
        // Both handlers read the tapped chapter row by its position in detailPlanList.
        rCplantListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_submit_job:
                        Object detail = detailPlanList.get(position);
                        try {
                            Map<String, String> mapObj = (Map<String, String>) detail;
                            int jobNum = Integer.parseInt(mapObj.get("jobNum"));
                            String jobTitle = mapObj.get("jobTitle");
                            String moocClassChaptersId = mapObj.get("moocClassChaptersId");
                            // The chapter id and job title are saved to StoreUtils before the
                            // submit screen opens, because the submit screens are started without
                            // chapter arguments.
                            StoreUtils.setProperty(context, "submit_job_key_chaptersid_save", moocClassChaptersId);
                            StoreUtils.setProperty(context, "submit_job_key_jobname_save", jobTitle);
                            // A jobNum above 0 opens the list of submitted images; otherwise the
                            // blank submission screen opens.
                            if (jobNum > 0) {// 已提交
                                SubmitJobActivity.startSubmitJobActivityListImg((Activity) context);
                            } else {//没有提交作业
                                SubmitJobActivity.startSubmitJobActivity((Activity) context,null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });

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
                    // zuopintype is "1" when at least one job was submitted and "0" otherwise. The
                    // position is sent as a string.
                    if(jobNum > 0){
                        intent.putExtra("zuopintype","1");//已提交 1

                    }else {
                        intent.putExtra("zuopintype","0");//未提交 0
                    }

                    intent.putExtra("moocChaptersid", moocClassChaptersId);//章节id
                    intent.putExtra("coursename", title);
                    intent.putExtra("sortcode", num);//节数
                    intent.putExtra("position", position + "");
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

    @Override
    protected void getDateForService() {
        // Adds nothing to the base fetch, since the list data comes from the arguments bean.
        super.getDateForService();
    }

    private void setWebViewType() {
        // Sets up the WebView for web mode. JavaScript and DOM storage are on and app cache is
        // off. A wide viewport is scaled to the screen. The user agent gets a tag with the app
        // version, which is sent with each page request.
        WebSettings wSet = rcWebview.getSettings();
        wSet.setDefaultTextEncodingName("UTF-8");
        wSet.setJavaScriptEnabled(true);
        wSet.setSupportZoom(true);
        wSet.setUseWideViewPort(true);//将图片调整到适合webview的大小
        wSet.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        wSet.setBlockNetworkImage(false);//允许加载网络图片
        wSet.setAllowContentAccess(true);
        wSet.setAppCacheEnabled(false);
        wSet.setBuiltInZoomControls(false);
        wSet.setDomStorageEnabled(true);
        wSet.setUserAgentString(wSet.getUserAgentString() + " ysxapp-"+ UApplications.versionName);
        // Mixed-content mode exists only from Lollipop, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wSet.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        Log.e("lkjljlk1212", webUrl);
        // Exposed to the page under the name webApp, with handler as the receiver of its messages.
        rcWebview.addJavascriptInterface(new JavaScriptInterface(handler), "webApp");
        rcWebview.loadUrl(webUrl);
        rcWebview.setWebViewClient(new MyWebViewClient());

    }

    /** Acts on the page's calls only while the WebView is still on the host of webUrl. */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is read as a map holding "action" and "json". Only "openNewView" is handled:
            // it opens the given url in RCBookDetailpdActivity. Other actions do nothing.
            if (msg.what == TagTypeUtil.JS_INTERFACE_HANDLER_MSGWHAT && JavaScriptInterface.isPageFromHostOf(rcWebview, webUrl)) {
                final HashMap<String, String> params = (HashMap<String, String>) msg.obj;
                Log.e("asdasd", params.get("action"));
                switch (params.get("action")) {
                    case "openNewView"://跳转
                        String url = params.get("json").toString();
                        Log.e("asdasd", url);
                        startActivity(new Intent(context, RCBookDetailpdActivity.class).putExtra("url", url));
                        break;

                }
            }
        }
    };

    /**
     * Leaves navigation to the default WebView behaviour, closes the progress dialog when a page
     * finishes, and loads errorHtml when loading fails.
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

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            try {
                //加载错误页面布局
                view.loadDataWithBaseURL(null, errorHtml, "text/html", "utf-8", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (broadcastReceiver != null) {
                context.unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Called when the work list asks for more rows.
        getJobDataFromService();
    }

    /**
     * Toggles praise for a work item on the server. The first argument holds the timeline id and
     * is sent as commentEntityId with entity type "1". It is also kept in entityId so a failure
     * can find the row to revert.
     */
    private void zanGetServes(String moocStudentJobId, String submitMemberId) {
        String url = ServiceUtilsNew.SERVICE_MSG_ADDR + "v1/mobile/timeline/post/save_praise.mo?";
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("authorMemberId", submitMemberId);
        map.put("commentEntityId", moocStudentJobId);
        map.put("commentEntityType", "1");
        final String entityId = moocStudentJobId;

        LogUtil.e("dddddd",memberId+"///"+submitMemberId+"//"+moocStudentJobId);

        AESOperator mAes = AESOperator.getInstance();
        String params = mAes.enc(map);
        // Signed the same way as the paging request, but params, sign and token go in a POST body.
        String sign = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        // 创建xutils客户端
        HttpUtils httpUtils = new HttpUtils();
        RequestParams param = new RequestParams();
        param.addBodyParameter("params", params);
        param.addBodyParameter("sign", sign);
        param.addBodyParameter("token", token);

        httpUtils.send(HttpRequest.HttpMethod.POST, url, param, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                Log.e(">>>>>>>>>>>>>>>>", responseInfo.result.toString());
                String s = responseInfo.result.toString();
                try {
                    if (s == null) {
                        return;
                    }
                    JSONObject object = new JSONObject(responseInfo.result.toString());
                    String code = object.getString("returnCode");
                    // Codes "0" and "15" show the like and unlike toasts and then broadcast
                    // "fusionpinglunPad". Code "-10" goes to the token failure handler. Other
                    // codes show nothing.
                    if ("0".equals(code)) {
                        AbDialogUtil.addToastView(context, "点赞成功", Toast.LENGTH_SHORT);
                    } else if ("15".equals(code)) {
                        AbDialogUtil.addToastView(context, "已取消点赞", Toast.LENGTH_SHORT);
                    } else if ("-10".equals(code)) {
                        Utils.showTokenFail(context);
                    }
                    if ("0".equals(code) || "15".equals(code)) {
                        Intent intent = new Intent();
                        intent.setAction("fusionpinglunPad");
                        context.sendBroadcast(intent);
                    }
                } catch (JSONException e) {
                    // An unreadable reply shows a failure toast and keeps the local change; only a
                    // network failure reverts it.
                    AbDialogUtil.addToastView(context, "操作失败", Toast.LENGTH_SHORT);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                AbDialogUtil.addToastView(context, "操作失败", Toast.LENGTH_SHORT);
                revertPraise(entityId);
            }
        });

    }

    /**
     * Undoes the tap-time change on the first row whose timelineId matches: the flag flips back
     * and the count moves one step, so flag "1" with praNum "6" becomes "0" and "5". A null id
     * matches no row. The list is refreshed in every case.
     */
    private void revertPraise(String timelineId) {
        for (Object object : detailJobList) {
            try {
                Map<String, String> mapObj = (Map<String, String>) object;
                if (timelineId != null && timelineId.equals(mapObj.get("timelineId"))) {
                    int praNum = Integer.parseInt(mapObj.get("praNum"));
                    if ("1".equals(mapObj.get("myPraNum"))) {
                        mapObj.put("myPraNum", "0");
                        mapObj.put("praNum", (praNum - 1) + "");
                    } else {
                        mapObj.put("myPraNum", "1");
                        mapObj.put("praNum", (praNum + 1) + "");
                    }
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        rCjobListAdapter.notifyDataSetChanged();
    }

    /**
     * Asks for confirmation before a submitted job is edited, warning that the marked records will
     * be lost. Nothing is shown while Utils.isLoadingUpJob returns true. The dialog cannot be
     * cancelled, so the user must pick a button. Confirming saves the chapter id and name under
     * the same keys as the plan submit button and opens the image list screen.
     */
    private void showQuerenDialog(final String chaptersId, final String name) {
        if(!Utils.isLoadingUpJob(context)){
            dialog=new DialogDoubleHelper(context);
            dialog.setCancelable(false);
            dialog.setTitleVisable(true);
            dialog.setMsgTxt("修改作业将丢失所有已批改记录，确定修改?");
            dialog.setLeftTxt("取消");
            dialog.setRightTxt("确定");
            dialog.setDialogOnclickListener(new DialogDoubleHelper.DialogDoubleHelperOnclickListener() {
                @Override
                public void setLeftOnClickListener(Dialog dia) {
                    dia.dismiss();
                }

                @Override
                public void setRightOnClickListener(Dialog dia) {
                    StoreUtils.setProperty(context, "submit_job_key_chaptersid_save", chaptersId);
                    StoreUtils.setProperty(context,"submit_job_key_jobname_save",name);
                    SubmitJobActivity.startSubmitJobActivityListImg((Activity) context);
                    dia.dismiss();
                }
            });
            dialog.show();
        }
    }

}
