/*
 * Binds each module row of a second-level book-detail list and opens the plan screen for a tapped
 * module. convert reads the row's finish, save and type flags to set the status text, colors,
 * background and icon. It also styles the dashed connectors so the line between two rows follows
 * the upper row's finish state. The owner calls setParentPosition with the outer list position,
 * product course id and card id. The click listener reads those fields when tapped, stores the
 * positions through StoreUtils and starts the activity chosen by module type.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.beanNew.RCBookDetailThreeBean;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.activity.RCBookJobPlanActivity;
import com.zalletra.main.yearCardCourse.activity.RCBookTextPlanActivity;
import com.zalletra.main.yearCardCourse.activity.RCBookVideoPlanActivity;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import java.util.List;

/**
 * 说明：第二级列表adpter
 */
public class RCBookdetailThreeItemAdapter extends BaseQuickAdapter<RCBookDetailThreeBean.DataBean.ModulListBean, BaseViewHolder> {
    /**
     * Position of the enclosing item in the outer list; stays 0 until setParentPosition runs and
     * is saved on every click.
     */
    private int parentPosition = 0;//父级position
    private String mProductCourseId = "";
    /**
     * Stays null until setParentPosition is called, and is sent as the courseCardId extra.
     */
    private String mCourseCardId;

    public RCBookdetailThreeItemAdapter(int layoutResId, @Nullable List<RCBookDetailThreeBean.DataBean.ModulListBean> data) {
        super(layoutResId, data);
    }

    public RCBookdetailThreeItemAdapter(@Nullable List<RCBookDetailThreeBean.DataBean.ModulListBean> data) {
        super(R.layout.item_item_rc_booklist, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, RCBookDetailThreeBean.DataBean.ModulListBean item) {
        RelativeLayout rl=helper.getView(R.id.rl);
        TextView tv_finish = helper.getView(R.id.tv_module_finish);
        View view_top = helper.getView(R.id.view_top);
        View view_bottom = helper.getView(R.id.view_bottom);
        ImageView iv_couse_type = helper.getView(R.id.iv_module_type);
        // This position indexes mData for the previous-row lookup and the last-row test, and again
        // inside the click listener.
        int position = helper.getAdapterPosition();

        // The first row hides its top connector and the last row hides its bottom one. With three
        // rows, row 0 shows only a bottom line and row 2 only a top line; a single row shows
        // neither.
        if (position == 0) {
            view_top.setVisibility(View.INVISIBLE);
        } else {
            view_top.setVisibility(View.VISIBLE);
        }
        if (position == mData.size() - 1) {
            view_bottom.setVisibility(View.INVISIBLE);
        } else {
            view_bottom.setVisibility(View.VISIBLE);
        }

        // The top connector takes its style from the previous module's finish flag, matching that
        // row's bottom connector, so the segment between rows 1 and 2 is highlighted exactly when
        // row 1 is finished.
        if (position > 0) {
            if (mData.get(position - 1).getIsFinish().equals("1")) {
                view_top.setBackgroundResource(R.drawable.line_dash_select);
            } else {
                view_top.setBackgroundResource(R.drawable.line_dash_nomsl);
            }
        } else {
            view_top.setBackgroundResource(R.drawable.line_dash_nomsl);
        }

        // Clears any icon first, since a reused holder may still carry the finished icon from
        // another row.
        tv_finish.setCompoundDrawables(null, null, null, null);
        // A finished module wins over a saved one; isSave only picks the not-completed state when
        // isFinish is not "1", and otherwise the row shows the challenge prompt.
        if ("1".equals(item.getIsFinish())) {
            view_bottom.setBackgroundResource(R.drawable.line_dash_select);
            tv_finish.setText("已完成");
            tv_finish.setTextColor(0xff8fd338);
            rl.setBackgroundResource(R.drawable.bg_rc_detail_text_select);
            Drawable drawable= mContext.getResources().getDrawable(R.drawable.tu_course_book_wancheng);
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
            // width and height before attaching.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_finish.setCompoundDrawables(drawable, null, null, null);
            tv_finish.setCompoundDrawablePadding(5);
        } else if ("1".equals(item.getIsSave())) {
            tv_finish.setText("未完成");
            tv_finish.setTextColor(0xfff4ae35);
            rl.setBackgroundResource(R.drawable.bg_rc_detail_text_nomal_cepin);
            view_bottom.setBackgroundResource(R.drawable.line_dash_nomsl);
        } else {
            tv_finish.setText("去挑战");
            tv_finish.setTextColor(0xff8fd338);
            rl.setBackgroundResource(R.drawable.bg_rc_detail_text_nomal);
            view_bottom.setBackgroundResource(R.drawable.line_dash_nomsl);
        }
        // Types "1", "2" and "3" pick the icon; any other value leaves the image view unchanged.
        String courseType = item.getModuleType();
        if (courseType.equals("1")) {
            iv_couse_type.setImageResource(R.drawable.tu_course_book_1);
        } else if (courseType.equals("2")) {
            iv_couse_type.setImageResource(R.drawable.tu_course_book_2);
        } else if (courseType.equals("3")) {
            iv_couse_type.setImageResource(R.drawable.tu_course_book_3);
        }
        helper.setText(R.id.tv_module_name, item.getModuleName());

        // The listener keeps the bind-time position and reads the module from mData only when
        // tapped.
        helper.setOnClickListener(R.id.ll_all, new MyClickListener(position));
    }

    /**
     * 设置当前父条目
     *
     * @param position
     */
    public void setParentPosition(int position,String productCourseId,String courseCardId) {
        // These values are read when a row is clicked, not when it is bound, so calling this after
        // binding still affects later clicks.
        parentPosition = position;
        mProductCourseId = productCourseId;
        this.mCourseCardId=courseCardId;
    }

    private class MyClickListener implements View.OnClickListener {

        private int mPosition;

        public MyClickListener(int position) {
            this.mPosition = position;
        }

        @Override
        public void onClick(View v) {
            Utils.statisticMTA(mContext, "m_rcy_learn", "one_plan_learn", "单个章节的学习");
            Intent intent = null;
            String mType = mData.get(mPosition).getModuleType();
            String moduleId = mData.get(mPosition).getModuleId();
            String isEvaluate = mData.get(mPosition).getIsEvaluate();
            String isEvaluateSccess = mData.get(mPosition).getIsEvaluateSccess();
            // Module type picks the target activity and logs one more analytics event, after the
            // general event above.
            if (mType.equals("1")) {//阅读
                intent = new Intent(mContext, RCBookTextPlanActivity.class);
                Utils.statisticMTA(mContext, "YSX_course_year", "course_year_desk", "C6_年卡_阅读任务");
            } else if (mType.equals("2")) {//观看视频
                intent = new Intent(mContext, RCBookVideoPlanActivity.class);
                Utils.statisticMTA(mContext, "YSX_course_year", "course_year_desk", "C4_年卡_观看视频");
            } else if (mType.equals("3")) {//作业
                intent = new Intent(mContext, RCBookJobPlanActivity.class);
                Utils.statisticMTA(mContext, "YSX_course_year", "course_year_desk", "C5_年卡_提交作业");
            }

            /**
             * 存在本地，父条目position 和 当前点击条目位置position
             */

            StoreUtils.setIntValue(mContext, "rcBookPosition" + mProductCourseId, parentPosition);
            // The parent position is keyed by product course id, while the row position uses one
            // fixed key, so each click replaces it whatever course it came from.
            StoreUtils.setIntValue(mContext, "rcBookPositionPosition", mPosition);
            intent.putExtra("moduleId", moduleId);
            intent.putExtra("isEvaluate", isEvaluate);
            intent.putExtra("isEvaluateSccess", isEvaluateSccess);
            intent.putExtra("courseCardId", mCourseCardId);

            mContext.startActivity(intent);
        }
    }
}
