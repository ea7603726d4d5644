/*
 * BaseAdapter over a list of strings, each passed to Glide as the image source for one row's
 * iv_img; rows are recycled through convertView.
 */
package com.zalletra.main.idiomsCourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalletra.main.R;

import java.util.List;

/**
 * Rows of a "today's summary" item: one picture per entry, the entry being the picture's address.
 */
public class FodderSummarizeImgAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;

    public FodderSummarizeImgAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows; getItem and getView assume a non-null list and a position
        // below getCount().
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_idioms_fodder_summarize_img_layout, parent, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_img);
        // Loading on every call, recycled rows included, makes Glide replace whatever image a
        // reused ImageView showed for its earlier position.
        Glide.with(context).load(list.get(position)).into(imageView);
        return convertView;
    }
}
