/*
 * Shows a list of image URI strings as grid cells, one image per cell. getView reuses recycled
 * cells through a holder stored in the view's tag, and loads each URI through the shared
 * ImageLoader with the application's common display options.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.controller.UApplications;
import com.zalletra.main.R;

import java.util.List;

/**
 * 课程作业列表中一条作业的图片九宫格
 */
public class RCJobChildGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public RCJobChildGridViewAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; the caller reads URIs from its own list.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rc_job_child_grid_layout, null);
            holder = new ViewHolder();
            holder.img_job = (ImageView) convertView.findViewById(R.id.img_job);
            convertView.setTag(holder);
        } else {
            // A recycled cell already carries its holder, so findViewById runs only once per
            // inflated cell.
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs on every bind, not only when a cell is inflated, so a recycled cell is pointed at
        // the URI of its new position.
        ImageLoader.getInstance().displayImage(list.get(position), holder.img_job, UApplications.imageOptions);
        return convertView;
    }

    static class ViewHolder {
        ImageView img_job;
    }
}
