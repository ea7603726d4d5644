/*
 * Binds book search results into list rows: name, description with line breaks removed, grade, and
 * a cover image loaded with rounded corners through ImageLoader. A badge view is shown only when
 * isEvaluate is "1".
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zalletra.beanNew.RcyBooklistItemBean;
import com.zalletra.main.R;

import java.util.List;

public class RcySearchBookFragmentAdapter extends BaseQuickAdapter<RcyBooklistItemBean, BaseViewHolder> {
    /**
     * Same placeholder for empty URI, failure and loading, cached in memory and on disk, with
     * 8-pixel rounded corners.
     */
    public DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .showImageForEmptyUri(R.drawable.tu_choice_placeholder) // 路径为null时走的图片
            .showImageOnFail(R.drawable.tu_choice_placeholder) // 图片加载失败时走的图片
            .showImageOnLoading(R.drawable.tu_choice_placeholder)// 图片加载等待时走的图片
            .cacheOnDisc(true) //开启硬盘缓存
            .displayer(new RoundedBitmapDisplayer(8))
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    public RcySearchBookFragmentAdapter(@Nullable List<RcyBooklistItemBean> data) {
        super(R.layout.item_rcy_search_booklist_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RcyBooklistItemBean item) {
        helper.setText(R.id.tv_book, item.getBookName());
        // Every "\n" is removed, so a description like "a\nb" shows as "ab".
        helper.setText(R.id.tv_autor, item.getBookDesc().replace("\n", ""));
        helper.setText(R.id.tv_grade, item.getGrade());
        // Both image views are looked up directly on the row's root view on each bind.
        ImageView imageView = helper.getConvertView().findViewById(R.id.img_book);
        ImageView iv_cepin = helper.getConvertView().findViewById(R.id.iv_cepin);
        ImageLoader.getInstance().displayImage(
                item.getCoverImage(), imageView, imageOptions);
        // Both outcomes set visibility, so a recycled row never keeps the previous book's badge.
        iv_cepin.setVisibility(item.getIsEvaluate().equals("1") ? View.VISIBLE : View.GONE);
    }
}
