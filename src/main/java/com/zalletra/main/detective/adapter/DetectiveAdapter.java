/*
 * A BaseQuickAdapter version of the question list that fills the same item_detective rows as
 * DetecAdapter2. Each row gets a numbered title, a nested option list, the correct answer and the
 * user's answer. It decides answered versus unanswered with StringUtils.isEmpty. Each convert call
 * rebuilds the nested layout manager and AnswerAdapter.
 */
package com.zalletra.main.detective.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.main.R;
import com.zalletra.main.detective.bean.DetectiveBean;
import com.zalletra.utils.StringUtils;

import java.util.List;

public class DetectiveAdapter extends BaseQuickAdapter<DetectiveBean.DataBean, BaseViewHolder> {
    public DetectiveAdapter(@Nullable List<DetectiveBean.DataBean> data) {
        super(R.layout.item_detective, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetectiveBean.DataBean item) {
                // getAdapterPosition is zero-based, so the first row shows "1、" before its title.
                helper.setText(R.id.tvTitle,helper.getAdapterPosition()+1+"、"+item.getTitle());
                TextView my_answer = (TextView) helper.getView(R.id.my_answer);
                TextView tv = (TextView) helper.getView(R.id.tv);
                RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
                recyclerView.setHasFixedSize(true);
                // The nested option list cannot scroll vertically on its own inside the row.
                LinearLayoutManager layoutManager = new LinearLayoutManager(helper.itemView.getContext()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                // Each bind gets a new AnswerAdapter, and setNewData hands it this question's
                // options.
                AnswerAdapter answerAdapter = new AnswerAdapter(null);
                recyclerView.setAdapter(answerAdapter);
                answerAdapter.setNewData(item.getOptionList());
                if (!StringUtils.isEmpty(item.getUserAnswer())) {
                    //有作答
                    tv.setVisibility(View.VISIBLE);
                    // An isright value of "0" gives red text, and any other value gives green.
                    if (item.getIsright().equals("0")) {
                        my_answer.setTextColor(Color.parseColor("#FF0000"));
                    } else {
                        my_answer.setTextColor(Color.parseColor("#00C34B"));
                    }
                    // For type "2", commas in both answers become spaces, so "B,D" shows as "B D".
                    if (item.getQuestionType().equals("2")) {
                        String uesrAnswer = item.getUserAnswer().replaceAll(",", " ");
                        String answer = item.getAnswer().replaceAll(",", " ");
                        helper.setText(R.id.right_answer, answer);
                        my_answer.setText(uesrAnswer);
                    } else {
                        helper.setText(R.id.right_answer, item.getAnswer());
                        my_answer.setText(item.getUserAnswer());
                    }
                } else {
                    //未作答
                    my_answer.setTextColor(Color.parseColor("#7a7c7e"));
                    // tv is hidden here and made visible again in the answered branch, so a reused
                    // row always matches its item.
                    tv.setVisibility(View.GONE);
                    // The "not answered" text goes into my_answer itself, and right_answer is set
                    // to this question's answer so a recycled row does not keep an old one.
                    my_answer.setText("未作答");
                    if (item.getQuestionType().equals("2")) {
                        helper.setText(R.id.right_answer, item.getAnswer().replaceAll(",", " "));
                    } else {
                        helper.setText(R.id.right_answer, item.getAnswer());
                    }

                }
    }
}
