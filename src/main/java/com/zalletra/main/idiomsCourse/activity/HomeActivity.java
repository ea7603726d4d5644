/*
 * Hosts the three-tab home screen of the idioms course: today's study, course review and the
 * member's own page, each shown as a fragment in one container while the title bar and bottom tabs
 * follow the selected tab. Startup reads the member id and intent extras, shows the study tab,
 * then asks the server for the course home data and for an optional picture popup. The course data
 * is kept in homeDate and handed to the study and review fragments; the popup picture is
 * downloaded to a file before its dialog opens, at most once per day. Entering and leaving the
 * page and each tab is reported through LogCollectUtils.
 */
package com.zalletra.main.idiomsCourse.activity;

import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.base.BaseActivity;
import com.zalletra.base.BaseDialog;
import com.zalletra.fragment.CourseEndDialogFragment;
import com.zalletra.fragment.PicDialogFragment;
import com.zalletra.main.R;
import com.zalletra.main.idiomsCourse.bean.IdiomsHomeResBean;
import com.zalletra.main.idiomsCourse.bean.ShowDialogData;
import com.zalletra.main.idiomsCourse.fragment.HomeFragment;
import com.zalletra.main.idiomsCourse.fragment.MyFragment;
import com.zalletra.main.idiomsCourse.fragment.PlanFragment;
import com.zalletra.net.download.DownloadProgressListener;
import com.zalletra.net.download.RetrofitClientDown;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.TimeUtils;
import com.zalletra.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

//小学高分作文必会成语课，首页
public class HomeActivity extends BaseActivity implements PlanFragment.MsgToActivityInterface {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.view_masking_top)
    View getViewMaskingTop;
    @BindView(R.id.view_masking_bottom)
    View viewMaskingBottom;
    @BindView(R.id.btn_tab_plan)
    TextView btnTabPlan;
    @BindView(R.id.btn_tab_study)
    TextView btnTabStudy;
    @BindView(R.id.btn_tab_my)
    TextView btnTabMy;


    /**
     * The fragment visible in the container; addOrShowFragment reads it to know what to hide and
     * updates it after every switch, so it must always point at the last fragment shown.
     */
    private Fragment currentFragmnet;
    /**
     * Indexed the same way as currentTabIndex: 0 is today's study, 1 is course review, 2 is my
     * page.
     */
    private TextView[] mTabs;// 底部tab
    private MyFragment myFragment;//我的Fragment
    private PlanFragment planFragment;//课程回看
    private HomeFragment studyFragment;//今日学习

    /**
     * Starts at 0 because getIntentDate selects mTabs[0] and shows the study fragment before any
     * click.
     */
    private int currentTabIndex = 0;//底部页面下标

    private String memberId;
    /**
     * Filled only from a successful home response, so it is null if the my page is opened before
     * that response arrives.
     */
    private String productHoursId;//课程
    private String moocClassId;
    private String productType;

    /**
     * Latest course home data from the server; null until getDataFormService succeeds, which is
     * why every reader checks it first.
     */
    private IdiomsHomeResBean.DataBean homeDate;

    /**
     * 上报进入页面日志
     */
    @Override
    protected void beforeContentView() {
        // The base setup runs first, then one entry event is reported for the whole page, paired
        // with the leave event sent in onDestroy.
        super.beforeContentView();

        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:成语故事");
        logList.add("event_type:study");
        logList.add("bhv_type:pv");
        logList.add("bhv_name:进入页面");
        LogCollectUtils.putClientToService(getApplicationContext(), "idiom_home", logList);
    }

    /**
     * 获取上个页面传来的值
     */
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // The member id comes from local storage, not the intent, and is used in both server
        // requests and the certificate link.
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        moocClassId = getIntent().getStringExtra("moocClassId");
        productType = getIntent().getStringExtra("productType");
        // An empty or missing extra falls back to the default type, so courseIndex never receives
        // an empty product type.
        if (TextUtils.isEmpty(productType)) {
            //默认成语课 72
            productType = "72";
        }

        // Builds the tab array from bound views, so the ButterKnife fields must already be set
        // when this runs; otherwise setSelected on a null entry throws.
        mTabs = new TextView[3];
        mTabs[0] = btnTabStudy;
        mTabs[1] = btnTabPlan;
        mTabs[2] = btnTabMy;
        mTabs[0].setSelected(true);
//        初始化显示studyFragment【今日学习】
        showStudyFragment();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_idioms_home_layout;
    }

    @Override
    protected void bindViews() {
        mainTopTitle.setText("小学高分作文必会成语课");
        // The right-hand title button is hidden, so its text only matters if the visibility is
        // changed later.
        mainTopRight.setVisibility(View.GONE);
        mainTopRight.setText("学习帮助");
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }


    @Override
    protected void getDateForService() {
        // Both requests start together and are independent: the home data does not wait for the
        // popup request, nor the reverse.
        super.getDateForService();
        getDataFormService();
        getAdDataService();
    }

    /**
     * Each tab has two ids, the label and its surrounding layout, and both cases share one branch
     * so a tap anywhere on the tab acts the same.
     */
    @OnClick({R.id.btn_tab_plan, R.id.btn_tab_study, R.id.rel_plan, R.id.rel_study, R.id.rel_my, R.id.btn_tab_my, R.id.main_top_left, R.id.main_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //底部tab  成语课程回看
            case R.id.btn_tab_plan:
            case R.id.rel_plan:
                // A leave event is reported only for the tab being left; clicking the tab that is
                // already selected sends no leave event, although the title is still reset.
                if (currentTabIndex == 2) {
//           离开我的
                    ArrayList<String> logListM = new ArrayList<>();
                    logListM.add("pt:成语故事");
                    logListM.add("event_type:study");
                    logListM.add("bhv_type:pv_leave");
                    logListM.add("bhv_name:离开我的");
                    LogCollectUtils.putClientToService(getApplicationContext(), "idiom_home", logListM);
                } else if (currentTabIndex == 0) {
                    //离开今日学习   点击进入其他tab做的处理
                    ArrayList<String> logListS = new ArrayList<>();
                    logListS.add("pt:成语故事");
                    logListS.add("event_type:study");
                    logListS.add("bhv_type:pv_leave");
                    logListS.add("bhv_name:离开今日学习");
                    LogCollectUtils.putClientToService(getApplicationContext(), "idiom_home", logListS);
                }

                mainTopTitle.setText("课程回看");
                // For example, going from my page to review: currentTabIndex is 2, so mTabs[2] is
                // deselected, the index becomes 1, mTabs[1] is selected and a new review fragment
                // is shown. Tapping review again does nothing here.
                if (currentTabIndex != 1) {
                    mTabs[currentTabIndex].setSelected(false);
                    currentTabIndex = 1;
                    mTabs[currentTabIndex].setSelected(true);

                    showPlamFragment();
                }
                break;
            //底部tab  今日学习
            case R.id.btn_tab_study:
            case R.id.rel_study:
                if (currentTabIndex == 2) {
                    //           离开我的
                    ArrayList<String> logListM = new ArrayList<>();
                    logListM.add("pt:成语故事");
                    logListM.add("event_type:study");
                    logListM.add("bhv_type:pv_leave");
                    logListM.add("bhv_name:离开我的");
                    LogCollectUtils.putClientToService(getApplicationContext(), "idiom_home", logListM);
                } else if (currentTabIndex == 1) {
//           离开课程回看
                    ArrayList<String> logListP = new ArrayList<>();
                    logListP.add("pt:成语故事");
                    logListP.add("event_type:study");
                    logListP.add("bhv_type:pv_leave");
                    logListP.add("bhv_name:离开课程回看");
                    LogCollectUtils.putClientToService(getApplicationContext(), "idiom_home", logListP);
                }

                mainTopTitle.setText("小学高分作文必会成语课");
                // Returning to study reuses the existing study fragment rather than building a new
                // one, so its state survives tab switches.
                if (currentTabIndex != 0) {
                    mTabs[currentTabIndex].setSelected(false);
                    currentTabIndex = 0;
                    mTabs[currentTabIndex].setSelected(true);
                    showStudyFragment();
                }
                break;
            //底部tab  我的
            case R.id.btn_tab_my:
            case R.id.rel_my:
                if (currentTabIndex == 1) {
//           离开课程回看
                    ArrayList<String> logListP = new ArrayList<>();
                    logListP.add("pt:成语故事");
                    logListP.add("event_type:study");
                    logListP.add("bhv_type:pv_leave");
                    logListP.add("bhv_name:离开课程回看");
                    LogCollectUtils.putClientToService(getApplicationContext(), "idiom_home", logListP);
                } else if (currentTabIndex == 0) {
                    ArrayList<String> logListS = new ArrayList<>();
                    logListS.add("pt:成语故事");
                    logListS.add("event_type:study");
                    logListS.add("bhv_type:pv_leave");
                    logListS.add("bhv_name:离开今日学习");
                    LogCollectUtils.putClientToService(getApplicationContext(), "idiom_home", logListS);
                }
                mainTopTitle.setText("我的");
                if (currentTabIndex != 2) {
                    mTabs[currentTabIndex].setSelected(false);
                    currentTabIndex = 2;
                    mTabs[currentTabIndex].setSelected(true);

                    showMyFragment();
                }
                break;
            //左侧back
            case R.id.main_top_left:
                // Closing the activity triggers onDestroy, which reports the page leave event.
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * showMyFragment 展示myFragment
     */
    private void showMyFragment() {
        // Each visit builds a fresh my-page fragment so it receives the current moocClassId and
        // productHoursId; the old instance is removed first so two copies never sit in the
        // container.
        if (myFragment == null) {
            myFragment = new MyFragment();
        } else {
            // The removal is committed in its own transaction before the new fragment is added in
            // another.
            getSupportFragmentManager().beginTransaction().remove(myFragment).commitAllowingStateLoss();
            myFragment = new MyFragment();
        }
        myFragment.setMoocClassId(moocClassId);
        myFragment.setProductHoursId(productHoursId);
        addOrShowFragment(getSupportFragmentManager().beginTransaction(), myFragment);
    }


    /**
     * showPlamFragment 展示PlanFragment
     */
    private void showPlamFragment() {
        // Recreated on every visit, like my page, so the new instance always gets the latest
        // homeDate.
        if (planFragment == null) {
            planFragment = new PlanFragment();
        } else {
            getSupportFragmentManager().beginTransaction().remove(planFragment).commitAllowingStateLoss();
            planFragment = new PlanFragment();
        }
        // Before the home request succeeds homeDate is null, so the fragment is created without
        // course hours data; it is later pushed through refreshData once the course has started.
        if (homeDate != null) {
            planFragment.setIntentData(homeDate.getProductHoursId(), homeDate.getIsStart());
        }
        planFragment.setMoocClassId(moocClassId);
        addOrShowFragment(getSupportFragmentManager().beginTransaction(), planFragment);
    }


    /**
     * showStudyFragment 展示studyFragment
     */
    private void showStudyFragment() {
        // The entry event is sent on every call, including the first one made from getIntentDate
        // at startup.
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:成语故事");
        logList.add("event_type:study");
        logList.add("bhv_type:pv");
        logList.add("bhv_name:进入今日学习");
        LogCollectUtils.putClientToService(getApplicationContext(), "idiom_home", logList);

        // Data is passed only when the fragment is first built; afterwards a successful home
        // response pushes new data through setData.
        if (studyFragment == null) {
            studyFragment = new HomeFragment();
            if (homeDate != null) {
                studyFragment.setData(homeDate);
            }
        }
        addOrShowFragment(getSupportFragmentManager().beginTransaction(), studyFragment);
    }

    /**
     * addOrShowFragment 页面切换代码
     *
     * @param transaction 事务
     * @param fragment    fragment
     */
    private void addOrShowFragment(FragmentTransaction transaction, Fragment fragment) {
        // First call: nothing is shown yet, so the fragment is added or, if already added, just
        // shown. Later calls hide the current fragment in the same transaction. Asking for the
        // fragment already on screen changes nothing.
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
     * getDataFormService 课程详情首页
     */
    public void getDataFormService() {
        // The progress dialog is dismissed in both onSuccess and onFailure; a null response body
        // dismisses it too, since the dismiss comes before the null check.
        showProgressDialog();
        String url = ServiceUtilsNew.SERVICE_APP_WAP + "v4/WM/App/index.htm?" + "id=" + memberId + "&memberId=" + memberId;
        LogUtil.e("wms", url + "/++/");
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_WAP).getApiService()
                .courseIndex(productType, memberId, "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<IdiomsHomeResBean>() {
                    @Override
                    public void onSuccess(IdiomsHomeResBean homeResBean) {
                        dismissProgressDialog();
                        if (homeResBean != null) {
                            // Data is accepted only with return code "0" and a non-null data
                            // block; any other case shows the server message and leaves homeDate
                            // unchanged.
                            if (homeResBean.getData() != null && homeResBean.getReturnCode().equals("0")) {
                                productHoursId = homeResBean.getData().getProductHoursId();
                                homeDate = homeResBean.getData();
                                // When the study fragment exists, the new data is passed to it
                                // directly instead of being rebuilt.
                                if (studyFragment != null) {
                                    studyFragment.setData(homeDate);
                                } else {
                                    if (currentTabIndex == 0) {
                                        showMyFragment();
                                    }
                                }
                                // The review fragment is refreshed only if it exists and the
                                // course has started, meaning isStart equals "1"; otherwise it
                                // keeps the data it was created with.
                                if (planFragment != null && "1".equals(homeDate.getIsStart())) {
                                    planFragment.refreshData(homeDate.getProductHoursId(), homeDate.getIsStart());
                                }
                                //课程结束时弹出结课提示
                                showCourseEndDialog();
                            } else {
                                showToast(homeResBean.getReturnMsg());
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
                        // The subscription is added to the inherited disposables container as soon
                        // as it starts.
                        disposables.add(d);
                    }
                });

    }

    //课程结束弹出对话框
    private void showCourseEndDialog() {
        // The dialog needs both conditions: dueDay at most 1 and the stored "idiomsCourseEnd" flag
        // set. For example, dueDay "1" with the flag true shows it, while "2" does not. A dueDay
        // that is null or not a numeric string skips the dialog.
        int duyDay;
        try {
            // homeDate is never null here because the only caller runs after it is assigned, but
            // getDueDay may still return a value that does not parse.
            duyDay = Integer.parseInt(homeDate.getDueDay());
        } catch (NumberFormatException e) {
            return;
        }
        boolean idiomsCourseEnd = StoreUtils.getIschecked(context, "idiomsCourseEnd");
        LogUtil.e("ddddddd11", duyDay + "//" + idiomsCourseEnd);
        // The dialog cannot be dismissed by tapping outside, so the user has to press its button.
        if (duyDay <= 1 && idiomsCourseEnd) {
            CourseEndDialogFragment.newInstance("恭喜您完成本期课程，获得结课证书", "温馨提示",
                    "知道了", new BaseDialog.OnSelectDialogClickListener() {
                        @Override
                        public void OnLeftClicked(BaseDialog dialog) {
                        }

                        @Override
                        public void OnRightClicked(BaseDialog dialog) {
                            // The certificate link carries the member id and a fixed product type,
                            // with the course hours parameter left empty.
                            String zhengshuUrl = "https://c.idiomcourse.example/idiom_certificate.html?memberId=" + memberId + "&productType=72&productCourseHoursId=";
                            Utils.isOldWebview(HomeActivity.this.context, zhengshuUrl, 9);
                        }
                    }).setCanCancel(false).show(HomeActivity.this);
            // The flag is cleared after showing, so later home responses do not show the dialog
            // again unless the flag is set once more.
            StoreUtils.setIschecked(context, "idiomsCourseEnd", false);
        }
    }

    //PlanFragment回调接口的实现方法
    @Override
    public void showMasking() {
        // Called by PlanFragment through MsgToActivityInterface; both overlay strips are shown
        // together and hidden together in hideMasking.
        getViewMaskingTop.setVisibility(View.VISIBLE);
        viewMaskingBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMasking() {
        getViewMaskingTop.setVisibility(View.GONE);
        viewMaskingBottom.setVisibility(View.GONE);
    }


    /**
     * 页面销毁时上报离开日志
     */
    @Override
    protected void onDestroy() {
        // The leave event is sent after the base teardown, once per activity instance.
        super.onDestroy();
        //离开页面
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:成语故事");
        logList.add("event_type:study");
        logList.add("bhv_type:pv_leave");
        logList.add("bhv_name:离开页面");
        LogCollectUtils.putClientToService(getApplicationContext(), "idiom_home", logList);
    }

    //    获取个性化弹窗数据
    private void getAdDataService() {
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_WAP).getApiService()
                .advertisingDetail(memberId, "72")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ShowDialogData>() {
                    @Override
                    public void onSuccess(ShowDialogData responseData) {
                        // Only return code "0" with a non-null data block moves on; failures in
                        // this request are ignored silently, so the page works without the popup.
                        if (responseData != null && "0".equals(responseData.getReturnCode())) {
                            ShowDialogData.DataBean dataBean = responseData.getData();
                            if (dataBean != null) {
                                isShowAdDialogHandle(dataBean.getPicture(), dataBean.getUrl());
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

    //    弹窗处理：每天最多弹一次
    private void isShowAdDialogHandle(String imgUrl, String adUrl) {
        // The stored value is the date string saved by showAdDialog. When nothing is stored the
        // picture is downloaded at once; otherwise only if today's string sorts after the stored
        // one, so a second launch on the same day shows nothing.
        String oldTime = StoreUtils.getProperty(context, "idioms_ad_dialog");
        String localTime = TimeUtils.nosLongToData(System.currentTimeMillis());
        LogUtil.e("danchuang", oldTime + "//" + localTime);
        if (oldTime == null || "".equals(oldTime)) {
            downLoadAD(imgUrl, adUrl);
        } else {
            if (localTime.compareTo(oldTime) > 0) {
                downLoadAD(imgUrl, adUrl);
            }
        }

    }

    //    显示个性化弹窗
    private void showAdDialog(String imgUrl, String adUrl) {
        // The picture button opens the advertised page only when a non-empty link was supplied;
        // the dialog cannot be cancelled otherwise.
        PicDialogFragment.newInstance("", imgUrl, new BaseDialog.OnSingleDialogClickListener() {
            @Override
            public void OnButtonClicked(BaseDialog dialog) {
                if (adUrl != null && !"".equals(adUrl)) {
                    Utils.isOldWebview(HomeActivity.this.context, adUrl, 9);
                }
            }
        }).setCanCancel(false).show(HomeActivity.this);
        // Today's date is saved only after the dialog is shown, so a failed download leaves the
        // old date and the popup is tried again on the next launch.
        String localTime = TimeUtils.nosLongToData(System.currentTimeMillis());
        StoreUtils.setProperty(context, "idioms_ad_dialog", localTime);
    }

    //    下载图片
    private void downLoadAD(String imgUrl, String adUrl) {
        // Progress updates are ignored and a failure is only logged, so no dialog appears when the
        // download fails.
        RetrofitClientDown.getInstance(new DownloadProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {

            }


            @Override
            public void onFail(String errorInfo) {
                LogUtil.e("dddddd", errorInfo);
            }


            @Override
            public void onSuccess() {
                // The dialog reads the same fixed file the download writes to, and each download
                // overwrites it.
                showAdDialog(Environment.getExternalStorageDirectory() + "/idioms.jpg", adUrl);
            }
        }).download(imgUrl, Environment.getExternalStorageDirectory() + "/idioms.jpg");
    }
}
