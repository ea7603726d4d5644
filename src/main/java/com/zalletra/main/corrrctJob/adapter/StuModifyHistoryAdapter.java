/*
 * Shows correction records as numbered entries. The entry at selPos gets white 16sp text, the
 * others translucent 15sp text, and a divider follows every entry except the last.
 */
package com.zalletra.main.corrrctJob.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.main.R;
import com.zalletra.main.corrrctJob.bean.CorrectRecordListBean;

import java.util.List;

public class StuModifyHistoryAdapter extends BaseQuickAdapter<CorrectRecordListBean,BaseViewHolder> {

    private int selPos = 0;
    public StuModifyHistoryAdapter(@Nullable List<CorrectRecordListBean> data) {
        super(R.layout.item_write_system_btype_modify_history_list_layout, data);
    }

    public void setSelPos(int selPos) {
        // notifyDataSetChanged rebinds every row, so the old selection loses its highlight as
        // well.
        this.selPos = selPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CorrectRecordListBean item) {
        TextView tvCourseNum = helper.getView(R.id.tv_course_num);
        tvCourseNum.setText(item.getIndex());
        tvCourseNum.setTextColor(Color.parseColor(selPos == helper.getLayoutPosition() ? "#ffffff" : "#80ffffff"));
        tvCourseNum.setTextSize(TypedValue.COMPLEX_UNIT_SP,selPos == helper.getLayoutPosition() ? 16 : 15);
        // The last position is getItemCount() - 1, so the divider is hidden only on the final
        // entry.
        helper.setVisible(R.id.view_line,helper.getLayoutPosition() != getItemCount() - 1);
    }
}
