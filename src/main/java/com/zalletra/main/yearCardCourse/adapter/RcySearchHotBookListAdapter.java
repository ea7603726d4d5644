/*
 * Shows each hot search word in a reused row. A tap on the word's text passes the row position to
 * the listener given to the constructor. The listener then looks the word up by that position in
 * the same list.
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
 * 年卡搜索页的热门搜索词,点击一个词交给页面去搜索
 */
public class RcySearchHotBookListAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;
    /**
     * May be null, in which case taps on a word do nothing.
     */
    private OnItemChildClickListenr onItemChildClickListenr;

    public RcySearchHotBookListAdapter(Context context, List<String> list, OnItemChildClickListenr onItemChildClickListenr) {
        this.context = context;
        this.list = list;
        this.onItemChildClickListenr = onItemChildClickListenr;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns no item, so the listener gets only a position and must read the word from the
        // list itself.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rcy_search_hot_book_layout, null);
            holder = new ViewHolder();
            holder.tv_book = (TextView) convertView.findViewById(R.id.tv_book);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_book.setText(list.get(position));
        // A new click listener is set on each bind so that the captured position matches the row
        // the reused view now shows.
        holder.tv_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChildClickListenr != null) {
                    onItemChildClickListenr.tvBookSetOnClick(position);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView tv_book;
    }

    /**
     * pos is the zero-based index into the list given to the constructor.
     */
    public interface OnItemChildClickListenr {
        void tvBookSetOnClick(int pos);
    }
}
