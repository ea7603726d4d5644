/*
 * Shows the user's reward screen as a vertical RecyclerView whose adapter is backed by list,
 * together with an empty-state view that has a placeholder image and text. initViews builds the
 * empty view and the adapter. getDateForService then attaches the empty view and makes relEmpty
 * visible. The two top-left buttons either close the screen or jump to main tab 3.
 */
package com.zalletra.main.writingMaterialsCourse.activity;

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
import com.zalletra.main.writingMaterialsCourse.adapter.WriteRewardAdapter;
import com.zalletra.recymanager.LinearLayoutTryCManager;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class WriteRewardActivity extends BaseActivity {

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
    private WriteRewardAdapter writeRewardAdapter;
    /**
     * Backing list for writeRewardAdapter; it starts empty.
     */
    private List<String> list = new ArrayList<>();
    @BindView(R.id.rel_empty)
    ConstraintLayout relEmpty;
    private ConstraintLayout emptyView;
    private TextView tvEmpty;
    private ImageView ivEmpty;

    private String memberId;
    private String token;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        // Member id and token are read from stored properties under fixed keys.
        memberId = StoreUtils.getProperty(context, "KEY_REG_NUMBER");
        token = StoreUtils.getProperty(context, "token");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_write_reward;
    }

    @Override
    protected void bindViews() {
        LinearLayoutTryCManager linearLayoutManager = new LinearLayoutTryCManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initViews() {
        mainTopLeftimg2.setVisibility(View.VISIBLE);
        mainTopTitle.setText("我的奖励");

        // The empty view is inflated without a parent so the adapter can attach it; its image is
        // loaded as a bitmap through ImageUtil.readBitMap.
        emptyView = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.empty_writing_fodder_reward_list_view, null);
        tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
        ivEmpty = (ImageView) emptyView.findViewById(R.id.iv_black_ii);
        ivEmpty.setImageBitmap(ImageUtil.readBitMap(context, R.mipmap.tu_writing_fodder_no_reward));
        tvEmpty.setText("暂无奖励～");
        writeRewardAdapter = new WriteRewardAdapter(list);
        recyclerView.setAdapter(writeRewardAdapter);
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // Needs writeRewardAdapter and emptyView from initViews, so initViews must run before
        // this.
        writeRewardAdapter.setEmptyView(emptyView);
        relEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListeners() {

    }

    /**
     * The back button finishes this screen; the second button opens main tab 3 and leaves this
     * screen in place.
     */
    @OnClick({R.id.main_top_left, R.id.main_top_leftimg2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                this.finish();
                break;
            case R.id.main_top_leftimg2:
                Utils.startMainUiTab(context,3);
                break;
        }
    }
}
