/*
 * Lists the questions of a finished evaluation next to the user's answers, taking question data
 * from list and the user's answer from userList at the same index. Each row shows a 1-based
 * question number, the title and both answers. A good or sad icon comes from comparing the two
 * answer strings. A nested MyListView shows that question's options through a fresh
 * EvaluatMyListViewAdapter.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalletra.beanNew.ResEvaluatingBean;
import com.zalletra.main.R;
import com.zalletra.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class EvalResultAdapter extends BaseAdapter {

    /**
     * Both empty lists are replaced by the constructor's arguments and held by reference; userList
     * needs at least list.size() entries, since getView reads it at every position.
     */
    private List<ResEvaluatingBean.DataBean> list = new ArrayList<ResEvaluatingBean.DataBean>();
    private List<String> userList = new ArrayList<String>();
    private Context context;

    public EvalResultAdapter(Context context, List<ResEvaluatingBean.DataBean> mylist, List<String> userList) {
        super();
        this.context = context;
        list = mylist;
        this.userList = userList;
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

        // A new options adapter is built on every getView call, so a recycled row always shows the
        // options of its current question.
        EvaluatMyListViewAdapter gridViewAdapter = new EvaluatMyListViewAdapter(
                context, list.get(position).getOptionList());
        holder.mylistview.setAdapter(gridViewAdapter);

        // Exact, case-sensitive string equality: answer "A" against user answer "a" shows the sad
        // icon; getAnswer() must not be null, as it is the receiver of equals.
        if (list.get(position).getAnswer().equals(userList.get(position))) {
            holder.img_good.setVisibility(View.VISIBLE);
            holder.img_sad.setVisibility(View.GONE);
        } else {
            holder.img_good.setVisibility(View.GONE);
            holder.img_sad.setVisibility(View.VISIBLE);
        }

        // Positions are 0-based, so position 0 is shown as question 1.
        holder.tv_questions_num.setText("第" + (position + 1) + "题");
        holder.tv_questions_content.setText("" + list.get(position).getTitle());
        holder.tv_user_ans.setText("您的答案:" + userList.get(position));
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
