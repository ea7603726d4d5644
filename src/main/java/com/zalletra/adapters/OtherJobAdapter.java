/*
 * A ListView adapter for other students' submitted jobs. Each row shows the title, a formatted
 * submit date, the student's name, and a background that marks whether the job has a comment. Row
 * views are reused through a ViewHolder stored in the view tag, and the pad or phone layout is
 * chosen only when a new view is inflated.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalletra.bean.JobListBean;
import com.zalletra.main.R;
import com.zalletra.utils.TimeUtils;
import com.zalletra.utils.Utils;

import java.util.ArrayList;

/**
 * The list passed in is held directly, and getCount reads its current size on every call.
 */
public class OtherJobAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<JobListBean> list;

    public OtherJobAdapter(Context context, ArrayList<JobListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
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
        notifyDataSetChanged();

        ViewHolder viewHolder;
        // A recycled view keeps the layout it was first inflated with; only new views check
        // Utils.isPad.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            if (Utils.isPad(context)) {
                convertView = View.inflate(context, R.layout.fragment_support_list_item_pad, null);
            } else {
                convertView = View.inflate(context, R.layout.fragment_support_list_item, null);
            }

            viewHolder = new ViewHolder();
            viewHolder.rl_job_item = (RelativeLayout) convertView.findViewById(R.id.rl_job_item);
            viewHolder.tv_composition_title = (TextView) convertView.findViewById(R.id.tv_composition_title);
            viewHolder.tv_other_name = (TextView) convertView.findViewById(R.id.tv_other_name);
            viewHolder.tv_open_lock = (TextView) convertView.findViewById(R.id.tv_open_lock);
            convertView.setTag(viewHolder);
        }
        JobListBean jobListBean = list.get(position);
        viewHolder.tv_composition_title.setText(jobListBean.getTitle());
        viewHolder.tv_open_lock.setText(TimeUtils.longToData(jobListBean.getSubmitDate()));
        // The name view is set visible on every bind rather than relying on the layout's default.
        viewHolder.tv_other_name.setVisibility(View.VISIBLE);
        viewHolder.tv_other_name.setText(jobListBean.getStudentName());
        // Only the value 1 counts as having a comment; any other value gets the "without"
        // background, and recycled rows always have it reset.
        if (jobListBean.getIsExistComment() == 1) {
            viewHolder.rl_job_item.setBackgroundResource(R.drawable.tu_zuopin_have);
        } else {
            viewHolder.rl_job_item.setBackgroundResource(R.drawable.tu_zuopin_without);
        }
        return convertView;
    }
    /**
     * Holds the four looked-up child views so rebinding a recycled row skips findViewById.
     */
    static class ViewHolder {
        RelativeLayout rl_job_item;
        TextView tv_composition_title;
        TextView tv_open_lock;
        TextView tv_other_name;
    }
}
