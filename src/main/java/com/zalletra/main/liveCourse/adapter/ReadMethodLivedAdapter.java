/*
 * Fills item_read_live_course rows for finished lessons with position, title, teacher and start
 * time. A replay label appears only when the lesson has a replay. Taps on the replay and detail
 * views go to the adapter's child-click listener.
 */
package com.zalletra.main.liveCourse.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.main.R;
import com.zalletra.main.liveCourse.bean.ReadingLiveCourseBean;

import java.util.List;

public class ReadMethodLivedAdapter extends BaseQuickAdapter<ReadingLiveCourseBean.DataBean.EndListBean, BaseViewHolder> {

    public ReadMethodLivedAdapter(@Nullable List<ReadingLiveCourseBean.DataBean.EndListBean> data) {
        super(R.layout.item_read_live_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadingLiveCourseBean.DataBean.EndListBean item) {
        // The view with id view is visible only in the row at adapter position 0.
        helper.setVisible(R.id.view, helper.getAdapterPosition() == 0);
        // 是否有回放
        helper.setVisible(R.id.tv_course_state, "1".equals(item.getIsGenerateBack()));
        // The replay label set here stays hidden unless isGenerateBack is exactly "1". Calling
        // equals on the literal means a null flag simply hides the label.
        helper.setText(R.id.tv_course_state, "回放课程")
                .setText(R.id.tv_course_position, item.getRownum())
                .setText(R.id.tv_course_title, item.getTitle())
                .setText(R.id.tv_course_time, item.getTeacherName() + " | " + item.getStartCourseTime());
        // Registering both ids lets the screen's child-click listener tell replay taps from detail
        // taps by view id.
        helper.addOnClickListener(R.id.tv_course_state);
        helper.addOnClickListener(R.id.tv_course_detail);
    }
}
