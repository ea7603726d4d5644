/*
 * Shows a list of course entries in a RecyclerView, using one of three row layouts picked from
 * each entry's article tag. Two specific tag strings select the expand and summarize rows;
 * anything else selects the idioms row. updateData swaps in a new list and rebinds every row. In
 * every row the collect button reports the tapped position to an AllFodderCollectListener and
 * chooses add or delete from the button's selected state. The adapter never changes that state
 * itself, so the listener's owner must update the data and refresh before the label flips.
 */
package com.zalletra.main.idiomsCourse.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalletra.main.ImageScaleWebActivity;
import com.zalletra.main.R;
import com.zalletra.main.idiomsCourse.bean.AllFodderBean;
import com.zalletra.view.DrawableTextView;
import com.zalletra.view.FourSquaresTextView;
import com.zalletra.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw Adapter type, so onBindViewHolder gets a plain ViewHolder and picks the row kind
 * with instanceof.
 */
public class AllFodderListAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType and read back in onCreateViewHolder. TYPE_IDIOMS
     * is 0, the same value the base class returns, so the fallback also maps to the idioms row.
     */
    private static final int TYPE_IDIOMS = 0;
    private static final int TYPE_EXPAND = 1;
    private static final int TYPE_SUMMARIZE = 2;
    private Context context;
    /**
     * Starts empty so counting works before the first updateData. updateData replaces it with the
     * caller's own list object, not a copy.
     */
    private List<AllFodderBean.DataBean.ListBean> list = new ArrayList<>();
    private AllFodderCollectListener collectListener;

    public AllFodderListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Later changes the caller makes to this list show only after another notify. A null list is
     * accepted; getItemCount then returns 0.
     */
    public void updateData(List<AllFodderBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Only one listener is kept, so a second call replaces the first; with none set, collect taps
     * do nothing.
     */
    public void addCollectListener(AllFodderCollectListener listener) {
        this.collectListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (list != null && list.size() > 0) {
            if ("拓展成语".equals(list.get(position).getArticleTag())) {
                return TYPE_EXPAND;
            } else {
                if ("今日小结".equals(list.get(position).getArticleTag())) {
                    return TYPE_SUMMARIZE;
                } else {
                    return TYPE_IDIOMS;
                }
            }
        }
        // Reached only for a null or empty list, and then getItemCount is 0, so no row is asked
        // for.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_EXPAND) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_idioms_fodder_list_expand_layout, parent, false);
            holder = new ExpandViewHolder(itemView);
        } else {
            if (viewType == TYPE_SUMMARIZE) {
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_idioms_fodder_list_summarize_layout, parent, false);
                holder = new SummarizeViewHolder(itemView);
            } else {
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_idioms_fodder_list_speaker_layout, parent, false);
                holder = new IdiomsViewHolder(itemView);
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AllFodderBean.DataBean.ListBean date = list.get(position);
        if (holder instanceof IdiomsViewHolder) {
            IdiomsViewHolder viewHolder = (IdiomsViewHolder) holder;
            // Visibility is set in both directions because a recycled holder keeps whatever
            // visibility the row it last showed had.
            if (position == 0) {
                viewHolder.view_top.setVisibility(View.VISIBLE);
            } else {
                viewHolder.view_top.setVisibility(View.GONE);
            }
            // Only the exact string "1" shows the time; null or any other value hides it, though
            // the text is set either way.
            if (date.getIsShowTime() != null && "1".equals(date.getIsShowTime())) {
                viewHolder.tv_time.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tv_time.setVisibility(View.GONE);
            }
            viewHolder.tv_time.setText(date.getOpenDate());
            // Idioms rows show only the first entry of sentenceAuthor, so that list needs at least
            // one entry or get(0) throws.
            viewHolder.tv_idioms.setTextStr(context, date.getSentenceAuthor().get(0));
            viewHolder.tv_example.setText(date.getSentenceContent());
            // isCollect "0" means not collected; any other value, including null, shows the
            // selected state and label. The click below reads that state, so a row bound with "1"
            // calls delCollectFodder when tapped.
            if ("0".equals(date.getIsCollect())) {
                viewHolder.img_zan.setSelected(false);
                viewHolder.img_zan.setText("收藏");
                viewHolder.img_zan.setEnabled(true);
            } else {
                viewHolder.img_zan.setSelected(true);
                viewHolder.img_zan.setText("已收藏");
                viewHolder.img_zan.setEnabled(true);
            }
            // A new listener is set on every bind so the captured position and holder belong to
            // the row now shown. The position comes from this bind, and notifyDataSetChanged in
            // updateData refreshes it.
            viewHolder.img_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e("collect_idioms", "//" + position);
                    if (collectListener != null) {
                        if (viewHolder.img_zan.isSelected()) {
                            collectListener.delCollectFodder(position);
                        } else {
                            collectListener.addCollectFodder(position);
                        }
                    }
                }
            });
        } else {
            if (holder instanceof ExpandViewHolder) {
                ExpandViewHolder viewHolder = (ExpandViewHolder) holder;
                if (position == 0) {
                    viewHolder.view_top.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.view_top.setVisibility(View.GONE);
                }
                if (date.getIsShowTime() != null && "1".equals(date.getIsShowTime())) {
                    viewHolder.tv_time.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tv_time.setVisibility(View.GONE);
                }
                viewHolder.tv_time.setText(date.getOpenDate());
                // A new inner adapter is built on every bind from the whole sentenceAuthor list,
                // so an expand row lists every entry while an idioms row shows only the first.
                FodderExpandContentAdapter contentAdapter = new FodderExpandContentAdapter(context, date.getSentenceAuthor());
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
                    public void onClick(View view) {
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
                SummarizeViewHolder viewHolder = (SummarizeViewHolder) holder;
                if (position == 0) {
                    viewHolder.view_top.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.view_top.setVisibility(View.GONE);
                }
                if (date.getIsShowTime() != null && "1".equals(date.getIsShowTime())) {
                    viewHolder.tv_time.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tv_time.setVisibility(View.GONE);
                }
                viewHolder.tv_time.setText(date.getOpenDate());
                // Summarize rows use an image adapter over sentenceAuthor; the item click below
                // passes on entries from the same list.
                FodderSummarizeImgAdapter contentAdapter = new FodderSummarizeImgAdapter(context, date.getSentenceAuthor());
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
                    public void onClick(View view) {
                        if (collectListener != null) {
                            if (viewHolder.img_zan_expand.isSelected()) {
                                collectListener.delCollectFodder(position);
                            } else {
                                collectListener.addCollectFodder(position);
                            }
                        }
                    }
                });
                // Tapping an image sends the entry at the tapped index as the "img" extra and
                // starts ImageScaleWebActivity from the adapter's context.
                viewHolder.idioms_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
                        Intent intent = new Intent();
                        intent.putExtra("img", date.getSentenceAuthor().get(itemPosition));
                        intent.setClass(context, ImageScaleWebActivity.class);
                        context.startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so passing null to updateData empties the view instead of
        // throwing.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    /**
     * Each callback gets the position from the latest bind of the tapped row, an index into the
     * list last given to updateData.
     */
    public interface AllFodderCollectListener {
        void addCollectFodder(int position);

        void delCollectFodder(int position);
    }

    /**
     * Each holder looks up its child views once, when it is created, so binding does not search
     * the layout again.
     */
    static class IdiomsViewHolder extends RecyclerView.ViewHolder {
        View view_top;
        TextView tv_time;
        FourSquaresTextView tv_idioms;
        TextView tv_example;
        DrawableTextView img_zan;
        LinearLayout rel_idioms;

        IdiomsViewHolder(View itemView) {
            super(itemView);
            view_top = itemView.findViewById(R.id.view_top);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_idioms = itemView.findViewById(R.id.tv_idioms);
            tv_example = itemView.findViewById(R.id.tv_example);
            img_zan = itemView.findViewById(R.id.img_zan);
            rel_idioms = itemView.findViewById(R.id.rel_idioms);
        }
    }

    /**
     * Looks up the same ids as SummarizeViewHolder. Binding calls view_top, tv_time,
     * img_zan_expand and idioms_list without null checks, so both layouts need those ids.
     */
    static class ExpandViewHolder extends RecyclerView.ViewHolder {
        View view_top;
        TextView tv_time;
        LinearLayout rel_idioms_expand;
        DrawableTextView img_zan_expand;
        MyListView idioms_list;

        ExpandViewHolder(View itemView) {
            super(itemView);
            rel_idioms_expand = itemView.findViewById(R.id.rel_idioms_expand);
            view_top = itemView.findViewById(R.id.view_top);
            img_zan_expand = itemView.findViewById(R.id.img_zan_expand);
            idioms_list = itemView.findViewById(R.id.idioms_list);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Same fields as ExpandViewHolder, kept as its own class because onBindViewHolder tells the
     * two apart with instanceof.
     */
    static class SummarizeViewHolder extends RecyclerView.ViewHolder {
        View view_top;
        TextView tv_time;
        LinearLayout rel_idioms_expand;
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
}
