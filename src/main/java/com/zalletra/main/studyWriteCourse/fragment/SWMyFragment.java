/*
 * Drives a "mine" profile screen for a writing course. On view creation it reads the stored member
 * id, sets up avatar image options, logs a page view and inflates the layout. The presenter built
 * in bindViews is asked for profile data on every onResume and after a matching activity result.
 * It answers through mineData, which fills the labels and caches the teacher details that the
 * teacher click passes on. onViewClicked sends each tile either to a web page built from the
 * member id or to a native activity, and logs a click event for each.
 */
package com.zalletra.main.studyWriteCourse.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.MyMineData;
import com.zalletra.main.MyIntegralActivity;
import com.zalletra.main.R;
import com.zalletra.main.studyWriteCourse.StudyWritePresenter;
import com.zalletra.main.studyWriteCourse.StudyWriteView;
import com.zalletra.main.studyWriteCourse.activity.SWPunchCardStatisActivity;
import com.zalletra.main.studyWriteCourse.activity.SWShareActivity;
import com.zalletra.main.studyWriteCourse.activity.SWXxclusiveTeacher;
import com.zalletra.main.studyWriteCourse.bean.SWChapterResBean;
import com.zalletra.main.studyWriteCourse.bean.SWDiscussBean;
import com.zalletra.main.studyWriteCourse.bean.SWHomeResBean;
import com.zalletra.main.studyWriteCourse.bean.SWIntegralBean;
import com.zalletra.main.studyWriteCourse.bean.SWPlanListBean;
import com.zalletra.main.studyWriteCourse.bean.SWShareBean;
import com.zalletra.main.studyWriteCourse.bean.SWStudyBean;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.CircleImageView;
import com.zalletra.view.DrawableTextView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class SWMyFragment extends BaseFragment implements StudyWriteView {
    /**
     * ButterKnife fills these view fields from the inflated layout, so they stay null until
     * binding has run and must not be touched in onCreateCustomerView.
     */
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.stu_name)
    TextView stuName;
    @BindView(R.id.stu_classid)
    TextView stuClassid;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_integral_chage)
    DrawableTextView tvIntegralChage;
    @BindView(R.id.tv_finish_num)
    TextView tvFinishNum;
    @BindView(R.id.tv_commit_num)
    TextView tvCommitNum;
    @BindView(R.id.tv_dakaday_num)
    TextView tvDakadayNum;
    @BindView(R.id.ll_write_teacher)
    LinearLayout llWriteTeacher;
    @BindView(R.id.ll_write_reward)
    LinearLayout llWriteReward;
    @BindView(R.id.ll_write_share)
    LinearLayout llWriteShare;
    @BindView(R.id.ll_write_material)
    LinearLayout llWriteMaterial;
    @BindView(R.id.ll_write_zhengshu)
    LinearLayout llWriteZhengshu;
    @BindView(R.id.ll_write_zuopinku)
    LinearLayout llWriteZuopinku;
    @BindView(R.id.view_add_teacher)
    View viewAddTeacher;
    /**
     * Read from local storage when the view is created. The help, certificate and work URLs use it
     * as is, while the reward and mall URLs use an AES-encrypted copy.
     */
    private String memeberId;
    private Context mContext;
    private DisplayImageOptions imageOptions;
    private String moocClassId;
    /**
     * Given by the host through setProductHoursId and only forwarded to the punch-card statistics
     * screen. It is null if the setter was never called.
     */
    private String productHoursId;
    /**
     * Created in bindViews; onResume and onActivityResult call it, so both rely on bindViews
     * having run first.
     */
    StudyWritePresenter writeClassRankingsPresenter;

    /**
     * Copied from the latest mineData response and handed to the teacher screen. All three are
     * null until the first response arrives.
     */
    private String teacherHeadPic, serviceTeacherQrcode, teacherName;

    public SWMyFragment() {
    }

    /**
     * Takes no arguments, so the class and course-hour ids have to be supplied through the setters
     * after construction.
     */
    public static SWMyFragment newInstance() {
        SWMyFragment fragment = new SWMyFragment();
        return fragment;
    }

    public void setMoocClassId(String moc) {

        this.moocClassId = moc;
    }

    public void setProductHoursId(String productHoursId0) {
        productHoursId = productHoursId0;
    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity is kept as the context for storage, logging, image loading, URL
        // opening and intents in all later methods.
        mContext = getActivity();
        memeberId = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");

        // The same gray placeholder covers an empty URI, a load failure and loading in progress.
        // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, which halves avatar bitmap
        // memory.
        imageOptions =
                new DisplayImageOptions.Builder().cacheInMemory(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                        .showImageForEmptyUri(R.drawable.tu_zhanweitu_houzi_gray)//设置图片Uri为空或是错误的时候显示的图片
                        .showImageOnFail(R.drawable.tu_zhanweitu_houzi_gray)  //设置图片加载或解码过程中发生错误显示的图片
                        .showImageOnLoading(R.drawable.tu_zhanweitu_houzi_gray).cacheOnDisc(true).bitmapConfig(Bitmap
                                .Config.RGB_565).build();
        // Logs a page-view event under the writing_home tag each time the view is created.
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:跟名家学写作");
        logList.add("event_type:study");
        logList.add("bhv_type:pv");
        logList.add("bhv_name:进入我的");
        LogCollectUtils.putClientToService(mContext.getApplicationContext(), "writing_home", logList);
        // A null parent means the layout root's own layout params are not applied against a
        // container here; the fragment framework attaches the returned view.
        return inflater.inflate(R.layout.fragment_sw_mine, null);

    }

    @Override
    protected void bindViews(View view) {
        writeClassRankingsPresenter = new StudyWritePresenter(this);

    }

    @Override
    protected void initViews() {
        // The stored isAddTeacher flag decides whether the add-teacher marker shows. Clicking the
        // teacher tile writes false, so the marker stays hidden on later visits.
        if (StoreUtils.getIschecked(mContext,"isAddTeacher")) {
            viewAddTeacher.setVisibility(View.VISIBLE);
        } else {
            viewAddTeacher.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void getDateForService() {
        super.getDateForService();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume refreshes the counters after the user comes back from any
        // screen opened below. The same product value 75 appears as productType in the URLs.
        writeClassRankingsPresenter.getpwMyData(mContext, memeberId, "75");

    }

    @OnClick({R.id.ll_write_material, R.id.ll_write_teacher, R.id.ll_write_reward, R.id.ll_write_share, R.id.tv_integral_chage, R.id.ll_write_zhengshu, R.id.ll_write_zuopinku, R.id.rel_daka_data, R.id.tv_integral_detail, R.id.ll_write_help})
    public void onViewClicked(View view) {
        String iMember;
        // If encryption throws, the raw id is used instead, so the reward and mall URLs still get
        // built, just without encryption.
        try {
            iMember = AESOperator.getInstance().enc(memeberId);
        } catch (Exception e) {
            e.printStackTrace();
            iMember = memeberId;
        }
        // Every branch except the integral one opens its target first and then logs a click under
        // the writing_mine tag with its own behaviour name.
        switch (view.getId()) {
            // The help page gets the unencrypted member id, with productCourseHoursId left empty.
            case R.id.ll_write_help:
                //成语接龙帮助区域
                String urlDakaHelp = "https://c.writing.example/idiom_help.html?memberId=" +
                        memeberId + "&productType=75&productCourseHoursId=";
                Utils.isOldWebview(mContext, urlDakaHelp, 9);
                ArrayList<String> logListDakaHelp = new ArrayList<>();
                logListDakaHelp.add("pt:跟名家学写作");
                logListDakaHelp.add("event_type:study");
                logListDakaHelp.add("bhv_type:click");
                logListDakaHelp.add("bhv_name:学习帮助");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "writing_mine", logListDakaHelp);
                break;
            // The exchange-record page gets the encrypted id iMember, unlike the help, certificate
            // and work pages.
            case R.id.ll_write_reward:
                String urlG = "https://c.writing.example/exchange_record.html?memberId=" +
                        iMember + "&productType=75&productCourseHoursId=";
                Utils.isOldWebview(mContext, urlG, 9);
                ArrayList<String> logListR = new ArrayList<>();
                logListR.add("pt:跟名家学写作");
                logListR.add("event_type:study");
                logListR.add("bhv_type:click");
                logListR.add("bhv_name:兑换记录");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "writing_mine", logListR);
                break;
            case R.id.ll_write_share:
                // Started from the stored activity context rather than through the fragment, so no
                // result comes back to onActivityResult.
                mContext.startActivity(new Intent(mContext, SWShareActivity.class));
                ArrayList<String> logListW = new ArrayList<>();
                logListW.add("pt:跟名家学写作");
                logListW.add("event_type:study");
                logListW.add("bhv_type:click");
                logListW.add("bhv_name:邀请好友");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "writing_mine", logListW);
                break;
            case R.id.ll_write_zhengshu:
                //成语接龙证书
                String zhengshuUrl = "https://c.writing.example/idiom_certificate.html?memberId=" +
                        memeberId + "&productType=75&productCourseHoursId=";
                Utils.isOldWebview(mContext, zhengshuUrl, 9);
                ArrayList<String> logListS = new ArrayList<>();
                logListS.add("pt:跟名家学写作");
                logListS.add("event_type:study");
                logListS.add("bhv_type:click");
                logListS.add("bhv_name:我的证书");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "writing_mine", logListS);
                break;
            case R.id.ll_write_zuopinku:
                //成语接龙我的作品
                String zuopinUrl = "https://c.writing.example/idiom_my_work.html?memberId=" +
                        memeberId + "&productType=75&productCourseHoursId=";
                Utils.isOldWebview(mContext, zuopinUrl, 9);
                ArrayList<String> logListz = new ArrayList<>();
                logListz.add("pt:跟名家学写作");
                logListz.add("event_type:study");
                logListz.add("bhv_type:click");
                logListz.add("bhv_name:我的作品库");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "writing_mine", logListz);
                break;
            case R.id.rel_daka_data:
                // selCoursePos is always 0, so the statistics screen opens on its first position.
                // productHoursId comes from the setter.
                Intent intent = new Intent(mContext, SWPunchCardStatisActivity.class);
                intent.putExtra("productHoursId", productHoursId).putExtra("selCoursePos", 0);
                startActivity(intent);
                ArrayList<String> logListDaka = new ArrayList<>();
                logListDaka.add("pt:跟名家学写作");
                logListDaka.add("event_type:study");
                logListDaka.add("bhv_type:click");
                logListDaka.add("bhv_name:学习记录");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "writing_mine", logListDaka);
                break;
            case R.id.tv_integral_chage:
                // This branch logs before starting MyIntegralActivity, the reverse of the other
                // branches.
                ArrayList<String> logList = new ArrayList<>();
                logList.add("pt:跟名家学写作");
                logList.add("event_type:study");
                logList.add("bhv_type:click");
                logList.add("bhv_name:我的积分");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "writing_mine", logList);
                startActivity(new Intent(mContext, MyIntegralActivity.class));
                break;
            case R.id.tv_integral_detail:
                // The mall URL adds isSign=1 and uses the encrypted id.
                String urlR = "https://c.writing.example/integral_mall.html?memberId=" +
                        iMember + "&productType=75&isSign=1&productCourseHoursId=";
                Utils.isOldWebview(mContext, urlR, 9);
                ArrayList<String> logListIntegral = new ArrayList<>();
                logListIntegral.add("pt:跟名家学写作");
                logListIntegral.add("event_type:study");
                logListIntegral.add("bhv_type:click");
                logListIntegral.add("bhv_name:积分商城");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "writing_mine", logListIntegral);
                break;
            case R.id.ll_write_teacher:
                // The marker is hidden at once and the flag is stored, so initViews keeps it
                // hidden next time.
                viewAddTeacher.setVisibility(View.GONE);
                StoreUtils.setIschecked(mContext, "isAddTeacher",false);
                ArrayList<String> logListTeacher = new ArrayList<>();
                logListTeacher.add("pt:跟名家学写作");
                logListTeacher.add("event_type:study");
                logListTeacher.add("bhv_type:click");
                logListTeacher.add("bhv_name:专属服务老师");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "writing_mine", logListTeacher);
                // The extras come from the last mineData call. A click before the first response
                // sends nulls.
                startActivity(new Intent(mContext, SWXxclusiveTeacher.class)
                        .putExtra("teacherPic", teacherHeadPic)
                        .putExtra("teacherName", teacherName)
                        .putExtra("teacherWechat", serviceTeacherQrcode));
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK triggers a refetch; any other result leaves the
        // shown data as it is.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            writeClassRankingsPresenter.getpwMyData(mContext, memeberId,  "75");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * This screen uses only the profile callback; the home, chapter, plan, discussion, integral,
     * card and share callbacks are left empty.
     */
    @Override
    public void indexData(SWHomeResBean homeResBean) {
    }

    @Override
    public void chapterData(SWChapterResBean homeResBean) {

    }

    @Override
    public void returnStudyStatus(String s) {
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

    /**
     * Called by the presenter with the profile payload and fills every header and counter label
     * from it.
     */
    @Override
    public void mineData(MyMineData.DataBean dataBean) {
        ImageLoader.getInstance().displayImage(dataBean.getHeadPic(), imgHead, imageOptions);
        stuName.setText(dataBean.getNickName());
        stuClassid.setText(dataBean.getCourseTitle());
        tvCollect.setText(dataBean.getCollectNum());
        // The points value gets a unit suffix: for example, an integral value of 120 shows as
        // "120分".
        tvIntegralChage.setText(dataBean.getIntegralValue() + "分");
        tvFinishNum.setText(dataBean.getChapterFinishNum());
        tvCommitNum.setText(dataBean.getJobNum());
        tvDakadayNum.setText(dataBean.getClockNum());
        // These three values are not shown here but kept for the teacher tile's intent extras.
        teacherHeadPic = dataBean.getTeacherHeadPic();
        serviceTeacherQrcode = dataBean.getServiceTeacherQrcode();
        teacherName = dataBean.getTeacherName();
    }

    @Override
    public void shareDate(SWShareBean.DataBean data) {

    }

    @Override
    public void showProgress() {
        // Progress display and hiding are delegated to the dialog helpers inherited from
        // BaseFragment.
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void returnMsg(String returnMsg) {
        // Server messages without a tag are shown as a toast.
        showToast(returnMsg);
    }

    @Override
    public void returnDisposable(Disposable d) {
        // Each subscription the presenter reports is added to the inherited disposables
        // collection.
        disposables.add(d);
    }

    /**
     * Tagged messages are ignored; only the one-argument returnMsg shows anything.
     */
    @Override
    public void returnMsg(int requestTag, String msg) {

    }
}
