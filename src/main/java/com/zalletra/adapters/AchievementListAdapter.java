/*
 * Binds member achievement entries to the same achievement_datalist_item rows, switching each row
 * between a prize layout and a plain layout. The prize flag picks the image ratio and whether the
 * badge image and title text appear. The thumbnail is then loaded with the shared application
 * display options.
 */
package com.zalletra.adapters;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.AchievementBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.R;
import com.zalletra.view.AspectRatioImageView;

import java.util.List;

public class AchievementListAdapter extends BaseQuickAdapter<AchievementBean.DataBean.MemberListBean,BaseViewHolder> {
    public AchievementListAdapter(@Nullable List<AchievementBean.DataBean.MemberListBean> data) {
        super(R.layout.achievement_datalist_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AchievementBean.DataBean.MemberListBean item) {
        AspectRatioImageView imageView= helper.getView(R.id.iv_achievement);
        ImageView imgType= helper.getView(R.id.img_jiangpin);
        TextView tv_book= helper.getView(R.id.tv_book);

        // getIsPrize must not be null, because equals is called on it. Only "1" counts as a prize;
        // "0", "" or any other value takes the plain branch.
        if(item.getIsPrize().equals("1")){
            // Both branches set the ratio and both visibilities, so a recycled row never keeps the
            // prize badge or title from an earlier item. For example, a prize row gets 2.5 with
            // the title shown, and a plain row gets 3.3 with both views GONE.
            imageView.setWh_ratio(2.5);
            imgType.setVisibility(View.VISIBLE);
            tv_book.setVisibility(View.VISIBLE);
            tv_book.setText(item.getAchievementTitle());
        }else {
            imageView.setWh_ratio(3.3);
            imgType.setVisibility(View.GONE);
            tv_book.setVisibility(View.GONE);
        }


        ImageLoader.getInstance().displayImage(item.getAchievementThumbnailUrl(), imageView,UApplications.imageOptions);
    }
}
