/*
 * Feeds a list of course week entries into a list widget, one row per entry, showing each entry's
 * date and marking its weekday with one of seven images. Each row's views are looked up once and
 * cached in a ViewHolder stored as the row's tag. Recycled rows skip the findViewById lookups, and
 * getView then rewrites every field from the entry at that position.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalletra.beanNew.CourseHourListBean;
import com.zalletra.main.R;

import java.util.List;

public class BookDetailStandDetaAdapterTwo extends BaseAdapter {
    private Context context;
    /**
     * The adapter keeps the caller's list reference rather than a copy, so getCount and getView
     * read whatever that list holds when they run; a null list fails on the first getCount.
     */
    private List<CourseHourListBean.CourseWeekListBean> lists;

    public BookDetailStandDetaAdapterTwo(Context context, List<CourseHourListBean.CourseWeekListBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // No parent is passed to inflate, so the root layout parameters come from no parent;
            // the holder built here is attached with setTag so later calls with this recycled row
            // can fetch it.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_bookdetail_stand, null);
            holder = new ViewHolder();


            holder.iv_mon = convertView.findViewById(R.id.iv_mon);
            holder.iv_tues = convertView.findViewById(R.id.iv_tues);
            holder.iv_wed = convertView.findViewById(R.id.iv_wed);
            holder.iv_thur = convertView.findViewById(R.id.iv_thur);
            holder.iv_fri = convertView.findViewById(R.id.iv_fri);
            holder.iv_sat = convertView.findViewById(R.id.iv_sat);
            holder.iv_sun = convertView.findViewById(R.id.iv_sun);
            holder.tv_date = convertView.findViewById(R.id.tv_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getWeek must not be null, because each check below calls equals on it and would throw;
        // the week string is compared against one fixed label per day, in the same order as the
        // seven image views.
        CourseHourListBean.CourseWeekListBean courseWeekListEntry = lists.get(position);
        holder.tv_date.setText(courseWeekListEntry.getDate());
        // Every image is set to VISIBLE or GONE on each call because a recycled row keeps the
        // visibility from the entry it showed before; an entry matches at most one label, and a
        // week matching none leaves all seven hidden.
        if (courseWeekListEntry.getWeek().equals("星期一")) {
            holder.iv_mon.setVisibility(View.VISIBLE);
        } else {
            holder.iv_mon.setVisibility(View.GONE);
        }
        if (courseWeekListEntry.getWeek().equals("星期二")) {
            holder.iv_tues.setVisibility(View.VISIBLE);
        } else {
            holder.iv_tues.setVisibility(View.GONE);
        }
        if (courseWeekListEntry.getWeek().equals("星期三")) {
            holder.iv_wed.setVisibility(View.VISIBLE);
        } else {
            holder.iv_wed.setVisibility(View.GONE);
        }
        if (courseWeekListEntry.getWeek().equals("星期四")) {
            holder.iv_thur.setVisibility(View.VISIBLE);
        } else {
            holder.iv_thur.setVisibility(View.GONE);
        }
        if (courseWeekListEntry.getWeek().equals("星期五")) {
            holder.iv_fri.setVisibility(View.VISIBLE);
        } else {
            holder.iv_fri.setVisibility(View.GONE);
        }
        if (courseWeekListEntry.getWeek().equals("星期六")) {
            holder.iv_sat.setVisibility(View.VISIBLE);
        } else {
            holder.iv_sat.setVisibility(View.GONE);
        }
        if (courseWeekListEntry.getWeek().equals("星期日")) {
            holder.iv_sun.setVisibility(View.VISIBLE);
        } else {
            holder.iv_sun.setVisibility(View.GONE);
        }

        return convertView;
    }

    public static final class ViewHolder {
        public ImageView iv_mon;
        public ImageView iv_tues;
        public ImageView iv_wed;
        public ImageView iv_thur;
        public ImageView iv_fri;
        public ImageView iv_sat;
        public ImageView iv_sun;
        public TextView tv_date;

    }

}
