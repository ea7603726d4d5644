/*
 * Fills one list row per result item. A row made the first time keeps its views in a ViewHolder
 * set as its tag, so a reused row skips the findViewById lookups. getView then writes the item's
 * texts into those views and picks one of two icons from isCorrect.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalletra.beanNew.ReviewResultBean;
import com.zalletra.main.R;

import java.util.List;

/**
 * 评测解析: one row per question with the member's answer, the right answer and the analysis.
 */
public class RcyReviewResolveAdapter extends BaseAdapter {
    private Context context;
    private List<ReviewResultBean.DataBean.ResultBean> list;

    public RcyReviewResolveAdapter(Context context, List<ReviewResultBean.DataBean.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never asked for a row it cannot read.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem gives nothing back, so code that needs a row's data must read it from the list
        // it passed in.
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
            // The row is inflated without a parent, so the layout_ attributes on the layout's root
            // are not applied to it.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rcy_review_resolve, null);
            holder = new ViewHolder();
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_user_ans = (TextView) convertView.findViewById(R.id.tv_user_ans);
            holder.tv_right_ans = (TextView) convertView.findViewById(R.id.tv_right_ans);
            holder.tv_analysis = (TextView) convertView.findViewById(R.id.tv_analysis);
            holder.img_good = (ImageView) convertView.findViewById(R.id.img_good);
            holder.img_sad = (ImageView) convertView.findViewById(R.id.img_sad);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ReviewResultBean.DataBean.ResultBean item = list.get(position);
        // isCorrect "0" is a wrong answer, as in the result dots.
        boolean isWrong = "0".equals(item.getIsCorrect());
        // Both icons are set on every bind, because a reused row would otherwise keep the previous
        // row's icon.
        holder.img_good.setVisibility(isWrong ? View.GONE : View.VISIBLE);
        holder.img_sad.setVisibility(isWrong ? View.VISIBLE : View.GONE);
        // position starts at zero, so the first row reads 第1题.
        holder.tv_num.setText("第" + (position + 1) + "题");
        holder.tv_title.setText(item.getTitle());
        // String concatenation turns a null answer into the text "null".
        holder.tv_user_ans.setText("您的答案:" + item.getMyAnswer());
        holder.tv_right_ans.setText("正确答案:" + item.getAnswer());
        holder.tv_analysis.setText(item.getAnalysis());
        return convertView;
    }

    static class ViewHolder {
        TextView tv_num, tv_title, tv_user_ans, tv_right_ans, tv_analysis;
        ImageView img_good, img_sad;
    }
}
