/*
 * Shows a full-screen, dialog-style screen at the end of a challenge, with a title and description
 * taken from the launching intent over a fixed background image. Tapping the description opens
 * ChallengeRewardDetailActivity and passes along the same course and class ids. The exit and share
 * buttons both just close the screen. onCreate sets the layout and binds the views before initView
 * and getIntentData touch them.
 */
package com.zalletra.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalletra.utils.ImageUtil;

/**
 * des:挑战赛结束，过程弹框
 */
public class ChallegeProcessDialogActivity extends Activity {
    @BindView(R.id.iv_exit)
    ImageView ivExit;
    @BindView(R.id.tv_detail_count)
    TextView tvDetailCount;
    @BindView(R.id.tv_share_reward)
    TextView tvShareReward;
    @BindView(R.id.tv_detail_detail)
    TextView tvDetailDetail;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    private Context mContext;
    /**
     * Received from the intent and passed unchanged to the reward detail screen; null if the extra
     * is absent.
     */
    private String productCourseId;
    private String moocClassId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_course_finish);
        mContext = this;
        // Has to follow setContentView so the bound views exist in the layout.
        ButterKnife.bind(this);
        // The window fills the screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        initView();
        getIntentData();
    }

    private void getIntentData() {
        // A missing extra yields null, which setText shows as empty text.
        String alertTitle = getIntent().getStringExtra("alertTitle");
        String alertDesc = getIntent().getStringExtra("alertDesc");
        productCourseId = getIntent().getStringExtra("productCourseId");
        moocClassId = getIntent().getStringExtra("moocClassId");
        tvDetailCount.setText(alertTitle);
        tvDetailDetail.setText(alertDesc);
    }

    private void initView() {
        //背景图
        ivBg.setImageBitmap(ImageUtil.readBitMap(mContext, R.drawable.tu_zdpj_tishi));

    }

    @OnClick({R.id.iv_exit, R.id.tv_detail_detail, R.id.tv_share_reward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_exit:
                ChallegeProcessDialogActivity.this.finish();
                break;
            case R.id.tv_detail_detail:
                // The detail screen opens on top of this one, which stays open beneath it.
                startActivity(new Intent(mContext, ChallengeRewardDetailActivity.class).putExtra("moocClassId", moocClassId).putExtra("productCourseId", productCourseId));
                break;
            case R.id.tv_share_reward:
                // Share does nothing beyond closing, the same as exit.
                ChallegeProcessDialogActivity.this.finish();
                break;
        }
    }

}
