/*
 * Grade cells for a picker dialog. The caller sets the chosen index with setSelpos, which stores
 * it and calls notifyDataSetChanged. getView then redraws every cell and marks only the cell whose
 * position equals that index as selected, and getSelPos reads the choice back.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalletra.beanNew.WritingFodderHomeResBean;
import com.zalletra.main.R;

import java.util.List;

/**
 * Grade cells of the writing materials grade dialog; the chosen cell shows selected.
 */
public class WritingMaterailsUpadateGradeAdapter extends BaseAdapter {

    private Context context;
    private List<WritingFodderHomeResBean.DataBean.GradeListBean> list;
    /**
     * -1 matches no position, so no cell is selected until setSelpos is called.
     */
    private int selPos = -1;

    public WritingMaterailsUpadateGradeAdapter(Context context, List<WritingFodderHomeResBean.DataBean.GradeListBean> list) {
        this.context = context;
        this.list = list;
    }

    public int getSelPos() {
        return selPos;
    }

    public void setSelpos(int selPos) {
        this.selPos = selPos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_writing_materials_update_grade_layout, parent, false);
        }
        TextView tvGrade = (TextView) convertView.findViewById(R.id.tv_grade);
        tvGrade.setText(list.get(position).getGradeName());
        // setSelected drives the text view's selected-state drawables and colours. It is set on
        // every bind, so a recycled cell drops an earlier selection.
        tvGrade.setSelected(position == selPos);
        return convertView;
    }
}
