/*
 * Binds past live-lesson playback entries into list rows: index, course name, teacher, a
 * "begin-end" time range, and the date followed by two spaces and the weekday. A view is shown
 * only while the playback is unwatched.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.beanNew.RcyLiveBean;
import com.zalletra.main.R;

import java.util.List;

public class RcyLivedAdapter extends BaseQuickAdapter<RcyLiveBean.DataBean.PlaybackListBean, BaseViewHolder> {
    public RcyLivedAdapter(@Nullable List<RcyLiveBean.DataBean.PlaybackListBean> data) {
        super(R.layout.item_rcy_lived, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RcyLiveBean.DataBean.PlaybackListBean item) {
        helper.setText(R.id.tv_num, item.getLiveIndex())
                .setText(R.id.tv_title, item.getCourseName())
                .setText(R.id.tv_live_teacher, item.getTeacherName())
                .setText(R.id.tv_time, item.getBeginTime() + "-" + item.getEndTime())
                .setText(R.id.tv_live_time, item.getLiveDate() + "  " + item.getLiveweek());
//        0:未查看回放
        helper.setVisible(R.id.view_watch, item.getIsWatched().equals("0"));
    }
}
