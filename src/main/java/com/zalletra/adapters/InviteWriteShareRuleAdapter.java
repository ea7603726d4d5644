/*
 * Shows one rule string per row; each bind looks up the row's TextView and sets the string at that
 * position.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalletra.main.R;

import java.util.List;

/**
 * The invite rules of the writing materials share page, one rule per row.
 */
public class InviteWriteShareRuleAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;

    public InviteWriteShareRuleAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Hands back the rule string at that position.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing parent with false lets the row's root layout size be resolved against the
            // list without adding the row to it; the list adds the returned view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_invite_share_rule_layout, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_rule)).setText(list.get(position));
        return convertView;
    }
}
