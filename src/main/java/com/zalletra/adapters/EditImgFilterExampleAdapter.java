/*
 * Feeds a list of filter previews, each row showing the drawable and label found at the same index
 * in two parallel lists. A border view is visible only on the row whose index equals
 * selectedPosition. setSelection changes that index and redraws every row, so at most one row
 * shows the border at a time.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zalletra.main.R;
import com.zalletra.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class EditImgFilterExampleAdapter extends BaseAdapter {

    private Context context;
    /**
     * Parallel to tvList: imgList sets the row count, so tvList needs at least as many entries,
     * because getView reads both lists at the same position.
     */
    private List<Drawable> imgList = new ArrayList<Drawable>();
    private List<String> tvList = new ArrayList<String>();
    /**
     * Starts at 1, so the second entry is marked before any call to setSelection; a value outside
     * 0..count-1 marks no row.
     */
    private int selectedPosition = 1;
    private DisplayImageOptions options;

    public EditImgFilterExampleAdapter(Context context, List<Drawable> list,
                                       List<String> tv) {
        super();
        this.context = context;
        imgList = list;
        tvList = tv;

        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.drawable.tu_fengmian_zhanwei)
                .showImageOnFail(R.drawable.tu_fengmian_zhanwei)
                .showImageOnLoading(R.drawable.tu_fengmian_zhanwei)
                .cacheOnDisc(true)
                .displayer(new RoundedBitmapDisplayer(Utils.dipToPx(context, 5)))
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**设置选中*/
    public void setSelection(int position){
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.editimg_filter_example_list_item, null);
            holder = new ViewHolder();
            holder.img_filter = (ImageView) convertView.findViewById(R.id.img_filter);
            holder.tv_filter = (TextView) convertView.findViewById(R.id.tv_filter);
            holder.view_border = convertView.findViewById(R.id.view_border);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // INVISIBLE rather than GONE keeps the border's layout space, so a row keeps its size when
        // the selection moves to or from it.
        if(position == selectedPosition){
            holder.view_border.setVisibility(View.VISIBLE);
        }else {
            holder.view_border.setVisibility(View.INVISIBLE);
        }
        // Concatenating with "" turns a null label into the text "null" instead of passing null to
        // setText.
        holder.tv_filter.setText("" + tvList.get(position));
        holder.img_filter.setImageDrawable(imgList.get(position));

        return convertView;
    }

    static class ViewHolder {
        ImageView img_filter;
        TextView tv_filter;
        View view_border;
    }

}
