/*
 * Binds ranking entries into item_rank rows: a rank badge, an avatar loaded with Glide, a
 * shortened nickname and the score with a points suffix. The sortCode string chooses between a
 * medal image for ranks one to three and plain text for every other rank.
 */
package com.zalletra.main.liveCourse.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalletra.main.R;
import com.zalletra.main.liveCourse.bean.RankBean;
import com.zalletra.view.CircleImageView;

import java.util.List;

public class RankAdapter extends BaseQuickAdapter<RankBean.DataBean.IntegralRankingBean, BaseViewHolder> {

    public RankAdapter(@Nullable List<RankBean.DataBean.IntegralRankingBean> data) {
        super(R.layout.item_rank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankBean.DataBean.IntegralRankingBean item) {
        TextView tvRank = helper.getView(R.id.tvRank);
        ImageView ivRank = helper.getView(R.id.ivRank);
        // sortCode is compared as a string, so only exactly "1", "2" or "3" gets a medal image.
        // Any other value, such as "4" or "01", is shown as text. Each branch sets both views'
        // visibility, because a recycled row may arrive in the other state.
        switch (item.getSortCode()) {
            case "1":
                ivRank.setVisibility(View.VISIBLE);
                tvRank.setVisibility(View.GONE);
                ivRank.setImageResource(R.mipmap.ic_one);
                break;
            case "2":
                ivRank.setVisibility(View.VISIBLE);
                tvRank.setVisibility(View.GONE);
                ivRank.setImageResource(R.mipmap.ic_two);
                break;
            case "3":
                ivRank.setVisibility(View.VISIBLE);
                tvRank.setVisibility(View.GONE);
                ivRank.setImageResource(R.mipmap.ic_three);
                break;
            default:
                ivRank.setVisibility(View.GONE);
                tvRank.setVisibility(View.VISIBLE);
                tvRank.setText(item.getSortCode());
                break;
        }
        CircleImageView imageView = helper.getView(R.id.ivHead);
        // The same gray placeholder shows while the head picture loads and when loading fails.
        // dontAnimate turns off Glide's transition into the circular view.
        Glide.with(mContext).load(item.getHeadPic()).asBitmap().placeholder(R.drawable.tu_zhanweitu_houzi_gray).error(R.drawable.tu_zhanweitu_houzi_gray)
                .dontAnimate().into(imageView);
        String name = item.getNickName();
        if (!TextUtils.isEmpty(name)) {
            // Names longer than seven characters are cut to seven and given an ellipsis. For
            // example, a 10-character name becomes its first 7 characters followed by "...", which
            // is 10 characters shown. A null or empty name becomes an empty string.
            if (name.length() > 7) {
                name = name.substring(0, 7);
                name = name + "...";
            }
        } else {
            name = "";
        }
        helper.setText(R.id.tvName, name);
        helper.setText(R.id.tvScore, item.getIntegralValue() + "积分");
    }
}
