/*
 * Binds teacher job entries into the urgent-request row layout with the same flag rules as the
 * plain modify list: a problem job swaps the state area for tv_error, and each corrected flag of
 * "1" picks the first colour and icon. Only the time line and the name differ.
 */
package com.zalletra.adapters;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.beanNew.OneToFbcTeacherJobListBean;
import com.zalletra.main.R;

import java.util.List;

public class OneToFBCTeacherUrgentModifyListAdapter extends BaseQuickAdapter<OneToFbcTeacherJobListBean.DataBean.ListBean, BaseViewHolder>{

    public OneToFBCTeacherUrgentModifyListAdapter(@Nullable List<OneToFbcTeacherJobListBean.DataBean.ListBean> data) {
        super(R.layout.item_121_teahcer_urgent_modify_msg_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneToFbcTeacherJobListBean.DataBean.ListBean item) {
        // Always the urgent-request date, whatever the correction flags, unlike the plain list,
        // which picks between the review and submit dates.
        String submitTime = "申请加急："+item.getUrgentDate();
        String isAudio = item.getIsAudioCorrected();
        String isImg = item.getIsImgCorrected();

        // The name is the student nickname and the index joined by one space. A null nickname
        // prints as "null" through string concatenation. view_bottom and tv_service_due are always
        // hidden.
        helper.setVisible(R.id.tv_error, "1".equals(item.getIsProblemJob()))
                .setVisible(R.id.linear_state, !"1".equals(item.getIsProblemJob()))
                .setVisible(R.id.view_bottom, false)
                .setText(R.id.tv_name, item.getStudentNickName()+" "+item.getIndex())
                .setText(R.id.tv_time,  submitTime)
                .setTextColor(R.id.tv_state_txt, Color.parseColor("1".equals(isImg)?"#4091FF":  "#999999"))
                .setTextColor(R.id.tv_state_voice, Color.parseColor("1".equals(isAudio)?"#4091FF":  "#999999"))
                .setImageDrawable(R.id.img_state_txt, mContext.getResources().getDrawable( "1".equals(isImg)?R.mipmap.ic_zuoyeliebiao_011:R.mipmap.ic_zuoyeliebiao_01 ))
                .setImageDrawable(R.id.img_state_voice, mContext.getResources().getDrawable( !"1".equals(isAudio)?R.mipmap.ic_zuoyeliebiao_01:R.mipmap.ic_zuoyeliebiao_011 ))
                .setVisible(R.id.tv_again_submit, "1".equals(item.getIsSecond()))
                .setVisible(R.id.tv_overtime_15,"1".equals(item.getIsExceedFifteenDay()))
                .setVisible(R.id.tv_service_due, false);
    }
}
