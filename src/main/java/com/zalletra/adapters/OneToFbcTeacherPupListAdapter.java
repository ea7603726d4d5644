/*
 * Binds each pupil row of a teacher's fine correction list: name, corrected and uncorrected
 * counts, last correction time and a round avatar. Counts arrive as strings; a null or empty count
 * is treated as "0" only for the numeric test that chooses the uncorrected label.
 */
package com.zalletra.adapters;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.OneToFbcTeacherPupListBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.R;
import com.zalletra.view.CircleImageView;

import java.util.List;

public class OneToFbcTeacherPupListAdapter extends BaseQuickAdapter<OneToFbcTeacherPupListBean.DataBean.ListBean, BaseViewHolder> {
    public OneToFbcTeacherPupListAdapter(@Nullable List<OneToFbcTeacherPupListBean.DataBean.ListBean> data) {
        super(R.layout.item_121_fine_batch_change_teacher_pup_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneToFbcTeacherPupListBean.DataBean.ListBean item) {
        String correctStr = item.getCorrectNum();
        String notCorrectStr = item.getNotCorrectNum();
        if (correctStr == null || "".equals(correctStr)) {
            correctStr = "0";
        }
        if (notCorrectStr == null || "".equals(notCorrectStr)) {
            notCorrectStr = "0";
        }
        int correctNum = Integer.parseInt(correctStr);
        int notCorrectNum = Integer.parseInt(notCorrectStr);
        String notCStr;
        // The "全部批阅" label needs at least one corrected and none pending. For example, 3 and 0
        // gives "全部批阅", while 0 and 0 still falls through to "未批阅0份".
        if(correctNum > 0 && notCorrectNum == 0){
            notCStr = "全部批阅";
        } else {
            notCStr = "未批阅" + item.getNotCorrectNum() + "份";
            // "（含修改）" is appended only when isEdit is "1", and only to the pending label, never to
            // the all-reviewed one.
            if ("1".equals(item.getIsEdit())) {
                notCStr += "（含修改）";
            }
        }
        // The time line is hidden when there is no last correction date. img_state is given a
        // drawable but is always hidden.
        helper.setText(R.id.tv_name, item.getStudentNickName())
                .setText(R.id.tv_is_change, "已批阅" + item.getCorrectNum() + "份")
                .setText(R.id.tv_not_change, notCStr)
                .setText(R.id.tv_time, "上次批阅：" + item.getLastCorrectDate())
                .setVisible(R.id.tv_time, item.getLastCorrectDate() != null && !"".equals(item.getLastCorrectDate()))
                .setVisible(R.id.img_state, false)
                .setImageDrawable(R.id.img_state, mContext.getResources().getDrawable(R.mipmap.ic_pigai_weipigai));
        CircleImageView image_head_small = helper.getView(R.id.image_head);
        // Uses the application-wide image options rather than its own, so avatar caching and
        // placeholders match the rest of the app.
        ImageLoader.getInstance().displayImage(item.getStudentHeadPicBig(), image_head_small, UApplications.imageOptions1);
    }
}
