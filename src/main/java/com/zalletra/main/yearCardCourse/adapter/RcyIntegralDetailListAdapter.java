/*
 * Lists point records with their name and creation time, prefixing the value with a minus sign for
 * type "2" and a plus sign for any other type.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.beanNew.RcyIntegralListBean;
import com.zalletra.main.R;

import java.util.List;

public class RcyIntegralDetailListAdapter extends BaseQuickAdapter<RcyIntegralListBean.DataBean.ListBean,BaseViewHolder> {
    public RcyIntegralDetailListAdapter( @Nullable List<RcyIntegralListBean.DataBean.ListBean> data) {
        super(R.layout.item_rcy_integral_detail_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RcyIntegralListBean.DataBean.ListBean item) {
        // setText returns the helper, so title and time are set in one chain.
        helper.setText(R.id.tv_title,item.getIntegralName()).setText(R.id.tv_time,item.getCreateDate());
        // The sign comes only from the record type; the value itself is shown as it arrives from
        // the bean.
        if(item.getIntegralType().equals("2")){
            helper.setText(R.id.tv_num,"-"+item.getIntegralValue());
        }else {
            helper.setText(R.id.tv_num,"+"+item.getIntegralValue());
        }
    }
}
