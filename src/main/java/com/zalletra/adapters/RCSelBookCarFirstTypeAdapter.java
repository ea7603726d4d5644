/*
 * Shows first-level category tags as tabs, highlighting the one at selectPosition and drawing an
 * underline as wide as its text. Spacer views before the first tab and after the last get half of
 * the width passed to setItemSpace. posCount, refreshed in the constructor and setNewData, decides
 * which tab is last. setSelectPosition and setItemSpace both rebind every tab.
 */
package com.zalletra.adapters;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.beanNew.RCFirstTypeBookListBean;
import com.zalletra.main.R;
import com.zalletra.utils.Utils;

import java.util.List;

public class RCSelBookCarFirstTypeAdapter extends BaseQuickAdapter<RCFirstTypeBookListBean, BaseViewHolder> {
    //下标的位置
    private int selectPosition = 0;
    //个数
    private int posCount = 0;
    //间距
    private int space = 0;

    public RCSelBookCarFirstTypeAdapter(@Nullable List<RCFirstTypeBookListBean> data) {
        super(R.layout.item_rc_selbook_first_type_layout, data);
        if (data!=null&&data.size()>0){
            posCount = data.size();
        }
    }

    /**
     * posCount is updated only for a non-empty list; a null or empty list keeps the previous
     * count.
     */
    @Override
    public void setNewData(@Nullable List<RCFirstTypeBookListBean> data) {
        super.setNewData(data);
        if (data!=null&&data.size()>0){
            posCount = data.size();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, RCFirstTypeBookListBean item) {
        helper
                .setTextColor(R.id.tv_type,selectPosition==helper.getAdapterPosition()?Color.parseColor("#22ccdb"):Color.parseColor("#5d5d5d"))
                .setBackgroundColor(R.id.view_bottom,selectPosition==helper.getAdapterPosition()?Color.parseColor("#22ccdb"):Color.parseColor("#ffffff"))
                .setVisible(R.id.view_left,helper.getAdapterPosition()==0?true:false)
                .setVisible(R.id.view_right,helper.getAdapterPosition()==posCount-1?true:false)
                .setText(R.id.tv_type,""+item.getFirstTag());
        View viewBottom = helper.getView(R.id.view_bottom);
        View viewLeft = helper.getView(R.id.view_left);
        View viewRight = helper.getView(R.id.view_right);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)viewBottom.getLayoutParams();
        LinearLayout.LayoutParams layoutParamsLeft = (LinearLayout.LayoutParams)viewLeft.getLayoutParams();
        LinearLayout.LayoutParams layoutParamsRight = (LinearLayout.LayoutParams)viewRight.getLayoutParams();
        // Each end spacer gets space/2 pixels by integer division, so a space of 25 gives 12 on
        // each side.
        layoutParamsLeft.width=space/2;
        layoutParamsRight.width=space/2;
        viewLeft.setLayoutParams(layoutParamsLeft);
        viewRight.setLayoutParams(layoutParamsRight);
        // GONE keeps the middle tabs free of spacer width; with posCount 4, only position 0 shows
        // the left spacer and only position 3 the right one.
        if (helper.getAdapterPosition()==0){
            viewLeft.setVisibility(View.VISIBLE);
        }else {
            viewLeft.setVisibility(View.GONE);
        }
        if (helper.getAdapterPosition()==posCount-1){
            viewRight.setVisibility(View.VISIBLE);
        }else {
            viewRight.setVisibility(View.GONE);
        }
        // The label is measured with a Paint set to 14sp converted to pixels, and 5 pixels are
        // taken off, so a tag measuring 60px gets a 55px underline.
        Paint testPaint = new Paint();
        testPaint.setTextSize(Utils.sp2px(mContext,14.0F));
        layoutParams.width = (int) testPaint.measureText(item.getFirstTag()) - 5;
        viewBottom.setLayoutParams(layoutParams);
    }

    /**
     * A full rebind is what removes the highlight from the old tab and applies it to the new one.
     */
    public void setSelectPosition(int currentPosition){
        this.selectPosition = currentPosition;
        notifyDataSetChanged();
    }
    public void setItemSpace(int space){
        this.space = space;
        notifyDataSetChanged();
    }
    public int getSelection(){
        return selectPosition;
    }
}
