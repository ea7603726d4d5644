/*
 * Lists text paragraphs, one row each, by setting each string as the text of the row's single
 * TextView. Rows are recycled through a holder kept in the view's tag.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalletra.main.R;

import java.util.List;

/**
 * 更多内容页的书籍介绍,每段一行
 */
public class RCMoreBookdetailInfoAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public RCMoreBookdetailInfoAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null; callers keep their own reference to the list.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rc_more_bookdetail_info_layout, null);
            holder = new ViewHolder();
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            // Recycled rows reuse the holder instead of calling findViewById again.
            holder = (ViewHolder) convertView.getTag();
        }
        // The text is set on every bind, so a recycled row never keeps the previous paragraph.
        holder.tv_content.setText(list.get(position));
        return convertView;
    }

    static class ViewHolder {
        TextView tv_content;
    }
}
