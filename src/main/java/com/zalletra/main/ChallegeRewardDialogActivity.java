/*
 * Shows a full-screen congratulation screen after a course challenge step and offers sharing to
 * Wechat, Wechat Moments or QQ, or a jump to the reward detail screen. onCreate picks a tablet or
 * phone layout, binds the views, reads the stored registration number and the intent extras, and
 * only then fills the views. The integer "type" extra chooses the badge and texts, and it also
 * chooses how sharing works. Type 2 hands the url extra to ShareUtils image helpers; any other
 * type builds a ShareSDK web-page share here, and each completed share is reported through
 * ShareUtils.shareComplete. Each handled click ends by finishing the activity.
 */
package com.zalletra.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.ShareUtils;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import java.util.HashMap;

public class ChallegeRewardDialogActivity extends Activity {
    @BindView(R.id.iv_exit)
    ImageView ivExit;
    @BindView(R.id.iv_boashi_type)
    ImageView ivBoashiType;
    @BindView(R.id.iv_get_gem)
    ImageView ivGetGem;
    @BindView(R.id.tv_goto_plan)
    TextView tvGotoPlan;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_wechatmoments)
    LinearLayout llWechatmoments;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.tv_share_reward)
    TextView tvShareReward;
    @BindView(R.id.tv_challenge_title)
    TextView tvChallengeTitle;
    private Context mContext;
    /**
     * From the "type" extra, defaulting to 0. Value 1 gives the red badge and the work-submitted
     * texts, and any other value gives the blue badge and the daily-study texts. Value 2 also
     * switches all three share buttons to image sharing.
     */
    private int type;
    private String title;
    /**
     * Share text; initData rebuilds it around title, replacing whatever the intent supplied.
     */
    private String objectContent;
    /**
     * Serves as the page link for ShareSDK web-page shares and as the image source for the
     * ShareUtils image helpers when type is 2.
     */
    private String url;
    /**
     * Read from the "timeLineId" extra, with a capital L, and sent with every completed ShareSDK
     * share.
     */
    private String timelineId;
    private String productCourseId;
    private String moocClassId;
    /**
     * Stored registration number, passed with each share-completion report.
     */
    private String regNumber;
    private String ShareTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Both layouts must contain every id bound below, because ButterKnife.bind runs right
        // after whichever one is set.
        if (Utils.isPad(mContext)) {
            setContentView(R.layout.dialog_course_challenge_success_pad);
        } else {
            setContentView(R.layout.dialog_course_challenge_success);
        }
        ButterKnife.bind(this);
        // Widens the window to fill the screen in both directions instead of wrapping the dialog
        // content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        regNumber = StoreUtils.getProperty(mContext, "KEY_REG_NUMBER");
        // Must run before initData, which builds the share sentence from title.
        getIntentData();
        initData();
    }

    private void getIntentData() {
        type = getIntent().getIntExtra("type", 0);
        title = getIntent().getStringExtra("title");
        objectContent = getIntent().getStringExtra("objectContent");
        url = getIntent().getStringExtra("url");
        timelineId = getIntent().getStringExtra("timeLineId");
        productCourseId = getIntent().getStringExtra("productCourseId");
        moocClassId = getIntent().getStringExtra("moocClassId");
    }

    private void initData() {
        // Html.fromHtml turns the <u> span into an underlined link-style label for the plan
        // button.
        String textContent = "完成任务，集齐宝石，可获得书香苑学习大礼包  <u>查看详情 >></u>";
        ShareTitle = "快来围观我的作品，有木有很赞!";
        // A missing title extra is concatenated as the literal text "null".
        objectContent = "我在“书香苑”读" + title + "，读名著 学方法，一起来吧！";
        tvGotoPlan.setText(Html.fromHtml(textContent));
        ivGetGem.setImageBitmap(ImageUtil.readBitMap(mContext, R.drawable.ic_tc_wenan));
        // Only type 1 gets the submitted-work wording; types 0 and 2 both fall to the daily-study
        // branch.
        if (type == 1) {
            ivBoashiType.setImageBitmap(ImageUtil.readBitMap(mContext, R.drawable.ic_tzjl_red1));
            tvChallengeTitle.setText("作品提交成功");
            tvShareReward.setText("分享作品");
        } else {
            ivBoashiType.setImageBitmap(ImageUtil.readBitMap(mContext, R.drawable.ic_tzjl_blue1));
            tvChallengeTitle.setText("今日完成学习");
            tvShareReward.setText("分享阅读成就");
        }
    }


    @OnClick({R.id.iv_exit, R.id.ll_wechat, R.id.ll_wechatmoments, R.id.ll_qq, R.id.tv_goto_plan, R.id.tv_share_reward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_exit:
                finish();
                break;
            case R.id.ll_wechat:
                // The third argument is null for all three image helpers. The url extra is treated
                // as the image to share.
                if (type == 2) {
                    ShareUtils.shareImgWechat(mContext, url, null);
                } else {
                    shareWechat();
                }
                // The activity closes right after the share call, so it does not stay open while
                // the share runs.
                finish();
                break;
            case R.id.ll_wechatmoments:
                if (type == 2) {
                    ShareUtils.shareImgWechatMoments(mContext, url, null);
                } else {
                    shareWechatmoments();
                }
                finish();

                break;
            case R.id.ll_qq:
                if (type == 2) {
                    ShareUtils.shareImgQQ(mContext, url, null);
                } else {
                    shareQQ();
                }
                finish();
                break;
            case R.id.tv_goto_plan:
                // The detail screen loads its data from these two ids, so both must be passed on.
                startActivity(new Intent(mContext, ChallengeRewardDetailActivity.class)
                        .putExtra("moocClassId", moocClassId)
                        .putExtra("productCourseId", productCourseId)
                );
                finish();

                break;
        }
    }

    private void shareWechat() {
        Platform.ShareParams sp2 = new Platform.ShareParams();
        sp2.setTitle(ShareTitle);
        sp2.setTitleUrl(url);
        sp2.setText(objectContent);
        sp2.setImageUrl("http://pic.example/Ad/2016/08/04/03/1470282052593.jpg");
        sp2.setSiteUrl(url);
        sp2.setUrl(url);
        // The web-page type makes the Wechat share a link card pointing at url, titled ShareTitle
        // and described by objectContent.
        sp2.setShareType(Platform.SHARE_WEBPAGE);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Only success is reported, with 1 and the platform label "Wechat". Errors and
                // cancels are ignored.
                ShareUtils.shareComplete(timelineId, regNumber, 1, "Wechat");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        wechat.share(sp2);
    }

    private void shareWechatmoments() {
        Platform.ShareParams sp3 = new Platform.ShareParams();
        sp3.setTitle(ShareTitle);
        sp3.setTitleUrl(url);
        sp3.setText(objectContent);
        sp3.setImageUrl("http://pic.example/Ad/2016/08/04/03/1470282052593.jpg");
        sp3.setSiteUrl(url);
        sp3.setUrl(url);
        sp3.setShareType(Platform.SHARE_WEBPAGE);
        // Same parameters as shareWechat, but sent to the Moments platform and reported as
        // "WechatMoments".
        Platform mWechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        mWechatMoments.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                ShareUtils.shareComplete(timelineId, regNumber, 1, "WechatMoments");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        mWechatMoments.share(sp3);
    }

    private void shareQQ() {
        // Unlike the Wechat shares, no share type or setUrl is set here. setSite supplies the site
        // name and setTitleUrl supplies the link.
        Platform.ShareParams sp1 = new Platform.ShareParams();
        sp1.setTitle(ShareTitle);
        sp1.setTitleUrl(url); // 标题的超链接
        sp1.setText(objectContent);
        sp1.setImageUrl("http://pic.example/Ad/2016/08/04/03/1470282052593.jpg");
        sp1.setSite("书香苑");
        sp1.setSiteUrl(url);
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                // Reported with the label "QQ" so the server can tell the three platforms apart.
                ShareUtils.shareComplete(timelineId, regNumber, 1, "QQ");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        qq.share(sp1);
    }
}
