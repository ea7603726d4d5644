/*
 * Shows one course module's job plan as a list. A tap on a row opens a job the user already
 * submitted, or the screen to submit one. The module, card and class ids come from the launching
 * intent, and the member id and token come from StoreUtils. getAllDataFromServer sends these
 * encrypted and signed, then fills the title, the bottom bar and the adapter from the reply. A
 * broadcast receiver turns upload events into Handler messages sent from worker threads, and the
 * handler updates the tv_zhangtai status line; after a success it notifies other screens through
 * EventBus and reloads. Fields such as cardType, isFinsh and moduleInfoBeanList are written from
 * each reply and read by clicks and by the handler.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.RCBookDetailPlanJobBean;
import com.zalletra.main.FusionDetailActivity;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.adapter.RcyDKBookJobPlanAdapter;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.recyitemspace.SpaceItemVerticalDecoration;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.FileUtil;
import com.zalletra.utils.ImageUtil;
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

public class RcyDKBookJobPlanActivity extends BaseActivity {
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.tv_zhangtai)
    TextView tv_zhangtai;
    @BindView(R.id.recy)
    RecyclerView recy;
    private RcyDKBookJobPlanAdapter mAdapter;
    private View headView;
    /**
     * setTvFinish sets this to true when the server reports the module finished, and the reply
     * sets it to false otherwise; while it is true, an upload success no longer posts the EventBus
     * refresh event.
     */
    private boolean isFinsh = false;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.ll_bottom_finish)
    LinearLayout llBottomFinish;
    @BindView(R.id.ll_bottom_detail)
    LinearLayout llBottomDetail;
    @BindView(R.id.tv_more_about)
    TextView tvMoreAbout;

    private String moduleId = "";
    private String memberId = "";
    private String token = "";
    private String title = "";
    /**
     * Share image URL, set from each server reply and overwritten by the imageUrl extra of an
     * upload-success broadcast; the EventBus event built after a success carries it.
     */
    private String shareImage = "";
    private String shareTitle = "";
    private BroadcastReceiver broadcastReceiver;
    /**
     * Starts empty and is replaced by each reply's module list, which may be null; item click
     * positions are used as indexes into it.
     */
    private List<RCBookDetailPlanJobBean.DataBean.ModuleInfoBean> moduleInfoBeanList = new ArrayList<>();
    private String courseCardId = "";
    private String classId="";
    /**
     * Read from the reply and set to "0" when empty; the submit screen's isYearCard extra is
     * filled from cardType, not from this field.
     */
    private String isYearCard="";
    private String scholarshipUrl;
    private Dialog exitDialog;
    private Dialog dakaHintDialog;
    /**
     * Card type from the reply: "1" selects the RCBookRefurbish event and shows the scholarship
     * detail row, and any other value selects the RcyCompleteCourse event and hides that row.
     */
    private String cardType = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on the main thread; each handled action starts a new thread that sends a Handler
        // message, so the view change itself runs on the handler's thread.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context contex, Intent intent) {
                if (intent.getAction().equals("zalletra")) {
                    LogUtil.e("ssss", "上传作品成功了");
                    shareImage = intent.getStringExtra("imageUrl");
                    LogUtil.e("sssssss", shareImage);
                    Intent intent1 = new Intent();
                    intent1.setAction("upLoadJobSuccessUpdate");
                    // Relays the success as an upLoadJobSuccessUpdate broadcast for other
                    // receivers before this screen updates its own status line.
                    context.sendBroadcast(intent1);
                    new Thread() {
                        public void run() {
                            super.run();
                            Message msg = new Message();
                            msg.what = 200;
                            if (handler != null) {
                                handler.sendMessage(msg);
                                // Posts the runnable so the status line hides one second after the
                                // notice.
                                handler.postDelayed(runnable, 1000);
                            }
                        }
                    }.start();
                }
                if (intent.getAction().equals("failure")) {
                    LogUtil.e("ssss", "上传作品失败了");
                    new Thread() {
                        public void run() {
                            super.run();
                            Message msg = new Message();
                            msg.what = 101;
                            // Failure and comment notices wait six seconds on the worker thread
                            // before they are sent, so they appear well after the broadcast
                            // arrives.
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
                // Progress updates carry the current value as text and schedule no hide, so the
                // line stays visible until a later notice's runnable hides it.
                if (intent.getAction().equals("loading")) {
                    String current = intent.getStringExtra("current");
                    new Thread() {
                        public void run() {
                            super.run();
                            Message msg = new Message();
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
        // Missing extras leave these null. memberId and moduleId are later prefixed with "" and
        // sent as the text "null", while courseCardId and classId go into the map as null.
        moduleId = getIntent().getStringExtra("moduleId");
        courseCardId = getIntent().getStringExtra("courseCardId");
        classId=getIntent().getStringExtra("classId");
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        LogUtil.e("ddddddddd",classId+"//");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.rcy_dkbook_job_plan;
    }
    @Override
    protected void bindViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(linearLayoutManager);
        // Gap given to SpaceItemVerticalDecoration between the rows of the vertical list.
        int itemSpacing = 10;
        recy.addItemDecoration(new SpaceItemVerticalDecoration(itemSpacing));
    }
    @Override
    protected void initViews() {
        tvMoreAbout.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
        headView = LinearLayout.inflate(context, R.layout.rc_book_job_plan_header, null);
        mAdapter = new RcyDKBookJobPlanAdapter(context);
        recy.setAdapter(mAdapter);
    }
    @Override
    protected void initListeners() {
        mAdapter.setOnItemChildClickListenr(new RcyDKBookJobPlanAdapter.OnItemChildClickListenr() {
            @Override
            public void itemOnClick(int pos) {
                LogUtil.e("tag", "点击了第" + pos + "条条目的" + " 标题");
                // pos is used directly as an index into moduleInfoBeanList, so the adapter rows
                // must line up one-to-one with the list passed to setNewData.
                String isSubmitJob = moduleInfoBeanList.get(pos).getIsSubmitJob();
                String titleName = moduleInfoBeanList.get(pos).getTitle();
                String type = moduleInfoBeanList.get(pos).getType();
                // isSubmitJob "1" opens the detail screen for the existing job by its timelineId;
                // any other value, including null, opens the submit screen.
                if ("1".equals(isSubmitJob)) {
                    String timelineId = moduleInfoBeanList.get(pos).getTimelineId();
                    Intent i = new Intent(context, FusionDetailActivity.class);
                    // The member id read from StoreUtils is passed as the author id.
                    i.putExtra("authorMemberId", "" + memberId);
                    i.putExtra("timelineId", "" + timelineId);
                    i.putExtra("title", titleName);
                    i.putExtra("jobType", type);
                    i.putExtra("classId",classId);
                    i.putExtra("courseCardId", courseCardId);
                    i.putExtra("moduleId", moduleId);
                    i.putExtra("courseName", title);
                    i.putExtra("isRcJob", 1);
                    startActivity(i);
                } else {
                    startActivity(new Intent(context, RcyDKSubmitJobActivity.class)
                            .putExtra("moduleId", moduleId)
                            .putExtra("isYearCard",cardType)
                            .putExtra("classId",classId)
                            .putExtra("title", titleName)
                            .putExtra("jobType", type)
                            .putExtra("courseName", title)
                            .putExtra("courseCardId", courseCardId));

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
     * Shows the progress dialog and puts the four ids in a map, then encrypts the map with
     * AESOperator. It signs the ciphertext with MD5 over the ciphertext plus a fixed suffix, then
     * sends ciphertext, sign and token; the reply is handled on the main thread.
     */
    private void getAllDataFromServer() {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", "" + memberId);
        map.put("moduleId", "" + moduleId);
        map.put("courseCardId", courseCardId);
        map.put("classId", classId);
        String encM = AESOperator.getInstance().enc(map);
        String sign = MD5Util.MD5Encode(encM + "zalletra.com/1029", "UTF-8");
        String api = ServiceUtilsNew.SERVICE_HOME_ADDR + "v2/mobile/b_vip_course/get_activity_module_detail.mo?params=" + encM + "&sign=" + sign + "&token=" + token;
        RetrofitClient.getInstance(context).getApiService().getActivityModuleDetailB(encM, sign, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<RCBookDetailPlanJobBean>() {
                    @Override
                    public void onSuccess(RCBookDetailPlanJobBean resultBean) {
                        // Returns before dismissing the dialog or touching any view once the
                        // activity is finished.
                        if (Utils.isFinished((Activity) context)) return;
                        dismissProgressDialog();
                        if (resultBean == null) return;
                        // Only return code "0" is read as data; any other code shows the server's
                        // message and leaves the screen as it was.
                        if ("0".equals(resultBean.getReturnCode())) {
                            shareImage = resultBean.getData().getShareImg();
                            shareTitle = resultBean.getData().getShareTitle();
                            title = resultBean.getData().getCourseTitle();
                            scholarshipUrl = resultBean.getData().getGetScholarshipUrl();

                            mainTopTitle.setText(resultBean.getData().getModuleName());

                            isYearCard=resultBean.getData().getIsYearCard();

                            // cardType must be stored before the isFinish check, because
                            // setTvFinish reads it to show or hide the detail row.
                            cardType=resultBean.getData().getCardType();

                            if(TextUtils.isEmpty(isYearCard)){
                                isYearCard="0";
                            }
                            if (resultBean.getData().getIsFinish().equals("1")) {
                                setTvFinish();
                            } else {
                                isFinsh = false;
                                llBottomFinish.setVisibility(View.GONE);
                                tvFinish.setVisibility(View.VISIBLE);
                            }

                            moduleInfoBeanList = resultBean.getData().getModuleInfo();
                            // An empty or missing list shows a toast and returns before
                            // setNewData, so the adapter keeps the rows it had.
                            if (moduleInfoBeanList == null || moduleInfoBeanList.size() <= 0) {
                                showToast("暂无数据");
                                return;
                            }
                            // count the items whose type is not 1, 2 or 3
                            int mNo = 0;
                            for (RCBookDetailPlanJobBean.DataBean.ModuleInfoBean c : moduleInfoBeanList) {
                                String type = c.getType();
                                if ("1".equals(type)) continue;
                                if ("2".equals(type)) continue;
                                if ("3".equals(type)) continue;
                                mNo++;
                            }
                            // Example: types 1, 4, 2, 5 skip the 1 and the 2 and give mNo = 2,
                            // which the adapter receives along with the full list.
                            mAdapter.setNewData(moduleInfoBeanList, mNo);
                        } else {
                            showToast(resultBean.getReturnMsg());
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        // A failure only closes the dialog; no message is shown and the previous
                        // list stays.
                        if (Utils.isFinished((Activity) context)) return;
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStart(Disposable d) {
                        // Adds the subscription to the base class's disposables collection.
                        disposables.add(d);
                    }
                });
    }


    /**
     * Hides the status line; it is posted one second after each success, failure or comment
     * notice, and onDestroy drops it if it is still pending.
     */
    protected Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (tv_zhangtai != null)
                tv_zhangtai.setVisibility(View.GONE);
        }
    };
    /**
     * Built with no looper argument during activity construction on the main thread, so work
     * posted from the worker threads runs there. Codes: 100 is progress with msg.obj text, 101 is
     * failure, 102 is commented and 200 is success.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages held back by the six-second sleeps can arrive after the activity has
            // closed; this check drops them.
            if (Utils.isFinished(RcyDKBookJobPlanActivity.this)) return;
            if (msg.what == 100 && tv_zhangtai != null) {
                tv_zhangtai.setVisibility(View.VISIBLE);
                String cur = (String) msg.obj;
                tv_zhangtai.setText(" 正在上传作品" + cur + "......");
            }
            if (msg.what == 101 && tv_zhangtai != null) {
                tv_zhangtai.setVisibility(View.VISIBLE);
                tv_zhangtai.setText(" 上传作品失败了......");
            }
            if (msg.what == 102 && tv_zhangtai != null) {
                tv_zhangtai.setVisibility(View.VISIBLE);
                tv_zhangtai.setText(" 作品已被批改......");
            }
            if (msg.what == 200 && tv_zhangtai != null) {
                tv_zhangtai.setVisibility(View.VISIBLE);
                tv_zhangtai.setText(" 上传作品成功了......");
                LogUtil.e("ssss", "上传作品成功了");
                // Other screens are told to refresh only while the module is not finished; once a
                // reply has marked it finished, no event is posted.
                if (!isFinsh) {
                    MessageEvent messageEvent = null;
                    if ("1".equals(cardType)){
                        messageEvent= new MessageEvent("RCBookRefurbish");
                        messageEvent.setShareImg(shareImage);
                        messageEvent.setShareTile(shareTitle);
                    }else{
                        messageEvent = new MessageEvent("RcyCompleteCourse");
                        messageEvent.setShareImg(shareImage);
                        messageEvent.setMoudle(moduleId);
                    }
                    EventBus.getDefault().post(messageEvent);
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Reloads the module from the server, which refreshes isFinsh, the title, the
                // bottom bar and the list after the upload. This runs after a 200 ms pause on the
                // main thread.
                getAllDataFromServer();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs FileUtil.deleteSDFile on a new thread so the file work stays off
                        // the main thread.
                        FileUtil.deleteSDFile(context, null);
                    }
                }).start();
            }
        }
    };
    @OnClick({R.id.main_top_left, R.id.tv_finish, R.id.ll_bottom_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.tv_finish:
                // Tapping finish only shows the hint dialog and logs a statistic; it sends nothing
                // to the server.
                showDakaHintDialog();
                Utils.statisticMTA(context, "m_rc_learn_info", "m_rc_study", "作业课-提交作业");
                break;
            case R.id.ll_bottom_detail:
                // Opens the scholarship URL from the last reply; before any reply arrives the
                // value is null.
                Utils.isOldWebview(context,scholarshipUrl,9);
                break;
        }
    }

    public void showDakaHintDialog() {
        // A dialog is built only when none exists or the last one is closed, so taps while it is
        // open do nothing. Each build inflates a fresh view, so a button disabled earlier does not
        // carry over.
        if (dakaHintDialog == null || (!dakaHintDialog.isShowing())) {
            dakaHintDialog = new Dialog(context, R.style.dlg_priority);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_rcy_mycourdebook_topuchcard, null);
            dakaHintDialog.setContentView(dialogView);
            dakaHintDialog.setCancelable(true);
            ImageView iv_exit = (ImageView) dialogView.findViewById(R.id.iv_exit);
            ImageView iv_bg = (ImageView) dialogView.findViewById(R.id.iv_bg);
            TextView tv = (TextView) dialogView.findViewById(R.id.tv);
            TextView text1 = (TextView) dialogView.findViewById(R.id.text1);
            TextView text2 = (TextView) dialogView.findViewById(R.id.text2);
            tv.setText("提示");
            text1.setText("至少提交1个作品");
            text2.setText("才可以打卡呦");
            TextView tv_ok = (TextView) dialogView.findViewById(R.id.tv_ok);
            iv_bg.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.ic_nianka_dakatc));
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.iv_exit:
                            if (dakaHintDialog != null) {
                                dakaHintDialog.dismiss();
                            }
                            break;
                        case R.id.tv_ok:
                            if (dakaHintDialog != null) {
                                // Disabling the button before dismissing means a second tap on it
                                // has no effect while the dialog closes.
                                tv_ok.setEnabled(false);
                                dakaHintDialog.dismiss();
                            }
                            break;
                    }
                }
            };
            iv_exit.setOnClickListener(clickListener);
            tv_ok.setOnClickListener(clickListener);

            // This is always true for the dialog just built, so the dialog is shown every time
            // this branch runs.
            if (!dakaHintDialog.isShowing()) {
                dakaHintDialog.show();
            }
        }
    }

    /**
     * Marks the module finished: it hides the finish button, shows the finished bar, and shows the
     * detail row only for cardType "1".
     */
    private void setTvFinish() {
        isFinsh = true;
        tvFinish.setVisibility(View.GONE);
        llBottomFinish.setVisibility(View.VISIBLE);
        if("1".equals(cardType)){
            llBottomDetail.setVisibility(View.VISIBLE);
        }else{
            llBottomDetail.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from onCreate and clears pending handler work, including the
        // delayed hide runnables. Worker threads still sleeping can send later, and the finished
        // check in handleMessage ignores those messages.
        if (broadcastReceiver != null) unregisterReceiver(broadcastReceiver);
        handler.removeCallbacksAndMessages(null);
    }
}
