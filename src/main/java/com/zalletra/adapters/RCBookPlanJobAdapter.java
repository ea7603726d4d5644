/*
 * Binds each ModuleInfoBean to an item_rc_plan_job row: an icon chosen by type, a text or image
 * job marker chosen by isSubmitJob, and the title and description. Taps on either marker are
 * registered as child clicks, so BaseQuickAdapter reports them to whatever child-click listener is
 * attached.
 */
package com.zalletra.adapters;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.beanNew.RCBookDetailPlanJobBean;
import com.zalletra.main.R;

import java.util.List;

public class RCBookPlanJobAdapter extends BaseQuickAdapter<RCBookDetailPlanJobBean.DataBean.ModuleInfoBean,BaseViewHolder>{

    public RCBookPlanJobAdapter(@Nullable List<RCBookDetailPlanJobBean.DataBean.ModuleInfoBean> data) {
        super(R.layout.item_rc_plan_job,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RCBookDetailPlanJobBean.DataBean.ModuleInfoBean item) {
        ImageView iv = helper.getView(R.id.iv);
        TextView tv_job = helper.getView(R.id.tv_job);
        ImageView iv_job = helper.getView(R.id.iv_job);

        String type = item.getType();
        // "1" shows the image marker and hides the text; both views are set on every bind because
        // rows are recycled.
        if(item.getIsSubmitJob().equals("1")){

            tv_job.setVisibility(View.GONE);
            iv_job.setVisibility(View.VISIBLE);
        }else {
            tv_job.setVisibility(View.VISIBLE);
            iv_job.setVisibility(View.GONE);
        }

        // Types "2" and "3" get their own icons; any other value gets the first icon.
        if(type.equals("2")){
            iv.setImageResource(R.drawable.tu_course_zuoye_2);
        }else if(type.equals("3")){
            iv.setImageResource(R.drawable.tu_course_zuoye_3);
        }else {
            iv.setImageResource(R.drawable.tu_course_zuoye_1);
        }

        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_desc,item.getDesc())
                .addOnClickListener(R.id.iv_job)
                .addOnClickListener(R.id.tv_job);
    }
}
