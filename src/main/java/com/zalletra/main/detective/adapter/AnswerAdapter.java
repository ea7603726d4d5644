/*
 * Binds each answer option of a question to an item_answer row. DetecAdapter2 and DetectiveAdapter
 * each create a fresh instance per question row.
 */
package com.zalletra.main.detective.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.main.R;
import com.zalletra.main.detective.bean.DetectiveBean;

import java.util.List;

public class AnswerAdapter extends BaseQuickAdapter<DetectiveBean.DataBean.OptionListBean, BaseViewHolder> {
    public AnswerAdapter(@Nullable List<DetectiveBean.DataBean.OptionListBean> data) {
        super(R.layout.item_answer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetectiveBean.DataBean.OptionListBean item) {
        // Two spaces separate number and content, so option "A" with content "Paris" shows "A
        // Paris".
        helper.setText(R.id.tvAnswer, item.getOptionNumber() + "  " + item.getContent());
    }
}
