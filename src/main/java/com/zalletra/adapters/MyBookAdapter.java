/*
 * Binds a list of course beans into rows that show a cover image, the course name, an evaluation
 * button picked from the bean's evaluation flag and state, and a next-start-time line. getView
 * inflates a row only when no recycled view is offered and caches its child views in a ViewHolder
 * stored as the view's tag. On every call it then resets each state-dependent visibility, so a
 * reused row never keeps the previous item's buttons or time line. getItem returns null and
 * getItemId returns 0 for every position, so callers must read beans from the list they passed in,
 * which the adapter keeps by reference.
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

public class MyBookAdapter extends BaseAdapter {
    private List<MyCourseListBean> lists;
    private Context context;
    /**
     * One options object built in the constructor and shared by every row: memory and disc
     * caching, the same placeholder for an empty URI, a failed load and loading in progress,
     * 2-pixel rounded corners, and RGB_565 bitmaps, which use half the memory of ARGB_8888.
     */
    private DisplayImageOptions imageOptions;

    public MyBookAdapter(Context context, List<MyCourseListBean> lists) {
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
        // The row count comes straight from the held list, so changes to that list show up after
        // notifyDataSetChanged; a null list makes this throw.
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
            // Runs only for a fresh row; the holder built here is reused for every later bind of
            // this view.
            convertView = LayoutInflater.from(context).inflate(R.layout.mybookclass_list_item, null);
            holder = new ViewHolder();
            holder.imageView = (CustomRoundAngleImageView) convertView.findViewById(R.id.allbook_img);
            holder.bookname = (TextView) convertView.findViewById(R.id.tv_allbook_nameId);
            holder.im_zhuangtai = (ImageView) convertView.findViewById(R.id.im_zhuangtai);
            holder.tv_timeId = (TextView) convertView.findViewById(R.id.tv_timeId);
            // The status icon and status text are hidden once at creation; getView never touches
            // them again, so they stay hidden on recycled rows as well.
            holder.im_zhuangtai.setVisibility(View.GONE);
            holder.image_state = (TextView) convertView.findViewById(R.id.image_state);
            holder.image_state.setVisibility(View.GONE);

            holder.image_toevaluat= (TextView) convertView.findViewById(R.id.image_toevaluat);
            holder.image_toevaluatresult= (TextView) convertView.findViewById(R.id.image_toevaluatresult);
            holder.rel_time = (RelativeLayout) convertView.findViewById(R.id.rel_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MyCourseListBean mybookbean = lists.get(position);
        // Only a flag of exactly "1" shows a button. Inside that case "notanswer" shows the
        // evaluate button, and any other state, null included, shows the result button.
        if ("1".equals(mybookbean.getIsEvaluation()))
        {
            if ("notanswer".equals(mybookbean.getEvaluationState())) {
            holder.image_toevaluat.setVisibility(View.VISIBLE); //待评课
            holder.image_toevaluatresult.setVisibility(View.GONE);
            // A new listener replaces the old one on each bind, so a recycled row's button follows
            // its current position. The listener reads lists.get(position) at click time, so it
            // opens whatever bean is at that index when tapped.
            holder.image_toevaluat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, EvaluatingActivity.class);
                    intent.putExtra("productCourseId", lists.get(position).getProductCourseId());
                    intent.putExtra("title", lists.get(position).getCourseName());
                    context.startActivity(intent);
                }
            });
            }else {
                holder.image_toevaluat.setVisibility(View.GONE);
                holder.image_toevaluatresult.setVisibility(View.VISIBLE); //评课结果查看
                holder.image_toevaluatresult.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, EvaluatResultActivity.class);
                        intent.putExtra("productCourseId", lists.get(position).getProductCourseId());
                        intent.putExtra("title", lists.get(position).getCourseName());
                        // Only the result screen receives the extra "type" of "2"; both screens
                        // get the course id and course name.
                        intent.putExtra("type","2");
                        context.startActivity(intent);
                    }
                });
            }
        }
        else
        {
            // With any flag other than "1" both buttons are hidden. A listener left from an
            // earlier bind stays attached but cannot be tapped while its view is GONE.
            holder.image_toevaluat.setVisibility(View.GONE); //待评课
            holder.image_toevaluatresult.setVisibility(View.GONE);//评课结果查看
        }
        ImageLoader.getInstance().displayImage(mybookbean.getCourseCover(), holder.imageView, imageOptions);
        holder.bookname.setText(mybookbean.getCourseName());
        // Both time views are made visible on every bind, before the check below may hide them
        // again. Without this, a recycled row that had an empty time would keep its time line
        // hidden for an item that has one.
        holder.rel_time.setVisibility(View.VISIBLE);
        holder.tv_timeId.setVisibility(View.VISIBLE);
            // A null next start time throws a NullPointerException here; only the empty string
            // takes the hiding branch.
            if (!mybookbean.getNextStartTime().equals(""))
            {
                // Target type "23" gets the start-time label, every other value gets the
                // discussion label; a time value T with type "23" reads "下次开课时间:T".
                if ("23".equals(mybookbean.getTargetType()))
                {
                    holder.tv_timeId.setText("下次开课时间:"+mybookbean.getNextStartTime());
                }else
                    holder.tv_timeId.setText("下次讨论:"+mybookbean.getNextStartTime());
            }
            else
            {
                // The text is cleared and the whole time layout hidden, so an empty time leaves no
                // blank gap in the row.
                holder.tv_timeId.setText("");
                holder.rel_time.setVisibility(View.GONE);
                holder.tv_timeId.setVisibility(View.GONE);
            }
        return convertView;
    }

    /**
     * Holds the row's child views so findViewById runs once per inflated row instead of on every
     * bind.
     */
    static class ViewHolder {
        CustomRoundAngleImageView imageView;
        TextView bookname;
        ImageView im_zhuangtai;
        TextView tv_timeId;//课程开始时间
        TextView image_toevaluat; //评课
        TextView image_toevaluatresult;//评课结果
        TextView image_state;
        RelativeLayout rel_time;//上课或暂停时间布局
    }
}
