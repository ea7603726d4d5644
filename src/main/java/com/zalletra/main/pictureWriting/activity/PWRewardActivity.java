/*
 * Shows the reward list screen: a vertical RecyclerView over a string list that starts empty, with
 * an empty-state view built in initViews and attached to the adapter in getDateForService.
 * initViews must run before getDateForService, since both the adapter and the empty view are
 * created there.
 */
package com.zalletra.main.pictureWriting.activity;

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
import com.zalletra.main.pictureWriting.adapter.PWRewardAdapter;
import com.zalletra.recymanager.LinearLayoutTryCManager;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PWRewardActivity extends BaseActivity {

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

    private String memberId, token;
    /**
     * Backing list for rewardAdapter; it starts empty, so the adapter has no rows and falls back
     * to its empty view.
     */
    private List<String> list = new ArrayList<>();

    private PWRewardAdapter rewardAdapter;
    @BindView(R.id.rel_empty)
    ConstraintLayout relEmpty;
    private ConstraintLayout emptyView;
    private TextView tvEmpty;
    private ImageView ivEmpty;


    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Member id and token are read from stored properties when the intent is processed.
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
        // The empty view is inflated with no parent; its image is loaded with ImageUtil.readBitMap
        // and its text set before it is attached.
        emptyView = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.empty_idioms_reward_list_view, null);
        tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
        ivEmpty = (ImageView) emptyView.findViewById(R.id.iv_black_ii);
        ivEmpty.setImageBitmap(ImageUtil.readBitMap(context, R.mipmap.tu_writing_fodder_no_reward));
        tvEmpty.setText("暂无奖励～");

        rewardAdapter = new PWRewardAdapter(list);
        recyclerView.setAdapter(rewardAdapter);
    }


    @Override
    protected void initListeners() {
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // Attaches the empty view so the list shows it while there are no rewards, and reveals the
        // rel_empty layout.
        rewardAdapter.setEmptyView(emptyView);
        relEmpty.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.main_top_left, R.id.main_top_leftimg2})
    public void onViewClicked(View view) {
        // Back closes the screen; the second top-left button opens main tab 3 through
        // Utils.startMainUiTab.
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
