/*
 * Supplies a grid of image cells for one timeline entry: each cell is an ImageView filled from the
 * entry's small-image URL through the shared Universal Image Loader instance and the app-wide
 * display options.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.MyLineBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.R;

import java.util.List;

/**
 * Picture grid of one entry in "my line": one cell per image, showing its small picture.
 */
public class MyLineChildGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<MyLineBean.DataBean.ListBean.TimelineListBean.ImgUrlBean> list;

    public MyLineChildGridViewAdapter(Context context, List<MyLineBean.DataBean.ListBean.TimelineListBean.ImgUrlBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives a grid with no cells.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A new cell is inflated only when none is recycled; its ImageView is kept in a
            // ViewHolder tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fusion_mygridview, null);
            holder = new ViewHolder();
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Called on every bind, so a recycled cell is pointed at this position's picture instead
        // of keeping the one it showed before; the image arrives later from the loader, not within
        // this call.
        ImageLoader.getInstance().displayImage(list.get(position).getSmallImg(), holder.img, UApplications.imageOptions);
        return convertView;
    }

    static class ViewHolder {
        ImageView img;
    }
}
