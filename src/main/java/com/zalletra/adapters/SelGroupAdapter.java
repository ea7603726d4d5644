/*
 * Lists group names with a check box per row. The constructor seeds a static position-to-checked
 * map with false for every index, and getView reads that map each time a row is bound, so a row's
 * check follows its position through view recycling. Because the map is static, building a new
 * adapter replaces the one getIsSelected hands out.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalletra.main.R;

import java.util.HashMap;
import java.util.List;

/**
 * 选择群组: the member's class groups, each with a check box, for a message sent to several groups.
 * The checked state of each row is kept by position in a map the list's click handler updates.
 */
public class SelGroupAdapter extends BaseAdapter {

    /**
     * Static, so every SelGroupAdapter instance and every caller of getIsSelected share one map;
     * its keys are list positions 0 to size-1.
     */
    private static HashMap<Integer, Boolean> isSelected;

    private final List<String> list;
    private final Context context;

    public SelGroupAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
        // Reset on each construction: a list of 3 names gives {0=false, 1=false, 2=false}.
        isSelected = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            isSelected.put(i, false);
        }
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sel_group, parent, false);
            holder = new ViewHolder();
            holder.cb = (CheckBox) convertView.findViewById(R.id.cb_sel_group);
            holder.tv = (TextView) convertView.findViewById(R.id.tv_group_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv.setText(list.get(position));
        // Boolean.TRUE.equals yields false for a missing key or a null value, so a position with
        // no entry shows unchecked instead of throwing while unboxing.
        holder.cb.setChecked(Boolean.TRUE.equals(isSelected.get(position)));
        return convertView;
    }

    public static class ViewHolder {
        public CheckBox cb;
        TextView tv;
    }
}
