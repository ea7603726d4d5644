/*
 * Shows a two-column grid with a header view and 44 spacing between items, filled when loading
 * with ten strings "0" to "9" rather than server data. The header is inflated in bindViews and
 * added in initViews once the adapter exists, so it sits above the grid rows. Only the back button
 * is handled.
 */
package com.zalletra.main.yearCardCourse.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.adapter.RcyIntegralMallAdapter;
import com.zalletra.recyitemspace.SpaceItemDecoration;

import java.util.ArrayList;

public class RcyIntegralMallActivity extends BaseActivity {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_right)
    TextView mainTopRight;

    @BindView(R.id.recy)
    RecyclerView recy;

    private RcyIntegralMallAdapter rcyIntegralMallAdapter;
    private LinearLayout headView;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_rcy_integral_mall;
    }

    @Override
    protected void bindViews() {
        GridLayoutManager mgr = new GridLayoutManager(context, 2);
        recy.setLayoutManager(mgr);
        // Inflated with no parent, so its root layout params are not taken from the recycler; it
        // is attached later as the adapter header.
        headView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.headview_rcy_integralmall, null);
    }

    @Override
    protected void initViews() {
        recy.addItemDecoration(new SpaceItemDecoration(44));
        // Created with no data; setNewData supplies the rows in getDateForService.
        rcyIntegralMallAdapter = new RcyIntegralMallAdapter(null);
        recy.setAdapter(rcyIntegralMallAdapter);
        rcyIntegralMallAdapter.addHeaderView(headView);

    }

    @Override
    protected void initListeners() {
        rcyIntegralMallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        ArrayList<String> mList = new ArrayList<>();
        // Builds ten rows, "0" through "9", which replace any data the adapter held.
        for (int i=0;i<10;i++){
            mList.add(i+"");
        }
        rcyIntegralMallAdapter.setNewData(mList);
    }

    @OnClick(R.id.main_top_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
        }
    }
}
