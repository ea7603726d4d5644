/*
 * Binds each chapter of a study plan to a row with its title, a descending number and two status
 * labels, one for studying and one for submitted work. Each label takes its text, its color and
 * its leading icon from a single status string, so the three always change together.
 */
package com.zalletra.main.studyWriteCourse.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.main.R;
import com.zalletra.main.studyWriteCourse.bean.SWPlanListBean;

import java.util.List;

public class SWPlanListAdapter extends BaseQuickAdapter<SWPlanListBean.DataBean.ChapterListBean, BaseViewHolder> {

    private int updateDays = 0;

    public void setUpdateDays(int updateDays) {
        this.updateDays = updateDays;
    }

    public SWPlanListAdapter(@Nullable List<SWPlanListBean.DataBean.ChapterListBean> data) {
        super(R.layout.item_pw_plan_list_layout, data);
    }

    /**
     * Required because setCompoundDrawablesRelativeWithIntrinsicBounds exists only from API 17.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void convert(BaseViewHolder helper, SWPlanListBean.DataBean.ChapterListBean item) {
        // A missing or empty status counts as not studied or not submitted.
        String isStudy = item.getChatperStatus();
        String isCommit = item.getJobStatus();

        // Numbers count down from the top: with 5 chapters and no header, row 0 shows 5 and the
        // last row shows 1.
        helper.setText(R.id.tv_content, item.getProductChapterTitle())
                .setText(R.id.tv_plan_num, "" + (getItemCount() - helper.getLayoutPosition()));

        TextView tv_study_state = (TextView) helper.getView(R.id.tv_study_state);
        TextView tv_commit_state = (TextView) helper.getView(R.id.tv_commit_state);
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.tu_kantu_jihua_xuexi_p);
        Drawable studyDrawableNo = mContext.getResources().getDrawable(R.mipmap.tu_kantu_jihua_xuexi_n);
        Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.tu_xuexiezuo_jihua_zuopin_p);
        Drawable commitDrawableNo = mContext.getResources().getDrawable(R.mipmap.tu_xuexiezuo_jihua_zuopin_n);
        // Only "2" counts as studied ("已学完") with the _p icon; any other value shows "未学习" in grey
        // with the _n icon.
        tv_study_state.setText("2".equals(isStudy) ? "已学完" : "未学习");
        tv_study_state.setTextColor(Color.parseColor("2".equals(isStudy) ? "#FFEEB239" : "#FFBBBBBB"));
        tv_study_state.setCompoundDrawablesRelativeWithIntrinsicBounds("2".equals(isStudy) ? drawable : studyDrawableNo, null, null, null);
        // Only "1" counts as submitted ("已提交"); any other value shows "未提交" in grey with the _n
        // icon.
        tv_commit_state.setText("1".equals(isCommit) ? "已提交" : "未提交");
        tv_commit_state.setTextColor(Color.parseColor("1".equals(isCommit) ? "#FFEB8B7F" : "#FFBBBBBB"));
        tv_commit_state.setCompoundDrawablesRelativeWithIntrinsicBounds("1".equals(isCommit) ? drawable1 : commitDrawableNo, null, null, null);
    }
}
