package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalletra.beanNew.ResFusionlistBeanNew;
import com.zalletra.main.R;

import java.util.List;

/**
 * Course column of the timeline filter popup: the courses of the chosen grade, by name.
 */
public class FusionSelClassAdapterNew extends BaseAdapter {
    private Context context;
    private List<ResFusionlistBeanNew.DataBean.MoocClassListBean.CourseListBean> list;

    /**
     * selId is not used; the only caller passes 0.
     */
    public FusionSelClassAdapterNew(Context context, List<ResFusionlistBeanNew.DataBean.MoocClassListBean.CourseListBean> list, long selId) {
        this.context = context;
        this.list = list;
    }

    /**
     * Shows the given courses. The screen passes the same list it changed in place, so this
     * mostly redraws.
     */
    public void updateData(List<ResFusionlistBeanNew.DataBean.MoocClassListBean.CourseListBean> list) {
        this.list = list;
        notifyDataSetChanged();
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fusion_sel_list, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_name.setText(list.get(position).getMoocClassName());
        return convertView;
    }

    static class ViewHolder {
        TextView tv_name;
    }
}
