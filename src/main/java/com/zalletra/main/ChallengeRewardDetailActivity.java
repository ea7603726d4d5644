/*
 * Shows the user's record for one course challenge: job and talk grids, a prize grid, the rule
 * text, and a bottom bar whose buttons depend on the challenge status sent by the server.
 * getIntentDate registers with EventBus and reads the member id, token and the
 * moocClassId/productCourseId extras. getDateForService sends those values, AES-encrypted and
 * MD5-signed, through Retrofit. setData applies the response on the main thread and keeps the
 * share image, reward url and achievement ids that the click handlers use. A "getGemSuccess"
 * string event blanks the grids and reloads everything.
 */
package com.zalletra.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.adapters.ChallengeRewardGiftAdapter;
import com.zalletra.adapters.ChallengeRewardJobAdapter;
import com.zalletra.adapters.ChallengeRewardTalkAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ChallegeRewardBean;
import com.zalletra.beanNew.ChallegeRewardBean.DataBean.JobListBean;
import com.zalletra.beanNew.ChallegeRewardBean.DataBean.PrizeListBean;
import com.zalletra.beanNew.ChallegeRewardBean.DataBean.TalkListBean;
import com.zalletra.net.exception.ExceptionHandle;
import com.zalletra.net.retrofit.ObserverCallBack;
import com.zalletra.net.retrofit.RetrofitClient;
import com.zalletra.utils.AESOperator;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.MD5Util;
import com.zalletra.utils.ServiceUtilsNew;
import com.zalletra.utils.ShareUtils;
import com.zalletra.utils.StoreUtils;
import com.zalletra.view.MyGridView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChallengeRewardDetailActivity extends BaseActivity {


    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.iv_bottom)
    ImageView ivBottom;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.gv_job)
    GridView gvJob;
    @BindView(R.id.tv_talk)
    TextView tvTalk;
    @BindView(R.id.gv_talk)
    GridView gvTalk;
    @BindView(R.id.tv_h_reward_rule_title)
    TextView tvRewardRuleTitle;
    @BindView(R.id.gv_reward)
    MyGridView gvReward;
    @BindView(R.id.tv_reward_rule)
    TextView tvRewardRule;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_bottom_bg)
    ImageView ivBottomBg;
    @BindView(R.id.tv_check_reward)
    TextView tvCheckReward;
    @BindView(R.id.tv_ckeck_certificate)
    TextView tvCkeckCertificate;
    private String memberId = "";
    private String token = "";
    private String courseName = "";
    private String moocClassId = "";
    private String productCourseId = "";
    /**
     * Static handle to the live screen, assigned in getContentViewResId. onDestroy clears it only
     * while it still points at this instance, so an older screen closing late leaves a newer
     * screen's reference alone.
     */
    public static ChallengeRewardDetailActivity instance;
    /**
     * These three lists start empty, but setData replaces them with the server's lists, which can
     * be null.
     */
    private List<JobListBean> jobList = new ArrayList<>();
    private List<PrizeListBean> prizeList = new ArrayList<>();
    private List<TalkListBean> talkList = new ArrayList<>();
    private String shareImage;
    private String rewardUrl;
    private String imgStatus;
    private String achievementMemberId;
    /**
     * Server status string: "0" hides the bottom bar, and "1" offers to claim the prize. "2"
     * offers viewing the prize plus the certificate, and "3" shows a greyed failure label.
     */
    private String challengeStatus;
    private String templateImgUrl;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Paired with the unregister in onDestroy; without it onDataSynEvent would never receive
        // the reload signal.
        EventBus.getDefault().register(this);
        // Same stored key the challenge dialog reads as its registration number.
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
        moocClassId = getIntent().getStringExtra("moocClassId");
        productCourseId = getIntent().getStringExtra("productCourseId");

    }

    @Override
    protected int getContentViewResId() {
        // The static reference is set here, while the content view id is requested.
        instance = this;
        return R.layout.activity_challenge_reward;
    }

    @Override
    protected void bindViews() {


    }

    @Override
    protected void initViews() {

        mainTopRight.setText("分享");
        mainTopRight.setVisibility(View.VISIBLE);
        mainTopRight.setBackgroundResource(R.drawable.bg_course_challege_detail);
        // setPadding takes raw pixels, so the share button's inner spacing varies with screen
        // density.
        mainTopRight.setPadding(26, 8, 22, 8);
        ivTop.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_tzjl_tital));
        ivBottom.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_tzjl_tongzhi));
        ivBottomBg.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.tu_tzjl_bg1));
    }

    @Override
    protected void initListeners() {
        gvJob.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only jobs whose status is "0" open the plan detail screen, with zuopintype "0".
                // Taps on other jobs do nothing.
                if (jobList.get(position).getStatus().equals("0")) {
                    startActivity(new Intent(context, PlanDetailActivity.class)
                            .putExtra("coursename", jobList.get(position).getProductChaterTitle())
                            .putExtra("chaptersid", jobList.get(position).getProductChapterId())
                            .putExtra("moocChaptersid", jobList.get(position).getMoocClassChaptersId())
                            .putExtra("moocClassId", moocClassId)
                            .putExtra("zuopintype", "0"));
                }

            }
        });
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // Dismissed again in both onSuccess and onFailure, so the dialog closes whatever the
        // outcome.
        showProgressDialog();
        HashMap<String, String> map = new HashMap();
        // Appending "" turns a null id into the text "null". For example, a missing moocClassId
        // extra is sent as "null".
        map.put("memberId", memberId + "");
        map.put("productCourseId", productCourseId + "");
        map.put("moocClassId", moocClassId + "");
        AESOperator mAes = AESOperator.getInstance();
        // The whole parameter map is encrypted into one string. The signature is then the MD5 of
        // that string followed by the salt.
        String json = mAes.enc(map);
        String md5 = MD5Util.MD5Encode(json + "SIGN_SALT_PLACEHOLDER", "UTF-8");
        final String url = ServiceUtilsNew.SERVICE_HOME_ADDR + "v1/mobile/achievement/show_my_course_gem.mo?" + "params=" + json + "&sign=" + md5 + "&token=" + token;
        // Work runs on the io scheduler and results come back on the main thread, so setData can
        // touch views directly.
        RetrofitClient.getInstance(context).getApiService().showMyCourseGem(json, md5, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverCallBack<ChallegeRewardBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        // The subscription is kept in disposables.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ChallegeRewardBean model) {
                        dismissProgressDialog();
                        // A null body is ignored without a toast; setData only toasts when a
                        // non-null body has a non-"0" return code.
                        if (model != null) {
                            setData(model);

                        }
                    }

                    @Override
                    public void onFailure(ExceptionHandle.ResponeThrowable msg) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    private void setData(ChallegeRewardBean challegeRewardBean) {
        // Return code "0" marks success. Anything else shows the server's returnMsg as a toast.
        if (challegeRewardBean != null && challegeRewardBean.getReturnCode().equals("0")) {
            mainTopTitle.setText(challegeRewardBean.getData().getChallengeTitle());
            // For example, a course title "A" is displayed as "A 挑战记录：".
            tvCourseName.setText(challegeRewardBean.getData().getCourseTitle() + " " + "挑战记录：");
            tvJob.setText(challegeRewardBean.getData().getJobTitle());
            tvTalk.setText(challegeRewardBean.getData().getTalkTitle());
            tvRewardRuleTitle.setText(challegeRewardBean.getData().getActivityTitle());
            tvRewardRule.setText(challegeRewardBean.getData().getActivityDesc());
            shareImage = challegeRewardBean.getData().getShareUrl();
            rewardUrl = challegeRewardBean.getData().getUrl();
            imgStatus = challegeRewardBean.getData().getImgStatus();
            achievementMemberId = challegeRewardBean.getData().getAchievementMemberId();
            challengeStatus = challegeRewardBean.getData().getChallengeStatus();
            templateImgUrl = challegeRewardBean.getData().getTemplateImgUrl();
            // An unrecognised status leaves the bottom bar as it was.
            if (challengeStatus.equals("0")) {
                llBottom.setVisibility(View.GONE);
            } else if (challengeStatus.equals("1")) {
                llBottom.setVisibility(View.VISIBLE);
                tvCheckReward.setText("挑战成功，领取奖品");
                tvCkeckCertificate.setVisibility(View.GONE);
            } else if (challengeStatus.equals("2")) {
                llBottom.setVisibility(View.VISIBLE);
                tvCheckReward.setText("查看奖品");
                tvCkeckCertificate.setVisibility(View.VISIBLE);
            } else if (challengeStatus.equals("3")) {
                llBottom.setVisibility(View.VISIBLE);
                // Only the failure case recolours the reward button, to a flat grey.
                tvCheckReward.setBackgroundColor(0xFFBBBBBB);
                tvCheckReward.setText("很遗憾，挑战失败");
                tvCkeckCertificate.setVisibility(View.GONE);
            }
            // When the job list is null or empty, both its heading and its grid are hidden. The
            // talk list below follows the same rule.
            jobList = challegeRewardBean.getData().getJobList();
            if (jobList != null && jobList.size() > 0) {
                tvJob.setVisibility(View.VISIBLE);
                gvJob.setVisibility(View.VISIBLE);
                gvJob.setAdapter(new ChallengeRewardJobAdapter(context, jobList));
            } else {
                tvJob.setVisibility(View.GONE);
                gvJob.setVisibility(View.GONE);
            }

            talkList = challegeRewardBean.getData().getTalkList();
            if (talkList != null && talkList.size() > 0) {
                tvTalk.setVisibility(View.VISIBLE);
                gvTalk.setVisibility(View.VISIBLE);
                gvTalk.setAdapter(new ChallengeRewardTalkAdapter(context, talkList));
            } else {
                tvTalk.setVisibility(View.GONE);
                gvTalk.setVisibility(View.GONE);
            }

            prizeList = challegeRewardBean.getData().getPrizeList();

            // There is no else branch, so a null or empty prize list leaves the grid with its
            // current adapter.
            if (prizeList != null && prizeList.size() > 0) {
                gvReward.setAdapter(new ChallengeRewardGiftAdapter(context, prizeList));
            }


        } else {
            showToast(challegeRewardBean.getReturnMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String message) {
        LogUtil.e("sssssssss", message);
        // Fresh adapters over the emptied lists blank the grids at once. getDateForService then
        // refetches, and setData swaps in new list objects from the response.
        if (message.equals("getGemSuccess")) {
            // the lists may be null when the server sent none
            if (talkList != null) {
                talkList.clear();
                gvTalk.setAdapter(new ChallengeRewardTalkAdapter(context, talkList));
            }
            if (jobList != null) {
                jobList.clear();
                gvJob.setAdapter(new ChallengeRewardJobAdapter(context, jobList));
            }
            if (prizeList != null) {
                prizeList.clear();
                gvReward.setAdapter(new ChallengeRewardGiftAdapter(context, prizeList));
            }
            getDateForService();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Only the activity that is still the registered instance resets it.
        if (instance == this) {
            instance = null;
        }
    }

    @OnClick({R.id.main_top_left, R.id.main_top_right, R.id.tv_ckeck_certificate, R.id.tv_check_reward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_right:
                //分享结果页
                ShareUtils.shareImage(context, shareImage);
                break;
            case R.id.tv_ckeck_certificate:
                // Opens the achievement screen in certificate mode ("getIsAchieve" 0), passing
                // imgStatus as well.
                startActivity(new Intent(context, MyAchievementDeatilNew.class)
                        .putExtra("getPrizeUrl", rewardUrl)
                        .putExtra("getIsPrize", "1")
                        .putExtra("getIsAchieve", "0")
                        .putExtra("achievementMemberId", achievementMemberId)
                        .putExtra("imgStatus", imgStatus)
                );
                break;
            case R.id.tv_check_reward:

                // Status "1" opens the claim page in AdWebActivity with type 9. Status "2" opens
                // the achievement screen in prize mode ("getIsAchieve" 1). Other statuses,
                // including the failed "3", start nothing.
                if (challengeStatus.equals("1")) {
                    startActivity(new Intent(context, AdWebActivity.class)
                            .putExtra("url", rewardUrl)
                            .putExtra("imgStatus", imgStatus)
                            .putExtra("achievementMemberId", achievementMemberId)
                            .putExtra("type", 9)
                    );

                } else if (challengeStatus.equals("2")) {
                    startActivity(new Intent(context, MyAchievementDeatilNew.class)
                            .putExtra("getPrizeUrl", rewardUrl)
                            .putExtra("getIsPrize", "1")
                            .putExtra("getIsAchieve", "1")
                            .putExtra("achievementMemberId", achievementMemberId)
                    );
                }


                break;
        }
    }

}
