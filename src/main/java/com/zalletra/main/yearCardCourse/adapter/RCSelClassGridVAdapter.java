/*
 * Shows a grid of text labels in which at most one cell, the one at selPos, is drawn highlighted.
 * setSelPos stores the new index and redraws the grid; getView then picks each cell's background
 * shape and text color by comparing its position with selPos.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalletra.main.R;

import java.util.List;

/**
 * 选择年级弹框的GridView版本,选中的年级高亮
 */
public class RCSelClassGridVAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;
    /**
     * -1 means no cell is highlighted.
     */
    private int selPos = -1;

    public RCSelClassGridVAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Redraws every cell so the old highlight is cleared.
     */
    public void setSelPos(int selPos) {
        // Any index outside 0 to count-1, such as the initial -1, highlights nothing.
        this.selPos = selPos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rc_sel_class_dialog_grid_layout, null);
            holder = new ViewHolder();
            holder.tv_class = (TextView) convertView.findViewById(R.id.tv_class);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Background and color are set in both branches on every bind, because a recycled cell may
        // still carry the highlight of another position.
        holder.tv_class.setText(list.get(position));
        holder.tv_class.setBackgroundResource(selPos == position ?
                R.drawable.bg_rc_select_class_dialog_tv_sel_shape : R.drawable.bg_rc_select_class_dialog_tv_nor_shape);
        // Example: with selPos 2, cell 2 gets the selected shape and white text, while cells 0, 1
        // and 3 get the normal shape and grey text.
        holder.tv_class.setTextColor(selPos == position ? Color.parseColor("#ffffff") : Color.parseColor("#999999"));
        return convertView;
    }

    static class ViewHolder {
        TextView tv_class;
    }
}
