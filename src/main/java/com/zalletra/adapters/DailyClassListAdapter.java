/*
 * Lists grade groups, one row per inner list, labelled from that group's first entry, and marks
 * the row whose index equals selection. setClassList and setSelection each store the new value and
 * call notifyDataSetChanged, so the list redraws at once. getSelection lets the screen read the
 * marked index back. classList must be non-null, because getCount reads its size directly.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalletra.beanNew.DailyInitDateClassBean;
import com.zalletra.main.R;

import java.util.List;

/**
 * Grade groups of the daily sentence, one row per group (its entries share one grade group). The
 * selected row is marked.
 */
public class DailyClassListAdapter extends BaseAdapter {
    private Context context;
    private List<List<DailyInitDateClassBean>> classList;
    /**
     * Row index of the marked group; a value outside 0 to count-1 marks no row.
     */
    private int selection;

    public DailyClassListAdapter(Context context, List<List<DailyInitDateClassBean>> classList, int selection) {
        this.context = context;
        this.classList = classList;
        this.selection = selection;
    }

    public void setClassList(List<List<DailyInitDateClassBean>> classList) {
        this.classList = classList;
        notifyDataSetChanged();
    }

    public void setSelection(int selection) {
        this.selection = selection;
        notifyDataSetChanged();
    }

    public int getSelection() {
        return selection;
    }

    @Override
    public int getCount() {
        return classList.size();
    }

    @Override
    public Object getItem(int position) {
        return classList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Rows are reused without a holder, so the TextView is looked up again on every bind.
        if (view == null) {
            view = View.inflate(context, R.layout.item_daily_class_list, null);
        }
        TextView tv_class = (TextView) view.findViewById(R.id.tv_class);
        List<DailyInitDateClassBean> group = classList.get(position);
        // An empty group gets a blank label instead of failing on get(0).
        tv_class.setText(group.size() > 0 ? group.get(0).getGradeGroup() : "");
        // The selected state is set on every bind, so a recycled row drops the mark of the row it
        // showed before.
        tv_class.setSelected(position == selection);
        return view;
    }
}
