/*
 * Binds each book of a version list to one row, filling the name, author and publisher text and
 * loading the cover through the ImageLoader singleton. One options object, built with the adapter,
 * is reused for every row. The divider view is shown only on the final row.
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
import com.zalletra.beanNew.RCBookVersionListBean;
import com.zalletra.main.R;

import java.util.List;

public class RCBookVersionListAdapter extends BaseQuickAdapter<RCBookVersionListBean.DataBean.BookListBean, BaseViewHolder> {

    /**
     * Built once per adapter and shared by all rows. The same placeholder covers an empty URI, a
     * failed load and a load in progress, and RGB_565 uses two bytes per pixel instead of the four
     * of ARGB_8888.
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
       .showImageForEmptyUri(R.drawable.tu_choice_placeholder)
            .showImageOnFail(R.drawable.tu_choice_placeholder)
            .showImageOnLoading(R.drawable.tu_choice_placeholder)
            .cacheOnDisc(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
    public RCBookVersionListAdapter(@Nullable List<RCBookVersionListBean.DataBean.BookListBean> data) {


        super(R.layout.item_rc_booklist_version, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RCBookVersionListBean.DataBean.BookListBean item) {
        // view_line is visible only when the holder's adapter position equals getItemCount()-1, so
        // with three books only position 2 shows it.
        helper.setText(R.id.tv_book_class,item.getBookName())
                .setText(R.id.tv_book_autor,item.getAuthor())
                .setText(R.id.tv,item.getBookPublish())
                .setVisible(R.id.view_line,helper.getAdapterPosition()==getItemCount()-1);
        ImageView importImg = helper.getConvertView().findViewById(R.id.iv_book_pic);
        ImageLoader.getInstance().displayImage(item.getCoverImage(), importImg, imageOptions);
 
    }
}
