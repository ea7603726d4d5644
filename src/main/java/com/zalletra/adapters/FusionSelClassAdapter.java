/*
 * Lists classes for filtering the timeline by name and marks the row whose index equals selection.
 * setSelection stores the new index and redraws through notifyDataSetChanged. Rows reuse
 * item_pop_text and look up tv_name on each bind. A null list reads as empty.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalletra.beanNew.ResFusionlistBean;
import com.zalletra.main.R;

import java.util.List;

/**
 * Classes to filter the timeline by; the selected class is marked.
 */
public class FusionSelClassAdapter extends BaseAdapter {
    private Context context;
    private List<ResFusionlistBean.DataBean.MoocClassListBean> list;
    /**
     * Although a long, it is compared with the row position, so it holds an index, not a class id.
     */
    private long selection;

    public FusionSelClassAdapter(Context context, List<ResFusionlistBean.DataBean.MoocClassListBean> list, long selection) {
        this.context = context;
        this.list = list;
        this.selection = selection;
    }

    public void setSelection(long selection) {
        this.selection = selection;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = View.inflate(context, R.layout.item_pop_text, null);
        }
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        ResFusionlistBean.DataBean.MoocClassListBean bean = list.get(position);
        tv_name.setText(bean.getMoocClassName());
        // The position is widened to long for the comparison; setting the state on every bind
        // clears the mark from recycled rows.
        tv_name.setSelected(position == selection);
        return view;
    }
}
