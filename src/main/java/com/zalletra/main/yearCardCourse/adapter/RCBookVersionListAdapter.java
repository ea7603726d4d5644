/*
 * Lists the version choices for a course book, one item_rc_booklist_version row per book, through
 * BaseQuickAdapter. Each row shows the name, author and publisher, and loads the cover through
 * Universal Image Loader with shared placeholder and caching options. Only the last row shows the
 * bottom divider.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zalletra.beanNew.RCBookVersionListBean;
import com.zalletra.main.R;

import java.util.List;

/**
 * 年卡课程书本版本选择Adapter
 */

public class RCBookVersionListAdapter extends BaseQuickAdapter<RCBookVersionListBean.DataBean.BookListBean, BaseViewHolder> {
    /**
     * Built once per adapter and reused for every cover: a placeholder for empty, failed and
     * loading states, memory and disk caching, and RGB_565 bitmaps.
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .showImageForEmptyUri(R.drawable.tu_choice_placeholder)
            .showImageOnFail(R.drawable.tu_choice_placeholder)
            .showImageOnLoading(R.drawable.tu_choice_placeholder).cacheOnDisc(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    public RCBookVersionListAdapter(@Nullable List<RCBookVersionListBean.DataBean.BookListBean> data) {
        super(R.layout.item_rc_booklist_version, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RCBookVersionListBean.DataBean.BookListBean item) {
        // The divider is visible only when this holder's adapter position is the last one, for
        // example position 4 of 5 items.
        helper.setText(R.id.tv_book_class, item.getBookName())
                .setText(R.id.tv_book_autor, item.getAuthor())
                .setText(R.id.tv, item.getBookPublish())
                .setVisible(R.id.view_line, helper.getAdapterPosition() == getItemCount() - 1);
        // The cover view is found through the convert view, not the helper's cached getView, and
        // its image is loaded asynchronously into it.
        ImageView imageView = (ImageView) helper.getConvertView().findViewById(R.id.iv_book_pic);
        ImageLoader.getInstance().displayImage(item.getCoverImage(), imageView, imageOptions);
    }

}
