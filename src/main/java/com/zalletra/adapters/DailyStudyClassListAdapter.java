/*
 * Shows grade choices in a RecyclerView through BaseQuickAdapter and highlights the one at
 * selectPosition. It also replaces two grade labels with broader group labels for display.
 */
package com.zalletra.adapters;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.beanNew.DailyInitDateClassBean;
import com.zalletra.main.R;

import java.util.List;

public class DailyStudyClassListAdapter extends BaseQuickAdapter<DailyInitDateClassBean,BaseViewHolder> {
    /**
     * Starts at 0, so the first grade is highlighted before any selection is made.
     */
    private int selectPosition = 0;
    public DailyStudyClassListAdapter(@Nullable List<DailyInitDateClassBean> data) {
        super(R.layout.daily_study_sel_mouth_list_item_layout, data);
    }

    /**
     * Redraws every row, because both the old and new highlight must change.
     */
    public void setSelectPosition(int currentPosition) {
        selectPosition = currentPosition;
        notifyDataSetChanged();
    }

    public int getSelection() {
        return selectPosition;
    }
    @Override
    protected void convert(BaseViewHolder helper, DailyInitDateClassBean item) {
        String grade = setGradeToChinese(item.getGrade());
        // Background and text colour both follow the same test: near-white text on the selected
        // shape, grey on the normal one.
        helper.setBackgroundRes(R.id.tv_mouth,selectPosition == helper.getAdapterPosition()?R.drawable.daily_shape_study_selmouth_bg_sel:R.drawable.daily_shape_study_selmouth_bg_normal)
        .setTextColor(R.id.tv_mouth,selectPosition == helper.getAdapterPosition()?Color.parseColor("#fefefe"):Color.parseColor("#999999"))
                .setText(R.id.tv_mouth,grade);
    }

    /**
     * Maps two specific grade labels to wider group labels. Any other value, including null, is
     * returned unchanged.
     */
    private String setGradeToChinese(String grade ) {
        if("一年级".equals(grade)){
            grade = "学前及一年级";
        }else if("高一".equals(grade)){
            grade = "高中";
        }
        return  grade ;
    }
}
