/*
 * Binds each student's job entry for a chapter into a row with an avatar, a name, a date and
 * correction markers. The isCorrected flag is fixed at construction. When set, the row shows the
 * review date and a blank action label. When clear, it shows the submit date and the "批改" action
 * label. One set of image options is built in the constructor and used for every row's avatar.
 */
package com.zalletra.main.corrrctJob.adapter;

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
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zalletra.beanNew.StatisticalClassNoCommentListBean;
import com.zalletra.main.R;
import com.zalletra.view.DrawableTextView;

import java.util.List;

public class StatisticalNoCommentListAdapter extends BaseAdapter {

    private Context context;
    private List<StatisticalClassNoCommentListBean.DataBean.ListBean> lists;
    /**
     * Chooses reviewed mode (true) or submitted mode (false) for every row. There is no setter, so
     * the mode is fixed for the adapter's lifetime.
     */
    private boolean isCorrected = false;

    public StatisticalNoCommentListAdapter(Context context, List<StatisticalClassNoCommentListBean.DataBean.ListBean> lists,boolean isCorrected){
        this.context = context;
        this.lists = lists;
        this.isCorrected = isCorrected;

        // Avatars are cached in memory and on disk, and the same placeholder is used for an empty
        // URI, a failed load and a load in progress. RGB_565 uses 2 bytes per pixel and has no
        // alpha.
        options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .cacheOnDisc(true).showImageForEmptyUri(R.drawable.tu_zhanweitu_houzi_gray)
                .showImageOnFail(R.drawable.tu_zhanweitu_houzi_gray)
                .showImageOnLoading(R.drawable.tu_zhanweitu_houzi_gray)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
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
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_statistical_class_nocomment_list, null);
            holder = new ViewHolder();
            holder.image_head = (ImageView) convertView.findViewById(R.id.image_head);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_txt_modify = (DrawableTextView) convertView.findViewById(R.id.tv_txt_modify);
            holder.tv_voice_modify = (DrawableTextView) convertView.findViewById(R.id.tv_voice_modify);
            holder.tv_goto_correct = (DrawableTextView) convertView.findViewById(R.id.tv_goto_correct);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        StatisticalClassNoCommentListBean.DataBean.ListBean date= lists.get(position);

       // displayImage replaces whatever image a recycled view was showing with this row's avatar
       // or the placeholder.
       ImageLoader.getInstance().displayImage(date.getHeadPic(), holder.image_head, options);
        // A null nickname is shown as the text "null".
        holder.tv_name.setText(""+date.getNickName());
        if (isCorrected){
            holder.tv_time.setText("批阅时间 : "+date.getRemarkDate());
            holder.tv_goto_correct.setText("");
        }else {
            holder.tv_time.setText("提交时间 : "+date.getSubmitDate());
            holder.tv_goto_correct.setText("批改");
        }

        String audioCorrected = date.getIsAudioCorrected();
        String imgCorrected = date.getIsImgCorrected();
        // An audio flag of "0" shows the voice marker unselected, and "1" shows it selected. Any
        // other value, including null, hides the voice marker and shows the action label only in
        // reviewed mode.
        if ("0".equals(audioCorrected)){
            holder.tv_goto_correct.setVisibility(View.VISIBLE);
            holder.tv_voice_modify.setVisibility(View.VISIBLE);
            holder.tv_voice_modify.setSelected(false);
        }else if ("1".equals(audioCorrected)){
            holder.tv_goto_correct.setVisibility(View.VISIBLE);
            holder.tv_voice_modify.setVisibility(View.VISIBLE);
            holder.tv_voice_modify.setSelected(true);
        }else {
            if (isCorrected){
                holder.tv_goto_correct.setVisibility(View.VISIBLE);
            }else {
                holder.tv_goto_correct.setVisibility(View.GONE);
            }
            holder.tv_voice_modify.setVisibility(View.GONE);
        }

        // Only "1" selects the text marker. Null or any other value clears it, so recycled rows
        // never keep an old selected state.
        if ("1".equals(imgCorrected)){
            holder.tv_txt_modify.setSelected(true);
        }else {
            holder.tv_txt_modify.setSelected(false);
        }

        return convertView;
    }

    public static final class ViewHolder {

        ImageView image_head;
        TextView tv_name, tv_time;
        DrawableTextView tv_voice_modify, tv_txt_modify;
        DrawableTextView tv_goto_correct;
    }

    /**
     * Declared after the methods but assigned in the constructor, so it is set before any getView
     * call.
     */
    private DisplayImageOptions options;


}
