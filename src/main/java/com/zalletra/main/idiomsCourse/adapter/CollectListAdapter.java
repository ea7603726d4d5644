/*
 * Shows a user's collected idiom material in a RecyclerView with three row layouts, chosen by each
 * entry's article tag: a single idiom card, a nested list of expanded idioms, and a summary row
 * with a nested list. updateData swaps in the whole list and asks for a full rebind.
 * getItemViewType maps the tag to a type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it by checking which holder class it got. Only the first row shows its
 * view_top view. Tapping an item of a summary row's nested list opens ImageScaleWebActivity with
 * the matching sentenceAuthor element as the "img" extra.
 */
package com.zalletra.main.idiomsCourse.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalletra.main.ImageScaleWebActivity;
import com.zalletra.main.R;
import com.zalletra.main.idiomsCourse.bean.CollectFodderBean;
import com.zalletra.view.FourSquaresTextView;
import com.zalletra.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class CollectListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Starts empty so getItemCount is 0 before the first updateData; a later null list is treated
     * as empty by getItemCount and getItemViewType.
     */
    private List<CollectFodderBean.DataBean> list = new ArrayList<>();

    public CollectListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list object itself, not a copy, and requests a full rebind, so the view
     * type of every row is worked out again.
     */
    public void updateData(List<CollectFodderBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // This guard only matters if RecyclerView asks while the list is null or empty; the base
        // class then returns 0, which equals TYPE_IDIOMS.
        if (list == null || list.size() <= 0) {
            return super.getItemViewType(position);
        }
        // The tag is compared exactly with two literal values; any other tag, including null,
        // falls through to TYPE_IDIOMS because equals is called on the literal, not on the tag.
        return "拓展成语".equals(list.get(position).getArticleTag()) ? TYPE_EXPAND :
                ("今日小结".equals(list.get(position).getArticleTag()) ? TYPE_SUMMARIZE : TYPE_IDIOMS);
    }

    /**
     * Row kinds returned by getItemViewType; onCreateViewHolder gives the idiom card layout to any
     * type that is neither TYPE_EXPAND nor TYPE_SUMMARIZE.
     */
    private static final int TYPE_IDIOMS = 0;
    private static final int TYPE_EXPAND = 1;
    private static final int TYPE_SUMMARIZE = 2;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_EXPAND) {
            // Inflating with the parent but attachToRoot false lets the row take the parent's
            // layout params while RecyclerView does the attaching itself.
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_idioms_fodder_list_expand_collect_layout, parent, false);
            holder = new ExpandViewHolder(itemView);
        } else if (viewType == TYPE_SUMMARIZE){
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_idioms_fodder_list_summarize_collect_layout, parent, false);
            holder = new SummarizeViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_idioms_fodder_list_speaker_collect_layout, parent, false);
            holder = new IdiomsViewHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CollectFodderBean.DataBean date = list.get(position);
        if (holder instanceof IdiomsViewHolder) {
            IdiomsViewHolder viewHolder= (IdiomsViewHolder) holder;
            // Holders are recycled between positions, so both branches are needed: a holder first
            // bound at row 0 and reused lower down must have view_top hidden again.
            if (position == 0) {
                viewHolder.view_top.setVisibility(View.VISIBLE);
            } else {
                viewHolder.view_top.setVisibility(View.GONE);
            }
            // Only the first element of sentenceAuthor is shown, so an idiom entry needs a
            // non-empty list here or get(0) throws.
            viewHolder.tv_idioms.setTextStr(context,date.getSentenceAuthor().get(0));
            viewHolder.tv_example.setText(date.getSentenceContent());
            viewHolder.tv_time_two.setText(date.getCreateDate());
            // The collected date gets the same fixed label prefix in all three row kinds.
            viewHolder.tv_collect_time.setText("收藏于"+date.getCollectDate());
        }else if (holder instanceof ExpandViewHolder){
            ExpandViewHolder viewHolder= (ExpandViewHolder) holder;
            if (position == 0) {
                viewHolder.view_top.setVisibility(View.VISIBLE);
            } else {
                viewHolder.view_top.setVisibility(View.GONE);
            }
            viewHolder.tv_time_two.setText(date.getCreateDate());
            viewHolder.tv_collect_time.setText("收藏于"+date.getCollectDate());
            // A new nested adapter is built on every bind, so the inner list always shows this
            // row's sentenceAuthor list even when the holder last showed another entry.
            FodderExpandContentAdapter contentAdapter = new FodderExpandContentAdapter(context,date.getSentenceAuthor());
            viewHolder.idioms_list.setAdapter(contentAdapter);
            contentAdapter.notifyDataSetChanged();
        }else if (holder instanceof SummarizeViewHolder){
            SummarizeViewHolder viewHolder= (SummarizeViewHolder) holder;
            if (position == 0) {
                viewHolder.view_top.setVisibility(View.VISIBLE);
            } else {
                viewHolder.view_top.setVisibility(View.GONE);
            }
            viewHolder.tv_time_two.setText(date.getCreateDate());
            viewHolder.tv_collect_time.setText("收藏于"+date.getCollectDate());
            FodderSummarizeImgAdapter contentAdapter = new FodderSummarizeImgAdapter(context,date.getSentenceAuthor());
            viewHolder.idioms_list.setAdapter(contentAdapter);
            contentAdapter.notifyDataSetChanged();
            // The listener is replaced on each bind and captures this row's date; the position
            // parameter inside is the index within the nested list and shadows the outer row
            // position. For example a tap on the third nested item sends sentenceAuthor element 2
            // as the "img" extra.
            viewHolder.idioms_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent();
                    intent.putExtra("img",date.getSentenceAuthor().get(position));
                    intent.setClass(context, ImageScaleWebActivity.class);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty both give 0 rows, so the bind methods are never asked for a row of an
        // absent list.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    /**
     * Views of an expand row; idioms_list is the nested list that receives a new
     * FodderExpandContentAdapter on each bind.
     */
    static class ExpandViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rel_idioms_expand;
        MyListView idioms_list;
        TextView tv_collect_time;
        TextView tv_time_two;

        View view_top;

        ExpandViewHolder(View itemView) {
            super(itemView);
            rel_idioms_expand = (LinearLayout) itemView.findViewById(R.id.rel_idioms_expand);
            view_top = itemView.findViewById(R.id.view_top);
            idioms_list = (MyListView) itemView.findViewById(R.id.idioms_list);
            tv_collect_time = (TextView) itemView.findViewById(R.id.tv_collect_time);
            tv_time_two = (TextView) itemView.findViewById(R.id.tv_time_two);
        }
    }

    /**
     * Uses the same view ids as ExpandViewHolder but is a separate class, because onBindViewHolder
     * tells the row kinds apart with instanceof.
     */
    static class SummarizeViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rel_idioms_expand;
        MyListView idioms_list;
        TextView tv_collect_time;
        TextView tv_time_two;

        View view_top;

        SummarizeViewHolder(View itemView) {
            super(itemView);
            rel_idioms_expand = (LinearLayout) itemView.findViewById(R.id.rel_idioms_expand);
            view_top = itemView.findViewById(R.id.view_top);
            idioms_list = (MyListView) itemView.findViewById(R.id.idioms_list);
            tv_collect_time = (TextView) itemView.findViewById(R.id.tv_collect_time);
            tv_time_two = (TextView) itemView.findViewById(R.id.tv_time_two);
        }
    }

    /**
     * Views of an idiom card row; onBindViewHolder fills view_top, tv_idioms, tv_example,
     * tv_time_two and tv_collect_time.
     */
    static class IdiomsViewHolder extends RecyclerView.ViewHolder{
        TextView tv_time;
        FourSquaresTextView tv_idioms;
        TextView tv_example;
        LinearLayout rel_idioms;
        TextView tv_collect_time;
        TextView tv_time_two;

        View view_top;

        IdiomsViewHolder(View itemView) {
            super(itemView);
            view_top = itemView.findViewById(R.id.view_top);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_idioms = (FourSquaresTextView) itemView.findViewById(R.id.tv_idioms);
            tv_example = (TextView) itemView.findViewById(R.id.tv_example);
            rel_idioms = (LinearLayout) itemView.findViewById(R.id.rel_idioms);
            tv_collect_time = (TextView) itemView.findViewById(R.id.tv_collect_time);
            tv_time_two = (TextView) itemView.findViewById(R.id.tv_time_two);
        }
    }
}
