/*
 * Binds each teacher job entry from OneToFbcTeacherJobListBean into a row of a BaseQuickAdapter
 * list, showing its index, a time line and whether its image and audio have been corrected. Every
 * flag is a string checked with "1".equals, so null or any other value counts as not set.
 */
package com.zalletra.adapters;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.beanNew.OneToFbcTeacherJobListBean;
import com.zalletra.main.R;

import java.util.List;

public class OneToFBCTeacherModifyListAdapter extends BaseQuickAdapter<OneToFbcTeacherJobListBean.DataBean.ListBean, BaseViewHolder>{

    public OneToFBCTeacherModifyListAdapter(@Nullable List<OneToFbcTeacherJobListBean.DataBean.ListBean> data) {
        super(R.layout.item_121_teahcer_modify_msg_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneToFbcTeacherJobListBean.DataBean.ListBean item) {
        String submitTime = "";
        String isAudio = item.getIsAudioCorrected();
        String isImg = item.getIsImgCorrected();
        // The review date is shown only when both the image and the audio are corrected. For
        // example, isImg "1" with isAudio "0" shows "提交时间：" followed by the submit date.
        if ( "1".equals(isImg) && "1".equals(isAudio)) {
            submitTime = "批阅时间："+item.getRemarkDate();
        } else {
            submitTime = "提交时间："+item.getSubmitDate();
        }
        int imgIcon;
        // Always the corrected icon, so the voice icon below works out the same as the text icon
        // rule.
        imgIcon = R.mipmap.ic_zuoyeliebiao_011;

        // A problem job shows tv_error and hides the state area; any other job does the opposite.
        // Each state label takes the first colour and the 011 icon when its flag is "1", and the
        // other colour and icon otherwise. view_bottom and tv_service_due are always hidden.
        helper.setVisible(R.id.tv_error, "1".equals(item.getIsProblemJob()))
                .setVisible(R.id.linear_state, !"1".equals(item.getIsProblemJob()))
                .setVisible(R.id.view_bottom, false)
                .setText(R.id.tv_name, item.getIndex())
                .setText(R.id.tv_time,  submitTime)
                .setTextColor(R.id.tv_state_txt, Color.parseColor("1".equals(isImg)?"#4091FF":  "#999999"))
                .setTextColor(R.id.tv_state_voice, Color.parseColor("1".equals(isAudio)?"#4091FF":  "#999999"))
                .setImageDrawable(R.id.img_state_txt, mContext.getResources().getDrawable( "1".equals(isImg)?R.mipmap.ic_zuoyeliebiao_011:R.mipmap.ic_zuoyeliebiao_01 ))
                .setImageDrawable(R.id.img_state_voice, mContext.getResources().getDrawable( !"1".equals(isAudio)?R.mipmap.ic_zuoyeliebiao_01: imgIcon ))
                .setVisible(R.id.tv_again_submit, "1".equals(item.getIsSecond()))
                .setVisible(R.id.tv_overtime_15,"1".equals(item.getIsExceedFifteenDay()))
                .setVisible(R.id.tv_service_due, false);
    }
}
