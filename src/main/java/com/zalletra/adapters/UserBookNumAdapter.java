/*
 * Shows a list of courses that only grows. Each row loads an image from getCourseCover() through
 * Universal Image Loader and shows getCourseTitle() as text. The constructor starts with an empty
 * list, and rows arrive only through addMoreData, which appends them and tells the ListView to
 * redraw. A new row picks a tablet or phone layout through Utils.isPad and caches its two children
 * in a ViewHolder stored as the view's tag.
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
import com.zalletra.beanNew.UserProfileBean;
import com.zalletra.main.R;
import com.zalletra.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class UserBookNumAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Created at declaration, so getCount returns 0 before the first addMoreData call.
     */
    private List<UserProfileBean.DataBean.CourseListBean> mList = new ArrayList<>();

    public UserBookNumAdapter(Context context) {
        mContext = context;

    }

    /**
     * Appends and never clears. Passing two pages of 10 gives 20 rows, and passing the same page
     * twice shows each course twice. ArrayList.addAll throws NullPointerException when moreList is
     * null.
     */
    public void addMoreData(List<UserProfileBean.DataBean.CourseListBean> moreList) {

        if (mList == null) {
            this.mList = new ArrayList<UserProfileBean.DataBean.CourseListBean>();
            this.mList.addAll(moreList);
            notifyDataSetChanged();
        } else {
            this.mList.addAll(moreList);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        if (convertView == null) {
            // The layout is chosen only when a row is inflated, and both layouts must contain
            // iv_bookimg and tv_book_name.
            if (Utils.isPad(mContext)) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.user_booknum_item_pad, null);
            }else {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.user_booknum_item, null);
            }

            holder = new ViewHolder();

                holder.iv_bookimg = (ImageView) convertView
                        .findViewById(R.id.iv_bookimg);
                holder.tv_book_name = (TextView) convertView
                        .findViewById(R.id.tv_book_name);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView
                        .getTag();
            }

            UserProfileBean.DataBean.CourseListBean content = mList
                    .get(position);
            // Runs on every bind, including for recycled rows, so each row's ImageView is pointed
            // at the current course's cover.
            ImageLoader.getInstance().displayImage(
                    content.getCourseCover(),
                    holder.iv_bookimg);
            holder.tv_book_name.setText(content.getCourseTitle());

            return convertView;
        }

        static class ViewHolder {
            ImageView iv_bookimg;
            TextView tv_book_name;

        }

    }
