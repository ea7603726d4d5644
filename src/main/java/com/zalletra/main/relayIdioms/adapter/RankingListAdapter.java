/*
 * Shows a ranking list in a RecyclerView. updateList replaces the adapter's own copy of the
 * entries and refreshes the rows. Each bound row shows a rank, nickname, chain count and an avatar
 * loaded by Glide. The first three positions show a cup image in place of the rank number text.
 */
package com.zalletra.main.relayIdioms.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalletra.main.R;
import com.zalletra.main.relayIdioms.bean.RankingBean;
import com.zalletra.utils.ImageUtil;
import com.zalletra.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * There is a single row type, since getItemViewType defers to the superclass, so every row uses
 * the same layout and a ContentViewHolder.
 */
public class RankingListAdapter extends RecyclerView.Adapter{

    private Context    context;
    /**
     * Owned list that starts empty, so getItemCount is 0 until updateList has run.
     */
    private List<RankingBean.DataBean.ListBean> relayList = new ArrayList<>();

    public RankingListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears, then copies the given entries, so later changes to the caller's list only show after
     * another updateList call. notifyDataSetChanged rebinds every row.
     */
    public void updateList(List<RankingBean.DataBean.ListBean> relayList) {
        this.relayList.clear();
        this.relayList.addAll(relayList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_relay_idioms_ranking_page, parent, false);
        return new ContentViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards against positions outside the current list before relayList.get is called.
        if (position < 0 || position >= getItemCount())
            return;
        RankingBean.DataBean.ListBean data = relayList.get(position);
        ContentViewHolder mHolder = ((ContentViewHolder) holder);

        // Positions 0 to 2 show the cup and hide the rank text. From position 3 on, it is the
        // other way round.
        if (position >= 0 && position <=2){
            mHolder.img_num_cup.setVisibility(View.VISIBLE);
            mHolder.tv_my_ranking_num.setVisibility(View.GONE);
        }else {
            mHolder.img_num_cup.setVisibility(View.GONE);
            mHolder.tv_my_ranking_num.setVisibility(View.VISIBLE);
        }

        // Picks the cup image by position: 0 gets the first image, 1 the second, and every other
        // position the third. For positions 3 and up the image is still set, but the view was
        // hidden above.
        if (position == 0){
            mHolder.img_num_cup.setImageBitmap(ImageUtil.readBitMap(context,R.mipmap.ic_jielong_paihang_diyi));
        }else if (position == 1){
            mHolder.img_num_cup.setImageBitmap(ImageUtil.readBitMap(context,R.mipmap.ic_jielong_paihang_dier));
        }else {
            mHolder.img_num_cup.setImageBitmap(ImageUtil.readBitMap(context,R.mipmap.ic_jielong_paihang_disan));
        }

        mHolder.tv_my_ranking_num.setText(data.getRank());
        mHolder.tv_my_name.setText(data.getNickName());
        mHolder.tv_challenge_num.setText(data.getChainNum());
        // The avatar URL loads through Glide, with the same grey image used as placeholder while
        // loading and on error.
        Glide.with(context).load(data.getHeadPicBig()).placeholder(R.drawable.tu_zhanweitu_houzi_gray).error(R.drawable
                .tu_zhanweitu_houzi_gray).into(mHolder.img_my_head_pic);

    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null or empty, else its size.
        return relayList!=null && relayList.size()>0 ? relayList.size() : 0;
    }

    /**
     * Holds the five views of a ranking row, looked up once by id when the holder is created so
     * that binding does no lookups.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder{
        ImageView img_num_cup;
        TextView tv_my_ranking_num;
        CircleImageView img_my_head_pic;
        TextView tv_my_name;
        TextView tv_challenge_num;

        ContentViewHolder(View itemView) {
            super(itemView);
            img_num_cup = (ImageView) itemView.findViewById(R.id.img_num_cup);
            tv_my_ranking_num = (TextView) itemView.findViewById(R.id.tv_my_ranking_num);
            img_my_head_pic = (CircleImageView) itemView.findViewById(R.id.img_my_head_pic);
            tv_my_name = (TextView) itemView.findViewById(R.id.tv_my_name);
            tv_challenge_num = (TextView) itemView.findViewById(R.id.tv_challenge_num);
        }
    }
}
