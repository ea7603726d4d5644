/*
 * Shows the classes a student may switch to, with a name and a weekday time in each cell, and
 * gives one selected cell a pressed background. selectedPosition starts at 0 and changes only
 * through setSelection, which redraws the grid. Cells are recycled through a ViewHolder kept as
 * the view's tag.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalletra.beanNew.ApplyChangeClassBean;
import com.zalletra.main.R;

import java.util.List;

/**
 * Classes a student may change to, with their discussion time. The first class starts chosen, as
 * the screen takes it as the target until another is tapped.
 */
public class ApplyChangClassGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<ApplyChangeClassBean.DataBean.AccordMoocClassBean> list;
    /**
     * An index into the list that is not checked against its size; a value outside the list simply
     * marks no cell.
     */
    private int selectedPosition = 0;

    public ApplyChangClassGridViewAdapter(Context context, List<ApplyChangeClassBean.DataBean.AccordMoocClassBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Redrawing rebinds every visible cell, e.g. setSelection(2) presses cell 2 and turns cell 0
     * back to normal.
     */
    public void setSelection(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero items.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the ID, so IDs follow places in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A new cell is inflated and its two text views are cached in a holder on its tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_apply_change_class_gridview, null);
            holder = new ViewHolder();
            holder.tv_class_name = (TextView) convertView.findViewById(R.id.tv_class_name);
            holder.tv_class_time = (TextView) convertView.findViewById(R.id.tv_class_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ApplyChangeClassBean.DataBean.AccordMoocClassBean bean = list.get(position);
        holder.tv_class_name.setText(bean.getName());
        holder.tv_class_time.setText(bean.getWeekdate());
        // Both backgrounds are set on every bind, so a recycled cell does not keep another's.
        if (position == selectedPosition) {
            convertView.setBackgroundResource(R.drawable.bg_apply_change_class_press);
        } else {
            convertView.setBackgroundResource(R.drawable.bg_apply_change_class_nomal);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tv_class_name;
        TextView tv_class_time;
    }
}
