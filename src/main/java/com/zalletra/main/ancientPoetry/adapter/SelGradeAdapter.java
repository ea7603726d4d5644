/*
 * Backs a list of grade labels, highlighting the one at selPosition with white text, a visible
 * marker and a selected background, and drawing the rest in grey with a normal background. Rows
 * are recycled through a ViewHolder kept in each view's tag. setSelPosition does not refresh the
 * list, so the caller must notify the adapter afterwards.
 */
package com.zalletra.main.ancientPoetry.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalletra.main.R;

import java.util.ArrayList;
import java.util.List;

public class SelGradeAdapter extends BaseAdapter {

    private Context context;
    private List<String> list = new ArrayList<>();
    /**
     * -1 highlights no row.
     */
    private int selPosition = -1;

    public SelGradeAdapter(Context context, List<String> list) {
        this.context = context;
        // Keeps the caller's list by reference, so its changes show on the next refresh; a null
        // list gives a count of 0.
        this.list = list;
    }

    /**
     * Only stores the index; the rows redraw when the caller notifies the adapter.
     */
    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
    }

    @Override
    public int getCount() {
        return (list != null && list.size() > 0)? list.size():0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_poetry_sel_grade_pop_layout,null);
            holder = new ViewHolder();
            holder.tv_sel_all = convertView.findViewById(R.id.tv_sel_all);
            holder.sel_all_view = convertView.findViewById(R.id.sel_all_view);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_sel_all.setText(list.get(position));
        // Both branches set text colour, marker visibility and background, because a recycled view
        // may still carry another row's highlighted look.
        if (position == selPosition){
            holder.tv_sel_all.setTextColor(Color.WHITE);
            holder.sel_all_view.setVisibility(View.VISIBLE);
            holder.tv_sel_all.setBackgroundResource(R.drawable.bg_poetry_pop_item_grade_sel);
        }else {
            holder.tv_sel_all.setTextColor(Color.parseColor("#666666"));
            holder.sel_all_view.setVisibility(View.GONE);
            holder.tv_sel_all.setBackgroundResource(R.drawable.bg_poetry_pop_item_grade_normal);

        }
        return convertView;
    }

    final static class ViewHolder {
        TextView tv_sel_all;
        ImageView sel_all_view;
    }
}
