/*
 * Feeds a pop-up list of lesson dates; each row is a single line of a date and its weekday joined
 * by a space. No holder is kept, so the text view is looked up on every bind, and a null list
 * shows as empty.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalletra.beanNew.CourseHourListBean;
import com.zalletra.main.R;

import java.util.List;

/**
 * Lesson dates of a course-hour option (date and weekday) in the pop-up grid.
 */
public class BookDetailOtOCourseHourPopAdapter extends BaseAdapter {
    private Context context;
    private List<CourseHourListBean.CourseWeekListBean> list;

    public BookDetailOtOCourseHourPopAdapter(Context context, List<CourseHourListBean.CourseWeekListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero items.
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
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // A row is inflated only when there is none to recycle.
            view = View.inflate(context, R.layout.item_pop_text, null);
        }
        // The lookup runs on every bind, because the view has no cached holder.
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        CourseHourListBean.CourseWeekListBean bean = list.get(position);
        // The date and weekday are joined with a single space, e.g. a date and "Mon" become "date
        // Mon".
        tv_name.setText(bean.getDate() + " " + bean.getWeek());
        return view;
    }
}
