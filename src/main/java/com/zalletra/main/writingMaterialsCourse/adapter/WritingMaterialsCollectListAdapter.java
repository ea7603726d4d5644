/*
 * Shows the user's collected materials in a RecyclerView with a single row layout. updateData
 * hands in the list, and each bound row shows content, author, both dates and a category badge
 * picked from the article tag.
 */
package com.zalletra.main.writingMaterialsCourse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalletra.beanNew.WritingFodderMyCollectBeanRes;
import com.zalletra.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 收藏列表
 *
 */
public class WritingMaterialsCollectListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<WritingFodderMyCollectBeanRes.DataBean.ListBean> list = new ArrayList<>();

    public WritingMaterialsCollectListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself and redraws every row; a null list gives a count of zero.
     */
    public void updateData(List<WritingFodderMyCollectBeanRes.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // All rows share the base class's default view type, matching the single layout inflated
        // below.
        return super.getItemViewType(position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_writing_materials_collect_list_layout, parent, false);
        ContentViewHolder viewHolder = new ContentViewHolder(itemView);
        holder = viewHolder;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ContentViewHolder cHolder = (ContentViewHolder) holder;
        WritingFodderMyCollectBeanRes.DataBean.ListBean date = list.get(position);
        cHolder.tv_fodder.setText(date.getSentenceContent());
        cHolder.tv_author.setText(date.getSentenceAuthor());
        // Shows only the first 11 characters of the create date, so the value must be non-null and
        // at least 11 characters long; a 19-character value, for instance, is cut to its first 11.
        cHolder.tv_time.setText(date.getCreateDate().substring(0,11));
        cHolder.tv_collect_time.setText("收藏于 "+ date.getCollectDate());

        // Only a tag exactly equal to "课程素材" gets that label, the first badge and its colour;
        // every other tag, null included, is shown as "拓展素材" with the second badge and colour.
        if ("课程素材".equals(date.getArticleTag())) { //门类标签
            cHolder.tv_fodder_type.setText("课程素材");
            cHolder.tv_fodder_type.setBackgroundResource(R.mipmap.ic_writing_biaoqian1);
            cHolder.tv_fodder_type.setTextColor(Color.parseColor("#019CE4"));
        } else {
            cHolder.tv_fodder_type.setText("拓展素材");
            cHolder.tv_fodder_type.setBackgroundResource(R.mipmap.ic_writing_biaoqian2);
            cHolder.tv_fodder_type.setTextColor(Color.parseColor("#E98900"));
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (list != null && list.size() > 0){
            return list.size();
        } else {
            return 0;
        }
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder{
        TextView tv_fodder;
        TextView tv_author;
        TextView tv_collect_time;
        TextView tv_time;
        TextView tv_fodder_type;

        ContentViewHolder(View itemView) {
            super(itemView);
            tv_fodder = (TextView)itemView.findViewById(R.id.tv_fodder);
            tv_author = (TextView)itemView.findViewById(R.id.tv_author);
            tv_collect_time = (TextView)itemView.findViewById(R.id.tv_collect_time);
            tv_time=(TextView)itemView.findViewById(R.id.tv_time);
            tv_fodder_type=(TextView)itemView.findViewById(R.id.tv_fodder_type);

        }
    }




}
