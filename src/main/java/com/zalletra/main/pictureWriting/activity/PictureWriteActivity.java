/*
 * Runs a three-tab picture-writing course screen (study, course replay, "my") that swaps fragments
 * in one frame layout and sends page and tab behaviour logs through LogCollectUtils.
 * getDateForService asks PictureWritePresenter for home data, which comes back through the
 * PictureWriteView callbacks, and starts a separate advertisement request. indexData stores the
 * home data in homeDate and productHoursId, pushes it into fragments that already exist and then
 * checks whether to show the course-end dialog. The advertisement path fetches image and link
 * data, checks a stored date, downloads the image to external storage and then shows a dialog. Tab
 * switching shares currentTabIndex, currentFragmnet and the three fragment fields, which the show
 * methods and addOrShowFragment keep in step.
 */
package com.zalletra.main.pictureWriting.activity;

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
import com.zalletra.beanNew.MyMineData;
import com.zalletra.fragment.CourseEndDialogFragment;
import com.zalletra.fragment.PicDialogFragment;
import com.zalletra.main.R;
import com.zalletra.main.idiomsCourse.bean.ShowDialogData;
import com.zalletra.main.pictureWriting.PictureWritePresenter;
import com.zalletra.main.pictureWriting.PictureWriteView;
import com.zalletra.main.pictureWriting.bean.PWChapterResBean;
import com.zalletra.main.pictureWriting.bean.PWDiscussBean;
import com.zalletra.main.pictureWriting.bean.PWHomeResBean;
import com.zalletra.main.pictureWriting.bean.PWIntegralBean;
import com.zalletra.main.pictureWriting.bean.PWPlanListBean;
import com.zalletra.main.pictureWriting.bean.PWShareBean;
import com.zalletra.main.pictureWriting.bean.PWStudyBean;
import com.zalletra.main.pictureWriting.fragment.PWHomeFragment;
import com.zalletra.main.pictureWriting.fragment.PWMyFragment;
import com.zalletra.main.pictureWriting.fragment.PWPlanFragment;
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
 * 看图写话主activity
 *
 */

public class PictureWriteActivity extends BaseActivity implements PWPlanFragment.MsgToActivityInterface, PictureWriteView {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.btn_tab_study)
    TextView btnTabStudy;
    @BindView(R.id.btn_tab_plan)
    TextView btnTabPlan;
    @BindView(R.id.btn_tab_my)
    TextView btnTabMy;
    @BindView(R.id.view_masking_top)
    View getViewMaskingTop;
    @BindView(R.id.view_masking_bottom)
    View viewMaskingBottom;

    /**
     * Index into mTabs of the selected tab: 0 study, 1 plan (replay), 2 my. It must match the
     * order in which getIntentDate fills mTabs.
     */
    private int currentTabIndex = 0;
    /**
     * Fragment now visible in frameLayout. addOrShowFragment reads it to know what to hide. It
     * stays null until the first fragment is added.
     */
    private Fragment currentFragmnet;//当前Fragment界面
    /**
     * productHoursId is only set in indexData, so a my fragment built before home data arrives
     * gets null.
     */
    private String memberId, token, productHoursId, moocClassId, productType;
    private PWPlanFragment planFragment;
    private PWMyFragment myFragment;
    private PWHomeFragment studyFragment;
    private TextView[] mTabs;
    /**
     * Stays null until indexData runs, which is why showPlanFragment and showStudyFragment check
     * it before passing it on.
     */
    private PWHomeResBean.DataBean homeDate;//首页数据

    /**
     * Sends the page-enter log before the layout is set. It needs no views, only the application
     * context.
     */
    @Override
    protected void beforeContentView() {
        super.beforeContentView();
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:看图写话");
        logList.add("event_type:study");
        logList.add("bhv_type:pv");
        logList.add("bhv_name:进入页面");
        LogCollectUtils.putClientToService(PictureWriteActivity.this.getApplicationContext(), "picture_writing_home", logList);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_picture_write;
    }

    /**
     * Reads the member id and token from storage and the class id and product type from the
     * intent. It then selects the study tab and shows its fragment at once, so the screen has
     * content before home data returns. It dereferences btnTabStudy, so the bound views must
     * already exist when it runs.
     */
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        moocClassId = getIntent().getStringExtra("moocClassId");
        productType = getIntent().getStringExtra("productType");
        // A missing or empty productType extra falls back to "73", the same value the ad request
        // always sends.
        if (TextUtils.isEmpty(productType)) {
            productType = "73";
        }

        // Array positions must match the currentTabIndex values used in onViewClicked.
        mTabs = new TextView[3];
        mTabs[0] = btnTabStudy;
        mTabs[1] = btnTabPlan;
        mTabs[2] = btnTabMy;
        mTabs[0].setSelected(true);
        showStudyFragment();
    }

    @Override
    protected void bindViews() {
        mainTopTitle.setText("看图写话60讲");
        // The right title button is hidden, so its text is set but never seen while it stays GONE.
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
        super.getDateForService();
        // The "2" argument and productType go to pwIndex; the answer arrives later in indexData.
        // The ad request below runs in parallel and does not wait for it.
        new PictureWritePresenter(this).pwIndex(context, memberId, productType, "2");
        getAdDataService();
    }


    /**
     * Each tab has two ids, the button and its surrounding layout, sharing one case. Each case
     * logs leaving the current tab, sets the title, and only switches the fragment when the tab
     * really changes. Clicking the tab already selected matches no log branch, so it only re-sets
     * the title.
     */
    @OnClick({ R.id.btn_tab_study,R.id.rel_study, R.id.btn_tab_plan, R.id.rel_plan,R.id.btn_tab_my, R.id.rel_my, R.id.main_top_left, 2131297844})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tab_study:
            case R.id.rel_study:
                if (currentTabIndex == 2) {
                    ArrayList<String> logListM = new ArrayList<>();
                    logListM.add("pt:看图写话");
                    logListM.add("event_type:study");
                    logListM.add("bhv_type:pv_leave");
                    logListM.add("bhv_name:离开我的");
                    LogCollectUtils.putClientToService(PictureWriteActivity.this.getApplicationContext(), "picture_writing_home", logListM);
                } else if (currentTabIndex == 1) {
                    ArrayList<String> logListP = new ArrayList<>();
                    logListP.add("pt:看图写话");
                    logListP.add("event_type:study");
                    logListP.add("bhv_type:pv_leave");
                    logListP.add("bhv_name:离开课程会看");
                    LogCollectUtils.putClientToService(PictureWriteActivity.this.getApplicationContext(), "picture_writing_home", logListP);
                }

                mainTopTitle.setText("看图写话60讲");
                // Guard keeps a repeated click from rebuilding or re-adding the fragment already
                // on screen.
                if (currentTabIndex != 0) {
                    mTabs[currentTabIndex].setSelected(false);
                    //设置当前点击的Tab为选中状态
                    currentTabIndex = 0;
                    mTabs[currentTabIndex].setSelected(true);
                    showStudyFragment();
                }
                break;

            case R.id.btn_tab_plan:
            case R.id.rel_plan:
                if (currentTabIndex == 2) {
                    ArrayList<String> logListM = new ArrayList<>();
                    logListM.add("pt:看图写话");
                    logListM.add("event_type:study");
                    logListM.add("bhv_type:pv_leave");
                    logListM.add("bhv_name:离开我的");
                    LogCollectUtils.putClientToService(PictureWriteActivity.this.getApplicationContext(), "picture_writing_home", logListM);
                } else if (currentTabIndex == 0) {
                    ArrayList<String> logListS = new ArrayList<>();
                    logListS.add("pt:看图写话");
                    logListS.add("event_type:study");
                    logListS.add("bhv_type:pv_leave");
                    logListS.add("bhv_name:离开今日学习");
                    LogCollectUtils.putClientToService(PictureWriteActivity.this.getApplicationContext(), "picture_writing_home", logListS);
                }

                mainTopTitle.setText("课程回看");
                if (currentTabIndex != 1) {
                    mTabs[currentTabIndex].setSelected(false);
                    //设置当前点击的Tab为选中状态
                    currentTabIndex = 1;
                    mTabs[currentTabIndex].setSelected(true);
                    showPlanFragment();
                }
                break;

            case R.id.btn_tab_my:
            case R.id.rel_my:
                if (currentTabIndex == 1) {
                    ArrayList<String> logListP = new ArrayList<>();
                    logListP.add("pt:看图写话");
                    logListP.add("event_type:study");
                    logListP.add("bhv_type:pv_leave");
                    logListP.add("bhv_name:离开课程会看");
                    LogCollectUtils.putClientToService(PictureWriteActivity.this.getApplicationContext(), "picture_writing_home", logListP);
                } else if (currentTabIndex == 0) {
                    ArrayList<String> logListS = new ArrayList<>();
                    logListS.add("pt:看图写话");
                    logListS.add("event_type:study");
                    logListS.add("bhv_type:pv_leave");
                    logListS.add("bhv_name:离开今日学习");
                    LogCollectUtils.putClientToService(PictureWriteActivity.this.getApplicationContext(), "picture_writing_home", logListS);
                }

                mainTopTitle.setText("我的");
                if (currentTabIndex != 2) {
                    mTabs[currentTabIndex].setSelected(false);
                    //设置当前点击的Tab为选中状态
                    currentTabIndex = 2;
                    mTabs[currentTabIndex].setSelected(true);
                    showMyFragment();
                }
                break;

            // Top-left button closes the activity, which triggers the leave log in onDestroy.
            case R.id.main_top_left:
                finish();
                break;
        }
    }

    /**
     * 我的
     */
    private void showMyFragment() {
        // The my fragment is rebuilt on every visit: any old instance is removed in its own
        // transaction and replaced, so the new one picks up the current moocClassId and
        // productHoursId. Since the new instance is never added, addOrShowFragment always takes
        // its add path for it.
        if (myFragment == null) {
            myFragment = new PWMyFragment();
        } else {
            getSupportFragmentManager().beginTransaction().remove(myFragment).commitAllowingStateLoss();
            myFragment = new PWMyFragment();
        }
        myFragment.setMoocClassId(moocClassId);
        myFragment.setProductHoursId(productHoursId);
        addOrShowFragment(getSupportFragmentManager().beginTransaction(), myFragment);
    }

    /**
     * 课程回看
     */
    private void showPlanFragment() {
        // Like the my tab, the replay fragment is rebuilt on every visit rather than reused.
        if (planFragment == null) {
            planFragment = new PWPlanFragment();
        } else {
            getSupportFragmentManager().beginTransaction().remove(planFragment).commitAllowingStateLoss();
            planFragment = new PWPlanFragment();
        }
        // Product hours id and start flag are passed only once home data exists; otherwise the
        // fragment is added without them.
        if (homeDate != null) planFragment.setIntentData(homeDate.getProductHoursId(), homeDate.getIsStart());
        planFragment.setMoocClassId(moocClassId);
        addOrShowFragment(getSupportFragmentManager().beginTransaction(), planFragment);
    }

    /**
     * 学习界面
     */
    private void showStudyFragment() {
        // Logs entering study each time this runs, including the first call from getIntentDate.
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:看图写话");
        logList.add("event_type:study");
        logList.add("bhv_type:pv");
        logList.add("bhv_name:进入今日学习");
        LogCollectUtils.putClientToService(PictureWriteActivity.this.getApplicationContext(), "picture_writing_home", logList);

        // Unlike the other two tabs, the study fragment is created once and then only hidden and
        // shown. Later home data reaches it through indexData instead.
        if (studyFragment == null) {
            studyFragment = new PWHomeFragment();
            if (homeDate != null) studyFragment.setData(homeDate);//赋值首页数据
        }
        addOrShowFragment(getSupportFragmentManager().beginTransaction(), studyFragment);
    }

    /**
     * 添加或者显示碎片
     *
     * @param transaction
     * @param fragment
     */
    private void addOrShowFragment(FragmentTransaction transaction,
                                   Fragment fragment) {
        // Three cases: with nothing shown yet, the fragment is shown or added. A different
        // fragment hides the current one and shows or adds the new one in a single transaction.
        // The same fragment does nothing, and the transaction is left uncommitted. Example: first
        // switch from study to plan hides study, adds plan and sets currentFragmnet to plan.
        // commitAllowingStateLoss lets commits go through after state is saved, but such a change
        // can be lost on restore.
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
                transaction.hide(currentFragmnet)
                        .add(R.id.frameLayout, fragment).commitAllowingStateLoss();
            }
            currentFragmnet = fragment;
        }
    }

    /**
     * Shows both overlay views together; hideMasking reverses both. They are called through the
     * interfaces this class implements.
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
     * Logs leaving the page whenever the activity is destroyed, whatever the reason.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:看图写话");
        logList.add("event_type:study");
        logList.add("bhv_type:pv_leave");
        logList.add("bhv_name:离开页面");
        LogCollectUtils.putClientToService(PictureWriteActivity.this.getApplicationContext(), "picture_writing_home", logList);
    }

    @Override
    public void indexData(PWHomeResBean homeResBean) {
        productHoursId = homeResBean.getData().getProductHoursId();
        homeDate = homeResBean.getData();
        if (studyFragment != null) studyFragment.setData(homeDate);//赋值首页数据
        else {
            if (currentTabIndex==0) showMyFragment();
        }
        // The replay fragment refreshes only when it already exists and isStart is exactly "1";
        // any other value leaves it as it was.
        if (planFragment != null && "1".equals(homeDate.getIsStart())) {//刷新回看
            planFragment.refreshData(homeDate.getProductHoursId(), homeDate.getIsStart());
        }
        showCourseEndDialog();
    }

    /**
     * These view callbacks are empty here; this activity uses only home data, progress, messages
     * and disposables from the presenter.
     */
    @Override
    public void chapterData(PWChapterResBean homeResBean) {

    }

    @Override
    public void returnStudyStatus(String s) {

    }

    @Override
    public void planList(PWPlanListBean pwPlanListBean) {

    }

    @Override
    public void discussList(PWDiscussBean homeResBean) {

    }

    @Override
    public void integrals(PWIntegralBean.DataBean data) {

    }

    @Override
    public void cardStatais(PWStudyBean.DataBean data) {

    }

    @Override
    public void mineData(MyMineData.DataBean returnCode) {

    }

    @Override
    public void shareDate(PWShareBean.DataBean data) {

    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void returnMsg(String reason) {
        showToast(reason);
    }

    @Override
    public void returnMsg(int nosub, String returnCode) {

    }

    @Override
    public void returnDisposable(Disposable d) {
        // Presenter subscriptions join the base class's disposables, the same collection the ad
        // request's subscription goes into.
        disposables.add(d);
    }

    /**
     * 课程已经结束
     */
    private void showCourseEndDialog() {
        // A dueDay that is null or not a numeric string skips the dialog. The dialog appears only
        // when one day or less remains and the stored
        // PWCourseEnd flag is true.
        int duyDay;
        try {
            duyDay = Integer.parseInt(homeDate.getDueDay());
        } catch (NumberFormatException e) {
            return;
        }
        // Example: dueDay "1" or "-3" with the flag true shows the dialog; dueDay "2" does not.
        boolean idiomsCourseEnd = StoreUtils.getIschecked(context, "PWCourseEnd");
        LogUtil.e("ddddddd22", duyDay + "//" + idiomsCourseEnd);
        if (duyDay <= 1 && idiomsCourseEnd) {
            CourseEndDialogFragment.newInstance("恭喜您完成本期课程，获得结课证书", "温馨提示", "知道了", new BaseDialog.OnSelectDialogClickListener() {
                @Override
                public void OnLeftClicked(BaseDialog dialog) {

                }

                @Override
                public void OnRightClicked(BaseDialog dialog) {
                    // The right button opens the certificate page with memberId appended,
                    // productType fixed at 73 and an empty productCourseHoursId.
                    String zhengshuUrl = "https://c.certificates.example/idiom_certificate.html?memberId=" + memberId + "&productType=73&productCourseHoursId=";
                    Utils.isOldWebview(context, zhengshuUrl,9);
                }
            }).setCanCancel(false).show(PictureWriteActivity.this);
            // The flag is cleared as soon as the dialog is shown, not when a button is pressed.
            // The dialog therefore appears once until something sets PWCourseEnd true again.
            StoreUtils.setIschecked(context, "PWCourseEnd", false);
        }
    }

    /**
     * 获取广告图片
     */
    private void getAdDataService() {
        // Runs on the io scheduler and delivers on the main thread so the dialog can be shown from
        // the callbacks. Failures are dropped without a message.
        RetrofitClient.getInstance(context, ServiceUtilsNew.SERVICE_APP_WAP).getApiService().advertisingDetail(memberId, "73")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverCallBack<ShowDialogData>() {
            @Override
            public void onSuccess(ShowDialogData responseData) {
                // Only returnCode "0" with non-null data goes ahead: picture is the image to
                // download and url is the click target.
                if (responseData != null && "0".equals(responseData.getReturnCode())) {
                    ShowDialogData.DataBean dataBean = responseData.getData();
                    if (dataBean != null)
                        isShowAdDialogHandle(dataBean.getPicture(), dataBean.getUrl());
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
     * 广告处理
     *
     * @param url
     * @param adUrl
     */
    private void isShowAdDialogHandle(String url, String adUrl) {
        // Downloads the ad only when no time is stored or the current formatted time sorts after
        // the stored one. Example: a stored value equal to the current string compares to 0 and
        // skips. compareTo orders strings by character, so this follows time order only if the
        // format's fields are fixed width and run from largest unit down.
        String oldTime = StoreUtils.getProperty(context, "picture_writing_ad_dialog");
        String localTime = TimeUtils.nosLongToData(System.currentTimeMillis());
        if (oldTime == null || "".equals(oldTime) || localTime.compareTo(oldTime) > 0) {
            downLoadAD(url, adUrl);
        }
    }

    /**
     * 显示广告弹框
     *
     * @param imgUrl
     * @param adUrl
     */
    private void showAdDialog(String imgUrl, final String adUrl) {
        // The dialog cannot be cancelled. Its button opens adUrl in a web view only when the link
        // is non-null and non-empty; otherwise the click does nothing.
        PicDialogFragment.newInstance("", imgUrl, new BaseDialog.OnSingleDialogClickListener() {
            @Override
            public void OnButtonClicked(BaseDialog dialog) {
                if (adUrl != null && !"".equals(adUrl))
                    Utils.isOldWebview(PictureWriteActivity.this.context, adUrl,9);
            }
        }).setCanCancel(false).show(PictureWriteActivity.this);
        // The time is stored only when the dialog is actually shown, so a failed download leaves
        // the old value and the ad is tried again on the next visit.
        String localTime = TimeUtils.nosLongToData(System.currentTimeMillis());
        StoreUtils.setProperty(context, "picture_writing_ad_dialog", localTime);
    }

    /**
     * 广告下载
     *
     * @param url
     * @param adUrl
     */
    private void downLoadAD(String url, final String adUrl) {
        // Saves to a fixed idioms.jpg in the external storage root, overwriting any earlier
        // download. Progress is ignored and failure is only logged. The dialog opens from
        // onSuccess, so it always reads a finished file.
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
                showAdDialog(Environment.getExternalStorageDirectory() + "/" + "idioms.jpg", adUrl);
            }
        }).download(url, Environment.getExternalStorageDirectory() + "/" + "idioms.jpg");
    }
}
