/*
 * Shows a list of type labels in which the entry at selectPosition gets dark text and a visible
 * underline while the others are grey. setSelectPosition moves the highlight and rebinds every
 * row, and getSelection reads it back.
 */
package com.zalletra.adapters;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.main.R;

import java.util.List;

public class RCBookdetailTypeListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    //下标的位置
    private int selectPosition = 0;
    //个数
    private int posCount = 0;

    public RCBookdetailTypeListAdapter(@Nullable List<String> data) {
        super(R.layout.item_rc_bookdetail_type_list_layout, data);
        if (data!=null&&data.size()>0){
            posCount = data.size();
        }
    }
    @Override
    public void setNewData(@Nullable List<String> data) {
        super.setNewData(data);
        if (data!=null&&data.size()>0){
            posCount = data.size();
        }
    }

    /**
     * Every row is rebound because both the old and the new selection must change look; no range
     * check is made, so an index outside the list leaves nothing highlighted.
     */
    public void setSelectPosition(int currentPosition){
        this.selectPosition = currentPosition;
        notifyDataSetChanged();
    }
    public int getSelection(){
        return selectPosition;
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The match is by adapter position, not by label text, so two equal labels are still
        // highlighted separately.
        helper
                .setTextColor(R.id.tv_type,selectPosition==helper.getAdapterPosition()?Color.parseColor("#111111"):Color.parseColor("#AAAAAA"))
                .setVisible(R.id.view_bottom,selectPosition==helper.getAdapterPosition()?true:false)
                .setText(R.id.tv_type,""+item);
    }
}
