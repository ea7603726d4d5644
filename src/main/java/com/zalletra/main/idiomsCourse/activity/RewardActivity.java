/*
 * Shows the "my reward" screen: a vertical list backed by RewardAdapter, plus an empty-state view
 * with its own image and text. initViews builds the empty view and the adapter over list.
 * getDateForService makes no request; it only attaches the empty view to the adapter and reveals
 * the rel_empty container. The two top-left buttons either close the screen or switch to a
 * main-screen tab.
 */
package com.zalletra.main.idiomsCourse.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.zalletra.main.idiomsCourse.adapter.RewardAdapter;
import com.zalletra.recymanager.LinearLayoutTryCManager;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 奖励
 */

public class RewardActivity extends BaseActivity {

    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_leftimg2)
    ImageButton mainTopLeftimg2;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;
    @BindView(R.id.recyviwew)
    RecyclerView recyclerView;
    @BindView(R.id.rel_empty)
    ConstraintLayout relEmpty;

    private String memberId;
    private String token;

    /**
     * The adapter's backing list; nothing in this class adds to it.
     */
    private List<String> list = new ArrayList<>();
    private RewardAdapter rewardAdapter;

    private ConstraintLayout emptyView;
    private TextView tvEmpty;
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
        // Uses LinearLayoutTryCManager in place of the standard manager, still laid out
        // vertically.
        LinearLayoutTryCManager linearLayoutManager = new LinearLayoutTryCManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initViews() {
        mainTopLeftimg2.setVisibility(View.VISIBLE);
        mainTopTitle.setText("我的奖励");

        // Inflated without a parent; the adapter takes it as its empty view in getDateForService,
        // so initViews must have run before that call.
        emptyView = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.empty_idioms_reward_list_view, null);
        tvEmpty = emptyView.findViewById(R.id.tv_empty);
        ivEmpty = emptyView.findViewById(R.id.iv_black_ii);
        ivEmpty.setImageBitmap(ImageUtil.readBitMap(context, R.mipmap.tu_writing_fodder_no_reward));
        tvEmpty.setText("暂无奖励～");
        rewardAdapter = new RewardAdapter(list);
        recyclerView.setAdapter(rewardAdapter);
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // Depends on rewardAdapter having been created in initViews.
        rewardAdapter.setEmptyView(emptyView);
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
                // Switches to a tab of the main screen instead of just closing this one.
                Utils.startMainUiTab(context, 3);
                break;
        }
    }


}
