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
 * Grade column of the timeline filter popup. The chosen grade is marked; -1 means none.
 */
public class FusionSelGradeAdapter extends BaseAdapter {
    private Context context;
    private List<ResFusionlistBeanNew.DataBean.MoocClassListBean> list;
    private int selPosition = -1;

    public FusionSelGradeAdapter(Context context, List<ResFusionlistBeanNew.DataBean.MoocClassListBean> list) {
        this.context = context;
        this.list = list;
    }

    public int getSelPosition() {
        return selPosition;
    }

    /**
     * Marks the grade and redraws the column, so the mark moves at once.
     */
    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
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
        holder.tv_name.setText(list.get(position).getClassName());
        // Set on every bind, so a recycled row does not keep another row's mark.
        holder.tv_name.setSelected(position == selPosition);
        return convertView;
    }

    static class ViewHolder {
        TextView tv_name;
    }
}
