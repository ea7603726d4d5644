/*
 * Shows a RecyclerView of month entries mixed with year headings. Month entries are highlighted at
 * selectPosition, while year headings are always drawn plain. The owner moves the highlight with
 * setSelectPosition and reads it back with getSelection.
 */
package com.zalletra.adapters;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.beanNew.DailyInitDateClassBean;
import com.zalletra.main.R;

import java.util.List;

public class DailyStudyMonthListAdapter extends BaseQuickAdapter<DailyInitDateClassBean.YearListBean.MonthListBean,BaseViewHolder> {
    /**
     * -1 matches no adapter position, so nothing is highlighted until setSelectPosition is called.
     */
    private int selectPosition = -1;

    public DailyStudyMonthListAdapter(@Nullable List<DailyInitDateClassBean.YearListBean.MonthListBean> data) {
        super(R.layout.daily_study_sel_mouth_list_item_layout, data);
    }

    /**
     * Redraws every row so the previous highlight is cleared.
     */
    public void setSelectPosition(int currentPosition) {
        selectPosition = currentPosition;
        notifyDataSetChanged();
    }

    public int getSelection() {
        return selectPosition;
    }
    @Override
    protected void convert(BaseViewHolder helper, DailyInitDateClassBean.YearListBean.MonthListBean item) {
        // Entries whose isYearType is "1" are headings: a white background and light grey text,
        // never highlighted, even if selectPosition points at them.
        if("1".equals(item.getIsYearType())){
            helper.setBackgroundColor(R.id.tv_mouth, Color.WHITE)
                    .setTextColor(R.id.tv_mouth,Color.parseColor("#b4b4b4"))
                    .setText(R.id.tv_mouth,item.getMonthName());
        }else {
            // 日期选中的状态
            helper.setBackgroundRes(R.id.tv_mouth,selectPosition == helper.getAdapterPosition()?R.drawable.daily_shape_study_selmouth_bg_sel:R.drawable.daily_shape_study_selmouth_bg_normal)
                    .setTextColor(R.id.tv_mouth,selectPosition == helper.getAdapterPosition()?Color.parseColor("#fefefe"):Color.parseColor("#999999"))
                    .setText(R.id.tv_mouth,item.getMonthName());
        }

    }
}
