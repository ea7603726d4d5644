/*
 * Fills the work-show grid with one square image per entry. Each cell is an ImageView built in
 * code, sized to 85dp and cropped to fill, and loaded with Glide. A null list gives no cells.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalletra.beanNew.ResZpjWorksBean;

import java.util.List;

/**
 * The images of one work in the work-show grid, each an 85dp square.
 */
public class FusionMyGridViewAdapterW85 extends BaseAdapter {
    private Context context;
    private List<ResZpjWorksBean.ImgListBean> list;

    public FusionMyGridViewAdapterW85(Context context, List<ResZpjWorksBean.ImgListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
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
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            // Converts 85dp to pixels by screen density, truncated by the cast: at density 1.5 it
            // is 127.5, which becomes 127; at 3.0 it is 255.
            int size = (int) (85 * context.getResources().getDisplayMetrics().density);
            imageView = new ImageView(context);
            // Children of a GridView need AbsListView.LayoutParams; these fix each cell to the
            // square size.
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Glide ties the load to the context, and loading into a reused ImageView replaces its
        // earlier request.
        Glide.with(context).load(list.get(position).getImgUrl()).into(imageView);
        return imageView;
    }
}
