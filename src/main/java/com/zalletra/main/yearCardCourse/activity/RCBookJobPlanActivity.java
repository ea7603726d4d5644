/*
 * Shows one course module's homework plan. It fetches the module detail with encrypted, signed
 * parameters, lists the module's job items in a RecyclerView below a header, and switches the
 * bottom bar between a finish button and a finished state. Each row opens either a work-detail
 * screen or a job-submission screen. Confirming the finish dialog saves completion on the server,
 * posts an EventBus event and opens a share screen. A receiver registered in onCreate hands upload
 * broadcasts through worker threads to a main-thread handler, which updates a status line and
 * refetches on success; cardType, shareImage, shareTitle and isFinsh are shared by these paths.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.RCBookDetailPlanJobBean;
import com.zalletra.beanNew.RCBookShareBean;
import com.zalletra.main.FusionDetailActivity;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.adapter.RCBookPlanJobAdapter;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.recyitemspace.SpaceItemVerticalDecoration;
import com.zalletra.recymanager.LinearLayoutTryCManager;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.FileUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:作业提交
 */
public class RCBookJobPlanActivity extends BaseActivity {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.tv_more_about)
    TextView tvMoreAbout;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.ll_bottom_detail)
    LinearLayout llBottomDetail;
    @BindView(R.id.ll_bottom_finish)
    LinearLayout llBottomFinish;
    @BindView(R.id.tv_zhangtai)
    TextView tv_zhangtai;

    /**
     * Inflated in initViews and added as the adapter's header, so data rows are drawn below it.
     */
    private View headView;
    private RCBookPlanJobAdapter mAdapter;
    /**
     * Becomes true only through setTvFinish; while it is false, an upload-success message also
     * posts a completion EventBus event.
     */
    private boolean isFinsh = false;
    private String moduleId = "";
    private String memberId = "";
    private String token = "";
    /**
     * Replaced by a new Dialog on every showSelectSuccessDialog call; the click handlers dismiss
     * whichever instance is current.
     */
    private Dialog exitDialog;
    private BroadcastReceiver broadcastReceiver;
    private String title = "";
    private String scholarshipUrl;
    /**
     * Written by three paths: the detail fetch, the finish save, and the imageUrl extra of a
     * "zalletra" broadcast. Whichever ran last is the value sent in events and to the share
     * screen.
     */
    private String shareImage = "";
    private String shareTitle = "";
    /**
     * Replaced wholesale by each successful fetch. Item clicks index into it with the adapter
     * position, so it must match the rows shown.
     */
    private List<RCBookDetailPlanJobBean.DataBean.ModuleInfoBean> moduleInfoBeanList = new ArrayList<>();

    private String courseCardId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each action is checked by its own if, so exactly one branch runs for a given intent.
        // Status changes go through worker threads and the handler rather than touching views here
        // directly.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context contex, Intent intent) {
                if (intent.getAction().equals("zalletra")) {
                    LogUtil.e("ssss", "上传作品成功了");
                    // A successful upload carries its image, which overrides the share image until
                    // the next fetch or finish save replaces it.
                    shareImage = intent.getStringExtra("imageUrl");
                    LogUtil.e("sssssss", shareImage);
                    // Re-announces the success under another action name so other receivers can
                    // refresh their own data.
                    Intent intent1 = new Intent();
                    intent1.setAction("upLoadJobSuccessUpdate");
                    context.sendBroadcast(intent1);
                    // The success message is sent at once. The runnable that hides the status line
                    // is queued one second later, so the success text shows for about a second.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            Message msg = new Message();
                            msg.what = 200;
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
                            msg.what = 101;
                            // The sleep runs on the worker thread, not the main thread. The
                            // failure text therefore appears about six seconds after the broadcast
                            // and is hidden about one second after that.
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
                            msg.what = 102;
                            SystemClock.sleep(6000);
                            if (handler != null) {
                                handler.sendMessage(msg);
                                handler.postDelayed(runnable, 1000);
                            }
                        }
                    }.start();
                }
                if (intent.getAction().equals("loading")) {
                    // The "current" extra becomes msg.obj and is spliced into the status text. No
                    // hide runnable is queued here, so progress text stays until a later result
                    // message hides it.
                    String str = intent.getStringExtra("current");
                    final String finalStr = str;
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            Message msg = new Message();
                            // A loading broadcast is always shown as progress text.
                            msg.what = 100;
                            msg.obj = finalStr;
                            if (handler != null) {
                                handler.sendMessage(msg);
                            }
                        }
                    }.start();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("jobShow");
        intentFilter.addAction("zalletra");
        intentFilter.addAction("failure");
        intentFilter.addAction("commentted");
        intentFilter.addAction("loading");
        // From Android 13 a runtime-registered receiver must declare an export flag;
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    /**
     * Both fields are filled by the detail fetch. cardType "1" chooses the RCBookRefurbish event
     * and shows the detail bar; any other value chooses RcyCompleteCourse.
     */
    private String isYearCard="";
    private String cardType="";
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // The identifiers come from the launching intent; the member number and token come from
        // StoreUtils. All of them feed the request parameters and the extras of the screens opened
        // from here.
        moduleId = getIntent().getStringExtra("moduleId");
        courseCardId = getIntent().getStringExtra("courseCardId");

        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.rc_book_job_plan;
    }

    @Override
    protected void bindViews() {
        // A vertical list with a 10-unit gap between items from the spacing decoration.
        LinearLayoutManager linearLayoutManager = new LinearLayoutTryCManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        recy.addItemDecoration(new SpaceItemVerticalDecoration(10));
    }

    @Override
    protected void initViews() {
        /**
         * 设为下划线
         */
        tvMoreAbout.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        headView = View.inflate(context, R.layout.rc_book_job_plan_header, null);
        // Starts with no data; rows appear only after a fetch calls setNewData. initListeners
        // depends on this adapter already existing.
        mAdapter = new RCBookPlanJobAdapter(null);
        recy.setAdapter(mAdapter);
        mAdapter.addHeaderView(headView);
    }

    @Override
    protected void initListeners() {
        // The position is used directly as an index into moduleInfoBeanList for the title, type
        // and timeline id of the tapped row.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String titleName = moduleInfoBeanList.get(position).getTitle();
                String type = moduleInfoBeanList.get(position).getType();
                if (view.getId() == R.id.iv_job) {
                    LogUtil.e("tag", "点击了第" + position + "条条目的 标题");
                    // The work-detail screen is identified by the row's timeline id, with the
                    // current member passed as author and isRcJob set to 1.
                    String timelineId = moduleInfoBeanList.get(position).getTimelineId();
                    /**
                     * 作品详情
                     */
                    Intent intent = new Intent(context, FusionDetailActivity.class);
                    intent.putExtra("authorMemberId", memberId + "");
                    intent.putExtra("timelineId", timelineId + "");
                    intent.putExtra("title", titleName);
                    intent.putExtra("jobType", type);
                    intent.putExtra("moduleId", moduleId);
                    intent.putExtra("courseCardId", courseCardId);
                    intent.putExtra("courseName", title);
                    intent.putExtra("isRcJob", 1);
                    startActivity(intent);
                } else if (view.getId() == R.id.tv_job) {
                    // The "isYearCard" extra carries cardType, not the isYearCard field.
                    startActivity(new Intent(context, RCSubmitJobActivityNew.class)
                            .putExtra("moduleId", moduleId).putExtra("isYearCard",cardType)
                            .putExtra("title", titleName).putExtra("jobType", type)
                            .putExtra("courseName", title).putExtra("courseCardId", courseCardId));
                }
            }
        });
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        getAllDataFromServer();
    }

    /**
     * Builds the parameter map, encrypts it with AESOperator, and signs the ciphertext with an MD5
     * of the ciphertext plus a fixed suffix. The request runs on the io scheduler and its
     * callbacks run on the main thread.
     */
    private void getAllDataFromServer() {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", memberId + "");
        params.put("moduleId", moduleId + "");
        params.put("courseCardId",courseCardId);

        AESOperator.getInstance();
        String enc = AESOperator.enc(params);
        String checkSumString = MD5Util.MD5Encode(enc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/vip_course/get_activity_module_detail.mo?params=" + enc + "&sign=" + checkSumString + "&" + "token=" + token;

        RetrofitClient.getInstance(context).getApiService().getActivityModuleDetail(enc, checkSumString, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RCBookDetailPlanJobBean>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        // The subscription goes into the base class's disposables collection.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(RCBookDetailPlanJobBean resultBean) {
                        // Callbacks that arrive after the activity has finished return before
                        // touching any views.
                        if (Utils.isFinished((Activity) context)) {
                            return;
                        }
                        dismissProgressDialog();
                        if (resultBean != null) {
                            // Only return code "0" updates state; any other code shows the
                            // server's returnMsg as a toast.
                            if ("0".equals(resultBean.getReturnCode())) {
                                shareImage = resultBean.getData().getShareImg();
                                shareTitle = resultBean.getData().getShareTitle();
                                title = resultBean.getData().getCourseTitle();
                                scholarshipUrl = resultBean.getData().getGetScholarshipUrl();
                                mainTopTitle.setText(resultBean.getData().getModuleName());
                                isYearCard = resultBean.getData().getIsYearCard();
                                // cardType must be set before setTvFinish runs below, because
                                // setTvFinish reads it to decide whether the detail bar is shown.
                                cardType=resultBean.getData().getCardType();
                                // An empty or missing isYearCard is stored as "0".
                                if(TextUtils.isEmpty(isYearCard)){
                                    isYearCard="0";
                                }
                                // isFinish "1" shows the finished bar. Any other value resets
                                // isFinsh and shows the finish button again.
                                if (resultBean.getData().getIsFinish().equals("1")) {
                                    setTvFinish();
                                } else {
                                    isFinsh = false;
                                    llBottomFinish.setVisibility(View.GONE);
                                    tvFinish.setVisibility(View.VISIBLE);
                                }
                                moduleInfoBeanList = resultBean.getData().getModuleInfo();
                                // On a null or empty list only a toast is shown and the adapter
                                // keeps its previous rows.
                                if (moduleInfoBeanList != null && moduleInfoBeanList.size() > 0) {
                                    mAdapter.setNewData(moduleInfoBeanList);
                                } else {
                                    showToast("暂无数据");
                                }
                            } else {
                                showToast(resultBean.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        if (Utils.isFinished((Activity) context)) {
                            return;
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Butter Knife binds these three view ids to this method.
     */
    @OnClick({R.id.tv_finish, R.id.main_top_left, R.id.ll_bottom_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.tv_finish: {
                // Tapping finish only opens the confirmation dialog; the server save happens after
                // the user confirms.
                showSelectSuccessDialog();

                Utils.statisticMTA(context, "m_rc_learn_info", "m_rc_study", "作业课-提交作业");

            }
            break;
            case R.id.ll_bottom_detail:
                // Opens the scholarship URL received from the fetch, so it is only meaningful
                // after a successful load.
                Utils.isOldWebview(context, scholarshipUrl, 9);
                break;
        }
    }

    /**
     * Sends the completion for this module and card, with readTime added to the same encrypted and
     * signed parameter scheme used by the detail fetch.
     */
    private void putTimeToService() {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("moduleId", moduleId + "");
        params.put("memberId", memberId + "");
        params.put("courseCardId", courseCardId);
        params.put("readTime", "");

        AESOperator.getInstance();
        String enc = AESOperator.enc(params);
        String checkSumString = MD5Util.MD5Encode(enc + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v3/mobile/vip_course/save_module_finish.mo?params=" + enc + "&sign=" + checkSumString + "&" + "token=" + token;
        RetrofitClient.getInstance(context).getApiService().saveModuleFinish(enc, checkSumString, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RCBookShareBean>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(RCBookShareBean rcBookShareBean) {
                        dismissProgressDialog();
                        // On code "0" the screen switches to its finished state before the share
                        // data is replaced from the response.
                        if (rcBookShareBean.getReturnCode().equals("0")) {
                            setTvFinish();
                            shareImage = rcBookShareBean.getData().getShareImg();
                            shareTitle = rcBookShareBean.getData().getShareTitle();
                            MessageEvent messageEvent ;
                            // The same cardType split as the handler's success path: card type "1"
                            // sends share image and title, any other value sends share image and
                            // module id.
                            if("1".equals(cardType)){
                                 messageEvent = new MessageEvent("RCBookRefurbish");
                                messageEvent.setShareImg(shareImage);
                                messageEvent.setShareTile(shareTitle);
                            }else {
                                 messageEvent = new MessageEvent("RcyCompleteCourse");
                                messageEvent.setShareImg(shareImage);
                                messageEvent.setMoudle(moduleId);
                            }
                            EventBus.getDefault().post(messageEvent);
                            // The share screen receives the module, scholarship URL, share image,
                            // card type, card id and share title as its message.
                            startActivity(new Intent(context, RCShareActivity.class).putExtra("moduleId", moduleId)
                                    .putExtra("scholarshipUrl", scholarshipUrl).putExtra("imageUrl", shareImage).
                                            putExtra("isYearCard",cardType).putExtra("courseCardId",courseCardId).
                                            putExtra("message", shareTitle));
                        }
                        // This statistics call is outside the return-code check, so it runs on
                        // every successful response whatever its code.
                        Utils.putDataToService("白金年卡", memberId, "完成按钮");
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable e) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Builds a cancelable confirmation dialog; the back key can close it without saving.
     */
    private void showSelectSuccessDialog() {
        exitDialog = new Dialog(this, R.style.dlg_priority);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_rc_submit_job_layout, null);
        exitDialog.setContentView(dialogView);
        exitDialog.setCancelable(true);
        TextView tv_sure = dialogView.findViewById(R.id.tv_sure);
        TextView tv_quit = dialogView.findViewById(R.id.tv_quit);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // Confirm dismisses the dialog first and then starts the completion request,
                    // which shows its own progress dialog.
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

    /**
     * Marks the module as finished for the handler and swaps the finish button for the finished
     * bar. The detail bar is visible only when cardType is "1".
     */
    private void setTvFinish() {
        isFinsh = true;
        tvFinish.setVisibility(View.GONE);
        llBottomFinish.setVisibility(View.VISIBLE);
        if("1".equals(cardType)){
            llBottomDetail.setVisibility(View.VISIBLE);
        }else {
            llBottomDetail.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (broadcastReceiver != null) {
            // Balances the registration in onCreate so the receiver does not outlive the activity.
            unregisterReceiver(broadcastReceiver);
        }
        // Drops queued status messages and pending hide runnables for this handler.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Created while the activity is constructed, so it uses the main looper and its handleMessage
     * may touch views. Codes: 100 progress, 101 failure, 102 corrected, 200 success.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Worker threads can still send messages after their six-second sleep when the
            // activity is already gone; those messages are ignored here.
            if (Utils.isFinished(RCBookJobPlanActivity.this)) return;
            if (msg.what == 100) {
                if (tv_zhangtai != null) {
                    tv_zhangtai.setVisibility(View.VISIBLE);
                    // With a "current" extra of "3/5", the line reads " 正在上传作品3/5......".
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
            if (msg.what == 200) {
                if (tv_zhangtai != null) {
                    tv_zhangtai.setVisibility(View.VISIBLE);
                    tv_zhangtai.setText(" 上传作品成功了......");
                    LogUtil.e("ssss", "上传作品成功了");
                    // This event is posted only when the module was not already finished, so a
                    // finished module does not announce completion again.
                    if (!isFinsh) {
                        MessageEvent messageEvent ;
                        if("1".equals(cardType)){
                            messageEvent = new MessageEvent("RCBookRefurbish");
                            messageEvent.setShareImg(shareImage);
                            messageEvent.setShareTile(shareTitle);
                        }else {
                            messageEvent = new MessageEvent("RcyCompleteCourse");
                            messageEvent.setShareImg(shareImage);
                            messageEvent.setMoudle(moduleId);
                        }
                        EventBus.getDefault().post(messageEvent);
                    }
                    // Refetches the module so the new work shows in the list and the finish state
                    // is reloaded from the server.
                    getAllDataFromServer();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Local files are deleted on a background thread so file I/O stays off
                            // the main thread.
                            FileUtil.deleteSDFile(context,null);
                        }
                    }).start();
                }
            }
        }
    };

    /**
     * Hides the status line. It is posted one second after each result message; the handler clears
     * it in onDestroy.
     */
    protected Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (tv_zhangtai != null) {
                tv_zhangtai.setVisibility(View.GONE);
            }
        }
    };
}
