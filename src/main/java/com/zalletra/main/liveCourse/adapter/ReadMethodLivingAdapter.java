/*
 * Fills item_read_live_course rows for lessons in progress, the same way ReadMethodLivedAdapter
 * does for finished ones. Here the label reads "enter classroom" and shows only when the user is
 * allowed in. Taps on the label and the detail view go to the adapter's child-click listener.
 */
package com.zalletra.main.liveCourse.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.main.R;
import com.zalletra.main.liveCourse.bean.ReadingLiveCourseBean;

import java.util.List;

public class ReadMethodLivingAdapter extends BaseQuickAdapter<ReadingLiveCourseBean.DataBean.ProgressListBean, BaseViewHolder> {

    public ReadMethodLivingAdapter(@Nullable List<ReadingLiveCourseBean.DataBean.ProgressListBean> data) {
        super(R.layout.item_read_live_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadingLiveCourseBean.DataBean.ProgressListBean item) {
        // The view with id view is visible only in the row at adapter position 0.
        helper.setVisible(R.id.view, helper.getAdapterPosition() == 0);
        // The label text is set here, and the call that follows decides its visibility. That call
        // invokes equals on getIsAllow(), so isAllow must be non-null, and only "1" shows the
        // label.
        helper.setText(R.id.tv_course_state, "进入教室")
                .setText(R.id.tv_course_position, item.getRownum())
                .setText(R.id.tv_course_title, item.getTitle())
                .setText(R.id.tv_course_time, item.getTeacherName() + " | " + item.getStartCourseTime());
        // 有进入教室的资格才显示
        helper.setVisible(R.id.tv_course_state, item.getIsAllow().equals("1"));
        // Both ids are registered so the screen's child-click listener can tell an enter-classroom
        // tap from a detail tap by view id.
        helper.addOnClickListener(R.id.tv_course_state);
        helper.addOnClickListener(R.id.tv_course_detail);
    }
}
