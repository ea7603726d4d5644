/*
 * Shows a full-screen award popup with a message taken from the intent. A pad or phone layout is
 * chosen, views are bound through ButterKnife, and four string extras are read into fields. The
 * share button opens AdWebActivity with the rules URL, image status and member id, then closes the
 * popup; the close icon just closes it.
 */
package com.zalletra.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.Utils;

public class AutoAwardActivity extends Activity{
    @BindView(R.id.iv_exit)
    ImageView ivExit;
    @BindView(R.id.iv_get_gem)
    ImageView ivGetGem;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.btn_exit)
    TextView btnExit;
    @BindView(R.id.btn_share)
    TextView btnShare;
    @BindView(R.id.text2)
    TextView text2;
    private Context mContext;
    private String message;
    private String scholarshipUrl;
    private String achievementMemberId;
    private String imgStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and both layouts need every bound id.
        if(Utils.isPad(this)){
            setContentView(R.layout.dialog_auto_award_seccess_layout_pad);
        }else{
            setContentView(R.layout.dialog_auto_award_success_layout);
        }
        mContext=this;
        ButterKnife.bind(this);
        // Called after setContentView to stretch the window to the full screen width and height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getIntentData();
    }

    private void getIntentData() {
        message = getIntent().getStringExtra("message");
        scholarshipUrl = getIntent().getStringExtra("scholarshipUrl");
        achievementMemberId = getIntent().getStringExtra("achievementMemberId");
        imgStatus = getIntent().getStringExtra("imgStatus");
        // initData runs only after all four extras are stored, because it reads message.
        initData();
    }

    private void initData() {
        ivBg.setImageBitmap(ImageUtil.readBitMap(mContext, R.drawable.ic_pjtc_bg));
        ivGetGem.setImageBitmap(ImageUtil.readBitMap(mContext, R.drawable.ic_tc_wenan));
        // A null or empty message leaves whatever text the layout gives text2.
        if(message!=null&&!message.equals("")){
            text2.setText(message);
        }

    }

    @OnClick({R.id.iv_exit, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_exit:
                finish();
                break;
            case R.id.btn_share:
                // type 9 and the title "活动规则" (activity rules) are fixed, while the URL, imgStatus
                // and achievementMemberId are passed on as received, even when null.
                startActivity(new Intent(mContext, AdWebActivity.class).putExtra("url", scholarshipUrl).putExtra("title", "活动规则").putExtra("imgStatus", imgStatus).putExtra("achievementMemberId", achievementMemberId).putExtra("type", 9));
                finish();
                break;
        }
    }
}
