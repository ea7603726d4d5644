/*
 * Shows the full material list in one RecyclerView. updateData hands in the rows, and each row's
 * isTimeTitle flag decides whether that row shows its date header. Taps on the collect control go
 * back through AllFodderCollectListener with the row position. Every row uses the same layout, and
 * the view type only switches views on or off during binding. setIsNoHaveMore decides whether the
 * last row shows the end-of-list footer.
 */
package com.zalletra.main.writingMaterialsCourse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalletra.beanNew.WriitngFodderAllFodderListBeanRes;
import com.zalletra.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 全部素材
 *
 */
public class WritingMaterialsAllFodderListAdapter extends RecyclerView.Adapter {
    private Context context;

    private AllFodderCollectListener collectListener;

    private static final int TYPE_TIME = 0; // have timeTitle
    private static final int TYPE_CONTENT = 1;

    private boolean isNoHaveMore = false;

    private List<WriitngFodderAllFodderListBeanRes.DataBean.MaterialsBean.ListBean> list = new ArrayList<>();



    public WritingMaterialsAllFodderListAdapter(Context context) {
        this.context = context;
    }

    public void updateData(List<WriitngFodderAllFodderListBeanRes.DataBean.MaterialsBean.ListBean> list) {
        // Keeps the given list object itself, not a copy, and redraws every row; a null list gives
        // a count of zero.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Stores the flag without calling notifyDataSetChanged, so it reaches the screen on the next
     * bind, for example after updateData.
     */
    public void setIsNoHaveMore(boolean isHaveMore) {
        this.isNoHaveMore = isHaveMore;
    }

    public void addCollectListener(AllFodderCollectListener listener){
        this.collectListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        if (list != null && list.size() > 0){
            String isTimeType = list.get(position).getIsTimeTitle();
            if (isTimeType != null && "1".equals(isTimeType)) {
                type = TYPE_TIME;
            } else {
                type = TYPE_CONTENT;
            }
        } else {
            type = super.getItemViewType(position);
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // One layout serves both view types because onBindViewHolder hides or shows the date
        // header for each row.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_writing_materials_allfodder_list_layout, parent, false);
        ContentViewHolder viewHolder = new ContentViewHolder(itemView);
        holder = viewHolder;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ContentViewHolder cHolder = (ContentViewHolder) holder;
        int viewType = holder.getItemViewType();
        WriitngFodderAllFodderListBeanRes.DataBean.MaterialsBean.ListBean date = list.get(position);
        cHolder.tv_time.setText(date.getOpenDate());
        cHolder.tv_fodder.setText(date.getSentenceContent());
        cHolder.tv_author.setText(date.getSentenceAuthor());
        Log.e("dailyRecord", position + "...//" + getItemCount());
        // The footer appears only on the last row and only while isNoHaveMore is true; with 10
        // rows, position 9 shows it and positions 0 to 8 hide it.
        cHolder.view_footer.setVisibility(isNoHaveMore && position == getItemCount()-1 ? View.VISIBLE : View.GONE);

        cHolder.rel_time.setVisibility(viewType == TYPE_TIME ? View.VISIBLE : View.GONE);
        // The first row keeps the space of view_time but does not draw it (INVISIBLE); later rows
        // show it.
        cHolder.view_time.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        if (viewType == TYPE_TIME){
            // A date-header row shows view_head except at position 0, where its space is kept but
            // nothing is drawn; content rows drop it entirely (GONE).
            cHolder.view_head.setVisibility(position != 0 ? View.VISIBLE : View.INVISIBLE);
        } else {
            cHolder.view_head.setVisibility(View.GONE);
        }

        // Only "0" means not collected: the button reads "收藏" and is unselected and enabled. Any
        // other value, null included, shows "已收藏", selected and disabled.
        if ("0".equals(date.getIsCollect())){  //是否收藏   0--否   1---是
            cHolder.img_zan.setSelected(false);
            cHolder.img_zan.setText("收藏");
            cHolder.img_zan.setEnabled(true);
        } else {
            cHolder.img_zan.setSelected(true);
            cHolder.img_zan.setText("已收藏");
            cHolder.img_zan.setEnabled(false);
        }
        // The handler uses the position captured at bind time; a selected button routes the tap to
        // delCollectFodder, an unselected one to addCollectFodder.
        cHolder.rel_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (collectListener != null){
                    if (cHolder.img_zan.isSelected()){  // 取消收藏
                        collectListener.delCollectFodder(position);
                    } else { // 收藏
                        collectListener.addCollectFodder(position);
                    }
                }
            }
        });
        // Same routing as rel_collect, so a tap on the enabled button or on its container gives
        // the same callback.
        cHolder.img_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (collectListener != null){
                    if (cHolder.img_zan.isSelected()){  // 取消收藏
                        collectListener.delCollectFodder(position);
                    } else { // 收藏
                        collectListener.addCollectFodder(position);
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        if (list != null && list.size() > 0){
            return list.size();
        } else {
            return 0;
        }
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder{
        TextView tv_fodder;
        TextView tv_author;
        RelativeLayout rel_collect;
        Button img_zan;
        View view_head;
        View view_time;
        View view_footer;
        TextView tv_time;
        RelativeLayout rel_time;


        ContentViewHolder(View itemView) {
            super(itemView);
            tv_fodder = (TextView)itemView.findViewById(R.id.tv_fodder);
            tv_author = (TextView)itemView.findViewById(R.id.tv_author);
            rel_collect = (RelativeLayout)itemView.findViewById(R.id.rel_collect);
            img_zan = (Button)itemView.findViewById(R.id.img_zan);
            view_head=itemView.findViewById(R.id.view_head);
            view_time=itemView.findViewById(R.id.view_time);
            view_footer=itemView.findViewById(R.id.view_footer);
            tv_time=(TextView)itemView.findViewById(R.id.tv_time);
            rel_time=(RelativeLayout)itemView.findViewById(R.id.rel_time);
        }
    }



    public interface AllFodderCollectListener{
        /**
         * Both callbacks receive the adapter position, which is also the index into the list
         * passed to updateData.
         */
        void addCollectFodder(int position); //添加收藏
        void delCollectFodder(int position); //取消收藏
    }


}
