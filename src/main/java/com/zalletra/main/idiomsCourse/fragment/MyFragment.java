/*
 * Shows a learner's profile page for the idiom course. When the view is created, it reads the
 * stored member id and token, builds image options and sends a page-view log. getDateForService
 * creates a WriteClassRankingsPresenter, which reports back through the WriteClassRankingView
 * callbacks; onIdiomSuccess fills the header and counters, and onFail only logs. Clicks on the
 * bound entries open activities or web pages, and each click also sends a log event.
 * productHoursId comes from a setter and is passed on to two screens, so it is null there unless
 * the setter ran first.
 */
package com.zalletra.main.idiomsCourse.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zalletra.base.BaseFragment;
import com.zalletra.beanNew.WriteFodderMyBean;
import com.zalletra.beanNew.WriteRankingBean;
import com.zalletra.beanNew.WriteShareBean;
import com.zalletra.main.MyIntegralActivity;
import com.zalletra.main.R;
import com.zalletra.main.idiomsCourse.activity.CollectActivity;
import com.zalletra.main.idiomsCourse.activity.PunchCardStatisActivity;
import com.zalletra.main.idiomsCourse.activity.ShareActivity;
import com.zalletra.main.idiomsCourse.bean.MineData;
import com.zalletra.main.writingMaterialsCourse.WriteClassRankingView;
import com.zalletra.main.writingMaterialsCourse.WriteClassRankingsPresenter;
import com.zalletra.main.writingMaterialsCourse.fragment.WritingFodderMyFragment;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.CircleImageView;
import com.zalletra.view.DrawableTextView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

/**
 * Implements WriteClassRankingView so the presenter can hand results back. Of its callbacks, only
 * onIdiomSuccess, onFail and returnHttpHandler do any work here.
 */
public class MyFragment extends BaseFragment implements WriteClassRankingView{
    /**
     * ButterKnife fills these fields by view id from fragment_idioms_mine. onIdiomSuccess writes
     * to them, so it depends on this binding having happened.
     */
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.stu_name)
    TextView stuName;
    @BindView(R.id.stu_classid)
    TextView stuClassid;
    @BindView(R.id.ll_write_material)
    LinearLayout llWriteMaterial;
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
    @BindView(R.id.ll_write_share)
    LinearLayout llWriteShare;
    @BindView(R.id.ll_write_zuopinku)
    LinearLayout llWriteZuopinku;
    @BindView(R.id.ll_write_reward)
    LinearLayout llWriteReward;
    @BindView(R.id.ll_write_help)
    LinearLayout llWriteHelp;
    @BindView(R.id.ll_write_zhengshu)
    LinearLayout llWriteZhengshu;
    /**
     * Read in onCreateCustomerView. Some web entries put it into their URLs as plain text; the
     * exchange-record and integral-mall entries use the AES-encrypted form instead.
     */
    private String memeberId ;
    private String token;
    private String moocClassId;
    private Context mContext;
    /**
     * Built in onCreateCustomerView and used only to load the head picture in onIdiomSuccess.
     */
    private  DisplayImageOptions imageOptions;




    public static WritingFodderMyFragment newInstance(){
        WritingFodderMyFragment fragment = new WritingFodderMyFragment();

        return fragment;
    }
    public void setMoocClassId(String moc){
        this.moocClassId = moc;
    }
    /**
     * Sent as the "productHoursId" extra to CollectActivity and PunchCardStatisActivity.
     */
    private String productHoursId;
    public void setProductHoursId(String hoursId){
        this.productHoursId=hoursId;
    }
    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The host activity is kept as mContext. Every later call (stored properties, logging,
        // intents, toasts) goes through it, so mContext must be set before getDateForService or
        // any click handler runs.
        mContext = getActivity();

        // Member id and token come from stored properties under fixed keys. Whatever StoreUtils
        // returns for a missing key flows straight into the presenter call and the URLs.
        memeberId = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(mContext, "token");
        // Caches in memory and on disk, and uses one placeholder drawable for an empty URI, a
        // failed load and loading in progress. RGB_565 takes 2 bytes per pixel instead of the 4 of
        // ARGB_8888, at the cost of alpha.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.drawable.tu_zhanweitu_houzi_gray)
                .showImageOnFail(R.drawable.tu_zhanweitu_houzi_gray)
                .showImageOnLoading(R.drawable.tu_zhanweitu_houzi_gray).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build(); // 设置图片的解码类型
        // Page-view event sent under the "idiom_home" key. The click handlers below use
        // "idiom_mine" with bhv_type "click" instead.
        ArrayList<String> logList = new ArrayList<String>();
        logList.add("pt:成语故事");
        logList.add("event_type:study");
        logList.add("bhv_type:pv");
        logList.add("bhv_name:进入我的");
        LogCollectUtils.putClientToService(mContext.getApplicationContext(), "idiom_home", logList);
        // Inflating with a null root means the layout's own root layout_ attributes get no parent
        // to apply them.
        return inflater.inflate(R.layout.fragment_idioms_mine, null);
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
        // A new presenter is made on each call and given this fragment as its view, so the result
        // arrives in onIdiomSuccess or onFail. The same "72" also appears as productType in every
        // URL in onViewClicked.
        WriteClassRankingsPresenter writeClassRankingsPresenter = new WriteClassRankingsPresenter(this);
        writeClassRankingsPresenter.pwMydata(mContext,memeberId,"72");
    }

    @Override
    public void onClick(View v) {

    }


    @OnClick({R.id.ll_write_material,R.id.ll_write_zuopinku,R.id.ll_write_reward,R.id.ll_write_share,R.id.ll_write_help,R.id.tv_integral_chage,R.id.tv_integral_detail,R.id.ll_write_zhengshu,R.id.rel_daka_data})
    public void onViewClicked(View view) {
        // Encrypts the member id for the URLs that need it. If encryption throws, the plain id is
        // used, so the URL is still built. This runs on every click, even for entries that never
        // use params.
        String params = null;
        try {
            params = AESOperator.getInstance().enc(memeberId);
        } catch (Exception e) {
            e.printStackTrace();
            params = memeberId;
        }
        // Each case first navigates, then sends a click event under "idiom_mine". The bhv_name
        // field names the entry that was tapped.
        switch (view.getId()) {
            case R.id.ll_write_material:{//我的收集
                // Opens the collected-idioms screen and hands it productHoursId.
                Intent intentCollect=new Intent(mContext, CollectActivity.class);
                intentCollect.putExtra("productHoursId",productHoursId);
                mContext.startActivity(intentCollect);
                ArrayList<String> logListm = new ArrayList<String>();
                logListm.add("pt:成语故事");
                logListm.add("event_type:study");
                logListm.add("bhv_type:click");
                logListm.add("bhv_name:我收藏的成语");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "idiom_mine", logListm);
            }

                break;
            case R.id.ll_write_share:{//邀请好友
                // Opens ShareActivity with no extras.
                mContext.startActivity(new Intent(mContext,ShareActivity.class));
                ArrayList<String> logListW = new ArrayList<String>();
                logListW.add("pt:成语故事");
                logListW.add("event_type:study");
                logListW.add("bhv_type:click");
                logListW.add("bhv_name:邀请好友");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "idiom_mine", logListW);
            }

                break;
            case R.id.ll_write_zuopinku:{//我的作品库
                // Uses the plain member id. The query string ends with an empty
                // productCourseHoursId value.
                String zuopinUrl = "https://web.example/idiom_my_work.html?memberId=" + memeberId + "&productType=72&productCourseHoursId=" ;
                // Every web entry here opens its page through Utils.isOldWebview with the same
                // third argument, 9.
                Utils.isOldWebview(mContext, zuopinUrl, 9);
                ArrayList<String> logListz = new ArrayList<String>();
                logListz.add("pt:成语故事");
                logListz.add("event_type:study");
                logListz.add("bhv_type:click");
                logListz.add("bhv_name:我的作品库");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "idiom_mine", logListz);
            }

                break;
            case R.id.ll_write_reward:{//我的兑换
                // Unlike the work-library, help and certificate pages, this URL carries the
                // encrypted id (params).
                String urlG = "https://web.example/exchange_record.html?memberId="+params+"&productType=72&productCourseHoursId=";
                Utils.isOldWebview(mContext,urlG,9);
                ArrayList<String> logListR = new ArrayList<String>();
                logListR.add("pt:成语故事");
                logListR.add("event_type:study");
                logListR.add("bhv_type:click");
                logListR.add("bhv_name:兑换记录");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "idiom_mine", logListR);
            }

                break;
            case R.id.ll_write_help:{//学习帮助
                String urlH = "https://web.example/idiom_help.html?memberId="+memeberId+"&productType=72&productCourseHoursId=";
                Utils.isOldWebview(mContext,urlH,9);
                ArrayList<String> logListHelp = new ArrayList<String>();
                logListHelp.add("pt:成语故事");
                logListHelp.add("event_type:study");
                logListHelp.add("bhv_type:click");
                logListHelp.add("bhv_name:学习帮助");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "idiom_mine", logListHelp);
            }

                break;
            case R.id.tv_integral_chage:
                //我的积分
                startActivity(new Intent(mContext,MyIntegralActivity.class));
                ArrayList<String> logListMyIntegral = new ArrayList<String>();
                logListMyIntegral.add("pt:成语故事");
                logListMyIntegral.add("event_type:study");
                logListMyIntegral.add("bhv_type:click");
                logListMyIntegral.add("bhv_name:我的积分");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "idiom_mine", logListMyIntegral);
                break;
            case R.id.tv_integral_detail:
                //积分商城
                String urlR = "https://web.example/integral_mall.html?memberId="+params+"&productType=72&isSign=1&productCourseHoursId=";
                Utils.isOldWebview(mContext,urlR,9);
                ArrayList<String> logListIntegral = new ArrayList<String>();
                logListIntegral.add("pt:成语故事");
                logListIntegral.add("event_type:study");
                logListIntegral.add("bhv_type:click");
                logListIntegral.add("bhv_name:积分商城");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "idiom_mine", logListIntegral);
                break;
            case R.id.ll_write_zhengshu:
                //我的证书
                String zhengshuUrl = "https://web.example/idiom_certificate.html?memberId=" + memeberId + "&productType=72&productCourseHoursId=" ;
                Utils.isOldWebview(mContext, zhengshuUrl, 9);
                ArrayList<String> logListS = new ArrayList<String>();
                logListS.add("pt:成语故事");
                logListS.add("event_type:study");
                logListS.add("bhv_type:click");
                logListS.add("bhv_name:我的证书");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "idiom_mine", logListS);
                break;
            case R.id.rel_daka_data:
                Intent intent = new Intent(mContext,PunchCardStatisActivity.class);
                // Besides productHoursId, selCoursePos is fixed at 0. The chained putExtra calls
                // work because each returns the same Intent.
                intent.putExtra("productHoursId",productHoursId).putExtra("selCoursePos",0);
                startActivity(intent);
                ArrayList<String> logList = new ArrayList<String>();
                logList.add("pt:成语故事");
                logList.add("event_type:study");
                logList.add("bhv_type:click");
                logList.add("bhv_name:学习记录");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "idiom_mine", logList);
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccess(WriteShareBean result) {

    }

    @Override
    public void onSuccessSecond(WriteRankingBean writeRankingBean) {

    }

    @Override
    public void onFail(String reson) {
        // A failed request is only logged; the user sees nothing.
        LogUtil.e("ddddddd",reson+"//");
    }

    @Override
    public void returnHttpHandler(CompositeDisposable d) {
        // Stores the presenter's CompositeDisposable in the inherited field, replacing any earlier
        // one.
        this.disposables = d ;

    }

    @Override
    public void onMySuccess(WriteFodderMyBean writeFodderMyBean) {

    }

    @Override
    public void onIdiomSuccess(MineData responseData) {
        // Only the string return code "0" counts as success. For any other code the data is
        // ignored and the server's message is shown.
        if(responseData.getReturnCode().equals("0")) {
            MineData.DataBean dataBean = responseData.getData();
            ImageLoader.getInstance().displayImage(dataBean.getHeadPic(), imgHead, imageOptions);
            stuName.setText(dataBean.getNickName());
            stuClassid.setText(dataBean.getCourseTitle());
            tvCollect.setText(dataBean.getCollectNum());
            // The integral value is turned into text with the suffix 分, so a value of 120 shows as
            // "120分".
            tvIntegralChage.setText(dataBean.getIntegralValue() + "分");
            tvFinishNum.setText(dataBean.getChapterFinishNum());
            tvCommitNum.setText(dataBean.getJobNum());
            tvDakadayNum.setText(dataBean.getClockNum());
        }else {
            // Shows the server's returnMsg as a short toast; none of the views change.
            AbDialogUtil.addToastView(mContext,responseData.getReturnMsg(),Toast.LENGTH_SHORT);
        }
    }
}
