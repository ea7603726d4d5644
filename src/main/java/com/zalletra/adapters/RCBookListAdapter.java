/*
 * Binds each course in the study list to a row showing its title, last-learned text, learn title,
 * progress and cover image, loaded through Universal Image Loader.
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
import com.zalletra.beanNew.RCStudyBookListBean;
import com.zalletra.main.R;

import java.util.List;

public class RCBookListAdapter extends BaseQuickAdapter<RCStudyBookListBean.DataBean.CourseListBean,BaseViewHolder> {

    public DisplayImageOptions imageOptions;

    public RCBookListAdapter(@Nullable List<RCStudyBookListBean.DataBean.CourseListBean> data) {
        super(R.layout.item_rc_booklist, data);
        // These options serve every row. Images are cached in memory and on disk and decoded as
        // RGB_565, and the same placeholder shows while loading, on failure and for an empty URL.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.drawable.tu_choice_placeholder)
                .showImageOnFail(R.drawable.tu_choice_placeholder)
                .showImageOnLoading(R.drawable.tu_choice_placeholder)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    protected void convert(BaseViewHolder helper, RCStudyBookListBean.DataBean.CourseListBean item) {
        helper.setText(R.id.tv_book_class,item.getCourseTitle());
        helper.setText(R.id.tv_book_autor,item.getLastLearn());
        helper.setText(R.id.tv,item.getLearnTitle());
        helper.setText(R.id.tv_rate,item.getLearnPer());
        // The separator is shown only on the final row: with 4 items, only adapter position 3
        // shows it.
        helper.setVisible(R.id.view_line,helper.getAdapterPosition()==getItemCount()-1);
        // The cover view is found directly on the row view rather than through the helper's
        // methods.
        ImageView imageView = (ImageView) helper.getConvertView().findViewById(R.id.iv_book_pic);
        ImageLoader.getInstance().displayImage(item.getBookCoverImage(),imageView,imageOptions);
    }
}
