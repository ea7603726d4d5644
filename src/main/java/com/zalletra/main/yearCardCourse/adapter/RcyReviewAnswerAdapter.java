/*
 * Lists the options of a review question, each shown as optionNumber, two spaces and content in
 * one TextView. An option is drawn as chosen when its position equals currentPosition or when its
 * own isChoose() flag is set; setCurrentPosition moves the first of these and redraws the list.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalletra.beanNew.RcyReviewBean;
import com.zalletra.main.R;

import java.util.List;

/**
 * Options of one review question. The chosen option is highlighted.
 */
public class RcyReviewAnswerAdapter extends BaseAdapter {
    private Context context;
    private List<RcyReviewBean.DataBean.OptionBean> list;
    /**
     * -1 means nothing is chosen yet; options that come back marked as chosen still show as chosen.
     */
    private int currentPosition = -1;

    public RcyReviewAnswerAdapter(Context context, List<RcyReviewBean.DataBean.OptionBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Moves the highlight and redraws every option so the old one is cleared.
     */
    public void setCurrentPosition(int currentPosition) {
        // Leaves every option's isChoose flag as it is, so a flagged option stays highlighted
        // after the position moves elsewhere.
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rcy_review_answer, null);
            holder = new ViewHolder();
            holder.tv_answer = (TextView) convertView.findViewById(R.id.tv_answer);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RcyReviewBean.DataBean.OptionBean item = list.get(position);
        // Example: with currentPosition 1 and option 3 flagged as chosen, rows 1 and 3 are both
        // highlighted.
        boolean isChoose = position == currentPosition || item.isChoose();
        // Two spaces separate the number from the content, so "A" and "Paris" give "A  Paris".
        holder.tv_answer.setText(item.getOptionNumber() + "  " + item.getContent());
        // Selected state and text color are set on every bind, so a recycled row does not keep an
        // earlier highlight.
        holder.tv_answer.setSelected(isChoose);
        holder.tv_answer.setTextColor(isChoose ? Color.parseColor("#FFFFFF") : Color.parseColor("#333333"));
        return convertView;
    }

    static class ViewHolder {
        TextView tv_answer;
    }
}
