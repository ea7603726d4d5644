/*
 * Binds month entries and headings into a ListView using one text view per row. Entries whose type
 * is "month" are drawn at 14sp and highlighted when their position equals selectedPosition. Every
 * other entry is drawn at 16sp as a grey heading on white. The owner moves the highlight with
 * setSelection and reads it back with getSelection.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalletra.beanNew.DailyInitDateClassMonthBean;
import com.zalletra.main.R;

import java.util.ArrayList;
import java.util.List;

public class DailyStudyMouthListAdapterO extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference from the constructor and must be non-null, because getCount calls size()
     * on it.
     */
    private List<DailyInitDateClassMonthBean> list = new ArrayList<>();
    /**
     * -1 highlights no row until a real position is set.
     */
    private int selectedPosition = -1;// 选中的位置
    public DailyStudyMouthListAdapterO(Context context, List<DailyInitDateClassMonthBean> list, int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.context=context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Redraws every row so both the old and new highlight are updated.
     */
    public void setSelection(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelection() {
        return selectedPosition;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.daily_study_sel_mouth_list_item_layout, null);
            holder = new ViewHolder();
            holder.tv_mouth = (TextView) convertView.findViewById(R.id.tv_mouth);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DailyInitDateClassMonthBean date = list.get(position);
        // Only "month" entries can take the highlight. Any other type, including null, falls to
        // the heading style.
        if("month".equals(date.getType())){
            holder.tv_mouth.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            // The highlight is a near-white text colour on the selected shape; otherwise grey text
            // on the normal shape.
            if (position == selectedPosition) {
                holder.tv_mouth.setTextColor(Color.parseColor("#fefefe"));
                holder.tv_mouth.setBackgroundResource(R.drawable.daily_shape_study_selmouth_bg_sel);
            }else {
                holder.tv_mouth.setTextColor(Color.parseColor("#999999"));
                holder.tv_mouth.setBackgroundResource(R.drawable.daily_shape_study_selmouth_bg_normal);
            }
        }else {
            // Headings set size, colour and background on every bind, so a recycled month view
            // loses its highlight styling.
            holder.tv_mouth.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            holder.tv_mouth.setTextColor(Color.parseColor("#999999"));
            holder.tv_mouth.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        // The concatenation hands setText a String built from getMonth(), whatever that getter's
        // type.
        holder.tv_mouth.setText( ""+date.getMonth());
        return convertView;
    }

    static class ViewHolder{
        TextView tv_mouth;
    }

}
