/*
 * Feeds a pop-up list of tags, one TextView row per tag, and marks the row whose index equals the
 * stored selection; setSelection changes that index and redraws the list.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalletra.beanNew.ResTagBean;
import com.zalletra.main.R;

import java.util.List;

/**
 * Tags of one filter (grade, interest, theme); the selected tag is marked.
 */
public class HotClassTypeAdapter extends BaseAdapter {
    private Context context;
    private List<ResTagBean> list;
    /**
     * Row index of the marked tag; it is compared with int positions, so -1 or any index past the
     * end marks no row.
     */
    private long selection;

    public HotClassTypeAdapter(Context context, List<ResTagBean> list, long selection) {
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
        ResTagBean bean = list.get(position);
        tv_name.setText(bean.getTagName());
        // Set on every bind so a reused row drops an old mark; with selection 2, only the third
        // row is selected.
        tv_name.setSelected(position == selection);
        return view;
    }
}
