/*
 * Shows the items of an order as list rows. getView reuses the ViewHolder kept in a recycled row's
 * tag, or inflates confirmorder_list_item and caches its three views. It then sets the product
 * name, course start date and cover from the item at that position. The caller's list is kept by
 * reference, and a null list reads as zero rows.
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
import com.zalletra.beanNew.ResOrderItemBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.R;

import java.util.List;

/**
 * Items of an order: cover, product name and course start date.
 */
public class ConfirmOrdListAdapter extends BaseAdapter {
    private Context context;
    private List<ResOrderItemBean> list;

    public ConfirmOrdListAdapter(Context context, List<ResOrderItemBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than failing here.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so it is not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the layout root's layout_ attributes from the XML
            // are not applied to the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.confirmorder_list_item, null);
            holder = new ViewHolder();
            holder.img_book = (ImageView) convertView.findViewById(R.id.img_book);
            holder.tv_bookname = (TextView) convertView.findViewById(R.id.tv_bookname);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ResOrderItemBean item = list.get(position);
        holder.tv_bookname.setText(item.getProductName());
        holder.tv_time.setText(item.getCourseStartDate());
        // The cover loads asynchronously through the shared ImageLoader with the application-wide
        // options; binding it to the holder's ImageView replaces any load still pending for a
        // recycled row.
        ImageLoader.getInstance().displayImage(item.getCourseCover(), holder.img_book, UApplications.imageOptions);
        return convertView;
    }

    static class ViewHolder {
        ImageView img_book;
        TextView tv_bookname;
        TextView tv_time;
    }
}
