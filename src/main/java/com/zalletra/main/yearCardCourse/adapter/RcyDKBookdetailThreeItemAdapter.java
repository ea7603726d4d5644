/*
 * Binds each module of a book plan as one step of a vertical timeline and opens the matching study
 * screen when a step is tapped. convert draws the connector lines from the finish state of this
 * module and the one before it. It sets the status label and background from the finish and save
 * flags and attaches a click listener that holds the bind position. setParentPosition supplies the
 * course, card and class ids and the parent position that the listener later stores and passes on,
 * so it has to be called before rows are tapped.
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
import com.zalletra.beanNew.RcyDKBookDetailThreeBean;
import com.zalletra.main.R;
import com.zalletra.main.yearCardCourse.activity.RcyDKBookJobPlanActivity;
import com.zalletra.main.yearCardCourse.activity.RcyDKBookTextPlanActivity;
import com.zalletra.main.yearCardCourse.activity.RcyDKBookVideoPlanActivity;
import com.zalletra.utils.LogUtil;
import com.zalletra.utils.StoreUtils;
import com.zalletra.utils.Utils;

import java.util.List;

public class RcyDKBookdetailThreeItemAdapter extends BaseQuickAdapter<RcyDKBookDetailThreeBean.DataBeanX.DataBean.ModulListBean,BaseViewHolder>{
    /**
     * Position of this list inside its parent list; it is saved on each click.
     */
    private int parentPosition = 0;
    private String mProductCourseId = "";
    private String classID;
    private String mCourseCardId;
    public RcyDKBookdetailThreeItemAdapter(int layoutResId, @Nullable List<RcyDKBookDetailThreeBean.DataBeanX.DataBean.ModulListBean> data) {
        super(layoutResId, data);
    }

    public RcyDKBookdetailThreeItemAdapter(@Nullable List<RcyDKBookDetailThreeBean.DataBeanX.DataBean.ModulListBean> data) {
        super(R.layout.item_item_rc_booklist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RcyDKBookDetailThreeBean.DataBeanX.DataBean.ModulListBean item) {
        RelativeLayout rl = helper.getView(R.id.rl);
        TextView tv_finish = helper.getView(R.id.tv_module_finish);
        View view_top = helper.getView(R.id.view_top);
        View view_bottom = helper.getView(R.id.view_bottom);
        ImageView iv_couse_type = helper.getView(R.id.iv_module_type);


        //以上view
        int position = helper.getAdapterPosition();
        // The first row hides its upper connector and the last row hides its lower one, so the
        // line runs only between steps; INVISIBLE keeps the space they take.
        if(position == 0){

            view_top.setVisibility(View.INVISIBLE);
        }else{

            view_top.setVisibility(View.VISIBLE);

        }

        if(position == mData.size()-1){

            view_bottom.setVisibility(View.INVISIBLE);

        }else{
            view_bottom.setVisibility(View.VISIBLE);

        }

        // The upper connector takes the finished style when the previous module is finished,
        // matching that module's lower connector so both halves of a gap look alike. Example:
        // previous finished and this one not gives a selected gap above this row and a plain gap
        // below it.
        if(position <=0){
            view_top.setBackgroundResource(R.drawable.line_dash_nomsl);
        }else if(mData.get(position - 1).getIsFinish().equals("1")){
            view_top.setBackgroundResource(R.drawable.line_dash_select);
        }else{
            view_top.setBackgroundResource(R.drawable.line_dash_nomsl);
        }


        // Finished modules get the completed label, green text, the selected background and a
        // leading icon.
        if("1".equals(item.getIsFinish())){//已完成的
            view_bottom.setBackgroundResource(R.drawable.line_dash_select);
            tv_finish.setText("已完成");
            tv_finish.setTextColor(0xFF8FD338);
            rl.setBackgroundResource(R.drawable.bg_rc_detail_text_select);
            Drawable drawable= mContext.getResources().getDrawable(R.drawable.tu_course_book_wancheng);
            // setCompoundDrawables draws nothing without bounds, so the drawable is first sized to
            // its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_finish.setCompoundDrawables(drawable,null,null,null);
            tv_finish.setCompoundDrawablePadding(5);
        }else {//未完成
            // Clears the icon that a finished row may have left on this recycled holder.
            tv_finish.setCompoundDrawables(null,null,null,null);

            // Unfinished modules split on the save flag: saved ones read "未完成" in orange, and
            // unsaved ones read "去挑战" in green. Both keep the plain lower connector.
            if("1".equals(item.getIsSave())){//未完成的以保存
                tv_finish.setText("未完成");
                tv_finish.setTextColor(0xFFF4AE35);
                rl.setBackgroundResource(R.drawable.bg_rc_detail_text_nomal_cepin);
                view_bottom.setBackgroundResource(R.drawable.line_dash_nomsl);
            }else {//未完成未保存

                tv_finish.setText("去挑战");
                tv_finish.setTextColor(0xFF8FD338);
                rl.setBackgroundResource(R.drawable.bg_rc_detail_text_nomal);
                view_bottom.setBackgroundResource(R.drawable.line_dash_nomsl);
            }

        }


        // Module type "1", "2" or "3" picks the icon; MyClickListener uses the same codes to
        // choose the target screen.
        String courseType = item.getModuleType();
        if(courseType.equals("1")){
            iv_couse_type.setImageResource(R.drawable.tu_course_book_1);
        }else if(courseType.equals("2")){
            iv_couse_type.setImageResource(R.drawable.tu_course_book_2);
        }else if(courseType.equals("3")){
            iv_couse_type.setImageResource(R.drawable.tu_course_book_3);
        }



        helper.setText(R.id.tv_module_name,item.getModuleName());
        // The listener keeps the position from this bind, and onClick reads the module from mData
        // at that position when tapped.
        helper.setOnClickListener(R.id.ll_all,new MyClickListener(position));
    }

    /**
     * Stores the values that every later click passes on; until this is called, the card and class
     * ids are null and the product course id is empty.
     */
    public void setParentPosition(int position1,String productCourseId,String courseCardId,String classId){
        parentPosition = position1;
        mProductCourseId = productCourseId;
        mCourseCardId = courseCardId;
        classID = classId;
        LogUtil.e("ddddddddddd",classId+"//");

    }


    /**
     * Opens the study screen for the module at its stored position and records which list and
     * module were opened.
     */
    private class MyClickListener implements View.OnClickListener{
        private int mPosition;
        public MyClickListener(int position){
            mPosition=position;
        }
        @Override
        public void onClick(View v) {
            Utils.statisticMTA(mContext, "m_rcy_learn", "one_plan_learn", "单个章节的学习");
            Intent intent = null;
            // Type, id and evaluation flags are read from mData at click time, so they reflect the
            // list as it is then.
            String  mType = mData.get(mPosition).getModuleType();
            String moduleId = mData.get(mPosition).getModuleId();
            String isEvaluate = mData.get(mPosition).getIsEvaluate();
            String isEvaluateSccess = mData.get(mPosition).getIsEvaluateSccess();

            // Type "1" opens the reading screen, "2" the video screen and "3" the job screen, and
            // each sends its own statistics event.
            if(mType.equals("1")){//1阅读
                intent = new Intent(mContext, RcyDKBookTextPlanActivity.class);
                Utils.statisticMTA(mContext, "YSX_course_year", "course_year_desk", "C6_年卡_阅读任务");
            }else if(mType.equals("2")){//2视频
                intent = new Intent(mContext, RcyDKBookVideoPlanActivity.class);
                Utils.statisticMTA(mContext, "YSX_course_year", "course_year_desk", "C4_年卡_观看视频");
            }else if(mType.equals("3")){//3作业
                intent = new Intent(mContext, RcyDKBookJobPlanActivity.class);
                Utils.statisticMTA(mContext, "YSX_course_year", "course_year_desk", "C5_年卡_提交作业");
            }
            // The parent position is saved under a key ending in the product course id, but the
            // module position key is the same for every course, so only the last tapped module
            // position is kept.
            StoreUtils.setIntValue(mContext,"rcBookPosition"+mProductCourseId,parentPosition);
            StoreUtils.setIntValue(mContext,"rcBookPositionPosition",mPosition);
            // The opened screen receives the module id, card id, both evaluation flags and class
            // id as extras.
            intent.putExtra("moduleId",moduleId);
            intent.putExtra("courseCardId",mCourseCardId);
            intent.putExtra("isEvaluate",isEvaluate);
            intent.putExtra("isEvaluateSccess",isEvaluateSccess);
            intent.putExtra("classId",classID);
            mContext.startActivity(intent);


        }
    }
}
