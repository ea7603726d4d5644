/*
 * Shows the weekly class ranking with the same layout, adapter and empty-state view as the overall
 * ranking page, and with refresh and load-more disabled. After onCreateCustomerView takes the
 * context, bindViews attaches an empty adapter and initViews builds the empty-state view with its
 * image and text. The weekly list is pushed in through setData, which either shows the rows or
 * clears them and shows the empty view. Nothing else loads data here.
 */
package com.zalletra.main.writingMaterialsCourse.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalletra.beanNew.WriteRankingBean;
import com.zalletra.fragment.ScrollAbleFragment;
import com.zalletra.main.R;
import com.zalletra.main.writingMaterialsCourse.adapter.WritingMaterialsRankingAdapter;
import com.zalletra.utils.ImageUtil;

import java.util.List;

/**
 * 写作 排名
 *
 */
public class WritingClassRankingWeekFragment extends ScrollAbleFragment {

    /**
     * Filled in by ButterKnife view binding; null until binding has run.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    //本地变量
    private Context mContext;
    private WritingMaterialsRankingAdapter adapter;
    private TextView tvEmpty;
    private ImageView ivEmpty;
    private RelativeLayout emptyView;
    /**
     * Takes no arguments; all content comes later through setData.
     */
    public static WritingClassRankingWeekFragment newInstance() {
        WritingClassRankingWeekFragment fragment = new WritingClassRankingWeekFragment();
        return fragment;
    }
    @Override
    protected View onCreateCustomerView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity(); //获取上下文对象
        // Inflated with no parent container, like the overall ranking page.
        return inflater.inflate(R.layout.fragment_writing_materials_ranking, null);
    }
    @Override
    protected void bindViews(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        //实例化Adapter
        adapter = new WritingMaterialsRankingAdapter(null);
        // Starts with no rows until the first setData call.
        recyclerView.setAdapter(adapter);
    }
    @Override
    protected void initViews() {
        // Built once and kept so setData can attach it to the adapter whenever the weekly list is
        // empty.
        emptyView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.writing_fodder_ui_empty_view, null);
        tvEmpty = emptyView.findViewById(R.id.tv_empty);
        ivEmpty = emptyView.findViewById(R.id.iv_black_ii);
        ivEmpty.setImageBitmap(ImageUtil.readBitMap(mContext, R.drawable.icon_class_ranking));
        tvEmpty.setText("课程还未开始，无排名数据～");
    }
    @Override
    protected void initListeners() {
        //加载更多
        refreshLayout.setEnableLoadMore(false);
        //下拉刷新
        refreshLayout.setEnableRefresh(false);
    }
    @Override
    public void onClick(View v) {
    }
    @Override
    protected void getDateForService() {
        // Only the base behaviour runs; weekly data is pushed in through setData.
        super.getDateForService();
    }
    //获取能滚动的View
    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    //接收本周排名
    public void setData(List<WriteRankingBean.DataBean.RankListBean> rankListWeek) {

        // A call before bindViews has built the adapter is ignored.
        if (adapter != null){

            if (rankListWeek != null && rankListWeek.size() > 0){
                // Rows should come top-first, since the adapter scales every progress bar to the
                // first item's score.
                adapter.setNewData(rankListWeek);
            }else {
                if (adapter != null){
                    // Clears the adapter's list in place and redraws, so the previous week's rows
                    // disappear before the empty view is attached.
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();

                    adapter.setEmptyView(emptyView);
                }

            }

        }

    }
}
