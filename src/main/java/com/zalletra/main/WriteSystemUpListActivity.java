/*
 * Shows a writing-course page as a two-row list loaded from the server, plus an optional footer
 * for submitting, viewing or modifying homework. The base-class hooks split the setup:
 * getIntentDate reads extras and stored credentials, bindViews builds the footer, initViews
 * attaches the adapter, initListeners registers for upload broadcasts, and getDateForService
 * starts the first load. getDataFormService sends encrypted, signed parameters, and handleBean
 * rebuilds dateList and the footer state from the reply. Upload broadcasts go through worker
 * threads to the main-thread handler, which shows text in the tv_zhangtai banner and hides it
 * shortly after. onDestroy undoes each registration and nulls handler, so late workers post
 * nothing.
 */
package com.zalletra.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.stat.StatService;
import com.zalletra.adapters.WriteSystemUpListAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.WriteSystemUpListBeanRes;
import com.zalletra.main.corrrctJob.activity.SubmitJobActivity;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.recymanager.LinearLayoutTryCManager;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.FileUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The status banner is fed by two sources: broadcasts from the upload process and an EventBus
 * event that triggers a reload.
 */
public class WriteSystemUpListActivity extends BaseActivity {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_zhangtai)
    TextView tv_zhangtai;
    /**
     * courseId, productCourseId and moocClassId start as intent extras but are overwritten by
     * handleBean on each successful load, so later navigation and requests use the server's
     * values.
     */
    private String title;
    private String courseId;
    private String token;
    private String memberId;

    private String moocClassId;
    private String productCourseId;
    private String productUrl;
    private WriteSystemUpListAdapter adapter;
    private WriteSystemUpListBeanRes.DataBean dataBean;
    /**
     * Set in bindViews and cleared in onDestroy only while it still refers to this activity, so
     * destroying an older screen does not clear a newer one.
     */
    public static WriteSystemUpListActivity instance = null;

    /**
     * Inflated once and reused across loads; handleBean removes all footers before adding it
     * again, so repeated loads never stack copies.
     */
    private View footView;//足布局
    private TextView tv_addsubmit, tv_godetail, tv_gomodify;
    private ImageView img_state;

    /**
     * Written by the worker threads just before each status post; it only supplies msg.what.
     */
    private int code = 100;

    private BroadcastReceiver broadcastReceiver;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                tv_zhangtai.setVisibility(View.VISIBLE);
                String cur = (String) msg.obj;
                tv_zhangtai.setText(" 正在上传作品" + cur + "......");
            }
            if (msg.what == 101) {
                tv_zhangtai.setVisibility(View.VISIBLE);
                tv_zhangtai.setText(" 上传作品失败了......");
            }
            if (msg.what == 102) {
                tv_zhangtai.setVisibility(View.VISIBLE);
                tv_zhangtai.setText(" 作品已被批改......");
            }
            if (msg.what == 200) {
                tv_zhangtai.setVisibility(View.VISIBLE);
                tv_zhangtai.setText(" 上传作品成功了......");
                LogUtil.e("ssss", "上传作品成功了");
                // Success also deletes the cached images on a separate thread, which keeps file
                // I/O off the main thread; the deletion is not awaited before the banner is
                // hidden.
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        //删除所有缓存图片
                        FileUtil.deleteSDFile(context, null);
                    }
                }).start();
            }
        }
    };


    /**
     * Posted by sendStatus one second after each status message. The loadingWSB path never posts
     * it, so progress text stays until a later status's delayed hide runs.
     */
    protected Runnable runnable = new Runnable() {

        @Override
        public void run() {
            tv_zhangtai.setVisibility(View.GONE);
        }
    };

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Registered here and unregistered in onDestroy; onDateSynEvent receives its events
        // through this registration.
        EventBus.getDefault().register(this);
        // memberId and token come from local storage and are sent with every course-page request;
        // memberId is also passed as the author when opening the work detail.
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        title = getIntent().getStringExtra("title");
        courseId = getIntent().getStringExtra("courseId");
        productCourseId = getIntent().getStringExtra("productCourseId");
        moocClassId = getIntent().getStringExtra("moocClassId");
        productUrl = getIntent().getStringExtra("productUrl");

    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_write_system_up_list_layout;
    }

    @Override
    protected void bindViews() {
        // Takes effect only after bindViews runs, and is cleared in onDestroy.
        instance = WriteSystemUpListActivity.this;
        mainTopTitle.setText("写作系统课");
        tv_zhangtai.setVisibility(View.GONE);

        // Inflated with no parent; it is attached to the list only by handleBean, and only when
        // the response enables exclusive correction.
        footView = View.inflate(context, R.layout.item_write_system_b_modify_layout, null);
        tv_addsubmit = (TextView) footView.findViewById(R.id.tv_addsubmit);
        tv_godetail = (TextView) footView.findViewById(R.id.tv_godetail);
        tv_gomodify = (TextView) footView.findViewById(R.id.tv_gomodify);
        img_state = (ImageView) footView.findViewById(R.id.img_state);

        // The three footer buttons route to this activity's onClick, which dispatches on their
        // view ids.
        tv_addsubmit.setOnClickListener(this);
        tv_godetail.setOnClickListener(this);
        tv_gomodify.setOnClickListener(this);


        // The layout manager is set here, before initViews attaches the adapter.
        LinearLayoutTryCManager linearLayoutManager = new LinearLayoutTryCManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initViews() {
        // Pull-to-refresh and load-more are both off, so the list changes only when
        // getDataFormService delivers a result.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        // The adapter holds dateList by reference; handleBean clears and refills that same list
        // and then calls notifyDataSetChanged, so dateList must never be reassigned.
        adapter = new WriteSystemUpListAdapter(dateList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row 0 is the course row, which handleBean always adds first, and it opens the
                // book detail. Row 1 opens the video detail only when isCourseStart is "1"; with
                // "0", tapping it does nothing.
                if (position == 0) {
                    Intent intent = new Intent(context, BookDetailActivityT.class);
                    StatService.trackCustomKVEvent(context, "my_book_info", prop);
                    intent.putExtra("title", title);
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("productCourseId", productCourseId);
                    intent.putExtra("moocClassId", moocClassId);
                    intent.putExtra("productUrl", productUrl);
                    startActivity(intent);
                } else if ("1".equals(dataBean.getIsCourseStart())) {
                    Intent intentRC = new Intent(context, WriteSystemVideoDetailActivity.class);
                    intentRC.putExtra("productChapterId", dataBean.getRelationProductCourseId());
                    intentRC.putExtra("productCourseId", productCourseId);
                    intentRC.putExtra("courseId", courseId);
                    intentRC.putExtra("moocClassId", moocClassId);
                    startActivity(intentRC);
                }
            }
        });


    }

    @Override
    protected void initListeners() {
        // The four actions are handled in separate if blocks, and each starts its own worker
        // thread that ends in a handler message.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // On success the page reloads with type 1, so the "upload succeeded" toast appears
                // after the fresh data. It then broadcasts upLoadJobSuccessUpdate for other
                // screens and posts status 200 right away.
                if (intent.getAction().equals("zalletraWSB")) {
                    LogUtil.e("ssss", "上传作品成功了");
                    getDataFormService(1);
                    Intent it = new Intent();
                    it.setAction("upLoadJobSuccessUpdate");
                    WriteSystemUpListActivity.this.context.sendBroadcast(it);
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            Message msg = new Message();
                            code = 200;
                            msg.what = code;
                            sendStatus(msg);
                        }
                    }.start();
                }
                if (intent.getAction().equals("failureWSB")) {
                    LogUtil.e("ssss", "上传作品失败了");
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            Message msg = new Message();
                            code = 101;
                            msg.what = code;
                            // Failure and corrected statuses wait 6 s on the worker thread before
                            // posting, then disappear 1 s later through sendStatus. Success posts
                            // without this delay.
                            SystemClock.sleep(6 * 1000);
                            sendStatus(msg);
                        }
                    }.start();
                }
                if (intent.getAction().equals("commenttedWSB")) {
                    LogUtil.e("ssss", "作品已被评论");
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            Message msg = new Message();
                            code = 102;
                            msg.what = code;
                            SystemClock.sleep(6 * 1000);
                            sendStatus(msg);
                        }
                    }.start();
                }
                if (intent.getAction().equals("loadingWSB")) {
                    // A loading broadcast is always shown as progress text.
                    final String current = intent.getStringExtra("current");
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            Message msg = new Message();
                            msg.what = 100;
                            msg.obj = current;
                            // The field is read once into a local, so an onDestroy that nulls it
                            // between the check and the send cannot cause a null dereference.
                            Handler h = handler;
                            if (h != null) {
                                h.sendMessage(msg);
                            }
                        }
                    }.start();
                }
            }
        };
        // Lists the same four action strings that onReceive checks; a new action has to be added
        // in both places.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("zalletraWSB");
        intentFilter.addAction("failureWSB");
        intentFilter.addAction("commenttedWSB");
        intentFilter.addAction("loadingWSB");
        this.registerReceiver(broadcastReceiver, intentFilter);

    }

    /**
     * Posts a status message from a worker thread and hides the banner 1 s later. onDestroy nulls
     * handler, so a worker that finishes after the screen is gone posts nothing.
     */
    private void sendStatus(Message msg) {
        Handler h = handler;
        if (h != null) {
            h.sendMessage(msg);
            // The same runnable is posted each time, so a hide queued by one status also hides a
            // second status that arrives within that second.
            h.postDelayed(runnable, 1 * 1000); // 1秒钟后隐藏zhangtai悬浮框
        }
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // Type 0 marks a silent load: the data is shown without the upload-success toast.
        getDataFormService(0);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_addsubmit:
                // handleBean still shows this button before the course starts, but a click does
                // nothing until isCourseStart is "1". The chapter id comes from the
                // exclusive-correction info.
                if ("1".equals(dataBean.getIsCourseStart())) {//显示提交作业
                    SubmitJobActivity.startSubmitJobActivity((Activity) context, "y", "", dataBean.getExclusiveCorrectionInfo().getMoocClassChaptersId());
                }
                break;
            case R.id.tv_godetail:
                // Opens the submitted work by its timeline id, with this member as author and
                // typeWSB "y".
                Intent intentD = new Intent(context, FusionDetailActivity.class);
                intentD.putExtra("authorMemberId", memberId);
                intentD.putExtra("timelineId", dataBean.getExclusiveCorrectionInfo().getTimelineId());
                intentD.putExtra("title", "");
                intentD.putExtra("classId", dataBean.getExclusiveCorrectionInfo().getMoocClassChaptersId());
                intentD.putExtra("typeWSB", "y");
                startActivity(intentD);
                break;
            case R.id.tv_gomodify:
                // Opens the modify screen for this student's job; handleBean shows the button only
                // when isRecord is "1".
                Intent intentM = new Intent(context, WriteSystemBTypeModifyActivity.class);
                intentM.putExtra("moocClassId", dataBean.getExclusiveCorrectionInfo().getMoocClassChaptersId());
                intentM.putExtra("moocStudentJobId", dataBean.getExclusiveCorrectionInfo().getMoocStudentJobId());
                intentM.putExtra("jobTitle", "");
                startActivity(intentM);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Each step undoes a registration made earlier, and ordering among them does not matter.
        EventBus.getDefault().unregister(this);
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        if (handler != null) {
            // Removes any queued status messages and pending hides before the handler field is
            // nulled, so nothing reaches the views after destruction.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (instance == this) {
            instance = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateSynEvent(MessageEvent event) {
        // Delivered on the main thread. Only the key write_system_up_videoplay_value_msg_key with
        // a non-negative position triggers a silent reload; for example, pos -1 is logged and
        // ignored.
        String msg = event.getMessage();
        int selPos = event.getPos();
        LogUtil.e("dddddputDataToService", msg + "//" + selPos);
        if ("write_system_up_videoplay_value_msg_key".equals(msg)) {
            if (selPos >= 0) {
                getDataFormService(0);
            }
        }
    }

    /**
     * Public because the receiver calls it with type 1 and other paths call it with 0; only a
     * non-zero type adds the success toast.
     */
    public void getDataFormService(final int type) {
        // The progress dialog is dismissed in both onSuccess and onFailure, so every completed
        // request closes it.
        showProgressDialog();
        String SERVER_URL = ServiceUtilsNew.SERVICE_HOME_ADDR + "v6/app/main/systemWritting/CoursePage.mo?params=";
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("productCourseId", productCourseId);

        // memberId and productCourseId are encrypted into one parameter string, and the sign is
        // the MD5 of that string plus a fixed suffix. The params, sign and token are sent through
        // wsCoursePage.
        String params = AESOperator.getInstance().enc(map);

        String sign = MD5Util.MD5Encode(params + "zalletra.com/1029", "UTF-8");
        String url = SERVER_URL + params + "&sign=" + sign + "&token=" + token;
        // The request runs on the io scheduler and the callbacks run on the main thread, which
        // handleBean needs because it changes views.
        RetrofitClient.getInstance(context).getApiService()
                .wsCoursePage(params, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<WriteSystemUpListBeanRes>() {
                    @Override
                    public void onSuccess(WriteSystemUpListBeanRes resData) {
                        dismissProgressDialog();
                        // Only returnCode "0" with non-null data updates the page; other codes
                        // show the server's returnMsg, and a null body or null data leaves the
                        // page unchanged.
                        if (resData != null) {
                            if (resData.getReturnCode().equals("0")) {
                                if (resData.getData() != null) {
                                    dataBean = resData.getData();
                                    handleBean();
                                    if (type != 0) {
                                        showToast("上传作品成功");
                                    }
                                }
                            } else {
                                showToast(resData.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        showToast("网络不给力，请重试");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable d) {
                        // The subscription is added to the base class's disposables collection.
                        disposables.add(d);
                    }
                });
    }

    @OnClick({R.id.main_top_left})
    public void onViewClicked() {
        finish();
    }

    private void handleBean() {
        // The footer appears only when isExclusiveCorrection is "1"; otherwise no footer is added
        // on this load.
        if ("1".equals(dataBean.getIsExclusiveCorrection())) {
            adapter.removeAllFooterView();
            adapter.addFooterView(footView);
            // An error job opens the resubmit dialog on every load that reports it.
            if ("1".equals(dataBean.getExclusiveCorrectionInfo().getIsErrorJob())) {
                againSubmitJobDialog();
            }
            img_state.setVisibility("1".equals(dataBean.getIsCourseStart()) ? View.GONE : View.VISIBLE);
            // This visibility is set before the course-start check, which overrides it. For
            // example, with isCourseStart "0" and isRecord "1", tv_gomodify ends up GONE.
            tv_gomodify.setVisibility("1".equals(dataBean.getExclusiveCorrectionInfo().getIsRecord()) ? View.VISIBLE : View.GONE);
            String jobState = dataBean.getExclusiveCorrectionInfo().getJobStatus();
            if (!"1".equals(dataBean.getIsCourseStart())) {//显示提交作业
                tv_addsubmit.setVisibility(View.VISIBLE);
                tv_godetail.setVisibility(View.GONE);
                tv_gomodify.setVisibility(View.GONE);
            } else if ("0".equals(jobState)) {//未提交，提交作业
                tv_addsubmit.setVisibility(View.VISIBLE);
                tv_godetail.setVisibility(View.GONE);
            } else if ("1".equals(jobState) || "2".equals(jobState) || "3".equals(jobState)) {//同上显示查看作品
                tv_addsubmit.setVisibility(View.GONE);
                tv_godetail.setVisibility(View.VISIBLE);
            }
        }

        // These ids are overwritten from the reply before the rows are built, so row clicks pass
        // the server's values.
        moocClassId = dataBean.getMoocClassId();
        productCourseId = dataBean.getProductCourseId();
        courseId = dataBean.getProductId();
        // The course row always has isStart "1" and shows the submitted-job count; the related row
        // shows video progress and the real course-start flag.
        ListBean courseRow = new ListBean();
        ListBean relatedCourseRow = new ListBean();
        courseRow.setName(dataBean.getCourseName());
        courseRow.setState(dataBean.getSubmitJobNum());
        courseRow.setUrl(dataBean.getCourseCover());
        courseRow.setIsStart("1");

        relatedCourseRow.setName(dataBean.getRelatonCourseName());
        relatedCourseRow.setState(dataBean.getVideoSchedule());
        relatedCourseRow.setUrl(dataBean.getRelatonCourseCover());
        relatedCourseRow.setIsStart(dataBean.getIsCourseStart());//判断是否准点开课
        // The list is cleared in place rather than replaced, so the adapter keeps the same list.
        if (dateList != null && dateList.size() > 0) {
            dateList.clear();
        }
        dateList.add(courseRow);
        dateList.add(relatedCourseRow);

        String isCourseStart = dataBean.getIsCourseStart();

        // Tells the adapter whether the course has started; a null flag counts as not started.
        adapter.setIsStart(isCourseStart != null && "1".equals(isCourseStart) ? true : false);
        adapter.notifyDataSetChanged();
    }

    private List<ListBean> dateList = new ArrayList<>();

    /**
     * A row model for the two list rows, filled only by handleBean. As an inner class, each
     * instance holds a reference to the activity.
     */
    public class ListBean {
        private String name;
        /**
         * State defaults to "0" and isStart to "" for a row whose setters were never called.
         */
        private String state = "0";
        private String url;
        //是否准点开课，1：进展，0：准备中
        private String isStart = "";

        public String getIsStart() {
            return isStart;
        }

        public void setIsStart(String isStart) {
            this.isStart = isStart;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Builds a new dialog each time it is called; any exception during setup or show is only
     * printed, and the page load continues.
     */
    private void againSubmitJobDialog() {
        try {
            final Dialog dialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_write_system_again_submit_layout, null);
            dialog.setContentView(dialogView);
            dialog.setCancelable(true);


            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // Sets the dialog window's y offset to -150.
            params.y = -150;
            dialog.getWindow().setAttributes(params);

            TextView tv_ok = (TextView) dialogView.findViewById(R.id.tv_ok);
            ImageView iv_exit = (ImageView) dialogView.findViewById(R.id.iv_exit);

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.iv_exit://取消
                            dialog.dismiss();
                            break;
                        case R.id.tv_ok:
                            dialog.dismiss();
                            // Dismisses the dialog, then opens the same submit screen with the
                            // same arguments as the footer's submit button.
                            SubmitJobActivity.startSubmitJobActivity((Activity) context, "y", "", dataBean.getExclusiveCorrectionInfo().getMoocClassChaptersId());
                            break;
                    }
                }
            };
            iv_exit.setOnClickListener(clickListener);
            tv_ok.setOnClickListener(clickListener);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
