/*
 * Shows a row of numbered markers, one per review item, numbered from 1 by adapter position. The
 * marker at currentPosition gets the selected background and text colour, and every other marker
 * gets the normal ones. setCurrentPosition moves the highlight and rebinds all rows.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.beanNew.RcyReviewBean;
import com.zalletra.main.R;

import java.util.List;

public class RcyReviewAdapter extends BaseQuickAdapter<RcyReviewBean.DataBean, BaseViewHolder> {
    private int currentPosition = 0;

    public RcyReviewAdapter(@Nullable List<RcyReviewBean.DataBean> data) {
        super(R.layout.item_rcy_review, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RcyReviewBean.DataBean item) {
        int position = helper.getAdapterPosition();
        // The number is position + 1, so position 0 shows "1" and position 4 shows "5".
        helper.setText(R.id.tv_num, "" + (position + 1));
        helper.setTextColor(R.id.tv_num, currentPosition == position ? Color.parseColor("#FFFFFF") : Color.parseColor("#999999"));
        helper.setBackgroundRes(R.id.tv_num, currentPosition == position ? R.drawable.dot_rcy_review_select : R.drawable.dot_rcy_review_nomal);
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        // A full refresh restyles both the old and the new highlighted markers.
        notifyDataSetChanged();
    }
}
