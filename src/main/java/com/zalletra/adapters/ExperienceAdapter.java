/*
 * Fills a grid with one plain TextView per course read, built in code rather than inflated and
 * showing only the course title. The list must be non-null, because getCount reads its size
 * directly.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalletra.beanNew.ExperienceBean;

import java.util.List;

/**
 * The titles of the courses the member has read, one cell each, in the reading-experience grid.
 */
public class ExperienceAdapter extends BaseAdapter {
    private Context context;
    private List<ExperienceBean.DataEntity> list;

    public ExperienceAdapter(Context context, List<ExperienceBean.DataEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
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
        // This adapter only ever returns TextViews, so a recycled view handed back can be cast; a
        // new one is built only when none is offered.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
        }
        // The text is reset on every bind, so a reused cell shows its new course.
        textView.setText(list.get(position).getCourseTitle());
        return textView;
    }
}
