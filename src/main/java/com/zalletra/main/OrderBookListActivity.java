/*
 * Shows an order's book items in a vertical list, with a back button in the top bar that closes
 * the screen. getIntentDate reads the order parcel from the launching intent, initViews gives the
 * RecyclerView its layout manager, and getDateForService attaches an adapter over that order's
 * item list. These steps share dingdanBean, so the adapter step only has data once the intent step
 * has filled it.
 */
package com.zalletra.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.zalletra.adapters.OrderBookListAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResDingdanDetailBean;

public class OrderBookListActivity extends BaseActivity {
    @BindView(R.id.main_top_left)
    ImageButton mainTopLeft;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.recy)
    RecyclerView recy;

    /**
     * Order parcel from the intent extra "bookDingdanBean"; null when the extra is absent.
     */
    protected ResDingdanDetailBean.DataBean dingdanBean;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        dingdanBean = getIntent().getParcelableExtra("bookDingdanBean");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_order_book_list;
    }

    @Override
    protected void bindViews() {
        mainTopTitle.setText("书单列表");
    }

    @Override
    protected void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy.setLayoutManager(layoutManager);
    }

    @Override
    protected void getDateForService() {
        super.getDateForService();
        // With no order or no item list, no adapter is set and the list simply stays empty instead
        // of failing.
        if(dingdanBean != null && dingdanBean.getOrderItemList() != null)
            recy.setAdapter(new OrderBookListAdapter(dingdanBean.getOrderItemList()));
    }

    @Override
    protected void initListeners() {
        mainTopLeft.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.main_top_left:
                finish();
                break;
        }
    }

}
