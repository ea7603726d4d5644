/*
 * Shows a list of poem entries in a RecyclerView, drawing each entry either as a section title
 * (when its isTitle text is non-empty) or as a clickable poem row with its author, with an
 * optional head view before the entries and foot view after them. Callers replace the data with
 * updateList, mark the playing row with setSelPlayPos, and receive clicks through
 * OnItemClickListener. The click reports the list index that binding stored in the row's tag, not
 * the adapter position. getItemViewType, onBindViewHolder and getItemCount share the HEAD_NUM and
 * FOOT_NUM offsets, so they must change together.
 */
package com.zalletra.main.ancientPoetry.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalletra.main.R;
import com.zalletra.main.ancientPoetry.bean.PoetryListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for the poem list. When given, the head view sits at adapter position 0 and
 * the foot view at the last position; list item i sits at adapter position i + HEAD_NUM.
 */
public class PoetryListAdapter extends RecyclerView.Adapter{

    private OnItemClickListener onItemClickListener;
    private Context context;

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_HEAD = 2;
    private static final int TYPE_FOOT = 3;

    private View headView;
    private View footView;

    /**
     * FOOT_NUM and HEAD_NUM are each 0 or 1 and are fixed by the constructor; every mapping
     * between adapter position and list index adds or subtracts them.
     */
    private int FOOT_NUM = 0;
    private int HEAD_NUM = 0;
    /**
     * The adapter keeps its own list, and updateList copies entries into it, so later changes to
     * the caller's list show only after the next updateList.
     */
    private List<PoetryListBean.DataBean.ListBean> mp3List = new ArrayList<>();
    /**
     * A list index, not an adapter position; -1 highlights no row.
     */
    private int selPlayPos = -1;

    public PoetryListAdapter(Context context, View headView, View footView) {
        this.context = context;
        if (headView != null){
            HEAD_NUM = 1;
            this.headView = headView;
        }

        if (footView != null){
            FOOT_NUM = 1;
            this.footView = footView;
        }
    }

    /**
     * The argument must not be null, because addAll throws on null.
     */
    public void updateList(List<PoetryListBean.DataBean.ListBean> mp3List){
        this.mp3List.clear();
        this.mp3List.addAll(mp3List);
        notifyDataSetChanged();
    }


    /**
     * Rebinds every row so the old highlight is cleared and the new one drawn.
     */
    public void setSelPlayPos(int selPlayPos) {
        this.selPlayPos = selPlayPos;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }




    @Override
    public int getItemViewType(int position) {

        // Position 0 and the last position map to head and foot only when those views were given.
        if (getItemCount() == 0){
            return super.getItemViewType(position);
        }else if (HEAD_NUM == 1 && position == 0){
            return TYPE_HEAD;
        }else if (FOOT_NUM == 1 && position == getItemCount()-1){
            return TYPE_FOOT;
        }else {
            // Adapter position maps to list index by subtracting the head; with a head view,
            // position 3 reads entry 2.
            String isTitle =  mp3List.get(position - HEAD_NUM).getIsTitle();
            if (isTitle == null || "".equals(isTitle)){
                return TYPE_CONTENT;
            }else {
                return TYPE_TITLE;
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_TITLE){
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_poetry_title_layout,parent,false);
            holder = new TitleViewHolder(itemView);
        }else if (viewType == TYPE_CONTENT){
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_poetry_content_layout,parent,false);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        // The tag is read at click time, so a recycled row reports the index it is
                        // bound to now, not the one it was created for.
                        onItemClickListener.onItemClick((Integer) v.getTag());
                    }
                }
            });
            holder = new ContentViewHolder(itemView);
        }else if (viewType == TYPE_FOOT){
            // Head and foot each have a single view instance that is reused as is; the final else
            // covers TYPE_HEAD.
            holder = new FootiewHolder(footView);
        }else {
            holder = new HeadViewHolder(headView);
        }
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // Head and foot have nothing to bind, and indexing the list for them would go out of
        // range.
        if ((HEAD_NUM == 1 && pos == 0) || (FOOT_NUM == 1 && pos == getItemCount()-1)){
            return;
        }
        int position = (pos - HEAD_NUM);
        PoetryListBean.DataBean.ListBean data = mp3List.get(position);
        if (holder instanceof TitleViewHolder){
            TitleViewHolder mHolder = (TitleViewHolder)holder;
            mHolder.tv_title.setText(data.getIsTitle());
        }else if (holder instanceof ContentViewHolder){
            ContentViewHolder mHolder = (ContentViewHolder) holder;
            // Stores the list index that the click listener passes on.
            mHolder.itemView.setTag(position);
            mHolder.tv_peotry.setText(data.getPoemTitle());
            mHolder.tv_time.setText("作者："+data.getAuthor());
            // Highlight uses the views' selected state; with a head view, selPlayPos 2 lights the
            // row at adapter position 3.
            mHolder.img_state.setSelected(position == selPlayPos);
            mHolder.tv_peotry.setSelected(position == selPlayPos);
        }

    }

    @Override
    public int getItemCount() {
        // Head and foot count even with no entries; 5 entries with both give 7, an empty list with
        // both gives 2.
        return (mp3List != null && mp3List.size() > 0)? (mp3List.size()+FOOT_NUM+HEAD_NUM) : (FOOT_NUM+HEAD_NUM);
    }

    class HeadViewHolder extends RecyclerView.ViewHolder{

        public HeadViewHolder(View itemView) {
            super(itemView);
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder{
        TextView tv_title;
        TitleViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }

    class ContentViewHolder extends RecyclerView.ViewHolder{
        TextView tv_peotry,tv_time;
        ImageView img_state;
        ContentViewHolder(View itemView) {
            super(itemView);
            tv_peotry = itemView.findViewById(R.id.tv_peotry);
            tv_time = itemView.findViewById(R.id.tv_time);
            img_state = itemView.findViewById(R.id.img_state);
        }
    }

    class FootiewHolder extends RecyclerView.ViewHolder{

        public FootiewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
