/*
 * Lists the chapters of a plan, numbering them in reverse and showing study and submission status.
 * Each status gets its own text, color and leading icon. chapterStatus "2" selects the studied
 * look and WMIsSub "1" the submitted look. Any other value, including null, gets the gray
 * defaults, because equals is called on the literal.
 */
package com.zalletra.main.writingMaterialsCourse.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.beanNew.WritingFodderPlanBeanRes;
import com.zalletra.main.R;

import java.util.List;

public class WritingFodderPlanListAdapter extends BaseQuickAdapter<WritingFodderPlanBeanRes.DataBean.ChapterListBean, BaseViewHolder> {

    private int updateDays = 0;

    public WritingFodderPlanListAdapter(@Nullable List<WritingFodderPlanBeanRes.DataBean.ChapterListBean> data) {
        super(R.layout.item_writing_fodder_plan_list_layout,data);
    }


    public void setUpdateDays(int days){
        this.updateDays = days;
    }




    /**
     * setCompoundDrawablesRelativeWithIntrinsicBounds exists only from API 17, which is why the
     * method carries this requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void convert(BaseViewHolder helper, WritingFodderPlanBeanRes.DataBean.ChapterListBean item) {
        String isStudy = item.getChapterStatus();
        String isCommit = item.getWMIsSub();

        // The shown number is getItemCount() minus the layout position. With 5 items the top row
        // (position 0) shows 5 and the last row (position 4) shows 1.
        helper.setText(R.id.tv_content,item.getProductChapterTitle())
                .setText(R.id.tv_plan_num,getItemCount()-helper.getLayoutPosition() +"");

        TextView tv_study_state = helper.getView(R.id.tv_study_state);
        TextView tv_commit_state = helper.getView(R.id.tv_commit_state);


        // All four drawables are loaded on every bind, even though only two are used for each row.
        Drawable PraiseDrawableYes = mContext.getResources().getDrawable(R.mipmap.ic_writing_plan_8);//已学完
        Drawable studyDrawableNo = mContext.getResources().getDrawable(R.mipmap.ic_writing_plan_6);//未学习
        Drawable commitDrawableYes = mContext.getResources().getDrawable(R.mipmap.ic_writing_plan_9);//已提交
        Drawable commitDrawableNo = mContext.getResources().getDrawable(R.mipmap.ic_writing_plan_7);
        //设置学习状态
        tv_study_state.setText("2".equals(isStudy)?"已学完":"未学习");
        tv_study_state.setTextColor(Color.parseColor("2".equals(isStudy)?"#F2BD73":"#BBBBBB"));
        // The relative variant puts the icon on the start edge, so it moves to the right in
        // right-to-left layouts.
        tv_study_state.setCompoundDrawablesRelativeWithIntrinsicBounds("2".equals(isStudy)?PraiseDrawableYes:studyDrawableNo,null,null,null);
        //设置提交状态
        tv_commit_state.setText("1".equals(isCommit)?"已提交":"未提交");
        tv_commit_state.setTextColor(Color.parseColor("1".equals(isCommit)?"#69BFE8":"#BBBBBB"));
        tv_commit_state.setCompoundDrawablesRelativeWithIntrinsicBounds("1".equals(isCommit)?commitDrawableYes:commitDrawableNo,null,null,null);
    }


}
