/*
 * Binds leaderboard rows with nick name, score, rank badge, avatar and a progress bar. The bar's
 * fill is the row's score as a percentage of the first item's score. convert re-reads that first
 * score on every bind and rescales only when it differs from the last one seen, so the list has to
 * arrive top-first for the bars to read correctly. setRankNumState picks an icon for ranks 1 to 3
 * and plain text for the rest, taking the rank from the item's own rank string.
 */
package com.zalletra.main.writingMaterialsCourse.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.WriteRankingBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.R;
import com.zalletra.utils.ImageUtil;

import java.util.List;

public class WritingMaterialsRankingAdapter extends BaseQuickAdapter<WriteRankingBean.DataBean.RankListBean, BaseViewHolder> {

    /**
     * Full-scale value for the progress bars, copied from the top score whenever that changes;
     * while it is -1 the zero check in the percentage step yields an empty bar.
     */
    private int totalValue = -1;
    /**
     * Stays -1 until a row is first bound. It holds the top score the scale was last taken from.
     */
    private int oldValue = -1;
    private int oldPosition = -1;
    public WritingMaterialsRankingAdapter(@Nullable List<WriteRankingBean.DataBean.RankListBean> data) {
        // Every row inflates the single layout item_write_class_ranking_total.
        super(R.layout.item_write_class_ranking_total, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WriteRankingBean.DataBean.RankListBean item) {

        int adapterPosition = helper.getAdapterPosition(); //当前条目

        // Scores arrive as strings; a non-numeric or null value makes parseInt throw during
        // binding.
        int integralVale = Integer.parseInt(item.getIntegralValue());

        // The scale is taken from the first item of the current data. It is taken again when new
        // data brings a different top score.
        int topValue = Integer.parseInt(mData.get(0).getIntegralValue());
        if (topValue != oldValue) { //以第一条数据的积分作为进度的满值

            oldValue = topValue;
            oldPosition = 0;
            totalValue = topValue;
        }

        // Truncated integer percentage: with a top score of 250, a row worth 100 gets 100*100/250
        // = 40. A top score of zero or below gives 0 instead of dividing by zero.
        int progress = totalValue > 0 ? (integralVale * 100) / totalValue : 0;

        helper.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_num, item.getIntegralValue());

        ImageView iv_ranking = helper.getView(R.id.iv_ranking);
        ProgressBar progressbar = helper.getView(R.id.progressbar);
        ImageView image_head_small = helper.getView(R.id.image_head_small);
        TextView tv_rangking = helper.getView(R.id.tv_rangking);

        //显示排行榜
        setRankNumState(item.getRank() , adapterPosition  , integralVale , iv_ranking , tv_rangking);

        // Set on every bind so a recycled row never keeps another row's fill.
        progressbar.setProgress(progress);

        //加载头像
        ImageLoader.getInstance().displayImage(item.getHeadPic(), image_head_small, UApplications.imageOptions);
    }


    //前三名显示图标，其余显示名次数字
    private void setRankNumState(String showNum , int pos , int value , ImageView imgRank , TextView tvRank){

        // The rank comes from the item's rank string, not the adapter position, so the number
        // shown is exactly what the data says.
        int showPosNum = Integer.parseInt(showNum);

        if (showPosNum == 1) {
            imgRank.setImageBitmap(ImageUtil.readBitMap(mContext, R.drawable.icon_write_ranking_1));
            imgRank.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
        } else if (showPosNum == 2) {
            imgRank.setImageBitmap(ImageUtil.readBitMap(mContext, R.drawable.icon_write_ranking_2));
            imgRank.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
        } else if (showPosNum == 3) {
            imgRank.setImageBitmap(ImageUtil.readBitMap(mContext, R.drawable.icon_write_ranking_3));
            imgRank.setVisibility(View.VISIBLE);
            tvRank.setVisibility(View.GONE);
        } else {
            // Ranks other than 1 to 3, including zero or negatives, show as text; every branch
            // sets both views' visibility so a recycled row drops the previous row's icon or
            // number.
            imgRank.setVisibility(View.GONE);
            tvRank.setVisibility(View.VISIBLE);
            tvRank.setText(showPosNum+"");
        }


    }

}
