/*
 * Shows one course module's homework plan as a list, loads it from the server, lets the user open
 * or submit each assignment and mark the module finished, and shows upload status in a banner.
 * getIntentDate reads the module id and the stored member id and token. getAllDataFromServer fills
 * the share fields, the course title, the scholarship URL, the finish state and the adapter rows
 * from one signed request. The receiver registered in onCreate turns upload broadcasts into
 * Handler messages sent from short-lived threads. handleMessage updates tv_zhangtai, and runnable
 * hides it again; a success message also reloads the module. Finishing goes through a confirm
 * dialog, then putTimeToService, which posts an EventBus refresh and opens the share screen.
 */
package com.zalletra.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zalletra.adapters.RCBookPlanJobAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.RCBookDetailPlanJobBean;
import com.zalletra.beanNew.RCBookShareBean;
import com.zalletra.recyitemspace.SpaceItemVerticalDecoration;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.DialogUtil;
import com.zalletra.utils.FileUtil;
import com.zalletra.utils.JsonUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RCBookJobPlanActivity extends BaseActivity {


    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.ll_bottom_finish)
    LinearLayout llBottomFinish;
    @BindView(R.id.tv_more_about)
    TextView tvMoreAbout;
    @BindView(R.id.tv_zhangtai)
    TextView tv_zhangtai;


    /**
     * True once the server reports this module as finished; it decides whether tv_finish shares or
     * asks to submit, and whether an upload success posts a refresh event.
     */
    private boolean isFinsh = false;
    private String moduleId = "";
    private String memberId = "";
    /**
     * Read from StoreUtils in getIntentDate and appended unencrypted to every request URL.
     */
    private String token = "";
    /**
     * The course title from the load response, passed as courseName to the detail and submit
     * screens; it stays empty until the first load succeeds.
     */
    private String title = "";
    private RCBookPlanJobAdapter mAdapter;
    private View headView;
    @BindView(R.id.recy)
    RecyclerView recy;
    /**
     * Holds the last status code written by a broadcast thread just before it sends its message:
     * 101 for failure, 102 for commented and 200 for success. These match the branches in
     * handleMessage.
     */
    private int code = 100;
    /**
     * Overwritten by the load response, by the imageUrl extra of a "zalletra" broadcast, and by
     * the finish response, so the latest of these wins.
     */
    private String shareImage = "";
    private String shareTitle = "";
    private BroadcastReceiver broadcastReceiver;
    /**
     * Replaced wholesale by the list in each successful load response; item click positions index
     * into it.
     */
    private List<RCBookDetailPlanJobBean.DataBean.ModuleInfoBean> moduleInfoBeanList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each handled action starts its own thread that builds a Message and sends it to handler,
        // so the banner text is always set on the handler's thread and not on the sending thread.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context contex, Intent intent) {

                // Upload success: keeps the uploaded image as the share image, relays a separate
                // "upLoadJobSuccessUpdate" broadcast for other listeners, sends 200 at once, and
                // schedules the banner to hide one second later.
                if (intent.getAction().equals("zalletra")) {
                    LogUtil.e("ssss", "上传作品成功了");
                    shareImage = intent.getStringExtra("imageUrl");
                    LogUtil.e("sssssss", shareImage);
                    Intent intent1 = new Intent();
                    intent1.setAction("upLoadJobSuccessUpdate");
                    context.sendBroadcast(intent1);
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            Message msg = new Message();
                            code = 200;
                            msg.what = code;
                            if (handler != null) {
                                handler.sendMessage(msg);
                                handler.postDelayed(runnable, 1000);
                            }
                        }
                    }.start();
                }
                if (intent.getAction().equals("failure")) {
                    LogUtil.e("ssss", "上传作品失败了");
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            Message msg = new Message();
                            code = 101;
                            msg.what = code;
                            // The failure message and its hide are delayed six seconds, so the
                            // banner shows the failure at about 6 s and hides at about 7 s after
                            // the broadcast.
                            SystemClock.sleep(6000);
                            if (handler != null) {
                                handler.sendMessage(msg);
                                handler.postDelayed(runnable, 1000);
                            }
                        }
                    }.start();
                }
                if (intent.getAction().equals("commentted")) {
                    LogUtil.e("ssss", "作品已被评论");
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            Message msg = new Message();
                            code = 102;
                            msg.what = code;
                            SystemClock.sleep(6000);
                            if (handler != null) {
                                handler.sendMessage(msg);
                                handler.postDelayed(runnable, 1000);
                            }
                        }
                    }.start();
                }
                // Progress update: the "current" extra travels as msg.obj and is inserted into the
                // banner text. No hide is scheduled, so the banner stays until a later result
                // message's runnable runs.
                if (intent.getAction().equals("loading")) {
                    String current = intent.getStringExtra("current");
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            Message msg = new Message();
                            // Uses a literal 100 and leaves the shared code field untouched.
                            msg.what = 100;
                            msg.obj = current;
                            if (handler != null) {
                                handler.sendMessage(msg);
                            }
                        }
                    }.start();
                }
            }
        };
        // Each action added here needs a matching branch in onReceive to have any effect.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("jobShow");
        intentFilter.addAction("zalletra");
        intentFilter.addAction("failure");
        intentFilter.addAction("commentted");
        intentFilter.addAction("loading");
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps do
        // not reach it. The actions must match the strings checked in onReceive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // If the extra is missing this is null, and the later moduleId + "" concatenations send
        // the text "null".
        moduleId = getIntent().getStringExtra("moduleId");
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.rc_book_job_plan;
    }

    @Override
    protected void bindViews() {
        //布局处理
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Lays rows out vertically, with a 10-unit gap added by SpaceItemVerticalDecoration
        // between them.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        int itemSpacing = 10;
        recy.addItemDecoration(new SpaceItemVerticalDecoration(itemSpacing));
    }

    @Override
    protected void initViews() {
        tvMoreAbout.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        headView = View.inflate(context, R.layout.rc_book_job_plan_header, null);
        // Created with no data; rows arrive through setNewData after a successful load. The header
        // view is added after the adapter is attached to the RecyclerView.
        mAdapter = new RCBookPlanJobAdapter(null);
        recy.setAdapter(mAdapter);
        mAdapter.addHeaderView(headView);
    }

    @Override
    protected void initListeners() {
        // iv_job opens the assignment's detail screen by its timelineId; tv_job opens the submit
        // screen. Both pass the row's title and type together with moduleId and the course title.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String titleName = moduleInfoBeanList.get(position).getTitle();
                String type = moduleInfoBeanList.get(position).getType();
                if (view.getId() == R.id.iv_job) {//作品展示
                    LogUtil.e("tag", "点击了第" + position + "条条目的 标题");
                    String timelineId = moduleInfoBeanList.get(position).getTimelineId();
                    Intent intent = new Intent(context, FusionDetailActivity.class);
                    // Concatenating with "" turns a null id into the text "null" rather than
                    // leaving the extra out.
                    intent.putExtra("authorMemberId", memberId + "");
                    intent.putExtra("timelineId", timelineId + "");
                    intent.putExtra("title", titleName);
                    intent.putExtra("jobType", type);
                    intent.putExtra("moduleId", moduleId);
                    intent.putExtra("courseName", title);
                    intent.putExtra("isRcJob", 1);
                    startActivity(intent);
                } else if (view.getId() == R.id.tv_job) {//提交作业
                    startActivity(new Intent(context, RCSubmitJobActivityNew.class).putExtra("moduleId", moduleId).putExtra("title", titleName).putExtra("jobType", type).putExtra("courseName", title));
                }
            }
        });
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        getAllDataFromServer();
    }

    private void getAllDataFromServer() {
        // Encrypts memberId and moduleId with AESOperator. The MD5 of that cipher text plus a
        // fixed suffix is sent as sign, so the same params string must be used for both values.
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memberId + "");
        map.put("moduleId", moduleId + "");
        String params = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER",
                "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/vip_course/get_activity_module_detail.mo" +
                "?params=" + params + "&sign=" + sign + "&token=" + token;
        // The log keeps only the text before the first "&token=", so the token is left out of the
        // log line. The marker is always found because it is appended just above.
        LogUtil.e("resposeRC", url.substring(0, url.indexOf("&token=")));
        HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(200);
        // The returned handle is kept in the inherited httpHandler field and set back to null once
        // a response has been handled.
        httpHandler = http.send(HttpRequest.HttpMethod.GET,
                url,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // If the activity has already finished, the response is dropped without
                        // touching any views.
                        if (!Utils.isFinished((Activity) context)) {
                            dismissProgressDialog();
                            String respose = responseInfo.result;
                            LogUtil.e("resposeRC", respose);
                            RCBookDetailPlanJobBean resultBean = JsonUtil.parseJsonToBean(respose, RCBookDetailPlanJobBean.class);
                            if (resultBean != null) {
                                if ("0".equals(resultBean.getReturnCode())) {
                                    shareImage = resultBean.getData().getShareImg();
                                    shareTitle = resultBean.getData().getShareTitle();
                                    title = resultBean.getData().getCourseTitle();
                                    scholarshipUrl = resultBean.getData().getGetScholarshipUrl();
                                    mainTopTitle.setText(resultBean.getData().getModuleName());
                                    // "1" means finished: tv_finish is hidden and the scholarship
                                    // bar is shown. Any other value shows tv_finish and hides the
                                    // bar.
                                    if (resultBean.getData().getIsFinish().equals("1")) {
                                        isFinsh = true;
                                        tvFinish.setVisibility(View.GONE);
                                        llBottomFinish.setVisibility(View.VISIBLE);
                                    } else {
                                        isFinsh = false;
                                        llBottomFinish.setVisibility(View.GONE);
                                        tvFinish.setVisibility(View.VISIBLE);
                                    }
                                    moduleInfoBeanList = resultBean.getData().getModuleInfo();
                                    // A missing or empty list shows a "no data" toast instead of
                                    // calling setNewData.
                                    if (moduleInfoBeanList != null && moduleInfoBeanList.size() > 0) {
                                        mAdapter.setNewData(moduleInfoBeanList);
                                    } else {
                                        showToast("暂无数据");
                                    }
                                } else {
                                    // A returnCode other than "0" shows the server's message, and
                                    // the fields above keep their earlier values.
                                    showToast(resultBean.getReturnMsg());
                                }
                                httpHandler = null;
                            }
                        }

                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        if (!Utils.isFinished((Activity) context)) {
                            dismissProgressDialog();
                            httpHandler = null;
                        }
                    }
                });

    }

    /**
     * Back closes the screen. The bottom bar opens AdWebActivity on scholarshipUrl with type 9.
     * tv_finish logs a statistics event and then shares if the module is finished, or asks to
     * confirm finishing if not.
     */
    @OnClick({R.id.main_top_left, R.id.tv_finish, R.id.ll_bottom_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.ll_bottom_finish:
                startActivity(new Intent(context, AdWebActivity.class).putExtra("url", scholarshipUrl).putExtra("type", 9));
                break;
            case R.id.tv_finish:
                if (isFinsh) {
                    Utils.statisticMTA(context,"m_rc_learn_info","m_rc_study","作业课-已完成分享");
                    DialogUtil dialogUtil = new DialogUtil(context, moduleId);
                    // Shares to WeChat Moments using ShareSDK's platform name, the current
                    // shareImage and shareTitle, and two empty strings.
                    dialogUtil.showShareImgPath(ShareSDK.getPlatform(WechatMoments.NAME).getName(), shareImage, "", "", shareTitle);
                } else {
                    Utils.statisticMTA(context,"m_rc_learn_info","m_rc_study","作业课-提交作业");
                    showSelectSuccessDialog();
                }
                break;
        }
    }

    /**
     * Marks the module finished with the same encrypt-then-sign scheme as the load, sending an
     * empty readTime.
     */
    private void putTimeToService() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("moduleId", moduleId + "");
        map.put("memberId", memberId + "");
        map.put("readTime", "");
        String params = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(params + "SIGN_SALT_PLACEHOLDER",
                "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/vip_course/save_module_finish.mo" +
                "?params=" + params + "&sign=" + sign + "&token=" + token;
        LogUtil.e("resposeRC", url.substring(0, url.indexOf("&token=")));
        HttpUtils http = new HttpUtils();
        http.configCurrentHttpCacheExpiry(200);
        http.send(HttpRequest.HttpMethod.GET,
                url,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        dismissProgressDialog();
                        RCBookShareBean rcBookShareBean = JsonUtil.parseJsonToBean(responseInfo.result, RCBookShareBean.class);
                        // Only a returnCode of "0" changes state. The UI switches to finished, the
                        // share data is replaced, an "RCBookRefurbish" event carries it to
                        // EventBus subscribers, and RCShareActivity opens with it.
                        if (rcBookShareBean != null && "0".equals(rcBookShareBean.getReturnCode())) {
                            tvFinish.setVisibility(View.GONE);
                            llBottomFinish.setVisibility(View.VISIBLE);
                            isFinsh = true;
                            shareImage = rcBookShareBean.getData().getShareImg();
                            shareTitle = rcBookShareBean.getData().getShareTitle();
                            MessageEvent messageEvent = new MessageEvent("RCBookRefurbish");
                            messageEvent.setShareImg(shareImage);
                            messageEvent.setShareTile(shareTitle);
                            EventBus.getDefault().post(messageEvent);
                            startActivity(new Intent(context, RCShareActivity.class).putExtra("moduleId", moduleId).putExtra("scholarshipUrl", scholarshipUrl).putExtra("imageUrl", shareImage).putExtra("message", shareTitle));
                        }
                    }

                    // On failure the error is only logged, so the screen stays in its unfinished
                    // state and the user can try again.
                    @Override
                    public void onFailure(HttpException e, String s) {
                        dismissProgressDialog();
                        LogUtil.e("resposeRC", s + "//" + e);
                    }
                });

    }

    /**
     * A new dialog is built on every call to showSelectSuccessDialog and is referenced here so the
     * click handler can dismiss it.
     */
    private Dialog exitDialog;

    private void showSelectSuccessDialog() {
        exitDialog = new Dialog(this, R.style.dlg_priority);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_rc_submit_job_layout, null);
        exitDialog.setContentView(dialogView);
        exitDialog.setCancelable(true);
        TextView tv_sure = (TextView) dialogView.findViewById(R.id.tv_sure);
        TextView tv_quit = (TextView) dialogView.findViewById(R.id.tv_quit);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm dismisses the dialog first and then sends the finish request. Cancel
                // only dismisses, and so does the default branch for any other view id.
                switch (view.getId()) {
                    case R.id.tv_sure:
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                        }
                        putTimeToService();
                        break;
                    case R.id.tv_quit:
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                        }
                        break;
                    default:
                        if (exitDialog != null) {
                            exitDialog.dismiss();
                        }
                        break;
                }
            }
        };
        tv_sure.setOnClickListener(clickListener);
        tv_quit.setOnClickListener(clickListener);
        exitDialog.show();
    }

    private void setTvFinish() {
        // setCompoundDrawables draws the drawable at its current bounds, so the bounds must be set
        // first or the icon has no size.
        Drawable drawable = getResources().getDrawable(R.drawable.tu_course_wenben_fenxiang);
        //此为必须写的
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvFinish.setText("去打卡，赢礼包");
        tvFinish.setCompoundDrawables(null, null, drawable, null);
        tvFinish.setCompoundDrawablePadding(10);
        tvFinish.setBackgroundResource(R.drawable.bg_rc_plan_bg_text);
        // Horizontal padding of 180 pixels on each side narrows the text area of the background
        // button.
        tvFinish.setPadding(180, 0, 180, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in onCreate; the null check covers the case where
        // onCreate never created it.
        if (broadcastReceiver != null)
            unregisterReceiver(broadcastReceiver);
    }

    /**
     * Taken from the load response and passed to the scholarship web page and the share screen; it
     * is null until a load succeeds.
     */
    private String scholarshipUrl;

    /**
     * Hides the status banner. Each result broadcast posts it one second after its status message.
     */
    protected Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (tv_zhangtai != null) {
                tv_zhangtai.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Created while the activity is being constructed, so it binds to that thread's looper and
     * handleMessage updates views on that thread. The null checks guard against tv_zhangtai not
     * being bound yet.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Progress: for example a "current" of "45%" shows the banner text for uploading with
            // 45% inserted before the dots.
            if (msg.what == 100) {
                if (tv_zhangtai != null) {
                    tv_zhangtai.setVisibility(View.VISIBLE);
                    String cur = (String) msg.obj;
                    tv_zhangtai.setText(" 正在上传作品" + cur + "......");
                }
            }
            if (msg.what == 101) {
                if (tv_zhangtai != null) {
                    tv_zhangtai.setVisibility(View.VISIBLE);
                    tv_zhangtai.setText(" 上传作品失败了......");
                }
            }
            if (msg.what == 102) {
                if (tv_zhangtai != null) {
                    tv_zhangtai.setVisibility(View.VISIBLE);
                    tv_zhangtai.setText(" 作品已被批改......");
                }
            }
            // Upload success shows the success text. If the module is not finished yet, it first
            // posts a refresh event with the current share data, because the reload that follows
            // may mark the module finished.
            if (msg.what == 200) {
                if (tv_zhangtai != null) {
                    tv_zhangtai.setVisibility(View.VISIBLE);
                    tv_zhangtai.setText(" 上传作品成功了......");
                    LogUtil.e("ssss", "上传作品成功了");
                    if (!isFinsh) {
                        MessageEvent messageEvent = new MessageEvent("RCBookRefurbish");
                        messageEvent.setShareImg(shareImage);
                        messageEvent.setShareTile(shareTitle);
                        EventBus.getDefault().post(messageEvent);

                    }
                    // Reloads the module so the rows and the finish state reflect the new upload.
                    getAllDataFromServer();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // FileUtil.deleteSDFile runs on its own thread, keeping file deletion
                            // off the handler thread.
                            FileUtil.deleteSDFile(context, null);
                        }
                    }).start();
                }
            }
        }
    };


}
