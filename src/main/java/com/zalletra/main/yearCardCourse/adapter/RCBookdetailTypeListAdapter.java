/*
 * Shows a list of strings as tabs in which the row at selectPosition gets the dark text color and
 * a visible bottom view. setSelectPosition changes the selection and rebinds every row, and
 * getSelection reads it back.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.main.R;

import java.util.List;

public class RCBookdetailTypeListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * 当前位置
     */
    private int selectPosition = 0;
    /**
     * 总
     */
    private int posCount = 0;

    /**
     * 初始化
     *
     * @param data
     */
    public RCBookdetailTypeListAdapter(@Nullable List<String> data) {
        super(R.layout.item_rc_bookdetail_type_list_layout, data);
        // A null or empty list leaves posCount at its earlier value.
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
    public void setNewData(@Nullable List<String> data) {
        super.setNewData(data);
        if (data != null && data.size() > 0) {// 数量
            posCount = data.size();
        }
    }

    /**
     * 设置当前选中
     *
     * @param currentPosition
     */
    public void setSelectPosition(int currentPosition) {
        // Any int is accepted; a value matching no row leaves every row unhighlighted.
        this.selectPosition = currentPosition;
        this.notifyDataSetChanged();
    }
    public int getSelection(){
       return selectPosition;
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Selection is matched against the holder's adapter position; the "" prefix turns a null
        // item into the text null.
        helper.setTextColor(R.id.tv_type, selectPosition == helper.getAdapterPosition() ? Color.parseColor("#111111") : Color.parseColor("#AAAAAA"))
                .setVisible(R.id.view_bottom, selectPosition == helper.getAdapterPosition())
                .setText(R.id.tv_type, "" + item);
    }
}
