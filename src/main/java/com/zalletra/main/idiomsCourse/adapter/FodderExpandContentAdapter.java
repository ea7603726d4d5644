/*
 * BaseAdapter over a list of strings: the count comes from the list, and each row shows
 * list.get(position) in its tv_content TextView, reusing recycled views.
 */
package com.zalletra.main.idiomsCourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalletra.main.R;

import java.util.List;

/**
 * Rows of an "extended idioms" item: one line of text per entry.
 */
public class FodderExpandContentAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;

    public FodderExpandContentAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so no row positions are requested.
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
            // Inflating with attachToRoot false takes layout params from parent but leaves
            // attaching to the AdapterView; the text is set on every call so recycled rows show
            // current text.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_idioms_fodder_expand_content_layout, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(list.get(position));
        return convertView;
    }
}
