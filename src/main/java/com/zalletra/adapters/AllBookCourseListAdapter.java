/*
 * Binds "all course" entries to grid-style rows with a cover, title and grade group. The cover
 * loads through an options field with a placeholder and 2-pixel rounded corners. Spacer views are
 * toggled by layout position parity, so alternate rows get mirrored padding.
 */
package com.zalletra.adapters;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zalletra.beanNew.AllBookResBeanNew;
import com.zalletra.main.R;

import java.util.List;

public class AllBookCourseListAdapter extends BaseQuickAdapter<AllBookResBeanNew.DataBean.AllCourseListBean,BaseViewHolder>{


    // 设置展示的图片配置
    public DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .showImageForEmptyUri(R.mipmap.tu_weijiazai_quanbuke)
            .showImageOnFail(R.mipmap.tu_weijiazai_quanbuke)
            .showImageOnLoading(R.mipmap.tu_weijiazai_quanbuke).cacheOnDisc(true)
            .displayer(new RoundedBitmapDisplayer(2))
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    public AllBookCourseListAdapter(@Nullable List<AllBookResBeanNew.DataBean.AllCourseListBean> data) {
        super(R.layout.item_allbook_nomal_booklist_new_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllBookResBeanNew.DataBean.AllCourseListBean item) {
        ImageView img_book= helper.getView(R.id.img_book);
        // A null or empty cover URL shows the placeholder image configured for empty URIs instead
        // of loading anything.
        ImageLoader.getInstance().displayImage(item.getCourseCover(), img_book,imageOptions);
        helper.setText(R.id.tv_book_name, item.getCourseTitle());
        // Even positions show the center-right and right spacers and hide the left pair; odd
        // positions do the opposite. For example, position 0 shows view_center_r and view_right,
        // and position 3 shows view_left and view_center_l.
        helper.setText(R.id.tv_book_grade, item.getGradeGroup())
        .setVisible(R.id.view_left,helper.getLayoutPosition() % 2 != 0)
        .setVisible(R.id.view_center_l,helper.getLayoutPosition() % 2 != 0)
        .setVisible(R.id.view_center_r,helper.getLayoutPosition() % 2 == 0)
        .setVisible(R.id.view_right,helper.getLayoutPosition() % 2 == 0);
    }




}
