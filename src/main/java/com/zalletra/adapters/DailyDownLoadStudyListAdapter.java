/*
 * Backs a ListView of downloaded daily study days. It marks the row at selectedPosition with a
 * playing GIF and can show checkboxes for choosing rows to delete. setData copies the items and
 * counts how many are already marked. Each checkbox toggle then adjusts that count and switches
 * the select-all flag, reporting the change to the owning activity through setDeleteAll. The
 * checked state is stored on each DailyDownloadFileGd item, so the count and the items have to
 * change together.
 */
package com.zalletra.adapters;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalletra.greenDaoDb.DailyDownloadFileGd;
import com.zalletra.main.DailySentenceDownStudyActivity;
import com.zalletra.main.DailySentenceDownStudyActivityNotification;
import com.zalletra.main.R;

import java.util.ArrayList;
import java.util.List;

public class DailyDownLoadStudyListAdapter extends BaseAdapter {
    /** Either form of the downloaded-day screen. */
    private Activity context;
    /**
     * Owned by the adapter: setData clears it and copies the caller's items in, so later changes
     * to the caller's list are not seen here.
     */
    private List<DailyDownloadFileGd> list =new ArrayList<>();
    private boolean isShowCheckbox=false;
    /**
     * Index of the row drawn as selected with the playing GIF. It is not bounds-checked, so a
     * value outside 0..size-1 highlights no row.
     */
    private int selectedPosition = 0;// 选中的位置
    /**
     * Number of items whose isSelectedItem is true. setData recounts it from scratch, and each
     * checkbox toggle moves it by exactly one.
     */
    private int deleteCount = 0;
    /**
     * True while every row is checked; it mirrors the owner's select-all control.
     */
    private boolean type =false; // true 全选按钮
    /**
     * Item count taken at the last setData call; deleteCount is compared against it to detect
     * select-all.
     */
    private int  allPosition =0;

    public DailyDownLoadStudyListAdapter(Activity context,int selectedPosition) {
        this.context=context;
        this.selectedPosition = selectedPosition;
    }

    public void setData(List<DailyDownloadFileGd> files) {
        if (list==null){
            list=new ArrayList<>();
        }
        list.clear();
        list.addAll(files);
        allPosition = files.size();
        deleteCount = 0;
        for (DailyDownloadFileGd f : list) {
            if (f.getIsSelectedItem()) {
                deleteCount++;
            }
        }
        // The allPosition > 0 test stops an empty list from counting as fully selected, since 0 ==
        // 0. With 4 files of which 4 are marked, type becomes true; with 3 of 4 marked, it becomes
        // false.
        type = allPosition > 0 && deleteCount == allPosition;
        notifyDataSetChanged();
    }

    public void setCheckboxVisible(boolean visible) {
        isShowCheckbox=visible;
        notifyDataSetChanged();
    }

    public void setSelection(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return list==null?0:list.size();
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
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_daily_study_download_detail_learnlist, null);
            holder.img_day = (ImageView) convertView.findViewById(R.id.img_day);
            holder.tv_day = (TextView) convertView.findViewById(R.id.tv_day);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.iv_study = (ImageView) convertView.findViewById(R.id.iv_study);

            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.checkBox = (CheckBox)convertView.findViewById(R.id.checkbox);
            holder.view_cut_line = convertView.findViewById(R.id.view_cut_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The divider is hidden under the last row only.
        if(position== list.size()-1){
            holder.view_cut_line.setVisibility(View.GONE);
        }else {
            holder.view_cut_line.setVisibility(View.VISIBLE);
        }


        if(isShowCheckbox){
            holder.checkBox.setVisibility(View.VISIBLE);
        }else {
            holder.checkBox.setVisibility(View.GONE);
        }
        Log.e("101  adapter",selectedPosition+"//"+position);
        // Only the row at selectedPosition gets the selected state and the GIF; every other row
        // gets the reset branch.
        if(position == selectedPosition){
            holder.img_day.setSelected(true);
            holder.tv_day.setSelected(true);
            holder.tv_content.setSelected(true);
            Glide.with(context)
                    .load(R.drawable.palying)
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy .SOURCE)
                    .into(holder.iv_study);
            holder.iv_study.setVisibility(View.VISIBLE);
        }else {
            // Recycled views may still hold the GIF load from a previous row, so the load is
            // cleared before the icon is hidden.
            Glide.clear(holder.iv_study);
            holder.img_day.setSelected(false);
            holder.tv_day.setSelected(false);
            holder.tv_content.setSelected(false);
            holder.iv_study.setVisibility(View.GONE);
        }
        DailyDownloadFileGd listBean = list.get(position);
            holder.tv_time.setText(listBean.getDate() );
            holder.tv_content.setText(listBean.getStudyContent() );
            holder.tv_day.setText(listBean.getDay() );

        // The old listener is removed before setChecked so that restoring a recycled view's state
        // does not fire the previous row's listener and change deleteCount by mistake.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(listBean.getIsSelectedItem());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Example with 3 rows and 2 checked (type false): checking the third makes
                // deleteCount 3, which equals allPosition 3, so select-all is reported as true.
                // Unchecking any row afterwards sees type true and reports false.
                if(isChecked){
                    deleteCount++;
                }else{
                    deleteCount--;
                }
                Log.e("dddddddd",deleteCount+"///"+isChecked+"////"+type);
                // The new state is written back to the item so that rebinding and the next setData
                // count it.
                listBean.setIsSelectedItem(isChecked);
                if(type && !isChecked){
                    setDeleteAll(false);
                    type = false;
                }else if(!type && deleteCount == allPosition){
                    setDeleteAll(true);
                    type =true;
                }
                notifyDataSetChanged();
            }
        });
        holder.checkBox.setTag(position);
        return convertView;
    }

    static class ViewHolder{
        ImageView img_day;
        TextView tv_day;
        TextView tv_content;
        ImageView iv_study;
        TextView tv_time;
        CheckBox checkBox;
        View view_cut_line;
    }

    /** Passes the select-all state to the screen that owns the list. */
    private void setDeleteAll(boolean isAll) {
        // Any context that is not the first activity type is cast to the notification type.
        // Another Activity class would therefore throw ClassCastException once a toggle reaches
        // this call.
        if (context instanceof DailySentenceDownStudyActivity) {
            ((DailySentenceDownStudyActivity) context).setDeleteAll(isAll);
        } else {
            ((DailySentenceDownStudyActivityNotification) context).setDeleteAll(isAll);
        }
    }

    /**
     * Lets the owner sync the flag after changing select-all itself. deleteCount and the items are
     * left unchanged here.
     */
    public void setType(boolean type) {
        this.type = type;
    }
}
