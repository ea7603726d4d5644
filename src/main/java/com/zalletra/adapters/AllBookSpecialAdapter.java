/*
 * Feeds a grid of subjects, each cell showing a cover loaded by Universal Image Loader and a
 * title. Cells are reused through a ViewHolder kept as the view's tag, and a null list shows as an
 * empty grid.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletra.beanNew.ResponseAllBookBean;
import com.zalletra.controller.UApplications;
import com.zalletra.main.R;

import java.util.List;

/**
 * The "special" subject block of the book home: cover and title of each subject.
 */
public class AllBookSpecialAdapter extends BaseAdapter {
    private Context context;
    private List<ResponseAllBookBean.DataBean.SubjectListBean.ListBean> list;

    public AllBookSpecialAdapter(Context context, List<ResponseAllBookBean.DataBean.SubjectListBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero items, so the grid draws nothing instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the ID, so IDs follow places in the list, not subjects.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A new cell is inflated and its child views are cached in a holder on its tag; a
            // recycled cell skips the lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_allbook_special_gridview, null);
            holder = new ViewHolder();
            holder.img_cover = (ImageView) convertView.findViewById(R.id.img_cover);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ResponseAllBookBean.DataBean.SubjectListBean.ListBean bean = list.get(position);
        // Each bind starts a new image request for the holder's view, so a recycled cell gets the
        // cover of its new position; the display options are shared across the app.
        ImageLoader.getInstance().displayImage(bean.getSubjectCover(), holder.img_cover, UApplications.imageOptions);
        holder.tv_title.setText(bean.getSubjectTitle());
        return convertView;
    }

    static class ViewHolder {
        ImageView img_cover;
        TextView tv_title;
    }
}
