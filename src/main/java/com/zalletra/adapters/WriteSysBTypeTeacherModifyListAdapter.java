/*
 * Binds each teacher job entry into a list row. A problem flag swaps the status area for an error
 * label, and two correction flags each switch a text colour and an icon between the highlighted
 * and grey styles. The bottom divider is always hidden. The avatar is loaded into a
 * CircleImageView through Universal Image Loader with the shared UApplications.imageOptions.
 */
package com.zalletra.adapters;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.WriteSysBTypeTeacherJoblistBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.R;
import com.zalletra.view.CircleImageView;

import java.util.List;

public class WriteSysBTypeTeacherModifyListAdapter extends BaseQuickAdapter<WriteSysBTypeTeacherJoblistBean.DataBean.ListBean,BaseViewHolder> {
    public WriteSysBTypeTeacherModifyListAdapter(@Nullable List<WriteSysBTypeTeacherJoblistBean.DataBean.ListBean> data) {
        super(R.layout.item_write_system_btype_teahcer_modify_msg_list_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WriteSysBTypeTeacherJoblistBean.DataBean.ListBean item) {
        String isAudio=item.getIsAudioCorrected();
        String isImg=item.getIsImgCorrected();
        // Only the string "1" counts as set. Null or any other value acts as unset because every
        // test is "1".equals(...). Example: isImg "1" gives #4091FF text and ic_zuoyeliebiao_011,
        // and anything else gives #999999 and ic_zuoyeliebiao_01. The voice icon uses a negated
        // test but ends up with the same mapping.
        helper.setVisible(R.id.tv_error,"1".equals(item.getIsProblemJob()))
                .setVisible(R.id.linear_state,!"1".equals(item.getIsProblemJob()))
                .setVisible(R.id.view_bottom,false)
                .setText(R.id.tv_name,item.getNickName())
                .setText(R.id.tv_time,"提交时间："+item.getSubmitDate())
                .setTextColor(R.id.tv_state_txt,Color.parseColor("1".equals(isImg)?"#4091FF":"#999999"))
                .setTextColor(R.id.tv_state_voice,Color.parseColor("1".equals(isAudio)?"#4091FF":"#999999"))
                .setImageDrawable(R.id.img_state_txt,mContext.getResources().getDrawable("1".equals(isImg)? R.mipmap.ic_zuoyeliebiao_011:R.mipmap.ic_zuoyeliebiao_01))
                .setImageDrawable(R.id.img_state_voice,mContext.getResources().getDrawable(!"1".equals(isAudio)?R.mipmap.ic_zuoyeliebiao_01:R.mipmap.ic_zuoyeliebiao_011));

        CircleImageView image_head_small = helper.getView(R.id.img_user);
        // Each bind starts a new load into the reused avatar view, so a recycled row shows this
        // item's picture.
        ImageLoader.getInstance().displayImage(item.getHeadPic(), image_head_small, UApplications.imageOptions);
    }
}
