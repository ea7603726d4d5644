/*
 * Binds MonthBean entries into a BaseQuickAdapter, showing four-character values as year headings
 * and the rest as months, with the month at selectPosition highlighted.
 */
package com.zalletra.adapters;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.beanNew.MonthBean;
import com.zalletra.main.R;
import com.zalletra.utils.LogUtil;

import java.util.List;

public class DailyDownLoadMouthListAdapter extends BaseQuickAdapter<MonthBean,BaseViewHolder> {

    /**
     * Adapter position of the highlighted month; starts at 1.
     */
    private int selectPosition=1;

    public DailyDownLoadMouthListAdapter(@Nullable List<MonthBean> data) {
        super(R.layout.daily_study_sel_mouth_list_item_layout, data);
    }

    public void setCurrentPosition(int currentPosition){
        selectPosition= currentPosition;
        // Redraws every row, clearing the old highlight and drawing the new one.
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder viewHolder, MonthBean item) {
        LogUtil.e("ddddd",item.mounth+"///"+item.YeanAndmonth);
        // A four-character mounth becomes a plain heading suffixed "年" on white. Other values get
        // "月", so "12" becomes "12月".
        if (item.mounth.length() == 4) {
            viewHolder.setTextColor(R.id.tv_mouth, Color.parseColor("#999999"));
            viewHolder.setBackgroundColor(R.id.tv_mouth, Color.WHITE)
                    .setText(R.id.tv_mouth, item.mounth + "年");
        } else {
            // Selection is compared with getAdapterPosition, so selectPosition must count year
            // rows too.
            viewHolder.setBackgroundRes(R.id.tv_mouth, selectPosition == viewHolder.getAdapterPosition() ? R.drawable.daily_shape_study_selmouth_bg_sel : R.drawable.daily_shape_study_selmouth_bg_normal)
                    .setText(R.id.tv_mouth, item.mounth + "月");
            viewHolder.setTextColor(R.id.tv_mouth,selectPosition == viewHolder.getAdapterPosition() ? Color.parseColor("#fefefe"): Color.parseColor("#999999"));
        }
    }
}
