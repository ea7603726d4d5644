/*
 * Lists today's writing materials, each row showing the sentence, its author, a material-type tag
 * and a collect button. The host pushes data through updateData, which swaps in the given list and
 * redraws every row. It registers a TodayFodderCollectListener that receives the row position when
 * the user taps the collect button or the area around it. The adapter never changes the collect
 * state itself; the button only changes when new data is bound.
 */
package com.zalletra.main.writingMaterialsCourse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalletra.beanNew.WritingFodderStudyInitBeanRes;
import com.zalletra.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 写作库 今日素材列表Adapter
 */
public class WritingMaterialsTodayListAdapter extends RecyclerView.Adapter {

    //本地全局变量
    private List<WritingFodderStudyInitBeanRes.DataBean.MaterialsBean> list = new ArrayList<>();
    /**
     * Used only to inflate row layouts.
     */
    private Context context;
    /**
     * Optional; while it is null, taps on either collect target do nothing.
     */
    private TodayFodderCollectListener collectListener ;

    //收藏素材的接口
    public interface TodayFodderCollectListener {
        /**
         * Both methods receive the row position captured when that row was bound.
         */
        void addCollectFodder(int position);
        void delCollectFodder(int position);
    }

    public WritingMaterialsTodayListAdapter(Context context) {
        this.context = context;
    }

    //更新数据
    public void updateData(List<WritingFodderStudyInitBeanRes.DataBean.MaterialsBean> list) {
        // Keeps the caller's list reference rather than copying it; a null list is allowed and
        // makes getItemCount return 0.
        this.list = list;
        notifyDataSetChanged();
    }

    //添加监听
    public void addCollectListener(TodayFodderCollectListener listener){
        this.collectListener = listener;
    }

    //复写方法
    @Override
    public int getItemViewType(int position) {
        // Only one view type exists, so every holder is a ContentViewHolder and the cast in
        // onBindViewHolder holds.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_writing_materails_fodder_list_layout, parent, false);
        ContentViewHolder viewHolder = new ContentViewHolder( itemView);

        return viewHolder;
    }

    /**
     * Looks up the row's views once per inflated row so binding does not search the tree again.
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder {

        TextView tv_fodder, tv_author, tv_fodder_type;
        Button img_zan;
        RelativeLayout rel_collect;

        ContentViewHolder(View itemView) {
            super(itemView);

            tv_fodder = itemView.findViewById(R.id.tv_fodder);
            tv_author = itemView.findViewById(R.id.tv_author);
            rel_collect = itemView.findViewById(R.id.rel_collect);
            tv_fodder_type = itemView.findViewById(R.id.tv_fodder_type);

            img_zan = itemView.findViewById(R.id.img_zan);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ContentViewHolder cHolder = (ContentViewHolder) holder;

        WritingFodderStudyInitBeanRes.DataBean.MaterialsBean data = list.get(position);
        cHolder.tv_fodder.setText(data.getSentenceContent());
        cHolder.tv_author.setText(data.getSentenceAuthor());

        //收藏（0 未收藏 1 已收藏）
        if (data.getIsCollect().equals("0")) {
            cHolder.img_zan.setSelected(false);
            cHolder.img_zan.setText("收藏");
            cHolder.img_zan.setEnabled(true);
        } else {
            // Any flag other than "0" counts as collected. The disabled button then takes no
            // clicks, so only the surrounding area can still trigger delCollectFodder.
            cHolder.img_zan.setSelected(true);
            cHolder.img_zan.setText("已收藏");
            cHolder.img_zan.setEnabled(false);
        }

        //处理素材收藏 和 取消收藏
        cHolder.rel_collect.setOnClickListener(new View.OnClickListener() {   //点击收藏图标
            @Override
            public void onClick(View v) {
                // Decides by the button's selected state set during binding, not by re-reading the
                // data, so the choice matches what the row shows.
                if( collectListener != null )  {
                    if (cHolder.img_zan.isSelected()) {
                        // position is the final parameter of this bind, so the listener receives
                        // the list index as it was when the row was bound.
                        collectListener.delCollectFodder(position);
                    } else {
                        collectListener.addCollectFodder(position);
                    }
                }
            }
        });
        // Same decision as the area click, so both targets behave alike.
        cHolder.img_zan.setOnClickListener(new View.OnClickListener() {      //点击收藏按钮
            @Override
            public void onClick(View v) {
                if( collectListener != null )  {
                    if (cHolder.img_zan.isSelected()) {
                        collectListener.delCollectFodder(position);
                    } else {
                        collectListener.addCollectFodder(position);
                    }
                }
            }
        });

        //课程素材 , 拓展素材（ 课程素材 或 拓展素材 ）
        if ("课程素材".equals(data.getArticleTag())) {
            cHolder.tv_fodder_type.setText("课程素材");
            cHolder.tv_fodder_type.setBackgroundResource(R.mipmap.ic_writing_biaoqian1);
            cHolder.tv_fodder_type.setTextColor(Color.parseColor("#019CE4"));
        } else {
            // Any tag other than the exact course-material text, including null, is shown as
            // extension material with the second badge.
            cHolder.tv_fodder_type.setText("拓展素材");
            cHolder.tv_fodder_type.setBackgroundResource(R.mipmap.ic_writing_biaoqian2);
            cHolder.tv_fodder_type.setTextColor(Color.parseColor("#E98900"));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, which updateData allows.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

}
