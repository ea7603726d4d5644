/*
 * Shows lecture notes as a list, each row holding the note's name and its cover image. All rows
 * share one set of display options. These options cache in memory and on disc and use the same
 * placeholder while loading, for an empty URL or on failure. They also round the corners with a
 * radius of 10.
 */
package com.zalletra.adapters;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zalletra.beanNew.WriteSystemUpVideoBeanRes;
import com.zalletra.main.R;

import java.util.List;

public class WriteSystemVideoFileListAdapter extends BaseQuickAdapter<WriteSystemUpVideoBeanRes.DataBean.LectureNoteListBean, BaseViewHolder> {
    /**
     * Built once per adapter and reused for every row. RGB_565 stores two bytes per pixel with no
     * alpha, half the memory of ARGB_8888.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisc(true)
            .showImageForEmptyUri(R.drawable.tu_zhanweitu_houzi_gray)
            .showImageOnFail(R.drawable.tu_zhanweitu_houzi_gray)
            .showImageOnLoading(R.drawable.tu_zhanweitu_houzi_gray)
            .displayer(new RoundedBitmapDisplayer(10))
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    public WriteSystemVideoFileListAdapter(@Nullable List<WriteSystemUpVideoBeanRes.DataBean.LectureNoteListBean> data) {
        super(R.layout.item_write_system_video_file_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WriteSystemUpVideoBeanRes.DataBean.LectureNoteListBean item) {
        helper.setText(R.id.tv_name,item.getLectureNoteName());
        ImageView image_head_small = helper.getView(R.id.img_file);
        // On a recycled row, the placeholder replaces the previous cover until the new one loads.
        ImageLoader.getInstance().displayImage(item.getLectureNoteCover(), image_head_small, options);
    }
}
