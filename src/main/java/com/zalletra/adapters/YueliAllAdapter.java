/*
 * Binds a list of ResYueliItemBookDate records to list rows, choosing the tablet or phone row
 * layout when a row is first inflated and caching its child views in a ViewHolder kept as the
 * row's tag. Each bind reapplies the border background and type icon, then writes the bean's
 * title, total value, word count, start date, share, learning and communion values into the cached
 * text views. The row count comes straight from the list passed to the constructor.
 */
package com.zalletra.adapters;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalletra.beanNew.ResYueliItemBookDate;
import com.zalletra.main.R;
import com.zalletra.utils.ImageUtil;
import com.zalletra.utils.Utils;

import java.util.List;

public class YueliAllAdapter extends BaseAdapter {
    private Context context;
    /**
     * Holds the caller's list by reference, so later changes to it appear here after
     * notifyDataSetChanged; a null list makes getCount throw.
     */
    private List<ResYueliItemBookDate> list;

    public YueliAllAdapter(Context context, List<ResYueliItemBookDate> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a fresh row must be built; otherwise the ListView is recycling
        // a row whose tag already holds its ViewHolder.
        if (convertView == null) {
            if (Utils.isPad(context)){
                // Inflated with no parent; the ListView attaches the returned row itself.
                convertView =  LayoutInflater.from(context).inflate(R.layout.yueli_all_list_item_pad,null);
            }else{
                convertView = LayoutInflater.from(context).inflate(R.layout.yueli_all_list_item,null);
            }

            holder = new ViewHolder();
            holder.linear_all = (LinearLayout) convertView.findViewById(R.id.linear_all);
            holder.img_type = (ImageView) convertView.findViewById(R.id.img_type);
            holder.tv_book_title = (TextView) convertView.findViewById(R.id.tv_book_title);
            holder.tv_book_num = (TextView) convertView.findViewById(R.id.tv_book_num);
            holder.tv_read_num = (TextView) convertView.findViewById(R.id.tv_read_num);
            holder.tv_book_time = (TextView) convertView.findViewById(R.id.tv_book_time);
            holder.tv_share_num = (TextView) convertView.findViewById(R.id.tv_share_num);
            holder.tv_study_num = (TextView) convertView.findViewById(R.id.tv_study_num);
            holder.tv_talk_num = (TextView) convertView.findViewById(R.id.tv_talk_num);

            // Storing the holder as the tag lets the recycle branch skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            // Relies on every recycled row having come from this method, so its tag is always a
            // ViewHolder.
            holder = (ViewHolder) convertView.getTag();
        }

        int currentapiVersion = Build.VERSION.SDK_INT;
        // setBackground exists only from API 16, so older devices take the setBackgroundDrawable
        // branch; the TargetApi annotation covers the newer call behind this check.
        if (currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN) {
            // The border bitmap is read again on every bind, recycled rows included.
            holder.linear_all.setBackground(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.icon_yueli_border)));
        } else {
            holder.linear_all.setBackgroundDrawable(new BitmapDrawable(ImageUtil.readBitMap(context, R.drawable.icon_yueli_border)));
        }
        holder.img_type.setImageBitmap(ImageUtil.readBitMap(context,R.drawable.icon_yueli_book_ing));

        // The ListView asks only for positions 0 to getCount()-1, so this index stays in range
        // while the list is unchanged.
        ResYueliItemBookDate bean = list.get(position);
        // Runs after the icon is set, so the type image is hidden for every row whatever the bean
        // holds.
        holder.img_type.setVisibility(View.GONE);
        // Concatenating with "" always passes a String, so a numeric getter is never read as a
        // string resource id by setText(int), and a null value shows as the text "null".
        holder.tv_book_title.setText(bean.getCourseTitle()+"");
        holder.tv_book_num.setText(bean.getCourseTotalValue()+"");
        // The labels read "word count" and "time".
        holder.tv_read_num.setText("阅读字数 : "+bean.getWordsNumber());
        holder.tv_book_time.setText("时间 : "+bean.getMoocClassStartDate());
        // The labels read "share", "study" and "interaction", each split from its value by a
        // vertical bar.
        holder.tv_share_num.setText("分享 | "+bean.getCourseShare());
        holder.tv_study_num.setText("学习 | "+bean.getLearnPowerValue());
        holder.tv_talk_num.setText("互动 | "+bean.getCommunionValue());
        return convertView;
    }

    /**
     * Caches one row's child views so that recycled rows are rebound without searching the view
     * tree.
     */
    static class ViewHolder {
        public LinearLayout linear_all;
        public ImageView img_type;
        public TextView tv_book_title;
        public TextView tv_book_num;
        public TextView tv_read_num;
        public TextView tv_book_time;
        public TextView tv_share_num;
        public TextView tv_study_num;
        public TextView tv_talk_num;
    }
}
