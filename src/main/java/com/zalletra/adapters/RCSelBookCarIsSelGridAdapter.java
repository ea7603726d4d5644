/*
 * Backs a grid of books already chosen, each cell showing cover, name and a delete badge. The list
 * is changed only through setDate, which swaps the reference and refreshes the grid. Tapping a
 * badge does not remove anything here; it posts a MessageEvent on the default EventBus with the
 * cell position and the book's index for a subscriber to handle.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.graphics.Bitmap;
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
    private List<RCOneBookDetailBean> isSelList = new ArrayList<>();
    /**
     * Built once in the constructor and reused for every cell, with one placeholder for empty,
     * failed and loading images.
     */
    private DisplayImageOptions imageOptions ;
    public RCSelBookCarIsSelGridAdapter(Context context, List<RCOneBookDetailBean> isSelList) {
        this.context = context;
        this.isSelList = isSelList;
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.drawable.tu_choice_placeholder)
                .showImageOnFail(R.drawable.tu_choice_placeholder)
                .showImageOnLoading(R.drawable.tu_choice_placeholder)
                                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to it appear at the next
     * refresh; null gives an empty grid.
     */
    public void setDate(List<RCOneBookDetailBean> groupList) {
        this.isSelList = groupList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells, so size() is never called on null.
        return null==isSelList?0:isSelList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than book identity.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // a fresh item view is inflated every time; convertView is not reused
        if (true) {
            mHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_select_booklist_gridview_layout, null);
            mHolder.tv_name = (TextView)convertView.findViewById(R.id.tv_name);
            mHolder.img_book = (ImageView)convertView.findViewById(R.id.img_book);
            mHolder.img_state = (ImageView)convertView.findViewById(R.id.img_state);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder)convertView.getTag();
        }
        RCOneBookDetailBean rcOneBookDetailBean = isSelList.get(position);
        // Concatenating with "" turns a null name into the text null instead of throwing.
        mHolder.tv_name.setText(""+rcOneBookDetailBean.getBookName());
        // Visibility and icon are set on every bind, since each cell here is a selected book that
        // can be deleted.
        mHolder.img_state.setVisibility(View.VISIBLE);
        mHolder.img_state.setImageResource(R.drawable.btn_choice_delete);
        ImageLoader.getInstance().displayImage(rcOneBookDetailBean.getCoverImage(), mHolder.img_book, imageOptions);
        mHolder.img_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one captured at bind time, while getIndex is read from the list
                // when tapped, so the list must still hold that position.
                MessageEvent messageEvent = new MessageEvent("rc_selcar_put_del_book_adapter_pos");
                messageEvent.setPos(position);
                messageEvent.setPosIndex(isSelList.get(position).getIndex());
                EventBus.getDefault().post(messageEvent);
            }
        });

        return convertView;
    }

    /**
     * Holds the three child views found after inflation, stored as the item view's tag.
     */
    static class ViewHolder {
        ImageView img_book;
        TextView tv_name;
        ImageView img_state;
    }
}
