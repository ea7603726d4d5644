/*
 * Binds each collected course to a recycled list row. getView inflates item_collect_list only for
 * a fresh row, keeps its four views in a ViewHolder stored as the view's tag, and then on every
 * call refills them from the entry at that position. A null list counts as empty, so the adapter
 * can exist before data arrives. The list is held by reference, so changes the caller makes to it
 * appear only after the adapter is notified.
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
import com.zalletra.bean.CollectBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.R;

import java.util.ArrayList;

/**
 * Collected courses: cover, name, start time and grade group.
 */
public class CollectAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<CollectBean.CollectListEntity> list;

    /**
     * regNumber is not used for showing the rows.
     */
    public CollectAdapter(Context context, ArrayList<CollectBean.CollectListEntity> list, String regNumber) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the ListView never calls getView or getItem against it.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids follow the list order and shift whenever
        // entries are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row is inflated; a recycled row already carries its holder in the tag,
        // which spares the four findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_collect_list, null);
            holder = new ViewHolder();
            holder.img_book = (ImageView) convertView.findViewById(R.id.img_book);
            holder.tv_bookname = (TextView) convertView.findViewById(R.id.tv_bookname);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_grade = (TextView) convertView.findViewById(R.id.tv_grade);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CollectBean.CollectListEntity bean = list.get(position);
        // Every field is written on each bind, so a recycled row keeps nothing from its previous
        // entry; the loader is handed the ImageView itself, so a reused view is pointed at the new
        // cover URL.
        ImageLoader.getInstance().displayImage(bean.getShowImageUrl(), holder.img_book, UApplications.imageOptions);
        holder.tv_bookname.setText(bean.getProductName());
        holder.tv_time.setText(bean.getStartTime());
        holder.tv_grade.setText(bean.getCourseGradeGroup());
        return convertView;
    }

    static class ViewHolder {
        ImageView img_book;
        TextView tv_bookname;
        TextView tv_time;
        TextView tv_grade;
    }
}
