/*
 * Shows a list of courses with a cover, a name and the next discussion time, and marks at most one
 * row with a star. setSelection stores the chosen position and redraws, and getView shows the star
 * only on that row. The cover height is scaled from a height passed in at construction.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.MyCourseListBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.R;
import com.zalletra.utils.ImageUtil;

import java.util.List;

public class MapSelBookAdapter extends BaseAdapter {
    private Context context;
    private List<MyCourseListBean> lists;
    /**
     * A value of -1 means no row is selected, so no star shows until setSelection is called.
     */
    private int selectedPosition = -1;
    protected int height = 0;

    public MapSelBookAdapter(Context context, List<MyCourseListBean> lists, int height) {
        this.context = context;
        this.lists = lists;
        this.height = height;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Passing a position outside the list, such as -1, clears the star from every row.
     */
    public void setSelection(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.mapselbook_list_item, null);
            holder = new ViewHolder();
            holder.imageView = (ImageView) view.findViewById(R.id.allbook_img);
            holder.img_star = (ImageView) view.findViewById(R.id.img_star);
            holder.bookname = (TextView) view.findViewById(R.id.tv_allbook_nameId);
            holder.tv_timeId = (TextView) view.findViewById(R.id.tv_timeId);

            // The cover's layout params are cast to RelativeLayout.LayoutParams, so the item
            // layout must place the cover inside a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.imageView.getLayoutParams();

            // The cover is sized to a fifth of the given height, truncated; for example, 1000
            // gives 200 pixels. This runs only at inflation, and recycled rows keep that height.
            params.height = (int) (height * 0.2);

            holder.imageView.setLayoutParams(params);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The star bitmap is decoded and set on every bind; the visibility check below decides
        // whether it shows.
        holder.img_star.setImageBitmap(ImageUtil.readBitMap(context, R.drawable.icon_meread_staricon));
        MyCourseListBean mybookbean = lists.get(position);

        ImageLoader.getInstance().displayImage(mybookbean.getCourseCover(), holder.imageView, UApplications.imageOptions);

        holder.bookname.setText(mybookbean.getCourseName() + "");
        // An empty next start time clears the text; any other value is shown after the
        // discussion-time label.
        if ("".equals(mybookbean.getNextStartTime())) {
            holder.tv_timeId.setText("");
        } else {
            holder.tv_timeId.setText("下次讨论时间:" + mybookbean.getNextStartTime());
        }
        if (position == selectedPosition) {

            holder.img_star.setVisibility(View.VISIBLE);

        } else {

            holder.img_star.setVisibility(View.GONE);

        }
        return view;
    }

    static class ViewHolder {

        TextView bookname;
        ImageView imageView;
        ImageView img_star;
        TextView tv_timeId;

    }
}
