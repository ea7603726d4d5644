/*
 * Shows class names as a grid of text cells in which at most one cell, at selPostion, is
 * highlighted.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.main.R;

import java.util.List;

public class RCSelClassGridAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 matches no position, so nothing is highlighted until setSelPostion is called.
     */
    private int selPostion = -1;

    public RCSelClassGridAdapter(@Nullable List<String> data) {
        super(R.layout.item_rc_sel_class_dialog_grid_layout, data);
    }

    /**
     * Redraws every cell so that the old highlight is cleared and the new one drawn.
     */
    public void setSelPostion(int selPostion) {
        this.selPostion = selPostion;
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The selected cell gets the selected background and white text (#ffffff); every other
        // cell gets the normal background and grey text (#999999).
        helper.setBackgroundRes(R.id.tv_class,selPostion == helper.getAdapterPosition()?
                R.drawable.bg_rc_select_class_dialog_tv_sel_shape:R.drawable.bg_rc_select_class_dialog_tv_nor_shape)
                .setText(R.id.tv_class,item)
                .setTextColor(R.id.tv_class,selPostion == helper.getAdapterPosition()?
                        Color.parseColor("#ffffff"):Color.parseColor("#999999"));
    }
}
