/*
 * Binds each class-list achievement entry to an achievement_datalist_item row by loading its
 * thumbnail URL into iv_achievement. The load goes through the shared ImageLoader with the
 * application-wide UApplications.imageOptions. No text in the row is set here.
 */
package com.zalletra.adapters;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.AchievementBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.R;

import java.util.List;

public class AchievementClassJobListAdapter extends BaseQuickAdapter<AchievementBean.DataBean.ClassListBean,BaseViewHolder> {


    public AchievementClassJobListAdapter(@Nullable List<AchievementBean.DataBean.ClassListBean> data) {
        super(R.layout.achievement_datalist_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AchievementBean.DataBean.ClassListBean item) {
        ImageView imageView= helper.getView(R.id.iv_achievement);
        // The loader loads asynchronously into this view, so a recycled holder is simply
        // re-targeted at the new item's URL.
        ImageLoader.getInstance().displayImage(item.getAchievementThumbnailUrl(), imageView,UApplications.imageOptions);
    }
}
