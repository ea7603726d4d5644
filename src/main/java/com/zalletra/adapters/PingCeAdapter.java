/*
 * Lists the entries of one response object as plain TextViews built in code, with no layout file,
 * each showing an entry's title and score.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalletra.beanNew.PingCeBean;

/**
 * The member's evaluations in the statistics page, one row each: the title and its score.
 */
public class PingCeAdapter extends BaseAdapter {
    private Context context;
    private PingCeBean.DataBean data;

    public PingCeAdapter(Context context, PingCeBean.DataBean data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // Zero rows when either the data or its list is null.
        return data == null || data.getList() == null ? 0 : data.getList().size();
    }

    @Override
    public Object getItem(int position) {
        return data.getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is one this adapter returned earlier, so it is a TextView and the cast
        // holds.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
        }
        PingCeBean.DataBean.ListBean item = data.getList().get(position);
        // Title, two spaces, then score: a title "Reading" with score 90 shows "Reading  90".
        textView.setText(item.getTitle() + "  " + item.getScore());
        return textView;
    }
}
