/*
 * Binds live lessons into list rows with the same text fields as the playback list, then styles
 * the join button, the time colour and a live tag from the lesson's state string. State "0" gets
 * the detail join background, colour 0xFF1D8AFF and a visible tag. State "1" and every other value
 * share the plain background, colour 0xFF999999 and a hidden tag, and differ only in the button
 * label.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.beanNew.RcyLiveBean;
import com.zalletra.main.R;

import java.util.List;

public class RcyLivingAdapter extends BaseQuickAdapter<RcyLiveBean.DataBean.PlayLiveListBean, BaseViewHolder> {
    public RcyLivingAdapter(@Nullable List<RcyLiveBean.DataBean.PlayLiveListBean> data) {
        super(R.layout.item_rcy_live, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RcyLiveBean.DataBean.PlayLiveListBean item) {
        helper.setText(R.id.tv_num, item.getLiveIndex())
                .setText(R.id.tv_title, item.getCourseName())
                .setText(R.id.tv_live_teacher, item.getTeacherName())
                .setText(R.id.tv_time, item.getBeginTime() + "-" + item.getEndTime())
                .setText(R.id.tv_live_time, item.getLiveDate() + "  " + item.getLiveweek());
        TextView tv_join = helper.getView(R.id.tv_join);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_live_type = helper.getView(R.id.tv_live_type);
        // Every branch sets all four properties, so a recycled row never keeps styling from the
        // item it showed before.
        if (item.getLiveState().equals("0")) {
            tv_join.setText("进入教室");
            tv_join.setBackgroundResource(R.drawable.bg_live_join_detail);
            tv_time.setTextColor(0xFF1D8AFF);
            tv_live_type.setVisibility(View.VISIBLE);
        } else if (item.getLiveState().equals("1")) {
            tv_join.setText("待开课");
            tv_join.setBackgroundResource(R.drawable.bg_live_join_detail_nomal);
            tv_time.setTextColor(0xFF999999);
            tv_live_type.setVisibility(View.GONE);
        } else {
            tv_join.setText("未开放");
            tv_join.setBackgroundResource(R.drawable.bg_live_join_detail_nomal);
            tv_time.setTextColor(0xFF999999);
            tv_live_type.setVisibility(View.GONE);
        }
    }
}
