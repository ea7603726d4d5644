/*
 * Fills a ranking list in which each row only loads the entry's head picture into its ImageView
 * through the shared ImageLoader singleton. A single set of display options is built per adapter
 * and reused for every row.
 */
package com.zalletra.main.writingMaterialsCourse.adapter;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zalletra.beanNew.WriteRankingBean;
import com.zalletra.main.R;

import java.util.List;

public class WriteClassRankingAdapter extends BaseQuickAdapter<WriteRankingBean.DataBean.RankListBean, BaseViewHolder> {



    /**
     * Built in an instance initializer, so the options exist before convert ever runs. Memory and
     * disk caching avoid refetching when rows are recycled. IN_SAMPLE_INT downsamples by
     * whole-number factors, and RGB_565 uses two bytes per pixel. One placeholder covers the
     * empty-URI, failure and loading cases.
     */
    private DisplayImageOptions imageOptions;
    {
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.drawable.tu_zhanweitu_houzi_gray)
                .showImageOnFail(R.drawable.tu_zhanweitu_houzi_gray)
                .showImageOnLoading(R.drawable.tu_zhanweitu_houzi_gray)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    public WriteClassRankingAdapter(@Nullable List<WriteRankingBean.DataBean.RankListBean> data) {
        super(R.layout.item_write_class_ranking, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WriteRankingBean.DataBean.RankListBean item) {
        // Only the picture is bound. No text from the ranking entry is set on the row here.
        ImageView image = helper.getView(R.id.image);

        ImageLoader.getInstance()
                .displayImage(item.getHeadPic(), image, imageOptions);

    }
}
