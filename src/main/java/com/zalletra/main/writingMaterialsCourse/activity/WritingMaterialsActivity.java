/*
 * Runs a three-tab course screen (study, plan, my) that swaps fragments in one container, loads
 * the course home data from the server and can prompt the user to pick a grade. getIntentDate
 * reads the stored member id and token plus the moocClassId extra, fills the tab array and shows
 * the study tab; getDateForService then calls getDataFormService. getDataFormService stores
 * homeDate and productHoursId, pushes the data into fragments that already exist and opens the
 * grade dialog when the server flags it. The grade dialog's left button posts the chosen grade and
 * reloads the home data; its right button opens a call dialog, and that dialog's cancel button
 * reopens the grade dialog. Page enter, tab leave, help click and page leave events are all sent
 * under the same "day_zw" tag.
 */
package com.zalletra.main.writingMaterialsCourse.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.base.BaseActivity;
import com.zalletra.base.BaseDialog;
import com.zalletra.beanNew.ResponseData;
import com.zalletra.beanNew.WritingFodderHomeNoStartBean;
import com.zalletra.beanNew.WritingFodderHomeResBean;
import com.zalletra.main.R;
import com.zalletra.main.dialog.WritingMaterialsUpdateDialog;
import com.zalletra.main.writingMaterialsCourse.fragment.WritingFodderMyFragment;
import com.zalletra.main.writingMaterialsCourse.fragment.WritingFodderPlanFragment;
import com.zalletra.main.writingMaterialsCourse.fragment.WritingFodderStudyFragment;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the plan fragment's callback interface so that fragment can show or hide this
 * screen's two masking views through showMasking and hideMasking.
 */
public class WritingMaterialsActivity extends BaseActivity implements WritingFodderPlanFragment.MsgToActivityInterface {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.btn_tab_study)
    Button btnTabStudy;
    @BindView(R.id.btn_tab_plan)
    Button btnTabPlan;
    @BindView(R.id.btn_tab_my)
    Button btnTabMy;

    /**
     * Holds the tab buttons by index (0 study, 1 plan, 2 my). currentTabIndex indexes into it, so
     * the two must stay in step.
     */
    private Button[] mTabs;
    /**
     * Starts at 0 to match getIntentDate, which marks tab 0 selected and shows the study fragment.
     */
    private int currentTabIndex = 0;

    private WritingFodderStudyFragment studyFragment;
    private WritingFodderPlanFragment planFragment;
    private WritingFodderMyFragment myFragment;
    /**
     * Fragment now visible in R.id.frameLayout. It is null until the first addOrShowFragment call,
     * and addOrShowFragment hides it before showing another fragment.
     */
    private Fragment currentFragmnet;
    private Dialog exitDialog;
    private String memberId;
    private String token;
    private String moocClassId;
    /**
     * Set from the home response and handed to each new My fragment. It stays null until the first
     * successful fetch.
     */
    private String productHoursId;
    //首页数据
    private WritingFodderHomeResBean.DataBean homeDate;
    //未开课数据
    private WritingFodderHomeNoStartBean.DataBean noStartHomeDate;

    @BindView(R.id.view_masking_top)
    View getViewMaskingTop;
    @BindView(R.id.view_masking_bottom)
    View viewMaskingBottom;
    private WritingMaterialsUpdateDialog writingMaterialsUpdateDialog;
    /**
     * Index into the grade list picked in the grade dialog. While it is -1 (nothing picked), the
     * dialog's left button sends nothing.
     */
    private int selGradePos = -1;

    /**
     * Sends the page-enter analytics event before the layout is set.
     */
    @Override
    protected void beforeContentView() {
        super.beforeContentView();
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:每日一段");
        logList.add("event_type:study");
        logList.add("bhv_type:pv");
        logList.add("bhv_name:进入页面");
        LogCollectUtils.putClientToService(getApplicationContext(), "day_zw", logList);
    }

    /**
     * mTabs is filled from the bound buttons, so they must already be bound when this runs, or
     * mTabs[0].setSelected throws.
     */
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        moocClassId = getIntent().getStringExtra("moocClassId");
        mTabs = new Button[3];
        mTabs[0] = btnTabStudy;
        mTabs[1] = btnTabPlan;
        mTabs[2] = btnTabMy;
        mTabs[0].setSelected(true);
        // This usually runs before home data arrives, so the study fragment is created without
        // data and receives it later through setData in the fetch callback.
        showStudyFragment();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_writing_materials_layout;
    }

    @Override
    protected void bindViews() {
        mainTopTitle.setText("作文素材课");
        mainTopRight.setVisibility(View.VISIBLE);
        mainTopRight.setText("学习帮助");
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
    }

    /**
     * Starts the home data request through getDataFormService.
     */
    @Override
    protected void getDateForService() {
        super.getDateForService();
        getDataFormService();
    }

    @OnClick({R.id.btn_tab_my, R.id.btn_tab_plan, R.id.btn_tab_study,
            R.id.main_top_left, R.id.main_top_right, R.id.rel_study, R.id.rel_plan, R.id.rel_my})
    public void onViewClicked(View view) {
        // Each tab case logs a leave event for whichever other tab was active, sets the title, and
        // switches only if the index changes. Example: on plan (1), tapping my logs leave-plan,
        // sets index 2 and shows a new My fragment. Tapping the active tab logs nothing and only
        // resets the title.
        switch (view.getId()) {
            case R.id.btn_tab_my://我的
            case R.id.rel_my://我的
                if (currentTabIndex == 1) {
                    //离开-课表
                    ArrayList<String> logListP = new ArrayList<>();
                    logListP.add("pt:每日一段");
                    logListP.add("event_type:study");
                    logListP.add("bhv_type:pv_leave");
                    logListP.add("bhv_name:离开课表");
                    LogCollectUtils.putClientToService(getApplicationContext(), "day_zw", logListP);
                }else if (currentTabIndex == 0) {
                    //离开-今日学习
                    ArrayList<String> logListS = new ArrayList<>();
                    logListS.add("pt:每日一段");
                    logListS.add("event_type:study");
                    logListS.add("bhv_type:pv_leave");
                    logListS.add("bhv_name:离开今日学习");
                    LogCollectUtils.putClientToService(getApplicationContext(), "day_zw", logListS);
                }
                mainTopTitle.setText("我的");

                // Skips the switch when this tab is already active, so its fragment is not
                // rebuilt.
                if (currentTabIndex != 2) {
                    // Clears the old tab's selected state before the index moves, so exactly one
                    // button stays selected.
                    mTabs[currentTabIndex].setSelected(false);
                    currentTabIndex = 2;
                    mTabs[currentTabIndex].setSelected(true);
                    showMyFragment();
                }
                break;
            case R.id.btn_tab_plan:
            case R.id.rel_plan:
                if (currentTabIndex == 2) {
                    //离开-我的
                    ArrayList<String> logListM = new ArrayList<>();
                    logListM.add("pt:每日一段");
                    logListM.add("event_type:study");
                    logListM.add("bhv_type:pv_leave");
                    logListM.add("bhv_name:离开我的");
                    LogCollectUtils.putClientToService(getApplicationContext(), "day_zw", logListM);
                }else if (currentTabIndex == 0) {
                    //离开-今日学习
                    ArrayList<String> logListS = new ArrayList<>();
                    logListS.add("pt:每日一段");
                    logListS.add("event_type:study");
                    logListS.add("bhv_type:pv_leave");
                    logListS.add("bhv_name:离开今日学习");
                    LogCollectUtils.putClientToService(getApplicationContext(), "day_zw", logListS);
                }
                mainTopTitle.setText("课程回看");
                if(currentTabIndex != 1){
                    mTabs[currentTabIndex].setSelected(false);
                    currentTabIndex = 1;
                    mTabs[currentTabIndex].setSelected(true);
                    showPlamFragment();
                }
                break;
            case R.id.btn_tab_study:
            case R.id.rel_study:
                //今日学习
                if(currentTabIndex == 2){
                    //离开-我的
                    ArrayList<String> logListM = new ArrayList<>();
                    logListM.add("pt:每日一段");
                    logListM.add("event_type:study");
                    logListM.add("bhv_type:pv_leave");
                    logListM.add("bhv_name:离开我的");
                    LogCollectUtils.putClientToService(getApplicationContext(), "day_zw", logListM);
                }else if (currentTabIndex == 1) {
                    //离开-课表
                    ArrayList<String> logListP = new ArrayList<>();
                    logListP.add("pt:每日一段");
                    logListP.add("event_type:study");
                    logListP.add("bhv_type:pv_leave");
                    logListP.add("bhv_name:离开课表");
                    LogCollectUtils.putClientToService(getApplicationContext(), "day_zw", logListP);
                }
                mainTopTitle.setText("作文素材课");
                if(currentTabIndex != 0){
                    mTabs[currentTabIndex].setSelected(false);
                    currentTabIndex = 0;
                    mTabs[currentTabIndex].setSelected(true);
                    showStudyFragment();
                }
                break;
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_right:
                // Logs the help click before opening the help page through Utils.isOldWebview.
                ArrayList<String> logList = new ArrayList<>();
                logList.add("pt:每日一段");
                logList.add("event_type:study");
                logList.add("bhv_type:click");
                logList.add("bhv_name:学习帮助");
                LogCollectUtils.putClientToService(getApplicationContext(), "day_zw", logList);
                String url = "http://resource.writing.example/wpp/writing_materials/#/learning";
                Utils.isOldWebview(context,url,9);
                break;
        }
    }

    /**
     * 展示我的Fragment
     */
    private void showMyFragment() {
        // The My fragment is never reused. An existing one is removed in its own transaction and
        // replaced, so each visit gets the current moocClassId and productHoursId.
        if (myFragment == null) {
            myFragment = new WritingFodderMyFragment();
        } else {
            getSupportFragmentManager().beginTransaction().remove(myFragment).commitAllowingStateLoss();
            myFragment = new WritingFodderMyFragment();
        }
        myFragment.setMoocClassId(moocClassId);
        myFragment.setProductHoursId(productHoursId);
        addOrShowFragment(getSupportFragmentManager().beginTransaction(), myFragment);
    }

    /**
     * 展示课表Fragment
     */
    private void showPlamFragment() {
        // Recreates the plan fragment the same way. It gets productHoursId and isStart only when
        // homeDate has loaded; moocClassId is always set.
        if (planFragment == null) {
            planFragment = new WritingFodderPlanFragment();
        } else {
            getSupportFragmentManager().beginTransaction().remove(planFragment).commitAllowingStateLoss();
            planFragment = new WritingFodderPlanFragment();
        }
        if (homeDate!=null){
            planFragment.setIntentData(homeDate.getProductHoursId(),homeDate.getIsStart());
        }
        planFragment.setMoocClassId(moocClassId);
        addOrShowFragment(getSupportFragmentManager().beginTransaction(), planFragment);
    }

    /**
     * 展示今日学习Fragment
     */
    private void showStudyFragment() {
        // Unlike the other tabs, the study fragment is created once and reused, but the entry
        // event is logged on every call.
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:每日一段");
        logList.add("event_type:study");
        logList.add("bhv_type:pv");
        logList.add("bhv_name:进入今日学习");
        LogCollectUtils.putClientToService(getApplicationContext(), "day_zw", logList);
        if (studyFragment == null) {
            studyFragment = new WritingFodderStudyFragment();
            // Passes homeDate now if it has already loaded; otherwise the fetch callback supplies
            // it.
            if (homeDate != null) {
                studyFragment.setData(homeDate);
            }
        }
        addOrShowFragment(getSupportFragmentManager().beginTransaction(), studyFragment);
    }

    /**
     * Shows fragment in the container in one of four ways: with no current fragment it is shown or
     * added; with a different current fragment that one is hidden first; if fragment is already
     * current, nothing happens and the transaction is never committed. Example: study current and
     * a new plan fragment means hide study, add plan, and plan becomes current.
     * commitAllowingStateLoss lets the commit run even after the activity state has been saved.
     */
    private void addOrShowFragment(FragmentTransaction transaction, Fragment fragment) {
        if (currentFragmnet == null) {
            if (fragment.isAdded()) {
                transaction.show(fragment).commitAllowingStateLoss();
            } else {
                transaction.add(R.id.frameLayout, fragment).commitAllowingStateLoss();
            }
            currentFragmnet = fragment;
        } else if (currentFragmnet != fragment) {
            if (fragment.isAdded()) {
                transaction.hide(currentFragmnet).show(fragment).commitAllowingStateLoss();
            } else {
                transaction.hide(currentFragmnet).add(R.id.frameLayout, fragment).commitAllowingStateLoss();
            }
            currentFragmnet = fragment;
        }
    }

    /**
     * 接口-获取首页数据
     */
    public void getDataFormService() {
        // The progress dialog is dismissed in both onSuccess and onFailure.
        showProgressDialog();
        // This URL is only logged. The request itself goes through wmIndex with memberId passed
        // for both parameters.
        String url = ServiceUtilsNew.SERVICE_APP_WAP +
                "v4/WM/App/index.htm?id=" + memberId + "&memberId=" + memberId;
        LogUtil.e("wms", url + "/++/");
        // The request runs on the io scheduler and its callbacks run on the main thread, so they
        // can touch views and fragments.
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_WAP).getApiService().wmIndex(memberId, memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<WritingFodderHomeResBean>() {
                    @Override
                    public void onSuccess(WritingFodderHomeResBean homeResBean) {
                        dismissProgressDialog();
                        // Closes a grade dialog that is still open, for example when this fetch
                        // was started by a successful grade submission.
                        if (writingMaterialsUpdateDialog!=null){
                            writingMaterialsUpdateDialog.dismissAllowingStateLoss();
                        }
                        if (homeResBean != null) {
                            // The data is used only when it is present and the return code is "0";
                            // otherwise the server's message is shown as a toast.
                            if (null!=homeResBean.getData()&&homeResBean.getReturnCode().equals("0")) {
                                productHoursId = homeResBean.getData().getProductHoursId();
                                homeDate = homeResBean.getData();
                                // An existing study fragment receives the new data in place
                                // instead of being recreated.
                                if (studyFragment != null) {
                                    studyFragment.setData(homeDate);
                                } else {
                                    if (currentTabIndex == 0) {
                                        showMyFragment();
                                    }
                                }
                                if (planFragment != null) {
                                    // The plan fragment is refreshed only when isStart is "1".
                                    if ("1".equals(homeDate.getIsStart())){
                                        planFragment.refreshData(homeDate.getProductHoursId(),homeDate.getIsStart());
                                    }
                                }

                                // Opens the grade dialog when the server sets isAlertSplitGrade to
                                // "1". After a grade is saved, the reload repeats this check.
                                if ("1".equals(homeDate.getIsAlertSplitGrade())){
                                    showUpdateDialog();
                                }
                            } else {
                                showToast(homeResBean.getReturnMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        showToast("网络不给力，请重试");
                        dismissProgressDialog();
                        if (writingMaterialsUpdateDialog!=null){
                            writingMaterialsUpdateDialog.dismissAllowingStateLoss();
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart(Disposable d) {
                        // Stores the subscription in the inherited disposables collection.
                        disposables.add(d);
                    }
                });
    }

    /**
     * Called by the plan fragment through MsgToActivityInterface to show both overlay views;
     * hideMasking sets them to GONE.
     */
    @Override
    public void showMasking() {
        getViewMaskingTop.setVisibility(View.VISIBLE);
        viewMaskingBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMasking() {
        getViewMaskingTop.setVisibility(View.GONE);
        viewMaskingBottom.setVisibility(View.GONE);
    }

    /**
     * Logs the page-leave event and releases both dialogs so neither outlives the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:每日一段");
        logList.add("event_type:study");
        logList.add("bhv_type:pv_leave");
        logList.add("bhv_name:离开页面");
        LogCollectUtils.putClientToService(getApplicationContext(), "day_zw", logList);
        if (writingMaterialsUpdateDialog!=null){
            writingMaterialsUpdateDialog.dismissAllowingStateLoss();
            writingMaterialsUpdateDialog=null;
        }
        if (exitDialog1 != null && exitDialog1.isShowing()) {
            exitDialog1.dismiss();
        }
        exitDialog1 = null;
    }

    /**
     * Builds the grade dialog from homeDate's grade list, so homeDate must be non-null here. The
     * grid listener records the picked index in selGradePos, the left button submits that grade,
     * and the right button opens the call dialog. The dialog is shown with setCanCancel(false).
     */
    private void showUpdateDialog() {
        final List<WritingFodderHomeResBean.DataBean.GradeListBean> mList = homeDate.getGradeList();
        writingMaterialsUpdateDialog = WritingMaterialsUpdateDialog.newInstance(mList,
                new BaseDialog.OnSelectDialogClickListener() {
                    @Override
                    public void OnLeftClicked(BaseDialog dialog) {
                        if (selGradePos!=-1){
                            // Example: picking the third grade sets selGradePos to 2, so the left
                            // button sends the grade and name of mList.get(2).
                            selGradeToService(mList.get(selGradePos).getGrade(),mList.get(selGradePos).getGradeName());
                        }
                    }

                    @Override
                    public void OnRightClicked(BaseDialog dialog) {
                        showPhoneDialog();
                    }
                }, new WritingMaterialsUpdateDialog.GridViewSelListener() {
                    @Override
                    public void selPos(int pos) {
                        selGradePos = pos;//选择年级
                    }
                });
        writingMaterialsUpdateDialog.setCanCancel(false)
                .show(this);
    }

    /**
     * 选择年级至服务器
     */
    public void selGradeToService(String grade, String gradeName) {
        showToast("已确认选择" + gradeName + ",请稍后");
        showProgressDialog();
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_WAP).getApiService()
                .saveChooseGrade(grade, homeDate.getProductHoursId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData homeResBean) {
                        dismissProgressDialog();
                        if (homeResBean != null) {
                            if ("0".equals(homeResBean.getReturnCode())) {
                                // The grade dialog is not closed here; the reload closes it in its
                                // own callbacks and may open it again if the server still sets the
                                // grade flag.
                                getDataFormService();
                            } else {
                                showToast(homeResBean.getReturnMsg());
                                if (writingMaterialsUpdateDialog!=null){
                                    writingMaterialsUpdateDialog.dismissAllowingStateLoss();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        showToast("网络不给力，请重试");
                        dismissProgressDialog();
                        if (writingMaterialsUpdateDialog!=null){
                            writingMaterialsUpdateDialog.dismissAllowingStateLoss();
                        }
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
     * Call dialog built by showPhoneDialog; onDestroy dismisses it if it is showing and clears the
     * field.
     */
    private Dialog exitDialog1;

    /**
     * Builds a non-cancelable dialog from exit_layout_phone with its cancel and call buttons
     * relabelled and the service number shown in the text view. One listener handles both buttons
     * by view id.
     */
    private void showPhoneDialog() {
        exitDialog1 = new Dialog(this, R.style.dlg_priority);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.exit_layout_phone, null);
        exitDialog1.setContentView(dialogView);
        exitDialog1.setCancelable(false);
        Button cancel = (Button) dialogView.findViewById(R.id.btn_cancel);
        cancel.setText("取消");
        Button login = (Button) dialogView.findViewById(R.id.btn_login);
        login.setText("呼叫");
        TextView textView = (TextView) dialogView.findViewById(R.id.text );
        textView.setText("400-000-0000");

        View.OnClickListener clickListener =new View.OnClickListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_cancel:
                        // Cancel closes the call dialog and calls showUpdateDialog, which builds a
                        // fresh grade dialog so the user returns to grade selection.
                        if (exitDialog1 != null) {
                            exitDialog1.dismiss();
                        }
                        showUpdateDialog();
                        break;
                    case R.id.btn_login:
                        if (exitDialog1 != null) {
                            Intent intent = null;
                            try {
                                // ACTION_CALL dials directly. Any exception thrown while starting
                                // it, such as a denied permission, is printed and reported with a
                                // toast. The phone dialog is not dismissed after a call.
                                intent = new Intent(Intent.ACTION_CALL);
                                Uri data = Uri.parse("tel:" + "400-000-0000");
                                intent.setData(data);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("拨打失败，请手动拨打400-000-0000");
                            }

                        }
                        break;
                }
            }
        };
        cancel.setOnClickListener(clickListener);
        login.setOnClickListener(clickListener);
        exitDialog1.show();

    }
}
