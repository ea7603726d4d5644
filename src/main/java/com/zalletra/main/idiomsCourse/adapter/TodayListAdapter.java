/*
 * Shows a day's materials as a mixed list of three row kinds picked from each material's article
 * tag: a single idiom with its example, an expansion row with a nested list, and a summary row
 * whose nested entries open ImageScaleWebActivity when tapped. getItemViewType picks the kind,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills it. Each
 * kind has a collect button that only reports the tapped position to the registered listener; a
 * new collect state appears only when the caller passes fresh data to updateData.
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
import com.zalletra.main.idiomsCourse.bean.MaterialsBean;
import com.zalletra.view.DrawableTextView;
import com.zalletra.view.FourSquaresTextView;
import com.zalletra.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class TodayListAdapter extends RecyclerView.Adapter{
    /**
     * Holds the list passed to updateData by reference; it may become null, which getItemCount
     * treats as empty.
     */
    private List<MaterialsBean> list = new ArrayList<>();
    private Context context;
    /**
     * Optional; while it is unset, collect taps do nothing.
     */
    private TodayFodderCollectListener collectListener;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_IDIOMS = 0;
    private static final int TYPE_EXPAND = 1;
    private static final int TYPE_SUMMARIZE = 2;
    public TodayListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself without copying, then rebinds every row, so later edits to
     * that list appear on the next bind and a null list yields zero rows.
     */
    public void updateData(List<MaterialsBean> updateList) {
        list = updateList;
        notifyDataSetChanged();
    }
    /**
     * Only one listener is kept; a second call replaces the first.
     */
    public void addCollectListener(TodayFodderCollectListener collectListener) {
        this.collectListener = collectListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Tags must match exactly: "拓展成语" selects the expansion row, "今日小结" the summary row, and
        // any other tag, including null, the single idiom row. The empty-list fallback returns the
        // base type 0, the same value as TYPE_IDIOMS.
        if (list != null && list.size() > 0) {
            return "拓展成语".equals(list.get(position).getArticleTag())
                    ?TYPE_EXPAND
                    :"今日小结".equals(list.get(position).getArticleTag())
                    ?TYPE_SUMMARIZE
                    :TYPE_IDIOMS;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any unknown view type falls through to the single idiom layout, so the holder always
        // matches one of the three branches in onBindViewHolder.
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_EXPAND) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_idioms_fodder_list_expand_layout,
                    parent, false);
            holder = new ExpandViewHolder(itemView);
        } else if (viewType == TYPE_SUMMARIZE) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_idioms_fodder_list_summarize_layout,
                    parent, false);
            holder = new SummarizeViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_idioms_fodder_list_speaker_layout,
                    parent, false);
            holder = new IdiomsViewHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // position is final so the click listeners below can capture it; they report the position
        // the row had when it was bound.
        final MaterialsBean date = list.get(position);
        if (holder instanceof IdiomsViewHolder) {
            final IdiomsViewHolder viewHolder = (IdiomsViewHolder) holder;
            // Only the first row shows the top spacer; the else branch has to reset it because a
            // recycled holder may have been bound at position 0.
            if (position == 0) {
                viewHolder.view_top.setVisibility(View.VISIBLE);
            } else {
                viewHolder.view_top.setVisibility(View.GONE);
            }
            viewHolder.tv_time.setVisibility(View.GONE);
            // Uses only the first entry of the author list, so that list must be non-empty for
            // this row kind.
            viewHolder.tv_idioms.setTextStr(context, date.getSentenceAuthor().get(0));
            viewHolder. tv_example.setText(date.getSentenceContent());
            // Exactly "0" means not collected; any other value, including null, shows the
            // collected state. The button stays enabled in both cases.
            if ("0".equals(date.getIsCollect())) {
                viewHolder.img_zan.setSelected(false);
                viewHolder.img_zan.setText("收藏");
                viewHolder.img_zan.setEnabled(true);
            } else {
                viewHolder.img_zan.setSelected(true);
                viewHolder.img_zan.setText("已收藏");
                viewHolder.img_zan.setEnabled(true);
            }
            viewHolder.img_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (collectListener != null) {
                        // The selected flag set above picks the direction: a selected button asks
                        // to remove the collection, an unselected one to add it. Neither branch
                        // changes the button, so it keeps its look until the row is rebound.
                        if (viewHolder.img_zan.isSelected()) {
                            collectListener.delCollectFodder(position);
                        } else {
                            collectListener.addCollectFodder(position);
                        }
                    }
                }
            });
        } else if (holder instanceof ExpandViewHolder) {
            final ExpandViewHolder viewHolder = (ExpandViewHolder) holder;
            if (position == 0) {
                viewHolder.view_top.setVisibility(View.VISIBLE);
            } else {
                viewHolder.view_top.setVisibility(View.GONE);
            }
            // A new inner adapter is built on every bind over this material's author list.
            final FodderExpandContentAdapter contentAdapter =  new FodderExpandContentAdapter(context, date.getSentenceAuthor());
            viewHolder.idioms_list.setAdapter(contentAdapter);
            contentAdapter.notifyDataSetChanged();
            if ("0".equals(date.getIsCollect())) {
                viewHolder.img_zan_expand.setSelected(false);
                viewHolder.img_zan_expand.setText("收藏");
                viewHolder.img_zan_expand.setEnabled(true);
            } else {
                viewHolder.img_zan_expand.setSelected(true);
                viewHolder.img_zan_expand.setText("已收藏");
                viewHolder.img_zan_expand.setEnabled(true);
            }
            viewHolder.img_zan_expand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (collectListener != null) {
                        if (viewHolder.img_zan_expand.isSelected()) {
                            collectListener.delCollectFodder(position);
                        } else {
                            collectListener.addCollectFodder(position);
                        }
                    }
                }
            });
        } else if (holder instanceof SummarizeViewHolder) {
            final SummarizeViewHolder viewHolder = (SummarizeViewHolder) holder;
            if (position == 0) {
                viewHolder.view_top.setVisibility(View.VISIBLE);
            } else {
                viewHolder.view_top.setVisibility(View.GONE);
            }
            // Here the same author list feeds FodderSummarizeImgAdapter, and its entries are what
            // the item click below passes on.
            final FodderSummarizeImgAdapter contentAdapter =  new FodderSummarizeImgAdapter(context, date.getSentenceAuthor());
            viewHolder.idioms_list.setAdapter(contentAdapter);
            contentAdapter.notifyDataSetChanged();
            if ("0".equals(date.getIsCollect())) {
                viewHolder.img_zan_expand.setSelected(false);
                viewHolder.img_zan_expand.setText("收藏");
                viewHolder.img_zan_expand.setEnabled(true);
            } else {
                viewHolder.img_zan_expand.setSelected(true);
                viewHolder.img_zan_expand.setText("已收藏");
                viewHolder.img_zan_expand.setEnabled(true);
            }
            viewHolder.img_zan_expand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (collectListener != null) {
                        if (viewHolder.img_zan_expand.isSelected()) {
                            collectListener.delCollectFodder(position);
                        } else {
                            collectListener.addCollectFodder(position);
                        }
                    }
                }
            });
            // The inner position shadows the row position and indexes the author list, so tapping
            // the third entry sends element 2 as the "img" extra.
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
        // Returns zero for a null or empty list, so getItemViewType and onBindViewHolder are never
        // asked about a missing element.
        return list != null && list.size() > 0?list.size():0;
    }

    /**
     * Looks up each child view once at creation, so binds only set values.
     */
    static class IdiomsViewHolder extends RecyclerView.ViewHolder{
        LinearLayout rel_idioms;
        View view_top;
        TextView tv_time;
        FourSquaresTextView tv_idioms;
        TextView tv_example;
        DrawableTextView img_zan;
        IdiomsViewHolder (View itemView) {
            super(itemView);
            rel_idioms = itemView.findViewById(R.id.rel_idioms);
            view_top = itemView.findViewById(R.id.view_top);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_idioms = itemView.findViewById(R.id.tv_idioms);
            tv_example = itemView.findViewById(R.id.tv_example);
            img_zan = itemView.findViewById(R.id.img_zan);
        }
    }

    /**
     * Holds the collect button and nested list of the expansion row; the summary holder below
     * looks up the same view ids in its own layout.
     */
    static class ExpandViewHolder extends RecyclerView.ViewHolder{
        LinearLayout rel_idioms_expand;
        View view_top;
        DrawableTextView img_zan_expand;
        MyListView idioms_list;
        ExpandViewHolder(View itemView) {
            super(itemView);
            rel_idioms_expand = itemView.findViewById(R.id.rel_idioms_expand);
            view_top = itemView.findViewById(R.id.view_top);
            img_zan_expand = itemView.findViewById(R.id.img_zan_expand);
            idioms_list = itemView.findViewById(R.id.idioms_list);
        }
    }

    static class SummarizeViewHolder extends RecyclerView.ViewHolder{
        LinearLayout rel_idioms_expand;
        View view_top;
        TextView tv_time;
        DrawableTextView img_zan_expand;
        MyListView idioms_list;

        SummarizeViewHolder(View itemView) {
            super(itemView);
            rel_idioms_expand = itemView.findViewById(R.id.rel_idioms_expand);
            view_top = itemView.findViewById(R.id.view_top);
            img_zan_expand = itemView.findViewById(R.id.img_zan_expand);
            idioms_list = itemView.findViewById(R.id.idioms_list);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Receives the row position of a tapped collect button; the adapter changes nothing itself, so
     * the new state shows only after updateData or another refresh.
     */
    public interface TodayFodderCollectListener {
        void addCollectFodder(int position);

        void delCollectFodder(int position);
    }
}
