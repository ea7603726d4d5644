/*
 * Holds its own growing list of news entries and shows each as a row with title and publish time;
 * callers append pages with addMoreData and reset with clearData, and both redraw the list at
 * once.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalletra.beanNew.NewsAdvisoryBean;
import com.zalletra.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * News rows (title and publish time) under the top-news header. Rows are appended with
 * addMoreData and emptied with clearData.
 */
public class NewsAdvisoryListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Owned by the adapter and never null, so getCount needs no null check.
     */
    private List<NewsAdvisoryBean.DataBean.NewsListBean> mList = new ArrayList<>();

    public NewsAdvisoryListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends after the rows already shown, keeping their order; moreList must not be null, since
     * ArrayList.addAll throws on null. Its entries are added one by one, so later changes to
     * moreList itself do not reach the adapter.
     */
    public void addMoreData(List<NewsAdvisoryBean.DataBean.NewsListBean> moreList) {
        mList.addAll(moreList);
        notifyDataSetChanged();
    }

    public void clearData() {
        // Leaves the list empty, so getCount returns 0 until more data is added.
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.news_advisory_list_item, null);
            holder = new ViewHolder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NewsAdvisoryBean.DataBean.NewsListBean bean = mList.get(position);
        holder.tv_title.setText(bean.getNewsTitle());
        holder.tv_time.setText(bean.getNewsPublishTime());
        return convertView;
    }

    static class ViewHolder {
        TextView tv_title;
        TextView tv_time;
    }
}
