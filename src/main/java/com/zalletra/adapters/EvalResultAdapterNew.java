/*
 * Lists evaluation questions with the same row layout as EvalResultAdapter. Each
 * EvaluationQuestionsListBean carries both the correct answer and the user's own answer, so no
 * second answer list is needed. Every row shows a 1-based number, the title, both answers, a good
 * or sad icon from comparing them, and the question's options. The options appear in a nested
 * MyListView built anew for each row.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalletra.beanNew.ResEvaluatResultBean;
import com.zalletra.main.R;
import com.zalletra.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class EvalResultAdapterNew extends BaseAdapter {

    /**
     * The initial empty list is replaced by the constructor's argument and held by reference, so
     * getCount reflects the caller's list.
     */
    private List<ResEvaluatResultBean.DataBean.EvaluationQuestionsListBean> list = new ArrayList<>();
    private Context context;

    public EvalResultAdapterNew(Context context, List<ResEvaluatResultBean.DataBean.EvaluationQuestionsListBean> mylist) {
        super();
        this.context = context;
        list = mylist;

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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.evaluat_result_list_item, null);
            holder = new ViewHolder();
            holder.img_sad = (ImageView) convertView.findViewById(R.id.img_sad);
            holder.img_good = (ImageView) convertView.findViewById(R.id.img_good);
            holder.tv_questions_num = (TextView) convertView.findViewById(R.id.tv_questions_num);
            holder.tv_questions_content = (TextView) convertView.findViewById(R.id.tv_questions_content);
            holder.tv_user_ans = (TextView) convertView.findViewById(R.id.tv_user_ans);
            holder.tv_right_ans = (TextView) convertView.findViewById(R.id.tv_right_ans);

            holder.mylistview = (MyListView) convertView.findViewById(R.id.mylistview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Rebuilt on every getView, so a recycled row never keeps the options of the question it
        // showed before.
        EvaluatMyListViewAdapterNew gridViewAdapter = new EvaluatMyListViewAdapterNew(
                context, list.get(position).getOptionList());
        holder.mylistview.setAdapter(gridViewAdapter);

        // Case-sensitive equality of the correct answer against getOwnerAswer(); a null correct
        // answer cannot be compared, while a null user answer simply counts as wrong.
        if (list.get(position).getAnswer().equals(list.get(position).getOwnerAswer())) {
            holder.img_good.setVisibility(View.VISIBLE);
            holder.img_sad.setVisibility(View.GONE);
        } else {
            holder.img_good.setVisibility(View.GONE);
            holder.img_sad.setVisibility(View.VISIBLE);
        }

        // Numbering is 1-based: position 2 is shown as question 3.
        holder.tv_questions_num.setText("第" + (position + 1) + "题");
        holder.tv_questions_content.setText("" + list.get(position).getTitle());
        holder.tv_user_ans.setText("您的答案:" + list.get(position).getOwnerAswer());
        holder.tv_right_ans.setText("正确答案:" + list.get(position).getAnswer());

        return convertView;
    }

    static class ViewHolder {

        ImageView img_sad;
        ImageView img_good;
        TextView tv_questions_num;
        TextView tv_questions_content;
        MyListView mylistview;
        TextView tv_user_ans;
        TextView tv_right_ans;
    }

}
