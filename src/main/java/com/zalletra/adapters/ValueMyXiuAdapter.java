/*
 * Fills a grid with show covers. Each cell reuses the show file cell layout and hides its delete
 * button once, when the cell is first inflated. On every bind it asks the shared ImageLoader to
 * load the cover URL of the item at that position into the cell's image view.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.ValueSATMyXiuBean;
import com.zalletra.main.R;

import java.util.List;

/**
 * The covers of the member's shows in the value page's grid (the delete button of the show cell
 * stays hidden here).
 */
public class ValueMyXiuAdapter extends BaseAdapter {
    private Context context;
    private List<ValueSATMyXiuBean.DataBean.ListBean> list;

    public ValueMyXiuAdapter(Context context, List<ValueSATMyXiuBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.myshow_file_list_item, null);
            // Done only at inflation; recycled cells keep the GONE state, so every cell stays
            // without the button.
            convertView.findViewById(R.id.delete_but).setVisibility(View.GONE);
        }
        // No display options are passed, so the ImageLoader's configured defaults decide
        // placeholders and caching.
        ImageLoader.getInstance().displayImage(list.get(position).getWsCover(), (ImageView) convertView.findViewById(R.id.imageView));
        return convertView;
    }
}
