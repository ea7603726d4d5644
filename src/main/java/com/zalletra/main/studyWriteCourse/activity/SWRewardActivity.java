/*
 * Shows the member's reward screen, which in this class only displays its empty state. bindViews
 * sets a vertical layout manager, initViews sets the title and builds an empty view with image and
 * text plus an adapter over list, and getDateForService attaches that empty view and reveals
 * relEmpty. Nothing here adds to list or asks a server for rewards.
 */
package com.zalletra.main.studyWriteCourse.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalletra.base.BaseActivity;
import com.zalletra.main.R;
import com.zalletra.main.studyWriteCourse.adapter.SWRewardAdapter;
import com.zalletra.recymanager.LinearLayoutTryCManager;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 奖励
 */
public class SWRewardActivity extends BaseActivity{
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_leftimg2)
    ImageButton mainTopLeftimg2;
    private String memberId;
    private String token;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.recyviwew)
    RecyclerView recyclerView;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.rel_empty)
    ConstraintLayout relEmpty;
    private SWRewardAdapter rewardAdapter;
    /**
     * Backing list given to the adapter; nothing in this class fills it, so the adapter falls back
     * to its empty view.
     */
    private List<String> list=new ArrayList<>();
    private TextView tvEmpty;
    private ConstraintLayout emptyView;
    private ImageView ivEmpty;
    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_idioms_reward;
    }

    @Override
    protected void bindViews() {
        LinearLayoutTryCManager linearLayoutManager = new LinearLayoutTryCManager(context);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initViews() {
        mainTopLeftimg2.setVisibility(View.VISIBLE);
        mainTopTitle.setText("我的奖励");
        // Inflated without a parent so the adapter can take it as its empty view in
        // getDateForService.
        emptyView = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.empty_idioms_reward_list_view, null);
        tvEmpty= (TextView) emptyView.findViewById(R.id.tv_empty);
        ivEmpty= (ImageView) emptyView.findViewById(R.id.iv_black_ii);
        // The placeholder image is decoded from the mipmap resource through ImageUtil.readBitMap
        // rather than set by resource id.
        ivEmpty.setImageBitmap(ImageUtil.readBitMap(context,R.mipmap.tu_writing_fodder_no_reward));
        tvEmpty.setText("暂无奖励～");
        rewardAdapter=new SWRewardAdapter(list);
        recyclerView.setAdapter(rewardAdapter);
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // Needs initViews to have created rewardAdapter and emptyView first; with list empty, the
        // adapter shows this view in place of rows.
        rewardAdapter.setEmptyView(emptyView);
        // The layout's own relEmpty view is made visible as well.
        relEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListeners() {

    }


    @OnClick({R.id.main_top_left, R.id.main_top_leftimg2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
            case R.id.main_top_leftimg2:
                Utils.startMainUiTab(context,3);
                break;
        }
    }
}
