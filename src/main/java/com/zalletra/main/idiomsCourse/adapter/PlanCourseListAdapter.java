/*
 * Lists course hours, showing each item's hoursTitleTotal and coloring the row at the selected
 * position blue and every other row gray; setSelPos moves that selection and rebinds all rows.
 */
package com.zalletra.main.idiomsCourse.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.beanNew.WritingFodderPlanBeanRes;
import com.zalletra.main.R;

import java.util.List;

public class PlanCourseListAdapter extends BaseQuickAdapter<WritingFodderPlanBeanRes.DataBean.CourseHoursListBean, BaseViewHolder> {
    public PlanCourseListAdapter(@Nullable List<WritingFodderPlanBeanRes.DataBean.CourseHoursListBean> data) {
        super(R.layout.item_idioms_plan_course_list_layout, data);
    }

    /**
     * Starts at 0, so the first row is highlighted before any setSelPos call.
     */
    private int selPos = 0;

    public void setSelPos(int pos) {
        this.selPos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, WritingFodderPlanBeanRes.DataBean.CourseHoursListBean item) {
        // Compared with the holder's layout position on each bind; a selPos that matches no row
        // leaves every row gray.
        helper.setText(R.id.tv_course_num,item.getHoursTitleTotal())
                .setTextColor(R.id.tv_course_num,Color.parseColor(selPos==helper.getLayoutPosition()?"#23B9FF":"#999999"));
    }
}
