/*
 * Shows the details of one order passed in through the intent. Its items are listed in a ListView,
 * framed by a header with the stored user name, phone and product name, and a footer with payment
 * channel, amount, order number and creation time. bindViews inflates the header and footer and
 * looks up their text views, which intData later fills from dingdanBean. intData ends the activity
 * at once when no order arrived, and onResume reports the visit to StatService.
 */
package com.zalletra.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.zalletra.adapters.ConfirmOrdListAdapter;
import com.zalletra.base.BaseActivity;
import com.zalletra.beanNew.ResDingdanDetailBean;
import com.zalletra.beanNew.ResOrderItemBean;
import com.zalletra.utils.StoreUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity {
    protected ImageButton main_top_left;
    protected TextView main_top_title;

    protected LinearLayout headView, footView;

    protected ListView listview;

    protected TextView tv_namecall, tv_model,
            tv_paymode, tv_allmoney, tv_ordernum, tv_ordertime;

    /**
     * Starts empty, but intData replaces it with the order's own item list, which may be null.
     */
    protected List<ResOrderItemBean> list = new ArrayList<ResOrderItemBean>();

    protected ConfirmOrdListAdapter adapter;

    protected ResDingdanDetailBean.DataBean dingdanBean;

    @Override
    protected void getIntentDate() {
        super.getIntentDate();
        dingdanBean = getIntent().getParcelableExtra("dingdanBean");

    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void bindViews() {
        // Inflated with no parent so they can be added to the ListView as header and footer rather
        // than to the activity layout.
        headView = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.order_detail_header, null);

        footView = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.order_detail_footer, null);

        listview = (ListView) findViewById(R.id.listview);
        // Header and footer are added here, before intData sets any adapter, as older ListView
        // versions require.
        listview.addHeaderView(headView);
        listview.addFooterView(footView);


        main_top_title = (TextView) findViewById(R.id.main_top_title);

        main_top_left = (ImageButton) findViewById(R.id.main_top_left);
        // The back-button listener is set here, which is why initListeners is left empty.
        main_top_left.setOnClickListener(OrderDetailActivity.this);


        tv_namecall = (TextView) headView.findViewById(R.id.tv_namecall);
        tv_model = (TextView) headView.findViewById(R.id.tv_model);

        tv_paymode = (TextView) footView.findViewById(R.id.tv_paymode);
        tv_allmoney = (TextView) footView.findViewById(R.id.tv_allmoney);
        tv_ordernum = (TextView) footView.findViewById(R.id.tv_ordernum);
        tv_ordertime = (TextView) footView.findViewById(R.id.tv_ordertime);
    }

    @Override
    protected void initViews() {
        main_top_title.setText("订单详情");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void intData() {
        super.intData();
        if(dingdanBean == null) {
            finish();
            return;
        }

        list = dingdanBean.getOrderItemList();
        // An adapter is only created for a non-empty list; otherwise the ListView keeps none.
        if (list != null && list.size() > 0) {
            adapter = new ConfirmOrdListAdapter(context, list);
            listview.setAdapter(adapter);
        }

        // Name and phone come from local storage, not from the order, joined by three spaces.
        tv_namecall.setText(StoreUtils.getProperty(context, "user") + "   "
                + StoreUtils.getProperty(context, "phone"));
        tv_model.setText(dingdanBean.getProductName());

        tv_paymode.setText(dingdanBean.getChannelId());
        tv_allmoney.setText(dingdanBean.getOrderAmount());
        tv_ordernum.setText("订单编号 : " + dingdanBean.getOrderSn());
        tv_ordertime.setText("下单时间 : " + dingdanBean.getCreateDate());
    }

    @Override
    public void onClick(View view) {
        // No super.onClick call here, so only the back button is handled.
        switch (view.getId()) {
            case R.id.main_top_left:
                finish();
                break;
        }

    }

    public void onResume() {
        super.onResume();
        // 统计
        StatService.onResume(OrderDetailActivity.this);
    }

}
