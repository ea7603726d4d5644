/*
 * Fills the picture grid of a timeline post, one cell per image entry. getView inflates
 * item_fusion_mygridview for a fresh cell and keeps its ImageView in a ViewHolder tag, or reuses
 * the holder of a recycled cell. It then points that view at the entry's image URL through the
 * shared ImageLoader. A null list gives an empty grid.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.ResFusionImgListEntity;
import com.zalletra.controller.UApplications;
import com.zalletra.main.R;

import java.util.List;

/**
 * Picture grid of a timeline post: one cell per image, showing its small picture. Taps are handled
 * by the grid's item click listener, which opens the big pictures.
 */
public class FusionMyGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<ResFusionImgListEntity> list;

    public FusionMyGridViewAdapter(Context context, List<ResFusionImgListEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as no pictures.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The cell's position is its id, which matches how the grid's click listener receives
        // positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Only new cells are inflated; the holder spares findViewById on reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fusion_mygridview, null);
            holder = new ViewHolder();
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The URL is rebound every time, so a recycled cell drops the image of its previous entry
        // once the new load completes.
        ImageLoader.getInstance().displayImage(list.get(position).getImgUrl(), holder.img, UApplications.imageOptions);
        return convertView;
    }

    static class ViewHolder {
        ImageView img;
    }
}
