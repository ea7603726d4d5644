/*
 * Hosts a three-tab writing-course screen whose tab buttons swap a study, a plan and a personal
 * fragment inside R.id.frameLayout, and sends page-view and page-leave events through
 * LogCollectUtils. Loading asks StudyWritePresenter for index data and separately requests an
 * advert. The StudyWriteView callback indexData stores the returned DataBean, pushes it into
 * fragments that already exist, and may show a course-end dialog once. The advert runs
 * getAdDataService, isShowAdDialogHandle, downLoadAD and showAdDialog in that order. Tab state
 * lives in mTabs, currentTabIndex and currentFragmnet, which onViewClicked and addOrShowFragment
 * keep in step.
 */
package com.zalletra.main.studyWriteCourse.activity;

import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.base.BaseActivity;
import com.zalletra.base.BaseDialog;
import com.zalletra.beanNew.MyMineData;
import com.zalletra.fragment.CourseEndDialogFragment;
import com.zalletra.fragment.PicDialogFragment;
import com.zalletra.main.R;
import com.zalletra.main.idiomsCourse.bean.ShowDialogData;
import com.zalletra.main.studyWriteCourse.StudyWritePresenter;
import com.zalletra.main.studyWriteCourse.StudyWriteView;
import com.zalletra.main.studyWriteCourse.bean.SWChapterResBean;
import com.zalletra.main.studyWriteCourse.bean.SWDiscussBean;
import com.zalletra.main.studyWriteCourse.bean.SWHomeResBean;
import com.zalletra.main.studyWriteCourse.bean.SWIntegralBean;
import com.zalletra.main.studyWriteCourse.bean.SWPlanListBean;
import com.zalletra.main.studyWriteCourse.bean.SWShareBean;
import com.zalletra.main.studyWriteCourse.bean.SWStudyBean;
import com.zalletra.main.studyWriteCourse.fragment.SWHomeFragment;
import com.zalletra.main.studyWriteCourse.fragment.SWMyFragment;
import com.zalletra.main.studyWriteCourse.fragment.SWPlanFragment;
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

/**
 * Serves as the presenter's view and as the plan fragment's message target. Of the data callbacks,
 * only indexData does anything; progress, message, masking and disposable callbacks are handled,
 * and the rest are empty.
 */
public class StudyWriteActivity extends BaseActivity implements
        SWPlanFragment.MsgToActivityInterface, StudyWriteView {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    /**
     * Top and bottom overlays; showMasking and hideMasking always toggle both together.
     */
    @BindView(R.id.view_masking_top)
    View getViewMaskingTop;
    @BindView(R.id.btn_tab_study)
    TextView btnTabStudy;
    /**
     * Row whose visibility initViews sets from the stored xclusiveTime; opening the my tab hides
     * it and records a new time.
     */
    @BindView(R.id.ll_add_teacher)
    LinearLayout llAddTeacher;
    @BindView(R.id.btn_tab_plan)
    TextView btnTabPlan;
    @BindView(R.id.btn_tab_my)
    TextView btnTabMy;
    @BindView(R.id.view_masking_bottom)
    View viewMaskingBottom;
    /**
     * Read from StoreUtils in getIntentDate and sent with every index and advert request.
     */
    private String memberId;
    private String token;
    /**
     * Taken from the intent; an absent or empty extra becomes "75".
     */
    private String productType;
    private String moocClassId;

    /**
     * Null until the first indexData call, so an SWMyFragment created before the response receives
     * null.
     */
    private String productHoursId;    //期班id

    /**
     * Latest index payload. Fragments created before it arrives get it only through setData or
     * refreshData in indexData.
     */
    private SWHomeResBean.DataBean homeDate;

    private SWHomeFragment studyFragment;
    private SWPlanFragment planFragment;
    private SWMyFragment myFragment;
    /**
     * Index 0 is study, 1 is plan, 2 is my. currentTabIndex points into this array, so the two
     * must change together.
     */
    private TextView[] mTabs;
    /**
     * Fragment now visible in R.id.frameLayout. It is null until the first addOrShowFragment,
     * which then adds without hiding anything.
     */
    private Fragment currentFragmnet;
    private int currentTabIndex = 0;

    /**
     * Sends the page-entry view event before the layout is set.
     */
    @Override
    protected void beforeContentView() {
        super.beforeContentView();
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:跟名家学写作");
        logList.add("event_type:study");
        logList.add("bhv_type:pv");
        logList.add("bhv_name:进入页面");
        LogCollectUtils.putClientToService(getApplicationContext(), "writing_home", logList);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_study_write;
    }

    /**
     * Reads the member id and token from StoreUtils and the class id and product type from the
     * intent. It then builds the tab array and shows the study fragment, so the bound tab views
     * must already be non-null when this runs.
     */
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        moocClassId = getIntent().getStringExtra("moocClassId");
        productType = getIntent().getStringExtra("productType");
        if (TextUtils.isEmpty(productType)) productType = "75";

        mTabs = new TextView[3];
        mTabs[0] = btnTabStudy;
        mTabs[1] = btnTabPlan;
        mTabs[2] = btnTabMy;
        // Marks tab 0 selected to match the initial currentTabIndex of 0.
        mTabs[0].setSelected(true);
        showStudyFragment();
    }

    @Override
    protected void bindViews() {
        // The right-hand button gets text but stays hidden.
        mainTopTitle.setText("跟名家学写作");
        mainTopRight.setVisibility(View.GONE);
        mainTopRight.setText("学习帮助");
    }

    /**
     * Decides whether to show the add-teacher row. With no stored xclusiveTime it always shows.
     * Otherwise it shows only when the isAddTeacher flag is set and the current time text sorts
     * after the stored one; if either fails, it is hidden.
     */
    @Override
    protected void initViews() {
        String xclusiveTime = StoreUtils.getProperty(context, "xclusiveTime");
        String localTime = TimeUtils.nosLongToData(System.currentTimeMillis());
        LogUtil.e("ddddddddd", localTime + "//");
        if (TextUtils.isEmpty(xclusiveTime)) {
            llAddTeacher.setVisibility(View.VISIBLE);
        } else {
            // Compares the formatted strings lexicographically, so "later than" holds only when
            // TimeUtils' text order matches time order.
            if (StoreUtils.getIschecked(context, "isAddTeacher") && localTime.compareTo(xclusiveTime) > 0) {
                llAddTeacher.setVisibility(View.VISIBLE);
            } else {
                llAddTeacher.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Fires the index request and the advert request back to back. Their results arrive
     * independently, so the advert dialog and the index data may land in either order.
     */
    @Override
    protected void getDateForService() {
        super.getDateForService();
        new StudyWritePresenter(this).pwIndex(context, memberId, productType, "2");
        getAdDataService();
    }

    /**
     * Each tab answers to two view ids. A tap first logs a leave event for the tab being left,
     * then sets the title. Only if the tab actually changes does it move the selection and show
     * the new fragment. Re-tapping the current tab only resets the title and logs nothing.
     */
    @OnClick({R.id.main_top_left, R.id.btn_tab_my, R.id.btn_tab_plan, R.id.btn_tab_study, R.id.rel_my,
            R.id.rel_plan, R.id.rel_study, R.id.main_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tab_study:
            case R.id.rel_study:
                // For example, tapping study from the my tab (index 2) logs a leave event for the
                // my page. Tapping study while already on tab 0 falls through both branches.
                if (currentTabIndex == 2) {
                    ArrayList<String> logListM = new ArrayList<>();
                    logListM.add("pt:跟名家学写作");
                    logListM.add("event_type:study");
                    logListM.add("bhv_type:pv_leave");
                    logListM.add("bhv_name:离开我的");
                    LogCollectUtils.putClientToService(getApplicationContext(), "writing_home", logListM);
                } else if (currentTabIndex == 1) {
                    ArrayList<String> logListP = new ArrayList<>();
                    logListP.add("pt:跟名家学写作");
                    logListP.add("event_type:study");
                    logListP.add("bhv_type:pv_leave");
                    logListP.add("bhv_name:离开课程回看");
                    LogCollectUtils.putClientToService(getApplicationContext(), "writing_home", logListP);
                }
                mainTopTitle.setText("跟名家学写作");
                if (currentTabIndex != 0) {
                    // Deselect the old tab before updating the index so that exactly one entry in
                    // mTabs stays selected.
                    mTabs[currentTabIndex].setSelected(false);
                    currentTabIndex = 0;
                    mTabs[currentTabIndex].setSelected(true);
                    showStudyFragment();
                }
                break;
            case R.id.btn_tab_plan:
            case R.id.rel_plan:
                if (currentTabIndex == 2) {
                    ArrayList<String> logListM = new ArrayList<>();
                    logListM.add("pt:跟名家学写作");
                    logListM.add("event_type:study");
                    logListM.add("bhv_type:pv_leave");
                    logListM.add("bhv_name:离开我的");
                    LogCollectUtils.putClientToService(getApplicationContext(), "writing_home", logListM);
                } else if (currentTabIndex == 0) {
                    ArrayList<String> logListS = new ArrayList<>();
                    logListS.add("pt:跟名家学写作");
                    logListS.add("event_type:study");
                    logListS.add("bhv_type:pv_leave");
                    logListS.add("bhv_name:离开今日学习");
                    LogCollectUtils.putClientToService(getApplicationContext(), "writing_home", logListS);
                }
                mainTopTitle.setText("课程回看");
                if (currentTabIndex != 1) {
                    mTabs[currentTabIndex].setSelected(false);
                    currentTabIndex = 1;
                    mTabs[currentTabIndex].setSelected(true);
                    showPlanFragment();
                }
                break;
            case R.id.btn_tab_my:
            case R.id.rel_my:
                if (currentTabIndex == 1) {
                    ArrayList<String> logListP = new ArrayList<>();
                    logListP.add("pt:跟名家学写作");
                    logListP.add("event_type:study");
                    logListP.add("bhv_type:pv_leave");
                    logListP.add("bhv_name:离开课程回看");
                    LogCollectUtils.putClientToService(getApplicationContext(), "writing_home", logListP);
                } else if (currentTabIndex == 0) {
                    ArrayList<String> logListS = new ArrayList<>();
                    logListS.add("pt:跟名家学写作");
                    logListS.add("event_type:study");
                    logListS.add("bhv_type:pv_leave");
                    logListS.add("bhv_name:离开今日学习");
                    LogCollectUtils.putClientToService(getApplicationContext(), "writing_home", logListS);
                }
                mainTopTitle.setText("我的");
                if (currentTabIndex != 2) {
                    mTabs[currentTabIndex].setSelected(false);
                    currentTabIndex = 2;
                    mTabs[currentTabIndex].setSelected(true);
                    // Stamps the current time as xclusiveTime and hides the row. A later initViews
                    // shows the row again only if isAddTeacher is set and time has passed this
                    // stamp.
                    StoreUtils.setProperty(context, "xclusiveTime", TimeUtils.nosLongToData(System.currentTimeMillis()));
                    llAddTeacher.setVisibility(View.GONE);
                    showMyFragment();
                }
                break;
            // The back button closes the screen; onDestroy then logs the page-leave event.
            case R.id.main_top_left:
                finish();
                break;
        }
    }

    /**
     * 显示我的Fragment
     */
    private void showMyFragment() {
        // Builds a fresh SWMyFragment on every visit. The previous instance is removed in its own
        // committed transaction first, so the new one always takes the add branch of
        // addOrShowFragment with the current ids.
        if (myFragment == null) {
            myFragment = new SWMyFragment();
        } else {
            getSupportFragmentManager().beginTransaction().remove(myFragment).commitAllowingStateLoss();
            myFragment = new SWMyFragment();
        }
        myFragment.setMoocClassId(moocClassId);
        myFragment.setProductHoursId(productHoursId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        addOrShowFragment(transaction, myFragment);
    }

    /**
     * 显示课程回看Fragment
     */
    private void showPlanFragment() {
        // Recreates the plan fragment on every visit, like showMyFragment. It passes the hours id
        // and start flag only when index data has already arrived; otherwise the new fragment gets
        // only moocClassId.
        if (planFragment == null) {
            planFragment = new SWPlanFragment();
        } else {
            getSupportFragmentManager().beginTransaction().remove(planFragment).commitAllowingStateLoss();
            planFragment = new SWPlanFragment();
        }
        if (homeDate != null) {
            planFragment.setIntentData(homeDate.getProductHoursId(), homeDate.getIsStart());
        }
        planFragment.setMoocClassId(moocClassId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        addOrShowFragment(transaction, planFragment);
    }

    /**
     * 显示跟名家学写作主页
     */
    private void showStudyFragment() {
        // Logs entry to the study tab on every call, including the first call from getIntentDate.
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:跟名家学写作");
        logList.add("event_type:study");
        logList.add("bhv_type:pv");
        logList.add("bhv_name:进入今日学习");
        LogCollectUtils.putClientToService(getApplicationContext(), "writing_home", logList);

        // Unlike the other tabs, the study fragment is created once and then reused through hide
        // and show. It gets homeDate at creation only if data is already there; later data reaches
        // it through indexData.
        if (studyFragment == null) {
            studyFragment = new SWHomeFragment();
            if (homeDate != null) {
                studyFragment.setData(homeDate);
            }
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        addOrShowFragment(transaction, studyFragment);
    }

    /**
     * Keeps one visible fragment. Example: at start currentFragmnet is null, so studyFragment is
     * added. Moving to plan hides study and adds the new planFragment. Moving back hides plan and
     * shows study, which is already added. Every commit allows state loss, so a switch after state
     * saving is not rejected.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:跟名家学写作");
        logList.add("event_type:study");
        logList.add("bhv_type:pv_leave");
        logList.add("bhv_name:离开页面");
        LogCollectUtils.putClientToService(getApplicationContext(), "writing_home", logList);
    }

    /**
     * Stores the hours id and payload, then hands the payload to the study fragment if one exists.
     * The plan fragment is refreshed only when isStart equals "1". Last, it checks the course-end
     * dialog, so every index response re-runs that check.
     */
    @Override
    public void indexData(SWHomeResBean homeResBean) {
        productHoursId = homeResBean.getData().getProductHoursId();
        homeDate = homeResBean.getData();
        if (studyFragment != null) {
            studyFragment.setData(homeDate);
        } else {
            if (currentTabIndex == 0) {
                showMyFragment();
            }
        }
        // A plan fragment whose isStart is anything other than "1" keeps the data it was built
        // with.
        if (planFragment != null && "1".equals(homeDate.getIsStart())) {
            planFragment.refreshData(homeDate.getProductHoursId(), homeDate.getIsStart());
        }
        showCourseEndDialog();
    }

    /**
     * The remaining presenter callbacks have no effect on this screen.
     */
    @Override
    public void chapterData(SWChapterResBean homeResBean) {

    }

    @Override
    public void returnStudyStatus(String status) {

    }

    @Override
    public void planList(SWPlanListBean pwPlanListBean) {

    }

    @Override
    public void discussList(SWDiscussBean homeResBean) {

    }

    @Override
    public void integrals(SWIntegralBean.DataBean data) {

    }

    @Override
    public void cardStatais(SWStudyBean.DataBean data) {

    }

    @Override
    public void mineData(MyMineData.DataBean data) {

    }

    @Override
    public void shareDate(SWShareBean.DataBean data) {

    }

    /**
     * Progress and message callbacks map straight onto BaseActivity's dialog and toast helpers.
     */
    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void returnMsg(String returnMsg) {
        showToast(returnMsg);
    }

    @Override
    public void returnMsg(int type, String returnMsg) {

    }

    /**
     * Subscriptions handed back by the presenter join the same disposables collection as the
     * advert request.
     */
    @Override
    public void returnDisposable(Disposable d) {
        disposables.add(d);
    }

    /**
     * 课程结束弹窗
     */
    private void showCourseEndDialog() {
        // A dueDay that is null, "" or not an integer string skips the dialog.
        int duyDay;
        try {
            duyDay = Integer.parseInt(homeDate.getDueDay());
        } catch (NumberFormatException e) {
            return;
        }

        // Shows the dialog only when dueDay is 1 or less and the SWCourseEnd flag is true. For
        // example, dueDay "0" with the flag set shows it, while dueDay "3" or a cleared flag skips
        // it.
        boolean idiomsCourseEnd = StoreUtils.getIschecked(context, "SWCourseEnd");
        LogUtil.e("ddddddd33", duyDay + "//" + idiomsCourseEnd);
        if (duyDay <= 1 && idiomsCourseEnd) {
            CourseEndDialogFragment.newInstance("恭喜您完成本期课程，获得结课证书", "温馨提示", "知道了", new BaseDialog.OnSelectDialogClickListener() {
                @Override
                public void OnLeftClicked(BaseDialog dialog) {

                }

                @Override
                public void OnRightClicked(BaseDialog dialog) {
                    // The right button opens a certificate page in a web view. The query carries
                    // memberId and a fixed product type, and the hours-id parameter is left empty.
                    String zhengshuUrl = "https://c.courses.example/idiom_certificate.html?memberId="
                            + memberId + "&productType=75&productCourseHoursId=";
                    Utils.isOldWebview(context, zhengshuUrl, 9);
                }
            }).setCanCancel(false).show(this);
            // Clears the flag right after showing, so later indexData calls skip the dialog unless
            // the flag is set true again.
            StoreUtils.setIschecked(context, "SWCourseEnd", false);
        }
    }

    /**
     * Fetches advert details for the member on an IO thread and handles the result on the main
     * thread. The disposable is added to disposables as soon as the request starts.
     */
    private void getAdDataService() {
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_WAP).getApiService()
                .advertisingDetail(memberId, "75")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ShowDialogData>() {

                    @Override
                    public void onSuccess(ShowDialogData responseData) {
                        // Only a non-null response with return code "0" and a non-null data object
                        // goes on to the time check. Any other response, or a failure, shows
                        // nothing.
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

    /**
     * Allows the advert when no time is stored, when the stored time is empty, or when the current
     * time text sorts after the stored one. Otherwise nothing is downloaded, so the image is not
     * fetched while the dialog is suppressed.
     */
    private void isShowAdDialogHandle(final String imgUrl, final String adUrl) {
        String oldTime = StoreUtils.getProperty(context, "study_writing_ad_dialog");
        String localTime = TimeUtils.nosLongToData(System.currentTimeMillis());
        if (oldTime == null || "".equals(oldTime) || localTime.compareTo(oldTime) > 0) {
            downLoadAD(imgUrl, adUrl);
        }
    }

    /**
     * Receives the local file path, not the remote image URL. It records the current time as soon
     * as the dialog is shown, so isShowAdDialogHandle blocks it until the time text moves past
     * that value.
     */
    private void showAdDialog(String imgUrl, final String adUrl) {
        PicDialogFragment.newInstance("", imgUrl, new BaseDialog.OnSingleDialogClickListener() {
            @Override
            public void OnButtonClicked(BaseDialog dialog) {
                // A null or empty advert link makes the button open no page.
                if (adUrl != null && !"".equals(adUrl)) {
                    Utils.isOldWebview(context, adUrl, 9);
                }
            }
        }).setCanCancel(false).show(this);
        String localTime = TimeUtils.nosLongToData(System.currentTimeMillis());
        StoreUtils.setProperty(context, "study_writing_ad_dialog", localTime);
    }

    /**
     * Downloads the advert image to one fixed file on external storage, replacing the previous
     * image each time. The dialog opens only from onSuccess; a failure is only logged, and no time
     * is stored, so the next visit tries again.
     */
    private void downLoadAD(String imgUrl, final String adUrl) {
        RetrofitClientDown.getInstance(new DownloadProgressListener() {
            @Override
            public void update(long read, long count, boolean done) {

            }

            @Override
            public void onFail(String errorInfo) {
                LogUtil.e("dddddd", errorInfo);
            }

            @Override
            public void onSuccess() {
                showAdDialog(Environment.getExternalStorageDirectory() + "/study_write.jpg", adUrl);
            }
        }).download(imgUrl, Environment.getExternalStorageDirectory() + "/study_write.jpg");
    }
}
