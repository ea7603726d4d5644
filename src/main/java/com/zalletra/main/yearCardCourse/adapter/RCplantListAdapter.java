/*
 * Binds one chapter row per map: serial number, chapter title, a submit button and a status text
 * with icon. "isJob" decides whether the button shows, "jobNum" chooses its label, and
 * "complateStatus" picks the status colour and icon. Button clicks are registered with
 * addOnClickListener for the host to handle.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.main.R;

import java.util.List;
import java.util.Map;

public class RCplantListAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {


    public RCplantListAdapter(@Nullable List<Object> data) {
        super(R.layout.rc_coursebook_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Object item) {
        TextView tv_type_title = helper.getView(R.id.tv_type_title);
        TextView tv_type = helper.getView(R.id.tv_type);
        ImageView iv_type = helper.getView(R.id.iv_type);

        TextView tv_submit_job = helper.getView(R.id.tv_submit_job);

        View view = helper.getView(R.id.view);

        // The title stays hidden at every position; the view with id view shows only on the first
        // row.
        if(helper.getAdapterPosition() ==0){
            tv_type_title.setVisibility(View.GONE);
        }else{
            tv_type_title.setVisibility(View.GONE);
        }

        if(helper.getAdapterPosition() ==0){
            view.setVisibility(View.VISIBLE);

        }else{
            view.setVisibility(View.GONE);
        }


        try {
            Map<String, Object> mapObj = (Map<String, Object>) item;

            String productChapterTitle = (String) mapObj.get("productChapterTitle");
            final String complateStatus = (String) mapObj.get("complateStatus");
            String finishText = (String) mapObj.get("finishText");
            String isJob = (String) mapObj.get("isJob");
            String jobNumStr = (String) mapObj.get("jobNum");
            // Parsed before any view is filled, so a missing or non-numeric "jobNum" throws here
            // and the catch leaves the whole row unbound.
            final int jobNum = Integer.parseInt(jobNumStr);
            String serialNum = (String) mapObj.get("serialNum");



            helper.setText(R.id.tv_text, serialNum)
                    .setText(R.id.tv_schedule, productChapterTitle)
                    .addOnClickListener(R.id.tv_submit_job);



            // Any value other than "0" shows the button. A "jobNum" of "2" labels it for editing a
            // submission, and "0" labels it for uploading one.
            if (isJob.equals("0")) {
               //不用上传作品
                tv_submit_job.setVisibility(View.GONE);
            } else{
                //需要上传作品
                tv_submit_job.setVisibility(View.VISIBLE);

                if(jobNum >0){
                    tv_submit_job.setText("修改作品");
                }else {
                    tv_submit_job.setText("上传作品");
                }


            }


            //判断状态
            if (complateStatus.equals("2")) {
                // Statuses "2", "3" and "1" all show finishText and differ only in colour and
                // icon. Any other status clears tv_type and iv_type.
                tv_type.setText(finishText);
                tv_type.setTextColor(mContext.getResources().getColor(R.color.rc_bookplan_text_color));
                iv_type.setImageResource(R.drawable.ic_kehceng_spxq1);
            } else if (complateStatus.equals("3")) {
                tv_type.setText(finishText);
                tv_type.setTextColor(mContext.getResources().getColor(R.color.daily_oneday_read_zan_tv_no));
                iv_type.setImageResource(R.drawable.ic_kehceng_spxq2);


            } else if (complateStatus.equals("1")) {
                tv_type.setText(finishText);
                tv_type.setTextColor(mContext.getResources().getColor(R.color.comference_black_text_n1));
                iv_type.setImageResource(R.drawable.ic_kehceng_spxq3);

            } else {
                // Cleared so a recycled row does not keep the previous chapter's status; the text
                // colour is left as it was.
                tv_type.setText("");
                iv_type.setImageDrawable(null);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
