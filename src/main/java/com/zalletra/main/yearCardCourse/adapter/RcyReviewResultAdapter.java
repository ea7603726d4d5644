/*
 * Numbers review-result markers from 1 by adapter position, reusing the review row layout, and
 * colours each one by correctness. isCorrect "0" gets the fail background and colour, and any
 * other value gets the correct ones.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.beanNew.ReviewResultBean;
import com.zalletra.main.R;

import java.util.List;

public class RcyReviewResultAdapter extends BaseQuickAdapter<ReviewResultBean.DataBean.ResultBean, BaseViewHolder> {
    public RcyReviewResultAdapter(@Nullable List<ReviewResultBean.DataBean.ResultBean> data) {
        super(R.layout.item_rcy_review, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReviewResultBean.DataBean.ResultBean item) {
        int position = helper.getAdapterPosition();
        helper.setText(R.id.tv_num, "" + (position + 1));
        // Only the exact string "0" counts as wrong. For example, "1" and "" both get the correct
        // styling.
        helper.setTextColor(R.id.tv_num, item.getIsCorrect().equals("0") ? Color.parseColor("#EE696A") : Color.parseColor("#70C227"));
        helper.setBackgroundRes(R.id.tv_num, item.getIsCorrect().equals("0") ? R.drawable.dot_rcy_review_result_fail : R.drawable.dot_rcy_review_result_true);
    }
}
