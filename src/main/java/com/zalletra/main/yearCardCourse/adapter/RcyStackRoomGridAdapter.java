/*
 * Feeds a grid of books from a list, inflating one layout per cell. Cells are reused through a
 * ViewHolder stored in the view tag, so child lookups run only when a cell is first created. Each
 * bind sets the book name, loads the cover with rounded corners through ImageLoader, and shows a
 * badge only when isEvaluate is "1". setDate swaps the list and refreshes, and a null list yields
 * zero cells.
 */
package com.zalletra.main.yearCardCourse.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zalletra.beanNew.RcyBooklistItemBean;
import com.zalletra.main.R;

import java.util.List;

public class RcyStackRoomGridAdapter extends BaseAdapter {
    /**
     * Held by reference; setDate replaces it.
     */
    private List<RcyBooklistItemBean> list;
    private Context context;
    private DisplayImageOptions imageOptions;

    public RcyStackRoomGridAdapter(Context context, List<RcyBooklistItemBean> list) {
        this.context = context;
        this.list = list;

        // Same placeholder for empty URI, failure and loading, with 8-pixel rounded corners and
        // RGB_565 decoding.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.drawable.tu_choice_placeholder) // 路径为null时走的图片
                .showImageOnFail(R.drawable.tu_choice_placeholder) // 图片加载失败时走的图片
                .showImageOnLoading(R.drawable.tu_choice_placeholder)// 图片加载等待时走的图片
                .cacheOnDisc(true) //开启硬盘缓存
                .displayer(new RoundedBitmapDisplayer(8))
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Replaces the backing list and tells the grid to rebind. Passing null empties the grid,
     * because getCount then returns 0.
     */
    public void setDate(List<RcyBooklistItemBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New cell: inflate the layout, look up the child views once and keep them on the holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rcy_stackroom_one_book_layout, null, false);
            holder.tv_book = (TextView) convertView.findViewById(R.id.tv_book);
            holder.img_book = (ImageView) convertView.findViewById(R.id.img_book);
            holder.iv_cepin = convertView.findViewById(R.id.iv_cepin);
            // Storing the holder as the tag lets recycled cells skip findViewById.
            convertView.setTag(holder);
        } else {
            // Recycled cell: reuse the holder stored when the cell was created.
            holder = (ViewHolder) convertView.getTag();
        }
        RcyBooklistItemBean data = list.get(position);
        holder.tv_book.setText(data.getBookName());
        ImageLoader.getInstance().displayImage(
                data.getCoverImage(), holder.img_book, imageOptions);
        // Both branches set visibility, so a reused cell never shows the previous book's badge.
        if (data.getIsEvaluate().equals("1")) {
            holder.iv_cepin.setVisibility(View.VISIBLE);
        } else {
            holder.iv_cepin.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches one cell's child views for reuse across binds.
     */
    static class ViewHolder {
        TextView tv_book;
        ImageView img_book;
        ImageView iv_cepin;
    }
}
