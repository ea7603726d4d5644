/*
 * Renders one row per class with its name, student count, submitted count and a grading status.
 * The counts arrive as strings and are parsed before use. Urgent classes get an icon drawn after
 * the name through an image span.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalletra.beanNew.StatisticalListBean;
import com.zalletra.main.R;
import com.zalletra.view.CenterImageSpan;

import java.util.List;

public class StatisticalListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Must not be null: getCount and getItem use it directly.
     */
    private List<StatisticalListBean.DataBean.ListBean> lists;

    public StatisticalListAdapter(Context context, List<StatisticalListBean.DataBean.ListBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_statistical_class_list, null);
            holder = new ViewHolder();
            holder.tv_titel = (TextView) convertView.findViewById(R.id.tv_titel);
            holder.tv_student_num = (TextView) convertView.findViewById(R.id.tv_student_num);
            holder.tv_submitted_num = (TextView) convertView.findViewById(R.id.tv_submitted_num);
            holder.tv_noread_num = (TextView) convertView.findViewById(R.id.tv_noread_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StatisticalListBean.DataBean.ListBean date = lists.get(position);
        holder.tv_titel.setText("" + date.getMoocClassName());
        int jobNum = 0;
        int notCommentNum = 0;
        // An empty string counts as 0; null or any other non-numeric text makes parseInt throw.
        if(!"".equals(date.getJobNum())){
            jobNum =Integer.parseInt(date.getJobNum());
        }if(!"".equals(date.getNotCommentJobNum())){
            notCommentNum =Integer.parseInt(date.getNotCommentJobNum());
        }
        // Example: 5 submitted and 0 ungraded shows "全部批阅"; 0 submitted always shows the ungraded
        // count, such as "未批阅0份".
        if(jobNum>0&&notCommentNum<=0){
            holder.tv_noread_num.setText("全部批阅");
        }else {
            holder.tv_noread_num.setText("未批阅"+notCommentNum+"份");
        }
        holder.tv_student_num.setText("班级" + date.getStuNum() + "人");
        holder.tv_submitted_num.setText("已提交"+ jobNum + "份");
        // Only the exact string "1" counts as urgent; any other value shows the plain name.
        if("1".equals(date.getIsUrgent())){
            // 末尾的占位字符替换为加急图标
            String name = date.getMoocClassName()+"  1";
            CenterImageSpan imageSpan = new CenterImageSpan(context, R.mipmap.ic_jiaji);
            SpannableString spannableString = new SpannableString(name);
            spannableString.setSpan(imageSpan,name.length()-1, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv_titel.setText(spannableString);
        } else {
            holder.tv_titel.setText(date.getMoocClassName());
        }

        return convertView;
    }

    /**
     * Holds the row's views so lookups happen only on inflation.
     */
    public final static class ViewHolder {
        TextView tv_titel;//标题
        TextView tv_student_num;//人数
        TextView tv_submitted_num;//已提交
        TextView tv_noread_num;//未批阅

    }
}
