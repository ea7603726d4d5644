/*
 * Shows questions in a RecyclerView, where each row has a numbered title, a nested option list,
 * the correct answer and the user's answer. setData replaces the held list and redraws every row.
 * Each bind builds a new non-scrolling layout manager and AnswerAdapter for the nested list. Rows
 * with an empty user answer hide tv and show the unanswered text in no_answer.
 */
package com.zalletra.main.detective.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalletra.main.R;
import com.zalletra.main.detective.bean.DetectiveBean;

import java.util.ArrayList;
import java.util.List;

public class DetecAdapter2 extends RecyclerView.Adapter<DetecAdapter2.DetecHolder> {
    /**
     * An owned list, so setData copies the caller's items into it rather than keeping the caller's
     * list.
     */
    private List<DetectiveBean.DataBean> list = new ArrayList<>();
    private Context context;
    public DetecAdapter2(Context context){
        this.context=context;
    }

    public void setData(List<DetectiveBean.DataBean> data){
        // Null or empty input leaves the list empty, and notifyDataSetChanged still runs in both
        // cases.
        list.clear();
        if (data != null && data.size() > 0) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }
    @Override
    public DetecHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_detective,parent,false);
        return new DetecHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same position.
        return position;
    }

    @Override
    public void onBindViewHolder(DetecHolder holder, int position) {
        DetectiveBean.DataBean bean=list.get(position);
        // Numbering starts at 1, so position 0 with title "X" shows "1、X".
        holder.tvTitle.setText(position+1+"、"+bean.getTitle());
        holder.recyclerView.setHasFixedSize(true);
        // Vertical scrolling is turned off so the option list does not scroll on its own inside
        // the row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.recyclerView.setLayoutManager(layoutManager);
        AnswerAdapter answerAdapter=new AnswerAdapter(null);
        holder.recyclerView.setAdapter(answerAdapter);
        answerAdapter.setNewData(bean.getOptionList());
        // A non-empty user answer counts as answered, and this branch clears no_answer so no
        // unanswered text is shown.
        if (!bean.getUserAnswer().equals("")) {
            holder.no_answer.setText("");
            holder.tv.setVisibility(View.VISIBLE);
            // An isright value of "0" colours the user's answer red, and any other value colours
            // it green.
            if (bean.getIsright().equals("0")) {
                holder.my_answer.setTextColor(Color.parseColor("#FF0000"));
            } else {
                holder.my_answer.setTextColor(Color.parseColor("#00C34B"));
            }
            // Type "2" answers are comma-separated and shown with spaces, so "A,C" becomes "A C",
            // while other types are shown as given.
            if (bean.getQuestionType().equals("2")) {
                String uesrAnswer = bean.getUserAnswer().replaceAll(",", " ");
                String answer = bean.getAnswer().replaceAll(",", " ");
                holder.right_answer.setText(answer);
                holder.my_answer.setText(uesrAnswer);
            } else {
                holder.right_answer.setText(bean.getAnswer());
                holder.my_answer.setText(bean.getUserAnswer());
            }
        } else {
            // Unanswered rows grey out and blank my_answer and hide tv, but still show the correct
            // answer.
            holder.my_answer.setTextColor(Color.parseColor("#7a7c7e"));
            holder.tv.setVisibility(View.GONE);
            holder.my_answer.setText("");
            holder.no_answer.setText("未作答");
            if (bean.getQuestionType().equals("2")) {
                String uesrAnswer = bean.getUserAnswer().replaceAll(",", " ");
                String answer = bean.getAnswer().replaceAll(",", " ");
                holder.right_answer.setText(answer);
            } else {
                holder.right_answer.setText(bean.getAnswer());
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    class DetecHolder extends RecyclerView.ViewHolder{
        TextView tvTitle;
        RecyclerView recyclerView;
        TextView tv;
        TextView right_answer;
        TextView my_answer;
        TextView no_answer;
        public DetecHolder(View itemView) {
            super(itemView);
            tv=itemView.findViewById(R.id.tv);
            right_answer=itemView.findViewById(R.id.right_answer);
            my_answer=itemView.findViewById(R.id.my_answer);
            tvTitle=itemView.findViewById(R.id.tvTitle);
            recyclerView=itemView.findViewById(R.id.recyclerView);
            no_answer=itemView.findViewById(R.id.no_answer);
        }
    }
}
