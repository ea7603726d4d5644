/*
 * Fills one book-list row per course with its title, last-learned text, learn title and progress,
 * and loads the cover image asynchronously through Universal Image Loader. BaseQuickAdapter
 * inflates item_rc_booklist for each row and calls convert to fill it.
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
import com.zalletra.beanNew.RCStudyBookListBean;
import com.zalletra.main.R;

import java.util.List;

public class RCBookListAdapter extends BaseQuickAdapter<RCStudyBookListBean.DataBean.CourseListBean, BaseViewHolder> {

    /**
     * A placeholder covers an empty URI, a failed load and the loading state. RGB_565 uses 2 bytes
     * per pixel instead of the 4 that ARGB_8888 uses, which halves bitmap memory. IN_SAMPLE_INT
     * downsamples the image by an integer factor.
     */
    public DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .showImageForEmptyUri(R.drawable.tu_choice_placeholder)
            .showImageOnFail(R.drawable.tu_choice_placeholder)
            .showImageOnLoading(R.drawable.tu_choice_placeholder)
            .cacheOnDisc(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();


    public RCBookListAdapter(@Nullable List<RCStudyBookListBean.DataBean.CourseListBean> data) {
        super(R.layout.item_rc_booklist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RCStudyBookListBean.DataBean.CourseListBean item) {

        helper.setText(R.id.tv_book_class, item.getCourseTitle());
        helper.setText(R.id.tv_book_autor, item.getLastLearn());
        helper.setText(R.id.tv, item.getLearnTitle());
        helper.setText(R.id.tv_rate, item.getLearnPer());
        // view_line is visible only when the row's adapter position equals getItemCount() - 1.
        // With five items, only position 4 shows it.
        helper.setVisible(R.id.view_line,helper.getAdapterPosition()==getItemCount()-1);

        ImageView imageView = (ImageView) helper.getConvertView().findViewById(R.id.iv_book_pic);

        ImageLoader.getInstance().displayImage(item.getBookCoverImage(),imageView,imageOptions);

    }

}
