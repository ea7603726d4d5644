/*
 * Binds each chapter of a study plan to one row, showing its title, a countdown plan number, and
 * two status labels whose text, color and start icon show whether the chapter was studied and
 * whether its work was submitted. The base adapter inflates the row layout and calls convert once
 * for each bound row, so all per-row logic lives there.
 */
package com.zalletra.main.idiomsCourse.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.main.R;
import com.zalletra.main.idiomsCourse.bean.IidiomsPlansBean;

import java.util.List;

public class PlanListAdapter extends BaseQuickAdapter<IidiomsPlansBean.DataBean.ChapterListBean, BaseViewHolder> {
    private int updateDays = 0;
    public PlanListAdapter(@Nullable List<IidiomsPlansBean.DataBean.ChapterListBean> data) {
        super(R.layout.item_idioms_plan_list_layout, data);

    }

    public void setUpdateDays(int days) {
        updateDays = days;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void convert(BaseViewHolder helper, IidiomsPlansBean.DataBean.ChapterListBean item) {
        String isStudy = item.getChatperStatus();
        String isCommit = item.getJobStatus();
        helper.setText(R.id.tv_content,item.getProductChapterTitle())
        .setText(R.id.tv_plan_num, getItemCount()-helper.getLayoutPosition()+"");
        TextView tv_study_state = helper.getView(R.id.tv_study_state);
        TextView tv_commit_state = helper.getView(R.id.tv_commit_state);
        // All four icons are loaded on every bind, though only the pair matching the two statuses
        // is applied.
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.tu_kantu_jihua_xuexi_p);
        Drawable studyDrawableNo = mContext.getResources().getDrawable(R.mipmap.tu_kantu_jihua_xuexi_n);
        Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.tu_kantu_jihua_zuopin_p);
        Drawable commitDrawableNo = mContext.getResources().getDrawable(R.mipmap.tu_kantu_jihua_zuopin_n);
        // Only a chapter status of exactly "2" counts as studied; any other value, including null,
        // gets the not-studied label, grey text and the unselected icon.
        tv_study_state.setText("2".equals(isStudy)?"已学完":"未学习");
        tv_study_state.setTextColor(Color.parseColor("2".equals(isStudy)?"#FFEEB239":"#FFBBBBBB"));
        // The relative setter puts the icon on the start side, so it moves to the right in
        // right-to-left layouts; it needs API 17, which is why the method carries that annotation.
        tv_study_state.setCompoundDrawablesRelativeWithIntrinsicBounds("2".equals(isStudy)?drawable:studyDrawableNo,
                null, null, null);
        // Likewise, only a job status of exactly "1" counts as submitted.
        tv_commit_state.setText("1".equals(isCommit)?"已提交":"未提交");
        tv_commit_state.setTextColor(Color.parseColor("1".equals(isCommit)?"#FFEB8B7F":"#FFBBBBBB"));
        tv_commit_state.setCompoundDrawablesRelativeWithIntrinsicBounds("1".equals(isCommit)?drawable1:commitDrawableNo,
                null, null, null);
    }
}
