/*
 * Shows a list of plain strings, one rule per row, reusing row views through a ViewHolder kept as
 * the row's tag, so each bind only sets text.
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
 * 邀请好友活动规则,每条规则一行
 */
public class InviteFriendRuleAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public InviteFriendRuleAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives an empty list view rather than a crash.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; a caller that needs a rule's text reads it from the
        // list it supplied.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null root, so the row's root layout width and height attributes are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_invite_friend_rule_layout, null);
            holder = new ViewHolder();
            holder.tv_rule = (TextView) convertView.findViewById(R.id.tv_rule);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_rule.setText(list.get(position));
        return convertView;
    }

    static class ViewHolder {
        TextView tv_rule;
    }
}
