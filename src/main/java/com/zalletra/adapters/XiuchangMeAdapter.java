/*
 * Binds members' shows to cells that each take a third of a given width. The constructor builds
 * one image option set that is reused for every cover. getView creates a ViewHolder and sizes the
 * cell on first inflation, then on every bind loads the cover through ImageLoader and writes the
 * author and title.
 */
package com.zalletra.adapters;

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
import com.zalletra.beanNew.ResMyShowActivityBeanNew;
import com.zalletra.main.R;

import java.util.List;

/**
 * Members' shows in the horizontal row of the show page. Three items fill the screen width, so
 * each item is a third of the width passed in.
 */
public class XiuchangMeAdapter extends BaseAdapter {
    private Context context;
    /**
     * Total width the row spans. Each cell gets width / 3 with integer division, so 1080 gives 360
     * and 1000 gives 333.
     */
    private int width;
    private List<ResMyShowActivityBeanNew.DataBean.ListBean> lists;
    DisplayImageOptions options;

    public XiuchangMeAdapter(Context context, int width, List<ResMyShowActivityBeanNew.DataBean.ListBean> lists) {
        this.context = context;
        this.width = width;
        this.lists = lists;
        // One set of options serves all cells. The same placeholder shows while loading, for an
        // empty URL and on failure. Covers are cached in memory and on disk, and RGB_565 uses 2
        // bytes per pixel instead of 4.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .showImageOnLoading(R.drawable.tu_woxiu_zhanwei)
                .showImageForEmptyUri(R.drawable.tu_woxiu_zhanwei)
                .showImageOnFail(R.drawable.tu_woxiu_zhanwei)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public int getCount() {
        return lists == null ? 0 : lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_xiuchang_me_list, null);
            holder = new ViewHolder();
            holder.img_show = (ImageView) convertView.findViewById(R.id.img_show);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            // Set only on inflation, so recycled cells keep their size; the height wraps the
            // content.
            convertView.setLayoutParams(new ViewGroup.LayoutParams(width / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ResMyShowActivityBeanNew.DataBean.ListBean data = lists.get(position);
        ImageLoader.getInstance().displayImage(data.getWsCover(), holder.img_show, options);
        // Concatenating with an empty string always hands setText a String, whatever type the
        // getter returns; a null value shows as the text "null".
        holder.tv_name.setText("" + data.getAuthor());
        holder.tv_title.setText("" + data.getTitle());
        return convertView;
    }

    static class ViewHolder {
        ImageView img_show;
        TextView tv_title;
        TextView tv_name;
    }
}
