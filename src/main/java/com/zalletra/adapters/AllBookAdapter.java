/*
 * Feeds a ListView with course rows, each showing a cover, title, grade group, start time and up
 * to two tag labels. getView reuses convertView through a ViewHolder kept in the view's tag. It
 * then rebinds every field from the list entry at that position, so stale values from a recycled
 * row are overwritten. The list is used by reference, and getItemId is simply the position.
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
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zalletra.beanNew.ResponseAllBookBean;
import com.zalletra.main.R;

import java.util.List;

public class AllBookAdapter extends BaseAdapter {

    private  Context context;
    private List<ResponseAllBookBean.DataBean.CourseListBean> lists;
    DisplayImageOptions options;

    /**
     * sescWidt is accepted but not stored or read; only the context and list are kept.
     */
    public AllBookAdapter(Context context, List<ResponseAllBookBean.DataBean.CourseListBean> lists, int sescWidt) {
        this.context=context;
        this.lists=lists;
    }

    @Override
    public int getCount() {
        return lists.size();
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // Views are looked up only when a fresh row is inflated; recycled rows fetch the same
        // holder back from the tag.
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.allbookclass_list_item_new, null);
            holder=new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.allbook_img);
            holder.bookname = (TextView) convertView.findViewById(R.id.tv_allbook_nameId);
            holder.tv_grade = (TextView) convertView.findViewById(R.id.tv_gradeId);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_timeId);
            holder.tv_tuibook_type1=convertView.findViewById(R.id.tv_tuibook_type1);
            holder.tv_tuibook_type2=convertView.findViewById(R.id.tv_tuibook_type2);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        ResponseAllBookBean.DataBean.CourseListBean allClassbean=lists.get(position);
        // The options are rebuilt on each bind. They use one placeholder for empty, failed and
        // in-progress loads, rounded corners of radius 8, and RGB_565 bitmaps.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisc(true)
                .showImageForEmptyUri(R.drawable.tu_fengmian_zhanwei)
                .showImageOnFail(R.drawable.tu_fengmian_zhanwei)
                .showImageOnLoading(R.drawable.tu_fengmian_zhanwei)
                .displayer(new RoundedBitmapDisplayer(8))
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        // Only the empty string skips the load and shows the placeholder. A null cover is still
        // passed to the loader.
        if (!"".equals(allClassbean.getCourseCover())) {
            ImageLoader.getInstance()
                    .displayImage(allClassbean.getCourseCover(), holder.imageView,
                            options);
        } else {
            // Cancelling first stops a still-pending load started for this recycled view's
            // previous row from later replacing the placeholder.
            ImageLoader.getInstance().cancelDisplayTask(holder.imageView);
            holder.imageView.setImageResource(R.drawable.tu_fengmian_zhanwei);
        }
        holder.bookname.setText(allClassbean.getCourseTitle());
        holder.tv_grade.setText(allClassbean.getGradeGroup());
        holder.tv_time.setText( allClassbean.getStartTimeDisplay());
        // A null or empty tag list hides both labels. Otherwise both labels are made visible
        // first, which undoes any GONE left by a recycled row, and tag 0 fills the first label.
        if(allClassbean.getTag() != null && allClassbean.getTag().size() != 0){
            holder.tv_tuibook_type1.setVisibility(View.VISIBLE);
            holder.tv_tuibook_type2.setVisibility(View.VISIBLE);
            holder.tv_tuibook_type1.setText(allClassbean.getTag().get(0));
            // With exactly one tag the second label is hidden, and an empty first tag hides the
            // first label too. For example, [""] shows nothing, ["A"] shows only A, and
            // ["A","B","C"] shows A and B, since only two tags are ever shown.
            if (allClassbean.getTag().size() ==1){
                if (allClassbean.getTag().get(0).equals("")){
                    holder.tv_tuibook_type1.setVisibility(View.GONE);
                }
                holder.tv_tuibook_type2.setVisibility(View.GONE);
            }else {
                holder.tv_tuibook_type2.setText(allClassbean.getTag().get(1));
            }

        } else {
            holder.tv_tuibook_type1.setVisibility(View.GONE);
            holder.tv_tuibook_type2.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds the six child views found once per inflated row, so binding avoids repeated
     * findViewById calls.
     */
    public static final class ViewHolder {
        public ImageView imageView;
        public TextView bookname;
        public TextView tv_time;
        public TextView tv_grade;
        public TextView tv_tuibook_type1;
        public TextView tv_tuibook_type2;

    }
}
