/*
 * Fills a ranking list with one row per string in the given list, though getView uses only the
 * position and never reads the string itself. Each row gets fixed name, class, title and
 * comment-count text, a rank label and medal image chosen by position, and a crown shown only on
 * the first row. Row views are cached in a ViewHolder kept as the row's tag. The head image goes
 * through the shared Universal Image Loader instance with the options built in the constructor.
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
import com.zalletra.main.R;
import com.zalletra.utils.Utils;
import com.zalletra.view.PrototypeImageView;

import java.util.ArrayList;
import java.util.List;

public class FusionRankItemAdapter extends BaseAdapter {

    private List<String> list = new ArrayList<String>();
    private Context context;
    /**
     * Built once per adapter with memory and disk caching and RGB_565 bitmaps, which take two
     * bytes per pixel instead of four for ARGB_8888; one gray drawable serves as the loading,
     * failure and empty-URI image.
     */
    DisplayImageOptions options;

    public FusionRankItemAdapter(Context context, List<String> lists) {

        this.context = context;
        this.list = lists;
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .showImageOnLoading(R.drawable.tu_zhanweitu_houzi_gray)
                .showImageOnFail(R.drawable.tu_zhanweitu_houzi_gray)
                .showImageForEmptyUri(R.drawable.tu_zhanweitu_houzi_gray)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();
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

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fusion_rank_list_item, null);
            holder = new ViewHolder();

            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_class = (TextView) convertView.findViewById(R.id.tv_class);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_thenum = (TextView) convertView.findViewById(R.id.tv_thenum);
            holder.tv_pinglun_num = (TextView) convertView.findViewById(R.id.tv_pinglun_num);

            holder.img_huangguan = (ImageView) convertView.findViewById(R.id.img_huangguan);
            holder.img_num = (ImageView) convertView.findViewById(R.id.img_num);
            holder.img_pinglun = (ImageView) convertView.findViewById(R.id.img_pinglun);

            holder.image_head = (PrototypeImageView) convertView.findViewById(R.id.image_head);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.img_huangguan.setImageBitmap(Utils.readBitMap(context,R.drawable.icon_show1_guanjun));
        ImageLoader.getInstance().displayImage("", holder.image_head, options);
        // The rank is one-based, so position 0 reads as rank 1 and position 4 as rank 5 in the
        // rank text set below.
        int num=position+1;
        holder.tv_name.setText("小明");
        holder.tv_class.setText("海淀一小二年级5班");
        holder.tv_title.setText("小王子-导读任务一");
        holder.tv_thenum.setText("第"+num+"名");
        holder.tv_pinglun_num.setText("23232");

        // Positions 0, 1 and 2 get the gold, silver and bronze images, and every later row, for
        // example position 3, falls to the last branch; each branch sets an image, so a recycled
        // row never keeps an earlier medal.
        if (position==0){
            holder.img_num.setImageResource(R.drawable.icon_show1_gold_medal);
        }else if (position==1){
            holder.img_num.setImageResource(R.drawable.icon_show1_silver_medal);
        }else if (position==2){
            holder.img_num.setImageResource(R.drawable.icon_show1_bronze_medal);
        }else{
            holder.img_num.setImageResource(R.drawable.icon_show1_youxiu);
        }

        // The crown bitmap is set on every row above, but only position 0 makes it visible;
        // setting GONE on the other rows resets any row recycled from the top.
        if(position==0){
            holder.img_huangguan.setVisibility(View.VISIBLE);
        }else{
            holder.img_huangguan.setVisibility(View.GONE);
        }

        holder.img_pinglun.setImageResource(R.drawable.icon_show1_pinglun_small);
        return convertView;
    }

    static class ViewHolder{
        PrototypeImageView image_head;
        TextView tv_name;
        TextView tv_class;
        TextView tv_title;
        TextView tv_thenum;
        TextView tv_pinglun_num;
        ImageView img_huangguan;
        ImageView img_num;
        ImageView img_pinglun;
    }

}
