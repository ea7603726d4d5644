/*
 * Feeds a grid of selected books in which each cell shows the book name, its cover loaded through
 * Universal Image Loader, and a delete icon. Tapping the icon does not change the list itself.
 * Instead it posts a MessageEvent with a fixed tag, the cell position and the bean's index on the
 * default EventBus. The grid changes only when a list is handed to setDate, which swaps the
 * reference and refreshes.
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
import com.zalletra.beanNew.MessageEvent;
import com.zalletra.beanNew.RCOneBookDetailBean;
import com.zalletra.main.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RCSelBookCarIsSelGridAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holds the caller's list itself; the constructor replaces this initial ArrayList, and a null
     * argument makes getCount return 0.
     */
    private List<RCOneBookDetailBean> isSelList = new ArrayList<>();
    private DisplayImageOptions imageOptions;

    public RCSelBookCarIsSelGridAdapter(Context context, List<RCOneBookDetailBean> isSelList) {
        this.context = context;
        this.isSelList = isSelList;

        // Covers are cached in memory and on disk, downsampled by an integer factor and decoded as
        // RGB_565 to halve per-pixel memory. The placeholder shows while loading, on failure and
        // for an empty URI.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.drawable.tu_choice_placeholder)
                .showImageOnFail(R.drawable.tu_choice_placeholder)
                .showImageOnLoading(R.drawable.tu_choice_placeholder).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();

    }

    public void setDate(List<RCOneBookDetailBean> isSelList) {
        this.isSelList = isSelList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return isSelList == null ? 0 : isSelList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns no bean; code that needs one reads it from its own list by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // 每次都重新创建条目视图，不复用convertView
        if (true) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_booklist_gridview_layout, null, false);
            viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
            viewHolder.img_book = convertView.findViewById(R.id.img_book);
            viewHolder.img_state = convertView.findViewById(R.id.img_state);
            // 利用setTag()来绑定item上控件所要显示的内容
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The grid position indexes isSelList directly, so getCount and this lookup must see the
        // same list.
        RCOneBookDetailBean oneBookDetailBean = isSelList.get(position);
        viewHolder.tv_name.setText("" + oneBookDetailBean.getBookName());
        viewHolder.img_state.setVisibility(View.VISIBLE);
        viewHolder.img_state.setImageResource(R.drawable.btn_choice_delete);
        ImageLoader.getInstance().displayImage(oneBookDetailBean.getCoverImage(), viewHolder.img_book, imageOptions);
        // The handler reads isSelList at tap time, so it uses whichever list the adapter holds
        // then.
        viewHolder.img_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageEvent msgEvent = new MessageEvent("rc_selcar_put_del_book_adapter_pos");
                // The event carries both the grid position and the bean's own index value, which
                // need not be equal.
                msgEvent.setPos(position);
                msgEvent.setPosIndex(isSelList.get(position).getIndex());
                EventBus.getDefault().post(msgEvent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView tv_name;
        ImageView img_book, img_state;
    }
}
