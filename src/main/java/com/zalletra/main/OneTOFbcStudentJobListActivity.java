/*
 * Shows a student's essays for one-to-one fine correction in a two-column grid, fetched page by
 * page from an AES-encrypted, MD5-signed API and appended when the user pulls up to load more.
 * Upload progress, success, failure and correction broadcasts are passed from short worker threads
 * to a main-thread handler, which shows a status banner and hides it a second later. Loading the
 * first page may show a once-a-day hint about essays that must be re-uploaded, and a separate
 * query may show a notice that an essay was corrected. The flags isHintErrorJon and
 * isHaveFinishJob make these two dialogs wait for each other. EventBus events from the adapter
 * open dialogs that create an urgent-correction order or cancel urgency, and two guard flags stop
 * a second copy of each dialog while one is open.
 */
package com.zalletra.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zalletra.adapters.OneToApplyUrgentHintAdapter;
import com.zalletra.adapters.OneToFbcStudentJobListGAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.OneToFbcStudentJobListBean;
import com.zalletra.beanNew.OneToStudentGetRecordMsgBean;
import com.zalletra.beanNew.ResDingdanDetailBean;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.main.corrrctJob.activity.SubmitJobActivity;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.recymanager.MyGridLayoutManager;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.FileUtil;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.StringUtils;
import com.zalletra.utils.TimeUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.MyListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps the paging state, the job list behind the adapter and the error-job list, which the
 * network callbacks, dialogs and receiver all share. Everything here runs on the main thread
 * except the small worker threads, and those only post to handler.
 */
public class OneTOFbcStudentJobListActivity extends BaseActivity{

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rel_empty)
    ConstraintLayout relEmpty;
    @BindView(R.id.tv_zhangtai)
    TextView tv_zhangtai;
    /**
     * Read once from StoreUtils in getIntentDate. The member id goes into the list, record and
     * order request maps, and the token is sent beside the signature with every request.
     */
    private String memberId;
    private String token;
    /**
     * page is the page last asked for or confirmed by the server, and pageAll is the server's page
     * count. Load-more asks for another page only while page < pageAll.
     */
    private int page = 1;
    private int pageAll = 1;
    /**
     * Built over listJ itself, so changes to listJ followed by a notify call are what the grid
     * shows.
     */
    private OneToFbcStudentJobListGAdapter adapter;
    private View footView;
    private TextView tvGoBuy;
    static final String FROM_TYPE = "oneTone";
    private BroadcastReceiver broadcastReceiver;
    /**
     * Counts error jobs already dealt with. againSubmitJobDialog shows its hint only while this is
     * below errorJobList.size(). It grows on each upload-success message and on a finishActivity
     * broadcast while the hint is active.
     */
    private int errorJobPos = 0;
    /**
     * True while the re-upload hint is due or on screen. While it is set, jobIsModifyHintDialog
     * shows nothing and waits to be called from the hint's dismiss listener.
     */
    private boolean isHintErrorJon = false;
    /**
     * True from the moment the server reports a corrected essay until its notice is dismissed.
     * While set, isShowJobErrorDialog shows nothing.
     */
    private boolean isHaveFinishJob = false;
    /**
     * Each guard is set when an urgent-apply or urgent-cancel event opens its dialog, and any
     * later event of that kind is ignored. It is cleared on dialog dismiss, on request end and in
     * onResume.
     */
    private boolean isCreatingOrder = false;
    private boolean isCancelingOrder = false;
    /**
     * Keeps the last record reply so the corrected notice can be shown later, from the error
     * hint's dismiss listener, without asking the server again.
     */
    private OneToStudentGetRecordMsgBean finishJobBean;
    private String moocClassId;
    /**
     * A first-page load clears and refills this list, and load-more appends to it. Positions in
     * urgent events index into it.
     */
    private List<OneToFbcStudentJobListBean.DataBean.ListBean> listJ = new ArrayList<>();
    private List<OneToFbcStudentJobListBean.DataBean.ErrorJobListBean> errorJobList = new ArrayList<>();
    private String courseGradeGroup;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Registered here and unregistered in onDestroy. Both calls must stay paired, or EventBus
        // keeps a reference to a destroyed activity.
        EventBus.getDefault().register(this);
        memberId = StoreUtils.getProperty(this.context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(this.context, "token");
        // courseGradeGroup feeds the list request and moocClassId the corrected-essay query. A
        // missing extra is null and is put into the request map as is.
        courseGradeGroup = getIntent().getStringExtra("courseGradeGroup");
        moocClassId = getIntent().getStringExtra("moocClassId");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_121_fine_batch_change_student_joblist_layout;
    }

    @Override
    protected void bindViews() {
        mainTopTitle.setText("作文一对一精批细改");
        footView = View.inflate(context, R.layout.foot_121_fbc_student_job_list_layout, null);
        tvGoBuy = footView.findViewById(R.id.tv_go_buy);
        // The span of 2 gives the two-column grid layout.
        GridLayoutManager mgr = new MyGridLayoutManager(context, 2);
        recyclerView.setLayoutManager(mgr);
        adapter = new OneToFbcStudentJobListGAdapter(listJ, context);
        // The adapter calls back with a job id when an essay can no longer be corrected. The
        // dialog then offers to resubmit it through SubmitJobActivity.
        adapter.setDotRecordJobInterface(new OneToFbcStudentJobListGAdapter.DotRecordJobInterface() {
            @Override
            public void dontRecord(String jobId) {
                dotRecordSubmitHintDialog(jobId);
            }
        });
        recyclerView.setAdapter(adapter);
        // The footer holds the renew button, which gets its click listener in initListeners.
        adapter.addFooterView(footView);
        refreshLayout.setEnableLoadMore(true);
        // Pull-down refresh is off, so a full reload happens only through getDataFormService(0),
        // which is called from broadcasts, events and the initial load.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: page 1 of pageAll 3 becomes page 2, fetched with type 1, so the results
                // are appended. At page 3 of 3 the user sees a "no more data" toast, and the load
                // animation ends at once without a request.
                if (page < pageAll) {
                    page = page + 1;
                    getDataFormService(1);
                } else {
                    showToast("没有更多数据");
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void initViews() {
        //动态注册广播接收者
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context contex, Intent intent) {
                // Upload success reloads the first page and rebroadcasts "upLoadJobSuccessUpdate"
                // for any other listening screens. It then sends code 200 to the banner and hides
                // the banner after one second.
                if (intent.getAction().equals("zalletraOTO")) {
                    //上传作品成功
                    LogUtil.e("ssss", "上传作品成功了");
                    showToast("上传作品成功");
                    getDataFormService(0);
                    Intent intent1 = new Intent();
                    intent1.setAction("upLoadJobSuccessUpdate");
                    context.sendBroadcast(intent1);
                    new Thread() {
                        public void run() {
                            super.run();
                            Message msg = new Message();
                            msg.what = 200;
                            synchronized (OneTOFbcStudentJobListActivity.this) {
                                if (handler != null) {
                                    handler.sendMessage(msg);
                                    handler.postDelayed(runnable, 1000);
                                }
                            }
                        }
                    }.start();
                }
                if (intent.getAction().equals("failureOTO")) {
                    //上传作品失败
                    LogUtil.e("ssss", "上传作品失败了");
                    new Thread() {
                        public void run() {
                            super.run();
                            Message msg = new Message();
                            msg.what = 101;
                            // The failure banner is held back for six seconds on the worker
                            // thread. After it shows, the runnable hides it one second later.
                            SystemClock.sleep(6000);
                            synchronized (OneTOFbcStudentJobListActivity.this) {
                                if (handler != null) {
                                    handler.sendMessage(msg);
                                    handler.postDelayed(runnable, 1000);
                                }
                            }
                        }
                    }.start();
                }
                if (intent.getAction().equals("commenttedOTO")) {
                    //作品已被批改
                    LogUtil.e("ssss", "作品已被评论");
                    //通知执行状态修改
                    new Thread() {
                        public void run() {
                            super.run();
                            Message msg = new Message();
                            msg.what = 102;
                            // Same six-second delay and one-second hide as the failure case, but
                            // with code 102 for a corrected essay.
                            SystemClock.sleep(6000);
                            synchronized (OneTOFbcStudentJobListActivity.this) {
                                if (handler != null) {
                                    handler.sendMessage(msg);
                                    handler.postDelayed(runnable, 1000);
                                }
                            }
                        }
                    }.start();
                }
                // The progress text from the "current" extra goes into the banner with code 100.
                // No hide runnable is posted, so the banner stays until a later result message
                // hides it.
                if (intent.getAction().equals("loadingOTO")) {
                    String current = intent.getStringExtra("current");
                    new Thread() {
                        public void run() {
                            super.run();
                            Message msg = new Message();
                            msg.what = 100;
                            msg.obj = current;
                            synchronized (OneTOFbcStudentJobListActivity.this) {
                                if (handler != null) {
                                    handler.sendMessage(msg);
                                }
                            }
                        }
                    }.start();
                }
                // Closing an upload screen while the re-upload hint is active counts one more
                // error job as handled. This moves errorJobPos toward errorJobList.size().
                if (intent.getAction().equals("finishActivity")) {
                    if (isHintErrorJon) errorJobPos = errorJobPos + 1;
                }
            }
        };
        //创建intentFilter对象
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("zalletraOTO");
        intentFilter.addAction("failureOTO");
        intentFilter.addAction("commenttedOTO");
        intentFilter.addAction("loadingOTO");
        intentFilter.addAction("finishActivity");
        //注册广播接收者
        registerReceiver(broadcastReceiver, intentFilter);

    }

    @Override
    protected void initListeners() {
        // The footer button only shows a toast that says to go renew.
        tvGoBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("去续费购买");
            }
        });
    }

    @OnClick(R.id.main_top_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The adapter's timers are cancelled and the receiver unregistered first. Then, under the
        // lock the worker threads use, pending messages and the delayed hide runnable are removed
        // and handler is nulled so no late post reaches destroyed views.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        adapter.cancelAllTimers();
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        synchronized (this) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        }
    }

    @Override
    protected void getDateForService() {
        // Both requests start together and their replies come back in any order. Whichever sets
        // its flag first decides whether the re-upload hint or the corrected notice appears first.
        super.getDateForService();
        getDataFormService(0);
        getRecordFinishMsg();
    }

    /**
     * Both arguments are ignored, and the whole list is reloaded from page 1.
     */
    private void updateListItem(String url, int selPos) {
        getDataFormService(0);
    }

    @Override
    protected void onResume() {
        // Clears both guards, so urgent events are accepted again after returning from the order
        // screen or any other screen.
        super.onResume();
        isCreatingOrder = false;
        isCancelingOrder = false;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                String cur = (String) msg.obj;
                tv_zhangtai.setText(" 正在上传作品" + cur + "......");
                tv_zhangtai.setVisibility(View.VISIBLE);
            }
            if (msg.what == 101) {
                tv_zhangtai.setText(" 上传作品失败了......");
                tv_zhangtai.setVisibility(View.VISIBLE);
            }
            if (msg.what == 102) {
                tv_zhangtai.setText(" 作品已被批改......");
                tv_zhangtai.setVisibility(View.VISIBLE);
            }
            if (msg.what == 200) {
                tv_zhangtai.setText(" 上传作品成功了......");
                tv_zhangtai.setVisibility(View.VISIBLE);
                LogUtil.e("ssss", "上传作品成功了");
                // A successful upload counts one error job as handled, then deletes cached files
                // on a separate thread so file deletion does not block the main thread.
                errorJobPos = errorJobPos + 1;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //清除文件缓存
                        FileUtil.deleteSDFile(context, null);
                    }
                }).start();
            }
        }
    };
    /**
     * Posted one second after each result message to hide the banner again.
     */
    protected Runnable runnable = new Runnable() {
        @Override
        public void run() {
            tv_zhangtai.setVisibility(View.GONE);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MessageEvent event) {
        LogUtil.e("sssssssss", event.getMessage());
        if ("onetoone_fbc_student_apply_urgent_msg_key".equals(event.getMessage())) {
            //申请加急
            if (!isCreatingOrder) {
                isCreatingOrder = true;
                int pos = event.getPos();
                event.getMsgId();
                applyUrgentDailog(pos);
            }
        } else if ("onetoone_fbc_student_cancel_urgent_msg_key".equals(event.getMessage())) {
            //取消加急
            if (!isCancelingOrder) {
                isCancelingOrder = true;
                int pos = event.getPos();
                event.getMsgId();
                cancelUrgentDailog(pos);
            }
        } else if ("order_pay_result_msg_to_last_activity_key".equals(event.getMessage())) {
            //支付结果返回
            getDataFormService(0);
        }
    }

    /**
     * type 0 resets paging to page 1 and replaces both lists, while type 1 fetches the current
     * page and appends to listJ. The request runs on the IO scheduler, and every callback runs on
     * the main thread.
     */
    public void getDataFormService(final int type) {
        if (type == 0) {
            page = 1;
            pageAll = 1;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("courseGradeGroup", courseGradeGroup);
        map.put("page", "" + page);
        map.put("pageSize", "10");
        // The map is encrypted by AESOperator, and the signature is the MD5 of that ciphertext
        // plus a fixed salt, so any change to the map changes both.
        String params = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(params + "<SIGN_SALT>", "UTF-8");
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_HOME_ADDR).getApiService()
                .getSubmissionEntrances(params, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<OneToFbcStudentJobListBean>() {
                    @Override
                    public void onSuccess(OneToFbcStudentJobListBean resData) {
                        dismissProgressDialog();
                        // For load-more, page is stepped back first and the animation ended. On a
                        // good reply the server's page then overwrites it. Example: a scroll moves
                        // page from 1 to 2, this line makes it 1, and the reply's page "2" sets it
                        // back to 2. On a null or non-"0" reply page stays stepped back, so the
                        // next load-more asks for the same page.
                        if (type == 1) {
                            page = page - 1;
                            refreshLayout.finishLoadMore(true);
                        }
                        if (resData != null) {
                            OneToFbcStudentJobListBean.DataBean dataBean = resData.getData();
                            if (resData.getReturnCode().equals("0")) {
                                if (dataBean != null) {
                                    // Both values come as strings, and Integer.parseInt throws
                                    // NumberFormatException if either is not a decimal integer.
                                    page = Integer.parseInt(dataBean.getPage());
                                    pageAll = Integer.parseInt(dataBean.getPageCount());

                                    // Only a first-page reply rebuilds the error list and may
                                    // start the re-upload hint. Load-more replies leave
                                    // errorJobList as it is.
                                    if (type == 0) {
                                        listJ.clear();
                                        errorJobList.clear();
                                        errorJobList.addAll(dataBean.getErrorJobList());
                                        if (errorJobList.size() > 0) {
                                            LogUtil.e("hint1", "init");
                                            isHintErrorJon = true;
                                            isShowJobErrorDialog();
                                        }
                                    }
                                    // Applies to both types: after the clear above this refills
                                    // the list, and on load-more it appends. notifyDataSetChanged
                                    // then redraws the whole grid, including the footer.
                                    listJ.addAll(dataBean.getList());
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                showToast(resData.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
                        showToast("网络不给力，请重试");
                        // A failed load-more steps page back so the next pull retries the same
                        // page, and it ends the animation as failed.
                        if (type == 1) {
                            page = page - 1;
                            refreshLayout.finishLoadMore(false);
                        }
                        httpHandler = null;
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onStart(Disposable d) {
                        // The subscription is kept in the disposables collection inherited from
                        // BaseActivity, and the progress dialog shows until onSuccess, onFailure
                        // or onFinish dismisses it.
                        disposables.add(d);
                        showProgressDialog();
                    }
                });
    }

    /**
     * Asks whether a correction notice is waiting for this class. The reply is stored in
     * finishJobBean whatever its return code. The notice is shown only when the code is "0" and
     * both content and correctId differ from the empty string, and failures are ignored with no
     * message.
     */
    public void getRecordFinishMsg() {
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("moocClassId", moocClassId);
        String params = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(params + "<SIGN_SALT>", "UTF-8");
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_HOME_ADDR).getApiService()
                .getCorrectJob(params, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<OneToStudentGetRecordMsgBean>() {
                    @Override
                    public void onSuccess(OneToStudentGetRecordMsgBean resData) {
                        if (resData != null) {
                            finishJobBean = resData;
                            if (resData.getReturnCode().equals("0")) {
                                if (!"".equals(resData.getData().getContent()) && !"".equals(resData.getData().getCorrectId())) {
                                    LogUtil.e("hint1", "finish");
                                    isHaveFinishJob = true;
                                    jobIsModifyHintDialog(resData.getData().getContent(), resData.getData().getCorrectId());
                                }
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
                    public void onStart(Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Reports that the notice for correctId was seen. It is called from the notice's dismiss
     * listener, and the reply and any failure are ignored.
     */
    public void postFinishMsgIsGet(String correctId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("correctId", correctId);
        String params = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(params + "<SIGN_SALT>", "UTF-8");
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_HOME_ADDR).getApiService()
                .updateCorrectJob(params, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData resData) {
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

    /**
     * Builds the urgent-order request for the job at pos with fixed product fields, the device IP
     * and the member id, and sends it to the pay host. pos is read when this runs, so it names
     * whatever job is at that index in listJ at that time.
     */
    public void createDingdanService(int pos) {
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("clientIP", StringUtils.getLocalIpAddress(context));
        map.put("productId", "7380");
        map.put("productType", "68");
        map.put("terminalDeviceType", "Andriod");
        map.put("jobId", listJ.get(pos).getMoocStudentJobId());
        String params = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(params + "<SIGN_SALT>", "UTF-8");
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_PAYHTTPS_ADDR).getApiService()
                .createOtoOrder(params, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResDingdanDetailBean>() {

                    @Override
                    public void onSuccess(ResDingdanDetailBean dingdanB) {
                        isCreatingOrder = false;
                        dismissProgressDialog();
                        if (dingdanB != null) {

                            ResDingdanDetailBean.DataBean dingdanBean = dingdanB.getData();

                            // A "0" reply with data opens the order confirmation screen with the
                            // order parcelled in. "-10" goes to Utils.showTokenFail, and any other
                            // code shows the server's message.
                            if ("0".equals(dingdanB.getReturnCode()) && dingdanBean != null) {
                                Intent myIntent = new Intent(context, ComfirmOrderActivtiySecond.class);
                                Bundle mBundle = new Bundle();
                                mBundle.putParcelable("dingdanBean", dingdanBean);
                                myIntent.putExtras(mBundle);
                                startActivity(myIntent);
                            } else if ("-10".equals(dingdanB.getReturnCode())) {
                                Utils.showTokenFail(context);
                            } else {
                                showToast(dingdanB.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        isCreatingOrder = false;
                        dismissProgressDialog();
                        showToast("网络不给力！请稍后重试");
                    }

                    @Override
                    public void onFinish() {
                        isCreatingOrder = false;
                    }

                    @Override
                    public void onStart(Disposable d) {
                        showProgressDialog();
                        disposables.add(d);
                    }
                });

    }

    /**
     * Cancels urgency for the job at pos. On a "0" reply the item is changed locally to isUrgent
     * "0" with an empty urgent date, and only that grid cell is redrawn, with no reload.
     */
    public void cancelUrgentService(int pos) {
        HashMap<String, String> map = new HashMap<>();
        map.put("jobId", listJ.get(pos).getMoocStudentJobId());
        String params = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(params + "<SIGN_SALT>", "UTF-8");
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_HOME_ADDR).getApiService()
                .cancelUrgent(params, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {

                    @Override
                    public void onSuccess(ResponseData resData) {
                        isCancelingOrder = false;
                        dismissProgressDialog();
                        if (resData != null) {
                            if ("0".equals(resData.getReturnCode())) {
                                showToast("取消成功");
                                listJ.get(pos).setIsUrgent("0");
                                listJ.get(pos).setUrgentDate("");
                                adapter.notifyItemChanged(pos);
                            } else {
                                showToast(resData.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        isCancelingOrder = false;
                        dismissProgressDialog();
                        showToast("网络不给力，请重试");
                    }

                    @Override
                    public void onFinish() {
                        isCancelingOrder = false;
                    }

                    @Override
                    public void onStart(Disposable d) {
                        disposables.add(d);
                        showProgressDialog();
                    }
                });

    }

    /**
     * Skipped entirely while a corrected notice is pending. Otherwise the hint shows at most once
     * per calendar day, based on the millisecond time stored under "oneToOneTodyFirstOpenTime".
     * Example: a stored time from yesterday fails TimeUtils.isToday, so now is stored and the hint
     * shows; a reopen later the same day finds today's time and only clears the flag. The stored
     * value must parse as a long.
     */
    private void isShowJobErrorDialog() {
        LogUtil.e("hint", "/" + isHintErrorJon + "/" + isHaveFinishJob);
        if (!isHaveFinishJob) {
            String showTime = StoreUtils.getProperty(context, "oneToOneTodyFirstOpenTime");
            long time = new Date().getTime();//当前时间
            if (showTime != null && !"".equals(showTime)) {
                long oldTime = Long.parseLong(showTime);
                if (!TimeUtils.isToday(oldTime)) {
                    isHintErrorJon = true;
                    StoreUtils.setProperty(context, "oneToOneTodyFirstOpenTime", time + "");
                    againSubmitJobDialog();
                } else {
                    isHintErrorJon = false;
                }
            } else {
                isHintErrorJon = true;
                StoreUtils.setProperty(context, "oneToOneTodyFirstOpenTime", time + "");
                againSubmitJobDialog();
            }
        }
    }

    /**
     * Shows the fixed re-upload hint only while errorJobPos < errorJobList.size(). Example: with 2
     * error jobs, the hint shows at errorJobPos 0 or 1, and after two successful uploads
     * (errorJobPos 2) it is skipped and the flag is cleared.
     */
    private void againSubmitJobDialog() {
        if (errorJobPos >= errorJobList.size()) {
            isHintErrorJon = false;
        } else {
            String hintStr = "同学，您提交的作文【图片模糊不清】，请及时修改，重新上传";
            try {
                final Dialog dialog = new Dialog(this.context, R.style.dlg_priority);
                View dialogView = LayoutInflater.from(this.context).inflate(R.layout.dialog_121_fbc_student_joblist_error_job_hint_layout, null);
                dialog.setContentView(dialogView);
                dialog.setCancelable(true);
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();//获取对话框当前的参数值 ;
                // Moves the dialog window 150 pixels up from where its gravity would place it. The
                // same offset is used by the other dialogs here.
                params.y = -150;
                dialog.getWindow().setAttributes(params);
                TextView tv_hint = dialogView.findViewById(R.id.tv_hint);
                ImageView tv_ok = dialogView.findViewById(R.id.tv_ok);
                tv_hint.setText(hintStr);
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.tv_ok:
                                dialog.dismiss();
                                break;
                        }
                    }
                };
                // Dismissing by OK, back or outside tap ends the hint. It then hands over to the
                // corrected notice if one is pending, using the stored finishJobBean.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        isHintErrorJon = false;
                        if (isHaveFinishJob) {
                            jobIsModifyHintDialog(finishJobBean.getData().getContent(), finishJobBean.getData().getCorrectId());
                        }
                    }
                });
                tv_ok.setOnClickListener(clickListener);
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows nothing while the re-upload hint is active. In that case the hint's dismiss listener
     * calls this again later with the stored reply.
     */
    private void jobIsModifyHintDialog(String msg, final String correctId) {
        LogUtil.e("hint", msg + "/" + correctId + "/" + isHintErrorJon + "/" + isHaveFinishJob);
        if (!isHintErrorJon) {
            try {
                final Dialog dialog = new Dialog(this.context, R.style.dlg_priority);
                View dialogView = LayoutInflater.from(this.context).inflate(R.layout.dialog_121_fbc_student_joblist_job_ismodify_hint_layout, null);
                dialog.setContentView(dialogView);
                dialog.setCancelable(true);
                TextView tv_hint = dialogView.findViewById(R.id.tv_hint);
                ImageView tv_ok = dialogView.findViewById(R.id.tv_ok);
                tv_hint.setText(msg);
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.tv_ok:
                                dialog.dismiss();
                                break;
                        }
                    }
                };
                tv_ok.setOnClickListener(clickListener);
                // The dialog is cancelable, so back or an outside tap also runs this listener.
                // Every dismissal clears the pending flag and reports the notice as seen. The
                // error hint check runs again only if its flag was set while this dialog was open.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        isHaveFinishJob = false;
                        if (isHintErrorJon) {
                            isShowJobErrorDialog();
                        }
                        postFinishMsgIsGet(correctId);
                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e("hinte", e.getMessage());
            }
        }
    }

    /**
     * Uses the error-hint layout with a fixed message that the essay has been corrected twice.
     * Only the OK button goes on to open SubmitJobActivity for jobId with FROM_TYPE, and back or
     * an outside tap just closes the dialog. context is cast to Activity for that call.
     */
    private void dotRecordSubmitHintDialog(final String jobId) {
        String hintStr = "您的作品已经批改2次，老师不批改了哦，提交后可以保留最终版，有其他问题可联系班主任";
        try {
            final Dialog dialog = new Dialog(this.context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(this.context).inflate(R.layout.dialog_121_fbc_student_joblist_error_job_hint_layout, null);
            dialog.setContentView(dialogView);
            dialog.setCancelable(true);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();//获取对话框当前的参数值 ;
            params.y = -150;
            dialog.getWindow().setAttributes(params);
            TextView tv_hint = dialogView.findViewById(R.id.tv_hint);
            ImageView tv_ok = dialogView.findViewById(R.id.tv_ok);
            tv_hint.setText(hintStr);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.tv_ok:
                            dialog.dismiss();
                            SubmitJobActivity.startSubmitJobActivity((Activity) context, "y", "", jobId, FROM_TYPE, -1);
                            break;
                    }
                }
            };
            tv_ok.setOnClickListener(clickListener);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyUrgentDailog(final int pos) {
        // The job's urgent explanation is split on the two-character sequence backslash-n into
        // lines for the hint list.
        String[] strArray = StringUtils.convertStrToArray(listJ.get(pos).getUrgentExplain(), "\\n");
        try {
            final Dialog dialog = new Dialog(this.context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(this.context).inflate(R.layout.dialog_121_student_urgent_apply_hint_layout, null);
            dialog.setContentView(dialogView);
            dialog.setCancelable(true);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();//获取对话框当前的参数值 ;
            params.y = -150;
            dialog.getWindow().setAttributes(params);
            ImageView img_close = dialogView.findViewById(R.id.img_close);
            TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
            MyListView list_hint = dialogView.findViewById(R.id.list_hint);
            TextView view1 = dialogView.findViewById(R.id.tv_hint);
            list_hint.setAdapter(new OneToApplyUrgentHintAdapter(context, strArray));

            // Both buttons dismiss the dialog and log a click event carrying the job id under the
            // same event key. Only OK then starts creating the order.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.img_close:
                            dialog.dismiss();

                            ArrayList<String> logList1 = new ArrayList<>();
                            logList1.add("pt:作文一对一精批细改");
                            logList1.add("event_type:study");
                            logList1.add("bhv_type:click");
                            logList1.add("bhv_name:确认加急弹窗关闭");
                            logList1.add("job_id:" + listJ.get(pos).getMoocStudentJobId());
                            LogCollectUtils.putClientToService(getApplicationContext(), "zw1t1_main_popup_explain", logList1);
                            break;
                        case R.id.tv_ok:
                            dialog.dismiss();

                            ArrayList<String> logList = new ArrayList<>();
                            logList.add("pt:作文一对一精批细改");
                            logList.add("event_type:study");
                            logList.add("bhv_type:click");
                            logList.add("bhv_name:确认加急");
                            logList.add("job_id:" + listJ.get(pos).getMoocStudentJobId());
                            LogCollectUtils.putClientToService(getApplicationContext(), "zw1t1_main_popup_explain", logList);
                            createDingdanService(pos);
                            break;
                    }
                }
            };
            tv_ok.setOnClickListener(clickListener);
            img_close.setOnClickListener(clickListener);
            if (!dialog.isShowing()) {
                dialog.show();
            }
            // Set after show but before any click can happen. Every way the dialog closes clears
            // isCreatingOrder, so a later urgent event is accepted.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    isCreatingOrder = false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Three controls dismiss the dialog, and each logs a click event with the job id under the
     * same event key. The close icon and tv_close log the same behaviour name, and only tv_ok goes
     * on to cancelUrgentService.
     */
    private void cancelUrgentDailog(final int pos) {
        try {
            final Dialog dialog = new Dialog(this.context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(this.context).inflate(R.layout.dialog_121_student_urgent_cancel_hint_layout, null);
            dialog.setContentView(dialogView);
            dialog.setCancelable(true);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();//获取对话框当前的参数值 ;
            params.y = -150;
            dialog.getWindow().setAttributes(params);
            ImageView img_close = dialogView.findViewById(R.id.img_close);
            TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
            TextView tv_close = dialogView.findViewById(R.id.tv_close);
            TextView view1 = dialogView.findViewById(R.id.tv_hint);
            TextView view2 = dialogView.findViewById(R.id.tv_hint_one);
            TextView view3 = dialogView.findViewById(R.id.tv_hint_two);

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.img_close:
                            dialog.dismiss();
                            ArrayList<String> logList1 = new ArrayList<>();
                            logList1.add("pt:作文一对一精批细改");
                            logList1.add("event_type:study");
                            logList1.add("bhv_type:click");
                            logList1.add("bhv_name:我再想想");
                            logList1.add("job_id:" + listJ.get(pos).getMoocStudentJobId());
                            LogCollectUtils.putClientToService(getApplicationContext(), "zw1t1_main_popup_remind", logList1);
                            break;
                        case R.id.tv_ok:
                            dialog.dismiss();

                            ArrayList<String> logList = new ArrayList<>();
                            logList.add("pt:作文一对一精批细改");
                            logList.add("event_type:study");
                            logList.add("bhv_type:click");
                            logList.add("bhv_name:确认取消");
                            logList.add("job_id:" + listJ.get(pos).getMoocStudentJobId());
                            LogCollectUtils.putClientToService(getApplicationContext(), "zw1t1_main_popup_remind", logList);
                            cancelUrgentService(pos);
                            break;
                        case R.id.tv_close:
                            dialog.dismiss();

                            ArrayList<String> logList2 = new ArrayList<>();
                            logList2.add("pt:作文一对一精批细改");
                            logList2.add("event_type:study");
                            logList2.add("bhv_type:click");
                            logList2.add("bhv_name:我再想想");
                            logList2.add("job_id:" + listJ.get(pos).getMoocStudentJobId());
                            LogCollectUtils.putClientToService(getApplicationContext(), "zw1t1_main_popup_remind", logList2);
                            break;
                    }
                }
            };
            tv_ok.setOnClickListener(clickListener);
            tv_close.setOnClickListener(clickListener);
            img_close.setOnClickListener(clickListener);
            if (!dialog.isShowing()) {
                dialog.show();
            }
            // Any way of closing the dialog clears isCancelingOrder, so a later cancel event opens
            // the dialog again.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    isCancelingOrder = false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
