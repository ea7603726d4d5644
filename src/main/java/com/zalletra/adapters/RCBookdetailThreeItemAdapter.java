/*
 * Renders the modules of one course chapter as a vertical timeline, each row with a module name, a
 * type icon, a finished state and dashed connectors above and below. Connector styling reads the
 * previous entry of mData as well as the current item, so rows depend on their neighbours. Tapping
 * a row opens one of three plan screens chosen by module type. Before starting it, the click
 * stores the chapter index and course id given to setParentPosition together with the tapped
 * module index through StoreUtils, so setParentPosition must run before the user taps.
 */
package com.zalletra.adapters;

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
import com.zalletra.main.RCBookJobPlanActivity;
import com.zalletra.main.RCBookTextPlanActivity;
import com.zalletra.main.RCBookVideoPlanActivity;
import com.zalletra.utils.StoreUtils;

import java.util.List;

public class RCBookdetailThreeItemAdapter extends BaseQuickAdapter<RCBookDetailThreeBean.DataBean.ModulListBean, BaseViewHolder> {
    /**
     * Chapter index and course id are set by setParentPosition and written to storage on click;
     * until then they are 0 and the empty string.
     */
    private int parentPosition = 0;
    private String mProductCourseId = "";
    public RCBookdetailThreeItemAdapter(int layoutResId, @Nullable List<RCBookDetailThreeBean.DataBean.ModulListBean> data) {
        super(layoutResId, data);
    }

    public RCBookdetailThreeItemAdapter(@Nullable List<RCBookDetailThreeBean.DataBean.ModulListBean> data) {
        super(R.layout.item_item_rc_booklist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,  RCBookDetailThreeBean.DataBean.ModulListBean item) {
        RelativeLayout rl = helper.getView(R.id.rl);
        TextView tv_finish = helper.getView(R.id.tv_module_finish);
        View view_top = helper.getView(R.id.view_top);
        View view_bottom = helper.getView(R.id.view_bottom);
        ImageView iv_couse_type = helper.getView(R.id.iv_module_type);
        // The top connector is hidden on the first row and the bottom one on the last, so with
        // five modules position 0 has no top line and position 4 no bottom line.
        int position = helper.getAdapterPosition();
        if (position==0){
            view_top.setVisibility(View.INVISIBLE);
        }else {
            view_top.setVisibility(View.VISIBLE);
        }
        if (position==mData.size()-1){
            view_bottom.setVisibility(View.INVISIBLE);
        }else {
            view_bottom.setVisibility(View.VISIBLE);
        }
        // A connector leading into a row uses the selected dash only when the previous module's
        // isFinish is "1", so the line shows whether the step before was completed; the first row
        // always gets the normal dash.
        if (position>0){
            if (mData.get(position-1).getIsFinish().equals("1")){
                view_top.setBackgroundResource(R.drawable.line_dash_select);
            }else {
                view_top.setBackgroundResource(R.drawable.line_dash_nomsl);
            }
        }else {
            view_top.setBackgroundResource(R.drawable.line_dash_nomsl);
        }

        // Only isFinish "0" counts as not finished; any other value takes the finished look.
        // Compound drawables are cleared here because a reused row view may still carry the
        // completion icon from an earlier finished item.
        if (item.getIsFinish().equals("0")){
            tv_finish.setText("去挑战");
            tv_finish.setCompoundDrawables(null, null, null, null);
            rl.setBackgroundResource(R.drawable.bg_rc_detail_text_nomal);
            view_bottom.setBackgroundResource(R.drawable.line_dash_nomsl);
        }else {
            view_bottom.setBackgroundResource(R.drawable.line_dash_select);
            tv_finish.setText("已完成");
            rl.setBackgroundResource(R.drawable.bg_rc_detail_text_select);
            Drawable nav_up=mContext.getResources().getDrawable(R.drawable.tu_course_book_wancheng);
            // setCompoundDrawables draws nothing without bounds, so the icon is sized to its
            // minimum width and height first.
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tv_finish.setCompoundDrawables(nav_up, null, null, null);
            tv_finish.setCompoundDrawablePadding(5);
        }
        // Types "1", "2" and "3" each choose an icon; other values set none.
        String courseType = item.getModuleType();
        if (courseType.equals("1")){
            iv_couse_type.setImageResource(R.drawable.tu_course_book_1);
        }else if (courseType.equals("2")){
            iv_couse_type.setImageResource(R.drawable.tu_course_book_2);
        }else  if (courseType.equals("3")){
            iv_couse_type.setImageResource(R.drawable.tu_course_book_3);
        }
        helper.setText(R.id.tv_module_name,item.getModuleName());
        // The listener keeps the adapter position from bind time and looks the module up in mData
        // by that index when tapped.
        helper.setOnClickListener(R.id.ll_all,new MyClickListener(position));
    }

    public void setParentPosition(int position, String productCourseId) {
        parentPosition = position;
        mProductCourseId = productCourseId;
    }

    private class MyClickListener implements View.OnClickListener {
        private int mPosition;

        public MyClickListener(int pos) {
            mPosition = pos;
        }

        @Override
        public void onClick(View v) {
            // Type "1" opens the text plan, "2" the video plan and "3" the job plan, and the
            // module id is passed as the moduleId extra.
            Intent intent = null;
            String mType = mData.get(mPosition).getModuleType();
            String moduleId = mData.get(mPosition).getModuleId();
            if (mType.equals("1")){//文本
                intent = new Intent(mContext, RCBookTextPlanActivity.class);
            }else if (mType.equals("2")){
                intent = new Intent(mContext, RCBookVideoPlanActivity.class);
            }else if (mType.equals("3")){
                intent = new Intent(mContext, RCBookJobPlanActivity.class);
            }
            // The chapter index key is suffixed with the course id, so each course keeps its own
            // value, while the module index uses one fixed key shared by every course.
            StoreUtils.setIntValue(mContext,"rcBookPosition"+mProductCourseId,parentPosition);
            StoreUtils.setIntValue(mContext,"rcBookPositionPosition",mPosition);
            intent.putExtra("moduleId",moduleId);
            mContext.startActivity(intent);
        }
    }
}
