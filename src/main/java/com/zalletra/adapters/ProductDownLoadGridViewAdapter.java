/*
 * Fills a grid of video cells from a list of video entries: each cell shows the cover image loaded
 * through the shared image loader, the video name, and a label picked from the entry's download
 * status. Views are kept in a ViewHolder tag, so recycled cells only rebind.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.ProductVedioDownLoadListBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.R;

import java.util.List;

/**
 * Videos of one chapter in the download picker: cover, name and download state
 * (0 not started, 1 downloading, 2 downloaded).
 */
public class ProductDownLoadGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<ProductVedioDownLoadListBean.DataBean.VideoListBean> list;

    public ProductDownLoadGridViewAdapter(Context context, List<ProductVedioDownLoadListBean.DataBean.VideoListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid.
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
            // Inflated with a null root, so the cell's root size attributes are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product_download_gridview, null);
            holder = new ViewHolder();
            holder.img_cover = (ImageView) convertView.findViewById(R.id.img_cover);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_download_state = (TextView) convertView.findViewById(R.id.tv_download_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProductVedioDownLoadListBean.DataBean.VideoListBean bean = list.get(position);
        // Loaded on every bind, so a recycled cell does not keep another video's cover.
        ImageLoader.getInstance().displayImage(bean.getVideoCoverImg(), holder.img_cover, UApplications.imageOptions);
        holder.tv_name.setText(bean.getVideoName());
        // Status 2 is checked first, then 1; every other value, including 0 or an unexpected
        // number such as 3, falls through to the plain download label.
        if (bean.getDownLoadStatu() == 2) {
            holder.tv_download_state.setText("已下载");
        } else if (bean.getDownLoadStatu() == 1) {
            holder.tv_download_state.setText("下载中");
        } else {
            // Every branch sets the text, so no label from a reused cell survives.
            holder.tv_download_state.setText("下载");
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView img_cover;
        TextView tv_name;
        TextView tv_download_state;
    }
}
