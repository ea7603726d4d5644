/*
 * Binds the first-level tag tabs of a book picker. The selected row gets the accent text color and
 * a colored underline, while the others get plain ones. The first and last rows show spacer views
 * half as wide as the value given to setItemSpace, and the underline width follows the measured
 * tag text. posCount, set by the constructor or setNewData, decides which row is last, and
 * setSelectPosition and setItemSpace both rebind all rows.
 */
package com.zalletra.main.yearCardCourse.adapter;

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
    /**
     * 当前位置
     */
    private int selectPosition = 0;
    /**
     * 总
     */
    private int posCount = 0;
    /**
     * 总间距
     */
    private int space = 0;

    /**
     * 初始化
     *
     * @param data
     */
    public RCSelBookCarFirstTypeAdapter(@Nullable List<RCFirstTypeBookListBean> data) {
        super(R.layout.item_rc_selbook_first_type_layout, data);
        // posCount changes only for a non-empty list, so null or empty data keeps the earlier
        // last-row index.
        if (data != null && data.size() > 0) {// 数量
            posCount = data.size();
        }
    }

    /**
     * 刷新数据并更新数量
     *
     * @param data
     */
    @Override
    public void setNewData(@Nullable List<RCFirstTypeBookListBean> data) {
        super.setNewData(data);
        if (data != null && data.size() > 0) {// 数量
            posCount = data.size();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, RCFirstTypeBookListBean item) {
        helper.setTextColor(R.id.tv_type, selectPosition == helper.getAdapterPosition() ? Color.parseColor("#22ccdb") : Color.parseColor("#5d5d5d"))
                .setBackgroundColor(R.id.view_bottom, selectPosition == helper.getAdapterPosition() ? Color.parseColor("#22ccdb") : Color.parseColor("#ffffff"))
                .setVisible(R.id.view_left, helper.getAdapterPosition() == 0)
                .setVisible(R.id.view_right, helper.getAdapterPosition() == posCount - 1)
                .setText(R.id.tv_type, "" + item.getFirstTag());

        View viewBottom=helper.getView(R.id.view_bottom);
        View viewLeft=helper.getView(R.id.view_left);
        View viewRight=helper.getView(R.id.view_right);
        // These casts require view_bottom to sit in a RelativeLayout and both spacers in a
        // LinearLayout in the item layout; any other parent throws ClassCastException.
        RelativeLayout.LayoutParams layoutParamsBottom= (RelativeLayout.LayoutParams) viewBottom.getLayoutParams();
        LinearLayout.LayoutParams layoutParamsLeft= (LinearLayout.LayoutParams) viewLeft.getLayoutParams();
        LinearLayout.LayoutParams layoutParamsRight= (LinearLayout.LayoutParams) viewRight.getLayoutParams();

        // Each spacer gets half of space, so space 30 gives 15 at both ends; integer division
        // drops an odd pixel, so 31 also gives 15.
        layoutParamsLeft.width=space/2;
        layoutParamsRight.width=space/2;
        viewLeft.setLayoutParams(layoutParamsLeft);
        viewRight.setLayoutParams(layoutParamsRight);
        // These calls run after the chained setVisible ones and decide the final state: middle
        // rows get GONE, so their spacers take no width.
        if (helper.getAdapterPosition()==0){
            viewLeft.setVisibility(View.VISIBLE);
        }else{
            viewLeft.setVisibility(View.GONE);
        }
        if (helper.getAdapterPosition()==posCount-1){
            viewRight.setVisibility(View.VISIBLE);
        }else{
            viewRight.setVisibility(View.GONE);
        }
        // Underline width is the tag text width measured at 14sp minus 5 pixels; text measuring 60
        // pixels gives a 55-pixel line.
        Paint paint2=new Paint();
        paint2.setTextSize(Utils.sp2px(mContext, 14.0f));
        int strLen2= (int) paint2.measureText(item.getFirstTag())-5;
        layoutParamsBottom.width=strLen2;
        viewBottom.setLayoutParams(layoutParamsBottom);

    }

    /**
     * 设置当前选中
     *
     * @param currentPosition
     */
    public void setSelectPosition(int currentPosition) {
        this.selectPosition = currentPosition;
        this.notifyDataSetChanged();
    }

    /**
     * 设置item的间距
     *
     * @param space
     */
    public void setItemSpace(int space) {
        // space goes straight into layout widths, so it is in pixels.
        this.space = space;
        notifyDataSetChanged();
    }


    public int getSelection() {
        return selectPosition;
    }

}
