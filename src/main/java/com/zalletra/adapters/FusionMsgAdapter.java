/*
 * Shows timeline messages as list rows, each with head picture, nickname, content and creation
 * date. getView either inflates item_fusion_msg and caches the four views in a ViewHolder tag, or
 * takes the holder from a recycled row. It then writes all four from the entry at that position.
 * The list is held by reference and must be non-null.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.ResFusionMsgBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.R;

import java.util.List;

/**
 * Timeline messages (comments and praise on the member's posts): who, what and when.
 */
public class FusionMsgAdapter extends BaseAdapter {
    private Context context;
    private List<ResFusionMsgBean.DataBean> list;

    public FusionMsgAdapter(Context context, List<ResFusionMsgBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // No null check here; the caller must pass a list, even an empty one.
        return list.size();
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
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            // View.inflate with a null root leaves the row without a parent, like the inflater
            // calls in the other adapters.
            view = View.inflate(context, R.layout.item_fusion_msg, null);
            holder = new ViewHolder();
            holder.img_head = (ImageView) view.findViewById(R.id.img_head);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        ResFusionMsgBean.DataBean bean = list.get(position);
        // The head picture loads asynchronously with the shared options; rebinding the ImageView
        // replaces a load still pending from the row's previous entry.
        ImageLoader.getInstance().displayImage(bean.getHeadPicBig(), holder.img_head, UApplications.imageOptions);
        holder.tv_name.setText(bean.getNickName());
        holder.tv_content.setText(bean.getContent());
        // Each text is set on every bind, so nothing carries over from a recycled row.
        holder.tv_time.setText(bean.getCreateDate());
        return view;
    }

    static class ViewHolder {
        ImageView img_head;
        TextView tv_name;
        TextView tv_content;
        TextView tv_time;
    }
}
