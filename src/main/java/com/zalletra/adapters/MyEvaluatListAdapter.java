/*
 * Binds evaluation entries into rows showing a cover, a title and one of two buttons chosen by the
 * entry's evaluation state. Child views are looked up once per inflated row and cached in a
 * ViewHolder set as the view's tag. Both buttons have their visibility reset on every bind, so
 * recycled rows show only the current entry's state. No click listeners are set here, and getItem
 * returns null and getItemId returns 0 for every position.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.MyEvaluationListBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.R;

import java.util.List;

public class MyEvaluatListAdapter extends BaseAdapter {
    private List<MyEvaluationListBean.DataBean.CommitListBean> lists;
    private Context context;

    public MyEvaluatListAdapter(Context context, List<MyEvaluationListBean.DataBean.CommitListBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public int getCount() {
        return lists.size();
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.myevaluat_list_item, null);
            holder = new ViewHolder();
            holder.img_book = (ImageView) convertView.findViewById(R.id.img_book);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_gotoevaluat = (TextView) convertView.findViewById(R.id.tv_gotoevaluat);
            holder.tv_gotoresult = (TextView) convertView.findViewById(R.id.tv_gotoresult);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyEvaluationListBean.DataBean.CommitListBean mybookbean = lists.get(position);
        // Only a state of exactly "Y" shows the result button; any other value, null included,
        // shows the evaluate button. So "N" or a missing state both lead to evaluate.
        if ("Y".equals(mybookbean.getEvlState())) { //已评了
            holder.tv_gotoevaluat.setVisibility(View.GONE);
            holder.tv_gotoresult.setVisibility(View.VISIBLE);

        }else {
            holder.tv_gotoevaluat.setVisibility(View.VISIBLE);
            holder.tv_gotoresult.setVisibility(View.GONE);
          }
        holder.tv_title.setText(mybookbean.getTitle());
        // Uses the static options held on UApplications, so cover caching and placeholders match
        // whatever that shared object is configured with.
        ImageLoader.getInstance().displayImage(mybookbean.getCover(), holder.img_book, UApplications.imageOptions);
        return convertView;
    }

    static class ViewHolder {
        ImageView img_book;
        TextView tv_title;
        TextView tv_gotoevaluat;
        TextView tv_gotoresult;
    }
}
