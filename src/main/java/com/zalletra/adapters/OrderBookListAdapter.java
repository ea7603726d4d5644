/*
 * Binds rows of ordered products with the product name, cover image and a time text. For order
 * type "68" the time text is one urgent index shared by every row; otherwise it is each item's
 * course start date.
 */
package com.zalletra.adapters;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.ResOrderItemBean;
import com.zalletra.main.R;

import java.util.List;

public class OrderBookListAdapter extends BaseQuickAdapter<ResOrderItemBean, BaseViewHolder> {
    /**
     * Defaults to "0", so rows show course start dates until setOrderType switches the mode.
     */
    private String orderType = "0";
    private String urgentIndex;
    public OrderBookListAdapter(@Nullable List<ResOrderItemBean> data) {
        super(R.layout.confirmorder_list_item, data);
    }

    /**
     * Neither setter refreshes the list, so both should be called before rows are bound or
     * followed by a refresh.
     */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOtoUrgentIndex(String urgentIndex) {
        this.urgentIndex = urgentIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResOrderItemBean item) {
        String beginTime;
        // In mode "68" every row shows the same urgentIndex, which stays null and empty until
        // setOtoUrgentIndex is called.
        if ("68".equals(orderType)) {
            beginTime = urgentIndex;
        } else {
            beginTime = item.getCourseStartDate();
        }
        helper.setText(R.id.tv_bookname, item.getProductName())
                .setText(R.id.tv_time, beginTime);
        ImageView img_book = helper.getView(R.id.img_book);
        // No display options are passed, so the image loader's global defaults decide caching and
        // placeholders for covers.
        ImageLoader.getInstance().displayImage(item.getCourseCover(), img_book);
    }
}
