/*
 * Binds a book's plan and homework modules into item_rc_plan_job rows through BaseQuickAdapter.
 * Each row's icon depends on the module type, and the submitted flag chooses which of two job
 * views is shown. Clicks on either job view are sent on through the library's child-click
 * mechanism, so whatever listens to this adapter handles them.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.beanNew.RCBookDetailPlanJobBean;
import com.zalletra.main.R;

import java.util.List;

/**
 * 年卡课程书详情
 */

public class RCBookPlanJobAdapter extends BaseQuickAdapter<RCBookDetailPlanJobBean.DataBean.ModuleInfoBean, BaseViewHolder> {

    public RCBookPlanJobAdapter(@Nullable List<RCBookDetailPlanJobBean.DataBean.ModuleInfoBean> data) {
        super(R.layout.item_rc_plan_job, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RCBookDetailPlanJobBean.DataBean.ModuleInfoBean item) {
        ImageView iv = (ImageView) helper.getView(R.id.iv);
        TextView tv_job = (TextView) helper.getView(R.id.tv_job);
        ImageView iv_job = (ImageView) helper.getView(R.id.iv_job);
        String type = item.getType();
        // A submitted flag of "1" shows iv_job and hides tv_job; any other value does the reverse.
        // A null flag would throw here.
        if (item.getIsSubmitJob().equals("1")) {
            tv_job.setVisibility(View.GONE);
            iv_job.setVisibility(View.VISIBLE);
        } else {
            tv_job.setVisibility(View.VISIBLE);
            iv_job.setVisibility(View.GONE);
        }

        // Types "2" and "3" have their own icons; every other type, unknown ones included, falls
        // back to the first icon.
        if (type.equals("2")) {
            iv.setImageResource(R.drawable.tu_course_zuoye_2);
        } else if (type.equals("3")) {
            iv.setImageResource(R.drawable.tu_course_zuoye_3);
        } else {
            iv.setImageResource(R.drawable.tu_course_zuoye_1);
        }
        // Both job views are registered, so the adapter's item-child click listener receives taps
        // on either one along with the row position.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_desc, item.getDesc())
                .addOnClickListener(R.id.iv_job)
                .addOnClickListener(R.id.tv_job);
    }

}
