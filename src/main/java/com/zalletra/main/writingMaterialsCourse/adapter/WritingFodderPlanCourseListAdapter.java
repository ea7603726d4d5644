/*
 * Lists course hours by title and colors the row at selPos blue while every other row stays gray.
 * setSelPos stores the new index and calls notifyDataSetChanged so every visible row rebinds with
 * its new color.
 */
package com.zalletra.main.writingMaterialsCourse.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.beanNew.WritingFodderPlanBeanRes;
import com.zalletra.main.R;

import java.util.List;

public class WritingFodderPlanCourseListAdapter extends BaseQuickAdapter<WritingFodderPlanBeanRes.DataBean.CourseHoursListBean, BaseViewHolder> {


    /**
     * Starts at 0, so the first row is highlighted before any call to setSelPos.
     */
    private int selPos = 0;

    public WritingFodderPlanCourseListAdapter(@Nullable List<WritingFodderPlanBeanRes.DataBean.CourseHoursListBean> data) {
        super(R.layout.item_writing_fodder_plan_course_list_layout, data);
    }

    public void setSelPos(int pos) {
        this.selPos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, WritingFodderPlanBeanRes.DataBean.CourseHoursListBean item) {
        // Compares selPos with the holder's layout position, not an index into the data. For
        // example, with selPos 2 only the row at position 2 gets #23B9FF.
        helper.setText(R.id.tv_course_num, item.getHoursTitleTotal())
                .setTextColor(R.id.tv_course_num, Color.parseColor(selPos == helper.getLayoutPosition() ? "#23B9FF" : "#999999"));
    }

}
