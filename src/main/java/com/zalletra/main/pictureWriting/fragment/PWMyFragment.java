/*
 * Shows the picture-writing learner's profile page and sends users from it to related pages. The
 * page is built in onCreateCustomerView, which reads the stored member id, prepares the avatar
 * image options and logs a page view. getDateForService then asks a PictureWritePresenter for the
 * profile, and the presenter hands the result back through the PictureWriteView callback mineData.
 * Each tap in onViewClicked opens an activity or a web page and logs the click. The other view
 * callbacks are left empty on this page.
 */
package com.zalletra.main.pictureWriting.fragment;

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
import com.zalletra.main.pictureWriting.PictureWritePresenter;
import com.zalletra.main.pictureWriting.PictureWriteView;
import com.zalletra.main.pictureWriting.activity.PWPunchCardStatisActivity;
import com.zalletra.main.pictureWriting.activity.PWShareActivity;
import com.zalletra.main.pictureWriting.bean.PWChapterResBean;
import com.zalletra.main.pictureWriting.bean.PWDiscussBean;
import com.zalletra.main.pictureWriting.bean.PWHomeResBean;
import com.zalletra.main.pictureWriting.bean.PWIntegralBean;
import com.zalletra.main.pictureWriting.bean.PWPlanListBean;
import com.zalletra.main.pictureWriting.bean.PWShareBean;
import com.zalletra.main.pictureWriting.bean.PWStudyBean;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.CircleImageView;
import com.zalletra.view.DrawableTextView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 *  看图写话me页面
 */
public class PWMyFragment extends BaseFragment implements PictureWriteView {


    /**
     * Butter Knife fills these view fields from fragment_pw_mine; mineData writes the profile
     * values into them.
     */
    @BindView(R.id.stu_name)
    TextView stuName;
    @BindView(R.id.stu_classid)
    TextView stuClassid;
    @BindView(R.id.tv_integral_chage)
    DrawableTextView tvIntegralChage;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_finish_num)
    TextView tvFinishNum;
    @BindView(R.id.tv_commit_num)
    TextView tvCommitNum;
    @BindView(R.id.tv_dakaday_num)
    TextView tvDakadayNum;

    /**
     * Set to the hosting activity in onCreateCustomerView; getDateForService and every click
     * branch use it, so neither can run before the view is created.
     */
    private Context mContext;
    private String moocClassId;
    private String productHoursId;
    /**
     * Member id read from local storage under KEY_REG_NUMBER; it is sent to the presenter and put
     * into the web page query strings.
     */
    private String memeberId;
    @BindView(R.id.ll_write_share)
    LinearLayout llWriteShare;
    @BindView(R.id.ll_write_zhengshu)
    LinearLayout llWriteZhengshu;
    @BindView(R.id.ll_write_zuopinku)
    LinearLayout llWriteZuopinku;
    @BindView(R.id.ll_write_reward)
    LinearLayout llWriteReward;
    @BindView(R.id.ll_write_material)
    LinearLayout llWriteMaterial;
    /**
     * Built once in onCreateCustomerView and reused for every avatar load in mineData.
     */
    private DisplayImageOptions imageOptions;

    /**
     * Takes no arguments; the host sets the class and course-hour ids afterwards through the
     * setters below.
     */
    public static PWMyFragment newInstance() {

        PWMyFragment fragment = new PWMyFragment();

        return fragment;
    }

    public void setMoocClassId(String moc){
        this.moocClassId=moc;
    }
    /**
     * The id passed here is forwarded to the punch-card statistics screen; if it is never set,
     * that extra is null.
     */
    public void setProductHoursId(String hoursId){this.productHoursId = hoursId;}
    /**
     * 初始化layout
     * @param inflater
     * @param container
     * @param bundle
     * @return
     */
    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        mContext = getActivity();
        // Read before any request or click so later steps share the same id for the life of the
        // view.
        memeberId = StoreUtils.getProperty(mContext,"KEY_REG_NUMBER");
        // The same grey placeholder is shown while loading, for an empty URI and on failure, so
        // the avatar never appears blank. RGB_565 uses 2 bytes per pixel rather than 4, and
        // IN_SAMPLE_INT downsamples by whole-number factors. Images are cached in both memory and
        // on disc.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.drawable.tu_zhanweitu_houzi_gray)
                .showImageOnFail(R.drawable.tu_zhanweitu_houzi_gray)
                .showImageOnLoading(R.drawable.tu_zhanweitu_houzi_gray)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        //日志收集--- 进入我的页面
        ArrayList<String> logList = new ArrayList<>();
        // Each log entry is a list of "key:value" strings: platform, event type, behaviour type
        // and behaviour name. This page-view entry goes under the picture_writing_home tag, while
        // clicks use picture_writing_mine.
        logList.add("pt:看图写话");
        logList.add("event_type:study");
        logList.add("bhv_type:pv");
        logList.add("bhv_name:进入我的");
        LogCollectUtils.putClientToService(mContext.getApplicationContext(), "picture_writing_home", logList);

        // The returned view goes back to BaseFragment; the Butter Knife fields are only usable
        // once it has been bound.
        return inflater.inflate(R.layout.fragment_pw_mine, null);
    }

    @Override
    protected void bindViews(View view) {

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
        // A new presenter is created on every fetch, and this fragment is passed in as its view so
        // the result arrives in mineData.
        PictureWritePresenter writeClassRankingsPresenter = new PictureWritePresenter(this);
        // The literal 73 is the same product type that appears in the query string of every web
        // page opened from onViewClicked.
        writeClassRankingsPresenter.getpwMyData(mContext,memeberId, "73");
    }


    @OnClick({R.id.ll_write_share, R.id.ll_write_zhengshu, R.id.ll_write_zuopinku, R.id.tv_integral_chage, R.id.ll_write_reward, R.id.ll_write_material, R.id.rel_daka_data, R.id.tv_integral_detail, R.id.ll_write_help})
    public void onViewClicked(View view) {
        // The encrypted id is computed on every click, but only the exchange-record and
        // points-mall pages use it. If AES encryption throws, the plain member id is used instead,
        // so the URL is still built.
        String params = null;
        try {
            params =  AESOperator.getInstance().enc(memeberId);
        } catch (Exception e) {
            e.printStackTrace();
            params = memeberId;
        }
        switch (view.getId()) {
            // Opens the invite-friends share screen, then logs the click.
            case R.id.ll_write_share:
                mContext.startActivity(new Intent(mContext, PWShareActivity.class));
                //日志收集--- 进入我的页面 -- 邀请好友--
                ArrayList<String> logListW = new ArrayList<>();
                logListW.add("pt:看图写话");
                logListW.add("event_type:study");
                logListW.add("bhv_type:click");
                logListW.add("bhv_name:邀请好友");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "picture_writing_mine", logListW);
                break;
            case R.id.ll_write_help:
                // This branch and the certificate and works-library branches send the plain,
                // unencrypted member id in the query string. Each leaves the course-hour id empty
                // and opens the page through Utils.isOldWebview with mode 9.
                String urlO = "https://c.learning.example/idiom_help.html?memberId=" + memeberId + "&productType=73&productCourseHoursId=";
                Utils.isOldWebview(mContext,urlO,9);
                //日志收集--- 进入我的页面 -- 学习帮助--
                ArrayList<String> logListDakaHelp = new ArrayList<>();
                logListDakaHelp.add("pt:看图写话");
                logListDakaHelp.add("event_type:study");
                logListDakaHelp.add("bhv_type:click");
                logListDakaHelp.add("bhv_name:学习帮助");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "picture_writing_mine", logListDakaHelp);
                break;
            case R.id.ll_write_zhengshu:
                String url = "https://c.learning.example/idiom_certificate.html?memberId=" + memeberId + "&productType=73&productCourseHoursId=";
                Utils.isOldWebview(mContext,url,9);
                //日志收集--- 进入我的页面 -- 我的证书--
                ArrayList<String> logListS = new ArrayList<>();
                logListS.add("pt:看图写话");
                logListS.add("event_type:study");
                logListS.add("bhv_type:click");
                logListS.add("bhv_name:我的证书");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "picture_writing_mine", logListS);
                break;
            case R.id.ll_write_zuopinku:
                String urlz = "https://c.learning.example/idiom_my_work.html?memberId=" + memeberId + "&productType=73&productCourseHoursId=";
                Utils.isOldWebview(mContext,urlz,9);
                //日志收集--- 进入我的页面 -- 我的作品库--
                ArrayList<String> logListz = new ArrayList<>();
                logListz.add("pt:看图写话");
                logListz.add("event_type:study");
                logListz.add("bhv_type:click");
                logListz.add("bhv_name:我的作品库");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "picture_writing_mine", logListz);
                break;
            // Unlike the other branches, this one logs before it starts the activity. It also uses
            // the fragment's own startActivity rather than the context's.
            case R.id.tv_integral_chage:
                //日志收集--- 进入我的页面 -- 我的积分--
                ArrayList<String> logList = new ArrayList<>();
                logList.add("pt:看图写话");
                logList.add("event_type:study");
                logList.add("bhv_type:click");
                logList.add("bhv_name:我的积分");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "picture_writing_mine", logList);
                startActivity(new Intent(mContext, MyIntegralActivity.class));
                break;
            case R.id.ll_write_reward:
                // For example, if memeberId is "1001", params holds its AES-encrypted form. If
                // encryption failed, params holds "1001" itself.
                String urlG = "https://c.learning.example/exchange_record.html?memberId=" + params + "&productType=73&productCourseHoursId=";
                Utils.isOldWebview(mContext,urlG,9);
                //日志收集--- 进入我的页面 -- 兑换记录--
                ArrayList<String> logListR = new ArrayList<>();
                logListR.add("pt:看图写话");
                logListR.add("event_type:study");
                logListR.add("bhv_type:click");
                logListR.add("bhv_name:兑换记录");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "picture_writing_mine", logListR);
                break;
            // Opens the punch-card statistics screen with the stored course-hour id, always
            // starting at course position 0.
            case R.id.rel_daka_data:
                Intent intent1  = new Intent(mContext, PWPunchCardStatisActivity.class);
                intent1.putExtra("productHoursId",productHoursId).putExtra("selCoursePos",0);
                startActivity(intent1);
                //日志收集--- 进入我的页面 -- 学习记录--
                ArrayList<String> logListDaka = new ArrayList<>();
                logListDaka.add("pt:看图写话");
                logListDaka.add("event_type:study");
                logListDaka.add("bhv_type:click");
                logListDaka.add("bhv_name:学习记录");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "picture_writing_mine", logListDaka);
                break;
            case R.id.tv_integral_detail:
                // Also adds isSign=1, which none of the other pages in this method send.
                String urlR = "https://c.learning.example/integral_mall.html?memberId=" + params + "&productType=73&isSign=1&productCourseHoursId=";
                Utils.isOldWebview(mContext,urlR,9);
                //日志收集--- 进入我的页面 -- 积分商城--
                ArrayList<String> logListIntegral = new ArrayList<>();
                logListIntegral.add("pt:看图写话");
                logListIntegral.add("event_type:study");
                logListIntegral.add("bhv_type:click");
                logListIntegral.add("bhv_name:积分商城");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "picture_writing_mine", logListIntegral);
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void indexData(PWHomeResBean homeResBean) {

    }

    @Override
    public void chapterData(PWChapterResBean homeResBean) {

    }

    @Override
    public void returnStudyStatus(String s) {

    }

    /**
     * 计划
     * @param pwPlanListBean
     */
    @Override
    public void planList(PWPlanListBean pwPlanListBean) {

    }

    /**
     * 讨论页
     * @param homeResBean
     */
    @Override
    public void discussList(PWDiscussBean homeResBean) {

    }

    @Override
    public void integrals(PWIntegralBean.DataBean data) {

    }

    @Override
    public void cardStatais(PWStudyBean.DataBean data) {

    }

    /**
     * Called by the presenter with the profile data. It must run after the views are bound,
     * because it writes straight into the Butter Knife fields.
     */
    @Override
    public void mineData(MyMineData.DataBean dataBean) {
        //头像
        ImageLoader.getInstance().displayImage(dataBean.getHeadPic(), imgHead, imageOptions);
        //用户名
        stuName.setText(dataBean.getNickName());
        //课程名称
        stuClassid.setText(dataBean.getCourseTitle());
        // The collect, finished, submitted and punch-in counts are passed to setText exactly as
        // the bean returns them.
        tvCollect.setText(dataBean.getCollectNum());
        // Adds the 分 unit to the points value; for example, 120 is shown as "120分".
        tvIntegralChage.setText(dataBean.getIntegralValue()+"分");
        //看图写话（已完成）
        tvFinishNum.setText(dataBean.getChapterFinishNum());
        //已提交作品数
        tvCommitNum.setText(dataBean.getJobNum());
        //已打卡天数
        tvDakadayNum.setText(dataBean.getClockNum());
    }

    @Override
    public void shareDate(PWShareBean.DataBean data) {

    }


    /**
     * The presenter's progress callbacks go straight to BaseFragment's progress dialog.
     */
    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    /**
     * Only the message-only form shows a toast; the form that also takes a type ignores the
     * message.
     */
    @Override
    public void returnMsg(String returnMsg) {
        showToast(returnMsg);
    }

    @Override
    public void returnMsg(int type, String returnMsg) {

    }

    @Override
    public void returnDisposable(Disposable d) {
        // Stores each request subscription in the base fragment's disposables collection so the
        // fragment keeps a handle on it.
        this.disposables.add(d);
    }


}
