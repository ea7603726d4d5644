/*
 * Shows the learner's own page for the writing-materials course: a profile header, a
 * collected-items count, the learner's class rank and a horizontal strip of the top class
 * rankings. Creating the view reads the stored member id and token and logs a page-view event.
 * getDateForService then asks a WriteClassRankingsPresenter for two things, which come back
 * through the WriteClassRankingView callbacks onMySuccess and onSuccessSecond. The course ids are
 * not passed at construction and must be supplied through the two setters. Each entry tile opens
 * an activity or a web page, passing the ids held in fields, and logs a click event.
 */
package com.zalletra.main.writingMaterialsCourse.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.zalletra.main.R;
import com.zalletra.main.idiomsCourse.bean.MineData;
import com.zalletra.main.writingMaterialsCourse.WriteClassRankingView;
import com.zalletra.main.writingMaterialsCourse.WriteClassRankingsPresenter;
import com.zalletra.main.writingMaterialsCourse.activity.WriteClassRankingsActivity;
import com.zalletra.main.writingMaterialsCourse.activity.WriteShareActivity;
import com.zalletra.main.writingMaterialsCourse.activity.WritingMaterialsCollectActivity;
import com.zalletra.main.writingMaterialsCourse.adapter.WriteClassRankingAdapter;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.AbDialogUtil;
import com.zalletra.utils.LogCollectUtils;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;
import com.zalletra.view.CircleImageView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 写作素材我的  fragment
 */

public class WritingFodderMyFragment extends BaseFragment implements   WriteClassRankingView {


    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.image_head_small)
    CircleImageView imageHeadSmall;
    @BindView(R.id.stu_name)
    TextView stuName;
    @BindView(R.id.stu_classid)
    TextView stuClassid;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_write_zhengshu)
    LinearLayout llWriteZhengshu;
    @BindView(R.id.ll_write_reward)
    LinearLayout llWriteReward;
    @BindView(R.id.ll_write_share)
    LinearLayout llWriteShare;
    @BindView(R.id.ll_write_material)
    LinearLayout llWriteMaterial;
    @BindView(R.id.ll_write_zuopinku)
    LinearLayout llWriteZuopinku;
    @BindView(R.id.ll_my_schedule)
    LinearLayout llMySchedule;
    @BindView(R.id.ll_stu_sit)
    LinearLayout llStuSit;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.tv_class_nostart)
    TextView tvClassNostart;
    private Context mContext;
    /**
     * Member id read from local storage when the view is created. It is sent in both presenter
     * requests, built into the web page addresses and compared with each ranking entry to find the
     * learner's own rank.
     */
    private String memeberId;
    private DisplayImageOptions imageOptions;
    private String token;
    private String moocClassId;
    /**
     * Set only through setProductHoursId. It is null until the host calls that setter, and it is
     * sent with both requests and passed as an extra to the collect and ranking activities.
     */
    private String productHoursId ;
    /**
     * Filled by onMySuccess and forwarded to WriteClassRankingsActivity. It stays null if a tile
     * is tapped before the profile response arrives.
     */
    private String headPic;
    private String nickName;
    private String className;
    private String collect;
    private String integral;
    private WriteClassRankingAdapter writeClassRankingAdapter;
    /**
     * The learner's position in the full ranking list. Zero means the learner was not found, and
     * onSuccessSecond resets it before each search so an earlier result is not shown again.
     */
    private int rank=0;

    /**
     * Takes no arguments, so the caller must call setMoocClassId and setProductHoursId on the
     * returned instance before data is requested or the tiles are used.
     */
    public static WritingFodderMyFragment newInstance() {
        WritingFodderMyFragment writingFodderMyFragment = new WritingFodderMyFragment();
        return writingFodderMyFragment;
    }
    public void setMoocClassId(String moocClassId) {
        this.moocClassId = moocClassId;
    }

    public void setProductHoursId(String productHoursId) {
        this.productHoursId = productHoursId;
    }

    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The context and the two stored properties are captured here, and getDateForService and
        // the click handler read them later. They depend on this method having run first.
        mContext   = getActivity();
        memeberId = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(mContext, "token");
        // RGB_565 uses two bytes per pixel, which keeps avatar bitmaps small. The same placeholder
        // drawable covers an empty uri, a failed load and a load in progress, and images are
        // cached both in memory and on disk.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.drawable.tu_zhanweitu_houzi_gray)
                .showImageOnFail(R.drawable.tu_zhanweitu_houzi_gray)
                .showImageOnLoading(R.drawable.tu_zhanweitu_houzi_gray)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // Page-view log entry sent under the "day_zw" key. The click events below use
        // "day_zw_mine" instead.
        ArrayList<String> logList = new ArrayList<>();
        logList.add("pt:每日一段");
        logList.add("event_type:study");
        logList.add("bhv_type:pv");
        logList.add("bhv_name:进入我的");
        LogCollectUtils.putClientToService(mContext.getApplicationContext(), "day_zw", logList);
        // The layout is inflated with a null parent, so it is not attached here and its root
        // layout params are not resolved against the container.
        return inflater.inflate(R.layout.fragment_writing_materials_mine,null);
    }

    @Override
    protected void bindViews(View view) {

    }

    @Override
    protected void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Horizontal orientation makes the top-ranking list a single sideways-scrolling row.
        recy.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initListeners() {


    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // A new presenter is created on each call with this fragment as its view. Both requests
        // start right away, and their results come back independently through onMySuccess and
        // onSuccessSecond. The final "1" argument is passed through unchanged.
        WriteClassRankingsPresenter writeClassRankingsPresenter = new WriteClassRankingsPresenter(this);
        writeClassRankingsPresenter.getMyDataFromService(mContext,memeberId, productHoursId);
        writeClassRankingsPresenter.getRangkingFromService(mContext,memeberId, productHoursId,"1");
    }

    @OnClick({R.id.ll_write_share, R.id.ll_write_reward, R.id.ll_write_zuopinku, R.id.ll_write_material,R.id.ll_write_zhengshu,R.id.ll_my_schedule,R.id.ll_stu_sit})
    public void onViewClicked(View view) {
        String url = "";
        switch (view.getId()) {
            case R.id.ll_write_share:
                mContext.startActivity(new Intent(mContext, WriteShareActivity.class));
                ArrayList<String> logListW = new ArrayList<>();
                logListW.add("pt:每日一段");
                logListW.add("event_type:study");
                logListW.add("bhv_type:click");
                logListW.add("bhv_name:邀请好友");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "day_zw_mine", logListW);
                break;
            case R.id.ll_write_reward:
                String params ="";
                // If encryption throws, params stays empty and the page is still opened, with an
                // empty memberId value.
                try {
                    AESOperator.getInstance();
                    params = AESOperator.enc(memeberId);
                }catch (Exception e) {
                    e.printStackTrace();
                }
                String urlG = "https://resource.example/wpp/writing_materials/#/myGift?memberId=" + params;
                // The trailing 9 is passed through to Utils.isOldWebview unchanged, the same as in
                // the other web-page cases.
                Utils.isOldWebview(mContext,urlG,9);
                ArrayList<String> logListR = new ArrayList<>();
                logListR.add("pt:每日一段");
                logListR.add("event_type:study");
                logListR.add("bhv_type:click");
                logListR.add("bhv_name:我的奖励");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "day_zw_mine", logListR);
                break;
            case R.id.ll_write_zuopinku:
                // An empty string ends with moocClassId only when moocClassId is itself empty. A
                // null or empty class id therefore makes the tap do nothing, not even log the
                // click.
                if(moocClassId == null || "".endsWith(moocClassId)) {
                    return;
                }
                url = "https://resource.example/wpp/writing_materials/#/mywork?memberId=" + memeberId+"&moocClassId="+moocClassId;
                Utils.isOldWebview(mContext,url,9);
                ArrayList<String> logListz = new ArrayList<>();
                logListz.add("pt:每日一段");
                logListz.add("event_type:study");
                logListz.add("bhv_type:click");
                logListz.add("bhv_name:我的作品库");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "day_zw_mine", logListz);
                break;
            case R.id.ll_write_material:
                Intent intentcollect = new Intent(mContext, WritingMaterialsCollectActivity.class);
                intentcollect.putExtra("productHoursId",productHoursId);
                mContext.startActivity(intentcollect);
                ArrayList<String> logListm = new ArrayList<>();
                logListm.add("pt:每日一段");
                logListm.add("event_type:study");
                logListm.add("bhv_type:click");
                logListm.add("bhv_name:我收藏的素材");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "day_zw_mine", logListm);
                break;
            // Unlike the reward page, the certificate and works pages put the member id into the
            // address without encrypting it.
            case  R.id.ll_write_zhengshu:
                url = "https://resource.example/wpp/writing_materials/#/certificateDetail?memberId=" + memeberId;
                Utils.isOldWebview(mContext,url,9);
                ArrayList<String> logListS = new ArrayList<>();
                logListS.add("pt:每日一段");
                logListS.add("event_type:study");
                logListS.add("bhv_type:click");
                logListS.add("bhv_name:我的证书");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "day_zw_mine", logListS);
                break;
            // Both tiles fall through to the same action, opening the full ranking screen with the
            // avatar and product id.
            case R.id.ll_my_schedule:
            case R.id.ll_stu_sit:
                mContext.startActivity(new Intent(mContext, WriteClassRankingsActivity.class).putExtra("headPic",headPic).putExtra("productHoursId",productHoursId));
                ArrayList<String> logListM = new ArrayList<>();
                logListM.add("pt:每日一段");
                logListM.add("event_type:study");
                logListM.add("bhv_type:click");
                logListM.add("bhv_name:班级排行");
                LogCollectUtils.putClientToService(mContext.getApplicationContext(), "day_zw_mine", logListM);
                break;
            default:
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
    public void onFail(String reson) {
        LogUtil.e("ddddddd",reson+"//");
    }

    @Override
    public void returnHttpHandler(CompositeDisposable compositeDisposable) {
        // Keeps the presenter's subscriptions in the inherited disposables field so the base
        // fragment can manage them.
        this.disposables = compositeDisposable;
    }

    @Override
    public void onMySuccess(WriteFodderMyBean writeFodderMyBean) {
        // Any return code other than "0" leaves the header unchanged and shows the server message
        // as a short toast.
        if (writeFodderMyBean.getReturnCode().equals("0")) {
            headPic = writeFodderMyBean.getData().getHeadPic();
            nickName = writeFodderMyBean.getData().getNickName();
            className = writeFodderMyBean.getData().getClassName();
            // integral is stored alongside the other profile fields, but setData does not display
            // it.
            collect = writeFodderMyBean.getData().getCollect() ;
            integral = writeFodderMyBean.getData().getIntegral() ;
            setData();
        } else {
            AbDialogUtil.addToastView(mContext, writeFodderMyBean.getReturnMsg(),Toast.LENGTH_SHORT);
        }
    }
    @Override
    public void onSuccess(WriteShareBean writeShareBean) {

    }

    @Override
    public void onSuccessSecond(WriteRankingBean writeRankingBean) {
        if (writeRankingBean.getReturnCode().equals("0")) {
           List<WriteRankingBean.DataBean.RankListBean> resultlist = writeRankingBean.getData().getRankListTotal() ;
           List<WriteRankingBean.DataBean.RankListBean> result = new ArrayList<>();
           // The strip shows at most five entries. For example, a list of eight keeps num at 5 and
           // copies entries 0 to 4, while a list of three sets num to 3 and copies all of them.
           int num = 5;
            if(resultlist != null && resultlist.size()>0) {
                llStuSit.setVisibility(View.VISIBLE);
                if(resultlist.size()<=5) {
                    num  = resultlist.size();
                }
                for(int i = 0;i<num;i++) {
                    result.add(resultlist.get(i));
                }
                // A new adapter is built for every response, so a repeated request replaces the
                // strip rather than adding to it.
                writeClassRankingAdapter = new WriteClassRankingAdapter(result);
                recy.setAdapter(writeClassRankingAdapter);
                rank = 0;
                // The rank is searched over the whole list, not just the five shown, so a learner
                // in eighth place still sees 8. The search stops at the first entry whose memberId
                // matches.
                for(int i = 0;i<resultlist.size();i++) {
                    if(memeberId.equals(resultlist.get(i).getMemberId())) {
                        rank  = Integer.parseInt(resultlist.get(i).getRank());
                            break ;
                    }
                }
                // A rank of zero, whether because the learner was not found or because the server
                // reported zero, shows the not-ranked label instead of a number.
                if(rank == 0) {
                    tvNum.setText("未上榜");
                } else {
                    tvNum.setText(rank+"");
                }
            } else{
                // An empty or missing list and a failed return code lead to the same result: the
                // ranking tile is hidden and the class-not-started text is shown.
                llStuSit.setVisibility(View.GONE);
                tvClassNostart.setVisibility(View.VISIBLE);
            }
        } else {
            llStuSit.setVisibility(View.GONE);
            tvClassNostart.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onIdiomSuccess(MineData mineData) {

    }
    /**
     * Called only after a successful profile response. Both avatar views load the same headPic
     * with the shared options, so a null or failed url shows the placeholder in each.
     */
    private void setData() {
        ImageLoader.getInstance().displayImage(headPic,imgHead,imageOptions);
        ImageLoader.getInstance().displayImage(headPic,imageHeadSmall,imageOptions);
        stuName.setText(nickName);
        stuClassid.setText(className);
        tvCollect.setText(collect);
    }
}
