/*
 * Lists modification-record index numbers and highlights one row. setSelPos stores the chosen
 * layout position and rebinds every row, so convert restyles both the old and the new selection.
 */
package com.zalletra.adapters;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.beanNew.WriteSysBTypeModifyRecordListBean;
import com.zalletra.main.R;

import java.util.List;

public class WriteSysBTypeModifyHistoryAdapter extends BaseQuickAdapter<WriteSysBTypeModifyRecordListBean,BaseViewHolder> {

    /**
     * Layout position of the highlighted row, starting at the first row.
     */
    private int selPos=0;

    public WriteSysBTypeModifyHistoryAdapter(@Nullable List<WriteSysBTypeModifyRecordListBean> data) {
        super(R.layout.item_write_system_btype_modify_history_list_layout,data);
    }

    public void setSelPos(int pos){
        selPos=pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, WriteSysBTypeModifyRecordListBean item) {
        TextView tv_course_num = helper.getView(R.id.tv_course_num);
        tv_course_num.setText(item.getIndex());
        // The selected row gets opaque white 16sp text, and every other row gets translucent white
        // 15sp text.
        tv_course_num.setTextColor(Color.parseColor(selPos==helper.getLayoutPosition()?"#ffffff":"#80ffffff"));
        tv_course_num.setTextSize(TypedValue.COMPLEX_UNIT_SP,selPos==helper.getLayoutPosition()?16:15);
        // The divider is hidden only on the last row. For example, with 3 items, position 2 equals
        // getItemCount()-1.
        helper.setVisible(R.id.view_line,helper.getLayoutPosition()!= getItemCount()-1);

    }
}
