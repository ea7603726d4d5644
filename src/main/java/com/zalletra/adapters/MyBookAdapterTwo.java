/*
 * Binds course beans into the same row layout as MyBookAdapter, with a cover image, the course
 * name and an evaluate or result button. It never shows a time line. getView inflates and caches
 * child views in a tagged ViewHolder only for fresh rows. Button visibility is reset on every
 * bind, while the time, status icon and status text are hidden once at inflation and never shown
 * again. getItem returns null and getItemId returns 0 for every position, so the passed-in list,
 * held by reference, is the only source of beans.
 */
package com.zalletra.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zalletra.beanNew.MyCourseListBean;
import com.zalletra.main.EvaluatResultActivity;
import com.zalletra.main.EvaluatingActivity;
import com.zalletra.main.R;
import com.zalletra.view.CustomRoundAngleImageView;

import java.util.List;

public class MyBookAdapterTwo extends BaseAdapter {
    private List<MyCourseListBean> lists;
    private Context context;
    /**
     * Public, so other code can read or replace these options; rows bound after a replacement use
     * the new value. It is built with the same caching, placeholder, 2-pixel corner and RGB_565
     * settings as MyBookAdapter.
     */
    public DisplayImageOptions imageOptions;

    public MyBookAdapterTwo(Context context, List<MyCourseListBean> lists) {
        this.context = context;
        this.lists = lists;
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageForEmptyUri(R.mipmap.tu_weijiazai_wodekecheng)
                .showImageOnFail(R.mipmap.tu_weijiazai_wodekecheng)
                .showImageOnLoading(R.mipmap.tu_weijiazai_wodekecheng)
                .cacheOnDisc(true)// 设置下载的图片是否缓存在SD卡中
                .displayer(new RoundedBitmapDisplayer(2)) // 设置成圆角图片
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public int getCount() {
        // Row count mirrors the held list; a null list makes this throw.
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

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.mybookclass_list_item, null);
            holder = new ViewHolder();
            holder.imageView = (CustomRoundAngleImageView) convertView.findViewById(R.id.allbook_img);
            holder.bookname = (TextView) convertView.findViewById(R.id.tv_allbook_nameId);
            holder.im_zhuangtai = (ImageView) convertView.findViewById(R.id.im_zhuangtai);
            holder.tv_timeId = (TextView) convertView.findViewById(R.id.tv_timeId);
            holder.rel_time = (RelativeLayout) convertView.findViewById(R.id.rel_time);
            // The time line is hidden only here, at inflation, and no later step sets it visible.
            // Every row, fresh or recycled, therefore shows no time even though the layout has
            // one.
            holder.tv_timeId.setVisibility(View.GONE);
            holder.rel_time.setVisibility(View.GONE);
            // INVISIBLE keeps the status icon's and status text's space in the layout, unlike
            // GONE, which collapses it.
            holder.im_zhuangtai.setVisibility(View.INVISIBLE);
            holder.image_state = (TextView) convertView.findViewById(R.id.image_state);
            holder.image_state.setVisibility(View.INVISIBLE);

            holder.image_toevaluat= (TextView) convertView.findViewById(R.id.image_toevaluat);
            holder.image_toevaluatresult= (TextView) convertView.findViewById(R.id.image_toevaluatresult);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MyCourseListBean mybookbean = lists.get(position);
        // Only an evaluation flag of exactly "1" shows a button. Within that, "notanswer" picks
        // the evaluate button, and any other state, null included, picks the result button.
        if ("1".equals(mybookbean.getIsEvaluation()))
        {
            if ("notanswer".equals(mybookbean.getEvaluationState())) {
                holder.image_toevaluat.setVisibility(View.VISIBLE); //待评课
                holder.image_toevaluatresult.setVisibility(View.GONE);
                // Each bind installs a fresh listener, so a recycled row's button targets its
                // current position, read from the list at click time.
                holder.image_toevaluat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the list has shrunk since this row was bound, the tap does nothing
                        // instead of indexing past the end; with 3 items left, a row bound at
                        // position 3 fails 3 < 3.
                        if (position<lists.size()) {
                            Intent intent = new Intent(context, EvaluatingActivity.class);
                            intent.putExtra("productCourseId", lists.get(position).getProductCourseId());
                            intent.putExtra("title", lists.get(position).getCourseName());
                            context.startActivity(intent);
                        }
                    }
                });
            }else {
                holder.image_toevaluatresult.setVisibility(View.VISIBLE); //评课结果查看
                holder.image_toevaluat.setVisibility(View.GONE);
                holder.image_toevaluatresult.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, EvaluatResultActivity.class);
                        intent.putExtra("productCourseId", lists.get(position).getProductCourseId());
                        intent.putExtra("title", lists.get(position).getCourseName());
                        // Only the result screen gets the extra "type" of "2"; both screens
                        // receive the course id and name.
                        intent.putExtra("type","2");
                        context.startActivity(intent);
                    }
                });
            }
        }
        else
        {
            // Both buttons are hidden for any flag other than "1", so a recycled row cannot keep a
            // previous item's button.
            holder.image_toevaluat.setVisibility(View.GONE); //待评课
            holder.image_toevaluatresult.setVisibility(View.GONE);//评课结果查看
        }
        ImageLoader.getInstance().displayImage(mybookbean.getCourseCover(), holder.imageView, imageOptions);
        holder.bookname.setText(mybookbean.getCourseName());
        return convertView;
    }

    static class ViewHolder {
        CustomRoundAngleImageView imageView;
        TextView bookname;
        ImageView im_zhuangtai;
        TextView tv_timeId;//课程开始时间
        RelativeLayout rel_time;//上课或暂停时间布局
        TextView image_toevaluat; //评课
        TextView image_toevaluatresult;//评课结果
        TextView image_state;
    }
}
