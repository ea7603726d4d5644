/*
 * Binds integral detail entries into a recycler list through BaseQuickAdapter, which inflates the
 * given row layout and calls convert once per bound row. Each row shows the description, creation
 * date and value, with a divider shown on every row except the last.
 */
package com.zalletra.adapters;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.main.R;
import com.zalletra.main.pictureWriting.bean.PWIntegralBean;

import java.util.List;

public class MyIntegralAdapter extends BaseQuickAdapter<PWIntegralBean.DataBean.ListBean, BaseViewHolder> {

    public MyIntegralAdapter(@Nullable List<PWIntegralBean.DataBean.ListBean> data) {
        super(R.layout.item_rcy_integral_detail_list,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PWIntegralBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_title,item.getIntegralDescribe())
        .setText(R.id.tv_time,item.getCreateDate());
        helper.setText(R.id.tv_num,item.getIntegralValue());
        // The divider is shown only when the holder's layout position is not the adapter's item
        // count minus one; with 5 rows, position 4 hides it.
        helper.setVisible(R.id.view_line,helper.getLayoutPosition()!=getItemCount()-1);
    }
}
